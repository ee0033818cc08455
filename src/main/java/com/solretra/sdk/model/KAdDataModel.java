/*
 * Pairs an app id with an ad slot id, both null until set; TAG_APPID and TAG_ADSID name the two
 * values.
 */
package com.solretra.sdk.model;

public class KAdDataModel {
    public static final String TAG_APPID = "appId";
    public static final String TAG_ADSID = "adsId";

    private String mAppId = null;
    private String mAdSid = null;

    public String getAppId() {
        return mAppId;
    }

    public void setAppId(String appId) {
        mAppId = appId;
    }

    public String getAdSid() {
        return mAdSid;
    }

    public void setAdSid(String adSid) {
        mAdSid = adSid;
    }
}

package com.bytedance.sdk.openadsdk;

import android.content.Context;
import android.util.Log;

import java.util.Arrays;

/**
 * Stand-in for the Pangle ad SDK: the ad manager. It logs each setting that it is given, since no
 * real network uses them here.
 */
public class TTAdManager {
    private static final String TAG = "PangleStandIn";

    public TTAdManager setAppId(String appId) {
        Log.i(TAG, "appId " + appId);
        return this;
    }

    public TTAdManager setName(String name) {
        Log.i(TAG, "name " + name);
        return this;
    }

    public TTAdManager setTitleBarTheme(int theme) {
        Log.i(TAG, "titleBarTheme " + theme);
        return this;
    }

    public TTAdManager setAllowShowNotifiFromSDK(boolean allow) {
        Log.i(TAG, "allowShowNotifiFromSDK " + allow);
        return this;
    }

    public TTAdManager setAllowLandingPageShowWhenScreenLock(boolean allow) {
        Log.i(TAG, "allowLandingPageShowWhenScreenLock " + allow);
        return this;
    }

    public TTAdManager setDirectDownloadNetworkType(int... types) {
        Log.i(TAG, "directDownloadNetworkType " + Arrays.toString(types));
        return this;
    }

    /**
     * The stand-in needs no permission.
     */
    public void requestPermissionIfNecessary(Context context) {
    }

    public TTAdNative createAdNative(Context context) {
        return new TTAdNative(context);
    }
}

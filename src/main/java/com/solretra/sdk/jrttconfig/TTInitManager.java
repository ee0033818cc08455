/*
 * Holds one TTAdManager for the whole process, created on first use. It is configured from KAdParm
 * with the app name, title bar theme, notification and lock-screen flags, and the direct download
 * network types. getInstance builds it under a class lock, and getTTAd hands out that shared
 * manager.
 */
package com.solretra.sdk.jrttconfig;

import android.content.Context;

import com.bytedance.sdk.openadsdk.TTAdManager;
import com.bytedance.sdk.openadsdk.TTAdManagerFactory;
import com.solretra.sdk.KAdParm;

/**
 * 用一个单例来保存TTAdManager实例
 */
public class TTInitManager {
    private Context mContext = null;
    private static TTInitManager mInitManager;
    private TTAdManager ttAdManager = null;

    private TTInitManager(Context context) {
        mContext = context;
        ttAdManager = TTAdManagerFactory.getInstance(mContext);
        ttAdManager.setName(KAdParm.getAppName())
                .setTitleBarTheme(KAdParm.getTitleBarTheme())
                .setAllowShowNotifiFromSDK(KAdParm.isAllowShowNotifiFromSDK())
                .setAllowLandingPageShowWhenScreenLock(KAdParm.isAllowLandingPageShowWhenScreenLock());
        // Between one and six network types are passed through in order, so {a, b} becomes
        // setDirectDownloadNetworkType(a, b); a null or empty array, or one longer than six,
        // leaves the setting untouched.
        int[] state = KAdParm.getNetworkState();
        if (state != null && state.length > 0) {
            if (state.length == 1) {
                ttAdManager.setDirectDownloadNetworkType(state[0]);
            } else if (state.length == 2) {
                ttAdManager.setDirectDownloadNetworkType(state[0], state[1]);
            } else if (state.length == 3) {
                ttAdManager.setDirectDownloadNetworkType(state[0], state[1], state[2]);
            } else if (state.length == 4) {
                ttAdManager.setDirectDownloadNetworkType(state[0], state[1], state[2], state[3]);
            } else if (state.length == 5) {
                ttAdManager.setDirectDownloadNetworkType(state[0], state[1], state[2], state[3], state[4]);
            } else if (state.length == 6) {
                ttAdManager.setDirectDownloadNetworkType(state[0], state[1], state[2], state[3], state[4], state[5]);
            }
        }
    }

    /**
     * The context is used only when the instance is first built; later calls return the same
     * manager whatever context they pass.
     */
    public static TTInitManager getInstance(Context context) {
        if (mInitManager == null) {
            // The second null check inside the lock stops two threads that both saw null from each
            // building a manager.
            synchronized (TTInitManager.class) {
                if (mInitManager == null) {
                    mInitManager = new TTInitManager(context);
                }
            }
        }
        return mInitManager;
    }

    public TTAdManager getTTAd() {
        return ttAdManager;
    }
}

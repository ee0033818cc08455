package com.solretra.sdk.Utils;

import android.util.Log;

/**
 * The K ad SDK's log: one line per call, under one tag.
 */
public class KLog {
    private static final String TAG = "KAdSdk";

    public static void i(String msg) {
        Log.i(TAG, msg);
    }
}

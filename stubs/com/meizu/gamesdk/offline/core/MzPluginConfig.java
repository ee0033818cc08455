package com.meizu.gamesdk.offline.core;

import android.util.Log;

/**
 * Stand-in for the Meizu game-center SDK (not served by any registry here): its plug-in set-up.
 */
public class MzPluginConfig {
    public static void onCreate() {
        Log.i("MeizuStandIn", "plug-in config created");
    }
}

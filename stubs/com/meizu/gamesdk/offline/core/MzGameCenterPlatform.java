package com.meizu.gamesdk.offline.core;

import android.content.Context;
import android.util.Log;

/**
 * Stand-in for the Meizu game-center SDK, a sign-in service that is not rebuilt here: it logs the
 * game that it is started for.
 */
public class MzGameCenterPlatform {
    public static void init(Context context, String gameId, String gameKey) {
        Log.i("MeizuStandIn", "init " + context.getPackageName() + " " + gameId + " " + gameKey);
    }
}

package com.meizu.gamesdk.utils;

import android.os.Handler;
import android.os.Looper;

/**
 * Stand-in for the Meizu game-center SDK: runs work on the main thread.
 */
public class ThreadUtils {
    public static void runOnMainThread(Runnable task) {
        new Handler(Looper.getMainLooper()).post(task);
    }
}

package demo;

import android.os.Handler;
import android.os.Looper;
import android.util.Log;

/**
 * Hands ad results to the game side. The game engine is not part of this app, so each report is
 * written as one log line.
 */
public class Advertisement {
    private static final String TAG = "Advertisement";

    public static Handler m_Handler = new Handler(Looper.getMainLooper());

    public enum AdvertType {
        TableScreen,
        ExcitationVideo
    }

    public static void openBannerHandle(int result) {
        Log.i(TAG, "openBannerHandle " + result);
    }

    public static void openScreenHandle(int result) {
        Log.i(TAG, "openScreenHandle " + result);
    }

    public static void closeAdvert(AdvertType type, int result) {
        Log.i(TAG, "closeAdvert " + type + " " + result);
    }

    /**
     * Dismisses MainActivity's splash dialog on the main thread.
     */
    public static void removeSplashDialog() {
        m_Handler.post(new Runnable() {
            @Override
            public void run() {
                if (MainActivity.mSplashDialog != null && MainActivity.mSplashDialog.isShowing()) {
                    MainActivity.mSplashDialog.dismiss();
                }
            }
        });
    }
}

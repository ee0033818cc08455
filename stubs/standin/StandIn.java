package standin;

import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.widget.TextView;

/**
 * Stand-in, not an ad SDK: what the GDT (com.qq.e) and Pangle (com.bytedance.sdk.openadsdk)
 * stand-ins share. Their answers come later on the main thread, as a network's would, and their
 * ads show as a plain box with the word "AD". A load fails only while a test sets the failure
 * switch of that network.
 */
public final class StandIn {
    /** Set by a test: GDT loads then fail through GDT's own error callback. */
    public static boolean failGdt = false;
    /** Set by a test: Pangle loads then fail through Pangle's own error callback. */
    public static boolean failPangle = false;

    /** The error code that a failed stand-in load reports. */
    public static final int NO_FILL = 5004;

    /** How long a splash ad stays before it ends by itself. */
    public static final long SPLASH_MILLIS = 3000;

    private StandIn() {
    }

    public static void post(Runnable task) {
        new Handler(Looper.getMainLooper()).post(task);
    }

    public static void postDelayed(Runnable task, long delayMillis) {
        new Handler(Looper.getMainLooper()).postDelayed(task, delayMillis);
    }

    /**
     * The placeholder an ad shows: a solid box with the word "AD".
     */
    public static TextView adView(Context context) {
        TextView view = new TextView(context);
        fill(view);
        return view;
    }

    public static void fill(TextView view) {
        view.setText("AD");
        view.setTextColor(Color.WHITE);
        view.setBackgroundColor(Color.rgb(0xE5, 0x39, 0x35));
        view.setGravity(Gravity.CENTER);
    }
}

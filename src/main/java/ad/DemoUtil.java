package ad;

import android.content.Context;

public class DemoUtil {

    /**
     * dp to pixels by the display's density, rounded to the nearest pixel.
     */
    public static int dp2px(Context context, int dp) {
        float density = context.getResources().getDisplayMetrics().density;
        return (int) (dp * density + 0.5f);
    }
}

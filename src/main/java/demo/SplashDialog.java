package demo;

import android.app.Dialog;
import android.content.Context;
import android.view.View;

import com.crowdcity.kuaiyou.mz.R;

/**
 * Full-screen dialog with the splash image; the splash ad is shown in its splash_container.
 */
public class SplashDialog extends Dialog {

    public SplashDialog(Context context) {
        super(context, android.R.style.Theme_Black_NoTitleBar_Fullscreen);
        setContentView(R.layout.dialog_splash);
        setCancelable(false);
    }

    public void setImageViewShow(boolean show) {
        findViewById(R.id.splash_image).setVisibility(show ? View.VISIBLE : View.GONE);
    }
}

package demo;

import android.app.Activity;
import android.os.Bundle;

import ad.ADManager;

/**
 * The launcher activity. The game engine is not part of this app, so it holds no game view: it
 * shows the splash dialog and starts the ads.
 */
public class MainActivity extends Activity {

    public static SplashDialog mSplashDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mSplashDialog = new SplashDialog(this);
        mSplashDialog.show();
        ADManager.getInstance().init(this);
        ADManager.getInstance().showSplash();
    }
}

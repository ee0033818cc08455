package com.qq.e.ads.splash;

import android.app.Activity;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;

import com.qq.e.comm.util.AdError;

import standin.StandIn;

/**
 * Stand-in for the GDT ad SDK: a splash ad. It loads as soon as it is made, shows the "AD" box in
 * the container that it is given, and dismisses itself after a few seconds; a click on it reports
 * it clicked.
 */
public class SplashAD {
    private static final String TAG = "GDTStandIn";

    public SplashAD(Activity activity, final ViewGroup container, View skipView, String appId, String posId,
                    final SplashADListener listener, int fetchDelay) {
        Log.i(TAG, "load splash " + appId + " " + posId);
        final View ad = StandIn.adView(activity);
        ad.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onADClicked();
            }
        });
        StandIn.post(new Runnable() {
            @Override
            public void run() {
                if (StandIn.failGdt) {
                    listener.onNoAD(new AdError(StandIn.NO_FILL, "no fill"));
                    return;
                }
                container.addView(ad, new ViewGroup.LayoutParams(-1, -1));
                listener.onADPresent();
                listener.onADExposure();
                StandIn.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        listener.onADDismissed();
                    }
                }, StandIn.SPLASH_MILLIS);
            }
        });
    }
}

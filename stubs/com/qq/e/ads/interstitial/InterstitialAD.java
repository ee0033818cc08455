/*
 * Imitates a GDT interstitial: a load makes no request and answers on the main thread, failing
 * only while StandIn.failGdt is set, unlike the SDK, which fetches an ad.
 */
package com.qq.e.ads.interstitial;

import android.app.Activity;
import android.app.Dialog;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import com.qq.e.comm.util.AdError;

import standin.StandIn;

/**
 * Stand-in for the GDT ad SDK: an interstitial, shown as a popup with the "AD" box and a "Close"
 * button, which reports it closed.
 */
public class InterstitialAD {
    private static final String TAG = "GDTStandIn";

    private final Activity activity;
    private final String appId;
    private final String posId;
    private InterstitialADListener listener;
    private Dialog popup;

    public InterstitialAD(Activity activity, String appId, String posId) {
        this.activity = activity;
        this.appId = appId;
        this.posId = posId;
    }

    public void setADListener(InterstitialADListener listener) {
        this.listener = listener;
    }

    public void loadAD() {
        Log.i(TAG, "load interstitial " + appId + " " + posId);
        StandIn.post(new Runnable() {
            @Override
            public void run() {
                if (StandIn.failGdt) {
                    listener.onNoAD(new AdError(StandIn.NO_FILL, "no fill"));
                    return;
                }
                listener.onADReceive();
            }
        });
    }

    /**
     * Shows a plain Dialog with the "AD" box and a Close button in place of a fetched creative,
     * and never reports onADOpened or onADClicked.
     */
    public void show() {
        LinearLayout layout = new LinearLayout(activity);
        layout.setOrientation(LinearLayout.VERTICAL);
        layout.addView(StandIn.adView(activity), new LinearLayout.LayoutParams(-1, 0, 1));
        Button close = new Button(activity);
        close.setText("Close");
        close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                closePopupWindow();
                listener.onADClosed();
            }
        });
        layout.addView(close);
        popup = new Dialog(activity);
        popup.setContentView(layout);
        popup.show();
        StandIn.post(new Runnable() {
            @Override
            public void run() {
                listener.onADExposure();
            }
        });
    }

    public void closePopupWindow() {
        if (popup != null && popup.isShowing()) {
            popup.dismiss();
        }
    }

    public void destroy() {
        popup = null;
    }
}

package com.bytedance.sdk.openadsdk;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import standin.StandIn;

/**
 * Stand-in for the Pangle ad SDK: an interstitial, shown as a popup with the "AD" box and a
 * "Close" button, which reports it dismissed.
 */
public class TTInteractionAd {
    /** The stand-in's ad opens a page; it is never an app download (type 4). */
    private static final int TYPE_BROWSER = 2;

    private AdInteractionListener listener;

    public void setAdInteractionListener(AdInteractionListener listener) {
        this.listener = listener;
    }

    public int getInteractionType() {
        return TYPE_BROWSER;
    }

    /**
     * The stand-in's ad downloads no app.
     */
    public void setDownloadListener(TTAppDownloadListener listener) {
    }

    public void showInteractionAd(Activity activity) {
        final Dialog popup = new Dialog(activity);
        LinearLayout layout = new LinearLayout(activity);
        layout.setOrientation(LinearLayout.VERTICAL);
        View ad = StandIn.adView(activity);
        ad.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onAdClicked();
            }
        });
        layout.addView(ad, new LinearLayout.LayoutParams(-1, 0, 1));
        Button close = new Button(activity);
        close.setText("Close");
        close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popup.dismiss();
                listener.onAdDismiss();
            }
        });
        layout.addView(close);
        popup.setContentView(layout);
        popup.show();
        StandIn.post(new Runnable() {
            @Override
            public void run() {
                listener.onAdShow();
            }
        });
    }

    public interface AdInteractionListener {
        void onAdClicked();

        void onAdShow();

        void onAdDismiss();
    }
}

package com.bytedance.sdk.openadsdk;

import android.content.Context;
import android.view.View;

import standin.StandIn;

/**
 * Stand-in for the Pangle ad SDK: a banner, shown as a plain box with the word "AD". It reports
 * itself shown once its listener is set, and clicked when it is clicked.
 */
public class TTBannerAd {
    private final View view;

    TTBannerAd(Context context) {
        view = StandIn.adView(context);
    }

    public View getBannerView() {
        return view;
    }

    /**
     * The stand-in serves one banner, so there is nothing to rotate.
     */
    public void setSlideIntervalTime(int millis) {
    }

    public void setBannerInteractionListener(final AdInteractionListener listener) {
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onAdClicked(v, 1);
            }
        });
        StandIn.post(new Runnable() {
            @Override
            public void run() {
                listener.onAdShow(view, 1);
            }
        });
    }

    /**
     * The stand-in's ad downloads no app.
     */
    public void setDownloadListener(TTAppDownloadListener listener) {
    }

    /**
     * The stand-in's banner has no dislike control.
     */
    public void setShowDislikeIcon(TTAdDislike.DislikeInteractionCallback callback) {
    }

    public interface AdInteractionListener {
        void onAdClicked(View view, int type);

        void onAdShow(View view, int type);
    }
}

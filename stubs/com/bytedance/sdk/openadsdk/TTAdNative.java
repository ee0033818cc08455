package com.bytedance.sdk.openadsdk;

import android.content.Context;
import android.util.Log;

import standin.StandIn;

/**
 * Stand-in for the Pangle ad SDK: loads ads. Each load answers later on the main thread with a
 * fill, or through the listener's onError while a test makes Pangle fail.
 */
public class TTAdNative {
    private static final String TAG = "PangleStandIn";

    private final Context context;

    TTAdNative(Context context) {
        this.context = context;
    }

    public void loadBannerAd(AdSlot slot, final BannerAdListener listener) {
        if (failed("banner", slot, listener)) {
            return;
        }
        final TTBannerAd ad = new TTBannerAd(context);
        StandIn.post(new Runnable() {
            @Override
            public void run() {
                listener.onBannerAdLoad(ad);
            }
        });
    }

    public void loadInteractionAd(AdSlot slot, final InteractionAdListener listener) {
        if (failed("interaction", slot, listener)) {
            return;
        }
        StandIn.post(new Runnable() {
            @Override
            public void run() {
                listener.onInteractionAdLoad(new TTInteractionAd());
            }
        });
    }

    public void loadFullScreenVideoAd(AdSlot slot, final FullScreenVideoAdListener listener) {
        if (failed("full screen video", slot, listener)) {
            return;
        }
        StandIn.post(new Runnable() {
            @Override
            public void run() {
                listener.onFullScreenVideoAdLoad(new TTFullScreenVideoAd());
                listener.onFullScreenVideoCached();
            }
        });
    }

    public void loadRewardVideoAd(final AdSlot slot, final RewardVideoAdListener listener) {
        if (failed("reward video", slot, listener)) {
            return;
        }
        StandIn.post(new Runnable() {
            @Override
            public void run() {
                listener.onRewardVideoAdLoad(new TTRewardVideoAd(slot));
                listener.onRewardVideoCached();
            }
        });
    }

    /**
     * The timeout argument is ignored and onTimeout is never called in this stub, unlike Pangle,
     * which reports a timeout when no splash arrives in time; here every load fills without any
     * network request unless StandIn.failPangle is set.
     */
    public void loadSplashAd(AdSlot slot, final SplashAdListener listener, int timeout) {
        if (failed("splash", slot, listener)) {
            return;
        }
        final TTSplashAd ad = new TTSplashAd(context);
        StandIn.post(new Runnable() {
            @Override
            public void run() {
                listener.onSplashAdLoad(ad);
            }
        });
    }

    private boolean failed(String kind, AdSlot slot, final ErrorListener listener) {
        Log.i(TAG, "load " + kind + " " + slot);
        if (!StandIn.failPangle) {
            return false;
        }
        StandIn.post(new Runnable() {
            @Override
            public void run() {
                listener.onError(StandIn.NO_FILL, "no fill");
            }
        });
        return true;
    }

    interface ErrorListener {
        void onError(int code, String message);
    }

    public interface BannerAdListener extends ErrorListener {
        void onBannerAdLoad(TTBannerAd ad);
    }

    public interface InteractionAdListener extends ErrorListener {
        void onInteractionAdLoad(TTInteractionAd ad);
    }

    public interface FullScreenVideoAdListener extends ErrorListener {
        void onFullScreenVideoAdLoad(TTFullScreenVideoAd ad);

        void onFullScreenVideoCached();
    }

    public interface RewardVideoAdListener extends ErrorListener {
        void onRewardVideoCached();

        void onRewardVideoAdLoad(TTRewardVideoAd ad);
    }

    public interface SplashAdListener extends ErrorListener {
        void onTimeout();

        void onSplashAdLoad(TTSplashAd ad);
    }
}

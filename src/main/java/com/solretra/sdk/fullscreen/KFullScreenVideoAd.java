/*
 * Loads a full-screen video through the bytedance SDK, keeps the loaded ad, and plays it later on
 * demand. The constructor tags the slot as full video and calls findKAdConfig. requstJrttRealAd
 * builds the request; on load, it stores the ad in mFullAd and wires the ad's playback callbacks
 * to the caller's KFullScreenAdListener. showFullScreenVideoAd plays only once that load callback
 * has stored an ad, and onADFailed forwards failures to the listener after base handling.
 */
package com.solretra.sdk.fullscreen;

import android.app.Activity;
import android.text.TextUtils;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdManager;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTFullScreenVideoAd;
import com.solretra.sdk.KAdError;
import com.solretra.sdk.KAdSlot;
import com.solretra.sdk.KBaseAd;
import com.solretra.sdk.Utils.KLog;
import com.solretra.sdk.jrttconfig.TTInitManager;

public class KFullScreenVideoAd extends KBaseAd {
    private KFullScreenAdListener mListener = null;
    /**
     * Stays null until onFullScreenVideoAdLoad receives a non-null ad; each later successful load
     * replaces it.
     */
    private TTFullScreenVideoAd mFullAd = null;

    public KFullScreenVideoAd(Activity activity, KAdSlot adSlot, KFullScreenAdListener listener) {
        super(activity, adSlot);
        mListener = listener;
        getAdSlot().setAdType(KAdSlot.ADTYPE_FULL_VIDEO);
        findKAdConfig();
    }

    @Override
    public void onADFailed(int code, String message) {
        // Base handling runs first; then the listener gets the same code and message.
        super.onADFailed(code, message);
        if (mListener != null) {
            mListener.onADFailed(code, message);
        }

    }

    @Override
    public void requestGdtRealAd() {

    }

    @Override
    public void requstJrttRealAd() {
        // Empty ids fail with code 10000 before the SDK is touched, as on the banner path.
        if (TextUtils.isEmpty(mAppId) || TextUtils.isEmpty(mSidId)) {
            onAdError(10000, "jrttAdId is null", KAdSlot.DEF_JRTTAD);
            return;
        }
        KLog.i("fullVideo requstJrttRealAd ");
        TTAdManager ttAdManager = TTInitManager.getInstance(mContext).getTTAd();
        ttAdManager.setAppId(mAppId);
        ttAdManager.requestPermissionIfNecessary(mContext);
        TTAdNative mTTAdNative = TTInitManager.getInstance(mContext).getTTAd().createAdNative(mContext);
        // Defaults are 1080 by 1920 with orientation 2; each size is replaced only by a positive
        // slot value, so width 720 with height 0 requests 720 by 1920.
        int width = 1080;
        int height = 1920;
        int orientation = 2;
        if (getAdSlot().getImgWidth() > 0) {
            width = getAdSlot().getImgWidth();
        }
        if (getAdSlot().getImgHeight() > 0) {
            height = getAdSlot().getImgHeight();
        }
        // Orientation becomes 1 only when the slot asks for RVIDEO_VERTICAL; any other value keeps
        // 2.
        if (getAdSlot().getVideoOrientation() == KAdSlot.RVIDEO_VERTICAL) {
            orientation = 1;
        }
        // Deep links are always enabled here, unlike the banner, which reads isDeepLink from the
        // slot.
        mTTAdNative.loadFullScreenVideoAd(new AdSlot.Builder()
                .setCodeId(mSidId)
                .setSupportDeepLink(true)
                .setImageAcceptedSize(width, height)
                .setOrientation(orientation)
                .build(), new TTAdNative.FullScreenVideoAdListener() {
            @Override
            public void onError(int code, String message) {
                KLog.i("fullVideo onError:" + message);
                onAdError(code, message, KAdSlot.DEF_JRTTAD);

            }

            @Override
            public void onFullScreenVideoAdLoad(TTFullScreenVideoAd ad) {
                // A null ad fails with ERROR_JRTT_AD_NULL and leaves any earlier mFullAd in place.
                if (ad == null) {
                    KLog.i("fullVideo ERROR_JRTT_AD_NULL:");
                    onAdError(KAdError.ERROR_JRTT_AD_NULL, "jrtt ad null", KAdSlot.DEF_JRTTAD);
                    return;
                }
                if (ad != null) {
                    mFullAd = ad;
                    // The interaction listener is set at load time, so it is in place before
                    // showFullScreenVideoAd can play this ad.
                    mFullAd.setFullScreenVideoAdInteractionListener(new TTFullScreenVideoAd.FullScreenVideoAdInteractionListener() {

                        @Override
                        public void onAdShow() {
                            KLog.i("fullVideo onAdShow");
                            if (mListener != null) {
                                mListener.onAdShow();
                            }
                        }

                        @Override
                        public void onAdVideoBarClick() {
                            KLog.i("fullVideo onAdVideoBarClick");
                            if (mListener != null) {
                                mListener.onAdVideoBarClick();
                            }
                        }

                        @Override
                        public void onAdClose() {
                            KLog.i("fullVideo onAdClose");
                            if (mListener != null) {
                                mListener.onAdClose();
                            }
                        }

                        @Override
                        public void onVideoComplete() {
                            KLog.i("fullVideo onVideoComplete");
                            if (mListener != null) {
                                mListener.onVideoComplete();
                            }
                        }

                        @Override
                        public void onSkippedVideo() {
                            KLog.i("fullVideo onSkippedVideo");
                            if (mListener != null) {
                                mListener.onSkippedVideo();
                            }
                        }
                    });
                }
            }

            // Forwarded with no log and without touching mFullAd.
            @Override
            public void onFullScreenVideoCached() {
                if (mListener != null) {
                    mListener.onFullScreenVideoCached();
                }
            }

        });
    }


    /**
     * Does nothing if no ad has loaded yet; otherwise it plays the stored ad on the given
     * activity, which may differ from the one passed to the constructor.
     */
    public void showFullScreenVideoAd(Activity activity) {
        if (mFullAd != null) {
            mFullAd.showFullScreenVideoAd(activity);
        }
    }


}

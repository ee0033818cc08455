/*
 * Requests an interstitial ad from one of two ad networks and relays its lifecycle to a
 * KAdInterstitialListener. The constructor marks the slot as interstitial and then calls
 * findKAdConfig. requestGdtRealAd and requstJrttRealAd each check the inherited mAppId and mSidId,
 * load an ad, and show it as soon as it arrives. Failures from either network go through
 * onAdError, tagged with that network's constant, while onADFailed forwards to the listener. Only
 * the gdt ad is kept in a field, so closePopupWindow and destroy act on it alone.
 */
package com.solretra.sdk.interstitial;

import android.app.Activity;
import android.text.TextUtils;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdManager;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTInteractionAd;
import com.solretra.sdk.KAdSlot;
import com.solretra.sdk.KBaseAd;
import com.solretra.sdk.Utils.KLog;
import com.solretra.sdk.jrttconfig.TTInitManager;
import com.qq.e.ads.interstitial.InterstitialAD;
import com.qq.e.ads.interstitial.InterstitialADListener;
import com.qq.e.comm.util.AdError;

public class KAdInterstitial extends KBaseAd {
    /**
     * May be null, so every callback checks it before use.
     */
    private KAdInterstitialListener mListener = null;

    /**
     * The current gdt ad, replaced on each gdt request and read by its listener callbacks,
     * closePopupWindow and destroy.
     */
    private InterstitialAD mGdtAd = null;

    public KAdInterstitial(Activity activity, KAdSlot adSlot, KAdInterstitialListener listener) {
        super(activity, adSlot);
        // Done before findKAdConfig, so the slot already carries the interstitial type when that
        // call runs.
        mAdSlot.setAdType(KAdSlot.ADTYPE_INTERI);
        mListener = listener;

        findKAdConfig();
    }

    @Override
    public void requestGdtRealAd() {
        KLog.i("开始请求gdt插屏广告：" + mAppId + " " + mSidId);
        if (TextUtils.isEmpty(mAppId) || TextUtils.isEmpty(mSidId)) {
            // 10000: ad id missing
            onAdError(10000, "gdtAdId is null", KAdSlot.DEF_GDTAD);
            return;
        }

        // A previous gdt ad is closed and destroyed before a new one is built, so repeated
        // requests don't leave an older popup or its resources behind.
        if (mGdtAd != null) {
            // 关闭弹窗
            mGdtAd.closePopupWindow();
            // 销毁广告，释放系统资源
            mGdtAd.destroy();
            mGdtAd = null;
        }

        if (mGdtAd == null) {
            mGdtAd = new InterstitialAD(mActivity, mAppId, mSidId);
        }
        InterstitialADListener adListener = new InterstitialADListener() {
            // 广告加载成功，可在此回调后进行广告展示
            @Override
            public void onADReceive() {
                KLog.i("插屏 onADReceive");
                // The ad is shown at once on load, before the listener hears of it, so callers
                // have no separate show step.
                mGdtAd.show();
                if (mListener != null) mListener.onADReceive();
            }

            @Override
            public void onNoAD(AdError adError) {
                KLog.i("插屏 onNoAD " + adError.getErrorMsg());
                // Passes the network's own code and message through, unlike the local 10000 used
                // for missing ids.
                onAdError(adError.getErrorCode(), adError.getErrorMsg(), KAdSlot.DEF_GDTAD);
            }

            @Override
            public void onADOpened() {
                // 插屏广告被点开时回调
                KLog.i("插屏 onADOpened");
                if (mListener != null) mListener.onADOpened();
            }

            @Override
            public void onADExposure() {
                // 插屏广告展示时回调
                KLog.i("插屏 onADExposure");
                if (mListener != null) mListener.onADExposure();
            }

            @Override
            public void onADClicked() {
                //插屏广告点击时回调
                KLog.i("插屏 onADClicked");
                if (mListener != null) mListener.onADClicked();
            }

            @Override
            public void onADLeftApplication() {
                // 插屏广告点击离开当前应用时回调
                KLog.i("插屏 onADLeftApplication");
                if (mListener != null) mListener.onADLeftApplication();
            }

            @Override
            public void onADClosed() {
                //插屏广告关闭时回调
                KLog.i("插屏 onADClosed");
                if (mListener != null) mListener.onADClosed();
            }
        };
        mGdtAd.setADListener(adListener);
        mGdtAd.loadAD();
    }

    @Override
    public void onADFailed(int errorCode, String errorMsg) {
        // With no listener set, the failure stops here.
        if (mListener != null) mListener.onADFailed(errorCode, errorMsg);
    }

    @Override
    public void requstJrttRealAd() {
        KLog.i("插屏 requstJrttInteristaAd " + mAppId + " " + mSidId);
        if (TextUtils.isEmpty(mAppId) || TextUtils.isEmpty(mSidId)) {
            // 10000: ad id missing
            onAdError(10000, "jrttAdId is null", KAdSlot.DEF_JRTTAD);
            return;
        }

        // The singleton manager is shared across requests, so setting the app id here changes it
        // for every later jrtt request as well.
        TTAdManager ttAdManager = TTInitManager.getInstance(mActivity).getTTAd();
        ttAdManager.setAppId(mAppId);
        ttAdManager.requestPermissionIfNecessary(mActivity);
        TTAdNative ttRequesAd = TTInitManager.getInstance(mActivity).getTTAd().createAdNative(mActivity);

        // Each side falls back to 600 when the slot's value is zero or negative: a slot with width
        // 720 and height 0 asks for 720 by 600.
        int imgWidth = 600;
        if (getAdSlot().getImgWidth() > 0) imgWidth = getAdSlot().getImgWidth();
        int imgHeight = 600;
        if (getAdSlot().getImgHeight() > 0) imgHeight = getAdSlot().getImgHeight();

        AdSlot adSlot = new AdSlot.Builder()
                .setCodeId(mSidId)
                .setSupportDeepLink(getAdSlot().isDeepLink())
                .setImageAcceptedSize(imgWidth, imgHeight)
                .build();
        ttRequesAd.loadInteractionAd(adSlot, new TTAdNative.InteractionAdListener() {
            @Override
            public void onError(int code, String message) {
                KLog.i("插屏 error " + code + " " + message);
                onAdError(code, message, KAdSlot.DEF_JRTTAD);
            }

            @Override
            public void onInteractionAdLoad(TTInteractionAd ttInteractionAd) {
                KLog.i("插屏 onInteractionAdLoad");
                // Only click, show and dismiss are relayed on this path, as onADClicked,
                // onADExposure and onADClosed; onADReceive, onADOpened and onADLeftApplication are
                // never called for jrtt ads.
                ttInteractionAd.setAdInteractionListener(new TTInteractionAd.AdInteractionListener() {
                    @Override
                    public void onAdClicked() {
                        KLog.i("插屏 onAdClicked");
                        if (mListener != null) mListener.onADClicked();
                    }

                    @Override
                    public void onAdShow() {
                        KLog.i("插屏 onAdShow");
                        if (mListener != null) mListener.onADExposure();
                    }

                    @Override
                    public void onAdDismiss() {
                        KLog.i("插屏 onAdDismiss");
                        if (mListener != null) mListener.onADClosed();
                    }
                });
                // interaction type 4: download ad
                if (getAdSlot().getTtAppDownloadListener() != null && ttInteractionAd.getInteractionType() == 4) {
                    ttInteractionAd.setDownloadListener(getAdSlot().getTtAppDownloadListener());
                }

                // Shown at once on load, as on the gdt path.
                ttInteractionAd.showInteractionAd(mActivity);
            }
        });
    }

    //关闭插屏广告弹窗
    public void closePopupWindow() {
        // Only the gdt ad is affected; an interstitial shown through the jrtt path is not closed
        // here.
        if (mGdtAd != null) mGdtAd.closePopupWindow();
    }

    //销毁插屏广告，释放系统资源
    public void destroy() {
        // Does nothing when no gdt request has been made yet.
        if (mGdtAd != null) mGdtAd.destroy();
    }
}

/*
 * Shows a splash ad through either the Gdt SplashAD or the Jrtt TTSplashAd and relays both
 * backends' events to one KAdSplashListener. The constructor tags the slot as a splash and calls
 * findKAdConfig. Each request method checks mAppId and mSidId, then builds its backend request
 * from the slot's container, skip view, sizes and timeouts. Load errors from either backend go to
 * onAdError with that backend's tag, and the onADFailed override passes failures to the listener.
 */
package com.solretra.sdk.splash;

import android.app.Activity;
import android.support.annotation.MainThread;
import android.text.TextUtils;
import android.view.View;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdManager;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTSplashAd;
import com.solretra.sdk.KAdError;
import com.solretra.sdk.KAdSlot;
import com.solretra.sdk.KBaseAd;
import com.solretra.sdk.Utils.KLog;
import com.solretra.sdk.jrttconfig.TTInitManager;
import com.qq.e.ads.splash.SplashAD;
import com.qq.e.ads.splash.SplashADListener;
import com.qq.e.comm.util.AdError;

public class KAdSplash extends KBaseAd {

    /**
     * May be null; each relay checks it.
     */
    private KAdSplashListener mListener = null;

    public KAdSplash(Activity activity, KAdSlot adSlot, KAdSplashListener listener) {
        super(activity, adSlot);
        mAdSlot.setAdType(KAdSlot.ADTYPE_SPLASH);
        this.mListener = listener;
        findKAdConfig();
    }

    @Override
    public void requestGdtRealAd() {
        // Missing ids end the request with error code 10000 through onAdError before any backend
        // object is created.
        if (TextUtils.isEmpty(mAppId) || TextUtils.isEmpty(mSidId)) {
            onAdError(10000, "gdtAdId is null", KAdSlot.DEF_GDTAD);
            return;
        }
        // The SplashAD is not stored in a field; it gets the slot's container and skip view, and
        // getSkipTime is passed as its final argument.
        new SplashAD(mActivity, getAdSlot().getSplashMainView(), getAdSlot().getSkipView(), mAppId, mSidId, new SplashADListener() {
            @Override
            public void onADDismissed() {
                KLog.i("gdtsplash onADDismissed");
                if (null != mListener) {
                    mListener.onADDismissed();
                }
            }

            @Override
            public void onNoAD(AdError error) {
                //失败
                KLog.i("gdtsplash adError " + error.getErrorMsg());
                // onNoAD is the Gdt failure path and is routed to onAdError with DEF_GDTAD rather
                // than to the listener directly.
                onAdError(error.getErrorCode(), error.getErrorMsg(), KAdSlot.DEF_GDTAD);
            }

            @Override
            public void onADPresent() {//广告加载成功时回调
                KLog.i("gdtsplash onADPresent ");
                if (null != mListener) {
                    mListener.onADPresent();
                }
            }

            @Override
            public void onADClicked() {//广告点击
                KLog.i("gdtsplash onADClicked ");
                if (null != mListener) {
                    mListener.onADClicked();
                }
            }

            @Override
            public void onADTick(long millisUntilFinished) {
                KLog.i("gdtsplash onADTick " + millisUntilFinished);
                if (null != mListener) {
                    mListener.onADTick(millisUntilFinished);
                }
            }

            @Override
            public void onADExposure() {//广告曝光
                KLog.i("gdtsplash onADExposure ");
                if (null != mListener) {
                    mListener.onADExposure();
                }
            }

        }, getAdSlot().getSkipTime());
    }

    @Override
    public void onADFailed(int code, String msg) {
        // Forwards a failure to the listener, if any.
        if (null != mListener) {
            mListener.onADFailed(code, msg);
        }
    }

    @Override
    public void requstJrttRealAd() {
        if (TextUtils.isEmpty(mAppId) || TextUtils.isEmpty(mSidId)) {
            onAdError(10000, "jrttAdId is null", KAdSlot.DEF_JRTTAD);
            return;
        }
        // The skip view supplied for the Gdt path is hidden when the Jrtt backend serves the
        // splash.
        if(getAdSlot().getSkipView()!=null){
            getAdSlot().getSkipView().setVisibility(View.GONE);
        }
        KLog.i("请求requstJrttSplashAd " + mAppId + " " + mSidId);
        // As in the reward request, the TTAdManager gets the app id and a permission request
        // before the TTAdNative is created.
        TTAdManager ttAdManager = TTInitManager.getInstance(mActivity).getTTAd();
        ttAdManager.setAppId(mAppId);
        ttAdManager.requestPermissionIfNecessary(mActivity);
        TTAdNative mTTAdNative = TTInitManager.getInstance(mActivity).getTTAd().createAdNative(mActivity);

        // Defaults here are 1920 wide by 1080 high, the reverse of the reward request; a slot
        // width of 0 and height 720 gives 1920 by 720.
        int imgWidth = getAdSlot().getImgWidth() > 0 ? getAdSlot().getImgWidth() : 1920;
        int imgHeight = getAdSlot().getImgHeight() > 0 ? getAdSlot().getImgHeight() : 1080;
        AdSlot adslot = new AdSlot.Builder()
                .setCodeId(mSidId) //广告位id
                .setSupportDeepLink(getAdSlot().isDeepLink())
                .setImageAcceptedSize(imgWidth, imgHeight) //设置广告图片的大小
                .build();
        // getSplashTimeOut from the slot is passed as the load timeout.
        mTTAdNative.loadSplashAd(adslot, new TTAdNative.SplashAdListener() {
            @Override
            @MainThread
            public void onError(int code, String message) {
                KLog.i("jj onError " + message);
                onAdError(code, message, KAdSlot.DEF_JRTTAD);
            }

            //开屏广告加载超时回调
            @Override
            @MainThread
            public void onTimeout() {
                // A timeout goes straight to the listener's onTimeout and does not pass through
                // onAdError.
                KLog.i("jj onTimeout ");
                if (null != mListener) {
                    mListener.onTimeout();
                }

            }

            @Override
            @MainThread
            public void onSplashAdLoad(TTSplashAd ad) {
                KLog.i("jj ad " + ad);
                // A null ad is reported with ERROR_JRTT_AD_NULL and nothing is shown.
                if (ad == null) {
                    onAdError(KAdError.ERROR_JRTT_AD_NULL, "jjad is null", KAdSlot.DEF_JRTTAD);
                    return;
                }
                // onADPresent fires before the splash view is attached to the container.
                if (null != mListener) {
                    mListener.onADPresent();
                }
                //获取SplashView
                View view = ad.getSplashView();
                KLog.i("jj view " + view);
                // Any earlier children of the container are removed first so the splash view
                // replaces them; without a container the view is never added.
                if (getAdSlot().getSplashMainView() != null) {
                    getAdSlot().getSplashMainView().removeAllViews();
                    getAdSlot().getSplashMainView().addView(view);
                }
                //设置SplashView的交互监听器
                ad.setSplashInteractionListener(new TTSplashAd.AdInteractionListener() {
                    @Override
                    public void onAdClicked(View view, int type) {
                        if (null != mListener) {
                            mListener.onADClicked();
                        }
                    }

                    @Override
                    public void onAdShow(View view, int type) {
                        if (null != mListener) {
                            mListener.onADExposure();
                        }
                    }

                    @Override
                    public void onAdSkip() {
                        if (null != mListener) {
                            mListener.onAdSkip();
                        }
                    }

                    @Override
                    public void onAdTimeOver() {
                        if (null != mListener) {
                            mListener.onAdTimeOver();
                        }
                    }
                });
            }
        }, getAdSlot().getSplashTimeOut());
    }
}

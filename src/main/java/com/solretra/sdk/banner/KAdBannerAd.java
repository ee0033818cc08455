/*
 * Loads a banner from one of two ad networks and hands it to a caller-supplied KAdBannerListener
 * inside one RelativeLayout created in the constructor. requstJrttRealAd uses the bytedance SDK,
 * and requestGdtRealAd uses the qq.e BannerView. On success, each path clears the container,
 * centers the new ad view in it and passes the container to onADLoadSuccess, so the caller
 * receives the same layout object across reloads. Failures go through onAdError with a network
 * tag, and onADFailed forwards to the listener after the base class has handled them.
 */
package com.solretra.sdk.banner;

import android.app.Activity;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdManager;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTBannerAd;
import com.solretra.sdk.KAdError;
import com.solretra.sdk.KAdSlot;
import com.solretra.sdk.KBaseAd;
import com.solretra.sdk.Utils.KLog;
import com.solretra.sdk.jrttconfig.TTInitManager;
import com.qq.e.ads.banner.ADSize;
import com.qq.e.ads.banner.BannerADListener;
import com.qq.e.ads.banner.BannerView;
import com.qq.e.comm.util.AdError;

/**
 * banner广告位
 */
public class KAdBannerAd extends KBaseAd {
    /**
     * Container reused for every load; each success path empties it before adding, so after a
     * success it holds exactly one ad view.
     */
    private RelativeLayout mAdLayout = null;
    private KAdBannerListener mListener = null;
    /**
     * Size used both for the jrtt request and for the layout params of the returned view; it is
     * set on each jrtt request and left at 0 on the gdt path.
     */
    private int adHeight = 0;
    private int adWidth = 0;

    public KAdBannerAd(Activity activity, KAdSlot adSlot, KAdBannerListener listener) {
        super(activity, adSlot);
        mAdSlot.setAdType(KAdSlot.ADTYPE_BANNER);
        mListener = listener;
        // Created here and never replaced, so every success callback hands out this same instance.
        mAdLayout = new RelativeLayout(mContext);
        findKAdConfig();
    }

    @Override
    public void requstJrttRealAd() {
        KLog.i("请求jrttbanner requstJrttRealAd " + mAppId + " " + mSidId);
        // An empty app id or slot id stops the request before any SDK call, with code 10000. Every
        // jrtt path passes DEF_JRTTAD as the last argument, and every gdt path DEF_GDTAD.
        if (TextUtils.isEmpty(mAppId) || TextUtils.isEmpty(mSidId)) {
            onAdError(10000, "jrttAdId is null", KAdSlot.DEF_JRTTAD);
            return;
        }
        // The app id is set on the shared manager from TTInitManager before permissions are
        // requested and the native loader is created.
        TTAdManager ttAdManager = TTInitManager.getInstance(mContext).getTTAd();
        ttAdManager.setAppId(mAppId);
        ttAdManager.requestPermissionIfNecessary(mContext);
        TTAdNative mTTAdNative = TTInitManager.getInstance(mContext).getTTAd().createAdNative(mContext);
        // Defaults of 600 by 257 apply unless the slot gives a positive value; each side is
        // overridden on its own, so an image width of 720 with height 0 gives 720 by 257.
        adHeight = 257;
        adWidth = 600;

        if (getAdSlot().getImgWidth() > 0) {
            adWidth = getAdSlot().getImgWidth();
        }
        if (getAdSlot().getImgHeight() > 0) {
            adHeight = getAdSlot().getImgHeight();
        }
        mTTAdNative.loadBannerAd(new AdSlot.Builder()
                        .setCodeId(mSidId)
                        .setSupportDeepLink(getAdSlot().isDeepLink())
                        .setImageAcceptedSize(adWidth, adHeight)
                        .build(),
                new TTAdNative.BannerAdListener() {

                    @Override
                    public void onError(int code, String message) {
                        KLog.i("jrttad error " + message);
                        onAdError(code, message, KAdSlot.DEF_JRTTAD);
                    }

                    @Override
                    public void onBannerAdLoad(final TTBannerAd ad) {
                        if (ad == null) {
                            onAdError(KAdError.ERROR_JRTT_AD_NULL, "ad is null", KAdSlot.DEF_JRTTAD);
                            return;
                        }
                        final View view = ad.getBannerView();
                        if (view == null) {
                            onAdError(KAdError.ERROR_JRTT_BANNERVIEW_NULL, "adBannerview is null", KAdSlot.DEF_JRTTAD);
                            return;
                        }
                        // A refresh of 0 or less leaves the SDK's own interval; otherwise it is
                        // multiplied by 1000, so 30 becomes 30000.
                        if (getAdSlot().getRefresh() > 0) {
                            ad.setSlideIntervalTime(getAdSlot().getRefresh() * 1000);
                        }
                        // Clearing before adding keeps a reload from stacking a second banner in
                        // the reused container.
                        mAdLayout.removeAllViews();

                        // The view gets the same adWidth by adHeight that was requested in the
                        // AdSlot, centered in the container.
                        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(adWidth, adHeight);
                        layoutParams.addRule(RelativeLayout.CENTER_IN_PARENT);
                        mAdLayout.addView(view, layoutParams);

                        if (mListener != null) {
                            // Success is reported before the click, show, download and dislike
                            // hooks are attached to the ad.
                            mListener.onADLoadSuccess(mAdLayout);
                        }
                        //设置广告互动监听回调
                        ad.setBannerInteractionListener(new TTBannerAd.AdInteractionListener() {
                            @Override
                            public void onAdClicked(View view, int type) {
                                if (mListener != null) {
                                    // jrtt clicks reach onADClick, while gdt clicks reach
                                    // onADClicked, so a caller must handle both to see clicks from
                                    // either network.
                                    mListener.onADClick();
                                }
                            }

                            @Override
                            public void onAdShow(View view, int type) {
                                if (mListener != null) {
                                    mListener.onADExposure();
                                }
                            }

                        });
                        // Download and dislike hooks are optional and are attached only when the
                        // slot carries them.
                        if (getAdSlot().getTtAppDownloadListener() != null) {
                            ad.setDownloadListener(getAdSlot().getTtAppDownloadListener());
                        }
                        if (getAdSlot().getTtdislikeCallBack() != null) {
                            ad.setShowDislikeIcon(getAdSlot().getTtdislikeCallBack());
                        }
                    }
                });

    }


    @Override
    public void onADFailed(int code, String message) {
        // Base handling runs first; then the caller's listener gets the same code and message.
        super.onADFailed(code, message);
        if (mListener != null) {
            mListener.onADFailed(code, message);
        }
    }

    @Override
    public void requestGdtRealAd() {
        if (TextUtils.isEmpty(mAppId) || TextUtils.isEmpty(mSidId))
        {
            onAdError(10000, "gdtAdId is null", KAdSlot.DEF_GDTAD);
            return;
        }
        KLog.i("请求gdtbanner requestGdtBannerAd " + mAppId + " " + mSidId);
        // Uses mActivity rather than mContext, with the fixed ADSize.BANNER; the slot's image size
        // is not read on this path.
        final BannerView bannerView = new BannerView(mActivity, ADSize.BANNER, mAppId, mSidId);
        int refresh = getAdSlot().getRefresh();
        // Unlike the jrtt path, 0 is passed through here and the value goes to setRefresh
        // unscaled; only negative values skip it.
        if (refresh >= 0) {
            bannerView.setRefresh(refresh);
        }
        bannerView.setShowClose(getAdSlot().isShowClose()); //是否显示关闭按钮
        // Each callback logs and then forwards to the matching listener method, skipping the
        // forward when mListener is null.
        bannerView.setADListener(new BannerADListener() {
            @Override
            public void onNoAD(AdError adError) {
                KLog.i("bannerView onNoAD " + adError.getErrorMsg());
                // The network's own error code and message pass straight through, tagged
                // DEF_GDTAD.
                onAdError(adError.getErrorCode(), adError.getErrorMsg(), KAdSlot.DEF_GDTAD);
            }

            @Override
            public void onADReceiv() {
                KLog.i("bannerView onADReceiv ");
                mAdLayout.removeAllViews();
                // WRAP_CONTENT lets the BannerView size itself, since adWidth and adHeight are not
                // set on this path.
                RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(
                        ViewGroup.LayoutParams.WRAP_CONTENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT);
                layoutParams.addRule(RelativeLayout.CENTER_IN_PARENT);
                mAdLayout.addView(bannerView, layoutParams);
                if (mListener != null) {
                    mListener.onADLoadSuccess(mAdLayout);
                }
            }

            @Override
            public void onADExposure() {
                KLog.i("bannerView onADExposure ");
                if (mListener != null) {
                    mListener.onADExposure();
                }
            }

            @Override
            public void onADClosed() {
                KLog.i("bannerView onADClosed ");
                if (mListener != null) {
                    mListener.onADClosed();
                }
            }

            @Override
            public void onADClicked() {
                KLog.i("bannerView onADClicked ");
                if (mListener != null) {
                    mListener.onADClicked();
                }
            }

            @Override
            public void onADLeftApplication() {
                KLog.i("bannerView onADLeftApplication ");
                if (mListener != null) {
                    mListener.onADLeftApplication();
                }
            }

            @Override
            public void onADOpenOverlay() {
                KLog.i("bannerView onADOpenOverlay ");
                if (mListener != null) {
                    mListener.onADOpenOverlay();
                }
            }

            @Override
            public void onADCloseOverlay() {
                KLog.i("bannerView onADCloseOverlay ");
                if (mListener != null) {
                    mListener.onADCloseOverlay();
                }
            }
        });
        // The listener is attached before loadAD, so it is in place for the first callback; the
        // log below only marks that loadAD returned.
        bannerView.loadAD();
        KLog.i("bannerView 加载结束 ");
    }
}

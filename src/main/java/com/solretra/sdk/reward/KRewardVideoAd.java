/*
 * Wraps a reward video request so that one listener receives events whether the Gdt backend
 * (RewardVideoAD) or the Jrtt backend (TTAdNative) serves it. The constructor tags the slot as a
 * reward video and calls findKAdConfig from KBaseAd. The overridden request methods then check
 * mAppId and mSidId and build the backend request. Each backend callback is logged and relayed to
 * mListener after a null check, while load errors go to onAdError with that backend's tag. showAD
 * plays whichever backend object has been stored, preferring the Gdt one.
 */
package com.solretra.sdk.reward;

import android.app.Activity;
import android.text.TextUtils;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdManager;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTRewardVideoAd;
import com.solretra.sdk.KAdError;
import com.solretra.sdk.KAdSlot;
import com.solretra.sdk.KBaseAd;
import com.solretra.sdk.Utils.KLog;
import com.solretra.sdk.jrttconfig.TTInitManager;
import com.qq.e.ads.rewardvideo.RewardVideoAD;
import com.qq.e.ads.rewardvideo.RewardVideoADListener;
import com.qq.e.comm.util.AdError;

public class KRewardVideoAd extends KBaseAd {

    private KRewardVideoADListener mListener = null;
    /**
     * Set in requestGdtRealAd before loading starts; hasShown, getExpireTimestamp and showAD all
     * check it first.
     */
    private RewardVideoAD mRewardVideoAD = null;
    private TTAdNative mTTAdNative;
    /**
     * Stays null until onRewardVideoAdLoad delivers a non-null ad, so before that showAD does
     * nothing on the Jrtt path.
     */
    private TTRewardVideoAd mttRewardVideoAd;

    /**
     * The listener may be null; every relay below checks it before calling.
     */
    public KRewardVideoAd(Activity activity, KAdSlot adSlot, KRewardVideoADListener listener) {
        super(activity, adSlot);
        this.mListener = listener;
        getAdSlot().setAdType(KAdSlot.ADTYPE_REWAVIDEO);
        findKAdConfig();
    }

    /**
     * Reports false whenever no RewardVideoAD exists, which includes every ad served through the
     * Jrtt path.
     */
    public boolean hasShown() {
        if (mRewardVideoAD != null) {
            return mRewardVideoAD.hasShown();
        }
        return false;
    }

    /**
     * Returns 0 when no RewardVideoAD exists; no expiry is read from the Jrtt ad here.
     */
    public long getExpireTimestamp() {
        if (mRewardVideoAD != null) {
            return mRewardVideoAD.getExpireTimestamp();
        }
        return 0;
    }

    /**
     * If both backend objects are set, only the Gdt one is shown.
     */
    public void showAD() {
        if (mRewardVideoAD != null) {
            mRewardVideoAD.showAD();
        } else if (mttRewardVideoAd != null) {
            mttRewardVideoAd.showRewardVideoAd(mActivity);
        }
    }

    @Override
    public void requestGdtRealAd() {

        // Both ids must be non-empty; otherwise error code 10000 goes through onAdError with the
        // Gdt tag and nothing is loaded.
        if (TextUtils.isEmpty(mAppId) || TextUtils.isEmpty(mSidId)) {
            onAdError(10000, "gdtAdId is null", KAdSlot.DEF_GDTAD);
            return;
        }
        KLog.i("GdtReward loadad " + mAppId + " " + mSidId);
        // The field is assigned before loadAD, so it is non-null from this point even though no ad
        // has loaded yet.
        mRewardVideoAD = new RewardVideoAD(mActivity, mAppId, mSidId, new RewardVideoADListener() {

            @Override
            public void onADLoad() {
                KLog.i("GdtReward onADLoad");
                if (null != mListener) {
                    mListener.onADLoad();
                }
            }

            @Override
            public void onVideoCached() {
                KLog.i("GdtReward onVideoCached");
                if (null != mListener) {
                    mListener.onVideoCached();
                }
            }

            @Override
            public void onADShow() {
                KLog.i("GdtReward onADShow");
                if (null != mListener) {
                    mListener.onADShow();
                }
            }

            @Override
            public void onADExpose() {
                KLog.i("GdtReward onADExpose");
                if (null != mListener) {
                    mListener.onADExpose();
                }
            }

            @Override
            public void onReward() {
                KLog.i("GdtReward onReward");
                if (null != mListener) {
                    mListener.onReward();
                }
            }

            @Override
            public void onADClick() {
                KLog.i("GdtReward onADClick");
                if (null != mListener) {
                    mListener.onADClick();
                }
            }

            @Override
            public void onVideoComplete() {
                KLog.i("GdtReward onVideoComplete");
                if (null != mListener) {
                    mListener.onVideoComplete();
                }
            }

            @Override
            public void onADClose() {
                KLog.i("GdtReward onADClose");
                if (null != mListener) {
                    mListener.onADClose();
                }
            }

            // Gdt errors go through onAdError with DEF_GDTAD rather than straight to the
            // listener's onADFailed.
            @Override
            public void onError(AdError adError) {
                KLog.i("GdtReward adError " + adError.getErrorMsg());
                onAdError(adError.getErrorCode(), adError.getErrorMsg(), KAdSlot.DEF_GDTAD);
            }
        });
        mRewardVideoAD.loadAD();
    }


    @Override
    public void onADFailed(int code, String msg) {
        // KBaseAd override that hands a failure to the listener, doing nothing when there is none.
        if (null != mListener) {
            mListener.onADFailed(code, msg);
        }
    }

    /**
     * 激励视频广告加载
     */
    @Override
    public void requstJrttRealAd() {
        KLog.i("JrttReward loadad " + mAppId + " " + mSidId);
        // The ids are logged before this check, so empty values still appear in the log.
        if (TextUtils.isEmpty(mAppId) || TextUtils.isEmpty(mSidId)) {
            onAdError(10000, "jrttAdId is null", KAdSlot.DEF_JRTTAD);
            return;
        }
        // The TTAdManager from TTInitManager gets the app id and a permission request before the
        // TTAdNative for this request is created.
        TTAdManager ttAdManager = TTInitManager.getInstance(mActivity).getTTAd();
        ttAdManager.setAppId(mAppId);
        ttAdManager.requestPermissionIfNecessary(mActivity);
        mTTAdNative = TTInitManager.getInstance(mActivity).getTTAd().createAdNative(mActivity);
        // A slot size of zero or less falls back to 1080 by 1920; for example, width 720 and
        // height 0 gives 720 by 1920.
        int imgWidth = getAdSlot().getImgWidth() > 0 ? getAdSlot().getImgWidth() : 1080;
        int imgHeight = getAdSlot().getImgHeight() > 0 ? getAdSlot().getImgHeight() : 1920;
        // Only RVIDEO_VERTICAL maps to 1; any other orientation value becomes 2.
        int orientation = getAdSlot().getVideoOrientation() == KAdSlot.RVIDEO_VERTICAL ? 1 : 2;
        // An empty reward name, user id or media extra each falls back to a fixed default string.
        String rewardName = !TextUtils.isEmpty(getAdSlot().getRewardName()) ? getAdSlot().getRewardName() : "金币";
        String userid = !TextUtils.isEmpty(getAdSlot().getRewarUserId()) ? getAdSlot().getRewarUserId() : "user123";
        String mediaExtra = !TextUtils.isEmpty(getAdSlot().getRewarMediaExtra()) ? getAdSlot().getRewarMediaExtra() : "media_extra";
        // An amount of zero or less becomes 3, so a slot amount of 5 stays 5 and -1 becomes 3.
        int amount = getAdSlot().getRewardAmpunt() > 0 ? getAdSlot().getRewardAmpunt() : 3;

        // Deep links are always enabled here, unlike the splash request, which reads isDeepLink
        // from the slot.
        AdSlot adSlot = new AdSlot.Builder()
                .setCodeId(mSidId)
                .setSupportDeepLink(true)
                .setImageAcceptedSize(imgWidth, imgHeight)
                .setRewardName(rewardName) //奖励的名称
                .setRewardAmount(amount) //奖励的数量
                .setUserID(userid)//用户id
                .setMediaExtra(mediaExtra) //附加参数
                .setOrientation(orientation) //期望视频的播放方向
                .build();
        //请求广告，调用激励视频广告异步请求接口
        mTTAdNative.loadRewardVideoAd(adSlot, new TTAdNative.RewardVideoAdListener() {
            @Override
            public void onError(int code, String message) {
                KLog.i("jj onError " + message);
                // Request errors go to onAdError tagged DEF_JRTTAD.
                onAdError(code, message, KAdSlot.DEF_JRTTAD);
            }

            //视频资源缓存到本地的回调
            @Override
            public void onRewardVideoCached() {
                // This is the Jrtt counterpart of the Gdt onVideoCached; each path calls a
                // different listener method.
                KLog.i("jj onRewardVideoCached ");
                if (null != mListener) {
                    mListener.onRewardVideoCached();
                }
            }

            //视频广告的素材加载完毕
            @Override
            public void onRewardVideoAdLoad(TTRewardVideoAd ad) {
                KLog.i("jj onRewardVideoAdLoad ");
                if (null != ad) {
                    // The ad is kept for showAD and given its interaction listener right away,
                    // before anything can show it.
                    mttRewardVideoAd = ad;
                    mttRewardVideoAd.setRewardAdInteractionListener(new TTRewardVideoAd.RewardAdInteractionListener() {

                        @Override
                        public void onAdShow() {
                            // Jrtt show and close map onto the same onADShow and onADClose methods
                            // the Gdt path uses.
                            KLog.i("jj onAdShow ");
                            if (null != mListener) {
                                mListener.onADShow();
                            }
                        }

                        @Override
                        public void onAdVideoBarClick() {
                            KLog.i("jj onAdVideoBarClick ");
                            if (null != mListener) {
                                mListener.onAdVideoBarClick();
                            }
                        }

                        @Override
                        public void onAdClose() {
                            KLog.i("jj onAdClose ");
                            if (null != mListener) {
                                mListener.onADClose();
                            }
                        }

                        @Override
                        public void onVideoComplete() {
                            KLog.i("jj onVideoComplete ");
                            if (null != mListener) {
                                mListener.onVideoComplete();
                            }
                        }

                        @Override
                        public void onVideoError() {
                            KLog.i("jj onVideoError ");
                            if (null != mListener) {
                                // A playback error is sent straight to the listener's onADFailed
                                // with ERROR_JRTT_REWVIDEO_ERROR, not through onAdError.
                                mListener.onADFailed(KAdError.ERROR_JRTT_REWVIDEO_ERROR, "onVideoError");
                            }
                        }

                        @Override
                        public void onRewardVerify(boolean rewardVerify, int rewardAmount, String rewardName) {

                            KLog.i("jj onRewardVerify ");
                            if (null != mListener) {
                                mListener.onRewardVerify(rewardVerify, rewardAmount, rewardName);
                            }
                        }
                    });

                    // A download listener is attached only when the slot supplies one.
                    if (getAdSlot().getTtAppDownloadListener() != null) {
                        mttRewardVideoAd.setDownloadListener(getAdSlot().getTtAppDownloadListener());
                    }
                } else {
                    // A null ad counts as a load error with ERROR_JRTT_AD_NULL and leaves
                    // mttRewardVideoAd unchanged.
                    onAdError(KAdError.ERROR_JRTT_AD_NULL, "jjad is null", KAdSlot.DEF_JRTTAD);
                }
            }
        });
    }
}

/*
 * Mutable set of request parameters for one ad, filled by the caller through setters and read by
 * the ad classes through getters. KBaseAd reads isNewUser, kAdId and sha1 once in its constructor,
 * so changing them afterwards does not affect an ad already built. When KBaseAd's slot is null it
 * substitutes a new KAdSlot, so every field then has the defaults declared here. The static Init
 * only calls TTInitManager.getInstance(context) and ignores the returned instance.
 */
package com.solretra.sdk;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.solretra.sdk.jrttconfig.KDislikeInteractionCallback;
import com.solretra.sdk.jrttconfig.KTTAppDownloadListener;
import com.solretra.sdk.jrttconfig.TTInitManager;

public class KAdSlot {

	/**
	 * Only these two values are defined for videoOrientation; its default 0 is horizontal.
	 */
	public static final int RVIDEO_HORIZONTAL = 0; //激励视频 横向
	public static final int RVIDEO_VERTICAL = 1; //激励视频 竖向

	/**
	 * Types run from 1 to 5; adType's default 0 matches none of them.
	 */
	public static final int ADTYPE_BANNER = 1; //Banner
	public static final int ADTYPE_INTERI = 2; //插屏
	public static final int ADTYPE_FULL_VIDEO = 3; //全屏视频
	public static final int ADTYPE_SPLASH = 4; //开屏
	public static final int ADTYPE_REWAVIDEO = 5; //激励视频
	/**
	 * DEF_GDTAD and DEF_JRTTAD are also the platform tags KBaseAd.onAdError compares against, and
	 * getFirstAd is checked there against KAdConfigModel's FIRSTAD_GDT 1 and FIRSTAD_JRTT 2.
	 * Changing these values changes the fallback routing.
	 */
	public static final int DEF_GDTAD = 1; //默认广告，广点通
	public static final int DEF_JRTTAD = 2; //默认广告，今日头条


	private int adType = 0; //广告类型
	private String defAppId = null; //默认广告Appid
	private String defSidId = null; //默认广告sid
	/**
	 * Default 0 matches neither DEF_GDTAD nor DEF_JRTTAD until setDefAd is called.
	 */
	private int defAd = 0; //默认广告，1：广点通，2：今日头条ad
	/**
	 * KBaseAd uses this to pick the platform's config entry: index 0 when true, index 1 when
	 * false. An old user whose list has only one entry gets no ad from that platform and goes
	 * through onAdError, which may switch platform.
	 */
	private boolean isNewUser = true; //是否是新用户
	/**
	 * KBaseAd sends this id with sha1 to SolreTraControl.findKAdConfig to fetch the remote config;
	 * if that fails it uses the default config built from this slot.
	 */
	private int kAdId = 0; //广告adid
	private String sha1 = null; //应用的签名
	private int adCount = 0; //请求个数限制
	private int refresh = 0; //广告轮播间隔

	private View skipView = null; //跳过按钮 所要添加到 的view
	/**
	 * SplashActivity sets 4 here, meaning seconds per its comment, while splashTimeOut receives
	 * 5000 for the load limit.
	 */
	private int skipTime = 0; //跳过时间
	private ViewGroup splashMainView = null; //开屏父类view
	private int splashTimeOut = 0; //开屏超时时间

	/**
	 * No initializer, so false until set.
	 */
	private boolean showClose;

	private boolean isDeepLink = false;//是否跳转deeplink

	/**
	 * SplashActivity fills both after running 1080 and 1920 through DemoUtil.dp2px.
	 */
	private int imgHeight = 0; //所需图片的高
	private int imgWidth = 0; //所需图片的宽

	private String mediaExtra = null; //用户透传的信息

	private int rewardAmpunt = 0; //激励视频奖励的个数
	private String rewardName = null; //激励视频奖励的名字
	private String rewarUserId = null; //用户id(透传,头条上有)
	private String rewarMediaExtra = null; //附加参数(透传,头条上有)

	private int videoOrientation = 0; //激励视频参数，横屏-RVIDEO_HORIZONTAL;竖屏-RVIDEO_VERTICAL
	private KDislikeInteractionCallback ttdislikeCallBack = null;//新模板广告中的关闭回调
 	private KTTAppDownloadListener ttAppDownloadListener = null; //激励视频下载的回调

	public int getRewardAmpunt() {
		return rewardAmpunt;
	}

	public void setRewardAmpunt(int rewardAmpunt) {
		this.rewardAmpunt = rewardAmpunt;
	}

	public boolean isShowClose() {
		return showClose;
	}

	public void setShowClose(boolean showClose) {
		this.showClose = showClose;
	}

	public int getDefAd() {
		return defAd;
	}

	public void setDefAd(int defAd) {
		this.defAd = defAd;
	}

	public int getAdType() {
		return adType;
	}

	public void setAdType(int adType) {
		this.adType = adType;
	}

	public String getSha1() {
		return sha1;
	}

	public void setSha1(String sha1) {
		this.sha1 = sha1;
	}

	public String getRewardName() {
		return rewardName;
	}

	public void setRewardName(String rewardName) {
		this.rewardName = rewardName;
	}

	public String getRewarUserId() {
		return rewarUserId;
	}

	public void setRewarUserId(String rewarUserId) {
		this.rewarUserId = rewarUserId;
	}

	public String getRewarMediaExtra() {
		return rewarMediaExtra;
	}

	public void setRewarMediaExtra(String rewarMediaExtra) {
		this.rewarMediaExtra = rewarMediaExtra;
	}

	public int getVideoOrientation() {
		return videoOrientation;
	}

	public void setVideoOrientation(int videoOrientation) {
		this.videoOrientation = videoOrientation;
	}

	public int getkAdId() {
		return kAdId;
	}

	public void setkAdId(int kAdId) {
		this.kAdId = kAdId;
	}

	public ViewGroup getSplashMainView() {
		return splashMainView;
	}

	public int getSplashTimeOut() {
		return splashTimeOut;
	}

	public void setSplashTimeOut(int splashTimeout) {
		this.splashTimeOut = splashTimeout;
	}

	public void setSplashMainView(ViewGroup splashMainView) {
		this.splashMainView = splashMainView;
	}

	public int getSkipTime() {
		return skipTime;
	}

	public void setSkipTime(int skipTime) {
		this.skipTime = skipTime;
	}

	public View getSkipView() {
		return skipView;
	}

	public void setSkipView(View skipView) {
		this.skipView = skipView;
	}

	public KTTAppDownloadListener getTtAppDownloadListener() {
		return ttAppDownloadListener;
	}

	public void setTtAppDownloadListener(KTTAppDownloadListener ttAppDownloadListener) {
		this.ttAppDownloadListener = ttAppDownloadListener;
	}

	public KDislikeInteractionCallback getTtdislikeCallBack() {
		return ttdislikeCallBack;
	}

	public void setTtdislikeCallBack(KDislikeInteractionCallback ttdislikeCallBack){
		this.ttdislikeCallBack=ttdislikeCallBack;
	}

	public String getDefSidId() {
		return defSidId;
	}

	public void setDefSidId(String defSidId) {
		this.defSidId = defSidId;
	}

	public boolean isNewUser() {
		return isNewUser;
	}

	public void setNewUser(boolean newUser) {
		isNewUser = newUser;
	}

	public int getRefresh() {
		return refresh;
	}

	public void setRefresh(int refresh) {
		this.refresh = refresh;
	}

	public String getDefAppId() {
		return defAppId;
	}

	public void setDefAppId(String defAppId) {
		this.defAppId = defAppId;
	}

	public boolean isDeepLink() {
		return isDeepLink;
	}

	public void setDeepLink(boolean deepLink) {
		isDeepLink = deepLink;
	}


	public int getImgHeight() {
		return imgHeight;
	}

	public void setImgHeight(int imgHeight) {
		this.imgHeight = imgHeight;
	}

	public int getImgWidth() {
		return imgWidth;
	}

	public void setImgWidth(int imgWidth) {
		this.imgWidth = imgWidth;
	}

	public String getMediaExtra() {
		return mediaExtra;
	}

	public void setMediaExtra(String mediaExtra) {
		this.mediaExtra = mediaExtra;
	}

	public int getAdCount() {
		return adCount;
	}

	public void setAdCount(int adCount) {
		this.adCount = adCount;
	}

	public static void Init(Context context){
		TTInitManager.getInstance(context);
	}
}

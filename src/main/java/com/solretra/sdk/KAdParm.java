package com.solretra.sdk;

import com.bytedance.sdk.openadsdk.TTGlobalAppDownloadListener;

/**
 * Process-wide ad settings kept entirely in static fields, so every caller reads and writes one
 * shared copy and no instance is needed. Each getter returns exactly what the matching setter
 * stored, with no checks or copying. getNetworkState hands back the same array reference given to
 * setNetworkState, so changing that array later changes the stored setting. Unset values keep
 * their defaults: null strings, listener and network array, 0 for gender, age and theme, and true
 * for SDK notifications.
 */
public class KAdParm {

	private static String appId = null;
	private static String appName = null;
	private static boolean paid = false;
	/**
	 * 0 equals TITLE_BAR_THEME_LIGHT, so the light theme is the default.
	 */
	private static int titleBarTheme = 0; //落地页主题
	private static int gender; //用户性别
	private static String keywords; //开发者自定义的用户标签
	private static String data = null; //开发者传入的 data
	private static TTGlobalAppDownloadListener listener = null; //全局应用下载回调
	private static boolean allowShowNotifiFromSDK = true;//是否允许SDK展示通知栏提示
	private static boolean allowLandingPageShowWhenScreenLock = false;// 是否允许在锁屏情况下展示落地页
	private static int age;
	/**
	 * Null until setNetworkState is called; per the comment on its getter it holds the allowed
	 * network states, i.e. NETWORK_STATE_* values.
	 */
	private static int[] networkState = null;
	private static boolean useTextureView = false;

	public static String getAppId() {
		return appId;
	}

	public static void setAppId(String appId) {
		KAdParm.appId = appId;
	}

	public static String getAppName() {
		return appName;
	}

	public static void setAppName(String appName) {
		KAdParm.appName = appName;
	}

	public static boolean isPaid() {
		return paid;
	}

	public static void setPaid(boolean paid) {
		KAdParm.paid = paid;
	}

	public static int getGender() {
		return gender;
	}

	public static void setGender(int gender) {
		KAdParm.gender = gender;
	}

	public static int getAge() {
		return age;
	}

	public static void setAge(int age) {
		KAdParm.age = age;
	}

	public static String getKeywords() {
		return keywords;
	}

	public static void setKeywords(String keywords) {
		KAdParm.keywords = keywords;
	}

	public static String getData() {
		return data;
	}

	public static void setData(String data) {
		KAdParm.data = data;
	}

	public static int getTitleBarTheme() {
		return titleBarTheme;
	}

	public static void setTitleBarTheme(int titleBarTheme) {
		KAdParm.titleBarTheme = titleBarTheme;
	}

	public static boolean isAllowShowNotifiFromSDK() {
		return allowShowNotifiFromSDK;
	}

	public static void setAllowShowNotifiFromSDK(boolean allowShowNotifiFromSDK) {
		KAdParm.allowShowNotifiFromSDK = allowShowNotifiFromSDK;
	}

	public static boolean isAllowLandingPageShowWhenScreenLock() {
		return allowLandingPageShowWhenScreenLock;
	}

	public static void setAllowLandingPageShowWhenScreenLock(boolean allowLandingPageShowWhenScreenLock) {
		KAdParm.allowLandingPageShowWhenScreenLock = allowLandingPageShowWhenScreenLock;
	}

	public static TTGlobalAppDownloadListener getListener() {
		return listener;
	}

	public static void setListener(TTGlobalAppDownloadListener mlistener) {
		listener = mlistener;
	}

	//设置支持代码请求的 SDK 的网络状态；
	public static final int NETWORK_STATE_MOBILE = 1;           //在移动网络下，可以请求广告
	public static final int NETWORK_STATE_2G = 2;                //在2g网络下，可以请求广告
	public static final int NETWORK_STATE_3G = 3;                //在3g网络下，可以请求广告
	/**
	 * The values are not in name order: 4G is 5 and WIFI is 4, so compare against these constants
	 * rather than assuming a sequence.
	 */
	public static final int NETWORK_STATE_4G = 5;                //在4g网络下，可以请求广告
	public static final int NETWORK_STATE_WIFI = 4;             //在wifi网络下，可以请求广告

	//设置落地页主题；
	public static final int TITLE_BAR_THEME_LIGHT = 0;                //主题-亮色
	public static final int TITLE_BAR_THEME_DARK = 1;                        //主题-暗色
	public static final int TITLE_BAR_THEME_NO_TITLE_BAR = -1;    //不显示 title bar以及bottom bar

	// 网络状态请求权限数组
	public static int[] getNetworkState() {
		return networkState;
	}

	public static void setNetworkState(int[] networkState) {
		KAdParm.networkState = networkState;
	}

	public static boolean isUseTextureView() {
		return useTextureView;
	}

	public static void setUseTextureView(boolean useTextureViewflag) {
		useTextureView = useTextureViewflag;
	}
}

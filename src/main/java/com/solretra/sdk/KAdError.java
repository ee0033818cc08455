package com.solretra.sdk;

/**
 * Negative codes for ad failures; KBaseAd passes ERROR_CONFIG_NOT_ALLOW to onAdError when a
 * platform's config has no entry for the user.
 */
public class KAdError {
	public static final int ERROR_NET_NOT_ALLOW = -1001;		//在不支持的网络下预加载
	public static final int ERROR_CONFIG_NOT_ALLOW = -1002;	//配置信息，没有数据
	public static final int ERROR_JRTT_AD_NULL = -1003;		//请求返回为空
	public static final int ERROR_JRTT_BANNERVIEW_NULL = -1004;	//bannerview错误
	public static final int ERROR_JRTT_REWVIDEO_ERROR = -1005;	//激励广告错误



}

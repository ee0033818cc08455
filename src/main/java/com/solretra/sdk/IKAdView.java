package com.solretra.sdk;

/**
 * Contract KBaseAd implements: one request call per ad platform and one failure callback.
 */
public interface IKAdView {
	/**
	 * 调取广点通的广告代码
	 */
	void requestGdtAd();
	/**
	 * 调取头条的广告代码
	 */
	void requestJrttAd();
	/**
	 * 错误回调
	 */
	void onADFailed(int errCode, String errMsg);

}

package com.solretra.sdk;

import android.app.Activity;
import android.content.Context;

import com.solretra.sdk.Utils.KLog;
import com.solretra.sdk.model.KAdConfigModel;
import com.solretra.sdk.model.KAdDataModel;

import java.util.ArrayList;

/**
 * Base for one ad. It looks up the remote config for the slot's ad id, then has SolreTraControl
 * request from a platform, falling back as onAdError allows.
 */
public abstract class KBaseAd implements IKAdView {
	protected String mAppId = null;
	protected String mSidId = null;
	protected boolean mIsNewUser = true;

	protected Context mContext = null;
	protected KAdConfigModel mCurrentModel = null;

	protected Activity mActivity = null;
	protected KAdSlot mAdSlot = null;

	protected int mKid = 0;
	protected String mSha1 = null;


	/**
	 * activity must not be null. The application context, not the activity, is kept for the control
	 * calls. isNewUser, kAdId and sha1 are read once here.
	 */
	public KBaseAd(Activity activity, KAdSlot slot) {
		mActivity = activity;
		mContext = mActivity.getApplicationContext();
		mAdSlot = slot;

		mIsNewUser = getAdSlot().isNewUser();
		mKid = getAdSlot().getkAdId();
		mSha1 = getAdSlot().getSha1();
	}


	protected void findKAdConfig() {
		SolreTraControl.getInstance(mContext).findKAdConfig(mKid, mSha1, new KNetCallBack() {
			@Override
			public void onSuccess(String response) {
				KLog.i("请求广告成功 " + response);

				// A reply that yields no model takes the same path as a network error, so the
				// slot's default config is used instead.
				mCurrentModel = SolreTraControl.getInstance(mContext).createAdConfigModel(response);
				if (mCurrentModel == null) {
					onError("error msg result");
				} else {
					SolreTraControl.getInstance(mContext).requestSDKAd(mCurrentModel, KBaseAd.this);
				}
			}

			@Override
			public void onError(String msg) {
				KLog.i("请求广告失败 " + msg);
				mCurrentModel = SolreTraControl.getInstance(mContext).getDefaultConfigModel(getAdSlot());
				SolreTraControl.getInstance(mContext).requestSDKAd(mCurrentModel, KBaseAd.this);
			}
		});
	}

	/**
	 * Never returns null. Without a slot, a fresh KAdSlot is returned, so isNewUser reads true.
	 */
	protected KAdSlot getAdSlot() {
		if (mAdSlot == null) {
			return new KAdSlot();
		}
		return mAdSlot;

	}

	@Override
	public void requestGdtAd() {
		// mCurrentModel must already be set. Index 0 serves new users and index 1 old users; if
		// the needed entry is missing, it fails through onAdError, which may switch platform.
		ArrayList<KAdDataModel> gdt = mCurrentModel.getGdtAds();
		if (gdt.size() > 0) {
			KAdDataModel gid = null;
			if (mIsNewUser) {
				gid = gdt.get(0);
			} else if (gdt.size() > 1) {
				gid = gdt.get(1);
			}

			if (gid != null) {
				mAppId = gid.getAppId();
				mSidId = gid.getAdSid();
				requestGdtRealAd();
				return;
			}
		}
		onAdError(KAdError.ERROR_CONFIG_NOT_ALLOW, "config has no gdt ad", KAdSlot.DEF_GDTAD);
	}

	@Override
	public void requestJrttAd() {
		ArrayList<KAdDataModel> jrt = mCurrentModel.getJrttAds();
		if (jrt.size() > 0) {
			KAdDataModel jid = null;
			if (mIsNewUser) {
				jid = jrt.get(0);
			} else if (jrt.size() > 1) {
				jid = jrt.get(1);
			}
			if (jid != null) {
				mAppId = jid.getAppId();
				mSidId = jid.getAdSid();
				requstJrttRealAd();
				return;
			}
		}
		onAdError(KAdError.ERROR_CONFIG_NOT_ALLOW, "config has no jrtt ad", KAdSlot.DEF_JRTTAD);
	}

	/**
	 * Switches platform only when the strategy is 1 and the failed platform is the primary one. A
	 * failure on the second platform then goes to onADFailed, so there is at most one switch. A
	 * failedAd matching neither tag does nothing.
	 */
	protected void onAdError(int errCode, String errMsg, int failedAd) {
		if (mCurrentModel == null || mCurrentModel.getStrategy() != KAdConfigModel.STRATEGY_1) {
			onADFailed(errCode, errMsg);
			return;
		}

		if (failedAd == KAdSlot.DEF_GDTAD) { //失败的广告为广点通，则请求今日头条的广告
			if (mCurrentModel.getFirstAd() == KAdConfigModel.FIRSTAD_GDT) { //广点通平台为主平台
				requestJrttAd();
			} else {
				onADFailed(errCode, errMsg);
			}
		} else if (failedAd == KAdSlot.DEF_JRTTAD) { //失败的广告为今日头条的广告  ,则请求广点通的广告
			if (mCurrentModel.getFirstAd() == KAdConfigModel.FIRSTAD_JRTT) { //今日头条为主平台
				requestGdtAd();
			} else {
				onADFailed(errCode, errMsg);
			}
		}
	}

	public abstract void requestGdtRealAd();

	public abstract void requstJrttRealAd();

	/**
	 * Empty here; failures reach a listener only if a subclass overrides this.
	 */
	@Override
	public void onADFailed(int errCode, String errMsg) {

	}
}

/*
 * Shows a splash ad inside the splash dialog held by MainActivity. showSplash takes the dialog's
 * container and the context, builds a KAdSlot whose ad id depends on whether ADManager treats the
 * user as new, and hands both to KAdSplash with a listener. Dismiss, failure, click, timeout, skip
 * and time-over all close the dialog through Advertisement.removeSplashDialog. A presented ad only
 * hides the dialog's image view. openScreenHandle gets 1 when an ad is presented and 0 on failure.
 */
package ad;

import android.app.Activity;
import android.content.Context;
import android.util.Log;
import android.view.ViewGroup;

import com.crowdcity.kuaiyou.mz.R;
import com.solretra.sdk.KAdSlot;
import com.solretra.sdk.splash.KAdSplash;
import com.solretra.sdk.splash.KAdSplashListener;

import demo.Advertisement;
import demo.CustomApplication;
import demo.MainActivity;

import java.util.Timer;
import java.util.TimerTask;

public class SplashActivity{
	private static final String TAG = "SplashActivity";

	private ViewGroup mContainer;
	private Context context;
	public Timer timer;
	public KAdSplash splash = null;

	/**
	 * context must be an Activity, because it is cast for KAdSplash.
	 */
	public void showSplash(Context context) {
		mContainer = MainActivity.mSplashDialog.findViewById(R.id.splash_container);
		this.context = context;
		Log.d(TAG, "showSplash");
		// mContainer and context are assigned before this call because createAdSlot reads both:
		// the container becomes the splash parent view and the context feeds the dp conversion.
		KAdSlot adslot = createAdSlot();

		splash = new KAdSplash((Activity) context, adslot, new KAdSplashListener(){
			@Override
			public void onADDismissed() {
				Log.d(TAG, "RsplashActivity onADDismissed ");
				Advertisement.removeSplashDialog();
			}

			@Override
			public void onADFailed(final int code, final String msg) {
				Log.i(TAG, "RsplashActivity onADFailed " + code + " " + msg);
				Advertisement.openScreenHandle(0);
				Advertisement.removeSplashDialog();
			}

			@Override
			public void onADPresent() {
				Log.i(TAG, "RsplashActivity onADPresent ");
				MainActivity.mSplashDialog.setImageViewShow(false);
				Advertisement.openScreenHandle(1);
			}

			@Override
			public void onADClicked() {
				Log.i(TAG, "RsplashActivity onADClicked ");
				Advertisement.removeSplashDialog();
				CustomApplication.app.ClickOpenSplash();
			}

			@Override
			public void onADTick(final long millisUntilFinished) {
			}

			@Override
			public void onADExposure() {
				Log.i(TAG, "RsplashActivity onADExposure ");
			}

			@Override
			public void onTimeout() {
				Log.i(TAG, "RsplashActivity onTimeout ");
				Advertisement.removeSplashDialog();
			}

			@Override
			public void onAdSkip() {
				Log.i(TAG, "RsplashActivity onAdSkip ");
				Advertisement.removeSplashDialog();
			}

			@Override
			public void onAdTimeOver() {
				Log.i(TAG, "RsplashActivity onAdTimeOver ");
				Advertisement.removeSplashDialog();
			}
		});

	}

	private KAdSlot createAdSlot(){
		KAdSlot mAdslot = new KAdSlot();
		// The new-user flag is set true before, and independent of, the ADManager check below,
		// which only selects the kAdId and default placement.
		mAdslot.setNewUser(true);
		mAdslot.setSha1("YOUR_APP_SHA1");
		mAdslot.setDefAd(KAdSlot.DEF_GDTAD);//广点通
		if(ADManager.getInstance().isNewOpenSplashUser()){
			//新用户
			Log.d(TAG, "createAdSlot: new");
			mAdslot.setkAdId(ADManager.AdJuHeNewSplashId);
			mAdslot.setDefAppId("YOUR_GDT_APP_ID");
			mAdslot.setDefSidId("YOUR_GDT_SPLASH_NEW_USER_POS_ID");
		}else{
			//老用户
			Log.d(TAG, "createAdSlot: old");
			mAdslot.setkAdId(ADManager.AdJuHeOldSplashId);
			mAdslot.setDefAppId("YOUR_GDT_APP_ID");
			mAdslot.setDefSidId("YOUR_GDT_SPLASH_OLD_USER_POS_ID");
		}


		mAdslot.setSplashMainView(mContainer);
		mAdslot.setSkipTime(4);// 这个参数一共要展示几秒
		mAdslot.setSplashTimeOut(5000); // 这个参数开屏加载时间，到时间后，直接跳转到下一页

		// The 1080 by 1920 size goes through DemoUtil.dp2px before being set, so the slot receives
		// converted values rather than these literals.
		int width = 1080;
		int height = 1920;
		width = DemoUtil.dp2px(context, width);
		height = DemoUtil.dp2px(context, height);
		mAdslot.setImgWidth(width);
		mAdslot.setImgHeight(height);
			return mAdslot;

	}

	/**
	 * Runs myClear once, 3000 ms later, on the Timer's background thread rather than the main
	 * thread.
	 */
	private void checkTimeOut() {
		Timer timer = new Timer();
		timer.schedule(new TimerTask() {
			@Override
			public void run() {
				myClear();
			}
		}, 3000);
		this.timer = timer;
	}

	/**
	 * Removes the dialog and drops the reference to the splash ad; nothing else is stopped.
	 */
	public void myClear() {
		Advertisement.removeSplashDialog();
		splash = null;
	}

}

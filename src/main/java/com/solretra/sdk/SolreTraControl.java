package com.solretra.sdk;

import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import com.solretra.sdk.Utils.KLog;
import com.solretra.sdk.model.KAdConfigModel;
import com.solretra.sdk.model.KAdDataModel;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.Random;

/**
 * Fetches an ad id's config from the ad config server and sends each request to the network that
 * the config's strategy picks.
 */
public class SolreTraControl {
	/**
	 * The manifest meta-data entry that holds the config server's address.
	 */
	public static final String META_CONFIG_URL = "KAD_CONFIG_URL";
	private static final int TIMEOUT_MILLIS = 10000;

	private static SolreTraControl mInstance;
	private final Context mContext;
	private final Handler mMainHandler = new Handler(Looper.getMainLooper());
	private final Random mRandom = new Random();

	private SolreTraControl(Context context) {
		mContext = context.getApplicationContext();
	}

	public static synchronized SolreTraControl getInstance(Context context) {
		if (mInstance == null) {
			mInstance = new SolreTraControl(context);
		}
		return mInstance;
	}

	/**
	 * Asks the config server off the main thread; the callback runs on the main thread, with the
	 * body of a 200 reply or with the reason of any other outcome.
	 */
	public void findKAdConfig(final int kid, final String sha1, final KNetCallBack callBack) {
		new Thread(new Runnable() {
			@Override
			public void run() {
				String body = null;
				String error = null;
				try {
					URL url = new URL(configUrl() + "kid=" + kid + "&sha1=" + URLEncoder.encode(String.valueOf(sha1), "UTF-8"));
					HttpURLConnection connection = (HttpURLConnection) url.openConnection();
					connection.setConnectTimeout(TIMEOUT_MILLIS);
					connection.setReadTimeout(TIMEOUT_MILLIS);
					try {
						int code = connection.getResponseCode();
						if (code == HttpURLConnection.HTTP_OK) {
							body = read(connection.getInputStream());
						} else {
							error = "http status " + code;
						}
					} finally {
						connection.disconnect();
					}
				} catch (Exception e) {
					error = e.toString();
				}
				final String response = body;
				final String msg = error;
				mMainHandler.post(new Runnable() {
					@Override
					public void run() {
						if (response != null) {
							callBack.onSuccess(response);
						} else {
							callBack.onError(msg);
						}
					}
				});
			}
		}).start();
	}

	/**
	 * The meta-data address, ready for query parameters to be appended.
	 */
	private String configUrl() throws Exception {
		Bundle meta = mContext.getPackageManager().getApplicationInfo(mContext.getPackageName(),
				PackageManager.GET_META_DATA).metaData;
		String url = meta == null ? null : meta.getString(META_CONFIG_URL);
		if (url == null || url.isEmpty()) {
			throw new IllegalStateException("no " + META_CONFIG_URL + " in the manifest");
		}
		return url + (url.contains("?") ? "&" : "?");
	}

	private static String read(InputStream in) throws Exception {
		try {
			ByteArrayOutputStream out = new ByteArrayOutputStream();
			byte[] buffer = new byte[4096];
			int n;
			while ((n = in.read(buffer)) != -1) {
				out.write(buffer, 0, n);
			}
			return out.toString("UTF-8");
		} finally {
			in.close();
		}
	}

	/**
	 * Reads a config reply. Null when it is not JSON or has no strategy.
	 */
	public KAdConfigModel createAdConfigModel(String response) {
		try {
			JSONObject json = new JSONObject(response);
			KAdConfigModel model = new KAdConfigModel();
			model.setStrategy(json.getInt(KAdConfigModel.TAG_STRATEGY));
			model.setFirstAd(json.optInt(KAdConfigModel.TAG_FIRSTAD, model.getFirstAd()));
			model.setShowAdType(json.optInt(KAdConfigModel.TAG_SHOWADTYPE, model.getShowAdType()));
			model.setGdtWeight(json.optInt(KAdConfigModel.TAG_GDTWEIGHT, model.getGdtWeight()));
			model.setGdtAds(readAds(json.optJSONArray(KAdConfigModel.TAG_GDTAD)));
			model.setJrttAds(readAds(json.optJSONArray(KAdConfigModel.TAG_JRTTAD)));
			return model;
		} catch (JSONException e) {
			KLog.i("config not readable " + e.getMessage());
			return null;
		}
	}

	private static ArrayList<KAdDataModel> readAds(JSONArray array) throws JSONException {
		ArrayList<KAdDataModel> ads = new ArrayList<>();
		for (int i = 0; array != null && i < array.length(); i++) {
			JSONObject item = array.getJSONObject(i);
			ads.add(dataModel(item.getString(KAdDataModel.TAG_APPID), item.getString(KAdDataModel.TAG_ADSID)));
		}
		return ads;
	}

	private static KAdDataModel dataModel(String appId, String adSid) {
		KAdDataModel data = new KAdDataModel();
		data.setAppId(appId);
		data.setAdSid(adSid);
		return data;
	}

	/**
	 * The slot's own config: strategy 1, its default network first, with its default ids.
	 */
	public KAdConfigModel getDefaultConfigModel(KAdSlot slot) {
		KAdConfigModel model = new KAdConfigModel();
		model.setStrategy(KAdConfigModel.STRATEGY_1);
		model.setFirstAd(slot.getDefAd());
		KAdDataModel data = dataModel(slot.getDefAppId(), slot.getDefSidId());
		if (slot.getDefAd() == KAdSlot.DEF_JRTTAD) {
			model.getJrttAds().add(data);
		} else {
			model.getGdtAds().add(data);
		}
		return model;
	}

	/**
	 * Strategy 1 starts with firstAd, 2 shows the one network that showAdType names (or no ad),
	 * and 3 gives GDT gdtWeight requests out of 100.
	 */
	public void requestSDKAd(KAdConfigModel model, IKAdView view) {
		boolean gdt;
		switch (model.getStrategy()) {
			case KAdConfigModel.STRATEGY_1:
				gdt = model.getFirstAd() != KAdConfigModel.FIRSTAD_JRTT;
				break;
			case KAdConfigModel.STRATEGY_2:
				if (model.getShowAdType() == KAdConfigModel.SHOWADTYPE_GDT) {
					gdt = true;
				} else if (model.getShowAdType() == KAdConfigModel.SHOWADTYPE_JRTT) {
					gdt = false;
				} else {
					view.onADFailed(KAdError.ERROR_CONFIG_NOT_ALLOW, "config shows no ad");
					return;
				}
				break;
			case KAdConfigModel.STRATEGY_3:
				gdt = mRandom.nextInt(100) < model.getGdtWeight();
				break;
			default:
				view.onADFailed(KAdError.ERROR_CONFIG_NOT_ALLOW, "unknown strategy " + model.getStrategy());
				return;
		}
		if (gdt) {
			view.requestGdtAd();
		} else {
			view.requestJrttAd();
		}
	}
}

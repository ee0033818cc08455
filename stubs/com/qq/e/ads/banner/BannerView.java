package com.qq.e.ads.banner;

import android.app.Activity;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import com.qq.e.comm.util.AdError;

import standin.StandIn;

/**
 * Stand-in for the GDT ad SDK: a banner, shown as a plain box with the word "AD". A load answers
 * on the main thread; a click on the banner reports it clicked.
 */
public class BannerView extends TextView {
    private static final String TAG = "GDTStandIn";

    private final String appId;
    private final String posId;
    private BannerADListener listener;

    public BannerView(Activity activity, ADSize size, String appId, String posId) {
        super(activity);
        this.appId = appId;
        this.posId = posId;
        StandIn.fill(this);
        setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onADClicked();
                }
            }
        });
    }

    /**
     * The stand-in serves one banner, so there is nothing to rotate.
     */
    public void setRefresh(int seconds) {
    }

    /**
     * The stand-in's banner has no close control.
     */
    public void setShowClose(boolean showClose) {
    }

    public void setADListener(BannerADListener listener) {
        this.listener = listener;
    }

    public void loadAD() {
        Log.i(TAG, "load banner " + appId + " " + posId);
        StandIn.post(new Runnable() {
            @Override
            public void run() {
                if (StandIn.failGdt) {
                    listener.onNoAD(new AdError(StandIn.NO_FILL, "no fill"));
                    return;
                }
                listener.onADReceiv();
                listener.onADExposure();
            }
        });
    }
}

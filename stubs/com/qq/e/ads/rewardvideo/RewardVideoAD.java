/*
 * Imitates a GDT rewarded video: showAD plays nothing and fires show, exposure, reward, completion
 * and close in one main-thread task, unlike the SDK, which grants the reward as a video plays.
 */
package com.qq.e.ads.rewardvideo;

import android.content.Context;
import android.os.SystemClock;
import android.util.Log;

import com.qq.e.comm.util.AdError;

import standin.StandIn;

/**
 * Stand-in for the GDT ad SDK: a rewarded video. A load caches the video for 30 minutes; a show
 * plays it through in the order a viewer meets it.
 */
public class RewardVideoAD {
    private static final String TAG = "GDTStandIn";
    private static final long VALID_MILLIS = 30 * 60 * 1000;

    private final String appId;
    private final String posId;
    private final RewardVideoADListener listener;
    private long expireTimestamp = 0;
    private boolean shown = false;

    public RewardVideoAD(Context context, String appId, String posId, RewardVideoADListener listener) {
        this.appId = appId;
        this.posId = posId;
        this.listener = listener;
    }

    public void loadAD() {
        Log.i(TAG, "load reward video " + appId + " " + posId);
        StandIn.post(new Runnable() {
            @Override
            public void run() {
                if (StandIn.failGdt) {
                    listener.onError(new AdError(StandIn.NO_FILL, "no fill"));
                    return;
                }
                expireTimestamp = SystemClock.elapsedRealtime() + VALID_MILLIS;
                shown = false;
                listener.onADLoad();
                listener.onVideoCached();
            }
        });
    }

    public void showAD() {
        shown = true;
        StandIn.post(new Runnable() {
            @Override
            public void run() {
                listener.onADShow();
                listener.onADExpose();
                listener.onReward();
                listener.onVideoComplete();
                listener.onADClose();
            }
        });
    }

    public long getExpireTimestamp() {
        return expireTimestamp;
    }

    public boolean hasShown() {
        return shown;
    }
}

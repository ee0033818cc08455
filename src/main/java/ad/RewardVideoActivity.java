/*
 * Loads and shows reward video ads through the KRewardVideoAd SDK, as a lazily created singleton.
 * loadRewardVideo builds a slot, creates the ad with a listener and starts a 3 s timeout. The
 * cache callbacks set the shared VideoReady.videoReady flag; showRewardVideo checks that flag
 * before showing, then clears it. When a video completes, the next one is loaded at once and
 * demo.Advertisement is told the reward succeeded. A failure or the timeout reports 0 instead. The
 * timeout and the callbacks that cancel it share the timer field.
 */
package ad;

import android.app.Activity;
import android.content.Context;
import android.util.Log;

import com.solretra.sdk.KAdSlot;
import com.solretra.sdk.reward.KRewardVideoADListener;
import com.solretra.sdk.reward.KRewardVideoAd;

import demo.Advertisement;
import demo.VideoReady;

import java.util.Timer;
import java.util.TimerTask;

public class RewardVideoActivity {
    private static final String TAG = "RewardVideoActivity";
    private static RewardVideoActivity _instance= null;
    public static RewardVideoActivity getInstance(){
        if(_instance == null)
            _instance = new RewardVideoActivity();

        return _instance;
    }
    private KRewardVideoAd videoAd= null;
    private Context context ;

    public Timer timer;

    /**
     * context must be an Activity, because it is cast. Each call builds a new KRewardVideoAd and
     * starts its own 3 s timer, cancelling the previous one; a load or failure callback cancels it.
     */
    public  void  loadRewardVideo(Context context){
        Log.d(TAG, "loadRewardVideo2222222222");
        this.context =context;
        KAdSlot mSoltFull = createAdSlot();
        videoAd = new KRewardVideoAd((Activity) context, mSoltFull, new KRewardVideoADListener() {

            @Override
            public void onADLoad() {
                Log.d(TAG, "onADLoad");
                // A loaded ad stops the timeout, so checkTimeOut does not send its failure report.
                timer.cancel();
            }

            @Override
            public void onVideoCached() {
                Log.d(TAG, "onVideoCached");
                // Either cache callback marks the video as ready. The flag is static and shared
                // with RewardVideoActivityTest.
                VideoReady.videoReady = true;
            }


            @Override
            public void onAdVideoBarClick() {
                Log.d(TAG, "onAdVideoBarClick");
            }

            @Override
            public void onADShow() {
                Log.d(TAG, "onADShow");
            }

            @Override
            public void onADExpose() {
                Log.d(TAG, "onADExpose");
            }

            @Override
            public void onReward() {
                Log.d(TAG, "onReward");
            }

            @Override
            public void onADClick() {
                Log.d(TAG, "onADClick");
            }

            @Override
            public void onVideoComplete() {
                Log.d(TAG, "onVideoComplete");

                // Starts loading the next video before reporting the result. The listener reads
                // the outer instance's context, which the last load stored.
                loadRewardVideo(RewardVideoActivity.this.context);
                Advertisement.closeAdvert(Advertisement.AdvertType.ExcitationVideo, 1);
            }

            @Override
            public void onADClose() {
                Log.d(TAG, "onADClose");
            }

            @Override
            public void onADFailed(int code,String msg) {
                Log.d(TAG, "onADFailed "+code+"  msg "+msg);
                timer.cancel();
                Advertisement.closeAdvert(Advertisement.AdvertType.ExcitationVideo, 0);
            }

            @Override
            public void onRewardVerify(boolean rewardVerify, int rewardAmount,
                                       String rewardName) {
                Log.d(TAG, "onRewardVerify");
            }

            @Override
            public void onRewardVideoCached() {
                Log.d(TAG, "onRewardVideoCached");
                timer.cancel();
                VideoReady.videoReady = true;
            }
        });
        checkTimeOut();
    }

    public void  showRewardVideo(){

        // Does nothing until a cache callback sets the flag. After showing, the flag and the ad
        // reference are cleared so the same ad is not shown twice.
        if(VideoReady.videoReady) {
            videoAd.showAD();
            VideoReady.videoReady = false;
            videoAd = null;
        }

    }

    /**
     * Builds the reward slot: ids chosen by new or old user, vertical video, a reward of 3 under
     * the given name and user id, and a 720 by 1280 dp image size converted to pixels.
     */
    private KAdSlot createAdSlot(){
        KAdSlot mSoltFull = new KAdSlot();
        mSoltFull.setNewUser(true);
        mSoltFull.setSha1(ADManager.Sha1);
        mSoltFull.setDefAd(KAdSlot.DEF_GDTAD);
        if(ADManager.getInstance().isNewUser()){
            mSoltFull.setkAdId(ADManager.AdJuHeNewRewardVideoId);
            mSoltFull.setDefAppId(ADManager.GDTAdNewAppId);
            mSoltFull.setDefSidId(ADManager.GDTAdNewRewardVideoId);
        } else {
            mSoltFull.setkAdId(ADManager.AdJuHeOldRewardVideoId);
            mSoltFull.setDefAppId(ADManager.GDTAdOldAppId);
            mSoltFull.setDefSidId(ADManager.GDTAdOldRewardVideoId);
        }

        mSoltFull.setVideoOrientation(KAdSlot.RVIDEO_VERTICAL);
        mSoltFull.setRewardAmpunt(3);
        mSoltFull.setRewarUserId("user123");
        mSoltFull.setRewardName("金币");
        int imgWidth = DemoUtil.dp2px(context,720);
        int imgHeight = DemoUtil.dp2px(context,1280);

        mSoltFull.setImgWidth(imgWidth);
        mSoltFull.setImgHeight(imgHeight);
        return mSoltFull;
    }

    private void  checkTimeOut(){
        // Cancels any earlier timeout, so a reload replaces it rather than running a second one.
        if(this.timer != null)
            this.timer.cancel();
        Timer timer = new Timer();
        TimerTask task = new TimerTask() {
            public void run() {
                Log.d(TAG, "checkTimeOut    ");
                Advertisement.closeAdvert(Advertisement.AdvertType.ExcitationVideo, 0);
            }
        };
        // 3,000 ms. A load that has not answered by then is reported as failed, with 0.
        long delay = 1000*3;
        timer.schedule(task, delay);
        this.timer =timer;
    }
}

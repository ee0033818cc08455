/*
 * Loads and shows reward videos through the RewardVideoAD class of com.qq.e.ads, acting as its own
 * listener; ADManager routes both its reward load and show calls here. loadRewardVideo stores the
 * context and starts a load with the New app and slot ids. onVideoCached sets the shared
 * VideoReady flag. showRewardVideo shows the ad only while that flag is set and the ad is more
 * than a second from expiry. Completion loads the next ad and reports success to
 * demo.Advertisement, and an error reports 0.
 */
package ad;

import android.content.Context;
import android.os.SystemClock;
import android.util.Log;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.Toast;

import com.qq.e.ads.rewardvideo.RewardVideoAD;
import com.qq.e.ads.rewardvideo.RewardVideoADListener;
import com.qq.e.comm.util.AdError;

import demo.Advertisement;
import demo.VideoReady;

import java.util.Timer;

public class RewardVideoActivityTest implements RewardVideoADListener{
    private static final String TAG = "RewardVideoActivityTest";
    private static RewardVideoActivityTest _instance= null;
    public static RewardVideoActivityTest getInstance(){
        if(_instance == null)
            _instance = new RewardVideoActivityTest();

        return _instance;
    }
    // UI 元素
    private EditText posId;
    private CheckBox posIdCheckBox;

    // 激励视频广告的实例
    private RewardVideoAD rewardVideoAD;

    private boolean adLoaded;// 广告加载成功的标志
    private boolean videoCached;// 视频素材加载成功的标志

        private Context context ;

        public Timer timer;

        /**
         * Uses the New ids whatever ADManager.isNewUser returns. Each call replaces the previous
         * RewardVideoAD and resets both load flags.
         */
        public  void  loadRewardVideo(Context context){
            Log.d(TAG, "loadRewardVideo");
            this.context =context;
            rewardVideoAD = new RewardVideoAD(context, ADManager.GDTAdNewAppId, ADManager.GDTAdNewRewardVideoId, this);

            adLoaded = false;
            videoCached = false;
            rewardVideoAD.loadAD();
        }

        public void  showRewardVideo(){

            if(VideoReady.videoReady) {
                // 广告未过期才展示
                if (SystemClock.elapsedRealtime() < rewardVideoAD.getExpireTimestamp() - 1000) {
                    rewardVideoAD.showAD();
                } else {
                    //给用户提示广告过期，请再次请求广告后进行广告展示
                    Toast.makeText(context, "激励视频广告已过期，请再次请求广告后进行广告展示！", Toast.LENGTH_LONG).show();
                }
            }

        }

        @Override
        public void onADLoad() {
            Log.d(TAG, "onADLoad");
        }

        @Override
        public void onVideoCached() {
            Log.d(TAG, "onVideoCached");
            VideoReady.videoReady = true;

        }

        @Override
        public void onADShow() {
            Log.d(TAG, "onADShow 激励视频广告页面展示，此后RewardVideoAD.hasShown()返回true");
        }

        @Override
        public void onADExpose() {
            Log.d(TAG, "onADExpose");
        }

        @Override
        public void onReward() {
            Log.d(TAG, "onReward  激励视频广告激励发放");
        }

        @Override
        public void onADClick() {
            Log.d(TAG, "onADClick 激励视频广告被点击");
        }

        @Override
        public void onVideoComplete() {
            Log.d(TAG, "onVideoComplete 广告视频素材播放完毕");
            // Requests the next ad right away, then reports the reward with 1.
            loadRewardVideo(context);
            Advertisement.closeAdvert(Advertisement.AdvertType.ExcitationVideo, 1);
        }

        @Override
        public void onADClose() {
            Log.d(TAG, "onADClose 激励视频广告被关闭");
        }

        @Override
        public void onError(AdError adError) {
            Log.d(TAG, "onError");
            // Reports failure with 0 for the reward video type. No new load is started here.
            Advertisement.closeAdvert(Advertisement.AdvertType.ExcitationVideo, 0);
        }

}

/*
 * Shows one banner ad at the bottom of the screen and keeps it alive with timers.
 * loadBanner(Context) measures the screen, overlays a full-size container from the layout, builds
 * a slot and asks the SDK for a banner. It then starts a 10 s timeout that asks ADManager to reset
 * the banner. On success the timeout is cancelled, the view goes into the container, and a 60 s
 * timer reloads the banner in this same instance. On failure, ADManager.resetBanner clears this
 * instance and schedules a new one. The timer field holds the most recently scheduled timer, which
 * myClear cancels.
 */
package ad;

import android.app.Activity;
import android.content.Context;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.crowdcity.kuaiyou.mz.R;
import com.solretra.sdk.KAdSlot;
import com.solretra.sdk.banner.KAdBannerAd;
import com.solretra.sdk.banner.KAdBannerListener;

import java.util.Timer;
import java.util.TimerTask;

public class BannerActivity {

    private static final String TAG = "BannerActivity";

    private RelativeLayout mLayout = null;
    private KAdBannerAd mAdbanner = null;
    private Context context;

    /**
     * Set after the first successful load. Later loads then empty the container before adding
     * their view, and myClear touches views only when it is true.
     */
    public boolean isLoad =false;
    public Timer timer;

    /**
     * Reference size of 600 by 90. The banner keeps this aspect ratio at full screen width.
     */
    private int baseWidth =600;
    private int baseHeight =90;
    private float bannerWidth=0;
    private float bannerHeight=0;

    public static final String JRTT_DEF_APPID = "YOUR_JRTT_APP_ID";

    public static final String JRTT_DEF_BannerPosID = "901121987";

    public static final String GDT_DEF_APPID = "YOUR_GDT_DEF_APP_ID";
    public static final String GDT_DEF_BannerPosID = "9079537218417626401";


    /**
     * context must be an Activity, because it is cast. The overlay container is added before the
     * request so that the success callback has a place to put the view.
     */
    public void loadBanner(Context context){

        this.context =context;
        getBannerSize();
        Activity activity = (Activity)context;
        LayoutInflater layoutInflater = LayoutInflater.from(activity);
        View banner = layoutInflater.inflate(R.layout.activity_bannernew,null);
        if(banner==null){
            Log.i(TAG, "view banner is null");
        }
        // MATCH_PARENT on both sides: the container overlays the whole content area.
        activity.addContentView(banner,new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.MATCH_PARENT));
        // Looked up across the whole activity after the overlay is added. If it is still null
        // here, bannerAdd inflates the layout again.
        mLayout = activity.findViewById(R.id.ad_containernew);
        if(mLayout ==null){
            Log.i(TAG, "mLayout is null");
        }
        loadBanner();
        checkTimeOut();
    }


    /**
     * Each call builds a new KAdBannerAd at the screen-derived size. The reload timer calls this
     * again on the same instance, so one BannerActivity can show several banners in turn.
     */
    private void  loadBanner(){

        Log.d(TAG, "LoadBanner ----------- ");
        KAdSlot adSlot = createBannerAdSlot();
        mAdbanner = new KAdBannerAd((Activity) context, adSlot, new KAdBannerListener() {
            @Override
            public void onADExposure() {
                Log.i(TAG, "BannerActivity onADExposure ");
            }

            @Override
            public void onADClicked() {
                Log.i(TAG, "BannerActivity onADClicked ");
            }

            @Override
            public void onADLeftApplication() {
                Log.i(TAG, "BannerActivity onADLeftApplication ");
            }

            @Override
            public void onADOpenOverlay() {
                Log.i(TAG, "BannerActivity onADOpenOverlay ");
            }

            @Override
            public void onADCloseOverlay() {
                Log.i(TAG, "BannerActivity onADCloseOverlay ");
            }

            @Override
            public void onADClosed() {
                Log.i(TAG, "BannerActivity onADClosed ");
            }

            @Override
            public void onADFailed(int code,String msg) {
                Log.i(TAG, "BannerActivity onADFailed "+msg);
                // Stops the 10 s timeout so that only this failure path asks for a reset.
                timer.cancel();
                ADManager.getInstance().resetBanner();
            }

            @Override
            public void onADClick() {
                Log.i(TAG, "BannerActivity onADClick ");
            }

            @Override
            public void onADLoadSuccess(View view) {
                Log.i(TAG, "BannerActivity onADLoadSuccess ");
                // Cancels the pending timeout, or the reload timer that has just fired, before
                // checkResetBanner schedules the next reload. This keeps one timer live at a time.
                timer.cancel();
                demo.Advertisement.openBannerHandle(1);//banner 广告
                bannerAdd(view);
                // Set only after bannerAdd. The first banner is therefore added without clearing
                // the container, and each later one replaces the old view.
                isLoad =true;
                checkResetBanner();
            }
        });

    }

    /**
     * Puts the SDK view in the container, aligned to its bottom edge. If the container was never
     * found, the layout is inflated again first.
     */
    private void  bannerAdd(View view){
        if(mLayout ==null){
            Log.i(TAG, "mLayout is null");
            Activity activity = (Activity)context;
            LayoutInflater layoutInflater = LayoutInflater.from(activity);
            View banner = layoutInflater.inflate(R.layout.activity_bannernew,null);
            if(banner==null){
                Log.i(TAG, "view banner is null");
            }
            activity.addContentView(banner,new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.MATCH_PARENT));
            mLayout = activity.findViewById(R.id.ad_containernew);
        }

        if(isLoad){
            mLayout.removeAllViews();
        }

        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        params.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);


        mLayout.addView(view, params);
    }

    private KAdSlot createBannerAdSlot() {
        KAdSlot mSoltBanner = new KAdSlot();
        // The slot always marks the user as new. Only the ids below depend on ADManager.isNewUser.
        mSoltBanner.setNewUser(true);
        mSoltBanner.setSha1(ADManager.Sha1);
        mSoltBanner.setDefAd(KAdSlot.DEF_GDTAD);
        if(ADManager.getInstance().isNewUser()){
            mSoltBanner.setkAdId(ADManager.AdJuHeNewBannerId);
            mSoltBanner.setDefAppId(ADManager.GDTAdNewAppId);
            mSoltBanner.setDefSidId(ADManager.GDTAdNewBannerId);
        } else {
            mSoltBanner.setkAdId(ADManager.AdJuHeOldBannerId);
            mSoltBanner.setDefAppId(ADManager.GDTAdOldAppId);
            mSoltBanner.setDefSidId(ADManager.GDTAdOldBannerId);
        }

        mSoltBanner.setImgWidth((int)(bannerWidth));
        mSoltBanner.setImgHeight((int)(bannerHeight));
        mSoltBanner.setShowClose(true);
        // Refresh is set to 0. Reloading in this class is driven by the timer in checkResetBanner.
        mSoltBanner.setRefresh(0);
        return mSoltBanner;
    }

    private void  getBannerSize(){
        DisplayMetrics metric = context.getResources().getDisplayMetrics();
        int screenWidth= metric.widthPixels; // 屏幕宽度（像素）
        int screenHeight = metric.heightPixels; // 屏幕高度（像素）
        bannerWidth =screenWidth;
        // Height scales with width. On a 1080 px wide screen, 1080/600 = 1.8 and 1.8*90 = 162 px.
        // Float division keeps the fraction until the int casts in createBannerAdSlot.
        bannerHeight =(bannerWidth/ baseWidth)* baseHeight;
        Log.d("getBannerSize", " getBannerSize : "+screenWidth+" screenHeight:"+screenHeight+" bannerWidth:"+bannerWidth+" bannerHeight:"+bannerHeight);
    }
    //清除
    public void  myClear(){
        // Views are removed only if a banner was ever added. The pending timeout or reload is
        // cancelled and the references are dropped, so this instance is not reused.
        if(timer != null)
            timer.cancel();
        if(isLoad)
            mLayout.removeAllViews();

        mAdbanner = null;
        mLayout =null;
    }

    //检测是否加载成功
    private void  checkTimeOut(){
        // If no callback cancels this timer within 1000*10 = 10,000 ms, ADManager.resetBanner
        // clears this banner and schedules a new one a minute later.
        Timer timer = new Timer();
        TimerTask task = new TimerTask() {
            public void run() {
                Log.d(TAG, "checkTimeOut    ");
                ADManager.getInstance().resetBanner();
            }
        };
        long delay = 1000*10;
        timer.schedule(task, delay);
        this.timer =timer;
    }

    /**
     * Reloads in this same instance after 60,000 ms. The TimerTask runs on the Timer's own thread,
     * not the UI thread.
     */
    private void  checkResetBanner(){
        Timer timer = new Timer();
        TimerTask task = new TimerTask() {
            public void run() {
                loadBanner();
            }
        };
        long delay = 1000*60;
        timer.schedule(task, delay);
        this.timer =timer;
    }
}

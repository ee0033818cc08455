/*
 * Central singleton entry point for the ad module. init stores the context and starts a
 * reward-video preload. The later load and show calls pass that stored context on to the reward,
 * banner, splash and interstitial classes, so init must run first. Reward video goes through the
 * RewardVideoActivityTest singleton. Banners are kept as at most one BannerActivity, created on
 * the handler of demo.Advertisement. Splash and interstitial build a new object per call. The
 * class also holds the slot ids that the ad classes choose between by new or old user.
 */
package ad;

import android.content.Context;

import demo.CustomApplication;

import java.util.Timer;
import java.util.TimerTask;

public class ADManager {

    private static ADManager _instance=null;
    /**
     * Lazily creates the shared instance on the first call and returns that same instance
     * afterward.
     */
    public static ADManager getInstance(){
        if(_instance ==null)
            _instance = new ADManager();
        return _instance;
    }

    private Context context;

    public  void init(Context context){
        this.context =context;
        loadRewardVideo();
    }

    //激励广告
    public void  loadRewardVideo(){
            RewardVideoActivityTest.getInstance().loadRewardVideo(context);
    }

    public void  showRewardVideo() {
            RewardVideoActivityTest.getInstance().showRewardVideo();
    }

    //banner广告
    private BannerActivity bannerActivity;
    /**
     * At most one banner exists. The field is set before the posted load runs, so a second call
     * made before the handler runs still sees it non-null and does nothing. The actual load runs
     * on demo.Advertisement.m_Handler's thread.
     */
    public void loadBanner(){
        if(bannerActivity == null) {
            final BannerActivity activity = new BannerActivity();
            bannerActivity = activity;
            demo.Advertisement.m_Handler.post(new Runnable()
            {
                @Override
                public void run() {
                    activity.loadBanner(context);
                }
            });
        }
    }

    /**
     * Lets the banner cancel its timer and remove its views, then drops it so the next loadBanner
     * builds a fresh instance.
     */
    public  void clearBanner(){
        if(bannerActivity !=null)
        {
            bannerActivity.myClear();
            bannerActivity =null;
        }
    }

    /**
     * Clears the current banner at once, then schedules loadBanner on a new Timer after 1000*60*1
     * = 60,000 ms. BannerActivity calls this on a load failure and on its 10 s timeout.
     */
    public  void resetBanner()
    {
        clearBanner();
        TimerTask task = new TimerTask() {
            public void run() {
                loadBanner();
            }
        };
        Timer timer = new Timer();
        long delay = 1000*60*1;
        timer.schedule(task, delay);
    }

    //splash
    public  void showSplash(){
        new SplashActivity().showSplash(context);
    }

    //插屏
    public void  showInterstatial(){
        new InterstitialActivity().showInterstitial(context);
    }

    /**
     * Default-network app and slot ids given to the slots as fallback ids. The slot builders pick
     * the Old or New set with isNewUser.
     */
    public static final String GDTAdOldAppId = "YOUR_GDT_APP_ID";
    public static final String GDTAdOldSplashId = "9000254511449164";
    public static final String GDTAdOldBannerId = "3030053551643119";
    public static final String GDTAdOldInsertId = "4070459571741106";
    public static final String GDTAdOldRewardVideoId = "1070959458633056";

    public static final String GDTAdNewAppId = "YOUR_GDT_APP_ID";
    public static final String GDTAdNewSplashId = "5070059551741163";
    public static final String GDTAdNewBannerId = "6050555531847147";
    public static final String GDTAdNewInsertId = "6010659521049125";
    public static final String GDTAdNewRewardVideoId = "1070959458633056";

    /**
     * Numeric slot ids passed to setkAdId, again split into Old and New sets chosen by isNewUser.
     */
    public static final int AdJuHeOldSplashId = 10411001;
    public static final int AdJuHeOldBannerId = 10421001;
    public static final int AdJuHeOldInteractionAd = 10431001;
    public static final int AdJuHeOldRewardVideoId = 10451001;

    public static final int AdJuHeNewSplashId = 10410001;
    public static final int AdJuHeNewBannerId = 10420001;
    public static final int AdJuHeNewInteractionAd = 10430001;
    public static final int AdJuHeNewRewardVideoId = 10450001;

    //头条
    public static final String TTAdOldAppId = "";
    public static final String TTTAdOldSplashId = "";
    public static final String TTTAdOldBannerId = "";
    public static final String TTTAdOldInsertId = "";
    public static final String TTTAdOldRewardVideoId = "";

    public static final String TTDAdNewAppId = "";
    public static final String TTTAdNewSplashId = "";
    public static final String TTTAdNewBannerId = "";
    public static final String TTTAdNewInsertId = "";
    public static final String TTTAdNewRewardVideoId = "";

    public static final String Sha1 = "27:61:07:68:5B:58:B3:D3:A3:12:18:B0:98:02:30:DB:E6:40:1C:61";

    /**
     * While this static flag is true, getOpenSplashAppiId and getOpenSplashId return the New ids.
     */
    public static  boolean isNewOpenSplash = true;

    public String getOpenSplashAppiId(){
        if(isNewOpenSplashUser()){
            return GDTAdNewAppId;
        } else {
            return GDTAdOldAppId;
        }
    }

    public String getOpenSplashId(){
        if(isNewOpenSplashUser()){
            return GDTAdNewSplashId;
        } else {
            return GDTAdOldSplashId;
        }
    }

    public boolean isNewOpenSplashUser(){
        return isNewOpenSplash;
    }

    /**
     * A user counts as new until CustomApplication reports them registered for one day. The
     * banner, interstitial and reward slot builders use this to choose the id set.
     */
    public  boolean isNewUser(){
        return !CustomApplication.app.GetIsRegisterOneDay();
    }
}

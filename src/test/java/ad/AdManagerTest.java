/*
 * Drives ADManager's public calls the way the game side makes them, with MainActivity built and
 * set up through Robolectric before each test. Outcomes are read from the lines Advertisement
 * logs, the ad classes' log tags, the latest toast or dialog, and the banner container. Ads load
 * off the test's thread and report through the main looper, so every test waits on a log line or
 * on VideoReady rather than asserting at once. After each test stopBannerTimers cancels the
 * banner's timer and puts a fresh BannerActivity in ADManager, so a pending reload cannot reach
 * the next test.
 */
package ad;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.fail;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;

import com.crowdcity.kuaiyou.mz.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import demo.AppTestCase;
import demo.MainActivity;
import demo.VideoReady;
import standin.StandIn;

import java.util.TimerTask;

/**
 * The game side's calls to ADManager, with MainActivity started as Android starts it.
 */
public class AdManagerTest extends AppTestCase {
    /**
     * Strategy 2 with showAdType 2 routes requests to GDT only, as AdRoutingTest shows, so with
     * StandIn.failGdt set a request fails instead of switching to Pangle.
     */
    private static final String GDT_ONLY =
            "{\"strategy\":2,\"showAdType\":2,\"gdtAd\":[{\"appId\":\"a\",\"adsId\":\"s\"}]}";

    private Activity activity;

    @Before
    public void startApp() {
        // setup() takes the activity through create, start and resume, so MainActivity's onCreate
        // has already shown the splash dialog and called ADManager's init and showSplash.
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    @After
    public void stopBannerTimers() throws Exception {
        // ADManager's banner field is private, so it is read by reflection; it is null after a
        // failed banner, which the check below allows for.
        BannerActivity banner = (BannerActivity) getField(ADManager.getInstance(), "bannerActivity");
        if (banner != null && banner.timer != null) {
            banner.timer.cancel();
        }
        // A reload that resetBanner scheduled then finds a banner in place and loads none.
        setField(ADManager.getInstance(), "bannerActivity", new BannerActivity());
    }

    @Test
    public void cachedRewardVideoPlaysReportsOneAndReloads() throws Exception {
        // The test calls no load here; it waits for the video that the app's start leaves cached.
        waitFor(() -> VideoReady.videoReady);
        ADManager.getInstance().showRewardVideo();
        waitForLog("Advertisement", "closeAdvert ExcitationVideo 1");
        assertLogged("RewardVideoActivityTest", "onReward  激励视频广告激励发放");
        // Two load lines with the same ids: the one that cached the video and the reload after
        // playback.
        assertEquals(2, count("GDTStandIn", "load reward video YOUR_GDT_APP_ID 1070959458633056"));
    }

    @Test
    public void rewardVideoErrorReportsZero() throws Exception {
        // The GDT load fails, and the failure reaches the game side as result 0.
        StandIn.failGdt = true;
        ADManager.getInstance().loadRewardVideo();
        waitForLog("Advertisement", "closeAdvert ExcitationVideo 0");
    }

    @Test
    public void expiredRewardVideoShowsAToastInstead() throws Exception {
        waitFor(() -> VideoReady.videoReady);
        // 30 × 60 × 1000 = 1,800,000 ms, half an hour on the test clock, enough for the cached
        // video to count as expired.
        advance(30 * 60 * 1000);
        ADManager.getInstance().showRewardVideo();
        assertEquals("激励视频广告已过期，请再次请求广告后进行广告展示！", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void bannerLoadsAtTheBottomAndClearRemovesIt() throws Exception {
        ADManager.getInstance().loadBanner();
        waitForLog("Advertisement", "openBannerHandle 1");
        BannerActivity banner = (BannerActivity) getField(ADManager.getInstance(), "bannerActivity");
        // The banner must be the container's only child and sit at the bottom of it.
        RelativeLayout container = activity.findViewById(R.id.ad_containernew);
        assertEquals(1, container.getChildCount());
        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) container.getChildAt(0).getLayoutParams();
        assertEquals(RelativeLayout.TRUE, params.getRules()[RelativeLayout.ALIGN_PARENT_BOTTOM]);

        // clearBanner has to both empty the container and cancel the banner's timer.
        ADManager.getInstance().clearBanner();
        assertEquals(0, container.getChildCount());
        try {
            // Timer.schedule throws IllegalStateException on a cancelled timer, so reaching the
            // next lines means the timer was still live; cancelling it first keeps that live timer
            // from outliving the test.
            banner.timer.schedule(new TimerTask() {
                public void run() {
                }
            }, 0);
            banner.timer.cancel();
            fail("the 60 s reload is still pending after clearBanner");
        } catch (IllegalStateException cancelled) {
        }
    }

    @Test
    public void pangleBannerLoadsToo() throws Exception {
        // Strategy 1 with firstAd 2 starts with Pangle, using the ja and js ids.
        serveConfig(200, "{\"strategy\":1,\"firstAd\":2,\"jrttAd\":[{\"appId\":\"ja\",\"adsId\":\"js\"}]}");
        ADManager.getInstance().loadBanner();
        waitForLog("Advertisement", "openBannerHandle 1");
        // The Pangle banner is asked for at 320x48.
        assertLogged("PangleStandIn", "load banner js 320x48");
    }

    @Test
    public void failedBannerIsClearedSoTheNextLoadMakesANewOne() throws Exception {
        serveConfig(200, GDT_ONLY);
        StandIn.failGdt = true;
        ADManager.getInstance().loadBanner();
        waitForLog("BannerActivity", "BannerActivity onADFailed no fill");
        // After the failure ADManager drops the banner, so the next loadBanner builds a new one
        // instead of finding an old one in place.
        assertNull(getField(ADManager.getInstance(), "bannerActivity"));

        StandIn.failGdt = false;
        ADManager.getInstance().loadBanner();
        waitForLog("Advertisement", "openBannerHandle 1");
    }

    @Test
    public void closedInterstitialReportsOne() throws Exception {
        // The method name is spelled as ADManager declares it.
        ADManager.getInstance().showInterstatial();
        waitForLog("InterstitialActivity", "InterstitialActivity onADReceive ");
        Dialog popup = ShadowDialog.getLatestDialog();
        // The close path is taken by clicking the first button in the interstitial popup's view
        // tree.
        findButton(popup.getWindow().getDecorView()).performClick();
        waitForLog("Advertisement", "closeAdvert TableScreen 1");
    }

    @Test
    public void failedInterstitialReportsZero() throws Exception {
        serveConfig(200, GDT_ONLY);
        StandIn.failGdt = true;
        ADManager.getInstance().showInterstatial();
        waitForLog("Advertisement", "closeAdvert TableScreen 0");
    }

    /**
     * Depth-first, in child order: returns the first Button found, or null when the tree has none.
     */
    private static Button findButton(View view) {
        if (view instanceof Button) {
            return (Button) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                Button button = findButton(((ViewGroup) view).getChildAt(i));
                if (button != null) {
                    return button;
                }
            }
        }
        return null;
    }
}

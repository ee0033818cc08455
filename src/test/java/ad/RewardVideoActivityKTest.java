/*
 * Calls the RewardVideoActivity singleton directly, with a plain Robolectric activity, instead of
 * going through ADManager. Results are read from VideoReady and from log lines under the
 * RewardVideoActivity and Advertisement tags. Because the singleton outlives each test, stopTimer
 * cancels its timer afterwards.
 */
package ad;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.app.Activity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;

import demo.AppTestCase;
import demo.VideoReady;

/**
 * The rewarded video through the K ad SDK, as the game side calls RewardVideoActivity.
 */
public class RewardVideoActivityKTest extends AppTestCase {
    private Activity activity;

    @Before
    public void makeActivity() {
        activity = Robolectric.buildActivity(Activity.class).setup().get();
    }

    @After
    public void stopTimer() {
        RewardVideoActivity.getInstance().timer.cancel();
    }

    @Test
    public void loadsCachesAndPlaysTheVideo() throws Exception {
        RewardVideoActivity.getInstance().loadRewardVideo(activity);
        waitFor(() -> VideoReady.videoReady);
        RewardVideoActivity.getInstance().showRewardVideo();
        // Showing takes the cached video, so VideoReady is false again right away.
        assertFalse(VideoReady.videoReady);
        waitForLog("RewardVideoActivity", "onVideoComplete");
        assertLogged("RewardVideoActivity", "onReward");
        // The reload answers, so neither load's 3 s timeout reports anything more.
        waitFor(() -> count("RewardVideoActivity", "onADLoad") == 2);
        // 3500 ms is more than the 3 s timeout, so a late timeout report would have been logged by
        // the time of the checks below.
        Thread.sleep(3500);
        // Exactly one success report, even though two loads answered.
        assertEquals(1, count("Advertisement", "closeAdvert ExcitationVideo 1"));
        assertFalse(logged("Advertisement", "closeAdvert ExcitationVideo 0"));
    }

    @Test
    public void pangleVideoIsAskedForWidthByHeight() throws Exception {
        // Strategy 1 with firstAd 2 makes Pangle the first network, with the ja and js ids.
        serveConfig(200, "{\"strategy\":1,\"firstAd\":2,\"jrttAd\":[{\"appId\":\"ja\",\"adsId\":\"js\"}]}");
        RewardVideoActivity.getInstance().loadRewardVideo(activity);
        waitFor(() -> VideoReady.videoReady);
        // The Pangle rewarded video is asked for at 720x1280.
        assertLogged("PangleStandIn", "load reward video js 720x1280");
        RewardVideoActivity.getInstance().showRewardVideo();
        waitForLog("RewardVideoActivity", "onRewardVerify");
    }
}

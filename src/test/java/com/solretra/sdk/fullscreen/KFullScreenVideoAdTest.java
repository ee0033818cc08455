/*
 * Builds a KFullScreenVideoAd for a slot whose only settings are a Pangle default with ids ja and
 * js. A listener records each callback's name in order. The test waits for "cached", shows the ad
 * on the same activity, then waits for "close". It then requires the whole callback sequence to be
 * exactly cached, show, complete, close. So a bar click, a skip or a failure anywhere in the run
 * fails the test, and so does any other order of the same callbacks.
 */
package com.solretra.sdk.fullscreen;

import static org.junit.Assert.assertEquals;

import android.app.Activity;

import com.solretra.sdk.KAdSlot;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import demo.AppTestCase;

public class KFullScreenVideoAdTest extends AppTestCase {

    @Test
    public void pangleVideoLoadsThenPlaysThrough() throws Exception {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        KAdSlot slot = new KAdSlot();
        slot.setDefAd(KAdSlot.DEF_JRTTAD);
        slot.setDefAppId("ja");
        slot.setDefSidId("js");
        final List<String> events = new ArrayList<>();
        KFullScreenVideoAd ad = new KFullScreenVideoAd(activity, slot, new KFullScreenAdListener() {
            @Override
            public void onFullScreenVideoCached() {
                events.add("cached");
            }

            @Override
            public void onAdShow() {
                events.add("show");
            }

            @Override
            public void onAdVideoBarClick() {
                events.add("bar");
            }

            @Override
            public void onAdClose() {
                events.add("close");
            }

            @Override
            public void onVideoComplete() {
                events.add("complete");
            }

            @Override
            public void onSkippedVideo() {
                events.add("skipped");
            }

            @Override
            public void onADFailed(int code, String msg) {
                events.add("failed");
            }
        });
        // The ad can be shown only after it reports that the video is cached.
        waitFor(() -> events.contains("cached"));
        ad.showFullScreenVideoAd(activity);
        waitFor(() -> events.contains("close"));
        // The list is compared as a whole, so any extra callback or a change in order fails the
        // test.
        assertEquals(Arrays.asList("cached", "show", "complete", "close"), events);
    }
}

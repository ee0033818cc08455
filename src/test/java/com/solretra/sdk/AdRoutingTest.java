/*
 * Each test may serve a config through serveConfig, then request() builds a KAdInterstitial for ad
 * id 10431001 with GDT ids da and ds as the slot default. It waits until the listener records
 * either a failure code or "shown". Which network was used is read from load lines under
 * GDTStandIn and PangleStandIn. Those counts add up across every request in a test, so later
 * assertions include earlier loads. StandIn.failGdt and StandIn.failPangle make that network's
 * load fail.
 */
package com.solretra.sdk;

import static org.junit.Assert.assertEquals;

import android.app.Activity;

import com.solretra.sdk.interstitial.KAdInterstitial;
import com.solretra.sdk.interstitial.KAdInterstitialListener;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;

import java.util.ArrayList;
import java.util.List;

import demo.AppTestCase;
import standin.StandIn;

/**
 * How the K ad SDK picks a network for a request, seen through an interstitial.
 */
public class AdRoutingTest extends AppTestCase {
    /**
     * Gives each network its own ids, so a load line shows which config entry was used.
     */
    private static final String BOTH = "\"gdtAd\":[{\"appId\":\"ga\",\"adsId\":\"gs\"}],"
            + "\"jrttAd\":[{\"appId\":\"ja\",\"adsId\":\"js\"}]";
    private static final String GDT_LOAD = "load interstitial ga gs";
    /**
     * The Pangle interstitial is asked for at 600x600.
     */
    private static final String PANGLE_LOAD = "load interaction js 600x600";

    private Activity activity;
    private final List<String> events = new ArrayList<>();

    @Before
    public void makeActivity() {
        activity = Robolectric.buildActivity(Activity.class).setup().get();
    }

    /** Requests one interstitial with GDT as the slot's default and waits for its outcome. */
    private void request() throws Exception {
        KAdSlot slot = new KAdSlot();
        slot.setkAdId(10431001);
        slot.setSha1("AB:CD");
        slot.setDefAd(KAdSlot.DEF_GDTAD);
        slot.setDefAppId("da");
        slot.setDefSidId("ds");
        new KAdInterstitial(activity, slot, new KAdInterstitialListener() {
            @Override
            public void onADReceive() {
            }

            @Override
            public void onADFailed(int code, String msg) {
                events.add("failed " + code);
            }

            @Override
            public void onADOpened() {
            }

            @Override
            public void onADExposure() {
                events.add("shown");
            }

            @Override
            public void onADClicked() {
            }

            @Override
            public void onADLeftApplication() {
            }

            @Override
            public void onADClosed() {
            }
        });
        // Only onADFailed and onADExposure add events, so the wait ends at whichever of them comes
        // first.
        waitFor(() -> !events.isEmpty());
    }

    private void requestWith(String config) throws Exception {
        serveConfig(200, config);
        request();
    }

    @Test
    public void servedConfigForTheSlotsAdIdIsUsed() throws Exception {
        requestWith("{\"strategy\":1,\"firstAd\":2," + BOTH + "}");
        // configUrl appends "?", then findKAdConfig adds kid and the URL-encoded sha1, so "AB:CD"
        // is sent as AB%3ACD.
        assertEquals("kid=10431001&sha1=AB%3ACD", lastQuery);
        assertEquals("shown", events.get(0));
        assertEquals(1, count("PangleStandIn", PANGLE_LOAD));
    }

    @Test
    public void noOrUnreadableConfigFallsBackToTheSlotDefault() throws Exception {
        // No config is served for this first request, so the slot's own GDT ids are used. The
        // unreadable reply that follows leaves createAdConfigModel with null, and the same ids
        // load a second time.
        request();
        assertEquals(1, count("GDTStandIn", "load interstitial da ds"));
        events.clear();
        requestWith("not json");
        assertEquals(2, count("GDTStandIn", "load interstitial da ds"));
    }

    @Test
    public void strategyOneSwitchesNetworkOnceOnFailure() throws Exception {
        StandIn.failGdt = true;
        // GDT is first and fails, so the request switches to Pangle and shows.
        requestWith("{\"strategy\":1,\"firstAd\":1," + BOTH + "}");
        assertEquals("shown", events.get(0));
        assertEquals(1, count("PangleStandIn", PANGLE_LOAD));

        events.clear();
        StandIn.failPangle = true;
        request();
        assertEquals("failed " + StandIn.NO_FILL, events.get(0));
        assertEquals(2, count("GDTStandIn", GDT_LOAD));
        // With both networks failing, the second request adds exactly one load on each network, so
        // the switch happens once. The listener then gets the network's NO_FILL code.
        assertEquals(2, count("PangleStandIn", PANGLE_LOAD));
    }

    @Test
    public void strategyTwoShowsOnlyTheNamedNetwork() throws Exception {
        requestWith("{\"strategy\":2,\"showAdType\":1," + BOTH + "}");
        // showAdType 1 names neither network, so requestSDKAd reports ERROR_CONFIG_NOT_ALLOW
        // without loading anything.
        assertEquals("failed " + KAdError.ERROR_CONFIG_NOT_ALLOW, events.get(0));

        events.clear();
        requestWith("{\"strategy\":2,\"showAdType\":3," + BOTH + "}");
        assertEquals(1, count("PangleStandIn", PANGLE_LOAD));

        events.clear();
        StandIn.failGdt = true;
        requestWith("{\"strategy\":2,\"showAdType\":2," + BOTH + "}");
        assertEquals("failed " + StandIn.NO_FILL, events.get(0));
        // Only GDT may be used, so its failure is reported, and the Pangle count stays at the 1
        // left by the showAdType 3 request.
        assertEquals(1, count("PangleStandIn", PANGLE_LOAD));
    }

    @Test
    public void strategyThreeFollowsTheGdtWeight() throws Exception {
        // nextInt(100) gives 0 to 99, which is always below a weight of 100, so GDT is chosen.
        requestWith("{\"strategy\":3,\"gdtWeight\":100," + BOTH + "}");
        assertEquals(1, count("GDTStandIn", GDT_LOAD));
        assertEquals(0, count("PangleStandIn", PANGLE_LOAD));
        events.clear();
        requestWith("{\"strategy\":3,\"gdtWeight\":0," + BOTH + "}");
        // No draw is below 0, so Pangle is chosen; the GDT count stays at the 1 from the first
        // request.
        assertEquals(1, count("GDTStandIn", GDT_LOAD));
        assertEquals(1, count("PangleStandIn", PANGLE_LOAD));
    }
}

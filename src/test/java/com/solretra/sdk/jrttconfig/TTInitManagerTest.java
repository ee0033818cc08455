/*
 * Checks that TTInitManager, when its singleton is first made, hands KAdParm's static settings to
 * Pangle, seen as log lines under PangleStandIn. makeFirst clears the private static mInitManager
 * by reflection and clears the log, so getInstance builds a new manager and only that manager's
 * lines are checked. restoreDefaults puts every setting back after each test, because KAdParm's
 * values are static and would carry into other tests.
 */
package com.solretra.sdk.jrttconfig;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;

import com.solretra.sdk.KAdParm;

import org.junit.After;
import org.junit.Test;
import org.robolectric.shadows.ShadowLog;

import demo.AppTestCase;
import demo.CustomApplication;

public class TTInitManagerTest extends AppTestCase {

    @After
    public void restoreDefaults() {
        KAdParm.setAppName(null);
        KAdParm.setTitleBarTheme(KAdParm.TITLE_BAR_THEME_LIGHT);
        KAdParm.setAllowShowNotifiFromSDK(true);
        KAdParm.setAllowLandingPageShowWhenScreenLock(false);
        KAdParm.setNetworkState(null);
    }

    private static TTInitManager makeFirst() throws Exception {
        setStatic(TTInitManager.class, "mInitManager", null);
        ShadowLog.clear();
        return TTInitManager.getInstance(CustomApplication.app);
    }

    @Test
    public void firstManagerGetsTheKAdParmSettings() throws Exception {
        KAdParm.setAppName("city");
        KAdParm.setTitleBarTheme(KAdParm.TITLE_BAR_THEME_DARK);
        KAdParm.setAllowShowNotifiFromSDK(false);
        KAdParm.setAllowLandingPageShowWhenScreenLock(true);
        KAdParm.setNetworkState(new int[] {KAdParm.NETWORK_STATE_MOBILE, KAdParm.NETWORK_STATE_2G,
                KAdParm.NETWORK_STATE_3G, KAdParm.NETWORK_STATE_WIFI, KAdParm.NETWORK_STATE_4G, 6});
        TTInitManager manager = makeFirst();
        // Once made, the same manager is returned again.
        assertSame(manager, TTInitManager.getInstance(CustomApplication.app));
        assertLogged("PangleStandIn", "name city");
        assertLogged("PangleStandIn", "titleBarTheme 1");
        assertLogged("PangleStandIn", "allowShowNotifiFromSDK false");
        assertLogged("PangleStandIn", "allowLandingPageShowWhenScreenLock true");
        // The five constants arrive in the order given as 1 to 5, and the raw 6 passes through
        // too.
        assertLogged("PangleStandIn", "directDownloadNetworkType [1, 2, 3, 4, 5, 6]");
    }

    @Test
    public void moreThanSixNetworkTypesAreNotApplied() throws Exception {
        // Seven entries, one more than six, so the network-type setting is skipped. The name, left
        // at null, is still passed.
        KAdParm.setNetworkState(new int[7]);
        makeFirst();
        assertLogged("PangleStandIn", "name null");
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("PangleStandIn")) {
            assertFalse(item.msg, item.msg.startsWith("directDownloadNetworkType"));
        }
    }
}

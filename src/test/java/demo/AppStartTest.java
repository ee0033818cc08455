package demo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.content.ContentValues;
import android.database.sqlite.SQLiteDatabase;
import android.view.View;
import android.view.ViewGroup;

import com.crowdcity.kuaiyou.mz.R;

import org.junit.Test;
import org.robolectric.Robolectric;

import ad.ADManager;
import db.OrderDBHelper;
import db.OrderDao;
import meizu.MeiZuGame;
import standin.StandIn;

public class AppStartTest extends AppTestCase {
    /**
     * 86,400,000 ms; the long factor makes the product long, so 2 * DAY gives 172,800,000 and DAY
     * / 2 gives 43,200,000.
     */
    private static final long DAY = 24 * 60 * 60 * 1000L;

    /**
     * setup drives the activity through its start-up callbacks before the static splash dialog is
     * read, so the returned dialog is the one this start created.
     */
    private SplashDialog start() {
        Robolectric.buildActivity(MainActivity.class).setup();
        return MainActivity.mSplashDialog;
    }

    @Test
    public void splashAdShowsInTheDialogThenRemovesIt() throws Exception {
        SplashDialog dialog = start();
        assertTrue(dialog.isShowing());
        ViewGroup container = dialog.findViewById(R.id.splash_container);
        waitFor(() -> container.getChildCount() > 0);
        assertEquals(View.GONE, dialog.findViewById(R.id.splash_image).getVisibility());
        assertLogged("Advertisement", "openScreenHandle 1");
        advance(StandIn.SPLASH_MILLIS);
        assertFalse(dialog.isShowing());
    }

    @Test
    public void pangleSplashShowsInTheDialogThenRemovesIt() throws Exception {
        serveConfig(200, "{\"strategy\":1,\"firstAd\":2,\"jrttAd\":[{\"appId\":\"ja\",\"adsId\":\"js\"}]}");
        SplashDialog dialog = start();
        ViewGroup container = dialog.findViewById(R.id.splash_container);
        waitFor(() -> container.getChildCount() > 0);
        assertLogged("PangleStandIn", "load splash js 1080x1920");
        assertLogged("Advertisement", "openScreenHandle 1");
        advance(StandIn.SPLASH_MILLIS);
        assertFalse(dialog.isShowing());
    }

    @Test
    public void failedSplashReportsZeroAndRemovesTheDialog() throws Exception {
        serveConfig(200, "{\"strategy\":2,\"showAdType\":2,\"gdtAd\":[{\"appId\":\"a\",\"adsId\":\"s\"}]}");
        StandIn.failGdt = true;
        SplashDialog dialog = start();
        waitForLog("Advertisement", "openScreenHandle 0");
        waitFor(() -> !dialog.isShowing());
    }

    @Test
    public void splashClickMakesTheNextStartUseTheOldSplashIds() throws Exception {
        SplashDialog dialog = start();
        ViewGroup container = dialog.findViewById(R.id.splash_container);
        waitFor(() -> container.getChildCount() > 0);
        container.getChildAt(0).performClick();
        waitFor(() -> !dialog.isShowing());

        // The flag is forced back to true first, so its being false afterwards can only come from
        // this onCreate.
        ADManager.isNewOpenSplash = true;
        CustomApplication.app.onCreate();
        assertFalse(ADManager.isNewOpenSplash);
        start();
        waitForLog("GDTStandIn", "load splash YOUR_GDT_APP_ID YOUR_GDT_SPLASH_OLD_USER_POS_ID");
    }

    @Test
    public void registerTimeOverADayOldMakesSlotsTakeTheOldIds() throws Exception {
        assertTrue(ADManager.getInstance().isNewUser());
        // update returns the number of rows changed, so 1 shows the row with Id 3 exists and now
        // holds a time two days back.
        assertEquals(1, setRegisterTime(System.currentTimeMillis() - 2 * DAY));
        CustomApplication.app.onCreate();
        assertFalse(ADManager.getInstance().isNewUser());

        start();
        ADManager.getInstance().showInterstatial();
        waitForLog("GDTStandIn", "load interstitial YOUR_GDT_APP_ID " + ADManager.GDTAdOldInsertId);
    }

    @Test
    public void registerDayCountsEitherWayOfTheClock() {
        setRegisterTime(System.currentTimeMillis() - DAY / 2);
        assertFalse(new OrderDao(CustomApplication.app).isOneDay);
        // A time two days ahead also counts as a day, while half a day back does not, so the check
        // is expected to go by the size of the gap whatever its sign.
        setRegisterTime(System.currentTimeMillis() + 2 * DAY);
        assertTrue(new OrderDao(CustomApplication.app).isOneDay);
    }

    @Test
    public void startInitsTheMeizuSdkWithTheGameIds() {
        assertSame(CustomApplication.app, MeiZuGame.getInstance().context);
        assertLogged("MeizuStandIn", "init com.crowdcity.kuaiyou.mz YOUR_GAME_ID YOUR_GAME_KEY");
    }

    /**
     * Writes millis as a decimal string into the Time column of the row with Id 3 and closes the
     * database at once; it returns 0 if that row is absent.
     */
    private static int setRegisterTime(long millis) {
        SQLiteDatabase db = new OrderDBHelper(CustomApplication.app).getWritableDatabase();
        ContentValues values = new ContentValues();
        values.put("Time", String.valueOf(millis));
        int rows = db.update(OrderDBHelper.TABLE_NAME, values, "Id = ?", new String[] {"3"});
        db.close();
        return rows;
    }
}

package demo;

import android.app.Application;

import com.solretra.sdk.KAdSlot;

import db.OrderDao;
import meizu.MeiZuGame;

/**
 * The app's Application: records the first start, then starts the K ad SDK and the Meizu SDK.
 */
public class CustomApplication extends Application {

    public static CustomApplication app;

    private OrderDao orderDao;

    @Override
    public void onCreate() {
        super.onCreate();
        app = this;
        // Stores the register time on the first start and reads the splash record.
        orderDao = new OrderDao(this);
        KAdSlot.Init(this);
        MeiZuGame.getInstance().init(this);
    }

    /**
     * True once more than a day has passed since the first start.
     */
    public boolean GetIsRegisterOneDay() {
        return orderDao.isOneDay;
    }

    /**
     * Keeps the splash record, so the next start uses the old splash ids.
     */
    public void ClickOpenSplash() {
        orderDao.insertSplashData();
    }
}

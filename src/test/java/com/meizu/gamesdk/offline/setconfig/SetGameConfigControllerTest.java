/*
 * Checks that SetGameConfigController binds the game-center service, sends it one request Bundle
 * and then unbinds, and that with no service to bind it logs "service exception". The service is
 * an IRemoteService.Stub that records each Bundle it receives. Robolectric's shadow of the
 * application returns it only for the registered intent.
 */
package com.meizu.gamesdk.offline.setconfig;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.ComponentName;
import android.content.Intent;
import android.os.Bundle;
import android.os.IBinder;

import com.meizu.aidl.IRemoteService;

import org.junit.Test;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import demo.AppTestCase;
import demo.CustomApplication;

public class SetGameConfigControllerTest extends AppTestCase {

    @Test
    public void sendsThePackageAndTypeToTheServiceThenReleasesIt() throws Exception {
        final List<Bundle> requests = new CopyOnWriteArrayList<>();
        IRemoteService.Stub service = new IRemoteService.Stub() {
            @Override
            public void sendRequest(Bundle request, IBinder callback) {
                requests.add(request);
            }
        };
        // A bind whose intent matches this action and package gets the recording service; any
        // other bind gets no service.
        Intent intent = new Intent("com.meizu.account.auth.service").setPackage("com.meizu.gamecenter.service");
        shadowOf(CustomApplication.app).setComponentNameAndServiceForBindServiceForIntent(intent,
                new ComponentName("com.meizu.gamecenter.service", "AuthService"), service);

        new SetGameConfigController(CustomApplication.app).sendSetConfig();
        // One unbound connection means the controller has released the service, so the request
        // count checked next is final.
        waitFor(() -> shadowOf(CustomApplication.app).getUnboundServiceConnections().size() == 1);
        assertEquals(1, requests.size());
        assertEquals("com.crowdcity.kuaiyou.mz", requests.get(0).getString("packageName"));
        assertEquals(3003, requests.get(0).getInt("type"));
    }

    @Test
    public void withoutTheServiceItLogsServiceException() throws Exception {
        // No service is registered in this test, so the controller's bind finds nothing to connect
        // to.
        new SetGameConfigController(CustomApplication.app).sendSetConfig();
        waitForLog("SetGameConfigController", "service exception");
    }
}

/*
 * Sends one request to a bound remote service off the main thread, then releases the connection.
 * doInBackground takes the service from the controller's shared connector. It puts the app's
 * package name and request type 3003 into a Bundle and calls sendRequest. onPostExecute then
 * releases that connector. If the service is missing or the call throws RemoteException, the task
 * only logs an error, posted to the main thread.
 */
package com.meizu.gamesdk.offline.setconfig;

import android.os.AsyncTask;
import android.os.Bundle;
import android.os.RemoteException;
import android.util.Log;

import com.meizu.aidl.IRemoteService;
import com.meizu.gamesdk.utils.ThreadUtils;

final class SetConfigTask extends AsyncTask {

    final SetGameConfigController controller;

    SetConfigTask(SetGameConfigController controller) {
        this.controller = controller;
    }

    @Override
    protected final Object doInBackground(Object[] params) {
        return sendPackageConfig();
    }

    @Override
    protected final void onPostExecute(Object result) {
        // Runs on the main thread after doInBackground returns, so the connector is released
        // whether the request was sent or failed.
        controller.serviceConnector.release();
    }

    private Void sendPackageConfig() {
        IRemoteService service = controller.serviceConnector.getService();
        if (service != null) {
            try {
                Bundle bundle = new Bundle();
                bundle.putString("packageName", controller.context.getPackageName());
                bundle.putInt("type", 3003);
                service.sendRequest(bundle, null);
            } catch (RemoteException e) {
                Log.w("SetGameConfigController", e);
                ThreadUtils.runOnMainThread(new Runnable() {
                    @Override
                    public final void run() {
                        Log.e("SetGameConfigController", "service exception");
                    }
                });
            }
        } else {
            ThreadUtils.runOnMainThread(new Runnable() {
                @Override
                public final void run() {
                    Log.e("SetGameConfigController", "service exception");
                }
            });
        }
        // The result is unused by onPostExecute, so null is returned in every path.
        return null;
    }
}

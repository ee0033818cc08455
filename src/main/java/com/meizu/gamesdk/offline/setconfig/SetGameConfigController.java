/*
 * Builds a connector to a remote service for the given context and starts a SetConfigTask on
 * demand. The task reads the context and serviceConnector fields directly and releases the
 * connector when it finishes.
 */
package com.meizu.gamesdk.offline.setconfig;

import android.content.Context;

import com.meizu.gamesdk.service.remote.connection.RemoteServiceConnector;

import com.meizu.aidl.IRemoteService;

public final class SetGameConfigController {

    Context context;
    RemoteServiceConnector<IRemoteService> serviceConnector;

    public SetGameConfigController(Context context) {
        this.context = context;
        ServiceInterfaceFactory factory = new ServiceInterfaceFactory();
        this.serviceConnector = new RemoteServiceConnector<IRemoteService>(context, factory, "com.meizu.account.auth.service", "com.meizu.gamecenter.service", context.getApplicationContext().getPackageName());
    }

    public final void sendSetConfig() {
        new SetConfigTask(this).execute();
    }
}

package com.meizu.gamesdk.offline.setconfig;

import android.os.IBinder;

import com.meizu.aidl.IRemoteService;
import com.meizu.gamesdk.service.remote.connection.RemoteServiceConnector;

/**
 * Turns the bound game-center service's IBinder into the IRemoteService that SetConfigTask calls.
 */
final class ServiceInterfaceFactory implements RemoteServiceConnector.InterfaceFactory<IRemoteService> {

    @Override
    public IRemoteService asInterface(IBinder binder) {
        return IRemoteService.Stub.asInterface(binder);
    }
}

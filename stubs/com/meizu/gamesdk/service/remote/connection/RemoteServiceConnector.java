package com.meizu.gamesdk.service.remote.connection;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.IBinder;
import android.util.Log;

import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

/**
 * Stand-in for the Meizu game-center SDK: a connection to a remote service. getService binds to
 * the service that the action and package name, and waits for it, so it is called off the main
 * thread; it gives the factory's interface once bound, null before or without a service. release
 * unbinds.
 */
public class RemoteServiceConnector<T> {
    private static final String TAG = "RemoteServiceConnector";
    private static final long WAIT_SECONDS = 5;

    public interface InterfaceFactory<T> {
        T asInterface(IBinder binder);
    }

    private final Context context;
    private final InterfaceFactory<T> factory;
    private final String action;
    private final String servicePackage;
    private final String callerPackage;
    private final CountDownLatch connected = new CountDownLatch(1);
    private volatile T service;
    private boolean bound = false;

    private final ServiceConnection connection = new ServiceConnection() {
        @Override
        public void onServiceConnected(ComponentName name, IBinder binder) {
            service = factory.asInterface(binder);
            connected.countDown();
        }

        @Override
        public void onServiceDisconnected(ComponentName name) {
            service = null;
        }
    };

    public RemoteServiceConnector(Context context, InterfaceFactory<T> factory, String action,
                                  String servicePackage, String callerPackage) {
        this.context = context.getApplicationContext();
        this.factory = factory;
        this.action = action;
        this.servicePackage = servicePackage;
        this.callerPackage = callerPackage;
    }

    public synchronized T getService() {
        if (!bound) {
            Intent intent = new Intent(action);
            intent.setPackage(servicePackage);
            intent.putExtra("packageName", callerPackage);
            bound = context.bindService(intent, connection, Context.BIND_AUTO_CREATE);
            if (!bound) {
                Log.w(TAG, "cannot bind " + action);
                return null;
            }
        }
        try {
            connected.await(WAIT_SECONDS, TimeUnit.SECONDS);
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
        return service;
    }

    public synchronized void release() {
        if (bound) {
            context.unbindService(connection);
            bound = false;
        }
        service = null;
    }
}

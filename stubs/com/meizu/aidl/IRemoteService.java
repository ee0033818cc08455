package com.meizu.aidl;

import android.os.Binder;
import android.os.Bundle;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

/**
 * Stand-in for the Meizu game-center SDK: the game-center service's interface, written as AIDL
 * would make it. A service implements Stub; a client gets it through Stub.asInterface.
 */
public interface IRemoteService extends IInterface {
    void sendRequest(Bundle request, IBinder callback) throws RemoteException;

    abstract class Stub extends Binder implements IRemoteService {
        private static final String DESCRIPTOR = "com.meizu.aidl.IRemoteService";
        private static final int TRANSACTION_SEND_REQUEST = IBinder.FIRST_CALL_TRANSACTION;

        public Stub() {
            attachInterface(this, DESCRIPTOR);
        }

        public static IRemoteService asInterface(final IBinder binder) {
            if (binder == null) {
                return null;
            }
            IInterface local = binder.queryLocalInterface(DESCRIPTOR);
            if (local instanceof IRemoteService) {
                return (IRemoteService) local;
            }
            return new IRemoteService() {
                @Override
                public void sendRequest(Bundle request, IBinder callback) throws RemoteException {
                    Parcel data = Parcel.obtain();
                    Parcel reply = Parcel.obtain();
                    try {
                        data.writeInterfaceToken(DESCRIPTOR);
                        data.writeBundle(request);
                        data.writeStrongBinder(callback);
                        binder.transact(TRANSACTION_SEND_REQUEST, data, reply, 0);
                        reply.readException();
                    } finally {
                        reply.recycle();
                        data.recycle();
                    }
                }

                @Override
                public IBinder asBinder() {
                    return binder;
                }
            };
        }

        @Override
        public IBinder asBinder() {
            return this;
        }

        @Override
        protected boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
            if (code != TRANSACTION_SEND_REQUEST) {
                return super.onTransact(code, data, reply, flags);
            }
            data.enforceInterface(DESCRIPTOR);
            sendRequest(data.readBundle(getClass().getClassLoader()), data.readStrongBinder());
            reply.writeNoException();
            return true;
        }
    }
}

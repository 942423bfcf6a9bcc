/*
 * Defines a binder interface with one call, getLoginInfo, that returns a LoginInfo across process
 * boundaries. Stub is the serving side: subclasses implement getLoginInfo and onTransact unpacks
 * incoming calls. Callers go through asInterface, which returns the object itself in the same
 * process and a Proxy otherwise. The Proxy writes the interface token, sends transaction 1, then
 * reads an exception marker, a presence flag and the parcelled result, in the order onTransact
 * writes them. A process-wide default implementation, set once, answers when the remote transact
 * returns false.
 */
package com.valterio.plugin.familyDoctor.aidl;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public interface ILoginInfo extends IInterface {

    String DESCRIPTOR = "com.valterio.plugin.familyDoctor.aidl.ILoginInfo";

    public static abstract class Stub extends Binder implements ILoginInfo{
        /**
         * Proxy passes this code to transact and onTransact switches on it, so the two must stay
         * equal.
         */
        static final int TRANSACTION_getLoginInfo = 1;

        public Stub() {
            // Registering under the descriptor is what lets queryLocalInterface on this binder
            // find this object.
            this.attachInterface(this, "com.valterio.plugin.familyDoctor.aidl.ILoginInfo");
        }

        public static ILoginInfo asInterface(IBinder obj) {
            if (obj == null) {
                return null;
            } else {
                IInterface iin = obj.queryLocalInterface("com.valterio.plugin.familyDoctor.aidl.ILoginInfo");
                // In the serving process the object is returned directly, so no parcels are used;
                // anywhere else a Proxy wraps the remote binder.
                return iin != null && iin instanceof ILoginInfo ? (ILoginInfo)iin : new ILoginInfo.Stub.Proxy(obj);
            }
        }

        @Override
        public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
            // For this one special code the reply holds only the descriptor string and no call is
            // made.
            if (code != 1598968902) {
                switch(code) {
                    case 1:
                        // Throws if the caller did not write the same interface token first, so a
                        // call meant for another interface fails here.
                        data.enforceInterface("com.valterio.plugin.familyDoctor.aidl.ILoginInfo");
                        LoginInfo _result = this.getLoginInfo();
                        reply.writeNoException();
                        // A 1 flag followed by the parcelled object, or a lone 0 for null, is the
                        // layout Proxy reads back.
                        if (_result != null) {
                            reply.writeInt(1);
                            _result.writeToParcel(reply, 1);
                        } else {
                            reply.writeInt(0);
                        }

                        return true;
                    default:
                        return super.onTransact(code, data, reply, flags);
                }
            } else {
                reply.writeString("com.valterio.plugin.familyDoctor.aidl.ILoginInfo");
                return true;
            }
        }

        /**
         * Set once per process: a second call throws even if impl is null, and a null impl with
         * none set returns false.
         */
        public static boolean setDefaultImpl(ILoginInfo impl) {
            if (ILoginInfo.Stub.Proxy.sDefaultImpl != null) {
                throw new IllegalStateException("setDefaultImpl() called twice");
            } else if (impl != null) {
                ILoginInfo.Stub.Proxy.sDefaultImpl = impl;
                return true;
            } else {
                return false;
            }
        }

        public static ILoginInfo getDefaultImpl() {
            return ILoginInfo.Stub.Proxy.sDefaultImpl;
        }

        @Override
        public IBinder asBinder() {
            return this;
        }

        private static class Proxy implements ILoginInfo{
            /**
             * Static, so every Proxy shares the one fallback stored by setDefaultImpl.
             */
            public static ILoginInfo sDefaultImpl;
            private IBinder mRemote;

            Proxy(IBinder remote) {
                this.mRemote = remote;
            }

            @Override
            public IBinder asBinder() {
                return this.mRemote;
            }

            public String getInterfaceDescriptor() {
                return "com.valterio.plugin.familyDoctor.aidl.ILoginInfo";
            }

            @Override
            public LoginInfo getLoginInfo() throws RemoteException {
                // Both parcels are recycled in the finally block on every exit, including the
                // early fallback return and a thrown exception.
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();

                LoginInfo _result;
                try {
                    _data.writeInterfaceToken("com.valterio.plugin.familyDoctor.aidl.ILoginInfo");
                    boolean _status = this.mRemote.transact(1, _data, _reply, 0);
                    // Only a false transact with a fallback set skips the reply; with no fallback
                    // the code goes on to read the reply.
                    if (!_status && ILoginInfo.Stub.getDefaultImpl() != null) {
                        _result = ILoginInfo.Stub.getDefaultImpl().getLoginInfo();
                        return _result;
                    }

                    // Rethrows any exception the server wrote, and must run before readInt because
                    // writeNoException came first.
                    _reply.readException();
                    if (_reply.readInt() != 0) {
                        _result = LoginInfo.CREATOR.createFromParcel(_reply);
                    } else {
                        _result = null;
                    }

                    return _result;
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }
        }
    }

    LoginInfo getLoginInfo() throws RemoteException;

    /**
     * No-op implementation: asBinder gives null and getLoginInfo gives null.
     */
    public static class Default implements ILoginInfo {
        public Default() {
        }

        public IBinder asBinder() {
            return null;
        }

        public LoginInfo getLoginInfo() throws RemoteException {
            return null;
        }
    }
}

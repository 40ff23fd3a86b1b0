// Stand-in for the remote game service's AIDL interface IAccountCallBack (in-process only: Stub, no Proxy).
package com.vivo.plugin.aidl;

import android.os.IInterface;
import android.os.RemoteException;

public interface IAccountCallBack extends IInterface {

    void logout() throws RemoteException;

    abstract class Stub extends LocalStub implements IAccountCallBack {

        public Stub() {
            super("com.vivo.plugin.aidl.IAccountCallBack");
        }
    }
}

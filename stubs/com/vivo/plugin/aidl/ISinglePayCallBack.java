// Stand-in for the remote game service's AIDL interface ISinglePayCallBack (in-process only: Stub, no Proxy).
package com.vivo.plugin.aidl;

import android.os.IInterface;
import android.os.RemoteException;

public interface ISinglePayCallBack extends IInterface {

    void payResult(String transNo, boolean success, String errBrief, String errDesc, String raw) throws RemoteException;

    abstract class Stub extends LocalStub implements ISinglePayCallBack {

        public Stub() {
            super("com.vivo.plugin.aidl.ISinglePayCallBack");
        }
    }
}

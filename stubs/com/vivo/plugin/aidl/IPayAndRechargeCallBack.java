// Stand-in for the remote game service's AIDL interface IPayAndRechargeCallBack (in-process only: Stub, no Proxy).
package com.vivo.plugin.aidl;

import android.os.IInterface;
import android.os.RemoteException;

public interface IPayAndRechargeCallBack extends IInterface {

    void payResult(String transNo, boolean success, String errBrief, String errDesc, String remark) throws RemoteException;

    void rechargeResult(String transNo, boolean success, String errBrief, String errDesc, String errOrder) throws RemoteException;

    abstract class Stub extends LocalStub implements IPayAndRechargeCallBack {

        public Stub() {
            super("com.vivo.plugin.aidl.IPayAndRechargeCallBack");
        }
    }
}

// Stand-in for the remote game service's AIDL interface ExecuteServiceAIDL (in-process only: Stub, no Proxy).
package com.vivo.plugin.aidl;

import android.os.IBinder;
import android.os.IInterface;
import android.os.RemoteException;

import java.util.Map;

public interface ExecuteServiceAIDL extends IInterface {

    void registerCallBack(String pkgName, IAccountCallBack accountCallBack, IPayAndRechargeCallBack payCallBack,
            int orientation, ISinglePayCallBack singlePayCallBack) throws RemoteException;

    void registerClient(IClient client, String pkgName, String appId, int type, int sdkVersion) throws RemoteException;

    void registerProcessDeath(IBinder token, String pkgName) throws RemoteException;

    void executeCommand(String pkgName, String command, Map<String, String> params) throws RemoteException;

    abstract class Stub extends LocalStub implements ExecuteServiceAIDL {

        private static final String DESCRIPTOR = "com.vivo.plugin.aidl.ExecuteServiceAIDL";

        public Stub() {
            super(DESCRIPTOR);
        }

        public static ExecuteServiceAIDL asInterface(IBinder binder) {
            if (binder == null) {
                return null;
            }
            // A binder from another process gives null here, where generated AIDL code wraps it in
            // a Proxy.
            return (ExecuteServiceAIDL) binder.queryLocalInterface(DESCRIPTOR);
        }
    }
}

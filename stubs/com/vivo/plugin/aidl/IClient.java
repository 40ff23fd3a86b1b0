// Stand-in for the remote game service's AIDL interface IClient (in-process only: Stub, no Proxy).
package com.vivo.plugin.aidl;

import android.os.IInterface;
import android.os.RemoteException;

import java.util.Map;

public interface IClient extends IInterface {

    void payResult(String transNo, boolean success, String errBrief, String errDesc, String remark) throws RemoteException;

    void logout() throws RemoteException;

    void pluginConfig(String pkgName, Map<String, String> config, Map<String, String> subConfig) throws RemoteException;

    void orderResult(Map<String, String> params) throws RemoteException;

    /**
     * Lacks generated AIDL's onTransact, so cross-process calls never reach these methods.
     */
    abstract class Stub extends LocalStub implements IClient {

        public Stub() {
            super("com.vivo.plugin.aidl.IClient");
        }
    }
}

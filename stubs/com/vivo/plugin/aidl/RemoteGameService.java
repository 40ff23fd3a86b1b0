// Plain stand-in for the remote game service (a separate app on a device): it keeps the callbacks and
// clients that apps register and the commands they send, and answers nothing. No pay result is produced
// here; a test delivers one by calling a registered callback itself.
package com.vivo.plugin.aidl;

import android.os.IBinder;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class RemoteGameService extends ExecuteServiceAIDL.Stub {

    private final Map<String, IClient> clients = new HashMap<>();
    private final Map<String, IAccountCallBack> accountCallBacks = new HashMap<>();
    private final Map<String, IPayAndRechargeCallBack> payCallBacks = new HashMap<>();
    private final Map<String, ISinglePayCallBack> singlePayCallBacks = new HashMap<>();
    private final List<String> commands = new ArrayList<>();

    @Override
    public synchronized void registerCallBack(String pkgName, IAccountCallBack accountCallBack,
            IPayAndRechargeCallBack payCallBack, int orientation, ISinglePayCallBack singlePayCallBack) {
        this.accountCallBacks.put(pkgName, accountCallBack);
        this.payCallBacks.put(pkgName, payCallBack);
        this.singlePayCallBacks.put(pkgName, singlePayCallBack);
    }

    @Override
    public synchronized void registerClient(IClient client, String pkgName, String appId, int type, int sdkVersion) {
        this.clients.put(pkgName, client);
    }

    @Override
    public void registerProcessDeath(IBinder token, String pkgName) {
    }

    @Override
    public synchronized void executeCommand(String pkgName, String command, Map<String, String> params) {
        this.commands.add(command);
    }

    public synchronized IClient getClient(String pkgName) {
        return this.clients.get(pkgName);
    }

    public synchronized IAccountCallBack getAccountCallBack(String pkgName) {
        return this.accountCallBacks.get(pkgName);
    }

    public synchronized IPayAndRechargeCallBack getPayCallBack(String pkgName) {
        return this.payCallBacks.get(pkgName);
    }

    public synchronized ISinglePayCallBack getSinglePayCallBack(String pkgName) {
        return this.singlePayCallBacks.get(pkgName);
    }

    public synchronized List<String> getCommands() {
        return new ArrayList<>(this.commands);
    }
}

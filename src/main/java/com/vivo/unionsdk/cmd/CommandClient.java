/*
 * Holds one lazily created instance whose handler is bound to the main looper. A call from any
 * other thread is re-posted there first. On the main thread the command goes to the
 * ServiceConnector that ClientRegistry holds for the package. If that connector has no bound
 * service yet, the command is handed to the connector instead of being sent.
 */
package com.vivo.unionsdk.cmd;

import android.os.Handler;
import android.os.Looper;
import android.os.RemoteException;

import com.vivo.plugin.aidl.ExecuteServiceAIDL;
import com.vivo.unionsdk.ClientRegistry;
import com.vivo.unionsdk.LogUtil;
import com.vivo.unionsdk.connect.BaseConnector;
import com.vivo.unionsdk.connect.ServiceConnector;

// Sends commands to the remote service through the package's registered connector, on the main thread
public final class CommandClient {

    private static final String TAG = "CommandClient";

    private static CommandClient instance;

    private final Handler handler = new Handler(Looper.getMainLooper());

    private CommandClient() {
    }

    /**
     * Synchronized so that concurrent first calls still create only one instance.
     */
    public static synchronized CommandClient getInstance() {
        if (instance == null) {
            instance = new CommandClient();
        }
        return instance;
    }

    public void sendCommandToServer(final String packageName, final BaseCommand command) {
        // The posted run finds itself on the main thread and takes the send path. Posts go through
        // one handler, so commands from background threads keep their order.
        if (Looper.myLooper() != Looper.getMainLooper()) {
            this.handler.post(new Runnable() {
                @Override
                public void run() {
                    sendCommandToServer(packageName, command);
                }
            });
            return;
        }
        BaseConnector connector = ClientRegistry.getInstance().getConnector(packageName);
        // Also true for a null connector; the command is then logged and lost.
        if (!(connector instanceof ServiceConnector)) {
            LogUtil.w(TAG, "no remote service for " + packageName + ", dropped " + command);
            return;
        }
        ServiceConnector serviceConnector = (ServiceConnector) connector;
        ExecuteServiceAIDL service = serviceConnector.getService();
        if (service == null) {
            // binds again and sends the command once connected
            serviceConnector.sendCommand(command);
            return;
        }
        try {
            // A RemoteException is only logged; the command is not retried or queued.
            service.executeCommand(packageName, command.getCommandName(), command.getParams());
        } catch (RemoteException e) {
            LogUtil.e(TAG, "cannot send " + command, e);
        }
    }
}

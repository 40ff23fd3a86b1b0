/*
 * Every method is synchronized on the single shared instance, so threads that register and look up
 * connectors see one consistent map. Registering a package again replaces its connector.
 * Unregistering an unknown package does nothing, and getConnector returns null for it.
 */
package com.vivo.unionsdk;

import com.vivo.unionsdk.connect.BaseConnector;

import java.util.HashMap;
import java.util.Map;

// The connector through which each package talks to the remote service
public final class ClientRegistry {

    private static ClientRegistry instance;

    private final Map<String, BaseConnector> connectors = new HashMap<>();

    private ClientRegistry() {
    }

    public static synchronized ClientRegistry getInstance() {
        if (instance == null) {
            instance = new ClientRegistry();
        }
        return instance;
    }

    public synchronized void register(String packageName, BaseConnector connector) {
        this.connectors.put(packageName, connector);
    }

    public synchronized void unregister(String packageName) {
        this.connectors.remove(packageName);
    }

    public synchronized BaseConnector getConnector(String packageName) {
        return this.connectors.get(packageName);
    }
}

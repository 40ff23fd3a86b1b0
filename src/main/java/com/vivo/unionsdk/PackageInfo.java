/*
 * A plain holder for a manifest's meta-data Bundle and four maps keyed by class name: activities,
 * activity aliases, services and receivers. The getters return the live maps, so whoever fills the
 * holder puts entries straight into them, and readers see later changes. Only the meta-data is
 * replaced through a setter, and it is null until set.
 */
package com.vivo.unionsdk;

import android.os.Bundle;

import com.vivo.unionsdk.c.ActivityInfo;
import com.vivo.unionsdk.c.ComponentInfo;

import java.util.HashMap;
import java.util.Map;

// The components and meta-data that the host app's manifest declares, keyed by class name
public class PackageInfo {

    private Bundle metaData;
    private final Map<String, ActivityInfo> activities = new HashMap<>();
    private final Map<String, ActivityInfo> aliases = new HashMap<>();
    private final Map<String, ComponentInfo> services = new HashMap<>();
    private final Map<String, ComponentInfo> receivers = new HashMap<>();

    public Bundle getMetaData() {
        return this.metaData;
    }

    public void setMetaData(Bundle metaData) {
        this.metaData = metaData;
    }

    public Map<String, ActivityInfo> getActivities() {
        return this.activities;
    }

    public Map<String, ActivityInfo> getAliases() {
        return this.aliases;
    }

    public Map<String, ComponentInfo> getServices() {
        return this.services;
    }

    public Map<String, ComponentInfo> getReceivers() {
        return this.receivers;
    }
}

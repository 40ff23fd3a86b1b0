package com.vivo.unionsdk.c;

import java.util.ArrayList;

// What the SDK requires of the host app's manifest, as ManifestParser reads it from the asset
public class ManifestInfo {

    // activities that must be declared, with the same theme and intent filters
    private final ArrayList<ActivityInfo> activities = new ArrayList<>();
    // activities (disabled in the asset), activity aliases and services that must not be declared
    private final ArrayList<ActivityInfo> receivers = new ArrayList<>();
    private final ArrayList<ActivityInfo> activityAliases = new ArrayList<>();
    private final ArrayList<ComponentInfo> services = new ArrayList<>();
    // receivers that must be declared
    private final ArrayList<ComponentInfo> serviceNames = new ArrayList<>();
    // application meta-data that must be declared, with the given value when it has one
    private final ArrayList<MetaDataItem> providers = new ArrayList<>();

    void addActivity(ActivityInfo info) {
        this.activities.add(info);
    }

    void addReceiver(ActivityInfo info) {
        this.receivers.add(info);
    }

    void addActivityAlias(ActivityInfo info) {
        this.activityAliases.add(info);
    }

    void addService(ComponentInfo info) {
        this.services.add(info);
    }

    void addServiceName(ComponentInfo info) {
        this.serviceNames.add(info);
    }

    void addProvider(MetaDataItem item) {
        this.providers.add(item);
    }

    ArrayList<ActivityInfo> getActivities() {
        return this.activities;
    }

    ArrayList<ActivityInfo> getReceivers() {
        return this.receivers;
    }

    ArrayList<ActivityInfo> getActivityAliases() {
        return this.activityAliases;
    }

    ArrayList<ComponentInfo> getServices() {
        return this.services;
    }

    ArrayList<ComponentInfo> getServiceNames() {
        return this.serviceNames;
    }

    ArrayList<MetaDataItem> getProviders() {
        return this.providers;
    }
}

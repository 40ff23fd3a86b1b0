package com.vivo.unionsdk.c;

import java.util.ArrayList;

// What the SDK requires of the host app's manifest, as ManifestParser reads it from the asset
public class ManifestInfo {

    // activities that must be declared, with the same theme and intent filters
    private final ArrayList<ActivityInfo> activities = new ArrayList<>();
    // activities (disabled in the asset), activity aliases and services that must not be declared
    private final ArrayList<ActivityInfo> disabledActivities = new ArrayList<>();
    private final ArrayList<ActivityInfo> activityAliases = new ArrayList<>();
    private final ArrayList<ComponentInfo> services = new ArrayList<>();
    // receivers that must be declared
    private final ArrayList<ComponentInfo> receivers = new ArrayList<>();
    // application meta-data that must be declared, with the given value when it has one
    private final ArrayList<MetaDataItem> metaData = new ArrayList<>();

    /**
     * Package-private: only this package fills the lists. The adds keep duplicates.
     */
    void addActivity(ActivityInfo info) {
        this.activities.add(info);
    }

    void addDisabledActivity(ActivityInfo info) {
        this.disabledActivities.add(info);
    }

    void addActivityAlias(ActivityInfo info) {
        this.activityAliases.add(info);
    }

    void addService(ComponentInfo info) {
        this.services.add(info);
    }

    void addReceiver(ComponentInfo info) {
        this.receivers.add(info);
    }

    void addMetaData(MetaDataItem item) {
        this.metaData.add(item);
    }

    /**
     * The getters hand out the live lists, so callers see later adds and can change the contents.
     */
    ArrayList<ActivityInfo> getActivities() {
        return this.activities;
    }

    ArrayList<ActivityInfo> getDisabledActivities() {
        return this.disabledActivities;
    }

    ArrayList<ActivityInfo> getActivityAliases() {
        return this.activityAliases;
    }

    ArrayList<ComponentInfo> getServices() {
        return this.services;
    }

    ArrayList<ComponentInfo> getReceivers() {
        return this.receivers;
    }

    ArrayList<MetaDataItem> getMetaData() {
        return this.metaData;
    }
}

package com.vivo.mobilead.util;

/**
 * Stand-in for the device maker's advertising-id (OAID) service, which this host does not have: it has no id to give.
 */
public final class ProfileHelper {
    private static final ProfileHelper instance = new ProfileHelper();

    private ProfileHelper() {
    }

    public static ProfileHelper getInstance() {
        return instance;
    }

    /** The OAID, or null where the device has no OAID service. */
    public String getOaid() {
        return null;
    }
}

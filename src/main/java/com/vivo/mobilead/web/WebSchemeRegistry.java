package com.vivo.mobilead.web;

import java.util.HashMap;
import java.util.Map;

/**
 * The apps that deep links of a scheme are pinned to, by scheme; the host app adds its own.
 */
public final class WebSchemeRegistry {
    /**
     * A plain HashMap, so writes and reads from different threads need outside locking.
     */
    public static final Map<String, String> schemeMap = new HashMap<>();

    private WebSchemeRegistry() {
    }
}

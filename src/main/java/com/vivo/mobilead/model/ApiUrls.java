package com.vivo.mobilead.model;

/**
 * The ad server's addresses. They are settings: the system properties vivo.ad.url, vivo.config.url and vivo.report.url, by default this machine.
 */
public final class ApiUrls {
    /**
     * Each property is read once, when the class loads; setting it later has no effect unless the
     * field is assigned.
     */
    public static String AD_URL = System.getProperty("vivo.ad.url", "http://localhost:8080/ad");
    public static String CONFIG_URL = System.getProperty("vivo.config.url", "http://localhost:8080/config");
    public static String REPORT_URL = System.getProperty("vivo.report.url", "http://localhost:8080/report");

    private ApiUrls() {
    }
}

package com.vivo.mobilead.model.report;

/**
 * The ad events the SDK reports.
 */
public enum ReportEvent {
    /**
     * Each constant's ordinal follows this order; inserting one in the middle changes the later
     * ones.
     */
    LOAD, SHOW, CLICK, CLOSE, DISPLAY, ERROR
}

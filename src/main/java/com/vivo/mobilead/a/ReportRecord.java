/*
 * Holds one report as it is kept in the report database: the values the constructor takes,
 * optional click, impression and deep link addresses, and two retry counters. The insert, update
 * and delete tasks read it, and the insert task writes back the database row id. State has no
 * setter, so an update writes the state given at construction.
 */
package com.vivo.mobilead.a;

/**
 * A stored report: the ad it belongs to, the address still to call, and how often it has been tried.
 */
public final class ReportRecord {
    private String source;
    private String target;
    private long createdAt;
    private int type;
    private int state;
    /**
     * The row in the report table; the constructor's value is replaced through setRowId once the
     * insert task has the id the database assigned.
     */
    private long rowId;
    private String clickUrl;
    private String impUrl;
    private String deeplink;
    private int retry;
    private int attempts;

    /**
     * The click address, impression address and deep link stay null, and the retry and attempt
     * counts stay zero, until their setters run.
     */
    public ReportRecord(String source, String target, long createdAt, int type, int state, long rowId) {
        this.source = source;
        this.target = target;
        this.createdAt = createdAt;
        this.type = type;
        this.state = state;
        this.rowId = rowId;
    }

    public final void setClickUrl(String clickUrl) {
        this.clickUrl = clickUrl;
    }

    public final void setImpUrl(String impUrl) {
        this.impUrl = impUrl;
    }

    public final void setDeeplink(String deeplink) {
        this.deeplink = deeplink;
    }

    /** The number of tries allowed. */
    public final void setRetry(int retry) {
        this.retry = retry;
    }

    /** The number of tries made. */
    public final void setAttempts(int attempts) {
        this.attempts = attempts;
    }

    /**
     * Called by ReportInsertTask with insert's result, which is -1 when the insert failed.
     */
    public final void setRowId(long rowId) {
        this.rowId = rowId;
    }

    public final String getSource() {
        return this.source;
    }

    public final String getTarget() {
        return this.target;
    }

    public final long getCreatedAt() {
        return this.createdAt;
    }

    public final int getType() {
        return this.type;
    }

    public final long getRowId() {
        return this.rowId;
    }

    public final int getState() {
        return this.state;
    }

    public final String getClickUrl() {
        return this.clickUrl;
    }

    public final String getImpUrl() {
        return this.impUrl;
    }

    public final String getDeeplink() {
        return this.deeplink;
    }

    public final int getRetry() {
        return this.retry;
    }

    public final int getAttempts() {
        return this.attempts;
    }
}

package com.vivo.mobilead.a;

/**
 * A stored report: the ad it belongs to, the address still to call, and how often it has been tried.
 */
public final class f {
    private String source;
    private String target;
    private long createdAt;
    private int type;
    private int state;
    private long rowId;
    private String clickUrl;
    private String impUrl;
    private String deeplink;
    private int retry;
    private int attempts;

    public f(String source, String target, long createdAt, int type, int state, long rowId) {
        this.source = source;
        this.target = target;
        this.createdAt = createdAt;
        this.type = type;
        this.state = state;
        this.rowId = rowId;
    }

    public final void c(String clickUrl) {
        this.clickUrl = clickUrl;
    }

    public final void d(String impUrl) {
        this.impUrl = impUrl;
    }

    public final void e(String deeplink) {
        this.deeplink = deeplink;
    }

    /** The number of tries allowed. */
    public final void a(int retry) {
        this.retry = retry;
    }

    /** The number of tries made. */
    public final void b(int attempts) {
        this.attempts = attempts;
    }

    public final void a(long rowId) {
        this.rowId = rowId;
    }

    public final String e() {
        return this.source;
    }

    public final String f() {
        return this.target;
    }

    public final long g() {
        return this.createdAt;
    }

    public final int h() {
        return this.type;
    }

    public final long i() {
        return this.rowId;
    }

    public final int j() {
        return this.state;
    }

    public final String k() {
        return this.clickUrl;
    }

    public final String l() {
        return this.impUrl;
    }

    public final String m() {
        return this.deeplink;
    }

    public final int n() {
        return this.retry;
    }

    public final int o() {
        return this.attempts;
    }
}

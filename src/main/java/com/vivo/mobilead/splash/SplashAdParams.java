/*
 * Splash settings are built only through the nested Builder. The builder starts from the position
 * id with a 3000 ms timeout and portrait orientation; its setters return the builder so calls can
 * be chained. build copies the builder's fields into new params, so changing the builder
 * afterwards leaves those params as they were.
 */
package com.vivo.mobilead.splash;

import com.vivo.ad.BaseAdParams;

/**
 * What the app asks of a splash ad: how long to wait for it, the app's title and description under it, and the orientation.
 */
public final class SplashAdParams extends BaseAdParams {
    private final int fetchTimeout;
    private final String appTitle;
    private final String appDesc;
    private final int splashOrientation;

    /**
     * Private, so params come only from Builder.build.
     */
    private SplashAdParams(Builder builder) {
        super(builder.positionId);
        this.fetchTimeout = builder.fetchTimeout;
        this.appTitle = builder.appTitle;
        this.appDesc = builder.appDesc;
        this.splashOrientation = builder.splashOrientation;
    }

    /** Milliseconds to wait for an ad. */
    public int getFetchTimeout() {
        return this.fetchTimeout;
    }

    public String getAppTitle() {
        return this.appTitle;
    }

    public String getAppDesc() {
        return this.appDesc;
    }

    /** 1 portrait, 2 landscape. */
    public int getSplashOrientation() {
        return this.splashOrientation;
    }

    public static final class Builder {
        private final String positionId;
        /**
         * Default wait of 3000 ms; the splash ad gives up when it passes.
         */
        private int fetchTimeout = 3000;
        private String appTitle;
        private String appDesc;
        /**
         * Default 1 is portrait; the splash lays out in landscape only for 2, and in portrait for
         * any other value.
         */
        private int splashOrientation = 1;

        public Builder(String positionId) {
            this.positionId = positionId;
        }

        public Builder setFetchTimeout(int fetchTimeout) {
            this.fetchTimeout = fetchTimeout;
            return this;
        }

        public Builder setAppTitle(String appTitle) {
            this.appTitle = appTitle;
            return this;
        }

        public Builder setAppDesc(String appDesc) {
            this.appDesc = appDesc;
            return this;
        }

        public Builder setSplashOrientation(int splashOrientation) {
            this.splashOrientation = splashOrientation;
            return this;
        }

        public SplashAdParams build() {
            return new SplashAdParams(this);
        }
    }
}

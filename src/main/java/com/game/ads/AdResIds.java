package com.game.ads;

/**
 * The host app's resources that the SDK's screens use.
 */
public final class AdResIds {
    private AdResIds() {
    }

    /**
     * The fields are not final, so they are not compile-time constants and are read at run time.
     */
    public static final class AdLayoutIds {
        public static int oppo_activity_splash = R.layout.oppo_activity_splash;
    }

    public static final class AdViewIds {
        public static int img_icon = R.id.img_icon;
        public static int tv_title = R.id.tv_title;
        public static int tv_desc = R.id.tv_desc;
    }
}

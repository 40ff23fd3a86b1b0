package com.vivo.mobilead.util.permission;

import com.game.ads.StringDecoder;

public final class PermissionList {
    public static final String[] PERMISSIONS = new String[]{StringDecoder.decode("", ""), StringDecoder.decode("", "")};
}

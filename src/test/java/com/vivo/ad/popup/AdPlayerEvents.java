package com.vivo.ad.popup;

import java.util.ArrayList;
import java.util.List;

/**
 * Test support: the video ad's side of a player, noting the events the player tells it, in order.
 */
final class AdPlayerEvents implements AdPlayer {
    final List<String> events = new ArrayList<>();

    @Override
    public void onError(int type, int code, String message) {
        // Type, code and message go into one string, so a test can compare a whole error with one
        // equals.
        this.events.add("error " + type + " " + code + " " + message);
    }

    @Override
    public void onPrepared() {
        this.events.add("prepared");
    }

    @Override
    public void onStart() {
        this.events.add("start");
    }

    @Override
    public void onResume() {
        this.events.add("resume");
    }

    @Override
    public void onStop() {
        this.events.add("stop");
    }
}

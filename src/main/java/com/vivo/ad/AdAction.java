package com.vivo.ad;

/**
 * The actions an ad click starts.
 */
public final class AdAction {
    private AdAction() {
    }

    /** The outcome of opening an ad's deep link. */
    public interface ActionCallback {
        public void onSuccess();

        public void onFailure(String reason);
    }
}

package com.vivo.ad;

/**
 * What every ad request needs: the ad position.
 */
public class BaseAdParams {
    private final String positionId;

    /**
     * The position may be null; it is passed on as given.
     */
    public BaseAdParams(String positionId) {
        this.positionId = positionId;
    }

    public String getPositionId() {
        return this.positionId;
    }
}

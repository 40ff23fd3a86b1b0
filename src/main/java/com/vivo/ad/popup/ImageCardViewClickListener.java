package com.vivo.ad.popup;

/**
 * A tap on the whole card of showFullScreenAd: a detailed ad click for the listener (see CardViewClickListener).
 */
final class ImageCardViewClickListener extends CardViewClickListener {
    ImageCardViewClickListener(PopupAdView owner, boolean isClickBtn) {
        // The creator decides whether a tap here counts as a button click.
        super(owner, isClickBtn);
    }
}

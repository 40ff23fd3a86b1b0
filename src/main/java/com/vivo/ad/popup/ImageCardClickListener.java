package com.vivo.ad.popup;

/**
 * The action button of the card of showFullScreenAd: a detailed ad click for the listener (see CardViewClickListener).
 */
final class ImageCardClickListener extends CardViewClickListener {
    ImageCardClickListener(PopupAdView owner) {
        // Always true: a tap here counts as a button click.
        super(owner, true);
    }
}

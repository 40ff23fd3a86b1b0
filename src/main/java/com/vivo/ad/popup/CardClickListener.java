package com.vivo.ad.popup;

/**
 * The action button of the card of showImageAd: a detailed ad click for the listener (see CardViewClickListener).
 */
final class CardClickListener extends CardViewClickListener {
    CardClickListener(PopupAdView owner) {
        // Always true: a tap here counts as a button click.
        super(owner, true);
    }
}

package com.vivo.ad.popup;

/**
 * The action button of the bottom row: a detailed ad click for the listener (see CardViewClickListener).
 */
final class RowActionClickListener extends CardViewClickListener {
    RowActionClickListener(PopupAdView owner) {
        // Always true: a tap here counts as a button click.
        super(owner, true);
    }
}

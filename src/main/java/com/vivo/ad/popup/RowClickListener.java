package com.vivo.ad.popup;

/**
 * A tap on the whole bottom row: a detailed ad click for the listener (see CardViewClickListener).
 */
final class RowClickListener extends CardViewClickListener {
    RowClickListener(PopupAdView owner, boolean isClickBtn) {
        // The creator decides whether a tap here counts as a button click.
        super(owner, isClickBtn);
    }
}

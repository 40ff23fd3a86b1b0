package com.vivo.ad.popup;

import android.graphics.Bitmap;
import android.view.View;
import android.view.ViewGroup;

/**
 * The end card of the video ad: cover image, app info card with rating and action button, and a close button.
 */
public interface AdCardContent {
    /**
     * The root view of the whole end card; the setters below change what it shows.
     */
    View getView();

    /** The strip of link info at the top left. */
    ViewGroup getContainer();

    /**
     * The cover image, not the icon of the info card, which setIcon sets.
     */
    void setImage(Bitmap bitmap);

    void setIcon(Bitmap bitmap);

    void setTitle(String title);

    void setDescription(String description);

    /** The text beside the stars. */
    void setSubtitle(String subtitle);

    /** The text of the action button. */
    void setFooter(String footer);

    /** The star rating, 0 to 5. */
    void setRating(float rating);

    /** Shows or hides the rating row. */
    void setRatingVisible(boolean visible);

    /** The action button of the info card. */
    void setCardClickListener(View.OnClickListener listener);

    /** The close button at the top right. */
    void setButtonClickListener(View.OnClickListener listener);
}

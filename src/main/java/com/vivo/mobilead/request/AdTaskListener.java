/*
 * Callbacks for an ad task: one when ready, one with its error.
 */
package com.vivo.mobilead.request;

import com.vivo.ad.model.AdError;

public interface AdTaskListener {
    public void onAdReady();

    public void onAdError(AdError adError);
}

package com.vivo.mobilead.request;

import com.vivo.ad.model.AdError;
import com.vivo.ad.model.AdItem;

public interface AdListener {
	public void onAdLoaded(AdItem adItem);

	public void onError(AdError adError);
}

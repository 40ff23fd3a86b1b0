package com.vivo.mobilead.request;

import com.vivo.ad.model.AdItem;

import java.util.List;

public interface AdLoadListener {
	public void onSuccess(List<AdItem> ads);

	public void onFail(int errorCode, String errorMsg);
}

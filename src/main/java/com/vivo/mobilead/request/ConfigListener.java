/*
 * Receives a config request's settings, or its error code and message.
 */
package com.vivo.mobilead.request;

import com.vivo.mobilead.model.ConfigModel;

public interface ConfigListener {
    public void onGet(ConfigModel configModel);

    public void onFail(int errorCode, String errorMsg);
}

package com.vivo.unionsdk.connect;

import com.game.ads.StringDecoder;
import com.vivo.unionsdk.LogUtil;

class RetryTask implements Runnable {
    final ServiceConnector connector;

    RetryTask(ServiceConnector connector) {
        this.connector = connector;
    }

    @Override
    public void run() {
        boolean bound = connector.bindPluginService();
        LogUtil.i(StringDecoder.decode("", ""), StringDecoder.decode("", "") + connector.versionCode + StringDecoder.decode("", "") + bound);
        if (!bound && connector.retryCount < 3) {
            connector.bindWithRetry();
        }
    }
}

package com.vivo.unionsdk.connect;

import com.game.ads.StringDecoder;
import com.vivo.unionsdk.SdkManager;

class LogoutRetryTask implements Runnable {

    final AccountCallback owner;

    LogoutRetryTask(AccountCallback owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        SdkManager.getInstance().onLogout(StringDecoder.decode("Vw==", "ghdfrusk*8"));
    }
}

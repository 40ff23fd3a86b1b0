package com.vivo.unionsdk.connect;

import com.game.ads.StringDecoder;
import com.vivo.unionsdk.SdkManager;

class LogoutTask implements Runnable {

    final AccountCallback owner;

    LogoutTask(AccountCallback owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        SdkManager.getInstance().onLogout(StringDecoder.decode("Vw==", "ghdfrusk*8"));
    }
}

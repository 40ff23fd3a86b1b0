package com.vivo.unionsdk.open;

// The game's callback for an account that the remote service logged out
public interface LogoutCallback {

    void onLogout(String code);
}

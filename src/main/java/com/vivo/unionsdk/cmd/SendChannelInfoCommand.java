package com.vivo.unionsdk.cmd;

// Hands the remote service the channel read from the app's APK
public class SendChannelInfoCommand extends BaseCommand {

    public SendChannelInfoCommand() {
        super("sendChannelInfo");
    }

    public void setParams(String channel) {
        // Adds to the other parameters rather than replacing them. A null channel is stored as
        // null.
        this.params.put("channel", channel);
    }
}

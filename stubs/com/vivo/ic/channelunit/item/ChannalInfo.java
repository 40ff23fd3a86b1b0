// Stand-in for the channel-reader library's result item: the channel read from an APK, or why none was read.
package com.vivo.ic.channelunit.item;

import java.util.HashMap;

public class ChannalInfo {

    public Exception mException;

    private final int mode;
    private final String path;
    private String channel;

    public ChannalInfo(int mode, String path) {
        this.mode = mode;
        this.path = path;
    }

    public void setChannel(String channel) {
        this.channel = channel;
    }

    public String getChannel() {
        return this.channel;
    }

    public boolean isRight() {
        return this.mException == null && this.channel != null && !this.channel.isEmpty();
    }

    public HashMap<String, String> toMap() {
        HashMap<String, String> map = new HashMap<>();
        map.put("channel_mode", String.valueOf(this.mode));
        map.put("channel_file", this.path);
        if (this.mException != null) {
            map.put("channel_error", String.valueOf(this.mException));
        }
        return map;
    }
}

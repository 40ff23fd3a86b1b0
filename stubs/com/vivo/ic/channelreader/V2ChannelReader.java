// Stand-in for the channel-reader library's v2 reader: the channel is the value of the ID-value pair
// CHANNEL_ID in the APK Signing Block.
package com.vivo.ic.channelreader;

import com.vivo.ic.channelunit.item.ChannalInfo;

import java.io.File;
import java.io.IOException;
import java.io.RandomAccessFile;
import java.nio.ByteBuffer;
import java.nio.charset.StandardCharsets;

public final class V2ChannelReader {

    public static final int CHANNEL_ID = 0x6368616e;

    private V2ChannelReader() {
    }

    public static ChannalInfo readChannl(File apk, String pkgName) {
        ChannalInfo info = new ChannalInfo(2, apk.getPath());
        try (RandomAccessFile file = new RandomAccessFile(apk, "r")) {
            long eocd = ChannelReaderUtil.findEocd(file);
            ByteBuffer pairs = eocd < 0 ? null : ChannelReaderUtil.findSigningBlock(file, eocd);
            if (pairs == null) {
                throw new IOException("no APK Signing Block: " + apk);
            }
            while (pairs.remaining() >= 12) {
                long length = pairs.getLong();
                if (length < 4 || length > pairs.remaining()) {
                    throw new IOException("bad ID-value pair in " + apk);
                }
                int id = pairs.getInt();
                byte[] value = new byte[(int) length - 4];
                pairs.get(value);
                if (id == CHANNEL_ID) {
                    info.setChannel(new String(value, StandardCharsets.UTF_8));
                    break;
                }
            }
        } catch (IOException e) {
            info.mException = e;
        }
        return info;
    }
}

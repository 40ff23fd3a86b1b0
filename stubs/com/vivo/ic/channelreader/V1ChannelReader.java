// Stand-in for the channel-reader library's v1 reader: the channel is the zip comment of the APK.
package com.vivo.ic.channelreader;

import com.vivo.ic.channelunit.item.ChannalInfo;

import java.io.File;
import java.io.IOException;
import java.io.RandomAccessFile;
import java.nio.charset.StandardCharsets;

public final class V1ChannelReader {

    private V1ChannelReader() {
    }

    public static ChannalInfo readChannel(File apk, String pkgName) {
        ChannalInfo info = new ChannalInfo(1, apk.getPath());
        try (RandomAccessFile file = new RandomAccessFile(apk, "r")) {
            long eocd = ChannelReaderUtil.findEocd(file);
            if (eocd < 0) {
                throw new IOException("no end of central directory: " + apk);
            }
            int length = (int) (file.length() - eocd - ChannelReaderUtil.EOCD_SIZE);
            byte[] comment = ChannelReaderUtil.read(file, eocd + ChannelReaderUtil.EOCD_SIZE, length).array();
            info.setChannel(new String(comment, StandardCharsets.UTF_8).trim());
        } catch (IOException e) {
            info.mException = e;
        }
        return info;
    }
}

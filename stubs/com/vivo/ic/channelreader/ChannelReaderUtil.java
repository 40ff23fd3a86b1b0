// Stand-in for the channel-reader library: finds where an APK keeps its channel. Mode 1 is the zip comment
// of the end-of-central-directory record, mode 2 an ID-value pair of the APK Signing Block; -1 is no zip.
package com.vivo.ic.channelreader;

import com.vivo.ic.channelunit.item.ChannalInfo;

import java.io.File;
import java.io.IOException;
import java.io.RandomAccessFile;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.charset.StandardCharsets;

public final class ChannelReaderUtil {

    static final int EOCD_SIZE = 22;
    private static final int EOCD_SIGNATURE = 0x06054b50;
    private static final byte[] BLOCK_MAGIC = "APK Sig Block 42".getBytes(StandardCharsets.US_ASCII);

    private ChannelReaderUtil() {
    }

    public static int getMode(File apk, String pkgName) {
        try (RandomAccessFile file = new RandomAccessFile(apk, "r")) {
            long eocd = findEocd(file);
            if (eocd < 0) {
                return -1;
            }
            return findSigningBlock(file, eocd) != null ? 2 : 1;
        } catch (IOException e) {
            return -1;
        }
    }

    public static ChannalInfo readChannel(File apk, String pkgName) {
        int mode = getMode(apk, pkgName);
        if (mode == 2) {
            return V2ChannelReader.readChannl(apk, pkgName);
        }
        if (mode == 1) {
            return V1ChannelReader.readChannel(apk, pkgName);
        }
        ChannalInfo info = new ChannalInfo(mode, apk.getPath());
        info.mException = new IOException("no zip archive: " + apk);
        return info;
    }

    static ByteBuffer read(RandomAccessFile file, long offset, int length) throws IOException {
        byte[] bytes = new byte[length];
        file.seek(offset);
        file.readFully(bytes);
        return ByteBuffer.wrap(bytes).order(ByteOrder.LITTLE_ENDIAN);
    }

    // Offset of the end-of-central-directory record, or -1 when the file has none
    static long findEocd(RandomAccessFile file) throws IOException {
        long length = file.length();
        if (length < EOCD_SIZE) {
            return -1;
        }
        int tail = (int) Math.min(length, EOCD_SIZE + 0xffff);
        ByteBuffer buffer = read(file, length - tail, tail);
        for (int i = tail - EOCD_SIZE; i >= 0; i--) {
            if (buffer.getInt(i) == EOCD_SIGNATURE && (buffer.getShort(i + 20) & 0xffff) == tail - EOCD_SIZE - i) {
                return length - tail + i;
            }
        }
        return -1;
    }

    // The ID-value pairs of the APK Signing Block that stands before the central directory, or null
    static ByteBuffer findSigningBlock(RandomAccessFile file, long eocd) throws IOException {
        long centralDir = read(file, eocd + 16, 4).getInt() & 0xffffffffL;
        if (centralDir < 32 || centralDir > eocd) {
            return null;
        }
        ByteBuffer footer = read(file, centralDir - 24, 24);
        long size = footer.getLong(0);
        for (int i = 0; i < BLOCK_MAGIC.length; i++) {
            if (footer.get(8 + i) != BLOCK_MAGIC[i]) {
                return null;
            }
        }
        if (size < 24 || size > centralDir - 8 || size > Integer.MAX_VALUE
                || read(file, centralDir - size - 8, 8).getLong() != size) {
            return null;
        }
        return read(file, centralDir - size, (int) size - 24);
    }
}

/*
 * Builds APKs in memory, points the package's sourceDir at them, and checks how the channel is
 * read. One APK keeps the channel in its zip comment; the other keeps it as an ID-value pair of an
 * APK Signing Block inserted before the central directory. ChannelReporter.getChannel returns null
 * at first and reads the channel off the calling thread. The tests then wait for PrefsHelper to
 * hold it. ChannelReadTask.run reads and stores the channel synchronously.
 */
package com.vivo.unionsdk.report;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;

import com.vivo.ic.channelreader.V2ChannelReader;
import com.vivo.unionsdk.PrefsHelper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

@RunWith(RobolectricTestRunner.class)
public class ChannelReadTaskTest {

    private final Application app = RuntimeEnvironment.getApplication();
    private final String pkg = app.getPackageName();

    /**
     * ZipOutputStream writes the comment into the end-of-central-directory record when it closes,
     * which is why setComment can come after the entry.
     */
    private static byte[] zip(String comment) throws IOException {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        try (ZipOutputStream out = new ZipOutputStream(bytes)) {
            out.putNextEntry(new ZipEntry("classes.dex"));
            out.write(new byte[] {1, 2, 3});
            out.closeEntry();
            out.setComment(comment);
        }
        return bytes.toByteArray();
    }

    // An APK Signing Block with the given ID-value pairs, put before the central directory of a zip
    private static byte[] signedZip(int[] ids, String... values) throws IOException {
        byte[] zip = zip(null);
        // A 1024-byte scratch buffer; larger pairs would throw BufferOverflowException.
        ByteBuffer pairs = ByteBuffer.allocate(1024).order(ByteOrder.LITTLE_ENDIAN);
        for (int i = 0; i < ids.length; i++) {
            byte[] value = values[i].getBytes(StandardCharsets.UTF_8);
            // Each pair is an 8-byte length counting the 4-byte ID plus the value, then the ID,
            // then the value; "store_b" gives a length of 11 and a 19-byte pair.
            pairs.putLong(4 + value.length).putInt(ids[i]).put(value);
        }
        // The size field counts the pairs, the trailing 8-byte copy of the size and the 16-byte
        // magic, but not the leading size field, hence the extra 8 at 210. For "signature"
        // (21-byte pair) plus "store_b" (19), the pairs take 40 bytes, size is 64 and the block is
        // 72 bytes.
        long size = pairs.position() + 8 + 16;
        ByteBuffer block = ByteBuffer.allocate((int) size + 8).order(ByteOrder.LITTLE_ENDIAN);
        block.putLong(size).put(pairs.array(), 0, pairs.position()).putLong(size)
                .put("APK Sig Block 42".getBytes(StandardCharsets.US_ASCII));
        ByteBuffer in = ByteBuffer.wrap(zip).order(ByteOrder.LITTLE_ENDIAN);
        int eocd = zip.length - 22;
        // Offset 16 of the end-of-central-directory record holds where the central directory
        // starts.
        int centralDir = in.getInt(eocd + 16);
        ByteBuffer out = ByteBuffer.allocate(zip.length + block.capacity()).order(ByteOrder.LITTLE_ENDIAN);
        // Inserts the block between the entries and the central directory.
        out.put(zip, 0, centralDir).put(block.array()).put(zip, centralDir, zip.length - centralDir);
        // The record has moved by the block length, so its central-directory offset is rewritten
        // to point past the block, where a reader looks for the block's footer.
        out.putInt(eocd + block.capacity() + 16, centralDir + block.capacity());
        return out.array();
    }

    private void installApk(byte[] content) throws IOException {
        File apk = File.createTempFile("base", ".apk");
        apk.deleteOnExit();
        Files.write(apk.toPath(), content);
        // Redirects the installed package's sourceDir so the code under test reads this file as
        // the app's own APK.
        shadowOf(app.getPackageManager()).getInternalMutablePackageInfo(pkg).applicationInfo.sourceDir = apk.getPath();
    }

    @Test
    public void channelIsReadOffTheCallingThreadAndKeptForReports() throws Exception {
        // Another pair comes before the channel pair, so the reader has to step over it.
        installApk(signedZip(new int[] {0x7109871a, V2ChannelReader.CHANNEL_ID}, "signature", "store_b"));

        // The first call answers null because the read runs off the calling thread and nothing has
        // been stored yet.
        assertNull(ChannelReporter.getChannel(app, pkg));
        // Waits up to 100 × 50 ms = 5 s for the background read to store the channel.
        for (int i = 0; i < 100 && PrefsHelper.getPrefs(app).getChannel() == null; i++) {
            Thread.sleep(50);
        }

        assertEquals("store_b", ChannelReporter.getChannel(app, pkg));
    }

    @Test
    public void channelOfAZipCommentIsKept() throws Exception {
        installApk(zip("store_a"));

        // run() executes on the test thread, so the channel is stored when it returns and no
        // waiting is needed.
        new ChannelReadTask(app, pkg).run();

        assertEquals("store_a", PrefsHelper.getPrefs(app).getChannel());
    }
}

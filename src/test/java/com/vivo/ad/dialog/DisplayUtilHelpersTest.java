/*
 * Unit checks for DisplayUtil's static helpers: contrast alpha and HSL conversion, width
 * truncation, request signing, placeholder appending, JSON readers and caption-sample parsing.
 * Each test feeds fixed inputs and asserts an exact value or exception type, so the numbers here
 * are the behaviour a change must keep. Where a helper reaches what the test names a hidden
 * charset, encoding, digest or pattern, the test pins the exception or fallback it ends at.
 */
package com.vivo.ad.dialog;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import android.graphics.Color;

import com.vivo.google.android.exoplayer2.extractor.TrackOutput;
import com.vivo.google.android.exoplayer2.util.ParsableByteArray;

import java.io.UnsupportedEncodingException;
import java.net.MalformedURLException;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class DisplayUtilHelpersTest {
    @Test
    public void minimumAlphaReachesTheContrastOrTellsItCannot() {
        // Black text on white reaches contrast 4.5 at alpha 143 out of 255, about 56%.
        assertEquals(143, DisplayUtil.calculateMinimumAlpha(Color.BLACK, Color.WHITE, 4.5f));
        // Light grey cannot reach 4.5 on white even at full alpha, and -1 is the answer for that
        // case.
        assertEquals(-1, DisplayUtil.calculateMinimumAlpha(Color.LTGRAY, Color.WHITE, 4.5f));
        // A background with alpha 0x80 is not opaque, so IllegalArgumentException is required.
        try {
            DisplayUtil.calculateMinimumAlpha(Color.BLACK, 0x80FFFFFF, 4.5f);
            fail();
        } catch (IllegalArgumentException expected) {
            // the background must be opaque
        }
    }

    @Test
    public void colorToHslCoversEachHueBranch() {
        // (255,0,128) has red as its max: hue = 60 × ((0 − 128/255) mod 6) ≈ 329.9; cyan and blue
        // reach branches where red is not the max; grey (51,51,51) has no chroma, so hue and
        // saturation are 0 and lightness is 51/255 = 0.2.
        assertHsl(Color.rgb(255, 0, 128), 329.9f, 1f, 0.5f);
        assertHsl(Color.CYAN, 180f, 1f, 0.5f);
        assertHsl(Color.BLUE, 240f, 1f, 0.5f);
        assertHsl(Color.rgb(51, 51, 51), 0f, 0f, 0.2f);
    }

    private static void assertHsl(int color, float h, float s, float l) {
        float[] hsl = new float[3];
        DisplayUtil.colorToHsl(color, hsl);
        // Tolerance 0.1 applies to each of h, s and l, so 329.9 against an exact 329.88 passes.
        assertArrayEquals(new float[]{h, s, l}, hsl, 0.1f);
    }

    @Test
    public void truncateToWidthFallsBackToCharactersAtTheHiddenCharset() {
        // Text that fits in width 8 comes back whole.
        assertEquals("Hello", DisplayUtil.truncateToWidth("Hello", 8));
        // Zero width and null text both give the empty string rather than throwing.
        assertEquals("", DisplayUtil.truncateToWidth("Hello", 0));
        assertEquals("", DisplayUtil.truncateToWidth(null, 8));
        // Too wide: the byte count needs a charset, so the text is cut to that many characters.
        assertEquals("ab", DisplayUtil.truncateToWidth("abcdef", 2));
    }

    @Test
    public void signatureStopsAtTheHiddenEncodingOrDigest() throws Exception {
        // With a non-empty map the call stops at encoding; with an empty map it gets as far as the
        // digest; an unparseable URL stops it first.
        Map<String, String> params = Collections.singletonMap("k", "v");
        assertSignatureFails("http://localhost/ad", params, UnsupportedEncodingException.class);
        assertSignatureFails("http://localhost/ad", new HashMap<String, String>(), NoSuchAlgorithmException.class);
        assertSignatureFails("not a url", params, MalformedURLException.class);
    }

    /**
     * The expected type may be thrown itself or wrapped as the cause, so both pass;
     * String.valueOf(e) puts the actual exception into the failure message.
     */
    private static void assertSignatureFails(String url, Map<String, String> params, Class<?> cause) {
        try {
            DisplayUtil.computeSignature("post", url, params);
            fail();
        } catch (Exception e) {
            assertTrue(String.valueOf(e), cause.isInstance(e) || cause.isInstance(e.getCause()));
        }
    }

    @Test
    public void placeholdersAreAppendedWithHiddenSeparators() {
        // "u" with key "k" and value "v" gives "ukv"; value "vw" gives the same "ukv", with no w
        // in it.
        assertEquals("ukv", DisplayUtil.replacePlaceholders("u", Collections.singletonMap("k", "v")));
        assertEquals("ukv", DisplayUtil.replacePlaceholders("u", Collections.singletonMap("k", "vw")));
        // A null URL gives null back, not an exception.
        assertNull(DisplayUtil.replacePlaceholders(null, Collections.singletonMap("k", "v")));
        try {
            // A longer value is read as nested parameters, with a hidden pattern that has no groups.
            DisplayUtil.replacePlaceholders("u", Collections.singletonMap("k", "vwx"));
            fail();
        } catch (IndexOutOfBoundsException expected) {
            // "No group 1"
        }
    }

    @Test
    public void jsonHelpersReadValuesOrAbsence() throws Exception {
        // One case per reader: a numeric string, a non-number, an explicit null, an empty object,
        // a mixed array and an empty key.
        JSONObject json = new JSONObject("{\"n\":\"12\",\"bad\":\"x\",\"nul\":null,\"o\":{},\"a\":[\"p\",2],\"\":\"hidden\"}");
        assertEquals(12, DisplayUtil.optInt("n", json));
        // An unparseable value gives Integer.MIN_VALUE, and a missing key gives Long.MIN_VALUE
        // from optLong, so a real 0 stays distinct from absence.
        assertEquals(Integer.MIN_VALUE, DisplayUtil.optInt("bad", json));
        assertEquals(Long.MIN_VALUE, DisplayUtil.optLong("missing", json));
        assertEquals(12f, DisplayUtil.optFloat("n", json), 0f);
        // A JSON null reads as Java null; the empty key, though present, also reads as null.
        assertNull(DisplayUtil.optString("nul", json));
        assertNull(DisplayUtil.optString("", json));
        assertEquals(0, DisplayUtil.optJsonObject("o", json).length());
        // A type mismatch gives null: an array is not an object, and an object is not an array.
        assertNull(DisplayUtil.optJsonObject("a", json));
        assertNull(DisplayUtil.optJsonArray("o", json));
        // Array elements become strings, the number 2 as "2"; a non-array value gives an empty
        // list, not null.
        assertEquals(Arrays.asList("p", "2"), DisplayUtil.optStringList("a", json));
        assertTrue(DisplayUtil.optStringList("n", json).isEmpty());
    }

    /** Takes the samples as a player's output does: it reads them from the data. */
    private static final class Samples implements TrackOutput {
        /**
         * Each sampleData call adds its bytes space-separated and each sampleMetadata call adds
         * "time/flags/size", so the order of both kinds of call is kept in one list.
         */
        final List<String> got = new ArrayList<>();

        @Override
        public void sampleData(ParsableByteArray data, int length) {
            // Reads exactly length bytes as unsigned values, advancing the data's position as a
            // player's output does.
            StringBuilder bytes = new StringBuilder();
            for (int i = 0; i < length; i++) {
                bytes.append(data.readUnsignedByte()).append(' ');
            }
            this.got.add(bytes.toString().trim());
        }

        @Override
        public void sampleMetadata(long timeUs, int flags, int size, int offset, byte[] encryptionKey) {
            // Offset and encryption key are not recorded.
            this.got.add(timeUs + "/" + flags + "/" + size);
        }
    }

    @Test
    public void captionSamplesGoToEveryOutput() {
        // Only the middle record reaches the outputs: its bytes 1 to 6, as one sample of size 6 at
        // time 1000 with flags 1.
        ParsableByteArray data = new ParsableByteArray(new byte[]{
                5, 2, 9, 9, // another payload: skipped
                4, 17, (byte) 181, 0, 49, 'G', 'A', '9', '4', 3, 0x42, (byte) 0xFF, 1, 2, 3, 4, 5, 6, (byte) 0xFF,
                4, 100, 7}); // cut off: the rest is dropped
        Samples first = new Samples();
        Samples second = new Samples();
        // Each Samples reads the bytes off data, so the second output can match the first only if
        // the parser repositions the data for every output.
        DisplayUtil.parseTrackSamples(1000L, data, new TrackOutput[]{first, second});
        List<String> expected = Arrays.asList("1 2 3 4 5 6", "1000/1/6");
        assertEquals(expected, first.got);
        assertEquals(expected, second.got);
        // The cut-off tail is consumed too, leaving nothing unread.
        assertEquals(0, data.bytesLeft());
    }
}

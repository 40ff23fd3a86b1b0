/*
 * Checks that AdParser and ConfigParser reject answers by throwing RequestException with a given
 * code and message, and that ConfigParser returns null for a null answer.
 */
package com.vivo.mobilead.parser;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.fail;

import com.vivo.mobilead.request.RequestException;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ParserTest {
    @Test
    public void answersWithoutTheirHiddenCodeAreRefused() throws Exception {
        JSONObject answer = new JSONObject("{\"code\":1,\"msg\":\"ok\",\"data\":[{\"requestId\":\"r1\"}]}");
        // Although the answer carries code 1 and a data entry, AdParser still refuses it with
        // Integer.MIN_VALUE and a null message; a null answer gives 102 with an empty message
        // instead.
        assertRefused(new AdParser(), answer, Integer.MIN_VALUE, null);
        assertRefused(new AdParser(), null, 102, "");
        assertRefused(new ConfigParser(), answer, Integer.MIN_VALUE, "");
        // No config answer at all gives no settings, and no error.
        assertNull(new ConfigParser().parse(null));
    }

    /**
     * Passes only when parse throws RequestException with both values equal. Returning normally
     * reaches fail(), and any other exception escapes and fails the test.
     */
    private static void assertRefused(JsonParser parser, JSONObject answer, int code, String msg) throws Exception {
        try {
            parser.parse(answer);
            fail();
        } catch (RequestException e) {
            assertEquals(code, e.getErrorCode());
            assertEquals(msg, e.getErrorMsg());
        }
    }
}

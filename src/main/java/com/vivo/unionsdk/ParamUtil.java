/*
 * Joins map entries into a query-style string and splits such a string back into a HashMap, using
 * UTF-8 URL encoding in both directions. Encoding skips null values, writes a null key as "null",
 * and follows the input map's iteration order. Parsing skips pieces without "=", splits each piece
 * at its first "=", and lets a later duplicate key overwrite an earlier one.
 */
package com.vivo.unionsdk;

import android.text.TextUtils;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.net.URLEncoder;
import java.util.HashMap;
import java.util.Map;

// Encodes a parameter map as "key=value&key=value", both URL-encoded, and back
public final class ParamUtil {

    private static final String CHARSET = "UTF-8";

    private ParamUtil() {
    }

    public static String encodeParams(Map<String, String> params) {
        StringBuilder builder = new StringBuilder();
        // A null map encodes to "" rather than null.
        if (params == null) {
            return builder.toString();
        }
        try {
            for (Map.Entry<String, String> entry : params.entrySet()) {
                if (entry.getValue() == null) {
                    continue;
                }
                // "&" is added only between written pairs, so skipped values leave no empty
                // separators. For example, a=1, b=null, c="x y" gives "a=1&c=x+y".
                if (builder.length() > 0) {
                    builder.append('&');
                }
                builder.append(URLEncoder.encode(String.valueOf(entry.getKey()), CHARSET)).append('=')
                        .append(URLEncoder.encode(entry.getValue(), CHARSET));
            }
        } catch (UnsupportedEncodingException e) {
            // Java requires every runtime to support UTF-8, so this is rethrown unchecked instead
            // of being declared.
            throw new IllegalStateException(e);
        }
        return builder.toString();
    }

    // Null when there is nothing to parse
    public static Map<String, String> parseParams(String encoded) {
        // Both null and "" return null, not an empty map.
        if (TextUtils.isEmpty(encoded)) {
            return null;
        }
        Map<String, String> params = new HashMap<>();
        try {
            for (String pair : encoded.split("&")) {
                int index = pair.indexOf('=');
                if (index < 0) {
                    continue;
                }
                // Splitting at the first "=" keeps any later "=" in the value, so "k=a=b" gives k
                // mapped to "a=b". A piece such as "=v" gives the empty key, and "+" decodes to a
                // space.
                params.put(URLDecoder.decode(pair.substring(0, index), CHARSET),
                        URLDecoder.decode(pair.substring(index + 1), CHARSET));
            }
        } catch (UnsupportedEncodingException e) {
            throw new IllegalStateException(e);
        }
        return params;
    }
}

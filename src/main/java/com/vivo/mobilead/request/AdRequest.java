package com.vivo.mobilead.request;

import android.net.Uri;
import android.text.TextUtils;

import com.game.ads.StringDecoder;
import com.vivo.ad.dialog.DisplayUtil;
import com.vivo.mobilead.util.DeviceUtils;
import com.vivo.mobilead.util.VADLog;

import java.io.BufferedOutputStream;
import java.io.ByteArrayOutputStream;
import java.io.EOFException;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.UnsupportedEncodingException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLDecoder;
import java.net.URLEncoder;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public final class AdRequest extends BaseRequest2 {

    private BaseRequest request;

    public AdRequest(BaseRequest request) {
        this.request = request;
    }

    public final Object execute() throws RequestException {

        int attempt = 0;
        while (attempt < 3) {
            VADLog.d(StringDecoder.decode("", ""), StringDecoder.decode("", "") + attempt);
            try {
                return doRequest();
            } catch (RequestException e) {
                VADLog.e(StringDecoder.decode("", ""), StringDecoder.decode("", ""));
            }
            attempt++;
        }
        throw new RequestException(101);
    }

    @Override
    public final Object doRequest() throws RequestException {
        if (DisplayUtil.isOffline(DisplayUtil.getAppContext())) {
            throw new RequestException(101);
        }

        String url = request.getUrl();
        VADLog.d(StringDecoder.decode("", ""), StringDecoder.decode("", "") + url + StringDecoder.decode("", ""));
        HttpURLConnection conn = null;
        OutputStream outputStream = null;
        InputStream in = null;
        BufferedOutputStream bos = null;
        int responseOk = 0;
        int type = this.request.getType();
        Uri.Builder builder = new Uri.Builder();
        if (type == 2) {
            Map<String, String> requestParams = this.request.getParams();
            if (requestParams == null) {
                requestParams = new HashMap();
            }
            for (Map.Entry<String, String> entry : requestParams.entrySet()) {
                builder.appendQueryParameter(entry.getKey(), entry.getValue());
            }
        }
        String query = builder.build().getEncodedQuery();
        VADLog.d(StringDecoder.decode("", ""), StringDecoder.decode("", "") + url);
        try {
            conn = (HttpURLConnection) new URL(url).openConnection();
            conn.setConnectTimeout(10000);//设置连接超时时间
            conn.setReadTimeout(10000);//设置读取超时时间
            if (type == 2) {
                conn.setDoOutput(true);
                conn.setFixedLengthStreamingMode(query.getBytes().length);
                conn.setRequestMethod(StringDecoder.decode("", ""));
                outputStream = conn.getOutputStream();
                bos = new BufferedOutputStream(outputStream);
                bos.write(query.getBytes(StringDecoder.decode("", "")));
                bos.flush();
                bos.close();
                outputStream.close();
                bos = null;
                outputStream = null;
            } else if (type == 1) {
                conn.setRequestMethod(StringDecoder.decode("", ""));
            }
            Map<String, String> headMap = flattenHeaders(conn.getHeaderFields());
            VADLog.d(StringDecoder.decode("", ""), StringDecoder.decode("", "") + conn.getResponseCode());
            if (conn.getResponseCode() == HttpURLConnection.HTTP_OK) {
                responseOk = 1;
                in = conn.getInputStream();
            } else {
                VADLog.d(StringDecoder.decode("", ""), StringDecoder.decode("", ""));
            }

            if (responseOk != 0) {
                try {
                    Response response = new Response(in, headMap);
                    return this.request.parse(response);
                } catch (RequestException e) {
                    throw e;
                }
            }
            throw new RequestException(101);
        } catch (EOFException e) {
            VADLog.e(StringDecoder.decode("", ""), StringDecoder.decode("", ""), e);
        } catch (IOException e) {
            VADLog.e(StringDecoder.decode("", ""), StringDecoder.decode("", ""), e);
        } finally {
            if (bos != null) {
                try {
                    bos.close();
                } catch (IOException e) {
                    VADLog.e(StringDecoder.decode("", ""), StringDecoder.decode("", "") + e);
                }
            }
            if (outputStream != null) {
                try {
                    outputStream.close();
                } catch (IOException e) {
                    VADLog.e(StringDecoder.decode("", ""), StringDecoder.decode("", "") + e);
                }
            }

            if (in != null) {
                try {
                    in.close();
                } catch (IOException e) {
                    VADLog.e(StringDecoder.decode("", ""), StringDecoder.decode("", "") + e);
                }
            }
            if (conn != null) {
                conn.disconnect();
            }
        }
        throw new RequestException(101);
    }

    private static Map<String, String> flattenHeaders(Map<String, List<String>> headers) {
        Map<String, String> map = new HashMap();
        if (headers != null && headers.size() > 0) {
            for (Map.Entry<String, List<String>> entry : headers.entrySet()) {
                if (entry.getKey() != null) {
                    List<String> values = entry.getValue();
                    map.put(entry.getKey(), values.get(0));
                }
            }
        }
        return map;
    }

    /**
     * 将InputStream转换为byte数组
     *
     * @param in InputStream
     * @return byte[]
     * @throws IOException IO异常
     */
    public static byte[] readStream(InputStream in) throws IOException {
        ByteArrayOutputStream outStream = new ByteArrayOutputStream();
        byte[] buffer = new byte[8192];
        int len;
        try {
            while ((len = in.read(buffer, 0, buffer.length)) != -1) {
                outStream.write(buffer, 0, len);
            }
        } finally {
            outStream.flush();
        }

        if (outStream.toByteArray() != null) {
            return outStream.toByteArray();
        } else {
            return new byte[0];
        }
    }

    public static String urlEncode(String text) {
        try {
            return URLEncoder.encode(text, StringDecoder.decode("", ""));
        } catch (Exception e) {
            VADLog.e(StringDecoder.decode("", ""), StringDecoder.decode("", ""), e);
            return text;
        }
    }

    public static String fillPlaceholders(String url, long downTime, int touchPosition, float downX, float downY, float upX, float upY, float xCoordinate, float yCoordinate, float xAbscissa, float yAbscissa) {
        if (url.contains(StringDecoder.decode("", ""))) {
            url = url.replace(StringDecoder.decode("", ""), urlEncode(String.valueOf(downTime)));
        }
        if (url.contains(StringDecoder.decode("", ""))) {
            url = url.replace(StringDecoder.decode("", ""), DeviceUtils.getDeviceInfo());
        }
        if (url.contains(StringDecoder.decode("", ""))) {
            url = url.replace(StringDecoder.decode("", ""), urlEncode(String.valueOf(touchPosition)));
        }
        if (url.contains(StringDecoder.decode("", "")))
            url = url.replace(StringDecoder.decode("", ""), String.valueOf(upX));
        if (url.contains(StringDecoder.decode("", "")))
            url = url.replace(StringDecoder.decode("", ""), String.valueOf(upY));
        if (url.contains(StringDecoder.decode("", "")))
            url = url.replace(StringDecoder.decode("", ""), String.valueOf(downX));
        if (url.contains(StringDecoder.decode("", "")))
            url = url.replace(StringDecoder.decode("", ""), String.valueOf(downY));
        if (url.contains(StringDecoder.decode("", "")))
            url = url.replace(StringDecoder.decode("", ""), String.valueOf(xCoordinate));
        if (url.contains(StringDecoder.decode("", "")))
            url = url.replace(StringDecoder.decode("", ""), String.valueOf(yCoordinate));
        if (url.contains(StringDecoder.decode("", "")))
            url = url.replace(StringDecoder.decode("", ""), String.valueOf(xAbscissa));
        if (url.contains(StringDecoder.decode("", "")))
            url = url.replace(StringDecoder.decode("", ""), String.valueOf(yAbscissa));
        return url;
    }

    private static HashMap parseQuery(String query) {
        HashMap params = new HashMap();

        if (query.contains(StringDecoder.decode("", ""))) {
            try {
                query = query.split(StringDecoder.decode("", ""))[1];
            } catch (Exception e) {
                e.printStackTrace();
                query = "";
            }
        }
        if (TextUtils.isEmpty(query) || !query.contains(StringDecoder.decode("", ""))) {
            VADLog.e(StringDecoder.decode("", ""), StringDecoder.decode("", ""));
            return params;
        }
        String[] pairs = query.split(StringDecoder.decode("", ""));
        for (String pair : pairs) {
            String[] parts = pair.split(StringDecoder.decode("", ""));
            String key = "";
            String value = "";
            if (parts.length > 1) {
                if (TextUtils.isEmpty(parts[1])) {
                    parts[1] = "";
                }
                value = parts[1];
                try {
                    value = URLDecoder.decode(value, StringDecoder.decode("", ""));
                } catch (UnsupportedEncodingException e) {
                    e.printStackTrace();
                }
                key = parts[0];
            } else if (parts.length == 1) {
                key = parts[0];
            } else {
                continue;
            }
            params.put(key, value);
        }
        return params;
    }

    public static String appendSignature(String url) {
        // the signature is computed over the parsed query and appended as one more parameter
        HashMap paramsMap = parseQuery(url);
        try {
            String sig = DisplayUtil.computeSignature(StringDecoder.decode("", ""), url, paramsMap);
            VADLog.d(StringDecoder.decode("", ""), StringDecoder.decode("", "") + sig);
            String signatureParam = StringDecoder.decode("", "");
            if (url.contains(StringDecoder.decode("", ""))) {
                return url + StringDecoder.decode("", "") + signatureParam + StringDecoder.decode("", "") + urlEncode(sig);
            }
            return url + StringDecoder.decode("", "") + signatureParam + StringDecoder.decode("", "") + urlEncode(sig);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return url;
    }

    /**
     * Reads a header value, splits it into parts and returns the value of the matching
     * key/value part, or the given default when none matches.
     */
    public static String parseCharset(Map<String, String> headers, String defaultCharset) {
        String headerValue = headers.get(StringDecoder.decode("", ""));
        if (headerValue != null) {
            String[] parts = headerValue.split(StringDecoder.decode("", ""));
            for (int i = 1; i < parts.length; i++) {
                String part = parts[i].trim();
                String[] keyValue = part.split(StringDecoder.decode("", ""));
                if ((keyValue.length == 2) && keyValue[0].equals(StringDecoder.decode("", ""))) {
                    return keyValue[1];
                }
            }
        }

        return defaultCharset;
    }

}

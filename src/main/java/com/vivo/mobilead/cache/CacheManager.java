package com.vivo.mobilead.cache;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.game.ads.StringDecoder;
import com.vivo.mobilead.util.VADLog;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

/**
 * 缓存类
 */
public class CacheManager {

    private static final String TAG = "d";

    private DiskCache diskCache;

    private CacheManager(){}

    static final class SingletonHolder {
        private static final CacheManager INSTANCE = new CacheManager();
    }

    public static CacheManager getInstance() {
        return SingletonHolder.INSTANCE;
    }

    /**
     * 根据key获取一个hash后的key
     * @param key key
     * @return hash后的key
     */
    private static String hashKey(String key) {
        String cacheKey;
        try {
            final MessageDigest digest = MessageDigest.getInstance(StringDecoder.decode("", ""));
            digest.update(key.getBytes());
            cacheKey = bytesToHexString(digest.digest());
        } catch (NoSuchAlgorithmException e) {
            cacheKey = String.valueOf(key.hashCode());
        }
        return cacheKey;
    }

    /**
     * byteToHex
     * @param bytes byte[]
     * @return String
     */
    private static String bytesToHexString(byte[] bytes) {
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < bytes.length; i++) {
            String hex = Integer.toHexString(0xFF & bytes[i]);
            if (hex.length() == 1) {
                sb.append('0');
            }
            sb.append(hex);
        }
        return sb.toString();
    }

    /**
     * open
     * @param cacheDir 指定cache的文件夹
     */
    public final void open(Context context, String cacheDir) {
        String directory = context.getCacheDir().getAbsolutePath() + cacheDir;

        File cacheDirFile = new File(directory);

        if (!cacheDirFile.exists()) {
            cacheDirFile.mkdir();
        }

        if (cacheDirFile.exists()) {
            try {
                diskCache = com.vivo.mobilead.cache.DiskCache.open(cacheDirFile);
            } catch (IOException e) {
                VADLog.e(TAG, StringDecoder.decode("", "") + e.getMessage());
            }
        }
    }

    /**
     * 是否存在缓存
     * @param key key
     * @return 是否存在缓存
     */
    public final boolean contains(String key) {
        if (diskCache == null) {
            VADLog.e(TAG, StringDecoder.decode("", ""));
            return false;
        }
        key = hashKey(key);
        try {
            DiskCache.Snapshot snapshot = diskCache.get(key);
            if (snapshot != null) {
                return true;
            }
        } catch (IOException e) {
            VADLog.e(TAG, StringDecoder.decode("", "") + e.getMessage());
        }

        return false;
    }

    /**
     * 写入缓存
     * @param key key
     * @param inputStream 缓存的inputStream
     * @return 是否成功
     */
    public final boolean put(String key, InputStream inputStream) {

        if (diskCache == null) {
            VADLog.e(TAG, StringDecoder.decode("", ""));
            return false;
        }

        boolean success = false;
        String hashkey = hashKey(key);

        DiskCache.Editor editor = null;
        OutputStream outputStream = null;
        BufferedInputStream in = null;
        BufferedOutputStream out = null;
        try {
            editor = diskCache.edit(hashkey);
            if (editor != null) {
                outputStream = editor.newOutputStream();
                out = new BufferedOutputStream(outputStream, 8192);
                in = new BufferedInputStream(inputStream, 8192);
                int b;
                while ((b = in.read()) != -1) {
                    out.write(b);
                }
                out.flush();
                editor.commit();
                success = true;
            }

            diskCache.flush();

        } catch (IOException e) {
            VADLog.e(TAG, StringDecoder.decode("", "") + e.getMessage());
            try {
                if (editor != null) {
                    editor.abort();
                }
            } catch (IOException abortError) {
                VADLog.e(TAG, StringDecoder.decode("", "") + abortError.getMessage());
            }

        } finally {
            try {
                if (out != null) {
                    out.close();
                }
                if (in != null) {
                    in.close();
                }
            } catch (IOException e) {
                VADLog.e(TAG, StringDecoder.decode("", "") + e.getMessage());
            }
        }

        return success;
    }

    /**
     * 获取缓存的bitmap
     * @param key key
     * @return bitmap
     */
    public final Bitmap getBitmap(String key) {
        if (diskCache == null) {
            VADLog.e(TAG, StringDecoder.decode("", ""));
            return null;
        }
        InputStream inputStream = null;
        Bitmap bitmap = null;
        try {
            key = hashKey(key);
            DiskCache.Snapshot snapshot = diskCache.get(key);
            if (snapshot == null) {
                return null;
            }

            inputStream = snapshot.getInputStream();
            bitmap = BitmapFactory.decodeStream(inputStream);
        } catch (IOException e) {
            VADLog.e(TAG, StringDecoder.decode("", "") + e.getMessage());
        } finally {
            try {
                if (inputStream != null) {
                    inputStream.close();
                }
            } catch (Exception e) {
                VADLog.e(TAG, StringDecoder.decode("", "") + e.getMessage());
            }
        }

        return bitmap;
    }
}

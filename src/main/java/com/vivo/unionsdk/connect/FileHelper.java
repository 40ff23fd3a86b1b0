package com.vivo.unionsdk.connect;

import android.content.Context;
import android.os.Handler;

import com.game.ads.StringDecoder;
import com.vivo.unionsdk.LogUtil;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public final class FileHelper {

    private Context context;
    private Listener listener;
    private String filePath;
    private Handler handler;

    public interface Listener {
    }

    FileHelper(Context c, Listener listener) {
        this.context = null;
        this.handler = null;
        this.context = c.getApplicationContext();
        this.listener = listener;
        this.handler = new Handler(this.context.getMainLooper());
        this.filePath = this.context.getFilesDir().getAbsolutePath() + File.separator + StringDecoder.decode("", "");
    }

    public static void deleteRecursively(File file) {
        if (file != null) {
            if (file.isFile()) {
                file.delete();
            } else if (file.isDirectory()) {
                File[] listFiles = file.listFiles();
                if (listFiles == null || listFiles.length == 0) {
                    file.delete();
                    return;
                }
                int length = listFiles.length;
                for (int i = 0; i < length; i++) {
                    deleteRecursively(listFiles[i]);
                }
                file.delete();
            }
        }
    }

    public final String getFilePath() {
        return this.filePath;
    }

    // Clears the target's parent directory, then copies the asset into the target file.
    public static boolean copyAssetToFile(Context context, String assetPath, File out) {
        File parent = out.getParentFile();
        if (parent != null) {
            deleteRecursively(parent);
            if (!parent.exists()) {
                parent.mkdirs();
            }
        }
        if (!out.exists()) {
            try {
                out.createNewFile();
            } catch (IOException e) {
                LogUtil.e(StringDecoder.decode("", ""), StringDecoder.decode("", ""), e);
            }
        }
        if (!out.exists()) {
            LogUtil.e(StringDecoder.decode("", ""), StringDecoder.decode("", "") + out.getAbsolutePath());
            return false;
        }
        BufferedInputStream stream = null;
        InputStream inputStream = null;
        OutputStream stream2 = null;
        boolean result = false;
        try {
            inputStream = context.getAssets().open(StringDecoder.decode("", "") + File.separator + assetPath);
            stream = new BufferedInputStream(inputStream);
            stream2 = new BufferedOutputStream(new FileOutputStream(out));
            byte[] buf = new byte[8192];
            while (true) {
                int size = stream.read(buf, 0, buf.length);
                if (size <= 0) {
                    break;
                }
                stream2.write(buf, 0, size);
            }
            stream2.flush();
            stream2.close();
            stream.close();
            result = true;
        } catch (Exception e) {
            LogUtil.d(StringDecoder.decode("", ""), StringDecoder.decode("", ""), e);
        } finally {
            if (stream2 != null) {
                try {
                    stream2.close();
                } catch (IOException e) {
                }
            }
            if (stream != null) {
                try {
                    stream.close();
                } catch (IOException e) {
                }
            }
            if (inputStream != null) {
                try {
                    inputStream.close();
                } catch (IOException e) {
                }
            }
        }
        return result;
    }

}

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

    FileHelper(Context context, Listener listener) {
        this.context = null;
        this.handler = null;
        this.context = context.getApplicationContext();
        this.listener = listener;
        this.handler = new Handler(this.context.getMainLooper());
        this.filePath = this.context.getFilesDir().getAbsolutePath() + File.separator + StringDecoder.decode("", "");
    }

    public static void deleteRecursively(File file) {
        if (file != null) {
            if (file.isFile()) {
                file.delete();
            } else if (file.isDirectory()) {
                File[] children = file.listFiles();
                if (children == null || children.length == 0) {
                    file.delete();
                    return;
                }
                int length = children.length;
                for (int i = 0; i < length; i++) {
                    deleteRecursively(children[i]);
                }
                file.delete();
            }
        }
    }

    public final String getFilePath() {
        return this.filePath;
    }

    // Clears the target's parent directory, then copies the asset into the target file.
    public static boolean copyAssetToFile(Context context, String assetPath, File target) {
        File parent = target.getParentFile();
        if (parent != null) {
            deleteRecursively(parent);
            if (!parent.exists()) {
                parent.mkdirs();
            }
        }
        if (!target.exists()) {
            try {
                target.createNewFile();
            } catch (IOException e) {
                LogUtil.e(StringDecoder.decode("", ""), StringDecoder.decode("", ""), e);
            }
        }
        if (!target.exists()) {
            LogUtil.e(StringDecoder.decode("", ""), StringDecoder.decode("", "") + target.getAbsolutePath());
            return false;
        }
        BufferedInputStream input = null;
        InputStream assetInput = null;
        OutputStream output = null;
        boolean result = false;
        try {
            assetInput = context.getAssets().open(StringDecoder.decode("", "") + File.separator + assetPath);
            input = new BufferedInputStream(assetInput);
            output = new BufferedOutputStream(new FileOutputStream(target));
            byte[] buf = new byte[8192];
            while (true) {
                int size = input.read(buf, 0, buf.length);
                if (size <= 0) {
                    break;
                }
                output.write(buf, 0, size);
            }
            output.flush();
            output.close();
            input.close();
            result = true;
        } catch (Exception e) {
            LogUtil.d(StringDecoder.decode("", ""), StringDecoder.decode("", ""), e);
        } finally {
            if (output != null) {
                try {
                    output.close();
                } catch (IOException e) {
                }
            }
            if (input != null) {
                try {
                    input.close();
                } catch (IOException e) {
                }
            }
            if (assetInput != null) {
                try {
                    assetInput.close();
                } catch (IOException e) {
                }
            }
        }
        return result;
    }

}

package com.vivo.web;

import android.app.Activity;
import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

import java.io.File;

/**
 * The web view's chrome client: opens the page's file chooser (FileChooser) and hands what the user chose back to the
 * page. The chooser's state is static, for FileChooser and for the host activity, which forwards its results here.
 */
public class ChromeClient extends WebChromeClient {
    /**
     * Must be the authority under which CameraFileProvider is declared, or toUri addresses resolve
     * to no provider.
     */
    static final String CAMERA_AUTHORITY = "com.vivo.web.camera";
    /**
     * Set by the constructor. cameraDir, prepare and createCameraFile need a ChromeClient built
     * first.
     */
    private static Context appContext;
    private static ValueCallback<Uri[]> filePathCallback;
    static File cameraFile;
    private final Context context;

    public ChromeClient(Context context) {
        this.context = context;
        appContext = context.getApplicationContext();
    }

    @Override
    public boolean onShowFileChooser(WebView webView, ValueCallback<Uri[]> callback, FileChooserParams params) {
        // Answers an earlier, still pending callback with null before taking the new one, so no
        // callback is left unanswered.
        reset();
        filePathCallback = callback;
        new FileChooser(this.context).openChooser(params.getAcceptTypes(), params.isCaptureEnabled());
        // True means this client answers the callback; onActivityResult or reset must call it
        // exactly once.
        return true;
    }

    /**
     * The host activity's onActivityResult: answers the page with the chosen files (request codes 241 to 244; 242 is the
     * camera's picture). True when the result was the chooser's.
     */
    public static boolean onActivityResult(int requestCode, int resultCode, Intent data) {
        // Other codes, or no pending chooser, return false so the host handles the result itself.
        if (requestCode < 241 || requestCode > 244 || filePathCallback == null) {
            return false;
        }
        // The camera writes to cameraFile, so its file is taken from there. The other requests
        // deliver the chosen file as the intent's data.
        Uri chosen = requestCode == 242 ? (cameraFile == null ? null : toUri(cameraFile)) : (data == null ? null : data.getData());
        // A cancel, or no file, gives the page null.
        filePathCallback.onReceiveValue(resultCode == Activity.RESULT_OK && chosen != null ? new Uri[]{chosen} : null);
        // Cleared so a second result for the same request returns false.
        filePathCallback = null;
        return true;
    }

    /** Drops the pending chooser (the page gets nothing) and the camera file. */
    static void reset() {
        if (filePathCallback != null) {
            filePathCallback.onReceiveValue(null);
            filePathCallback = null;
        }
        // Only the reference is dropped; the file stays on disk until the next prepare.
        cameraFile = null;
    }

    /** Clears the pictures of earlier captures. */
    static void prepare() {
        // listFiles gives null when the folder does not exist yet.
        File[] old = cameraDir().listFiles();
        if (old != null) {
            for (File file : old) {
                file.delete();
            }
        }
    }

    /** The file the camera writes its picture to. */
    static File createCameraFile() {
        File dir = cameraDir();
        // The folder may be missing after a cache clear.
        dir.mkdirs();
        // The time in milliseconds gives each capture a new name, e.g. "capture_<millis>.jpg".
        cameraFile = new File(dir, "capture_" + System.currentTimeMillis() + ".jpg");
        return cameraFile;
    }

    /** The camera file's address that CameraFileProvider serves to the camera app. */
    static Uri toUri(File file) {
        return new Uri.Builder().scheme(ContentResolver.SCHEME_CONTENT).authority(CAMERA_AUTHORITY).appendPath(file.getName()).build();
    }

    private static File cameraDir() {
        return new File(appContext.getCacheDir(), "web_camera");
    }
}

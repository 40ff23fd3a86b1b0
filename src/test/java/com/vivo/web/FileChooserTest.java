/*
 * Drives the file chooser of CustomWebView's ChromeClient. The page asks for a file through
 * onShowFileChooser, the chooser is started for a result from the activity, and the static
 * ChromeClient.onActivityResult delivers the answer to the page's callback. The tests check that a
 * request is answered at most once, is answered with null when the page moves on, needs an
 * activity to start, and that a camera picture is served through CameraFileProvider only at its
 * own address.
 */
package com.vivo.web;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.webkit.WebChromeClient;

import java.io.FileNotFoundException;
import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class FileChooserTest {
    /**
     * Collects each answer in order, so index 0 is the first request's answer and index 1 the
     * second's.
     */
    private final List<Uri[]> answers = new ArrayList<>();
    private Activity activity;
    private CustomWebView web;
    private ChromeClient chrome;

    @Before
    public void setUp() {
        this.activity = Robolectric.buildActivity(Activity.class).setup().get();
        this.web = new CustomWebView(this.activity);
        this.chrome = (ChromeClient) shadowOf(this.web).getWebChromeClient();
    }

    @Test
    public void pageChoosesAFileThroughTheSystemChooser() {
        // true means the client took the request and will call the callback later.
        assertTrue(this.chrome.onShowFileChooser(this.web, this.answers::add, new Params("image/*")));

        // Every hidden type matches, so the type flags add up to 9 and the chooser falls back to its default intent.
        assertEquals(244, shadowOf(this.activity).getNextStartedActivityForResult().requestCode);
        // Any content URI will do, since the result is passed back unchanged.
        Uri picked = Uri.parse("content://media/external/images/media/7");
        // The request code matches the chooser started above, so the result is claimed (true) and
        // handed on as a one-element array.
        assertTrue(ChromeClient.onActivityResult(244, Activity.RESULT_OK, new Intent().setData(picked)));
        assertArrayEquals(new Uri[]{picked}, this.answers.get(0));
        // The callback was used by the first answer, so a repeated result is not claimed.
        assertFalse(ChromeClient.onActivityResult(244, Activity.RESULT_OK, new Intent().setData(picked)));

        // A chooser still open when the page loads another address is answered with nothing.
        this.chrome.onShowFileChooser(this.web, this.answers::add, new Params("image/*", "video/*"));
        // Loading a new address answers the pending request with null, so the page is not left
        // waiting.
        this.web.loadUrl("https://example.com/next");
        assertNull(this.answers.get(1));
    }

    @Test
    public void chooserStartsOnlyFromAnActivity() {
        // Built with the Application context instead of an activity, so the chooser starts
        // nothing.
        new FileChooser(this.activity.getApplication()).openChooser(new String[]{"image/*"}, false);

        assertNull(shadowOf(this.activity.getApplication()).getNextStartedActivity());
    }

    @Test
    public void cameraPictureGoesToThePageByTheAddressOnlyItIsServedAt() {
        // Registers the provider under the authority ChromeClient uses, so the picture address
        // resolves to it.
        CameraFileProvider provider = Robolectric.setupContentProvider(CameraFileProvider.class, ChromeClient.CAMERA_AUTHORITY);
        this.chrome.onShowFileChooser(this.web, this.answers::add, new Params("image/*"));
        // prepare is called before createCameraFile, and toUri turns the created file into its
        // content address.
        ChromeClient.prepare();
        Uri address = ChromeClient.toUri(ChromeClient.createCameraFile());

        // Another path under the same authority gives FileNotFoundException: the provider serves
        // the created file only.
        assertThrows(FileNotFoundException.class, () -> provider.openFile(address.buildUpon().path("other.jpg").build(), "r"));
        // The camera result comes back with no data intent, so the answer is the address of the
        // prepared camera file.
        assertTrue(ChromeClient.onActivityResult(242, Activity.RESULT_OK, null));
        assertArrayEquals(new Uri[]{address}, this.answers.get(0));
    }

    /** The page's file input. */
    private static final class Params extends WebChromeClient.FileChooserParams {
        private final String[] types;

        Params(String... types) {
            this.types = types;
        }

        @Override
        public int getMode() {
            // MODE_OPEN asks for a single existing file.
            return MODE_OPEN;
        }

        @Override
        public String[] getAcceptTypes() {
            return this.types;
        }

        @Override
        public boolean isCaptureEnabled() {
            return false;
        }

        @Override
        public CharSequence getTitle() {
            return null;
        }

        @Override
        public String getFilenameHint() {
            return null;
        }

        @Override
        public Intent createIntent() {
            return null;
        }
    }
}

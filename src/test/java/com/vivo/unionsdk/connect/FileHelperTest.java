/*
 * Tests FileHelper on the real temporary folders Robolectric gives the app: copying an asset into
 * the plugin folder that ConnectionManager reports, and deleting a folder tree of any depth.
 */
package com.vivo.unionsdk.connect;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;

@RunWith(RobolectricTestRunner.class)
public class FileHelperTest {

    private final Application app = RuntimeEnvironment.getApplication();

    @Test
    public void copyClearsTheTargetFolderAndFailsOnTheHiddenAssetFolder() throws Exception {
        // The target folder comes from ConnectionManager.getFilePath, and the check at 76 pins
        // that folder to app.getFilesDir().
        File target = new File(new ConnectionManager(app, "appid", 1, true).getFilePath(), "plugin.apk");
        File stale = new File(target.getParentFile(), "stale.apk");
        // A leftover file is placed beside the target so the test can see that the copy empties
        // the folder first.
        assertTrue(stale.createNewFile());

        // The copy reports false, yet the stale file is gone and the target exists afterwards, so
        // clearing the folder and creating the target both happen before the asset read fails.
        assertFalse(FileHelper.copyAssetToFile(app, "plugin.apk", target));
        assertEquals(app.getFilesDir(), target.getParentFile());
        assertFalse(stale.exists());
        assertTrue(target.exists());
    }

    @Test
    public void deleteRecursivelyRemovesNestedFolders() throws Exception {
        File root = new File(app.getCacheDir(), "root");
        // The && runs createNewFile only when mkdirs succeeded, and the tree mixes a deep file, an
        // empty folder and a top-level file, so the delete must handle all three.
        assertTrue(new File(root, "a/b").mkdirs() && new File(root, "a/b/f").createNewFile());
        assertTrue(new File(root, "empty").mkdirs() && new File(root, "g").createNewFile());

        FileHelper.deleteRecursively(root);

        assertFalse(root.exists());
    }
}

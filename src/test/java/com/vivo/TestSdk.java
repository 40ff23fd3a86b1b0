package com.vivo;

import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;

import com.vivo.ad.dialog.DisplayUtil;
import com.vivo.mobilead.manager.ConfigManager;
import com.vivo.mobilead.manager.VivoAdManager;
import com.vivo.mobilead.util.TaskExecutor;

import java.lang.reflect.Field;
import java.util.concurrent.Future;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

import org.robolectric.RuntimeEnvironment;

/**
 * Test support: starts the SDK on each test's application as the host app does, and waits for its work.
 */
public final class TestSdk {
    private TestSdk() {
    }

    /** Clears the app context and settings an earlier test left, then calls the SDK's init. */
    public static Application init() {
        // Cleared first, so init does not keep values an earlier test set.
        setStatic(DisplayUtil.class, "appContext", null);
        setStatic(ConfigManager.class, "instance", null);
        Application app = RuntimeEnvironment.getApplication();
        VivoAdManager.getInstance().init(app, "test-app");
        return app;
    }

    public static void setStatic(Class<?> type, String name, Object value) {
        try {
            Field field = type.getDeclaredField(name);
            field.setAccessible(true);
            field.set(null, value);
        } catch (ReflectiveOperationException e) {
            // A missing or unreachable field fails the test at once.
            throw new AssertionError(e);
        }
    }

    /** Waits until the SDK's workers have nothing left to do, then runs what they posted to the main thread. */
    public static void idleWorkers() {
        try {
            Field field = TaskExecutor.class.getDeclaredField("workers");
            field.setAccessible(true);
            ThreadPoolExecutor workers = (ThreadPoolExecutor) field.get(TaskExecutor.getInstance());
            long deadline = System.currentTimeMillis() + 10000L;
            int idleChecks = 0;
            // Two idle readings in a row, 20 ms apart, are needed, so a task that submits another
            // between readings is not taken for the end. After 10 seconds the wait gives up
            // without failing.
            while (idleChecks < 2 && System.currentTimeMillis() < deadline) {
                idleChecks = workers.getTaskCount() == workers.getCompletedTaskCount() ? idleChecks + 1 : 0;
                Thread.sleep(20L);
            }
        } catch (Exception e) {
            throw new AssertionError(e);
        }
        // Runs only after the workers are idle, so whatever their tasks posted to the main thread
        // is included.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Waits for a task of the SDK's workers, then runs what it posted to the main thread; returns its failure, if any. */
    public static Throwable await(Future<?> task) {
        Throwable failure = null;
        try {
            task.get(10, TimeUnit.SECONDS);
        } catch (java.util.concurrent.ExecutionException e) {
            // A task that threw is returned, not thrown, so tests can assert on it. A timeout or
            // interrupt fails the test.
            failure = e.getCause();
        } catch (Exception e) {
            throw new AssertionError(e);
        }
        // The main thread is idled on success and failure alike.
        shadowOf(Looper.getMainLooper()).idle();
        return failure;
    }
}

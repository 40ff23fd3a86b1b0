package com.vivo.mobilead.util;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.Callable;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;

/**
 * Runs the SDK's work: requests and loads on worker threads, and the callbacks that follow them on the main thread.
 */
public final class TaskExecutor {
    private static volatile TaskExecutor instance;
    /**
     * At most three tasks run at once, and the rest wait in the queue. The pool is never shut
     * down.
     */
    private final ExecutorService workers = Executors.newFixedThreadPool(3);
    /** Its own main-thread handler, apart from the banners' one in HandlerManager. */
    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    private TaskExecutor() {
    }

    public static TaskExecutor getInstance() {
        // The field is volatile, so this unlocked check cannot hand out a half-built executor.
        if (instance == null) {
            synchronized (TaskExecutor.class) {
                if (instance == null) {
                    instance = new TaskExecutor();
                }
            }
        }
        return instance;
    }

    /** Runs a task on a worker thread. */
    public <T> Future<T> submit(Callable<T> task) {
        // A task's exception is kept in the Future and surfaces only through get().
        return this.workers.submit(task);
    }

    /** Runs a callback on the main thread. */
    public void execute(Runnable callback) {
        // The callback is always posted, even from the main thread, so it runs after the current
        // message and never inline.
        this.mainHandler.post(callback);
    }
}

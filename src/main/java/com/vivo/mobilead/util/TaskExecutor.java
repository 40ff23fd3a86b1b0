package com.vivo.mobilead.util;

import java.util.concurrent.Callable;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;

/**
 * Runs the SDK's work: requests and loads on worker threads, and the callbacks that follow them on the main thread.
 */
public final class TaskExecutor {
    private static volatile TaskExecutor instance;
    private final ExecutorService workers = Executors.newFixedThreadPool(3);

    private TaskExecutor() {
    }

    public static TaskExecutor getInstance() {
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
        return this.workers.submit(task);
    }

    /** Runs a callback on the main thread. */
    public void execute(Runnable callback) {
        HandlerManager.getInstance().getHandler().post(callback);
    }
}

package com.vivo.unionsdk;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

// Runs the SDK's disk and network work off the calling thread
public final class TaskExecutor {

    /**
     * At most two tasks run at once; the rest wait in the pool's unbounded queue, so one slow
     * request delays the tasks behind it.
     */
    private static final ExecutorService EXECUTOR = Executors.newFixedThreadPool(2);

    private TaskExecutor() {
    }

    public static void execute(Runnable task) {
        EXECUTOR.execute(task);
    }
}

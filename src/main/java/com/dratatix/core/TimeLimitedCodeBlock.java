/*
 * Runs a task on a fresh single-thread executor and waits up to the given limit for its result;
 * the Runnable form wraps its task as a Callable and delegates.
 */
package com.dratatix.core;

import java.util.concurrent.Callable;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;
import java.util.concurrent.TimeUnit;

/**
 * Runs a task on its own thread; past the limit, interrupts it and throws TimeoutException.
 */
public class TimeLimitedCodeBlock {
    public static void runWithTimeout(Runnable runnable, long timeout, TimeUnit timeUnit) throws Exception {
        runWithTimeout(Executors.callable(runnable), timeout, timeUnit);
    }

    public static <T> T runWithTimeout(Callable<T> callable, long timeout, TimeUnit timeUnit) throws Exception {
        ExecutorService executor = Executors.newSingleThreadExecutor();
        Future<T> future = executor.submit(callable);
        // Shutting down right after submit lets the worker thread end once the task finishes
        // without stopping the task already queued.
        executor.shutdown();
        try {
            return future.get(timeout, timeUnit);
        } finally {
            // Runs on success, timeout or failure; it has no effect on a finished task but
            // interrupts one still running after a timeout.
            future.cancel(true);
        }
    }
}

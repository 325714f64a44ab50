/*
 * Lets subclasses run a Runnable or Callable through TimeLimitedCodeBlock.runWithTimeout. Any
 * exception it raises is rethrown as a RuntimeException.
 */
package com.dratatix.core;

import java.util.concurrent.Callable;
import java.util.concurrent.TimeUnit;

public class TimeLimitedExecutor {
    protected void execute(Runnable runnable, long timeout, TimeUnit timeUnit) {
        try {
            TimeLimitedCodeBlock.runWithTimeout(runnable, timeout, timeUnit);
        } catch (Exception e) {
            throw new RuntimeException("failed");
        }
    }

    protected <T> T execute(Callable<T> callable, long timeout, TimeUnit timeUnit) {
        try {
            // Passes runWithTimeout's return value straight to the caller.
            return TimeLimitedCodeBlock.runWithTimeout(callable, timeout, timeUnit);
        } catch (Exception e) {
            throw new RuntimeException("Failed");
        }
    }
}

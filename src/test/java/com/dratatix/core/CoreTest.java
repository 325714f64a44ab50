/*
 * Tests Retryer and the inherited execute; JUnit 4 makes a new instance for each test method, so
 * the counters and flag start at zero in every test.
 */
package com.dratatix.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import java.util.concurrent.TimeUnit;
import org.junit.Test;

public class CoreTest extends TimeLimitedExecutor {
    int attempts, recovers;
    boolean ran;

    /** Succeeds at attempt succeedAt; never at 0. */
    IRetryable operation(int succeedAt) {
        // attempts is shared by every operation built in one test, so the second Retryer in
        // failsAfterCountAttempts counts on from the first's total.
        return new IRetryable() {
            public boolean attempt() {
                return ++attempts == succeedAt;
            }

            public void recover() {
                recovers++;
            }
        };
    }

    @Test
    public void retriesUntilSuccess() throws Exception {
        new Retryer(operation(3)).perform(5, 1);
        assertEquals(3, attempts);
        // Tries 1 and 2 fail and try 3 succeeds, so two recovers means one recover per failed try.
        assertEquals(2, recovers);
    }

    @Test
    public void failsAfterCountAttempts() {
        assertThrows(RetryFailedException.class, () -> new Retryer(operation(0)).perform(0, 0));
        assertEquals(0, attempts);
        assertThrows(RetryFailedException.class, () -> new Retryer(operation(0)).perform(3, 0));
        assertEquals(3, attempts);
        // Three failed tries give three recovers, so recover is expected even after the last
        // failure.
        assertEquals(3, recovers);
    }

    @Test(timeout = 10_000)
    public void negativeCountHasNoLimitButStopsOnInterrupt() throws Exception {
        // A negative count is expected to keep retrying until success, here at try 20.
        new Retryer(operation(20)).perform(-1, 0);
        assertEquals(20, attempts);
        Thread.currentThread().interrupt();
        // With the interrupt flag set, an unlimited retry is expected to give up with
        // RetryFailedException and leave the flag set.
        assertThrows(RetryFailedException.class, () -> new Retryer(operation(0)).perform(-1, 1));
        assertTrue(Thread.interrupted());
    }

    @Test
    public void runsTaskInTime() {
        execute(() -> {
            ran = true;
        }, 5, TimeUnit.SECONDS);
        assertTrue(ran);
    }

    @Test
    public void returnsValueInTime() {
        assertEquals(42, (int) execute(() -> 42, 5, TimeUnit.SECONDS));
    }

    @Test(expected = RuntimeException.class, timeout = 10_000)
    public void overrunFailsAtTheLimit() {
        execute(() -> {
            Thread.sleep(60_000);
            return 0;
        }, 100, TimeUnit.MILLISECONDS);
    }

    @Test(expected = RuntimeException.class)
    public void throwingTaskFails() {
        // The cast picks the Runnable overload, since a body that only throws also fits Callable.
        execute((Runnable) () -> {
            throw new IllegalStateException();
        }, 5, TimeUnit.SECONDS);
    }
}

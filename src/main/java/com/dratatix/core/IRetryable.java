/*
 * Operation contract: attempt reports success as a boolean, and recover handles a failure.
 */
package com.dratatix.core;

public interface IRetryable {
    boolean attempt() throws RetryFailedException;
    void recover() throws RetryFailedException;
}

/*
 * Checked exception with only a message, used when a retried operation fails.
 */
package com.dratatix.core;

public class RetryFailedException extends Exception {
    public RetryFailedException(String message) {
        super(message);
    }
}

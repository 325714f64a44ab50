/*
 * Calls attempt repeatedly until it returns true. After each false result it calls recover and
 * then optionally sleeps. It throws RetryFailedException when the attempts run out or the sleep is
 * interrupted.
 */
package com.dratatix.core;

public class Retryer {
    private IRetryable operation;

    public Retryer(IRetryable operation) {
        this.operation = operation;
    }

    /**
     * With count 0 the loop never runs and the exception is thrown at once.
     */
    public void perform(int count,int waitingTime) throws RetryFailedException {
        int attempt = 1;
        boolean success = false;
        // a negative count retries without limit
        while((attempt <= count || count < 0) && !success) {
            if(operation.attempt()) {
                success = true;
            } else {
                operation.recover();
                if(waitingTime > 0) {
                    try {
                        Thread.sleep(waitingTime);
                    } catch(InterruptedException e) {
                        // Restores the interrupt flag before leaving the loop, so the failure
                        // exception follows.
                        Thread.currentThread().interrupt();
                        break;
                    }
                }
                attempt++;
            }
        }
        if(!success) {
            throw new RetryFailedException("Maximum failed attemps was reached.");
        }
    }
}

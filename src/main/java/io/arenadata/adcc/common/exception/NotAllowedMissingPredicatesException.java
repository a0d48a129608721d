package io.arenadata.adcc.common.exception;

/**
 * Unchecked, with no message or cause, and every instance has an empty stack trace.
 */
public class NotAllowedMissingPredicatesException extends RuntimeException {
    // overridden to skip stack trace capture, making the exception cheap to create
    @Override
    public synchronized Throwable fillInStackTrace() {
        return this;
    }
}

/*
 * Unchecked application exception whose four constructors hand message, cause and stack-trace
 * settings straight to RuntimeException, so callers need not declare it.
 */
package io.arenadata.adcc.common.exception;

public class AdccException extends RuntimeException {

	public AdccException(String message) {
		super(message);
	}

	public AdccException(String message, Throwable cause) {
		super(message, cause);
	}

	public AdccException(Throwable cause) {
		super(cause);
	}

	/**
	 * Exposes RuntimeException's protected full constructor, allowing suppression or stack-trace
	 * capture to be switched off.
	 */
	public AdccException(String message, Throwable cause, boolean enableSuppression, boolean writableStackTrace) {
		super(message, cause, enableSuppression, writableStackTrace);
	}
}

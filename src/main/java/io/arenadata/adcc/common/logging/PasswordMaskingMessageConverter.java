/*
 * Logback message converter that masks password values before a log line is written. It takes the
 * event's formatted message and, if the message mentions the key word, runs it through the
 * JSON-value replacer and then the properties-value replacer from CharSequences, substituting the
 * mask.
 */
package io.arenadata.adcc.common.logging;

import ch.qos.logback.classic.pattern.ClassicConverter;
import ch.qos.logback.classic.spi.ILoggingEvent;

import io.arenadata.adcc.common.util.CharSequences;

public class PasswordMaskingMessageConverter extends ClassicConverter {
	private static final String PASSWORD_WORD = "password";
	private static final String MASK = "***";

	@Override
	public String convert(ILoggingEvent event) {
		String message = event.getFormattedMessage();
		// String.contains is case-sensitive, so a message holding only "Password" or "PASSWORD"
		// skips both passes and is returned unchanged.
		if (!message.contains(PASSWORD_WORD)) {
			return message;
		}
		String result = CharSequences.replaceAllJsonStringValues(message, PASSWORD_WORD, MASK).toString();
		result = CharSequences.replaceAllPropertiesValues(result, PASSWORD_WORD, MASK).toString();
		return result;
	}

}

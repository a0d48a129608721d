/*
 * Uses the runtime class's simple name as the message name; a null message throws
 * NullPointerException.
 */
package io.arenadata.adcc.common.util;

public class EurekaUtils {

    private EurekaUtils() { }

    public static String getMessageName(Object message) {
        return message.getClass().getSimpleName();
    }
}

/*
 * Hashes a string case-insensitively by hashing its lower-cased form, with null hashing to 0.
 */
package io.arenadata.adcc.common.util;

public class StringUtil {

    public static int getHashcodeFromLowerCaseString(String str) {
        return str == null ? 0 : str.toLowerCase().hashCode();
    }

    private StringUtil() { }
}

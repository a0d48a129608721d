/*
 * Turns a search string into a SQL LIKE pattern for a contains match: it wraps the value in '%',
 * puts the escape character before each '\', '_' and '%', and can lowercase letters and drop
 * whitespace. The public overloads reduce the options to two flags, and the private worker counts
 * first so it can fill a char array of exactly the final length.
 */
package io.arenadata.adcc.common.util;

public final class SqlLikePatternUtil {

    public enum Options {
        KEEP_CASE, TO_LOWER_CASE, // exclusive pair
        KEEP_SPACES, REMOVE_SPACES; // exclusive pair
    }

    /**
     * Escape character used in LIKE helper query.
     */
    public static final char ESCAPE_CHARACTER = '\\';

    private static final char ANY_SINGLE_CHARACTER = '_';
    private static final char ANY_SEQUENCE_OF_ZERO_OR_MORE_CHARACTERS = '%';

    public static String toLikePattern(String value) {
        return toLikePattern(value, Options.TO_LOWER_CASE, Options.KEEP_SPACES);
    }

    /**
     * Options are applied in order, so within each pair the last one given wins; with no options
     * the result is lowercased with spaces kept, the same as the one-argument overload.
     */
    public static String toLikePattern(String value, Options... options) {
        boolean toLowerCase = true;
        boolean removeSpaces = false;
        for (Options option : options) {
            switch (option) {
                case KEEP_CASE:
                    toLowerCase = false;
                    break;
                case TO_LOWER_CASE:
                    toLowerCase = true;
                    break;
                case KEEP_SPACES:
                    removeSpaces = false;
                    break;
                case REMOVE_SPACES:
                    removeSpaces = true;
                    break;
            }
        }

        return toLikePattern(value, toLowerCase, removeSpaces);
    }

    /**
     * value must not be null. With the defaults, "A_b c" has one char to escape, so the length is
     * 5 + 1 - 0 + 2 = 8 and the result is "%a\_b c%"; with REMOVE_SPACES it is 5 + 1 - 1 + 2 = 7,
     * giving "%a\_bc%".
     */
    private static String toLikePattern(String value, boolean toLowerCase, boolean removeSpaces) {
        int needToEscapeCount = countNeedToEscape(value);
        int removedSpacesCount = removeSpaces ? countSpaces(value) : 0;
        int length = value.length();
        int newLength = length + needToEscapeCount - removedSpacesCount + 2;
        char[] result = new char[newLength];

        int to = 0;
        result[to++] = ANY_SEQUENCE_OF_ZERO_OR_MORE_CHARACTERS;

        for (int from = 0; from < length; ++from) {
            char ch = value.charAt(from);
            // Uses the same whitespace test as countSpaces, so the chars skipped here match the
            // count already subtracted from newLength.
            if (removeSpaces && Character.isWhitespace(ch)) {
                continue;
            }

            if (needToEscape(ch)) {
                result[to++] = ESCAPE_CHARACTER;
            }

            if (toLowerCase) {
                result[to++] = Character.toLowerCase(ch);
            } else {
                result[to++] = ch;
            }
        }

        // At this point to equals newLength - 1, the last free slot.
        result[to] = ANY_SEQUENCE_OF_ZERO_OR_MORE_CHARACTERS;

        return new String(result);
    }

    private static boolean needToEscape(int ch) {
        return ch == ESCAPE_CHARACTER || ch == ANY_SINGLE_CHARACTER || ch == ANY_SEQUENCE_OF_ZERO_OR_MORE_CHARACTERS;
    }

    private static int countNeedToEscape(String s) {
        int length = s.length();
        int count = 0;

        for (int i = 0; i < length ; ++i) {
            if (needToEscape(s.charAt(i))) {
                count += 1;
            }
        }

        return count;
    }

    private static int countSpaces(String s) {
        int length = s.length();
        int count = 0;

        for (int i = 0; i < length ; ++i) {
            char ch = s.charAt(i);
            if (Character.isWhitespace(ch)) {
                count += 1;
            }
        }

        return count;
    }

    private SqlLikePatternUtil() {
        throw new UnsupportedOperationException("This is a utility class and cannot be instantiated");
    }

}

/*
 * Builds lazy CharSequence views that slice and join existing sequences without copying
 * characters, and uses them to substitute values in JSON-like or properties-like text. subSequence
 * and concat return views whose charAt maps each index back to a wrapped sequence, and replace
 * combines them into prefix + substitution + suffix. Both replaceAll methods scan the original
 * String from the end and find each key's value span. For each match they stack one more replace
 * view on the previous result. toString materialises a view by reading it char by char.
 */
package io.arenadata.adcc.common.util;

public class CharSequences {

    /**
     * Offsets are not validated here; length is end - start, so ("abcdef", 2, 5) has length 3 and
     * charAt(0) is 'c'.
     */
    public static CharSequence subSequence(final CharSequence data, final int start, final int end) {
        return new AbstractCharSequence() {

            private final CharSequence sequence = data;
            private final int startInclusive = start;
            private final int endExclusive = end;

            @Override
            public int length() {
                return endExclusive - startInclusive;
            }

            @Override
            public char charAt(int index) {
                // The index is checked against the view's length, not the wrapped sequence's.
                if (index < 0 || index >= length()) {
                    throw new IndexOutOfBoundsException(index);
                }
                return sequence.charAt(startInclusive + index);
            }
        };
    }

    public static CharSequence concat(final CharSequence first, final CharSequence second) {
        return new AbstractCharSequence() {

            private final CharSequence left = first;
            private final CharSequence right = second;

            @Override
            public int length() {
                return left.length() + right.length();
            }

            @Override
            public char charAt(int index) {
                if (index < 0 || index >= length()) {
                    throw new IndexOutOfBoundsException(index);
                }
                // Indices below the left length read from left; the rest are shifted, so
                // concat("ab", "cd").charAt(3) reads right.charAt(1), which is 'd'.
                if (index < left.length()) {
                    return left.charAt(index);
                }
                return right.charAt(index - left.length());
            }
        };
    }

    public static CharSequence concat(final CharSequence first, final CharSequence second, final CharSequence third) {
        // Nests two-way views, so a lookup into the third part passes through both levels.
        return concat(concat(first, second), third);
    }

    public static CharSequence replace(
            final CharSequence data,
            final int start,
            final int end,
            final CharSequence substitution) {
        // Keeps [0, start) and [end, length) of data around the substitution, so replace("a=1", 2,
        // 3, "xx") reads "a=xx".
        return concat(subSequence(data, 0, start), substitution, subSequence(data, end, data.length()));
    }

    public static CharSequence replaceAllJsonStringValues(
            final String haystack,
            final String key,
            final CharSequence newValue) {
        // The key only matches when it sits in double quotes, so name is searched as "name".
        final String keyPattern = "\"" + key + "\"";
        CharSequence result = haystack;
        int keyStart = haystack.length();
        // Walks backwards so that replacements do not shift positions still to be visited
        while (keyStart > 0 && (keyStart = haystack.lastIndexOf(keyPattern, keyStart - 1)) != -1) {
            int valueStart = keyStart + keyPattern.length();
            valueStart = skipSpaces(haystack, valueStart);
            // Anything other than whitespace and one colon after the quoted key skips this
            // occurrence, for example "name" used as a value and followed by a comma.
            if (valueStart >= haystack.length() || haystack.charAt(valueStart) != ':') {
                continue;
            }
            valueStart++;
            valueStart = skipSpaces(haystack, valueStart);
            // Only string values are replaced; numbers, booleans, null, objects and arrays are
            // left as they are.
            if (valueStart >= haystack.length() || haystack.charAt(valueStart) != '"') {
                continue;
            }
            valueStart++;
            // The span starts after the opening quote and ends at the closing one, so the quotes
            // stay: {"pwd": "secret"} with *** gives {"pwd": "***"}.
            int valueEnd = findClosingQuotationMark(haystack, valueStart);
            // An unterminated string returns the sequence length and is skipped.
            if (valueEnd >= haystack.length() || haystack.charAt(valueEnd) != '"') {
                continue;
            }
            // Indices from haystack remain valid in result because every earlier replacement lies
            // after valueEnd.
            result = replace(result, valueStart, valueEnd, newValue);
        }
        return result;
    }

    public static CharSequence replaceAllPropertiesValues(
            final String haystack,
            final String key,
            final CharSequence newValue) {
        CharSequence result = haystack;
        int keyStart = haystack.length();
        // The key is a bare substring here, so "password" also matches inside "db.password".
        while (keyStart > 0 && (keyStart = haystack.lastIndexOf(key, keyStart - 1)) != -1) {
            int valueStart = keyStart + key.length();
            valueStart = skipSpaces(haystack, valueStart);
            // Only an '=' after optional whitespace marks a value.
            if (valueStart >= haystack.length() || haystack.charAt(valueStart) != '=') {
                continue;
            }
            valueStart++;
            valueStart = skipSpaces(haystack, valueStart);
            if (valueStart > haystack.length()) {
                continue;
            }
            // The value runs to the next ',', ')', newline or end. For "user=a, password = s3,
            // x=1" only "s3" is replaced, and an empty value becomes an insertion at valueStart.
            int valueEnd = findPropertyValueEnd(haystack, valueStart);
            result = replace(result, valueStart, valueEnd, newValue);
        }
        return result;
    }

    public static String toString(CharSequence sequence) {
        // Each char read goes through every nested view, so the cost per char grows with the
        // number of stacked replacements.
        final char[] chars = new char[sequence.length()];
        for (int i = 0; i < sequence.length(); i++) {
            chars[i] = sequence.charAt(i);
        }
        return new String(chars);
    }

    private static int skipSpaces(final CharSequence sequence, final int fromPosition) {
        int position = fromPosition;
        // Character.isWhitespace also skips tabs and newlines; the length is returned if only
        // whitespace remains.
        while (position < sequence.length() && Character.isWhitespace(sequence.charAt(position))) {
            position++;
        }
        return position;
    }

    // Returns the position of the first unescaped '"', or the sequence length if there is none
    private static int findClosingQuotationMark(final CharSequence sequence, final int fromPosition) {
        int position = fromPosition;
        boolean escaping = false;
        // A backslash escapes exactly the next char. A backslash-quote therefore does not end the
        // value, but a quote after two backslashes does.
        while (position < sequence.length() && (escaping || sequence.charAt(position) != '"')) {
            escaping = !escaping && sequence.charAt(position) == '\\';
            position++;
        }
        return position;
    }

    private static int findPropertyValueEnd(final CharSequence sequence, final int fromPosition) {
        int position = fromPosition;
        // Whitespace before the delimiter stays inside the replaced span.
        while (position < sequence.length() && sequence.charAt(position) != ','
                && sequence.charAt(position) != ')' && sequence.charAt(position) != '\n') {
            position++;
        }
        return position;
    }

    private CharSequences() {
    }

    /**
     * Base for the views, so slicing a view yields another view and toString materialises it
     * through CharSequences.toString.
     */
    private static abstract class AbstractCharSequence implements CharSequence {

        @Override
        public CharSequence subSequence(int start, int end) {
            return CharSequences.subSequence(this, start, end);
        }

        @Override
        public String toString() {
            return CharSequences.toString(this);
        }
    }
}

/*
 * Converts times into fixed-size epoch-second buckets and back, computes skew, and maps non-finite
 * doubles to 0. It also turns comma-separated key:value tag strings into JSON-like text or a map.
 */
package io.arenadata.adcc.common.util;

import io.arenadata.adcc.common.CommonConfiguration;
import io.arenadata.adcc.common.CommonConstants;

import java.sql.Timestamp;
import java.time.Instant;
import java.time.LocalDateTime;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;
import java.util.Optional;
import java.util.stream.Collectors;

public class MetricUtil {

    /**
     * Rounds down to a multiple of bucketSize seconds using the configured zone offset, so t = 127
     * with bucketSize 60 gives 120; a bucketSize of 0 throws ArithmeticException.
     */
    public static long toBucketId(LocalDateTime date, int bucketSize) {
        long t = date.toEpochSecond(CommonConfiguration.ZONE_OFFSET);
        return t - t % bucketSize;
    }

    /**
     * Same as above with the 5-second system metrics bucket.
     */
    public static long toBucketId(LocalDateTime date) {
        long t = date.toEpochSecond(CommonConfiguration.ZONE_OFFSET);
        return t - t % CommonConstants.SYSTEM_METRICS_BUCKET_SIZE_SEC;
    }

    /**
     * Inverse of toBucketId: the bucket start as a Timestamp.
     */
    public static Timestamp toDate(long bucketId) {
        return Timestamp.from(Instant.ofEpochSecond(bucketId));
    }

    public static double calcSkew(double avgValue, double maxValue) {
        // Skew is 1 - avg/max, so avg 30 and max 40 give 0.25. A zero in either argument yields 0
        // instead of dividing by zero or reporting full skew.
        return avgValue == 0 || maxValue == 0 ? 0 : (1 - avgValue / maxValue);
    }

    /**
     * Maps null, NaN and both infinities to 0; every other value passes through.
     */
    public static double zeroIfNaNorInfinity(Double d) {
        if (d == null) {
            return 0;
        }
        return Double.isNaN(d) || Double.isInfinite(d) ? 0 : d;
    }

    /**
     * Null or empty input gives an empty Optional. Otherwise every colon-separated part of each
     * tag is trimmed and quoted, so "env: prod,a" becomes {"env":"prod","a"}. Whitespace-only
     * input yields {""}.
     */
    public static Optional<String> getJsonTags(String tags) {
        return Optional.ofNullable(tags)
                .filter(tt -> !tt.isEmpty())
                .map(tt -> "{"
                        + Arrays.stream(tags
                        .split(",")).map(MetricUtil::formatTag).collect(Collectors.joining(","))
                        + "}");
    }

    private static String formatTag(String tag) {
        return Arrays.stream(tag.split(":"))
                .map(t -> "\"" + t.trim() + "\"")
                .collect(Collectors.joining(":"));
    }

    /**
     * Splits each tag at its first colon, so "a:1, b, :c, d:x:y" gives a=1, b=null, c=null and
     * d=x:y. A later duplicate key overwrites an earlier one.
     */
    public static Map<String, String> parseTags(String tags) {
        if (tags == null || tags.isBlank()) {
            return null;
        }
        Map<String, String> result = new HashMap<>();
        for (String tag : tags.split(",")) {
            int indexOfColon = tag.indexOf(":");
            if (indexOfColon != -1) {
                String key = tag.substring(0, indexOfColon).trim();
                String value = tag.substring(indexOfColon + 1).trim();
                if (!key.isEmpty()) {
                    result.put(key, value);
                } else if (!value.isEmpty()) {
                    result.put(value, null);
                }
            } else {
                String key = tag.trim();
                if (!key.isEmpty()) {
                    result.put(key, null);
                }
            }
        }
        // Null, blank or tag-free input returns null rather than an empty map.
        if (result.isEmpty()) {
            return null;
        }
        return result;
    }

    private MetricUtil() {
    }
}

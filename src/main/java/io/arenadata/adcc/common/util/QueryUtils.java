/*
 * Builds dash-joined labels from numeric identifiers and normalises GUC values, tag strings and
 * sort-direction names.
 */
package io.arenadata.adcc.common.util;

import io.arenadata.adcc.common.enums.dao.OrderDirection;

import java.util.Arrays;
import java.util.Optional;
import java.util.stream.Collectors;

public class QueryUtils {

    private QueryUtils() { }

    public static String getLabel(int tmId, int ssId, int ccnt, int cluster) {
        return tmId + "-" + ssId + "-" + ccnt + "-" + cluster;
    }

    public static String getLabel(int tmId, int ssId, int ccnt) {
        return tmId + "-" + ssId + "-" + ccnt;
    }

    public static String getLockLabel(String queryLabel) {
        // Replaces the last dash-separated part with X, so "1-2-3" becomes "1-2-X". A label with
        // no dash throws StringIndexOutOfBoundsException.
        return queryLabel.substring(0, queryLabel.lastIndexOf("-")) + "-X";
    }

    public static String mapGucValue(String value) {
        // The match ignores case, so "ON" and "Off" become "true" and "false"; other values return
        // unchanged in their original case.
        switch (value.toLowerCase()) {
            case "on":
                return "true";
            case "off":
                return "false";
            default:
                return value;
        }
    }

    public static String trimTags(String tags) {
        // Trims around each comma and colon, so " a : 1 , b " becomes "a:1,b". Null or blank input
        // is returned as is.
        return Optional.ofNullable(tags)
                .filter(tg -> !tg.isBlank())
                .map(t -> Arrays.stream(t.split(","))
                        .map(tg -> Arrays.stream(tg.split(":")).map(String::trim).collect(Collectors.joining(":")))
                        .collect(Collectors.joining(",")))
                .orElse(tags);
    }

    public static OrderDirection getOrderDirection(String value) {
        if (value != null && !value.isBlank()) {
            // The name is trimmed and upper-cased before valueOf, so an unknown name throws
            // IllegalArgumentException; null or blank gives null.
            return OrderDirection.valueOf(value.trim().toUpperCase());
        }
        return null;
    }
}

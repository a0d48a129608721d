/*
 * Converts java.time values to JDBC Timestamps, passing null through as null.
 */
package io.arenadata.adcc.common.util;

import io.arenadata.adcc.common.CommonConfiguration;

import java.sql.Timestamp;
import java.time.LocalDateTime;
import java.time.ZonedDateTime;

public final class DateTimeUtils {

    /**
     * A LocalDateTime carries no zone, so it is read as wall-clock time at
     * CommonConfiguration.ZONE_OFFSET before it becomes an instant.
     */
    public static Timestamp toTimestamp(LocalDateTime ldt) {
        return ldt == null ? null : Timestamp.from(ldt.toInstant(CommonConfiguration.ZONE_OFFSET));
    }

    public static Timestamp toTimestamp(ZonedDateTime zdt) {
        return zdt == null ? null : Timestamp.from(zdt.toInstant());
    }

    private DateTimeUtils() {
        throw new UnsupportedOperationException("This is a utility class and cannot be instantiated");
    }

}

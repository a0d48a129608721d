/*
 * Lists transaction statuses, each with a display value from getValue, and splits them into
 * statuses for monitoring and for history.
 */
package io.arenadata.adcc.common.enums.dao;

import java.util.Collection;

import static java.util.Arrays.asList;
import static java.util.Collections.unmodifiableList;

public enum TransactionStatus {
    ACTIVE("Active"),
    BLOCKED("Blocked"),

    COMMITTED("Committed"),
    ABORTED("Aborted"),
    UNKNOWN("Unknown"),

    ;

    /**
     * The two collections cover all five constants with no overlap, and both are unmodifiable.
     */
    public static final Collection<TransactionStatus> MONITOR_STATUSES = unmodifiableList(asList(ACTIVE, BLOCKED));
    public static final Collection<TransactionStatus> HISTORY_STATUSES = unmodifiableList(asList(COMMITTED, ABORTED, UNKNOWN));

    private final String value;

    TransactionStatus(String value) {
        this.value = value;
    }

    public String getValue() {
        return value;
    }
}

/*
 * Lists query statuses, each with a display value from getValue, and groups some of them into
 * active and finished lists.
 */
package io.arenadata.adcc.common.enums.dao;

import java.util.List;

import static java.util.Arrays.asList;
import static java.util.Collections.unmodifiableList;

public enum QueryStatus {
    QUEUED("Queued"),
    RUNNING("Running"),

    BLOCKED("Blocked"),
    UNKNOWN("Unknown"),

    CANCELLING("Cancelling"),//Going to cancel
    CANCELLED("Cancelled"),

    IDLE_TRANSACTION("Idle transaction"),

    ERROR("Error"),
    DONE("Done");

    /**
     * BLOCKED and IDLE_TRANSACTION belong to neither list; both lists are unmodifiable, so
     * changing them throws UnsupportedOperationException.
     */
    public static final List<QueryStatus> ACTIVE = unmodifiableList(asList(QUEUED, RUNNING, CANCELLING));
    /**
     * UNKNOWN counts as finished here.
     */
    public static final List<QueryStatus> FINISHED = unmodifiableList(asList(DONE, CANCELLED, ERROR, UNKNOWN));

    private final String value;

    QueryStatus(String value) {
        this.value = value;
    }

    public String getValue() {
        return value;
    }
}

/*
 * Lists the four states a job can report, with no extra data.
 */
package io.arenadata.adcc.common.enums.dao;

public enum JobStatusEnum {
    RUNNING,
    DONE,
    ERROR,
    UNKNOWN
}

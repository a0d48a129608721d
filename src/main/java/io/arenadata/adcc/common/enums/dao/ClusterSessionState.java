/*
 * Pairs each cluster session state with its text form, read through the generated getValue.
 */
package io.arenadata.adcc.common.enums.dao;

import lombok.Getter;

@Getter
public enum ClusterSessionState {
    ACTIVE("active"),
    IDLE_IN_TRANSACTION("idle in transaction"),
    IDLE("idle");

    private final String value;

    ClusterSessionState(String value) {
        this.value = value;
    }
}

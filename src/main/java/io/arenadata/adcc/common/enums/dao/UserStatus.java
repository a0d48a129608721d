/*
 * Lists the three user account states, each carrying a readable label returned by getValue.
 */
package io.arenadata.adcc.common.enums.dao;

import lombok.AllArgsConstructor;
import lombok.Getter;

@Getter
@AllArgsConstructor
public enum UserStatus {

    ACTIVE("Active"),
    BLOCKED("Blocked"),
    TEMPORARILY_BLOCKED("Temporarily blocked");

    private final String value;
}

/*
 * Planner kinds, each with a display string that toString returns and fromValue parses back.
 */
package io.arenadata.adcc.common.enums;

import lombok.AllArgsConstructor;
import lombok.Getter;

@Getter
@AllArgsConstructor
public enum PlannerType {
    GPORCA("GPORCA"),
    LEGACY("Legacy"),
    FALLBACKED("Fallbacked");

    private final String value;

    @Override
    public String toString() {
        return value;
    }

    /**
     * Matches the display string exactly and case-sensitively, so "Legacy" gives LEGACY, while
     * "legacy" or null throws IllegalArgumentException.
     */
    public static PlannerType fromValue(String value) {
        for (PlannerType element : PlannerType.values()) {
            if (element.value.equals(value)) {
                return element;
            }
        }
        throw new IllegalArgumentException(String.format("Invalid planner type [%s]", value));
    }
}

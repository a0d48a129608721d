/*
 * Names the groups of application settings by a lowercase key, and turns a key back into its
 * constant while ignoring case.
 */
package io.arenadata.adcc.common.enums.appconfig;

import java.util.Arrays;

public enum AppConfigGroupName {
    SESSIONS("sessions"),
    METRICS("metrics"),
    GENERAL("general");

    /**
     * Scans every constant and throws IllegalArgumentException when none matches; a null value
     * also throws, since equalsIgnoreCase(null) is false.
     */
    public static AppConfigGroupName fromValue(String value) {
        return Arrays.stream(AppConfigGroupName.values())
                .filter(e -> e.value.equalsIgnoreCase(value))
                .findFirst()
                .orElseThrow(() -> new IllegalArgumentException("Invalid AppConfigGroupName: " + value));
    }

    private final String value;

    public String getValue() {
        return value;
    }

    AppConfigGroupName(String value) {
        this.value = value;
    }
}

/*
 * Maps major version numbers 6 and 7 to enum constants, each carrying a product name string.
 */
package io.arenadata.adcc.common.enums;

import lombok.AllArgsConstructor;
import lombok.Getter;

@Getter
@AllArgsConstructor
public enum AdbVersion {
    ADB_VERSION_6(6,"Greenplum"),
    ADB_VERSION_7(7,"Greengage");
    private final int value;
    private final String type;

    /**
     * Searches the constants in order, so 7 returns ADB_VERSION_7 and 5 throws
     * IllegalArgumentException.
     */
    public static AdbVersion fromValue(int value) {
        for (AdbVersion version : AdbVersion.values()) {
            if (version.getValue() == value) {
                return version;
            }
        }
        throw new IllegalArgumentException("Unknown ADB version: " + value);
    }
}

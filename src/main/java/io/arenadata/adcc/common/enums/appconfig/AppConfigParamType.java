/*
 * Lists the value types that an application parameter can hold, from text and dates to numbers.
 */
package io.arenadata.adcc.common.enums.appconfig;

public enum AppConfigParamType {
    STRING,
    DATE,
    DATETIME,
    BOOLEAN,
    INTEGER,
    DOUBLE
}

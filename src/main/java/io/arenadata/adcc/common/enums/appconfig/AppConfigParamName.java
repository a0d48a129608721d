/*
 * Lists the names of the configurable application parameters, one constant per setting.
 */
package io.arenadata.adcc.common.enums.appconfig;

public enum AppConfigParamName {
    SESSIONS_ENABLE,
    SESSIONS_UPDATE_DATA_PERIOD,
    UI_TIMEZONE,
    PLANCHECKER_URL,
    SPILL_METRICS_COLLECTION_MODE
}

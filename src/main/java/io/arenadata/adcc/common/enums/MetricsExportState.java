/*
 * Three export states, keeping UNINSTALLED separate from merely DISABLED.
 */
package io.arenadata.adcc.common.enums;

public enum MetricsExportState {
    ENABLED, DISABLED, UNINSTALLED
}

/*
 * Gives each resource group metric a default number, read through getDefaultValue.
 */
package io.arenadata.adcc.common.enums.rg;

public enum ResourceGroupMetricType {
    /**
     * CPU's default is the Double 0.0, while the memory metrics box 0 as Integer, so the Number
     * classes differ.
     */
    CPU(0d),
    MEMORY_USED(0),
    MEMORY_AVAILABLE(0),
    MEMORY_QUOTA_USED(0),
    MEMORY_QUOTA_AVAILABLE(0),
    MEMORY_SHARED_USED(0),
    MEMORY_SHARED_AVAILABLE(0);

    private final Number defaultValue;

    ResourceGroupMetricType(Number defaultValue) {
        this.defaultValue = defaultValue;
    }

    public Number getDefaultValue() {
        return defaultValue;
    }
}

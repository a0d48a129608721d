/*
 * Lists six resource group configuration attributes as plain constants with no extra data.
 */
package io.arenadata.adcc.common.enums.rg;

public enum ResourceGroupConfigAttribute {
    CONCURRENCY,
    CPU_RATE_LIMIT,
    CPUSET,
    MEMORY_LIMIT,
    MEMORY_SHARED_QUOTA,
    MEMORY_SPILL_RATIO;
}

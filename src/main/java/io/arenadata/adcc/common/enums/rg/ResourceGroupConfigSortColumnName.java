/*
 * Pairs each sortable resource group column's field name with the SQL expression to order by, both
 * read through Lombok getters.
 */
package io.arenadata.adcc.common.enums.rg;

import lombok.Getter;

@Getter
public enum ResourceGroupConfigSortColumnName {
    GROUP_ID("groupId", "groupid"),
    GROUP_NAME("resourceGroup", "groupname"),
    /**
     * The ::int cast orders numeric settings as numbers, so 9 comes before 10 rather than after it
     * as text would.
     */
    CONCURRENCY("concurrency", "concurrency::int"),
    CPU_RATE_LIMIT("cpuRateLimit", "cpu_rate_limit::int"),
    MEMORY_LIMIT("memLimit", "memory_limit::int"),
    CPU_SET("cpuSet", "cpuset"),
    MEMORY_AUDITOR("memAuditor", "memory_auditor"),
    MEMORY_SHARED_QUOTA("memSharedQuota", "memory_shared_quota::int"),
    MEMORY_SPILL_RATIO("memSpillRatio", "memory_spill_ratio::int");

    private final String value;
    private final String sqlValue;

    ResourceGroupConfigSortColumnName(String value, String sqlValue) {
        this.value = value;
        this.sqlValue = sqlValue;
    }

    /**
     * Gives the field-side value, such as memLimit, not the SQL expression.
     */
    @Override
    public String toString() {
        return this.value;
    }
}

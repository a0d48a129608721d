/*
 * Maps each time resolution to the cluster statistic view that holds it; value is the view name
 * and type supplies the step size.
 */
package io.arenadata.adcc.common.enums.statistic;

import lombok.Getter;

@Getter
public enum ClusterStatisticTable implements StatisticTable {
    /**
     * All three cluster names carry the _view suffix, the seconds one included.
     */
    SECONDS_TABLE("cluster_statistic_s_view", StatisticTableType.SECONDS),
    MINUTES_TABLE("cluster_statistic_m_view", StatisticTableType.MINUTES),
    HOURS_TABLE("cluster_statistic_h_view", StatisticTableType.HOURS);

    private final String value;
    private final StatisticTableType type;

    ClusterStatisticTable(String value, StatisticTableType type) {
        this.value = value;
        this.type = type;
    }
}

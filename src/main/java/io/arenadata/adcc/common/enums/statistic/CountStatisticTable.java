/*
 * Maps each time resolution to the count statistic table or view that holds it, with type giving
 * the step size.
 */
package io.arenadata.adcc.common.enums.statistic;

import lombok.Getter;

@Getter
public enum CountStatisticTable implements StatisticTable {
    /**
     * The seconds name lacks the _view suffix that the minute and hour names carry.
     */
    SECONDS_TABLE("count_statistic_s", StatisticTableType.SECONDS),
    MINUTES_TABLE("count_statistic_m_view", StatisticTableType.MINUTES),
    HOURS_TABLE("count_statistic_h_view", StatisticTableType.HOURS);

    private final String value;
    private final StatisticTableType type;

    CountStatisticTable(String value, StatisticTableType type) {
        this.value = value;
        this.type = type;
    }
}

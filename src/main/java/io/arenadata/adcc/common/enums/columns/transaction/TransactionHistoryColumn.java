/*
 * Adds the single end-time column used for finished transactions, with the same field layout as
 * the other column enums.
 */
package io.arenadata.adcc.common.enums.columns.transaction;

import io.arenadata.adcc.common.enums.columns.Column;
import io.arenadata.adcc.common.enums.columns.ColumnType;
import lombok.Getter;
import lombok.RequiredArgsConstructor;

import static io.arenadata.adcc.common.enums.columns.ColumnType.TIMESTAMP;

@Getter
@RequiredArgsConstructor
public enum TransactionHistoryColumn implements Column {
    /**
     * toString is not overridden, so this prints END_TIME, while getName gives endTime.
     */
    END_TIME("endTime", "Ended", true, true, TIMESTAMP);

    private final String name;
    private final String label;
    private final boolean sortable;
    private final boolean required;
    private final ColumnType type;
}

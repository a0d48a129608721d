/*
 * Describes the columns of a transaction's command list: each constant carries a field name, a
 * display label, sortable and required flags and a value type, all read through Lombok getters to
 * meet the Column contract.
 */
package io.arenadata.adcc.common.enums.columns.transaction;

import io.arenadata.adcc.common.enums.columns.Column;
import io.arenadata.adcc.common.enums.columns.ColumnType;
import lombok.Getter;
import lombok.RequiredArgsConstructor;

import static io.arenadata.adcc.common.enums.columns.ColumnType.*;

@Getter
@RequiredArgsConstructor
public enum TransactionCommandsColumn implements Column {
    /**
     * The field name is label, not queryId, so a lookup by name must use that string.
     */
    QUERY_ID("label", "Command ID", true, true, ID),
    SQL_ID("sqlId", "SQL ID", true, true, BIGINT),
    QUERY_TEXT("queryText", "Command text", true, true, TEXT),
    CCNT("ccnt", "CCNT", true, true, ID),
    STATUS("status", "Status", false, true, TEXT),
    PLANER("planner", "Planner", false, true, TEXT),
    RESOURCE_GROUP("resourceGroup", "Resource group", false, true, TEXT),
    RUN_TIME("runTime", "Run time", true, true, DURATION);

    private final String name;
    private final String label;
    private final boolean sortable;
    private final boolean required;
    private final ColumnType type;

    /**
     * Returns the field name rather than the constant name, so QUERY_ID prints as label.
     */
    @Override
    public String toString() {
        return this.name;
    }
}

/*
 * Describes the columns shared by transaction views, each with a field name, a label, sortable and
 * required flags and a value type, exposed through Lombok getters.
 */
package io.arenadata.adcc.common.enums.columns.transaction;

import io.arenadata.adcc.common.enums.columns.Column;
import io.arenadata.adcc.common.enums.columns.ColumnType;
import lombok.Getter;
import lombok.RequiredArgsConstructor;

import static io.arenadata.adcc.common.enums.columns.ColumnType.*;

@Getter
@RequiredArgsConstructor
public enum TransactionCommonColumn implements Column {

    TRANSACTION_ID("transactionId", "Transaction ID", true, true, ID),
    STATUS("status", "Status", true, true, TEXT),
    CLUSTER("cluster", "Cluster", true, true, TEXT),
    DATABASE("database", "Database", true, true, TEXT),
    RESOURCE_GROUP("resourceGroup", "Resource group", true, true, TEXT),
    USERNAME("username", "Username", true, true, TEXT),
    STARTED("startTime", "Started", true, true, TIMESTAMP),
    /**
     * TAGS is the only column here that cannot be sorted and the only one typed MAP.
     */
    TAGS("tags", "Tags", false, true, MAP);

    /**
     * toString is not overridden here, so it returns the constant name, such as STARTED, not
     * startTime.
     */
    private final String name;
    private final String label;
    private final boolean sortable;
    private final boolean required;
    private final ColumnType type;
}

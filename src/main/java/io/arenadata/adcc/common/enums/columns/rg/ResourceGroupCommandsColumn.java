/*
 * Defines the columns for commands within a resource group. Lombok generates the constructor and
 * the getters that Column requires.
 */
package io.arenadata.adcc.common.enums.columns.rg;

import io.arenadata.adcc.common.enums.columns.Column;
import io.arenadata.adcc.common.enums.columns.ColumnType;
import lombok.AllArgsConstructor;
import lombok.Getter;

/**
 * The generated constructor takes the five fields in declaration order, which must match the
 * argument order of each constant.
 */
@AllArgsConstructor
@Getter
public enum ResourceGroupCommandsColumn implements Column {
	QUERY_ID("label", "Command ID", true, true, ColumnType.ID),
	SQL_ID("sqlId", "SQL ID", true, true, ColumnType.BIGINT),
	/**
	 * Unlike QueryCommonColumn, command text here is TEXT rather than BIG_TEXT, and the planner
	 * column is sortable.
	 */
	QUERY_TEXT("queryText", "Command text", true, true, ColumnType.TEXT),
	STATUS("status", "Status", true, true, ColumnType.TEXT),
	PLANER("planner", "Planner", true, true, ColumnType.TEXT),
	SUBMITTED("submitted", "Submitted", true, true, ColumnType.TIMESTAMP);

	private final String name;
	private final String label;
	private final boolean sortable;
	private final boolean required;
	private final ColumnType type;

	/**
	 * Prints the key, so SQL_ID becomes "sqlId".
	 */
	@Override
	public String toString() {
		return name;
	}
}

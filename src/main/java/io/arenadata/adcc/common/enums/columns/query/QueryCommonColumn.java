/*
 * Defines the fixed columns shared by command listings as Column constants. Each constant holds a
 * key, a label, sort and required flags and a ColumnType.
 */
package io.arenadata.adcc.common.enums.columns.query;

import io.arenadata.adcc.common.enums.columns.Column;
import io.arenadata.adcc.common.enums.columns.ColumnType;
import lombok.Getter;

@Getter
public enum QueryCommonColumn implements Column {
	/**
	 * The key is "label" although the constant is QUERY_ID; getName returns the key, not the
	 * constant name.
	 */
	QUERY_ID("label", "Command ID", true, true, ColumnType.ID),
	QUERY_TEXT("queryText", "Command text", true, true, ColumnType.BIG_TEXT),
	SQL_ID("sqlId", "SQL ID", true, true, ColumnType.BIGINT),
	USERNAME("username", "Username", true, true, ColumnType.TEXT),
	STATUS("status", "Status", true, true, ColumnType.TEXT),
	DATABASE("database", "Database", true, true, ColumnType.TEXT),
	RESOURCE_GROUP("resourceGroup", "Resource group", true, true, ColumnType.TEXT),
	CLUSTER("cluster", "Cluster", true, true, ColumnType.IDENTIFIABLE_NAME),
	/**
	 * PLANER and TAGS are the only entries here marked not sortable. Every entry is marked
	 * required.
	 */
	PLANER("planner", "Planner", false, true, ColumnType.TEXT),
	SUBMITTED("submitted", "Submitted", true, true, ColumnType.TIMESTAMP),
	TAGS("tags", "Tags", false, true, ColumnType.MAP);

	private final String name;
	private final String label;
	private final boolean sortable;
	private final boolean required;
	private final ColumnType type;

	QueryCommonColumn(String name, String label, boolean sortable, boolean required, ColumnType type) {
		this.name = name;
		this.label = label;
		this.sortable = sortable;
		this.required = required;
		this.type = type;
	}

}

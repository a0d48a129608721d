/*
 * Adds one sortable, required timestamp column for command end time, built the same way as the
 * common command columns.
 */
package io.arenadata.adcc.common.enums.columns.query;

import io.arenadata.adcc.common.enums.columns.Column;
import io.arenadata.adcc.common.enums.columns.ColumnType;
import lombok.Getter;

@Getter
public enum QueryHistoryColumn implements Column {
	/**
	 * The key "finishAt" is what getName returns; the label "Ended" is what getLabel returns.
	 */
	FINISH_AT("finishAt", "Ended", true, true, ColumnType.TIMESTAMP);

	private final String name;
	private final String label;
	private final boolean sortable;
	private final boolean required;
	private final ColumnType type;

	QueryHistoryColumn(String name, String label, boolean sortable, boolean required, ColumnType type) {
		this.name = name;
		this.label = label;
		this.sortable = sortable;
		this.required = required;
		this.type = type;
	}

}

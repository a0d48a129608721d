/*
 * Defines the session monitor columns as Column constants with Lombok-generated constructor and
 * getters. Each column is required, and the entries include one ACTION column for action buttons.
 */
package io.arenadata.adcc.common.enums.columns.session;

import io.arenadata.adcc.common.enums.columns.Column;
import io.arenadata.adcc.common.enums.columns.ColumnType;
import lombok.AllArgsConstructor;
import lombok.Getter;

@AllArgsConstructor
@Getter
public enum SessionMonitorColumn implements Column {
	SESSION_ID("sessionId", "Session ID", true, true, ColumnType.ID),
	USERNAME("username", "Username", true, true, ColumnType.TEXT),
	DATABASE("database", "Database", true, true, ColumnType.TEXT),
	STATE("state", "State", true, true, ColumnType.TEXT),
	APPLICATION_NAME("applicationName", "Application name", true, true, ColumnType.TEXT),
	START_TIME("sessionStart", "Start time", true, true, ColumnType.TIMESTAMP),
	IDLE_TIME("idleTime", "Idle time", true, true, ColumnType.DURATION),
	/**
	 * The key "queryText" differs from the constant name COMMAND_TEXT.
	 */
	COMMAND_TEXT("queryText", "Command text", true, true, ColumnType.BIG_TEXT),
	/**
	 * TAGS and ACTION_BUTTONS are the only entries marked not sortable.
	 */
	TAGS("tags", "Tags", false, true, ColumnType.MAP),
	ACTION_BUTTONS("action", "Action", false, true, ColumnType.ACTION);

	private final String name;
	private final String label;
	private final boolean sortable;
	private final boolean required;
	private final ColumnType type;

	/**
	 * Prints the key, so START_TIME becomes "sessionStart".
	 */
	@Override
	public String toString() {
		return name;
	}
}

/*
 * Lists the value kinds a Column reports through getType; the constants carry no data.
 */
package io.arenadata.adcc.common.enums.columns;

public enum ColumnType {

	ID,
	TEXT,
	BIG_TEXT,
	DATE,
	TIMESTAMP,
	DURATION,
	INT,
	NUMBER,
	MEMORY,
	MEMORY_PER_SEC,
	IDENTIFIABLE_NAME,
	PERCENT,
	ACTION,
	MAP,
    BIGINT,
    BYTE

}

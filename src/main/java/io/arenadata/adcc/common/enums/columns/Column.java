/*
 * Describes one table column: its key, display label, sort and required flags, and value kind.
 */
package io.arenadata.adcc.common.enums.columns;

public interface Column {

	String getName();

	String getLabel();

	boolean isSortable();

	boolean isRequired();

	ColumnType getType();

}

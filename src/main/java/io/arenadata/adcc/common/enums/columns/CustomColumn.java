/*
 * Implements Column with values supplied at construction rather than fixed as enum constants. Each
 * field is assigned once in the constructor and only read afterwards.
 */
package io.arenadata.adcc.common.enums.columns;

public class CustomColumn implements Column {

	private final String name;
	private final String label;
	private final boolean sortable;
	private final boolean required;
	private final ColumnType type;

	/**
	 * Arguments are stored as given with no checks, so a null passed here is returned unchanged by
	 * the matching getter.
	 */
	public CustomColumn(String name, String label, boolean sortable, boolean required, ColumnType type) {
		this.name = name;
		this.label = label;
		this.sortable = sortable;
		this.required = required;
		this.type = type;
	}

	@Override
	public String getName() {
		return name;
	}

	@Override
	public String getLabel() {
		return label;
	}

	@Override
	public boolean isSortable() {
		return sortable;
	}

	@Override
	public boolean isRequired() {
		return required;
	}

	@Override
	public ColumnType getType() {
		return type;
	}
}

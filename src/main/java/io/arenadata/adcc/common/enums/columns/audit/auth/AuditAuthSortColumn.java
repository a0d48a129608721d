/*
 * Lists the sort keys for authentication audit records, each mapped to a camelCase string.
 */
package io.arenadata.adcc.common.enums.columns.audit.auth;

public enum AuditAuthSortColumn {
	TIME("time"),
	USERNAME("username"),
	SESSION("session"),
	SESSION_TIME("sessionTime"),
	HOST("host"),
	AUTH_TYPE("authType"),
	TYPE("type"),
	RESULT("result");

	private final String value;

	/**
	 * Prints the camelCase key, so SESSION_TIME becomes "sessionTime".
	 */
	@Override
	public String toString() {
		return value;
	}

	public String getValue() {
		return value;
	}

	AuditAuthSortColumn(String value) {
		this.value = value;
	}
}

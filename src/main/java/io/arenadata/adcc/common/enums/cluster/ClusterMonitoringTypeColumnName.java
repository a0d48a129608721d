/*
 * Names the three monitoring views (all, active and archived), each carrying its lowercase string.
 */
package io.arenadata.adcc.common.enums.cluster;

public enum ClusterMonitoringTypeColumnName {

	ALL("all"),
	ACTIVE("active"),
	ARCHIVED("archived");

	private final String value;

	/**
	 * Returns the lowercase value, so string concatenation yields "active" and not "ACTIVE".
	 */
	@Override
	public String toString() {
		return value;
	}

	ClusterMonitoringTypeColumnName(String value) {
		this.value = value;
	}

	public String getValue() {
		return value;
	}

}

/*
 * Two export profile constants, each carrying a fixed string exposed through Lombok's getValue().
 */
package io.arenadata.adcc.common.model;

import lombok.Getter;

public enum MigrationExportProfile {
	ADB_PROFILE_NAME("analyticadb"),
	PG_PROFILE_NAME("analyticdb");

	@Getter
	private final String value;

	MigrationExportProfile(String value) {
		this.value = value;
	}
}

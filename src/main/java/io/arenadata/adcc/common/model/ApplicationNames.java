/*
 * Enumerates the application components, each paired with a fixed, space-separated display string.
 */
package io.arenadata.adcc.common.model;

import lombok.Getter;

public enum ApplicationNames {
	ADCC_AGENT("ADCC AGENT"),
	ADCC_SERVER("ADCC SERVER"),
	ADCC_UI_SERVER("ADCC UI SERVER"),
	ADCC_JOB_SERVER("ADCC JOB SERVER"),
	ADCC_SCHEDULER("ADCC SCHEDULER"),
	ADBM_MANAGER("ADBM MANAGER"),
	ADBM_AGENT("ADBM AGENT"),
	PXF_SERVICE("PXF SERVICE"),
	ADCC_MIGRATION("ADCC MIGRATION");

	/**
	 * Set once by the constructor; Lombok generates getValue() to expose it.
	 */
	@Getter
	private final String value;

    ApplicationNames(String value) { this.value = value; }

}

/*
 * Three roles a server can take: SYSTEM, QUERY or SPILL.
 */
package io.arenadata.adcc.common.model.role;

public enum ServerRole {
	SYSTEM,
	QUERY,
	SPILL
}

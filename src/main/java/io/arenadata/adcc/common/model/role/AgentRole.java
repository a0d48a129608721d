/*
 * Two roles an agent can take: COORDINATOR or SEGMENT.
 */
package io.arenadata.adcc.common.model.role;

public enum AgentRole {
	COORDINATOR,
	SEGMENT;
}

/*
 * Lists the two roles a server can take: QUERY or SYSTEM.
 */
package io.arenadata.adcc.common.enums;

public enum AdccServerRole {
    QUERY, SYSTEM
}

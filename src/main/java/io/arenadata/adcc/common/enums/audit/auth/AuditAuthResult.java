/*
 * Lists the two outcomes an authentication audit event can record.
 */
package io.arenadata.adcc.common.enums.audit.auth;

public enum AuditAuthResult {
    SUCCESS,
    FAILED
}

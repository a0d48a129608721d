/*
 * Lists the outcomes of an audited operation, with DENIED kept apart from FAILED.
 */
package io.arenadata.adcc.common.enums.audit.operation;

public enum AuditOperationResult {
    SUCCESS,
    FAILED,
    DENIED
}

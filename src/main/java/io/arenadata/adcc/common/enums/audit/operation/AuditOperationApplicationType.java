/*
 * Lists the two applications that an audited operation can belong to.
 */
package io.arenadata.adcc.common.enums.audit.operation;

public enum AuditOperationApplicationType {
    ADCC,
    ADBM
}

/*
 * Lists the actions an audited operation can perform on an object.
 */
package io.arenadata.adcc.common.enums.audit.operation;

public enum AuditOperationType {
    CANCEL,
    CREATE,
    DELETE,
    RESOURCE_GROUP_CHANGE,
    TERMINATE,
    UPDATE,
    ARCHIVE,
    ACTIVATE
}

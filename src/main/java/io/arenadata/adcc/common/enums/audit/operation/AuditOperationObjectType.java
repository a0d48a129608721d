/*
 * Lists the kinds of objects an audited operation acts on; AuditObjectOperation pairs each one
 * with an operation type and an application type.
 */
package io.arenadata.adcc.common.enums.audit.operation;

public enum AuditOperationObjectType {
    CLUSTER,
    CLUSTER_GUC,
    CLUSTER_DATABASES,
    CLUSTER_EXPORT_DATABASES,
    JOB,
    LDAP_MAPPING,
    RESOURCE_GROUP,
    TRANSACTION,
    USER,
    USER_FORBIDDEN_DB,
    SYSTEM_SETTINGS,
    SESSION,
    SYSTEM_USER,
    USER_SESSION,
    STORAGE
}

/*
 * Fixes the set of audited operations, binding each constant to one triple of object type,
 * operation type and application type. The three component enums are statically imported, so each
 * constant reads as its triple. find turns a triple back into its constant, which lets a caller
 * check whether a combination is a known audited operation. Getters expose the parts, and the
 * constructor only stores them.
 */
package io.arenadata.adcc.common.enums.audit.operation;

import static io.arenadata.adcc.common.enums.audit.operation.AuditOperationApplicationType.*;
import static io.arenadata.adcc.common.enums.audit.operation.AuditOperationObjectType.*;
import static io.arenadata.adcc.common.enums.audit.operation.AuditOperationType.*;

import java.util.Optional;

public enum AuditObjectOperation {
    /**
     * Each triple appears only once, so find matches at most one constant; a repeated triple would
     * make find return whichever constant is declared first.
     */
    CLUSTER_CREATE(CLUSTER, CREATE, ADCC),
    CLUSTER_UPDATE(CLUSTER, UPDATE, ADCC),
    CLUSTER_DELETE(CLUSTER, DELETE, ADCC),
    CLUSTER_ARCHIVE(CLUSTER, ARCHIVE, ADCC),
    CLUSTER_ACTIVATE(CLUSTER, ACTIVATE, ADCC),
    CLUSTER_GUC_UPDATE(CLUSTER_GUC, UPDATE, ADCC),
    CLUSTER_DATABASES_UPDATE(CLUSTER_DATABASES, UPDATE, ADCC),
    CLUSTER_EXPORT_DATABASES_UPDATE(CLUSTER_EXPORT_DATABASES, UPDATE, ADCC),
    JOB_UPDATE(JOB, UPDATE, ADCC),
    LDAP_MAPPING_CREATE(LDAP_MAPPING, CREATE, ADCC),
    LDAP_MAPPING_UPDATE(LDAP_MAPPING, UPDATE, ADCC),
    LDAP_MAPPING_DELETE(LDAP_MAPPING, DELETE, ADCC),
    RESOURCE_GROUP_UPDATE(RESOURCE_GROUP, UPDATE, ADCC),
    TRANSACTION_CANCEL(TRANSACTION, CANCEL, ADCC),
    TRANSACTION_TERMINATE(TRANSACTION, TERMINATE, ADCC),
    TRANSACTION_RESOURCE_GROUP_CHANGE(TRANSACTION, RESOURCE_GROUP_CHANGE, ADCC),
    USER_CREATE(USER, CREATE, ADCC),
    USER_UPDATE(USER, UPDATE, ADCC),
    USER_DELETE(USER, DELETE, ADCC),
    USER_FORBIDDEN_DB_CREATE(USER_FORBIDDEN_DB, CREATE, ADCC),
    USER_FORBIDDEN_DB_UPDATE(USER_FORBIDDEN_DB, UPDATE, ADCC),
    USER_FORBIDDEN_DB_DELETE(USER_FORBIDDEN_DB, DELETE, ADCC),
    SYSTEM_SETTINGS_UPDATE(SYSTEM_SETTINGS, UPDATE, ADCC),
    SESSION_TERMINATE(AuditOperationObjectType.SESSION, TERMINATE, ADCC),
    SYSTEM_USER_CREATE(SYSTEM_USER, CREATE, ADCC),
    SYSTEM_USER_UPDATE(SYSTEM_USER, UPDATE, ADCC),
    USER_SESSION_TERMINATE(USER_SESSION, TERMINATE, ADCC),
    /**
     * These reuse the CLUSTER object type and the same operation types as the ADCC entries, and
     * only the application type tells them apart: (CLUSTER, CREATE, ADBM) finds
     * ADBM_CLUSTER_CREATE, not CLUSTER_CREATE.
     */
    ADBM_CLUSTER_CREATE(CLUSTER, CREATE, ADBM),
    ADBM_CLUSTER_UPDATE(CLUSTER, UPDATE, ADBM),
    ADBM_CLUSTER_DELETE(CLUSTER, DELETE, ADBM),
    ADBM_STORAGE_CREATE(STORAGE, CREATE, ADBM),
    ADBM_STORAGE_UPDATE(STORAGE, UPDATE, ADBM),
    ADBM_STORAGE_DELETE(STORAGE, DELETE, ADBM);

    private final AuditOperationObjectType objectType;
    private final AuditOperationType operationType;
    private final AuditOperationApplicationType applicationType;

    /**
     * Linear scan in declaration order that compares all three parts by identity. A null argument
     * matches nothing, because every constant has non-null parts, so the result is an empty
     * Optional. For example, (TRANSACTION, CANCEL, ADCC) gives TRANSACTION_CANCEL, while
     * (TRANSACTION, CANCEL, ADBM) gives empty.
     */
    public static Optional<AuditObjectOperation> find(AuditOperationObjectType objectType,
                                                      AuditOperationType operationType,
                                                      AuditOperationApplicationType applicationType) {
        for (AuditObjectOperation operation : AuditObjectOperation.values()) {
            if (operation.getObjectType() == objectType
                    && operation.getOperationType() == operationType
                    && operation.getApplicationType() == applicationType) {
                return Optional.of(operation);
            }
        }

        return Optional.empty();
    }

    public AuditOperationObjectType getObjectType() {
        return objectType;
    }

    public AuditOperationType getOperationType() {
        return operationType;
    }

    public AuditOperationApplicationType getApplicationType() {
        return applicationType;
    }

    AuditObjectOperation(AuditOperationObjectType objectType,
                         AuditOperationType operationType,
                         AuditOperationApplicationType applicationType) {
        this.objectType = objectType;
        this.operationType = operationType;
        this.applicationType = applicationType;
    }
}

/*
 * Maps each audited field constant to a display label, read through getName. Several labels repeat
 * across constants, such as "username", "password" and "cluster", so a label cannot identify its
 * constant. Lookup therefore goes by the constant's own name.
 */
package io.arenadata.adcc.common.enums.audit.operation;

public enum AuditOperationFields {
    CLUSTER("cluster"),
    CLUSTER_ARCHIVED("cluster is archived"),
    CLUSTER_DATABASES("cluster databases"),
    CLUSTER_EXPORT_DATABASES("cluster export databases"),
    CLUSTER_DEFAULT("cluster is default"),
    CLUSTER_JDBC_URL("cluster jdbc url"),
    CLUSTER_PASSWORD("cluster password"),
    CLUSTER_USERNAME("cluster username"),
    GUC_VALUE("guc value"),
    DATABASE_JDBC_URL("database jdbc url"),
    DATABASE_PASSWORD("database password"),
    DATABASE_USERNAME("database username"),
    FORBIDDEN_USER_DATABASES("databases"),
    JOB_BATCH_SIZE("job batch size"),
    JOB_CRON_EXPRESSION("job cron expression"),
    JOB_ENABLED("job enabled"),
    JOB_EXPIRE_DURATION("job expire duration"),
    JOB_INTERVAL("job interval"),
    JOB_DELAY("job delay"),
    JOB_IS_EXPORT_RESOURCE_GROUPS("job is export resource groups"),
    JOB_IS_EXPORT_SESSIONS("job is export sessions"),
    LDAP_GROUP_NAME("groupName"),
    RESOURCE_GROUP_CONCURRENCY("resource group concurrency"),
    RESOURCE_GROUP_CPU_RATE_LIMIT("resource group cpu rate limit"),
    RESOURCE_GROUP_MEMORY_LIMIT("resource group memory limit"),
    RESOURCE_GROUP_MEMORY_SHARED_QUOTA("resource group memory shared quota"),
    RESOURCE_GROUP_MEMORY_SPILL_RATIO("resource group memory spill ratio"),
    RESOURCE_GROUP_MEMORY_AUDITOR("resource group memory auditor"),
    RESOURCE_GROUP_CPU_SET("resource group cpu set"),
    TRANSACTION_STATUS("transaction status"),
    TRANSACTION_RESOURCE_GROUP("transaction resource group"),
    USER_USERNAME("username"),
    USER_PASSWORD("password"),
    USER_ROLE("role"),
    USER_STATUS("status"),
    SYSTEM_USER_USERNAME("username"),
    SYSTEM_USER_PASSWORD("password"),
    SYSTEM_USER_CLUSTER("cluster"),
    APP_CONFIG_PARAMETER_VALUE("parameter value"),
    SESSION_ID("session id"),
    SESSION_STATE("session state"),
    USER_TYPE("User type"),
    LOGIN_TIME("Login time");

    /**
     * Matches the enum constant name exactly and case-sensitively, not the label: "USER_USERNAME"
     * finds USER_USERNAME, but "username" returns null. Unknown or null input returns null instead
     * of throwing, so callers must check the result.
     */
    public static AuditOperationFields fromValue(String value) {
        for (AuditOperationFields field : AuditOperationFields.values()) {
            if (field.name().equals(value)) {
                return field;
            }
        }
        return null;
    }

    /**
     * Holds the display label; it is separate from the enum's built-in name(), which fromValue
     * compares against.
     */
    private final String name;

    public String getName() {
        return this.name;
    }

    AuditOperationFields(String name) {
        this.name = name;
    }
}

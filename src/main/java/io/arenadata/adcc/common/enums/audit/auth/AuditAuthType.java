/*
 * Lists the four authentication types an authentication audit event can name.
 */
package io.arenadata.adcc.common.enums.audit.auth;

public enum AuditAuthType {
    ADCC,
    ADCC_LDAP,
    ADB,
    ADB_LDAP
}

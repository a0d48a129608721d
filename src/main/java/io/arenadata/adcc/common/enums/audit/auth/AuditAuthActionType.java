/*
 * Lists the kinds of authentication events an audit record describes, from sign-in to session end.
 */
package io.arenadata.adcc.common.enums.audit.auth;

public enum AuditAuthActionType {
    AUTH,
    LOGOUT,
    SESSION_EXPIRED,
    SESSION_TERMINATED
}

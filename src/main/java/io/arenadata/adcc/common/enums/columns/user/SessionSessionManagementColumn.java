/*
 * Describes the columns of the user session list, each with a field name, a label, sortable and
 * required flags and a value type, exposed through Lombok getters.
 */
package io.arenadata.adcc.common.enums.columns.user;

import io.arenadata.adcc.common.enums.columns.Column;
import io.arenadata.adcc.common.enums.columns.ColumnType;
import lombok.Getter;
import lombok.RequiredArgsConstructor;

import static io.arenadata.adcc.common.enums.columns.ColumnType.*;

@Getter
@RequiredArgsConstructor
public enum SessionSessionManagementColumn implements Column {
    SESSION_ID("sessionId", "Session ID", true, true, ID),
    USERNAME("username", "Username", true, true, TEXT),
    /**
     * Typed INT and not sortable; its field name is roleId in the singular.
     */
    ROLE_IDS("roleId", "Roles", false, true, INT),
    USER_TYPE("userType", "User type", true, true, TEXT),
    LOGIN_TIME("loginTime", "Login time", true, true, TIMESTAMP),
    /**
     * Typed ACTION and cannot be sorted.
     */
    ACTION_BUTTONS("action", "Action", false, true, ACTION);

    private final String name;
    private final String label;
    private final boolean sortable;
    private final boolean required;
    private final ColumnType type;

    /**
     * Returns the field name, so ACTION_BUTTONS prints as action.
     */
    @Override
    public String toString() {
        return this.name;
    }
}

/*
 * Names the two kinds of user block: for a selected period or permanent.
 */
package io.arenadata.adcc.common.enums.dao;

public enum UserSecurityBlock {
    SELECTED_TIME_PERIOD, PERMANENTLY
}

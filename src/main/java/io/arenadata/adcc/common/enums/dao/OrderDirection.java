/*
 * Gives the two sort directions as plain constants with no extra data.
 */
package io.arenadata.adcc.common.enums.dao;

public enum OrderDirection {
    ASC,
    DESC;
}

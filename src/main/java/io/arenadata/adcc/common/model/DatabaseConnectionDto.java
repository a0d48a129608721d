/*
 * Holds a JDBC URL with a user name and password, and Lombok's @Data generates the accessors.
 */
package io.arenadata.adcc.common.model;

import lombok.Data;

@Data
public class DatabaseConnectionDto {
    private String jdbcUrl;
    private String username;
    private String password;
}

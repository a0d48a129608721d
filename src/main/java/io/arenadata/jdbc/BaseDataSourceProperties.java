/*
 * Holds connection settings and builds a HikariCP pooled data source from them; each call to
 * getHikariDataSource creates a separate pool.
 */
package io.arenadata.jdbc;

import com.zaxxer.hikari.HikariConfig;
import com.zaxxer.hikari.HikariDataSource;

import lombok.Getter;
import lombok.NoArgsConstructor;
import lombok.Setter;

import org.apache.commons.lang3.StringUtils;

@Getter
@Setter
@NoArgsConstructor
public class BaseDataSourceProperties {

    private String poolName;
    private String driverClassName;
    private String url;
    private String username;
    private String password;
    private String schema;
    private int maximumPoolSize;
    private int connectionTimeout;

    public HikariDataSource getHikariDataSource() {
        HikariConfig config = new HikariConfig();
        config.setDriverClassName(getDriverClassName());
        config.setJdbcUrl(getUrl());
        // An unset maximumPoolSize stays 0, which HikariConfig rejects because a pool must hold at
        // least one connection.
        config.setMaximumPoolSize(getMaximumPoolSize());
        config.setPoolName(getPoolName());
        config.setConnectionTimeout(getConnectionTimeout());

        // A blank schema such as " " is skipped, leaving the driver's default catalog and schema.
        if (StringUtils.isNotBlank(getSchema())) {
            config.setCatalog(getSchema());
            config.setSchema(getSchema());
        }
        if (StringUtils.isNotBlank(getUsername())) {
            config.setUsername(getUsername());
        }
        // Unlike the username, the password is passed even when null or blank.
        config.setPassword(getPassword());
        // Hikari runs this query to check connections instead of JDBC isValid.
        config.setConnectionTestQuery("SELECT 1");

        return new HikariDataSource(config);
    }
}

/*
 * Creates a JdbcTemplate over a new Hikari pool for a given connection, passing statement_timeout
 * and gp_resource_group_queuing_timeout as session options when the server knows them. It first
 * opens a short-lived pool with the resource-group setting as its option and reads setting names
 * from pg_settings. If the server rejects that setting, it retries with statement_timeout only.
 * The name list that comes back decides which options the real pool gets.
 */
package io.arenadata.jdbc.external;

import com.zaxxer.hikari.HikariConfig;
import com.zaxxer.hikari.HikariDataSource;
import com.zaxxer.hikari.pool.HikariPool.PoolInitializationException;

import io.arenadata.adcc.common.model.DatabaseConnectionDto;

import java.util.List;

import lombok.RequiredArgsConstructor;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.jdbc.core.JdbcTemplate;
import org.springframework.stereotype.Component;

import static java.lang.String.format;
import static java.util.List.of;

@Component
@RequiredArgsConstructor
public class ExternalJdbcTemplateFactory {
    private static final Logger log = LoggerFactory.getLogger(ExternalJdbcTemplateFactory.class);

    private static final String STATEMENT_TIMEOUT = "statement_timeout";
    private static final String GP_RESOURCE_GROUP_QUEUING_TIMEOUT = "gp_resource_group_queuing_timeout";

    private final ExternalDatasourceProperties datasourceProperties;

    /**
     * Each call opens one probe pool, or two if the first is rejected, and then a new pool held by
     * the returned template; a pool start failure is rethrown as IllegalArgumentException.
     */
    public JdbcTemplate create(DatabaseConnectionDto connectionDto) {
        var availableSettings = getAvailableSettings(connectionDto);

        try {
            var dataSource = getHikariDataSource(connectionDto, availableSettings);

            var jdbcTemplate = new JdbcTemplate(dataSource);
            jdbcTemplate.setQueryTimeout(datasourceProperties.getQueryTimeout());

            return jdbcTemplate;
        } catch (PoolInitializationException e) {
            throw new IllegalArgumentException(e);
        }
    }

    /**
     * A rejected option makes pool construction throw PoolInitializationException, and its message
     * is checked for the setting name. For example, a server without
     * gp_resource_group_queuing_timeout names it in the error, so the probe is retried with only
     * statement_timeout. A failure in that retry escapes unwrapped, and any other failure becomes
     * IllegalArgumentException.
     */
    List<String> getAvailableSettings(DatabaseConnectionDto connectionDto) {
        try {
            return queryPgSettings(connectionDto, GP_RESOURCE_GROUP_QUEUING_TIMEOUT);
        } catch (PoolInitializationException e) {
            if (e.getMessage().contains(GP_RESOURCE_GROUP_QUEUING_TIMEOUT)) {
                return queryPgSettings(connectionDto, STATEMENT_TIMEOUT);
            }
            throw new IllegalArgumentException(e);
        }
    }

    List<String> queryPgSettings(DatabaseConnectionDto connectionDto, String param) {
        // Try-with-resources closes the probe pool after the query, which returns every setting
        // name, not just param; param only shapes the probe connection's options.
        try (var ds = getHikariDataSource(connectionDto, of(param))) {
            var jdbc = new JdbcTemplate(ds);
            return jdbc.queryForList("SELECT name FROM pg_settings", String.class);
        }
    }

    HikariDataSource getHikariDataSource(DatabaseConnectionDto connectionDto, List<String> availableSettings) {
        var config = new HikariConfig();
        config.setDriverClassName(datasourceProperties.getDriverClassName());
        config.setJdbcUrl(connectionDto.getJdbcUrl());
        config.setMaximumPoolSize(datasourceProperties.getPoolSize());
        config.setConnectionTestQuery("SELECT 1");
        config.setUsername(connectionDto.getUsername());
        config.setPassword(connectionDto.getPassword());
        // options is the PostgreSQL JDBC property whose "-c name=value" pairs set server
        // parameters when the session starts; an empty list yields no options.
        String options = prepareOptions(availableSettings);
        if (!options.isBlank()) {
            config.addDataSourceProperty("options", options);
        }

        return new HikariDataSource(config);
    }

    /**
     * With both settings known, statementTimeout 30000 and queuing timeout 5000 give "-c
     * statement_timeout=30000 -c gp_resource_group_queuing_timeout=5000 ", in that order and with
     * a trailing space.
     */
    private String prepareOptions(List<String> availableSettings) {
        var options = new StringBuilder();

        if (availableSettings.contains(STATEMENT_TIMEOUT)) {
            options.append(format("-c %s=%d ", STATEMENT_TIMEOUT, datasourceProperties.getStatementTimeout()));
        }
        if (availableSettings.contains(GP_RESOURCE_GROUP_QUEUING_TIMEOUT)) {
            options.append(format("-c %s=%d ", GP_RESOURCE_GROUP_QUEUING_TIMEOUT, datasourceProperties.getGpResourceGroupQueuingTimeout()));
        }

        return options.toString();
    }
}

/*
 * Integration tests that build JdbcTemplates with ExternalJdbcTemplateFactory from shared
 * ExternalDatasourceProperties and a DatabaseConnectionDto carrying a URL and a username, against
 * a local PostgreSQL. They check that the configured timeouts reach the session and the template,
 * and that an unknown database or user is refused when create is called.
 */
package io.arenadata.jdbc.external;

import com.zaxxer.hikari.HikariDataSource;

import io.arenadata.adcc.common.model.DatabaseConnectionDto;

import org.junit.jupiter.api.Test;

import static org.assertj.core.api.Assertions.assertThat;
import static org.assertj.core.api.Assertions.assertThatThrownBy;

/**
 * Runs against PostgreSQL at 127.0.0.1:5432, database test, user postgres.
 */
class ExternalJdbcTemplateFactoryTest {

    /**
     * gpResourceGroupQueuingTimeout is set, yet on plain PostgreSQL the test expects
     * statementTimeout to be the value applied.
     */
    static ExternalJdbcTemplateFactory factory() {
        var properties = new ExternalDatasourceProperties();
        properties.setDriverClassName("org.postgresql.Driver");
        properties.setQueryTimeout(7);
        properties.setPoolSize(2);
        properties.setStatementTimeout(12345);
        properties.setGpResourceGroupQueuingTimeout(600);
        return new ExternalJdbcTemplateFactory(properties);
    }

    static DatabaseConnectionDto connection(String database, String username) {
        var dto = new DatabaseConnectionDto();
        // Only the database name varies; no password is set on the DTO.
        dto.setJdbcUrl("jdbc:postgresql://127.0.0.1:5432/" + database);
        dto.setUsername(username);
        return dto;
    }

    @Test
    void fallsBackToStatementTimeoutOnPostgres() {
        var template = factory().create(connection("test", "postgres"));
        // The cast lets try-with-resources close the pool that the factory created.
        try (var dataSource = (HikariDataSource) template.getDataSource()) {
            // Reading the server setting back as "12345" shows statementTimeout reached the
            // session. queryTimeout 7 is checked on the template separately.
            assertThat(template.queryForObject("SELECT setting FROM pg_settings WHERE name = 'statement_timeout'",
                    String.class)).isEqualTo("12345");
            assertThat(template.getQueryTimeout()).isEqualTo(7);
        }
    }

    @Test
    void unknownDatabaseOrUserIsRefused() {
        // The exception comes from create itself, so a bad database or user is caught before any
        // query runs.
        assertThatThrownBy(() -> factory().create(connection("jdbc_test_no_such_db", "postgres")))
                .isInstanceOf(IllegalArgumentException.class);
        assertThatThrownBy(() -> factory().create(connection("test", "jdbc_test_no_such_user")))
                .isInstanceOf(IllegalArgumentException.class);
    }
}

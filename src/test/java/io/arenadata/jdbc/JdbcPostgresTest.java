/*
 * Integration tests that open a Hikari pool through BaseDataSourceProperties against a local
 * PostgreSQL database and check schema resolution, JdbcHelper batch counts and JdbcUtils null and
 * array handling. Each test gets a fresh pool and a fresh jdbc_test_rows table from connect.
 * dropAndClose drops that table and any scratch schema before closing the pool, so the next test's
 * CREATE TABLE does not collide.
 */
package io.arenadata.jdbc;

import com.zaxxer.hikari.HikariDataSource;

import java.sql.Timestamp;
import java.util.ArrayList;
import java.util.List;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.springframework.jdbc.core.JdbcTemplate;

import static org.assertj.core.api.Assertions.assertThat;

/**
 * Runs against PostgreSQL at 127.0.0.1:5432, database test, user postgres.
 */
class JdbcPostgresTest {

    private HikariDataSource dataSource;
    private JdbcTemplate jdbc;

    /**
     * connect passes null here, while the schema test passes a name to check that unqualified
     * table names resolve in it.
     */
    static BaseDataSourceProperties properties(String schema) {
        var properties = new BaseDataSourceProperties();
        properties.setPoolName("jdbc-test");
        properties.setDriverClassName("org.postgresql.Driver");
        properties.setUrl("jdbc:postgresql://127.0.0.1:5432/test");
        properties.setUsername("postgres");
        properties.setMaximumPoolSize(2);
        properties.setConnectionTimeout(5000);
        properties.setSchema(schema);
        return properties;
    }

    @BeforeEach
    void connect() {
        dataSource = properties(null).getHikariDataSource();
        jdbc = new JdbcTemplate(dataSource);
        // There is no IF NOT EXISTS, so a table left behind by an earlier run makes every test
        // fail here.
        jdbc.execute("CREATE TABLE jdbc_test_rows (id int, at timestamp, ids int[])");
    }

    @AfterEach
    void dropAndClose() {
        jdbc.execute("DROP TABLE IF EXISTS jdbc_test_rows");
        // CASCADE also removes the table inside the schema; IF EXISTS is needed because only one
        // test creates it.
        jdbc.execute("DROP SCHEMA IF EXISTS jdbc_test_schema CASCADE");
        dataSource.close();
    }

    @Test
    void unqualifiedNamesResolveInTheConfiguredSchema() {
        jdbc.execute("CREATE SCHEMA jdbc_test_schema");
        jdbc.execute("CREATE TABLE jdbc_test_schema.jdbc_test_rows (id int)");
        jdbc.update("INSERT INTO jdbc_test_schema.jdbc_test_rows VALUES (42)");

        // The second pool is closed by try-with-resources, so it never outlives the test alongside
        // the per-test pool.
        try (var inSchema = properties("jdbc_test_schema").getHikariDataSource()) {
            // Both tables are named jdbc_test_rows, but only the schema copy holds 42 and the one
            // from connect is empty, so seeing 42 proves the lookup used jdbc_test_schema.
            assertThat(new JdbcTemplate(inSchema).queryForList("SELECT id FROM jdbc_test_rows", Integer.class))
                    .containsExactly(42);
        }
    }

    @Test
    void batchInsertReturnsTheRowCountAndFailuresGiveZero() {
        var helper = new JdbcHelper(jdbc);

        int inserted = helper.batchUpdateAndReturnResultSum("INSERT INTO jdbc_test_rows (id) VALUES (?)",
                List.of(1, 2, 3), (ps, id) -> ps.setInt(1, id));

        assertThat(inserted).isEqualTo(3);
        // 1 + 2 + 3 = 6 confirms the rows were written, not just counted.
        assertThat(jdbc.queryForObject("SELECT sum(id) FROM jdbc_test_rows", Integer.class)).isEqualTo(6);
        // An empty list yields 0 even from a template that has no DataSource.
        assertThat(new JdbcHelper(new JdbcTemplate()).batchUpdateAndReturnResultSum("INSERT INTO nowhere VALUES (?)",
                List.<Integer>of(), (ps, id) -> ps.setInt(1, id))).isZero();
        // The missing table makes the batch fail, and the expected result is 0 rather than an
        // exception.
        assertThat(helper.batchUpdateWithoutException("INSERT INTO jdbc_test_missing (id) VALUES (?)",
                List.of(1), (ps, id) -> ps.setInt(1, id))).isZero();
    }

    @Test
    void nullableValuesAndIntArraysRoundTrip() {
        var at = Timestamp.valueOf("2024-05-01 10:20:30.789");
        jdbc.update("INSERT INTO jdbc_test_rows (id, at, ids) VALUES (?, ?, '{1,2,3}')", ps -> {
            JdbcUtils.setIntOrNull(ps, 1, 7);
            JdbcUtils.setTimestampOrNull(ps, 2, at);
        });
        jdbc.update("INSERT INTO jdbc_test_rows (id, at, ids) VALUES (?, ?, NULL)", ps -> {
            JdbcUtils.setIntOrNull(ps, 1, null);
            JdbcUtils.setTimestampOrNull(ps, 2, null);
        });

        List<Object[]> rows = new ArrayList<>();
        // NULLS LAST puts the row with id 7 first and the all-null row second.
        jdbc.query("SELECT id, at, ids FROM jdbc_test_rows ORDER BY id NULLS LAST", rs -> {
            rows.add(new Object[]{rs.getObject("id"), rs.getTimestamp("at"), JdbcUtils.getIntArray(rs, "ids")});
        });

        assertThat(rows).hasSize(2);
        // The stored .789 fraction is expected back as whole seconds, while the next-but-one
        // assertion shows the input still held 789,000,000 nanos before writing.
        assertThat(rows.get(0)).containsExactly(7, Timestamp.valueOf("2024-05-01 10:20:30"), new int[]{1, 2, 3});
        // A SQL NULL array comes back from getIntArray as null.
        assertThat(rows.get(1)).containsExactly(null, null, null);
        assertThat(at.getNanos()).isEqualTo(789_000_000);
    }
}

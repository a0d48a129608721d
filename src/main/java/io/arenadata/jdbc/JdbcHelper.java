/*
 * Wraps a JdbcTemplate to run one prepared statement as a batch over a collection of entities,
 * with the setter binding each entity's parameters. batchUpdate sends all entities in a single
 * batch and skips the database call when the collection is empty; batchUpdateAndReturnResultSum
 * adds up the per-row counts, and batchUpdateWithoutException does the same but logs any exception
 * and reports 0.
 */
package io.arenadata.jdbc;

import java.util.Arrays;
import java.util.Collection;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.jdbc.core.JdbcTemplate;
import org.springframework.jdbc.core.ParameterizedPreparedStatementSetter;

public class JdbcHelper {
    private static final Logger log = LoggerFactory.getLogger(JdbcHelper.class);

    private final JdbcTemplate jdbcTemplate;

    public <T> int batchUpdateWithoutException(String query, Collection<T> entities, ParameterizedPreparedStatementSetter<T> setter) {
        try {
            return batchUpdateAndReturnResultSum(query, entities, setter);
        } catch (Exception e) {
            log.error(e.getMessage(), e);
            return 0;
        }
    }

    /**
     * The batch size equals the collection size, so the outer array holds one batch with one count
     * per entity.
     */
    public <T> int[][] batchUpdate(String query, Collection<T> entities, ParameterizedPreparedStatementSetter<T> setter) {
        if (entities.isEmpty()) {
            return new int[0][];
        }

        return jdbcTemplate.batchUpdate(query, entities, entities.size(), setter);
    }

    public <T> int batchUpdateAndReturnResultSum(String query, Collection<T> entities, ParameterizedPreparedStatementSetter<T> setter) {
        int[][] results = batchUpdate(query, entities, setter);
        if (results == null) {
            return 0;
        }

        return Arrays.stream(results)
                .flatMapToInt(Arrays::stream)
                .sum();
    }

    public JdbcHelper(JdbcTemplate jdbcTemplate) {
        this.jdbcTemplate = jdbcTemplate;
    }

    public JdbcTemplate getJdbcTemplate() {
        return jdbcTemplate;
    }

}

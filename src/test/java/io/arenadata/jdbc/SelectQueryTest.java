/*
 * Unit tests that build SelectQuery objects and compare the SQL from toString and the bound values
 * from getParams, with no database involved.
 */
package io.arenadata.jdbc;

import java.util.List;

import org.apache.commons.lang3.tuple.Pair;
import org.junit.jupiter.api.Test;

import static org.assertj.core.api.Assertions.assertThat;

class SelectQueryTest {

    @Test
    void leavesNullConditionsOutOfTextAndParams() {
        var query = SelectQuery.builder()
                .from("queries")
                .column("id").column("name")
                .condition(Pair.of("cluster = ?", 3))
                .condition(Pair.of("username = ?", null))
                .condition(Pair.of("status = ?", "Done"))
                .sorting(List.of(Pair.of("start_time", "desc"), Pair.of("id", null)))
                .limit(10).offset(20)
                .build();

        // The null-valued username condition is dropped from both the text and the parameters, the
        // rest are joined by " and ", "desc" is upper-cased and a null direction becomes ASC.
        assertThat(query.toString()).isEqualTo("select id,name from queries WHERE cluster = ? and status = ?"
                + " ORDER BY start_time DESC, id ASC LIMIT 10 OFFSET 20");
        assertThat(query.getParams()).containsExactly(3, "Done");
    }

    @Test
    void baseQueryWinsAndOffsetNeedsLimit() {
        // When baseQuery is set, its text is used as given, so from, offset and parameters are all
        // ignored.
        var query = SelectQuery.builder().baseQuery("select count(*) from t").from("ignored").offset(5).build();
        assertThat(query.toString()).isEqualTo("select count(*) from t");
        assertThat(query.getParams()).isEmpty();

        // toBuilder keeps from and offset. Once baseQuery is cleared, no columns gives *, the null
        // condition is dropped, and the kept offset follows the new limit.
        var all = query.toBuilder().baseQuery(null).condition(Pair.of("a = ?", null)).limit(1).build();
        assertThat(all.toString()).isEqualTo("select * from ignored LIMIT 1 OFFSET 5");
    }
}

/*
 * Builds a SQL select string in toString from a base query plus optional WHERE, ORDER BY and
 * LIMIT/OFFSET clauses, and supplies matching bind values through getParams. Each condition pairs
 * a SQL fragment with its value; a condition whose value is null is left out of both, so the
 * placeholders in the WHERE clause and the params stay aligned in order.
 */
package io.arenadata.jdbc;

import java.util.List;
import java.util.stream.Collectors;

import lombok.Builder;
import lombok.Singular;
import org.apache.commons.lang.StringUtils;
import org.apache.commons.lang3.tuple.Pair;

@Builder(toBuilder = true)
public class SelectQuery {

    private final String baseQuery;
    private final String from;
    @Singular
    private final List<String> columns;
    @Singular
    private final List<Pair<String, Object>> conditions;
    private final List<Pair<String, String>> sorting;
    private final Integer limit;
    private final Integer offset;

    public Object[] getParams() {
        return conditions.stream()
                .filter(pair -> pair.getRight() != null)
                .map(Pair::getRight)
                .toArray();
    }

    @Override
    public String toString() {
        var sb = new StringBuilder(getBaseQuery());
        addFilter(sb);
        addSorting(sb);
        addPagination(sb);
        return sb.toString();
    }

    /**
     * OFFSET is written only together with LIMIT; an offset without a limit is ignored.
     */
    private void addPagination(StringBuilder sb) {
        if (limit == null) {
            return;
        }
        sb.append(" LIMIT ").append(limit);
        if (offset != null) {
            sb.append(" OFFSET ").append(offset);
        }
    }

    private void addSorting(StringBuilder sb) {
        if (sorting == null || sorting.isEmpty()) {
            return;
        }
        // A null direction sorts ascending; any other is uppercased, so ("name", "desc") renders
        // as "name DESC".
        sb.append(" ORDER BY ").append(sorting.stream()
                .map(s -> s.getLeft() + " " + (s.getRight() == null ? "ASC" : s.getRight().toUpperCase()))
                .collect(Collectors.joining(", ")));
    }

    private void addFilter(StringBuilder sb) {
        var validated = conditions.stream()
                .filter(pair -> pair.getRight() != null)
                .map(Pair::getLeft)
                .toList();
        if (validated.isEmpty()) {
            return;
        }
        sb.append(" WHERE ").append(String.join(" and ", validated));
    }

    /**
     * A non-empty baseQuery wins over columns and from; otherwise an empty column list yields
     * "select * from t".
     */
    private String getBaseQuery() {
        if (StringUtils.isNotEmpty(baseQuery)) {
            return baseQuery;
        }
        var columnList = columns.isEmpty() ? "*" : String.join(",", columns);
        return String.format("select %s from %s", columnList, from);
    }

}

/*
 * Static helpers for binding nullable values to PreparedStatement parameters and reading SQL
 * arrays from a ResultSet.
 */
package io.arenadata.jdbc;

import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Timestamp;
import java.sql.Types;
import java.util.Arrays;

public class JdbcUtils {

    private JdbcUtils() {
    }


    /**
     * Returns null when the column is SQL NULL; otherwise each array element is cast to Integer
     * and unboxed.
     */
    public static int[] getIntArray(ResultSet resultSet, String name) throws SQLException {
        var array = resultSet.getArray(name);
        var input = array == null ? null : (Object[]) array.getArray();
        return input == null ? null : Arrays.stream(input).mapToInt(Integer.class::cast).toArray();
    }

    public static void setIntOrNull(PreparedStatement ps, int index, Integer value) throws SQLException {
        if (value != null) {
            ps.setInt(index, value);
        } else {
            ps.setNull(index, Types.INTEGER);
        }
    }

    /**
     * The timestamp is first truncated to whole seconds by getTimestamp, so bound values never
     * carry fractions of a second.
     */
    public static void setTimestampOrNull(PreparedStatement ps, int index, Timestamp timestamp) throws SQLException {
        Timestamp value = getTimestamp(timestamp);
        if (value != null) {
            ps.setTimestamp(index, value);
        } else {
            ps.setNull(index, Types.TIMESTAMP);
        }
    }

    /**
     * Builds a new Timestamp from the instant and zeroes its nanos, leaving the argument
     * unchanged; 10:15:30.750 becomes 10:15:30.
     */
    public static Timestamp getTimestamp(Timestamp timestamp) {
        if (timestamp == null) {
            return null;
        }
        Timestamp result = Timestamp.from(timestamp.toInstant());
        result.setNanos(0);
        return result;
    }

}

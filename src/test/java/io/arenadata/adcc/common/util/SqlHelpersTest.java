/*
 * Pins the SQL text helpers: LIKE pattern building with its options, hyphen-joined labels, GUC
 * value mapping, tag trimming and order-direction parsing, including blank and malformed inputs.
 */
package io.arenadata.adcc.common.util;

import io.arenadata.adcc.common.enums.dao.OrderDirection;
import io.arenadata.adcc.common.util.SqlLikePatternUtil.Options;

import org.junit.jupiter.api.Test;

import static org.assertj.core.api.Assertions.assertThat;
import static org.assertj.core.api.Assertions.assertThatThrownBy;

class SqlHelpersTest {

    @Test
    void likePatternEscapesWildcardsAndAppliesOptions() {
        // By default the text is lowercased, each _, % and backslash gets a backslash escape, and
        // % wraps both ends.
        assertThat(SqlLikePatternUtil.toLikePattern("A_b%c\\d")).isEqualTo("%a\\_b\\%c\\\\d%");
        assertThat(SqlLikePatternUtil.toLikePattern("My Table", Options.KEEP_CASE, Options.REMOVE_SPACES))
                .isEqualTo("%MyTable%");
        // With both space options given, the space is kept.
        assertThat(SqlLikePatternUtil.toLikePattern("A b_", Options.REMOVE_SPACES, Options.KEEP_SPACES))
                .isEqualTo("%a b\\_%");
        // Empty text becomes %%, which matches everything.
        assertThat(SqlLikePatternUtil.toLikePattern("")).isEqualTo("%%");
    }

    @Test
    void labelsAndLockLabel() {
        assertThat(QueryUtils.getLabel(1, 2, 3, 4)).isEqualTo("1-2-3-4");
        assertThat(QueryUtils.getLabel(1, 2, 3)).isEqualTo("1-2-3");
        // The last part of the label is replaced by X.
        assertThat(QueryUtils.getLockLabel("10-20-30")).isEqualTo("10-20-X");
        // A label without a hyphen throws StringIndexOutOfBoundsException.
        assertThatThrownBy(() -> QueryUtils.getLockLabel("10")).isInstanceOf(StringIndexOutOfBoundsException.class);
        assertThat(TransactionUtil.getLabel(1, 2, 3, 4, 5)).isEqualTo("1-2-3-4-5");
    }

    @Test
    void gucValuesTagsAndOrderDirection() {
        assertThat(QueryUtils.mapGucValue("ON")).isEqualTo("true");
        // On and off map to true and false in any case, and other values pass through unchanged.
        assertThat(QueryUtils.mapGucValue("off")).isEqualTo("false");
        assertThat(QueryUtils.mapGucValue("128MB")).isEqualTo("128MB");

        assertThat(QueryUtils.trimTags(" a : 1 , b ")).isEqualTo("a:1,b");
        // Blank text is returned as is, not trimmed.
        assertThat(QueryUtils.trimTags("  ")).isEqualTo("  ");
        assertThat(QueryUtils.trimTags(null)).isNull();

        assertThat(QueryUtils.getOrderDirection(" desc ")).isEqualTo(OrderDirection.DESC);
        // Direction text is trimmed and matched in any case; empty text gives null and unknown
        // text throws.
        assertThat(QueryUtils.getOrderDirection("")).isNull();
        assertThatThrownBy(() -> QueryUtils.getOrderDirection("up")).isInstanceOf(IllegalArgumentException.class);
    }
}

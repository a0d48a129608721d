/*
 * Covers the metric and date helpers: bucket ids from local times, skew, zeroing NaN and
 * infinities, tag text to JSON and to a map, timestamps from local and zoned times, and a password
 * encryption round trip.
 */
package io.arenadata.adcc.common.util;

import java.sql.Timestamp;
import java.time.Instant;
import java.time.LocalDateTime;
import java.time.ZoneId;
import java.time.ZonedDateTime;
import java.util.HashMap;
import java.util.Map;

import org.junit.jupiter.api.Test;

import static org.assertj.core.api.Assertions.assertThat;
import static org.assertj.core.api.Assertions.assertThatThrownBy;

class MetricAndDateUtilTest {

    @Test
    void bucketIdsRoundDownAndMapBackToDates() {
        var date = LocalDateTime.of(2024, 3, 1, 12, 0, 7);
        // epoch is the expected second for date; it leaves remainder 7 modulo 60, which matches
        // the 7 seconds in date.
        long epoch = 1709294407L;

        // The default bucket drops 2 seconds from second 7, while a 60-second bucket drops all 7
        // and lands on the whole minute.
        assertThat(MetricUtil.toBucketId(date)).isEqualTo(epoch - 2);
        assertThat(MetricUtil.toBucketId(date, 60)).isEqualTo(epoch - 7);
        assertThat(MetricUtil.toDate(epoch - 7).toInstant()).isEqualTo(Instant.ofEpochSecond(epoch - 7));
        // A step of 0 throws ArithmeticException instead of returning a value.
        assertThatThrownBy(() -> MetricUtil.toBucketId(date, 0)).isInstanceOf(ArithmeticException.class);
    }

    @Test
    void skewAndInvalidNumbers() {
        // 0.25 is the gap of 10 as a share of 40, and a 0 on either side gives 0.
        assertThat(MetricUtil.calcSkew(30, 40)).isEqualTo(0.25);
        assertThat(MetricUtil.calcSkew(0, 40)).isZero();
        assertThat(MetricUtil.calcSkew(30, 0)).isZero();
        assertThat(MetricUtil.zeroIfNaNorInfinity(Double.NaN)).isZero();
        assertThat(MetricUtil.zeroIfNaNorInfinity(Double.NEGATIVE_INFINITY)).isZero();
        // null is treated like NaN and gives 0.
        assertThat(MetricUtil.zeroIfNaNorInfinity(null)).isZero();
        assertThat(MetricUtil.zeroIfNaNorInfinity(1.5)).isEqualTo(1.5);
    }

    @Test
    void tagsToJsonAndBack() {
        // Each tag becomes a JSON member, and a tag without a colon is written as a bare key.
        assertThat(MetricUtil.getJsonTags("a:1, b")).contains("{\"a\":\"1\",\"b\"}");
        // Empty or null text gives an empty result.
        assertThat(MetricUtil.getJsonTags("")).isEmpty();
        assertThat(MetricUtil.getJsonTags(null)).isEmpty();

        Map<String, String> expected = new HashMap<>();
        expected.put("a", "1");
        expected.put("b", null);
        expected.put("x", null);
        // Parts are trimmed, and a missing value maps to null. A part with nothing before the
        // colon uses its value as the key (x), and a lone colon is dropped.
        assertThat(MetricUtil.parseTags(" a : 1 ,b, :x, :")).isEqualTo(expected);
        // When no tag remains the result is null, not an empty map.
        assertThat(MetricUtil.parseTags(" , ")).isNull();
        assertThat(MetricUtil.parseTags(" ")).isNull();
    }

    @Test
    void timestampsReadLocalTimesAtUtc() {
        var local = LocalDateTime.of(2024, 1, 1, 10, 0);
        // A LocalDateTime is read as UTC, so 10:00 stays 10:00Z.
        assertThat(DateTimeUtils.toTimestamp(local).toInstant()).hasToString("2024-01-01T10:00:00Z");
        var zoned = ZonedDateTime.of(local, ZoneId.of("Europe/Moscow"));
        // A zoned time keeps its own instant.
        assertThat(DateTimeUtils.toTimestamp(zoned)).isEqualTo(Timestamp.from(zoned.toInstant()));
        assertThat(DateTimeUtils.toTimestamp((LocalDateTime) null)).isNull();
    }

    @Test
    void decryptsWhatItEncrypted() {
        var encrypted = Encryptor.encryptPassword("s3cret");
        assertThat(encrypted).isNotEqualTo("s3cret");
        // The ciphertext differs from the input and decrypts back to it.
        assertThat(Encryptor.decryptPassword(encrypted)).isEqualTo("s3cret");
    }
}

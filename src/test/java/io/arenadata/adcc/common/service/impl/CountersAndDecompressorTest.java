/*
 * Exercises the counter services and the zstd string decompressor. It covers counting and
 * resetting by key, keeping the clock time of the latest change, adding a postfix to keys through
 * a wrapper, and decoding compressed UTF-8 text.
 */
package io.arenadata.adcc.common.service.impl;

import com.github.luben.zstd.Zstd;

import io.arenadata.adcc.common.CommonConfiguration;
import io.arenadata.adcc.common.service.CounterService;

import java.nio.charset.StandardCharsets;

import org.junit.jupiter.api.Test;

import static org.assertj.core.api.Assertions.assertThat;

class CountersAndDecompressorTest {

    @Test
    void stringCounterCountsAndResets() {
        var counter = new StringCounterServiceImpl();
        counter.inc("a");
        counter.inc("a");
        counter.add("a", 5);
        counter.add("b", 3);

        // inc adds 1 and add adds its amount: 1 + 1 + 5 = 7.
        assertThat(counter.get("a")).isEqualTo(7);
        assertThat(counter.getAndReset("a")).isEqualTo(7);
        // getAndReset returns the value and leaves the key at 0.
        assertThat(counter.get("a")).isZero();
        assertThat(counter.getAndReset("missing")).isZero();
        assertThat(counter.get("missing")).isZero();
        // Reading a missing key gives 0 without adding it, and a key that was reset stays listed.
        assertThat(counter.getKeys()).containsExactlyInAnyOrder("a", "b");
    }

    @Test
    void lastAtCounterKeepsTheClockTimeOfTheLastChange() throws InterruptedException {
        var counter = new CounterServiceLastAtImpl<String>();
        // Before any change the last-change time is 0.
        assertThat(counter.getExtendedValue()).isZero();

        long before = CommonConfiguration.SYSTEM_CLOCK.millis();
        counter.inc("a");
        long afterInc = CommonConfiguration.SYSTEM_CLOCK.millis();
        assertThat(counter.getExtendedValue()).isBetween(before, afterInc);

        // The pause makes the time of the add later than that of the inc.
        Thread.sleep(5);
        long beforeAdd = CommonConfiguration.SYSTEM_CLOCK.millis();
        counter.add("a", 2);
        assertThat(counter.getExtendedValue()).isBetween(beforeAdd, CommonConfiguration.SYSTEM_CLOCK.millis());
        // The count keeps adding across calls: 1 + 2 = 3.
        assertThat(counter.get("a")).isEqualTo(3);
    }

    @Test
    void postfixCounterAppendsThePostfixToEveryKey() {
        var delegate = new StringCounterServiceImpl();
        var counter = CounterService.withPostfix(delegate, ".in");
        counter.inc("q");
        counter.add("q", 4);

        assertThat(delegate.get("q.in")).isEqualTo(5);
        assertThat(counter.get("q")).isEqualTo(5);
        // getKeys returns the delegate's full keys, postfix included.
        assertThat(counter.getKeys()).containsExactly("q.in");
        // A reset through the wrapper clears the postfixed key in the delegate.
        assertThat(counter.getAndReset("q")).isEqualTo(5);
        assertThat(delegate.get("q.in")).isZero();
    }

    @Test
    void decompressesZstdText() {
        // Non-ASCII text checks that the bytes are decoded as UTF-8.
        var text = "select * from pg_stat_activity; -- запрос ".repeat(20);
        var compressed = Zstd.compress(text.getBytes(StandardCharsets.UTF_8));

        assertThat(new StringDecompressor().decompress(compressed)).isEqualTo(text);
    }
}

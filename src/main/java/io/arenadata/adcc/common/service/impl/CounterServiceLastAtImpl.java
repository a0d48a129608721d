/*
 * Counts per key like its parent and also records the current millis from the shared system clock
 * on each increment or addition. That time is what getExtendedValue returns.
 */
package io.arenadata.adcc.common.service.impl;

import io.arenadata.adcc.common.CommonConfiguration;
import io.arenadata.adcc.common.service.ExtendedCounterService;

import java.util.concurrent.atomic.AtomicLong;

public class CounterServiceLastAtImpl<K> extends AbstractCounterServiceImpl<K> implements ExtendedCounterService<K, Long> {

    /**
     * Holds 0 until the first inc or add; reads and resets do not update it.
     */
    private final AtomicLong lastHandledMessageAt = new AtomicLong();

    @Override
    public void inc(K key) {
        super.inc(key);
        lastHandledMessageAt.set(CommonConfiguration.SYSTEM_CLOCK.millis());
    }

    @Override
    public Long getExtendedValue() {
        return lastHandledMessageAt.get();
    }

    @Override
    public void add(K key, long value) {
        super.add(key, value);
        lastHandledMessageAt.set(CommonConfiguration.SYSTEM_CLOCK.millis());
    }
}

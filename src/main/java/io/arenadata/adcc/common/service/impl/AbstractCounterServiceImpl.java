/*
 * Keeps one LongAdder per key in a ConcurrentHashMap, creating it on the first increment or
 * addition. Reads never create entries, and subclasses only add behaviour around these operations.
 */
package io.arenadata.adcc.common.service.impl;

import io.arenadata.adcc.common.service.CounterService;

import java.util.Collection;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.LongAdder;
import java.util.stream.Collectors;

public abstract class AbstractCounterServiceImpl<K> implements CounterService<K> {

    final Map<K, LongAdder> counters = new ConcurrentHashMap<>();

    @Override
    public void inc(K key) {
        counters.computeIfAbsent(key, s -> new LongAdder()).increment();
    }

    @Override
    public void add(K key, long value) {
        counters.computeIfAbsent(key, s -> new LongAdder()).add(value);
    }

    @Override
    public long get(K key) {
        // A missing key reads as 0 through a fresh adder that is never stored, so a read does not
        // add a key.
        return counters.getOrDefault(key, new LongAdder()).sum();
    }

    @Override
    public long getAndReset(K key) {
        LongAdder counter = counters.get(key);
        if (counter == null) {
            return 0;
        }
        // The reset subtracts the observed sum instead of removing the adder, so the key stays in
        // getKeys. A sum of 7 returns 7 and leaves 0, and an addition landing between sum and add
        // survives the reset.
        long result = counter.sum();
        counter.add(-result);
        return result;
    }

    @Override
    public Collection<K> getKeys() {
        // Returns the live key view of the map, not a copy.
        return counters.keySet();
    }

    @Override
    public String toString() {
        return counters.keySet().stream().map(k -> "\t" + k + " = " + get(k)).collect(Collectors.joining("\n ", "{\n", "\n}"));
    }
}

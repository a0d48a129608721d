package io.arenadata.adcc.common.service;

/**
 * A counter service that also exposes one extra value of type I.
 */
public interface ExtendedCounterService<K, I> extends CounterService<K> {

    I getExtendedValue();
}

/*
 * Defines a counter keyed by K that supports increments, additions, plain reads and
 * read-and-reset, plus a listing of known keys. The static withPostfix decorator forwards every
 * call to another string-keyed counter after appending a fixed postfix to the key.
 */
package io.arenadata.adcc.common.service;

import java.util.Collection;

public interface CounterService<K> {

    void inc(K key);

    void add(K key, long value);

    long get(K key);

    long getAndReset(K key);

    Collection<K> getKeys();

    /**
     * Keys are stored in the delegate as key + postfix, so "read" with postfix "_err" becomes
     * "read_err". getKeys returns the delegate's stored keys untouched, so they carry the postfix
     * and can include keys never written through this wrapper.
     */
    static CounterService<String> withPostfix(CounterService<String> delegate, String postfix) {
        return new CounterService<String>() {

            @Override
            public void inc(String key) {
                delegate.inc(getKey(key));
            }

            @Override
            public void add(String key, long value) {
                delegate.add(getKey(key), value);
            }

            @Override
            public long get(String key) {
                return delegate.get(getKey(key));
            }

            @Override
            public long getAndReset(String key) {
                return delegate.getAndReset(getKey(key));
            }

            @Override
            public Collection<String> getKeys() {
                return delegate.getKeys();
            }

            private String getKey(String key) {
                return key + postfix;
            }
        };
    }
}

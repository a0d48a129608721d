/*
 * Supplies threads to an executor, each named after the shared prefix and its own sequence number.
 */
package io.arenadata.adcc.common.util;

import java.util.concurrent.ThreadFactory;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * Names each new thread from the given name and a number, e.g. "pool-1", "pool-2".
 */
public class NamedThreadFactory implements ThreadFactory {

    private final String name;
    private final AtomicInteger counter = new AtomicInteger();

    public NamedThreadFactory(String name) {
        this.name = name;
    }

    @Override
    public Thread newThread(Runnable runnable) {
        // incrementAndGet makes the first thread number 1 and keeps numbers unique when several
        // threads ask at once.
        return new Thread(runnable, name + "-" + counter.incrementAndGet());
    }
}

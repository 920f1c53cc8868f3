/*
 * Gives each pool thread a numbered name starting at "AsyncTask #1"; the atomic counter keeps the
 * numbers unique when threads are created concurrently.
 */
package com.elrovio.utils;

import java.util.concurrent.ThreadFactory;
import java.util.concurrent.atomic.AtomicInteger;

final class NamedThreadFactory implements ThreadFactory {

    private final AtomicInteger threadCounter = new AtomicInteger(1);

    @Override
    public Thread newThread(Runnable r) {
        return new Thread(r, "AsyncTask #" + threadCounter.getAndIncrement());
    }

}

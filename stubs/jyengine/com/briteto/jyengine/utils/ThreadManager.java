// Stand-in for a class of the streaming engine com.briteto.jyengine that its partial copy in src/main/java names but does not hold; written from its callers.
package com.briteto.jyengine.utils;

import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

/** The engine's thread pools: one shared pool, and a new single-thread pool for ordered sends. */
public final class ThreadManager {
    private static ThreadPoolExecutor pool;

    private ThreadManager() {
    }

    public static synchronized ThreadPoolExecutor getPool() {
        if (pool == null || pool.isShutdown()) {
            int n = Math.max(2, Runtime.getRuntime().availableProcessors());
            pool = new ThreadPoolExecutor(n, n * 2, 30, TimeUnit.SECONDS, new LinkedBlockingQueue<>());
            pool.allowCoreThreadTimeOut(true);
        }
        return pool;
    }

    public static ThreadPoolExecutor getCustomSingleTheadPool() {
        return new ThreadPoolExecutor(1, 1, 0, TimeUnit.MILLISECONDS, new LinkedBlockingQueue<>());
    }
}

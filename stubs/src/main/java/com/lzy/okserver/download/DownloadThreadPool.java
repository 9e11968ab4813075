/*
 * Stand-in for okserver's DownloadThreadPool (com.lzy.okserver.download), which is not served
 * here: the pool that runs download tasks, three at a time unless resized.
 */
package com.lzy.okserver.download;

import com.lzy.okserver.task.XExecutor;

import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

public class DownloadThreadPool {

    private static final int DEFAULT_POOL_SIZE = 3;
    private static final int MAX_POOL_SIZE = 5;

    private final XExecutor executor = new XExecutor(DEFAULT_POOL_SIZE, DEFAULT_POOL_SIZE, 1,
            TimeUnit.SECONDS, new LinkedBlockingQueue<>());

    public XExecutor getExecutor() {
        return executor;
    }

    /** Sets how many downloads run at once, between 1 and 5. */
    public void setCorePoolSize(int corePoolSize) {
        int size = Math.max(1, Math.min(MAX_POOL_SIZE, corePoolSize));
        // The maximum may never be below the core size, so the order depends on the direction.
        if (size > executor.getMaximumPoolSize()) {
            executor.setMaximumPoolSize(size);
            executor.setCorePoolSize(size);
        } else {
            executor.setCorePoolSize(size);
            executor.setMaximumPoolSize(size);
        }
    }
}

/*
 * Stand-in for okserver's XExecutor (com.lzy.okserver.task), which is not served here: a thread
 * pool that tells its listeners, on the main thread, when the last running task has ended and
 * nothing is queued.
 */
package com.lzy.okserver.task;

import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

public class XExecutor extends ThreadPoolExecutor {

    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private final List<OnAllTaskEndListener> allTaskEndListeners = new ArrayList<>();

    public XExecutor(int corePoolSize, int maximumPoolSize, long keepAliveTime, TimeUnit unit,
                     BlockingQueue<Runnable> workQueue) {
        super(corePoolSize, maximumPoolSize, keepAliveTime, unit, workQueue);
    }

    public void addOnAllTaskEndListener(OnAllTaskEndListener listener) {
        synchronized (allTaskEndListeners) {
            if (listener != null && !allTaskEndListeners.contains(listener)) {
                allTaskEndListeners.add(listener);
            }
        }
    }

    public void removeOnAllTaskEndListener(OnAllTaskEndListener listener) {
        synchronized (allTaskEndListeners) {
            allTaskEndListeners.remove(listener);
        }
    }

    @Override
    protected void afterExecute(Runnable r, Throwable t) {
        super.afterExecute(r, t);
        // The finishing task still counts as active here, so 1 means it was the last one.
        if (getActiveCount() <= 1 && getQueue().isEmpty()) {
            mainHandler.post(() -> {
                List<OnAllTaskEndListener> copy;
                synchronized (allTaskEndListeners) {
                    copy = new ArrayList<>(allTaskEndListeners);
                }
                for (OnAllTaskEndListener listener : copy) {
                    listener.onAllTaskEnd();
                }
            });
        }
    }

    public interface OnAllTaskEndListener {
        void onAllTaskEnd();
    }
}

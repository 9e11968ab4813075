/*
 * Stand-in for okserver's DownloadListener (com.lzy.okserver.download), which is not served here:
 * the callbacks of one download task, all called on the main thread. The tag keys the listener in
 * its task, so registering again under a tag replaces the earlier listener.
 */
package com.lzy.okserver.download;

import com.lzy.okgo.model.Progress;

import java.io.File;

public abstract class DownloadListener {

    public final Object tag;

    public DownloadListener(Object tag) {
        this.tag = tag;
    }

    /** The task was started (it may still wait in the pool). */
    public abstract void onStart(Progress progress);

    /** Status or size changed: waiting, loading (about every 300 ms), paused, error or finished. */
    public abstract void onProgress(Progress progress);

    public abstract void onError(Progress progress);

    public abstract void onFinish(File file, Progress progress);

    public abstract void onRemove(Progress progress);
}

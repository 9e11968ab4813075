/*
 * Stand-in for okgo's Progress (com.lzy.okgo.model), which is not served here: the state of one
 * download (tag, URL, file, sizes, fraction, speed, status and extra data), kept by DownloadManager.
 */
package com.lzy.okgo.model;

import java.io.Serializable;

public class Progress implements Serializable {

    private static final long serialVersionUID = 1L;

    public static final int NONE = 0;
    public static final int WAITING = 1;
    public static final int LOADING = 2;
    public static final int PAUSE = 3;
    public static final int ERROR = 4;
    public static final int FINISH = 5;

    public String tag;
    public String url;
    public String folder;
    public String filePath;
    public String fileName;
    public float fraction;
    public long totalSize = -1;
    public long currentSize;
    /** Bytes per second over the last refresh interval. */
    public transient long speed;
    public volatile int status = NONE;
    public long date = System.currentTimeMillis();
    public Serializable extra1;
    public transient Throwable exception;

    /** A copy of the stored fields, so a record can be written while the download goes on. */
    public Progress copy() {
        Progress p = new Progress();
        p.tag = tag;
        p.url = url;
        p.folder = folder;
        p.filePath = filePath;
        p.fileName = fileName;
        p.fraction = fraction;
        p.totalSize = totalSize;
        p.currentSize = currentSize;
        p.status = status;
        p.date = date;
        p.extra1 = extra1;
        return p;
    }

    @Override
    public String toString() {
        return "Progress{tag=" + tag + ", status=" + status + ", fraction=" + fraction
                + ", currentSize=" + currentSize + ", totalSize=" + totalSize
                + ", filePath=" + filePath + "}";
    }
}

/*
 * Stand-in for okserver's DownloadTask (com.lzy.okserver.download), which is not served here: one
 * resumable download over okhttp 3. It writes to folder/fileName, resumes with a Range header
 * after a pause, keeps its record in DownloadManager once saved, and reports to its listeners on
 * the main thread.
 */
package com.lzy.okserver.download;

import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.Log;

import com.lzy.okgo.db.DownloadManager;
import com.lzy.okgo.model.Progress;
import com.lzy.okgo.request.GetRequest;
import com.lzy.okserver.OkDownload;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.RandomAccessFile;
import java.io.Serializable;
import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ThreadPoolExecutor;

import okhttp3.Response;
import okhttp3.ResponseBody;

public class DownloadTask implements Runnable {

    private static final String TAG = "OkDownloadTask";
    private static final long REFRESH_INTERVAL_MS = 300;
    private static final int BUFFER_SIZE = 8192;

    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    public Progress progress;
    private GetRequest<File> request;
    private final Map<Object, DownloadListener> listeners = new LinkedHashMap<>();
    private final ThreadPoolExecutor executor;

    public DownloadTask(String tag, GetRequest<File> request) {
        if (tag == null) throw new NullPointerException("tag == null");
        progress = new Progress();
        progress.tag = tag;
        progress.folder = OkDownload.getInstance().getFolder();
        progress.url = request.getUrl();
        progress.status = Progress.NONE;
        progress.totalSize = -1;
        this.request = request;
        executor = OkDownload.getInstance().getThreadPool().getExecutor();
    }

    /** A task for a stored record; its request is made again from the record's URL. */
    public DownloadTask(Progress progress) {
        this.progress = progress;
        // Only the URL is carried over from the record, so headers set on the first request are
        // not sent again. okserver keeps the whole request in its stored Progress and reuses it.
        this.request = new GetRequest<>(progress.url);
        executor = OkDownload.getInstance().getThreadPool().getExecutor();
    }

    public DownloadTask folder(String folder) {
        if (folder != null) progress.folder = folder;
        return this;
    }

    public DownloadTask fileName(String fileName) {
        if (fileName != null) progress.fileName = fileName;
        return this;
    }

    public DownloadTask extra1(Serializable extra1) {
        progress.extra1 = extra1;
        return this;
    }

    /** Writes the task's record to DownloadManager; start needs it. */
    public DownloadTask save() {
        DownloadManager.getInstance().replace(progress);
        return this;
    }

    /** Adds a listener under its tag, replacing one already held under that tag. */
    public DownloadTask register(DownloadListener listener) {
        if (listener != null) {
            synchronized (listeners) {
                listeners.put(listener.tag, listener);
            }
        }
        return this;
    }

    public void unRegister(String tag) {
        synchronized (listeners) {
            listeners.remove(tag);
        }
    }

    /**
     * Queues the download when it is new, paused or failed. A finished task reports its file again
     * if the file is still there, and downloads anew if not.
     */
    public void start() {
        if (OkDownload.getInstance().getTask(progress.tag) == null
                || DownloadManager.getInstance().get(progress.tag) == null) {
            throw new IllegalStateException("you must call DownloadTask#save() before DownloadTask#start()");
        }
        int status = progress.status;
        if (status == Progress.NONE || status == Progress.PAUSE || status == Progress.ERROR) {
            postOnStart();
            postWaiting();
            executor.execute(this);
        } else if (status == Progress.FINISH) {
            File file = progress.filePath == null ? null : new File(progress.filePath);
            if (file != null && file.exists() && file.length() == progress.totalSize) {
                postOnFinish(file);
            } else {
                // In this stub, a finished task whose file is missing or has another length is
                // downloaded again. okserver's task reports an error for it and leaves the call to
                // restart to the caller.
                restart();
            }
        } else {
            Log.i(TAG, "the task is already waiting or loading: " + progress.tag);
        }
    }

    /** Forgets what was downloaded and starts from byte zero. */
    public void restart() {
        pause();
        if (progress.filePath != null) {
            new File(progress.filePath).delete();
        }
        progress.status = Progress.NONE;
        progress.currentSize = 0;
        progress.fraction = 0;
        progress.speed = 0;
        progress.totalSize = -1;
        progress.exception = null;
        progress.filePath = null;
        DownloadManager.getInstance().replace(progress);
        start();
    }

    /** A waiting task leaves the queue; a running one stops after its current block. */
    public void pause() {
        if (progress.status == Progress.WAITING) {
            executor.remove(this);
            progress.speed = 0;
            progress.status = Progress.PAUSE;
            updateDatabase();
            postProgress();
        } else if (progress.status == Progress.LOADING) {
            progress.speed = 0;
            progress.status = Progress.PAUSE;
        }
    }

    /** Stops the task, drops its record and its place in OkDownload, and may delete its file. */
    public DownloadTask remove(boolean isDeleteFile) {
        pause();
        if (isDeleteFile && progress.filePath != null) {
            new File(progress.filePath).delete();
        }
        DownloadManager.getInstance().delete(progress.tag);
        DownloadTask task = OkDownload.getInstance().removeTask(progress.tag);
        postOnRemove();
        return task;
    }

    @Override
    public void run() {
        if (progress.status != Progress.WAITING) return; // paused while queued
        long startPosition = progress.currentSize;
        if (startPosition < 0) {
            postOnError(new IOException("breakpoint file has expired"));
            return;
        }
        // Unlike this stub, okserver reports an error when a recorded partial file no longer
        // exists, instead of starting over from byte zero.
        if (startPosition > 0 && (TextUtils.isEmpty(progress.filePath)
                || !new File(progress.filePath).exists())) {
            // The partial file is gone: start again from the beginning.
            startPosition = 0;
            progress.currentSize = 0;
            progress.filePath = null;
        }
        progress.status = Progress.LOADING;
        postProgress();

        Response response;
        try {
            if (startPosition > 0) {
                request.headers("Range", "bytes=" + startPosition + "-");
            } else {
                request.removeHeader("Range");
            }
            response = request.execute();
        } catch (IOException e) {
            postOnError(e);
            return;
        }
        try {
            int code = response.code();
            ResponseBody body = response.body();
            if (!response.isSuccessful() || body == null) {
                postOnError(new IOException("network error, http code " + code));
                return;
            }
            if (startPosition > 0 && code != 206) {
                // The server sent the whole file instead of the rest of it.
                startPosition = 0;
                progress.totalSize = -1;
            }
            long contentLength = body.contentLength();
            if (progress.totalSize <= 0) {
                progress.totalSize = contentLength < 0 ? -1 : startPosition + contentLength;
            }
            String fileName = progress.fileName;
            if (TextUtils.isEmpty(fileName)) {
                fileName = netFileName(response, progress.url);
                progress.fileName = fileName;
            }
            if (TextUtils.isEmpty(progress.folder)) {
                progress.folder = OkDownload.getInstance().getFolder();
            }
            File folder = new File(progress.folder);
            if (!folder.exists() && !folder.mkdirs()) {
                postOnError(new IOException("cannot create folder " + folder));
                return;
            }
            File file = TextUtils.isEmpty(progress.filePath)
                    ? new File(folder, fileName) : new File(progress.filePath);
            progress.filePath = file.getAbsolutePath();
            if (startPosition == 0 && file.exists()) {
                file.delete();
            }
            progress.currentSize = startPosition;
            updateDatabase();
            try (RandomAccessFile out = new RandomAccessFile(file, "rw")) {
                out.setLength(startPosition);
                out.seek(startPosition);
                download(body.byteStream(), out);
            }
            if (progress.status == Progress.PAUSE) {
                progress.speed = 0;
                updateDatabase();
                postProgress();
            } else if (progress.status == Progress.LOADING) {
                if (progress.totalSize <= 0) {
                    progress.totalSize = file.length();
                }
                if (file.length() == progress.totalSize) {
                    postOnFinish(file);
                } else {
                    postOnError(new IOException("download ended at " + file.length()
                            + " of " + progress.totalSize + " bytes"));
                }
            }
        } catch (IOException e) {
            postOnError(e);
        } finally {
            response.close();
        }
    }

    private void download(InputStream in, RandomAccessFile out) throws IOException {
        byte[] buffer = new byte[BUFFER_SIZE];
        long lastRefresh = SystemClock.elapsedRealtime();
        long bytesSinceRefresh = 0;
        int len;
        while (progress.status == Progress.LOADING && (len = in.read(buffer)) != -1) {
            out.write(buffer, 0, len);
            progress.currentSize += len;
            bytesSinceRefresh += len;
            long now = SystemClock.elapsedRealtime();
            if (now - lastRefresh >= REFRESH_INTERVAL_MS) {
                // The speed is the rate over the last interval alone, e.g. 96000 bytes in 300 ms
                // gives 320000 bytes per second. okgo's Progress averages it over its recent
                // samples.
                progress.speed = bytesSinceRefresh * 1000 / Math.max(1, now - lastRefresh);
                updateFraction();
                updateDatabase();
                postProgress();
                lastRefresh = now;
                bytesSinceRefresh = 0;
            }
        }
        updateFraction();
    }

    private void updateFraction() {
        progress.fraction = progress.totalSize > 0
                ? (float) progress.currentSize / progress.totalSize : 0;
    }

    private static String netFileName(Response response, String url) {
        String disposition = response.header("Content-Disposition");
        if (disposition != null) {
            int i = disposition.toLowerCase().indexOf("filename=");
            if (i >= 0) {
                String name = disposition.substring(i + 9).replace("\"", "").trim();
                int end = name.indexOf(';');
                if (end >= 0) name = name.substring(0, end);
                if (!TextUtils.isEmpty(name)) return decode(name);
            }
        }
        String path = url;
        int q = path.indexOf('?');
        if (q >= 0) path = path.substring(0, q);
        String name = path.substring(path.lastIndexOf('/') + 1);
        return TextUtils.isEmpty(name) ? "download_" + System.currentTimeMillis() : decode(name);
    }

    private static String decode(String name) {
        try {
            return URLDecoder.decode(name, "UTF-8");
        } catch (UnsupportedEncodingException | IllegalArgumentException e) {
            return name;
        }
    }

    private void updateDatabase() {
        DownloadManager.getInstance().update(progress);
    }

    private List<DownloadListener> listenerCopy() {
        synchronized (listeners) {
            return new ArrayList<>(listeners.values());
        }
    }

    private void postOnStart() {
        progress.speed = 0;
        progress.status = Progress.NONE;
        updateDatabase();
        MAIN.post(() -> {
            for (DownloadListener l : listenerCopy()) l.onStart(progress);
        });
    }

    private void postWaiting() {
        progress.speed = 0;
        progress.status = Progress.WAITING;
        updateDatabase();
        postProgress();
    }

    private void postProgress() {
        MAIN.post(() -> {
            for (DownloadListener l : listenerCopy()) l.onProgress(progress);
        });
    }

    private void postOnError(Throwable e) {
        progress.speed = 0;
        progress.status = Progress.ERROR;
        progress.exception = e;
        updateDatabase();
        MAIN.post(() -> {
            for (DownloadListener l : listenerCopy()) {
                l.onProgress(progress);
                l.onError(progress);
            }
        });
    }

    private void postOnFinish(File file) {
        progress.speed = 0;
        progress.fraction = 1.0f;
        progress.status = Progress.FINISH;
        updateDatabase();
        MAIN.post(() -> {
            for (DownloadListener l : listenerCopy()) {
                l.onProgress(progress);
                l.onFinish(file, progress);
            }
        });
    }

    private void postOnRemove() {
        MAIN.post(() -> {
            for (DownloadListener l : listenerCopy()) l.onRemove(progress);
            synchronized (listeners) {
                listeners.clear();
            }
        });
    }
}

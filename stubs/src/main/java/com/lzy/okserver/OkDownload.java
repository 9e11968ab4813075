/*
 * Stand-in for okserver's OkDownload (com.lzy.okserver), which is not served here: the download
 * manager holding every download task by tag, the folder files go to and the thread pool.
 */
package com.lzy.okserver;

import android.content.Context;
import android.os.Environment;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Progress;
import com.lzy.okgo.request.GetRequest;
import com.lzy.okserver.download.DownloadTask;
import com.lzy.okserver.download.DownloadThreadPool;
import com.lzy.okserver.task.XExecutor;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class OkDownload {

    private static volatile OkDownload instance;

    private String folder;
    private final DownloadThreadPool threadPool = new DownloadThreadPool();
    private final Map<String, DownloadTask> taskMap =
            Collections.synchronizedMap(new LinkedHashMap<>());

    private OkDownload() {
    }

    public static OkDownload getInstance() {
        if (instance == null) {
            synchronized (OkDownload.class) {
                if (instance == null) {
                    instance = new OkDownload();
                }
            }
        }
        return instance;
    }

    /** The task under tag, made from request if there is none yet. */
    public static DownloadTask request(String tag, GetRequest<File> request) {
        OkDownload okDownload = getInstance();
        synchronized (okDownload.taskMap) {
            DownloadTask task = okDownload.taskMap.get(tag);
            if (task == null) {
                task = new DownloadTask(tag, request);
                okDownload.taskMap.put(tag, task);
            }
            return task;
        }
    }

    /** Tasks for the given records, reusing tasks already held under the same tags. */
    public static List<DownloadTask> restore(List<Progress> progressList) {
        OkDownload okDownload = getInstance();
        List<DownloadTask> tasks = new ArrayList<>();
        synchronized (okDownload.taskMap) {
            for (Progress progress : progressList) {
                DownloadTask task = okDownload.taskMap.get(progress.tag);
                if (task == null) {
                    task = new DownloadTask(progress);
                    okDownload.taskMap.put(progress.tag, task);
                }
                tasks.add(task);
            }
        }
        return tasks;
    }

    /**
     * Where new downloads are saved: the folder set last, else the app's external files folder,
     * else the shared download folder.
     */
    public String getFolder() {
        if (folder == null) {
            Context context = OkGo.getInstance().getContext();
            File dir = context == null ? null : context.getExternalFilesDir(null);
            if (dir == null) {
                dir = new File(Environment.getExternalStorageDirectory(), "download");
            }
            folder = dir.getAbsolutePath() + File.separator;
        }
        return folder;
    }

    public OkDownload setFolder(String folder) {
        this.folder = folder;
        return this;
    }

    public DownloadThreadPool getThreadPool() {
        return threadPool;
    }

    public Map<String, DownloadTask> getTaskMap() {
        return taskMap;
    }

    public DownloadTask getTask(String tag) {
        return taskMap.get(tag);
    }

    public DownloadTask removeTask(String tag) {
        return taskMap.remove(tag);
    }

    public void startAll() {
        for (DownloadTask task : snapshot()) {
            task.start();
        }
    }

    /** Pauses waiting tasks first, so a pool slot freed by a running one starts none of them. */
    public void pauseAll() {
        List<DownloadTask> tasks = snapshot();
        for (DownloadTask task : tasks) {
            if (task.progress.status != Progress.LOADING) {
                task.pause();
            }
        }
        for (DownloadTask task : tasks) {
            if (task.progress.status == Progress.LOADING) {
                task.pause();
            }
        }
    }

    public void addOnAllTaskEndListener(XExecutor.OnAllTaskEndListener listener) {
        threadPool.getExecutor().addOnAllTaskEndListener(listener);
    }

    public void removeOnAllTaskEndListener(XExecutor.OnAllTaskEndListener listener) {
        threadPool.getExecutor().removeOnAllTaskEndListener(listener);
    }

    private List<DownloadTask> snapshot() {
        synchronized (taskMap) {
            return new ArrayList<>(taskMap.values());
        }
    }
}

/*
 * Stand-in for okgo's DownloadManager (com.lzy.okgo.db), which is not served here: the table of
 * download records, keyed by tag. Records are kept in a file under the app's files folder
 * (Java serialization), so finished downloads are known again after a restart.
 */
package com.lzy.okgo.db;

import android.content.Context;
import android.util.Log;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Progress;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class DownloadManager {

    private static final String TAG = "OkGoDownloadManager";
    private static final String FILE_NAME = "okgo_download.dat";

    private static volatile DownloadManager instance;

    /** Live Progress objects, in insertion order. */
    private final Map<String, Progress> records = new LinkedHashMap<>();
    private boolean loaded;

    private DownloadManager() {
    }

    public static DownloadManager getInstance() {
        if (instance == null) {
            synchronized (DownloadManager.class) {
                if (instance == null) {
                    instance = new DownloadManager();
                }
            }
        }
        return instance;
    }

    /** Every record whose status is FINISH. */
    public synchronized List<Progress> getFinished() {
        load();
        List<Progress> list = new ArrayList<>();
        for (Progress p : records.values()) {
            if (p.status == Progress.FINISH) {
                list.add(p);
            }
        }
        return list;
    }

    public synchronized Progress get(String tag) {
        load();
        return records.get(tag);
    }

    /** Inserts or replaces the record under progress.tag and writes the table. */
    public synchronized void replace(Progress progress) {
        load();
        records.put(progress.tag, progress);
        store();
    }

    /** Writes the table again if a record under progress.tag exists. */
    public synchronized void update(Progress progress) {
        load();
        if (records.containsKey(progress.tag)) {
            records.put(progress.tag, progress);
            store();
        }
    }

    public synchronized void delete(String tag) {
        load();
        if (records.remove(tag) != null) {
            store();
        }
    }

    private File storeFile() {
        Context context = OkGo.getInstance().getContext();
        return context == null ? null : new File(context.getFilesDir(), FILE_NAME);
    }

    @SuppressWarnings("unchecked")
    private void load() {
        if (loaded) return;
        File file = storeFile();
        if (file == null) return; // no context yet: keep records in memory and try again later
        loaded = true;
        if (!file.exists()) return;
        try (ObjectInputStream in = new ObjectInputStream(new FileInputStream(file))) {
            List<Progress> list = (List<Progress>) in.readObject();
            for (Progress p : list) {
                // A download cut off by the process ending cannot still be running.
                if (p.status == Progress.LOADING || p.status == Progress.WAITING) {
                    p.status = Progress.PAUSE;
                }
                if (!records.containsKey(p.tag)) {
                    records.put(p.tag, p);
                }
            }
        } catch (Exception e) {
            Log.w(TAG, "download records unreadable, starting empty", e);
        }
    }

    private void store() {
        File file = storeFile();
        if (file == null) return;
        List<Progress> snapshot = new ArrayList<>();
        for (Progress p : records.values()) {
            snapshot.add(p.copy());
        }
        File tmp = new File(file.getPath() + ".tmp");
        try (ObjectOutputStream out = new ObjectOutputStream(new FileOutputStream(tmp))) {
            out.writeObject(snapshot);
        } catch (Exception e) {
            Log.w(TAG, "could not write download records", e);
            tmp.delete();
            return;
        }
        if (!tmp.renameTo(file)) {
            Log.w(TAG, "could not replace " + file);
        }
    }
}

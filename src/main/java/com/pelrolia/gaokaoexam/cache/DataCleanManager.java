/*
 * Clears the app's cached files.
 */
package com.pelrolia.gaokaoexam.cache;

import android.content.Context;

import java.io.File;

public class DataCleanManager {

    private DataCleanManager() {
    }

    /**
     * Deletes everything inside the app's internal cache directory (/data/data/<package>/cache),
     * keeping the directory itself.
     */
    public static void cleanInternalCache(Context context) {
        deleteContents(context.getCacheDir());
    }

    private static void deleteContents(File dir) {
        if (dir == null || !dir.isDirectory()) return;
        File[] children = dir.listFiles();
        if (children == null) return;
        for (File child : children) {
            // A link to a directory elsewhere is removed as a link; what it points to is kept.
            if (child.isDirectory() && !isLink(child)) {
                deleteContents(child);
            }
            //noinspection ResultOfMethodCallIgnored
            child.delete();
        }
    }

    private static boolean isLink(File file) {
        try {
            File parent = file.getParentFile();
            File inParent = parent == null ? file : new File(parent.getCanonicalFile(), file.getName());
            return !inParent.getCanonicalFile().equals(inParent.getAbsoluteFile());
        } catch (java.io.IOException e) {
            return true;
        }
    }
}

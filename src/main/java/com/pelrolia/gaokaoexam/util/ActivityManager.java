/*
 * Keeps the screens that registered themselves with attach, so a later screen can close them by
 * instance or by class. Screens detach themselves when destroyed; only weak references are kept,
 * so a screen that forgot to detach is not held in memory.
 */
package com.pelrolia.gaokaoexam.util;

import android.app.Activity;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class ActivityManager {

    private static final ActivityManager INSTANCE = new ActivityManager();

    private final List<WeakReference<Activity>> mActivities = new ArrayList<>();

    private ActivityManager() {
    }

    public static ActivityManager getInstance() {
        return INSTANCE;
    }

    /**
     * Registering the same activity twice keeps one entry.
     */
    public synchronized void attach(Activity activity) {
        if (activity == null || contains(activity)) return;
        mActivities.add(new WeakReference<>(activity));
    }

    public synchronized void detach(Activity activity) {
        Iterator<WeakReference<Activity>> it = mActivities.iterator();
        while (it.hasNext()) {
            Activity a = it.next().get();
            if (a == null || a == activity) {
                it.remove();
            }
        }
    }

    /**
     * Finishes the given activity and forgets it.
     */
    public synchronized void finish(Activity activity) {
        if (activity == null) return;
        detach(activity);
        if (!activity.isFinishing()) {
            activity.finish();
        }
    }

    /**
     * Finishes every registered activity of exactly this class.
     */
    public synchronized void finish(Class<? extends Activity> clazz) {
        List<Activity> matches = new ArrayList<>();
        for (WeakReference<Activity> ref : mActivities) {
            Activity a = ref.get();
            if (a != null && a.getClass() == clazz) {
                matches.add(a);
            }
        }
        for (Activity a : matches) {
            finish(a);
        }
    }

    private boolean contains(Activity activity) {
        for (WeakReference<Activity> ref : mActivities) {
            if (ref.get() == activity) return true;
        }
        return false;
    }
}

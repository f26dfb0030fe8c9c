package com.peltero.cp.base;

import android.app.Activity;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * The stack of live screens: BaseActivity adds each one when it is created and removes it when it
 * is destroyed, so screens can be found and closed from anywhere.
 */
public class ActivityMgr {
    /**
     * One shared instance, so every screen registers with and searches the same list.
     */
    private static final ActivityMgr activityMgr = new ActivityMgr();
    private final List<Activity> activities = new ArrayList<>();

    public static ActivityMgr getActivityMgr() {
        return activityMgr;
    }

    public void addActivity(Activity activity) {
        activities.add(activity);
    }

    public void removeActivity(Activity activity) {
        activities.remove(activity);
    }

    /** The screen created last that is still alive, or null. */
    public Activity getCurrentActivity() {
        return activities.isEmpty() ? null : activities.get(activities.size() - 1);
    }

    public void finishActivity(Class<?> cls) {
        finishActivity(cls.getName());
    }

    public void finishActivity(String className) {
        for (Iterator<Activity> it = activities.iterator(); it.hasNext(); ) {
            Activity activity = it.next();
            if (activity.getClass().getName().equals(className)) {
                // Removing through the iterator keeps the loop valid; the later removeActivity
                // from onDestroy then finds nothing to remove.
                it.remove();
                activity.finish();
            }
        }
    }

    public void finishAllActivity() {
        // A copy is iterated and the list cleared first, so nothing removed from activities during
        // finish() can disturb the loop.
        List<Activity> all = new ArrayList<>(activities);
        activities.clear();
        for (Activity activity : all) {
            activity.finish();
        }
    }
}

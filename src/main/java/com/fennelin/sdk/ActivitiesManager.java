package com.fennelin.sdk;

import android.app.Activity;

import java.util.ArrayList;
import java.util.List;

/**
 * Keeps the activities that are alive, in the order they were created. BaseActivity adds each one
 * in onCreate and removes it in onDestroy.
 */
public class ActivitiesManager {

    private static final ActivitiesManager INSTANCE = new ActivitiesManager();

    private final List<Activity> activityList = new ArrayList<>();

    private ActivitiesManager() {
    }

    public static ActivitiesManager getAppManager() {
        return INSTANCE;
    }

    public void addActivity(Activity activity) {
        if (activity != null && !activityList.contains(activity)) {
            activityList.add(activity);
        }
    }

    public void removeActivity(Activity activity) {
        activityList.remove(activity);
    }

    /**
     * A snapshot of the live activities, oldest first, so callers may finish them while iterating.
     */
    public List<Activity> getActivityList() {
        return new ArrayList<>(activityList);
    }

    /**
     * The most recently created live activity of the given class, or null.
     */
    public Activity findActivity(Class<?> cls) {
        for (int i = activityList.size() - 1; i >= 0; i--) {
            Activity activity = activityList.get(i);
            if (activity.getClass().equals(cls)) {
                return activity;
            }
        }
        return null;
    }
}

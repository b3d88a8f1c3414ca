// Replacement for the unavailable com.zwy utility library (activity stack part).
package com.zwy.activitymanage;

import android.app.Activity;

import java.util.ArrayList;
import java.util.List;

/** The app's live activities, oldest first. */
public class AppManager {

    private static final AppManager INSTANCE = new AppManager();
    private final List<Activity> stack = new ArrayList<>();

    public static AppManager getAppManager() {
        return INSTANCE;
    }

    public void addActivity(Activity activity) {
        stack.add(activity);
    }

    /** Top of the stack (the newest activity), or null. */
    public Activity currentActivity() {
        return stack.isEmpty() ? null : stack.get(stack.size() - 1);
    }

    /** Removes the activity and finishes it unless it is already finishing (safe from onDestroy). */
    public void finishActivity(Activity activity) {
        if (activity == null) return;
        stack.remove(activity);
        if (!activity.isFinishing()) activity.finish();
    }

    /** Finishes every stacked activity of that class. */
    public void finishActivity(Class<?> cls) {
        for (Activity a : new ArrayList<>(stack)) {
            if (a.getClass().equals(cls)) finishActivity(a);
        }
    }
}

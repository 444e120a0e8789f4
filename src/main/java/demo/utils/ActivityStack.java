/*
 * Holds a single process-wide stack of live screens, reached only through getScreenManager since
 * the constructor is private.
 */
package demo.utils;

import android.app.Activity;

import java.util.Stack;

/**
 * The one stack shared by the app's screens. Each screen pushes itself when it is created and pops
 * the same instance when it is destroyed.
 */
public class ActivityStack {
    private static final ActivityStack screenManager = new ActivityStack();

    /**
     * Stack extends Vector, so push and remove are synchronized; duplicates are allowed and remove
     * drops only the first equal entry.
     */
    private final Stack<Activity> activities = new Stack<>();

    private ActivityStack() {
    }

    public static ActivityStack getScreenManager() {
        return screenManager;
    }

    public void pushActivity(Activity activity) {
        activities.push(activity);
    }

    // Removes this very instance, wherever it stands: the screen being destroyed need not be the
    // newest one.
    public void popActivity(Activity activity) {
        activities.remove(activity);
    }
}

package demo.utils;

import android.app.Activity;

import java.util.Stack;

/**
 * The one stack shared by the app's screens. Each screen pushes itself when it is created and pops
 * the same instance when it is destroyed.
 */
public class ActiivtyStack {
    private static final ActiivtyStack screenManager = new ActiivtyStack();

    private final Stack<Activity> activities = new Stack<>();

    private ActiivtyStack() {
    }

    public static ActiivtyStack getScreenManager() {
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

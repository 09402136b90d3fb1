package com.cyranex.cct.raltalix.com.cctsld.base.manager;

import android.app.Activity;

import java.util.ArrayList;
import java.util.List;

/**
 * The stack of open screens. TccBaseActivity and the Weex hosts push themselves when created and
 * pop themselves when destroyed, so the last entry is the screen in front.
 */
public class TccActivityManager {

    private static TccActivityManager instance;
    private static boolean backgroudMode;
    private final List<Activity> activities = new ArrayList<>();

    private TccActivityManager() {
    }

    public static synchronized TccActivityManager getInstance() {
        if (instance == null) {
            instance = new TccActivityManager();
        }
        return instance;
    }

    public static boolean isBackgroudMode() {
        return backgroudMode;
    }

    public static void setBackgroudMode(boolean mode) {
        backgroudMode = mode;
    }

    public void pushOneActivity(Activity activity) {
        if (!activities.contains(activity)) {
            activities.add(activity);
        }
    }

    /**
     * Takes the screen off the stack and finishes it, unless it is finishing already.
     */
    public void popOneActivity(Activity activity) {
        if (activity != null && activities.remove(activity) && !activity.isFinishing()) {
            activity.finish();
        }
    }

    /**
     * The screen in front, or null when none is open.
     */
    public Activity getLastActivity() {
        return activities.isEmpty() ? null : activities.get(activities.size() - 1);
    }

    /**
     * Finishes every open screen and empties the stack.
     */
    public void finishAllActivity() {
        List<Activity> open = new ArrayList<>(activities);
        activities.clear();
        for (Activity activity : open) {
            if (!activity.isFinishing()) {
                activity.finish();
            }
        }
    }

    /**
     * Called right after the login screen is opened: it closes every stacked screen, the tab host
     * included, so that back does not lead into a signed-out session. The login screen is not on
     * this stack (it does not extend TccBaseActivity), so it stays.
     */
    public void popNonTabLoginActivity() {
        finishAllActivity();
    }
}

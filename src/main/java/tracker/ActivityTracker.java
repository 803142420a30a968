/*
 * Keeps started activities in start order: starting again moves an activity to the end, and
 * stopping removes it.
 */
package tracker;

import android.app.Activity;

import java.util.ArrayList;
import java.util.List;

/**
 * The activities that are started (visible), in the order they started.
 */
public class ActivityTracker {
    private static final ActivityTracker INSTANCE = new ActivityTracker();

    private final List<Activity> started = new ArrayList<>();

    public static ActivityTracker getInstance() {
        return INSTANCE;
    }

    public void onStarted(Activity activity) {
        // Removing first keeps each activity in the list once, so the last entry is the one
        // started most recently.
        started.remove(activity);
        started.add(activity);
    }

    public void onStopped(Activity activity) {
        started.remove(activity);
    }
}

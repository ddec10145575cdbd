/*
 * Lazily created singleton that keeps a list of activities without duplicates; exit() finishes
 * each one and then empties the list.
 */
package com.mivelor.glowworm.utils;

import android.app.Activity;

import java.util.ArrayList;
import java.util.List;

/**
 * The app's open activities, so that exit() can finish them all.
 */
public class ExitApplication {
    private static ExitApplication instance;
    /**
     * Holds strong references, so each activity stays reachable until it is removed or exit()
     * runs.
     */
    private final List<Activity> activities = new ArrayList<>();

    private ExitApplication() {
    }

    public static synchronized ExitApplication getInstance() {
        if (instance == null) {
            instance = new ExitApplication();
        }
        return instance;
    }

    public void addActivity(Activity activity) {
        if (!activities.contains(activity)) {
            activities.add(activity);
        }
    }

    public void removeActivity(Activity activity) {
        activities.remove(activity);
    }

    public void exit() {
        // Iterates over a copy, because finish() may lead to removeActivity changing the list
        // during the loop.
        for (Activity activity : new ArrayList<>(activities)) {
            activity.finish();
        }
        activities.clear();
    }
}

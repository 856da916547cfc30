package com.calnotec.loupan.hn.util;

import android.app.Activity;

import java.util.ArrayList;
import java.util.List;

/**
 * 管理打开的activity
 */
public class ActivityColletor {

    private static final List<Activity> activities = new ArrayList<>();

    public static void addActivity(Activity activity) {
        activities.add(activity);
    }

    public static void removeActivity(Activity activity) {
        activities.remove(activity);
    }

    public static void finishAllActivity() {
        for (Activity activity : new ArrayList<>(activities)) {
            if (!activity.isFinishing()) {
                activity.finish();
            }
        }
        activities.clear();
    }

    /**
     * 结束电子签约的页面: every open activity of the signing flow (ElecSign..., ElecRefuseSign...,
     * SHElec...), so the user is back on the screen the flow was started from.
     */
    public static void finishElecSignEditActivity() {
        for (Activity activity : new ArrayList<>(activities)) {
            if (activity.getClass().getSimpleName().contains("Elec")) {
                activities.remove(activity);
                if (!activity.isFinishing()) {
                    activity.finish();
                }
            }
        }
    }
}

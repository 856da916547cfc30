package app.verify.ui;

import android.app.Activity;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import helper.ResourceHelper;
import logging.ThreadManager;

/**
 * Activity 栈管理类。
 * <p>
 * 用于管理应用内的 Activity 栈，支持 Activity 的入栈、出栈和结束操作。
 * 使用单例模式，通过 {@link #getInstance()} 获取实例。
 * </p>
 */
public class ActivityStack {
    public static ActivityStack INSTANCE = new ActivityStack();

    /**
     * Copy-on-write lets finishAll iterate a snapshot. Entries removed during the loop cause no
     * ConcurrentModificationException.
     */
    public List<Activity> activitys = new CopyOnWriteArrayList<>();

    public static ActivityStack getInstance() {
        return INSTANCE;
    }

    /**
     * 结束所有 Activity。
     */
    public void finishAll() {
        if (activitys.size() > 0) {
            for (Activity activity : activitys) {
                activity.finish();
            }
        }
    }

    /**
     * 获取栈顶的 Activity。
     *
     * @return 栈顶 Activity，如果栈为空则返回 null
     */
    public Activity topActivity() {
        if (activitys == null || activitys.size() == 0) {
            return null;
        }
        // The top is the most recently added entry.
        return activitys.get(activitys.size() - 1);
    }

    /**
     * 检查栈中是否还有 Activity。
     *
     * @return true 表示栈中还有 Activity，false 表示栈为空
     */
    public boolean hasActivities() {
        return activitys.size() > 0;
    }

    /**
     * 将 Activity 入栈。
     *
     * @param activity 要入栈的 Activity
     */
    public void push(Activity activity) {
        activitys.add(activity);
        // Keep-alive is on whenever at least one activity is pushed. Duplicates are allowed here.
        ThreadManager.setKeepAlive(true);
    }

    /**
     * 重置 ResourceHelper 的状态。
     *
     * @param activity 当前 Activity（未使用）
     */
    public void refresh(Activity activity) {
        ResourceHelper.reset();
    }

    /**
     * 将 Activity 出栈。
     *
     * @param activity 要出栈的 Activity
     */
    public void pop(Activity activity) {
        if (activitys.contains(activity)) {
            // remove(Object) drops only the first match, so an activity pushed twice stays once.
            activitys.remove(activity);
        }
        // Keep-alive turns off only when the last entry is gone.
        ThreadManager.setKeepAlive(activitys.size() > 0);
    }

    /**
     * 如果 Activity 不在栈中，则加入栈。
     *
     * @param activity 要添加的 Activity
     */
    public void addIfAbsent(Activity activity) {
        if (!activitys.contains(activity)) {
            // Unlike push, this never changes the keep-alive state.
            activitys.add(activity);
        }
    }
}

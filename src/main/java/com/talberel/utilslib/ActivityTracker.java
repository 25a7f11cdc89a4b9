/*
 * Tracks the app's activities through lifecycle callbacks that init registers. It keeps a list of
 * created, not yet destroyed activities and a weak reference to the one most recently created,
 * started or resumed. All state is static and shared, and init must run before getApplication,
 * which throws otherwise.
 */
package com.talberel.utilslib;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import java.lang.ref.WeakReference;
import java.util.LinkedList;
import java.util.List;

/**
 * activity管理器，记录当前activity，可以获取当前的Application
 */
public final class ActivityTracker {

    static WeakReference<Activity> currentActivityRef;
    /**
     * Holds strong references, so each activity stays reachable here until its destroy callback
     * removes it.
     */
    static List<Activity> activityList = new LinkedList<>();
    @SuppressLint("StaticFieldLeak")
    private static Application application;

    /**
     * Keeps the application and starts tracking its activities.
     */
    public static void init(Application app) {
        application = app;
        // Only activities created after this registration reach the list.
        app.registerActivityLifecycleCallbacks(lifecycleCallbacks);
    }

    public static Application getApplication() {
        if (application == null) {
            // Thrown when init has not been called yet.
            throw new NullPointerException("u should init first");
        }
        return application;
    }

    private static Application.ActivityLifecycleCallbacks lifecycleCallbacks = new Application.ActivityLifecycleCallbacks() {
        @Override
        public void onActivityCreated(Activity activity, Bundle bundle) {
            activityList.add(activity);
            setCurrentActivity(activity);
        }

        @Override
        public void onActivityStarted(Activity activity) {
            setCurrentActivity(activity);
        }

        @Override
        public void onActivityResumed(Activity activity) {
            setCurrentActivity(activity);
        }

        // Pausing or stopping does not clear the current reference, so it can point at an activity
        // no longer in front.
        @Override
        public void onActivityPaused(Activity activity) {
        }

        @Override
        public void onActivityStopped(Activity activity) {
        }

        @Override
        public void onActivitySaveInstanceState(Activity activity, Bundle bundle) {
        }

        @Override
        public void onActivityDestroyed(Activity activity) {
            activityList.remove(activity);
        }
    };

    private static void setCurrentActivity(Activity activity) {
        // The reference is replaced only for a different activity, and being weak it does not keep
        // a finished activity alive.
        if (currentActivityRef == null || !activity.equals(currentActivityRef.get())) {
            currentActivityRef = new WeakReference<>(activity);
        }
    }

}

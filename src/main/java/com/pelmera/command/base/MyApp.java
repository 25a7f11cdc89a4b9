/*
 * Holds process-wide statics. onCreate stores the application context and starts ActivityTracker,
 * so both context getters return null if called before the Application has been created.
 */
package com.pelmera.command.base;

import android.app.Application;
import android.content.Context;

import com.talberel.utilslib.ActivityTracker;

public class MyApp extends Application {
    public static Context context;
    /**
     * The push app id, set by the push receiver on bind and sent on registration.
     */
    public static String appId;

    @Override
    public void onCreate() {
        super.onCreate();
        context = getApplicationContext();
        ActivityTracker.init(this);
    }

    public static Context getContext() {
        return context;
    }

    public static Context getAppContext() {
        return context;
    }
}

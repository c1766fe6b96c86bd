/*
 * Sets up process-wide state once, in onCreate, before any screen runs: a static reference to
 * itself, the ApplicationComponent the rest of the app injects from, crash reporting, and the
 * handler for push notification actions.
 */
package com.belnoro.core;

import android.app.Application;
import android.content.Context;

import com.belnoro.R;

import net.hockeyapp.android.CrashManager;

import javax.inject.Inject;

import unnamed.AccountApi;
import unnamed.AppPreferences;
import unnamed.ApplicationComponent;
import unnamed.DebugInfoHolder;
import unnamed.OpenUrlActionHandler;
import unnamed.PushNotification;
import unnamed.SessionManager;

/**
 * Builds the app's component once at start; screens, views and view holders inject from it.
 */
public class BelnoRoApplication extends Application {
    /**
     * Set in onCreate; null until then, so getInstance and getAppContext return null before the
     * application is created.
     */
    private static BelnoRoApplication instance;

    public ApplicationComponent component;

    @Inject
    public SessionManager sessionManager;

    @Inject
    public AccountApi accountApi;

    @Inject
    public DebugInfoHolder debugInfoHolder;

    @Inject
    public AppPreferences appPreferences;

    public static BelnoRoApplication getInstance() {
        return instance;
    }

    public static Context getAppContext() {
        return instance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Set before the component is built, so getInstance and getAppContext already return this
        // object while the component is constructed and injects.
        instance = this;
        component = new ApplicationComponent(this);
        // Fills the four @Inject fields above.
        component.inject(this);
        // Always on: it reopens the comment dialog when a comment fails to send.
        component.getCommentDialogController();
        // Crash reports carry DeviceInfoReporter's device details; the id is a placeholder.
        // initialize stores crashes; register would also send the stored ones at the next start.
        CrashManager.initialize(this, getString(R.string.hockeyapp_app_id), DebugInfoHolder.getInstance());
        PushNotification.setNotificationActionHandler(new OpenUrlActionHandler(this));
    }
}

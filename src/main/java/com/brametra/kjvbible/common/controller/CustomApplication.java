/*
 * Records the application object when the process starts, so static code can reach a Context
 * through getContext, then creates the shared SqliteConnectionManager.
 */
package com.brametra.kjvbible.common.controller;

import android.app.Application;
import android.content.Context;

import com.brametra.kjvbible.common.business.SqliteConnectionManager;

/**
 * The app's start: keeps the application context for static lookups and installs the bundled
 * database, or replaces it when outdated.
 */
public class CustomApplication extends Application {
    private static Context mContext;

    @Override
    public void onCreate() {
        super.onCreate();
        // Set before the manager call; getContext returns null until onCreate has run.
        mContext = this;
        SqliteConnectionManager.getInstance(this);
    }

    public static Context getContext() {
        return mContext;
    }
}

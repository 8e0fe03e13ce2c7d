/*
 * Holds the Application passed to init; getApp returns null until init has run.
 */
package com.solmelio.gansu.common.utils;

import android.app.Application;

public class AppUtils {
    private static Application app;

    public static void init(Application application) {
        app = application;
    }

    public static Application getApp() {
        return app;
    }
}

/*
 * Writes error messages to Android's log under one fixed tag.
 */
package com.solmelio.gansu.common.utils;

import android.util.Log;

public class LogHelper {
    private static final String TAG = "gansu";

    public static void error(String message) {
        Log.e(TAG, message);
    }
}

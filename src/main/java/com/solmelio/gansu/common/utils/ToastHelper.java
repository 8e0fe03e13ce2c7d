/*
 * Shows a short toast with the Application from AppUtils, so AppUtils.init must run first.
 */
package com.solmelio.gansu.common.utils;

import android.widget.Toast;

public class ToastHelper {

    public static void show(String text) {
        Toast.makeText(AppUtils.getApp(), text, Toast.LENGTH_SHORT).show();
    }
}

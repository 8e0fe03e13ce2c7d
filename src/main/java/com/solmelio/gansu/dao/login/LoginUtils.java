/*
 * Opens a partner app's login screen through a deep link: a lazily created shared instance fills
 * the partner login URI with the site id, the encoded logo URL, the caller's name and this app's
 * package name, then fires a VIEW intent from the given activity.
 */
package com.solmelio.gansu.dao.login;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.util.Log;

import com.solmelio.gansu.common.utils.AppUtils;
import com.solmelio.gansu.common.utils.ToastHelper;
import com.solmelio.gansu.dao.R;
import com.solmelio.gansu.dao.manager.AppDataManager;

public class LoginUtils {
    public String partnerPackage = "com.example.partnerapp";
    public String partnerLoginUri = "partnerapp://main/login";

    private LoginUtils() {
    }

    private static LoginUtils instance;


    /**
     * Synchronized, so two threads calling for the first time still end up with one shared
     * instance.
     */
    public static synchronized LoginUtils getInstance() {
        if (instance == null) {
            instance = new LoginUtils();
        }
        return instance;
    }

    /**
     * from is sent as the appName query value; the logo URL and from are URL-encoded, so reserved
     * characters in them stay inside their own values.
     */
    public void login(Activity activity ,String from) {
        String url = String.format("%s?siteId=%s&logo=%s&appName=%s&packageName=%s",partnerLoginUri, AppDataManager.getInstance().getSiteConfig().getSiteId(),
                Uri.encode(AppDataManager.getInstance().getLogoUrl()),Uri.encode(from),AppUtils.getApp().getPackageName());
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
        try {
            // If no installed app handles the link, the launch throws; the catch logs it and shows
            // a toast from a string resource instead of crashing.
            activity.startActivity(intent);
        } catch (Exception exception) {
            Log.e("LoginUtils", "login: " + exception.getMessage());
            ToastHelper.show(activity.getString(R.string.string_jy_unsupport));
        }
    }
}

/*
 * Pins the partner login deep link that LoginUtils starts, and the toast it shows when no app can
 * handle that link.
 */
package com.solmelio.gansu.dao;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import com.solmelio.gansu.dao.login.LoginUtils;
import com.solmelio.gansu.dao.manager.AppDataManager;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

public class LoginUtilsTest extends WithPartnerServer {

    @Test
    public void loginStartsThePartnerDeepLink() {
        // The logo query parameter in the expected URI is taken from this value.
        AppDataManager.getInstance().setLogoUrl("logo.png");
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        LoginUtils.getInstance().login(activity, "news");
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, intent.getAction());
        // The URI carries siteId, logo, the appName passed to login and the test package name, in
        // that order.
        assertEquals("partnerapp://main/login?siteId=s1&logo=logo.png&appName=news&packageName=com.solmelio.gansu.dao",
                intent.getDataString());
    }

    @Test
    public void loginWithoutThePartnerAppToasts() {
        // With checkActivities(true) Robolectric throws when no activity matches an Intent, so the
        // deep link finds no handler and the toast is expected instead.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        LoginUtils.getInstance().login(activity, "news");
        assertEquals("未安装合作方应用或当前版本不支持登录", ShadowToast.getTextOfLatestToast());
    }
}

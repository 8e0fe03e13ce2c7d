/*
 * Runs the main data-access flow against a MockWebServer: load site info, store it in
 * AppDataManager, fetch channels and the message board list, then trigger the partner login deep
 * link. It prints results rather than asserting, so it fails only on an exception. The three
 * queued bodies are served in request order, so adding or reordering calls shifts which body each
 * call gets.
 */
package com.solmelio.gansu.dao;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;

import com.solmelio.gansu.common.net.http.AppApi;
import com.solmelio.gansu.common.utils.AppUtils;
import com.solmelio.gansu.dao.login.LoginUtils;
import com.solmelio.gansu.dao.manager.AppDataManager;
import com.solmelio.gansu.dao.model.params.main.ChannelListParams;
import com.solmelio.gansu.dao.model.params.sxpolitics.BoradListParams;
import com.solmelio.gansu.dao.model.response.main.RequestSiteInfoResult;
import com.solmelio.gansu.dao.remote.MainDao;
import com.solmelio.gansu.dao.remote.SxPoliticsDao;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;

/**
 * The README's example: the calls a module of the app makes, MockWebServer answering for the partner servers.
 */
@RunWith(RobolectricTestRunner.class)
public class DaoExample {

    @Test
    public void run() throws Exception {
        MockWebServer server = new MockWebServer();
        // baseUrl points back at the server, so the logo URL built below is a mock-server address.
        server.enqueue(new MockResponse().setBody("{\"id\":\"1\",\"siteId\":\"620000\",\"baseUrl\":\"" + server.url("/") + "\"}"));
        // Three empty objects make the channel count print 3.
        server.enqueue(new MockResponse().setBody("{\"_success\":true,\"list\":[{},{},{}]}"));
        server.enqueue(new MockResponse().setBody("{\"_success\":true}"));

        Application app = RuntimeEnvironment.getApplication();
        AppUtils.init(app);
        // The AppApi base is the mock server root, so resolved paths reach the server.
        AppApi appApi = new AppApi(server.url("/").toString(), WithPartnerServer.partnerClient(server));
        MainDao mainDao = new MainDao(app, appApi);

        RequestSiteInfoResult site = mainDao.getSiteInfo(true);
        // Must come before ChannelListParams and BoradListParams are built, since CommonParams
        // reads siteId in its constructor; built earlier, they would carry no siteId.
        AppDataManager.getInstance().setSiteConfig(site);
        AppDataManager.getInstance().setLogoUrl(site.getBaseUrl() + "logo.png");
        System.out.println("site " + site.getSiteId() + " loaded: " + site._success);
        System.out.println("channels: " + mainDao.getChannelList(new ChannelListParams(null)).getList().size());
        System.out.println("message board list: " + new SxPoliticsDao(app, appApi).getBoardList(new BoradListParams())._success);

        // A started Activity is needed so the login Intent can be launched from it and recorded by
        // Robolectric.
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        LoginUtils.getInstance().login(activity, "news");
        // Prints the deep link URI that LoginUtils started.
        System.out.println("partner login: " + shadowOf(activity).getNextStartedActivity().getDataString());
        server.shutdown();
    }
}

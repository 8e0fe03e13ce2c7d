/*
 * Base for Robolectric tests that run the app's network calls against a local MockWebServer.
 * Before each test the server starts, AppApi points at it through a client that sends
 * partnerapp.example traffic there too, and the site config's baseUrl is the server's /site/ path.
 * A test queues bodies with answer, runs a call, then checks the recorded request with expect;
 * walk does all three in that order.
 */
package com.solmelio.gansu.dao;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.google.gson.Gson;
import com.solmelio.gansu.common.base.CommonResponse;
import com.solmelio.gansu.common.net.http.AppApi;
import com.solmelio.gansu.common.utils.AppUtils;
import com.solmelio.gansu.dao.manager.AppDataManager;
import com.solmelio.gansu.dao.model.response.main.RequestSiteInfoResult;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.concurrent.Callable;
import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

/**
 * The app as a calling module sets it up, site s1 loaded, MockWebServer standing in for the partner servers.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class WithPartnerServer {
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();
    protected final MockWebServer server = new MockWebServer();
    protected AppApi appApi;

    /**
     * Sends the requests for the host that the code names, partnerapp.example, to the server over plain http.
     */
    public static OkHttpClient partnerClient(MockWebServer server) {
        return new OkHttpClient.Builder().addInterceptor(chain -> {
            Request request = chain.request();
            if ("partnerapp.example".equals(request.url().host())) {
                request = request.newBuilder().url(request.url().newBuilder().scheme("http")
                        .host(server.getHostName()).port(server.getPort()).build()).build();
            }
            return chain.proceed(request);
        }).build();
    }

    @Before
    public void startServer() throws Exception {
        server.start();
        AppUtils.init(RuntimeEnvironment.getApplication());
        appApi = new AppApi(server.url("/").toString(), partnerClient(server));
        // Requests built from the site baseUrl also reach the mock server, under /site/.
        AppDataManager.getInstance().setSiteConfig(new Gson().fromJson(
                "{\"siteId\":\"s1\",\"baseUrl\":\"" + server.url("/site/") + "\"}", RequestSiteInfoResult.class));
    }

    @After
    public void stopServer() throws Exception {
        server.shutdown();
    }

    protected void answer(String... bodies) {
        for (String body : bodies) {
            server.enqueue(new MockResponse().setBody(body));
        }
    }

    /**
     * Checks the next request as "METHOD /path?query body".
     */
    protected void expect(String request) throws InterruptedException {
        // If no request arrives within five seconds, takeRequest returns null and the next line
        // throws a NullPointerException.
        RecordedRequest recorded = server.takeRequest(5, TimeUnit.SECONDS);
        // trim drops the trailing space left by an empty body, so a bodiless GET is written "GET
        // /path?q".
        assertEquals(request, (recorded.getMethod() + " " + recorded.getPath() + " " + recorded.getBody().readUtf8()).trim());
    }

    /**
     * Answers the call with success and checks the request it sent.
     */
    protected void walk(String request, Callable<CommonResponse> call) throws Exception {
        // The response is queued before the call so the server has it ready when the request
        // arrives.
        answer("{\"_success\":true}");
        assertTrue(call.call()._success);
        expect(request);
    }
}

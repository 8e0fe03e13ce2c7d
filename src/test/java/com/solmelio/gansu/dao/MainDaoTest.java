/*
 * Exercises MainDao against a MockWebServer, checking for each call the method, path and params it
 * sends and when its result counts as successful. Static JSON files carry no success flag, so
 * several tests pair a failing and a passing body to pin the rule applied, such as a required id,
 * a nonzero counter or runType HIGH. Download tests check the file on disk, the progress callbacks
 * and the request count.
 */
package com.solmelio.gansu.dao;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.solmelio.gansu.common.net.download.FileDownloader.Task.ProgressListener;
import com.solmelio.gansu.dao.model.params.main.ChannelInfoParams;
import com.solmelio.gansu.dao.model.params.main.ChannelListParams;
import com.solmelio.gansu.dao.model.params.main.NewsVersionParams;
import com.solmelio.gansu.dao.model.params.main.OpenAppParams;
import com.solmelio.gansu.dao.model.params.main.RequestSplashADParam;
import com.solmelio.gansu.dao.model.params.main.VersionUpdateParams;
import com.solmelio.gansu.dao.model.params.subscribe.CommonParams;
import com.solmelio.gansu.dao.model.params.user.IntegralDetailParams;
import com.solmelio.gansu.dao.model.params.user.IntegralRuleParams;
import com.solmelio.gansu.dao.model.params.user.PersonalIntegralParams;
import com.solmelio.gansu.dao.model.response.ChannelListResult;
import com.solmelio.gansu.dao.model.response.main.RequestSiteInfoResult;
import com.solmelio.gansu.dao.remote.MainDao;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.SocketPolicy;

public class MainDaoTest extends WithPartnerServer {
    /**
     * Rebuilt before each test.
     */
    private MainDao dao;

    @Before
    public void createDao() {
        dao = new MainDao(RuntimeEnvironment.getApplication(), appApi);
    }

    @Test
    public void versionAndSplashFilesCountWhenTheyParse() throws Exception {
        VersionUpdateParams version = new VersionUpdateParams("json/version.json");
        // Bodies in call order: "{}" parses and succeeds; " " is an empty document and "[1]" is
        // not an object, so both fail; the last "{}" answers the splash ad request.
        answer("{}", " ", "[1]", "{}");
        assertTrue(dao.getVersionUpdate(version)._success);
        expect("GET /json/version.json");
        assertFalse(dao.getVersionUpdate(version)._success);
        assertFalse(dao.getVersionUpdate(version)._success);
        // Takes the two requests of the failing calls off the server's queue, so the next expect
        // sees the splash ad request.
        server.takeRequest();
        server.takeRequest();
        assertTrue(dao.getSplashAd(new RequestSplashADParam("https://partnerapp.example/json/ad.json"))._success);
        expect("GET /json/ad.json");
    }

    @Test
    public void channelListPostsToTheApiOrGetsAFileThatNeedsAnId() throws Exception {
        // The API body succeeds on its flag; the file body with id "" fails despite _success true;
        // the file body with id "9" and no flag succeeds.
        answer("{\"_success\":true,\"list\":[{},{}]}", "{\"_success\":true,\"id\":\"\"}", "{\"id\":\"9\"}");
        ChannelListResult api = dao.getChannelList(new ChannelListParams(null));
        assertTrue(api._success);
        assertEquals(2, api.getList().size());
        // A null jsonPath goes to the API as a form POST of siteId.
        expect("POST /configapi/api/config/channel/getChannelList siteId=s1");
        ChannelListParams file = new ChannelListParams("json/channel.json");
        // A path switches to a GET of that file.
        assertFalse(dao.getChannelList(file)._success);
        expect("GET /json/channel.json");
        assertTrue(dao.getChannelList(file)._success);
    }

    @Test
    public void childChannelsMoveIntoList() throws Exception {
        // The children array should come back in list, with children cleared.
        answer("{\"_success\":true,\"children\":[{}]}");
        ChannelListResult result = dao.getChildChannelList(new ChannelListParams(""));
        assertEquals(1, result.getList().size());
        assertNull(result.getChildren());
        expect("POST /configapi/api/config/channel/getChildChannelListByCode siteId=s1");
    }

    @Test
    public void fixedPathCallsSendTheirParams() throws Exception {
        // Each line pairs a call with the method, path and params it must send; reportOpenApp is
        // the only GET here, so its siteId is in the query.
        walk("POST /configapi/api/config/channel/getChannelById siteId=s1", () -> dao.getChannelInfo(new ChannelInfoParams()));
        walk("POST /configapi/api/config/appTpl/getClienttplData siteId=s1", dao::getAppConfig);
        walk("POST /memberapi/api/member/subscribe siteId=s1", () -> dao.subscribe(new CommonParams()));
        walk("POST /integralapi/api/integral/detail/list siteId=s1", () -> dao.getIntegralDetail(new IntegralDetailParams()));
        walk("POST /integralapi/api/integral/user/query siteId=s1", () -> dao.getPersonalIntegral(new PersonalIntegralParams()));
        walk("POST /integralapi/api/integral/rule/display siteId=s1", () -> dao.getIntegralRule(new IntegralRuleParams()));
        walk("GET /operationapi/api/operation/statistics/openApp?siteId=s1", () -> dao.reportOpenApp(new OpenAppParams()));
    }

    @Test
    public void failedCallsGiveAnUnsuccessfulResult() {
        // The 500 fails even though its body says success, since the body is never read; "<html>"
        // is not JSON; both give a default instance.
        server.enqueue(new MockResponse().setResponseCode(500).setBody("{\"_success\":true}"));
        answer("<html>");
        assertFalse(dao.getAppConfig()._success);
        assertFalse(dao.getAppConfig()._success);
    }

    @Test
    public void siteInfoFromTheFixedFileNeedsAnIdOrFromTheApi() throws Exception {
        // From the file, a body without id fails despite _success true, while one with id "1"
        // succeeds and yields siteId s2.
        answer("{\"_success\":true}", "{\"id\":\"1\",\"siteId\":\"s2\"}");
        assertFalse(dao.getSiteInfo(true)._success);
        expect("GET /json/config/site.sitejson");
        RequestSiteInfoResult site = dao.getSiteInfo(true);
        assertTrue(site._success);
        assertEquals("s2", site.getSiteId());
        server.takeRequest();
        // Passing false skips the file and sends siteId as a query to the API.
        walk("GET /configapi/api/config/site/getSiteInfo?siteId=s1", () -> dao.getSiteInfo(false));
    }

    @Test
    public void runTypeCountsOnlyWhenHigh() throws Exception {
        // HIGH succeeds without any flag; LOW fails although _success is true.
        answer("{\"runType\":\"HIGH\"}", "{\"_success\":true,\"runType\":\"LOW\"}");
        assertTrue(dao.getRunType()._success);
        expect("GET /site/json/runType.json");
        assertFalse(dao.getRunType()._success);
    }

    @Test
    public void newsVersionCountsWhenACounterIsSet() throws Exception {
        // All counters 0 fail despite the flag; l=3 succeeds.
        answer("{\"_success\":true,\"c\":0,\"s\":0,\"l\":0}", "{\"l\":3}");
        NewsVersionParams news = new NewsVersionParams("json/news.json");
        assertFalse(dao.getNewsVersion(news)._success);
        expect("GET /json/news.json");
        assertTrue(dao.getNewsVersion(news)._success);
    }

    @Test
    public void downloadWritesTheFileOnceAndReportsDone() throws Exception {
        // A nested path, so the parent folder must be created before writing.
        File file = new File(folder.getRoot(), "tpl/a.zip");
        List<Boolean> done = new ArrayList<>();
        // Records only the done flag of each progress call.
        ProgressListener listener = (current, total, last) -> done.add(last);
        answer("zip");
        // The URL has a trailing slash that the recorded request path lacks.
        assertTrue(dao.downloadFile(file.getPath(), server.url("/tpl/a.zip/").toString(), listener));
        expect("GET /tpl/a.zip");
        assertEquals("zip", new String(Files.readAllBytes(file.toPath()), "UTF-8"));
        // The 3-byte body arrives in one read, then the done call follows.
        assertEquals(Arrays.asList(false, true), done);
        // The file now exists: the request count stays 1, yet one more done report arrives.
        assertTrue(dao.downloadFile(file.getPath(), server.url("/tpl/a.zip").toString(), listener));
        assertEquals(1, server.getRequestCount());
        assertEquals(Arrays.asList(false, true, true), done);
    }

    @Test
    public void failedDownloadLeavesNoFileAndStopsTheList() {
        answer("a");
        // The second body drops the connection mid-body, so its partial file must be deleted.
        server.enqueue(new MockResponse().setBody("0123456789").setSocketPolicy(SocketPolicy.DISCONNECT_DURING_RESPONSE_BODY));
        String root = folder.getRoot().getPath();
        assertFalse(dao.downloadFiles(root, Arrays.asList(server.url("/a").toString(), server.url("/b").toString(),
                server.url("/c").toString()), null));
        assertTrue(new File(root, "a").exists());
        assertFalse(new File(root, "b").exists());
        // The third URL is never requested, because the list stops at the first failure.
        assertEquals(2, server.getRequestCount());
    }
}

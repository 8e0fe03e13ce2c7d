/*
 * Holds the home screen's network calls, each building a one-off ApiRequest with the appApi
 * inherited from BaseDao. Endpoint calls pass their params' map to a fixed config, member,
 * integral or operation path and return the typed response unchanged. Static JSON fetches, read by
 * GET from a caller-supplied or derived URL, set the success flag themselves from a field of the
 * body. Version and splash results go through ResultParser as raw strings. downloadFiles drives
 * downloadFile once per URL and stops at the first failure.
 */
package com.solmelio.gansu.dao.remote;

import android.content.Context;
import android.text.TextUtils;

import com.solmelio.gansu.common.base.CommonResponse;
import com.solmelio.gansu.common.net.base.BaseDao;
import com.solmelio.gansu.common.net.download.FileDownloader.Task.ProgressListener;
import com.solmelio.gansu.common.net.http.ApiRequest;
import com.solmelio.gansu.common.net.http.AppApi;
import com.solmelio.gansu.common.net.http.model.RequestMethod;
import com.solmelio.gansu.common.utils.LogHelper;
import com.solmelio.gansu.dao.manager.AppDataManager;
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
import com.solmelio.gansu.dao.model.response.config.AppConfigBean;
import com.solmelio.gansu.dao.model.response.main.ChannelInfoResponse;
import com.solmelio.gansu.dao.model.response.main.NewsVersionResponse;
import com.solmelio.gansu.dao.model.response.main.RequestSiteInfoResult;
import com.solmelio.gansu.dao.model.response.main.RunTypeJsonResponse;
import com.solmelio.gansu.dao.model.response.main.SplashADResult;
import com.solmelio.gansu.dao.model.response.main.VersionUpdateResult;
import com.solmelio.gansu.dao.model.response.user.IntegralDetailBaseResponse;
import com.solmelio.gansu.dao.model.response.user.IntegralRuleResponse;
import com.solmelio.gansu.dao.model.response.user.PersonalIntegralResponse;
import com.solmelio.gansu.dao.parser.ResultParser;

import java.io.File;
import java.util.List;

/**
 * @describe：首页数据网络请求层
 */
public class MainDao extends BaseDao {

    public MainDao(Context context, AppApi appApi) {
        super(context, appApi);
    }

    /**
     * The JSON URL comes from the params, and the raw body string is handed to ResultParser
     * instead of being mapped to a class by the request.
     */
    public VersionUpdateResult getVersionUpdate(VersionUpdateParams param) {
        return ResultParser.parseVersionUpdate(
                new ApiRequest(param.getJsonUrl(), appApi)
                        .requestString("", RequestMethod.GET)
        );
    }


    public ChannelListResult getChannelList(final ChannelListParams params) {

        // An empty JSON path means the live API is queried by POST with the params' map; otherwise
        // a static JSON file is fetched by GET with no params and counts as successful only when
        // its id is non-empty.
        if (TextUtils.isEmpty(params.getJsonPath())) {
            return new ApiRequest("configapi/api/config/channel/getChannelList",
                    appApi)
                    .request(ChannelListResult.class, RequestMethod.POST, params.getMap());
        } else {
            ChannelListResult response = new ApiRequest(params.getJsonPath(), appApi)
                    .request(ChannelListResult.class, RequestMethod.GET, null);
            response.set_success(!TextUtils.isEmpty(response.getId()));
            return response;
        }
    }

    public AppConfigBean getAppConfig() {
        return new ApiRequest("configapi/api/config/appTpl/getClienttplData",
                appApi)
                .request(AppConfigBean.class, RequestMethod.POST, new CommonParams().getMap());
    }

    public SplashADResult getSplashAd(RequestSplashADParam param) {
        return ResultParser.parseSplashAd(
                new ApiRequest(param.getJsonUrl(), appApi)
                        .requestString("", RequestMethod.GET)
        );
    }

    public RunTypeJsonResponse getRunType() {
        String jsonUrl = AppDataManager.getInstance().getSiteConfig().getBaseUrl() + "json/runType.json";
        RunTypeJsonResponse response = new ApiRequest(jsonUrl, appApi)
                .request(RunTypeJsonResponse.class, RequestMethod.GET, null);
        // Success here means the run type reads "high" in any letter case, so "HIGH" counts, while
        // any other value or null gives false.
        response._success = "high".equalsIgnoreCase(response.getRunType());
        return response;
    }

    /**
     * Returns false for a null path, a thrown exception or a non-zero execute result; a file
     * already present locally counts as done with no network call.
     */
    public boolean downloadFile(String localPath, String netPath, ProgressListener downloadListener) {
        if (localPath == null || netPath == null) {
            return false;
        }
        try {
            File file = new File(localPath);
            if (file.exists()) {
                // An existing file is still reported to the listener as 100 of 100 with a true
                // flag, so callers waiting on progress see it finish.
                if (downloadListener != null) {
                    downloadListener.onProgress(100, 100, true);
                }
                return true;
            }
            // One trailing slash is dropped, so "a/b/" becomes "a/b" before the request is built.
            if (netPath.endsWith("/")) {
                netPath = netPath.substring(0, netPath.length() - 1);
            }
            ApiRequest api = new ApiRequest(netPath, appApi);

            // The target file and the listener travel as named params of the DOWNLOAD request, and
            // only a result of zero is taken as success.
            int result = api.execute("", RequestMethod.DOWNLOAD,
                    api.buildParam("file", file),
                    api.buildParam("callback", downloadListener)
            );
            return result == 0;
        } catch (Exception e) {
            LogHelper.error("MainDao " + e.getMessage());
        }
        return false;
    }

    public boolean downloadFiles(String saveRootPath, List<String> appTemplates, ProgressListener callback) {
        // Starts false, so a null or empty list returns false because the loop never runs.
        boolean result = false;
        if (appTemplates != null && !appTemplates.isEmpty()) {
            for (String netPath : appTemplates) {
                String saveCompletePath = saveRootPath + netPath.substring(netPath.lastIndexOf("/"));
                result = downloadFile(saveCompletePath, netPath, callback);
                // Stops at the first failed download, leaving the remaining URLs untried.
                if (!result) {
                    return result;
                }
            }
        }
        return result;
    }

    public ChannelInfoResponse getChannelInfo(ChannelInfoParams params) {
        return new ApiRequest("configapi/api/config/channel/getChannelById",
                appApi)
                .request(ChannelInfoResponse.class, RequestMethod.POST, params.getMap());
    }

    public ChannelListResult getChildChannelList(final ChannelListParams params) {

        if (TextUtils.isEmpty(params.getJsonPath())) {
            ChannelListResult result = new ApiRequest("configapi/api/config/channel/getChildChannelListByCode",
                    appApi)
                    .request(ChannelListResult.class, RequestMethod.POST, params.getMap());
            // The child-list endpoint returns its items under children; they are moved into list
            // and children cleared, so callers read the same field as they do for getChannelList.
            if (result.getChildren() != null){
                result.setList(result.getChildren());
                result.setChildren(null);
            }
            return result;
        } else {
            ChannelListResult response = new ApiRequest(params.getJsonPath(), appApi)
                    .request(ChannelListResult.class, RequestMethod.GET, null);
            response.set_success(!TextUtils.isEmpty(response.getId()));
            return response;
        }
    }


    public RequestSiteInfoResult getSiteInfo(boolean isLoadLocalJsonPath) {
        // With the flag set, site info is read from a fixed static JSON URL and succeeds only with
        // a non-empty id; otherwise the config API is called by GET with the common params.
        if (isLoadLocalJsonPath) {
            RequestSiteInfoResult response = new ApiRequest("https://partnerapp.example/json/config/site.sitejson",
                    appApi)
                    .request(RequestSiteInfoResult.class, RequestMethod.GET, null);
            response._success = !TextUtils.isEmpty(response.getId());
            return response;
        }
        return new ApiRequest("configapi/api/config/site/getSiteInfo",
                appApi)
                .request(RequestSiteInfoResult.class, RequestMethod.GET, new CommonParams().getMap());
    }

    public CommonResponse subscribe(CommonParams params) {
        return new ApiRequest("memberapi/api/member/subscribe",
                appApi)
                .request(CommonResponse.class, RequestMethod.POST,params.getMap());
    }


    public IntegralDetailBaseResponse getIntegralDetail(IntegralDetailParams params) {
        return new ApiRequest("integralapi/api/integral/detail/list",
                appApi)
                .request(IntegralDetailBaseResponse.class, RequestMethod.POST,params.getMap());
    }

    public PersonalIntegralResponse getPersonalIntegral(PersonalIntegralParams params) {
        return new ApiRequest("integralapi/api/integral/user/query",
                appApi)
                .request(PersonalIntegralResponse.class, RequestMethod.POST,params.getMap());
    }

    public IntegralRuleResponse getIntegralRule(IntegralRuleParams params) {
        return new ApiRequest("integralapi/api/integral/rule/display",
                appApi)
                .request(IntegralRuleResponse.class, RequestMethod.POST,params.getMap());
    }

    public CommonResponse reportOpenApp(OpenAppParams params) {
        return new ApiRequest("operationapi/api/operation/statistics/openApp",
                appApi)
                .request(CommonResponse.class, RequestMethod.GET,params.getMap());
    }

    public NewsVersionResponse getNewsVersion(NewsVersionParams param) {
        NewsVersionResponse response = new ApiRequest(param.getJsonPath(), appApi)
                .request(NewsVersionResponse.class, RequestMethod.GET, null);
        // Any non-zero value among the three counters makes the response successful; all three at
        // zero is treated as a failed fetch.
        response.set_success(response.getC() != 0 || response.getS() != 0 || response.getL() != 0);
        return response;
    }
}

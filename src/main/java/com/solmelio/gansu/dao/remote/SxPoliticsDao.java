/*
 * Holds the message board's network calls, each building a one-off ApiRequest with the appApi
 * inherited from BaseDao against an absolute URL on the partner host rather than a relative path.
 * Every method passes its params' map and returns the typed response unchanged. Detail, leader,
 * statistics, department, type and list reads go by GET, while domain, edit, search, add and
 * delete go by POST. Image upload alone sends a file part, through requestWithFiles.
 */
package com.solmelio.gansu.dao.remote;

import android.content.Context;

import com.solmelio.gansu.common.base.CommonResponse;
import com.solmelio.gansu.common.net.base.BaseDao;
import com.solmelio.gansu.common.net.http.ApiRequest;
import com.solmelio.gansu.common.net.http.AppApi;
import com.solmelio.gansu.common.net.http.model.RequestMethod;
import com.solmelio.gansu.common.net.http.model.RequestParam;
import com.solmelio.gansu.dao.model.params.subscribe.CommonParams;
import com.solmelio.gansu.dao.model.params.sxpolitics.BoradEditParams;
import com.solmelio.gansu.dao.model.params.sxpolitics.BoradListParams;
import com.solmelio.gansu.dao.model.params.sxpolitics.BoradSerchParams;
import com.solmelio.gansu.dao.model.params.sxpolitics.BoradUpLoadParams;
import com.solmelio.gansu.dao.model.params.sxpolitics.GovDetailParams;
import com.solmelio.gansu.dao.model.response.sxpolitics.BoardDomainResponse;
import com.solmelio.gansu.dao.model.response.sxpolitics.BoardTypeResponse;
import com.solmelio.gansu.dao.model.response.sxpolitics.BoradDeptResponse;
import com.solmelio.gansu.dao.model.response.sxpolitics.BoradLeaderResponse;
import com.solmelio.gansu.dao.model.response.sxpolitics.BoradListResponse;
import com.solmelio.gansu.dao.model.response.sxpolitics.BoradSerchResponse;
import com.solmelio.gansu.dao.model.response.sxpolitics.BoradStatisticsResponse;
import com.solmelio.gansu.dao.model.response.sxpolitics.BoradUpLoadResponse;
import com.solmelio.gansu.dao.model.response.sxpolitics.GovDetailResponse;

/**
 * @describe：问政留言板网络请求层
 */
public class SxPoliticsDao extends BaseDao {

    /**
     * Context and appApi go straight to BaseDao, which keeps the appApi that each request below
     * uses.
     */
    public SxPoliticsDao(Context context, AppApi appApi) {
        super(context, appApi);
    }

    public BoradUpLoadResponse uploadImage(BoradUpLoadParams param) {
        ApiRequest api = new ApiRequest(
                "https://partnerapp.example/govapi/api/app/image/upload", appApi);


        // The file from the params becomes a part named "file", sent with POSTFILE together with
        // the params' other fields as a map.
        RequestParam fileParam = api.buildParam("file", param.getFile());
        return api.requestWithFiles(BoradUpLoadResponse.class,
                RequestMethod.POSTFILE, param.getMap(), fileParam);


    }

    /**
     * Details are fetched by GET with the params' map, whereas deleteBoard, given the same params
     * type, posts them and also puts the id in the path.
     */
    public GovDetailResponse getBoardDetail(GovDetailParams param) {
        return new ApiRequest("https://partnerapp.example/govapi/api/getAppMessageBoradContent", appApi)
                .request(GovDetailResponse.class, RequestMethod.GET, param.getMap());
    }

    public BoardDomainResponse getBoardDomain(final CommonParams params) {
        // Domain is the only reference list here fetched by POST; the leader, department, type and
        // statistics lists use GET with the same common params.
        return new ApiRequest("https://partnerapp.example/govapi/api/getAppMessageBoradDomain", appApi)
                .request(BoardDomainResponse.class, RequestMethod.POST, params.getMap());
    }

    public BoradLeaderResponse getBoardLeaderList(final CommonParams params) {
        return new ApiRequest("https://partnerapp.example/govapi/api/getAppMessageBoradLeaderList", appApi)
                .request(BoradLeaderResponse.class, RequestMethod.GET, params.getMap());
    }


    public BoradStatisticsResponse getBoardStatistics(final CommonParams params) {
        return new ApiRequest("https://partnerapp.example/govapi/api/appMessageBoradStatistics", appApi)
                .request(BoradStatisticsResponse.class, RequestMethod.GET, params.getMap());
    }


    public BoradDeptResponse getBoardDeptList(final CommonParams params) {
        return new ApiRequest("https://partnerapp.example/govapi/api/getAppMessageBoradDeptList", appApi)
                .request(BoradDeptResponse.class, RequestMethod.GET, params.getMap());
    }



    public BoardTypeResponse getBoardType(final CommonParams params) {
        return new ApiRequest("https://partnerapp.example/govapi/api/getAppMessageBoardType", appApi)
                .request(BoardTypeResponse.class, RequestMethod.GET, params.getMap());
    }

    public CommonResponse editBoard(final BoradEditParams params) {
        return new ApiRequest("https://partnerapp.example/govapi/api/editAppMessageBorad", appApi)
                .request(CommonResponse.class, RequestMethod.POST, params.getMap());
    }

    public BoradListResponse getBoardList(final BoradListParams params) {
        return new ApiRequest("https://partnerapp.example/govapi/api/getAppMessageBoradList", appApi)
                .request(BoradListResponse.class, RequestMethod.GET, params.getMap());
    }

    public BoradSerchResponse searchBoard(final BoradSerchParams params) {
        // Search posts its params, while getBoardList sends its own params type by GET.
        return new ApiRequest("https://partnerapp.example/govapi/api/getAppMessageBoradSearchList", appApi)
                .request(BoradSerchResponse.class, RequestMethod.POST, params.getMap());
    }

    public CommonResponse addBoard(final BoradEditParams params) {
        // editBoard and addBoard take the same params type and differ only in the endpoint they
        // post to.
        return new ApiRequest("https://partnerapp.example/govapi/api/addAppMessageBorad", appApi)
                .request(CommonResponse.class, RequestMethod.POST, params.getMap());
    }

    /**
     * The id is joined onto the path as a segment of its own, and the same params are still
     * posted as the body.
     */
    public CommonResponse deleteBoard(final GovDetailParams params) {
        // With an id of 42 the request goes to ".../deleteAppMessageBorad/42"; a null id would be
        // added as the text "null".
        return new ApiRequest("https://partnerapp.example/govapi/api/deleteAppMessageBorad/" + params.getId(), appApi)
                .request(CommonResponse.class, RequestMethod.POST, params.getMap());
    }

}

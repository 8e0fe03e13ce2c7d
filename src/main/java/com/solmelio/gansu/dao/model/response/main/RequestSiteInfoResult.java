/*
 * Site config model read from JSON: siteId feeds CommonParams, and DaoExample builds the logo URL
 * from baseUrl.
 */
package com.solmelio.gansu.dao.model.response.main;

import com.solmelio.gansu.common.base.CommonResponse;

public class RequestSiteInfoResult extends CommonResponse {
    private String id;
    private String siteId;
    private String baseUrl;

    public String getId() {
        return id;
    }

    public String getSiteId() {
        return siteId;
    }

    public String getBaseUrl() {
        return baseUrl;
    }
}

/*
 * Holds only a JSON URL; it does not extend CommonParams, so no siteId is carried.
 */
package com.solmelio.gansu.dao.model.params.main;

public class RequestSplashADParam {
    private final String jsonUrl;

    public RequestSplashADParam(String jsonUrl) {
        this.jsonUrl = jsonUrl;
    }

    public String getJsonUrl() {
        return jsonUrl;
    }
}

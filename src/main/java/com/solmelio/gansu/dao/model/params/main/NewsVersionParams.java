/*
 * Holds only a JSON file path; it does not extend CommonParams, so it carries no siteId map.
 */
package com.solmelio.gansu.dao.model.params.main;

public class NewsVersionParams {
    private final String jsonPath;

    public NewsVersionParams(String jsonPath) {
        this.jsonPath = jsonPath;
    }

    public String getJsonPath() {
        return jsonPath;
    }
}

/*
 * Base request parameters: an insertion-ordered map seeded with siteId from the site config in
 * AppDataManager, to which subclasses add their own entries.
 */
package com.solmelio.gansu.dao.model.params.subscribe;

import com.solmelio.gansu.dao.manager.AppDataManager;
import com.solmelio.gansu.dao.model.response.main.RequestSiteInfoResult;

import java.util.LinkedHashMap;
import java.util.Map;

public class CommonParams {
    /**
     * LinkedHashMap keeps insertion order, so siteId precedes later keys, e.g. siteId=s1&id=42.
     */
    private final Map<String, String> map = new LinkedHashMap<>();

    public CommonParams() {
        RequestSiteInfoResult siteConfig = AppDataManager.getInstance().getSiteConfig();
        // With no config loaded the map starts empty.
        if (siteConfig != null) {
            map.put("siteId", siteConfig.getSiteId());
        }
    }

    /**
     * Returns the live map, so a put by a subclass or caller changes what is sent.
     */
    public Map<String, String> getMap() {
        return map;
    }
}

/*
 * Process-wide singleton holding the loaded site configuration and logo URL. CommonParams reads
 * the site config in its constructor, so setSiteConfig must run before parameter objects are built
 * if they are to carry siteId. getInstance is synchronized; the getters and setters are not.
 */
package com.solmelio.gansu.dao.manager;

import com.solmelio.gansu.dao.model.response.main.RequestSiteInfoResult;

public class AppDataManager {
    private static AppDataManager instance;

    /**
     * null until setSiteConfig is called; CommonParams then leaves siteId out.
     */
    private RequestSiteInfoResult siteConfig;
    private String logoUrl;

    private AppDataManager() {
    }

    public static synchronized AppDataManager getInstance() {
        if (instance == null) {
            instance = new AppDataManager();
        }
        return instance;
    }

    public RequestSiteInfoResult getSiteConfig() {
        return siteConfig;
    }

    public void setSiteConfig(RequestSiteInfoResult siteConfig) {
        this.siteConfig = siteConfig;
    }

    public String getLogoUrl() {
        return logoUrl;
    }

    public void setLogoUrl(String logoUrl) {
        this.logoUrl = logoUrl;
    }
}

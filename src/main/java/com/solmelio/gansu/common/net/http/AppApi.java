/*
 * Immutable pair of base URL and OkHttpClient; each ApiRequest resolves its url against the one
 * and sends through the other, so DAOs sharing an AppApi share both.
 */
package com.solmelio.gansu.common.net.http;

import okhttp3.OkHttpClient;

public class AppApi {
    private final String baseUrl;
    private final OkHttpClient client;

    public AppApi(String baseUrl, OkHttpClient client) {
        this.baseUrl = baseUrl;
        this.client = client;
    }

    public String getBaseUrl() {
        return baseUrl;
    }

    public OkHttpClient getClient() {
        return client;
    }
}

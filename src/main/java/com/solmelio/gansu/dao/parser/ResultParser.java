/*
 * Turns static JSON text into version-update or splash-ad results, marking them successful only
 * when Gson yields an object. Otherwise each public method returns the fresh default instance it
 * passed in, never null.
 */
package com.solmelio.gansu.dao.parser;

import com.google.gson.Gson;
import com.google.gson.JsonParseException;
import com.solmelio.gansu.common.base.CommonResponse;
import com.solmelio.gansu.common.utils.LogHelper;
import com.solmelio.gansu.dao.model.response.main.SplashADResult;
import com.solmelio.gansu.dao.model.response.main.VersionUpdateResult;

/**
 * @describe：解析静态 JSON 文件。文件本身不带成功标志，能解析出内容即为成功
 */
public class ResultParser {
    private static final Gson GSON = new Gson();

    public static VersionUpdateResult parseVersionUpdate(String json) {
        return parse(json, VersionUpdateResult.class, new VersionUpdateResult());
    }

    public static SplashADResult parseSplashAd(String json) {
        return parse(json, SplashADResult.class, new SplashADResult());
    }

    private static <T extends CommonResponse> T parse(String json, Class<T> clazz, T failed) {
        try {
            // "{}" gives an empty object that counts as success; " " gives null and "[1]" throws,
            // so both fall through to failed.
            T result = GSON.fromJson(json, clazz);
            if (result != null) {
                // Overwrites any _success Gson read, so a file's own flag has no effect.
                result.set_success(true);
                return result;
            }
        } catch (JsonParseException e) {
            LogHelper.error("ResultParser " + e.getMessage());
        }
        // failed is a new instance whose _success is still false.
        return failed;
    }
}

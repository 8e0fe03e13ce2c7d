/*
 * Sends one blocking HTTP call per method through the OkHttpClient and base URL held by AppApi,
 * resolving this request's url (plus an optional path) against that base. request and
 * requestWithFiles turn the body into a CommonResponse subclass with Gson, requestString returns
 * the raw body, and execute streams a GET response into a file. A non-2xx status is turned into an
 * IOException, so it follows the same path as an I/O error: it is logged and becomes null, -1 or a
 * new default instance. The only state is the url and AppApi, so one instance can serve repeated
 * calls.
 */
package com.solmelio.gansu.common.net.http;

import com.google.gson.Gson;
import com.google.gson.JsonParseException;
import com.solmelio.gansu.common.base.CommonResponse;
import com.solmelio.gansu.common.net.download.FileDownloader.Task.ProgressListener;
import com.solmelio.gansu.common.net.http.model.RequestMethod;
import com.solmelio.gansu.common.net.http.model.RequestParam;
import com.solmelio.gansu.common.utils.LogHelper;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.Map;

import okhttp3.FormBody;
import okhttp3.HttpUrl;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

/**
 * @describe：一次接口请求，请求失败时返回 _success 为 false 的新对象
 */
public class ApiRequest {
    /**
     * One Gson shared by all instances; a built Gson is thread-safe, so concurrent requests may
     * use it.
     */
    private static final Gson GSON = new Gson();

    /**
     * Reference resolved against the base URL; requestString and execute append their path to it
     * before resolving.
     */
    private final String url;
    private final AppApi appApi;

    public ApiRequest(String url, AppApi appApi) {
        this.url = url;
        this.appApi = appApi;
    }

    /**
     * GET sends the params as the query, POST as a form body.
     */
    public <T extends CommonResponse> T request(Class<T> clazz, RequestMethod method, Map<String, String> params) {
        // With an empty suffix this resolves url alone; GET params are then added to this URL's
        // query string.
        HttpUrl.Builder query = resolve("").newBuilder();
        FormBody.Builder form = new FormBody.Builder();
        // A null map sends a GET with no query or a POST with an empty form.
        if (params != null) {
            for (Map.Entry<String, String> entry : params.entrySet()) {
                // Every value but POST, including POSTFILE, DOWNLOAD and null, puts the params in
                // the query, so the URL becomes e.g. ...?siteId=s1&id=42 in map order.
                if (method == RequestMethod.POST) {
                    form.add(entry.getKey(), entry.getValue());
                } else {
                    query.addQueryParameter(entry.getKey(), entry.getValue());
                }
            }
        }
        Request.Builder builder = new Request.Builder().url(query.build());
        // Request.Builder defaults to GET, so only POST needs post(); on failure call returns null
        // and parse turns that into a new default instance.
        return parse(clazz, call((method == RequestMethod.POST ? builder.post(form.build()) : builder).build()));
    }

    /**
     * One multipart/form-data POST: each map entry a form field, each RequestParam a file part.
     */
    public <T extends CommonResponse> T requestWithFiles(Class<T> clazz, RequestMethod method, Map<String, String> params,
                                                         RequestParam... files) {
        // Unlike request, params must not be null here; form fields are added before any file
        // part, in map iteration order.
        MultipartBody.Builder body = new MultipartBody.Builder().setType(MultipartBody.FORM);
        for (Map.Entry<String, String> entry : params.entrySet()) {
            body.addFormDataPart(entry.getKey(), entry.getValue());
        }
        for (RequestParam param : files) {
            // Each RequestParam value must be a File; anything else fails this cast with
            // ClassCastException.
            File file = (File) param.getValue();
            // The part's filename is the file's own name, so key "file" and a.png give
            // name="file"; filename="a.png" in the body.
            body.addFormDataPart(param.getKey(), file.getName(), RequestBody.create(MediaType.parse("application/octet-stream"), file));
        }
        // Sent as POST whatever method was passed.
        return parse(clazz, call(new Request.Builder().url(resolve("")).post(body.build()).build()));
    }

    public String requestString(String path, RequestMethod method) {
        // Plain GET of url plus path; returns the body text, or null when call fails.
        return call(new Request.Builder().url(resolve(path)).build());
    }

    /**
     * Returns 0 once the file is complete; on failure no file is left.
     */
    public int execute(String path, RequestMethod method, RequestParam... params) {
        // The target file and optional listener come from params keyed "file" and "callback";
        // other keys are ignored and a repeated key keeps its last value. A "file" param is
        // required, since file is dereferenced below.
        File file = null;
        ProgressListener callback = null;
        for (RequestParam param : params) {
            if ("file".equals(param.getKey())) {
                file = (File) param.getValue();
            } else if ("callback".equals(param.getKey())) {
                callback = (ProgressListener) param.getValue();
            }
        }
        Request request = new Request.Builder().url(resolve(path)).build();
        // try-with-resources closes the response, and with it the body, on every exit from this
        // block.
        try (Response response = appApi.getClient().newCall(request).execute()) {
            if (!response.isSuccessful()) {
                throw new IOException("HTTP " + response.code());
            }
            // Creates missing parent folders so a nested target like tpl/a.zip can be opened; if
            // mkdirs fails, FileOutputStream throws FileNotFoundException, which the catch below
            // handles.
            File parent = file.getParentFile();
            if (parent != null) {
                parent.mkdirs();
            }
            // contentLength is -1 when the server sends no length, and that -1 is passed to the
            // listener as total.
            long total = response.body().contentLength();
            long current = 0;
            // The inner try closes both streams before the final callback, so the file is complete
            // on disk when done is reported.
            try (InputStream in = response.body().byteStream(); OutputStream out = new FileOutputStream(file)) {
                byte[] buffer = new byte[8192];
                for (int read; (read = in.read(buffer)) != -1; ) {
                    out.write(buffer, 0, read);
                    current += read;
                    // One call per read of at most 8192 bytes, e.g. a 3-byte body gives
                    // onProgress(3, 3, false) and then the final done call.
                    if (callback != null) {
                        callback.onProgress(current, total, false);
                    }
                }
            }
            if (callback != null) {
                // The done report passes the bytes actually written as both current and total,
                // which stays meaningful when contentLength was -1.
                callback.onProgress(current, current, true);
            }
            return 0;
        } catch (IOException e) {
            LogHelper.error("ApiRequest " + request.url() + " " + e.getMessage());
            // Reached for HTTP errors and for a body cut off mid-stream alike, so a partly written
            // file is removed; the delete result is not checked.
            file.delete();
            return -1;
        }
    }

    /**
     * Builds the key/value pairs that execute and requestWithFiles read.
     */
    public RequestParam buildParam(String key, Object value) {
        return new RequestParam(key, value);
    }

    private HttpUrl resolve(String path) {
        return HttpUrl.get(appApi.getBaseUrl()).resolve(url + path);
    }

    private String call(Request request) {
        // execute() blocks until the response arrives, so callers on Android must be off the main
        // thread.
        try (Response response = appApi.getClient().newCall(request).execute()) {
            // A 500 whose body says _success true still fails here, because the body is never
            // read.
            if (!response.isSuccessful()) {
                throw new IOException("HTTP " + response.code());
            }
            // The body is read inside the try, before the response is closed.
            return response.body().string();
        } catch (IOException e) {
            LogHelper.error("ApiRequest " + request.url() + " " + e.getMessage());
            // null is the failure signal that parse and requestString callers receive.
            return null;
        }
    }

    private static <T extends CommonResponse> T parse(Class<T> clazz, String body) {
        T result = null;
        try {
            // Gson returns null for a null or empty body, which covers call's failure path;
            // malformed text such as "<html>" throws a JsonSyntaxException, a JsonParseException
            // caught below.
            result = GSON.fromJson(body, clazz);
        } catch (JsonParseException e) {
            LogHelper.error("ApiRequest " + e.getMessage());
        }
        if (result != null) {
            return result;
        }
        // Fallback so callers never get null: a new instance from the no-arg constructor, with
        // _success at its default false. A class without an accessible one ends in
        // IllegalStateException.
        try {
            return clazz.newInstance();
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }
}

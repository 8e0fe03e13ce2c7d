/*
 * Immutable key and untyped value; ApiRequest casts the value to File or ProgressListener
 * according to the key or the method reading it.
 */
package com.solmelio.gansu.common.net.http.model;

public class RequestParam {
    private final String key;
    private final Object value;

    public RequestParam(String key, Object value) {
        this.key = key;
        this.value = value;
    }

    public String getKey() {
        return key;
    }

    public Object getValue() {
        return value;
    }
}

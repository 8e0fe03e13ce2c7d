/*
 * Stores the Context and AppApi given at construction as protected fields, for subclasses to issue
 * their requests with.
 */
package com.solmelio.gansu.common.net.base;

import android.content.Context;

import com.solmelio.gansu.common.net.http.AppApi;

public class BaseDao {
    protected Context context;
    protected AppApi appApi;

    public BaseDao(Context context, AppApi appApi) {
        this.context = context;
        this.appApi = appApi;
    }
}

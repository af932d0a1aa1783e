/*
 * Holds the parameters of one server request; each subclass decides how execute sends them with
 * the given context.
 */
package com.dralelin.cancertool.Base;

import android.content.Context;

import com.loopj.android.http.RequestParams;

/**
 * A server call: holds its request params; {@link #execute(Context)} sends it.
 */
public abstract class BaseRequest {

    protected RequestParams params;

    public BaseRequest(RequestParams params) {
        this.params = params;
    }

    public abstract void execute(Context context);
}

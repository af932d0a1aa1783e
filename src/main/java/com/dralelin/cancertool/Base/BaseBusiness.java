/*
 * Base for one server call: subclasses keep the request parameters given at construction and send
 * them when execute is called.
 */
package com.dralelin.cancertool.Base;

import android.content.Context;

import com.loopj.android.http.RequestParams;

/**
 * A server call: holds its request params; {@link #execute(Context)} sends it.
 */
public abstract class BaseBusiness {

    protected RequestParams params;

    public BaseBusiness(RequestParams params) {
        this.params = params;
    }

    public abstract void execute(Context context);
}

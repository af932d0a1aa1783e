/*
 * Wraps one static AsyncHttpClient shared by every server call, so headers or settings made
 * through getClient apply to all later requests. Both helpers post the parameters asynchronously
 * and report through the given handler.
 */
package com.dralelin.cancertool.net;

import android.content.Context;

import com.loopj.android.http.AsyncHttpClient;
import com.loopj.android.http.RequestParams;
import com.loopj.android.http.ResponseHandlerInterface;

/**
 * One shared AsyncHttpClient for all server calls; headers added to it go out with every later
 * request.
 */
public class NetworkUtil {

    private static final AsyncHttpClient client = new AsyncHttpClient();

    public static AsyncHttpClient getClient() {
        return client;
    }

    /** Posts the params as a form to the url. */
    public static void post(Context context, String url, RequestParams params,
                            ResponseHandlerInterface handler) {
        // The context is handed to the client with the request, which ties the request to its
        // caller.
        client.post(context, url, params, handler);
    }

    /** Sends a request with the params (a form or multipart post, files included) to the url. */
    public static void request(Context context, String url, RequestParams params,
                               ResponseHandlerInterface handler) {
        // Same client call as post; RequestParams picks form or multipart encoding depending on
        // whether files were added.
        client.post(context, url, params, handler);
    }
}

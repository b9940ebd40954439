// Stand-in for the unserved okhttputils library: a built request, run on okhttp3's dispatcher with
// the outcome delivered on the Android main thread.
package com.zhy.http.okhttp.request;

import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Request;
import okhttp3.Response;

public class RequestCall {
    private final Request request;

    public RequestCall(Request request) {
        this.request = request;
    }

    /**
     * Sends the request. A 2xx body goes to onResponse, anything else to onError (id 0). A call
     * cancelled through OkHttpUtils.cancelTag reports nothing.
     */
    public void execute(final StringCallback callback) {
        OkHttpUtils.getOkHttpClient().newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                fail(call, e);
            }

            @Override
            public void onResponse(Call call, Response response) {
                try {
                    if (!response.isSuccessful()) {
                        fail(call, new IOException("request failed, response code " + response.code()));
                        return;
                    }
                    final String body = response.body().string();
                    if (!call.isCanceled()) {
                        OkHttpUtils.runOnMain(() -> callback.onResponse(body, 0));
                    }
                } catch (IOException e) {
                    fail(call, e);
                } finally {
                    response.close();
                }
            }

            private void fail(final Call call, final Exception e) {
                if (!call.isCanceled()) {
                    OkHttpUtils.runOnMain(() -> callback.onError(call, e, 0));
                }
            }
        });
    }
}

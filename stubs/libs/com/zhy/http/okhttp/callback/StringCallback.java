// Stand-in for the unserved okhttputils library: receives a response body as text, or the error,
// on the Android main thread. The int is the request id (always 0 here).
package com.zhy.http.okhttp.callback;

import okhttp3.Call;

public abstract class StringCallback {
    public abstract void onError(Call call, Exception e, int id);

    public abstract void onResponse(String response, int id);
}

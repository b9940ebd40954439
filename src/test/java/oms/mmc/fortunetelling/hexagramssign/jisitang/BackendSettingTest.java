/*
 * Builds a request with the app's HTTP client for a full production-style URL and checks that it
 * reaches the server named by the api.base property. The request carries a stale session cookie,
 * so the backend answers JSON with status 102 and the message "请先登录". The answer is only read
 * after the main looper has been run until the callback fires.
 */
package oms.mmc.fortunetelling.hexagramssign.jisitang;

import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import okhttp3.Call;

import static org.junit.Assert.assertEquals;

@RunWith(RobolectricTestRunner.class)
public class BackendSettingTest extends AppTestSupport {

    /** The app's client sends a request written for the production host to api.base. */
    @Test
    public void requestsGoToTheConfiguredBackend() throws Exception {
        // A one-slot array lets the anonymous callback, which may only capture effectively final
        // locals, hand its result back to the test.
        String[] answer = new String[1];
        OkHttpUtils.get()
                .url("https://m.fortune-app.example/api/auth/checkLogin")
                .addHeader("Cookie", "ci_session=stale")
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        // An error is stored as text too, so the wait still ends and the JSON
                        // parse below fails instead of timing out.
                        answer[0] = "error " + e;
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        answer[0] = response;
                    }
                });
        // The callback is delivered on the main looper, which until keeps idling, so without this
        // loop answer[0] would stay null.
        until(() -> answer[0] != null);
        JSONObject json = new JSONObject(answer[0]);
        assertEquals(102, json.getInt("status"));
        assertEquals("请先登录", json.getString("msg"));
    }
}

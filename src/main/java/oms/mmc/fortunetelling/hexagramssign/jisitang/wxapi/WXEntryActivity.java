/*
 * Receives WeChat's reply to a login request and turns its auth code into an app login. onCreate
 * and onNewIntent hand the intent to the WeChat API, which calls back onResp. A successful auth
 * reply posts the code to the server. Its answer either stores the user in the Login preferences
 * and opens MainActivity, or starts phone binding with a toast.
 */
package oms.mmc.fortunetelling.hexagramssign.jisitang.wxapi;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.widget.Toast;

import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.ysxsoft.common_base.utils.JsonUtils;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.FormBody;
import okhttp3.Request;
import okhttp3.Response;

import oms.mmc.fortunetelling.hexagramssign.jisitang.MainActivity;
import oms.mmc.fortunetelling.hexagramssign.jisitang.Ui.Activity.BinDingActivity;
import oms.mmc.fortunetelling.hexagramssign.jisitang.Ui.View.ActivityManagerApplication;
import oms.mmc.fortunetelling.hexagramssign.jisitang.modles.CodeRespones;
import oms.mmc.fortunetelling.hexagramssign.jisitang.view.SPUtils;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * WeChat's callback for LoginActivity's SendAuth request. The auth code goes to wechat/appLogin:
 * a known WeChat user is logged in as PasswordActivity does it, any other is sent to bind a phone
 * with the openid and unionid the server returns.
 */
public class WXEntryActivity extends Activity implements IWXAPIEventHandler {

    private IWXAPI api;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        api = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID", true);
        // handleIntent returns false when the intent is not a WeChat reply, and then the screen
        // has nothing to wait for and closes.
        if (!api.handleIntent(getIntent(), this)) {
            finish();
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // setIntent keeps getIntent() pointing at the newest reply when WeChat reopens the running
        // screen.
        setIntent(intent);
        api.handleIntent(intent, this);
    }

    @Override
    public void onReq(BaseReq baseReq) {
        finish();
    }

    @Override
    public void onResp(BaseResp baseResp) {
        // Only a successful auth reply goes on; a cancel, a denial or any other reply type closes
        // the screen without a message.
        if (baseResp instanceof SendAuth.Resp && baseResp.errCode == BaseResp.ErrCode.ERR_OK) {
            initLogin(((SendAuth.Resp) baseResp).code);
        } else {
            finish();
        }
    }

    private void initLogin(String code) {
        FormBody.Builder builder = new FormBody.Builder();
        builder.add("os", "android");
        builder.add("version", "1.1.1");
        builder.add("code", code + "");
        Request request = new Request.Builder().url("https://m.memorial.example/api/wechat/appLogin")
                .post(builder.build()).build();
        // Both callbacks run on an OkHttp worker thread, not the main thread.
        ActivityManagerApplication.getClient().newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, final IOException e) {
                showToastAndFinish(e.getMessage() + "");
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                String cookie = response.header("Set-Cookie");
                if (cookie != null && cookie.contains(";")) {
                    // For a header such as ci_session=abc; path=/ this takes the text from the
                    // fourth character up to the semicolon, session=abc. The next line keeps what
                    // follows the first = and stores accessToken as ci_session=abc.
                    String cId = cookie.substring(3, cookie.indexOf(";"));
                    SPUtils.put(WXEntryActivity.this, "accessToken", "ci_session=" + cId.substring(cId.indexOf("=")).replace("=", ""));
                }
                final String result = response.body().string();
                try {
                    JSONObject jsonObject = new JSONObject(result);
                    JSONObject data = jsonObject.optJSONObject("data");
                    // Login counts as done only for status 1 with a data object holding web_user.
                    // Any other reply, including status 1 without web_user, goes to phone binding.
                    if (jsonObject.getInt("status") == 1 && data != null && data.optJSONObject("web_user") != null) {
                        CodeRespones codeRespones = JsonUtils.parseByGson(result, CodeRespones.class);
                        // Closes the screen registered under the key login, so going back does not
                        // return to it.
                        ActivityManagerApplication.destoryActivity("login");
                        // These keys go straight to the Login file that SPUtils also writes, so
                        // both ways of reading it see the same values.
                        SharedPreferences.Editor edit = getSharedPreferences("Login", Context.MODE_PRIVATE).edit();
                        edit.putString("type_login", "0");
                        edit.putString("phone", codeRespones.getData().getWeb_user().getPhone() + "");
                        edit.putString("id", codeRespones.getData().getWeb_user().getId());
                        edit.putString("name", codeRespones.getData().getWeb_user().getNickname());
                        edit.commit();
                        // Appending "" stores a missing field as the text "null".
                        SPUtils.put(WXEntryActivity.this, "phone", codeRespones.getData().getWeb_user().getPhone() + "");
                        SPUtils.put(WXEntryActivity.this, "unionid", codeRespones.getData().getWeb_user().getUnionid() + "");
                        SPUtils.put(WXEntryActivity.this, "id", codeRespones.getData().getWeb_user().getId() + "");
                        SPUtils.put(WXEntryActivity.this, "need_pay", codeRespones.getData().getNeed() + "");
                        MainActivity.start();
                        finish();
                    } else {
                        // Not bound to a phone yet: bind one with the ids the server returns.
                        BinDingActivity.start(data == null ? "" : data.optString("openid"), data == null ? "" : data.optString("unionid"));
                        // Without data the binding screen gets empty ids; the server's msg is then
                        // shown and this screen closes.
                        showToastAndFinish(jsonObject.optString("msg"));
                    }
                } catch (JSONException e) {
                    // A reply that is not JSON, or that lacks an integer status, closes the screen
                    // without a message.
                    e.printStackTrace();
                    finish();
                }
            }
        });
    }

    private void showToastAndFinish(final String msg) {
        // The toast and finish() are posted to the main looper because the network callbacks
        // arrive on a worker thread.
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                Toast.makeText(WXEntryActivity.this, msg, Toast.LENGTH_SHORT).show();
                finish();
            }
        });
    }
}

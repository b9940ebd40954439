/*
 * Opened through ARouter with a page address under "web" and a heading under "title_name", it
 * shows the heading over a WebView, closes on the back row, and loads the address once
 * WebViewUtils has set the view up.
 */
package oms.mmc.fortunetelling.hexagramssign.jisitang.Ui.Activity;

import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.ysxsoft.common_base.base.BaseActivity;
import com.ysxsoft.common_base.utils.WebViewUtils;

import oms.mmc.fortunetelling.hexagramssign.jisitang.ARouterPath;
import oms.mmc.fortunetelling.hexagramssign.jisitang.R;

/**
 * A web page under a title: privacy policy, user agreement, banners, news links and order lists,
 * whose pay and hall links reach the app through WebPayInterface as window.android.
 */
public class InvitationWeb_Activity extends BaseActivity {

    /**
     * Both extras travel in the route, and doWork reads them back under the same keys.
     */
    public static void start(String web, String title_name) {
        ARouter.getInstance().build(ARouterPath.getInvitationWeb_Activity())
                .withString("web", web)
                .withString("title_name", title_name)
                .navigation();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_invitation_web;
    }

    @Override
    public void doWork() {
        super.doWork();
        ImageView back = findViewById(R.id.back);
        back.setImageResource(R.mipmap.icon_gray_back);
        findViewById(R.id.backLayout).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        ((TextView) findViewById(R.id.title)).setText(getIntent().getStringExtra("title_name"));
        WebView webView = findViewById(R.id.webView);
        WebViewUtils.init(webView);
        // The bridge is attached before loadUrl because an object added with
        // addJavascriptInterface only reaches pages loaded after the call.
        webView.addJavascriptInterface(new WebPayInterface(), "android");
        // Appending "" turns a missing "web" extra into the text "null" instead of passing null.
        webView.loadUrl(getIntent().getStringExtra("web") + "");
    }
}

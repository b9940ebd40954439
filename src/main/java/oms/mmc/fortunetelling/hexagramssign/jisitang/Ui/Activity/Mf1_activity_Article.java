/*
 * Shows one article's details and lets the user like it. start routes here with an article id,
 * which ARouter injection copies into the id field before doWork requests the article. The
 * response fills the title, time, counts and like icon, plus either a WebView page or HTML text.
 * Tapping the like icon posts a like and, on success, re-runs the same article request so the
 * counts and icon refresh. The share button passes ShareDialog the title and image kept from the
 * last successful load.
 */
package oms.mmc.fortunetelling.hexagramssign.jisitang.Ui.Activity;

import android.os.Bundle;
import android.text.Html;
import android.util.Log;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.android.arouter.launcher.ARouter;
import com.bumptech.glide.Glide;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.ysxsoft.common_base.base.BaseActivity;
import com.ysxsoft.common_base.utils.JsonUtils;
import com.ysxsoft.common_base.utils.ViewUtils;
import com.ysxsoft.common_base.utils.WebViewUtils;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import okhttp3.Call;

import oms.mmc.fortunetelling.hexagramssign.jisitang.ARouterPath;
import oms.mmc.fortunetelling.hexagramssign.jisitang.R;
import oms.mmc.fortunetelling.hexagramssign.jisitang.Ui.Dialog.ShareDialog;
import oms.mmc.fortunetelling.hexagramssign.jisitang.Ui.View.ActivityManagerApplication;
import oms.mmc.fortunetelling.hexagramssign.jisitang.modles.ArticleRespones;
import oms.mmc.fortunetelling.hexagramssign.jisitang.view.SPUtils;
import oms.mmc.fortunetelling.hexagramssign.jisitang.view.URLImageParser;

import org.json.JSONException;
import org.json.JSONObject;

public class Mf1_activity_Article extends BaseActivity {
    @BindView(R.id.back)
    ImageView back;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.bg)
    LinearLayout bg;
    @BindView(R.id.rightWithIcon)
    TextView rightWithIcon;
    @BindView(R.id.backLayout)
    LinearLayout backLayout;
    @BindView(R.id.text_title)
    TextView textTitle;
    @BindView(R.id.text_time)
    TextView textTime;
    @BindView(R.id.text_number)
    TextView textNumber;
    @BindView(R.id.text_read)
    TextView textRead;
    @BindView(R.id.text_message)
    TextView textMessage;
    @BindView(R.id.line_zan)
    ImageView lineZan;
    @BindView(R.id.text_zan)
    TextView textZan;
    @BindView(R.id.webView)
    WebView webView;
    /**
     * Set from the Intent extra by ARouter.inject in doWork and null before that; it is sent as
     * "id" in the article request and as "article_id" in the like request.
     */
    String id;

    public ImageLoader imageLoader = ImageLoader.getInstance();

    /**
     * Puts the article id under the "id" string extra, the same key the injector reads back.
     */
    public static void start(String id) {
        ARouter.getInstance().build(ARouterPath.getMf1_activity_Article())
                .withString("id", id)
                .navigation();
    }

    @Override
    public void doWork() {
        // Injection must come before initList, because the article request sends id.
        ARouter.getInstance().inject(this);
        // ImageLoader is initialised with its default configuration for this context.
        imageLoader.init(ImageLoaderConfiguration.createDefault(this));
        super.doWork();
        initTitle();
        initList();

    }

    /**
     * Posts the article request with the saved access token as the Cookie header. Results arrive
     * on the callback, and onError leaves the screen unchanged.
     */
    private void initList() {
        OkHttpUtils.post().url("https://m.app.example/api/apphome/article")
                .addHeader("Cookie", SPUtils.get(this, "accessToken", "").toString())
                .addParams("os", "android")
                .addParams("version", "1.1.1")
                .addParams("id", id)
                .tag(this)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {

                    }

                    @Override
                    public void onResponse(String response, int id) {
                        Log.e("TAG", "文章详情   " + response);
                        try {
                            JSONObject object = new JSONObject(response);
                            int status = object.getInt("status");
                            // Status 1 means success, 102 sends the user to login, and any other
                            // status shows the server's msg text as a toast.
                            if (status == 1) {
                                ArticleRespones respones = JsonUtils.parseByGson(response, ArticleRespones.class);
                                ArticleRespones.DataBean.ArticleBean article = respones.getData().getArticle();
                                textTitle.setText(article.getTitle());
                                textTime.setText(article.getEnable_time());
                                // A linksType of "1" loads the article's links URL into the
                                // WebView. Any other value renders content as HTML into
                                // textMessage, with URLImageParser as the image getter for img
                                // tags.
                                if (respones.getData().getArticle().getLinksType().equals("1")) {
                                    WebViewUtils.init(webView);
                                    webView.loadUrl(respones.getData().getArticle().getLinks());
                                } else {
                                    URLImageParser parser = new URLImageParser(textMessage);
                                    if (article.getContent() != null) {
                                        textMessage.setText(Html.fromHtml(article.getContent(),parser,null));
                                    }
                                }
                                // A null description is stored as an empty string under "wen"
                                // rather than being skipped.
                                if (article.getDescription() != null) {
                                    SPUtils.put(Mf1_activity_Article.this, "wen", article.getDescription());
                                } else {
                                    SPUtils.put(Mf1_activity_Article.this, "wen", "");
                                }
                                // The like count appears twice: padded here and with the "people
                                // liked" suffix below, so 12 gives "  12" and "12人点赞".
                                textNumber.setText("  "+respones.getData().getZan_number());
                                textRead.setText(article.getReading_number());
                                // These fields are read later by the share click, so they hold
                                // null until a successful response arrives.
                                title_name = article.getTitle();
                                img_url = article.getImage();
                                renshu = article.getReading_number();
                                // Is_zan 0 shows the plain like icon and 1 the liked icon. Any
                                // other value leaves the current image as it is.
                                if (respones.getData().getIs_zan()==0){
                                    Glide.with(Mf1_activity_Article.this)
                                            .load(R.mipmap.support)
                                            .into(lineZan);
                                }else if (respones.getData().getIs_zan()==1){
                                    Glide.with(Mf1_activity_Article.this)
                                            .load(R.mipmap.support_yes)
                                            .into(lineZan);
                                }
                                textZan.setText(respones.getData().getZan_number() + "人点赞");
                            } else if (status == 102) {
                                // Closes the activity registered as "Ma" and opens login with
                                // argument 1. This screen itself is not finished.
                                ActivityManagerApplication.destoryActivity("Ma");
                                LoginActivity.start(1);
                            } else {
                                showToast(object.getString("msg"));
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                });
    }

    /**
     * Written by initList's response. title_name and img_url are passed to ShareDialog, and renshu
     * keeps the reading count.
     */
    String title_name;
    private String img_url;
    private String renshu;

    /**
     * Builds the white title bar with the "article details" title, a gray back arrow and a share
     * icon. Both the arrow and its layout finish the activity, share opens ShareDialog, and the
     * like icon calls initZan.
     */
    private void initTitle() {
        bg.setBackgroundColor(getResources().getColor(R.color.colorWhite));
        title.setText("文章详情");
        backLayout.setVisibility(View.VISIBLE);
        back.setImageResource(R.mipmap.icon_gray_back);
        ViewUtils.setRight(this, rightWithIcon, R.mipmap.fenxiangread);
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        rightWithIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Passes the article id, the last loaded title, the image value made into a
                // String, and the fixed argument 4.
                ShareDialog.show(Mf1_activity_Article.this, null, id, title_name, 4, "" + img_url);

            }
        });
        backLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        lineZan.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                initZan();
            }
        });

    }

    /**
     * Posts a like for this article. On status 1 it re-requests the whole article instead of
     * changing counts locally, so the icon and totals come from the server.
     */
    private void initZan() {
        OkHttpUtils.post().url("https://m.app.example/api/appaction/articleZan")
                .addHeader("Cookie", SPUtils.get(this, "accessToken", "").toString())
                .addParams("os", "android")
                .addParams("version", "1.1.1")
                .addParams("article_id", id)
                .tag(this)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {

                    }

                    @Override
                    public void onResponse(String response, int id) {
                        try {
                            JSONObject object = new JSONObject(response);
                            int status = object.getInt("status");
                            if (status==1){
                                initList();
                            }else {
                                showToast(object.getString("msg"));
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                });
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_mf1__article;
    }

    /**
     * Views are bound right after the base onCreate, and the title bar setup and response handlers
     * write to these bound fields.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }
}

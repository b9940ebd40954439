/*
 * Shows a title and an HTML body passed in by start(). The HTML is rendered into a TextView, with
 * images obtained through URLImageParser. The body is parsed only when the name_content extra is
 * present; otherwise the text view keeps its layout content.
 */
package oms.mmc.fortunetelling.hexagramssign.jisitang.Ui.Activity;

import android.text.Html;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.ysxsoft.common_base.base.BaseActivity;

import oms.mmc.fortunetelling.hexagramssign.jisitang.ARouterPath;
import oms.mmc.fortunetelling.hexagramssign.jisitang.R;
import oms.mmc.fortunetelling.hexagramssign.jisitang.view.URLImageParser;

/**
 * A news or banner entry whose body is HTML: the name as title, the content rendered with its
 * images loaded through URLImageParser.
 */
public class ContentActivity extends BaseActivity {

    public static void start(String name, String name_content) {
        ARouter.getInstance().build(ARouterPath.getContentActivity())
                .withString("name", name)
                .withString("name_content", name_content)
                .navigation();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_content;
    }

    @Override
    public void doWork() {
        super.doWork();
        // Configures the Universal Image Loader singleton with default settings before any content
        // is rendered.
        ImageLoader.getInstance().init(ImageLoaderConfiguration.createDefault(this));
        ImageView back = findViewById(R.id.back);
        back.setImageResource(R.mipmap.icon_gray_back);
        findViewById(R.id.backLayout).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        ((TextView) findViewById(R.id.title)).setText(getIntent().getStringExtra("name"));
        String content = getIntent().getStringExtra("name_content");
        // Without name_content nothing is rendered, and the text view keeps its layout text.
        if (content != null) {
            TextView textMessage = findViewById(R.id.text_message);
            // The same text view is given to URLImageParser, the image getter for img tags. The
            // tag handler is null, so tags that Html does not know are skipped.
            textMessage.setText(Html.fromHtml(content, new URLImageParser(textMessage), null));
        }
    }
}

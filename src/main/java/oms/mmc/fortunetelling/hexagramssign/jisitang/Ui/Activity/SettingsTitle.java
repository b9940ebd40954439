package oms.mmc.fortunetelling.hexagramssign.jisitang.Ui.Activity;

import android.app.Activity;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import oms.mmc.fortunetelling.hexagramssign.jisitang.R;

/**
 * Fills the title bar of layout settings_title_bar: white background, the given title and a back
 * arrow that closes the screen.
 */
final class SettingsTitle {
    private SettingsTitle() {
    }

    static void init(final Activity activity, String text) {
        activity.findViewById(R.id.bg).setBackgroundColor(activity.getResources().getColor(R.color.colorWhite));
        ((TextView) activity.findViewById(R.id.title)).setText(text);
        ((ImageView) activity.findViewById(R.id.back)).setImageResource(R.mipmap.icon_gray_back);
        activity.findViewById(R.id.backLayout).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                activity.finish();
            }
        });
    }
}

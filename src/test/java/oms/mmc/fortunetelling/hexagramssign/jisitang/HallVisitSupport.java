package oms.mmc.fortunetelling.hexagramssign.jisitang;

import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.FragmentPagerAdapter;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;

import org.json.JSONObject;

import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;

import oms.mmc.fortunetelling.hexagramssign.jisitang.Ui.Activity.Activity_Mf2_Details;

/** A hall to visit: made by another user, opened as the app opens it, with its offering picker. */
abstract class HallVisitSupport extends AppTestSupport {

    /** The owner builds a public hall through the backend; returns its id. */
    static String hall(String owner, String name) throws Exception {
        return as(loginAs(owner), "/api/appaction/addHall?wang_username=" + enc(name)).getJSONObject("data").getString("id");
    }

    /** A backend call with the session cookie token. */
    static JSONObject as(String token, String path) throws Exception {
        HttpURLConnection c = (HttpURLConnection) new URL(backend.base() + path).openConnection();
        c.setRequestProperty("Cookie", token);
        return new JSONObject(read(c));
    }

    static Activity_Mf2_Details open(String hallId) {
        Activity_Mf2_Details.start(hallId, "1");
        Activity_Mf2_Details a = (Activity_Mf2_Details) startNext();
        until(() -> text(a.findViewById(R.id.title)).endsWith("纪念馆"));
        return a;
    }

    /** Taps the offering bar; the picker's sheet once shown. */
    static View picker(Activity_Mf2_Details a) {
        a.findViewById(R.id.line_dialog).performClick();
        until(() -> a.getSupportFragmentManager().findFragmentByTag("tag") != null
                && a.getSupportFragmentManager().findFragmentByTag("tag").getView() != null);
        return a.getSupportFragmentManager().findFragmentByTag("tag").getView();
    }

    /** Selects a tab of the picker; its item grid once filled. */
    static RecyclerView tab(View sheet, int tab) {
        ((TabLayout) sheet.findViewById(R.id.tabLayout)).getTabAt(tab).select();
        FragmentPagerAdapter pages = (FragmentPagerAdapter) ((ViewPager) sheet.findViewById(R.id.viewPager)).getAdapter();
        RecyclerView[] grid = new RecyclerView[1];
        until(() -> {
            View page = pages.getItem(tab).getView();
            grid[0] = page == null ? null : page.findViewById(R.id.recyclerView);
            return !rows(grid[0], R.id.text_name).isEmpty();
        });
        return grid[0];
    }

    /** Lays the list out and reads, row by row, the texts of the given views joined by spaces. */
    static List<String> rows(RecyclerView list, int... ids) {
        List<String> out = new ArrayList<>();
        if (list == null || list.getAdapter() == null) return out;
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 4000);
        for (int i = 0; i < list.getChildCount(); i++) {
            StringBuilder b = new StringBuilder();
            for (int id : ids) {
                View v = list.getChildAt(i).findViewById(id);
                if (v != null) b.append(b.length() == 0 ? "" : " ").append(text(v));
            }
            out.add(b.toString());
        }
        return out;
    }

    /** The row of list whose text views include text, or null. */
    static View row(RecyclerView list, int id, String text) {
        rows(list, id);
        for (int i = 0; i < list.getChildCount(); i++)
            if (text(list.getChildAt(i).findViewById(id)).equals(text)) return list.getChildAt(i);
        return null;
    }

    static String text(View v) {
        return ((TextView) v).getText().toString();
    }
}

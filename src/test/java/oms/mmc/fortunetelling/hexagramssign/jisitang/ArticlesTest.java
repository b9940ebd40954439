/*
 * Clicks the home tab's read-more button and waits for the list screen to load its "祭祀习俗" tab and
 * the "百善孝为先" row from the backend. It then opens that article and checks the title. Finally it
 * sends a like and checks that the count on screen and the rows in the backend's "zans" table both
 * go from zero to one.
 */
package oms.mmc.fortunetelling.hexagramssign.jisitang;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import oms.mmc.fortunetelling.hexagramssign.jisitang.Ui.Fragment.MainFragment1;

import static org.junit.Assert.assertEquals;

@RunWith(RobolectricTestRunner.class)
public class ArticlesTest extends ScreenTestSupport {

    /** "查看更多" lists the categories and their articles; an article opens; like raises its count. */
    @Test
    public void readMoreListsArticlesAndLikeRaisesTheCount() throws Exception {
        loginAs("13900005601");
        MainActivity main = main();
        click(tab(main, MainFragment1.class).findViewById(R.id.read_more));
        Activity list = startNext();
        until(() -> text(list.findViewById(R.id.tabLayout)).contains("祭祀习俗") && find(list.findViewById(R.id.recyclerView), "百善孝为先") != null);
        View row = find(list.findViewById(R.id.recyclerView), "百善孝为先");
        // find gives the view holding the title text, so the loop climbs parents until it reaches
        // the direct child of the RecyclerView; the click then lands on the list's row and not on
        // an inner text view.
        while (!(row.getParent() instanceof RecyclerView)) {
            row = (View) row.getParent();
        }
        click(row);
        Activity article = startNext();
        TextView likes = article.findViewById(R.id.text_zan);
        // Waiting for "0人点赞" first proves the article's details have arrived before the like is
        // sent, so the later count of one can only come from this click.
        until(() -> likes.getText().toString().equals("0人点赞"));
        assertEquals("百善孝为先", ((TextView) article.findViewById(R.id.text_title)).getText().toString());
        click(article.findViewById(R.id.line_zan));
        until(() -> likes.getText().toString().equals("1人点赞"));
        assertEquals(1, backend.table("zans").size());
    }
}

/*
 * Tests the homepage reached from a recollection's avatar. Another user's recollection appears on
 * the home tab, and tapping its avatar starts the writer's homepage, where the follow button
 * toggles both its label and the rows of the follows table. The test then moves to the Mine tab,
 * waits for the summary that carries the user's id, and opens the user's own homepage, which hides
 * the follow button.
 */
package oms.mmc.fortunetelling.hexagramssign.jisitang;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import oms.mmc.fortunetelling.hexagramssign.jisitang.Ui.Fragment.MainFragment1;
import oms.mmc.fortunetelling.hexagramssign.jisitang.Ui.Fragment.MainFragment4;

import static org.junit.Assert.assertEquals;

@RunWith(RobolectricTestRunner.class)
public class HomepageTest extends ScreenTestSupport {

    /** A recollection's avatar opens its writer's homepage: follow, then unfollow; mine opens mine. */
    @Test
    public void homepageOpensFromARecollectionAndFollowsThenUnfollows() throws Exception {
        String other = loginAs("13900005801");
        String hall = as(other, "/api/appaction/addHall?wang_username=" + enc("吴九")).getString("id");
        as(other, "/api/appaction/recollect?hall_id=" + hall + "&message=" + enc("怀念"));
        loginAs("13900005802");
        MainActivity main = main();
        View recall = tab(main, MainFragment1.class).findViewById(R.id.Recall_RecyclerView);
        // The recollection list fills asynchronously; the avatar exists only once the row is
        // bound.
        until(() -> find(recall, "怀念") != null);
        click(recall.findViewById(R.id.src_img));
        Activity page = startNext();
        TextView follow = page.findViewById(R.id.btn_follow);
        // The page loads the writer's data from the backend. The test waits for both the hall name
        // and the initial "关注" label before the first tap.
        until(() -> text(page.getWindow().getDecorView()).contains("吴九") && follow.getText().toString().equals("关注"));
        // The display name follows the writer's phone suffix: a phone ending in 5801 is shown as
        // 用户5801.
        assertEquals("用户5801", ((TextView) page.findViewById(R.id.text_name)).getText().toString());
        click(follow);
        until(() -> follow.getText().toString().equals("已关注"));
        // Following adds one row, and unfollowing removes it again, as the check after the second
        // tap confirms.
        assertEquals(1, backend.table("follows").size());
        click(follow);
        until(() -> follow.getText().toString().equals("关注"));
        assertEquals(0, backend.table("follows").size());

        ((ViewPager) main.findViewById(R.id.viewPager)).setCurrentItem(3);
        View mine = tab(main, MainFragment4.class);
        // The profile answer sets the name too; only the summary sets the id the homepage opens with.
        until(() -> ((TextView) mine.findViewById(R.id.text_seven)).getText().toString().equals("30"));
        assertEquals("用户5802", ((TextView) mine.findViewById(R.id.text_name)).getText().toString());
        click(mine.findViewById(R.id.linear_layout_homepage));
        Activity own = startNext();
        until(() -> ((TextView) own.findViewById(R.id.text_name)).getText().toString().equals("用户5802"));
        // On one's own homepage the follow button is hidden entirely, not just disabled.
        assertEquals(View.GONE, own.findViewById(R.id.btn_follow).getVisibility());
    }
}

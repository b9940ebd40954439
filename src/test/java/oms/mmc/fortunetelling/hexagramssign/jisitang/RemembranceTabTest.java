/*
 * Tests the Remembrance tab (MainFragment3). With twelve recollections seeded, the feed's first
 * page holds ten. Scrolling to the bottom of the NestedScrollView loads the remaining two. The
 * test also checks the visitor-count text and the featured halls, and that pull-to-refresh
 * replaces the banner adapter while keeping a single banner.
 */
package oms.mmc.fortunetelling.hexagramssign.jisitang;

import android.view.View;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import com.tmall.ultraviewpager.UltraViewPager;

import oms.mmc.fortunetelling.hexagramssign.jisitang.Ui.Fragment.MainFragment3;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class RemembranceTabTest extends ScreenTestSupport {

    /** Banners, featured halls, visitor count; the feed loads its next page at the bottom. */
    @Test
    public void remembranceTabShowsBannersHallsCountAndPagesTheFeed() throws Exception {
        String me = loginAs("13900005301");
        String hall = as(me, "/api/appaction/addHall?wang_username=" + enc("赵六")).getString("id");
        // Twelve entries exceed the first page of ten, so a second page is needed.
        for (int i = 1; i <= 12; i++) {
            as(me, "/api/appaction/recollect?hall_id=" + hall + "&message=" + enc("思念" + i));
        }
        MainActivity main = main();
        ((ViewPager) main.findViewById(R.id.viewPager)).setCurrentItem(2);
        View tab = tab(main, MainFragment3.class);
        RecyclerView feed = tab.findViewById(R.id.recyclerView);
        until(() -> feed.getAdapter() != null && feed.getAdapter().getItemCount() == 10
                && text(tab).contains("1人在此追思缅怀先人") && text(tab.findViewById(R.id.Recall_RecyclerView)).contains("赵六"));
        UltraViewPager banner = tab.findViewById(R.id.ultra_viewpager);
        until(() -> banner.getViewPager().getAdapter() != null);
        assertEquals(1, banner.getViewPager().getAdapter().getCount());

        NestedScrollView scroll = tab.findViewById(R.id.scrollView);
        // Content height minus viewport height is the largest scroll offset, which puts the view
        // at its bottom and triggers the next page.
        scroll.scrollTo(0, scroll.getChildAt(0).getMeasuredHeight() - scroll.getMeasuredHeight());
        until(() -> feed.getAdapter().getItemCount() == 12);

        // pull to refresh reloads the banners without adding them again
        Object before = banner.getViewPager().getAdapter();
        pull(tab.findViewById(R.id.swipeRefreshLayout));
        // Lets delayed posts of up to one second run, so the refresh can complete.
        shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1));
        until(() -> banner.getViewPager().getAdapter() != before);
        // Still one banner: a refresh that appended rather than replaced would give two.
        assertEquals(1, banner.getViewPager().getAdapter().getCount());
    }
}

/*
 * One Robolectric test of the halls tab. A hall tagged 伟人 is created as the logged-in user, and
 * MainActivity is switched to page 1. The tab's banner pager, its tag tabs and the hall's card are
 * checked before the card opens the details screen.
 */
package oms.mmc.fortunetelling.hexagramssign.jisitang;

import android.app.Activity;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import com.tmall.ultraviewpager.UltraViewPager;

import oms.mmc.fortunetelling.hexagramssign.jisitang.Ui.Fragment.MainFragment2;

import static org.junit.Assert.assertEquals;

@RunWith(RobolectricTestRunner.class)
public class HallsTabTest extends ScreenTestSupport {

    /** Banners, one tab per hall tag with its halls, a hall opens its details. */
    @Test
    public void hallsTabShowsBannersAndTagTabsAndOpensAHall() throws Exception {
        String me = loginAs("13900005201");
        as(me, "/api/appaction/addHall?wang_username=" + enc("王五") + "&hall_tag=" + enc("伟人"));
        MainActivity main = main();
        ((ViewPager) main.findViewById(R.id.viewPager)).setCurrentItem(1);
        View halls = tab(main, MainFragment2.class);
        // The tab counts as loaded when the banner adapter exists, a tab titled with the tag is
        // shown and the hall's name appears in the pager.
        until(() -> ((UltraViewPager) halls.findViewById(R.id.ultra_viewpager)).getViewPager().getAdapter() != null
                && text(halls.findViewById(R.id.tabLayout)).contains("伟人") && find(halls.findViewById(R.id.viewPager), "王五") != null);
        assertEquals(2, ((UltraViewPager) halls.findViewById(R.id.ultra_viewpager)).getViewPager().getAdapter().getCount());
        View card = find(halls.findViewById(R.id.viewPager), "王五");
        // Climbs from the matched name view to the list's direct child so the click lands on the
        // whole row. A card outside any RecyclerView would end in a failed cast.
        while (!(card.getParent() instanceof RecyclerView)) {
            card = (View) card.getParent();
        }
        click(card);
        Activity details = startNext();
        assertEquals("Activity_Mf2_Details", details.getClass().getSimpleName());
        until(() -> text(details.getWindow().getDecorView()).contains("王五"));
    }
}

/*
 * Tests hall search from the home tab: tapping the search box there starts the search screen. A
 * partial name finds the hall created above. An unknown name produces the "not found" toast and
 * leaves the result adapter empty.
 */
package oms.mmc.fortunetelling.hexagramssign.jisitang;

import android.app.Activity;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import oms.mmc.fortunetelling.hexagramssign.jisitang.Ui.Fragment.MainFragment1;

import static org.junit.Assert.assertEquals;

@RunWith(RobolectricTestRunner.class)
public class SearchTest extends ScreenTestSupport {

    /** The home search box opens the search; a name finds its hall, an unknown name nothing. */
    @Test
    public void searchFindsHallsByName() throws Exception {
        String me = loginAs("13900005501");
        as(me, "/api/appaction/addHall?wang_username=" + enc("周八"));
        MainActivity main = main();
        click(tab(main, MainFragment1.class).findViewById(R.id.editText));
        Activity search = startNext();
        EditText box = search.findViewById(R.id.editText);
        RecyclerView results = search.findViewById(R.id.recyclerView);
        // A single character is enough to match the hall's full name.
        box.setText("周");
        click(search.findViewById(R.id.text_search));
        until(() -> find(results, "周八") != null);
        box.setText("不存在的名字");
        click(search.findViewById(R.id.text_search));
        until(() -> "没有找到相关纪念馆".equals(ShadowToast.getTextOfLatestToast()));
        // The earlier results are cleared, not kept.
        assertEquals(0, results.getAdapter().getItemCount());
    }
}

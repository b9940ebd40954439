/*
 * Robolectric tests of the home tab (MainFragment1). In the first test, one session seeds the
 * backend with a hall, two offerings and a recollection. A second login then builds MainActivity,
 * and the test waits with until for the answers that load asynchronously before checking each
 * section. It then drives pull-to-refresh and a blessing through the same helpers. The second test
 * reads the barrage's private handler by reflection to see whether its next turn is queued while
 * the view is detached and after it is attached again.
 */
package oms.mmc.fortunetelling.hexagramssign.jisitang;

import android.os.Handler;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import oms.mmc.fortunetelling.hexagramssign.jisitang.Ui.Fragment.MainFragment1;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class HomeTabTest extends ScreenTestSupport {

    /** Holiday, saying, barrage, tag tabs, news, recollections, articles, own halls; refresh; 祈福. */
    @Test
    public void homeShowsItsSectionsRefreshesAndBlesses() throws Exception {
        String other = loginAs("13900005101");
        // The hall id from the data object links the offerings and the recollection below to this
        // hall.
        String hall = as(other, "/api/appaction/addHall?wang_username=" + enc("李四") + "&hall_tag=" + enc("伟人")).getString("id");
        as(other, "/api/appaction/worship?hall_id=" + hall + "&cate_id=4&tribute_id=401");
        as(other, "/api/appaction/worship?hall_id=" + hall + "&cate_id=1&tribute_id=101");
        as(other, "/api/appaction/recollect?hall_id=" + hall + "&message=" + enc("永远怀念"));
        // This login comes last, so the screen built below runs under the second user, who has no
        // halls yet.
        String me = loginAs("13900005102");

        MainActivity main = main();
        View home = tab(main, MainFragment1.class);
        // the barrage comes in an answer of its own: one line per offering (Robolectric's ViewAnimator shows none)
        ViewGroup barrage = (ViewGroup) ((ViewGroup) home.findViewById(R.id.wordAnimator)).getChildAt(0);
        // The hall list, the recollection and the barrage fill from separate answers, so the test
        // waits for all three before it checks anything.
        until(() -> text(home).contains("永远怀念") && text(home.findViewById(R.id.viewPager)).contains("李四")
                && barrage.getChildCount() > 0);
        String shown = text(home);
        // The count reads zero here because nobody has blessed the recollection yet; the click at
        // the end raises it to one.
        assertTrue(shown, shown.contains("百善孝为先") && shown.contains("伟人") && shown.contains("0人祈福"));
        assertFalse(((TextView) home.findViewById(R.id.text_type)).getText().toString().isEmpty());
        assertFalse(((TextView) home.findViewById(R.id.text_today)).getText().toString().isEmpty());
        // There are two worship calls above, so the barrage has exactly two lines.
        assertEquals(2, barrage.getChildCount());
        assertEquals("敬献白菊花圈", ((TextView) barrage.getChildAt(1).findViewById(R.id.content_two)).getText().toString());
        // Checked before the viewer has any hall of their own. After the pull below, the halls'
        // container is checked instead.
        assertEquals(View.VISIBLE, home.findViewById(R.id.line_null).getVisibility());

        // pull to refresh shows the hall made meanwhile
        as(me, "/api/appaction/addHall?wang_username=" + enc("张三") + "&birthday=1930-01-01&death_time=2000-01-01");
        // A hall with no dates must not render an empty "(-)" range. The assertion at the end of
        // this block checks that.
        as(me, "/api/appaction/addHall?wang_username=" + enc("无日期"));
        // pull calls the refresh listener directly, so no swipe gesture is simulated.
        pull(home.findViewById(R.id.swipeRefreshLayout));
        until(() -> text(home.findViewById(R.id.recyclerView)).contains("张三"));
        assertEquals(View.VISIBLE, home.findViewById(R.id.liner_visibility).getVisibility());
        String halls = text(home.findViewById(R.id.recyclerView));
        // The dated hall shows its birth and death dates in parentheses; the undated one shows no
        // empty range.
        assertTrue(halls, halls.contains("(1930-01-01-2000-01-01)") && !halls.contains("(-)"));

        // 祈福 raises the recollection's count
        click(home.findViewById(R.id.Recall_RecyclerView).findViewById(R.id.blessing_number));
        until(() -> text(home).contains("1人祈福"));
        // Exactly one row means the tap made one server call.
        assertEquals(1, backend.table("blessings").size());
    }

    /** The barrage's timer stops while the barrage is off the window and starts again when it is back. */
    @Test
    public void barrageTimerRunsOnlyWhileShown() throws Exception {
        loginAs("13900005103");
        // This is the view whose handler ticking inspects.
        ViewGroup barrage = tab(main(), MainFragment1.class).findViewById(R.id.wordAnimator);
        ViewGroup parent = (ViewGroup) barrage.getParent();
        assertTrue(ticking(barrage));
        // Removing the view detaches it from the window, which must clear the queued turn.
        parent.removeView(barrage);
        assertFalse(ticking(barrage));
        parent.addView(barrage);
        assertTrue(ticking(barrage));
    }

    /** Whether the ticker view has its next turn queued. */
    static boolean ticking(View ticker) throws Exception {
        // getDeclaredField looks only at the view's own runtime class. A field inherited from a
        // superclass would throw NoSuchFieldException here.
        java.lang.reflect.Field handler = ticker.getClass().getDeclaredField("handler");
        handler.setAccessible(true);
        // hasMessages is true only while a message with this what-code is waiting in the handler's
        // queue.
        return ((Handler) handler.get(ticker)).hasMessages(0x667);
    }
}

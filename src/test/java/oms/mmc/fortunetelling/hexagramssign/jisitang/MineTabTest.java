/*
 * Tests the Mine tab (MainFragment4). After one hall is created and the tab is selected, it waits
 * for the summary counters, then checks that sign-in credits coins only once a day, with the
 * second attempt surfacing the server's toast. Finally it taps each menu entry in turn and checks
 * which activity each one starts, using Robolectric's record of started intents.
 */
package oms.mmc.fortunetelling.hexagramssign.jisitang;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import oms.mmc.fortunetelling.hexagramssign.jisitang.Ui.Fragment.MainFragment4;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class MineTabTest extends ScreenTestSupport {

    /** 7-day strip, sign-in once a day (the second shows the server's message), counters, menu. */
    @Test
    public void mineTabSignsInOnceADayShowsCountersAndOpensItsEntries() throws Exception {
        String me = loginAs("13900005401");
        as(me, "/api/appaction/addHall?wang_username=" + enc("孙七"));
        MainActivity main = main();
        ((ViewPager) main.findViewById(R.id.viewPager)).setCurrentItem(3);
        View mine = tab(main, MainFragment4.class);
        TextView button = mine.findViewById(R.id.btn_add);
        // Both values come from backend answers. my_new reads "1" because exactly one hall was
        // created above.
        until(() -> ((TextView) mine.findViewById(R.id.text_seven)).getText().toString().equals("30")
                && ((TextView) mine.findViewById(R.id.my_new)).getText().toString().equals("1"));
        // The reward for today's sign-in is shown before tapping, and it matches the 5 coins
        // credited below.
        assertEquals("+ 5", ((TextView) mine.findViewById(R.id.text_one1)).getText().toString());
        assertEquals("用户5401", ((TextView) mine.findViewById(R.id.text_name)).getText().toString());

        click(button);
        until(() -> button.getText().toString().equals("已签到"));
        assertEquals(5, backend.coins("13900005401"));
        // The second sign-in on the same day must not credit coins; the server answers with a
        // message shown as a toast.
        click(button);
        until(() -> "今日已签到".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(5, backend.coins("13900005401"));

        // ids and screens are parallel arrays: entry i of one pairs with entry i of the other, so
        // both need the same length and order.
        int[] ids = {R.id.logo, R.id.message_img, R.id.mycode, R.id.line_yq, R.id.line_web, R.id.line_feedback,
                R.id.line_about, R.id.line_sacrifice, R.id.line_lollection, R.id.line_menorialhall, R.id.linear_layout,
                R.id.linear_layout_homepage, R.id.setup_img, R.id.exclusive};
        String[] screens = {"PersonalDataActivity", "Message_Actiivty", "Lucky_Activity_coin", "Invitation_Activity",
                "InvitationWeb_Activity", "Feedback_Activity", "AboutActivity", "SacrificeActivity", "MyCollectionActivity",
                "MyMemorialHallActivity", "RecallActivity", "Activity_mf4_homepage", "MySetUp2Activity", "Exclusive_Activity"};
        for (int i = 0; i < ids.length; i++) {
            click(mine.findViewById(ids[i]));
            // getNextStartedActivity consumes the intent, so each pass reads the one its own click
            // started. An entry that starts nothing yields null and fails on the next line.
            Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            // The greedy regex strips everything up to the last dot, leaving the simple class
            // name.
            assertEquals(screens[i], next.getComponent().getShortClassName().replaceAll(".*\\.", ""));
        }
    }
}

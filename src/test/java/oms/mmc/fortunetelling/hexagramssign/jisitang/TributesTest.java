/*
 * Checks the tribute picker of a hall screen against the backend. Each test creates a hall for one
 * phone, logs in as another phone or as a guest, opens the hall and works the picker's tabs.
 * Results are asserted on two sides: what the rows and dialogs show, and what the backend's coins
 * and worships tables hold afterwards. The worship call refuses with 20004 when the balance is
 * below the price and otherwise takes the price, so the tests pair priced items with balances
 * chosen to reach each branch.
 */
package oms.mmc.fortunetelling.hexagramssign.jisitang;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import oms.mmc.fortunetelling.hexagramssign.jisitang.Ui.Activity.Activity_Mf2_Details;
import oms.mmc.fortunetelling.hexagramssign.jisitang.Ui.Activity.InvitationWeb_Activity;
import oms.mmc.fortunetelling.hexagramssign.jisitang.Ui.Activity.LoginActivity;
import oms.mmc.fortunetelling.hexagramssign.jisitang.Ui.Activity.Lucky_Activity_coin;
import oms.mmc.fortunetelling.hexagramssign.jisitang.view.SPUtils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class TributesTest extends HallVisitSupport {

    @Test
    public void pickerShowsSixCategoriesWithItemsAndPrices() throws Exception {
        String id = hall("13800000101", "张一");
        loginAs("13800000102");
        View sheet = picker(open(id));
        TabLayout tabs = sheet.findViewById(R.id.tabLayout);
        // Tab titles are listed in order. Each items string is the toString of the list of rows
        // read as name plus price, so order and spacing must match exactly.
        String[] titles = {"花圈", "烧香", "蜡烛", "纸钱", "鲜花", "供果"};
        String[] items = {"[白菊花圈 0福币, 百合花圈 20福币]", "[清香 0福币, 高香 10福币]", "[莲花烛 5福币, 花烛 15福币]",
                "[纸钱 5福币]", "[鲜花 10福币]", "[樱桃 8福币, 苹果 8福币]"};
        assertEquals(6, tabs.getTabCount());
        for (int t = 0; t < 6; t++) {
            assertEquals(titles[t], tabs.getTabAt(t).getText().toString());
            assertEquals(items[t], rows(tab(sheet, t), R.id.text_name, R.id.text_fb).toString());
        }
    }

    @Test
    public void offeringWithEnoughCoinsSpendsThemAndShowsInTheHall() throws Exception {
        String id = hall("13800000201", "张二");
        String token = loginAs("13800000202");
        // The day's first sign-in pays the reward for a streak of 0; the next assertion pins it at
        // 5 coins.
        as(token, "/api/appaction/clockReward");
        assertEquals(5, backend.coins("13800000202"));
        Activity_Mf2_Details a = open(id);
        ImageView slot = a.findViewById(R.id.image_anthurium);
        RecyclerView grid = tab(picker(a), 2);
        // 莲花烛 in tab 2 costs 5, exactly the balance, so the worship goes through and leaves 0.
        row(grid, R.id.text_name, "莲花烛").performClick();
        until(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().findViewById(R.id.namess) != null);
        Dialog details = ShadowDialog.getLatestDialog();
        assertEquals("莲花烛", text(details.findViewById(R.id.namess)));
        assertEquals("莲花烛光，照亮归途", text(details.findViewById(R.id.descriptionss)));
        assertEquals(0, backend.coins("13800000202"));
        RecyclerView feed = a.findViewById(R.id.recyclerview);
        assertTrue(rows(feed, R.id.text_imgname).contains("莲花烛"));
        until(() -> slot.getDrawable() != null);
        // fubia shows the coins offered in this hall: memorialHallDetaill sums the fubi of every
        // worship for it, here the single 5.
        assertEquals("5", text(a.findViewById(R.id.fubia)));
    }

    @Test
    public void offeringWithTooFewCoinsOffersTheCoinScreen() throws Exception {
        String id = hall("13800000301", "张三");
        loginAs("13800000302");
        RecyclerView grid = tab(picker(open(id)), 1);
        // 高香 costs 10 and this visitor has 0, so the backend refuses and a dialog offering coins
        // appears instead.
        row(grid, R.id.text_name, "高香").performClick();
        until(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().findViewById(R.id.btn_obtain) != null);
        assertEquals(0, backend.coins("13800000302"));
        // The refusal is thrown before any row is added, so no worship exists for this hall.
        assertTrue(backend.table("worships").stream().noneMatch(w -> id.equals(w.get("hall_id"))));
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_obtain).performClick();
        assertTrue(startNext() instanceof Lucky_Activity_coin);
    }

    @Test
    public void helpOpensItsPage() throws Exception {
        String id = hall("13800000401", "张四");
        loginAs("13800000402");
        picker(open(id)).findViewById(R.id.icon_wenhao).performClick();
        Dialog help = ShadowDialog.getLatestDialog();
        help.findViewById(R.id.btn_web).performClick();
        Activity page = startNext();
        assertTrue(page instanceof InvitationWeb_Activity);
        assertEquals("详情", text(page.findViewById(R.id.title)));
        WebView web = page.findViewById(R.id.webView);
        // memorialHallDetaill gives out base() plus /detail as the page address.
        assertEquals(backend.base() + "/detail", shadowOf(web).getLastLoadedUrl());
    }

    @Test
    public void guestOfferingAsksForLogin() throws Exception {
        String id = hall("13800000501", "张五");
        // The stored token is emptied and type_login is set to 1 before the hall opens. 白菊花圈 costs
        // 0, so the login prompt cannot come from a lack of coins.
        SPUtils.put(RuntimeEnvironment.getApplication(), "accessToken", "");
        SPUtils.put(RuntimeEnvironment.getApplication(), "type_login", "1");
        RecyclerView grid = tab(picker(open(id)), 0);
        row(grid, R.id.text_name, "白菊花圈").performClick();
        // peek leaves the intent queued for startNext to take.
        until(() -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
        assertTrue(startNext() instanceof LoginActivity);
        assertTrue(backend.table("worships").stream().noneMatch(w -> id.equals(w.get("hall_id"))));
    }

    @Test
    public void pickerTabsKeepTheirHallWhenTheScreenIsRecreated() throws Exception {
        String id = hall("13800000601", "张六");
        loginAs("13800000602");
        Activity_Mf2_Details.start(id, "1");
        ActivityController<Activity_Mf2_Details> screen = Robolectric.buildActivity(Activity_Mf2_Details.class,
                shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()).setup();
        until(() -> text(screen.get().findViewById(R.id.title)).endsWith("纪念馆"));
        View sheet = picker(screen.get());
        // Visiting tabs 1 to 5 creates their fragments before the recreate, so each has state to
        // restore.
        for (int t = 1; t < 6; t++) tab(sheet, t);
        screen.recreate();
        // the pager shows the restored tabs (the adapter's getItem holds new, unshown ones)
        Fragment restored = screen.get().getSupportFragmentManager().findFragmentByTag("tag");
        ((TabLayout) restored.getView().findViewById(R.id.tabLayout)).getTabAt(1).select();
        // FragmentPagerAdapter tags its pages android:switcher:<pager id>:<position>; position 1
        // is the incense tab.
        Fragment incense = restored.getChildFragmentManager().findFragmentByTag("android:switcher:" + R.id.viewPager + ":1");
        until(() -> incense.getView() != null && !rows(incense.getView().findViewById(R.id.recyclerView), R.id.text_name).isEmpty());
        // 清香 costs 0, so the worship succeeds with no coins. A worships row with this hall id then
        // shows the restored tab still carried the hall.
        row(incense.getView().findViewById(R.id.recyclerView), R.id.text_name, "清香").performClick();
        until(() -> backend.table("worships").stream().anyMatch(w -> id.equals(w.get("hall_id"))));
    }
}

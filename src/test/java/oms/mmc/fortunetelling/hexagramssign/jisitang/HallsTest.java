/*
 * Robolectric tests for memorial halls: creating and editing through the form, the My halls lists
 * by type and page, and the settings screen. They also cover the details screen's actions, the
 * collected and worshipped lists, feed paging and loading dialogs when offline. Setup goes
 * straight to the backend through the private as(), which sends the login token as a Cookie and
 * asserts status 1; newHall fills every field with set values the form test also checks. Results
 * are read from backend tables such as halls and complaints, and on screen through row() and
 * text(). After each tap, idle() runs queued main-thread work, so dialogs and toasts exist before
 * they are read.
 */
package oms.mmc.fortunetelling.hexagramssign.jisitang;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Map;

import oms.mmc.fortunetelling.hexagramssign.jisitang.Bean.EventBusRespones;
import oms.mmc.fortunetelling.hexagramssign.jisitang.Ui.Activity.Activity_Mf2_Details;
import oms.mmc.fortunetelling.hexagramssign.jisitang.Ui.Activity.MyCollectionActivity;
import oms.mmc.fortunetelling.hexagramssign.jisitang.Ui.Activity.MyMemorialHallActivity;
import oms.mmc.fortunetelling.hexagramssign.jisitang.Ui.Activity.New_Activity_Anniversary;
import oms.mmc.fortunetelling.hexagramssign.jisitang.Ui.Activity.SacrificeActivity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class HallsTest extends AppTestSupport {

    /** Job 1: the form creates a hall; it shows in My halls and on the home tab; an empty name is refused. */
    @Test
    public void createHall() throws Exception {
        loginAs("13600000001");
        // Start arguments "1" and an empty id open the empty form; editHall passes "2" with an id
        // instead.
        New_Activity_Anniversary.start("1", "");
        Activity form = startNext();
        // With everything empty, the name prompt is the toast shown.
        form.findViewById(R.id.btn_add).performClick(); idle();
        assertEquals("请输入逝者姓名", ShadowToast.getTextOfLatestToast());
        ((EditText) form.findViewById(R.id.edittext_wang)).setText("张三");
        form.findViewById(R.id.time_start).performClick(); idle();
        // Months are zero-based here: (1940, 0, 2) becomes 1940-01-02 and (2020, 2, 4) becomes
        // 2020-03-04, as asserted below.
        pickDate(1940, 0, 2);
        form.findViewById(R.id.time_end).performClick(); idle();
        pickDate(2020, 2, 4);
        form.findViewById(R.id.line_sex).performClick(); idle();
        // List item 1 is stored as sex 2 and item 8 as native place 上海, per the final assertion.
        pickItem(1);
        form.findViewById(R.id.text_dizhi).performClick(); idle();
        pickItem(8);
        form.findViewById(R.id.ling_type).performClick(); idle();
        Activity scenes = startNext();
        RecyclerView sceneList = scenes.findViewById(R.id.recyclerView);
        // The scene screen lists two scenes; tapping row 1 is what stores scene_id 2.
        until(() -> sceneList.getAdapter().getItemCount() == 2);
        row(sceneList, 1).performClick(); idle();
        // The music choice arrives as a posted EventBusRespones rather than through a screen; its
        // "12" becomes music_id 12 and its label the text shown.
        EventBus.getDefault().post(new EventBusRespones("12", 2, "心经"));
        assertEquals("心经", text(form, R.id.text_music));
        form.findViewById(R.id.btn_add).performClick(); idle();
        // Submitting shows a confirm dialog; waiting until its sure button exists avoids reading a
        // dialog not yet shown.
        until(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().findViewById(R.id.sure) != null);
        ShadowDialog.getLatestDialog().findViewById(R.id.sure).performClick(); idle();
        assertTrue(form.isFinishing());
        Map<String, Object> h = hallNamed("张三");
        assertEquals("1940-01-02|2020-03-04|2|上海|2|12", h.get("birthday") + "|" + h.get("death_time") + "|"
                + h.get("sex") + "|" + h.get("native_place") + "|" + h.get("scene_id") + "|" + h.get("music_id"));
        // After the form finishes, the next started screen names the new hall.
        assertEquals("张三纪念馆", text(startNext(), R.id.text_name));

        // Type 5 of My halls and the home tab list must each show the one new hall.
        MyMemorialHallActivity.start("5");
        RecyclerView mine = startNext().findViewById(R.id.recyclerView);
        until(() -> mine.getAdapter().getItemCount() == 1);
        assertEquals("张三", text(row(mine, 0), R.id.text_name));

        FragmentActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        RecyclerView home = main.getSupportFragmentManager().getFragments().get(0).getView().findViewById(R.id.recyclerView);
        until(() -> home.getAdapter() != null && home.getAdapter().getItemCount() == 1);
        assertEquals("张三", text(row(home, 0), R.id.text_name));
    }

    /** Job 2: editing opens the form filled; the changed name shows in the hall's details. */
    @Test
    public void editHall() throws Exception {
        String id = newHall(loginAs("13600000002"), "李四");
        New_Activity_Anniversary.start("2", id);
        Activity form = startNext();
        EditText name = form.findViewById(R.id.edittext_wang);
        // The name appearing is the sign that the hall has been loaded into the form.
        until(() -> name.getText().toString().equals("李四"));
        // Stored sex 2 reads back as 女 and music 12 as 心经, mirroring what createHall stored.
        assertEquals("1940-01-02|2020-03-04|女|上海|心经", text(form, R.id.text_start) + "|" + text(form, R.id.text_end)
                + "|" + text(form, R.id.text_sex) + "|" + text(form, R.id.text_dizhi) + "|" + text(form, R.id.text_music));
        name.setText("李四郎");
        form.findViewById(R.id.btn_add).performClick(); idle();
        until(form::isFinishing);
        assertEquals("修改成功", ShadowToast.getTextOfLatestToast());
        Activity_Mf2_Details.start(id, "1");
        Activity details = startNext();
        until(() -> text(details, R.id.wang_name).equals("李四郎"));
    }

    /** Job 3: the empty state, each type's row target, and the second page. */
    @Test
    public void myHalls() throws Exception {
        String token = loginAs("13600000003");
        MyMemorialHallActivity.start("1");
        Activity empty = startNext();
        // Before any hall exists, the idcj view is the visible empty state.
        until(() -> empty.findViewById(R.id.idcj).getVisibility() == View.VISIBLE);
        String id = null;
        // Eleven halls make a full first page of 10 plus one on page 2. id ends as the last hall
        // made, which every type's first row must carry, so the newest hall comes first.
        for (int i = 0; i < 11; i++) id = newHall(token, "馆" + i);
        // This is the target for each list type 1 to 5, optionally followed by an extra key=value
        // the started intent must carry.
        String[] opens = {"Life_Deeds_Activity", "Activity_figure_photo", "Activity_Mf2_Details typeid=3",
                "New_Activity_Anniversary type=2", "Activity_Mf2_Details typeid=1"};
        for (int t = 1; t <= 5; t++) {
            MyMemorialHallActivity.start(String.valueOf(t));
            RecyclerView list = startNext().findViewById(R.id.recyclerView);
            until(() -> list.getAdapter().getItemCount() == 10);
            row(list, 0).performClick(); idle();
            Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            // The regex drops everything up to the last dot, leaving the bare class name.
            String target = next.getComponent().getShortClassName().replaceAll(".*\\.", "");
            String[] want = opens[t - 1].split(" ");
            assertEquals(want[0], target);
            assertEquals(id, next.getStringExtra("id"));
            // For example, typeid=3 splits into key typeid and value 3.
            if (want.length > 1) assertEquals(want[1].split("=")[1], next.getStringExtra(want[1].split("=")[0]));
            if (t == 5) {
                // doWork and onResume each ask for page 1: the second answer must be in before page 2 is asked for
                okhttp3.Dispatcher calls = com.zhy.http.okhttp.OkHttpUtils.getOkHttpClient().dispatcher();
                // No running calls on the shared OkHttp dispatcher means both page 1 answers are
                // in. The far scroll then asks for page 2, whose single hall brings the count to
                // 11.
                until(() -> calls.runningCallsCount() == 0);
                idle();
                list.scrollBy(0, 100000);
                until(() -> list.getAdapter().getItemCount() == 11);
            }
        }
    }

    /** Job 4: visibility is saved and read back; delete removes the hall from My halls. */
    @Test
    public void hallSettings() throws Exception {
        String id = newHall(loginAs("13600000004"), "王五");
        Activity settings = settingsFromMyHalls();
        // Choosing radio_self is saved at once and stored as who_can_see 2.
        settings.findViewById(R.id.radio_self).performClick(); idle();
        until(() -> "设置成功".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("2", hallNamed("王五").get("who_can_see"));
        // Reopening settings checks that the saved choice is read back into the radio group.
        settings = settingsFromMyHalls();
        assertEquals(R.id.radio_self, ((RadioGroup) settings.findViewById(R.id.radio_group)).getCheckedRadioButtonId());
        settings.findViewById(R.id.btn_delete).performClick(); idle();
        ShadowDialog.getLatestDialog().findViewById(R.id.sure).performClick(); idle();
        // After the delete is confirmed a new screen is started, and it must then show the idcj
        // empty state.
        until(() -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
        View emptyState = startNext().findViewById(R.id.idcj);
        until(() -> emptyState.getVisibility() == View.VISIBLE);
        assertTrue(backend.table("halls").stream().noneMatch(h -> id.equals(String.valueOf(h.get("id")))));
    }

    /** Job 5: the details show the hall; collect, uncollect, complain and share work. */
    @Test
    public void hallDetails() throws Exception {
        String owner = loginAs("13600000005");
        String id = newHall(owner, "赵六");
        // One worship by the owner gives the feed exactly one entry.
        as(owner, "/api/appaction/worship?hall_id=" + id + "&cate_id=1&tribute_id=101");
        // Logging in as a second user makes the checks run as a visitor to another user's hall.
        loginAs("13600000006");
        Activity_Mf2_Details.start(id, "1");
        Activity d = startNext();
        until(() -> text(d, R.id.wang_name).equals("赵六"));
        RecyclerView feed = d.findViewById(R.id.recyclerview);
        until(() -> feed.getAdapter().getItemCount() == 1);
        assertEquals("赵六纪念馆", text(d, R.id.title));
        assertTrue(text(d, R.id.birthday).length() > 0 && text(d, R.id.death_time).length() > 0);
        // text_naem must show the owner's nickname as stored in the users table.
        assertEquals(String.valueOf(backend.table("users").stream().filter(u -> "13600000005".equals(u.get("phone")))
                .findFirst().get().get("nickname")), text(d, R.id.text_naem));
        until(() -> ((ImageView) d.findViewById(R.id.wang_imga)).getDrawable() != null
                && ((ImageView) d.findViewById(R.id.image_memory)).getDrawable() != null);

        d.findViewById(R.id.btn_brief).performClick(); idle();
        assertEquals("赵六", ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.text_name)).getText().toString());
        ShadowDialog.getLatestDialog().dismiss();

        // Collecting toggles: the count goes from 0 to 1, then back to 0 with the cancel toast.
        d.findViewById(R.id.line_collection).performClick(); idle();
        until(() -> text(d, R.id.shoucanga).equals("1"));
        d.findViewById(R.id.line_collection).performClick(); idle();
        until(() -> text(d, R.id.shoucanga).equals("0"));
        assertEquals("取消收藏", ShadowToast.getTextOfLatestToast());

        d.findViewById(R.id.rightWithIcon).performClick(); idle();
        ShadowDialog.getLatestDialog().findViewById(R.id.text_complaint).performClick(); idle();
        Activity complaint = startNext();
        ((RadioButton) complaint.findViewById(R.id.radio_2)).setChecked(true);
        ((EditText) complaint.findViewById(R.id.edit_content)).setText("内容不实");
        complaint.findViewById(R.id.btn_add).performClick(); idle();
        until(complaint::isFinishing);
        // The first complaint row must name this hall and the typed content.
        Map<String, Object> c = backend.table("complaints").get(0);
        assertEquals(id + "|内容不实", c.get("hall_id") + "|" + c.get("content"));

        d.findViewById(R.id.line_share).performClick(); idle();
        // The share row ends in the not-installed toast, as on the daily card.
        ShadowDialog.getLatestDialog().findViewById(R.id.weixinhy).performClick(); idle();
        assertEquals("您的设备未安装微信客户端", ShadowToast.getTextOfLatestToast());
    }

    /** Job 6: collected halls and worshipped halls open the hall. */
    @Test
    public void collectedAndWorshippedHalls() throws Exception {
        String token = loginAs("13600000007");
        String id = newHall(token, "孙七");
        as(token, "/api/appaction/collection?hall_id=" + id);
        as(token, "/api/appaction/worship?hall_id=" + id + "&cate_id=1&tribute_id=101");
        // Collected and worshipped lists are checked the same way: one row with the hall's name,
        // opening the details screen with its id.
        for (Class<? extends Activity> list : new Class[]{MyCollectionActivity.class, SacrificeActivity.class}) {
            RecyclerView rows = Robolectric.buildActivity(list).setup().get().findViewById(R.id.recyclerView);
            until(() -> rows.getAdapter().getItemCount() == 1);
            assertEquals("孙七", text(row(rows, 0), R.id.text_name));
            row(rows, 0).performClick(); idle();
            Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            assertEquals(Activity_Mf2_Details.class.getName(), next.getComponent().getClassName());
            assertEquals(id, next.getStringExtra("id"));
        }
    }

    /** The feed restarts from its first page at the bottom; the list is not scrolled over removed rows meanwhile. */
    @Test
    public void feedRestartsFromItsFirstPage() throws Exception {
        String token = loginAs("13600000008");
        String id = newHall(token, "周八");
        // Eight worship entries fill the feed with eight rows.
        for (int i = 0; i < 8; i++) as(token, "/api/appaction/worship?hall_id=" + id + "&cate_id=1&tribute_id=101");
        Activity_Mf2_Details.start(id, "1");
        Activity d = startNext();
        RecyclerView feed = d.findViewById(R.id.recyclerview);
        until(() -> feed.getAdapter().getItemCount() == 8);
        // A 100 px tall viewport keeps most rows off screen, so the scrolls below move the list.
        feed.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(100, View.MeasureSpec.EXACTLY));
        feed.layout(0, 0, 1080, 100);
        // at the bottom the feed asks for its first page again; meanwhile the user scrolls back up
        feed.scrollBy(0, 10000);
        feed.scrollBy(0, -300);
        // Eight rather than sixteen means the reloaded first page replaced the rows instead of
        // being appended.
        until(() -> feed.getAdapter().getItemCount() == 8);
    }

    /** Collecting and the collected halls close their loading dialog when the network fails. */
    @Test
    public void loadingDialogsCloseOnANetworkError() throws Exception {
        String id = newHall(loginAs("13600000009"), "吴九");
        Activity_Mf2_Details.start(id, "1");
        Activity d = startNext();
        until(() -> text(d, R.id.wang_name).equals("吴九"));
        // Going offline only after the details have loaded makes the collect request the one that
        // fails.
        offline();
        d.findViewById(R.id.line_collection).performClick();
        Dialog collecting = ShadowDialog.getLatestDialog();
        // The collecting dialog shows at once on the tap, before any idle.
        assertTrue(collecting.isShowing());
        until(() -> !collecting.isShowing());
        Robolectric.buildActivity(MyCollectionActivity.class).setup();
        Dialog loading = ShadowDialog.getLatestDialog();
        // A different dialog ensures the second wait watches the list screen's own loading dialog.
        assertNotSame(collecting, loading);
        until(() -> !loading.isShowing());
    }

    /**
     * Runs main-looper tasks that are due now; unlike idleFor, it does not move the clock forward.
     */
    private static void idle() {
        shadowOf(android.os.Looper.getMainLooper()).idle();
    }

    /**
     * Expects exactly one hall in list type 5; its row's btn_shezhi starts the settings screen,
     * which is returned as the next started activity.
     */
    private static Activity settingsFromMyHalls() {
        MyMemorialHallActivity.start("5");
        RecyclerView list = startNext().findViewById(R.id.recyclerView);
        until(() -> list.getAdapter().getItemCount() == 1);
        row(list, 0).findViewById(R.id.btn_shezhi).performClick(); idle();
        return startNext();
    }

    private static void pickDate(int year, int month, int day) {
        // Fails with ClassCastException unless the latest dialog is a date picker; the month is
        // zero-based.
        DatePickerDialog dialog = (DatePickerDialog) ShadowDialog.getLatestDialog();
        dialog.updateDate(year, month, day);
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick(); idle();
    }

    private static void pickItem(int which) {
        ListView items = ((AlertDialog) ShadowDialog.getLatestDialog()).getListView();
        // Builds the row view through the adapter and reports a click at position which, using
        // which as the id too.
        items.performItemClick(items.getAdapter().getView(which, null, items), which, which);
    }

    /** Lays the list out and returns the row's view. */
    private static View row(RecyclerView list, int position) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        // findViewHolderForAdapterPosition is null for rows outside the 1080x1920 layout, so only
        // visible positions work.
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    private static String text(Object in, int id) {
        // Accepts an Activity or a View as the root to search.
        View v = in instanceof Activity ? ((Activity) in).findViewById(id) : ((View) in).findViewById(id);
        return ((TextView) v).getText().toString();
    }

    private static Map<String, Object> hallNamed(String name) {
        // Throws NoSuchElementException when no hall has that name.
        return backend.table("halls").stream().filter(h -> name.equals(h.get("wang_username"))).findFirst().get();
    }

    /** Creates a hall as the session's user; returns its id. */
    private static String newHall(String token, String name) throws Exception {
        // Set values: born 1940-01-02, died 2020-03-04, sex 2, native place 上海, music 12, scene 1,
        // with a scene image from the backend's files.
        JSONObject hall = as(token, "/api/appaction/addHall?wang_username=" + enc(name)
                + "&birthday=1940-01-02&death_time=2020-03-04&sex=2&native_place=" + enc("上海")
                + "&music_id=12&scene_id=1&wang_image=" + enc(backend.base() + "/files/scene1.png"));
        return hall.getJSONObject("data").getString("id");
    }

    private static JSONObject as(String token, String path) throws Exception {
        HttpURLConnection c = (HttpURLConnection) new URL(backend.base() + path).openConnection();
        // The token travels as the Cookie header rather than as a query parameter.
        c.setRequestProperty("Cookie", token);
        JSONObject answer = new JSONObject(read(c));
        // Any status other than 1 fails the test, with the whole answer as the message.
        assertEquals(answer.toString(), 1, answer.getInt("status"));
        return answer;
    }
}

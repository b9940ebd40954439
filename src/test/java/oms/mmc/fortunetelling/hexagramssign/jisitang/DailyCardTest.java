/*
 * Robolectric tests for the daily card screen, run against the test backend inherited from
 * AppTestSupport. Each test logs a phone number in, may create halls through the addHall HTTP
 * call, opens DailysignatureActicity and checks its date labels, its six countdown lists, what its
 * rows and coin label open, the save and share dialog, and the loading dialog when offline. The
 * row helpers force a layout pass because list rows only exist after one. The first test pins the
 * backend clock and puts it back in a finally block.
 */
package oms.mmc.fortunetelling.hexagramssign.jisitang;

import android.app.Activity;
import android.app.Dialog;
import android.os.Environment;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;
import java.time.Clock;
import java.time.Duration;
import java.time.Instant;
import java.time.LocalDate;
import java.time.ZoneId;
import java.time.temporal.ChronoUnit;

import oms.mmc.fortunetelling.hexagramssign.jisitang.Ui.Activity.Activity_Mf2_Details;
import oms.mmc.fortunetelling.hexagramssign.jisitang.Ui.Activity.DailysignatureActicity;
import oms.mmc.fortunetelling.hexagramssign.jisitang.Ui.Activity.Lucky_Activity_coin;
import oms.mmc.fortunetelling.hexagramssign.jisitang.Ui.Dialog.DailysignatureDialog;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class DailyCardTest extends AppTestSupport {

    /** Logs in as phone and creates a hall of a notable person (born 1 March, died 1 May); returns its id. */
    private static String hallOf(String phone, String name) throws Exception {
        // The login token doubles as the ci_session query value, and names and the tag are
        // URL-encoded. The JSON answer's data.id is returned, so an answer without it throws and
        // fails the test.
        String token = loginAs(phone);
        return new JSONObject(read(call("/api/appaction/addHall?ci_session=" + enc(token) + "&wang_username=" + enc(name)
                + "&birthday=1950-03-01&death_time=2020-05-01&hall_tag=" + enc("伟人")))).getJSONObject("data").getString("id");
    }

    /**
     * A non-empty day label is taken as the sign that the card's data has arrived.
     */
    private static DailysignatureActicity openCard() {
        DailysignatureActicity.start();
        DailysignatureActicity card = (DailysignatureActicity) startNext();
        until(() -> text(card, R.id.text_day).length() > 0);
        return card;
    }

    private static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    /** The first row of one of the card's countdown lists. */
    private static View row(Activity a, int list) {
        // Rows exist only after measure and layout. An exact 480 px width with unspecified height
        // lets the list grow to its content; without this pass findViewByPosition(0) returns null.
        RecyclerView rv = a.findViewById(list);
        rv.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        rv.layout(0, 0, 480, rv.getMeasuredHeight());
        return rv.getLayoutManager().findViewByPosition(0);
    }

    private static String rowText(Activity a, int list) {
        // Throws a NullPointerException if the list is empty, which fails the calling test.
        return ((TextView) row(a, list).findViewById(R.id.text_weiren_one)).getText().toString();
    }

    /**
     * The pinned instant 04:00 UTC is 12:00 in Asia/Shanghai, so the backend's date there is 17
     * February.
     */
    @Test
    public void opensFromHomeWithTheLunarDayTermAndCountdowns() throws Exception {
        // 17 February 2026 (a Tuesday) is the first day of the first lunar month; 雨水 falls on the 18th.
        backend.clock(Clock.fixed(Instant.parse("2026-02-17T04:00:00Z"), ZoneId.of("Asia/Shanghai")));
        // The finally block restores the system clock even when an assertion fails, so later tests
        // do not inherit the pinned date.
        try {
            hallOf("13800001001", "李白");
            Activity home = Robolectric.buildActivity(MainActivity.class).setup().get();
            // Opening from the home screen's submit button checks that entry point, unlike
            // openCard, which calls start() directly.
            home.findViewById(R.id.submit).performClick();
            DailysignatureActicity card = (DailysignatureActicity) startNext();
            until(() -> text(card, R.id.text_day).length() > 0);

            assertEquals("17日", text(card, R.id.text_day));
            assertEquals("2026.02", text(card, R.id.text_year));
            assertEquals("正月初一·星期二", text(card, R.id.text_month));
            assertEquals("雨水", text(card, R.id.text_term));
            // The expected count is computed from the JVM's own date, not the backend's pinned
            // clock; if the JVM date is 17 February 2026 it reads 还有1天.
            assertEquals("还有" + ChronoUnit.DAYS.between(LocalDate.now(), LocalDate.of(2026, 2, 18)) + "天",
                    text(card, R.id.text_surplus));
            assertEquals(3, ((ViewPager) card.findViewById(R.id.vp_main)).getAdapter().getCount());
            // Lists five and six hold the hall made above, so their first rows start with its
            // name; the other lists only need the shown word.
            assertTrue(rowText(card, R.id.recyclerView).contains("诞辰"));
            assertTrue(rowText(card, R.id.recyclerView_two).contains("忌辰"));
            assertTrue(rowText(card, R.id.recyclerView_three).contains("清明节"));
            assertTrue(rowText(card, R.id.recyclerView_four).contains("观世音菩萨圣诞"));
            assertTrue(rowText(card, R.id.recyclerView_five).contains("李白诞辰"));
            assertTrue(rowText(card, R.id.recyclerView_six).contains("李白忌辰"));
        } finally {
            backend.clock(Clock.systemDefaultZone());
        }
    }

    @Test
    public void ownHallRowOpensItsDetailsAndCoinsOpenTheCoinScreen() throws Exception {
        String hall = hallOf("13800001002", "杜甫");
        DailysignatureActicity card = openCard();

        row(card, R.id.recyclerView_five).performClick();
        Activity details = startNext();
        assertTrue(details instanceof Activity_Mf2_Details);
        // The details screen receives the created hall's id as its id extra.
        assertEquals(hall, details.getIntent().getStringExtra("id"));

        // The coin label must equal the balance the backend holds for this phone.
        assertEquals(String.valueOf(backend.coins("13800001002")), text(card, R.id.fubi));
        card.findViewById(R.id.fubi).performClick();
        assertTrue(startNext() instanceof Lucky_Activity_coin);
    }

    @Test
    public void ownHallRowsReadTomorrowAsOneDayAway() throws Exception {
        String token = loginAs("13800001004");
        // toString gives yyyy-MM-dd and substring(4) keeps -MM-dd, so a tomorrow of 2026-02-18
        // yields birthday 1952-02-18. A one-day countdown despite the old years shows that only
        // month and day count.
        String day = LocalDate.now().plusDays(1).toString().substring(4);
        read(call("/api/appaction/addHall?ci_session=" + enc(token) + "&wang_username=" + enc("王维")
                + "&birthday=1952" + day + "&death_time=2020" + day));
        DailysignatureActicity card = openCard();
        assertEquals("离王维诞辰 还有1天", rowText(card, R.id.recyclerView_five));
        assertEquals("离王维忌辰 还有1天", rowText(card, R.id.recyclerView_six));
    }

    @Test
    public void aNetworkErrorClosesTheLoadingDialog() throws Exception {
        offline();
        DailysignatureActicity.start();
        startNext();
        // The latest dialog right after the start is the loading dialog; the test passes once the
        // failed request has dismissed it.
        Dialog loading = ShadowDialog.getLatestDialog();
        until(() -> !loading.isShowing());
    }

    @Test
    public void shareOpensTheCardDialogThatSavesAPngAndNeedsWeChat() throws Exception {
        loginAs("13800001003");
        DailysignatureActicity card = openCard();

        card.findViewById(R.id.rightWithIcon).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog instanceof DailysignatureDialog);
        assertEquals(text(card, R.id.text_day), ((TextView) dialog.findViewById(R.id.text_day)).getText().toString());
        // A long press on the card area saves the image; idling 200 ms of looper time lets delayed
        // main-thread work, such as the toast, run.
        dialog.findViewById(R.id.line_mapping).performLongClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
        assertEquals("保存成功", ShadowToast.getTextOfLatestToast());
        File[] saved = card.getExternalFilesDir(Environment.DIRECTORY_PICTURES).listFiles();
        // Exactly one file must land in the app's external Pictures folder, and its first four
        // bytes must match the PNG signature.
        assertEquals(1, saved.length);
        byte[] head = java.util.Arrays.copyOf(Files.readAllBytes(saved[0].toPath()), 4);
        assertArrayEquals(new byte[]{(byte) 0x89, 'P', 'N', 'G'}, head);

        card.findViewById(R.id.rightWithIcon).performClick();
        for (int row : new int[]{R.id.weixinhy, R.id.weixinpyq}) {
            // Resetting toasts makes each assertion see only the toast of its own tap.
            ShadowToast.reset();
            ShadowDialog.getLatestDialog().findViewById(row).performClick();
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
            assertEquals("您的设备未安装微信客户端", ShadowToast.getTextOfLatestToast());
        }
    }
}

/*
 * Tests the coin screens against the local backend: check-in, daily tasks, invitations and their
 * reward, recharge, lamp and tablet orders, the coin log, contact rows and the ticker. Each test
 * logs in its own phone, so rows in the backend tables from earlier tests do not disturb its
 * counts. Helpers send requests with a session cookie, sign up invitees, read view text and wait
 * on the main looper. The offline tests load a screen first and then point api.base at a closed
 * port, and the polling tests find a screen's Timer thread by comparing thread sets taken before
 * and after. Balances and order rows are read straight from the backend, so the screen and the
 * stored state are checked together.
 */
package oms.mmc.fortunetelling.hexagramssign.jisitang;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.Set;

import oms.mmc.fortunetelling.hexagramssign.jisitang.Ui.Activity.BlessingCurrencyActivity;
import oms.mmc.fortunetelling.hexagramssign.jisitang.Ui.Activity.Contact_Us_Activity;
import oms.mmc.fortunetelling.hexagramssign.jisitang.Ui.Activity.Exclusive_Activity;
import oms.mmc.fortunetelling.hexagramssign.jisitang.Ui.Activity.Invitation_Activity;
import oms.mmc.fortunetelling.hexagramssign.jisitang.Ui.Activity.Lucky_Activity_coin;
import oms.mmc.fortunetelling.hexagramssign.jisitang.Ui.Activity.MyMemorialHallActivity;
import oms.mmc.fortunetelling.hexagramssign.jisitang.Ui.Activity.PaymentActivity;
import oms.mmc.fortunetelling.hexagramssign.jisitang.Ui.Activity.RegisterActivity;
import oms.mmc.fortunetelling.hexagramssign.jisitang.Ui.Activity.SupplyActivity;
import oms.mmc.fortunetelling.hexagramssign.jisitang.Ui.Activity.SupplyActivity_lamp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class CoinsTest extends AppTestSupport {

    /**
     * Opaque white in ARGB; the check-in test uses it to tell the marked day's text color from the
     * others.
     */
    private static final int WHITE = 0xFFFFFFFF;

    /** A GET to the backend as the user holding this session cookie; answers the body. */
    private static String as(String token, String pathAndQuery) throws Exception {
        // Unlike call, this sets the Cookie header to the token that loginAs returns (the
        // name=value part of Set-Cookie), so the backend treats the request as that user's;
        // getResponseCode sends the request before read opens the body.
        HttpURLConnection c = (HttpURLConnection) new URL(backend.base() + pathAndQuery).openConnection();
        c.setRequestProperty("Cookie", token);
        c.getResponseCode();
        return read(c);
    }

    /** Another phone signs up through the inviter's invite page. */
    private static void invite(String inviterPhone, String phone) throws Exception {
        String inviter = null;
        // The inviter's id is found by scanning the users table for its phone, so the inviter must
        // have logged in already for its row to exist.
        for (Map<String, Object> u : backend.table("users")) if (phone(u).equals(inviterPhone)) inviter = String.valueOf(u.get("id"));
        // A code is requested first so that backend.lastCode has one for this phone; the answer is
        // read so that the sign-up has finished before the test goes on.
        call("/api/auth/sendPhoneCode?phone=" + phone);
        read(call("/invitelogin?id=" + inviter + "&phone=" + phone + "&code=" + backend.lastCode(phone)));
    }

    private static String phone(Map<String, Object> u) {
        return String.valueOf(u.get("phone"));
    }

    private static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    private static String text(View v, int id) {
        return ((TextView) v.findViewById(id)).getText().toString();
    }

    /**
     * Each call takes one intent off the application's queue of started activities, so every
     * click's intent is read exactly once.
     */
    private static Intent nextIntent() {
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    private static void waitToast(String text) {
        // Only the latest toast is compared, so an earlier toast with the same text would pass at
        // once; tests call ShadowToast.reset where a message repeats.
        until(() -> text.equals(ShadowToast.getTextOfLatestToast()));
    }

    /** Lets an answer that changes nothing on screen arrive. */
    private static void settle() {
        // until only polls the condition, idling the main looper every 10 ms, so this keeps the
        // looper running for half a second while answers that change no view arrive.
        long end = System.currentTimeMillis() + 500;
        until(() -> System.currentTimeMillis() > end);
    }

    private static RecyclerView list(Activity a, int id, int rows) {
        RecyclerView rv = a.findViewById(id);
        // Waits for at least this many attached rows; the adapter itself may hold more items than
        // are laid out.
        until(() -> rv.getChildCount() >= rows);
        return rv;
    }

    /** Job 1: a check-in adds the day's reward and marks the day; a second one is refused. */
    @Test
    public void checkInOncePerDay() throws Exception {
        loginAs("13900000001");
        Exclusive_Activity a = Robolectric.buildActivity(Exclusive_Activity.class).setup().get();
        // Waiting for the balance "我的福币0" ensures the screen's first load has finished before the
        // button is clicked.
        until(() -> text(a, R.id.text_fb).equals("我的福币0"));
        assertEquals("立即签到", text(a, R.id.btn_add));
        a.findViewById(R.id.btn_add).performClick();
        until(() -> text(a, R.id.btn_add).equals("已签到"));
        // One check-in is worth 5 coins: 0 + 5 = 5 in the backend and in the label.
        assertEquals(5, backend.coins("13900000001"));
        assertEquals("我的福币5", text(a, R.id.text_fb));
        // The first day cell turns white after the check-in while the second keeps another color,
        // so only today is marked.
        assertEquals(WHITE, ((TextView) a.findViewById(R.id.text_one)).getCurrentTextColor());
        assertTrue(((TextView) a.findViewById(R.id.text_two)).getCurrentTextColor() != WHITE);

        // A second click on the same day is refused with a toast, and the balance stays at 5.
        a.findViewById(R.id.btn_add).performClick();
        waitToast("今日已签到");
        assertEquals(5, backend.coins("13900000001"));
    }

    /** Job 2: the task buttons open their screens; today's invitee fills the first cell. */
    @Test
    public void myTasks() throws Exception {
        loginAs("13900000002");
        // The friend invited before the screen opens makes today's count 1 and fills the first
        // cell as "用户0012", ending in the invitee's last four digits.
        invite("13900000002", "13900000012");
        Exclusive_Activity a = Robolectric.buildActivity(Exclusive_Activity.class).setup().get();
        until(() -> text(a, R.id.text).equals("你今天邀请了1好友哦"));
        RecyclerView rv = list(a, R.id.recyclerView, 2);
        // The adapter holds four cells with one invitee; clicking the second, unfilled cell opens
        // the invitation screen.
        assertEquals(4, rv.getAdapter().getItemCount());
        assertEquals("用户0012", text(rv.getChildAt(0), R.id.text_name));
        assertEquals("已邀请", text(rv.getChildAt(0), R.id.btn_add));
        rv.getChildAt(1).performClick();
        assertEquals(Invitation_Activity.class.getName(), nextIntent().getComponent().getClassName());

        // The four task buttons, in this order, each open the memorial hall screen with a "type"
        // extra of "1" to "4"; the looper is idled so any posted start runs before the intent is
        // read.
        int[] buttons = {R.id.btn_fill, R.id.btn_figure_photo, R.id.btn_yq, R.id.btn_xx};
        for (int i = 0; i < buttons.length; i++) {
            a.findViewById(buttons[i]).performClick();
            shadowOf(Looper.getMainLooper()).idle();
            Intent next = nextIntent();
            assertEquals(MyMemorialHallActivity.class.getName(), next.getComponent().getClassName());
            assertEquals(String.valueOf(i + 1), next.getStringExtra("type"));
        }
        a.findViewById(R.id.btn_yqhy).performClick();
        assertEquals(Invitation_Activity.class.getName(), nextIntent().getComponent().getClassName());
    }

    /** Job 3: invitees show claimed or not; the reward is claimed once; sharing needs WeChat. */
    @Test
    public void inviteFriends() throws Exception {
        String token = loginAs("13900000003");
        invite("13900000003", "13900000013");
        // Claiming between the two invites marks only the first invitee as claimed, and the
        // balance of 20 shows that one invitee is worth 20 coins.
        as(token, "/api/apphome/getInvitePrize");
        invite("13900000003", "13900000023");
        assertEquals(20, backend.coins("13900000003"));

        Invitation_Activity a = Robolectric.buildActivity(Invitation_Activity.class).setup().get();
        RecyclerView rv = list(a, R.id.recyclerview, 2);
        assertEquals("您已成功邀请 2人", text(a, R.id.text_number));
        assertEquals(View.VISIBLE, a.findViewById(R.id.btn_lq).getVisibility());
        assertEquals("已领取", text(rv.getChildAt(0), R.id.text_type));
        assertEquals("未领取", text(rv.getChildAt(1), R.id.text_type));

        // The on-screen claim credits the second invitee (20 + 20 = 40) and switches its row to
        // "已领取".
        a.findViewById(R.id.btn_lq).performClick();
        until(() -> backend.coins("13900000003") == 40 && text(rv.getChildAt(1), R.id.text_type).equals("已领取"));
        TextView reward = null;
        // Every shown dialog is searched for the reward view instead of taking the latest one; if
        // several match, the last one found wins.
        for (Dialog d : ShadowDialog.getShownDialogs()) if (d.findViewById(R.id.fubu) != null) reward = d.findViewById(R.id.fubu);
        assertEquals("20", reward.getText().toString());
        // Nothing is left unclaimed, so a second click must not change the balance; settle gives
        // its answer time to arrive before the check.
        a.findViewById(R.id.btn_lq).performClick();
        settle();
        assertEquals(40, backend.coins("13900000003"));

        // No messaging app is installed under Robolectric, so choosing it in the share dialog only
        // shows a toast.
        a.findViewById(R.id.btn).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.weixin).performClick();
        assertEquals("您的设备未安装微信客户端", ShadowToast.getTextOfLatestToast());
    }

    /** Jobs 1 and 3: a check-in, the invitees' list and a claim that fail offline close the loading dialog. */
    @Test
    public void checkInOfflineClosesTheLoadingDialog() throws Exception {
        loginAs("13900000008");
        Exclusive_Activity a = Robolectric.buildActivity(Exclusive_Activity.class).setup().get();
        until(() -> text(a, R.id.text_fb).equals("我的福币0"));
        // The screen has loaded online; only now is api.base moved to a closed port, so the
        // click's request fails and the loading dialog it shows must be closed by the failure
        // path.
        offline();
        a.findViewById(R.id.btn_add).performClick();
        // The latest dialog right after the click is taken to be the loading dialog that the click
        // opened.
        Dialog loading = ShadowDialog.getLatestDialog();
        until(() -> !loading.isShowing());
    }

    @Test
    public void invitationOfflineClosesTheLoadingDialog() throws Exception {
        // Going offline before the build makes the invitee request sent while the screen starts
        // fail.
        offline();
        Robolectric.buildActivity(Invitation_Activity.class).setup();
        Dialog loading = ShadowDialog.getLatestDialog();
        until(() -> !loading.isShowing());
    }

    @Test
    public void claimOfflineClosesTheLoadingDialog() throws Exception {
        loginAs("13900000009");
        invite("13900000009", "13900000019");
        Invitation_Activity a = Robolectric.buildActivity(Invitation_Activity.class).setup().get();
        // One invitee row must be shown before going offline, so that the claim button acts on
        // loaded data.
        list(a, R.id.recyclerview, 1);
        offline();
        a.findViewById(R.id.btn_lq).performClick();
        Dialog loading = ShadowDialog.getLatestDialog();
        until(() -> !loading.isShowing());
    }

    /** Jobs 1 and 3: leaving the task or invitation screen stops its reward banner's polling. */
    @Test
    public void leavingTheScreenStopsTheBannerPolling() throws Exception {
        loginAs("13900000010");
        for (Class<? extends Activity> screen : Arrays.asList(Exclusive_Activity.class, Invitation_Activity.class)) {
            // A snapshot of the live threads; any Timer thread missing from it was started by this
            // screen's banner.
            Set<Thread> before = Thread.getAllStackTraces().keySet();
            ActivityController<? extends Activity> c = Robolectric.buildActivity(screen).setup();
            until(() -> timer(before) != null);
            Thread timer = timer(before);
            // Running the lifecycle through destroy must cancel the timer, and the end of its
            // thread is the proof.
            c.pause().stop().destroy();
            until(() -> !timer.isAlive());
        }
    }

    /** Job 3: the reward banner keeps one line per reward however often it polls. */
    @Test
    public void rewardBannerKeepsOneLinePerReward() throws Exception {
        String token = loginAs("13900000011");
        invite("13900000011", "13900000021");
        as(token, "/api/apphome/getInvitePrize");
        // The number of reward rows the backend reports for this query is the expected size of the
        // banner's list.
        int rewards = new JSONObject(read(call("/api/apphome/fubiList?tribute_id=-4&p=1"))).getJSONObject("data").getJSONArray("data").length();
        Set<Thread> before = Thread.getAllStackTraces().keySet();
        Invitation_Activity a = Robolectric.buildActivity(Invitation_Activity.class).setup().get();
        until(() -> timer(before) != null);
        // Keeps the looper running for 3.5 s while the timer polls; the list read by reflection
        // must still hold one line per reward and no copy per poll.
        long end = System.currentTimeMillis() + 3500;
        until(() -> System.currentTimeMillis() > end);
        java.lang.reflect.Field lines = Invitation_Activity.class.getDeclaredField("mlist");
        lines.setAccessible(true);
        assertEquals(rewards, ((List<?>) lines.get(a)).size());
    }

    /** The thread of a Timer started since before was taken, or null. */
    private static Thread timer(Set<Thread> before) {
        // Timer threads are named "Timer-" plus a serial number, so the first such thread absent
        // from the snapshot is returned.
        for (Thread t : Thread.getAllStackTraces().keySet()) if (t.getName().startsWith("Timer-") && !before.contains(t)) return t;
        return null;
    }

    /** Job 4: a recharge paid with Alipay stays unpaid; WeChat is not installed. */
    @Test
    public void rechargeIsNotCreditedUnpaid() throws Exception {
        loginAs("13900000004");
        // The order count is taken first, so the new order sits at index before whatever earlier
        // tests added.
        int before = backend.table("orders").size();
        Lucky_Activity_coin coin = Robolectric.buildActivity(Lucky_Activity_coin.class).setup().get();
        RecyclerView rv = list(coin, R.id.recyclerView, 3);
        assertEquals("我的福币：0", text(coin, R.id.text_fubi));
        // The second package opens the payment screen named "300福币".
        rv.getChildAt(1).performClick();
        PaymentActivity pay = (PaymentActivity) startNext();
        assertEquals("供奉名称：300福币", text(pay, R.id.text_name));

        pay.findViewById(R.id.radio_btn_one2).performClick();
        // With radio_btn_one2 chosen, an order of type "4" and price "30" is stored, but the
        // payment ends in the cancel toast, so it stays unpaid and no coins are credited.
        pay.findViewById(R.id.add_btn).performClick();
        waitToast("支付宝支付取消！");
        List<Map<String, Object>> orders = backend.table("orders");
        assertEquals(before + 1, orders.size());
        assertEquals("4", orders.get(before).get("type"));
        assertEquals("30", orders.get(before).get("price"));
        assertEquals("unpaid", orders.get(before).get("status"));
        assertEquals(0, backend.coins("13900000004"));

        // The other payment choice stops at once because its app is missing, still crediting
        // nothing.
        pay.findViewById(R.id.radio_btn_one1).performClick();
        pay.findViewById(R.id.add_btn).performClick();
        waitToast("您的设备未安装微信客户端");
        assertEquals(0, backend.coins("13900000004"));
    }

    /** Job 5: a lamp and a tablet on a hall are ordered unpaid and nothing is lit. */
    @Test
    public void lampAndTablet() throws Exception {
        String token = loginAs("13900000005");
        // The hall is created over HTTP as this user; its id links the later orders to it.
        String hall = new JSONObject(as(token, "/api/appaction/addHall?wang_username=" + enc("张三")))
                .getJSONObject("data").getString("id");
        int before = backend.table("orders").size();

        SupplyActivity_lamp.start("张三", hall);
        Activity lamp = startNext();
        // The screen's add_btn may appear only after it has loaded, so the test waits for it
        // before clicking.
        until(() -> lamp.findViewById(R.id.add_btn) != null);
        // go_btn before a duration is picked only prompts; after add_btn picks one, go_btn closes
        // the screen and opens payment for "长明灯_7".
        lamp.findViewById(R.id.go_btn).performClick();
        assertEquals("请先选择时长", ShadowToast.getTextOfLatestToast());
        lamp.findViewById(R.id.add_btn).performClick();
        lamp.findViewById(R.id.go_btn).performClick();
        assertTrue(lamp.isFinishing());
        PaymentActivity pay = (PaymentActivity) startNext();
        assertEquals("供奉名称：长明灯_7", text(pay, R.id.text_name));
        pay.findViewById(R.id.radio_btn_one2).performClick();
        pay.findViewById(R.id.add_btn).performClick();
        waitToast("支付宝支付取消！");
        // The lamp order is the first new row: type "6", unpaid, tied to the hall.
        Map<String, Object> order = backend.table("orders").get(before);
        assertEquals("6", order.get("type"));
        assertEquals("unpaid", order.get("status"));
        assertEquals(hall, order.get("hall_id"));

        SupplyActivity.start("张三", hall);
        Activity tablet = startNext();
        until(() -> tablet.findViewById(R.id.add_btn) != null);
        tablet.findViewById(R.id.add_btn).performClick();
        tablet.findViewById(R.id.go_btn).performClick();
        RegisterActivity reg = (RegisterActivity) startNext();
        ((EditText) reg.findViewById(R.id.edittext_ysr)).setText("张小三");
        // On the register screen, btn_next with only the first name filled asks for the deceased's
        // name, then goes on once both names are set.
        reg.findViewById(R.id.btn_next).performClick();
        assertEquals("请输入往生者姓名", ShadowToast.getTextOfLatestToast());
        ((EditText) reg.findViewById(R.id.edittext_ws)).setText("张三");
        reg.findViewById(R.id.btn_next).performClick();
        pay = (PaymentActivity) startNext();
        // The lamp payment left the same cancel toast, which would otherwise satisfy waitToast
        // before this payment answers.
        ShadowToast.reset();
        pay.findViewById(R.id.radio_btn_one2).performClick();
        pay.findViewById(R.id.add_btn).performClick();
        waitToast("支付宝支付取消！");
        order = backend.table("orders").get(before + 1);
        assertEquals("7", order.get("type"));
        assertEquals("unpaid", order.get("status"));
        // The tablet order keeps the register form in wish_json, so the entered name appears
        // there; no supply row exists while orders stay unpaid.
        assertTrue(String.valueOf(order.get("wish_json")).contains("张小三"));
        assertEquals(0, backend.table("supplies").size());
    }

    /** Job 5: a duration picked on an earlier visit is not taken for the next one. */
    @Test
    public void supplyChoiceStaysWithItsVisit() throws Exception {
        String token = loginAs("13900000014");
        String hall = new JSONObject(as(token, "/api/appaction/addHall?wang_username=" + enc("张三")))
                .getJSONObject("data").getString("id");
        // the lamp, then the tablet, a duration picked on each; then both again, nothing picked
        for (int visit = 0; visit < 4; visit++) {
            // Lamp and tablet alternate, so each screen is visited twice: visits 0 and 1 pick a
            // duration, while visits 2 and 3 press go_btn at once and must get the prompt, which
            // shows no choice carried over.
            if (visit % 2 == 0) SupplyActivity_lamp.start("张三", hall); else SupplyActivity.start("张三", hall);
            Activity supply = startNext();
            until(() -> supply.findViewById(R.id.add_btn) != null);
            // Reset so that the assertion reads this visit's toast and not an earlier one.
            ShadowToast.reset();
            supply.findViewById(visit < 2 ? R.id.add_btn : R.id.go_btn).performClick();
            if (visit >= 2) assertEquals("请先选择时长", ShadowToast.getTextOfLatestToast());
        }
    }

    /** Job 6: the balance and the log show a check-in and an offering. */
    @Test
    public void coinLog() throws Exception {
        String token = loginAs("13900000006");
        String hall = new JSONObject(as(token, "/api/appaction/addHall?wang_username=" + enc("李四")))
                .getJSONObject("data").getString("id");
        // A check-in (+5) then an offering (-5) leaves 0; the log puts the offering in row 0 with
        // "莲花烛" in its title and the check-in in row 1.
        as(token, "/api/appaction/clockReward");
        as(token, "/api/appaction/worship?hall_id=" + hall + "&cate_id=2&tribute_id=201");

        BlessingCurrencyActivity a = Robolectric.buildActivity(BlessingCurrencyActivity.class).setup().get();
        RecyclerView rv = list(a, R.id.recyclerView, 2);
        until(() -> text(a, R.id.text_fubi).equals("我的福币：0"));
        assertEquals(2, rv.getAdapter().getItemCount());
        assertEquals("-5", text(rv.getChildAt(0), R.id.text_fubi));
        assertTrue(text(rv.getChildAt(0), R.id.text_title).contains("莲花烛"));
        assertEquals("+5", text(rv.getChildAt(1), R.id.text_fubi));
        assertEquals("签到奖励", text(rv.getChildAt(1), R.id.text_title));
    }

    /** Job 7: the phone row dials the service number; the WeChat row shows the id. */
    @Test
    public void contactUs() throws Exception {
        loginAs("13900000007");
        Contact_Us_Activity a = Robolectric.buildActivity(Contact_Us_Activity.class).setup().get();
        until(() -> text(a, R.id.text_service_phone).equals("400-000-0000"));
        a.findViewById(R.id.line_phone).performClick();
        // The phone row asks for confirmation first; confirming sends an ACTION_DIAL intent
        // carrying the number as tel: data.
        ShadowDialog.getLatestDialog().findViewById(R.id.sure).performClick();
        Intent dial = nextIntent();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:400-000-0000", dial.getDataString());

        // The other row opens a dialog showing the service id.
        a.findViewById(R.id.line_wechat).performClick();
        Dialog weixin = ShadowDialog.getLatestDialog();
        assertEquals("jisitang_kefu", ((TextView) weixin.findViewById(R.id.text_weixin)).getText().toString());
    }

    /** The tasks screen's ticker stops while it is off the window and starts again when it is back. */
    @Test
    public void tickerRunsOnlyWhileShown() throws Exception {
        loginAs("13900000015");
        View ticker = Robolectric.buildActivity(Exclusive_Activity.class).setup().get().findViewById(R.id.tv_banner2);
        ViewGroup parent = (ViewGroup) ticker.getParent();
        assertTrue(HomeTabTest.ticking(ticker));
        // Removing the view detaches it from the window and adding it back reattaches it, so the
        // ticker must follow that state.
        parent.removeView(ticker);
        assertFalse(HomeTabTest.ticking(ticker));
        parent.addView(ticker);
        assertTrue(HomeTabTest.ticking(ticker));
    }
}

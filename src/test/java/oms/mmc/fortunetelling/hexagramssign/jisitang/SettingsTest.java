/*
 * Robolectric tests of the settings, reminders, about and messages screens. Each test logs in,
 * starts a screen through its static start method and picks it up with startNext. State is then
 * checked both in the views and in the backend's tables or endpoints. tap idles the main looper
 * before each click so ButterKnife accepts repeated clicks. The reminder tests map each switch to
 * a user column named after its resource entry. offline makes loads and saves fail so the loading
 * dialog's dismissal can be checked.
 */
package oms.mmc.fortunetelling.hexagramssign.jisitang;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.os.Looper;
import android.view.View;
import android.widget.Switch;
import android.widget.TextView;
import android.webkit.WebView;

import androidx.recyclerview.widget.RecyclerView;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.nio.file.Files;
import java.util.Map;

import oms.mmc.fortunetelling.hexagramssign.jisitang.Ui.Activity.AboutActivity;
import oms.mmc.fortunetelling.hexagramssign.jisitang.Ui.Activity.Guide_Activity;
import oms.mmc.fortunetelling.hexagramssign.jisitang.Ui.Activity.InvitationWeb_Activity;
import oms.mmc.fortunetelling.hexagramssign.jisitang.Ui.Activity.LoginActivity;
import oms.mmc.fortunetelling.hexagramssign.jisitang.Ui.Activity.Message_Actiivty;
import oms.mmc.fortunetelling.hexagramssign.jisitang.Ui.Activity.MySetUp2Activity;
import oms.mmc.fortunetelling.hexagramssign.jisitang.Ui.Activity.RemindActivity;
import oms.mmc.fortunetelling.hexagramssign.jisitang.view.SPUtils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class SettingsTest extends AppTestSupport {
    /**
     * Eight reminder switches. Each resource entry name, prefixed with "remind_", is also the user
     * column the switch is saved to.
     */
    private static final int[] SWITCHES = {R.id.create_birthday, R.id.create_memorial, R.id.creating, R.id.collection_birthday,
            R.id.collection_memorial, R.id.traditional_holiday, R.id.recollect_new_blessing, R.id.collection_new_worship};

    private static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    /** A tap in a later frame than the last one: ButterKnife ignores a second click within one frame. */
    private static void tap(Activity a, int id) {
        // Runs pending posts first, so this click lands after the previous one has been handled.
        shadowOf(Looper.getMainLooper()).idle();
        a.findViewById(id).performClick();
    }

    private static Map<String, Object> user(String phone) {
        // A linear scan of the users table. It fails the test when the phone is absent rather than
        // returning null.
        for (Map<String, Object> u : backend.table("users")) if (phone.equals(u.get("phone"))) return u;
        throw new AssertionError("no user " + phone);
    }

    @Test
    public void settingsShowPhoneWechatAndCacheClearIt_andLogoutLeadsToLogin() throws Exception {
        // The session token is kept so the server side of the logout can be checked afterwards.
        String token = loginAs("13800002001");
        Context app = RuntimeEnvironment.getApplication();
        // Marks the guide as seen in the app's prefs file. The Guide_Activity launch at the end
        // runs with this flag set.
        app.getSharedPreferences("bod", Context.MODE_PRIVATE).edit().putString("guide", "1").commit();
        // A 3 × 1024 byte file in the cache directory is shown as "3.00KB". Tapping the cache
        // entry clears it to "0KB".
        Files.write(new File(app.getCacheDir(), "pictures.tmp").toPath(), new byte[3 * 1024]);

        MySetUp2Activity.start();
        Activity settings = startNext();
        assertEquals("13800002001", text(settings, R.id.text_phone));
        assertEquals("未绑定", text(settings, R.id.textCopy));
        assertEquals("3.00KB", text(settings, R.id.text_cache));
        tap(settings, R.id.text_cache);
        assertEquals("0KB", text(settings, R.id.text_cache));

        tap(settings, R.id.login_out);
        until(settings::isFinishing);
        assertTrue(startNext() instanceof LoginActivity);
        // The old token's login check now answers 102, so the logout ended the session on the
        // server, not only locally.
        assertEquals(102, new JSONObject(read(call("/api/auth/checkLogin?ci_session=" + enc(token)))).getInt("status"));
        // After logout, a fresh launch through the guide screen leads to login.
        Robolectric.buildActivity(Guide_Activity.class).setup();
        assertTrue(startNext() instanceof LoginActivity);
    }

    @Test
    public void remindersLoadAndAllOffThenOneOnIsSavedAndReadBack() throws Exception {
        loginAs("13800002002");
        RemindActivity.start();
        Activity remind = startNext();
        // Waits for the load: in the initial state every switch is on.
        until(() -> ((Switch) remind.findViewById(R.id.creating)).isChecked());
        for (int id : SWITCHES) {
            assertTrue(((Switch) remind.findViewById(id)).isChecked());
            tap(remind, id);
            // The column name comes from the id's resource name, so R.id.creating is saved as
            // remind_creating.
            String key = "remind_" + remind.getResources().getResourceEntryName(id);
            until(() -> "0".equals(user("13800002002").get(key)));
        }
        // Turning one switch back on saves "1" for that column only.
        tap(remind, R.id.traditional_holiday);
        until(() -> "1".equals(user("13800002002").get("remind_traditional_holiday")));

        RemindActivity.start();
        Activity again = startNext();
        until(() -> ((Switch) again.findViewById(R.id.traditional_holiday)).isChecked());
        for (int id : SWITCHES) {
            // Reopened from the backend, only traditional_holiday is on and the other seven are
            // off.
            assertEquals(id == R.id.traditional_holiday, ((Switch) again.findViewById(id)).isChecked());
        }
    }

    @Test
    public void remindersCloseTheLoadingDialogWhenTheLoadFails() throws Exception {
        loginAs("13800002005");
        // With the backend unreachable, the load fails, and the loading dialog must still close.
        offline();
        RemindActivity.start();
        startNext();
        Dialog loading = ShadowDialog.getLatestDialog();
        until(() -> !loading.isShowing());
    }

    @Test
    public void remindersCloseTheLoadingDialogWhenTheSaveFails() throws Exception {
        loginAs("13800002006");
        RemindActivity.start();
        Activity remind = startNext();
        until(() -> ((Switch) remind.findViewById(R.id.creating)).isChecked());
        // Going offline only after the load succeeds isolates the failure to the save.
        offline();
        tap(remind, R.id.creating);
        Dialog loading = ShadowDialog.getLatestDialog();
        until(() -> !loading.isShowing());
    }

    @Test
    public void aboutShowsTheVersionAndPlatformPage_andMessagesListTheUsersMessages() throws Exception {
        String follower = loginAs("13800002003");
        loginAs("13800002004");
        // The logged-in user's id, read from the app's prefs, is the target of the follow below.
        String me = SPUtils.get(RuntimeEnvironment.getApplication(), "id", "").toString();
        // Followed from the other session, so the message lands in this user's list.
        call("/api/appaction/follow?ci_session=" + enc(follower) + "&user_id=" + me);

        AboutActivity.start();
        Activity about = startNext();
        assertEquals("祭祀堂", text(about, R.id.text_app_name));
        assertEquals("版本 1.1.1", text(about, R.id.text_version));
        about.findViewById(R.id.line_platform).performClick();
        Activity web = startNext();
        assertTrue(web instanceof InvitationWeb_Activity);
        // The platform entry opens the web screen at the platform-description page.
        assertTrue(shadowOf((WebView) web.findViewById(R.id.webView)).getLastLoadedUrl().endsWith("/platformdescription"));

        Message_Actiivty.start();
        Activity messages = startNext();
        RecyclerView list = messages.findViewById(R.id.recyclerView);
        until(() -> list.getAdapter() != null);
        assertEquals(1, list.getAdapter().getItemCount());
        // Without a layout pass the RecyclerView binds no rows and findViewByPosition returns
        // null. Exact width with unspecified height measures every row.
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        list.layout(0, 0, 480, list.getMeasuredHeight());
        View row = list.getLayoutManager().findViewByPosition(0);
        assertEquals("新的关注", ((TextView) row.findViewById(R.id.text_title)).getText().toString());
        assertTrue(((TextView) row.findViewById(R.id.text_content)).getText().toString().endsWith("关注了您"));
    }
}

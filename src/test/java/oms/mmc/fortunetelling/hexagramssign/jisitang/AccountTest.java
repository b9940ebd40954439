package oms.mmc.fortunetelling.hexagramssign.jisitang;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.os.Looper;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.net.HttpURLConnection;
import java.net.URL;
import java.time.Duration;

import oms.mmc.fortunetelling.hexagramssign.jisitang.Ui.Activity.Guide_Activity;
import oms.mmc.fortunetelling.hexagramssign.jisitang.Ui.Activity.InvitationWeb_Activity;
import oms.mmc.fortunetelling.hexagramssign.jisitang.Ui.Activity.LoginActivity;
import oms.mmc.fortunetelling.hexagramssign.jisitang.Ui.Activity.PasswordActivity;
import oms.mmc.fortunetelling.hexagramssign.jisitang.Ui.Activity.SetUpNewPasswordActivity;
import oms.mmc.fortunetelling.hexagramssign.jisitang.Ui.Activity.VerificationCodeActivity;
import oms.mmc.fortunetelling.hexagramssign.jisitang.Ui.Dialog.ImmediatelyDialog;
import oms.mmc.fortunetelling.hexagramssign.jisitang.Ui.Dialog.MyDialog;
import oms.mmc.fortunetelling.hexagramssign.jisitang.view.SPUtils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The account jobs: guide, launch with a stored login, login, register, forgot password, guest, WeChat, consent. */
@RunWith(RobolectricTestRunner.class)
public class AccountTest extends AppTestSupport {

    /** Waits for the next screen the app starts and shows it. */
    private static Activity next() {
        Activity[] a = new Activity[1];
        until(() -> (a[0] = startNext()) != null);
        return a[0];
    }

    private static Activity login() {
        LoginActivity.start(1);
        return next();
    }

    /** Taps the view and lets the main looper run what the tap posted. */
    private static void click(Activity a, int id) {
        a.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static void type(Activity a, int id, String text) {
        ((TextView) a.findViewById(id)).setText(text);
    }

    private static void toast(String text) {
        until(() -> text.equals(ShadowToast.getTextOfLatestToast()));
    }

    /** Registers the phone by code and gives it a password, as another device would. */
    private static void userWithPassword(String phone, String password) throws Exception {
        call("/api/auth/sendPhoneCode?phone=" + phone);
        call("/api/auth/login?phone=" + phone + "&code=" + backend.lastCode(phone));
        call("/api/auth/sendPhoneCode?phone=" + phone);
        call("/api/auth/resetPasswordCheckCode?phone=" + phone + "&code=" + backend.lastCode(phone));
        call("/api/auth/resetPassword?phone=" + phone + "&password=" + password);
    }

    /** The phone the backend's session for the stored cookie belongs to. */
    private static String sessionPhone() throws Exception {
        HttpURLConnection c = (HttpURLConnection) new URL(backend.base() + "/api/auth/checkLogin").openConnection();
        c.setRequestProperty("Cookie", SPUtils.get(RuntimeEnvironment.getApplication(), "accessToken", "").toString());
        return new org.json.JSONObject(read(c)).getJSONObject("data").getString("phone");
    }

    private static void assertFourTabs(Activity main) {
        ViewPager tabs = main.findViewById(R.id.viewPager);
        assertEquals(4, tabs.getAdapter().getCount());
        assertEquals("首页", tabs.getAdapter().getPageTitle(0));
        assertEquals("我的", tabs.getAdapter().getPageTitle(3));
    }

    @Test
    public void firstLaunchShowsFiveGuidePagesThenLogin() {
        Activity guide = Robolectric.buildActivity(Guide_Activity.class).setup().get();
        ViewPager pager = guide.findViewById(R.id.ultra_viewpager);
        View enter = guide.findViewById(R.id.btn_add);
        assertEquals(5, pager.getAdapter().getCount());
        assertEquals(View.GONE, enter.getVisibility());
        pager.setCurrentItem(3, false);
        assertEquals(View.GONE, enter.getVisibility());
        pager.setCurrentItem(4, false);
        assertEquals(View.VISIBLE, enter.getVisibility());
        enter.performClick();
        assertTrue(next() instanceof LoginActivity);
    }

    @Test
    public void laterLaunchChecksTheStoredCookie() throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        app.getSharedPreferences("bod", Context.MODE_PRIVATE).edit().putString("guide", "1").commit();
        loginAs("13800000002");
        Robolectric.buildActivity(Guide_Activity.class).setup();
        Activity main = next();
        assertTrue(main instanceof MainActivity);
        assertFourTabs(main);

        SPUtils.put(app, "accessToken", "ci_session=stale");
        Robolectric.buildActivity(Guide_Activity.class).setup();
        assertTrue(next() instanceof LoginActivity);
    }

    @Test
    public void loginWithPassword() throws Exception {
        userWithPassword("13800000003", "secret1");
        Activity login = login();
        type(login, R.id.edittext_phone, "1380000000");
        click(login, R.id.btn_next);
        toast("请输入正确手机号");
        type(login, R.id.edittext_phone, "13800000003");
        click(login, R.id.btn_next);
        Activity password = next();
        assertTrue(password instanceof PasswordActivity);

        click(password, R.id.btn_next);
        toast("密码不能为空");
        type(password, R.id.edittext_phone, "wrong1");
        click(password, R.id.btn_next);
        toast("密码错误");
        type(password, R.id.edittext_phone, "secret1");
        click(password, R.id.btn_next);
        assertFourTabs(next());
        assertEquals("13800000003", sessionPhone());
        assertFalse(RuntimeEnvironment.getApplication().getSharedPreferences("Login", Context.MODE_PRIVATE)
                .getAll().containsValue("secret1"));
    }

    @Test
    public void newPhoneRegistersByCode() throws Exception {
        Activity login = login();
        type(login, R.id.edittext_phone, "13800000004");
        click(login, R.id.btn_next);
        Activity code = next();
        assertTrue(code instanceof VerificationCodeActivity);
        until(() -> backend.lastCode("13800000004") != null);
        TextView time = code.findViewById(R.id.text_time);
        assertTrue(time.getText().toString().matches("\\((60|59)\\) ") && !time.isClickable());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(61));
        assertEquals("重新获取验证码", time.getText().toString());

        type(code, R.id.edittext_phone, "wrong");
        click(code, R.id.btn_next);
        until(() -> String.valueOf(ShadowToast.getTextOfLatestToast()).contains("验证码错误"));
        type(code, R.id.edittext_phone, backend.lastCode("13800000004"));
        click(code, R.id.btn_next);
        assertTrue(next() instanceof MainActivity);
        assertEquals("13800000004", sessionPhone());
    }

    @Test
    public void forgotPasswordSetsANewOne() throws Exception {
        userWithPassword("13800000005", "oldpass");
        PasswordActivity.start("13800000005");
        click(next(), R.id.text_password_no);
        Activity code = next();
        assertEquals("身份认证", ((TextView) code.findViewById(R.id.text_title)).getText().toString());
        until(() -> backend.lastCode("13800000005") != null);
        type(code, R.id.edittext_phone, backend.lastCode("13800000005"));
        click(code, R.id.btn_next);
        Activity reset = next();
        assertTrue(reset instanceof SetUpNewPasswordActivity);
        type(reset, R.id.edittext_password, "newpass");
        type(reset, R.id.edittext_password_again, "newpass");
        click(reset, R.id.btn_next);

        Activity login = next();
        type(login, R.id.edittext_phone, "13800000005");
        click(login, R.id.btn_next);
        Activity password = next();
        type(password, R.id.edittext_phone, "newpass");
        click(password, R.id.btn_next);
        assertTrue(next() instanceof MainActivity);
        assertEquals("13800000005", sessionPhone());
    }

    @Test
    public void guestBrowsesAndIsOfferedLogin() {
        click(login(), R.id.rightWithIcon);
        Activity main = next();
        assertTrue(main instanceof MainActivity);
        assertFalse(ShadowDialog.getLatestDialog() instanceof MyDialog);
        assertEquals(View.VISIBLE, main.findViewById(R.id.icon_new).getVisibility());
        click(main, R.id.icon_new);
        Dialog offer = ShadowDialog.getLatestDialog();
        assertTrue(offer instanceof ImmediatelyDialog);
        offer.findViewById(R.id.sure).performClick();
        assertTrue(next() instanceof LoginActivity);
    }

    @Test
    public void wechatLoginWithoutWechat() {
        click(login(), R.id.line_wxlogin);
        toast("您的设备未安装微信客户端");
    }

    @Test
    public void linksOpenTheirPagesAndConsentShowsOnceAfterRegistering() {
        Activity login = login();
        click(login, R.id.text_privacy);
        Activity page = next();
        assertTrue(page instanceof InvitationWeb_Activity);
        assertEquals("隐私保护政策", ((TextView) page.findViewById(R.id.title)).getText().toString());
        assertTrue(shadowOf((WebView) page.findViewById(R.id.webView)).getLastLoadedUrl().endsWith("/privacypolicy"));
        click(login, R.id.text_agreement);
        assertEquals("用户协议", ((TextView) next().findViewById(R.id.title)).getText().toString());

        type(login, R.id.edittext_phone, "13800000008");
        click(login, R.id.btn_next);
        Activity code = next();
        until(() -> backend.lastCode("13800000008") != null);
        type(code, R.id.edittext_phone, backend.lastCode("13800000008"));
        click(code, R.id.btn_next);
        next();
        Dialog consent = ShadowDialog.getLatestDialog();
        assertTrue(consent instanceof MyDialog && consent.isShowing());
        consent.findViewById(R.id.sure).performClick();
        assertFalse(consent.isShowing());
        MainActivity.start();
        assertNotNull(next());
        assertTrue(ShadowDialog.getLatestDialog() == consent);
    }
}

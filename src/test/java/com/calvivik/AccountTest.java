/*
 * Drives the account screens end to end under Robolectric against the stub backend. Each test
 * checks what the screens show, and also what the backend store and the app's preferences hold
 * afterwards. Navigation and input come from AppTest helpers; sms, post and homeShown add steps
 * that several tests share. Tests that set the calvivik.umeng.openid system property clear it in
 * finally, so no other test sees a social sign-in identity.
 */
package com.calvivik;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import com.alibaba.mobileim.ChattingActivity;
import com.alibaba.sdk.android.feedback.FeedbackActivity;
import com.calvivik.cxwl_entity.DynamicDTO;
import com.calvivik.cxwl_tools.ApiClient;
import com.calvivik.cxwl_tools.AppConfig;
import com.calvivik.cxwl_ui.home.F_Home;
import com.calvivik.cxwl_views.MainTab;
import com.calvivik.cxwl_ui.signin.Bound;
import com.calvivik.cxwl_ui.signin.ForgetPsw;
import com.calvivik.cxwl_ui.signin.Guide;
import com.calvivik.cxwl_ui.signin.SignIn;
import com.calvivik.cxwl_ui.signin.SignUp;
import com.calvivik.cxwl_ui.user.setting.AboutMe;
import com.calvivik.cxwl_ui.user.setting.Setting;
import com.calvivik.cxwl_ui.user.setting.SystemVersion;
import com.zwy.preferences.AppPreferences;
import com.zwy.security.FFMD5Util;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import stubserver.Store.User;
import stubserver.TestBackend;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Start, sign up, sign in, QQ/WeChat sign-in and binding, forgot password, settings. */
public class AccountTest extends AppTest {
    /**
     * The accepted password in every test. The MD5 assertions compare the backend's stored hash
     * against the hash of this value.
     */
    private static final String PSW = "Calvi2024";

    private static AppPreferences prefs() {
        return AppContext.getAppPreferences();
    }

    /**
     * Enters the phone, asks for a code, and checks that the send button turns disabled with a
     * countdown label. It then reads the code the stub backend issued for that phone, so the test
     * can type it.
     */
    private String sms(Activity a, int phoneId, int sendId, String phone) {
        type(a, phoneId, phone);
        tap(a, sendId, "发送成功，请耐心等待");
        assertFalse(a.findViewById(sendId).isEnabled());
        assertTrue(((TextView) a.findViewById(sendId)).getText().toString().endsWith("秒后重新获取"));
        return TestBackend.smsCode(phone);
    }

    /**
     * Returns an empty string when no pid is saved, so a cleared pid and a missing pid compare the
     * same.
     */
    private static String pid() {
        return prefs().getString("pid", "");
    }

    /** Posts a dynamic as the signed-in user, in the city saved as the user's, where the device is located. */
    private void post(String text) {
        prefs().put("city", "深圳市");
        call(r -> ApiClient.getInstance().sendDynamic("深圳市", text, "22.5", "114.0", "", r));
    }

    /** On arrival, before any tap, the main screen shows the home tab and its feed, newest (just posted) first. */
    private void homeShown(MainActivity main, String posted) {
        // The tab host adds fragments under their tab's tag, so "0" finds the home page. isVisible
        // confirms the host showed it rather than leaving it hidden.
        Fragment home = main.getSupportFragmentManager().findFragmentByTag("0");
        assertTrue(home instanceof F_Home && home.isVisible());
        View list = home.getView().findViewById(R.id.rv_home_list);
        // The feed comes from the backend after the screen opens, so this waits until its first
        // item is the dynamic just posted.
        waitUntil("the feed", () -> posted.equals(((DynamicDTO) data(list).get(0)).getContent()));
    }

    @Test
    public void firstRunGuideThenSignInAndTokenStart() {
        open(AppStart.class);
        Guide guide = next(Guide.class);
        ViewPager pages = guide.findViewById(R.id.vp_guide);
        // Jumps to the third page without animation, and idle() lets the pager settle. The pager's
        // children need not follow page order, so every child is checked and only a visible start
        // button is clicked.
        pages.setCurrentItem(2, false);
        idle();
        for (int i = 0; i < pages.getChildCount(); i++) {
            View go = pages.getChildAt(i).findViewById(R.id.bt_guide_start);
            if (go.getVisibility() == View.VISIBLE) click(go);
        }
        // After the guide, the first launch reaches SignIn. A second AppStart goes straight to
        // SignIn, showing the guide does not come back.
        next(SignIn.class);
        open(AppStart.class);
        next(SignIn.class);

        signIn("13901000001", PSW);
        post("令牌启动");
        String token = prefs().getString("LocalToken", "");
        User u = user("13901000001");
        // With pid cleared and the token kept, MainActivity has to rebuild the signed-in state
        // from the token alone. The assertions check that pid returns, the token is unchanged and
        // no password was stored.
        prefs().put("pid", "");
        // Reset so that the later waitUntil passes only once this launch has logged in to the chat
        // service.
        AppConfig.isConnectChetService = false;
        grantAll();
        MainActivity main = launch(MainActivity.class);
        assertEquals(u.pid, pid());
        assertEquals(token, prefs().getString("LocalToken", ""));
        assertEquals("", prefs().getString("uPsw", ""));
        homeShown(main, "令牌启动");
        // Selecting each tab in turn must leave its fragment visible and of the class that MainTab
        // declares for it.
        for (MainTab tab : MainTab.values()) {
            Fragment shown = tab(main, tab.getIdx());
            assertTrue(shown.isVisible());
            assertEquals(tab.getClz(), shown.getClass());
        }
        waitUntil("IM login", () -> AppConfig.isConnectChetService);

        // A token that has no session in the backend must make SignIn show the expired-login
        // toast.
        prefs().put("LocalToken", "0123456789abcdef");
        launch(SignIn.class);
        waitUntil("stale token refused", () -> ShadowToast.showedToast("登录已失效，请重新登录"));
    }

    @Test
    public void signUpFromSignIn() {
        String phone = "13901000002";
        click(launch(SignIn.class), R.id.tv_login_goregister);
        SignUp up = next(SignUp.class);
        String code = sms(up, R.id.et_register_phonenumber, R.id.tv_register_getmsgcode, phone);
        // Choosing the second user type is what the backend records as userType 1.
        click(up, R.id.tv_register_usertype_2);
        type(up, R.id.et_register_msgcode, code);
        type(up, R.id.et_register_psw1, PSW);
        type(up, R.id.et_register_psw2, PSW);
        tap(up, R.id.bt_register_commit, "注册成功");
        next(SignIn.class);
        User u = user(phone);
        // The backend holds the MD5 of the typed password, not the password itself.
        assertEquals(FFMD5Util.getMD5String(PSW), u.pswMd5);
        assertEquals(1, u.userType);
    }

    @Test
    public void signUpRefusesBadInput() {
        String phone = "13901000012";
        SignUp up = open(SignUp.class);
        // A phone number that is too short is refused before any code is sent, and the send button
        // stays enabled. Committing with empty fields is refused next.
        type(up, R.id.et_register_phonenumber, "1390100");
        tap(up, R.id.tv_register_getmsgcode, "电话号码不合法，请重新输入");
        assertTrue(up.findViewById(R.id.tv_register_getmsgcode).isEnabled());
        tap(up, R.id.bt_register_commit, "不能有空值");
        String code = sms(up, R.id.et_register_phonenumber, R.id.tv_register_getmsgcode, phone);
        type(up, R.id.et_register_msgcode, code);
        String pswerror = app.getString(R.string.pswerror);
        // Each weak pair is refused with the app's pswerror string. The pair containing a space
        // gets a different message.
        for (String weak : new String[]{"calvivik", "Ab3456"}) {
            type(up, R.id.et_register_psw1, weak);
            type(up, R.id.et_register_psw2, weak);
            tap(up, R.id.bt_register_commit, pswerror);
        }
        type(up, R.id.et_register_psw1, "Calvi 2024");
        type(up, R.id.et_register_psw2, "Calvi 2024");
        tap(up, R.id.bt_register_commit, "密码不符合规范");
        type(up, R.id.et_register_psw2, PSW + "x");
        type(up, R.id.et_register_psw1, PSW);
        tap(up, R.id.bt_register_commit, "密码输入不一致");
        type(up, R.id.et_register_psw2, PSW);
        // Picks a code that differs from the real one, whichever the backend issued.
        type(up, R.id.et_register_msgcode, code.equals("000000") ? "111111" : "000000");
        tap(up, R.id.bt_register_commit, "验证码错误");
        // None of the refused attempts may have created the account.
        assertNull(user(phone));
    }

    @Test
    public void signInWithPhoneAndPassword() {
        String phone = "13901000003";
        signIn(phone, PSW);
        post("登录之后");
        // An empty token stops SignIn from starting with the token, so the password path is the
        // one tested.
        prefs().put("LocalToken", "");
        SignIn in = launch(SignIn.class);
        grantAll();
        type(in, R.id.et_login_phonenumber, phone);
        type(in, R.id.et_login_password, PSW);
        click(in, R.id.bt_login_commit);
        homeShown(next(MainActivity.class), "登录之后");
        User u = user(phone);
        assertEquals(phone, prefs().getString("uName", ""));
        assertEquals("", prefs().getString("uPsw", ""));         // the password is not kept
        assertEquals(u.pid, pid());
        // key exchange round trip: the server read the typed password's MD5, the app read the server's token
        assertEquals(FFMD5Util.getMD5String(PSW), u.pswMd5);
        assertEquals(u.pid, server.store.sessions.get(prefs().getString("LocalToken", "")));
    }

    @Test
    public void signInShowsTheServersRefusal() {
        String phone = "13901000013";
        register(phone, PSW);
        SignIn in = launch(SignIn.class);
        grantAll();
        type(in, R.id.et_login_phonenumber, phone);
        // With the password left empty, the button stays enabled, so the next attempts can follow
        // on the same screen.
        click(in, R.id.bt_login_commit);
        assertTrue(in.findViewById(R.id.bt_login_commit).isEnabled());
        type(in, R.id.et_login_password, PSW + "1");
        tap(in, R.id.bt_login_commit, "密码错误");
        type(in, R.id.et_login_phonenumber, "13901000099");
        tap(in, R.id.bt_login_commit, "账号不存在");
        assertTrue(in.findViewById(R.id.bt_login_commit).isEnabled());
        // The refusals started no activity and saved no token.
        assertNull(shadowOf(app).getNextStartedActivity());
        assertEquals("", prefs().getString("LocalToken", ""));
    }

    @Test
    public void qqSignInOfUnboundAccountBindsAndSignsIn() {
        String phone = "13901000004", openid = "t1-" + phone;
        // The backend later records this openid on the account, prefixed QQQQ for QQ here and
        // WXWEIXIN for WeChat in the settings test.
        System.setProperty("calvivik.umeng.openid", openid);
        try {
            SignIn in = launch(SignIn.class);
            grantAll();
            click(in, R.id.img_login_loginwithqq);
            Bound b = next(Bound.class);
            // Committing an empty bind form is refused before any code is requested.
            tap(b, R.id.bt_commit_bind, "不能有未填项");
            String code = sms(b, R.id.et_number_bind, R.id.bt_send_bind, phone);
            type(b, R.id.et_code_bind, code);
            type(b, R.id.et_psw1_bind, PSW);
            AppConfig.isConnectChetService = false;
            tap(b, R.id.bt_commit_bind, "绑定成功");
            next(MainActivity.class);
            // Binding also finishes the SignIn screen it was opened from.
            assertTrue(in.isFinishing());
            User u = user(phone);
            assertEquals(u.pid, pid());
            assertTrue(u.openIds.contains("QQQQ" + openid));
            assertEquals(FFMD5Util.getMD5String(PSW), u.pswMd5);
            waitUntil("IM login", () -> AppConfig.isConnectChetService);

            // A second QQ sign-in with the token and pid cleared: the bound openid alone must lead
            // to MainActivity with the same pid.
            prefs().put("LocalToken", "");
            prefs().put("pid", "");
            click(launch(SignIn.class), R.id.img_login_loginwithqq);
            next(MainActivity.class);
            assertEquals(u.pid, pid());
        } finally {
            System.clearProperty("calvivik.umeng.openid");
        }
    }

    @Test
    public void forgotPasswordThenSignInWithTheNewOne() {
        String phone = "13901000005", newPsw = "Vivik#2025";
        register(phone, PSW);
        SignIn in = launch(SignIn.class);
        grantAll();
        click(in, R.id.tv_login_forgotpassword);
        ForgetPsw f = next(ForgetPsw.class);
        String code = sms(f, R.id.et_number_forgot, R.id.bt_send_forgot, phone);
        type(f, R.id.et_psw1_forgot, newPsw);
        type(f, R.id.et_psw2_forgot, newPsw);
        type(f, R.id.et_code_forgot, code);
        tap(f, R.id.bt_next_forgot, "密码重置成功，请使用新密码重新登录");
        // The reset closes the forgot-password screen and returns to the same SignIn instance,
        // where the old password is now refused and the new one accepted.
        assertTrue(f.isFinishing());
        type(in, R.id.et_login_phonenumber, phone);
        type(in, R.id.et_login_password, PSW);
        tap(in, R.id.bt_login_commit, "密码错误");
        type(in, R.id.et_login_password, newPsw);
        click(in, R.id.bt_login_commit);
        next(MainActivity.class);
        assertEquals(user(phone).pid, pid());
    }

    @Test
    public void settingsBindVersionAboutHelpChatAndSignOut() {
        String phone = "13901000006", openid = "t1-" + phone;
        signIn(phone, PSW);
        String token = prefs().getString("LocalToken", "");
        // The store's version is saved and raised to 9.9 so the settings screen sees an update.
        // The finally block restores it for other tests.
        String version = server.store.version;
        server.store.version = "9.9";
        System.setProperty("calvivik.umeng.openid", openid);
        try {
            MainActivity main = launch(MainActivity.class);
            waitUntil("IM login", () -> AppConfig.isConnectChetService);
            tab(main, 3);
            click(main, R.id.tv_setting);
            Setting s = next(Setting.class);
            waitUntil("settings data", () -> s.findViewById(R.id.isupdata).getVisibility() == View.VISIBLE);
            // WeChat starts unbound. One click binds it with the openid property, shows the bound
            // mark, stores the WXWEIXIN-prefixed openid and disables the row.
            assertEquals(View.INVISIBLE, s.findViewById(R.id.tv_wechatbounded).getVisibility());
            click(s, R.id.llayout_bind_wechat);
            waitUntil("bound", () -> s.findViewById(R.id.tv_wechatbounded).getVisibility() == View.VISIBLE);
            assertTrue(user(phone).openIds.contains("WXWEIXIN" + openid));
            assertFalse(s.findViewById(R.id.llayout_bind_wechat).isEnabled());

            click(s, R.id.llayout_systemversion);
            SystemVersion v = next(SystemVersion.class);
            waitUntil("server version", () -> texts(v).contains("v9.9"));
            assertEquals(View.VISIBLE, v.findViewById(R.id.tv_system_update).getVisibility());
            click(s, R.id.tv_aboutme);
            AboutMe about = next(AboutMe.class);
            waitUntil("about text", () -> texts(about).contains(server.store.about));
            click(s, R.id.llayout_help);
            next(FeedbackActivity.class);
            click(s, R.id.llayout_calvivik);
            // Customer chat is checked through the started intent, which must target
            // ChattingActivity with the configured customer account as the user id.
            Intent chat = shadowOf(s).getNextStartedActivity();
            assertEquals(ChattingActivity.class.getName(), chat.getComponent().getClassName());
            assertEquals(AppConfig.CustomerPersonAccount, chat.getStringExtra(ChattingActivity.EXTRA_USER_ID));

            // Signing out clears the local token, finishes MainActivity and removes the backend
            // session for the old token.
            click(s, R.id.tv_systemCancellation);
            next(SignIn.class);
            assertEquals("", prefs().getString("LocalToken", ""));
            assertTrue(main.isFinishing());
            assertNull(server.store.sessions.get(token));
            launch(SignIn.class);
        } finally {
            server.store.version = version;
            System.clearProperty("calvivik.umeng.openid");
        }
    }
}

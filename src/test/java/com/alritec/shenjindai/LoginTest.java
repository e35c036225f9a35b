/*
 * Logs in through LoginActivity's fields against the test server, checks the saved token, the
 * sticky "loginIn" event and logout from SettingActivity, and shows that an empty field sends no
 * request.
 */
package com.alritec.shenjindai;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.EditText;

import com.alritec.shenjindai.activity.center.SettingActivity;
import com.alritec.shenjindai.activity.center.login.LoginActivity;
import com.alritec.shenjindai.bean.EventObject;
import com.alritec.tool.config.UserConfig;

import org.greenrobot.eventbus.EventBus;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

/** Logging in keeps the token and posts "loginIn"; logging out clears it and posts "loginOut". */
public class LoginTest extends AppTest {

    /**
     * Builds a new LoginActivity each time, fills both fields and clicks without waiting for any
     * answer.
     */
    private LoginActivity enter(String account, String password) {
        LoginActivity activity = Robolectric.buildActivity(LoginActivity.class).setup().get();
        ((EditText) activity.findViewById(R.id.login_account)).setText(account);
        ((EditText) activity.findViewById(R.id.login_password)).setText(password);
        activity.findViewById(R.id.login_button).performClick();
        return activity;
    }

    @Test
    public void loginThenLogout() throws Exception {
        final LoginActivity login = enter("demo", "demo123");
        // The screen finishes only after the server accepts the login, so waiting on isFinishing
        // waits for the reply.
        waitUntil(login::isFinishing);
        String token = UserConfig.getInstance().getLoginToken(app());
        // The saved token resolves to the "demo" account in the server's store.
        assertEquals("demo", server.store.userByToken(token).getString("account"));
        assertEquals("loginIn", EventBus.getDefault().getStickyEvent(EventObject.class).getName());

        SettingActivity setting = Robolectric.buildActivity(SettingActivity.class).setup().get();
        setting.findViewById(R.id.setting_logout).performClick();
        // Logout leaves an empty token string and posts a sticky event whose action is "loginOut".
        assertEquals("", UserConfig.getInstance().getLoginToken(app()));
        assertEquals("loginOut", EventBus.getDefault().getStickyEvent(EventObject.class).getAction());
        assertTrue(setting.isFinishing());
    }

    @Test
    public void wrongPasswordShowsTheServersAnswer() throws Exception {
        LoginActivity login = enter("demo", "wrong");
        // The server's own error text is shown as the toast, and the screen stays open with no
        // token saved.
        waitForToast("用户名或密码错误");
        assertEquals("", UserConfig.getInstance().getLoginToken(app()));
        assertTrue(!login.isFinishing());
    }

    @Test
    public void emptyFieldSendsNothing() {
        LoginActivity login = enter("demo", "");
        // Empty fields are refused before any request is made, so the toast can be read without
        // waiting.
        assertEquals(login.getString(R.string.remind_input_login_password), ShadowToast.getTextOfLatestToast());
        enter("", "demo123");
        assertEquals(login.getString(R.string.remind_input_name_email_phone), ShadowToast.getTextOfLatestToast());
        // No token was issued, so neither click reached the server.
        assertEquals(0, server.store.tokens.size());
    }
}

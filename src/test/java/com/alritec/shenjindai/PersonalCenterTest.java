/*
 * Tests MainActivity's four-page pager and the PersonalCenterFragment taken from its fragment
 * manager: the login prompt, figures loaded from LendingServer, reload after a failed or refused
 * load, pull-down refresh, and the screens its entries start. startMain stores the fragment and
 * its root view in fields that text() and figures() read. Every test therefore calls startMain
 * before reading them, and centre must be read again whenever the fragment's view is recreated.
 * figures() joins five text views into one string, so a single waitUntil can wait for every figure
 * at once.
 */
package com.alritec.shenjindai;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.alritec.shenjindai.activity.MainActivity;
import com.alritec.shenjindai.activity.center.FundsDetailActivity;
import com.alritec.shenjindai.activity.center.RechargeActivity;
import com.alritec.shenjindai.activity.center.SafeActivity;
import com.alritec.shenjindai.activity.center.SettingActivity;
import com.alritec.shenjindai.activity.center.TradeRecordActivity;
import com.alritec.shenjindai.activity.center.WithdrawActivity;
import com.alritec.shenjindai.activity.center.login.LoginActivity;
import com.alritec.shenjindai.activity.center.tuiguang.MyPromotionActivity;
import com.alritec.shenjindai.activity.center.user.UserInfoActivity;
import com.alritec.shenjindai.activity.center.wdjk.MyLoanListActivity;
import com.alritec.shenjindai.activity.center.wdxm.MyProjectActivity;
import com.alritec.shenjindai.bean.EventObject;
import com.alritec.shenjindai.fragment.center.PersonalCenterFragment;
import com.alritec.server.LendingServer;
import com.alritec.tool.config.UserConfig;
import com.alritec.tool.view.LoadingLayout;

import java.time.Duration;

import org.greenrobot.eventbus.EventBus;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowLog;

/** The four tabs, the personal centre's figures, its login prompt, reload and entries. */
public class PersonalCenterTest extends AppTest {
    /**
     * JUnit makes a new instance for each test, so these fields start null and only startMain
     * fills them.
     */
    private MainActivity main;
    private PersonalCenterFragment fragment;
    private View centre;

    private void startMain() {
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Checks every fragment the manager holds; if none is a PersonalCenterFragment, fragment
        // and centre stay null.
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (f instanceof PersonalCenterFragment) {
                fragment = (PersonalCenterFragment) f;
                centre = f.getView();
            }
        }
    }

    private String text(int id) {
        return ((TextView) centre.findViewById(id)).getText().toString();
    }

    private String figures() {
        // Two pairs of views hold a figure's whole and decimal parts, joined by a dot: for
        // instance textView2 "345" and textView0 "60" give "345.60".
        return text(R.id.textView2) + "." + text(R.id.textView0) + " " + text(R.id.textView6) + "."
                + text(R.id.textView8) + " " + text(R.id.text2);
    }

    @Test
    public void loginFillsTheFiguresAndLogoutClearsThem() throws Exception {
        startMain();
        assertEquals(4, MainActivity.mViewPager.getAdapter().getCount());
        main.findViewById(R.id.main_tab_account).performClick();
        // The account tab moves the pager to page 3, the last of its four pages.
        assertEquals(3, MainActivity.mViewPager.getCurrentItem());
        View prompt = centre.findViewById(R.id.myfragment_no_login_layout);
        assertEquals(View.VISIBLE, prompt.getVisibility());

        prompt.performClick();
        // The prompt starts LoginActivity for a result with request code 0.
        ShadowActivity.IntentForResult login = shadowOf(main).getNextStartedActivityForResult();
        assertEquals(LoginActivity.class.getName(), login.intent.getComponent().getClassName());
        assertEquals(0, login.requestCode);
        LoginActivity loginActivity = Robolectric.buildActivity(LoginActivity.class, login.intent).setup().get();
        ((EditText) loginActivity.findViewById(R.id.login_account)).setText("demo");
        ((EditText) loginActivity.findViewById(R.id.login_password)).setText("demo123");
        loginActivity.findViewById(R.id.login_button).performClick();
        waitUntil(() -> figures().equals("345.60 28,195.67 12,345.67"));
        // After login the prompt is INVISIBLE rather than GONE, while the figures fill from the
        // server.
        assertEquals(View.INVISIBLE, prompt.getVisibility());

        SettingActivity setting = Robolectric.buildActivity(SettingActivity.class).setup().get();
        setting.findViewById(R.id.setting_logout).performClick();
        // The logout tap clears the figures to zeros at once, with no wait, and the prompt shows
        // again.
        assertEquals("0.00 0.00 0.00", figures());
        assertEquals(View.VISIBLE, prompt.getVisibility());
    }

    @Test
    public void anEarlierLoginAndARecreatedViewAreShown() throws Exception {
        loginAs("demo");
        // The sticky login event is posted before MainActivity exists, so the fragment receives it
        // when it registers.
        EventBus.getDefault().postSticky(EventObject.named("loginIn"));
        startMain();
        // No EventBus log line may report a failed dispatch, which covers the sticky event
        // reaching a subscriber that handles it.
        for (ShadowLog.LogItem log : ShadowLog.getLogsForTag("EventBus")) {
            assertFalse(log.msg, log.msg.startsWith("Could not dispatch event"));
        }
        waitUntil(() -> figures().equals("345.60 28,195.67 12,345.67"));
        // Detaching and reattaching recreates the fragment's view, so centre must be read again
        // and the figures must load again.
        main.getSupportFragmentManager().beginTransaction().detach(fragment).commitNow();
        main.getSupportFragmentManager().beginTransaction().attach(fragment).commitNow();
        centre = fragment.getView();
        waitUntil(() -> figures().equals("345.60 28,195.67 12,345.67"));
    }

    @Test
    public void failedLoadOffersReloadAndPullDownRefreshes() throws Exception {
        loginAs("demo");
        // With the server stopped, the first load fails and the loading layout shows its reload
        // text.
        server.stop();
        startMain();
        View reload = ((LoadingLayout) centre.findViewById(R.id.personal_fragment_loadlayout)).getReloadingTextView();
        waitUntil(reload::isShown);
        // The restarted server is a new instance, so the login must be repeated before reload is
        // tapped.
        server = LendingServer.start();
        loginAs("demo");
        reload.performClick();
        waitUntil(() -> figures().equals("345.60 28,195.67 12,345.67"));

        // Changing the stored interest_award to 400.05 and refreshing shows its whole part, "400",
        // in textView2.
        server.store.users.get("demo").put("interest_award", "400.05");
        fragment.onRefresh();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        waitUntil(() -> text(R.id.textView2).equals("400"));
    }

    @Test
    public void aRefusedFirstLoadOffersReload() throws Exception {
        // A stale token makes the server refuse the first load, which gives the login toast and
        // leaves the reload text showing.
        UserConfig.getInstance().setLoginToken(app(), "stale");
        startMain();
        waitForToast("请先登录");
        assertTrue(((LoadingLayout) centre.findViewById(R.id.personal_fragment_loadlayout)).getReloadingTextView().isShown());
    }

    @Test
    public void everyEntryOpensItsScreen() throws Exception {
        loginAs("demo");
        startMain();
        // The test waits for the balance before tapping, because the withdraw entry passes that
        // figure on.
        waitUntil(() -> text(R.id.text2).equals("12,345.67"));
        // The ten ids are paired by index with the ten screens below, and each tap's started
        // Intent must name its screen.
        int[] ids = {R.id.imageView1, R.id.relativeLayout2, R.id.relativeLayout3, R.id.button1, R.id.button2,
                R.id.relativeLayout4, R.id.linearLayouts, R.id.relativeLayout6, R.id.relativeLayout7,
                R.id.relativeLayout5};
        Class<?>[] screens = {SettingActivity.class, UserInfoActivity.class, TradeRecordActivity.class,
                RechargeActivity.class, WithdrawActivity.class, MyProjectActivity.class, FundsDetailActivity.class,
                SafeActivity.class, MyPromotionActivity.class, MyLoanListActivity.class};
        for (int i = 0; i < ids.length; i++) {
            centre.findViewById(ids[i]).performClick();
            Intent started = shadowOf(main).getNextStartedActivity();
            assertEquals(screens[i].getName(), started.getComponent().getClassName());
            if (screens[i] == WithdrawActivity.class) {
                // The withdraw Intent carries the balance as a double, 12345.67, the same figure
                // text2 shows with a grouping comma.
                assertEquals(12345.67, started.getDoubleExtra("num", 0), 0.001);
            }
        }
    }
}

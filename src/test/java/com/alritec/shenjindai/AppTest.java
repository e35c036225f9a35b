package com.alritec.shenjindai;

import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;

import com.alritec.server.LendingServer;
import com.alritec.tool.config.UserConfig;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.concurrent.Callable;

/** Base of the screen tests: a fresh stand-in server for each test, and waiting for its answers. */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {
    protected LendingServer server;

    @Before
    public void startServer() throws Exception {
        EventBus.getDefault().removeAllStickyEvents();
        server = LendingServer.start();
    }

    @After
    public void stopServer() {
        server.stop();
    }

    protected Application app() {
        return RuntimeEnvironment.getApplication();
    }

    /** Logs the account in on the server and keeps its token, as LoginActivity does. */
    protected String loginAs(String account) {
        String token = server.store.login(account);
        UserConfig.getInstance().setLoginToken(app(), token);
        return token;
    }

    /** Runs the main looper until the condition holds (answers arrive on other threads). */
    protected void waitUntil(Callable<Boolean> condition) throws Exception {
        long end = System.currentTimeMillis() + 20000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.call()) {
                return;
            }
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out waiting");
            }
            Thread.sleep(10);
        }
    }

    /** Waits until a toast with the text has been shown. */
    protected void waitForToast(final String text) throws Exception {
        waitUntil(() -> text.equals(ShadowToast.getTextOfLatestToast()));
    }
}

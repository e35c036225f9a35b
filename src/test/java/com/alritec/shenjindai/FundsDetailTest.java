/*
 * Opens the funds detail screen against the test server for a signed-in account and checks the
 * four figures, each one's share of their total, and the pie ring drawn from those shares.
 * openLoaded waits for the loading layout to disappear before any text is read. drawChart renders
 * the chart with native graphics, so ringAt can sample real pixel colours. The tests also cover a
 * pull-down reload after the server's data changes, the recharge, withdraw and back buttons, and
 * the reload offered while the server is stopped.
 */
package com.alritec.shenjindai;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import com.alritec.server.LendingServer;
import com.alritec.shenjindai.activity.center.FundsDetailActivity;
import com.alritec.shenjindai.activity.center.RechargeActivity;
import com.alritec.shenjindai.activity.center.WithdrawActivity;
import com.alritec.tool.pulltorefresh.PullToRefreshScrollView;
import com.alritec.tool.view.LoadingLayout;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.annotation.GraphicsMode;

import java.time.Duration;

/** The funds detail's figures, shares and pie chart, its buttons, pull-down reload and reload after an error. */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class FundsDetailTest extends AppTest {

    /**
     * Returns once the loading layout is GONE, which is how these tests know the first load has
     * finished and the figures are filled in.
     */
    private FundsDetailActivity openLoaded() throws Exception {
        final FundsDetailActivity activity = Robolectric.buildActivity(FundsDetailActivity.class).setup().get();
        waitUntil(() -> activity.findViewById(R.id.fund_detail_loadlayout).getVisibility() == View.GONE);
        return activity;
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /** The chart drawn at 400 x 400 once its one-second animation has ended. */
    private static Bitmap drawChart(Activity activity) {
        // 1100 ms is just past the one-second animation, so the ring is sampled at its final
        // angles rather than mid-sweep.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1100));
        View chart = activity.findViewById(R.id.chart);
        // Measured and laid out at exactly 400 x 400 so the ring's centre sits at (200, 200),
        // which ringAt relies on.
        chart.measure(View.MeasureSpec.makeMeasureSpec(400, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(400, View.MeasureSpec.EXACTLY));
        chart.layout(0, 0, 400, 400);
        Bitmap bitmap = Bitmap.createBitmap(400, 400, Bitmap.Config.ARGB_8888);
        chart.draw(new Canvas(bitmap));
        return bitmap;
    }

    /** The ring's colour where the given share of the way round has been reached (from 6 o'clock). */
    private static int ringAt(Bitmap chart, double percent) {
        // Screen y grows downward, so 90 degrees points to 6 o'clock and larger angles go
        // clockwise; 3.6 degrees per percent makes 100 a full turn. For 21.9 the angle is 168.84
        // degrees, giving the pixel (13, 236) on a radius of 190.
        double angle = Math.toRadians(90 + percent * 3.6);
        return chart.getPixel((int) (200 + 190 * Math.cos(angle)), (int) (200 + 190 * Math.sin(angle)));
    }

    /** A finger pulling the screen down below the chart (a drag on the chart turns it). */
    private static void pullDown(View view) {
        long t = SystemClock.uptimeMillis();
        // Starts at y 300 and moves 120 pixels down in two steps, all at x 100.
        float[] ys = {300, 350, 420};
        for (int i = 0; i < ys.length; i++) {
            view.dispatchTouchEvent(MotionEvent.obtain(t, t, i == 0 ? MotionEvent.ACTION_DOWN : MotionEvent.ACTION_MOVE, 100, ys[i], 0));
        }
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_UP, 100, 420, 0));
    }

    @Test
    public void showsTheFiguresSharesAndSlicesAndReloadsOnPullDown() throws Exception {
        loginAs("demo");
        final FundsDetailActivity activity = openLoaded();
        // The four figures sum to 12,345.67 + 2,000.00 + 13,000.00 + 850.00 = 28,195.67, the total
        // checked below; 665.00 is shown but is not part of that sum.
        assertEquals("12,345.67", text(activity, R.id.textView5));
        assertEquals("2,000.00", text(activity, R.id.tv_fund_money_sum0));
        assertEquals("13,000.00", text(activity, R.id.tv_fund_money_su));
        assertEquals("850.00", text(activity, R.id.tv_fund_money_sum1));
        assertEquals("665.00", text(activity, R.id.tv_fund));
        assertEquals("28,195.67", text(activity, R.id.textView2));
        // Each share is its figure over the total to two places, e.g. 12,345.67 / 28,195.67 =
        // 43.785%, shown as 43.79%; the four shares add up to 100.00%.
        assertEquals("43.79%", text(activity, R.id.tv_fund_can_balance));
        assertEquals("7.09%", text(activity, R.id.tv_fund_freeze_balance));
        assertEquals("46.11%", text(activity, R.id.tv_fund_freeze));
        assertEquals("3.01%", text(activity, R.id.tv_fund_freezes));

        Bitmap chart = drawChart(activity);
        // Each point is the middle of a slice: the first runs from 0 to 43.79 (middle 21.9), the
        // second to 50.88 (middle 47.3), the third to 96.99 (middle 73.9) and the last to 100
        // (middle 98.5).
        assertEquals(Color.rgb(153, 226, 196), ringAt(chart, 21.9));
        assertEquals(Color.rgb(251, 155, 143), ringAt(chart, 47.3));
        assertEquals(Color.rgb(152, 203, 248), ringAt(chart, 73.9));
        assertEquals(Color.rgb(249, 243, 169), ringAt(chart, 98.5));
        // The centre pixel is transparent, so the chart is a ring and not a full disc.
        assertEquals(0, Color.alpha(chart.getPixel(200, 200)));

        // Changing the server's stored balance shows that the pull-down fetches fresh data; the
        // total follows, 28,195.67 + 10,000 = 38,195.67.
        server.store.users.get("demo").put("balance_amount", "22345.67");
        pullDown(activity.findViewById(R.id.sv_fund_detail));
        waitUntil(() -> "22,345.67".equals(text(activity, R.id.textView5)));
        assertEquals("38,195.67", text(activity, R.id.textView2));
    }

    @Test
    public void anAccountWithNothingShowsZeroSharesAndTheGreyRingAndTheButtonsWork() throws Exception {
        loginAs("zero");
        FundsDetailActivity activity = openLoaded();
        // With every figure zero, the total is 0.00 and each share is shown as 0.00%.
        assertEquals("0.00", text(activity, R.id.textView2));
        for (int id : new int[]{R.id.tv_fund_can_balance, R.id.tv_fund_freeze_balance, R.id.tv_fund_freeze, R.id.tv_fund_freezes}) {
            assertEquals("0.00%", text(activity, id));
        }
        Bitmap chart = drawChart(activity);
        // Two points on different parts of the ring are the same grey, so no slice is drawn when
        // there is nothing to share.
        assertEquals(Color.rgb(213, 213, 213), ringAt(chart, 10));
        assertEquals(Color.rgb(213, 213, 213), ringAt(chart, 60));

        // button1 opens recharge, button2 opens withdrawal, and the back arrow finishes the
        // screen.
        activity.findViewById(R.id.button1).performClick();
        assertEquals(RechargeActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        activity.findViewById(R.id.button2).performClick();
        assertEquals(WithdrawActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        activity.findViewById(R.id.loginactivity_back).performClick();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void aFailedFirstLoadOffersReloadAndAFailedRefreshKeepsTheFigures() throws Exception {
        // Stopped before the activity is built, so the very first request fails.
        server.stop();
        final FundsDetailActivity activity = Robolectric.buildActivity(FundsDetailActivity.class).setup().get();
        final LoadingLayout loading = (LoadingLayout) activity.findViewById(R.id.fund_detail_loadlayout);
        // The reload text appears while the scroll view stays hidden until a load succeeds.
        waitUntil(() -> loading.getReloadingTextView().getVisibility() == View.VISIBLE);
        final PullToRefreshScrollView scroll = (PullToRefreshScrollView) activity.findViewById(R.id.sv_fund_detail);
        assertEquals(View.GONE, scroll.getVisibility());

        server = LendingServer.start();
        loginAs("demo");
        // Tapping reload once the server is back loads the figures and swaps the loading layout
        // for the scroll view.
        loading.getReloadingTextView().performClick();
        waitUntil(() -> loading.getVisibility() == View.GONE);
        assertEquals(View.VISIBLE, scroll.getVisibility());
        assertEquals("12,345.67", text(activity, R.id.textView5));

        server.stop();
        // A refresh that fails ends the refreshing state without bringing the loading layout back
        // or clearing the figures already shown.
        scroll.setRefreshing();
        waitUntil(() -> !scroll.isRefreshing());
        assertEquals(View.GONE, loading.getVisibility());
        assertEquals("665.00", text(activity, R.id.tv_fund));
    }
}

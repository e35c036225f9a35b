/*
 * Drives the my-loans list screen and its pending, borrowing and ended detail screens against the
 * LendingServer, using the tab helpers inherited from MyLoanTest. Each test logs in as demo
 * through openList, then either reads rows straight from a tab fragment's adapter or taps a row,
 * takes the Intent the list started and builds the detail activity from it. Server answers come
 * back asynchronously, so every check on loaded data sits behind waitUntil or an idled main
 * looper. Position 0 of each tab list holds no loan, since names() starts at 1, so the first loan
 * is row 1. Tests that change server.store or its routes check both the screen and the stored loan
 * afterwards.
 */
package com.alritec.shenjindai;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v4.view.ViewPager;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ListView;
import android.widget.TextView;

import com.alritec.server.LendingServer;
import com.alritec.shenjindai.activity.center.wdjk.MyLoanBorrowActivity;
import com.alritec.shenjindai.activity.center.wdjk.MyLoanNoExamineActivity;
import com.alritec.shenjindai.activity.center.wdjk.MyLoanRepayedActivity;
import com.alritec.shenjindai.activity.home.AdvertisingActivity;
import com.alritec.shenjindai.bean.LoanRepaymentInfo;
import com.alritec.shenjindai.bean.MyLoanListInfo;
import com.alritec.shenjindai.fragment.center.MyLoanNoExamineFragment;
import com.alritec.tool.config.UrlConstants;
import com.alritec.tool.pulltorefresh.PullToRefreshListView;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.Arrays;

/** My loans' four tabs, and the pending, borrowing and ended details. */
public class MyLoanListTest extends MyLoanTest {
    @Test
    public void fourTabsListTheUsersLoans() throws Exception {
        // openList returns only once the pending tab has loaded rows, so the title and rows below
        // can be read at once.
        openList();
        assertEquals(list.getString(R.string.myloan_no_examine),
                ((TextView) ((ViewGroup) list.findViewById(R.id.myLoan_indicator)).getChildAt(0)).getText());
        assertEquals(Arrays.asList("装修借款", "购车借款"), names(0));
        // Position 1 is the first loan, 装修借款, because position 0 holds no loan; a null convertView
        // makes the adapter build a fresh row.
        View row = rows(0).getAdapter().getView(1, null, rows(0));
        assertEquals("发标待审", ((TextView) row.findViewById(R.id.myloan_status)).getText());
        // The server lists the full loan awaiting review here too; this tab keeps status "3" only.
        show(1);
        assertEquals(Arrays.asList("周转借款"), names(1));
        // Tapping a title in the indicator also moves the ViewPager to that page, so the current
        // item matches the tab index.
        assertEquals(1, ((ViewPager) list.findViewById(R.id.myLoan_viewpager)).getCurrentItem());
        show(2);
        assertEquals(Arrays.asList("经营借款", "短期借款"), names(2));
        // Row 1 of the repaying tab is 经营借款, and its loan_adapter_interest view holds a due date,
        // not a rate.
        row = rows(2).getAdapter().getView(1, null, rows(2));
        assertEquals("2027-01-20", ((TextView) row.findViewById(R.id.loan_adapter_interest)).getText());
        show(3);
        assertEquals(Arrays.asList("教育借款", "旅游借款"), names(3));
    }

    @Test
    public void pullUpPagesAndPullDownReloads() throws Exception {
        // With the two pending loans demo already has, the store now holds 13, so a first page of
        // 10 leaves 3 for the second page.
        for (int i = 0; i < 11; i++) {
            JSONObject loan = new JSONObject().put("id", "p" + i).put("account", "demo").put("name", "借款" + i)
                    .put("amount", "1000.00").put("status", "1").put("status_name", "发标待审");
            server.store.loans.add(loan);
        }
        openList();
        final MyLoanNoExamineFragment pending = (MyLoanNoExamineFragment) page(0);
        assertEquals(10, names(0).size());
        // The refresh callback is called directly with a null view rather than through a drag, and
        // idling the looper 300 ms lets its posted work run.
        pending.onPullUpToRefresh(null);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
        waitUntil(() -> names(0).size() == 13);
        // Index 12 is the last of the 13 names, so 购车借款 arrives with the second page.
        assertEquals("购车借款", names(0).get(12));
        // With every page loaded, a further pull-up loads nothing and only shows the no-more-data
        // toast.
        pending.onPullUpToRefresh(null);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
        assertEquals(list.getString(R.string.remind_no_more_data), ShadowToast.getTextOfLatestToast());
        // Pulling down asks for the first page again and replaces the list, so the count drops
        // back from 13 to 10.
        pending.onPullDownToRefresh(null);
        waitUntil(() -> names(0).size() == 10);
    }

    /** Lets the last answer's callbacks run, pulls the tab's list up from its end as a finger does, and waits. */
    private void pullUp(int tab) throws Exception {
        // Waiting 300 ms of wall-clock time lets callbacks from the previous answer finish before
        // the drag begins.
        final long settled = System.currentTimeMillis() + 300;
        waitUntil(() -> System.currentTimeMillis() > settled);
        final PullToRefreshListView view =
                (PullToRefreshListView) page(tab).getView().findViewById(R.id.myloan_examine_listview);
        long t = SystemClock.uptimeMillis();
        // Each pair is an action and its y coordinate: down at 300, then move and up at 100, a
        // 200-pixel upward drag at x 10 that pulls the list from its end.
        int[][] events = {{MotionEvent.ACTION_DOWN, 300}, {MotionEvent.ACTION_MOVE, 100}, {MotionEvent.ACTION_UP, 100}};
        for (int[] event : events) {
            view.dispatchTouchEvent(MotionEvent.obtain(t, t, event[0], 10, event[1], 0));
        }
        // The list must be refreshing straight after the up event; otherwise the drag was too
        // short to start a load.
        assertTrue(view.isRefreshing());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
        waitUntil(() -> !view.isRefreshing());
    }

    /** Lists two pages of one borrowing loan each, named after its page. */
    private void twoPages() {
        // Every request gets total_pages 2 and a single status "3" loan whose id and name come
        // from the page parameter, so page 1 yields 第1页 and page 2 yields 第2页.
        server.route("/myloan/list", request -> LendingServer.ok(new JSONObject().put("total_pages", 2).put("items",
                new JSONArray().put(new JSONObject().put("id", request.param("page"))
                        .put("name", "第" + request.param("page") + "页").put("status", "3")))));
    }

    @Test
    public void aPullUpThatFailsOnTheNetworkLoadsItsPageNextTime() throws Exception {
        openList();
        // The same sequence runs on the borrowing tab (1) and the ended tab (3), each starting
        // from a fresh route.
        for (final int tab : new int[]{1, 3}) {
            twoPages();
            show(tab);
            // With the server stopped, the first pull-up fails on the network after page 1 has
            // loaded.
            server.stop();
            pullUp(tab);
            // The restarted server is a new instance, so the login and the two-page route must be
            // set up again before the second pull-up.
            server = LendingServer.start();
            loginAs("demo");
            twoPages();
            pullUp(tab);
            waitUntil(() -> names(tab).size() == 2);
            // The list must show page 1 followed by page 2, so the retry has to request the same
            // page the failed pull-up asked for.
            assertEquals(Arrays.asList("第1页", "第2页"), names(tab));
        }
    }

    @Test
    public void pendingDetailCancelsTheLoan() throws Exception {
        openList();
        // Row 2 carries flag true, and its detail keeps the cancel button hidden.
        Intent full = click(rows(0), 2);
        assertTrue(full.getBooleanExtra("flag", false));
        MyLoanNoExamineActivity fullDetail = Robolectric.buildActivity(MyLoanNoExamineActivity.class, full).setup().get();
        assertEquals(View.GONE, fullDetail.findViewById(R.id.button1).getVisibility());

        Intent intent = click(rows(0), 1);
        assertEquals(MyLoanNoExamineActivity.class.getName(), intent.getComponent().getClassName());
        // Row 1 passes its position in the shu extra.
        assertEquals(1, intent.getIntExtra("shu", 0));
        final MyLoanNoExamineActivity detail = Robolectric.buildActivity(MyLoanNoExamineActivity.class, intent).setup().get();
        // The title changes only once the detail's server answer arrives, so it signals that every
        // text is filled.
        waitUntil(() -> "装修借款".equals(text(detail, R.id.title)));
        assertEquals("20000.00元", text(detail, R.id.textView8));
        assertEquals("12.00%", text(detail, R.id.textView4));
        detail.findViewById(R.id.button1).performClick();
        // Cancelling needs two taps: the detail's button opens a dialog and its confirm button
        // sends the request.
        ShadowDialog.getLatestDialog().findViewById(R.id.confirm_btn).performClick();
        waitForToast("撤销成功");
        assertTrue(detail.isFinishing());
        // The stored status becomes "-1", and the pending tab reloads without the loan.
        assertEquals("-1", server.store.loan(intent.getStringExtra("id")).getString("status"));
        assertEquals(Arrays.asList("购车借款"), names(0));
        // The ended tab reloads with the withdrawn loan, which only gives the failure toast.
        waitUntil(() -> names(3).contains("装修借款"));
        // The row is indexOf + 1 because position 0 holds no loan; a null Intent means the tap
        // starts no screen.
        assertNull(click(rows(3), 1 + names(3).indexOf("装修借款")));
        assertEquals(list.getString(R.string.person_status_failure), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void borrowingDetailShowsProgressAmountsAndDates() throws Exception {
        openList();
        Intent intent = click(show(1), 1);
        // The progress arrives as the string "25.0" in the Intent, not as a number.
        assertEquals("25.0", intent.getStringExtra("progress"));
        final MyLoanBorrowActivity detail = Robolectric.buildActivity(MyLoanBorrowActivity.class, intent).setup().get();
        waitUntil(() -> "周转借款".equals(text(detail, R.id.title)));
        // The two amounts add up to 30000.00, and 7500.00 is 25% of that, matching the progress
        // extra.
        assertEquals("7500.00元", text(detail, R.id.text4));
        assertEquals("22500.00元", text(detail, R.id.textView8));
        // The period is shown as two dates with dots, joined by an em dash.
        assertEquals("2026.11.20—2026.11.27", text(detail, R.id.textView12));
    }

    @Test
    public void endedDetailShowsTotalsScheduleAndAgreement() throws Exception {
        openList();
        ListView ended = show(3);
        // Row 2 of the ended tab starts no screen and only shows the failure toast.
        assertNull(click(ended, 2));
        assertEquals(list.getString(R.string.person_status_failure), ShadowToast.getTextOfLatestToast());
        Intent intent = click(ended, 1);
        final MyLoanRepayedActivity detail = Robolectric.buildActivity(MyLoanRepayedActivity.class, intent).setup().get();
        waitUntil(() -> "教育借款".equals(text(detail, R.id.myLoan_borrow_detail_title)));
        assertEquals("2000.00元", text(detail, R.id.myloan_already_principal));
        assertEquals("40.00元", text(detail, R.id.myloan_interest_paid));
        // Tapping the transfer details layout shows the schedule list and hides
        // ll_invest_borrow_detail.
        detail.findViewById(R.id.myloan_transfer_details_layout).performClick();
        ListView schedule = (ListView) detail.findViewById(R.id.myloan_borrow_listview);
        assertEquals(View.VISIBLE, schedule.getVisibility());
        assertEquals(View.GONE, detail.findViewById(R.id.ll_invest_borrow_detail).getVisibility());
        // The schedule has exactly two items, and the second is marked 已还款.
        assertEquals(2, schedule.getCount());
        assertEquals("已还款", ((LoanRepaymentInfo) schedule.getItemAtPosition(1)).getStatus_name());

        detail.findViewById(R.id.myloan_agreement).performClick();
        Intent agreement = shadowOf(detail).getNextStartedActivity();
        // The agreement URL is AGREEMENT_BORROW followed by the loan's id from the detail's
        // Intent.
        assertEquals(UrlConstants.AGREEMENT_BORROW + intent.getStringExtra("id"), agreement.getStringExtra("url"));
        AdvertisingActivity page = Robolectric.buildActivity(AdvertisingActivity.class, agreement).setup().get();
        // The started AdvertisingActivity loads that exact URL into its WebView.
        assertEquals(agreement.getStringExtra("url"),
                shadowOf((WebView) page.findViewById(R.id.advertsing_wv)).getLastLoadedUrl());
    }

    @Test
    public void endedDetailWithoutTotalsOrScheduleItemsShows() throws Exception {
        loginAs("demo");
        // Status "8" with no totals and a repay_info lacking items exercises the detail's
        // empty-schedule path.
        bareDetails("教育借款", "8");
        final MyLoanRepayedActivity detail = Robolectric.buildActivity(MyLoanRepayedActivity.class,
                new Intent(app(), MyLoanRepayedActivity.class).putExtra("id", "1")).setup().get();
        waitUntil(() -> "教育借款".equals(text(detail, R.id.myLoan_borrow_detail_title)));
        // Even with no totals or schedule items, the scroll view stays visible and the schedule
        // list is empty.
        assertEquals(View.VISIBLE, detail.findViewById(R.id.myLoan_borrow_scrollView).getVisibility());
        assertEquals(0, ((ListView) detail.findViewById(R.id.myloan_borrow_listview)).getCount());
    }

    @Test
    public void recycledPendingRowShowsOnlyItsOwnTime() throws Exception {
        openList();
        ListView rows = rows(0);
        ((MyLoanListInfo) rows.getItemAtPosition(2)).setStatus("2");
        // Position 1's row is passed as convertView, so the adapter has to overwrite every field
        // it reuses.
        View recycled = rows.getAdapter().getView(2, rows.getAdapter().getView(1, null, rows), rows);
        View fresh = rows.getAdapter().getView(2, null, rows);
        // The recycled and fresh rows must show the same time text, so nothing left over from
        // position 1 remains.
        assertEquals(((TextView) fresh.findViewById(R.id.loan_adapter_interest)).getText().toString(),
                ((TextView) recycled.findViewById(R.id.loan_adapter_interest)).getText().toString());
    }
}

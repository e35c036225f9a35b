/*
 * Tests the repaying detail, MyLoanRepayActivity, and the two screens it starts for a result:
 * per-period repayment in MyLaonRepaymentActivity and advance repayment in
 * MyLaonAdvanceRepaymentActivity. The helpers open the detail from tab 2 and capture each started
 * Intent with its request. They build the next screen from that Intent, tap its repay buttons and
 * fill the pay-password dialog. Each flow checks the toast, the stored loan or period in
 * server.store and the result code. It then hands RESULT_OK back to the detail with receiveResult,
 * so the detail reloads. In these tests the password "123456" is accepted, while "000000" and an
 * empty one are refused.
 */
package com.alritec.shenjindai;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;

import com.alritec.shenjindai.activity.center.safe.SettingPaymentActivity;
import com.alritec.shenjindai.activity.center.wdjk.MyLaonAdvanceRepaymentActivity;
import com.alritec.shenjindai.activity.center.wdjk.MyLaonRepaymentActivity;
import com.alritec.shenjindai.activity.center.wdjk.MyLoanRepayActivity;
import com.alritec.shenjindai.activity.extra.MyBorrowingDetailActivity;
import com.alritec.shenjindai.bean.LoanRepaymentInfo;
import com.alritec.tool.pulltorefresh.PullToRefreshListView;
import com.alritec.tool.pulltorefresh.PullToRefreshScrollView;
import com.alritec.tool.view.PayPasswordDialog;

import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import java.util.Arrays;

/** The repaying detail, immediate repayment per period and advance repayment. */
public class MyLoanRepayTest extends MyLoanTest {

    /** Opens the repaying tab's row and waits for its detail. */
    private MyLoanRepayActivity openRepaying(int row, final String name) throws Exception {
        openList();
        Intent intent = click(show(2), row);
        // Every row of the repaying tab opens its detail with statusNumber "2".
        assertEquals("2", intent.getStringExtra("statusNumber"));
        final MyLoanRepayActivity detail = Robolectric.buildActivity(MyLoanRepayActivity.class, intent).setup().get();
        waitUntil(() -> name.equals(text(detail, R.id.myLoan_borrow_detail_title)));
        return detail;
    }

    /**
     * The returned IntentForResult keeps the started Intent, which the tests later pass to
     * receiveResult so the result reaches the right request.
     */
    private ShadowActivity.IntentForResult start(Activity activity, int button) {
        activity.findViewById(button).performClick();
        return shadowOf(activity).getNextStartedActivityForResult();
    }

    /**
     * Reads the period straight from the server's store, so assertions see what was saved rather
     * than what the screen shows.
     */
    private JSONObject period(String loanId, int index) throws Exception {
        return server.store.loan(loanId).getJSONArray("repay_items").getJSONObject(index);
    }

    /** Taps the period's repay button and waits for the pay-password dialog. */
    private Dialog repay(MyLaonRepaymentActivity screen, int period, final Dialog before) throws Exception {
        ListView rows = ((PullToRefreshListView) screen.findViewById(R.id.myborrowing_listView)).getRefreshableView();
        // The adapter position is one past the period argument, and a fresh row is built just to
        // tap its repay button.
        rows.getAdapter().getView(1 + period, null, rows).findViewById(R.id.myloan_list_return).performClick();
        // The dialog must differ from before, so a retry does not pick up the dialog left from the
        // previous attempt, and only a PayPasswordDialog counts.
        waitUntil(() -> ShadowDialog.getLatestDialog() != before && ShadowDialog.getLatestDialog() instanceof PayPasswordDialog);
        return ShadowDialog.getLatestDialog();
    }

    /**
     * Sets the password and taps confirm without waiting; callers wait for the toast or for the
     * screen to finish.
     */
    private void pay(Dialog dialog, String password) {
        ((EditText) dialog.findViewById(R.id.et_investment_pwd)).setText(password);
        dialog.findViewById(R.id.confirm_btn).performClick();
    }

    private MyLaonRepaymentActivity schedule(Intent intent) throws Exception {
        final MyLaonRepaymentActivity screen = Robolectric.buildActivity(MyLaonRepaymentActivity.class, intent).setup().get();
        final ListView rows = ((PullToRefreshListView) screen.findViewById(R.id.myborrowing_listView)).getRefreshableView();
        // A count above 2 is taken as the schedule having loaded, and callers then tap rows at
        // position 2 and beyond.
        waitUntil(() -> rows.getCount() > 2);
        return screen;
    }

    @Test
    public void immediateRepaymentRepaysThePeriodWithTheRightPassword() throws Exception {
        MyLoanRepayActivity detail = openRepaying(2, "短期借款");
        assertEquals("2026-12-20", text(detail, R.id.myloan_repayment_period));
        assertEquals("1530.00元", text(detail, R.id.myloan_repayment_amount));
        // This loan shows its next due date and amount, and hides the advance repayment button.
        assertEquals(View.GONE, detail.findViewById(R.id.myloan_advance_repayment).getVisibility());
        // The period screen is started for a result, and its loan_id extra names the stored loan
        // to check.
        ShadowActivity.IntentForResult started = start(detail, R.id.myloan_immediate_repayment);
        String loanId = started.intent.getStringExtra("loan_id");
        MyLaonRepaymentActivity screen = schedule(started.intent);

        Dialog dialog = repay(screen, 1, null);
        pay(dialog, "000000");
        // After the wrong password the stored period stays at status "0", and the screen sets no
        // RESULT_OK.
        waitForToast("支付密码错误");
        assertEquals("0", period(loanId, 0).getString("status"));
        assertNotEquals(Activity.RESULT_OK, shadowOf(screen).getResultCode());

        // The retry passes the first dialog as before, so repay waits for a new dialog instead of
        // returning the old one.
        pay(repay(screen, 1, dialog), "123456");
        waitForToast("还款成功");
        assertEquals("已还款", period(loanId, 0).getString("status_name"));
        assertEquals("1500.00", period(loanId, 0).getString("principal_yes"));
        // Once the period is paid, the stored entry shows 已还款 with principal_yes 1500.00, and the
        // screen's result is RESULT_OK.
        assertEquals(Activity.RESULT_OK, shadowOf(screen).getResultCode());

        // Handing RESULT_OK back makes the detail reload: its schedule becomes visible and the
        // next due date moves from 2026-12-20 to 2027-01-20.
        shadowOf(detail).receiveResult(started.intent, Activity.RESULT_OK, null);
        final ListView periods = (ListView) detail.findViewById(R.id.myloan_borrow_listview);
        assertEquals(View.VISIBLE, periods.getVisibility());
        waitUntil(() -> "已还款".equals(((LoanRepaymentInfo) periods.getItemAtPosition(0)).getStatus_name()));
        assertEquals("2027-01-20", text(detail, R.id.myloan_repayment_period));
    }

    @Test
    public void advanceRepaymentSettlesEveryUnpaidPeriod() throws Exception {
        final MyLoanRepayActivity detail = openRepaying(1, "经营借款");
        // Unlike 短期借款, row 1's loan shows the advance repayment button.
        assertEquals(View.VISIBLE, detail.findViewById(R.id.myloan_advance_repayment).getVisibility());
        ShadowActivity.IntentForResult started = start(detail, R.id.myloan_advance_repayment);
        String loanId = started.intent.getStringExtra("loan_id");
        final MyLaonAdvanceRepaymentActivity advance =
                Robolectric.buildActivity(MyLaonAdvanceRepaymentActivity.class, started.intent).setup().get();
        final ListView unpaid = (ListView) advance.findViewById(R.id.myloan_borrow_listview);
        waitUntil(() -> unpaid.getCount() == 2);
        // The advance screen lists the two unpaid periods and shows one total of 4120.00元 for
        // them.
        assertEquals("4120.00元", text(advance, R.id.myloan_repayment_amount));

        advance.findViewById(R.id.myloan_advance_repayment).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        // An empty password shows the input reminder and leaves the dialog open, so the same
        // dialog is reused for the right password.
        pay(dialog, "");
        waitForToast(advance.getString(R.string.remind_input_pay_password));
        assertTrue(dialog.isShowing());
        pay(dialog, "123456");
        waitUntil(advance::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(advance).getResultCode());
        // Paying in advance sets the stored loan to status "8" and marks repay_items index 2 as
        // status "1".
        assertEquals("8", server.store.loan(loanId).getString("status"));
        assertEquals("1", period(loanId, 2).getString("status"));

        shadowOf(detail).receiveResult(started.intent, Activity.RESULT_OK, null);
        // After the result, the detail shows 已还完 and hides linearLayout1.
        waitUntil(() -> "已还完".equals(text(detail, R.id.myLoan_borrow_detail_status)));
        assertEquals(View.GONE, detail.findViewById(R.id.linearLayout1).getVisibility());
        assertEquals(Arrays.asList("短期借款"), names(2));
        // The loan leaves the repaying tab, and the ended tab reloads until it lists 经营借款.
        waitUntil(() -> names(3).contains("经营借款"));
        final PullToRefreshScrollView scroll = (PullToRefreshScrollView) detail.findViewById(R.id.myLoan_borrow_scrollView);
        // Each of the two pull-down refreshes of the settled detail must finish, and afterwards
        // the repaying tab must still list only 短期借款.
        for (int i = 0; i < 2; i++) {
            scroll.setRefreshing();
            waitUntil(() -> !scroll.isRefreshing());
        }
        assertEquals(Arrays.asList("短期借款"), names(2));
    }

    @Test
    public void detailAndScheduleWithoutTotalsOrScheduleItemsShow() throws Exception {
        loginAs("demo");
        // With status "6", no totals and a schedule without items, both the detail and the
        // schedule screen must still show their views.
        bareDetails("短期借款", "6");
        Intent intent = new Intent(app(), MyLoanRepayActivity.class).putExtra("id", "1").putExtra("statusNumber", "2");
        final MyLoanRepayActivity detail = Robolectric.buildActivity(MyLoanRepayActivity.class, intent).setup().get();
        waitUntil(() -> "短期借款".equals(text(detail, R.id.myLoan_borrow_detail_title)));
        assertEquals(View.VISIBLE, detail.findViewById(R.id.myLoan_borrow_scrollView).getVisibility());
        assertEquals(0, ((ListView) detail.findViewById(R.id.myloan_borrow_listview)).getCount());

        // MyBorrowingDetailActivity gets the same bare answer, and its title and list view must
        // still appear.
        intent = new Intent(app(), MyBorrowingDetailActivity.class).putExtra("id", "1");
        final MyBorrowingDetailActivity schedule =
                Robolectric.buildActivity(MyBorrowingDetailActivity.class, intent).setup().get();
        waitUntil(() -> "短期借款".equals(text(schedule, R.id.myloan_head_title)));
        assertEquals(View.VISIBLE, schedule.findViewById(R.id.myborrowing_listView).getVisibility());
    }

    @Test
    public void withoutPayPasswordRepayingOpensItsSetting() throws Exception {
        // The nopay account has no pay password, so the repay button starts SettingPaymentActivity
        // instead of opening the password dialog.
        loginAs("nopay");
        String loanId = server.store.loansOf("nopay").get(0).getString("id");
        MyLaonRepaymentActivity screen = schedule(new Intent(app(), MyLaonRepaymentActivity.class).putExtra("loan_id", loanId));
        ListView rows = ((PullToRefreshListView) screen.findViewById(R.id.myborrowing_listView)).getRefreshableView();
        rows.getAdapter().getView(2, null, rows).findViewById(R.id.myloan_list_return).performClick();
        // The setting screen starts only after a server answer, so the test waits for it before
        // checking the Intent.
        waitUntil(() -> shadowOf(screen).peekNextStartedActivity() != null);
        assertEquals(SettingPaymentActivity.class.getName(),
                shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void recycledScheduleRowTakesItsOwnStatusColour() {
        LoanRepaymentInfo paid = new LoanRepaymentInfo();
        paid.setStatus_name("已还款");
        LoanRepaymentInfo unpaid = new LoanRepaymentInfo();
        unpaid.setStatus_name("待还款");
        com.alritec.shenjindai.adapter.LoanRepaymentAdapter adapter =
                new com.alritec.shenjindai.adapter.LoanRepaymentAdapter(app(), Arrays.asList(paid, unpaid));
        // The paid row is passed as convertView for the unpaid item, so any colour the adapter
        // fails to reset would stay visible.
        View recycled = adapter.getView(1, adapter.getView(0, null, null), null);
        assertEquals(statusColour(adapter.getView(1, null, null)), statusColour(recycled));
    }

    private static int statusColour(View row) {
        // The comparison uses the status TextView's current text colour, so a row whose colour was
        // set by status can be checked.
        return ((android.widget.TextView) row.findViewById(R.id.myloan_first_phase_status)).getCurrentTextColor();
    }
}

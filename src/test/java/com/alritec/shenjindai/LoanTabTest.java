/*
 * Exercises the loans tab of MainActivity against the test server: paging and refreshing the
 * category list, retrying a failed page, the notice screen, the category details screen and the
 * borrow-now checks. openTab sets main, tab and list, which row and borrow need, so each test
 * calls it before touching rows. started and dialog wait for a screen or CustomDialog to appear,
 * and later advances the main looper clock so delayed tasks fire. The borrow-now test walks the
 * login and account checks in order, then the credit dialog's two choices.
 */
package com.alritec.shenjindai;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alritec.server.LendingServer;
import com.alritec.shenjindai.activity.MainActivity;
import com.alritec.shenjindai.activity.center.login.LoginActivity;
import com.alritec.shenjindai.activity.center.safe.EmailBindActivity;
import com.alritec.shenjindai.activity.center.safe.PhoneBindActivity;
import com.alritec.shenjindai.activity.center.safe.RealNameAuthActivity;
import com.alritec.shenjindai.activity.center.safe.SettingPaymentActivity;
import com.alritec.shenjindai.activity.jiekuan.LoanApplicationActivity;
import com.alritec.shenjindai.activity.jiekuan.LoanCreditDetailsActivity;
import com.alritec.shenjindai.activity.jiekuan.LoanNoticePoint;
import com.alritec.shenjindai.activity.jiekuan.LoanSecondRequestActivity;
import com.alritec.shenjindai.bean.LoanCategoryBean;
import com.alritec.shenjindai.fragment.LoanFragment;
import com.alritec.tool.util.CustomDialog;
import com.alritec.tool.view.LoadingLayout;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

/** The loans tab, the notice, the category details and the borrow-now checks. */
public class LoanTabTest extends AppTest {
    /**
     * The three fields stay null until openTab runs.
     */
    private MainActivity main;
    private LoanFragment tab;
    private RecyclerView list;

    /** Starts the app on the loans tab and waits for its first page. */
    private void openTab() throws Exception {
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.main_tab_loan).performClick();
        // If several LoanFragments are attached the last one wins. If there are none, tab stays
        // null and the next line throws.
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (f instanceof LoanFragment) {
                tab = (LoanFragment) f;
            }
        }
        list = (RecyclerView) tab.getView().findViewById(R.id.investment_listView);
        // Waiting for the row at position 0 is how openTab knows the first page has arrived.
        row(0);
    }

    /** The row at the adapter position, scrolled into view. */
    private View row(final int position) throws Exception {
        // A one-element array lets the lambda hand the found view back, since it can only capture
        // effectively final locals.
        final View[] row = new View[1];
        waitUntil(() -> {
            // RecyclerView only has view holders for laid-out positions, so the test scrolls on
            // every check until the position is bound.
            list.scrollToPosition(position);
            RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(position);
            row[0] = holder == null ? null : holder.itemView;
            return row[0] != null;
        });
        return row[0];
    }

    private String text(View parent, int id) {
        return ((TextView) parent.findViewById(id)).getText().toString();
    }

    /** Runs the delayed tasks of the next milliseconds, then the answers that follow. */
    private void later(long millis) throws Exception {
        // idleFor moves the main looper's clock forward, running tasks posted with a delay up to
        // millis.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
        waitUntil(() -> true);
    }

    /** Waits for the activity to start another screen and returns its intent. */
    private Intent started(final Activity from, Class<?> expected) throws Exception {
        final Intent[] intent = new Intent[1];
        // The assignment inside the condition keeps the first started intent found. Because
        // getNextStartedActivity removes it, a later call sees only newer starts.
        waitUntil(() -> (intent[0] = shadowOf(from).getNextStartedActivity()) != null);
        assertEquals(expected.getName(), intent[0].getComponent().getClassName());
        return intent[0];
    }

    private CustomDialog dialog() throws Exception {
        // The wait ignores other dialog types, such as a progress dialog, and holds until a
        // CustomDialog is actually showing.
        waitUntil(() -> ShadowDialog.getLatestDialog() instanceof CustomDialog
                && ShadowDialog.getLatestDialog().isShowing());
        return (CustomDialog) ShadowDialog.getLatestDialog();
    }

    private void borrow(int position) throws Exception {
        // Resetting first stops dialog() from returning a dialog left over from an earlier tap.
        ShadowDialog.reset();
        row(position).findViewById(R.id.btn_now_borrower).performClick();
    }

    @Test
    public void categoriesPageRefreshAndEnd() throws Exception {
        openTab();
        View first = row(0);
        // The first category's amount, rate and period ranges as the row formats them; the second
        // row shows a day range.
        assertEquals("信用借款", text(first, R.id.tv_loanName));
        assertEquals("1000-5万元", text(first, R.id.tv_loan_amount));
        assertEquals("6%-12%", text(first, R.id.tv_apr));
        assertEquals("1-12个月", text(first, R.id.tv_period));
        assertEquals("1-30天", text(row(1), R.id.tv_period));
        assertEquals(View.VISIBLE, tab.getView().findViewById(R.id.tv_firststep).getVisibility());
        // Page 1 holds ids 1-10 less "8"; reaching its end loads page 2 (ids 11, 12).
        row(9);
        // Loading more runs as a delayed task, so a second of looper time is advanced before
        // reading position 10.
        later(1000);
        // Page 1 fills positions 0-8 and position 9 is where loading starts. Page 2 puts id 11 at
        // 9 and id 12 at 10, with the footer at 11.
        assertEquals("消费贷", text(row(10), R.id.tv_loanName));
        row(11);
        later(1000);
        assertEquals(tab.getString(R.string.remind_no_more_data), ShadowToast.getTextOfLatestToast());
        // After the last page the footer row is a plain TextView that still shows the loading
        // text.
        assertEquals(tab.getString(R.string.loading_for_more_tips), ((TextView) row(11)).getText().toString());

        tab.onRefresh();
        later(800);
        // After refresh only page 1 is back: 9 categories plus the footer make 10 items.
        waitUntil(() -> list.getAdapter().getItemCount() == 9 + 1);
        assertEquals("信用借款", text(row(0), R.id.tv_loanName));
    }

    @Test
    public void failedLoadMoreAsksForTheSamePageAgain() throws Exception {
        // Without "8": ten categories on page 1, "消费贷" alone on page 2.
        server.store.categories.remove(server.store.category("8"));
        openTab();
        // With the server stopped, the request for page 2 fails.
        server.stop();
        // Position 10 is the footer after the ten page-1 rows.
        row(10);
        later(1000);
        // Page 2 fails; the server is back before the list's end asks again.
        Thread.sleep(500);
        // The restarted server's store gets the same removal, so page 2 again holds only the one
        // category.
        server = LendingServer.start();
        server.store.categories.remove(server.store.category("8"));
        // Each check advances 100 ms so a delayed retry can fire. More than 11 items (ten rows
        // plus the footer) means page 2 arrived.
        waitUntil(() -> {
            later(100);
            return list.getAdapter().getItemCount() > 11;
        });
        assertEquals("消费贷", text(row(10), R.id.tv_loanName));
    }

    @Test
    public void categoriesWithoutItemsParseAsNone() throws Exception {
        // A reply with total_pages 0 and no item list parses to an empty list instead of throwing.
        assertTrue(LoanCategoryBean.parseListData(new JSONObject().put("total_pages", 0)).isEmpty());
    }

    @Test
    public void noticeClosesOnlyAfterTheSlide() throws Exception {
        openTab();
        tab.getView().findViewById(R.id.investment_xuzhi).performClick();
        LoanNoticePoint notice = Robolectric.buildActivity(LoanNoticePoint.class, started(main, LoanNoticePoint.class))
                .setup().get();
        View back = notice.findViewById(R.id.back_clicked);
        // The back control has no listener at first. It becomes active only after 1100 ms of
        // looper time, and then a click finishes the screen.
        assertFalse(back.hasOnClickListeners());
        later(1100);
        back.performClick();
        assertTrue(notice.isFinishing());
    }

    @Test
    public void detailsShowLimitsPeriodAndRepayTypes() throws Exception {
        openTab();
        // Row 1 is the day-period category, so its details show day units and the day-interest
        // icon.
        row(1).findViewById(R.id.tv_moreintro).performClick();
        Intent intent = started(main, LoanCreditDetailsActivity.class);
        final LoanCreditDetailsActivity details = Robolectric.buildActivity(LoanCreditDetailsActivity.class, intent)
                .setup().get();
        final LinearLayout icons = (LinearLayout) details.findViewById(R.id.loan_layout);
        // The icons are added after the details arrive, so their presence marks the screen as
        // loaded.
        waitUntil(() -> icons.getChildCount() > 0);
        assertEquals("天标", text(details.findViewById(R.id.loan_credit_title_bar), R.id.title_name));
        assertEquals("1000-20000", text(details.getWindow().getDecorView(), R.id.loan_credit_interest_sum));
        assertEquals("借款期限(天)", text(details.getWindow().getDecorView(), R.id.loan_credit_month_sum_name));
        assertEquals("1-30", text(details.getWindow().getDecorView(), R.id.loan_credit_month_sum));
        assertEquals("8-15", text(details.getWindow().getDecorView(), R.id.loan_credit_interest));
        assertEquals(1, icons.getChildCount());
        assertEquals(R.drawable.loan_day_interest,
                shadowOf(((ImageView) icons.getChildAt(0)).getDrawable()).getCreatedFromResId());

        // A complete user with credit goes on to step 2 with what is left of the credit line.
        loginAs("demo");
        details.findViewById(R.id.credit_details_buttton).performClick();
        assertEquals("30000.00", started(details, LoanSecondRequestActivity.class).getStringExtra("USE_AMOUNT"));
    }

    @Test
    public void detailsThatFailToLoadOfferAReload() throws Exception {
        // Every details request is answered with a failure. Its message is shown as a toast and
        // the loading layout offers a reload.
        server.route("/loan/category_info", r -> LendingServer.fail("借款类型不存在"));
        openTab();
        row(0).findViewById(R.id.tv_moreintro).performClick();
        LoanCreditDetailsActivity details = Robolectric.buildActivity(LoanCreditDetailsActivity.class,
                started(main, LoanCreditDetailsActivity.class)).setup().get();
        waitForToast("借款类型不存在");
        LoadingLayout loading = (LoadingLayout) details.findViewById(R.id.loan_credit_loadlayout);
        assertTrue(loading.getReloadingTextView().isShown());
    }

    @Test
    public void aCreditLineWithoutItsTotalOpensNothing() throws Exception {
        loginAs("demo");
        // One-element arrays let the route lambda read the total the test changes and count the
        // requests it receives.
        final String[] total = {""};
        final int[] asked = {0};
        server.route("/loan/my_amount", r -> {
            asked[0]++;
            JSONObject line = new JSONObject().put("id", "1").put("amount_total", total[0]).put("use_amount", "30000.00");
            return LendingServer.ok(new JSONObject().put("amount_type", new JSONArray().put(line)));
        });
        openTab();
        row(0).findViewById(R.id.tv_moreintro).performClick();
        LoanCreditDetailsActivity details = Robolectric.buildActivity(LoanCreditDetailsActivity.class,
                started(main, LoanCreditDetailsActivity.class)).setup().get();
        details.findViewById(R.id.credit_details_buttton).performClick();
        // The request is awaited first, then 100 ms more, so any delayed start would already be
        // queued before the check.
        waitUntil(() -> asked[0] == 1);
        later(100);
        assertNull(shadowOf(details).getNextStartedActivity());
        // The screen still answers: with a total, the same tap goes on to step 2.
        total[0] = "50000.00";
        details.findViewById(R.id.credit_details_buttton).performClick();
        started(details, LoanSecondRequestActivity.class);
    }

    @Test
    public void borrowNowChecksLoginThenEachStepInOrder() throws Exception {
        openTab();
        // Logged out, the tap opens login and shows the login reminder.
        borrow(0);
        started(main, LoginActivity.class);
        assertEquals(main.getString(R.string.remind_login), ShadowToast.getTextOfLatestToast());

        // Each account in the table is sent to the screen paired with it, and every such intent
        // carries action "bid_buy".
        Object[][] steps = {{"noemail", EmailBindActivity.class}, {"nophone", PhoneBindActivity.class},
                {"nopay", SettingPaymentActivity.class}, {"noname", RealNameAuthActivity.class}};
        for (Object[] step : steps) {
            loginAs((String) step[0]);
            borrow(0);
            assertEquals("bid_buy", started(main, (Class<?>) step[1]).getStringExtra("action"));
        }

        loginAs("demo");
        borrow(0);
        // For "demo" the dialog shows the remaining credit. Confirm opens the application screen
        // with the category bean; cancel goes straight to step 2 with that credit.
        Dialog dialog = dialog();
        assertEquals("您的剩余额度为30000.00元", text(dialog.getWindow().getDecorView(), R.id.Prompt));
        dialog.findViewById(R.id.confirm_btn).performClick();
        LoanCategoryBean bean = started(main, LoanApplicationActivity.class).getParcelableExtra("LOANCATEGORYBEAN");
        assertEquals("1", bean.amount_category_id);
        borrow(0);
        dialog().findViewById(R.id.cancel_btn).performClick();
        assertEquals("30000.00", started(main, LoanSecondRequestActivity.class).getStringExtra("USE_AMOUNT"));
    }

    @Test
    public void zeroCreditOffersTheApplication() throws Exception {
        loginAs("zero");
        openTab();
        // With 0.00 credit, cancel only shows the not-enough toast and starts nothing.
        borrow(0);
        Dialog dialog = dialog();
        assertEquals("您的剩余额度为0.00元", text(dialog.getWindow().getDecorView(), R.id.Prompt));
        dialog.findViewById(R.id.cancel_btn).performClick();
        assertEquals(main.getString(R.string.credits_not_enough), ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(main).getNextStartedActivity());

        row(0).findViewById(R.id.tv_moreintro).performClick();
        LoanCreditDetailsActivity details = Robolectric.buildActivity(LoanCreditDetailsActivity.class,
                started(main, LoanCreditDetailsActivity.class)).setup().get();
        ShadowDialog.reset();
        details.findViewById(R.id.credit_details_buttton).performClick();
        // From the details screen, the confirm button of the same dialog opens the application
        // screen.
        dialog().findViewById(R.id.confirm_btn).performClick();
        started(details, LoanApplicationActivity.class);
    }
}

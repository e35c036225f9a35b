/*
 * Edits a pending loan through steps 2 and 3, using the list helpers inherited from MyLoanTest
 * (openList, rows, page, list, text). modify taps a row's modify control, expects an intent with
 * panduan true, and builds step 2 once the amount has been filled from the loan. The tests check
 * each prefilled field, that the update changes the existing record instead of adding one, that a
 * category's period list keeps the loan's period, and that the credit check counts the loan's own
 * amount.
 */
package com.alritec.shenjindai;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Spinner;
import android.widget.TextView;

import com.alritec.shenjindai.activity.jiekuan.LoanSecondRequestActivity;
import com.alritec.shenjindai.activity.jiekuan.LoanThirdRequestActivity;
import com.alritec.shenjindai.bean.MyLoanListInfo;
import com.alritec.shenjindai.bean.PivotBean;
import com.alritec.shenjindai.fragment.center.MyLoanNoExamineFragment;

import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

/** Modifying a pending loan from the pending tab through steps 2 and 3. */
public class ModifyLoanTest extends MyLoanTest {

    /** Taps the pending row's modify control and opens step 2 once it is filled from the loan. */
    private LoanSecondRequestActivity modify(int row) throws Exception {
        // getView builds a new row view from the adapter, and clicking its modify control runs the
        // adapter's listener.
        View view = rows(0).getAdapter().getView(row, null, rows(0)).findViewById(R.id.myloan_modify);
        assertEquals(View.VISIBLE, view.getVisibility());
        view.performClick();
        // peekNextStartedActivity leaves the intent queued, so getNextStartedActivity on the next
        // line still returns it.
        waitUntil(() -> shadowOf(list).peekNextStartedActivity() != null);
        Intent intent = shadowOf(list).getNextStartedActivity();
        // getBooleanExtra returns false when panduan is missing, so this also fails for an intent
        // without the flag.
        assertTrue(intent.getBooleanExtra("panduan", false));
        final LoanSecondRequestActivity a = Robolectric.buildActivity(LoanSecondRequestActivity.class, intent)
                .setup().get();
        // A non-empty amount shows the form has been filled from the loan.
        waitUntil(() -> !text(a, R.id.et_amount).isEmpty());
        // The period is selected after a short delay.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
        return a;
    }

    /**
     * Returns the selected PivotBean's name. It throws if the spinner has no selection.
     */
    private String selected(Activity a, int spinner) {
        return ((PivotBean) ((Spinner) a.findViewById(spinner)).getSelectedItem()).name;
    }

    /**
     * Only the amount is changed, so every other prefilled field goes on as loaded.
     */
    private void next(Activity a, String amount) throws Exception {
        ((TextView) a.findViewById(R.id.et_amount)).setText(amount);
        ShadowToast.reset();
        a.findViewById(R.id.btn_next).performClick();
        waitUntil(() -> true);
    }

    @Test
    public void pendingLoanIsFilledInBothStepsAndUpdated() throws Exception {
        openList();
        String id = ((MyLoanListInfo) rows(0).getItemAtPosition(1)).getId();
        // The loan count is recorded so the test can show the update replaced a record instead of
        // adding one.
        int loans = server.store.loans.size();
        LoanSecondRequestActivity two = modify(1);
        assertEquals("20000.00", text(two, R.id.et_amount));
        assertEquals("12.00", text(two, R.id.et_apr));
        assertEquals("等额本息", selected(two, R.id.sp_repaytype));
        assertEquals("6个月", selected(two, R.id.sp_borrow_deadline));
        assertEquals("7天", selected(two, R.id.sp_raiseDeadline));
        assertEquals("10000", selected(two, R.id.sp_highest_amount));
        assertEquals("100", selected(two, R.id.sp_lowest_amount));
        assertEquals("1.5", text(two, R.id.et_borrowing_reward_ratio));

        // Changing the amount from 20000 to 25000 is the one edit in step 2.
        next(two, "25000");
        Intent intent = shadowOf(two).getNextStartedActivity();
        final LoanThirdRequestActivity three = Robolectric.buildActivity(LoanThirdRequestActivity.class, intent)
                .setup().get();
        // The title arrives asynchronously, so its value marks step 3 as filled.
        waitUntil(() -> "装修借款".equals(text(three, R.id.et_loan_title)));
        assertEquals("资金周转", selected(three, R.id.sp_loan_purpose));
        assertEquals("8888", text(three, R.id.et_investment_pwd));
        assertEquals("房屋装修", text(three, R.id.et_loan_description));
        // The loan's single attachment gives two children in the container.
        assertEquals(2, ((ViewGroup) three.findViewById(R.id.ll_filedata_container)).getChildCount());
        three.findViewById(R.id.btn_up).performClick();
        waitForToast("借款修改已提交，请等待审核");
        assertTrue(three.isFinishing() && two.isFinishing());

        // 25000 is stored as "25000.00", 6 months as period "6", 7 days as validate "7", and the
        // highest of 10000 as "10000.00". The existing attachment path is kept.
        assertEquals(loans, server.store.loans.size());
        JSONObject loan = server.store.loan(id);
        assertEquals("25000.00", loan.getString("amount"));
        assertEquals("6", loan.getString("period"));
        assertEquals("7", loan.getString("validate"));
        assertEquals("10000.00", loan.getString("tender_amount_max"));
        assertEquals("/uploads/loan.png", loan.getString("attachment_ids"));
        ((MyLoanNoExamineFragment) page(0)).onPullDownToRefresh(null);
        waitUntil(() -> "25000.00".equals(((MyLoanListInfo) rows(0).getItemAtPosition(1)).getAmount()));
    }

    @Test
    public void aPeriodListStartingAbove1KeepsTheLoansOwnPeriod() throws Exception {
        // All of demo's status "1" loans are moved to category "4" with a 12-month period, so the
        // period list no longer starts at 1.
        for (JSONObject loan : server.store.loansOf("demo")) {
            if ("1".equals(loan.getString("status"))) {
                loan.put("category_id", "4").put("amount_category_id", "3").put("apr", "8.00").put("period", "12");
            }
        }
        openList();
        String id = ((MyLoanListInfo) rows(0).getItemAtPosition(1)).getId();
        LoanSecondRequestActivity two = modify(1);
        assertEquals("12个月", selected(two, R.id.sp_borrow_deadline));
        next(two, "20000");
        final LoanThirdRequestActivity three = Robolectric.buildActivity(LoanThirdRequestActivity.class,
                shadowOf(two).getNextStartedActivity()).setup().get();
        waitUntil(() -> "装修借款".equals(text(three, R.id.et_loan_title)));
        three.findViewById(R.id.btn_up).performClick();
        waitForToast("借款修改已提交，请等待审核");
        // The loan's own 12 is still sent after the update.
        assertEquals("12", server.store.loan(id).getString("period"));
    }

    @Test
    public void onlyEditableLoansOfferItAndTheLimitCountsTheLoan() throws Exception {
        openList();
        // Position 2 is a loan in another status, and its modify control is hidden.
        View full = rows(0).getAdapter().getView(2, null, rows(0));
        assertEquals("满标待审", ((TextView) full.findViewById(R.id.myloan_status)).getText().toString());
        assertEquals(View.GONE, full.findViewById(R.id.myloan_modify).getVisibility());

        // With 5000.00 of credit left and the loan's own 20000, the limit is 5000 + 20000 = 25000.
        // So 25100 is refused and 25000 accepted.
        server.store.credits.get("demo").getJSONObject(0).put("use_amount", "5000.00");
        LoanSecondRequestActivity two = modify(1);
        next(two, "25100");
        assertEquals("您的信用额度不足，请先申请", ShadowToast.getTextOfLatestToast());
        next(two, "25000");
        assertNotNull(shadowOf(two).getNextStartedActivity());
    }
}

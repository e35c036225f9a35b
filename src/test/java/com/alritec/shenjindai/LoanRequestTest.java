/*
 * Drives steps 2 and 3 of the loan application in Robolectric against the test server that AppTest
 * provides, logging in as "demo" first. stepTwo builds step 2 for a category read from the
 * server's store, and stepThree builds step 3 from the intent step 2 started. submit fills (view
 * id, text) pairs, clicks a button and returns the newest toast, and items lists a spinner's
 * names. The tests walk each validation toast in turn, check that no later screen starts while a
 * rule fails, and read back the loan record the server stored.
 */
package com.alritec.shenjindai;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Environment;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Spinner;
import android.widget.TextView;

import com.alritec.server.LendingServer;
import com.alritec.shenjindai.activity.jiekuan.LoanSecondRequestActivity;
import com.alritec.shenjindai.activity.jiekuan.LoanThirdRequestActivity;
import com.alritec.shenjindai.bean.LoanCategoryBean;
import com.alritec.shenjindai.bean.PivotBean;
import com.alritec.tool.application.MyApplication;

import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;

/** Loan request steps 2 and 3 against the stand-in server. */
public class LoanRequestTest extends AppTest {

    /** Step 2 for the category, as the loans tab opens it, once its form settings are shown. */
    private LoanSecondRequestActivity stepTwo(String categoryId, String useAmount) throws Exception {
        // The bean is built by hand from the store's category JSON, so the test can start at step
        // 2 without the tab. useAmount acts as the remaining credit: with "30000.00", an amount of
        // 30100 is refused in stepTwoRulesKeepTheUserOnTheForm.
        JSONObject c = server.store.category(categoryId);
        LoanCategoryBean bean = new LoanCategoryBean();
        bean.id = categoryId;
        bean.name = c.getString("name");
        bean.nid = c.getString("nid");
        bean.amount_category_id = c.getString("amount_category_id");
        Intent intent = new Intent(app(), LoanSecondRequestActivity.class)
                .putExtra("LOANCATEGORYBEAN", bean).putExtra("USE_AMOUNT", useAmount);
        final LoanSecondRequestActivity a = Robolectric.buildActivity(LoanSecondRequestActivity.class, intent)
                .setup().get();
        // The form container becomes visible only after the category's settings have arrived.
        // Reading the spinners before then would find them not yet filled.
        waitUntil(() -> a.findViewById(R.id.sv_appliaction_form_container).getVisibility() == View.VISIBLE);
        return a;
    }

    /** Fills the step's fields (view id, text, ...), clicks its button, returns the toast or null. */
    private String submit(Activity a, int button, Object... fields) throws Exception {
        // fields alternate an Integer view id and a String text, so an odd count throws at
        // fields[i + 1]. Only the named fields are set and the others keep their text. For
        // example, submit(a, next, amount, "900") leaves the rate at the "10" entered by the
        // previous call.
        for (int i = 0; i < fields.length; i += 2) {
            ((TextView) a.findViewById((Integer) fields[i])).setText((String) fields[i + 1]);
        }
        // Clearing old toasts makes a null result mean this click showed none, not that an earlier
        // toast is still recorded.
        ShadowToast.reset();
        a.findViewById(button).performClick();
        // The condition is already true, so this makes one waitUntil pass to let the click's
        // queued work and answers run before the toast is read.
        waitUntil(() -> true);
        return ShadowToast.getTextOfLatestToast();
    }

    /**
     * Every adapter item is cast to PivotBean, so a spinner holding other types would throw
     * ClassCastException here.
     */
    private List<String> items(Activity a, int spinner) {
        List<String> names = new ArrayList<String>();
        Spinner s = (Spinner) a.findViewById(spinner);
        for (int i = 0; i < s.getAdapter().getCount(); i++) {
            names.add(((PivotBean) s.getAdapter().getItem(i)).name);
        }
        return names;
    }

    /** Step 3 opened from a filled step 2, once its lists are loaded. */
    private LoanThirdRequestActivity stepThree(LoanSecondRequestActivity two) throws Exception {
        // getNextStartedActivity removes the intent from Robolectric's queue. A later call on the
        // same activity returns null unless another screen has been started.
        Intent next = shadowOf(two).getNextStartedActivity();
        // Fails if step 2 started any screen other than step 3, or throws on null if it started
        // none.
        assertEquals(LoanThirdRequestActivity.class.getName(), next.getComponent().getClassName());
        final LoanThirdRequestActivity a = Robolectric.buildActivity(LoanThirdRequestActivity.class, next)
                .setup().get();
        waitUntil(() -> a.findViewById(R.id.sv_appliaction_form_container).getVisibility() == View.VISIBLE);
        return a;
    }

    /**
     * Category "12" with 30000.00 credit opens in month mode. The toggle switches it to a list of
     * day periods, and a valid amount and rate reach step 3.
     */
    @Test
    public void stepTwoShowsTheCategoryAndSwitchesMonthsAndDays() throws Exception {
        loginAs("demo");
        LoanSecondRequestActivity a = stepTwo("12", "30000.00");
        assertEquals("消费贷", ((TextView) a.findViewById(R.id.tv_loan_name)).getText().toString());
        assertEquals("1000-50000元，须为100的整数倍", ((TextView) a.findViewById(R.id.et_amount)).getHint().toString());
        // Month mode lists 12 periods, starting from one month.
        assertEquals(12, items(a, R.id.sp_borrow_deadline).size());
        assertEquals("1个月", items(a, R.id.sp_borrow_deadline).get(0));

        a.findViewById(R.id.sbtn_dedlinetype).performClick();
        // The toggle reloads the period list, so the test waits for the 24 day entries instead of
        // reading at once.
        waitUntil(() -> items(a, R.id.sp_borrow_deadline).size() == 24);
        assertEquals("7天", items(a, R.id.sp_borrow_deadline).get(0));
        assertEquals("按天", ((TextView) a.findViewById(R.id.tv_deadLineType)).getText().toString());

        // 5000 lies inside 1000-50000, is a multiple of 100 and is below the 30000 credit, and a
        // rate of 10 lies inside 9-15, so no toast appears.
        assertNull(submit(a, R.id.btn_next, R.id.et_amount, "5000", R.id.et_apr, "10"));
        stepThree(a);
    }

    /**
     * Picking a repay type in day mode switches the period list back to months, and the choice
     * must survive that reload.
     */
    @Test
    public void aMonthRepayTypePickedInDayModeStaysPicked() throws Exception {
        loginAs("demo");
        LoanSecondRequestActivity a = stepTwo("12", "30000.00");
        a.findViewById(R.id.sbtn_dedlinetype).performClick();
        waitUntil(() -> items(a, R.id.sp_borrow_deadline).size() == 24);
        Spinner types = (Spinner) a.findViewById(R.id.sp_repaytype);
        types.setSelection(2);
        waitUntil(() -> items(a, R.id.sp_borrow_deadline).size() == 12);
        // One more pass lets the spinner's reselection after the list reload settle before the
        // selection is read.
        waitUntil(() -> true);
        assertEquals("按月付息", ((PivotBean) types.getSelectedItem()).name);
        // The choice is also recorded in the application-wide mLoanSubBean, which outlives the
        // activity.
        assertEquals("4", MyApplication.getInstance().mLoanSubBean.repay_type);
    }

    @Test
    public void dayLoanHasOnlyDaysAndNoMultipleRule() throws Exception {
        loginAs("demo");
        // Category "2" hides the month/day toggle and offers 30 day periods starting from one day.
        LoanSecondRequestActivity a = stepTwo("2", "30000.00");
        assertEquals(View.GONE, a.findViewById(R.id.sbtn_dedlinetype).getVisibility());
        assertEquals(30, items(a, R.id.sp_borrow_deadline).size());
        assertEquals("1天", items(a, R.id.sp_borrow_deadline).get(0));
        // 1050 passes here, while in category "12" it is refused as not a multiple of 100. This
        // shows the multiple rule comes from the category.
        assertNull(submit(a, R.id.btn_next, R.id.et_amount, "1050", R.id.et_apr, "10"));
        assertTrue(shadowOf(a).getNextStartedActivity() != null);
    }

    @Test
    public void stepTwoRulesKeepTheUserOnTheForm() throws Exception {
        loginAs("demo");
        LoanSecondRequestActivity a = stepTwo("12", "30000.00");
        // Each submit changes only the named field, so the amount and rate carry over from one
        // check to the next. The check order is amount empty, below minimum, above maximum, not a
        // multiple of 100 and above credit, then the same for the rate.
        int next = R.id.btn_next, amount = R.id.et_amount, apr = R.id.et_apr;
        assertEquals("请输入借款金额", submit(a, next, amount, "", apr, "10"));
        // 900 is below the 1000 minimum, 50100 above the 50000 maximum, and 1050 leaves a
        // remainder of 50 when divided by 100.
        assertEquals("借款金额不能小于1000.0元", submit(a, next, amount, "900"));
        assertEquals("借款金额不能大于50000.0元", submit(a, next, amount, "50100"));
        assertEquals("借款金额须为100的整数倍", submit(a, next, amount, "1050"));
        // 30100 satisfies all three amount rules but is more than the 30000.00 passed as
        // useAmount.
        assertEquals("您的信用额度不足，请先申请", submit(a, next, amount, "30100"));
        assertEquals("请输入年利率", submit(a, next, amount, "30000", apr, ""));
        assertEquals("年利率不能小于9.0%", submit(a, next, apr, "8.5"));
        assertEquals("年利率不能大于15.0%", submit(a, next, apr, "15.5"));
        // Turning on the reward switch makes its ratio field required. The empty ratio is reported
        // even though the rate "10" is now valid.
        a.findViewById(R.id.sbtn_borrowing_reward_ratio).performClick();
        assertEquals("请输入奖励比例", submit(a, next, apr, "10"));
        // 0.05 is below the 0.1 minimum and 2.5 above the 2.0 maximum.
        assertEquals("奖励比例不能小于0.1%", submit(a, next, R.id.et_borrowing_reward_ratio, "0.05"));
        assertEquals("奖励比例不能大于2.0%", submit(a, next, R.id.et_borrowing_reward_ratio, "2.5"));
        ((Spinner) a.findViewById(R.id.sp_lowest_amount)).setSelection(3);
        ((Spinner) a.findViewById(R.id.sp_highest_amount)).setSelection(1);
        // With a ratio of 1 inside 0.1-2.0, the only rule still failing is the lowest and highest
        // investment pair set just above.
        assertEquals("最低投资金额不能大于最高投资金额", submit(a, next, R.id.et_borrowing_reward_ratio, "1"));
        // Nothing was started by any of the refused submits.
        assertNull(shadowOf(a).getNextStartedActivity());
    }

    @Test
    public void roamLoanNeedsTransferUnitsThatDivideTheAmount() throws Exception {
        loginAs("demo");
        // Category "5" with 100000.00 credit hides the lowest-investment picker and requires a
        // minimum transfer unit instead.
        LoanSecondRequestActivity a = stepTwo("5", "100000.00");
        assertEquals(View.GONE, a.findViewById(R.id.ll_lowest_container).getVisibility());
        int next = R.id.btn_next, units = R.id.et_minimum_transfer_amount_units;
        assertEquals("请输入最低流转单位", submit(a, next, R.id.et_amount, "10000", R.id.et_apr, "6"));
        // 20000 exceeds the 10000 amount. 3000 does not divide 10000 (10000 / 3000 = 3 remainder
        // 1000), while 1000 divides it exactly ten times.
        assertEquals("最低流转单位不能大于借款金额", submit(a, next, units, "20000"));
        assertEquals("借款金额须为最低流转单位的整数倍", submit(a, next, units, "3000"));
        assertNull(shadowOf(a).getNextStartedActivity());
        assertNull(submit(a, next, units, "1000"));
        assertTrue(shadowOf(a).getNextStartedActivity() != null);
    }

    @Test
    public void stepThreeSubmitsWhatTheUserEntered() throws Exception {
        loginAs("demo");
        LoanSecondRequestActivity two = stepTwo("12", "30000.00");
        submit(two, R.id.btn_next, R.id.et_amount, "5000", R.id.et_apr, "10");
        LoanThirdRequestActivity a = stepThree(two);
        // Index 1 of the purpose list is the value later stored as the loan's "use".
        assertEquals("生意周转", items(a, R.id.sp_loan_purpose).get(1));
        // The title is checked first, then the description, each with its own toast.
        assertEquals("请输入借款标题", submit(a, R.id.btn_up));
        assertEquals("请填写借款描述", submit(a, R.id.btn_up, R.id.et_loan_title, "装修"));
        ((Spinner) a.findViewById(R.id.sp_loan_purpose)).setSelection(1);
        // The investment-password switch and the guarantee-company switch are turned on. The
        // stored record then carries "8888" as password and is_company "1".
        a.findViewById(R.id.sbtn_investmentpwd).performClick();
        a.findViewById(R.id.sbtn_vouch_company).performClick();
        submit(a, R.id.btn_up, R.id.et_loan_description, "家里装修", R.id.et_investment_pwd, "8888");
        waitForToast("借款申请已提交，请等待审核");
        // A successful submit closes both steps.
        assertTrue(a.isFinishing() && two.isFinishing());

        // The newest loan is the last entry in the store's list.
        JSONObject loan = server.store.loans.get(server.store.loans.size() - 1);
        assertEquals("1", loan.getString("status"));
        assertEquals("发标待审", loan.getString("status_name"));
        assertEquals("12", loan.getString("category_id"));
        assertEquals("5000.00", loan.getString("amount"));
        assertEquals("10", loan.getString("apr"));
        assertEquals("装修", loan.getString("name"));
        assertEquals("家里装修", loan.getString("contents"));
        assertEquals("生意周转", loan.getString("use"));
        assertEquals("8888", loan.getString("password"));
        assertEquals("1", loan.getString("is_company"));
        // No period was chosen, so the stored loan takes the first month entry: period_type month
        // and period 1.
        assertEquals("month", loan.getString("period_type"));
        assertEquals("1", loan.getString("period"));
    }

    @Test
    public void aFailedPhotoUploadClosesTheDialogAndSubmitsNothing() throws Exception {
        loginAs("demo");
        int seeded = server.store.loans.size();
        // A real 8x8 JPEG is written to the app's pictures folder, so the picked path points to a
        // file that can be read and uploaded.
        File f = new File(app().getExternalFilesDir(Environment.DIRECTORY_PICTURES), "a.jpg");
        FileOutputStream out = new FileOutputStream(f);
        Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
        out.close();
        ArrayList<String> paths = new ArrayList<String>();
        paths.add(f.getAbsolutePath());
        // The roam category is used here because its step 3 asks for photos; amount 10000 with
        // unit 1000 passes step 2.
        LoanSecondRequestActivity two = stepTwo("5", "100000.00");
        submit(two, R.id.btn_next, R.id.et_amount, "10000", R.id.et_apr, "6",
                R.id.et_minimum_transfer_amount_units, "1000");
        LoanThirdRequestActivity a = stepThree(two);
        ViewGroup files = (ViewGroup) a.findViewById(R.id.ll_filedata_container);
        // Tapping the first file slot starts the picker. Its intent is then answered with the
        // "select_result" list as if the user had picked the file.
        files.getChildAt(0).findViewById(R.id.iv_fileimage).performClick();
        shadowOf(a).receiveResult(shadowOf(a).getNextStartedActivity(), Activity.RESULT_OK,
                new Intent().putStringArrayListExtra("select_result", paths));
        // An answer without a file URL, then no answer at all.
        server.route("/upload/file", r -> LendingServer.ok(new JSONObject()));
        // All texts the roam step requires are filled, so the submit gets as far as uploading the
        // photo.
        submit(a, R.id.btn_up, R.id.et_loan_title, "周转", R.id.et_loan_description, "进货",
                R.id.et_counter_guarantee, "房产抵押", R.id.et_loan_assets_description, "房产一套",
                R.id.et_loan_funds_description, "进货", R.id.et_loan_risk_description, "担保");
        // An upload answer without a file URL counts as a failed upload, and the progress dialog
        // is dismissed.
        waitForToast(a.getString(R.string.iamgeuploadfailed));
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        // The second route throws inside the server, so the client gets no usable answer and shows
        // the generic error instead.
        server.route("/upload/file", r -> {
            throw new Exception("down");
        });
        // The texts filled above are kept, so a bare click resubmits the same form.
        submit(a, R.id.btn_up);
        waitForToast(a.getString(R.string.generic_error));
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        // Neither failure created a loan record.
        assertEquals(seeded, server.store.loans.size());
    }

    @Test
    public void roamStepThreeNeedsItsTextsAndUploadsPhotosOneByOne() throws Exception {
        loginAs("demo");
        int seeded = server.store.loans.size();
        File pictures = app().getExternalFilesDir(Environment.DIRECTORY_PICTURES);
        ArrayList<String> paths = new ArrayList<String>();
        for (String name : new String[]{"a.jpg", "b.jpg"}) {
            File f = new File(pictures, name);
            FileOutputStream out = new FileOutputStream(f);
            Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
            out.close();
            paths.add(f.getAbsolutePath());
        }
        LoanSecondRequestActivity two = stepTwo("5", "100000.00");
        submit(two, R.id.btn_next, R.id.et_amount, "10000", R.id.et_apr, "6",
                R.id.et_minimum_transfer_amount_units, "1000");
        LoanThirdRequestActivity a = stepThree(two);
        int up = R.id.btn_up;
        // Each submit adds the field the previous toast asked for. The roam texts are checked in
        // the order guarantee, assets, fund use and risk measures, and then at least one photo is
        // required.
        assertEquals("请填写担保情况", submit(a, up, R.id.et_loan_title, "周转", R.id.et_loan_description, "进货"));
        assertEquals("请填写资产情况", submit(a, up, R.id.et_counter_guarantee, "房产抵押"));
        assertEquals("请填写资金用途", submit(a, up, R.id.et_loan_assets_description, "房产一套"));
        assertEquals("请填写风险控制措施", submit(a, up, R.id.et_loan_funds_description, "进货"));
        assertEquals("请上传担保资料图片", submit(a, up, R.id.et_loan_risk_description, "担保"));
        // None of the refused submits reached the server's loan list.
        assertEquals(seeded, server.store.loans.size());

        ViewGroup files = (ViewGroup) a.findViewById(R.id.ll_filedata_container);
        files.getChildAt(0).findViewById(R.id.iv_fileimage).performClick();
        Intent pick = shadowOf(a).getNextStartedActivity();
        shadowOf(a).receiveResult(pick, Activity.RESULT_OK, new Intent().putStringArrayListExtra("select_result", paths));
        // After two photos are picked the container holds three children, one more than the number
        // of photos.
        assertEquals(3, files.getChildCount());
        submit(a, up);
        waitForToast("借款申请已提交，请等待审核");

        JSONObject loan = server.store.loans.get(server.store.loans.size() - 1);
        // attachment_ids joins one uploaded path per photo with ";". Finding each path among the
        // store's uploads shows that the photos were sent one at a time.
        String[] attachments = loan.getString("attachment_ids").split(";");
        assertEquals(2, attachments.length);
        for (String path : attachments) {
            assertTrue(server.store.uploads.containsKey(path));
        }
        // The unit from step 2 is stored as roam_amount. The step 3 texts map as follows: counter
        // guarantee to vouch_style, assets description to assets, funds description to assets_use,
        // and risk description to loan_risk.
        assertEquals("1000", loan.getString("roam_amount"));
        assertEquals("1", loan.getString("vouch_company_id"));
        assertEquals("房产抵押", loan.getString("vouch_style"));
        assertEquals("房产一套", loan.getString("assets"));
        assertEquals("进货", loan.getString("assets_use"));
        assertEquals("担保", loan.getString("loan_risk"));
    }
}

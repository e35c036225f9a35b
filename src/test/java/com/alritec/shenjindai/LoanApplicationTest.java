/*
 * Checks the credit application form and the application records screens against the test server,
 * signed in as the demo account. The pictures are real PNG files written to the app's picture
 * folder and handed to the form as the image selector's result. On submit each picture is uploaded
 * before the application is sent, and the tests compare the server's new uploads and its stored
 * application. seeded records the server's files before each test, so only uploads made by the
 * test are counted. The records tests page through the list by dragging it with synthetic touches
 * and check paging, refreshing, and retrying a failed page.
 */
package com.alritec.shenjindai;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Environment;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.alritec.server.LendingServer;
import com.alritec.shenjindai.activity.jiekuan.LoanAplayRecoreActivity;
import com.alritec.shenjindai.activity.jiekuan.LoanApplicationActivity;
import com.alritec.shenjindai.bean.LoanCategoryBean;
import com.alritec.tool.pulltorefresh.PullToRefreshListView;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import multi.image.selector.MultiImageSelectorActivity;

/** The credit application form with its pictures, and the application records. */
public class LoanApplicationTest extends AppTest {
    /** Files the server holds from its seed data. */
    private Set<String> seeded;

    /**
     * Runs before each test, once the server exists; the set is a copy, so later uploads do not
     * change it.
     */
    @Before
    public void noteSeededUploads() {
        seeded = new HashSet<String>(server.store.uploads.keySet());
    }

    private LoanApplicationActivity openForm() {
        LoanCategoryBean bean = new LoanCategoryBean();
        // The form is opened for the category with id 1; its name is what the form shows and what
        // is stored with the application.
        bean.amount_category_id = "1";
        bean.amount_category_name = "信用额度";
        Intent intent = new Intent(app(), LoanApplicationActivity.class).putExtra("LOANCATEGORYBEAN", bean);
        return Robolectric.buildActivity(LoanApplicationActivity.class, intent).setup().get();
    }

    private void fill(Activity form, String amount, String remark) {
        ((EditText) form.findViewById(R.id.loan_apply_money)).setText(amount);
        ((EditText) form.findViewById(R.id.loan_apply_introduction)).setText(remark);
    }

    private JSONArray applications() {
        // The demo user's applications as the server stores them; optJSONArray gives null when the
        // key is absent, so callers rely on the seed data holding the array.
        return server.store.users.get("demo").optJSONArray("credit_applications");
    }

    /** Taps the "add picture" tile (always the last child) and returns the selector's intent. */
    private Intent openSelector(Activity form) {
        LinearLayout files = (LinearLayout) form.findViewById(R.id.ll_filedata_container);
        // The add tile is the last child, after any picture tiles.
        files.getChildAt(files.getChildCount() - 1).findViewById(R.id.iv_fileimage).performClick();
        Intent started = shadowOf(form).getNextStartedActivity();
        assertEquals(MultiImageSelectorActivity.class.getName(), started.getComponent().getClassName());
        return started;
    }

    private String picture(String name) throws Exception {
        // The file is real so that the upload can read it; an 8 x 8 PNG is enough.
        File file = new File(app().getExternalFilesDir(Environment.DIRECTORY_PICTURES), name);
        FileOutputStream out = new FileOutputStream(file);
        Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        out.close();
        return file.getAbsolutePath();
    }

    @Test
    public void picturesUploadOneByOneThenTheApplicationIsSubmitted() throws Exception {
        loginAs("demo");
        LoanApplicationActivity form = openForm();
        assertEquals("信用额度", ((TextView) form.findViewById(R.id.loan_applay_type)).getText().toString());
        ArrayList<String> picked = new ArrayList<String>();
        picked.add(picture("a.png"));
        picked.add(picture("b.png"));
        picked.add(picture("c.png"));
        shadowOf(form).receiveResult(openSelector(form), Activity.RESULT_OK,
                new Intent().putStringArrayListExtra("select_result", picked));
        LinearLayout files = (LinearLayout) form.findViewById(R.id.ll_filedata_container);
        // Three picture tiles plus the add tile.
        assertEquals(4, files.getChildCount());

        // The newest picture is first: deleting it leaves a and b, which the selector gets back.
        files.getChildAt(0).findViewById(R.id.iv_btndelete).performClick();
        assertEquals(3, files.getChildCount());
        // The selector is reopened with the pictures still on the form, a and b, as its default
        // list.
        assertEquals(picked.subList(0, 2), openSelector(form).getStringArrayListExtra("default_list"));

        fill(form, "8000", "经营周转");
        form.findViewById(R.id.loan_apply_buttton).performClick();
        // The form finishes once the application has been sent.
        waitUntil(form::isFinishing);
        assertEquals(form.getString(R.string.loan_applay_success), ShadowToast.getTextOfLatestToast());
        List<String> uploaded = new ArrayList<String>(server.store.uploads.keySet());
        // Removing the seeded keys leaves only this test's uploads, two after the deletion.
        uploaded.removeAll(seeded);
        assertEquals(2, uploaded.size());
        JSONObject application = applications().getJSONObject(0);
        // The application stores the uploaded files' keys joined with semicolons, compared here in
        // the store's key order.
        assertEquals(String.join(";", uploaded), application.getString("imgurl"));
        // The amount entered as 8000 is stored with two decimals.
        assertEquals("8000.00", application.getString("amount"));
        assertEquals("经营周转", application.getString("remark"));
        assertEquals("信用额度", application.getString("amount_type"));
        assertEquals("待审核", application.getString("status"));
    }

    @Test
    public void aFailedUploadClosesTheDialogAndSendsNothing() throws Exception {
        loginAs("demo");
        int before = applications().length();
        LoanApplicationActivity form = openForm();
        ArrayList<String> picked = new ArrayList<String>();
        picked.add(picture("a.png"));
        shadowOf(form).receiveResult(openSelector(form), Activity.RESULT_OK,
                new Intent().putStringArrayListExtra("select_result", picked));
        fill(form, "8000", "经营周转");
        // An answer without a file URL, then no answer at all.
        server.route("/upload/file", r -> LendingServer.ok(new JSONObject()));
        form.findViewById(R.id.loan_apply_buttton).performClick();
        waitForToast(form.getString(R.string.iamgeuploadfailed));
        // The progress dialog is closed again after the failure.
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        // A handler that throws leaves the upload without an answer, and the form shows the
        // generic error instead.
        server.route("/upload/file", r -> {
            throw new Exception("down");
        });
        form.findViewById(R.id.loan_apply_buttton).performClick();
        waitForToast(form.getString(R.string.generic_error));
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        // Neither failure sent an application.
        assertEquals(before, applications().length());
    }

    @Test
    public void anEmptyFieldSendsNothing() throws Exception {
        loginAs("demo");
        int before = applications().length();
        LoanApplicationActivity form = openForm();
        fill(form, "", "经营周转");
        form.findViewById(R.id.loan_apply_buttton).performClick();
        assertEquals(form.getString(R.string.application_data_noempty), ShadowToast.getTextOfLatestToast());
        // Reset so the next check cannot pass on the first toast.
        ShadowToast.reset();
        // A remark of only a space also counts as empty.
        fill(form, "8000", " ");
        form.findViewById(R.id.loan_apply_buttton).performClick();
        assertEquals(form.getString(R.string.application_data_noempty), ShadowToast.getTextOfLatestToast());
        assertFalse(form.isFinishing());
        assertEquals(before, applications().length());
    }

    @Test
    public void recordsListTheNewApplicationAndPage() throws Exception {
        loginAs("demo");
        LoanApplicationActivity form = openForm();
        fill(form, "5000", "购车");
        form.findViewById(R.id.loan_apply_buttton).performClick();
        waitUntil(form::isFinishing);
        // With no pictures, the image URL is empty and nothing is uploaded.
        assertEquals("", applications().getJSONObject(0).getString("imgurl"));
        assertEquals(seeded, server.store.uploads.keySet());

        // The right side of the title bar opens the records.
        form.findViewById(R.id.rl_title_bar_right).performClick();
        Intent started = shadowOf(form).getNextStartedActivity();
        LoanAplayRecoreActivity records = Robolectric.buildActivity(LoanAplayRecoreActivity.class, started)
                .setup().get();
        final PullToRefreshListView pull = (PullToRefreshListView) records.findViewById(R.id.laon_record_listView);
        final ListView list = pull.getRefreshableView();
        // The adapter counts one more item than there are records, so 1 + 10 is a full first page
        // and position 1 is the first record.
        waitUntil(() -> list.getAdapter().getCount() == 1 + 10);
        TextView status = (TextView) list.getAdapter().getView(1, null, list).findViewById(R.id.loan_adapter_status);
        assertEquals("待审核", status.getText().toString());
        // A pending application's status is shown in dark orange.
        assertEquals(records.getResources().getColor(R.color.darkorange), status.getCurrentTextColor());

        // 13 applications: pulling up loads page 2, pulling up again finds no page 3.
        drag(pull, list, false);
        waitUntil(() -> list.getAdapter().getCount() == 1 + 13);
        drag(pull, list, false);
        waitForToast(records.getString(R.string.remind_no_more_data));
        drag(pull, list, true);
        // A pull-down goes back to page 1 and its ten records.
        waitUntil(() -> list.getAdapter().getCount() == 1 + 10);
    }

    @Test
    public void aFailedPullUpAsksForTheSamePageAgain() throws Exception {
        loginAs("demo");
        LoanAplayRecoreActivity records = Robolectric.buildActivity(LoanAplayRecoreActivity.class).setup().get();
        final PullToRefreshListView pull = (PullToRefreshListView) records.findViewById(R.id.laon_record_listView);
        final ListView list = pull.getRefreshableView();
        waitUntil(() -> list.getAdapter().getCount() == 1 + 10);
        // The server is out of reach while page 2 is asked for, then back with the same data.
        server.stop();
        drag(pull, list, false);
        // Waiting for refreshing to end makes sure the failed request is over before the server
        // returns.
        waitUntil(() -> !pull.isRefreshing());
        server = LendingServer.start();
        loginAs("demo");
        drag(pull, list, false);
        // Twelve records in all: the retry asked for page 2 again and got its two records, which a
        // request for page 3 would not have added.
        waitUntil(() -> list.getAdapter().getCount() == 1 + 12);
    }

    /** Drags the list by hand: down from its top, or up at its end, past the refresh threshold. */
    private void drag(PullToRefreshListView pull, ListView list, boolean down) throws Exception {
        for (int i = 0; i < 20; i++) {
            // Twenty steps of 200 pixels reach the top or the end of the list before the drag
            // starts.
            list.scrollListBy(down ? -200 : 200);
        }
        // A refresh still in flight is allowed to finish first.
        waitUntil(() -> !pull.isRefreshing());
        float from = down ? 50 : 400;
        float step = down ? 150 : -150;
        long t = SystemClock.uptimeMillis();
        int[] actions = {MotionEvent.ACTION_DOWN, MotionEvent.ACTION_MOVE, MotionEvent.ACTION_MOVE,
                MotionEvent.ACTION_UP};
        for (int i = 0; i < actions.length; i++) {
            // y runs 50, 200, 350, 350 for a pull-down and 400, 250, 100, 100 for a pull-up, 300
            // pixels in all, with events 20 ms apart; the up event repeats the last point.
            MotionEvent e = MotionEvent.obtain(t, t + i * 20, actions[i], 100, from + Math.min(i, 2) * step, 0);
            pull.dispatchTouchEvent(e);
            e.recycle();
        }
        // Idle time lets the release take effect and the refresh start.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
    }
}

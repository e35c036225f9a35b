/*
 * Drives the personal-information screen under Robolectric through its own click handlers. A
 * logged-in user reaches it from the account screen or opens it directly, picks hometown province,
 * city and area through PCAListActivity, picks education from a list dialog and marriage from a
 * wheel dialog, and saves with the title's right button. Each result is checked by reopening the
 * screen or by reading the server's stored user. loginAs, waitUntil, waitForToast and server come
 * from AppTest; the last test runs with nobody logged in.
 */
package com.alritec.shenjindai;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.alritec.shenjindai.activity.center.user.PCAListActivity;
import com.alritec.shenjindai.activity.center.user.PersonInformationActivity;
import com.alritec.shenjindai.activity.center.user.UserInfoActivity;
import com.alritec.shenjindai.bean.CityInfoBean;
import com.alritec.tool.view.LoadingLayout;
import com.alritec.tool.wheel.WheelView;

import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** The account list, hometown picks, basic information picks, save and reload. */
public class PersonalInfoTest extends AppTest {

    /**
     * Works for EditText fields too, since EditText is a TextView; any other view type makes the
     * cast throw.
     */
    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /**
     * Builds a fresh screen with no intent extras; the tests wait for a field to fill before
     * asserting, since values are not there right after setup.
     */
    private PersonInformationActivity open() {
        return Robolectric.buildActivity(PersonInformationActivity.class).setup().get();
    }

    /** Taps the row, then the named entry in the PCAListActivity it starts. */
    private void pick(Activity host, int row, String name) throws Exception {
        host.findViewById(row).performClick();
        // Robolectric does not run a started activity by itself, so the picker is built here from
        // the captured intent; getNextStartedActivity also takes that intent off the queue.
        PCAListActivity pca = Robolectric.buildActivity(PCAListActivity.class,
                shadowOf(host).getNextStartedActivity()).setup().get();
        final ListView list = (ListView) pca.findViewById(R.id.listView1);
        // The picker's entries arrive later, so the search waits for at least one before matching
        // on CityInfoBean.name.
        waitUntil(() -> list.getAdapter().getCount() > 0);
        // Every entry with the name is clicked; if none matches, nothing is clicked and the
        // isFinishing check below fails the test.
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            if (name.equals(((CityInfoBean) list.getAdapter().getItem(i)).name)) {
                list.performItemClick(null, i, i);
            }
        }
        // A finished picker is the sign that the click was taken as the choice.
        assertTrue(pca.isFinishing());
    }

    @Test
    public void hometownPickedSavedAndReloaded() throws Exception {
        loginAs("demo");
        UserInfoActivity account = Robolectric.buildActivity(UserInfoActivity.class).setup().get();
        account.findViewById(R.id.user_info_personal).performClick();
        final PersonInformationActivity person = Robolectric.buildActivity(PersonInformationActivity.class,
                shadowOf(account).getNextStartedActivity()).setup().get();
        // Only the area is waited on, so the checks of province, city and zip rely on all four
        // fields being filled together.
        waitUntil(() -> "南山区".equals(text(person, R.id.tv_birthplaceregion)));
        assertEquals("广东", text(person, R.id.tv_birthplaceState));
        assertEquals("深圳", text(person, R.id.tv_birthplacecity));
        assertEquals("518000", text(person, R.id.et_birthplacezipcode));

        // Picking the city already shown keeps the area, while switching to 广州 and back to 深圳
        // clears it.
        pick(person, R.id.rl_birthplacecity_container, "深圳");
        assertEquals("南山区", text(person, R.id.tv_birthplaceregion));
        pick(person, R.id.rl_birthplacecity_container, "广州");
        pick(person, R.id.rl_birthplaceregion_container, "天河区");
        pick(person, R.id.rl_birthplacecity_container, "深圳");
        assertEquals("", text(person, R.id.tv_birthplaceregion));
        pick(person, R.id.rl_birthplaceregion_container, "南山区");
        // A new province clears both city and area, and a new city then still leaves the area
        // empty.
        pick(person, R.id.rl_birthplaceState_container, "浙江");
        assertEquals("", text(person, R.id.tv_birthplacecity));
        assertEquals("", text(person, R.id.tv_birthplaceregion));
        pick(person, R.id.rl_birthplacecity_container, "杭州");
        assertEquals("杭州", text(person, R.id.tv_birthplacecity));
        assertEquals("", text(person, R.id.tv_birthplaceregion));
        pick(person, R.id.rl_birthplaceregion_container, "西湖区");
        ((EditText) person.findViewById(R.id.et_birthplacezipcode)).setText("310000");
        // title_right saves; waiting for the screen to finish keeps the reopen below from running
        // before the save is done.
        person.findViewById(R.id.title_right).performClick();
        waitUntil(person::isFinishing);

        // A fresh screen with no extras has to show the saved hometown, so it proves the save
        // reached the server.
        final PersonInformationActivity again = open();
        waitUntil(() -> "西湖区".equals(text(again, R.id.tv_birthplaceregion)));
        assertEquals("浙江", text(again, R.id.tv_birthplaceState));
        assertEquals("杭州", text(again, R.id.tv_birthplacecity));
        assertEquals("310000", text(again, R.id.et_birthplacezipcode));
    }

    @Test
    public void basicFieldsPickedFromListAndWheel() throws Exception {
        loginAs("demo");
        final PersonInformationActivity person = open();
        // The saved education shows once loading is done; marriage is checked without its own
        // wait.
        waitUntil(() -> "本科".equals(text(person, R.id.tv_education)));
        assertEquals("未婚", text(person, R.id.tv_marriage));

        person.findViewById(R.id.tv_education).performClick();
        Dialog list = ShadowDialog.getLatestDialog();
        ((ListView) list.findViewById(R.id.view_content_listview)).performItemClick(null, 3, 3);
        assertEquals("硕士及以上", text(person, R.id.tv_education));
        assertFalse(list.isShowing());

        person.findViewById(R.id.tv_marriage).performClick();
        Dialog wheelDialog = ShadowDialog.getLatestDialog();
        // The wheel is the first child of the dialog's content and is never laid out, so it is
        // measured by hand; its height over 5 is one row's step.
        WheelView wheel = (WheelView) ((ViewGroup) wheelDialog.findViewById(R.id.view_content)).getChildAt(0);
        wheel.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED);
        float step = wheel.getMeasuredHeight() / 5f;
        long now = SystemClock.uptimeMillis();
        // The drag runs from 3 steps down to 1.8, 1.2 steps upward; with a measured height of 250
        // that is y 150 to 90, and the wheel must land on 已婚.
        wheel.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 10, 3 * step, 0));
        wheel.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_MOVE, 10, 2.5f * step, 0));
        wheel.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_MOVE, 10, 1.8f * step, 0));
        wheel.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, 10, 1.8f * step, 0));
        wheelDialog.findViewById(R.id.dialog_ensure_button_sure).performClick();
        assertEquals("已婚", text(person, R.id.tv_marriage));
        assertFalse(wheelDialog.isShowing());

        person.findViewById(R.id.title_right).performClick();
        waitUntil(person::isFinishing);
        // The server stores codes rather than labels: the item at position 3 is kept as "4" and 已婚
        // as "2".
        JSONObject demo = server.store.users.get("demo");
        assertEquals("4", demo.getString("education"));
        assertEquals("2", demo.getString("marriage"));
        assertEquals("221", demo.getString("hometown_area"));
    }

    @Test
    public void cityNeedsProvinceAndAreaNeedsCity() throws Exception {
        // Without loginAs the screen toasts 请先登录 and its LoadingLayout shows the reload text, so
        // province and city stay empty.
        PersonInformationActivity person = open();
        waitForToast("请先登录");
        waitUntil(((LoadingLayout) person.findViewById(R.id.user_infromation_loadlayout)).getReloadingTextView()::isShown);
        // The city row only toasts while no province is set, and the area row does the same while
        // no city is set.
        person.findViewById(R.id.rl_birthplacecity_container).performClick();
        assertEquals(person.getString(R.string.birthplacestate_noempty), ShadowToast.getTextOfLatestToast());
        person.findViewById(R.id.rl_birthplaceregion_container).performClick();
        assertEquals(person.getString(R.string.birthplacecity_noempty), ShadowToast.getTextOfLatestToast());
        // Neither row may have started PCAListActivity.
        assertNull(shadowOf(person).getNextStartedActivity());
    }
}

package com.alritec.shenjindai;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.alritec.server.LendingServer;
import com.alritec.shenjindai.activity.center.wdjk.MyLoanListActivity;
import com.alritec.shenjindai.bean.MyLoanListInfo;
import com.alritec.tool.pulltorefresh.PullToRefreshListView;

import org.json.JSONObject;
import org.robolectric.Robolectric;

import java.util.ArrayList;
import java.util.List;

/** My loans' screens: the list screen of the account, its tabs' rows, and taps on them. */
public abstract class MyLoanTest extends AppTest {
    protected MyLoanListActivity list;

    /** Opens my loans as demo and waits for the pending tab's rows. */
    protected void openList() throws Exception {
        loginAs("demo");
        list = Robolectric.buildActivity(MyLoanListActivity.class).setup().get();
        waitUntil(() -> rows(0).getCount() > 1);
    }

    protected Fragment page(int tab) {
        ViewPager pager = (ViewPager) list.findViewById(R.id.myLoan_viewpager);
        return ((FragmentPagerAdapter) pager.getAdapter()).getItem(tab);
    }

    protected ListView rows(int tab) {
        View view = page(tab).getView();
        return view == null ? new ListView(app())
                : ((PullToRefreshListView) view.findViewById(R.id.myloan_examine_listview)).getRefreshableView();
    }

    protected List<String> names(int tab) {
        List<String> names = new ArrayList<String>();
        for (int i = 1; i < rows(tab).getCount(); i++) {
            names.add(((MyLoanListInfo) rows(tab).getItemAtPosition(i)).getName());
        }
        return names;
    }

    /** Taps the tab's title and waits for its first rows. */
    protected ListView show(final int tab) throws Exception {
        ((ViewGroup) list.findViewById(R.id.myLoan_indicator)).getChildAt(tab).performClick();
        waitUntil(() -> rows(tab).getCount() > 1);
        return rows(tab);
    }

    protected Intent click(ListView rows, int row) {
        rows.performItemClick(null, row, 0);
        return shadowOf(list).getNextStartedActivity();
    }

    /** Answers every loan's details with its name and status only: no totals, a schedule without items. */
    protected void bareDetails(final String name, final String status) {
        server.route("/myloan/details", request -> LendingServer.ok(new JSONObject()
                .put("loan_info", new JSONObject().put("name", name).put("status", status))
                .put("repay_info", new JSONObject())));
    }

    protected String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }
}

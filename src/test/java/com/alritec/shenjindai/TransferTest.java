/*
 * Drives MainActivity's investment tab under Robolectric against the server from AppTest. It pages
 * through the transfer list, sorts it by price and by rate, reloads it by pull-down, opens a row's
 * detail and recovers after a failed load. The very tall 3600dp screen is meant to lay out every
 * loaded row as a RecyclerView child, which texts reads through getChildAt. Load-more and
 * pull-down wait for the main looper's clock, which oneSecond advances, and waitUntil then polls
 * for the expected row count.
 */
package com.alritec.shenjindai;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import com.alritec.server.LendingServer;
import com.alritec.shenjindai.activity.MainActivity;
import com.alritec.shenjindai.activity.touzi.CreditorRightsDetailsActivity;
import com.alritec.shenjindai.fragment.touzi.touzi.ListCreditorRightsTransferFragment;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.annotation.Config;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

/** The transfers tab pages, sorts by price and by rate, reloads, and opens a transfer's detail. */
@Config(qualifiers = "w360dp-h3600dp")
public class TransferTest extends AppTest {
    /**
     * main and list are set by openTab, which every test calls first.
     */
    private MainActivity main;
    private RecyclerView list;

    /** Opens tab 1 and waits for the first page. */
    private void openTab() throws Exception {
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.main_tab_investment).performClick();
        list = (RecyclerView) main.findViewById(R.id.creditorrightstransferlist_list);
        waitForRows(10);
    }

    /**
     * Rows are counted by their title view, so the load-more or footer row, which has none, is
     * left out.
     */
    private void waitForRows(final int count) throws Exception {
        waitUntil(() -> texts(R.id.tv_bid_title).size() == count);
    }

    /** Lets the tab's one-second delays (load-more, pull-down) run. */
    private void oneSecond() {
        // Moves the paused main looper's clock on by one second, running each task posted with a
        // delay that falls due in that time.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
    }

    private List<String> texts(int id) {
        // Runs pending main-thread work first so that the RecyclerView has bound the latest data
        // before its children are read.
        shadowOf(Looper.getMainLooper()).idle();
        List<String> out = new ArrayList<String>();
        for (int i = 0; i < list.getChildCount(); i++) {
            View view = list.getChildAt(i).findViewById(id);
            if (view != null) {
                out.add(((TextView) view).getText().toString());
            }
        }
        return out;
    }

    /** The rows' prices (in yuan) or rates, in list order. */
    private List<Double> numbers(int id) {
        List<Double> out = new ArrayList<Double>();
        for (String s : texts(id)) {
            // "4.00万" gives 4.00 × 10000 = 40000, "9000.00元" gives 9000 and "9.00%" gives 9.0, so
            // prices in 万 and 元 compare on one scale.
            double scale = s.endsWith("万") ? 10000 : 1;
            out.add(Double.parseDouble(s.replaceAll("[万元%]", "")) * scale);
        }
        return out;
    }

    /**
     * Neighbours may be equal, and a list of fewer than two values always passes.
     */
    private static void assertOrdered(List<Double> values, boolean ascending) {
        for (int i = 1; i < values.size(); i++) {
            assertTrue(values.toString(), ascending ? values.get(i - 1) <= values.get(i) : values.get(i - 1) >= values.get(i));
        }
    }

    private void assertArrows(int up, int upImage, int down, int downImage) {
        // Compares the resource id each arrow's drawable was created from, which tells the
        // selected image from the plain one.
        assertEquals(upImage, shadowOf(((ImageView) main.findViewById(up)).getDrawable()).getCreatedFromResId());
        assertEquals(downImage, shadowOf(((ImageView) main.findViewById(down)).getDrawable()).getCreatedFromResId());
    }

    @Test
    public void listPagesToTheEndThenPullDownReloads() throws Exception {
        openTab();
        assertEquals("信用借款2001", texts(R.id.tv_bid_title).get(0));
        assertEquals("4.00万", texts(R.id.listcreditorrightstransfer_transferValue).get(0));
        assertEquals("3.64万", texts(R.id.listcreditorrightstransfer_transferPrice).get(0));
        assertEquals("1.00万", texts(R.id.listcreditorrightstransfer_transferValue).get(9));
        assertEquals("9000.00元", texts(R.id.listcreditorrightstransfer_transferPrice).get(9));
        assertEquals("9.00%", texts(R.id.listcreditorrightstransfer_borrowingRates).get(0));
        // The sold-out mark is per row: hidden on the first row, shown on the second.
        assertEquals(View.GONE, list.getChildAt(0).findViewById(R.id.rl_soldoutcontainer).getVisibility());
        assertEquals(View.VISIBLE, list.getChildAt(1).findViewById(R.id.rl_soldoutcontainer).getVisibility());
        assertEquals(R.drawable.bid_type_xin, shadowOf(((ImageView) list.getChildAt(0)
                .findViewById(R.id.iv_bid_type)).getDrawable()).getCreatedFromResId());

        // Each second lets one load-more run, taking the list from 10 to 20 to 25 rows; the 25
        // shows that the last page was short.
        oneSecond();
        waitForRows(20);
        oneSecond();
        waitForRows(25);
        oneSecond();
        // The next load finds nothing, so the toast and the footer both show
        // loading_for_more_tips, and the adapter holds 25 rows plus the footer, 26.
        waitForToast(main.getString(R.string.loading_for_more_tips));
        TextView footer = (TextView) list.getChildAt(list.getChildCount() - 1);
        assertEquals(main.getString(R.string.loading_for_more_tips), footer.getText().toString());
        assertEquals(26, list.getAdapter().getItemCount());

        // Calls the fragment's pull-down handler directly instead of a swipe; after its one-second
        // delay the list starts again at the first 10 rows.
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (f instanceof ListCreditorRightsTransferFragment) {
                ((ListCreditorRightsTransferFragment) f).onRefresh();
            }
        }
        oneSecond();
        waitForRows(10);
        assertEquals("信用借款2001", texts(R.id.tv_bid_title).get(0));
    }

    @Test
    public void sortsByPriceAndByRateBothWaysAndKeepsTheOrderOnLoadMore() throws Exception {
        openTab();
        // The first click sorts ascending and selects the up arrow; a second click on the same
        // layout flips to descending.
        main.findViewById(R.id.investment_right_money_layout).performClick();
        assertOrdered(numbers(R.id.listcreditorrightstransfer_transferPrice), true);
        assertArrows(R.id.investment_right_money_up, R.drawable.upslected, R.id.investment_right_money_down, R.drawable.down);
        main.findViewById(R.id.investment_right_money_layout).performClick();
        assertOrdered(numbers(R.id.listcreditorrightstransfer_transferPrice), false);
        assertArrows(R.id.investment_right_money_up, R.drawable.up, R.id.investment_right_money_down, R.drawable.downselected);

        // A page loaded while sorted keeps the descending order across all 20 rows.
        oneSecond();
        waitForRows(20);
        assertOrdered(numbers(R.id.listcreditorrightstransfer_transferPrice), false);

        // Choosing rate puts both price arrows back to their plain images.
        main.findViewById(R.id.investment_right_apr_layout).performClick();
        assertOrdered(numbers(R.id.listcreditorrightstransfer_borrowingRates), true);
        assertArrows(R.id.investment_right_apr_up, R.drawable.upslected, R.id.investment_right_apr_down, R.drawable.down);
        assertArrows(R.id.investment_right_money_up, R.drawable.up, R.id.investment_right_money_down, R.drawable.down);
        main.findViewById(R.id.investment_right_apr_layout).performClick();
        assertOrdered(numbers(R.id.listcreditorrightstransfer_borrowingRates), false);
        assertArrows(R.id.investment_right_apr_up, R.drawable.up, R.id.investment_right_apr_down, R.drawable.downselected);

        oneSecond();
        waitForRows(25);
        assertOrdered(numbers(R.id.listcreditorrightstransfer_borrowingRates), false);
    }

    @Test
    public void rowOpensItsDetail() throws Exception {
        openTab();
        // The third row is transfer 2003; its detail screen is built from the captured intent.
        list.getChildAt(2).performClick();
        Intent intent = shadowOf(main).getNextStartedActivity();
        assertEquals(CreditorRightsDetailsActivity.class.getName(), intent.getComponent().getClassName());

        CreditorRightsDetailsActivity detail = Robolectric.buildActivity(CreditorRightsDetailsActivity.class, intent)
                .setup().get();
        assertEquals("担保借款2003", text(detail, R.id.creditorrightsdetailsActivity_name));
        assertEquals("8.75%", text(detail, R.id.listcreditorrightstransfer_borrowingRates));
        assertEquals("4/12", text(detail, R.id.listcreditorrightstransfer_transferNper));
        // The detail shows full amounts with grouping, e.g. 110,000.00元, where the list used 万.
        assertEquals("110,000.00元", text(detail, R.id.listcreditorrightstransfer_transferValue));
        assertEquals("102,300.00元", text(detail, R.id.listcreditorrightstransfer_transferPrice));
        assertEquals("安信融资担保有限公司", text(detail, R.id.creditorrightsdetailsActivity_vouch_company));
        // The page body is the server's transfer info for the same id, loaded into the WebView.
        assertEquals(server.origin() + "/transfer/info?id=2003",
                shadowOf((WebView) detail.findViewById(R.id.webview)).getLastLoadedUrl());
    }

    @Test
    public void failedLoadMoreOpensAgainAfterPullDown() throws Exception {
        openTab();
        // With the server down the load-more request fails and the list falls back to 10 rows with
        // no load-more row, hence the count of exactly 10.
        server.stop();
        oneSecond();
        waitUntil(() -> list.getAdapter().getItemCount() == 10);
        // A new server replaces the stopped one in the shared field.
        server = LendingServer.start();
        tab().onRefresh();
        oneSecond();
        // Pull-down brings back the load-more row, 10 + 1 = 11, and a second later the next page
        // makes 20 rows.
        waitUntil(() -> list.getAdapter().getItemCount() == 11);
        oneSecond();
        waitForRows(20);
    }

    /**
     * Gives the first ListCreditorRightsTransferFragment the activity has, or null when it has
     * none.
     */
    private ListCreditorRightsTransferFragment tab() {
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (f instanceof ListCreditorRightsTransferFragment) {
                return (ListCreditorRightsTransferFragment) f;
            }
        }
        return null;
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }
}

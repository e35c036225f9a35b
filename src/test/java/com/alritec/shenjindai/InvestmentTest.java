/*
 * Drives the home tab of the main screen against the test server: the banner pager, the bid list
 * paged ten at a time with a load-more row and an end row, and the first load's error and reload.
 * start builds the main activity and keeps its investment fragment and that fragment's view in
 * fields. list, row and the other helpers read those fields, so start or openTab must run first.
 * row binds a fresh view holder outside the list so any position's row can be checked, and ring
 * reads back what the round progress bar drew. Two tests work without the tab: one binds the
 * adapter directly to check a recycled row, one plays the loading animation.
 */
package com.alritec.shenjindai;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.alritec.server.LendingServer;
import com.alritec.shenjindai.activity.MainActivity;
import com.alritec.shenjindai.activity.home.AdvertisingActivity;
import com.alritec.shenjindai.adapter.InvestmentItemsAdapter;
import com.alritec.shenjindai.bean.InvestmentListInfo;
import com.alritec.shenjindai.fragment.InvestmentFragment;
import com.alritec.tool.view.LoadingLayout;
import com.alritec.tool.view.RoundProgressBar;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowCanvas;

import java.time.Duration;
import java.util.Arrays;
import java.util.HashSet;
import java.util.Set;

/** The home tab's banner and paged bid list, and the loading animation. */
public class InvestmentTest extends AppTest {
    /**
     * Set by start; the fragment and tab are null until then.
     */
    private MainActivity activity;
    private InvestmentFragment fragment;
    private View tab;

    private RecyclerView list() {
        return (RecyclerView) tab.findViewById(R.id.investment_listView);
    }

    private void start() {
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The investment fragment is found among the main activity's fragments by its type; if
        // none is present, fragment stays null and the getView call below fails.
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            if (f instanceof InvestmentFragment) {
                fragment = (InvestmentFragment) f;
            }
        }
        tab = fragment.getView();
    }

    private void openTab() throws Exception {
        start();
        // Ten rows is a full first page, so this waits for the server's first answer.
        waitUntil(() -> list().getAdapter().getItemCount() >= 10);
    }

    /** Scrolls to the list's end and lets it lay out, which binds the load-more row. */
    private void scrollToEnd() {
        list().scrollToPosition(list().getAdapter().getItemCount() - 1);
        // Idling the main looper lets the list lay out at the new position, which binds the last
        // row and so starts its load.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
    }

    private View row(int position) {
        RecyclerView.Adapter adapter = list().getAdapter();
        // View type 0 is what these tests use for bid rows; the holder is never attached to the
        // list, so binding it neither scrolls nor depends on which rows are on screen.
        RecyclerView.ViewHolder holder = adapter.createViewHolder(list(), 0);
        adapter.bindViewHolder(holder, position);
        return holder.itemView;
    }

    private String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    private int visibility(View row, int id) {
        return row.findViewById(id).getVisibility();
    }

    /** What the row's ring draws: the arc's sweep and colour, then its text and colour or null. */
    private String ring(View row) {
        RoundProgressBar bar = (RoundProgressBar) row.findViewById(R.id.homepage_fragment_item_pb_progress);
        Canvas canvas = new Canvas(Bitmap.createBitmap(100, 100, Bitmap.Config.ARGB_8888));
        // Laid out at 100 x 100 by hand, as the bar is not in a window where a layout pass would
        // size it.
        bar.layout(0, 0, 100, 100);
        bar.draw(canvas);
        ShadowCanvas drawn = shadowOf(canvas);
        // Robolectric's canvas shadow records the draw calls; only the first arc and the first
        // text are read.
        ShadowCanvas.ArcPaintHistoryEvent arc = drawn.getDrawnArc(0);
        // The sweep is rounded to whole degrees and the colour written in hex with its alpha, e.g.
        // "164 ff71b8f5"; a full bid sweeps 360.
        String ring = Math.round(arc.sweepAngle) + " " + Integer.toHexString(arc.paint.getColor());
        // Rows without status text draw no text, and then only the arc part is returned.
        if (drawn.getTextHistoryCount() == 0) {
            return ring;
        }
        ShadowCanvas.TextHistoryEvent text = drawn.getDrawnTextEvent(0);
        return ring + " " + text.text + " " + Integer.toHexString(text.paint.getColor());
    }

    @Test
    public void tabListsBidsPagesAndReloads() throws Exception {
        openTab();
        assertEquals(View.GONE, tab.findViewById(R.id.investment_loadlayout).getVisibility());
        // The banner pager holds three pages.
        assertEquals(3, ((ViewPager) tab.findViewById(R.id.investment_banner)).getChildCount());
        assertEquals("新手专享", text(row(0), R.id.tv_bid_title));

        scrollToEnd();
        // The second page adds at least two bids, as row 11 is one of them.
        waitUntil(() -> list().getAdapter().getItemCount() >= 12);
        assertEquals("经营贷", text(row(11), R.id.tv_bid_title));
        // Past the last page the load-more row gives way to the end text.
        scrollToEnd();
        scrollToEnd();
        // Twelve bids plus the end row make 13, and position 12 has a laid-out holder because the
        // list was scrolled to its end.
        assertEquals(13, list().getAdapter().getItemCount());
        View end = list().findViewHolderForAdapterPosition(12).itemView;
        assertEquals(activity.getString(R.string.loading_for_more_tips), ((TextView) end).getText().toString());

        list().scrollToPosition(0);
        // Called straight on the fragment, as a pull-down would be, which starts again from page
        // 1.
        fragment.onRefresh();
        // Page 1 again: ten bids and the load-more row instead of the end.
        waitUntil(() -> list().getAdapter().getItemCount() == 11);
    }

    @Test
    public void rowsShowEachKindOfBid() throws Exception {
        openTab();
        // The month and day words come from resources and are appended, so the period checks match
        // whatever those strings hold.
        String month = activity.getString(R.string.common_month);
        String day = activity.getString(R.string.common_day);

        // Novice bid, award off: the additional rate replaces the award badge.
        View novice = row(0);
        assertEquals(R.drawable.new_so, shadowOf(((ImageView) novice.findViewById(R.id.imageView3)).getDrawable()).getCreatedFromResId());
        // Amounts below 10000 show two decimals and 元; 10000 and above are divided by 10000 and
        // shown in 万, so 20000 is "2.00万", 250000 is "25.00万" and 10000 is "1.00万".
        assertEquals("5000.00元 30天 12.00", text(novice, R.id.homepage_fragment_item_tv_money) + " "
                + text(novice, R.id.homepage_fragment_item_tv_month) + " " + text(novice, R.id.homepage_fragment_item_interestRate));
        assertEquals("+2.00%", text(novice, R.id.tv_additional_aprs));
        assertEquals(View.GONE, visibility(novice, R.id.investment_award));
        assertEquals(View.GONE, visibility(novice, R.id.view3));
        assertEquals(View.GONE, visibility(novice, R.id.suo));
        // The novice bid is still open: the arc is in the open colour and no status text is drawn.
        assertEquals("164 ff71b8f5", ring(novice));

        // Novice bid, award on: both the badge and the additional rate.
        View noviceAward = row(1);
        assertEquals("2.00万 3" + month, text(noviceAward, R.id.homepage_fragment_item_tv_money) + " "
                + text(noviceAward, R.id.homepage_fragment_item_tv_month));
        assertEquals("0.5% +1.50%", text(noviceAward, R.id.rl_investment_award) + " " + text(noviceAward, R.id.tv_additional_aprs));

        // Category type 1, full: the status text in its colour, the award badge.
        View full = row(2);
        // This row's type picture is set and its view then hidden, so both the drawable and the
        // visibility are checked.
        assertEquals(R.drawable.investment_novice_standard1, shadowOf(((ImageView) full.findViewById(R.id.imageView3)).getDrawable()).getCreatedFromResId());
        assertEquals(View.GONE, visibility(full, R.id.imageView3));
        assertEquals(View.VISIBLE, visibility(full, R.id.view3));
        assertEquals("25.00万 1.2%", text(full, R.id.homepage_fragment_item_tv_money) + " " + text(full, R.id.rl_investment_award));
        assertEquals(View.GONE, visibility(full, R.id.tv_additional_aprs));
        // A full bid sweeps the whole ring, and the arc and the status text share one colour; each
        // later status has its own.
        assertEquals("360 fffa9b8e 满标待审 fffa9b8e", ring(full));

        // Category type 2 with a password, repaying.
        View locked = row(3);
        assertEquals(View.VISIBLE, visibility(locked, R.id.suo));
        assertEquals("0.8%", text(locked, R.id.rl_investment_award));
        assertEquals("360 fffad76e 还款中 fffad76e", ring(locked));

        // Category type 3 below 10000, award off, repaid.
        View repaid = row(4);
        assertEquals("9999.00元", text(repaid, R.id.homepage_fragment_item_tv_money));
        assertEquals(View.GONE, visibility(repaid, R.id.investment_award));
        assertEquals("360 ff84e6bf 已还完 ff84e6bf", ring(repaid));

        // 10000 is shown in 万; a day period; 99.96 rounds to a full ring but stays open.
        View open = row(7);
        assertEquals("1.00万 15" + day, text(open, R.id.homepage_fragment_item_tv_money) + " "
                + text(open, R.id.homepage_fragment_item_tv_month));
        assertEquals(View.VISIBLE, visibility(open, R.id.suo));
        // 99.96 percent of 360 is 359.86 degrees, which rounds to 360, yet no status text is drawn
        // because the bid is still open.
        assertEquals("360 ff71b8f5", ring(open));

        // Not yet open for bids: the status name, in the colour the view already had.
        assertTrue(ring(row(8)).matches("36 \\w+ 发标待审 \\w+"));
    }

    @Test
    public void recycledRowShowsNoPictureOrRateOfItsLastBid() throws Exception {
        // One novice bid with an additional rate and a picture served by the test server.
        JSONObject novice = new JSONObject().put("category_id", "8").put("additional_status", "1")
                .put("additional_apr", "2.00").put("award_status", "-1").put("award_proportion", "0")
                .put("amount", "5000").put("progress", "10").put("status", "3").put("repay_type", "5")
                .put("pic", server.origin() + "/invest/pic/xin.jpg");
        JSONArray bids = new JSONArray().put(novice)
                .put(new JSONObject(novice.toString()).put("additional_apr", "").put("pic", ""));
        InvestmentItemsAdapter adapter = new InvestmentItemsAdapter(R.layout.investment_item_homefragment,
                InvestmentListInfo.parseDataLists(bids));
        // A bare activity supplies the context for the parent layout; the adapter is used without
        // any list.
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        RecyclerView.ViewHolder holder = adapter.createViewHolder(new FrameLayout(host), 0);
        final ImageView type = (ImageView) holder.itemView.findViewById(R.id.iv_bid_type);
        // The drawable from before binding is kept, so the wait ends only once the server's
        // picture has been put in.
        final Drawable before = type.getDrawable();
        adapter.bindViewHolder(holder, 0);
        waitUntil(() -> type.getDrawable() != before);
        assertEquals("+2.00%", text(holder.itemView, R.id.tv_additional_aprs));

        // Binding the second bid into the same holder is what a recycled row goes through: the
        // first bid's picture must be cleared and its rate hidden, not left over.
        adapter.bindViewHolder(holder, 1);
        assertNull(type.getDrawable());
        assertEquals(View.GONE, visibility(holder.itemView, R.id.tv_additional_aprs));
    }

    @Test
    public void bannerTapOpensItsPage() throws Exception {
        openTab();
        ViewGroup banner = (ViewGroup) tab.findViewById(R.id.investment_banner);
        Set<String> opened = new HashSet<String>();
        // Not every banner page opens something; taps that start no activity are skipped, and the
        // set collects the URLs that were opened.
        for (int i = 0; i < banner.getChildCount(); i++) {
            banner.getChildAt(i).performClick();
            Intent intent = shadowOf(activity).getNextStartedActivity();
            // getNextStartedActivity also takes the intent off Robolectric's queue, so each tap is
            // checked on its own.
            if (intent != null) {
                assertEquals(AdvertisingActivity.class.getName(), intent.getComponent().getClassName());
                opened.add(intent.getStringExtra("url"));
            }
        }
        String page1 = server.origin() + "/invest/page/1.html";
        // Only pages 1 and 3 open a page; tapping the second banner starts nothing.
        assertEquals(new HashSet<String>(Arrays.asList(page1, server.origin() + "/invest/page/3.html")), opened);

        // The advertising screen is built from the same extra to show that it loads that URL into
        // its web view.
        AdvertisingActivity ad = Robolectric.buildActivity(AdvertisingActivity.class,
                new Intent(activity, AdvertisingActivity.class).putExtra("url", page1)).setup().get();
        assertEquals(page1, shadowOf((WebView) ad.findViewById(R.id.advertsing_wv)).getLastLoadedUrl());
    }

    @Test
    public void failedFirstLoadOffersReload() throws Exception {
        // Stopped before the tab is built, so the tab's first request fails.
        server.stop();
        start();
        final LoadingLayout loading = (LoadingLayout) tab.findViewById(R.id.investment_loadlayout);
        waitUntil(() -> loading.getReloadingTextView().getVisibility() == View.VISIBLE);
        // The refresh layout stays hidden while the reload text is shown.
        assertEquals(View.GONE, tab.findViewById(R.id.refreshalyout).getVisibility());

        server = LendingServer.start();
        // Once the server is back, tapping reload fills the list and shows the refresh layout.
        loading.getReloadingTextView().performClick();
        waitUntil(() -> list().getAdapter().getItemCount() >= 10);
        assertEquals(View.VISIBLE, tab.findViewById(R.id.refreshalyout).getVisibility());
    }

    @Test
    public void loadingPlaysTheFramesInTurn() {
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        LoadingLayout loading = new LoadingLayout(host);
        View content = new View(host);
        host.setContentView(loading);
        // Starting the loading hides the content view passed to it.
        loading.setOnStartLoading(content);
        assertEquals(View.GONE, content.getVisibility());
        // The frame view is the first child of the loading layout's first child.
        ImageView frames = (ImageView) ((ViewGroup) loading.getChildAt(0)).getChildAt(0);
        assertEquals(R.drawable.a001, shadowOf(frames.getBackground()).getCreatedFromResId());
        // Each 60 ms of idle time moves the background on by one frame.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(60));
        assertEquals(R.drawable.a002, shadowOf(frames.getBackground()).getCreatedFromResId());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(60));
        assertEquals(R.drawable.a003, shadowOf(frames.getBackground()).getCreatedFromResId());
        // After five more seconds the frame shown is a050.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        assertEquals(R.drawable.a050, shadowOf(frames.getBackground()).getCreatedFromResId());

        // Stopping hides the loading layout and shows the content again.
        loading.setOnStopLoading(host, content);
        assertEquals(View.GONE, loading.getVisibility());
        assertEquals(View.VISIBLE, content.getVisibility());
    }
}

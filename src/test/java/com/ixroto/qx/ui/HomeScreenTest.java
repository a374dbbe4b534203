package com.ixroto.qx.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;

import com.ixroto.qx.AppTestSupport;
import com.ixroto.qx.R;
import com.ixroto.qx.adapter.SectionAdapter;
import com.ixroto.qx.common.Constants;
import com.ixroto.qx.stub.StubServer;
import com.ixroto.qx.stub.StubState;
import com.ixroto.qx.ui.dev.WebViewActivity;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/**
 * The home tab from the app's start against the server stand-in: what it shows, where a
 * banner and a section lead, the collect/verify switch and its pull to refresh, and the tab with
 * the server down.
 */
@RunWith(RobolectricTestRunner.class)
public class HomeScreenTest {

    private StubState state;
    private String base;

    @Before
    public void setUp() throws Exception {
        StubServer server = AppTestSupport.startServer();
        state = server.state();
        base = server.baseUrl();
    }

    @Test
    public void homeTabShowsTheBannersSectionsAndNoticesTheServerSends() throws Exception {
        HomeActivity home = launch();
        List<String> headers = new ArrayList<>();
        // Banners of type "1" add their bannerInfo entries to the carousel count; every other
        // banner's title must show up as a section header in the list.
        int carousel = 0;
        synchronized (state) {
            for (Map<String, Object> banner : state.banners) {
                if ("1".equals(banner.get("bannerType"))) {
                    carousel += ((List<?>) banner.get("bannerInfo")).size();
                } else {
                    headers.add((String) banner.get("title"));
                }
            }
        }
        assertEquals(2, carousel);
        // The carousel count must be exactly 2 and must equal the pager adapter's count.
        assertEquals(carousel, bannerPager(home).getAdapter().getCount());

        // Only rows currently laid out as children are read, so the expected texts must come from
        // rows on screen.
        List<String> rows = texts(home.findViewById(R.id.recyclerview));
        for (String header : headers) {
            assertTrue(header + " in " + rows, rows.contains(header));
        }
        // an article row and a loan advert row (filled from its RapidlyBean JSON)
        assertTrue(rows.toString(), rows.contains("账单日与还款日") && rows.contains("1024"));
        assertTrue(rows.toString(), rows.contains("极速贷") && rows.contains("5000") && rows.contains("最快3分钟到账"));

        List<String> marquee = texts(home.findViewById(R.id.marquee));
        synchronized (state) {
            // The marquee children's texts must equal the notices in the same order, since
            // List.equals compares element by element.
            assertEquals(state.notices, marquee);
        }

        // each row says whether it is a loan row, whatever row was bound last
        RecyclerView list = home.findViewById(R.id.recyclerview);
        SectionAdapter adapter = (SectionAdapter) list.getAdapter();
        // Each on-screen row with a lin_rele block must show its loan part exactly when
        // isBottomCLick reports true for that row's adapter position. That rules out a flag left
        // over from whichever row was bound last.
        for (int i = 0; i < list.getChildCount(); i++) {
            View row = list.getChildAt(i);
            if (row.findViewById(R.id.lin_rele) != null) {
                boolean loan = row.findViewById(R.id.lin_quickLoan).getVisibility() == View.VISIBLE;
                assertEquals(loan, adapter.isBottomCLick(list.getChildAdapterPosition(row)));
            }
        }
    }

    @Test
    public void bannerTapOpensItsPageUnderTheImageRoot() throws Exception {
        HomeActivity home = launch();
        ViewPager pager = bannerPager(home);
        // The move to item 1 has no animation, and idling lets the pager lay out its pages before
        // its second child is tapped.
        pager.setCurrentItem(1, false);
        idle();
        pager.getChildAt(1).performClick();
        idle();

        Intent next = shadowOf(home).getNextStartedActivity();
        assertEquals(WebViewActivity.class.getName(), next.getComponent().getClassName());
        String url = Constants.IMAGE_URL + "page/banner2.html";
        assertEquals(url, next.getStringExtra("webview_url"));

        // WebViewActivity is built from the captured intent, to check the title and the URL its
        // WebView loaded.
        WebViewActivity web = Robolectric.buildActivity(WebViewActivity.class, next).setup().get();
        assertEquals("邀请有礼", ((TextView) web.findViewById(R.id.tvTitle)).getText().toString());
        assertEquals(url, shadowOf((WebView) web.findViewById(R.id.progress_webview)).getLastLoadedUrl());
    }

    @Test
    public void sectionLinkToAnXhtmPageOpensItThroughAgentWeb() throws Exception {
        HomeActivity home = launch();
        RecyclerView list = home.findViewById(R.id.recyclerview);
        View loanRow = null;
        for (int i = 0; i < list.getChildCount(); i++) {
            // The last row containing that text wins; if no row matches, loanRow stays null and
            // the click below throws.
            if (texts(list.getChildAt(i)).contains("最快3分钟到账")) {
                loanRow = list.getChildAt(i);
            }
        }
        loanRow.findViewById(R.id.lin_rele).performClick();
        idle();

        Intent next = shadowOf(home).getNextStartedActivity();
        String url = base + "page/loan1.xhtml";
        assertEquals(url, next.getStringExtra("webview_url"));
        assertEquals("4", next.getStringExtra("flags"));

        WebViewActivity web = Robolectric.buildActivity(WebViewActivity.class, next).setup().get();
        ViewGroup parent = web.findViewById(R.id.linWeb);
        // The AgentWeb view must be the only child of linWeb, and it must have loaded the same
        // URL.
        assertEquals(1, parent.getChildCount());
        WebView agentWebView = parent.findViewById(R.id.webView);
        assertEquals(url, shadowOf(agentWebView).getLastLoadedUrl());
    }

    @Test
    public void switchShowsCollectOnOneAndVerifyOtherwiseAndAPullAsksAgain() throws Exception {
        synchronized (state) {
            // The switch is set to "1" before launch, so the first load shows the collect block.
            state.collectSwitch = "1";
        }
        HomeActivity home = launch();
        View collect = home.findViewById(R.id.linMoney);
        View verify = home.findViewById(R.id.linAuthentd);
        AppTestSupport.await("collect shown", () -> collect.getVisibility() == View.VISIBLE && verify.getVisibility() == View.GONE);

        try {
            synchronized (state) {
                state.collectSwitch = "0";
            }
            ViewGroup refresh = home.findViewById(R.id.sm_refresh);
            // For example, a 300 px pull moves the finger from y 100 through 250 to 400. While the
            // request is out, the header shows the refreshing text; it is hidden once the new
            // switch value arrives.
            pull(refresh, 300);
            TextView header = (TextView) refresh.getChildAt(0);
            assertEquals("正在刷新...", header.getText().toString());
            AppTestSupport.await("verify shown", () -> collect.getVisibility() == View.GONE && verify.getVisibility() == View.VISIBLE);
            assertEquals(View.GONE, header.getVisibility());
        } finally {
            // The switch is reset to "1" even on failure, so later tests start from the same
            // state.
            synchronized (state) {
                state.collectSwitch = "1";
            }
        }
    }

    @Test
    public void withTheServerStoppedTheTabStillOpensAndShowsTheError() throws Exception {
        StubServer server = AppTestSupport.startServer();
        server.stop();
        try {
            HomeActivity home = start();
            // The test waits for at least three toasts, and the latest must carry the connection
            // failure text. The screen, the collect block and an empty marquee stay in place, and
            // the latest dialog must no longer be showing.
            AppTestSupport.await("the errors", () -> ShadowToast.shownToastCount() >= 3);
            assertTrue(ShadowToast.getTextOfLatestToast(), ShadowToast.getTextOfLatestToast().startsWith("Failed to connect"));
            assertTrue(home.findViewById(R.id.lin_Parent).isShown());
            assertTrue(home.findViewById(R.id.linMoney).isShown());
            assertEquals(0, ((ViewGroup) home.findViewById(R.id.marquee)).getChildCount());
            assertFalse(ShadowDialog.getLatestDialog().isShowing());
        } finally {
            server.restart();
        }
    }

    /**
     * launch waits until sections and notices have arrived; start alone is used when no data is
     * expected.
     */
    private static HomeActivity launch() throws Exception {
        HomeActivity home = start();
        RecyclerView list = home.findViewById(R.id.recyclerview);
        View marquee = home.findViewById(R.id.marquee);
        AppTestSupport.await("sections and notices", () -> list.getAdapter() != null && ((ViewGroup) marquee).getChildCount() > 0);
        return home;
    }

    private static HomeActivity start() {
        // The intent comes from the package manager, so the activity gets what a launcher would
        // send.
        Intent intent = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
        return Robolectric.buildActivity(HomeActivity.class, intent).setup().get();
    }

    private static ViewPager bannerPager(HomeActivity home) {
        // The pager is the first child of the banners container.
        return (ViewPager) ((ViewGroup) home.findViewById(R.id.banners)).getChildAt(0);
    }

    /** A finger put down on the view, moved down by dy pixels and lifted. */
    private static void pull(View view, float dy) {
        // All four events share one down time; each moves forward 100 ms, from the finger going
        // down, through two moves, to the finger lifting at y 100 + dy.
        long t = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 50, 100, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 100, MotionEvent.ACTION_MOVE, 50, 100 + dy / 2, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 200, MotionEvent.ACTION_MOVE, 50, 100 + dy, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 300, MotionEvent.ACTION_UP, 50, 100 + dy, 0));
    }

    private static List<String> texts(View view) {
        // The walk is depth first. A TextView adds its text, and a ViewGroup adds its children's
        // texts in child order.
        List<String> out = new ArrayList<>();
        if (view instanceof TextView) {
            out.add(((TextView) view).getText().toString());
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                out.addAll(texts(((ViewGroup) view).getChildAt(i)));
            }
        }
        return out;
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }
}

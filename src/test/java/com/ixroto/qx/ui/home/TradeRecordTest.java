/*
 * Tests the trade-record list and its detail screen against orders written straight into the stub
 * server's state. Each test signs a user in, seeds orders with order, then reaches the records
 * screen through the home screen's me tab via records. Records arrive asynchronously, so the
 * StickyListHeadersListView adapter is polled with await. Filtering goes through a popup opened
 * from the status field. The next page is fetched by an upward drag on the refresh view.
 */
package com.ixroto.qx.ui.home;

import static com.ixroto.qx.AppTestSupport.await;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.ixroto.qx.AppTestSupport;
import com.ixroto.qx.R;
import com.ixroto.qx.domain.TradeInfoBean;
import com.ixroto.qx.stub.StubState;
import com.ixroto.qx.ui.HomeActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import se.emilsjolander.stickylistheaders.StickyListHeadersListView;

/**
 * Trade records from the me tab: pages of 30 and load more, the status filter, a record's detail.
 */
@RunWith(RobolectricTestRunner.class)
public class TradeRecordTest {

    /**
     * Each test instance starts the stub server and keeps its state for seeding orders.
     */
    private final StubState st = AppTestSupport.startServer().state();

    @Test
    public void recordsComeInPagesOf30AndFilterByStatus() throws Exception {
        String userId = user("13900002001");
        String[] statuses = {"0", "1", "2", "9"};
        // Statuses cycle 0, 1, 2, 9, so status "2" falls on i = 2, 6, …, 34, nine orders in all. i
        // / 20 puts i 0–19 in one month and i 20–34 in the next, with day 1 + i % 20.
        for (int i = 0; i < 35; i++) {
            order(userId, statuses[i % 4], String.format("2026-%02d-%02d 10:00:00", 11 + i / 20, 1 + i % 20), "招商银行", "中国建设银行");
        }
        Activity records = records();
        StickyListHeadersListView list = records.findViewById(R.id.listView);
        // With the newest first, the first page holds i 34 down to 5, so row 0's header is the
        // later month.
        await("first page", () -> list.getAdapter() != null && list.getAdapter().getCount() == 30);
        assertEquals("2026年12月", ((TextView) list.getAdapter().getHeaderView(0, null, list)).getText().toString());

        filter(records, R.id.tvFail);
        assertEquals("失败", ((TextView) records.findViewById(R.id.tvScreen)).getText().toString());
        // Among i 34 down to 5, status "2" is on 34, 30, …, 6, which gives eight rows on the first
        // page.
        assertEquals(8, list.getAdapter().getCount());

        // the next page's failed trades join the filtered list
        list.setSelection(7);
        shadowOf(Looper.getMainLooper()).idle();
        View refresh = records.findViewById(R.id.sm_refresh);
        long t = SystemClock.uptimeMillis();
        // Down at y 400 and up at y 200 is a 200 px upward drag on the refresh layout.
        refresh.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 100, 400, 0));
        refresh.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_MOVE, 100, 200, 0));
        refresh.dispatchTouchEvent(MotionEvent.obtain(t, t + 100, MotionEvent.ACTION_UP, 100, 200, 0));
        // The second page adds i 4 down to 0, of which only i 2 has status "2", so the filtered
        // count goes from 8 to 9.
        await("second page", () -> list.getAdapter().getCount() == 9);
        for (int i = 0; i < 9; i++) {
            assertEquals("2", ((TradeInfoBean.ListBean) list.getAdapter().getItem(i)).getStatus());
        }

        filter(records, R.id.tvAll);
        // With the filter cleared, all 35 loaded records show, and the last row belongs to the
        // earlier month.
        assertEquals(35, list.getAdapter().getCount());
        assertEquals("2026年11月", ((TextView) list.getAdapter().getHeaderView(34, null, list)).getText().toString());
    }

    @Test
    public void recordOpensItsDetailWithBothBanks() throws Exception {
        String userId = user("13900002002");
        StubState.Order order = order(userId, "2", "2026-12-01 09:30:00", "广发银行", "中国农业银行");
        // retMsg is the reason the detail screen shows for this failed order.
        order.retMsg = "余额不足";
        Activity records = records();
        StickyListHeadersListView list = records.findViewById(R.id.listView);
        await("records", () -> list.getAdapter() != null && list.getAdapter().getCount() == 1);
        ListView rows = list.getWrappedList();
        // The click goes to the wrapped ListView, whose first child is the only record row.
        rows.performItemClick(rows.getChildAt(0), 0, 0);
        Intent next = shadowOf(records).getNextStartedActivity();
        assertEquals(TradeDetailActivity.class.getName(), next.getComponent().getClassName());
        Activity detail = Robolectric.buildActivity(TradeDetailActivity.class, next).setup().get();
        assertEquals("广发银行", text(detail, R.id.tvFrom));
        assertEquals("中国农业银行", text(detail, R.id.tvTo));
        // Both tvTo and tvBank show bankName_CXK, while tvFrom shows bankName_XYK.
        assertEquals("中国农业银行", text(detail, R.id.tvBank));
        assertEquals("失败", text(detail, R.id.tvStatus));
        // The amount shown is the order's payAmount with a currency sign.
        assertEquals("¥1006.00", text(detail, R.id.tvMoneyTo));
        assertEquals(order.orderNo, text(detail, R.id.tvOrderId));
        assertEquals("余额不足", text(detail, R.id.tvReason));
    }

    private static String user(String phone) throws Exception {
        // The string signIn returns is split on underscores, and its first part is used as the
        // user id.
        return AppTestSupport.signIn(RuntimeEnvironment.getApplication(), phone, "abc123").split("_")[0];
    }

    /**
     * Builds an order with fixed amounts (1006.00 paid = 1000 collected + 6.00 fee) and fresh ids
     * from the state, then appends it to the state's order list.
     */
    private StubState.Order order(String userId, String status, String time, String from, String to) {
        StubState.Order o = new StubState.Order();
        o.orderWorkId = st.newId("W");
        o.orderNo = st.newId("N");
        o.userId = userId;
        o.status = status;
        o.payAmount = "1006.00";
        o.collectAmount = "1000";
        o.serviceFee = "6.00";
        o.bankName_XYK = from;
        o.bankName_CXK = to;
        o.bankLogoUrl = "bank/CMB_s.png";
        o.createTime = time;
        // Holds the StubState monitor for the add, so the add cannot interleave with other code
        // that locks the same object.
        synchronized (st) {
            st.orders.add(o);
        }
        return o;
    }

    private static void filter(Activity records, int choice) {
        records.findViewById(R.id.tvScreen).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // The status choices live in a popup window, not in the activity, so the choice view is
        // looked up in the application's latest popup.
        shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(choice).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Opens the trade records from the me tab. */
    private static Activity records() throws Exception {
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        // The records entry sits on the me tab, so the tab is shown and the looper idled before
        // tvRecord is tapped.
        home.findViewById(R.id.ll_menu_me).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        home.findViewById(R.id.tvRecord).performClick();
        Intent next = shadowOf(home).getNextStartedActivity();
        assertEquals(TradeRecordActivity.class.getName(), next.getComponent().getClassName());
        return Robolectric.buildActivity(TradeRecordActivity.class, next).setup().get();
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }
}

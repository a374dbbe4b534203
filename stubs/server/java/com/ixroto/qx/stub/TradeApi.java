/*
 * Back-end stand-in, trade records: the user's orders, newest first, in pages, and one order's
 * detail.
 */
package com.ixroto.qx.stub;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

final class TradeApi {

    private TradeApi() {
    }

    static void install(StubServer s) {
        StubState st = s.state();
        s.auth("getOrderList", q -> {
            List<StubState.Order> mine = new ArrayList<>();
            for (StubState.Order o : st.orders) {
                if (o.userId.equals(q.user.userId)) {
                    mine.add(0, o);
                }
            }
            Map<String, Object> bean = new LinkedHashMap<>();
            bean.put("list", page(mine, q));
            bean.put("totalRecord", String.valueOf(mine.size()));
            return bean;
        });
        s.auth("getOrderWithdrawInfo", q -> {
            String id = q.need("orderWorkId");
            for (StubState.Order o : st.orders) {
                if (o.userId.equals(q.user.userId) && o.orderWorkId.equals(id)) {
                    return o;
                }
            }
            throw new StubServer.Fail("订单不存在");
        });
    }

    /** The page "currentPage" (from 1) of "pageSize" items. */
    static <T> List<T> page(List<T> all, StubServer.Req q) throws StubServer.Fail {
        int size;
        int page;
        try {
            size = Integer.parseInt(q.need("pageSize"));
            page = Integer.parseInt(q.need("currentPage"));
        } catch (NumberFormatException e) {
            throw new StubServer.Fail("分页参数错误");
        }
        if (size < 1 || page < 1) {
            throw new StubServer.Fail("分页参数错误");
        }
        int from = Math.min(all.size(), (page - 1) * size);
        return new ArrayList<>(all.subList(from, Math.min(all.size(), from + size)));
    }
}

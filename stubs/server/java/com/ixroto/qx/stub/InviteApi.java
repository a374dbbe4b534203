/*
 * Back-end stand-in, invitations and feedback: reward totals and lists, cash-outs, the share
 * poster and link, user suggestions. Rewards are seeded into StubState.rewards.
 */
package com.ixroto.qx.stub;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

final class InviteApi {

    private InviteApi() {
    }

    static void install(StubServer s) {
        StubState st = s.state();
        s.auth("getRewardCashAmount", q -> {
            Map<String, String> bean = new LinkedHashMap<>();
            bean.put("countInvite", String.valueOf(rewards(st, q).size()));
            bean.put("totalRewardMoney", totalReward(st, q).toPlainString());
            bean.put("totalCashAmount", String.valueOf(totalCash(st, q)));
            bean.put("availableAmount", totalReward(st, q).subtract(new BigDecimal(totalCash(st, q))).toPlainString());
            return bean;
        });
        s.auth("getRewardList", q -> {
            List<StubState.Reward> all = rewards(st, q);
            Map<String, Object> bean = new LinkedHashMap<>();
            bean.put("list", TradeApi.page(all, q));
            bean.put("totalRecord", String.valueOf(all.size()));
            bean.put("totalPage", String.valueOf(pages(all.size(), q)));
            return bean;
        });
        s.auth("getCashList", q -> {
            List<StubState.CashOut> all = new ArrayList<>();
            for (StubState.CashOut c : st.cashOuts) {
                if (c.userId.equals(q.user.userId)) {
                    all.add(0, c);
                }
            }
            Map<String, Object> bean = new LinkedHashMap<>();
            bean.put("cashList", TradeApi.page(all, q));
            bean.put("cashTotalRecord", String.valueOf(all.size()));
            bean.put("cashTotalPage", String.valueOf(pages(all.size(), q)));
            return bean;
        });
        s.auth("getLinkedInfo", q -> {
            Map<String, String> bean = new LinkedHashMap<>();
            bean.put("appLinkImage", "invite/poster.png");
            bean.put("appLingInfoUrl", s.baseUrl() + "page/invite.html?code=" + q.user.invitecode);
            bean.put("appLinkInfoTest", "注册即可办理信用卡收款，邀请码" + q.user.invitecode);
            bean.put("appLinkInfoSlogan", "邀请好友，每位奖励" + st.rewardPerInvite + "元");
            return bean;
        });
        s.auth("getSaveCashAmount", q -> {
            int cash;
            try {
                cash = new BigDecimal(q.need("cashAmount")).intValueExact();
            } catch (ArithmeticException | NumberFormatException e) {
                throw new StubServer.Fail("提现金额须为整数");
            }
            BigDecimal available = totalReward(st, q).subtract(new BigDecimal(totalCash(st, q)));
            if (cash < 1 || available.compareTo(new BigDecimal(cash)) < 0) {
                throw new StubServer.Fail("可提现金额不足");
            }
            StubState.CashOut c = new StubState.CashOut();
            c.cashAmount = cash;
            c.showCashMoney = cash + ".00";
            c.userId = q.user.userId;
            c.workId = st.newId("T");
            c.showStatus = "提现成功";
            c.showCreateTime = StubState.now();
            st.cashOuts.add(c);
            return "提现成功";
        });
        s.auth("getSaveUserSuggest", q -> {
            st.suggestions.add(new String[]{q.user.userId, q.need("content")});
            return "提交成功";
        });
    }

    private static List<StubState.Reward> rewards(StubState st, StubServer.Req q) {
        List<StubState.Reward> list = new ArrayList<>();
        for (StubState.Reward r : st.rewards) {
            if (r.userId.equals(q.user.userId)) {
                list.add(0, r);
            }
        }
        return list;
    }

    private static BigDecimal totalReward(StubState st, StubServer.Req q) {
        BigDecimal sum = BigDecimal.ZERO.setScale(2);
        for (StubState.Reward r : rewards(st, q)) {
            sum = sum.add(new BigDecimal(r.rewardAmount));
        }
        return sum;
    }

    private static int totalCash(StubState st, StubServer.Req q) {
        int sum = 0;
        for (StubState.CashOut c : st.cashOuts) {
            sum += c.userId.equals(q.user.userId) ? c.cashAmount : 0;
        }
        return sum;
    }

    private static int pages(int count, StubServer.Req q) {
        int size = Math.max(1, Integer.parseInt(q.f("pageSize").isEmpty() ? "10" : q.f("pageSize")));
        return (count + size - 1) / size;
    }
}

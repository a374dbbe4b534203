/*
 * Back-end stand-in, collecting money: fees, the channel's confirmation form, SMS codes and the
 * orders moving an amount from the user's credit card to its debit card. The payment channels
 * are stood in for: an order is recorded, checked against the cards and limits, and given a
 * status. Each channel confirms as StubState.withdrawModes sets it: seeded, channel "1" confirms
 * with the app's image captcha, takes the fee out of the amount and ends at once; channel "2"
 * confirms by SMS, adds the fee on top and finishes after a pay page (getWithDrawResult).
 */
package com.ixroto.qx.stub;

import java.math.BigDecimal;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

final class CollectApi {

    private CollectApi() {
    }

    static void install(StubServer s) {
        StubState st = s.state();
        /* Orders whose code was sent and that wait for confirmation, by orderNo. */
        Map<String, StubState.Order> pending = new HashMap<>();
        s.auth("getServiceFee", q -> st.fee(amount(q.need("money")), q.user.channelWay));
        s.auth("getIntWLBServiceFee", q -> st.fee(amount(q.need("money")), "2"));
        s.auth("getCommonServiceFee", q -> st.fee(amount(q.need("money")), q.f("payWay")));
        s.auth("getServiceFeeDesc", q -> {
            String payWay = q.f("payWay").isEmpty() ? q.user.channelWay : q.f("payWay");
            String percent = st.feePercent.containsKey(payWay) ? st.feePercent.get(payWay) : st.feePercent.get("1");
            return "费率" + percent + "%+" + st.fixedFee + "元/笔";
        });
        StubServer.Handler check = q -> {
            draft(st, q, q.user.channelWay);
            return "可以收款";
        };
        s.auth("getNextCollectTongWithdraw", check);
        s.auth("getNextCollectWithdraw", check);
        s.auth("getnextCommonCollectWithdraw", q -> {
            draft(st, q, q.f("payWay"));
            String[] mode = st.withdrawMode(q.f("payWay"));
            Map<String, String> model = new LinkedHashMap<>();
            model.put("withdrawPage", mode[0]);
            model.put("collectAmount", mode[1]);
            model.put("returnPattern", mode[2]);
            return model;
        });
        s.auth("getWithDrawVerifyCode", q -> {
            st.sendSms(q.need("phoneNumber"));
            return "验证码已发送";
        });
        StubServer.Handler sendCode = q -> {
            StubState.Order o = draft(st, q, q.f("payWay").isEmpty() ? "2" : q.f("payWay"));
            st.sendSms(o.phone);
            pending.put(o.orderNo, o);
            return o.orderNo;
        };
        s.auth("getCommonVerifycode", sendCode);
        s.auth("getIntWeiLianBaoVerifycode", sendCode);
        s.auth("getYiTongCommonVerifycode", q -> {
            StubState.Order o = draft(st, q, q.f("payWay"));
            boolean sms = "1".equals(st.withdrawMode(q.f("payWay"))[0]);
            if (sms) {
                st.sendSms(o.phone);
            }
            pending.put(o.orderNo, o);
            Map<String, String> model = new LinkedHashMap<>();
            model.put("orderNo", o.orderNo);
            model.put("quickTransId", "Q" + o.orderNo);
            model.put("smsFlag", sms ? "1" : "0");
            return model;
        });
        s.auth("getCommonWithdraw", q -> confirm(st, pending, q, q.f("orderNo"), q.f("verificationcode"), true));
        s.auth("getYiTongCommonWithdraw", q -> {
            if (!pending.containsKey(q.f("orderNo")) && !"1".equals(st.withdrawMode(q.f("payWay"))[0])) {
                // Outside the SMS page the app asks for no code first (it checks an image captcha
                // itself): the order comes from this request.
                StubState.Order o = draft(st, q, q.f("payWay"));
                pending.put(o.orderNo, o);
                return confirm(st, pending, q, o.orderNo, "", false);
            }
            if (!("Q" + q.f("orderNo")).equals(q.f("quickTransId"))) {
                throw new StubServer.Fail("交易流水不存在");
            }
            return confirm(st, pending, q, q.f("orderNo"), q.f("verificationcode"), "1".equals(q.f("smsFlag")));
        });
        s.auth("getIntWeiLianBaoConsume", q -> {
            confirm(st, pending, q, q.f("orderNum"), q.f("smsCode"), true);
            return null;
        });
        s.auth("getSaveCollectWithDraw", q -> {
            StubState.Order o = draft(st, q, "2");
            if (!st.checkSms(o.phone, q.f("verificationcode"))) {
                throw new StubServer.Fail("短信验证码错误");
            }
            st.orders.add(o);
            Map<String, String> form = new LinkedHashMap<>();
            form.put("cardNo", o.cardNum01);
            form.put("merchantId", "M10001");
            form.put("orderNo", o.orderNo);
            form.put("orderAmount", o.payAmount);
            form.put("orderCurrency", "CNY");
            form.put("orderDatetime", o.createTime);
            form.put("productName", "收款");
            form.put("payType", "1");
            form.put("inputCharset", "UTF-8");
            form.put("signType", "MD5");
            form.put("version", "v1.0");
            return form;
        });
        s.auth("getWithDrawResult", q -> {
            String orderNo = q.need("orderNo");
            for (StubState.Order o : st.orders) {
                if (o.userId.equals(q.user.userId) && o.orderNo.equals(orderNo)) {
                    boolean paid = "1".equals(q.f("payResult")) || "success".equalsIgnoreCase(q.f("payResult"));
                    o.status = paid ? "0" : "2";
                    o.retMsg = paid ? "" : "支付未完成";
                    return null;
                }
            }
            throw new StubServer.Fail("订单不存在");
        });
    }

    /** An order for the request's cards and amount on the channel, checked but not recorded. */
    private static StubState.Order draft(StubState st, StubServer.Req q, String payWay) throws StubServer.Fail {
        String amount = amount(q.need("amount"));
        StubState.Card credit = CardApi.card(st, q, q.need("cardNum01"));
        StubState.Card debit = CardApi.card(st, q, q.need("cardNum02"));
        if (credit.cardType != 1 || debit.cardType != 2) {
            throw new StubServer.Fail("请选择一张信用卡和一张储蓄卡");
        }
        if (!"0".equals(credit.xykStatus) || !"0".equals(debit.xykStatus)) {
            throw new StubServer.Fail("银行卡状态异常，请重新验证");
        }
        if (credit.singleMoney != null && new BigDecimal(amount).compareTo(new BigDecimal(credit.singleMoney)) > 0) {
            throw new StubServer.Fail("超过单笔限额" + credit.singleMoney + "元");
        }
        String fee = st.fee(amount, payWay);
        StubState.Order o = new StubState.Order();
        o.orderWorkId = st.newId("W");
        o.orderNo = st.newId("N");
        o.userId = q.user.userId;
        boolean feeOnTop = "1".equals(st.withdrawMode(payWay)[1]);
        o.payAmount = feeOnTop ? new BigDecimal(amount).add(new BigDecimal(fee)).toPlainString() : amount;
        o.collectAmount = feeOnTop ? amount : new BigDecimal(amount).subtract(new BigDecimal(fee)).toPlainString();
        o.serviceFee = fee;
        o.bankName_XYK = credit.bankName;
        o.bankName_CXK = debit.bankName;
        o.bankLogoUrl = credit.bankLogoUrl;
        o.cardNum01 = credit.cardNum;
        o.cardNum02 = debit.cardNum;
        o.transferWay = payWay;
        o.createTime = StubState.now();
        o.phone = q.f("phoneNumber").isEmpty() ? credit.reservationMobile : q.f("phoneNumber");
        return o;
    }

    /** Records the pending order once its code checks out; the channel's page when it has one. */
    private static Object confirm(StubState st, Map<String, StubState.Order> pending, StubServer.Req q,
                                  String orderNo, String code, boolean sms) throws StubServer.Fail {
        StubState.Order o = pending.get(orderNo);
        if (o == null || !o.userId.equals(q.user.userId)) {
            throw new StubServer.Fail("订单不存在或已提交");
        }
        pending.remove(orderNo);
        boolean payPage = "0".equals(st.withdrawMode(o.transferWay)[2]);
        // The channel declines a wrong SMS code: the order is recorded as failed and its page says
        // why (the app leaves for the pay page or the trade detail either way).
        boolean declined = sms && !st.checkSms(o.phone, code);
        o.status = declined ? "2" : payPage ? "1" : "0";
        o.retMsg = declined ? "短信验证码错误" : o.retMsg;
        st.orders.add(o);
        Map<String, String> info = new LinkedHashMap<>();
        info.put("orderWorkId", o.orderWorkId);
        info.put("htmlPage", !payPage ? "" : declined ? "<html><body><h3>收款失败</h3><p>订单" + o.orderNo
                + "：" + o.retMsg + "</p></body></html>" : "<html><body><h3>收款确认</h3><p>订单" + o.orderNo
                + "，支付" + o.payAmount + "元，到账" + o.collectAmount + "元</p></body></html>");
        info.put("msgInfo", declined ? o.retMsg : payPage ? "请完成支付" : "收款成功");
        return info;
    }

    private static String amount(String text) throws StubServer.Fail {
        try {
            BigDecimal amount = new BigDecimal(text);
            if (amount.signum() > 0) {
                return amount.toPlainString();
            }
        } catch (NumberFormatException e) {
            // answered below
        }
        throw new StubServer.Fail("请输入正确的金额");
    }
}

/*
 * Back-end stand-in, bank cards: supported banks and branches, SMS codes for binding, binding,
 * listing and unbinding cards. A card is bound only to its verified holder, with the SMS code
 * sent to its reserved mobile.
 */
package com.ixroto.qx.stub;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

final class CardApi {

    private CardApi() {
    }

    static void install(StubServer s) {
        StubState st = s.state();
        /* newOrderNum to randomStr of the channel-2 codes sent. */
        Map<String, String> channelOrders = new HashMap<>();
        s.auth("getSupportBank", q -> {
            String type = q.need("cardType");
            List<StubState.Bank> list = new ArrayList<>();
            for (StubState.Bank b : st.banks) {
                if (b.cardType.equals("3") || b.cardType.equals(type)) {
                    list.add(b);
                }
            }
            return list;
        });
        s.auth("getPayWayByBankId", q -> bank(st, q.need("bankId")).payWay);
        s.auth("getBankBranchList", q -> {
            String bankPrefix = q.need("coupletNumbe").substring(0, 3);
            List<Map<String, String>> list = new ArrayList<>();
            for (String[] b : st.branches) {
                if (b[1].startsWith(bankPrefix) && b[0].contains(q.f("keyWord"))) {
                    Map<String, String> m = new LinkedHashMap<>();
                    m.put("bankBranchName", b[0]);
                    m.put("coupletNumber", b[1]);
                    list.add(m);
                }
            }
            return list;
        });
        s.auth("getBindingBankCard4Elements", q -> {
            holder(q);
            cardNum(q);
            return "验证通过";
        });
        s.auth("getObtainCode", q -> {
            holder(q);
            cardNum(q);
            st.sendSms(q.need("reservationMobile"));
            if (!"2".equals(q.f("payWay"))) {
                return null;
            }
            Map<String, String> bean = new LinkedHashMap<>();
            bean.put("randomStr", Long.toHexString(System.nanoTime()));
            bean.put("newOrderNum", st.newId("B"));
            bean.put("newMerchantNo", "M" + bank(st, q.need("bankId")).bankCode);
            bean.put("oldOrderNum", q.f("oldOrderNum"));
            channelOrders.put(bean.get("newOrderNum"), bean.get("randomStr"));
            return bean;
        });
        s.auth("getObtainSavingsCode", q -> {
            holder(q);
            cardNum(q);
            st.sendSms(q.need("reservationMobile"));
            return null;
        });
        s.auth("getAddBankCard", q -> bind(st, q));
        s.auth("getAddWeiBankCard", q -> {
            String randomStr = channelOrders.get(q.f("newOrderNum"));
            if (randomStr == null || !randomStr.equals(q.f("randomStr"))) {
                throw new StubServer.Fail("请先获取验证码");
            }
            String answer = bind(st, q);
            channelOrders.remove(q.f("newOrderNum"));
            return answer;
        });
        s.auth("getAddSavingBankCard", q -> {
            q.need("bankBranch");
            return bind(st, q);
        });
        s.auth("getUserBankList", q -> {
            String type = q.f("cardType");
            List<StubState.Card> list = new ArrayList<>();
            int credit = 0;
            int debit = 0;
            for (StubState.Card c : st.cardsOf(q.user.userId)) {
                if (c.cardType == 1) {
                    credit++;
                } else {
                    debit++;
                }
                if (!type.equals("1") && !type.equals("2") || type.equals(String.valueOf(c.cardType))) {
                    list.add(c);
                }
            }
            Map<String, Object> bean = new LinkedHashMap<>();
            bean.put("list", list);
            bean.put("accountDescrip", "预计2小时内到账");
            bean.put("creditCardCount", String.valueOf(credit));
            bean.put("depositCardCount", String.valueOf(debit));
            return bean;
        });
        s.auth("getDelBankCard", q -> {
            StubState.Card card = card(st, q, q.need("workId"));
            st.cards.remove(card);
            return "解绑成功";
        });
    }

    /** Binds the card of the request once its SMS code checks out; a re-validation renews it. */
    private static String bind(StubState st, StubServer.Req q) throws StubServer.Fail {
        holder(q);
        String cardNum = cardNum(q);
        StubState.Bank bank = bank(st, q.need("bankId"));
        StubState.Card card = null;
        boolean hasDebit = false;
        for (StubState.Card c : st.cardsOf(q.user.userId)) {
            if (c.cardNum.equals(cardNum)) {
                card = c;
            }
            hasDebit |= c.cardType == 2;
        }
        if (card != null && !"1".equals(q.f("isReValidate"))) {
            throw new StubServer.Fail("该银行卡已绑定");
        }
        // One debit card per user, and it comes first: credit cards collect onto it.
        if (card == null && "2".equals(q.f("cardType")) && hasDebit) {
            throw new StubServer.Fail("只能绑定一张储蓄卡，请先解绑");
        }
        if (card == null && !"2".equals(q.f("cardType")) && !hasDebit) {
            throw new StubServer.Fail("请先绑定储蓄卡");
        }
        if (!st.checkSms(q.need("reservationMobile"), q.f("smsCode"))) {
            throw new StubServer.Fail("短信验证码错误");
        }
        if (card == null) {
            card = new StubState.Card();
            card.workId = st.newId("C");
            card.userId = q.user.userId;
            st.cards.add(card);
        }
        card.cardNum = cardNum;
        card.cardType = "2".equals(q.f("cardType")) ? 2 : 1;
        card.bankId = bank.bankId;
        card.bankName = bank.bankName;
        card.bankCode = bank.bankCode;
        card.bankLogoUrl = bank.smallLogoUrl;
        card.payWay = q.f("payWay").isEmpty() ? bank.payWay : q.f("payWay");
        card.reservationMobile = q.f("reservationMobile");
        card.singleMoney = bank.singleMoney;
        card.dayMoney = bank.dayMoney;
        card.timeValidity = q.f("timeValidity");
        card.cvn2 = q.f("cvn2");
        card.bankBranch = q.f("bankBranch");
        card.lianHangHao = q.f("lianHangHao");
        card.xykStatus = "0";
        return "绑定成功";
    }

    /** The card must belong to the verified user that the ID data sent names. */
    private static void holder(StubServer.Req q) throws StubServer.Fail {
        if (q.user.cardNo == null) {
            throw new StubServer.Fail("请先完成实名认证");
        }
        if (!q.user.realName.equals(q.f("realName")) || !q.user.cardNo.equalsIgnoreCase(q.f("idCardNum"))) {
            throw new StubServer.Fail("持卡人信息与实名信息不一致");
        }
    }

    private static String cardNum(StubServer.Req q) throws StubServer.Fail {
        String num = q.f("bankCardNum").replace(" ", "");
        if (!num.matches("\\d{12,19}")) {
            throw new StubServer.Fail("银行卡号格式不正确");
        }
        return num;
    }

    static StubState.Bank bank(StubState st, String bankId) throws StubServer.Fail {
        StubState.Bank bank = st.bank(bankId);
        if (bank == null) {
            throw new StubServer.Fail("暂不支持该银行");
        }
        return bank;
    }

    /** The user's card with the given workId or card number. */
    static StubState.Card card(StubState st, StubServer.Req q, String key) throws StubServer.Fail {
        for (StubState.Card c : st.cardsOf(q.user.userId)) {
            if (c.workId.equals(key) || c.cardNum.equals(key)) {
                return c;
            }
        }
        throw new StubServer.Fail("银行卡不存在");
    }
}

/*
 * In-memory state of the back-end stand-in (StubServer): users, tokens, SMS codes, ID data,
 * cards, orders, rewards, feedback and the seeded banks, banners, notices and rates. Entity
 * fields carry the names of the app's JSON; transient ones never leave the server. Tests read
 * and seed it through StubServer.state(), holding its lock (every method here is synchronized).
 */
package com.ixroto.qx.stub;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.security.SecureRandom;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Base64;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

public final class StubState {

    /** A 1x1 grey PNG, served for every image path. */
    static final byte[] PNG = Base64.getDecoder().decode(
            "iVBORw0KGgoAAAANSUhEUgAAAAEAAAABCAAAAAA6fptVAAAACklEQVR4nGNoAAAAggCBd81ytgAAAABJRU5ErkJggg==");

    public static final class User {
        public String userId;
        /** The phone number. */
        public String name;
        public String username;
        public String luid;
        public String invitecode;
        public String channelWay = "1";
        public String face_infoparse_offset = "0";
        public String face_faceparse_offset = "0";
        /** The saved ID card; null until verified. */
        public String realName;
        public String cardNo;
        public String signOrganization;
        public String effectiveDate;
        public String createTime;
        public transient String password;
        public transient String userToken;
        public transient String deviceToken;
    }

    public static final class Bank {
        public String bankId;
        public String id;
        public String bankName;
        public String shortBankName;
        public String bankCode;
        public String coupletNumber;
        public String payWay;
        /** "1" credit cards, "2" debit cards, "3" both. */
        public String cardType;
        public String availableFlag = "1";
        public String smallLogoUrl;
        public String bigLogoUrl;
        public String logos;
        public String singleMoney;
        public String dayMoney;
    }

    public static final class Card {
        public String workId;
        public String userId;
        public String bankId;
        public String bankName;
        public String bankCode;
        public String bankLogoUrl;
        public String cardNum;
        /** 1 credit card, 2 debit card. */
        public int cardType;
        public String payWay;
        public String reservationMobile;
        /** "0" usable, "-1" to verify again, "-2" under review, "-3" refused. */
        public String xykStatus = "0";
        public String singleMoney;
        public String dayMoney;
        public String timeValidity;
        public String bankBranch;
        public String lianHangHao;
        public transient String cvn2;
    }

    public static final class Order {
        public String orderWorkId;
        public String orderNo;
        public String userId;
        /** "0" success, "1"/"9" processing, "2" failed. */
        public String status = "1";
        public String payAmount;
        public String collectAmount;
        public String serviceFee;
        public String bankName_XYK;
        public String bankName_CXK;
        public String bankLogoUrl;
        public String cardNum01;
        public String cardNum02;
        public String transferWay;
        public String createTime;
        public String retMsg = "";
        public transient String phone;
    }

    public static final class Reward {
        public String rewardAmount;
        public String rewardPhoneNumber;
        public String rewardTime;
        public transient String userId;
    }

    public static final class CashOut {
        public int cashAmount;
        public String showCashMoney;
        public String userId;
        public String workId;
        public String showStatus;
        public String showCreateTime;
    }

    private final SecureRandom random = new SecureRandom();
    private int nextId = 10001;

    public final Map<String, User> users = new LinkedHashMap<>();
    /** Last SMS code sent to each phone (recorded in place of sending). */
    public final Map<String, String> smsCodes = new HashMap<>();
    /** Phones whose SMS code was confirmed and not yet used up by register or reset. */
    public final Set<String> verifiedPhones = new HashSet<>();
    public final List<Card> cards = new ArrayList<>();
    public final List<Order> orders = new ArrayList<>();
    public final List<Reward> rewards = new ArrayList<>();
    public final List<CashOut> cashOuts = new ArrayList<>();
    /** userId and text of each feedback. */
    public final List<String[]> suggestions = new ArrayList<>();

    // Seeds.
    public final List<Bank> banks = new ArrayList<>();
    /** bankBranchName, coupletNumber. */
    public final List<String[]> branches = new ArrayList<>();
    public final List<Map<String, Object>> banners = new ArrayList<>();
    public final List<String> notices = new ArrayList<>();
    /** Instalment type (a bank) to its rates: period and rate in percent per period. */
    public final Map<String, List<Map<String, String>>> rates = new LinkedHashMap<>();
    /** Web pages by path. */
    public final Map<String, String> pages = new HashMap<>();
    /** Fee per collect: percent of the amount by payWay, plus a fixed part. */
    public final Map<String, String> feePercent = new HashMap<>();
    public String fixedFee = "2.00";
    public String latestVersion = "1.3.0";
    /** When set, getjudgmentVersion offers latestVersion with "408". */
    public boolean offerUpdate;
    public String downloadLink = "app/qx-latest.apk";
    public String updateDescription = "修复已知问题";
    public String collectSwitch = "1";
    public String calculatorSwitch = "1";
    public String rewardPerInvite = "5.00";

    StubState() {
        bank("1", "招商银行", "CMB", "308584000013", "1", "3");
        bank("2", "中国工商银行", "ICBC", "102100099996", "1", "3");
        bank("3", "中国建设银行", "CCB", "105100000017", "2", "3");
        bank("4", "中国农业银行", "ABC", "103100000026", "1", "2");
        bank("5", "广发银行", "CGB", "306581000003", "2", "1");
        for (Bank b : banks) {
            branches.add(new String[]{b.bankName + "北京分行营业部", b.coupletNumber});
            branches.add(new String[]{b.bankName + "上海分行营业部", b.coupletNumber.substring(0, 3) + "290000011"});
            branches.add(new String[]{b.bankName + "深圳分行营业部", b.coupletNumber.substring(0, 3) + "584000021"});
            branches.add(new String[]{b.bankName + "杭州西湖支行", b.coupletNumber.substring(0, 3) + "331000031"});
        }
        feePercent.put("1", "0.60");
        feePercent.put("2", "0.55");
        banners.add(banner("1", "", item("banner/1.png", "page/banner1.html", "新用户专享", null, null, null, null),
                item("banner/2.png", "page/banner2.html", "邀请有礼", null, null, null, null)));
        banners.add(banner("2", "用卡攻略", item("article/1.png", "page/article1.html", "信用卡提额技巧", null, null, null, null)));
        banners.add(banner("31", "精彩推荐", item("article/2.png", "page/article2.html", "账单日与还款日", "账单日与还款日", "2018-03-01", "1024", null)));
        banners.add(banner("41", "极速贷款", item("loan/1.png", "page/loan1.xhtml", "极速贷", null, null, null,
                "{\"logoTitle\":\"极速贷\",\"amount\":\"5000\",\"unit\":\"元\",\"articleTitle1\":\"最快3分钟到账\",\"articleTitle2\":\"日息低至0.05%\"}")));
        notices.add("尊敬的用户，收款服务时间为每日7:00-23:00");
        notices.add("邀请好友注册，每位可得" + rewardPerInvite + "元红包");
        for (String bank : Arrays.asList("招商银行", "中国工商银行", "中国建设银行")) {
            List<Map<String, String>> list = new ArrayList<>();
            list.add(rate("3", bank.equals("招商银行") ? "0.95" : "0.90"));
            list.add(rate("6", bank.equals("招商银行") ? "0.88" : "0.80"));
            list.add(rate("12", bank.equals("招商银行") ? "0.75" : "0.72"));
            rates.put(bank, list);
        }
        pages.put("page/operationHelp.html", "操作帮助");
        pages.put("page/userProtocol.html", "用户协议");
        pages.put("page/commonProblem.html", "常见问题");
        pages.put("page/banner1.html", "新用户专享");
        pages.put("page/banner2.html", "邀请有礼");
        pages.put("page/article1.html", "信用卡提额技巧");
        pages.put("page/article2.html", "账单日与还款日");
        pages.put("page/loan1.xhtml", "极速贷");
        pages.put("page/pay.html", "支付");
        pages.put("page/invite.html", "邀请注册");
    }

    private void bank(String id, String name, String code, String couplet, String payWay, String cardType) {
        Bank b = new Bank();
        b.bankId = id;
        b.id = id;
        b.bankName = name;
        b.shortBankName = name.replace("中国", "");
        b.bankCode = code;
        b.coupletNumber = couplet;
        b.payWay = payWay;
        b.cardType = cardType;
        b.smallLogoUrl = "bank/" + code + "_s.png";
        b.bigLogoUrl = "bank/" + code + "_b.png";
        b.logos = b.smallLogoUrl;
        b.singleMoney = "20000";
        b.dayMoney = "50000";
        banks.add(b);
    }

    @SafeVarargs
    private static Map<String, Object> banner(String type, String title, Map<String, String>... items) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("bannerType", type);
        m.put("title", title);
        m.put("bannerInfo", new ArrayList<>(Arrays.asList(items)));
        return m;
    }

    private static Map<String, String> item(String img, String url, String detailTitle, String title, String date,
                                            String readCount, String remark) {
        Map<String, String> m = new LinkedHashMap<>();
        m.put("imgUrl", img);
        m.put("url", url);
        m.put("detailTitle", detailTitle);
        m.put("title", title);
        m.put("publishDateShow", date);
        m.put("readCount", readCount);
        m.put("remark", remark);
        return m;
    }

    private static Map<String, String> rate(String period, String rate) {
        Map<String, String> m = new LinkedHashMap<>();
        m.put("period", period);
        m.put("rate", rate);
        return m;
    }

    /** Records a new SMS code for the phone and returns it. */
    public synchronized String sendSms(String phone) {
        String code = String.format("%06d", random.nextInt(1000000));
        smsCodes.put(phone, code);
        return code;
    }

    /** The last SMS code sent to the phone, or null. */
    public synchronized String lastSms(String phone) {
        return smsCodes.get(phone);
    }

    /** Uses up the phone's SMS code if it is the given one. */
    public synchronized boolean checkSms(String phone, String code) {
        if (code != null && !code.isEmpty() && code.equals(smsCodes.get(phone))) {
            smsCodes.remove(phone);
            return true;
        }
        return false;
    }

    public synchronized User userByPhone(String phone) {
        for (User u : users.values()) {
            if (u.name.equals(phone)) {
                return u;
            }
        }
        return null;
    }

    public synchronized User addUser(String phone, String password) {
        User u = new User();
        u.userId = String.valueOf(nextId++);
        u.name = phone;
        u.username = "用户" + phone.substring(Math.max(0, phone.length() - 4));
        u.luid = "QX" + u.userId;
        u.invitecode = Integer.toString(Integer.parseInt(u.userId) * 31, 36).toUpperCase();
        u.password = password;
        u.createTime = now();
        users.put(u.userId, u);
        return u;
    }

    /** Starts a new login session for the user (older tokens become invalid). */
    public synchronized String newToken(User u) {
        u.userToken = Long.toHexString(random.nextLong() & Long.MAX_VALUE);
        return u.userToken;
    }

    /** Credits the inviter with a reward for the invited phone. */
    public synchronized Reward addReward(String userId, String invitedPhone, String amount) {
        Reward r = new Reward();
        r.userId = userId;
        r.rewardPhoneNumber = maskPhone(invitedPhone);
        r.rewardAmount = amount;
        r.rewardTime = now();
        rewards.add(r);
        return r;
    }

    public synchronized List<Card> cardsOf(String userId) {
        List<Card> list = new ArrayList<>();
        for (Card c : cards) {
            if (c.userId.equals(userId)) {
                list.add(c);
            }
        }
        return list;
    }

    /** "1" ID not verified, "2" verified without a debit card, "3" ready to collect. */
    public synchronized String userStatus(User u) {
        if (u.cardNo == null) {
            return "1";
        }
        for (Card c : cardsOf(u.userId)) {
            if (c.cardType == 2 && "0".equals(c.xykStatus)) {
                return "3";
            }
        }
        return "2";
    }

    public synchronized Bank bank(String bankId) {
        for (Bank b : banks) {
            if (b.bankId.equals(bankId)) {
                return b;
            }
        }
        return null;
    }

    public synchronized String newId(String prefix) {
        return prefix + new SimpleDateFormat("yyyyMMddHHmmss").format(new Date()) + (nextId++);
    }

    /** The fee of collecting the amount on the channel, as "0.00". */
    public synchronized String fee(String amount, String payWay) {
        String percent = feePercent.containsKey(payWay) ? feePercent.get(payWay) : feePercent.get("1");
        return new BigDecimal(amount).multiply(new BigDecimal(percent)).divide(new BigDecimal(100))
                .add(new BigDecimal(fixedFee)).setScale(2, RoundingMode.HALF_UP).toPlainString();
    }

    public static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
    }

    /** "13812345678" as "138****5678". */
    public static String maskPhone(String phone) {
        return phone.length() < 11 ? phone : phone.substring(0, 3) + "****" + phone.substring(7);
    }
}

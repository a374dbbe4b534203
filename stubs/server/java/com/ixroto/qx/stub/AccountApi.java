/*
 * Back-end stand-in, accounts: SMS codes, register, login, reset and change of the password,
 * user info and status, device token.
 */
package com.ixroto.qx.stub;

import java.util.LinkedHashMap;
import java.util.Map;

final class AccountApi {

    private AccountApi() {
    }

    static void install(StubServer s) {
        StubState st = s.state();
        s.open("getMessage", q -> {
            String phone = phone(q);
            if (st.userByPhone(phone) != null) {
                throw new StubServer.Fail("该手机号已注册");
            }
            st.sendSms(phone);
            return "验证码已发送";
        });
        s.open("getResetMes", q -> {
            String phone = phone(q);
            if (st.userByPhone(phone) == null) {
                throw new StubServer.Fail("该手机号未注册");
            }
            st.sendSms(phone);
            return "验证码已发送";
        });
        s.open("getVerifyCode", q -> {
            String phone = phone(q);
            if (!st.checkSms(phone, q.f("verificationcode"))) {
                throw new StubServer.Fail("验证码错误");
            }
            st.verifiedPhones.add(phone);
            return "1";
        });
        s.open("register", q -> {
            String phone = phone(q);
            String password = q.need("password");
            if (!"1".equals(q.f("verificationcode")) || !st.verifiedPhones.remove(phone)) {
                throw new StubServer.Fail("请先验证手机号");
            }
            if (st.userByPhone(phone) != null) {
                throw new StubServer.Fail("该手机号已注册");
            }
            st.addUser(phone, password);
            return "注册成功";
        });
        s.open("login", q -> {
            StubState.User u = st.userByPhone(phone(q));
            if (u == null) {
                throw new StubServer.Fail("该手机号未注册");
            }
            if (!u.password.equals(q.f("password"))) {
                throw new StubServer.Fail("密码错误");
            }
            st.newToken(u);
            Map<String, Object> bean = new LinkedHashMap<>();
            bean.put("username", u.username);
            bean.put("name", u.name);
            bean.put("signToken", StubServer.signToken(u));
            bean.put("verified_status", st.userStatus(u));
            int credit = 0;
            int debit = 0;
            for (StubState.Card c : st.cardsOf(u.userId)) {
                if (c.cardType == 1) {
                    credit++;
                } else {
                    debit++;
                }
            }
            bean.put("creditCardCount", String.valueOf(credit));
            bean.put("depositCardCount", String.valueOf(debit));
            bean.put("luid", u.luid);
            bean.put("invitecode", u.invitecode);
            bean.put("channelWay", u.channelWay);
            bean.put("face_infoparse_offset", u.face_infoparse_offset);
            bean.put("face_faceparse_offset", u.face_faceparse_offset);
            return bean;
        });
        s.open("getResetPwd", q -> {
            String phone = phone(q);
            StubState.User u = st.userByPhone(phone);
            String password = q.need("password");
            if (u == null || !st.verifiedPhones.remove(phone)) {
                throw new StubServer.Fail("请先验证手机号");
            }
            u.password = password;
            u.userToken = null;
            return "密码已重置";
        });
        s.auth("getmodifyPassword", q -> {
            if (!q.user.password.equals(q.f("oldPassword"))) {
                throw new StubServer.Fail("原密码错误");
            }
            return null;
        });
        s.auth("getOldPassword", q -> {
            String password = q.need("password01");
            if (!password.equals(q.f("password02"))) {
                throw new StubServer.Fail("两次输入的密码不一致");
            }
            q.user.password = password;
            q.user.userToken = null;
            return null;
        });
        s.auth("getUserInfo", q -> {
            StubState.User u = q.user;
            Map<String, Object> bean = new LinkedHashMap<>();
            bean.put("id", u.userId);
            bean.put("user_id", u.userId);
            bean.put("mobile", u.name);
            bean.put("name", u.realName);
            bean.put("username", u.username);
            bean.put("invite_code", u.invitecode);
            bean.put("verified_status", st.userStatus(u));
            bean.put("createTime", u.createTime);
            return bean;
        });
        s.auth("getUserStatus", q -> st.userStatus(q.user));
        s.auth("getSendSMS", q -> {
            st.sendSms(phone(q));
            return "验证码已发送";
        });
        s.auth("getSaveDeviceTokens", q -> {
            q.user.deviceToken = q.need("deviceToken");
            return null;
        });
    }

    /** The "name" field, which must be a mobile number. */
    static String phone(StubServer.Req q) throws StubServer.Fail {
        String phone = q.f("name");
        if (!phone.matches("1\\d{10}")) {
            throw new StubServer.Fail("请输入正确的手机号");
        }
        return phone;
    }
}

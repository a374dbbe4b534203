package com.ixroto.qx.utils;

import java.util.regex.Pattern;

public class StringUtil {

    /**
     * A mainland mobile number: 11 digits, starting with 1 and a second digit from 3 to 9.
     */
    private static final Pattern MOBILE = Pattern.compile("^1[3-9]\\d{9}$");

    public static boolean isMobile(String phone) {
        return phone != null && MOBILE.matcher(phone).matches();
    }

    /**
     * The last four characters of a card number, as shown beside a bank name; a shorter value is
     * returned whole and null as "".
     */
    public static String getLast(String cardNum) {
        if (cardNum == null) {
            return "";
        }
        return cardNum.length() <= 4 ? cardNum : cardNum.substring(cardNum.length() - 4);
    }
}

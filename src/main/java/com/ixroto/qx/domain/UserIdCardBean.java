package com.ixroto.qx.domain;

import java.io.Serializable;

/**
 * The user's saved ID card: name and number.
 */
public class UserIdCardBean implements Serializable {

    private String realName;
    private String cardNo;

    public String getRealName() {
        return realName;
    }

    public String getCardNo() {
        return cardNo;
    }
}

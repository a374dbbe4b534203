package com.ixroto.qx.domain;

import java.io.Serializable;

/**
 * A bank branch and its interbank (couplet) number.
 */
public class SelectBranchBean implements Serializable {

    private String bankBranchName;
    private String coupletNumber;

    public String getBankBranchName() {
        return bankBranchName;
    }

    public String getCoupletNumber() {
        return coupletNumber;
    }
}

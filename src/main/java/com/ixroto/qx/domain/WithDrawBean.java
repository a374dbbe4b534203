/*
 * Serializable holder of fifteen public String fields for a payment order, covering card,
 * merchant, amount, currency, time, a receive URL and a signature with its type. It has no
 * methods, so callers set and read fields directly.
 */
package com.ixroto.qx.domain;

import java.io.Serializable;

/**网关支付 web提现
 */
public class WithDrawBean  implements Serializable {

    public String cardNo;
    public String ext1;
    public String ext2;
    public String inputCharset;
    public String merchantId;
    public String orderAmount;
    public String orderCurrency;
    public String orderDatetime;
    public String orderNo;
    public String payType;
    public String productName;
    public String receiveUrl;
    public String signMsg;
    public String signType;
    public String version;
}

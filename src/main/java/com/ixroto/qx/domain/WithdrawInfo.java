/*
 * Mutable holder for a result made of an HTML page string, a message and an order work id. Unlike
 * the other beans, it does not implement Serializable.
 */
package com.ixroto.qx.domain;

public class WithdrawInfo {
    /**
     * The HTML is kept as a single String, unparsed, exactly as it was set.
     */
    private String htmlPage;
    private String msgInfo;
    private String orderWorkId;

    @Override
    public String toString() {
        // Prints the full htmlPage text, so the output can be as long as the page itself.
        return "WithdrawInfo{" +
                "htmlPage='" + htmlPage + '\'' +
                ", msgInfo='" + msgInfo + '\'' +
                ", orderWorkId='" + orderWorkId + '\'' +
                '}';
    }

    public String getHtmlPage() {
        return htmlPage;
    }

    public void setHtmlPage(String htmlPage) {
        this.htmlPage = htmlPage;
    }

    public String getMsgInfo() {
        return msgInfo;
    }

    public void setMsgInfo(String msgInfo) {
        this.msgInfo = msgInfo;
    }

    public String getOrderWorkId() {
        return orderWorkId;
    }

    public void setOrderWorkId(String orderWorkId) {
        this.orderWorkId = orderWorkId;
    }

}

package com.ixroto.qx.domain;

/**
 * One notice of the home page's marquee (getMarquee).
 */
public class MarqueeBean {
    private String detail;

    public String getDetail() {
        return detail;
    }
}

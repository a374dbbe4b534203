package com.ixroto.qx.ui.home.model;

/**
 * A loan advert of the home list, sent as JSON in a BannerInfoBean's remark: the lender's name,
 * the amount line, its unit and two lines of text.
 */
public class RapidlyBean {
    private String logoTitle;
    private String amount;
    private String unit;
    private String articleTitle1;
    private String articleTitle2;

    public String getLogoTitle() {
        return logoTitle;
    }

    public String getAmount() {
        return amount;
    }

    public String getUnit() {
        return unit;
    }

    public String getArticleTitle1() {
        return articleTitle1;
    }

    public String getArticleTitle2() {
        return articleTitle2;
    }
}

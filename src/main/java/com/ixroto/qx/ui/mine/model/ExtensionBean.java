/*
 * Plain serializable bean holding four text values for a poster record: an image, an info URL, an
 * info text and a slogan. Each value has its own getter and setter, and
 * MinePresenter.getLinkedInfo passes an instance to the view on success.
 */
package com.ixroto.qx.ui.mine.model;

import java.io.Serializable;

public class ExtensionBean implements Serializable {

    private String appLinkImage;
    private String appLingInfoUrl;
    private String appLinkInfoTest;
    private String appLinkInfoSlogan;

    /**
     * Every field is printed inside single quotes, so a null field shows as 'null' rather than
     * being left out.
     */
    @Override
    public String toString() {
        return "ExtensionBean{" +
                "appLinkImage='" + appLinkImage + '\'' +
                ", appLingInfoUrl='" + appLingInfoUrl + '\'' +
                ", appLinkInfoTest='" + appLinkInfoTest + '\'' +
                ", appLinkInfoSlogan='" + appLinkInfoSlogan + '\'' +
                '}';
    }

    public String getAppLinkImage() {
        return appLinkImage;
    }

    public void setAppLinkImage(String appLinkImage) {
        this.appLinkImage = appLinkImage;
    }

    public String getAppLingInfoUrl() {
        return appLingInfoUrl;
    }

    public void setAppLingInfoUrl(String appLingInfoUrl) {
        this.appLingInfoUrl = appLingInfoUrl;
    }

    public String getAppLinkInfoTest() {
        return appLinkInfoTest;
    }

    public void setAppLinkInfoTest(String appLinkInfoTest) {
        this.appLinkInfoTest = appLinkInfoTest;
    }

    public String getAppLinkInfoSlogan() {
        return appLinkInfoSlogan;
    }

    public void setAppLinkInfoSlogan(String appLinkInfoSlogan) {
        this.appLinkInfoSlogan = appLinkInfoSlogan;
    }
}

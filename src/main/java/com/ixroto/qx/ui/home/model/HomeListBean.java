package com.ixroto.qx.ui.home.model;

import com.chad.library.adapter.base.entity.SectionEntity;

import java.util.List;

/**
 * One block of the home page as getIndexBanner sends it (bannerType, title, bannerInfo), and
 * also one row of the home list: a section header with its title, or an item holding a
 * BannerInfoBean.
 */
public class HomeListBean extends SectionEntity<BannerInfoBean> {
    private String bannerType;
    private String title;
    private List<BannerInfoBean> bannerInfo;

    public HomeListBean(boolean isHeader, String header) {
        super(isHeader, header);
    }

    public HomeListBean(BannerInfoBean t) {
        super(t);
    }

    public String getBannerType() {
        return bannerType;
    }

    public String getTitle() {
        return title;
    }

    public List<BannerInfoBean> getBannerInfo() {
        return bannerInfo;
    }
}

/*
 * Holds one banner or article entry as plain fields with getters and setters, plus three
 * constructors that each fill a different subset of fields and a toString that prints every field.
 * Because it declares constructors, it has no implicit no-argument constructor, so an instance can
 * only come from one of the three shown.
 */
package com.ixroto.qx.ui.home.model;

public class BannerInfoBean {
    private String detailTitle;//详情标题
    /**
     * A raw long with no unit or conversion applied anywhere in this class.
     */
    private long createTime;
    private int id;
    private String imgUrl;
    /**
     * Kept as an int, not a boolean; this class gives no meaning to any particular value.
     */
    private int isValid;
    private long lastModifiedTime;
    /**
     * Stored as given; nothing here sorts by it or checks it.
     */
    private int seqNum;
    private String url;
    private String version;
    private String workId;
    private String title;
    private String publishDateShow;
    /**
     * Held as a String, so any counting or formatting is left to whoever reads it.
     */
    private String readCount;
    private String remark;

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public String getDetailTitle() {
        return detailTitle;
    }

    public void setDetailTitle(String detailTitle) {
        this.detailTitle = detailTitle;
    }

    public String getPublishDateShow() {
        return publishDateShow;
    }

    public void setPublishDateShow(String publishDateShow) {
        this.publishDateShow = publishDateShow;
    }

    public String getReadCount() {
        return readCount;
    }

    public void setReadCount(String readCount) {
        this.readCount = readCount;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public long getCreateTime() {
        return createTime;
    }

    public void setCreateTime(long createTime) {
        this.createTime = createTime;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getImgUrl() {
        return imgUrl;
    }

    public void setImgUrl(String imgUrl) {
        this.imgUrl = imgUrl;
    }

    public int getIsValid() {
        return isValid;
    }

    public void setIsValid(int isValid) {
        this.isValid = isValid;
    }

    public long getLastModifiedTime() {
        return lastModifiedTime;
    }

    public void setLastModifiedTime(long lastModifiedTime) {
        this.lastModifiedTime = lastModifiedTime;
    }

    public int getSeqNum() {
        return seqNum;
    }

    public void setSeqNum(int seqNum) {
        this.seqNum = seqNum;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getVersion() {
        return version;
    }

    public void setVersion(String version) {
        this.version = version;
    }

    public String getWorkId() {
        return workId;
    }

    public void setWorkId(String workId) {
        this.workId = workId;
    }

    @Override
    public String toString() {
        // String fields are wrapped in single quotes and numeric ones are not; an unset String
        // prints as 'null' and an unset number as 0.
        return "BannerInfoBean{" +
                "detailTitle='" + detailTitle + '\'' +
                ", createTime=" + createTime +
                ", id=" + id +
                ", imgUrl='" + imgUrl + '\'' +
                ", isValid=" + isValid +
                ", lastModifiedTime=" + lastModifiedTime +
                ", seqNum=" + seqNum +
                ", url='" + url + '\'' +
                ", version='" + version + '\'' +
                ", workId='" + workId + '\'' +
                ", title='" + title + '\'' +
                ", publishDateShow='" + publishDateShow + '\'' +
                ", readCount='" + readCount + '\'' +
                ", remark='" + remark + '\'' +
                '}';
    }

    /**
     * Sets only the image, link and detail title; every other String stays null and every number
     * stays 0.
     */
    public BannerInfoBean(String imgUrl, String url, String detailTitle) {

        this.imgUrl = imgUrl;
        this.url = url;
        this.detailTitle = detailTitle;
    }

    /**
     * The parameter order differs from the field order, with url and detailTitle last, so callers
     * must match this signature and not the field list.
     */
    public BannerInfoBean(String imgUrl, String title, String publishDateShow, String readCount, String url, String detailTitle) {
        this.imgUrl = imgUrl;
        this.title = title;
        this.publishDateShow = publishDateShow;
        this.readCount = readCount;
        this.url = url;
        this.detailTitle = detailTitle;
    }

    /**
     * All four parameters are Strings, like the three-argument form, so the overloads differ only
     * by count and swapped arguments still compile.
     */
    public BannerInfoBean(String imgUrl, String remark, String url, String detailTitle) {
        this.imgUrl = imgUrl;
        this.remark = remark;
        this.url = url;
        this.detailTitle = detailTitle;
    }
}

/*
 * Mutable holder for the name, ID number, place and time of an ID card. Each field is set and read
 * on its own with no checks, so any field stays null until it is set. It is Serializable, so it
 * can be put into an Intent or a Bundle.
 */
package com.ixroto.qx.domain;

import java.io.Serializable;

/**
 * What the OCR read from both sides of an ID card.
 */
public class CardResultBean implements Serializable {

    private String userName;
    private String idCard;
    private String place;
    private String time;

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getIdCard() {
        return idCard;
    }

    public void setIdCard(String idCard) {
        this.idCard = idCard;
    }

    public String getPlace() {
        return place;
    }

    public void setPlace(String place) {
        this.place = place;
    }

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }
}

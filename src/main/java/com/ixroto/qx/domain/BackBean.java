/*
 * Read-only holder that Gson fills from the back-side OCR answer, whose JSON keys match issued_by
 * and valid_date.
 */
package com.ixroto.qx.domain;

import java.io.Serializable;

/**
 * OCR of an ID card's back.
 */
public class BackBean implements Serializable {

    private String issued_by;
    private String valid_date;

    public String getIssued_by() {
        return issued_by;
    }

    public String getValid_date() {
        return valid_date;
    }
}

/*
 * Read-only holder that Gson fills from the front-side OCR answer, whose JSON keys match name and
 * id_card_number.
 */
package com.ixroto.qx.domain;

import java.io.Serializable;

/**
 * OCR of an ID card's front.
 */
public class FrontBean implements Serializable {

    private String name;
    private String id_card_number;

    public String getName() {
        return name;
    }

    public String getId_card_number() {
        return id_card_number;
    }
}

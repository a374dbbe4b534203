/*
 * A Serializable pair of strings, period and rate, for one instalment term, so it can be put in an
 * Intent or a Bundle.
 */
package com.ixroto.qx.ui.home.model;

import java.io.Serializable;

/**
 * Instalment rate of one period.
 */
public class InterestModel implements Serializable {

    private String period;
    /**
     * Kept as text; callers must parse it before any arithmetic.
     */
    private String rate;

    public String getPeriod() {
        return period;
    }

    public String getRate() {
        return rate;
    }
}

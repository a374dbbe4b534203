package com.ixroto.qx.base;

/**
 * What every presenter may ask of its view around a request.
 */
public interface BaseView {

    void showProgress();

    void endProgress();
}

package com.ixroto.qx.common;

/**
 * Web pages of the back end that WebViewActivity shows.
 */
public class Constent {

    /** 操作帮助 */
    public static final String OPERATIONHELP_URL = Constants.BASE_URL + "page/operationHelp.html";

    /** 用户协议 */
    public static final String USERPROTOCOL_URL = Constants.BASE_URL + "page/userProtocol.html";

    /** 常见问题 */
    public static final String COMOMMONPROBLEM_URL = Constants.BASE_URL + "page/commonProblem.html";
}

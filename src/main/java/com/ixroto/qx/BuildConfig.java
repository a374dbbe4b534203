package com.ixroto.qx;

/**
 * Automatically generated file. DO NOT MODIFY
 */
public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "com.ixroto.qx";
  public static final String BUILD_TYPE = "release";
  public static final String FLAVOR = "yingyongbao";
  public static final int VERSION_CODE = 130;
  public static final String VERSION_NAME = "1.3.0";
  // 加密私钥
  public static final String SECRET = "YOUR_PRIVATE_KEY";

//日志控制
  public static final boolean LOG_DEBUG = DEBUG;

  public static final String TOKEN_DES_ALGORITHM = "DESede/CBC/PKCS5Padding";
  public static final String TOKEN_DES_IV = "ldh_kbiv";
  public static final String TOKEN_BASE64_KEY = "YOUR_TOKEN_BASE64_KEY";


  public static final String ALL_DES_ALGORITHM = "DESede/CBC/PKCS5Padding";
  public static final String ALL_DES_IV = "p2p_s2iv";
  public static final String ALL_BASE64_KEY = "YOUR_ALL_BASE64_KEY";

  public static final String TOKEN_DES_ALGORITHM_DE = "DESede/CBC/PKCS5Padding";
  public static final String TOKEN_DES_IV_DE = "lde_EDiv";
  public static final String TOKEN_BASE64_KEY_DE = "YOUR_TOKEN_BASE64_KEY_DE";
}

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
  public static final String SECRET = "JlAMY0Xkwf7651qtdyPz/Xg0HtQEJazz";

//日志控制
  public static final boolean LOG_DEBUG = DEBUG;

  public static final String TOKEN_DES_ALGORITHM = "DESede/CBC/PKCS5Padding";
  public static final String TOKEN_DES_IV = "ldh_kbiv";
  public static final String TOKEN_BASE64_KEY = "2BRK4o6QMRZmgjpiSW2RLJZmcAEmqw8h";


  public static final String ALL_DES_ALGORITHM = "DESede/CBC/PKCS5Padding";
  public static final String ALL_DES_IV = "p2p_s2iv";
  public static final String ALL_BASE64_KEY = "PY5p4MyeRvuRNFCiTw5K1JQAl7niUQzM";

  public static final String TOKEN_DES_ALGORITHM_DE = "DESede/CBC/PKCS5Padding";
  public static final String TOKEN_DES_IV_DE = "lde_EDiv";
  public static final String TOKEN_BASE64_KEY_DE = "5AlVWvfg9VFI2aJLKcMZ9hiMmoiQITyv";
}

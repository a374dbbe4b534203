package com.ixroto.qx.common;

/**
 * The app's addresses. Each is a setting (a Java system property) so that runs and tests can
 * point the app at a server of their own; where the code named an address, it stays the default.
 */
public class Constants {

    /** The back end's API root; every ApiService call is a path under it. */
    public static final String BASE_URL = System.getProperty("qx.api.url", "http://localhost:8080/");

    /** Root of images and pages whose relative paths the back end hands out. */
    public static final String IMAGE_URL = System.getProperty("qx.image.url", BASE_URL + "image/");

    /** The identity service's root (ID-card OCR). */
    public static final String IDENTITY_URL = System.getProperty("qx.identity.url", BASE_URL + "identity/");

    /** The identity service's face verification address. */
    public static final String FACE_VERIFY_URL = System.getProperty("qx.face.verify.url",
            "https://api.megvii.com/faceid/v2/verify");
}

package com.ixroto.qx.common;

import android.os.Environment;

import com.ixroto.qx.BuildConfig;

/**
 * Where the scanned ID card sides wait for upload (image1.jpg front, image2.jpg back): the app's
 * own folder on external storage, which needs no storage permission. Ends with a separator.
 */
public class KeyStore {
    public static final String mPath = Environment.getExternalStorageDirectory().getPath()
            + "/Android/data/" + BuildConfig.APPLICATION_ID + "/files/idcard/";
}

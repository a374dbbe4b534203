/*
 * Stand-in for the ID card scanning screen of Megvii's idcardlib, whose camera library is not to
 * be had here. The camera is a device: the picture it takes of the side asked for (extra "side",
 * 0 front, 1 back) is the image file named by the setting camera.idcard.<side> (a Java system
 * property that a run sets). The screen hands that picture back as the library does: "side" and
 * the image bytes as "idcardImg". Without a picture the scan is cancelled.
 */
package com.megvii.idcardlib;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.megvii.idcardlib.util.Util;

import java.io.RandomAccessFile;

public class IDCardScanActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        int side = getIntent().getIntExtra("side", 0);
        String path = System.getProperty("camera.idcard." + side);
        try (RandomAccessFile file = new RandomAccessFile(String.valueOf(path), "r")) {
            byte[] image = new byte[(int) file.length()];
            file.readFully(image);
            setResult(RESULT_OK, new Intent().putExtra("side", side).putExtra("idcardImg", image));
        } catch (Exception e) {
            Util.showToast(this, "未检测到身份证");
            setResult(RESULT_CANCELED);
        }
        finish();
    }
}

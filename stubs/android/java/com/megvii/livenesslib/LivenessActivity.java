/*
 * Stand-in for the face liveness screen of Megvii's livenesslib, whose camera library is not to
 * be had here. The camera is a device: the face it sees is the image file named by the setting
 * camera.face (a Java system property that a run sets). The screen hands back what the library
 * does: "result", a JSON of "resultcode" (the id of the string resource naming the outcome) and
 * "result" (that text); "images", the captured pictures by name (image_best); and "delta", the
 * Base64 SHA-256 of image_best, which the face check sends along with it. Without a face the
 * result is a failure.
 */
package com.megvii.livenesslib;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.util.Base64;

import java.io.RandomAccessFile;
import java.security.MessageDigest;
import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

public class LivenessActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle bundle = new Bundle();
        String outcome = "liveness_detection_failed_not_video";
        try (RandomAccessFile file = new RandomAccessFile(String.valueOf(System.getProperty("camera.face")), "r")) {
            byte[] face = new byte[(int) file.length()];
            file.readFully(face);
            HashMap<String, byte[]> images = new HashMap<>();
            images.put("image_best", face);
            bundle.putSerializable("images", images);
            bundle.putString("delta", Base64.encodeToString(MessageDigest.getInstance("SHA-256").digest(face), Base64.NO_WRAP));
            outcome = "verify_success";
        } catch (Exception e) {
            // no picture: the outcome stays a failure
        }
        int resultCode = getResources().getIdentifier(outcome, "string", getPackageName());
        try {
            bundle.putString("result", new JSONObject().put("resultcode", resultCode).put("result", getString(resultCode)).toString());
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
        setResult(RESULT_OK, new Intent().putExtras(bundle));
        finish();
    }
}

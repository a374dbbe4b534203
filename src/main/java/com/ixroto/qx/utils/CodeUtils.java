/*
 * Draws a random four-digit captcha on a 200 x 80 image with a light gray background and five
 * noise lines, and remembers the digits. Each digit gets its own random colour, boldness, skew and
 * vertical offset. getCode returns the digits of the latest createBitmap call, and null before the
 * first. All callers share one instance through getInstance, so a new image replaces the code the
 * earlier one showed.
 */
package com.ixroto.qx.utils;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;

import java.util.Random;

/**
 * Local image captcha: createBitmap draws a new random code with noise lines, and getCode
 * returns the code of the newest image.
 */
public class CodeUtils {
    private static final String CHARS = "0123456789";
    private static final int LENGTH = 4;
    private static final int WIDTH = 200;
    private static final int HEIGHT = 80;
    private static CodeUtils instance;

    private final Random random = new Random();
    private String code;

    public static synchronized CodeUtils getInstance() {
        if (instance == null) {
            instance = new CodeUtils();
        }
        return instance;
    }

    public Bitmap createBitmap() {
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < LENGTH; i++) {
            sb.append(CHARS.charAt(random.nextInt(CHARS.length())));
        }
        code = sb.toString();
        Bitmap bitmap = Bitmap.createBitmap(WIDTH, HEIGHT, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        canvas.drawColor(Color.rgb(238, 238, 238));
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        // A text size of 48 px is 0.6 of the 80 px height.
        paint.setTextSize(HEIGHT * 0.6f);
        for (int i = 0; i < LENGTH; i++) {
            paint.setColor(randomColor());
            paint.setFakeBoldText(random.nextBoolean());
            // The skew ranges from -0.5 to 0.5 in steps of 0.1, for example nextInt gives 3 and
            // the skew is 0.3 - 0.5 = -0.2.
            paint.setTextSkewX(random.nextInt(11) / 10f - 0.5f);
            // The digits start at x = 20, 65, 110 and 155, and their baselines fall between 52 and
            // 66 (0.65 × 80 + 0..14), which keeps them inside the image.
            canvas.drawText(String.valueOf(code.charAt(i)), 20 + i * 45, HEIGHT * 0.65f + random.nextInt(15), paint);
        }
        paint.setStrokeWidth(2);
        for (int i = 0; i < 5; i++) {
            paint.setColor(randomColor());
            canvas.drawLine(random.nextInt(WIDTH), random.nextInt(HEIGHT), random.nextInt(WIDTH), random.nextInt(HEIGHT), paint);
        }
        return bitmap;
    }

    public String getCode() {
        return code;
    }

    private int randomColor() {
        // Each channel stays below 160, so text and lines stay darker than the 238 gray
        // background.
        return Color.rgb(random.nextInt(160), random.nextInt(160), random.nextInt(160));
    }
}

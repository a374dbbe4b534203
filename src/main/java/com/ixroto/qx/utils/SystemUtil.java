/*
 * Standalone static helpers for device and file tasks: status bar colour, version name, store
 * page, screen size, writing bytes to a file, and deleting a folder tree. No state is shared
 * between them. Failures are reported as a toast (goToMarket, createFileWithByte), an empty string
 * (getAppVersionName) or a false result (deleteDir).
 */
package com.ixroto.qx.utils;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.support.v4.content.ContextCompat;
import android.util.DisplayMetrics;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

public class SystemUtil {

    /**
     * Colours the status bar where the system allows it (Android 5 and later).
     */
    public static void setStatusColor(Activity activity, int colorRes) {
        // setStatusBarColor exists only from API 21, so older devices keep their default status
        // bar.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            activity.getWindow().setStatusBarColor(ContextCompat.getColor(activity, colorRes));
        }
    }

    public static String getAppVersionName(Context context) {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            // An empty string is returned when the package lookup fails.
            return "";
        }
    }

    /**
     * Opens the app's page in an app store; without a store a toast says so.
     */
    public static void goToMarket(Context context, String packageName) {
        // The market scheme is handled by whichever store app is installed, and the system may
        // offer a chooser when there are several.
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + packageName));
        // NEW_TASK lets this start from a non-Activity context such as the application.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        try {
            context.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            ToastUtil.showToast(context, "未安装应用市场");
        }
    }

    /**
     * These are the pixel sizes from the current resources' display metrics.
     */
    public static int getScreenWidth(Context context) {
        DisplayMetrics metrics = context.getResources().getDisplayMetrics();
        return metrics.widthPixels;
    }

    public static int getScreenHeight(Context context) {
        DisplayMetrics metrics = context.getResources().getDisplayMetrics();
        return metrics.heightPixels;
    }

    /**
     * Writes bytes to dir + fileName, making dir first; the old file of that name is replaced.
     */
    public static void createFileWithByte(Context context, byte[] bytes, String dir, String fileName) {
        File folder = new File(dir);
        // The mkdirs result is ignored; if the folder still does not exist, opening the stream
        // throws and the toast below shows.
        folder.mkdirs();
        // FileOutputStream truncates an existing file, and try-with-resources closes the stream on
        // both success and failure.
        try (FileOutputStream out = new FileOutputStream(new File(folder, fileName))) {
            out.write(bytes);
        } catch (IOException e) {
            ToastUtil.showToast(context, "图片保存失败");
        }
    }

    /**
     * Deletes a folder with everything in it.
     */
    public static boolean deleteDir(String path) {
        return deleteDir(new File(path));
    }

    private static boolean deleteDir(File file) {
        // listFiles returns null for a plain file or an unreadable folder, so the recursion stops
        // at files.
        File[] children = file.listFiles();
        if (children != null) {
            for (File child : children) {
                // Child results are ignored; a child that could not be deleted leaves its folder
                // non-empty, so that folder's delete fails instead.
                deleteDir(child);
            }
        }
        // Only the top path's own result is returned: false if it is missing or any part of it
        // stayed behind.
        return file.delete();
    }
}

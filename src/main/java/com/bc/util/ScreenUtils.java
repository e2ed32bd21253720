/*
 * Scales sizes to the current screen and reads the app's version name and code from a Context.
 */
package com.bc.util;

import android.content.Context;
import android.util.DisplayMetrics;
import android.view.WindowManager;

public class ScreenUtils {

    /**
     * 根据屏幕实际大小对宽度/高度进行缩放
     */
    public static int scaleForScreen(Context context, int size) {
        WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        DisplayMetrics dm = new DisplayMetrics();
        wm.getDefaultDisplay().getMetrics(dm);

        // Scales against a 480×800 baseline and takes the smaller ratio so both axes fit. For
        // example, 1080×1920 gives ratios 2.25 and 2.4, so size 100 becomes 225.
        float radioX = dm.widthPixels / 480.0f;
        float radioY = dm.heightPixels / 800.0f;

        float radio = Math.min(radioX, radioY);

        return Math.round(size * radio);
    }

    public static String getVersionName(Context context) {
        String versionname = null;
        try {
            // Any failure leaves null.
            versionname = context.getPackageManager().getPackageInfo(
                    context.getPackageName(), 0).versionName;
        } catch (Exception e1) {
        }

        return versionname;
    }

    public static int getVersionCode(Context context) {
        int versioncode = 0;
        try {
            // Any failure leaves 0.
            versioncode = context.getPackageManager().getPackageInfo(
                    context.getPackageName(), 0).versionCode;
        } catch (Exception e1) {
        }

        return versioncode;
    }
}

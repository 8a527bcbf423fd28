/*
 * Returns the amapsdk/offlineMap directory on external storage with a trailing slash, creating
 * each level if it is missing. Returns an empty string when external storage is not mounted.
 */
package com.evvezo.Business.goldenCity.navigation.utils;

import android.content.Context;
import android.os.Environment;

import java.io.File;

public class OffLineMapUtils {
    public static String getSdCacheDir(Context context) {
        if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
            //获取SD存储卡路径  /storage/emulated/0/amapsdk/offlineMap/
            File fileDir = Environment.getExternalStorageDirectory();
            File sdCacheDir = new File(fileDir, "amapsdk");
            if (!sdCacheDir.exists()) {
                sdCacheDir.mkdir();
            }

            File merchant = new File(sdCacheDir, "offlineMap");
            if (!merchant.exists()) {
                merchant.mkdir();
            }

            // The trailing slash lets callers append a file name directly.
            return merchant.toString() + "/";
        } else {
            return "";
        }

    }
}

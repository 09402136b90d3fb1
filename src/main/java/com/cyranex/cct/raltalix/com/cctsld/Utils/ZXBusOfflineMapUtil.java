package com.cyranex.cct.raltalix.com.cctsld.Utils;

import android.content.Context;
import android.os.Environment;

import java.io.File;

/**
 * The offline map data that the map SDK keeps on the SD card.
 */
public class ZXBusOfflineMapUtil {

    /**
     * Deletes the map SDK's folder on the SD card ("amap"), with all it holds.
     */
    public static void deleteSdCacheOffLineMapDir(Context context) {
        deleteDir(new File(Environment.getExternalStorageDirectory(), "amap"));
    }

    private static void deleteDir(File file) {
        File[] children = file.listFiles();
        if (children != null) {
            for (File child : children) {
                deleteDir(child);
            }
        }
        file.delete();
    }
}

package com.luck.picture.lib.tools;

import android.content.Context;

import java.io.File;

/** Files the selector leaves behind (camera shots, crops, compressed copies). */
public class PictureFileUtils {
    public static final String CACHE_DIR = "picture_selector";

    public static File getCacheDir(Context context) {
        File dir = new File(context.getExternalCacheDir() != null ? context.getExternalCacheDir() : context.getCacheDir(), CACHE_DIR);
        if (!dir.exists()) dir.mkdirs();
        return dir;
    }

    /** Deletes the selector's cached files. */
    public static void deleteAllCacheDirFile(Context context) {
        File[] files = getCacheDir(context).listFiles();
        if (files == null) return;
        for (File f : files) {
            if (f.isFile()) f.delete();
        }
    }
}

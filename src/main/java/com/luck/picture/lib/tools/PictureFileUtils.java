package com.luck.picture.lib.tools;

import android.content.Context;
import android.net.Uri;

import com.blankj.utilcode.util.FileIOUtils;
import com.luck.picture.lib.entity.LocalMedia;

import java.io.File;

/** Files the selector leaves behind (camera shots, crops, compressed copies). */
public class PictureFileUtils {
    public static final String CACHE_DIR = "picture_selector";

    public static File getCacheDir(Context context) {
        File dir = new File(context.getExternalCacheDir() != null ? context.getExternalCacheDir() : context.getCacheDir(), CACHE_DIR);
        if (!dir.exists()) dir.mkdirs();
        return dir;
    }

    /** A copy of the media (read from its content uri) in the cache folder: its path, or null when it can't be read. */
    public static String copyToCache(Context context, LocalMedia media) {
        File copy = new File(getCacheDir(context), media.getId() + "_" + media.getFileName());
        try {
            return FileIOUtils.writeFileFromIS(copy, context.getContentResolver().openInputStream(Uri.parse(media.getPath()))) ? copy.getAbsolutePath() : null;
        } catch (Exception e) {
            return null;
        }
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

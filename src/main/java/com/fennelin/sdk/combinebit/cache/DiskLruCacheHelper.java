/*
 * Stores bitmaps as PNG files in a Glide DiskLruCache and names each entry by a hex MD5 digest of
 * its key. Loads read the bitmap back, scaled down by a power of two toward a requested size. If
 * the cache cannot be opened, saves do nothing and loads return null. Write and read errors are
 * caught, so callers see only a missing entry.
 */
package com.fennelin.sdk.combinebit.cache;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.bumptech.glide.disklrucache.DiskLruCache;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.math.BigInteger;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

/**
 * Disk cache of bitmaps (PNG) by key, 20 MB in the app's cache folder "combine_bitmap".
 */
public class DiskLruCacheHelper {

    /**
     * 20 MiB, or 20,971,520 bytes.
     */
    private static final long MAX_SIZE = 20L * 1024 * 1024;

    private DiskLruCache cache;

    public DiskLruCacheHelper(Context context) {
        File dir = new File(context.getCacheDir(), "combine_bitmap");
        try {
            // App version 1 and one value per entry; that value is the PNG file at index 0.
            cache = DiskLruCache.open(dir, 1, 1, MAX_SIZE);
        } catch (IOException e) {
            cache = null;
        }
    }

    private static String hash(String key) {
        try {
            MessageDigest digest = MessageDigest.getInstance("MD5");
            // Gives a fixed-length lowercase hex name whatever characters the key holds. %032x
            // pads with leading zeros, so every digest has 32 characters.
            return String.format("%032x", new BigInteger(1, digest.digest(key.getBytes(StandardCharsets.UTF_8))));
        } catch (NoSuchAlgorithmException e) {
            // The fallback clears the sign bit of hashCode, so the name never starts with a minus
            // sign.
            return String.valueOf(key.hashCode() & 0x7fffffff);
        }
    }

    public void saveBitmapFromDiskCache(String key, Bitmap bitmap) {
        if (cache == null || key == null || bitmap == null) {
            return;
        }
        try {
            // edit returns null while another edit of this entry is open, and the save is then
            // skipped.
            DiskLruCache.Editor editor = cache.edit(hash(key));
            if (editor == null) {
                return;
            }
            File file = editor.getFile(0);
            boolean ok;
            // PNG is lossless, so the quality argument of 100 is ignored.
            try (OutputStream out = new java.io.FileOutputStream(file)) {
                ok = bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            } catch (IOException e) {
                // Aborting releases the edit so later saves of this key are not blocked; the
                // exception then reaches the outer catch.
                editor.abort();
                throw e;
            }
            // compress returns false when it cannot encode, and committing then would keep a
            // broken file.
            if (ok) {
                editor.commit();
            } else {
                editor.abort();
            }
        } catch (IOException ignored) {
            // A failed write leaves the entry absent; the bitmap is made again next time.
        }
    }

    /**
     * The cached bitmap of key, decoded at about reqWidth x reqHeight, or null.
     */
    public Bitmap loadBitmapFromDiskCache(String key, int reqWidth, int reqHeight) {
        if (cache == null || key == null) {
            return null;
        }
        try {
            DiskLruCache.Value value = cache.get(hash(key));
            if (value == null) {
                return null;
            }
            String path = value.getFile(0).getPath();
            BitmapFactory.Options options = new BitmapFactory.Options();
            // This first pass reads only the image size and allocates no pixels.
            options.inJustDecodeBounds = true;
            BitmapFactory.decodeFile(path, options);
            int sample = 1;
            // Doubles the sample while the next halving still meets both requested sizes. Example:
            // a 1000x800 image with a 200x200 request goes to sample 2, then 4, and stops since
            // 125 < 200, so it decodes at about 250x200. A zero or negative request, or an
            // unreadable file whose size reads -1, keeps sample 1.
            while (reqWidth > 0 && reqHeight > 0
                    && options.outWidth / (sample * 2) >= reqWidth && options.outHeight / (sample * 2) >= reqHeight) {
                sample *= 2;
            }
            options.inJustDecodeBounds = false;
            options.inSampleSize = sample;
            return BitmapFactory.decodeFile(path, options);
        } catch (IOException e) {
            return null;
        }
    }
}

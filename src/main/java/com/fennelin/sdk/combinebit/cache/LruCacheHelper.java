/*
 * Caches bitmaps in memory under string keys and evicts the least recently used ones. The limit is
 * an eighth of the VM's maximum heap, counted in kilobytes.
 */
package com.fennelin.sdk.combinebit.cache;

import android.graphics.Bitmap;
import android.util.LruCache;

/**
 * Memory cache of bitmaps by key, limited to an eighth of the heap.
 */
public class LruCacheHelper {

    private final LruCache<String, Bitmap> cache;

    public LruCacheHelper() {
        int maxKb = (int) (Runtime.getRuntime().maxMemory() / 1024);
        // The limit and sizeOf share the kilobyte unit; with a 256 MB maximum heap the limit is
        // 32,768 KB.
        cache = new LruCache<String, Bitmap>(maxKb / 8) {
            @Override
            protected int sizeOf(String key, Bitmap bitmap) {
                return bitmap.getByteCount() / 1024;
            }
        };
    }

    public void addBitmapToMemoryCache(String key, Bitmap bitmap) {
        // Null keys and values are skipped, because LruCache rejects them.
        if (key == null || bitmap == null) {
            return;
        }
        cache.put(key, bitmap);
    }

    public Bitmap getBitmapFromMemCache(String key) {
        return key == null ? null : cache.get(key);
    }
}

package com.netease.nim.uikit.business.uinfo;

import androidx.collection.LruCache;

public class UserNameCacheHelper {

    private LruCache<String, String> mMemoryCache;

    public UserNameCacheHelper() {
        // Max VM memory in kilobytes.
        final int maxMemory = (int) (Runtime.getRuntime().maxMemory() / 1024);

        // An eighth of it becomes the cache's entry limit.
        final int cacheSize = maxMemory / 8;

        // With a 256 MB heap this gives 262144 KB / 8 = 32768 entries, as each entry counts as
        // one.
        mMemoryCache = new LruCache<>(cacheSize);
    }

    /**
     * Add a string to memory cache unless the key is already present.
     */
    public void addToMemoryCache(String key, String data) {
        // The first value stored for a key wins, and later adds for it are ignored.
        if (getFromMemCache(key) == null) {
            mMemoryCache.put(key, data);
        }
    }

    /**
     * Get a cached string, or null if absent.
     */
    public String getFromMemCache(String key) {
        return mMemoryCache.get(key);
    }
}

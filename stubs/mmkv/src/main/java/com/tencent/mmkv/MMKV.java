// Local replacement of Tencent MMKV (a native key-value store that can't load on the JVM): the
// members the app calls, backed by one properties file per store id under the root directory given
// to initialize(). Every change is written through to the file, so values survive a restart.
package com.tencent.mmkv;

import android.os.Parcel;
import android.os.Parcelable;
import android.util.Base64;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.lang.reflect.Field;
import java.util.HashMap;
import java.util.Map;
import java.util.Properties;

public class MMKV {

    private static final String DEFAULT_ID = "mmkv.default";

    private static String rootDir;
    private static final Map<String, MMKV> instances = new HashMap<>();
    /** Raised by each initialize(); a store of an older generation reads its file again. */
    private static int generation;

    private final String mmapID;
    private File file;
    private final Properties values = new Properties();
    private int loadedGeneration = -1;

    private MMKV(String mmapID) {
        this.mmapID = mmapID;
        reloadIfStale();
    }

    private synchronized void reloadIfStale() {
        if (loadedGeneration == generation) {
            return;
        }
        loadedGeneration = generation;
        file = new File(rootDir, mmapID.replace('/', '_') + ".kv");
        values.clear();
        if (file.exists()) {
            try (InputStream in = new FileInputStream(file)) {
                values.load(in);
            } catch (IOException ignored) {
                // An unreadable file starts the store empty, as a fresh install would.
            }
        }
    }

    /**
     * Sets the folder the stores live in (as at each app start). Every store, also one already
     * handed out, then reads its values again from its file in that folder.
     */
    public static synchronized String initialize(String root, MMKVLogLevel logLevel) {
        rootDir = root;
        new File(root).mkdirs();
        generation++;
        return root;
    }

    public static String initialize(String root) {
        return initialize(root, MMKVLogLevel.LevelInfo);
    }

    public static String getRootDir() {
        return rootDir;
    }

    public static MMKV defaultMMKV() {
        return mmkvWithID(DEFAULT_ID);
    }

    public static synchronized MMKV mmkvWithID(String mmapID) {
        if (rootDir == null) {
            throw new IllegalStateException("You should Call MMKV.initialize() first.");
        }
        MMKV kv = instances.get(mmapID);
        if (kv == null) {
            kv = new MMKV(mmapID);
            instances.put(mmapID, kv);
        }
        return kv;
    }

    // ---- writing ----

    private synchronized boolean put(String key, String typed) {
        if (key == null) {
            return false;
        }
        reloadIfStale();
        if (typed == null) {
            values.remove(key);
        } else {
            values.setProperty(key, typed);
        }
        return save();
    }

    private boolean save() {
        File tmp = new File(file.getPath() + ".tmp");
        try (OutputStream out = new FileOutputStream(tmp)) {
            values.store(out, null);
        } catch (IOException e) {
            return false;
        }
        return tmp.renameTo(file);
    }

    public boolean encode(String key, boolean value) {
        return put(key, "b:" + value);
    }

    public boolean encode(String key, int value) {
        return put(key, "i:" + value);
    }

    public boolean encode(String key, long value) {
        return put(key, "l:" + value);
    }

    public boolean encode(String key, float value) {
        return put(key, "f:" + value);
    }

    public boolean encode(String key, double value) {
        return put(key, "d:" + value);
    }

    public boolean encode(String key, String value) {
        return put(key, value == null ? null : "s:" + value);
    }

    public boolean encode(String key, byte[] value) {
        return put(key, value == null ? null : "y:" + Base64.encodeToString(value, Base64.NO_WRAP));
    }

    public boolean encode(String key, Parcelable value) {
        if (value == null) {
            return put(key, null);
        }
        Parcel parcel = Parcel.obtain();
        try {
            value.writeToParcel(parcel, 0);
            return put(key, "p:" + Base64.encodeToString(parcel.marshall(), Base64.NO_WRAP));
        } finally {
            parcel.recycle();
        }
    }

    // ---- reading ----

    private synchronized String get(String key, char type) {
        reloadIfStale();
        String typed = key == null ? null : values.getProperty(key);
        if (typed == null || typed.length() < 2 || typed.charAt(0) != type) {
            return null;
        }
        return typed.substring(2);
    }

    public boolean decodeBool(String key) {
        return decodeBool(key, false);
    }

    public boolean decodeBool(String key, boolean defaultValue) {
        String v = get(key, 'b');
        return v == null ? defaultValue : Boolean.parseBoolean(v);
    }

    public int decodeInt(String key) {
        return decodeInt(key, 0);
    }

    public int decodeInt(String key, int defaultValue) {
        String v = get(key, 'i');
        return v == null ? defaultValue : Integer.parseInt(v);
    }

    public long decodeLong(String key) {
        return decodeLong(key, 0L);
    }

    public long decodeLong(String key, long defaultValue) {
        String v = get(key, 'l');
        if (v == null) {
            // An int stored under the key reads as a long, as in the native store.
            String i = get(key, 'i');
            return i == null ? defaultValue : Long.parseLong(i);
        }
        return Long.parseLong(v);
    }

    public float decodeFloat(String key) {
        return decodeFloat(key, 0f);
    }

    public float decodeFloat(String key, float defaultValue) {
        String v = get(key, 'f');
        return v == null ? defaultValue : Float.parseFloat(v);
    }

    public double decodeDouble(String key) {
        return decodeDouble(key, 0d);
    }

    public double decodeDouble(String key, double defaultValue) {
        String v = get(key, 'd');
        return v == null ? defaultValue : Double.parseDouble(v);
    }

    public String decodeString(String key) {
        return decodeString(key, null);
    }

    public String decodeString(String key, String defaultValue) {
        String v = get(key, 's');
        return v == null ? defaultValue : v;
    }

    public byte[] decodeBytes(String key) {
        String v = get(key, 'y');
        return v == null ? null : Base64.decode(v, Base64.NO_WRAP);
    }

    public <T extends Parcelable> T decodeParcelable(String key, Class<T> tClass) {
        return decodeParcelable(key, tClass, null);
    }

    @SuppressWarnings("unchecked")
    public <T extends Parcelable> T decodeParcelable(String key, Class<T> tClass, T defaultValue) {
        String v = get(key, 'p');
        if (v == null || tClass == null) {
            return defaultValue;
        }
        byte[] bytes = Base64.decode(v, Base64.NO_WRAP);
        Parcel parcel = Parcel.obtain();
        try {
            parcel.unmarshall(bytes, 0, bytes.length);
            parcel.setDataPosition(0);
            Field field = tClass.getField("CREATOR");
            Parcelable.Creator<T> creator = (Parcelable.Creator<T>) field.get(null);
            T value = creator.createFromParcel(parcel);
            return value == null ? defaultValue : value;
        } catch (ReflectiveOperationException | RuntimeException e) {
            return defaultValue;
        } finally {
            parcel.recycle();
        }
    }

    // ---- keys ----

    public synchronized boolean containsKey(String key) {
        reloadIfStale();
        return values.containsKey(key);
    }

    public synchronized String[] allKeys() {
        reloadIfStale();
        return values.stringPropertyNames().toArray(new String[0]);
    }

    public void removeValueForKey(String key) {
        put(key, null);
    }

    public synchronized void removeValuesForKeys(String[] keys) {
        reloadIfStale();
        for (String key : keys) {
            values.remove(key);
        }
        save();
    }

    /** SharedPreferences.Editor-style removal. */
    public MMKV remove(String key) {
        removeValueForKey(key);
        return this;
    }

    public synchronized void clearAll() {
        reloadIfStale();
        values.clear();
        save();
    }
}

package com.netease.nim.uikit.common.album.entry;

import android.database.Cursor;

/**
 * An album (a media bucket) of the device, or the album of all media.
 */
public class Album {
    public static final String ALBUM_ID_ALL = String.valueOf(-1);
    public static final String ALBUM_NAME_ALL = "All";
    public static final String COLUMN_ID = "bucket_id";
    public static final String COLUMN_NAME = "bucket_display_name";
    public static final String COLUMN_COUNT = "count";

    private final String id;
    private final String displayName;
    private long count;

    public Album(String id, String displayName, long count) {
        this.id = id;
        this.displayName = displayName;
        this.count = count;
    }

    public static Album valueOf(Cursor cursor) {
        return new Album(cursor.getString(cursor.getColumnIndex(COLUMN_ID)),
                cursor.getString(cursor.getColumnIndex(COLUMN_NAME)),
                cursor.getLong(cursor.getColumnIndex(COLUMN_COUNT)));
    }

    public String getId() {
        return id;
    }

    public String getDisplayName() {
        return displayName;
    }

    public long getCount() {
        return count;
    }

    /** The capture entry shown in front of the album's media counts as one more. */
    public void addCaptureCount() {
        count++;
    }

    public boolean isAll() {
        return ALBUM_ID_ALL.equals(id);
    }

    public boolean isEmpty() {
        return count == 0;
    }
}

/*
 * Holds one media row as immutable values and builds its content uri from the id and MIME type.
 * valueOf reads a cursor with the media store columns, the same ones
 * AlbumCollection.MediaQueries.COLUMNS projects. The negative ids mark the capture and picture
 * entries added to the strip. Equality uses the id and uri, so an item read again from a cursor
 * matches the one already selected.
 */
package com.netease.nim.uikit.common.album.entry;

import android.content.ContentUris;
import android.database.Cursor;
import android.net.Uri;
import android.provider.MediaStore;

import com.netease.nim.uikit.common.album.MimeType;

/**
 * One row of the media strip: a picture or video of the device's media store, or the strip's
 * capture (camera) head and picture (album) tail entries.
 */
public class Item {
    /**
     * Negative ids for the entries that aren't media rows; isCapture and isPicture test for them.
     */
    public static final long ITEM_ID_CAPTURE = -1;
    public static final long ITEM_ID_PICTURE = -2;
    public static final String ITEM_DISPLAY_NAME_CAPTURE = "Capture";
    public static final String ITEM_DISPLAY_NAME_PICTURE = "Picture";

    public final long id;
    public final String mimeType;
    public final Uri uri;
    public final long size;
    /** Milliseconds; 0 for a picture. */
    public final long duration;
    public final Integer width;
    public final Integer height;

    private Item(long id, String mimeType, long size, long duration, Integer width, Integer height) {
        this.id = id;
        this.mimeType = mimeType;
        Uri contentUri;
        // The base uri follows the MIME type. Images and videos use their own collections;
        // anything else, including a null type, uses the generic files collection. Example: id 42
        // with "video/mp4" gives the video collection uri with 42 appended.
        if (MimeType.isImage(mimeType)) {
            contentUri = MediaStore.Images.Media.EXTERNAL_CONTENT_URI;
        } else if (MimeType.isVideo(mimeType)) {
            contentUri = MediaStore.Video.Media.EXTERNAL_CONTENT_URI;
        } else {
            contentUri = MediaStore.Files.getContentUri("external");
        }
        this.uri = ContentUris.withAppendedId(contentUri, id);
        this.size = size;
        this.duration = duration;
        this.width = width;
        this.height = height;
    }

    public static Item valueOf(Cursor cursor) {
        return new Item(cursor.getLong(cursor.getColumnIndex(MediaStore.Files.FileColumns._ID)),
                cursor.getString(cursor.getColumnIndex(MediaStore.MediaColumns.MIME_TYPE)),
                cursor.getLong(cursor.getColumnIndex(MediaStore.MediaColumns.SIZE)),
                cursor.getLong(cursor.getColumnIndex("duration")),
                intOrNull(cursor, MediaStore.MediaColumns.WIDTH),
                intOrNull(cursor, MediaStore.MediaColumns.HEIGHT));
    }

    /**
     * A missing column, an SQL null and a value of 0 or less all become null, so callers see an
     * unknown size rather than 0.
     */
    private static Integer intOrNull(Cursor cursor, String column) {
        int index = cursor.getColumnIndex(column);
        if (index < 0 || cursor.isNull(index)) return null;
        int value = cursor.getInt(index);
        return value > 0 ? value : null;
    }

    public Uri getContentUri() {
        return uri;
    }

    public boolean isCapture() {
        return id == ITEM_ID_CAPTURE;
    }

    public boolean isPicture() {
        return id == ITEM_ID_PICTURE;
    }

    public boolean isImage() {
        return MimeType.isImage(mimeType);
    }

    public boolean isGif() {
        return MimeType.isGif(mimeType);
    }

    public boolean isVideo() {
        return MimeType.isVideo(mimeType);
    }

    @Override
    public boolean equals(Object obj) {
        // Two items with the same id but different MIME kinds are not equal, because their uris
        // differ.
        return obj instanceof Item && ((Item) obj).id == id && uri.equals(((Item) obj).uri);
    }

    @Override
    public int hashCode() {
        // Built from the same two fields as equals, so hash-based sets such as the selection find
        // items consistently.
        return Long.valueOf(id).hashCode() * 31 + uri.hashCode();
    }
}

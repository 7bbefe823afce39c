/*
 * Builds the album list for the media picker on a background thread and delivers it on the main
 * thread. onCreate must come before loadAlbums, which otherwise returns at once. onDestroy sets a
 * flag that drops any pending delivery, and tells the callbacks to reset. The list has one row,
 * the all-media album, whose count is the number of image and video rows MediaQueries finds.
 * AlbumMediaCollection pages through the same MediaQueries query.
 */
package com.netease.nim.uikit.common.album;

import android.content.Context;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.os.Handler;
import android.os.Looper;
import android.provider.MediaStore;

import com.netease.nim.uikit.common.album.entry.Album;

/**
 * Loads the device's albums off the main thread and hands them, as a cursor of Album rows, to its
 * callbacks on the main thread. The strip shows one album: all pictures and videos.
 */
public class AlbumCollection {
    /**
     * Row id column placed ahead of the Album columns; the single row reuses the all-album id for
     * it.
     */
    private static final String COLUMN_ROW_ID = "_id";

    private Context mContext;
    private AlbumCallbacks mCallbacks;
    private int mCurrentSelection;
    /**
     * Set by onDestroy and checked before delivery, so a load that finishes after teardown is
     * dropped.
     */
    private volatile boolean destroyed;

    public void onCreate(Context context, AlbumCallbacks callbacks) {
        mContext = context;
        mCallbacks = callbacks;
    }

    public void loadAlbums() {
        // Read once into a local, so the worker thread uses the context seen at call time.
        Context context = mContext;
        if (context == null) return;
        new Thread(() -> {
            long count = MediaQueries.count(context);
            MatrixCursor albums = new MatrixCursor(new String[]{COLUMN_ROW_ID, Album.COLUMN_ID, Album.COLUMN_NAME, Album.COLUMN_COUNT});
            albums.addRow(new Object[]{Album.ALBUM_ID_ALL, Album.ALBUM_ID_ALL, Album.ALBUM_NAME_ALL, count});
            // Posting to the main looper keeps onAlbumLoad on the UI thread.
            new Handler(Looper.getMainLooper()).post(() -> {
                if (!destroyed && mCallbacks != null) mCallbacks.onAlbumLoad(albums);
            });
        }, "AlbumLoader").start();
    }

    public int getCurrentSelection() {
        return mCurrentSelection;
    }

    public void setStateCurrentSelection(int currentSelection) {
        mCurrentSelection = currentSelection;
    }

    public void onDestroy() {
        destroyed = true;
        // Callbacks hear onAlbumReset once; the reference is then cleared.
        if (mCallbacks != null) mCallbacks.onAlbumReset();
        mCallbacks = null;
    }

    public interface AlbumCallbacks {
        void onAlbumLoad(Cursor cursor);

        void onAlbumReset();
    }

    /** The media store queries of the album loaders: pictures and videos, newest first. */
    static final class MediaQueries {
        static final String[] COLUMNS = {MediaStore.Files.FileColumns._ID, MediaStore.MediaColumns.MIME_TYPE,
                MediaStore.MediaColumns.SIZE, "duration", MediaStore.MediaColumns.WIDTH, MediaStore.MediaColumns.HEIGHT};
        /**
         * Matches rows whose media type is image or video; the two placeholders are filled from
         * SELECTION_ARGS in order.
         */
        private static final String SELECTION = MediaStore.Files.FileColumns.MEDIA_TYPE + "=? OR "
                + MediaStore.Files.FileColumns.MEDIA_TYPE + "=?";
        private static final String[] SELECTION_ARGS = {
                String.valueOf(MediaStore.Files.FileColumns.MEDIA_TYPE_IMAGE),
                String.valueOf(MediaStore.Files.FileColumns.MEDIA_TYPE_VIDEO)};

        static Cursor query(Context context) {
            try {
                // Newest first by modification date. A query that throws yields null, the same as
                // a provider that returns no cursor.
                return context.getContentResolver().query(MediaStore.Files.getContentUri("external"), COLUMNS,
                        SELECTION, SELECTION_ARGS, MediaStore.MediaColumns.DATE_MODIFIED + " DESC");
            } catch (RuntimeException e) {
                return null;
            }
        }

        static long count(Context context) {
            // Try-with-resources closes the counted cursor; a null cursor counts as 0.
            try (Cursor c = query(context)) {
                return c == null ? 0 : c.getCount();
            }
        }
    }
}

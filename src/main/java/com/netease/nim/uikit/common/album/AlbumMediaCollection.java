package com.netease.nim.uikit.common.album;

import android.content.Context;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.os.Handler;
import android.os.Looper;

import com.netease.nim.uikit.common.album.entry.Album;
import com.netease.nim.uikit.common.album.entry.Item;

/**
 * Loads a page of an album's media off the main thread and hands it, as a cursor of Item rows, to
 * its callbacks on the main thread. With capture on, the all-media album gets the capture entry in
 * front and the picture (whole album) entry behind.
 */
public class AlbumMediaCollection {
    private Context mContext;
    private AlbumMediaCallbacks mCallbacks;
    private volatile boolean destroyed;

    public void onCreate(Context context, AlbumMediaCallbacks callbacks) {
        mContext = context;
        mCallbacks = callbacks;
    }

    /** Page [page] (from 1) of [pageSize] items of [album]. */
    public void loadPage(Album album, boolean capture, int page, int pageSize) {
        Context context = mContext;
        if (context == null) return;
        boolean entries = capture && album.isAll();
        new Thread(() -> {
            MatrixCursor items = new MatrixCursor(AlbumCollection.MediaQueries.COLUMNS);
            if (entries && page == 1) items.addRow(new Object[]{Item.ITEM_ID_CAPTURE, Item.ITEM_DISPLAY_NAME_CAPTURE, 0, 0, null, null});
            try (Cursor c = AlbumCollection.MediaQueries.query(context)) {
                if (c != null && c.moveToPosition((page - 1) * pageSize)) {
                    int n = 0;
                    do {
                        Object[] row = new Object[c.getColumnCount()];
                        for (int i = 0; i < row.length; i++) {
                            row[i] = c.isNull(i) ? null : c.getString(i);
                        }
                        items.addRow(row);
                    } while (++n < pageSize && c.moveToNext());
                }
            }
            if (entries) items.addRow(new Object[]{Item.ITEM_ID_PICTURE, Item.ITEM_DISPLAY_NAME_PICTURE, 0, 0, null, null});
            new Handler(Looper.getMainLooper()).post(() -> {
                if (!destroyed && mCallbacks != null) mCallbacks.onAlbumMediaLoad(items);
            });
        }, "AlbumMediaLoader").start();
    }

    public void onDestroy() {
        destroyed = true;
        if (mCallbacks != null) mCallbacks.onAlbumMediaReset();
        mCallbacks = null;
    }

    public interface AlbumMediaCallbacks {
        void onAlbumMediaLoad(Cursor cursor);

        void onAlbumMediaReset();
    }
}

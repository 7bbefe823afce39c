/*
 * Queries the media store on a new thread for each call and posts the result through a main-looper
 * Handler, so listeners run on the UI thread. All three public methods share query, which returns
 * items newest first and skips gifs unless allowed. Results always come as one page: page 1 and no
 * more.
 */
package com.luck.picture.lib.model;

import android.content.ContentUris;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.provider.MediaStore;

import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureSelectionConfig;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.entity.LocalMediaFolder;
import com.luck.picture.lib.listener.OnQueryDataResultListener;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Reads the media store on a worker thread (pictures, and videos when the config asks for all
 * media), newest first, and hands the result to the listener on the main thread.
 */
public final class LocalMediaPageLoader {
    private final Context context;
    private final PictureSelectionConfig config;
    /**
     * Bound to the main looper so listeners may touch views.
     */
    private final Handler main = new Handler(Looper.getMainLooper());

    private LocalMediaPageLoader(Context context, PictureSelectionConfig config) {
        // Keeps the application context, so the worker thread holds no reference to the calling
        // activity.
        this.context = context.getApplicationContext();
        this.config = config;
    }

    /**
     * Creates a new loader on every call; nothing is cached between calls.
     */
    public static LocalMediaPageLoader getInstance(Context context, PictureSelectionConfig config) {
        return new LocalMediaPageLoader(context, config);
    }

    /** Every picture of every folder. */
    public void getAllImage(final OnQueryDataResultListener<Object> listener) {
        run(() -> {
            // Copied into a List of Object to fit the listener's type.
            final List<Object> result = new ArrayList<Object>(query(-1));
            main.post(() -> listener.onComplete(result, 1, false));
        });
    }

    /** The pictures of one folder (all of them for bucket -1). */
    public void loadAllImageByBucketId(final long bucketId, final OnQueryDataResultListener<Object> listener) {
        run(() -> {
            final List<Object> result = new ArrayList<Object>(query(bucketId));
            main.post(() -> listener.onComplete(result, 1, false));
        });
    }

    /** The folders, each with its count and newest picture. */
    public void loadAllMedia(boolean isPage, final OnQueryDataResultListener<LocalMediaFolder> listener) {
        run(() -> {
            // LinkedHashMap keeps first-seen order. Because query is newest first, folders are
            // ordered by their newest item.
            Map<Long, LocalMediaFolder> folders = new LinkedHashMap<>();
            for (LocalMedia m : query(-1)) {
                LocalMediaFolder f = folders.get(m.getBucketId());
                if (f == null) {
                    f = new LocalMediaFolder();
                    f.setBucketId(m.getBucketId());
                    f.setName(m.getParentFolderName());
                    // The first item seen in a bucket is its newest, so it becomes the cover.
                    f.setFirstImagePath(m.getRealPath());
                    folders.put(m.getBucketId(), f);
                }
                f.setImageNum(f.getImageNum() + 1);
            }
            final List<LocalMediaFolder> result = new ArrayList<>(folders.values());
            main.post(() -> listener.onComplete(result, 1, false));
        });
    }

    /**
     * No pool: calls made close together run in parallel, and their callbacks may arrive in any
     * order.
     */
    private void run(Runnable r) {
        new Thread(r, "LocalMediaPageLoader").start();
    }

    private List<LocalMedia> query(long bucketId) {
        List<LocalMedia> list = new ArrayList<>();
        // A null config or TYPE_ALL adds videos; every other mode queries pictures only.
        boolean withVideo = config == null || config.chooseMode == PictureConfig.TYPE_ALL;
        // For all media with a bucket this gives "(media_type=1 OR media_type=3) AND bucket_id=?";
        // for bucket -1 the bucket clause is left out.
        String selection = "(" + MediaStore.Files.FileColumns.MEDIA_TYPE + "=" + MediaStore.Files.FileColumns.MEDIA_TYPE_IMAGE
                + (withVideo ? " OR " + MediaStore.Files.FileColumns.MEDIA_TYPE + "=" + MediaStore.Files.FileColumns.MEDIA_TYPE_VIDEO : "")
                + ")" + (bucketId == -1 ? "" : " AND bucket_id=?");
        // The bucket id is bound as an argument, not spliced into the selection string.
        String[] args = bucketId == -1 ? null : new String[]{String.valueOf(bucketId)};
        // The fixed indexes read below follow this order: 0 id, 1 data, 2 name, 3 mime, 4 width, 5
        // height, 6 size, 7 duration, 8 bucket id, 9 bucket name, 10 media type.
        String[] projection = {MediaStore.Files.FileColumns._ID, MediaStore.MediaColumns.DATA, MediaStore.MediaColumns.DISPLAY_NAME,
                MediaStore.MediaColumns.MIME_TYPE, MediaStore.MediaColumns.WIDTH, MediaStore.MediaColumns.HEIGHT,
                MediaStore.MediaColumns.SIZE, "duration", "bucket_id", "bucket_display_name", MediaStore.Files.FileColumns.MEDIA_TYPE};
        // DATE_MODIFIED DESC gives newest first, and try-with-resources closes the cursor.
        try (Cursor c = context.getContentResolver().query(MediaStore.Files.getContentUri("external"), projection,
                selection, args, MediaStore.MediaColumns.DATE_MODIFIED + " DESC")) {
            // A null cursor gives an empty list.
            if (c == null) return list;
            while (c.moveToNext()) {
                long id = c.getLong(0);
                boolean video = c.getInt(10) == MediaStore.Files.FileColumns.MEDIA_TYPE_VIDEO;
                String mime = c.getString(3);
                // The gif test is "contains", so any MIME type with "gif" in it is skipped unless
                // config.isGif is set.
                if (!(config != null && config.isGif) && mime != null && mime.contains("gif")) continue;
                // The content uri is built in the matching image or video collection from the row
                // id.
                Uri base = video ? MediaStore.Video.Media.EXTERNAL_CONTENT_URI : MediaStore.Images.Media.EXTERNAL_CONTENT_URI;
                String uri = ContentUris.withAppendedId(base, id).toString();
                // realPath is a uri string, as the app's camera makes it (Uri.fromFile) and its screens read it (Uri.parse).
                LocalMedia m = new LocalMedia(id, uri, Uri.fromFile(new java.io.File(c.getString(1))).toString(), c.getString(2), c.getString(9),
                        c.isNull(7) ? 0 : c.getLong(7), video ? PictureConfig.TYPE_VIDEO : PictureConfig.TYPE_IMAGE,
                        mime, c.getInt(4), c.getInt(5), c.getLong(6), c.isNull(8) ? -1 : c.getLong(8));
                list.add(m);
            }
        } catch (RuntimeException e) {
            // no media store or no permission: nothing to show
        }
        // After a RuntimeException, items read before it are still returned.
        return list;
    }
}

// Stand-in for com.basephoto.photos (an in-house photo-picker module, not published): reads the media
// store's pictures (and videos and GIFs as Setting allows) on a worker thread, newest first, into
// albums by folder; album 0 holds everything.
package com.basephoto.photos.models.album;

import android.content.ContentResolver;
import android.content.ContentUris;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.provider.MediaStore;

import com.basephoto.photos.models.album.entity.Photo;
import com.basephoto.photos.setting.Setting;

import java.io.File;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class AlbumModel {
    private static AlbumModel instance;
    public int mMaxCount = Integer.MAX_VALUE;
    private final List<String> albumNames = new ArrayList<>();
    private final Map<String, List<Photo>> albums = new LinkedHashMap<>();

    public interface CallBack {
        void onAlbumWorkedCallBack();
    }

    public static AlbumModel getInstance() {
        if (instance == null) instance = new AlbumModel();
        return instance;
    }

    public void query(final Context context, final CallBack callBack) {
        final Context app = context.getApplicationContext();
        new Thread(() -> {
            load(app);
            if (callBack != null) callBack.onAlbumWorkedCallBack();
        }, "AlbumModel").start();
    }

    private synchronized void load(Context context) {
        albumNames.clear();
        albums.clear();
        String all = "All";
        albumNames.add(all);
        albums.put(all, new ArrayList<>());
        ContentResolver resolver = context.getContentResolver();
        Uri contentUri = MediaStore.Files.getContentUri("external");
        String selection = MediaStore.Files.FileColumns.MEDIA_TYPE + "=" + MediaStore.Files.FileColumns.MEDIA_TYPE_IMAGE
                + (Setting.showVideo ? " OR " + MediaStore.Files.FileColumns.MEDIA_TYPE + "=" + MediaStore.Files.FileColumns.MEDIA_TYPE_VIDEO : "");
        String[] projection = {MediaStore.Files.FileColumns._ID, MediaStore.MediaColumns.DATA, MediaStore.MediaColumns.DISPLAY_NAME,
                MediaStore.MediaColumns.DATE_MODIFIED, MediaStore.MediaColumns.MIME_TYPE, MediaStore.MediaColumns.WIDTH,
                MediaStore.MediaColumns.HEIGHT, MediaStore.MediaColumns.SIZE, "duration", MediaStore.Files.FileColumns.MEDIA_TYPE};
        try (Cursor c = resolver.query(contentUri, projection, selection, null, MediaStore.MediaColumns.DATE_MODIFIED + " DESC")) {
            if (c == null) return;
            while (c.moveToNext() && albums.get(all).size() < mMaxCount) {
                long id = c.getLong(0);
                String path = c.getString(1);
                String type = c.getString(4);
                boolean video = c.getInt(9) == MediaStore.Files.FileColumns.MEDIA_TYPE_VIDEO;
                long duration = c.isNull(8) ? 0 : c.getLong(8);
                if (type != null && type.contains("gif") && !Setting.showGif) continue;
                if (video && (duration < Setting.videoMinSecond || duration > Setting.videoMaxSecond)) continue;
                Uri base = video ? MediaStore.Video.Media.EXTERNAL_CONTENT_URI : MediaStore.Images.Media.EXTERNAL_CONTENT_URI;
                Photo photo = new Photo(c.getString(2), ContentUris.withAppendedId(base, id), path, c.getLong(3),
                        c.getInt(5), c.getInt(6), 0, c.getLong(7), duration, type);
                albums.get(all).add(photo);
                String folder = path == null ? all : new File(path).getParentFile() == null ? all : new File(path).getParentFile().getName();
                if (!albums.containsKey(folder)) {
                    albumNames.add(folder);
                    albums.put(folder, new ArrayList<>());
                }
                if (!folder.equals(all)) albums.get(folder).add(photo);
            }
        } catch (RuntimeException e) {
            // no media store (or no permission): the albums stay empty
        }
    }

    public synchronized List<Photo> getCurrAlbumItemPhotos(int currAlbumItemIndex) {
        if (currAlbumItemIndex < 0 || currAlbumItemIndex >= albumNames.size()) return new ArrayList<>();
        return new ArrayList<>(albums.get(albumNames.get(currAlbumItemIndex)));
    }
}

// Stand-in for com.basephoto.photos (an in-house photo-picker module, not published): the pictures the
// user has selected, in selection order.
package com.basephoto.photos.result;

import com.basephoto.photos.models.album.entity.Photo;

import java.util.ArrayList;

public class Result {
    public static ArrayList<Photo> photos = new ArrayList<>();

    public static boolean addPhoto(Photo photo) {
        photo.selected = true;
        return photos.add(photo);
    }

    public static void removePhoto(Photo photo) {
        photo.selected = false;
        photos.remove(photo);
    }

    public static void clear() {
        for (Photo p : photos) p.selected = false;
        photos.clear();
    }

    public static boolean contain(Photo photo) {
        return photos.contains(photo);
    }

    public static int count() {
        return photos.size();
    }

    public static boolean isEmpty() {
        return photos.isEmpty();
    }

    /** The photo's 1-based place in the selection, as text; "" when it is not selected. */
    public static String getSelectorNumber(Photo photo) {
        int index = photos.indexOf(photo);
        return index < 0 ? "" : String.valueOf(index + 1);
    }
}

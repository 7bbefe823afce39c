// Stand-in for com.basephoto.photos (an in-house photo-picker module, not published): one picture or
// video of the media store.
package com.basephoto.photos.models.album.entity;

import android.net.Uri;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;

public class Photo implements Serializable {
    public String name;
    public transient Uri uri;
    public String path;
    public long time;
    public int width;
    public int height;
    public int orientation;
    public long size;
    public long duration;
    public String type;
    public boolean selected;
    public boolean selectedOriginal;

    public Photo(String name, Uri uri, String path, long time, int width, int height, int orientation,
                 long size, long duration, String type) {
        this.name = name;
        this.uri = uri;
        this.path = path;
        this.time = time;
        this.width = width;
        this.height = height;
        this.orientation = orientation;
        this.size = size;
        this.duration = duration;
        this.type = type;
    }

    public boolean isVideo() {
        return type != null && type.startsWith("video");
    }

    public boolean isGif() {
        return type != null && type.toLowerCase().contains("gif");
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof Photo)) return false;
        Photo other = (Photo) o;
        if (uri != null) return uri.equals(other.uri);
        return path != null && path.equals(other.path);
    }

    @Override
    public int hashCode() {
        return uri != null ? uri.hashCode() : path != null ? path.hashCode() : 0;
    }

    private void writeObject(ObjectOutputStream out) throws IOException {
        out.defaultWriteObject();
        out.writeObject(uri == null ? null : uri.toString());
    }

    private void readObject(ObjectInputStream in) throws IOException, ClassNotFoundException {
        in.defaultReadObject();
        String s = (String) in.readObject();
        uri = s == null ? null : Uri.parse(s);
    }
}

/*
 * Holds one media item as a Parcelable so lists of it can travel in intent extras. The two
 * constructors fill only the media-store fields, and the editing fields keep their defaults until
 * set. The Parcel constructor reads fields in exactly the order writeToParcel writes them, and
 * CREATOR connects the two when Android rebuilds the object. Adding, removing or reordering a
 * field means changing both methods the same way, or every later field is read from the wrong
 * bytes.
 */
package com.luck.picture.lib.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.obrino.fennelin.netmodule.model.circle.PostPictureStickerBean;

import java.util.ArrayList;

/**
 * A picture or video of the device, with the app's editing state: the pre-cropped copy, the filter
 * and its intensity, the five adjust values (brightness, contrast, white balance, saturation,
 * spare) and the stickers on it.
 */
public class LocalMedia implements Parcelable {
    /**
     * The media store _ID for loader items; for camera shots it is the file's modified time.
     */
    private long id;
    /**
     * A content uri string for loader items (copyToCache opens it with Uri.parse), and a plain
     * file path for camera shots.
     */
    private String path;
    /**
     * A file uri string for loader items, and an absolute path for camera shots.
     */
    private String realPath;
    private String originalPath;
    private String compressPath;
    private String cutPath;
    /**
     * Path of the copy in the app's cache folder. It stays null until finishWith copies the item,
     * or when the copy fails.
     */
    private String androidQToPath;
    /**
     * In milliseconds as the media store gives it; 0 when the column is null and for camera shots.
     */
    private long duration;
    private boolean isChecked;
    private boolean isCut;
    private int position;
    private int num;
    private String mimeType;
    private int chooseModel;
    private boolean compressed;
    private int width;
    private int height;
    private long size;
    private boolean isOriginal;
    private String fileName;
    private String parentFolderName;
    /**
     * -1 unless set; the constructors never set it.
     */
    private int orientation = -1;
    /**
     * -1 when the media store has no bucket, and for camera shots.
     */
    private long bucketId = -1;
    private String preCropPath;
    private String filterPath;
    private String stickerPath;
    private int filterPosition;
    /**
     * Starts at 100; nothing in this class limits its range.
     */
    private int filterIntensity = 100;
    private int adjustPosition;
    /**
     * Five values, each starting at 50. Every new object gets its own array.
     */
    private int[] adjust = {50, 50, 50, 50, 50};
    /**
     * Null until set, and a null list survives the parcel round trip.
     */
    private ArrayList<PostPictureStickerBean> tagList;

    public LocalMedia() {
    }

    /**
     * Sets only media-store facts; the editing fields keep their defaults (intensity 100, adjust
     * all 50).
     */
    public LocalMedia(long id, String path, String realPath, String fileName, String parentFolderName, long duration,
                      int chooseModel, String mimeType, int width, int height, long size, long bucketId) {
        this.id = id;
        this.path = path;
        this.realPath = realPath;
        this.fileName = fileName;
        this.parentFolderName = parentFolderName;
        this.duration = duration;
        this.chooseModel = chooseModel;
        this.mimeType = mimeType;
        this.width = width;
        this.height = height;
        this.size = size;
        this.bucketId = bucketId;
    }

    public long getId() { return id; }
    public void setId(long id) { this.id = id; }
    public String getPath() { return path; }
    public void setPath(String path) { this.path = path; }
    public String getRealPath() { return realPath; }
    public void setRealPath(String realPath) { this.realPath = realPath; }
    public String getOriginalPath() { return originalPath; }
    public void setOriginalPath(String originalPath) { this.originalPath = originalPath; }
    public String getCompressPath() { return compressPath; }
    public void setCompressPath(String compressPath) { this.compressPath = compressPath; }
    public String getCutPath() { return cutPath; }
    public void setCutPath(String cutPath) { this.cutPath = cutPath; }
    public String getAndroidQToPath() { return androidQToPath; }
    public void setAndroidQToPath(String androidQToPath) { this.androidQToPath = androidQToPath; }
    public long getDuration() { return duration; }
    public void setDuration(long duration) { this.duration = duration; }
    public boolean isChecked() { return isChecked; }
    public void setChecked(boolean checked) { isChecked = checked; }
    public boolean isCut() { return isCut; }
    public void setCut(boolean cut) { isCut = cut; }
    public int getPosition() { return position; }
    public void setPosition(int position) { this.position = position; }
    public int getNum() { return num; }
    public void setNum(int num) { this.num = num; }
    public String getMimeType() { return mimeType; }
    public void setMimeType(String mimeType) { this.mimeType = mimeType; }
    public int getChooseModel() { return chooseModel; }
    public void setChooseModel(int chooseModel) { this.chooseModel = chooseModel; }
    public boolean isCompressed() { return compressed; }
    public void setCompressed(boolean compressed) { this.compressed = compressed; }
    public int getWidth() { return width; }
    public void setWidth(int width) { this.width = width; }
    public int getHeight() { return height; }
    public void setHeight(int height) { this.height = height; }
    public long getSize() { return size; }
    public void setSize(long size) { this.size = size; }
    public boolean isOriginal() { return isOriginal; }
    public void setOriginal(boolean original) { isOriginal = original; }
    public String getFileName() { return fileName; }
    public void setFileName(String fileName) { this.fileName = fileName; }
    public String getParentFolderName() { return parentFolderName; }
    public void setParentFolderName(String parentFolderName) { this.parentFolderName = parentFolderName; }
    public int getOrientation() { return orientation; }
    public void setOrientation(int orientation) { this.orientation = orientation; }
    public long getBucketId() { return bucketId; }
    public void setBucketId(long bucketId) { this.bucketId = bucketId; }
    public String getPreCropPath() { return preCropPath; }
    public void setPreCropPath(String preCropPath) { this.preCropPath = preCropPath; }
    public String getFilterPath() { return filterPath; }
    public void setFilterPath(String filterPath) { this.filterPath = filterPath; }
    public String getStickerPath() { return stickerPath; }
    public void setStickerPath(String stickerPath) { this.stickerPath = stickerPath; }
    public int getFilterPosition() { return filterPosition; }
    public void setFilterPosition(int filterPosition) { this.filterPosition = filterPosition; }
    public int getFilterIntensity() { return filterIntensity; }
    public void setFilterIntensity(int filterIntensity) { this.filterIntensity = filterIntensity; }
    public int getAdjustPosition() { return adjustPosition; }
    public void setAdjustPosition(int adjustPosition) { this.adjustPosition = adjustPosition; }
    /**
     * Returns the array itself, so writing into it changes this item; setAdjust also stores the
     * caller's array without copying.
     */
    public int[] getAdjust() { return adjust; }
    public void setAdjust(int[] adjust) { this.adjust = adjust; }
    public ArrayList<PostPictureStickerBean> getTagList() { return tagList; }
    public void setTagList(ArrayList<PostPictureStickerBean> tagList) { this.tagList = tagList; }

    /**
     * Must mirror writeToParcel field by field. Booleans come back from single bytes, where any
     * nonzero byte is true.
     */
    protected LocalMedia(Parcel in) {
        id = in.readLong();
        path = in.readString();
        realPath = in.readString();
        originalPath = in.readString();
        compressPath = in.readString();
        cutPath = in.readString();
        androidQToPath = in.readString();
        duration = in.readLong();
        isChecked = in.readByte() != 0;
        isCut = in.readByte() != 0;
        position = in.readInt();
        num = in.readInt();
        mimeType = in.readString();
        chooseModel = in.readInt();
        compressed = in.readByte() != 0;
        width = in.readInt();
        height = in.readInt();
        size = in.readLong();
        isOriginal = in.readByte() != 0;
        fileName = in.readString();
        parentFolderName = in.readString();
        orientation = in.readInt();
        bucketId = in.readLong();
        preCropPath = in.readString();
        filterPath = in.readString();
        stickerPath = in.readString();
        filterPosition = in.readInt();
        filterIntensity = in.readInt();
        adjustPosition = in.readInt();
        // createIntArray gives back null when a null array was written, and any length otherwise,
        // not only five.
        adjust = in.createIntArray();
        // readArrayList is untyped, hence the suppression; the sticker class's loader is needed to
        // rebuild its elements.
        @SuppressWarnings("unchecked")
        ArrayList<PostPictureStickerBean> tags = in.readArrayList(PostPictureStickerBean.class.getClassLoader());
        tagList = tags;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The order here is the format; see the Parcel constructor.
        dest.writeLong(id);
        dest.writeString(path);
        dest.writeString(realPath);
        dest.writeString(originalPath);
        dest.writeString(compressPath);
        dest.writeString(cutPath);
        dest.writeString(androidQToPath);
        dest.writeLong(duration);
        dest.writeByte((byte) (isChecked ? 1 : 0));
        dest.writeByte((byte) (isCut ? 1 : 0));
        dest.writeInt(position);
        dest.writeInt(num);
        dest.writeString(mimeType);
        dest.writeInt(chooseModel);
        dest.writeByte((byte) (compressed ? 1 : 0));
        dest.writeInt(width);
        dest.writeInt(height);
        dest.writeLong(size);
        dest.writeByte((byte) (isOriginal ? 1 : 0));
        dest.writeString(fileName);
        dest.writeString(parentFolderName);
        dest.writeInt(orientation);
        dest.writeLong(bucketId);
        dest.writeString(preCropPath);
        dest.writeString(filterPath);
        dest.writeString(stickerPath);
        dest.writeInt(filterPosition);
        dest.writeInt(filterIntensity);
        dest.writeInt(adjustPosition);
        dest.writeIntArray(adjust);
        // writeList writes each element by its own type, so each sticker must be a type that
        // Parcel can write.
        dest.writeList(tagList);
    }

    @Override
    public int describeContents() {
        // 0 because no file descriptors are written.
        return 0;
    }

    /**
     * Parcelable requires this static CREATOR; intents use it when they rebuild the result list.
     */
    public static final Creator<LocalMedia> CREATOR = new Creator<LocalMedia>() {
        @Override
        public LocalMedia createFromParcel(Parcel in) {
            return new LocalMedia(in);
        }

        @Override
        public LocalMedia[] newArray(int size) {
            return new LocalMedia[size];
        }
    };
}

/*
 * Describes one media store bucket. LocalMediaPageLoader creates it from the first, newest item it
 * sees and raises the count for each further item.
 */
package com.luck.picture.lib.entity;

/** A folder (media store bucket) of pictures: its name, id, count and newest picture. */
public class LocalMediaFolder {
    /**
     * -1 until set, the same value the loader uses for "all folders".
     */
    private long bucketId = -1;
    private String name;
    /**
     * Taken from the newest item's realPath, a file uri string.
     */
    private String firstImagePath;
    private int imageNum;

    public long getBucketId() { return bucketId; }
    public void setBucketId(long bucketId) { this.bucketId = bucketId; }
    public String getName() { return name; }
    public void setName(String name) { this.name = name; }
    public String getFirstImagePath() { return firstImagePath; }
    public void setFirstImagePath(String firstImagePath) { this.firstImagePath = firstImagePath; }
    public int getImageNum() { return imageNum; }
    public void setImageNum(int imageNum) { this.imageNum = imageNum; }
}

/*
 * A plain holder of mutable options; getCleanInstance gives a new object on every call, so changes
 * never carry over.
 */
package com.luck.picture.lib.config;

/** The options of one selection (what to show and how many). */
public final class PictureSelectionConfig {
    /**
     * TYPE_ALL makes LocalMediaPageLoader include videos.
     */
    public int chooseMode = PictureConfig.TYPE_ALL;
    public int selectionMode = PictureConfig.MULTIPLE;
    public int maxSelectNum = 9;
    public int minSelectNum = 0;
    public int maxVideoSelectNum = 1;
    public int minVideoSelectNum = 0;
    public int videoMaxSecond = 0;
    /**
     * false makes the loader skip any MIME type that contains "gif".
     */
    public boolean isGif = false;
    public boolean isCamera = true;
    public boolean enableCrop = false;
    public boolean isCompress = false;
    public int pageSize = 60;

    public static PictureSelectionConfig getCleanInstance() {
        return new PictureSelectionConfig();
    }
}

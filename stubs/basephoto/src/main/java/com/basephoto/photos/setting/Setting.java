// Stand-in for com.basephoto.photos (an in-house photo-picker module, not published): the picker's
// settings.
package com.basephoto.photos.setting;

public class Setting {
    public static int count = 1;
    public static long videoMinSecond = 0L;
    public static long videoMaxSecond = Long.MAX_VALUE;
    public static boolean showGif = false;
    public static boolean showVideo = false;
}

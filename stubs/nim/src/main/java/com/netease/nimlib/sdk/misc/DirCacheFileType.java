/* Local replacement of the NetEase IM SDK (not served by any registry): in-process, only the members the app calls. */
package com.netease.nimlib.sdk.misc;

public enum DirCacheFileType {
    AUDIO("audio"), THUMB("thumb"), IMAGE("image"), VIDEO("video"), OTHER("file"), LOG("log");

    private final String dir;

    DirCacheFileType(String dir) {
        this.dir = dir;
    }

    public String getDir() {
        return dir;
    }
}

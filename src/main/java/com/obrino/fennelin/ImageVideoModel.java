/*
 * Describes a displayable image or video item: how its source is identified, its media locations,
 * intrinsic size and playback flags.
 */
package com.obrino.fennelin;

public interface ImageVideoModel {

    enum Type {
        ID, URL, PATH, URI
    }

    Type getType();

    boolean isForceShowThumbnail();

    String getImage();

    String getVideo();

    boolean isVideo();

    String getFirstFrameImage();

    int getIntrinsicWidth();

    int getIntrinsicHeight();

    boolean isAutoPlay();

    void setAutoPlay(boolean needAutoPlay);

    boolean hasControlLayer();
}

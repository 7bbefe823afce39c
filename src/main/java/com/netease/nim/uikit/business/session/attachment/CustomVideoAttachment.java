/*
 * Video attachment that copies size, duration, ids and file size out of a decoded message in
 * setModel and rebuilds the same message with packVideo in toJson.
 */
package com.netease.nim.uikit.business.session.attachment;

import android.text.TextUtils;

import com.obrino.fennelin.LPCustomMessage;
import com.obrino.fennelin.netmodule.model.im.CustomAttachment;

public class CustomVideoAttachment extends CustomAttachment {

    public String fileId; // File unique identifier
    public String fileLocalPath;
    public String fileUrl;
    public Long duration; // Video duration
    public String thumbnailImgId; // Thumbnail image unique identifier
    public String thumbnailStr;
    public String thumbNailFirstLocalPath; // Image first frame image
    public int width; // Width
    public int height; // Height
    public double fileSize = 0;

    public CustomVideoAttachment(String type, boolean isLpSnapchat) {
        super(type,isLpSnapchat);
    }

    @Override
    public void setModel(LPCustomMessage model) {
        this.width = (int) model.getWidth();
        this.height = (int) model.getHeight();
        // The duration is boxed here and unboxed again in packVideo, so it is non-null once
        // setModel has run.
        this.duration = model.getDuration();
        this.thumbnailImgId = model.getThumbImageId();
        this.fileId = model.getFileId();
        this.fileSize = model.getFileSize();
        // The message's fileName is kept in thumbNailFirstLocalPath and sent back as fileName by
        // toJson. An empty name leaves the current value, and packVideo turns a null one into an
        // empty string.
        if (!TextUtils.isEmpty(model.getFileName())) {
            this.thumbNailFirstLocalPath = model.getFileName();
        }
        super.setModel(model);
    }

    @Override
    public String toJson(boolean isLpSnapchat) {
        return CustomMessageParser.encodeMessage(CustomMessageParser.packVideo(this.isSnapMsg,this.thumbnailImgId,this.fileId, thumbNailFirstLocalPath, this.duration, this.width, this.height, this.fileSize));
    }
}

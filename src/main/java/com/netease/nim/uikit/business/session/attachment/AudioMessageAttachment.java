/*
 * Holds a voice message's file id and duration, filled from a decoded message by setModel and
 * re-encoded by toJson through CustomMessageParser.packAudio. The duration field is in seconds,
 * while getDuration and playback progress use milliseconds.
 */
package com.netease.nim.uikit.business.session.attachment;

import com.obrino.fennelin.LPCustomMessage;
import com.obrino.fennelin.netmodule.model.im.CustomAttachment;
import com.obrino.fennelin.netmodule.model.im.ICustomMsgAttachment;

public class AudioMessageAttachment extends CustomAttachment implements ICustomMsgAttachment {

    private long duration; // Audio duration

    public String fileId; // File identifier

    public String filePath;

    public String fileUrl;

    public long currentPlayingTimeInMillis;

    public AudioMessageAttachment(String type, boolean isSnapMsg) {
        super(type, isSnapMsg);
    }

    @Override
    public String toJson(boolean isSnapMsg) {
        return CustomMessageParser.encodeMessage(CustomMessageParser.packAudio(this.isSnapMsg, fileId, (int) duration));
    }

    @Override
    public void setModel(LPCustomMessage model) {
        this.fileId = model.getFileId();
        setDuration(model.getDuration());
    }

    public void setDuration(Long duration) {
        this.duration = duration;
    }

    public long getDuration() {
        return duration * 1000;
    }

    /**
     * A clip with no recorded progress also counts as finished. For example, duration 5 gives a
     * 5000 ms threshold, and progress 5000 returns true.
     */
    public boolean isPlayFinished() {
        return currentPlayingTimeInMillis >= duration * 1000 || currentPlayingTimeInMillis == 0;
    }
}

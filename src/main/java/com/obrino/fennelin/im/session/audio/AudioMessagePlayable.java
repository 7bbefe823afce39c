/*
 * Adapts an IM message with an audio attachment to the audio player's Playable interface, reading
 * the duration and local file path from the attachment on each call. The attachment is cast to
 * AudioMessageAttachment, so only audio messages may be wrapped.
 */
package com.obrino.fennelin.im.session.audio;

import com.netease.nim.uikit.business.session.attachment.AudioMessageAttachment;
import com.netease.nim.uikit.common.media.audioplayer.Playable;
import com.netease.nimlib.sdk.msg.model.IMMessage;

public class AudioMessagePlayable implements Playable {

    public IMMessage getMessage() {
        return message;
    }

    private IMMessage message;

    public AudioMessagePlayable(IMMessage message) {
        this.message = message;
    }

    @Override
    public long getDuration() {
        AudioMessageAttachment attachment = (AudioMessageAttachment) message.getAttachment();
        return attachment.getDuration();
    }

    @Override
    public String getPath() {
        AudioMessageAttachment attachment = (AudioMessageAttachment) message.getAttachment();
        return attachment.filePath;
    }

    @Override
    public boolean isAudioEqual(Playable on) {
        // Two playables match only when both wrap messages that isTheSame reports as the same
        // message; any other Playable type never matches.
        if (AudioMessagePlayable.class.isInstance(on)) {
            IMMessage theOn = ((AudioMessagePlayable) on).getMessage();
            return message.isTheSame(theOn);
        }
        return false;
    }
}

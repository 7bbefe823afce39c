/*
 * Getters shared by MergeMsgContent and its Builder for five string fields, each also readable as
 * UTF-8 bytes.
 */
package fennelin.api.chat.v1;

import com.google.protobuf.ByteString;
import com.google.protobuf.MessageLiteOrBuilder;

public interface MergeMsgContentOrBuilder extends MessageLiteOrBuilder {
    String getAvatar();

    /**
     * Encodes the string into a new UTF-8 ByteString on each call.
     */
    ByteString getAvatarBytes();

    String getContent();

    ByteString getContentBytes();

    String getNickname();

    ByteString getNicknameBytes();

    String getTimestamp();

    ByteString getTimestampBytes();

    String getUserId();

    ByteString getUserIdBytes();
}

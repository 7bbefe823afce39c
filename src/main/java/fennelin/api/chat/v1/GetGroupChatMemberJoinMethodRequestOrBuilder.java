/*
 * Read accessors shared by the request and its builder, giving the group and member IDs as text or
 * UTF-8 bytes.
 */
package fennelin.api.chat.v1;

import com.google.protobuf.ByteString;
import com.google.protobuf.MessageLiteOrBuilder;

public interface GetGroupChatMemberJoinMethodRequestOrBuilder extends
        MessageLiteOrBuilder {
    String getGroupId();

    ByteString getGroupIdBytes();

    String getMemberId();

    ByteString getMemberIdBytes();
}

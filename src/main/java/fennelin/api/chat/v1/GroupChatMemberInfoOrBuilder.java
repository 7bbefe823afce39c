/*
 * Read-only view shared by the message and its builder: each text field reads as a String or its
 * UTF-8 ByteString, and identity as an enum or raw number.
 */
package fennelin.api.chat.v1;

import com.google.protobuf.ByteString;
import com.google.protobuf.MessageLiteOrBuilder;

public interface GroupChatMemberInfoOrBuilder extends MessageLiteOrBuilder {
    String getFriendRemarks();

    ByteString getFriendRemarksBytes();

    String getGroupNickname();

    ByteString getGroupNicknameBytes();

    /**
     * Yields UNRECOGNIZED for stored numbers outside 0–3, such as 7, while getIdentityValue
     * returns 7 unchanged.
     */
    GroupChatMemberInfo.IdentityEnum getIdentity();

    int getIdentityValue();

    String getNickname();

    ByteString getNicknameBytes();

    String getProfilePicBaseUrl();

    ByteString getProfilePicBaseUrlBytes();

    String getProfilePicId();

    ByteString getProfilePicIdBytes();

    String getUserId();

    ByteString getUserIdBytes();
}

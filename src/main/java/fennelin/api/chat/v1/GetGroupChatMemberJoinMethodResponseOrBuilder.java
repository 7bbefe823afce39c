/*
 * Read accessors shared by the response and its builder; the getters return default instances when
 * a field is unset, so only the has-methods detect absence.
 */
package fennelin.api.chat.v1;

import com.google.protobuf.MessageLiteOrBuilder;

import fennelin.api.v1.rpc.Status;

public interface GetGroupChatMemberJoinMethodResponseOrBuilder extends
        MessageLiteOrBuilder {
    Status getError();

    GroupChatMemberJoinMethod getJoinMethod();

    boolean hasError();

    boolean hasJoinMethod();
}

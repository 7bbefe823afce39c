/*
 * Getters shared by JoinGroupChatResponse and its Builder for the error and detail fields.
 */
package fennelin.api.chat.v1;

import com.google.protobuf.MessageLiteOrBuilder;

import fennelin.api.v1.rpc.Status;

public interface JoinGroupChatResponseOrBuilder extends MessageLiteOrBuilder {
    GroupChatDetail getDetail();

    Status getError();

    boolean hasDetail();

    boolean hasError();
}

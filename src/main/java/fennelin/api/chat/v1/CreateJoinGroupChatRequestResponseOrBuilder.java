/*
 * Read-only view shared by the response and its builder over one optional Status error; hasError
 * tells an unset error apart from the default instance that getError returns.
 */
package fennelin.api.chat.v1;

import fennelin.api.v1.rpc.Status;

public interface CreateJoinGroupChatRequestResponseOrBuilder extends
        // @@protoc_insertion_point(interface_extends:fennelin.api.chat.v1.CreateJoinGroupChatRequestResponse)
        com.google.protobuf.MessageLiteOrBuilder {

    /**
     * <code>.fennelin.api.v1.rpc.Status error = 1;</code>
     */
    boolean hasError();
    /**
     * <code>.fennelin.api.v1.rpc.Status error = 1;</code>
     */
    Status getError();
}

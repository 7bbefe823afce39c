package fennelin.api.chat.v1;

import com.google.protobuf.MessageLiteOrBuilder;

import fennelin.api.v1.rpc.Status;

/**
 * Shared by message and Builder; unset error reads as default Status.
 */
@SuppressWarnings("deprecation")
public interface AddAdminsToGroupChatResponseOrBuilder extends MessageLiteOrBuilder {

    /**
     * @return whether the error field is set.
     */
    boolean hasError();

    /**
     * @return the error.
     */
    Status getError();
}

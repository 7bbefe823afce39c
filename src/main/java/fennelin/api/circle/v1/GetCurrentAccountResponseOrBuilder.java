package fennelin.api.circle.v1;

import com.google.protobuf.MessageLiteOrBuilder;

/**
 * Implemented by both the message and its Builder. getUser never returns null, so use hasUser to
 * tell an unset user apart.
 */
public interface GetCurrentAccountResponseOrBuilder extends
        // @@protoc_insertion_point(interface_extends:fennelin.api.circle.v1.GetCurrentAccountResponse)
        MessageLiteOrBuilder {

    /**
     * <pre>
     * アカウント詳細
     * </pre>
     *
     * <code>.fennelin.api.circle.v1.AccountDetail user = 1;</code>
     */
    boolean hasUser();

    /**
     * <pre>
     * アカウント詳細
     * </pre>
     *
     * <code>.fennelin.api.circle.v1.AccountDetail user = 1;</code>
     */
    AccountDetail getUser();
}

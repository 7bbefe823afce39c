package fennelin.api.chat.v1;

import fennelin.api.v1.rpc.Status;

/**
 * Shared by SendMsgResponse and its Builder; getError never returns null, so check hasError.
 */
public interface SendMsgResponseOrBuilder extends
        com.google.protobuf.MessageLiteOrBuilder {

    /**
     * <pre>
     * 响应错误
     * </pre>
     *
     * <code>.rpc.v1.Status error = 1;</code>
     */
    boolean hasError();

    /**
     * <pre>
     * 响应错误
     * </pre>
     *
     * <code>.rpc.v1.Status error = 1;</code>
     */
    Status getError();
}

package fennelin.api.user.v1;

import com.google.protobuf.MessageLiteOrBuilder;

import fennelin.api.v1.rpc.Status;

/**
 * Shared by the message and its Builder. Unset fields read as their default instance, so use
 * hasCredential or hasError to tell an absent field apart.
 */
public interface GetWebLoginAuthorizationFromQRCodeResponseOrBuilder extends MessageLiteOrBuilder {

    /**
     * <pre>
     * Web ログイン用クレデンシャル
     * </pre>
     *
     * <code>.fennelin.api.user.v1.Credential credential = 1;</code>
     */
    boolean hasCredential();

    /**
     * <pre>
     * Web ログイン用クレデンシャル
     * </pre>
     *
     * <code>.fennelin.api.user.v1.Credential credential = 1;</code>
     */
    Credential getCredential();

    /**
     * <pre>
     * エラーステータス
     * </pre>
     *
     * <code>.fennelin.api.v1.rpc.Status error = 2;</code>
     */
    boolean hasError();

    /**
     * <pre>
     * エラーステータス
     * </pre>
     *
     * <code>.fennelin.api.v1.rpc.Status error = 2;</code>
     */
    Status getError();
}

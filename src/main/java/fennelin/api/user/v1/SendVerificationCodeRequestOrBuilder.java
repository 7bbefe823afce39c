/*
 * Read-only view shared by SendVerificationCodeRequest and its Builder over one field, source,
 * which holds one of four request messages. In the message class, at most one has-method can be
 * true at a time, and it matches getSourceCase. A getter for a case that is not set returns that
 * type's default instance rather than null.
 */
package fennelin.api.user.v1;

import com.google.protobuf.MessageLiteOrBuilder;

public interface
        SendVerificationCodeRequestOrBuilder extends
        MessageLiteOrBuilder {

    /**
     * <code>.fennelin.api.user.v1.RegisterRequest register_request = 1;</code>
     */
    boolean hasRegisterRequest();

    /**
     * <code>.fennelin.api.user.v1.RegisterRequest register_request = 1;</code>
     */
    fennelin.api.user.v1.RegisterRequest getRegisterRequest();

    /**
     * <code>.fennelin.api.user.v1.LoginRequest login_request = 2;</code>
     */
    boolean hasLoginRequest();

    /**
     * <code>.fennelin.api.user.v1.LoginRequest login_request = 2;</code>
     */
    fennelin.api.user.v1.LoginRequest getLoginRequest();

    /**
     * <code>.fennelin.api.user.v1.LinkAccountWithPhoneOrEmailRequest link_account_with_phone_or_email_request = 3;</code>
     */
    boolean hasLinkAccountWithPhoneOrEmailRequest();

    /**
     * <code>.fennelin.api.user.v1.LinkAccountWithPhoneOrEmailRequest link_account_with_phone_or_email_request = 3;</code>
     */
    fennelin.api.user.v1.LinkAccountWithPhoneOrEmailRequest getLinkAccountWithPhoneOrEmailRequest();

    /**
     * <code>.fennelin.api.user.v1.AuthenticateAccountEmailRequest authenticate_account_email_request = 4;</code>
     */
    boolean hasAuthenticateAccountEmailRequest();

    /**
     * <code>.fennelin.api.user.v1.AuthenticateAccountEmailRequest authenticate_account_email_request = 4;</code>
     */
    fennelin.api.user.v1.AuthenticateAccountEmailRequest getAuthenticateAccountEmailRequest();

    /**
     * Returns SOURCE_NOT_SET when nothing is set. Numbers 1 through 4 map to the four request
     * cases in field-number order, so a stored value of 2 gives LOGIN_REQUEST.
     */
    public SendVerificationCodeRequest.SourceCase
    getSourceCase();
}

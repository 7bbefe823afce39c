package fennelin.api.user.v1;

import com.google.protobuf.ByteString;
import com.google.protobuf.MessageLiteOrBuilder;

/**
 * Read view shared by MyUserInfo and its Builder. Phone, email and profile return their default
 * instance when unset, so use the has methods to tell absent from empty; the other fields read as
 * false, 0 or "".
 */
public interface MyUserInfoOrBuilder extends
        MessageLiteOrBuilder {

    /**
     * <code>.fennelin.api.user.v1.Phone phone = 1;</code>
     */
    boolean hasPhone();
    /**
     * <code>.fennelin.api.user.v1.Phone phone = 1;</code>
     */
    Phone getPhone();

    /**
     * <code>.fennelin.api.user.v1.Email email = 2;</code>
     */
    boolean hasEmail();
    /**
     * <code>.fennelin.api.user.v1.Email email = 2;</code>
     */
    Email getEmail();

    /**
     * <code>.fennelin.api.user.v1.UserProfile profile = 3;</code>
     */
    boolean hasProfile();
    /**
     * <code>.fennelin.api.user.v1.UserProfile profile = 3;</code>
     */
    UserProfile getProfile();

    /**
     * <code>bool has_password = 4;</code>
     */
    boolean getHasPassword();

    /**
     * <code>int64 register_time = 5;</code>
     */
    long getRegisterTime();

    /**
     * <code>string link_code = 6;</code>
     */
    String getLinkCode();
    /**
     * <code>string link_code = 6;</code>
     */
    ByteString
    getLinkCodeBytes();
}

package fennelin.api.user.v1;

import com.google.protobuf.ByteString;
import com.google.protobuf.MessageLiteOrBuilder;

/**
 * Read view shared by Phone and its Builder. Unset fields read as "", and the Bytes getters encode
 * UTF-8 again on each call.
 */
public interface PhoneOrBuilder extends
        MessageLiteOrBuilder {

    /**
     * <code>string country_code = 1;</code>
     */
    String getCountryCode();
    /**
     * <code>string country_code = 1;</code>
     */
    ByteString
    getCountryCodeBytes();

    /**
     * <code>string number = 2;</code>
     */
    String getNumber();
    /**
     * <code>string number = 2;</code>
     */
    ByteString
    getNumberBytes();
}

package fennelin.api.device.v1;

import com.google.protobuf.ByteString;
import com.google.protobuf.MessageLiteOrBuilder;

/**
 * Read view shared by the request and its Builder. getPushType turns numbers outside 0 to 3 into
 * UNRECOGNIZED, so use getPushTypeValue for the raw wire number. String getters never return null;
 * unset fields read as empty.
 */
public interface UploadDevicePushTokenRequestOrBuilder extends
        MessageLiteOrBuilder {

    /**
     * <code>string token = 1;</code>
     * @return The token.
     */
    String getToken();
    /**
     * <code>string token = 1;</code>
     * @return The bytes for token.
     */
    ByteString
    getTokenBytes();

    /**
     * <code>.fennelin.api.device.v1.UploadDevicePushTokenRequest.PushType push_type = 2;</code>
     * @return The enum numeric value on the wire for pushType.
     */
    int getPushTypeValue();
    /**
     * <code>.fennelin.api.device.v1.UploadDevicePushTokenRequest.PushType push_type = 2;</code>
     * @return The pushType.
     */
    UploadDevicePushTokenRequest.PushType getPushType();

    /**
     * <code>string push_cert_name = 3;</code>
     * @return The pushCertName.
     */
    String getPushCertName();
    /**
     * <code>string push_cert_name = 3;</code>
     * @return The bytes for pushCertName.
     */
    ByteString
    getPushCertNameBytes();
}

package fennelin.api.device.v1;

import com.google.protobuf.MessageLiteOrBuilder;

import fennelin.api.v1.rpc.Status;

/**
 * getError returns a default Status when unset, so only hasError shows an absent error.
 */
public interface UploadDeviceInfoResponseOrBuilder extends
        MessageLiteOrBuilder {

    /**
     * <code>.fennelin.api.v1.rpc.Status error = 1;</code>
     * @return Whether the error field is set.
     */
    boolean hasError();
    /**
     * <code>.fennelin.api.v1.rpc.Status error = 1;</code>
     * @return The error.
     */
    Status getError();
}

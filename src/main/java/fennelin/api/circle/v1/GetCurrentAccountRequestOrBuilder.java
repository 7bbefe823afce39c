/*
 * Read-only view that the field-less request message and its builder share; it adds nothing beyond
 * MessageLiteOrBuilder.
 */
package fennelin.api.circle.v1;

import com.google.protobuf.MessageLiteOrBuilder;

public interface GetCurrentAccountRequestOrBuilder extends
        // @@protoc_insertion_point(interface_extends:fennelin.api.circle.v1.GetCurrentAccountRequest)
        MessageLiteOrBuilder {
}

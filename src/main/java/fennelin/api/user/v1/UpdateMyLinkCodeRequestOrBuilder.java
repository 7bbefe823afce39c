/*
 * Empty accessor interface for the field-less link-code request and its builder.
 */
package fennelin.api.user.v1;

import com.google.protobuf.MessageLiteOrBuilder;

public interface UpdateMyLinkCodeRequestOrBuilder extends MessageLiteOrBuilder {
}

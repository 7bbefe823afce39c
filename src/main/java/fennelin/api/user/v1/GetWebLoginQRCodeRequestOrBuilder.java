/*
 * Read-only accessor interface shared by GetWebLoginQRCodeRequest and its Builder; it declares no
 * accessors because the message has no fields.
 */
package fennelin.api.user.v1;

import com.google.protobuf.MessageLiteOrBuilder;

public interface GetWebLoginQRCodeRequestOrBuilder extends MessageLiteOrBuilder{
}

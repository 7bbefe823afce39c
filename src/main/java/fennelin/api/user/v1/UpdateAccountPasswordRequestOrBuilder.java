/*
 * Read-only accessors shared by the password-change request and its builder; each password reads
 * as a String or as UTF-8 bytes.
 */
package fennelin.api.user.v1;

import com.google.protobuf.ByteString;
import com.google.protobuf.MessageLiteOrBuilder;

public interface UpdateAccountPasswordRequestOrBuilder extends MessageLiteOrBuilder {
    String getNewPassword();

    ByteString getNewPasswordBytes();

    String getOldPassword();

    ByteString getOldPasswordBytes();
}

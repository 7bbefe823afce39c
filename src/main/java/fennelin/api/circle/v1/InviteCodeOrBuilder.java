/*
 * Invite code read access shared by the message and its builder.
 */
package fennelin.api.circle.v1;

import com.google.protobuf.ByteString;
import com.google.protobuf.MessageLiteOrBuilder;

public interface InviteCodeOrBuilder extends MessageLiteOrBuilder {
    String getCode();

    ByteString getCodeBytes();

    int getStatusValue();

    /**
     * Unknown numbers read as UNRECOGNIZED; getStatusValue keeps the raw number.
     */
    InviteCode.StatusEnum getStatus();
}

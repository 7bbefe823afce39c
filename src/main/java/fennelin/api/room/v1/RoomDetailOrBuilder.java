/*
 * Read accessors shared by RoomDetail and its Builder.
 */
package fennelin.api.room.v1;

import com.google.protobuf.ByteString;
import com.google.protobuf.MessageLiteOrBuilder;

public interface RoomDetailOrBuilder extends MessageLiteOrBuilder {
    long getCreatedTime();

    long getLatestUpdatedTime();

    long getMemberCount();

    String getRoomName();

    ByteString getRoomNameBytes();

    /**
     * Unknown stored numbers come back as UNRECOGNIZED; getTypeValue returns the raw number.
     */
    RoomType getType();

    int getTypeValue();
}

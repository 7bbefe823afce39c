/*
 * Read accessors that RoomMemberCount and its Builder both implement.
 */
package fennelin.api.room.v1;

import com.google.protobuf.MessageLiteOrBuilder;

public interface RoomMemberCountOrBuilder extends MessageLiteOrBuilder {
    long getLatestUpdateTime();

    long getTotalCount();
}

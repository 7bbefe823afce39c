package fennelin.api.room.v1;

import com.google.protobuf.ByteString;
import com.google.protobuf.MessageLiteOrBuilder;

import java.util.List;

/**
 * Read-only view shared by the message and its Builder. On the Builder, getMembersList returns an
 * unmodifiable list. getTypeValue returns the raw wire number, which may match no Role type
 * constant. getType maps such a number to UNRECOGNIZED instead of returning null.
 */
public interface PublicRoomDetailOrBuilder extends
    // @@protoc_insertion_point(interface_extends:fennelin.api.room.v1.PublicRoomDetail)
    MessageLiteOrBuilder {

  /**
   * <code>string room_name = 1;</code>
   * @return The roomName.
   */
  String getRoomName();
  /**
   * <code>string room_name = 1;</code>
   * @return The bytes for roomName.
   */
  ByteString
      getRoomNameBytes();

  /**
   * <code>uint64 created_time = 2;</code>
   * @return The createdTime.
   */
  long getCreatedTime();

  /**
   * <code>uint64 member_count = 3;</code>
   * @return The memberCount.
   */
  long getMemberCount();

  /**
   * <code>repeated .fennelin.api.room.v1.RoomMemberDetail members = 4;</code>
   */
  List<RoomMemberDetail> 
      getMembersList();
  /**
   * <code>repeated .fennelin.api.room.v1.RoomMemberDetail members = 4;</code>
   */
  RoomMemberDetail getMembers(int index);
  /**
   * <code>repeated .fennelin.api.room.v1.RoomMemberDetail members = 4;</code>
   */
  int getMembersCount();

  /**
   * <code>.fennelin.api.room.v1.RoomType type = 6;</code>
   * @return The enum numeric value on the wire for type.
   */
  int getTypeValue();
  /**
   * <code>.fennelin.api.room.v1.RoomType type = 6;</code>
   * @return The type.
   */
  RoomType getType();

  /**
   * <code>uint64 latest_updated_time = 7;</code>
   * @return The latestUpdatedTime.
   */
  long getLatestUpdatedTime();

  /**
   * <code>string room_id = 8;</code>
   * @return The roomId.
   */
  String getRoomId();
  /**
   * <code>string room_id = 8;</code>
   * @return The bytes for roomId.
   */
  ByteString
      getRoomIdBytes();
}

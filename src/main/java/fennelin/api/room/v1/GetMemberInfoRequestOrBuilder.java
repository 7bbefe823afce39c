package fennelin.api.room.v1;

import com.google.protobuf.ByteString;
import com.google.protobuf.MessageLiteOrBuilder;

/**
 * Shared by message and Builder; unset ids read as empty strings, never null, and byte getters
 * return UTF-8.
 */
public interface GetMemberInfoRequestOrBuilder extends
    MessageLiteOrBuilder {

  /**
   * <code>string room_id = 1;</code>
   * @return The roomId.
   */
  String getRoomId();
  /**
   * <code>string room_id = 1;</code>
   * @return The bytes for roomId.
   */
  ByteString
      getRoomIdBytes();

  /**
   * <code>string target_id = 2;</code>
   * @return The targetId.
   */
  String getTargetId();
  /**
   * <code>string target_id = 2;</code>
   * @return The bytes for targetId.
   */
  ByteString
      getTargetIdBytes();
}

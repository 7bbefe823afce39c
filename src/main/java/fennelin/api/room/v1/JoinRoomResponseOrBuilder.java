package fennelin.api.room.v1;

import fennelin.api.v1.rpc.Status;

/**
 * Read view shared by JoinRoomResponse and its Builder. Unset string fields read as empty strings.
 * getError never returns null: when unset it gives the Status default instance, so check hasError
 * to tell unset from empty.
 */
public interface JoinRoomResponseOrBuilder extends
        com.google.protobuf.MessageLiteOrBuilder {

  /**
   * <code>string trtc_room_id = 1;</code>
   * @return The trtcRoomId.
   */
  java.lang.String getTrtcRoomId();
  /**
   * <code>string trtc_room_id = 1;</code>
   * @return The bytes for trtcRoomId.
   */
  com.google.protobuf.ByteString
  getTrtcRoomIdBytes();

  /**
   * <code>string sig = 2;</code>
   * @return The sig.
   */
  java.lang.String getSig();
  /**
   * <code>string sig = 2;</code>
   * @return The bytes for sig.
   */
  com.google.protobuf.ByteString
  getSigBytes();

  /**
   * <code>string private_map_key = 3;</code>
   * @return The privateMapKey.
   */
  java.lang.String getPrivateMapKey();
  /**
   * <code>string private_map_key = 3;</code>
   * @return The bytes for privateMapKey.
   */
  com.google.protobuf.ByteString
  getPrivateMapKeyBytes();

  /**
   * <code>.fennelin.api.v1.rpc.Status error = 4;</code>
   */
  boolean hasError();
  /**
   * <code>.fennelin.api.v1.rpc.Status error = 4;</code>
   */
  Status getError();
}

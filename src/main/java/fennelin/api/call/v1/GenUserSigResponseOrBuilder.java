package fennelin.api.call.v1;

/**
 * Read-only view shared by the response and its builder. Unset string fields read as "", never
 * null. An unset error reads as the Status default instance, so only hasError() tells unset from
 * an empty status.
 */
public interface GenUserSigResponseOrBuilder extends
    // @@protoc_insertion_point(interface_extends:fennelin.api.call.v1.GenUserSigResponse)
    com.google.protobuf.MessageLiteOrBuilder {

  /**
   * <code>string room_id = 1;</code>
   * @return The roomId.
   */
  java.lang.String getRoomId();
  /**
   * <code>string room_id = 1;</code>
   * @return The bytes for roomId.
   */
  com.google.protobuf.ByteString
      getRoomIdBytes();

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
  fennelin.api.v1.rpc.Status getError();
}

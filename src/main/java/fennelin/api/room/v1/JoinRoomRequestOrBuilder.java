package fennelin.api.room.v1;

/**
 * Read view shared by JoinRoomRequest and its Builder. getSourceValue keeps the raw wire number,
 * while getSource turns any number other than 0, 1 or 2 into UNRECOGNIZED.
 */
public interface JoinRoomRequestOrBuilder extends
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
   * <code>string link_code = 2;</code>
   * @return The linkCode.
   */
  java.lang.String getLinkCode();
  /**
   * <code>string link_code = 2;</code>
   * @return The bytes for linkCode.
   */
  com.google.protobuf.ByteString
      getLinkCodeBytes();

  /**
   * <code>.fennelin.api.room.v1.JoinRoomRequest.Source source = 3;</code>
   * @return The enum numeric value on the wire for source.
   */
  int getSourceValue();
  /**
   * <code>.fennelin.api.room.v1.JoinRoomRequest.Source source = 3;</code>
   * @return The source.
   */
  JoinRoomRequest.Source getSource();
}

package fennelin.api.room.v1;

import com.google.protobuf.MessageLiteOrBuilder;

import fennelin.api.v1.rpc.Status;

/**
 * Getters never return null; an unset field yields its default instance, so use hasMember or
 * hasError to tell absent from empty. Both may be set.
 */
public interface GetMemberInfoResponseOrBuilder extends
    MessageLiteOrBuilder {

  /**
   * <pre>
   * member is RoomMemberDetail.
   * </pre>
   *
   * <code>.fennelin.api.room.v1.RoomMemberDetail member = 1;</code>
   */
  boolean hasMember();
  /**
   * <pre>
   * member is RoomMemberDetail.
   * </pre>
   *
   * <code>.fennelin.api.room.v1.RoomMemberDetail member = 1;</code>
   */
  RoomMemberDetail getMember();

  /**
   * <pre>
   * error is used as return value when GetMemberInfo function is fail.
   * </pre>
   *
   * <code>.fennelin.api.v1.rpc.Status error = 2;</code>
   */
  boolean hasError();
  /**
   * <pre>
   * error is used as return value when GetMemberInfo function is fail.
   * </pre>
   *
   * <code>.fennelin.api.v1.rpc.Status error = 2;</code>
   */
  Status getError();
}

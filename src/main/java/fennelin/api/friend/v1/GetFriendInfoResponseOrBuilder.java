package fennelin.api.friend.v1;

import fennelin.api.v1.rpc.Status;

/**
 * Read view shared by the message and its Builder. Unset fields read back as the default instance
 * rather than null, so only hasFriend and hasError tell unset from empty.
 */
public interface GetFriendInfoResponseOrBuilder extends
    // @@protoc_insertion_point(interface_extends:fennelin.api.friend.v1.GetFriendInfoResponse)
    com.google.protobuf.MessageLiteOrBuilder {

  /**
   * <code>.fennelin.api.friend.v1.FriendInfo friend = 1;</code>
   *
   * @return Whether the friend field is set.
   */
  boolean hasFriend();

  /**
   * <code>.fennelin.api.friend.v1.FriendInfo friend = 1;</code>
   *
   * @return The friend.
   */
  FriendInfo getFriend();

  /**
   * <code>.fennelin.api.v1.rpc.Status error = 2;</code>
   *
   * @return Whether the error field is set.
   */
  boolean hasError();

  /**
   * <code>.fennelin.api.v1.rpc.Status error = 2;</code>
   *
   * @return The error.
   */
  Status getError();
}

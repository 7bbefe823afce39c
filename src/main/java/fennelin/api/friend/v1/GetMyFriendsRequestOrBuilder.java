package fennelin.api.friend.v1;

import fennelin.api.common.paging.v1.PagingRequest;

/**
 * Shared by the message and its Builder. getPagingRequest returns the default instance when unset,
 * so check hasPagingRequest first.
 */
public interface GetMyFriendsRequestOrBuilder extends
    // @@protoc_insertion_point(interface_extends:fennelin.api.friend.v1.GetMyFriendsRequest)
    com.google.protobuf.MessageLiteOrBuilder {

  /**
   * <code>.fennelin.api.common.paging.v1.PagingRequest paging_request = 1;</code>
   *
   * @return Whether the pagingRequest field is set.
   */
  boolean hasPagingRequest();

  /**
   * <code>.fennelin.api.common.paging.v1.PagingRequest paging_request = 1;</code>
   *
   * @return The pagingRequest.
   */
  PagingRequest getPagingRequest();
}

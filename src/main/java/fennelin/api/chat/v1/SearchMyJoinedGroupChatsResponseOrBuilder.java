/*
 * Read-only accessors for the group list, paging data and error status, shared by the response
 * message and its builder; the paging and error getters return the default instance when unset, so
 * hasPagingResponse or hasError tells unset from empty.
 */
package fennelin.api.chat.v1;

import fennelin.api.common.paging.v1.PagingResponse;
import fennelin.api.v1.rpc.Status;

/**
 * The builder answers these through the message it is building, and returns the groups list
 * wrapped as unmodifiable.
 */
public interface SearchMyJoinedGroupChatsResponseOrBuilder extends
        com.google.protobuf.MessageLiteOrBuilder {

  /**
   * repeated .fennelin.api.chat.v1.GroupChatDetail groups = 1;
   */
  java.util.List<GroupChatDetail> 
      getGroupsList();
  /**
   * repeated .fennelin.api.chat.v1.GroupChatDetail groups = 1;
   */
  GroupChatDetail getGroups(int index);
  /**
   * repeated .fennelin.api.chat.v1.GroupChatDetail groups = 1;
   */
  int getGroupsCount();

  /**
   * .fennelin.api.common.paging.v1.PagingResponse paging_response = 2;
   */
  boolean hasPagingResponse();
  /**
   * .fennelin.api.common.paging.v1.PagingResponse paging_response = 2;
   */
  PagingResponse getPagingResponse();

  /**
   * .fennelin.api.v1.rpc.Status error = 3;
   */
  boolean hasError();
  /**
   * .fennelin.api.v1.rpc.Status error = 3;
   */
  Status getError();
}

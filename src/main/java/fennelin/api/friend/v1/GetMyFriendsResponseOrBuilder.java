/*
 * Read-only accessors, implemented by both the response message and its builder, for a friend
 * list, an optional paging result and an optional error.
 */
package fennelin.api.friend.v1;

public interface GetMyFriendsResponseOrBuilder extends
        com.google.protobuf.MessageLiteOrBuilder {

    java.util.List<fennelin.api.friend.v1.FriendInfo>
    getFriendsList();
    fennelin.api.friend.v1.FriendInfo getFriends(int index);
    int getFriendsCount();

    /**
     * The getters return a default instance when unset, so only these has-methods reveal whether a
     * field was set.
     */
    boolean hasPagingResponse();
    fennelin.api.common.paging.v1.PagingResponse getPagingResponse();

    boolean hasError();
    fennelin.api.v1.rpc.Status getError();
}

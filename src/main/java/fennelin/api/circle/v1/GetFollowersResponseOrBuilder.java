package fennelin.api.circle.v1;

/**
 * Read view shared by GetFollowersResponse and its Builder. getPagingResponse and getError never
 * return null: an unset field yields its default instance, so test hasPagingResponse or hasError
 * first.
 */
public interface GetFollowersResponseOrBuilder extends
        com.google.protobuf.MessageLiteOrBuilder {

    /**
     * <code>repeated AccountInfo users = 1;</code>
     */
    java.util.List<fennelin.api.circle.v1.AccountInfo>
    getUsersList();
    /**
     * <code>repeated AccountInfo users = 1;</code>
     */
    fennelin.api.circle.v1.AccountInfo getUsers(int index);
    /**
     * <code>repeated AccountInfo users = 1;</code>
     */
    int getUsersCount();

    /**
     * <code>PagingResponse paging_response = 2;</code>
     */
    boolean hasPagingResponse();
    /**
     * <code>PagingResponse paging_response = 2;</code>
     */
    fennelin.api.common.paging.v1.PagingResponse getPagingResponse();

    /**
     * <code>Status error = 3;</code>
     */
    boolean hasError();
    /**
     * <code>Status error = 3;</code>
     */
    fennelin.api.v1.rpc.Status getError();
}

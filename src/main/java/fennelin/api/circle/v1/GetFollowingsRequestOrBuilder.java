package fennelin.api.circle.v1;

/**
 * Read view shared by GetFollowingsRequest and its Builder. getPagingRequest returns the default
 * instance when unset, and getCircleUserIdBytes re-encodes as UTF-8 on each call.
 */
public interface GetFollowingsRequestOrBuilder extends
        com.google.protobuf.MessageLiteOrBuilder {

    /**
     * <code>string circle_user_id = 1;</code>
     *
     * @return The circleUserId.
     */
    String getCircleUserId();
    /**
     * <code>string circle_user_id = 1;</code>
     *
     * @return The bytes for circleUserId.
     */
    com.google.protobuf.ByteString
    getCircleUserIdBytes();

    /**
     * <code>PagingRequest paging_request = 2;</code>
     */
    boolean hasPagingRequest();
    /**
     * <code>PagingRequest paging_request = 2;</code>
     */
    fennelin.api.common.paging.v1.PagingRequest getPagingRequest();
}

package fennelin.api.room.v1;

/**
 * Read-only view shared by the message and its Builder. getPagingRequest never returns null: when
 * unset it returns the default PagingRequest, so only hasPagingRequest tells an absent field from
 * one that was set empty.
 */
public interface GetAudiencesRequestOrBuilder extends
        // @@protoc_insertion_point(interface_extends:fennelin.api.room.v1.GetAudiencesRequest)
        com.google.protobuf.MessageLiteOrBuilder {

    /**
     * <pre>
     * Identifier of a room.
     * </pre>
     *
     * <code>string room_id = 1 [json_name = "roomId"];</code>
     *
     * @return The roomId.
     */
    String getRoomId();

    /**
     * <pre>
     * Identifier of a room.
     * </pre>
     *
     * <code>string room_id = 1 [json_name = "roomId"];</code>
     *
     * @return The bytes for roomId.
     */
    com.google.protobuf.ByteString
    getRoomIdBytes();

    /**
     * <pre>
     * Optional. Indicates the paging information.
     * </pre>
     *
     * <code>.fennelin.api.common.paging.v1.PagingRequest paging_request = 2 [json_name = "pagingRequest"];</code>
     * @return Whether the pagingRequest field is set.
     */
    boolean hasPagingRequest();
    /**
     * <pre>
     * Optional. Indicates the paging information.
     * </pre>
     *
     * <code>.fennelin.api.common.paging.v1.PagingRequest paging_request = 2 [json_name = "pagingRequest"];</code>
     * @return The pagingRequest.
     */
    fennelin.api.common.paging.v1.PagingRequest getPagingRequest();
}

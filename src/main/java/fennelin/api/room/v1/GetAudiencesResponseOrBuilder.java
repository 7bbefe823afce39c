package fennelin.api.room.v1;

import java.util.List;

import fennelin.api.v1.rpc.Status;

/**
 * Read-only view shared by the message and its Builder; the Builder's getMembersList returns an
 * unmodifiable view. getMembers throws for an index outside zero to getMembersCount minus one.
 * getPagingResponse and getError never return null: when unset they return default instances, so
 * test hasError, not null, to detect a failure.
 */
public interface GetAudiencesResponseOrBuilder extends
        // @@protoc_insertion_point(interface_extends:fennelin.api.room.v1.GetAudiencesResponse)
        com.google.protobuf.MessageLiteOrBuilder {

    /**
     * <pre>
     * An array of information about room members.
     * </pre>
     *
     * <code>repeated .fennelin.api.room.v1.RoomMemberDetail members = 1 [json_name = "members"];</code>
     */
    List<RoomMemberDetail>
    getMembersList();
    /**
     * <pre>
     * An array of information about room members.
     * </pre>
     *
     * <code>repeated .fennelin.api.room.v1.RoomMemberDetail members = 1 [json_name = "members"];</code>
     */
    RoomMemberDetail getMembers(int index);
    /**
     * <pre>
     * An array of information about room members.
     * </pre>
     *
     * <code>repeated .fennelin.api.room.v1.RoomMemberDetail members = 1 [json_name = "members"];</code>
     */
    int getMembersCount();

    /**
     * <pre>
     * Information where to access next page of results.
     * </pre>
     *
     * <code>.fennelin.api.common.paging.v1.PagingResponse paging_response = 2 [json_name = "pagingResponse"];</code>
     * @return Whether the pagingResponse field is set.
     */
    boolean hasPagingResponse();
    /**
     * <pre>
     * Information where to access next page of results.
     * </pre>
     *
     * <code>.fennelin.api.common.paging.v1.PagingResponse paging_response = 2 [json_name = "pagingResponse"];</code>
     * @return The pagingResponse.
     */
    fennelin.api.common.paging.v1.PagingResponse getPagingResponse();

    /**
     * <pre>
     * An error information. Set if error occurred.
     * </pre>
     *
     * <code>.fennelin.api.v1.rpc.Status error = 3 [json_name = "error"];</code>
     * @return Whether the error field is set.
     */
    boolean hasError();
    /**
     * <pre>
     * An error information. Set if error occurred.
     * </pre>
     *
     * <code>.fennelin.api.v1.rpc.Status error = 3 [json_name = "error"];</code>
     * @return The error.
     */
    Status getError();
}

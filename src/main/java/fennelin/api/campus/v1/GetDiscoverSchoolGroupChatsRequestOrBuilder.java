package fennelin.api.campus.v1;

import com.google.protobuf.ByteString;
import com.google.protobuf.MessageLiteOrBuilder;

import fennelin.api.common.paging.v1.PagingRequest;

/**
 * Read-only view shared by the message and its Builder, so callers can accept either. An unset
 * paging request reads as the default instance, not null, so check hasPagingRequest to tell the
 * two apart.
 */
public interface GetDiscoverSchoolGroupChatsRequestOrBuilder extends
        // @@protoc_insertion_point(interface_extends:fennelin.api.campus.v1.GetDiscoverSchoolGroupChatsRequest)
        MessageLiteOrBuilder {

    /**
     * <pre>
     * 大学ID
     * </pre>
     *
     * <code>string school_id = 1;</code>
     * @return The schoolId.
     */
    String getSchoolId();
    /**
     * <pre>
     * 大学ID
     * </pre>
     *
     * <code>string school_id = 1;</code>
     * @return The bytes for schoolId.
     */
    ByteString
    getSchoolIdBytes();

    /**
     * <pre>
     * ページングリクエスト
     * </pre>
     *
     * <code>.fennelin.api.common.paging.v1.PagingRequest paging_request = 2;</code>
     */
    boolean hasPagingRequest();
    /**
     * <pre>
     * ページングリクエスト
     * </pre>
     *
     * <code>.fennelin.api.common.paging.v1.PagingRequest paging_request = 2;</code>
     * @return The pagingRequest.
     */
    PagingRequest getPagingRequest();
}

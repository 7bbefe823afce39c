package fennelin.api.circle.v1;

import com.google.protobuf.ByteString;
import com.google.protobuf.MessageLiteOrBuilder;

import fennelin.api.common.paging.v1.PagingRequest;

/**
 * Implemented by both the message and its Builder. An unset paging request reads as the
 * PagingRequest default. Tag ID has no has-method, so an unset ID and an empty one look the same.
 */
public interface GetExplorePostsRequestOrBuilder extends
        // @@protoc_insertion_point(interface_extends:fennelin.api.circle.v1.GetExplorePostsRequest)
        MessageLiteOrBuilder {

    /**
     * <pre>
     * ページングリクエスト
     * </pre>
     *
     * <code>.fennelin.api.common.paging.v1.PagingRequest paging_request = 1;</code>
     */
    boolean hasPagingRequest();

    /**
     * <pre>
     * ページングリクエスト
     * </pre>
     *
     * <code>.fennelin.api.common.paging.v1.PagingRequest paging_request = 1;</code>
     */
    PagingRequest getPagingRequest();

    /**
     * <pre>
     * タグID
     * </pre>
     *
     * <code>string tag_id = 2;</code>
     */
    String getTagId();

    /**
     * <pre>
     * タグID
     * </pre>
     *
     * <code>string tag_id = 2;</code>
     */
    ByteString getTagIdBytes();
}

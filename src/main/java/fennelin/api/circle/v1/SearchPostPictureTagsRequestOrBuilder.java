package fennelin.api.circle.v1;

import com.google.protobuf.ByteString;
import com.google.protobuf.MessageLiteOrBuilder;

import fennelin.api.common.paging.v1.PagingRequest;

/**
 * Implemented by the request and its Builder. An unset paging_request reads as the PagingRequest
 * default instance, never null, so use hasPagingRequest to tell unset from default.
 */
public interface SearchPostPictureTagsRequestOrBuilder extends
    MessageLiteOrBuilder {

  /**
   * <pre>
   * Search 하고자 하는 내용
   * </pre>
   *
   * <code>string search_content = 1;</code>
   * @return The searchContent.
   */
  String getSearchContent();
  /**
   * <pre>
   * Search 하고자 하는 내용
   * </pre>
   *
   * <code>string search_content = 1;</code>
   * @return The bytes for searchContent.
   */
  ByteString
      getSearchContentBytes();

  /**
   * <code>.fennelin.api.common.paging.v1.PagingRequest paging_request = 2;</code>
   */
  boolean hasPagingRequest();
  /**
   * <code>.fennelin.api.common.paging.v1.PagingRequest paging_request = 2;</code>
   */
  PagingRequest getPagingRequest();
}

package fennelin.api.circle.v1;

import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.Parser;

import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;

import fennelin.api.common.paging.v1.PagingRequest;

public final class SearchPostPictureTagsRequest extends
    GeneratedMessageLite<
        SearchPostPictureTagsRequest, SearchPostPictureTagsRequest.Builder> implements
    SearchPostPictureTagsRequestOrBuilder {
  private SearchPostPictureTagsRequest() {
    searchContent_ = "";
  }
  public static final int SEARCH_CONTENT_FIELD_NUMBER = 1;
  private String searchContent_;
  /**
   * <pre>
   * Search 하고자 하는 내용
   * </pre>
   *
   * <code>string search_content = 1;</code>
   * @return The searchContent.
   */
  @Override
  public String getSearchContent() {
    return searchContent_;
  }
  /**
   * <pre>
   * Search 하고자 하는 내용
   * </pre>
   *
   * <code>string search_content = 1;</code>
   * @return The bytes for searchContent.
   */
  @Override
  public ByteString
      getSearchContentBytes() {
    return ByteString.copyFromUtf8(searchContent_);
  }
  /**
   * <pre>
   * Search 하고자 하는 내용
   * </pre>
   *
   * <code>string search_content = 1;</code>
   * @param value The searchContent to set.
   */
  private void setSearchContent(
      String value) {
    value.getClass();
  searchContent_ = value;
  }
  /**
   * <pre>
   * Search 하고자 하는 내용
   * </pre>
   *
   * <code>string search_content = 1;</code>
   */
  private void clearSearchContent() {
    
    searchContent_ = getDefaultInstance().getSearchContent();
  }
  /**
   * <pre>
   * Search 하고자 하는 내용
   * </pre>
   *
   * <code>string search_content = 1;</code>
   * @param value The bytes for searchContent to set.
   */
  private void setSearchContentBytes(
      ByteString value) {
    checkByteStringIsUtf8(value);
    
    searchContent_ = value.toStringUtf8();
  }

  public static final int PAGING_REQUEST_FIELD_NUMBER = 2;
  private PagingRequest pagingRequest_;
  /**
   * <code>.fennelin.api.common.paging.v1.PagingRequest paging_request = 2;</code>
   */
  @Override
  public boolean hasPagingRequest() {
    return pagingRequest_ != null;
  }
  /**
   * <code>.fennelin.api.common.paging.v1.PagingRequest paging_request = 2;</code>
   */
  @Override
  public PagingRequest getPagingRequest() {
    return pagingRequest_ == null ? PagingRequest.getDefaultInstance() : pagingRequest_;
  }
  /**
   * <code>.fennelin.api.common.paging.v1.PagingRequest paging_request = 2;</code>
   */
  private void setPagingRequest(PagingRequest value) {
    value.getClass();
  pagingRequest_ = value;
    
    }
  /**
   * <code>.fennelin.api.common.paging.v1.PagingRequest paging_request = 2;</code>
   */
  @SuppressWarnings("ReferenceEquality")
  private void mergePagingRequest(PagingRequest value) {
    value.getClass();
  if (pagingRequest_ != null &&
        pagingRequest_ != PagingRequest.getDefaultInstance()) {
      pagingRequest_ =
        PagingRequest.newBuilder(pagingRequest_).mergeFrom(value).buildPartial();
    } else {
      pagingRequest_ = value;
    }
    
  }
  /**
   * <code>.fennelin.api.common.paging.v1.PagingRequest paging_request = 2;</code>
   */
  @SuppressWarnings("ReferenceEquality")
  private void clearPagingRequest() {  pagingRequest_ = null;
    
  }

  public static SearchPostPictureTagsRequest parseFrom(
      ByteBuffer data)
      throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, data);
  }
  public static SearchPostPictureTagsRequest parseFrom(
      ByteBuffer data,
      ExtensionRegistryLite extensionRegistry)
      throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, data, extensionRegistry);
  }
  public static SearchPostPictureTagsRequest parseFrom(
      ByteString data)
      throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, data);
  }
  public static SearchPostPictureTagsRequest parseFrom(
      ByteString data,
      ExtensionRegistryLite extensionRegistry)
      throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, data, extensionRegistry);
  }
  public static SearchPostPictureTagsRequest parseFrom(byte[] data)
      throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, data);
  }
  public static SearchPostPictureTagsRequest parseFrom(
      byte[] data,
      ExtensionRegistryLite extensionRegistry)
      throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, data, extensionRegistry);
  }
  public static SearchPostPictureTagsRequest parseFrom(InputStream input)
      throws IOException {
    return GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, input);
  }
  public static SearchPostPictureTagsRequest parseFrom(
      InputStream input,
      ExtensionRegistryLite extensionRegistry)
      throws IOException {
    return GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, input, extensionRegistry);
  }
  public static SearchPostPictureTagsRequest parseDelimitedFrom(InputStream input)
      throws IOException {
    return parseDelimitedFrom(DEFAULT_INSTANCE, input);
  }
  public static SearchPostPictureTagsRequest parseDelimitedFrom(
      InputStream input,
      ExtensionRegistryLite extensionRegistry)
      throws IOException {
    return parseDelimitedFrom(
        DEFAULT_INSTANCE, input, extensionRegistry);
  }
  public static SearchPostPictureTagsRequest parseFrom(
      CodedInputStream input)
      throws IOException {
    return GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, input);
  }
  public static SearchPostPictureTagsRequest parseFrom(
      CodedInputStream input,
      ExtensionRegistryLite extensionRegistry)
      throws IOException {
    return GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, input, extensionRegistry);
  }

  public static Builder newBuilder() {
    return (Builder) DEFAULT_INSTANCE.createBuilder();
  }
  public static Builder newBuilder(SearchPostPictureTagsRequest prototype) {
    return (Builder) DEFAULT_INSTANCE.createBuilder(prototype);
  }

  public static final class Builder extends
      GeneratedMessageLite.Builder<
          SearchPostPictureTagsRequest, Builder> implements
      SearchPostPictureTagsRequestOrBuilder {
    // Construct using fennelin.api.circle.v1.SearchPostPictureTagsRequest.newBuilder()
    private Builder() {
      super(DEFAULT_INSTANCE);
    }

    /**
     * <pre>
     * Search 하고자 하는 내용
     * </pre>
     *
     * <code>string search_content = 1;</code>
     * @return The searchContent.
     */
    @Override
    public String getSearchContent() {
      return instance.getSearchContent();
    }
    /**
     * <pre>
     * Search 하고자 하는 내용
     * </pre>
     *
     * <code>string search_content = 1;</code>
     * @return The bytes for searchContent.
     */
    @Override
    public ByteString
        getSearchContentBytes() {
      return instance.getSearchContentBytes();
    }

    /**
     * <pre>
     * Search 하고자 하는 내용
     * </pre>
     *
     * <code>string search_content = 1;</code>
     * @param value The searchContent to set.
     */
    public Builder setSearchContent(
        String value) {
      copyOnWrite();
      instance.setSearchContent(value);
      return this;
    }
    /**
     * <pre>
     * Search 하고자 하는 내용
     * </pre>
     *
     * <code>string search_content = 1;</code>
     * @return This builder for chaining.
     */
    public Builder clearSearchContent() {
      copyOnWrite();
      instance.clearSearchContent();
      return this;
    }
    /**
     * <pre>
     * Search 하고자 하는 내용
     * </pre>
     *
     * <code>string search_content = 1;</code>
     * @param value The bytes for searchContent to set.
     * @return This builder for chaining.
     */
    public Builder setSearchContentBytes(
        ByteString value) {
      copyOnWrite();
      instance.setSearchContentBytes(value);
      return this;
    }

    /**
     * <code>.fennelin.api.common.paging.v1.PagingRequest paging_request = 2;</code>
     */
    @Override
    public boolean hasPagingRequest() {
      return instance.hasPagingRequest();
    }
    /**
     * <code>.fennelin.api.common.paging.v1.PagingRequest paging_request = 2;</code>
     */
    @Override
    public PagingRequest getPagingRequest() {
      return instance.getPagingRequest();
    }
    /**
     * <code>.fennelin.api.common.paging.v1.PagingRequest paging_request = 2;</code>
     */
    public Builder setPagingRequest(PagingRequest value) {
      copyOnWrite();
      instance.setPagingRequest(value);
      return this;
      }
    /**
     * <code>.fennelin.api.common.paging.v1.PagingRequest paging_request = 2;</code>
     */
    public Builder setPagingRequest(
        PagingRequest.Builder builderForValue) {
      copyOnWrite();
      instance.setPagingRequest(builderForValue.build());
      return this;
    }
    /**
     * <code>.fennelin.api.common.paging.v1.PagingRequest paging_request = 2;</code>
     */
    public Builder mergePagingRequest(PagingRequest value) {
      copyOnWrite();
      instance.mergePagingRequest(value);
      return this;
    }
    /**
     * <code>.fennelin.api.common.paging.v1.PagingRequest paging_request = 2;</code>
     */
    public Builder clearPagingRequest() {  copyOnWrite();
      instance.clearPagingRequest();
      return this;
    }
  }
  @Override
  @SuppressWarnings({"unchecked", "fallthrough"})
  protected final Object dynamicMethod(
      MethodToInvoke method,
      Object arg0, Object arg1) {
    switch (method) {
      case NEW_MUTABLE_INSTANCE: {
        return new SearchPostPictureTagsRequest();
      }
      case NEW_BUILDER: {
        return new Builder();
      }
      case BUILD_MESSAGE_INFO: {
          Object[] objects = new Object[] {
            "searchContent_",
            "pagingRequest_",
          };
          String info =
              "\u0000\u0002\u0000\u0000\u0001\u0002\u0002\u0000\u0000\u0000\u0001\u0208\u0002\t";
          return newMessageInfo(DEFAULT_INSTANCE, info, objects);
      }
      case GET_DEFAULT_INSTANCE: {
        return DEFAULT_INSTANCE;
      }
      case GET_PARSER: {
        Parser<SearchPostPictureTagsRequest> parser = PARSER;
        if (parser == null) {
          synchronized (SearchPostPictureTagsRequest.class) {
            parser = PARSER;
            if (parser == null) {
              parser =
                  new DefaultInstanceBasedParser<SearchPostPictureTagsRequest>(
                      DEFAULT_INSTANCE);
              PARSER = parser;
            }
          }
        }
        return parser;
    }
    case GET_MEMOIZED_IS_INITIALIZED: {
      return (byte) 1;
    }
    case SET_MEMOIZED_IS_INITIALIZED: {
      return null;
    }
    }
    throw new UnsupportedOperationException();
  }


  private static final SearchPostPictureTagsRequest DEFAULT_INSTANCE;
  static {
    SearchPostPictureTagsRequest defaultInstance = new SearchPostPictureTagsRequest();
    // New instances are implicitly immutable so no need to make
    // immutable.
    DEFAULT_INSTANCE = defaultInstance;
    GeneratedMessageLite.registerDefaultInstance(
      SearchPostPictureTagsRequest.class, defaultInstance);
  }

  public static SearchPostPictureTagsRequest getDefaultInstance() {
    return DEFAULT_INSTANCE;
  }

  private static volatile Parser<SearchPostPictureTagsRequest> PARSER;

  public static Parser<SearchPostPictureTagsRequest> parser() {
    return DEFAULT_INSTANCE.getParserForType();
  }
}

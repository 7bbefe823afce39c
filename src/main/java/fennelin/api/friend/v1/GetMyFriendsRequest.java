package fennelin.api.friend.v1;

import com.google.protobuf.GeneratedMessageLite;

import fennelin.api.common.paging.v1.PagingRequest;

/**
 * Protobuf type {@code fennelin.api.friend.v1.GetMyFriendsRequest}
 */
public final class GetMyFriendsRequest extends
    GeneratedMessageLite<GetMyFriendsRequest, GetMyFriendsRequest.Builder> implements
    // @@protoc_insertion_point(message_implements:fennelin.api.friend.v1.GetMyFriendsRequest)
    GetMyFriendsRequestOrBuilder {

  private GetMyFriendsRequest() {
  }

  public static final int PAGING_REQUEST_FIELD_NUMBER = 1;
  private PagingRequest pagingRequest_;

  @Override
  public boolean hasPagingRequest() {
    return pagingRequest_ != null;
  }

  /**
   * <code>.fennelin.api.common.paging.v1.PagingRequest paging_request = 1;</code>
   *
   * @return The pagingRequest.
   */
  @Override
  public PagingRequest getPagingRequest() {
    return pagingRequest_ == null ? PagingRequest.getDefaultInstance() : pagingRequest_;
  }

  /**
   * <code>.fennelin.api.common.paging.v1.PagingRequest paging_request = 1;</code>
   */
  private void setPagingRequest(PagingRequest value) {
    value.getClass();
    pagingRequest_ = value;
  }

  /**
   * <code>.fennelin.api.common.paging.v1.PagingRequest paging_request = 1;</code>
   */
  private void mergePagingRequest(PagingRequest value) {
    value.getClass();
    if (pagingRequest_ != null && pagingRequest_ != PagingRequest
        .getDefaultInstance()) {
      pagingRequest_ =
          PagingRequest.newBuilder(pagingRequest_).mergeFrom(value).buildPartial();
    } else {
      pagingRequest_ = value;
    }
  }

  /**
   * <code>.fennelin.api.common.paging.v1.PagingRequest paging_request = 1;</code>
   */
  private void clearPagingRequest() {
    pagingRequest_ = null;
  }

  public static GetMyFriendsRequest parseFrom(
      java.nio.ByteBuffer data)
      throws com.google.protobuf.InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
  }

  public static GetMyFriendsRequest parseFrom(
      java.nio.ByteBuffer data,
      com.google.protobuf.ExtensionRegistryLite extensionRegistry)
      throws com.google.protobuf.InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
  }

  public static GetMyFriendsRequest parseFrom(
      com.google.protobuf.ByteString data)
      throws com.google.protobuf.InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
  }

  public static GetMyFriendsRequest parseFrom(
      com.google.protobuf.ByteString data,
      com.google.protobuf.ExtensionRegistryLite extensionRegistry)
      throws com.google.protobuf.InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
  }

  public static GetMyFriendsRequest parseFrom(byte[] data)
      throws com.google.protobuf.InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
  }

  public static GetMyFriendsRequest parseFrom(
      byte[] data,
      com.google.protobuf.ExtensionRegistryLite extensionRegistry)
      throws com.google.protobuf.InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
  }

  public static GetMyFriendsRequest parseFrom(java.io.InputStream input)
      throws java.io.IOException {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
  }

  public static GetMyFriendsRequest parseFrom(
      java.io.InputStream input,
      com.google.protobuf.ExtensionRegistryLite extensionRegistry)
      throws java.io.IOException {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
  }

  public static GetMyFriendsRequest parseDelimitedFrom(java.io.InputStream input)
      throws java.io.IOException {
    return parseDelimitedFrom(DEFAULT_INSTANCE, input);
  }

  public static GetMyFriendsRequest parseDelimitedFrom(
      java.io.InputStream input,
      com.google.protobuf.ExtensionRegistryLite extensionRegistry)
      throws java.io.IOException {
    return parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
  }

  public static GetMyFriendsRequest parseFrom(
      com.google.protobuf.CodedInputStream input)
      throws java.io.IOException {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
  }

  public static GetMyFriendsRequest parseFrom(
      com.google.protobuf.CodedInputStream input,
      com.google.protobuf.ExtensionRegistryLite extensionRegistry)
      throws java.io.IOException {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
  }

  public static Builder newBuilder() {
    return (Builder) DEFAULT_INSTANCE.createBuilder();
  }

  public static Builder newBuilder(GetMyFriendsRequest prototype) {
    return (Builder) DEFAULT_INSTANCE.createBuilder(prototype);
  }

  /**
   * Protobuf type {@code fennelin.api.friend.v1.GetMyFriendsRequest}
   */
  public static final class Builder extends
      GeneratedMessageLite.Builder<
          GetMyFriendsRequest, Builder> implements
      // @@protoc_insertion_point(builder_implements:fennelin.api.friend.v1.GetMyFriendsRequest)
      GetMyFriendsRequestOrBuilder {
    // Construct using fennelin.api.friend.v1.GetMyFriendsRequest.newBuilder()
    private Builder() {
      super(DEFAULT_INSTANCE);
    }


    /**
     * <code>.fennelin.api.common.paging.v1.PagingRequest paging_request = 1;</code>
     *
     * @return Whether the pagingRequest field is set.
     */
    @Override
    public boolean hasPagingRequest() {
      return instance.hasPagingRequest();
    }

    /**
     * <code>.fennelin.api.common.paging.v1.PagingRequest paging_request = 1;</code>
     *
     * @return The pagingRequest.
     */
    @Override
    public PagingRequest getPagingRequest() {
      return instance.getPagingRequest();
    }

    /**
     * <code>.fennelin.api.common.paging.v1.PagingRequest paging_request = 1;</code>
     */
    public Builder setPagingRequest(PagingRequest value) {
      copyOnWrite();
      instance.setPagingRequest(value);
      return this;
    }

    /**
     * <code>.fennelin.api.common.paging.v1.PagingRequest paging_request = 1;</code>
     */
    public Builder setPagingRequest(
        PagingRequest.Builder builderForValue) {
      copyOnWrite();
      instance.setPagingRequest(builderForValue.build());
      return this;
    }

    /**
     * <code>.fennelin.api.common.paging.v1.PagingRequest paging_request = 1;</code>
     */
    public Builder mergePagingRequest(PagingRequest value) {
      copyOnWrite();
      instance.mergePagingRequest(value);
      return this;
    }

    /**
     * <code>.fennelin.api.common.paging.v1.PagingRequest paging_request = 1;</code>
     */
    public Builder clearPagingRequest() {
      copyOnWrite();
      instance.clearPagingRequest();
      return this;
    }

    // @@protoc_insertion_point(builder_scope:fennelin.api.friend.v1.GetMyFriendsRequest)
  }

  @Override
  @SuppressWarnings("unchecked")
  protected final Object dynamicMethod(MethodToInvoke method, Object arg0, Object arg1) {
    switch (method) {
      case NEW_MUTABLE_INSTANCE: {
        return new GetMyFriendsRequest();
      }
      case NEW_BUILDER: {
        return new Builder();
      }
      case BUILD_MESSAGE_INFO: {
        Object[] objects = new Object[]{
            "pagingRequest_",
        };
        String info =
            "\u0000\u0001\u0000\u0000\u0001\u0001\u0001\u0000\u0000\u0000\u0001\t";
        return newMessageInfo(DEFAULT_INSTANCE, info, objects);
      }
      case GET_DEFAULT_INSTANCE: {
        return DEFAULT_INSTANCE;
      }
      case GET_PARSER: {
        com.google.protobuf.Parser<GetMyFriendsRequest> parser = PARSER;
        if (parser == null) {
          synchronized (GetMyFriendsRequest.class) {
            parser = PARSER;
            if (parser == null) {
              PARSER =
                  parser = new DefaultInstanceBasedParser<GetMyFriendsRequest>(
                      DEFAULT_INSTANCE);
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


  // @@protoc_insertion_point(class_scope:fennelin.api.friend.v1.GetMyFriendsRequest)
  private static final GetMyFriendsRequest DEFAULT_INSTANCE;

  static {
    GetMyFriendsRequest defaultInstance = new GetMyFriendsRequest();
    // New instances are implicitly immutable so no need to make
    // immutable.
    DEFAULT_INSTANCE = defaultInstance;
    GeneratedMessageLite.registerDefaultInstance(
        GetMyFriendsRequest.class, defaultInstance);
  }

  public static GetMyFriendsRequest getDefaultInstance() {
    return DEFAULT_INSTANCE;
  }

  private static volatile com.google.protobuf.Parser<GetMyFriendsRequest> PARSER;

  public static com.google.protobuf.Parser<GetMyFriendsRequest> parser() {
    return DEFAULT_INSTANCE.getParserForType();
  }
}

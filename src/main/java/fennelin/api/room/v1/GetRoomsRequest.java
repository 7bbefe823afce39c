package fennelin.api.room.v1;

import com.google.protobuf.GeneratedMessageLite;

public final class GetRoomsRequest extends
    GeneratedMessageLite<GetRoomsRequest, GetRoomsRequest.Builder> implements
    GetRoomsRequestOrBuilder {
  private GetRoomsRequest() {
  }

  public static final int TYPE_FIELD_NUMBER = 1;
  private int type_;
  @java.lang.Override
  public int getTypeValue() {
    return type_;
  }
  @java.lang.Override
  public fennelin.api.room.v1.RoomType getType() {
    fennelin.api.room.v1.RoomType result = fennelin.api.room.v1.RoomType.forNumber(type_);
    return result == null ? fennelin.api.room.v1.RoomType.UNRECOGNIZED : result;
  }
  private void setTypeValue(int value) {
      type_ = value;
  }
  private void setType(fennelin.api.room.v1.RoomType value) {
    type_ = value.getNumber();
  }
  private void clearType() {
    type_ = 0;
  }

  public static final int PAGING_REQUEST_FIELD_NUMBER = 2;
  private fennelin.api.common.paging.v1.PagingRequest pagingRequest_;
  @java.lang.Override
  public boolean hasPagingRequest() {
    return pagingRequest_ != null;
  }
  @java.lang.Override
  public fennelin.api.common.paging.v1.PagingRequest getPagingRequest() {
    return pagingRequest_ == null ? fennelin.api.common.paging.v1.PagingRequest.getDefaultInstance() : pagingRequest_;
  }
  private void setPagingRequest(fennelin.api.common.paging.v1.PagingRequest value) {
    value.getClass();
  pagingRequest_ = value;
    }
  @SuppressWarnings("ReferenceEquality")
  private void mergePagingRequest(fennelin.api.common.paging.v1.PagingRequest value) {
    value.getClass();
  if (pagingRequest_ != null &&
        pagingRequest_ != fennelin.api.common.paging.v1.PagingRequest.getDefaultInstance()) {
      pagingRequest_ =
        fennelin.api.common.paging.v1.PagingRequest.newBuilder(pagingRequest_).mergeFrom(value).buildPartial();
    } else {
      pagingRequest_ = value;
    }
  }
  private void clearPagingRequest() {  pagingRequest_ = null;
  }

  public static GetRoomsRequest parseFrom(
      java.nio.ByteBuffer data)
      throws com.google.protobuf.InvalidProtocolBufferException {
    return com.google.protobuf.GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, data);
  }
  public static GetRoomsRequest parseFrom(
      java.nio.ByteBuffer data,
      com.google.protobuf.ExtensionRegistryLite extensionRegistry)
      throws com.google.protobuf.InvalidProtocolBufferException {
    return com.google.protobuf.GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, data, extensionRegistry);
  }
  public static GetRoomsRequest parseFrom(
      com.google.protobuf.ByteString data)
      throws com.google.protobuf.InvalidProtocolBufferException {
    return com.google.protobuf.GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, data);
  }
  public static GetRoomsRequest parseFrom(
      com.google.protobuf.ByteString data,
      com.google.protobuf.ExtensionRegistryLite extensionRegistry)
      throws com.google.protobuf.InvalidProtocolBufferException {
    return com.google.protobuf.GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, data, extensionRegistry);
  }
  public static GetRoomsRequest parseFrom(byte[] data)
      throws com.google.protobuf.InvalidProtocolBufferException {
    return com.google.protobuf.GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, data);
  }
  public static GetRoomsRequest parseFrom(
      byte[] data,
      com.google.protobuf.ExtensionRegistryLite extensionRegistry)
      throws com.google.protobuf.InvalidProtocolBufferException {
    return com.google.protobuf.GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, data, extensionRegistry);
  }
  public static GetRoomsRequest parseFrom(java.io.InputStream input)
      throws java.io.IOException {
    return com.google.protobuf.GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, input);
  }
  public static GetRoomsRequest parseFrom(
      java.io.InputStream input,
      com.google.protobuf.ExtensionRegistryLite extensionRegistry)
      throws java.io.IOException {
    return com.google.protobuf.GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, input, extensionRegistry);
  }
  public static GetRoomsRequest parseDelimitedFrom(java.io.InputStream input)
      throws java.io.IOException {
    return parseDelimitedFrom(DEFAULT_INSTANCE, input);
  }
  public static GetRoomsRequest parseDelimitedFrom(
      java.io.InputStream input,
      com.google.protobuf.ExtensionRegistryLite extensionRegistry)
      throws java.io.IOException {
    return parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
  }
  public static GetRoomsRequest parseFrom(
      com.google.protobuf.CodedInputStream input)
      throws java.io.IOException {
    return com.google.protobuf.GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, input);
  }
  public static GetRoomsRequest parseFrom(
      com.google.protobuf.CodedInputStream input,
      com.google.protobuf.ExtensionRegistryLite extensionRegistry)
      throws java.io.IOException {
    return com.google.protobuf.GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, input, extensionRegistry);
  }

  public static Builder newBuilder() {
    return (Builder) DEFAULT_INSTANCE.createBuilder();
  }
  public static Builder newBuilder(fennelin.api.room.v1.GetRoomsRequest prototype) {
    return DEFAULT_INSTANCE.createBuilder(prototype);
  }

  public static final class Builder extends
      com.google.protobuf.GeneratedMessageLite.Builder<
        fennelin.api.room.v1.GetRoomsRequest, Builder> implements
      fennelin.api.room.v1.GetRoomsRequestOrBuilder {
    // Construct using fennelin.api.room.v1.GetRoomsRequest.newBuilder()
    private Builder() {
      super(DEFAULT_INSTANCE);
    }


    @java.lang.Override
    public int getTypeValue() {
      return instance.getTypeValue();
    }
    public Builder setTypeValue(int value) {
      copyOnWrite();
      instance.setTypeValue(value);
      return this;
    }
    @java.lang.Override
    public fennelin.api.room.v1.RoomType getType() {
      return instance.getType();
    }
    public Builder setType(fennelin.api.room.v1.RoomType value) {
      copyOnWrite();
      instance.setType(value);
      return this;
    }
    public Builder clearType() {
      copyOnWrite();
      instance.clearType();
      return this;
    }

    @java.lang.Override
    public boolean hasPagingRequest() {
      return instance.hasPagingRequest();
    }
    @java.lang.Override
    public fennelin.api.common.paging.v1.PagingRequest getPagingRequest() {
      return instance.getPagingRequest();
    }
    public Builder setPagingRequest(fennelin.api.common.paging.v1.PagingRequest value) {
      copyOnWrite();
      instance.setPagingRequest(value);
      return this;
      }
    public Builder setPagingRequest(
        fennelin.api.common.paging.v1.PagingRequest.Builder builderForValue) {
      copyOnWrite();
      instance.setPagingRequest(builderForValue.build());
      return this;
    }
    public Builder mergePagingRequest(fennelin.api.common.paging.v1.PagingRequest value) {
      copyOnWrite();
      instance.mergePagingRequest(value);
      return this;
    }
    public Builder clearPagingRequest() {  copyOnWrite();
      instance.clearPagingRequest();
      return this;
    }

  }
  @java.lang.Override
  @java.lang.SuppressWarnings({"unchecked", "fallthrough"})
  protected final java.lang.Object dynamicMethod(
      com.google.protobuf.GeneratedMessageLite.MethodToInvoke method,
      java.lang.Object arg0, java.lang.Object arg1) {
    switch (method) {
      case NEW_MUTABLE_INSTANCE: {
        return new fennelin.api.room.v1.GetRoomsRequest();
      }
      case NEW_BUILDER: {
        return new Builder();
      }
      case BUILD_MESSAGE_INFO: {
          java.lang.Object[] objects = new java.lang.Object[] {
            "type_",
            "pagingRequest_",
          };
          // Encoded field layout read by the lite runtime
          java.lang.String info =
              "\u0000\u0002\u0000\u0000\u0001\u0002\u0002\u0000\u0000\u0000\u0001\f\u0002\t";
          return newMessageInfo(DEFAULT_INSTANCE, info, objects);
      }
      case GET_DEFAULT_INSTANCE: {
        return DEFAULT_INSTANCE;
      }
      case GET_PARSER: {
        com.google.protobuf.Parser<fennelin.api.room.v1.GetRoomsRequest> parser = PARSER;
        if (parser == null) {
          synchronized (fennelin.api.room.v1.GetRoomsRequest.class) {
            parser = PARSER;
            if (parser == null) {
              parser =
                  new DefaultInstanceBasedParser<fennelin.api.room.v1.GetRoomsRequest>(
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


  private static final fennelin.api.room.v1.GetRoomsRequest DEFAULT_INSTANCE;
  static {
    GetRoomsRequest defaultInstance = new GetRoomsRequest();
    // New instances are implicitly immutable so no need to make
    // immutable.
    DEFAULT_INSTANCE = defaultInstance;
    com.google.protobuf.GeneratedMessageLite.registerDefaultInstance(
      GetRoomsRequest.class, defaultInstance);
  }

  public static fennelin.api.room.v1.GetRoomsRequest getDefaultInstance() {
    return DEFAULT_INSTANCE;
  }

  private static volatile com.google.protobuf.Parser<GetRoomsRequest> PARSER;

  public static com.google.protobuf.Parser<GetRoomsRequest> parser() {
    return DEFAULT_INSTANCE.getParserForType();
  }
}

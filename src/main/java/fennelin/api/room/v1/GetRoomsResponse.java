package fennelin.api.room.v1;

import com.google.protobuf.GeneratedMessageLite;

public final class GetRoomsResponse extends
    GeneratedMessageLite<GetRoomsResponse, GetRoomsResponse.Builder> implements
    GetRoomsResponseOrBuilder {
  private GetRoomsResponse() {
    rooms_ = emptyProtobufList();
  }

  public static final int ROOMS_FIELD_NUMBER = 1;
  private com.google.protobuf.Internal.ProtobufList<fennelin.api.room.v1.PublicRoomDetail> rooms_;
  @java.lang.Override
  public java.util.List<fennelin.api.room.v1.PublicRoomDetail> getRoomsList() {
    return rooms_;
  }
  public java.util.List<? extends fennelin.api.room.v1.PublicRoomDetailOrBuilder>
      getRoomsOrBuilderList() {
    return rooms_;
  }
  @java.lang.Override
  public int getRoomsCount() {
    return rooms_.size();
  }
  @java.lang.Override
  public fennelin.api.room.v1.PublicRoomDetail getRooms(int index) {
    return rooms_.get(index);
  }
  public fennelin.api.room.v1.PublicRoomDetailOrBuilder getRoomsOrBuilder(
      int index) {
    return rooms_.get(index);
  }
  private void ensureRoomsIsMutable() {
    com.google.protobuf.Internal.ProtobufList<fennelin.api.room.v1.PublicRoomDetail> tmp = rooms_;
    if (!tmp.isModifiable()) {
      rooms_ =
          com.google.protobuf.GeneratedMessageLite.mutableCopy(tmp);
    }
  }

  private void setRooms(
      int index, fennelin.api.room.v1.PublicRoomDetail value) {
    value.getClass();
  ensureRoomsIsMutable();
    rooms_.set(index, value);
  }
  private void addRooms(fennelin.api.room.v1.PublicRoomDetail value) {
    value.getClass();
  ensureRoomsIsMutable();
    rooms_.add(value);
  }
  private void addRooms(
      int index, fennelin.api.room.v1.PublicRoomDetail value) {
    value.getClass();
  ensureRoomsIsMutable();
    rooms_.add(index, value);
  }
  private void addAllRooms(
      Iterable<? extends fennelin.api.room.v1.PublicRoomDetail> values) {
    ensureRoomsIsMutable();
    com.google.protobuf.AbstractMessageLite.addAll(
        values, rooms_);
  }
  private void clearRooms() {
    rooms_ = emptyProtobufList();
  }
  private void removeRooms(int index) {
    ensureRoomsIsMutable();
    rooms_.remove(index);
  }

  public static final int PAGING_RESPONSE_FIELD_NUMBER = 2;
  private fennelin.api.common.paging.v1.PagingResponse pagingResponse_;
  @java.lang.Override
  public boolean hasPagingResponse() {
    return pagingResponse_ != null;
  }
  @java.lang.Override
  public fennelin.api.common.paging.v1.PagingResponse getPagingResponse() {
    return pagingResponse_ == null ? fennelin.api.common.paging.v1.PagingResponse.getDefaultInstance() : pagingResponse_;
  }
  private void setPagingResponse(fennelin.api.common.paging.v1.PagingResponse value) {
    value.getClass();
  pagingResponse_ = value;
    }
  @SuppressWarnings("ReferenceEquality")
  private void mergePagingResponse(fennelin.api.common.paging.v1.PagingResponse value) {
    value.getClass();
  if (pagingResponse_ != null &&
        pagingResponse_ != fennelin.api.common.paging.v1.PagingResponse.getDefaultInstance()) {
      pagingResponse_ =
        fennelin.api.common.paging.v1.PagingResponse.newBuilder(pagingResponse_).mergeFrom(value).buildPartial();
    } else {
      pagingResponse_ = value;
    }
  }
  private void clearPagingResponse() {  pagingResponse_ = null;
  }

  public static final int ERROR_FIELD_NUMBER = 3;
  private fennelin.api.v1.rpc.Status error_;
  @java.lang.Override
  public boolean hasError() {
    return error_ != null;
  }
  @java.lang.Override
  public fennelin.api.v1.rpc.Status getError() {
    return error_ == null ? fennelin.api.v1.rpc.Status.getDefaultInstance() : error_;
  }
  private void setError(fennelin.api.v1.rpc.Status value) {
    value.getClass();
  error_ = value;
    }
  @SuppressWarnings("ReferenceEquality")
  private void mergeError(fennelin.api.v1.rpc.Status value) {
    value.getClass();
  if (error_ != null &&
        error_ != fennelin.api.v1.rpc.Status.getDefaultInstance()) {
      error_ =
        fennelin.api.v1.rpc.Status.newBuilder(error_).mergeFrom(value).buildPartial();
    } else {
      error_ = value;
    }
  }
  private void clearError() {  error_ = null;
  }

  public static final int ROOM_COUNT_FIELD_NUMBER = 4;
  private long roomCount_;
  @java.lang.Override
  public long getRoomCount() {
    return roomCount_;
  }
  private void setRoomCount(long value) {
    
    roomCount_ = value;
  }
  private void clearRoomCount() {
    
    roomCount_ = 0L;
  }

  public static fennelin.api.room.v1.GetRoomsResponse parseFrom(
      java.nio.ByteBuffer data)
      throws com.google.protobuf.InvalidProtocolBufferException {
    return com.google.protobuf.GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, data);
  }
  public static fennelin.api.room.v1.GetRoomsResponse parseFrom(
      java.nio.ByteBuffer data,
      com.google.protobuf.ExtensionRegistryLite extensionRegistry)
      throws com.google.protobuf.InvalidProtocolBufferException {
    return com.google.protobuf.GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, data, extensionRegistry);
  }
  public static fennelin.api.room.v1.GetRoomsResponse parseFrom(
      com.google.protobuf.ByteString data)
      throws com.google.protobuf.InvalidProtocolBufferException {
    return com.google.protobuf.GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, data);
  }
  public static fennelin.api.room.v1.GetRoomsResponse parseFrom(
      com.google.protobuf.ByteString data,
      com.google.protobuf.ExtensionRegistryLite extensionRegistry)
      throws com.google.protobuf.InvalidProtocolBufferException {
    return com.google.protobuf.GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, data, extensionRegistry);
  }
  public static fennelin.api.room.v1.GetRoomsResponse parseFrom(byte[] data)
      throws com.google.protobuf.InvalidProtocolBufferException {
    return com.google.protobuf.GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, data);
  }
  public static fennelin.api.room.v1.GetRoomsResponse parseFrom(
      byte[] data,
      com.google.protobuf.ExtensionRegistryLite extensionRegistry)
      throws com.google.protobuf.InvalidProtocolBufferException {
    return com.google.protobuf.GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, data, extensionRegistry);
  }
  public static fennelin.api.room.v1.GetRoomsResponse parseFrom(java.io.InputStream input)
      throws java.io.IOException {
    return com.google.protobuf.GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, input);
  }
  public static fennelin.api.room.v1.GetRoomsResponse parseFrom(
      java.io.InputStream input,
      com.google.protobuf.ExtensionRegistryLite extensionRegistry)
      throws java.io.IOException {
    return com.google.protobuf.GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, input, extensionRegistry);
  }
  public static fennelin.api.room.v1.GetRoomsResponse parseDelimitedFrom(java.io.InputStream input)
      throws java.io.IOException {
    return parseDelimitedFrom(DEFAULT_INSTANCE, input);
  }
  public static fennelin.api.room.v1.GetRoomsResponse parseDelimitedFrom(
      java.io.InputStream input,
      com.google.protobuf.ExtensionRegistryLite extensionRegistry)
      throws java.io.IOException {
    return parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
  }
  public static fennelin.api.room.v1.GetRoomsResponse parseFrom(
      com.google.protobuf.CodedInputStream input)
      throws java.io.IOException {
    return com.google.protobuf.GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, input);
  }
  public static fennelin.api.room.v1.GetRoomsResponse parseFrom(
      com.google.protobuf.CodedInputStream input,
      com.google.protobuf.ExtensionRegistryLite extensionRegistry)
      throws java.io.IOException {
    return com.google.protobuf.GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, input, extensionRegistry);
  }

  public static Builder newBuilder() {
    return (Builder) DEFAULT_INSTANCE.createBuilder();
  }
  public static Builder newBuilder(fennelin.api.room.v1.GetRoomsResponse prototype) {
    return DEFAULT_INSTANCE.createBuilder(prototype);
  }

  public static final class Builder extends
      com.google.protobuf.GeneratedMessageLite.Builder<
        fennelin.api.room.v1.GetRoomsResponse, Builder> implements
      fennelin.api.room.v1.GetRoomsResponseOrBuilder {
    // Construct using fennelin.api.room.v1.GetRoomsResponse.newBuilder()
    private Builder() {
      super(DEFAULT_INSTANCE);
    }


    @java.lang.Override
    public java.util.List<fennelin.api.room.v1.PublicRoomDetail> getRoomsList() {
      return java.util.Collections.unmodifiableList(
          instance.getRoomsList());
    }
    @java.lang.Override
    public int getRoomsCount() {
      return instance.getRoomsCount();
    }
    @java.lang.Override
    public fennelin.api.room.v1.PublicRoomDetail getRooms(int index) {
      return instance.getRooms(index);
    }
    public Builder setRooms(
        int index, fennelin.api.room.v1.PublicRoomDetail value) {
      copyOnWrite();
      instance.setRooms(index, value);
      return this;
    }
    public Builder setRooms(
        int index, fennelin.api.room.v1.PublicRoomDetail.Builder builderForValue) {
      copyOnWrite();
      instance.setRooms(index, builderForValue.build());
      return this;
    }
    public Builder addRooms(fennelin.api.room.v1.PublicRoomDetail value) {
      copyOnWrite();
      instance.addRooms(value);
      return this;
    }
    public Builder addRooms(
        int index, fennelin.api.room.v1.PublicRoomDetail value) {
      copyOnWrite();
      instance.addRooms(index, value);
      return this;
    }
    public Builder addRooms(
        fennelin.api.room.v1.PublicRoomDetail.Builder builderForValue) {
      copyOnWrite();
      instance.addRooms(builderForValue.build());
      return this;
    }
    public Builder addRooms(
        int index, fennelin.api.room.v1.PublicRoomDetail.Builder builderForValue) {
      copyOnWrite();
      instance.addRooms(index, builderForValue.build());
      return this;
    }
    public Builder addAllRooms(
        Iterable<? extends fennelin.api.room.v1.PublicRoomDetail> values) {
      copyOnWrite();
      instance.addAllRooms(values);
      return this;
    }
    public Builder clearRooms() {
      copyOnWrite();
      instance.clearRooms();
      return this;
    }
    public Builder removeRooms(int index) {
      copyOnWrite();
      instance.removeRooms(index);
      return this;
    }

    @java.lang.Override
    public boolean hasPagingResponse() {
      return instance.hasPagingResponse();
    }
    @java.lang.Override
    public fennelin.api.common.paging.v1.PagingResponse getPagingResponse() {
      return instance.getPagingResponse();
    }
    public Builder setPagingResponse(fennelin.api.common.paging.v1.PagingResponse value) {
      copyOnWrite();
      instance.setPagingResponse(value);
      return this;
      }
    public Builder setPagingResponse(
        fennelin.api.common.paging.v1.PagingResponse.Builder builderForValue) {
      copyOnWrite();
      instance.setPagingResponse(builderForValue.build());
      return this;
    }
    public Builder mergePagingResponse(fennelin.api.common.paging.v1.PagingResponse value) {
      copyOnWrite();
      instance.mergePagingResponse(value);
      return this;
    }
    public Builder clearPagingResponse() {  copyOnWrite();
      instance.clearPagingResponse();
      return this;
    }

    @java.lang.Override
    public boolean hasError() {
      return instance.hasError();
    }
    @java.lang.Override
    public fennelin.api.v1.rpc.Status getError() {
      return instance.getError();
    }
    public Builder setError(fennelin.api.v1.rpc.Status value) {
      copyOnWrite();
      instance.setError(value);
      return this;
      }
    public Builder setError(
        fennelin.api.v1.rpc.Status.Builder builderForValue) {
      copyOnWrite();
      instance.setError(builderForValue.build());
      return this;
    }
    public Builder mergeError(fennelin.api.v1.rpc.Status value) {
      copyOnWrite();
      instance.mergeError(value);
      return this;
    }
    public Builder clearError() {  copyOnWrite();
      instance.clearError();
      return this;
    }

    @java.lang.Override
    public long getRoomCount() {
      return instance.getRoomCount();
    }
    public Builder setRoomCount(long value) {
      copyOnWrite();
      instance.setRoomCount(value);
      return this;
    }
    public Builder clearRoomCount() {
      copyOnWrite();
      instance.clearRoomCount();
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
        return new fennelin.api.room.v1.GetRoomsResponse();
      }
      case NEW_BUILDER: {
        return new Builder();
      }
      case BUILD_MESSAGE_INFO: {
          java.lang.Object[] objects = new java.lang.Object[] {
            "rooms_",
            fennelin.api.room.v1.PublicRoomDetail.class,
            "pagingResponse_",
            "error_",
            "roomCount_",
          };
          // Encoded field layout read by the lite runtime
          java.lang.String info =
              "\u0000\u0004\u0000\u0000\u0001\u0004\u0004\u0000\u0001\u0000\u0001\u001b\u0002\t" +
              "\u0003\t\u0004\u0003";
          return newMessageInfo(DEFAULT_INSTANCE, info, objects);
      }
      case GET_DEFAULT_INSTANCE: {
        return DEFAULT_INSTANCE;
      }
      case GET_PARSER: {
        com.google.protobuf.Parser<fennelin.api.room.v1.GetRoomsResponse> parser = PARSER;
        if (parser == null) {
          synchronized (fennelin.api.room.v1.GetRoomsResponse.class) {
            parser = PARSER;
            if (parser == null) {
              parser =
                  new DefaultInstanceBasedParser<fennelin.api.room.v1.GetRoomsResponse>(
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


  private static final fennelin.api.room.v1.GetRoomsResponse DEFAULT_INSTANCE;
  static {
    GetRoomsResponse defaultInstance = new GetRoomsResponse();
    // New instances are implicitly immutable so no need to make
    // immutable.
    DEFAULT_INSTANCE = defaultInstance;
    com.google.protobuf.GeneratedMessageLite.registerDefaultInstance(
      GetRoomsResponse.class, defaultInstance);
  }

  public static fennelin.api.room.v1.GetRoomsResponse getDefaultInstance() {
    return DEFAULT_INSTANCE;
  }

  private static volatile com.google.protobuf.Parser<GetRoomsResponse> PARSER;

  public static com.google.protobuf.Parser<GetRoomsResponse> parser() {
    return DEFAULT_INSTANCE.getParserForType();
  }
}

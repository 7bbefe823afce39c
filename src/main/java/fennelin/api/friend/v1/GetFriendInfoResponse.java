package fennelin.api.friend.v1;

import com.google.protobuf.GeneratedMessageLite;

import fennelin.api.v1.rpc.Status;

/**
 * Protobuf type {@code fennelin.api.friend.v1.GetFriendInfoResponse}
 */
public final class GetFriendInfoResponse extends
    GeneratedMessageLite<GetFriendInfoResponse, GetFriendInfoResponse.Builder> implements
    // @@protoc_insertion_point(message_implements:fennelin.api.friend.v1.GetFriendInfoResponse)
    GetFriendInfoResponseOrBuilder {

  private GetFriendInfoResponse() {
  }

  public static final int FRIEND_FIELD_NUMBER = 1;
  private FriendInfo friend_;

  @Override
  public boolean hasFriend() {
    return friend_ != null;
  }

  /**
   * <code>.fennelin.api.friend.v1.FriendInfo friend = 1;</code>
   *
   * @return The friend.
   */
  @Override
  public FriendInfo getFriend() {
    return friend_ == null ? FriendInfo.getDefaultInstance() : friend_;
  }

  /**
   * <code>.fennelin.api.friend.v1.FriendInfo friend = 1;</code>
   */
  private void setFriend(FriendInfo value) {
    value.getClass();
    friend_ = value;
  }

  /**
   * <code>.fennelin.api.friend.v1.FriendInfo friend = 1;</code>
   */
  private void mergeFriend(FriendInfo value) {
    value.getClass();
    if (friend_ != null && friend_ != FriendInfo.getDefaultInstance()) {
      friend_ =
          FriendInfo.newBuilder(friend_).mergeFrom(value).buildPartial();
    } else {
      friend_ = value;
    }
  }

  /**
   * <code>.fennelin.api.friend.v1.FriendInfo friend = 1;</code>
   */
  private void clearFriend() {
    friend_ = null;
  }

  public static final int ERROR_FIELD_NUMBER = 2;
  private Status error_;

  @Override
  public boolean hasError() {
    return error_ != null;
  }

  /**
   * <code>.fennelin.api.v1.rpc.Status error = 2;</code>
   *
   * @return The error.
   */
  @Override
  public Status getError() {
    return error_ == null ? Status.getDefaultInstance() : error_;
  }

  /**
   * <code>.fennelin.api.v1.rpc.Status error = 2;</code>
   */
  private void setError(Status value) {
    value.getClass();
    error_ = value;
  }

  /**
   * <code>.fennelin.api.v1.rpc.Status error = 2;</code>
   */
  private void mergeError(Status value) {
    value.getClass();
    if (error_ != null && error_ != Status.getDefaultInstance()) {
      error_ =
          Status.newBuilder(error_).mergeFrom(value).buildPartial();
    } else {
      error_ = value;
    }
  }

  /**
   * <code>.fennelin.api.v1.rpc.Status error = 2;</code>
   */
  private void clearError() {
    error_ = null;
  }

  public static GetFriendInfoResponse parseFrom(
      java.nio.ByteBuffer data)
      throws com.google.protobuf.InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
  }

  public static GetFriendInfoResponse parseFrom(
      java.nio.ByteBuffer data,
      com.google.protobuf.ExtensionRegistryLite extensionRegistry)
      throws com.google.protobuf.InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
  }

  public static GetFriendInfoResponse parseFrom(
      com.google.protobuf.ByteString data)
      throws com.google.protobuf.InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
  }

  public static GetFriendInfoResponse parseFrom(
      com.google.protobuf.ByteString data,
      com.google.protobuf.ExtensionRegistryLite extensionRegistry)
      throws com.google.protobuf.InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
  }

  public static GetFriendInfoResponse parseFrom(byte[] data)
      throws com.google.protobuf.InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
  }

  public static GetFriendInfoResponse parseFrom(
      byte[] data,
      com.google.protobuf.ExtensionRegistryLite extensionRegistry)
      throws com.google.protobuf.InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
  }

  public static GetFriendInfoResponse parseFrom(java.io.InputStream input)
      throws java.io.IOException {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
  }

  public static GetFriendInfoResponse parseFrom(
      java.io.InputStream input,
      com.google.protobuf.ExtensionRegistryLite extensionRegistry)
      throws java.io.IOException {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
  }

  public static GetFriendInfoResponse parseDelimitedFrom(java.io.InputStream input)
      throws java.io.IOException {
    return parseDelimitedFrom(DEFAULT_INSTANCE, input);
  }

  public static GetFriendInfoResponse parseDelimitedFrom(
      java.io.InputStream input,
      com.google.protobuf.ExtensionRegistryLite extensionRegistry)
      throws java.io.IOException {
    return parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
  }

  public static GetFriendInfoResponse parseFrom(
      com.google.protobuf.CodedInputStream input)
      throws java.io.IOException {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
  }

  public static GetFriendInfoResponse parseFrom(
      com.google.protobuf.CodedInputStream input,
      com.google.protobuf.ExtensionRegistryLite extensionRegistry)
      throws java.io.IOException {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
  }

  public static Builder newBuilder() {
    return (Builder) DEFAULT_INSTANCE.createBuilder();
  }

  public static Builder newBuilder(GetFriendInfoResponse prototype) {
    return (Builder) DEFAULT_INSTANCE.createBuilder(prototype);
  }

  /**
   * Protobuf type {@code fennelin.api.friend.v1.GetFriendInfoResponse}
   */
  public static final class Builder extends
      GeneratedMessageLite.Builder<
          GetFriendInfoResponse, Builder> implements
      // @@protoc_insertion_point(builder_implements:fennelin.api.friend.v1.GetFriendInfoResponse)
      GetFriendInfoResponseOrBuilder {
    // Construct using fennelin.api.friend.v1.GetFriendInfoResponse.newBuilder()
    private Builder() {
      super(DEFAULT_INSTANCE);
    }


    /**
     * <code>.fennelin.api.friend.v1.FriendInfo friend = 1;</code>
     *
     * @return Whether the friend field is set.
     */
    @Override
    public boolean hasFriend() {
      return instance.hasFriend();
    }

    /**
     * <code>.fennelin.api.friend.v1.FriendInfo friend = 1;</code>
     *
     * @return The friend.
     */
    @Override
    public FriendInfo getFriend() {
      return instance.getFriend();
    }

    /**
     * <code>.fennelin.api.friend.v1.FriendInfo friend = 1;</code>
     */
    public Builder setFriend(FriendInfo value) {
      copyOnWrite();
      instance.setFriend(value);
      return this;
    }

    /**
     * <code>.fennelin.api.friend.v1.FriendInfo friend = 1;</code>
     */
    public Builder setFriend(
        FriendInfo.Builder builderForValue) {
      copyOnWrite();
      instance.setFriend(builderForValue.build());
      return this;
    }

    /**
     * <code>.fennelin.api.friend.v1.FriendInfo friend = 1;</code>
     */
    public Builder mergeFriend(FriendInfo value) {
      copyOnWrite();
      instance.mergeFriend(value);
      return this;
    }

    /**
     * <code>.fennelin.api.friend.v1.FriendInfo friend = 1;</code>
     */
    public Builder clearFriend() {
      copyOnWrite();
      instance.clearFriend();
      return this;
    }


    /**
     * <code>.fennelin.api.v1.rpc.Status error = 2;</code>
     *
     * @return Whether the error field is set.
     */
    @Override
    public boolean hasError() {
      return instance.hasError();
    }

    /**
     * <code>.fennelin.api.v1.rpc.Status error = 2;</code>
     *
     * @return The error.
     */
    @Override
    public Status getError() {
      return instance.getError();
    }

    /**
     * <code>.fennelin.api.v1.rpc.Status error = 2;</code>
     */
    public Builder setError(Status value) {
      copyOnWrite();
      instance.setError(value);
      return this;
    }

    /**
     * <code>.fennelin.api.v1.rpc.Status error = 2;</code>
     */
    public Builder setError(
        Status.Builder builderForValue) {
      copyOnWrite();
      instance.setError(builderForValue.build());
      return this;
    }

    /**
     * <code>.fennelin.api.v1.rpc.Status error = 2;</code>
     */
    public Builder mergeError(Status value) {
      copyOnWrite();
      instance.mergeError(value);
      return this;
    }

    /**
     * <code>.fennelin.api.v1.rpc.Status error = 2;</code>
     */
    public Builder clearError() {
      copyOnWrite();
      instance.clearError();
      return this;
    }

    // @@protoc_insertion_point(builder_scope:fennelin.api.friend.v1.GetFriendInfoResponse)
  }

  @Override
  @SuppressWarnings("unchecked")
  protected final Object dynamicMethod(MethodToInvoke method, Object arg0, Object arg1) {
    switch (method) {
      case NEW_MUTABLE_INSTANCE: {
        return new GetFriendInfoResponse();
      }
      case NEW_BUILDER: {
        return new Builder();
      }
      case BUILD_MESSAGE_INFO: {
        Object[] objects = new Object[]{
            "friend_",
            "error_",
        };
        String info =
            "\u0000\u0002\u0000\u0000\u0001\u0002\u0002\u0000\u0000\u0000\u0001\t\u0002\t";
        return newMessageInfo(DEFAULT_INSTANCE, info, objects);
      }
      case GET_DEFAULT_INSTANCE: {
        return DEFAULT_INSTANCE;
      }
      case GET_PARSER: {
        com.google.protobuf.Parser<GetFriendInfoResponse> parser = PARSER;
        if (parser == null) {
          synchronized (GetFriendInfoResponse.class) {
            parser = PARSER;
            if (parser == null) {
              PARSER =
                  parser = new DefaultInstanceBasedParser<GetFriendInfoResponse>(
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


  // @@protoc_insertion_point(class_scope:fennelin.api.friend.v1.GetFriendInfoResponse)
  private static final GetFriendInfoResponse DEFAULT_INSTANCE;

  static {
    GetFriendInfoResponse defaultInstance = new GetFriendInfoResponse();
    // New instances are implicitly immutable so no need to make
    // immutable.
    DEFAULT_INSTANCE = defaultInstance;
    GeneratedMessageLite.registerDefaultInstance(
        GetFriendInfoResponse.class, defaultInstance);
  }

  public static GetFriendInfoResponse getDefaultInstance() {
    return DEFAULT_INSTANCE;
  }

  private static volatile com.google.protobuf.Parser<GetFriendInfoResponse> PARSER;

  public static com.google.protobuf.Parser<GetFriendInfoResponse> parser() {
    return DEFAULT_INSTANCE.getParserForType();
  }
}

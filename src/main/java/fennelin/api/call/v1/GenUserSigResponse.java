package fennelin.api.call.v1;

public final class GenUserSigResponse extends
    com.google.protobuf.GeneratedMessageLite<
        GenUserSigResponse, GenUserSigResponse.Builder> implements
    // @@protoc_insertion_point(message_implements:fennelin.api.call.v1.GenUserSigResponse)
    GenUserSigResponseOrBuilder {
  private GenUserSigResponse() {
    roomId_ = "";
    sig_ = "";
    privateMapKey_ = "";
  }
  public static final int ROOM_ID_FIELD_NUMBER = 1;
  private java.lang.String roomId_;
  /**
   * <code>string room_id = 1;</code>
   * @return The roomId.
   */
  @java.lang.Override
  public java.lang.String getRoomId() {
    return roomId_;
  }
  /**
   * <code>string room_id = 1;</code>
   * @return The bytes for roomId.
   */
  @java.lang.Override
  public com.google.protobuf.ByteString
      getRoomIdBytes() {
    return com.google.protobuf.ByteString.copyFromUtf8(roomId_);
  }
  /**
   * <code>string room_id = 1;</code>
   * @param value The roomId to set.
   */
  private void setRoomId(
      java.lang.String value) {
    value.getClass();

    roomId_ = value;
  }
  /**
   * <code>string room_id = 1;</code>
   */
  private void clearRoomId() {

    roomId_ = getDefaultInstance().getRoomId();
  }
  /**
   * <code>string room_id = 1;</code>
   * @param value The bytes for roomId to set.
   */
  private void setRoomIdBytes(
      com.google.protobuf.ByteString value) {
    checkByteStringIsUtf8(value);
    roomId_ = value.toStringUtf8();

  }

  public static final int SIG_FIELD_NUMBER = 2;
  private java.lang.String sig_;
  /**
   * <code>string sig = 2;</code>
   * @return The sig.
   */
  @java.lang.Override
  public java.lang.String getSig() {
    return sig_;
  }
  /**
   * <code>string sig = 2;</code>
   * @return The bytes for sig.
   */
  @java.lang.Override
  public com.google.protobuf.ByteString
      getSigBytes() {
    return com.google.protobuf.ByteString.copyFromUtf8(sig_);
  }
  /**
   * <code>string sig = 2;</code>
   * @param value The sig to set.
   */
  private void setSig(
      java.lang.String value) {
    value.getClass();

    sig_ = value;
  }
  /**
   * <code>string sig = 2;</code>
   */
  private void clearSig() {

    sig_ = getDefaultInstance().getSig();
  }
  /**
   * <code>string sig = 2;</code>
   * @param value The bytes for sig to set.
   */
  private void setSigBytes(
      com.google.protobuf.ByteString value) {
    checkByteStringIsUtf8(value);
    sig_ = value.toStringUtf8();

  }

  public static final int PRIVATE_MAP_KEY_FIELD_NUMBER = 3;
  private java.lang.String privateMapKey_;
  /**
   * <code>string private_map_key = 3;</code>
   * @return The privateMapKey.
   */
  @java.lang.Override
  public java.lang.String getPrivateMapKey() {
    return privateMapKey_;
  }
  /**
   * <code>string private_map_key = 3;</code>
   * @return The bytes for privateMapKey.
   */
  @java.lang.Override
  public com.google.protobuf.ByteString
      getPrivateMapKeyBytes() {
    return com.google.protobuf.ByteString.copyFromUtf8(privateMapKey_);
  }
  /**
   * <code>string private_map_key = 3;</code>
   * @param value The privateMapKey to set.
   */
  private void setPrivateMapKey(
      java.lang.String value) {
    value.getClass();

    privateMapKey_ = value;
  }
  /**
   * <code>string private_map_key = 3;</code>
   */
  private void clearPrivateMapKey() {

    privateMapKey_ = getDefaultInstance().getPrivateMapKey();
  }
  /**
   * <code>string private_map_key = 3;</code>
   * @param value The bytes for privateMapKey to set.
   */
  private void setPrivateMapKeyBytes(
      com.google.protobuf.ByteString value) {
    checkByteStringIsUtf8(value);
    privateMapKey_ = value.toStringUtf8();

  }

  public static final int ERROR_FIELD_NUMBER = 4;
  private fennelin.api.v1.rpc.Status error_;
  /**
   * <code>.fennelin.api.v1.rpc.Status error = 4;</code>
   */
  @java.lang.Override
  public boolean hasError() {
    return error_ != null;
  }
  /**
   * <code>.fennelin.api.v1.rpc.Status error = 4;</code>
   */
  @java.lang.Override
  public fennelin.api.v1.rpc.Status getError() {
    return error_ == null ? fennelin.api.v1.rpc.Status.getDefaultInstance() : error_;
  }
  /**
   * <code>.fennelin.api.v1.rpc.Status error = 4;</code>
   */
  private void setError(fennelin.api.v1.rpc.Status value) {
    value.getClass();
  error_ = value;

    }
  /**
   * <code>.fennelin.api.v1.rpc.Status error = 4;</code>
   */
  @java.lang.SuppressWarnings({"ReferenceEquality"})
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
  /**
   * <code>.fennelin.api.v1.rpc.Status error = 4;</code>
   */
  private void clearError() {  error_ = null;

  }

  public static fennelin.api.call.v1.GenUserSigResponse parseFrom(
      java.nio.ByteBuffer data)
      throws com.google.protobuf.InvalidProtocolBufferException {
    return com.google.protobuf.GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, data);
  }
  public static fennelin.api.call.v1.GenUserSigResponse parseFrom(
      java.nio.ByteBuffer data,
      com.google.protobuf.ExtensionRegistryLite extensionRegistry)
      throws com.google.protobuf.InvalidProtocolBufferException {
    return com.google.protobuf.GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, data, extensionRegistry);
  }
  public static fennelin.api.call.v1.GenUserSigResponse parseFrom(
      com.google.protobuf.ByteString data)
      throws com.google.protobuf.InvalidProtocolBufferException {
    return com.google.protobuf.GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, data);
  }
  public static fennelin.api.call.v1.GenUserSigResponse parseFrom(
      com.google.protobuf.ByteString data,
      com.google.protobuf.ExtensionRegistryLite extensionRegistry)
      throws com.google.protobuf.InvalidProtocolBufferException {
    return com.google.protobuf.GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, data, extensionRegistry);
  }
  public static fennelin.api.call.v1.GenUserSigResponse parseFrom(byte[] data)
      throws com.google.protobuf.InvalidProtocolBufferException {
    return com.google.protobuf.GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, data);
  }
  public static fennelin.api.call.v1.GenUserSigResponse parseFrom(
      byte[] data,
      com.google.protobuf.ExtensionRegistryLite extensionRegistry)
      throws com.google.protobuf.InvalidProtocolBufferException {
    return com.google.protobuf.GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, data, extensionRegistry);
  }
  public static fennelin.api.call.v1.GenUserSigResponse parseFrom(java.io.InputStream input)
      throws java.io.IOException {
    return com.google.protobuf.GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, input);
  }
  public static fennelin.api.call.v1.GenUserSigResponse parseFrom(
      java.io.InputStream input,
      com.google.protobuf.ExtensionRegistryLite extensionRegistry)
      throws java.io.IOException {
    return com.google.protobuf.GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, input, extensionRegistry);
  }
  public static fennelin.api.call.v1.GenUserSigResponse parseDelimitedFrom(java.io.InputStream input)
      throws java.io.IOException {
    return parseDelimitedFrom(DEFAULT_INSTANCE, input);
  }
  public static fennelin.api.call.v1.GenUserSigResponse parseDelimitedFrom(
      java.io.InputStream input,
      com.google.protobuf.ExtensionRegistryLite extensionRegistry)
      throws java.io.IOException {
    return parseDelimitedFrom(
        DEFAULT_INSTANCE, input, extensionRegistry);
  }
  public static fennelin.api.call.v1.GenUserSigResponse parseFrom(
      com.google.protobuf.CodedInputStream input)
      throws java.io.IOException {
    return com.google.protobuf.GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, input);
  }
  public static fennelin.api.call.v1.GenUserSigResponse parseFrom(
      com.google.protobuf.CodedInputStream input,
      com.google.protobuf.ExtensionRegistryLite extensionRegistry)
      throws java.io.IOException {
    return com.google.protobuf.GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, input, extensionRegistry);
  }

  public static Builder newBuilder() {
    return DEFAULT_INSTANCE.createBuilder();
  }
  public static Builder newBuilder(fennelin.api.call.v1.GenUserSigResponse prototype) {
    return DEFAULT_INSTANCE.createBuilder(prototype);
  }

  @java.lang.Override
  protected final java.lang.Object dynamicMethod(
      com.google.protobuf.GeneratedMessageLite.MethodToInvoke method,
      java.lang.Object arg0, java.lang.Object arg1) {
    switch (method) {
      case NEW_MUTABLE_INSTANCE: {
        return new fennelin.api.call.v1.GenUserSigResponse();
      }
      case NEW_BUILDER: {
        return new Builder();
      }
      case BUILD_MESSAGE_INFO: {
          java.lang.Object[] objects = new java.lang.Object[] {
            "roomId_",
            "sig_",
            "privateMapKey_",
            "error_",
          };
          java.lang.String info =
              "\u0000\u0004\u0000\u0000\u0001\u0004\u0004\u0000\u0000\u0000\u0001\u0208\u0002\u0208" +
              "\u0003\u0208\u0004\t";
          return newMessageInfo(DEFAULT_INSTANCE, info, objects);
      }
      case GET_DEFAULT_INSTANCE: {
        return DEFAULT_INSTANCE;
      }
      case GET_PARSER: {
        com.google.protobuf.Parser<fennelin.api.call.v1.GenUserSigResponse> parser = PARSER;
        if (parser == null) {
          synchronized (fennelin.api.call.v1.GenUserSigResponse.class) {
            parser = PARSER;
            if (parser == null) {
              parser =
                  new DefaultInstanceBasedParser<fennelin.api.call.v1.GenUserSigResponse>(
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


  // @@protoc_insertion_point(class_scope:fennelin.api.call.v1.GenUserSigResponse)
  private static final fennelin.api.call.v1.GenUserSigResponse DEFAULT_INSTANCE;
  static {
    GenUserSigResponse defaultInstance = new GenUserSigResponse();
    // New instances are implicitly immutable so no need to make
    // immutable.
    DEFAULT_INSTANCE = defaultInstance;
    com.google.protobuf.GeneratedMessageLite.registerDefaultInstance(
      GenUserSigResponse.class, defaultInstance);
  }

  public static fennelin.api.call.v1.GenUserSigResponse getDefaultInstance() {
    return DEFAULT_INSTANCE;
  }

  private static volatile com.google.protobuf.Parser<GenUserSigResponse> PARSER;

  public static com.google.protobuf.Parser<GenUserSigResponse> parser() {
    return DEFAULT_INSTANCE.getParserForType();
  }

  /**
   * Protobuf type {@code fennelin.api.call.v1.GenUserSigResponse}
   */
  public static final class Builder extends
      com.google.protobuf.GeneratedMessageLite.Builder<
        fennelin.api.call.v1.GenUserSigResponse, Builder>
     implements
      // @@protoc_insertion_point(builder_implements:fennelin.api.call.v1.GenUserSigResponse)
      fennelin.api.call.v1.GenUserSigResponseOrBuilder {
    // Construct using GenUserSigResponse.newBuilder()
    private Builder() {
      super(DEFAULT_INSTANCE);
    }


    @java.lang.Override
    public java.lang.String getRoomId() {
      return instance.getRoomId();
    }
    /**
     * <code>string room_id = 1;</code>
     * @return The bytes for roomId.
     */
    @java.lang.Override
    public com.google.protobuf.ByteString
        getRoomIdBytes() {
      return instance.getRoomIdBytes();
    }
    /**
     * <code>string room_id = 1;</code>
     * @param value The roomId to set.
     * @return This builder for chaining.
     */
    public Builder setRoomId(
        java.lang.String value) {
      copyOnWrite();
      instance.setRoomId(value);
      return this;
    }
    /**
     * <code>string room_id = 1;</code>
     * @return This builder for chaining.
     */
    public Builder clearRoomId() {
      copyOnWrite();
      instance.clearRoomId();
      return this;
    }
    /**
     * <code>string room_id = 1;</code>
     * @param value The bytes for roomId to set.
     * @return This builder for chaining.
     */
    public Builder setRoomIdBytes(
        com.google.protobuf.ByteString value) {
      copyOnWrite();
      instance.setRoomIdBytes(value);
      return this;
    }

    /**
     * <code>string sig = 2;</code>
     * @return The sig.
     */
    @java.lang.Override
    public java.lang.String getSig() {
      return instance.getSig();
    }
    /**
     * <code>string sig = 2;</code>
     * @return The bytes for sig.
     */
    @java.lang.Override
    public com.google.protobuf.ByteString
        getSigBytes() {
      return instance.getSigBytes();
    }
    /**
     * <code>string sig = 2;</code>
     * @param value The sig to set.
     * @return This builder for chaining.
     */
    public Builder setSig(
        java.lang.String value) {
      copyOnWrite();
      instance.setSig(value);
      return this;
    }
    /**
     * <code>string sig = 2;</code>
     * @return This builder for chaining.
     */
    public Builder clearSig() {
      copyOnWrite();
      instance.clearSig();
      return this;
    }
    /**
     * <code>string sig = 2;</code>
     * @param value The bytes for sig to set.
     * @return This builder for chaining.
     */
    public Builder setSigBytes(
        com.google.protobuf.ByteString value) {
      copyOnWrite();
      instance.setSigBytes(value);
      return this;
    }

    /**
     * <code>string private_map_key = 3;</code>
     * @return The privateMapKey.
     */
    @java.lang.Override
    public java.lang.String getPrivateMapKey() {
      return instance.getPrivateMapKey();
    }
    /**
     * <code>string private_map_key = 3;</code>
     * @return The bytes for privateMapKey.
     */
    @java.lang.Override
    public com.google.protobuf.ByteString
        getPrivateMapKeyBytes() {
      return instance.getPrivateMapKeyBytes();
    }
    /**
     * <code>string private_map_key = 3;</code>
     * @param value The privateMapKey to set.
     * @return This builder for chaining.
     */
    public Builder setPrivateMapKey(
        java.lang.String value) {
      copyOnWrite();
      instance.setPrivateMapKey(value);
      return this;
    }
    /**
     * <code>string private_map_key = 3;</code>
     * @return This builder for chaining.
     */
    public Builder clearPrivateMapKey() {
      copyOnWrite();
      instance.clearPrivateMapKey();
      return this;
    }
    /**
     * <code>string private_map_key = 3;</code>
     * @param value The bytes for privateMapKey to set.
     * @return This builder for chaining.
     */
    public Builder setPrivateMapKeyBytes(
        com.google.protobuf.ByteString value) {
      copyOnWrite();
      instance.setPrivateMapKeyBytes(value);
      return this;
    }

    /**
     * <code>.fennelin.api.v1.rpc.Status error = 4;</code>
     */
    @java.lang.Override
    public boolean hasError() {
      return instance.hasError();
    }
    /**
     * <code>.fennelin.api.v1.rpc.Status error = 4;</code>
     */
    @java.lang.Override
    public fennelin.api.v1.rpc.Status getError() {
      return instance.getError();
    }
    /**
     * <code>.fennelin.api.v1.rpc.Status error = 4;</code>
     */
    public Builder setError(fennelin.api.v1.rpc.Status value) {
      copyOnWrite();
      instance.setError(value);
      return this;
      }
    /**
     * <code>.fennelin.api.v1.rpc.Status error = 4;</code>
     */
    public Builder setError(
        fennelin.api.v1.rpc.Status.Builder builderForValue) {
      copyOnWrite();
      instance.setError(builderForValue.build());
      return this;
    }
    /**
     * <code>.fennelin.api.v1.rpc.Status error = 4;</code>
     */
    public Builder mergeError(fennelin.api.v1.rpc.Status value) {
      copyOnWrite();
      instance.mergeError(value);
      return this;
    }
    /**
     * <code>.fennelin.api.v1.rpc.Status error = 4;</code>
     */
    public Builder clearError() {  copyOnWrite();
      instance.clearError();
      return this;
    }

    // @@protoc_insertion_point(builder_scope:fennelin.api.call.v1.GenUserSigResponse)
  }
}

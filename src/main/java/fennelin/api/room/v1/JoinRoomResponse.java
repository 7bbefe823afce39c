package fennelin.api.room.v1;

import com.google.protobuf.GeneratedMessageLite;

import fennelin.api.v1.rpc.Status;

/**
 * Protobuf type {@code fennelin.api.room.v1.JoinRoomResponse}
 */
public final class JoinRoomResponse extends
        GeneratedMessageLite<JoinRoomResponse, JoinRoomResponse.Builder> implements
        JoinRoomResponseOrBuilder {
  private JoinRoomResponse() {
    trtcRoomId_ = "";
    sig_ = "";
    privateMapKey_ = "";
  }
  public static final int TRTC_ROOM_ID_FIELD_NUMBER = 1;
  private java.lang.String trtcRoomId_;
  /**
   * <code>string trtc_room_id = 1;</code>
   * @return The trtcRoomId.
   */
  @java.lang.Override
  public java.lang.String getTrtcRoomId() {
    return trtcRoomId_;
  }
  /**
   * <code>string trtc_room_id = 1;</code>
   * @return The bytes for trtcRoomId.
   */
  @java.lang.Override
  public com.google.protobuf.ByteString
      getTrtcRoomIdBytes() {
    return com.google.protobuf.ByteString.copyFromUtf8(trtcRoomId_);
  }
  /**
   * <code>string trtc_room_id = 1;</code>
   * @param value The trtcRoomId to set.
   */
  private void setTrtcRoomId(
      java.lang.String value) {
    value.getClass();

    trtcRoomId_ = value;
  }
  /**
   * <code>string trtc_room_id = 1;</code>
   */
  private void clearTrtcRoomId() {

    trtcRoomId_ = getDefaultInstance().getTrtcRoomId();
  }
  /**
   * <code>string trtc_room_id = 1;</code>
   * @param value The bytes for trtcRoomId to set.
   */
  private void setTrtcRoomIdBytes(
      com.google.protobuf.ByteString value) {
    checkByteStringIsUtf8(value);
    trtcRoomId_ = value.toStringUtf8();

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
  private Status error_;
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
  public Status getError() {
    return error_ == null ? Status.getDefaultInstance() : error_;
  }
  /**
   * <code>.fennelin.api.v1.rpc.Status error = 4;</code>
   */
  private void setError(Status value) {
    value.getClass();
    error_ = value;

  }
  /**
   * <code>.fennelin.api.v1.rpc.Status error = 4;</code>
   */
  @SuppressWarnings("ReferenceEquality")
  private void mergeError(Status value) {
    value.getClass();
    if (error_ != null &&
        error_ != Status.getDefaultInstance()) {
      error_ =
              Status.newBuilder(error_).mergeFrom(value).buildPartial();
    } else {
      error_ = value;
    }

  }
  /**
   * <code>.fennelin.api.v1.rpc.Status error = 4;</code>
   */
  private void clearError() { error_ = null;
  }

  public static JoinRoomResponse parseFrom(
      java.nio.ByteBuffer data)
          throws com.google.protobuf.InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(
            DEFAULT_INSTANCE, data);
  }
  public static JoinRoomResponse parseFrom(
          java.nio.ByteBuffer data,
          com.google.protobuf.ExtensionRegistryLite extensionRegistry)
          throws com.google.protobuf.InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(
            DEFAULT_INSTANCE, data, extensionRegistry);
  }
  public static JoinRoomResponse parseFrom(
          com.google.protobuf.ByteString data)
          throws com.google.protobuf.InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(
            DEFAULT_INSTANCE, data);
  }
  public static JoinRoomResponse parseFrom(
          com.google.protobuf.ByteString data,
          com.google.protobuf.ExtensionRegistryLite extensionRegistry)
          throws com.google.protobuf.InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(
            DEFAULT_INSTANCE, data, extensionRegistry);
  }
  public static JoinRoomResponse parseFrom(byte[] data)
          throws com.google.protobuf.InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(
            DEFAULT_INSTANCE, data);
  }
  public static JoinRoomResponse parseFrom(
          byte[] data,
          com.google.protobuf.ExtensionRegistryLite extensionRegistry)
          throws com.google.protobuf.InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(
            DEFAULT_INSTANCE, data, extensionRegistry);
  }
  public static JoinRoomResponse parseFrom(java.io.InputStream input)
          throws java.io.IOException {
    return GeneratedMessageLite.parseFrom(
            DEFAULT_INSTANCE, input);
  }
  public static JoinRoomResponse parseFrom(
          java.io.InputStream input,
          com.google.protobuf.ExtensionRegistryLite extensionRegistry)
          throws java.io.IOException {
    return GeneratedMessageLite.parseFrom(
            DEFAULT_INSTANCE, input, extensionRegistry);
  }
  public static JoinRoomResponse parseDelimitedFrom(java.io.InputStream input)
          throws java.io.IOException {
    return parseDelimitedFrom(DEFAULT_INSTANCE, input);
  }
  public static JoinRoomResponse parseDelimitedFrom(
          java.io.InputStream input,
          com.google.protobuf.ExtensionRegistryLite extensionRegistry)
          throws java.io.IOException {
    return parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
  }
  public static JoinRoomResponse parseFrom(
          com.google.protobuf.CodedInputStream input)
          throws java.io.IOException {
    return GeneratedMessageLite.parseFrom(
            DEFAULT_INSTANCE, input);
  }
  public static JoinRoomResponse parseFrom(
          com.google.protobuf.CodedInputStream input,
          com.google.protobuf.ExtensionRegistryLite extensionRegistry)
          throws java.io.IOException {
    return GeneratedMessageLite.parseFrom(
            DEFAULT_INSTANCE, input, extensionRegistry);
  }

  public static Builder newBuilder() {
    return (Builder) DEFAULT_INSTANCE.createBuilder();
  }
  public static Builder newBuilder(JoinRoomResponse prototype) {
    return (Builder) DEFAULT_INSTANCE.createBuilder(prototype);
  }

  /**
   * Protobuf type {@code fennelin.api.room.v1.JoinRoomResponse}
   */
  public static final class Builder extends
          com.google.protobuf.GeneratedMessageLite.Builder<
                  JoinRoomResponse, Builder> implements
          JoinRoomResponseOrBuilder {
    // Construct using fennelin.api.room.v1.JoinRoomResponse.newBuilder()
    private Builder() {
      super(DEFAULT_INSTANCE);
    }


    /**
     * <code>string trtc_room_id = 1;</code>
     * @return The trtcRoomId.
     */
    @java.lang.Override
    public java.lang.String getTrtcRoomId() {
      return instance.getTrtcRoomId();
    }
    /**
     * <code>string trtc_room_id = 1;</code>
     * @return The bytes for trtcRoomId.
     */
    @java.lang.Override
    public com.google.protobuf.ByteString
    getTrtcRoomIdBytes() {
      return instance.getTrtcRoomIdBytes();
    }
    /**
     * <code>string trtc_room_id = 1;</code>
     * @param value The trtcRoomId to set.
     * @return This builder for chaining.
     */
    public Builder setTrtcRoomId(
            java.lang.String value) {
      copyOnWrite();
      instance.setTrtcRoomId(value);
      return this;
    }
    /**
     * <code>string trtc_room_id = 1;</code>
     * @return This builder for chaining.
     */
    public Builder clearTrtcRoomId() {
      copyOnWrite();
      instance.clearTrtcRoomId();
      return this;
    }
    /**
     * <code>string trtc_room_id = 1;</code>
     * @param value The bytes for trtcRoomId to set.
     * @return This builder for chaining.
     */
    public Builder setTrtcRoomIdBytes(
            com.google.protobuf.ByteString value) {
      copyOnWrite();
      instance.setTrtcRoomIdBytes(value);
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
    public Status getError() {
      return instance.getError();
    }
    /**
     * <code>.fennelin.api.v1.rpc.Status error = 4;</code>
     */
    public Builder setError(Status value) {
      copyOnWrite();
      instance.setError(value);
      return this;
    }
    /**
     * <code>.fennelin.api.v1.rpc.Status error = 4;</code>
     */
    public Builder setError(
            Status.Builder builderForValue) {
      copyOnWrite();
      instance.setError(builderForValue.build());
      return this;
    }
    /**
     * <code>.fennelin.api.v1.rpc.Status error = 4;</code>
     */
    public Builder mergeError(Status value) {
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
  }
  @java.lang.Override
  @java.lang.SuppressWarnings({"unchecked", "fallthrough"})
  protected final java.lang.Object dynamicMethod(
          com.google.protobuf.GeneratedMessageLite.MethodToInvoke method,
          java.lang.Object arg0, java.lang.Object arg1) {
    switch (method) {
      case NEW_MUTABLE_INSTANCE: {
        return new JoinRoomResponse();
      }
      case NEW_BUILDER: {
        return new Builder();
      }
      case BUILD_MESSAGE_INFO: {
        java.lang.Object[] objects = new java.lang.Object[] {
                "trtcRoomId_",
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
        com.google.protobuf.Parser<JoinRoomResponse> parser = PARSER;
        if (parser == null) {
          synchronized (JoinRoomResponse.class) {
            parser = PARSER;
            if (parser == null) {
              parser =
                      new DefaultInstanceBasedParser<JoinRoomResponse>(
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

  private static final JoinRoomResponse DEFAULT_INSTANCE;
  static {
    JoinRoomResponse defaultInstance = new JoinRoomResponse();
    DEFAULT_INSTANCE = defaultInstance;
    GeneratedMessageLite.registerDefaultInstance(
            JoinRoomResponse.class, defaultInstance);
  }

  public static JoinRoomResponse getDefaultInstance() {
    return DEFAULT_INSTANCE;
  }

  private static volatile com.google.protobuf.Parser<JoinRoomResponse> PARSER;

  public static com.google.protobuf.Parser<JoinRoomResponse> parser() {
    return DEFAULT_INSTANCE.getParserForType();
  }
}

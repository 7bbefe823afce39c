package fennelin.api.call.v1;

/**
 * <pre>
 **
 * Create call callRequest.
 * </pre>
 *
 * Protobuf type {@code fennelin.api.call.v1.CreateCallRequest}
 */
public final class CreateCallRequest extends
    com.google.protobuf.GeneratedMessageLite<
        CreateCallRequest, CreateCallRequest.Builder> implements
    // @@protoc_insertion_point(message_implements:fennelin.api.call.v1.CreateCallRequest)
    CreateCallRequestOrBuilder {
  private CreateCallRequest() {
    roomName_ = "";
    affiliatedSessionId_ = "";
  }
  /**
   * <pre>
   **
   * Dial type
   * </pre>
   *
   * <code>.fennelin.api.call.v1.DialType dial_type = 1;</code>
   */
  public static final int DIAL_TYPE_FIELD_NUMBER = 1;
  private int dialType_;
  /**
   * <pre>
   **
   * Dial type
   * </pre>
   *
   * <code>.fennelin.api.call.v1.DialType dial_type = 1;</code>
   */
  @java.lang.Override
  public int getDialTypeValue() {
    return dialType_;
  }
  /**
   * <pre>
   **
   * Dial type
   * </pre>
   *
   * <code>.fennelin.api.call.v1.DialType dial_type = 1;</code>
   */
  @java.lang.Override
  public fennelin.api.call.v1.DialType getDialType() {
    fennelin.api.call.v1.DialType result = fennelin.api.call.v1.DialType.forNumber(dialType_);
    return result == null ? fennelin.api.call.v1.DialType.UNRECOGNIZED : result;
  }
  /**
   * <pre>
   **
   * Dial type
   * </pre>
   *
   * <code>.fennelin.api.call.v1.DialType dial_type = 1;</code>
   * @param value The enum numeric value on the wire for dialType to set.
   */
  private void setDialTypeValue(int value) {
      this.dialType_ = value;
  }
  /**
   * <pre>
   **
   * Dial type
   * </pre>
   *
   * <code>.fennelin.api.call.v1.DialType dial_type = 1;</code>
   * @param value The dialType to set.
   */
  private void setDialType(fennelin.api.call.v1.DialType value) {
    this.dialType_ = value.getNumber();

  }
  /**
   * <pre>
   **
   * Dial type
   * </pre>
   *
   * <code>.fennelin.api.call.v1.DialType dial_type = 1;</code>
   */
  private void clearDialType() {
    dialType_ = 0;
  }

  public static final int ROOM_NAME_FIELD_NUMBER = 2;
  private java.lang.String roomName_;
  /**
   * <code>string room_name = 2;</code>
   * @return The roomName.
   */
  @java.lang.Override
  public java.lang.String getRoomName() {
    return roomName_;
  }
  /**
   * <code>string room_name = 2;</code>
   * @return The bytes for roomName.
   */
  @java.lang.Override
  public com.google.protobuf.ByteString
      getRoomNameBytes() {
    return com.google.protobuf.ByteString.copyFromUtf8(roomName_);
  }
  /**
   * <code>string room_name = 2;</code>
   * @param value The roomName to set.
   */
  private void setRoomName(
      java.lang.String value) {
    value.getClass();
  
    roomName_ = value;
  }
  /**
   * <code>string room_name = 2;</code>
   */
  private void clearRoomName() {
    
    roomName_ = getDefaultInstance().getRoomName();
  }
  /**
   * <code>string room_name = 2;</code>
   * @param value The bytes for roomName to set.
   */
  private void setRoomNameBytes(
      com.google.protobuf.ByteString value) {
    checkByteStringIsUtf8(value);
    roomName_ = value.toStringUtf8();
    
  }

  public static final int CALL_ORIGIN_FIELD_NUMBER = 3;
  private int callOrigin_;
  /**
   * <pre>
   **
   * Origin of the call.
   * </pre>
   *
   * <code>.fennelin.api.call.v1.CallOrigin call_origin = 3;</code>
   */
  @java.lang.Override
  public int getCallOriginValue() {
    return callOrigin_;
  }
  /**
   * <pre>
   **
   * Origin of the call.
   * </pre>
   *
   * <code>.fennelin.api.call.v1.CallOrigin call_origin = 3;</code>
   */
  @java.lang.Override
  public fennelin.api.call.v1.CallOrigin getCallOrigin() {
    fennelin.api.call.v1.CallOrigin result = fennelin.api.call.v1.CallOrigin.forNumber(callOrigin_);
    return result == null ? fennelin.api.call.v1.CallOrigin.UNRECOGNIZED : result;
  }
  /**
   * <pre>
   **
   * Origin of the call.
   * </pre>
   *
   * <code>.fennelin.api.call.v1.CallOrigin call_origin = 3;</code>
   * @param value The enum numeric value on the wire for callOrigin to set.
   */
  private void setCallOriginValue(int value) {
      this.callOrigin_ = value;
  }
  /**
   * <pre>
   **
   * Origin of the call.
   * </pre>
   *
   * <code>.fennelin.api.call.v1.CallOrigin call_origin = 3;</code>
   * @param value The callOrigin to set.
   */
  private void setCallOrigin(fennelin.api.call.v1.CallOrigin value) {
    this.callOrigin_ = value.getNumber();

  }
  /**
   * <pre>
   **
   * Origin of the call.
   * </pre>
   *
   * <code>.fennelin.api.call.v1.CallOrigin call_origin = 3;</code>
   */
  private void clearCallOrigin() {
    callOrigin_ = 0;
  }

  public static final int AFFILIATED_SESSION_ID_FIELD_NUMBER = 4;
  private java.lang.String affiliatedSessionId_;
  /**
   * <pre>
   **
   * The affiliated session id.
   * </pre>
   *
   * <code>string affiliated_session_id = 4;</code>
   * @return The affiliatedSessionId.
   */
  @java.lang.Override
  public java.lang.String getAffiliatedSessionId() {
    return affiliatedSessionId_;
  }
  /**
   * <pre>
   **
   * The affiliated session id.
   * </pre>
   *
   * <code>string affiliated_session_id = 4;</code>
   * @return The bytes for affiliatedSessionId.
   */
  @java.lang.Override
  public com.google.protobuf.ByteString
      getAffiliatedSessionIdBytes() {
    return com.google.protobuf.ByteString.copyFromUtf8(affiliatedSessionId_);
  }
  /**
   * <pre>
   **
   * The affiliated session id.
   * </pre>
   *
   * <code>string affiliated_session_id = 4;</code>
   * @param value The affiliatedSessionId to set.
   */
  private void setAffiliatedSessionId(
      java.lang.String value) {
    value.getClass();
  
    affiliatedSessionId_ = value;
  }
  /**
   * <pre>
   **
   * The affiliated session id.
   * </pre>
   *
   * <code>string affiliated_session_id = 4;</code>
   */
  private void clearAffiliatedSessionId() {
    
    affiliatedSessionId_ = getDefaultInstance().getAffiliatedSessionId();
  }
  /**
   * <pre>
   **
   * The affiliated session id.
   * </pre>
   *
   * <code>string affiliated_session_id = 4;</code>
   * @param value The bytes for affiliatedSessionId to set.
   */
  private void setAffiliatedSessionIdBytes(
      com.google.protobuf.ByteString value) {
    checkByteStringIsUtf8(value);
    affiliatedSessionId_ = value.toStringUtf8();
    
  }

  public static fennelin.api.call.v1.CreateCallRequest parseFrom(
      java.nio.ByteBuffer data)
      throws com.google.protobuf.InvalidProtocolBufferException {
    return com.google.protobuf.GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, data);
  }
  public static fennelin.api.call.v1.CreateCallRequest parseFrom(
      java.nio.ByteBuffer data,
      com.google.protobuf.ExtensionRegistryLite extensionRegistry)
      throws com.google.protobuf.InvalidProtocolBufferException {
    return com.google.protobuf.GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, data, extensionRegistry);
  }
  public static fennelin.api.call.v1.CreateCallRequest parseFrom(
      com.google.protobuf.ByteString data)
      throws com.google.protobuf.InvalidProtocolBufferException {
    return com.google.protobuf.GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, data);
  }
  public static fennelin.api.call.v1.CreateCallRequest parseFrom(
      com.google.protobuf.ByteString data,
      com.google.protobuf.ExtensionRegistryLite extensionRegistry)
      throws com.google.protobuf.InvalidProtocolBufferException {
    return com.google.protobuf.GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, data, extensionRegistry);
  }
  public static fennelin.api.call.v1.CreateCallRequest parseFrom(byte[] data)
      throws com.google.protobuf.InvalidProtocolBufferException {
    return com.google.protobuf.GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, data);
  }
  public static fennelin.api.call.v1.CreateCallRequest parseFrom(
      byte[] data,
      com.google.protobuf.ExtensionRegistryLite extensionRegistry)
      throws com.google.protobuf.InvalidProtocolBufferException {
    return com.google.protobuf.GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, data, extensionRegistry);
  }
  public static fennelin.api.call.v1.CreateCallRequest parseFrom(java.io.InputStream input)
      throws java.io.IOException {
    return com.google.protobuf.GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, input);
  }
  public static fennelin.api.call.v1.CreateCallRequest parseFrom(
      java.io.InputStream input,
      com.google.protobuf.ExtensionRegistryLite extensionRegistry)
      throws java.io.IOException {
    return com.google.protobuf.GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, input, extensionRegistry);
  }
  public static fennelin.api.call.v1.CreateCallRequest parseDelimitedFrom(java.io.InputStream input)
      throws java.io.IOException {
    return parseDelimitedFrom(DEFAULT_INSTANCE, input);
  }
  public static fennelin.api.call.v1.CreateCallRequest parseDelimitedFrom(
      java.io.InputStream input,
      com.google.protobuf.ExtensionRegistryLite extensionRegistry)
      throws java.io.IOException {
    return parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
  }

  public static fennelin.api.call.v1.CreateCallRequest parseFrom(
      com.google.protobuf.CodedInputStream input)
      throws java.io.IOException {
    return com.google.protobuf.GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, input);
  }
  public static fennelin.api.call.v1.CreateCallRequest parseFrom(
      com.google.protobuf.CodedInputStream input,
      com.google.protobuf.ExtensionRegistryLite extensionRegistry)
      throws java.io.IOException {
    return com.google.protobuf.GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, input, extensionRegistry);
  }

  public static Builder newBuilder() {
    return (Builder) DEFAULT_INSTANCE.createBuilder();
  }
  public static Builder newBuilder(fennelin.api.call.v1.CreateCallRequest prototype) {
    return (Builder) DEFAULT_INSTANCE.createBuilder(prototype);
  }

  /**
   * <pre>
   **
   * Create call callRequest.
   * </pre>
   *
   * Protobuf type {@code fennelin.api.call.v1.CreateCallRequest}
   */
  public static final class Builder extends
      com.google.protobuf.GeneratedMessageLite.Builder<
        fennelin.api.call.v1.CreateCallRequest, Builder> implements
      // @@protoc_insertion_point(builder_implements:fennelin.api.call.v1.CreateCallRequest)
      fennelin.api.call.v1.CreateCallRequestOrBuilder {
    // Construct using fennelin.api.call.v1.CreateCallRequest.newBuilder()
    private Builder() {
      super(DEFAULT_INSTANCE);
    }


    /**
     * <pre>
     **
     * Dial type
     * </pre>
     *
     * <code>.fennelin.api.call.v1.DialType dial_type = 1;</code>
     */
    @java.lang.Override
    public int getDialTypeValue() {
      return instance.getDialTypeValue();
    }
    /**
     * <pre>
     **
     * Dial type
     * </pre>
     *
     * <code>.fennelin.api.call.v1.DialType dial_type = 1;</code>
     */
    public Builder setDialTypeValue(int value) {
      copyOnWrite();
      instance.setDialTypeValue(value);
      return this;
    }
    /**
     * <pre>
     **
     * Dial type
     * </pre>
     *
     * <code>.fennelin.api.call.v1.DialType dial_type = 1;</code>
     */
    @java.lang.Override
    public fennelin.api.call.v1.DialType getDialType() {
      return instance.getDialType();
    }
    /**
     * <pre>
     **
     * Dial type
     * </pre>
     *
     * <code>.fennelin.api.call.v1.DialType dial_type = 1;</code>
     * @param value The dialType to set.
     * @return This builder for chaining.
     */
    public Builder setDialType(fennelin.api.call.v1.DialType value) {
      copyOnWrite();
      instance.setDialType(value);
      return this;
    }
    /**
     * <pre>
     **
     * Dial type
     * </pre>
     *
     * <code>.fennelin.api.call.v1.DialType dial_type = 1;</code>
     * @return This builder for chaining.
     */
    public Builder clearDialType() {
      copyOnWrite();
      instance.clearDialType();
      return this;
    }

    /**
     * <code>string room_name = 2;</code>
     * @return The roomName.
     */
    @java.lang.Override
    public java.lang.String getRoomName() {
      return instance.getRoomName();
    }
    /**
     * <code>string room_name = 2;</code>
     * @return The bytes for roomName.
     */
    @java.lang.Override
    public com.google.protobuf.ByteString
        getRoomNameBytes() {
      return instance.getRoomNameBytes();
    }
    /**
     * <code>string room_name = 2;</code>
     * @param value The roomName to set.
     * @return This builder for chaining.
     */
    public Builder setRoomName(
        java.lang.String value) {
      copyOnWrite();
      instance.setRoomName(value);
      return this;
    }
    /**
     * <code>string room_name = 2;</code>
     * @return This builder for chaining.
     */
    public Builder clearRoomName() {
      copyOnWrite();
      instance.clearRoomName();
      return this;
    }
    /**
     * <code>string room_name = 2;</code>
     * @param value The bytes for roomName to set.
     * @return This builder for chaining.
     */
    public Builder setRoomNameBytes(
        com.google.protobuf.ByteString value) {
      copyOnWrite();
      instance.setRoomNameBytes(value);
      return this;
    }

    /**
     * <pre>
     **
     * Origin of the call.
     * </pre>
     *
     * <code>.fennelin.api.call.v1.CallOrigin call_origin = 3;</code>
     */
    @java.lang.Override
    public int getCallOriginValue() {
      return instance.getCallOriginValue();
    }
    /**
     * <pre>
     **
     * Origin of the call.
     * </pre>
     *
     * <code>.fennelin.api.call.v1.CallOrigin call_origin = 3;</code>
     */
    public Builder setCallOriginValue(int value) {
      copyOnWrite();
      instance.setCallOriginValue(value);
      return this;
    }
    /**
     * <pre>
     **
     * Origin of the call.
     * </pre>
     *
     * <code>.fennelin.api.call.v1.CallOrigin call_origin = 3;</code>
     */
    @java.lang.Override
    public fennelin.api.call.v1.CallOrigin getCallOrigin() {
      return instance.getCallOrigin();
    }
    /**
     * <pre>
     **
     * Origin of the call.
     * </pre>
     *
     * <code>.fennelin.api.call.v1.CallOrigin call_origin = 3;</code>
     * @param value The callOrigin to set.
     * @return This builder for chaining.
     */
    public Builder setCallOrigin(fennelin.api.call.v1.CallOrigin value) {
      copyOnWrite();
      instance.setCallOrigin(value);
      return this;
    }
    /**
     * <pre>
     **
     * Origin of the call.
     * </pre>
     *
     * <code>.fennelin.api.call.v1.CallOrigin call_origin = 3;</code>
     * @return This builder for chaining.
     */
    public Builder clearCallOrigin() {
      copyOnWrite();
      instance.clearCallOrigin();
      return this;
    }

    /**
     * <pre>
     **
     * The affiliated session id.
     * </pre>
     *
     * <code>string affiliated_session_id = 4;</code>
     * @return The affiliatedSessionId.
     */
    @java.lang.Override
    public java.lang.String getAffiliatedSessionId() {
      return instance.getAffiliatedSessionId();
    }
    /**
     * <pre>
     **
     * The affiliated session id.
     * </pre>
     *
     * <code>string affiliated_session_id = 4;</code>
     * @return The bytes for affiliatedSessionId.
     */
    @java.lang.Override
    public com.google.protobuf.ByteString
        getAffiliatedSessionIdBytes() {
      return instance.getAffiliatedSessionIdBytes();
    }
    /**
     * <pre>
     **
     * The affiliated session id.
     * </pre>
     *
     * <code>string affiliated_session_id = 4;</code>
     * @param value The affiliatedSessionId to set.
     * @return This builder for chaining.
     */
    public Builder setAffiliatedSessionId(
        java.lang.String value) {
      copyOnWrite();
      instance.setAffiliatedSessionId(value);
      return this;
    }
    /**
     * <pre>
     **
     * The affiliated session id.
     * </pre>
     *
     * <code>string affiliated_session_id = 4;</code>
     * @return This builder for chaining.
     */
    public Builder clearAffiliatedSessionId() {
      copyOnWrite();
      instance.clearAffiliatedSessionId();
      return this;
    }
    /**
     * <pre>
     **
     * The affiliated session id.
     * </pre>
     *
     * <code>string affiliated_session_id = 4;</code>
     * @param value The bytes for affiliatedSessionId to set.
     * @return This builder for chaining.
     */
    public Builder setAffiliatedSessionIdBytes(
        com.google.protobuf.ByteString value) {
      copyOnWrite();
      instance.setAffiliatedSessionIdBytes(value);
      return this;
    }

    // @@protoc_insertion_point(builder_scope:fennelin.api.call.v1.CreateCallRequest)
  }
  @java.lang.Override
  @java.lang.SuppressWarnings({"unchecked", "fallthrough"})
  protected final java.lang.Object dynamicMethod(
      com.google.protobuf.GeneratedMessageLite.MethodToInvoke method,
      java.lang.Object arg0, java.lang.Object arg1) {
    switch (method) {
      case NEW_MUTABLE_INSTANCE: {
        return new fennelin.api.call.v1.CreateCallRequest();
      }
      case NEW_BUILDER: {
        return new Builder();
      }
      case BUILD_MESSAGE_INFO: {
          java.lang.Object[] objects = new java.lang.Object[] {
            "dialType_",
            "roomName_",
            "callOrigin_",
            "affiliatedSessionId_",
          };
          java.lang.String info =
              "\u0000\u0004\u0000\u0000\u0001\u0004\u0004\u0000\u0000\u0000\u0001\f\u0002\u0208" +
              "\u0003\f\u0004\u0208";
          return newMessageInfo(DEFAULT_INSTANCE, info, objects);
      }
      case GET_DEFAULT_INSTANCE: {
        return DEFAULT_INSTANCE;
      }
      case GET_PARSER: {
        com.google.protobuf.Parser<fennelin.api.call.v1.CreateCallRequest> parser = PARSER;
        if (parser == null) {
          synchronized (fennelin.api.call.v1.CreateCallRequest.class) {
            parser = PARSER;
            if (parser == null) {
              parser =
                  new DefaultInstanceBasedParser<fennelin.api.call.v1.CreateCallRequest>(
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


  // @@protoc_insertion_point(class_scope:fennelin.api.call.v1.CreateCallRequest)
  private static final fennelin.api.call.v1.CreateCallRequest DEFAULT_INSTANCE;
  static {
    CreateCallRequest defaultInstance = new CreateCallRequest();
    // New instances are implicitly immutable so no need to make
    // immutable.
    DEFAULT_INSTANCE = defaultInstance;
    com.google.protobuf.GeneratedMessageLite.registerDefaultInstance(
      CreateCallRequest.class, defaultInstance);
  }

  public static fennelin.api.call.v1.CreateCallRequest getDefaultInstance() {
    return DEFAULT_INSTANCE;
  }

  private static volatile com.google.protobuf.Parser<CreateCallRequest> PARSER;

  public static com.google.protobuf.Parser<CreateCallRequest> parser() {
    return DEFAULT_INSTANCE.getParserForType();
  }
}

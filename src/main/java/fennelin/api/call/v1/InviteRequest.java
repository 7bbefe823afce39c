package fennelin.api.call.v1;

public final class InviteRequest extends
    com.google.protobuf.GeneratedMessageLite<
        InviteRequest, InviteRequest.Builder> implements
    // @@protoc_insertion_point(message_implements:fennelin.api.call.v1.InviteRequest)
    InviteRequestOrBuilder {
  private InviteRequest() {
    callId_ = "";
    targets_ = emptyProtobufList();
  }
  public static final int CALL_ID_FIELD_NUMBER = 1;
  private java.lang.String callId_;
  /**
   * <code>string call_id = 1;</code>
   * @return The callId.
   */
  @java.lang.Override
  public java.lang.String getCallId() {
    return callId_;
  }
  /**
   * <code>string call_id = 1;</code>
   * @return The bytes for callId.
   */
  @java.lang.Override
  public com.google.protobuf.ByteString
      getCallIdBytes() {
    return com.google.protobuf.ByteString.copyFromUtf8(callId_);
  }
  /**
   * <code>string call_id = 1;</code>
   * @param value The callId to set.
   */
  private void setCallId(
      java.lang.String value) {
    value.getClass();

    callId_ = value;
  }
  /**
   * <code>string call_id = 1;</code>
   */
  private void clearCallId() {

    callId_ = getDefaultInstance().getCallId();
  }
  /**
   * <code>string call_id = 1;</code>
   * @param value The bytes for callId to set.
   */
  private void setCallIdBytes(
      com.google.protobuf.ByteString value) {
    checkByteStringIsUtf8(value);
    callId_ = value.toStringUtf8();

  }

  public static final int TARGETS_FIELD_NUMBER = 2;
  private com.google.protobuf.Internal.ProtobufList<fennelin.api.call.v1.Member> targets_;
  /**
   * <code>repeated .fennelin.api.call.v1.Member targets = 2;</code>
   */
  @java.lang.Override
  public java.util.List<fennelin.api.call.v1.Member> getTargetsList() {
    return targets_;
  }
  /**
   * <code>repeated .fennelin.api.call.v1.Member targets = 2;</code>
   */
  public java.util.List<? extends fennelin.api.call.v1.MemberOrBuilder> 
      getTargetsOrBuilderList() {
    return targets_;
  }
  /**
   * <code>repeated .fennelin.api.call.v1.Member targets = 2;</code>
   */
  @java.lang.Override
  public int getTargetsCount() {
    return targets_.size();
  }
  /**
   * <code>repeated .fennelin.api.call.v1.Member targets = 2;</code>
   */
  @java.lang.Override
  public fennelin.api.call.v1.Member getTargets(int index) {
    return targets_.get(index);
  }
  /**
   * <code>repeated .fennelin.api.call.v1.Member targets = 2;</code>
   */
  public fennelin.api.call.v1.MemberOrBuilder getTargetsOrBuilder(
      int index) {
    return targets_.get(index);
  }
  private void ensureTargetsIsMutable() {
    com.google.protobuf.Internal.ProtobufList<fennelin.api.call.v1.Member> tmp = targets_;
    if (!tmp.isModifiable()) {
      targets_ =
          com.google.protobuf.GeneratedMessageLite.mutableCopy(tmp);
     }
  }

  /**
   * <code>repeated .fennelin.api.call.v1.Member targets = 2;</code>
   */
  private void setTargets(
      int index, fennelin.api.call.v1.Member value) {
    value.getClass();
  ensureTargetsIsMutable();
    targets_.set(index, value);
  }
  /**
   * <code>repeated .fennelin.api.call.v1.Member targets = 2;</code>
   */
  private void addTargets(fennelin.api.call.v1.Member value) {
    value.getClass();
  ensureTargetsIsMutable();
    targets_.add(value);
  }
  /**
   * <code>repeated .fennelin.api.call.v1.Member targets = 2;</code>
   */
  private void addTargets(
      int index, fennelin.api.call.v1.Member value) {
    value.getClass();
  ensureTargetsIsMutable();
    targets_.add(index, value);
  }
  /**
   * <code>repeated .fennelin.api.call.v1.Member targets = 2;</code>
   */
  private void addAllTargets(
      java.lang.Iterable<? extends fennelin.api.call.v1.Member> values) {
    ensureTargetsIsMutable();
    com.google.protobuf.AbstractMessageLite.addAll(
        values, targets_);
  }
  /**
   * <code>repeated .fennelin.api.call.v1.Member targets = 2;</code>
   */
  private void clearTargets() {
    targets_ = emptyProtobufList();
  }
  /**
   * <code>repeated .fennelin.api.call.v1.Member targets = 2;</code>
   */
  private void removeTargets(int index) {
    ensureTargetsIsMutable();
    targets_.remove(index);
  }

  public static fennelin.api.call.v1.InviteRequest parseFrom(
      java.nio.ByteBuffer data)
      throws com.google.protobuf.InvalidProtocolBufferException {
    return com.google.protobuf.GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, data);
  }
  public static fennelin.api.call.v1.InviteRequest parseFrom(
      java.nio.ByteBuffer data,
      com.google.protobuf.ExtensionRegistryLite extensionRegistry)
      throws com.google.protobuf.InvalidProtocolBufferException {
    return com.google.protobuf.GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, data, extensionRegistry);
  }
  public static fennelin.api.call.v1.InviteRequest parseFrom(
      com.google.protobuf.ByteString data)
      throws com.google.protobuf.InvalidProtocolBufferException {
    return com.google.protobuf.GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, data);
  }
  public static fennelin.api.call.v1.InviteRequest parseFrom(
      com.google.protobuf.ByteString data,
      com.google.protobuf.ExtensionRegistryLite extensionRegistry)
      throws com.google.protobuf.InvalidProtocolBufferException {
    return com.google.protobuf.GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, data, extensionRegistry);
  }
  public static fennelin.api.call.v1.InviteRequest parseFrom(byte[] data)
      throws com.google.protobuf.InvalidProtocolBufferException {
    return com.google.protobuf.GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, data);
  }
  public static fennelin.api.call.v1.InviteRequest parseFrom(
      byte[] data,
      com.google.protobuf.ExtensionRegistryLite extensionRegistry)
      throws com.google.protobuf.InvalidProtocolBufferException {
    return com.google.protobuf.GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, data, extensionRegistry);
  }
  public static fennelin.api.call.v1.InviteRequest parseFrom(java.io.InputStream input)
      throws java.io.IOException {
    return com.google.protobuf.GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, input);
  }
  public static fennelin.api.call.v1.InviteRequest parseFrom(
      java.io.InputStream input,
      com.google.protobuf.ExtensionRegistryLite extensionRegistry)
      throws java.io.IOException {
    return com.google.protobuf.GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, input, extensionRegistry);
  }
  public static fennelin.api.call.v1.InviteRequest parseDelimitedFrom(java.io.InputStream input)
      throws java.io.IOException {
    return parseDelimitedFrom(DEFAULT_INSTANCE, input);
  }
  public static fennelin.api.call.v1.InviteRequest parseDelimitedFrom(
      java.io.InputStream input,
      com.google.protobuf.ExtensionRegistryLite extensionRegistry)
      throws java.io.IOException {
    return parseDelimitedFrom(
        DEFAULT_INSTANCE, input, extensionRegistry);
  }
  public static fennelin.api.call.v1.InviteRequest parseFrom(
      com.google.protobuf.CodedInputStream input)
      throws java.io.IOException {
    return com.google.protobuf.GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, input);
  }
  public static fennelin.api.call.v1.InviteRequest parseFrom(
      com.google.protobuf.CodedInputStream input,
      com.google.protobuf.ExtensionRegistryLite extensionRegistry)
      throws java.io.IOException {
    return com.google.protobuf.GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, input, extensionRegistry);
  }

  public static Builder newBuilder() {
    return DEFAULT_INSTANCE.createBuilder();
  }
  public static Builder newBuilder(fennelin.api.call.v1.InviteRequest prototype) {
    return DEFAULT_INSTANCE.createBuilder(prototype);
  }

  @java.lang.Override
  protected final java.lang.Object dynamicMethod(
      com.google.protobuf.GeneratedMessageLite.MethodToInvoke method,
      java.lang.Object arg0, java.lang.Object arg1) {
    switch (method) {
      case NEW_MUTABLE_INSTANCE: {
        return new fennelin.api.call.v1.InviteRequest();
      }
      case NEW_BUILDER: {
        return new Builder();
      }
      case BUILD_MESSAGE_INFO: {
          java.lang.Object[] objects = new java.lang.Object[] {
            "callId_",
            "targets_",
            fennelin.api.call.v1.Member.class,
          };
          java.lang.String info =
              "\u0000\u0002\u0000\u0000\u0001\u0002\u0002\u0000\u0001\u0000\u0001\u0208\u0002\u001b";
          return newMessageInfo(DEFAULT_INSTANCE, info, objects);
      }
      case GET_DEFAULT_INSTANCE: {
        return DEFAULT_INSTANCE;
      }
      case GET_PARSER: {
        com.google.protobuf.Parser<fennelin.api.call.v1.InviteRequest> parser = PARSER;
        if (parser == null) {
          synchronized (fennelin.api.call.v1.InviteRequest.class) {
            parser = PARSER;
            if (parser == null) {
              parser =
                  new DefaultInstanceBasedParser<fennelin.api.call.v1.InviteRequest>(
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


  // @@protoc_insertion_point(class_scope:fennelin.api.call.v1.InviteRequest)
  private static final fennelin.api.call.v1.InviteRequest DEFAULT_INSTANCE;
  static {
    InviteRequest defaultInstance = new InviteRequest();
    // New instances are implicitly immutable so no need to make
    // immutable.
    DEFAULT_INSTANCE = defaultInstance;
    com.google.protobuf.GeneratedMessageLite.registerDefaultInstance(
      InviteRequest.class, defaultInstance);
  }

  public static fennelin.api.call.v1.InviteRequest getDefaultInstance() {
    return DEFAULT_INSTANCE;
  }

  private static volatile com.google.protobuf.Parser<InviteRequest> PARSER;

  public static com.google.protobuf.Parser<InviteRequest> parser() {
    return DEFAULT_INSTANCE.getParserForType();
  }

  /**
   * Protobuf type {@code fennelin.api.call.v1.InviteRequest}
   */
  public static final class Builder extends
      com.google.protobuf.GeneratedMessageLite.Builder<
        fennelin.api.call.v1.InviteRequest, Builder>
     implements
      // @@protoc_insertion_point(builder_implements:fennelin.api.call.v1.InviteRequest)
      fennelin.api.call.v1.InviteRequestOrBuilder {
    // Construct using InviteRequest.newBuilder()
    private Builder() {
      super(DEFAULT_INSTANCE);
    }


    @java.lang.Override
    public java.lang.String getCallId() {
      return instance.getCallId();
    }
    /**
     * <code>string call_id = 1;</code>
     * @return The bytes for callId.
     */
    @java.lang.Override
    public com.google.protobuf.ByteString
        getCallIdBytes() {
      return instance.getCallIdBytes();
    }
    /**
     * <code>string call_id = 1;</code>
     * @param value The callId to set.
     * @return This builder for chaining.
     */
    public Builder setCallId(
        java.lang.String value) {
      copyOnWrite();
      instance.setCallId(value);
      return this;
    }
    /**
     * <code>string call_id = 1;</code>
     * @return This builder for chaining.
     */
    public Builder clearCallId() {
      copyOnWrite();
      instance.clearCallId();
      return this;
    }
    /**
     * <code>string call_id = 1;</code>
     * @param value The bytes for callId to set.
     * @return This builder for chaining.
     */
    public Builder setCallIdBytes(
        com.google.protobuf.ByteString value) {
      copyOnWrite();
      instance.setCallIdBytes(value);
      return this;
    }

    /**
     * <code>repeated .fennelin.api.call.v1.Member targets = 2;</code>
     */
    @java.lang.Override
    public java.util.List<fennelin.api.call.v1.Member> getTargetsList() {
      return java.util.Collections.unmodifiableList(
          instance.getTargetsList());
    }
    /**
     * <code>repeated .fennelin.api.call.v1.Member targets = 2;</code>
     */
    @java.lang.Override
    public int getTargetsCount() {
      return instance.getTargetsCount();
    }/**
     * <code>repeated .fennelin.api.call.v1.Member targets = 2;</code>
     */
    @java.lang.Override
    public fennelin.api.call.v1.Member getTargets(int index) {
      return instance.getTargets(index);
    }
    /**
     * <code>repeated .fennelin.api.call.v1.Member targets = 2;</code>
     */
    public Builder setTargets(
        int index, fennelin.api.call.v1.Member value) {
      copyOnWrite();
      instance.setTargets(index, value);
      return this;
    }
    /**
     * <code>repeated .fennelin.api.call.v1.Member targets = 2;</code>
     */
    public Builder setTargets(
        int index, fennelin.api.call.v1.Member.Builder builderForValue) {
      copyOnWrite();
      instance.setTargets(index, builderForValue.build());
      return this;
    }
    /**
     * <code>repeated .fennelin.api.call.v1.Member targets = 2;</code>
     */
    public Builder addTargets(fennelin.api.call.v1.Member value) {
      copyOnWrite();
      instance.addTargets(value);
      return this;
    }
    /**
     * <code>repeated .fennelin.api.call.v1.Member targets = 2;</code>
     */
    public Builder addTargets(
        int index, fennelin.api.call.v1.Member value) {
      copyOnWrite();
      instance.addTargets(index, value);
      return this;
    }
    /**
     * <code>repeated .fennelin.api.call.v1.Member targets = 2;</code>
     */
    public Builder addTargets(
        fennelin.api.call.v1.Member.Builder builderForValue) {
      copyOnWrite();
      instance.addTargets(builderForValue.build());
      return this;
    }
    /**
     * <code>repeated .fennelin.api.call.v1.Member targets = 2;</code>
     */
    public Builder addTargets(
        int index, fennelin.api.call.v1.Member.Builder builderForValue) {
      copyOnWrite();
      instance.addTargets(index, builderForValue.build());
      return this;
    }
    /**
     * <code>repeated .fennelin.api.call.v1.Member targets = 2;</code>
     */
    public Builder addAllTargets(
        java.lang.Iterable<? extends fennelin.api.call.v1.Member> values) {
      copyOnWrite();
      instance.addAllTargets(values);
      return this;
    }
    /**
     * <code>repeated .fennelin.api.call.v1.Member targets = 2;</code>
     */
    public Builder clearTargets() {
      copyOnWrite();
      instance.clearTargets();
      return this;
    }
    /**
     * <code>repeated .fennelin.api.call.v1.Member targets = 2;</code>
     */
    public Builder removeTargets(int index) {
      copyOnWrite();
      instance.removeTargets(index);
      return this;
    }

    // @@protoc_insertion_point(builder_scope:fennelin.api.call.v1.InviteRequest)
  }
}

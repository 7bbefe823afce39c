package fennelin.api.chat.v1;

public final class JoinGroupChatRequestInfo extends
    com.google.protobuf.GeneratedMessageLite<
        JoinGroupChatRequestInfo, JoinGroupChatRequestInfo.Builder> implements
    // @@protoc_insertion_point(message_implements:fennelin.api.chat.v1.JoinGroupChatRequestInfo)
    JoinGroupChatRequestInfoOrBuilder {
  private JoinGroupChatRequestInfo() {
    sourceUserId_ = "";
    targetUserId_ = "";
    msgContent_ = "";
  }
  /**
   * Protobuf enum {@code fennelin.api.chat.v1.JoinGroupChatRequestInfo.TypeEnum}
   */
  public enum TypeEnum
      implements com.google.protobuf.Internal.EnumLite {
    /**
     * <code>TYPE_ENUM_UNSPECIFIED = 0;</code>
     */
    TYPE_ENUM_UNSPECIFIED(0),
    /**
     * <code>TYPE_ENUM_FRIEND_INVITATION = 1;</code>
     */
    TYPE_ENUM_FRIEND_INVITATION(1),
    /**
     * <code>TYPE_ENUM_LINK_CODE = 2;</code>
     */
    TYPE_ENUM_LINK_CODE(2),
    /**
     * <code>TYPE_ENUM_QR_CODE = 3;</code>
     */
    TYPE_ENUM_QR_CODE(3),
    UNRECOGNIZED(-1),
    ;

    /**
     * <code>TYPE_ENUM_UNSPECIFIED = 0;</code>
     */
    public static final int TYPE_ENUM_UNSPECIFIED_VALUE = 0;
    /**
     * <code>TYPE_ENUM_FRIEND_INVITATION = 1;</code>
     */
    public static final int TYPE_ENUM_FRIEND_INVITATION_VALUE = 1;
    /**
     * <code>TYPE_ENUM_LINK_CODE = 2;</code>
     */
    public static final int TYPE_ENUM_LINK_CODE_VALUE = 2;
    /**
     * <code>TYPE_ENUM_QR_CODE = 3;</code>
     */
    public static final int TYPE_ENUM_QR_CODE_VALUE = 3;


    @Override
    public final int getNumber() {
      if (this == UNRECOGNIZED) {
        throw new java.lang.IllegalArgumentException(
            "Can't get the number of an unknown enum value.");
      }
      return value;
    }

    /**
     * @param value The number of the enum to look for.
     * @return The enum associated with the given number.
     * @deprecated Use {@link #forNumber(int)} instead.
     */
    @Deprecated
    public static TypeEnum valueOf(int value) {
      return forNumber(value);
    }

    public static TypeEnum forNumber(int value) {
      switch (value) {
        case 0: return TYPE_ENUM_UNSPECIFIED;
        case 1: return TYPE_ENUM_FRIEND_INVITATION;
        case 2: return TYPE_ENUM_LINK_CODE;
        case 3: return TYPE_ENUM_QR_CODE;
        default: return null;
      }
    }

    public static com.google.protobuf.Internal.EnumLiteMap<TypeEnum>
        internalGetValueMap() {
      return internalValueMap;
    }
    private static final com.google.protobuf.Internal.EnumLiteMap<
        TypeEnum> internalValueMap =
          new com.google.protobuf.Internal.EnumLiteMap<TypeEnum>() {
            @Override
            public TypeEnum findValueByNumber(int number) {
              return TypeEnum.forNumber(number);
            }
          };

    public static com.google.protobuf.Internal.EnumVerifier 
        internalGetVerifier() {
      return TypeEnumVerifier.INSTANCE;
    }

    private static final class TypeEnumVerifier implements 
         com.google.protobuf.Internal.EnumVerifier { 
            static final com.google.protobuf.Internal.EnumVerifier           INSTANCE = new TypeEnumVerifier();
            @Override
            public boolean isInRange(int number) {
              return TypeEnum.forNumber(number) != null;
            }
          };

    private final int value;

    private TypeEnum(int value) {
      this.value = value;
    }

    // @@protoc_insertion_point(enum_scope:fennelin.api.chat.v1.JoinGroupChatRequestInfo.TypeEnum)
  }

  public static final int SOURCE_USER_ID_FIELD_NUMBER = 1;
  private java.lang.String sourceUserId_;
  /**
   * <pre>
   * User ID of the requester
   * </pre>
   *
   * <code>string source_user_id = 1 [json_name = "sourceUserId"];</code>
   * @return The sourceUserId.
   */
  @java.lang.Override
  public java.lang.String getSourceUserId() {
    return sourceUserId_;
  }
  /**
   * <pre>
   * User ID of the requester
   * </pre>
   *
   * <code>string source_user_id = 1 [json_name = "sourceUserId"];</code>
   * @return The bytes for sourceUserId.
   */
  @java.lang.Override
  public com.google.protobuf.ByteString
      getSourceUserIdBytes() {
    return com.google.protobuf.ByteString.copyFromUtf8(sourceUserId_);
  }
  /**
   * <pre>
   * User ID of the requester
   * </pre>
   *
   * <code>string source_user_id = 1 [json_name = "sourceUserId"];</code>
   * @param value The sourceUserId to set.
   */
  private void setSourceUserId(
      java.lang.String value) {
    java.lang.Class<?> valueClass = value.getClass();
    
    sourceUserId_ = value;
  }
  /**
   * <pre>
   * User ID of the requester
   * </pre>
   *
   * <code>string source_user_id = 1 [json_name = "sourceUserId"];</code>
   */
  private void clearSourceUserId() {
    
    sourceUserId_ = getDefaultInstance().getSourceUserId();
  }
  /**
   * <pre>
   * User ID of the requester
   * </pre>
   *
   * <code>string source_user_id = 1 [json_name = "sourceUserId"];</code>
   * @param value The bytes for sourceUserId to set.
   */
  private void setSourceUserIdBytes(
      com.google.protobuf.ByteString value) {
    checkByteStringIsUtf8(value);
    sourceUserId_ = value.toStringUtf8();
    
  }

  public static final int TARGET_USER_ID_FIELD_NUMBER = 2;
  private java.lang.String targetUserId_;
  /**
   * <pre>
   * User ID of the requested
   * </pre>
   *
   * <code>string target_user_id = 2 [json_name = "targetUserId"];</code>
   * @return The targetUserId.
   */
  @java.lang.Override
  public java.lang.String getTargetUserId() {
    return targetUserId_;
  }
  /**
   * <pre>
   * User ID of the requested
   * </pre>
   *
   * <code>string target_user_id = 2 [json_name = "targetUserId"];</code>
   * @return The bytes for targetUserId.
   */
  @java.lang.Override
  public com.google.protobuf.ByteString
      getTargetUserIdBytes() {
    return com.google.protobuf.ByteString.copyFromUtf8(targetUserId_);
  }
  /**
   * <pre>
   * User ID of the requested
   * </pre>
   *
   * <code>string target_user_id = 2 [json_name = "targetUserId"];</code>
   * @param value The targetUserId to set.
   */
  private void setTargetUserId(
      java.lang.String value) {
    java.lang.Class<?> valueClass = value.getClass();
    
    targetUserId_ = value;
  }
  /**
   * <pre>
   * User ID of the requested
   * </pre>
   *
   * <code>string target_user_id = 2 [json_name = "targetUserId"];</code>
   */
  private void clearTargetUserId() {
    
    targetUserId_ = getDefaultInstance().getTargetUserId();
  }
  /**
   * <pre>
   * User ID of the requested
   * </pre>
   *
   * <code>string target_user_id = 2 [json_name = "targetUserId"];</code>
   * @param value The bytes for targetUserId to set.
   */
  private void setTargetUserIdBytes(
      com.google.protobuf.ByteString value) {
    checkByteStringIsUtf8(value);
    targetUserId_ = value.toStringUtf8();
    
  }

  public static final int TYPE_FIELD_NUMBER = 3;
  private int type_;
  /**
   * <pre>
   * Specifies how the requester got the requested
   * </pre>
   *
   * <code>.fennelin.api.chat.v1.JoinGroupChatRequestInfo.TypeEnum type = 3 [json_name = "type"];</code>
   * @return The enum numeric value on the wire for type.
   */
  @java.lang.Override
  public int getTypeValue() {
    return type_;
  }
  /**
   * <pre>
   * Specifies how the requester got the requested
   * </pre>
   *
   * <code>.fennelin.api.chat.v1.JoinGroupChatRequestInfo.TypeEnum type = 3 [json_name = "type"];</code>
   * @return The type.
   */
  @java.lang.Override
  public TypeEnum getType() {
    TypeEnum result = TypeEnum.forNumber(type_);
    return result == null ? TypeEnum.UNRECOGNIZED : result;
  }
  /**
   * <pre>
   * Specifies how the requester got the requested
   * </pre>
   *
   * <code>.fennelin.api.chat.v1.JoinGroupChatRequestInfo.TypeEnum type = 3 [json_name = "type"];</code>
   * @param value The enum numeric value on the wire for type to set.
   */
  private void setTypeValue(int value) {
      type_ = value;
  }
  /**
   * <pre>
   * Specifies how the requester got the requested
   * </pre>
   *
   * <code>.fennelin.api.chat.v1.JoinGroupChatRequestInfo.TypeEnum type = 3 [json_name = "type"];</code>
   * @param value The type to set.
   */
  private void setType(TypeEnum value) {
    type_ = value.getNumber();
    
  }
  /**
   * <pre>
   * Specifies how the requester got the requested
   * </pre>
   *
   * <code>.fennelin.api.chat.v1.JoinGroupChatRequestInfo.TypeEnum type = 3 [json_name = "type"];</code>
   */
  private void clearType() {
    
    type_ = 0;
  }

  public static final int MSG_CONTENT_FIELD_NUMBER = 4;
  private java.lang.String msgContent_;
  /**
   * <pre>
   * Message content included when the requester sends the request.
   * </pre>
   *
   * <code>string msg_content = 4 [json_name = "msgContent"];</code>
   * @return The msgContent.
   */
  @java.lang.Override
  public java.lang.String getMsgContent() {
    return msgContent_;
  }
  /**
   * <pre>
   * Message content included when the requester sends the request.
   * </pre>
   *
   * <code>string msg_content = 4 [json_name = "msgContent"];</code>
   * @return The bytes for msgContent.
   */
  @java.lang.Override
  public com.google.protobuf.ByteString
      getMsgContentBytes() {
    return com.google.protobuf.ByteString.copyFromUtf8(msgContent_);
  }
  /**
   * <pre>
   * Message content included when the requester sends the request.
   * </pre>
   *
   * <code>string msg_content = 4 [json_name = "msgContent"];</code>
   * @param value The msgContent to set.
   */
  private void setMsgContent(
      java.lang.String value) {
    java.lang.Class<?> valueClass = value.getClass();
    
    msgContent_ = value;
  }
  /**
   * <pre>
   * Message content included when the requester sends the request.
   * </pre>
   *
   * <code>string msg_content = 4 [json_name = "msgContent"];</code>
   */
  private void clearMsgContent() {
    
    msgContent_ = getDefaultInstance().getMsgContent();
  }
  /**
   * <pre>
   * Message content included when the requester sends the request.
   * </pre>
   *
   * <code>string msg_content = 4 [json_name = "msgContent"];</code>
   * @param value The bytes for msgContent to set.
   */
  private void setMsgContentBytes(
      com.google.protobuf.ByteString value) {
    checkByteStringIsUtf8(value);
    msgContent_ = value.toStringUtf8();
    
  }

  public static final int RISK_FLAG_FIELD_NUMBER = 5;
  private boolean riskFlag_;
  /**
   * <pre>
   * Risk assessment flag
   * </pre>
   *
   * <code>bool risk_flag = 5 [json_name = "riskFlag"];</code>
   * @return The riskFlag.
   */
  @java.lang.Override
  public boolean getRiskFlag() {
    return riskFlag_;
  }
  /**
   * <pre>
   * Risk assessment flag
   * </pre>
   *
   * <code>bool risk_flag = 5 [json_name = "riskFlag"];</code>
   * @param value The riskFlag to set.
   */
  private void setRiskFlag(boolean value) {
    
    riskFlag_ = value;
  }
  /**
   * <pre>
   * Risk assessment flag
   * </pre>
   *
   * <code>bool risk_flag = 5 [json_name = "riskFlag"];</code>
   */
  private void clearRiskFlag() {
    
    riskFlag_ = false;
  }

  public static final int CREATED_TIME_FIELD_NUMBER = 6;
  private long createdTime_;
  /**
   * <pre>
   * Create time
   * </pre>
   *
   * <code>int64 created_time = 6 [json_name = "createdTime"];</code>
   * @return The createdTime.
   */
  @java.lang.Override
  public long getCreatedTime() {
    return createdTime_;
  }
  /**
   * <pre>
   * Create time
   * </pre>
   *
   * <code>int64 created_time = 6 [json_name = "createdTime"];</code>
   * @param value The createdTime to set.
   */
  private void setCreatedTime(long value) {
    
    createdTime_ = value;
  }
  /**
   * <pre>
   * Create time
   * </pre>
   *
   * <code>int64 created_time = 6 [json_name = "createdTime"];</code>
   */
  private void clearCreatedTime() {
    
    createdTime_ = 0L;
  }

  public static fennelin.api.chat.v1.JoinGroupChatRequestInfo parseFrom(
      java.nio.ByteBuffer data)
      throws com.google.protobuf.InvalidProtocolBufferException {
    return com.google.protobuf.GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, data);
  }
  public static fennelin.api.chat.v1.JoinGroupChatRequestInfo parseFrom(
      java.nio.ByteBuffer data,
      com.google.protobuf.ExtensionRegistryLite extensionRegistry)
      throws com.google.protobuf.InvalidProtocolBufferException {
    return com.google.protobuf.GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, data, extensionRegistry);
  }
  public static fennelin.api.chat.v1.JoinGroupChatRequestInfo parseFrom(
      com.google.protobuf.ByteString data)
      throws com.google.protobuf.InvalidProtocolBufferException {
    return com.google.protobuf.GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, data);
  }
  public static fennelin.api.chat.v1.JoinGroupChatRequestInfo parseFrom(
      com.google.protobuf.ByteString data,
      com.google.protobuf.ExtensionRegistryLite extensionRegistry)
      throws com.google.protobuf.InvalidProtocolBufferException {
    return com.google.protobuf.GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, data, extensionRegistry);
  }
  public static fennelin.api.chat.v1.JoinGroupChatRequestInfo parseFrom(byte[] data)
      throws com.google.protobuf.InvalidProtocolBufferException {
    return com.google.protobuf.GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, data);
  }
  public static fennelin.api.chat.v1.JoinGroupChatRequestInfo parseFrom(
      byte[] data,
      com.google.protobuf.ExtensionRegistryLite extensionRegistry)
      throws com.google.protobuf.InvalidProtocolBufferException {
    return com.google.protobuf.GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, data, extensionRegistry);
  }
  public static fennelin.api.chat.v1.JoinGroupChatRequestInfo parseFrom(java.io.InputStream input)
      throws java.io.IOException {
    return com.google.protobuf.GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, input);
  }
  public static fennelin.api.chat.v1.JoinGroupChatRequestInfo parseFrom(
      java.io.InputStream input,
      com.google.protobuf.ExtensionRegistryLite extensionRegistry)
      throws java.io.IOException {
    return com.google.protobuf.GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, input, extensionRegistry);
  }
  public static fennelin.api.chat.v1.JoinGroupChatRequestInfo parseDelimitedFrom(java.io.InputStream input)
      throws java.io.IOException {
    return parseDelimitedFrom(DEFAULT_INSTANCE, input);
  }
  public static fennelin.api.chat.v1.JoinGroupChatRequestInfo parseDelimitedFrom(
      java.io.InputStream input,
      com.google.protobuf.ExtensionRegistryLite extensionRegistry)
      throws java.io.IOException {
    return parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
  }
  public static fennelin.api.chat.v1.JoinGroupChatRequestInfo parseFrom(
      com.google.protobuf.CodedInputStream input)
      throws java.io.IOException {
    return com.google.protobuf.GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, input);
  }
  public static fennelin.api.chat.v1.JoinGroupChatRequestInfo parseFrom(
      com.google.protobuf.CodedInputStream input,
      com.google.protobuf.ExtensionRegistryLite extensionRegistry)
      throws java.io.IOException {
    return com.google.protobuf.GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, input, extensionRegistry);
  }

  public static Builder newBuilder() {
    return (Builder) DEFAULT_INSTANCE.createBuilder();
  }
  public static Builder newBuilder(fennelin.api.chat.v1.JoinGroupChatRequestInfo prototype) {
    return (Builder) DEFAULT_INSTANCE.createBuilder(prototype);
  }

  /**
   * Protobuf type {@code fennelin.api.chat.v1.JoinGroupChatRequestInfo}
   */
  public static final class Builder extends
      com.google.protobuf.GeneratedMessageLite.Builder<
        fennelin.api.chat.v1.JoinGroupChatRequestInfo, Builder> implements
      // @@protoc_insertion_point(builder_implements:fennelin.api.chat.v1.JoinGroupChatRequestInfo)
      fennelin.api.chat.v1.JoinGroupChatRequestInfoOrBuilder {
    private Builder() {
      super(DEFAULT_INSTANCE);
    }


    /**
     * <pre>
     * User ID of the requester
     * </pre>
     *
     * <code>string source_user_id = 1 [json_name = "sourceUserId"];</code>
     * @return The sourceUserId.
     */
    @java.lang.Override
    public java.lang.String getSourceUserId() {
      return instance.getSourceUserId();
    }
    /**
     * <pre>
     * User ID of the requester
     * </pre>
     *
     * <code>string source_user_id = 1 [json_name = "sourceUserId"];</code>
     * @return The bytes for sourceUserId.
     */
    @java.lang.Override
    public com.google.protobuf.ByteString
        getSourceUserIdBytes() {
      return instance.getSourceUserIdBytes();
    }
    /**
     * <pre>
     * User ID of the requester
     * </pre>
     *
     * <code>string source_user_id = 1 [json_name = "sourceUserId"];</code>
     * @param value The sourceUserId to set.
     * @return This builder for chaining.
     */
    public Builder setSourceUserId(
        java.lang.String value) {
      copyOnWrite();
      instance.setSourceUserId(value);
      return this;
    }
    /**
     * <pre>
     * User ID of the requester
     * </pre>
     *
     * <code>string source_user_id = 1 [json_name = "sourceUserId"];</code>
     * @return This builder for chaining.
     */
    public Builder clearSourceUserId() {
      copyOnWrite();
      instance.clearSourceUserId();
      return this;
    }
    /**
     * <pre>
     * User ID of the requester
     * </pre>
     *
     * <code>string source_user_id = 1 [json_name = "sourceUserId"];</code>
     * @param value The bytes for sourceUserId to set.
     * @return This builder for chaining.
     */
    public Builder setSourceUserIdBytes(
        com.google.protobuf.ByteString value) {
      copyOnWrite();
      instance.setSourceUserIdBytes(value);
      return this;
    }

    /**
     * <pre>
     * User ID of the requested
     * </pre>
     *
     * <code>string target_user_id = 2 [json_name = "targetUserId"];</code>
     * @return The targetUserId.
     */
    @java.lang.Override
    public java.lang.String getTargetUserId() {
      return instance.getTargetUserId();
    }
    /**
     * <pre>
     * User ID of the requested
     * </pre>
     *
     * <code>string target_user_id = 2 [json_name = "targetUserId"];</code>
     * @return The bytes for targetUserId.
     */
    @java.lang.Override
    public com.google.protobuf.ByteString
        getTargetUserIdBytes() {
      return instance.getTargetUserIdBytes();
    }
    /**
     * <pre>
     * User ID of the requested
     * </pre>
     *
     * <code>string target_user_id = 2 [json_name = "targetUserId"];</code>
     * @param value The targetUserId to set.
     * @return This builder for chaining.
     */
    public Builder setTargetUserId(
        java.lang.String value) {
      copyOnWrite();
      instance.setTargetUserId(value);
      return this;
    }
    /**
     * <pre>
     * User ID of the requested
     * </pre>
     *
     * <code>string target_user_id = 2 [json_name = "targetUserId"];</code>
     * @return This builder for chaining.
     */
    public Builder clearTargetUserId() {
      copyOnWrite();
      instance.clearTargetUserId();
      return this;
    }
    /**
     * <pre>
     * User ID of the requested
     * </pre>
     *
     * <code>string target_user_id = 2 [json_name = "targetUserId"];</code>
     * @param value The bytes for targetUserId to set.
     * @return This builder for chaining.
     */
    public Builder setTargetUserIdBytes(
        com.google.protobuf.ByteString value) {
      copyOnWrite();
      instance.setTargetUserIdBytes(value);
      return this;
    }

    /**
     * <pre>
     * Specifies how the requester got the requested
     * </pre>
     *
     * <code>.fennelin.api.chat.v1.JoinGroupChatRequestInfo.TypeEnum type = 3 [json_name = "type"];</code>
     * @return The enum numeric value on the wire for type.
     */
    @java.lang.Override
    public int getTypeValue() {
      return instance.getTypeValue();
    }
    /**
     * <pre>
     * Specifies how the requester got the requested
     * </pre>
     *
     * <code>.fennelin.api.chat.v1.JoinGroupChatRequestInfo.TypeEnum type = 3 [json_name = "type"];</code>
     * @param value The enum numeric value on the wire for type to set.
     * @return This builder for chaining.
     */
    public Builder setTypeValue(int value) {
      copyOnWrite();
      instance.setTypeValue(value);
      return this;
    }
    /**
     * <pre>
     * Specifies how the requester got the requested
     * </pre>
     *
     * <code>.fennelin.api.chat.v1.JoinGroupChatRequestInfo.TypeEnum type = 3 [json_name = "type"];</code>
     * @return The type.
     */
    @java.lang.Override
    public TypeEnum getType() {
      return instance.getType();
    }
    /**
     * <pre>
     * Specifies how the requester got the requested
     * </pre>
     *
     * <code>.fennelin.api.chat.v1.JoinGroupChatRequestInfo.TypeEnum type = 3 [json_name = "type"];</code>
     * @param value The type to set.
     * @return This builder for chaining.
     */
    public Builder setType(TypeEnum value) {
      copyOnWrite();
      instance.setType(value);
      return this;
    }
    /**
     * <pre>
     * Specifies how the requester got the requested
     * </pre>
     *
     * <code>.fennelin.api.chat.v1.JoinGroupChatRequestInfo.TypeEnum type = 3 [json_name = "type"];</code>
     * @return This builder for chaining.
     */
    public Builder clearType() {
      copyOnWrite();
      instance.clearType();
      return this;
    }

    /**
     * <pre>
     * Message content included when the requester sends the request.
     * </pre>
     *
     * <code>string msg_content = 4 [json_name = "msgContent"];</code>
     * @return The msgContent.
     */
    @java.lang.Override
    public java.lang.String getMsgContent() {
      return instance.getMsgContent();
    }
    /**
     * <pre>
     * Message content included when the requester sends the request.
     * </pre>
     *
     * <code>string msg_content = 4 [json_name = "msgContent"];</code>
     * @return The bytes for msgContent.
     */
    @java.lang.Override
    public com.google.protobuf.ByteString
        getMsgContentBytes() {
      return instance.getMsgContentBytes();
    }
    /**
     * <pre>
     * Message content included when the requester sends the request.
     * </pre>
     *
     * <code>string msg_content = 4 [json_name = "msgContent"];</code>
     * @param value The msgContent to set.
     * @return This builder for chaining.
     */
    public Builder setMsgContent(
        java.lang.String value) {
      copyOnWrite();
      instance.setMsgContent(value);
      return this;
    }
    /**
     * <pre>
     * Message content included when the requester sends the request.
     * </pre>
     *
     * <code>string msg_content = 4 [json_name = "msgContent"];</code>
     * @return This builder for chaining.
     */
    public Builder clearMsgContent() {
      copyOnWrite();
      instance.clearMsgContent();
      return this;
    }
    /**
     * <pre>
     * Message content included when the requester sends the request.
     * </pre>
     *
     * <code>string msg_content = 4 [json_name = "msgContent"];</code>
     * @param value The bytes for msgContent to set.
     * @return This builder for chaining.
     */
    public Builder setMsgContentBytes(
        com.google.protobuf.ByteString value) {
      copyOnWrite();
      instance.setMsgContentBytes(value);
      return this;
    }

    /**
     * <pre>
     * Risk assessment flag
     * </pre>
     *
     * <code>bool risk_flag = 5 [json_name = "riskFlag"];</code>
     * @return The riskFlag.
     */
    @java.lang.Override
    public boolean getRiskFlag() {
      return instance.getRiskFlag();
    }
    /**
     * <pre>
     * Risk assessment flag
     * </pre>
     *
     * <code>bool risk_flag = 5 [json_name = "riskFlag"];</code>
     * @param value The riskFlag to set.
     * @return This builder for chaining.
     */
    public Builder setRiskFlag(boolean value) {
      copyOnWrite();
      instance.setRiskFlag(value);
      return this;
    }
    /**
     * <pre>
     * Risk assessment flag
     * </pre>
     *
     * <code>bool risk_flag = 5 [json_name = "riskFlag"];</code>
     * @return This builder for chaining.
     */
    public Builder clearRiskFlag() {
      copyOnWrite();
      instance.clearRiskFlag();
      return this;
    }

    /**
     * <pre>
     * Create time
     * </pre>
     *
     * <code>int64 created_time = 6 [json_name = "createdTime"];</code>
     * @return The createdTime.
     */
    @java.lang.Override
    public long getCreatedTime() {
      return instance.getCreatedTime();
    }
    /**
     * <pre>
     * Create time
     * </pre>
     *
     * <code>int64 created_time = 6 [json_name = "createdTime"];</code>
     * @param value The createdTime to set.
     * @return This builder for chaining.
     */
    public Builder setCreatedTime(long value) {
      copyOnWrite();
      instance.setCreatedTime(value);
      return this;
    }
    /**
     * <pre>
     * Create time
     * </pre>
     *
     * <code>int64 created_time = 6 [json_name = "createdTime"];</code>
     * @return This builder for chaining.
     */
    public Builder clearCreatedTime() {
      copyOnWrite();
      instance.clearCreatedTime();
      return this;
    }

    // @@protoc_insertion_point(builder_scope:fennelin.api.chat.v1.JoinGroupChatRequestInfo)
  }
  @java.lang.Override
  @java.lang.SuppressWarnings({"unchecked", "fallthrough"})
  protected final java.lang.Object dynamicMethod(
      com.google.protobuf.GeneratedMessageLite.MethodToInvoke method,
      java.lang.Object arg0, java.lang.Object arg1) {
    switch (method) {
      case NEW_MUTABLE_INSTANCE: {
        return new fennelin.api.chat.v1.JoinGroupChatRequestInfo();
      }
      case NEW_BUILDER: {
        return new Builder();
      }
      case BUILD_MESSAGE_INFO: {
          java.lang.Object[] objects = new java.lang.Object[] {
            "sourceUserId_",
            "targetUserId_",
            "type_",
            "msgContent_",
            "riskFlag_",
            "createdTime_",
          };
          java.lang.String info =
              "\u0000\u0006\u0000\u0000\u0001\u0006\u0006\u0000\u0000\u0000\u0001\u0208\u0002\u0208" +
              "\u0003\f\u0004\u0208\u0005\u0007\u0006\u0003";
          return newMessageInfo(DEFAULT_INSTANCE, info, objects);
      }
      case GET_DEFAULT_INSTANCE: {
        return DEFAULT_INSTANCE;
      }
      case GET_PARSER: {
        com.google.protobuf.Parser<fennelin.api.chat.v1.JoinGroupChatRequestInfo> parser = PARSER;
        if (parser == null) {
          synchronized (fennelin.api.chat.v1.JoinGroupChatRequestInfo.class) {
            parser = PARSER;
            if (parser == null) {
              parser =
                  new DefaultInstanceBasedParser<fennelin.api.chat.v1.JoinGroupChatRequestInfo>(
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


  // @@protoc_insertion_point(class_scope:fennelin.api.chat.v1.JoinGroupChatRequestInfo)
  private static final fennelin.api.chat.v1.JoinGroupChatRequestInfo DEFAULT_INSTANCE;
  static {
    // New instances are implicitly immutable so no need to make
    // immutable.
    DEFAULT_INSTANCE = new JoinGroupChatRequestInfo();
    com.google.protobuf.GeneratedMessageLite.registerDefaultInstance(
      JoinGroupChatRequestInfo.class, DEFAULT_INSTANCE);
  }

  public static fennelin.api.chat.v1.JoinGroupChatRequestInfo getDefaultInstance() {
    return DEFAULT_INSTANCE;
  }

  private static volatile com.google.protobuf.Parser<JoinGroupChatRequestInfo> PARSER;

  public static com.google.protobuf.Parser<JoinGroupChatRequestInfo> parser() {
    return DEFAULT_INSTANCE.getParserForType();
  }
}

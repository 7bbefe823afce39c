package fennelin.api.room.v1;

import com.google.protobuf.GeneratedMessageLite;

/**
 * Protobuf type {@code fennelin.api.room.v1.JoinRoomRequest}
 */
public final class JoinRoomRequest extends
        GeneratedMessageLite<JoinRoomRequest, JoinRoomRequest.Builder> implements
        JoinRoomRequestOrBuilder {
  private JoinRoomRequest() {
    roomId_ = "";
    linkCode_ = "";
  }
  /**
   * Protobuf enum {@code fennelin.api.room.v1.JoinRoomRequest.Source}
   */
  public enum Source
      implements com.google.protobuf.Internal.EnumLite {
    /**
     * <code>SOURCE_UNSPECIFIED = 0;</code>
     */
    SOURCE_UNSPECIFIED(0),
    /**
     * <pre>
     リンク経由で参加.
     * </pre>
     *
     * <code>SOURCE_LINK = 1;</code>
     */
    SOURCE_LINK(1),
    /**
     * <pre>
     おすすめの公開部屋から参加.
     * </pre>
     *
     * <code>SOURCE_RECOMMENDED_PUBLIC_ROOMS = 2;</code>
     */
    SOURCE_RECOMMENDED_PUBLIC_ROOMS(2),
    UNRECOGNIZED(-1),
    ;

    /**
     * <code>SOURCE_UNSPECIFIED = 0;</code>
     */
    public static final int SOURCE_UNSPECIFIED_VALUE = 0;
    /**
     * <pre>
     リンク経由で参加.
     * </pre>
     *
     * <code>SOURCE_LINK = 1;</code>
     */
    public static final int SOURCE_LINK_VALUE = 1;
    /**
     * <pre>
     おすすめの公開部屋から参加.
     * </pre>
     *
     * <code>SOURCE_RECOMMENDED_PUBLIC_ROOMS = 2;</code>
     */
    public static final int SOURCE_RECOMMENDED_PUBLIC_ROOMS_VALUE = 2;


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
    public static Source valueOf(int value) {
      return forNumber(value);
    }

    public static Source forNumber(int value) {
      switch (value) {
        case 0: return SOURCE_UNSPECIFIED;
        case 1: return SOURCE_LINK;
        case 2: return SOURCE_RECOMMENDED_PUBLIC_ROOMS;
        default: return null;
      }
    }

    public static com.google.protobuf.Internal.EnumLiteMap<Source>
        internalGetValueMap() {
      return internalValueMap;
    }
    private static final com.google.protobuf.Internal.EnumLiteMap<
        Source> internalValueMap =
          new com.google.protobuf.Internal.EnumLiteMap<Source>() {
            @Override
            public Source findValueByNumber(int number) {
              return Source.forNumber(number);
            }
          };

    public static com.google.protobuf.Internal.EnumVerifier 
        internalGetVerifier() {
      return SourceVerifier.INSTANCE;
    }

    private static final class SourceVerifier implements 
         com.google.protobuf.Internal.EnumVerifier { 
            static final com.google.protobuf.Internal.EnumVerifier           INSTANCE = new SourceVerifier();
            @Override
            public boolean isInRange(int number) {
              return Source.forNumber(number) != null;
            }
          };

    private final int value;

    private Source(int value) {
      this.value = value;
    }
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

  public static final int LINK_CODE_FIELD_NUMBER = 2;
  private java.lang.String linkCode_;
  /**
   * <code>string link_code = 2;</code>
   * @return The linkCode.
   */
  @java.lang.Override
  public java.lang.String getLinkCode() {
    return linkCode_;
  }
  /**
   * <code>string link_code = 2;</code>
   * @return The bytes for linkCode.
   */
  @java.lang.Override
  public com.google.protobuf.ByteString
      getLinkCodeBytes() {
    return com.google.protobuf.ByteString.copyFromUtf8(linkCode_);
  }
  /**
   * <code>string link_code = 2;</code>
   * @param value The linkCode to set.
   */
  private void setLinkCode(
      java.lang.String value) {
    value.getClass();
  
    linkCode_ = value;
  }
  /**
   * <code>string link_code = 2;</code>
   */
  private void clearLinkCode() {
    
    linkCode_ = getDefaultInstance().getLinkCode();
  }
  /**
   * <code>string link_code = 2;</code>
   * @param value The bytes for linkCode to set.
   */
  private void setLinkCodeBytes(
      com.google.protobuf.ByteString value) {
    checkByteStringIsUtf8(value);
    linkCode_ = value.toStringUtf8();
    
  }

  public static final int SOURCE_FIELD_NUMBER = 3;
  private int source_;
  /**
   * <code>.fennelin.api.room.v1.JoinRoomRequest.Source source = 3;</code>
   * @return The enum numeric value on the wire for source.
   */
  @java.lang.Override
  public int getSourceValue() {
    return source_;
  }
  /**
   * <code>.fennelin.api.room.v1.JoinRoomRequest.Source source = 3;</code>
   * @return The source.
   */
  @java.lang.Override
  public Source getSource() {
    Source result = Source.forNumber(source_);
    return result == null ? Source.UNRECOGNIZED : result;
  }
  /**
   * <code>.fennelin.api.room.v1.JoinRoomRequest.Source source = 3;</code>
   * @param value The enum numeric value on the wire for source to set.
   */
  private void setSourceValue(int value) {
      source_ = value;
  }
  /**
   * <code>.fennelin.api.room.v1.JoinRoomRequest.Source source = 3;</code>
   * @param value The source to set.
   */
  private void setSource(Source value) {
    source_ = value.getNumber();
    
  }
  /**
   * <code>.fennelin.api.room.v1.JoinRoomRequest.Source source = 3;</code>
   */
  private void clearSource() {
    
    source_ = 0;
  }

  public static JoinRoomRequest parseFrom(
      java.nio.ByteBuffer data)
      throws com.google.protobuf.InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, data);
  }
  public static JoinRoomRequest parseFrom(
      java.nio.ByteBuffer data,
      com.google.protobuf.ExtensionRegistryLite extensionRegistry)
      throws com.google.protobuf.InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, data, extensionRegistry);
  }
  public static JoinRoomRequest parseFrom(
      com.google.protobuf.ByteString data)
      throws com.google.protobuf.InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, data);
  }
  public static JoinRoomRequest parseFrom(
      com.google.protobuf.ByteString data,
      com.google.protobuf.ExtensionRegistryLite extensionRegistry)
      throws com.google.protobuf.InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, data, extensionRegistry);
  }
  public static JoinRoomRequest parseFrom(byte[] data)
      throws com.google.protobuf.InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, data);
  }
  public static JoinRoomRequest parseFrom(
      byte[] data,
      com.google.protobuf.ExtensionRegistryLite extensionRegistry)
      throws com.google.protobuf.InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, data, extensionRegistry);
  }
  public static JoinRoomRequest parseFrom(java.io.InputStream input)
      throws java.io.IOException {
    return GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, input);
  }
  public static JoinRoomRequest parseFrom(
      java.io.InputStream input,
      com.google.protobuf.ExtensionRegistryLite extensionRegistry)
      throws java.io.IOException {
    return GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, input, extensionRegistry);
  }
  public static JoinRoomRequest parseDelimitedFrom(java.io.InputStream input)
      throws java.io.IOException {
    return parseDelimitedFrom(DEFAULT_INSTANCE, input);
  }
  public static JoinRoomRequest parseDelimitedFrom(
      java.io.InputStream input,
      com.google.protobuf.ExtensionRegistryLite extensionRegistry)
      throws java.io.IOException {
    return parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
  }
  public static JoinRoomRequest parseFrom(
      com.google.protobuf.CodedInputStream input)
      throws java.io.IOException {
    return GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, input);
  }
  public static JoinRoomRequest parseFrom(
      com.google.protobuf.CodedInputStream input,
      com.google.protobuf.ExtensionRegistryLite extensionRegistry)
      throws java.io.IOException {
    return GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, input, extensionRegistry);
  }

  public static Builder newBuilder() {
    return (Builder) DEFAULT_INSTANCE.createBuilder();
  }
  public static Builder newBuilder(JoinRoomRequest prototype) {
    return (Builder) DEFAULT_INSTANCE.createBuilder(prototype);
  }

  /**
   * Protobuf type {@code fennelin.api.room.v1.JoinRoomRequest}
   */
  public static final class Builder extends
      com.google.protobuf.GeneratedMessageLite.Builder<
        JoinRoomRequest, Builder> implements
      JoinRoomRequestOrBuilder {
    // Construct using fennelin.api.room.v1.JoinRoomRequest.newBuilder()
    private Builder() {
      super(DEFAULT_INSTANCE);
    }


    /**
     * <code>string room_id = 1;</code>
     * @return The roomId.
     */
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
     * <code>string link_code = 2;</code>
     * @return The linkCode.
     */
    @java.lang.Override
    public java.lang.String getLinkCode() {
      return instance.getLinkCode();
    }
    /**
     * <code>string link_code = 2;</code>
     * @return The bytes for linkCode.
     */
    @java.lang.Override
    public com.google.protobuf.ByteString
        getLinkCodeBytes() {
      return instance.getLinkCodeBytes();
    }
    /**
     * <code>string link_code = 2;</code>
     * @param value The linkCode to set.
     * @return This builder for chaining.
     */
    public Builder setLinkCode(
        java.lang.String value) {
      copyOnWrite();
      instance.setLinkCode(value);
      return this;
    }
    /**
     * <code>string link_code = 2;</code>
     * @return This builder for chaining.
     */
    public Builder clearLinkCode() {
      copyOnWrite();
      instance.clearLinkCode();
      return this;
    }
    /**
     * <code>string link_code = 2;</code>
     * @param value The bytes for linkCode to set.
     * @return This builder for chaining.
     */
    public Builder setLinkCodeBytes(
        com.google.protobuf.ByteString value) {
      copyOnWrite();
      instance.setLinkCodeBytes(value);
      return this;
    }

    /**
     * <code>.fennelin.api.room.v1.JoinRoomRequest.Source source = 3;</code>
     * @return The enum numeric value on the wire for source.
     */
    @java.lang.Override
    public int getSourceValue() {
      return instance.getSourceValue();
    }
    /**
     * <code>.fennelin.api.room.v1.JoinRoomRequest.Source source = 3;</code>
     * @param value The enum numeric value on the wire for source to set.
     * @return This builder for chaining.
     */
    public Builder setSourceValue(int value) {
      copyOnWrite();
      instance.setSourceValue(value);
      return this;
    }
    /**
     * <code>.fennelin.api.room.v1.JoinRoomRequest.Source source = 3;</code>
     * @return The source.
     */
    @java.lang.Override
    public Source getSource() {
      return instance.getSource();
    }
    /**
     * <code>.fennelin.api.room.v1.JoinRoomRequest.Source source = 3;</code>
     * @param value The source to set.
     * @return This builder for chaining.
     */
    public Builder setSource(Source value) {
      copyOnWrite();
      instance.setSource(value);
      return this;
    }
    /**
     * <code>.fennelin.api.room.v1.JoinRoomRequest.Source source = 3;</code>
     * @return This builder for chaining.
     */
    public Builder clearSource() {
      copyOnWrite();
      instance.clearSource();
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
        return new JoinRoomRequest();
      }
      case NEW_BUILDER: {
        return new Builder();
      }
      case BUILD_MESSAGE_INFO: {
          java.lang.Object[] objects = new java.lang.Object[] {
            "roomId_",
            "linkCode_",
            "source_",
          };
          java.lang.String info =
              "\u0000\u0003\u0000\u0000\u0001\u0003\u0003\u0000\u0000\u0000\u0001\u0208\u0002\u0208" +
              "\u0003\f";
          return newMessageInfo(DEFAULT_INSTANCE, info, objects);
      }
      case GET_DEFAULT_INSTANCE: {
        return DEFAULT_INSTANCE;
      }
      case GET_PARSER: {
        com.google.protobuf.Parser<JoinRoomRequest> parser = PARSER;
        if (parser == null) {
          synchronized (JoinRoomRequest.class) {
            parser = PARSER;
            if (parser == null) {
              parser =
                  new DefaultInstanceBasedParser<JoinRoomRequest>(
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


  private static final JoinRoomRequest DEFAULT_INSTANCE;
  static {
    JoinRoomRequest defaultInstance = new JoinRoomRequest();
    DEFAULT_INSTANCE = defaultInstance;
    GeneratedMessageLite.registerDefaultInstance(
      JoinRoomRequest.class, defaultInstance);
  }

  public static JoinRoomRequest getDefaultInstance() {
    return DEFAULT_INSTANCE;
  }

  private static volatile com.google.protobuf.Parser<JoinRoomRequest> PARSER;

  public static com.google.protobuf.Parser<JoinRoomRequest> parser() {
    return DEFAULT_INSTANCE.getParserForType();
  }
}

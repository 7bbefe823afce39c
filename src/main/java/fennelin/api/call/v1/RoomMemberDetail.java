package fennelin.api.call.v1;

public final class RoomMemberDetail extends
    com.google.protobuf.GeneratedMessageLite<
        RoomMemberDetail, RoomMemberDetail.Builder> implements
    RoomMemberDetailOrBuilder {
  private RoomMemberDetail() {
    memberId_ = "";
    inviter_ = "";
    linkCode_ = "";
    createdTime_ = "";
  }

  public enum MemberStatus
      implements com.google.protobuf.Internal.EnumLite {
    MEMBER_STATUS_UNSPECIFIED(0),
    MEMBER_STATUS_DIALING(1),
    MEMBER_STATUS_IN_ROOM(2),
    MEMBER_STATUS_LEFT(3),
    MEMBER_STATUS_BUSY(4),
    MEMBER_STATUS_UNANSWERED(5),
    UNRECOGNIZED(-1),
    ;

    public static final int MEMBER_STATUS_UNSPECIFIED_VALUE = 0;
    public static final int MEMBER_STATUS_DIALING_VALUE = 1;
    public static final int MEMBER_STATUS_IN_ROOM_VALUE = 2;
    public static final int MEMBER_STATUS_LEFT_VALUE = 3;
    public static final int MEMBER_STATUS_BUSY_VALUE = 4;
    public static final int MEMBER_STATUS_UNANSWERED_VALUE = 5;


    @java.lang.Override
    public final int getNumber() {
      if (this == UNRECOGNIZED) {
        throw new java.lang.IllegalArgumentException(
            "Can't get the number of an unknown enum value.");
      }
      return value;
    }

    @java.lang.Deprecated
    public static MemberStatus valueOf(int value) {
      return forNumber(value);
    }

    public static MemberStatus forNumber(int value) {
      switch (value) {
        case 0: return MEMBER_STATUS_UNSPECIFIED;
        case 1: return MEMBER_STATUS_DIALING;
        case 2: return MEMBER_STATUS_IN_ROOM;
        case 3: return MEMBER_STATUS_LEFT;
        case 4: return MEMBER_STATUS_BUSY;
        case 5: return MEMBER_STATUS_UNANSWERED;
        default: return null;
      }
    }

    public static com.google.protobuf.Internal.EnumLiteMap<MemberStatus>
        internalGetValueMap() {
      return internalValueMap;
    }
    private static final com.google.protobuf.Internal.EnumLiteMap<
        MemberStatus> internalValueMap =
          new com.google.protobuf.Internal.EnumLiteMap<MemberStatus>() {
            @java.lang.Override
            public MemberStatus findValueByNumber(int number) {
              return MemberStatus.forNumber(number);
            }
          };

    public static com.google.protobuf.Internal.EnumVerifier
        internalGetVerifier() {
      return MemberStatusVerifier.INSTANCE;
    }

    private static final class MemberStatusVerifier implements
         com.google.protobuf.Internal.EnumVerifier {
            static final com.google.protobuf.Internal.EnumVerifier
                INSTANCE = new MemberStatusVerifier();
            @java.lang.Override
            public boolean isInRange(int number) {
              return MemberStatus.forNumber(number) != null;
            }
          };

    private final int value;

    private MemberStatus(int value) {
      this.value = value;
    }
  }

  public static final int MEMBER_ID_FIELD_NUMBER = 1;
  private java.lang.String memberId_;
  @java.lang.Override
  public java.lang.String getMemberId() {
    return memberId_;
  }
  @java.lang.Override
  public com.google.protobuf.ByteString
      getMemberIdBytes() {
    return com.google.protobuf.ByteString.copyFromUtf8(memberId_);
  }
  private void setMemberId(
      java.lang.String value) {
    value.getClass();
  
    memberId_ = value;
  }
  private void clearMemberId() {
    
    memberId_ = getDefaultInstance().getMemberId();
  }
  private void setMemberIdBytes(
      com.google.protobuf.ByteString value) {
    checkByteStringIsUtf8(value);
    memberId_ = value.toStringUtf8();
    
  }

  public static final int STATUS_FIELD_NUMBER = 2;
  private int status_;
  @java.lang.Override
  public int getStatusValue() {
    return status_;
  }
  @java.lang.Override
  public fennelin.api.call.v1.RoomMemberDetail.MemberStatus getStatus() {
    fennelin.api.call.v1.RoomMemberDetail.MemberStatus result = fennelin.api.call.v1.RoomMemberDetail.MemberStatus.forNumber(status_);
    return result == null ? fennelin.api.call.v1.RoomMemberDetail.MemberStatus.UNRECOGNIZED : result;
  }
  private void setStatusValue(int value) {
      status_ = value;
  }
  private void setStatus(fennelin.api.call.v1.RoomMemberDetail.MemberStatus value) {
    status_ = value.getNumber();
    
  }
  private void clearStatus() {
    
    status_ = 0;
  }

  public static final int INVITER_FIELD_NUMBER = 3;
  private java.lang.String inviter_;
  @java.lang.Override
  public java.lang.String getInviter() {
    return inviter_;
  }
  @java.lang.Override
  public com.google.protobuf.ByteString
      getInviterBytes() {
    return com.google.protobuf.ByteString.copyFromUtf8(inviter_);
  }
  private void setInviter(
      java.lang.String value) {
    value.getClass();
  
    inviter_ = value;
  }
  private void clearInviter() {
    
    inviter_ = getDefaultInstance().getInviter();
  }
  private void setInviterBytes(
      com.google.protobuf.ByteString value) {
    checkByteStringIsUtf8(value);
    inviter_ = value.toStringUtf8();
    
  }

  public static final int LINK_CODE_FIELD_NUMBER = 4;
  private java.lang.String linkCode_;
  @java.lang.Override
  public java.lang.String getLinkCode() {
    return linkCode_;
  }
  @java.lang.Override
  public com.google.protobuf.ByteString
      getLinkCodeBytes() {
    return com.google.protobuf.ByteString.copyFromUtf8(linkCode_);
  }
  private void setLinkCode(
      java.lang.String value) {
    value.getClass();
  
    linkCode_ = value;
  }
  private void clearLinkCode() {
    
    linkCode_ = getDefaultInstance().getLinkCode();
  }
  private void setLinkCodeBytes(
      com.google.protobuf.ByteString value) {
    checkByteStringIsUtf8(value);
    linkCode_ = value.toStringUtf8();
    
  }

  public static final int CREATED_TIME_FIELD_NUMBER = 5;
  private java.lang.String createdTime_;
  @java.lang.Override
  public java.lang.String getCreatedTime() {
    return createdTime_;
  }
  @java.lang.Override
  public com.google.protobuf.ByteString
      getCreatedTimeBytes() {
    return com.google.protobuf.ByteString.copyFromUtf8(createdTime_);
  }
  private void setCreatedTime(
      java.lang.String value) {
    value.getClass();
  
    createdTime_ = value;
  }
  private void clearCreatedTime() {
    
    createdTime_ = getDefaultInstance().getCreatedTime();
  }
  private void setCreatedTimeBytes(
      com.google.protobuf.ByteString value) {
    checkByteStringIsUtf8(value);
    createdTime_ = value.toStringUtf8();
    
  }

  public static fennelin.api.call.v1.RoomMemberDetail parseFrom(
      java.nio.ByteBuffer data)
      throws com.google.protobuf.InvalidProtocolBufferException {
    return com.google.protobuf.GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, data);
  }
  public static fennelin.api.call.v1.RoomMemberDetail parseFrom(
      java.nio.ByteBuffer data,
      com.google.protobuf.ExtensionRegistryLite extensionRegistry)
      throws com.google.protobuf.InvalidProtocolBufferException {
    return com.google.protobuf.GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, data, extensionRegistry);
  }
  public static fennelin.api.call.v1.RoomMemberDetail parseFrom(
      com.google.protobuf.ByteString data)
      throws com.google.protobuf.InvalidProtocolBufferException {
    return com.google.protobuf.GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, data);
  }
  public static fennelin.api.call.v1.RoomMemberDetail parseFrom(
      com.google.protobuf.ByteString data,
      com.google.protobuf.ExtensionRegistryLite extensionRegistry)
      throws com.google.protobuf.InvalidProtocolBufferException {
    return com.google.protobuf.GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, data, extensionRegistry);
  }
  public static fennelin.api.call.v1.RoomMemberDetail parseFrom(byte[] data)
      throws com.google.protobuf.InvalidProtocolBufferException {
    return com.google.protobuf.GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, data);
  }
  public static fennelin.api.call.v1.RoomMemberDetail parseFrom(
      byte[] data,
      com.google.protobuf.ExtensionRegistryLite extensionRegistry)
      throws com.google.protobuf.InvalidProtocolBufferException {
    return com.google.protobuf.GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, data, extensionRegistry);
  }
  public static fennelin.api.call.v1.RoomMemberDetail parseFrom(java.io.InputStream input)
      throws java.io.IOException {
    return com.google.protobuf.GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, input);
  }
  public static fennelin.api.call.v1.RoomMemberDetail parseFrom(
      java.io.InputStream input,
      com.google.protobuf.ExtensionRegistryLite extensionRegistry)
      throws java.io.IOException {
    return com.google.protobuf.GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, input, extensionRegistry);
  }
  public static fennelin.api.call.v1.RoomMemberDetail parseDelimitedFrom(java.io.InputStream input)
      throws java.io.IOException {
    return parseDelimitedFrom(DEFAULT_INSTANCE, input);
  }
  public static fennelin.api.call.v1.RoomMemberDetail parseDelimitedFrom(
      java.io.InputStream input,
      com.google.protobuf.ExtensionRegistryLite extensionRegistry)
      throws java.io.IOException {
    return parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
  }
  public static fennelin.api.call.v1.RoomMemberDetail parseFrom(
      com.google.protobuf.CodedInputStream input)
      throws java.io.IOException {
    return com.google.protobuf.GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, input);
  }
  public static fennelin.api.call.v1.RoomMemberDetail parseFrom(
      com.google.protobuf.CodedInputStream input,
      com.google.protobuf.ExtensionRegistryLite extensionRegistry)
      throws java.io.IOException {
    return com.google.protobuf.GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, input, extensionRegistry);
  }

  public static Builder newBuilder() {
    return (Builder) DEFAULT_INSTANCE.createBuilder();
  }
  public static Builder newBuilder(fennelin.api.call.v1.RoomMemberDetail prototype) {
    return (Builder) DEFAULT_INSTANCE.createBuilder(prototype);
  }

  public static final class Builder extends
      com.google.protobuf.GeneratedMessageLite.Builder<
        fennelin.api.call.v1.RoomMemberDetail, Builder> implements
      RoomMemberDetailOrBuilder {
    // Construct using fennelin.api.call.v1.RoomMemberDetail.newBuilder()
    private Builder() {
      super(DEFAULT_INSTANCE);
    }


    @java.lang.Override
    public java.lang.String getMemberId() {
      return instance.getMemberId();
    }
    @java.lang.Override
    public com.google.protobuf.ByteString
        getMemberIdBytes() {
      return instance.getMemberIdBytes();
    }
    public Builder setMemberId(
        java.lang.String value) {
      copyOnWrite();
      instance.setMemberId(value);
      return this;
    }
    public Builder clearMemberId() {
      copyOnWrite();
      instance.clearMemberId();
      return this;
    }
    public Builder setMemberIdBytes(
        com.google.protobuf.ByteString value) {
      copyOnWrite();
      instance.setMemberIdBytes(value);
      return this;
    }

    @java.lang.Override
    public int getStatusValue() {
      return instance.getStatusValue();
    }
    public Builder setStatusValue(int value) {
      copyOnWrite();
      instance.setStatusValue(value);
      return this;
    }
    @java.lang.Override
    public fennelin.api.call.v1.RoomMemberDetail.MemberStatus getStatus() {
      return instance.getStatus();
    }
    public Builder setStatus(fennelin.api.call.v1.RoomMemberDetail.MemberStatus value) {
      copyOnWrite();
      instance.setStatus(value);
      return this;
    }
    public Builder clearStatus() {
      copyOnWrite();
      instance.clearStatus();
      return this;
    }

    @java.lang.Override
    public java.lang.String getInviter() {
      return instance.getInviter();
    }
    @java.lang.Override
    public com.google.protobuf.ByteString
        getInviterBytes() {
      return instance.getInviterBytes();
    }
    public Builder setInviter(
        java.lang.String value) {
      copyOnWrite();
      instance.setInviter(value);
      return this;
    }
    public Builder clearInviter() {
      copyOnWrite();
      instance.clearInviter();
      return this;
    }
    public Builder setInviterBytes(
        com.google.protobuf.ByteString value) {
      copyOnWrite();
      instance.setInviterBytes(value);
      return this;
    }

    @java.lang.Override
    public java.lang.String getLinkCode() {
      return instance.getLinkCode();
    }
    @java.lang.Override
    public com.google.protobuf.ByteString
        getLinkCodeBytes() {
      return instance.getLinkCodeBytes();
    }
    public Builder setLinkCode(
        java.lang.String value) {
      copyOnWrite();
      instance.setLinkCode(value);
      return this;
    }
    public Builder clearLinkCode() {
      copyOnWrite();
      instance.clearLinkCode();
      return this;
    }
    public Builder setLinkCodeBytes(
        com.google.protobuf.ByteString value) {
      copyOnWrite();
      instance.setLinkCodeBytes(value);
      return this;
    }

    @java.lang.Override
    public java.lang.String getCreatedTime() {
      return instance.getCreatedTime();
    }
    @java.lang.Override
    public com.google.protobuf.ByteString
        getCreatedTimeBytes() {
      return instance.getCreatedTimeBytes();
    }
    public Builder setCreatedTime(
        java.lang.String value) {
      copyOnWrite();
      instance.setCreatedTime(value);
      return this;
    }
    public Builder clearCreatedTime() {
      copyOnWrite();
      instance.clearCreatedTime();
      return this;
    }
    public Builder setCreatedTimeBytes(
        com.google.protobuf.ByteString value) {
      copyOnWrite();
      instance.setCreatedTimeBytes(value);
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
        return new fennelin.api.call.v1.RoomMemberDetail();
      }
      case NEW_BUILDER: {
        return new Builder();
      }
      case BUILD_MESSAGE_INFO: {
          java.lang.Object[] objects = new java.lang.Object[] {
            "memberId_",
            "status_",
            "inviter_",
            "linkCode_",
            "createdTime_",
          };
          // Encoded schema of the five fields, in the order of the names above
          java.lang.String info =
              "\u0000\u0005\u0000\u0000\u0001\u0005\u0005\u0000\u0000\u0000\u0001\u0208\u0002\f" +
              "\u0003\u0208\u0004\u0208\u0005\u0208";
          return newMessageInfo(DEFAULT_INSTANCE, info, objects);
      }
      case GET_DEFAULT_INSTANCE: {
        return DEFAULT_INSTANCE;
      }
      case GET_PARSER: {
        com.google.protobuf.Parser<fennelin.api.call.v1.RoomMemberDetail> parser = PARSER;
        if (parser == null) {
          synchronized (fennelin.api.call.v1.RoomMemberDetail.class) {
            parser = PARSER;
            if (parser == null) {
              parser =
                  new DefaultInstanceBasedParser<fennelin.api.call.v1.RoomMemberDetail>(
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


  private static final fennelin.api.call.v1.RoomMemberDetail DEFAULT_INSTANCE;
  static {
    RoomMemberDetail defaultInstance = new RoomMemberDetail();
    DEFAULT_INSTANCE = defaultInstance;
    com.google.protobuf.GeneratedMessageLite.registerDefaultInstance(
      RoomMemberDetail.class, defaultInstance);
  }

  public static fennelin.api.call.v1.RoomMemberDetail getDefaultInstance() {
    return DEFAULT_INSTANCE;
  }

  private static volatile com.google.protobuf.Parser<RoomMemberDetail> PARSER;

  public static com.google.protobuf.Parser<RoomMemberDetail> parser() {
    return DEFAULT_INSTANCE.getParserForType();
  }
}

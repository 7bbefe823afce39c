package fennelin.api.circle.operation.v1;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.Internal;

public final class ReportDetail extends
    GeneratedMessageLite<ReportDetail,
        ReportDetail.Builder> implements
    ReportDetailOrBuilder {
  private ReportDetail() {
    reason_ = emptyProtobufList();
    userNote_ = "";
  }

  public static final int USER_FIELD_NUMBER = 1;
  private AccountInfo user_;

  /**
   * <code>AccountInfo user = 1;</code>
   */
  @java.lang.Override
  public boolean hasUser() {
    return user_ != null;
  }

  /**
   * <code>AccountInfo user = 1;</code>
   */
  @java.lang.Override
  public AccountInfo getUser() {
    return user_ == null ? AccountInfo.getDefaultInstance() : user_;
  }

  /**
   * <code>AccountInfo user = 1;</code>
   */
  private void setUser(AccountInfo value) {
    value.getClass();
  user_ = value;
    
  }

  /**
   * <code>AccountInfo user = 1;</code>
   */
  private void mergeUser(AccountInfo value) {
    value.getClass();
  if (user_ != null &&
        user_ != AccountInfo.getDefaultInstance()) {
      user_ =
        AccountInfo.newBuilder(user_).mergeFrom(value).buildPartial();
    } else {
      user_ = value;
    }
    
  }

  /**
   * <code>AccountInfo user = 1;</code>
   */
  private void clearUser() {  user_ = null;
    
  }

  public static final int REASON_FIELD_NUMBER = 2;
  private Internal.ProtobufList<String> reason_;

  /**
   * <code>repeated string reason = 2;</code>
   * @return A list containing the reason.
   */
  @java.lang.Override
  public java.util.List<String>
      getReasonList() {
    return reason_;
  }

  /**
   * <code>repeated string reason = 2;</code>
   * @return The count of reason.
   */
  @java.lang.Override
  public int getReasonCount() {
    return reason_.size();
  }

  /**
   * <code>repeated string reason = 2;</code>
   * @param index The index of the element to return.
   * @return The reason at the given index.
   */
  @java.lang.Override
  public String getReason(int index) {
    return reason_.get(index);
  }

  /**
   * <code>repeated string reason = 2;</code>
   * @param index The index of the value to return.
   * @return The bytes of the reason at the given index.
   */
  @java.lang.Override
  public com.google.protobuf.ByteString
      getReasonBytes(int index) {
    return com.google.protobuf.ByteString.copyFromUtf8(
        reason_.get(index));
  }

  private void ensureReasonIsMutable() {
    com.google.protobuf.Internal.ProtobufList<String> tmp = reason_;
    if (!tmp.isModifiable()) {
      reason_ =
          com.google.protobuf.GeneratedMessageLite.mutableCopy(tmp);
    }
  }

  /**
   * <code>repeated string reason = 2;</code>
   * @param index The index to set the value at.
   * @param value The reason to set.
   */
  private void setReason(
      int index, String value) {
    value.getClass();
  ensureReasonIsMutable();
    reason_.set(index, value);
  }

  /**
   * <code>repeated string reason = 2;</code>
   * @param value The reason to add.
   */
  private void addReason(
      String value) {
    value.getClass();
  ensureReasonIsMutable();
    reason_.add(value);
  }

  /**
   * <code>repeated string reason = 2;</code>
   * @param values The reason to add.
   */
  private void addAllReason(
      Iterable<String> values) {
    ensureReasonIsMutable();
    com.google.protobuf.AbstractMessageLite.addAll(
        values, reason_);
  }

  /**
   * <code>repeated string reason = 2;</code>
   */
  private void clearReason() {
    reason_ = emptyProtobufList();
  }

  /**
   * <code>repeated string reason = 2;</code>
   * @param value The bytes of the reason to add.
   */
  private void addReasonBytes(
      com.google.protobuf.ByteString value) {
    checkByteStringIsUtf8(value);
    ensureReasonIsMutable();
    reason_.add(value.toStringUtf8());
  }

  public static final int USER_NOTE_FIELD_NUMBER = 3;
  private String userNote_;

  /**
   * <code>string user_note = 3;</code>
   * @return The userNote.
   */
  @java.lang.Override
  public String getUserNote() {
    return userNote_;
  }

  /**
   * <code>string user_note = 3;</code>
   * @return The bytes for userNote.
   */
  @java.lang.Override
  public com.google.protobuf.ByteString
      getUserNoteBytes() {
    return com.google.protobuf.ByteString.copyFromUtf8(userNote_);
  }

  /**
   * <code>string user_note = 3;</code>
   * @param value The userNote to set.
   */
  private void setUserNote(
      String value) {
    value.getClass();
  userNote_ = value;
    
  }

  /**
   * <code>string user_note = 3;</code>
   */
  private void clearUserNote() {
    
    userNote_ = getDefaultInstance().getUserNote();
  }

  /**
   * <code>string user_note = 3;</code>
   * @param value The bytes for userNote to set.
   */
  private void setUserNoteBytes(
      com.google.protobuf.ByteString value) {
    checkByteStringIsUtf8(value);
    userNote_ = value.toStringUtf8();
    
  }

  public static final int CREATED_TIME_FIELD_NUMBER = 4;
  private long createdTime_;

  /**
   * <code>uint64 created_time = 4;</code>
   * @return The createdTime.
   */
  @java.lang.Override
  public long getCreatedTime() {
    return createdTime_;
  }

  /**
   * <code>uint64 created_time = 4;</code>
   * @param value The createdTime to set.
   */
  private void setCreatedTime(long value) {
    
    createdTime_ = value;
  }

  /**
   * <code>uint64 created_time = 4;</code>
   */
  private void clearCreatedTime() {

    createdTime_ = 0L;
  }

  public static ReportDetail parseFrom(
      java.nio.ByteBuffer data)
      throws com.google.protobuf.InvalidProtocolBufferException {
    return com.google.protobuf.GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, data);
  }
  public static ReportDetail parseFrom(
      java.nio.ByteBuffer data,
      com.google.protobuf.ExtensionRegistryLite extensionRegistry)
      throws com.google.protobuf.InvalidProtocolBufferException {
    return com.google.protobuf.GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, data, extensionRegistry);
  }
  public static ReportDetail parseFrom(
      com.google.protobuf.ByteString data)
      throws com.google.protobuf.InvalidProtocolBufferException {
    return com.google.protobuf.GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, data);
  }
  public static ReportDetail parseFrom(
      com.google.protobuf.ByteString data,
      com.google.protobuf.ExtensionRegistryLite extensionRegistry)
      throws com.google.protobuf.InvalidProtocolBufferException {
    return com.google.protobuf.GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, data, extensionRegistry);
  }
  public static ReportDetail parseFrom(byte[] data)
      throws com.google.protobuf.InvalidProtocolBufferException {
    return com.google.protobuf.GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, data);
  }
  public static ReportDetail parseFrom(
      byte[] data,
      com.google.protobuf.ExtensionRegistryLite extensionRegistry)
      throws com.google.protobuf.InvalidProtocolBufferException {
    return com.google.protobuf.GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, data, extensionRegistry);
  }
  public static ReportDetail parseFrom(java.io.InputStream input)
      throws java.io.IOException {
    return com.google.protobuf.GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, input);
  }
  public static ReportDetail parseFrom(
      java.io.InputStream input,
      com.google.protobuf.ExtensionRegistryLite extensionRegistry)
      throws java.io.IOException {
    return com.google.protobuf.GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, input, extensionRegistry);
  }
  public static ReportDetail parseDelimitedFrom(java.io.InputStream input)
      throws java.io.IOException {
    return parseDelimitedFrom(DEFAULT_INSTANCE, input);
  }
  public static ReportDetail parseDelimitedFrom(
      java.io.InputStream input,
      com.google.protobuf.ExtensionRegistryLite extensionRegistry)
      throws java.io.IOException {
    return parseDelimitedFrom(
        DEFAULT_INSTANCE, input, extensionRegistry);
  }
  public static ReportDetail parseFrom(
      com.google.protobuf.CodedInputStream input)
      throws java.io.IOException {
    return com.google.protobuf.GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, input);
  }
  public static ReportDetail parseFrom(
      com.google.protobuf.CodedInputStream input,
      com.google.protobuf.ExtensionRegistryLite extensionRegistry)
      throws java.io.IOException {
    return com.google.protobuf.GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, input, extensionRegistry);
  }

  public static Builder newBuilder() {
    return (Builder) DEFAULT_INSTANCE.createBuilder();
  }
  public static Builder newBuilder(ReportDetail prototype) {
    return DEFAULT_INSTANCE.createBuilder(prototype);
  }

  /**
   * Protobuf type {@code fennelin.api.circle.operation.v1.ReportDetail}
   */
  public static final class Builder extends
      com.google.protobuf.GeneratedMessageLite.Builder<
        ReportDetail, Builder> implements
      ReportDetailOrBuilder {
    // Construct using fennelin.api.circle.operation.v1.ReportDetail.newBuilder()
    private Builder() {
      super(DEFAULT_INSTANCE);
    }


    /**
     * <code>AccountInfo user = 1;</code>
     */
    @java.lang.Override
    public boolean hasUser() {
      return instance.hasUser();
    }
    /**
     * <code>AccountInfo user = 1;</code>
     */
    @java.lang.Override
    public AccountInfo getUser() {
      return instance.getUser();
    }
    /**
     * <code>AccountInfo user = 1;</code>
     */
    public Builder setUser(AccountInfo value) {
      copyOnWrite();
      instance.setUser(value);
      return this;
      }
    /**
     * <code>AccountInfo user = 1;</code>
     */
    public Builder setUser(
        AccountInfo.Builder builderForValue) {
      copyOnWrite();
      instance.setUser(builderForValue.build());
      return this;
    }
    /**
     * <code>AccountInfo user = 1;</code>
     */
    public Builder mergeUser(AccountInfo value) {
      copyOnWrite();
      instance.mergeUser(value);
      return this;
    }
    /**
     * <code>AccountInfo user = 1;</code>
     */
    public Builder clearUser() {  copyOnWrite();
      instance.clearUser();
      return this;
    }

    /**
     * <code>repeated string reason = 2;</code>
     * @return A list containing the reason.
     */
    @java.lang.Override
    public java.util.List<String>
        getReasonList() {
      return java.util.Collections.unmodifiableList(
          instance.getReasonList());
    }
    /**
     * <code>repeated string reason = 2;</code>
     * @return The count of reason.
     */
    @java.lang.Override
    public int getReasonCount() {
      return instance.getReasonCount();
    }/**
     * <code>repeated string reason = 2;</code>
     * @param index The index of the element to return.
     * @return The reason at the given index.
     */
    @java.lang.Override
    public String getReason(int index) {
      return instance.getReason(index);
    }
    /**
     * <code>repeated string reason = 2;</code>
     * @param index The index of the value to return.
     * @return The bytes of the reason at the given index.
     */
    @java.lang.Override
    public com.google.protobuf.ByteString
        getReasonBytes(int index) {
      return instance.getReasonBytes(index);
    }
    /**
     * <code>repeated string reason = 2;</code>
     * @param index The index to set the value at.
     * @param value The reason to set.
     * @return This builder for chaining.
     */
    public Builder setReason(
        int index, String value) {
      copyOnWrite();
      instance.setReason(index, value);
      return this;
    }
    /**
     * <code>repeated string reason = 2;</code>
     * @param value The reason to add.
     * @return This builder for chaining.
     */
    public Builder addReason(
        String value) {
      copyOnWrite();
      instance.addReason(value);
      return this;
    }
    /**
     * <code>repeated string reason = 2;</code>
     * @param values The reason to add.
     * @return This builder for chaining.
     */
    public Builder addAllReason(
        Iterable<String> values) {
      copyOnWrite();
      instance.addAllReason(values);
      return this;
    }
    /**
     * <code>repeated string reason = 2;</code>
     * @return This builder for chaining.
     */
    public Builder clearReason() {
      copyOnWrite();
      instance.clearReason();
      return this;
    }
    /**
     * <code>repeated string reason = 2;</code>
     * @param value The bytes of the reason to add.
     * @return This builder for chaining.
     */
    public Builder addReasonBytes(
        com.google.protobuf.ByteString value) {
      copyOnWrite();
      instance.addReasonBytes(value);
      return this;
    }

    /**
     * <code>string user_note = 3;</code>
     * @return The userNote.
     */
    @java.lang.Override
    public String getUserNote() {
      return instance.getUserNote();
    }
    /**
     * <code>string user_note = 3;</code>
     * @return The bytes for userNote.
     */
    @java.lang.Override
    public com.google.protobuf.ByteString
        getUserNoteBytes() {
      return instance.getUserNoteBytes();
    }
    /**
     * <code>string user_note = 3;</code>
     * @param value The userNote to set.
     * @return This builder for chaining.
     */
    public Builder setUserNote(
        String value) {
      copyOnWrite();
      instance.setUserNote(value);
      return this;
    }
    /**
     * <code>string user_note = 3;</code>
     * @return This builder for chaining.
     */
    public Builder clearUserNote() {
      copyOnWrite();
      instance.clearUserNote();
      return this;
    }
    /**
     * <code>string user_note = 3;</code>
     * @param value The bytes for userNote to set.
     * @return This builder for chaining.
     */
    public Builder setUserNoteBytes(
        com.google.protobuf.ByteString value) {
      copyOnWrite();
      instance.setUserNoteBytes(value);
      return this;
    }

    /**
     * <code>uint64 created_time = 4;</code>
     * @return The createdTime.
     */
    @java.lang.Override
    public long getCreatedTime() {
      return instance.getCreatedTime();
    }
    /**
     * <code>uint64 created_time = 4;</code>
     * @param value The createdTime to set.
     * @return This builder for chaining.
     */
    public Builder setCreatedTime(long value) {
      copyOnWrite();
      instance.setCreatedTime(value);
      return this;
    }
    /**
     * <code>uint64 created_time = 4;</code>
     * @return This builder for chaining.
     */
    public Builder clearCreatedTime() {
      copyOnWrite();
      instance.clearCreatedTime();
      return this;
    }
  }
  @java.lang.Override
  @java.lang.SuppressWarnings({"unchecked", "fallthrough"})
  protected final Object dynamicMethod(
      com.google.protobuf.GeneratedMessageLite.MethodToInvoke method,
      Object arg0, Object arg1) {
    switch (method) {
      case NEW_MUTABLE_INSTANCE: {
        return new ReportDetail();
      }
      case NEW_BUILDER: {
        return new Builder();
      }
      case BUILD_MESSAGE_INFO: {
          Object[] objects = new Object[] {
            "user_",
            "reason_",
            "userNote_",
            "createdTime_",
          };
          String info =
              "\u0000\u0004\u0000\u0000\u0001\u0004\u0004\u0000\u0001\u0000\u0001\t\u0002\u021a\u0003" +
              "\u0208\u0004\u0003";
          return newMessageInfo(DEFAULT_INSTANCE, info, objects);
      }
      case GET_DEFAULT_INSTANCE: {
        return DEFAULT_INSTANCE;
      }
      case GET_PARSER: {
        com.google.protobuf.Parser<ReportDetail> parser = PARSER;
        if (parser == null) {
          synchronized (ReportDetail.class) {
            parser = PARSER;
            if (parser == null) {
              parser =
                  new DefaultInstanceBasedParser<ReportDetail>(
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


  private static final ReportDetail DEFAULT_INSTANCE;
  static {
    // New instances are implicitly immutable so no need to make
    // immutable.
    ReportDetail defaultInstance = new ReportDetail();
    DEFAULT_INSTANCE = defaultInstance;
    GeneratedMessageLite.registerDefaultInstance(
      ReportDetail.class, defaultInstance);
  }

  public static ReportDetail getDefaultInstance() {
    return DEFAULT_INSTANCE;
  }

  private static volatile com.google.protobuf.Parser<ReportDetail> PARSER;

  public static com.google.protobuf.Parser<ReportDetail> parser() {
    return DEFAULT_INSTANCE.getParserForType();
  }
}

package fennelin.api.room.v1;

import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.InvalidProtocolBufferException;

import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;

import fennelin.api.v1.rpc.Status;

public final class GetMemberInfoResponse extends
    GeneratedMessageLite<
        GetMemberInfoResponse, GetMemberInfoResponse.Builder> implements
    GetMemberInfoResponseOrBuilder {
  private GetMemberInfoResponse() {
  }
  public static final int MEMBER_FIELD_NUMBER = 1;
  private RoomMemberDetail member_;
  /**
   * <pre>
   * member is RoomMemberDetail.
   * </pre>
   *
   * <code>.fennelin.api.room.v1.RoomMemberDetail member = 1;</code>
   */
  @Override
  public boolean hasMember() {
    return member_ != null;
  }
  /**
   * <pre>
   * member is RoomMemberDetail.
   * </pre>
   *
   * <code>.fennelin.api.room.v1.RoomMemberDetail member = 1;</code>
   */
  @Override
  public RoomMemberDetail getMember() {
    return member_ == null ? RoomMemberDetail.getDefaultInstance() : member_;
  }
  /**
   * <pre>
   * member is RoomMemberDetail.
   * </pre>
   *
   * <code>.fennelin.api.room.v1.RoomMemberDetail member = 1;</code>
   */
  private void setMember(RoomMemberDetail value) {
    value.getClass();
  member_ = value;
    
    }
  /**
   * <pre>
   * member is RoomMemberDetail.
   * </pre>
   *
   * <code>.fennelin.api.room.v1.RoomMemberDetail member = 1;</code>
   */
  @SuppressWarnings("ReferenceEquality")
  private void mergeMember(RoomMemberDetail value) {
    value.getClass();
  if (member_ != null &&
        member_ != RoomMemberDetail.getDefaultInstance()) {
      member_ =
        RoomMemberDetail.newBuilder(member_).mergeFrom(value).buildPartial();
    } else {
      member_ = value;
    }
    
  }
  /**
   * <pre>
   * member is RoomMemberDetail.
   * </pre>
   *
   * <code>.fennelin.api.room.v1.RoomMemberDetail member = 1;</code>
   */
  private void clearMember() {  member_ = null;
    
  }

  public static final int ERROR_FIELD_NUMBER = 2;
  private Status error_;
  /**
   * <pre>
   * error is used as return value when GetMemberInfo function is fail.
   * </pre>
   *
   * <code>.fennelin.api.v1.rpc.Status error = 2;</code>
   */
  @Override
  public boolean hasError() {
    return error_ != null;
  }
  /**
   * <pre>
   * error is used as return value when GetMemberInfo function is fail.
   * </pre>
   *
   * <code>.fennelin.api.v1.rpc.Status error = 2;</code>
   */
  @Override
  public Status getError() {
    return error_ == null ? Status.getDefaultInstance() : error_;
  }
  /**
   * <pre>
   * error is used as return value when GetMemberInfo function is fail.
   * </pre>
   *
   * <code>.fennelin.api.v1.rpc.Status error = 2;</code>
   */
  private void setError(Status value) {
    value.getClass();
  error_ = value;
    
    }
  /**
   * <pre>
   * error is used as return value when GetMemberInfo function is fail.
   * </pre>
   *
   * <code>.fennelin.api.v1.rpc.Status error = 2;</code>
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
   * <pre>
   * error is used as return value when GetMemberInfo function is fail.
   * </pre>
   *
   * <code>.fennelin.api.v1.rpc.Status error = 2;</code>
   */
  private void clearError() {  error_ = null;
    
  }

  public static GetMemberInfoResponse parseFrom(
      ByteBuffer data)
      throws InvalidProtocolBufferException {
    return parseFrom(DEFAULT_INSTANCE, data);
  }
  public static GetMemberInfoResponse parseFrom(
      ByteBuffer data,
      ExtensionRegistryLite extensionRegistry)
      throws InvalidProtocolBufferException {
    return parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
  }
  public static GetMemberInfoResponse parseFrom(
      ByteString data)
      throws InvalidProtocolBufferException {
    return parseFrom(DEFAULT_INSTANCE, data);
  }
  public static GetMemberInfoResponse parseFrom(
      ByteString data,
      ExtensionRegistryLite extensionRegistry)
      throws InvalidProtocolBufferException {
    return parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
  }
  public static GetMemberInfoResponse parseFrom(byte[] data)
      throws InvalidProtocolBufferException {
    return parseFrom(DEFAULT_INSTANCE, data);
  }
  public static GetMemberInfoResponse parseFrom(
      byte[] data,
      ExtensionRegistryLite extensionRegistry)
      throws InvalidProtocolBufferException {
    return parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
  }
  public static GetMemberInfoResponse parseFrom(InputStream input)
      throws IOException {
    return parseFrom(DEFAULT_INSTANCE, input);
  }
  public static GetMemberInfoResponse parseFrom(
      InputStream input,
      ExtensionRegistryLite extensionRegistry)
      throws IOException {
    return parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
  }
  public static GetMemberInfoResponse parseDelimitedFrom(InputStream input)
      throws IOException {
    return parseDelimitedFrom(DEFAULT_INSTANCE, input);
  }
  public static GetMemberInfoResponse parseDelimitedFrom(
      InputStream input,
      ExtensionRegistryLite extensionRegistry)
      throws IOException {
    return parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
  }
  public static GetMemberInfoResponse parseFrom(
      CodedInputStream input)
      throws IOException {
    return parseFrom(DEFAULT_INSTANCE, input);
  }
  public static GetMemberInfoResponse parseFrom(
      CodedInputStream input,
      ExtensionRegistryLite extensionRegistry)
      throws IOException {
    return parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
  }

  public static Builder newBuilder() {
    return (Builder) DEFAULT_INSTANCE.createBuilder();
  }
  public static Builder newBuilder(GetMemberInfoResponse prototype) {
    return (Builder) DEFAULT_INSTANCE.createBuilder(prototype);
  }

  /**
   * <pre>
   * GetMemberInfoResponse is response parameters used in GetMemberInfo function.
   * </pre>
   *
   * Protobuf type {@code fennelin.api.room.v1.GetMemberInfoResponse}
   */
  public static final class Builder extends
      GeneratedMessageLite.Builder<
        GetMemberInfoResponse, Builder> implements
      GetMemberInfoResponseOrBuilder {
    // Construct using fennelin.api.room.v1.GetMemberInfoResponse.newBuilder()
    private Builder() {
      super(DEFAULT_INSTANCE);
    }


    /**
     * <pre>
     * member is RoomMemberDetail.
     * </pre>
     *
     * <code>.fennelin.api.room.v1.RoomMemberDetail member = 1;</code>
     */
    @Override
    public boolean hasMember() {
      return instance.hasMember();
    }
    /**
     * <pre>
     * member is RoomMemberDetail.
     * </pre>
     *
     * <code>.fennelin.api.room.v1.RoomMemberDetail member = 1;</code>
     */
    @Override
    public RoomMemberDetail getMember() {
      return instance.getMember();
    }
    /**
     * <pre>
     * member is RoomMemberDetail.
     * </pre>
     *
     * <code>.fennelin.api.room.v1.RoomMemberDetail member = 1;</code>
     */
    public Builder setMember(RoomMemberDetail value) {
      copyOnWrite();
      instance.setMember(value);
      return this;
      }
    /**
     * <pre>
     * member is RoomMemberDetail.
     * </pre>
     *
     * <code>.fennelin.api.room.v1.RoomMemberDetail member = 1;</code>
     */
    public Builder setMember(
        RoomMemberDetail.Builder builderForValue) {
      copyOnWrite();
      instance.setMember(builderForValue.build());
      return this;
    }
    /**
     * <pre>
     * member is RoomMemberDetail.
     * </pre>
     *
     * <code>.fennelin.api.room.v1.RoomMemberDetail member = 1;</code>
     */
    public Builder mergeMember(RoomMemberDetail value) {
      copyOnWrite();
      instance.mergeMember(value);
      return this;
    }
    /**
     * <pre>
     * member is RoomMemberDetail.
     * </pre>
     *
     * <code>.fennelin.api.room.v1.RoomMemberDetail member = 1;</code>
     */
    public Builder clearMember() {  copyOnWrite();
      instance.clearMember();
      return this;
    }

    /**
     * <pre>
     * error is used as return value when GetMemberInfo function is fail.
     * </pre>
     *
     * <code>.fennelin.api.v1.rpc.Status error = 2;</code>
     */
    @Override
    public boolean hasError() {
      return instance.hasError();
    }
    /**
     * <pre>
     * error is used as return value when GetMemberInfo function is fail.
     * </pre>
     *
     * <code>.fennelin.api.v1.rpc.Status error = 2;</code>
     */
    @Override
    public Status getError() {
      return instance.getError();
    }
    /**
     * <pre>
     * error is used as return value when GetMemberInfo function is fail.
     * </pre>
     *
     * <code>.fennelin.api.v1.rpc.Status error = 2;</code>
     */
    public Builder setError(Status value) {
      copyOnWrite();
      instance.setError(value);
      return this;
      }
    /**
     * <pre>
     * error is used as return value when GetMemberInfo function is fail.
     * </pre>
     *
     * <code>.fennelin.api.v1.rpc.Status error = 2;</code>
     */
    public Builder setError(
        Status.Builder builderForValue) {
      copyOnWrite();
      instance.setError(builderForValue.build());
      return this;
    }
    /**
     * <pre>
     * error is used as return value when GetMemberInfo function is fail.
     * </pre>
     *
     * <code>.fennelin.api.v1.rpc.Status error = 2;</code>
     */
    public Builder mergeError(Status value) {
      copyOnWrite();
      instance.mergeError(value);
      return this;
    }
    /**
     * <pre>
     * error is used as return value when GetMemberInfo function is fail.
     * </pre>
     *
     * <code>.fennelin.api.v1.rpc.Status error = 2;</code>
     */
    public Builder clearError() {  copyOnWrite();
      instance.clearError();
      return this;
    }

  }
  @Override
  @SuppressWarnings({"unchecked", "fallthrough"})
  protected final Object dynamicMethod(
      MethodToInvoke method,
      Object arg0, Object arg1) {
    switch (method) {
      case NEW_MUTABLE_INSTANCE: {
        return new GetMemberInfoResponse();
      }
      case NEW_BUILDER: {
        return new Builder();
      }
      case BUILD_MESSAGE_INFO: {
          Object[] objects = new Object[] {
            "member_",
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
        com.google.protobuf.Parser<GetMemberInfoResponse> parser = PARSER;
        if (parser == null) {
          synchronized (GetMemberInfoResponse.class) {
            parser = PARSER;
            if (parser == null) {
              parser =
                  new DefaultInstanceBasedParser<GetMemberInfoResponse>(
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


  private static final GetMemberInfoResponse DEFAULT_INSTANCE;
  static {
    GetMemberInfoResponse defaultInstance = new GetMemberInfoResponse();
    // New instances are implicitly immutable so no need to make
    // immutable.
    DEFAULT_INSTANCE = defaultInstance;
    GeneratedMessageLite.registerDefaultInstance(
      GetMemberInfoResponse.class, defaultInstance);
  }

  public static GetMemberInfoResponse getDefaultInstance() {
    return DEFAULT_INSTANCE;
  }

  private static volatile com.google.protobuf.Parser<GetMemberInfoResponse> PARSER;

  public static com.google.protobuf.Parser<GetMemberInfoResponse> parser() {
    return DEFAULT_INSTANCE.getParserForType();
  }
}

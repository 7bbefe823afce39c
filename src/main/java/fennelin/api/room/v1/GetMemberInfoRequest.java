package fennelin.api.room.v1;

import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.InvalidProtocolBufferException;

import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;

public final class GetMemberInfoRequest extends
    GeneratedMessageLite<
        GetMemberInfoRequest, GetMemberInfoRequest.Builder> implements
    GetMemberInfoRequestOrBuilder {
  private GetMemberInfoRequest() {
    roomId_ = "";
    targetId_ = "";
  }
  public static final int ROOM_ID_FIELD_NUMBER = 1;
  private String roomId_;
  /**
   * <code>string room_id = 1;</code>
   * @return The roomId.
   */
  @Override
  public String getRoomId() {
    return roomId_;
  }
  /**
   * <code>string room_id = 1;</code>
   * @return The bytes for roomId.
   */
  @Override
  public ByteString
      getRoomIdBytes() {
    return ByteString.copyFromUtf8(roomId_);
  }
  /**
   * <code>string room_id = 1;</code>
   * @param value The roomId to set.
   */
  private void setRoomId(
      String value) {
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
      ByteString value) {
    checkByteStringIsUtf8(value);
    roomId_ = value.toStringUtf8();

  }

  public static final int TARGET_ID_FIELD_NUMBER = 2;
  private String targetId_;
  /**
   * <code>string target_id = 2;</code>
   * @return The targetId.
   */
  @Override
  public String getTargetId() {
    return targetId_;
  }
  /**
   * <code>string target_id = 2;</code>
   * @return The bytes for targetId.
   */
  @Override
  public ByteString
      getTargetIdBytes() {
    return ByteString.copyFromUtf8(targetId_);
  }
  /**
   * <code>string target_id = 2;</code>
   * @param value The targetId to set.
   */
  private void setTargetId(
      String value) {
    value.getClass();

    targetId_ = value;
  }
  /**
   * <code>string target_id = 2;</code>
   */
  private void clearTargetId() {

    targetId_ = getDefaultInstance().getTargetId();
  }
  /**
   * <code>string target_id = 2;</code>
   * @param value The bytes for targetId to set.
   */
  private void setTargetIdBytes(
      ByteString value) {
    checkByteStringIsUtf8(value);
    targetId_ = value.toStringUtf8();

  }

  public static GetMemberInfoRequest parseFrom(
      ByteBuffer data)
      throws InvalidProtocolBufferException {
    return parseFrom(DEFAULT_INSTANCE, data);
  }
  public static GetMemberInfoRequest parseFrom(
      ByteBuffer data,
      ExtensionRegistryLite extensionRegistry)
      throws InvalidProtocolBufferException {
    return parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
  }
  public static GetMemberInfoRequest parseFrom(
      ByteString data)
      throws InvalidProtocolBufferException {
    return parseFrom(DEFAULT_INSTANCE, data);
  }
  public static GetMemberInfoRequest parseFrom(
      ByteString data,
      ExtensionRegistryLite extensionRegistry)
      throws InvalidProtocolBufferException {
    return parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
  }
  public static GetMemberInfoRequest parseFrom(byte[] data)
      throws InvalidProtocolBufferException {
    return parseFrom(DEFAULT_INSTANCE, data);
  }
  public static GetMemberInfoRequest parseFrom(
      byte[] data,
      ExtensionRegistryLite extensionRegistry)
      throws InvalidProtocolBufferException {
    return parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
  }
  public static GetMemberInfoRequest parseFrom(InputStream input)
      throws IOException {
    return parseFrom(DEFAULT_INSTANCE, input);
  }
  public static GetMemberInfoRequest parseFrom(
      InputStream input,
      ExtensionRegistryLite extensionRegistry)
      throws IOException {
    return parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
  }
  public static GetMemberInfoRequest parseDelimitedFrom(InputStream input)
      throws IOException {
    return parseDelimitedFrom(DEFAULT_INSTANCE, input);
  }
  public static GetMemberInfoRequest parseDelimitedFrom(
      InputStream input,
      ExtensionRegistryLite extensionRegistry)
      throws IOException {
    return parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
  }
  public static GetMemberInfoRequest parseFrom(
      CodedInputStream input)
      throws IOException {
    return parseFrom(DEFAULT_INSTANCE, input);
  }
  public static GetMemberInfoRequest parseFrom(
      CodedInputStream input,
      ExtensionRegistryLite extensionRegistry)
      throws IOException {
    return parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
  }

  public static Builder newBuilder() {
    return (Builder) DEFAULT_INSTANCE.createBuilder();
  }
  public static Builder newBuilder(GetMemberInfoRequest prototype) {
    return (Builder) DEFAULT_INSTANCE.createBuilder(prototype);
  }

  /**
   * <pre>
   * GetMemberInfoRequest request parameters used in GetMemberInfo function.
   * </pre>
   *
   * Protobuf type {@code fennelin.api.room.v1.GetMemberInfoRequest}
   */
  public static final class Builder extends
      GeneratedMessageLite.Builder<
        GetMemberInfoRequest, Builder> implements
      GetMemberInfoRequestOrBuilder {
    // Construct using fennelin.api.room.v1.GetMemberInfoRequest.newBuilder()
    private Builder() {
      super(DEFAULT_INSTANCE);
    }


    /**
     * <code>string room_id = 1;</code>
     * @return The roomId.
     */
    @Override
    public String getRoomId() {
      return instance.getRoomId();
    }
    /**
     * <code>string room_id = 1;</code>
     * @return The bytes for roomId.
     */
    @Override
    public ByteString
        getRoomIdBytes() {
      return instance.getRoomIdBytes();
    }
    /**
     * <code>string room_id = 1;</code>
     * @param value The roomId to set.
     * @return This builder for chaining.
     */
    public Builder setRoomId(
        String value) {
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
        ByteString value) {
      copyOnWrite();
      instance.setRoomIdBytes(value);
      return this;
    }

    /**
     * <code>string target_id = 2;</code>
     * @return The targetId.
     */
    @Override
    public String getTargetId() {
      return instance.getTargetId();
    }
    /**
     * <code>string target_id = 2;</code>
     * @return The bytes for targetId.
     */
    @Override
    public ByteString
        getTargetIdBytes() {
      return instance.getTargetIdBytes();
    }
    /**
     * <code>string target_id = 2;</code>
     * @param value The targetId to set.
     * @return This builder for chaining.
     */
    public Builder setTargetId(
        String value) {
      copyOnWrite();
      instance.setTargetId(value);
      return this;
    }
    /**
     * <code>string target_id = 2;</code>
     * @return This builder for chaining.
     */
    public Builder clearTargetId() {
      copyOnWrite();
      instance.clearTargetId();
      return this;
    }
    /**
     * <code>string target_id = 2;</code>
     * @param value The bytes for targetId to set.
     * @return This builder for chaining.
     */
    public Builder setTargetIdBytes(
        ByteString value) {
      copyOnWrite();
      instance.setTargetIdBytes(value);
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
        return new GetMemberInfoRequest();
      }
      case NEW_BUILDER: {
        return new Builder();
      }
      case BUILD_MESSAGE_INFO: {
          Object[] objects = new Object[] {
            "roomId_",
            "targetId_",
          };
          String info =
              "\u0000\u0002\u0000\u0000\u0001\u0002\u0002\u0000\u0000\u0000\u0001\u0208\u0002\u0208";
          return newMessageInfo(DEFAULT_INSTANCE, info, objects);
      }
      case GET_DEFAULT_INSTANCE: {
        return DEFAULT_INSTANCE;
      }
      case GET_PARSER: {
        com.google.protobuf.Parser<GetMemberInfoRequest> parser = PARSER;
        if (parser == null) {
          synchronized (GetMemberInfoRequest.class) {
            parser = PARSER;
            if (parser == null) {
              parser =
                  new DefaultInstanceBasedParser<GetMemberInfoRequest>(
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


  private static final GetMemberInfoRequest DEFAULT_INSTANCE;
  static {
    GetMemberInfoRequest defaultInstance = new GetMemberInfoRequest();
    // New instances are implicitly immutable so no need to make
    // immutable.
    DEFAULT_INSTANCE = defaultInstance;
    GeneratedMessageLite.registerDefaultInstance(
      GetMemberInfoRequest.class, defaultInstance);
  }

  public static GetMemberInfoRequest getDefaultInstance() {
    return DEFAULT_INSTANCE;
  }

  private static volatile com.google.protobuf.Parser<GetMemberInfoRequest> PARSER;

  public static com.google.protobuf.Parser<GetMemberInfoRequest> parser() {
    return DEFAULT_INSTANCE.getParserForType();
  }
}

package fennelin.api.room.v1;

import com.google.protobuf.AbstractMessageLite;
import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.Internal;
import com.google.protobuf.InvalidProtocolBufferException;

import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;
import java.util.Collections;
import java.util.List;

public final class PublicRoomDetail extends
    GeneratedMessageLite<PublicRoomDetail, PublicRoomDetail.Builder> implements
    // @@protoc_insertion_point(message_implements:fennelin.api.room.v1.PublicRoomDetail)
    PublicRoomDetailOrBuilder {
  private PublicRoomDetail() {
    roomName_ = "";
    members_ = emptyProtobufList();
    roomId_ = "";
  }
  public static final int ROOM_NAME_FIELD_NUMBER = 1;
  private String roomName_;
  /**
   * <code>string room_name = 1;</code>
   * @return The roomName.
   */
  public String getRoomName() {
    return roomName_;
  }
  /**
   * <code>string room_name = 1;</code>
   * @return The bytes for roomName.
   */
  public ByteString getRoomNameBytes() {
    return ByteString.copyFromUtf8(roomName_);
  }
  /**
   * <code>string room_name = 1;</code>
   * @param value The roomName to set.
   */
  private void setRoomName(
      String value) {
    value.getClass();

    roomName_ = value;
  }
  /**
   * <code>string room_name = 1;</code>
   */
  private void clearRoomName() {

    roomName_ = getDefaultInstance().getRoomName();
  }
  /**
   * <code>string room_name = 1;</code>
   * @param value The bytes for roomName to set.
   */
  private void setRoomNameBytes(
      ByteString value) {
    checkByteStringIsUtf8(value);
    roomName_ = value.toStringUtf8();

  }

  public static final int CREATED_TIME_FIELD_NUMBER = 2;
  private long createdTime_;
  /**
   * <code>uint64 created_time = 2;</code>
   * @return The createdTime.
   */
  @Override
  public long getCreatedTime() {
    return createdTime_;
  }
  /**
   * <code>uint64 created_time = 2;</code>
   * @param value The createdTime to set.
   */
  private void setCreatedTime(long value) {

    createdTime_ = value;
  }
  /**
   * <code>uint64 created_time = 2;</code>
   */
  private void clearCreatedTime() {

    createdTime_ = 0L;
  }

  public static final int MEMBER_COUNT_FIELD_NUMBER = 3;
  private long memberCount_;
  /**
   * <code>uint64 member_count = 3;</code>
   * @return The memberCount.
   */
  @Override
  public long getMemberCount() {
    return memberCount_;
  }
  /**
   * <code>uint64 member_count = 3;</code>
   * @param value The memberCount to set.
   */
  private void setMemberCount(long value) {

    memberCount_ = value;
  }
  /**
   * <code>uint64 member_count = 3;</code>
   */
  private void clearMemberCount() {

    memberCount_ = 0L;
  }

  public static final int MEMBERS_FIELD_NUMBER = 4;
  private Internal.ProtobufList<RoomMemberDetail> members_;
  /**
   * <code>repeated .fennelin.api.room.v1.RoomMemberDetail members = 4;</code>
   */
  @Override
  public List<RoomMemberDetail> getMembersList() {
    return members_;
  }
  /**
   * <code>repeated .fennelin.api.room.v1.RoomMemberDetail members = 4;</code>
   */
  public List<? extends RoomMemberDetailOrBuilder>
      getMembersOrBuilderList() {
    return members_;
  }
  /**
   * <code>repeated .fennelin.api.room.v1.RoomMemberDetail members = 4;</code>
   */
  @Override
  public int getMembersCount() {
    return members_.size();
  }
  /**
   * <code>repeated .fennelin.api.room.v1.RoomMemberDetail members = 4;</code>
   */
  @Override
  public RoomMemberDetail getMembers(int index) {
    return members_.get(index);
  }
  /**
   * <code>repeated .fennelin.api.room.v1.RoomMemberDetail members = 4;</code>
   */
  public RoomMemberDetailOrBuilder getMembersOrBuilder(
      int index) {
    return members_.get(index);
  }
  private void ensureMembersIsMutable() {
    Internal.ProtobufList<RoomMemberDetail> tmp = members_;
    if (!tmp.isModifiable()) {
      members_ =
          GeneratedMessageLite.mutableCopy(tmp);
    }
  }
  /**
   * <code>repeated .fennelin.api.room.v1.RoomMemberDetail members = 4;</code>
   */
  private void setMembers(
      int index, RoomMemberDetail value) {
    value.getClass();
  ensureMembersIsMutable();
    members_.set(index, value);
  }
  /**
   * <code>repeated .fennelin.api.room.v1.RoomMemberDetail members = 4;</code>
   */
  private void addMembers(RoomMemberDetail value) {
    value.getClass();
  ensureMembersIsMutable();
    members_.add(value);
  }
  /**
   * <code>repeated .fennelin.api.room.v1.RoomMemberDetail members = 4;</code>
   */
  private void addMembers(
      int index, RoomMemberDetail value) {
    value.getClass();
  ensureMembersIsMutable();
    members_.add(index, value);
  }
  /**
   * <code>repeated .fennelin.api.room.v1.RoomMemberDetail members = 4;</code>
   */
  private void addAllMembers(
      Iterable<? extends RoomMemberDetail> values) {
    ensureMembersIsMutable();
    AbstractMessageLite.addAll(
        values, members_);
  }
  /**
   * <code>repeated .fennelin.api.room.v1.RoomMemberDetail members = 4;</code>
   */
  private void clearMembers() {
    members_ = emptyProtobufList();
  }
  /**
   * <code>repeated .fennelin.api.room.v1.RoomMemberDetail members = 4;</code>
   */
  private void removeMembers(int index) {
    ensureMembersIsMutable();
    members_.remove(index);
  }

  public static final int TYPE_FIELD_NUMBER = 6;
  private int type_;
  /**
   * <code>.fennelin.api.room.v1.RoomType type = 6;</code>
   * @return The enum numeric value on the wire for type.
   */
  @Override
  public int getTypeValue() {
    return type_;
  }
  /**
   * <code>.fennelin.api.room.v1.RoomType type = 6;</code>
   * @return The type.
   */
  @Override
  public RoomType getType() {
    RoomType result = RoomType.forNumber(type_);
    return result == null ? RoomType.UNRECOGNIZED : result;
  }
  /**
   * <code>.fennelin.api.room.v1.RoomType type = 6;</code>
   * @param value The enum numeric value on the wire for type to set.
   */
  private void setTypeValue(int value) {
      type_ = value;
  }
  /**
   * <code>.fennelin.api.room.v1.RoomType type = 6;</code>
   * @param value The type to set.
   */
  private void setType(RoomType value) {
    type_ = value.getNumber();

  }
  /**
   * <code>.fennelin.api.room.v1.RoomType type = 6;</code>
   */
  private void clearType() {

    type_ = 0;
  }

  public static final int LATEST_UPDATED_TIME_FIELD_NUMBER = 7;
  private long latestUpdatedTime_;
  /**
   * <code>uint64 latest_updated_time = 7;</code>
   * @return The latestUpdatedTime.
   */
  @Override
  public long getLatestUpdatedTime() {
    return latestUpdatedTime_;
  }
  /**
   * <code>uint64 latest_updated_time = 7;</code>
   * @param value The latestUpdatedTime to set.
   */
  private void setLatestUpdatedTime(long value) {

    latestUpdatedTime_ = value;
  }
  /**
   * <code>uint64 latest_updated_time = 7;</code>
   */
  private void clearLatestUpdatedTime() {

    latestUpdatedTime_ = 0L;
  }

  public static final int ROOM_ID_FIELD_NUMBER = 8;
  private String roomId_;
  /**
   * <code>string room_id = 8;</code>
   * @return The roomId.
   */
  @Override
  public String getRoomId() {
    return roomId_;
  }
  /**
   * <code>string room_id = 8;</code>
   * @return The bytes for roomId.
   */
  @Override
  public ByteString getRoomIdBytes() {
    return ByteString.copyFromUtf8(roomId_);
  }
  /**
   * <code>string room_id = 8;</code>
   * @param value The roomId to set.
   */
  private void setRoomId(
      String value) {
    value.getClass();

    roomId_ = value;
  }
  /**
   * <code>string room_id = 8;</code>
   */
  private void clearRoomId() {

    roomId_ = getDefaultInstance().getRoomId();
  }
  /**
   * <code>string room_id = 8;</code>
   * @param value The bytes for roomId to set.
   */
  private void setRoomIdBytes(
      ByteString value) {
    checkByteStringIsUtf8(value);
    roomId_ = value.toStringUtf8();

  }

  public static PublicRoomDetail parseFrom(
      ByteBuffer data)
      throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, data);
  }
  public static PublicRoomDetail parseFrom(
      ByteBuffer data,
      ExtensionRegistryLite extensionRegistry)
      throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, data, extensionRegistry);
  }
  public static PublicRoomDetail parseFrom(
      ByteString data)
      throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, data);
  }
  public static PublicRoomDetail parseFrom(
      ByteString data,
      ExtensionRegistryLite extensionRegistry)
      throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, data, extensionRegistry);
  }
  public static PublicRoomDetail parseFrom(byte[] data)
      throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, data);
  }
  public static PublicRoomDetail parseFrom(
      byte[] data,
      ExtensionRegistryLite extensionRegistry)
      throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, data, extensionRegistry);
  }
  public static PublicRoomDetail parseFrom(InputStream input)
      throws IOException {
    return GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, input);
  }
  public static PublicRoomDetail parseFrom(
      InputStream input,
      ExtensionRegistryLite extensionRegistry)
      throws IOException {
    return GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, input, extensionRegistry);
  }
  public static PublicRoomDetail parseDelimitedFrom(InputStream input)
      throws IOException {
    return parseDelimitedFrom(DEFAULT_INSTANCE, input);
  }
  public static PublicRoomDetail parseDelimitedFrom(
      InputStream input,
      ExtensionRegistryLite extensionRegistry)
      throws IOException {
    return parseDelimitedFrom(
        DEFAULT_INSTANCE, input, extensionRegistry);
  }
  public static PublicRoomDetail parseFrom(
      CodedInputStream input)
      throws IOException {
    return GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, input);
  }
  public static PublicRoomDetail parseFrom(
      CodedInputStream input,
      ExtensionRegistryLite extensionRegistry)
      throws IOException {
    return GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, input, extensionRegistry);
  }

  public static Builder newBuilder() {
    return (Builder) DEFAULT_INSTANCE.createBuilder();
  }
  public static Builder newBuilder(PublicRoomDetail prototype) {
    return (Builder) DEFAULT_INSTANCE.createBuilder(prototype);
  }

  public static final class Builder extends
      GeneratedMessageLite.Builder<
        PublicRoomDetail, Builder> implements
      // @@protoc_insertion_point(builder_implements:fennelin.api.room.v1.PublicRoomDetail)
      PublicRoomDetailOrBuilder {
    // Construct using PublicRoomDetail.newBuilder()
    private Builder() {
      super(DEFAULT_INSTANCE);
    }


    /**
     * <code>string room_name = 1;</code>
     * @return The roomName.
     */
    @Override
    public String getRoomName() {
      return instance.getRoomName();
    }
    /**
     * <code>string room_name = 1;</code>
     * @return The bytes for roomName.
     */
    @Override
    public ByteString getRoomNameBytes() {
      return instance.getRoomNameBytes();
    }
    /**
     * <code>string room_name = 1;</code>
     * @param value The roomName to set.
     * @return This builder for chaining.
     */
    public Builder setRoomName(
        String value) {
      copyOnWrite();
      instance.setRoomName(value);
      return this;
    }
    /**
     * <code>string room_name = 1;</code>
     * @return This builder for chaining.
     */
    public Builder clearRoomName() {
      copyOnWrite();
      instance.clearRoomName();
      return this;
    }
    /**
     * <code>string room_name = 1;</code>
     * @param value The bytes for roomName to set.
     * @return This builder for chaining.
     */
    public Builder setRoomNameBytes(
        ByteString value) {
      copyOnWrite();
      instance.setRoomNameBytes(value);
      return this;
    }

    /**
     * <code>uint64 created_time = 2;</code>
     * @return The createdTime.
     */
    @Override
    public long getCreatedTime() {
      return instance.getCreatedTime();
    }
    /**
     * <code>uint64 created_time = 2;</code>
     * @param value The createdTime to set.
     * @return This builder for chaining.
     */
    public Builder setCreatedTime(long value) {
      copyOnWrite();
      instance.setCreatedTime(value);
      return this;
    }
    /**
     * <code>uint64 created_time = 2;</code>
     * @return This builder for chaining.
     */
    public Builder clearCreatedTime() {
      copyOnWrite();
      instance.clearCreatedTime();
      return this;
    }

    /**
     * <code>uint64 member_count = 3;</code>
     * @return The memberCount.
     */
    @Override
    public long getMemberCount() {
      return instance.getMemberCount();
    }
    /**
     * <code>uint64 member_count = 3;</code>
     * @param value The memberCount to set.
     * @return This builder for chaining.
     */
    public Builder setMemberCount(long value) {
      copyOnWrite();
      instance.setMemberCount(value);
      return this;
    }
    /**
     * <code>uint64 member_count = 3;</code>
     * @return This builder for chaining.
     */
    public Builder clearMemberCount() {
      copyOnWrite();
      instance.clearMemberCount();
      return this;
    }

    /**
     * <code>repeated .fennelin.api.room.v1.RoomMemberDetail members = 4;</code>
     */
    @Override
    public List<RoomMemberDetail> getMembersList() {
      return Collections.unmodifiableList(
          instance.getMembersList());
    }
    /**
     * <code>repeated .fennelin.api.room.v1.RoomMemberDetail members = 4;</code>
     */
    @Override
    public int getMembersCount() {
      return instance.getMembersCount();
    }/**
     * <code>repeated .fennelin.api.room.v1.RoomMemberDetail members = 4;</code>
     */
    @Override
    public RoomMemberDetail getMembers(int index) {
      return instance.getMembers(index);
    }
    /**
     * <code>repeated .fennelin.api.room.v1.RoomMemberDetail members = 4;</code>
     */
    public Builder setMembers(
        int index, RoomMemberDetail value) {
      copyOnWrite();
      instance.setMembers(index, value);
      return this;
    }
    /**
     * <code>repeated .fennelin.api.room.v1.RoomMemberDetail members = 4;</code>
     */
    public Builder setMembers(
        int index, RoomMemberDetail.Builder builderForValue) {
      copyOnWrite();
      instance.setMembers(index, builderForValue.build());
      return this;
    }
    /**
     * <code>repeated .fennelin.api.room.v1.RoomMemberDetail members = 4;</code>
     */
    public Builder addMembers(RoomMemberDetail value) {
      copyOnWrite();
      instance.addMembers(value);
      return this;
    }
    /**
     * <code>repeated .fennelin.api.room.v1.RoomMemberDetail members = 4;</code>
     */
    public Builder addMembers(
        int index, RoomMemberDetail value) {
      copyOnWrite();
      instance.addMembers(index, value);
      return this;
    }
    /**
     * <code>repeated .fennelin.api.room.v1.RoomMemberDetail members = 4;</code>
     */
    public Builder addMembers(
        RoomMemberDetail.Builder builderForValue) {
      copyOnWrite();
      instance.addMembers(builderForValue.build());
      return this;
    }
    /**
     * <code>repeated .fennelin.api.room.v1.RoomMemberDetail members = 4;</code>
     */
    public Builder addMembers(
        int index, RoomMemberDetail.Builder builderForValue) {
      copyOnWrite();
      instance.addMembers(index, builderForValue.build());
      return this;
    }
    /**
     * <code>repeated .fennelin.api.room.v1.RoomMemberDetail members = 4;</code>
     */
    public Builder addAllMembers(
        Iterable<? extends RoomMemberDetail> values) {
      copyOnWrite();
      instance.addAllMembers(values);
      return this;
    }
    /**
     * <code>repeated .fennelin.api.room.v1.RoomMemberDetail members = 4;</code>
     */
    public Builder clearMembers() {
      copyOnWrite();
      instance.clearMembers();
      return this;
    }
    /**
     * <code>repeated .fennelin.api.room.v1.RoomMemberDetail members = 4;</code>
     */
    public Builder removeMembers(int index) {
      copyOnWrite();
      instance.removeMembers(index);
      return this;
    }

    /**
     * <code>.fennelin.api.room.v1.RoomType type = 6;</code>
     * @return The enum numeric value on the wire for type.
     */
    @Override
    public int getTypeValue() {
      return instance.getTypeValue();
    }
    /**
     * <code>.fennelin.api.room.v1.RoomType type = 6;</code>
     * @param value The enum numeric value on the wire for type to set.
     * @return This builder for chaining.
     */
    public Builder setTypeValue(int value) {
      copyOnWrite();
      instance.setTypeValue(value);
      return this;
    }
    /**
     * <code>.fennelin.api.room.v1.RoomType type = 6;</code>
     * @return The type.
     */
    @Override
    public RoomType getType() {
      return instance.getType();
    }
    /**
     * <code>.fennelin.api.room.v1.RoomType type = 6;</code>
     * @param value The type to set.
     * @return This builder for chaining.
     */
    public Builder setType(RoomType value) {
      copyOnWrite();
      instance.setType(value);
      return this;
    }
    /**
     * <code>.fennelin.api.room.v1.RoomType type = 6;</code>
     * @return This builder for chaining.
     */
    public Builder clearType() {
      copyOnWrite();
      instance.clearType();
      return this;
    }

    /**
     * <code>uint64 latest_updated_time = 7;</code>
     * @return The latestUpdatedTime.
     */
    @Override
    public long getLatestUpdatedTime() {
      return instance.getLatestUpdatedTime();
    }
    /**
     * <code>uint64 latest_updated_time = 7;</code>
     * @param value The latestUpdatedTime to set.
     * @return This builder for chaining.
     */
    public Builder setLatestUpdatedTime(long value) {
      copyOnWrite();
      instance.setLatestUpdatedTime(value);
      return this;
    }
    /**
     * <code>uint64 latest_updated_time = 7;</code>
     * @return This builder for chaining.
     */
    public Builder clearLatestUpdatedTime() {
      copyOnWrite();
      instance.clearLatestUpdatedTime();
      return this;
    }

    /**
     * <code>string room_id = 8;</code>
     * @return The roomId.
     */
    @Override
    public String getRoomId() {
      return instance.getRoomId();
    }
    /**
     * <code>string room_id = 8;</code>
     * @return The bytes for roomId.
     */
    @Override
    public ByteString getRoomIdBytes() {
      return instance.getRoomIdBytes();
    }
    /**
     * <code>string room_id = 8;</code>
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
     * <code>string room_id = 8;</code>
     * @return This builder for chaining.
     */
    public Builder clearRoomId() {
      copyOnWrite();
      instance.clearRoomId();
      return this;
    }
    /**
     * <code>string room_id = 8;</code>
     * @param value The bytes for roomId to set.
     * @return This builder for chaining.
     */
    public Builder setRoomIdBytes(
        ByteString value) {
      copyOnWrite();
      instance.setRoomIdBytes(value);
      return this;
    }

    // @@protoc_insertion_point(builder_scope:fennelin.api.room.v1.PublicRoomDetail)
  }
  @Override
  @SuppressWarnings({"unchecked", "fallthrough"})
  protected final Object dynamicMethod(
      MethodToInvoke method,
      Object arg0, Object arg1) {
    switch (method) {
      case NEW_MUTABLE_INSTANCE: {
        return new PublicRoomDetail();
      }
      case NEW_BUILDER: {
        return new Builder();
      }
      case BUILD_MESSAGE_INFO: {
          Object[] objects = new Object[] {
            "roomName_",
            "createdTime_",
            "memberCount_",
            "members_",
            RoomMemberDetail.class,
            "type_",
            "latestUpdatedTime_",
            "roomId_",
          };
          String info =
              "\u0000\u0007\u0000\u0000\u0001\b\u0007\u0000\u0001\u0000\u0001\u0208\u0002\u0003\u0003" +
              "\u0003\u0004\u001b\u0006\f\u0007\u0003\b\u0208";
          return newMessageInfo(DEFAULT_INSTANCE, info, objects);
      }
      case GET_DEFAULT_INSTANCE: {
        return DEFAULT_INSTANCE;
      }
      case GET_PARSER: {
        com.google.protobuf.Parser<PublicRoomDetail> parser = PARSER;
        if (parser == null) {
          synchronized (PublicRoomDetail.class) {
            parser = PARSER;
            if (parser == null) {
              parser =
                  new DefaultInstanceBasedParser<PublicRoomDetail>(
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


  // @@protoc_insertion_point(class_scope:fennelin.api.room.v1.PublicRoomDetail)
  private static final PublicRoomDetail DEFAULT_INSTANCE;
  static {
    PublicRoomDetail defaultInstance = new PublicRoomDetail();
    // New instances are implicitly immutable so no need to make
    // immutable.
    DEFAULT_INSTANCE = defaultInstance;
    GeneratedMessageLite.registerDefaultInstance(
        PublicRoomDetail.class, defaultInstance);
  }

  public static PublicRoomDetail getDefaultInstance() {
    return DEFAULT_INSTANCE;
  }

  private static volatile com.google.protobuf.Parser<PublicRoomDetail> PARSER;

  public static com.google.protobuf.Parser<PublicRoomDetail> parser() {
    return DEFAULT_INSTANCE.getParserForType();
  }
}

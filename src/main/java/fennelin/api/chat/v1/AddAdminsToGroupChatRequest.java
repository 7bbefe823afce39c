package fennelin.api.chat.v1;

import com.google.protobuf.AbstractMessageLite;
import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.Internal;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.Parser;

import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;
import java.util.Collections;
import java.util.List;

/**
 * <pre>
 **
 * AddAdminsToGroupChatの request
 * </pre>
 *
 * Protobuf type {@code fennelin.api.chat.v1.AddAdminsToGroupChatRequest}
 */
public final class AddAdminsToGroupChatRequest extends
    GeneratedMessageLite<AddAdminsToGroupChatRequest, AddAdminsToGroupChatRequest.Builder> implements
    // @@protoc_insertion_point(message_implements:fennelin.api.chat.v1.AddAdminsToGroupChatRequest)
    AddAdminsToGroupChatRequestOrBuilder {
  private AddAdminsToGroupChatRequest() {
    groupId_ = "";
    memberIds_ = emptyProtobufList();
  }

  public static final int GROUP_ID_FIELD_NUMBER = 1;
  private String groupId_;
  /**
   * <pre>
   * グループチャットID
   * </pre>
   *
   * <code>string group_id = 1;</code>
   * @return The groupId.
   */
  @Override
  public String getGroupId() {
    return groupId_;
  }
  /**
   * <pre>
   * グループチャットID
   * </pre>
   *
   * <code>string group_id = 1;</code>
   * @return The bytes for groupId.
   */
  @Override
  public ByteString
      getGroupIdBytes() {
    return ByteString.copyFromUtf8(groupId_);
  }
  /**
   * <pre>
   * グループチャットID
   * </pre>
   *
   * <code>string group_id = 1;</code>
   * @param value The groupId to set.
   */
  private void setGroupId(
      String value) {
    value.getClass();
  
    groupId_ = value;
  }
  /**
   * <pre>
   * グループチャットID
   * </pre>
   *
   * <code>string group_id = 1;</code>
   */
  private void clearGroupId() {
    
    groupId_ = getDefaultInstance().getGroupId();
  }
  /**
   * <pre>
   * グループチャットID
   * </pre>
   *
   * <code>string group_id = 1;</code>
   * @param value The bytes for groupId to set.
   */
  private void setGroupIdBytes(
      ByteString value) {
    checkByteStringIsUtf8(value);
    groupId_ = value.toStringUtf8();
    
  }

  public static final int MEMBER_IDS_FIELD_NUMBER = 2;
  private Internal.ProtobufList<String> memberIds_;
  /**
   * <pre>
   * 管理者権限を付与するターゲットのメンバーID
   * </pre>
   *
   * <code>repeated string member_ids = 2;</code>
   * @return A list containing the memberIds.
   */
  @Override
  public List<String>
      getMemberIdsList() {
    return memberIds_;
  }
  /**
   * <pre>
   * 管理者権限を付与するターゲットのメンバーID
   * </pre>
   *
   * <code>repeated string member_ids = 2;</code>
   * @return The count of memberIds.
   */
  @Override
  public int getMemberIdsCount() {
    return memberIds_.size();
  }
  /**
   * <pre>
   * 管理者権限を付与するターゲットのメンバーID
   * </pre>
   *
   * <code>repeated string member_ids = 2;</code>
   * @param index The index of the element to return.
   * @return The memberIds at the given index.
   */
  @Override
  public String getMemberIds(int index) {
    return memberIds_.get(index);
  }
  /**
   * <pre>
   * 管理者権限を付与するターゲットのメンバーID
   * </pre>
   *
   * <code>repeated string member_ids = 2;</code>
   * @param index The index of the value to return.
   * @return The bytes of the memberIds at the given index.
   */
  @Override
  public ByteString
      getMemberIdsBytes(int index) {
    return ByteString.copyFromUtf8(
        memberIds_.get(index));
  }
  private void ensureMemberIdsIsMutable() {
    Internal.ProtobufList<String> tmp = memberIds_;
    if (!tmp.isModifiable()) {
      memberIds_ =
          GeneratedMessageLite.mutableCopy(tmp);
     }
  }
  /**
   * <pre>
   * 管理者権限を付与するターゲットのメンバーID
   * </pre>
   *
   * <code>repeated string member_ids = 2;</code>
   * @param index The index to set the value at.
   * @param value The memberIds to set.
   */
  private void setMemberIds(
      int index, String value) {
    value.getClass();
    ensureMemberIdsIsMutable();
    memberIds_.set(index, value);
  }
  /**
   * <pre>
   * 管理者権限を付与するターゲットのメンバーID
   * </pre>
   *
   * <code>repeated string member_ids = 2;</code>
   * @param value The memberIds to add.
   */
  private void addMemberIds(
      String value) {
    value.getClass();
    ensureMemberIdsIsMutable();
    memberIds_.add(value);
  }
  /**
   * <pre>
   * 管理者権限を付与するターゲットのメンバーID
   * </pre>
   *
   * <code>repeated string member_ids = 2;</code>
   * @param values The memberIds to add.
   */
  private void addAllMemberIds(
      Iterable<String> values) {
    ensureMemberIdsIsMutable();
    AbstractMessageLite.addAll(
        values, memberIds_);
  }
  /**
   * <pre>
   * 管理者権限を付与するターゲットのメンバーID
   * </pre>
   *
   * <code>repeated string member_ids = 2;</code>
   */
  private void clearMemberIds() {
    memberIds_ = emptyProtobufList();
  }
  /**
   * <pre>
   * 管理者権限を付与するターゲットのメンバーID
   * </pre>
   *
   * <code>repeated string member_ids = 2;</code>
   * @param value The bytes of the memberIds to add.
   */
  private void addMemberIdsBytes(
      ByteString value) {
    checkByteStringIsUtf8(value);
    ensureMemberIdsIsMutable();
    memberIds_.add(value.toStringUtf8());
  }

  public static AddAdminsToGroupChatRequest parseFrom(
      ByteBuffer data)
      throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
  }
  public static AddAdminsToGroupChatRequest parseFrom(
      ByteBuffer data,
      ExtensionRegistryLite extensionRegistry)
      throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, data, extensionRegistry);
  }
  public static AddAdminsToGroupChatRequest parseFrom(
      ByteString data)
      throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
  }
  public static AddAdminsToGroupChatRequest parseFrom(
      ByteString data,
      ExtensionRegistryLite extensionRegistry)
      throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, data, extensionRegistry);
  }
  public static AddAdminsToGroupChatRequest parseFrom(byte[] data)
      throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
  }
  public static AddAdminsToGroupChatRequest parseFrom(
      byte[] data,
      ExtensionRegistryLite extensionRegistry)
      throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, data, extensionRegistry);
  }
  public static AddAdminsToGroupChatRequest parseFrom(InputStream input)
      throws IOException {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
  }
  public static AddAdminsToGroupChatRequest parseFrom(
      InputStream input,
      ExtensionRegistryLite extensionRegistry)
      throws IOException {
    return GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, input, extensionRegistry);
  }
  public static AddAdminsToGroupChatRequest parseDelimitedFrom(InputStream input)
      throws IOException {
    return parseDelimitedFrom(DEFAULT_INSTANCE, input);
  }
  public static AddAdminsToGroupChatRequest parseDelimitedFrom(
      InputStream input,
      ExtensionRegistryLite extensionRegistry)
      throws IOException {
    return parseDelimitedFrom(
        DEFAULT_INSTANCE, input, extensionRegistry);
  }
  public static AddAdminsToGroupChatRequest parseFrom(
      CodedInputStream input)
      throws IOException {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
  }
  public static AddAdminsToGroupChatRequest parseFrom(
      CodedInputStream input,
      ExtensionRegistryLite extensionRegistry)
      throws IOException {
    return GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, input, extensionRegistry);
  }

  public static Builder newBuilder() {
    return (Builder) DEFAULT_INSTANCE.createBuilder();
  }
  public static Builder newBuilder(AddAdminsToGroupChatRequest prototype) {
    return (Builder) DEFAULT_INSTANCE.createBuilder(prototype);
  }

  /**
   * <pre>
   **
   * AddAdminsToGroupChatの request
   * </pre>
   *
   * Protobuf type {@code fennelin.api.chat.v1.AddAdminsToGroupChatRequest}
   */
  public static final class Builder extends
      GeneratedMessageLite.Builder<
        AddAdminsToGroupChatRequest, Builder> implements
      // @@protoc_insertion_point(builder_implements:fennelin.api.chat.v1.AddAdminsToGroupChatRequest)
      AddAdminsToGroupChatRequestOrBuilder {
    // Construct using fennelin.api.chat.v1.AddAdminsToGroupChatRequest.newBuilder()
    private Builder() {
      super(DEFAULT_INSTANCE);
    }


    /**
     * <pre>
     * グループチャットID
     * </pre>
     *
     * <code>string group_id = 1;</code>
     * @return The groupId.
     */
    @Override
    public String getGroupId() {
      return instance.getGroupId();
    }
    /**
     * <pre>
     * グループチャットID
     * </pre>
     *
     * <code>string group_id = 1;</code>
     * @return The bytes for groupId.
     */
    @Override
    public ByteString
        getGroupIdBytes() {
      return instance.getGroupIdBytes();
    }
    /**
     * <pre>
     * グループチャットID
     * </pre>
     *
     * <code>string group_id = 1;</code>
     * @param value The groupId to set.
     * @return This builder for chaining.
     */
    public Builder setGroupId(
        String value) {
      copyOnWrite();
      instance.setGroupId(value);
      return this;
    }
    /**
     * <pre>
     * グループチャットID
     * </pre>
     *
     * <code>string group_id = 1;</code>
     * @return This builder for chaining.
     */
    public Builder clearGroupId() {
      copyOnWrite();
      instance.clearGroupId();
      return this;
    }
    /**
     * <pre>
     * グループチャットID
     * </pre>
     *
     * <code>string group_id = 1;</code>
     * @param value The bytes for groupId to set.
     * @return This builder for chaining.
     */
    public Builder setGroupIdBytes(
        ByteString value) {
      copyOnWrite();
      instance.setGroupIdBytes(value);
      return this;
    }

    /**
     * <pre>
     * 管理者権限を付与するターゲットのメンバーID
     * </pre>
     *
     * <code>repeated string member_ids = 2;</code>
     * @return A list containing the memberIds.
     */
    @Override
    public List<String>
        getMemberIdsList() {
      return Collections.unmodifiableList(
          instance.getMemberIdsList());
    }
    /**
     * <pre>
     * 管理者権限を付与するターゲットのメンバーID
     * </pre>
     *
     * <code>repeated string member_ids = 2;</code>
     * @return The count of memberIds.
     */
    @Override
    public int getMemberIdsCount() {
      return instance.getMemberIdsCount();
    }
    /**
     * <pre>
     * 管理者権限を付与するターゲットのメンバーID
     * </pre>
     *
     * <code>repeated string member_ids = 2;</code>
     * @param index The index of the element to return.
     * @return The memberIds at the given index.
     */
    @Override
    public String getMemberIds(int index) {
      return instance.getMemberIds(index);
    }
    /**
     * <pre>
     * 管理者権限を付与するターゲットのメンバーID
     * </pre>
     *
     * <code>repeated string member_ids = 2;</code>
     * @param index The index of the value to return.
     * @return The bytes of the memberIds at the given index.
     */
    @Override
    public ByteString
        getMemberIdsBytes(int index) {
      return instance.getMemberIdsBytes(index);
    }
    /**
     * <pre>
     * 管理者権限を付与するターゲットのメンバーID
     * </pre>
     *
     * <code>repeated string member_ids = 2;</code>
     * @param index The index to set the value at.
     * @param value The memberIds to set.
     * @return This builder for chaining.
     */
    public Builder setMemberIds(
        int index, String value) {
      copyOnWrite();
      instance.setMemberIds(index, value);
      return this;
    }
    /**
     * <pre>
     * 管理者権限を付与するターゲットのメンバーID
     * </pre>
     *
     * <code>repeated string member_ids = 2;</code>
     * @param value The memberIds to add.
     * @return This builder for chaining.
     */
    public Builder addMemberIds(
        String value) {
      copyOnWrite();
      instance.addMemberIds(value);
      return this;
    }
    /**
     * <pre>
     * 管理者権限を付与するターゲットのメンバーID
     * </pre>
     *
     * <code>repeated string member_ids = 2;</code>
     * @param values The memberIds to add.
     * @return This builder for chaining.
     */
    public Builder addAllMemberIds(
        Iterable<String> values) {
      copyOnWrite();
      instance.addAllMemberIds(values);
      return this;
    }
    /**
     * <pre>
     * 管理者権限を付与するターゲットのメンバーID
     * </pre>
     *
     * <code>repeated string member_ids = 2;</code>
     * @return This builder for chaining.
     */
    public Builder clearMemberIds() {
      copyOnWrite();
      instance.clearMemberIds();
      return this;
    }
    /**
     * <pre>
     * 管理者権限を付与するターゲットのメンバーID
     * </pre>
     *
     * <code>repeated string member_ids = 2;</code>
     * @param value The bytes of the memberIds to add.
     * @return This builder for chaining.
     */
    public Builder addMemberIdsBytes(
        ByteString value) {
      copyOnWrite();
      instance.addMemberIdsBytes(value);
      return this;
    }

    // @@protoc_insertion_point(builder_scope:fennelin.api.chat.v1.AddAdminsToGroupChatRequest)
  }
  @Override
  @SuppressWarnings({"unchecked", "fallthrough"})
  protected final Object dynamicMethod(
      MethodToInvoke method,
      Object arg0, Object arg1) {
    switch (method) {
      case NEW_MUTABLE_INSTANCE: {
        return new AddAdminsToGroupChatRequest();
      }
      case NEW_BUILDER: {
        return new Builder();
      }
      case BUILD_MESSAGE_INFO: {
          Object[] objects = new Object[] {
            "groupId_",
            "memberIds_",
          };
          String info =
              "\u0000\u0002\u0000\u0000\u0001\u0002\u0002\u0000\u0001\u0000\u0001\u0208\u0002\u021a" +
              "";
          return newMessageInfo(DEFAULT_INSTANCE, info, objects);
      }
      case GET_DEFAULT_INSTANCE: {
        return DEFAULT_INSTANCE;
      }
      case GET_PARSER: {
        Parser<AddAdminsToGroupChatRequest> parser = PARSER;
        if (parser == null) {
          synchronized (AddAdminsToGroupChatRequest.class) {
            parser = PARSER;
            if (parser == null) {
              parser =
                  new DefaultInstanceBasedParser<AddAdminsToGroupChatRequest>(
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


  // @@protoc_insertion_point(class_scope:fennelin.api.chat.v1.AddAdminsToGroupChatRequest)
  private static final AddAdminsToGroupChatRequest DEFAULT_INSTANCE;
  static {
    AddAdminsToGroupChatRequest defaultInstance = new AddAdminsToGroupChatRequest();
    // New instances are implicitly immutable so no need to make
    // immutable.
    DEFAULT_INSTANCE = defaultInstance;
    GeneratedMessageLite.registerDefaultInstance(
      AddAdminsToGroupChatRequest.class, defaultInstance);
  }

  public static AddAdminsToGroupChatRequest getDefaultInstance() {
    return DEFAULT_INSTANCE;
  }

  private static volatile Parser<AddAdminsToGroupChatRequest> PARSER;

  public static Parser<AddAdminsToGroupChatRequest> parser() {
    return DEFAULT_INSTANCE.getParserForType();
  }
}

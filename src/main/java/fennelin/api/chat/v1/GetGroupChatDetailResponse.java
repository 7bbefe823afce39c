package fennelin.api.chat.v1;

import com.google.protobuf.GeneratedMessageLite;

public final class GetGroupChatDetailResponse extends
    GeneratedMessageLite<
        GetGroupChatDetailResponse, GetGroupChatDetailResponse.Builder> implements
    // @@protoc_insertion_point(message_implements:fennelin.api.chat.v1.GetGroupChatDetailResponse)
    GetGroupChatDetailResponseOrBuilder {
  private GetGroupChatDetailResponse() {
    schoolId_ = "";
    courseId_ = "";
    name_ = "";
    owner_ = "";
    avatarUrls_ = emptyProtobufList();
    userProfilePictures_ = emptyProtobufList();
  }
  public static final int JOIN_APPROVAL_FIELD_NUMBER = 1;
  private boolean joinApproval_;
  /**
   * <code>bool join_approval = 1;</code>
   * @return The joinApproval.
   */
  @java.lang.Override
  public boolean getJoinApproval() {
    return joinApproval_;
  }
  /**
   * <code>bool join_approval = 1;</code>
   * @param value The joinApproval to set.
   */
  private void setJoinApproval(boolean value) {
    
    joinApproval_ = value;
  }
  /**
   * <code>bool join_approval = 1;</code>
   */
  private void clearJoinApproval() {
    
    joinApproval_ = false;
  }

  public static final int ADMIN_MESSAGE_ONLY_FIELD_NUMBER = 2;
  private boolean adminMessageOnly_;
  /**
   * <code>bool admin_message_only = 2;</code>
   * @return The adminMessageOnly.
   */
  @java.lang.Override
  public boolean getAdminMessageOnly() {
    return adminMessageOnly_;
  }
  /**
   * <code>bool admin_message_only = 2;</code>
   * @param value The adminMessageOnly to set.
   */
  private void setAdminMessageOnly(boolean value) {
    
    adminMessageOnly_ = value;
  }
  /**
   * <code>bool admin_message_only = 2;</code>
   */
  private void clearAdminMessageOnly() {
    
    adminMessageOnly_ = false;
  }

  public static final int SCHOOL_EMAIL_VALIDATION_FIELD_NUMBER = 3;
  private boolean schoolEmailValidation_;
  /**
   * <code>bool school_email_validation = 3;</code>
   * @return The schoolEmailValidation.
   */
  @java.lang.Override
  public boolean getSchoolEmailValidation() {
    return schoolEmailValidation_;
  }
  /**
   * <code>bool school_email_validation = 3;</code>
   * @param value The schoolEmailValidation to set.
   */
  private void setSchoolEmailValidation(boolean value) {
    
    schoolEmailValidation_ = value;
  }
  /**
   * <code>bool school_email_validation = 3;</code>
   */
  private void clearSchoolEmailValidation() {
    
    schoolEmailValidation_ = false;
  }

  public static final int MEMBER_CAN_AT_ALL_FIELD_NUMBER = 4;
  private boolean memberCanAtAll_;
  /**
   * <code>bool member_can_at_all = 4;</code>
   * @return The memberCanAtAll.
   */
  @java.lang.Override
  public boolean getMemberCanAtAll() {
    return memberCanAtAll_;
  }
  /**
   * <code>bool member_can_at_all = 4;</code>
   * @param value The memberCanAtAll to set.
   */
  private void setMemberCanAtAll(boolean value) {
    
    memberCanAtAll_ = value;
  }
  /**
   * <code>bool member_can_at_all = 4;</code>
   */
  private void clearMemberCanAtAll() {
    
    memberCanAtAll_ = false;
  }

  public static final int MEMBER_CAN_UPDATE_GROUP_NAME_FIELD_NUMBER = 5;
  private boolean memberCanUpdateGroupName_;
  /**
   * <code>bool member_can_update_group_name = 5;</code>
   * @return The memberCanUpdateGroupName.
   */
  @java.lang.Override
  public boolean getMemberCanUpdateGroupName() {
    return memberCanUpdateGroupName_;
  }
  /**
   * <code>bool member_can_update_group_name = 5;</code>
   * @param value The memberCanUpdateGroupName to set.
   */
  private void setMemberCanUpdateGroupName(boolean value) {
    
    memberCanUpdateGroupName_ = value;
  }
  /**
   * <code>bool member_can_update_group_name = 5;</code>
   */
  private void clearMemberCanUpdateGroupName() {
    
    memberCanUpdateGroupName_ = false;
  }

  public static final int MEMBER_CAN_UPDATE_GROUP_NOTICE_FIELD_NUMBER = 6;
  private boolean memberCanUpdateGroupNotice_;
  /**
   * <code>bool member_can_update_group_notice = 6;</code>
   * @return The memberCanUpdateGroupNotice.
   */
  @java.lang.Override
  public boolean getMemberCanUpdateGroupNotice() {
    return memberCanUpdateGroupNotice_;
  }
  /**
   * <code>bool member_can_update_group_notice = 6;</code>
   * @param value The memberCanUpdateGroupNotice to set.
   */
  private void setMemberCanUpdateGroupNotice(boolean value) {
    
    memberCanUpdateGroupNotice_ = value;
  }
  /**
   * <code>bool member_can_update_group_notice = 6;</code>
   */
  private void clearMemberCanUpdateGroupNotice() {
    
    memberCanUpdateGroupNotice_ = false;
  }

  public static final int SCHOOL_ID_FIELD_NUMBER = 7;
  private java.lang.String schoolId_;
  /**
   * <code>string school_id = 7;</code>
   * @return The schoolId.
   */
  @java.lang.Override
  public java.lang.String getSchoolId() {
    return schoolId_;
  }
  /**
   * <code>string school_id = 7;</code>
   * @return The bytes for schoolId.
   */
  @java.lang.Override
  public com.google.protobuf.ByteString
      getSchoolIdBytes() {
    return com.google.protobuf.ByteString.copyFromUtf8(schoolId_);
  }
  /**
   * <code>string school_id = 7;</code>
   * @param value The schoolId to set.
   */
  private void setSchoolId(
      java.lang.String value) {
    java.lang.Class<?> valueClass = value.getClass();
  
    schoolId_ = value;
  }
  /**
   * <code>string school_id = 7;</code>
   */
  private void clearSchoolId() {
    
    schoolId_ = getDefaultInstance().getSchoolId();
  }
  /**
   * <code>string school_id = 7;</code>
   * @param value The bytes for schoolId to set.
   */
  private void setSchoolIdBytes(
      com.google.protobuf.ByteString value) {
    checkByteStringIsUtf8(value);
    schoolId_ = value.toStringUtf8();
    
  }

  public static final int COURSE_ID_FIELD_NUMBER = 8;
  private java.lang.String courseId_;
  /**
   * <code>string course_id = 8;</code>
   * @return The courseId.
   */
  @java.lang.Override
  public java.lang.String getCourseId() {
    return courseId_;
  }
  /**
   * <code>string course_id = 8;</code>
   * @return The bytes for courseId.
   */
  @java.lang.Override
  public com.google.protobuf.ByteString
      getCourseIdBytes() {
    return com.google.protobuf.ByteString.copyFromUtf8(courseId_);
  }
  /**
   * <code>string course_id = 8;</code>
   * @param value The courseId to set.
   */
  private void setCourseId(
      java.lang.String value) {
    java.lang.Class<?> valueClass = value.getClass();
  
    courseId_ = value;
  }
  /**
   * <code>string course_id = 8;</code>
   */
  private void clearCourseId() {
    
    courseId_ = getDefaultInstance().getCourseId();
  }
  /**
   * <code>string course_id = 8;</code>
   * @param value The bytes for courseId to set.
   */
  private void setCourseIdBytes(
      com.google.protobuf.ByteString value) {
    checkByteStringIsUtf8(value);
    courseId_ = value.toStringUtf8();
    
  }

  public static final int NAME_FIELD_NUMBER = 9;
  private java.lang.String name_;
  /**
   * <code>string name = 9;</code>
   * @return The name.
   */
  @java.lang.Override
  public java.lang.String getName() {
    return name_;
  }
  /**
   * <code>string name = 9;</code>
   * @return The bytes for name.
   */
  @java.lang.Override
  public com.google.protobuf.ByteString
      getNameBytes() {
    return com.google.protobuf.ByteString.copyFromUtf8(name_);
  }
  /**
   * <code>string name = 9;</code>
   * @param value The name to set.
   */
  private void setName(
      java.lang.String value) {
    java.lang.Class<?> valueClass = value.getClass();
  
    name_ = value;
  }
  /**
   * <code>string name = 9;</code>
   */
  private void clearName() {
    
    name_ = getDefaultInstance().getName();
  }
  /**
   * <code>string name = 9;</code>
   * @param value The bytes for name to set.
   */
  private void setNameBytes(
      com.google.protobuf.ByteString value) {
    checkByteStringIsUtf8(value);
    name_ = value.toStringUtf8();
    
  }

  public static final int OWNER_FIELD_NUMBER = 10;
  private java.lang.String owner_;
  /**
   * <code>string owner = 10;</code>
   * @return The owner.
   */
  @java.lang.Override
  public java.lang.String getOwner() {
    return owner_;
  }
  /**
   * <code>string owner = 10;</code>
   * @return The bytes for owner.
   */
  @java.lang.Override
  public com.google.protobuf.ByteString
      getOwnerBytes() {
    return com.google.protobuf.ByteString.copyFromUtf8(owner_);
  }
  /**
   * <code>string owner = 10;</code>
   * @param value The owner to set.
   */
  private void setOwner(
      java.lang.String value) {
    java.lang.Class<?> valueClass = value.getClass();
  
    owner_ = value;
  }
  /**
   * <code>string owner = 10;</code>
   */
  private void clearOwner() {
    
    owner_ = getDefaultInstance().getOwner();
  }
  /**
   * <code>string owner = 10;</code>
   * @param value The bytes for owner to set.
   */
  private void setOwnerBytes(
      com.google.protobuf.ByteString value) {
    checkByteStringIsUtf8(value);
    owner_ = value.toStringUtf8();
    
  }

  public static final int AVATAR_URLS_FIELD_NUMBER = 11;
  private com.google.protobuf.Internal.ProtobufList<java.lang.String> avatarUrls_;
  /**
   * <code>repeated string avatar_urls = 11;</code>
   * @return A list containing the avatarUrls.
   */
  @java.lang.Override
  public java.util.List<java.lang.String>
      getAvatarUrlsList() {
    return avatarUrls_;
  }
  /**
   * <code>repeated string avatar_urls = 11;</code>
   * @return The count of avatarUrls.
   */
  @java.lang.Override
  public int getAvatarUrlsCount() {
    return avatarUrls_.size();
  }
  /**
   * <code>repeated string avatar_urls = 11;</code>
   * @param index The index of the element to return.
   * @return The avatarUrls at the given index.
   */
  @java.lang.Override
  public java.lang.String getAvatarUrls(int index) {
    return avatarUrls_.get(index);
  }
  /**
   * <code>repeated string avatar_urls = 11;</code>
   * @param index The index of the value to return.
   * @return The bytes of the avatarUrls at the given index.
   */
  @java.lang.Override
  public com.google.protobuf.ByteString
      getAvatarUrlsBytes(int index) {
    return com.google.protobuf.ByteString.copyFromUtf8(
        avatarUrls_.get(index));
  }
  private void ensureAvatarUrlsIsMutable() {
    com.google.protobuf.Internal.ProtobufList<java.lang.String> tmp = avatarUrls_;
    if (!tmp.isModifiable()) {
      avatarUrls_ =
          com.google.protobuf.GeneratedMessageLite.mutableCopy(tmp);
     }
  }
  /**
   * <code>repeated string avatar_urls = 11;</code>
   * @param index The index to set the value at.
   * @param value The avatarUrls to set.
   */
  private void setAvatarUrls(
      int index, java.lang.String value) {
    java.lang.Class<?> valueClass = value.getClass();
  ensureAvatarUrlsIsMutable();
    avatarUrls_.set(index, value);
  }
  /**
   * <code>repeated string avatar_urls = 11;</code>
   * @param value The avatarUrls to add.
   */
  private void addAvatarUrls(
      java.lang.String value) {
    java.lang.Class<?> valueClass = value.getClass();
  ensureAvatarUrlsIsMutable();
    avatarUrls_.add(value);
  }
  /**
   * <code>repeated string avatar_urls = 11;</code>
   * @param values The avatarUrls to add.
   */
  private void addAllAvatarUrls(
      java.lang.Iterable<java.lang.String> values) {
    ensureAvatarUrlsIsMutable();
    com.google.protobuf.AbstractMessageLite.addAll(
        values, avatarUrls_);
  }
  /**
   * <code>repeated string avatar_urls = 11;</code>
   */
  private void clearAvatarUrls() {
    avatarUrls_ = emptyProtobufList();
  }
  /**
   * <code>repeated string avatar_urls = 11;</code>
   * @param value The bytes of the avatarUrls to add.
   */
  private void addAvatarUrlsBytes(
      com.google.protobuf.ByteString value) {
    checkByteStringIsUtf8(value);
    ensureAvatarUrlsIsMutable();
    avatarUrls_.add(value.toStringUtf8());
  }

  public static final int MEMBER_COUNT_FIELD_NUMBER = 12;
  private int memberCount_;
  /**
   * <code>uint32 member_count = 12;</code>
   * @return The memberCount.
   */
  @java.lang.Override
  public int getMemberCount() {
    return memberCount_;
  }
  /**
   * <code>uint32 member_count = 12;</code>
   * @param value The memberCount to set.
   */
  private void setMemberCount(int value) {
    
    memberCount_ = value;
  }
  /**
   * <code>uint32 member_count = 12;</code>
   */
  private void clearMemberCount() {
    
    memberCount_ = 0;
  }

  public static final int CREATED_TIME_FIELD_NUMBER = 13;
  private long createdTime_;
  /**
   * <code>uint64 created_time = 13;</code>
   * @return The createdTime.
   */
  @java.lang.Override
  public long getCreatedTime() {
    return createdTime_;
  }
  /**
   * <code>uint64 created_time = 13;</code>
   * @param value The createdTime to set.
   */
  private void setCreatedTime(long value) {
    
    createdTime_ = value;
  }
  /**
   * <code>uint64 created_time = 13;</code>
   */
  private void clearCreatedTime() {
    
    createdTime_ = 0L;
  }

  public static final int ERROR_FIELD_NUMBER = 14;
  private fennelin.api.v1.rpc.Status error_;
  /**
   * <code>.fennelin.api.v1.rpc.Status error = 14;</code>
   */
  @java.lang.Override
  public boolean hasError() {
    return error_ != null;
  }
  /**
   * <code>.fennelin.api.v1.rpc.Status error = 14;</code>
   */
  @java.lang.Override
  public fennelin.api.v1.rpc.Status getError() {
    return error_ == null ? fennelin.api.v1.rpc.Status.getDefaultInstance() : error_;
  }
  /**
   * <code>.fennelin.api.v1.rpc.Status error = 14;</code>
   */
  private void setError(fennelin.api.v1.rpc.Status value) {
    value.getClass();
  error_ = value;
    
    }
  /**
   * <code>.fennelin.api.v1.rpc.Status error = 14;</code>
   */
  @java.lang.SuppressWarnings({"ReferenceEquality"})
  private void mergeError(fennelin.api.v1.rpc.Status value) {
    value.getClass();
  if (error_ != null &&
        error_ != fennelin.api.v1.rpc.Status.getDefaultInstance()) {
      error_ =
        fennelin.api.v1.rpc.Status.newBuilder(error_).mergeFrom(value).buildPartial();
    } else {
      error_ = value;
    }
    
  }
  /**
   * <code>.fennelin.api.v1.rpc.Status error = 14;</code>
   */
  private void clearError() {  error_ = null;
    
  }

  public static final int TYPE_FIELD_NUMBER = 15;
  private int type_;
  /**
   * <code>.fennelin.api.chat.v1.GroupChatTypeEnum type = 15;</code>
   * @return The enum numeric value on the wire for type.
   */
  @java.lang.Override
  public int getTypeValue() {
    return type_;
  }
  /**
   * <code>.fennelin.api.chat.v1.GroupChatTypeEnum type = 15;</code>
   * @return The type.
   */
  @java.lang.Override
  public fennelin.api.chat.v1.GroupChatTypeEnum getType() {
    fennelin.api.chat.v1.GroupChatTypeEnum result = fennelin.api.chat.v1.GroupChatTypeEnum.forNumber(type_);
    return result == null ? fennelin.api.chat.v1.GroupChatTypeEnum.UNRECOGNIZED : result;
  }
  /**
   * <code>.fennelin.api.chat.v1.GroupChatTypeEnum type = 15;</code>
   * @param value The enum numeric value on the wire for type to set.
   */
  private void setTypeValue(int value) {
      type_ = value;
  }
  /**
   * <code>.fennelin.api.chat.v1.GroupChatTypeEnum type = 15;</code>
   * @param value The type to set.
   */
  private void setType(fennelin.api.chat.v1.GroupChatTypeEnum value) {
    type_ = value.getNumber();
    
  }
  /**
   * <code>.fennelin.api.chat.v1.GroupChatTypeEnum type = 15;</code>
   */
  private void clearType() {
    
    type_ = 0;
  }

  public static final int USER_PROFILE_PICTURES_FIELD_NUMBER = 16;
  private com.google.protobuf.Internal.ProtobufList<fennelin.api.chat.common.v1.UserProfilePicture> userProfilePictures_;
  /**
   * <code>repeated .fennelin.api.chat.common.v1.UserProfilePicture user_profile_pictures = 16;</code>
   */
  @java.lang.Override
  public java.util.List<fennelin.api.chat.common.v1.UserProfilePicture> getUserProfilePicturesList() {
    return userProfilePictures_;
  }
  /**
   * <code>repeated .fennelin.api.chat.common.v1.UserProfilePicture user_profile_pictures = 16;</code>
   */
  public java.util.List<? extends fennelin.api.chat.common.v1.UserProfilePictureOrBuilder>
      getUserProfilePicturesOrBuilderList() {
    return userProfilePictures_;
  }
  /**
   * <code>repeated .fennelin.api.chat.common.v1.UserProfilePicture user_profile_pictures = 16;</code>
   */
  @java.lang.Override
  public int getUserProfilePicturesCount() {
    return userProfilePictures_.size();
  }
  /**
   * <code>repeated .fennelin.api.chat.common.v1.UserProfilePicture user_profile_pictures = 16;</code>
   */
  @java.lang.Override
  public fennelin.api.chat.common.v1.UserProfilePicture getUserProfilePictures(int index) {
    return userProfilePictures_.get(index);
  }
  /**
   * <code>repeated .fennelin.api.chat.common.v1.UserProfilePicture user_profile_pictures = 16;</code>
   */
  public fennelin.api.chat.common.v1.UserProfilePictureOrBuilder getUserProfilePicturesOrBuilder(
      int index) {
    return userProfilePictures_.get(index);
  }
  private void ensureUserProfilePicturesIsMutable() {
    com.google.protobuf.Internal.ProtobufList<fennelin.api.chat.common.v1.UserProfilePicture> tmp = userProfilePictures_;
    if (!tmp.isModifiable()) {
      userProfilePictures_ =
          com.google.protobuf.GeneratedMessageLite.mutableCopy(tmp);
     }
  }
  /**
   * <code>repeated .fennelin.api.chat.common.v1.UserProfilePicture user_profile_pictures = 16;</code>
   */
  private void setUserProfilePictures(
      int index, fennelin.api.chat.common.v1.UserProfilePicture value) {
    value.getClass();
  ensureUserProfilePicturesIsMutable();
    userProfilePictures_.set(index, value);
  }
  /**
   * <code>repeated .fennelin.api.chat.common.v1.UserProfilePicture user_profile_pictures = 16;</code>
   */
  private void addUserProfilePictures(fennelin.api.chat.common.v1.UserProfilePicture value) {
    value.getClass();
  ensureUserProfilePicturesIsMutable();
    userProfilePictures_.add(value);
  }
  /**
   * <code>repeated .fennelin.api.chat.common.v1.UserProfilePicture user_profile_pictures = 16;</code>
   */
  private void addUserProfilePictures(
      int index, fennelin.api.chat.common.v1.UserProfilePicture value) {
    value.getClass();
  ensureUserProfilePicturesIsMutable();
    userProfilePictures_.add(index, value);
  }
  /**
   * <code>repeated .fennelin.api.chat.common.v1.UserProfilePicture user_profile_pictures = 16;</code>
   */
  private void addAllUserProfilePictures(
      java.lang.Iterable<? extends fennelin.api.chat.common.v1.UserProfilePicture> values) {
    ensureUserProfilePicturesIsMutable();
    com.google.protobuf.AbstractMessageLite.addAll(
        values, userProfilePictures_);
  }
  /**
   * <code>repeated .fennelin.api.chat.common.v1.UserProfilePicture user_profile_pictures = 16;</code>
   */
  private void clearUserProfilePictures() {
    userProfilePictures_ = emptyProtobufList();
  }
  /**
   * <code>repeated .fennelin.api.chat.common.v1.UserProfilePicture user_profile_pictures = 16;</code>
   */
  private void removeUserProfilePictures(int index) {
    ensureUserProfilePicturesIsMutable();
    userProfilePictures_.remove(index);
  }

  public static GetGroupChatDetailResponse parseFrom(
      java.nio.ByteBuffer data)
      throws com.google.protobuf.InvalidProtocolBufferException {
    return com.google.protobuf.GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, data);
  }
  public static GetGroupChatDetailResponse parseFrom(
      java.nio.ByteBuffer data,
      com.google.protobuf.ExtensionRegistryLite extensionRegistry)
      throws com.google.protobuf.InvalidProtocolBufferException {
    return com.google.protobuf.GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, data, extensionRegistry);
  }
  public static GetGroupChatDetailResponse parseFrom(
      com.google.protobuf.ByteString data)
      throws com.google.protobuf.InvalidProtocolBufferException {
    return com.google.protobuf.GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, data);
  }
  public static GetGroupChatDetailResponse parseFrom(
      com.google.protobuf.ByteString data,
      com.google.protobuf.ExtensionRegistryLite extensionRegistry)
      throws com.google.protobuf.InvalidProtocolBufferException {
    return com.google.protobuf.GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, data, extensionRegistry);
  }
  public static GetGroupChatDetailResponse parseFrom(byte[] data)
      throws com.google.protobuf.InvalidProtocolBufferException {
    return com.google.protobuf.GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, data);
  }
  public static GetGroupChatDetailResponse parseFrom(
      byte[] data,
      com.google.protobuf.ExtensionRegistryLite extensionRegistry)
      throws com.google.protobuf.InvalidProtocolBufferException {
    return com.google.protobuf.GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, data, extensionRegistry);
  }
  public static GetGroupChatDetailResponse parseFrom(java.io.InputStream input)
      throws java.io.IOException {
    return com.google.protobuf.GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, input);
  }
  public static GetGroupChatDetailResponse parseFrom(
      java.io.InputStream input,
      com.google.protobuf.ExtensionRegistryLite extensionRegistry)
      throws java.io.IOException {
    return com.google.protobuf.GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, input, extensionRegistry);
  }
  public static GetGroupChatDetailResponse parseDelimitedFrom(java.io.InputStream input)
      throws java.io.IOException {
    return parseDelimitedFrom(DEFAULT_INSTANCE, input);
  }
  public static GetGroupChatDetailResponse parseDelimitedFrom(
      java.io.InputStream input,
      com.google.protobuf.ExtensionRegistryLite extensionRegistry)
      throws java.io.IOException {
    return parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
  }
  public static GetGroupChatDetailResponse parseFrom(
      com.google.protobuf.CodedInputStream input)
      throws java.io.IOException {
    return com.google.protobuf.GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, input);
  }
  public static GetGroupChatDetailResponse parseFrom(
      com.google.protobuf.CodedInputStream input,
      com.google.protobuf.ExtensionRegistryLite extensionRegistry)
      throws java.io.IOException {
    return com.google.protobuf.GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, input, extensionRegistry);
  }

  public static Builder newBuilder() {
    return (Builder) DEFAULT_INSTANCE.createBuilder();
  }
  public static Builder newBuilder(GetGroupChatDetailResponse prototype) {
    return (Builder) DEFAULT_INSTANCE.createBuilder(prototype);
  }

  /**
   * Protobuf type {@code fennelin.api.chat.v1.GetGroupChatDetailResponse}
   */
  public static final class Builder extends
      com.google.protobuf.GeneratedMessageLite.Builder<
        GetGroupChatDetailResponse, Builder> implements
      // @@protoc_insertion_point(builder_implements:fennelin.api.chat.v1.GetGroupChatDetailResponse)
      GetGroupChatDetailResponseOrBuilder {
    // Construct using fennelin.api.chat.v1.GetGroupChatDetailResponse.newBuilder()
    private Builder() {
      super(DEFAULT_INSTANCE);
    }


    /**
     * <code>bool join_approval = 1;</code>
     * @return The joinApproval.
     */
    @java.lang.Override
    public boolean getJoinApproval() {
      return instance.getJoinApproval();
    }
    /**
     * <code>bool join_approval = 1;</code>
     * @param value The joinApproval to set.
     * @return This builder for chaining.
     */
    public Builder setJoinApproval(boolean value) {
      copyOnWrite();
      instance.setJoinApproval(value);
      return this;
    }
    /**
     * <code>bool join_approval = 1;</code>
     * @return This builder for chaining.
     */
    public Builder clearJoinApproval() {
      copyOnWrite();
      instance.clearJoinApproval();
      return this;
    }

    /**
     * <code>bool admin_message_only = 2;</code>
     * @return The adminMessageOnly.
     */
    @java.lang.Override
    public boolean getAdminMessageOnly() {
      return instance.getAdminMessageOnly();
    }
    /**
     * <code>bool admin_message_only = 2;</code>
     * @param value The adminMessageOnly to set.
     * @return This builder for chaining.
     */
    public Builder setAdminMessageOnly(boolean value) {
      copyOnWrite();
      instance.setAdminMessageOnly(value);
      return this;
    }
    /**
     * <code>bool admin_message_only = 2;</code>
     * @return This builder for chaining.
     */
    public Builder clearAdminMessageOnly() {
      copyOnWrite();
      instance.clearAdminMessageOnly();
      return this;
    }

    /**
     * <code>bool school_email_validation = 3;</code>
     * @return The schoolEmailValidation.
     */
    @java.lang.Override
    public boolean getSchoolEmailValidation() {
      return instance.getSchoolEmailValidation();
    }
    /**
     * <code>bool school_email_validation = 3;</code>
     * @param value The schoolEmailValidation to set.
     * @return This builder for chaining.
     */
    public Builder setSchoolEmailValidation(boolean value) {
      copyOnWrite();
      instance.setSchoolEmailValidation(value);
      return this;
    }
    /**
     * <code>bool school_email_validation = 3;</code>
     * @return This builder for chaining.
     */
    public Builder clearSchoolEmailValidation() {
      copyOnWrite();
      instance.clearSchoolEmailValidation();
      return this;
    }

    /**
     * <code>bool member_can_at_all = 4;</code>
     * @return The memberCanAtAll.
     */
    @java.lang.Override
    public boolean getMemberCanAtAll() {
      return instance.getMemberCanAtAll();
    }
    /**
     * <code>bool member_can_at_all = 4;</code>
     * @param value The memberCanAtAll to set.
     * @return This builder for chaining.
     */
    public Builder setMemberCanAtAll(boolean value) {
      copyOnWrite();
      instance.setMemberCanAtAll(value);
      return this;
    }
    /**
     * <code>bool member_can_at_all = 4;</code>
     * @return This builder for chaining.
     */
    public Builder clearMemberCanAtAll() {
      copyOnWrite();
      instance.clearMemberCanAtAll();
      return this;
    }

    /**
     * <code>bool member_can_update_group_name = 5;</code>
     * @return The memberCanUpdateGroupName.
     */
    @java.lang.Override
    public boolean getMemberCanUpdateGroupName() {
      return instance.getMemberCanUpdateGroupName();
    }
    /**
     * <code>bool member_can_update_group_name = 5;</code>
     * @param value The memberCanUpdateGroupName to set.
     * @return This builder for chaining.
     */
    public Builder setMemberCanUpdateGroupName(boolean value) {
      copyOnWrite();
      instance.setMemberCanUpdateGroupName(value);
      return this;
    }
    /**
     * <code>bool member_can_update_group_name = 5;</code>
     * @return This builder for chaining.
     */
    public Builder clearMemberCanUpdateGroupName() {
      copyOnWrite();
      instance.clearMemberCanUpdateGroupName();
      return this;
    }

    /**
     * <code>bool member_can_update_group_notice = 6;</code>
     * @return The memberCanUpdateGroupNotice.
     */
    @java.lang.Override
    public boolean getMemberCanUpdateGroupNotice() {
      return instance.getMemberCanUpdateGroupNotice();
    }
    /**
     * <code>bool member_can_update_group_notice = 6;</code>
     * @param value The memberCanUpdateGroupNotice to set.
     * @return This builder for chaining.
     */
    public Builder setMemberCanUpdateGroupNotice(boolean value) {
      copyOnWrite();
      instance.setMemberCanUpdateGroupNotice(value);
      return this;
    }
    /**
     * <code>bool member_can_update_group_notice = 6;</code>
     * @return This builder for chaining.
     */
    public Builder clearMemberCanUpdateGroupNotice() {
      copyOnWrite();
      instance.clearMemberCanUpdateGroupNotice();
      return this;
    }

    /**
     * <code>string school_id = 7;</code>
     * @return The schoolId.
     */
    @java.lang.Override
    public java.lang.String getSchoolId() {
      return instance.getSchoolId();
    }
    /**
     * <code>string school_id = 7;</code>
     * @return The bytes for schoolId.
     */
    @java.lang.Override
    public com.google.protobuf.ByteString
        getSchoolIdBytes() {
      return instance.getSchoolIdBytes();
    }
    /**
     * <code>string school_id = 7;</code>
     * @param value The schoolId to set.
     * @return This builder for chaining.
     */
    public Builder setSchoolId(
        java.lang.String value) {
      copyOnWrite();
      instance.setSchoolId(value);
      return this;
    }
    /**
     * <code>string school_id = 7;</code>
     * @return This builder for chaining.
     */
    public Builder clearSchoolId() {
      copyOnWrite();
      instance.clearSchoolId();
      return this;
    }
    /**
     * <code>string school_id = 7;</code>
     * @param value The bytes for schoolId to set.
     * @return This builder for chaining.
     */
    public Builder setSchoolIdBytes(
        com.google.protobuf.ByteString value) {
      copyOnWrite();
      instance.setSchoolIdBytes(value);
      return this;
    }

    /**
     * <code>string course_id = 8;</code>
     * @return The courseId.
     */
    @java.lang.Override
    public java.lang.String getCourseId() {
      return instance.getCourseId();
    }
    /**
     * <code>string course_id = 8;</code>
     * @return The bytes for courseId.
     */
    @java.lang.Override
    public com.google.protobuf.ByteString
        getCourseIdBytes() {
      return instance.getCourseIdBytes();
    }
    /**
     * <code>string course_id = 8;</code>
     * @param value The courseId to set.
     * @return This builder for chaining.
     */
    public Builder setCourseId(
        java.lang.String value) {
      copyOnWrite();
      instance.setCourseId(value);
      return this;
    }
    /**
     * <code>string course_id = 8;</code>
     * @return This builder for chaining.
     */
    public Builder clearCourseId() {
      copyOnWrite();
      instance.clearCourseId();
      return this;
    }
    /**
     * <code>string course_id = 8;</code>
     * @param value The bytes for courseId to set.
     * @return This builder for chaining.
     */
    public Builder setCourseIdBytes(
        com.google.protobuf.ByteString value) {
      copyOnWrite();
      instance.setCourseIdBytes(value);
      return this;
    }

    /**
     * <code>string name = 9;</code>
     * @return The name.
     */
    @java.lang.Override
    public java.lang.String getName() {
      return instance.getName();
    }
    /**
     * <code>string name = 9;</code>
     * @return The bytes for name.
     */
    @java.lang.Override
    public com.google.protobuf.ByteString
        getNameBytes() {
      return instance.getNameBytes();
    }
    /**
     * <code>string name = 9;</code>
     * @param value The name to set.
     * @return This builder for chaining.
     */
    public Builder setName(
        java.lang.String value) {
      copyOnWrite();
      instance.setName(value);
      return this;
    }
    /**
     * <code>string name = 9;</code>
     * @return This builder for chaining.
     */
    public Builder clearName() {
      copyOnWrite();
      instance.clearName();
      return this;
    }
    /**
     * <code>string name = 9;</code>
     * @param value The bytes for name to set.
     * @return This builder for chaining.
     */
    public Builder setNameBytes(
        com.google.protobuf.ByteString value) {
      copyOnWrite();
      instance.setNameBytes(value);
      return this;
    }

    /**
     * <code>string owner = 10;</code>
     * @return The owner.
     */
    @java.lang.Override
    public java.lang.String getOwner() {
      return instance.getOwner();
    }
    /**
     * <code>string owner = 10;</code>
     * @return The bytes for owner.
     */
    @java.lang.Override
    public com.google.protobuf.ByteString
        getOwnerBytes() {
      return instance.getOwnerBytes();
    }
    /**
     * <code>string owner = 10;</code>
     * @param value The owner to set.
     * @return This builder for chaining.
     */
    public Builder setOwner(
        java.lang.String value) {
      copyOnWrite();
      instance.setOwner(value);
      return this;
    }
    /**
     * <code>string owner = 10;</code>
     * @return This builder for chaining.
     */
    public Builder clearOwner() {
      copyOnWrite();
      instance.clearOwner();
      return this;
    }
    /**
     * <code>string owner = 10;</code>
     * @param value The bytes for owner to set.
     * @return This builder for chaining.
     */
    public Builder setOwnerBytes(
        com.google.protobuf.ByteString value) {
      copyOnWrite();
      instance.setOwnerBytes(value);
      return this;
    }

    /**
     * <code>repeated string avatar_urls = 11;</code>
     * @return A list containing the avatarUrls.
     */
    @java.lang.Override
    public java.util.List<java.lang.String>
        getAvatarUrlsList() {
      return java.util.Collections.unmodifiableList(
          instance.getAvatarUrlsList());
    }
    /**
     * <code>repeated string avatar_urls = 11;</code>
     * @return The count of avatarUrls.
     */
    @java.lang.Override
    public int getAvatarUrlsCount() {
      return instance.getAvatarUrlsCount();
    }
    /**
     * <code>repeated string avatar_urls = 11;</code>
     * @param index The index of the element to return.
     * @return The avatarUrls at the given index.
     */
    @java.lang.Override
    public java.lang.String getAvatarUrls(int index) {
      return instance.getAvatarUrls(index);
    }
    /**
     * <code>repeated string avatar_urls = 11;</code>
     * @param index The index of the value to return.
     * @return The bytes of the avatarUrls at the given index.
     */
    @java.lang.Override
    public com.google.protobuf.ByteString
        getAvatarUrlsBytes(int index) {
      return instance.getAvatarUrlsBytes(index);
    }
    /**
     * <code>repeated string avatar_urls = 11;</code>
     * @param index The index to set the value at.
     * @param value The avatarUrls to set.
     * @return This builder for chaining.
     */
    public Builder setAvatarUrls(
        int index, java.lang.String value) {
      copyOnWrite();
      instance.setAvatarUrls(index, value);
      return this;
    }
    /**
     * <code>repeated string avatar_urls = 11;</code>
     * @param value The avatarUrls to add.
     * @return This builder for chaining.
     */
    public Builder addAvatarUrls(
        java.lang.String value) {
      copyOnWrite();
      instance.addAvatarUrls(value);
      return this;
    }
    /**
     * <code>repeated string avatar_urls = 11;</code>
     * @param values The avatarUrls to add.
     * @return This builder for chaining.
     */
    public Builder addAllAvatarUrls(
        java.lang.Iterable<java.lang.String> values) {
      copyOnWrite();
      instance.addAllAvatarUrls(values);
      return this;
    }
    /**
     * <code>repeated string avatar_urls = 11;</code>
     * @return This builder for chaining.
     */
    public Builder clearAvatarUrls() {
      copyOnWrite();
      instance.clearAvatarUrls();
      return this;
    }
    /**
     * <code>repeated string avatar_urls = 11;</code>
     * @param value The bytes of the avatarUrls to add.
     * @return This builder for chaining.
     */
    public Builder addAvatarUrlsBytes(
        com.google.protobuf.ByteString value) {
      copyOnWrite();
      instance.addAvatarUrlsBytes(value);
      return this;
    }

    /**
     * <code>uint32 member_count = 12;</code>
     * @return The memberCount.
     */
    @java.lang.Override
    public int getMemberCount() {
      return instance.getMemberCount();
    }
    /**
     * <code>uint32 member_count = 12;</code>
     * @param value The memberCount to set.
     * @return This builder for chaining.
     */
    public Builder setMemberCount(int value) {
      copyOnWrite();
      instance.setMemberCount(value);
      return this;
    }
    /**
     * <code>uint32 member_count = 12;</code>
     * @return This builder for chaining.
     */
    public Builder clearMemberCount() {
      copyOnWrite();
      instance.clearMemberCount();
      return this;
    }

    /**
     * <code>uint64 created_time = 13;</code>
     * @return The createdTime.
     */
    @java.lang.Override
    public long getCreatedTime() {
      return instance.getCreatedTime();
    }
    /**
     * <code>uint64 created_time = 13;</code>
     * @param value The createdTime to set.
     * @return This builder for chaining.
     */
    public Builder setCreatedTime(long value) {
      copyOnWrite();
      instance.setCreatedTime(value);
      return this;
    }
    /**
     * <code>uint64 created_time = 13;</code>
     * @return This builder for chaining.
     */
    public Builder clearCreatedTime() {
      copyOnWrite();
      instance.clearCreatedTime();
      return this;
    }

    /**
     * <code>.fennelin.api.v1.rpc.Status error = 14;</code>
     */
    @java.lang.Override
    public boolean hasError() {
      return instance.hasError();
    }
    /**
     * <code>.fennelin.api.v1.rpc.Status error = 14;</code>
     */
    @java.lang.Override
    public fennelin.api.v1.rpc.Status getError() {
      return instance.getError();
    }
    /**
     * <code>.fennelin.api.v1.rpc.Status error = 14;</code>
     */
    public Builder setError(fennelin.api.v1.rpc.Status value) {
      copyOnWrite();
      instance.setError(value);
      return this;
      }
    /**
     * <code>.fennelin.api.v1.rpc.Status error = 14;</code>
     */
    public Builder setError(
        fennelin.api.v1.rpc.Status.Builder builderForValue) {
      copyOnWrite();
      instance.setError(builderForValue.build());
      return this;
    }
    /**
     * <code>.fennelin.api.v1.rpc.Status error = 14;</code>
     */
    public Builder mergeError(fennelin.api.v1.rpc.Status value) {
      copyOnWrite();
      instance.mergeError(value);
      return this;
    }
    /**
     * <code>.fennelin.api.v1.rpc.Status error = 14;</code>
     */
    public Builder clearError() {  copyOnWrite();
      instance.clearError();
      return this;
    }

    /**
     * <code>.fennelin.api.chat.v1.GroupChatTypeEnum type = 15;</code>
     * @return The enum numeric value on the wire for type.
     */
    @java.lang.Override
    public int getTypeValue() {
      return instance.getTypeValue();
    }
    /**
     * <code>.fennelin.api.chat.v1.GroupChatTypeEnum type = 15;</code>
     * @param value The enum numeric value on the wire for type to set.
     * @return This builder for chaining.
     */
    public Builder setTypeValue(int value) {
      copyOnWrite();
      instance.setTypeValue(value);
      return this;
    }
    /**
     * <code>.fennelin.api.chat.v1.GroupChatTypeEnum type = 15;</code>
     * @return The type.
     */
    @java.lang.Override
    public fennelin.api.chat.v1.GroupChatTypeEnum getType() {
      return instance.getType();
    }
    /**
     * <code>.fennelin.api.chat.v1.GroupChatTypeEnum type = 15;</code>
     * @param value The type to set.
     * @return This builder for chaining.
     */
    public Builder setType(fennelin.api.chat.v1.GroupChatTypeEnum value) {
      copyOnWrite();
      instance.setType(value);
      return this;
    }
    /**
     * <code>.fennelin.api.chat.v1.GroupChatTypeEnum type = 15;</code>
     * @return This builder for chaining.
     */
    public Builder clearType() {
      copyOnWrite();
      instance.clearType();
      return this;
    }

    /**
     * <code>repeated .fennelin.api.chat.common.v1.UserProfilePicture user_profile_pictures = 16;</code>
     */
    @java.lang.Override
    public java.util.List<fennelin.api.chat.common.v1.UserProfilePicture> getUserProfilePicturesList() {
      return java.util.Collections.unmodifiableList(
          instance.getUserProfilePicturesList());
    }
    /**
     * <code>repeated .fennelin.api.chat.common.v1.UserProfilePicture user_profile_pictures = 16;</code>
     */
    @java.lang.Override
    public int getUserProfilePicturesCount() {
      return instance.getUserProfilePicturesCount();
    }/**
     * <code>repeated .fennelin.api.chat.common.v1.UserProfilePicture user_profile_pictures = 16;</code>
     */
    @java.lang.Override
    public fennelin.api.chat.common.v1.UserProfilePicture getUserProfilePictures(int index) {
      return instance.getUserProfilePictures(index);
    }
    /**
     * <code>repeated .fennelin.api.chat.common.v1.UserProfilePicture user_profile_pictures = 16;</code>
     */
    public Builder setUserProfilePictures(
        int index, fennelin.api.chat.common.v1.UserProfilePicture value) {
      copyOnWrite();
      instance.setUserProfilePictures(index, value);
      return this;
    }
    /**
     * <code>repeated .fennelin.api.chat.common.v1.UserProfilePicture user_profile_pictures = 16;</code>
     */
    public Builder setUserProfilePictures(
        int index, fennelin.api.chat.common.v1.UserProfilePicture.Builder builderForValue) {
      copyOnWrite();
      instance.setUserProfilePictures(index,
          builderForValue.build());
      return this;
    }
    /**
     * <code>repeated .fennelin.api.chat.common.v1.UserProfilePicture user_profile_pictures = 16;</code>
     */
    public Builder addUserProfilePictures(fennelin.api.chat.common.v1.UserProfilePicture value) {
      copyOnWrite();
      instance.addUserProfilePictures(value);
      return this;
    }
    /**
     * <code>repeated .fennelin.api.chat.common.v1.UserProfilePicture user_profile_pictures = 16;</code>
     */
    public Builder addUserProfilePictures(
        int index, fennelin.api.chat.common.v1.UserProfilePicture value) {
      copyOnWrite();
      instance.addUserProfilePictures(index, value);
      return this;
    }
    /**
     * <code>repeated .fennelin.api.chat.common.v1.UserProfilePicture user_profile_pictures = 16;</code>
     */
    public Builder addUserProfilePictures(
        fennelin.api.chat.common.v1.UserProfilePicture.Builder builderForValue) {
      copyOnWrite();
      instance.addUserProfilePictures(builderForValue.build());
      return this;
    }
    /**
     * <code>repeated .fennelin.api.chat.common.v1.UserProfilePicture user_profile_pictures = 16;</code>
     */
    public Builder addUserProfilePictures(
        int index, fennelin.api.chat.common.v1.UserProfilePicture.Builder builderForValue) {
      copyOnWrite();
      instance.addUserProfilePictures(index,
          builderForValue.build());
      return this;
    }
    /**
     * <code>repeated .fennelin.api.chat.common.v1.UserProfilePicture user_profile_pictures = 16;</code>
     */
    public Builder addAllUserProfilePictures(
        java.lang.Iterable<? extends fennelin.api.chat.common.v1.UserProfilePicture> values) {
      copyOnWrite();
      instance.addAllUserProfilePictures(values);
      return this;
    }
    /**
     * <code>repeated .fennelin.api.chat.common.v1.UserProfilePicture user_profile_pictures = 16;</code>
     */
    public Builder clearUserProfilePictures() {
      copyOnWrite();
      instance.clearUserProfilePictures();
      return this;
    }
    /**
     * <code>repeated .fennelin.api.chat.common.v1.UserProfilePicture user_profile_pictures = 16;</code>
     */
    public Builder removeUserProfilePictures(int index) {
      copyOnWrite();
      instance.removeUserProfilePictures(index);
      return this;
    }

    // @@protoc_insertion_point(builder_scope:fennelin.api.chat.v1.GetGroupChatDetailResponse)
  }
  @java.lang.Override
  @java.lang.SuppressWarnings({"unchecked", "fallthrough"})
  protected final java.lang.Object dynamicMethod(
      com.google.protobuf.GeneratedMessageLite.MethodToInvoke method,
      java.lang.Object arg0, java.lang.Object arg1) {
    switch (method) {
      case NEW_MUTABLE_INSTANCE: {
        return new GetGroupChatDetailResponse();
      }
      case NEW_BUILDER: {
        return new Builder();
      }
      case BUILD_MESSAGE_INFO: {
          java.lang.Object[] objects = new java.lang.Object[] {
            "joinApproval_",
            "adminMessageOnly_",
            "schoolEmailValidation_",
            "memberCanAtAll_",
            "memberCanUpdateGroupName_",
            "memberCanUpdateGroupNotice_",
            "schoolId_",
            "courseId_",
            "name_",
            "owner_",
            "avatarUrls_",
            "memberCount_",
            "createdTime_",
            "error_",
            "type_",
            "userProfilePictures_",
            fennelin.api.chat.common.v1.UserProfilePicture.class,
          };
          java.lang.String info =
              "\u0000\u0010\u0000\u0000\u0001\u0010\u0010\u0000\u0002\u0000\u0001\u0007\u0002" +
              "\u0007\u0003\u0007\u0004\u0007\u0005\u0007\u0006\u0007\u0007\u0208\b\u0208\t\u0208" +
              "\n\u0208\u000b\u021a\f\u000b\r\u0003\u000e\t\u000f\f\u0010\u001b";
          return newMessageInfo(DEFAULT_INSTANCE, info, objects);
      }
      case GET_DEFAULT_INSTANCE: {
        return DEFAULT_INSTANCE;
      }
      case GET_PARSER: {
        com.google.protobuf.Parser<GetGroupChatDetailResponse> parser = PARSER;
        if (parser == null) {
          synchronized (GetGroupChatDetailResponse.class) {
            parser = PARSER;
            if (parser == null) {
              parser =
                  new DefaultInstanceBasedParser<GetGroupChatDetailResponse>(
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


  // @@protoc_insertion_point(class_scope:fennelin.api.chat.v1.GetGroupChatDetailResponse)
  private static final GetGroupChatDetailResponse DEFAULT_INSTANCE;
  static {
    GetGroupChatDetailResponse defaultInstance = new GetGroupChatDetailResponse();
    // New instances are implicitly immutable so no need to make
    // immutable.
    DEFAULT_INSTANCE = defaultInstance;
    com.google.protobuf.GeneratedMessageLite.registerDefaultInstance(
      GetGroupChatDetailResponse.class, defaultInstance);
  }

  public static GetGroupChatDetailResponse getDefaultInstance() {
    return DEFAULT_INSTANCE;
  }

  private static volatile com.google.protobuf.Parser<GetGroupChatDetailResponse> PARSER;

  public static com.google.protobuf.Parser<GetGroupChatDetailResponse> parser() {
    return DEFAULT_INSTANCE.getParserForType();
  }
}

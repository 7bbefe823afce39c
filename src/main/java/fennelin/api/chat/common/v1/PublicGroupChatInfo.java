package fennelin.api.chat.common.v1;

public final class PublicGroupChatInfo extends
    com.google.protobuf.GeneratedMessageLite<
        PublicGroupChatInfo, PublicGroupChatInfo.Builder> implements
    PublicGroupChatInfoOrBuilder {
  private PublicGroupChatInfo() {
    groupName_ = "";
    avatarUrls_ = emptyProtobufList();
    schoolId_ = "";
    courseId_ = "";
    groupId_ = "";
    userProfilePictures_ = emptyProtobufList();
  }
  public static final int GROUP_NAME_FIELD_NUMBER = 1;
  private java.lang.String groupName_;
  /**
   * <pre>
   * The name of the chat group
   * </pre>
   *
   * <code>string group_name = 1;</code>
   * @return The groupName.
   */
  @java.lang.Override
  public java.lang.String getGroupName() {
    return groupName_;
  }
  /**
   * <pre>
   * The name of the chat group
   * </pre>
   *
   * <code>string group_name = 1;</code>
   * @return The bytes for groupName.
   */
  @java.lang.Override
  public com.google.protobuf.ByteString
      getGroupNameBytes() {
    return com.google.protobuf.ByteString.copyFromUtf8(groupName_);
  }
  /**
   * <pre>
   * The name of the chat group
   * </pre>
   *
   * <code>string group_name = 1;</code>
   * @param value The groupName to set.
   */
  private void setGroupName(
      java.lang.String value) {
    value.getClass();

    groupName_ = value;
  }
  /**
   * <pre>
   * The name of the chat group
   * </pre>
   *
   * <code>string group_name = 1;</code>
   */
  private void clearGroupName() {

    groupName_ = getDefaultInstance().getGroupName();
  }
  /**
   * <pre>
   * The name of the chat group
   * </pre>
   *
   * <code>string group_name = 1;</code>
   * @param value The bytes for groupName to set.
   */
  private void setGroupNameBytes(
      com.google.protobuf.ByteString value) {
    checkByteStringIsUtf8(value);
    groupName_ = value.toStringUtf8();

  }

  public static final int AVATAR_URLS_FIELD_NUMBER = 2;
  private com.google.protobuf.Internal.ProtobufList<java.lang.String> avatarUrls_;
  /**
   * <pre>
   * List of avatar URLs of the chat group (zero or many)
   * </pre>
   *
   * <code>repeated string avatar_urls = 2;</code>
   * @return A list containing the avatarUrls.
   */
  @java.lang.Override
  public java.util.List<java.lang.String>
      getAvatarUrlsList() {
    return avatarUrls_;
  }
  /**
   * <pre>
   * List of avatar URLs of the chat group (zero or many)
   * </pre>
   *
   * <code>repeated string avatar_urls = 2;</code>
   * @return The count of avatarUrls.
   */
  @java.lang.Override
  public int getAvatarUrlsCount() {
    return avatarUrls_.size();
  }
  /**
   * <pre>
   * List of avatar URLs of the chat group (zero or many)
   * </pre>
   *
   * <code>repeated string avatar_urls = 2;</code>
   * @param index The index of the element to return.
   * @return The avatarUrls at the given index.
   */
  @java.lang.Override
  public java.lang.String getAvatarUrls(int index) {
    return avatarUrls_.get(index);
  }
  /**
   * <pre>
   * List of avatar URLs of the chat group (zero or many)
   * </pre>
   *
   * <code>repeated string avatar_urls = 2;</code>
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
    com.google.protobuf.Internal.ProtobufList<java.lang.String> tmp =
        avatarUrls_;
    if (!tmp.isModifiable()) {
      avatarUrls_ =
          com.google.protobuf.GeneratedMessageLite.mutableCopy(tmp);
     }
  }
  /**
   * <pre>
   * List of avatar URLs of the chat group (zero or many)
   * </pre>
   *
   * <code>repeated string avatar_urls = 2;</code>
   * @param index The index to set the value at.
   * @param value The avatarUrls to set.
   */
  private void setAvatarUrls(
      int index, java.lang.String value) {
    value.getClass();
    ensureAvatarUrlsIsMutable();
    avatarUrls_.set(index, value);
  }
  /**
   * <pre>
   * List of avatar URLs of the chat group (zero or many)
   * </pre>
   *
   * <code>repeated string avatar_urls = 2;</code>
   * @param value The avatarUrls to add.
   */
  private void addAvatarUrls(
      java.lang.String value) {
    value.getClass();
    ensureAvatarUrlsIsMutable();
    avatarUrls_.add(value);
  }
  /**
   * <pre>
   * List of avatar URLs of the chat group (zero or many)
   * </pre>
   *
   * <code>repeated string avatar_urls = 2;</code>
   * @param values The avatarUrls to add.
   */
  private void addAllAvatarUrls(
      java.lang.Iterable<java.lang.String> values) {
    ensureAvatarUrlsIsMutable();
    com.google.protobuf.AbstractMessageLite.addAll(
        values, avatarUrls_);
  }
  /**
   * <pre>
   * List of avatar URLs of the chat group (zero or many)
   * </pre>
   *
   * <code>repeated string avatar_urls = 2;</code>
   */
  private void clearAvatarUrls() {
    avatarUrls_ = emptyProtobufList();
  }
  /**
   * <pre>
   * List of avatar URLs of the chat group (zero or many)
   * </pre>
   *
   * <code>repeated string avatar_urls = 2;</code>
   * @param value The bytes of the avatarUrls to add.
   */
  private void addAvatarUrlsBytes(
      com.google.protobuf.ByteString value) {
    checkByteStringIsUtf8(value);
    ensureAvatarUrlsIsMutable();
    avatarUrls_.add(value.toStringUtf8());
  }

  public static final int MEMBER_COUNT_FIELD_NUMBER = 3;
  private int memberCount_;
  /**
   * <pre>
   * The number of members in the chat group (zero or many)
   * </pre>
   *
   * <code>uint32 member_count = 3;</code>
   * @return The memberCount.
   */
  @java.lang.Override
  public int getMemberCount() {
    return memberCount_;
  }
  /**
   * <pre>
   * The number of members in the chat group (zero or many)
   * </pre>
   *
   * <code>uint32 member_count = 3;</code>
   * @param value The memberCount to set.
   */
  private void setMemberCount(int value) {

    memberCount_ = value;
  }
  /**
   * <pre>
   * The number of members in the chat group (zero or many)
   * </pre>
   *
   * <code>uint32 member_count = 3;</code>
   */
  private void clearMemberCount() {

    memberCount_ = 0;
  }

  public static final int SCHOOL_ID_FIELD_NUMBER = 4;
  private java.lang.String schoolId_;
  /**
   * <code>string school_id = 4;</code>
   * @return The schoolId.
   */
  @java.lang.Override
  public java.lang.String getSchoolId() {
    return schoolId_;
  }
  /**
   * <code>string school_id = 4;</code>
   * @return The bytes for schoolId.
   */
  @java.lang.Override
  public com.google.protobuf.ByteString
      getSchoolIdBytes() {
    return com.google.protobuf.ByteString.copyFromUtf8(schoolId_);
  }
  /**
   * <code>string school_id = 4;</code>
   * @param value The schoolId to set.
   */
  private void setSchoolId(
      java.lang.String value) {
    value.getClass();

    schoolId_ = value;
  }
  /**
   * <code>string school_id = 4;</code>
   */
  private void clearSchoolId() {

    schoolId_ = getDefaultInstance().getSchoolId();
  }
  /**
   * <code>string school_id = 4;</code>
   * @param value The bytes for schoolId to set.
   */
  private void setSchoolIdBytes(
      com.google.protobuf.ByteString value) {
    checkByteStringIsUtf8(value);
    schoolId_ = value.toStringUtf8();

  }

  public static final int COURSE_ID_FIELD_NUMBER = 5;
  private java.lang.String courseId_;
  /**
   * <code>string course_id = 5;</code>
   * @return The courseId.
   */
  @java.lang.Override
  public java.lang.String getCourseId() {
    return courseId_;
  }
  /**
   * <code>string course_id = 5;</code>
   * @return The bytes for courseId.
   */
  @java.lang.Override
  public com.google.protobuf.ByteString
      getCourseIdBytes() {
    return com.google.protobuf.ByteString.copyFromUtf8(courseId_);
  }
  /**
   * <code>string course_id = 5;</code>
   * @param value The courseId to set.
   */
  private void setCourseId(
      java.lang.String value) {
    value.getClass();

    courseId_ = value;
  }
  /**
   * <code>string course_id = 5;</code>
   */
  private void clearCourseId() {

    courseId_ = getDefaultInstance().getCourseId();
  }
  /**
   * <code>string course_id = 5;</code>
   * @param value The bytes for courseId to set.
   */
  private void setCourseIdBytes(
      com.google.protobuf.ByteString value) {
    checkByteStringIsUtf8(value);
    courseId_ = value.toStringUtf8();

  }

  public static final int SCHOOL_EMAIL_VALIDATION_FIELD_NUMBER = 7;
  private boolean schoolEmailValidation_;
  /**
   * <code>bool school_email_validation = 7;</code>
   * @return The schoolEmailValidation.
   */
  @java.lang.Override
  public boolean getSchoolEmailValidation() {
    return schoolEmailValidation_;
  }
  /**
   * <code>bool school_email_validation = 7;</code>
   * @param value The schoolEmailValidation to set.
   */
  private void setSchoolEmailValidation(boolean value) {

    schoolEmailValidation_ = value;
  }
  /**
   * <code>bool school_email_validation = 7;</code>
   */
  private void clearSchoolEmailValidation() {

    schoolEmailValidation_ = false;
  }

  public static final int JOIN_APPROVAL_FIELD_NUMBER = 8;
  private boolean joinApproval_;
  /**
   * <code>bool join_approval = 8;</code>
   * @return The joinApproval.
   */
  @java.lang.Override
  public boolean getJoinApproval() {
    return joinApproval_;
  }
  /**
   * <code>bool join_approval = 8;</code>
   * @param value The joinApproval to set.
   */
  private void setJoinApproval(boolean value) {

    joinApproval_ = value;
  }
  /**
   * <code>bool join_approval = 8;</code>
   */
  private void clearJoinApproval() {

    joinApproval_ = false;
  }

  public static final int GROUP_ID_FIELD_NUMBER = 6;
  private java.lang.String groupId_;
  /**
   * <pre>
   * ID of the chat group
   * </pre>
   *
   * <code>string group_id = 6;</code>
   * @return The groupId.
   */
  @java.lang.Override
  public java.lang.String getGroupId() {
    return groupId_;
  }
  /**
   * <pre>
   * ID of the chat group
   * </pre>
   *
   * <code>string group_id = 6;</code>
   * @return The bytes for groupId.
   */
  @java.lang.Override
  public com.google.protobuf.ByteString
      getGroupIdBytes() {
    return com.google.protobuf.ByteString.copyFromUtf8(groupId_);
  }
  /**
   * <pre>
   * ID of the chat group
   * </pre>
   *
   * <code>string group_id = 6;</code>
   * @param value The groupId to set.
   */
  private void setGroupId(
      java.lang.String value) {
    value.getClass();

    groupId_ = value;
  }
  /**
   * <pre>
   * ID of the chat group
   * </pre>
   *
   * <code>string group_id = 6;</code>
   */
  private void clearGroupId() {

    groupId_ = getDefaultInstance().getGroupId();
  }
  /**
   * <pre>
   * ID of the chat group
   * </pre>
   *
   * <code>string group_id = 6;</code>
   * @param value The bytes for groupId to set.
   */
  private void setGroupIdBytes(
      com.google.protobuf.ByteString value) {
    checkByteStringIsUtf8(value);
    groupId_ = value.toStringUtf8();

  }

  public static final int USER_PROFILE_PICTURES_FIELD_NUMBER = 9;
  private com.google.protobuf.Internal.ProtobufList<fennelin.api.chat.common.v1.UserProfilePicture> userProfilePictures_;
  /**
   * <code>repeated .fennelin.api.chat.common.v1.UserProfilePicture user_profile_pictures = 9;</code>
   */
  @java.lang.Override
  public java.util.List<fennelin.api.chat.common.v1.UserProfilePicture> getUserProfilePicturesList() {
    return userProfilePictures_;
  }
  /**
   * <code>repeated .fennelin.api.chat.common.v1.UserProfilePicture user_profile_pictures = 9;</code>
   */
  public java.util.List<? extends fennelin.api.chat.common.v1.UserProfilePictureOrBuilder>
      getUserProfilePicturesOrBuilderList() {
    return userProfilePictures_;
  }
  /**
   * <code>repeated .fennelin.api.chat.common.v1.UserProfilePicture user_profile_pictures = 9;</code>
   */
  @java.lang.Override
  public int getUserProfilePicturesCount() {
    return userProfilePictures_.size();
  }
  /**
   * <code>repeated .fennelin.api.chat.common.v1.UserProfilePicture user_profile_pictures = 9;</code>
   */
  @java.lang.Override
  public fennelin.api.chat.common.v1.UserProfilePicture getUserProfilePictures(int index) {
    return userProfilePictures_.get(index);
  }
  /**
   * <code>repeated .fennelin.api.chat.common.v1.UserProfilePicture user_profile_pictures = 9;</code>
   */
  public fennelin.api.chat.common.v1.UserProfilePictureOrBuilder getUserProfilePicturesOrBuilder(
      int index) {
    return userProfilePictures_.get(index);
  }
  private void ensureUserProfilePicturesIsMutable() {
    com.google.protobuf.Internal.ProtobufList<fennelin.api.chat.common.v1.UserProfilePicture> tmp =
        userProfilePictures_;
    if (!tmp.isModifiable()) {
      userProfilePictures_ =
          com.google.protobuf.GeneratedMessageLite.mutableCopy(tmp);
     }
  }
  /**
   * <code>repeated .fennelin.api.chat.common.v1.UserProfilePicture user_profile_pictures = 9;</code>
   */
  private void setUserProfilePictures(
      int index, fennelin.api.chat.common.v1.UserProfilePicture value) {
    value.getClass();
  ensureUserProfilePicturesIsMutable();
    userProfilePictures_.set(index, value);
  }
  /**
   * <code>repeated .fennelin.api.chat.common.v1.UserProfilePicture user_profile_pictures = 9;</code>
   */
  private void addUserProfilePictures(fennelin.api.chat.common.v1.UserProfilePicture value) {
    value.getClass();
  ensureUserProfilePicturesIsMutable();
    userProfilePictures_.add(value);
  }
  /**
   * <code>repeated .fennelin.api.chat.common.v1.UserProfilePicture user_profile_pictures = 9;</code>
   */
  private void addUserProfilePictures(
      int index, fennelin.api.chat.common.v1.UserProfilePicture value) {
    value.getClass();
  ensureUserProfilePicturesIsMutable();
    userProfilePictures_.add(index, value);
  }
  /**
   * <code>repeated .fennelin.api.chat.common.v1.UserProfilePicture user_profile_pictures = 9;</code>
   */
  private void addAllUserProfilePictures(
      java.lang.Iterable<? extends fennelin.api.chat.common.v1.UserProfilePicture> values) {
    ensureUserProfilePicturesIsMutable();
    com.google.protobuf.AbstractMessageLite.addAll(
        values, userProfilePictures_);
  }
  /**
   * <code>repeated .fennelin.api.chat.common.v1.UserProfilePicture user_profile_pictures = 9;</code>
   */
  private void clearUserProfilePictures() {
    userProfilePictures_ = emptyProtobufList();
  }
  /**
   * <code>repeated .fennelin.api.chat.common.v1.UserProfilePicture user_profile_pictures = 9;</code>
   */
  private void removeUserProfilePictures(int index) {
    ensureUserProfilePicturesIsMutable();
    userProfilePictures_.remove(index);
  }

  public static fennelin.api.chat.common.v1.PublicGroupChatInfo parseFrom(
      java.nio.ByteBuffer data)
      throws com.google.protobuf.InvalidProtocolBufferException {
    return com.google.protobuf.GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, data);
  }
  public static fennelin.api.chat.common.v1.PublicGroupChatInfo parseFrom(
      java.nio.ByteBuffer data,
      com.google.protobuf.ExtensionRegistryLite extensionRegistry)
      throws com.google.protobuf.InvalidProtocolBufferException {
    return com.google.protobuf.GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, data, extensionRegistry);
  }
  public static fennelin.api.chat.common.v1.PublicGroupChatInfo parseFrom(
      com.google.protobuf.ByteString data)
      throws com.google.protobuf.InvalidProtocolBufferException {
    return com.google.protobuf.GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, data);
  }
  public static fennelin.api.chat.common.v1.PublicGroupChatInfo parseFrom(
      com.google.protobuf.ByteString data,
      com.google.protobuf.ExtensionRegistryLite extensionRegistry)
      throws com.google.protobuf.InvalidProtocolBufferException {
    return com.google.protobuf.GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, data, extensionRegistry);
  }
  public static fennelin.api.chat.common.v1.PublicGroupChatInfo parseFrom(byte[] data)
      throws com.google.protobuf.InvalidProtocolBufferException {
    return com.google.protobuf.GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, data);
  }
  public static fennelin.api.chat.common.v1.PublicGroupChatInfo parseFrom(
      byte[] data,
      com.google.protobuf.ExtensionRegistryLite extensionRegistry)
      throws com.google.protobuf.InvalidProtocolBufferException {
    return com.google.protobuf.GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, data, extensionRegistry);
  }
  public static fennelin.api.chat.common.v1.PublicGroupChatInfo parseFrom(java.io.InputStream input)
      throws java.io.IOException {
    return com.google.protobuf.GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, input);
  }
  public static fennelin.api.chat.common.v1.PublicGroupChatInfo parseFrom(
      java.io.InputStream input,
      com.google.protobuf.ExtensionRegistryLite extensionRegistry)
      throws java.io.IOException {
    return com.google.protobuf.GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, input, extensionRegistry);
  }
  public static fennelin.api.chat.common.v1.PublicGroupChatInfo parseDelimitedFrom(java.io.InputStream input)
      throws java.io.IOException {
    return parseDelimitedFrom(DEFAULT_INSTANCE, input);
  }
  public static fennelin.api.chat.common.v1.PublicGroupChatInfo parseDelimitedFrom(
      java.io.InputStream input,
      com.google.protobuf.ExtensionRegistryLite extensionRegistry)
      throws java.io.IOException {
    return parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
  }
  public static fennelin.api.chat.common.v1.PublicGroupChatInfo parseFrom(
      com.google.protobuf.CodedInputStream input)
      throws java.io.IOException {
    return com.google.protobuf.GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, input);
  }
  public static fennelin.api.chat.common.v1.PublicGroupChatInfo parseFrom(
      com.google.protobuf.CodedInputStream input,
      com.google.protobuf.ExtensionRegistryLite extensionRegistry)
      throws java.io.IOException {
    return com.google.protobuf.GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, input, extensionRegistry);
  }

  public static Builder newBuilder() {
    return (Builder) DEFAULT_INSTANCE.createBuilder();
  }
  public static Builder newBuilder(fennelin.api.chat.common.v1.PublicGroupChatInfo prototype) {
    return (Builder) DEFAULT_INSTANCE.createBuilder(prototype);
  }

  /**
   * <pre>
   * Public chat group info
   * </pre>
   *
   * Protobuf type {@code fennelin.api.chat.common.v1.PublicGroupChatInfo}
   */
  public static final class Builder extends
      com.google.protobuf.GeneratedMessageLite.Builder<
        fennelin.api.chat.common.v1.PublicGroupChatInfo, Builder> implements
      fennelin.api.chat.common.v1.PublicGroupChatInfoOrBuilder {
    // Construct using fennelin.api.chat.common.v1.PublicGroupChatInfo.newBuilder()
    private Builder() {
      super(DEFAULT_INSTANCE);
    }


    /**
     * <pre>
     * The name of the chat group
     * </pre>
     *
     * <code>string group_name = 1;</code>
     * @return The groupName.
     */
    @java.lang.Override
    public java.lang.String getGroupName() {
      return instance.getGroupName();
    }
    /**
     * <pre>
     * The name of the chat group
     * </pre>
     *
     * <code>string group_name = 1;</code>
     * @return The bytes for groupName.
     */
    @java.lang.Override
    public com.google.protobuf.ByteString
        getGroupNameBytes() {
      return instance.getGroupNameBytes();
    }
    /**
     * <pre>
     * The name of the chat group
     * </pre>
     *
     * <code>string group_name = 1;</code>
     * @param value The groupName to set.
     * @return This builder for chaining.
     */
    public Builder setGroupName(
        java.lang.String value) {
      copyOnWrite();
      instance.setGroupName(value);
      return this;
    }
    /**
     * <pre>
     * The name of the chat group
     * </pre>
     *
     * <code>string group_name = 1;</code>
     * @return This builder for chaining.
     */
    public Builder clearGroupName() {
      copyOnWrite();
      instance.clearGroupName();
      return this;
    }
    /**
     * <pre>
     * The name of the chat group
     * </pre>
     *
     * <code>string group_name = 1;</code>
     * @param value The bytes for groupName to set.
     * @return This builder for chaining.
     */
    public Builder setGroupNameBytes(
        com.google.protobuf.ByteString value) {
      copyOnWrite();
      instance.setGroupNameBytes(value);
      return this;
    }

    /**
     * <pre>
     * List of avatar URLs of the chat group (zero or many)
     * </pre>
     *
     * <code>repeated string avatar_urls = 2;</code>
     * @return A list containing the avatarUrls.
     */
    @java.lang.Override
    public java.util.List<java.lang.String>
        getAvatarUrlsList() {
      return java.util.Collections.unmodifiableList(
          instance.getAvatarUrlsList());
    }
    /**
     * <pre>
     * List of avatar URLs of the chat group (zero or many)
     * </pre>
     *
     * <code>repeated string avatar_urls = 2;</code>
     * @return The count of avatarUrls.
     */
    @java.lang.Override
    public int getAvatarUrlsCount() {
      return instance.getAvatarUrlsCount();
    }/**
     * <pre>
     * List of avatar URLs of the chat group (zero or many)
     * </pre>
     *
     * <code>repeated string avatar_urls = 2;</code>
     * @param index The index of the element to return.
     * @return The avatarUrls at the given index.
     */
    @java.lang.Override
    public java.lang.String getAvatarUrls(int index) {
      return instance.getAvatarUrls(index);
    }
    /**
     * <pre>
     * List of avatar URLs of the chat group (zero or many)
     * </pre>
     *
     * <code>repeated string avatar_urls = 2;</code>
     * @param index The index of the value to return.
     * @return The bytes of the avatarUrls at the given index.
     */
    @java.lang.Override
    public com.google.protobuf.ByteString
        getAvatarUrlsBytes(int index) {
      return instance.getAvatarUrlsBytes(index);
    }
    /**
     * <pre>
     * List of avatar URLs of the chat group (zero or many)
     * </pre>
     *
     * <code>repeated string avatar_urls = 2;</code>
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
     * <pre>
     * List of avatar URLs of the chat group (zero or many)
     * </pre>
     *
     * <code>repeated string avatar_urls = 2;</code>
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
     * <pre>
     * List of avatar URLs of the chat group (zero or many)
     * </pre>
     *
     * <code>repeated string avatar_urls = 2;</code>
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
     * <pre>
     * List of avatar URLs of the chat group (zero or many)
     * </pre>
     *
     * <code>repeated string avatar_urls = 2;</code>
     * @return This builder for chaining.
     */
    public Builder clearAvatarUrls() {
      copyOnWrite();
      instance.clearAvatarUrls();
      return this;
    }
    /**
     * <pre>
     * List of avatar URLs of the chat group (zero or many)
     * </pre>
     *
     * <code>repeated string avatar_urls = 2;</code>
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
     * <pre>
     * The number of members in the chat group (zero or many)
     * </pre>
     *
     * <code>uint32 member_count = 3;</code>
     * @return The memberCount.
     */
    @java.lang.Override
    public int getMemberCount() {
      return instance.getMemberCount();
    }
    /**
     * <pre>
     * The number of members in the chat group (zero or many)
     * </pre>
     *
     * <code>uint32 member_count = 3;</code>
     * @param value The memberCount to set.
     * @return This builder for chaining.
     */
    public Builder setMemberCount(int value) {
      copyOnWrite();
      instance.setMemberCount(value);
      return this;
    }
    /**
     * <pre>
     * The number of members in the chat group (zero or many)
     * </pre>
     *
     * <code>uint32 member_count = 3;</code>
     * @return This builder for chaining.
     */
    public Builder clearMemberCount() {
      copyOnWrite();
      instance.clearMemberCount();
      return this;
    }

    /**
     * <code>string school_id = 4;</code>
     * @return The schoolId.
     */
    @java.lang.Override
    public java.lang.String getSchoolId() {
      return instance.getSchoolId();
    }
    /**
     * <code>string school_id = 4;</code>
     * @return The bytes for schoolId.
     */
    @java.lang.Override
    public com.google.protobuf.ByteString
        getSchoolIdBytes() {
      return instance.getSchoolIdBytes();
    }
    /**
     * <code>string school_id = 4;</code>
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
     * <code>string school_id = 4;</code>
     * @return This builder for chaining.
     */
    public Builder clearSchoolId() {
      copyOnWrite();
      instance.clearSchoolId();
      return this;
    }
    /**
     * <code>string school_id = 4;</code>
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
     * <code>string course_id = 5;</code>
     * @return The courseId.
     */
    @java.lang.Override
    public java.lang.String getCourseId() {
      return instance.getCourseId();
    }
    /**
     * <code>string course_id = 5;</code>
     * @return The bytes for courseId.
     */
    @java.lang.Override
    public com.google.protobuf.ByteString
        getCourseIdBytes() {
      return instance.getCourseIdBytes();
    }
    /**
     * <code>string course_id = 5;</code>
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
     * <code>string course_id = 5;</code>
     * @return This builder for chaining.
     */
    public Builder clearCourseId() {
      copyOnWrite();
      instance.clearCourseId();
      return this;
    }
    /**
     * <code>string course_id = 5;</code>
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
     * <code>bool school_email_validation = 7;</code>
     * @return The schoolEmailValidation.
     */
    @java.lang.Override
    public boolean getSchoolEmailValidation() {
      return instance.getSchoolEmailValidation();
    }
    /**
     * <code>bool school_email_validation = 7;</code>
     * @param value The schoolEmailValidation to set.
     * @return This builder for chaining.
     */
    public Builder setSchoolEmailValidation(boolean value) {
      copyOnWrite();
      instance.setSchoolEmailValidation(value);
      return this;
    }
    /**
     * <code>bool school_email_validation = 7;</code>
     * @return This builder for chaining.
     */
    public Builder clearSchoolEmailValidation() {
      copyOnWrite();
      instance.clearSchoolEmailValidation();
      return this;
    }

    /**
     * <code>bool join_approval = 8;</code>
     * @return The joinApproval.
     */
    @java.lang.Override
    public boolean getJoinApproval() {
      return instance.getJoinApproval();
    }
    /**
     * <code>bool join_approval = 8;</code>
     * @param value The joinApproval to set.
     * @return This builder for chaining.
     */
    public Builder setJoinApproval(boolean value) {
      copyOnWrite();
      instance.setJoinApproval(value);
      return this;
    }
    /**
     * <code>bool join_approval = 8;</code>
     * @return This builder for chaining.
     */
    public Builder clearJoinApproval() {
      copyOnWrite();
      instance.clearJoinApproval();
      return this;
    }

    /**
     * <pre>
     * ID of the chat group
     * </pre>
     *
     * <code>string group_id = 6;</code>
     * @return The groupId.
     */
    @java.lang.Override
    public java.lang.String getGroupId() {
      return instance.getGroupId();
    }
    /**
     * <pre>
     * ID of the chat group
     * </pre>
     *
     * <code>string group_id = 6;</code>
     * @return The bytes for groupId.
     */
    @java.lang.Override
    public com.google.protobuf.ByteString
        getGroupIdBytes() {
      return instance.getGroupIdBytes();
    }
    /**
     * <pre>
     * ID of the chat group
     * </pre>
     *
     * <code>string group_id = 6;</code>
     * @param value The groupId to set.
     * @return This builder for chaining.
     */
    public Builder setGroupId(
        java.lang.String value) {
      copyOnWrite();
      instance.setGroupId(value);
      return this;
    }
    /**
     * <pre>
     * ID of the chat group
     * </pre>
     *
     * <code>string group_id = 6;</code>
     * @return This builder for chaining.
     */
    public Builder clearGroupId() {
      copyOnWrite();
      instance.clearGroupId();
      return this;
    }
    /**
     * <pre>
     * ID of the chat group
     * </pre>
     *
     * <code>string group_id = 6;</code>
     * @param value The bytes for groupId to set.
     * @return This builder for chaining.
     */
    public Builder setGroupIdBytes(
        com.google.protobuf.ByteString value) {
      copyOnWrite();
      instance.setGroupIdBytes(value);
      return this;
    }

    /**
     * <code>repeated .fennelin.api.chat.common.v1.UserProfilePicture user_profile_pictures = 9;</code>
     */
    @java.lang.Override
    public java.util.List<fennelin.api.chat.common.v1.UserProfilePicture> getUserProfilePicturesList() {
      return java.util.Collections.unmodifiableList(
          instance.getUserProfilePicturesList());
    }
    /**
     * <code>repeated .fennelin.api.chat.common.v1.UserProfilePicture user_profile_pictures = 9;</code>
     */
    @java.lang.Override
    public int getUserProfilePicturesCount() {
      return instance.getUserProfilePicturesCount();
    }/**
     * <code>repeated .fennelin.api.chat.common.v1.UserProfilePicture user_profile_pictures = 9;</code>
     */
    @java.lang.Override
    public fennelin.api.chat.common.v1.UserProfilePicture getUserProfilePictures(int index) {
      return instance.getUserProfilePictures(index);
    }
    /**
     * <code>repeated .fennelin.api.chat.common.v1.UserProfilePicture user_profile_pictures = 9;</code>
     */
    public Builder setUserProfilePictures(
        int index, fennelin.api.chat.common.v1.UserProfilePicture value) {
      copyOnWrite();
      instance.setUserProfilePictures(index, value);
      return this;
    }
    /**
     * <code>repeated .fennelin.api.chat.common.v1.UserProfilePicture user_profile_pictures = 9;</code>
     */
    public Builder setUserProfilePictures(
        int index, fennelin.api.chat.common.v1.UserProfilePicture.Builder builderForValue) {
      copyOnWrite();
      instance.setUserProfilePictures(index, builderForValue.build());
      return this;
    }
    /**
     * <code>repeated .fennelin.api.chat.common.v1.UserProfilePicture user_profile_pictures = 9;</code>
     */
    public Builder addUserProfilePictures(fennelin.api.chat.common.v1.UserProfilePicture value) {
      copyOnWrite();
      instance.addUserProfilePictures(value);
      return this;
    }
    /**
     * <code>repeated .fennelin.api.chat.common.v1.UserProfilePicture user_profile_pictures = 9;</code>
     */
    public Builder addUserProfilePictures(
        int index, fennelin.api.chat.common.v1.UserProfilePicture value) {
      copyOnWrite();
      instance.addUserProfilePictures(index, value);
      return this;
    }
    /**
     * <code>repeated .fennelin.api.chat.common.v1.UserProfilePicture user_profile_pictures = 9;</code>
     */
    public Builder addUserProfilePictures(
        fennelin.api.chat.common.v1.UserProfilePicture.Builder builderForValue) {
      copyOnWrite();
      instance.addUserProfilePictures(builderForValue.build());
      return this;
    }
    /**
     * <code>repeated .fennelin.api.chat.common.v1.UserProfilePicture user_profile_pictures = 9;</code>
     */
    public Builder addUserProfilePictures(
        int index, fennelin.api.chat.common.v1.UserProfilePicture.Builder builderForValue) {
      copyOnWrite();
      instance.addUserProfilePictures(index, builderForValue.build());
      return this;
    }
    /**
     * <code>repeated .fennelin.api.chat.common.v1.UserProfilePicture user_profile_pictures = 9;</code>
     */
    public Builder addAllUserProfilePictures(
        java.lang.Iterable<? extends fennelin.api.chat.common.v1.UserProfilePicture> values) {
      copyOnWrite();
      instance.addAllUserProfilePictures(values);
      return this;
    }
    /**
     * <code>repeated .fennelin.api.chat.common.v1.UserProfilePicture user_profile_pictures = 9;</code>
     */
    public Builder clearUserProfilePictures() {
      copyOnWrite();
      instance.clearUserProfilePictures();
      return this;
    }
    /**
     * <code>repeated .fennelin.api.chat.common.v1.UserProfilePicture user_profile_pictures = 9;</code>
     */
    public Builder removeUserProfilePictures(int index) {
      copyOnWrite();
      instance.removeUserProfilePictures(index);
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
        return new fennelin.api.chat.common.v1.PublicGroupChatInfo();
      }
      case NEW_BUILDER: {
        return new Builder();
      }
      case BUILD_MESSAGE_INFO: {
          java.lang.Object[] objects = new java.lang.Object[] {
            "groupName_",
            "avatarUrls_",
            "memberCount_",
            "schoolId_",
            "courseId_",
            "groupId_",
            "schoolEmailValidation_",
            "joinApproval_",
            "userProfilePictures_",
            fennelin.api.chat.common.v1.UserProfilePicture.class,
          };
          java.lang.String info =
              "\u0000\t\u0000\u0000\u0001\t\t\u0000\u0002\u0000\u0001\u0208\u0002\u021a\u0003\u000b\u0004" +
              "\u0208\u0005\u0208\u0006\u0208\u0007\u0007\b\u0007\t\u001b";
          return newMessageInfo(DEFAULT_INSTANCE, info, objects);
      }
      case GET_DEFAULT_INSTANCE: {
        return DEFAULT_INSTANCE;
      }
      case GET_PARSER: {
        com.google.protobuf.Parser<fennelin.api.chat.common.v1.PublicGroupChatInfo> parser = PARSER;
        if (parser == null) {
          synchronized (fennelin.api.chat.common.v1.PublicGroupChatInfo.class) {
            parser = PARSER;
            if (parser == null) {
              parser =
                  new DefaultInstanceBasedParser<fennelin.api.chat.common.v1.PublicGroupChatInfo>(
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


  private static final fennelin.api.chat.common.v1.PublicGroupChatInfo DEFAULT_INSTANCE;
  static {
    PublicGroupChatInfo defaultInstance = new PublicGroupChatInfo();
    // New instances are implicitly immutable so no need to make
    // immutable.
    DEFAULT_INSTANCE = defaultInstance;
    com.google.protobuf.GeneratedMessageLite.registerDefaultInstance(
      PublicGroupChatInfo.class, defaultInstance);
  }

  public static fennelin.api.chat.common.v1.PublicGroupChatInfo getDefaultInstance() {
    return DEFAULT_INSTANCE;
  }

  private static volatile com.google.protobuf.Parser<PublicGroupChatInfo> PARSER;

  public static com.google.protobuf.Parser<PublicGroupChatInfo> parser() {
    return DEFAULT_INSTANCE.getParserForType();
  }
}

package fennelin.api.chat.v1;

/**
 * <pre>
 * 取得したグループの詳細
 * </pre>
 *
 * Protobuf type {@code fennelin.api.chat.v1.GroupChatDetail}
 */
public final class GroupChatDetail extends com.google.protobuf.GeneratedMessageLite<
    GroupChatDetail, GroupChatDetail.Builder> implements
    // @@protoc_insertion_point(message_implements:fennelin.api.chat.v1.GroupChatDetail)
    GroupChatDetailOrBuilder {
  private GroupChatDetail() {
    schoolId_ = "";
    courseId_ = "";
    name_ = "";
    owner_ = "";
    avatarUrls_ = emptyProtobufList();
    groupId_ = "";
    userProfilePictures_ = emptyProtobufList();
  }
  public static final int JOIN_APPROVAL_FIELD_NUMBER = 1;
  private boolean joinApproval_;
  /**
   * <pre>
   * 参加承認
   * </pre>
   *
   * <code>bool join_approval = 1;</code>
   * @return The joinApproval.
   */
  @java.lang.Override
  public boolean getJoinApproval() {
    return joinApproval_;
  }
  /**
   * <pre>
   * 参加承認
   * </pre>
   *
   * <code>bool join_approval = 1;</code>
   * @param value The joinApproval to set.
   */
  private void setJoinApproval(boolean value) {
    
    joinApproval_ = value;
  }
  /**
   * <pre>
   * 参加承認
   * </pre>
   *
   * <code>bool join_approval = 1;</code>
   */
  private void clearJoinApproval() {

    joinApproval_ = false;
  }

  public static final int ADMIN_MESSAGE_ONLY_FIELD_NUMBER = 2;
  private boolean adminMessageOnly_;
  /**
   * <pre>
   * アナウンス（管理者だけがメッセージを送信できる）
   * </pre>
   *
   * <code>bool admin_message_only = 2;</code>
   * @return The adminMessageOnly.
   */
  @java.lang.Override
  public boolean getAdminMessageOnly() {
    return adminMessageOnly_;
  }
  /**
   * <pre>
   * アナウンス（管理者だけがメッセージを送信できる）
   * </pre>
   *
   * <code>bool admin_message_only = 2;</code>
   * @param value The adminMessageOnly to set.
   */
  private void setAdminMessageOnly(boolean value) {
    
    adminMessageOnly_ = value;
  }
  /**
   * <pre>
   * アナウンス（管理者だけがメッセージを送信できる）
   * </pre>
   *
   * <code>bool admin_message_only = 2;</code>
   */
  private void clearAdminMessageOnly() {

    adminMessageOnly_ = false;
  }

  public static final int SCHOOL_EMAIL_VALIDATION_FIELD_NUMBER = 3;
  private boolean schoolEmailValidation_;
  /**
   * <pre>
   * 大学メールアドレス認証
   * </pre>
   *
   * <code>bool school_email_validation = 3;</code>
   * @return The schoolEmailValidation.
   */
  @java.lang.Override
  public boolean getSchoolEmailValidation() {
    return schoolEmailValidation_;
  }
  /**
   * <pre>
   * 大学メールアドレス認証
   * </pre>
   *
   * <code>bool school_email_validation = 3;</code>
   * @param value The schoolEmailValidation to set.
   */
  private void setSchoolEmailValidation(boolean value) {
    
    schoolEmailValidation_ = value;
  }
  /**
   * <pre>
   * 大学メールアドレス認証
   * </pre>
   *
   * <code>bool school_email_validation = 3;</code>
   */
  private void clearSchoolEmailValidation() {

    schoolEmailValidation_ = false;
  }

  public static final int MEMBER_CAN_AT_ALL_FIELD_NUMBER = 4;
  private boolean memberCanAtAll_;
  /**
   * <pre>
   * メンバによる@All
   * </pre>
   *
   * <code>bool member_can_at_all = 4;</code>
   * @return The memberCanAtAll.
   */
  @java.lang.Override
  public boolean getMemberCanAtAll() {
    return memberCanAtAll_;
  }
  /**
   * <pre>
   * メンバによる@All
   * </pre>
   *
   * <code>bool member_can_at_all = 4;</code>
   * @param value The memberCanAtAll to set.
   */
  private void setMemberCanAtAll(boolean value) {

    memberCanAtAll_ = value;
  }
  /**
   * <pre>
   * メンバによる@All
   * </pre>
   *
   * <code>bool member_can_at_all = 4;</code>
   */
  private void clearMemberCanAtAll() {

    memberCanAtAll_ = false;
  }

  public static final int MEMBER_CAN_UPDATE_GROUP_NAME_FIELD_NUMBER = 5;
  private boolean memberCanUpdateGroupName_;
  /**
   * <pre>
   * メンバによるグループ名変更
   * </pre>
   *
   * <code>bool member_can_update_group_name = 5;</code>
   * @return The memberCanUpdateGroupName.
   */
  @java.lang.Override
  public boolean getMemberCanUpdateGroupName() {
    return memberCanUpdateGroupName_;
  }
  /**
   * <pre>
   * メンバによるグループ名変更
   * </pre>
   *
   * <code>bool member_can_update_group_name = 5;</code>
   * @param value The memberCanUpdateGroupName to set.
   */
  private void setMemberCanUpdateGroupName(boolean value) {

    memberCanUpdateGroupName_ = value;
  }
  /**
   * <pre>
   * メンバによるグループ名変更
   * </pre>
   *
   * <code>bool member_can_update_group_name = 5;</code>
   */
  private void clearMemberCanUpdateGroupName() {

    memberCanUpdateGroupName_ = false;
  }

  public static final int MEMBER_CAN_UPDATE_GROUP_NOTICE_FIELD_NUMBER = 6;
  private boolean memberCanUpdateGroupNotice_;
  /**
   * <pre>
   * メンバによる掲示板変更
   * </pre>
   *
   * <code>bool member_can_update_group_notice = 6;</code>
   * @return The memberCanUpdateGroupNotice.
   */
  @java.lang.Override
  public boolean getMemberCanUpdateGroupNotice() {
    return memberCanUpdateGroupNotice_;
  }
  /**
   * <pre>
   * メンバによる掲示板変更
   * </pre>
   *
   * <code>bool member_can_update_group_notice = 6;</code>
   * @param value The memberCanUpdateGroupNotice to set.
   */
  private void setMemberCanUpdateGroupNotice(boolean value) {

    memberCanUpdateGroupNotice_ = value;
  }
  /**
   * <pre>
   * メンバによる掲示板変更
   * </pre>
   *
   * <code>bool member_can_update_group_notice = 6;</code>
   */
  private void clearMemberCanUpdateGroupNotice() {

    memberCanUpdateGroupNotice_ = false;
  }

  public static final int SCHOOL_ID_FIELD_NUMBER = 7;
  private java.lang.String schoolId_;
  /**
   * <pre>
   * 大学ID
   * </pre>
   *
   * <code>string school_id = 7;</code>
   * @return The schoolId.
   */
  @java.lang.Override
  public java.lang.String getSchoolId() {
    return schoolId_;
  }
  /**
   * <pre>
   * 大学ID
   * </pre>
   *
   * <code>string school_id = 7;</code>
   * @return The bytes for schoolId.
   */
  @java.lang.Override
  public com.google.protobuf.ByteString
      getSchoolIdBytes() {
    return com.google.protobuf.ByteString.copyFromUtf8(schoolId_);
  }
  /**
   * <pre>
   * 大学ID
   * </pre>
   *
   * <code>string school_id = 7;</code>
   * @param value The schoolId to set.
   */
  private void setSchoolId(
      java.lang.String value) {
    value.getClass();
  
    schoolId_ = value;
  }
  /**
   * <pre>
   * 大学ID
   * </pre>
   *
   * <code>string school_id = 7;</code>
   */
  private void clearSchoolId() {

    schoolId_ = getDefaultInstance().getSchoolId();
  }
  /**
   * <pre>
   * 大学ID
   * </pre>
   *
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
   * <pre>
   * コースID
   * </pre>
   *
   * <code>string course_id = 8;</code>
   * @return The courseId.
   */
  @java.lang.Override
  public java.lang.String getCourseId() {
    return courseId_;
  }
  /**
   * <pre>
   * コースID
   * </pre>
   *
   * <code>string course_id = 8;</code>
   * @return The bytes for courseId.
   */
  @java.lang.Override
  public com.google.protobuf.ByteString
      getCourseIdBytes() {
    return com.google.protobuf.ByteString.copyFromUtf8(courseId_);
  }
  /**
   * <pre>
   * コースID
   * </pre>
   *
   * <code>string course_id = 8;</code>
   * @param value The courseId to set.
   */
  private void setCourseId(
      java.lang.String value) {
    value.getClass();
  
    courseId_ = value;
  }
  /**
   * <pre>
   * コースID
   * </pre>
   *
   * <code>string course_id = 8;</code>
   */
  private void clearCourseId() {

    courseId_ = getDefaultInstance().getCourseId();
  }
  /**
   * <pre>
   * コースID
   * </pre>
   *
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
   * <pre>
   * グループ名
   * </pre>
   *
   * <code>string name = 9;</code>
   * @return The name.
   */
  @java.lang.Override
  public java.lang.String getName() {
    return name_;
  }
  /**
   * <pre>
   * グループ名
   * </pre>
   *
   * <code>string name = 9;</code>
   * @return The bytes for name.
   */
  @java.lang.Override
  public com.google.protobuf.ByteString
      getNameBytes() {
    return com.google.protobuf.ByteString.copyFromUtf8(name_);
  }
  /**
   * <pre>
   * グループ名
   * </pre>
   *
   * <code>string name = 9;</code>
   * @param value The name to set.
   */
  private void setName(
      java.lang.String value) {
    value.getClass();
  
    name_ = value;
  }
  /**
   * <pre>
   * グループ名
   * </pre>
   *
   * <code>string name = 9;</code>
   */
  private void clearName() {

    name_ = getDefaultInstance().getName();
  }
  /**
   * <pre>
   * グループ名
   * </pre>
   *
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
   * <pre>
   * 作成者
   * </pre>
   *
   * <code>string owner = 10;</code>
   * @return The owner.
   */
  @java.lang.Override
  public java.lang.String getOwner() {
    return owner_;
  }
  /**
   * <pre>
   * 作成者
   * </pre>
   *
   * <code>string owner = 10;</code>
   * @return The bytes for owner.
   */
  @java.lang.Override
  public com.google.protobuf.ByteString
      getOwnerBytes() {
    return com.google.protobuf.ByteString.copyFromUtf8(owner_);
  }
  /**
   * <pre>
   * 作成者
   * </pre>
   *
   * <code>string owner = 10;</code>
   * @param value The owner to set.
   */
  private void setOwner(
      java.lang.String value) {
    value.getClass();
  
    owner_ = value;
  }
  /**
   * <pre>
   * 作成者
   * </pre>
   *
   * <code>string owner = 10;</code>
   */
  private void clearOwner() {

    owner_ = getDefaultInstance().getOwner();
  }
  /**
   * <pre>
   * 作成者
   * </pre>
   *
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
   * <pre>
   * アバター
   * </pre>
   *
   * <code>repeated string avatar_urls = 11;</code>
   * @return A list containing the avatarUrls.
   */
  @java.lang.Override
  public java.util.List<java.lang.String>
      getAvatarUrlsList() {
    return avatarUrls_;
  }
  /**
   * <pre>
   * アバター
   * </pre>
   *
   * <code>repeated string avatar_urls = 11;</code>
   * @return The count of avatarUrls.
   */
  @java.lang.Override
  public int getAvatarUrlsCount() {
    return avatarUrls_.size();
  }
  /**
   * <pre>
   * アバター
   * </pre>
   *
   * <code>repeated string avatar_urls = 11;</code>
   * @param index The index of the element to return.
   * @return The avatarUrls at the given index.
   */
  @java.lang.Override
  public java.lang.String getAvatarUrls(int index) {
    return avatarUrls_.get(index);
  }
  /**
   * <pre>
   * アバター
   * </pre>
   *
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
   * <pre>
   * アバター
   * </pre>
   *
   * <code>repeated string avatar_urls = 11;</code>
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
   * アバター
   * </pre>
   *
   * <code>repeated string avatar_urls = 11;</code>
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
   * アバター
   * </pre>
   *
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
   * <pre>
   * アバター
   * </pre>
   *
   * <code>repeated string avatar_urls = 11;</code>
   */
  private void clearAvatarUrls() {
    avatarUrls_ = emptyProtobufList();
  }
  /**
   * <pre>
   * アバター
   * </pre>
   *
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
   * <pre>
   * メンバー数
   * </pre>
   *
   * <code>int32 member_count = 12;</code>
   * @return The memberCount.
   */
  @java.lang.Override
  public int getMemberCount() {
    return memberCount_;
  }
  /**
   * <pre>
   * メンバー数
   * </pre>
   *
   * <code>int32 member_count = 12;</code>
   * @param value The memberCount to set.
   */
  private void setMemberCount(int value) {

    memberCount_ = value;
  }
  /**
   * <pre>
   * メンバー数
   * </pre>
   *
   * <code>int32 member_count = 12;</code>
   */
  private void clearMemberCount() {

    memberCount_ = 0;
  }

  public static final int CREATED_TIME_FIELD_NUMBER = 13;
  private long createdTime_;
  /**
   * <pre>
   * グループ作成日時
   * </pre>
   *
   * <code>int64 created_time = 13;</code>
   * @return The createdTime.
   */
  @java.lang.Override
  public long getCreatedTime() {
    return createdTime_;
  }
  /**
   * <pre>
   * グループ作成日時
   * </pre>
   *
   * <code>int64 created_time = 13;</code>
   * @param value The createdTime to set.
   */
  private void setCreatedTime(long value) {

    createdTime_ = value;
  }
  /**
   * <pre>
   * グループ作成日時
   * </pre>
   *
   * <code>int64 created_time = 13;</code>
   */
  private void clearCreatedTime() {

    createdTime_ = 0L;
  }

  public static final int GROUP_ID_FIELD_NUMBER = 14;
  private java.lang.String groupId_;
  /**
   * <pre>
   * グループ固有のID
   * </pre>
   *
   * <code>string group_id = 14;</code>
   * @return The groupId.
   */
  @java.lang.Override
  public java.lang.String getGroupId() {
    return groupId_;
  }
  /**
   * <pre>
   * グループ固有のID
   * </pre>
   *
   * <code>string group_id = 14;</code>
   * @return The bytes for groupId.
   */
  @java.lang.Override
  public com.google.protobuf.ByteString
      getGroupIdBytes() {
    return com.google.protobuf.ByteString.copyFromUtf8(groupId_);
  }
  /**
   * <pre>
   * グループ固有のID
   * </pre>
   *
   * <code>string group_id = 14;</code>
   * @param value The groupId to set.
   */
  private void setGroupId(
      java.lang.String value) {
    value.getClass();
  
    groupId_ = value;
  }
  /**
   * <pre>
   * グループ固有のID
   * </pre>
   *
   * <code>string group_id = 14;</code>
   */
  private void clearGroupId() {

    groupId_ = getDefaultInstance().getGroupId();
  }
  /**
   * <pre>
   * グループ固有のID
   * </pre>
   *
   * <code>string group_id = 14;</code>
   * @param value The bytes for groupId to set.
   */
  private void setGroupIdBytes(
      com.google.protobuf.ByteString value) {
    checkByteStringIsUtf8(value);
    groupId_ = value.toStringUtf8();

  }

  public static final int TYPE_FIELD_NUMBER = 15;
  private int type_;
  /**
   * <pre>
   * グループの種類
   * </pre>
   *
   * <code>.fennelin.api.chat.v1.GroupChatTypeEnum type = 15;</code>
   * @return The enum numeric value on the wire for type.
   */
  @java.lang.Override
  public int getTypeValue() {
    return type_;
  }
  /**
   * <pre>
   * グループの種類
   * </pre>
   *
   * <code>.fennelin.api.chat.v1.GroupChatTypeEnum type = 15;</code>
   * @return The type.
   */
  @java.lang.Override
  public fennelin.api.chat.v1.GroupChatTypeEnum getType() {
    fennelin.api.chat.v1.GroupChatTypeEnum result = fennelin.api.chat.v1.GroupChatTypeEnum.forNumber(type_);
    return result == null ? fennelin.api.chat.v1.GroupChatTypeEnum.UNRECOGNIZED : result;
  }
  /**
   * <pre>
   * グループの種類
   * </pre>
   *
   * <code>.fennelin.api.chat.v1.GroupChatTypeEnum type = 15;</code>
   * @param value The enum numeric value on the wire for type to set.
   */
  private void setTypeValue(int value) {
    type_ = value;
  }
  /**
   * <pre>
   * グループの種類
   * </pre>
   *
   * <code>.fennelin.api.chat.v1.GroupChatTypeEnum type = 15;</code>
   * @param value The type to set.
   */
  private void setType(fennelin.api.chat.v1.GroupChatTypeEnum value) {
    type_ = value.getNumber();

  }
  /**
   * <pre>
   * グループの種類
   * </pre>
   *
   * <code>.fennelin.api.chat.v1.GroupChatTypeEnum type = 15;</code>
   */
  private void clearType() {

    type_ = 0;
  }

  public static final int USER_PROFILE_PICTURES_FIELD_NUMBER = 16;
  private com.google.protobuf.Internal.ProtobufList<fennelin.api.chat.common.v1.UserProfilePicture> userProfilePictures_;
  /**
   * <pre>
   * グループのメンバーのプロフィール画像
   * </pre>
   *
   * <code>repeated .fennelin.api.chat.common.v1.UserProfilePicture user_profile_pictures = 16;</code>
   */
  @java.lang.Override
  public java.util.List<fennelin.api.chat.common.v1.UserProfilePicture> getUserProfilePicturesList() {
    return userProfilePictures_;
  }
  /**
   * <pre>
   * グループのメンバーのプロフィール画像
   * </pre>
   *
   * <code>repeated .fennelin.api.chat.common.v1.UserProfilePicture user_profile_pictures = 16;</code>
   */
  public java.util.List<? extends fennelin.api.chat.common.v1.UserProfilePictureOrBuilder> 
      getUserProfilePicturesOrBuilderList() {
    return userProfilePictures_;
  }
  /**
   * <pre>
   * グループのメンバーのプロフィール画像
   * </pre>
   *
   * <code>repeated .fennelin.api.chat.common.v1.UserProfilePicture user_profile_pictures = 16;</code>
   */
  @java.lang.Override
  public int getUserProfilePicturesCount() {
    return userProfilePictures_.size();
  }
  /**
   * <pre>
   * グループのメンバーのプロフィール画像
   * </pre>
   *
   * <code>repeated .fennelin.api.chat.common.v1.UserProfilePicture user_profile_pictures = 16;</code>
   */
  @java.lang.Override
  public fennelin.api.chat.common.v1.UserProfilePicture getUserProfilePictures(int index) {
    return userProfilePictures_.get(index);
  }
  /**
   * <pre>
   * グループのメンバーのプロフィール画像
   * </pre>
   *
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
   * <pre>
   * グループのメンバーのプロフィール画像
   * </pre>
   *
   * <code>repeated .fennelin.api.chat.common.v1.UserProfilePicture user_profile_pictures = 16;</code>
   */
  private void setUserProfilePictures(
      int index, fennelin.api.chat.common.v1.UserProfilePicture value) {
    value.getClass();
  ensureUserProfilePicturesIsMutable();
    userProfilePictures_.set(index, value);
  }
  /**
   * <pre>
   * グループのメンバーのプロフィール画像
   * </pre>
   *
   * <code>repeated .fennelin.api.chat.common.v1.UserProfilePicture user_profile_pictures = 16;</code>
   */
  private void addUserProfilePictures(fennelin.api.chat.common.v1.UserProfilePicture value) {
    value.getClass();
  ensureUserProfilePicturesIsMutable();
    userProfilePictures_.add(value);
  }
  /**
   * <pre>
   * グループのメンバーのプロフィール画像
   * </pre>
   *
   * <code>repeated .fennelin.api.chat.common.v1.UserProfilePicture user_profile_pictures = 16;</code>
   */
  private void addUserProfilePictures(
      int index, fennelin.api.chat.common.v1.UserProfilePicture value) {
    value.getClass();
  ensureUserProfilePicturesIsMutable();
    userProfilePictures_.add(index, value);
  }
  /**
   * <pre>
   * グループのメンバーのプロフィール画像
   * </pre>
   *
   * <code>repeated .fennelin.api.chat.common.v1.UserProfilePicture user_profile_pictures = 16;</code>
   */
  private void addAllUserProfilePictures(
      java.lang.Iterable<? extends fennelin.api.chat.common.v1.UserProfilePicture> values) {
    ensureUserProfilePicturesIsMutable();
    com.google.protobuf.AbstractMessageLite.addAll(
        values, userProfilePictures_);
  }
  /**
   * <pre>
   * グループのメンバーのプロフィール画像
   * </pre>
   *
   * <code>repeated .fennelin.api.chat.common.v1.UserProfilePicture user_profile_pictures = 16;</code>
   */
  private void clearUserProfilePictures() {
    userProfilePictures_ = emptyProtobufList();
  }
  /**
   * <pre>
   * グループのメンバーのプロフィール画像
   * </pre>
   *
   * <code>repeated .fennelin.api.chat.common.v1.UserProfilePicture user_profile_pictures = 16;</code>
   */
  private void removeUserProfilePictures(int index) {
    ensureUserProfilePicturesIsMutable();
    userProfilePictures_.remove(index);
  }

  public static fennelin.api.chat.v1.GroupChatDetail parseFrom(
      java.nio.ByteBuffer data)
      throws com.google.protobuf.InvalidProtocolBufferException {
    return com.google.protobuf.GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, data);
  }
  public static fennelin.api.chat.v1.GroupChatDetail parseFrom(
      java.nio.ByteBuffer data,
      com.google.protobuf.ExtensionRegistryLite extensionRegistry)
      throws com.google.protobuf.InvalidProtocolBufferException {
    return com.google.protobuf.GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, data, extensionRegistry);
  }
  public static fennelin.api.chat.v1.GroupChatDetail parseFrom(
      com.google.protobuf.ByteString data)
      throws com.google.protobuf.InvalidProtocolBufferException {
    return com.google.protobuf.GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, data);
  }
  public static fennelin.api.chat.v1.GroupChatDetail parseFrom(
      com.google.protobuf.ByteString data,
      com.google.protobuf.ExtensionRegistryLite extensionRegistry)
      throws com.google.protobuf.InvalidProtocolBufferException {
    return com.google.protobuf.GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, data, extensionRegistry);
  }
  public static fennelin.api.chat.v1.GroupChatDetail parseFrom(byte[] data)
      throws com.google.protobuf.InvalidProtocolBufferException {
    return com.google.protobuf.GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, data);
  }
  public static fennelin.api.chat.v1.GroupChatDetail parseFrom(
      byte[] data,
      com.google.protobuf.ExtensionRegistryLite extensionRegistry)
      throws com.google.protobuf.InvalidProtocolBufferException {
    return com.google.protobuf.GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, data, extensionRegistry);
  }
  public static fennelin.api.chat.v1.GroupChatDetail parseFrom(java.io.InputStream input)
      throws java.io.IOException {
    return com.google.protobuf.GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, input);
  }
  public static fennelin.api.chat.v1.GroupChatDetail parseFrom(
      java.io.InputStream input,
      com.google.protobuf.ExtensionRegistryLite extensionRegistry)
      throws java.io.IOException {
    return com.google.protobuf.GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, input, extensionRegistry);
  }
  public static fennelin.api.chat.v1.GroupChatDetail parseDelimitedFrom(java.io.InputStream input)
      throws java.io.IOException {
    return parseDelimitedFrom(DEFAULT_INSTANCE, input);
  }
  public static fennelin.api.chat.v1.GroupChatDetail parseDelimitedFrom(
      java.io.InputStream input,
      com.google.protobuf.ExtensionRegistryLite extensionRegistry)
      throws java.io.IOException {
    return parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
  }
  public static fennelin.api.chat.v1.GroupChatDetail parseFrom(
      com.google.protobuf.CodedInputStream input)
      throws java.io.IOException {
    return com.google.protobuf.GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, input);
  }
  public static fennelin.api.chat.v1.GroupChatDetail parseFrom(
      com.google.protobuf.CodedInputStream input,
      com.google.protobuf.ExtensionRegistryLite extensionRegistry)
      throws java.io.IOException {
    return com.google.protobuf.GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, input, extensionRegistry);
  }

  public static Builder newBuilder() {
    return (Builder) DEFAULT_INSTANCE.createBuilder();
  }
  public static Builder newBuilder(fennelin.api.chat.v1.GroupChatDetail prototype) {
    return (Builder) DEFAULT_INSTANCE.createBuilder(prototype);
  }

  /**
   * <pre>
   * 取得したグループの詳細
   * </pre>
   *
   * Protobuf type {@code fennelin.api.chat.v1.GroupChatDetail}
   */
  public static final class Builder extends
      com.google.protobuf.GeneratedMessageLite.Builder<
        fennelin.api.chat.v1.GroupChatDetail, Builder> implements
      // @@protoc_insertion_point(builder_implements:fennelin.api.chat.v1.GroupChatDetail)
      fennelin.api.chat.v1.GroupChatDetailOrBuilder {
    // Construct using fennelin.api.chat.v1.GroupChatDetail.newBuilder()
    private Builder() {
      super(DEFAULT_INSTANCE);
    }


    /**
     * <pre>
     * 参加承認
     * </pre>
     *
     * <code>bool join_approval = 1;</code>
     * @return The joinApproval.
     */
    @java.lang.Override
    public boolean getJoinApproval() {
      return instance.getJoinApproval();
    }
    /**
     * <pre>
     * 参加承認
     * </pre>
     *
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
     * <pre>
     * 参加承認
     * </pre>
     *
     * <code>bool join_approval = 1;</code>
     * @return This builder for chaining.
     */
    public Builder clearJoinApproval() {
      copyOnWrite();
      instance.clearJoinApproval();
      return this;
    }

    /**
     * <pre>
     * アナウンス（管理者だけがメッセージを送信できる）
     * </pre>
     *
     * <code>bool admin_message_only = 2;</code>
     * @return The adminMessageOnly.
     */
    @java.lang.Override
    public boolean getAdminMessageOnly() {
      return instance.getAdminMessageOnly();
    }
    /**
     * <pre>
     * アナウンス（管理者だけがメッセージを送信できる）
     * </pre>
     *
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
     * <pre>
     * アナウンス（管理者だけがメッセージを送信できる）
     * </pre>
     *
     * <code>bool admin_message_only = 2;</code>
     * @return This builder for chaining.
     */
    public Builder clearAdminMessageOnly() {
      copyOnWrite();
      instance.clearAdminMessageOnly();
      return this;
    }

    /**
     * <pre>
     * 大学メールアドレス認証
     * </pre>
     *
     * <code>bool school_email_validation = 3;</code>
     * @return The schoolEmailValidation.
     */
    @java.lang.Override
    public boolean getSchoolEmailValidation() {
      return instance.getSchoolEmailValidation();
    }
    /**
     * <pre>
     * 大学メールアドレス認証
     * </pre>
     *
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
     * <pre>
     * 大学メールアドレス認証
     * </pre>
     *
     * <code>bool school_email_validation = 3;</code>
     * @return This builder for chaining.
     */
    public Builder clearSchoolEmailValidation() {
      copyOnWrite();
      instance.clearSchoolEmailValidation();
      return this;
    }

    /**
     * <pre>
     * メンバによる@All
     * </pre>
     *
     * <code>bool member_can_at_all = 4;</code>
     * @return The memberCanAtAll.
     */
    @java.lang.Override
    public boolean getMemberCanAtAll() {
      return instance.getMemberCanAtAll();
    }
    /**
     * <pre>
     * メンバによる@All
     * </pre>
     *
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
     * <pre>
     * メンバによる@All
     * </pre>
     *
     * <code>bool member_can_at_all = 4;</code>
     * @return This builder for chaining.
     */
    public Builder clearMemberCanAtAll() {
      copyOnWrite();
      instance.clearMemberCanAtAll();
      return this;
    }

    /**
     * <pre>
     * メンバによるグループ名変更
     * </pre>
     *
     * <code>bool member_can_update_group_name = 5;</code>
     * @return The memberCanUpdateGroupName.
     */
    @java.lang.Override
    public boolean getMemberCanUpdateGroupName() {
      return instance.getMemberCanUpdateGroupName();
    }
    /**
     * <pre>
     * メンバによるグループ名変更
     * </pre>
     *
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
     * <pre>
     * メンバによるグループ名変更
     * </pre>
     *
     * <code>bool member_can_update_group_name = 5;</code>
     * @return This builder for chaining.
     */
    public Builder clearMemberCanUpdateGroupName() {
      copyOnWrite();
      instance.clearMemberCanUpdateGroupName();
      return this;
    }

    /**
     * <pre>
     * メンバによる掲示板変更
     * </pre>
     *
     * <code>bool member_can_update_group_notice = 6;</code>
     * @return The memberCanUpdateGroupNotice.
     */
    @java.lang.Override
    public boolean getMemberCanUpdateGroupNotice() {
      return instance.getMemberCanUpdateGroupNotice();
    }
    /**
     * <pre>
     * メンバによる掲示板変更
     * </pre>
     *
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
     * <pre>
     * メンバによる掲示板変更
     * </pre>
     *
     * <code>bool member_can_update_group_notice = 6;</code>
     * @return This builder for chaining.
     */
    public Builder clearMemberCanUpdateGroupNotice() {
      copyOnWrite();
      instance.clearMemberCanUpdateGroupNotice();
      return this;
    }

    /**
     * <pre>
     * 大学ID
     * </pre>
     *
     * <code>string school_id = 7;</code>
     * @return The schoolId.
     */
    @java.lang.Override
    public java.lang.String getSchoolId() {
      return instance.getSchoolId();
    }
    /**
     * <pre>
     * 大学ID
     * </pre>
     *
     * <code>string school_id = 7;</code>
     * @return The bytes for schoolId.
     */
    @java.lang.Override
    public com.google.protobuf.ByteString
        getSchoolIdBytes() {
      return instance.getSchoolIdBytes();
    }
    /**
     * <pre>
     * 大学ID
     * </pre>
     *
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
     * <pre>
     * 大学ID
     * </pre>
     *
     * <code>string school_id = 7;</code>
     * @return This builder for chaining.
     */
    public Builder clearSchoolId() {
      copyOnWrite();
      instance.clearSchoolId();
      return this;
    }
    /**
     * <pre>
     * 大学ID
     * </pre>
     *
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
     * <pre>
     * コースID
     * </pre>
     *
     * <code>string course_id = 8;</code>
     * @return The courseId.
     */
    @java.lang.Override
    public java.lang.String getCourseId() {
      return instance.getCourseId();
    }
    /**
     * <pre>
     * コースID
     * </pre>
     *
     * <code>string course_id = 8;</code>
     * @return The bytes for courseId.
     */
    @java.lang.Override
    public com.google.protobuf.ByteString
        getCourseIdBytes() {
      return instance.getCourseIdBytes();
    }
    /**
     * <pre>
     * コースID
     * </pre>
     *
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
     * <pre>
     * コースID
     * </pre>
     *
     * <code>string course_id = 8;</code>
     * @return This builder for chaining.
     */
    public Builder clearCourseId() {
      copyOnWrite();
      instance.clearCourseId();
      return this;
    }
    /**
     * <pre>
     * コースID
     * </pre>
     *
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
     * <pre>
     * グループ名
     * </pre>
     *
     * <code>string name = 9;</code>
     * @return The name.
     */
    @java.lang.Override
    public java.lang.String getName() {
      return instance.getName();
    }
    /**
     * <pre>
     * グループ名
     * </pre>
     *
     * <code>string name = 9;</code>
     * @return The bytes for name.
     */
    @java.lang.Override
    public com.google.protobuf.ByteString
        getNameBytes() {
      return instance.getNameBytes();
    }
    /**
     * <pre>
     * グループ名
     * </pre>
     *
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
     * <pre>
     * グループ名
     * </pre>
     *
     * <code>string name = 9;</code>
     * @return This builder for chaining.
     */
    public Builder clearName() {
      copyOnWrite();
      instance.clearName();
      return this;
    }
    /**
     * <pre>
     * グループ名
     * </pre>
     *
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
     * <pre>
     * 作成者
     * </pre>
     *
     * <code>string owner = 10;</code>
     * @return The owner.
     */
    @java.lang.Override
    public java.lang.String getOwner() {
      return instance.getOwner();
    }
    /**
     * <pre>
     * 作成者
     * </pre>
     *
     * <code>string owner = 10;</code>
     * @return The bytes for owner.
     */
    @java.lang.Override
    public com.google.protobuf.ByteString
        getOwnerBytes() {
      return instance.getOwnerBytes();
    }
    /**
     * <pre>
     * 作成者
     * </pre>
     *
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
     * <pre>
     * 作成者
     * </pre>
     *
     * <code>string owner = 10;</code>
     * @return This builder for chaining.
     */
    public Builder clearOwner() {
      copyOnWrite();
      instance.clearOwner();
      return this;
    }
    /**
     * <pre>
     * 作成者
     * </pre>
     *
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
     * <pre>
     * アバター
     * </pre>
     *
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
     * <pre>
     * アバター
     * </pre>
     *
     * <code>repeated string avatar_urls = 11;</code>
     * @return The count of avatarUrls.
     */
    @java.lang.Override
    public int getAvatarUrlsCount() {
      return instance.getAvatarUrlsCount();
    }
    /**
     * <pre>
     * アバター
     * </pre>
     *
     * <code>repeated string avatar_urls = 11;</code>
     * @param index The index of the element to return.
     * @return The avatarUrls at the given index.
     */
    @java.lang.Override
    public java.lang.String getAvatarUrls(int index) {
      return instance.getAvatarUrls(index);
    }
    /**
     * <pre>
     * アバター
     * </pre>
     *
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
     * <pre>
     * アバター
     * </pre>
     *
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
     * <pre>
     * アバター
     * </pre>
     *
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
     * <pre>
     * アバター
     * </pre>
     *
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
     * <pre>
     * アバター
     * </pre>
     *
     * <code>repeated string avatar_urls = 11;</code>
     * @return This builder for chaining.
     */
    public Builder clearAvatarUrls() {
      copyOnWrite();
      instance.clearAvatarUrls();
      return this;
    }
    /**
     * <pre>
     * アバター
     * </pre>
     *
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
     * <pre>
     * メンバー数
     * </pre>
     *
     * <code>int32 member_count = 12;</code>
     * @return The memberCount.
     */
    @java.lang.Override
    public int getMemberCount() {
      return instance.getMemberCount();
    }
    /**
     * <pre>
     * メンバー数
     * </pre>
     *
     * <code>int32 member_count = 12;</code>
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
     * メンバー数
     * </pre>
     *
     * <code>int32 member_count = 12;</code>
     * @return This builder for chaining.
     */
    public Builder clearMemberCount() {
      copyOnWrite();
      instance.clearMemberCount();
      return this;
    }

    /**
     * <pre>
     * グループ作成日時
     * </pre>
     *
     * <code>int64 created_time = 13;</code>
     * @return The createdTime.
     */
    @java.lang.Override
    public long getCreatedTime() {
      return instance.getCreatedTime();
    }
    /**
     * <pre>
     * グループ作成日時
     * </pre>
     *
     * <code>int64 created_time = 13;</code>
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
     * グループ作成日時
     * </pre>
     *
     * <code>int64 created_time = 13;</code>
     * @return This builder for chaining.
     */
    public Builder clearCreatedTime() {
      copyOnWrite();
      instance.clearCreatedTime();
      return this;
    }

    /**
     * <pre>
     * グループ固有のID
     * </pre>
     *
     * <code>string group_id = 14;</code>
     * @return The groupId.
     */
    @java.lang.Override
    public java.lang.String getGroupId() {
      return instance.getGroupId();
    }
    /**
     * <pre>
     * グループ固有のID
     * </pre>
     *
     * <code>string group_id = 14;</code>
     * @return The bytes for groupId.
     */
    @java.lang.Override
    public com.google.protobuf.ByteString
        getGroupIdBytes() {
      return instance.getGroupIdBytes();
    }
    /**
     * <pre>
     * グループ固有のID
     * </pre>
     *
     * <code>string group_id = 14;</code>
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
     * グループ固有のID
     * </pre>
     *
     * <code>string group_id = 14;</code>
     * @return This builder for chaining.
     */
    public Builder clearGroupId() {
      copyOnWrite();
      instance.clearGroupId();
      return this;
    }
    /**
     * <pre>
     * グループ固有のID
     * </pre>
     *
     * <code>string group_id = 14;</code>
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
     * <pre>
     * グループの種類
     * </pre>
     *
     * <code>.fennelin.api.chat.v1.GroupChatTypeEnum type = 15;</code>
     * @return The enum numeric value on the wire for type.
     */
    @java.lang.Override
    public int getTypeValue() {
      return instance.getTypeValue();
    }
    /**
     * <pre>
     * グループの種類
     * </pre>
     *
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
     * <pre>
     * グループの種類
     * </pre>
     *
     * <code>.fennelin.api.chat.v1.GroupChatTypeEnum type = 15;</code>
     * @return The type.
     */
    @java.lang.Override
    public fennelin.api.chat.v1.GroupChatTypeEnum getType() {
      return instance.getType();
    }
    /**
     * <pre>
     * グループの種類
     * </pre>
     *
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
     * <pre>
     * グループの種類
     * </pre>
     *
     * <code>.fennelin.api.chat.v1.GroupChatTypeEnum type = 15;</code>
     * @return This builder for chaining.
     */
    public Builder clearType() {
      copyOnWrite();
      instance.clearType();
      return this;
    }

    /**
     * <pre>
     * グループのメンバーのプロフィール画像
     * </pre>
     *
     * <code>repeated .fennelin.api.chat.common.v1.UserProfilePicture user_profile_pictures = 16;</code>
     */
    @java.lang.Override
    public java.util.List<fennelin.api.chat.common.v1.UserProfilePicture> getUserProfilePicturesList() {
      return java.util.Collections.unmodifiableList(
          instance.getUserProfilePicturesList());
    }
    /**
     * <pre>
     * グループのメンバーのプロフィール画像
     * </pre>
     *
     * <code>repeated .fennelin.api.chat.common.v1.UserProfilePicture user_profile_pictures = 16;</code>
     */
    @java.lang.Override
    public int getUserProfilePicturesCount() {
      return instance.getUserProfilePicturesCount();
    }/**
     * <pre>
     * グループのメンバーのプロフィール画像
     * </pre>
     *
     * <code>repeated .fennelin.api.chat.common.v1.UserProfilePicture user_profile_pictures = 16;</code>
     */
    @java.lang.Override
    public fennelin.api.chat.common.v1.UserProfilePicture getUserProfilePictures(int index) {
      return instance.getUserProfilePictures(index);
    }
    /**
     * <pre>
     * グループのメンバーのプロフィール画像
     * </pre>
     *
     * <code>repeated .fennelin.api.chat.common.v1.UserProfilePicture user_profile_pictures = 16;</code>
     */
    public Builder setUserProfilePictures(
        int index, fennelin.api.chat.common.v1.UserProfilePicture value) {
      copyOnWrite();
      instance.setUserProfilePictures(index, value);
      return this;
    }
    /**
     * <pre>
     * グループのメンバーのプロフィール画像
     * </pre>
     *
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
     * <pre>
     * グループのメンバーのプロフィール画像
     * </pre>
     *
     * <code>repeated .fennelin.api.chat.common.v1.UserProfilePicture user_profile_pictures = 16;</code>
     */
    public Builder addUserProfilePictures(fennelin.api.chat.common.v1.UserProfilePicture value) {
      copyOnWrite();
      instance.addUserProfilePictures(value);
      return this;
    }
    /**
     * <pre>
     * グループのメンバーのプロフィール画像
     * </pre>
     *
     * <code>repeated .fennelin.api.chat.common.v1.UserProfilePicture user_profile_pictures = 16;</code>
     */
    public Builder addUserProfilePictures(
        int index, fennelin.api.chat.common.v1.UserProfilePicture value) {
      copyOnWrite();
      instance.addUserProfilePictures(index, value);
      return this;
    }
    /**
     * <pre>
     * グループのメンバーのプロフィール画像
     * </pre>
     *
     * <code>repeated .fennelin.api.chat.common.v1.UserProfilePicture user_profile_pictures = 16;</code>
     */
    public Builder addUserProfilePictures(
        fennelin.api.chat.common.v1.UserProfilePicture.Builder builderForValue) {
      copyOnWrite();
      instance.addUserProfilePictures(builderForValue.build());
      return this;
    }
    /**
     * <pre>
     * グループのメンバーのプロフィール画像
     * </pre>
     *
     * <code>repeated .fennelin.api.chat.common.v1.UserProfilePicture user_profile_pictures = 16;</code>
     */
    public Builder addUserProfilePictures(
        int index, fennelin.api.chat.common.v1.UserProfilePicture.Builder builderForValue) {
      copyOnWrite();
      instance.addUserProfilePictures(index, builderForValue.build());
      return this;
    }
    /**
     * <pre>
     * グループのメンバーのプロフィール画像
     * </pre>
     *
     * <code>repeated .fennelin.api.chat.common.v1.UserProfilePicture user_profile_pictures = 16;</code>
     */
    public Builder addAllUserProfilePictures(
        java.lang.Iterable<? extends fennelin.api.chat.common.v1.UserProfilePicture> values) {
      copyOnWrite();
      instance.addAllUserProfilePictures(values);
      return this;
    }
    /**
     * <pre>
     * グループのメンバーのプロフィール画像
     * </pre>
     *
     * <code>repeated .fennelin.api.chat.common.v1.UserProfilePicture user_profile_pictures = 16;</code>
     */
    public Builder clearUserProfilePictures() {
      copyOnWrite();
      instance.clearUserProfilePictures();
      return this;
    }
    /**
     * <pre>
     * グループのメンバーのプロフィール画像
     * </pre>
     *
     * <code>repeated .fennelin.api.chat.common.v1.UserProfilePicture user_profile_pictures = 16;</code>
     */
    public Builder removeUserProfilePictures(int index) {
      copyOnWrite();
      instance.removeUserProfilePictures(index);
      return this;
    }

    // @@protoc_insertion_point(builder_scope:fennelin.api.chat.v1.GroupChatDetail)
  }
  @java.lang.Override
  @java.lang.SuppressWarnings({"unchecked", "fallthrough"})
  protected final java.lang.Object dynamicMethod(
      com.google.protobuf.GeneratedMessageLite.MethodToInvoke method,
      java.lang.Object arg0, java.lang.Object arg1) {
    switch (method) {
      case NEW_MUTABLE_INSTANCE: {
        return new fennelin.api.chat.v1.GroupChatDetail();
      }
      case NEW_BUILDER: {
        return new Builder();
      }
      case BUILD_MESSAGE_INFO: {
          Object[] objects = new Object[] {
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
            "groupId_",
            "type_",
            "userProfilePictures_",
            fennelin.api.chat.common.v1.UserProfilePicture.class,
          };
          java.lang.String info =
              "\u0000\u0010\u0000\u0000\u0001\u0010\u0010\u0000\u0002\u0000\u0001\u0007\u0002\u0007" +
              "\u0003\u0007\u0004\u0007\u0005\u0007\u0006\u0007\u0007\u0208\b\u0208\t\u0208\n\u0208\u000b\u021a\f\u000b" +
              "\r\u0003\u000e\u0208\u000f\f\u0010\u001b";
          return newMessageInfo(DEFAULT_INSTANCE, info, objects);
      }
      case GET_DEFAULT_INSTANCE: {
        return DEFAULT_INSTANCE;
      }
      case GET_PARSER: {
        com.google.protobuf.Parser<fennelin.api.chat.v1.GroupChatDetail> parser = PARSER;
        if (parser == null) {
          synchronized (fennelin.api.chat.v1.GroupChatDetail.class) {
            parser = PARSER;
            if (parser == null) {
              parser =
                  new DefaultInstanceBasedParser<fennelin.api.chat.v1.GroupChatDetail>(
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


  // @@protoc_insertion_point(class_scope:fennelin.api.chat.v1.GroupChatDetail)
  private static final fennelin.api.chat.v1.GroupChatDetail DEFAULT_INSTANCE;
  static {
    GroupChatDetail defaultInstance = new GroupChatDetail();
    DEFAULT_INSTANCE = defaultInstance;
    com.google.protobuf.GeneratedMessageLite.registerDefaultInstance(
      GroupChatDetail.class, defaultInstance);
  }

  public static fennelin.api.chat.v1.GroupChatDetail getDefaultInstance() {
    return DEFAULT_INSTANCE;
  }

  private static volatile com.google.protobuf.Parser<GroupChatDetail> PARSER;

  public static com.google.protobuf.Parser<GroupChatDetail> parser() {
    return DEFAULT_INSTANCE.getParserForType();
  }
}

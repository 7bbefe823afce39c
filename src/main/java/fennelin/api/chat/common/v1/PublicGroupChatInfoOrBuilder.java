package fennelin.api.chat.common.v1;

/**
 * Read-only view shared by the message and its Builder, so code taking this type works with
 * either. Unset string fields read as empty strings, never null, and unset lists read as empty.
 * getMemberCount holds a uint32 in a Java int, so values above 2147483647 come back negative:
 * 3000000000 reads as -1294967296. Integer.toUnsignedLong recovers the real value. Indexed getters
 * throw IndexOutOfBoundsException for an index outside 0 to count minus one. The Bytes getters
 * re-encode the string as UTF-8 on every call. List getters on the Builder return unmodifiable
 * views.
 */
public interface PublicGroupChatInfoOrBuilder extends
    com.google.protobuf.MessageLiteOrBuilder {

  /**
   * <pre>
   * The name of the chat group
   * </pre>
   *
   * <code>string group_name = 1;</code>
   * @return The groupName.
   */
  java.lang.String getGroupName();
  /**
   * <pre>
   * The name of the chat group
   * </pre>
   *
   * <code>string group_name = 1;</code>
   * @return The bytes for groupName.
   */
  com.google.protobuf.ByteString
      getGroupNameBytes();

  /**
   * <pre>
   * List of avatar URLs of the chat group (zero or many)
   * </pre>
   *
   * <code>repeated string avatar_urls = 2;</code>
   * @return A list containing the avatarUrls.
   */
  java.util.List<java.lang.String>
      getAvatarUrlsList();
  /**
   * <pre>
   * List of avatar URLs of the chat group (zero or many)
   * </pre>
   *
   * <code>repeated string avatar_urls = 2;</code>
   * @return The count of avatarUrls.
   */
  int getAvatarUrlsCount();
  /**
   * <pre>
   * List of avatar URLs of the chat group (zero or many)
   * </pre>
   *
   * <code>repeated string avatar_urls = 2;</code>
   * @param index The index of the element to return.
   * @return The avatarUrls at the given index.
   */
  java.lang.String getAvatarUrls(int index);
  /**
   * <pre>
   * List of avatar URLs of the chat group (zero or many)
   * </pre>
   *
   * <code>repeated string avatar_urls = 2;</code>
   * @param index The index of the value to return.
   * @return The bytes of the avatarUrls at the given index.
   */
  com.google.protobuf.ByteString
      getAvatarUrlsBytes(int index);

  /**
   * <pre>
   * The number of members in the chat group (zero or many)
   * </pre>
   *
   * <code>uint32 member_count = 3;</code>
   * @return The memberCount.
   */
  int getMemberCount();

  /**
   * <code>string school_id = 4;</code>
   * @return The schoolId.
   */
  java.lang.String getSchoolId();
  /**
   * <code>string school_id = 4;</code>
   * @return The bytes for schoolId.
   */
  com.google.protobuf.ByteString
      getSchoolIdBytes();

  /**
   * <code>string course_id = 5;</code>
   * @return The courseId.
   */
  java.lang.String getCourseId();
  /**
   * <code>string course_id = 5;</code>
   * @return The bytes for courseId.
   */
  com.google.protobuf.ByteString
      getCourseIdBytes();

  /**
   * <code>bool school_email_validation = 7;</code>
   * @return The schoolEmailValidation.
   */
  boolean getSchoolEmailValidation();

  /**
   * <code>bool join_approval = 8;</code>
   * @return The joinApproval.
   */
  boolean getJoinApproval();

  /**
   * <pre>
   * ID of the chat group
   * </pre>
   *
   * <code>string group_id = 6;</code>
   * @return The groupId.
   */
  java.lang.String getGroupId();
  /**
   * <pre>
   * ID of the chat group
   * </pre>
   *
   * <code>string group_id = 6;</code>
   * @return The bytes for groupId.
   */
  com.google.protobuf.ByteString
      getGroupIdBytes();

  /**
   * <code>repeated .fennelin.api.chat.common.v1.UserProfilePicture user_profile_pictures = 9;</code>
   */
  java.util.List<fennelin.api.chat.common.v1.UserProfilePicture>
      getUserProfilePicturesList();
  /**
   * <code>repeated .fennelin.api.chat.common.v1.UserProfilePicture user_profile_pictures = 9;</code>
   */
  fennelin.api.chat.common.v1.UserProfilePicture getUserProfilePictures(int index);
  /**
   * <code>repeated .fennelin.api.chat.common.v1.UserProfilePicture user_profile_pictures = 9;</code>
   */
  int getUserProfilePicturesCount();
}

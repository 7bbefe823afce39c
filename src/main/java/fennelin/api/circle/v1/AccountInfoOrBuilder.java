package fennelin.api.circle.v1;

import com.google.protobuf.ByteString;
import com.google.protobuf.MessageLiteOrBuilder;

/**
 * Read-only view shared by AccountInfo and its Builder, so callers can accept either. Message
 * getters never return null; when unset they return the type's default instance, so use the has
 * methods to tell unset from set-to-default. The string fields have no has method. created_time is
 * uint64 held in a long, so values above Long.MAX_VALUE read as negative.
 */
public interface AccountInfoOrBuilder extends
    // @@protoc_insertion_point(interface_extends:fennelin.api.circle.v1.AccountInfo)
    MessageLiteOrBuilder {

  /**
   * <code>string circle_user_id = 1;</code>
   * @return The circleUserId.
   */
  String getCircleUserId();
  /**
   * <code>string circle_user_id = 1;</code>
   * @return The bytes for circleUserId.
   */
  ByteString
      getCircleUserIdBytes();

  /**
   * <code>.fennelin.api.circle.v1.Picture profile_picture = 2;</code>
   */
  boolean hasProfilePicture();
  /**
   * <code>.fennelin.api.circle.v1.Picture profile_picture = 2;</code>
   * @return The profilePicture.
   */
  Picture getProfilePicture();

  /**
   * <code>string name = 3;</code>
   * @return The name.
   */
  String getName();
  /**
   * <code>string name = 3;</code>
   * @return The bytes for name.
   */
  ByteString
      getNameBytes();

  /**
   * <code>string user_bio = 4;</code>
   * @return The userBio.
   */
  String getUserBio();
  /**
   * <code>string user_bio = 4;</code>
   * @return The bytes for userBio.
   */
  ByteString
      getUserBioBytes();

  /**
   * <code>uint64 created_time = 5;</code>
   * @return The createdTime.
   */
  long getCreatedTime();

  /**
   * <code>.fennelin.api.circle.v1.AccountFollowInfo follow = 6;</code>
   */
  boolean hasFollow();
  /**
   * <code>.fennelin.api.circle.v1.AccountFollowInfo follow = 6;</code>
   * @return The follow.
   */
  AccountFollowInfo getFollow();

  /**
   * <code>.fennelin.api.circle.v1.School school = 7;</code>
   */
  boolean hasSchool();
  /**
   * <code>.fennelin.api.circle.v1.School school = 7;</code>
   * @return The school.
   */
  School getSchool();

  /**
   * <code>string loop_user_id = 8;</code>
   * @return The loopUserId.
   */
  String getLoopUserId();
  /**
   * <code>string loop_user_id = 8;</code>
   * @return The bytes for loopUserId.
   */
  ByteString
      getLoopUserIdBytes();
}

// The interface the tree's UpdateUserSettingsRequest implements (its fields: the oneof settings, bools 1-15),
// as protoc 3.17.3 (lite) writes it less the has-methods that the tree's older generated class lacks.

package fennelin.api.user.v1;

public interface UpdateUserSettingsRequestOrBuilder extends
    // @@protoc_insertion_point(interface_extends:fennelin.api.user.v1.UpdateUserSettingsRequest)
    com.google.protobuf.MessageLiteOrBuilder {

  /**
   * <code>bool enable_message_notification = 1;</code>
   * @return The enableMessageNotification.
   */
  boolean getEnableMessageNotification();

  /**
   * <code>bool enable_circle_push = 2;</code>
   * @return The enableCirclePush.
   */
  boolean getEnableCirclePush();

  /**
   * <code>bool enable_sound = 3;</code>
   * @return The enableSound.
   */
  boolean getEnableSound();

  /**
   * <code>bool searchable_by_email = 4;</code>
   * @return The searchableByEmail.
   */
  boolean getSearchableByEmail();

  /**
   * <code>bool searchable_by_custom_id = 5;</code>
   * @return The searchableByCustomId.
   */
  boolean getSearchableByCustomId();

  /**
   * <code>bool searchable_by_phone = 6;</code>
   * @return The searchableByPhone.
   */
  boolean getSearchableByPhone();

  /**
   * <code>bool searchable_by_namecard = 7;</code>
   * @return The searchableByNamecard.
   */
  boolean getSearchableByNamecard();

  /**
   * <code>bool friend_request_confirmation = 8;</code>
   * @return The friendRequestConfirmation.
   */
  boolean getFriendRequestConfirmation();

  /**
   * <code>bool allow_to_be_added_from_groupchats = 9;</code>
   * @return The allowToBeAddedFromGroupchats.
   */
  boolean getAllowToBeAddedFromGroupchats();

  /**
   * <code>bool allow_to_be_added_from_qr_code = 10;</code>
   * @return The allowToBeAddedFromQrCode.
   */
  boolean getAllowToBeAddedFromQrCode();

  /**
   * <code>bool enable_new_circle_follower_notification = 11;</code>
   * @return The enableNewCircleFollowerNotification.
   */
  boolean getEnableNewCircleFollowerNotification();

  /**
   * <code>bool enable_new_circle_comment_notification = 12;</code>
   * @return The enableNewCircleCommentNotification.
   */
  boolean getEnableNewCircleCommentNotification();

  /**
   * <code>bool enable_new_circle_like_notification = 13;</code>
   * @return The enableNewCircleLikeNotification.
   */
  boolean getEnableNewCircleLikeNotification();

  /**
   * <code>bool enable_new_post_notification = 14;</code>
   * @return The enableNewPostNotification.
   */
  boolean getEnableNewPostNotification();

  /**
   * <code>bool enable_post_recommendation_notification = 15;</code>
   * @return The enablePostRecommendationNotification.
   */
  boolean getEnablePostRecommendationNotification();

  public fennelin.api.user.v1.UpdateUserSettingsRequest.SettingsCase getSettingsCase();
}

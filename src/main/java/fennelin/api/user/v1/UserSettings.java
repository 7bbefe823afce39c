package fennelin.api.user.v1;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;

public final class UserSettings extends GeneratedMessageLite<
    UserSettings, UserSettings.Builder> implements
    // @@protoc_insertion_point(message_implements:fennelin.api.user.v1.UserSettings)
    UserSettingsOrBuilder {
  private UserSettings() {
  }
  public interface NotificationOrBuilder extends
      // @@protoc_insertion_point(interface_extends:fennelin.api.user.v1.UserSettings.Notification)
      MessageLiteOrBuilder {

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
     * <code>bool enable_new_circle_follower_notification = 4;</code>
     * @return The enableNewCircleFollowerNotification.
     */
    boolean getEnableNewCircleFollowerNotification();

    /**
     * <code>bool enable_new_circle_comment_notification = 5;</code>
     * @return The enableNewCircleCommentNotification.
     */
    boolean getEnableNewCircleCommentNotification();

    /**
     * <code>bool enable_new_circle_like_notification = 6;</code>
     * @return The enableNewCircleLikeNotification.
     */
    boolean getEnableNewCircleLikeNotification();

    /**
     * <code>bool enable_new_post_notification = 7;</code>
     * @return The enableNewPostNotification.
     */
    boolean getEnableNewPostNotification();

    /**
     * <code>bool enable_post_recommendation_notification = 8;</code>
     * @return The enablePostRecommendationNotification.
     */
    boolean getEnablePostRecommendationNotification();
  }
  /**
   * Protobuf type {@code fennelin.api.user.v1.UserSettings.Notification}
   */
  public static final class Notification extends
      GeneratedMessageLite<
          Notification, Notification.Builder> implements
      // @@protoc_insertion_point(message_implements:fennelin.api.user.v1.UserSettings.Notification)
      NotificationOrBuilder {
    private Notification() {
    }
    public static final int ENABLE_MESSAGE_NOTIFICATION_FIELD_NUMBER = 1;
    private boolean enableMessageNotification_;
    /**
     * <code>bool enable_message_notification = 1;</code>
     * @return The enableMessageNotification.
     */
    @java.lang.Override
    public boolean getEnableMessageNotification() {
      return enableMessageNotification_;
    }
    /**
     * <code>bool enable_message_notification = 1;</code>
     * @param value The enableMessageNotification to set.
     */
    private void setEnableMessageNotification(boolean value) {
      
      enableMessageNotification_ = value;
    }
    /**
     * <code>bool enable_message_notification = 1;</code>
     */
    private void clearEnableMessageNotification() {
      
      enableMessageNotification_ = false;
    }

    public static final int ENABLE_CIRCLE_PUSH_FIELD_NUMBER = 2;
    private boolean enableCirclePush_;
    /**
     * <code>bool enable_circle_push = 2;</code>
     * @return The enableCirclePush.
     */
    @java.lang.Override
    public boolean getEnableCirclePush() {
      return enableCirclePush_;
    }
    /**
     * <code>bool enable_circle_push = 2;</code>
     * @param value The enableCirclePush to set.
     */
    private void setEnableCirclePush(boolean value) {
      
      enableCirclePush_ = value;
    }
    /**
     * <code>bool enable_circle_push = 2;</code>
     */
    private void clearEnableCirclePush() {
      
      enableCirclePush_ = false;
    }

    public static final int ENABLE_SOUND_FIELD_NUMBER = 3;
    private boolean enableSound_;
    /**
     * <code>bool enable_sound = 3;</code>
     * @return The enableSound.
     */
    @java.lang.Override
    public boolean getEnableSound() {
      return enableSound_;
    }
    /**
     * <code>bool enable_sound = 3;</code>
     * @param value The enableSound to set.
     */
    private void setEnableSound(boolean value) {
      
      enableSound_ = value;
    }
    /**
     * <code>bool enable_sound = 3;</code>
     */
    private void clearEnableSound() {
      
      enableSound_ = false;
    }

    public static final int ENABLE_NEW_CIRCLE_FOLLOWER_NOTIFICATION_FIELD_NUMBER = 4;
    private boolean enableNewCircleFollowerNotification_;
    /**
     * <code>bool enable_new_circle_follower_notification = 4;</code>
     * @return The enableNewCircleFollowerNotification.
     */
    @java.lang.Override
    public boolean getEnableNewCircleFollowerNotification() {
      return enableNewCircleFollowerNotification_;
    }
    /**
     * <code>bool enable_new_circle_follower_notification = 4;</code>
     * @param value The enableNewCircleFollowerNotification to set.
     */
    private void setEnableNewCircleFollowerNotification(boolean value) {
      
      enableNewCircleFollowerNotification_ = value;
    }
    /**
     * <code>bool enable_new_circle_follower_notification = 4;</code>
     */
    private void clearEnableNewCircleFollowerNotification() {
      
      enableNewCircleFollowerNotification_ = false;
    }

    public static final int ENABLE_NEW_CIRCLE_COMMENT_NOTIFICATION_FIELD_NUMBER = 5;
    private boolean enableNewCircleCommentNotification_;
    /**
     * <code>bool enable_new_circle_comment_notification = 5;</code>
     * @return The enableNewCircleCommentNotification.
     */
    @java.lang.Override
    public boolean getEnableNewCircleCommentNotification() {
      return enableNewCircleCommentNotification_;
    }
    /**
     * <code>bool enable_new_circle_comment_notification = 5;</code>
     * @param value The enableNewCircleCommentNotification to set.
     */
    private void setEnableNewCircleCommentNotification(boolean value) {
      
      enableNewCircleCommentNotification_ = value;
    }
    /**
     * <code>bool enable_new_circle_comment_notification = 5;</code>
     */
    private void clearEnableNewCircleCommentNotification() {
      
      enableNewCircleCommentNotification_ = false;
    }

    public static final int ENABLE_NEW_CIRCLE_LIKE_NOTIFICATION_FIELD_NUMBER = 6;
    private boolean enableNewCircleLikeNotification_;
    /**
     * <code>bool enable_new_circle_like_notification = 6;</code>
     * @return The enableNewCircleLikeNotification.
     */
    @java.lang.Override
    public boolean getEnableNewCircleLikeNotification() {
      return enableNewCircleLikeNotification_;
    }
    /**
     * <code>bool enable_new_circle_like_notification = 6;</code>
     * @param value The enableNewCircleLikeNotification to set.
     */
    private void setEnableNewCircleLikeNotification(boolean value) {
      
      enableNewCircleLikeNotification_ = value;
    }
    /**
     * <code>bool enable_new_circle_like_notification = 6;</code>
     */
    private void clearEnableNewCircleLikeNotification() {
      
      enableNewCircleLikeNotification_ = false;
    }

    public static final int ENABLE_NEW_POST_NOTIFICATION_FIELD_NUMBER = 7;
    private boolean enableNewPostNotification_;
    /**
     * <code>bool enable_new_post_notification = 7;</code>
     * @return The enableNewPostNotification.
     */
    @java.lang.Override
    public boolean getEnableNewPostNotification() {
      return enableNewPostNotification_;
    }
    /**
     * <code>bool enable_new_post_notification = 7;</code>
     * @param value The enableNewPostNotification to set.
     */
    private void setEnableNewPostNotification(boolean value) {
      
      enableNewPostNotification_ = value;
    }
    /**
     * <code>bool enable_new_post_notification = 7;</code>
     */
    private void clearEnableNewPostNotification() {
      
      enableNewPostNotification_ = false;
    }

    public static final int ENABLE_POST_RECOMMENDATION_NOTIFICATION_FIELD_NUMBER = 8;
    private boolean enablePostRecommendationNotification_;
    /**
     * <code>bool enable_post_recommendation_notification = 8;</code>
     * @return The enablePostRecommendationNotification.
     */
    @java.lang.Override
    public boolean getEnablePostRecommendationNotification() {
      return enablePostRecommendationNotification_;
    }
    /**
     * <code>bool enable_post_recommendation_notification = 8;</code>
     * @param value The enablePostRecommendationNotification to set.
     */
    private void setEnablePostRecommendationNotification(boolean value) {
      
      enablePostRecommendationNotification_ = value;
    }
    /**
     * <code>bool enable_post_recommendation_notification = 8;</code>
     */
    private void clearEnablePostRecommendationNotification() {
      
      enablePostRecommendationNotification_ = false;
    }

    public static fennelin.api.user.v1.UserSettings.Notification parseFrom(
        java.nio.ByteBuffer data)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data);
    }
    public static fennelin.api.user.v1.UserSettings.Notification parseFrom(
        java.nio.ByteBuffer data,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static fennelin.api.user.v1.UserSettings.Notification parseFrom(
        com.google.protobuf.ByteString data)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data);
    }
    public static fennelin.api.user.v1.UserSettings.Notification parseFrom(
        com.google.protobuf.ByteString data,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static fennelin.api.user.v1.UserSettings.Notification parseFrom(byte[] data)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data);
    }
    public static fennelin.api.user.v1.UserSettings.Notification parseFrom(
        byte[] data,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static fennelin.api.user.v1.UserSettings.Notification parseFrom(java.io.InputStream input)
        throws java.io.IOException {
      return GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input);
    }
    public static fennelin.api.user.v1.UserSettings.Notification parseFrom(
        java.io.InputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      return GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input, extensionRegistry);
    }
    public static fennelin.api.user.v1.UserSettings.Notification parseDelimitedFrom(java.io.InputStream input)
        throws java.io.IOException {
      return parseDelimitedFrom(DEFAULT_INSTANCE, input);
    }
    public static fennelin.api.user.v1.UserSettings.Notification parseDelimitedFrom(
        java.io.InputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      return parseDelimitedFrom(
          DEFAULT_INSTANCE, input, extensionRegistry);
    }
    public static fennelin.api.user.v1.UserSettings.Notification parseFrom(
        com.google.protobuf.CodedInputStream input)
        throws java.io.IOException {
      return GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input);
    }
    public static fennelin.api.user.v1.UserSettings.Notification parseFrom(
        com.google.protobuf.CodedInputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      return GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static Builder newBuilder() {
      return (Builder) DEFAULT_INSTANCE.createBuilder();
    }
    public static Builder newBuilder(fennelin.api.user.v1.UserSettings.Notification prototype) {
      return (Builder) DEFAULT_INSTANCE.createBuilder(prototype);
    }

    /**
     * Protobuf type {@code fennelin.api.user.v1.UserSettings.Notification}
     */
    public static final class Builder extends
        GeneratedMessageLite.Builder<
          fennelin.api.user.v1.UserSettings.Notification, Builder> implements
        // @@protoc_insertion_point(builder_implements:fennelin.api.user.v1.UserSettings.Notification)
        fennelin.api.user.v1.UserSettings.NotificationOrBuilder {
      // Construct using fennelin.api.user.v1.UserSettings.Notification.newBuilder()
      private Builder() {
        super(DEFAULT_INSTANCE);
      }


      /**
       * <code>bool enable_message_notification = 1;</code>
       * @return The enableMessageNotification.
       */
      @java.lang.Override
      public boolean getEnableMessageNotification() {
        return instance.getEnableMessageNotification();
      }
      /**
       * <code>bool enable_message_notification = 1;</code>
       * @param value The enableMessageNotification to set.
       * @return This builder for chaining.
       */
      public Builder setEnableMessageNotification(boolean value) {
        copyOnWrite();
        instance.setEnableMessageNotification(value);
        return this;
      }
      /**
       * <code>bool enable_message_notification = 1;</code>
       * @return This builder for chaining.
       */
      public Builder clearEnableMessageNotification() {
        copyOnWrite();
        instance.clearEnableMessageNotification();
        return this;
      }

      /**
       * <code>bool enable_circle_push = 2;</code>
       * @return The enableCirclePush.
       */
      @java.lang.Override
      public boolean getEnableCirclePush() {
        return instance.getEnableCirclePush();
      }
      /**
       * <code>bool enable_circle_push = 2;</code>
       * @param value The enableCirclePush to set.
       * @return This builder for chaining.
       */
      public Builder setEnableCirclePush(boolean value) {
        copyOnWrite();
        instance.setEnableCirclePush(value);
        return this;
      }
      /**
       * <code>bool enable_circle_push = 2;</code>
       * @return This builder for chaining.
       */
      public Builder clearEnableCirclePush() {
        copyOnWrite();
        instance.clearEnableCirclePush();
        return this;
      }

      /**
       * <code>bool enable_sound = 3;</code>
       * @return The enableSound.
       */
      @java.lang.Override
      public boolean getEnableSound() {
        return instance.getEnableSound();
      }
      /**
       * <code>bool enable_sound = 3;</code>
       * @param value The enableSound to set.
       * @return This builder for chaining.
       */
      public Builder setEnableSound(boolean value) {
        copyOnWrite();
        instance.setEnableSound(value);
        return this;
      }
      /**
       * <code>bool enable_sound = 3;</code>
       * @return This builder for chaining.
       */
      public Builder clearEnableSound() {
        copyOnWrite();
        instance.clearEnableSound();
        return this;
      }

      /**
       * <code>bool enable_new_circle_follower_notification = 4;</code>
       * @return The enableNewCircleFollowerNotification.
       */
      @java.lang.Override
      public boolean getEnableNewCircleFollowerNotification() {
        return instance.getEnableNewCircleFollowerNotification();
      }
      /**
       * <code>bool enable_new_circle_follower_notification = 4;</code>
       * @param value The enableNewCircleFollowerNotification to set.
       * @return This builder for chaining.
       */
      public Builder setEnableNewCircleFollowerNotification(boolean value) {
        copyOnWrite();
        instance.setEnableNewCircleFollowerNotification(value);
        return this;
      }
      /**
       * <code>bool enable_new_circle_follower_notification = 4;</code>
       * @return This builder for chaining.
       */
      public Builder clearEnableNewCircleFollowerNotification() {
        copyOnWrite();
        instance.clearEnableNewCircleFollowerNotification();
        return this;
      }

      /**
       * <code>bool enable_new_circle_comment_notification = 5;</code>
       * @return The enableNewCircleCommentNotification.
       */
      @java.lang.Override
      public boolean getEnableNewCircleCommentNotification() {
        return instance.getEnableNewCircleCommentNotification();
      }
      /**
       * <code>bool enable_new_circle_comment_notification = 5;</code>
       * @param value The enableNewCircleCommentNotification to set.
       * @return This builder for chaining.
       */
      public Builder setEnableNewCircleCommentNotification(boolean value) {
        copyOnWrite();
        instance.setEnableNewCircleCommentNotification(value);
        return this;
      }
      /**
       * <code>bool enable_new_circle_comment_notification = 5;</code>
       * @return This builder for chaining.
       */
      public Builder clearEnableNewCircleCommentNotification() {
        copyOnWrite();
        instance.clearEnableNewCircleCommentNotification();
        return this;
      }

      /**
       * <code>bool enable_new_circle_like_notification = 6;</code>
       * @return The enableNewCircleLikeNotification.
       */
      @java.lang.Override
      public boolean getEnableNewCircleLikeNotification() {
        return instance.getEnableNewCircleLikeNotification();
      }
      /**
       * <code>bool enable_new_circle_like_notification = 6;</code>
       * @param value The enableNewCircleLikeNotification to set.
       * @return This builder for chaining.
       */
      public Builder setEnableNewCircleLikeNotification(boolean value) {
        copyOnWrite();
        instance.setEnableNewCircleLikeNotification(value);
        return this;
      }
      /**
       * <code>bool enable_new_circle_like_notification = 6;</code>
       * @return This builder for chaining.
       */
      public Builder clearEnableNewCircleLikeNotification() {
        copyOnWrite();
        instance.clearEnableNewCircleLikeNotification();
        return this;
      }

      /**
       * <code>bool enable_new_post_notification = 7;</code>
       * @return The enableNewPostNotification.
       */
      @java.lang.Override
      public boolean getEnableNewPostNotification() {
        return instance.getEnableNewPostNotification();
      }
      /**
       * <code>bool enable_new_post_notification = 7;</code>
       * @param value The enableNewPostNotification to set.
       * @return This builder for chaining.
       */
      public Builder setEnableNewPostNotification(boolean value) {
        copyOnWrite();
        instance.setEnableNewPostNotification(value);
        return this;
      }
      /**
       * <code>bool enable_new_post_notification = 7;</code>
       * @return This builder for chaining.
       */
      public Builder clearEnableNewPostNotification() {
        copyOnWrite();
        instance.clearEnableNewPostNotification();
        return this;
      }

      /**
       * <code>bool enable_post_recommendation_notification = 8;</code>
       * @return The enablePostRecommendationNotification.
       */
      @java.lang.Override
      public boolean getEnablePostRecommendationNotification() {
        return instance.getEnablePostRecommendationNotification();
      }
      /**
       * <code>bool enable_post_recommendation_notification = 8;</code>
       * @param value The enablePostRecommendationNotification to set.
       * @return This builder for chaining.
       */
      public Builder setEnablePostRecommendationNotification(boolean value) {
        copyOnWrite();
        instance.setEnablePostRecommendationNotification(value);
        return this;
      }
      /**
       * <code>bool enable_post_recommendation_notification = 8;</code>
       * @return This builder for chaining.
       */
      public Builder clearEnablePostRecommendationNotification() {
        copyOnWrite();
        instance.clearEnablePostRecommendationNotification();
        return this;
      }

      // @@protoc_insertion_point(builder_scope:fennelin.api.user.v1.UserSettings.Notification)
    }
    @java.lang.Override
    @java.lang.SuppressWarnings({"unchecked", "fallthrough"})
    protected final java.lang.Object dynamicMethod(
        MethodToInvoke method,
        java.lang.Object arg0, java.lang.Object arg1) {
      switch (method) {
        case NEW_MUTABLE_INSTANCE: {
          return new fennelin.api.user.v1.UserSettings.Notification();
        }
        case NEW_BUILDER: {
          return new Builder();
        }
        case BUILD_MESSAGE_INFO: {
            Object[] objects = new Object[] {
              "enableMessageNotification_",
              "enableCirclePush_",
              "enableSound_",
              "enableNewCircleFollowerNotification_",
              "enableNewCircleCommentNotification_",
              "enableNewCircleLikeNotification_",
              "enableNewPostNotification_",
              "enablePostRecommendationNotification_",
            };
            java.lang.String info =
                "\u0000\b\u0000\u0000\u0001\b\b\u0000\u0000\u0000\u0001\u0007\u0002\u0007\u0003" +
                "\u0007\u0004\u0007\u0005\u0007\u0006\u0007\u0007\u0007\b\u0007";
            return newMessageInfo(DEFAULT_INSTANCE, info, objects);
        }
        case GET_DEFAULT_INSTANCE: {
          return DEFAULT_INSTANCE;
        }
        case GET_PARSER: {
          com.google.protobuf.Parser<fennelin.api.user.v1.UserSettings.Notification> parser = PARSER;
          if (parser == null) {
            synchronized (fennelin.api.user.v1.UserSettings.Notification.class) {
              parser = PARSER;
              if (parser == null) {
                parser =
                    new DefaultInstanceBasedParser<fennelin.api.user.v1.UserSettings.Notification>(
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


    // @@protoc_insertion_point(class_scope:fennelin.api.user.v1.UserSettings.Notification)
    private static final fennelin.api.user.v1.UserSettings.Notification DEFAULT_INSTANCE;
    static {
      Notification defaultInstance = new Notification();
      // New instances are implicitly immutable so no need to make
      // immutable.
      DEFAULT_INSTANCE = defaultInstance;
      GeneratedMessageLite.registerDefaultInstance(
        Notification.class, defaultInstance);
    }

    public static fennelin.api.user.v1.UserSettings.Notification getDefaultInstance() {
      return DEFAULT_INSTANCE;
    }

    private static volatile com.google.protobuf.Parser<Notification> PARSER;

    public static com.google.protobuf.Parser<Notification> parser() {
      return DEFAULT_INSTANCE.getParserForType();
    }
  }

  public interface DiscoveryOrBuilder extends
      // @@protoc_insertion_point(interface_extends:fennelin.api.user.v1.UserSettings.Discovery)
      MessageLiteOrBuilder {

    /**
     * <code>bool searchable_by_email = 1;</code>
     * @return The searchableByEmail.
     */
    boolean getSearchableByEmail();

    /**
     * <code>bool searchable_by_custom_id = 2;</code>
     * @return The searchableByCustomId.
     */
    boolean getSearchableByCustomId();

    /**
     * <code>bool searchable_by_phone = 3;</code>
     * @return The searchableByPhone.
     */
    boolean getSearchableByPhone();

    /**
     * <code>bool searchable_by_namecard = 4;</code>
     * @return The searchableByNamecard.
     */
    boolean getSearchableByNamecard();
  }
  /**
   * Protobuf type {@code fennelin.api.user.v1.UserSettings.Discovery}
   */
  public static final class Discovery extends
      GeneratedMessageLite<
          Discovery, Discovery.Builder> implements
      // @@protoc_insertion_point(message_implements:fennelin.api.user.v1.UserSettings.Discovery)
      DiscoveryOrBuilder {
    private Discovery() {
    }
    public static final int SEARCHABLE_BY_EMAIL_FIELD_NUMBER = 1;
    private boolean searchableByEmail_;
    /**
     * <code>bool searchable_by_email = 1;</code>
     * @return The searchableByEmail.
     */
    @java.lang.Override
    public boolean getSearchableByEmail() {
      return searchableByEmail_;
    }
    /**
     * <code>bool searchable_by_email = 1;</code>
     * @param value The searchableByEmail to set.
     */
    private void setSearchableByEmail(boolean value) {
      
      searchableByEmail_ = value;
    }
    /**
     * <code>bool searchable_by_email = 1;</code>
     */
    private void clearSearchableByEmail() {
      
      searchableByEmail_ = false;
    }

    public static final int SEARCHABLE_BY_CUSTOM_ID_FIELD_NUMBER = 2;
    private boolean searchableByCustomId_;
    /**
     * <code>bool searchable_by_custom_id = 2;</code>
     * @return The searchableByCustomId.
     */
    @java.lang.Override
    public boolean getSearchableByCustomId() {
      return searchableByCustomId_;
    }
    /**
     * <code>bool searchable_by_custom_id = 2;</code>
     * @param value The searchableByCustomId to set.
     */
    private void setSearchableByCustomId(boolean value) {
      
      searchableByCustomId_ = value;
    }
    /**
     * <code>bool searchable_by_custom_id = 2;</code>
     */
    private void clearSearchableByCustomId() {
      
      searchableByCustomId_ = false;
    }

    public static final int SEARCHABLE_BY_PHONE_FIELD_NUMBER = 3;
    private boolean searchableByPhone_;
    /**
     * <code>bool searchable_by_phone = 3;</code>
     * @return The searchableByPhone.
     */
    @java.lang.Override
    public boolean getSearchableByPhone() {
      return searchableByPhone_;
    }
    /**
     * <code>bool searchable_by_phone = 3;</code>
     * @param value The searchableByPhone to set.
     */
    private void setSearchableByPhone(boolean value) {
      
      searchableByPhone_ = value;
    }
    /**
     * <code>bool searchable_by_phone = 3;</code>
     */
    private void clearSearchableByPhone() {
      
      searchableByPhone_ = false;
    }

    public static final int SEARCHABLE_BY_NAMECARD_FIELD_NUMBER = 4;
    private boolean searchableByNamecard_;
    /**
     * <code>bool searchable_by_namecard = 4;</code>
     * @return The searchableByNamecard.
     */
    @java.lang.Override
    public boolean getSearchableByNamecard() {
      return searchableByNamecard_;
    }
    /**
     * <code>bool searchable_by_namecard = 4;</code>
     * @param value The searchableByNamecard to set.
     */
    private void setSearchableByNamecard(boolean value) {
      
      searchableByNamecard_ = value;
    }
    /**
     * <code>bool searchable_by_namecard = 4;</code>
     */
    private void clearSearchableByNamecard() {
      
      searchableByNamecard_ = false;
    }

    public static fennelin.api.user.v1.UserSettings.Discovery parseFrom(
        java.nio.ByteBuffer data)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data);
    }
    public static fennelin.api.user.v1.UserSettings.Discovery parseFrom(
        java.nio.ByteBuffer data,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static fennelin.api.user.v1.UserSettings.Discovery parseFrom(
        com.google.protobuf.ByteString data)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data);
    }
    public static fennelin.api.user.v1.UserSettings.Discovery parseFrom(
        com.google.protobuf.ByteString data,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static fennelin.api.user.v1.UserSettings.Discovery parseFrom(byte[] data)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data);
    }
    public static fennelin.api.user.v1.UserSettings.Discovery parseFrom(
        byte[] data,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static fennelin.api.user.v1.UserSettings.Discovery parseFrom(java.io.InputStream input)
        throws java.io.IOException {
      return GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input);
    }
    public static fennelin.api.user.v1.UserSettings.Discovery parseFrom(
        java.io.InputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      return GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input, extensionRegistry);
    }
    public static fennelin.api.user.v1.UserSettings.Discovery parseDelimitedFrom(java.io.InputStream input)
        throws java.io.IOException {
      return parseDelimitedFrom(DEFAULT_INSTANCE, input);
    }
    public static fennelin.api.user.v1.UserSettings.Discovery parseDelimitedFrom(
        java.io.InputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      return parseDelimitedFrom(
          DEFAULT_INSTANCE, input, extensionRegistry);
    }
    public static fennelin.api.user.v1.UserSettings.Discovery parseFrom(
        com.google.protobuf.CodedInputStream input)
        throws java.io.IOException {
      return GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input);
    }
    public static fennelin.api.user.v1.UserSettings.Discovery parseFrom(
        com.google.protobuf.CodedInputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      return GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static Builder newBuilder() {
      return (Builder) DEFAULT_INSTANCE.createBuilder();
    }
    public static Builder newBuilder(fennelin.api.user.v1.UserSettings.Discovery prototype) {
      return (Builder) DEFAULT_INSTANCE.createBuilder(prototype);
    }

    /**
     * Protobuf type {@code fennelin.api.user.v1.UserSettings.Discovery}
     */
    public static final class Builder extends
        GeneratedMessageLite.Builder<
          fennelin.api.user.v1.UserSettings.Discovery, Builder> implements
        // @@protoc_insertion_point(builder_implements:fennelin.api.user.v1.UserSettings.Discovery)
        fennelin.api.user.v1.UserSettings.DiscoveryOrBuilder {
      // Construct using fennelin.api.user.v1.UserSettings.Discovery.newBuilder()
      private Builder() {
        super(DEFAULT_INSTANCE);
      }


      /**
       * <code>bool searchable_by_email = 1;</code>
       * @return The searchableByEmail.
       */
      @java.lang.Override
      public boolean getSearchableByEmail() {
        return instance.getSearchableByEmail();
      }
      /**
       * <code>bool searchable_by_email = 1;</code>
       * @param value The searchableByEmail to set.
       * @return This builder for chaining.
       */
      public Builder setSearchableByEmail(boolean value) {
        copyOnWrite();
        instance.setSearchableByEmail(value);
        return this;
      }
      /**
       * <code>bool searchable_by_email = 1;</code>
       * @return This builder for chaining.
       */
      public Builder clearSearchableByEmail() {
        copyOnWrite();
        instance.clearSearchableByEmail();
        return this;
      }

      /**
       * <code>bool searchable_by_custom_id = 2;</code>
       * @return The searchableByCustomId.
       */
      @java.lang.Override
      public boolean getSearchableByCustomId() {
        return instance.getSearchableByCustomId();
      }
      /**
       * <code>bool searchable_by_custom_id = 2;</code>
       * @param value The searchableByCustomId to set.
       * @return This builder for chaining.
       */
      public Builder setSearchableByCustomId(boolean value) {
        copyOnWrite();
        instance.setSearchableByCustomId(value);
        return this;
      }
      /**
       * <code>bool searchable_by_custom_id = 2;</code>
       * @return This builder for chaining.
       */
      public Builder clearSearchableByCustomId() {
        copyOnWrite();
        instance.clearSearchableByCustomId();
        return this;
      }

      /**
       * <code>bool searchable_by_phone = 3;</code>
       * @return The searchableByPhone.
       */
      @java.lang.Override
      public boolean getSearchableByPhone() {
        return instance.getSearchableByPhone();
      }
      /**
       * <code>bool searchable_by_phone = 3;</code>
       * @param value The searchableByPhone to set.
       * @return This builder for chaining.
       */
      public Builder setSearchableByPhone(boolean value) {
        copyOnWrite();
        instance.setSearchableByPhone(value);
        return this;
      }
      /**
       * <code>bool searchable_by_phone = 3;</code>
       * @return This builder for chaining.
       */
      public Builder clearSearchableByPhone() {
        copyOnWrite();
        instance.clearSearchableByPhone();
        return this;
      }

      /**
       * <code>bool searchable_by_namecard = 4;</code>
       * @return The searchableByNamecard.
       */
      @java.lang.Override
      public boolean getSearchableByNamecard() {
        return instance.getSearchableByNamecard();
      }
      /**
       * <code>bool searchable_by_namecard = 4;</code>
       * @param value The searchableByNamecard to set.
       * @return This builder for chaining.
       */
      public Builder setSearchableByNamecard(boolean value) {
        copyOnWrite();
        instance.setSearchableByNamecard(value);
        return this;
      }
      /**
       * <code>bool searchable_by_namecard = 4;</code>
       * @return This builder for chaining.
       */
      public Builder clearSearchableByNamecard() {
        copyOnWrite();
        instance.clearSearchableByNamecard();
        return this;
      }

      // @@protoc_insertion_point(builder_scope:fennelin.api.user.v1.UserSettings.Discovery)
    }
    @java.lang.Override
    @java.lang.SuppressWarnings({"unchecked", "fallthrough"})
    protected final java.lang.Object dynamicMethod(
        MethodToInvoke method,
        java.lang.Object arg0, java.lang.Object arg1) {
      switch (method) {
        case NEW_MUTABLE_INSTANCE: {
          return new fennelin.api.user.v1.UserSettings.Discovery();
        }
        case NEW_BUILDER: {
          return new Builder();
        }
        case BUILD_MESSAGE_INFO: {
            Object[] objects = new Object[] {
              "searchableByEmail_",
              "searchableByCustomId_",
              "searchableByPhone_",
              "searchableByNamecard_",
            };
            java.lang.String info =
                "\u0000\u0004\u0000\u0000\u0001\u0004\u0004\u0000\u0000\u0000\u0001\u0007\u0002" +
                "\u0007\u0003\u0007\u0004\u0007";
            return newMessageInfo(DEFAULT_INSTANCE, info, objects);
        }
        case GET_DEFAULT_INSTANCE: {
          return DEFAULT_INSTANCE;
        }
        case GET_PARSER: {
          com.google.protobuf.Parser<fennelin.api.user.v1.UserSettings.Discovery> parser = PARSER;
          if (parser == null) {
            synchronized (fennelin.api.user.v1.UserSettings.Discovery.class) {
              parser = PARSER;
              if (parser == null) {
                parser =
                    new DefaultInstanceBasedParser<fennelin.api.user.v1.UserSettings.Discovery>(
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


    // @@protoc_insertion_point(class_scope:fennelin.api.user.v1.UserSettings.Discovery)
    private static final fennelin.api.user.v1.UserSettings.Discovery DEFAULT_INSTANCE;
    static {
      Discovery defaultInstance = new Discovery();
      // New instances are implicitly immutable so no need to make
      // immutable.
      DEFAULT_INSTANCE = defaultInstance;
      GeneratedMessageLite.registerDefaultInstance(
        Discovery.class, defaultInstance);
    }

    public static fennelin.api.user.v1.UserSettings.Discovery getDefaultInstance() {
      return DEFAULT_INSTANCE;
    }

    private static volatile com.google.protobuf.Parser<Discovery> PARSER;

    public static com.google.protobuf.Parser<Discovery> parser() {
      return DEFAULT_INSTANCE.getParserForType();
    }
  }

  public interface FriendOrBuilder extends
      // @@protoc_insertion_point(interface_extends:fennelin.api.user.v1.UserSettings.Friend)
      MessageLiteOrBuilder {

    /**
     * <code>bool request_confirmation = 1;</code>
     * @return The requestConfirmation.
     */
    boolean getRequestConfirmation();

    /**
     * <code>bool allow_to_be_added_from_groupchats = 2;</code>
     * @return The allowToBeAddedFromGroupchats.
     */
    boolean getAllowToBeAddedFromGroupchats();

    /**
     * <code>bool allow_to_be_added_from_qr_code = 3;</code>
     * @return The allowToBeAddedFromQrCode.
     */
    boolean getAllowToBeAddedFromQrCode();
  }
  /**
   * Protobuf type {@code fennelin.api.user.v1.UserSettings.Friend}
   */
  public static final class Friend extends
      GeneratedMessageLite<
          Friend, Friend.Builder> implements
      // @@protoc_insertion_point(message_implements:fennelin.api.user.v1.UserSettings.Friend)
      FriendOrBuilder {
    private Friend() {
    }
    public static final int REQUEST_CONFIRMATION_FIELD_NUMBER = 1;
    private boolean requestConfirmation_;
    /**
     * <code>bool request_confirmation = 1;</code>
     * @return The requestConfirmation.
     */
    @java.lang.Override
    public boolean getRequestConfirmation() {
      return requestConfirmation_;
    }
    /**
     * <code>bool request_confirmation = 1;</code>
     * @param value The requestConfirmation to set.
     */
    private void setRequestConfirmation(boolean value) {
      
      requestConfirmation_ = value;
    }
    /**
     * <code>bool request_confirmation = 1;</code>
     */
    private void clearRequestConfirmation() {
      
      requestConfirmation_ = false;
    }

    public static final int ALLOW_TO_BE_ADDED_FROM_GROUPCHATS_FIELD_NUMBER = 2;
    private boolean allowToBeAddedFromGroupchats_;
    /**
     * <code>bool allow_to_be_added_from_groupchats = 2;</code>
     * @return The allowToBeAddedFromGroupchats.
     */
    @java.lang.Override
    public boolean getAllowToBeAddedFromGroupchats() {
      return allowToBeAddedFromGroupchats_;
    }
    /**
     * <code>bool allow_to_be_added_from_groupchats = 2;</code>
     * @param value The allowToBeAddedFromGroupchats to set.
     */
    private void setAllowToBeAddedFromGroupchats(boolean value) {
      
      allowToBeAddedFromGroupchats_ = value;
    }
    /**
     * <code>bool allow_to_be_added_from_groupchats = 2;</code>
     */
    private void clearAllowToBeAddedFromGroupchats() {
      
      allowToBeAddedFromGroupchats_ = false;
    }

    public static final int ALLOW_TO_BE_ADDED_FROM_QR_CODE_FIELD_NUMBER = 3;
    private boolean allowToBeAddedFromQrCode_;
    /**
     * <code>bool allow_to_be_added_from_qr_code = 3;</code>
     * @return The allowToBeAddedFromQrCode.
     */
    @java.lang.Override
    public boolean getAllowToBeAddedFromQrCode() {
      return allowToBeAddedFromQrCode_;
    }
    /**
     * <code>bool allow_to_be_added_from_qr_code = 3;</code>
     * @param value The allowToBeAddedFromQrCode to set.
     */
    private void setAllowToBeAddedFromQrCode(boolean value) {
      
      allowToBeAddedFromQrCode_ = value;
    }
    /**
     * <code>bool allow_to_be_added_from_qr_code = 3;</code>
     */
    private void clearAllowToBeAddedFromQrCode() {
      
      allowToBeAddedFromQrCode_ = false;
    }

    public static fennelin.api.user.v1.UserSettings.Friend parseFrom(
        java.nio.ByteBuffer data)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data);
    }
    public static fennelin.api.user.v1.UserSettings.Friend parseFrom(
        java.nio.ByteBuffer data,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static fennelin.api.user.v1.UserSettings.Friend parseFrom(
        com.google.protobuf.ByteString data)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data);
    }
    public static fennelin.api.user.v1.UserSettings.Friend parseFrom(
        com.google.protobuf.ByteString data,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static fennelin.api.user.v1.UserSettings.Friend parseFrom(byte[] data)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data);
    }
    public static fennelin.api.user.v1.UserSettings.Friend parseFrom(
        byte[] data,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static fennelin.api.user.v1.UserSettings.Friend parseFrom(java.io.InputStream input)
        throws java.io.IOException {
      return GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input);
    }
    public static fennelin.api.user.v1.UserSettings.Friend parseFrom(
        java.io.InputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      return GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input, extensionRegistry);
    }
    public static fennelin.api.user.v1.UserSettings.Friend parseDelimitedFrom(java.io.InputStream input)
        throws java.io.IOException {
      return parseDelimitedFrom(DEFAULT_INSTANCE, input);
    }
    public static fennelin.api.user.v1.UserSettings.Friend parseDelimitedFrom(
        java.io.InputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      return parseDelimitedFrom(
          DEFAULT_INSTANCE, input, extensionRegistry);
    }
    public static fennelin.api.user.v1.UserSettings.Friend parseFrom(
        com.google.protobuf.CodedInputStream input)
        throws java.io.IOException {
      return GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input);
    }
    public static fennelin.api.user.v1.UserSettings.Friend parseFrom(
        com.google.protobuf.CodedInputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      return GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static Builder newBuilder() {
      return (Builder) DEFAULT_INSTANCE.createBuilder();
    }
    public static Builder newBuilder(fennelin.api.user.v1.UserSettings.Friend prototype) {
      return (Builder) DEFAULT_INSTANCE.createBuilder(prototype);
    }

    /**
     * Protobuf type {@code fennelin.api.user.v1.UserSettings.Friend}
     */
    public static final class Builder extends
        GeneratedMessageLite.Builder<
          fennelin.api.user.v1.UserSettings.Friend, Builder> implements
        // @@protoc_insertion_point(builder_implements:fennelin.api.user.v1.UserSettings.Friend)
        fennelin.api.user.v1.UserSettings.FriendOrBuilder {
      // Construct using fennelin.api.user.v1.UserSettings.Friend.newBuilder()
      private Builder() {
        super(DEFAULT_INSTANCE);
      }


      /**
       * <code>bool request_confirmation = 1;</code>
       * @return The requestConfirmation.
       */
      @java.lang.Override
      public boolean getRequestConfirmation() {
        return instance.getRequestConfirmation();
      }
      /**
       * <code>bool request_confirmation = 1;</code>
       * @param value The requestConfirmation to set.
       * @return This builder for chaining.
       */
      public Builder setRequestConfirmation(boolean value) {
        copyOnWrite();
        instance.setRequestConfirmation(value);
        return this;
      }
      /**
       * <code>bool request_confirmation = 1;</code>
       * @return This builder for chaining.
       */
      public Builder clearRequestConfirmation() {
        copyOnWrite();
        instance.clearRequestConfirmation();
        return this;
      }

      /**
       * <code>bool allow_to_be_added_from_groupchats = 2;</code>
       * @return The allowToBeAddedFromGroupchats.
       */
      @java.lang.Override
      public boolean getAllowToBeAddedFromGroupchats() {
        return instance.getAllowToBeAddedFromGroupchats();
      }
      /**
       * <code>bool allow_to_be_added_from_groupchats = 2;</code>
       * @param value The allowToBeAddedFromGroupchats to set.
       * @return This builder for chaining.
       */
      public Builder setAllowToBeAddedFromGroupchats(boolean value) {
        copyOnWrite();
        instance.setAllowToBeAddedFromGroupchats(value);
        return this;
      }
      /**
       * <code>bool allow_to_be_added_from_groupchats = 2;</code>
       * @return This builder for chaining.
       */
      public Builder clearAllowToBeAddedFromGroupchats() {
        copyOnWrite();
        instance.clearAllowToBeAddedFromGroupchats();
        return this;
      }

      /**
       * <code>bool allow_to_be_added_from_qr_code = 3;</code>
       * @return The allowToBeAddedFromQrCode.
       */
      @java.lang.Override
      public boolean getAllowToBeAddedFromQrCode() {
        return instance.getAllowToBeAddedFromQrCode();
      }
      /**
       * <code>bool allow_to_be_added_from_qr_code = 3;</code>
       * @param value The allowToBeAddedFromQrCode to set.
       * @return This builder for chaining.
       */
      public Builder setAllowToBeAddedFromQrCode(boolean value) {
        copyOnWrite();
        instance.setAllowToBeAddedFromQrCode(value);
        return this;
      }
      /**
       * <code>bool allow_to_be_added_from_qr_code = 3;</code>
       * @return This builder for chaining.
       */
      public Builder clearAllowToBeAddedFromQrCode() {
        copyOnWrite();
        instance.clearAllowToBeAddedFromQrCode();
        return this;
      }

      // @@protoc_insertion_point(builder_scope:fennelin.api.user.v1.UserSettings.Friend)
    }
    @java.lang.Override
    @java.lang.SuppressWarnings({"unchecked", "fallthrough"})
    protected final java.lang.Object dynamicMethod(
        MethodToInvoke method,
        java.lang.Object arg0, java.lang.Object arg1) {
      switch (method) {
        case NEW_MUTABLE_INSTANCE: {
          return new fennelin.api.user.v1.UserSettings.Friend();
        }
        case NEW_BUILDER: {
          return new Builder();
        }
        case BUILD_MESSAGE_INFO: {
            Object[] objects = new Object[] {
              "requestConfirmation_",
              "allowToBeAddedFromGroupchats_",
              "allowToBeAddedFromQrCode_",
            };
            java.lang.String info =
                "\u0000\u0003\u0000\u0000\u0001\u0003\u0003\u0000\u0000\u0000\u0001\u0007\u0002" +
                "\u0007\u0003\u0007";
            return newMessageInfo(DEFAULT_INSTANCE, info, objects);
        }
        case GET_DEFAULT_INSTANCE: {
          return DEFAULT_INSTANCE;
        }
        case GET_PARSER: {
          com.google.protobuf.Parser<fennelin.api.user.v1.UserSettings.Friend> parser = PARSER;
          if (parser == null) {
            synchronized (fennelin.api.user.v1.UserSettings.Friend.class) {
              parser = PARSER;
              if (parser == null) {
                parser =
                    new DefaultInstanceBasedParser<fennelin.api.user.v1.UserSettings.Friend>(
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


    // @@protoc_insertion_point(class_scope:fennelin.api.user.v1.UserSettings.Friend)
    private static final fennelin.api.user.v1.UserSettings.Friend DEFAULT_INSTANCE;
    static {
      Friend defaultInstance = new Friend();
      // New instances are implicitly immutable so no need to make
      // immutable.
      DEFAULT_INSTANCE = defaultInstance;
      GeneratedMessageLite.registerDefaultInstance(
        Friend.class, defaultInstance);
    }

    public static fennelin.api.user.v1.UserSettings.Friend getDefaultInstance() {
      return DEFAULT_INSTANCE;
    }

    private static volatile com.google.protobuf.Parser<Friend> PARSER;

    public static com.google.protobuf.Parser<Friend> parser() {
      return DEFAULT_INSTANCE.getParserForType();
    }
  }

  public static final int NOTIFICATION_FIELD_NUMBER = 1;
  private fennelin.api.user.v1.UserSettings.Notification notification_;
  /**
   * <code>.fennelin.api.user.v1.UserSettings.Notification notification = 1;</code>
   * @return Whether the notification field is set.
   */
  @java.lang.Override
  public boolean hasNotification() {
    return notification_ != null;
  }
  /**
   * <code>.fennelin.api.user.v1.UserSettings.Notification notification = 1;</code>
   * @return The notification.
   */
  @java.lang.Override
  public fennelin.api.user.v1.UserSettings.Notification getNotification() {
    return notification_ == null ? fennelin.api.user.v1.UserSettings.Notification.getDefaultInstance() : notification_;
  }
  /**
   * <code>.fennelin.api.user.v1.UserSettings.Notification notification = 1;</code>
   */
  private void setNotification(fennelin.api.user.v1.UserSettings.Notification value) {
    value.getClass();
  notification_ = value;
  }
  /**
   * <code>.fennelin.api.user.v1.UserSettings.Notification notification = 1;</code>
   */
  private void mergeNotification(fennelin.api.user.v1.UserSettings.Notification value) {
    value.getClass();
  if (notification_ != null &&
        notification_ != fennelin.api.user.v1.UserSettings.Notification.getDefaultInstance()) {
      notification_ =
        fennelin.api.user.v1.UserSettings.Notification.newBuilder(notification_).mergeFrom(value).buildPartial();
    } else {
      notification_ = value;
    }
  }
  /**
   * <code>.fennelin.api.user.v1.UserSettings.Notification notification = 1;</code>
   */
  private void clearNotification() {  notification_ = null;
  }

  public static final int DISCOVERY_FIELD_NUMBER = 2;
  private fennelin.api.user.v1.UserSettings.Discovery discovery_;
  /**
   * <code>.fennelin.api.user.v1.UserSettings.Discovery discovery = 2;</code>
   * @return Whether the discovery field is set.
   */
  @java.lang.Override
  public boolean hasDiscovery() {
    return discovery_ != null;
  }
  /**
   * <code>.fennelin.api.user.v1.UserSettings.Discovery discovery = 2;</code>
   * @return The discovery.
   */
  @java.lang.Override
  public fennelin.api.user.v1.UserSettings.Discovery getDiscovery() {
    return discovery_ == null ? fennelin.api.user.v1.UserSettings.Discovery.getDefaultInstance() : discovery_;
  }
  /**
   * <code>.fennelin.api.user.v1.UserSettings.Discovery discovery = 2;</code>
   */
  private void setDiscovery(fennelin.api.user.v1.UserSettings.Discovery value) {
    value.getClass();
  discovery_ = value;
  }
  /**
   * <code>.fennelin.api.user.v1.UserSettings.Discovery discovery = 2;</code>
   */
  private void mergeDiscovery(fennelin.api.user.v1.UserSettings.Discovery value) {
    value.getClass();
  if (discovery_ != null &&
        discovery_ != fennelin.api.user.v1.UserSettings.Discovery.getDefaultInstance()) {
      discovery_ =
        fennelin.api.user.v1.UserSettings.Discovery.newBuilder(discovery_).mergeFrom(value).buildPartial();
    } else {
      discovery_ = value;
    }
  }
  /**
   * <code>.fennelin.api.user.v1.UserSettings.Discovery discovery = 2;</code>
   */
  private void clearDiscovery() {  discovery_ = null;
  }

  public static final int FRIEND_FIELD_NUMBER = 3;
  private fennelin.api.user.v1.UserSettings.Friend friend_;
  /**
   * <code>.fennelin.api.user.v1.UserSettings.Friend friend = 3;</code>
   * @return Whether the friend field is set.
   */
  @java.lang.Override
  public boolean hasFriend() {
    return friend_ != null;
  }
  /**
   * <code>.fennelin.api.user.v1.UserSettings.Friend friend = 3;</code>
   * @return The friend.
   */
  @java.lang.Override
  public fennelin.api.user.v1.UserSettings.Friend getFriend() {
    return friend_ == null ? fennelin.api.user.v1.UserSettings.Friend.getDefaultInstance() : friend_;
  }
  /**
   * <code>.fennelin.api.user.v1.UserSettings.Friend friend = 3;</code>
   */
  private void setFriend(fennelin.api.user.v1.UserSettings.Friend value) {
    value.getClass();
  friend_ = value;
  }
  /**
   * <code>.fennelin.api.user.v1.UserSettings.Friend friend = 3;</code>
   */
  private void mergeFriend(fennelin.api.user.v1.UserSettings.Friend value) {
    value.getClass();
  if (friend_ != null &&
        friend_ != fennelin.api.user.v1.UserSettings.Friend.getDefaultInstance()) {
      friend_ =
        fennelin.api.user.v1.UserSettings.Friend.newBuilder(friend_).mergeFrom(value).buildPartial();
    } else {
      friend_ = value;
    }
  }
  /**
   * <code>.fennelin.api.user.v1.UserSettings.Friend friend = 3;</code>
   */
  private void clearFriend() {  friend_ = null;
  }

  public static fennelin.api.user.v1.UserSettings parseFrom(
      java.nio.ByteBuffer data)
      throws com.google.protobuf.InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, data);
  }
  public static fennelin.api.user.v1.UserSettings parseFrom(
      java.nio.ByteBuffer data,
      com.google.protobuf.ExtensionRegistryLite extensionRegistry)
      throws com.google.protobuf.InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, data, extensionRegistry);
  }
  public static fennelin.api.user.v1.UserSettings parseFrom(
      com.google.protobuf.ByteString data)
      throws com.google.protobuf.InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, data);
  }
  public static fennelin.api.user.v1.UserSettings parseFrom(
      com.google.protobuf.ByteString data,
      com.google.protobuf.ExtensionRegistryLite extensionRegistry)
      throws com.google.protobuf.InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, data, extensionRegistry);
  }
  public static fennelin.api.user.v1.UserSettings parseFrom(byte[] data)
      throws com.google.protobuf.InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, data);
  }
  public static fennelin.api.user.v1.UserSettings parseFrom(
      byte[] data,
      com.google.protobuf.ExtensionRegistryLite extensionRegistry)
      throws com.google.protobuf.InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, data, extensionRegistry);
  }
  public static fennelin.api.user.v1.UserSettings parseFrom(java.io.InputStream input)
      throws java.io.IOException {
    return GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, input);
  }
  public static fennelin.api.user.v1.UserSettings parseFrom(
      java.io.InputStream input,
      com.google.protobuf.ExtensionRegistryLite extensionRegistry)
      throws java.io.IOException {
    return GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, input, extensionRegistry);
  }
  public static fennelin.api.user.v1.UserSettings parseDelimitedFrom(java.io.InputStream input)
      throws java.io.IOException {
    return parseDelimitedFrom(DEFAULT_INSTANCE, input);
  }
  public static fennelin.api.user.v1.UserSettings parseDelimitedFrom(
      java.io.InputStream input,
      com.google.protobuf.ExtensionRegistryLite extensionRegistry)
      throws java.io.IOException {
    return parseDelimitedFrom(
        DEFAULT_INSTANCE, input, extensionRegistry);
  }
  public static fennelin.api.user.v1.UserSettings parseFrom(
      com.google.protobuf.CodedInputStream input)
      throws java.io.IOException {
    return GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, input);
  }
  public static fennelin.api.user.v1.UserSettings parseFrom(
      com.google.protobuf.CodedInputStream input,
      com.google.protobuf.ExtensionRegistryLite extensionRegistry)
      throws java.io.IOException {
    return GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, input, extensionRegistry);
  }

  public static Builder newBuilder() {
    return (Builder) DEFAULT_INSTANCE.createBuilder();
  }
  public static Builder newBuilder(fennelin.api.user.v1.UserSettings prototype) {
    return (Builder) DEFAULT_INSTANCE.createBuilder(prototype);
  }

  /**
   * Protobuf type {@code fennelin.api.user.v1.UserSettings}
   */
  public static final class Builder extends
      GeneratedMessageLite.Builder<
        fennelin.api.user.v1.UserSettings, Builder> implements
      // @@protoc_insertion_point(builder_implements:fennelin.api.user.v1.UserSettings)
      fennelin.api.user.v1.UserSettingsOrBuilder {
    // Construct using fennelin.api.user.v1.UserSettings.newBuilder()
    private Builder() {
      super(DEFAULT_INSTANCE);
    }


    /**
     * <code>.fennelin.api.user.v1.UserSettings.Notification notification = 1;</code>
     * @return Whether the notification field is set.
     */
    @java.lang.Override
    public boolean hasNotification() {
      return instance.hasNotification();
    }
    /**
     * <code>.fennelin.api.user.v1.UserSettings.Notification notification = 1;</code>
     * @return The notification.
     */
    @java.lang.Override
    public fennelin.api.user.v1.UserSettings.Notification getNotification() {
      return instance.getNotification();
    }
    /**
     * <code>.fennelin.api.user.v1.UserSettings.Notification notification = 1;</code>
     */
    public Builder setNotification(fennelin.api.user.v1.UserSettings.Notification value) {
      copyOnWrite();
      instance.setNotification(value);
      return this;
    }
    /**
     * <code>.fennelin.api.user.v1.UserSettings.Notification notification = 1;</code>
     */
    public Builder setNotification(
        fennelin.api.user.v1.UserSettings.Notification.Builder builderForValue) {
      copyOnWrite();
      instance.setNotification(builderForValue.build());
      return this;
    }
    /**
     * <code>.fennelin.api.user.v1.UserSettings.Notification notification = 1;</code>
     */
    public Builder mergeNotification(fennelin.api.user.v1.UserSettings.Notification value) {
      copyOnWrite();
      instance.mergeNotification(value);
      return this;
    }
    /**
     * <code>.fennelin.api.user.v1.UserSettings.Notification notification = 1;</code>
     */
    public Builder clearNotification() {  copyOnWrite();
      instance.clearNotification();
      return this;
    }

    /**
     * <code>.fennelin.api.user.v1.UserSettings.Discovery discovery = 2;</code>
     * @return Whether the discovery field is set.
     */
    @java.lang.Override
    public boolean hasDiscovery() {
      return instance.hasDiscovery();
    }
    /**
     * <code>.fennelin.api.user.v1.UserSettings.Discovery discovery = 2;</code>
     * @return The discovery.
     */
    @java.lang.Override
    public fennelin.api.user.v1.UserSettings.Discovery getDiscovery() {
      return instance.getDiscovery();
    }
    /**
     * <code>.fennelin.api.user.v1.UserSettings.Discovery discovery = 2;</code>
     */
    public Builder setDiscovery(fennelin.api.user.v1.UserSettings.Discovery value) {
      copyOnWrite();
      instance.setDiscovery(value);
      return this;
    }
    /**
     * <code>.fennelin.api.user.v1.UserSettings.Discovery discovery = 2;</code>
     */
    public Builder setDiscovery(
        fennelin.api.user.v1.UserSettings.Discovery.Builder builderForValue) {
      copyOnWrite();
      instance.setDiscovery(builderForValue.build());
      return this;
    }
    /**
     * <code>.fennelin.api.user.v1.UserSettings.Discovery discovery = 2;</code>
     */
    public Builder mergeDiscovery(fennelin.api.user.v1.UserSettings.Discovery value) {
      copyOnWrite();
      instance.mergeDiscovery(value);
      return this;
    }
    /**
     * <code>.fennelin.api.user.v1.UserSettings.Discovery discovery = 2;</code>
     */
    public Builder clearDiscovery() {  copyOnWrite();
      instance.clearDiscovery();
      return this;
    }

    /**
     * <code>.fennelin.api.user.v1.UserSettings.Friend friend = 3;</code>
     * @return Whether the friend field is set.
     */
    @java.lang.Override
    public boolean hasFriend() {
      return instance.hasFriend();
    }
    /**
     * <code>.fennelin.api.user.v1.UserSettings.Friend friend = 3;</code>
     * @return The friend.
     */
    @java.lang.Override
    public fennelin.api.user.v1.UserSettings.Friend getFriend() {
      return instance.getFriend();
    }
    /**
     * <code>.fennelin.api.user.v1.UserSettings.Friend friend = 3;</code>
     */
    public Builder setFriend(fennelin.api.user.v1.UserSettings.Friend value) {
      copyOnWrite();
      instance.setFriend(value);
      return this;
    }
    /**
     * <code>.fennelin.api.user.v1.UserSettings.Friend friend = 3;</code>
     */
    public Builder setFriend(
        fennelin.api.user.v1.UserSettings.Friend.Builder builderForValue) {
      copyOnWrite();
      instance.setFriend(builderForValue.build());
      return this;
    }
    /**
     * <code>.fennelin.api.user.v1.UserSettings.Friend friend = 3;</code>
     */
    public Builder mergeFriend(fennelin.api.user.v1.UserSettings.Friend value) {
      copyOnWrite();
      instance.mergeFriend(value);
      return this;
    }
    /**
     * <code>.fennelin.api.user.v1.UserSettings.Friend friend = 3;</code>
     */
    public Builder clearFriend() {  copyOnWrite();
      instance.clearFriend();
      return this;
    }

    // @@protoc_insertion_point(builder_scope:fennelin.api.user.v1.UserSettings)
  }
  @java.lang.Override
  @java.lang.SuppressWarnings({"unchecked", "fallthrough"})
  protected final java.lang.Object dynamicMethod(
      MethodToInvoke method,
      java.lang.Object arg0, java.lang.Object arg1) {
    switch (method) {
      case NEW_MUTABLE_INSTANCE: {
        return new fennelin.api.user.v1.UserSettings();
      }
      case NEW_BUILDER: {
        return new Builder();
      }
      case BUILD_MESSAGE_INFO: {
          Object[] objects = new Object[] {
          "notification_",
          "discovery_",
          "friend_",
        };
        java.lang.String info =
            "\u0000\u0003\u0000\u0000\u0001\u0003\u0003\u0000\u0000\u0000\u0001\t\u0002\t\u0003" +
            "\t";
        return newMessageInfo(DEFAULT_INSTANCE, info, objects);
      }
      case GET_DEFAULT_INSTANCE: {
        return DEFAULT_INSTANCE;
      }
      case GET_PARSER: {
        com.google.protobuf.Parser<fennelin.api.user.v1.UserSettings> parser = PARSER;
        if (parser == null) {
          synchronized (fennelin.api.user.v1.UserSettings.class) {
            parser = PARSER;
            if (parser == null) {
              parser =
                  new DefaultInstanceBasedParser<fennelin.api.user.v1.UserSettings>(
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


  // @@protoc_insertion_point(class_scope:fennelin.api.user.v1.UserSettings)
  private static final fennelin.api.user.v1.UserSettings DEFAULT_INSTANCE;
  static {
    UserSettings defaultInstance = new UserSettings();
    // New instances are implicitly immutable so no need to make
    // immutable.
    DEFAULT_INSTANCE = defaultInstance;
    GeneratedMessageLite.registerDefaultInstance(
      UserSettings.class, defaultInstance);
  }

  public static fennelin.api.user.v1.UserSettings getDefaultInstance() {
    return DEFAULT_INSTANCE;
  }

  private static volatile com.google.protobuf.Parser<UserSettings> PARSER;

  public static com.google.protobuf.Parser<UserSettings> parser() {
    return DEFAULT_INSTANCE.getParserForType();
  }
}

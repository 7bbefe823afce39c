package fennelin.api.user.v1;

import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.Parser;

import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;

public final class UpdateUserSettingsRequest extends
        GeneratedMessageLite<UpdateUserSettingsRequest, UpdateUserSettingsRequest.Builder> implements
        UpdateUserSettingsRequestOrBuilder {
    /**
     * <code>bool enable_message_notification = 1;</code>
     */
    public static final int ENABLE_MESSAGE_NOTIFICATION_FIELD_NUMBER = 1;
    /**
     * <code>bool enable_circle_push = 2;</code>
     */
    public static final int ENABLE_CIRCLE_PUSH_FIELD_NUMBER = 2;
    /**
     * <code>bool enable_sound = 3;</code>
     */
    public static final int ENABLE_SOUND_FIELD_NUMBER = 3;
    /**
     * <code>bool searchable_by_email = 4;</code>
     */
    public static final int SEARCHABLE_BY_EMAIL_FIELD_NUMBER = 4;
    /**
     * <code>bool searchable_by_custom_id = 5;</code>
     */
    public static final int SEARCHABLE_BY_CUSTOM_ID_FIELD_NUMBER = 5;
    /**
     * <code>bool searchable_by_phone = 6;</code>
     */
    public static final int SEARCHABLE_BY_PHONE_FIELD_NUMBER = 6;
    /**
     * <code>bool searchable_by_namecard = 7;</code>
     */
    public static final int SEARCHABLE_BY_NAMECARD_FIELD_NUMBER = 7;
    /**
     * <code>bool friend_request_confirmation = 8;</code>
     */
    public static final int FRIEND_REQUEST_CONFIRMATION_FIELD_NUMBER = 8;
    /**
     * <code>bool allow_to_be_added_from_groupchats = 9;</code>
     */
    public static final int ALLOW_TO_BE_ADDED_FROM_GROUPCHATS_FIELD_NUMBER = 9;
    /**
     * <code>bool allow_to_be_added_from_qr_code = 10;</code>
     */
    public static final int ALLOW_TO_BE_ADDED_FROM_QR_CODE_FIELD_NUMBER = 10;
    /**
     * <code>bool enable_new_circle_follower_notification = 11;</code>
     */
    public static final int ENABLE_NEW_CIRCLE_FOLLOWER_NOTIFICATION_FIELD_NUMBER = 11;
    /**
     * <code>bool enable_new_circle_comment_notification = 12;</code>
     */
    public static final int ENABLE_NEW_CIRCLE_COMMENT_NOTIFICATION_FIELD_NUMBER = 12;
    /**
     * <code>bool enable_new_circle_like_notification = 13;</code>
     */
    public static final int ENABLE_NEW_CIRCLE_LIKE_NOTIFICATION_FIELD_NUMBER = 13;
    /**
     * <code>bool enable_new_post_notification = 14;</code>
     */
    public static final int ENABLE_NEW_POST_NOTIFICATION_FIELD_NUMBER = 14;
    /**
     * <code>bool enable_post_recommendation_notification = 15;</code>
     */
    public static final int ENABLE_POST_RECOMMENDATION_NOTIFICATION_FIELD_NUMBER = 15;
    private static final UpdateUserSettingsRequest DEFAULT_INSTANCE;
    private static volatile Parser<UpdateUserSettingsRequest> PARSER;
    private int settingsCase_ = 0;
    private Object settings_;

    static {
        DEFAULT_INSTANCE = new UpdateUserSettingsRequest();
        GeneratedMessageLite.registerDefaultInstance(UpdateUserSettingsRequest.class, DEFAULT_INSTANCE);
    }

    private UpdateUserSettingsRequest() {
    }

    public SettingsCase getSettingsCase() {
        return SettingsCase.forNumber(this.settingsCase_);
    }

    private void clearSettings() {
        this.settingsCase_ = 0;
        this.settings_ = null;
    }

    /**
     * <code>bool enable_message_notification = 1;</code>
     */
    public boolean getEnableMessageNotification() {
        if (this.settingsCase_ == 1) {
            return (Boolean) this.settings_;
        }
        return false;
    }

    /**
     * <code>bool enable_message_notification = 1;</code>
     */
    private void setEnableMessageNotification(boolean value) {
        this.settingsCase_ = 1;
        this.settings_ = value;
    }

    /**
     * <code>bool enable_message_notification = 1;</code>
     */
    private void clearEnableMessageNotification() {
        if (this.settingsCase_ == 1) {
            this.settingsCase_ = 0;
            this.settings_ = null;
        }
    }

    /**
     * <code>bool enable_circle_push = 2;</code>
     */
    public boolean getEnableCirclePush() {
        if (this.settingsCase_ == 2) {
            return (Boolean) this.settings_;
        }
        return false;
    }

    /**
     * <code>bool enable_circle_push = 2;</code>
     */
    private void setEnableCirclePush(boolean value) {
        this.settingsCase_ = 2;
        this.settings_ = value;
    }

    /**
     * <code>bool enable_circle_push = 2;</code>
     */
    private void clearEnableCirclePush() {
        if (this.settingsCase_ == 2) {
            this.settingsCase_ = 0;
            this.settings_ = null;
        }
    }

    /**
     * <code>bool enable_sound = 3;</code>
     */
    public boolean getEnableSound() {
        if (this.settingsCase_ == 3) {
            return (Boolean) this.settings_;
        }
        return false;
    }

    /**
     * <code>bool enable_sound = 3;</code>
     */
    private void setEnableSound(boolean value) {
        this.settingsCase_ = 3;
        this.settings_ = value;
    }

    /**
     * <code>bool enable_sound = 3;</code>
     */
    private void clearEnableSound() {
        if (this.settingsCase_ == 3) {
            this.settingsCase_ = 0;
            this.settings_ = null;
        }
    }

    /**
     * <code>bool searchable_by_email = 4;</code>
     */
    public boolean getSearchableByEmail() {
        if (this.settingsCase_ == 4) {
            return (Boolean) this.settings_;
        }
        return false;
    }

    /**
     * <code>bool searchable_by_email = 4;</code>
     */
    private void setSearchableByEmail(boolean value) {
        this.settingsCase_ = 4;
        this.settings_ = value;
    }

    /**
     * <code>bool searchable_by_email = 4;</code>
     */
    private void clearSearchableByEmail() {
        if (this.settingsCase_ == 4) {
            this.settingsCase_ = 0;
            this.settings_ = null;
        }
    }

    /**
     * <code>bool searchable_by_custom_id = 5;</code>
     */
    public boolean getSearchableByCustomId() {
        if (this.settingsCase_ == 5) {
            return (Boolean) this.settings_;
        }
        return false;
    }

    /**
     * <code>bool searchable_by_custom_id = 5;</code>
     */
    private void setSearchableByCustomId(boolean value) {
        this.settingsCase_ = 5;
        this.settings_ = value;
    }

    /**
     * <code>bool searchable_by_custom_id = 5;</code>
     */
    private void clearSearchableByCustomId() {
        if (this.settingsCase_ == 5) {
            this.settingsCase_ = 0;
            this.settings_ = null;
        }
    }

    /**
     * <code>bool searchable_by_phone = 6;</code>
     */
    public boolean getSearchableByPhone() {
        if (this.settingsCase_ == 6) {
            return (Boolean) this.settings_;
        }
        return false;
    }

    /**
     * <code>bool searchable_by_phone = 6;</code>
     */
    private void setSearchableByPhone(boolean value) {
        this.settingsCase_ = 6;
        this.settings_ = value;
    }

    /**
     * <code>bool searchable_by_phone = 6;</code>
     */
    private void clearSearchableByPhone() {
        if (this.settingsCase_ == 6) {
            this.settingsCase_ = 0;
            this.settings_ = null;
        }
    }

    /**
     * <code>bool searchable_by_namecard = 7;</code>
     */
    public boolean getSearchableByNamecard() {
        if (this.settingsCase_ == 7) {
            return (Boolean) this.settings_;
        }
        return false;
    }

    /**
     * <code>bool searchable_by_namecard = 7;</code>
     */
    private void setSearchableByNamecard(boolean value) {
        this.settingsCase_ = 7;
        this.settings_ = value;
    }

    /**
     * <code>bool searchable_by_namecard = 7;</code>
     */
    private void clearSearchableByNamecard() {
        if (this.settingsCase_ == 7) {
            this.settingsCase_ = 0;
            this.settings_ = null;
        }
    }

    /**
     * <code>bool friend_request_confirmation = 8;</code>
     */
    public boolean getFriendRequestConfirmation() {
        if (this.settingsCase_ == 8) {
            return (Boolean) this.settings_;
        }
        return false;
    }

    /**
     * <code>bool friend_request_confirmation = 8;</code>
     */
    private void setFriendRequestConfirmation(boolean value) {
        this.settingsCase_ = 8;
        this.settings_ = value;
    }

    /**
     * <code>bool friend_request_confirmation = 8;</code>
     */
    private void clearFriendRequestConfirmation() {
        if (this.settingsCase_ == 8) {
            this.settingsCase_ = 0;
            this.settings_ = null;
        }
    }

    /**
     * <code>bool allow_to_be_added_from_groupchats = 9;</code>
     */
    public boolean getAllowToBeAddedFromGroupchats() {
        if (this.settingsCase_ == 9) {
            return (Boolean) this.settings_;
        }
        return false;
    }

    /**
     * <code>bool allow_to_be_added_from_groupchats = 9;</code>
     */
    private void setAllowToBeAddedFromGroupchats(boolean value) {
        this.settingsCase_ = 9;
        this.settings_ = value;
    }

    /**
     * <code>bool allow_to_be_added_from_groupchats = 9;</code>
     */
    private void clearAllowToBeAddedFromGroupchats() {
        if (this.settingsCase_ == 9) {
            this.settingsCase_ = 0;
            this.settings_ = null;
        }
    }

    /**
     * <code>bool allow_to_be_added_from_qr_code = 10;</code>
     */
    public boolean getAllowToBeAddedFromQrCode() {
        if (this.settingsCase_ == 10) {
            return (Boolean) this.settings_;
        }
        return false;
    }

    /**
     * <code>bool allow_to_be_added_from_qr_code = 10;</code>
     */
    private void setAllowToBeAddedFromQrCode(boolean value) {
        this.settingsCase_ = 10;
        this.settings_ = value;
    }

    /**
     * <code>bool allow_to_be_added_from_qr_code = 10;</code>
     */
    private void clearAllowToBeAddedFromQrCode() {
        if (this.settingsCase_ == 10) {
            this.settingsCase_ = 0;
            this.settings_ = null;
        }
    }

    /**
     * <code>bool enable_new_circle_follower_notification = 11;</code>
     */
    public boolean getEnableNewCircleFollowerNotification() {
        if (this.settingsCase_ == 11) {
            return (Boolean) this.settings_;
        }
        return false;
    }

    /**
     * <code>bool enable_new_circle_follower_notification = 11;</code>
     */
    private void setEnableNewCircleFollowerNotification(boolean value) {
        this.settingsCase_ = 11;
        this.settings_ = value;
    }

    /**
     * <code>bool enable_new_circle_follower_notification = 11;</code>
     */
    private void clearEnableNewCircleFollowerNotification() {
        if (this.settingsCase_ == 11) {
            this.settingsCase_ = 0;
            this.settings_ = null;
        }
    }

    /**
     * <code>bool enable_new_circle_comment_notification = 12;</code>
     */
    public boolean getEnableNewCircleCommentNotification() {
        if (this.settingsCase_ == 12) {
            return (Boolean) this.settings_;
        }
        return false;
    }

    /**
     * <code>bool enable_new_circle_comment_notification = 12;</code>
     */
    private void setEnableNewCircleCommentNotification(boolean value) {
        this.settingsCase_ = 12;
        this.settings_ = value;
    }

    /**
     * <code>bool enable_new_circle_comment_notification = 12;</code>
     */
    private void clearEnableNewCircleCommentNotification() {
        if (this.settingsCase_ == 12) {
            this.settingsCase_ = 0;
            this.settings_ = null;
        }
    }

    /**
     * <code>bool enable_new_circle_like_notification = 13;</code>
     */
    public boolean getEnableNewCircleLikeNotification() {
        if (this.settingsCase_ == 13) {
            return (Boolean) this.settings_;
        }
        return false;
    }

    /**
     * <code>bool enable_new_circle_like_notification = 13;</code>
     */
    private void setEnableNewCircleLikeNotification(boolean value) {
        this.settingsCase_ = 13;
        this.settings_ = value;
    }

    /**
     * <code>bool enable_new_circle_like_notification = 13;</code>
     */
    private void clearEnableNewCircleLikeNotification() {
        if (this.settingsCase_ == 13) {
            this.settingsCase_ = 0;
            this.settings_ = null;
        }
    }

    /**
     * <code>bool enable_new_post_notification = 14;</code>
     */
    public boolean getEnableNewPostNotification() {
        if (this.settingsCase_ == 14) {
            return (Boolean) this.settings_;
        }
        return false;
    }

    /**
     * <code>bool enable_new_post_notification = 14;</code>
     */
    private void setEnableNewPostNotification(boolean value) {
        this.settingsCase_ = 14;
        this.settings_ = value;
    }

    /**
     * <code>bool enable_new_post_notification = 14;</code>
     */
    private void clearEnableNewPostNotification() {
        if (this.settingsCase_ == 14) {
            this.settingsCase_ = 0;
            this.settings_ = null;
        }
    }

    /**
     * <code>bool enable_post_recommendation_notification = 15;</code>
     */
    public boolean getEnablePostRecommendationNotification() {
        if (this.settingsCase_ == 15) {
            return (Boolean) this.settings_;
        }
        return false;
    }

    /**
     * <code>bool enable_post_recommendation_notification = 15;</code>
     */
    private void setEnablePostRecommendationNotification(boolean value) {
        this.settingsCase_ = 15;
        this.settings_ = value;
    }

    /**
     * <code>bool enable_post_recommendation_notification = 15;</code>
     */
    private void clearEnablePostRecommendationNotification() {
        if (this.settingsCase_ == 15) {
            this.settingsCase_ = 0;
            this.settings_ = null;
        }
    }

    public static UpdateUserSettingsRequest parseFrom(
            ByteBuffer data)
            throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static UpdateUserSettingsRequest parseFrom(
            ByteBuffer data,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static UpdateUserSettingsRequest parseFrom(
            ByteString data)
            throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static UpdateUserSettingsRequest parseFrom(
            ByteString data,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static UpdateUserSettingsRequest parseFrom(byte[] data)
            throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static UpdateUserSettingsRequest parseFrom(
            byte[] data,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static UpdateUserSettingsRequest parseFrom(InputStream input)
            throws IOException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
    }

    public static UpdateUserSettingsRequest parseFrom(
            InputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws IOException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static UpdateUserSettingsRequest parseDelimitedFrom(InputStream input)
            throws IOException {
        return parseDelimitedFrom(DEFAULT_INSTANCE, input);
    }

    public static UpdateUserSettingsRequest parseDelimitedFrom(
            InputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws IOException {
        return parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static UpdateUserSettingsRequest parseFrom(CodedInputStream input)
            throws IOException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
    }

    public static UpdateUserSettingsRequest parseFrom(
            CodedInputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws IOException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static Builder newBuilder() {
        return DEFAULT_INSTANCE.createBuilder();
    }

    public static Builder newBuilder(UpdateUserSettingsRequest prototype) {
        return DEFAULT_INSTANCE.createBuilder(prototype);
    }

    public static UpdateUserSettingsRequest getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static Parser<UpdateUserSettingsRequest> parser() {
        return DEFAULT_INSTANCE.getParserForType();
    }

    @SuppressWarnings({"unchecked", "fallthrough"})
    @Override
    protected final Object dynamicMethod(
            MethodToInvoke method,
            Object arg0, Object arg1) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE: {
                return new UpdateUserSettingsRequest();
            }
            case NEW_BUILDER: {
                return new Builder();
            }
            case BUILD_MESSAGE_INFO: {
                Object[] objects = new Object[]{
                        "settings_",
                        "settingsCase_",
                };
                String info =
                        "\u0000\u000f\u0001\u0000\u0001\u000f\u000f\u0000\u0000\u0000\u0001:\u0000\u0002:\u0000" +
                                "\u0003:\u0000\u0004:\u0000\u0005:\u0000\u0006:\u0000\u0007:\u0000\b:\u0000\t" +
                                ":\u0000\n:\u0000\u000b:\u0000\f:\u0000\r:\u0000\u000e:\u0000\u000f:\u0000";
                return newMessageInfo(DEFAULT_INSTANCE, info, objects);
            }
            case GET_DEFAULT_INSTANCE: {
                return DEFAULT_INSTANCE;
            }
            case GET_PARSER: {
                Parser<UpdateUserSettingsRequest> parser = PARSER;
                if (parser == null) {
                    synchronized (UpdateUserSettingsRequest.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser = new DefaultInstanceBasedParser<UpdateUserSettingsRequest>(DEFAULT_INSTANCE);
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

    public enum SettingsCase {
        ENABLE_MESSAGE_NOTIFICATION(1),
        ENABLE_CIRCLE_PUSH(2),
        ENABLE_SOUND(3),
        SEARCHABLE_BY_EMAIL(4),
        SEARCHABLE_BY_CUSTOM_ID(5),
        SEARCHABLE_BY_PHONE(6),
        SEARCHABLE_BY_NAMECARD(7),
        FRIEND_REQUEST_CONFIRMATION(8),
        ALLOW_TO_BE_ADDED_FROM_GROUPCHATS(9),
        ALLOW_TO_BE_ADDED_FROM_QR_CODE(10),
        ENABLE_NEW_CIRCLE_FOLLOWER_NOTIFICATION(11),
        ENABLE_NEW_CIRCLE_COMMENT_NOTIFICATION(12),
        ENABLE_NEW_CIRCLE_LIKE_NOTIFICATION(13),
        ENABLE_NEW_POST_NOTIFICATION(14),
        ENABLE_POST_RECOMMENDATION_NOTIFICATION(15),
        SETTINGS_NOT_SET(0);

        private final int value;

        SettingsCase(int value){
            this.value = value;
        }

        @Deprecated
        public static SettingsCase valueOf(int value) {
            return forNumber(value);
        }

        public static SettingsCase forNumber(int value) {
            switch (value) {
                case 1:
                    return ENABLE_MESSAGE_NOTIFICATION;
                case 2:
                    return ENABLE_CIRCLE_PUSH;
                case 3:
                    return ENABLE_SOUND;
                case 4:
                    return SEARCHABLE_BY_EMAIL;
                case 5:
                    return SEARCHABLE_BY_CUSTOM_ID;
                case 6:
                    return SEARCHABLE_BY_PHONE;
                case 7:
                    return SEARCHABLE_BY_NAMECARD;
                case 8:
                    return FRIEND_REQUEST_CONFIRMATION;
                case 9:
                    return ALLOW_TO_BE_ADDED_FROM_GROUPCHATS;
                case 10:
                    return ALLOW_TO_BE_ADDED_FROM_QR_CODE;
                case 11:
                    return ENABLE_NEW_CIRCLE_FOLLOWER_NOTIFICATION;
                case 12:
                    return ENABLE_NEW_CIRCLE_COMMENT_NOTIFICATION;
                case 13:
                    return ENABLE_NEW_CIRCLE_LIKE_NOTIFICATION;
                case 14:
                    return ENABLE_NEW_POST_NOTIFICATION;
                case 15:
                    return ENABLE_POST_RECOMMENDATION_NOTIFICATION;
                case 0:
                    return SETTINGS_NOT_SET;
                default:
                    return null;
            }
        }

        public int getNumber() {
            return this.value;
        }
    }

    /**
     * Protobuf type {@code fennelin.api.user.v1.UpdateUserSettingsRequest}
     */
    public static final class Builder extends
            GeneratedMessageLite.Builder<
                    UpdateUserSettingsRequest, Builder> implements
            UpdateUserSettingsRequestOrBuilder {
        // Construct using fennelin.api.user.v1.UpdateUserSettingsRequest.newBuilder()
        private Builder() {
            super(DEFAULT_INSTANCE);
        }


        @Override
        public SettingsCase getSettingsCase() {
            return instance.getSettingsCase();
        }

        public Builder clearSettings() {
            copyOnWrite();
            instance.clearSettings();
            return this;
        }


        /**
         * <code>bool enable_message_notification = 1;</code>
         */
        @Override
        public boolean getEnableMessageNotification() {
            return instance.getEnableMessageNotification();
        }

        /**
         * <code>bool enable_message_notification = 1;</code>
         */
        public Builder setEnableMessageNotification(boolean value) {
            copyOnWrite();
            instance.setEnableMessageNotification(value);
            return this;
        }

        /**
         * <code>bool enable_message_notification = 1;</code>
         */
        public Builder clearEnableMessageNotification() {
            copyOnWrite();
            instance.clearEnableMessageNotification();
            return this;
        }


        /**
         * <code>bool enable_circle_push = 2;</code>
         */
        @Override
        public boolean getEnableCirclePush() {
            return instance.getEnableCirclePush();
        }

        /**
         * <code>bool enable_circle_push = 2;</code>
         */
        public Builder setEnableCirclePush(boolean value) {
            copyOnWrite();
            instance.setEnableCirclePush(value);
            return this;
        }

        /**
         * <code>bool enable_circle_push = 2;</code>
         */
        public Builder clearEnableCirclePush() {
            copyOnWrite();
            instance.clearEnableCirclePush();
            return this;
        }


        /**
         * <code>bool enable_sound = 3;</code>
         */
        @Override
        public boolean getEnableSound() {
            return instance.getEnableSound();
        }

        /**
         * <code>bool enable_sound = 3;</code>
         */
        public Builder setEnableSound(boolean value) {
            copyOnWrite();
            instance.setEnableSound(value);
            return this;
        }

        /**
         * <code>bool enable_sound = 3;</code>
         */
        public Builder clearEnableSound() {
            copyOnWrite();
            instance.clearEnableSound();
            return this;
        }


        /**
         * <code>bool searchable_by_email = 4;</code>
         */
        @Override
        public boolean getSearchableByEmail() {
            return instance.getSearchableByEmail();
        }

        /**
         * <code>bool searchable_by_email = 4;</code>
         */
        public Builder setSearchableByEmail(boolean value) {
            copyOnWrite();
            instance.setSearchableByEmail(value);
            return this;
        }

        /**
         * <code>bool searchable_by_email = 4;</code>
         */
        public Builder clearSearchableByEmail() {
            copyOnWrite();
            instance.clearSearchableByEmail();
            return this;
        }


        /**
         * <code>bool searchable_by_custom_id = 5;</code>
         */
        @Override
        public boolean getSearchableByCustomId() {
            return instance.getSearchableByCustomId();
        }

        /**
         * <code>bool searchable_by_custom_id = 5;</code>
         */
        public Builder setSearchableByCustomId(boolean value) {
            copyOnWrite();
            instance.setSearchableByCustomId(value);
            return this;
        }

        /**
         * <code>bool searchable_by_custom_id = 5;</code>
         */
        public Builder clearSearchableByCustomId() {
            copyOnWrite();
            instance.clearSearchableByCustomId();
            return this;
        }


        /**
         * <code>bool searchable_by_phone = 6;</code>
         */
        @Override
        public boolean getSearchableByPhone() {
            return instance.getSearchableByPhone();
        }

        /**
         * <code>bool searchable_by_phone = 6;</code>
         */
        public Builder setSearchableByPhone(boolean value) {
            copyOnWrite();
            instance.setSearchableByPhone(value);
            return this;
        }

        /**
         * <code>bool searchable_by_phone = 6;</code>
         */
        public Builder clearSearchableByPhone() {
            copyOnWrite();
            instance.clearSearchableByPhone();
            return this;
        }


        /**
         * <code>bool searchable_by_namecard = 7;</code>
         */
        @Override
        public boolean getSearchableByNamecard() {
            return instance.getSearchableByNamecard();
        }

        /**
         * <code>bool searchable_by_namecard = 7;</code>
         */
        public Builder setSearchableByNamecard(boolean value) {
            copyOnWrite();
            instance.setSearchableByNamecard(value);
            return this;
        }

        /**
         * <code>bool searchable_by_namecard = 7;</code>
         */
        public Builder clearSearchableByNamecard() {
            copyOnWrite();
            instance.clearSearchableByNamecard();
            return this;
        }


        /**
         * <code>bool friend_request_confirmation = 8;</code>
         */
        @Override
        public boolean getFriendRequestConfirmation() {
            return instance.getFriendRequestConfirmation();
        }

        /**
         * <code>bool friend_request_confirmation = 8;</code>
         */
        public Builder setFriendRequestConfirmation(boolean value) {
            copyOnWrite();
            instance.setFriendRequestConfirmation(value);
            return this;
        }

        /**
         * <code>bool friend_request_confirmation = 8;</code>
         */
        public Builder clearFriendRequestConfirmation() {
            copyOnWrite();
            instance.clearFriendRequestConfirmation();
            return this;
        }


        /**
         * <code>bool allow_to_be_added_from_groupchats = 9;</code>
         */
        @Override
        public boolean getAllowToBeAddedFromGroupchats() {
            return instance.getAllowToBeAddedFromGroupchats();
        }

        /**
         * <code>bool allow_to_be_added_from_groupchats = 9;</code>
         */
        public Builder setAllowToBeAddedFromGroupchats(boolean value) {
            copyOnWrite();
            instance.setAllowToBeAddedFromGroupchats(value);
            return this;
        }

        /**
         * <code>bool allow_to_be_added_from_groupchats = 9;</code>
         */
        public Builder clearAllowToBeAddedFromGroupchats() {
            copyOnWrite();
            instance.clearAllowToBeAddedFromGroupchats();
            return this;
        }


        /**
         * <code>bool allow_to_be_added_from_qr_code = 10;</code>
         */
        @Override
        public boolean getAllowToBeAddedFromQrCode() {
            return instance.getAllowToBeAddedFromQrCode();
        }

        /**
         * <code>bool allow_to_be_added_from_qr_code = 10;</code>
         */
        public Builder setAllowToBeAddedFromQrCode(boolean value) {
            copyOnWrite();
            instance.setAllowToBeAddedFromQrCode(value);
            return this;
        }

        /**
         * <code>bool allow_to_be_added_from_qr_code = 10;</code>
         */
        public Builder clearAllowToBeAddedFromQrCode() {
            copyOnWrite();
            instance.clearAllowToBeAddedFromQrCode();
            return this;
        }


        /**
         * <code>bool enable_new_circle_follower_notification = 11;</code>
         */
        @Override
        public boolean getEnableNewCircleFollowerNotification() {
            return instance.getEnableNewCircleFollowerNotification();
        }

        /**
         * <code>bool enable_new_circle_follower_notification = 11;</code>
         */
        public Builder setEnableNewCircleFollowerNotification(boolean value) {
            copyOnWrite();
            instance.setEnableNewCircleFollowerNotification(value);
            return this;
        }

        /**
         * <code>bool enable_new_circle_follower_notification = 11;</code>
         */
        public Builder clearEnableNewCircleFollowerNotification() {
            copyOnWrite();
            instance.clearEnableNewCircleFollowerNotification();
            return this;
        }


        /**
         * <code>bool enable_new_circle_comment_notification = 12;</code>
         */
        @Override
        public boolean getEnableNewCircleCommentNotification() {
            return instance.getEnableNewCircleCommentNotification();
        }

        /**
         * <code>bool enable_new_circle_comment_notification = 12;</code>
         */
        public Builder setEnableNewCircleCommentNotification(boolean value) {
            copyOnWrite();
            instance.setEnableNewCircleCommentNotification(value);
            return this;
        }

        /**
         * <code>bool enable_new_circle_comment_notification = 12;</code>
         */
        public Builder clearEnableNewCircleCommentNotification() {
            copyOnWrite();
            instance.clearEnableNewCircleCommentNotification();
            return this;
        }


        /**
         * <code>bool enable_new_circle_like_notification = 13;</code>
         */
        @Override
        public boolean getEnableNewCircleLikeNotification() {
            return instance.getEnableNewCircleLikeNotification();
        }

        /**
         * <code>bool enable_new_circle_like_notification = 13;</code>
         */
        public Builder setEnableNewCircleLikeNotification(boolean value) {
            copyOnWrite();
            instance.setEnableNewCircleLikeNotification(value);
            return this;
        }

        /**
         * <code>bool enable_new_circle_like_notification = 13;</code>
         */
        public Builder clearEnableNewCircleLikeNotification() {
            copyOnWrite();
            instance.clearEnableNewCircleLikeNotification();
            return this;
        }


        /**
         * <code>bool enable_new_post_notification = 14;</code>
         */
        @Override
        public boolean getEnableNewPostNotification() {
            return instance.getEnableNewPostNotification();
        }

        /**
         * <code>bool enable_new_post_notification = 14;</code>
         */
        public Builder setEnableNewPostNotification(boolean value) {
            copyOnWrite();
            instance.setEnableNewPostNotification(value);
            return this;
        }

        /**
         * <code>bool enable_new_post_notification = 14;</code>
         */
        public Builder clearEnableNewPostNotification() {
            copyOnWrite();
            instance.clearEnableNewPostNotification();
            return this;
        }


        /**
         * <code>bool enable_post_recommendation_notification = 15;</code>
         */
        @Override
        public boolean getEnablePostRecommendationNotification() {
            return instance.getEnablePostRecommendationNotification();
        }

        /**
         * <code>bool enable_post_recommendation_notification = 15;</code>
         */
        public Builder setEnablePostRecommendationNotification(boolean value) {
            copyOnWrite();
            instance.setEnablePostRecommendationNotification(value);
            return this;
        }

        /**
         * <code>bool enable_post_recommendation_notification = 15;</code>
         */
        public Builder clearEnablePostRecommendationNotification() {
            copyOnWrite();
            instance.clearEnablePostRecommendationNotification();
            return this;
        }
    }
}

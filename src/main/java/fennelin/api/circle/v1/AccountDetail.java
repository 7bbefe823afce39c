package fennelin.api.circle.v1;

/**
 * Protobuf type {@code AccountDetail}
 */
public final class AccountDetail extends
        com.google.protobuf.GeneratedMessageLite<
                AccountDetail, AccountDetail.Builder> implements
        AccountDetailOrBuilder {
    private AccountDetail() {
        circleUserId_ = "";
        loopUserId_ = "";
        email_ = "";
        name_ = "";
        userBio_ = "";
        userName_ = "";
    }

    /**
     * Protobuf enum {@code AccountDetail.RegisterStatusEnum}
     */
    public enum RegisterStatusEnum
            implements com.google.protobuf.Internal.EnumLite {
        /**
         * <code>REGISTER_STATUS_ENUM_UNSPECIFIED = 0;</code>
         */
        REGISTER_STATUS_ENUM_UNSPECIFIED(0),
        /**
         * <code>REGISTER_STATUS_ENUM_UNLOCKED = 1;</code>
         */
        REGISTER_STATUS_ENUM_UNLOCKED(1),
        /**
         * <code>REGISTER_STATUS_ENUM_WAITLIST = 2;</code>
         */
        REGISTER_STATUS_ENUM_WAITLIST(2),
        /**
         * <code>REGISTER_STATUS_ENUM_UNLOCK_NEEDED = 3;</code>
         */
        REGISTER_STATUS_ENUM_UNLOCK_NEEDED(3),
        /**
         * <code>REGISTER_STATUS_ENUM_UNACTIVATED = 4;</code>
         */
        REGISTER_STATUS_ENUM_UNACTIVATED(4),
        UNRECOGNIZED(-1),
        ;

        /**
         * <code>REGISTER_STATUS_ENUM_UNSPECIFIED = 0;</code>
         */
        public static final int REGISTER_STATUS_ENUM_UNSPECIFIED_VALUE = 0;
        /**
         * <code>REGISTER_STATUS_ENUM_UNLOCKED = 1;</code>
         */
        public static final int REGISTER_STATUS_ENUM_UNLOCKED_VALUE = 1;
        /**
         * <code>REGISTER_STATUS_ENUM_WAITLIST = 2;</code>
         */
        public static final int REGISTER_STATUS_ENUM_WAITLIST_VALUE = 2;
        /**
         * <code>REGISTER_STATUS_ENUM_UNLOCK_NEEDED = 3;</code>
         */
        public static final int REGISTER_STATUS_ENUM_UNLOCK_NEEDED_VALUE = 3;
        /**
         * <code>REGISTER_STATUS_ENUM_UNACTIVATED = 4;</code>
         */
        public static final int REGISTER_STATUS_ENUM_UNACTIVATED_VALUE = 4;


        public final int getNumber() {
            if (this == UNRECOGNIZED) {
                throw new java.lang.IllegalArgumentException(
                        "Can't get the number of an unknown enum value.");
            }
            return value;
        }

        /**
         * @param value The number of the enum to look for.
         * @return The enum associated with the given number.
         * @deprecated Use {@link #forNumber(int)} instead.
         */
        @java.lang.Deprecated
        public static RegisterStatusEnum valueOf(int value) {
            return forNumber(value);
        }

        public static RegisterStatusEnum forNumber(int value) {
            switch (value) {
                case 0:
                    return REGISTER_STATUS_ENUM_UNSPECIFIED;
                case 1:
                    return REGISTER_STATUS_ENUM_UNLOCKED;
                case 2:
                    return REGISTER_STATUS_ENUM_WAITLIST;
                case 3:
                    return REGISTER_STATUS_ENUM_UNLOCK_NEEDED;
                case 4:
                    return REGISTER_STATUS_ENUM_UNACTIVATED;
                default:
                    return null;
            }
        }

        public static com.google.protobuf.Internal.EnumLiteMap<RegisterStatusEnum>
        internalGetValueMap() {
            return internalValueMap;
        }

        private static final com.google.protobuf.Internal.EnumLiteMap<
                RegisterStatusEnum> internalValueMap =
                new com.google.protobuf.Internal.EnumLiteMap<RegisterStatusEnum>() {
                    public RegisterStatusEnum findValueByNumber(int number) {
                        return RegisterStatusEnum.forNumber(number);
                    }
                };

        public static com.google.protobuf.Internal.EnumVerifier
        internalGetVerifier() {
            return RegisterStatusEnumVerifier.INSTANCE;
        }

        private static final class RegisterStatusEnumVerifier implements
                com.google.protobuf.Internal.EnumVerifier {
            static final com.google.protobuf.Internal.EnumVerifier INSTANCE =
                    new RegisterStatusEnumVerifier();

            public boolean isInRange(int number) {
                return RegisterStatusEnum.forNumber(number) != null;
            }
        }

        private final int value;

        private RegisterStatusEnum(int value) {
            this.value = value;
        }
    }

    /**
     * Protobuf enum {@code AccountDetail.AccountStatusEnum}
     */
    public enum AccountStatusEnum
            implements com.google.protobuf.Internal.EnumLite {
        /**
         * <code>ACCOUNT_STATUS_ENUM_UNSPECIFIED = 0;</code>
         */
        ACCOUNT_STATUS_ENUM_UNSPECIFIED(0),
        /**
         * <code>ACCOUNT_STATUS_ENUM_NORMAL = 1;</code>
         */
        ACCOUNT_STATUS_ENUM_NORMAL(1),
        /**
         * <code>ACCOUNT_STATUS_ENUM_BLOCKED = 2;</code>
         */
        ACCOUNT_STATUS_ENUM_BLOCKED(2),
        UNRECOGNIZED(-1),
        ;

        /**
         * <code>ACCOUNT_STATUS_ENUM_UNSPECIFIED = 0;</code>
         */
        public static final int ACCOUNT_STATUS_ENUM_UNSPECIFIED_VALUE = 0;
        /**
         * <code>ACCOUNT_STATUS_ENUM_NORMAL = 1;</code>
         */
        public static final int ACCOUNT_STATUS_ENUM_NORMAL_VALUE = 1;
        /**
         * <code>ACCOUNT_STATUS_ENUM_BLOCKED = 2;</code>
         */
        public static final int ACCOUNT_STATUS_ENUM_BLOCKED_VALUE = 2;


        public final int getNumber() {
            if (this == UNRECOGNIZED) {
                throw new java.lang.IllegalArgumentException(
                        "Can't get the number of an unknown enum value.");
            }
            return value;
        }

        /**
         * @param value The number of the enum to look for.
         * @return The enum associated with the given number.
         * @deprecated Use {@link #forNumber(int)} instead.
         */
        @java.lang.Deprecated
        public static AccountStatusEnum valueOf(int value) {
            return forNumber(value);
        }

        public static AccountStatusEnum forNumber(int value) {
            switch (value) {
                case 0:
                    return ACCOUNT_STATUS_ENUM_UNSPECIFIED;
                case 1:
                    return ACCOUNT_STATUS_ENUM_NORMAL;
                case 2:
                    return ACCOUNT_STATUS_ENUM_BLOCKED;
                default:
                    return null;
            }
        }

        public static com.google.protobuf.Internal.EnumLiteMap<AccountStatusEnum>
        internalGetValueMap() {
            return internalValueMap;
        }

        private static final com.google.protobuf.Internal.EnumLiteMap<
                AccountStatusEnum> internalValueMap =
                new com.google.protobuf.Internal.EnumLiteMap<AccountStatusEnum>() {
                    public AccountStatusEnum findValueByNumber(int number) {
                        return AccountStatusEnum.forNumber(number);
                    }
                };

        public static com.google.protobuf.Internal.EnumVerifier
        internalGetVerifier() {
            return AccountStatusEnumVerifier.INSTANCE;
        }

        private static final class AccountStatusEnumVerifier implements
                com.google.protobuf.Internal.EnumVerifier {
            static final com.google.protobuf.Internal.EnumVerifier INSTANCE =
                    new AccountStatusEnumVerifier();

            public boolean isInRange(int number) {
                return AccountStatusEnum.forNumber(number) != null;
            }
        }

        private final int value;

        private AccountStatusEnum(int value) {
            this.value = value;
        }
    }

    public static final int CIRCLE_USER_ID_FIELD_NUMBER = 1;
    private java.lang.String circleUserId_;

    /**
     * <code>string circle_user_id = 1;</code>
     *
     * @return The circleUserId.
     */
    @java.lang.Override
    public java.lang.String getCircleUserId() {
        return circleUserId_;
    }

    /**
     * <code>string circle_user_id = 1;</code>
     *
     * @return The bytes for circleUserId.
     */
    @java.lang.Override
    public com.google.protobuf.ByteString
    getCircleUserIdBytes() {
        return com.google.protobuf.ByteString.copyFromUtf8(circleUserId_);
    }

    /**
     * <code>string circle_user_id = 1;</code>
     *
     * @param value The circleUserId to set.
     */
    private void setCircleUserId(
            java.lang.String value) {
        value.getClass();

        circleUserId_ = value;
    }

    /**
     * <code>string circle_user_id = 1;</code>
     */
    private void clearCircleUserId() {

        circleUserId_ = getDefaultInstance().getCircleUserId();
    }

    /**
     * <code>string circle_user_id = 1;</code>
     *
     * @param value The bytes for circleUserId to set.
     */
    private void setCircleUserIdBytes(
            com.google.protobuf.ByteString value) {
        checkByteStringIsUtf8(value);
        circleUserId_ = value.toStringUtf8();

    }

    public static final int LOOP_USER_ID_FIELD_NUMBER = 2;
    private java.lang.String loopUserId_;

    /**
     * <code>string loop_user_id = 2;</code>
     *
     * @return The loopUserId.
     */
    @java.lang.Override
    public java.lang.String getLoopUserId() {
        return loopUserId_;
    }

    /**
     * <code>string loop_user_id = 2;</code>
     *
     * @return The bytes for loopUserId.
     */
    @java.lang.Override
    public com.google.protobuf.ByteString
    getLoopUserIdBytes() {
        return com.google.protobuf.ByteString.copyFromUtf8(loopUserId_);
    }

    /**
     * <code>string loop_user_id = 2;</code>
     *
     * @param value The loopUserId to set.
     */
    private void setLoopUserId(
            java.lang.String value) {
        value.getClass();

        loopUserId_ = value;
    }

    /**
     * <code>string loop_user_id = 2;</code>
     */
    private void clearLoopUserId() {

        loopUserId_ = getDefaultInstance().getLoopUserId();
    }

    /**
     * <code>string loop_user_id = 2;</code>
     *
     * @param value The bytes for loopUserId to set.
     */
    private void setLoopUserIdBytes(
            com.google.protobuf.ByteString value) {
        checkByteStringIsUtf8(value);
        loopUserId_ = value.toStringUtf8();

    }

    public static final int EMAIL_FIELD_NUMBER = 3;
    private java.lang.String email_;

    /**
     * <code>string email = 3;</code>
     *
     * @return The email.
     */
    @java.lang.Override
    public java.lang.String getEmail() {
        return email_;
    }

    /**
     * <code>string email = 3;</code>
     *
     * @return The bytes for email.
     */
    @java.lang.Override
    public com.google.protobuf.ByteString
    getEmailBytes() {
        return com.google.protobuf.ByteString.copyFromUtf8(email_);
    }

    /**
     * <code>string email = 3;</code>
     *
     * @param value The email to set.
     */
    private void setEmail(
            java.lang.String value) {
        value.getClass();

        email_ = value;
    }

    /**
     * <code>string email = 3;</code>
     */
    private void clearEmail() {

        email_ = getDefaultInstance().getEmail();
    }

    /**
     * <code>string email = 3;</code>
     *
     * @param value The bytes for email to set.
     */
    private void setEmailBytes(
            com.google.protobuf.ByteString value) {
        checkByteStringIsUtf8(value);
        email_ = value.toStringUtf8();

    }

    public static final int PROFILE_PICTURE_FIELD_NUMBER = 4;
    private Picture profilePicture_;

    /**
     * <code>Picture profile_picture = 4;</code>
     */
    @java.lang.Override
    public boolean hasProfilePicture() {
        return profilePicture_ != null;
    }

    /**
     * <code>Picture profile_picture = 4;</code>
     */
    @java.lang.Override
    public Picture getProfilePicture() {
        return profilePicture_ == null ? Picture.getDefaultInstance() : profilePicture_;
    }

    /**
     * <code>Picture profile_picture = 4;</code>
     */
    private void setProfilePicture(Picture value) {
        value.getClass();
        profilePicture_ = value;

    }

    /**
     * <code>Picture profile_picture = 4;</code>
     */
    private void mergeProfilePicture(Picture value) {
        value.getClass();
        if (profilePicture_ != null &&
                profilePicture_ != Picture.getDefaultInstance()) {
            profilePicture_ =
                    Picture.newBuilder(profilePicture_).mergeFrom(value).buildPartial();
        } else {
            profilePicture_ = value;
        }

    }

    /**
     * <code>Picture profile_picture = 4;</code>
     */
    private void clearProfilePicture() {
        profilePicture_ = null;

    }

    public static final int NAME_FIELD_NUMBER = 5;
    private java.lang.String name_;

    /**
     * <code>string name = 5;</code>
     *
     * @return The name.
     */
    @java.lang.Override
    public java.lang.String getName() {
        return name_;
    }

    /**
     * <code>string name = 5;</code>
     *
     * @return The bytes for name.
     */
    @java.lang.Override
    public com.google.protobuf.ByteString
    getNameBytes() {
        return com.google.protobuf.ByteString.copyFromUtf8(name_);
    }

    /**
     * <code>string name = 5;</code>
     *
     * @param value The name to set.
     */
    private void setName(
            java.lang.String value) {
        value.getClass();

        name_ = value;
    }

    /**
     * <code>string name = 5;</code>
     */
    private void clearName() {

        name_ = getDefaultInstance().getName();
    }

    /**
     * <code>string name = 5;</code>
     *
     * @param value The bytes for name to set.
     */
    private void setNameBytes(
            com.google.protobuf.ByteString value) {
        checkByteStringIsUtf8(value);
        name_ = value.toStringUtf8();

    }

    public static final int GENDER_FIELD_NUMBER = 6;
    private int gender_;

    /**
     * <code>GenderEnum gender = 6;</code>
     *
     * @return The enum numeric value on the wire for gender.
     */
    @java.lang.Override
    public int getGenderValue() {
        return gender_;
    }

    /**
     * <code>GenderEnum gender = 6;</code>
     *
     * @return The gender.
     */
    @java.lang.Override
    public fennelin.api.circle.v1.GenderEnum getGender() {
        fennelin.api.circle.v1.GenderEnum result = fennelin.api.circle.v1.GenderEnum.forNumber(gender_);
        return result == null ? fennelin.api.circle.v1.GenderEnum.UNRECOGNIZED : result;
    }

    /**
     * <code>GenderEnum gender = 6;</code>
     *
     * @param value The enum numeric value on the wire for gender to set.
     */
    private void setGenderValue(int value) {
        gender_ = value;
    }

    /**
     * <code>GenderEnum gender = 6;</code>
     *
     * @param value The gender to set.
     */
    private void setGender(fennelin.api.circle.v1.GenderEnum value) {
        gender_ = value.getNumber();

    }

    /**
     * <code>GenderEnum gender = 6;</code>
     */
    private void clearGender() {

        gender_ = 0;
    }

    public static final int SCHOOL_FIELD_NUMBER = 7;
    private School school_;

    /**
     * <code>School school = 7;</code>
     */
    @java.lang.Override
    public boolean hasSchool() {
        return school_ != null;
    }

    /**
     * <code>School school = 7;</code>
     */
    @java.lang.Override
    public School getSchool() {
        return school_ == null ? School.getDefaultInstance() : school_;
    }

    /**
     * <code>School school = 7;</code>
     */
    private void setSchool(School value) {
        value.getClass();
        school_ = value;

    }

    /**
     * <code>School school = 7;</code>
     */
    private void mergeSchool(School value) {
        value.getClass();
        if (school_ != null &&
                school_ != School.getDefaultInstance()) {
            school_ =
                    School.newBuilder(school_).mergeFrom(value).buildPartial();
        } else {
            school_ = value;
        }

    }

    /**
     * <code>School school = 7;</code>
     */
    private void clearSchool() {
        school_ = null;

    }

    public static final int USER_BIO_FIELD_NUMBER = 8;
    private java.lang.String userBio_;

    /**
     * <code>string user_bio = 8;</code>
     *
     * @return The userBio.
     */
    @java.lang.Override
    public java.lang.String getUserBio() {
        return userBio_;
    }

    /**
     * <code>string user_bio = 8;</code>
     *
     * @return The bytes for userBio.
     */
    @java.lang.Override
    public com.google.protobuf.ByteString
    getUserBioBytes() {
        return com.google.protobuf.ByteString.copyFromUtf8(userBio_);
    }

    /**
     * <code>string user_bio = 8;</code>
     *
     * @param value The userBio to set.
     */
    private void setUserBio(
            java.lang.String value) {
        value.getClass();

        userBio_ = value;
    }

    /**
     * <code>string user_bio = 8;</code>
     */
    private void clearUserBio() {

        userBio_ = getDefaultInstance().getUserBio();
    }

    /**
     * <code>string user_bio = 8;</code>
     *
     * @param value The bytes for userBio to set.
     */
    private void setUserBioBytes(
            com.google.protobuf.ByteString value) {
        checkByteStringIsUtf8(value);
        userBio_ = value.toStringUtf8();

    }

    public static final int USER_NAME_FIELD_NUMBER = 9;
    private java.lang.String userName_;

    /**
     * <code>string user_name = 9;</code>
     *
     * @return The userName.
     */
    @java.lang.Override
    public java.lang.String getUserName() {
        return userName_;
    }

    /**
     * <code>string user_name = 9;</code>
     *
     * @return The bytes for userName.
     */
    @java.lang.Override
    public com.google.protobuf.ByteString
    getUserNameBytes() {
        return com.google.protobuf.ByteString.copyFromUtf8(userName_);
    }

    /**
     * <code>string user_name = 9;</code>
     *
     * @param value The userName to set.
     */
    private void setUserName(
            java.lang.String value) {
        value.getClass();

        userName_ = value;
    }

    /**
     * <code>string user_name = 9;</code>
     */
    private void clearUserName() {

        userName_ = getDefaultInstance().getUserName();
    }

    /**
     * <code>string user_name = 9;</code>
     *
     * @param value The bytes for userName to set.
     */
    private void setUserNameBytes(
            com.google.protobuf.ByteString value) {
        checkByteStringIsUtf8(value);
        userName_ = value.toStringUtf8();

    }

    public static final int CIRCLE_UNLOCK_RANK_FIELD_NUMBER = 10;
    private long circleUnlockRank_;

    /**
     * <code>int64 circle_unlock_rank = 10;</code>
     *
     * @return The circleUnlockRank.
     */
    @java.lang.Override
    public long getCircleUnlockRank() {
        return circleUnlockRank_;
    }

    /**
     * <code>int64 circle_unlock_rank = 10;</code>
     *
     * @param value The circleUnlockRank to set.
     */
    private void setCircleUnlockRank(long value) {

        circleUnlockRank_ = value;
    }

    /**
     * <code>int64 circle_unlock_rank = 10;</code>
     */
    private void clearCircleUnlockRank() {

        circleUnlockRank_ = 0L;
    }

    public static final int REGISTER_STATUS_FIELD_NUMBER = 11;
    private int registerStatus_;

    /**
     * <code>AccountDetail.RegisterStatusEnum register_status = 11;</code>
     *
     * @return The enum numeric value on the wire for registerStatus.
     */
    @java.lang.Override
    public int getRegisterStatusValue() {
        return registerStatus_;
    }

    /**
     * <code>AccountDetail.RegisterStatusEnum register_status = 11;</code>
     *
     * @return The registerStatus.
     */
    @java.lang.Override
    public RegisterStatusEnum getRegisterStatus() {
        RegisterStatusEnum result = RegisterStatusEnum.forNumber(registerStatus_);
        return result == null ? RegisterStatusEnum.UNRECOGNIZED : result;
    }

    /**
     * <code>AccountDetail.RegisterStatusEnum register_status = 11;</code>
     *
     * @param value The enum numeric value on the wire for registerStatus to set.
     */
    private void setRegisterStatusValue(int value) {
        registerStatus_ = value;
    }

    /**
     * <code>AccountDetail.RegisterStatusEnum register_status = 11;</code>
     *
     * @param value The registerStatus to set.
     */
    private void setRegisterStatus(RegisterStatusEnum value) {
        registerStatus_ = value.getNumber();

    }

    /**
     * <code>AccountDetail.RegisterStatusEnum register_status = 11;</code>
     */
    private void clearRegisterStatus() {

        registerStatus_ = 0;
    }

    public static final int ACCOUNT_STATUS_FIELD_NUMBER = 12;
    private int accountStatus_;

    /**
     * <code>AccountDetail.AccountStatusEnum account_status = 12;</code>
     *
     * @return The enum numeric value on the wire for accountStatus.
     */
    @java.lang.Override
    public int getAccountStatusValue() {
        return accountStatus_;
    }

    /**
     * <code>AccountDetail.AccountStatusEnum account_status = 12;</code>
     *
     * @return The accountStatus.
     */
    @java.lang.Override
    public AccountStatusEnum getAccountStatus() {
        AccountStatusEnum result = AccountStatusEnum.forNumber(accountStatus_);
        return result == null ? AccountStatusEnum.UNRECOGNIZED : result;
    }

    /**
     * <code>AccountDetail.AccountStatusEnum account_status = 12;</code>
     *
     * @param value The enum numeric value on the wire for accountStatus to set.
     */
    private void setAccountStatusValue(int value) {
        accountStatus_ = value;
    }

    /**
     * <code>AccountDetail.AccountStatusEnum account_status = 12;</code>
     *
     * @param value The accountStatus to set.
     */
    private void setAccountStatus(AccountStatusEnum value) {
        accountStatus_ = value.getNumber();

    }

    /**
     * <code>AccountDetail.AccountStatusEnum account_status = 12;</code>
     */
    private void clearAccountStatus() {

        accountStatus_ = 0;
    }

    public static AccountDetail parseFrom(
            java.nio.ByteBuffer data)
            throws com.google.protobuf.InvalidProtocolBufferException {
        return com.google.protobuf.GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, data);
    }

    public static AccountDetail parseFrom(
            java.nio.ByteBuffer data,
            com.google.protobuf.ExtensionRegistryLite extensionRegistry)
            throws com.google.protobuf.InvalidProtocolBufferException {
        return com.google.protobuf.GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static AccountDetail parseFrom(
            com.google.protobuf.ByteString data)
            throws com.google.protobuf.InvalidProtocolBufferException {
        return com.google.protobuf.GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, data);
    }

    public static AccountDetail parseFrom(
            com.google.protobuf.ByteString data,
            com.google.protobuf.ExtensionRegistryLite extensionRegistry)
            throws com.google.protobuf.InvalidProtocolBufferException {
        return com.google.protobuf.GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static AccountDetail parseFrom(byte[] data)
            throws com.google.protobuf.InvalidProtocolBufferException {
        return com.google.protobuf.GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, data);
    }

    public static AccountDetail parseFrom(
            byte[] data,
            com.google.protobuf.ExtensionRegistryLite extensionRegistry)
            throws com.google.protobuf.InvalidProtocolBufferException {
        return com.google.protobuf.GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static AccountDetail parseFrom(java.io.InputStream input)
            throws java.io.IOException {
        return com.google.protobuf.GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, input);
    }

    public static AccountDetail parseFrom(
            java.io.InputStream input,
            com.google.protobuf.ExtensionRegistryLite extensionRegistry)
            throws java.io.IOException {
        return com.google.protobuf.GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static AccountDetail parseDelimitedFrom(java.io.InputStream input)
            throws java.io.IOException {
        return parseDelimitedFrom(DEFAULT_INSTANCE, input);
    }

    public static AccountDetail parseDelimitedFrom(
            java.io.InputStream input,
            com.google.protobuf.ExtensionRegistryLite extensionRegistry)
            throws java.io.IOException {
        return parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static AccountDetail parseFrom(
            com.google.protobuf.CodedInputStream input)
            throws java.io.IOException {
        return com.google.protobuf.GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, input);
    }

    public static AccountDetail parseFrom(
            com.google.protobuf.CodedInputStream input,
            com.google.protobuf.ExtensionRegistryLite extensionRegistry)
            throws java.io.IOException {
        return com.google.protobuf.GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static Builder newBuilder() {
        return (Builder) DEFAULT_INSTANCE.createBuilder();
    }

    public static Builder newBuilder(AccountDetail prototype) {
        return DEFAULT_INSTANCE.createBuilder(prototype);
    }

    /**
     * Protobuf type {@code AccountDetail}
     */
    public static final class Builder extends
            com.google.protobuf.GeneratedMessageLite.Builder<
                    AccountDetail, Builder> implements
            AccountDetailOrBuilder {
        private Builder() {
            super(DEFAULT_INSTANCE);
        }


        /**
         * <code>string circle_user_id = 1;</code>
         *
         * @return The circleUserId.
         */
        @java.lang.Override
        public java.lang.String getCircleUserId() {
            return instance.getCircleUserId();
        }

        /**
         * <code>string circle_user_id = 1;</code>
         *
         * @return The bytes for circleUserId.
         */
        @java.lang.Override
        public com.google.protobuf.ByteString
        getCircleUserIdBytes() {
            return instance.getCircleUserIdBytes();
        }

        /**
         * <code>string circle_user_id = 1;</code>
         *
         * @param value The circleUserId to set.
         * @return This builder for chaining.
         */
        public Builder setCircleUserId(
                java.lang.String value) {
            copyOnWrite();
            instance.setCircleUserId(value);
            return this;
        }

        /**
         * <code>string circle_user_id = 1;</code>
         *
         * @return This builder for chaining.
         */
        public Builder clearCircleUserId() {
            copyOnWrite();
            instance.clearCircleUserId();
            return this;
        }

        /**
         * <code>string circle_user_id = 1;</code>
         *
         * @param value The bytes for circleUserId to set.
         * @return This builder for chaining.
         */
        public Builder setCircleUserIdBytes(
                com.google.protobuf.ByteString value) {
            copyOnWrite();
            instance.setCircleUserIdBytes(value);
            return this;
        }

        /**
         * <code>string loop_user_id = 2;</code>
         *
         * @return The loopUserId.
         */
        @java.lang.Override
        public java.lang.String getLoopUserId() {
            return instance.getLoopUserId();
        }

        /**
         * <code>string loop_user_id = 2;</code>
         *
         * @return The bytes for loopUserId.
         */
        @java.lang.Override
        public com.google.protobuf.ByteString
        getLoopUserIdBytes() {
            return instance.getLoopUserIdBytes();
        }

        /**
         * <code>string loop_user_id = 2;</code>
         *
         * @param value The loopUserId to set.
         * @return This builder for chaining.
         */
        public Builder setLoopUserId(
                java.lang.String value) {
            copyOnWrite();
            instance.setLoopUserId(value);
            return this;
        }

        /**
         * <code>string loop_user_id = 2;</code>
         *
         * @return This builder for chaining.
         */
        public Builder clearLoopUserId() {
            copyOnWrite();
            instance.clearLoopUserId();
            return this;
        }

        /**
         * <code>string loop_user_id = 2;</code>
         *
         * @param value The bytes for loopUserId to set.
         * @return This builder for chaining.
         */
        public Builder setLoopUserIdBytes(
                com.google.protobuf.ByteString value) {
            copyOnWrite();
            instance.setLoopUserIdBytes(value);
            return this;
        }

        /**
         * <code>string email = 3;</code>
         *
         * @return The email.
         */
        @java.lang.Override
        public java.lang.String getEmail() {
            return instance.getEmail();
        }

        /**
         * <code>string email = 3;</code>
         *
         * @return The bytes for email.
         */
        @java.lang.Override
        public com.google.protobuf.ByteString
        getEmailBytes() {
            return instance.getEmailBytes();
        }

        /**
         * <code>string email = 3;</code>
         *
         * @param value The email to set.
         * @return This builder for chaining.
         */
        public Builder setEmail(
                java.lang.String value) {
            copyOnWrite();
            instance.setEmail(value);
            return this;
        }

        /**
         * <code>string email = 3;</code>
         *
         * @return This builder for chaining.
         */
        public Builder clearEmail() {
            copyOnWrite();
            instance.clearEmail();
            return this;
        }

        /**
         * <code>string email = 3;</code>
         *
         * @param value The bytes for email to set.
         * @return This builder for chaining.
         */
        public Builder setEmailBytes(
                com.google.protobuf.ByteString value) {
            copyOnWrite();
            instance.setEmailBytes(value);
            return this;
        }

        /**
         * <code>Picture profile_picture = 4;</code>
         */
        @java.lang.Override
        public boolean hasProfilePicture() {
            return instance.hasProfilePicture();
        }

        /**
         * <code>Picture profile_picture = 4;</code>
         */
        @java.lang.Override
        public Picture getProfilePicture() {
            return instance.getProfilePicture();
        }

        /**
         * <code>Picture profile_picture = 4;</code>
         */
        public Builder setProfilePicture(Picture value) {
            copyOnWrite();
            instance.setProfilePicture(value);
            return this;
        }

        /**
         * <code>Picture profile_picture = 4;</code>
         */
        public Builder setProfilePicture(
                Picture.Builder builderForValue) {
            copyOnWrite();
            instance.setProfilePicture(builderForValue.build());
            return this;
        }

        /**
         * <code>Picture profile_picture = 4;</code>
         */
        public Builder mergeProfilePicture(Picture value) {
            copyOnWrite();
            instance.mergeProfilePicture(value);
            return this;
        }

        /**
         * <code>Picture profile_picture = 4;</code>
         */
        public Builder clearProfilePicture() {
            copyOnWrite();
            instance.clearProfilePicture();
            return this;
        }

        /**
         * <code>string name = 5;</code>
         *
         * @return The name.
         */
        @java.lang.Override
        public java.lang.String getName() {
            return instance.getName();
        }

        /**
         * <code>string name = 5;</code>
         *
         * @return The bytes for name.
         */
        @java.lang.Override
        public com.google.protobuf.ByteString
        getNameBytes() {
            return instance.getNameBytes();
        }

        /**
         * <code>string name = 5;</code>
         *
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
         * <code>string name = 5;</code>
         *
         * @return This builder for chaining.
         */
        public Builder clearName() {
            copyOnWrite();
            instance.clearName();
            return this;
        }

        /**
         * <code>string name = 5;</code>
         *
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
         * <code>GenderEnum gender = 6;</code>
         *
         * @return The enum numeric value on the wire for gender.
         */
        @java.lang.Override
        public int getGenderValue() {
            return instance.getGenderValue();
        }

        /**
         * <code>GenderEnum gender = 6;</code>
         *
         * @param value The enum numeric value on the wire for gender to set.
         * @return This builder for chaining.
         */
        public Builder setGenderValue(int value) {
            copyOnWrite();
            instance.setGenderValue(value);
            return this;
        }

        /**
         * <code>GenderEnum gender = 6;</code>
         *
         * @return The gender.
         */
        @java.lang.Override
        public fennelin.api.circle.v1.GenderEnum getGender() {
            return instance.getGender();
        }

        /**
         * <code>GenderEnum gender = 6;</code>
         *
         * @param value The gender to set.
         * @return This builder for chaining.
         */
        public Builder setGender(fennelin.api.circle.v1.GenderEnum value) {
            copyOnWrite();
            instance.setGender(value);
            return this;
        }

        /**
         * <code>GenderEnum gender = 6;</code>
         *
         * @return This builder for chaining.
         */
        public Builder clearGender() {
            copyOnWrite();
            instance.clearGender();
            return this;
        }

        /**
         * <code>School school = 7;</code>
         */
        @java.lang.Override
        public boolean hasSchool() {
            return instance.hasSchool();
        }

        /**
         * <code>School school = 7;</code>
         */
        @java.lang.Override
        public School getSchool() {
            return instance.getSchool();
        }

        /**
         * <code>School school = 7;</code>
         */
        public Builder setSchool(School value) {
            copyOnWrite();
            instance.setSchool(value);
            return this;
        }

        /**
         * <code>School school = 7;</code>
         */
        public Builder setSchool(
                School.Builder builderForValue) {
            copyOnWrite();
            instance.setSchool(builderForValue.build());
            return this;
        }

        /**
         * <code>School school = 7;</code>
         */
        public Builder mergeSchool(School value) {
            copyOnWrite();
            instance.mergeSchool(value);
            return this;
        }

        /**
         * <code>School school = 7;</code>
         */
        public Builder clearSchool() {
            copyOnWrite();
            instance.clearSchool();
            return this;
        }

        /**
         * <code>string user_bio = 8;</code>
         *
         * @return The userBio.
         */
        @java.lang.Override
        public java.lang.String getUserBio() {
            return instance.getUserBio();
        }

        /**
         * <code>string user_bio = 8;</code>
         *
         * @return The bytes for userBio.
         */
        @java.lang.Override
        public com.google.protobuf.ByteString
        getUserBioBytes() {
            return instance.getUserBioBytes();
        }

        /**
         * <code>string user_bio = 8;</code>
         *
         * @param value The userBio to set.
         * @return This builder for chaining.
         */
        public Builder setUserBio(
                java.lang.String value) {
            copyOnWrite();
            instance.setUserBio(value);
            return this;
        }

        /**
         * <code>string user_bio = 8;</code>
         *
         * @return This builder for chaining.
         */
        public Builder clearUserBio() {
            copyOnWrite();
            instance.clearUserBio();
            return this;
        }

        /**
         * <code>string user_bio = 8;</code>
         *
         * @param value The bytes for userBio to set.
         * @return This builder for chaining.
         */
        public Builder setUserBioBytes(
                com.google.protobuf.ByteString value) {
            copyOnWrite();
            instance.setUserBioBytes(value);
            return this;
        }

        /**
         * <code>string user_name = 9;</code>
         *
         * @return The userName.
         */
        @java.lang.Override
        public java.lang.String getUserName() {
            return instance.getUserName();
        }

        /**
         * <code>string user_name = 9;</code>
         *
         * @return The bytes for userName.
         */
        @java.lang.Override
        public com.google.protobuf.ByteString
        getUserNameBytes() {
            return instance.getUserNameBytes();
        }

        /**
         * <code>string user_name = 9;</code>
         *
         * @param value The userName to set.
         * @return This builder for chaining.
         */
        public Builder setUserName(
                java.lang.String value) {
            copyOnWrite();
            instance.setUserName(value);
            return this;
        }

        /**
         * <code>string user_name = 9;</code>
         *
         * @return This builder for chaining.
         */
        public Builder clearUserName() {
            copyOnWrite();
            instance.clearUserName();
            return this;
        }

        /**
         * <code>string user_name = 9;</code>
         *
         * @param value The bytes for userName to set.
         * @return This builder for chaining.
         */
        public Builder setUserNameBytes(
                com.google.protobuf.ByteString value) {
            copyOnWrite();
            instance.setUserNameBytes(value);
            return this;
        }

        /**
         * <code>int64 circle_unlock_rank = 10;</code>
         *
         * @return The circleUnlockRank.
         */
        @java.lang.Override
        public long getCircleUnlockRank() {
            return instance.getCircleUnlockRank();
        }

        /**
         * <code>int64 circle_unlock_rank = 10;</code>
         *
         * @param value The circleUnlockRank to set.
         * @return This builder for chaining.
         */
        public Builder setCircleUnlockRank(long value) {
            copyOnWrite();
            instance.setCircleUnlockRank(value);
            return this;
        }

        /**
         * <code>int64 circle_unlock_rank = 10;</code>
         *
         * @return This builder for chaining.
         */
        public Builder clearCircleUnlockRank() {
            copyOnWrite();
            instance.clearCircleUnlockRank();
            return this;
        }

        /**
         * <code>AccountDetail.RegisterStatusEnum register_status = 11;</code>
         *
         * @return The enum numeric value on the wire for registerStatus.
         */
        @java.lang.Override
        public int getRegisterStatusValue() {
            return instance.getRegisterStatusValue();
        }

        /**
         * <code>AccountDetail.RegisterStatusEnum register_status = 11;</code>
         *
         * @param value The enum numeric value on the wire for registerStatus to set.
         * @return This builder for chaining.
         */
        public Builder setRegisterStatusValue(int value) {
            copyOnWrite();
            instance.setRegisterStatusValue(value);
            return this;
        }

        /**
         * <code>AccountDetail.RegisterStatusEnum register_status = 11;</code>
         *
         * @return The registerStatus.
         */
        @java.lang.Override
        public RegisterStatusEnum getRegisterStatus() {
            return instance.getRegisterStatus();
        }

        /**
         * <code>AccountDetail.RegisterStatusEnum register_status = 11;</code>
         *
         * @param value The registerStatus to set.
         * @return This builder for chaining.
         */
        public Builder setRegisterStatus(RegisterStatusEnum value) {
            copyOnWrite();
            instance.setRegisterStatus(value);
            return this;
        }

        /**
         * <code>AccountDetail.RegisterStatusEnum register_status = 11;</code>
         *
         * @return This builder for chaining.
         */
        public Builder clearRegisterStatus() {
            copyOnWrite();
            instance.clearRegisterStatus();
            return this;
        }

        /**
         * <code>AccountDetail.AccountStatusEnum account_status = 12;</code>
         *
         * @return The enum numeric value on the wire for accountStatus.
         */
        @java.lang.Override
        public int getAccountStatusValue() {
            return instance.getAccountStatusValue();
        }

        /**
         * <code>AccountDetail.AccountStatusEnum account_status = 12;</code>
         *
         * @param value The enum numeric value on the wire for accountStatus to set.
         * @return This builder for chaining.
         */
        public Builder setAccountStatusValue(int value) {
            copyOnWrite();
            instance.setAccountStatusValue(value);
            return this;
        }

        /**
         * <code>AccountDetail.AccountStatusEnum account_status = 12;</code>
         *
         * @return The accountStatus.
         */
        @java.lang.Override
        public AccountStatusEnum getAccountStatus() {
            return instance.getAccountStatus();
        }

        /**
         * <code>AccountDetail.AccountStatusEnum account_status = 12;</code>
         *
         * @param value The accountStatus to set.
         * @return This builder for chaining.
         */
        public Builder setAccountStatus(AccountStatusEnum value) {
            copyOnWrite();
            instance.setAccountStatus(value);
            return this;
        }

        /**
         * <code>AccountDetail.AccountStatusEnum account_status = 12;</code>
         *
         * @return This builder for chaining.
         */
        public Builder clearAccountStatus() {
            copyOnWrite();
            instance.clearAccountStatus();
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
                return new AccountDetail();
            }
            case NEW_BUILDER: {
                return new Builder();
            }
            case BUILD_MESSAGE_INFO: {
                java.lang.Object[] objects = new java.lang.Object[]{
                        "circleUserId_",
                        "loopUserId_",
                        "email_",
                        "profilePicture_",
                        "name_",
                        "gender_",
                        "school_",
                        "userBio_",
                        "userName_",
                        "circleUnlockRank_",
                        "registerStatus_",
                        "accountStatus_",
                };
                java.lang.String info =
                        "\0\f\0\0\u0001\f\f\0\0\0\u0001\u0208\u0002\u0208\u0003\u0208\u0004\t" +
                                "\u0005\u0208\u0006\f\u0007\t\b\u0208\t\u0208\n\u0003\u000b\f\f\f";
                return newMessageInfo(DEFAULT_INSTANCE, info, objects);
            }
            case GET_DEFAULT_INSTANCE: {
                return DEFAULT_INSTANCE;
            }
            case GET_PARSER: {
                com.google.protobuf.Parser<AccountDetail> parser = PARSER;
                if (parser == null) {
                    synchronized (AccountDetail.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser =
                                    new DefaultInstanceBasedParser<AccountDetail>(DEFAULT_INSTANCE);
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
            default: {
                throw new UnsupportedOperationException();
            }
        }
    }


    private static final AccountDetail DEFAULT_INSTANCE;

    static {
        AccountDetail defaultInstance = new AccountDetail();
        // New instances are implicitly immutable so no need to make
        // immutable.
        DEFAULT_INSTANCE = defaultInstance;
        com.google.protobuf.GeneratedMessageLite.registerDefaultInstance(
                AccountDetail.class, defaultInstance);
    }

    public static AccountDetail getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    private static volatile com.google.protobuf.Parser<AccountDetail> PARSER;

    public static com.google.protobuf.Parser<AccountDetail> parser() {
        return DEFAULT_INSTANCE.getParserForType();
    }
}

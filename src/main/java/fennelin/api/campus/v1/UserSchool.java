package fennelin.api.campus.v1;

import com.google.protobuf.GeneratedMessageLite;

/**
 * Protobuf type {@code fennelin.api.campus.v1.UserSchool}
 */
public final class UserSchool extends
        GeneratedMessageLite<UserSchool, UserSchool.Builder> implements
        // @@protoc_insertion_point(message_implements:fennelin.api.campus.v1.UserSchool)
        UserSchoolOrBuilder {
    private UserSchool() {
    }
    /**
     * Protobuf enum {@code fennelin.api.campus.v1.UserSchool.VerifyStatus}
     */
    public enum VerifyStatus
            implements com.google.protobuf.Internal.EnumLite {
        /**
         * <code>VERIFY_STATUS_UNSPECIFIED = 0;</code>
         */
        VERIFY_STATUS_UNSPECIFIED(0),
        /**
         * <pre>
         * 用户已经验证过
         * </pre>
         *
         * <code>VERIFY_STATUS_VERIFIED = 1;</code>
         */
        VERIFY_STATUS_VERIFIED(1),
        /**
         * <pre>
         * 用户尚未验证过
         * </pre>
         *
         * <code>VERIFY_STATUS_UNVERIFIED = 2;</code>
         */
        VERIFY_STATUS_UNVERIFIED(2),
        /**
         * <pre>
         * 用户正在验证
         * </pre>
         *
         * <code>VERIFY_STATUS_VERIFYING = 3;</code>
         */
        VERIFY_STATUS_VERIFYING(3),
        UNRECOGNIZED(-1),
        ;

        /**
         * <code>VERIFY_STATUS_UNSPECIFIED = 0;</code>
         */
        public static final int VERIFY_STATUS_UNSPECIFIED_VALUE = 0;
        /**
         * <pre>
         * 用户已经验证过
         * </pre>
         *
         * <code>VERIFY_STATUS_VERIFIED = 1;</code>
         */
        public static final int VERIFY_STATUS_VERIFIED_VALUE = 1;
        /**
         * <pre>
         * 用户尚未验证过
         * </pre>
         *
         * <code>VERIFY_STATUS_UNVERIFIED = 2;</code>
         */
        public static final int VERIFY_STATUS_UNVERIFIED_VALUE = 2;
        /**
         * <pre>
         * 用户正在验证
         * </pre>
         *
         * <code>VERIFY_STATUS_VERIFYING = 3;</code>
         */
        public static final int VERIFY_STATUS_VERIFYING_VALUE = 3;


        @java.lang.Override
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
        public static VerifyStatus valueOf(int value) {
            return forNumber(value);
        }

        public static VerifyStatus forNumber(int value) {
            switch (value) {
                case 0: return VERIFY_STATUS_UNSPECIFIED;
                case 1: return VERIFY_STATUS_VERIFIED;
                case 2: return VERIFY_STATUS_UNVERIFIED;
                case 3: return VERIFY_STATUS_VERIFYING;
                default: return null;
            }
        }

        public static com.google.protobuf.Internal.EnumLiteMap<VerifyStatus>
        internalGetValueMap() {
            return internalValueMap;
        }
        private static final com.google.protobuf.Internal.EnumLiteMap<
                VerifyStatus> internalValueMap =
                new com.google.protobuf.Internal.EnumLiteMap<VerifyStatus>() {
                    @java.lang.Override
                    public VerifyStatus findValueByNumber(int number) {
                        return VerifyStatus.forNumber(number);
                    }
                };

        public static com.google.protobuf.Internal.EnumVerifier
        internalGetVerifier() {
            return VerifyStatusVerifier.INSTANCE;
        }

        private static final class VerifyStatusVerifier implements
                com.google.protobuf.Internal.EnumVerifier {
            static final com.google.protobuf.Internal.EnumVerifier
                    INSTANCE = new VerifyStatusVerifier();
            @java.lang.Override
            public boolean isInRange(int number) {
                return VerifyStatus.forNumber(number) != null;
            }
        };

        private final int value;

        private VerifyStatus(int value) {
            this.value = value;
        }

        // @@protoc_insertion_point(enum_scope:fennelin.api.campus.v1.UserSchool.VerifyStatus)
    }

    public static final int SCHOOL_FIELD_NUMBER = 1;
    private fennelin.api.campus.v1.School school_;
    /**
     * <pre>
     * 学校信息
     * </pre>
     *
     * <code>.fennelin.api.campus.v1.School school = 1;</code>
     */
    @java.lang.Override
    public boolean hasSchool() {
        return school_ != null;
    }
    /**
     * <pre>
     * 学校信息
     * </pre>
     *
     * <code>.fennelin.api.campus.v1.School school = 1;</code>
     */
    @java.lang.Override
    public fennelin.api.campus.v1.School getSchool() {
        return school_ == null ? fennelin.api.campus.v1.School.getDefaultInstance() : school_;
    }
    /**
     * <pre>
     * 学校信息
     * </pre>
     *
     * <code>.fennelin.api.campus.v1.School school = 1;</code>
     */
    private void setSchool(fennelin.api.campus.v1.School value) {
        value.getClass();
        school_ = value;

    }
    /**
     * <pre>
     * 学校信息
     * </pre>
     *
     * <code>.fennelin.api.campus.v1.School school = 1;</code>
     */
    @java.lang.SuppressWarnings({"ReferenceEquality"})
    private void mergeSchool(fennelin.api.campus.v1.School value) {
        value.getClass();
        if (school_ != null &&
                school_ != fennelin.api.campus.v1.School.getDefaultInstance()) {
            school_ =
                    fennelin.api.campus.v1.School.newBuilder(school_).mergeFrom(value).buildPartial();
        } else {
            school_ = value;
        }

    }
    /**
     * <pre>
     * 学校信息
     * </pre>
     *
     * <code>.fennelin.api.campus.v1.School school = 1;</code>
     */
    private void clearSchool() {
        school_ = null;

    }

    public static final int STATUS_FIELD_NUMBER = 2;
    private int status_;
    /**
     * <pre>
     * 验证情况
     * </pre>
     *
     * <code>.fennelin.api.campus.v1.UserSchool.VerifyStatus status = 2;</code>
     * @return The enum numeric value on the wire for status.
     */
    @java.lang.Override
    public int getStatusValue() {
        return status_;
    }
    /**
     * <pre>
     * 验证情况
     * </pre>
     *
     * <code>.fennelin.api.campus.v1.UserSchool.VerifyStatus status = 2;</code>
     * @return The status.
     */
    @java.lang.Override
    public fennelin.api.campus.v1.UserSchool.VerifyStatus getStatus() {
        fennelin.api.campus.v1.UserSchool.VerifyStatus result = fennelin.api.campus.v1.UserSchool.VerifyStatus.forNumber(status_);
        return result == null ? fennelin.api.campus.v1.UserSchool.VerifyStatus.UNRECOGNIZED : result;
    }
    /**
     * <pre>
     * 验证情况
     * </pre>
     *
     * <code>.fennelin.api.campus.v1.UserSchool.VerifyStatus status = 2;</code>
     * @param value The enum numeric value on the wire for status to set.
     */
    private void setStatusValue(int value) {
        status_ = value;
    }
    /**
     * <pre>
     * 验证情况
     * </pre>
     *
     * <code>.fennelin.api.campus.v1.UserSchool.VerifyStatus status = 2;</code>
     * @param value The status to set.
     */
    private void setStatus(fennelin.api.campus.v1.UserSchool.VerifyStatus value) {
        status_ = value.getNumber();

    }
    /**
     * <pre>
     * 验证情况
     * </pre>
     *
     * <code>.fennelin.api.campus.v1.UserSchool.VerifyStatus status = 2;</code>
     */
    private void clearStatus() {
        status_ = 0;

    }

    public static final int LATEST_UPDATED_TIME_FIELD_NUMBER = 3;
    private long latestUpdatedTime_;
    /**
     * <pre>
     * 最后一次更新时间戳
     * </pre>
     *
     * <code>int64 latest_updated_time = 3;</code>
     * @return The latestUpdatedTime.
     */
    @java.lang.Override
    public long getLatestUpdatedTime() {
        return latestUpdatedTime_;
    }
    /**
     * <pre>
     * 最后一次更新时间戳
     * </pre>
     *
     * <code>int64 latest_updated_time = 3;</code>
     * @param value The latestUpdatedTime to set.
     */
    private void setLatestUpdatedTime(long value) {

        latestUpdatedTime_ = value;
    }
    /**
     * <pre>
     * 最后一次更新时间戳
     * </pre>
     *
     * <code>int64 latest_updated_time = 3;</code>
     */
    private void clearLatestUpdatedTime() {

        latestUpdatedTime_ = 0L;
    }

    public static fennelin.api.campus.v1.UserSchool parseFrom(
            java.nio.ByteBuffer data)
            throws com.google.protobuf.InvalidProtocolBufferException {
        return com.google.protobuf.GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, data);
    }
    public static fennelin.api.campus.v1.UserSchool parseFrom(
            java.nio.ByteBuffer data,
            com.google.protobuf.ExtensionRegistryLite extensionRegistry)
            throws com.google.protobuf.InvalidProtocolBufferException {
        return com.google.protobuf.GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static fennelin.api.campus.v1.UserSchool parseFrom(
            com.google.protobuf.ByteString data)
            throws com.google.protobuf.InvalidProtocolBufferException {
        return com.google.protobuf.GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, data);
    }
    public static fennelin.api.campus.v1.UserSchool parseFrom(
            com.google.protobuf.ByteString data,
            com.google.protobuf.ExtensionRegistryLite extensionRegistry)
            throws com.google.protobuf.InvalidProtocolBufferException {
        return com.google.protobuf.GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static fennelin.api.campus.v1.UserSchool parseFrom(byte[] data)
            throws com.google.protobuf.InvalidProtocolBufferException {
        return com.google.protobuf.GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, data);
    }
    public static fennelin.api.campus.v1.UserSchool parseFrom(
            byte[] data,
            com.google.protobuf.ExtensionRegistryLite extensionRegistry)
            throws com.google.protobuf.InvalidProtocolBufferException {
        return com.google.protobuf.GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static fennelin.api.campus.v1.UserSchool parseFrom(java.io.InputStream input)
            throws java.io.IOException {
        return com.google.protobuf.GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, input);
    }
    public static fennelin.api.campus.v1.UserSchool parseFrom(
            java.io.InputStream input,
            com.google.protobuf.ExtensionRegistryLite extensionRegistry)
            throws java.io.IOException {
        return com.google.protobuf.GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, input, extensionRegistry);
    }
    public static fennelin.api.campus.v1.UserSchool parseDelimitedFrom(java.io.InputStream input)
            throws java.io.IOException {
        return parseDelimitedFrom(DEFAULT_INSTANCE, input);
    }
    public static fennelin.api.campus.v1.UserSchool parseDelimitedFrom(
            java.io.InputStream input,
            com.google.protobuf.ExtensionRegistryLite extensionRegistry)
            throws java.io.IOException {
        return parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }
    public static fennelin.api.campus.v1.UserSchool parseFrom(
            com.google.protobuf.CodedInputStream input)
            throws java.io.IOException {
        return com.google.protobuf.GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, input);
    }
    public static fennelin.api.campus.v1.UserSchool parseFrom(
            com.google.protobuf.CodedInputStream input,
            com.google.protobuf.ExtensionRegistryLite extensionRegistry)
            throws java.io.IOException {
        return com.google.protobuf.GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static Builder newBuilder() {
        return (Builder) DEFAULT_INSTANCE.createBuilder();
    }
    public static Builder newBuilder(fennelin.api.campus.v1.UserSchool prototype) {
        return (Builder) DEFAULT_INSTANCE.createBuilder(prototype);
    }

    /**
     * <pre>
     * 用户的学校信息
     * </pre>
     *
     * Protobuf type {@code fennelin.api.campus.v1.UserSchool}
     */
    public static final class Builder extends
            com.google.protobuf.GeneratedMessageLite.Builder<
                    fennelin.api.campus.v1.UserSchool, Builder> implements
            // @@protoc_insertion_point(builder_implements:fennelin.api.campus.v1.UserSchool)
            fennelin.api.campus.v1.UserSchoolOrBuilder {
        // Construct using fennelin.api.campus.v1.UserSchool.newBuilder()
        private Builder() {
            super(DEFAULT_INSTANCE);
        }


        /**
         * <pre>
         * 学校信息
         * </pre>
         *
         * <code>.fennelin.api.campus.v1.School school = 1;</code>
         */
        @java.lang.Override
        public boolean hasSchool() {
            return instance.hasSchool();
        }
        /**
         * <pre>
         * 学校信息
         * </pre>
         *
         * <code>.fennelin.api.campus.v1.School school = 1;</code>
         */
        @java.lang.Override
        public fennelin.api.campus.v1.School getSchool() {
            return instance.getSchool();
        }
        /**
         * <pre>
         * 学校信息
         * </pre>
         *
         * <code>.fennelin.api.campus.v1.School school = 1;</code>
         */
        public Builder setSchool(fennelin.api.campus.v1.School value) {
            copyOnWrite();
            instance.setSchool(value);
            return this;
        }
        /**
         * <pre>
         * 学校信息
         * </pre>
         *
         * <code>.fennelin.api.campus.v1.School school = 1;</code>
         */
        public Builder setSchool(
                fennelin.api.campus.v1.School.Builder builderForValue) {
            copyOnWrite();
            instance.setSchool(builderForValue.build());
            return this;
        }
        /**
         * <pre>
         * 学校信息
         * </pre>
         *
         * <code>.fennelin.api.campus.v1.School school = 1;</code>
         */
        public Builder mergeSchool(fennelin.api.campus.v1.School value) {
            copyOnWrite();
            instance.mergeSchool(value);
            return this;
        }
        /**
         * <pre>
         * 学校信息
         * </pre>
         *
         * <code>.fennelin.api.campus.v1.School school = 1;</code>
         */
        public Builder clearSchool() {  copyOnWrite();
            instance.clearSchool();
            return this;
        }

        /**
         * <pre>
         * 验证情况
         * </pre>
         *
         * <code>.fennelin.api.campus.v1.UserSchool.VerifyStatus status = 2;</code>
         * @return The enum numeric value on the wire for status.
         */
        @java.lang.Override
        public int getStatusValue() {
            return instance.getStatusValue();
        }
        /**
         * <pre>
         * 验证情况
         * </pre>
         *
         * <code>.fennelin.api.campus.v1.UserSchool.VerifyStatus status = 2;</code>
         * @param value The enum numeric value on the wire for status to set.
         * @return This builder for chaining.
         */
        public Builder setStatusValue(int value) {
            copyOnWrite();
            instance.setStatusValue(value);
            return this;
        }
        /**
         * <pre>
         * 验证情况
         * </pre>
         *
         * <code>.fennelin.api.campus.v1.UserSchool.VerifyStatus status = 2;</code>
         * @return The status.
         */
        @java.lang.Override
        public fennelin.api.campus.v1.UserSchool.VerifyStatus getStatus() {
            return instance.getStatus();
        }
        /**
         * <pre>
         * 验证情况
         * </pre>
         *
         * <code>.fennelin.api.campus.v1.UserSchool.VerifyStatus status = 2;</code>
         * @param value The status to set.
         * @return This builder for chaining.
         */
        public Builder setStatus(fennelin.api.campus.v1.UserSchool.VerifyStatus value) {
            copyOnWrite();
            instance.setStatus(value);
            return this;
        }
        /**
         * <pre>
         * 验证情况
         * </pre>
         *
         * <code>.fennelin.api.campus.v1.UserSchool.VerifyStatus status = 2;</code>
         * @return This builder for chaining.
         */
        public Builder clearStatus() {
            copyOnWrite();
            instance.clearStatus();
            return this;
        }

        /**
         * <pre>
         * 最后一次更新时间戳
         * </pre>
         *
         * <code>int64 latest_updated_time = 3;</code>
         * @return The latestUpdatedTime.
         */
        @java.lang.Override
        public long getLatestUpdatedTime() {
            return instance.getLatestUpdatedTime();
        }
        /**
         * <pre>
         * 最后一次更新时间戳
         * </pre>
         *
         * <code>int64 latest_updated_time = 3;</code>
         * @param value The latestUpdatedTime to set.
         * @return This builder for chaining.
         */
        public Builder setLatestUpdatedTime(long value) {
            copyOnWrite();
            instance.setLatestUpdatedTime(value);
            return this;
        }
        /**
         * <pre>
         * 最后一次更新时间戳
         * </pre>
         *
         * <code>int64 latest_updated_time = 3;</code>
         * @return This builder for chaining.
         */
        public Builder clearLatestUpdatedTime() {
            copyOnWrite();
            instance.clearLatestUpdatedTime();
            return this;
        }

        // @@protoc_insertion_point(builder_scope:fennelin.api.campus.v1.UserSchool)
    }
    @java.lang.SuppressWarnings({"unchecked", "fallthrough"})
    @java.lang.Override
    protected final java.lang.Object dynamicMethod(
            com.google.protobuf.GeneratedMessageLite.MethodToInvoke method,
            java.lang.Object arg0, java.lang.Object arg1) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE: {
                return new fennelin.api.campus.v1.UserSchool();
            }
            case NEW_BUILDER: {
                return new Builder();
            }
            case BUILD_MESSAGE_INFO: {
                java.lang.Object[] objects = new java.lang.Object[] {
                        "school_",
                        "status_",
                        "latestUpdatedTime_",
                };
                java.lang.String info =
                        "\u0000\u0003\u0000\u0000\u0001\u0003\u0003\u0000\u0000\u0000\u0001\t\u0002" +
                                "\f\u0003\u0003";
                return newMessageInfo(DEFAULT_INSTANCE, info, objects);
            }
            case GET_DEFAULT_INSTANCE: {
                return DEFAULT_INSTANCE;
            }
            case GET_PARSER: {
                com.google.protobuf.Parser<fennelin.api.campus.v1.UserSchool> parser = PARSER;
                if (parser == null) {
                    synchronized (fennelin.api.campus.v1.UserSchool.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser =
                                    new DefaultInstanceBasedParser<fennelin.api.campus.v1.UserSchool>(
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


    // @@protoc_insertion_point(class_scope:fennelin.api.campus.v1.UserSchool)
    private static final fennelin.api.campus.v1.UserSchool DEFAULT_INSTANCE;
    static {
        // New instances are implicitly immutable so no need to make
        // immutable.
        UserSchool defaultInstance = new UserSchool();
        DEFAULT_INSTANCE = defaultInstance;
        com.google.protobuf.GeneratedMessageLite.registerDefaultInstance(
                UserSchool.class, defaultInstance);
    }

    public static fennelin.api.campus.v1.UserSchool getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    private static volatile com.google.protobuf.Parser<UserSchool> PARSER;

    public static com.google.protobuf.Parser<fennelin.api.campus.v1.UserSchool> parser() {
        return DEFAULT_INSTANCE.getParserForType();
    }
}

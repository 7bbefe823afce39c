package fennelin.api.user.v1;

import com.google.protobuf.GeneratedMessageLite;

public final class SendVerificationCodeRequest extends
        GeneratedMessageLite<
                SendVerificationCodeRequest, SendVerificationCodeRequest.Builder> implements
        SendVerificationCodeRequestOrBuilder {
    private SendVerificationCodeRequest() {
    }

    private int sourceCase_ = 0;
    private java.lang.Object source_;

    public enum SourceCase {
        REGISTER_REQUEST(1),
        LOGIN_REQUEST(2),
        LINK_ACCOUNT_WITH_PHONE_OR_EMAIL_REQUEST(3),
        AUTHENTICATE_ACCOUNT_EMAIL_REQUEST(4),
        SOURCE_NOT_SET(0);
        private final int value;

        SourceCase(int value) {
            this.value = value;
        }

        /**
         * @param value The number of the enum to look for.
         * @return The enum associated with the given number.
         * @deprecated Use {@link #forNumber(int)} instead.
         */
        @java.lang.Deprecated
        public static SourceCase valueOf(int value) {
            return forNumber(value);
        }

        public static SourceCase forNumber(int value) {
            switch (value) {
                case 1:
                    return REGISTER_REQUEST;
                case 2:
                    return LOGIN_REQUEST;
                case 3:
                    return LINK_ACCOUNT_WITH_PHONE_OR_EMAIL_REQUEST;
                case 4:
                    return AUTHENTICATE_ACCOUNT_EMAIL_REQUEST;
                case 0:
                    return SOURCE_NOT_SET;
                default:
                    return null;
            }
        }

        public int getNumber() {
            return this.value;
        }
    }

    ;

    public SourceCase
    getSourceCase() {
        return SourceCase.forNumber(
                sourceCase_);
    }

    private void clearSource() {
        sourceCase_ = 0;
        source_ = null;
    }

    public static final int REGISTER_REQUEST_FIELD_NUMBER = 1;

    /**
     * <code>.fennelin.api.user.v1.RegisterRequest register_request = 1;</code>
     */
    @java.lang.Override
    public boolean hasRegisterRequest() {
        return sourceCase_ == 1;
    }

    /**
     * <code>.fennelin.api.user.v1.RegisterRequest register_request = 1;</code>
     */
    @java.lang.Override
    public fennelin.api.user.v1.RegisterRequest getRegisterRequest() {
        if (sourceCase_ == 1) {
            return (fennelin.api.user.v1.RegisterRequest) source_;
        }
        return fennelin.api.user.v1.RegisterRequest.getDefaultInstance();
    }

    /**
     * <code>.fennelin.api.user.v1.RegisterRequest register_request = 1;</code>
     */
    private void setRegisterRequest(fennelin.api.user.v1.RegisterRequest value) {
        value.getClass();
        source_ = value;
        sourceCase_ = 1;
    }

    /**
     * <code>.fennelin.api.user.v1.RegisterRequest register_request = 1;</code>
     */
    private void mergeRegisterRequest(fennelin.api.user.v1.RegisterRequest value) {
        value.getClass();
        if (sourceCase_ == 1 &&
                source_ != fennelin.api.user.v1.RegisterRequest.getDefaultInstance()) {
            source_ = fennelin.api.user.v1.RegisterRequest.newBuilder(
                            (fennelin.api.user.v1.RegisterRequest) source_)
                    .mergeFrom(value).buildPartial();
        } else {
            source_ = value;
        }
        sourceCase_ = 1;
    }

    /**
     * <code>.fennelin.api.user.v1.RegisterRequest register_request = 1;</code>
     */
    private void clearRegisterRequest() {
        if (sourceCase_ == 1) {
            sourceCase_ = 0;
            source_ = null;
        }
    }

    public static final int LOGIN_REQUEST_FIELD_NUMBER = 2;

    /**
     * <code>.fennelin.api.user.v1.LoginRequest login_request = 2;</code>
     */
    @java.lang.Override
    public boolean hasLoginRequest() {
        return sourceCase_ == 2;
    }

    /**
     * <code>.fennelin.api.user.v1.LoginRequest login_request = 2;</code>
     */
    @java.lang.Override
    public fennelin.api.user.v1.LoginRequest getLoginRequest() {
        if (sourceCase_ == 2) {
            return (fennelin.api.user.v1.LoginRequest) source_;
        }
        return fennelin.api.user.v1.LoginRequest.getDefaultInstance();
    }

    /**
     * <code>.fennelin.api.user.v1.LoginRequest login_request = 2;</code>
     */
    private void setLoginRequest(fennelin.api.user.v1.LoginRequest value) {
        value.getClass();
        source_ = value;
        sourceCase_ = 2;
    }

    /**
     * <code>.fennelin.api.user.v1.LoginRequest login_request = 2;</code>
     */
    private void mergeLoginRequest(fennelin.api.user.v1.LoginRequest value) {
        value.getClass();
        if (sourceCase_ == 2 &&
                source_ != fennelin.api.user.v1.LoginRequest.getDefaultInstance()) {
            source_ = fennelin.api.user.v1.LoginRequest.newBuilder(
                            (fennelin.api.user.v1.LoginRequest) source_)
                    .mergeFrom(value).buildPartial();
        } else {
            source_ = value;
        }
        sourceCase_ = 2;
    }

    /**
     * <code>.fennelin.api.user.v1.LoginRequest login_request = 2;</code>
     */
    private void clearLoginRequest() {
        if (sourceCase_ == 2) {
            sourceCase_ = 0;
            source_ = null;
        }
    }

    public static final int LINK_ACCOUNT_WITH_PHONE_OR_EMAIL_REQUEST_FIELD_NUMBER = 3;

    /**
     * <code>.fennelin.api.user.v1.LinkAccountWithPhoneOrEmailRequest link_account_with_phone_or_email_request = 3;</code>
     */
    @java.lang.Override
    public boolean hasLinkAccountWithPhoneOrEmailRequest() {
        return sourceCase_ == 3;
    }

    /**
     * <code>.fennelin.api.user.v1.LinkAccountWithPhoneOrEmailRequest link_account_with_phone_or_email_request = 3;</code>
     */
    @java.lang.Override
    public fennelin.api.user.v1.LinkAccountWithPhoneOrEmailRequest getLinkAccountWithPhoneOrEmailRequest() {
        if (sourceCase_ == 3) {
            return (fennelin.api.user.v1.LinkAccountWithPhoneOrEmailRequest) source_;
        }
        return fennelin.api.user.v1.LinkAccountWithPhoneOrEmailRequest.getDefaultInstance();
    }

    /**
     * <code>.fennelin.api.user.v1.LinkAccountWithPhoneOrEmailRequest link_account_with_phone_or_email_request = 3;</code>
     */
    private void setLinkAccountWithPhoneOrEmailRequest(fennelin.api.user.v1.LinkAccountWithPhoneOrEmailRequest value) {
        value.getClass();
        source_ = value;
        sourceCase_ = 3;
    }

    /**
     * <code>.fennelin.api.user.v1.LinkAccountWithPhoneOrEmailRequest link_account_with_phone_or_email_request = 3;</code>
     */
    private void mergeLinkAccountWithPhoneOrEmailRequest(fennelin.api.user.v1.LinkAccountWithPhoneOrEmailRequest value) {
        value.getClass();
        if (sourceCase_ == 3 &&
                source_ != fennelin.api.user.v1.LinkAccountWithPhoneOrEmailRequest.getDefaultInstance()) {
            source_ = fennelin.api.user.v1.LinkAccountWithPhoneOrEmailRequest.newBuilder(
                            (fennelin.api.user.v1.LinkAccountWithPhoneOrEmailRequest) source_)
                    .mergeFrom(value).buildPartial();
        } else {
            source_ = value;
        }
        sourceCase_ = 3;
    }

    /**
     * <code>.fennelin.api.user.v1.LinkAccountWithPhoneOrEmailRequest link_account_with_phone_or_email_request = 3;</code>
     */
    private void clearLinkAccountWithPhoneOrEmailRequest() {
        if (sourceCase_ == 3) {
            sourceCase_ = 0;
            source_ = null;
        }
    }

    public static final int AUTHENTICATE_ACCOUNT_EMAIL_REQUEST_FIELD_NUMBER = 4;

    /**
     * <code>.fennelin.api.user.v1.AuthenticateAccountEmailRequest authenticate_account_email_request = 4;</code>
     */
    @java.lang.Override
    public boolean hasAuthenticateAccountEmailRequest() {
        return sourceCase_ == 4;
    }

    /**
     * <code>.fennelin.api.user.v1.AuthenticateAccountEmailRequest authenticate_account_email_request = 4;</code>
     */
    @java.lang.Override
    public fennelin.api.user.v1.AuthenticateAccountEmailRequest getAuthenticateAccountEmailRequest() {
        if (sourceCase_ == 4) {
            return (fennelin.api.user.v1.AuthenticateAccountEmailRequest) source_;
        }
        return fennelin.api.user.v1.AuthenticateAccountEmailRequest.getDefaultInstance();
    }

    /**
     * <code>.fennelin.api.user.v1.AuthenticateAccountEmailRequest authenticate_account_email_request = 4;</code>
     */
    private void setAuthenticateAccountEmailRequest(fennelin.api.user.v1.AuthenticateAccountEmailRequest value) {
        value.getClass();
        source_ = value;
        sourceCase_ = 4;
    }

    /**
     * <code>.fennelin.api.user.v1.AuthenticateAccountEmailRequest authenticate_account_email_request = 4;</code>
     */
    private void mergeAuthenticateAccountEmailRequest(fennelin.api.user.v1.AuthenticateAccountEmailRequest value) {
        value.getClass();
        if (sourceCase_ == 4 &&
                source_ != fennelin.api.user.v1.AuthenticateAccountEmailRequest.getDefaultInstance()) {
            source_ = fennelin.api.user.v1.AuthenticateAccountEmailRequest.newBuilder(
                            (fennelin.api.user.v1.AuthenticateAccountEmailRequest) source_)
                    .mergeFrom(value).buildPartial();
        } else {
            source_ = value;
        }
        sourceCase_ = 4;
    }

    /**
     * <code>.fennelin.api.user.v1.AuthenticateAccountEmailRequest authenticate_account_email_request = 4;</code>
     */
    private void clearAuthenticateAccountEmailRequest() {
        if (sourceCase_ == 4) {
            sourceCase_ = 0;
            source_ = null;
        }
    }

    public static fennelin.api.user.v1.SendVerificationCodeRequest parseFrom(
            java.nio.ByteBuffer data)
            throws com.google.protobuf.InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static fennelin.api.user.v1.SendVerificationCodeRequest parseFrom(
            java.nio.ByteBuffer data,
            com.google.protobuf.ExtensionRegistryLite extensionRegistry)
            throws com.google.protobuf.InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static fennelin.api.user.v1.SendVerificationCodeRequest parseFrom(
            com.google.protobuf.ByteString data)
            throws com.google.protobuf.InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static fennelin.api.user.v1.SendVerificationCodeRequest parseFrom(
            com.google.protobuf.ByteString data,
            com.google.protobuf.ExtensionRegistryLite extensionRegistry)
            throws com.google.protobuf.InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static fennelin.api.user.v1.SendVerificationCodeRequest parseFrom(byte[] data)
            throws com.google.protobuf.InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static fennelin.api.user.v1.SendVerificationCodeRequest parseFrom(
            byte[] data,
            com.google.protobuf.ExtensionRegistryLite extensionRegistry)
            throws com.google.protobuf.InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static fennelin.api.user.v1.SendVerificationCodeRequest parseFrom(java.io.InputStream input)
            throws java.io.IOException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
    }

    public static fennelin.api.user.v1.SendVerificationCodeRequest parseFrom(
            java.io.InputStream input,
            com.google.protobuf.ExtensionRegistryLite extensionRegistry)
            throws java.io.IOException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static fennelin.api.user.v1.SendVerificationCodeRequest parseDelimitedFrom(java.io.InputStream input)
            throws java.io.IOException {
        return parseDelimitedFrom(DEFAULT_INSTANCE, input);
    }

    public static fennelin.api.user.v1.SendVerificationCodeRequest parseDelimitedFrom(
            java.io.InputStream input,
            com.google.protobuf.ExtensionRegistryLite extensionRegistry)
            throws java.io.IOException {
        return parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static fennelin.api.user.v1.SendVerificationCodeRequest parseFrom(com.google.protobuf.CodedInputStream input)
            throws java.io.IOException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
    }

    public static fennelin.api.user.v1.SendVerificationCodeRequest parseFrom(
            com.google.protobuf.CodedInputStream input,
            com.google.protobuf.ExtensionRegistryLite extensionRegistry)
            throws java.io.IOException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static Builder newBuilder() {
        return DEFAULT_INSTANCE.createBuilder();
    }

    public static Builder newBuilder(fennelin.api.user.v1.SendVerificationCodeRequest prototype) {
        return DEFAULT_INSTANCE.createBuilder(prototype);
    }

    /**
     * <pre>
     * Requests a verification code to be sent depending on the request.
     * </pre>
     * <p>
     * Protobuf type {@code fennelin.api.user.v1.SendVerificationCodeRequest}
     */
    public static final class Builder extends
            GeneratedMessageLite.Builder<
                    fennelin.api.user.v1.SendVerificationCodeRequest, Builder> implements
            fennelin.api.user.v1.SendVerificationCodeRequestOrBuilder {
        // Construct using fennelin.api.user.v1.SendVerificationCodeRequest.newBuilder()
        private Builder() {
            super(DEFAULT_INSTANCE);
        }

        @java.lang.Override
        public SourceCase
        getSourceCase() {
            return instance.getSourceCase();
        }

        public Builder clearSource() {
            copyOnWrite();
            instance.clearSource();
            return this;
        }

        /**
         * <code>.fennelin.api.user.v1.RegisterRequest register_request = 1;</code>
         */
        @java.lang.Override
        public boolean hasRegisterRequest() {
            return instance.hasRegisterRequest();
        }

        /**
         * <code>.fennelin.api.user.v1.RegisterRequest register_request = 1;</code>
         */
        @java.lang.Override
        public fennelin.api.user.v1.RegisterRequest getRegisterRequest() {
            return instance.getRegisterRequest();
        }

        /**
         * <code>.fennelin.api.user.v1.RegisterRequest register_request = 1;</code>
         */
        public Builder setRegisterRequest(fennelin.api.user.v1.RegisterRequest value) {
            copyOnWrite();
            instance.setRegisterRequest(value);
            return this;
        }

        /**
         * <code>.fennelin.api.user.v1.RegisterRequest register_request = 1;</code>
         */
        public Builder setRegisterRequest(
                fennelin.api.user.v1.RegisterRequest.Builder builderForValue) {
            copyOnWrite();
            instance.setRegisterRequest(builderForValue.build());
            return this;
        }

        /**
         * <code>.fennelin.api.user.v1.RegisterRequest register_request = 1;</code>
         */
        public Builder mergeRegisterRequest(fennelin.api.user.v1.RegisterRequest value) {
            copyOnWrite();
            instance.mergeRegisterRequest(value);
            return this;
        }

        /**
         * <code>.fennelin.api.user.v1.RegisterRequest register_request = 1;</code>
         */
        public Builder clearRegisterRequest() {
            copyOnWrite();
            instance.clearRegisterRequest();
            return this;
        }

        /**
         * <code>.fennelin.api.user.v1.LoginRequest login_request = 2;</code>
         */
        @java.lang.Override
        public boolean hasLoginRequest() {
            return instance.hasLoginRequest();
        }

        /**
         * <code>.fennelin.api.user.v1.LoginRequest login_request = 2;</code>
         */
        @java.lang.Override
        public fennelin.api.user.v1.LoginRequest getLoginRequest() {
            return instance.getLoginRequest();
        }

        /**
         * <code>.fennelin.api.user.v1.LoginRequest login_request = 2;</code>
         */
        public Builder setLoginRequest(fennelin.api.user.v1.LoginRequest value) {
            copyOnWrite();
            instance.setLoginRequest(value);
            return this;
        }

        /**
         * <code>.fennelin.api.user.v1.LoginRequest login_request = 2;</code>
         */
        public Builder setLoginRequest(
                fennelin.api.user.v1.LoginRequest.Builder builderForValue) {
            copyOnWrite();
            instance.setLoginRequest(builderForValue.build());
            return this;
        }

        /**
         * <code>.fennelin.api.user.v1.LoginRequest login_request = 2;</code>
         */
        public Builder mergeLoginRequest(fennelin.api.user.v1.LoginRequest value) {
            copyOnWrite();
            instance.mergeLoginRequest(value);
            return this;
        }

        /**
         * <code>.fennelin.api.user.v1.LoginRequest login_request = 2;</code>
         */
        public Builder clearLoginRequest() {
            copyOnWrite();
            instance.clearLoginRequest();
            return this;
        }

        /**
         * <code>.fennelin.api.user.v1.LinkAccountWithPhoneOrEmailRequest link_account_with_phone_or_email_request = 3;</code>
         */
        @java.lang.Override
        public boolean hasLinkAccountWithPhoneOrEmailRequest() {
            return instance.hasLinkAccountWithPhoneOrEmailRequest();
        }

        /**
         * <code>.fennelin.api.user.v1.LinkAccountWithPhoneOrEmailRequest link_account_with_phone_or_email_request = 3;</code>
         */
        @java.lang.Override
        public fennelin.api.user.v1.LinkAccountWithPhoneOrEmailRequest getLinkAccountWithPhoneOrEmailRequest() {
            return instance.getLinkAccountWithPhoneOrEmailRequest();
        }

        /**
         * <code>.fennelin.api.user.v1.LinkAccountWithPhoneOrEmailRequest link_account_with_phone_or_email_request = 3;</code>
         */
        public Builder setLinkAccountWithPhoneOrEmailRequest(fennelin.api.user.v1.LinkAccountWithPhoneOrEmailRequest value) {
            copyOnWrite();
            instance.setLinkAccountWithPhoneOrEmailRequest(value);
            return this;
        }

        /**
         * <code>.fennelin.api.user.v1.LinkAccountWithPhoneOrEmailRequest link_account_with_phone_or_email_request = 3;</code>
         */
        public Builder setLinkAccountWithPhoneOrEmailRequest(
                fennelin.api.user.v1.LinkAccountWithPhoneOrEmailRequest.Builder builderForValue) {
            copyOnWrite();
            instance.setLinkAccountWithPhoneOrEmailRequest(builderForValue.build());
            return this;
        }

        /**
         * <code>.fennelin.api.user.v1.LinkAccountWithPhoneOrEmailRequest link_account_with_phone_or_email_request = 3;</code>
         */
        public Builder mergeLinkAccountWithPhoneOrEmailRequest(fennelin.api.user.v1.LinkAccountWithPhoneOrEmailRequest value) {
            copyOnWrite();
            instance.mergeLinkAccountWithPhoneOrEmailRequest(value);
            return this;
        }

        /**
         * <code>.fennelin.api.user.v1.LinkAccountWithPhoneOrEmailRequest link_account_with_phone_or_email_request = 3;</code>
         */
        public Builder clearLinkAccountWithPhoneOrEmailRequest() {
            copyOnWrite();
            instance.clearLinkAccountWithPhoneOrEmailRequest();
            return this;
        }

        /**
         * <code>.fennelin.api.user.v1.AuthenticateAccountEmailRequest authenticate_account_email_request = 4;</code>
         */
        @java.lang.Override
        public boolean hasAuthenticateAccountEmailRequest() {
            return instance.hasAuthenticateAccountEmailRequest();
        }

        /**
         * <code>.fennelin.api.user.v1.AuthenticateAccountEmailRequest authenticate_account_email_request = 4;</code>
         */
        @java.lang.Override
        public fennelin.api.user.v1.AuthenticateAccountEmailRequest getAuthenticateAccountEmailRequest() {
            return instance.getAuthenticateAccountEmailRequest();
        }

        /**
         * <code>.fennelin.api.user.v1.AuthenticateAccountEmailRequest authenticate_account_email_request = 4;</code>
         */
        public Builder setAuthenticateAccountEmailRequest(fennelin.api.user.v1.AuthenticateAccountEmailRequest value) {
            copyOnWrite();
            instance.setAuthenticateAccountEmailRequest(value);
            return this;
        }

        /**
         * <code>.fennelin.api.user.v1.AuthenticateAccountEmailRequest authenticate_account_email_request = 4;</code>
         */
        public Builder setAuthenticateAccountEmailRequest(
                fennelin.api.user.v1.AuthenticateAccountEmailRequest.Builder builderForValue) {
            copyOnWrite();
            instance.setAuthenticateAccountEmailRequest(builderForValue.build());
            return this;
        }

        /**
         * <code>.fennelin.api.user.v1.AuthenticateAccountEmailRequest authenticate_account_email_request = 4;</code>
         */
        public Builder mergeAuthenticateAccountEmailRequest(fennelin.api.user.v1.AuthenticateAccountEmailRequest value) {
            copyOnWrite();
            instance.mergeAuthenticateAccountEmailRequest(value);
            return this;
        }

        /**
         * <code>.fennelin.api.user.v1.AuthenticateAccountEmailRequest authenticate_account_email_request = 4;</code>
         */
        public Builder clearAuthenticateAccountEmailRequest() {
            copyOnWrite();
            instance.clearAuthenticateAccountEmailRequest();
            return this;
        }
    }

    @java.lang.Override
    @java.lang.SuppressWarnings({"unchecked", "fallthrough"})
    protected final java.lang.Object dynamicMethod(
            MethodToInvoke method,
            java.lang.Object arg0, java.lang.Object arg1) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE: {
                return new fennelin.api.user.v1.SendVerificationCodeRequest();
            }
            case NEW_BUILDER: {
                return new Builder();
            }
            case BUILD_MESSAGE_INFO: {
                java.lang.Object[] objects = new java.lang.Object[]{
                        "source_",
                        "sourceCase_",
                        fennelin.api.user.v1.RegisterRequest.class,
                        fennelin.api.user.v1.LoginRequest.class,
                        fennelin.api.user.v1.LinkAccountWithPhoneOrEmailRequest.class,
                        fennelin.api.user.v1.AuthenticateAccountEmailRequest.class,
                };
                java.lang.String info =
                        "\u0000\u0004\u0001\u0000\u0001\u0004\u0004\u0000\u0000\u0000\u0001<\u0000\u0002<\u0000\u0003<\u0000\u0004<\u0000";
                return newMessageInfo(DEFAULT_INSTANCE, info, objects);
            }
            case GET_DEFAULT_INSTANCE: {
                return DEFAULT_INSTANCE;
            }
            case GET_PARSER: {
                com.google.protobuf.Parser<fennelin.api.user.v1.SendVerificationCodeRequest> parser = PARSER;
                if (parser == null) {
                    synchronized (fennelin.api.user.v1.SendVerificationCodeRequest.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser =
                                    new DefaultInstanceBasedParser<fennelin.api.user.v1.SendVerificationCodeRequest>(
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


    private static final fennelin.api.user.v1.SendVerificationCodeRequest DEFAULT_INSTANCE;

    static {
        SendVerificationCodeRequest defaultInstance = new SendVerificationCodeRequest();
        DEFAULT_INSTANCE = defaultInstance;
        GeneratedMessageLite.registerDefaultInstance(
                SendVerificationCodeRequest.class, defaultInstance);
    }

    public static fennelin.api.user.v1.SendVerificationCodeRequest getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    private static volatile com.google.protobuf.Parser<SendVerificationCodeRequest> PARSER;

    public static com.google.protobuf.Parser<SendVerificationCodeRequest> parser() {
        return DEFAULT_INSTANCE.getParserForType();
    }
}

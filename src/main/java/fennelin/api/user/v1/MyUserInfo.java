package fennelin.api.user.v1;

import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.InvalidProtocolBufferException;

import java.io.IOException;
import java.nio.ByteBuffer;

/**
 * Protobuf type {@code fennelin.api.user.v1.MyUserInfo}
 */
public final class MyUserInfo extends
        GeneratedMessageLite<MyUserInfo, MyUserInfo.Builder> implements
        MyUserInfoOrBuilder {
    private MyUserInfo() {
        linkCode_ = "";
    }
    public static final int PHONE_FIELD_NUMBER = 1;
    private Phone phone_;
    /**
     * <code>.fennelin.api.user.v1.Phone phone = 1;</code>
     */
    @java.lang.Override
    public boolean hasPhone() {
        return phone_ != null;
    }
    /**
     * <code>.fennelin.api.user.v1.Phone phone = 1;</code>
     */
    @java.lang.Override
    public Phone getPhone() {
        return phone_ == null ? Phone.getDefaultInstance() : phone_;
    }
    /**
     * <code>.fennelin.api.user.v1.Phone phone = 1;</code>
     */
    private void setPhone(Phone value) {
        value.getClass();
        phone_ = value;
    }
    /**
     * <code>.fennelin.api.user.v1.Phone phone = 1;</code>
     */
    private void mergePhone(Phone value) {
        value.getClass();
        if (phone_ != null &&
                phone_ != fennelin.api.user.v1.Phone.getDefaultInstance()) {
            phone_ =
                    fennelin.api.user.v1.Phone.newBuilder(phone_).mergeFrom(value).buildPartial();
        } else {
            phone_ = value;
        }
    }
    /**
     * <code>.fennelin.api.user.v1.Phone phone = 1;</code>
     */
    private void clearPhone() {  phone_ = null;
    }

    public static final int EMAIL_FIELD_NUMBER = 2;
    private Email email_;
    /**
     * <code>.fennelin.api.user.v1.Email email = 2;</code>
     */
    @java.lang.Override
    public boolean hasEmail() {
        return email_ != null;
    }
    /**
     * <code>.fennelin.api.user.v1.Email email = 2;</code>
     */
    @java.lang.Override
    public Email getEmail() {
        return email_ == null ? Email.getDefaultInstance() : email_;
    }
    /**
     * <code>.fennelin.api.user.v1.Email email = 2;</code>
     */
    private void setEmail(Email value) {
        value.getClass();
        email_ = value;
    }
    /**
     * <code>.fennelin.api.user.v1.Email email = 2;</code>
     */
    private void mergeEmail(Email value) {
        value.getClass();
        if (email_ != null &&
                email_ != Email.getDefaultInstance()) {
            email_ =
                    Email.newBuilder(email_).mergeFrom(value).buildPartial();
        } else {
            email_ = value;
        }
    }
    /**
     * <code>.fennelin.api.user.v1.Email email = 2;</code>
     */
    private void clearEmail() {  email_ = null;
    }

    public static final int PROFILE_FIELD_NUMBER = 3;
    private UserProfile profile_;
    /**
     * <code>.fennelin.api.user.v1.UserProfile profile = 3;</code>
     */
    @java.lang.Override
    public boolean hasProfile() {
        return profile_ != null;
    }
    /**
     * <code>.fennelin.api.user.v1.UserProfile profile = 3;</code>
     */
    @java.lang.Override
    public UserProfile getProfile() {
        return profile_ == null ? UserProfile.getDefaultInstance() : profile_;
    }
    /**
     * <code>.fennelin.api.user.v1.UserProfile profile = 3;</code>
     */
    private void setProfile(UserProfile value) {
        value.getClass();
        profile_ = value;
    }
    /**
     * <code>.fennelin.api.user.v1.UserProfile profile = 3;</code>
     */
    private void mergeProfile(UserProfile value) {
        value.getClass();
        if (profile_ != null &&
                profile_ != UserProfile.getDefaultInstance()) {
            profile_ =
                    UserProfile.newBuilder(profile_).mergeFrom(value).buildPartial();
        } else {
            profile_ = value;
        }
    }
    /**
     * <code>.fennelin.api.user.v1.UserProfile profile = 3;</code>
     */
    private void clearProfile() {  profile_ = null;
    }

    public static final int HAS_PASSWORD_FIELD_NUMBER = 4;
    private boolean hasPassword_;
    /**
     * <code>bool has_password = 4;</code>
     */
    @java.lang.Override
    public boolean getHasPassword() {
        return hasPassword_;
    }
    /**
     * <code>bool has_password = 4;</code>
     */
    private void setHasPassword(boolean value) {

        hasPassword_ = value;
    }
    /**
     * <code>bool has_password = 4;</code>
     */
    private void clearHasPassword() {

        hasPassword_ = false;
    }

    public static final int REGISTER_TIME_FIELD_NUMBER = 5;
    private long registerTime_;
    /**
     * <code>int64 register_time = 5;</code>
     */
    @java.lang.Override
    public long getRegisterTime() {
        return registerTime_;
    }
    /**
     * <code>int64 register_time = 5;</code>
     */
    private void setRegisterTime(long value) {

        registerTime_ = value;
    }
    /**
     * <code>int64 register_time = 5;</code>
     */
    private void clearRegisterTime() {

        registerTime_ = 0L;
    }

    public static final int LINK_CODE_FIELD_NUMBER = 6;
    private String linkCode_;
    /**
     * <code>string link_code = 6;</code>
     */
    @java.lang.Override
    public String getLinkCode() {
        return linkCode_;
    }
    /**
     * <code>string link_code = 6;</code>
     */
    @java.lang.Override
    public ByteString getLinkCodeBytes() {
        return ByteString.copyFromUtf8(linkCode_);
    }
    /**
     * <code>string link_code = 6;</code>
     */
    private void setLinkCode(
            String value) {
        value.getClass();

        linkCode_ = value;
    }
    /**
     * <code>string link_code = 6;</code>
     */
    private void clearLinkCode() {

        linkCode_ = getDefaultInstance().getLinkCode();
    }
    /**
     * <code>string link_code = 6;</code>
     */
    private void setLinkCodeBytes(
            ByteString value) {
        checkByteStringIsUtf8(value);
        linkCode_ = value.toStringUtf8();

    }

    public static MyUserInfo parseFrom(
            ByteBuffer data)
            throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }
    public static MyUserInfo parseFrom(
            ByteBuffer data,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static MyUserInfo parseFrom(
            ByteString data)
            throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }
    public static MyUserInfo parseFrom(
            ByteString data,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static MyUserInfo parseFrom(byte[] data)
            throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }
    public static MyUserInfo parseFrom(
            byte[] data,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static MyUserInfo parseFrom(java.io.InputStream input)
            throws IOException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
    }
    public static MyUserInfo parseFrom(
            java.io.InputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws IOException {
        return GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, input, extensionRegistry);
    }
    public static MyUserInfo parseDelimitedFrom(java.io.InputStream input)
            throws IOException {
        return parseDelimitedFrom(DEFAULT_INSTANCE, input);
    }
    public static MyUserInfo parseDelimitedFrom(
            java.io.InputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws IOException {
        return parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }
    public static MyUserInfo parseFrom(
            CodedInputStream input)
            throws IOException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
    }
    public static MyUserInfo parseFrom(
            CodedInputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws IOException {
        return GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static Builder newBuilder() {
        return (Builder) DEFAULT_INSTANCE.createBuilder();
    }
    public static Builder newBuilder(MyUserInfo prototype) {
        return (Builder) DEFAULT_INSTANCE.createBuilder(prototype);
    }

    /**
     * Protobuf type {@code fennelin.api.user.v1.MyUserInfo}
     */
    public static final class Builder extends
            GeneratedMessageLite.Builder<
                    MyUserInfo, Builder> implements
            MyUserInfoOrBuilder {
        // Construct using fennelin.api.user.v1.MyUserInfo.newBuilder()
        private Builder() {
            super(DEFAULT_INSTANCE);
        }


        /**
         * <code>.fennelin.api.user.v1.Phone phone = 1;</code>
         */
        @java.lang.Override
        public boolean hasPhone() {
            return instance.hasPhone();
        }
        /**
         * <code>.fennelin.api.user.v1.Phone phone = 1;</code>
         */
        @java.lang.Override
        public Phone getPhone() {
            return instance.getPhone();
        }
        /**
         * <code>.fennelin.api.user.v1.Phone phone = 1;</code>
         */
        public Builder setPhone(Phone value) {
            copyOnWrite();
            instance.setPhone(value);
            return this;
        }
        /**
         * <code>.fennelin.api.user.v1.Phone phone = 1;</code>
         */
        public Builder setPhone(
                Phone.Builder builderForValue) {
            copyOnWrite();
            instance.setPhone(builderForValue.build());
            return this;
        }
        /**
         * <code>.fennelin.api.user.v1.Phone phone = 1;</code>
         */
        public Builder mergePhone(Phone value) {
            copyOnWrite();
            instance.mergePhone(value);
            return this;
        }
        /**
         * <code>.fennelin.api.user.v1.Phone phone = 1;</code>
         */
        public Builder clearPhone() {  copyOnWrite();
            instance.clearPhone();
            return this;
        }

        /**
         * <code>.fennelin.api.user.v1.Email email = 2;</code>
         */
        @java.lang.Override
        public boolean hasEmail() {
            return instance.hasEmail();
        }
        /**
         * <code>.fennelin.api.user.v1.Email email = 2;</code>
         */
        @java.lang.Override
        public Email getEmail() {
            return instance.getEmail();
        }
        /**
         * <code>.fennelin.api.user.v1.Email email = 2;</code>
         */
        public Builder setEmail(Email value) {
            copyOnWrite();
            instance.setEmail(value);
            return this;
        }
        /**
         * <code>.fennelin.api.user.v1.Email email = 2;</code>
         */
        public Builder setEmail(
                Email.Builder builderForValue) {
            copyOnWrite();
            instance.setEmail(builderForValue.build());
            return this;
        }
        /**
         * <code>.fennelin.api.user.v1.Email email = 2;</code>
         */
        public Builder mergeEmail(Email value) {
            copyOnWrite();
            instance.mergeEmail(value);
            return this;
        }
        /**
         * <code>.fennelin.api.user.v1.Email email = 2;</code>
         */
        public Builder clearEmail() {  copyOnWrite();
            instance.clearEmail();
            return this;
        }

        /**
         * <code>.fennelin.api.user.v1.UserProfile profile = 3;</code>
         */
        @java.lang.Override
        public boolean hasProfile() {
            return instance.hasProfile();
        }
        /**
         * <code>.fennelin.api.user.v1.UserProfile profile = 3;</code>
         */
        @java.lang.Override
        public UserProfile getProfile() {
            return instance.getProfile();
        }
        /**
         * <code>.fennelin.api.user.v1.UserProfile profile = 3;</code>
         */
        public Builder setProfile(UserProfile value) {
            copyOnWrite();
            instance.setProfile(value);
            return this;
        }
        /**
         * <code>.fennelin.api.user.v1.UserProfile profile = 3;</code>
         */
        public Builder setProfile(
                UserProfile.Builder builderForValue) {
            copyOnWrite();
            instance.setProfile(builderForValue.build());
            return this;
        }
        /**
         * <code>.fennelin.api.user.v1.UserProfile profile = 3;</code>
         */
        public Builder mergeProfile(UserProfile value) {
            copyOnWrite();
            instance.mergeProfile(value);
            return this;
        }
        /**
         * <code>.fennelin.api.user.v1.UserProfile profile = 3;</code>
         */
        public Builder clearProfile() {  copyOnWrite();
            instance.clearProfile();
            return this;
        }

        /**
         * <code>bool has_password = 4;</code>
         */
        @java.lang.Override
        public boolean getHasPassword() {
            return instance.getHasPassword();
        }
        /**
         * <code>bool has_password = 4;</code>
         */
        public Builder setHasPassword(boolean value) {
            copyOnWrite();
            instance.setHasPassword(value);
            return this;
        }
        /**
         * <code>bool has_password = 4;</code>
         */
        public Builder clearHasPassword() {      copyOnWrite();
            instance.clearHasPassword();
            return this;
        }

        /**
         * <code>int64 register_time = 5;</code>
         */
        @java.lang.Override
        public long getRegisterTime() {
            return instance.getRegisterTime();
        }
        /**
         * <code>int64 register_time = 5;</code>
         */
        public Builder setRegisterTime(long value) {
            copyOnWrite();
            instance.setRegisterTime(value);
            return this;
        }
        /**
         * <code>int64 register_time = 5;</code>
         */
        public Builder clearRegisterTime() {      copyOnWrite();
            instance.clearRegisterTime();
            return this;
        }

        /**
         * <code>string link_code = 6;</code>
         */
        @java.lang.Override
        public String getLinkCode() {
            return instance.getLinkCode();
        }
        /**
         * <code>string link_code = 6;</code>
         */
        @java.lang.Override
        public ByteString getLinkCodeBytes() {
            return instance.getLinkCodeBytes();
        }
        /**
         * <code>string link_code = 6;</code>
         */
        public Builder setLinkCode(
                String value) {
            copyOnWrite();
            instance.setLinkCode(value);
            return this;
        }
        /**
         * <code>string link_code = 6;</code>
         */
        public Builder clearLinkCode() {
            copyOnWrite();
            instance.clearLinkCode();
            return this;
        }
        /**
         * <code>string link_code = 6;</code>
         */
        public Builder setLinkCodeBytes(
                ByteString value) {
            copyOnWrite();
            instance.setLinkCodeBytes(value);
            return this;
        }
    }
    @java.lang.Override
    @SuppressWarnings({"unchecked", "fallthrough"})
    protected final Object dynamicMethod(
            MethodToInvoke method,
            Object arg0, Object arg1) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE: {
                return new MyUserInfo();
            }
            case NEW_BUILDER: {
                return new Builder();
            }
            case BUILD_MESSAGE_INFO: {
                Object[] objects = new Object[] {
                        "phone_",
                        "email_",
                        "profile_",
                        "hasPassword_",
                        "registerTime_",
                        "linkCode_",
                };
                String info =
                        "\u0000\u0006\u0000\u0000\u0001\u0006\u0006\u0000\u0000\u0000\u0001\t\u0002\t\u0003" +
                                "\t\u0004\u0007\u0005\u0003\u0006\u0208";
                return newMessageInfo(DEFAULT_INSTANCE, info, objects);
            }
            case GET_DEFAULT_INSTANCE: {
                return DEFAULT_INSTANCE;
            }
            case GET_PARSER: {
                com.google.protobuf.Parser<MyUserInfo> parser = PARSER;
                if (parser == null) {
                    synchronized (MyUserInfo.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser =
                                    new DefaultInstanceBasedParser<MyUserInfo>(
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


    private static final MyUserInfo DEFAULT_INSTANCE;
    static {
        MyUserInfo defaultInstance = new MyUserInfo();
        DEFAULT_INSTANCE = defaultInstance;
        GeneratedMessageLite.registerDefaultInstance(
                MyUserInfo.class, defaultInstance);
    }

    public static MyUserInfo getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    private static volatile com.google.protobuf.Parser<MyUserInfo> PARSER;

    public static com.google.protobuf.Parser<MyUserInfo> parser() {
        return DEFAULT_INSTANCE.getParserForType();
    }
}

package fennelin.api.user.v1;

import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.InvalidProtocolBufferException;

import java.io.IOException;
import java.nio.ByteBuffer;

/**
 * Protobuf type {@code fennelin.api.user.v1.Phone}
 */
public final class Phone extends
        GeneratedMessageLite<Phone, Phone.Builder> implements
        PhoneOrBuilder {
    private Phone() {
        countryCode_ = "";
        number_ = "";
    }
    public static final int COUNTRY_CODE_FIELD_NUMBER = 1;
    private String countryCode_;
    /**
     * <code>string country_code = 1;</code>
     */
    @java.lang.Override
    public String getCountryCode() {
        return countryCode_;
    }
    /**
     * <code>string country_code = 1;</code>
     */
    @java.lang.Override
    public ByteString getCountryCodeBytes() {
        return ByteString.copyFromUtf8(countryCode_);
    }
    /**
     * <code>string country_code = 1;</code>
     */
    private void setCountryCode(
            String value) {
        value.getClass();

        countryCode_ = value;
    }
    /**
     * <code>string country_code = 1;</code>
     */
    private void clearCountryCode() {

        countryCode_ = getDefaultInstance().getCountryCode();
    }
    /**
     * <code>string country_code = 1;</code>
     */
    private void setCountryCodeBytes(
            ByteString value) {
        checkByteStringIsUtf8(value);
        countryCode_ = value.toStringUtf8();

    }

    public static final int NUMBER_FIELD_NUMBER = 2;
    private String number_;
    /**
     * <code>string number = 2;</code>
     */
    @java.lang.Override
    public String getNumber() {
        return number_;
    }
    /**
     * <code>string number = 2;</code>
     */
    @java.lang.Override
    public ByteString getNumberBytes() {
        return ByteString.copyFromUtf8(number_);
    }
    /**
     * <code>string number = 2;</code>
     */
    private void setNumber(
            String value) {
        value.getClass();

        number_ = value;
    }
    /**
     * <code>string number = 2;</code>
     */
    private void clearNumber() {

        number_ = getDefaultInstance().getNumber();
    }
    /**
     * <code>string number = 2;</code>
     */
    private void setNumberBytes(
            ByteString value) {
        checkByteStringIsUtf8(value);
        number_ = value.toStringUtf8();

    }

    public static Phone parseFrom(
            ByteBuffer data)
            throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }
    public static Phone parseFrom(
            ByteBuffer data,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static Phone parseFrom(
            ByteString data)
            throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }
    public static Phone parseFrom(
            ByteString data,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static Phone parseFrom(byte[] data)
            throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }
    public static Phone parseFrom(
            byte[] data,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static Phone parseFrom(java.io.InputStream input)
            throws IOException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
    }
    public static Phone parseFrom(
            java.io.InputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws IOException {
        return GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, input, extensionRegistry);
    }
    public static Phone parseDelimitedFrom(java.io.InputStream input)
            throws IOException {
        return parseDelimitedFrom(DEFAULT_INSTANCE, input);
    }
    public static Phone parseDelimitedFrom(
            java.io.InputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws IOException {
        return parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }
    public static Phone parseFrom(
            CodedInputStream input)
            throws IOException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
    }
    public static Phone parseFrom(
            CodedInputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws IOException {
        return GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static Builder newBuilder() {
        return (Builder) DEFAULT_INSTANCE.createBuilder();
    }
    public static Builder newBuilder(Phone prototype) {
        return (Builder) DEFAULT_INSTANCE.createBuilder(prototype);
    }

    /**
     * Protobuf type {@code fennelin.api.user.v1.Phone}
     */
    public static final class Builder extends
            GeneratedMessageLite.Builder<
                    Phone, Builder> implements
            PhoneOrBuilder {
        // Construct using fennelin.api.user.v1.Phone.newBuilder()
        private Builder() {
            super(DEFAULT_INSTANCE);
        }


        /**
         * <code>string country_code = 1;</code>
         */
        @java.lang.Override
        public String getCountryCode() {
            return instance.getCountryCode();
        }
        /**
         * <code>string country_code = 1;</code>
         */
        @java.lang.Override
        public ByteString getCountryCodeBytes() {
            return instance.getCountryCodeBytes();
        }
        /**
         * <code>string country_code = 1;</code>
         */
        public Builder setCountryCode(
                String value) {
            copyOnWrite();
            instance.setCountryCode(value);
            return this;
        }
        /**
         * <code>string country_code = 1;</code>
         */
        public Builder clearCountryCode() {
            copyOnWrite();
            instance.clearCountryCode();
            return this;
        }
        /**
         * <code>string country_code = 1;</code>
         */
        public Builder setCountryCodeBytes(
                ByteString value) {
            copyOnWrite();
            instance.setCountryCodeBytes(value);
            return this;
        }

        /**
         * <code>string number = 2;</code>
         */
        @java.lang.Override
        public String getNumber() {
            return instance.getNumber();
        }
        /**
         * <code>string number = 2;</code>
         */
        @java.lang.Override
        public ByteString getNumberBytes() {
            return instance.getNumberBytes();
        }
        /**
         * <code>string number = 2;</code>
         */
        public Builder setNumber(
                String value) {
            copyOnWrite();
            instance.setNumber(value);
            return this;
        }
        /**
         * <code>string number = 2;</code>
         */
        public Builder clearNumber() {
            copyOnWrite();
            instance.clearNumber();
            return this;
        }
        /**
         * <code>string number = 2;</code>
         */
        public Builder setNumberBytes(
                ByteString value) {
            copyOnWrite();
            instance.setNumberBytes(value);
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
                return new Phone();
            }
            case NEW_BUILDER: {
                return new Builder();
            }
            case BUILD_MESSAGE_INFO: {
                Object[] objects = new Object[] {
                        "countryCode_",
                        "number_",
                };
                String info =
                        "\u0000\u0002\u0000\u0000\u0001\u0002\u0002\u0000\u0000\u0000\u0001\u0208\u0002\u0208";
                return newMessageInfo(DEFAULT_INSTANCE, info, objects);
            }
            case GET_DEFAULT_INSTANCE: {
                return DEFAULT_INSTANCE;
            }
            case GET_PARSER: {
                com.google.protobuf.Parser<Phone> parser = PARSER;
                if (parser == null) {
                    synchronized (Phone.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser =
                                    new DefaultInstanceBasedParser<Phone>(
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


    private static final Phone DEFAULT_INSTANCE;
    static {
        Phone defaultInstance = new Phone();
        DEFAULT_INSTANCE = defaultInstance;
        GeneratedMessageLite.registerDefaultInstance(
                Phone.class, defaultInstance);
    }

    public static Phone getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    private static volatile com.google.protobuf.Parser<Phone> PARSER;

    public static com.google.protobuf.Parser<Phone> parser() {
        return DEFAULT_INSTANCE.getParserForType();
    }
}

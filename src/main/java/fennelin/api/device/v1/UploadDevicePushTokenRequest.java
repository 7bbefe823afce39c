package fennelin.api.device.v1;

import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.Internal;
import com.google.protobuf.InvalidProtocolBufferException;

import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;

public final class UploadDevicePushTokenRequest extends
        GeneratedMessageLite<
                UploadDevicePushTokenRequest, UploadDevicePushTokenRequest.Builder> implements
        UploadDevicePushTokenRequestOrBuilder {
    private UploadDevicePushTokenRequest() {
        token_ = "";
        pushCertName_ = "";
    }
    public static final int TOKEN_FIELD_NUMBER = 1;
    private String token_;

    @Override
    public String getToken() {
        return token_;
    }

    @Override
    public ByteString
    getTokenBytes() {
        return ByteString.copyFromUtf8(token_);
    }

    private void setToken(
            String value) {
        value.getClass();

        token_ = value;
    }

    private void clearToken() {

        token_ = getDefaultInstance().getToken();
    }

    private void setTokenBytes(
            ByteString value) {
        checkByteStringIsUtf8(value);

        token_ = value.toStringUtf8();
    }

    public static final int PUSH_TYPE_FIELD_NUMBER = 2;
    private int pushType_;

    @Override
    public int getPushTypeValue() {
        return pushType_;
    }
    @Override
    public PushType getPushType() {
        PushType result = PushType.forNumber(pushType_);
        return result == null ? PushType.UNRECOGNIZED : result;
    }

    private void setPushTypeValue(int value) {
        pushType_ = value;
    }


    private void setPushType(PushType value) {
        pushType_ = value.getNumber();
    }

    private void clearPushType() {

        pushType_ = 0;
    }

    public static final int PUSH_CERT_NAME_FIELD_NUMBER = 3;
    private String pushCertName_;

    @Override
    public String getPushCertName() {
        return pushCertName_;
    }

    @Override
    public ByteString
    getPushCertNameBytes() {
        return ByteString.copyFromUtf8(pushCertName_);
    }

    private void setPushCertName(
            String value) {
        value.getClass();

        pushCertName_ = value;
    }

    private void clearPushCertName() {

        pushCertName_ = getDefaultInstance().getPushCertName();
    }

    private void setPushCertNameBytes(
            ByteString value) {
        checkByteStringIsUtf8(value);

        pushCertName_ = value.toStringUtf8();
    }

    public static UploadDevicePushTokenRequest parseFrom(
            ByteBuffer data)
            throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }
    public static UploadDevicePushTokenRequest parseFrom(
            ByteBuffer data,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static UploadDevicePushTokenRequest parseFrom(
            ByteString data)
            throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }
    public static UploadDevicePushTokenRequest parseFrom(
            ByteString data,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static UploadDevicePushTokenRequest parseFrom(byte[] data)
            throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }
    public static UploadDevicePushTokenRequest parseFrom(
            byte[] data,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static UploadDevicePushTokenRequest parseFrom(InputStream input)
            throws IOException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
    }
    public static UploadDevicePushTokenRequest parseFrom(
            InputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws IOException {
        return GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, input, extensionRegistry);
    }
    public static UploadDevicePushTokenRequest parseDelimitedFrom(InputStream input)
            throws IOException {
        return parseDelimitedFrom(DEFAULT_INSTANCE, input);
    }
    public static UploadDevicePushTokenRequest parseDelimitedFrom(
            InputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws IOException {
        return parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }
    public static UploadDevicePushTokenRequest parseFrom(CodedInputStream input)
            throws IOException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
    }
    public static UploadDevicePushTokenRequest parseFrom(
            CodedInputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws IOException {
        return GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static Builder newBuilder() {
        return (Builder) DEFAULT_INSTANCE.createBuilder();
    }
    public static Builder newBuilder(UploadDevicePushTokenRequest prototype) {
        return (Builder) DEFAULT_INSTANCE.createBuilder(prototype);
    }

    @Override
    protected final Object dynamicMethod(
            MethodToInvoke method,
            Object arg0, Object arg1) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE: {
                return new UploadDevicePushTokenRequest();
            }
            case NEW_BUILDER: {
                return new Builder();
            }
            case BUILD_MESSAGE_INFO: {
                Object[] objects = new Object[] {
                        "token_",
                        "pushType_",
                        "pushCertName_",
                };
                String info =
                        "\u0000\u0003\u0000\u0000\u0001\u0003\u0003\u0000\u0000\u0000\u0001Ȉ\u0002\f\u0003" +
                                "Ȉ";
                return newMessageInfo(DEFAULT_INSTANCE, info, objects);
            }
            case GET_DEFAULT_INSTANCE: {
                return DEFAULT_INSTANCE;
            }
            case GET_PARSER: {
                com.google.protobuf.Parser<UploadDevicePushTokenRequest> parser = PARSER;
                if (parser == null) {
                    synchronized (UploadDevicePushTokenRequest.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser =
                                    new DefaultInstanceBasedParser<UploadDevicePushTokenRequest>(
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


    private static final UploadDevicePushTokenRequest DEFAULT_INSTANCE;
    static {
        DEFAULT_INSTANCE = new UploadDevicePushTokenRequest();
        GeneratedMessageLite.registerDefaultInstance(
                UploadDevicePushTokenRequest.class, DEFAULT_INSTANCE);
    }

    public static UploadDevicePushTokenRequest getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    private static volatile com.google.protobuf.Parser<UploadDevicePushTokenRequest> PARSER;

    public static com.google.protobuf.Parser<UploadDevicePushTokenRequest> parser() {
        return DEFAULT_INSTANCE.getParserForType();
    }

    public static final class Builder extends
            GeneratedMessageLite.Builder<
                    UploadDevicePushTokenRequest, Builder> implements
            UploadDevicePushTokenRequestOrBuilder {
        // Construct using fennelin.api.device.v1.UploadDevicePushTokenRequest.newBuilder()
        private Builder() {
            super(DEFAULT_INSTANCE);
        }


        @Override
        public String getToken() {
            return instance.getToken();
        }

        @Override
        public ByteString
        getTokenBytes() {
            return instance.getTokenBytes();
        }

        public Builder setToken(
                String value) {
            copyOnWrite();
            instance.setToken(value);
            return this;
        }

        public Builder clearToken() {
            copyOnWrite();
            instance.clearToken();
            return this;
        }

        public Builder setTokenBytes(
                ByteString value) {
            copyOnWrite();
            instance.setTokenBytes(value);
            return this;
        }

        @Override
        public int getPushTypeValue() {
            return instance.getPushTypeValue();
        }

        public Builder setPushTypeValue(int value) {
            copyOnWrite();
            instance.setPushTypeValue(value);
            return this;
        }

        @Override
        public PushType getPushType() {
            return instance.getPushType();
        }

        public Builder setPushType(PushType value) {
            copyOnWrite();
            instance.setPushType(value);
            return this;
        }

        public Builder clearPushType() {
            copyOnWrite();
            instance.clearPushType();
            return this;
        }

        @Override
        public String getPushCertName() {
            return instance.getPushCertName();
        }

        @Override
        public ByteString
        getPushCertNameBytes() {
            return instance.getPushCertNameBytes();
        }

        public Builder setPushCertName(
                String value) {
            copyOnWrite();
            instance.setPushCertName(value);
            return this;
        }

        public Builder clearPushCertName() {
            copyOnWrite();
            instance.clearPushCertName();
            return this;
        }

        public Builder setPushCertNameBytes(
                ByteString value) {
            copyOnWrite();
            instance.setPushCertNameBytes(value);
            return this;
        }
    }

    public enum PushType
            implements Internal.EnumLite {
        // APNS, FCM, Apple VoIP
        PUSH_TYPE_UNSPECIFIED(0),
        PUSH_TYPE_APNS(1),
        PUSH_TYPE_FCM(2),
        PUSH_TYPE_APPLE_VOIP(3),
        UNRECOGNIZED(-1),
        ;

        /**
         * <code>PUSH_TYPE_UNSPECIFIED = 0;</code>
         */
        public static final int PUSH_TYPE_UNSPECIFIED_VALUE = 0;
        /**
         * <code>PUSH_TYPE_APNS = 1;</code>
         */
        public static final int PUSH_TYPE_APNS_VALUE = 1;
        /**
         * <code>PUSH_TYPE_FCM = 2;</code>
         */
        public static final int PUSH_TYPE_FCM_VALUE = 2;
        /**
         * <code>PUSH_TYPE_APPLE_VOIP = 3;</code>
         */
        public static final int PUSH_TYPE_APPLE_VOIP_VALUE = 3;


        @Override
        public final int getNumber() {
            if (this == UNRECOGNIZED) {
                throw new IllegalArgumentException(
                        "Can't get the number of an unknown enum value.");
            }
            return value;
        }

        /**
         * @param value The number of the enum to look for.
         * @return The enum associated with the given number.
         * @deprecated Use {@link #forNumber(int)} instead.
         */
        @Deprecated
        public static PushType valueOf(int value) {
            return forNumber(value);
        }
        public static PushType forNumber(int value) {
            switch (value) {
                case 0: return PUSH_TYPE_UNSPECIFIED;
                case 1: return PUSH_TYPE_APNS;
                case 2: return PUSH_TYPE_FCM;
                case 3: return PUSH_TYPE_APPLE_VOIP;
                default: return null;
            }
        }

        public static Internal.EnumLiteMap<PushType>
        internalGetValueMap() {
            return internalValueMap;
        }
        private static final Internal.EnumLiteMap<
                PushType> internalValueMap =
                new Internal.EnumLiteMap<PushType>() {
                    @Override
                    public PushType findValueByNumber(int number) {
                        return PushType.forNumber(number);
                    }
                };

        public static Internal.EnumVerifier
        internalGetVerifier() {
            return PushTypeVerifier.INSTANCE;
        }

        private static final class PushTypeVerifier implements
                Internal.EnumVerifier {
            static final Internal.EnumVerifier INSTANCE = new PushTypeVerifier();
            @Override
            public boolean isInRange(int number) {
                return PushType.forNumber(number) != null;
            }
        };

        private final int value;

        private PushType(int value) {
            this.value = value;
        }
    }

}

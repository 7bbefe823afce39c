package fennelin.api.circle.v1;

import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.Internal;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.Parser;

import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;

public final class InviteCode extends GeneratedMessageLite<InviteCode, InviteCode.Builder> implements InviteCodeOrBuilder {
    private InviteCode() {
        this.code_ = "";
    }

    public static final int CODE_FIELD_NUMBER = 1;
    private String code_;

    @Override
    public String getCode() {
        return this.code_;
    }

    @Override
    public ByteString getCodeBytes() {
        return ByteString.copyFromUtf8(this.code_);
    }

    private void setCode(String s) {
        s.getClass();
        this.code_ = s;
    }

    private void clearCode() {
        this.code_ = getDefaultInstance().getCode();
    }

    private void setCodeBytes(ByteString byteString) {
        checkByteStringIsUtf8(byteString);
        this.code_ = byteString.toStringUtf8();
    }

    public static final int STATUS_FIELD_NUMBER = 2;
    private int status_;

    @Override
    public int getStatusValue() {
        return this.status_;
    }

    @Override
    public InviteCode.StatusEnum getStatus() {
        InviteCode.StatusEnum numberToEnum = InviteCode.StatusEnum.forNumber(this.status_);
        return numberToEnum == null ? InviteCode.StatusEnum.UNRECOGNIZED : numberToEnum;
    }

    private void setStatusValue(int n) {
        this.status_ = n;
    }

    private void setStatus(InviteCode.StatusEnum status) {
        this.status_ = status.getNumber();
    }

    private void clearStatus() {
        this.status_ = 0;
    }

    public static InviteCode parseFrom(ByteBuffer byteBuffer) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, byteBuffer);
    }

    public static InviteCode parseFrom(ByteBuffer byteBuffer, ExtensionRegistryLite extensionRegistryLite) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, byteBuffer, extensionRegistryLite);
    }

    public static InviteCode parseFrom(ByteString byteString) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, byteString);
    }

    public static InviteCode parseFrom(ByteString byteString, ExtensionRegistryLite extensionRegistryLite) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, byteString, extensionRegistryLite);
    }

    public static InviteCode parseFrom(byte[] bytes) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, bytes);
    }

    public static InviteCode parseFrom(byte[] bytes, ExtensionRegistryLite extensionRegistryLite) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, bytes, extensionRegistryLite);
    }

    public static InviteCode parseFrom(InputStream inputStream) throws IOException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, inputStream);
    }

    public static InviteCode parseFrom(InputStream inputStream, ExtensionRegistryLite extensionRegistryLite) throws IOException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, inputStream, extensionRegistryLite);
    }

    public static InviteCode parseDelimitedFrom(InputStream inputStream) throws IOException {
        return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, inputStream);
    }

    public static InviteCode parseDelimitedFrom(InputStream inputStream, ExtensionRegistryLite extensionRegistryLite) throws IOException {
        return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, inputStream, extensionRegistryLite);
    }

    public static InviteCode parseFrom(CodedInputStream codedInputStream) throws IOException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, codedInputStream);
    }

    public static InviteCode parseFrom(CodedInputStream codedInputStream, ExtensionRegistryLite extensionRegistryLite) throws IOException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, codedInputStream, extensionRegistryLite);
    }

    public static InviteCode.Builder newBuilder() {
        return (InviteCode.Builder)DEFAULT_INSTANCE.createBuilder();
    }

    public static InviteCode.Builder newBuilder(InviteCode inviteCode) {
        return (InviteCode.Builder)DEFAULT_INSTANCE.createBuilder(inviteCode);
    }

    @Override
    protected final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke methodToInvoke, Object obj, Object obj2) {
        switch (methodToInvoke) {
            case NEW_MUTABLE_INSTANCE:
                return new InviteCode();
            case NEW_BUILDER:
                return new InviteCode.Builder();
            case BUILD_MESSAGE_INFO: {
                Object[] objArr = new Object[]{"code_", "status_"};
                return GeneratedMessageLite.newMessageInfo(DEFAULT_INSTANCE, "\u0000\u0002\u0000\u0000\u0001\u0002\u0002\u0000\u0000\u0000\u0001Ȉ\u0002\f", objArr);
            }
            case GET_DEFAULT_INSTANCE:
                return DEFAULT_INSTANCE;
            case GET_PARSER: {
                Parser<InviteCode> parser = PARSER;
                if (parser == null) {
                    synchronized(InviteCode.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser = new GeneratedMessageLite.DefaultInstanceBasedParser(DEFAULT_INSTANCE);
                            PARSER = parser;
                        }
                    }
                }

                return parser;
            }

            case GET_MEMOIZED_IS_INITIALIZED:
                return (byte)1;
            case SET_MEMOIZED_IS_INITIALIZED:
                return null;
            default:
                throw new UnsupportedOperationException();
        }
    }

    private static final InviteCode DEFAULT_INSTANCE;
    private static volatile Parser<InviteCode> PARSER;

    public static InviteCode getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static Parser<InviteCode> parser() {
        return DEFAULT_INSTANCE.getParserForType();
    }

    static {
        DEFAULT_INSTANCE = new InviteCode();
        GeneratedMessageLite.registerDefaultInstance(InviteCode.class, DEFAULT_INSTANCE);
    }

    public enum StatusEnum implements Internal.EnumLite {
        STATUS_ENUM_UNSPECIFIED(0),
        STATUS_ENUM_USABLE(1),
        STATUS_ENUM_USED(2),
        UNRECOGNIZED(-1);

        public static final int STATUS_ENUM_UNSPECIFIED_VALUE = 0;
        public static final int STATUS_ENUM_USABLE_VALUE = 1;
        public static final int STATUS_ENUM_USED_VALUE = 2;

        @Override
        public final int getNumber() {
            if (this == UNRECOGNIZED) {
                throw new IllegalArgumentException("Can't get the number of an unknown enum value.");
            } else {
                return this.value;
            }
        }

        @Deprecated
        public static StatusEnum valueOf(int i) {
            return forNumber(i);
        }

        public static StatusEnum forNumber(int i) {
            switch (i) {
                case 0:
                    return STATUS_ENUM_UNSPECIFIED;
                case 1:
                    return STATUS_ENUM_USABLE;
                case 2:
                    return STATUS_ENUM_USED;
                default:
                    return null;
            }
        }

        public static Internal.EnumLiteMap<StatusEnum> internalGetValueMap() {
            return internalValueMap;
        }

        private static final Internal.EnumLiteMap<StatusEnum> internalValueMap = new Internal.EnumLiteMap<StatusEnum>() {
            @Override
            public StatusEnum findValueByNumber(int i) {
                return StatusEnum.forNumber(i);
            }
        };

        public static Internal.EnumVerifier internalGetVerifier() {
            return StatusEnum.StatusEnumVerifier.INSTANCE;
        }

        private static final class StatusEnumVerifier implements Internal.EnumVerifier {
            static final Internal.EnumVerifier INSTANCE = new StatusEnumVerifier();

            private StatusEnumVerifier() {
            }

            @Override
            public boolean isInRange(int i) {
                return StatusEnum.forNumber(i) != null;
            }
        }

        private final int value;

        private StatusEnum(int n) {
            this.value = n;
        }
    }

    public static final class Builder extends GeneratedMessageLite.Builder<InviteCode, InviteCode.Builder> implements InviteCodeOrBuilder {
        private Builder() {
            super(InviteCode.DEFAULT_INSTANCE);
        }

        @Override
        public String getCode() {
            return ((InviteCode)this.instance).getCode();
        }

        @Override
        public ByteString getCodeBytes() {
            return ((InviteCode)this.instance).getCodeBytes();
        }

        public InviteCode.Builder setCode(String s) {
            this.copyOnWrite();
            ((InviteCode)this.instance).setCode(s);
            return this;
        }

        public InviteCode.Builder clearCode() {
            this.copyOnWrite();
            ((InviteCode)this.instance).clearCode();
            return this;
        }

        public InviteCode.Builder setCodeBytes(ByteString byteString) {
            this.copyOnWrite();
            ((InviteCode)this.instance).setCodeBytes(byteString);
            return this;
        }

        @Override
        public int getStatusValue() {
            return ((InviteCode)this.instance).getStatusValue();
        }

        public InviteCode.Builder setStatusValue(int n) {
            this.copyOnWrite();
            ((InviteCode)this.instance).setStatusValue(n);
            return this;
        }

        @Override
        public InviteCode.StatusEnum getStatus() {
            return ((InviteCode)this.instance).getStatus();
        }

        public InviteCode.Builder setStatus(InviteCode.StatusEnum status) {
            this.copyOnWrite();
            ((InviteCode)this.instance).setStatus(status);
            return this;
        }

        public InviteCode.Builder clearStatus() {
            this.copyOnWrite();
            ((InviteCode)this.instance).clearStatus();
            return this;
        }
    }
}

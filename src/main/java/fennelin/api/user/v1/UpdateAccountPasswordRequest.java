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

public final class UpdateAccountPasswordRequest extends GeneratedMessageLite<UpdateAccountPasswordRequest, UpdateAccountPasswordRequest.Builder> implements UpdateAccountPasswordRequestOrBuilder {
    public static final int NEW_PASSWORD_FIELD_NUMBER = 2;
    public static final int OLD_PASSWORD_FIELD_NUMBER = 1;
    private static volatile Parser<UpdateAccountPasswordRequest> PARSER;
    private static final UpdateAccountPasswordRequest DEFAULT_INSTANCE;
    private String oldPassword_;
    private String newPassword_;

    private UpdateAccountPasswordRequest() {
        this.oldPassword_ = "";
        this.newPassword_ = "";
    }

    @Override // fennelin.api.user.v1.UpdateAccountPasswordRequestOrBuilder
    public String getOldPassword() {
        return this.oldPassword_;
    }

    @Override // fennelin.api.user.v1.UpdateAccountPasswordRequestOrBuilder
    public ByteString getOldPasswordBytes() {
        return ByteString.copyFromUtf8(this.oldPassword_);
    }

    private void setOldPassword(String value) {
        value.getClass();
        this.oldPassword_ = value;
    }

    private void clearOldPassword() {
        this.oldPassword_ = getDefaultInstance().getOldPassword();
    }

    private void setOldPasswordBytes(ByteString value) {
        checkByteStringIsUtf8(value);
        this.oldPassword_ = value.toStringUtf8();
    }

    @Override // fennelin.api.user.v1.UpdateAccountPasswordRequestOrBuilder
    public String getNewPassword() {
        return this.newPassword_;
    }

    @Override // fennelin.api.user.v1.UpdateAccountPasswordRequestOrBuilder
    public ByteString getNewPasswordBytes() {
        return ByteString.copyFromUtf8(this.newPassword_);
    }

    private void setNewPassword(String value) {
        value.getClass();
        this.newPassword_ = value;
    }

    private void clearNewPassword() {
        this.newPassword_ = getDefaultInstance().getNewPassword();
    }

    private void setNewPasswordBytes(ByteString value) {
        checkByteStringIsUtf8(value);
        this.newPassword_ = value.toStringUtf8();
    }

    public static final class Builder extends GeneratedMessageLite.Builder<UpdateAccountPasswordRequest, UpdateAccountPasswordRequest.Builder> implements UpdateAccountPasswordRequestOrBuilder {
        private Builder() {
            super(UpdateAccountPasswordRequest.DEFAULT_INSTANCE);
        }

        @Override // fennelin.api.user.v1.UpdateAccountPasswordRequestOrBuilder
        public String getOldPassword() {
            return ((UpdateAccountPasswordRequest) this.instance).getOldPassword();
        }

        @Override // fennelin.api.user.v1.UpdateAccountPasswordRequestOrBuilder
        public ByteString getOldPasswordBytes() {
            return ((UpdateAccountPasswordRequest) this.instance).getOldPasswordBytes();
        }

        public UpdateAccountPasswordRequest.Builder setOldPassword(String value) {
            copyOnWrite();
            ((UpdateAccountPasswordRequest) this.instance).setOldPassword(value);
            return this;
        }

        public UpdateAccountPasswordRequest.Builder clearOldPassword() {
            copyOnWrite();
            ((UpdateAccountPasswordRequest) this.instance).clearOldPassword();
            return this;
        }

        public UpdateAccountPasswordRequest.Builder setOldPasswordBytes(ByteString value) {
            copyOnWrite();
            ((UpdateAccountPasswordRequest) this.instance).setOldPasswordBytes(value);
            return this;
        }

        @Override // fennelin.api.user.v1.UpdateAccountPasswordRequestOrBuilder
        public String getNewPassword() {
            return ((UpdateAccountPasswordRequest) this.instance).getNewPassword();
        }

        @Override // fennelin.api.user.v1.UpdateAccountPasswordRequestOrBuilder
        public ByteString getNewPasswordBytes() {
            return ((UpdateAccountPasswordRequest) this.instance).getNewPasswordBytes();
        }

        public UpdateAccountPasswordRequest.Builder setNewPassword(String value) {
            copyOnWrite();
            ((UpdateAccountPasswordRequest) this.instance).setNewPassword(value);
            return this;
        }

        public UpdateAccountPasswordRequest.Builder clearNewPassword() {
            copyOnWrite();
            ((UpdateAccountPasswordRequest) this.instance).clearNewPassword();
            return this;
        }

        public UpdateAccountPasswordRequest.Builder setNewPasswordBytes(ByteString value) {
            copyOnWrite();
            ((UpdateAccountPasswordRequest) this.instance).setNewPasswordBytes(value);
            return this;
        }
    }

    @Override // com.google.protobuf.GeneratedMessageLite
    protected final Object dynamicMethod(MethodToInvoke method, Object arg0, Object arg1) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE:
                return new UpdateAccountPasswordRequest();
            case NEW_BUILDER:
                return new Builder();
            case BUILD_MESSAGE_INFO:
                Object[] objects = new Object[2];
                objects[0] = "oldPassword_";
                objects[1] = "newPassword_";
                return newMessageInfo(DEFAULT_INSTANCE, "\u0000\u0002\u0000\u0000\u0001\u0002\u0002\u0000\u0000\u0000\u0001Ȉ\u0002Ȉ", objects);
            case GET_DEFAULT_INSTANCE:
                return DEFAULT_INSTANCE;
            case GET_PARSER:
                Parser<UpdateAccountPasswordRequest> parser = PARSER;
                if (parser == null) {
                    synchronized (UpdateAccountPasswordRequest.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser = new DefaultInstanceBasedParser<>(DEFAULT_INSTANCE);
                            PARSER = parser;
                        }
                    }
                }
                return parser;
            case GET_MEMOIZED_IS_INITIALIZED:
                return (byte) 1;
            case SET_MEMOIZED_IS_INITIALIZED:
                return null;
            default:
                throw new UnsupportedOperationException();
        }
    }

    static {
        UpdateAccountPasswordRequest defaultInstance = new UpdateAccountPasswordRequest();
        DEFAULT_INSTANCE = defaultInstance;
        GeneratedMessageLite.registerDefaultInstance(UpdateAccountPasswordRequest.class, defaultInstance);
    }

    public static UpdateAccountPasswordRequest getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static Parser<UpdateAccountPasswordRequest> parser() {
        return DEFAULT_INSTANCE.getParserForType();
    }

    public static UpdateAccountPasswordRequest parseFrom(ByteBuffer data) throws InvalidProtocolBufferException {
        return (UpdateAccountPasswordRequest) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static UpdateAccountPasswordRequest parseFrom(ByteBuffer data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return (UpdateAccountPasswordRequest) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static UpdateAccountPasswordRequest parseFrom(ByteString data) throws InvalidProtocolBufferException {
        return (UpdateAccountPasswordRequest) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static UpdateAccountPasswordRequest parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return (UpdateAccountPasswordRequest) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static UpdateAccountPasswordRequest parseFrom(byte[] data) throws InvalidProtocolBufferException {
        return (UpdateAccountPasswordRequest) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static UpdateAccountPasswordRequest parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return (UpdateAccountPasswordRequest) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static UpdateAccountPasswordRequest parseFrom(InputStream input) throws IOException {
        return (UpdateAccountPasswordRequest) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
    }

    public static UpdateAccountPasswordRequest parseFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
        return (UpdateAccountPasswordRequest) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static UpdateAccountPasswordRequest parseDelimitedFrom(InputStream input) throws IOException {
        return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input);
    }

    public static UpdateAccountPasswordRequest parseDelimitedFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
        return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static UpdateAccountPasswordRequest parseFrom(CodedInputStream input) throws IOException {
        return (UpdateAccountPasswordRequest) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
    }

    public static UpdateAccountPasswordRequest parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
        return (UpdateAccountPasswordRequest) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static UpdateAccountPasswordRequest.Builder newBuilder() {
        return (UpdateAccountPasswordRequest.Builder) DEFAULT_INSTANCE.createBuilder();
    }

    public static UpdateAccountPasswordRequest.Builder newBuilder(UpdateAccountPasswordRequest prototype) {
        return (UpdateAccountPasswordRequest.Builder) DEFAULT_INSTANCE.createBuilder(prototype);
    }
}

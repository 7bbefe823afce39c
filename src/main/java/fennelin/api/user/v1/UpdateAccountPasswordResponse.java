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

import fennelin.api.v1.rpc.Status;

public final class UpdateAccountPasswordResponse extends GeneratedMessageLite<UpdateAccountPasswordResponse, UpdateAccountPasswordResponse.Builder> implements UpdateAccountPasswordResponseOrBuilder {
    public static final int ERROR_FIELD_NUMBER = 1;
    private static volatile Parser<UpdateAccountPasswordResponse> PARSER;
    private static final UpdateAccountPasswordResponse DEFAULT_INSTANCE;
    private Status error_;

    private UpdateAccountPasswordResponse() {
    }

    @Override // fennelin.api.user.v1.UpdateAccountPasswordResponseOrBuilder
    public boolean hasError() {
        return this.error_ != null;
    }

    @Override // fennelin.api.user.v1.UpdateAccountPasswordResponseOrBuilder
    public Status getError() {
        Status status = this.error_;
        return status == null ? Status.getDefaultInstance() : status;
    }

    private void setError(Status value) {
        value.getClass();
        this.error_ = value;
    }

    private void mergeError(Status value) {
        value.getClass();
        Status status = this.error_;
        if (status == null || status == Status.getDefaultInstance()) {
            this.error_ = value;
        } else {
            this.error_ = Status.newBuilder(this.error_).mergeFrom(value).buildPartial();
        }
    }

    private void clearError() {
        this.error_ = null;
    }

    public static final class Builder extends GeneratedMessageLite.Builder<UpdateAccountPasswordResponse, UpdateAccountPasswordResponse.Builder> implements UpdateAccountPasswordResponseOrBuilder {
        private Builder() {
            super(UpdateAccountPasswordResponse.DEFAULT_INSTANCE);
        }

        @Override // fennelin.api.user.v1.UpdateAccountPasswordResponseOrBuilder
        public boolean hasError() {
            return ((UpdateAccountPasswordResponse) this.instance).hasError();
        }

        @Override // fennelin.api.user.v1.UpdateAccountPasswordResponseOrBuilder
        public Status getError() {
            return ((UpdateAccountPasswordResponse) this.instance).getError();
        }

        public UpdateAccountPasswordResponse.Builder setError(Status value) {
            copyOnWrite();
            ((UpdateAccountPasswordResponse) this.instance).setError(value);
            return this;
        }

        public UpdateAccountPasswordResponse.Builder setError(Status.Builder builderForValue) {
            copyOnWrite();
            ((UpdateAccountPasswordResponse) this.instance).setError((Status) builderForValue.build());
            return this;
        }

        public UpdateAccountPasswordResponse.Builder mergeError(Status value) {
            copyOnWrite();
            ((UpdateAccountPasswordResponse) this.instance).mergeError(value);
            return this;
        }

        public UpdateAccountPasswordResponse.Builder clearError() {
            copyOnWrite();
            ((UpdateAccountPasswordResponse) this.instance).clearError();
            return this;
        }
    }

    @Override // com.google.protobuf.GeneratedMessageLite
    protected final Object dynamicMethod(MethodToInvoke method, Object arg0, Object arg1) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE:
                return new UpdateAccountPasswordResponse();
            case NEW_BUILDER:
                return new Builder();
            case BUILD_MESSAGE_INFO:
                return newMessageInfo(DEFAULT_INSTANCE, "\u0000\u0001\u0000\u0000\u0001\u0001\u0001\u0000\u0000\u0000\u0001\t", new Object[]{"error_"});
            case GET_DEFAULT_INSTANCE:
                return DEFAULT_INSTANCE;
            case GET_PARSER:
                Parser<UpdateAccountPasswordResponse> parser = PARSER;
                if (parser == null) {
                    synchronized (UpdateAccountPasswordResponse.class) {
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
        UpdateAccountPasswordResponse defaultInstance = new UpdateAccountPasswordResponse();
        DEFAULT_INSTANCE = defaultInstance;
        GeneratedMessageLite.registerDefaultInstance(UpdateAccountPasswordResponse.class, defaultInstance);
    }

    public static UpdateAccountPasswordResponse getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static Parser<UpdateAccountPasswordResponse> parser() {
        return DEFAULT_INSTANCE.getParserForType();
    }

    public static UpdateAccountPasswordResponse parseFrom(ByteBuffer data) throws InvalidProtocolBufferException {
        return (UpdateAccountPasswordResponse) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static UpdateAccountPasswordResponse parseFrom(ByteBuffer data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return (UpdateAccountPasswordResponse) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static UpdateAccountPasswordResponse parseFrom(ByteString data) throws InvalidProtocolBufferException {
        return (UpdateAccountPasswordResponse) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static UpdateAccountPasswordResponse parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return (UpdateAccountPasswordResponse) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static UpdateAccountPasswordResponse parseFrom(byte[] data) throws InvalidProtocolBufferException {
        return (UpdateAccountPasswordResponse) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static UpdateAccountPasswordResponse parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return (UpdateAccountPasswordResponse) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static UpdateAccountPasswordResponse parseFrom(InputStream input) throws IOException {
        return (UpdateAccountPasswordResponse) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
    }

    public static UpdateAccountPasswordResponse parseFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
        return (UpdateAccountPasswordResponse) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static UpdateAccountPasswordResponse parseDelimitedFrom(InputStream input) throws IOException {
        return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input);
    }

    public static UpdateAccountPasswordResponse parseDelimitedFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
        return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static UpdateAccountPasswordResponse parseFrom(CodedInputStream input) throws IOException {
        return (UpdateAccountPasswordResponse) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
    }

    public static UpdateAccountPasswordResponse parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
        return (UpdateAccountPasswordResponse) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static UpdateAccountPasswordResponse.Builder newBuilder() {
        return DEFAULT_INSTANCE.createBuilder();
    }

    public static UpdateAccountPasswordResponse.Builder newBuilder(UpdateAccountPasswordResponse prototype) {
        return DEFAULT_INSTANCE.createBuilder(prototype);
    }
}

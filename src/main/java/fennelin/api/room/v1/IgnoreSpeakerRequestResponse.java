package fennelin.api.room.v1;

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

public final class IgnoreSpeakerRequestResponse extends GeneratedMessageLite<IgnoreSpeakerRequestResponse, IgnoreSpeakerRequestResponse.Builder> implements IgnoreSpeakerRequestResponseOrBuilder {
    public static final int ERROR_FIELD_NUMBER = 1;
    private static final IgnoreSpeakerRequestResponse DEFAULT_INSTANCE = new IgnoreSpeakerRequestResponse();
    private static volatile Parser<IgnoreSpeakerRequestResponse> PARSER;
    private Status error_;

    private IgnoreSpeakerRequestResponse() {
    }

    @Override // fennelin.api.room.v1.IgnoreSpeakerRequestResponseOrBuilder
    public boolean hasError() {
        return this.error_ != null;
    }

    @Override // fennelin.api.room.v1.IgnoreSpeakerRequestResponseOrBuilder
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

    public static IgnoreSpeakerRequestResponse parseFrom(ByteBuffer data) throws InvalidProtocolBufferException {
        return (IgnoreSpeakerRequestResponse) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static IgnoreSpeakerRequestResponse parseFrom(ByteBuffer data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return (IgnoreSpeakerRequestResponse) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static IgnoreSpeakerRequestResponse parseFrom(ByteString data) throws InvalidProtocolBufferException {
        return (IgnoreSpeakerRequestResponse) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static IgnoreSpeakerRequestResponse parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return (IgnoreSpeakerRequestResponse) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static IgnoreSpeakerRequestResponse parseFrom(byte[] data) throws InvalidProtocolBufferException {
        return (IgnoreSpeakerRequestResponse) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static IgnoreSpeakerRequestResponse parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return (IgnoreSpeakerRequestResponse) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static IgnoreSpeakerRequestResponse parseFrom(InputStream input) throws IOException {
        return (IgnoreSpeakerRequestResponse) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
    }

    public static IgnoreSpeakerRequestResponse parseFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
        return (IgnoreSpeakerRequestResponse) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static IgnoreSpeakerRequestResponse parseDelimitedFrom(InputStream input) throws IOException {
        return (IgnoreSpeakerRequestResponse) parseDelimitedFrom(DEFAULT_INSTANCE, input);
    }

    public static IgnoreSpeakerRequestResponse parseDelimitedFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
        return (IgnoreSpeakerRequestResponse) parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static IgnoreSpeakerRequestResponse parseFrom(CodedInputStream input) throws IOException {
        return (IgnoreSpeakerRequestResponse) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
    }

    public static IgnoreSpeakerRequestResponse parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
        return (IgnoreSpeakerRequestResponse) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static Builder newBuilder() {
        return DEFAULT_INSTANCE.createBuilder();
    }

    public static Builder newBuilder(IgnoreSpeakerRequestResponse prototype) {
        return DEFAULT_INSTANCE.createBuilder(prototype);
    }

    @Override // com.google.protobuf.GeneratedMessageLite
    protected final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke method, Object arg0, Object arg1) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE:
                return new IgnoreSpeakerRequestResponse();
            case NEW_BUILDER:
                return new Builder();
            case BUILD_MESSAGE_INFO:
                Object[] objects = {"error_"};
                return newMessageInfo(DEFAULT_INSTANCE, "\u0000\u0001\u0000\u0000\u0001\u0001\u0001\u0000\u0000\u0000\u0001\t", objects);
            case GET_DEFAULT_INSTANCE:
                return DEFAULT_INSTANCE;
            case GET_PARSER:
                Parser<IgnoreSpeakerRequestResponse> parser = PARSER;
                if (parser == null) {
                    synchronized (IgnoreSpeakerRequestResponse.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser = new GeneratedMessageLite.DefaultInstanceBasedParser<>(DEFAULT_INSTANCE);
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
        GeneratedMessageLite.registerDefaultInstance(IgnoreSpeakerRequestResponse.class, DEFAULT_INSTANCE);
    }

    public static IgnoreSpeakerRequestResponse getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static Parser<IgnoreSpeakerRequestResponse> parser() {
        return DEFAULT_INSTANCE.getParserForType();
    }

    public static final class Builder extends GeneratedMessageLite.Builder<IgnoreSpeakerRequestResponse, Builder> implements IgnoreSpeakerRequestResponseOrBuilder {
        private Builder() {
            super(IgnoreSpeakerRequestResponse.DEFAULT_INSTANCE);
        }

        @Override // fennelin.api.room.v1.IgnoreSpeakerRequestResponseOrBuilder
        public boolean hasError() {
            return ((IgnoreSpeakerRequestResponse) this.instance).hasError();
        }

        @Override // fennelin.api.room.v1.IgnoreSpeakerRequestResponseOrBuilder
        public Status getError() {
            return ((IgnoreSpeakerRequestResponse) this.instance).getError();
        }

        public Builder setError(Status value) {
            copyOnWrite();
            ((IgnoreSpeakerRequestResponse) this.instance).setError(value);
            return this;
        }

        public Builder setError(Status.Builder builderForValue) {
            copyOnWrite();
            ((IgnoreSpeakerRequestResponse) this.instance).setError(builderForValue.build());
            return this;
        }

        public Builder mergeError(Status value) {
            copyOnWrite();
            ((IgnoreSpeakerRequestResponse) this.instance).mergeError(value);
            return this;
        }

        public Builder clearError() {
            copyOnWrite();
            ((IgnoreSpeakerRequestResponse) this.instance).clearError();
            return this;
        }
    }
}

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

public final class UpdateMyLinkCodeRequest extends GeneratedMessageLite<UpdateMyLinkCodeRequest, UpdateMyLinkCodeRequest.Builder> implements UpdateMyLinkCodeRequestOrBuilder {
    private static volatile Parser<UpdateMyLinkCodeRequest> PARSER;
    private static final UpdateMyLinkCodeRequest DEFAULT_INSTANCE;

    private UpdateMyLinkCodeRequest() {
    }

    public static final class Builder extends GeneratedMessageLite.Builder<UpdateMyLinkCodeRequest, UpdateMyLinkCodeRequest.Builder> implements UpdateMyLinkCodeRequestOrBuilder {
        private Builder() {
            super(UpdateMyLinkCodeRequest.DEFAULT_INSTANCE);
        }
    }

    @Override // com.google.protobuf.GeneratedMessageLite
    protected final Object dynamicMethod(MethodToInvoke method, Object arg0, Object arg1) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE:
                return new UpdateMyLinkCodeRequest();
            case NEW_BUILDER:
                return new Builder();
            case BUILD_MESSAGE_INFO:
                return newMessageInfo(DEFAULT_INSTANCE, "\u0000\u0000", (Object[]) null);
            case GET_DEFAULT_INSTANCE:
                return DEFAULT_INSTANCE;
            case GET_PARSER:
                Parser<UpdateMyLinkCodeRequest> parser = PARSER;
                if (parser == null) {
                    synchronized (UpdateMyLinkCodeRequest.class) {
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
        UpdateMyLinkCodeRequest defaultInstance = new UpdateMyLinkCodeRequest();
        DEFAULT_INSTANCE = defaultInstance;
        GeneratedMessageLite.registerDefaultInstance(UpdateMyLinkCodeRequest.class, defaultInstance);
    }

    public static UpdateMyLinkCodeRequest getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static Parser<UpdateMyLinkCodeRequest> parser() {
        return DEFAULT_INSTANCE.getParserForType();
    }

    public static UpdateMyLinkCodeRequest parseFrom(ByteBuffer data) throws InvalidProtocolBufferException {
        return (UpdateMyLinkCodeRequest) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static UpdateMyLinkCodeRequest parseFrom(ByteBuffer data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return (UpdateMyLinkCodeRequest) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static UpdateMyLinkCodeRequest parseFrom(ByteString data) throws InvalidProtocolBufferException {
        return (UpdateMyLinkCodeRequest) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static UpdateMyLinkCodeRequest parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return (UpdateMyLinkCodeRequest) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static UpdateMyLinkCodeRequest parseFrom(byte[] data) throws InvalidProtocolBufferException {
        return (UpdateMyLinkCodeRequest) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static UpdateMyLinkCodeRequest parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return (UpdateMyLinkCodeRequest) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static UpdateMyLinkCodeRequest parseFrom(InputStream input) throws IOException {
        return (UpdateMyLinkCodeRequest) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
    }

    public static UpdateMyLinkCodeRequest parseFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
        return (UpdateMyLinkCodeRequest) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static UpdateMyLinkCodeRequest parseDelimitedFrom(InputStream input) throws IOException {
        return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input);
    }

    public static UpdateMyLinkCodeRequest parseDelimitedFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
        return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static UpdateMyLinkCodeRequest parseFrom(CodedInputStream input) throws IOException {
        return (UpdateMyLinkCodeRequest) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
    }

    public static UpdateMyLinkCodeRequest parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
        return (UpdateMyLinkCodeRequest) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static UpdateMyLinkCodeRequest.Builder newBuilder() {
        return (UpdateMyLinkCodeRequest.Builder) DEFAULT_INSTANCE.createBuilder();
    }

    public static UpdateMyLinkCodeRequest.Builder newBuilder(UpdateMyLinkCodeRequest prototype) {
        return (UpdateMyLinkCodeRequest.Builder) DEFAULT_INSTANCE.createBuilder(prototype);
    }
}

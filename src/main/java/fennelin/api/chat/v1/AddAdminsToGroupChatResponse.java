package fennelin.api.chat.v1;

import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.InvalidProtocolBufferException;

import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;

import fennelin.api.v1.rpc.Status;

public final class AddAdminsToGroupChatResponse extends GeneratedMessageLite<
        AddAdminsToGroupChatResponse, AddAdminsToGroupChatResponse.Builder> implements
        AddAdminsToGroupChatResponseOrBuilder {
    private AddAdminsToGroupChatResponse() {
    }

    public static final int ERROR_FIELD_NUMBER = 1;
    private Status error_;

    @Override
    public boolean hasError() {
        return error_ != null;
    }

    @Override
    public Status getError() {
        return error_ == null ? Status.getDefaultInstance() : error_;
    }

    private void setError(Status value) {
        value.getClass();
        error_ = value;
    }

    private void mergeError(Status value) {
        value.getClass();
        if (error_ != null && error_ != Status.getDefaultInstance()) {
            error_ = Status.newBuilder(error_).mergeFrom(value).buildPartial();
        } else {
            error_ = value;
        }
    }

    private void clearError() {
        error_ = null;
    }

    public static AddAdminsToGroupChatResponse parseFrom(ByteBuffer data) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static AddAdminsToGroupChatResponse parseFrom(ByteBuffer data, ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static AddAdminsToGroupChatResponse parseFrom(ByteString data) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static AddAdminsToGroupChatResponse parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static AddAdminsToGroupChatResponse parseFrom(byte[] data) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static AddAdminsToGroupChatResponse parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static AddAdminsToGroupChatResponse parseFrom(InputStream input) throws IOException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
    }

    public static AddAdminsToGroupChatResponse parseFrom(InputStream input, ExtensionRegistryLite extensionRegistry)
            throws IOException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static AddAdminsToGroupChatResponse parseDelimitedFrom(InputStream input)
            throws IOException {
        return parseDelimitedFrom(DEFAULT_INSTANCE, input);
    }

    public static AddAdminsToGroupChatResponse parseDelimitedFrom(
            InputStream input, ExtensionRegistryLite extensionRegistry)
            throws IOException {
        return parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static AddAdminsToGroupChatResponse parseFrom(CodedInputStream input) throws IOException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
    }

    public static AddAdminsToGroupChatResponse parseFrom(
            CodedInputStream input, ExtensionRegistryLite extensionRegistry)
            throws IOException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static Builder newBuilder() {
        return DEFAULT_INSTANCE.createBuilder();
    }

    public static Builder newBuilder(AddAdminsToGroupChatResponse prototype) {
        return DEFAULT_INSTANCE.createBuilder(prototype);
    }

    public static final class Builder extends GeneratedMessageLite.Builder<
            AddAdminsToGroupChatResponse, Builder> implements
            AddAdminsToGroupChatResponseOrBuilder {
        private Builder() {
            super(DEFAULT_INSTANCE);
        }

        @Override
        public boolean hasError() {
            return instance.hasError();
        }

        @Override
        public Status getError() {
            return instance.getError();
        }

        public Builder setError(Status value) {
            copyOnWrite();
            instance.setError(value);
            return this;
        }

        public Builder setError(Status.Builder builderForValue) {
            copyOnWrite();
            instance.setError(builderForValue.build());
            return this;
        }

        public Builder mergeError(Status value) {
            copyOnWrite();
            instance.mergeError(value);
            return this;
        }

        public Builder clearError() {
            copyOnWrite();
            instance.clearError();
            return this;
        }
    }

    @Override
    @SuppressWarnings({"unchecked", "fallthrough"})
    protected final Object dynamicMethod(
            MethodToInvoke method,
            Object arg0, Object arg1) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE:
                return new AddAdminsToGroupChatResponse();
            case NEW_BUILDER:
                return new Builder();
            case BUILD_MESSAGE_INFO: {
                Object[] objects = new Object[]{
                        "error_",
                };
                String info =
                        "\u0000\u0001\u0000\u0000\u0001\u0001\u0001\u0000\u0000\u0000\u0001\t";
                return newMessageInfo(DEFAULT_INSTANCE, info, objects);
            }
            case GET_DEFAULT_INSTANCE:
                return DEFAULT_INSTANCE;
            case GET_PARSER: {
                com.google.protobuf.Parser<AddAdminsToGroupChatResponse> parser = PARSER;
                if (parser == null) {
                    synchronized (AddAdminsToGroupChatResponse.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser =
                                    new DefaultInstanceBasedParser<AddAdminsToGroupChatResponse>(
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

    private static final AddAdminsToGroupChatResponse DEFAULT_INSTANCE;

    static {
        AddAdminsToGroupChatResponse defaultInstance = new AddAdminsToGroupChatResponse();
        DEFAULT_INSTANCE = defaultInstance;
        GeneratedMessageLite.registerDefaultInstance(
                AddAdminsToGroupChatResponse.class, defaultInstance);
    }

    public static AddAdminsToGroupChatResponse getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    private static volatile com.google.protobuf.Parser<AddAdminsToGroupChatResponse> PARSER;

    public static com.google.protobuf.Parser<AddAdminsToGroupChatResponse> parser() {
        return DEFAULT_INSTANCE.getParserForType();
    }
}

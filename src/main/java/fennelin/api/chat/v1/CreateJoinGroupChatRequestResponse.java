package fennelin.api.chat.v1;

import com.google.protobuf.GeneratedMessageLite;

import fennelin.api.v1.rpc.Status;

/**
 * Protobuf type {@code fennelin.api.chat.v1.CreateJoinGroupChatRequestResponse}
 */
public final class CreateJoinGroupChatRequestResponse extends
        GeneratedMessageLite<CreateJoinGroupChatRequestResponse, CreateJoinGroupChatRequestResponse.Builder> implements
        // @@protoc_insertion_point(message_implements:fennelin.api.chat.v1.CreateJoinGroupChatRequestResponse)
        CreateJoinGroupChatRequestResponseOrBuilder {
    private CreateJoinGroupChatRequestResponse() {
    }
    public static final int ERROR_FIELD_NUMBER = 1;
    private Status error_;
    /**
     * <code>.fennelin.api.v1.rpc.Status error = 1;</code>
     */
    @Override
    public boolean hasError() {
        return error_ != null;
    }
    /**
     * <code>.fennelin.api.v1.rpc.Status error = 1;</code>
     */
    @Override
    public Status getError() {
        return error_ == null ? Status.getDefaultInstance() : error_;
    }
    /**
     * <code>.fennelin.api.v1.rpc.Status error = 1;</code>
     */
    private void setError(Status value) {
        value.getClass();
        error_ = value;
    }
    /**
     * <code>.fennelin.api.v1.rpc.Status error = 1;</code>
     */
    private void mergeError(Status value) {
        value.getClass();
        if (error_ != null &&
                error_ != Status.getDefaultInstance()) {
            error_ =
                    Status.newBuilder(error_).mergeFrom(value).buildPartial();
        } else {
            error_ = value;
        }
    }
    /**
     * <code>.fennelin.api.v1.rpc.Status error = 1;</code>
     */
    private void clearError() {  error_ = null;
    }

    public static CreateJoinGroupChatRequestResponse parseFrom(
            java.nio.ByteBuffer data)
            throws com.google.protobuf.InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, data);
    }

    public static CreateJoinGroupChatRequestResponse parseFrom(
            java.nio.ByteBuffer data,
            com.google.protobuf.ExtensionRegistryLite extensionRegistry)
            throws com.google.protobuf.InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static CreateJoinGroupChatRequestResponse parseFrom(
            com.google.protobuf.ByteString data)
            throws com.google.protobuf.InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, data);
    }
    public static CreateJoinGroupChatRequestResponse parseFrom(
            com.google.protobuf.ByteString data,
            com.google.protobuf.ExtensionRegistryLite extensionRegistry)
            throws com.google.protobuf.InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static CreateJoinGroupChatRequestResponse parseFrom(byte[] data)
            throws com.google.protobuf.InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, data);
    }
    public static CreateJoinGroupChatRequestResponse parseFrom(
            byte[] data,
            com.google.protobuf.ExtensionRegistryLite extensionRegistry)
            throws com.google.protobuf.InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static CreateJoinGroupChatRequestResponse parseFrom(java.io.InputStream input)
            throws java.io.IOException {
        return GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, input);
    }
    public static CreateJoinGroupChatRequestResponse parseFrom(
            java.io.InputStream input,
            com.google.protobuf.ExtensionRegistryLite extensionRegistry)
            throws java.io.IOException {
        return GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, input, extensionRegistry);
    }
    public static CreateJoinGroupChatRequestResponse parseDelimitedFrom(java.io.InputStream input)
            throws java.io.IOException {
        return parseDelimitedFrom(DEFAULT_INSTANCE, input);
    }
    public static CreateJoinGroupChatRequestResponse parseDelimitedFrom(
            java.io.InputStream input,
            com.google.protobuf.ExtensionRegistryLite extensionRegistry)
            throws java.io.IOException {
        return parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }
    public static CreateJoinGroupChatRequestResponse parseFrom(
            com.google.protobuf.CodedInputStream input)
            throws java.io.IOException {
        return GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, input);
    }
    public static CreateJoinGroupChatRequestResponse parseFrom(
            com.google.protobuf.CodedInputStream input,
            com.google.protobuf.ExtensionRegistryLite extensionRegistry)
            throws java.io.IOException {
        return GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static Builder newBuilder() {
        return (Builder) DEFAULT_INSTANCE.createBuilder();
    }
    public static Builder newBuilder(CreateJoinGroupChatRequestResponse prototype) {
        return (Builder) DEFAULT_INSTANCE.createBuilder(prototype);
    }

    /**
     * Protobuf type {@code fennelin.api.chat.v1.CreateJoinGroupChatRequestResponse}
     */
    public static final class Builder extends
            GeneratedMessageLite.Builder<
                    CreateJoinGroupChatRequestResponse, Builder> implements
            // @@protoc_insertion_point(builder_implements:fennelin.api.chat.v1.CreateJoinGroupChatRequestResponse)
                    CreateJoinGroupChatRequestResponseOrBuilder {
        // Construct using fennelin.api.chat.v1.CreateJoinGroupChatRequestResponse.newBuilder()
        private Builder() {
            super(DEFAULT_INSTANCE);
        }


        /**
         * <code>.fennelin.api.v1.rpc.Status error = 1;</code>
         */
        @Override
        public boolean hasError() {
            return instance.hasError();
        }
        /**
         * <code>.fennelin.api.v1.rpc.Status error = 1;</code>
         */
        @Override
        public Status getError() {
            return instance.getError();
        }
        /**
         * <code>.fennelin.api.v1.rpc.Status error = 1;</code>
         */
        public Builder setError(Status value) {
            copyOnWrite();
            instance.setError(value);
            return this;
        }
        /**
         * <code>.fennelin.api.v1.rpc.Status error = 1;</code>
         */
        public Builder setError(
                Status.Builder builderForValue) {
            copyOnWrite();
            instance.setError(builderForValue.build());
            return this;
        }
        /**
         * <code>.fennelin.api.v1.rpc.Status error = 1;</code>
         */
        public Builder mergeError(Status value) {
            copyOnWrite();
            instance.mergeError(value);
            return this;
        }
        /**
         * <code>.fennelin.api.v1.rpc.Status error = 1;</code>
         */
        public Builder clearError() {  copyOnWrite();
            instance.clearError();
            return this;
        }

        // @@protoc_insertion_point(builder_scope:fennelin.api.chat.v1.CreateJoinGroupChatRequestResponse)
    }
    @Override
    @SuppressWarnings({"unchecked", "fallthrough"})
    protected final java.lang.Object dynamicMethod(
            com.google.protobuf.GeneratedMessageLite.MethodToInvoke method,
            java.lang.Object arg0, java.lang.Object arg1) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE: {
                return new CreateJoinGroupChatRequestResponse();
            }
            case NEW_BUILDER: {
                return new Builder();
            }
            case BUILD_MESSAGE_INFO: {
                java.lang.Object[] objects = new java.lang.Object[] {
                        "error_",
                };
                java.lang.String info =
                        "\u0000\u0001\u0000\u0000\u0001\u0001\u0001\u0000\u0000\u0000\u0001\t";
                return newMessageInfo(DEFAULT_INSTANCE, info, objects);
            }
            case GET_DEFAULT_INSTANCE: {
                return DEFAULT_INSTANCE;
            }
            case GET_PARSER: {
                com.google.protobuf.Parser<CreateJoinGroupChatRequestResponse> parser = PARSER;
                if (parser == null) {
                    synchronized (CreateJoinGroupChatRequestResponse.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser =
                                    new DefaultInstanceBasedParser<CreateJoinGroupChatRequestResponse>(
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


    // @@protoc_insertion_point(class_scope:fennelin.api.chat.v1.CreateJoinGroupChatRequestResponse)
    private static final CreateJoinGroupChatRequestResponse DEFAULT_INSTANCE;
    static {
        CreateJoinGroupChatRequestResponse defaultInstance = new CreateJoinGroupChatRequestResponse();
        // New instances are implicitly immutable so no need to make
        // immutable.
        DEFAULT_INSTANCE = defaultInstance;
        GeneratedMessageLite.registerDefaultInstance(
                CreateJoinGroupChatRequestResponse.class, defaultInstance);
    }

    public static CreateJoinGroupChatRequestResponse getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    private static volatile com.google.protobuf.Parser<CreateJoinGroupChatRequestResponse> PARSER;

    public static com.google.protobuf.Parser<CreateJoinGroupChatRequestResponse> parser() {
        return DEFAULT_INSTANCE.getParserForType();
    }
}

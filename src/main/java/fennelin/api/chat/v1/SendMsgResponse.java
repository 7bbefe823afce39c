package fennelin.api.chat.v1;

import fennelin.api.v1.rpc.Status;

public final class SendMsgResponse extends
        com.google.protobuf.GeneratedMessageLite<
                SendMsgResponse, SendMsgResponse.Builder> implements
        SendMsgResponseOrBuilder {
    private SendMsgResponse() {
    }

    public static final int ERROR_FIELD_NUMBER = 1;
    private Status error_;

    /**
     * <pre>
     * 响应错误
     * </pre>
     *
     * <code>.rpc.v1.Status error = 1;</code>
     */
    @java.lang.Override
    public boolean hasError() {
        return error_ != null;
    }

    /**
     * <pre>
     * 响应错误
     * </pre>
     *
     * <code>.rpc.v1.Status error = 1;</code>
     */
    @java.lang.Override
    public Status getError() {
        return error_ == null ? Status.getDefaultInstance() : error_;
    }

    /**
     * <pre>
     * 响应错误
     * </pre>
     *
     * <code>.rpc.v1.Status error = 1;</code>
     */
    private void setError(Status value) {
        value.getClass();
        error_ = value;
    }

    /**
     * <pre>
     * 响应错误
     * </pre>
     *
     * <code>.rpc.v1.Status error = 1;</code>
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
     * <pre>
     * 响应错误
     * </pre>
     *
     * <code>.rpc.v1.Status error = 1;</code>
     */
    private void clearError() {
        error_ = null;
    }

    public static SendMsgResponse parseFrom(
            java.nio.ByteBuffer data)
            throws com.google.protobuf.InvalidProtocolBufferException {
        return com.google.protobuf.GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, data);
    }

    public static SendMsgResponse parseFrom(
            java.nio.ByteBuffer data,
            com.google.protobuf.ExtensionRegistryLite extensionRegistry)
            throws com.google.protobuf.InvalidProtocolBufferException {
        return com.google.protobuf.GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static SendMsgResponse parseFrom(
            com.google.protobuf.ByteString data)
            throws com.google.protobuf.InvalidProtocolBufferException {
        return com.google.protobuf.GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, data);
    }

    public static SendMsgResponse parseFrom(
            com.google.protobuf.ByteString data,
            com.google.protobuf.ExtensionRegistryLite extensionRegistry)
            throws com.google.protobuf.InvalidProtocolBufferException {
        return com.google.protobuf.GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static SendMsgResponse parseFrom(byte[] data)
            throws com.google.protobuf.InvalidProtocolBufferException {
        return com.google.protobuf.GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, data);
    }

    public static SendMsgResponse parseFrom(
            byte[] data,
            com.google.protobuf.ExtensionRegistryLite extensionRegistry)
            throws com.google.protobuf.InvalidProtocolBufferException {
        return com.google.protobuf.GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static SendMsgResponse parseFrom(java.io.InputStream input)
            throws java.io.IOException {
        return com.google.protobuf.GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, input);
    }

    public static SendMsgResponse parseFrom(
            java.io.InputStream input,
            com.google.protobuf.ExtensionRegistryLite extensionRegistry)
            throws java.io.IOException {
        return com.google.protobuf.GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static SendMsgResponse parseDelimitedFrom(java.io.InputStream input)
            throws java.io.IOException {
        return parseDelimitedFrom(DEFAULT_INSTANCE, input);
    }

    public static SendMsgResponse parseDelimitedFrom(
            java.io.InputStream input,
            com.google.protobuf.ExtensionRegistryLite extensionRegistry)
            throws java.io.IOException {
        return parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static SendMsgResponse parseFrom(
            com.google.protobuf.CodedInputStream input)
            throws java.io.IOException {
        return com.google.protobuf.GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, input);
    }

    public static SendMsgResponse parseFrom(
            com.google.protobuf.CodedInputStream input,
            com.google.protobuf.ExtensionRegistryLite extensionRegistry)
            throws java.io.IOException {
        return com.google.protobuf.GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static Builder newBuilder() {
        return DEFAULT_INSTANCE.createBuilder();
    }

    public static Builder newBuilder(SendMsgResponse prototype) {
        return DEFAULT_INSTANCE.createBuilder(prototype);
    }

    /**
     * Protobuf type {@code chat.v1.SendMsgResponse}
     */
    public static final class Builder extends
            com.google.protobuf.GeneratedMessageLite.Builder<
                    SendMsgResponse, Builder> implements
            SendMsgResponseOrBuilder {
        // Construct using fennelin.api.chat.v1.SendMsgResponse.newBuilder()
        private Builder() {
            super(DEFAULT_INSTANCE);
        }

        /**
         * <pre>
         * 响应错误
         * </pre>
         *
         * <code>.rpc.v1.Status error = 1;</code>
         */
        @java.lang.Override
        public boolean hasError() {
            return instance.hasError();
        }

        /**
         * <pre>
         * 响应错误
         * </pre>
         *
         * <code>.rpc.v1.Status error = 1;</code>
         */
        @java.lang.Override
        public Status getError() {
            return instance.getError();
        }

        /**
         * <pre>
         * 响应错误
         * </pre>
         *
         * <code>.rpc.v1.Status error = 1;</code>
         */
        public Builder setError(Status value) {
            copyOnWrite();
            instance.setError(value);
            return this;
        }

        /**
         * <pre>
         * 响应错误
         * </pre>
         *
         * <code>.rpc.v1.Status error = 1;</code>
         */
        public Builder setError(
                Status.Builder builderForValue) {
            copyOnWrite();
            instance.setError(builderForValue.build());
            return this;
        }

        /**
         * <pre>
         * 响应错误
         * </pre>
         *
         * <code>.rpc.v1.Status error = 1;</code>
         */
        public Builder mergeError(Status value) {
            copyOnWrite();
            instance.mergeError(value);
            return this;
        }

        /**
         * <pre>
         * 响应错误
         * </pre>
         *
         * <code>.rpc.v1.Status error = 1;</code>
         */
        public Builder clearError() {
            copyOnWrite();
            instance.clearError();
            return this;
        }
    }

    @java.lang.Override
    @java.lang.SuppressWarnings({"unchecked", "fallthrough"})
    protected final Object dynamicMethod(
            com.google.protobuf.GeneratedMessageLite.MethodToInvoke method,
            Object arg0, Object arg1) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE: {
                return new fennelin.api.chat.v1.SendMsgResponse();
            }
            case NEW_BUILDER: {
                return new fennelin.api.chat.v1.SendMsgResponse.Builder();
            }
            case BUILD_MESSAGE_INFO: {
                Object[] objects = new Object[]{
                        "error_",
                };
                String info =
                        "\u0000\u0001\u0000\u0000\u0001\u0001\u0001\u0000\u0000\u0000\u0001\t";
                return newMessageInfo(DEFAULT_INSTANCE, info, objects);
            }
            case GET_DEFAULT_INSTANCE: {
                return DEFAULT_INSTANCE;
            }
            case GET_PARSER: {
                com.google.protobuf.Parser<fennelin.api.chat.v1.SendMsgResponse> parser = PARSER;
                if (parser == null) {
                    synchronized (fennelin.api.chat.v1.SendMsgResponse.class) {
                        parser = PARSER;
                        if (parser == null) {
                            PARSER =
                                    parser =
                                            new DefaultInstanceBasedParser<fennelin.api.chat.v1.SendMsgResponse>(
                                                    DEFAULT_INSTANCE);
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

    private static final fennelin.api.chat.v1.SendMsgResponse DEFAULT_INSTANCE;

    static {
        DEFAULT_INSTANCE = new fennelin.api.chat.v1.SendMsgResponse();
        com.google.protobuf.GeneratedMessageLite.registerDefaultInstance(
                fennelin.api.chat.v1.SendMsgResponse.class, DEFAULT_INSTANCE);
    }

    public static fennelin.api.chat.v1.SendMsgResponse getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    private static volatile com.google.protobuf.Parser<fennelin.api.chat.v1.SendMsgResponse> PARSER;

    public static com.google.protobuf.Parser<fennelin.api.chat.v1.SendMsgResponse> parser() {
        return DEFAULT_INSTANCE.getParserForType();
    }
}

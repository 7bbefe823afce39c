package fennelin.api.circle.v1;

/**
 * Protobuf type {@code GetUserCircleRequest}
 */
public  final class GetUserCircleRequest extends
        com.google.protobuf.GeneratedMessageLite<
                GetUserCircleRequest, GetUserCircleRequest.Builder> implements
        GetUserCircleRequestOrBuilder {
    private GetUserCircleRequest() {
        loopUserId_ = "";
    }
    public static final int LOOP_USER_ID_FIELD_NUMBER = 1;
    private java.lang.String loopUserId_;
    /**
     * <code>string loop_user_id = 1;</code>
     * @return The loopUserId.
     */
    @java.lang.Override
    public java.lang.String getLoopUserId() {
        return loopUserId_;
    }
    /**
     * <code>string loop_user_id = 1;</code>
     * @return The bytes for loopUserId.
     */
    @java.lang.Override
    public com.google.protobuf.ByteString
    getLoopUserIdBytes() {
        return com.google.protobuf.ByteString.copyFromUtf8(loopUserId_);
    }
    /**
     * <code>string loop_user_id = 1;</code>
     * @param value The loopUserId to set.
     */
    private void setLoopUserId(
            java.lang.String value) {
        value.getClass();

        loopUserId_ = value;
    }
    /**
     * <code>string loop_user_id = 1;</code>
     */
    private void clearLoopUserId() {

        loopUserId_ = getDefaultInstance().getLoopUserId();
    }
    /**
     * <code>string loop_user_id = 1;</code>
     * @param value The bytes for loopUserId to set.
     */
    private void setLoopUserIdBytes(
            com.google.protobuf.ByteString value) {
        checkByteStringIsUtf8(value);
        loopUserId_ = value.toStringUtf8();

    }

    public static fennelin.api.circle.v1.GetUserCircleRequest parseFrom(
            java.nio.ByteBuffer data)
            throws com.google.protobuf.InvalidProtocolBufferException {
        return com.google.protobuf.GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, data);
    }
    public static fennelin.api.circle.v1.GetUserCircleRequest parseFrom(
            java.nio.ByteBuffer data,
            com.google.protobuf.ExtensionRegistryLite extensionRegistry)
            throws com.google.protobuf.InvalidProtocolBufferException {
        return com.google.protobuf.GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static fennelin.api.circle.v1.GetUserCircleRequest parseFrom(
            com.google.protobuf.ByteString data)
            throws com.google.protobuf.InvalidProtocolBufferException {
        return com.google.protobuf.GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, data);
    }
    public static fennelin.api.circle.v1.GetUserCircleRequest parseFrom(
            com.google.protobuf.ByteString data,
            com.google.protobuf.ExtensionRegistryLite extensionRegistry)
            throws com.google.protobuf.InvalidProtocolBufferException {
        return com.google.protobuf.GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static fennelin.api.circle.v1.GetUserCircleRequest parseFrom(byte[] data)
            throws com.google.protobuf.InvalidProtocolBufferException {
        return com.google.protobuf.GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, data);
    }
    public static fennelin.api.circle.v1.GetUserCircleRequest parseFrom(
            byte[] data,
            com.google.protobuf.ExtensionRegistryLite extensionRegistry)
            throws com.google.protobuf.InvalidProtocolBufferException {
        return com.google.protobuf.GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static fennelin.api.circle.v1.GetUserCircleRequest parseFrom(java.io.InputStream input)
            throws java.io.IOException {
        return com.google.protobuf.GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, input);
    }
    public static fennelin.api.circle.v1.GetUserCircleRequest parseFrom(
            java.io.InputStream input,
            com.google.protobuf.ExtensionRegistryLite extensionRegistry)
            throws java.io.IOException {
        return com.google.protobuf.GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, input, extensionRegistry);
    }
    public static fennelin.api.circle.v1.GetUserCircleRequest parseDelimitedFrom(java.io.InputStream input)
            throws java.io.IOException {
        return parseDelimitedFrom(DEFAULT_INSTANCE, input);
    }
    public static fennelin.api.circle.v1.GetUserCircleRequest parseDelimitedFrom(
            java.io.InputStream input,
            com.google.protobuf.ExtensionRegistryLite extensionRegistry)
            throws java.io.IOException {
        return parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }
    public static fennelin.api.circle.v1.GetUserCircleRequest parseFrom(
            com.google.protobuf.CodedInputStream input)
            throws java.io.IOException {
        return com.google.protobuf.GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, input);
    }
    public static fennelin.api.circle.v1.GetUserCircleRequest parseFrom(
            com.google.protobuf.CodedInputStream input,
            com.google.protobuf.ExtensionRegistryLite extensionRegistry)
            throws java.io.IOException {
        return com.google.protobuf.GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static Builder newBuilder() {
        return (Builder) DEFAULT_INSTANCE.createBuilder();
    }
    public static Builder newBuilder(fennelin.api.circle.v1.GetUserCircleRequest prototype) {
        return (Builder) DEFAULT_INSTANCE.createBuilder(prototype);
    }

    /**
     * Protobuf type {@code GetUserCircleRequest}
     */
    public static final class Builder extends
            com.google.protobuf.GeneratedMessageLite.Builder<
                    fennelin.api.circle.v1.GetUserCircleRequest, Builder> implements
            fennelin.api.circle.v1.GetUserCircleRequestOrBuilder {
        // Construct using fennelin.api.circle.v1.GetUserCircleRequest.newBuilder()
        private Builder() {
            super(DEFAULT_INSTANCE);
        }


        /**
         * <code>string loop_user_id = 1;</code>
         * @return The loopUserId.
         */
        @java.lang.Override
        public java.lang.String getLoopUserId() {
            return instance.getLoopUserId();
        }
        /**
         * <code>string loop_user_id = 1;</code>
         * @return The bytes for loopUserId.
         */
        @java.lang.Override
        public com.google.protobuf.ByteString
        getLoopUserIdBytes() {
            return instance.getLoopUserIdBytes();
        }
        /**
         * <code>string loop_user_id = 1;</code>
         * @param value The loopUserId to set.
         * @return This builder for chaining.
         */
        public Builder setLoopUserId(
                java.lang.String value) {
            copyOnWrite();
            instance.setLoopUserId(value);
            return this;
        }
        /**
         * <code>string loop_user_id = 1;</code>
         * @return This builder for chaining.
         */
        public Builder clearLoopUserId() {
            copyOnWrite();
            instance.clearLoopUserId();
            return this;
        }
        /**
         * <code>string loop_user_id = 1;</code>
         * @param value The bytes for loopUserId to set.
         * @return This builder for chaining.
         */
        public Builder setLoopUserIdBytes(
                com.google.protobuf.ByteString value) {
            copyOnWrite();
            instance.setLoopUserIdBytes(value);
            return this;
        }

    }
    @java.lang.Override
    @java.lang.SuppressWarnings({"unchecked", "fallthrough"})
    protected final java.lang.Object dynamicMethod(
            com.google.protobuf.GeneratedMessageLite.MethodToInvoke method,
            java.lang.Object arg0, java.lang.Object arg1) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE: {
                return new fennelin.api.circle.v1.GetUserCircleRequest();
            }
            case NEW_BUILDER: {
                return new Builder();
            }
            case BUILD_MESSAGE_INFO: {
                java.lang.Object[] objects = new java.lang.Object[] {
                        "loopUserId_",
                };
                java.lang.String info =
                        "\u0000\u0001\u0000\u0000\u0001\u0001\u0001\u0000\u0000\u0000\u0001\u0208";
                return newMessageInfo(DEFAULT_INSTANCE, info, objects);
            }
            case GET_DEFAULT_INSTANCE: {
                return DEFAULT_INSTANCE;
            }
            case GET_PARSER: {
                com.google.protobuf.Parser<fennelin.api.circle.v1.GetUserCircleRequest> parser = PARSER;
                if (parser == null) {
                    synchronized (fennelin.api.circle.v1.GetUserCircleRequest.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser =
                                    new DefaultInstanceBasedParser<fennelin.api.circle.v1.GetUserCircleRequest>(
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


    private static final fennelin.api.circle.v1.GetUserCircleRequest DEFAULT_INSTANCE;
    static {
        GetUserCircleRequest defaultInstance = new GetUserCircleRequest();
        // New instances are implicitly immutable so no need to make
        // immutable.
        DEFAULT_INSTANCE = defaultInstance;
        com.google.protobuf.GeneratedMessageLite.registerDefaultInstance(
                GetUserCircleRequest.class, defaultInstance);
    }

    public static fennelin.api.circle.v1.GetUserCircleRequest getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    private static volatile com.google.protobuf.Parser<GetUserCircleRequest> PARSER;

    public static com.google.protobuf.Parser<GetUserCircleRequest> parser() {
        return DEFAULT_INSTANCE.getParserForType();
    }
}

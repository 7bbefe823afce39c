package fennelin.api.chat.v1;

import com.google.protobuf.GeneratedMessageLite;

public final class CreateJoinGroupChatRequestRequest extends
        GeneratedMessageLite<CreateJoinGroupChatRequestRequest, CreateJoinGroupChatRequestRequest.Builder> implements
        // @@protoc_insertion_point(message_implements:fennelin.api.chat.v1.CreateJoinGroupChatRequestRequest)
        CreateJoinGroupChatRequestRequestOrBuilder {
    private CreateJoinGroupChatRequestRequest() {
    }

    private int sourceCase_ = 0;
    private java.lang.Object source_;

    public enum SourceCase {
        CODE(1),
        SOURCE_NOT_SET(0);
        private final int value;

        private SourceCase(int value) {
            this.value = value;
        }

        /**
         * @param value The number of the enum to look for.
         * @return The enum associated with the given number.
         * @deprecated Use {@link #forNumber(int)} instead.
         */
        @Deprecated
        public static SourceCase valueOf(int value) {
            return forNumber(value);
        }

        public static SourceCase forNumber(int value) {
            switch (value) {
                case 1:
                    return CODE;
                case 0:
                    return SOURCE_NOT_SET;
                default:
                    return null;
            }
        }

        public int getNumber() {
            return this.value;
        }
    }

    public SourceCase getSourceCase() {
        return SourceCase.forNumber(sourceCase_);
    }

    private void clearSource() {
        sourceCase_ = 0;
        source_ = null;
    }

    public static final int CODE_FIELD_NUMBER = 1;

    /**
     * <code>string code = 1;</code>
     */
    public java.lang.String getCode() {
        java.lang.String ref = "";
        if (sourceCase_ == 1) {
            ref = (java.lang.String) source_;
        }
        return ref;
    }

    /**
     * <code>string code = 1;</code>
     */
    public com.google.protobuf.ByteString getCodeBytes() {
        java.lang.String ref = "";
        if (sourceCase_ == 1) {
            ref = (java.lang.String) source_;
        }
        return com.google.protobuf.ByteString.copyFromUtf8(ref);
    }

    /**
     * <code>string code = 1;</code>
     */
    private void setCode(
            java.lang.String value) {
        value.getClass();
        sourceCase_ = 1;
        source_ = value;
    }

    /**
     * <code>string code = 1;</code>
     */
    private void clearCode() {
        if (sourceCase_ == 1) {
            sourceCase_ = 0;
            source_ = null;
        }
    }

    /**
     * <code>string code = 1;</code>
     */
    private void setCodeBytes(
            com.google.protobuf.ByteString value) {
        checkByteStringIsUtf8(value);
        source_ = value.toStringUtf8();
        sourceCase_ = 1;
    }

    public static final int CONTENT_FIELD_NUMBER = 3;
    private java.lang.String content_ = "";

    /**
     * <code>string content = 3;</code>
     */
    public java.lang.String getContent() {
        return content_;
    }

    /**
     * <code>string content = 3;</code>
     */
    public com.google.protobuf.ByteString getContentBytes() {
        return com.google.protobuf.ByteString.copyFromUtf8(content_);
    }

    /**
     * <code>string content = 3;</code>
     */
    private void setContent(
            java.lang.String value) {
        value.getClass();
        content_ = value;
    }

    /**
     * <code>string content = 3;</code>
     */
    private void clearContent() {
        
        content_ = getDefaultInstance().getContent();
    }

    /**
     * <code>string content = 3;</code>
     */
    private void setContentBytes(
            com.google.protobuf.ByteString value) {
        checkByteStringIsUtf8(value);
        content_ = value.toStringUtf8();
        
    }

    public static CreateJoinGroupChatRequestRequest parseFrom(
            java.nio.ByteBuffer data)
            throws com.google.protobuf.InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, data);
    }

    public static CreateJoinGroupChatRequestRequest parseFrom(
            java.nio.ByteBuffer data,
            com.google.protobuf.ExtensionRegistryLite extensionRegistry)
            throws com.google.protobuf.InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static CreateJoinGroupChatRequestRequest parseFrom(
            com.google.protobuf.ByteString data)
            throws com.google.protobuf.InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, data);
    }
    public static CreateJoinGroupChatRequestRequest parseFrom(
            com.google.protobuf.ByteString data,
            com.google.protobuf.ExtensionRegistryLite extensionRegistry)
            throws com.google.protobuf.InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static CreateJoinGroupChatRequestRequest parseFrom(byte[] data)
            throws com.google.protobuf.InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, data);
    }
    public static CreateJoinGroupChatRequestRequest parseFrom(
            byte[] data,
            com.google.protobuf.ExtensionRegistryLite extensionRegistry)
            throws com.google.protobuf.InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static CreateJoinGroupChatRequestRequest parseFrom(java.io.InputStream input)
            throws java.io.IOException {
        return GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, input);
    }
    public static CreateJoinGroupChatRequestRequest parseFrom(
            java.io.InputStream input,
            com.google.protobuf.ExtensionRegistryLite extensionRegistry)
            throws java.io.IOException {
        return GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, input, extensionRegistry);
    }
    public static CreateJoinGroupChatRequestRequest parseDelimitedFrom(java.io.InputStream input)
            throws java.io.IOException {
        return parseDelimitedFrom(DEFAULT_INSTANCE, input);
    }
    public static CreateJoinGroupChatRequestRequest parseDelimitedFrom(
            java.io.InputStream input,
            com.google.protobuf.ExtensionRegistryLite extensionRegistry)
            throws java.io.IOException {
        return parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }
    public static CreateJoinGroupChatRequestRequest parseFrom(
            com.google.protobuf.CodedInputStream input)
            throws java.io.IOException {
        return GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, input);
    }
    public static CreateJoinGroupChatRequestRequest parseFrom(
            com.google.protobuf.CodedInputStream input,
            com.google.protobuf.ExtensionRegistryLite extensionRegistry)
            throws java.io.IOException {
        return GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static Builder newBuilder() {
        return (Builder) DEFAULT_INSTANCE.createBuilder();
    }
    public static Builder newBuilder(CreateJoinGroupChatRequestRequest prototype) {
        return (Builder) DEFAULT_INSTANCE.createBuilder(prototype);
    }

    /**
     * Protobuf type {@code fennelin.api.chat.v1.CreateJoinGroupChatRequestRequest}
     */
    public static final class Builder extends
            GeneratedMessageLite.Builder<
                    CreateJoinGroupChatRequestRequest, Builder> implements
            // @@protoc_insertion_point(builder_implements:fennelin.api.chat.v1.CreateJoinGroupChatRequestRequest)
                    CreateJoinGroupChatRequestRequestOrBuilder {
        // Construct using fennelin.api.chat.v1.CreateJoinGroupChatRequestRequest.newBuilder()
        private Builder() {
            super(DEFAULT_INSTANCE);
        }
        @Override
        public SourceCase getSourceCase() {
            return instance.getSourceCase();
        }

        public Builder clearSource() {
            copyOnWrite();
            instance.clearSource();
            return this;
        }


        /**
         * <code>string code = 1;</code>
         */
        @Override
        public java.lang.String getCode() {
            return instance.getCode();
        }
        /**
         * <code>string code = 1;</code>
         */
        @Override
        public com.google.protobuf.ByteString
        getCodeBytes() {
            return instance.getCodeBytes();
        }
        /**
         * <code>string code = 1;</code>
         */
        public Builder setCode(
                java.lang.String value) {
            copyOnWrite();
            instance.setCode(value);
            return this;
        }
        /**
         * <code>string code = 1;</code>
         */
        public Builder clearCode() {
            copyOnWrite();
            instance.clearCode();
            return this;
        }
        /**
         * <code>string code = 1;</code>
         */
        public Builder setCodeBytes(
                com.google.protobuf.ByteString value) {
            copyOnWrite();
            instance.setCodeBytes(value);
            return this;
        }

        /**
         * <code>string content = 3;</code>
         */
        @Override
        public java.lang.String getContent() {
            return instance.getContent();
        }
        /**
         * <code>string content = 3;</code>
         */
        @Override
        public com.google.protobuf.ByteString
        getContentBytes() {
            return instance.getContentBytes();
        }
        /**
         * <code>string content = 3;</code>
         */
        public Builder setContent(
                java.lang.String value) {
            copyOnWrite();
            instance.setContent(value);
            return this;
        }
        /**
         * <code>string content = 3;</code>
         */
        public Builder clearContent() {
            copyOnWrite();
            instance.clearContent();
            return this;
        }
        /**
         * <code>string content = 3;</code>
         */
        public Builder setContentBytes(
                com.google.protobuf.ByteString value) {
            copyOnWrite();
            instance.setContentBytes(value);
            return this;
        }

        // @@protoc_insertion_point(builder_scope:fennelin.api.chat.v1.CreateJoinGroupChatRequestRequest)
    }
    @Override
    @SuppressWarnings({"unchecked", "fallthrough"})
    protected final java.lang.Object dynamicMethod(
            com.google.protobuf.GeneratedMessageLite.MethodToInvoke method,
            java.lang.Object arg0, java.lang.Object arg1) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE: {
                return new CreateJoinGroupChatRequestRequest();
            }
            case NEW_BUILDER: {
                return new Builder();
            }
            case BUILD_MESSAGE_INFO: {
                java.lang.Object[] objects = new java.lang.Object[] {
                        "source_",
                        "sourceCase_",
                        "content_",
                };
                java.lang.String info =
                        "\u0000\u0002\u0001\u0000\u0001\u0003\u0002\u0000\u0000\u0000\u0001\u023b\u0000" +
                                "\u0003\u0208";
                return newMessageInfo(DEFAULT_INSTANCE, info, objects);
            }
            case GET_DEFAULT_INSTANCE: {
                return DEFAULT_INSTANCE;
            }
            case GET_PARSER: {
                com.google.protobuf.Parser<CreateJoinGroupChatRequestRequest> parser = PARSER;
                if (parser == null) {
                    synchronized (CreateJoinGroupChatRequestRequest.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser =
                                    new DefaultInstanceBasedParser<CreateJoinGroupChatRequestRequest>(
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


    // @@protoc_insertion_point(class_scope:fennelin.api.chat.v1.CreateJoinGroupChatRequestRequest)
    private static final CreateJoinGroupChatRequestRequest DEFAULT_INSTANCE;
    static {
        CreateJoinGroupChatRequestRequest defaultInstance = new CreateJoinGroupChatRequestRequest();
        // New instances are implicitly immutable so no need to make
        // immutable.
        DEFAULT_INSTANCE = defaultInstance;
        GeneratedMessageLite.registerDefaultInstance(
                CreateJoinGroupChatRequestRequest.class, defaultInstance);
    }

    public static CreateJoinGroupChatRequestRequest getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    private static volatile com.google.protobuf.Parser<CreateJoinGroupChatRequestRequest> PARSER;

    public static com.google.protobuf.Parser<CreateJoinGroupChatRequestRequest> parser() {
        return DEFAULT_INSTANCE.getParserForType();
    }
}

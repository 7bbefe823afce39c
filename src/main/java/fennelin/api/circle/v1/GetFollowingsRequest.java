package fennelin.api.circle.v1;

public final class GetFollowingsRequest extends
        com.google.protobuf.GeneratedMessageLite<
                GetFollowingsRequest, GetFollowingsRequest.Builder> implements
        GetFollowingsRequestOrBuilder {
    private GetFollowingsRequest() {
        circleUserId_ = "";
    }

    public static final int CIRCLE_USER_ID_FIELD_NUMBER = 1;
    private String circleUserId_;

    /**
     * <code>string circle_user_id = 1;</code>
     *
     * @return The circleUserId.
     */
    @Override
    public String getCircleUserId() {
        return circleUserId_;
    }
    /**
     * <code>string circle_user_id = 1;</code>
     *
     * @return The bytes for circleUserId.
     */
    @Override
    public com.google.protobuf.ByteString
    getCircleUserIdBytes() {
        return com.google.protobuf.ByteString.copyFromUtf8(circleUserId_);
    }
    /**
     * <code>string circle_user_id = 1;</code>
     *
     * @param value The circleUserId to set.
     */
    private void setCircleUserId(
            String value) {
        value.getClass();

        circleUserId_ = value;
    }
    /**
     * <code>string circle_user_id = 1;</code>
     */
    private void clearCircleUserId() {

        circleUserId_ = getDefaultInstance().getCircleUserId();
    }
    /**
     * <code>string circle_user_id = 1;</code>
     *
     * @param value The bytes for circleUserId to set.
     */
    private void setCircleUserIdBytes(
            com.google.protobuf.ByteString value) {
        checkByteStringIsUtf8(value);
        circleUserId_ = value.toStringUtf8();

    }

    public static final int PAGING_REQUEST_FIELD_NUMBER = 2;
    private fennelin.api.common.paging.v1.PagingRequest pagingRequest_;

    /**
     * <code>PagingRequest paging_request = 2;</code>
     */
    public boolean hasPagingRequest() {
        return pagingRequest_ != null;
    }

    /**
     * <code>PagingRequest paging_request = 2;</code>
     */
    public fennelin.api.common.paging.v1.PagingRequest getPagingRequest() {
        return pagingRequest_ == null ? fennelin.api.common.paging.v1.PagingRequest.getDefaultInstance() : pagingRequest_;
    }

    /**
     * <code>PagingRequest paging_request = 2;</code>
     */
    private void setPagingRequest(fennelin.api.common.paging.v1.PagingRequest value) {
        value.getClass();
        pagingRequest_ = value;
    }

    /**
     * <code>PagingRequest paging_request = 2;</code>
     */
    @SuppressWarnings("ReferenceEquality")
    private void mergePagingRequest(fennelin.api.common.paging.v1.PagingRequest value) {
        value.getClass();
        if (pagingRequest_ != null &&
                pagingRequest_ != fennelin.api.common.paging.v1.PagingRequest.getDefaultInstance()) {
            pagingRequest_ =
                    fennelin.api.common.paging.v1.PagingRequest.newBuilder(pagingRequest_).mergeFrom(value).buildPartial();
        } else {
            pagingRequest_ = value;
        }
    }

    /**
     * <code>PagingRequest paging_request = 2;</code>
     */
    private void clearPagingRequest() {
        pagingRequest_ = null;
    }

    public static GetFollowingsRequest parseFrom(
            java.nio.ByteBuffer data)
            throws com.google.protobuf.InvalidProtocolBufferException {
        return com.google.protobuf.GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, data);
    }

    public static GetFollowingsRequest parseFrom(
            java.nio.ByteBuffer data,
            com.google.protobuf.ExtensionRegistryLite extensionRegistry)
            throws com.google.protobuf.InvalidProtocolBufferException {
        return com.google.protobuf.GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static GetFollowingsRequest parseFrom(
            com.google.protobuf.ByteString data)
            throws com.google.protobuf.InvalidProtocolBufferException {
        return com.google.protobuf.GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, data);
    }

    public static GetFollowingsRequest parseFrom(
            com.google.protobuf.ByteString data,
            com.google.protobuf.ExtensionRegistryLite extensionRegistry)
            throws com.google.protobuf.InvalidProtocolBufferException {
        return com.google.protobuf.GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static GetFollowingsRequest parseFrom(byte[] data)
            throws com.google.protobuf.InvalidProtocolBufferException {
        return com.google.protobuf.GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, data);
    }

    public static GetFollowingsRequest parseFrom(
            byte[] data,
            com.google.protobuf.ExtensionRegistryLite extensionRegistry)
            throws com.google.protobuf.InvalidProtocolBufferException {
        return com.google.protobuf.GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static GetFollowingsRequest parseFrom(java.io.InputStream input)
            throws java.io.IOException {
        return com.google.protobuf.GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, input);
    }

    public static GetFollowingsRequest parseFrom(
            java.io.InputStream input,
            com.google.protobuf.ExtensionRegistryLite extensionRegistry)
            throws java.io.IOException {
        return com.google.protobuf.GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static GetFollowingsRequest parseDelimitedFrom(java.io.InputStream input)
            throws java.io.IOException {
        return parseDelimitedFrom(DEFAULT_INSTANCE, input);
    }

    public static GetFollowingsRequest parseDelimitedFrom(
            java.io.InputStream input,
            com.google.protobuf.ExtensionRegistryLite extensionRegistry)
            throws java.io.IOException {
        return parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static GetFollowingsRequest parseFrom(
            com.google.protobuf.CodedInputStream input)
            throws java.io.IOException {
        return com.google.protobuf.GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, input);
    }

    public static GetFollowingsRequest parseFrom(
            com.google.protobuf.CodedInputStream input,
            com.google.protobuf.ExtensionRegistryLite extensionRegistry)
            throws java.io.IOException {
        return com.google.protobuf.GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static Builder newBuilder() {
        return (Builder) DEFAULT_INSTANCE.createBuilder();
    }

    public static Builder newBuilder(GetFollowingsRequest prototype) {
        return (Builder) DEFAULT_INSTANCE.createBuilder(prototype);
    }

    /**
     * Protobuf type {@code GetFollowingsRequest}
     */
    public static final class Builder extends
            com.google.protobuf.GeneratedMessageLite.Builder<
                    GetFollowingsRequest, Builder> implements
            GetFollowingsRequestOrBuilder {
        // Construct using fennelin.api.circle.v1.GetFollowingsRequest.newBuilder()
        private Builder() {
            super(DEFAULT_INSTANCE);
        }


        /**
         * <code>string circle_user_id = 1;</code>
         *
         * @return The circleUserId.
         */
        @Override
        public String getCircleUserId() {
            return ((GetFollowingsRequest) instance).getCircleUserId();
        }
        /**
         * <code>string circle_user_id = 1;</code>
         *
         * @return The bytes for circleUserId.
         */
        @Override
        public com.google.protobuf.ByteString
        getCircleUserIdBytes() {
            return ((GetFollowingsRequest) instance).getCircleUserIdBytes();
        }
        /**
         * <code>string circle_user_id = 1;</code>
         *
         * @param value The circleUserId to set.
         * @return This builder for chaining.
         */
        public Builder setCircleUserId(
                String value) {
            copyOnWrite();
            ((GetFollowingsRequest) instance).setCircleUserId(value);
            return this;
        }
        /**
         * <code>string circle_user_id = 1;</code>
         *
         * @return This builder for chaining.
         */
        public Builder clearCircleUserId() {
            copyOnWrite();
            ((GetFollowingsRequest) instance).clearCircleUserId();
            return this;
        }
        /**
         * <code>string circle_user_id = 1;</code>
         *
         * @param value The bytes for circleUserId to set.
         * @return This builder for chaining.
         */
        public Builder setCircleUserIdBytes(
                com.google.protobuf.ByteString value) {
            copyOnWrite();
            ((GetFollowingsRequest) instance).setCircleUserIdBytes(value);
            return this;
        }

        /**
         * <code>PagingRequest paging_request = 2;</code>
         */
        @Override
        public boolean hasPagingRequest() {
            return ((GetFollowingsRequest) instance).hasPagingRequest();
        }

        /**
         * <code>PagingRequest paging_request = 2;</code>
         */
        @Override
        public fennelin.api.common.paging.v1.PagingRequest getPagingRequest() {
            return ((GetFollowingsRequest) instance).getPagingRequest();
        }

        /**
         * <code>PagingRequest paging_request = 2;</code>
         */
        public Builder setPagingRequest(fennelin.api.common.paging.v1.PagingRequest value) {
            copyOnWrite();
            ((GetFollowingsRequest) instance).setPagingRequest(value);
            return this;
        }

        /**
         * <code>PagingRequest paging_request = 2;</code>
         */
        public Builder setPagingRequest(
                fennelin.api.common.paging.v1.PagingRequest.Builder builderForValue) {
            copyOnWrite();
            ((GetFollowingsRequest) instance).setPagingRequest(builderForValue.build());
            return this;
        }

        /**
         * <code>PagingRequest paging_request = 2;</code>
         */
        public Builder mergePagingRequest(fennelin.api.common.paging.v1.PagingRequest value) {
            copyOnWrite();
            ((GetFollowingsRequest) instance).mergePagingRequest(value);
            return this;
        }

        /**
         * <code>PagingRequest paging_request = 2;</code>
         */
        public Builder clearPagingRequest() {
            copyOnWrite();
            ((GetFollowingsRequest) instance).clearPagingRequest();
            return this;
        }
    }

    @Override
    @SuppressWarnings({"unchecked", "fallthrough"})
    protected final Object dynamicMethod(
            com.google.protobuf.GeneratedMessageLite.MethodToInvoke method,
            Object arg0, Object arg1) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE: {
                return new GetFollowingsRequest();
            }
            case NEW_BUILDER: {
                return new Builder();
            }
            case BUILD_MESSAGE_INFO: {
                Object[] objects = new Object[]{
                        "circleUserId_",
                        "pagingRequest_",
                };
                String info =
                        "\u0000\u0002\u0000\u0000\u0001\u0002\u0002\u0000\u0000\u0000\u0001\u0208\u0002" +
                                "\t";
                return newMessageInfo(DEFAULT_INSTANCE, info, objects);
            }
            case GET_DEFAULT_INSTANCE: {
                return DEFAULT_INSTANCE;
            }
            case GET_PARSER: {
                com.google.protobuf.Parser<GetFollowingsRequest> parser = PARSER;
                if (parser == null) {
                    synchronized (GetFollowingsRequest.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser =
                                    new DefaultInstanceBasedParser<GetFollowingsRequest>(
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


    private static final GetFollowingsRequest DEFAULT_INSTANCE;

    static {
        GetFollowingsRequest defaultInstance = new GetFollowingsRequest();
        // New instances are implicitly immutable so no need to make
        // immutable.
        DEFAULT_INSTANCE = defaultInstance;
        com.google.protobuf.GeneratedMessageLite.registerDefaultInstance(
                GetFollowingsRequest.class, defaultInstance);
    }

    public static GetFollowingsRequest getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    private static volatile com.google.protobuf.Parser<GetFollowingsRequest> PARSER;

    public static com.google.protobuf.Parser<GetFollowingsRequest> parser() {
        return DEFAULT_INSTANCE.getParserForType();
    }
}

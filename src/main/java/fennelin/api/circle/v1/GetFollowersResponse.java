package fennelin.api.circle.v1;

public final class GetFollowersResponse extends
        com.google.protobuf.GeneratedMessageLite<
                GetFollowersResponse, GetFollowersResponse.Builder> implements
        GetFollowersResponseOrBuilder {
    private GetFollowersResponse() {
    }

    public static final int USERS_FIELD_NUMBER = 1;
    private com.google.protobuf.Internal.ProtobufList<fennelin.api.circle.v1.AccountInfo> users_ =
            emptyProtobufList();

    /**
     * <code>repeated AccountInfo users = 1;</code>
     */
    public java.util.List<fennelin.api.circle.v1.AccountInfo> getUsersList() {
        return users_;
    }

    /**
     * <code>repeated AccountInfo users = 1;</code>
     */
    public java.util.List<? extends fennelin.api.circle.v1.AccountInfoOrBuilder>
    getUsersOrBuilderList() {
        return users_;
    }

    /**
     * <code>repeated AccountInfo users = 1;</code>
     */
    public int getUsersCount() {
        return users_.size();
    }

    /**
     * <code>repeated AccountInfo users = 1;</code>
     */
    public fennelin.api.circle.v1.AccountInfo getUsers(int index) {
        return users_.get(index);
    }

    /**
     * <code>repeated AccountInfo users = 1;</code>
     */
    public fennelin.api.circle.v1.AccountInfoOrBuilder getUsersOrBuilder(
            int index) {
        return users_.get(index);
    }

    private void ensureUsersIsMutable() {
        com.google.protobuf.Internal.ProtobufList<fennelin.api.circle.v1.AccountInfo> tmp =
                users_;
        if (!tmp.isModifiable()) {
            users_ =
                    com.google.protobuf.GeneratedMessageLite.mutableCopy(tmp);
        }
    }

    /**
     * <code>repeated AccountInfo users = 1;</code>
     */
    private void setUsers(
            int index, fennelin.api.circle.v1.AccountInfo value) {
        value.getClass();
        ensureUsersIsMutable();
        users_.set(index, value);
    }

    /**
     * <code>repeated AccountInfo users = 1;</code>
     */
    private void addUsers(fennelin.api.circle.v1.AccountInfo value) {
        value.getClass();
        ensureUsersIsMutable();
        users_.add(value);
    }

    /**
     * <code>repeated AccountInfo users = 1;</code>
     */
    private void addUsers(
            int index, fennelin.api.circle.v1.AccountInfo value) {
        value.getClass();
        ensureUsersIsMutable();
        users_.add(index, value);
    }

    /**
     * <code>repeated AccountInfo users = 1;</code>
     */
    private void addAllUsers(
            Iterable<? extends fennelin.api.circle.v1.AccountInfo> values) {
        ensureUsersIsMutable();
        com.google.protobuf.AbstractMessageLite.addAll(
                values, users_);
    }

    /**
     * <code>repeated AccountInfo users = 1;</code>
     */
    private void clearUsers() {
        users_ = emptyProtobufList();
    }

    /**
     * <code>repeated AccountInfo users = 1;</code>
     */
    private void removeUsers(int index) {
        ensureUsersIsMutable();
        users_.remove(index);
    }

    public static final int PAGING_RESPONSE_FIELD_NUMBER = 2;
    private fennelin.api.common.paging.v1.PagingResponse pagingResponse_;

    /**
     * <code>PagingResponse paging_response = 2;</code>
     */
    public boolean hasPagingResponse() {
        return pagingResponse_ != null;
    }

    /**
     * <code>PagingResponse paging_response = 2;</code>
     */
    public fennelin.api.common.paging.v1.PagingResponse getPagingResponse() {
        return pagingResponse_ == null ? fennelin.api.common.paging.v1.PagingResponse.getDefaultInstance() : pagingResponse_;
    }

    /**
     * <code>PagingResponse paging_response = 2;</code>
     */
    private void setPagingResponse(fennelin.api.common.paging.v1.PagingResponse value) {
        value.getClass();
        pagingResponse_ = value;
    }

    /**
     * <code>PagingResponse paging_response = 2;</code>
     */
    @SuppressWarnings("ReferenceEquality")
    private void mergePagingResponse(fennelin.api.common.paging.v1.PagingResponse value) {
        value.getClass();
        if (pagingResponse_ != null &&
                pagingResponse_ != fennelin.api.common.paging.v1.PagingResponse.getDefaultInstance()) {
            pagingResponse_ =
                    fennelin.api.common.paging.v1.PagingResponse.newBuilder(pagingResponse_).mergeFrom(value).buildPartial();
        } else {
            pagingResponse_ = value;
        }
    }

    /**
     * <code>PagingResponse paging_response = 2;</code>
     */
    private void clearPagingResponse() {
        pagingResponse_ = null;
    }

    public static final int ERROR_FIELD_NUMBER = 3;
    private fennelin.api.v1.rpc.Status error_;

    /**
     * <code>Status error = 3;</code>
     */
    public boolean hasError() {
        return error_ != null;
    }

    /**
     * <code>Status error = 3;</code>
     */
    public fennelin.api.v1.rpc.Status getError() {
        return error_ == null ? fennelin.api.v1.rpc.Status.getDefaultInstance() : error_;
    }

    /**
     * <code>Status error = 3;</code>
     */
    private void setError(fennelin.api.v1.rpc.Status value) {
        value.getClass();
        error_ = value;
    }

    /**
     * <code>Status error = 3;</code>
     */
    @SuppressWarnings("ReferenceEquality")
    private void mergeError(fennelin.api.v1.rpc.Status value) {
        value.getClass();
        if (error_ != null &&
                error_ != fennelin.api.v1.rpc.Status.getDefaultInstance()) {
            error_ =
                    fennelin.api.v1.rpc.Status.newBuilder(error_).mergeFrom(value).buildPartial();
        } else {
            error_ = value;
        }
    }

    /**
     * <code>Status error = 3;</code>
     */
    private void clearError() {
        error_ = null;
    }

    public static GetFollowersResponse parseFrom(
            java.nio.ByteBuffer data)
            throws com.google.protobuf.InvalidProtocolBufferException {
        return com.google.protobuf.GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, data);
    }

    public static GetFollowersResponse parseFrom(
            java.nio.ByteBuffer data,
            com.google.protobuf.ExtensionRegistryLite extensionRegistry)
            throws com.google.protobuf.InvalidProtocolBufferException {
        return com.google.protobuf.GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static GetFollowersResponse parseFrom(
            com.google.protobuf.ByteString data)
            throws com.google.protobuf.InvalidProtocolBufferException {
        return com.google.protobuf.GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, data);
    }

    public static GetFollowersResponse parseFrom(
            com.google.protobuf.ByteString data,
            com.google.protobuf.ExtensionRegistryLite extensionRegistry)
            throws com.google.protobuf.InvalidProtocolBufferException {
        return com.google.protobuf.GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static GetFollowersResponse parseFrom(byte[] data)
            throws com.google.protobuf.InvalidProtocolBufferException {
        return com.google.protobuf.GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, data);
    }

    public static GetFollowersResponse parseFrom(
            byte[] data,
            com.google.protobuf.ExtensionRegistryLite extensionRegistry)
            throws com.google.protobuf.InvalidProtocolBufferException {
        return com.google.protobuf.GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static GetFollowersResponse parseFrom(java.io.InputStream input)
            throws java.io.IOException {
        return com.google.protobuf.GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, input);
    }

    public static GetFollowersResponse parseFrom(
            java.io.InputStream input,
            com.google.protobuf.ExtensionRegistryLite extensionRegistry)
            throws java.io.IOException {
        return com.google.protobuf.GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static GetFollowersResponse parseDelimitedFrom(java.io.InputStream input)
            throws java.io.IOException {
        return parseDelimitedFrom(DEFAULT_INSTANCE, input);
    }

    public static GetFollowersResponse parseDelimitedFrom(
            java.io.InputStream input,
            com.google.protobuf.ExtensionRegistryLite extensionRegistry)
            throws java.io.IOException {
        return parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static GetFollowersResponse parseFrom(
            com.google.protobuf.CodedInputStream input)
            throws java.io.IOException {
        return com.google.protobuf.GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, input);
    }

    public static GetFollowersResponse parseFrom(
            com.google.protobuf.CodedInputStream input,
            com.google.protobuf.ExtensionRegistryLite extensionRegistry)
            throws java.io.IOException {
        return com.google.protobuf.GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static Builder newBuilder() {
        return (Builder) DEFAULT_INSTANCE.createBuilder();
    }

    public static Builder newBuilder(GetFollowersResponse prototype) {
        return (Builder) DEFAULT_INSTANCE.createBuilder(prototype);
    }

    /**
     * Protobuf type {@code GetFollowersResponse}
     */
    public static final class Builder extends
            com.google.protobuf.GeneratedMessageLite.Builder<
                    GetFollowersResponse, Builder> implements
            GetFollowersResponseOrBuilder {
        // Construct using fennelin.api.circle.v1.GetFollowersResponse.newBuilder()
        private Builder() {
            super(DEFAULT_INSTANCE);
        }


        /**
         * <code>repeated AccountInfo users = 1;</code>
         */
        @Override
        public java.util.List<fennelin.api.circle.v1.AccountInfo> getUsersList() {
            return java.util.Collections.unmodifiableList(
                    ((GetFollowersResponse) instance).getUsersList());
        }

        /**
         * <code>repeated AccountInfo users = 1;</code>
         */
        @Override
        public int getUsersCount() {
            return ((GetFollowersResponse) instance).getUsersCount();
        }/**
         * <code>repeated AccountInfo users = 1;</code>
         */
        @Override
        public fennelin.api.circle.v1.AccountInfo getUsers(int index) {
            return ((GetFollowersResponse) instance).getUsers(index);
        }

        /**
         * <code>repeated AccountInfo users = 1;</code>
         */
        public Builder setUsers(
                int index, fennelin.api.circle.v1.AccountInfo value) {
            copyOnWrite();
            ((GetFollowersResponse) instance).setUsers(index, value);
            return this;
        }

        /**
         * <code>repeated AccountInfo users = 1;</code>
         */
        public Builder setUsers(
                int index, fennelin.api.circle.v1.AccountInfo.Builder builderForValue) {
            copyOnWrite();
            ((GetFollowersResponse) instance).setUsers(index, builderForValue.build());
            return this;
        }

        /**
         * <code>repeated AccountInfo users = 1;</code>
         */
        public Builder addUsers(fennelin.api.circle.v1.AccountInfo value) {
            copyOnWrite();
            ((GetFollowersResponse) instance).addUsers(value);
            return this;
        }

        /**
         * <code>repeated AccountInfo users = 1;</code>
         */
        public Builder addUsers(
                int index, fennelin.api.circle.v1.AccountInfo value) {
            copyOnWrite();
            ((GetFollowersResponse) instance).addUsers(index, value);
            return this;
        }

        /**
         * <code>repeated AccountInfo users = 1;</code>
         */
        public Builder addUsers(
                fennelin.api.circle.v1.AccountInfo.Builder builderForValue) {
            copyOnWrite();
            ((GetFollowersResponse) instance).addUsers(builderForValue.build());
            return this;
        }

        /**
         * <code>repeated AccountInfo users = 1;</code>
         */
        public Builder addUsers(
                int index, fennelin.api.circle.v1.AccountInfo.Builder builderForValue) {
            copyOnWrite();
            ((GetFollowersResponse) instance).addUsers(index, builderForValue.build());
            return this;
        }

        /**
         * <code>repeated AccountInfo users = 1;</code>
         */
        public Builder addAllUsers(
                Iterable<? extends fennelin.api.circle.v1.AccountInfo> values) {
            copyOnWrite();
            ((GetFollowersResponse) instance).addAllUsers(values);
            return this;
        }

        /**
         * <code>repeated AccountInfo users = 1;</code>
         */
        public Builder clearUsers() {
            copyOnWrite();
            ((GetFollowersResponse) instance).clearUsers();
            return this;
        }

        /**
         * <code>repeated AccountInfo users = 1;</code>
         */
        public Builder removeUsers(int index) {
            copyOnWrite();
            ((GetFollowersResponse) instance).removeUsers(index);
            return this;
        }

        /**
         * <code>PagingResponse paging_response = 2;</code>
         */
        @Override
        public boolean hasPagingResponse() {
            return ((GetFollowersResponse) instance).hasPagingResponse();
        }

        /**
         * <code>PagingResponse paging_response = 2;</code>
         */
        @Override
        public fennelin.api.common.paging.v1.PagingResponse getPagingResponse() {
            return ((GetFollowersResponse) instance).getPagingResponse();
        }

        /**
         * <code>PagingResponse paging_response = 2;</code>
         */
        public Builder setPagingResponse(fennelin.api.common.paging.v1.PagingResponse value) {
            copyOnWrite();
            ((GetFollowersResponse) instance).setPagingResponse(value);
            return this;
        }

        /**
         * <code>PagingResponse paging_response = 2;</code>
         */
        public Builder setPagingResponse(
                fennelin.api.common.paging.v1.PagingResponse.Builder builderForValue) {
            copyOnWrite();
            ((GetFollowersResponse) instance).setPagingResponse(builderForValue.build());
            return this;
        }

        /**
         * <code>PagingResponse paging_response = 2;</code>
         */
        public Builder mergePagingResponse(fennelin.api.common.paging.v1.PagingResponse value) {
            copyOnWrite();
            ((GetFollowersResponse) instance).mergePagingResponse(value);
            return this;
        }

        /**
         * <code>PagingResponse paging_response = 2;</code>
         */
        public Builder clearPagingResponse() {
            copyOnWrite();
            ((GetFollowersResponse) instance).clearPagingResponse();
            return this;
        }

        /**
         * <code>Status error = 3;</code>
         */
        @Override
        public boolean hasError() {
            return ((GetFollowersResponse) instance).hasError();
        }

        /**
         * <code>Status error = 3;</code>
         */
        @Override
        public fennelin.api.v1.rpc.Status getError() {
            return ((GetFollowersResponse) instance).getError();
        }

        /**
         * <code>Status error = 3;</code>
         */
        public Builder setError(fennelin.api.v1.rpc.Status value) {
            copyOnWrite();
            ((GetFollowersResponse) instance).setError(value);
            return this;
        }

        /**
         * <code>Status error = 3;</code>
         */
        public Builder setError(
                fennelin.api.v1.rpc.Status.Builder builderForValue) {
            copyOnWrite();
            ((GetFollowersResponse) instance).setError(builderForValue.build());
            return this;
        }

        /**
         * <code>Status error = 3;</code>
         */
        public Builder mergeError(fennelin.api.v1.rpc.Status value) {
            copyOnWrite();
            ((GetFollowersResponse) instance).mergeError(value);
            return this;
        }

        /**
         * <code>Status error = 3;</code>
         */
        public Builder clearError() {
            copyOnWrite();
            ((GetFollowersResponse) instance).clearError();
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
                return new GetFollowersResponse();
            }
            case NEW_BUILDER: {
                return new Builder();
            }
            case BUILD_MESSAGE_INFO: {
                Object[] objects = new Object[]{
                        "users_",
                        fennelin.api.circle.v1.AccountInfo.class,
                        "pagingResponse_",
                        "error_",
                };
                String info =
                        "\u0000\u0003\u0000\u0000\u0001\u0003\u0003\u0000\u0001\u0000\u0001\u001b" +
                                "\u0002\t\u0003\t";
                return newMessageInfo(DEFAULT_INSTANCE, info, objects);
            }
            case GET_DEFAULT_INSTANCE: {
                return DEFAULT_INSTANCE;
            }
            case GET_PARSER: {
                com.google.protobuf.Parser<GetFollowersResponse> parser = PARSER;
                if (parser == null) {
                    synchronized (GetFollowersResponse.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser =
                                    new DefaultInstanceBasedParser<GetFollowersResponse>(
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


    private static final GetFollowersResponse DEFAULT_INSTANCE;

    static {
        GetFollowersResponse defaultInstance = new GetFollowersResponse();
        // New instances are implicitly immutable so no need to make
        // immutable.
        DEFAULT_INSTANCE = defaultInstance;
        com.google.protobuf.GeneratedMessageLite.registerDefaultInstance(
                GetFollowersResponse.class, defaultInstance);
    }

    public static GetFollowersResponse getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    private static volatile com.google.protobuf.Parser<GetFollowersResponse> PARSER;

    public static com.google.protobuf.Parser<GetFollowersResponse> parser() {
        return DEFAULT_INSTANCE.getParserForType();
    }
}

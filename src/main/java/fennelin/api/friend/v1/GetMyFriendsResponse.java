package fennelin.api.friend.v1;

public final class GetMyFriendsResponse extends
        com.google.protobuf.GeneratedMessageLite<
                GetMyFriendsResponse, GetMyFriendsResponse.Builder> implements
        GetMyFriendsResponseOrBuilder {
    private GetMyFriendsResponse() {
        friends_ = emptyProtobufList();
    }

    public static final int FRIENDS_FIELD_NUMBER = 1;
    private com.google.protobuf.Internal.ProtobufList<fennelin.api.friend.v1.FriendInfo> friends_;

    @java.lang.Override
    public java.util.List<fennelin.api.friend.v1.FriendInfo> getFriendsList() {
        return friends_;
    }

    public java.util.List<? extends fennelin.api.friend.v1.FriendInfoOrBuilder>
    getFriendsOrBuilderList() {
        return friends_;
    }

    @java.lang.Override
    public int getFriendsCount() {
        return friends_.size();
    }

    @java.lang.Override
    public fennelin.api.friend.v1.FriendInfo getFriends(int index) {
        return friends_.get(index);
    }

    public fennelin.api.friend.v1.FriendInfoOrBuilder getFriendsOrBuilder(
            int index) {
        return friends_.get(index);
    }

    private void ensureFriendsIsMutable() {
        com.google.protobuf.Internal.ProtobufList<fennelin.api.friend.v1.FriendInfo> tmp = friends_;
        if (!tmp.isModifiable()) {
            friends_ =
                    com.google.protobuf.GeneratedMessageLite.mutableCopy(tmp);
        }
    }

    private void setFriends(
            int index, fennelin.api.friend.v1.FriendInfo value) {
        value.getClass();
        ensureFriendsIsMutable();
        friends_.set(index, value);
    }

    private void addFriends(fennelin.api.friend.v1.FriendInfo value) {
        value.getClass();
        ensureFriendsIsMutable();
        friends_.add(value);
    }

    private void addFriends(
            int index, fennelin.api.friend.v1.FriendInfo value) {
        value.getClass();
        ensureFriendsIsMutable();
        friends_.add(index, value);
    }

    private void addAllFriends(
            java.lang.Iterable<? extends fennelin.api.friend.v1.FriendInfo> values) {
        ensureFriendsIsMutable();
        com.google.protobuf.AbstractMessageLite.addAll(
                values, friends_);
    }

    private void clearFriends() {
        friends_ = emptyProtobufList();
    }

    private void removeFriends(int index) {
        ensureFriendsIsMutable();
        friends_.remove(index);
    }

    public static final int PAGING_RESPONSE_FIELD_NUMBER = 2;
    private fennelin.api.common.paging.v1.PagingResponse pagingResponse_;

    @java.lang.Override
    public boolean hasPagingResponse() {
        return pagingResponse_ != null;
    }

    @java.lang.Override
    public fennelin.api.common.paging.v1.PagingResponse getPagingResponse() {
        return pagingResponse_ == null ? fennelin.api.common.paging.v1.PagingResponse.getDefaultInstance() : pagingResponse_;
    }

    private void setPagingResponse(fennelin.api.common.paging.v1.PagingResponse value) {
        value.getClass();
        pagingResponse_ = value;
    }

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

    private void clearPagingResponse() {
        pagingResponse_ = null;
    }

    public static final int ERROR_FIELD_NUMBER = 3;
    private fennelin.api.v1.rpc.Status error_;

    @java.lang.Override
    public boolean hasError() {
        return error_ != null;
    }

    @java.lang.Override
    public fennelin.api.v1.rpc.Status getError() {
        return error_ == null ? fennelin.api.v1.rpc.Status.getDefaultInstance() : error_;
    }

    private void setError(fennelin.api.v1.rpc.Status value) {
        value.getClass();
        error_ = value;
    }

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

    private void clearError() {
        error_ = null;
    }

    public static fennelin.api.friend.v1.GetMyFriendsResponse parseFrom(
            java.nio.ByteBuffer data)
            throws com.google.protobuf.InvalidProtocolBufferException {
        return com.google.protobuf.GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, data);
    }

    public static fennelin.api.friend.v1.GetMyFriendsResponse parseFrom(
            java.nio.ByteBuffer data,
            com.google.protobuf.ExtensionRegistryLite extensionRegistry)
            throws com.google.protobuf.InvalidProtocolBufferException {
        return com.google.protobuf.GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static fennelin.api.friend.v1.GetMyFriendsResponse parseFrom(
            com.google.protobuf.ByteString data)
            throws com.google.protobuf.InvalidProtocolBufferException {
        return com.google.protobuf.GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, data);
    }

    public static fennelin.api.friend.v1.GetMyFriendsResponse parseFrom(
            com.google.protobuf.ByteString data,
            com.google.protobuf.ExtensionRegistryLite extensionRegistry)
            throws com.google.protobuf.InvalidProtocolBufferException {
        return com.google.protobuf.GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static fennelin.api.friend.v1.GetMyFriendsResponse parseFrom(byte[] data)
            throws com.google.protobuf.InvalidProtocolBufferException {
        return com.google.protobuf.GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, data);
    }

    public static fennelin.api.friend.v1.GetMyFriendsResponse parseFrom(
            byte[] data,
            com.google.protobuf.ExtensionRegistryLite extensionRegistry)
            throws com.google.protobuf.InvalidProtocolBufferException {
        return com.google.protobuf.GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static fennelin.api.friend.v1.GetMyFriendsResponse parseFrom(java.io.InputStream input)
            throws java.io.IOException {
        return com.google.protobuf.GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, input);
    }

    public static fennelin.api.friend.v1.GetMyFriendsResponse parseFrom(
            java.io.InputStream input,
            com.google.protobuf.ExtensionRegistryLite extensionRegistry)
            throws java.io.IOException {
        return com.google.protobuf.GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, input, extensionRegistry);
    }
    public static fennelin.api.friend.v1.GetMyFriendsResponse parseDelimitedFrom(java.io.InputStream input)
            throws java.io.IOException {
        return parseDelimitedFrom(DEFAULT_INSTANCE, input);
    }
    public static fennelin.api.friend.v1.GetMyFriendsResponse parseDelimitedFrom(
            java.io.InputStream input,
            com.google.protobuf.ExtensionRegistryLite extensionRegistry)
            throws java.io.IOException {
        return parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }
    public static fennelin.api.friend.v1.GetMyFriendsResponse parseFrom(
            com.google.protobuf.CodedInputStream input)
            throws java.io.IOException {
        return com.google.protobuf.GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, input);
    }
    public static fennelin.api.friend.v1.GetMyFriendsResponse parseFrom(
            com.google.protobuf.CodedInputStream input,
            com.google.protobuf.ExtensionRegistryLite extensionRegistry)
            throws java.io.IOException {
        return com.google.protobuf.GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static Builder newBuilder() {
        return (Builder) DEFAULT_INSTANCE.createBuilder();
    }
    public static Builder newBuilder(fennelin.api.friend.v1.GetMyFriendsResponse prototype) {
        return (Builder) DEFAULT_INSTANCE.createBuilder(prototype);
    }

    public static final class Builder extends
            com.google.protobuf.GeneratedMessageLite.Builder<
                    fennelin.api.friend.v1.GetMyFriendsResponse, Builder> implements
            fennelin.api.friend.v1.GetMyFriendsResponseOrBuilder {
        // Construct using fennelin.api.friend.v1.GetMyFriendsResponse.newBuilder()
        private Builder() {
            super(DEFAULT_INSTANCE);
        }


        @java.lang.Override
        public java.util.List<fennelin.api.friend.v1.FriendInfo> getFriendsList() {
            return java.util.Collections.unmodifiableList(
                    instance.getFriendsList());
        }
        @java.lang.Override
        public int getFriendsCount() {
            return instance.getFriendsCount();
        }
        @java.lang.Override
        public fennelin.api.friend.v1.FriendInfo getFriends(int index) {
            return instance.getFriends(index);
        }
        public Builder setFriends(
                int index, fennelin.api.friend.v1.FriendInfo value) {
            copyOnWrite();
            instance.setFriends(index, value);
            return this;
        }
        public Builder setFriends(
                int index, fennelin.api.friend.v1.FriendInfo.Builder builderForValue) {
            copyOnWrite();
            instance.setFriends(index,
                    builderForValue.build());
            return this;
        }
        public Builder addFriends(fennelin.api.friend.v1.FriendInfo value) {
            copyOnWrite();
            instance.addFriends(value);
            return this;
        }
        public Builder addFriends(
                int index, fennelin.api.friend.v1.FriendInfo value) {
            copyOnWrite();
            instance.addFriends(index, value);
            return this;
        }
        public Builder addFriends(
                fennelin.api.friend.v1.FriendInfo.Builder builderForValue) {
            copyOnWrite();
            instance.addFriends(builderForValue.build());
            return this;
        }
        public Builder addFriends(
                int index, fennelin.api.friend.v1.FriendInfo.Builder builderForValue) {
            copyOnWrite();
            instance.addFriends(index,
                    builderForValue.build());
            return this;
        }
        public Builder addAllFriends(
                java.lang.Iterable<? extends fennelin.api.friend.v1.FriendInfo> values) {
            copyOnWrite();
            instance.addAllFriends(values);
            return this;
        }
        public Builder clearFriends() {
            copyOnWrite();
            instance.clearFriends();
            return this;
        }
        public Builder removeFriends(int index) {
            copyOnWrite();
            instance.removeFriends(index);
            return this;
        }

        @java.lang.Override
        public boolean hasPagingResponse() {
            return instance.hasPagingResponse();
        }
        @java.lang.Override
        public fennelin.api.common.paging.v1.PagingResponse getPagingResponse() {
            return instance.getPagingResponse();
        }
        public Builder setPagingResponse(fennelin.api.common.paging.v1.PagingResponse value) {
            copyOnWrite();
            instance.setPagingResponse(value);
            return this;
        }
        public Builder setPagingResponse(
                fennelin.api.common.paging.v1.PagingResponse.Builder builderForValue) {
            copyOnWrite();
            instance.setPagingResponse(builderForValue.build());
            return this;
        }
        public Builder mergePagingResponse(fennelin.api.common.paging.v1.PagingResponse value) {
            copyOnWrite();
            instance.mergePagingResponse(value);
            return this;
        }
        public Builder clearPagingResponse() {
            copyOnWrite();
            instance.clearPagingResponse();
            return this;
        }

        @java.lang.Override
        public boolean hasError() {
            return instance.hasError();
        }
        @java.lang.Override
        public fennelin.api.v1.rpc.Status getError() {
            return instance.getError();
        }
        public Builder setError(fennelin.api.v1.rpc.Status value) {
            copyOnWrite();
            instance.setError(value);
            return this;
        }
        public Builder setError(
                fennelin.api.v1.rpc.Status.Builder builderForValue) {
            copyOnWrite();
            instance.setError(builderForValue.build());
            return this;
        }
        public Builder mergeError(fennelin.api.v1.rpc.Status value) {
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
    @java.lang.Override
    @java.lang.SuppressWarnings({"unchecked", "fallthrough"})
    protected final java.lang.Object dynamicMethod(
            com.google.protobuf.GeneratedMessageLite.MethodToInvoke method,
            java.lang.Object arg0, java.lang.Object arg1) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE: {
                return new fennelin.api.friend.v1.GetMyFriendsResponse();
            }
            case NEW_BUILDER: {
                return new Builder();
            }
            case BUILD_MESSAGE_INFO: {
                java.lang.Object[] objects = new java.lang.Object[] {
                        "friends_",
                        fennelin.api.friend.v1.FriendInfo.class,
                        "pagingResponse_",
                        "error_",
                };
                java.lang.String info =
                        "\u0000\u0003\u0000\u0000\u0001\u0003\u0003\u0000\u0001\u0000\u0001\u001b\u0002" +
                                "\t\u0003\t";
                return newMessageInfo(DEFAULT_INSTANCE, info, objects);
            }
            case GET_DEFAULT_INSTANCE: {
                return DEFAULT_INSTANCE;
            }
            case GET_PARSER: {
                com.google.protobuf.Parser<fennelin.api.friend.v1.GetMyFriendsResponse> parser = PARSER;
                if (parser == null) {
                    synchronized (fennelin.api.friend.v1.GetMyFriendsResponse.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser =
                                    new DefaultInstanceBasedParser<fennelin.api.friend.v1.GetMyFriendsResponse>(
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


    private static final fennelin.api.friend.v1.GetMyFriendsResponse DEFAULT_INSTANCE;
    static {
        // New instances are implicitly immutable so no need to make
        // immutable.
        DEFAULT_INSTANCE = new GetMyFriendsResponse();
        com.google.protobuf.GeneratedMessageLite.registerDefaultInstance(
                GetMyFriendsResponse.class, DEFAULT_INSTANCE);
    }

    public static fennelin.api.friend.v1.GetMyFriendsResponse getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    private static volatile com.google.protobuf.Parser<GetMyFriendsResponse> PARSER;

    public static com.google.protobuf.Parser<GetMyFriendsResponse> parser() {
        return DEFAULT_INSTANCE.getParserForType();
    }
}

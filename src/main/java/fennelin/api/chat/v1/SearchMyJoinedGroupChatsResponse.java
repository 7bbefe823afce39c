package fennelin.api.chat.v1;

import fennelin.api.common.paging.v1.PagingResponse;
import fennelin.api.v1.rpc.Status;

/**
 * Protobuf type {@code fennelin.api.chat.v1.SearchMyJoinedGroupChatsResponse}
 */
public final class SearchMyJoinedGroupChatsResponse extends
        com.google.protobuf.GeneratedMessageLite<
                SearchMyJoinedGroupChatsResponse, SearchMyJoinedGroupChatsResponse.Builder> implements
        SearchMyJoinedGroupChatsResponseOrBuilder {
    private SearchMyJoinedGroupChatsResponse() {
        groups_ = emptyProtobufList();
    }

    public static final int GROUPS_FIELD_NUMBER = 1;
    private com.google.protobuf.Internal.ProtobufList<GroupChatDetail> groups_;

    /**
     * repeated .fennelin.api.chat.v1.GroupChatDetail groups = 1;
     */
    @java.lang.Override
    public java.util.List<GroupChatDetail> getGroupsList() {
        return groups_;
    }

    /**
     * repeated .fennelin.api.chat.v1.GroupChatDetail groups = 1;
     */
    public java.util.List<? extends GroupChatDetailOrBuilder>
    getGroupsOrBuilderList() {
        return groups_;
    }

    /**
     * repeated .fennelin.api.chat.v1.GroupChatDetail groups = 1;
     */
    @java.lang.Override
    public int getGroupsCount() {
        return groups_.size();
    }

    /**
     * repeated .fennelin.api.chat.v1.GroupChatDetail groups = 1;
     */
    @java.lang.Override
    public GroupChatDetail getGroups(int index) {
        return groups_.get(index);
    }

    /**
     * repeated .fennelin.api.chat.v1.GroupChatDetail groups = 1;
     */
    public GroupChatDetailOrBuilder getGroupsOrBuilder(
            int index) {
        return groups_.get(index);
    }

    private void ensureGroupsIsMutable() {
        com.google.protobuf.Internal.ProtobufList<GroupChatDetail> tmp = groups_;
        if (!tmp.isModifiable()) {
            groups_ =
                    com.google.protobuf.GeneratedMessageLite.mutableCopy(tmp);
        }
    }

    /**
     * repeated .fennelin.api.chat.v1.GroupChatDetail groups = 1;
     */
    private void setGroups(
            int index, GroupChatDetail value) {
        value.getClass();
        ensureGroupsIsMutable();
        groups_.set(index, value);
    }

    /**
     * repeated .fennelin.api.chat.v1.GroupChatDetail groups = 1;
     */
    private void addGroups(GroupChatDetail value) {
        value.getClass();
        ensureGroupsIsMutable();
        groups_.add(value);
    }

    /**
     * repeated .fennelin.api.chat.v1.GroupChatDetail groups = 1;
     */
    private void addGroups(
            int index, GroupChatDetail value) {
        value.getClass();
        ensureGroupsIsMutable();
        groups_.add(index, value);
    }

    /**
     * repeated .fennelin.api.chat.v1.GroupChatDetail groups = 1;
     */
    private void addAllGroups(
            java.lang.Iterable<? extends GroupChatDetail> values) {
        ensureGroupsIsMutable();
        com.google.protobuf.AbstractMessageLite.addAll(
                values, groups_);
    }

    /**
     * repeated .fennelin.api.chat.v1.GroupChatDetail groups = 1;
     */
    private void clearGroups() {
        groups_ = emptyProtobufList();
    }

    /**
     * repeated .fennelin.api.chat.v1.GroupChatDetail groups = 1;
     */
    private void removeGroups(int index) {
        ensureGroupsIsMutable();
        groups_.remove(index);
    }

    public static final int PAGING_RESPONSE_FIELD_NUMBER = 2;
    private PagingResponse pagingResponse_;

    /**
     * .fennelin.api.common.paging.v1.PagingResponse paging_response = 2;
     */
    @java.lang.Override
    public boolean hasPagingResponse() {
        return pagingResponse_ != null;
    }

    /**
     * .fennelin.api.common.paging.v1.PagingResponse paging_response = 2;
     */
    @java.lang.Override
    public PagingResponse getPagingResponse() {
        return pagingResponse_ == null ? PagingResponse.getDefaultInstance() : pagingResponse_;
    }

    /**
     * .fennelin.api.common.paging.v1.PagingResponse paging_response = 2;
     */
    private void setPagingResponse(PagingResponse value) {
        value.getClass();
        pagingResponse_ = value;
    }

    /**
     * .fennelin.api.common.paging.v1.PagingResponse paging_response = 2;
     */
    private void mergePagingResponse(PagingResponse value) {
        value.getClass();
        if (pagingResponse_ != null &&
                pagingResponse_ != PagingResponse.getDefaultInstance()) {
            pagingResponse_ =
                    PagingResponse.newBuilder(pagingResponse_).mergeFrom(value).buildPartial();
        } else {
            pagingResponse_ = value;
        }
    }

    /**
     * .fennelin.api.common.paging.v1.PagingResponse paging_response = 2;
     */
    private void clearPagingResponse() {
        pagingResponse_ = null;
    }

    public static final int ERROR_FIELD_NUMBER = 3;
    private Status error_;

    /**
     * .fennelin.api.v1.rpc.Status error = 3;
     */
    @java.lang.Override
    public boolean hasError() {
        return error_ != null;
    }

    /**
     * .fennelin.api.v1.rpc.Status error = 3;
     */
    @java.lang.Override
    public Status getError() {
        return error_ == null ? Status.getDefaultInstance() : error_;
    }

    /**
     * .fennelin.api.v1.rpc.Status error = 3;
     */
    private void setError(Status value) {
        value.getClass();
        error_ = value;
    }

    /**
     * .fennelin.api.v1.rpc.Status error = 3;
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
     * .fennelin.api.v1.rpc.Status error = 3;
     */
    private void clearError() {
        error_ = null;
    }

    public static SearchMyJoinedGroupChatsResponse parseFrom(
            java.nio.ByteBuffer data)
            throws com.google.protobuf.InvalidProtocolBufferException {
        return com.google.protobuf.GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, data);
    }

    public static SearchMyJoinedGroupChatsResponse parseFrom(
            java.nio.ByteBuffer data,
            com.google.protobuf.ExtensionRegistryLite extensionRegistry)
            throws com.google.protobuf.InvalidProtocolBufferException {
        return com.google.protobuf.GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static SearchMyJoinedGroupChatsResponse parseFrom(
            com.google.protobuf.ByteString data)
            throws com.google.protobuf.InvalidProtocolBufferException {
        return com.google.protobuf.GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, data);
    }

    public static SearchMyJoinedGroupChatsResponse parseFrom(
            com.google.protobuf.ByteString data,
            com.google.protobuf.ExtensionRegistryLite extensionRegistry)
            throws com.google.protobuf.InvalidProtocolBufferException {
        return com.google.protobuf.GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static SearchMyJoinedGroupChatsResponse parseFrom(byte[] data)
            throws com.google.protobuf.InvalidProtocolBufferException {
        return com.google.protobuf.GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, data);
    }

    public static SearchMyJoinedGroupChatsResponse parseFrom(
            byte[] data,
            com.google.protobuf.ExtensionRegistryLite extensionRegistry)
            throws com.google.protobuf.InvalidProtocolBufferException {
        return com.google.protobuf.GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static SearchMyJoinedGroupChatsResponse parseFrom(java.io.InputStream input)
            throws java.io.IOException {
        return com.google.protobuf.GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, input);
    }

    public static SearchMyJoinedGroupChatsResponse parseFrom(
            java.io.InputStream input,
            com.google.protobuf.ExtensionRegistryLite extensionRegistry)
            throws java.io.IOException {
        return com.google.protobuf.GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static SearchMyJoinedGroupChatsResponse parseDelimitedFrom(java.io.InputStream input)
            throws java.io.IOException {
        return parseDelimitedFrom(DEFAULT_INSTANCE, input);
    }

    public static SearchMyJoinedGroupChatsResponse parseDelimitedFrom(
            java.io.InputStream input,
            com.google.protobuf.ExtensionRegistryLite extensionRegistry)
            throws java.io.IOException {
        return parseDelimitedFrom(
                DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static SearchMyJoinedGroupChatsResponse parseFrom(
            com.google.protobuf.CodedInputStream input)
            throws java.io.IOException {
        return com.google.protobuf.GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, input);
    }

    public static SearchMyJoinedGroupChatsResponse parseFrom(
            com.google.protobuf.CodedInputStream input,
            com.google.protobuf.ExtensionRegistryLite extensionRegistry)
            throws java.io.IOException {
        return com.google.protobuf.GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static Builder newBuilder() {
        return DEFAULT_INSTANCE.createBuilder();
    }

    public static Builder newBuilder(SearchMyJoinedGroupChatsResponse prototype) {
        return DEFAULT_INSTANCE.createBuilder(prototype);
    }

    /**
     * Protobuf type {@code fennelin.api.chat.v1.SearchMyJoinedGroupChatsResponse}
     */
    public static final class Builder extends
            com.google.protobuf.GeneratedMessageLite.Builder<
                    SearchMyJoinedGroupChatsResponse, Builder> implements
            SearchMyJoinedGroupChatsResponseOrBuilder {
        // Construct using SearchMyJoinedGroupChatsResponse.newBuilder()
        private Builder() {
            super(DEFAULT_INSTANCE);
        }


        /**
         * repeated .fennelin.api.chat.v1.GroupChatDetail groups = 1;
         */
        @java.lang.Override
        public java.util.List<GroupChatDetail> getGroupsList() {
            return java.util.Collections.unmodifiableList(
                    instance.getGroupsList());
        }

        /**
         * repeated .fennelin.api.chat.v1.GroupChatDetail groups = 1;
         */
        @java.lang.Override
        public int getGroupsCount() {
            return instance.getGroupsCount();
        }
        /**
         * repeated .fennelin.api.chat.v1.GroupChatDetail groups = 1;
         */
        @java.lang.Override
        public GroupChatDetail getGroups(int index) {
            return instance.getGroups(index);
        }
        /**
         * repeated .fennelin.api.chat.v1.GroupChatDetail groups = 1;
         */
        public Builder setGroups(
                int index, GroupChatDetail value) {
            copyOnWrite();
            instance.setGroups(index, value);
            return this;
        }
        /**
         * repeated .fennelin.api.chat.v1.GroupChatDetail groups = 1;
         */
        public Builder setGroups(
                int index, GroupChatDetail.Builder builderForValue) {
            copyOnWrite();
            instance.setGroups(index,
                    builderForValue.build());
            return this;
        }
        /**
         * repeated .fennelin.api.chat.v1.GroupChatDetail groups = 1;
         */
        public Builder addGroups(GroupChatDetail value) {
            copyOnWrite();
            instance.addGroups(value);
            return this;
        }
        /**
         * repeated .fennelin.api.chat.v1.GroupChatDetail groups = 1;
         */
        public Builder addGroups(
                int index, GroupChatDetail value) {
            copyOnWrite();
            instance.addGroups(index, value);
            return this;
        }
        /**
         * repeated .fennelin.api.chat.v1.GroupChatDetail groups = 1;
         */
        public Builder addGroups(
                GroupChatDetail.Builder builderForValue) {
            copyOnWrite();
            instance.addGroups(builderForValue.build());
            return this;
        }
        /**
         * repeated .fennelin.api.chat.v1.GroupChatDetail groups = 1;
         */
        public Builder addGroups(
                int index, GroupChatDetail.Builder builderForValue) {
            copyOnWrite();
            instance.addGroups(index,
                    builderForValue.build());
            return this;
        }
        /**
         * repeated .fennelin.api.chat.v1.GroupChatDetail groups = 1;
         */
        public Builder addAllGroups(
                Iterable<? extends GroupChatDetail> values) {
            copyOnWrite();
            instance.addAllGroups(values);
            return this;
        }
        /**
         * repeated .fennelin.api.chat.v1.GroupChatDetail groups = 1;
         */
        public Builder clearGroups() {
            copyOnWrite();
            instance.clearGroups();
            return this;
        }
        /**
         * repeated .fennelin.api.chat.v1.GroupChatDetail groups = 1;
         */
        public Builder removeGroups(int index) {
            copyOnWrite();
            instance.removeGroups(index);
            return this;
        }

        /**
         * .fennelin.api.common.paging.v1.PagingResponse paging_response = 2;
         */
        @java.lang.Override
        public boolean hasPagingResponse() {
            return instance.hasPagingResponse();
        }

        /**
         * .fennelin.api.common.paging.v1.PagingResponse paging_response = 2;
         */
        @java.lang.Override
        public PagingResponse getPagingResponse() {
            return instance.getPagingResponse();
        }

        /**
         * .fennelin.api.common.paging.v1.PagingResponse paging_response = 2;
         */
        public Builder setPagingResponse(PagingResponse value) {
            copyOnWrite();
            instance.setPagingResponse(value);
            return this;
        }

        /**
         * .fennelin.api.common.paging.v1.PagingResponse paging_response = 2;
         */
        public Builder setPagingResponse(
                PagingResponse.Builder builderForValue) {
            copyOnWrite();
            instance.setPagingResponse(builderForValue.build());
            return this;
        }

        /**
         * .fennelin.api.common.paging.v1.PagingResponse paging_response = 2;
         */
        public Builder mergePagingResponse(PagingResponse value) {
            copyOnWrite();
            instance.mergePagingResponse(value);
            return this;
        }

        /**
         * .fennelin.api.common.paging.v1.PagingResponse paging_response = 2;
         */
        public Builder clearPagingResponse() {
            copyOnWrite();
            instance.clearPagingResponse();
            return this;
        }

        /**
         * .fennelin.api.v1.rpc.Status error = 3;
         */
        @java.lang.Override
        public boolean hasError() {
            return instance.hasError();
        }

        /**
         * .fennelin.api.v1.rpc.Status error = 3;
         */
        @java.lang.Override
        public Status getError() {
            return instance.getError();
        }

        /**
         * .fennelin.api.v1.rpc.Status error = 3;
         */
        public Builder setError(Status value) {
            copyOnWrite();
            instance.setError(value);
            return this;
        }

        /**
         * .fennelin.api.v1.rpc.Status error = 3;
         */
        public Builder setError(
                Status.Builder builderForValue) {
            copyOnWrite();
            instance.setError(builderForValue.build());
            return this;
        }

        /**
         * .fennelin.api.v1.rpc.Status error = 3;
         */
        public Builder mergeError(Status value) {
            copyOnWrite();
            instance.mergeError(value);
            return this;
        }

        /**
         * .fennelin.api.v1.rpc.Status error = 3;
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
                return new SearchMyJoinedGroupChatsResponse();
            }
            case NEW_BUILDER: {
                return new Builder();
            }
            case BUILD_MESSAGE_INFO: {
                Object[] objects = new Object[] {
                        "groups_",
                        GroupChatDetail.class,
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
                com.google.protobuf.Parser<SearchMyJoinedGroupChatsResponse> parser = PARSER;
                if (parser == null) {
                    synchronized (SearchMyJoinedGroupChatsResponse.class) {
                        parser = PARSER;
                        if (parser == null) {
                            PARSER = parser =
                                    new DefaultInstanceBasedParser<SearchMyJoinedGroupChatsResponse>(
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


    private static final SearchMyJoinedGroupChatsResponse DEFAULT_INSTANCE;

    static {
        DEFAULT_INSTANCE = new SearchMyJoinedGroupChatsResponse();
        com.google.protobuf.GeneratedMessageLite.registerDefaultInstance(
                SearchMyJoinedGroupChatsResponse.class, DEFAULT_INSTANCE);
    }

    public static SearchMyJoinedGroupChatsResponse getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    private static volatile com.google.protobuf.Parser<SearchMyJoinedGroupChatsResponse> PARSER;

    public static com.google.protobuf.Parser<SearchMyJoinedGroupChatsResponse> parser() {
        return DEFAULT_INSTANCE.getParserForType();
    }
}

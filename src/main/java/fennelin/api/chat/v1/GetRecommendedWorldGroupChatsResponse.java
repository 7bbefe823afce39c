package fennelin.api.chat.v1;

import fennelin.api.common.paging.v1.PagingResponse;
import fennelin.api.v1.rpc.Status;

/**
 * <pre>
 * 推奨ワールドグループチャットの取得
 * </pre>
 */
public final class GetRecommendedWorldGroupChatsResponse extends
        com.google.protobuf.GeneratedMessageLite<
                GetRecommendedWorldGroupChatsResponse, GetRecommendedWorldGroupChatsResponse.Builder> implements
        GetRecommendedWorldGroupChatsResponseOrBuilder {
    private GetRecommendedWorldGroupChatsResponse() {
        infos_ = emptyProtobufList();
    }

    public static final int INFOS_FIELD_NUMBER = 1;
    private com.google.protobuf.Internal.ProtobufList<GroupChatInfo> infos_;

    /**
     * <pre>
     * レコメンドグループチャットのリスト
     * </pre>
     */
    @java.lang.Override
    public java.util.List<GroupChatInfo> getInfosList() {
        return infos_;
    }

    /**
     * <pre>
     * レコメンドグループチャットのリスト
     * </pre>
     */
    public java.util.List<? extends GroupChatInfoOrBuilder> getInfosOrBuilderList() {
        return infos_;
    }

    /**
     * <pre>
     * レコメンドグループチャットのリスト
     * </pre>
     */
    @java.lang.Override
    public int getInfosCount() {
        return infos_.size();
    }

    /**
     * <pre>
     * レコメンドグループチャットのリスト
     * </pre>
     */
    @java.lang.Override
    public GroupChatInfo getInfos(
            int index) {
        return infos_.get(index);
    }

    /**
     * <pre>
     * レコメンドグループチャットのリスト
     * </pre>
     */
    public GroupChatInfoOrBuilder getInfosOrBuilder(
            int index) {
        return infos_.get(index);
    }

    private void ensureInfosIsMutable() {
        com.google.protobuf.Internal.ProtobufList<GroupChatInfo> tmp = infos_;
        if (!tmp.isModifiable()) {
            infos_ =
                    com.google.protobuf.GeneratedMessageLite.mutableCopy(tmp);
        }
    }

    /**
     * <pre>
     * レコメンドグループチャットのリスト
     * </pre>
     */
    private void setInfos(
            int index, GroupChatInfo value) {
        value.getClass();
        ensureInfosIsMutable();
        infos_.set(index, value);
    }

    /**
     * <pre>
     * レコメンドグループチャットのリスト
     * </pre>
     */
    private void addInfos(GroupChatInfo value) {
        value.getClass();
        ensureInfosIsMutable();
        infos_.add(value);
    }

    /**
     * <pre>
     * レコメンドグループチャットのリスト
     * </pre>
     */
    private void addInfos(
            int index, GroupChatInfo value) {
        value.getClass();
        ensureInfosIsMutable();
        infos_.add(index, value);
    }

    /**
     * <pre>
     * レコメンドグループチャットのリスト
     * </pre>
     */
    private void addAllInfos(
            Iterable<? extends GroupChatInfo> values) {
        ensureInfosIsMutable();
        com.google.protobuf.AbstractMessageLite.addAll(
                values, infos_);
    }

    /**
     * <pre>
     * レコメンドグループチャットのリスト
     * </pre>
     */
    private void clearInfos() {
        infos_ = emptyProtobufList();
    }

    /**
     * <pre>
     * レコメンドグループチャットのリスト
     * </pre>
     */
    private void removeInfos(int index) {
        ensureInfosIsMutable();
        infos_.remove(index);
    }

    public static final int GROUP_CHAT_COUNT_FIELD_NUMBER = 2;
    private long groupChatCount_;

    /**
     * <pre>
     * グループチャットの全数
     * </pre>
     */
    @Override
    public long getGroupChatCount() {
        return groupChatCount_;
    }

    /**
     * <pre>
     * グループチャットの全数
     * </pre>
     */
    private void setGroupChatCount(long value) {

        groupChatCount_ = value;
    }

    /**
     * <pre>
     * グループチャットの全数
     * </pre>
     */
    private void clearGroupChatCount() {

        groupChatCount_ = 0L;
    }

    public static final int PAGING_RESPONSE_FIELD_NUMBER = 3;
    private PagingResponse pagingResponse_;

    @java.lang.Override
    public boolean hasPagingResponse() {
        return pagingResponse_ != null;
    }

    @java.lang.Override
    public PagingResponse getPagingResponse() {
        return pagingResponse_ == null ? PagingResponse.getDefaultInstance() : pagingResponse_;
    }

    private void setPagingResponse(PagingResponse value) {
        value.getClass();
        pagingResponse_ = value;
    }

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

    private void clearPagingResponse() {
        pagingResponse_ = null;
    }

    public static final int ERROR_FIELD_NUMBER = 4;
    private Status error_;

    /**
     * <pre>
     * エラー情報
     * </pre>
     */
    @java.lang.Override
    public boolean hasError() {
        return error_ != null;
    }

    /**
     * <pre>
     * エラー情報
     * </pre>
     */
    @java.lang.Override
    public Status getError() {
        return error_ == null ? Status.getDefaultInstance() : error_;
    }

    /**
     * <pre>
     * エラー情報
     * </pre>
     */
    private void setError(Status value) {
        value.getClass();
        error_ = value;
    }

    /**
     * <pre>
     * エラー情報
     * </pre>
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
     * エラー情報
     * </pre>
     */
    private void clearError() {
        error_ = null;
    }

    public static GetRecommendedWorldGroupChatsResponse parseFrom(
            java.nio.ByteBuffer data)
            throws com.google.protobuf.InvalidProtocolBufferException {
        return com.google.protobuf.GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, data);
    }

    public static GetRecommendedWorldGroupChatsResponse parseFrom(
            java.nio.ByteBuffer data,
            com.google.protobuf.ExtensionRegistryLite extensionRegistry)
            throws com.google.protobuf.InvalidProtocolBufferException {
        return com.google.protobuf.GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static GetRecommendedWorldGroupChatsResponse parseFrom(
            com.google.protobuf.ByteString data)
            throws com.google.protobuf.InvalidProtocolBufferException {
        return com.google.protobuf.GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, data);
    }

    public static GetRecommendedWorldGroupChatsResponse parseFrom(
            com.google.protobuf.ByteString data,
            com.google.protobuf.ExtensionRegistryLite extensionRegistry)
            throws com.google.protobuf.InvalidProtocolBufferException {
        return com.google.protobuf.GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static GetRecommendedWorldGroupChatsResponse parseFrom(byte[] data)
            throws com.google.protobuf.InvalidProtocolBufferException {
        return com.google.protobuf.GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, data);
    }

    public static GetRecommendedWorldGroupChatsResponse parseFrom(
            byte[] data,
            com.google.protobuf.ExtensionRegistryLite extensionRegistry)
            throws com.google.protobuf.InvalidProtocolBufferException {
        return com.google.protobuf.GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static GetRecommendedWorldGroupChatsResponse parseFrom(java.io.InputStream input)
            throws java.io.IOException {
        return com.google.protobuf.GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, input);
    }

    public static GetRecommendedWorldGroupChatsResponse parseFrom(
            java.io.InputStream input,
            com.google.protobuf.ExtensionRegistryLite extensionRegistry)
            throws java.io.IOException {
        return com.google.protobuf.GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, input, extensionRegistry);
    }
    public static GetRecommendedWorldGroupChatsResponse parseDelimitedFrom(java.io.InputStream input)
            throws java.io.IOException {
        return parseDelimitedFrom(DEFAULT_INSTANCE, input);
    }

    public static GetRecommendedWorldGroupChatsResponse parseDelimitedFrom(
            java.io.InputStream input,
            com.google.protobuf.ExtensionRegistryLite extensionRegistry)
            throws java.io.IOException {
        return parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }
    public static GetRecommendedWorldGroupChatsResponse parseFrom(
            com.google.protobuf.CodedInputStream input)
            throws java.io.IOException {
        return com.google.protobuf.GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, input);
    }
    public static GetRecommendedWorldGroupChatsResponse parseFrom(
            com.google.protobuf.CodedInputStream input,
            com.google.protobuf.ExtensionRegistryLite extensionRegistry)
            throws java.io.IOException {
        return com.google.protobuf.GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static Builder newBuilder() {
        return DEFAULT_INSTANCE.createBuilder();
    }
    public static Builder newBuilder(GetRecommendedWorldGroupChatsResponse prototype) {
        return DEFAULT_INSTANCE.createBuilder(prototype);
    }

    /**
     * <pre>
     * 推奨ワールドグループチャットの取得
     * </pre>
     */
    public static final class Builder extends
            com.google.protobuf.GeneratedMessageLite.Builder<
                    GetRecommendedWorldGroupChatsResponse, Builder> implements
            GetRecommendedWorldGroupChatsResponseOrBuilder {
        // Construct using fennelin.api.chat.v1.GetRecommendedWorldGroupChatsResponse.newBuilder()
        private Builder() {
            super(DEFAULT_INSTANCE);
        }


        /**
         * <pre>
         * レコメンドグループチャットのリスト
         * </pre>
         */
        @java.lang.Override
        public java.util.List<GroupChatInfo> getInfosList() {
            return java.util.Collections.unmodifiableList(
                    instance.getInfosList());
        }
        /**
         * <pre>
         * レコメンドグループチャットのリスト
         * </pre>
         */
        @java.lang.Override
        public int getInfosCount() {
            return instance.getInfosCount();
        }/**
         * <pre>
         * レコメンドグループチャットのリスト
         * </pre>
         */
        @java.lang.Override
        public GroupChatInfo getInfos(int index) {
            return instance.getInfos(index);
        }
        /**
         * <pre>
         * レコメンドグループチャットのリスト
         * </pre>
         */
        public Builder setInfos(
                int index, GroupChatInfo value) {
            copyOnWrite();
            instance.setInfos(index, value);
            return this;
        }
        /**
         * <pre>
         * レコメンドグループチャットのリスト
         * </pre>
         */
        public Builder setInfos(
                int index, GroupChatInfo.Builder builderForValue) {
            copyOnWrite();
            instance.setInfos(index, builderForValue.build());
            return this;
        }
        /**
         * <pre>
         * レコメンドグループチャットのリスト
         * </pre>
         */
        public Builder addInfos(GroupChatInfo value) {
            copyOnWrite();
            instance.addInfos(value);
            return this;
        }
        /**
         * <pre>
         * レコメンドグループチャットのリスト
         * </pre>
         */
        public Builder addInfos(
                int index, GroupChatInfo value) {
            copyOnWrite();
            instance.addInfos(index, value);
            return this;
        }
        /**
         * <pre>
         * レコメンドグループチャットのリスト
         * </pre>
         */
        public Builder addInfos(
                GroupChatInfo.Builder builderForValue) {
            copyOnWrite();
            instance.addInfos(builderForValue.build());
            return this;
        }
        /**
         * <pre>
         * レコメンドグループチャットのリスト
         * </pre>
         */
        public Builder addInfos(
                int index, GroupChatInfo.Builder builderForValue) {
            copyOnWrite();
            instance.addInfos(index, builderForValue.build());
            return this;
        }
        /**
         * <pre>
         * レコメンドグループチャットのリスト
         * </pre>
         */
        public Builder addAllInfos(
                Iterable<? extends GroupChatInfo> values) {
            copyOnWrite();
            instance.addAllInfos(values);
            return this;
        }
        /**
         * <pre>
         * レコメンドグループチャットのリスト
         * </pre>
         */
        public Builder clearInfos() {
            copyOnWrite();
            instance.clearInfos();
            return this;
        }
        /**
         * <pre>
         * レコメンドグループチャットのリスト
         * </pre>
         */
        public Builder removeInfos(int index) {
            copyOnWrite();
            instance.removeInfos(index);
            return this;
        }

        /**
         * <pre>
         * グループチャットの全数
         * </pre>
         */
        @java.lang.Override
        public long getGroupChatCount() {
            return instance.getGroupChatCount();
        }
        /**
         * <pre>
         * グループチャットの全数
         * </pre>
         */
        public Builder setGroupChatCount(long value) {
            copyOnWrite();
            instance.setGroupChatCount(value);
            return this;
        }
        /**
         * <pre>
         * グループチャットの全数
         * </pre>
         */
        public Builder clearGroupChatCount() {
            copyOnWrite();
            instance.clearGroupChatCount();
            return this;
        }

        @java.lang.Override
        public boolean hasPagingResponse() {
            return instance.hasPagingResponse();
        }
        @java.lang.Override
        public PagingResponse getPagingResponse() {
            return instance.getPagingResponse();
        }
        public Builder setPagingResponse(PagingResponse value) {
            copyOnWrite();
            instance.setPagingResponse(value);
            return this;
            }
        public Builder setPagingResponse(
                PagingResponse.Builder builderForValue) {
            copyOnWrite();
            instance.setPagingResponse(builderForValue.build());
            return this;
        }
        public Builder mergePagingResponse(PagingResponse value) {
            copyOnWrite();
            instance.mergePagingResponse(value);
            return this;
        }
        public Builder clearPagingResponse() {
            copyOnWrite();
            instance.clearPagingResponse();
            return this;
        }

        /**
         * <pre>
         * エラー情報
         * </pre>
         */
        @java.lang.Override
        public boolean hasError() {
            return instance.hasError();
        }
        /**
         * <pre>
         * エラー情報
         * </pre>
         */
        @java.lang.Override
        public Status getError() {
            return instance.getError();
        }
        /**
         * <pre>
         * エラー情報
         * </pre>
         */
        public Builder setError(Status value) {
            copyOnWrite();
            instance.setError(value);
            return this;
            }
        /**
         * <pre>
         * エラー情報
         * </pre>
         */
        public Builder setError(
                Status.Builder builderForValue) {
            copyOnWrite();
            instance.setError(builderForValue.build());
            return this;
        }
        /**
         * <pre>
         * エラー情報
         * </pre>
         */
        public Builder mergeError(Status value) {
            copyOnWrite();
            instance.mergeError(value);
            return this;
        }
        /**
         * <pre>
         * エラー情報
         * </pre>
         */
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
                return new GetRecommendedWorldGroupChatsResponse();
            }
            case NEW_BUILDER: {
                return new Builder();
            }
            case BUILD_MESSAGE_INFO: {
                java.lang.Object[] objects = new java.lang.Object[] {
                        "infos_",
                        GroupChatInfo.class,
                        "groupChatCount_",
                        "pagingResponse_",
                        "error_",
                };
                java.lang.String info =
                        "\u0000\u0004\u0000\u0000\u0001\u0004\u0004\u0000\u0001\u0000\u0001\u001b\u0002\u0003\u0003\t" +
                                "\u0004\t";
                return newMessageInfo(DEFAULT_INSTANCE, info, objects);
            }
            case GET_DEFAULT_INSTANCE: {
                return DEFAULT_INSTANCE;
            }
            case GET_PARSER: {
                com.google.protobuf.Parser<GetRecommendedWorldGroupChatsResponse> parser = PARSER;
                if (parser == null) {
                    synchronized (GetRecommendedWorldGroupChatsResponse.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser =
                                    new DefaultInstanceBasedParser<GetRecommendedWorldGroupChatsResponse>(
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


    private static final GetRecommendedWorldGroupChatsResponse DEFAULT_INSTANCE;
    static {
        GetRecommendedWorldGroupChatsResponse defaultInstance = new GetRecommendedWorldGroupChatsResponse();
        // New instances are implicitly immutable so no need to make
        // immutable.
        DEFAULT_INSTANCE = defaultInstance;
        com.google.protobuf.GeneratedMessageLite.registerDefaultInstance(
                GetRecommendedWorldGroupChatsResponse.class, defaultInstance);
    }

    public static GetRecommendedWorldGroupChatsResponse getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    private static volatile com.google.protobuf.Parser<GetRecommendedWorldGroupChatsResponse> PARSER;

    public static com.google.protobuf.Parser<GetRecommendedWorldGroupChatsResponse> parser() {
        return DEFAULT_INSTANCE.getParserForType();
    }
}

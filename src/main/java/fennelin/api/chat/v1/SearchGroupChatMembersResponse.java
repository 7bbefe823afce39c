package fennelin.api.chat.v1;

import com.google.protobuf.AbstractMessageLite;
import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.Internal;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.Parser;

import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;
import java.util.Collections;
import java.util.List;

import fennelin.api.common.paging.v1.PagingResponse;
import fennelin.api.v1.rpc.Status;

public final class SearchGroupChatMembersResponse extends
        GeneratedMessageLite<
                SearchGroupChatMembersResponse, SearchGroupChatMembersResponse.Builder>
        implements SearchGroupChatMembersResponseOrBuilder {
    private SearchGroupChatMembersResponse() {
        members_ = emptyProtobufList();
    }

    public static final int MEMBERS_FIELD_NUMBER = 1;
    private Internal.ProtobufList<GroupChatMemberInfo> members_;

    @java.lang.Override
    public List<GroupChatMemberInfo> getMembersList() {
        return members_;
    }

    public List<? extends GroupChatMemberInfoOrBuilder>
            getMembersOrBuilderList() {
        return members_;
    }

    @java.lang.Override
    public int getMembersCount() {
        return members_.size();
    }

    @java.lang.Override
    public GroupChatMemberInfo getMembers(int index) {
        return members_.get(index);
    }

    public GroupChatMemberInfoOrBuilder getMembersOrBuilder(
            int index) {
        return members_.get(index);
    }

    private void ensureMembersIsMutable() {
        Internal.ProtobufList<GroupChatMemberInfo> tmp = members_;
        if (!tmp.isModifiable()) {
            members_ =
                GeneratedMessageLite.mutableCopy(tmp);
        }
    }

    private void setMembers(
            int index, GroupChatMemberInfo value) {
        value.getClass();
        ensureMembersIsMutable();
        members_.set(index, value);
    }

    private void addMembers(GroupChatMemberInfo value) {
        value.getClass();
        ensureMembersIsMutable();
        members_.add(value);
    }

    private void addMembers(
            int index, GroupChatMemberInfo value) {
        value.getClass();
        ensureMembersIsMutable();
        members_.add(index, value);
    }

    private void addAllMembers(
            Iterable<? extends GroupChatMemberInfo> values) {
        ensureMembersIsMutable();
        AbstractMessageLite.addAll(
                values, members_);
    }

    private void clearMembers() {
        members_ = emptyProtobufList();
    }

    private void removeMembers(int index) {
        ensureMembersIsMutable();
        members_.remove(index);
    }

    public static final int PAGING_RESPONSE_FIELD_NUMBER = 2;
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

    private void clearPagingResponse() {  pagingResponse_ = null;
    }

    public static final int ERROR_FIELD_NUMBER = 3;
    private Status error_;

    @java.lang.Override
    public boolean hasError() {
        return error_ != null;
    }

    @java.lang.Override
    public Status getError() {
        return error_ == null ? Status.getDefaultInstance() : error_;
    }

    private void setError(Status value) {
        value.getClass();
        error_ = value;
    }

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

    private void clearError() {  error_ = null;
    }

    public static SearchGroupChatMembersResponse parseFrom(
            ByteBuffer data)
            throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }
    public static SearchGroupChatMembersResponse parseFrom(
            ByteBuffer data,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static SearchGroupChatMembersResponse parseFrom(
            ByteString data)
            throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }
    public static SearchGroupChatMembersResponse parseFrom(
            ByteString data,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static SearchGroupChatMembersResponse parseFrom(byte[] data)
            throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }
    public static SearchGroupChatMembersResponse parseFrom(
            byte[] data,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static SearchGroupChatMembersResponse parseFrom(InputStream input)
            throws IOException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
    }
    public static SearchGroupChatMembersResponse parseFrom(
            InputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws IOException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }
    public static SearchGroupChatMembersResponse parseDelimitedFrom(InputStream input)
            throws IOException {
        return parseDelimitedFrom(DEFAULT_INSTANCE, input);
    }
    public static SearchGroupChatMembersResponse parseDelimitedFrom(
            InputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws IOException {
        return parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }
    public static SearchGroupChatMembersResponse parseFrom(
            CodedInputStream input)
            throws IOException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
    }
    public static SearchGroupChatMembersResponse parseFrom(
            CodedInputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws IOException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static Builder newBuilder() {
        return (Builder) DEFAULT_INSTANCE.createBuilder();
    }
    public static Builder newBuilder(SearchGroupChatMembersResponse prototype) {
        return (Builder) DEFAULT_INSTANCE.createBuilder(prototype);
    }

    @java.lang.Override
    protected final Object dynamicMethod(
            MethodToInvoke method,
            Object arg0, Object arg1) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE: {
                return new SearchGroupChatMembersResponse();
            }
            case NEW_BUILDER: {
                return new Builder();
            }
            case BUILD_MESSAGE_INFO: {
                Object[] objects = new Object[] {
                    "members_",
                    GroupChatMemberInfo.class,
                    "pagingResponse_",
                    "error_",
                };
                String info =
                    "\u0000\u0003\u0000\u0000\u0001\u0003\u0003\u0000\u0001\u0000\u0001\u001b\u0002" +
                    "\t\u0003\t";
                return newMessageInfo(DEFAULT_INSTANCE, info, objects);
            }
            case GET_DEFAULT_INSTANCE: {
                return DEFAULT_INSTANCE;
            }
            case GET_PARSER: {
                Parser<SearchGroupChatMembersResponse> parser = PARSER;
                if (parser == null) {
                    synchronized (SearchGroupChatMembersResponse.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser =
                                new DefaultInstanceBasedParser<SearchGroupChatMembersResponse>(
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

    private static final SearchGroupChatMembersResponse DEFAULT_INSTANCE;
    static {
        SearchGroupChatMembersResponse defaultInstance = new SearchGroupChatMembersResponse();
        // New instances are implicitly immutable so no need to make
        // immutable.
        DEFAULT_INSTANCE = defaultInstance;
        GeneratedMessageLite.registerDefaultInstance(
                SearchGroupChatMembersResponse.class, defaultInstance);
    }

    public static SearchGroupChatMembersResponse getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    private static volatile Parser<SearchGroupChatMembersResponse> PARSER;

    public static Parser<SearchGroupChatMembersResponse> parser() {
        return DEFAULT_INSTANCE.getParserForType();
    }

    /**
     * Protobuf type {@code fennelin.api.chat.v1.SearchGroupChatMembersResponse}
     */
    public static final class Builder extends
            GeneratedMessageLite.Builder<
                SearchGroupChatMembersResponse, Builder>
            implements SearchGroupChatMembersResponseOrBuilder {
        // Construct using fennelin.api.chat.v1.SearchGroupChatMembersResponse.newBuilder()
        private Builder() {
            super(DEFAULT_INSTANCE);
        }


        @java.lang.Override
        public List<GroupChatMemberInfo> getMembersList() {
            return Collections.unmodifiableList(
                    instance.getMembersList());
        }
        @java.lang.Override
        public int getMembersCount() {
            return instance.getMembersCount();
        }
        @java.lang.Override
        public GroupChatMemberInfo getMembers(int index) {
            return instance.getMembers(index);
        }
        public Builder setMembers(
                int index, GroupChatMemberInfo value) {
            copyOnWrite();
            instance.setMembers(index, value);
            return this;
        }
        public Builder setMembers(
                int index, GroupChatMemberInfo.Builder builderForValue) {
            copyOnWrite();
            instance.setMembers(index, builderForValue.build());
            return this;
        }
        public Builder addMembers(GroupChatMemberInfo value) {
            copyOnWrite();
            instance.addMembers(value);
            return this;
        }
        public Builder addMembers(
                int index, GroupChatMemberInfo value) {
            copyOnWrite();
            instance.addMembers(index, value);
            return this;
        }
        public Builder addMembers(
                GroupChatMemberInfo.Builder builderForValue) {
            copyOnWrite();
            instance.addMembers(builderForValue.build());
            return this;
        }
        public Builder addMembers(
                int index, GroupChatMemberInfo.Builder builderForValue) {
            copyOnWrite();
            instance.addMembers(index, builderForValue.build());
            return this;
        }
        public Builder addAllMembers(
                Iterable<? extends GroupChatMemberInfo> values) {
            copyOnWrite();
            instance.addAllMembers(values);
            return this;
        }
        public Builder clearMembers() {
            copyOnWrite();
            instance.clearMembers();
            return this;
        }
        public Builder removeMembers(int index) {
            copyOnWrite();
            instance.removeMembers(index);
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

        @java.lang.Override
        public boolean hasError() {
            return instance.hasError();
        }
        @java.lang.Override
        public Status getError() {
            return instance.getError();
        }
        public Builder setError(Status value) {
            copyOnWrite();
            instance.setError(value);
            return this;
        }
        public Builder setError(
                Status.Builder builderForValue) {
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

}

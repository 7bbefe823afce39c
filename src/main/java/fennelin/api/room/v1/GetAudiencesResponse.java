package fennelin.api.room.v1;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.Internal;

import java.util.List;

import fennelin.api.v1.rpc.Status;

public final class GetAudiencesResponse extends
        GeneratedMessageLite<GetAudiencesResponse, GetAudiencesResponse.Builder> implements
        GetAudiencesResponseOrBuilder {

    private GetAudiencesResponse() {
        members_ = emptyProtobufList();
    }

    public static final int MEMBERS_FIELD_NUMBER = 1;

    private Internal.ProtobufList<RoomMemberDetail> members_;

    @Override
    public List<RoomMemberDetail> getMembersList() {
        return members_;
    }

    public List<? extends RoomMemberDetailOrBuilder> getMembersOrBuilderList() {
        return members_;
    }

    @Override
    public int getMembersCount() {
        return members_.size();
    }

    @Override
    public RoomMemberDetail getMembers(int index) {
        return members_.get(index);
    }

    public RoomMemberDetailOrBuilder getMembersOrBuilder(
            int index) {
        return members_.get(index);
    }

    private void ensureMembersIsMutable() {
        Internal.ProtobufList<RoomMemberDetail> tmp = members_;
        if (!tmp.isModifiable()) {
            members_ = GeneratedMessageLite.mutableCopy(tmp);
        }
    }

    private void setMembers(
            int index, RoomMemberDetail value) {
        java.lang.Class<?> valueClass = value.getClass();

        ensureMembersIsMutable();
        members_.set(index, value);
    }

    private void addMembers(RoomMemberDetail value) {
        java.lang.Class<?> valueClass = value.getClass();

        ensureMembersIsMutable();
        members_.add(value);
    }

    private void addMembers(
            int index, RoomMemberDetail value) {
        java.lang.Class<?> valueClass = value.getClass();

        ensureMembersIsMutable();
        members_.add(index, value);
    }

    private void addAllMembers(
            Iterable<? extends RoomMemberDetail> values) {
        ensureMembersIsMutable();
        com.google.protobuf.AbstractMessageLite.addAll(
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

    private fennelin.api.common.paging.v1.PagingResponse pagingResponse_;

    @Override
    public boolean hasPagingResponse() {
        return pagingResponse_ != null;
    }

    @Override
    public fennelin.api.common.paging.v1.PagingResponse getPagingResponse() {
        return pagingResponse_ == null ? fennelin.api.common.paging.v1.PagingResponse.getDefaultInstance()
                : pagingResponse_;
    }

    private void setPagingResponse(fennelin.api.common.paging.v1.PagingResponse value) {
        java.lang.Class<?> valueClass = value.getClass();

        pagingResponse_ = value;

    }

    private void mergePagingResponse(fennelin.api.common.paging.v1.PagingResponse value) {
        java.lang.Class<?> valueClass = value.getClass();

        if (pagingResponse_ != null && pagingResponse_ != fennelin.api.common.paging.v1.PagingResponse.getDefaultInstance()) {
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

    private Status error_;

    @Override
    public boolean hasError() {
        return error_ != null;
    }

    @Override
    public Status getError() {
        return error_ == null ? Status.getDefaultInstance() : error_;
    }

    private void setError(Status value) {
        java.lang.Class<?> valueClass = value.getClass();

        error_ = value;

    }

    private void mergeError(Status value) {
        java.lang.Class<?> valueClass = value.getClass();

        if (error_ != null && error_ != Status.getDefaultInstance()) {
            error_ =
                    Status.newBuilder(error_).mergeFrom(value).buildPartial();
        } else {
            error_ = value;
        }

    }

    private void clearError() {
        error_ = null;

    }

    public static GetAudiencesResponse parseFrom(
            java.nio.ByteBuffer data)
            throws com.google.protobuf.InvalidProtocolBufferException {
        return com.google.protobuf.GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, data);
    }

    public static GetAudiencesResponse parseFrom(
            java.nio.ByteBuffer data,
            com.google.protobuf.ExtensionRegistryLite extensionRegistry)
            throws com.google.protobuf.InvalidProtocolBufferException {
        return com.google.protobuf.GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static GetAudiencesResponse parseFrom(
            com.google.protobuf.ByteString data)
            throws com.google.protobuf.InvalidProtocolBufferException {
        return com.google.protobuf.GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, data);
    }

    public static GetAudiencesResponse parseFrom(
            com.google.protobuf.ByteString data,
            com.google.protobuf.ExtensionRegistryLite extensionRegistry)
            throws com.google.protobuf.InvalidProtocolBufferException {
        return com.google.protobuf.GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static GetAudiencesResponse parseFrom(byte[] data)
            throws com.google.protobuf.InvalidProtocolBufferException {
        return com.google.protobuf.GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, data);
    }

    public static GetAudiencesResponse parseFrom(
            byte[] data,
            com.google.protobuf.ExtensionRegistryLite extensionRegistry)
            throws com.google.protobuf.InvalidProtocolBufferException {
        return com.google.protobuf.GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static GetAudiencesResponse parseFrom(java.io.InputStream input)
            throws java.io.IOException {
        return com.google.protobuf.GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, input);
    }

    public static GetAudiencesResponse parseFrom(
            java.io.InputStream input,
            com.google.protobuf.ExtensionRegistryLite extensionRegistry)
            throws java.io.IOException {
        return com.google.protobuf.GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static GetAudiencesResponse parseDelimitedFrom(java.io.InputStream input)
            throws java.io.IOException {
        return parseDelimitedFrom(DEFAULT_INSTANCE, input);
    }

    public static GetAudiencesResponse parseDelimitedFrom(
            java.io.InputStream input,
            com.google.protobuf.ExtensionRegistryLite extensionRegistry)
            throws java.io.IOException {
        return parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static GetAudiencesResponse parseFrom(
            com.google.protobuf.CodedInputStream input)
            throws java.io.IOException {
        return com.google.protobuf.GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, input);
    }

    public static GetAudiencesResponse parseFrom(
            com.google.protobuf.CodedInputStream input,
            com.google.protobuf.ExtensionRegistryLite extensionRegistry)
            throws java.io.IOException {
        return com.google.protobuf.GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static Builder newBuilder() {
        return DEFAULT_INSTANCE.createBuilder();
    }

    public static Builder newBuilder(GetAudiencesResponse prototype) {
        return DEFAULT_INSTANCE.createBuilder(prototype);
    }

    public static final class Builder extends
            com.google.protobuf.GeneratedMessageLite.Builder<
                    GetAudiencesResponse, Builder> implements
            GetAudiencesResponseOrBuilder {
        private Builder() {
            super(DEFAULT_INSTANCE);
        }


        @Override
        public List<RoomMemberDetail> getMembersList() {
            return java.util.Collections.unmodifiableList(
                    instance.getMembersList());
        }

        @Override
        public int getMembersCount() {
            return instance.getMembersCount();
        }

        @Override
        public RoomMemberDetail getMembers(int index) {
            return instance.getMembers(index);
        }

        public Builder setMembers(
                int index, RoomMemberDetail value) {
            copyOnWrite();
            instance.setMembers(index, value);
            return this;
        }

        public Builder setMembers(
                int index, RoomMemberDetail.Builder builderForValue) {
            copyOnWrite();
            instance.setMembers(index,
                    builderForValue.build());
            return this;
        }

        public Builder addMembers(RoomMemberDetail value) {
            copyOnWrite();
            instance.addMembers(value);
            return this;
        }

        public Builder addMembers(
                int index, RoomMemberDetail value) {
            copyOnWrite();
            instance.addMembers(index, value);
            return this;
        }

        public Builder addMembers(
                RoomMemberDetail.Builder builderForValue) {
            copyOnWrite();
            instance.addMembers(builderForValue.build());
            return this;
        }

        public Builder addMembers(
                int index, RoomMemberDetail.Builder builderForValue) {
            copyOnWrite();
            instance.addMembers(index,
                    builderForValue.build());
            return this;
        }

        public Builder addAllMembers(
                Iterable<? extends RoomMemberDetail> values) {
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

        @Override
        public boolean hasPagingResponse() {
            return instance.hasPagingResponse();
        }

        @Override
        public fennelin.api.common.paging.v1.PagingResponse getPagingResponse() {
            return instance.getPagingResponse();
        }

        public Builder setPagingResponse(fennelin.api.common.paging.v1.PagingResponse value) {
            copyOnWrite();
            instance.setPagingResponse(value);
            return this;
        }

        public Builder setPagingResponse(fennelin.api.common.paging.v1.PagingResponse.Builder builderForValue) {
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

        @Override
        public boolean hasError() {
            return instance.hasError();
        }

        @Override
        public Status getError() {
            return instance.getError();
        }

        public Builder setError(Status value) {
            copyOnWrite();
            instance.setError(value);
            return this;
        }

        public Builder setError(Status.Builder builderForValue) {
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


        // @@protoc_insertion_point(builder_scope:fennelin.api.room.v1.GetAudiencesResponse)
    }

    @Override
    protected final Object dynamicMethod(
            com.google.protobuf.GeneratedMessageLite.MethodToInvoke method,
            Object arg0, Object arg1) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE: {
                return new GetAudiencesResponse();
            }
            case NEW_BUILDER: {
                return new Builder();
            }
            case BUILD_MESSAGE_INFO: {
                Object[] objects = new Object[]{
                        "members_",
                        RoomMemberDetail.class,
                        "pagingResponse_",
                        "error_",
                };
                String info =
                        "\u0000\u0003\u0000\u0000\u0001\u0003\u0003\u0000\u0001\u0000\u0001\u001b\u0002\t\u0003\t";
                return newMessageInfo(DEFAULT_INSTANCE, info, objects);
            }
            case GET_DEFAULT_INSTANCE: {
                return DEFAULT_INSTANCE;
            }
            case GET_PARSER: {
                com.google.protobuf.Parser<GetAudiencesResponse> parser = PARSER;
                if (parser == null) {
                    synchronized (GetAudiencesResponse.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser =
                                    new DefaultInstanceBasedParser<GetAudiencesResponse>(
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


    // @@protoc_insertion_point(class_scope:fennelin.api.room.v1.GetAudiencesResponse)
    private static final GetAudiencesResponse DEFAULT_INSTANCE;

    static {
        GetAudiencesResponse defaultInstance = new GetAudiencesResponse();
        // New instances are implicitly immutable so no need to make
        // immutable.
        DEFAULT_INSTANCE = defaultInstance;
        com.google.protobuf.GeneratedMessageLite.registerDefaultInstance(
                GetAudiencesResponse.class, defaultInstance);
    }

    public static GetAudiencesResponse getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    private static volatile com.google.protobuf.Parser<GetAudiencesResponse> PARSER;

    public static com.google.protobuf.Parser<GetAudiencesResponse> parser() {
        return DEFAULT_INSTANCE.getParserForType();
    }
}

package fennelin.api.room.v1;

import com.google.protobuf.GeneratedMessageLite;

public final class GetAudiencesRequest extends
        GeneratedMessageLite<GetAudiencesRequest, GetAudiencesRequest.Builder> implements
        GetAudiencesRequestOrBuilder {

    private GetAudiencesRequest() {
        roomId_ = "";
    }

    public static final int ROOM_ID_FIELD_NUMBER = 1;

    private String roomId_;

    @Override
    public String getRoomId() {
        return roomId_;
    }

    @Override
    public com.google.protobuf.ByteString getRoomIdBytes() {
        return com.google.protobuf.ByteString.copyFromUtf8(roomId_);
    }

    private void setRoomId(String value) {
        java.lang.Class<?> valueClass = value.getClass();

        roomId_ = value;
    }

    private void clearRoomId() {
        roomId_ = getDefaultInstance().getRoomId();
    }

    private void setRoomIdBytes(
            com.google.protobuf.ByteString value) {
        checkByteStringIsUtf8(value);

        roomId_ = value.toStringUtf8();
    }

    public static final int PAGING_REQUEST_FIELD_NUMBER = 2;

    private fennelin.api.common.paging.v1.PagingRequest pagingRequest_;

    @Override
    public boolean hasPagingRequest() {
        return pagingRequest_ != null;
    }

    @Override
    public fennelin.api.common.paging.v1.PagingRequest getPagingRequest() {
        return pagingRequest_ == null ? fennelin.api.common.paging.v1.PagingRequest.getDefaultInstance()
                : pagingRequest_;
    }

    private void setPagingRequest(fennelin.api.common.paging.v1.PagingRequest value) {
        java.lang.Class<?> valueClass = value.getClass();

        pagingRequest_ = value;

    }

    private void mergePagingRequest(fennelin.api.common.paging.v1.PagingRequest value) {
        java.lang.Class<?> valueClass = value.getClass();

        if (pagingRequest_ != null && pagingRequest_ != fennelin.api.common.paging.v1.PagingRequest.getDefaultInstance()) {
            pagingRequest_ =
                    fennelin.api.common.paging.v1.PagingRequest.newBuilder(pagingRequest_).mergeFrom(value).buildPartial();
        } else {
            pagingRequest_ = value;
        }

    }

    private void clearPagingRequest() {
        pagingRequest_ = null;

    }

    public static GetAudiencesRequest parseFrom(
            java.nio.ByteBuffer data)
            throws com.google.protobuf.InvalidProtocolBufferException {
        return com.google.protobuf.GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, data);
    }

    public static GetAudiencesRequest parseFrom(
            java.nio.ByteBuffer data,
            com.google.protobuf.ExtensionRegistryLite extensionRegistry)
            throws com.google.protobuf.InvalidProtocolBufferException {
        return com.google.protobuf.GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static GetAudiencesRequest parseFrom(
            com.google.protobuf.ByteString data)
            throws com.google.protobuf.InvalidProtocolBufferException {
        return com.google.protobuf.GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, data);
    }

    public static GetAudiencesRequest parseFrom(
            com.google.protobuf.ByteString data,
            com.google.protobuf.ExtensionRegistryLite extensionRegistry)
            throws com.google.protobuf.InvalidProtocolBufferException {
        return com.google.protobuf.GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static GetAudiencesRequest parseFrom(byte[] data)
            throws com.google.protobuf.InvalidProtocolBufferException {
        return com.google.protobuf.GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, data);
    }

    public static GetAudiencesRequest parseFrom(
            byte[] data,
            com.google.protobuf.ExtensionRegistryLite extensionRegistry)
            throws com.google.protobuf.InvalidProtocolBufferException {
        return com.google.protobuf.GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static GetAudiencesRequest parseFrom(java.io.InputStream input)
            throws java.io.IOException {
        return com.google.protobuf.GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, input);
    }

    public static GetAudiencesRequest parseFrom(
            java.io.InputStream input,
            com.google.protobuf.ExtensionRegistryLite extensionRegistry)
            throws java.io.IOException {
        return com.google.protobuf.GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static GetAudiencesRequest parseDelimitedFrom(java.io.InputStream input)
            throws java.io.IOException {
        return parseDelimitedFrom(DEFAULT_INSTANCE, input);
    }

    public static GetAudiencesRequest parseDelimitedFrom(
            java.io.InputStream input,
            com.google.protobuf.ExtensionRegistryLite extensionRegistry)
            throws java.io.IOException {
        return parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static GetAudiencesRequest parseFrom(
            com.google.protobuf.CodedInputStream input)
            throws java.io.IOException {
        return com.google.protobuf.GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, input);
    }

    public static GetAudiencesRequest parseFrom(
            com.google.protobuf.CodedInputStream input,
            com.google.protobuf.ExtensionRegistryLite extensionRegistry)
            throws java.io.IOException {
        return com.google.protobuf.GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static Builder newBuilder() {
        return DEFAULT_INSTANCE.createBuilder();
    }

    public static Builder newBuilder(GetAudiencesRequest prototype) {
        return DEFAULT_INSTANCE.createBuilder(prototype);
    }

    public static final class Builder extends
            com.google.protobuf.GeneratedMessageLite.Builder<
                    GetAudiencesRequest, Builder> implements
            GetAudiencesRequestOrBuilder {
        private Builder() {
            super(DEFAULT_INSTANCE);
        }


        @Override
        public String getRoomId() {
            return instance.getRoomId();
        }

        @Override
        public com.google.protobuf.ByteString getRoomIdBytes() {
            return instance.getRoomIdBytes();
        }

        public Builder setRoomId(String value) {
            copyOnWrite();
            instance.setRoomId(value);
            return this;
        }

        public Builder clearRoomId() {
            copyOnWrite();
            instance.clearRoomId();
            return this;
        }

        public Builder setRoomIdBytes(
                com.google.protobuf.ByteString value) {
            copyOnWrite();
            instance.setRoomIdBytes(value);
            return this;
        }

        @Override
        public boolean hasPagingRequest() {
            return instance.hasPagingRequest();
        }

        @Override
        public fennelin.api.common.paging.v1.PagingRequest getPagingRequest() {
            return instance.getPagingRequest();
        }

        public Builder setPagingRequest(fennelin.api.common.paging.v1.PagingRequest value) {
            copyOnWrite();
            instance.setPagingRequest(value);
            return this;
        }

        public Builder setPagingRequest(fennelin.api.common.paging.v1.PagingRequest.Builder builderForValue) {
            copyOnWrite();
            instance.setPagingRequest(builderForValue.build());
            return this;
        }

        public Builder mergePagingRequest(fennelin.api.common.paging.v1.PagingRequest value) {
            copyOnWrite();
            instance.mergePagingRequest(value);
            return this;
        }

        public Builder clearPagingRequest() {
            copyOnWrite();
            instance.clearPagingRequest();
            return this;
        }


        // @@protoc_insertion_point(builder_scope:fennelin.api.room.v1.GetAudiencesRequest)
    }

    @Override
    protected final Object dynamicMethod(
            com.google.protobuf.GeneratedMessageLite.MethodToInvoke method,
            Object arg0, Object arg1) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE: {
                return new GetAudiencesRequest();
            }
            case NEW_BUILDER: {
                return new Builder();
            }
            case BUILD_MESSAGE_INFO: {
                Object[] objects = new Object[]{
                        "roomId_",
                        "pagingRequest_",
                };
                String info =
                        "\u0000\u0002\u0000\u0000\u0001\u0002\u0002\u0000\u0000\u0000\u0001\u0208\u0002\t";
                return newMessageInfo(DEFAULT_INSTANCE, info, objects);
            }
            case GET_DEFAULT_INSTANCE: {
                return DEFAULT_INSTANCE;
            }
            case GET_PARSER: {
                com.google.protobuf.Parser<GetAudiencesRequest> parser = PARSER;
                if (parser == null) {
                    synchronized (GetAudiencesRequest.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser =
                                    new DefaultInstanceBasedParser<GetAudiencesRequest>(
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


    // @@protoc_insertion_point(class_scope:fennelin.api.room.v1.GetAudiencesRequest)
    private static final GetAudiencesRequest DEFAULT_INSTANCE;

    static {
        GetAudiencesRequest defaultInstance = new GetAudiencesRequest();
        // New instances are implicitly immutable so no need to make
        // immutable.
        DEFAULT_INSTANCE = defaultInstance;
        com.google.protobuf.GeneratedMessageLite.registerDefaultInstance(
                GetAudiencesRequest.class, defaultInstance);
    }

    public static GetAudiencesRequest getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    private static volatile com.google.protobuf.Parser<GetAudiencesRequest> PARSER;

    public static com.google.protobuf.Parser<GetAudiencesRequest> parser() {
        return DEFAULT_INSTANCE.getParserForType();
    }
}

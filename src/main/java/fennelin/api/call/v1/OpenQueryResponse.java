package fennelin.api.call.v1;

import com.google.protobuf.GeneratedMessageLite;

import fennelin.api.v1.rpc.Status;

public final class OpenQueryResponse extends GeneratedMessageLite<OpenQueryResponse, OpenQueryResponse.Builder> implements OpenQueryResponseOrBuilder {
    private OpenQueryResponse() {
    }

    public static final int ROOM_DETAIL_FIELD_NUMBER = 1;
    private OpenRoomDetail roomDetail_;

    @java.lang.Override
    public boolean hasRoomDetail() {
        return roomDetail_ != null;
    }

    @java.lang.Override
    public OpenRoomDetail getRoomDetail() {
        return roomDetail_ == null ? OpenRoomDetail.getDefaultInstance() : roomDetail_;
    }

    private void setRoomDetail(OpenRoomDetail value) {
        value.getClass();
        roomDetail_ = value;
    }

    private void mergeRoomDetail(OpenRoomDetail value) {
        value.getClass();
        if (roomDetail_ != null && roomDetail_ != OpenRoomDetail.getDefaultInstance()) {
            roomDetail_ =
                    OpenRoomDetail.newBuilder(roomDetail_).mergeFrom(value).buildPartial();
        } else {
            roomDetail_ = value;
        }
    }

    private void clearRoomDetail() {
        roomDetail_ = null;
    }

    public static final int ERROR_FIELD_NUMBER = 2;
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

    public static OpenQueryResponse parseFrom(
            java.nio.ByteBuffer data)
            throws com.google.protobuf.InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, data);
    }

    public static OpenQueryResponse parseFrom(
            java.nio.ByteBuffer data,
            com.google.protobuf.ExtensionRegistryLite extensionRegistry)
            throws com.google.protobuf.InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static OpenQueryResponse parseFrom(
            com.google.protobuf.ByteString data)
            throws com.google.protobuf.InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, data);
    }

    public static OpenQueryResponse parseFrom(
            com.google.protobuf.ByteString data,
            com.google.protobuf.ExtensionRegistryLite extensionRegistry)
            throws com.google.protobuf.InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static OpenQueryResponse parseFrom(byte[] data)
            throws com.google.protobuf.InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, data);
    }

    public static OpenQueryResponse parseFrom(
            byte[] data,
            com.google.protobuf.ExtensionRegistryLite extensionRegistry)
            throws com.google.protobuf.InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static OpenQueryResponse parseFrom(java.io.InputStream input)
            throws java.io.IOException {
        return GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, input);
    }

    public static OpenQueryResponse parseFrom(
            java.io.InputStream input,
            com.google.protobuf.ExtensionRegistryLite extensionRegistry)
            throws java.io.IOException {
        return GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static OpenQueryResponse parseDelimitedFrom(java.io.InputStream input)
            throws java.io.IOException {
        return parseDelimitedFrom(DEFAULT_INSTANCE, input);
    }

    public static OpenQueryResponse parseDelimitedFrom(
            java.io.InputStream input,
            com.google.protobuf.ExtensionRegistryLite extensionRegistry)
            throws java.io.IOException {
        return parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static OpenQueryResponse parseFrom(
            com.google.protobuf.CodedInputStream input)
            throws java.io.IOException {
        return GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, input);
    }

    public static OpenQueryResponse parseFrom(
            com.google.protobuf.CodedInputStream input,
            com.google.protobuf.ExtensionRegistryLite extensionRegistry)
            throws java.io.IOException {
        return GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static Builder newBuilder() {
        return (Builder) DEFAULT_INSTANCE.createBuilder();
    }

    public static Builder newBuilder(OpenQueryResponse prototype) {
        return (Builder) DEFAULT_INSTANCE.createBuilder(prototype);
    }

    /**
     * Protobuf type {@code fennelin.api.call.v1.OpenQueryResponse}
     */
    public static final class Builder extends
            GeneratedMessageLite.Builder<
                    OpenQueryResponse, Builder> implements
            // @@protoc_insertion_point(builder_implements:fennelin.api.call.v1.OpenQueryResponse)
            OpenQueryResponseOrBuilder {
        // Construct using fennelin.api.call.v1.OpenQueryResponse.newBuilder()
        private Builder() {
            super(DEFAULT_INSTANCE);
        }


        /**
         * .fennelin.api.call.v1.OpenRoomDetail room_detail = 1;
         *
         * @return Whether the roomDetail field is set.
         */
        @java.lang.Override
        public boolean hasRoomDetail() {
            return instance.hasRoomDetail();
        }

        /**
         * .fennelin.api.call.v1.OpenRoomDetail room_detail = 1;
         *
         * @return The roomDetail.
         */
        @java.lang.Override
        public OpenRoomDetail getRoomDetail() {
            return instance.getRoomDetail();
        }

        /**
         * .fennelin.api.call.v1.OpenRoomDetail room_detail = 1;
         */
        public Builder setRoomDetail(OpenRoomDetail value) {
            copyOnWrite();
            instance.setRoomDetail(value);
            return this;
        }

        /**
         * .fennelin.api.call.v1.OpenRoomDetail room_detail = 1;
         */
        public Builder setRoomDetail(
                OpenRoomDetail.Builder builderForValue) {
            copyOnWrite();
            instance.setRoomDetail(builderForValue.build());
            return this;
        }

        /**
         * .fennelin.api.call.v1.OpenRoomDetail room_detail = 1;
         */
        public Builder mergeRoomDetail(OpenRoomDetail value) {
            copyOnWrite();
            instance.mergeRoomDetail(value);
            return this;
        }

        /**
         * .fennelin.api.call.v1.OpenRoomDetail room_detail = 1;
         */
        public Builder clearRoomDetail() {
            copyOnWrite();
            instance.clearRoomDetail();
            return this;
        }

        /**
         * .fennelin.api.v1.rpc.Status error = 2;
         *
         * @return Whether the error field is set.
         */
        @java.lang.Override
        public boolean hasError() {
            return instance.hasError();
        }

        /**
         * .fennelin.api.v1.rpc.Status error = 2;
         *
         * @return The error.
         */
        @java.lang.Override
        public Status getError() {
            return instance.getError();
        }

        /**
         * .fennelin.api.v1.rpc.Status error = 2;
         */
        public Builder setError(Status value) {
            copyOnWrite();
            instance.setError(value);
            return this;
        }

        /**
         * .fennelin.api.v1.rpc.Status error = 2;
         */
        public Builder setError(
                Status.Builder builderForValue) {
            copyOnWrite();
            instance.setError(builderForValue.build());
            return this;
        }

        /**
         * .fennelin.api.v1.rpc.Status error = 2;
         */
        public Builder mergeError(Status value) {
            copyOnWrite();
            instance.mergeError(value);
            return this;
        }

        /**
         * .fennelin.api.v1.rpc.Status error = 2;
         */
        public Builder clearError() {
            copyOnWrite();
            instance.clearError();
            return this;
        }

        // @@protoc_insertion_point(builder_scope:fennelin.api.call.v1.OpenQueryResponse)
    }

    @java.lang.Override
    @java.lang.SuppressWarnings({"unchecked", "fallthrough"})
    protected final java.lang.Object dynamicMethod(
            MethodToInvoke method,
            java.lang.Object arg0, java.lang.Object arg1) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE: {
                return new OpenQueryResponse();
            }
            case NEW_BUILDER: {
                return new Builder();
            }
            case BUILD_MESSAGE_INFO: {
                java.lang.Object[] objects = new java.lang.Object[] {
                        "roomDetail_",
                        "error_",
                };
                java.lang.String info =
                        "\u0000\u0002\u0000\u0000\u0001\u0002\u0002\u0000\u0000\u0000\u0001\t\u0002\t";
                return newMessageInfo(DEFAULT_INSTANCE, info, objects);
            }
            case GET_DEFAULT_INSTANCE: {
                return DEFAULT_INSTANCE;
            }
            case GET_PARSER: {
                com.google.protobuf.Parser<OpenQueryResponse> parser = PARSER;
                if (parser == null) {
                    synchronized (OpenQueryResponse.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser =
                                    new DefaultInstanceBasedParser<OpenQueryResponse>(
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


    // @@protoc_insertion_point(class_scope:fennelin.api.call.v1.OpenQueryResponse)
    private static final OpenQueryResponse DEFAULT_INSTANCE;

    static {
        OpenQueryResponse defaultInstance = new OpenQueryResponse();
        // New instances are implicitly immutable so no need to make
        // immutable.
        DEFAULT_INSTANCE = defaultInstance;
        GeneratedMessageLite.registerDefaultInstance(
                OpenQueryResponse.class, defaultInstance);
    }

    public static OpenQueryResponse getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    private static volatile com.google.protobuf.Parser<OpenQueryResponse> PARSER;

    public static com.google.protobuf.Parser<OpenQueryResponse> parser() {
        return DEFAULT_INSTANCE.getParserForType();
    }
}

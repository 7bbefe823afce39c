package fennelin.api.campus.v1;

import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.Parser;

import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;

import fennelin.api.common.paging.v1.PagingRequest;

public final class GetDiscoverSchoolGroupChatsRequest extends
        GeneratedMessageLite<GetDiscoverSchoolGroupChatsRequest, GetDiscoverSchoolGroupChatsRequest.Builder> implements
        // @@protoc_insertion_point(message_implements:fennelin.api.campus.v1.GetDiscoverSchoolGroupChatsRequest)
        GetDiscoverSchoolGroupChatsRequestOrBuilder {
    private GetDiscoverSchoolGroupChatsRequest() {
        schoolId_ = "";
    }

    public static final int SCHOOL_ID_FIELD_NUMBER = 1;
    private String schoolId_;

    /**
     * <pre>
     * 大学ID
     * </pre>
     *
     * <code>string school_id = 1;</code>
     * @return The schoolId.
     */
    @Override
    public String getSchoolId() {
        return schoolId_;
    }

    /**
     * <pre>
     * 大学ID
     * </pre>
     *
     * <code>string school_id = 1;</code>
     * @return The bytes for schoolId.
     */
    @Override
    public ByteString getSchoolIdBytes() {
        return ByteString.copyFromUtf8(schoolId_);
    }

    /**
     * <pre>
     * 大学ID
     * </pre>
     *
     * <code>string school_id = 1;</code>
     * @param value The schoolId to set.
     */
    private void setSchoolId(
            String value) {
        value.getClass();
        schoolId_ = value;
    }

    /**
     * <pre>
     * 大学ID
     * </pre>
     *
     * <code>string school_id = 1;</code>
     */
    private void clearSchoolId() {
        schoolId_ = getDefaultInstance().getSchoolId();
    }

    /**
     * <pre>
     * 大学ID
     * </pre>
     *
     * <code>string school_id = 1;</code>
     * @param value The bytes for schoolId to set.
     */
    private void setSchoolIdBytes(
            ByteString value) {
        checkByteStringIsUtf8(value);
        schoolId_ = value.toStringUtf8();

    }

    public static final int PAGING_REQUEST_FIELD_NUMBER = 2;
    private PagingRequest pagingRequest_;

    /**
     * <pre>
     * ページングリクエスト
     * </pre>
     *
     * <code>.fennelin.api.common.paging.v1.PagingRequest paging_request = 2;</code>
     */
    @Override
    public boolean hasPagingRequest() {
        return pagingRequest_ != null;
    }

    /**
     * <pre>
     * ページングリクエスト
     * </pre>
     *
     * <code>.fennelin.api.common.paging.v1.PagingRequest paging_request = 2;</code>
     * @return The pagingRequest.
     */
    @Override
    public PagingRequest getPagingRequest() {
        return pagingRequest_ == null ? PagingRequest.getDefaultInstance() : pagingRequest_;
    }

    /**
     * <pre>
     * ページングリクエスト
     * </pre>
     *
     * <code>.fennelin.api.common.paging.v1.PagingRequest paging_request = 2;</code>
     */
    private void setPagingRequest(PagingRequest value) {
        value.getClass();
        pagingRequest_ = value;
    }

    /**
     * <pre>
     * ページングリクエスト
     * </pre>
     *
     * <code>.fennelin.api.common.paging.v1.PagingRequest paging_request = 2;</code>
     */
    private void mergePagingRequest(PagingRequest value) {
        value.getClass();
        if (pagingRequest_ != null
                && pagingRequest_ != PagingRequest.getDefaultInstance()) {
            pagingRequest_ =
                    PagingRequest.newBuilder(pagingRequest_).mergeFrom(value).buildPartial();
        } else {
            pagingRequest_ = value;
        }
    }

    /**
     * <pre>
     * ページングリクエスト
     * </pre>
     *
     * <code>.fennelin.api.common.paging.v1.PagingRequest paging_request = 2;</code>
     */
    private void clearPagingRequest() {
        pagingRequest_ = null;
    }

    public static GetDiscoverSchoolGroupChatsRequest parseFrom(ByteBuffer data)
            throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }
    public static GetDiscoverSchoolGroupChatsRequest parseFrom(ByteBuffer data,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static GetDiscoverSchoolGroupChatsRequest parseFrom(ByteString data)
            throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }
    public static GetDiscoverSchoolGroupChatsRequest parseFrom(
            ByteString data,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static GetDiscoverSchoolGroupChatsRequest parseFrom(byte[] data)
            throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }
    public static GetDiscoverSchoolGroupChatsRequest parseFrom(
            byte[] data,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static GetDiscoverSchoolGroupChatsRequest parseFrom(InputStream input)
            throws IOException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
    }
    public static GetDiscoverSchoolGroupChatsRequest parseFrom(
            InputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws IOException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }
    public static GetDiscoverSchoolGroupChatsRequest parseDelimitedFrom(InputStream input)
            throws IOException {
        return parseDelimitedFrom(DEFAULT_INSTANCE, input);
    }
    public static GetDiscoverSchoolGroupChatsRequest parseDelimitedFrom(
            InputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws IOException {
        return parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }
    public static GetDiscoverSchoolGroupChatsRequest parseFrom(CodedInputStream input)
            throws IOException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
    }
    public static GetDiscoverSchoolGroupChatsRequest parseFrom(
            CodedInputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws IOException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static Builder newBuilder() {
        return (Builder) DEFAULT_INSTANCE.createBuilder();
    }
    public static Builder newBuilder(GetDiscoverSchoolGroupChatsRequest prototype) {
        return DEFAULT_INSTANCE.createBuilder(prototype);
    }

    /**
     * Protobuf type {@code fennelin.api.campus.v1.GetDiscoverSchoolGroupChatsRequest}
     */
    public static final class Builder extends
            GeneratedMessageLite.Builder<
                    GetDiscoverSchoolGroupChatsRequest, Builder> implements
            // @@protoc_insertion_point(builder_implements:fennelin.api.campus.v1.GetDiscoverSchoolGroupChatsRequest)
            GetDiscoverSchoolGroupChatsRequestOrBuilder {
        // Construct using fennelin.api.campus.v1.GetDiscoverSchoolGroupChatsRequest.newBuilder()
        private Builder() {
            super(DEFAULT_INSTANCE);
        }


        /**
         * <pre>
         * 大学ID
         * </pre>
         *
         * <code>string school_id = 1;</code>
         * @return The schoolId.
         */
        @Override
        public String getSchoolId() {
            return instance.getSchoolId();
        }
        /**
         * <pre>
         * 大学ID
         * </pre>
         *
         * <code>string school_id = 1;</code>
         * @return The bytes for schoolId.
         */
        @Override
        public ByteString
        getSchoolIdBytes() {
            return instance.getSchoolIdBytes();
        }
        /**
         * <pre>
         * 大学ID
         * </pre>
         *
         * <code>string school_id = 1;</code>
         * @param value The schoolId to set.
         * @return This builder for chaining.
         */
        public Builder setSchoolId(
                String value) {
            copyOnWrite();
            instance.setSchoolId(value);
            return this;
        }
        /**
         * <pre>
         * 大学ID
         * </pre>
         *
         * <code>string school_id = 1;</code>
         * @return This builder for chaining.
         */
        public Builder clearSchoolId() {
            copyOnWrite();
            instance.clearSchoolId();
            return this;
        }
        /**
         * <pre>
         * 大学ID
         * </pre>
         *
         * <code>string school_id = 1;</code>
         * @param value The bytes for schoolId to set.
         * @return This builder for chaining.
         */
        public Builder setSchoolIdBytes(
                ByteString value) {
            copyOnWrite();
            instance.setSchoolIdBytes(value);
            return this;
        }

        /**
         * <pre>
         * ページングリクエスト
         * </pre>
         *
         * <code>.fennelin.api.common.paging.v1.PagingRequest paging_request = 2;</code>
         */
        @Override
        public boolean hasPagingRequest() {
            return instance.hasPagingRequest();
        }
        /**
         * <pre>
         * ページングリクエスト
         * </pre>
         *
         * <code>.fennelin.api.common.paging.v1.PagingRequest paging_request = 2;</code>
         * @return The pagingRequest.
         */
        @Override
        public PagingRequest getPagingRequest() {
            return instance.getPagingRequest();
        }
        /**
         * <pre>
         * ページングリクエスト
         * </pre>
         *
         * <code>.fennelin.api.common.paging.v1.PagingRequest paging_request = 2;</code>
         */
        public Builder setPagingRequest(PagingRequest value) {
            copyOnWrite();
            instance.setPagingRequest(value);
            return this;
        }
        /**
         * <pre>
         * ページングリクエスト
         * </pre>
         *
         * <code>.fennelin.api.common.paging.v1.PagingRequest paging_request = 2;</code>
         */
        public Builder setPagingRequest(
                PagingRequest.Builder builderForValue) {
            copyOnWrite();
            instance.setPagingRequest(builderForValue.build());
            return this;
        }
        /**
         * <pre>
         * ページングリクエスト
         * </pre>
         *
         * <code>.fennelin.api.common.paging.v1.PagingRequest paging_request = 2;</code>
         */
        public Builder mergePagingRequest(PagingRequest value) {
            copyOnWrite();
            instance.mergePagingRequest(value);
            return this;
        }
        /**
         * <pre>
         * ページングリクエスト
         * </pre>
         *
         * <code>.fennelin.api.common.paging.v1.PagingRequest paging_request = 2;</code>
         */
        public Builder clearPagingRequest() {
            copyOnWrite();
            instance.clearPagingRequest();
            return this;
        }

        // @@protoc_insertion_point(builder_scope:fennelin.api.campus.v1.GetDiscoverSchoolGroupChatsRequest)
    }
    @Override
    @SuppressWarnings({"unchecked", "fallthrough"})
    protected final Object dynamicMethod(
            MethodToInvoke method,
            Object arg0, Object arg1) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE: {
                return new GetDiscoverSchoolGroupChatsRequest();
            }
            case NEW_BUILDER: {
                return new Builder();
            }
            case BUILD_MESSAGE_INFO: {
                Object[] objects = new Object[] {
                        "schoolId_",
                        "pagingRequest_",
                };
                String info =
                        "\u0000\u0002\u0000\u0000\u0001\u0002\u0002\u0000\u0000\u0000\u0001\u0208\u0002\t"
                ;
                return newMessageInfo(DEFAULT_INSTANCE, info, objects);
            }
            case GET_DEFAULT_INSTANCE: {
                return DEFAULT_INSTANCE;
            }
            case GET_PARSER: {
                Parser<GetDiscoverSchoolGroupChatsRequest> parser = PARSER;
                if (parser == null) {
                    synchronized (GetDiscoverSchoolGroupChatsRequest.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser =
                                    new DefaultInstanceBasedParser<GetDiscoverSchoolGroupChatsRequest>(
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


    // @@protoc_insertion_point(class_scope:fennelin.api.campus.v1.GetDiscoverSchoolGroupChatsRequest)
    private static final GetDiscoverSchoolGroupChatsRequest DEFAULT_INSTANCE;
    static {
        // New instances are implicitly immutable so no need to make
        // immutable.
        DEFAULT_INSTANCE = new GetDiscoverSchoolGroupChatsRequest();
        GeneratedMessageLite.registerDefaultInstance(
                GetDiscoverSchoolGroupChatsRequest.class, DEFAULT_INSTANCE);
    }

    public static GetDiscoverSchoolGroupChatsRequest getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    private static volatile Parser<GetDiscoverSchoolGroupChatsRequest> PARSER;

    public static Parser<GetDiscoverSchoolGroupChatsRequest> parser() {
        return DEFAULT_INSTANCE.getParserForType();
    }
}

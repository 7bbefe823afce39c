package fennelin.api.circle.v1;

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

public final class GetExplorePostsRequest extends
        GeneratedMessageLite<GetExplorePostsRequest, GetExplorePostsRequest.Builder> implements
        // @@protoc_insertion_point(message_implements:fennelin.api.circle.v1.GetExplorePostsRequest)
        GetExplorePostsRequestOrBuilder {
    private GetExplorePostsRequest() {
        tagId_ = "";
    }

    public static final int PAGING_REQUEST_FIELD_NUMBER = 1;
    private PagingRequest pagingRequest_;

    @Override
    public boolean hasPagingRequest() {
        return pagingRequest_ != null;
    }

    @Override
    public PagingRequest getPagingRequest() {
        return pagingRequest_ == null ? PagingRequest.getDefaultInstance() : pagingRequest_;
    }

    private void setPagingRequest(PagingRequest value) {
        value.getClass();
        pagingRequest_ = value;

    }

    private void mergePagingRequest(PagingRequest value) {
        value.getClass();
        if (pagingRequest_ != null && pagingRequest_ != PagingRequest.getDefaultInstance()) {
            pagingRequest_ = PagingRequest.newBuilder(pagingRequest_).mergeFrom(value).buildPartial()
            ;
        } else {
            pagingRequest_ = value;
        }

    }

    private void clearPagingRequest() {
        pagingRequest_ = null;
    }

    public static final int TAG_ID_FIELD_NUMBER = 2;
    private String tagId_;

    @Override
    public String getTagId() {
        return tagId_;
    }

    @Override
    public ByteString getTagIdBytes() {
        return ByteString.copyFromUtf8(tagId_);
    }

    private void setTagId(
            String value) {
        value.getClass();
        tagId_ = value;

    }

    private void clearTagId() {

        tagId_ = getDefaultInstance().getTagId();
    }

    private void setTagIdBytes(
            ByteString value) {
        checkByteStringIsUtf8(value);
        tagId_ = value.toStringUtf8();

    }

    public static GetExplorePostsRequest parseFrom(
            ByteBuffer data)
            throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static GetExplorePostsRequest parseFrom(
            ByteBuffer data,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static GetExplorePostsRequest parseFrom(
            ByteString data)
            throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static GetExplorePostsRequest parseFrom(
            ByteString data,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static GetExplorePostsRequest parseFrom(byte[] data)
            throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static GetExplorePostsRequest parseFrom(
            byte[] data,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static GetExplorePostsRequest parseFrom(InputStream input) throws IOException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
    }

    public static GetExplorePostsRequest parseFrom(
            InputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws IOException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static GetExplorePostsRequest parseDelimitedFrom(InputStream input)
            throws IOException {
        return parseDelimitedFrom(DEFAULT_INSTANCE, input);
    }

    public static GetExplorePostsRequest parseDelimitedFrom(
            InputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws IOException {
        return parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static GetExplorePostsRequest parseFrom(CodedInputStream input) throws IOException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
    }

    public static GetExplorePostsRequest parseFrom(
            CodedInputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws IOException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static Builder newBuilder() {
        return (Builder) DEFAULT_INSTANCE.createBuilder();
    }

    public static Builder newBuilder(GetExplorePostsRequest prototype) {
        return (Builder) DEFAULT_INSTANCE.createBuilder(prototype);
    }

    @Override
    protected final Object dynamicMethod(MethodToInvoke method, Object arg0, Object arg1) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE: {
                return new GetExplorePostsRequest();
            }
            case NEW_BUILDER: {
                return new Builder();
            }
            case BUILD_MESSAGE_INFO: {
                Object[] objects = new Object[]{
                        "pagingRequest_",
                        "tagId_",
                };
                String info =
                        "\u0000\u0002\u0000\u0000\u0001\u0002\u0002\u0000\u0000\u0000\u0001\t\u0002" +
                                "\u0208";
                return newMessageInfo(DEFAULT_INSTANCE, info, objects);
            }
            case GET_DEFAULT_INSTANCE: {
                return DEFAULT_INSTANCE;
            }
            case GET_PARSER: {
                Parser<GetExplorePostsRequest> parser = PARSER;
                if (parser == null) {
                    synchronized (GetExplorePostsRequest.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser =
                                    new DefaultInstanceBasedParser<GetExplorePostsRequest>(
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


    // @@protoc_insertion_point(class_scope:fennelin.api.circle.v1.GetExplorePostsRequest)
    private static final GetExplorePostsRequest DEFAULT_INSTANCE;

    static {
        GetExplorePostsRequest defaultInstance = new GetExplorePostsRequest();
        DEFAULT_INSTANCE = defaultInstance;
        GeneratedMessageLite.registerDefaultInstance(
                GetExplorePostsRequest.class, defaultInstance);
    }

    public static GetExplorePostsRequest getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    private static volatile Parser<GetExplorePostsRequest> PARSER;

    public static Parser<GetExplorePostsRequest> parser() {
        return DEFAULT_INSTANCE.getParserForType();
    }

    /**
     * Protobuf type {@code fennelin.api.circle.v1.GetExplorePostsRequest}
     */
    public static final class Builder extends
            GeneratedMessageLite.Builder<GetExplorePostsRequest, Builder> implements
            // @@protoc_insertion_point(builder_implements:fennelin.api.circle.v1.GetExplorePostsRequest)
            GetExplorePostsRequestOrBuilder {
        // Construct using fennelin.api.circle.v1.GetExplorePostsRequest.newBuilder()
        private Builder() {
            super(DEFAULT_INSTANCE);
        }


        @Override
        public boolean hasPagingRequest() {
            return instance.hasPagingRequest();
        }

        @Override
        public PagingRequest getPagingRequest() {
            return instance.getPagingRequest();
        }

        public Builder setPagingRequest(PagingRequest value) {
            copyOnWrite();
            instance.setPagingRequest(value);
            return this;
        }

        public Builder setPagingRequest(
                PagingRequest.Builder builderForValue) {
            copyOnWrite();
            instance.setPagingRequest(builderForValue.build());
            return this;
        }

        public Builder mergePagingRequest(PagingRequest value) {
            copyOnWrite();
            instance.mergePagingRequest(value);
            return this;
        }

        public Builder clearPagingRequest() {
            copyOnWrite();
            instance.clearPagingRequest();
            return this;
        }


        @Override
        public String getTagId() {
            return instance.getTagId();
        }

        @Override
        public ByteString getTagIdBytes() {
            return instance.getTagIdBytes();
        }

        public Builder setTagId(
                String value) {
            copyOnWrite();
            instance.setTagId(value);
            return this;
        }

        public Builder clearTagId() {
            copyOnWrite();
            instance.clearTagId();
            return this;
        }

        public Builder setTagIdBytes(
                ByteString value) {
            copyOnWrite();
            instance.setTagIdBytes(value);
            return this;
        }

        // @@protoc_insertion_point(builder_scope:fennelin.api.circle.v1.GetExplorePostsRequest)
    }
}

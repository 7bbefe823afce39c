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

public final class GetVideoUploadURLResponse extends GeneratedMessageLite<GetVideoUploadURLResponse, GetVideoUploadURLResponse.Builder> implements GetVideoUploadURLResponseOrBuilder {
    private GetVideoUploadURLResponse() {
    }

    public static final int VIDEO_UPLOAD_URL_FIELD_NUMBER = 1;
    private VideoUploadURL videoUploadUrl_;

    @Override
    public boolean hasVideoUploadUrl() {
        return this.videoUploadUrl_ != null;
    }

    @Override
    public VideoUploadURL getVideoUploadUrl() {
        return this.videoUploadUrl_ == null ? VideoUploadURL.getDefaultInstance() : this.videoUploadUrl_;
    }

    private void setVideoUploadUrl(VideoUploadURL videoUploadUrl) {
        videoUploadUrl.getClass();
        this.videoUploadUrl_ = videoUploadUrl;
    }

    private void mergeVideoUploadUrl(VideoUploadURL videoUploadUrl) {
        videoUploadUrl.getClass();
        if (this.videoUploadUrl_ != null && this.videoUploadUrl_ != VideoUploadURL.getDefaultInstance()) {
            this.videoUploadUrl_ = VideoUploadURL.newBuilder(this.videoUploadUrl_).mergeFrom(videoUploadUrl).buildPartial();
        } else {
            this.videoUploadUrl_ = videoUploadUrl;
        }
    }

    private void clearVideoUploadUrl() {
        this.videoUploadUrl_ = null;
    }

    public static GetVideoUploadURLResponse parseFrom(ByteBuffer byteBuffer) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, byteBuffer);
    }

    public static GetVideoUploadURLResponse parseFrom(ByteBuffer byteBuffer, ExtensionRegistryLite extensionRegistryLite) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, byteBuffer, extensionRegistryLite);
    }

    public static GetVideoUploadURLResponse parseFrom(ByteString byteString) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, byteString);
    }

    public static GetVideoUploadURLResponse parseFrom(ByteString byteString, ExtensionRegistryLite extensionRegistryLite) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, byteString, extensionRegistryLite);
    }

    public static GetVideoUploadURLResponse parseFrom(byte[] bytes) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, bytes);
    }

    public static GetVideoUploadURLResponse parseFrom(byte[] bytes, ExtensionRegistryLite extensionRegistryLite) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, bytes, extensionRegistryLite);
    }

    public static GetVideoUploadURLResponse parseFrom(InputStream inputStream) throws IOException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, inputStream);
    }

    public static GetVideoUploadURLResponse parseFrom(InputStream inputStream, ExtensionRegistryLite extensionRegistryLite) throws IOException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, inputStream, extensionRegistryLite);
    }

    public static GetVideoUploadURLResponse parseDelimitedFrom(InputStream inputStream) throws IOException {
        return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, inputStream);
    }

    public static GetVideoUploadURLResponse parseDelimitedFrom(InputStream inputStream, ExtensionRegistryLite extensionRegistryLite) throws IOException {
        return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, inputStream, extensionRegistryLite);
    }

    public static GetVideoUploadURLResponse parseFrom(CodedInputStream codedInputStream) throws IOException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, codedInputStream);
    }

    public static GetVideoUploadURLResponse parseFrom(CodedInputStream codedInputStream, ExtensionRegistryLite extensionRegistryLite) throws IOException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, codedInputStream, extensionRegistryLite);
    }

    public static GetVideoUploadURLResponse.Builder newBuilder() {
        return (GetVideoUploadURLResponse.Builder)DEFAULT_INSTANCE.createBuilder();
    }

    public static GetVideoUploadURLResponse.Builder newBuilder(GetVideoUploadURLResponse getVideoUploadURLResponse) {
        return (GetVideoUploadURLResponse.Builder)DEFAULT_INSTANCE.createBuilder(getVideoUploadURLResponse);
    }

    @Override
    protected final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke methodToInvoke, Object obj, Object obj2) {
        switch (methodToInvoke) {
            case NEW_MUTABLE_INSTANCE:
                return new GetVideoUploadURLResponse();
            case NEW_BUILDER:
                return new GetVideoUploadURLResponse.Builder();
            case BUILD_MESSAGE_INFO: {
                Object[] objArr = new Object[]{"videoUploadUrl_"};
                return GeneratedMessageLite.newMessageInfo(DEFAULT_INSTANCE, "\u0000\u0001\u0000\u0000\u0001\u0001\u0001\u0000\u0000\u0000\u0001\t", objArr);
            }
            case GET_DEFAULT_INSTANCE:
                return DEFAULT_INSTANCE;
            case GET_PARSER: {
                Parser<GetVideoUploadURLResponse> parser = PARSER;
                if (parser == null) {
                    synchronized(GetVideoUploadURLResponse.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser = new GeneratedMessageLite.DefaultInstanceBasedParser(DEFAULT_INSTANCE);
                            PARSER = parser;
                        }
                    }
                }

                return parser;
            }

            case GET_MEMOIZED_IS_INITIALIZED:
                return (byte)1;
            case SET_MEMOIZED_IS_INITIALIZED:
                return null;
            default:
                throw new UnsupportedOperationException();
        }
    }

    private static final GetVideoUploadURLResponse DEFAULT_INSTANCE;
    private static volatile Parser<GetVideoUploadURLResponse> PARSER;

    public static GetVideoUploadURLResponse getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static Parser<GetVideoUploadURLResponse> parser() {
        return DEFAULT_INSTANCE.getParserForType();
    }

    static {
        DEFAULT_INSTANCE = new GetVideoUploadURLResponse();
        GeneratedMessageLite.registerDefaultInstance(GetVideoUploadURLResponse.class, DEFAULT_INSTANCE);
    }

    public static final class Builder extends GeneratedMessageLite.Builder<GetVideoUploadURLResponse, GetVideoUploadURLResponse.Builder> implements GetVideoUploadURLResponseOrBuilder {
        private Builder() {
            super(GetVideoUploadURLResponse.DEFAULT_INSTANCE);
        }

        @Override
        public boolean hasVideoUploadUrl() {
            return ((GetVideoUploadURLResponse)this.instance).hasVideoUploadUrl();
        }

        @Override
        public VideoUploadURL getVideoUploadUrl() {
            return ((GetVideoUploadURLResponse)this.instance).getVideoUploadUrl();
        }

        public GetVideoUploadURLResponse.Builder setVideoUploadUrl(VideoUploadURL videoUploadURL) {
            this.copyOnWrite();
            ((GetVideoUploadURLResponse)this.instance).setVideoUploadUrl(videoUploadURL);
            return this;
        }

        public GetVideoUploadURLResponse.Builder setVideoUploadUrl(VideoUploadURL.Builder builder) {
            this.copyOnWrite();
            ((GetVideoUploadURLResponse)this.instance).setVideoUploadUrl(builder.build());
            return this;
        }

        public GetVideoUploadURLResponse.Builder mergeVideoUploadUrl(VideoUploadURL videoUploadURL) {
            this.copyOnWrite();
            ((GetVideoUploadURLResponse)this.instance).mergeVideoUploadUrl(videoUploadURL);
            return this;
        }

        public GetVideoUploadURLResponse.Builder clearVideoUploadUrl() {
            this.copyOnWrite();
            ((GetVideoUploadURLResponse)this.instance).clearVideoUploadUrl();
            return this;
        }
    }
}

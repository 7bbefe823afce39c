package fennelin.api.chat.v1;

import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.Parser;

import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;

import fennelin.api.v1.rpc.Status;

public final class JoinGroupChatResponse extends GeneratedMessageLite<JoinGroupChatResponse, JoinGroupChatResponse.Builder> implements JoinGroupChatResponseOrBuilder {
    public static final int DETAIL_FIELD_NUMBER = 2;
    public static final int ERROR_FIELD_NUMBER = 1;
    private static volatile Parser<JoinGroupChatResponse> PARSER;
    private static final JoinGroupChatResponse DEFAULT_INSTANCE = new JoinGroupChatResponse();
    private GroupChatDetail detail_;
    private Status error_;

    private JoinGroupChatResponse() {
    }

    @Override // fennelin.api.chat.v1.JoinGroupChatResponseOrBuilder
    public boolean hasError() {
        return this.error_ != null;
    }

    @Override // fennelin.api.chat.v1.JoinGroupChatResponseOrBuilder
    public Status getError() {
        Status status = this.error_;
        return status == null ? Status.getDefaultInstance() : status;
    }

    private void setError(Status status) {
        status.getClass();
        this.error_ = status;
    }

    private void mergeError(Status status) {
        status.getClass();
        Status currentError = this.error_;
        if (currentError != null && currentError != Status.getDefaultInstance()) {
            this.error_ = Status.newBuilder(this.error_).mergeFrom(status).buildPartial();
        } else {
            this.error_ = status;
        }
    }

    private void clearError() {
        this.error_ = null;
    }

    @Override // fennelin.api.chat.v1.JoinGroupChatResponseOrBuilder
    public boolean hasDetail() {
        return this.detail_ != null;
    }

    @Override // fennelin.api.chat.v1.JoinGroupChatResponseOrBuilder
    public GroupChatDetail getDetail() {
        GroupChatDetail groupChatDetail = this.detail_;
        return groupChatDetail == null ? GroupChatDetail.getDefaultInstance() : groupChatDetail;
    }

    private void setDetail(GroupChatDetail groupChatDetail) {
        groupChatDetail.getClass();
        this.detail_ = groupChatDetail;
    }

    private void mergeDetail(GroupChatDetail groupChatDetail) {
        groupChatDetail.getClass();
        GroupChatDetail currentDetail = this.detail_;
        if (currentDetail != null && currentDetail != GroupChatDetail.getDefaultInstance()) {
            this.detail_ = GroupChatDetail.newBuilder(this.detail_).mergeFrom(groupChatDetail).buildPartial();
        } else {
            this.detail_ = groupChatDetail;
        }
    }

    private void clearDetail() {
        this.detail_ = null;
    }

    public static JoinGroupChatResponse parseFrom(ByteBuffer byteBuffer) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, byteBuffer);
    }

    public static JoinGroupChatResponse parseFrom(ByteBuffer byteBuffer, ExtensionRegistryLite extensionRegistryLite) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, byteBuffer, extensionRegistryLite);
    }

    public static JoinGroupChatResponse parseFrom(ByteString byteString) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, byteString);
    }

    public static JoinGroupChatResponse parseFrom(ByteString byteString, ExtensionRegistryLite extensionRegistryLite) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, byteString, extensionRegistryLite);
    }

    public static JoinGroupChatResponse parseFrom(byte[] data) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static JoinGroupChatResponse parseFrom(byte[] data, ExtensionRegistryLite extensionRegistryLite) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistryLite);
    }

    public static JoinGroupChatResponse parseFrom(InputStream inputStream) throws IOException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, inputStream);
    }

    public static JoinGroupChatResponse parseFrom(InputStream inputStream, ExtensionRegistryLite extensionRegistryLite) throws IOException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, inputStream, extensionRegistryLite);
    }

    public static JoinGroupChatResponse parseDelimitedFrom(InputStream inputStream) throws IOException {
        return parseDelimitedFrom(DEFAULT_INSTANCE, inputStream);
    }

    public static JoinGroupChatResponse parseDelimitedFrom(InputStream inputStream, ExtensionRegistryLite extensionRegistryLite) throws IOException {
        return parseDelimitedFrom(DEFAULT_INSTANCE, inputStream, extensionRegistryLite);
    }

    public static JoinGroupChatResponse parseFrom(CodedInputStream codedInputStream) throws IOException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, codedInputStream);
    }

    public static JoinGroupChatResponse parseFrom(CodedInputStream codedInputStream, ExtensionRegistryLite extensionRegistryLite) throws IOException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, codedInputStream, extensionRegistryLite);
    }

    public static Builder newBuilder() {
        return DEFAULT_INSTANCE.createBuilder();
    }

    public static Builder newBuilder(JoinGroupChatResponse joinGroupChatResponse) {
        return DEFAULT_INSTANCE.createBuilder(joinGroupChatResponse);
    }

    public static final class Builder extends GeneratedMessageLite.Builder<JoinGroupChatResponse, Builder> implements JoinGroupChatResponseOrBuilder {
        private Builder() {
            super(JoinGroupChatResponse.DEFAULT_INSTANCE);
        }

        @Override // fennelin.api.chat.v1.JoinGroupChatResponseOrBuilder
        public boolean hasError() {
            return ((JoinGroupChatResponse) this.instance).hasError();
        }

        @Override // fennelin.api.chat.v1.JoinGroupChatResponseOrBuilder
        public Status getError() {
            return ((JoinGroupChatResponse) this.instance).getError();
        }

        public Builder setError(Status status) {
            copyOnWrite();
            ((JoinGroupChatResponse) this.instance).setError(status);
            return this;
        }

        public Builder setError(Status.Builder builder) {
            copyOnWrite();
            ((JoinGroupChatResponse) this.instance).setError(builder.build());
            return this;
        }

        public Builder mergeError(Status status) {
            copyOnWrite();
            ((JoinGroupChatResponse) this.instance).mergeError(status);
            return this;
        }

        public Builder clearError() {
            copyOnWrite();
            ((JoinGroupChatResponse) this.instance).clearError();
            return this;
        }

        @Override // fennelin.api.chat.v1.JoinGroupChatResponseOrBuilder
        public boolean hasDetail() {
            return ((JoinGroupChatResponse) this.instance).hasDetail();
        }

        @Override // fennelin.api.chat.v1.JoinGroupChatResponseOrBuilder
        public GroupChatDetail getDetail() {
            return ((JoinGroupChatResponse) this.instance).getDetail();
        }

        public Builder setDetail(GroupChatDetail groupChatDetail) {
            copyOnWrite();
            ((JoinGroupChatResponse) this.instance).setDetail(groupChatDetail);
            return this;
        }

        public Builder setDetail(GroupChatDetail.Builder builder) {
            copyOnWrite();
            ((JoinGroupChatResponse) this.instance).setDetail(builder.build());
            return this;
        }

        public Builder mergeDetail(GroupChatDetail groupChatDetail) {
            copyOnWrite();
            ((JoinGroupChatResponse) this.instance).mergeDetail(groupChatDetail);
            return this;
        }

        public Builder clearDetail() {
            copyOnWrite();
            ((JoinGroupChatResponse) this.instance).clearDetail();
            return this;
        }
    }

    @Override // com.google.protobuf.GeneratedMessageLite
    protected final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke methodToInvoke, Object arg0, Object arg1) {
        switch (methodToInvoke) {
            case NEW_MUTABLE_INSTANCE:
                return new JoinGroupChatResponse();
            case NEW_BUILDER:
                return new Builder();
            case BUILD_MESSAGE_INFO:
                return newMessageInfo(DEFAULT_INSTANCE, "\u0000\u0002\u0000\u0000\u0001\u0002\u0002\u0000\u0000\u0000\u0001\t\u0002\t", new Object[]{"error_", "detail_"});
            case GET_DEFAULT_INSTANCE:
                return DEFAULT_INSTANCE;
            case GET_PARSER:
                Parser<JoinGroupChatResponse> parser = PARSER;
                if (parser == null) {
                    synchronized (JoinGroupChatResponse.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser = new GeneratedMessageLite.DefaultInstanceBasedParser<>(DEFAULT_INSTANCE);
                            PARSER = parser;
                        }
                    }
                }
                return parser;
            case GET_MEMOIZED_IS_INITIALIZED:
                return (byte) 1;
            case SET_MEMOIZED_IS_INITIALIZED:
                return null;
            default:
                throw new UnsupportedOperationException();
        }
    }

    static {
        GeneratedMessageLite.registerDefaultInstance(JoinGroupChatResponse.class, DEFAULT_INSTANCE);
    }

    public static JoinGroupChatResponse getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static com.google.protobuf.Parser<JoinGroupChatResponse> parser() {
        return DEFAULT_INSTANCE.getParserForType();
    }
}

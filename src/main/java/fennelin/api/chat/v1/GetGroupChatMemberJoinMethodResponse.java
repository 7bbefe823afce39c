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

public final class GetGroupChatMemberJoinMethodResponse extends
        GeneratedMessageLite<GetGroupChatMemberJoinMethodResponse, GetGroupChatMemberJoinMethodResponse.Builder> implements
        GetGroupChatMemberJoinMethodResponseOrBuilder {
    private static final GetGroupChatMemberJoinMethodResponse DEFAULT_INSTANCE;
    public static final int ERROR_FIELD_NUMBER = 2;
    public static final int JOIN_METHOD_FIELD_NUMBER = 1;
    private static volatile Parser<GetGroupChatMemberJoinMethodResponse> PARSER;
    private Status error_;
    private GroupChatMemberJoinMethod joinMethod_;

    public static final class Builder extends
            GeneratedMessageLite.Builder<GetGroupChatMemberJoinMethodResponse, Builder> implements
            GetGroupChatMemberJoinMethodResponseOrBuilder {
        private Builder() {
            super(DEFAULT_INSTANCE);
        }

        public boolean hasJoinMethod() {
            return ((GetGroupChatMemberJoinMethodResponse) this.instance).hasJoinMethod();
        }

        public GroupChatMemberJoinMethod getJoinMethod() {
            return ((GetGroupChatMemberJoinMethodResponse) this.instance).getJoinMethod();
        }

        public Builder setJoinMethod(GroupChatMemberJoinMethod value) {
            copyOnWrite();
            ((GetGroupChatMemberJoinMethodResponse) this.instance).setJoinMethod(value);
            return this;
        }

        public Builder setJoinMethod(GroupChatMemberJoinMethod.Builder builderForValue) {
            copyOnWrite();
            ((GetGroupChatMemberJoinMethodResponse) this.instance).setJoinMethod(
                    (GroupChatMemberJoinMethod) builderForValue.build());
            return this;
        }

        public Builder mergeJoinMethod(GroupChatMemberJoinMethod value) {
            copyOnWrite();
            ((GetGroupChatMemberJoinMethodResponse) this.instance).mergeJoinMethod(value);
            return this;
        }

        public Builder clearJoinMethod() {
            copyOnWrite();
            ((GetGroupChatMemberJoinMethodResponse) this.instance).clearJoinMethod();
            return this;
        }

        public boolean hasError() {
            return ((GetGroupChatMemberJoinMethodResponse) this.instance).hasError();
        }

        public Status getError() {
            return ((GetGroupChatMemberJoinMethodResponse) this.instance).getError();
        }

        public Builder setError(Status value) {
            copyOnWrite();
            ((GetGroupChatMemberJoinMethodResponse) this.instance).setError(value);
            return this;
        }

        public Builder setError(Status.Builder builderForValue) {
            copyOnWrite();
            ((GetGroupChatMemberJoinMethodResponse) this.instance).setError(
                    (Status) builderForValue.build());
            return this;
        }

        public Builder mergeError(Status value) {
            copyOnWrite();
            ((GetGroupChatMemberJoinMethodResponse) this.instance).mergeError(value);
            return this;
        }

        public Builder clearError() {
            copyOnWrite();
            ((GetGroupChatMemberJoinMethodResponse) this.instance).clearError();
            return this;
        }
    }

    static {
        GetGroupChatMemberJoinMethodResponse getGroupChatMemberJoinMethodResponse = new GetGroupChatMemberJoinMethodResponse();
        DEFAULT_INSTANCE = getGroupChatMemberJoinMethodResponse;
        GeneratedMessageLite.registerDefaultInstance(GetGroupChatMemberJoinMethodResponse.class,
                getGroupChatMemberJoinMethodResponse);
    }

    private GetGroupChatMemberJoinMethodResponse() {
    }

    public boolean hasJoinMethod() {
        return this.joinMethod_ != null;
    }

    public GroupChatMemberJoinMethod getJoinMethod() {
        GroupChatMemberJoinMethod groupChatMemberJoinMethod = this.joinMethod_;
        return groupChatMemberJoinMethod == null ? GroupChatMemberJoinMethod.getDefaultInstance() : groupChatMemberJoinMethod;
    }

    private void setJoinMethod(GroupChatMemberJoinMethod value) {
        value.getClass();
        this.joinMethod_ = value;
    }

    private void mergeJoinMethod(GroupChatMemberJoinMethod value) {
        value.getClass();
        GroupChatMemberJoinMethod groupChatMemberJoinMethod = this.joinMethod_;
        if (groupChatMemberJoinMethod == null || groupChatMemberJoinMethod == GroupChatMemberJoinMethod.getDefaultInstance()) {
            this.joinMethod_ = value;
        } else {
            this.joinMethod_ = GroupChatMemberJoinMethod.newBuilder(
                    this.joinMethod_).mergeFrom(value).buildPartial();
        }
    }

    private void clearJoinMethod() {
        this.joinMethod_ = null;
    }

    public boolean hasError() {
        return this.error_ != null;
    }

    public Status getError() {
        Status status = this.error_;
        return status == null ? Status.getDefaultInstance() : status;
    }

    private void setError(Status value) {
        value.getClass();
        this.error_ = value;
    }

    private void mergeError(Status value) {
        value.getClass();
        Status status = this.error_;
        if (status == null || status == Status.getDefaultInstance()) {
            this.error_ = value;
        } else {
            this.error_ = Status.newBuilder(
                    this.error_).mergeFrom(value).buildPartial();
        }
    }

    private void clearError() {
        this.error_ = null;
    }

    public static GetGroupChatMemberJoinMethodResponse parseFrom(ByteBuffer data) throws
            InvalidProtocolBufferException {
        return (GetGroupChatMemberJoinMethodResponse) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE,
                data);
    }

    public static GetGroupChatMemberJoinMethodResponse parseFrom(ByteBuffer data,
                                                                 ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return (GetGroupChatMemberJoinMethodResponse) GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static GetGroupChatMemberJoinMethodResponse parseFrom(ByteString data) throws
            InvalidProtocolBufferException {
        return (GetGroupChatMemberJoinMethodResponse) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE,
                data);
    }

    public static GetGroupChatMemberJoinMethodResponse parseFrom(ByteString data,
                                                                 ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return (GetGroupChatMemberJoinMethodResponse) GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static GetGroupChatMemberJoinMethodResponse parseFrom(byte[] data) throws
            InvalidProtocolBufferException {
        return (GetGroupChatMemberJoinMethodResponse) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE,
                data);
    }

    public static GetGroupChatMemberJoinMethodResponse parseFrom(byte[] data,
                                                                 ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return (GetGroupChatMemberJoinMethodResponse) GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static GetGroupChatMemberJoinMethodResponse parseFrom(InputStream input) throws
            IOException {
        return (GetGroupChatMemberJoinMethodResponse) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE,
                input);
    }

    public static GetGroupChatMemberJoinMethodResponse parseFrom(InputStream input,
                                                                 ExtensionRegistryLite extensionRegistry) throws IOException {
        return (GetGroupChatMemberJoinMethodResponse) GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static GetGroupChatMemberJoinMethodResponse parseDelimitedFrom(
            InputStream input) throws IOException {
        return (GetGroupChatMemberJoinMethodResponse) parseDelimitedFrom(DEFAULT_INSTANCE,
                input);
    }

    public static GetGroupChatMemberJoinMethodResponse parseDelimitedFrom(
            InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
        return (GetGroupChatMemberJoinMethodResponse) parseDelimitedFrom(DEFAULT_INSTANCE,
                input, extensionRegistry);
    }

    public static GetGroupChatMemberJoinMethodResponse parseFrom(
            CodedInputStream input) throws IOException {
        return (GetGroupChatMemberJoinMethodResponse) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE,
                input);
    }

    public static GetGroupChatMemberJoinMethodResponse parseFrom(
            CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
        return (GetGroupChatMemberJoinMethodResponse) GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static Builder newBuilder() {
        return (Builder) DEFAULT_INSTANCE.createBuilder();
    }

    public static Builder newBuilder(GetGroupChatMemberJoinMethodResponse prototype) {
        return (Builder) ((Builder) DEFAULT_INSTANCE.createBuilder(prototype));
    }

    @Override
    protected final Object dynamicMethod(MethodToInvoke method, Object arg0, Object arg1) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE:
                return new GetGroupChatMemberJoinMethodResponse();
            case NEW_BUILDER:
                return new Builder();
            case BUILD_MESSAGE_INFO:
                Object[] objArr = new Object[]{"joinMethod_", "error_"};
                return newMessageInfo(DEFAULT_INSTANCE,
                        "\u0000\u0002\u0000\u0000\u0001\u0002\u0002\u0000\u0000\u0000\u0001\t\u0002\t",
                        objArr);
            case GET_DEFAULT_INSTANCE:
                return DEFAULT_INSTANCE;
            case GET_PARSER:
                Parser<GetGroupChatMemberJoinMethodResponse> parser = PARSER;
                if (parser == null) {
                    synchronized (GetGroupChatMemberJoinMethodResponse.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser = new DefaultInstanceBasedParser<>(DEFAULT_INSTANCE);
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

    public static GetGroupChatMemberJoinMethodResponse getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static Parser<GetGroupChatMemberJoinMethodResponse> parser() {
        return DEFAULT_INSTANCE.getParserForType();
    }
}

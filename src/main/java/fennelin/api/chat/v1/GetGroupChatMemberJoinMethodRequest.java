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

public final class GetGroupChatMemberJoinMethodRequest extends
        GeneratedMessageLite<GetGroupChatMemberJoinMethodRequest, GetGroupChatMemberJoinMethodRequest.Builder> implements
        GetGroupChatMemberJoinMethodRequestOrBuilder {
    private static final GetGroupChatMemberJoinMethodRequest DEFAULT_INSTANCE;
    public static final int GROUP_ID_FIELD_NUMBER = 1;
    public static final int MEMBER_ID_FIELD_NUMBER = 2;
    private static volatile Parser<GetGroupChatMemberJoinMethodRequest> PARSER;
    private String groupId_ = "";
    private String memberId_ = "";

    public static final class Builder extends
            GeneratedMessageLite.Builder<GetGroupChatMemberJoinMethodRequest, Builder> implements GetGroupChatMemberJoinMethodRequestOrBuilder {
        private Builder() {
            super(DEFAULT_INSTANCE);
        }

        public String getGroupId() {
            return ((GetGroupChatMemberJoinMethodRequest) this.instance).getGroupId();
        }

        public ByteString getGroupIdBytes() {
            return ((GetGroupChatMemberJoinMethodRequest) this.instance).getGroupIdBytes();
        }

        public Builder setGroupId(String value) {
            copyOnWrite();
            ((GetGroupChatMemberJoinMethodRequest) this.instance).setGroupId(value);
            return this;
        }

        public Builder clearGroupId() {
            copyOnWrite();
            ((GetGroupChatMemberJoinMethodRequest) this.instance).clearGroupId();
            return this;
        }

        public Builder setGroupIdBytes(ByteString value) {
            copyOnWrite();
            ((GetGroupChatMemberJoinMethodRequest) this.instance).setGroupIdBytes(value);
            return this;
        }

        public String getMemberId() {
            return ((GetGroupChatMemberJoinMethodRequest) this.instance).getMemberId();
        }

        public ByteString getMemberIdBytes() {
            return ((GetGroupChatMemberJoinMethodRequest) this.instance).getMemberIdBytes();
        }

        public Builder setMemberId(String value) {
            copyOnWrite();
            ((GetGroupChatMemberJoinMethodRequest) this.instance).setMemberId(value);
            return this;
        }

        public Builder clearMemberId() {
            copyOnWrite();
            ((GetGroupChatMemberJoinMethodRequest) this.instance).clearMemberId();
            return this;
        }

        public Builder setMemberIdBytes(ByteString value) {
            copyOnWrite();
            ((GetGroupChatMemberJoinMethodRequest) this.instance).setMemberIdBytes(value);
            return this;
        }
    }

    static {
        GetGroupChatMemberJoinMethodRequest getGroupChatMemberJoinMethodRequest = new GetGroupChatMemberJoinMethodRequest();
        DEFAULT_INSTANCE = getGroupChatMemberJoinMethodRequest;
        GeneratedMessageLite.registerDefaultInstance(GetGroupChatMemberJoinMethodRequest.class,
                getGroupChatMemberJoinMethodRequest);
    }

    private GetGroupChatMemberJoinMethodRequest() {
    }

    public String getGroupId() {
        return this.groupId_;
    }

    public ByteString getGroupIdBytes() {
        return ByteString.copyFromUtf8(this.groupId_);
    }

    private void setGroupId(String value) {
        value.getClass();
        this.groupId_ = value;
    }

    private void clearGroupId() {
        this.groupId_ = getDefaultInstance().getGroupId();
    }

    private void setGroupIdBytes(ByteString value) {
        checkByteStringIsUtf8(value);
        this.groupId_ = value.toStringUtf8();
    }

    public String getMemberId() {
        return this.memberId_;
    }

    public ByteString getMemberIdBytes() {
        return ByteString.copyFromUtf8(this.memberId_);
    }

    private void setMemberId(String value) {
        value.getClass();
        this.memberId_ = value;
    }

    private void clearMemberId() {
        this.memberId_ = getDefaultInstance().getMemberId();
    }

    private void setMemberIdBytes(ByteString value) {
        checkByteStringIsUtf8(value);
        this.memberId_ = value.toStringUtf8();
    }

    public static GetGroupChatMemberJoinMethodRequest parseFrom(ByteBuffer data) throws
            InvalidProtocolBufferException {
        return (GetGroupChatMemberJoinMethodRequest) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE,
                data);
    }

    public static GetGroupChatMemberJoinMethodRequest parseFrom(ByteBuffer data,
                                                                ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return (GetGroupChatMemberJoinMethodRequest) GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static GetGroupChatMemberJoinMethodRequest parseFrom(ByteString data) throws
            InvalidProtocolBufferException {
        return (GetGroupChatMemberJoinMethodRequest) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE,
                data);
    }

    public static GetGroupChatMemberJoinMethodRequest parseFrom(ByteString data,
                                                                ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return (GetGroupChatMemberJoinMethodRequest) GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static GetGroupChatMemberJoinMethodRequest parseFrom(byte[] data) throws
            InvalidProtocolBufferException {
        return (GetGroupChatMemberJoinMethodRequest) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE,
                data);
    }

    public static GetGroupChatMemberJoinMethodRequest parseFrom(byte[] data,
                                                                ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return (GetGroupChatMemberJoinMethodRequest) GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static GetGroupChatMemberJoinMethodRequest parseFrom(InputStream input) throws
            IOException {
        return (GetGroupChatMemberJoinMethodRequest) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE,
                input);
    }

    public static GetGroupChatMemberJoinMethodRequest parseFrom(InputStream input,
                                                                ExtensionRegistryLite extensionRegistry) throws IOException {
        return (GetGroupChatMemberJoinMethodRequest) GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static GetGroupChatMemberJoinMethodRequest parseDelimitedFrom(
            InputStream input) throws IOException {
        return (GetGroupChatMemberJoinMethodRequest) parseDelimitedFrom(DEFAULT_INSTANCE,
                input);
    }

    public static GetGroupChatMemberJoinMethodRequest parseDelimitedFrom(
            InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
        return (GetGroupChatMemberJoinMethodRequest) parseDelimitedFrom(DEFAULT_INSTANCE,
                input, extensionRegistry);
    }

    public static GetGroupChatMemberJoinMethodRequest parseFrom(
            CodedInputStream input) throws IOException {
        return (GetGroupChatMemberJoinMethodRequest) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE,
                input);
    }

    public static GetGroupChatMemberJoinMethodRequest parseFrom(
            CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
        return (GetGroupChatMemberJoinMethodRequest) GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static Builder newBuilder() {
        return (Builder) DEFAULT_INSTANCE.createBuilder();
    }

    public static Builder newBuilder(GetGroupChatMemberJoinMethodRequest prototype) {
        return (Builder) ((Builder) DEFAULT_INSTANCE.createBuilder(prototype));
    }

    @Override
    protected final Object dynamicMethod(MethodToInvoke method, Object arg0, Object arg1) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE:
                return new GetGroupChatMemberJoinMethodRequest();
            case NEW_BUILDER:
                return new Builder();
            case BUILD_MESSAGE_INFO:
                Object[] objArr = new Object[]{"groupId_", "memberId_"};
                return newMessageInfo(DEFAULT_INSTANCE,
                        "\u0000\u0002\u0000\u0000\u0001\u0002\u0002\u0000\u0000\u0000\u0001Ȉ\u0002Ȉ",
                        objArr);
            case GET_DEFAULT_INSTANCE:
                return DEFAULT_INSTANCE;
            case GET_PARSER:
                Parser<GetGroupChatMemberJoinMethodRequest> parser = PARSER;
                if (parser == null) {
                    synchronized (GetGroupChatMemberJoinMethodRequest.class) {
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

    public static GetGroupChatMemberJoinMethodRequest getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static Parser<GetGroupChatMemberJoinMethodRequest> parser() {
        return DEFAULT_INSTANCE.getParserForType();
    }
}

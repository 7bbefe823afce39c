package fennelin.api.room.v1;

import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.Parser;

import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;

public final class InviteSpeaker extends GeneratedMessageLite<InviteSpeaker, InviteSpeaker.Builder> implements InviteSpeakerOrBuilder {
    public static final int OPERATOR_ID_FIELD_NUMBER = 3;
    public static final int REQUEST_TIME_FIELD_NUMBER = 2;
    public static final int USER_ID_FIELD_NUMBER = 1;
    private static final InviteSpeaker DEFAULT_INSTANCE = new InviteSpeaker();
    private static volatile Parser<InviteSpeaker> PARSER;
    private long requestTime_;
    private String userId_ = "";
    private String operatorId_ = "";

    private InviteSpeaker() {
    }

    @Override // fennelin.api.room.v1.InviteSpeakerOrBuilder
    public String getUserId() {
        return this.userId_;
    }

    @Override // fennelin.api.room.v1.InviteSpeakerOrBuilder
    public ByteString getUserIdBytes() {
        return ByteString.copyFromUtf8(this.userId_);
    }

    private void setUserId(String value) {
        value.getClass();
        this.userId_ = value;
    }

    private void clearUserId() {
        this.userId_ = getDefaultInstance().getUserId();
    }

    private void setUserIdBytes(ByteString value) {
        checkByteStringIsUtf8(value);
        this.userId_ = value.toStringUtf8();
    }

    @Override // fennelin.api.room.v1.InviteSpeakerOrBuilder
    public long getRequestTime() {
        return this.requestTime_;
    }

    private void setRequestTime(long value) {
        this.requestTime_ = value;
    }

    private void clearRequestTime() {
        this.requestTime_ = 0L;
    }

    @Override // fennelin.api.room.v1.InviteSpeakerOrBuilder
    public String getOperatorId() {
        return this.operatorId_;
    }

    @Override // fennelin.api.room.v1.InviteSpeakerOrBuilder
    public ByteString getOperatorIdBytes() {
        return ByteString.copyFromUtf8(this.operatorId_);
    }

    private void setOperatorId(String value) {
        value.getClass();
        this.operatorId_ = value;
    }

    private void clearOperatorId() {
        this.operatorId_ = getDefaultInstance().getOperatorId();
    }

    private void setOperatorIdBytes(ByteString value) {
        checkByteStringIsUtf8(value);
        this.operatorId_ = value.toStringUtf8();
    }

    public static InviteSpeaker parseFrom(ByteBuffer data) throws InvalidProtocolBufferException {
        return (InviteSpeaker) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static InviteSpeaker parseFrom(ByteBuffer data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return (InviteSpeaker) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static InviteSpeaker parseFrom(ByteString data) throws InvalidProtocolBufferException {
        return (InviteSpeaker) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static InviteSpeaker parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return (InviteSpeaker) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static InviteSpeaker parseFrom(byte[] data) throws InvalidProtocolBufferException {
        return (InviteSpeaker) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static InviteSpeaker parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return (InviteSpeaker) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static InviteSpeaker parseFrom(InputStream input) throws IOException {
        return (InviteSpeaker) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
    }

    public static InviteSpeaker parseFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
        return (InviteSpeaker) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static InviteSpeaker parseDelimitedFrom(InputStream input) throws IOException {
        return (InviteSpeaker) parseDelimitedFrom(DEFAULT_INSTANCE, input);
    }

    public static InviteSpeaker parseDelimitedFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
        return (InviteSpeaker) parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static InviteSpeaker parseFrom(CodedInputStream input) throws IOException {
        return (InviteSpeaker) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
    }

    public static InviteSpeaker parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
        return (InviteSpeaker) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static Builder newBuilder() {
        return DEFAULT_INSTANCE.createBuilder();
    }

    public static Builder newBuilder(InviteSpeaker prototype) {
        return DEFAULT_INSTANCE.createBuilder(prototype);
    }

    @Override // com.google.protobuf.GeneratedMessageLite
    protected final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke method, Object arg0, Object arg1) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE:
                return new InviteSpeaker();
            case NEW_BUILDER:
                return new Builder();
            case BUILD_MESSAGE_INFO:
                Object[] objects = {"userId_", "requestTime_", "operatorId_"};
                return newMessageInfo(DEFAULT_INSTANCE, "\u0000\u0003\u0000\u0000\u0001\u0003\u0003\u0000\u0000\u0000\u0001Ȉ\u0002\u0003\u0003Ȉ", objects);
            case GET_DEFAULT_INSTANCE:
                return DEFAULT_INSTANCE;
            case GET_PARSER:
                Parser<InviteSpeaker> parser = PARSER;
                if (parser == null) {
                    synchronized (InviteSpeaker.class) {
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
        GeneratedMessageLite.registerDefaultInstance(InviteSpeaker.class, DEFAULT_INSTANCE);
    }

    public static InviteSpeaker getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static Parser<InviteSpeaker> parser() {
        return DEFAULT_INSTANCE.getParserForType();
    }

    public static final class Builder extends GeneratedMessageLite.Builder<InviteSpeaker, Builder> implements InviteSpeakerOrBuilder {
        private Builder() {
            super(InviteSpeaker.DEFAULT_INSTANCE);
        }

        @Override // fennelin.api.room.v1.InviteSpeakerOrBuilder
        public String getUserId() {
            return ((InviteSpeaker) this.instance).getUserId();
        }

        @Override // fennelin.api.room.v1.InviteSpeakerOrBuilder
        public ByteString getUserIdBytes() {
            return ((InviteSpeaker) this.instance).getUserIdBytes();
        }

        public Builder setUserId(String value) {
            copyOnWrite();
            ((InviteSpeaker) this.instance).setUserId(value);
            return this;
        }

        public Builder clearUserId() {
            copyOnWrite();
            ((InviteSpeaker) this.instance).clearUserId();
            return this;
        }

        public Builder setUserIdBytes(ByteString value) {
            copyOnWrite();
            ((InviteSpeaker) this.instance).setUserIdBytes(value);
            return this;
        }

        @Override // fennelin.api.room.v1.InviteSpeakerOrBuilder
        public long getRequestTime() {
            return ((InviteSpeaker) this.instance).getRequestTime();
        }

        public Builder setRequestTime(long value) {
            copyOnWrite();
            ((InviteSpeaker) this.instance).setRequestTime(value);
            return this;
        }

        public Builder clearRequestTime() {
            copyOnWrite();
            ((InviteSpeaker) this.instance).clearRequestTime();
            return this;
        }

        @Override // fennelin.api.room.v1.InviteSpeakerOrBuilder
        public String getOperatorId() {
            return ((InviteSpeaker) this.instance).getOperatorId();
        }

        @Override // fennelin.api.room.v1.InviteSpeakerOrBuilder
        public ByteString getOperatorIdBytes() {
            return ((InviteSpeaker) this.instance).getOperatorIdBytes();
        }

        public Builder setOperatorId(String value) {
            copyOnWrite();
            ((InviteSpeaker) this.instance).setOperatorId(value);
            return this;
        }

        public Builder clearOperatorId() {
            copyOnWrite();
            ((InviteSpeaker) this.instance).clearOperatorId();
            return this;
        }

        public Builder setOperatorIdBytes(ByteString value) {
            copyOnWrite();
            ((InviteSpeaker) this.instance).setOperatorIdBytes(value);
            return this;
        }
    }
}

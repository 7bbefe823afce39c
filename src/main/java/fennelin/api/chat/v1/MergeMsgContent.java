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

public final class MergeMsgContent extends GeneratedMessageLite<MergeMsgContent, MergeMsgContent.Builder> implements MergeMsgContentOrBuilder {
    public static final int AVATAR_FIELD_NUMBER = 2;
    public static final int CONTENT_FIELD_NUMBER = 5;
    public static final int NICKNAME_FIELD_NUMBER = 1;
    private static volatile Parser<MergeMsgContent> PARSER;
    public static final int TIMESTAMP_FIELD_NUMBER = 3;
    public static final int USER_ID_FIELD_NUMBER = 4;
    private static final MergeMsgContent DEFAULT_INSTANCE = new MergeMsgContent();
    private String nickname_ = "";
    private String avatar_ = "";
    private String timestamp_ = "";
    private String userId_ = "";
    private String content_ = "";

    private MergeMsgContent() {
    }

    @Override 
    public String getNickname() {
        return this.nickname_;
    }

    @Override 
    public ByteString getNicknameBytes() {
        return ByteString.copyFromUtf8(this.nickname_);
    }

    private void setNickname(String value) {
        value.getClass();
        this.nickname_ = value;
    }

    private void clearNickname() {
        this.nickname_ = getDefaultInstance().getNickname();
    }

    private void setNicknameBytes(ByteString byteString) {
        checkByteStringIsUtf8(byteString);
        this.nickname_ = byteString.toStringUtf8();
    }

    @Override 
    public String getAvatar() {
        return this.avatar_;
    }

    @Override 
    public ByteString getAvatarBytes() {
        return ByteString.copyFromUtf8(this.avatar_);
    }

    private void setAvatar(String value) {
        value.getClass();
        this.avatar_ = value;
    }

    private void clearAvatar() {
        this.avatar_ = getDefaultInstance().getAvatar();
    }

    private void setAvatarBytes(ByteString byteString) {
        checkByteStringIsUtf8(byteString);
        this.avatar_ = byteString.toStringUtf8();
    }

    @Override 
    public String getTimestamp() {
        return this.timestamp_;
    }

    @Override 
    public ByteString getTimestampBytes() {
        return ByteString.copyFromUtf8(this.timestamp_);
    }

    private void setTimestamp(String value) {
        value.getClass();
        this.timestamp_ = value;
    }

    private void clearTimestamp() {
        this.timestamp_ = getDefaultInstance().getTimestamp();
    }

    private void setTimestampBytes(ByteString byteString) {
        checkByteStringIsUtf8(byteString);
        this.timestamp_ = byteString.toStringUtf8();
    }

    @Override 
    public String getUserId() {
        return this.userId_;
    }

    @Override 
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

    private void setUserIdBytes(ByteString byteString) {
        checkByteStringIsUtf8(byteString);
        this.userId_ = byteString.toStringUtf8();
    }

    @Override 
    public String getContent() {
        return this.content_;
    }

    @Override 
    public ByteString getContentBytes() {
        return ByteString.copyFromUtf8(this.content_);
    }

    private void setContent(String value) {
        value.getClass();
        this.content_ = value;
    }

    private void clearContent() {
        this.content_ = getDefaultInstance().getContent();
    }

    private void setContentBytes(ByteString byteString) {
        checkByteStringIsUtf8(byteString);
        this.content_ = byteString.toStringUtf8();
    }

    public static MergeMsgContent parseFrom(ByteBuffer byteBuffer) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, byteBuffer);
    }

    public static MergeMsgContent parseFrom(ByteBuffer byteBuffer, ExtensionRegistryLite extensionRegistryLite) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, byteBuffer, extensionRegistryLite);
    }

    public static MergeMsgContent parseFrom(ByteString byteString) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, byteString);
    }

    public static MergeMsgContent parseFrom(ByteString byteString, ExtensionRegistryLite extensionRegistryLite) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, byteString, extensionRegistryLite);
    }

    public static MergeMsgContent parseFrom(byte[] data) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static MergeMsgContent parseFrom(byte[] data, ExtensionRegistryLite extensionRegistryLite) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistryLite);
    }

    public static MergeMsgContent parseFrom(InputStream inputStream) throws IOException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, inputStream);
    }

    public static MergeMsgContent parseFrom(InputStream inputStream, ExtensionRegistryLite extensionRegistryLite) throws IOException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, inputStream, extensionRegistryLite);
    }

    public static MergeMsgContent parseDelimitedFrom(InputStream inputStream) throws IOException {
        return parseDelimitedFrom(DEFAULT_INSTANCE, inputStream);
    }

    public static MergeMsgContent parseDelimitedFrom(InputStream inputStream, ExtensionRegistryLite extensionRegistryLite) throws IOException {
        return parseDelimitedFrom(DEFAULT_INSTANCE, inputStream, extensionRegistryLite);
    }

    public static MergeMsgContent parseFrom(CodedInputStream codedInputStream) throws IOException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, codedInputStream);
    }

    public static MergeMsgContent parseFrom(CodedInputStream codedInputStream, ExtensionRegistryLite extensionRegistryLite) throws IOException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, codedInputStream, extensionRegistryLite);
    }

    public static Builder newBuilder() {
        return DEFAULT_INSTANCE.createBuilder();
    }

    public static Builder newBuilder(MergeMsgContent mergeMsgContent) {
        return DEFAULT_INSTANCE.createBuilder(mergeMsgContent);
    }

    public static final class Builder extends GeneratedMessageLite.Builder<MergeMsgContent, Builder> implements MergeMsgContentOrBuilder {
        private Builder() {
            super(MergeMsgContent.DEFAULT_INSTANCE);
        }

        @Override 
        public String getNickname() {
            return ((MergeMsgContent) this.instance).getNickname();
        }

        @Override 
        public ByteString getNicknameBytes() {
            return ((MergeMsgContent) this.instance).getNicknameBytes();
        }

        public Builder setNickname(String value) {
            copyOnWrite();
            ((MergeMsgContent) this.instance).setNickname(value);
            return this;
        }

        public Builder clearNickname() {
            copyOnWrite();
            ((MergeMsgContent) this.instance).clearNickname();
            return this;
        }

        public Builder setNicknameBytes(ByteString byteString) {
            copyOnWrite();
            ((MergeMsgContent) this.instance).setNicknameBytes(byteString);
            return this;
        }

        @Override 
        public String getAvatar() {
            return ((MergeMsgContent) this.instance).getAvatar();
        }

        @Override 
        public ByteString getAvatarBytes() {
            return ((MergeMsgContent) this.instance).getAvatarBytes();
        }

        public Builder setAvatar(String value) {
            copyOnWrite();
            ((MergeMsgContent) this.instance).setAvatar(value);
            return this;
        }

        public Builder clearAvatar() {
            copyOnWrite();
            ((MergeMsgContent) this.instance).clearAvatar();
            return this;
        }

        public Builder setAvatarBytes(ByteString byteString) {
            copyOnWrite();
            ((MergeMsgContent) this.instance).setAvatarBytes(byteString);
            return this;
        }

        @Override 
        public String getTimestamp() {
            return ((MergeMsgContent) this.instance).getTimestamp();
        }

        @Override 
        public ByteString getTimestampBytes() {
            return ((MergeMsgContent) this.instance).getTimestampBytes();
        }

        public Builder setTimestamp(String value) {
            copyOnWrite();
            ((MergeMsgContent) this.instance).setTimestamp(value);
            return this;
        }

        public Builder clearTimestamp() {
            copyOnWrite();
            ((MergeMsgContent) this.instance).clearTimestamp();
            return this;
        }

        public Builder setTimestampBytes(ByteString byteString) {
            copyOnWrite();
            ((MergeMsgContent) this.instance).setTimestampBytes(byteString);
            return this;
        }

        @Override 
        public String getUserId() {
            return ((MergeMsgContent) this.instance).getUserId();
        }

        @Override 
        public ByteString getUserIdBytes() {
            return ((MergeMsgContent) this.instance).getUserIdBytes();
        }

        public Builder setUserId(String value) {
            copyOnWrite();
            ((MergeMsgContent) this.instance).setUserId(value);
            return this;
        }

        public Builder clearUserId() {
            copyOnWrite();
            ((MergeMsgContent) this.instance).clearUserId();
            return this;
        }

        public Builder setUserIdBytes(ByteString byteString) {
            copyOnWrite();
            ((MergeMsgContent) this.instance).setUserIdBytes(byteString);
            return this;
        }

        @Override 
        public String getContent() {
            return ((MergeMsgContent) this.instance).getContent();
        }

        @Override 
        public ByteString getContentBytes() {
            return ((MergeMsgContent) this.instance).getContentBytes();
        }

        public Builder setContent(String value) {
            copyOnWrite();
            ((MergeMsgContent) this.instance).setContent(value);
            return this;
        }

        public Builder clearContent() {
            copyOnWrite();
            ((MergeMsgContent) this.instance).clearContent();
            return this;
        }

        public Builder setContentBytes(ByteString byteString) {
            copyOnWrite();
            ((MergeMsgContent) this.instance).setContentBytes(byteString);
            return this;
        }
    }

    @Override // com.google.protobuf.GeneratedMessageLite
    protected final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke methodToInvoke, Object arg0, Object arg1) {
        switch (methodToInvoke) {
            case NEW_MUTABLE_INSTANCE:
                return new MergeMsgContent();
            case NEW_BUILDER:
                return new Builder();
            case BUILD_MESSAGE_INFO:
                return newMessageInfo(DEFAULT_INSTANCE, "\u0000\u0005\u0000\u0000\u0001\u0005\u0005\u0000\u0000\u0000\u0001Ȉ\u0002Ȉ\u0003Ȉ\u0004Ȉ\u0005Ȉ", new Object[]{"nickname_", "avatar_", "timestamp_", "userId_", "content_"});
            case GET_DEFAULT_INSTANCE:
                return DEFAULT_INSTANCE;
            case GET_PARSER:
                Parser<MergeMsgContent> parser = PARSER;
                if (parser == null) {
                    synchronized (MergeMsgContent.class) {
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
        GeneratedMessageLite.registerDefaultInstance(MergeMsgContent.class, DEFAULT_INSTANCE);
    }

    public static MergeMsgContent getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static com.google.protobuf.Parser<MergeMsgContent> parser() {
        return DEFAULT_INSTANCE.getParserForType();
    }
}

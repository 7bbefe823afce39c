package fennelin.api.friend.v1;

import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.Parser;

import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;

public final class FriendInfo extends
        GeneratedMessageLite<FriendInfo, FriendInfo.Builder> implements
        FriendInfoOrBuilder {

    private FriendInfo() {
        remarks_ = "";
    }

    public static final int REMARKS_FIELD_NUMBER = 1;
    private String remarks_;

    @Override
    public String getRemarks() {
        return remarks_;
    }

    @Override
    public ByteString getRemarksBytes() {
        return ByteString.copyFromUtf8(remarks_);
    }

    private void setRemarks(String value) {
        value.getClass();
        remarks_ = value;
    }

    private void clearRemarks() {
        remarks_ = getDefaultInstance().getRemarks();
    }

    private void setRemarksBytes(ByteString value) {
        checkByteStringIsUtf8(value);
        remarks_ = value.toStringUtf8();
    }

    public static final int BILATERAL_FRIEND_FIELD_NUMBER = 2;
    private boolean bilateralFriend_;

    @Override
    public boolean getBilateralFriend() {
        return bilateralFriend_;
    }

    private void setBilateralFriend(boolean value) {
        bilateralFriend_ = value;
    }

    private void clearBilateralFriend() {
        bilateralFriend_ = false;
    }

    public static final int SOURCE_FIELD_NUMBER = 3;
    private int source_;

    @Override
    public int getSourceValue() {
        return source_;
    }

    @Override
    public Source getSource() {
        Source result = Source.forNumber(source_);
        return result == null ? Source.UNRECOGNIZED : result;
    }

    private void setSourceValue(int value) {
        source_ = value;
    }

    private void setSource(Source value) {
        source_ = value.getNumber();

    }

    private void clearSource() {

        source_ = 0;
    }

    public static final int ADD_TIME_FIELD_NUMBER = 4;
    private long addTime_;

    @Override
    public long getAddTime() {
        return addTime_;
    }

    private void setAddTime(long value) {
        addTime_ = value;
    }

    private void clearAddTime() {
        addTime_ = 0L;
    }

    public static final int USER_FIELD_NUMBER = 5;
    private UserInfo user_;

    @Override
    public boolean hasUser() {
        return user_ != null;
    }

    @Override
    public UserInfo getUser() {
        return user_ == null ? UserInfo.getDefaultInstance() : user_;
    }

    private void setUser(UserInfo value) {
        value.getClass();
        user_ = value;
    }

    private void mergeUser(UserInfo value) {
        value.getClass();
        if (user_ != null &&
                user_ != UserInfo.getDefaultInstance()) {
            user_ =
                    UserInfo.newBuilder(user_).mergeFrom(value).buildPartial();
        } else {
            user_ = value;
        }
    }

    private void clearUser() {
        user_ = null;
    }

    public static FriendInfo parseFrom(ByteBuffer data)
            throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static FriendInfo parseFrom(ByteBuffer data, ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static FriendInfo parseFrom(ByteString data) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static FriendInfo parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static FriendInfo parseFrom(byte[] data) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static FriendInfo parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static FriendInfo parseFrom(InputStream input) throws IOException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
    }

    public static FriendInfo parseFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static FriendInfo parseDelimitedFrom(InputStream input) throws IOException {
        return parseDelimitedFrom(DEFAULT_INSTANCE, input);
    }

    public static FriendInfo parseDelimitedFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
        return parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static FriendInfo parseFrom(CodedInputStream input) throws IOException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
    }

    public static FriendInfo parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static Builder newBuilder() {
        return (Builder) DEFAULT_INSTANCE.createBuilder();
    }

    public static Builder newBuilder(FriendInfo prototype) {
        return (Builder) DEFAULT_INSTANCE.createBuilder(prototype);
    }

    public static final class Builder extends GeneratedMessageLite.Builder<FriendInfo, Builder> implements FriendInfoOrBuilder {
        private Builder() {
            super(DEFAULT_INSTANCE);
        }

        @Override
        public String getRemarks() {
            return instance.getRemarks();
        }

        @Override
        public ByteString getRemarksBytes() {
            return instance.getRemarksBytes();
        }

        public Builder setRemarks(String value) {
            copyOnWrite();
            instance.setRemarks(value);
            return this;
        }

        public Builder clearRemarks() {
            copyOnWrite();
            instance.clearRemarks();
            return this;
        }

        public Builder setRemarksBytes(ByteString value) {
            copyOnWrite();
            instance.setRemarksBytes(value);
            return this;
        }

        @Override
        public boolean getBilateralFriend() {
            return instance.getBilateralFriend();
        }

        public Builder setBilateralFriend(boolean value) {
            copyOnWrite();
            instance.setBilateralFriend(value);
            return this;
        }

        public Builder clearBilateralFriend() {
            copyOnWrite();
            instance.clearBilateralFriend();
            return this;
        }

        @Override
        public int getSourceValue() {
            return instance.getSourceValue();
        }

        public Builder setSourceValue(int value) {
            copyOnWrite();
            instance.setSourceValue(value);
            return this;
        }

        @Override
        public Source getSource() {
            return instance.getSource();
        }

        public Builder setSource(Source value) {
            copyOnWrite();
            instance.setSource(value);
            return this;
        }

        public Builder clearSource() {
            copyOnWrite();
            instance.clearSource();
            return this;
        }

        @Override
        public long getAddTime() {
            return instance.getAddTime();
        }

        public Builder setAddTime(long value) {
            copyOnWrite();
            instance.setAddTime(value);
            return this;
        }

        public Builder clearAddTime() {
            copyOnWrite();
            instance.clearAddTime();
            return this;
        }

        @Override
        public boolean hasUser() {
            return instance.hasUser();
        }

        @Override
        public UserInfo getUser() {
            return instance.getUser();
        }

        public Builder setUser(UserInfo value) {
            copyOnWrite();
            instance.setUser(value);
            return this;
        }

        public Builder setUser(
                UserInfo.Builder builderForValue) {
            copyOnWrite();
            instance.setUser(builderForValue.build());
            return this;
        }

        public Builder mergeUser(UserInfo value) {
            copyOnWrite();
            instance.mergeUser(value);
            return this;
        }

        public Builder clearUser() {
            copyOnWrite();
            instance.clearUser();
            return this;
        }
    }

    @Override
    @SuppressWarnings({"unchecked", "fallthrough"})
    protected final Object dynamicMethod(MethodToInvoke method, Object arg0, Object arg1) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE: {
                return new FriendInfo();
            }
            case NEW_BUILDER: {
                return new Builder();
            }
            case BUILD_MESSAGE_INFO: {
                Object[] objects = new Object[] {
                        "remarks_",
                        "bilateralFriend_",
                        "source_",
                        "addTime_",
                        "user_",
                };
                String info =
                        "\u0000\u0005\u0000\u0000\u0001\u0005\u0005\u0000\u0000\u0000\u0001\u0208" +
                        "\u0002\u0007\u0003\f\u0004\u0003\u0005\t";
                return newMessageInfo(DEFAULT_INSTANCE, info, objects);
            }
            case GET_DEFAULT_INSTANCE: {
                return DEFAULT_INSTANCE;
            }
            case GET_PARSER: {
                Parser<FriendInfo> parser = PARSER;
                if (parser == null) {
                    synchronized (FriendInfo.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser =
                                    new DefaultInstanceBasedParser<FriendInfo>(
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

    private static final FriendInfo DEFAULT_INSTANCE;

    static {
        DEFAULT_INSTANCE = new FriendInfo();
        GeneratedMessageLite.registerDefaultInstance(FriendInfo.class, DEFAULT_INSTANCE);
    }

    public static FriendInfo getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    private static volatile Parser<FriendInfo> PARSER;

    public static Parser<FriendInfo> parser() {
        return DEFAULT_INSTANCE.getParserForType();
    }
}

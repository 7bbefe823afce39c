package fennelin.api.chat.v1;

import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.Internal;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.Parser;

import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;

public final class GroupChatMemberInfo extends
        GeneratedMessageLite<GroupChatMemberInfo, GroupChatMemberInfo.Builder> implements
        GroupChatMemberInfoOrBuilder {

    private static final GroupChatMemberInfo DEFAULT_INSTANCE;
    public static final int FRIEND_REMARKS_FIELD_NUMBER = 7;
    public static final int GROUP_NICKNAME_FIELD_NUMBER = 5;
    public static final int IDENTITY_FIELD_NUMBER = 6;
    public static final int NICKNAME_FIELD_NUMBER = 2;
    private static volatile Parser<GroupChatMemberInfo> PARSER = null;
    public static final int PROFILE_PIC_BASE_URL_FIELD_NUMBER = 4;
    public static final int PROFILE_PIC_ID_FIELD_NUMBER = 3;
    public static final int USER_ID_FIELD_NUMBER = 1;
    private int identity_;
    private String userId_ = "";
    private String nickname_ = "";
    private String profilePicId_ = "";
    private String profilePicBaseUrl_ = "";
    private String groupNickname_ = "";
    private String friendRemarks_ = "";

    private GroupChatMemberInfo() {
    }

    public enum IdentityEnum implements Internal.EnumLite {
        IDENTITY_ENUM_UNSPECIFIED(0),
        IDENTITY_ENUM_OWNER(1),
        IDENTITY_ENUM_ADMIN(2),
        IDENTITY_ENUM_MEMBER(3),
        UNRECOGNIZED(-1);

        public static final int IDENTITY_ENUM_ADMIN_VALUE = 2;
        public static final int IDENTITY_ENUM_MEMBER_VALUE = 3;
        public static final int IDENTITY_ENUM_OWNER_VALUE = 1;
        public static final int IDENTITY_ENUM_UNSPECIFIED_VALUE = 0;
        private static final Internal.EnumLiteMap<IdentityEnum> internalValueMap = new Internal.EnumLiteMap<IdentityEnum>() {
            @Override // com.google.protobuf.Internal.EnumLiteMap
            public IdentityEnum findValueByNumber(int number) {
                return IdentityEnum.forNumber(number);
            }
        };
        private final int value;

        @Override // com.google.protobuf.Internal.EnumLite
        public final int getNumber() {
            if (this != UNRECOGNIZED) {
                return this.value;
            }
            throw new IllegalArgumentException("Can't get the number of an unknown enum value.");
        }

        @Deprecated
        public static IdentityEnum valueOf(int value) {
            return forNumber(value);
        }

        public static IdentityEnum forNumber(int value) {
            if (value == 0) {
                return IDENTITY_ENUM_UNSPECIFIED;
            }
            if (value == 1) {
                return IDENTITY_ENUM_OWNER;
            }
            if (value == 2) {
                return IDENTITY_ENUM_ADMIN;
            }
            if (value != 3) {
                return null;
            }
            return IDENTITY_ENUM_MEMBER;
        }

        public static Internal.EnumLiteMap<IdentityEnum> internalGetValueMap() {
            return internalValueMap;
        }

        public static Internal.EnumVerifier internalGetVerifier() {
            return IdentityEnumVerifier.INSTANCE;
        }

        private static final class IdentityEnumVerifier implements Internal.EnumVerifier {
            static final Internal.EnumVerifier INSTANCE = new IdentityEnumVerifier();

            private IdentityEnumVerifier() {
            }

            @Override // com.google.protobuf.Internal.EnumVerifier
            public boolean isInRange(int number) {
                return IdentityEnum.forNumber(number) != null;
            }
        }

        private IdentityEnum(int value) {
            this.value = value;
        }
    }

    @Override // fennelin.api.chat.v1.GroupChatMemberInfoOrBuilder
    public String getUserId() {
        return this.userId_;
    }

    @Override // fennelin.api.chat.v1.GroupChatMemberInfoOrBuilder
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

    @Override // fennelin.api.chat.v1.GroupChatMemberInfoOrBuilder
    public String getNickname() {
        return this.nickname_;
    }

    @Override // fennelin.api.chat.v1.GroupChatMemberInfoOrBuilder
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

    private void setNicknameBytes(ByteString value) {
        checkByteStringIsUtf8(value);
        this.nickname_ = value.toStringUtf8();
    }

    @Override // fennelin.api.chat.v1.GroupChatMemberInfoOrBuilder
    public String getProfilePicId() {
        return this.profilePicId_;
    }

    @Override // fennelin.api.chat.v1.GroupChatMemberInfoOrBuilder
    public ByteString getProfilePicIdBytes() {
        return ByteString.copyFromUtf8(this.profilePicId_);
    }

    private void setProfilePicId(String value) {
        value.getClass();
        this.profilePicId_ = value;
    }

    private void clearProfilePicId() {
        this.profilePicId_ = getDefaultInstance().getProfilePicId();
    }

    private void setProfilePicIdBytes(ByteString value) {
        checkByteStringIsUtf8(value);
        this.profilePicId_ = value.toStringUtf8();
    }

    @Override // fennelin.api.chat.v1.GroupChatMemberInfoOrBuilder
    public String getProfilePicBaseUrl() {
        return this.profilePicBaseUrl_;
    }

    @Override // fennelin.api.chat.v1.GroupChatMemberInfoOrBuilder
    public ByteString getProfilePicBaseUrlBytes() {
        return ByteString.copyFromUtf8(this.profilePicBaseUrl_);
    }

    private void setProfilePicBaseUrl(String value) {
        value.getClass();
        this.profilePicBaseUrl_ = value;
    }

    private void clearProfilePicBaseUrl() {
        this.profilePicBaseUrl_ = getDefaultInstance().getProfilePicBaseUrl();
    }

    private void setProfilePicBaseUrlBytes(ByteString value) {
        checkByteStringIsUtf8(value);
        this.profilePicBaseUrl_ = value.toStringUtf8();
    }

    @Override // fennelin.api.chat.v1.GroupChatMemberInfoOrBuilder
    public String getGroupNickname() {
        return this.groupNickname_;
    }

    @Override // fennelin.api.chat.v1.GroupChatMemberInfoOrBuilder
    public ByteString getGroupNicknameBytes() {
        return ByteString.copyFromUtf8(this.groupNickname_);
    }

    private void setGroupNickname(String value) {
        value.getClass();
        this.groupNickname_ = value;
    }

    private void clearGroupNickname() {
        this.groupNickname_ = getDefaultInstance().getGroupNickname();
    }

    private void setGroupNicknameBytes(ByteString value) {
        checkByteStringIsUtf8(value);
        this.groupNickname_ = value.toStringUtf8();
    }

    @Override // fennelin.api.chat.v1.GroupChatMemberInfoOrBuilder
    public int getIdentityValue() {
        return this.identity_;
    }

    @Override // fennelin.api.chat.v1.GroupChatMemberInfoOrBuilder
    public IdentityEnum getIdentity() {
        IdentityEnum result = IdentityEnum.forNumber(this.identity_);
        return result == null ? IdentityEnum.UNRECOGNIZED : result;
    }

    private void setIdentityValue(int value) {
        this.identity_ = value;
    }

    private void setIdentity(IdentityEnum value) {
        this.identity_ = value.getNumber();
    }

    private void clearIdentity() {
        this.identity_ = 0;
    }

    @Override // fennelin.api.chat.v1.GroupChatMemberInfoOrBuilder
    public String getFriendRemarks() {
        return this.friendRemarks_;
    }

    @Override // fennelin.api.chat.v1.GroupChatMemberInfoOrBuilder
    public ByteString getFriendRemarksBytes() {
        return ByteString.copyFromUtf8(this.friendRemarks_);
    }

    private void setFriendRemarks(String value) {
        value.getClass();
        this.friendRemarks_ = value;
    }

    private void clearFriendRemarks() {
        this.friendRemarks_ = getDefaultInstance().getFriendRemarks();
    }

    private void setFriendRemarksBytes(ByteString value) {
        checkByteStringIsUtf8(value);
        this.friendRemarks_ = value.toStringUtf8();
    }

    public static GroupChatMemberInfo parseFrom(ByteBuffer data) throws InvalidProtocolBufferException {
        return (GroupChatMemberInfo) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static GroupChatMemberInfo parseFrom(ByteBuffer data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return (GroupChatMemberInfo) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static GroupChatMemberInfo parseFrom(ByteString data) throws InvalidProtocolBufferException {
        return (GroupChatMemberInfo) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static GroupChatMemberInfo parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return (GroupChatMemberInfo) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static GroupChatMemberInfo parseFrom(byte[] data) throws InvalidProtocolBufferException {
        return (GroupChatMemberInfo) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static GroupChatMemberInfo parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return (GroupChatMemberInfo) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static GroupChatMemberInfo parseFrom(InputStream input) throws IOException {
        return (GroupChatMemberInfo) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
    }

    public static GroupChatMemberInfo parseFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
        return (GroupChatMemberInfo) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static GroupChatMemberInfo parseDelimitedFrom(InputStream input) throws IOException {
        return (GroupChatMemberInfo) parseDelimitedFrom(DEFAULT_INSTANCE, input);
    }

    public static GroupChatMemberInfo parseDelimitedFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
        return (GroupChatMemberInfo) parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static GroupChatMemberInfo parseFrom(CodedInputStream input) throws IOException {
        return (GroupChatMemberInfo) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
    }

    public static GroupChatMemberInfo parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
        return (GroupChatMemberInfo) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static Builder newBuilder() {
        return DEFAULT_INSTANCE.createBuilder();
    }

    public static Builder newBuilder(GroupChatMemberInfo prototype) {
        return DEFAULT_INSTANCE.createBuilder(prototype);
    }

    public static final class Builder extends GeneratedMessageLite.Builder<GroupChatMemberInfo, Builder> implements GroupChatMemberInfoOrBuilder {
        private Builder() {
            super(GroupChatMemberInfo.DEFAULT_INSTANCE);
        }

        @Override // fennelin.api.chat.v1.GroupChatMemberInfoOrBuilder
        public String getUserId() {
            return ((GroupChatMemberInfo) this.instance).getUserId();
        }

        @Override // fennelin.api.chat.v1.GroupChatMemberInfoOrBuilder
        public ByteString getUserIdBytes() {
            return ((GroupChatMemberInfo) this.instance).getUserIdBytes();
        }

        public Builder setUserId(String value) {
            copyOnWrite();
            ((GroupChatMemberInfo) this.instance).setUserId(value);
            return this;
        }

        public Builder clearUserId() {
            copyOnWrite();
            ((GroupChatMemberInfo) this.instance).clearUserId();
            return this;
        }

        public Builder setUserIdBytes(ByteString value) {
            copyOnWrite();
            ((GroupChatMemberInfo) this.instance).setUserIdBytes(value);
            return this;
        }

        @Override // fennelin.api.chat.v1.GroupChatMemberInfoOrBuilder
        public String getNickname() {
            return ((GroupChatMemberInfo) this.instance).getNickname();
        }

        @Override // fennelin.api.chat.v1.GroupChatMemberInfoOrBuilder
        public ByteString getNicknameBytes() {
            return ((GroupChatMemberInfo) this.instance).getNicknameBytes();
        }

        public Builder setNickname(String value) {
            copyOnWrite();
            ((GroupChatMemberInfo) this.instance).setNickname(value);
            return this;
        }

        public Builder clearNickname() {
            copyOnWrite();
            ((GroupChatMemberInfo) this.instance).clearNickname();
            return this;
        }

        public Builder setNicknameBytes(ByteString value) {
            copyOnWrite();
            ((GroupChatMemberInfo) this.instance).setNicknameBytes(value);
            return this;
        }

        @Override // fennelin.api.chat.v1.GroupChatMemberInfoOrBuilder
        public String getProfilePicId() {
            return ((GroupChatMemberInfo) this.instance).getProfilePicId();
        }

        @Override // fennelin.api.chat.v1.GroupChatMemberInfoOrBuilder
        public ByteString getProfilePicIdBytes() {
            return ((GroupChatMemberInfo) this.instance).getProfilePicIdBytes();
        }

        public Builder setProfilePicId(String value) {
            copyOnWrite();
            ((GroupChatMemberInfo) this.instance).setProfilePicId(value);
            return this;
        }

        public Builder clearProfilePicId() {
            copyOnWrite();
            ((GroupChatMemberInfo) this.instance).clearProfilePicId();
            return this;
        }

        public Builder setProfilePicIdBytes(ByteString value) {
            copyOnWrite();
            ((GroupChatMemberInfo) this.instance).setProfilePicIdBytes(value);
            return this;
        }

        @Override // fennelin.api.chat.v1.GroupChatMemberInfoOrBuilder
        public String getProfilePicBaseUrl() {
            return ((GroupChatMemberInfo) this.instance).getProfilePicBaseUrl();
        }

        @Override // fennelin.api.chat.v1.GroupChatMemberInfoOrBuilder
        public ByteString getProfilePicBaseUrlBytes() {
            return ((GroupChatMemberInfo) this.instance).getProfilePicBaseUrlBytes();
        }

        public Builder setProfilePicBaseUrl(String value) {
            copyOnWrite();
            ((GroupChatMemberInfo) this.instance).setProfilePicBaseUrl(value);
            return this;
        }

        public Builder clearProfilePicBaseUrl() {
            copyOnWrite();
            ((GroupChatMemberInfo) this.instance).clearProfilePicBaseUrl();
            return this;
        }

        public Builder setProfilePicBaseUrlBytes(ByteString value) {
            copyOnWrite();
            ((GroupChatMemberInfo) this.instance).setProfilePicBaseUrlBytes(value);
            return this;
        }

        @Override // fennelin.api.chat.v1.GroupChatMemberInfoOrBuilder
        public String getGroupNickname() {
            return ((GroupChatMemberInfo) this.instance).getGroupNickname();
        }

        @Override // fennelin.api.chat.v1.GroupChatMemberInfoOrBuilder
        public ByteString getGroupNicknameBytes() {
            return ((GroupChatMemberInfo) this.instance).getGroupNicknameBytes();
        }

        public Builder setGroupNickname(String value) {
            copyOnWrite();
            ((GroupChatMemberInfo) this.instance).setGroupNickname(value);
            return this;
        }

        public Builder clearGroupNickname() {
            copyOnWrite();
            ((GroupChatMemberInfo) this.instance).clearGroupNickname();
            return this;
        }

        public Builder setGroupNicknameBytes(ByteString value) {
            copyOnWrite();
            ((GroupChatMemberInfo) this.instance).setGroupNicknameBytes(value);
            return this;
        }

        @Override // fennelin.api.chat.v1.GroupChatMemberInfoOrBuilder
        public int getIdentityValue() {
            return ((GroupChatMemberInfo) this.instance).getIdentityValue();
        }

        public Builder setIdentityValue(int value) {
            copyOnWrite();
            ((GroupChatMemberInfo) this.instance).setIdentityValue(value);
            return this;
        }

        @Override // fennelin.api.chat.v1.GroupChatMemberInfoOrBuilder
        public IdentityEnum getIdentity() {
            return ((GroupChatMemberInfo) this.instance).getIdentity();
        }

        public Builder setIdentity(IdentityEnum value) {
            copyOnWrite();
            ((GroupChatMemberInfo) this.instance).setIdentity(value);
            return this;
        }

        public Builder clearIdentity() {
            copyOnWrite();
            ((GroupChatMemberInfo) this.instance).clearIdentity();
            return this;
        }

        @Override // fennelin.api.chat.v1.GroupChatMemberInfoOrBuilder
        public String getFriendRemarks() {
            return ((GroupChatMemberInfo) this.instance).getFriendRemarks();
        }

        @Override // fennelin.api.chat.v1.GroupChatMemberInfoOrBuilder
        public ByteString getFriendRemarksBytes() {
            return ((GroupChatMemberInfo) this.instance).getFriendRemarksBytes();
        }

        public Builder setFriendRemarks(String value) {
            copyOnWrite();
            ((GroupChatMemberInfo) this.instance).setFriendRemarks(value);
            return this;
        }

        public Builder clearFriendRemarks() {
            copyOnWrite();
            ((GroupChatMemberInfo) this.instance).clearFriendRemarks();
            return this;
        }

        public Builder setFriendRemarksBytes(ByteString value) {
            copyOnWrite();
            ((GroupChatMemberInfo) this.instance).setFriendRemarksBytes(value);
            return this;
        }
    }

    @Override // com.google.protobuf.GeneratedMessageLite
    protected final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke method, Object arg0, Object arg1) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE:
                return new GroupChatMemberInfo();
            case NEW_BUILDER:
                return new Builder();
            case BUILD_MESSAGE_INFO:
                return newMessageInfo(DEFAULT_INSTANCE, "\u0000\u0007\u0000\u0000\u0001\u0007\u0007\u0000\u0000\u0000\u0001\u0208\u0002\u0208\u0003\u0208\u0004\u0208\u0005\u0208\u0006\f\u0007\u0208", new Object[]{"userId_", "nickname_", "profilePicId_", "profilePicBaseUrl_", "groupNickname_", "identity_", "friendRemarks_"});
            case GET_DEFAULT_INSTANCE:
                return DEFAULT_INSTANCE;
            case GET_PARSER:
                Parser<GroupChatMemberInfo> parser = PARSER;
                if (parser == null) {
                    synchronized (GroupChatMemberInfo.class) {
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
        GroupChatMemberInfo defaultInstance = new GroupChatMemberInfo();
        DEFAULT_INSTANCE = defaultInstance;
        GeneratedMessageLite.registerDefaultInstance(GroupChatMemberInfo.class, defaultInstance);
    }

    public static GroupChatMemberInfo getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static Parser<GroupChatMemberInfo> parser() {
        return DEFAULT_INSTANCE.getParserForType();
    }
}

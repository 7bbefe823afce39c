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

public final class RoomDetail extends GeneratedMessageLite<RoomDetail, RoomDetail.Builder> implements RoomDetailOrBuilder {
    public static final int CREATED_TIME_FIELD_NUMBER = 2;
    private static final RoomDetail DEFAULT_INSTANCE;
    public static final int LATEST_UPDATED_TIME_FIELD_NUMBER = 6;
    public static final int MEMBER_COUNT_FIELD_NUMBER = 3;
    private static volatile Parser<RoomDetail> PARSER = null;
    public static final int ROOM_NAME_FIELD_NUMBER = 1;
    public static final int TYPE_FIELD_NUMBER = 5;
    private long createdTime_;
    private long latestUpdatedTime_;
    private long memberCount_;
    private int type_;
    private String roomName_ = "";

    private RoomDetail() {
    }

    static {
        RoomDetail roomDetail = new RoomDetail();
        DEFAULT_INSTANCE = roomDetail;
        GeneratedMessageLite.registerDefaultInstance(RoomDetail.class, roomDetail);
    }

    @Override // fennelin.api.room.v1.RoomDetailOrBuilder
    public String getRoomName() {
        return this.roomName_;
    }

    @Override // fennelin.api.room.v1.RoomDetailOrBuilder
    public ByteString getRoomNameBytes() {
        return ByteString.copyFromUtf8(this.roomName_);
    }

    private void setRoomName(String value) {
        value.getClass();
        this.roomName_ = value;
    }

    private void clearRoomName() {
        this.roomName_ = getDefaultInstance().getRoomName();
    }

    private void setRoomNameBytes(ByteString value) {
        checkByteStringIsUtf8(value);
        this.roomName_ = value.toStringUtf8();
    }

    @Override // fennelin.api.room.v1.RoomDetailOrBuilder
    public long getCreatedTime() {
        return this.createdTime_;
    }

    private void setCreatedTime(long value) {
        this.createdTime_ = value;
    }

    private void clearCreatedTime() {
        this.createdTime_ = 0;
    }

    @Override // fennelin.api.room.v1.RoomDetailOrBuilder
    public long getMemberCount() {
        return this.memberCount_;
    }

    private void setMemberCount(long value) {
        this.memberCount_ = value;
    }

    private void clearMemberCount() {
        this.memberCount_ = 0;
    }

    @Override // fennelin.api.room.v1.RoomDetailOrBuilder
    public int getTypeValue() {
        return this.type_;
    }

    @Override // fennelin.api.room.v1.RoomDetailOrBuilder
    public RoomType getType() {
        RoomType result = RoomType.forNumber(this.type_);
        return result == null ? RoomType.UNRECOGNIZED : result;
    }

    private void setTypeValue(int value) {
        this.type_ = value;
    }

    private void setType(RoomType value) {
        this.type_ = value.getNumber();
    }

    private void clearType() {
        this.type_ = 0;
    }

    @Override // fennelin.api.room.v1.RoomDetailOrBuilder
    public long getLatestUpdatedTime() {
        return this.latestUpdatedTime_;
    }

    private void setLatestUpdatedTime(long value) {
        this.latestUpdatedTime_ = value;
    }

    private void clearLatestUpdatedTime() {
        this.latestUpdatedTime_ = 0;
    }

    public static RoomDetail parseFrom(ByteBuffer data) throws InvalidProtocolBufferException {
        return (RoomDetail) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static RoomDetail parseFrom(ByteBuffer data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return (RoomDetail) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static RoomDetail parseFrom(ByteString data) throws InvalidProtocolBufferException {
        return (RoomDetail) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static RoomDetail parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return (RoomDetail) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static RoomDetail parseFrom(byte[] data) throws InvalidProtocolBufferException {
        return (RoomDetail) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static RoomDetail parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return (RoomDetail) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static RoomDetail parseFrom(InputStream input) throws IOException {
        return (RoomDetail) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
    }

    public static RoomDetail parseFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
        return (RoomDetail) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static RoomDetail parseDelimitedFrom(InputStream input) throws IOException {
        return (RoomDetail) parseDelimitedFrom(DEFAULT_INSTANCE, input);
    }

    public static RoomDetail parseDelimitedFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
        return (RoomDetail) parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static RoomDetail parseFrom(CodedInputStream input) throws IOException {
        return (RoomDetail) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
    }

    public static RoomDetail parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
        return (RoomDetail) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static Builder newBuilder() {
        return (Builder) DEFAULT_INSTANCE.createBuilder();
    }

    public static Builder newBuilder(RoomDetail prototype) {
        return (Builder) DEFAULT_INSTANCE.createBuilder(prototype);
    }

    public static final class Builder extends GeneratedMessageLite.Builder<RoomDetail, Builder> implements RoomDetailOrBuilder {
        private Builder() {
            super(RoomDetail.DEFAULT_INSTANCE);
        }

        @Override // fennelin.api.room.v1.RoomDetailOrBuilder
        public String getRoomName() {
            return ((RoomDetail) this.instance).getRoomName();
        }

        @Override // fennelin.api.room.v1.RoomDetailOrBuilder
        public ByteString getRoomNameBytes() {
            return ((RoomDetail) this.instance).getRoomNameBytes();
        }

        public Builder setRoomName(String value) {
            copyOnWrite();
            ((RoomDetail) this.instance).setRoomName(value);
            return this;
        }

        public Builder clearRoomName() {
            copyOnWrite();
            ((RoomDetail) this.instance).clearRoomName();
            return this;
        }

        public Builder setRoomNameBytes(ByteString value) {
            copyOnWrite();
            ((RoomDetail) this.instance).setRoomNameBytes(value);
            return this;
        }

        @Override // fennelin.api.room.v1.RoomDetailOrBuilder
        public long getCreatedTime() {
            return ((RoomDetail) this.instance).getCreatedTime();
        }

        public Builder setCreatedTime(long value) {
            copyOnWrite();
            ((RoomDetail) this.instance).setCreatedTime(value);
            return this;
        }

        public Builder clearCreatedTime() {
            copyOnWrite();
            ((RoomDetail) this.instance).clearCreatedTime();
            return this;
        }

        @Override // fennelin.api.room.v1.RoomDetailOrBuilder
        public long getMemberCount() {
            return ((RoomDetail) this.instance).getMemberCount();
        }

        public Builder setMemberCount(long value) {
            copyOnWrite();
            ((RoomDetail) this.instance).setMemberCount(value);
            return this;
        }

        public Builder clearMemberCount() {
            copyOnWrite();
            ((RoomDetail) this.instance).clearMemberCount();
            return this;
        }

        @Override // fennelin.api.room.v1.RoomDetailOrBuilder
        public int getTypeValue() {
            return ((RoomDetail) this.instance).getTypeValue();
        }

        public Builder setTypeValue(int value) {
            copyOnWrite();
            ((RoomDetail) this.instance).setTypeValue(value);
            return this;
        }

        @Override // fennelin.api.room.v1.RoomDetailOrBuilder
        public RoomType getType() {
            return ((RoomDetail) this.instance).getType();
        }

        public Builder setType(RoomType value) {
            copyOnWrite();
            ((RoomDetail) this.instance).setType(value);
            return this;
        }

        public Builder clearType() {
            copyOnWrite();
            ((RoomDetail) this.instance).clearType();
            return this;
        }

        @Override // fennelin.api.room.v1.RoomDetailOrBuilder
        public long getLatestUpdatedTime() {
            return ((RoomDetail) this.instance).getLatestUpdatedTime();
        }

        public Builder setLatestUpdatedTime(long value) {
            copyOnWrite();
            ((RoomDetail) this.instance).setLatestUpdatedTime(value);
            return this;
        }

        public Builder clearLatestUpdatedTime() {
            copyOnWrite();
            ((RoomDetail) this.instance).clearLatestUpdatedTime();
            return this;
        }
    }

    @Override // com.google.protobuf.GeneratedMessageLite
    protected final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke method, Object arg0, Object arg1) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE:
                return new RoomDetail();
            case NEW_BUILDER:
                return new Builder();
            case BUILD_MESSAGE_INFO:
                return newMessageInfo(DEFAULT_INSTANCE, "\u0000\u0005\u0000\u0000\u0001\u0006\u0005\u0000\u0000\u0000\u0001Ȉ\u0002\u0003\u0003\u0003\u0005\f\u0006\u0003", new Object[]{"roomName_", "createdTime_", "memberCount_", "type_", "latestUpdatedTime_"});
            case GET_DEFAULT_INSTANCE:
                return DEFAULT_INSTANCE;
            case GET_PARSER:
                Parser<RoomDetail> parser = PARSER;
                if (parser == null) {
                    synchronized (RoomDetail.class) {
                        parser = PARSER;
                        if (parser == null) {
                            Parser defaultInstanceBasedParser = new GeneratedMessageLite.DefaultInstanceBasedParser(DEFAULT_INSTANCE);
                            parser = defaultInstanceBasedParser;
                            PARSER = defaultInstanceBasedParser;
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

    public static RoomDetail getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static Parser<RoomDetail> parser() {
        return DEFAULT_INSTANCE.getParserForType();
    }
}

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

public final class RoomMemberCount extends GeneratedMessageLite<RoomMemberCount, RoomMemberCount.Builder> implements RoomMemberCountOrBuilder {
    private static final RoomMemberCount DEFAULT_INSTANCE;
    public static final int LATEST_UPDATE_TIME_FIELD_NUMBER = 2;
    private static volatile Parser<RoomMemberCount> PARSER = null;
    public static final int TOTAL_COUNT_FIELD_NUMBER = 1;
    private long latestUpdateTime_;
    private long totalCount_;

    private RoomMemberCount() {
    }

    static {
        RoomMemberCount roomMemberCount = new RoomMemberCount();
        DEFAULT_INSTANCE = roomMemberCount;
        GeneratedMessageLite.registerDefaultInstance(RoomMemberCount.class, roomMemberCount);
    }

    @Override // fennelin.api.room.v1.RoomMemberCountOrBuilder
    public long getTotalCount() {
        return this.totalCount_;
    }

    private void setTotalCount(long value) {
        this.totalCount_ = value;
    }

    private void clearTotalCount() {
        this.totalCount_ = 0;
    }

    @Override // fennelin.api.room.v1.RoomMemberCountOrBuilder
    public long getLatestUpdateTime() {
        return this.latestUpdateTime_;
    }

    private void setLatestUpdateTime(long value) {
        this.latestUpdateTime_ = value;
    }

    private void clearLatestUpdateTime() {
        this.latestUpdateTime_ = 0;
    }

    public static RoomMemberCount parseFrom(ByteBuffer data) throws InvalidProtocolBufferException {
        return (RoomMemberCount) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static RoomMemberCount parseFrom(ByteBuffer data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return (RoomMemberCount) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static RoomMemberCount parseFrom(ByteString data) throws InvalidProtocolBufferException {
        return (RoomMemberCount) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static RoomMemberCount parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return (RoomMemberCount) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static RoomMemberCount parseFrom(byte[] data) throws InvalidProtocolBufferException {
        return (RoomMemberCount) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static RoomMemberCount parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return (RoomMemberCount) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static RoomMemberCount parseFrom(InputStream input) throws IOException {
        return (RoomMemberCount) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
    }

    public static RoomMemberCount parseFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
        return (RoomMemberCount) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static RoomMemberCount parseDelimitedFrom(InputStream input) throws IOException {
        return (RoomMemberCount) parseDelimitedFrom(DEFAULT_INSTANCE, input);
    }

    public static RoomMemberCount parseDelimitedFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
        return (RoomMemberCount) parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static RoomMemberCount parseFrom(CodedInputStream input) throws IOException {
        return (RoomMemberCount) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
    }

    public static RoomMemberCount parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
        return (RoomMemberCount) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static Builder newBuilder() {
        return (Builder) DEFAULT_INSTANCE.createBuilder();
    }

    public static Builder newBuilder(RoomMemberCount prototype) {
        return (Builder) DEFAULT_INSTANCE.createBuilder(prototype);
    }

    public static final class Builder extends GeneratedMessageLite.Builder<RoomMemberCount, Builder> implements RoomMemberCountOrBuilder {
        private Builder() {
            super(RoomMemberCount.DEFAULT_INSTANCE);
        }

        @Override // fennelin.api.room.v1.RoomMemberCountOrBuilder
        public long getTotalCount() {
            return ((RoomMemberCount) this.instance).getTotalCount();
        }

        public Builder setTotalCount(long value) {
            copyOnWrite();
            ((RoomMemberCount) this.instance).setTotalCount(value);
            return this;
        }

        public Builder clearTotalCount() {
            copyOnWrite();
            ((RoomMemberCount) this.instance).clearTotalCount();
            return this;
        }

        @Override // fennelin.api.room.v1.RoomMemberCountOrBuilder
        public long getLatestUpdateTime() {
            return ((RoomMemberCount) this.instance).getLatestUpdateTime();
        }

        public Builder setLatestUpdateTime(long value) {
            copyOnWrite();
            ((RoomMemberCount) this.instance).setLatestUpdateTime(value);
            return this;
        }

        public Builder clearLatestUpdateTime() {
            copyOnWrite();
            ((RoomMemberCount) this.instance).clearLatestUpdateTime();
            return this;
        }
    }

    @Override // com.google.protobuf.GeneratedMessageLite
    protected final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke method, Object arg0, Object arg1) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE:
                return new RoomMemberCount();
            case NEW_BUILDER:
                return new Builder();
            case BUILD_MESSAGE_INFO:
                return newMessageInfo(DEFAULT_INSTANCE, "\u0000\u0002\u0000\u0000\u0001\u0002\u0002\u0000\u0000\u0000\u0001\u0003\u0002\u0003", new Object[]{"totalCount_", "latestUpdateTime_"});
            case GET_DEFAULT_INSTANCE:
                return DEFAULT_INSTANCE;
            case GET_PARSER:
                Parser<RoomMemberCount> parser = PARSER;
                if (parser == null) {
                    synchronized (RoomMemberCount.class) {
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

    public static RoomMemberCount getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static Parser<RoomMemberCount> parser() {
        return DEFAULT_INSTANCE.getParserForType();
    }
}

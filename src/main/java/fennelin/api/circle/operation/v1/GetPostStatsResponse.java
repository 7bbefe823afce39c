package fennelin.api.circle.operation.v1;

import com.google.protobuf.AbstractMessageLite;
import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.Internal;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;

import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;
import java.util.Collections;
import java.util.List;

public final class GetPostStatsResponse extends
        GeneratedMessageLite<GetPostStatsResponse, GetPostStatsResponse.Builder> implements
        GetPostStatsResponseOrBuilder {

    public static final int STATS_FIELD_NUMBER = 1;
    private static final GetPostStatsResponse DEFAULT_INSTANCE;
    private static volatile Parser<GetPostStatsResponse> PARSER;
    private Internal.ProtobufList<PostStats> stats_ = emptyProtobufList();

    /**
     * Protobuf type {@code fennelin.api.circle.operation.v1.GetPostStatsResponse.PostStats}
     */
    public static final class PostStats extends
            GeneratedMessageLite<PostStats, PostStats.Builder> implements PostStatsOrBuilder {

        public static final int POST_ID_FIELD_NUMBER = 1;
        public static final int SHOW_COUNT_STATS_FIELD_NUMBER = 2;
        public static final int VIEW_COUNT_STATS_FIELD_NUMBER = 3;
        public static final int MEDIAN_TIME_FIELD_NUMBER = 4;
        public static final int COMMENT_COUNT_FIELD_NUMBER = 5;
        public static final int STATUS_FIELD_NUMBER = 6;
        private static final PostStats DEFAULT_INSTANCE;
        private static volatile Parser<PostStats> PARSER;
        private String postId_ = "";
        private long showCountStats_;
        private long viewCountStats_;
        private long medianTime_;
        private long commentCount_;
        private int status_;

        static {
            DEFAULT_INSTANCE = new PostStats();
            GeneratedMessageLite.registerDefaultInstance(PostStats.class, DEFAULT_INSTANCE);
        }

        private PostStats() {
        }

        public static PostStats parseFrom(ByteBuffer data) throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
        }

        public static PostStats parseFrom(ByteBuffer data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
        }

        public static PostStats parseFrom(ByteString data) throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
        }

        public static PostStats parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
        }

        public static PostStats parseFrom(byte[] data) throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
        }

        public static PostStats parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
        }

        public static PostStats parseFrom(InputStream input) throws IOException {
            return parseFrom(DEFAULT_INSTANCE, input);
        }

        public static PostStats parseFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
            return parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
        }

        public static PostStats parseDelimitedFrom(InputStream input) throws IOException {
            return parseDelimitedFrom(DEFAULT_INSTANCE, input);
        }

        public static PostStats parseDelimitedFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
            return parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
        }

        public static PostStats parseFrom(CodedInputStream input) throws IOException {
            return parseFrom(DEFAULT_INSTANCE, input);
        }

        public static PostStats parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
            return parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
        }

        public static Builder newBuilder() {
            return DEFAULT_INSTANCE.createBuilder();
        }

        public static Builder newBuilder(PostStats prototype) {
            return DEFAULT_INSTANCE.createBuilder(prototype);
        }

        public static PostStats getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        public static Parser<PostStats> parser() {
            return DEFAULT_INSTANCE.getParserForType();
        }

        @SuppressWarnings("unchecked")
        @Override
        protected final Object dynamicMethod(MethodToInvoke method, Object arg0, Object arg1) {
            return switch (method) {
                case NEW_MUTABLE_INSTANCE -> new PostStats();
                case NEW_BUILDER -> new Builder();
                case BUILD_MESSAGE_INFO -> {
                    Object[] objects = {"postId_",
                            "showCountStats_",
                            "viewCountStats_",
                            "medianTime_",
                            "commentCount_",
                            "status_"
                    };
                    String info = "\u0000\u0006\u0000\u0000\u0001\u0006\u0006\u0000\u0000\u0000\u0001\u0208\u0002\u0003\u0003\u0003\u0004\u0003\u0005\u0003\u0006\f";
                    yield newMessageInfo(DEFAULT_INSTANCE, info, objects);
                }
                case GET_DEFAULT_INSTANCE -> DEFAULT_INSTANCE;
                case GET_PARSER -> {
                    Parser<PostStats> parser = PARSER;
                    if (parser == null) {
                        synchronized (PostStats.class) {
                            parser = PARSER;
                            if (parser == null) {
                                parser = new DefaultInstanceBasedParser<>(DEFAULT_INSTANCE);
                                PARSER = parser;
                            }
                        }
                    }
                    yield parser;
                }
                case GET_MEMOIZED_IS_INITIALIZED -> (byte) 1;
                case SET_MEMOIZED_IS_INITIALIZED -> null;
                default -> throw new UnsupportedOperationException();
            };
        }

        /**
         * The id of the associated post.
         *
         * <code>string post_id = 1;</code>
         *
         * @return The postId.
         */
        @Override
        public String getPostId() {
            return postId_;
        }

        private void setPostId(String value) {
            value.getClass();
            this.postId_ = value;
        }

        private void clearPostId() {
            postId_ = getDefaultInstance().getPostId();
        }

        /**
         * The id of the associated post.
         *
         * <code>string post_id = 1;</code>
         *
         * @return The bytes for postId.
         */
        @Override
        public ByteString getPostIdBytes() {
            return ByteString.copyFromUtf8(postId_);
        }

        private void setPostIdBytes(ByteString value) {
            checkByteStringIsUtf8(value);
            postId_ = value.toStringUtf8();
        }

        /**
         * 노출 개수
         *
         * <code>uint64 show_count_stats = 2;</code>
         *
         * @return The showCountStats.
         */
        @Override
        public long getShowCountStats() {
            return showCountStats_;
        }

        private void setShowCountStats(long value) {

            showCountStats_ = value;
        }

        private void clearShowCountStats() {

            showCountStats_ = 0L;
        }

        /**
         * 열람 개수
         *
         * <code>uint64 view_count_stats = 3;</code>
         *
         * @return The viewCountStats.
         */
        @Override
        public long getViewCountStats() {
            return viewCountStats_;
        }

        private void setViewCountStats(long value) {

            viewCountStats_ = value;
        }

        private void clearViewCountStats() {

            viewCountStats_ = 0L;
        }

        /**
         * 시청 시간 중앙값
         *
         * <code>uint64 median_time = 4;</code>
         *
         * @return The medianTime.
         */
        @Override
        public long getMedianTime() {
            return medianTime_;
        }

        private void setMedianTime(long value) {

            medianTime_ = value;
        }

        private void clearMedianTime() {

            medianTime_ = 0L;
        }

        /**
         * 댓글 수
         *
         * <code>uint64 comment_count = 5;</code>
         *
         * @return The commentCount.
         */
        @Override
        public long getCommentCount() {
            return commentCount_;
        }

        private void setCommentCount(long value) {

            commentCount_ = value;
        }

        private void clearCommentCount() {

            commentCount_ = 0L;
        }

        /**
         * 게시물 상태.
         *
         * <code>.fennelin.api.circle.operation.v1.PostStatusEnum status = 6;</code>
         *
         * @return The enum numeric value on the wire for status.
         */
        @Override
        public int getStatusValue() {
            return status_;
        }

        private void setStatusValue(int value) {
            status_ = value;
        }

        /**
         * 게시물 상태.
         *
         * <code>.fennelin.api.circle.operation.v1.PostStatusEnum status = 6;</code>
         *
         * @return The status.
         */
        @Override
        public PostStatusEnum getStatus() {
            PostStatusEnum result = PostStatusEnum.forNumber(status_);
            return result == null ? PostStatusEnum.UNRECOGNIZED : result;
        }

        private void setStatus(PostStatusEnum value) {
            status_ = value.getNumber();
        }

        private void clearStatus() {
            status_ = 0;
        }

        /**
         * Protobuf type
         * {@code fennelin.api.circle.operation.v1.GetPostStatsResponse.PostStats}
         */
        public static final class Builder extends
                GeneratedMessageLite.Builder<PostStats, Builder> implements PostStatsOrBuilder {

            private Builder() {
                super(DEFAULT_INSTANCE);
            }

            @Override
            public String getPostId() {
                return instance.getPostId();
            }

            @Override
            public ByteString getPostIdBytes() {
                return instance.getPostIdBytes();
            }

            public Builder setPostId(String value) {
                copyOnWrite();
                instance.setPostId(value);
                return this;
            }

            public Builder clearPostId() {
                copyOnWrite();
                instance.clearPostId();
                return this;
            }

            public Builder setPostIdBytes(ByteString value) {
                copyOnWrite();
                instance.setPostIdBytes(value);
                return this;
            }

            @Override
            public long getShowCountStats() {
                return instance.getShowCountStats();
            }

            public Builder setShowCountStats(long value) {
                copyOnWrite();
                instance.setShowCountStats(value);
                return this;
            }

            public Builder clearShowCountStats() {
                copyOnWrite();
                instance.clearShowCountStats();
                return this;
            }

            @Override
            public long getViewCountStats() {
                return instance.getViewCountStats();
            }

            public Builder setViewCountStats(long value) {
                copyOnWrite();
                instance.setViewCountStats(value);
                return this;
            }

            public Builder clearViewCountStats() {
                copyOnWrite();
                instance.clearViewCountStats();
                return this;
            }

            @Override
            public long getMedianTime() {
                return instance.getMedianTime();
            }

            public Builder setMedianTime(long value) {
                copyOnWrite();
                instance.setMedianTime(value);
                return this;
            }

            public Builder clearMedianTime() {
                copyOnWrite();
                instance.clearMedianTime();
                return this;
            }

            @Override
            public long getCommentCount() {
                return instance.getCommentCount();
            }

            public Builder setCommentCount(long value) {
                copyOnWrite();
                instance.setCommentCount(value);
                return this;
            }

            public Builder clearCommentCount() {
                copyOnWrite();
                instance.clearCommentCount();
                return this;
            }

            @Override
            public int getStatusValue() {
                return instance.getStatusValue();
            }

            public Builder setStatusValue(int value) {
                copyOnWrite();
                instance.setStatusValue(value);
                return this;
            }

            @Override
            public PostStatusEnum getStatus() {
                return instance.getStatus();
            }

            public Builder setStatus(PostStatusEnum value) {
                copyOnWrite();
                instance.setStatus(value);
                return this;
            }

            public Builder clearStatus() {
                copyOnWrite();
                instance.clearStatus();
                return this;
            }
        }
    }

    /**
     * Protobuf type {@code fennelin.api.circle.operation.v1.GetPostStatsResponse}
     */
    public static final class Builder extends
            GeneratedMessageLite.Builder<GetPostStatsResponse, GetPostStatsResponse.Builder>
            implements GetPostStatsResponseOrBuilder {
        // Construct using GetPostStatsResponse.newBuilder()

        private Builder() {
            super(DEFAULT_INSTANCE);
        }

        /**
         * repeated .fennelin.api.circle.operation.v1.GetPostStatsResponse.PostStats stats = 1;
         *
         * @return A list containing the stats.
         */
        @Override
        public List<PostStats> getStatsList() {
            return Collections.unmodifiableList(instance.getStatsList());
        }

        /**
         * repeated .fennelin.api.circle.operation.v1.GetPostStatsResponse.PostStats stats = 1;
         *
         * @return The count of stats.
         */
        @Override
        public int getStatsCount() {
            return instance.getStatsCount();
        }

        /**
         * repeated .fennelin.api.circle.operation.v1.GetPostStatsResponse.PostStats stats = 1;
         *
         * @param index The index of the element to return.
         * @return The stats at the given index.
         */
        @Override
        public PostStats getStats(int index) {
            return instance.getStats(index);
        }

        /**
         * repeated .fennelin.api.circle.operation.v1.GetPostStatsResponse.PostStats stats = 1;
         *
         * @param index The index to set the value at.
         * @param value The stats to set.
         */
        public Builder setStats(int index, PostStats value) {
            copyOnWrite();
            instance.setStats(index, value);
            return this;
        }

        /**
         * repeated .fennelin.api.circle.operation.v1.GetPostStatsResponse.PostStats stats = 1;
         */
        public Builder setStats(int index, PostStats.Builder builderForValue) {
            copyOnWrite();
            instance.setStats(index, builderForValue.build());
            return this;
        }

        /**
         * repeated .fennelin.api.circle.operation.v1.GetPostStatsResponse.PostStats stats = 1;
         *
         * @param value The stats to add.
         */
        public Builder addStats(PostStats value) {
            copyOnWrite();
            instance.addStats(value);
            return this;
        }

        /**
         * repeated .fennelin.api.circle.operation.v1.GetPostStatsResponse.PostStats stats = 1;
         *
         * @param index The index to add the value at.
         * @param value The stats to add.
         */
        public Builder addStats(int index, PostStats value) {
            copyOnWrite();
            instance.addStats(index, value);
            return this;
        }

        /**
         * repeated .fennelin.api.circle.operation.v1.GetPostStatsResponse.PostStats stats = 1;
         */
        public Builder addStats(PostStats.Builder builderForValue) {
            copyOnWrite();
            instance.addStats(builderForValue.build());
            return this;
        }

        /**
         * repeated .fennelin.api.circle.operation.v1.GetPostStatsResponse.PostStats stats = 1;
         */
        public Builder addStats(int index, PostStats.Builder builderForValue) {
            copyOnWrite();
            instance.addStats(index, builderForValue.build());
            return this;
        }

        /**
         * repeated .fennelin.api.circle.operation.v1.GetPostStatsResponse.PostStats stats = 1;
         *
         * @param values The stats to add.
         */
        public Builder addAllStats(Iterable<? extends PostStats> values) {
            copyOnWrite();
            instance.addAllStats(values);
            return this;
        }

        /**
         * repeated .fennelin.api.circle.operation.v1.GetPostStatsResponse.PostStats stats = 1;
         */
        public Builder clearStats() {
            copyOnWrite();
            instance.clearStats();
            return this;
        }

        /**
         * repeated .fennelin.api.circle.operation.v1.GetPostStatsResponse.PostStats stats = 1;
         */
        public Builder removeStats(int index) {
            copyOnWrite();
            instance.removeStats(index);
            return this;
        }
    }

    @SuppressWarnings("unchecked")
    @Override
    protected final Object dynamicMethod(MethodToInvoke method, Object arg0, Object arg1) {
        return switch (method) {
            case NEW_MUTABLE_INSTANCE -> new GetPostStatsResponse();
            case NEW_BUILDER -> new Builder();
            case BUILD_MESSAGE_INFO -> {
                Object[] objects = {"stats_",
                        PostStats.class
                };
                String info = "\u0000\u0001\u0000\u0000\u0001\u0001\u0001\u0000\u0001\u0000\u0001"
                        + "\u001b";
                yield newMessageInfo(DEFAULT_INSTANCE, info, objects);
            }
            case GET_DEFAULT_INSTANCE -> DEFAULT_INSTANCE;
            case GET_PARSER -> {
                Parser<GetPostStatsResponse> parser = PARSER;
                if (parser == null) {
                    synchronized (GetPostStatsResponse.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser = new DefaultInstanceBasedParser<>(DEFAULT_INSTANCE);
                            PARSER = parser;
                        }
                    }
                }
                yield parser;
            }
            case GET_MEMOIZED_IS_INITIALIZED -> (byte) 1;
            case SET_MEMOIZED_IS_INITIALIZED -> null;
            default -> throw new UnsupportedOperationException();
        };
    }

    /**
     * repeated .fennelin.api.circle.operation.v1.GetPostStatsResponse.PostStats stats = 1;
     *
     * @return A list containing the stats.
     */
    @Override
    public List<PostStats> getStatsList() {
        return stats_;
    }

    /**
     * repeated .fennelin.api.circle.operation.v1.GetPostStatsResponse.PostStats stats = 1;
     */
    public List<? extends PostStatsOrBuilder> getStatsOrBuilderList() {
        return stats_;
    }

    /**
     * repeated .fennelin.api.circle.operation.v1.GetPostStatsResponse.PostStats stats = 1;
     *
     * @return The count of stats.
     */
    @Override
    public int getStatsCount() {
        return stats_.size();
    }

    /**
     * repeated .fennelin.api.circle.operation.v1.GetPostStatsResponse.PostStats stats = 1;
     *
     * @param index The index of the element to return.
     * @return The stats at the given index.
     */
    @Override
    public PostStats getStats(int index) {
        return stats_.get(index);
    }

    /**
     * repeated .fennelin.api.circle.operation.v1.GetPostStatsResponse.PostStats stats = 1;
     */
    public PostStatsOrBuilder getStatsOrBuilder(int index) {
        return stats_.get(index);
    }

    @SuppressWarnings("ReferenceEquality")
    private void ensureStatsIsMutable() {
        Internal.ProtobufList<PostStats> tmp = stats_;
        if (!tmp.isModifiable()) {
            stats_ = GeneratedMessageLite.mutableCopy(tmp);
        }
    }

    private void setStats(int index, PostStats value) {
        value.getClass();
        ensureStatsIsMutable();
        stats_.set(index, value);
    }

    private void addStats(PostStats value) {
        value.getClass();
        ensureStatsIsMutable();
        stats_.add(value);
    }

    private void addStats(int index, PostStats value) {
        value.getClass();
        ensureStatsIsMutable();
        stats_.add(index, value);
    }

    private void addAllStats(Iterable<? extends PostStats> values) {
        ensureStatsIsMutable();
        AbstractMessageLite.addAll(values, stats_);
    }

    private void clearStats() {
        stats_ = emptyProtobufList();
    }

    private void removeStats(int index) {
        ensureStatsIsMutable();
        stats_.remove(index);
    }

    public static GetPostStatsResponse parseFrom(ByteBuffer data) throws InvalidProtocolBufferException {
        return parseFrom(DEFAULT_INSTANCE, data);
    }

    public static GetPostStatsResponse parseFrom(ByteBuffer data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static GetPostStatsResponse parseFrom(ByteString data) throws InvalidProtocolBufferException {
        return parseFrom(DEFAULT_INSTANCE, data);
    }

    public static GetPostStatsResponse parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static GetPostStatsResponse parseFrom(byte[] data) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static GetPostStatsResponse parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static GetPostStatsResponse parseFrom(InputStream input) throws IOException {
        return parseFrom(DEFAULT_INSTANCE, input);
    }

    public static GetPostStatsResponse parseFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
        return parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static GetPostStatsResponse parseDelimitedFrom(InputStream input) throws IOException {
        return parseDelimitedFrom(DEFAULT_INSTANCE, input);
    }

    public static GetPostStatsResponse parseDelimitedFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
        return parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static GetPostStatsResponse parseFrom(CodedInputStream input) throws IOException {
        return parseFrom(DEFAULT_INSTANCE, input);
    }

    public static GetPostStatsResponse parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
        return parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static Builder newBuilder() {
        return DEFAULT_INSTANCE.createBuilder();
    }

    public static Builder newBuilder(GetPostStatsResponse prototype) {
        return DEFAULT_INSTANCE.createBuilder(prototype);
    }

    public static GetPostStatsResponse getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static Parser<GetPostStatsResponse> parser() {
        return DEFAULT_INSTANCE.getParserForType();
    }

    static {
        GetPostStatsResponse defaultInstance = new GetPostStatsResponse();
        DEFAULT_INSTANCE = defaultInstance;
        GeneratedMessageLite.registerDefaultInstance(GetPostStatsResponse.class, defaultInstance);
    }

    /**
     * Read access to the fields of {@link PostStats} and its builder.
     */
    public interface PostStatsOrBuilder extends MessageLiteOrBuilder {
        long getCommentCount();

        long getMedianTime();

        String getPostId();

        ByteString getPostIdBytes();

        long getShowCountStats();

        PostStatusEnum getStatus();

        int getStatusValue();

        long getViewCountStats();
    }
}

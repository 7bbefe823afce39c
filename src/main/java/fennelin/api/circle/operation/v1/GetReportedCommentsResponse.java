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

import fennelin.api.common.paging.v1.PagingResponse;
import fennelin.api.v1.rpc.Status;

public final class GetReportedCommentsResponse extends GeneratedMessageLite<GetReportedCommentsResponse, GetReportedCommentsResponse.Builder> implements GetReportedCommentsResponseOrBuilder {

    public static final int COMMENTS_FIELD_NUMBER = 1;

    public static final int PAGING_RESPONSE_FIELD_NUMBER = 2;

    private static final GetReportedCommentsResponse DEFAULT_INSTANCE = new GetReportedCommentsResponse();

    public static final int ERROR_FIELD_NUMBER = 3;

    public static final int REPORTED_COUNT_FIELD_NUMBER = 4;

    private static volatile Parser<GetReportedCommentsResponse> PARSER = null;

    private Status error_;

    private Internal.ProtobufList<ReportedComment> comments_ = emptyProtobufList();

    private PagingResponse pagingResponse_;

    static {
        GeneratedMessageLite.registerDefaultInstance(GetReportedCommentsResponse.class, DEFAULT_INSTANCE);
    }

    private GetReportedCommentsResponse() {}

    public boolean hasPagingResponse() {
        return (this.pagingResponse_ != null);
    }

    public PagingResponse getPagingResponse() {
        return (this.pagingResponse_ == null) ? PagingResponse.getDefaultInstance() : this.pagingResponse_;
    }

    private void setPagingResponse(PagingResponse value) {
        value.getClass();
        this.pagingResponse_ = value;
    }

    private void mergePagingResponse(PagingResponse value) {
        value.getClass();
        if (this.pagingResponse_ != null && this.pagingResponse_ != PagingResponse.getDefaultInstance()) {
            this.pagingResponse_ = PagingResponse.newBuilder(this.pagingResponse_).mergeFrom(value).buildPartial();
        } else {
            this.pagingResponse_ = value;
        }
    }

    private void clearPagingResponse() {
        this.pagingResponse_ = null;
    }

    public static final class ReportedComment extends GeneratedMessageLite<ReportedComment, ReportedComment.Builder> implements ReportedCommentOrBuilder {

        public static final int COMMENT_FIELD_NUMBER = 1;

        public static final int REPORTED_COUNT_FIELD_NUMBER = 2;

        public static final int TIME_FIELD_NUMBER = 3;

        public static final int PROCESSOR_FIELD_NUMBER = 4;

        public static final int REPORT_ID_FIELD_NUMBER = 5;

        private static final ReportedComment DEFAULT_INSTANCE = new ReportedComment();

        private static volatile Parser<ReportedComment> PARSER = null;

        private Comment comment_;

        private int reportedCount_;

        private long time_;

        private AccountInfo processor_;

        private String reportId_ = "";

        static {
            GeneratedMessageLite.registerDefaultInstance(ReportedComment.class, DEFAULT_INSTANCE);
        }

        private ReportedComment() {}

        public boolean hasComment() {
            return (this.comment_ != null);
        }

        public Comment getComment() {
            return (this.comment_ == null) ? Comment.getDefaultInstance() : this.comment_;
        }

        private void setComment(Comment value) {
            value.getClass();
            this.comment_ = value;
        }

        private void mergeComment(Comment value) {
            value.getClass();
            if (this.comment_ != null && this.comment_ != Comment.getDefaultInstance()) {
                this.comment_ = Comment.newBuilder(this.comment_).mergeFrom(value).buildPartial();
            } else {
                this.comment_ = value;
            }
        }

        private void clearComment() {
            this.comment_ = null;
        }

        public int getReportedCount() {
            return this.reportedCount_;
        }

        private void setReportedCount(int value) {
            this.reportedCount_ = value;
        }

        private void clearReportedCount() {
            this.reportedCount_ = 0;
        }

        public long getTime() {
            return this.time_;
        }

        private void setTime(long value) {
            this.time_ = value;
        }

        private void clearTime() {
            this.time_ = 0L;
        }

        public boolean hasProcessor() {
            return (this.processor_ != null);
        }

        public AccountInfo getProcessor() {
            return (this.processor_ == null) ? AccountInfo.getDefaultInstance() : this.processor_;
        }

        private void setProcessor(AccountInfo value) {
            value.getClass();
            this.processor_ = value;
        }

        private void mergeProcessor(AccountInfo value) {
            value.getClass();
            if (this.processor_ != null && this.processor_ != AccountInfo.getDefaultInstance()) {
                this.processor_ = AccountInfo.newBuilder(this.processor_).mergeFrom(value).buildPartial();
            } else {
                this.processor_ = value;
            }
        }

        private void clearProcessor() {
            this.processor_ = null;
        }

        public String getReportId() {
            return this.reportId_;
        }

        public ByteString getReportIdBytes() {
            return ByteString.copyFromUtf8(this.reportId_);
        }

        private void setReportId(String value) {
            value.getClass();
            this.reportId_ = value;
        }

        private void clearReportId() {
            this.reportId_ = getDefaultInstance().getReportId();
        }

        private void setReportIdBytes(ByteString value) {
            checkByteStringIsUtf8(value);
            this.reportId_ = value.toStringUtf8();
        }

        public static ReportedComment parseFrom(ByteBuffer data) throws InvalidProtocolBufferException {
            return (ReportedComment) parseFrom(DEFAULT_INSTANCE, data);
        }

        public static ReportedComment parseFrom(ByteBuffer data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return (ReportedComment) parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
        }

        public static ReportedComment parseFrom(ByteString data) throws InvalidProtocolBufferException {
            return (ReportedComment) parseFrom(DEFAULT_INSTANCE, data);
        }

        public static ReportedComment parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return (ReportedComment) parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
        }

        public static ReportedComment parseFrom(byte[] data) throws InvalidProtocolBufferException {
            return (ReportedComment) parseFrom(DEFAULT_INSTANCE, data);
        }

        public static ReportedComment parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return (ReportedComment) parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
        }

        public static ReportedComment parseFrom(InputStream input) throws IOException {
            return (ReportedComment) parseFrom(DEFAULT_INSTANCE, input);
        }

        public static ReportedComment parseFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
            return (ReportedComment) parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
        }

        public static ReportedComment parseDelimitedFrom(InputStream input) throws IOException {
            return (ReportedComment) parseDelimitedFrom(DEFAULT_INSTANCE, input);
        }

        public static ReportedComment parseDelimitedFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
            return (ReportedComment) parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
        }

        public static ReportedComment parseFrom(CodedInputStream input) throws IOException {
            return (ReportedComment) parseFrom(DEFAULT_INSTANCE, input);
        }

        public static ReportedComment parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
            return (ReportedComment) parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
        }

        public static Builder newBuilder() {
            return (Builder) DEFAULT_INSTANCE.createBuilder();
        }

        public static Builder newBuilder(ReportedComment prototype) {
            return (Builder) DEFAULT_INSTANCE.createBuilder(prototype);
        }

        protected final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke method, Object arg0, Object arg1) {
            Parser<ReportedComment> parser;
            switch (method) {
                case BUILD_MESSAGE_INFO:
                    return newMessageInfo(DEFAULT_INSTANCE, "\0\u0005\0\0\u0001\u0005\u0005\0\0\0\u0001\t\u0002\u000b\u0003\u0003\u0004\t\u0005\u0208", new Object[] {"comment_", "reportedCount_", "time_", "processor_", "reportId_"});
                case NEW_MUTABLE_INSTANCE:
                    return new ReportedComment();
                case NEW_BUILDER:
                    return new Builder();
                case GET_DEFAULT_INSTANCE:
                    return DEFAULT_INSTANCE;
                case GET_PARSER:
                    parser = PARSER;
                    if (parser == null)
                        synchronized (ReportedComment.class) {
                            parser = PARSER;
                            if (parser == null) {
                                parser = new GeneratedMessageLite.DefaultInstanceBasedParser<>(DEFAULT_INSTANCE);
                                PARSER = parser;
                            }
                        }
                    return parser;
                case GET_MEMOIZED_IS_INITIALIZED:
                    return Byte.valueOf((byte)1);
                case SET_MEMOIZED_IS_INITIALIZED:
                    return null;
            }
            throw new UnsupportedOperationException();
        }

        public static ReportedComment getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        public static Parser<ReportedComment> parser() {
            return DEFAULT_INSTANCE.getParserForType();
        }

        public static final class Builder extends GeneratedMessageLite.Builder<ReportedComment, Builder> implements GetReportedCommentsResponse.ReportedCommentOrBuilder {
            private Builder() {
                super(GetReportedCommentsResponse.ReportedComment.DEFAULT_INSTANCE);
            }

            public boolean hasComment() {
                return ((GetReportedCommentsResponse.ReportedComment)this.instance).hasComment();
            }

            public Comment getComment() {
                return ((GetReportedCommentsResponse.ReportedComment)this.instance).getComment();
            }

            public Builder setComment(Comment value) {
                copyOnWrite();
                ((GetReportedCommentsResponse.ReportedComment)this.instance).setComment(value);
                return this;
            }

            public Builder setComment(Comment.Builder builderForValue) {
                copyOnWrite();
                ((GetReportedCommentsResponse.ReportedComment)this.instance).setComment((Comment)builderForValue.build());
                return this;
            }

            public Builder mergeComment(Comment value) {
                copyOnWrite();
                ((GetReportedCommentsResponse.ReportedComment)this.instance).mergeComment(value);
                return this;
            }

            public Builder clearComment() {
                copyOnWrite();
                ((GetReportedCommentsResponse.ReportedComment)this.instance).clearComment();
                return this;
            }

            public int getReportedCount() {
                return ((GetReportedCommentsResponse.ReportedComment)this.instance).getReportedCount();
            }

            public Builder setReportedCount(int value) {
                copyOnWrite();
                ((GetReportedCommentsResponse.ReportedComment)this.instance).setReportedCount(value);
                return this;
            }

            public Builder clearReportedCount() {
                copyOnWrite();
                ((GetReportedCommentsResponse.ReportedComment)this.instance).clearReportedCount();
                return this;
            }

            public long getTime() {
                return ((GetReportedCommentsResponse.ReportedComment)this.instance).getTime();
            }

            public Builder setTime(long value) {
                copyOnWrite();
                ((GetReportedCommentsResponse.ReportedComment)this.instance).setTime(value);
                return this;
            }

            public Builder clearTime() {
                copyOnWrite();
                ((GetReportedCommentsResponse.ReportedComment)this.instance).clearTime();
                return this;
            }

            public boolean hasProcessor() {
                return ((GetReportedCommentsResponse.ReportedComment)this.instance).hasProcessor();
            }

            public AccountInfo getProcessor() {
                return ((GetReportedCommentsResponse.ReportedComment)this.instance).getProcessor();
            }

            public Builder setProcessor(AccountInfo value) {
                copyOnWrite();
                ((GetReportedCommentsResponse.ReportedComment)this.instance).setProcessor(value);
                return this;
            }

            public Builder setProcessor(AccountInfo.Builder builderForValue) {
                copyOnWrite();
                ((GetReportedCommentsResponse.ReportedComment)this.instance).setProcessor((AccountInfo)builderForValue.build());
                return this;
            }

            public Builder mergeProcessor(AccountInfo value) {
                copyOnWrite();
                ((GetReportedCommentsResponse.ReportedComment)this.instance).mergeProcessor(value);
                return this;
            }

            public Builder clearProcessor() {
                copyOnWrite();
                ((GetReportedCommentsResponse.ReportedComment)this.instance).clearProcessor();
                return this;
            }

            public String getReportId() {
                return ((GetReportedCommentsResponse.ReportedComment)this.instance).getReportId();
            }

            public ByteString getReportIdBytes() {
                return ((GetReportedCommentsResponse.ReportedComment)this.instance).getReportIdBytes();
            }

            public Builder setReportId(String value) {
                copyOnWrite();
                ((GetReportedCommentsResponse.ReportedComment)this.instance).setReportId(value);
                return this;
            }

            public Builder clearReportId() {
                copyOnWrite();
                ((GetReportedCommentsResponse.ReportedComment)this.instance).clearReportId();
                return this;
            }

            public Builder setReportIdBytes(ByteString value) {
                copyOnWrite();
                ((GetReportedCommentsResponse.ReportedComment)this.instance).setReportIdBytes(value);
                return this;
            }
        }
    }

    public boolean hasError() {
        return (this.error_ != null);
    }

    public Status getError() {
        return (this.error_ == null) ? Status.getDefaultInstance() : this.error_;
    }

    private void setError(Status value) {
        value.getClass();
        this.error_ = value;
    }

    private void mergeError(Status value) {
        value.getClass();
        if (this.error_ != null && this.error_ != Status.getDefaultInstance()) {
            this.error_ = Status.newBuilder(this.error_).mergeFrom(value).buildPartial();
        } else {
            this.error_ = value;
        }
    }

    private void clearError() {
        this.error_ = null;
    }

    private long reportedCount_;

    public long getReportedCount() {
        return this.reportedCount_;
    }

    private void setReportedCount(long value) {
        this.reportedCount_ = value;
    }

    private void clearReportedCount() {
        this.reportedCount_ = 0L;
    }

    public static GetReportedCommentsResponse parseFrom(ByteBuffer data) throws InvalidProtocolBufferException {
        return (GetReportedCommentsResponse) parseFrom(DEFAULT_INSTANCE, data);
    }

    public static GetReportedCommentsResponse parseFrom(ByteBuffer data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return (GetReportedCommentsResponse) parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static GetReportedCommentsResponse parseFrom(ByteString data) throws InvalidProtocolBufferException {
        return (GetReportedCommentsResponse) parseFrom(DEFAULT_INSTANCE, data);
    }

    public static GetReportedCommentsResponse parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return (GetReportedCommentsResponse) parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static GetReportedCommentsResponse parseFrom(byte[] data) throws InvalidProtocolBufferException {
        return (GetReportedCommentsResponse) parseFrom(DEFAULT_INSTANCE, data);
    }

    public static GetReportedCommentsResponse parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return (GetReportedCommentsResponse) parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static GetReportedCommentsResponse parseFrom(InputStream input) throws IOException {
        return (GetReportedCommentsResponse) parseFrom(DEFAULT_INSTANCE, input);
    }

    public static GetReportedCommentsResponse parseFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
        return (GetReportedCommentsResponse) parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static GetReportedCommentsResponse parseDelimitedFrom(InputStream input) throws IOException {
        return (GetReportedCommentsResponse) parseDelimitedFrom(DEFAULT_INSTANCE, input);
    }

    public static GetReportedCommentsResponse parseDelimitedFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
        return (GetReportedCommentsResponse) parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static GetReportedCommentsResponse parseFrom(CodedInputStream input) throws IOException {
        return (GetReportedCommentsResponse) parseFrom(DEFAULT_INSTANCE, input);
    }

    public static GetReportedCommentsResponse parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
        return (GetReportedCommentsResponse) parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static interface ReportedCommentOrBuilder extends MessageLiteOrBuilder {
        Comment getComment();

        AccountInfo getProcessor();

        String getReportId();

        ByteString getReportIdBytes();

        int getReportedCount();

        long getTime();

        boolean hasComment();

        boolean hasProcessor();
    }

    public List<ReportedComment> getCommentsList() {
        return this.comments_;
    }

    public List<? extends ReportedCommentOrBuilder> getCommentsOrBuilderList() {
        return this.comments_;
    }

    public int getCommentsCount() {
        return this.comments_.size();
    }

    public ReportedComment getComments(int index) {
        return this.comments_.get(index);
    }

    public ReportedCommentOrBuilder getCommentsOrBuilder(int index) {
        return this.comments_.get(index);
    }

    private void ensureCommentsIsMutable() {
        Internal.ProtobufList<ReportedComment> tmp = this.comments_;
        if (!tmp.isModifiable())
            this.comments_ = GeneratedMessageLite.mutableCopy(tmp);
    }

    private void setComments(int index, ReportedComment value) {
        value.getClass();
        ensureCommentsIsMutable();
        this.comments_.set(index, value);
    }

    private void addComments(ReportedComment value) {
        value.getClass();
        ensureCommentsIsMutable();
        this.comments_.add(value);
    }

    private void addComments(int index, ReportedComment value) {
        value.getClass();
        ensureCommentsIsMutable();
        this.comments_.add(index, value);
    }

    private void addAllComments(Iterable<? extends ReportedComment> values) {
        ensureCommentsIsMutable();
        AbstractMessageLite.addAll(values, this.comments_);
    }

    private void clearComments() {
        this.comments_ = GeneratedMessageLite.emptyProtobufList();
    }

    private void removeComments(int index) {
        ensureCommentsIsMutable();
        this.comments_.remove(index);
    }

    public static final class Builder extends GeneratedMessageLite.Builder<GetReportedCommentsResponse, Builder> implements GetReportedCommentsResponseOrBuilder {
        private Builder() {
            super(GetReportedCommentsResponse.DEFAULT_INSTANCE);
        }

        public List<GetReportedCommentsResponse.ReportedComment> getCommentsList() {
            return Collections.unmodifiableList(((GetReportedCommentsResponse)this.instance).getCommentsList());
        }

        public int getCommentsCount() {
            return ((GetReportedCommentsResponse)this.instance).getCommentsCount();
        }

        public GetReportedCommentsResponse.ReportedComment getComments(int index) {
            return ((GetReportedCommentsResponse)this.instance).getComments(index);
        }

        public Builder setComments(int index, GetReportedCommentsResponse.ReportedComment value) {
            copyOnWrite();
            ((GetReportedCommentsResponse)this.instance).setComments(index, value);
            return this;
        }

        public Builder setComments(int index, GetReportedCommentsResponse.ReportedComment.Builder builderForValue) {
            copyOnWrite();
            ((GetReportedCommentsResponse)this.instance).setComments(index, builderForValue.build());
            return this;
        }

        public Builder addComments(GetReportedCommentsResponse.ReportedComment value) {
            copyOnWrite();
            ((GetReportedCommentsResponse)this.instance).addComments(value);
            return this;
        }

        public Builder addComments(int index, GetReportedCommentsResponse.ReportedComment value) {
            copyOnWrite();
            ((GetReportedCommentsResponse)this.instance).addComments(index, value);
            return this;
        }

        public Builder addComments(GetReportedCommentsResponse.ReportedComment.Builder builderForValue) {
            copyOnWrite();
            ((GetReportedCommentsResponse)this.instance).addComments(builderForValue.build());
            return this;
        }

        public Builder addComments(int index, GetReportedCommentsResponse.ReportedComment.Builder builderForValue) {
            copyOnWrite();
            ((GetReportedCommentsResponse)this.instance).addComments(index, builderForValue.build());
            return this;
        }

        public Builder addAllComments(Iterable<? extends GetReportedCommentsResponse.ReportedComment> values) {
            copyOnWrite();
            ((GetReportedCommentsResponse)this.instance).addAllComments(values);
            return this;
        }

        public Builder clearComments() {
            copyOnWrite();
            ((GetReportedCommentsResponse)this.instance).clearComments();
            return this;
        }

        public Builder removeComments(int index) {
            copyOnWrite();
            ((GetReportedCommentsResponse)this.instance).removeComments(index);
            return this;
        }

        public boolean hasPagingResponse() {
            return ((GetReportedCommentsResponse)this.instance).hasPagingResponse();
        }

        public PagingResponse getPagingResponse() {
            return ((GetReportedCommentsResponse)this.instance).getPagingResponse();
        }

        public Builder setPagingResponse(PagingResponse value) {
            copyOnWrite();
            ((GetReportedCommentsResponse)this.instance).setPagingResponse(value);
            return this;
        }

        public Builder setPagingResponse(PagingResponse.Builder builderForValue) {
            copyOnWrite();
            ((GetReportedCommentsResponse)this.instance).setPagingResponse((PagingResponse)builderForValue.build());
            return this;
        }

        public Builder mergePagingResponse(PagingResponse value) {
            copyOnWrite();
            ((GetReportedCommentsResponse)this.instance).mergePagingResponse(value);
            return this;
        }

        public Builder clearPagingResponse() {
            copyOnWrite();
            ((GetReportedCommentsResponse)this.instance).clearPagingResponse();
            return this;
        }

        public boolean hasError() {
            return ((GetReportedCommentsResponse)this.instance).hasError();
        }

        public Status getError() {
            return ((GetReportedCommentsResponse)this.instance).getError();
        }

        public Builder setError(Status value) {
            copyOnWrite();
            ((GetReportedCommentsResponse)this.instance).setError(value);
            return this;
        }

        public Builder setError(Status.Builder builderForValue) {
            copyOnWrite();
            ((GetReportedCommentsResponse)this.instance).setError((Status)builderForValue.build());
            return this;
        }

        public Builder mergeError(Status value) {
            copyOnWrite();
            ((GetReportedCommentsResponse)this.instance).mergeError(value);
            return this;
        }

        public Builder clearError() {
            copyOnWrite();
            ((GetReportedCommentsResponse)this.instance).clearError();
            return this;
        }

        public long getReportedCount() {
            return ((GetReportedCommentsResponse)this.instance).getReportedCount();
        }

        public Builder setReportedCount(long value) {
            copyOnWrite();
            ((GetReportedCommentsResponse)this.instance).setReportedCount(value);
            return this;
        }

        public Builder clearReportedCount() {
            copyOnWrite();
            ((GetReportedCommentsResponse)this.instance).clearReportedCount();
            return this;
        }
    }

    public static Builder newBuilder() {
        return (Builder) DEFAULT_INSTANCE.createBuilder();
    }

    public static Builder newBuilder(GetReportedCommentsResponse prototype) {
        return (Builder) DEFAULT_INSTANCE.createBuilder(prototype);
    }

    protected final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke method, Object arg0, Object arg1) {
        Parser<GetReportedCommentsResponse> parser;
        switch (method) {
            case BUILD_MESSAGE_INFO:
                return newMessageInfo(DEFAULT_INSTANCE, "\0\u0004\0\0\u0001\u0004\u0004\0\u0001\0\u0001\u001b\u0002\t\u0003\t\u0004\u0003", new Object[] {"comments_", ReportedComment.class, "pagingResponse_", "error_", "reportedCount_"});
            case NEW_MUTABLE_INSTANCE:
                return new GetReportedCommentsResponse();
            case NEW_BUILDER:
                return new Builder();
            case GET_DEFAULT_INSTANCE:
                return DEFAULT_INSTANCE;
            case GET_PARSER:
                parser = PARSER;
                if (parser == null)
                    synchronized (GetReportedCommentsResponse.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser = new GeneratedMessageLite.DefaultInstanceBasedParser<>(DEFAULT_INSTANCE);
                            PARSER = parser;
                        }
                    }
                return parser;
            case GET_MEMOIZED_IS_INITIALIZED:
                return Byte.valueOf((byte)1);
            case SET_MEMOIZED_IS_INITIALIZED:
                return null;
        }
        throw new UnsupportedOperationException();
    }

    public static GetReportedCommentsResponse getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static Parser<GetReportedCommentsResponse> parser() {
        return DEFAULT_INSTANCE.getParserForType();
    }
}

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

/**
 * Protobuf type {@code fennelin.api.circle.operation.v1.GetReportedPostsResponse}
 */
public final class GetReportedPostsResponse extends GeneratedMessageLite<GetReportedPostsResponse, GetReportedPostsResponse.Builder> implements GetReportedPostsResponseOrBuilder {
  private GetReportedPostsResponse() {
  }
  public interface ReportedPostOrBuilder extends MessageLiteOrBuilder {

    /**
     * <pre>
     * Get reported post.
     * </pre>
     *
     * <code>PostInfo post = 1;</code>
     * @return Whether the post field is set.
     */
    boolean hasPost();
    /**
     * <pre>
     * Get reported post.
     * </pre>
     *
     * <code>PostInfo post = 1;</code>
     * @return The post.
     */
    PostInfo getPost();

    /**
     * <pre>
     * The number of people who reported it.
     * </pre>
     *
     * <code>uint32 reported_count = 2;</code>
     * @return The reportedCount.
     */
    int getReportedCount();

    /**
     * <pre>
     * The reported time of the latest report.
     * </pre>
     *
     * <code>uint64 time = 3;</code>
     * @return The time.
     */
    long getTime();

    /**
     * <pre>
     * Processor's account info.
     * </pre>
     *
     * <code>AccountInfo processor = 4;</code>
     * @return Whether the processor field is set.
     */
    boolean hasProcessor();
    /**
     * <pre>
     * Processor's account info.
     * </pre>
     *
     * <code>AccountInfo processor = 4;</code>
     * @return The processor.
     */
    AccountInfo getProcessor();

    /**
     * <pre>
     * Report ID of reported post.
     * </pre>
     *
     * <code>string report_id = 5;</code>
     * @return The reportId.
     */
    String getReportId();
    /**
     * <pre>
     * Report ID of reported post.
     * </pre>
     *
     * <code>string report_id = 5;</code>
     * @return The bytes for reportId.
     */
    ByteString
        getReportIdBytes();
  }
  /**
   * Protobuf type {@code fennelin.api.circle.operation.v1.GetReportedPostsResponse.ReportedPost}
   */
  public static final class ReportedPost extends
      GeneratedMessageLite<
          ReportedPost, ReportedPost.Builder> implements
      // @@protoc_insertion_point(message_implements:fennelin.api.circle.operation.v1.GetReportedPostsResponse.ReportedPost)
      ReportedPostOrBuilder {
    private ReportedPost() {
      reportId_ = "";
    }
    public static final int POST_FIELD_NUMBER = 1;
    private PostInfo post_;
    /**
     * <pre>
     * Get reported post.
     * </pre>
     *
     * <code>PostInfo post = 1;</code>
     */
    @Override
    public boolean hasPost() {
      return post_ != null;
    }
    /**
     * <pre>
     * Get reported post.
     * </pre>
     *
     * <code>PostInfo post = 1;</code>
     */
    @Override
    public PostInfo getPost() {
      return post_ == null ? PostInfo.getDefaultInstance() : post_;
    }
    /**
     * <pre>
     * Get reported post.
     * </pre>
     *
     * <code>PostInfo post = 1;</code>
     */
    private void setPost(PostInfo value) {
      value.getClass();
  post_ = value;
      
      }
    /**
     * <pre>
     * Get reported post.
     * </pre>
     *
     * <code>PostInfo post = 1;</code>
     */
    @SuppressWarnings("ReferenceEquality")
    private void mergePost(PostInfo value) {
      value.getClass();
  if (post_ != null &&
        post_ != PostInfo.getDefaultInstance()) {
      post_ =
        PostInfo.newBuilder(post_).mergeFrom(value).buildPartial();
    } else {
      post_ = value;
    }
  
    }
    /**
     * <pre>
     * Get reported post.
     * </pre>
     *
     * <code>PostInfo post = 1;</code>
     */
  private void clearPost() {  post_ = null;
  }

    public static final int REPORTED_COUNT_FIELD_NUMBER = 2;
    private int reportedCount_;
    /**
     * <pre>
     * The number of people who reported it.
     * </pre>
     *
     * <code>uint32 reported_count = 2;</code>
     */
    @Override
    public int getReportedCount() {
      return reportedCount_;
    }
    /**
     * <pre>
     * The number of people who reported it.
     * </pre>
     *
     * <code>uint32 reported_count = 2;</code>
     */
    private void setReportedCount(int value) {
      
      reportedCount_ = value;
    }
    /**
     * <pre>
     * The number of people who reported it.
     * </pre>
     *
     * <code>uint32 reported_count = 2;</code>
     */
    private void clearReportedCount() {
      
      reportedCount_ = 0;
    }

    public static final int TIME_FIELD_NUMBER = 3;
    private long time_;
    /**
     * <pre>
     * The reported time of the latest report.
     * </pre>
     *
     * <code>uint64 time = 3;</code>
     */
    @Override
    public long getTime() {
      return time_;
    }
    /**
     * <pre>
     * The reported time of the latest report.
     * </pre>
     *
     * <code>uint64 time = 3;</code>
     */
    private void setTime(long value) {
      
      time_ = value;
    }
    /**
     * <pre>
     * The reported time of the latest report.
     * </pre>
     *
     * <code>uint64 time = 3;</code>
     */
    private void clearTime() {
      
      time_ = 0L;
    }

    public static final int PROCESSOR_FIELD_NUMBER = 4;
    private AccountInfo processor_;
    /**
     * <pre>
     * Processor's account info.
     * </pre>
     *
     * <code>AccountInfo processor = 4;</code>
     */
    @Override
    public boolean hasProcessor() {
      return processor_ != null;
    }
    /**
     * <pre>
     * Processor's account info.
     * </pre>
     *
     * <code>AccountInfo processor = 4;</code>
     */
    @Override
    public AccountInfo getProcessor() {
      return processor_ == null ? AccountInfo.getDefaultInstance() : processor_;
    }
    /**
     * <pre>
     * Processor's account info.
     * </pre>
     *
     * <code>AccountInfo processor = 4;</code>
     */
    private void setProcessor(AccountInfo value) {
      value.getClass();
  processor_ = value;
      
      }
    /**
     * <pre>
     * Processor's account info.
     * </pre>
     *
     * <code>AccountInfo processor = 4;</code>
     */
    @SuppressWarnings("ReferenceEquality")
    private void mergeProcessor(AccountInfo value) {
      value.getClass();
  if (processor_ != null &&
        processor_ != AccountInfo.getDefaultInstance()) {
      processor_ =
        AccountInfo.newBuilder(processor_).mergeFrom(value).buildPartial();
    } else {
      processor_ = value;
    }
  
    }
    /**
     * <pre>
     * Processor's account info.
     * </pre>
     *
     * <code>AccountInfo processor = 4;</code>
     */
  private void clearProcessor() {  processor_ = null;
  }

    public static final int REPORT_ID_FIELD_NUMBER = 5;
    private String reportId_;
    /**
     * <pre>
     * Report ID of reported post.
     * </pre>
     *
     * <code>string report_id = 5;</code>
     */
    @Override
    public String getReportId() {
      return reportId_;
    }
    /**
     * <pre>
     * Report ID of reported post.
     * </pre>
     *
     * <code>string report_id = 5;</code>
     */
    @Override
    public ByteString
        getReportIdBytes() {
      return ByteString.copyFromUtf8(reportId_);
    }
    /**
     * <pre>
     * Report ID of reported post.
     * </pre>
     *
     * <code>string report_id = 5;</code>
     */
    private void setReportId(
        String value) {
      value.getClass();
  reportId_ = value;
    }
    /**
     * <pre>
     * Report ID of reported post.
     * </pre>
     *
     * <code>string report_id = 5;</code>
     */
    private void clearReportId() {
      
      reportId_ = getDefaultInstance().getReportId();
    }
    /**
     * <pre>
     * Report ID of reported post.
     * </pre>
     *
     * <code>string report_id = 5;</code>
     */
    private void setReportIdBytes(
        ByteString value) {
      checkByteStringIsUtf8(value);
      reportId_ = value.toStringUtf8();
      
    }

    public static ReportedPost parseFrom(
        ByteBuffer data)
        throws InvalidProtocolBufferException {
      return GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data);
    }
    public static ReportedPost parseFrom(
        ByteBuffer data,
        ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      return GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static ReportedPost parseFrom(
        ByteString data)
        throws InvalidProtocolBufferException {
      return GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data);
    }
    public static ReportedPost parseFrom(
        ByteString data,
        ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      return GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static ReportedPost parseFrom(byte[] data)
        throws InvalidProtocolBufferException {
      return GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data);
    }
    public static ReportedPost parseFrom(
        byte[] data,
        ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      return GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static ReportedPost parseFrom(InputStream input)
        throws IOException {
      return GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input);
    }
    public static ReportedPost parseFrom(
        InputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws IOException {
      return GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input, extensionRegistry);
    }
    public static ReportedPost parseDelimitedFrom(InputStream input)
        throws IOException {
      return parseDelimitedFrom(DEFAULT_INSTANCE, input);
    }
    public static ReportedPost parseDelimitedFrom(
        InputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws IOException {
      return parseDelimitedFrom(
          DEFAULT_INSTANCE, input, extensionRegistry);
    }
    public static ReportedPost parseFrom(
        CodedInputStream input)
        throws IOException {
      return GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input);
    }
    public static ReportedPost parseFrom(
        CodedInputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws IOException {
      return GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static Builder newBuilder() {
      return (Builder) DEFAULT_INSTANCE.createBuilder();
    }
    public static Builder newBuilder(ReportedPost prototype) {
      return (Builder) DEFAULT_INSTANCE.createBuilder(prototype);
    }

    /**
     * Protobuf type {@code fennelin.api.circle.operation.v1.GetReportedPostsResponse.ReportedPost}
     */
    public static final class Builder extends
        GeneratedMessageLite.Builder<
          ReportedPost, Builder> implements
        // @@protoc_insertion_point(builder_implements:fennelin.api.circle.operation.v1.GetReportedPostsResponse.ReportedPost)
        ReportedPostOrBuilder {
      // Construct using fennelin.api.circle.operation.v1.GetReportedPostsResponse.ReportedPost.newBuilder()
      private Builder() {
        super(DEFAULT_INSTANCE);
      }


      /**
       * <pre>
       * Get reported post.
       * </pre>
       *
       * <code>PostInfo post = 1;</code>
       */
      @Override
      public boolean hasPost() {
        return instance.hasPost();
      }
      /**
       * <pre>
       * Get reported post.
       * </pre>
       *
       * <code>PostInfo post = 1;</code>
       */
      @Override
      public PostInfo getPost() {
        return instance.getPost();
      }
      /**
       * <pre>
       * Get reported post.
       * </pre>
       *
       * <code>PostInfo post = 1;</code>
       */
      public Builder setPost(PostInfo value) {
        copyOnWrite();
        instance.setPost(value);
        return this;
        }
      /**
       * <pre>
       * Get reported post.
       * </pre>
       *
       * <code>PostInfo post = 1;</code>
       */
      public Builder setPost(
          PostInfo.Builder builderForValue) {
        copyOnWrite();
        instance.setPost(builderForValue.build());

        return this;
      }
      /**
       * <pre>
       * Get reported post.
       * </pre>
       *
       * <code>PostInfo post = 1;</code>
       */
      public Builder mergePost(PostInfo value) {
        copyOnWrite();
        instance.mergePost(value);
        return this;
      }
      /**
       * <pre>
       * Get reported post.
       * </pre>
       *
       * <code>PostInfo post = 1;</code>
       */
      public Builder clearPost() {
        copyOnWrite();
        instance.clearPost();
        return this;
      }

      /**
       * <pre>
       * The number of people who reported it.
       * </pre>
       *
       * <code>uint32 reported_count = 2;</code>
       */
      @Override
      public int getReportedCount() {
        return instance.getReportedCount();
      }
      /**
       * <pre>
       * The number of people who reported it.
       * </pre>
       *
       * <code>uint32 reported_count = 2;</code>
       */
      public Builder setReportedCount(int value) {
        copyOnWrite();
        instance.setReportedCount(value);
        return this;
      }
      /**
       * <pre>
       * The number of people who reported it.
       * </pre>
       *
       * <code>uint32 reported_count = 2;</code>
       */
      public Builder clearReportedCount() {
        copyOnWrite();
        instance.clearReportedCount();
        return this;
      }

      /**
       * <pre>
       * The reported time of the latest report.
       * </pre>
       *
       * <code>uint64 time = 3;</code>
       */
      @Override
      public long getTime() {
        return instance.getTime();
      }
      /**
       * <pre>
       * The reported time of the latest report.
       * </pre>
       *
       * <code>uint64 time = 3;</code>
       */
      public Builder setTime(long value) {
        copyOnWrite();
        instance.setTime(value);
        return this;
      }
      /**
       * <pre>
       * The reported time of the latest report.
       * </pre>
       *
       * <code>uint64 time = 3;</code>
       */
      public Builder clearTime() {
        copyOnWrite();
        instance.clearTime();
        return this;
      }

      /**
       * <pre>
       * Processor's account info.
       * </pre>
       *
       * <code>AccountInfo processor = 4;</code>
       */
      @Override
      public boolean hasProcessor() {
        return instance.hasProcessor();
      }
      /**
       * <pre>
       * Processor's account info.
       * </pre>
       *
       * <code>AccountInfo processor = 4;</code>
       */
      @Override
      public AccountInfo getProcessor() {
        return instance.getProcessor();
      }
      /**
       * <pre>
       * Processor's account info.
       * </pre>
       *
       * <code>AccountInfo processor = 4;</code>
       */
      public Builder setProcessor(AccountInfo value) {
        copyOnWrite();
        instance.setProcessor(value);
        return this;
        }
      /**
       * <pre>
       * Processor's account info.
       * </pre>
       *
       * <code>AccountInfo processor = 4;</code>
       */
      public Builder setProcessor(
          AccountInfo.Builder builderForValue) {
        copyOnWrite();
        instance.setProcessor(builderForValue.build());

        return this;
      }
      /**
       * <pre>
       * Processor's account info.
       * </pre>
       *
       * <code>AccountInfo processor = 4;</code>
       */
      public Builder mergeProcessor(AccountInfo value) {
        copyOnWrite();
        instance.mergeProcessor(value);
        return this;
      }
      /**
       * <pre>
       * Processor's account info.
       * </pre>
       *
       * <code>AccountInfo processor = 4;</code>
       */
      public Builder clearProcessor() {
        copyOnWrite();
        instance.clearProcessor();
        return this;
      }

      /**
       * <pre>
       * Report ID of reported post.
       * </pre>
       *
       * <code>string report_id = 5;</code>
       */
      @Override
      public String getReportId() {
        return instance.getReportId();
      }
      /**
       * <pre>
       * Report ID of reported post.
       * </pre>
       *
       * <code>string report_id = 5;</code>
       */
      @Override
      public ByteString
          getReportIdBytes() {
        return instance.getReportIdBytes();
      }
      /**
       * <pre>
       * Report ID of reported post.
       * </pre>
       *
       * <code>string report_id = 5;</code>
       */
      public Builder setReportId(
          String value) {
        copyOnWrite();
        instance.setReportId(value);
        return this;
      }
      /**
       * <pre>
       * Report ID of reported post.
       * </pre>
       *
       * <code>string report_id = 5;</code>
       */
      public Builder clearReportId() {
        copyOnWrite();
        instance.clearReportId();
        return this;
      }
      /**
       * <pre>
       * Report ID of reported post.
       * </pre>
       *
       * <code>string report_id = 5;</code>
       */
      public Builder setReportIdBytes(
          ByteString value) {
        copyOnWrite();
        instance.setReportIdBytes(value);
        return this;
      }

      // @@protoc_insertion_point(builder_scope:fennelin.api.circle.operation.v1.GetReportedPostsResponse.ReportedPost)
    }
    @Override
    @SuppressWarnings({"unchecked", "fallthrough"})
    protected final Object dynamicMethod(
        MethodToInvoke method,
        Object arg0, Object arg1) {
      switch (method) {
        case NEW_MUTABLE_INSTANCE: {
          return new ReportedPost();
        }
        case NEW_BUILDER: {
          return new Builder();
        }
        case BUILD_MESSAGE_INFO: {
            Object[] objects = new Object[] {
              "post_",
              "reportedCount_",
              "time_",
              "processor_",
              "reportId_",
            };
            String info =
                "\u0000\u0005\u0000\u0000\u0001\u0005\u0005\u0000\u0000\u0000\u0001\t\u0002" +
                "\u000b\u0003\u0003\u0004\t\u0005\u0208";
            return newMessageInfo(DEFAULT_INSTANCE, info, objects);
        }
        case GET_DEFAULT_INSTANCE: {
          return DEFAULT_INSTANCE;
        }
        case GET_PARSER: {
          com.google.protobuf.Parser<ReportedPost> parser = PARSER;
          if (parser == null) {
            synchronized (ReportedPost.class) {
              parser = PARSER;
              if (parser == null) {
                parser =
                    new DefaultInstanceBasedParser<ReportedPost>(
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


    // @@protoc_insertion_point(class_scope:fennelin.api.circle.operation.v1.GetReportedPostsResponse.ReportedPost)
    private static final ReportedPost DEFAULT_INSTANCE;
    static {
      ReportedPost defaultInstance = new ReportedPost();
      // New instances are implicitly immutable so no need to make
      // immutable.
      DEFAULT_INSTANCE = defaultInstance;
      GeneratedMessageLite.registerDefaultInstance(
        ReportedPost.class, defaultInstance);
    }

    public static ReportedPost getDefaultInstance() {
      return DEFAULT_INSTANCE;
    }

    private static volatile com.google.protobuf.Parser<ReportedPost> PARSER;

    public static com.google.protobuf.Parser<ReportedPost> parser() {
      return DEFAULT_INSTANCE.getParserForType();
    }
  }

  public static final int POSTS_FIELD_NUMBER = 1;
  private Internal.ProtobufList<ReportedPost> posts_ = emptyProtobufList();
  /**
   * <pre>
   * Reported posts.
   * </pre>
   *
   * <code>repeated .fennelin.api.circle.operation.v1.GetReportedPostsResponse.ReportedPost posts = 1;</code>
   */
  @Override
  public List<ReportedPost> getPostsList() {
    return posts_;
  }
  /**
   * <pre>
   * Reported posts.
   * </pre>
   *
   * <code>repeated .fennelin.api.circle.operation.v1.GetReportedPostsResponse.ReportedPost posts = 1;</code>
   */
  public List<? extends ReportedPostOrBuilder>
      getPostsOrBuilderList() {
    return posts_;
  }
  /**
   * <pre>
   * Reported posts.
   * </pre>
   *
   * <code>repeated .fennelin.api.circle.operation.v1.GetReportedPostsResponse.ReportedPost posts = 1;</code>
   */
  @Override
  public int getPostsCount() {
    return posts_.size();
  }
  /**
   * <pre>
   * Reported posts.
   * </pre>
   *
   * <code>repeated .fennelin.api.circle.operation.v1.GetReportedPostsResponse.ReportedPost posts = 1;</code>
   */
  @Override
  public ReportedPost getPosts(int index) {
    return posts_.get(index);
  }
  /**
   * <pre>
   * Reported posts.
   * </pre>
   *
   * <code>repeated .fennelin.api.circle.operation.v1.GetReportedPostsResponse.ReportedPost posts = 1;</code>
   */
  public ReportedPostOrBuilder getPostsOrBuilder(
      int index) {
    return posts_.get(index);
  }
  private void ensurePostsIsMutable() {
    Internal.ProtobufList<ReportedPost> tmp = posts_;
    if (!tmp.isModifiable()) {
      posts_ =
          GeneratedMessageLite.mutableCopy(tmp);
     }
  }

  /**
   * <pre>
   * Reported posts.
   * </pre>
   *
   * <code>repeated .fennelin.api.circle.operation.v1.GetReportedPostsResponse.ReportedPost posts = 1;</code>
   */
  private void setPosts(
      int index, ReportedPost value) {
    value.getClass();
  ensurePostsIsMutable();
    posts_.set(index, value);
  }
  /**
   * <pre>
   * Reported posts.
   * </pre>
   *
   * <code>repeated .fennelin.api.circle.operation.v1.GetReportedPostsResponse.ReportedPost posts = 1;</code>
   */
  private void addPosts(ReportedPost value) {
    value.getClass();
  ensurePostsIsMutable();
    posts_.add(value);
  }
  /**
   * <pre>
   * Reported posts.
   * </pre>
   *
   * <code>repeated .fennelin.api.circle.operation.v1.GetReportedPostsResponse.ReportedPost posts = 1;</code>
   */
  private void addPosts(
      int index, ReportedPost value) {
    value.getClass();
  ensurePostsIsMutable();
    posts_.add(index, value);
  }
  /**
   * <pre>
   * Reported posts.
   * </pre>
   *
   * <code>repeated .fennelin.api.circle.operation.v1.GetReportedPostsResponse.ReportedPost posts = 1;</code>
   */
  private void addAllPosts(
      Iterable<? extends ReportedPost> values) {
    ensurePostsIsMutable();
    AbstractMessageLite.addAll(
        values, posts_);
  }
  /**
   * <pre>
   * Reported posts.
   * </pre>
   *
   * <code>repeated .fennelin.api.circle.operation.v1.GetReportedPostsResponse.ReportedPost posts = 1;</code>
   */
  private void clearPosts() {
    posts_ = emptyProtobufList();
  }
  /**
   * <pre>
   * Reported posts.
   * </pre>
   *
   * <code>repeated .fennelin.api.circle.operation.v1.GetReportedPostsResponse.ReportedPost posts = 1;</code>
   */
  private void removePosts(int index) {
    ensurePostsIsMutable();
    posts_.remove(index);
  }

  public static final int PAGING_RESPONSE_FIELD_NUMBER = 2;
  private PagingResponse pagingResponse_;
  /**
   * <pre>
   * Paging response to request next paged data.
   * </pre>
   *
   * <code>.fennelin.api.common.paging.v1.PagingResponse paging_response = 2;</code>
   */
  @Override
  public boolean hasPagingResponse() {
    return pagingResponse_ != null;
  }
  /**
   * <pre>
   * Paging response to request next paged data.
   * </pre>
   *
   * <code>.fennelin.api.common.paging.v1.PagingResponse paging_response = 2;</code>
   */
  @Override
  public PagingResponse getPagingResponse() {
    return pagingResponse_ == null ? PagingResponse.getDefaultInstance() : pagingResponse_;
  }
  /**
   * <pre>
   * Paging response to request next paged data.
   * </pre>
   *
   * <code>.fennelin.api.common.paging.v1.PagingResponse paging_response = 2;</code>
   */
  private void setPagingResponse(PagingResponse value) {
    value.getClass();
  pagingResponse_ = value;
    
    }
  /**
   * <pre>
   * Paging response to request next paged data.
   * </pre>
   *
   * <code>.fennelin.api.common.paging.v1.PagingResponse paging_response = 2;</code>
   */
  @SuppressWarnings("ReferenceEquality")
  private void mergePagingResponse(PagingResponse value) {
    value.getClass();
  if (pagingResponse_ != null &&
        pagingResponse_ != PagingResponse.getDefaultInstance()) {
      pagingResponse_ =
        PagingResponse.newBuilder(pagingResponse_).mergeFrom(value).buildPartial();
    } else {
      pagingResponse_ = value;
    }
  
    }
  /**
   * <pre>
   * Paging response to request next paged data.
   * </pre>
   *
   * <code>.fennelin.api.common.paging.v1.PagingResponse paging_response = 2;</code>
   */
  private void clearPagingResponse() {  pagingResponse_ = null;
  }

  public static final int ERROR_FIELD_NUMBER = 3;
  private Status error_;
  /**
   * <pre>
   * Error message if failed to get reported posts.
   * </pre>
   *
   * <code>.fennelin.api.v1.rpc.Status error = 3;</code>
   */
  @Override
  public boolean hasError() {
    return error_ != null;
  }
  /**
   * <pre>
   * Error message if failed to get reported posts.
   * </pre>
   *
   * <code>.fennelin.api.v1.rpc.Status error = 3;</code>
   */
  @Override
  public Status getError() {
    return error_ == null ? Status.getDefaultInstance() : error_;
  }
  /**
   * <pre>
   * Error message if failed to get reported posts.
   * </pre>
   *
   * <code>.fennelin.api.v1.rpc.Status error = 3;</code>
   */
  private void setError(Status value) {
    value.getClass();
  error_ = value;
    
    }
  /**
   * <pre>
   * Error message if failed to get reported posts.
   * </pre>
   *
   * <code>.fennelin.api.v1.rpc.Status error = 3;</code>
   */
  @SuppressWarnings("ReferenceEquality")
  private void mergeError(Status value) {
    value.getClass();
  if (error_ != null &&
        error_ != Status.getDefaultInstance()) {
      error_ =
        Status.newBuilder(error_).mergeFrom(value).buildPartial();
    } else {
      error_ = value;
    }
  
    }
  /**
   * <pre>
   * Error message if failed to get reported posts.
   * </pre>
   *
   * <code>.fennelin.api.v1.rpc.Status error = 3;</code>
   */
  private void clearError() {  error_ = null;
  }

  public static final int REPORTED_COUNT_FIELD_NUMBER = 4;
  private long reportedCount_;
  /**
   * <pre>
   * Reported count of all posts.
   * </pre>
   *
   * <code>uint64 reported_count = 4;</code>
   */
  @Override
  public long getReportedCount() {
    return reportedCount_;
  }
  /**
   * <pre>
   * Reported count of all posts.
   * </pre>
   *
   * <code>uint64 reported_count = 4;</code>
   */
  private void setReportedCount(long value) {
    
    reportedCount_ = value;
  }
  /**
   * <pre>
   * Reported count of all posts.
   * </pre>
   *
   * <code>uint64 reported_count = 4;</code>
   */
  private void clearReportedCount() {
    
    reportedCount_ = 0L;
  }

  public static GetReportedPostsResponse parseFrom(
      ByteBuffer data)
      throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, data);
  }
  public static GetReportedPostsResponse parseFrom(
      ByteBuffer data,
      ExtensionRegistryLite extensionRegistry)
      throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, data, extensionRegistry);
  }
  public static GetReportedPostsResponse parseFrom(
      ByteString data)
      throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, data);
  }
  public static GetReportedPostsResponse parseFrom(
      ByteString data,
      ExtensionRegistryLite extensionRegistry)
      throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, data, extensionRegistry);
  }
  public static GetReportedPostsResponse parseFrom(byte[] data)
      throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, data);
  }
  public static GetReportedPostsResponse parseFrom(
      byte[] data,
      ExtensionRegistryLite extensionRegistry)
      throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, data, extensionRegistry);
  }
  public static GetReportedPostsResponse parseFrom(InputStream input)
      throws IOException {
    return GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, input);
  }
  public static GetReportedPostsResponse parseFrom(
      InputStream input,
      ExtensionRegistryLite extensionRegistry)
      throws IOException {
    return GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, input, extensionRegistry);
  }
  public static GetReportedPostsResponse parseDelimitedFrom(InputStream input)
      throws IOException {
    return parseDelimitedFrom(DEFAULT_INSTANCE, input);
  }
  public static GetReportedPostsResponse parseDelimitedFrom(
      InputStream input,
      ExtensionRegistryLite extensionRegistry)
      throws IOException {
    return parseDelimitedFrom(
        DEFAULT_INSTANCE, input, extensionRegistry);
  }
  public static GetReportedPostsResponse parseFrom(
      CodedInputStream input)
      throws IOException {
    return GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, input);
  }
  public static GetReportedPostsResponse parseFrom(
      CodedInputStream input,
      ExtensionRegistryLite extensionRegistry)
      throws IOException {
    return GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, input, extensionRegistry);
  }

  public static Builder newBuilder() {
    return (Builder) DEFAULT_INSTANCE.createBuilder();
  }
  public static Builder newBuilder(GetReportedPostsResponse prototype) {
    return (Builder) DEFAULT_INSTANCE.createBuilder(prototype);
  }

  /**
   * Protobuf type {@code fennelin.api.circle.operation.v1.GetReportedPostsResponse}
   */
  public static final class Builder extends
      GeneratedMessageLite.Builder<
        GetReportedPostsResponse, Builder> implements
      // @@protoc_insertion_point(builder_implements:fennelin.api.circle.operation.v1.GetReportedPostsResponse)
      GetReportedPostsResponseOrBuilder {
    // Construct using fennelin.api.circle.operation.v1.GetReportedPostsResponse.newBuilder()
    private Builder() {
      super(DEFAULT_INSTANCE);
    }


    /**
     * <pre>
     * Reported posts.
     * </pre>
     *
     * <code>repeated .fennelin.api.circle.operation.v1.GetReportedPostsResponse.ReportedPost posts = 1;</code>
     */
    @Override
    public List<ReportedPost> getPostsList() {
      return Collections.unmodifiableList(
          instance.getPostsList());
    }
    /**
     * <pre>
     * Reported posts.
     * </pre>
     *
     * <code>repeated .fennelin.api.circle.operation.v1.GetReportedPostsResponse.ReportedPost posts = 1;</code>
     */
    @Override
    public int getPostsCount() {
      return instance.getPostsCount();
    }/**
     * <pre>
     * Reported posts.
     * </pre>
     *
     * <code>repeated .fennelin.api.circle.operation.v1.GetReportedPostsResponse.ReportedPost posts = 1;</code>
     */
    @Override
    public ReportedPost getPosts(int index) {
      return instance.getPosts(index);
    }
    /**
     * <pre>
     * Reported posts.
     * </pre>
     *
     * <code>repeated .fennelin.api.circle.operation.v1.GetReportedPostsResponse.ReportedPost posts = 1;</code>
     */
    public Builder setPosts(
        int index, ReportedPost value) {
      copyOnWrite();
      instance.setPosts(index, value);
      return this;
    }
    /**
     * <pre>
     * Reported posts.
     * </pre>
     *
     * <code>repeated .fennelin.api.circle.operation.v1.GetReportedPostsResponse.ReportedPost posts = 1;</code>
     */
    public Builder setPosts(
        int index, ReportedPost.Builder builderForValue) {
      copyOnWrite();
      instance.setPosts(index,
          builderForValue.build());
      return this;
    }
    /**
     * <pre>
     * Reported posts.
     * </pre>
     *
     * <code>repeated .fennelin.api.circle.operation.v1.GetReportedPostsResponse.ReportedPost posts = 1;</code>
     */
    public Builder addPosts(ReportedPost value) {
      copyOnWrite();
      instance.addPosts(value);
      return this;
    }
    /**
     * <pre>
     * Reported posts.
     * </pre>
     *
     * <code>repeated .fennelin.api.circle.operation.v1.GetReportedPostsResponse.ReportedPost posts = 1;</code>
     */
    public Builder addPosts(
        int index, ReportedPost value) {
      copyOnWrite();
      instance.addPosts(index, value);
      return this;
    }
    /**
     * <pre>
     * Reported posts.
     * </pre>
     *
     * <code>repeated .fennelin.api.circle.operation.v1.GetReportedPostsResponse.ReportedPost posts = 1;</code>
     */
    public Builder addPosts(
        ReportedPost.Builder builderForValue) {
      copyOnWrite();
      instance.addPosts(builderForValue.build());
      return this;
    }
    /**
     * <pre>
     * Reported posts.
     * </pre>
     *
     * <code>repeated .fennelin.api.circle.operation.v1.GetReportedPostsResponse.ReportedPost posts = 1;</code>
     */
    public Builder addPosts(
        int index, ReportedPost.Builder builderForValue) {
      copyOnWrite();
      instance.addPosts(index,
          builderForValue.build());
      return this;
    }
    /**
     * <pre>
     * Reported posts.
     * </pre>
     *
     * <code>repeated .fennelin.api.circle.operation.v1.GetReportedPostsResponse.ReportedPost posts = 1;</code>
     */
    public Builder addAllPosts(
        Iterable<? extends ReportedPost> values) {
      copyOnWrite();
      instance.addAllPosts(values);
      return this;
    }
    /**
     * <pre>
     * Reported posts.
     * </pre>
     *
     * <code>repeated .fennelin.api.circle.operation.v1.GetReportedPostsResponse.ReportedPost posts = 1;</code>
     */
    public Builder clearPosts() {
      copyOnWrite();
      instance.clearPosts();
      return this;
    }
    /**
     * <pre>
     * Reported posts.
     * </pre>
     *
     * <code>repeated .fennelin.api.circle.operation.v1.GetReportedPostsResponse.ReportedPost posts = 1;</code>
     */
    public Builder removePosts(int index) {
      copyOnWrite();
      instance.removePosts(index);
      return this;
    }

    /**
     * <pre>
     * Paging response to request next paged data.
     * </pre>
     *
     * <code>.fennelin.api.common.paging.v1.PagingResponse paging_response = 2;</code>
     */
    @Override
    public boolean hasPagingResponse() {
      return instance.hasPagingResponse();
    }
    /**
     * <pre>
     * Paging response to request next paged data.
     * </pre>
     *
     * <code>.fennelin.api.common.paging.v1.PagingResponse paging_response = 2;</code>
     */
    @Override
    public PagingResponse getPagingResponse() {
      return instance.getPagingResponse();
    }
    /**
     * <pre>
     * Paging response to request next paged data.
     * </pre>
     *
     * <code>.fennelin.api.common.paging.v1.PagingResponse paging_response = 2;</code>
     */
    public Builder setPagingResponse(PagingResponse value) {
      copyOnWrite();
      instance.setPagingResponse(value);
      return this;
      }
    /**
     * <pre>
     * Paging response to request next paged data.
     * </pre>
     *
     * <code>.fennelin.api.common.paging.v1.PagingResponse paging_response = 2;</code>
     */
    public Builder setPagingResponse(
        PagingResponse.Builder builderForValue) {
      copyOnWrite();
      instance.setPagingResponse(builderForValue.build());
      return this;
    }
    /**
     * <pre>
     * Paging response to request next paged data.
     * </pre>
     *
     * <code>.fennelin.api.common.paging.v1.PagingResponse paging_response = 2;</code>
     */
    public Builder mergePagingResponse(PagingResponse value) {
      copyOnWrite();
      instance.mergePagingResponse(value);
      return this;
    }
    /**
     * <pre>
     * Paging response to request next paged data.
     * </pre>
     *
     * <code>.fennelin.api.common.paging.v1.PagingResponse paging_response = 2;</code>
     */
    public Builder clearPagingResponse() {  copyOnWrite();
      instance.clearPagingResponse();
      return this;
    }

    /**
     * <pre>
     * Error message if failed to get reported posts.
     * </pre>
     *
     * <code>.fennelin.api.v1.rpc.Status error = 3;</code>
     */
    @Override
    public boolean hasError() {
      return instance.hasError();
    }
    /**
     * <pre>
     * Error message if failed to get reported posts.
     * </pre>
     *
     * <code>.fennelin.api.v1.rpc.Status error = 3;</code>
     */
    @Override
    public Status getError() {
      return instance.getError();
    }
    /**
     * <pre>
     * Error message if failed to get reported posts.
     * </pre>
     *
     * <code>.fennelin.api.v1.rpc.Status error = 3;</code>
     */
    public Builder setError(Status value) {
      copyOnWrite();
      instance.setError(value);
      return this;
      }
    /**
     * <pre>
     * Error message if failed to get reported posts.
     * </pre>
     *
     * <code>.fennelin.api.v1.rpc.Status error = 3;</code>
     */
    public Builder setError(
        Status.Builder builderForValue) {
      copyOnWrite();
      instance.setError(builderForValue.build());
      return this;
    }
    /**
     * <pre>
     * Error message if failed to get reported posts.
     * </pre>
     *
     * <code>.fennelin.api.v1.rpc.Status error = 3;</code>
     */
    public Builder mergeError(Status value) {
      copyOnWrite();
      instance.mergeError(value);
      return this;
    }
    /**
     * <pre>
     * Error message if failed to get reported posts.
     * </pre>
     *
     * <code>.fennelin.api.v1.rpc.Status error = 3;</code>
     */
    public Builder clearError() {  copyOnWrite();
      instance.clearError();
      return this;
    }

    /**
     * <pre>
     * Reported count of all posts.
     * </pre>
     *
     * <code>uint64 reported_count = 4;</code>
     */
    @Override
    public long getReportedCount() {
      return instance.getReportedCount();
    }
    /**
     * <pre>
     * Reported count of all posts.
     * </pre>
     *
     * <code>uint64 reported_count = 4;</code>
     */
    public Builder setReportedCount(long value) {
      copyOnWrite();
      instance.setReportedCount(value);
      return this;
    }
    /**
     * <pre>
     * Reported count of all posts.
     * </pre>
     *
     * <code>uint64 reported_count = 4;</code>
     */
    public Builder clearReportedCount() {
      copyOnWrite();
      instance.clearReportedCount();
      return this;
    }

    // @@protoc_insertion_point(builder_scope:fennelin.api.circle.operation.v1.GetReportedPostsResponse)
  }
  @Override
  @SuppressWarnings({"unchecked", "fallthrough"})
  protected final Object dynamicMethod(
      MethodToInvoke method,
      Object arg0, Object arg1) {
    switch (method) {
      case NEW_MUTABLE_INSTANCE: {
        return new GetReportedPostsResponse();
      }
      case NEW_BUILDER: {
        return new Builder();
      }
      case BUILD_MESSAGE_INFO: {
          Object[] objects = new Object[] {
            "posts_",
            ReportedPost.class,
            "pagingResponse_",
            "error_",
            "reportedCount_",
          };
          String info =
              "\u0000\u0004\u0000\u0000\u0001\u0004\u0004\u0000\u0001\u0000\u0001\u001b\u0002\t" +
              "\u0003\t\u0004\u0003";
          return newMessageInfo(DEFAULT_INSTANCE, info, objects);
      }
      case GET_DEFAULT_INSTANCE: {
        return DEFAULT_INSTANCE;
      }
      case GET_PARSER: {
        com.google.protobuf.Parser<GetReportedPostsResponse> parser = PARSER;
        if (parser == null) {
          synchronized (GetReportedPostsResponse.class) {
            parser = PARSER;
            if (parser == null) {
              parser =
                  new DefaultInstanceBasedParser<GetReportedPostsResponse>(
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


  // @@protoc_insertion_point(class_scope:fennelin.api.circle.operation.v1.GetReportedPostsResponse)
  private static final GetReportedPostsResponse DEFAULT_INSTANCE;
  static {
    GetReportedPostsResponse defaultInstance = new GetReportedPostsResponse();
    // New instances are implicitly immutable so no need to make
    // immutable.
    DEFAULT_INSTANCE = defaultInstance;
    GeneratedMessageLite.registerDefaultInstance(
      GetReportedPostsResponse.class, defaultInstance);
  }

  public static GetReportedPostsResponse getDefaultInstance() {
    return DEFAULT_INSTANCE;
  }

  private static volatile com.google.protobuf.Parser<GetReportedPostsResponse> PARSER;

  public static com.google.protobuf.Parser<GetReportedPostsResponse> parser() {
    return DEFAULT_INSTANCE.getParserForType();
  }
}

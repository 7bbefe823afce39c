package fennelin.api.campus.v1;

import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.InvalidProtocolBufferException;

import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;

import fennelin.api.v1.rpc.Status;

/**
 * Protobuf type {@code fennelin.api.campus.v1.CreateNewCourseResponse}
 */
public final class CreateNewCourseResponse extends
    GeneratedMessageLite<
        CreateNewCourseResponse, CreateNewCourseResponse.Builder> implements
    // @@protoc_insertion_point(message_implements:fennelin.api.campus.v1.CreateNewCourseResponse)
    CreateNewCourseResponseOrBuilder {
  private CreateNewCourseResponse() {
    groupId_ = "";
  }

  public static final int COURSE_FIELD_NUMBER = 1;
  private Course course_;
  /**
   * <code>.fennelin.api.campus.v1.Course course = 1;</code>
   */
  @java.lang.Override
  public boolean hasCourse() {
    return course_ != null;
  }
  /**
   * <code>.fennelin.api.campus.v1.Course course = 1;</code>
   */
  @java.lang.Override
  public Course getCourse() {
    return course_ == null ? Course.getDefaultInstance() : course_;
  }
  /**
   * <code>.fennelin.api.campus.v1.Course course = 1;</code>
   */
  private void setCourse(Course value) {
    value.getClass();
  course_ = value;
    
  }
  /**
   * <code>.fennelin.api.campus.v1.Course course = 1;</code>
   */
  @java.lang.SuppressWarnings({"ReferenceEquality"})
  private void mergeCourse(Course value) {
    value.getClass();
  if (course_ != null &&
        course_ != Course.getDefaultInstance()) {
      course_ =
        Course.newBuilder(course_).mergeFrom(value).buildPartial();
    } else {
      course_ = value;
    }
    
  }
  /**
   * <code>.fennelin.api.campus.v1.Course course = 1;</code>
   */
  private void clearCourse() {  course_ = null;
    
  }

  public static final int GROUP_ID_FIELD_NUMBER = 2;
  private String groupId_;
  /**
   * <code>string group_id = 2;</code>
   */
  @java.lang.Override
  public String getGroupId() {
    return groupId_;
  }
  /**
   * <code>string group_id = 2;</code>
   */
  @java.lang.Override
  public ByteString
      getGroupIdBytes() {
    return ByteString.copyFromUtf8(groupId_);
  }
  /**
   * <code>string group_id = 2;</code>
   * @param value The groupId to set.
   */
  private void setGroupId(
      String value) {
    value.getClass();
  
    groupId_ = value;
  }
  /**
   * <code>string group_id = 2;</code>
   */
  private void clearGroupId() {
    
    groupId_ = getDefaultInstance().getGroupId();
  }
  /**
   * <code>string group_id = 2;</code>
   * @param value The bytes for groupId to set.
   */
  private void setGroupIdBytes(
      ByteString value) {
    checkByteStringIsUtf8(value);
    groupId_ = value.toStringUtf8();
    
  }

  public static final int ERROR_FIELD_NUMBER = 3;
  private Status error_;
  /**
   * <pre>
   *  populated only if there is an error processing the request.
   * </pre>
   *
   * <code>.fennelin.api.v1.rpc.Status error = 3;</code>
   */
  @java.lang.Override
  public boolean hasError() {
    return error_ != null;
  }
  /**
   * <pre>
   *  populated only if there is an error processing the request.
   * </pre>
   *
   * <code>.fennelin.api.v1.rpc.Status error = 3;</code>
   */
  @java.lang.Override
  public Status getError() {
    return error_ == null ? Status.getDefaultInstance() : error_;
  }
  /**
   * <pre>
   *  populated only if there is an error processing the request.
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
   *  populated only if there is an error processing the request.
   * </pre>
   *
   * <code>.fennelin.api.v1.rpc.Status error = 3;</code>
   */
  @java.lang.SuppressWarnings({"ReferenceEquality"})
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
   *  populated only if there is an error processing the request.
   * </pre>
   *
   * <code>.fennelin.api.v1.rpc.Status error = 3;</code>
   */
  private void clearError() {  error_ = null;
    
  }

  public static CreateNewCourseResponse parseFrom(
      ByteBuffer data)
      throws InvalidProtocolBufferException {
    return parseFrom(DEFAULT_INSTANCE, data);
  }
  public static CreateNewCourseResponse parseFrom(
      ByteBuffer data,
      ExtensionRegistryLite extensionRegistry)
      throws InvalidProtocolBufferException {
    return parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
  }
  public static CreateNewCourseResponse parseFrom(
      ByteString data)
      throws InvalidProtocolBufferException {
    return parseFrom(DEFAULT_INSTANCE, data);
  }
  public static CreateNewCourseResponse parseFrom(
      ByteString data,
      ExtensionRegistryLite extensionRegistry)
      throws InvalidProtocolBufferException {
    return parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
  }
  public static CreateNewCourseResponse parseFrom(byte[] data)
      throws InvalidProtocolBufferException {
    return parseFrom(DEFAULT_INSTANCE, data);
  }
  public static CreateNewCourseResponse parseFrom(
      byte[] data,
      ExtensionRegistryLite extensionRegistry)
      throws InvalidProtocolBufferException {
    return parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
  }
  public static CreateNewCourseResponse parseFrom(
      InputStream input)
      throws IOException {
    return parseFrom(DEFAULT_INSTANCE, input);
  }
  public static CreateNewCourseResponse parseFrom(
      InputStream input,
      ExtensionRegistryLite extensionRegistry)
      throws IOException {
    return parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
  }
  public static CreateNewCourseResponse parseDelimitedFrom(InputStream input)
      throws IOException {
    return parseDelimitedFrom(DEFAULT_INSTANCE, input);
  }
  public static CreateNewCourseResponse parseDelimitedFrom(
      InputStream input,
      ExtensionRegistryLite extensionRegistry)
      throws IOException {
    return parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
  }
  public static CreateNewCourseResponse parseFrom(
      CodedInputStream input)
      throws IOException {
    return parseFrom(DEFAULT_INSTANCE, input);
  }
  public static CreateNewCourseResponse parseFrom(
      CodedInputStream input,
      ExtensionRegistryLite extensionRegistry)
      throws IOException {
    return parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
  }

  public static Builder newBuilder() {
    return (Builder) DEFAULT_INSTANCE.createBuilder();
  }
  public static Builder newBuilder(CreateNewCourseResponse prototype) {
    return (Builder) DEFAULT_INSTANCE.createBuilder(prototype);
  }

  /**
   * Protobuf type {@code fennelin.api.campus.v1.CreateNewCourseResponse}
   */
  public static final class Builder extends
      GeneratedMessageLite.Builder<
        CreateNewCourseResponse, Builder> implements
      // @@protoc_insertion_point(builder_implements:fennelin.api.campus.v1.CreateNewCourseResponse)
      CreateNewCourseResponseOrBuilder {
    // Construct using fennelin.api.campus.v1.CreateNewCourseResponse.newBuilder()
    private Builder() {
      super(DEFAULT_INSTANCE);
    }


    /**
     * <code>.fennelin.api.campus.v1.Course course = 1;</code>
     */
    @java.lang.Override
    public boolean hasCourse() {
      return instance.hasCourse();
    }
    /**
     * <code>.fennelin.api.campus.v1.Course course = 1;</code>
     */
    @java.lang.Override
    public Course getCourse() {
      return instance.getCourse();
    }
    /**
     * <code>.fennelin.api.campus.v1.Course course = 1;</code>
     */
    public Builder setCourse(Course value) {
      copyOnWrite();
      instance.setCourse(value);
      return this;
      }
    /**
     * <code>.fennelin.api.campus.v1.Course course = 1;</code>
     */
    public Builder setCourse(
        Course.Builder builderForValue) {
      copyOnWrite();
      instance.setCourse(builderForValue.build());
      return this;
    }
    /**
     * <code>.fennelin.api.campus.v1.Course course = 1;</code>
     */
    public Builder mergeCourse(Course value) {
      copyOnWrite();
      instance.mergeCourse(value);
      return this;
    }
    /**
     * <code>.fennelin.api.campus.v1.Course course = 1;</code>
     */
    public Builder clearCourse() {  copyOnWrite();
      instance.clearCourse();
      return this;
    }

    /**
     * <code>string group_id = 2;</code>
     */
    @java.lang.Override
    public String getGroupId() {
      return instance.getGroupId();
    }
    /**
     * <code>string group_id = 2;</code>
     */
    @java.lang.Override
    public ByteString
        getGroupIdBytes() {
      return instance.getGroupIdBytes();
    }
    /**
     * <code>string group_id = 2;</code>
     * @param value The groupId to set.
     * @return This builder for chaining.
     */
    public Builder setGroupId(
        String value) {
      copyOnWrite();
      instance.setGroupId(value);
      return this;
    }
    /**
     * <code>string group_id = 2;</code>
     * @return This builder for chaining.
     */
    public Builder clearGroupId() {
      copyOnWrite();
      instance.clearGroupId();
      return this;
    }
    /**
     * <code>string group_id = 2;</code>
     * @param value The bytes for groupId to set.
     * @return This builder for chaining.
     */
    public Builder setGroupIdBytes(
        ByteString value) {
      copyOnWrite();
      instance.setGroupIdBytes(value);
      return this;
    }

    /**
     * <pre>
     *  populated only if there is an error processing the request.
     * </pre>
     *
     * <code>.fennelin.api.v1.rpc.Status error = 3;</code>
     */
    @java.lang.Override
    public boolean hasError() {
      return instance.hasError();
    }
    /**
     * <pre>
     *  populated only if there is an error processing the request.
     * </pre>
     *
     * <code>.fennelin.api.v1.rpc.Status error = 3;</code>
     */
    @java.lang.Override
    public Status getError() {
      return instance.getError();
    }
    /**
     * <pre>
     *  populated only if there is an error processing the request.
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
     *  populated only if there is an error processing the request.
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
     *  populated only if there is an error processing the request.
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
     *  populated only if there is an error processing the request.
     * </pre>
     *
     * <code>.fennelin.api.v1.rpc.Status error = 3;</code>
     */
    public Builder clearError() {  copyOnWrite();
      instance.clearError();
      return this;
    }

    // @@protoc_insertion_point(builder_scope:fennelin.api.campus.v1.CreateNewCourseResponse)
  }
  @java.lang.Override
  @SuppressWarnings({"unchecked", "fallthrough"})
  protected final Object dynamicMethod(
      MethodToInvoke method,
      Object arg0, Object arg1) {
    switch (method) {
      case NEW_MUTABLE_INSTANCE: {
        return new CreateNewCourseResponse();
      }
      case NEW_BUILDER: {
        return new Builder();
      }
      case BUILD_MESSAGE_INFO: {
          Object[] objects = new Object[] {
            "course_",
            "groupId_",
            "error_",
          };
          String info =
              "\u0000\u0003\u0000\u0000\u0001\u0003\u0003\u0000\u0000\u0000\u0001\t\u0002\u0208" +
              "\u0003\t";
          return newMessageInfo(DEFAULT_INSTANCE, info, objects);
      }
      case GET_DEFAULT_INSTANCE: {
        return DEFAULT_INSTANCE;
      }
      case GET_PARSER: {
        com.google.protobuf.Parser<CreateNewCourseResponse> parser = PARSER;
        if (parser == null) {
          synchronized (CreateNewCourseResponse.class) {
            parser = PARSER;
            if (parser == null) {
              parser =
                  new DefaultInstanceBasedParser<CreateNewCourseResponse>(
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


  // @@protoc_insertion_point(class_scope:fennelin.api.campus.v1.CreateNewCourseResponse)
  private static final CreateNewCourseResponse DEFAULT_INSTANCE;
  static {
    CreateNewCourseResponse defaultInstance = new CreateNewCourseResponse();
    DEFAULT_INSTANCE = defaultInstance;
    GeneratedMessageLite.registerDefaultInstance(
      CreateNewCourseResponse.class, defaultInstance);
  }

  public static CreateNewCourseResponse getDefaultInstance() {
    return DEFAULT_INSTANCE;
  }

  private static volatile com.google.protobuf.Parser<CreateNewCourseResponse> PARSER;

  public static com.google.protobuf.Parser<CreateNewCourseResponse> parser() {
    return DEFAULT_INSTANCE.getParserForType();
  }
}

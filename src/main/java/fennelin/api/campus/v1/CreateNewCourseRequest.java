package fennelin.api.campus.v1;

import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.InvalidProtocolBufferException;

import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;

/**
 * Protobuf type {@code fennelin.api.campus.v1.CreateNewCourseRequest}
 */
public final class CreateNewCourseRequest extends
    GeneratedMessageLite<
        CreateNewCourseRequest, CreateNewCourseRequest.Builder> implements
    // @@protoc_insertion_point(message_implements:fennelin.api.campus.v1.CreateNewCourseRequest)
    CreateNewCourseRequestOrBuilder {
  private CreateNewCourseRequest() {
    courseName_ = "";
    courseCode_ = "";
    schoolId_ = "";
  }

  public static final int COURSE_NAME_FIELD_NUMBER = 1;
  private String courseName_;
  /**
   * <code>string course_name = 1;</code>
   */
  @java.lang.Override
  public String getCourseName() {
    return courseName_;
  }
  /**
   * <code>string course_name = 1;</code>
   */
  @java.lang.Override
  public ByteString
      getCourseNameBytes() {
    return ByteString.copyFromUtf8(courseName_);
  }
  /**
   * <code>string course_name = 1;</code>
   * @param value The courseName to set.
   */
  private void setCourseName(
      String value) {
    value.getClass();
  
    courseName_ = value;
  }
  /**
   * <code>string course_name = 1;</code>
   */
  private void clearCourseName() {
    
    courseName_ = getDefaultInstance().getCourseName();
  }
  /**
   * <code>string course_name = 1;</code>
   * @param value The bytes for courseName to set.
   */
  private void setCourseNameBytes(
      ByteString value) {
    checkByteStringIsUtf8(value);
    courseName_ = value.toStringUtf8();
    
  }

  public static final int COURSE_CODE_FIELD_NUMBER = 2;
  private String courseCode_;
  /**
   * <code>string course_code = 2;</code>
   */
  @java.lang.Override
  public String getCourseCode() {
    return courseCode_;
  }
  /**
   * <code>string course_code = 2;</code>
   */
  @java.lang.Override
  public ByteString
      getCourseCodeBytes() {
    return ByteString.copyFromUtf8(courseCode_);
  }
  /**
   * <code>string course_code = 2;</code>
   * @param value The courseCode to set.
   */
  private void setCourseCode(
      String value) {
    value.getClass();
  
    courseCode_ = value;
  }
  /**
   * <code>string course_code = 2;</code>
   */
  private void clearCourseCode() {
    
    courseCode_ = getDefaultInstance().getCourseCode();
  }
  /**
   * <code>string course_code = 2;</code>
   * @param value The bytes for courseCode to set.
   */
  private void setCourseCodeBytes(
      ByteString value) {
    checkByteStringIsUtf8(value);
    courseCode_ = value.toStringUtf8();
    
  }

  public static final int SCHOOL_ID_FIELD_NUMBER = 3;
  private String schoolId_;
  /**
   * <pre>
   *  the id of the organization in which to create the course group.
   * </pre>
   *
   * <code>string school_id = 3;</code>
   */
  @java.lang.Override
  public String getSchoolId() {
    return schoolId_;
  }
  /**
   * <pre>
   *  the id of the organization in which to create the course group.
   * </pre>
   *
   * <code>string school_id = 3;</code>
   */
  @java.lang.Override
  public ByteString
      getSchoolIdBytes() {
    return ByteString.copyFromUtf8(schoolId_);
  }
  /**
   * <pre>
   *  the id of the organization in which to create the course group.
   * </pre>
   *
   * <code>string school_id = 3;</code>
   * @param value The schoolId to set.
   */
  private void setSchoolId(
      String value) {
    value.getClass();
  
    schoolId_ = value;
  }
  /**
   * <pre>
   *  the id of the organization in which to create the course group.
   * </pre>
   *
   * <code>string school_id = 3;</code>
   */
  private void clearSchoolId() {
    
    schoolId_ = getDefaultInstance().getSchoolId();
  }
  /**
   * <pre>
   *  the id of the organization in which to create the course group.
   * </pre>
   *
   * <code>string school_id = 3;</code>
   * @param value The bytes for schoolId to set.
   */
  private void setSchoolIdBytes(
      ByteString value) {
    checkByteStringIsUtf8(value);
    schoolId_ = value.toStringUtf8();
    
  }

  public static CreateNewCourseRequest parseFrom(
      ByteBuffer data)
      throws InvalidProtocolBufferException {
    return parseFrom(DEFAULT_INSTANCE, data);
  }
  public static CreateNewCourseRequest parseFrom(
      ByteBuffer data,
      ExtensionRegistryLite extensionRegistry)
      throws InvalidProtocolBufferException {
    return parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
  }
  public static CreateNewCourseRequest parseFrom(
      ByteString data)
      throws InvalidProtocolBufferException {
    return parseFrom(DEFAULT_INSTANCE, data);
  }
  public static CreateNewCourseRequest parseFrom(
      ByteString data,
      ExtensionRegistryLite extensionRegistry)
      throws InvalidProtocolBufferException {
    return parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
  }
  public static CreateNewCourseRequest parseFrom(byte[] data)
      throws InvalidProtocolBufferException {
    return parseFrom(DEFAULT_INSTANCE, data);
  }
  public static CreateNewCourseRequest parseFrom(
      byte[] data,
      ExtensionRegistryLite extensionRegistry)
      throws InvalidProtocolBufferException {
    return parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
  }
  public static CreateNewCourseRequest parseFrom(
      InputStream input)
      throws IOException {
    return parseFrom(DEFAULT_INSTANCE, input);
  }
  public static CreateNewCourseRequest parseFrom(
      InputStream input,
      ExtensionRegistryLite extensionRegistry)
      throws IOException {
    return parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
  }
  public static CreateNewCourseRequest parseDelimitedFrom(InputStream input)
      throws IOException {
    return parseDelimitedFrom(DEFAULT_INSTANCE, input);
  }
  public static CreateNewCourseRequest parseDelimitedFrom(
      InputStream input,
      ExtensionRegistryLite extensionRegistry)
      throws IOException {
    return parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
  }
  public static CreateNewCourseRequest parseFrom(
      CodedInputStream input)
      throws IOException {
    return parseFrom(DEFAULT_INSTANCE, input);
  }
  public static CreateNewCourseRequest parseFrom(
      CodedInputStream input,
      ExtensionRegistryLite extensionRegistry)
      throws IOException {
    return parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
  }

  public static Builder newBuilder() {
    return (Builder) DEFAULT_INSTANCE.createBuilder();
  }
  public static Builder newBuilder(CreateNewCourseRequest prototype) {
    return (Builder) DEFAULT_INSTANCE.createBuilder(prototype);
  }

  /**
   * Protobuf type {@code fennelin.api.campus.v1.CreateNewCourseRequest}
   */
  public static final class Builder extends
      GeneratedMessageLite.Builder<
        CreateNewCourseRequest, Builder> implements
      // @@protoc_insertion_point(builder_implements:fennelin.api.campus.v1.CreateNewCourseRequest)
      CreateNewCourseRequestOrBuilder {
    // Construct using fennelin.api.campus.v1.CreateNewCourseRequest.newBuilder()
    private Builder() {
      super(DEFAULT_INSTANCE);
    }


    /**
     * <code>string course_name = 1;</code>
     */
    @java.lang.Override
    public String getCourseName() {
      return instance.getCourseName();
    }
    /**
     * <code>string course_name = 1;</code>
     */
    @java.lang.Override
    public ByteString
        getCourseNameBytes() {
      return instance.getCourseNameBytes();
    }
    /**
     * <code>string course_name = 1;</code>
     * @param value The courseName to set.
     * @return This builder for chaining.
     */
    public Builder setCourseName(
        String value) {
      copyOnWrite();
      instance.setCourseName(value);
      return this;
    }
    /**
     * <code>string course_name = 1;</code>
     * @return This builder for chaining.
     */
    public Builder clearCourseName() {
      copyOnWrite();
      instance.clearCourseName();
      return this;
    }
    /**
     * <code>string course_name = 1;</code>
     * @param value The bytes for courseName to set.
     * @return This builder for chaining.
     */
    public Builder setCourseNameBytes(
        ByteString value) {
      copyOnWrite();
      instance.setCourseNameBytes(value);
      return this;
    }

    /**
     * <code>string course_code = 2;</code>
     */
    @java.lang.Override
    public String getCourseCode() {
      return instance.getCourseCode();
    }
    /**
     * <code>string course_code = 2;</code>
     */
    @java.lang.Override
    public ByteString
        getCourseCodeBytes() {
      return instance.getCourseCodeBytes();
    }
    /**
     * <code>string course_code = 2;</code>
     * @param value The courseCode to set.
     * @return This builder for chaining.
     */
    public Builder setCourseCode(
        String value) {
      copyOnWrite();
      instance.setCourseCode(value);
      return this;
    }
    /**
     * <code>string course_code = 2;</code>
     * @return This builder for chaining.
     */
    public Builder clearCourseCode() {
      copyOnWrite();
      instance.clearCourseCode();
      return this;
    }
    /**
     * <code>string course_code = 2;</code>
     * @param value The bytes for courseCode to set.
     * @return This builder for chaining.
     */
    public Builder setCourseCodeBytes(
        ByteString value) {
      copyOnWrite();
      instance.setCourseCodeBytes(value);
      return this;
    }

    /**
     * <pre>
     *  the id of the organization in which to create the course group.
     * </pre>
     *
     * <code>string school_id = 3;</code>
     */
    @java.lang.Override
    public String getSchoolId() {
      return instance.getSchoolId();
    }
    /**
     * <pre>
     *  the id of the organization in which to create the course group.
     * </pre>
     *
     * <code>string school_id = 3;</code>
     */
    @java.lang.Override
    public ByteString
        getSchoolIdBytes() {
      return instance.getSchoolIdBytes();
    }
    /**
     * <pre>
     *  the id of the organization in which to create the course group.
     * </pre>
     *
     * <code>string school_id = 3;</code>
     * @param value The schoolId to set.
     * @return This builder for chaining.
     */
    public Builder setSchoolId(
        String value) {
      copyOnWrite();
      instance.setSchoolId(value);
      return this;
    }
    /**
     * <pre>
     *  the id of the organization in which to create the course group.
     * </pre>
     *
     * <code>string school_id = 3;</code>
     * @return This builder for chaining.
     */
    public Builder clearSchoolId() {
      copyOnWrite();
      instance.clearSchoolId();
      return this;
    }
    /**
     * <pre>
     *  the id of the organization in which to create the course group.
     * </pre>
     *
     * <code>string school_id = 3;</code>
     * @param value The bytes for schoolId to set.
     * @return This builder for chaining.
     */
    public Builder setSchoolIdBytes(
        ByteString value) {
      copyOnWrite();
      instance.setSchoolIdBytes(value);
      return this;
    }

    // @@protoc_insertion_point(builder_scope:fennelin.api.campus.v1.CreateNewCourseRequest)
  }
  @java.lang.Override
  @SuppressWarnings({"unchecked", "fallthrough"})
  protected final Object dynamicMethod(
      MethodToInvoke method,
      Object arg0, Object arg1) {
    switch (method) {
      case NEW_MUTABLE_INSTANCE: {
        return new CreateNewCourseRequest();
      }
      case NEW_BUILDER: {
        return new Builder();
      }
      case BUILD_MESSAGE_INFO: {
          Object[] objects = new Object[] {
            "courseName_",
            "courseCode_",
            "schoolId_",
          };
          String info =
              "\u0000\u0003\u0000\u0000\u0001\u0003\u0003\u0000\u0000\u0000\u0001\u0208\u0002\u0208" +
              "\u0003\u0208";
          return newMessageInfo(DEFAULT_INSTANCE, info, objects);
      }
      case GET_DEFAULT_INSTANCE: {
        return DEFAULT_INSTANCE;
      }
      case GET_PARSER: {
        com.google.protobuf.Parser<CreateNewCourseRequest> parser = PARSER;
        if (parser == null) {
          synchronized (CreateNewCourseRequest.class) {
            parser = PARSER;
            if (parser == null) {
              parser =
                  new DefaultInstanceBasedParser<CreateNewCourseRequest>(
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


  // @@protoc_insertion_point(class_scope:fennelin.api.campus.v1.CreateNewCourseRequest)
  private static final CreateNewCourseRequest DEFAULT_INSTANCE;
  static {
    CreateNewCourseRequest defaultInstance = new CreateNewCourseRequest();
    DEFAULT_INSTANCE = defaultInstance;
    GeneratedMessageLite.registerDefaultInstance(
      CreateNewCourseRequest.class, defaultInstance);
  }

  public static CreateNewCourseRequest getDefaultInstance() {
    return DEFAULT_INSTANCE;
  }

  private static volatile com.google.protobuf.Parser<CreateNewCourseRequest> PARSER;

  public static com.google.protobuf.Parser<CreateNewCourseRequest> parser() {
    return DEFAULT_INSTANCE.getParserForType();
  }
}

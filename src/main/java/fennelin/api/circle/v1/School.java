package fennelin.api.circle.v1;

import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.Parser;

import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;

public final class School extends
    GeneratedMessageLite<
        School, School.Builder> implements
    SchoolOrBuilder {
  private School() {
    schoolId_ = "";
    schoolName_ = "";
    schoolShortName_ = "";
  }
  public static final int SCHOOL_ID_FIELD_NUMBER = 1;
  private String schoolId_;
  /**
   * <pre>
   * School ID
   * </pre>
   *
   * <code>string school_id = 1;</code>
   * @return The schoolId.
   */
  @Override
  public String getSchoolId() {
    return schoolId_;
  }
  /**
   * <pre>
   * School ID
   * </pre>
   *
   * <code>string school_id = 1;</code>
   * @return The bytes for schoolId.
   */
  @Override
  public ByteString
      getSchoolIdBytes() {
    return ByteString.copyFromUtf8(schoolId_);
  }
  /**
   * <pre>
   * School ID
   * </pre>
   *
   * <code>string school_id = 1;</code>
   * @param value The schoolId to set.
   */
  private void setSchoolId(
      String value) {
    value.getClass();
  schoolId_ = value;
  }
  /**
   * <pre>
   * School ID
   * </pre>
   *
   * <code>string school_id = 1;</code>
   */
  private void clearSchoolId() {
    
    schoolId_ = getDefaultInstance().getSchoolId();
  }
  /**
   * <pre>
   * School ID
   * </pre>
   *
   * <code>string school_id = 1;</code>
   * @param value The bytes for schoolId to set.
   */
  private void setSchoolIdBytes(
      ByteString value) {
    checkByteStringIsUtf8(value);
    
    schoolId_ = value.toStringUtf8();
  }

  public static final int SCHOOL_NAME_FIELD_NUMBER = 2;
  private String schoolName_;
  /**
   * <pre>
   * School 이름
   * </pre>
   *
   * <code>string school_name = 2;</code>
   * @return The schoolName.
   */
  @Override
  public String getSchoolName() {
    return schoolName_;
  }
  /**
   * <pre>
   * School 이름
   * </pre>
   *
   * <code>string school_name = 2;</code>
   * @return The bytes for schoolName.
   */
  @Override
  public ByteString
      getSchoolNameBytes() {
    return ByteString.copyFromUtf8(schoolName_);
  }
  /**
   * <pre>
   * School 이름
   * </pre>
   *
   * <code>string school_name = 2;</code>
   * @param value The schoolName to set.
   */
  private void setSchoolName(
      String value) {
    value.getClass();
  schoolName_ = value;
  }
  /**
   * <pre>
   * School 이름
   * </pre>
   *
   * <code>string school_name = 2;</code>
   */
  private void clearSchoolName() {
    
    schoolName_ = getDefaultInstance().getSchoolName();
  }
  /**
   * <pre>
   * School 이름
   * </pre>
   *
   * <code>string school_name = 2;</code>
   * @param value The bytes for schoolName to set.
   */
  private void setSchoolNameBytes(
      ByteString value) {
    checkByteStringIsUtf8(value);
    
    schoolName_ = value.toStringUtf8();
  }

  public static final int SCHOOL_SHORT_NAME_FIELD_NUMBER = 3;
  private String schoolShortName_;
  /**
   * <pre>
   * School 이름
   * </pre>
   *
   * <code>string school_short_name = 3;</code>
   * @return The schoolShortName.
   */
  @Override
  public String getSchoolShortName() {
    return schoolShortName_;
  }
  /**
   * <pre>
   * School 이름
   * </pre>
   *
   * <code>string school_short_name = 3;</code>
   * @return The bytes for schoolShortName.
   */
  @Override
  public ByteString
      getSchoolShortNameBytes() {
    return ByteString.copyFromUtf8(schoolShortName_);
  }
  /**
   * <pre>
   * School 이름
   * </pre>
   *
   * <code>string school_short_name = 3;</code>
   * @param value The schoolShortName to set.
   */
  private void setSchoolShortName(
      String value) {
    value.getClass();
  schoolShortName_ = value;
  }
  /**
   * <pre>
   * School 이름
   * </pre>
   *
   * <code>string school_short_name = 3;</code>
   */
  private void clearSchoolShortName() {
    
    schoolShortName_ = getDefaultInstance().getSchoolShortName();
  }
  /**
   * <pre>
   * School 이름
   * </pre>
   *
   * <code>string school_short_name = 3;</code>
   * @param value The bytes for schoolShortName to set.
   */
  private void setSchoolShortNameBytes(
      ByteString value) {
    checkByteStringIsUtf8(value);
    
    schoolShortName_ = value.toStringUtf8();
  }

  public static School parseFrom(
      ByteBuffer data)
      throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, data);
  }
  public static School parseFrom(
      ByteBuffer data,
      ExtensionRegistryLite extensionRegistry)
      throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, data, extensionRegistry);
  }
  public static School parseFrom(
      ByteString data)
      throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, data);
  }
  public static School parseFrom(
      ByteString data,
      ExtensionRegistryLite extensionRegistry)
      throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, data, extensionRegistry);
  }
  public static School parseFrom(byte[] data)
      throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, data);
  }
  public static School parseFrom(
      byte[] data,
      ExtensionRegistryLite extensionRegistry)
      throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, data, extensionRegistry);
  }
  public static School parseFrom(InputStream input)
      throws IOException {
    return GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, input);
  }
  public static School parseFrom(
      InputStream input,
      ExtensionRegistryLite extensionRegistry)
      throws IOException {
    return GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, input, extensionRegistry);
  }
  public static School parseDelimitedFrom(InputStream input)
      throws IOException {
    return parseDelimitedFrom(DEFAULT_INSTANCE, input);
  }
  public static School parseDelimitedFrom(
      InputStream input,
      ExtensionRegistryLite extensionRegistry)
      throws IOException {
    return parseDelimitedFrom(
        DEFAULT_INSTANCE, input, extensionRegistry);
  }
  public static School parseFrom(
      CodedInputStream input)
      throws IOException {
    return GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, input);
  }
  public static School parseFrom(
      CodedInputStream input,
      ExtensionRegistryLite extensionRegistry)
      throws IOException {
    return GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, input, extensionRegistry);
  }

  public static Builder newBuilder() {
    return (Builder) DEFAULT_INSTANCE.createBuilder();
  }
  public static Builder newBuilder(School prototype) {
    return (Builder) DEFAULT_INSTANCE.createBuilder(prototype);
  }

  public static final class Builder extends
      GeneratedMessageLite.Builder<
          School, Builder> implements
      SchoolOrBuilder {
    // Construct using fennelin.api.circle.v1.School.newBuilder()
    private Builder() {
      super(DEFAULT_INSTANCE);
    }

    /**
     * <pre>
     * School ID
     * </pre>
     *
     * <code>string school_id = 1;</code>
     * @return The schoolId.
     */
    @Override
    public String getSchoolId() {
      return instance.getSchoolId();
    }
    /**
     * <pre>
     * School ID
     * </pre>
     *
     * <code>string school_id = 1;</code>
     * @return The bytes for schoolId.
     */
    @Override
    public ByteString
        getSchoolIdBytes() {
      return instance.getSchoolIdBytes();
    }

    /**
     * <pre>
     * School ID
     * </pre>
     *
     * <code>string school_id = 1;</code>
     * @param value The schoolId to set.
     */
    public Builder setSchoolId(
        String value) {
      copyOnWrite();
      instance.setSchoolId(value);
      return this;
    }
    /**
     * <pre>
     * School ID
     * </pre>
     *
     * <code>string school_id = 1;</code>
     * @return This builder for chaining.
     */
    public Builder clearSchoolId() {
      copyOnWrite();
      instance.clearSchoolId();
      return this;
    }
    /**
     * <pre>
     * School ID
     * </pre>
     *
     * <code>string school_id = 1;</code>
     * @param value The bytes for schoolId to set.
     * @return This builder for chaining.
     */
    public Builder setSchoolIdBytes(
        ByteString value) {
      copyOnWrite();
      instance.setSchoolIdBytes(value);
      return this;
    }

    /**
     * <pre>
     * School 이름
     * </pre>
     *
     * <code>string school_name = 2;</code>
     * @return The schoolName.
     */
    @Override
    public String getSchoolName() {
      return instance.getSchoolName();
    }
    /**
     * <pre>
     * School 이름
     * </pre>
     *
     * <code>string school_name = 2;</code>
     * @return The bytes for schoolName.
     */
    @Override
    public ByteString
        getSchoolNameBytes() {
      return instance.getSchoolNameBytes();
    }

    /**
     * <pre>
     * School 이름
     * </pre>
     *
     * <code>string school_name = 2;</code>
     * @param value The schoolName to set.
     */
    public Builder setSchoolName(
        String value) {
      copyOnWrite();
      instance.setSchoolName(value);
      return this;
    }
    /**
     * <pre>
     * School 이름
     * </pre>
     *
     * <code>string school_name = 2;</code>
     * @return This builder for chaining.
     */
    public Builder clearSchoolName() {
      copyOnWrite();
      instance.clearSchoolName();
      return this;
    }
    /**
     * <pre>
     * School 이름
     * </pre>
     *
     * <code>string school_name = 2;</code>
     * @param value The bytes for schoolName to set.
     * @return This builder for chaining.
     */
    public Builder setSchoolNameBytes(
        ByteString value) {
      copyOnWrite();
      instance.setSchoolNameBytes(value);
      return this;
    }

    /**
     * <pre>
     * School 이름
     * </pre>
     *
     * <code>string school_short_name = 3;</code>
     * @return The schoolShortName.
     */
    @Override
    public String getSchoolShortName() {
      return instance.getSchoolShortName();
    }
    /**
     * <pre>
     * School 이름
     * </pre>
     *
     * <code>string school_short_name = 3;</code>
     * @return The bytes for schoolShortName.
     */
    @Override
    public ByteString
        getSchoolShortNameBytes() {
      return instance.getSchoolShortNameBytes();
    }

    /**
     * <pre>
     * School 이름
     * </pre>
     *
     * <code>string school_short_name = 3;</code>
     * @param value The schoolShortName to set.
     */
    public Builder setSchoolShortName(
        String value) {
      copyOnWrite();
      instance.setSchoolShortName(value);
      return this;
    }
    /**
     * <pre>
     * School 이름
     * </pre>
     *
     * <code>string school_short_name = 3;</code>
     * @return This builder for chaining.
     */
    public Builder clearSchoolShortName() {
      copyOnWrite();
      instance.clearSchoolShortName();
      return this;
    }
    /**
     * <pre>
     * School 이름
     * </pre>
     *
     * <code>string school_short_name = 3;</code>
     * @param value The bytes for schoolShortName to set.
     * @return This builder for chaining.
     */
    public Builder setSchoolShortNameBytes(
        ByteString value) {
      copyOnWrite();
      instance.setSchoolShortNameBytes(value);
      return this;
    }
  }
  @Override
  @SuppressWarnings({"unchecked", "fallthrough"})
  protected final Object dynamicMethod(
      MethodToInvoke method,
      Object arg0, Object arg1) {
    switch (method) {
      case NEW_MUTABLE_INSTANCE: {
        return new School();
      }
      case NEW_BUILDER: {
        return new Builder();
      }
      case BUILD_MESSAGE_INFO: {
          Object[] objects = new Object[] {
            "schoolId_",
            "schoolName_",
            "schoolShortName_",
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
        Parser<School> parser = PARSER;
        if (parser == null) {
          synchronized (School.class) {
            parser = PARSER;
            if (parser == null) {
              parser =
                  new DefaultInstanceBasedParser<School>(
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


  private static final School DEFAULT_INSTANCE;
  static {
    School defaultInstance = new School();
    // New instances are implicitly immutable so no need to make
    // immutable.
    DEFAULT_INSTANCE = defaultInstance;
    GeneratedMessageLite.registerDefaultInstance(
      School.class, defaultInstance);
  }

  public static School getDefaultInstance() {
    return DEFAULT_INSTANCE;
  }

  private static volatile Parser<School> PARSER;

  public static Parser<School> parser() {
    return DEFAULT_INSTANCE.getParserForType();
  }
}

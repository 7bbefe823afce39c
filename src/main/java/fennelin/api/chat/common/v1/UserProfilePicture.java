package fennelin.api.chat.common.v1;

import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.Parser;

import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;

/**
 * <pre>
 * UserProfilePictureの基本情報を表すメッセージ
 * </pre>
 *
 * Protobuf type {@code fennelin.api.chat.common.v1.UserProfilePicture}
 */
public final class UserProfilePicture extends
    GeneratedMessageLite<UserProfilePicture, UserProfilePicture.Builder> implements
    // @@protoc_insertion_point(message_implements:fennelin.api.chat.common.v1.UserProfilePicture)
    UserProfilePictureOrBuilder {
  private UserProfilePicture() {
    fileId_ = "";
    baseUrl_ = "";
  }

  public static final int FILE_ID_FIELD_NUMBER = 1;
  private String fileId_;
  /**
   * <pre>
   * ファイルID
   * </pre>
   *
   * <code>string file_id = 1;</code>
   * @return The fileId.
   */
  @Override
  public String getFileId() {
    return fileId_;
  }
  /**
   * <pre>
   * ファイルID
   * </pre>
   *
   * <code>string file_id = 1;</code>
   * @return The bytes for fileId.
   */
  @Override
  public ByteString
      getFileIdBytes() {
    return ByteString.copyFromUtf8(fileId_);
  }
  /**
   * <pre>
   * ファイルID
   * </pre>
   *
   * <code>string file_id = 1;</code>
   * @param value The fileId to set.
   */
  private void setFileId(
      String value) {
    value.getClass();
  
    fileId_ = value;
  }
  /**
   * <pre>
   * ファイルID
   * </pre>
   *
   * <code>string file_id = 1;</code>
   */
  private void clearFileId() {
    
    fileId_ = getDefaultInstance().getFileId();
  }
  /**
   * <pre>
   * ファイルID
   * </pre>
   *
   * <code>string file_id = 1;</code>
   * @param value The bytes for fileId to set.
   */
  private void setFileIdBytes(
      ByteString value) {
    checkByteStringIsUtf8(value);
    fileId_ = value.toStringUtf8();
    
  }

  public static final int BASE_URL_FIELD_NUMBER = 2;
  private String baseUrl_;
  /**
   * <pre>
   * ファイルのベースURL
   * </pre>
   *
   * <code>string base_url = 2;</code>
   * @return The baseUrl.
   */
  @Override
  public String getBaseUrl() {
    return baseUrl_;
  }
  /**
   * <pre>
   * ファイルのベースURL
   * </pre>
   *
   * <code>string base_url = 2;</code>
   * @return The bytes for baseUrl.
   */
  @Override
  public ByteString
      getBaseUrlBytes() {
    return ByteString.copyFromUtf8(baseUrl_);
  }
  /**
   * <pre>
   * ファイルのベースURL
   * </pre>
   *
   * <code>string base_url = 2;</code>
   * @param value The baseUrl to set.
   */
  private void setBaseUrl(
      String value) {
    value.getClass();
  
    baseUrl_ = value;
  }
  /**
   * <pre>
   * ファイルのベースURL
   * </pre>
   *
   * <code>string base_url = 2;</code>
   */
  private void clearBaseUrl() {
    
    baseUrl_ = getDefaultInstance().getBaseUrl();
  }
  /**
   * <pre>
   * ファイルのベースURL
   * </pre>
   *
   * <code>string base_url = 2;</code>
   * @param value The bytes for baseUrl to set.
   */
  private void setBaseUrlBytes(
      ByteString value) {
    checkByteStringIsUtf8(value);
    baseUrl_ = value.toStringUtf8();
    
  }

  public static UserProfilePicture parseFrom(
      ByteBuffer data)
      throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
  }
  public static UserProfilePicture parseFrom(
      ByteBuffer data,
      ExtensionRegistryLite extensionRegistry)
      throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, data, extensionRegistry);
  }
  public static UserProfilePicture parseFrom(
      ByteString data)
      throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
  }
  public static UserProfilePicture parseFrom(
      ByteString data,
      ExtensionRegistryLite extensionRegistry)
      throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, data, extensionRegistry);
  }
  public static UserProfilePicture parseFrom(byte[] data)
      throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
  }
  public static UserProfilePicture parseFrom(
      byte[] data,
      ExtensionRegistryLite extensionRegistry)
      throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, data, extensionRegistry);
  }
  public static UserProfilePicture parseFrom(InputStream input)
      throws IOException {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
  }
  public static UserProfilePicture parseFrom(
      InputStream input,
      ExtensionRegistryLite extensionRegistry)
      throws IOException {
    return GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, input, extensionRegistry);
  }
  public static UserProfilePicture parseDelimitedFrom(InputStream input)
      throws IOException {
    return parseDelimitedFrom(DEFAULT_INSTANCE, input);
  }
  public static UserProfilePicture parseDelimitedFrom(
      InputStream input,
      ExtensionRegistryLite extensionRegistry)
      throws IOException {
    return parseDelimitedFrom(
        DEFAULT_INSTANCE, input, extensionRegistry);
  }
  public static UserProfilePicture parseFrom(
      CodedInputStream input)
      throws IOException {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
  }
  public static UserProfilePicture parseFrom(
      CodedInputStream input,
      ExtensionRegistryLite extensionRegistry)
      throws IOException {
    return GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, input, extensionRegistry);
  }

  public static Builder newBuilder() {
    return (Builder) DEFAULT_INSTANCE.createBuilder();
  }
  public static Builder newBuilder(UserProfilePicture prototype) {
    return (Builder) DEFAULT_INSTANCE.createBuilder(prototype);
  }

  /**
   * <pre>
   * UserProfilePictureの基本情報を表すメッセージ
   * </pre>
   *
   * Protobuf type {@code fennelin.api.chat.common.v1.UserProfilePicture}
   */
  public static final class Builder extends
      GeneratedMessageLite.Builder<
        UserProfilePicture, Builder> implements
      // @@protoc_insertion_point(builder_implements:fennelin.api.chat.common.v1.UserProfilePicture)
      UserProfilePictureOrBuilder {
    // Construct using fennelin.api.chat.common.v1.UserProfilePicture.newBuilder()
    private Builder() {
      super(DEFAULT_INSTANCE);
    }


    /**
     * <pre>
     * ファイルID
     * </pre>
     *
     * <code>string file_id = 1;</code>
     * @return The fileId.
     */
    @Override
    public String getFileId() {
      return instance.getFileId();
    }
    /**
     * <pre>
     * ファイルID
     * </pre>
     *
     * <code>string file_id = 1;</code>
     * @return The bytes for fileId.
     */
    @Override
    public ByteString
        getFileIdBytes() {
      return instance.getFileIdBytes();
    }
    /**
     * <pre>
     * ファイルID
     * </pre>
     *
     * <code>string file_id = 1;</code>
     * @param value The fileId to set.
     * @return This builder for chaining.
     */
    public Builder setFileId(
        String value) {
      copyOnWrite();
      instance.setFileId(value);
      return this;
    }
    /**
     * <pre>
     * ファイルID
     * </pre>
     *
     * <code>string file_id = 1;</code>
     * @return This builder for chaining.
     */
    public Builder clearFileId() {
      copyOnWrite();
      instance.clearFileId();
      return this;
    }
    /**
     * <pre>
     * ファイルID
     * </pre>
     *
     * <code>string file_id = 1;</code>
     * @param value The bytes for fileId to set.
     * @return This builder for chaining.
     */
    public Builder setFileIdBytes(
        ByteString value) {
      copyOnWrite();
      instance.setFileIdBytes(value);
      return this;
    }

    /**
     * <pre>
     * ファイルのベースURL
     * </pre>
     *
     * <code>string base_url = 2;</code>
     * @return The baseUrl.
     */
    @Override
    public String getBaseUrl() {
      return instance.getBaseUrl();
    }
    /**
     * <pre>
     * ファイルのベースURL
     * </pre>
     *
     * <code>string base_url = 2;</code>
     * @return The bytes for baseUrl.
     */
    @Override
    public ByteString
        getBaseUrlBytes() {
      return instance.getBaseUrlBytes();
    }
    /**
     * <pre>
     * ファイルのベースURL
     * </pre>
     *
     * <code>string base_url = 2;</code>
     * @param value The baseUrl to set.
     * @return This builder for chaining.
     */
    public Builder setBaseUrl(
        String value) {
      copyOnWrite();
      instance.setBaseUrl(value);
      return this;
    }
    /**
     * <pre>
     * ファイルのベースURL
     * </pre>
     *
     * <code>string base_url = 2;</code>
     * @return This builder for chaining.
     */
    public Builder clearBaseUrl() {
      copyOnWrite();
      instance.clearBaseUrl();
      return this;
    }
    /**
     * <pre>
     * ファイルのベースURL
     * </pre>
     *
     * <code>string base_url = 2;</code>
     * @param value The bytes for baseUrl to set.
     * @return This builder for chaining.
     */
    public Builder setBaseUrlBytes(
        ByteString value) {
      copyOnWrite();
      instance.setBaseUrlBytes(value);
      return this;
    }

    // @@protoc_insertion_point(builder_scope:fennelin.api.chat.common.v1.UserProfilePicture)
  }
  @Override
  @SuppressWarnings({"unchecked", "fallthrough"})
  protected final Object dynamicMethod(
      MethodToInvoke method,
      Object arg0, Object arg1) {
    switch (method) {
      case NEW_MUTABLE_INSTANCE: {
        return new UserProfilePicture();
      }
      case NEW_BUILDER: {
        return new Builder();
      }
      case BUILD_MESSAGE_INFO: {
          Object[] objects = new Object[] {
            "fileId_",
            "baseUrl_",
          };
          String info =
              "\u0000\u0002\u0000\u0000\u0001\u0002\u0002\u0000\u0000\u0000\u0001\u0208\u0002\u0208" +
              "";
          return newMessageInfo(DEFAULT_INSTANCE, info, objects);
      }
      case GET_DEFAULT_INSTANCE: {
        return DEFAULT_INSTANCE;
      }
      case GET_PARSER: {
        Parser<UserProfilePicture> parser = PARSER;
        if (parser == null) {
          synchronized (UserProfilePicture.class) {
            parser = PARSER;
            if (parser == null) {
              parser =
                  new DefaultInstanceBasedParser<UserProfilePicture>(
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


  // @@protoc_insertion_point(class_scope:fennelin.api.chat.common.v1.UserProfilePicture)
  private static final UserProfilePicture DEFAULT_INSTANCE;
  static {
    UserProfilePicture defaultInstance = new UserProfilePicture();
    // New instances are implicitly immutable so no need to make
    // immutable.
    DEFAULT_INSTANCE = defaultInstance;
    GeneratedMessageLite.registerDefaultInstance(
      UserProfilePicture.class, defaultInstance);
  }

  public static UserProfilePicture getDefaultInstance() {
    return DEFAULT_INSTANCE;
  }

  private static volatile Parser<UserProfilePicture> PARSER;

  public static Parser<UserProfilePicture> parser() {
    return DEFAULT_INSTANCE.getParserForType();
  }
}

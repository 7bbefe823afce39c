package fennelin.api.user.v1;

import com.google.protobuf.GeneratedMessageLite;

public final class UserProfile extends GeneratedMessageLite<UserProfile, UserProfile.Builder>
    implements UserProfileOrBuilder {
  private UserProfile() {
  }

  public static final class School extends GeneratedMessageLite<School, School.Builder>
      implements SchoolOrBuilder {
    private School() {
    }

    public static final int NAME_FIELD_NUMBER = 1;
    private java.lang.String name_ = "";

    /**
     * <pre>
     * 學校全稱
     * </pre>
     *
     * <code>string name = 1;</code>
     *
     * @return The name.
     */
    @java.lang.Override
    public java.lang.String getName() {
      return name_;
    }

    /**
     * <pre>
     * 學校全稱
     * </pre>
     *
     * <code>string name = 1;</code>
     *
     * @return The bytes for name.
     */
    @java.lang.Override
    public com.google.protobuf.ByteString getNameBytes() {
      return com.google.protobuf.ByteString.copyFromUtf8(name_);
    }

    /**
     * <pre>
     * 學校全稱
     * </pre>
     *
     * <code>string name = 1;</code>
     *
     * @param value The name to set.
     */
    private void setName(
        java.lang.String value) {
      value.getClass();
      name_ = value;
    }

    /**
     * <pre>
     * 學校全稱
     * </pre>
     *
     * <code>string name = 1;</code>
     */
    private void clearName() {
      name_ = getDefaultInstance().getName();
    }

    /**
     * <pre>
     * 學校全稱
     * </pre>
     *
     * <code>string name = 1;</code>
     *
     * @param value The bytes for name to set.
     */
    private void setNameBytes(
        com.google.protobuf.ByteString value) {
      checkByteStringIsUtf8(value);
      name_ = value.toStringUtf8();
    }

    public static final int SHORT_NAME_FIELD_NUMBER = 2;
    private java.lang.String shortName_ = "";

    /**
     * <pre>
     * 學校簡稱
     * </pre>
     *
     * <code>string short_name = 2;</code>
     *
     * @return The shortName.
     */
    @java.lang.Override
    public java.lang.String getShortName() {
      return shortName_;
    }

    /**
     * <pre>
     * 學校簡稱
     * </pre>
     *
     * <code>string short_name = 2;</code>
     *
     * @return The bytes for shortName.
     */
    @java.lang.Override
    public com.google.protobuf.ByteString getShortNameBytes() {
      return com.google.protobuf.ByteString.copyFromUtf8(shortName_);
    }

    /**
     * <pre>
     * 學校簡稱
     * </pre>
     *
     * <code>string short_name = 2;</code>
     *
     * @param value The shortName to set.
     */
    private void setShortName(
        java.lang.String value) {
      value.getClass();
      shortName_ = value;
    }

    /**
     * <pre>
     * 學校簡稱
     * </pre>
     *
     * <code>string short_name = 2;</code>
     */
    private void clearShortName() {
      shortName_ = getDefaultInstance().getShortName();
    }

    /**
     * <pre>
     * 學校簡稱
     * </pre>
     *
     * <code>string short_name = 2;</code>
     *
     * @param value The bytes for shortName to set.
     */
    private void setShortNameBytes(
        com.google.protobuf.ByteString value) {
      checkByteStringIsUtf8(value);
      shortName_ = value.toStringUtf8();
    }

    public static fennelin.api.user.v1.UserProfile.School parseFrom(
        java.nio.ByteBuffer data)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static fennelin.api.user.v1.UserProfile.School parseFrom(
        java.nio.ByteBuffer data,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static fennelin.api.user.v1.UserProfile.School parseFrom(
        com.google.protobuf.ByteString data)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static fennelin.api.user.v1.UserProfile.School parseFrom(
        com.google.protobuf.ByteString data,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static fennelin.api.user.v1.UserProfile.School parseFrom(
        byte[] data)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static fennelin.api.user.v1.UserProfile.School parseFrom(
        byte[] data,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static fennelin.api.user.v1.UserProfile.School parseFrom(java.io.InputStream input)
        throws java.io.IOException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
    }

    public static fennelin.api.user.v1.UserProfile.School parseFrom(
        java.io.InputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static fennelin.api.user.v1.UserProfile.School parseDelimitedFrom(java.io.InputStream input)
        throws java.io.IOException {
      return parseDelimitedFrom(DEFAULT_INSTANCE, input);
    }
    public static fennelin.api.user.v1.UserProfile.School parseDelimitedFrom(
        java.io.InputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      return parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static fennelin.api.user.v1.UserProfile.School parseFrom(
        com.google.protobuf.CodedInputStream input)
        throws java.io.IOException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
    }

    public static fennelin.api.user.v1.UserProfile.School parseFrom(
        com.google.protobuf.CodedInputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static Builder newBuilder() {
      return DEFAULT_INSTANCE.createBuilder();
    }

    public static Builder newBuilder(fennelin.api.user.v1.UserProfile.School prototype) {
      return DEFAULT_INSTANCE.createBuilder(prototype);
    }

    /**
     * Protobuf type {@code fennelin.api.user.v1.UserProfile.School}
     */
    public static final class Builder extends
        com.google.protobuf.GeneratedMessageLite.Builder<
            fennelin.api.user.v1.UserProfile.School, Builder> implements
        fennelin.api.user.v1.UserProfile.SchoolOrBuilder {
      // Construct using fennelin.api.user.v1.UserProfile.School.newBuilder()
      private Builder() {
        super(DEFAULT_INSTANCE);
      }


      /**
       * <pre>
       * 學校全稱
       * </pre>
       *
       * <code>string name = 1;</code>
       *
       * @return The name.
       */
      @java.lang.Override
      public java.lang.String getName() {
        return instance.getName();
      }

      /**
       * <pre>
       * 學校全稱
       * </pre>
       *
       * <code>string name = 1;</code>
       *
       * @return The bytes for name.
       */
      @java.lang.Override
      public com.google.protobuf.ByteString getNameBytes() {
        return instance.getNameBytes();
      }

      /**
       * <pre>
       * 學校全稱
       * </pre>
       *
       * <code>string name = 1;</code>
       *
       * @param value The name to set.
       */
      public Builder setName(
          java.lang.String value) {
        copyOnWrite();
        instance.setName(value);
        return this;
      }

      /**
       * <pre>
       * 學校全稱
       * </pre>
       *
       * <code>string name = 1;</code>
       */
      public Builder clearName() {
        copyOnWrite();
        instance.clearName();
        return this;
      }

      /**
       * <pre>
       * 學校全稱
       * </pre>
       *
       * <code>string name = 1;</code>
       *
       * @param value The bytes for name to set.
       */
      public Builder setNameBytes(
          com.google.protobuf.ByteString value) {
        copyOnWrite();
        instance.setNameBytes(value);
        return this;
      }

      /**
       * <pre>
       * 學校簡稱
       * </pre>
       *
       * <code>string short_name = 2;</code>
       *
       * @return The shortName.
       */
      @java.lang.Override
      public java.lang.String getShortName() {
        return instance.getShortName();
      }

      /**
       * <pre>
       * 學校簡稱
       * </pre>
       *
       * <code>string short_name = 2;</code>
       *
       * @return The bytes for shortName.
       */
      @java.lang.Override
      public com.google.protobuf.ByteString getShortNameBytes() {
        return instance.getShortNameBytes();
      }

      /**
       * <pre>
       * 學校簡稱
       * </pre>
       *
       * <code>string short_name = 2;</code>
       *
       * @param value The shortName to set.
       */
      public Builder setShortName(
          java.lang.String value) {
        copyOnWrite();
        instance.setShortName(value);
        return this;
      }

      /**
       * <pre>
       * 學校簡稱
       * </pre>
       *
       * <code>string short_name = 2;</code>
       */
      public Builder clearShortName() {
        copyOnWrite();
        instance.clearShortName();
        return this;
      }

      /**
       * <pre>
       * 學校簡稱
       * </pre>
       *
       * <code>string short_name = 2;</code>
       *
       * @param value The bytes for shortName to set.
       */
      public Builder setShortNameBytes(
          com.google.protobuf.ByteString value) {
        copyOnWrite();
        instance.setShortNameBytes(value);
        return this;
      }
    }

    @java.lang.Override
    @java.lang.SuppressWarnings({"unchecked", "fallthrough"})
    protected final java.lang.Object dynamicMethod(
        com.google.protobuf.GeneratedMessageLite.MethodToInvoke method,
        java.lang.Object arg0, java.lang.Object arg1) {
      switch (method) {
        case NEW_MUTABLE_INSTANCE: {
          return new fennelin.api.user.v1.UserProfile.School();
        }
        case NEW_BUILDER: {
          return new Builder();
        }
        case BUILD_MESSAGE_INFO: {
          java.lang.Object[] objects = new java.lang.Object[] {
            "name_",
            "shortName_",
          };
          java.lang.String info =
              "\u0000\u0002\u0000\u0000\u0001\u0002\u0002\u0000\u0000\u0000\u0001\u0208\u0002\u0208";
          return newMessageInfo(DEFAULT_INSTANCE, info, objects);
        }
        case GET_DEFAULT_INSTANCE: {
          return DEFAULT_INSTANCE;
        }
        case GET_PARSER: {
          com.google.protobuf.Parser<fennelin.api.user.v1.UserProfile.School> parser = PARSER;
          if (parser == null) {
            synchronized (fennelin.api.user.v1.UserProfile.School.class) {
              parser = PARSER;
              if (parser == null) {
                parser =
                    new DefaultInstanceBasedParser<fennelin.api.user.v1.UserProfile.School>(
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


    private static final fennelin.api.user.v1.UserProfile.School DEFAULT_INSTANCE;

    static {
      School defaultInstance = new School();
      DEFAULT_INSTANCE = defaultInstance;
      com.google.protobuf.GeneratedMessageLite.registerDefaultInstance(
          School.class, defaultInstance);
    }

    public static fennelin.api.user.v1.UserProfile.School getDefaultInstance() {
      return DEFAULT_INSTANCE;
    }

    private static volatile com.google.protobuf.Parser<fennelin.api.user.v1.UserProfile.School> PARSER;

    public static com.google.protobuf.Parser<fennelin.api.user.v1.UserProfile.School> parser() {
      return DEFAULT_INSTANCE.getParserForType();
    }
  }

  public interface SchoolOrBuilder extends
      com.google.protobuf.MessageLiteOrBuilder {

    /**
     * <pre>
     * 學校全稱
     * </pre>
     *
     * <code>string name = 1;</code>
     *
     * @return The name.
     */
    java.lang.String getName();

    /**
     * <pre>
     * 學校全稱
     * </pre>
     *
     * <code>string name = 1;</code>
     *
     * @return The bytes for name.
     */
    com.google.protobuf.ByteString
        getNameBytes();

    /**
     * <pre>
     * 學校簡稱
     * </pre>
     *
     * <code>string short_name = 2;</code>
     *
     * @return The shortName.
     */
    java.lang.String getShortName();

    /**
     * <pre>
     * 學校簡稱
     * </pre>
     *
     * <code>string short_name = 2;</code>
     *
     * @return The bytes for shortName.
     */
    com.google.protobuf.ByteString
        getShortNameBytes();
  }

  public static final int USER_ID_FIELD_NUMBER = 1;
  private java.lang.String userId_ = "";

  /**
   * <pre>
   * 使用者ID
   * </pre>
   *
   * <code>string user_id = 1;</code>
   *
   * @return The userId.
   */
  @java.lang.Override
  public java.lang.String getUserId() {
    return userId_;
  }

  /**
   * <pre>
   * 使用者ID
   * </pre>
   *
   * <code>string user_id = 1;</code>
   *
   * @return The bytes for userId.
   */
  @java.lang.Override
  public com.google.protobuf.ByteString getUserIdBytes() {
    return com.google.protobuf.ByteString.copyFromUtf8(userId_);
  }

  /**
   * <pre>
   * 使用者ID
   * </pre>
   *
   * <code>string user_id = 1;</code>
   *
   * @param value The userId to set.
   */
  private void setUserId(
      java.lang.String value) {
    value.getClass();
    userId_ = value;
  }

  /**
   * <pre>
   * 使用者ID
   * </pre>
   *
   * <code>string user_id = 1;</code>
   */
  private void clearUserId() {
    userId_ = getDefaultInstance().getUserId();
  }

  /**
   * <pre>
   * 使用者ID
   * </pre>
   *
   * <code>string user_id = 1;</code>
   *
   * @param value The bytes for userId to set.
   */
  private void setUserIdBytes(
      com.google.protobuf.ByteString value) {
    checkByteStringIsUtf8(value);
    userId_ = value.toStringUtf8();
  }

  public static final int CUSTOM_USER_ID_FIELD_NUMBER = 2;
  private java.lang.String customUserId_ = "";

  /**
   * <pre>
   * 使用者自定義ID
   * </pre>
   *
   * <code>string custom_user_id = 2;</code>
   *
   * @return The customUserId.
   */
  @java.lang.Override
  public java.lang.String getCustomUserId() {
    return customUserId_;
  }

  /**
   * <pre>
   * 使用者自定義ID
   * </pre>
   *
   * <code>string custom_user_id = 2;</code>
   *
   * @return The bytes for customUserId.
   */
  @java.lang.Override
  public com.google.protobuf.ByteString getCustomUserIdBytes() {
    return com.google.protobuf.ByteString.copyFromUtf8(customUserId_);
  }

  /**
   * <pre>
   * 使用者自定義ID
   * </pre>
   *
   * <code>string custom_user_id = 2;</code>
   *
   * @param value The customUserId to set.
   */
  private void setCustomUserId(
      java.lang.String value) {
    value.getClass();
    customUserId_ = value;
  }

  /**
   * <pre>
   * 使用者自定義ID
   * </pre>
   *
   * <code>string custom_user_id = 2;</code>
   */
  private void clearCustomUserId() {
    customUserId_ = getDefaultInstance().getCustomUserId();
  }

  /**
   * <pre>
   * 使用者自定義ID
   * </pre>
   *
   * <code>string custom_user_id = 2;</code>
   *
   * @param value The bytes for customUserId to set.
   */
  private void setCustomUserIdBytes(
      com.google.protobuf.ByteString value) {
    checkByteStringIsUtf8(value);
    customUserId_ = value.toStringUtf8();
  }

  public static final class Picture extends GeneratedMessageLite<Picture, Picture.Builder>
      implements PictureOrBuilder {
    private Picture() {
    }

    public static final int FILE_ID_FIELD_NUMBER = 1;
    private java.lang.String fileId_ = "";

    /**
     * <pre>
     * 檔案ID
     * </pre>
     *
     * <code>string file_id = 1;</code>
     *
     * @return The fileId.
     */
    @java.lang.Override
    public java.lang.String getFileId() {
      return fileId_;
    }

    /**
     * <pre>
     * 檔案ID
     * </pre>
     *
     * <code>string file_id = 1;</code>
     *
     * @return The bytes for fileId.
     */
    @java.lang.Override
    public com.google.protobuf.ByteString getFileIdBytes() {
      return com.google.protobuf.ByteString.copyFromUtf8(fileId_);
    }

    /**
     * <pre>
     * 檔案ID
     * </pre>
     *
     * <code>string file_id = 1;</code>
     *
     * @param value The fileId to set.
     */
    private void setFileId(
        java.lang.String value) {
      value.getClass();
      fileId_ = value;
    }

    /**
     * <pre>
     * 檔案ID
     * </pre>
     *
     * <code>string file_id = 1;</code>
     */
    private void clearFileId() {
      fileId_ = getDefaultInstance().getFileId();
    }

    /**
     * <pre>
     * 檔案ID
     * </pre>
     *
     * <code>string file_id = 1;</code>
     *
     * @param value The bytes for fileId to set.
     */
    private void setFileIdBytes(
        com.google.protobuf.ByteString value) {
      checkByteStringIsUtf8(value);
      fileId_ = value.toStringUtf8();
    }

    public static final int BASE_URL_FIELD_NUMBER = 2;
    private java.lang.String baseUrl_ = "";

    /**
     * <pre>
     * 基礎URL
     * </pre>
     *
     * <code>string base_url = 2;</code>
     *
     * @return The baseUrl.
     */
    @java.lang.Override
    public java.lang.String getBaseUrl() {
      return baseUrl_;
    }

    /**
     * <pre>
     * 基礎URL
     * </pre>
     *
     * <code>string base_url = 2;</code>
     *
     * @return The bytes for baseUrl.
     */
    @java.lang.Override
    public com.google.protobuf.ByteString getBaseUrlBytes() {
      return com.google.protobuf.ByteString.copyFromUtf8(baseUrl_);
    }

    /**
     * <pre>
     * 基礎URL
     * </pre>
     *
     * <code>string base_url = 2;</code>
     *
     * @param value The baseUrl to set.
     */
    private void setBaseUrl(
        java.lang.String value) {
      value.getClass();
      baseUrl_ = value;
    }

    /**
     * <pre>
     * 基礎URL
     * </pre>
     *
     * <code>string base_url = 2;</code>
     */
    private void clearBaseUrl() {
      baseUrl_ = getDefaultInstance().getBaseUrl();
    }

    /**
     * <pre>
     * 基礎URL
     * </pre>
     *
     * <code>string base_url = 2;</code>
     *
     * @param value The bytes for baseUrl to set.
     */
    private void setBaseUrlBytes(
        com.google.protobuf.ByteString value) {
      checkByteStringIsUtf8(value);
      baseUrl_ = value.toStringUtf8();
    }

    public static fennelin.api.user.v1.UserProfile.Picture parseFrom(
        java.nio.ByteBuffer data)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static fennelin.api.user.v1.UserProfile.Picture parseFrom(
        java.nio.ByteBuffer data,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static fennelin.api.user.v1.UserProfile.Picture parseFrom(
        com.google.protobuf.ByteString data)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static fennelin.api.user.v1.UserProfile.Picture parseFrom(
        com.google.protobuf.ByteString data,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static fennelin.api.user.v1.UserProfile.Picture parseFrom(
        byte[] data)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static fennelin.api.user.v1.UserProfile.Picture parseFrom(
        byte[] data,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static fennelin.api.user.v1.UserProfile.Picture parseFrom(java.io.InputStream input)
        throws java.io.IOException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
    }

    public static fennelin.api.user.v1.UserProfile.Picture parseFrom(
        java.io.InputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static fennelin.api.user.v1.UserProfile.Picture parseDelimitedFrom(java.io.InputStream input)
        throws java.io.IOException {
      return parseDelimitedFrom(DEFAULT_INSTANCE, input);
    }
    public static fennelin.api.user.v1.UserProfile.Picture parseDelimitedFrom(
        java.io.InputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      return parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static fennelin.api.user.v1.UserProfile.Picture parseFrom(
        com.google.protobuf.CodedInputStream input)
        throws java.io.IOException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
    }

    public static fennelin.api.user.v1.UserProfile.Picture parseFrom(
        com.google.protobuf.CodedInputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static Builder newBuilder() {
      return DEFAULT_INSTANCE.createBuilder();
    }

    public static Builder newBuilder(fennelin.api.user.v1.UserProfile.Picture prototype) {
      return DEFAULT_INSTANCE.createBuilder(prototype);
    }

    /**
     * Protobuf type {@code fennelin.api.user.v1.UserProfile.Picture}
     */
    public static final class Builder extends
        com.google.protobuf.GeneratedMessageLite.Builder<
            fennelin.api.user.v1.UserProfile.Picture, Builder> implements
        fennelin.api.user.v1.UserProfile.PictureOrBuilder {
      // Construct using fennelin.api.user.v1.UserProfile.Picture.newBuilder()
      private Builder() {
        super(DEFAULT_INSTANCE);
      }


      /**
       * <pre>
       * 檔案ID
       * </pre>
       *
       * <code>string file_id = 1;</code>
       *
       * @return The fileId.
       */
      @java.lang.Override
      public java.lang.String getFileId() {
        return instance.getFileId();
      }

      /**
       * <pre>
       * 檔案ID
       * </pre>
       *
       * <code>string file_id = 1;</code>
       *
       * @return The bytes for fileId.
       */
      @java.lang.Override
      public com.google.protobuf.ByteString getFileIdBytes() {
        return instance.getFileIdBytes();
      }

      /**
       * <pre>
       * 檔案ID
       * </pre>
       *
       * <code>string file_id = 1;</code>
       *
       * @param value The fileId to set.
       */
      public Builder setFileId(
          java.lang.String value) {
        copyOnWrite();
        instance.setFileId(value);
        return this;
      }

      /**
       * <pre>
       * 檔案ID
       * </pre>
       *
       * <code>string file_id = 1;</code>
       */
      public Builder clearFileId() {
        copyOnWrite();
        instance.clearFileId();
        return this;
      }

      /**
       * <pre>
       * 檔案ID
       * </pre>
       *
       * <code>string file_id = 1;</code>
       *
       * @param value The bytes for fileId to set.
       */
      public Builder setFileIdBytes(
          com.google.protobuf.ByteString value) {
        copyOnWrite();
        instance.setFileIdBytes(value);
        return this;
      }

      /**
       * <pre>
       * 基礎URL
       * </pre>
       *
       * <code>string base_url = 2;</code>
       *
       * @return The baseUrl.
       */
      @java.lang.Override
      public java.lang.String getBaseUrl() {
        return instance.getBaseUrl();
      }

      /**
       * <pre>
       * 基礎URL
       * </pre>
       *
       * <code>string base_url = 2;</code>
       *
       * @return The bytes for baseUrl.
       */
      @java.lang.Override
      public com.google.protobuf.ByteString getBaseUrlBytes() {
        return instance.getBaseUrlBytes();
      }

      /**
       * <pre>
       * 基礎URL
       * </pre>
       *
       * <code>string base_url = 2;</code>
       *
       * @param value The baseUrl to set.
       */
      public Builder setBaseUrl(
          java.lang.String value) {
        copyOnWrite();
        instance.setBaseUrl(value);
        return this;
      }

      /**
       * <pre>
       * 基礎URL
       * </pre>
       *
       * <code>string base_url = 2;</code>
       */
      public Builder clearBaseUrl() {
        copyOnWrite();
        instance.clearBaseUrl();
        return this;
      }

      /**
       * <pre>
       * 基礎URL
       * </pre>
       *
       * <code>string base_url = 2;</code>
       *
       * @param value The bytes for baseUrl to set.
       */
      public Builder setBaseUrlBytes(
          com.google.protobuf.ByteString value) {
        copyOnWrite();
        instance.setBaseUrlBytes(value);
        return this;
      }
    }

    @java.lang.Override
    @java.lang.SuppressWarnings({"unchecked", "fallthrough"})
    protected final java.lang.Object dynamicMethod(
        com.google.protobuf.GeneratedMessageLite.MethodToInvoke method,
        java.lang.Object arg0, java.lang.Object arg1) {
      switch (method) {
        case NEW_MUTABLE_INSTANCE: {
          return new fennelin.api.user.v1.UserProfile.Picture();
        }
        case NEW_BUILDER: {
          return new Builder();
        }
        case BUILD_MESSAGE_INFO: {
          java.lang.Object[] objects = new java.lang.Object[] {
            "fileId_",
            "baseUrl_",
          };
          java.lang.String info =
              "\u0000\u0002\u0000\u0000\u0001\u0002\u0002\u0000\u0000\u0000\u0001\u0208\u0002\u0208";
          return newMessageInfo(DEFAULT_INSTANCE, info, objects);
        }
        case GET_DEFAULT_INSTANCE: {
          return DEFAULT_INSTANCE;
        }
        case GET_PARSER: {
          com.google.protobuf.Parser<fennelin.api.user.v1.UserProfile.Picture> parser = PARSER;
          if (parser == null) {
            synchronized (fennelin.api.user.v1.UserProfile.Picture.class) {
              parser = PARSER;
              if (parser == null) {
                parser =
                    new DefaultInstanceBasedParser<fennelin.api.user.v1.UserProfile.Picture>(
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


    private static final fennelin.api.user.v1.UserProfile.Picture DEFAULT_INSTANCE;

    static {
      Picture defaultInstance = new Picture();
      DEFAULT_INSTANCE = defaultInstance;
      com.google.protobuf.GeneratedMessageLite.registerDefaultInstance(
          Picture.class, defaultInstance);
    }

    public static fennelin.api.user.v1.UserProfile.Picture getDefaultInstance() {
      return DEFAULT_INSTANCE;
    }

    private static volatile com.google.protobuf.Parser<fennelin.api.user.v1.UserProfile.Picture> PARSER;

    public static com.google.protobuf.Parser<fennelin.api.user.v1.UserProfile.Picture> parser() {
      return DEFAULT_INSTANCE.getParserForType();
    }
  }

  public interface PictureOrBuilder extends
      com.google.protobuf.MessageLiteOrBuilder {

    /**
     * <pre>
     * 檔案ID
     * </pre>
     *
     * <code>string file_id = 1;</code>
     *
     * @return The fileId.
     */
    java.lang.String getFileId();

    /**
     * <pre>
     * 檔案ID
     * </pre>
     *
     * <code>string file_id = 1;</code>
     *
     * @return The bytes for fileId.
     */
    com.google.protobuf.ByteString
        getFileIdBytes();

    /**
     * <pre>
     * 基礎URL
     * </pre>
     *
     * <code>string base_url = 2;</code>
     *
     * @return The baseUrl.
     */
    java.lang.String getBaseUrl();

    /**
     * <pre>
     * 基礎URL
     * </pre>
     *
     * <code>string base_url = 2;</code>
     *
     * @return The bytes for baseUrl.
     */
    com.google.protobuf.ByteString
        getBaseUrlBytes();
  }

  public static final int PICTURE_FIELD_NUMBER = 3;
  private Picture picture_;

  /**
   * <code>.fennelin.api.user.v1.UserProfile.Picture picture = 3;</code>
   */
  @java.lang.Override
  public boolean hasPicture() {
    return picture_ != null;
  }

  /**
   * <code>.fennelin.api.user.v1.UserProfile.Picture picture = 3;</code>
   *
   * @return The picture.
   */
  @java.lang.Override
  public fennelin.api.user.v1.UserProfile.Picture getPicture() {
    return picture_ == null ? fennelin.api.user.v1.UserProfile.Picture.getDefaultInstance() : picture_;
  }

  /**
   * <code>.fennelin.api.user.v1.UserProfile.Picture picture = 3;</code>
   */
  private void setPicture(fennelin.api.user.v1.UserProfile.Picture value) {
    value.getClass();
    picture_ = value;
  }

  /**
   * <code>.fennelin.api.user.v1.UserProfile.Picture picture = 3;</code>
   */
  private void mergePicture(fennelin.api.user.v1.UserProfile.Picture value) {
    value.getClass();
    if (picture_ != null &&
        picture_ != fennelin.api.user.v1.UserProfile.Picture.getDefaultInstance()) {
      picture_ =
          fennelin.api.user.v1.UserProfile.Picture.newBuilder(picture_).mergeFrom(value).buildPartial();
    } else {
      picture_ = value;
    }
  }

  /**
   * <code>.fennelin.api.user.v1.UserProfile.Picture picture = 3;</code>
   */
  private void clearPicture() {
    picture_ = null;
  }

  public static final int NICKNAME_FIELD_NUMBER = 4;
  private java.lang.String nickname_ = "";

  /**
   * <pre>
   * 用戶暱稱
   * </pre>
   *
   * <code>string nickname = 4;</code>
   *
   * @return The nickname.
   */
  @java.lang.Override
  public java.lang.String getNickname() {
    return nickname_;
  }

  /**
   * <pre>
   * 用戶暱稱
   * </pre>
   *
   * <code>string nickname = 4;</code>
   *
   * @return The bytes for nickname.
   */
  @java.lang.Override
  public com.google.protobuf.ByteString getNicknameBytes() {
    return com.google.protobuf.ByteString.copyFromUtf8(nickname_);
  }

  /**
   * <pre>
   * 用戶暱稱
   * </pre>
   *
   * <code>string nickname = 4;</code>
   *
   * @param value The nickname to set.
   */
  private void setNickname(
      java.lang.String value) {
    value.getClass();
    nickname_ = value;
  }

  /**
   * <pre>
   * 用戶暱稱
   * </pre>
   *
   * <code>string nickname = 4;</code>
   */
  private void clearNickname() {
    nickname_ = getDefaultInstance().getNickname();
  }

  /**
   * <pre>
   * 用戶暱稱
   * </pre>
   *
   * <code>string nickname = 4;</code>
   *
   * @param value The bytes for nickname to set.
   */
  private void setNicknameBytes(
      com.google.protobuf.ByteString value) {
    checkByteStringIsUtf8(value);
    nickname_ = value.toStringUtf8();
  }

  public static final int GENDER_FIELD_NUMBER = 5;
  private int gender_;

  /**
   * <pre>
   * 性別
   * </pre>
   *
   * <code>.fennelin.api.user.v1.Gender gender = 5;</code>
   *
   * @return The enum numeric value on the wire for gender.
   */
  @java.lang.Override public int getGenderValue() {
    return gender_;
  }

  /**
   * <pre>
   * 性別
   * </pre>
   *
   * <code>.fennelin.api.user.v1.Gender gender = 5;</code>
   *
   * @return The gender.
   */
  @java.lang.Override public fennelin.api.user.v1.Gender getGender() {
    fennelin.api.user.v1.Gender result = fennelin.api.user.v1.Gender.forNumber(gender_);
    return result == null ? fennelin.api.user.v1.Gender.UNRECOGNIZED : result;
  }

  /**
   * <pre>
   * 性別
   * </pre>
   *
   * <code>.fennelin.api.user.v1.Gender gender = 5;</code>
   *
   * @param value The enum numeric value on the wire for gender to set.
   */
  private void setGenderValue(int value) {
    gender_ = value;
  }

  /**
   * <pre>
   * 性別
   * </pre>
   *
   * <code>.fennelin.api.user.v1.Gender gender = 5;</code>
   *
   * @param value The gender to set.
   */
  private void setGender(fennelin.api.user.v1.Gender value) {
    gender_ = value.getNumber();
  }

  /**
   * <pre>
   * 性別
   * </pre>
   *
   * <code>.fennelin.api.user.v1.Gender gender = 5;</code>
   */
  private void clearGender() {
    gender_ = 0;
  }

  public static final int BIO_FIELD_NUMBER = 6;
  private java.lang.String bio_ = "";

  /**
   * <pre>
   * 個人介紹
   * </pre>
   *
   * <code>string bio = 6;</code>
   *
   * @return The bio.
   */
  @java.lang.Override
  public java.lang.String getBio() {
    return bio_;
  }

  /**
   * <pre>
   * 個人介紹
   * </pre>
   *
   * <code>string bio = 6;</code>
   *
   * @return The bytes for bio.
   */
  @java.lang.Override
  public com.google.protobuf.ByteString getBioBytes() {
    return com.google.protobuf.ByteString.copyFromUtf8(bio_);
  }

  /**
   * <pre>
   * 個人介紹
   * </pre>
   *
   * <code>string bio = 6;</code>
   *
   * @param value The bio to set.
   */
  private void setBio(
      java.lang.String value) {
    value.getClass();
    bio_ = value;
  }

  /**
   * <pre>
   * 個人介紹
   * </pre>
   *
   * <code>string bio = 6;</code>
   */
  private void clearBio() {
    bio_ = getDefaultInstance().getBio();
  }

  /**
   * <pre>
   * 個人介紹
   * </pre>
   *
   * <code>string bio = 6;</code>
   *
   * @param value The bytes for bio to set.
   */
  private void setBioBytes(
      com.google.protobuf.ByteString value) {
    checkByteStringIsUtf8(value);
    bio_ = value.toStringUtf8();
  }

  public static final int SOCIAL_MEDIA_FIELD_NUMBER = 7;
  private SocialMedia socialMedia_;

  /**
   * <code>.fennelin.api.user.v1.SocialMedia social_media = 7;</code>
   */
  @java.lang.Override
  public boolean hasSocialMedia() {
    return socialMedia_ != null;
  }

  /**
   * <code>.fennelin.api.user.v1.SocialMedia social_media = 7;</code>
   *
   * @return The socialMedia.
   */
  @java.lang.Override
  public fennelin.api.user.v1.SocialMedia getSocialMedia() {
    return socialMedia_ == null ? fennelin.api.user.v1.SocialMedia.getDefaultInstance() : socialMedia_;
  }

  /**
   * <code>.fennelin.api.user.v1.SocialMedia social_media = 7;</code>
   */
  private void setSocialMedia(fennelin.api.user.v1.SocialMedia value) {
    value.getClass();
    socialMedia_ = value;
  }

  /**
   * <code>.fennelin.api.user.v1.SocialMedia social_media = 7;</code>
   */
  private void mergeSocialMedia(fennelin.api.user.v1.SocialMedia value) {
    value.getClass();
    if (socialMedia_ != null &&
        socialMedia_ != fennelin.api.user.v1.SocialMedia.getDefaultInstance()) {
      socialMedia_ =
          fennelin.api.user.v1.SocialMedia.newBuilder(socialMedia_).mergeFrom(value).buildPartial();
    } else {
      socialMedia_ = value;
    }
  }

  /**
   * <code>.fennelin.api.user.v1.SocialMedia social_media = 7;</code>
   */
  private void clearSocialMedia() {
    socialMedia_ = null;
  }

  public static final int IS_NEW_USER_FIELD_NUMBER = 9;
  private boolean isNewUser_;

  /**
   * <pre>
   * 是否為新使用者
   * </pre>
   *
   * <code>bool is_new_user = 9;</code>
   *
   * @return The isNewUser.
   */
  @java.lang.Override
  public boolean getIsNewUser() {
    return isNewUser_;
  }

  /**
   * <pre>
   * 是否為新使用者
   * </pre>
   *
   * <code>bool is_new_user = 9;</code>
   *
   * @param value The isNewUser to set.
   */
  private void setIsNewUser(boolean value) {

    isNewUser_ = value;
  }

  /**
   * <pre>
   * 是否為新使用者
   * </pre>
   *
   * <code>bool is_new_user = 9;</code>
   */
  private void clearIsNewUser() {

    isNewUser_ = false;
  }

  public static final int SCHOOLS_FIELD_NUMBER = 10;
  private com.google.protobuf.Internal.ProtobufList<School> schools_ = emptyProtobufList();

  /**
   * <code>repeated .fennelin.api.user.v1.UserProfile.School schools = 10;</code>
   */
  @java.lang.Override
  public java.util.List<School> getSchoolsList() {
    return schools_;
  }

  /**
   * <code>repeated .fennelin.api.user.v1.UserProfile.School schools = 10;</code>
   */
  public java.util.List<? extends fennelin.api.user.v1.UserProfile.SchoolOrBuilder>
      getSchoolsOrBuilderList() {
    return schools_;
  }

  /**
   * <code>repeated .fennelin.api.user.v1.UserProfile.School schools = 10;</code>
   */
  @java.lang.Override
  public int getSchoolsCount() {
    return schools_.size();
  }

  /**
   * <code>repeated .fennelin.api.user.v1.UserProfile.School schools = 10;</code>
   */
  @java.lang.Override
  public fennelin.api.user.v1.UserProfile.School getSchools(int index) {
    return schools_.get(index);
  }

  /**
   * <code>repeated .fennelin.api.user.v1.UserProfile.School schools = 10;</code>
   */
  public fennelin.api.user.v1.UserProfile.SchoolOrBuilder getSchoolsOrBuilder(
      int index) {
    return schools_.get(index);
  }

  private void ensureSchoolsIsMutable() {
    com.google.protobuf.Internal.ProtobufList<School> tmp = schools_;
    if (!tmp.isModifiable()) {
      schools_ =
          com.google.protobuf.GeneratedMessageLite.mutableCopy(tmp);
     }
  }

  /**
   * <code>repeated .fennelin.api.user.v1.UserProfile.School schools = 10;</code>
   */
  private void setSchools(
      int index, fennelin.api.user.v1.UserProfile.School value) {
    value.getClass();
    ensureSchoolsIsMutable();
    schools_.set(index, value);
  }

  /**
   * <code>repeated .fennelin.api.user.v1.UserProfile.School schools = 10;</code>
   */
  private void addSchools(fennelin.api.user.v1.UserProfile.School value) {
    value.getClass();
    ensureSchoolsIsMutable();
    schools_.add(value);
  }

  /**
   * <code>repeated .fennelin.api.user.v1.UserProfile.School schools = 10;</code>
   */
  private void addSchools(
      int index, fennelin.api.user.v1.UserProfile.School value) {
    value.getClass();
    ensureSchoolsIsMutable();
    schools_.add(index, value);
  }

  /**
   * <code>repeated .fennelin.api.user.v1.UserProfile.School schools = 10;</code>
   */
  private void addAllSchools(
      java.lang.Iterable<? extends School> values) {
    ensureSchoolsIsMutable();
    com.google.protobuf.AbstractMessageLite.addAll(
        values, schools_);
  }

  /**
   * <code>repeated .fennelin.api.user.v1.UserProfile.School schools = 10;</code>
   */
  private void clearSchools() {
    schools_ = emptyProtobufList();
  }

  /**
   * <code>repeated .fennelin.api.user.v1.UserProfile.School schools = 10;</code>
   */
  private void removeSchools(int index) {
    ensureSchoolsIsMutable();
    schools_.remove(index);
  }

  public static fennelin.api.user.v1.UserProfile parseFrom(
      java.nio.ByteBuffer data)
      throws com.google.protobuf.InvalidProtocolBufferException {
    return com.google.protobuf.GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
  }

  public static fennelin.api.user.v1.UserProfile parseFrom(
      java.nio.ByteBuffer data,
      com.google.protobuf.ExtensionRegistryLite extensionRegistry)
      throws com.google.protobuf.InvalidProtocolBufferException {
    return com.google.protobuf.GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
  }

  public static fennelin.api.user.v1.UserProfile parseFrom(
      com.google.protobuf.ByteString data)
      throws com.google.protobuf.InvalidProtocolBufferException {
    return com.google.protobuf.GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
  }

  public static fennelin.api.user.v1.UserProfile parseFrom(
      com.google.protobuf.ByteString data,
      com.google.protobuf.ExtensionRegistryLite extensionRegistry)
      throws com.google.protobuf.InvalidProtocolBufferException {
    return com.google.protobuf.GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
  }

  public static fennelin.api.user.v1.UserProfile parseFrom(
      byte[] data)
      throws com.google.protobuf.InvalidProtocolBufferException {
    return com.google.protobuf.GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
  }

  public static fennelin.api.user.v1.UserProfile parseFrom(
      byte[] data,
      com.google.protobuf.ExtensionRegistryLite extensionRegistry)
      throws com.google.protobuf.InvalidProtocolBufferException {
    return com.google.protobuf.GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
  }

  public static fennelin.api.user.v1.UserProfile parseFrom(java.io.InputStream input)
      throws java.io.IOException {
    return com.google.protobuf.GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
  }

  public static fennelin.api.user.v1.UserProfile parseFrom(
      java.io.InputStream input,
      com.google.protobuf.ExtensionRegistryLite extensionRegistry)
      throws java.io.IOException {
    return com.google.protobuf.GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
  }

  public static fennelin.api.user.v1.UserProfile parseDelimitedFrom(java.io.InputStream input)
      throws java.io.IOException {
    return parseDelimitedFrom(DEFAULT_INSTANCE, input);
  }
  public static fennelin.api.user.v1.UserProfile parseDelimitedFrom(
      java.io.InputStream input,
      com.google.protobuf.ExtensionRegistryLite extensionRegistry)
      throws java.io.IOException {
    return parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
  }

  public static fennelin.api.user.v1.UserProfile parseFrom(
      com.google.protobuf.CodedInputStream input)
      throws java.io.IOException {
    return com.google.protobuf.GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
  }

  public static fennelin.api.user.v1.UserProfile parseFrom(
      com.google.protobuf.CodedInputStream input,
      com.google.protobuf.ExtensionRegistryLite extensionRegistry)
      throws java.io.IOException {
    return com.google.protobuf.GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
  }

  public static Builder newBuilder() {
    return DEFAULT_INSTANCE.createBuilder();
  }

  public static Builder newBuilder(fennelin.api.user.v1.UserProfile prototype) {
    return DEFAULT_INSTANCE.createBuilder(prototype);
  }

  /**
   * <pre>
   * 用戶詳細資訊
   * </pre>
   *
   * <p>
   * Protobuf type {@code fennelin.api.user.v1.UserProfile}
   */
  public static final class Builder extends
      com.google.protobuf.GeneratedMessageLite.Builder<
          fennelin.api.user.v1.UserProfile, Builder> implements
      fennelin.api.user.v1.UserProfileOrBuilder {
    // Construct using fennelin.api.user.v1.UserProfile.newBuilder()
    private Builder() {
      super(DEFAULT_INSTANCE);
    }

    /**
     * <pre>
     * 使用者ID
     * </pre>
     *
     * <code>string user_id = 1;</code>
     *
     * @return The userId.
     */
    @java.lang.Override
    public java.lang.String getUserId() {
      return instance.getUserId();
    }

    /**
     * <pre>
     * 使用者ID
     * </pre>
     *
     * <code>string user_id = 1;</code>
     *
     * @return The bytes for userId.
     */
    @java.lang.Override
    public com.google.protobuf.ByteString getUserIdBytes() {
      return instance.getUserIdBytes();
    }

    /**
     * <pre>
     * 使用者ID
     * </pre>
     *
     * <code>string user_id = 1;</code>
     *
     * @param value The userId to set.
     */
    public Builder setUserId(
        java.lang.String value) {
      copyOnWrite();
      instance.setUserId(value);
      return this;
    }

    /**
     * <pre>
     * 使用者ID
     * </pre>
     *
     * <code>string user_id = 1;</code>
     */
    public Builder clearUserId() {
      copyOnWrite();
      instance.clearUserId();
      return this;
    }

    /**
     * <pre>
     * 使用者ID
     * </pre>
     *
     * <code>string user_id = 1;</code>
     *
     * @param value The bytes for userId to set.
     */
    public Builder setUserIdBytes(
        com.google.protobuf.ByteString value) {
      copyOnWrite();
      instance.setUserIdBytes(value);
      return this;
    }

    /**
     * <pre>
     * 使用者自定義ID
     * </pre>
     *
     * <code>string custom_user_id = 2;</code>
     *
     * @return The customUserId.
     */
    @java.lang.Override
    public java.lang.String getCustomUserId() {
      return instance.getCustomUserId();
    }

    /**
     * <pre>
     * 使用者自定義ID
     * </pre>
     *
     * <code>string custom_user_id = 2;</code>
     *
     * @return The bytes for customUserId.
     */
    @java.lang.Override
    public com.google.protobuf.ByteString getCustomUserIdBytes() {
      return instance.getCustomUserIdBytes();
    }

    /**
     * <pre>
     * 使用者自定義ID
     * </pre>
     *
     * <code>string custom_user_id = 2;</code>
     *
     * @param value The customUserId to set.
     */
    public Builder setCustomUserId(
        java.lang.String value) {
      copyOnWrite();
      instance.setCustomUserId(value);
      return this;
    }

    /**
     * <pre>
     * 使用者自定義ID
     * </pre>
     *
     * <code>string custom_user_id = 2;</code>
     */
    public Builder clearCustomUserId() {
      copyOnWrite();
      instance.clearCustomUserId();
      return this;
    }

    /**
     * <pre>
     * 使用者自定義ID
     * </pre>
     *
     * <code>string custom_user_id = 2;</code>
     *
     * @param value The bytes for customUserId to set.
     */
    public Builder setCustomUserIdBytes(
        com.google.protobuf.ByteString value) {
      copyOnWrite();
      instance.setCustomUserIdBytes(value);
      return this;
    }

    /**
     * <code>.fennelin.api.user.v1.UserProfile.Picture picture = 3;</code>
     */
    @java.lang.Override
    public boolean hasPicture() {
      return instance.hasPicture();
    }

    /**
     * <code>.fennelin.api.user.v1.UserProfile.Picture picture = 3;</code>
     *
     * @return The picture.
     */
    @java.lang.Override
    public fennelin.api.user.v1.UserProfile.Picture getPicture() {
      return instance.getPicture();
    }

    /**
     * <code>.fennelin.api.user.v1.UserProfile.Picture picture = 3;</code>
     */
    public Builder setPicture(fennelin.api.user.v1.UserProfile.Picture value) {
      copyOnWrite();
      instance.setPicture(value);
      return this;
      }

    /**
     * <code>.fennelin.api.user.v1.UserProfile.Picture picture = 3;</code>
     */
    public Builder setPicture(
        fennelin.api.user.v1.UserProfile.Picture.Builder builderForValue) {
      copyOnWrite();
      instance.setPicture(builderForValue.build());
      return this;
    }

    /**
     * <code>.fennelin.api.user.v1.UserProfile.Picture picture = 3;</code>
     */
    public Builder mergePicture(fennelin.api.user.v1.UserProfile.Picture value) {
      copyOnWrite();
      instance.mergePicture(value);
      return this;
    }

    /**
     * <code>.fennelin.api.user.v1.UserProfile.Picture picture = 3;</code>
     */
    public Builder clearPicture() {
      copyOnWrite();
      instance.clearPicture();
      return this;
    }

    /**
     * <pre>
     * 用戶暱稱
     * </pre>
     *
     * <code>string nickname = 4;</code>
     *
     * @return The nickname.
     */
    @java.lang.Override
    public java.lang.String getNickname() {
      return instance.getNickname();
    }

    /**
     * <pre>
     * 用戶暱稱
     * </pre>
     *
     * <code>string nickname = 4;</code>
     *
     * @return The bytes for nickname.
     */
    @java.lang.Override
    public com.google.protobuf.ByteString getNicknameBytes() {
      return instance.getNicknameBytes();
    }

    /**
     * <pre>
     * 用戶暱稱
     * </pre>
     *
     * <code>string nickname = 4;</code>
     *
     * @param value The nickname to set.
     */
    public Builder setNickname(
        java.lang.String value) {
      copyOnWrite();
      instance.setNickname(value);
      return this;
    }

    /**
     * <pre>
     * 用戶暱稱
     * </pre>
     *
     * <code>string nickname = 4;</code>
     */
    public Builder clearNickname() {
      copyOnWrite();
      instance.clearNickname();
      return this;
    }

    /**
     * <pre>
     * 用戶暱稱
     * </pre>
     *
     * <code>string nickname = 4;</code>
     *
     * @param value The bytes for nickname to set.
     */
    public Builder setNicknameBytes(
        com.google.protobuf.ByteString value) {
      copyOnWrite();
      instance.setNicknameBytes(value);
      return this;
    }

    /**
     * <pre>
     * 性別
     * </pre>
     *
     * <code>.fennelin.api.user.v1.Gender gender = 5;</code>
     *
     * @return The enum numeric value on the wire for gender.
     */
    @java.lang.Override
    public int getGenderValue() {
      return instance.getGenderValue();
    }

    /**
     * <pre>
     * 性別
     * </pre>
     *
     * <code>.fennelin.api.user.v1.Gender gender = 5;</code>
     *
     * @param value The enum numeric value on the wire for gender to set.
     */
    public Builder setGenderValue(int value) {
      copyOnWrite();
      instance.setGenderValue(value);
      return this;
    }

    /**
     * <pre>
     * 性別
     * </pre>
     *
     * <code>.fennelin.api.user.v1.Gender gender = 5;</code>
     *
     * @return The gender.
     */
    @java.lang.Override
    public fennelin.api.user.v1.Gender getGender() {
      return instance.getGender();
    }

    /**
     * <pre>
     * 性別
     * </pre>
     *
     * <code>.fennelin.api.user.v1.Gender gender = 5;</code>
     *
     * @param value The gender to set.
     * @return This builder for chaining.
     */
    public Builder setGender(fennelin.api.user.v1.Gender value) {
      copyOnWrite();
      instance.setGender(value);
      return this;
    }

    /**
     * <pre>
     * 性別
     * </pre>
     *
     * <code>.fennelin.api.user.v1.Gender gender = 5;</code>
     *
     * @return This builder for chaining.
     */
    public Builder clearGender() {
      copyOnWrite();
      instance.clearGender();
      return this;
    }

    /**
     * <pre>
     * 個人介紹
     * </pre>
     *
     * <code>string bio = 6;</code>
     *
     * @return The bio.
     */
    @java.lang.Override
    public java.lang.String getBio() {
      return instance.getBio();
    }

    /**
     * <pre>
     * 個人介紹
     * </pre>
     *
     * <code>string bio = 6;</code>
     *
     * @return The bytes for bio.
     */
    @java.lang.Override
    public com.google.protobuf.ByteString getBioBytes() {
      return instance.getBioBytes();
    }

    /**
     * <pre>
     * 個人介紹
     * </pre>
     *
     * <code>string bio = 6;</code>
     *
     * @param value The bio to set.
     */
    public Builder setBio(
        java.lang.String value) {
      copyOnWrite();
      instance.setBio(value);
      return this;
    }

    /**
     * <pre>
     * 個人介紹
     * </pre>
     *
     * <code>string bio = 6;</code>
     */
    public Builder clearBio() {
      copyOnWrite();
      instance.clearBio();
      return this;
    }

    /**
     * <pre>
     * 個人介紹
     * </pre>
     *
     * <code>string bio = 6;</code>
     *
     * @param value The bytes for bio to set.
     */
    public Builder setBioBytes(
        com.google.protobuf.ByteString value) {
      copyOnWrite();
      instance.setBioBytes(value);
      return this;
    }

    /**
     * <code>.fennelin.api.user.v1.SocialMedia social_media = 7;</code>
     */
    @java.lang.Override
    public boolean hasSocialMedia() {
      return instance.hasSocialMedia();
    }

    /**
     * <code>.fennelin.api.user.v1.SocialMedia social_media = 7;</code>
     *
     * @return The socialMedia.
     */
    @java.lang.Override
    public fennelin.api.user.v1.SocialMedia getSocialMedia() {
      return instance.getSocialMedia();
    }

    /**
     * <code>.fennelin.api.user.v1.SocialMedia social_media = 7;</code>
     */
    public Builder setSocialMedia(fennelin.api.user.v1.SocialMedia value) {
      copyOnWrite();
      instance.setSocialMedia(value);
      return this;
      }

    /**
     * <code>.fennelin.api.user.v1.SocialMedia social_media = 7;</code>
     */
    public Builder setSocialMedia(
        fennelin.api.user.v1.SocialMedia.Builder builderForValue) {
      copyOnWrite();
      instance.setSocialMedia(builderForValue.build());
      return this;
    }

    /**
     * <code>.fennelin.api.user.v1.SocialMedia social_media = 7;</code>
     */
    public Builder mergeSocialMedia(fennelin.api.user.v1.SocialMedia value) {
      copyOnWrite();
      instance.mergeSocialMedia(value);
      return this;
    }

    /**
     * <code>.fennelin.api.user.v1.SocialMedia social_media = 7;</code>
     */
    public Builder clearSocialMedia() {
      copyOnWrite();
      instance.clearSocialMedia();
      return this;
    }

    /**
     * <pre>
     * 是否為新使用者
     * </pre>
     *
     * <code>bool is_new_user = 9;</code>
     *
     * @return The isNewUser.
     */
    @java.lang.Override
    public boolean getIsNewUser() {
      return instance.getIsNewUser();
    }

    /**
     * <pre>
     * 是否為新使用者
     * </pre>
     *
     * <code>bool is_new_user = 9;</code>
     *
     * @param value The isNewUser to set.
     */
    public Builder setIsNewUser(boolean value) {
      copyOnWrite();
      instance.setIsNewUser(value);
      return this;
    }

    /**
     * <pre>
     * 是否為新使用者
     * </pre>
     *
     * <code>bool is_new_user = 9;</code>
     */
    public Builder clearIsNewUser() {
      copyOnWrite();
      instance.clearIsNewUser();
      return this;
    }

    /**
     * <code>repeated .fennelin.api.user.v1.UserProfile.School schools = 10;</code>
     */
    @java.lang.Override
    public java.util.List<School> getSchoolsList() {
      return java.util.Collections.unmodifiableList(
          instance.getSchoolsList());
    }

    /**
     * <code>repeated .fennelin.api.user.v1.UserProfile.School schools = 10;</code>
     */
    @java.lang.Override
    public int getSchoolsCount() {
      return instance.getSchoolsCount();
    }

    /**
     * <code>repeated .fennelin.api.user.v1.UserProfile.School schools = 10;</code>
     */
    @java.lang.Override
    public fennelin.api.user.v1.UserProfile.School getSchools(int index) {
      return instance.getSchools(index);
    }

    /**
     * <code>repeated .fennelin.api.user.v1.UserProfile.School schools = 10;</code>
     */
    public Builder setSchools(
        int index, fennelin.api.user.v1.UserProfile.School value) {
      copyOnWrite();
      instance.setSchools(index, value);
      return this;
    }

    /**
     * <code>repeated .fennelin.api.user.v1.UserProfile.School schools = 10;</code>
     */
    public Builder setSchools(
        int index, fennelin.api.user.v1.UserProfile.School.Builder builderForValue) {
      copyOnWrite();
      instance.setSchools(index,
          builderForValue.build());
      return this;
    }

    /**
     * <code>repeated .fennelin.api.user.v1.UserProfile.School schools = 10;</code>
     */
    public Builder addSchools(fennelin.api.user.v1.UserProfile.School value) {
      copyOnWrite();
      instance.addSchools(value);
      return this;
    }

    /**
     * <code>repeated .fennelin.api.user.v1.UserProfile.School schools = 10;</code>
     */
    public Builder addSchools(
        int index, fennelin.api.user.v1.UserProfile.School value) {
      copyOnWrite();
      instance.addSchools(index, value);
      return this;
    }

    /**
     * <code>repeated .fennelin.api.user.v1.UserProfile.School schools = 10;</code>
     */
    public Builder addSchools(
        fennelin.api.user.v1.UserProfile.School.Builder builderForValue) {
      copyOnWrite();
      instance.addSchools(builderForValue.build());
      return this;
    }

    /**
     * <code>repeated .fennelin.api.user.v1.UserProfile.School schools = 10;</code>
     */
    public Builder addSchools(
        int index, fennelin.api.user.v1.UserProfile.School.Builder builderForValue) {
      copyOnWrite();
      instance.addSchools(index,
          builderForValue.build());
      return this;
    }

    /**
     * <code>repeated .fennelin.api.user.v1.UserProfile.School schools = 10;</code>
     */
    public Builder addAllSchools(
        java.lang.Iterable<? extends School> values) {
      copyOnWrite();
      instance.addAllSchools(values);
      return this;
    }

    /**
     * <code>repeated .fennelin.api.user.v1.UserProfile.School schools = 10;</code>
     */
    public Builder clearSchools() {
      copyOnWrite();
      instance.clearSchools();
      return this;
    }

    /**
     * <code>repeated .fennelin.api.user.v1.UserProfile.School schools = 10;</code>
     */
    public Builder removeSchools(int index) {
      copyOnWrite();
      instance.removeSchools(index);
      return this;
    }
  }

  @java.lang.Override
  @java.lang.SuppressWarnings({"unchecked", "fallthrough"})
  protected final java.lang.Object dynamicMethod(
      com.google.protobuf.GeneratedMessageLite.MethodToInvoke method,
      java.lang.Object arg0, java.lang.Object arg1) {
    switch (method) {
      case NEW_MUTABLE_INSTANCE: {
        return new fennelin.api.user.v1.UserProfile();
      }
      case NEW_BUILDER: {
        return new Builder();
      }
      case BUILD_MESSAGE_INFO: {
        java.lang.Object[] objects = new java.lang.Object[] {
          "userId_",
          "customUserId_",
          "picture_",
          "nickname_",
          "gender_",
          "bio_",
          "socialMedia_",
          "isNewUser_",
          "schools_",
          fennelin.api.user.v1.UserProfile.School.class,
        };
        java.lang.String info =
            "\u0000\t\u0000\u0000\u0001\n\t\u0000\u0001\u0000\u0001\u0208\u0002\u0208\u0003\t" +
            "\u0004\u0208\u0005\f\u0006\u0208\u0007\t\t\u0007\n\u001b";
        return newMessageInfo(DEFAULT_INSTANCE, info, objects);
      }
      case GET_DEFAULT_INSTANCE: {
        return DEFAULT_INSTANCE;
      }
      case GET_PARSER: {
        com.google.protobuf.Parser<fennelin.api.user.v1.UserProfile> parser = PARSER;
        if (parser == null) {
          synchronized (fennelin.api.user.v1.UserProfile.class) {
            parser = PARSER;
            if (parser == null) {
              parser =
                  new DefaultInstanceBasedParser<fennelin.api.user.v1.UserProfile>(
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


  private static final fennelin.api.user.v1.UserProfile DEFAULT_INSTANCE;

  static {
    UserProfile defaultInstance = new UserProfile();
    DEFAULT_INSTANCE = defaultInstance;
    com.google.protobuf.GeneratedMessageLite.registerDefaultInstance(
      UserProfile.class, defaultInstance);
  }

  public static fennelin.api.user.v1.UserProfile getDefaultInstance() {
    return DEFAULT_INSTANCE;
  }

  private static volatile com.google.protobuf.Parser<fennelin.api.user.v1.UserProfile> PARSER;

  public static com.google.protobuf.Parser<fennelin.api.user.v1.UserProfile> parser() {
    return DEFAULT_INSTANCE.getParserForType();
  }
}

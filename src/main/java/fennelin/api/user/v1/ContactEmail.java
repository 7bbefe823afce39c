package fennelin.api.user.v1;

import com.google.protobuf.GeneratedMessageLite;

public final class ContactEmail extends
        GeneratedMessageLite<
                ContactEmail, ContactEmail.Builder> implements
        // @@protoc_insertion_point(message_implements:fennelin.api.user.v1.ContactEmail)
        ContactEmailOrBuilder {
  private ContactEmail() {
    emailType_ = "";
    email_ = "";
  }
  public static final int EMAIL_TYPE_FIELD_NUMBER = 1;
  private String emailType_;
  /**
   * <code>string email_type = 1;</code>
   * @return The emailType.
   */
  @Override
  public String getEmailType() {
    return emailType_;
  }
  /**
   * <code>string email_type = 1;</code>
   * @return The bytes for emailType.
   */
  @Override
  public com.google.protobuf.ByteString
      getEmailTypeBytes() {
    return com.google.protobuf.ByteString.copyFromUtf8(emailType_);
  }
  /**
   * <code>string email_type = 1;</code>
   * @param value The emailType to set.
   */
  private void setEmailType(
      String value) {
    value.getClass();
    emailType_ = value;
  }
  /**
   * <code>string email_type = 1;</code>
   */
  private void clearEmailType() {

    emailType_ = getDefaultInstance().getEmailType();
  }
  /**
   * <code>string email_type = 1;</code>
   * @param value The bytes for emailType to set.
   */
  private void setEmailTypeBytes(
      com.google.protobuf.ByteString value) {
    checkByteStringIsUtf8(value);
    emailType_ = value.toStringUtf8();

  }

  public static final int EMAIL_FIELD_NUMBER = 2;
  private String email_;
  /**
   * <code>string email = 2;</code>
   * @return The email.
   */
  @Override
  public String getEmail() {
    return email_;
  }
  /**
   * <code>string email = 2;</code>
   * @return The bytes for email.
   */
  @Override
  public com.google.protobuf.ByteString
      getEmailBytes() {
    return com.google.protobuf.ByteString.copyFromUtf8(email_);
  }
  /**
   * <code>string email = 2;</code>
   * @param value The email to set.
   */
  private void setEmail(
      String value) {
    value.getClass();
    email_ = value;
  }
  /**
   * <code>string email = 2;</code>
   */
  private void clearEmail() {

    email_ = getDefaultInstance().getEmail();
  }
  /**
   * <code>string email = 2;</code>
   * @param value The bytes for email to set.
   */
  private void setEmailBytes(
      com.google.protobuf.ByteString value) {
    checkByteStringIsUtf8(value);
    email_ = value.toStringUtf8();

  }

  public static ContactEmail parseFrom(
      java.nio.ByteBuffer data)
      throws com.google.protobuf.InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
  }
  public static ContactEmail parseFrom(
      java.nio.ByteBuffer data,
      com.google.protobuf.ExtensionRegistryLite extensionRegistry)
      throws com.google.protobuf.InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
  }
  public static ContactEmail parseFrom(com.google.protobuf.ByteString data)
      throws com.google.protobuf.InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
  }
  public static ContactEmail parseFrom(
      com.google.protobuf.ByteString data,
      com.google.protobuf.ExtensionRegistryLite extensionRegistry)
      throws com.google.protobuf.InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
  }
  public static ContactEmail parseFrom(byte[] data)
      throws com.google.protobuf.InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
  }
  public static ContactEmail parseFrom(
      byte[] data,
      com.google.protobuf.ExtensionRegistryLite extensionRegistry)
      throws com.google.protobuf.InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
  }
  public static ContactEmail parseFrom(java.io.InputStream input)
      throws java.io.IOException {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
  }
  public static ContactEmail parseFrom(
      java.io.InputStream input,
      com.google.protobuf.ExtensionRegistryLite extensionRegistry)
      throws java.io.IOException {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
  }
  public static ContactEmail parseDelimitedFrom(java.io.InputStream input)
      throws java.io.IOException {
    return parseDelimitedFrom(DEFAULT_INSTANCE, input);
  }
  public static ContactEmail parseDelimitedFrom(
      java.io.InputStream input,
      com.google.protobuf.ExtensionRegistryLite extensionRegistry)
      throws java.io.IOException {
    return parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
  }
  public static ContactEmail parseFrom(com.google.protobuf.CodedInputStream input)
      throws java.io.IOException {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
  }
  public static ContactEmail parseFrom(
      com.google.protobuf.CodedInputStream input,
      com.google.protobuf.ExtensionRegistryLite extensionRegistry)
      throws java.io.IOException {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
  }

  public static Builder newBuilder() {
    return (Builder) DEFAULT_INSTANCE.createBuilder();
  }
  public static Builder newBuilder(ContactEmail prototype) {
    return (Builder) DEFAULT_INSTANCE.createBuilder(prototype);
  }

  /**
   * Protobuf type {@code fennelin.api.user.v1.ContactEmail}
   */
  public static final class Builder extends
      GeneratedMessageLite.Builder<
        ContactEmail, Builder> implements
      // @@protoc_insertion_point(builder_implements:fennelin.api.user.v1.ContactEmail)
      ContactEmailOrBuilder {
    // Construct using fennelin.api.user.v1.ContactEmail.newBuilder()
    private Builder() {
      super(DEFAULT_INSTANCE);
    }


    /**
     * <code>string email_type = 1;</code>
     * @return The emailType.
     */
    @Override
    public String getEmailType() {
      return instance.getEmailType();
    }
    /**
     * <code>string email_type = 1;</code>
     * @return The bytes for emailType.
     */
    @Override
    public com.google.protobuf.ByteString
        getEmailTypeBytes() {
      return instance.getEmailTypeBytes();
    }
    /**
     * <code>string email_type = 1;</code>
     * @param value The emailType to set.
     */
    public Builder setEmailType(
        String value) {
      copyOnWrite();
      instance.setEmailType(value);
      return this;
    }
    /**
     * <code>string email_type = 1;</code>
     */
    public Builder clearEmailType() {
      copyOnWrite();
      instance.clearEmailType();
      return this;
    }
    /**
     * <code>string email_type = 1;</code>
     * @param value The bytes for emailType to set.
     */
    public Builder setEmailTypeBytes(
        com.google.protobuf.ByteString value) {
      copyOnWrite();
      instance.setEmailTypeBytes(value);
      return this;
    }

    /**
     * <code>string email = 2;</code>
     * @return The email.
     */
    @Override
    public String getEmail() {
      return instance.getEmail();
    }
    /**
     * <code>string email = 2;</code>
     * @return The bytes for email.
     */
    @Override
    public com.google.protobuf.ByteString
        getEmailBytes() {
      return instance.getEmailBytes();
    }
    /**
     * <code>string email = 2;</code>
     * @param value The email to set.
     */
    public Builder setEmail(
        String value) {
      copyOnWrite();
      instance.setEmail(value);
      return this;
    }
    /**
     * <code>string email = 2;</code>
     */
    public Builder clearEmail() {
      copyOnWrite();
      instance.clearEmail();
      return this;
    }
    /**
     * <code>string email = 2;</code>
     * @param value The bytes for email to set.
     */
    public Builder setEmailBytes(
        com.google.protobuf.ByteString value) {
      copyOnWrite();
      instance.setEmailBytes(value);
      return this;
    }

    // @@protoc_insertion_point(builder_scope:fennelin.api.user.v1.ContactEmail)
  }
  @Override
  @SuppressWarnings({"unchecked", "fallthrough"})
  protected final Object dynamicMethod(
      MethodToInvoke method,
      Object arg0, Object arg1) {
    switch (method) {
      case NEW_MUTABLE_INSTANCE: {
        return new ContactEmail();
      }
      case NEW_BUILDER: {
        return new Builder();
      }
      case BUILD_MESSAGE_INFO: {
          Object[] objects = new Object[] {
            "emailType_",
            "email_",
          };
          String info =
              "\u0000\u0002\u0000\u0000\u0001\u0002\u0002\u0000\u0000\u0000\u0001\u0208\u0002\u0208";
          return newMessageInfo(DEFAULT_INSTANCE, info, objects);
      }
      case GET_DEFAULT_INSTANCE: {
        return DEFAULT_INSTANCE;
      }
      case GET_PARSER: {
        com.google.protobuf.Parser<ContactEmail> parser = PARSER;
        if (parser == null) {
          synchronized (ContactEmail.class) {
            parser = PARSER;
            if (parser == null) {
              parser =
                  new DefaultInstanceBasedParser<ContactEmail>(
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


  // @@protoc_insertion_point(class_scope:fennelin.api.user.v1.ContactEmail)
  private static final ContactEmail DEFAULT_INSTANCE;
  static {
    ContactEmail defaultInstance = new ContactEmail();
    // New instances are implicitly immutable so no need to make
    // immutable.
    DEFAULT_INSTANCE = defaultInstance;
    GeneratedMessageLite.registerDefaultInstance(
      ContactEmail.class, defaultInstance);
  }

  public static ContactEmail getDefaultInstance() {
    return DEFAULT_INSTANCE;
  }

  private static volatile com.google.protobuf.Parser<ContactEmail> PARSER;

  public static com.google.protobuf.Parser<ContactEmail> parser() {
    return DEFAULT_INSTANCE.getParserForType();
  }
}

package fennelin.api.user.v1;

import com.google.protobuf.GeneratedMessageLite;

public final class CheckAccountRequest extends
        GeneratedMessageLite<
                CheckAccountRequest, CheckAccountRequest.Builder> implements
        // @@protoc_insertion_point(message_implements:fennelin.api.user.v1.CheckAccountRequest)
        CheckAccountRequestOrBuilder {
  private CheckAccountRequest() {
  }
  private int accountCase_ = 0;
  private Object account_;
  public enum AccountCase {
    PHONE(1),
    EMAIL(2),
    ACCOUNT_NOT_SET(0);
    private final int value;
    private AccountCase(int value) {
      this.value = value;
    }
    /**
     * @param value The number of the enum to look for.
     * @return The enum associated with the given number.
     * @deprecated Use {@link #forNumber(int)} instead.
     */
    @Deprecated
    public static AccountCase valueOf(int value) {
      return forNumber(value);
    }

    public static AccountCase forNumber(int value) {
      switch (value) {
        case 1: return PHONE;
        case 2: return EMAIL;
        case 0: return ACCOUNT_NOT_SET;
        default: return null;
      }
    }
    public int getNumber() {
      return this.value;
    }
  };

  @Override
  public AccountCase
  getAccountCase() {
    return AccountCase.forNumber(
        accountCase_);
  }

  private void clearAccount() {
    accountCase_ = 0;
    account_ = null;
  }

  public static final int PHONE_FIELD_NUMBER = 1;
  /**
   * <code>.fennelin.api.user.v1.Phone phone = 1;</code>
   * @return Whether the phone field is set.
   */
  @Override
  public boolean hasPhone() {
    return accountCase_ == 1;
  }
  /**
   * <code>.fennelin.api.user.v1.Phone phone = 1;</code>
   * @return The phone.
   */
  @Override
  public Phone getPhone() {
    if (accountCase_ == 1) {
       return (Phone) account_;
    }
    return Phone.getDefaultInstance();
  }
  /**
   * <code>.fennelin.api.user.v1.Phone phone = 1;</code>
   */
  private void setPhone(Phone value) {
    value.getClass();
    account_ = value;
    accountCase_ = 1;
  }
  /**
   * <code>.fennelin.api.user.v1.Phone phone = 1;</code>
   */
  private void mergePhone(Phone value) {
    value.getClass();
    if (accountCase_ == 1 && account_ != Phone.getDefaultInstance()) {
      account_ = Phone.newBuilder((Phone) account_)
          .mergeFrom(value).buildPartial();
    } else {
      account_ = value;
    }
    accountCase_ = 1;
  }
  /**
   * <code>.fennelin.api.user.v1.Phone phone = 1;</code>
   */
  private void clearPhone() {
    if (accountCase_ == 1) {
      accountCase_ = 0;
      account_ = null;
    }
  }

  public static final int EMAIL_FIELD_NUMBER = 2;
  /**
   * <code>.fennelin.api.user.v1.Email email = 2;</code>
   * @return Whether the email field is set.
   */
  @Override
  public boolean hasEmail() {
    return accountCase_ == 2;
  }
  /**
   * <code>.fennelin.api.user.v1.Email email = 2;</code>
   * @return The email.
   */
  @Override
  public Email getEmail() {
    if (accountCase_ == 2) {
       return (Email) account_;
    }
    return Email.getDefaultInstance();
  }
  /**
   * <code>.fennelin.api.user.v1.Email email = 2;</code>
   */
  private void setEmail(Email value) {
    value.getClass();
    account_ = value;
    accountCase_ = 2;
  }
  /**
   * <code>.fennelin.api.user.v1.Email email = 2;</code>
   */
  private void mergeEmail(Email value) {
    value.getClass();
    if (accountCase_ == 2 && account_ != Email.getDefaultInstance()) {
      account_ = Email.newBuilder((Email) account_)
          .mergeFrom(value).buildPartial();
    } else {
      account_ = value;
    }
    accountCase_ = 2;
  }
  /**
   * <code>.fennelin.api.user.v1.Email email = 2;</code>
   */
  private void clearEmail() {
    if (accountCase_ == 2) {
      accountCase_ = 0;
      account_ = null;
    }
  }

  public static CheckAccountRequest parseFrom(
      java.nio.ByteBuffer data)
      throws com.google.protobuf.InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
  }
  public static CheckAccountRequest parseFrom(
      java.nio.ByteBuffer data,
      com.google.protobuf.ExtensionRegistryLite extensionRegistry)
      throws com.google.protobuf.InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
  }
  public static CheckAccountRequest parseFrom(com.google.protobuf.ByteString data)
      throws com.google.protobuf.InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
  }
  public static CheckAccountRequest parseFrom(
      com.google.protobuf.ByteString data,
      com.google.protobuf.ExtensionRegistryLite extensionRegistry)
      throws com.google.protobuf.InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
  }
  public static CheckAccountRequest parseFrom(byte[] data)
      throws com.google.protobuf.InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
  }
  public static CheckAccountRequest parseFrom(
      byte[] data,
      com.google.protobuf.ExtensionRegistryLite extensionRegistry)
      throws com.google.protobuf.InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
  }
  public static CheckAccountRequest parseFrom(java.io.InputStream input)
      throws java.io.IOException {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
  }
  public static CheckAccountRequest parseFrom(
      java.io.InputStream input,
      com.google.protobuf.ExtensionRegistryLite extensionRegistry)
      throws java.io.IOException {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
  }
  public static CheckAccountRequest parseDelimitedFrom(java.io.InputStream input)
      throws java.io.IOException {
    return parseDelimitedFrom(DEFAULT_INSTANCE, input);
  }
  public static CheckAccountRequest parseDelimitedFrom(
      java.io.InputStream input,
      com.google.protobuf.ExtensionRegistryLite extensionRegistry)
      throws java.io.IOException {
    return parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
  }
  public static CheckAccountRequest parseFrom(com.google.protobuf.CodedInputStream input)
      throws java.io.IOException {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
  }
  public static CheckAccountRequest parseFrom(
      com.google.protobuf.CodedInputStream input,
      com.google.protobuf.ExtensionRegistryLite extensionRegistry)
      throws java.io.IOException {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
  }

  public static Builder newBuilder() {
    return (Builder) DEFAULT_INSTANCE.createBuilder();
  }
  public static Builder newBuilder(CheckAccountRequest prototype) {
    return (Builder) DEFAULT_INSTANCE.createBuilder(prototype);
  }

  /**
   * Protobuf type {@code fennelin.api.user.v1.CheckAccountRequest}
   */
  public static final class Builder extends
      GeneratedMessageLite.Builder<
        CheckAccountRequest, Builder> implements
      // @@protoc_insertion_point(builder_implements:fennelin.api.user.v1.CheckAccountRequest)
      CheckAccountRequestOrBuilder {
    // Construct using fennelin.api.user.v1.CheckAccountRequest.newBuilder()
    private Builder() {
      super(DEFAULT_INSTANCE);
    }

    @Override
    public AccountCase
        getAccountCase() {
      return instance.getAccountCase();
    }

    public Builder clearAccount() {
      copyOnWrite();
      instance.clearAccount();
      return this;
    }


    /**
     * <code>.fennelin.api.user.v1.Phone phone = 1;</code>
     * @return Whether the phone field is set.
     */
    @Override
    public boolean hasPhone() {
      return instance.hasPhone();
    }
    /**
     * <code>.fennelin.api.user.v1.Phone phone = 1;</code>
     * @return The phone.
     */
    @Override
    public Phone getPhone() {
      return instance.getPhone();
    }
    /**
     * <code>.fennelin.api.user.v1.Phone phone = 1;</code>
     */
    public Builder setPhone(Phone value) {
      copyOnWrite();
      instance.setPhone(value);
      return this;
      }
    /**
     * <code>.fennelin.api.user.v1.Phone phone = 1;</code>
     */
    public Builder setPhone(
        Phone.Builder builderForValue) {
      copyOnWrite();
      instance.setPhone(builderForValue.build());
      return this;
    }
    /**
     * <code>.fennelin.api.user.v1.Phone phone = 1;</code>
     */
    public Builder mergePhone(Phone value) {
      copyOnWrite();
      instance.mergePhone(value);
      return this;
    }
    /**
     * <code>.fennelin.api.user.v1.Phone phone = 1;</code>
     */
    public Builder clearPhone() {
      copyOnWrite();
      instance.clearPhone();
      return this;
    }

    /**
     * <code>.fennelin.api.user.v1.Email email = 2;</code>
     * @return Whether the email field is set.
     */
    @Override
    public boolean hasEmail() {
      return instance.hasEmail();
    }
    /**
     * <code>.fennelin.api.user.v1.Email email = 2;</code>
     * @return The email.
     */
    @Override
    public Email getEmail() {
      return instance.getEmail();
    }
    /**
     * <code>.fennelin.api.user.v1.Email email = 2;</code>
     */
    public Builder setEmail(Email value) {
      copyOnWrite();
      instance.setEmail(value);
      return this;
      }
    /**
     * <code>.fennelin.api.user.v1.Email email = 2;</code>
     */
    public Builder setEmail(
        Email.Builder builderForValue) {
      copyOnWrite();
      instance.setEmail(builderForValue.build());
      return this;
    }
    /**
     * <code>.fennelin.api.user.v1.Email email = 2;</code>
     */
    public Builder mergeEmail(Email value) {
      copyOnWrite();
      instance.mergeEmail(value);
      return this;
    }
    /**
     * <code>.fennelin.api.user.v1.Email email = 2;</code>
     */
    public Builder clearEmail() {
      copyOnWrite();
      instance.clearEmail();
      return this;
    }

    // @@protoc_insertion_point(builder_scope:fennelin.api.user.v1.CheckAccountRequest)
  }
  @Override
  @SuppressWarnings({"unchecked", "fallthrough"})
  protected final Object dynamicMethod(
      MethodToInvoke method,
      Object arg0, Object arg1) {
    switch (method) {
      case NEW_MUTABLE_INSTANCE: {
        return new CheckAccountRequest();
      }
      case NEW_BUILDER: {
        return new Builder();
      }
      case BUILD_MESSAGE_INFO: {
          Object[] objects = new Object[] {
            "account_",
            "accountCase_",
            Phone.class,
            Email.class,
          };
          String info =
              "\u0000\u0002\u0001\u0000\u0001\u0002\u0002\u0000\u0000\u0000\u0001<\u0000\u0002<" +
              "\u0000";
          return newMessageInfo(DEFAULT_INSTANCE, info, objects);
      }
      case GET_DEFAULT_INSTANCE: {
        return DEFAULT_INSTANCE;
      }
      case GET_PARSER: {
        com.google.protobuf.Parser<CheckAccountRequest> parser = PARSER;
        if (parser == null) {
          synchronized (CheckAccountRequest.class) {
            parser = PARSER;
            if (parser == null) {
              parser =
                  new DefaultInstanceBasedParser<CheckAccountRequest>(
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


  // @@protoc_insertion_point(class_scope:fennelin.api.user.v1.CheckAccountRequest)
  private static final CheckAccountRequest DEFAULT_INSTANCE;
  static {
    CheckAccountRequest defaultInstance = new CheckAccountRequest();
    // New instances are implicitly immutable so no need to make
    // immutable.
    DEFAULT_INSTANCE = defaultInstance;
    GeneratedMessageLite.registerDefaultInstance(
      CheckAccountRequest.class, defaultInstance);
  }

  public static CheckAccountRequest getDefaultInstance() {
    return DEFAULT_INSTANCE;
  }

  private static volatile com.google.protobuf.Parser<CheckAccountRequest> PARSER;

  public static com.google.protobuf.Parser<CheckAccountRequest> parser() {
    return DEFAULT_INSTANCE.getParserForType();
  }
}

package fennelin.api.chat.v1;

import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.InvalidProtocolBufferException;

import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;

/**
 * <pre>
 * コードで公開グループチャットの情報を取得する
 * </pre>
 *
 * Protobuf type {@code fennelin.api.chat.v1.GetPublicGroupChatInfoByCodeRequest}
 */
public final class GetPublicGroupChatInfoByCodeRequest extends
    GeneratedMessageLite<GetPublicGroupChatInfoByCodeRequest, GetPublicGroupChatInfoByCodeRequest.Builder> implements
    // @@protoc_insertion_point(message_implements:fennelin.api.chat.v1.GetPublicGroupChatInfoByCodeRequest)
    GetPublicGroupChatInfoByCodeRequestOrBuilder {
  private GetPublicGroupChatInfoByCodeRequest() {
  }

  private int codeCase_ = 0;
  private Object code_;
  public enum CodeCase {
    QR_CODE(2),
    LINK_CODE(3),
    CODE_NOT_SET(0);
    private final int value;
    private CodeCase(int value) {
      this.value = value;
    }
    /**
     * @param value The number of the enum to look for.
     * @return The enum associated with the given number.
     * @deprecated Use {@link #forNumber(int)} instead.
     */
    @Deprecated
    public static CodeCase valueOf(int value) {
      return forNumber(value);
    }

    public static CodeCase forNumber(int value) {
      switch (value) {
        case 2: return QR_CODE;
        case 3: return LINK_CODE;
        case 0: return CODE_NOT_SET;
        default: return null;
      }
    }
    public int getNumber() {
      return this.value;
    }
  };

  @Override
  public CodeCase
  getCodeCase() {
    return CodeCase.forNumber(
        codeCase_);
  }

  private void clearCode() {
    codeCase_ = 0;
    code_ = null;
  }

  public static final int QR_CODE_FIELD_NUMBER = 2;
  /**
   * <code>string qr_code = 2;</code>
   */
  @Override
  public String getQrCode() {
    if (codeCase_ == 2) {
      return (String) code_;
    }
    return "";
  }
  /**
   * <code>string qr_code = 2;</code>
   */
  @Override
  public ByteString
      getQrCodeBytes() {
    return ByteString.copyFromUtf8(
        codeCase_ == 2 ? (String) code_ : "");
  }
  /**
   * <code>string qr_code = 2;</code>
   */
  private void setQrCode(
      String value) {
    value.getClass();
  codeCase_ = 2;
    code_ = value;
  }
  /**
   * <code>string qr_code = 2;</code>
   */
  private void clearQrCode() {
    if (codeCase_ == 2) {
      codeCase_ = 0;
      code_ = null;
    }
  }
  /**
   * <code>string qr_code = 2;</code>
   */
  private void setQrCodeBytes(
      ByteString value) {
    checkByteStringIsUtf8(value);
    code_ = value.toStringUtf8();
    codeCase_ = 2;
  }

  public static final int LINK_CODE_FIELD_NUMBER = 3;
  /**
   * <code>string link_code = 3;</code>
   */
  @Override
  public String getLinkCode() {
    if (codeCase_ == 3) {
      return (String) code_;
    }
    return "";
  }
  /**
   * <code>string link_code = 3;</code>
   */
  @Override
  public ByteString
      getLinkCodeBytes() {
    return ByteString.copyFromUtf8(
        codeCase_ == 3 ? (String) code_ : "");
  }
  /**
   * <code>string link_code = 3;</code>
   */
  private void setLinkCode(
      String value) {
    value.getClass();
  codeCase_ = 3;
    code_ = value;
  }
  /**
   * <code>string link_code = 3;</code>
   */
  private void clearLinkCode() {
    if (codeCase_ == 3) {
      codeCase_ = 0;
      code_ = null;
    }
  }
  /**
   * <code>string link_code = 3;</code>
   */
  private void setLinkCodeBytes(
      ByteString value) {
    checkByteStringIsUtf8(value);
    code_ = value.toStringUtf8();
    codeCase_ = 3;
  }

  public static GetPublicGroupChatInfoByCodeRequest parseFrom(
          ByteBuffer data)
          throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
  }
  public static GetPublicGroupChatInfoByCodeRequest parseFrom(
          ByteBuffer data,
          ExtensionRegistryLite extensionRegistry)
          throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
  }
  public static GetPublicGroupChatInfoByCodeRequest parseFrom(
      ByteString data)
      throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
  }
  public static GetPublicGroupChatInfoByCodeRequest parseFrom(
      ByteString data,
      ExtensionRegistryLite extensionRegistry)
      throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
  }
  public static GetPublicGroupChatInfoByCodeRequest parseFrom(byte[] data)
      throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
  }
  public static GetPublicGroupChatInfoByCodeRequest parseFrom(
      byte[] data,
      ExtensionRegistryLite extensionRegistry)
      throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
  }
  public static GetPublicGroupChatInfoByCodeRequest parseFrom(InputStream input)
      throws IOException {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
  }
  public static GetPublicGroupChatInfoByCodeRequest parseFrom(
      InputStream input,
      ExtensionRegistryLite extensionRegistry)
      throws IOException {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
  }
  public static GetPublicGroupChatInfoByCodeRequest parseDelimitedFrom(InputStream input)
      throws IOException {
    return parseDelimitedFrom(DEFAULT_INSTANCE, input);
  }
  public static GetPublicGroupChatInfoByCodeRequest parseDelimitedFrom(
      InputStream input,
      ExtensionRegistryLite extensionRegistry)
      throws IOException {
    return parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
  }
  public static GetPublicGroupChatInfoByCodeRequest parseFrom(CodedInputStream input)
      throws IOException {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
  }
  public static GetPublicGroupChatInfoByCodeRequest parseFrom(
      CodedInputStream input,
      ExtensionRegistryLite extensionRegistry)
      throws IOException {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
  }

  public static Builder newBuilder() {
    return DEFAULT_INSTANCE.createBuilder();
  }
  public static Builder newBuilder(GetPublicGroupChatInfoByCodeRequest prototype) {
    return DEFAULT_INSTANCE.createBuilder(prototype);
  }

  /**
   * <pre>
   * コードで公開グループチャットの情報を取得する
   * </pre>
   *
   * Protobuf type {@code fennelin.api.chat.v1.GetPublicGroupChatInfoByCodeRequest}
   */
  public static final class Builder extends
      GeneratedMessageLite.Builder<
          GetPublicGroupChatInfoByCodeRequest, Builder> implements
      // @@protoc_insertion_point(builder_implements:fennelin.api.chat.v1.GetPublicGroupChatInfoByCodeRequest)
      GetPublicGroupChatInfoByCodeRequestOrBuilder {
    // Construct using fennelin.api.chat.v1.GetPublicGroupChatInfoByCodeRequest.newBuilder()
    private Builder() {
      super(DEFAULT_INSTANCE);
    }


    @Override
    public CodeCase
    getCodeCase() {
      return instance.getCodeCase();
    }

    public Builder clearCode() {
      copyOnWrite();
      instance.clearCode();
      return this;
    }

    /**
     * <code>string qr_code = 2;</code>
     */
    @Override
    public String getQrCode() {
      return instance.getQrCode();
    }
    /**
     * <code>string qr_code = 2;</code>
     */
    @Override
    public ByteString
        getQrCodeBytes() {
      return instance.getQrCodeBytes();
    }
    /**
     * <code>string qr_code = 2;</code>
     */
    public Builder setQrCode(
        String value) {
      copyOnWrite();
      instance.setQrCode(value);
      return this;
    }
    /**
     * <code>string qr_code = 2;</code>
     */
    public Builder clearQrCode() {
      copyOnWrite();
      instance.clearQrCode();
      return this;
    }
    /**
     * <code>string qr_code = 2;</code>
     */
    public Builder setQrCodeBytes(
        ByteString value) {
      copyOnWrite();
      instance.setQrCodeBytes(value);
      return this;
    }

    /**
     * <code>string link_code = 3;</code>
     */
    @Override
    public String getLinkCode() {
      return instance.getLinkCode();
    }
    /**
     * <code>string link_code = 3;</code>
     */
    @Override
    public ByteString
        getLinkCodeBytes() {
      return instance.getLinkCodeBytes();
    }
    /**
     * <code>string link_code = 3;</code>
     */
    public Builder setLinkCode(
        String value) {
      copyOnWrite();
      instance.setLinkCode(value);
      return this;
    }
    /**
     * <code>string link_code = 3;</code>
     */
    public Builder clearLinkCode() {
      copyOnWrite();
      instance.clearLinkCode();
      return this;
    }
    /**
     * <code>string link_code = 3;</code>
     */
    public Builder setLinkCodeBytes(
        ByteString value) {
      copyOnWrite();
      instance.setLinkCodeBytes(value);
      return this;
    }

    // @@protoc_insertion_point(builder_scope:fennelin.api.chat.v1.GetPublicGroupChatInfoByCodeRequest)
  }
  @Override
  @SuppressWarnings({"unchecked", "fallthrough"})
  protected final Object dynamicMethod(
      MethodToInvoke method,
      Object arg0, Object arg1) {
    switch (method) {
      case NEW_MUTABLE_INSTANCE: {
        return new GetPublicGroupChatInfoByCodeRequest();
      }
      case NEW_BUILDER: {
        return new Builder();
      }
      case BUILD_MESSAGE_INFO: {
          Object[] objects = new Object[] {
            "code_",
            "codeCase_",
          };
          String info =
              "\u0000\u0002\u0001\u0000\u0002\u0003\u0002\u0000\u0000\u0000\u0002\u023b\u0000\u0003\u023b" +
              "\u0000";
          return newMessageInfo(DEFAULT_INSTANCE, info, objects);
      }
      case GET_DEFAULT_INSTANCE: {
        return DEFAULT_INSTANCE;
      }
      case GET_PARSER: {
        com.google.protobuf.Parser<GetPublicGroupChatInfoByCodeRequest> parser = PARSER;
        if (parser == null) {
          synchronized (GetPublicGroupChatInfoByCodeRequest.class) {
            parser = PARSER;
            if (parser == null) {
              parser =
                  new DefaultInstanceBasedParser<GetPublicGroupChatInfoByCodeRequest>(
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


  // @@protoc_insertion_point(class_scope:fennelin.api.chat.v1.GetPublicGroupChatInfoByCodeRequest)
  private static final GetPublicGroupChatInfoByCodeRequest DEFAULT_INSTANCE;
  static {
    GetPublicGroupChatInfoByCodeRequest defaultInstance = new GetPublicGroupChatInfoByCodeRequest();
    // New instances are implicitly immutable so no need to make
    // immutable.
    DEFAULT_INSTANCE = defaultInstance;
    GeneratedMessageLite.registerDefaultInstance(
      GetPublicGroupChatInfoByCodeRequest.class, defaultInstance);
  }

  public static GetPublicGroupChatInfoByCodeRequest getDefaultInstance() {
    return DEFAULT_INSTANCE;
  }

  private static volatile com.google.protobuf.Parser<GetPublicGroupChatInfoByCodeRequest> PARSER;

  public static com.google.protobuf.Parser<GetPublicGroupChatInfoByCodeRequest> parser() {
    return DEFAULT_INSTANCE.getParserForType();
  }
}

package fennelin.api.chat.v1;

/**
 * Read-only view implemented by the message and its Builder.
 */
public interface JoinGroupChatRequestOrBuilder extends
    // @@protoc_insertion_point(interface_extends:fennelin.api.chat.v1.JoinGroupChatRequest)
    com.google.protobuf.MessageLiteOrBuilder {

  /**
   * <code>string code = 1 [json_name = "code"];</code>
   * @return The code.
   */
  java.lang.String getCode();
  /**
   * <code>string code = 1 [json_name = "code"];</code>
   * @return The bytes for code.
   */
  com.google.protobuf.ByteString
      getCodeBytes();

  /**
   * Tells which member of the source oneof is set, if any.
   */
  public fennelin.api.chat.v1.JoinGroupChatRequest.SourceCase getSourceCase();
}

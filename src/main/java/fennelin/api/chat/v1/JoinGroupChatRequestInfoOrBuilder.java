package fennelin.api.chat.v1;

/**
 * Read-only view implemented by both the message and its Builder; the Builder's getters read the
 * instance it is editing. Unset fields read as their defaults: type 0, riskFlag false, createdTime
 * 0. getType maps any number outside TypeEnum, such as 7, to UNRECOGNIZED, so only getTypeValue
 * keeps the raw number. In the message class each Bytes getter encodes the stored String as UTF-8
 * again on every call.
 */
public interface JoinGroupChatRequestInfoOrBuilder extends
    // @@protoc_insertion_point(interface_extends:fennelin.api.chat.v1.JoinGroupChatRequestInfo)
    com.google.protobuf.MessageLiteOrBuilder {

  /**
   * <pre>
   * User ID of the requester
   * </pre>
   *
   * <code>string source_user_id = 1 [json_name = "sourceUserId"];</code>
   * @return The sourceUserId.
   */
  java.lang.String getSourceUserId();
  /**
   * <pre>
   * User ID of the requester
   * </pre>
   *
   * <code>string source_user_id = 1 [json_name = "sourceUserId"];</code>
   * @return The bytes for sourceUserId.
   */
  com.google.protobuf.ByteString
      getSourceUserIdBytes();

  /**
   * <pre>
   * User ID of the requested
   * </pre>
   *
   * <code>string target_user_id = 2 [json_name = "targetUserId"];</code>
   * @return The targetUserId.
   */
  java.lang.String getTargetUserId();
  /**
   * <pre>
   * User ID of the requested
   * </pre>
   *
   * <code>string target_user_id = 2 [json_name = "targetUserId"];</code>
   * @return The bytes for targetUserId.
   */
  com.google.protobuf.ByteString
      getTargetUserIdBytes();

  /**
   * <pre>
   * Specifies how the requester got the requested
   * </pre>
   *
   * <code>.fennelin.api.chat.v1.JoinGroupChatRequestInfo.TypeEnum type = 3 [json_name = "type"];</code>
   * @return The enum numeric value on the wire for type.
   */
  int getTypeValue();
  /**
   * <pre>
   * Specifies how the requester got the requested
   * </pre>
   *
   * <code>.fennelin.api.chat.v1.JoinGroupChatRequestInfo.TypeEnum type = 3 [json_name = "type"];</code>
   * @return The type.
   */
  JoinGroupChatRequestInfo.TypeEnum getType();

  /**
   * <pre>
   * Message content included when the requester sends the request.
   * </pre>
   *
   * <code>string msg_content = 4 [json_name = "msgContent"];</code>
   * @return The msgContent.
   */
  java.lang.String getMsgContent();
  /**
   * <pre>
   * Message content included when the requester sends the request.
   * </pre>
   *
   * <code>string msg_content = 4 [json_name = "msgContent"];</code>
   * @return The bytes for msgContent.
   */
  com.google.protobuf.ByteString
      getMsgContentBytes();

  /**
   * <pre>
   * Risk assessment flag
   * </pre>
   *
   * <code>bool risk_flag = 5 [json_name = "riskFlag"];</code>
   * @return The riskFlag.
   */
  boolean getRiskFlag();

  /**
   * <pre>
   * Create time
   * </pre>
   *
   * <code>int64 created_time = 6 [json_name = "createdTime"];</code>
   * @return The createdTime.
   */
  long getCreatedTime();
}

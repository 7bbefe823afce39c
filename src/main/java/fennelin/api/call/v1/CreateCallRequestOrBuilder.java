package fennelin.api.call.v1;

/**
 * Read-only view shared by CreateCallRequest and its Builder, so code can accept either. Enum
 * getters map wire numbers unknown to DialType or CallOrigin to UNRECOGNIZED; the Value getters
 * keep the raw number. String getters return empty, never null, when unset.
 */
public interface CreateCallRequestOrBuilder extends
    // @@protoc_insertion_point(interface_extends:fennelin.api.call.v1.CreateCallRequest)
    com.google.protobuf.MessageLiteOrBuilder {

  /**
   * <pre>
   **
   * Dial type
   * </pre>
   *
   * <code>.fennelin.api.call.v1.DialType dial_type = 1;</code>
   */
  int getDialTypeValue();
  /**
   * <pre>
   **
   * Dial type
   * </pre>
   *
   * <code>.fennelin.api.call.v1.DialType dial_type = 1;</code>
   */
  fennelin.api.call.v1.DialType getDialType();

  /**
   * <code>string room_name = 2;</code>
   * @return The roomName.
   */
  java.lang.String getRoomName();
  /**
   * <code>string room_name = 2;</code>
   * @return The bytes for roomName.
   */
  com.google.protobuf.ByteString
      getRoomNameBytes();

  /**
   * <pre>
   **
   * Origin of the call.
   * </pre>
   *
   * <code>.fennelin.api.call.v1.CallOrigin call_origin = 3;</code>
   */
  int getCallOriginValue();
  /**
   * <pre>
   **
   * Origin of the call.
   * </pre>
   *
   * <code>.fennelin.api.call.v1.CallOrigin call_origin = 3;</code>
   */
  fennelin.api.call.v1.CallOrigin getCallOrigin();

  /**
   * <pre>
   **
   * The affiliated session id.
   * </pre>
   *
   * <code>string affiliated_session_id = 4;</code>
   * @return The affiliatedSessionId.
   */
  java.lang.String getAffiliatedSessionId();
  /**
   * <pre>
   **
   * The affiliated session id.
   * </pre>
   *
   * <code>string affiliated_session_id = 4;</code>
   * @return The bytes for affiliatedSessionId.
   */
  com.google.protobuf.ByteString
      getAffiliatedSessionIdBytes();
}

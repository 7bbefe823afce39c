package fennelin.api.call.v1;

/**
 * Read-only view of call_id shared by the request message and its builder; the bytes form is
 * UTF-8.
 */
public interface GenUserSigRequestOrBuilder extends
    // @@protoc_insertion_point(interface_extends:fennelin.api.call.v1.GenUserSigRequest)
    com.google.protobuf.MessageLiteOrBuilder {

  /**
   * <code>string call_id = 1;</code>
   * @return The callId.
   */
  java.lang.String getCallId();
  /**
   * <code>string call_id = 1;</code>
   * @return The bytes for callId.
   */
  com.google.protobuf.ByteString
      getCallIdBytes();
}

package fennelin.api.call.v1;

/**
 * Read-only view shared by the request and its builder. getTargets(index) needs 0 <= index <
 * getTargetsCount(). The builder's list is an unmodifiable view.
 */
public interface InviteRequestOrBuilder extends
    // @@protoc_insertion_point(interface_extends:fennelin.api.call.v1.InviteRequest)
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

  /**
   * <code>repeated .fennelin.api.call.v1.Member targets = 2;</code>
   */
  java.util.List<fennelin.api.call.v1.Member> 
      getTargetsList();
  /**
   * <code>repeated .fennelin.api.call.v1.Member targets = 2;</code>
   */
  fennelin.api.call.v1.Member getTargets(int index);
  /**
   * <code>repeated .fennelin.api.call.v1.Member targets = 2;</code>
   */
  int getTargetsCount();
}

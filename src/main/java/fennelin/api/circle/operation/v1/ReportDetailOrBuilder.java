package fennelin.api.circle.operation.v1;

/**
 * Read-only view shared by ReportDetail and its Builder. Getters never return null: getUser gives
 * the default AccountInfo when unset, so hasUser is the only way to tell an absent user from an
 * empty one.
 */
public interface ReportDetailOrBuilder extends
    com.google.protobuf.MessageLiteOrBuilder {

  /**
   * <code>AccountInfo user = 1;</code>
   */
  boolean hasUser();
  /**
   * <code>AccountInfo user = 1;</code>
   */
  AccountInfo getUser();

  /**
   * <code>repeated string reason = 2;</code>
   * @return A list containing the reason.
   */
  java.util.List<String>
      getReasonList();
  /**
   * <code>repeated string reason = 2;</code>
   * @return The count of reason.
   */
  int getReasonCount();
  /**
   * <code>repeated string reason = 2;</code>
   * @param index The index of the element to return.
   * @return The reason at the given index.
   */
  String getReason(int index);
  /**
   * <code>repeated string reason = 2;</code>
   * @param index The index of the value to return.
   * @return The bytes of the reason at the given index.
   */
  com.google.protobuf.ByteString
      getReasonBytes(int index);

  /**
   * <code>string user_note = 3;</code>
   * @return The userNote.
   */
  String getUserNote();
  /**
   * <code>string user_note = 3;</code>
   * @return The bytes for userNote.
   */
  com.google.protobuf.ByteString
      getUserNoteBytes();

  /**
   * <code>uint64 created_time = 4;</code>
   * @return The createdTime.
   */
  long getCreatedTime();
}

package fennelin.api.chat.v1;

import com.google.protobuf.ByteString;
import com.google.protobuf.MessageLiteOrBuilder;

import java.util.List;

/**
 * Read side shared by the request and its Builder. An unset group ID reads as "", and unset member
 * IDs read as an empty list. The Builder returns the member list read-only, while the message
 * returns its own list. Setters reject null IDs, and an index outside 0 to count - 1 throws.
 */
public interface AddAdminsToGroupChatRequestOrBuilder extends
    // @@protoc_insertion_point(interface_extends:fennelin.api.chat.v1.AddAdminsToGroupChatRequest)
    MessageLiteOrBuilder {

  /**
   * <pre>
   * グループチャットID
   * </pre>
   *
   * <code>string group_id = 1;</code>
   * @return The groupId.
   */
  String getGroupId();
  /**
   * <pre>
   * グループチャットID
   * </pre>
   *
   * <code>string group_id = 1;</code>
   * @return The bytes for groupId.
   */
  ByteString
      getGroupIdBytes();

  /**
   * <pre>
   * 管理者権限を付与するターゲットのメンバーID
   * </pre>
   *
   * <code>repeated string member_ids = 2;</code>
   * @return A list containing the memberIds.
   */
  List<String>
      getMemberIdsList();
  /**
   * <pre>
   * 管理者権限を付与するターゲットのメンバーID
   * </pre>
   *
   * <code>repeated string member_ids = 2;</code>
   * @return The count of memberIds.
   */
  int getMemberIdsCount();
  /**
   * <pre>
   * 管理者権限を付与するターゲットのメンバーID
   * </pre>
   *
   * <code>repeated string member_ids = 2;</code>
   * @param index The index of the element to return.
   * @return The memberIds at the given index.
   */
  String getMemberIds(int index);
  /**
   * <pre>
   * 管理者権限を付与するターゲットのメンバーID
   * </pre>
   *
   * <code>repeated string member_ids = 2;</code>
   * @param index The index of the value to return.
   * @return The bytes of the memberIds at the given index.
   */
  ByteString
      getMemberIdsBytes(int index);
}

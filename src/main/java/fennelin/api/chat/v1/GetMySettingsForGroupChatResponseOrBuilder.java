package fennelin.api.chat.v1;

import com.google.protobuf.ByteString;
import com.google.protobuf.MessageLiteOrBuilder;

import fennelin.api.v1.rpc.Status;

/**
 * Read view shared by the response and its Builder. getError returns the default Status when
 * unset, never null, so only hasError tells a missing error apart.
 */
public interface GetMySettingsForGroupChatResponseOrBuilder extends
    // @@protoc_insertion_point(interface_extends:fennelin.api.chat.v1.GetMySettingsForGroupChatResponse)
    MessageLiteOrBuilder {

  /**
   * <pre>
   * グループ内でのニックネーム
   * </pre>
   *
   * <code>string group_nickname = 1;</code>
   */
  String getGroupNickname();
  /**
   * <pre>
   * グループ内でのニックネーム
   * </pre>
   *
   * <code>string group_nickname = 1;</code>
   */
  ByteString
      getGroupNicknameBytes();

  /**
   * <pre>
   * ステータス
   * </pre>
   *
   * <code>.fennelin.api.v1.rpc.Status error = 2;</code>
   */
  boolean hasError();
  /**
   * <pre>
   * ステータス
   * </pre>
   *
   * <code>.fennelin.api.v1.rpc.Status error = 2;</code>
   */
  Status getError();
}

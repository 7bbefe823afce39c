package fennelin.api.chat.common.v1;

import com.google.protobuf.ByteString;
import com.google.protobuf.MessageLiteOrBuilder;

/**
 * Read side shared by UserProfilePicture and its Builder. Neither getter returns null: unset
 * fields read as "", and the setters reject null. The Bytes getters re-encode to UTF-8 on every
 * call.
 */
public interface UserProfilePictureOrBuilder extends
    // @@protoc_insertion_point(interface_extends:fennelin.api.chat.common.v1.UserProfilePicture)
    MessageLiteOrBuilder {

  /**
   * <pre>
   * ファイルID
   * </pre>
   *
   * <code>string file_id = 1;</code>
   * @return The fileId.
   */
  String getFileId();
  /**
   * <pre>
   * ファイルID
   * </pre>
   *
   * <code>string file_id = 1;</code>
   * @return The bytes for fileId.
   */
  ByteString
      getFileIdBytes();

  /**
   * <pre>
   * ファイルのベースURL
   * </pre>
   *
   * <code>string base_url = 2;</code>
   * @return The baseUrl.
   */
  String getBaseUrl();
  /**
   * <pre>
   * ファイルのベースURL
   * </pre>
   *
   * <code>string base_url = 2;</code>
   * @return The bytes for baseUrl.
   */
  ByteString
      getBaseUrlBytes();
}

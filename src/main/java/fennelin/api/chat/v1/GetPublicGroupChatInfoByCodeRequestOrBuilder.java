package fennelin.api.chat.v1;

import com.google.protobuf.ByteString;
import com.google.protobuf.MessageLiteOrBuilder;

public interface GetPublicGroupChatInfoByCodeRequestOrBuilder extends
    // @@protoc_insertion_point(interface_extends:fennelin.api.chat.v1.GetPublicGroupChatInfoByCodeRequest)
    MessageLiteOrBuilder {

  /**
   * <code>string qr_code = 2;</code>
   */
  String getQrCode();
  /**
   * <code>string qr_code = 2;</code>
   */
  ByteString
      getQrCodeBytes();

  /**
   * <code>string link_code = 3;</code>
   */
  String getLinkCode();
  /**
   * <code>string link_code = 3;</code>
   */
  ByteString
      getLinkCodeBytes();

  /**
   * Tells which of qr_code and link_code holds the shared slot; setting one drops the other, whose
   * getter then returns an empty string.
   */
  GetPublicGroupChatInfoByCodeRequest.CodeCase getCodeCase();
}

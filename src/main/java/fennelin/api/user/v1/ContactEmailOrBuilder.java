package fennelin.api.user.v1;

/**
 * Both getters never return null: fields start as "" and setters reject null. The *Bytes getters
 * build a fresh UTF-8 copy each call.
 */
public interface ContactEmailOrBuilder extends
    // @@protoc_insertion_point(interface_extends:fennelin.api.user.v1.ContactEmail)
    com.google.protobuf.MessageLiteOrBuilder {

  /**
   * <code>string email_type = 1;</code>
   * @return The emailType.
   */
  String getEmailType();
  /**
   * <code>string email_type = 1;</code>
   * @return The bytes for emailType.
   */
  com.google.protobuf.ByteString
      getEmailTypeBytes();

  /**
   * <code>string email = 2;</code>
   * @return The email.
   */
  String getEmail();
  /**
   * <code>string email = 2;</code>
   * @return The bytes for email.
   */
  com.google.protobuf.ByteString
      getEmailBytes();
}

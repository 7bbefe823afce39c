package fennelin.api.user.v1;

/**
 * Shared read view of CheckAccountRequest and its Builder. Phone and email share one slot, so at
 * most one has* returns true.
 */
public interface CheckAccountRequestOrBuilder extends
    // @@protoc_insertion_point(interface_extends:fennelin.api.user.v1.CheckAccountRequest)
    com.google.protobuf.MessageLiteOrBuilder {

  /**
   * <code>.fennelin.api.user.v1.Phone phone = 1;</code>
   * @return Whether the phone field is set.
   */
  boolean hasPhone();
  /**
   * <code>.fennelin.api.user.v1.Phone phone = 1;</code>
   * @return The phone.
   */
  Phone getPhone();

  /**
   * <code>.fennelin.api.user.v1.Email email = 2;</code>
   * @return Whether the email field is set.
   */
  boolean hasEmail();
  /**
   * <code>.fennelin.api.user.v1.Email email = 2;</code>
   * @return The email.
   */
  Email getEmail();

  /**
   * Returns ACCOUNT_NOT_SET when neither field is set; setting either replaces the other.
   */
  public CheckAccountRequest.AccountCase getAccountCase();
}

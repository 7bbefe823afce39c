package fennelin.api.user.v1;

import fennelin.api.v1.rpc.Status;

/**
 * Read accessors for the check result. Only error and registeredUser have has* checks, so an unset
 * registered or tempToken reads the same as its default.
 */
public interface CheckAccountResponseOrBuilder extends
    // @@protoc_insertion_point(interface_extends:fennelin.api.user.v1.CheckAccountResponse)
    com.google.protobuf.MessageLiteOrBuilder {

  /**
   * @return The registered.
   */
  boolean getRegistered();

  /**
   * @return The tempToken.
   */
  String getTempToken();
  /**
   * @return The bytes for tempToken.
   */
  com.google.protobuf.ByteString
      getTempTokenBytes();

  /**
   * @return Whether the error field is set.
   */
  boolean hasError();
  /**
   * @return The error.
   */
  Status getError();

  /**
   * @return Whether the registeredUser field is set.
   */
  boolean hasRegisteredUser();
  /**
   * @return The registeredUser.
   */
  CheckAccountResponse.UserInfo getRegisteredUser();
}

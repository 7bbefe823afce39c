/*
 * Offers a static hook for registering protobuf extensions; it adds none to the registry given.
 */
package fennelin.api.chat.common.v1;

public final class ChatProto {
  private ChatProto() {}

  public static void registerAllExtensions(
      com.google.protobuf.ExtensionRegistryLite registry) {
  }
}

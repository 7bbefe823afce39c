/*
 * Offers an extension hook that adds nothing to the registry; the class cannot be instantiated.
 */
package fennelin.api.call.v1;

public final class CallServiceProto {
  private CallServiceProto() {}
  public static void registerAllExtensions(
      com.google.protobuf.ExtensionRegistryLite registry) {
  }

  // @@protoc_insertion_point(outer_class_scope)
}

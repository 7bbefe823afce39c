/*
 * Offers a static extension-registration hook that registers nothing; the private constructor
 * blocks instances.
 */
package fennelin.api.chat.v1;

import com.google.protobuf.ExtensionRegistryLite;

@SuppressWarnings("all")
public final class ChatProto {
    private ChatProto() {
    }

    public static void registerAllExtensions(ExtensionRegistryLite registry) {
    }
}

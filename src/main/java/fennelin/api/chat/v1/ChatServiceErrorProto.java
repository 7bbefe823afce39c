/*
 * Offers a static hook whose registry argument is left unchanged; the class cannot be
 * instantiated.
 */
package fennelin.api.chat.v1;

import com.google.protobuf.ExtensionRegistryLite;

@SuppressWarnings("all")
public final class ChatServiceErrorProto {
	private ChatServiceErrorProto() {}
	public static void registerAllExtensions(final ExtensionRegistryLite registry) {
	}
}

/*
 * Outer protobuf holder class with no instances; it registers no extensions.
 */
package com.obrino.fennelin;

import com.google.protobuf.ExtensionRegistryLite;

public final class LPCustomMessageProto {
    private LPCustomMessageProto() {}
    public static void registerAllExtensions(
            ExtensionRegistryLite registry) {
    }
}

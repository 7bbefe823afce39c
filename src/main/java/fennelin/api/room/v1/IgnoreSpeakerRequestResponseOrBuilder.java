/*
 * Read-only access to the optional error status, shared by the response message and its builder.
 */
package fennelin.api.room.v1;

import com.google.protobuf.MessageLiteOrBuilder;

import fennelin.api.v1.rpc.Status;

public interface IgnoreSpeakerRequestResponseOrBuilder extends MessageLiteOrBuilder {
    /**
     * Never null when unset, implementations return the default Status, so use hasError to tell.
     */
    Status getError();

    boolean hasError();
}

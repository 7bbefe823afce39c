/*
 * Shared by the response and its builder; hasError tells an unset error from getError's default
 * Status.
 */
package fennelin.api.user.v1;

import com.google.protobuf.MessageLiteOrBuilder;

import fennelin.api.v1.rpc.Status;

public interface UpdateAccountPasswordResponseOrBuilder extends MessageLiteOrBuilder {
    Status getError();

    boolean hasError();
}

/*
 * Local replacement of the app's backend, not the real server: the gRPC statuses its handlers
 * fail a call with.
 */
package fennelin.server;

import io.grpc.Status;
import io.grpc.StatusRuntimeException;

final class Fail {
    private Fail() {
    }

    static StatusRuntimeException notFound(String what) {
        return Status.NOT_FOUND.withDescription(what + " not found").asRuntimeException();
    }

    static StatusRuntimeException invalid(String what) {
        return Status.INVALID_ARGUMENT.withDescription(what).asRuntimeException();
    }

    static StatusRuntimeException denied(String what) {
        return Status.PERMISSION_DENIED.withDescription(what).asRuntimeException();
    }

    static StatusRuntimeException exists(String what) {
        return Status.ALREADY_EXISTS.withDescription(what).asRuntimeException();
    }
}

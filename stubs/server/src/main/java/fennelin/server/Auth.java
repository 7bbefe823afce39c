/*
 * Local replacement of the app's backend, not the real server: reads the "token" header that the
 * app's interceptors send on every call and makes the caller's account id available to handlers.
 */
package fennelin.server;

import io.grpc.Context;
import io.grpc.Contexts;
import io.grpc.Metadata;
import io.grpc.ServerCall;
import io.grpc.ServerCallHandler;
import io.grpc.ServerInterceptor;
import io.grpc.Status;
import io.grpc.StatusRuntimeException;

final class Auth implements ServerInterceptor {
    static final Metadata.Key<String> TOKEN = Metadata.Key.of("token", Metadata.ASCII_STRING_MARSHALLER);
    static final Metadata.Key<String> SESSION = Metadata.Key.of("registration_session_id", Metadata.ASCII_STRING_MARSHALLER);
    static final Metadata.Key<String> APP_VERSION = Metadata.Key.of("app-version", Metadata.ASCII_STRING_MARSHALLER);
    static final Context.Key<String> TOKEN_CTX = Context.key("token");
    static final Context.Key<String> SESSION_CTX = Context.key("registration_session_id");

    @Override
    public <Q, R> ServerCall.Listener<Q> interceptCall(ServerCall<Q, R> call, Metadata headers,
                                                       ServerCallHandler<Q, R> next) {
        String token = headers.get(TOKEN);
        String session = headers.get(SESSION);
        String version = headers.get(APP_VERSION);
        if (version != null) {
            synchronized (Store.get()) {
                Store.get().sawAppVersion(version);
            }
        }
        Context ctx = Context.current().withValues(TOKEN_CTX, token == null ? "" : token,
                SESSION_CTX, session == null ? "" : session);
        return Contexts.interceptCall(ctx, call, headers, next);
    }

    /** The raw token of the current call ("" when none was sent). */
    static String token() {
        String t = TOKEN_CTX.get();
        return t == null ? "" : t;
    }

    /** The registration_session_id header of the current call ("" when none was sent). */
    static String session() {
        String t = SESSION_CTX.get();
        return t == null ? "" : t;
    }

    /** The signed-in account of the current call, or UNAUTHENTICATED. */
    static Store.Account me() {
        Store.Account a = Store.get().accountByToken(token());
        if (a == null) {
            throw new StatusRuntimeException(Status.UNAUTHENTICATED.withDescription("not logged in"));
        }
        return a;
    }
}

/*
 * Local replacement of the app's backend, not the real server. A plaintext gRPC server on
 * 127.0.0.1 (port: system property fennelin.grpc.port, default 50051) with the services the app
 * calls, and an HTTP server (fennelin.http.url, default http://127.0.0.1:8080/) for the REST calls
 * and file bytes. State lives in memory (Store) and is gone when the process ends.
 *
 *   java -cp <classes and libraries> fennelin.server.LocalBackend [grpcPort [httpPort]]
 */
package fennelin.server;

import com.google.gson.JsonObject;
import com.netease.nimlib.local.NimCore;
import io.grpc.Server;
import io.grpc.ServerBuilder;
import io.grpc.ServerInterceptors;
import io.grpc.ServerServiceDefinition;

import java.io.IOException;
import java.net.InetSocketAddress;
import java.net.SocketAddress;
import java.net.URI;
import java.util.List;

public final class LocalBackend {
    private static Server grpc;
    private static RestServer rest;

    private LocalBackend() {
    }

    public static int defaultGrpcPort() {
        return Integer.parseInt(System.getProperty("fennelin.grpc.port", "50051"));
    }

    public static int defaultHttpPort() {
        int port = URI.create(System.getProperty("fennelin.http.url", "http://127.0.0.1:8080/")).getPort();
        return port < 0 ? 80 : port;
    }

    /** Starts both servers on the ports of the system properties. */
    public static synchronized void start() throws IOException {
        start(defaultGrpcPort(), defaultHttpPort());
    }

    /** Starts both servers (a port of 0 picks a free one); a second call while running does nothing. */
    public static synchronized void start(int grpcPort, int httpPort) throws IOException {
        if (grpc != null) return;
        rest = new RestServer(httpPort);
        String files = System.getProperty("fennelin.http.url", "http://127.0.0.1:" + rest.port() + "/");
        if (httpPort == 0 || !files.contains(":" + rest.port())) files = "http://127.0.0.1:" + rest.port() + "/";
        Files.baseUrl = files.endsWith("/") ? files : files + "/";
        ServerBuilder<?> b = loopbackServer(grpcPort);
        Auth auth = new Auth();
        Registry registry = registry();
        List<ServerServiceDefinition> defs = registry.definitions();
        for (ServerServiceDefinition d : defs) {
            b.addService(ServerInterceptors.intercept(d, auth));
        }
        for (String name : registry.unmatched(defs)) {
            System.err.println("[local-backend] no generated method for handler " + name);
        }
        grpc = b.build().start();
        rest.start();
        System.err.println("[local-backend] gRPC on 127.0.0.1:" + grpc.getPort() + ", HTTP on " + Files.baseUrl);
    }

    /** A server builder bound to 127.0.0.1 (io.grpc:grpc-netty-shaded, looked up at run time). */
    private static ServerBuilder<?> loopbackServer(int port) {
        try {
            return (ServerBuilder<?>) Class.forName("io.grpc.netty.shaded.io.grpc.netty.NettyServerBuilder")
                    .getMethod("forAddress", SocketAddress.class)
                    .invoke(null, new InetSocketAddress("127.0.0.1", port));
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("the local backend needs io.grpc:grpc-netty-shaded on the class path", e);
        }
    }

    /**
     * Hands a command to the IM server, as the backend does through it: a custom notification
     * {"command": ..., "params": {"source": ...}} for one account. The IM SDK's replacement
     * (stubs/nim) is that IM server here, in this process wherever the app runs with this backend
     * (the start command, the tests); it delivers to the account if it is logged in. Run on its own,
     * without the Android classes that replacement needs, the backend has no IM server to tell.
     */
    static void imCommand(String account, String command, String source) {
        JsonObject params = new JsonObject();
        params.addProperty("source", source);
        JsonObject content = new JsonObject();
        content.addProperty("command", command);
        content.add("params", params);
        try {
            NimCore.get().receive(account, content.toString());
        } catch (LinkageError noImServer) {
            // on its own: nothing to deliver to
        }
    }

    static Registry registry() {
        Registry r = new Registry();
        UserRpcs.register(r);
        MiscRpcs.register(r);
        ChatRpcs.register(r);
        CampusRpcs.register(r);
        CircleRpcs.register(r);
        RoomRpcs.register(r);
        return r;
    }

    public static synchronized int grpcPort() {
        return grpc == null ? -1 : grpc.getPort();
    }

    public static synchronized int httpPort() {
        return rest == null ? -1 : rest.port();
    }

    public static synchronized void stop() {
        if (grpc != null) {
            grpc.shutdownNow();
            grpc = null;
        }
        if (rest != null) {
            rest.stop();
            rest = null;
        }
    }

    public static void main(String[] args) throws Exception {
        int g = args.length > 0 ? Integer.parseInt(args[0]) : defaultGrpcPort();
        int h = args.length > 1 ? Integer.parseInt(args[1]) : defaultHttpPort();
        start(g, h);
        Runtime.getRuntime().addShutdownHook(new Thread(LocalBackend::stop));
        synchronized (LocalBackend.class) {
            while (grpc != null) LocalBackend.class.wait(1000);
        }
    }
}

/*
 * Local replacement of the app's backend, not the real server: binds this replacement's handlers
 * to the methods of the generated *ServiceGrpc service descriptors ("Service/Method" names). A
 * method of a descriptor with no handler here answers UNIMPLEMENTED.
 */
package fennelin.server;

import com.google.protobuf.MessageLite;
import io.grpc.MethodDescriptor;
import io.grpc.ServerServiceDefinition;
import io.grpc.ServiceDescriptor;
import io.grpc.Status;
import io.grpc.StatusRuntimeException;
import io.grpc.stub.ServerCalls;
import io.grpc.stub.StreamObserver;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.function.BiFunction;

final class Registry {
    /** One unary call: read req, fill out (the reply's builder). Runs under the store's lock. */
    interface Unary {
        void handle(MessageLite req, MessageLite.Builder out);
    }

    /** Every service class this replacement serves, where the build has it. */
    static final String[] SERVICES = {
            "fennelin.api.user.v1.UserServiceGrpc",
            "fennelin.api.friend.v1.FriendServiceGrpc",
            "fennelin.api.file.v1.FileServiceGrpc",
            "fennelin.api.device.v1.DeviceServiceGrpc",
            "fennelin.api.app.v1.AppServiceGrpc",
            "fennelin.api.track.v1.TrackServiceGrpc",
            "fennelin.api.attribution.v1.AttributionServiceGrpc",
            "fennelin.api.place.v1.PlaceServiceGrpc",
            "fennelin.api.campus.v1.CampusServiceGrpc",
            "fennelin.api.chat.v1.ChatServiceGrpc",
            "fennelin.api.circle.v1.CircleServiceGrpc",
            "fennelin.api.circle.notificationreport.v1.PushNotificationReportServiceGrpc",
            "fennelin.api.room.v1.RoomServiceGrpc",
            "fennelin.api.call.v1.CallServiceGrpc",
    };

    private final Map<String, Unary> unary = new LinkedHashMap<>();
    private final Map<String, BiFunction<MethodDescriptor<?, ?>, StreamObserver<Object>, StreamObserver<Object>>> streams = new LinkedHashMap<>();

    /** name: "UserService/Login" (short service name) or a full method name. */
    Registry unary(String name, Unary h) {
        unary.put(name, h);
        return this;
    }

    /** A streaming method: gets the reply observer, returns the request observer. */
    Registry stream(String name, BiFunction<MethodDescriptor<?, ?>, StreamObserver<Object>, StreamObserver<Object>> h) {
        streams.put(name, h);
        return this;
    }

    private static String shortName(String full) {
        int slash = full.indexOf('/');
        String svc = full.substring(0, slash);
        return svc.substring(svc.lastIndexOf('.') + 1) + full.substring(slash);
    }

    private <T> T lookup(Map<String, T> map, String full) {
        T h = map.get(full);
        return h != null ? h : map.get(shortName(full));
    }

    static MessageLite prototype(MethodDescriptor.Marshaller<?> m) {
        if (m instanceof MethodDescriptor.PrototypeMarshaller) {
            return (MessageLite) ((MethodDescriptor.PrototypeMarshaller<?>) m).getMessagePrototype();
        }
        throw new IllegalStateException("not a protobuf marshaller");
    }

    /** Definitions for every service class found on the class path. */
    List<ServerServiceDefinition> definitions() {
        List<ServerServiceDefinition> out = new ArrayList<>();
        for (String cls : SERVICES) {
            ServiceDescriptor sd;
            try {
                sd = (ServiceDescriptor) Class.forName(cls).getMethod("getServiceDescriptor").invoke(null);
            } catch (ReflectiveOperationException | LinkageError e) {
                continue;
            }
            ServerServiceDefinition.Builder b = ServerServiceDefinition.builder(sd);
            for (MethodDescriptor<?, ?> md : sd.getMethods()) bind(b, md);
            out.add(b.build());
        }
        return out;
    }

    /** Names of bound handlers no descriptor has (for the start log). */
    List<String> unmatched(List<ServerServiceDefinition> defs) {
        java.util.Set<String> names = new java.util.HashSet<>();
        for (ServerServiceDefinition d : defs) {
            for (MethodDescriptor<?, ?> md : d.getServiceDescriptor().getMethods()) {
                names.add(md.getFullMethodName());
                names.add(shortName(md.getFullMethodName()));
            }
        }
        List<String> out = new ArrayList<>();
        for (String k : unary.keySet()) if (!names.contains(k)) out.add(k);
        for (String k : streams.keySet()) if (!names.contains(k)) out.add(k);
        return out;
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    private void bind(ServerServiceDefinition.Builder b, MethodDescriptor md) {
        String full = md.getFullMethodName();
        Unary h = lookup(unary, full);
        BiFunction<MethodDescriptor<?, ?>, StreamObserver<Object>, StreamObserver<Object>> sh = lookup(streams, full);
        if (md.getType() == MethodDescriptor.MethodType.UNARY) {
            b.addMethod(md, ServerCalls.asyncUnaryCall((req, obs) -> {
                if (h == null) {
                    obs.onError(Status.UNIMPLEMENTED.withDescription(full + " is not implemented by the local backend").asRuntimeException());
                    return;
                }
                MessageLite.Builder reply = prototype(md.getResponseMarshaller()).newBuilderForType();
                try {
                    synchronized (Store.get()) {
                        h.handle((MessageLite) req, reply);
                    }
                } catch (StatusRuntimeException e) {
                    obs.onError(e);
                    return;
                } catch (RuntimeException e) {
                    e.printStackTrace();
                    obs.onError(Status.INTERNAL.withDescription(String.valueOf(e)).asRuntimeException());
                    return;
                }
                obs.onNext(reply.build());
                obs.onCompleted();
            }));
            return;
        }
        ServerCalls.BidiStreamingMethod<Object, Object> bidi = obs -> {
            if (sh == null) {
                obs.onError(Status.UNIMPLEMENTED.withDescription(full + " is not implemented by the local backend").asRuntimeException());
                return new StreamObserver<Object>() {
                    public void onNext(Object v) {
                    }

                    public void onError(Throwable t) {
                    }

                    public void onCompleted() {
                    }
                };
            }
            return sh.apply(md, obs);
        };
        switch (md.getType()) {
            case SERVER_STREAMING:
                b.addMethod(md, ServerCalls.asyncServerStreamingCall((req, obs) -> {
                    StreamObserver<Object> in = bidi.invoke((StreamObserver<Object>) obs);
                    in.onNext(req);
                }));
                break;
            case CLIENT_STREAMING:
                b.addMethod(md, ServerCalls.asyncClientStreamingCall((ServerCalls.ClientStreamingMethod) bidi::invoke));
                break;
            default:
                b.addMethod(md, ServerCalls.asyncBidiStreamingCall((ServerCalls.BidiStreamingMethod) bidi));
        }
    }
}

/*
 * Describes a nine-method RPC service for gRPC Java and provides both the client and the server
 * side of it. Each method descriptor is built lazily on first request and cached in a volatile
 * static field. The client stubs, the server base class and the service descriptor all read those
 * same cached descriptors, so they agree on method paths and marshallers. Clients call through an
 * async, blocking or future stub built on a Channel. Servers subclass CallServiceImplBase,
 * override the methods they serve and register the result of bindService, and MethodHandlers turns
 * each incoming call's integer method id back into the matching override.
 */
package fennelin.api.call.v1;

/**
 * Holds only static members and nested types. The volatile descriptor fields below are its shared
 * state, and each is written at most once under this class's monitor.
 */
public final class CallServiceGrpc {

  /**
   * The private constructor keeps the class from being instantiated, since every entry point is
   * static.
   */
  private CallServiceGrpc() {}

  /**
   * This is the fully qualified service name. It prefixes every method path, for example
   * "fennelin.api.call.v1.CallService/Join", and names the ServiceDescriptor, so it must match
   * what peers use.
   */
  public static final java.lang.String SERVICE_NAME = "fennelin.api.call.v1.CallService";

  // Static method descriptors that strictly reflect the proto.
  private static volatile io.grpc.MethodDescriptor<fennelin.api.call.v1.CreateCallRequest,
      fennelin.api.call.v1.CreateCallResponse> getCreateCallMethod;

  /**
   * Returns the descriptor for the CreateCall unary method, building it on the first call with
   * double-checked locking. The volatile field lets later readers skip the lock. The second check
   * inside the synchronized block stops two racing threads from each building and publishing a
   * different instance.
   */
  public static io.grpc.MethodDescriptor<fennelin.api.call.v1.CreateCallRequest,
      fennelin.api.call.v1.CreateCallResponse> getCreateCallMethod() {
    // The local copy means the volatile field is read once on the fast path. The method then
    // returns the same reference it tested, even if another thread writes the field in between.
    io.grpc.MethodDescriptor<fennelin.api.call.v1.CreateCallRequest, fennelin.api.call.v1.CreateCallResponse> getCreateCallMethod;
    // Fast path: once the descriptor exists, callers return without taking the class lock.
    if ((getCreateCallMethod = CallServiceGrpc.getCreateCallMethod) == null) {
      synchronized (CallServiceGrpc.class) {
        // Re-read under the lock, because another thread may have built the descriptor after the
        // first check but before this thread got the monitor.
        if ((getCreateCallMethod = CallServiceGrpc.getCreateCallMethod) == null) {
          // Assigns the static field and the local in one expression, so the built descriptor is
          // both published to other threads and returned here. generateFullMethodName joins
          // SERVICE_NAME and the method name with a slash, giving
          // fennelin.api.call.v1.CallService/CreateCall. The marshallers serialize and parse
          // through the message types' default instances. The sampling flag marks these calls for
          // local tracing.
          CallServiceGrpc.getCreateCallMethod = getCreateCallMethod =
              io.grpc.MethodDescriptor.<fennelin.api.call.v1.CreateCallRequest, fennelin.api.call.v1.CreateCallResponse>newBuilder()
              .setType(io.grpc.MethodDescriptor.MethodType.UNARY)
              .setFullMethodName(io.grpc.MethodDescriptor.generateFullMethodName(SERVICE_NAME, "CreateCall"))
              .setSampledToLocalTracing(true)
              .setRequestMarshaller(io.grpc.protobuf.lite.ProtoLiteUtils.marshaller(
                  fennelin.api.call.v1.CreateCallRequest.getDefaultInstance()))
              .setResponseMarshaller(io.grpc.protobuf.lite.ProtoLiteUtils.marshaller(
                  fennelin.api.call.v1.CreateCallResponse.getDefaultInstance()))
              .build();
        }
      }
    }
    // Not null at this point: either the fast path saw a built descriptor, or this thread or a
    // competing one built it under the lock.
    return getCreateCallMethod;
  }

  /**
   * Cache for the Event descriptor. It stays null until getEventMethod first runs and is volatile,
   * so threads that skip the lock still see a fully built descriptor.
   */
  private static volatile io.grpc.MethodDescriptor<fennelin.api.call.v1.EventRequest,
      fennelin.api.call.v1.EventResponse> getEventMethod;

  /**
   * Uses the same lazy double-checked pattern as getCreateCallMethod and yields the unary method
   * fennelin.api.call.v1.CallService/Event. A change to the name or marshallers here must be
   * matched by the peer, or calls fail to route or to parse.
   */
  public static io.grpc.MethodDescriptor<fennelin.api.call.v1.EventRequest,
      fennelin.api.call.v1.EventResponse> getEventMethod() {
    io.grpc.MethodDescriptor<fennelin.api.call.v1.EventRequest, fennelin.api.call.v1.EventResponse> getEventMethod;
    if ((getEventMethod = CallServiceGrpc.getEventMethod) == null) {
      synchronized (CallServiceGrpc.class) {
        if ((getEventMethod = CallServiceGrpc.getEventMethod) == null) {
          CallServiceGrpc.getEventMethod = getEventMethod =
              io.grpc.MethodDescriptor.<fennelin.api.call.v1.EventRequest, fennelin.api.call.v1.EventResponse>newBuilder()
              .setType(io.grpc.MethodDescriptor.MethodType.UNARY)
              .setFullMethodName(io.grpc.MethodDescriptor.generateFullMethodName(SERVICE_NAME, "Event"))
              .setSampledToLocalTracing(true)
              .setRequestMarshaller(io.grpc.protobuf.lite.ProtoLiteUtils.marshaller(
                  fennelin.api.call.v1.EventRequest.getDefaultInstance()))
              .setResponseMarshaller(io.grpc.protobuf.lite.ProtoLiteUtils.marshaller(
                  fennelin.api.call.v1.EventResponse.getDefaultInstance()))
              .build();
        }
      }
    }
    return getEventMethod;
  }

  /**
   * Cache for the GenUserSig descriptor; null until first requested.
   */
  private static volatile io.grpc.MethodDescriptor<fennelin.api.call.v1.GenUserSigRequest,
      fennelin.api.call.v1.GenUserSigResponse> getGenUserSigMethod;

  /**
   * Builds and caches the GenUserSig unary descriptor on first use, with the path
   * fennelin.api.call.v1.CallService/GenUserSig. Later calls return the cached reference without
   * locking.
   */
  public static io.grpc.MethodDescriptor<fennelin.api.call.v1.GenUserSigRequest,
      fennelin.api.call.v1.GenUserSigResponse> getGenUserSigMethod() {
    io.grpc.MethodDescriptor<fennelin.api.call.v1.GenUserSigRequest, fennelin.api.call.v1.GenUserSigResponse> getGenUserSigMethod;
    if ((getGenUserSigMethod = CallServiceGrpc.getGenUserSigMethod) == null) {
      synchronized (CallServiceGrpc.class) {
        if ((getGenUserSigMethod = CallServiceGrpc.getGenUserSigMethod) == null) {
          CallServiceGrpc.getGenUserSigMethod = getGenUserSigMethod =
              io.grpc.MethodDescriptor.<fennelin.api.call.v1.GenUserSigRequest, fennelin.api.call.v1.GenUserSigResponse>newBuilder()
              .setType(io.grpc.MethodDescriptor.MethodType.UNARY)
              .setFullMethodName(io.grpc.MethodDescriptor.generateFullMethodName(SERVICE_NAME, "GenUserSig"))
              .setSampledToLocalTracing(true)
              .setRequestMarshaller(io.grpc.protobuf.lite.ProtoLiteUtils.marshaller(
                  fennelin.api.call.v1.GenUserSigRequest.getDefaultInstance()))
              .setResponseMarshaller(io.grpc.protobuf.lite.ProtoLiteUtils.marshaller(
                  fennelin.api.call.v1.GenUserSigResponse.getDefaultInstance()))
              .build();
        }
      }
    }
    return getGenUserSigMethod;
  }

  /**
   * Cache for the Kick descriptor; null until first requested.
   */
  private static volatile io.grpc.MethodDescriptor<fennelin.api.call.v1.KickRequest,
      fennelin.api.call.v1.KickResponse> getKickMethod;

  /**
   * Lazily builds the Kick unary descriptor under the class lock and returns the cached instance
   * on every later call.
   */
  public static io.grpc.MethodDescriptor<fennelin.api.call.v1.KickRequest,
      fennelin.api.call.v1.KickResponse> getKickMethod() {
    io.grpc.MethodDescriptor<fennelin.api.call.v1.KickRequest, fennelin.api.call.v1.KickResponse> getKickMethod;
    if ((getKickMethod = CallServiceGrpc.getKickMethod) == null) {
      synchronized (CallServiceGrpc.class) {
        if ((getKickMethod = CallServiceGrpc.getKickMethod) == null) {
          CallServiceGrpc.getKickMethod = getKickMethod =
              io.grpc.MethodDescriptor.<fennelin.api.call.v1.KickRequest, fennelin.api.call.v1.KickResponse>newBuilder()
              .setType(io.grpc.MethodDescriptor.MethodType.UNARY)
              .setFullMethodName(io.grpc.MethodDescriptor.generateFullMethodName(SERVICE_NAME, "Kick"))
              .setSampledToLocalTracing(true)
              .setRequestMarshaller(io.grpc.protobuf.lite.ProtoLiteUtils.marshaller(
                  fennelin.api.call.v1.KickRequest.getDefaultInstance()))
              .setResponseMarshaller(io.grpc.protobuf.lite.ProtoLiteUtils.marshaller(
                  fennelin.api.call.v1.KickResponse.getDefaultInstance()))
              .build();
        }
      }
    }
    return getKickMethod;
  }

  /**
   * Cache for the DissolveRoom descriptor; null until first requested.
   */
  private static volatile io.grpc.MethodDescriptor<fennelin.api.call.v1.DissolveRoomRequest,
      fennelin.api.call.v1.DissolveRoomResponse> getDissolveRoomMethod;

  /**
   * Lazily builds the DissolveRoom unary descriptor. Its request and response marshallers use the
   * DissolveRoom message types, so both sides must send those exact types.
   */
  public static io.grpc.MethodDescriptor<fennelin.api.call.v1.DissolveRoomRequest,
      fennelin.api.call.v1.DissolveRoomResponse> getDissolveRoomMethod() {
    io.grpc.MethodDescriptor<fennelin.api.call.v1.DissolveRoomRequest, fennelin.api.call.v1.DissolveRoomResponse> getDissolveRoomMethod;
    if ((getDissolveRoomMethod = CallServiceGrpc.getDissolveRoomMethod) == null) {
      synchronized (CallServiceGrpc.class) {
        if ((getDissolveRoomMethod = CallServiceGrpc.getDissolveRoomMethod) == null) {
          CallServiceGrpc.getDissolveRoomMethod = getDissolveRoomMethod =
              io.grpc.MethodDescriptor.<fennelin.api.call.v1.DissolveRoomRequest, fennelin.api.call.v1.DissolveRoomResponse>newBuilder()
              .setType(io.grpc.MethodDescriptor.MethodType.UNARY)
              .setFullMethodName(io.grpc.MethodDescriptor.generateFullMethodName(SERVICE_NAME, "DissolveRoom"))
              .setSampledToLocalTracing(true)
              .setRequestMarshaller(io.grpc.protobuf.lite.ProtoLiteUtils.marshaller(
                  fennelin.api.call.v1.DissolveRoomRequest.getDefaultInstance()))
              .setResponseMarshaller(io.grpc.protobuf.lite.ProtoLiteUtils.marshaller(
                  fennelin.api.call.v1.DissolveRoomResponse.getDefaultInstance()))
              .build();
        }
      }
    }
    return getDissolveRoomMethod;
  }

  /**
   * Cache for the Query descriptor; null until first requested.
   */
  private static volatile io.grpc.MethodDescriptor<fennelin.api.call.v1.QueryRequest,
      fennelin.api.call.v1.QueryResponse> getQueryMethod;

  /**
   * Lazily builds the Query unary descriptor, double-checked under CallServiceGrpc.class like the
   * other getters.
   */
  public static io.grpc.MethodDescriptor<fennelin.api.call.v1.QueryRequest,
      fennelin.api.call.v1.QueryResponse> getQueryMethod() {
    io.grpc.MethodDescriptor<fennelin.api.call.v1.QueryRequest, fennelin.api.call.v1.QueryResponse> getQueryMethod;
    if ((getQueryMethod = CallServiceGrpc.getQueryMethod) == null) {
      synchronized (CallServiceGrpc.class) {
        if ((getQueryMethod = CallServiceGrpc.getQueryMethod) == null) {
          CallServiceGrpc.getQueryMethod = getQueryMethod =
              io.grpc.MethodDescriptor.<fennelin.api.call.v1.QueryRequest, fennelin.api.call.v1.QueryResponse>newBuilder()
              .setType(io.grpc.MethodDescriptor.MethodType.UNARY)
              .setFullMethodName(io.grpc.MethodDescriptor.generateFullMethodName(SERVICE_NAME, "Query"))
              .setSampledToLocalTracing(true)
              .setRequestMarshaller(io.grpc.protobuf.lite.ProtoLiteUtils.marshaller(
                  fennelin.api.call.v1.QueryRequest.getDefaultInstance()))
              .setResponseMarshaller(io.grpc.protobuf.lite.ProtoLiteUtils.marshaller(
                  fennelin.api.call.v1.QueryResponse.getDefaultInstance()))
              .build();
        }
      }
    }
    return getQueryMethod;
  }

  /**
   * Cache for the OpenQuery descriptor; null until first requested.
   */
  private static volatile io.grpc.MethodDescriptor<fennelin.api.call.v1.OpenQueryRequest,
      fennelin.api.call.v1.OpenQueryResponse> getOpenQueryMethod;

  /**
   * Lazily builds the OpenQuery unary descriptor. It is a separate method from Query, with its own
   * path and its own message types.
   */
  public static io.grpc.MethodDescriptor<fennelin.api.call.v1.OpenQueryRequest,
      fennelin.api.call.v1.OpenQueryResponse> getOpenQueryMethod() {
    io.grpc.MethodDescriptor<fennelin.api.call.v1.OpenQueryRequest, fennelin.api.call.v1.OpenQueryResponse> getOpenQueryMethod;
    if ((getOpenQueryMethod = CallServiceGrpc.getOpenQueryMethod) == null) {
      synchronized (CallServiceGrpc.class) {
        if ((getOpenQueryMethod = CallServiceGrpc.getOpenQueryMethod) == null) {
          CallServiceGrpc.getOpenQueryMethod = getOpenQueryMethod =
              io.grpc.MethodDescriptor.<fennelin.api.call.v1.OpenQueryRequest, fennelin.api.call.v1.OpenQueryResponse>newBuilder()
              .setType(io.grpc.MethodDescriptor.MethodType.UNARY)
              .setFullMethodName(io.grpc.MethodDescriptor.generateFullMethodName(SERVICE_NAME, "OpenQuery"))
              .setSampledToLocalTracing(true)
              .setRequestMarshaller(io.grpc.protobuf.lite.ProtoLiteUtils.marshaller(
                  fennelin.api.call.v1.OpenQueryRequest.getDefaultInstance()))
              .setResponseMarshaller(io.grpc.protobuf.lite.ProtoLiteUtils.marshaller(
                  fennelin.api.call.v1.OpenQueryResponse.getDefaultInstance()))
              .build();
        }
      }
    }
    return getOpenQueryMethod;
  }

  /**
   * Cache for the Invite descriptor; null until first requested.
   */
  private static volatile io.grpc.MethodDescriptor<fennelin.api.call.v1.InviteRequest,
      fennelin.api.call.v1.InviteResponse> getInviteMethod;

  /**
   * Lazily builds the Invite unary descriptor and caches it for the stubs, bindService and the
   * service descriptor.
   */
  public static io.grpc.MethodDescriptor<fennelin.api.call.v1.InviteRequest,
      fennelin.api.call.v1.InviteResponse> getInviteMethod() {
    io.grpc.MethodDescriptor<fennelin.api.call.v1.InviteRequest, fennelin.api.call.v1.InviteResponse> getInviteMethod;
    if ((getInviteMethod = CallServiceGrpc.getInviteMethod) == null) {
      synchronized (CallServiceGrpc.class) {
        if ((getInviteMethod = CallServiceGrpc.getInviteMethod) == null) {
          CallServiceGrpc.getInviteMethod = getInviteMethod =
              io.grpc.MethodDescriptor.<fennelin.api.call.v1.InviteRequest, fennelin.api.call.v1.InviteResponse>newBuilder()
              .setType(io.grpc.MethodDescriptor.MethodType.UNARY)
              .setFullMethodName(io.grpc.MethodDescriptor.generateFullMethodName(SERVICE_NAME, "Invite"))
              .setSampledToLocalTracing(true)
              .setRequestMarshaller(io.grpc.protobuf.lite.ProtoLiteUtils.marshaller(
                  fennelin.api.call.v1.InviteRequest.getDefaultInstance()))
              .setResponseMarshaller(io.grpc.protobuf.lite.ProtoLiteUtils.marshaller(
                  fennelin.api.call.v1.InviteResponse.getDefaultInstance()))
              .build();
        }
      }
    }
    return getInviteMethod;
  }

  /**
   * Cache for the Join descriptor; null until first requested.
   */
  private static volatile io.grpc.MethodDescriptor<fennelin.api.call.v1.JoinRequest,
      fennelin.api.call.v1.JoinResponse> getJoinMethod;

  /**
   * Lazily builds the Join unary descriptor, whose full name is
   * fennelin.api.call.v1.CallService/Join.
   */
  public static io.grpc.MethodDescriptor<fennelin.api.call.v1.JoinRequest,
      fennelin.api.call.v1.JoinResponse> getJoinMethod() {
    io.grpc.MethodDescriptor<fennelin.api.call.v1.JoinRequest, fennelin.api.call.v1.JoinResponse> getJoinMethod;
    if ((getJoinMethod = CallServiceGrpc.getJoinMethod) == null) {
      synchronized (CallServiceGrpc.class) {
        if ((getJoinMethod = CallServiceGrpc.getJoinMethod) == null) {
          CallServiceGrpc.getJoinMethod = getJoinMethod =
              io.grpc.MethodDescriptor.<fennelin.api.call.v1.JoinRequest, fennelin.api.call.v1.JoinResponse>newBuilder()
              .setType(io.grpc.MethodDescriptor.MethodType.UNARY)
              .setFullMethodName(io.grpc.MethodDescriptor.generateFullMethodName(SERVICE_NAME, "Join"))
              .setSampledToLocalTracing(true)
              .setRequestMarshaller(io.grpc.protobuf.lite.ProtoLiteUtils.marshaller(
                  fennelin.api.call.v1.JoinRequest.getDefaultInstance()))
              .setResponseMarshaller(io.grpc.protobuf.lite.ProtoLiteUtils.marshaller(
                  fennelin.api.call.v1.JoinResponse.getDefaultInstance()))
              .build();
        }
      }
    }
    return getJoinMethod;
  }

  /**
   * Creates a new async stub that supports all call types for the service
   */
  public static CallServiceStub newStub(io.grpc.Channel channel) {
    // The anonymous factory lets AbstractStub.newStub construct this concrete async stub type from
    // a channel and call options.
    io.grpc.stub.AbstractStub.StubFactory<CallServiceStub> factory =
      new io.grpc.stub.AbstractStub.StubFactory<CallServiceStub>() {
        @java.lang.Override
        public CallServiceStub newStub(io.grpc.Channel channel, io.grpc.CallOptions callOptions) {
          return new CallServiceStub(channel, callOptions);
        }
      };
    // Creates the stub on the given channel with default call options. Deadlines, metadata or
    // executors are added afterwards through the stub's with... methods, which derive new stubs
    // through build.
    return CallServiceStub.newStub(factory, channel);
  }

  /**
   * Creates a new blocking-style stub that supports unary and streaming output calls on the service
   */
  public static CallServiceBlockingStub newBlockingStub(
      io.grpc.Channel channel) {
    // Factory for the blocking stub, handed to the base class in the same way as for the async
    // stub.
    io.grpc.stub.AbstractStub.StubFactory<CallServiceBlockingStub> factory =
      new io.grpc.stub.AbstractStub.StubFactory<CallServiceBlockingStub>() {
        @java.lang.Override
        public CallServiceBlockingStub newStub(io.grpc.Channel channel, io.grpc.CallOptions callOptions) {
          return new CallServiceBlockingStub(channel, callOptions);
        }
      };
    // Returns a blocking stub on the channel with default call options. Each of its calls holds
    // the calling thread until the reply or failure arrives.
    return CallServiceBlockingStub.newStub(factory, channel);
  }

  /**
   * Creates a new ListenableFuture-style stub that supports unary calls on the service
   */
  public static CallServiceFutureStub newFutureStub(
      io.grpc.Channel channel) {
    // Factory for the future stub, handed to the base class in the same way as for the other stub
    // types.
    io.grpc.stub.AbstractStub.StubFactory<CallServiceFutureStub> factory =
      new io.grpc.stub.AbstractStub.StubFactory<CallServiceFutureStub>() {
        @java.lang.Override
        public CallServiceFutureStub newStub(io.grpc.Channel channel, io.grpc.CallOptions callOptions) {
          return new CallServiceFutureStub(channel, callOptions);
        }
      };
    // Returns a future stub on the channel with default call options. Its methods return
    // immediately with a ListenableFuture.
    return CallServiceFutureStub.newStub(factory, channel);
  }

  /**
   * Base class for the server implementation of the service CallService.
   */
  public static abstract class CallServiceImplBase
      implements io.grpc.BindableService {

    /**
     * Default server behaviour: completes the call with an UNIMPLEMENTED status. Subclasses
     * override this to serve CreateCall. Methods left alone are still bound by bindService and
     * reply with that status.
     */
    public void createCall(fennelin.api.call.v1.CreateCallRequest request,
        io.grpc.stub.StreamObserver<fennelin.api.call.v1.CreateCallResponse> responseObserver) {
      io.grpc.stub.ServerCalls.asyncUnimplementedUnaryCall(getCreateCallMethod(), responseObserver);
    }

    /**
     * Replies UNIMPLEMENTED unless a subclass overrides it to serve Event.
     */
    public void event(fennelin.api.call.v1.EventRequest request,
        io.grpc.stub.StreamObserver<fennelin.api.call.v1.EventResponse> responseObserver) {
      io.grpc.stub.ServerCalls.asyncUnimplementedUnaryCall(getEventMethod(), responseObserver);
    }

    /**
     * Replies UNIMPLEMENTED unless a subclass overrides it to serve GenUserSig.
     */
    public void genUserSig(fennelin.api.call.v1.GenUserSigRequest request,
        io.grpc.stub.StreamObserver<fennelin.api.call.v1.GenUserSigResponse> responseObserver) {
      io.grpc.stub.ServerCalls.asyncUnimplementedUnaryCall(getGenUserSigMethod(), responseObserver);
    }

    /**
     * Replies UNIMPLEMENTED unless a subclass overrides it to serve Kick.
     */
    public void kick(fennelin.api.call.v1.KickRequest request,
        io.grpc.stub.StreamObserver<fennelin.api.call.v1.KickResponse> responseObserver) {
      io.grpc.stub.ServerCalls.asyncUnimplementedUnaryCall(getKickMethod(), responseObserver);
    }

    /**
     * Replies UNIMPLEMENTED unless a subclass overrides it to serve DissolveRoom.
     */
    public void dissolveRoom(fennelin.api.call.v1.DissolveRoomRequest request,
        io.grpc.stub.StreamObserver<fennelin.api.call.v1.DissolveRoomResponse> responseObserver) {
      io.grpc.stub.ServerCalls.asyncUnimplementedUnaryCall(getDissolveRoomMethod(), responseObserver);
    }

    /**
     * Replies UNIMPLEMENTED unless a subclass overrides it to serve Query.
     */
    public void query(fennelin.api.call.v1.QueryRequest request,
        io.grpc.stub.StreamObserver<fennelin.api.call.v1.QueryResponse> responseObserver) {
      io.grpc.stub.ServerCalls.asyncUnimplementedUnaryCall(getQueryMethod(), responseObserver);
    }

    /**
     * Replies UNIMPLEMENTED unless a subclass overrides it to serve OpenQuery.
     */
    public void openQuery(fennelin.api.call.v1.OpenQueryRequest request,
        io.grpc.stub.StreamObserver<fennelin.api.call.v1.OpenQueryResponse> responseObserver) {
      io.grpc.stub.ServerCalls.asyncUnimplementedUnaryCall(getOpenQueryMethod(), responseObserver);
    }

    /**
     * Replies UNIMPLEMENTED unless a subclass overrides it to serve Invite.
     */
    public void invite(fennelin.api.call.v1.InviteRequest request,
        io.grpc.stub.StreamObserver<fennelin.api.call.v1.InviteResponse> responseObserver) {
      io.grpc.stub.ServerCalls.asyncUnimplementedUnaryCall(getInviteMethod(), responseObserver);
    }

    /**
     * Replies UNIMPLEMENTED unless a subclass overrides it to serve Join.
     */
    public void join(fennelin.api.call.v1.JoinRequest request,
        io.grpc.stub.StreamObserver<fennelin.api.call.v1.JoinResponse> responseObserver) {
      io.grpc.stub.ServerCalls.asyncUnimplementedUnaryCall(getJoinMethod(), responseObserver);
    }

    /**
     * Final, so subclasses cannot change the routing table. It builds a server definition under
     * the shared service descriptor and pairs each of the nine method descriptors with a
     * MethodHandlers wrapper holding this instance and a METHODID constant. asyncUnaryCall adapts
     * each wrapper into a server call handler for a single-request, single-response exchange.
     */
    @java.lang.Override public final io.grpc.ServerServiceDefinition bindService() {
      // The definition is built under getServiceDescriptor, so its set of methods must match that
      // descriptor's. Adding a method in one place but not the other makes build throw.
      return io.grpc.ServerServiceDefinition.builder(getServiceDescriptor())
          .addMethod(
            getCreateCallMethod(),
            io.grpc.stub.ServerCalls.asyncUnaryCall(
              new MethodHandlers<
                fennelin.api.call.v1.CreateCallRequest,
                fennelin.api.call.v1.CreateCallResponse>(
                  this, METHODID_CREATE_CALL)))
          .addMethod(
            getEventMethod(),
            io.grpc.stub.ServerCalls.asyncUnaryCall(
              new MethodHandlers<
                fennelin.api.call.v1.EventRequest,
                fennelin.api.call.v1.EventResponse>(
                  this, METHODID_EVENT)))
          .addMethod(
            getGenUserSigMethod(),
            io.grpc.stub.ServerCalls.asyncUnaryCall(
              new MethodHandlers<
                fennelin.api.call.v1.GenUserSigRequest,
                fennelin.api.call.v1.GenUserSigResponse>(
                  this, METHODID_GEN_USER_SIG)))
          .addMethod(
            getKickMethod(),
            io.grpc.stub.ServerCalls.asyncUnaryCall(
              new MethodHandlers<
                fennelin.api.call.v1.KickRequest,
                fennelin.api.call.v1.KickResponse>(
                  this, METHODID_KICK)))
          .addMethod(
            getDissolveRoomMethod(),
            io.grpc.stub.ServerCalls.asyncUnaryCall(
              new MethodHandlers<
                fennelin.api.call.v1.DissolveRoomRequest,
                fennelin.api.call.v1.DissolveRoomResponse>(
                  this, METHODID_DISSOLVE_ROOM)))
          .addMethod(
            getQueryMethod(),
            io.grpc.stub.ServerCalls.asyncUnaryCall(
              new MethodHandlers<
                fennelin.api.call.v1.QueryRequest,
                fennelin.api.call.v1.QueryResponse>(
                  this, METHODID_QUERY)))
          .addMethod(
            getOpenQueryMethod(),
            io.grpc.stub.ServerCalls.asyncUnaryCall(
              new MethodHandlers<
                fennelin.api.call.v1.OpenQueryRequest,
                fennelin.api.call.v1.OpenQueryResponse>(
                  this, METHODID_OPEN_QUERY)))
          .addMethod(
            getInviteMethod(),
            io.grpc.stub.ServerCalls.asyncUnaryCall(
              new MethodHandlers<
                fennelin.api.call.v1.InviteRequest,
                fennelin.api.call.v1.InviteResponse>(
                  this, METHODID_INVITE)))
          .addMethod(
            getJoinMethod(),
            io.grpc.stub.ServerCalls.asyncUnaryCall(
              new MethodHandlers<
                fennelin.api.call.v1.JoinRequest,
                fennelin.api.call.v1.JoinResponse>(
                  this, METHODID_JOIN)))
          .build();
    }
  }

  /**
   * A stub to allow clients to do asynchronous rpc calls to service CallService.
   */
  public static final class CallServiceStub
      extends io.grpc.stub.AbstractAsyncStub<CallServiceStub> {
    /**
     * Private constructor. Callers get instances from newStub or from build on an existing stub.
     */
    private CallServiceStub(
        io.grpc.Channel channel, io.grpc.CallOptions callOptions) {
      super(channel, callOptions);
    }

    /**
     * Called by the stub base class when a with... method derives a copy with changed options. It
     * must return this concrete type so the copy keeps the RPC methods.
     */
    @java.lang.Override
    protected CallServiceStub build(
        io.grpc.Channel channel, io.grpc.CallOptions callOptions) {
      return new CallServiceStub(channel, callOptions);
    }

    /**
     * Starts CreateCall without blocking. It creates a new ClientCall on the channel with this
     * stub's options and sends the request. The observer later receives one onNext followed by
     * onCompleted, or onError if the call fails.
     */
    public void createCall(fennelin.api.call.v1.CreateCallRequest request,
        io.grpc.stub.StreamObserver<fennelin.api.call.v1.CreateCallResponse> responseObserver) {
      io.grpc.stub.ClientCalls.asyncUnaryCall(
          getChannel().newCall(getCreateCallMethod(), getCallOptions()), request, responseObserver);
    }

    /**
     * Async Event call; the result or failure is delivered to the observer on a gRPC thread rather
     * than returned.
     */
    public void event(fennelin.api.call.v1.EventRequest request,
        io.grpc.stub.StreamObserver<fennelin.api.call.v1.EventResponse> responseObserver) {
      io.grpc.stub.ClientCalls.asyncUnaryCall(
          getChannel().newCall(getEventMethod(), getCallOptions()), request, responseObserver);
    }

    /**
     * Async GenUserSig call, using this stub's current call options.
     */
    public void genUserSig(fennelin.api.call.v1.GenUserSigRequest request,
        io.grpc.stub.StreamObserver<fennelin.api.call.v1.GenUserSigResponse> responseObserver) {
      io.grpc.stub.ClientCalls.asyncUnaryCall(
          getChannel().newCall(getGenUserSigMethod(), getCallOptions()), request, responseObserver);
    }

    /**
     * Async Kick call; returns before the server replies.
     */
    public void kick(fennelin.api.call.v1.KickRequest request,
        io.grpc.stub.StreamObserver<fennelin.api.call.v1.KickResponse> responseObserver) {
      io.grpc.stub.ClientCalls.asyncUnaryCall(
          getChannel().newCall(getKickMethod(), getCallOptions()), request, responseObserver);
    }

    /**
     * Async DissolveRoom call; returns before the server replies.
     */
    public void dissolveRoom(fennelin.api.call.v1.DissolveRoomRequest request,
        io.grpc.stub.StreamObserver<fennelin.api.call.v1.DissolveRoomResponse> responseObserver) {
      io.grpc.stub.ClientCalls.asyncUnaryCall(
          getChannel().newCall(getDissolveRoomMethod(), getCallOptions()), request, responseObserver);
    }

    /**
     * Async Query call; returns before the server replies.
     */
    public void query(fennelin.api.call.v1.QueryRequest request,
        io.grpc.stub.StreamObserver<fennelin.api.call.v1.QueryResponse> responseObserver) {
      io.grpc.stub.ClientCalls.asyncUnaryCall(
          getChannel().newCall(getQueryMethod(), getCallOptions()), request, responseObserver);
    }

    /**
     * Async OpenQuery call; returns before the server replies.
     */
    public void openQuery(fennelin.api.call.v1.OpenQueryRequest request,
        io.grpc.stub.StreamObserver<fennelin.api.call.v1.OpenQueryResponse> responseObserver) {
      io.grpc.stub.ClientCalls.asyncUnaryCall(
          getChannel().newCall(getOpenQueryMethod(), getCallOptions()), request, responseObserver);
    }

    /**
     * Async Invite call; returns before the server replies.
     */
    public void invite(fennelin.api.call.v1.InviteRequest request,
        io.grpc.stub.StreamObserver<fennelin.api.call.v1.InviteResponse> responseObserver) {
      io.grpc.stub.ClientCalls.asyncUnaryCall(
          getChannel().newCall(getInviteMethod(), getCallOptions()), request, responseObserver);
    }

    /**
     * Async Join call; returns before the server replies.
     */
    public void join(fennelin.api.call.v1.JoinRequest request,
        io.grpc.stub.StreamObserver<fennelin.api.call.v1.JoinResponse> responseObserver) {
      io.grpc.stub.ClientCalls.asyncUnaryCall(
          getChannel().newCall(getJoinMethod(), getCallOptions()), request, responseObserver);
    }
  }

  /**
   * A stub to allow clients to do synchronous rpc calls to service CallService.
   */
  public static final class CallServiceBlockingStub
      extends io.grpc.stub.AbstractBlockingStub<CallServiceBlockingStub> {
    /**
     * Private constructor. Instances come from newBlockingStub or from build.
     */
    private CallServiceBlockingStub(
        io.grpc.Channel channel, io.grpc.CallOptions callOptions) {
      super(channel, callOptions);
    }

    /**
     * Lets with... methods on the blocking stub return copies of this concrete type.
     */
    @java.lang.Override
    protected CallServiceBlockingStub build(
        io.grpc.Channel channel, io.grpc.CallOptions callOptions) {
      return new CallServiceBlockingStub(channel, callOptions);
    }

    /**
     * Blocks the calling thread until the server answers. It returns the response, or throws
     * StatusRuntimeException carrying the call's status if the call fails or its deadline passes.
     */
    public fennelin.api.call.v1.CreateCallResponse createCall(fennelin.api.call.v1.CreateCallRequest request) {
      return io.grpc.stub.ClientCalls.blockingUnaryCall(
          getChannel(), getCreateCallMethod(), getCallOptions(), request);
    }

    /**
     * Blocking Event call with the same return-or-throw contract as createCall.
     */
    public fennelin.api.call.v1.EventResponse event(fennelin.api.call.v1.EventRequest request) {
      return io.grpc.stub.ClientCalls.blockingUnaryCall(
          getChannel(), getEventMethod(), getCallOptions(), request);
    }

    /**
     * Blocking GenUserSig call; a failure arrives as StatusRuntimeException.
     */
    public fennelin.api.call.v1.GenUserSigResponse genUserSig(fennelin.api.call.v1.GenUserSigRequest request) {
      return io.grpc.stub.ClientCalls.blockingUnaryCall(
          getChannel(), getGenUserSigMethod(), getCallOptions(), request);
    }

    /**
     * Blocking Kick call; a failure arrives as StatusRuntimeException.
     */
    public fennelin.api.call.v1.KickResponse kick(fennelin.api.call.v1.KickRequest request) {
      return io.grpc.stub.ClientCalls.blockingUnaryCall(
          getChannel(), getKickMethod(), getCallOptions(), request);
    }

    /**
     * Blocking DissolveRoom call; a failure arrives as StatusRuntimeException.
     */
    public fennelin.api.call.v1.DissolveRoomResponse dissolveRoom(fennelin.api.call.v1.DissolveRoomRequest request) {
      return io.grpc.stub.ClientCalls.blockingUnaryCall(
          getChannel(), getDissolveRoomMethod(), getCallOptions(), request);
    }

    /**
     * Blocking Query call; a failure arrives as StatusRuntimeException.
     */
    public fennelin.api.call.v1.QueryResponse query(fennelin.api.call.v1.QueryRequest request) {
      return io.grpc.stub.ClientCalls.blockingUnaryCall(
          getChannel(), getQueryMethod(), getCallOptions(), request);
    }

    /**
     * Blocking OpenQuery call; a failure arrives as StatusRuntimeException.
     */
    public fennelin.api.call.v1.OpenQueryResponse openQuery(fennelin.api.call.v1.OpenQueryRequest request) {
      return io.grpc.stub.ClientCalls.blockingUnaryCall(
          getChannel(), getOpenQueryMethod(), getCallOptions(), request);
    }

    /**
     * Blocking Invite call; a failure arrives as StatusRuntimeException.
     */
    public fennelin.api.call.v1.InviteResponse invite(fennelin.api.call.v1.InviteRequest request) {
      return io.grpc.stub.ClientCalls.blockingUnaryCall(
          getChannel(), getInviteMethod(), getCallOptions(), request);
    }

    /**
     * Blocking Join call; a failure arrives as StatusRuntimeException.
     */
    public fennelin.api.call.v1.JoinResponse join(fennelin.api.call.v1.JoinRequest request) {
      return io.grpc.stub.ClientCalls.blockingUnaryCall(
          getChannel(), getJoinMethod(), getCallOptions(), request);
    }
  }

  /**
   * A stub to allow clients to do ListenableFuture-style rpc calls to service CallService.
   */
  public static final class CallServiceFutureStub
      extends io.grpc.stub.AbstractFutureStub<CallServiceFutureStub> {
    /**
     * Private constructor. Instances come from newFutureStub or from build.
     */
    private CallServiceFutureStub(
        io.grpc.Channel channel, io.grpc.CallOptions callOptions) {
      super(channel, callOptions);
    }

    /**
     * Lets with... methods on the future stub return copies of this concrete type.
     */
    @java.lang.Override
    protected CallServiceFutureStub build(
        io.grpc.Channel channel, io.grpc.CallOptions callOptions) {
      return new CallServiceFutureStub(channel, callOptions);
    }

    /**
     * Returns at once with a ListenableFuture that completes with the response or fails with the
     * call's status. Cancelling the future cancels the RPC.
     */
    public com.google.common.util.concurrent.ListenableFuture<fennelin.api.call.v1.CreateCallResponse> createCall(
        fennelin.api.call.v1.CreateCallRequest request) {
      return io.grpc.stub.ClientCalls.futureUnaryCall(
          getChannel().newCall(getCreateCallMethod(), getCallOptions()), request);
    }

    /**
     * Future-style Event call; completes with the response or fails with the call's status.
     */
    public com.google.common.util.concurrent.ListenableFuture<fennelin.api.call.v1.EventResponse> event(
        fennelin.api.call.v1.EventRequest request) {
      return io.grpc.stub.ClientCalls.futureUnaryCall(
          getChannel().newCall(getEventMethod(), getCallOptions()), request);
    }

    /**
     * Future-style GenUserSig call.
     */
    public com.google.common.util.concurrent.ListenableFuture<fennelin.api.call.v1.GenUserSigResponse> genUserSig(
        fennelin.api.call.v1.GenUserSigRequest request) {
      return io.grpc.stub.ClientCalls.futureUnaryCall(
          getChannel().newCall(getGenUserSigMethod(), getCallOptions()), request);
    }

    /**
     * Future-style Kick call.
     */
    public com.google.common.util.concurrent.ListenableFuture<fennelin.api.call.v1.KickResponse> kick(
        fennelin.api.call.v1.KickRequest request) {
      return io.grpc.stub.ClientCalls.futureUnaryCall(
          getChannel().newCall(getKickMethod(), getCallOptions()), request);
    }

    /**
     * Future-style DissolveRoom call.
     */
    public com.google.common.util.concurrent.ListenableFuture<fennelin.api.call.v1.DissolveRoomResponse> dissolveRoom(
        fennelin.api.call.v1.DissolveRoomRequest request) {
      return io.grpc.stub.ClientCalls.futureUnaryCall(
          getChannel().newCall(getDissolveRoomMethod(), getCallOptions()), request);
    }

    /**
     * Future-style Query call.
     */
    public com.google.common.util.concurrent.ListenableFuture<fennelin.api.call.v1.QueryResponse> query(
        fennelin.api.call.v1.QueryRequest request) {
      return io.grpc.stub.ClientCalls.futureUnaryCall(
          getChannel().newCall(getQueryMethod(), getCallOptions()), request);
    }

    /**
     * Future-style OpenQuery call.
     */
    public com.google.common.util.concurrent.ListenableFuture<fennelin.api.call.v1.OpenQueryResponse> openQuery(
        fennelin.api.call.v1.OpenQueryRequest request) {
      return io.grpc.stub.ClientCalls.futureUnaryCall(
          getChannel().newCall(getOpenQueryMethod(), getCallOptions()), request);
    }

    /**
     * Future-style Invite call.
     */
    public com.google.common.util.concurrent.ListenableFuture<fennelin.api.call.v1.InviteResponse> invite(
        fennelin.api.call.v1.InviteRequest request) {
      return io.grpc.stub.ClientCalls.futureUnaryCall(
          getChannel().newCall(getInviteMethod(), getCallOptions()), request);
    }

    /**
     * Future-style Join call.
     */
    public com.google.common.util.concurrent.ListenableFuture<fennelin.api.call.v1.JoinResponse> join(
        fennelin.api.call.v1.JoinRequest request) {
      return io.grpc.stub.ClientCalls.futureUnaryCall(
          getChannel().newCall(getJoinMethod(), getCallOptions()), request);
    }
  }

  /**
   * Method ids used only inside this class to route server calls. Each value must be unique and
   * appear both in bindService and in the switch of MethodHandlers.invoke, or the call ends in an
   * AssertionError. For example, Join is bound with id 8, and the switch sends id 8 to
   * serviceImpl.join.
   */
  private static final int METHODID_CREATE_CALL = 0;
  private static final int METHODID_EVENT = 1;
  private static final int METHODID_GEN_USER_SIG = 2;
  private static final int METHODID_KICK = 3;
  private static final int METHODID_DISSOLVE_ROOM = 4;
  private static final int METHODID_QUERY = 5;
  private static final int METHODID_OPEN_QUERY = 6;
  private static final int METHODID_INVITE = 7;
  private static final int METHODID_JOIN = 8;

  /**
   * One adapter type serves every method: each instance carries the implementation and a method
   * id, and invoke uses the id to pick the override. It implements all four handler shapes, but
   * only the unary invoke is reached, because every method here is UNARY.
   */
  private static final class MethodHandlers<Req, Resp> implements
      io.grpc.stub.ServerCalls.UnaryMethod<Req, Resp>,
      io.grpc.stub.ServerCalls.ServerStreamingMethod<Req, Resp>,
      io.grpc.stub.ServerCalls.ClientStreamingMethod<Req, Resp>,
      io.grpc.stub.ServerCalls.BidiStreamingMethod<Req, Resp> {
    /**
     * The server implementation whose overrides receive the calls, fixed when bindService creates
     * the handler.
     */
    private final CallServiceImplBase serviceImpl;
    /**
     * Selects the case in invoke and is expected to be one of the METHODID constants.
     */
    private final int methodId;

    MethodHandlers(CallServiceImplBase serviceImpl, int methodId) {
      this.serviceImpl = serviceImpl;
      this.methodId = methodId;
    }

    /**
     * Casts the untyped request and observer back to concrete message types. The casts hold
     * because bindService pairs each id with the descriptor of the same method, so the marshaller
     * has already produced the matching request type.
     */
    @java.lang.Override
    @java.lang.SuppressWarnings("unchecked")
    public void invoke(Req request, io.grpc.stub.StreamObserver<Resp> responseObserver) {
      switch (methodId) {
        case METHODID_CREATE_CALL:
          serviceImpl.createCall((fennelin.api.call.v1.CreateCallRequest) request,
              (io.grpc.stub.StreamObserver<fennelin.api.call.v1.CreateCallResponse>) responseObserver);
          break;
        case METHODID_EVENT:
          serviceImpl.event((fennelin.api.call.v1.EventRequest) request,
              (io.grpc.stub.StreamObserver<fennelin.api.call.v1.EventResponse>) responseObserver);
          break;
        case METHODID_GEN_USER_SIG:
          serviceImpl.genUserSig((fennelin.api.call.v1.GenUserSigRequest) request,
              (io.grpc.stub.StreamObserver<fennelin.api.call.v1.GenUserSigResponse>) responseObserver);
          break;
        case METHODID_KICK:
          serviceImpl.kick((fennelin.api.call.v1.KickRequest) request,
              (io.grpc.stub.StreamObserver<fennelin.api.call.v1.KickResponse>) responseObserver);
          break;
        case METHODID_DISSOLVE_ROOM:
          serviceImpl.dissolveRoom((fennelin.api.call.v1.DissolveRoomRequest) request,
              (io.grpc.stub.StreamObserver<fennelin.api.call.v1.DissolveRoomResponse>) responseObserver);
          break;
        case METHODID_QUERY:
          serviceImpl.query((fennelin.api.call.v1.QueryRequest) request,
              (io.grpc.stub.StreamObserver<fennelin.api.call.v1.QueryResponse>) responseObserver);
          break;
        case METHODID_OPEN_QUERY:
          serviceImpl.openQuery((fennelin.api.call.v1.OpenQueryRequest) request,
              (io.grpc.stub.StreamObserver<fennelin.api.call.v1.OpenQueryResponse>) responseObserver);
          break;
        case METHODID_INVITE:
          serviceImpl.invite((fennelin.api.call.v1.InviteRequest) request,
              (io.grpc.stub.StreamObserver<fennelin.api.call.v1.InviteResponse>) responseObserver);
          break;
        case METHODID_JOIN:
          serviceImpl.join((fennelin.api.call.v1.JoinRequest) request,
              (io.grpc.stub.StreamObserver<fennelin.api.call.v1.JoinResponse>) responseObserver);
          break;
        // Reached only when an id has no case, meaning the constants and this switch have gone out
        // of step.
        default:
          throw new AssertionError();
      }
    }

    /**
     * Entry point for client-streaming and bidi-streaming methods. None are defined, so the switch
     * has only its default and any call throws AssertionError.
     */
    @java.lang.Override
    @java.lang.SuppressWarnings("unchecked")
    public io.grpc.stub.StreamObserver<Req> invoke(
        io.grpc.stub.StreamObserver<Resp> responseObserver) {
      switch (methodId) {
        default:
          throw new AssertionError();
      }
    }
  }

  /**
   * Lazily built service descriptor used by bindService. It is volatile for the same
   * double-checked publication as the method descriptor fields.
   */
  private static volatile io.grpc.ServiceDescriptor serviceDescriptor;

  /**
   * Returns the descriptor that names SERVICE_NAME and lists the nine methods, building it once
   * under the class lock.
   */
  public static io.grpc.ServiceDescriptor getServiceDescriptor() {
    // A single volatile read into a local serves the fast path and the returned value.
    io.grpc.ServiceDescriptor result = serviceDescriptor;
    if (result == null) {
      synchronized (CallServiceGrpc.class) {
        result = serviceDescriptor;
        if (result == null) {
          // Each getter called here may itself lock CallServiceGrpc.class. The monitor is
          // reentrant, so taking the same lock again on one thread does not deadlock. The methods
          // are listed in METHODID order, but that order plays no part in routing calls.
          serviceDescriptor = result = io.grpc.ServiceDescriptor.newBuilder(SERVICE_NAME)
              .addMethod(getCreateCallMethod())
              .addMethod(getEventMethod())
              .addMethod(getGenUserSigMethod())
              .addMethod(getKickMethod())
              .addMethod(getDissolveRoomMethod())
              .addMethod(getQueryMethod())
              .addMethod(getOpenQueryMethod())
              .addMethod(getInviteMethod())
              .addMethod(getJoinMethod())
              .build();
        }
      }
    }
    // Returns the cached or newly built descriptor, which is never null here.
    return result;
  }
}

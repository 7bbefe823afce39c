/*
 * Defines client and server bindings for a gRPC service of eight unary friend-related calls, each
 * carrying protobuf-lite request and response messages. For each call, a descriptor getter builds
 * a MethodDescriptor once, caches it, and supplies its full name and marshallers. The three client
 * stubs pass those descriptors to a Channel. On the server side, the base class's bindService
 * pairs each descriptor with a MethodHandlers, which routes an incoming call by a small integer id
 * back to the matching overridable method. getServiceDescriptor groups the same eight descriptors,
 * so the getters, method ids, handler cases and service descriptor must all list the same calls.
 */
package fennelin.api.friend.v1;

import static io.grpc.MethodDescriptor.generateFullMethodName;

/**
 * Acts only as a namespace: apart from its private constructor, every member is static or a nested
 * type. The only mutable shared state is the set of volatile descriptor caches, and each cache is
 * filled once under this class's monitor.
 */
public final class FriendServiceGrpc {

  /**
   * Private so the class is never instantiated; callers use its static methods and nested types.
   */
  private FriendServiceGrpc() {}

  /**
   * This is the prefix of every full method name, for example
   * fennelin.api.friend.v1.FriendService/GetFriendInfo. Client and server must agree on it
   * exactly, or the server answers UNIMPLEMENTED.
   */
  public static final String SERVICE_NAME = "fennelin.api.friend.v1.FriendService";

  // Static method descriptors that strictly reflect the proto.
  private static volatile io.grpc.MethodDescriptor<fennelin.api.friend.v1.GetFriendInfoRequest,
      fennelin.api.friend.v1.GetFriendInfoResponse> getGetFriendInfoMethod;

  /**
   * Returns one shared descriptor for the unary GetFriendInfo call and builds it on first use with
   * double-checked locking. Concurrent first callers therefore still receive a single instance.
   * The client stubs, the server base class and getServiceDescriptor all call this getter instead
   * of reading the field.
   */
  public static io.grpc.MethodDescriptor<fennelin.api.friend.v1.GetFriendInfoRequest,
      fennelin.api.friend.v1.GetFriendInfoResponse> getGetFriendInfoMethod() {
    // This local shadows the field of the same name, so the field is reached through the class
    // name. Copying the volatile field into the local keeps the fast path to a single volatile
    // read.
    io.grpc.MethodDescriptor<fennelin.api.friend.v1.GetFriendInfoRequest, fennelin.api.friend.v1.GetFriendInfoResponse> getGetFriendInfoMethod;
    // Fast path: once the cache is set, every later call returns without taking the lock.
    if ((getGetFriendInfoMethod = FriendServiceGrpc.getGetFriendInfoMethod) == null) {
      // Locks on the class object, the same monitor that every other descriptor getter and
      // getServiceDescriptor use. First-time construction is therefore serialized across all of
      // them.
      synchronized (FriendServiceGrpc.class) {
        // Tested again inside the lock because another thread may have built the descriptor
        // between the first test and acquiring the monitor. Without this second test, two
        // different descriptor objects could be published.
        if ((getGetFriendInfoMethod = FriendServiceGrpc.getGetFriendInfoMethod) == null) {
          // The descriptor is complete before the volatile write, so any thread that sees a
          // non-null field also sees a fully built object. Each marshaller uses the default
          // instance's parser to turn bytes into that message type.
          FriendServiceGrpc.getGetFriendInfoMethod = getGetFriendInfoMethod =
              io.grpc.MethodDescriptor.<fennelin.api.friend.v1.GetFriendInfoRequest, fennelin.api.friend.v1.GetFriendInfoResponse>newBuilder()
              .setType(io.grpc.MethodDescriptor.MethodType.UNARY)
              .setFullMethodName(generateFullMethodName(SERVICE_NAME, "GetFriendInfo"))
              .setSampledToLocalTracing(true)
              .setRequestMarshaller(io.grpc.protobuf.lite.ProtoLiteUtils.marshaller(
                  fennelin.api.friend.v1.GetFriendInfoRequest.getDefaultInstance()))
              .setResponseMarshaller(io.grpc.protobuf.lite.ProtoLiteUtils.marshaller(
                  fennelin.api.friend.v1.GetFriendInfoResponse.getDefaultInstance()))
              .build();
        }
      }
    }
    // Returns the local instead of rereading the field, which avoids a second volatile read.
    return getGetFriendInfoMethod;
  }

  /**
   * Cache for the SearchMyFriends descriptor. It stays null until its getter first runs, and after
   * that the shown code never assigns it again.
   */
  private static volatile io.grpc.MethodDescriptor<fennelin.api.friend.v1.SearchMyFriendsRequest,
      fennelin.api.friend.v1.SearchMyFriendsResponse> getSearchMyFriendsMethod;

  /**
   * Uses the same lazy, locked construction as the GetFriendInfo getter; only the message types
   * and the method name differ. The full name resolves to
   * fennelin.api.friend.v1.FriendService/SearchMyFriends.
   */
  public static io.grpc.MethodDescriptor<fennelin.api.friend.v1.SearchMyFriendsRequest,
      fennelin.api.friend.v1.SearchMyFriendsResponse> getSearchMyFriendsMethod() {
    io.grpc.MethodDescriptor<fennelin.api.friend.v1.SearchMyFriendsRequest, fennelin.api.friend.v1.SearchMyFriendsResponse> getSearchMyFriendsMethod;
    if ((getSearchMyFriendsMethod = FriendServiceGrpc.getSearchMyFriendsMethod) == null) {
      synchronized (FriendServiceGrpc.class) {
        if ((getSearchMyFriendsMethod = FriendServiceGrpc.getSearchMyFriendsMethod) == null) {
          // Declared UNARY, meaning exactly one request and one response per call. That is why the
          // client stubs use the unary ClientCalls helpers and bindService wraps the handler with
          // asyncUnaryCall.
          FriendServiceGrpc.getSearchMyFriendsMethod = getSearchMyFriendsMethod =
              io.grpc.MethodDescriptor.<fennelin.api.friend.v1.SearchMyFriendsRequest, fennelin.api.friend.v1.SearchMyFriendsResponse>newBuilder()
              .setType(io.grpc.MethodDescriptor.MethodType.UNARY)
              .setFullMethodName(generateFullMethodName(SERVICE_NAME, "SearchMyFriends"))
              .setSampledToLocalTracing(true)
              .setRequestMarshaller(io.grpc.protobuf.lite.ProtoLiteUtils.marshaller(
                  fennelin.api.friend.v1.SearchMyFriendsRequest.getDefaultInstance()))
              .setResponseMarshaller(io.grpc.protobuf.lite.ProtoLiteUtils.marshaller(
                  fennelin.api.friend.v1.SearchMyFriendsResponse.getDefaultInstance()))
              .build();
        }
      }
    }
    return getSearchMyFriendsMethod;
  }

  /**
   * Cache for the GetMyFriends descriptor, guarded by the same class monitor as the other caches.
   */
  private static volatile io.grpc.MethodDescriptor<fennelin.api.friend.v1.GetMyFriendsRequest,
      fennelin.api.friend.v1.GetMyFriendsResponse> getGetMyFriendsMethod;

  /**
   * Builds the GetMyFriends descriptor once. The server looks up incoming calls by full method
   * name, so the name string must match on both sides.
   */
  public static io.grpc.MethodDescriptor<fennelin.api.friend.v1.GetMyFriendsRequest,
      fennelin.api.friend.v1.GetMyFriendsResponse> getGetMyFriendsMethod() {
    io.grpc.MethodDescriptor<fennelin.api.friend.v1.GetMyFriendsRequest, fennelin.api.friend.v1.GetMyFriendsResponse> getGetMyFriendsMethod;
    if ((getGetMyFriendsMethod = FriendServiceGrpc.getGetMyFriendsMethod) == null) {
      synchronized (FriendServiceGrpc.class) {
        if ((getGetMyFriendsMethod = FriendServiceGrpc.getGetMyFriendsMethod) == null) {
          // setSampledToLocalTracing(true) marks calls to this method as eligible for sampling by
          // gRPC's local tracing.
          FriendServiceGrpc.getGetMyFriendsMethod = getGetMyFriendsMethod =
              io.grpc.MethodDescriptor.<fennelin.api.friend.v1.GetMyFriendsRequest, fennelin.api.friend.v1.GetMyFriendsResponse>newBuilder()
              .setType(io.grpc.MethodDescriptor.MethodType.UNARY)
              .setFullMethodName(generateFullMethodName(SERVICE_NAME, "GetMyFriends"))
              .setSampledToLocalTracing(true)
              .setRequestMarshaller(io.grpc.protobuf.lite.ProtoLiteUtils.marshaller(
                  fennelin.api.friend.v1.GetMyFriendsRequest.getDefaultInstance()))
              .setResponseMarshaller(io.grpc.protobuf.lite.ProtoLiteUtils.marshaller(
                  fennelin.api.friend.v1.GetMyFriendsResponse.getDefaultInstance()))
              .build();
        }
      }
    }
    return getGetMyFriendsMethod;
  }

  /**
   * Cache for the GetMyFriendsWhenInviteToGroupChat descriptor. It is null until first use and
   * written only inside its getter's locked block.
   */
  private static volatile io.grpc.MethodDescriptor<fennelin.api.friend.v1.GetMyFriendsWhenInviteToGroupChatRequest,
      fennelin.api.friend.v1.GetMyFriendsWhenInviteToGroupChatResponse> getGetMyFriendsWhenInviteToGroupChatMethod;

  /**
   * Lazily builds the GetMyFriendsWhenInviteToGroupChat descriptor, using the same checks and
   * monitor as the other getters.
   */
  public static io.grpc.MethodDescriptor<fennelin.api.friend.v1.GetMyFriendsWhenInviteToGroupChatRequest,
      fennelin.api.friend.v1.GetMyFriendsWhenInviteToGroupChatResponse> getGetMyFriendsWhenInviteToGroupChatMethod() {
    io.grpc.MethodDescriptor<fennelin.api.friend.v1.GetMyFriendsWhenInviteToGroupChatRequest, fennelin.api.friend.v1.GetMyFriendsWhenInviteToGroupChatResponse> getGetMyFriendsWhenInviteToGroupChatMethod;
    if ((getGetMyFriendsWhenInviteToGroupChatMethod = FriendServiceGrpc.getGetMyFriendsWhenInviteToGroupChatMethod) == null) {
      synchronized (FriendServiceGrpc.class) {
        if ((getGetMyFriendsWhenInviteToGroupChatMethod = FriendServiceGrpc.getGetMyFriendsWhenInviteToGroupChatMethod) == null) {
          // Request and response marshallers must use the default instances of this call's own
          // message types. Pairing the default instance of another type would make one side parse
          // bytes into the wrong message.
          FriendServiceGrpc.getGetMyFriendsWhenInviteToGroupChatMethod = getGetMyFriendsWhenInviteToGroupChatMethod =
              io.grpc.MethodDescriptor.<fennelin.api.friend.v1.GetMyFriendsWhenInviteToGroupChatRequest, fennelin.api.friend.v1.GetMyFriendsWhenInviteToGroupChatResponse>newBuilder()
              .setType(io.grpc.MethodDescriptor.MethodType.UNARY)
              .setFullMethodName(generateFullMethodName(SERVICE_NAME, "GetMyFriendsWhenInviteToGroupChat"))
              .setSampledToLocalTracing(true)
              .setRequestMarshaller(io.grpc.protobuf.lite.ProtoLiteUtils.marshaller(
                  fennelin.api.friend.v1.GetMyFriendsWhenInviteToGroupChatRequest.getDefaultInstance()))
              .setResponseMarshaller(io.grpc.protobuf.lite.ProtoLiteUtils.marshaller(
                  fennelin.api.friend.v1.GetMyFriendsWhenInviteToGroupChatResponse.getDefaultInstance()))
              .build();
        }
      }
    }
    return getGetMyFriendsWhenInviteToGroupChatMethod;
  }

  /**
   * Cache for the GetRecommendedFriends descriptor.
   */
  private static volatile io.grpc.MethodDescriptor<fennelin.api.friend.v1.GetRecommendedFriendsRequest,
      fennelin.api.friend.v1.GetRecommendedFriendsResponse> getGetRecommendedFriendsMethod;

  /**
   * Lazily builds the GetRecommendedFriends descriptor. The first call pays for construction, and
   * every later call is a single volatile read.
   */
  public static io.grpc.MethodDescriptor<fennelin.api.friend.v1.GetRecommendedFriendsRequest,
      fennelin.api.friend.v1.GetRecommendedFriendsResponse> getGetRecommendedFriendsMethod() {
    io.grpc.MethodDescriptor<fennelin.api.friend.v1.GetRecommendedFriendsRequest, fennelin.api.friend.v1.GetRecommendedFriendsResponse> getGetRecommendedFriendsMethod;
    if ((getGetRecommendedFriendsMethod = FriendServiceGrpc.getGetRecommendedFriendsMethod) == null) {
      synchronized (FriendServiceGrpc.class) {
        if ((getGetRecommendedFriendsMethod = FriendServiceGrpc.getGetRecommendedFriendsMethod) == null) {
          // The full name becomes fennelin.api.friend.v1.FriendService/GetRecommendedFriends,
          // which the server's registry uses as the lookup key.
          FriendServiceGrpc.getGetRecommendedFriendsMethod = getGetRecommendedFriendsMethod =
              io.grpc.MethodDescriptor.<fennelin.api.friend.v1.GetRecommendedFriendsRequest, fennelin.api.friend.v1.GetRecommendedFriendsResponse>newBuilder()
              .setType(io.grpc.MethodDescriptor.MethodType.UNARY)
              .setFullMethodName(generateFullMethodName(SERVICE_NAME, "GetRecommendedFriends"))
              .setSampledToLocalTracing(true)
              .setRequestMarshaller(io.grpc.protobuf.lite.ProtoLiteUtils.marshaller(
                  fennelin.api.friend.v1.GetRecommendedFriendsRequest.getDefaultInstance()))
              .setResponseMarshaller(io.grpc.protobuf.lite.ProtoLiteUtils.marshaller(
                  fennelin.api.friend.v1.GetRecommendedFriendsResponse.getDefaultInstance()))
              .build();
        }
      }
    }
    return getGetRecommendedFriendsMethod;
  }

  /**
   * Cache for the RemoveFromRecommendedFriends descriptor.
   */
  private static volatile io.grpc.MethodDescriptor<fennelin.api.friend.v1.RemoveFromRecommendedFriendsRequest,
      fennelin.api.friend.v1.RemoveFromRecommendedFriendsResponse> getRemoveFromRecommendedFriendsMethod;

  /**
   * Lazily builds the RemoveFromRecommendedFriends descriptor with the same double-checked
   * locking.
   */
  public static io.grpc.MethodDescriptor<fennelin.api.friend.v1.RemoveFromRecommendedFriendsRequest,
      fennelin.api.friend.v1.RemoveFromRecommendedFriendsResponse> getRemoveFromRecommendedFriendsMethod() {
    io.grpc.MethodDescriptor<fennelin.api.friend.v1.RemoveFromRecommendedFriendsRequest, fennelin.api.friend.v1.RemoveFromRecommendedFriendsResponse> getRemoveFromRecommendedFriendsMethod;
    if ((getRemoveFromRecommendedFriendsMethod = FriendServiceGrpc.getRemoveFromRecommendedFriendsMethod) == null) {
      synchronized (FriendServiceGrpc.class) {
        if ((getRemoveFromRecommendedFriendsMethod = FriendServiceGrpc.getRemoveFromRecommendedFriendsMethod) == null) {
          // Like every descriptor here, this one is UNARY, so the server side handles it through
          // MethodHandlers' unary invoke.
          FriendServiceGrpc.getRemoveFromRecommendedFriendsMethod = getRemoveFromRecommendedFriendsMethod =
              io.grpc.MethodDescriptor.<fennelin.api.friend.v1.RemoveFromRecommendedFriendsRequest, fennelin.api.friend.v1.RemoveFromRecommendedFriendsResponse>newBuilder()
              .setType(io.grpc.MethodDescriptor.MethodType.UNARY)
              .setFullMethodName(generateFullMethodName(SERVICE_NAME, "RemoveFromRecommendedFriends"))
              .setSampledToLocalTracing(true)
              .setRequestMarshaller(io.grpc.protobuf.lite.ProtoLiteUtils.marshaller(
                  fennelin.api.friend.v1.RemoveFromRecommendedFriendsRequest.getDefaultInstance()))
              .setResponseMarshaller(io.grpc.protobuf.lite.ProtoLiteUtils.marshaller(
                  fennelin.api.friend.v1.RemoveFromRecommendedFriendsResponse.getDefaultInstance()))
              .build();
        }
      }
    }
    return getRemoveFromRecommendedFriendsMethod;
  }

  /**
   * Cache for the UpdateFriendRemark descriptor.
   */
  private static volatile io.grpc.MethodDescriptor<fennelin.api.friend.v1.UpdateFriendRemarkRequest,
      fennelin.api.friend.v1.UpdateFriendRemarkResponse> getUpdateFriendRemarkMethod;

  /**
   * Lazily builds the UpdateFriendRemark descriptor. bindService pairs it with method id 6.
   */
  public static io.grpc.MethodDescriptor<fennelin.api.friend.v1.UpdateFriendRemarkRequest,
      fennelin.api.friend.v1.UpdateFriendRemarkResponse> getUpdateFriendRemarkMethod() {
    io.grpc.MethodDescriptor<fennelin.api.friend.v1.UpdateFriendRemarkRequest, fennelin.api.friend.v1.UpdateFriendRemarkResponse> getUpdateFriendRemarkMethod;
    if ((getUpdateFriendRemarkMethod = FriendServiceGrpc.getUpdateFriendRemarkMethod) == null) {
      synchronized (FriendServiceGrpc.class) {
        if ((getUpdateFriendRemarkMethod = FriendServiceGrpc.getUpdateFriendRemarkMethod) == null) {
          // The method name given to generateFullMethodName must match the RPC name the client
          // sends, or the call is not routed to this handler.
          FriendServiceGrpc.getUpdateFriendRemarkMethod = getUpdateFriendRemarkMethod =
              io.grpc.MethodDescriptor.<fennelin.api.friend.v1.UpdateFriendRemarkRequest, fennelin.api.friend.v1.UpdateFriendRemarkResponse>newBuilder()
              .setType(io.grpc.MethodDescriptor.MethodType.UNARY)
              .setFullMethodName(generateFullMethodName(SERVICE_NAME, "UpdateFriendRemark"))
              .setSampledToLocalTracing(true)
              .setRequestMarshaller(io.grpc.protobuf.lite.ProtoLiteUtils.marshaller(
                  fennelin.api.friend.v1.UpdateFriendRemarkRequest.getDefaultInstance()))
              .setResponseMarshaller(io.grpc.protobuf.lite.ProtoLiteUtils.marshaller(
                  fennelin.api.friend.v1.UpdateFriendRemarkResponse.getDefaultInstance()))
              .build();
        }
      }
    }
    return getUpdateFriendRemarkMethod;
  }

  /**
   * Cache for the RemoveFromFriends descriptor, the last of the eight.
   */
  private static volatile io.grpc.MethodDescriptor<fennelin.api.friend.v1.RemoveFromFriendsRequest,
      fennelin.api.friend.v1.RemoveFromFriendsResponse> getRemoveFromFriendsMethod;

  /**
   * Lazily builds the RemoveFromFriends descriptor. bindService pairs it with method id 7.
   */
  public static io.grpc.MethodDescriptor<fennelin.api.friend.v1.RemoveFromFriendsRequest,
      fennelin.api.friend.v1.RemoveFromFriendsResponse> getRemoveFromFriendsMethod() {
    io.grpc.MethodDescriptor<fennelin.api.friend.v1.RemoveFromFriendsRequest, fennelin.api.friend.v1.RemoveFromFriendsResponse> getRemoveFromFriendsMethod;
    if ((getRemoveFromFriendsMethod = FriendServiceGrpc.getRemoveFromFriendsMethod) == null) {
      synchronized (FriendServiceGrpc.class) {
        if ((getRemoveFromFriendsMethod = FriendServiceGrpc.getRemoveFromFriendsMethod) == null) {
          // The full name here resolves to fennelin.api.friend.v1.FriendService/RemoveFromFriends.
          FriendServiceGrpc.getRemoveFromFriendsMethod = getRemoveFromFriendsMethod =
              io.grpc.MethodDescriptor.<fennelin.api.friend.v1.RemoveFromFriendsRequest, fennelin.api.friend.v1.RemoveFromFriendsResponse>newBuilder()
              .setType(io.grpc.MethodDescriptor.MethodType.UNARY)
              .setFullMethodName(generateFullMethodName(SERVICE_NAME, "RemoveFromFriends"))
              .setSampledToLocalTracing(true)
              .setRequestMarshaller(io.grpc.protobuf.lite.ProtoLiteUtils.marshaller(
                  fennelin.api.friend.v1.RemoveFromFriendsRequest.getDefaultInstance()))
              .setResponseMarshaller(io.grpc.protobuf.lite.ProtoLiteUtils.marshaller(
                  fennelin.api.friend.v1.RemoveFromFriendsResponse.getDefaultInstance()))
              .build();
        }
      }
    }
    return getRemoveFromFriendsMethod;
  }

  /**
   * Creates a new async stub that supports all call types for the service
   */
  public static FriendServiceStub newStub(io.grpc.Channel channel) {
    // The anonymous factory lets AbstractStub create a FriendServiceStub through its private
    // constructor, with the channel and options that the base class supplies.
    io.grpc.stub.AbstractStub.StubFactory<FriendServiceStub> factory =
      new io.grpc.stub.AbstractStub.StubFactory<FriendServiceStub>() {
        @java.lang.Override
        public FriendServiceStub newStub(io.grpc.Channel channel, io.grpc.CallOptions callOptions) {
          return new FriendServiceStub(channel, callOptions);
        }
      };
    // AbstractStub.newStub starts the stub with default CallOptions. Settings such as deadlines
    // come from copies made later with the stub's with methods, which go through build.
    return FriendServiceStub.newStub(factory, channel);
  }

  /**
   * Creates a new blocking-style stub that supports unary and streaming output calls on the service
   */
  public static FriendServiceBlockingStub newBlockingStub(
      io.grpc.Channel channel) {
    // The factory gives AbstractStub access to the blocking stub's private constructor.
    io.grpc.stub.AbstractStub.StubFactory<FriendServiceBlockingStub> factory =
      new io.grpc.stub.AbstractStub.StubFactory<FriendServiceBlockingStub>() {
        @java.lang.Override
        public FriendServiceBlockingStub newStub(io.grpc.Channel channel, io.grpc.CallOptions callOptions) {
          return new FriendServiceBlockingStub(channel, callOptions);
        }
      };
    // The returned stub makes each call hold the calling thread until a response arrives or the
    // call fails.
    return FriendServiceBlockingStub.newStub(factory, channel);
  }

  /**
   * Creates a new ListenableFuture-style stub that supports unary calls on the service
   */
  public static FriendServiceFutureStub newFutureStub(
      io.grpc.Channel channel) {
    // The factory gives AbstractStub access to the future stub's private constructor.
    io.grpc.stub.AbstractStub.StubFactory<FriendServiceFutureStub> factory =
      new io.grpc.stub.AbstractStub.StubFactory<FriendServiceFutureStub>() {
        @java.lang.Override
        public FriendServiceFutureStub newStub(io.grpc.Channel channel, io.grpc.CallOptions callOptions) {
          return new FriendServiceFutureStub(channel, callOptions);
        }
      };
    // The returned stub starts each call at once and hands back a future instead of waiting.
    return FriendServiceFutureStub.newStub(factory, channel);
  }

  /**
   * Server-side base class. A subclass overrides the calls it serves and is registered with a
   * server, which obtains the method routing from bindService. Calls that are not overridden are
   * still registered and are answered with status UNIMPLEMENTED.
   */
  public static abstract class FriendServiceImplBase implements io.grpc.BindableService {

    /**
     * The default body replies with UNIMPLEMENTED for GetFriendInfo. An override must finish the
     * call by calling onNext then onCompleted, or onError, on responseObserver; otherwise the
     * client keeps waiting until its deadline or cancellation.
     */
    public void getFriendInfo(fennelin.api.friend.v1.GetFriendInfoRequest request,
        io.grpc.stub.StreamObserver<fennelin.api.friend.v1.GetFriendInfoResponse> responseObserver) {
      io.grpc.stub.ServerCalls.asyncUnimplementedUnaryCall(getGetFriendInfoMethod(), responseObserver);
    }

    /**
     * Same default as getFriendInfo. The request is ignored, and the client receives UNIMPLEMENTED
     * for SearchMyFriends.
     */
    public void searchMyFriends(fennelin.api.friend.v1.SearchMyFriendsRequest request,
        io.grpc.stub.StreamObserver<fennelin.api.friend.v1.SearchMyFriendsResponse> responseObserver) {
      io.grpc.stub.ServerCalls.asyncUnimplementedUnaryCall(getSearchMyFriendsMethod(), responseObserver);
    }

    /**
     * Default reply of UNIMPLEMENTED for GetMyFriends until a subclass overrides this method.
     */
    public void getMyFriends(fennelin.api.friend.v1.GetMyFriendsRequest request,
        io.grpc.stub.StreamObserver<fennelin.api.friend.v1.GetMyFriendsResponse> responseObserver) {
      io.grpc.stub.ServerCalls.asyncUnimplementedUnaryCall(getGetMyFriendsMethod(), responseObserver);
    }

    /**
     * Default reply of UNIMPLEMENTED for GetMyFriendsWhenInviteToGroupChat.
     */
    public void getMyFriendsWhenInviteToGroupChat(fennelin.api.friend.v1.GetMyFriendsWhenInviteToGroupChatRequest request,
        io.grpc.stub.StreamObserver<fennelin.api.friend.v1.GetMyFriendsWhenInviteToGroupChatResponse> responseObserver) {
      io.grpc.stub.ServerCalls.asyncUnimplementedUnaryCall(getGetMyFriendsWhenInviteToGroupChatMethod(), responseObserver);
    }

    /**
     * Default reply of UNIMPLEMENTED for GetRecommendedFriends.
     */
    public void getRecommendedFriends(fennelin.api.friend.v1.GetRecommendedFriendsRequest request,
        io.grpc.stub.StreamObserver<fennelin.api.friend.v1.GetRecommendedFriendsResponse> responseObserver) {
      io.grpc.stub.ServerCalls.asyncUnimplementedUnaryCall(getGetRecommendedFriendsMethod(), responseObserver);
    }

    /**
     * Default reply of UNIMPLEMENTED for RemoveFromRecommendedFriends.
     */
    public void removeFromRecommendedFriends(fennelin.api.friend.v1.RemoveFromRecommendedFriendsRequest request,
        io.grpc.stub.StreamObserver<fennelin.api.friend.v1.RemoveFromRecommendedFriendsResponse> responseObserver) {
      io.grpc.stub.ServerCalls.asyncUnimplementedUnaryCall(getRemoveFromRecommendedFriendsMethod(), responseObserver);
    }

    /**
     * Default reply of UNIMPLEMENTED for UpdateFriendRemark.
     */
    public void updateFriendRemark(fennelin.api.friend.v1.UpdateFriendRemarkRequest request,
        io.grpc.stub.StreamObserver<fennelin.api.friend.v1.UpdateFriendRemarkResponse> responseObserver) {
      io.grpc.stub.ServerCalls.asyncUnimplementedUnaryCall(getUpdateFriendRemarkMethod(), responseObserver);
    }

    /**
     * Default reply of UNIMPLEMENTED for RemoveFromFriends, the last of the eight default bodies.
     */
    public void removeFromFriends(fennelin.api.friend.v1.RemoveFromFriendsRequest request,
        io.grpc.stub.StreamObserver<fennelin.api.friend.v1.RemoveFromFriendsResponse> responseObserver) {
      io.grpc.stub.ServerCalls.asyncUnimplementedUnaryCall(getRemoveFromFriendsMethod(), responseObserver);
    }

    /**
     * Final, so subclasses cannot change the routing. Each descriptor is paired with a
     * MethodHandlers carrying its METHODID, and asyncUnaryCall adapts that handler to the server.
     * For example, an UpdateFriendRemark call arrives with id 6, and MethodHandlers.invoke casts
     * its request and calls updateFriendRemark on this object.
     */
    @java.lang.Override public final io.grpc.ServerServiceDefinition bindService() {
      // Building on getServiceDescriptor lets gRPC check that each method in the service
      // descriptor receives a handler. Adding a call therefore means updating both this list and
      // getServiceDescriptor. Each handler is given this, so incoming calls reach the subclass's
      // overrides through ordinary virtual dispatch.
      return io.grpc.ServerServiceDefinition.builder(getServiceDescriptor())
          .addMethod(
            getGetFriendInfoMethod(),
            io.grpc.stub.ServerCalls.asyncUnaryCall(
              new MethodHandlers<
                fennelin.api.friend.v1.GetFriendInfoRequest,
                fennelin.api.friend.v1.GetFriendInfoResponse>(
                  this, METHODID_GET_FRIEND_INFO)))
          .addMethod(
            getSearchMyFriendsMethod(),
            io.grpc.stub.ServerCalls.asyncUnaryCall(
              new MethodHandlers<
                fennelin.api.friend.v1.SearchMyFriendsRequest,
                fennelin.api.friend.v1.SearchMyFriendsResponse>(
                  this, METHODID_SEARCH_MY_FRIENDS)))
          .addMethod(
            getGetMyFriendsMethod(),
            io.grpc.stub.ServerCalls.asyncUnaryCall(
              new MethodHandlers<
                fennelin.api.friend.v1.GetMyFriendsRequest,
                fennelin.api.friend.v1.GetMyFriendsResponse>(
                  this, METHODID_GET_MY_FRIENDS)))
          .addMethod(
            getGetMyFriendsWhenInviteToGroupChatMethod(),
            io.grpc.stub.ServerCalls.asyncUnaryCall(
              new MethodHandlers<
                fennelin.api.friend.v1.GetMyFriendsWhenInviteToGroupChatRequest,
                fennelin.api.friend.v1.GetMyFriendsWhenInviteToGroupChatResponse>(
                  this, METHODID_GET_MY_FRIENDS_WHEN_INVITE_TO_GROUP_CHAT)))
          .addMethod(
            getGetRecommendedFriendsMethod(),
            io.grpc.stub.ServerCalls.asyncUnaryCall(
              new MethodHandlers<
                fennelin.api.friend.v1.GetRecommendedFriendsRequest,
                fennelin.api.friend.v1.GetRecommendedFriendsResponse>(
                  this, METHODID_GET_RECOMMENDED_FRIENDS)))
          .addMethod(
            getRemoveFromRecommendedFriendsMethod(),
            io.grpc.stub.ServerCalls.asyncUnaryCall(
              new MethodHandlers<
                fennelin.api.friend.v1.RemoveFromRecommendedFriendsRequest,
                fennelin.api.friend.v1.RemoveFromRecommendedFriendsResponse>(
                  this, METHODID_REMOVE_FROM_RECOMMENDED_FRIENDS)))
          .addMethod(
            getUpdateFriendRemarkMethod(),
            io.grpc.stub.ServerCalls.asyncUnaryCall(
              new MethodHandlers<
                fennelin.api.friend.v1.UpdateFriendRemarkRequest,
                fennelin.api.friend.v1.UpdateFriendRemarkResponse>(
                  this, METHODID_UPDATE_FRIEND_REMARK)))
          .addMethod(
            getRemoveFromFriendsMethod(),
            io.grpc.stub.ServerCalls.asyncUnaryCall(
              new MethodHandlers<
                fennelin.api.friend.v1.RemoveFromFriendsRequest,
                fennelin.api.friend.v1.RemoveFromFriendsResponse>(
                  this, METHODID_REMOVE_FROM_FRIENDS)))
          .build();
    }
  }

  /**
   * Client stub whose calls return immediately and report their outcome to a StreamObserver. Stubs
   * are immutable; changing the options yields a new stub through build.
   */
  public static final class FriendServiceStub extends io.grpc.stub.AbstractAsyncStub<FriendServiceStub> {
    /**
     * Private, so instances come only from newStub or from build.
     */
    private FriendServiceStub(
        io.grpc.Channel channel, io.grpc.CallOptions callOptions) {
      super(channel, callOptions);
    }

    /**
     * Called by AbstractStub when a with method derives a copy with new CallOptions, so the copy
     * keeps this concrete type.
     */
    @java.lang.Override
    protected FriendServiceStub build(
        io.grpc.Channel channel, io.grpc.CallOptions callOptions) {
      return new FriendServiceStub(channel, callOptions);
    }

    /**
     * Opens a new ClientCall on the channel with this stub's options and returns without waiting.
     * responseObserver then receives one onNext followed by onCompleted, or a single onError
     * carrying the failure status.
     */
    public void getFriendInfo(fennelin.api.friend.v1.GetFriendInfoRequest request,
        io.grpc.stub.StreamObserver<fennelin.api.friend.v1.GetFriendInfoResponse> responseObserver) {
      io.grpc.stub.ClientCalls.asyncUnaryCall(
          getChannel().newCall(getGetFriendInfoMethod(), getCallOptions()), request, responseObserver);
    }

    /**
     * Each invocation creates a fresh ClientCall, so one stub can serve many concurrent
     * SearchMyFriends calls.
     */
    public void searchMyFriends(fennelin.api.friend.v1.SearchMyFriendsRequest request,
        io.grpc.stub.StreamObserver<fennelin.api.friend.v1.SearchMyFriendsResponse> responseObserver) {
      io.grpc.stub.ClientCalls.asyncUnaryCall(
          getChannel().newCall(getSearchMyFriendsMethod(), getCallOptions()), request, responseObserver);
    }

    /**
     * Same non-blocking pattern for GetMyFriends; the result arrives on responseObserver.
     */
    public void getMyFriends(fennelin.api.friend.v1.GetMyFriendsRequest request,
        io.grpc.stub.StreamObserver<fennelin.api.friend.v1.GetMyFriendsResponse> responseObserver) {
      io.grpc.stub.ClientCalls.asyncUnaryCall(
          getChannel().newCall(getGetMyFriendsMethod(), getCallOptions()), request, responseObserver);
    }

    /**
     * Non-blocking GetMyFriendsWhenInviteToGroupChat call, using this stub's channel and options.
     */
    public void getMyFriendsWhenInviteToGroupChat(fennelin.api.friend.v1.GetMyFriendsWhenInviteToGroupChatRequest request,
        io.grpc.stub.StreamObserver<fennelin.api.friend.v1.GetMyFriendsWhenInviteToGroupChatResponse> responseObserver) {
      io.grpc.stub.ClientCalls.asyncUnaryCall(
          getChannel().newCall(getGetMyFriendsWhenInviteToGroupChatMethod(), getCallOptions()), request, responseObserver);
    }

    /**
     * Non-blocking GetRecommendedFriends call.
     */
    public void getRecommendedFriends(fennelin.api.friend.v1.GetRecommendedFriendsRequest request,
        io.grpc.stub.StreamObserver<fennelin.api.friend.v1.GetRecommendedFriendsResponse> responseObserver) {
      io.grpc.stub.ClientCalls.asyncUnaryCall(
          getChannel().newCall(getGetRecommendedFriendsMethod(), getCallOptions()), request, responseObserver);
    }

    /**
     * Non-blocking RemoveFromRecommendedFriends call.
     */
    public void removeFromRecommendedFriends(fennelin.api.friend.v1.RemoveFromRecommendedFriendsRequest request,
        io.grpc.stub.StreamObserver<fennelin.api.friend.v1.RemoveFromRecommendedFriendsResponse> responseObserver) {
      io.grpc.stub.ClientCalls.asyncUnaryCall(
          getChannel().newCall(getRemoveFromRecommendedFriendsMethod(), getCallOptions()), request, responseObserver);
    }

    /**
     * Non-blocking UpdateFriendRemark call.
     */
    public void updateFriendRemark(fennelin.api.friend.v1.UpdateFriendRemarkRequest request,
        io.grpc.stub.StreamObserver<fennelin.api.friend.v1.UpdateFriendRemarkResponse> responseObserver) {
      io.grpc.stub.ClientCalls.asyncUnaryCall(
          getChannel().newCall(getUpdateFriendRemarkMethod(), getCallOptions()), request, responseObserver);
    }

    /**
     * Non-blocking RemoveFromFriends call.
     */
    public void removeFromFriends(fennelin.api.friend.v1.RemoveFromFriendsRequest request,
        io.grpc.stub.StreamObserver<fennelin.api.friend.v1.RemoveFromFriendsResponse> responseObserver) {
      io.grpc.stub.ClientCalls.asyncUnaryCall(
          getChannel().newCall(getRemoveFromFriendsMethod(), getCallOptions()), request, responseObserver);
    }
  }

  /**
   * Client stub whose methods wait for the reply on the calling thread and return it directly.
   */
  public static final class FriendServiceBlockingStub extends io.grpc.stub.AbstractBlockingStub<FriendServiceBlockingStub> {
    private FriendServiceBlockingStub(
        io.grpc.Channel channel, io.grpc.CallOptions callOptions) {
      super(channel, callOptions);
    }

    /**
     * Lets AbstractStub copy this stub with new CallOptions, such as a deadline, while keeping the
     * blocking type.
     */
    @java.lang.Override
    protected FriendServiceBlockingStub build(
        io.grpc.Channel channel, io.grpc.CallOptions callOptions) {
      return new FriendServiceBlockingStub(channel, callOptions);
    }

    /**
     * blockingUnaryCall sends the request and waits for the single response. A non-OK status
     * surfaces as a StatusRuntimeException thrown from this method, never as a returned value.
     */
    public fennelin.api.friend.v1.GetFriendInfoResponse getFriendInfo(fennelin.api.friend.v1.GetFriendInfoRequest request) {
      return io.grpc.stub.ClientCalls.blockingUnaryCall(
          getChannel(), getGetFriendInfoMethod(), getCallOptions(), request);
    }

    /**
     * Blocking SearchMyFriends call; it fails the same way, by throwing.
     */
    public fennelin.api.friend.v1.SearchMyFriendsResponse searchMyFriends(fennelin.api.friend.v1.SearchMyFriendsRequest request) {
      return io.grpc.stub.ClientCalls.blockingUnaryCall(
          getChannel(), getSearchMyFriendsMethod(), getCallOptions(), request);
    }

    /**
     * Blocking GetMyFriends call.
     */
    public fennelin.api.friend.v1.GetMyFriendsResponse getMyFriends(fennelin.api.friend.v1.GetMyFriendsRequest request) {
      return io.grpc.stub.ClientCalls.blockingUnaryCall(
          getChannel(), getGetMyFriendsMethod(), getCallOptions(), request);
    }

    /**
     * Blocking GetMyFriendsWhenInviteToGroupChat call.
     */
    public fennelin.api.friend.v1.GetMyFriendsWhenInviteToGroupChatResponse getMyFriendsWhenInviteToGroupChat(fennelin.api.friend.v1.GetMyFriendsWhenInviteToGroupChatRequest request) {
      return io.grpc.stub.ClientCalls.blockingUnaryCall(
          getChannel(), getGetMyFriendsWhenInviteToGroupChatMethod(), getCallOptions(), request);
    }

    /**
     * Blocking GetRecommendedFriends call.
     */
    public fennelin.api.friend.v1.GetRecommendedFriendsResponse getRecommendedFriends(fennelin.api.friend.v1.GetRecommendedFriendsRequest request) {
      return io.grpc.stub.ClientCalls.blockingUnaryCall(
          getChannel(), getGetRecommendedFriendsMethod(), getCallOptions(), request);
    }

    /**
     * Blocking RemoveFromRecommendedFriends call.
     */
    public fennelin.api.friend.v1.RemoveFromRecommendedFriendsResponse removeFromRecommendedFriends(fennelin.api.friend.v1.RemoveFromRecommendedFriendsRequest request) {
      return io.grpc.stub.ClientCalls.blockingUnaryCall(
          getChannel(), getRemoveFromRecommendedFriendsMethod(), getCallOptions(), request);
    }

    /**
     * Blocking UpdateFriendRemark call.
     */
    public fennelin.api.friend.v1.UpdateFriendRemarkResponse updateFriendRemark(fennelin.api.friend.v1.UpdateFriendRemarkRequest request) {
      return io.grpc.stub.ClientCalls.blockingUnaryCall(
          getChannel(), getUpdateFriendRemarkMethod(), getCallOptions(), request);
    }

    /**
     * Blocking RemoveFromFriends call.
     */
    public fennelin.api.friend.v1.RemoveFromFriendsResponse removeFromFriends(fennelin.api.friend.v1.RemoveFromFriendsRequest request) {
      return io.grpc.stub.ClientCalls.blockingUnaryCall(
          getChannel(), getRemoveFromFriendsMethod(), getCallOptions(), request);
    }
  }

  /**
   * Client stub whose methods return a ListenableFuture. The future completes with the reply or
   * fails with the call's status.
   */
  public static final class FriendServiceFutureStub extends io.grpc.stub.AbstractFutureStub<FriendServiceFutureStub> {
    private FriendServiceFutureStub(
        io.grpc.Channel channel, io.grpc.CallOptions callOptions) {
      super(channel, callOptions);
    }

    /**
     * Lets AbstractStub copy this stub with new CallOptions while keeping the future-based type.
     */
    @java.lang.Override
    protected FriendServiceFutureStub build(
        io.grpc.Channel channel, io.grpc.CallOptions callOptions) {
      return new FriendServiceFutureStub(channel, callOptions);
    }

    /**
     * futureUnaryCall starts the call at once. Cancelling the returned future cancels the
     * underlying call.
     */
    public com.google.common.util.concurrent.ListenableFuture<fennelin.api.friend.v1.GetFriendInfoResponse> getFriendInfo(
        fennelin.api.friend.v1.GetFriendInfoRequest request) {
      return io.grpc.stub.ClientCalls.futureUnaryCall(
          getChannel().newCall(getGetFriendInfoMethod(), getCallOptions()), request);
    }

    /**
     * Future-based SearchMyFriends call.
     */
    public com.google.common.util.concurrent.ListenableFuture<fennelin.api.friend.v1.SearchMyFriendsResponse> searchMyFriends(
        fennelin.api.friend.v1.SearchMyFriendsRequest request) {
      return io.grpc.stub.ClientCalls.futureUnaryCall(
          getChannel().newCall(getSearchMyFriendsMethod(), getCallOptions()), request);
    }

    /**
     * Future-based GetMyFriends call.
     */
    public com.google.common.util.concurrent.ListenableFuture<fennelin.api.friend.v1.GetMyFriendsResponse> getMyFriends(
        fennelin.api.friend.v1.GetMyFriendsRequest request) {
      return io.grpc.stub.ClientCalls.futureUnaryCall(
          getChannel().newCall(getGetMyFriendsMethod(), getCallOptions()), request);
    }

    /**
     * Future-based GetMyFriendsWhenInviteToGroupChat call.
     */
    public com.google.common.util.concurrent.ListenableFuture<fennelin.api.friend.v1.GetMyFriendsWhenInviteToGroupChatResponse> getMyFriendsWhenInviteToGroupChat(
        fennelin.api.friend.v1.GetMyFriendsWhenInviteToGroupChatRequest request) {
      return io.grpc.stub.ClientCalls.futureUnaryCall(
          getChannel().newCall(getGetMyFriendsWhenInviteToGroupChatMethod(), getCallOptions()), request);
    }

    /**
     * Future-based GetRecommendedFriends call.
     */
    public com.google.common.util.concurrent.ListenableFuture<fennelin.api.friend.v1.GetRecommendedFriendsResponse> getRecommendedFriends(
        fennelin.api.friend.v1.GetRecommendedFriendsRequest request) {
      return io.grpc.stub.ClientCalls.futureUnaryCall(
          getChannel().newCall(getGetRecommendedFriendsMethod(), getCallOptions()), request);
    }

    /**
     * Future-based RemoveFromRecommendedFriends call.
     */
    public com.google.common.util.concurrent.ListenableFuture<fennelin.api.friend.v1.RemoveFromRecommendedFriendsResponse> removeFromRecommendedFriends(
        fennelin.api.friend.v1.RemoveFromRecommendedFriendsRequest request) {
      return io.grpc.stub.ClientCalls.futureUnaryCall(
          getChannel().newCall(getRemoveFromRecommendedFriendsMethod(), getCallOptions()), request);
    }

    /**
     * Future-based UpdateFriendRemark call.
     */
    public com.google.common.util.concurrent.ListenableFuture<fennelin.api.friend.v1.UpdateFriendRemarkResponse> updateFriendRemark(
        fennelin.api.friend.v1.UpdateFriendRemarkRequest request) {
      return io.grpc.stub.ClientCalls.futureUnaryCall(
          getChannel().newCall(getUpdateFriendRemarkMethod(), getCallOptions()), request);
    }

    /**
     * Future-based RemoveFromFriends call.
     */
    public com.google.common.util.concurrent.ListenableFuture<fennelin.api.friend.v1.RemoveFromFriendsResponse> removeFromFriends(
        fennelin.api.friend.v1.RemoveFromFriendsRequest request) {
      return io.grpc.stub.ClientCalls.futureUnaryCall(
          getChannel().newCall(getRemoveFromFriendsMethod(), getCallOptions()), request);
    }
  }

  /**
   * Dispatch ids used only inside this class: bindService gives one to each MethodHandlers, and
   * invoke switches on it. The ids must stay distinct; reusing one would send two methods' calls
   * to one branch and fail its cast.
   */
  private static final int METHODID_GET_FRIEND_INFO = 0;
  private static final int METHODID_SEARCH_MY_FRIENDS = 1;
  private static final int METHODID_GET_MY_FRIENDS = 2;
  private static final int METHODID_GET_MY_FRIENDS_WHEN_INVITE_TO_GROUP_CHAT = 3;
  private static final int METHODID_GET_RECOMMENDED_FRIENDS = 4;
  private static final int METHODID_REMOVE_FROM_RECOMMENDED_FRIENDS = 5;
  private static final int METHODID_UPDATE_FRIEND_REMARK = 6;
  /**
   * Highest id, 7. A new call would need the next free value plus its own case in invoke.
   */
  private static final int METHODID_REMOVE_FROM_FRIENDS = 7;

  /**
   * One instance exists per registered method, holding the service object and that method's id. It
   * implements all four ServerCalls method shapes, but bindService passes it only to
   * asyncUnaryCall, which calls the unary invoke.
   */
  private static final class MethodHandlers<Req, Resp> implements
      io.grpc.stub.ServerCalls.UnaryMethod<Req, Resp>,
      io.grpc.stub.ServerCalls.ServerStreamingMethod<Req, Resp>,
      io.grpc.stub.ServerCalls.ClientStreamingMethod<Req, Resp>,
      io.grpc.stub.ServerCalls.BidiStreamingMethod<Req, Resp> {
    /**
     * The object whose overridable methods receive the dispatched calls.
     */
    private final FriendServiceImplBase serviceImpl;
    /**
     * Selects the branch in invoke; it is fixed at construction.
     */
    private final int methodId;

    /**
     * Both values come from bindService, which pairs each id with the descriptor of the same call.
     */
    MethodHandlers(FriendServiceImplBase serviceImpl, int methodId) {
      this.serviceImpl = serviceImpl;
      this.methodId = methodId;
    }

    /**
     * These unchecked casts hold only while the id matches the descriptor this handler was
     * registered with. Req and Resp are erased at run time, so a mismatch would show up as a
     * ClassCastException.
     */
    @java.lang.Override
    @java.lang.SuppressWarnings("unchecked")
    public void invoke(Req request, io.grpc.stub.StreamObserver<Resp> responseObserver) {
      switch (methodId) {
        case METHODID_GET_FRIEND_INFO:
          serviceImpl.getFriendInfo((fennelin.api.friend.v1.GetFriendInfoRequest) request,
              (io.grpc.stub.StreamObserver<fennelin.api.friend.v1.GetFriendInfoResponse>) responseObserver);
          break;
        case METHODID_SEARCH_MY_FRIENDS:
          serviceImpl.searchMyFriends((fennelin.api.friend.v1.SearchMyFriendsRequest) request,
              (io.grpc.stub.StreamObserver<fennelin.api.friend.v1.SearchMyFriendsResponse>) responseObserver);
          break;
        case METHODID_GET_MY_FRIENDS:
          serviceImpl.getMyFriends((fennelin.api.friend.v1.GetMyFriendsRequest) request,
              (io.grpc.stub.StreamObserver<fennelin.api.friend.v1.GetMyFriendsResponse>) responseObserver);
          break;
        case METHODID_GET_MY_FRIENDS_WHEN_INVITE_TO_GROUP_CHAT:
          serviceImpl.getMyFriendsWhenInviteToGroupChat((fennelin.api.friend.v1.GetMyFriendsWhenInviteToGroupChatRequest) request,
              (io.grpc.stub.StreamObserver<fennelin.api.friend.v1.GetMyFriendsWhenInviteToGroupChatResponse>) responseObserver);
          break;
        case METHODID_GET_RECOMMENDED_FRIENDS:
          serviceImpl.getRecommendedFriends((fennelin.api.friend.v1.GetRecommendedFriendsRequest) request,
              (io.grpc.stub.StreamObserver<fennelin.api.friend.v1.GetRecommendedFriendsResponse>) responseObserver);
          break;
        case METHODID_REMOVE_FROM_RECOMMENDED_FRIENDS:
          serviceImpl.removeFromRecommendedFriends((fennelin.api.friend.v1.RemoveFromRecommendedFriendsRequest) request,
              (io.grpc.stub.StreamObserver<fennelin.api.friend.v1.RemoveFromRecommendedFriendsResponse>) responseObserver);
          break;
        case METHODID_UPDATE_FRIEND_REMARK:
          serviceImpl.updateFriendRemark((fennelin.api.friend.v1.UpdateFriendRemarkRequest) request,
              (io.grpc.stub.StreamObserver<fennelin.api.friend.v1.UpdateFriendRemarkResponse>) responseObserver);
          break;
        case METHODID_REMOVE_FROM_FRIENDS:
          serviceImpl.removeFromFriends((fennelin.api.friend.v1.RemoveFromFriendsRequest) request,
              (io.grpc.stub.StreamObserver<fennelin.api.friend.v1.RemoveFromFriendsResponse>) responseObserver);
          break;
        // Reached only for an id that has no case. Ids 0 to 7 are all covered, so hitting this
        // means a handler was built with an unknown id.
        default:
          throw new AssertionError();
      }
    }

    /**
     * Streaming entry point required by the streaming interfaces. Its switch has only the default
     * branch, so it throws AssertionError for any id.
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
   * Cached service descriptor. It is built once, like the method descriptors, and bindService
   * builds on it.
   */
  private static volatile io.grpc.ServiceDescriptor serviceDescriptor;

  /**
   * Groups the eight method descriptors under SERVICE_NAME. The ServiceDescriptor builder rejects
   * a method whose service part differs from SERVICE_NAME, and it also rejects duplicate method
   * names.
   */
  public static io.grpc.ServiceDescriptor getServiceDescriptor() {
    // A single volatile read into result, reused for the return.
    io.grpc.ServiceDescriptor result = serviceDescriptor;
    if (result == null) {
      // This is the same class monitor that the descriptor getters take. Calling them while
      // holding it is fine because Java monitors are reentrant.
      synchronized (FriendServiceGrpc.class) {
        result = serviceDescriptor;
        // Second check inside the lock, so only one service descriptor is ever published.
        if (result == null) {
          // The order here is the order in which the descriptor lists the methods. It mirrors the
          // METHODID numbering but does not depend on it.
          serviceDescriptor = result = io.grpc.ServiceDescriptor.newBuilder(SERVICE_NAME)
              .addMethod(getGetFriendInfoMethod())
              .addMethod(getSearchMyFriendsMethod())
              .addMethod(getGetMyFriendsMethod())
              .addMethod(getGetMyFriendsWhenInviteToGroupChatMethod())
              .addMethod(getGetRecommendedFriendsMethod())
              .addMethod(getRemoveFromRecommendedFriendsMethod())
              .addMethod(getUpdateFriendRemarkMethod())
              .addMethod(getRemoveFromFriendsMethod())
              .build();
        }
      }
    }
    // Returns the cached or newly built descriptor without rereading the volatile field.
    return result;
  }
}

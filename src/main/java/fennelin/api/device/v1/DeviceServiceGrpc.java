/*
 * Defines the gRPC binding for a device service with three unary calls that upload device info, a
 * push token and permissions. On the client side, each of the three stub flavours turns a method
 * call into a ClientCall on its channel, using a shared method descriptor. The async stub reports
 * to a StreamObserver, the blocking stub returns the response, and the future stub returns a
 * ListenableFuture. On the server side, a subclass of DeviceServiceImplBase overrides the
 * handlers, and bindService routes each incoming call through MethodHandlers by an integer id. All
 * of these share the lazily built static descriptors, which are guarded by the class lock.
 */
package fennelin.api.device.v1;

public final class DeviceServiceGrpc {

  private DeviceServiceGrpc() {}

  /**
   * Every full method name starts with this value, and the ServiceDescriptor is named with it, so
   * client and server only meet when both use the same string.
   */
  public static final java.lang.String SERVICE_NAME = "fennelin.api.device.v1.DeviceService";

  // Lazily built method descriptors, one per RPC.
  private static volatile io.grpc.MethodDescriptor<fennelin.api.device.v1.UploadDeviceInfoRequest,
      fennelin.api.device.v1.UploadDeviceInfoResponse> getUploadDeviceInfoMethod;

  /**
   * Double-checked lazy initialisation. The unlocked read is the fast path once the descriptor
   * exists. The second read inside the lock stops two racing threads from each building and
   * publishing a different descriptor instance.
   */
  public static io.grpc.MethodDescriptor<fennelin.api.device.v1.UploadDeviceInfoRequest,
      fennelin.api.device.v1.UploadDeviceInfoResponse> getUploadDeviceInfoMethod() {
    // The local copy lets the fast path read the volatile field only once and return that same
    // value.
    io.grpc.MethodDescriptor<fennelin.api.device.v1.UploadDeviceInfoRequest, fennelin.api.device.v1.UploadDeviceInfoResponse> getUploadDeviceInfoMethod;
    if ((getUploadDeviceInfoMethod = DeviceServiceGrpc.getUploadDeviceInfoMethod) == null) {
      synchronized (DeviceServiceGrpc.class) {
        // Another thread may have built the descriptor while this one waited for the lock, so the
        // field is read again before building.
        if ((getUploadDeviceInfoMethod = DeviceServiceGrpc.getUploadDeviceInfoMethod) == null) {
          // The volatile write publishes the fully built descriptor, so a reader that sees it
          // non-null sees it complete. The full name joins service and method with a slash, e.g.
          // "fennelin.api.device.v1.DeviceService/UploadDeviceInfo". Each marshaller takes a
          // default instance to know which lite message type to parse.
          DeviceServiceGrpc.getUploadDeviceInfoMethod = getUploadDeviceInfoMethod =
              io.grpc.MethodDescriptor.<fennelin.api.device.v1.UploadDeviceInfoRequest, fennelin.api.device.v1.UploadDeviceInfoResponse>newBuilder()
              .setType(io.grpc.MethodDescriptor.MethodType.UNARY)
              .setFullMethodName(io.grpc.MethodDescriptor.generateFullMethodName(SERVICE_NAME, "UploadDeviceInfo"))
              .setSampledToLocalTracing(true)
              .setRequestMarshaller(io.grpc.protobuf.lite.ProtoLiteUtils.marshaller(
                  fennelin.api.device.v1.UploadDeviceInfoRequest.getDefaultInstance()))
              .setResponseMarshaller(io.grpc.protobuf.lite.ProtoLiteUtils.marshaller(
                  fennelin.api.device.v1.UploadDeviceInfoResponse.getDefaultInstance()))
              .build();
        }
      }
    }
    // Returns the local rather than rereading the field, which avoids a second volatile read.
    return getUploadDeviceInfoMethod;
  }

  private static volatile io.grpc.MethodDescriptor<fennelin.api.device.v1.UploadDevicePushTokenRequest,
      fennelin.api.device.v1.UploadDevicePushTokenResponse> getUploadDevicePushTokenMethod;

  /**
   * Same locking pattern as the UploadDeviceInfo getter, with the full name ending in
   * "/UploadDevicePushToken".
   */
  public static io.grpc.MethodDescriptor<fennelin.api.device.v1.UploadDevicePushTokenRequest,
      fennelin.api.device.v1.UploadDevicePushTokenResponse> getUploadDevicePushTokenMethod() {
    io.grpc.MethodDescriptor<fennelin.api.device.v1.UploadDevicePushTokenRequest, fennelin.api.device.v1.UploadDevicePushTokenResponse> getUploadDevicePushTokenMethod;
    if ((getUploadDevicePushTokenMethod = DeviceServiceGrpc.getUploadDevicePushTokenMethod) == null) {
      synchronized (DeviceServiceGrpc.class) {
        if ((getUploadDevicePushTokenMethod = DeviceServiceGrpc.getUploadDevicePushTokenMethod) == null) {
          DeviceServiceGrpc.getUploadDevicePushTokenMethod = getUploadDevicePushTokenMethod =
              io.grpc.MethodDescriptor.<fennelin.api.device.v1.UploadDevicePushTokenRequest, fennelin.api.device.v1.UploadDevicePushTokenResponse>newBuilder()
              .setType(io.grpc.MethodDescriptor.MethodType.UNARY)
              .setFullMethodName(io.grpc.MethodDescriptor.generateFullMethodName(SERVICE_NAME, "UploadDevicePushToken"))
              .setSampledToLocalTracing(true)
              .setRequestMarshaller(io.grpc.protobuf.lite.ProtoLiteUtils.marshaller(
                  fennelin.api.device.v1.UploadDevicePushTokenRequest.getDefaultInstance()))
              .setResponseMarshaller(io.grpc.protobuf.lite.ProtoLiteUtils.marshaller(
                  fennelin.api.device.v1.UploadDevicePushTokenResponse.getDefaultInstance()))
              .build();
        }
      }
    }
    return getUploadDevicePushTokenMethod;
  }

  private static volatile io.grpc.MethodDescriptor<fennelin.api.device.v1.UploadPermissionsRequest,
      fennelin.api.device.v1.UploadPermissionsResponse> getUploadPermissionsMethod;

  /**
   * Same locking pattern again, with the full name ending in "/UploadPermissions".
   */
  public static io.grpc.MethodDescriptor<fennelin.api.device.v1.UploadPermissionsRequest,
      fennelin.api.device.v1.UploadPermissionsResponse> getUploadPermissionsMethod() {
    io.grpc.MethodDescriptor<fennelin.api.device.v1.UploadPermissionsRequest, fennelin.api.device.v1.UploadPermissionsResponse> getUploadPermissionsMethod;
    if ((getUploadPermissionsMethod = DeviceServiceGrpc.getUploadPermissionsMethod) == null) {
      synchronized (DeviceServiceGrpc.class) {
        if ((getUploadPermissionsMethod = DeviceServiceGrpc.getUploadPermissionsMethod) == null) {
          DeviceServiceGrpc.getUploadPermissionsMethod = getUploadPermissionsMethod =
              io.grpc.MethodDescriptor.<fennelin.api.device.v1.UploadPermissionsRequest, fennelin.api.device.v1.UploadPermissionsResponse>newBuilder()
              .setType(io.grpc.MethodDescriptor.MethodType.UNARY)
              .setFullMethodName(io.grpc.MethodDescriptor.generateFullMethodName(SERVICE_NAME, "UploadPermissions"))
              .setSampledToLocalTracing(true)
              .setRequestMarshaller(io.grpc.protobuf.lite.ProtoLiteUtils.marshaller(
                  fennelin.api.device.v1.UploadPermissionsRequest.getDefaultInstance()))
              .setResponseMarshaller(io.grpc.protobuf.lite.ProtoLiteUtils.marshaller(
                  fennelin.api.device.v1.UploadPermissionsResponse.getDefaultInstance()))
              .build();
        }
      }
    }
    return getUploadPermissionsMethod;
  }

  /**
   * Creates a new async stub that supports all call types for the service
   */
  public static DeviceServiceStub newStub(io.grpc.Channel channel) {
    // The factory lets the library create the first stub with default call options. Later copies
    // with changed options come from the stub's own build method instead.
    io.grpc.stub.AbstractStub.StubFactory<DeviceServiceStub> factory =
      new io.grpc.stub.AbstractStub.StubFactory<DeviceServiceStub>() {
        @java.lang.Override
        public DeviceServiceStub newStub(io.grpc.Channel channel, io.grpc.CallOptions callOptions) {
          return new DeviceServiceStub(channel, callOptions);
        }
      };
    // The stub starts with default call options; deadlines or other options are added by deriving
    // copies from it.
    return DeviceServiceStub.newStub(factory, channel);
  }

  /**
   * Creates a new blocking-style stub that supports all types of calls on the service
   */
  public static DeviceServiceBlockingStub newBlockingStub(
      io.grpc.Channel channel) {
    io.grpc.stub.AbstractStub.StubFactory<DeviceServiceBlockingStub> factory =
      new io.grpc.stub.AbstractStub.StubFactory<DeviceServiceBlockingStub>() {
        @java.lang.Override
        public DeviceServiceBlockingStub newStub(io.grpc.Channel channel, io.grpc.CallOptions callOptions) {
          return new DeviceServiceBlockingStub(channel, callOptions);
        }
      };
    return DeviceServiceBlockingStub.newStub(factory, channel);
  }

  /**
   * Creates a new ListenableFuture-style stub that supports unary calls on the service
   */
  public static DeviceServiceFutureStub newFutureStub(
      io.grpc.Channel channel) {
    io.grpc.stub.AbstractStub.StubFactory<DeviceServiceFutureStub> factory =
      new io.grpc.stub.AbstractStub.StubFactory<DeviceServiceFutureStub>() {
        @java.lang.Override
        public DeviceServiceFutureStub newStub(io.grpc.Channel channel, io.grpc.CallOptions callOptions) {
          return new DeviceServiceFutureStub(channel, callOptions);
        }
      };
    return DeviceServiceFutureStub.newStub(factory, channel);
  }

  /**
   * Base class for the server implementation of the service DeviceService.
   */
  public static abstract class DeviceServiceImplBase
      implements io.grpc.BindableService {

    /**
     * Unless a subclass overrides it, this answers the call with an UNIMPLEMENTED status through
     * the observer, so a partial implementation still binds and runs.
     */
    public void uploadDeviceInfo(fennelin.api.device.v1.UploadDeviceInfoRequest request,
        io.grpc.stub.StreamObserver<fennelin.api.device.v1.UploadDeviceInfoResponse> responseObserver) {
      io.grpc.stub.ServerCalls.asyncUnimplementedUnaryCall(getUploadDeviceInfoMethod(), responseObserver);
    }

    public void uploadDevicePushToken(fennelin.api.device.v1.UploadDevicePushTokenRequest request,
        io.grpc.stub.StreamObserver<fennelin.api.device.v1.UploadDevicePushTokenResponse> responseObserver) {
      io.grpc.stub.ServerCalls.asyncUnimplementedUnaryCall(getUploadDevicePushTokenMethod(), responseObserver);
    }

    public void uploadPermissions(fennelin.api.device.v1.UploadPermissionsRequest request,
        io.grpc.stub.StreamObserver<fennelin.api.device.v1.UploadPermissionsResponse> responseObserver) {
      io.grpc.stub.ServerCalls.asyncUnimplementedUnaryCall(getUploadPermissionsMethod(), responseObserver);
    }

    /**
     * Each descriptor is paired with a MethodHandlers whose id must select the matching case in
     * invoke. The ServerServiceDefinition builder checks the added methods against
     * getServiceDescriptor, so adding an RPC means updating both places. Because the method is
     * final, subclasses change behaviour only by overriding the three handlers.
     */
    @java.lang.Override public final io.grpc.ServerServiceDefinition bindService() {
      return io.grpc.ServerServiceDefinition.builder(getServiceDescriptor())
          .addMethod(
            getUploadDeviceInfoMethod(),
            io.grpc.stub.ServerCalls.asyncUnaryCall(
              new MethodHandlers<
                fennelin.api.device.v1.UploadDeviceInfoRequest,
                fennelin.api.device.v1.UploadDeviceInfoResponse>(
                  this, METHODID_UPLOAD_DEVICE_INFO)))
          .addMethod(
            getUploadDevicePushTokenMethod(),
            io.grpc.stub.ServerCalls.asyncUnaryCall(
              new MethodHandlers<
                fennelin.api.device.v1.UploadDevicePushTokenRequest,
                fennelin.api.device.v1.UploadDevicePushTokenResponse>(
                  this, METHODID_UPLOAD_DEVICE_PUSH_TOKEN)))
          .addMethod(
            getUploadPermissionsMethod(),
            io.grpc.stub.ServerCalls.asyncUnaryCall(
              new MethodHandlers<
                fennelin.api.device.v1.UploadPermissionsRequest,
                fennelin.api.device.v1.UploadPermissionsResponse>(
                  this, METHODID_UPLOAD_PERMISSIONS)))
          .build();
    }
  }

  /**
   * A stub to allow clients to do asynchronous rpc calls to service DeviceService.
   */
  public static final class DeviceServiceStub
      extends io.grpc.stub.AbstractAsyncStub<DeviceServiceStub> {
    /**
     * The constructor is private, so instances come only from the newStub factory or from build.
     */
    private DeviceServiceStub(
        io.grpc.Channel channel, io.grpc.CallOptions callOptions) {
      super(channel, callOptions);
    }

    /**
     * The stub base classes call this when deriving a copy with new call options, such as a
     * deadline, so the copy keeps this concrete type and its RPC methods.
     */
    @java.lang.Override
    protected DeviceServiceStub build(
        io.grpc.Channel channel, io.grpc.CallOptions callOptions) {
      return new DeviceServiceStub(channel, callOptions);
    }

    /**
     * Returns at once without waiting for the response. The result or an error status arrives
     * later on responseObserver. Each call creates a fresh ClientCall from the stub's channel and
     * current options.
     */
    public void uploadDeviceInfo(fennelin.api.device.v1.UploadDeviceInfoRequest request,
        io.grpc.stub.StreamObserver<fennelin.api.device.v1.UploadDeviceInfoResponse> responseObserver) {
      io.grpc.stub.ClientCalls.asyncUnaryCall(
          getChannel().newCall(getUploadDeviceInfoMethod(), getCallOptions()), request, responseObserver);
    }

    /**
     * Same asynchronous flow as uploadDeviceInfo, using the push-token descriptor.
     */
    public void uploadDevicePushToken(fennelin.api.device.v1.UploadDevicePushTokenRequest request,
        io.grpc.stub.StreamObserver<fennelin.api.device.v1.UploadDevicePushTokenResponse> responseObserver) {
      io.grpc.stub.ClientCalls.asyncUnaryCall(
          getChannel().newCall(getUploadDevicePushTokenMethod(), getCallOptions()), request, responseObserver);
    }

    /**
     * Same asynchronous flow, using the permissions descriptor.
     */
    public void uploadPermissions(fennelin.api.device.v1.UploadPermissionsRequest request,
        io.grpc.stub.StreamObserver<fennelin.api.device.v1.UploadPermissionsResponse> responseObserver) {
      io.grpc.stub.ClientCalls.asyncUnaryCall(
          getChannel().newCall(getUploadPermissionsMethod(), getCallOptions()), request, responseObserver);
    }
  }

  /**
   * A stub to allow clients to do synchronous rpc calls to service DeviceService.
   */
  public static final class DeviceServiceBlockingStub
      extends io.grpc.stub.AbstractBlockingStub<DeviceServiceBlockingStub> {
    private DeviceServiceBlockingStub(
        io.grpc.Channel channel, io.grpc.CallOptions callOptions) {
      super(channel, callOptions);
    }

    @java.lang.Override
    protected DeviceServiceBlockingStub build(
        io.grpc.Channel channel, io.grpc.CallOptions callOptions) {
      return new DeviceServiceBlockingStub(channel, callOptions);
    }

    /**
     * Blocks the calling thread until the response arrives. A non-OK status surfaces as a
     * StatusRuntimeException rather than as a return value.
     */
    public fennelin.api.device.v1.UploadDeviceInfoResponse uploadDeviceInfo(fennelin.api.device.v1.UploadDeviceInfoRequest request) {
      return io.grpc.stub.ClientCalls.blockingUnaryCall(
          getChannel(), getUploadDeviceInfoMethod(), getCallOptions(), request);
    }

    /**
     * Same blocking behaviour as uploadDeviceInfo, including an exception on a non-OK status.
     */
    public fennelin.api.device.v1.UploadDevicePushTokenResponse uploadDevicePushToken(fennelin.api.device.v1.UploadDevicePushTokenRequest request) {
      return io.grpc.stub.ClientCalls.blockingUnaryCall(
          getChannel(), getUploadDevicePushTokenMethod(), getCallOptions(), request);
    }

    public fennelin.api.device.v1.UploadPermissionsResponse uploadPermissions(fennelin.api.device.v1.UploadPermissionsRequest request) {
      return io.grpc.stub.ClientCalls.blockingUnaryCall(
          getChannel(), getUploadPermissionsMethod(), getCallOptions(), request);
    }
  }

  /**
   * A stub to allow clients to do ListenableFuture-style rpc calls to service DeviceService.
   */
  public static final class DeviceServiceFutureStub
      extends io.grpc.stub.AbstractFutureStub<DeviceServiceFutureStub> {
    private DeviceServiceFutureStub(
        io.grpc.Channel channel, io.grpc.CallOptions callOptions) {
      super(channel, callOptions);
    }

    @java.lang.Override
    protected DeviceServiceFutureStub build(
        io.grpc.Channel channel, io.grpc.CallOptions callOptions) {
      return new DeviceServiceFutureStub(channel, callOptions);
    }

    /**
     * The future completes with the response or fails with the call's status. Cancelling the
     * future cancels the underlying call.
     */
    public com.google.common.util.concurrent.ListenableFuture<fennelin.api.device.v1.UploadDeviceInfoResponse> uploadDeviceInfo(
        fennelin.api.device.v1.UploadDeviceInfoRequest request) {
      return io.grpc.stub.ClientCalls.futureUnaryCall(
          getChannel().newCall(getUploadDeviceInfoMethod(), getCallOptions()), request);
    }

    public com.google.common.util.concurrent.ListenableFuture<fennelin.api.device.v1.UploadDevicePushTokenResponse> uploadDevicePushToken(
        fennelin.api.device.v1.UploadDevicePushTokenRequest request) {
      return io.grpc.stub.ClientCalls.futureUnaryCall(
          getChannel().newCall(getUploadDevicePushTokenMethod(), getCallOptions()), request);
    }

    public com.google.common.util.concurrent.ListenableFuture<fennelin.api.device.v1.UploadPermissionsResponse> uploadPermissions(
        fennelin.api.device.v1.UploadPermissionsRequest request) {
      return io.grpc.stub.ClientCalls.futureUnaryCall(
          getChannel().newCall(getUploadPermissionsMethod(), getCallOptions()), request);
    }
  }

  /**
   * These ids link bindService to the switch in invoke. Each must be distinct and must have a case
   * there, or the call fails with an AssertionError.
   */
  private static final int METHODID_UPLOAD_DEVICE_INFO = 0;
  private static final int METHODID_UPLOAD_DEVICE_PUSH_TOKEN = 1;
  private static final int METHODID_UPLOAD_PERMISSIONS = 2;

  /**
   * The class implements all four server handler interfaces so that one class can back any call
   * kind. Every method here is unary, so only the single-request invoke is reached.
   */
  private static final class MethodHandlers<Req, Resp> implements
      io.grpc.stub.ServerCalls.UnaryMethod<Req, Resp>,
      io.grpc.stub.ServerCalls.ServerStreamingMethod<Req, Resp>,
      io.grpc.stub.ServerCalls.ClientStreamingMethod<Req, Resp>,
      io.grpc.stub.ServerCalls.BidiStreamingMethod<Req, Resp> {
    /**
     * This is the service instance that bindService ran on; each dispatched call goes to its
     * overridden handlers.
     */
    private final DeviceServiceImplBase serviceImpl;
    private final int methodId;

    MethodHandlers(DeviceServiceImplBase serviceImpl, int methodId) {
      this.serviceImpl = serviceImpl;
      this.methodId = methodId;
    }

    /**
     * The unchecked casts hold because bindService only pairs an id with the descriptor whose
     * request and response types match that case. For example, id 1 always arrives carrying
     * UploadDevicePushToken messages.
     */
    @java.lang.Override
    @java.lang.SuppressWarnings("unchecked")
    public void invoke(Req request, io.grpc.stub.StreamObserver<Resp> responseObserver) {
      switch (methodId) {
        case METHODID_UPLOAD_DEVICE_INFO:
          serviceImpl.uploadDeviceInfo((fennelin.api.device.v1.UploadDeviceInfoRequest) request,
              (io.grpc.stub.StreamObserver<fennelin.api.device.v1.UploadDeviceInfoResponse>) responseObserver);
          break;
        case METHODID_UPLOAD_DEVICE_PUSH_TOKEN:
          serviceImpl.uploadDevicePushToken((fennelin.api.device.v1.UploadDevicePushTokenRequest) request,
              (io.grpc.stub.StreamObserver<fennelin.api.device.v1.UploadDevicePushTokenResponse>) responseObserver);
          break;
        case METHODID_UPLOAD_PERMISSIONS:
          serviceImpl.uploadPermissions((fennelin.api.device.v1.UploadPermissionsRequest) request,
              (io.grpc.stub.StreamObserver<fennelin.api.device.v1.UploadPermissionsResponse>) responseObserver);
          break;
        // Reached only if an id was bound without a matching case, which means bindService and
        // this switch have drifted apart.
        default:
          throw new AssertionError();
      }
    }

    /**
     * This overload serves client-streaming and bidi calls. None are bound, so every id reaches
     * default and throws.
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
   * This cached descriptor lists all three methods and is filled on first use by
   * getServiceDescriptor.
   */
  private static volatile io.grpc.ServiceDescriptor serviceDescriptor;

  /**
   * Uses the same double-checked locking as the method getters, reading the volatile field into a
   * local.
   */
  public static io.grpc.ServiceDescriptor getServiceDescriptor() {
    io.grpc.ServiceDescriptor result = serviceDescriptor;
    if (result == null) {
      synchronized (DeviceServiceGrpc.class) {
        result = serviceDescriptor;
        if (result == null) {
          // The getters called here take the same class lock again, which Java allows on the
          // holding thread. Building this descriptor also builds any method descriptor not yet
          // created. It shares those instances with the stubs and with bindService.
          serviceDescriptor = result = io.grpc.ServiceDescriptor.newBuilder(SERVICE_NAME)
              .addMethod(getUploadDeviceInfoMethod())
              .addMethod(getUploadDevicePushTokenMethod())
              .addMethod(getUploadPermissionsMethod())
              .build();
        }
      }
    }
    // Returns the local copy, so a caller never sees a null after initialisation has completed.
    return result;
  }
}

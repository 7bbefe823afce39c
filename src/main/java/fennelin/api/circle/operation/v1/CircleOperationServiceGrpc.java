/*
 * Defines the gRPC bindings for a service of ten unary calls, serving both the client and the
 * server side. Ten method descriptors are the shared core. Each is built once under the class
 * lock, cached in a volatile static field, and then reused by the service descriptor, by the
 * server base class and by the three client stubs. On the server, bindService pairs each
 * descriptor with a MethodHandlers holding an integer id, and that handler's switch forwards each
 * decoded request to the matching overridable method of the implementation. On the client, the
 * async, blocking and future stubs send the same requests and differ only in how the single
 * response comes back.
 */
package fennelin.api.circle.operation.v1;

import static io.grpc.MethodDescriptor.generateFullMethodName;
import static io.grpc.stub.ClientCalls.asyncUnaryCall;
import static io.grpc.stub.ClientCalls.blockingUnaryCall;
import static io.grpc.stub.ClientCalls.futureUnaryCall;
import static io.grpc.stub.ServerCalls.asyncUnaryCall;
import static io.grpc.stub.ServerCalls.asyncUnimplementedUnaryCall;

/**
 * Holds only static state and static nested types, so callers never need an instance. They reach
 * descriptors through the getters and clients through newStub, newBlockingStub and newFutureStub.
 */
public final class CircleOperationServiceGrpc {

  /**
   * Private and empty, so this holder can never be instantiated; everything is reached statically.
   */
  private CircleOperationServiceGrpc() {}

  /**
   * Must equal the service part of every method's full name. The descriptor getters repeat this
   * text as literals instead of using the constant, so a rename has to change all eleven places
   * together. Otherwise the ServiceDescriptor builder in getServiceDescriptor rejects the
   * mismatched method names when it builds.
   */
  public static final String SERVICE_NAME = "fennelin.api.circle.operation.v1.CircleOperationService";

  // Static method descriptors that strictly reflect the proto.
  private static volatile io.grpc.MethodDescriptor<fennelin.api.circle.operation.v1.GetPostStatsRequest,
      fennelin.api.circle.operation.v1.GetPostStatsResponse> getGetPostStatsMethod;

  /**
   * Returns the descriptor for the unary GetPostStats call, built once and then shared. Its full
   * name joins the service and method with a slash:
   * "fennelin.api.circle.operation.v1.CircleOperationService/GetPostStats". Client and server
   * match calls by this path, so changing either part breaks calls against a peer using the old
   * name. The marshallers parse incoming bytes using the default instances as prototypes, so the
   * request and response types here must be the ones the peer sends.
   */
  public static io.grpc.MethodDescriptor<fennelin.api.circle.operation.v1.GetPostStatsRequest,
      fennelin.api.circle.operation.v1.GetPostStatsResponse> getGetPostStatsMethod() {
    // The volatile field is copied into this local so that the fast path reads it only once. After
    // the first build, every caller returns from here without taking the lock.
    io.grpc.MethodDescriptor<fennelin.api.circle.operation.v1.GetPostStatsRequest, fennelin.api.circle.operation.v1.GetPostStatsResponse> getGetPostStatsMethod;
    // First check, without the lock. A non-null value was published through a volatile write, so
    // the descriptor it points to is seen fully built.
    if ((getGetPostStatsMethod = CircleOperationServiceGrpc.getGetPostStatsMethod) == null) {
      // Locks the class object, the same monitor that every other descriptor getter and
      // getServiceDescriptor use. At most one of these builds therefore runs at a time across the
      // whole class.
      synchronized (CircleOperationServiceGrpc.class) {
        // Second check, under the lock. Two threads can both see null at the first check, and this
        // re-read lets only the first of them build, so all callers end up sharing one instance.
        if ((getGetPostStatsMethod = CircleOperationServiceGrpc.getGetPostStatsMethod) == null) {
          // The field and the local are assigned in one expression. UNARY fixes the call to
          // exactly one request and one response message, which is what the asyncUnaryCall,
          // blockingUnaryCall and futureUnaryCall helpers used throughout this class expect.
          CircleOperationServiceGrpc.getGetPostStatsMethod = getGetPostStatsMethod =
              io.grpc.MethodDescriptor.<fennelin.api.circle.operation.v1.GetPostStatsRequest, fennelin.api.circle.operation.v1.GetPostStatsResponse>newBuilder()
              .setType(io.grpc.MethodDescriptor.MethodType.UNARY)
              .setFullMethodName(generateFullMethodName(
                  "fennelin.api.circle.operation.v1.CircleOperationService", "GetPostStats"))
              .setSampledToLocalTracing(true)
              .setRequestMarshaller(io.grpc.protobuf.lite.ProtoLiteUtils.marshaller(
                  fennelin.api.circle.operation.v1.GetPostStatsRequest.getDefaultInstance()))
              .setResponseMarshaller(io.grpc.protobuf.lite.ProtoLiteUtils.marshaller(
                  fennelin.api.circle.operation.v1.GetPostStatsResponse.getDefaultInstance()))
                  .build();
        }
      }
    }
    // Every call after the first returns the identical instance, so the service descriptor, the
    // server binding and the stubs all refer to the same object for GetPostStats.
    return getGetPostStatsMethod;
  }

  /**
   * Cache for the GetReportedPosts descriptor. It is null until its getter first runs, and it is
   * written only while the class lock is held.
   */
  private static volatile io.grpc.MethodDescriptor<fennelin.api.circle.operation.v1.GetReportedPostsRequest,
      fennelin.api.circle.operation.v1.GetReportedPostsResponse> getGetReportedPostsMethod;

  /**
   * Builds and caches the descriptor for ".../CircleOperationService/GetReportedPosts" with the
   * same once-only locking as GetPostStats. Its marshallers parse with the GetReportedPosts
   * request and response prototypes.
   */
  public static io.grpc.MethodDescriptor<fennelin.api.circle.operation.v1.GetReportedPostsRequest,
      fennelin.api.circle.operation.v1.GetReportedPostsResponse> getGetReportedPostsMethod() {
    io.grpc.MethodDescriptor<fennelin.api.circle.operation.v1.GetReportedPostsRequest, fennelin.api.circle.operation.v1.GetReportedPostsResponse> getGetReportedPostsMethod;
    // Lock-free fast path: once the field is set, this getter costs a single volatile read.
    if ((getGetReportedPostsMethod = CircleOperationServiceGrpc.getGetReportedPostsMethod) == null) {
      synchronized (CircleOperationServiceGrpc.class) {
        if ((getGetReportedPostsMethod = CircleOperationServiceGrpc.getGetReportedPostsMethod) == null) {
          // Only the method-name literal and the two message types differ from the other getters.
          // Changing the literal changes the path that clients and servers match on.
          CircleOperationServiceGrpc.getGetReportedPostsMethod = getGetReportedPostsMethod =
              io.grpc.MethodDescriptor.<fennelin.api.circle.operation.v1.GetReportedPostsRequest, fennelin.api.circle.operation.v1.GetReportedPostsResponse>newBuilder()
              .setType(io.grpc.MethodDescriptor.MethodType.UNARY)
              .setFullMethodName(generateFullMethodName(
                  "fennelin.api.circle.operation.v1.CircleOperationService", "GetReportedPosts"))
              .setSampledToLocalTracing(true)
              .setRequestMarshaller(io.grpc.protobuf.lite.ProtoLiteUtils.marshaller(
                  fennelin.api.circle.operation.v1.GetReportedPostsRequest.getDefaultInstance()))
              .setResponseMarshaller(io.grpc.protobuf.lite.ProtoLiteUtils.marshaller(
                  fennelin.api.circle.operation.v1.GetReportedPostsResponse.getDefaultInstance()))
                  .build();
        }
      }
    }
    // Returns the shared instance that bindService and all three stubs use for GetReportedPosts.
    return getGetReportedPostsMethod;
  }

  /**
   * Cache for the GetReportedComments descriptor, filled on first use under the class lock.
   */
  private static volatile io.grpc.MethodDescriptor<fennelin.api.circle.operation.v1.GetReportedCommentsRequest,
      fennelin.api.circle.operation.v1.GetReportedCommentsResponse> getGetReportedCommentsMethod;

  /**
   * Returns the unary descriptor whose full name ends in "/GetReportedComments". It is built the
   * first time through and shared on every later call.
   */
  public static io.grpc.MethodDescriptor<fennelin.api.circle.operation.v1.GetReportedCommentsRequest,
      fennelin.api.circle.operation.v1.GetReportedCommentsResponse> getGetReportedCommentsMethod() {
    io.grpc.MethodDescriptor<fennelin.api.circle.operation.v1.GetReportedCommentsRequest, fennelin.api.circle.operation.v1.GetReportedCommentsResponse> getGetReportedCommentsMethod;
    if ((getGetReportedCommentsMethod = CircleOperationServiceGrpc.getGetReportedCommentsMethod) == null) {
      synchronized (CircleOperationServiceGrpc.class) {
        // The re-check under the lock keeps a second builder from replacing an instance that
        // another thread has already handed out.
        if ((getGetReportedCommentsMethod = CircleOperationServiceGrpc.getGetReportedCommentsMethod) == null) {
          CircleOperationServiceGrpc.getGetReportedCommentsMethod = getGetReportedCommentsMethod =
              io.grpc.MethodDescriptor.<fennelin.api.circle.operation.v1.GetReportedCommentsRequest, fennelin.api.circle.operation.v1.GetReportedCommentsResponse>newBuilder()
              .setType(io.grpc.MethodDescriptor.MethodType.UNARY)
              .setFullMethodName(generateFullMethodName(
                  "fennelin.api.circle.operation.v1.CircleOperationService", "GetReportedComments"))
              .setSampledToLocalTracing(true)
              .setRequestMarshaller(io.grpc.protobuf.lite.ProtoLiteUtils.marshaller(
                  fennelin.api.circle.operation.v1.GetReportedCommentsRequest.getDefaultInstance()))
              .setResponseMarshaller(io.grpc.protobuf.lite.ProtoLiteUtils.marshaller(
                  fennelin.api.circle.operation.v1.GetReportedCommentsResponse.getDefaultInstance()))
                  .build();
        }
      }
    }
    // The same object is returned to the service descriptor, to bindService and to the stubs.
    return getGetReportedCommentsMethod;
  }

  /**
   * Cache for the GetPostReports descriptor. It stays null until the getter runs and never changes
   * after that.
   */
  private static volatile io.grpc.MethodDescriptor<fennelin.api.circle.operation.v1.GetPostReportsRequest,
      fennelin.api.circle.operation.v1.GetPostReportsResponse> getGetPostReportsMethod;

  /**
   * Returns the shared unary descriptor for "/GetPostReports". Its request marshaller parses
   * incoming bytes with the GetPostReportsRequest default instance as the prototype.
   */
  public static io.grpc.MethodDescriptor<fennelin.api.circle.operation.v1.GetPostReportsRequest,
      fennelin.api.circle.operation.v1.GetPostReportsResponse> getGetPostReportsMethod() {
    io.grpc.MethodDescriptor<fennelin.api.circle.operation.v1.GetPostReportsRequest, fennelin.api.circle.operation.v1.GetPostReportsResponse> getGetPostReportsMethod;
    if ((getGetPostReportsMethod = CircleOperationServiceGrpc.getGetPostReportsMethod) == null) {
      synchronized (CircleOperationServiceGrpc.class) {
        if ((getGetPostReportsMethod = CircleOperationServiceGrpc.getGetPostReportsMethod) == null) {
          // The volatile write here publishes the fully built descriptor, so a thread that later
          // takes the fast path never sees one that is only partly set up.
          CircleOperationServiceGrpc.getGetPostReportsMethod = getGetPostReportsMethod =
              io.grpc.MethodDescriptor.<fennelin.api.circle.operation.v1.GetPostReportsRequest, fennelin.api.circle.operation.v1.GetPostReportsResponse>newBuilder()
              .setType(io.grpc.MethodDescriptor.MethodType.UNARY)
              .setFullMethodName(generateFullMethodName(
                  "fennelin.api.circle.operation.v1.CircleOperationService", "GetPostReports"))
              .setSampledToLocalTracing(true)
              .setRequestMarshaller(io.grpc.protobuf.lite.ProtoLiteUtils.marshaller(
                  fennelin.api.circle.operation.v1.GetPostReportsRequest.getDefaultInstance()))
              .setResponseMarshaller(io.grpc.protobuf.lite.ProtoLiteUtils.marshaller(
                  fennelin.api.circle.operation.v1.GetPostReportsResponse.getDefaultInstance()))
                  .build();
        }
      }
    }
    // This instance is the one that the GetPostReports entry in bindService pairs with id 3.
    return getGetPostReportsMethod;
  }

  /**
   * Cache for the GetCommentReports descriptor, set once under the class lock.
   */
  private static volatile io.grpc.MethodDescriptor<fennelin.api.circle.operation.v1.GetCommentReportsRequest,
      fennelin.api.circle.operation.v1.GetCommentReportsResponse> getGetCommentReportsMethod;

  /**
   * Returns the shared unary descriptor for "/GetCommentReports", built with the same
   * double-checked locking as the other getters.
   */
  public static io.grpc.MethodDescriptor<fennelin.api.circle.operation.v1.GetCommentReportsRequest,
      fennelin.api.circle.operation.v1.GetCommentReportsResponse> getGetCommentReportsMethod() {
    io.grpc.MethodDescriptor<fennelin.api.circle.operation.v1.GetCommentReportsRequest, fennelin.api.circle.operation.v1.GetCommentReportsResponse> getGetCommentReportsMethod;
    if ((getGetCommentReportsMethod = CircleOperationServiceGrpc.getGetCommentReportsMethod) == null) {
      synchronized (CircleOperationServiceGrpc.class) {
        if ((getGetCommentReportsMethod = CircleOperationServiceGrpc.getGetCommentReportsMethod) == null) {
          // The marshallers come from the lite protobuf runtime, parsing with the default
          // instances of GetCommentReportsRequest and GetCommentReportsResponse.
          CircleOperationServiceGrpc.getGetCommentReportsMethod = getGetCommentReportsMethod =
              io.grpc.MethodDescriptor.<fennelin.api.circle.operation.v1.GetCommentReportsRequest, fennelin.api.circle.operation.v1.GetCommentReportsResponse>newBuilder()
              .setType(io.grpc.MethodDescriptor.MethodType.UNARY)
              .setFullMethodName(generateFullMethodName(
                  "fennelin.api.circle.operation.v1.CircleOperationService", "GetCommentReports"))
              .setSampledToLocalTracing(true)
              .setRequestMarshaller(io.grpc.protobuf.lite.ProtoLiteUtils.marshaller(
                  fennelin.api.circle.operation.v1.GetCommentReportsRequest.getDefaultInstance()))
              .setResponseMarshaller(io.grpc.protobuf.lite.ProtoLiteUtils.marshaller(
                  fennelin.api.circle.operation.v1.GetCommentReportsResponse.getDefaultInstance()))
                  .build();
        }
      }
    }
    // Later calls return this same object without locking.
    return getGetCommentReportsMethod;
  }

  /**
   * Cache for the GetPostReportedComments descriptor; null until the first call.
   */
  private static volatile io.grpc.MethodDescriptor<fennelin.api.circle.operation.v1.GetPostReportedCommentsRequest,
      fennelin.api.circle.operation.v1.GetPostReportedCommentsResponse> getGetPostReportedCommentsMethod;

  /**
   * Returns the shared unary descriptor for "/GetPostReportedComments". It pairs that request type
   * with that response type for every stub and for the server binding.
   */
  public static io.grpc.MethodDescriptor<fennelin.api.circle.operation.v1.GetPostReportedCommentsRequest,
      fennelin.api.circle.operation.v1.GetPostReportedCommentsResponse> getGetPostReportedCommentsMethod() {
    io.grpc.MethodDescriptor<fennelin.api.circle.operation.v1.GetPostReportedCommentsRequest, fennelin.api.circle.operation.v1.GetPostReportedCommentsResponse> getGetPostReportedCommentsMethod;
    if ((getGetPostReportedCommentsMethod = CircleOperationServiceGrpc.getGetPostReportedCommentsMethod) == null) {
      synchronized (CircleOperationServiceGrpc.class) {
        if ((getGetPostReportedCommentsMethod = CircleOperationServiceGrpc.getGetPostReportedCommentsMethod) == null) {
          // Only the first thread to reach this line under the lock builds the descriptor; any
          // later thread finds the field already set at the re-check.
          CircleOperationServiceGrpc.getGetPostReportedCommentsMethod = getGetPostReportedCommentsMethod =
              io.grpc.MethodDescriptor.<fennelin.api.circle.operation.v1.GetPostReportedCommentsRequest, fennelin.api.circle.operation.v1.GetPostReportedCommentsResponse>newBuilder()
              .setType(io.grpc.MethodDescriptor.MethodType.UNARY)
              .setFullMethodName(generateFullMethodName(
                  "fennelin.api.circle.operation.v1.CircleOperationService", "GetPostReportedComments"))
              .setSampledToLocalTracing(true)
              .setRequestMarshaller(io.grpc.protobuf.lite.ProtoLiteUtils.marshaller(
                  fennelin.api.circle.operation.v1.GetPostReportedCommentsRequest.getDefaultInstance()))
              .setResponseMarshaller(io.grpc.protobuf.lite.ProtoLiteUtils.marshaller(
                  fennelin.api.circle.operation.v1.GetPostReportedCommentsResponse.getDefaultInstance()))
                  .build();
        }
      }
    }
    // This is the instance bound to handler id 5 in bindService.
    return getGetPostReportedCommentsMethod;
  }

  /**
   * Cache for the Block descriptor, written once under the class lock.
   */
  private static volatile io.grpc.MethodDescriptor<fennelin.api.circle.operation.v1.BlockRequest,
      fennelin.api.circle.operation.v1.BlockResponse> getBlockMethod;

  /**
   * Returns the shared unary descriptor whose full name ends in "/Block", built lazily on the
   * first call.
   */
  public static io.grpc.MethodDescriptor<fennelin.api.circle.operation.v1.BlockRequest,
      fennelin.api.circle.operation.v1.BlockResponse> getBlockMethod() {
    io.grpc.MethodDescriptor<fennelin.api.circle.operation.v1.BlockRequest, fennelin.api.circle.operation.v1.BlockResponse> getBlockMethod;
    if ((getBlockMethod = CircleOperationServiceGrpc.getBlockMethod) == null) {
      synchronized (CircleOperationServiceGrpc.class) {
        if ((getBlockMethod = CircleOperationServiceGrpc.getBlockMethod) == null) {
          // The name passed to generateFullMethodName is "Block". The server routes incoming calls
          // by this exact path.
          CircleOperationServiceGrpc.getBlockMethod = getBlockMethod =
              io.grpc.MethodDescriptor.<fennelin.api.circle.operation.v1.BlockRequest, fennelin.api.circle.operation.v1.BlockResponse>newBuilder()
              .setType(io.grpc.MethodDescriptor.MethodType.UNARY)
              .setFullMethodName(generateFullMethodName(
                  "fennelin.api.circle.operation.v1.CircleOperationService", "Block"))
              .setSampledToLocalTracing(true)
              .setRequestMarshaller(io.grpc.protobuf.lite.ProtoLiteUtils.marshaller(
                  fennelin.api.circle.operation.v1.BlockRequest.getDefaultInstance()))
              .setResponseMarshaller(io.grpc.protobuf.lite.ProtoLiteUtils.marshaller(
                  fennelin.api.circle.operation.v1.BlockResponse.getDefaultInstance()))
                  .build();
        }
      }
    }
    // Returns the Block descriptor that bindService pairs with id 6 and that all three stubs use
    // to open calls.
    return getBlockMethod;
  }

  /**
   * Cache for the Unblock descriptor; set once and then read without locking.
   */
  private static volatile io.grpc.MethodDescriptor<fennelin.api.circle.operation.v1.UnblockRequest,
      fennelin.api.circle.operation.v1.UnblockResponse> getUnblockMethod;

  /**
   * Returns the shared unary descriptor for "/Unblock", built on first use with the Unblock
   * request and response prototypes.
   */
  public static io.grpc.MethodDescriptor<fennelin.api.circle.operation.v1.UnblockRequest,
      fennelin.api.circle.operation.v1.UnblockResponse> getUnblockMethod() {
    io.grpc.MethodDescriptor<fennelin.api.circle.operation.v1.UnblockRequest, fennelin.api.circle.operation.v1.UnblockResponse> getUnblockMethod;
    if ((getUnblockMethod = CircleOperationServiceGrpc.getUnblockMethod) == null) {
      synchronized (CircleOperationServiceGrpc.class) {
        if ((getUnblockMethod = CircleOperationServiceGrpc.getUnblockMethod) == null) {
          // Follows the same once-only build as every other getter here: check, lock, re-check,
          // then publish through the volatile field.
          CircleOperationServiceGrpc.getUnblockMethod = getUnblockMethod =
              io.grpc.MethodDescriptor.<fennelin.api.circle.operation.v1.UnblockRequest, fennelin.api.circle.operation.v1.UnblockResponse>newBuilder()
              .setType(io.grpc.MethodDescriptor.MethodType.UNARY)
              .setFullMethodName(generateFullMethodName(
                  "fennelin.api.circle.operation.v1.CircleOperationService", "Unblock"))
              .setSampledToLocalTracing(true)
              .setRequestMarshaller(io.grpc.protobuf.lite.ProtoLiteUtils.marshaller(
                  fennelin.api.circle.operation.v1.UnblockRequest.getDefaultInstance()))
              .setResponseMarshaller(io.grpc.protobuf.lite.ProtoLiteUtils.marshaller(
                  fennelin.api.circle.operation.v1.UnblockResponse.getDefaultInstance()))
                  .build();
        }
      }
    }
    // The same instance is used for id 7 on the server and by every stub.
    return getUnblockMethod;
  }

  /**
   * Cache for the ProcessReport descriptor, null until the first call.
   */
  private static volatile io.grpc.MethodDescriptor<fennelin.api.circle.operation.v1.ProcessReportRequest,
      fennelin.api.circle.operation.v1.ProcessReportResponse> getProcessReportMethod;

  /**
   * Returns the shared unary descriptor for "/ProcessReport", built under the class lock the first
   * time through.
   */
  public static io.grpc.MethodDescriptor<fennelin.api.circle.operation.v1.ProcessReportRequest,
      fennelin.api.circle.operation.v1.ProcessReportResponse> getProcessReportMethod() {
    io.grpc.MethodDescriptor<fennelin.api.circle.operation.v1.ProcessReportRequest, fennelin.api.circle.operation.v1.ProcessReportResponse> getProcessReportMethod;
    if ((getProcessReportMethod = CircleOperationServiceGrpc.getProcessReportMethod) == null) {
      synchronized (CircleOperationServiceGrpc.class) {
        if ((getProcessReportMethod = CircleOperationServiceGrpc.getProcessReportMethod) == null) {
          // The request marshaller decodes bytes into ProcessReportRequest. This is why
          // MethodHandlers can cast the request for id 8 to that type.
          CircleOperationServiceGrpc.getProcessReportMethod = getProcessReportMethod =
              io.grpc.MethodDescriptor.<fennelin.api.circle.operation.v1.ProcessReportRequest, fennelin.api.circle.operation.v1.ProcessReportResponse>newBuilder()
              .setType(io.grpc.MethodDescriptor.MethodType.UNARY)
              .setFullMethodName(generateFullMethodName(
                  "fennelin.api.circle.operation.v1.CircleOperationService", "ProcessReport"))
              .setSampledToLocalTracing(true)
              .setRequestMarshaller(io.grpc.protobuf.lite.ProtoLiteUtils.marshaller(
                  fennelin.api.circle.operation.v1.ProcessReportRequest.getDefaultInstance()))
              .setResponseMarshaller(io.grpc.protobuf.lite.ProtoLiteUtils.marshaller(
                  fennelin.api.circle.operation.v1.ProcessReportResponse.getDefaultInstance()))
                  .build();
        }
      }
    }
    // Returns the cached instance; later calls skip the lock.
    return getProcessReportMethod;
  }

  /**
   * Cache for the GetAccountDetail descriptor, the tenth and last of the method descriptors.
   */
  private static volatile io.grpc.MethodDescriptor<fennelin.api.circle.operation.v1.GetAccountDetailRequest,
      fennelin.api.circle.operation.v1.GetAccountDetailResponse> getGetAccountDetailMethod;

  /**
   * Returns the shared unary descriptor for "/GetAccountDetail", built lazily and then reused.
   */
  public static io.grpc.MethodDescriptor<fennelin.api.circle.operation.v1.GetAccountDetailRequest,
      fennelin.api.circle.operation.v1.GetAccountDetailResponse> getGetAccountDetailMethod() {
    io.grpc.MethodDescriptor<fennelin.api.circle.operation.v1.GetAccountDetailRequest, fennelin.api.circle.operation.v1.GetAccountDetailResponse> getGetAccountDetailMethod;
    if ((getGetAccountDetailMethod = CircleOperationServiceGrpc.getGetAccountDetailMethod) == null) {
      synchronized (CircleOperationServiceGrpc.class) {
        if ((getGetAccountDetailMethod = CircleOperationServiceGrpc.getGetAccountDetailMethod) == null) {
          // Built last of the ten in source order, but each getter is independent, so build order
          // follows whichever getter is called first.
          CircleOperationServiceGrpc.getGetAccountDetailMethod = getGetAccountDetailMethod =
              io.grpc.MethodDescriptor.<fennelin.api.circle.operation.v1.GetAccountDetailRequest, fennelin.api.circle.operation.v1.GetAccountDetailResponse>newBuilder()
              .setType(io.grpc.MethodDescriptor.MethodType.UNARY)
              .setFullMethodName(generateFullMethodName(
                  "fennelin.api.circle.operation.v1.CircleOperationService", "GetAccountDetail"))
              .setSampledToLocalTracing(true)
              .setRequestMarshaller(io.grpc.protobuf.lite.ProtoLiteUtils.marshaller(
                  fennelin.api.circle.operation.v1.GetAccountDetailRequest.getDefaultInstance()))
              .setResponseMarshaller(io.grpc.protobuf.lite.ProtoLiteUtils.marshaller(
                  fennelin.api.circle.operation.v1.GetAccountDetailResponse.getDefaultInstance()))
                  .build();
        }
      }
    }
    // This instance is the one the service descriptor lists tenth and bindService pairs with id 9.
    return getGetAccountDetailMethod;
  }

  /**
   * Creates a new async stub that supports all call types for the service
   */
  public static CircleOperationServiceStub newStub(io.grpc.Channel channel) {
    // The anonymous factory lets the library create the stub, starting from default call options.
    // Later option changes on the stub go through build and make copies, so the original stub is
    // never changed.
    return CircleOperationServiceStub.newStub(
        new io.grpc.stub.AbstractStub.StubFactory<CircleOperationServiceStub>() {
          @java.lang.Override
          public CircleOperationServiceStub newStub(io.grpc.Channel channel, io.grpc.CallOptions callOptions) {
            return new CircleOperationServiceStub(channel, callOptions);
          }
        }, channel);
  }

  /**
   * Creates a new blocking-style stub that supports unary and streaming output calls on the service
   */
  public static CircleOperationServiceBlockingStub newBlockingStub(
      io.grpc.Channel channel) {
    // Uses the same factory pattern as newStub, but the result waits on the calling thread for
    // each response.
    return CircleOperationServiceBlockingStub.newStub(
        new io.grpc.stub.AbstractStub.StubFactory<CircleOperationServiceBlockingStub>() {
          @java.lang.Override
          public CircleOperationServiceBlockingStub newStub(io.grpc.Channel channel, io.grpc.CallOptions callOptions) {
            return new CircleOperationServiceBlockingStub(channel, callOptions);
          }
        }, channel);
  }

  /**
   * Creates a new ListenableFuture-style stub that supports unary calls on the service
   */
  public static CircleOperationServiceFutureStub newFutureStub(
      io.grpc.Channel channel) {
    // Uses the same factory pattern; each call on the result returns a ListenableFuture instead of
    // waiting.
    return CircleOperationServiceFutureStub.newStub(
        new io.grpc.stub.AbstractStub.StubFactory<CircleOperationServiceFutureStub>() {
          @java.lang.Override
          public CircleOperationServiceFutureStub newStub(io.grpc.Channel channel, io.grpc.CallOptions callOptions) {
            return new CircleOperationServiceFutureStub(channel, callOptions);
          }
        }, channel);
  }

  /**
   * To serve, subclass this class and override the calls the server supports, then register the
   * instance with a server. Any call left as is gets the UNIMPLEMENTED status through
   * asyncUnimplementedUnaryCall, and its request is ignored.
   */
  public static abstract class CircleOperationServiceImplBase implements io.grpc.BindableService {

    /**
     * Default for GetPostStats: the client sees UNIMPLEMENTED. An override should finish by
     * calling onNext once and then onCompleted on responseObserver, or by calling onError.
     */
    public void getPostStats(fennelin.api.circle.operation.v1.GetPostStatsRequest request,
        io.grpc.stub.StreamObserver<fennelin.api.circle.operation.v1.GetPostStatsResponse> responseObserver) {
      asyncUnimplementedUnaryCall(getGetPostStatsMethod(), responseObserver);
    }

    public void getReportedPosts(fennelin.api.circle.operation.v1.GetReportedPostsRequest request,
        io.grpc.stub.StreamObserver<fennelin.api.circle.operation.v1.GetReportedPostsResponse> responseObserver) {
      // Passes the GetReportedPosts descriptor so that the UNIMPLEMENTED status names the right
      // method.
      asyncUnimplementedUnaryCall(getGetReportedPostsMethod(), responseObserver);
    }

    public void getReportedComments(fennelin.api.circle.operation.v1.GetReportedCommentsRequest request,
        io.grpc.stub.StreamObserver<fennelin.api.circle.operation.v1.GetReportedCommentsResponse> responseObserver) {
      // Unless overridden, every GetReportedComments call fails with UNIMPLEMENTED.
      asyncUnimplementedUnaryCall(getGetReportedCommentsMethod(), responseObserver);
    }

    public void getPostReports(fennelin.api.circle.operation.v1.GetPostReportsRequest request,
        io.grpc.stub.StreamObserver<fennelin.api.circle.operation.v1.GetPostReportsResponse> responseObserver) {
      // Default body for GetPostReports; it does not read the request.
      asyncUnimplementedUnaryCall(getGetPostReportsMethod(), responseObserver);
    }

    public void getCommentReports(fennelin.api.circle.operation.v1.GetCommentReportsRequest request,
        io.grpc.stub.StreamObserver<fennelin.api.circle.operation.v1.GetCommentReportsResponse> responseObserver) {
      // Default body for GetCommentReports; overriding it is all that is needed for the call to
      // start working, because bindService already routes to it.
      asyncUnimplementedUnaryCall(getGetCommentReportsMethod(), responseObserver);
    }

    public void getPostReportedComments(fennelin.api.circle.operation.v1.GetPostReportedCommentsRequest request,
        io.grpc.stub.StreamObserver<fennelin.api.circle.operation.v1.GetPostReportedCommentsResponse> responseObserver) {
      // Default body for GetPostReportedComments, answered with UNIMPLEMENTED.
      asyncUnimplementedUnaryCall(getGetPostReportedCommentsMethod(), responseObserver);
    }

    public void block(fennelin.api.circle.operation.v1.BlockRequest request,
        io.grpc.stub.StreamObserver<fennelin.api.circle.operation.v1.BlockResponse> responseObserver) {
      // Default body for Block; an override receives the decoded BlockRequest from MethodHandlers.
      asyncUnimplementedUnaryCall(getBlockMethod(), responseObserver);
    }

    public void unblock(fennelin.api.circle.operation.v1.UnblockRequest request,
        io.grpc.stub.StreamObserver<fennelin.api.circle.operation.v1.UnblockResponse> responseObserver) {
      // Default body for Unblock, answered with UNIMPLEMENTED.
      asyncUnimplementedUnaryCall(getUnblockMethod(), responseObserver);
    }

    public void processReport(fennelin.api.circle.operation.v1.ProcessReportRequest request,
        io.grpc.stub.StreamObserver<fennelin.api.circle.operation.v1.ProcessReportResponse> responseObserver) {
      // Default body for ProcessReport, answered with UNIMPLEMENTED.
      asyncUnimplementedUnaryCall(getProcessReportMethod(), responseObserver);
    }

    public void getAccountDetail(fennelin.api.circle.operation.v1.GetAccountDetailRequest request,
        io.grpc.stub.StreamObserver<fennelin.api.circle.operation.v1.GetAccountDetailResponse> responseObserver) {
      // Default body for GetAccountDetail, answered with UNIMPLEMENTED.
      asyncUnimplementedUnaryCall(getGetAccountDetailMethod(), responseObserver);
    }

    /**
     * Declared final so that subclasses cannot change how calls are routed. The gRPC builder
     * checks that every method in getServiceDescriptor has a handler here and that no extra
     * handler is bound, so a call added to only one of the two lists fails when this builds.
     */
    @java.lang.Override public final io.grpc.ServerServiceDefinition bindService() {
      // Each entry pairs a descriptor with a handler on this instance and an id. The id must
      // belong to the same call, because MethodHandlers picks the target by id alone. For example,
      // a call to ".../GetPostStats" reaches the handler built with METHODID_GET_POST_STATS (0),
      // which calls getPostStats.
      return io.grpc.ServerServiceDefinition.builder(getServiceDescriptor())
          .addMethod(
            getGetPostStatsMethod(),
            asyncUnaryCall(
              new MethodHandlers<
                fennelin.api.circle.operation.v1.GetPostStatsRequest,
                fennelin.api.circle.operation.v1.GetPostStatsResponse>(
                  this, METHODID_GET_POST_STATS)))
          .addMethod(
            getGetReportedPostsMethod(),
            asyncUnaryCall(
              new MethodHandlers<
                fennelin.api.circle.operation.v1.GetReportedPostsRequest,
                fennelin.api.circle.operation.v1.GetReportedPostsResponse>(
                  this, METHODID_GET_REPORTED_POSTS)))
          .addMethod(
            getGetReportedCommentsMethod(),
            asyncUnaryCall(
              new MethodHandlers<
                fennelin.api.circle.operation.v1.GetReportedCommentsRequest,
                fennelin.api.circle.operation.v1.GetReportedCommentsResponse>(
                  this, METHODID_GET_REPORTED_COMMENTS)))
          .addMethod(
            getGetPostReportsMethod(),
            asyncUnaryCall(
              new MethodHandlers<
                fennelin.api.circle.operation.v1.GetPostReportsRequest,
                fennelin.api.circle.operation.v1.GetPostReportsResponse>(
                  this, METHODID_GET_POST_REPORTS)))
          .addMethod(
            getGetCommentReportsMethod(),
            asyncUnaryCall(
              new MethodHandlers<
                fennelin.api.circle.operation.v1.GetCommentReportsRequest,
                fennelin.api.circle.operation.v1.GetCommentReportsResponse>(
                  this, METHODID_GET_COMMENT_REPORTS)))
          .addMethod(
            getGetPostReportedCommentsMethod(),
            asyncUnaryCall(
              new MethodHandlers<
                fennelin.api.circle.operation.v1.GetPostReportedCommentsRequest,
                fennelin.api.circle.operation.v1.GetPostReportedCommentsResponse>(
                  this, METHODID_GET_POST_REPORTED_COMMENTS)))
          .addMethod(
            getBlockMethod(),
            asyncUnaryCall(
              new MethodHandlers<
                fennelin.api.circle.operation.v1.BlockRequest,
                fennelin.api.circle.operation.v1.BlockResponse>(
                  this, METHODID_BLOCK)))
          .addMethod(
            getUnblockMethod(),
            asyncUnaryCall(
              new MethodHandlers<
                fennelin.api.circle.operation.v1.UnblockRequest,
                fennelin.api.circle.operation.v1.UnblockResponse>(
                  this, METHODID_UNBLOCK)))
          .addMethod(
            getProcessReportMethod(),
            asyncUnaryCall(
              new MethodHandlers<
                fennelin.api.circle.operation.v1.ProcessReportRequest,
                fennelin.api.circle.operation.v1.ProcessReportResponse>(
                  this, METHODID_PROCESS_REPORT)))
          .addMethod(
            getGetAccountDetailMethod(),
            asyncUnaryCall(
              new MethodHandlers<
                fennelin.api.circle.operation.v1.GetAccountDetailRequest,
                fennelin.api.circle.operation.v1.GetAccountDetailResponse>(
                  this, METHODID_GET_ACCOUNT_DETAIL)))
          .build();
    }
  }

  /**
   * Non-blocking client. Each method starts the call and returns at once, and the result arrives
   * later on the given observer. Instances cannot be changed; deadline and option changes return
   * copies built through build.
   */
  public static final class CircleOperationServiceStub extends io.grpc.stub.AbstractAsyncStub<CircleOperationServiceStub> {
    /**
     * Private, so instances come only from newStub's factory and from build.
     */
    private CircleOperationServiceStub(
        io.grpc.Channel channel, io.grpc.CallOptions callOptions) {
      super(channel, callOptions);
    }

    /**
     * AbstractStub calls this when an option method needs a copy carrying new CallOptions. It must
     * return this same stub type with exactly the given channel and options.
     */
    @java.lang.Override
    protected CircleOperationServiceStub build(
        io.grpc.Channel channel, io.grpc.CallOptions callOptions) {
      return new CircleOperationServiceStub(channel, callOptions);
    }

    /**
     * Opens a fresh ClientCall for each invocation using this stub's call options, then sends the
     * single request. The response reaches responseObserver through onNext and then onCompleted,
     * or a failure through onError.
     */
    public void getPostStats(fennelin.api.circle.operation.v1.GetPostStatsRequest request,
        io.grpc.stub.StreamObserver<fennelin.api.circle.operation.v1.GetPostStatsResponse> responseObserver) {
      asyncUnaryCall(
          getChannel().newCall(getGetPostStatsMethod(), getCallOptions()), request, responseObserver);
    }

    public void getReportedPosts(fennelin.api.circle.operation.v1.GetReportedPostsRequest request,
        io.grpc.stub.StreamObserver<fennelin.api.circle.operation.v1.GetReportedPostsResponse> responseObserver) {
      // Same flow for GetReportedPosts; the descriptor's marshallers encode the request and decode
      // the reply.
      asyncUnaryCall(
          getChannel().newCall(getGetReportedPostsMethod(), getCallOptions()), request, responseObserver);
    }

    public void getReportedComments(fennelin.api.circle.operation.v1.GetReportedCommentsRequest request,
        io.grpc.stub.StreamObserver<fennelin.api.circle.operation.v1.GetReportedCommentsResponse> responseObserver) {
      // Starts the GetReportedComments call and returns before any reply arrives.
      asyncUnaryCall(
          getChannel().newCall(getGetReportedCommentsMethod(), getCallOptions()), request, responseObserver);
    }

    public void getPostReports(fennelin.api.circle.operation.v1.GetPostReportsRequest request,
        io.grpc.stub.StreamObserver<fennelin.api.circle.operation.v1.GetPostReportsResponse> responseObserver) {
      // Starts the GetPostReports call; results and errors come only through the observer.
      asyncUnaryCall(
          getChannel().newCall(getGetPostReportsMethod(), getCallOptions()), request, responseObserver);
    }

    public void getCommentReports(fennelin.api.circle.operation.v1.GetCommentReportsRequest request,
        io.grpc.stub.StreamObserver<fennelin.api.circle.operation.v1.GetCommentReportsResponse> responseObserver) {
      // Starts the GetCommentReports call with this stub's deadline and options.
      asyncUnaryCall(
          getChannel().newCall(getGetCommentReportsMethod(), getCallOptions()), request, responseObserver);
    }

    public void getPostReportedComments(fennelin.api.circle.operation.v1.GetPostReportedCommentsRequest request,
        io.grpc.stub.StreamObserver<fennelin.api.circle.operation.v1.GetPostReportedCommentsResponse> responseObserver) {
      // Starts the GetPostReportedComments call without waiting.
      asyncUnaryCall(
          getChannel().newCall(getGetPostReportedCommentsMethod(), getCallOptions()), request, responseObserver);
    }

    public void block(fennelin.api.circle.operation.v1.BlockRequest request,
        io.grpc.stub.StreamObserver<fennelin.api.circle.operation.v1.BlockResponse> responseObserver) {
      // Starts the Block call; the caller must not rely on it having finished when this method
      // returns.
      asyncUnaryCall(
          getChannel().newCall(getBlockMethod(), getCallOptions()), request, responseObserver);
    }

    public void unblock(fennelin.api.circle.operation.v1.UnblockRequest request,
        io.grpc.stub.StreamObserver<fennelin.api.circle.operation.v1.UnblockResponse> responseObserver) {
      // Starts the Unblock call; completion is signalled through the observer.
      asyncUnaryCall(
          getChannel().newCall(getUnblockMethod(), getCallOptions()), request, responseObserver);
    }

    public void processReport(fennelin.api.circle.operation.v1.ProcessReportRequest request,
        io.grpc.stub.StreamObserver<fennelin.api.circle.operation.v1.ProcessReportResponse> responseObserver) {
      // Starts the ProcessReport call, reporting back through the observer.
      asyncUnaryCall(
          getChannel().newCall(getProcessReportMethod(), getCallOptions()), request, responseObserver);
    }

    public void getAccountDetail(fennelin.api.circle.operation.v1.GetAccountDetailRequest request,
        io.grpc.stub.StreamObserver<fennelin.api.circle.operation.v1.GetAccountDetailResponse> responseObserver) {
      // Starts the GetAccountDetail call, reporting back through the observer.
      asyncUnaryCall(
          getChannel().newCall(getGetAccountDetailMethod(), getCallOptions()), request, responseObserver);
    }
  }

  /**
   * Synchronous client. Each method holds the calling thread until the single response arrives,
   * and it throws StatusRuntimeException instead of returning when the call fails.
   */
  public static final class CircleOperationServiceBlockingStub extends io.grpc.stub.AbstractBlockingStub<CircleOperationServiceBlockingStub> {
    private CircleOperationServiceBlockingStub(
        io.grpc.Channel channel, io.grpc.CallOptions callOptions) {
      super(channel, callOptions);
    }

    @java.lang.Override
    protected CircleOperationServiceBlockingStub build(
        io.grpc.Channel channel, io.grpc.CallOptions callOptions) {
      // Gives a copy with new call options, in the same way as the async stub's build.
      return new CircleOperationServiceBlockingStub(channel, callOptions);
    }

    /**
     * Returns the decoded response directly. A deadline on this stub's call options bounds how
     * long the thread waits.
     */
    public fennelin.api.circle.operation.v1.GetPostStatsResponse getPostStats(fennelin.api.circle.operation.v1.GetPostStatsRequest request) {
      return blockingUnaryCall(
          getChannel(), getGetPostStatsMethod(), getCallOptions(), request);
    }

    public fennelin.api.circle.operation.v1.GetReportedPostsResponse getReportedPosts(fennelin.api.circle.operation.v1.GetReportedPostsRequest request) {
      // Blocks until GetReportedPosts answers or fails.
      return blockingUnaryCall(
          getChannel(), getGetReportedPostsMethod(), getCallOptions(), request);
    }

    public fennelin.api.circle.operation.v1.GetReportedCommentsResponse getReportedComments(fennelin.api.circle.operation.v1.GetReportedCommentsRequest request) {
      // Blocks until GetReportedComments answers or fails.
      return blockingUnaryCall(
          getChannel(), getGetReportedCommentsMethod(), getCallOptions(), request);
    }

    public fennelin.api.circle.operation.v1.GetPostReportsResponse getPostReports(fennelin.api.circle.operation.v1.GetPostReportsRequest request) {
      // Blocks until GetPostReports answers or fails.
      return blockingUnaryCall(
          getChannel(), getGetPostReportsMethod(), getCallOptions(), request);
    }

    public fennelin.api.circle.operation.v1.GetCommentReportsResponse getCommentReports(fennelin.api.circle.operation.v1.GetCommentReportsRequest request) {
      // Blocks until GetCommentReports answers or fails.
      return blockingUnaryCall(
          getChannel(), getGetCommentReportsMethod(), getCallOptions(), request);
    }

    public fennelin.api.circle.operation.v1.GetPostReportedCommentsResponse getPostReportedComments(fennelin.api.circle.operation.v1.GetPostReportedCommentsRequest request) {
      // Blocks until GetPostReportedComments answers or fails.
      return blockingUnaryCall(
          getChannel(), getGetPostReportedCommentsMethod(), getCallOptions(), request);
    }

    public fennelin.api.circle.operation.v1.BlockResponse block(fennelin.api.circle.operation.v1.BlockRequest request) {
      // Blocks until Block answers; a failure status reaches the caller as an exception, not as a
      // response.
      return blockingUnaryCall(
          getChannel(), getBlockMethod(), getCallOptions(), request);
    }

    public fennelin.api.circle.operation.v1.UnblockResponse unblock(fennelin.api.circle.operation.v1.UnblockRequest request) {
      // Blocks until Unblock answers or fails.
      return blockingUnaryCall(
          getChannel(), getUnblockMethod(), getCallOptions(), request);
    }

    public fennelin.api.circle.operation.v1.ProcessReportResponse processReport(fennelin.api.circle.operation.v1.ProcessReportRequest request) {
      // Blocks until ProcessReport answers or fails.
      return blockingUnaryCall(
          getChannel(), getProcessReportMethod(), getCallOptions(), request);
    }

    public fennelin.api.circle.operation.v1.GetAccountDetailResponse getAccountDetail(fennelin.api.circle.operation.v1.GetAccountDetailRequest request) {
      // Blocks until GetAccountDetail answers or fails.
      return blockingUnaryCall(
          getChannel(), getGetAccountDetailMethod(), getCallOptions(), request);
    }
  }

  /**
   * Future-based client. Each method returns a ListenableFuture that completes with the response
   * or fails with the call's status, and cancelling the future cancels the call.
   */
  public static final class CircleOperationServiceFutureStub extends io.grpc.stub.AbstractFutureStub<CircleOperationServiceFutureStub> {
    private CircleOperationServiceFutureStub(
        io.grpc.Channel channel, io.grpc.CallOptions callOptions) {
      super(channel, callOptions);
    }

    @java.lang.Override
    protected CircleOperationServiceFutureStub build(
        io.grpc.Channel channel, io.grpc.CallOptions callOptions) {
      // Gives a copy with new call options, in the same way as the other stubs' build.
      return new CircleOperationServiceFutureStub(channel, callOptions);
    }

    public com.google.common.util.concurrent.ListenableFuture<fennelin.api.circle.operation.v1.GetPostStatsResponse> getPostStats(
        fennelin.api.circle.operation.v1.GetPostStatsRequest request) {
      // Opens a new call and sends the request right away; callbacks or get on the returned future
      // give the GetPostStatsResponse.
      return futureUnaryCall(
          getChannel().newCall(getGetPostStatsMethod(), getCallOptions()), request);
    }

    public com.google.common.util.concurrent.ListenableFuture<fennelin.api.circle.operation.v1.GetReportedPostsResponse> getReportedPosts(
        fennelin.api.circle.operation.v1.GetReportedPostsRequest request) {
      // Returns a future for GetReportedPosts; the call is already in flight when it is returned.
      return futureUnaryCall(
          getChannel().newCall(getGetReportedPostsMethod(), getCallOptions()), request);
    }

    public com.google.common.util.concurrent.ListenableFuture<fennelin.api.circle.operation.v1.GetReportedCommentsResponse> getReportedComments(
        fennelin.api.circle.operation.v1.GetReportedCommentsRequest request) {
      // Returns a future for GetReportedComments.
      return futureUnaryCall(
          getChannel().newCall(getGetReportedCommentsMethod(), getCallOptions()), request);
    }

    public com.google.common.util.concurrent.ListenableFuture<fennelin.api.circle.operation.v1.GetPostReportsResponse> getPostReports(
        fennelin.api.circle.operation.v1.GetPostReportsRequest request) {
      // Returns a future for GetPostReports.
      return futureUnaryCall(
          getChannel().newCall(getGetPostReportsMethod(), getCallOptions()), request);
    }

    public com.google.common.util.concurrent.ListenableFuture<fennelin.api.circle.operation.v1.GetCommentReportsResponse> getCommentReports(
        fennelin.api.circle.operation.v1.GetCommentReportsRequest request) {
      // Returns a future for GetCommentReports.
      return futureUnaryCall(
          getChannel().newCall(getGetCommentReportsMethod(), getCallOptions()), request);
    }

    public com.google.common.util.concurrent.ListenableFuture<fennelin.api.circle.operation.v1.GetPostReportedCommentsResponse> getPostReportedComments(
        fennelin.api.circle.operation.v1.GetPostReportedCommentsRequest request) {
      // Returns a future for GetPostReportedComments.
      return futureUnaryCall(
          getChannel().newCall(getGetPostReportedCommentsMethod(), getCallOptions()), request);
    }

    public com.google.common.util.concurrent.ListenableFuture<fennelin.api.circle.operation.v1.BlockResponse> block(
        fennelin.api.circle.operation.v1.BlockRequest request) {
      // Returns a future for Block; a failure status shows up as the future's exception.
      return futureUnaryCall(
          getChannel().newCall(getBlockMethod(), getCallOptions()), request);
    }

    public com.google.common.util.concurrent.ListenableFuture<fennelin.api.circle.operation.v1.UnblockResponse> unblock(
        fennelin.api.circle.operation.v1.UnblockRequest request) {
      // Returns a future for Unblock.
      return futureUnaryCall(
          getChannel().newCall(getUnblockMethod(), getCallOptions()), request);
    }

    public com.google.common.util.concurrent.ListenableFuture<fennelin.api.circle.operation.v1.ProcessReportResponse> processReport(
        fennelin.api.circle.operation.v1.ProcessReportRequest request) {
      // Returns a future for ProcessReport.
      return futureUnaryCall(
          getChannel().newCall(getProcessReportMethod(), getCallOptions()), request);
    }

    public com.google.common.util.concurrent.ListenableFuture<fennelin.api.circle.operation.v1.GetAccountDetailResponse> getAccountDetail(
        fennelin.api.circle.operation.v1.GetAccountDetailRequest request) {
      // Returns a future for GetAccountDetail.
      return futureUnaryCall(
          getChannel().newCall(getGetAccountDetailMethod(), getCallOptions()), request);
    }
  }

  /**
   * The ids route server calls inside MethodHandlers and are never sent over the wire. They must
   * be distinct, and Java rejects duplicate case labels, so a clash is caught at compile time.
   * They run 0 to 9 in the same order as bindService.
   */
  private static final int METHODID_GET_POST_STATS = 0;
  private static final int METHODID_GET_REPORTED_POSTS = 1;
  private static final int METHODID_GET_REPORTED_COMMENTS = 2;
  private static final int METHODID_GET_POST_REPORTS = 3;
  private static final int METHODID_GET_COMMENT_REPORTS = 4;
  private static final int METHODID_GET_POST_REPORTED_COMMENTS = 5;
  private static final int METHODID_BLOCK = 6;
  private static final int METHODID_UNBLOCK = 7;
  private static final int METHODID_PROCESS_REPORT = 8;
  /**
   * Ten calls, so the highest id is 9. A new call needs a new id, a case in invoke, and an entry
   * in bindService.
   */
  private static final int METHODID_GET_ACCOUNT_DETAIL = 9;

  /**
   * One handler is created for each bound call, carrying the implementation and that call's id. It
   * implements all four ServerCalls method shapes, but bindService wraps every handler with
   * asyncUnaryCall, so only the single-request invoke is reached.
   */
  private static final class MethodHandlers<Req, Resp> implements
      io.grpc.stub.ServerCalls.UnaryMethod<Req, Resp>,
      io.grpc.stub.ServerCalls.ServerStreamingMethod<Req, Resp>,
      io.grpc.stub.ServerCalls.ClientStreamingMethod<Req, Resp>,
      io.grpc.stub.ServerCalls.BidiStreamingMethod<Req, Resp> {
    /**
     * The instance whose bindService created this handler; all ten handlers from one bindService
     * share it.
     */
    private final CircleOperationServiceImplBase serviceImpl;
    /**
     * Chooses which implementation method invoke calls; it is fixed at construction.
     */
    private final int methodId;

    MethodHandlers(CircleOperationServiceImplBase serviceImpl, int methodId) {
      this.serviceImpl = serviceImpl;
      this.methodId = methodId;
    }

    @java.lang.Override
    @java.lang.SuppressWarnings("unchecked")
    public void invoke(Req request, io.grpc.stub.StreamObserver<Resp> responseObserver) {
      switch (methodId) {
        // Example: a request on ".../GetPostStats" comes through the handler built with id 0 and
        // lands here, then goes to getPostStats.
        case METHODID_GET_POST_STATS:
          serviceImpl.getPostStats((fennelin.api.circle.operation.v1.GetPostStatsRequest) request,
              (io.grpc.stub.StreamObserver<fennelin.api.circle.operation.v1.GetPostStatsResponse>) responseObserver);
          break;
        case METHODID_GET_REPORTED_POSTS:
          serviceImpl.getReportedPosts((fennelin.api.circle.operation.v1.GetReportedPostsRequest) request,
              (io.grpc.stub.StreamObserver<fennelin.api.circle.operation.v1.GetReportedPostsResponse>) responseObserver);
          break;
        case METHODID_GET_REPORTED_COMMENTS:
          serviceImpl.getReportedComments((fennelin.api.circle.operation.v1.GetReportedCommentsRequest) request,
              (io.grpc.stub.StreamObserver<fennelin.api.circle.operation.v1.GetReportedCommentsResponse>) responseObserver);
          break;
        case METHODID_GET_POST_REPORTS:
          serviceImpl.getPostReports((fennelin.api.circle.operation.v1.GetPostReportsRequest) request,
              (io.grpc.stub.StreamObserver<fennelin.api.circle.operation.v1.GetPostReportsResponse>) responseObserver);
          break;
        case METHODID_GET_COMMENT_REPORTS:
          serviceImpl.getCommentReports((fennelin.api.circle.operation.v1.GetCommentReportsRequest) request,
              (io.grpc.stub.StreamObserver<fennelin.api.circle.operation.v1.GetCommentReportsResponse>) responseObserver);
          break;
        case METHODID_GET_POST_REPORTED_COMMENTS:
          serviceImpl.getPostReportedComments((fennelin.api.circle.operation.v1.GetPostReportedCommentsRequest) request,
              (io.grpc.stub.StreamObserver<fennelin.api.circle.operation.v1.GetPostReportedCommentsResponse>) responseObserver);
          break;
        // Id 6: the decoded BlockRequest and its observer go to block.
        case METHODID_BLOCK:
          serviceImpl.block((fennelin.api.circle.operation.v1.BlockRequest) request,
              (io.grpc.stub.StreamObserver<fennelin.api.circle.operation.v1.BlockResponse>) responseObserver);
          break;
        case METHODID_UNBLOCK:
          serviceImpl.unblock((fennelin.api.circle.operation.v1.UnblockRequest) request,
              (io.grpc.stub.StreamObserver<fennelin.api.circle.operation.v1.UnblockResponse>) responseObserver);
          break;
        case METHODID_PROCESS_REPORT:
          serviceImpl.processReport((fennelin.api.circle.operation.v1.ProcessReportRequest) request,
              (io.grpc.stub.StreamObserver<fennelin.api.circle.operation.v1.ProcessReportResponse>) responseObserver);
          break;
        case METHODID_GET_ACCOUNT_DETAIL:
          serviceImpl.getAccountDetail((fennelin.api.circle.operation.v1.GetAccountDetailRequest) request,
              (io.grpc.stub.StreamObserver<fennelin.api.circle.operation.v1.GetAccountDetailResponse>) responseObserver);
          break;
        // Reached only by an id that no case lists; every id that bindService passes has a case.
        default:
          throw new AssertionError();
      }
    }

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
   * Cache for the service descriptor; null until the first getServiceDescriptor call, and fixed
   * after that.
   */
  private static volatile io.grpc.ServiceDescriptor serviceDescriptor;

  /**
   * Uses the same double-checked locking and class lock as the method getters. bindService calls
   * this, so the server definition and the listed methods share these cached instances.
   */
  public static io.grpc.ServiceDescriptor getServiceDescriptor() {
    // A single volatile read; after the first build this is the whole cost of the method.
    io.grpc.ServiceDescriptor result = serviceDescriptor;
    if (result == null) {
      synchronized (CircleOperationServiceGrpc.class) {
        // Re-read under the lock so that only one thread builds the descriptor and every caller
        // receives the same one.
        result = serviceDescriptor;
        if (result == null) {
          // The method getters are called while this lock is held. Java monitors are reentrant, so
          // their nested synchronized blocks do not block this thread. The builder rejects a
          // method whose service part differs from SERVICE_NAME, as well as a duplicate method
          // name.
          serviceDescriptor = result = io.grpc.ServiceDescriptor.newBuilder(SERVICE_NAME)
              .addMethod(getGetPostStatsMethod())
              .addMethod(getGetReportedPostsMethod())
              .addMethod(getGetReportedCommentsMethod())
              .addMethod(getGetPostReportsMethod())
              .addMethod(getGetCommentReportsMethod())
              .addMethod(getGetPostReportedCommentsMethod())
              .addMethod(getBlockMethod())
              .addMethod(getUnblockMethod())
              .addMethod(getProcessReportMethod())
              .addMethod(getGetAccountDetailMethod())
              .build();
        }
      }
    }
    // Returns the descriptor listing all ten methods in id order, the same set bindService must
    // cover.
    return result;
  }
}

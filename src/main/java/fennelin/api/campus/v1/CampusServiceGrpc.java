/*
 * Defines the client and server bindings for a gRPC service named
 * fennelin.api.campus.v1.CampusService, which has 25 methods, all of type UNARY. Each method has a
 * MethodDescriptor that is built on first use and then cached; it fixes the method's full name and
 * its protobuf-lite marshallers. The three client stubs (async callback, blocking and
 * ListenableFuture) hand that descriptor to the channel for every call. On the server, a subclass
 * of CampusServiceImplBase is bound through bindService, which routes each incoming call through a
 * MethodHandlers object that switches on a small integer id to the matching override. All
 * descriptor getters and getServiceDescriptor share one class-level lock, and the server
 * definition must be built from the same descriptor instances that getServiceDescriptor lists.
 */
package fennelin.api.campus.v1;

import static io.grpc.MethodDescriptor.generateFullMethodName;

/**
 * <pre>
 * 大学の情報を提供する campus service
 * </pre>
 */
public final class CampusServiceGrpc {

  /**
   * This constructor is private and nothing in the class calls it, so no instance of
   * CampusServiceGrpc can exist. Everything is reached statically: through the descriptor getters,
   * the three stub factories, getServiceDescriptor, or the nested classes.
   */
  private CampusServiceGrpc() {}

  /**
   * Package-qualified service name. It prefixes every full method name, as in
   * "fennelin.api.campus.v1.CampusService/SendEmailOTP", and getServiceDescriptor rejects any
   * descriptor whose service part differs from it. Client and server must agree on this exact
   * string, or every call fails as an unknown method.
   */
  public static final java.lang.String SERVICE_NAME = "fennelin.api.campus.v1.CampusService";

  // Static method descriptors that strictly reflect the proto.
  private static volatile io.grpc.MethodDescriptor<fennelin.api.campus.v1.GetCampusAuthRequest,
      fennelin.api.campus.v1.GetCampusAuthResponse> getGetCampusAuthMethod;

  /**
   * Returns the shared descriptor for GetCampusAuth, building it on first use with double-checked
   * locking. A caller reads the volatile field once, and if the value is set it returns without
   * locking, so after the first call each lookup costs one volatile read. Only a caller that finds
   * null takes the class monitor and checks again, and only a thread that still finds null builds.
   * The other 24 getters below follow the same steps, each with its own field and message types.
   */
  public static io.grpc.MethodDescriptor<fennelin.api.campus.v1.GetCampusAuthRequest,
      fennelin.api.campus.v1.GetCampusAuthResponse> getGetCampusAuthMethod() {
    // The descriptor is held in a local so that the method returns exactly the value this thread
    // checked, even if another thread writes the field at the same moment. It also keeps volatile
    // reads to one on the fast path and two on the slow path.
    io.grpc.MethodDescriptor<fennelin.api.campus.v1.GetCampusAuthRequest, fennelin.api.campus.v1.GetCampusAuthResponse> getGetCampusAuthMethod;
    // This is the unlocked fast path, taken on every call after the first one succeeds. No lock is
    // involved, so many concurrent stub calls for this method never contend on the class monitor.
    if ((getGetCampusAuthMethod = CampusServiceGrpc.getGetCampusAuthMethod) == null) {
      // The lock is the CampusServiceGrpc class object, which is the same monitor that every
      // descriptor getter and getServiceDescriptor use. Java monitors are reentrant, so
      // getServiceDescriptor can call this getter while it already holds the lock without
      // deadlocking.
      synchronized (CampusServiceGrpc.class) {
        // This second check runs under the lock. A thread that lost the race waits on the monitor,
        // then finds the field set here and returns the winner's descriptor instead of building
        // another. Without it, two threads could each build one, and callers would hold different
        // instances for the same method, breaking the same-object rule that bindService and
        // getServiceDescriptor rely on.
        if ((getGetCampusAuthMethod = CampusServiceGrpc.getGetCampusAuthMethod) == null) {
          // The volatile field is assigned only after build() returns, so a thread that later
          // reads it non-null also sees a fully built descriptor. The full name is
          // "fennelin.api.campus.v1.CampusService/GetCampusAuth", and the server matches it
          // exactly. Sampled-to-local-tracing lets calls of this method be picked for local trace
          // sampling. Each lite marshaller takes its parser from the default instance it is given.
          CampusServiceGrpc.getGetCampusAuthMethod = getGetCampusAuthMethod =
              io.grpc.MethodDescriptor.<fennelin.api.campus.v1.GetCampusAuthRequest, fennelin.api.campus.v1.GetCampusAuthResponse>newBuilder()
              .setType(io.grpc.MethodDescriptor.MethodType.UNARY)
              .setFullMethodName(generateFullMethodName(SERVICE_NAME, "GetCampusAuth"))
              .setSampledToLocalTracing(true)
              .setRequestMarshaller(io.grpc.protobuf.lite.ProtoLiteUtils.marshaller(
                  fennelin.api.campus.v1.GetCampusAuthRequest.getDefaultInstance()))
              .setResponseMarshaller(io.grpc.protobuf.lite.ProtoLiteUtils.marshaller(
                  fennelin.api.campus.v1.GetCampusAuthResponse.getDefaultInstance()))
              .build();
        }
      }
    }
    // Returns the local rather than re-reading the field; on both paths it is the non-null
    // descriptor this thread found or built. If build() threw, nothing was stored, the field stays
    // null, and the next call tries again from the start.
    return getGetCampusAuthMethod;
  }

  /**
   * Cache for the GetMyCourses descriptor, null until getGetMyCoursesMethod first runs. That
   * getter holds the only assignment, so all other code (the three stubs, the server default,
   * bindService and getServiceDescriptor) reaches the descriptor through the getter, never through
   * the field.
   */
  private static volatile io.grpc.MethodDescriptor<fennelin.api.campus.v1.GetMyCoursesRequest,
      fennelin.api.campus.v1.GetMyCoursesResponse> getGetMyCoursesMethod;

  /**
   * Descriptor for "fennelin.api.campus.v1.CampusService/GetMyCourses". It is built once with the
   * same locking as getGetCampusAuthMethod. bindService and getServiceDescriptor must both receive
   * this same object.
   */
  public static io.grpc.MethodDescriptor<fennelin.api.campus.v1.GetMyCoursesRequest,
      fennelin.api.campus.v1.GetMyCoursesResponse> getGetMyCoursesMethod() {
    io.grpc.MethodDescriptor<fennelin.api.campus.v1.GetMyCoursesRequest, fennelin.api.campus.v1.GetMyCoursesResponse> getGetMyCoursesMethod;
    if ((getGetMyCoursesMethod = CampusServiceGrpc.getGetMyCoursesMethod) == null) {
      synchronized (CampusServiceGrpc.class) {
        if ((getGetMyCoursesMethod = CampusServiceGrpc.getGetMyCoursesMethod) == null) {
          // The chained assignment is evaluated right to left: build() completes, the result goes
          // into the local, and only then is the volatile field written. That single write
          // publishes the finished descriptor to other threads.
          CampusServiceGrpc.getGetMyCoursesMethod = getGetMyCoursesMethod =
              io.grpc.MethodDescriptor.<fennelin.api.campus.v1.GetMyCoursesRequest, fennelin.api.campus.v1.GetMyCoursesResponse>newBuilder()
              .setType(io.grpc.MethodDescriptor.MethodType.UNARY)
              .setFullMethodName(generateFullMethodName(SERVICE_NAME, "GetMyCourses"))
              .setSampledToLocalTracing(true)
              .setRequestMarshaller(io.grpc.protobuf.lite.ProtoLiteUtils.marshaller(
                  fennelin.api.campus.v1.GetMyCoursesRequest.getDefaultInstance()))
              .setResponseMarshaller(io.grpc.protobuf.lite.ProtoLiteUtils.marshaller(
                  fennelin.api.campus.v1.GetMyCoursesResponse.getDefaultInstance()))
              .build();
        }
      }
    }
    return getGetMyCoursesMethod;
  }

  /**
   * Cache for the SendEmailOTP descriptor. Being volatile gives the write in the getter a
   * happens-before edge to every later read of a non-null value, which is what the getter's
   * unlocked first check depends on.
   */
  private static volatile io.grpc.MethodDescriptor<fennelin.api.campus.v1.SendEmailOTPRequest,
      fennelin.api.campus.v1.SendEmailOTPResponse> getSendEmailOTPMethod;

  /**
   * Descriptor for "fennelin.api.campus.v1.CampusService/SendEmailOTP". Method names are matched
   * case-sensitively, so "SendEmailOtp" would be a different method with no handler.
   */
  public static io.grpc.MethodDescriptor<fennelin.api.campus.v1.SendEmailOTPRequest,
      fennelin.api.campus.v1.SendEmailOTPResponse> getSendEmailOTPMethod() {
    io.grpc.MethodDescriptor<fennelin.api.campus.v1.SendEmailOTPRequest, fennelin.api.campus.v1.SendEmailOTPResponse> getSendEmailOTPMethod;
    if ((getSendEmailOTPMethod = CampusServiceGrpc.getSendEmailOTPMethod) == null) {
      synchronized (CampusServiceGrpc.class) {
        if ((getSendEmailOTPMethod = CampusServiceGrpc.getSendEmailOTPMethod) == null) {
          CampusServiceGrpc.getSendEmailOTPMethod = getSendEmailOTPMethod =
              io.grpc.MethodDescriptor.<fennelin.api.campus.v1.SendEmailOTPRequest, fennelin.api.campus.v1.SendEmailOTPResponse>newBuilder()
              .setType(io.grpc.MethodDescriptor.MethodType.UNARY)
              .setFullMethodName(generateFullMethodName(SERVICE_NAME, "SendEmailOTP"))
              .setSampledToLocalTracing(true)
              .setRequestMarshaller(io.grpc.protobuf.lite.ProtoLiteUtils.marshaller(
                  fennelin.api.campus.v1.SendEmailOTPRequest.getDefaultInstance()))
              .setResponseMarshaller(io.grpc.protobuf.lite.ProtoLiteUtils.marshaller(
                  fennelin.api.campus.v1.SendEmailOTPResponse.getDefaultInstance()))
              .build();
        }
      }
    }
    // Every caller receives this same instance for the life of the class, because once the field
    // is set the getter never writes it again.
    return getSendEmailOTPMethod;
  }

  /**
   * Cache for the RegisterSubmitOTP descriptor. It is private, so nothing outside this class can
   * reset or replace it, and every use goes through getRegisterSubmitOTPMethod.
   */
  private static volatile io.grpc.MethodDescriptor<fennelin.api.campus.v1.RegisterSubmitOTPRequest,
      fennelin.api.campus.v1.RegisterSubmitOTPResponse> getRegisterSubmitOTPMethod;

  /**
   * Descriptor for "fennelin.api.campus.v1.CampusService/RegisterSubmitOTP". Its marshallers use
   * the RegisterSubmitOTPRequest and RegisterSubmitOTPResponse default instances. The case for
   * METHODID_REGISTER_SUBMIT_OTP must cast to those same types.
   */
  public static io.grpc.MethodDescriptor<fennelin.api.campus.v1.RegisterSubmitOTPRequest,
      fennelin.api.campus.v1.RegisterSubmitOTPResponse> getRegisterSubmitOTPMethod() {
    io.grpc.MethodDescriptor<fennelin.api.campus.v1.RegisterSubmitOTPRequest, fennelin.api.campus.v1.RegisterSubmitOTPResponse> getRegisterSubmitOTPMethod;
    if ((getRegisterSubmitOTPMethod = CampusServiceGrpc.getRegisterSubmitOTPMethod) == null) {
      synchronized (CampusServiceGrpc.class) {
        if ((getRegisterSubmitOTPMethod = CampusServiceGrpc.getRegisterSubmitOTPMethod) == null) {
          CampusServiceGrpc.getRegisterSubmitOTPMethod = getRegisterSubmitOTPMethod =
              io.grpc.MethodDescriptor.<fennelin.api.campus.v1.RegisterSubmitOTPRequest, fennelin.api.campus.v1.RegisterSubmitOTPResponse>newBuilder()
              .setType(io.grpc.MethodDescriptor.MethodType.UNARY)
              .setFullMethodName(generateFullMethodName(SERVICE_NAME, "RegisterSubmitOTP"))
              .setSampledToLocalTracing(true)
              .setRequestMarshaller(io.grpc.protobuf.lite.ProtoLiteUtils.marshaller(
                  fennelin.api.campus.v1.RegisterSubmitOTPRequest.getDefaultInstance()))
              .setResponseMarshaller(io.grpc.protobuf.lite.ProtoLiteUtils.marshaller(
                  fennelin.api.campus.v1.RegisterSubmitOTPResponse.getDefaultInstance()))
              .build();
        }
      }
    }
    return getRegisterSubmitOTPMethod;
  }

  /**
   * Cache for the UpdateUserCourses descriptor. Nothing builds it when the class loads; the first
   * stub call, server default, bindService or getServiceDescriptor that needs it triggers
   * construction.
   */
  private static volatile io.grpc.MethodDescriptor<fennelin.api.campus.v1.UpdateUserCoursesRequest,
      fennelin.api.campus.v1.UpdateUserCoursesResponse> getUpdateUserCoursesMethod;

  /**
   * Descriptor for "fennelin.api.campus.v1.CampusService/UpdateUserCourses". Because it is UNARY,
   * each call carries exactly one request message and completes with at most one response.
   */
  public static io.grpc.MethodDescriptor<fennelin.api.campus.v1.UpdateUserCoursesRequest,
      fennelin.api.campus.v1.UpdateUserCoursesResponse> getUpdateUserCoursesMethod() {
    io.grpc.MethodDescriptor<fennelin.api.campus.v1.UpdateUserCoursesRequest, fennelin.api.campus.v1.UpdateUserCoursesResponse> getUpdateUserCoursesMethod;
    if ((getUpdateUserCoursesMethod = CampusServiceGrpc.getUpdateUserCoursesMethod) == null) {
      synchronized (CampusServiceGrpc.class) {
        if ((getUpdateUserCoursesMethod = CampusServiceGrpc.getUpdateUserCoursesMethod) == null) {
          CampusServiceGrpc.getUpdateUserCoursesMethod = getUpdateUserCoursesMethod =
              io.grpc.MethodDescriptor.<fennelin.api.campus.v1.UpdateUserCoursesRequest, fennelin.api.campus.v1.UpdateUserCoursesResponse>newBuilder()
              .setType(io.grpc.MethodDescriptor.MethodType.UNARY)
              .setFullMethodName(generateFullMethodName(SERVICE_NAME, "UpdateUserCourses"))
              .setSampledToLocalTracing(true)
              .setRequestMarshaller(io.grpc.protobuf.lite.ProtoLiteUtils.marshaller(
                  fennelin.api.campus.v1.UpdateUserCoursesRequest.getDefaultInstance()))
              .setResponseMarshaller(io.grpc.protobuf.lite.ProtoLiteUtils.marshaller(
                  fennelin.api.campus.v1.UpdateUserCoursesResponse.getDefaultInstance()))
              .build();
        }
      }
    }
    return getUpdateUserCoursesMethod;
  }

  /**
   * Cache for the CreateNewCourse descriptor. The response marshaller inside it parses replies on
   * the client and serializes them on the server, so both ends must agree on the
   * CreateNewCourseResponse message layout.
   */
  private static volatile io.grpc.MethodDescriptor<fennelin.api.campus.v1.CreateNewCourseRequest,
      fennelin.api.campus.v1.CreateNewCourseResponse> getCreateNewCourseMethod;

  /**
   * Descriptor for "fennelin.api.campus.v1.CampusService/CreateNewCourse". Its type, name and
   * marshallers are fixed once build() returns; changing any of them means changing this builder
   * on both client and server.
   */
  public static io.grpc.MethodDescriptor<fennelin.api.campus.v1.CreateNewCourseRequest,
      fennelin.api.campus.v1.CreateNewCourseResponse> getCreateNewCourseMethod() {
    io.grpc.MethodDescriptor<fennelin.api.campus.v1.CreateNewCourseRequest, fennelin.api.campus.v1.CreateNewCourseResponse> getCreateNewCourseMethod;
    if ((getCreateNewCourseMethod = CampusServiceGrpc.getCreateNewCourseMethod) == null) {
      synchronized (CampusServiceGrpc.class) {
        if ((getCreateNewCourseMethod = CampusServiceGrpc.getCreateNewCourseMethod) == null) {
          CampusServiceGrpc.getCreateNewCourseMethod = getCreateNewCourseMethod =
              io.grpc.MethodDescriptor.<fennelin.api.campus.v1.CreateNewCourseRequest, fennelin.api.campus.v1.CreateNewCourseResponse>newBuilder()
              .setType(io.grpc.MethodDescriptor.MethodType.UNARY)
              .setFullMethodName(generateFullMethodName(SERVICE_NAME, "CreateNewCourse"))
              .setSampledToLocalTracing(true)
              .setRequestMarshaller(io.grpc.protobuf.lite.ProtoLiteUtils.marshaller(
                  fennelin.api.campus.v1.CreateNewCourseRequest.getDefaultInstance()))
              .setResponseMarshaller(io.grpc.protobuf.lite.ProtoLiteUtils.marshaller(
                  fennelin.api.campus.v1.CreateNewCourseResponse.getDefaultInstance()))
              .build();
        }
      }
    }
    return getCreateNewCourseMethod;
  }

  /**
   * Cache for the SearchCourses descriptor. Because it is static, one descriptor serves every
   * channel, stub and server in the process, however many of them exist.
   */
  private static volatile io.grpc.MethodDescriptor<fennelin.api.campus.v1.SearchCoursesRequest,
      fennelin.api.campus.v1.SearchCoursesResponse> getSearchCoursesMethod;

  /**
   * Descriptor for "fennelin.api.campus.v1.CampusService/SearchCourses". Several threads may block
   * briefly on the class monitor on first use, but only one of them builds.
   */
  public static io.grpc.MethodDescriptor<fennelin.api.campus.v1.SearchCoursesRequest,
      fennelin.api.campus.v1.SearchCoursesResponse> getSearchCoursesMethod() {
    io.grpc.MethodDescriptor<fennelin.api.campus.v1.SearchCoursesRequest, fennelin.api.campus.v1.SearchCoursesResponse> getSearchCoursesMethod;
    if ((getSearchCoursesMethod = CampusServiceGrpc.getSearchCoursesMethod) == null) {
      synchronized (CampusServiceGrpc.class) {
        if ((getSearchCoursesMethod = CampusServiceGrpc.getSearchCoursesMethod) == null) {
          CampusServiceGrpc.getSearchCoursesMethod = getSearchCoursesMethod =
              io.grpc.MethodDescriptor.<fennelin.api.campus.v1.SearchCoursesRequest, fennelin.api.campus.v1.SearchCoursesResponse>newBuilder()
              .setType(io.grpc.MethodDescriptor.MethodType.UNARY)
              .setFullMethodName(generateFullMethodName(SERVICE_NAME, "SearchCourses"))
              .setSampledToLocalTracing(true)
              .setRequestMarshaller(io.grpc.protobuf.lite.ProtoLiteUtils.marshaller(
                  fennelin.api.campus.v1.SearchCoursesRequest.getDefaultInstance()))
              .setResponseMarshaller(io.grpc.protobuf.lite.ProtoLiteUtils.marshaller(
                  fennelin.api.campus.v1.SearchCoursesResponse.getDefaultInstance()))
              .build();
        }
      }
    }
    return getSearchCoursesMethod;
  }

  /**
   * Cache for the GetCampusUserTotalCount descriptor. A descriptor holds no per-call state, so
   * this one instance can back any number of concurrent calls.
   */
  private static volatile io.grpc.MethodDescriptor<fennelin.api.campus.v1.GetCampusUserTotalCountRequest,
      fennelin.api.campus.v1.GetCampusUserTotalCountResponse> getGetCampusUserTotalCountMethod;

  /**
   * Descriptor for "fennelin.api.campus.v1.CampusService/GetCampusUserTotalCount", paired in
   * bindService with METHODID_GET_CAMPUS_USER_TOTAL_COUNT, which is 7.
   */
  public static io.grpc.MethodDescriptor<fennelin.api.campus.v1.GetCampusUserTotalCountRequest,
      fennelin.api.campus.v1.GetCampusUserTotalCountResponse> getGetCampusUserTotalCountMethod() {
    io.grpc.MethodDescriptor<fennelin.api.campus.v1.GetCampusUserTotalCountRequest, fennelin.api.campus.v1.GetCampusUserTotalCountResponse> getGetCampusUserTotalCountMethod;
    if ((getGetCampusUserTotalCountMethod = CampusServiceGrpc.getGetCampusUserTotalCountMethod) == null) {
      synchronized (CampusServiceGrpc.class) {
        if ((getGetCampusUserTotalCountMethod = CampusServiceGrpc.getGetCampusUserTotalCountMethod) == null) {
          CampusServiceGrpc.getGetCampusUserTotalCountMethod = getGetCampusUserTotalCountMethod =
              io.grpc.MethodDescriptor.<fennelin.api.campus.v1.GetCampusUserTotalCountRequest, fennelin.api.campus.v1.GetCampusUserTotalCountResponse>newBuilder()
              .setType(io.grpc.MethodDescriptor.MethodType.UNARY)
              .setFullMethodName(generateFullMethodName(SERVICE_NAME, "GetCampusUserTotalCount"))
              .setSampledToLocalTracing(true)
              .setRequestMarshaller(io.grpc.protobuf.lite.ProtoLiteUtils.marshaller(
                  fennelin.api.campus.v1.GetCampusUserTotalCountRequest.getDefaultInstance()))
              .setResponseMarshaller(io.grpc.protobuf.lite.ProtoLiteUtils.marshaller(
                  fennelin.api.campus.v1.GetCampusUserTotalCountResponse.getDefaultInstance()))
              .build();
        }
      }
    }
    return getGetCampusUserTotalCountMethod;
  }

  /**
   * Cache for the GetSchoolByID descriptor. The wire name inside it comes from the literal
   * "GetSchoolByID" in the getter, so editing that literal changes the name clients send and the
   * server matches.
   */
  private static volatile io.grpc.MethodDescriptor<fennelin.api.campus.v1.GetSchoolByIDRequest,
      fennelin.api.campus.v1.GetSchoolByIDResponse> getGetSchoolByIDMethod;

  /**
   * Descriptor for "fennelin.api.campus.v1.CampusService/GetSchoolByID". The capital "ID" is part
   * of the name on the wire, while the Java methods that serve it are called getSchoolByID.
   */
  public static io.grpc.MethodDescriptor<fennelin.api.campus.v1.GetSchoolByIDRequest,
      fennelin.api.campus.v1.GetSchoolByIDResponse> getGetSchoolByIDMethod() {
    io.grpc.MethodDescriptor<fennelin.api.campus.v1.GetSchoolByIDRequest, fennelin.api.campus.v1.GetSchoolByIDResponse> getGetSchoolByIDMethod;
    if ((getGetSchoolByIDMethod = CampusServiceGrpc.getGetSchoolByIDMethod) == null) {
      synchronized (CampusServiceGrpc.class) {
        if ((getGetSchoolByIDMethod = CampusServiceGrpc.getGetSchoolByIDMethod) == null) {
          CampusServiceGrpc.getGetSchoolByIDMethod = getGetSchoolByIDMethod =
              io.grpc.MethodDescriptor.<fennelin.api.campus.v1.GetSchoolByIDRequest, fennelin.api.campus.v1.GetSchoolByIDResponse>newBuilder()
              .setType(io.grpc.MethodDescriptor.MethodType.UNARY)
              .setFullMethodName(generateFullMethodName(SERVICE_NAME, "GetSchoolByID"))
              .setSampledToLocalTracing(true)
              .setRequestMarshaller(io.grpc.protobuf.lite.ProtoLiteUtils.marshaller(
                  fennelin.api.campus.v1.GetSchoolByIDRequest.getDefaultInstance()))
              .setResponseMarshaller(io.grpc.protobuf.lite.ProtoLiteUtils.marshaller(
                  fennelin.api.campus.v1.GetSchoolByIDResponse.getDefaultInstance()))
              .build();
        }
      }
    }
    return getGetSchoolByIDMethod;
  }

  /**
   * Cache for the GetCourseByID descriptor. It is kept in its own field, apart from
   * GetCourseByIDs, because each descriptor carries its own request and response types.
   */
  private static volatile io.grpc.MethodDescriptor<fennelin.api.campus.v1.GetCourseByIDRequest,
      fennelin.api.campus.v1.GetCourseByIDResponse> getGetCourseByIDMethod;

  /**
   * Descriptor for "fennelin.api.campus.v1.CampusService/GetCourseByID". It differs from
   * GetCourseByIDs only by the trailing "s"; the two have separate request types and the method
   * ids 9 and 10.
   */
  public static io.grpc.MethodDescriptor<fennelin.api.campus.v1.GetCourseByIDRequest,
      fennelin.api.campus.v1.GetCourseByIDResponse> getGetCourseByIDMethod() {
    io.grpc.MethodDescriptor<fennelin.api.campus.v1.GetCourseByIDRequest, fennelin.api.campus.v1.GetCourseByIDResponse> getGetCourseByIDMethod;
    if ((getGetCourseByIDMethod = CampusServiceGrpc.getGetCourseByIDMethod) == null) {
      synchronized (CampusServiceGrpc.class) {
        if ((getGetCourseByIDMethod = CampusServiceGrpc.getGetCourseByIDMethod) == null) {
          CampusServiceGrpc.getGetCourseByIDMethod = getGetCourseByIDMethod =
              io.grpc.MethodDescriptor.<fennelin.api.campus.v1.GetCourseByIDRequest, fennelin.api.campus.v1.GetCourseByIDResponse>newBuilder()
              .setType(io.grpc.MethodDescriptor.MethodType.UNARY)
              .setFullMethodName(generateFullMethodName(SERVICE_NAME, "GetCourseByID"))
              .setSampledToLocalTracing(true)
              .setRequestMarshaller(io.grpc.protobuf.lite.ProtoLiteUtils.marshaller(
                  fennelin.api.campus.v1.GetCourseByIDRequest.getDefaultInstance()))
              .setResponseMarshaller(io.grpc.protobuf.lite.ProtoLiteUtils.marshaller(
                  fennelin.api.campus.v1.GetCourseByIDResponse.getDefaultInstance()))
              .build();
        }
      }
    }
    return getGetCourseByIDMethod;
  }

  /**
   * Cache for the GetCourseByIDs descriptor, typed to GetCourseByIDsRequest and
   * GetCourseByIDsResponse. Because of those generic types, a GetCourseByIDRequest cannot be
   * passed to a stub method that uses it; such code does not compile.
   */
  private static volatile io.grpc.MethodDescriptor<fennelin.api.campus.v1.GetCourseByIDsRequest,
      fennelin.api.campus.v1.GetCourseByIDsResponse> getGetCourseByIDsMethod;

  /**
   * Descriptor for "fennelin.api.campus.v1.CampusService/GetCourseByIDs", paired with
   * METHODID_GET_COURSE_BY_IDS, which is 10.
   */
  public static io.grpc.MethodDescriptor<fennelin.api.campus.v1.GetCourseByIDsRequest,
      fennelin.api.campus.v1.GetCourseByIDsResponse> getGetCourseByIDsMethod() {
    io.grpc.MethodDescriptor<fennelin.api.campus.v1.GetCourseByIDsRequest, fennelin.api.campus.v1.GetCourseByIDsResponse> getGetCourseByIDsMethod;
    if ((getGetCourseByIDsMethod = CampusServiceGrpc.getGetCourseByIDsMethod) == null) {
      synchronized (CampusServiceGrpc.class) {
        if ((getGetCourseByIDsMethod = CampusServiceGrpc.getGetCourseByIDsMethod) == null) {
          CampusServiceGrpc.getGetCourseByIDsMethod = getGetCourseByIDsMethod =
              io.grpc.MethodDescriptor.<fennelin.api.campus.v1.GetCourseByIDsRequest, fennelin.api.campus.v1.GetCourseByIDsResponse>newBuilder()
              .setType(io.grpc.MethodDescriptor.MethodType.UNARY)
              .setFullMethodName(generateFullMethodName(SERVICE_NAME, "GetCourseByIDs"))
              .setSampledToLocalTracing(true)
              .setRequestMarshaller(io.grpc.protobuf.lite.ProtoLiteUtils.marshaller(
                  fennelin.api.campus.v1.GetCourseByIDsRequest.getDefaultInstance()))
              .setResponseMarshaller(io.grpc.protobuf.lite.ProtoLiteUtils.marshaller(
                  fennelin.api.campus.v1.GetCourseByIDsResponse.getDefaultInstance()))
              .build();
        }
      }
    }
    return getGetCourseByIDsMethod;
  }

  /**
   * Cache for the GetCourseGroupChats descriptor. Every async, blocking and future stub call for
   * this method reads it through the getter before creating the call.
   */
  private static volatile io.grpc.MethodDescriptor<fennelin.api.campus.v1.GetCourseGroupChatsRequest,
      fennelin.api.campus.v1.GetCourseGroupChatsResponse> getGetCourseGroupChatsMethod;

  /**
   * Descriptor for "fennelin.api.campus.v1.CampusService/GetCourseGroupChats", paired with
   * METHODID_GET_COURSE_GROUP_CHATS, which is 11.
   */
  public static io.grpc.MethodDescriptor<fennelin.api.campus.v1.GetCourseGroupChatsRequest,
      fennelin.api.campus.v1.GetCourseGroupChatsResponse> getGetCourseGroupChatsMethod() {
    io.grpc.MethodDescriptor<fennelin.api.campus.v1.GetCourseGroupChatsRequest, fennelin.api.campus.v1.GetCourseGroupChatsResponse> getGetCourseGroupChatsMethod;
    if ((getGetCourseGroupChatsMethod = CampusServiceGrpc.getGetCourseGroupChatsMethod) == null) {
      synchronized (CampusServiceGrpc.class) {
        if ((getGetCourseGroupChatsMethod = CampusServiceGrpc.getGetCourseGroupChatsMethod) == null) {
          CampusServiceGrpc.getGetCourseGroupChatsMethod = getGetCourseGroupChatsMethod =
              io.grpc.MethodDescriptor.<fennelin.api.campus.v1.GetCourseGroupChatsRequest, fennelin.api.campus.v1.GetCourseGroupChatsResponse>newBuilder()
              .setType(io.grpc.MethodDescriptor.MethodType.UNARY)
              .setFullMethodName(generateFullMethodName(SERVICE_NAME, "GetCourseGroupChats"))
              .setSampledToLocalTracing(true)
              .setRequestMarshaller(io.grpc.protobuf.lite.ProtoLiteUtils.marshaller(
                  fennelin.api.campus.v1.GetCourseGroupChatsRequest.getDefaultInstance()))
              .setResponseMarshaller(io.grpc.protobuf.lite.ProtoLiteUtils.marshaller(
                  fennelin.api.campus.v1.GetCourseGroupChatsResponse.getDefaultInstance()))
              .build();
        }
      }
    }
    return getGetCourseGroupChatsMethod;
  }

  /**
   * Cache for the GetRecommendedCourseGroupChats descriptor. The Page variant has its own field,
   * getter, request type and method id.
   */
  private static volatile io.grpc.MethodDescriptor<fennelin.api.campus.v1.GetRecommendedCourseGroupChatsRequest,
      fennelin.api.campus.v1.GetRecommendedCourseGroupChatsResponse> getGetRecommendedCourseGroupChatsMethod;

  /**
   * Descriptor for "fennelin.api.campus.v1.CampusService/GetRecommendedCourseGroupChats". Full
   * names are matched whole, never by prefix, so this method and its Page variant each need their
   * own descriptor and handler.
   */
  public static io.grpc.MethodDescriptor<fennelin.api.campus.v1.GetRecommendedCourseGroupChatsRequest,
      fennelin.api.campus.v1.GetRecommendedCourseGroupChatsResponse> getGetRecommendedCourseGroupChatsMethod() {
    io.grpc.MethodDescriptor<fennelin.api.campus.v1.GetRecommendedCourseGroupChatsRequest, fennelin.api.campus.v1.GetRecommendedCourseGroupChatsResponse> getGetRecommendedCourseGroupChatsMethod;
    if ((getGetRecommendedCourseGroupChatsMethod = CampusServiceGrpc.getGetRecommendedCourseGroupChatsMethod) == null) {
      synchronized (CampusServiceGrpc.class) {
        if ((getGetRecommendedCourseGroupChatsMethod = CampusServiceGrpc.getGetRecommendedCourseGroupChatsMethod) == null) {
          CampusServiceGrpc.getGetRecommendedCourseGroupChatsMethod = getGetRecommendedCourseGroupChatsMethod =
              io.grpc.MethodDescriptor.<fennelin.api.campus.v1.GetRecommendedCourseGroupChatsRequest, fennelin.api.campus.v1.GetRecommendedCourseGroupChatsResponse>newBuilder()
              .setType(io.grpc.MethodDescriptor.MethodType.UNARY)
              .setFullMethodName(generateFullMethodName(SERVICE_NAME, "GetRecommendedCourseGroupChats"))
              .setSampledToLocalTracing(true)
              .setRequestMarshaller(io.grpc.protobuf.lite.ProtoLiteUtils.marshaller(
                  fennelin.api.campus.v1.GetRecommendedCourseGroupChatsRequest.getDefaultInstance()))
              .setResponseMarshaller(io.grpc.protobuf.lite.ProtoLiteUtils.marshaller(
                  fennelin.api.campus.v1.GetRecommendedCourseGroupChatsResponse.getDefaultInstance()))
              .build();
        }
      }
    }
    return getGetRecommendedCourseGroupChatsMethod;
  }

  /**
   * Cache for the GetRecommendedCourseGroupChatsPage descriptor. bindService pairs it with a
   * handler built from id 13, and the switch in MethodHandlers.invoke must map 13 back to
   * getRecommendedCourseGroupChatsPage.
   */
  private static volatile io.grpc.MethodDescriptor<fennelin.api.campus.v1.GetRecommendedCourseGroupChatsPageRequest,
      fennelin.api.campus.v1.GetRecommendedCourseGroupChatsPageResponse> getGetRecommendedCourseGroupChatsPageMethod;

  /**
   * Descriptor for "fennelin.api.campus.v1.CampusService/GetRecommendedCourseGroupChatsPage",
   * paired with METHODID_GET_RECOMMENDED_COURSE_GROUP_CHATS_PAGE, which is 13.
   */
  public static io.grpc.MethodDescriptor<fennelin.api.campus.v1.GetRecommendedCourseGroupChatsPageRequest,
      fennelin.api.campus.v1.GetRecommendedCourseGroupChatsPageResponse> getGetRecommendedCourseGroupChatsPageMethod() {
    io.grpc.MethodDescriptor<fennelin.api.campus.v1.GetRecommendedCourseGroupChatsPageRequest, fennelin.api.campus.v1.GetRecommendedCourseGroupChatsPageResponse> getGetRecommendedCourseGroupChatsPageMethod;
    if ((getGetRecommendedCourseGroupChatsPageMethod = CampusServiceGrpc.getGetRecommendedCourseGroupChatsPageMethod) == null) {
      synchronized (CampusServiceGrpc.class) {
        if ((getGetRecommendedCourseGroupChatsPageMethod = CampusServiceGrpc.getGetRecommendedCourseGroupChatsPageMethod) == null) {
          CampusServiceGrpc.getGetRecommendedCourseGroupChatsPageMethod = getGetRecommendedCourseGroupChatsPageMethod =
              io.grpc.MethodDescriptor.<fennelin.api.campus.v1.GetRecommendedCourseGroupChatsPageRequest, fennelin.api.campus.v1.GetRecommendedCourseGroupChatsPageResponse>newBuilder()
              .setType(io.grpc.MethodDescriptor.MethodType.UNARY)
              .setFullMethodName(generateFullMethodName(SERVICE_NAME, "GetRecommendedCourseGroupChatsPage"))
              .setSampledToLocalTracing(true)
              .setRequestMarshaller(io.grpc.protobuf.lite.ProtoLiteUtils.marshaller(
                  fennelin.api.campus.v1.GetRecommendedCourseGroupChatsPageRequest.getDefaultInstance()))
              .setResponseMarshaller(io.grpc.protobuf.lite.ProtoLiteUtils.marshaller(
                  fennelin.api.campus.v1.GetRecommendedCourseGroupChatsPageResponse.getDefaultInstance()))
              .build();
        }
      }
    }
    return getGetRecommendedCourseGroupChatsPageMethod;
  }

  private static volatile io.grpc.MethodDescriptor<fennelin.api.campus.v1.GetDiscoverSchoolGroupChatsRequest,
      fennelin.api.campus.v1.GetDiscoverSchoolGroupChatsResponse> getGetDiscoverSchoolGroupChatsMethod;

  /**
   * Descriptor for "fennelin.api.campus.v1.CampusService/GetDiscoverSchoolGroupChats", paired with
   * METHODID_GET_DISCOVER_SCHOOL_GROUP_CHATS, which is 14.
   */
  public static io.grpc.MethodDescriptor<fennelin.api.campus.v1.GetDiscoverSchoolGroupChatsRequest,
      fennelin.api.campus.v1.GetDiscoverSchoolGroupChatsResponse> getGetDiscoverSchoolGroupChatsMethod() {
    io.grpc.MethodDescriptor<fennelin.api.campus.v1.GetDiscoverSchoolGroupChatsRequest, fennelin.api.campus.v1.GetDiscoverSchoolGroupChatsResponse> getGetDiscoverSchoolGroupChatsMethod;
    if ((getGetDiscoverSchoolGroupChatsMethod = CampusServiceGrpc.getGetDiscoverSchoolGroupChatsMethod) == null) {
      synchronized (CampusServiceGrpc.class) {
        if ((getGetDiscoverSchoolGroupChatsMethod = CampusServiceGrpc.getGetDiscoverSchoolGroupChatsMethod) == null) {
          CampusServiceGrpc.getGetDiscoverSchoolGroupChatsMethod = getGetDiscoverSchoolGroupChatsMethod =
              io.grpc.MethodDescriptor.<fennelin.api.campus.v1.GetDiscoverSchoolGroupChatsRequest, fennelin.api.campus.v1.GetDiscoverSchoolGroupChatsResponse>newBuilder()
              .setType(io.grpc.MethodDescriptor.MethodType.UNARY)
              .setFullMethodName(generateFullMethodName(SERVICE_NAME, "GetDiscoverSchoolGroupChats"))
              .setSampledToLocalTracing(true)
              .setRequestMarshaller(io.grpc.protobuf.lite.ProtoLiteUtils.marshaller(
                  fennelin.api.campus.v1.GetDiscoverSchoolGroupChatsRequest.getDefaultInstance()))
              .setResponseMarshaller(io.grpc.protobuf.lite.ProtoLiteUtils.marshaller(
                  fennelin.api.campus.v1.GetDiscoverSchoolGroupChatsResponse.getDefaultInstance()))
              .build();
        }
      }
    }
    return getGetDiscoverSchoolGroupChatsMethod;
  }

  private static volatile io.grpc.MethodDescriptor<fennelin.api.campus.v1.GetDiscoverCourseGroupChatsRequest,
      fennelin.api.campus.v1.GetDiscoverCourseGroupChatsResponse> getGetDiscoverCourseGroupChatsMethod;

  /**
   * Descriptor for "fennelin.api.campus.v1.CampusService/GetDiscoverCourseGroupChats", paired with
   * METHODID_GET_DISCOVER_COURSE_GROUP_CHATS, which is 15.
   */
  public static io.grpc.MethodDescriptor<fennelin.api.campus.v1.GetDiscoverCourseGroupChatsRequest,
      fennelin.api.campus.v1.GetDiscoverCourseGroupChatsResponse> getGetDiscoverCourseGroupChatsMethod() {
    io.grpc.MethodDescriptor<fennelin.api.campus.v1.GetDiscoverCourseGroupChatsRequest, fennelin.api.campus.v1.GetDiscoverCourseGroupChatsResponse> getGetDiscoverCourseGroupChatsMethod;
    if ((getGetDiscoverCourseGroupChatsMethod = CampusServiceGrpc.getGetDiscoverCourseGroupChatsMethod) == null) {
      synchronized (CampusServiceGrpc.class) {
        if ((getGetDiscoverCourseGroupChatsMethod = CampusServiceGrpc.getGetDiscoverCourseGroupChatsMethod) == null) {
          CampusServiceGrpc.getGetDiscoverCourseGroupChatsMethod = getGetDiscoverCourseGroupChatsMethod =
              io.grpc.MethodDescriptor.<fennelin.api.campus.v1.GetDiscoverCourseGroupChatsRequest, fennelin.api.campus.v1.GetDiscoverCourseGroupChatsResponse>newBuilder()
              .setType(io.grpc.MethodDescriptor.MethodType.UNARY)
              .setFullMethodName(generateFullMethodName(SERVICE_NAME, "GetDiscoverCourseGroupChats"))
              .setSampledToLocalTracing(true)
              .setRequestMarshaller(io.grpc.protobuf.lite.ProtoLiteUtils.marshaller(
                  fennelin.api.campus.v1.GetDiscoverCourseGroupChatsRequest.getDefaultInstance()))
              .setResponseMarshaller(io.grpc.protobuf.lite.ProtoLiteUtils.marshaller(
                  fennelin.api.campus.v1.GetDiscoverCourseGroupChatsResponse.getDefaultInstance()))
              .build();
        }
      }
    }
    return getGetDiscoverCourseGroupChatsMethod;
  }

  /**
   * Cache for the GetRecommendedCampusGroupChats descriptor. As with every other method field, a
   * failed build leaves it null, so the next call to the getter retries.
   */
  private static volatile io.grpc.MethodDescriptor<fennelin.api.campus.v1.GetRecommendedCampusGroupChatsRequest,
      fennelin.api.campus.v1.GetRecommendedCampusGroupChatsResponse> getGetRecommendedCampusGroupChatsMethod;

  /**
   * Descriptor for "fennelin.api.campus.v1.CampusService/GetRecommendedCampusGroupChats", paired
   * with METHODID_GET_RECOMMENDED_CAMPUS_GROUP_CHATS, which is 16.
   */
  public static io.grpc.MethodDescriptor<fennelin.api.campus.v1.GetRecommendedCampusGroupChatsRequest,
      fennelin.api.campus.v1.GetRecommendedCampusGroupChatsResponse> getGetRecommendedCampusGroupChatsMethod() {
    io.grpc.MethodDescriptor<fennelin.api.campus.v1.GetRecommendedCampusGroupChatsRequest, fennelin.api.campus.v1.GetRecommendedCampusGroupChatsResponse> getGetRecommendedCampusGroupChatsMethod;
    if ((getGetRecommendedCampusGroupChatsMethod = CampusServiceGrpc.getGetRecommendedCampusGroupChatsMethod) == null) {
      synchronized (CampusServiceGrpc.class) {
        if ((getGetRecommendedCampusGroupChatsMethod = CampusServiceGrpc.getGetRecommendedCampusGroupChatsMethod) == null) {
          CampusServiceGrpc.getGetRecommendedCampusGroupChatsMethod = getGetRecommendedCampusGroupChatsMethod =
              io.grpc.MethodDescriptor.<fennelin.api.campus.v1.GetRecommendedCampusGroupChatsRequest, fennelin.api.campus.v1.GetRecommendedCampusGroupChatsResponse>newBuilder()
              .setType(io.grpc.MethodDescriptor.MethodType.UNARY)
              .setFullMethodName(generateFullMethodName(SERVICE_NAME, "GetRecommendedCampusGroupChats"))
              .setSampledToLocalTracing(true)
              .setRequestMarshaller(io.grpc.protobuf.lite.ProtoLiteUtils.marshaller(
                  fennelin.api.campus.v1.GetRecommendedCampusGroupChatsRequest.getDefaultInstance()))
              .setResponseMarshaller(io.grpc.protobuf.lite.ProtoLiteUtils.marshaller(
                  fennelin.api.campus.v1.GetRecommendedCampusGroupChatsResponse.getDefaultInstance()))
              .build();
        }
      }
    }
    return getGetRecommendedCampusGroupChatsMethod;
  }

  private static volatile io.grpc.MethodDescriptor<fennelin.api.campus.v1.GetUserSchoolRequest,
      fennelin.api.campus.v1.GetUserSchoolResponse> getGetUserSchoolMethod;

  /**
   * Descriptor for "fennelin.api.campus.v1.CampusService/GetUserSchool", paired with
   * METHODID_GET_USER_SCHOOL, which is 17.
   */
  public static io.grpc.MethodDescriptor<fennelin.api.campus.v1.GetUserSchoolRequest,
      fennelin.api.campus.v1.GetUserSchoolResponse> getGetUserSchoolMethod() {
    io.grpc.MethodDescriptor<fennelin.api.campus.v1.GetUserSchoolRequest, fennelin.api.campus.v1.GetUserSchoolResponse> getGetUserSchoolMethod;
    if ((getGetUserSchoolMethod = CampusServiceGrpc.getGetUserSchoolMethod) == null) {
      synchronized (CampusServiceGrpc.class) {
        if ((getGetUserSchoolMethod = CampusServiceGrpc.getGetUserSchoolMethod) == null) {
          CampusServiceGrpc.getGetUserSchoolMethod = getGetUserSchoolMethod =
              io.grpc.MethodDescriptor.<fennelin.api.campus.v1.GetUserSchoolRequest, fennelin.api.campus.v1.GetUserSchoolResponse>newBuilder()
              .setType(io.grpc.MethodDescriptor.MethodType.UNARY)
              .setFullMethodName(generateFullMethodName(SERVICE_NAME, "GetUserSchool"))
              .setSampledToLocalTracing(true)
              .setRequestMarshaller(io.grpc.protobuf.lite.ProtoLiteUtils.marshaller(
                  fennelin.api.campus.v1.GetUserSchoolRequest.getDefaultInstance()))
              .setResponseMarshaller(io.grpc.protobuf.lite.ProtoLiteUtils.marshaller(
                  fennelin.api.campus.v1.GetUserSchoolResponse.getDefaultInstance()))
              .build();
        }
      }
    }
    return getGetUserSchoolMethod;
  }

  /**
   * Cache for the SearchSchools descriptor. The field can only be written inside the synchronized
   * block of its getter, so at most one thread ever writes it.
   */
  private static volatile io.grpc.MethodDescriptor<fennelin.api.campus.v1.SearchSchoolsRequest,
      fennelin.api.campus.v1.SearchSchoolsResponse> getSearchSchoolsMethod;

  /**
   * Descriptor for "fennelin.api.campus.v1.CampusService/SearchSchools", paired with
   * METHODID_SEARCH_SCHOOLS, which is 18.
   */
  public static io.grpc.MethodDescriptor<fennelin.api.campus.v1.SearchSchoolsRequest,
      fennelin.api.campus.v1.SearchSchoolsResponse> getSearchSchoolsMethod() {
    io.grpc.MethodDescriptor<fennelin.api.campus.v1.SearchSchoolsRequest, fennelin.api.campus.v1.SearchSchoolsResponse> getSearchSchoolsMethod;
    if ((getSearchSchoolsMethod = CampusServiceGrpc.getSearchSchoolsMethod) == null) {
      synchronized (CampusServiceGrpc.class) {
        if ((getSearchSchoolsMethod = CampusServiceGrpc.getSearchSchoolsMethod) == null) {
          CampusServiceGrpc.getSearchSchoolsMethod = getSearchSchoolsMethod =
              io.grpc.MethodDescriptor.<fennelin.api.campus.v1.SearchSchoolsRequest, fennelin.api.campus.v1.SearchSchoolsResponse>newBuilder()
              .setType(io.grpc.MethodDescriptor.MethodType.UNARY)
              .setFullMethodName(generateFullMethodName(SERVICE_NAME, "SearchSchools"))
              .setSampledToLocalTracing(true)
              .setRequestMarshaller(io.grpc.protobuf.lite.ProtoLiteUtils.marshaller(
                  fennelin.api.campus.v1.SearchSchoolsRequest.getDefaultInstance()))
              .setResponseMarshaller(io.grpc.protobuf.lite.ProtoLiteUtils.marshaller(
                  fennelin.api.campus.v1.SearchSchoolsResponse.getDefaultInstance()))
              .build();
        }
      }
    }
    return getSearchSchoolsMethod;
  }

  private static volatile io.grpc.MethodDescriptor<fennelin.api.campus.v1.AddMySchoolsRequest,
      fennelin.api.campus.v1.AddMySchoolsResponse> getAddMySchoolsMethod;

  /**
   * Descriptor for "fennelin.api.campus.v1.CampusService/AddMySchools", paired with
   * METHODID_ADD_MY_SCHOOLS, which is 19.
   */
  public static io.grpc.MethodDescriptor<fennelin.api.campus.v1.AddMySchoolsRequest,
      fennelin.api.campus.v1.AddMySchoolsResponse> getAddMySchoolsMethod() {
    io.grpc.MethodDescriptor<fennelin.api.campus.v1.AddMySchoolsRequest, fennelin.api.campus.v1.AddMySchoolsResponse> getAddMySchoolsMethod;
    if ((getAddMySchoolsMethod = CampusServiceGrpc.getAddMySchoolsMethod) == null) {
      synchronized (CampusServiceGrpc.class) {
        if ((getAddMySchoolsMethod = CampusServiceGrpc.getAddMySchoolsMethod) == null) {
          CampusServiceGrpc.getAddMySchoolsMethod = getAddMySchoolsMethod =
              io.grpc.MethodDescriptor.<fennelin.api.campus.v1.AddMySchoolsRequest, fennelin.api.campus.v1.AddMySchoolsResponse>newBuilder()
              .setType(io.grpc.MethodDescriptor.MethodType.UNARY)
              .setFullMethodName(generateFullMethodName(SERVICE_NAME, "AddMySchools"))
              .setSampledToLocalTracing(true)
              .setRequestMarshaller(io.grpc.protobuf.lite.ProtoLiteUtils.marshaller(
                  fennelin.api.campus.v1.AddMySchoolsRequest.getDefaultInstance()))
              .setResponseMarshaller(io.grpc.protobuf.lite.ProtoLiteUtils.marshaller(
                  fennelin.api.campus.v1.AddMySchoolsResponse.getDefaultInstance()))
              .build();
        }
      }
    }
    return getAddMySchoolsMethod;
  }

  /**
   * Cache for the GetMySchools descriptor. It is read both by client stubs and by the server-side
   * default, which uses only its full name to describe the UNIMPLEMENTED status.
   */
  private static volatile io.grpc.MethodDescriptor<fennelin.api.campus.v1.GetMySchoolsRequest,
      fennelin.api.campus.v1.GetMySchoolsResponse> getGetMySchoolsMethod;

  /**
   * Descriptor for "fennelin.api.campus.v1.CampusService/GetMySchools", paired with
   * METHODID_GET_MY_SCHOOLS, which is 20.
   */
  public static io.grpc.MethodDescriptor<fennelin.api.campus.v1.GetMySchoolsRequest,
      fennelin.api.campus.v1.GetMySchoolsResponse> getGetMySchoolsMethod() {
    io.grpc.MethodDescriptor<fennelin.api.campus.v1.GetMySchoolsRequest, fennelin.api.campus.v1.GetMySchoolsResponse> getGetMySchoolsMethod;
    if ((getGetMySchoolsMethod = CampusServiceGrpc.getGetMySchoolsMethod) == null) {
      synchronized (CampusServiceGrpc.class) {
        if ((getGetMySchoolsMethod = CampusServiceGrpc.getGetMySchoolsMethod) == null) {
          CampusServiceGrpc.getGetMySchoolsMethod = getGetMySchoolsMethod =
              io.grpc.MethodDescriptor.<fennelin.api.campus.v1.GetMySchoolsRequest, fennelin.api.campus.v1.GetMySchoolsResponse>newBuilder()
              .setType(io.grpc.MethodDescriptor.MethodType.UNARY)
              .setFullMethodName(generateFullMethodName(SERVICE_NAME, "GetMySchools"))
              .setSampledToLocalTracing(true)
              .setRequestMarshaller(io.grpc.protobuf.lite.ProtoLiteUtils.marshaller(
                  fennelin.api.campus.v1.GetMySchoolsRequest.getDefaultInstance()))
              .setResponseMarshaller(io.grpc.protobuf.lite.ProtoLiteUtils.marshaller(
                  fennelin.api.campus.v1.GetMySchoolsResponse.getDefaultInstance()))
              .build();
        }
      }
    }
    return getGetMySchoolsMethod;
  }

  private static volatile io.grpc.MethodDescriptor<fennelin.api.campus.v1.RemoveSchoolFromMySchoolsRequest,
      fennelin.api.campus.v1.RemoveSchoolFromMySchoolsResponse> getRemoveSchoolFromMySchoolsMethod;

  /**
   * Descriptor for "fennelin.api.campus.v1.CampusService/RemoveSchoolFromMySchools", paired with
   * METHODID_REMOVE_SCHOOL_FROM_MY_SCHOOLS, which is 21.
   */
  public static io.grpc.MethodDescriptor<fennelin.api.campus.v1.RemoveSchoolFromMySchoolsRequest,
      fennelin.api.campus.v1.RemoveSchoolFromMySchoolsResponse> getRemoveSchoolFromMySchoolsMethod() {
    io.grpc.MethodDescriptor<fennelin.api.campus.v1.RemoveSchoolFromMySchoolsRequest, fennelin.api.campus.v1.RemoveSchoolFromMySchoolsResponse> getRemoveSchoolFromMySchoolsMethod;
    if ((getRemoveSchoolFromMySchoolsMethod = CampusServiceGrpc.getRemoveSchoolFromMySchoolsMethod) == null) {
      synchronized (CampusServiceGrpc.class) {
        if ((getRemoveSchoolFromMySchoolsMethod = CampusServiceGrpc.getRemoveSchoolFromMySchoolsMethod) == null) {
          CampusServiceGrpc.getRemoveSchoolFromMySchoolsMethod = getRemoveSchoolFromMySchoolsMethod =
              io.grpc.MethodDescriptor.<fennelin.api.campus.v1.RemoveSchoolFromMySchoolsRequest, fennelin.api.campus.v1.RemoveSchoolFromMySchoolsResponse>newBuilder()
              .setType(io.grpc.MethodDescriptor.MethodType.UNARY)
              .setFullMethodName(generateFullMethodName(SERVICE_NAME, "RemoveSchoolFromMySchools"))
              .setSampledToLocalTracing(true)
              .setRequestMarshaller(io.grpc.protobuf.lite.ProtoLiteUtils.marshaller(
                  fennelin.api.campus.v1.RemoveSchoolFromMySchoolsRequest.getDefaultInstance()))
              .setResponseMarshaller(io.grpc.protobuf.lite.ProtoLiteUtils.marshaller(
                  fennelin.api.campus.v1.RemoveSchoolFromMySchoolsResponse.getDefaultInstance()))
              .build();
        }
      }
    }
    return getRemoveSchoolFromMySchoolsMethod;
  }

  /**
   * Cache for the AdmissionLetterVerification descriptor. The request marshaller built into it is
   * the one that parses incoming AdmissionLetterVerificationRequest bytes before the server
   * override sees them.
   */
  private static volatile io.grpc.MethodDescriptor<fennelin.api.campus.v1.AdmissionLetterVerificationRequest,
      fennelin.api.campus.v1.AdmissionLetterVerificationResponse> getAdmissionLetterVerificationMethod;

  /**
   * Descriptor for "fennelin.api.campus.v1.CampusService/AdmissionLetterVerification", paired with
   * METHODID_ADMISSION_LETTER_VERIFICATION, which is 22.
   */
  public static io.grpc.MethodDescriptor<fennelin.api.campus.v1.AdmissionLetterVerificationRequest,
      fennelin.api.campus.v1.AdmissionLetterVerificationResponse> getAdmissionLetterVerificationMethod() {
    io.grpc.MethodDescriptor<fennelin.api.campus.v1.AdmissionLetterVerificationRequest, fennelin.api.campus.v1.AdmissionLetterVerificationResponse> getAdmissionLetterVerificationMethod;
    if ((getAdmissionLetterVerificationMethod = CampusServiceGrpc.getAdmissionLetterVerificationMethod) == null) {
      synchronized (CampusServiceGrpc.class) {
        if ((getAdmissionLetterVerificationMethod = CampusServiceGrpc.getAdmissionLetterVerificationMethod) == null) {
          CampusServiceGrpc.getAdmissionLetterVerificationMethod = getAdmissionLetterVerificationMethod =
              io.grpc.MethodDescriptor.<fennelin.api.campus.v1.AdmissionLetterVerificationRequest, fennelin.api.campus.v1.AdmissionLetterVerificationResponse>newBuilder()
              .setType(io.grpc.MethodDescriptor.MethodType.UNARY)
              .setFullMethodName(generateFullMethodName(SERVICE_NAME, "AdmissionLetterVerification"))
              .setSampledToLocalTracing(true)
              .setRequestMarshaller(io.grpc.protobuf.lite.ProtoLiteUtils.marshaller(
                  fennelin.api.campus.v1.AdmissionLetterVerificationRequest.getDefaultInstance()))
              .setResponseMarshaller(io.grpc.protobuf.lite.ProtoLiteUtils.marshaller(
                  fennelin.api.campus.v1.AdmissionLetterVerificationResponse.getDefaultInstance()))
              .build();
        }
      }
    }
    return getAdmissionLetterVerificationMethod;
  }

  private static volatile io.grpc.MethodDescriptor<fennelin.api.campus.v1.SearchCampusGroupChatsRequest,
      fennelin.api.campus.v1.SearchCampusGroupChatsResponse> getSearchCampusGroupChatsMethod;

  /**
   * Descriptor for "fennelin.api.campus.v1.CampusService/SearchCampusGroupChats", paired with
   * METHODID_SEARCH_CAMPUS_GROUP_CHATS, which is 23.
   */
  public static io.grpc.MethodDescriptor<fennelin.api.campus.v1.SearchCampusGroupChatsRequest,
      fennelin.api.campus.v1.SearchCampusGroupChatsResponse> getSearchCampusGroupChatsMethod() {
    io.grpc.MethodDescriptor<fennelin.api.campus.v1.SearchCampusGroupChatsRequest, fennelin.api.campus.v1.SearchCampusGroupChatsResponse> getSearchCampusGroupChatsMethod;
    if ((getSearchCampusGroupChatsMethod = CampusServiceGrpc.getSearchCampusGroupChatsMethod) == null) {
      synchronized (CampusServiceGrpc.class) {
        if ((getSearchCampusGroupChatsMethod = CampusServiceGrpc.getSearchCampusGroupChatsMethod) == null) {
          CampusServiceGrpc.getSearchCampusGroupChatsMethod = getSearchCampusGroupChatsMethod =
              io.grpc.MethodDescriptor.<fennelin.api.campus.v1.SearchCampusGroupChatsRequest, fennelin.api.campus.v1.SearchCampusGroupChatsResponse>newBuilder()
              .setType(io.grpc.MethodDescriptor.MethodType.UNARY)
              .setFullMethodName(generateFullMethodName(SERVICE_NAME, "SearchCampusGroupChats"))
              .setSampledToLocalTracing(true)
              .setRequestMarshaller(io.grpc.protobuf.lite.ProtoLiteUtils.marshaller(
                  fennelin.api.campus.v1.SearchCampusGroupChatsRequest.getDefaultInstance()))
              .setResponseMarshaller(io.grpc.protobuf.lite.ProtoLiteUtils.marshaller(
                  fennelin.api.campus.v1.SearchCampusGroupChatsResponse.getDefaultInstance()))
              .build();
        }
      }
    }
    return getSearchCampusGroupChatsMethod;
  }

  /**
   * Cache for the GetMyCampusSettings descriptor, the last of the 25 method fields. A method added
   * to the service would need a field, getter and id following this same pattern.
   */
  private static volatile io.grpc.MethodDescriptor<fennelin.api.campus.v1.GetMyCampusSettingsRequest,
      fennelin.api.campus.v1.GetMyCampusSettingsResponse> getGetMyCampusSettingsMethod;

  /**
   * Descriptor for "fennelin.api.campus.v1.CampusService/GetMyCampusSettings", paired with
   * METHODID_GET_MY_CAMPUS_SETTINGS, which is 24. It is the last of the 25 methods listed in
   * getServiceDescriptor.
   */
  public static io.grpc.MethodDescriptor<fennelin.api.campus.v1.GetMyCampusSettingsRequest,
      fennelin.api.campus.v1.GetMyCampusSettingsResponse> getGetMyCampusSettingsMethod() {
    io.grpc.MethodDescriptor<fennelin.api.campus.v1.GetMyCampusSettingsRequest, fennelin.api.campus.v1.GetMyCampusSettingsResponse> getGetMyCampusSettingsMethod;
    if ((getGetMyCampusSettingsMethod = CampusServiceGrpc.getGetMyCampusSettingsMethod) == null) {
      synchronized (CampusServiceGrpc.class) {
        if ((getGetMyCampusSettingsMethod = CampusServiceGrpc.getGetMyCampusSettingsMethod) == null) {
          CampusServiceGrpc.getGetMyCampusSettingsMethod = getGetMyCampusSettingsMethod =
              io.grpc.MethodDescriptor.<fennelin.api.campus.v1.GetMyCampusSettingsRequest, fennelin.api.campus.v1.GetMyCampusSettingsResponse>newBuilder()
              .setType(io.grpc.MethodDescriptor.MethodType.UNARY)
              .setFullMethodName(generateFullMethodName(SERVICE_NAME, "GetMyCampusSettings"))
              .setSampledToLocalTracing(true)
              .setRequestMarshaller(io.grpc.protobuf.lite.ProtoLiteUtils.marshaller(
                  fennelin.api.campus.v1.GetMyCampusSettingsRequest.getDefaultInstance()))
              .setResponseMarshaller(io.grpc.protobuf.lite.ProtoLiteUtils.marshaller(
                  fennelin.api.campus.v1.GetMyCampusSettingsResponse.getDefaultInstance()))
              .build();
        }
      }
    }
    return getGetMyCampusSettingsMethod;
  }

  /**
   * Creates a new async stub that supports all call types for the service
   */
  public static CampusServiceStub newStub(io.grpc.Channel channel) {
    // The anonymous factory is how AbstractStub creates instances: AbstractStub.newStub hands it
    // the channel and default call options, and the factory calls the private CampusServiceStub
    // constructor. That constructor can be reached here because this code sits inside the
    // enclosing class.
    io.grpc.stub.AbstractStub.StubFactory<CampusServiceStub> factory =
      new io.grpc.stub.AbstractStub.StubFactory<CampusServiceStub>() {
        // Each call returns a new stub object. Stubs are not changed after creation, so one stub
        // may be shared across threads, and deriving a stub with different options leaves the
        // original as it was.
        @java.lang.Override
        public CampusServiceStub newStub(io.grpc.Channel channel, io.grpc.CallOptions callOptions) {
          return new CampusServiceStub(channel, callOptions);
        }
      };
    // The stub keeps the channel but does not own it. Shutting the channel down is the caller's
    // job, and every stub made from that channel stops working once it is shut down.
    return CampusServiceStub.newStub(factory, channel);
  }

  /**
   * Creates a new blocking-style stub that supports all types of calls on the service
   */
  public static CampusServiceBlockingStub newBlockingStub(
      io.grpc.Channel channel) {
    // Uses the same factory pattern as newStub. The methods of the resulting stub block the
    // calling thread until the server replies or the call fails.
    io.grpc.stub.AbstractStub.StubFactory<CampusServiceBlockingStub> factory =
      new io.grpc.stub.AbstractStub.StubFactory<CampusServiceBlockingStub>() {
        @java.lang.Override
        public CampusServiceBlockingStub newStub(io.grpc.Channel channel, io.grpc.CallOptions callOptions) {
          return new CampusServiceBlockingStub(channel, callOptions);
        }
      };
    // Any number of blocking stubs may share one channel. Each call on them is a separate RPC on
    // that channel, and a blocked call holds only its caller's thread.
    return CampusServiceBlockingStub.newStub(factory, channel);
  }

  /**
   * Creates a new ListenableFuture-style stub that supports unary calls on the service
   */
  public static CampusServiceFutureStub newFutureStub(
      io.grpc.Channel channel) {
    // Uses the same factory pattern again. The methods of this stub return immediately with a
    // future instead of taking an observer or blocking.
    io.grpc.stub.AbstractStub.StubFactory<CampusServiceFutureStub> factory =
      new io.grpc.stub.AbstractStub.StubFactory<CampusServiceFutureStub>() {
        @java.lang.Override
        public CampusServiceFutureStub newStub(io.grpc.Channel channel, io.grpc.CallOptions callOptions) {
          return new CampusServiceFutureStub(channel, callOptions);
        }
      };
    // Each method on the returned stub starts its call at once and returns a ListenableFuture. The
    // call proceeds whether or not anyone ever waits on the future.
    return CampusServiceFutureStub.newStub(factory, channel);
  }

  /**
   * Base class for the server implementation of the service CampusService.
   * <pre>
   * 大学の情報を提供する campus service
   * </pre>
   */
  public static abstract class CampusServiceImplBase
      implements io.grpc.BindableService {

    /**
     * This is the server-side default for GetCampusAuth and the pattern for all 25 methods below;
     * a subclass overrides the ones it serves. The request arrives already parsed by the
     * descriptor's request marshaller. An override should send one response with onNext and then
     * call onCompleted, or end the call with onError carrying a Status.
     */
    public void getCampusAuth(fennelin.api.campus.v1.GetCampusAuthRequest request,
        io.grpc.stub.StreamObserver<fennelin.api.campus.v1.GetCampusAuthResponse> responseObserver) {
      // Default body for any method a subclass does not override. The call ends with status
      // UNIMPLEMENTED, described as "Method fennelin.api.campus.v1.CampusService/GetCampusAuth is
      // unimplemented", and no response message. Unoverridden methods are still registered by
      // bindService, so clients get this status rather than an unknown-method error.
      io.grpc.stub.ServerCalls.asyncUnimplementedUnaryCall(getGetCampusAuthMethod(), responseObserver);
    }

    /**
     * <pre>
     * ユーザの科目を検索
     * </pre>
     */
    public void getMyCourses(fennelin.api.campus.v1.GetMyCoursesRequest request,
        io.grpc.stub.StreamObserver<fennelin.api.campus.v1.GetMyCoursesResponse> responseObserver) {
      // Unless overridden, GetMyCourses calls end with status UNIMPLEMENTED naming
      // "fennelin.api.campus.v1.CampusService/GetMyCourses".
      io.grpc.stub.ServerCalls.asyncUnimplementedUnaryCall(getGetMyCoursesMethod(), responseObserver);
    }

    /**
     * <pre>
     * OTP を email に送信
     * </pre>
     */
    public void sendEmailOTP(fennelin.api.campus.v1.SendEmailOTPRequest request,
        io.grpc.stub.StreamObserver<fennelin.api.campus.v1.SendEmailOTPResponse> responseObserver) {
      // To serve SendEmailOTP, override this method. An exception thrown out of an override is not
      // sent to the client as-is; the server closes the call with status UNKNOWN. Expected
      // failures should therefore go through responseObserver.onError with a chosen Status.
      io.grpc.stub.ServerCalls.asyncUnimplementedUnaryCall(getSendEmailOTPMethod(), responseObserver);
    }

    /**
     * <pre>
     * OTP を検証し、実際に学校に登録します
     * </pre>
     */
    public void registerSubmitOTP(fennelin.api.campus.v1.RegisterSubmitOTPRequest request,
        io.grpc.stub.StreamObserver<fennelin.api.campus.v1.RegisterSubmitOTPResponse> responseObserver) {
      // An override may keep responseObserver and finish the call later from another thread, after
      // returning, because the call ends only when onCompleted or onError is called. The
      // observer's methods must not be called from two threads at once.
      io.grpc.stub.ServerCalls.asyncUnimplementedUnaryCall(getRegisterSubmitOTPMethod(), responseObserver);
    }

    /**
     * <pre>
     * ユーザが登録している科目を更新する
     * </pre>
     */
    public void updateUserCourses(fennelin.api.campus.v1.UpdateUserCoursesRequest request,
        io.grpc.stub.StreamObserver<fennelin.api.campus.v1.UpdateUserCoursesResponse> responseObserver) {
      // An override that calls super.updateUserCourses sends back the same UNIMPLEMENTED status. A
      // subclass can use this to refuse particular requests while serving the rest.
      io.grpc.stub.ServerCalls.asyncUnimplementedUnaryCall(getUpdateUserCoursesMethod(), responseObserver);
    }

    /**
     * <pre>
     * #機能
     * 新しい科目を作成する
     * </pre>
     */
    public void createNewCourse(fennelin.api.campus.v1.CreateNewCourseRequest request,
        io.grpc.stub.StreamObserver<fennelin.api.campus.v1.CreateNewCourseResponse> responseObserver) {
      // Overriding createNewCourse changes only this method. The other 24 keep their own bodies,
      // and the definition from bindService still registers all 25.
      io.grpc.stub.ServerCalls.asyncUnimplementedUnaryCall(getCreateNewCourseMethod(), responseObserver);
    }

    /**
     * <pre>
     * #機能
     * 科目を検索する
     * </pre>
     */
    public void searchCourses(fennelin.api.campus.v1.SearchCoursesRequest request,
        io.grpc.stub.StreamObserver<fennelin.api.campus.v1.SearchCoursesResponse> responseObserver) {
      // The override runs on a server executor thread. Blocking inside it holds that thread for as
      // long as the work takes.
      io.grpc.stub.ServerCalls.asyncUnimplementedUnaryCall(getSearchCoursesMethod(), responseObserver);
    }

    /**
     * <pre>
     * 現在の大学にあるユーザの数を取得
     * </pre>
     */
    public void getCampusUserTotalCount(fennelin.api.campus.v1.GetCampusUserTotalCountRequest request,
        io.grpc.stub.StreamObserver<fennelin.api.campus.v1.GetCampusUserTotalCountResponse> responseObserver) {
      // The deadline and cancellation state of the incoming call are visible to an override
      // through io.grpc.Context.current(), which gRPC sets for the duration of the handler.
      io.grpc.stub.ServerCalls.asyncUnimplementedUnaryCall(getGetCampusUserTotalCountMethod(), responseObserver);
    }

    /**
     * <pre>
     * 学校IDを指定して学校情報を取得
     * </pre>
     */
    public void getSchoolByID(fennelin.api.campus.v1.GetSchoolByIDRequest request,
        io.grpc.stub.StreamObserver<fennelin.api.campus.v1.GetSchoolByIDResponse> responseObserver) {
      // A unary handler may send only one message. A second onNext on the same responseObserver is
      // treated as an error for a UNARY method rather than being delivered.
      io.grpc.stub.ServerCalls.asyncUnimplementedUnaryCall(getGetSchoolByIDMethod(), responseObserver);
    }

    /**
     * <pre>
     * 科目IDを指定して科目情報を取得
     * </pre>
     */
    public void getCourseByID(fennelin.api.campus.v1.GetCourseByIDRequest request,
        io.grpc.stub.StreamObserver<fennelin.api.campus.v1.GetCourseByIDResponse> responseObserver) {
      // If an override calls onCompleted without a prior onNext, the client gets no response
      // message. The unary call then fails on the client instead of returning an empty
      // GetCourseByIDResponse.
      io.grpc.stub.ServerCalls.asyncUnimplementedUnaryCall(getGetCourseByIDMethod(), responseObserver);
    }

    /**
     * <pre>
     * 科目IDのリストを指定して科目情報のリストを一括取得
     * </pre>
     */
    public void getCourseByIDs(fennelin.api.campus.v1.GetCourseByIDsRequest request,
        io.grpc.stub.StreamObserver<fennelin.api.campus.v1.GetCourseByIDsResponse> responseObserver) {
      // This method differs from getCourseByID only by the trailing "s" in its Java name.
      // MethodHandlers.invoke selects it by id 10, not by name, and casts the request to
      // GetCourseByIDsRequest before calling it.
      io.grpc.stub.ServerCalls.asyncUnimplementedUnaryCall(getGetCourseByIDsMethod(), responseObserver);
    }

    /**
     * <pre>
     * 科目のグループチャットを取得
     * </pre>
     */
    public void getCourseGroupChats(fennelin.api.campus.v1.GetCourseGroupChatsRequest request,
        io.grpc.stub.StreamObserver<fennelin.api.campus.v1.GetCourseGroupChatsResponse> responseObserver) {
      io.grpc.stub.ServerCalls.asyncUnimplementedUnaryCall(getGetCourseGroupChatsMethod(), responseObserver);
    }

    /**
     * <pre>
     * 推薦の科目グループチャットを取得
     * </pre>
     */
    public void getRecommendedCourseGroupChats(fennelin.api.campus.v1.GetRecommendedCourseGroupChatsRequest request,
        io.grpc.stub.StreamObserver<fennelin.api.campus.v1.GetRecommendedCourseGroupChatsResponse> responseObserver) {
      io.grpc.stub.ServerCalls.asyncUnimplementedUnaryCall(getGetRecommendedCourseGroupChatsMethod(), responseObserver);
    }

    /**
     * <pre>
     * 推薦の科目グループチャットをページ付きで取得
     * </pre>
     */
    public void getRecommendedCourseGroupChatsPage(fennelin.api.campus.v1.GetRecommendedCourseGroupChatsPageRequest request,
        io.grpc.stub.StreamObserver<fennelin.api.campus.v1.GetRecommendedCourseGroupChatsPageResponse> responseObserver) {
      io.grpc.stub.ServerCalls.asyncUnimplementedUnaryCall(getGetRecommendedCourseGroupChatsPageMethod(), responseObserver);
    }

    /**
     * <pre>
     * 発見タブ用学校グループチャット取得
     * </pre>
     */
    public void getDiscoverSchoolGroupChats(fennelin.api.campus.v1.GetDiscoverSchoolGroupChatsRequest request,
        io.grpc.stub.StreamObserver<fennelin.api.campus.v1.GetDiscoverSchoolGroupChatsResponse> responseObserver) {
      // The default never reads the request or uses responseObserver for data; it only closes the
      // call with UNIMPLEMENTED. The client therefore sees a status, never a
      // GetDiscoverSchoolGroupChatsResponse.
      io.grpc.stub.ServerCalls.asyncUnimplementedUnaryCall(getGetDiscoverSchoolGroupChatsMethod(), responseObserver);
    }

    /**
     * <pre>
     * 発見タブ用科目グループチャット取得
     * </pre>
     */
    public void getDiscoverCourseGroupChats(fennelin.api.campus.v1.GetDiscoverCourseGroupChatsRequest request,
        io.grpc.stub.StreamObserver<fennelin.api.campus.v1.GetDiscoverCourseGroupChatsResponse> responseObserver) {
      io.grpc.stub.ServerCalls.asyncUnimplementedUnaryCall(getGetDiscoverCourseGroupChatsMethod(), responseObserver);
    }

    /**
     * <pre>
     * 推薦キャンパスグループチャット取得
     * </pre>
     */
    public void getRecommendedCampusGroupChats(fennelin.api.campus.v1.GetRecommendedCampusGroupChatsRequest request,
        io.grpc.stub.StreamObserver<fennelin.api.campus.v1.GetRecommendedCampusGroupChatsResponse> responseObserver) {
      io.grpc.stub.ServerCalls.asyncUnimplementedUnaryCall(getGetRecommendedCampusGroupChatsMethod(), responseObserver);
    }

    /**
     * <pre>
     * ユーザの学校情報を取得
     * </pre>
     */
    public void getUserSchool(fennelin.api.campus.v1.GetUserSchoolRequest request,
        io.grpc.stub.StreamObserver<fennelin.api.campus.v1.GetUserSchoolResponse> responseObserver) {
      io.grpc.stub.ServerCalls.asyncUnimplementedUnaryCall(getGetUserSchoolMethod(), responseObserver);
    }

    /**
     * <pre>
     * 学校検索
     * </pre>
     */
    public void searchSchools(fennelin.api.campus.v1.SearchSchoolsRequest request,
        io.grpc.stub.StreamObserver<fennelin.api.campus.v1.SearchSchoolsResponse> responseObserver) {
      io.grpc.stub.ServerCalls.asyncUnimplementedUnaryCall(getSearchSchoolsMethod(), responseObserver);
    }

    /**
     * <pre>
     * マイ学校追加
     * </pre>
     */
    public void addMySchools(fennelin.api.campus.v1.AddMySchoolsRequest request,
        io.grpc.stub.StreamObserver<fennelin.api.campus.v1.AddMySchoolsResponse> responseObserver) {
      // Only the method descriptor is used here, and only to build the UNIMPLEMENTED description
      // from its full name. The AddMySchoolsRequest passed in is ignored.
      io.grpc.stub.ServerCalls.asyncUnimplementedUnaryCall(getAddMySchoolsMethod(), responseObserver);
    }

    /**
     * <pre>
     * マイ学校取得
     * </pre>
     */
    public void getMySchools(fennelin.api.campus.v1.GetMySchoolsRequest request,
        io.grpc.stub.StreamObserver<fennelin.api.campus.v1.GetMySchoolsResponse> responseObserver) {
      io.grpc.stub.ServerCalls.asyncUnimplementedUnaryCall(getGetMySchoolsMethod(), responseObserver);
    }

    /**
     * <pre>
     * マイ学校削除
     * </pre>
     */
    public void removeSchoolFromMySchools(fennelin.api.campus.v1.RemoveSchoolFromMySchoolsRequest request,
        io.grpc.stub.StreamObserver<fennelin.api.campus.v1.RemoveSchoolFromMySchoolsResponse> responseObserver) {
      io.grpc.stub.ServerCalls.asyncUnimplementedUnaryCall(getRemoveSchoolFromMySchoolsMethod(), responseObserver);
    }

    /**
     * <pre>
     * 入学証明書認証
     * </pre>
     */
    public void admissionLetterVerification(fennelin.api.campus.v1.AdmissionLetterVerificationRequest request,
        io.grpc.stub.StreamObserver<fennelin.api.campus.v1.AdmissionLetterVerificationResponse> responseObserver) {
      // responseObserver is typed to AdmissionLetterVerificationResponse, but the cast that
      // produces it in MethodHandlers.invoke is unchecked. That type holds only because
      // bindService pairs this method's descriptor with its own id.
      io.grpc.stub.ServerCalls.asyncUnimplementedUnaryCall(getAdmissionLetterVerificationMethod(), responseObserver);
    }

    /**
     * <pre>
     * キャンパスグループチャット検索
     * </pre>
     */
    public void searchCampusGroupChats(fennelin.api.campus.v1.SearchCampusGroupChatsRequest request,
        io.grpc.stub.StreamObserver<fennelin.api.campus.v1.SearchCampusGroupChatsResponse> responseObserver) {
      io.grpc.stub.ServerCalls.asyncUnimplementedUnaryCall(getSearchCampusGroupChatsMethod(), responseObserver);
    }

    /**
     * <pre>
     * Campus設定取得
     * </pre>
     */
    public void getMyCampusSettings(fennelin.api.campus.v1.GetMyCampusSettingsRequest request,
        io.grpc.stub.StreamObserver<fennelin.api.campus.v1.GetMyCampusSettingsResponse> responseObserver) {
      // This is the last of the 25 defaults. A method added to the service needs a default here,
      // an id constant, a switch case in invoke, an addMethod entry in bindService and an
      // addMethod line in getServiceDescriptor.
      io.grpc.stub.ServerCalls.asyncUnimplementedUnaryCall(getGetMyCampusSettingsMethod(), responseObserver);
    }

    /**
     * bindService is final, so subclasses cannot replace the registration. It passes this instance
     * to the static bindService, which wires all 25 method ids to it. Adding the implementation to
     * a server builder with addService results in a call to this method.
     */
    @java.lang.Override public final io.grpc.ServerServiceDefinition bindService() {
      // Each call builds a new ServerServiceDefinition, but from the shared cached descriptors, so
      // repeated binding does not create new descriptor instances.
      return CampusServiceGrpc.bindService(this);
    }
  }

  /**
   * A stub to allow clients to do asynchronous rpc calls to service CampusService.
   * <pre>
   * 大学の情報を提供する campus service
   * </pre>
   */
  public static final class CampusServiceStub
      extends io.grpc.stub.AbstractAsyncStub<CampusServiceStub> {
    /**
     * The constructor is private, so instances come only from newStub or from build. The
     * with-methods inherited from AbstractStub call build to derive a copy with changed
     * CallOptions.
     */
    private CampusServiceStub(
        io.grpc.Channel channel, io.grpc.CallOptions callOptions) {
      super(channel, callOptions);
    }

    /**
     * AbstractStub's with-methods, such as withDeadlineAfter, call this to make a new stub with
     * the updated options. The result is still a CampusServiceStub, and the stub it was derived
     * from keeps its old options.
     */
    @java.lang.Override
    protected CampusServiceStub build(
        io.grpc.Channel channel, io.grpc.CallOptions callOptions) {
      return new CampusServiceStub(channel, callOptions);
    }

    /**
     * Starts the GetCampusAuth call and returns at once. The outcome arrives later on
     * responseObserver, either as onNext followed by onCompleted, or as onError with the failure
     * status. These callbacks run on a gRPC executor thread, not on the thread that made the call.
     */
    public void getCampusAuth(fennelin.api.campus.v1.GetCampusAuthRequest request,
        io.grpc.stub.StreamObserver<fennelin.api.campus.v1.GetCampusAuthResponse> responseObserver) {
      // A new ClientCall is created for every invocation, using this stub's current CallOptions. A
      // deadline from withDeadlineAfter is fixed when the stub is derived. For example, a stub
      // made with a 5-second deadline at t=0 gives a call started at t=3 only 2 seconds, and a
      // call started at t=6 fails at once with DEADLINE_EXCEEDED.
      io.grpc.stub.ClientCalls.asyncUnaryCall(
          getChannel().newCall(getGetCampusAuthMethod(), getCallOptions()), request, responseObserver);
    }

    /**
     * <pre>
     * ユーザの科目を検索
     * </pre>
     */
    public void getMyCourses(fennelin.api.campus.v1.GetMyCoursesRequest request,
        io.grpc.stub.StreamObserver<fennelin.api.campus.v1.GetMyCoursesResponse> responseObserver) {
      // The async form never throws for a failed RPC. Failures, including UNIMPLEMENTED from a
      // server that left getMyCourses at its default, arrive only through
      // responseObserver.onError.
      io.grpc.stub.ClientCalls.asyncUnaryCall(
          getChannel().newCall(getGetMyCoursesMethod(), getCallOptions()), request, responseObserver);
    }

    /**
     * <pre>
     * OTP を email に送信
     * </pre>
     */
    public void sendEmailOTP(fennelin.api.campus.v1.SendEmailOTPRequest request,
        io.grpc.stub.StreamObserver<fennelin.api.campus.v1.SendEmailOTPResponse> responseObserver) {
      io.grpc.stub.ClientCalls.asyncUnaryCall(
          getChannel().newCall(getSendEmailOTPMethod(), getCallOptions()), request, responseObserver);
    }

    /**
     * <pre>
     * OTP を検証し、実際に学校に登録します
     * </pre>
     */
    public void registerSubmitOTP(fennelin.api.campus.v1.RegisterSubmitOTPRequest request,
        io.grpc.stub.StreamObserver<fennelin.api.campus.v1.RegisterSubmitOTPResponse> responseObserver) {
      io.grpc.stub.ClientCalls.asyncUnaryCall(
          getChannel().newCall(getRegisterSubmitOTPMethod(), getCallOptions()), request, responseObserver);
    }

    /**
     * <pre>
     * ユーザーが登録している科目を更新する
     * </pre>
     */
    public void updateUserCourses(fennelin.api.campus.v1.UpdateUserCoursesRequest request,
        io.grpc.stub.StreamObserver<fennelin.api.campus.v1.UpdateUserCoursesResponse> responseObserver) {
      // Nothing is returned here. A caller that needs to wait for the result must coordinate
      // through its own responseObserver, or use the blocking or future stub for the same method.
      io.grpc.stub.ClientCalls.asyncUnaryCall(
          getChannel().newCall(getUpdateUserCoursesMethod(), getCallOptions()), request, responseObserver);
    }

    /**
     * <pre>
     * #機能
     * 新しい科目を作成する
     * </pre>
     */
    public void createNewCourse(fennelin.api.campus.v1.CreateNewCourseRequest request,
        io.grpc.stub.StreamObserver<fennelin.api.campus.v1.CreateNewCourseResponse> responseObserver) {
      io.grpc.stub.ClientCalls.asyncUnaryCall(
          getChannel().newCall(getCreateNewCourseMethod(), getCallOptions()), request, responseObserver);
    }

    /**
     * <pre>
     * #機能
     * 科目を検索する
     * </pre>
     */
    public void searchCourses(fennelin.api.campus.v1.SearchCoursesRequest request,
        io.grpc.stub.StreamObserver<fennelin.api.campus.v1.SearchCoursesResponse> responseObserver) {
      io.grpc.stub.ClientCalls.asyncUnaryCall(
          getChannel().newCall(getSearchCoursesMethod(), getCallOptions()), request, responseObserver);
    }

    /**
     * <pre>
     * 現在の大学にあるユーザの数を取得
     * </pre>
     */
    public void getCampusUserTotalCount(fennelin.api.campus.v1.GetCampusUserTotalCountRequest request,
        io.grpc.stub.StreamObserver<fennelin.api.campus.v1.GetCampusUserTotalCountResponse> responseObserver) {
      // The call does not modify the request, and protobuf messages are immutable, so one request
      // object may be reused for several calls.
      io.grpc.stub.ClientCalls.asyncUnaryCall(
          getChannel().newCall(getGetCampusUserTotalCountMethod(), getCallOptions()), request, responseObserver);
    }

    /**
     * <pre>
     * 学校IDを指定して学校情報を取得
     * </pre>
     */
    public void getSchoolByID(fennelin.api.campus.v1.GetSchoolByIDRequest request,
        io.grpc.stub.StreamObserver<fennelin.api.campus.v1.GetSchoolByIDResponse> responseObserver) {
      io.grpc.stub.ClientCalls.asyncUnaryCall(
          getChannel().newCall(getGetSchoolByIDMethod(), getCallOptions()), request, responseObserver);
    }

    /**
     * <pre>
     * 科目IDを指定して科目情報を取得
     * </pre>
     */
    public void getCourseByID(fennelin.api.campus.v1.GetCourseByIDRequest request,
        io.grpc.stub.StreamObserver<fennelin.api.campus.v1.GetCourseByIDResponse> responseObserver) {
      io.grpc.stub.ClientCalls.asyncUnaryCall(
          getChannel().newCall(getGetCourseByIDMethod(), getCallOptions()), request, responseObserver);
    }

    /**
     * <pre>
     * 科目IDのリストを指定して科目情報のリストを一括取得
     * </pre>
     */
    public void getCourseByIDs(fennelin.api.campus.v1.GetCourseByIDsRequest request,
        io.grpc.stub.StreamObserver<fennelin.api.campus.v1.GetCourseByIDsResponse> responseObserver) {
      io.grpc.stub.ClientCalls.asyncUnaryCall(
          getChannel().newCall(getGetCourseByIDsMethod(), getCallOptions()), request, responseObserver);
    }

    /**
     * <pre>
     * 科目のグループチャットを取得
     * </pre>
     */
    public void getCourseGroupChats(fennelin.api.campus.v1.GetCourseGroupChatsRequest request,
        io.grpc.stub.StreamObserver<fennelin.api.campus.v1.GetCourseGroupChatsResponse> responseObserver) {
      io.grpc.stub.ClientCalls.asyncUnaryCall(
          getChannel().newCall(getGetCourseGroupChatsMethod(), getCallOptions()), request, responseObserver);
    }

    /**
     * <pre>
     * 推薦の科目グループチャットを取得
     * </pre>
     */
    public void getRecommendedCourseGroupChats(fennelin.api.campus.v1.GetRecommendedCourseGroupChatsRequest request,
        io.grpc.stub.StreamObserver<fennelin.api.campus.v1.GetRecommendedCourseGroupChatsResponse> responseObserver) {
      io.grpc.stub.ClientCalls.asyncUnaryCall(
          getChannel().newCall(getGetRecommendedCourseGroupChatsMethod(), getCallOptions()), request, responseObserver);
    }

    /**
     * <pre>
     * 推薦の科目グループチャットをページ付きで取得
     * </pre>
     */
    public void getRecommendedCourseGroupChatsPage(fennelin.api.campus.v1.GetRecommendedCourseGroupChatsPageRequest request,
        io.grpc.stub.StreamObserver<fennelin.api.campus.v1.GetRecommendedCourseGroupChatsPageResponse> responseObserver) {
      io.grpc.stub.ClientCalls.asyncUnaryCall(
          getChannel().newCall(getGetRecommendedCourseGroupChatsPageMethod(), getCallOptions()), request, responseObserver);
    }

    /**
     * <pre>
     * 発見タブ用学校グループチャット取得
     * </pre>
     */
    public void getDiscoverSchoolGroupChats(fennelin.api.campus.v1.GetDiscoverSchoolGroupChatsRequest request,
        io.grpc.stub.StreamObserver<fennelin.api.campus.v1.GetDiscoverSchoolGroupChatsResponse> responseObserver) {
      io.grpc.stub.ClientCalls.asyncUnaryCall(
          getChannel().newCall(getGetDiscoverSchoolGroupChatsMethod(), getCallOptions()), request, responseObserver);
    }

    /**
     * <pre>
     * 発見タブ用科目グループチャット取得
     * </pre>
     */
    public void getDiscoverCourseGroupChats(fennelin.api.campus.v1.GetDiscoverCourseGroupChatsRequest request,
        io.grpc.stub.StreamObserver<fennelin.api.campus.v1.GetDiscoverCourseGroupChatsResponse> responseObserver) {
      io.grpc.stub.ClientCalls.asyncUnaryCall(
          getChannel().newCall(getGetDiscoverCourseGroupChatsMethod(), getCallOptions()), request, responseObserver);
    }

    /**
     * <pre>
     * 推薦キャンパスグループチャット取得
     * </pre>
     */
    public void getRecommendedCampusGroupChats(fennelin.api.campus.v1.GetRecommendedCampusGroupChatsRequest request,
        io.grpc.stub.StreamObserver<fennelin.api.campus.v1.GetRecommendedCampusGroupChatsResponse> responseObserver) {
      io.grpc.stub.ClientCalls.asyncUnaryCall(
          getChannel().newCall(getGetRecommendedCampusGroupChatsMethod(), getCallOptions()), request, responseObserver);
    }

    /**
     * <pre>
     * ユーザの学校情報を取得
     * </pre>
     */
    public void getUserSchool(fennelin.api.campus.v1.GetUserSchoolRequest request,
        io.grpc.stub.StreamObserver<fennelin.api.campus.v1.GetUserSchoolResponse> responseObserver) {
      io.grpc.stub.ClientCalls.asyncUnaryCall(
          getChannel().newCall(getGetUserSchoolMethod(), getCallOptions()), request, responseObserver);
    }

    /**
     * <pre>
     * 学校検索
     * </pre>
     */
    public void searchSchools(fennelin.api.campus.v1.SearchSchoolsRequest request,
        io.grpc.stub.StreamObserver<fennelin.api.campus.v1.SearchSchoolsResponse> responseObserver) {
      io.grpc.stub.ClientCalls.asyncUnaryCall(
          getChannel().newCall(getSearchSchoolsMethod(), getCallOptions()), request, responseObserver);
    }

    /**
     * <pre>
     * マイ学校追加
     * </pre>
     */
    public void addMySchools(fennelin.api.campus.v1.AddMySchoolsRequest request,
        io.grpc.stub.StreamObserver<fennelin.api.campus.v1.AddMySchoolsResponse> responseObserver) {
      io.grpc.stub.ClientCalls.asyncUnaryCall(
          getChannel().newCall(getAddMySchoolsMethod(), getCallOptions()), request, responseObserver);
    }

    /**
     * <pre>
     * マイ学校取得
     * </pre>
     */
    public void getMySchools(fennelin.api.campus.v1.GetMySchoolsRequest request,
        io.grpc.stub.StreamObserver<fennelin.api.campus.v1.GetMySchoolsResponse> responseObserver) {
      io.grpc.stub.ClientCalls.asyncUnaryCall(
          getChannel().newCall(getGetMySchoolsMethod(), getCallOptions()), request, responseObserver);
    }

    /**
     * <pre>
     * マイ学校削除
     * </pre>
     */
    public void removeSchoolFromMySchools(fennelin.api.campus.v1.RemoveSchoolFromMySchoolsRequest request,
        io.grpc.stub.StreamObserver<fennelin.api.campus.v1.RemoveSchoolFromMySchoolsResponse> responseObserver) {
      io.grpc.stub.ClientCalls.asyncUnaryCall(
          getChannel().newCall(getRemoveSchoolFromMySchoolsMethod(), getCallOptions()), request, responseObserver);
    }

    /**
     * <pre>
     * 入学証明書認証
     * </pre>
     */
    public void admissionLetterVerification(fennelin.api.campus.v1.AdmissionLetterVerificationRequest request,
        io.grpc.stub.StreamObserver<fennelin.api.campus.v1.AdmissionLetterVerificationResponse> responseObserver) {
      io.grpc.stub.ClientCalls.asyncUnaryCall(
          getChannel().newCall(getAdmissionLetterVerificationMethod(), getCallOptions()), request, responseObserver);
    }

    /**
     * <pre>
     * キャンパスグループチャット検索
     * </pre>
     */
    public void searchCampusGroupChats(fennelin.api.campus.v1.SearchCampusGroupChatsRequest request,
        io.grpc.stub.StreamObserver<fennelin.api.campus.v1.SearchCampusGroupChatsResponse> responseObserver) {
      io.grpc.stub.ClientCalls.asyncUnaryCall(
          getChannel().newCall(getSearchCampusGroupChatsMethod(), getCallOptions()), request, responseObserver);
    }

    /**
     * <pre>
     * Campus設定取得
     * </pre>
     */
    public void getMyCampusSettings(fennelin.api.campus.v1.GetMyCampusSettingsRequest request,
        io.grpc.stub.StreamObserver<fennelin.api.campus.v1.GetMyCampusSettingsResponse> responseObserver) {
      // Like every method of this stub, it only forwards to asyncUnaryCall with the
      // GetMyCampusSettings descriptor. All behaviour lives in that call and in the observer the
      // caller passes in.
      io.grpc.stub.ClientCalls.asyncUnaryCall(
          getChannel().newCall(getGetMyCampusSettingsMethod(), getCallOptions()), request, responseObserver);
    }
  }

  /**
   * A stub to allow clients to do synchronous rpc calls to service CampusService.
   * <pre>
   * 大学の情報を提供する campus service
   * </pre>
   */
  public static final class CampusServiceBlockingStub
      extends io.grpc.stub.AbstractBlockingStub<CampusServiceBlockingStub> {
    /**
     * The constructor is private, so blocking stubs come only from newBlockingStub or from build
     * through the inherited with-methods.
     */
    private CampusServiceBlockingStub(
        io.grpc.Channel channel, io.grpc.CallOptions callOptions) {
      super(channel, callOptions);
    }

    /**
     * Serves the same role as build in the async stub, so a blocking stub derived with a deadline
     * or interceptor is still a CampusServiceBlockingStub.
     */
    @java.lang.Override
    protected CampusServiceBlockingStub build(
        io.grpc.Channel channel, io.grpc.CallOptions callOptions) {
      return new CampusServiceBlockingStub(channel, callOptions);
    }

    /**
     * Blocks the calling thread until GetCampusAuth returns its single response, which becomes the
     * return value. A failure status, including UNIMPLEMENTED from an unoverridden server method,
     * is thrown as StatusRuntimeException rather than returned.
     */
    public fennelin.api.campus.v1.GetCampusAuthResponse getCampusAuth(fennelin.api.campus.v1.GetCampusAuthRequest request) {
      // blockingUnaryCall runs the call to completion on this thread. Without a deadline in the
      // CallOptions it can wait indefinitely, so deriving the stub with withDeadlineAfter bounds
      // the wait.
      return io.grpc.stub.ClientCalls.blockingUnaryCall(
          getChannel(), getGetCampusAuthMethod(), getCallOptions(), request);
    }

    /**
     * <pre>
     * ユーザの科目を検索
     * </pre>
     */
    public fennelin.api.campus.v1.GetMyCoursesResponse getMyCourses(fennelin.api.campus.v1.GetMyCoursesRequest request) {
      // If the calling thread is interrupted while it waits, the call is cancelled and a
      // StatusRuntimeException with status CANCELLED is thrown.
      return io.grpc.stub.ClientCalls.blockingUnaryCall(
          getChannel(), getGetMyCoursesMethod(), getCallOptions(), request);
    }

    /**
     * <pre>
     * OTP を email に送信
     * </pre>
     */
    public fennelin.api.campus.v1.SendEmailOTPResponse sendEmailOTP(fennelin.api.campus.v1.SendEmailOTPRequest request) {
      return io.grpc.stub.ClientCalls.blockingUnaryCall(
          getChannel(), getSendEmailOTPMethod(), getCallOptions(), request);
    }

    /**
     * <pre>
     * OTP を検証し、実際に学校に登録します
     * </pre>
     */
    public fennelin.api.campus.v1.RegisterSubmitOTPResponse registerSubmitOTP(fennelin.api.campus.v1.RegisterSubmitOTPRequest request) {
      return io.grpc.stub.ClientCalls.blockingUnaryCall(
          getChannel(), getRegisterSubmitOTPMethod(), getCallOptions(), request);
    }

    /**
     * <pre>
     * ユーザーが登録している科目を更新する
     * </pre>
     */
    public fennelin.api.campus.v1.UpdateUserCoursesResponse updateUserCourses(fennelin.api.campus.v1.UpdateUserCoursesRequest request) {
      return io.grpc.stub.ClientCalls.blockingUnaryCall(
          getChannel(), getUpdateUserCoursesMethod(), getCallOptions(), request);
    }

    /**
     * <pre>
     * #機能
     * 新しい科目を作成する
     * </pre>
     */
    public fennelin.api.campus.v1.CreateNewCourseResponse createNewCourse(fennelin.api.campus.v1.CreateNewCourseRequest request) {
      return io.grpc.stub.ClientCalls.blockingUnaryCall(
          getChannel(), getCreateNewCourseMethod(), getCallOptions(), request);
    }

    /**
     * <pre>
     * #機能
     * 科目を検索する
     * </pre>
     */
    public fennelin.api.campus.v1.SearchCoursesResponse searchCourses(fennelin.api.campus.v1.SearchCoursesRequest request) {
      return io.grpc.stub.ClientCalls.blockingUnaryCall(
          getChannel(), getSearchCoursesMethod(), getCallOptions(), request);
    }

    /**
     * <pre>
     * 現在の大学にあるユーザの数を取得
     * </pre>
     */
    public fennelin.api.campus.v1.GetCampusUserTotalCountResponse getCampusUserTotalCount(fennelin.api.campus.v1.GetCampusUserTotalCountRequest request) {
      return io.grpc.stub.ClientCalls.blockingUnaryCall(
          getChannel(), getGetCampusUserTotalCountMethod(), getCallOptions(), request);
    }

    /**
     * <pre>
     * 学校IDを指定して学校情報を取得
     * </pre>
     */
    public fennelin.api.campus.v1.GetSchoolByIDResponse getSchoolByID(fennelin.api.campus.v1.GetSchoolByIDRequest request) {
      // Metadata such as headers is not a parameter here. It travels through interceptors on the
      // channel or on a stub derived with withInterceptors.
      return io.grpc.stub.ClientCalls.blockingUnaryCall(
          getChannel(), getGetSchoolByIDMethod(), getCallOptions(), request);
    }

    /**
     * <pre>
     * 科目IDを指定して科目情報を取得
     * </pre>
     */
    public fennelin.api.campus.v1.GetCourseByIDResponse getCourseByID(fennelin.api.campus.v1.GetCourseByIDRequest request) {
      return io.grpc.stub.ClientCalls.blockingUnaryCall(
          getChannel(), getGetCourseByIDMethod(), getCallOptions(), request);
    }

    /**
     * <pre>
     * 科目IDのリストを指定して科目情報のリストを一括取得
     * </pre>
     */
    public fennelin.api.campus.v1.GetCourseByIDsResponse getCourseByIDs(fennelin.api.campus.v1.GetCourseByIDsRequest request) {
      return io.grpc.stub.ClientCalls.blockingUnaryCall(
          getChannel(), getGetCourseByIDsMethod(), getCallOptions(), request);
    }

    /**
     * <pre>
     * 科目のグループチャットを取得
     * </pre>
     */
    public fennelin.api.campus.v1.GetCourseGroupChatsResponse getCourseGroupChats(fennelin.api.campus.v1.GetCourseGroupChatsRequest request) {
      return io.grpc.stub.ClientCalls.blockingUnaryCall(
          getChannel(), getGetCourseGroupChatsMethod(), getCallOptions(), request);
    }

    /**
     * <pre>
     * 推薦の科目グループチャットを取得
     * </pre>
     */
    public fennelin.api.campus.v1.GetRecommendedCourseGroupChatsResponse getRecommendedCourseGroupChats(fennelin.api.campus.v1.GetRecommendedCourseGroupChatsRequest request) {
      // On success the returned message is never null, because every failure path throws instead
      // of returning.
      return io.grpc.stub.ClientCalls.blockingUnaryCall(
          getChannel(), getGetRecommendedCourseGroupChatsMethod(), getCallOptions(), request);
    }

    /**
     * <pre>
     * 推薦の科目グループチャットをページ付きで取得
     * </pre>
     */
    public fennelin.api.campus.v1.GetRecommendedCourseGroupChatsPageResponse getRecommendedCourseGroupChatsPage(fennelin.api.campus.v1.GetRecommendedCourseGroupChatsPageRequest request) {
      return io.grpc.stub.ClientCalls.blockingUnaryCall(
          getChannel(), getGetRecommendedCourseGroupChatsPageMethod(), getCallOptions(), request);
    }

    /**
     * <pre>
     * 発見タブ用学校グループチャット取得
     * </pre>
     */
    public fennelin.api.campus.v1.GetDiscoverSchoolGroupChatsResponse getDiscoverSchoolGroupChats(fennelin.api.campus.v1.GetDiscoverSchoolGroupChatsRequest request) {
      return io.grpc.stub.ClientCalls.blockingUnaryCall(
          getChannel(), getGetDiscoverSchoolGroupChatsMethod(), getCallOptions(), request);
    }

    /**
     * <pre>
     * 発見タブ用科目グループチャット取得
     * </pre>
     */
    public fennelin.api.campus.v1.GetDiscoverCourseGroupChatsResponse getDiscoverCourseGroupChats(fennelin.api.campus.v1.GetDiscoverCourseGroupChatsRequest request) {
      return io.grpc.stub.ClientCalls.blockingUnaryCall(
          getChannel(), getGetDiscoverCourseGroupChatsMethod(), getCallOptions(), request);
    }

    /**
     * <pre>
     * 推薦キャンパスグループチャット取得
     * </pre>
     */
    public fennelin.api.campus.v1.GetRecommendedCampusGroupChatsResponse getRecommendedCampusGroupChats(fennelin.api.campus.v1.GetRecommendedCampusGroupChatsRequest request) {
      return io.grpc.stub.ClientCalls.blockingUnaryCall(
          getChannel(), getGetRecommendedCampusGroupChatsMethod(), getCallOptions(), request);
    }

    /**
     * <pre>
     * ユーザの学校情報を取得
     * </pre>
     */
    public fennelin.api.campus.v1.GetUserSchoolResponse getUserSchool(fennelin.api.campus.v1.GetUserSchoolRequest request) {
      return io.grpc.stub.ClientCalls.blockingUnaryCall(
          getChannel(), getGetUserSchoolMethod(), getCallOptions(), request);
    }

    /**
     * <pre>
     * 学校検索
     * </pre>
     */
    public fennelin.api.campus.v1.SearchSchoolsResponse searchSchools(fennelin.api.campus.v1.SearchSchoolsRequest request) {
      return io.grpc.stub.ClientCalls.blockingUnaryCall(
          getChannel(), getSearchSchoolsMethod(), getCallOptions(), request);
    }

    /**
     * <pre>
     * マイ学校追加
     * </pre>
     */
    public fennelin.api.campus.v1.AddMySchoolsResponse addMySchools(fennelin.api.campus.v1.AddMySchoolsRequest request) {
      return io.grpc.stub.ClientCalls.blockingUnaryCall(
          getChannel(), getAddMySchoolsMethod(), getCallOptions(), request);
    }

    /**
     * <pre>
     * マイ学校取得
     * </pre>
     */
    public fennelin.api.campus.v1.GetMySchoolsResponse getMySchools(fennelin.api.campus.v1.GetMySchoolsRequest request) {
      return io.grpc.stub.ClientCalls.blockingUnaryCall(
          getChannel(), getGetMySchoolsMethod(), getCallOptions(), request);
    }

    /**
     * <pre>
     * マイ学校削除
     * </pre>
     */
    public fennelin.api.campus.v1.RemoveSchoolFromMySchoolsResponse removeSchoolFromMySchools(fennelin.api.campus.v1.RemoveSchoolFromMySchoolsRequest request) {
      return io.grpc.stub.ClientCalls.blockingUnaryCall(
          getChannel(), getRemoveSchoolFromMySchoolsMethod(), getCallOptions(), request);
    }

    /**
     * <pre>
     * 入学証明書認証
     * </pre>
     */
    public fennelin.api.campus.v1.AdmissionLetterVerificationResponse admissionLetterVerification(fennelin.api.campus.v1.AdmissionLetterVerificationRequest request) {
      return io.grpc.stub.ClientCalls.blockingUnaryCall(
          getChannel(), getAdmissionLetterVerificationMethod(), getCallOptions(), request);
    }

    /**
     * <pre>
     * キャンパスグループチャット検索
     * </pre>
     */
    public fennelin.api.campus.v1.SearchCampusGroupChatsResponse searchCampusGroupChats(fennelin.api.campus.v1.SearchCampusGroupChatsRequest request) {
      return io.grpc.stub.ClientCalls.blockingUnaryCall(
          getChannel(), getSearchCampusGroupChatsMethod(), getCallOptions(), request);
    }

    /**
     * <pre>
     * Campus設定取得
     * </pre>
     */
    public fennelin.api.campus.v1.GetMyCampusSettingsResponse getMyCampusSettings(fennelin.api.campus.v1.GetMyCampusSettingsRequest request) {
      // Forwards like the other blocking methods. The stub holds no state except its channel and
      // CallOptions, so concurrent calls from many threads on one stub do not interfere with each
      // other.
      return io.grpc.stub.ClientCalls.blockingUnaryCall(
          getChannel(), getGetMyCampusSettingsMethod(), getCallOptions(), request);
    }
  }

  /**
   * A stub to allow clients to do ListenableFuture-style rpc calls to service CampusService.
   * <pre>
   * 大学の情報を提供する campus service
   * </pre>
   */
  public static final class CampusServiceFutureStub
      extends io.grpc.stub.AbstractFutureStub<CampusServiceFutureStub> {
    /**
     * The constructor is private, so future stubs come only from newFutureStub or from build.
     */
    private CampusServiceFutureStub(
        io.grpc.Channel channel, io.grpc.CallOptions callOptions) {
      super(channel, callOptions);
    }

    @java.lang.Override
    protected CampusServiceFutureStub build(
        io.grpc.Channel channel, io.grpc.CallOptions callOptions) {
      return new CampusServiceFutureStub(channel, callOptions);
    }

    /**
     * Starts GetCampusAuth immediately and returns a ListenableFuture. The future completes with
     * the response, or fails with a StatusRuntimeException carrying the call's status; calling
     * get() wraps that exception in an ExecutionException.
     */
    public com.google.common.util.concurrent.ListenableFuture<fennelin.api.campus.v1.GetCampusAuthResponse> getCampusAuth(
        fennelin.api.campus.v1.GetCampusAuthRequest request) {
      // Cancelling the returned future cancels the underlying call, and the server then sees the
      // call as cancelled.
      return io.grpc.stub.ClientCalls.futureUnaryCall(
          getChannel().newCall(getGetCampusAuthMethod(), getCallOptions()), request);
    }

    /**
     * <pre>
     * ユーザの科目を検索
     * </pre>
     */
    public com.google.common.util.concurrent.ListenableFuture<fennelin.api.campus.v1.GetMyCoursesResponse> getMyCourses(
        fennelin.api.campus.v1.GetMyCoursesRequest request) {
      return io.grpc.stub.ClientCalls.futureUnaryCall(
          getChannel().newCall(getGetMyCoursesMethod(), getCallOptions()), request);
    }

    /**
     * <pre>
     * OTP を email に送信
     * </pre>
     */
    public com.google.common.util.concurrent.ListenableFuture<fennelin.api.campus.v1.SendEmailOTPResponse> sendEmailOTP(
        fennelin.api.campus.v1.SendEmailOTPRequest request) {
      return io.grpc.stub.ClientCalls.futureUnaryCall(
          getChannel().newCall(getSendEmailOTPMethod(), getCallOptions()), request);
    }

    /**
     * <pre>
     * OTP を検証し、実際に学校に登録します
     * </pre>
     */
    public com.google.common.util.concurrent.ListenableFuture<fennelin.api.campus.v1.RegisterSubmitOTPResponse> registerSubmitOTP(
        fennelin.api.campus.v1.RegisterSubmitOTPRequest request) {
      return io.grpc.stub.ClientCalls.futureUnaryCall(
          getChannel().newCall(getRegisterSubmitOTPMethod(), getCallOptions()), request);
    }

    /**
     * <pre>
     * ユーザーが登録している科目を更新する
     * </pre>
     */
    public com.google.common.util.concurrent.ListenableFuture<fennelin.api.campus.v1.UpdateUserCoursesResponse> updateUserCourses(
        fennelin.api.campus.v1.UpdateUserCoursesRequest request) {
      return io.grpc.stub.ClientCalls.futureUnaryCall(
          getChannel().newCall(getUpdateUserCoursesMethod(), getCallOptions()), request);
    }

    /**
     * <pre>
     * #機能
     * 新しい科目を作成する
     * </pre>
     */
    public com.google.common.util.concurrent.ListenableFuture<fennelin.api.campus.v1.CreateNewCourseResponse> createNewCourse(
        fennelin.api.campus.v1.CreateNewCourseRequest request) {
      // Listeners attached with Futures.addCallback run on the executor passed to it. Passing
      // directExecutor runs them on the gRPC thread that completes the call, so they should be
      // short.
      return io.grpc.stub.ClientCalls.futureUnaryCall(
          getChannel().newCall(getCreateNewCourseMethod(), getCallOptions()), request);
    }

    /**
     * <pre>
     * #機能
     * 科目を検索する
     * </pre>
     */
    public com.google.common.util.concurrent.ListenableFuture<fennelin.api.campus.v1.SearchCoursesResponse> searchCourses(
        fennelin.api.campus.v1.SearchCoursesRequest request) {
      return io.grpc.stub.ClientCalls.futureUnaryCall(
          getChannel().newCall(getSearchCoursesMethod(), getCallOptions()), request);
    }

    /**
     * <pre>
     * 現在の大学にあるユーザの数を取得
     * </pre>
     */
    public com.google.common.util.concurrent.ListenableFuture<fennelin.api.campus.v1.GetCampusUserTotalCountResponse> getCampusUserTotalCount(
        fennelin.api.campus.v1.GetCampusUserTotalCountRequest request) {
      return io.grpc.stub.ClientCalls.futureUnaryCall(
          getChannel().newCall(getGetCampusUserTotalCountMethod(), getCallOptions()), request);
    }

    /**
     * <pre>
     * 学校IDを指定して学校情報を取得
     * </pre>
     */
    public com.google.common.util.concurrent.ListenableFuture<fennelin.api.campus.v1.GetSchoolByIDResponse> getSchoolByID(
        fennelin.api.campus.v1.GetSchoolByIDRequest request) {
      return io.grpc.stub.ClientCalls.futureUnaryCall(
          getChannel().newCall(getGetSchoolByIDMethod(), getCallOptions()), request);
    }

    /**
     * <pre>
     * 科目IDを指定して科目情報を取得
     * </pre>
     */
    public com.google.common.util.concurrent.ListenableFuture<fennelin.api.campus.v1.GetCourseByIDResponse> getCourseByID(
        fennelin.api.campus.v1.GetCourseByIDRequest request) {
      return io.grpc.stub.ClientCalls.futureUnaryCall(
          getChannel().newCall(getGetCourseByIDMethod(), getCallOptions()), request);
    }

    /**
     * <pre>
     * 科目IDのリストを指定して科目情報のリストを一括取得
     * </pre>
     */
    public com.google.common.util.concurrent.ListenableFuture<fennelin.api.campus.v1.GetCourseByIDsResponse> getCourseByIDs(
        fennelin.api.campus.v1.GetCourseByIDsRequest request) {
      // Futures from several calls, such as one per batch of ids, can be combined with
      // Futures.allAsList to wait for all of them. The calls run concurrently on the channel.
      return io.grpc.stub.ClientCalls.futureUnaryCall(
          getChannel().newCall(getGetCourseByIDsMethod(), getCallOptions()), request);
    }

    /**
     * <pre>
     * 科目のグループチャットを取得
     * </pre>
     */
    public com.google.common.util.concurrent.ListenableFuture<fennelin.api.campus.v1.GetCourseGroupChatsResponse> getCourseGroupChats(
        fennelin.api.campus.v1.GetCourseGroupChatsRequest request) {
      return io.grpc.stub.ClientCalls.futureUnaryCall(
          getChannel().newCall(getGetCourseGroupChatsMethod(), getCallOptions()), request);
    }

    /**
     * <pre>
     * 推薦の科目グループチャットを取得
     * </pre>
     */
    public com.google.common.util.concurrent.ListenableFuture<fennelin.api.campus.v1.GetRecommendedCourseGroupChatsResponse> getRecommendedCourseGroupChats(
        fennelin.api.campus.v1.GetRecommendedCourseGroupChatsRequest request) {
      return io.grpc.stub.ClientCalls.futureUnaryCall(
          getChannel().newCall(getGetRecommendedCourseGroupChatsMethod(), getCallOptions()), request);
    }

    /**
     * <pre>
     * 推薦の科目グループチャットをページ付きで取得
     * </pre>
     */
    public com.google.common.util.concurrent.ListenableFuture<fennelin.api.campus.v1.GetRecommendedCourseGroupChatsPageResponse> getRecommendedCourseGroupChatsPage(
        fennelin.api.campus.v1.GetRecommendedCourseGroupChatsPageRequest request) {
      return io.grpc.stub.ClientCalls.futureUnaryCall(
          getChannel().newCall(getGetRecommendedCourseGroupChatsPageMethod(), getCallOptions()), request);
    }

    /**
     * <pre>
     * 発見タブ用学校グループチャット取得
     * </pre>
     */
    public com.google.common.util.concurrent.ListenableFuture<fennelin.api.campus.v1.GetDiscoverSchoolGroupChatsResponse> getDiscoverSchoolGroupChats(
        fennelin.api.campus.v1.GetDiscoverSchoolGroupChatsRequest request) {
      return io.grpc.stub.ClientCalls.futureUnaryCall(
          getChannel().newCall(getGetDiscoverSchoolGroupChatsMethod(), getCallOptions()), request);
    }

    /**
     * <pre>
     * 発見タブ用科目グループチャット取得
     * </pre>
     */
    public com.google.common.util.concurrent.ListenableFuture<fennelin.api.campus.v1.GetDiscoverCourseGroupChatsResponse> getDiscoverCourseGroupChats(
        fennelin.api.campus.v1.GetDiscoverCourseGroupChatsRequest request) {
      return io.grpc.stub.ClientCalls.futureUnaryCall(
          getChannel().newCall(getGetDiscoverCourseGroupChatsMethod(), getCallOptions()), request);
    }

    /**
     * <pre>
     * 推薦キャンパスグループチャット取得
     * </pre>
     */
    public com.google.common.util.concurrent.ListenableFuture<fennelin.api.campus.v1.GetRecommendedCampusGroupChatsResponse> getRecommendedCampusGroupChats(
        fennelin.api.campus.v1.GetRecommendedCampusGroupChatsRequest request) {
      return io.grpc.stub.ClientCalls.futureUnaryCall(
          getChannel().newCall(getGetRecommendedCampusGroupChatsMethod(), getCallOptions()), request);
    }

    /**
     * <pre>
     * ユーザの学校情報を取得
     * </pre>
     */
    public com.google.common.util.concurrent.ListenableFuture<fennelin.api.campus.v1.GetUserSchoolResponse> getUserSchool(
        fennelin.api.campus.v1.GetUserSchoolRequest request) {
      return io.grpc.stub.ClientCalls.futureUnaryCall(
          getChannel().newCall(getGetUserSchoolMethod(), getCallOptions()), request);
    }

    /**
     * <pre>
     * 学校検索
     * </pre>
     */
    public com.google.common.util.concurrent.ListenableFuture<fennelin.api.campus.v1.SearchSchoolsResponse> searchSchools(
        fennelin.api.campus.v1.SearchSchoolsRequest request) {
      return io.grpc.stub.ClientCalls.futureUnaryCall(
          getChannel().newCall(getSearchSchoolsMethod(), getCallOptions()), request);
    }

    /**
     * <pre>
     * マイ学校追加
     * </pre>
     */
    public com.google.common.util.concurrent.ListenableFuture<fennelin.api.campus.v1.AddMySchoolsResponse> addMySchools(
        fennelin.api.campus.v1.AddMySchoolsRequest request) {
      return io.grpc.stub.ClientCalls.futureUnaryCall(
          getChannel().newCall(getAddMySchoolsMethod(), getCallOptions()), request);
    }

    /**
     * <pre>
     * マイ学校取得
     * </pre>
     */
    public com.google.common.util.concurrent.ListenableFuture<fennelin.api.campus.v1.GetMySchoolsResponse> getMySchools(
        fennelin.api.campus.v1.GetMySchoolsRequest request) {
      return io.grpc.stub.ClientCalls.futureUnaryCall(
          getChannel().newCall(getGetMySchoolsMethod(), getCallOptions()), request);
    }

    /**
     * <pre>
     * マイ学校削除
     * </pre>
     */
    public com.google.common.util.concurrent.ListenableFuture<fennelin.api.campus.v1.RemoveSchoolFromMySchoolsResponse> removeSchoolFromMySchools(
        fennelin.api.campus.v1.RemoveSchoolFromMySchoolsRequest request) {
      return io.grpc.stub.ClientCalls.futureUnaryCall(
          getChannel().newCall(getRemoveSchoolFromMySchoolsMethod(), getCallOptions()), request);
    }

    /**
     * <pre>
     * 入学証明書認証
     * </pre>
     */
    public com.google.common.util.concurrent.ListenableFuture<fennelin.api.campus.v1.AdmissionLetterVerificationResponse> admissionLetterVerification(
        fennelin.api.campus.v1.AdmissionLetterVerificationRequest request) {
      return io.grpc.stub.ClientCalls.futureUnaryCall(
          getChannel().newCall(getAdmissionLetterVerificationMethod(), getCallOptions()), request);
    }

    /**
     * <pre>
     * キャンパスグループチャット検索
     * </pre>
     */
    public com.google.common.util.concurrent.ListenableFuture<fennelin.api.campus.v1.SearchCampusGroupChatsResponse> searchCampusGroupChats(
        fennelin.api.campus.v1.SearchCampusGroupChatsRequest request) {
      return io.grpc.stub.ClientCalls.futureUnaryCall(
          getChannel().newCall(getSearchCampusGroupChatsMethod(), getCallOptions()), request);
    }

    /**
     * <pre>
     * Campus設定取得
     * </pre>
     */
    public com.google.common.util.concurrent.ListenableFuture<fennelin.api.campus.v1.GetMyCampusSettingsResponse> getMyCampusSettings(
        fennelin.api.campus.v1.GetMyCampusSettingsRequest request) {
      // Forwards like every method of this stub. No response handling happens here; everything the
      // caller sees comes through the returned future.
      return io.grpc.stub.ClientCalls.futureUnaryCall(
          getChannel().newCall(getGetMyCampusSettingsMethod(), getCallOptions()), request);
    }
  }

  /**
   * These are dense ids 0 to 24, one per method, in declaration order. Each id appears in exactly
   * one case in MethodHandlers.invoke and one handler in bindService. The ids are private and
   * never leave the process, so renumbering them only requires both places to change together.
   */
  private static final int METHODID_GET_CAMPUS_AUTH = 0;
  private static final int METHODID_GET_MY_COURSES = 1;
  private static final int METHODID_SEND_EMAIL_OTP = 2;
  private static final int METHODID_REGISTER_SUBMIT_OTP = 3;
  private static final int METHODID_UPDATE_USER_COURSES = 4;
  private static final int METHODID_CREATE_NEW_COURSE = 5;
  private static final int METHODID_SEARCH_COURSES = 6;
  private static final int METHODID_GET_CAMPUS_USER_TOTAL_COUNT = 7;
  private static final int METHODID_GET_SCHOOL_BY_ID = 8;
  /**
   * If bindService paired getGetCourseByIDMethod with METHODID_GET_COURSE_BY_IDS, invoke would
   * cast a GetCourseByIDRequest to GetCourseByIDsRequest, and every such call would fail with
   * ClassCastException.
   */
  private static final int METHODID_GET_COURSE_BY_ID = 9;
  private static final int METHODID_GET_COURSE_BY_IDS = 10;
  private static final int METHODID_GET_COURSE_GROUP_CHATS = 11;
  private static final int METHODID_GET_RECOMMENDED_COURSE_GROUP_CHATS = 12;
  private static final int METHODID_GET_RECOMMENDED_COURSE_GROUP_CHATS_PAGE = 13;
  private static final int METHODID_GET_DISCOVER_SCHOOL_GROUP_CHATS = 14;
  private static final int METHODID_GET_DISCOVER_COURSE_GROUP_CHATS = 15;
  private static final int METHODID_GET_RECOMMENDED_CAMPUS_GROUP_CHATS = 16;
  private static final int METHODID_GET_USER_SCHOOL = 17;
  private static final int METHODID_SEARCH_SCHOOLS = 18;
  private static final int METHODID_ADD_MY_SCHOOLS = 19;
  private static final int METHODID_GET_MY_SCHOOLS = 20;
  private static final int METHODID_REMOVE_SCHOOL_FROM_MY_SCHOOLS = 21;
  private static final int METHODID_ADMISSION_LETTER_VERIFICATION = 22;
  private static final int METHODID_SEARCH_CAMPUS_GROUP_CHATS = 23;
  /**
   * 24 is the highest id. A new method would take 25 and needs a matching case before the default
   * branch, which otherwise throws AssertionError.
   */
  private static final int METHODID_GET_MY_CAMPUS_SETTINGS = 24;

  /**
   * Adapts gRPC's server call interfaces to a single CampusServiceImplBase method. The class
   * implements all four call shapes so that it could serve any method type, but bindService wraps
   * every instance with asyncUnaryCall, so only the unary invoke is used.
   */
  private static final class MethodHandlers<Req, Resp> implements
      io.grpc.stub.ServerCalls.UnaryMethod<Req, Resp>,
      io.grpc.stub.ServerCalls.ServerStreamingMethod<Req, Resp>,
      io.grpc.stub.ServerCalls.ClientStreamingMethod<Req, Resp>,
      io.grpc.stub.ServerCalls.BidiStreamingMethod<Req, Resp> {
    /**
     * The one implementation shared by all 25 handlers made in a single bindService call. It must
     * tolerate concurrent calls, because gRPC may invoke the same or different methods on it from
     * several threads at once.
     */
    private final CampusServiceImplBase serviceImpl;
    /**
     * The id is fixed at construction. It, not the generic types, decides which method invoke
     * calls.
     */
    private final int methodId;

    /**
     * Package-private and called only from bindService, which pairs each id with its matching
     * descriptor and type arguments.
     */
    MethodHandlers(CampusServiceImplBase serviceImpl, int methodId) {
      this.serviceImpl = serviceImpl;
      this.methodId = methodId;
    }

    /**
     * The unary entry point, which gRPC calls once per incoming call with the parsed request. Each
     * case casts the request to a concrete class, which the runtime checks, and casts the observer
     * through an unchecked generic cast. A mismatched id therefore fails on the request cast.
     */
    @java.lang.Override
    @java.lang.SuppressWarnings("unchecked")
    public void invoke(Req request, io.grpc.stub.StreamObserver<Resp> responseObserver) {
      // Switches on the stored id and forwards to one override. For example, a handler built with
      // id 2 casts the request to SendEmailOTPRequest and calls serviceImpl.sendEmailOTP with the
      // cast observer.
      switch (methodId) {
        case METHODID_GET_CAMPUS_AUTH:
          serviceImpl.getCampusAuth((fennelin.api.campus.v1.GetCampusAuthRequest) request,
              (io.grpc.stub.StreamObserver<fennelin.api.campus.v1.GetCampusAuthResponse>) responseObserver);
          // Each break stops the switch from falling into the next case, which would call a second
          // method with a request of the wrong type.
          break;
        case METHODID_GET_MY_COURSES:
          serviceImpl.getMyCourses((fennelin.api.campus.v1.GetMyCoursesRequest) request,
              (io.grpc.stub.StreamObserver<fennelin.api.campus.v1.GetMyCoursesResponse>) responseObserver);
          break;
        case METHODID_SEND_EMAIL_OTP:
          serviceImpl.sendEmailOTP((fennelin.api.campus.v1.SendEmailOTPRequest) request,
              (io.grpc.stub.StreamObserver<fennelin.api.campus.v1.SendEmailOTPResponse>) responseObserver);
          break;
        case METHODID_REGISTER_SUBMIT_OTP:
          serviceImpl.registerSubmitOTP((fennelin.api.campus.v1.RegisterSubmitOTPRequest) request,
              (io.grpc.stub.StreamObserver<fennelin.api.campus.v1.RegisterSubmitOTPResponse>) responseObserver);
          break;
        case METHODID_UPDATE_USER_COURSES:
          serviceImpl.updateUserCourses((fennelin.api.campus.v1.UpdateUserCoursesRequest) request,
              (io.grpc.stub.StreamObserver<fennelin.api.campus.v1.UpdateUserCoursesResponse>) responseObserver);
          break;
        case METHODID_CREATE_NEW_COURSE:
          serviceImpl.createNewCourse((fennelin.api.campus.v1.CreateNewCourseRequest) request,
              (io.grpc.stub.StreamObserver<fennelin.api.campus.v1.CreateNewCourseResponse>) responseObserver);
          break;
        case METHODID_SEARCH_COURSES:
          serviceImpl.searchCourses((fennelin.api.campus.v1.SearchCoursesRequest) request,
              (io.grpc.stub.StreamObserver<fennelin.api.campus.v1.SearchCoursesResponse>) responseObserver);
          break;
        case METHODID_GET_CAMPUS_USER_TOTAL_COUNT:
          serviceImpl.getCampusUserTotalCount((fennelin.api.campus.v1.GetCampusUserTotalCountRequest) request,
              (io.grpc.stub.StreamObserver<fennelin.api.campus.v1.GetCampusUserTotalCountResponse>) responseObserver);
          break;
        case METHODID_GET_SCHOOL_BY_ID:
          serviceImpl.getSchoolByID((fennelin.api.campus.v1.GetSchoolByIDRequest) request,
              (io.grpc.stub.StreamObserver<fennelin.api.campus.v1.GetSchoolByIDResponse>) responseObserver);
          break;
        case METHODID_GET_COURSE_BY_ID:
          serviceImpl.getCourseByID((fennelin.api.campus.v1.GetCourseByIDRequest) request,
              (io.grpc.stub.StreamObserver<fennelin.api.campus.v1.GetCourseByIDResponse>) responseObserver);
          break;
        // Id 10 goes to getCourseByIDs with a GetCourseByIDsRequest. The neighbouring case for id
        // 9 differs only in the trailing "s", so both the id and the cast must change together.
        case METHODID_GET_COURSE_BY_IDS:
          serviceImpl.getCourseByIDs((fennelin.api.campus.v1.GetCourseByIDsRequest) request,
              (io.grpc.stub.StreamObserver<fennelin.api.campus.v1.GetCourseByIDsResponse>) responseObserver);
          break;
        case METHODID_GET_COURSE_GROUP_CHATS:
          serviceImpl.getCourseGroupChats((fennelin.api.campus.v1.GetCourseGroupChatsRequest) request,
              (io.grpc.stub.StreamObserver<fennelin.api.campus.v1.GetCourseGroupChatsResponse>) responseObserver);
          break;
        case METHODID_GET_RECOMMENDED_COURSE_GROUP_CHATS:
          serviceImpl.getRecommendedCourseGroupChats((fennelin.api.campus.v1.GetRecommendedCourseGroupChatsRequest) request,
              (io.grpc.stub.StreamObserver<fennelin.api.campus.v1.GetRecommendedCourseGroupChatsResponse>) responseObserver);
          break;
        case METHODID_GET_RECOMMENDED_COURSE_GROUP_CHATS_PAGE:
          serviceImpl.getRecommendedCourseGroupChatsPage((fennelin.api.campus.v1.GetRecommendedCourseGroupChatsPageRequest) request,
              (io.grpc.stub.StreamObserver<fennelin.api.campus.v1.GetRecommendedCourseGroupChatsPageResponse>) responseObserver);
          break;
        case METHODID_GET_DISCOVER_SCHOOL_GROUP_CHATS:
          serviceImpl.getDiscoverSchoolGroupChats((fennelin.api.campus.v1.GetDiscoverSchoolGroupChatsRequest) request,
              (io.grpc.stub.StreamObserver<fennelin.api.campus.v1.GetDiscoverSchoolGroupChatsResponse>) responseObserver);
          break;
        case METHODID_GET_DISCOVER_COURSE_GROUP_CHATS:
          serviceImpl.getDiscoverCourseGroupChats((fennelin.api.campus.v1.GetDiscoverCourseGroupChatsRequest) request,
              (io.grpc.stub.StreamObserver<fennelin.api.campus.v1.GetDiscoverCourseGroupChatsResponse>) responseObserver);
          break;
        case METHODID_GET_RECOMMENDED_CAMPUS_GROUP_CHATS:
          serviceImpl.getRecommendedCampusGroupChats((fennelin.api.campus.v1.GetRecommendedCampusGroupChatsRequest) request,
              (io.grpc.stub.StreamObserver<fennelin.api.campus.v1.GetRecommendedCampusGroupChatsResponse>) responseObserver);
          break;
        case METHODID_GET_USER_SCHOOL:
          serviceImpl.getUserSchool((fennelin.api.campus.v1.GetUserSchoolRequest) request,
              (io.grpc.stub.StreamObserver<fennelin.api.campus.v1.GetUserSchoolResponse>) responseObserver);
          break;
        case METHODID_SEARCH_SCHOOLS:
          serviceImpl.searchSchools((fennelin.api.campus.v1.SearchSchoolsRequest) request,
              (io.grpc.stub.StreamObserver<fennelin.api.campus.v1.SearchSchoolsResponse>) responseObserver);
          break;
        case METHODID_ADD_MY_SCHOOLS:
          serviceImpl.addMySchools((fennelin.api.campus.v1.AddMySchoolsRequest) request,
              (io.grpc.stub.StreamObserver<fennelin.api.campus.v1.AddMySchoolsResponse>) responseObserver);
          break;
        case METHODID_GET_MY_SCHOOLS:
          serviceImpl.getMySchools((fennelin.api.campus.v1.GetMySchoolsRequest) request,
              (io.grpc.stub.StreamObserver<fennelin.api.campus.v1.GetMySchoolsResponse>) responseObserver);
          break;
        case METHODID_REMOVE_SCHOOL_FROM_MY_SCHOOLS:
          serviceImpl.removeSchoolFromMySchools((fennelin.api.campus.v1.RemoveSchoolFromMySchoolsRequest) request,
              (io.grpc.stub.StreamObserver<fennelin.api.campus.v1.RemoveSchoolFromMySchoolsResponse>) responseObserver);
          break;
        case METHODID_ADMISSION_LETTER_VERIFICATION:
          serviceImpl.admissionLetterVerification((fennelin.api.campus.v1.AdmissionLetterVerificationRequest) request,
              (io.grpc.stub.StreamObserver<fennelin.api.campus.v1.AdmissionLetterVerificationResponse>) responseObserver);
          break;
        case METHODID_SEARCH_CAMPUS_GROUP_CHATS:
          serviceImpl.searchCampusGroupChats((fennelin.api.campus.v1.SearchCampusGroupChatsRequest) request,
              (io.grpc.stub.StreamObserver<fennelin.api.campus.v1.SearchCampusGroupChatsResponse>) responseObserver);
          break;
        case METHODID_GET_MY_CAMPUS_SETTINGS:
          serviceImpl.getMyCampusSettings((fennelin.api.campus.v1.GetMyCampusSettingsRequest) request,
              (io.grpc.stub.StreamObserver<fennelin.api.campus.v1.GetMyCampusSettingsResponse>) responseObserver);
          break;
        // Reached only for an id outside 0 to 24. bindService never passes such an id, so reaching
        // this branch means a handler was built with an unknown id.
        default:
          throw new AssertionError();
      }
    }

    /**
     * The streaming entry point required by the client-streaming, server-streaming and
     * bidi-streaming interfaces. No case exists because all 25 methods are unary and bindService
     * never wraps a handler with a streaming adapter; any call here reaches the default and
     * throws.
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
   * Builds the server definition. It makes one addMethod per method, pairing the method's cached
   * descriptor with a unary handler that carries the matching id, all for the given
   * implementation. It starts from getServiceDescriptor, so each descriptor passed here is the
   * same instance that the service descriptor lists.
   */
  private static io.grpc.ServerServiceDefinition bindService(CampusServiceImplBase service) {
    // The order of the addMethod calls does not matter for routing, because incoming calls are
    // matched by full method name. Each of the 25 methods appears exactly once, including those
    // the implementation leaves at the UNIMPLEMENTED default.
    return io.grpc.ServerServiceDefinition.builder(getServiceDescriptor())
        .addMethod(
          getGetCampusAuthMethod(),
          io.grpc.stub.ServerCalls.asyncUnaryCall(
            new MethodHandlers<
              fennelin.api.campus.v1.GetCampusAuthRequest,
              fennelin.api.campus.v1.GetCampusAuthResponse>(
                service, METHODID_GET_CAMPUS_AUTH)))
        .addMethod(
          getGetMyCoursesMethod(),
          io.grpc.stub.ServerCalls.asyncUnaryCall(
            new MethodHandlers<
              fennelin.api.campus.v1.GetMyCoursesRequest,
              fennelin.api.campus.v1.GetMyCoursesResponse>(
                service, METHODID_GET_MY_COURSES)))
        .addMethod(
          getSendEmailOTPMethod(),
          io.grpc.stub.ServerCalls.asyncUnaryCall(
            new MethodHandlers<
              fennelin.api.campus.v1.SendEmailOTPRequest,
              fennelin.api.campus.v1.SendEmailOTPResponse>(
                service, METHODID_SEND_EMAIL_OTP)))
        .addMethod(
          getRegisterSubmitOTPMethod(),
          io.grpc.stub.ServerCalls.asyncUnaryCall(
            new MethodHandlers<
              fennelin.api.campus.v1.RegisterSubmitOTPRequest,
              fennelin.api.campus.v1.RegisterSubmitOTPResponse>(
                service, METHODID_REGISTER_SUBMIT_OTP)))
        .addMethod(
          getUpdateUserCoursesMethod(),
          io.grpc.stub.ServerCalls.asyncUnaryCall(
            new MethodHandlers<
              fennelin.api.campus.v1.UpdateUserCoursesRequest,
              fennelin.api.campus.v1.UpdateUserCoursesResponse>(
                service, METHODID_UPDATE_USER_COURSES)))
        .addMethod(
          getCreateNewCourseMethod(),
          io.grpc.stub.ServerCalls.asyncUnaryCall(
            new MethodHandlers<
              fennelin.api.campus.v1.CreateNewCourseRequest,
              fennelin.api.campus.v1.CreateNewCourseResponse>(
                service, METHODID_CREATE_NEW_COURSE)))
        .addMethod(
          getSearchCoursesMethod(),
          io.grpc.stub.ServerCalls.asyncUnaryCall(
            new MethodHandlers<
              fennelin.api.campus.v1.SearchCoursesRequest,
              fennelin.api.campus.v1.SearchCoursesResponse>(
                service, METHODID_SEARCH_COURSES)))
        .addMethod(
          getGetCampusUserTotalCountMethod(),
          io.grpc.stub.ServerCalls.asyncUnaryCall(
            new MethodHandlers<
              fennelin.api.campus.v1.GetCampusUserTotalCountRequest,
              fennelin.api.campus.v1.GetCampusUserTotalCountResponse>(
                service, METHODID_GET_CAMPUS_USER_TOTAL_COUNT)))
        .addMethod(
          getGetSchoolByIDMethod(),
          io.grpc.stub.ServerCalls.asyncUnaryCall(
            new MethodHandlers<
              fennelin.api.campus.v1.GetSchoolByIDRequest,
              fennelin.api.campus.v1.GetSchoolByIDResponse>(
                service, METHODID_GET_SCHOOL_BY_ID)))
        .addMethod(
          getGetCourseByIDMethod(),
          io.grpc.stub.ServerCalls.asyncUnaryCall(
            new MethodHandlers<
              fennelin.api.campus.v1.GetCourseByIDRequest,
              fennelin.api.campus.v1.GetCourseByIDResponse>(
                service, METHODID_GET_COURSE_BY_ID)))
        .addMethod(
          getGetCourseByIDsMethod(),
          io.grpc.stub.ServerCalls.asyncUnaryCall(
            new MethodHandlers<
              fennelin.api.campus.v1.GetCourseByIDsRequest,
              fennelin.api.campus.v1.GetCourseByIDsResponse>(
                service, METHODID_GET_COURSE_BY_IDS)))
        .addMethod(
          getGetCourseGroupChatsMethod(),
          io.grpc.stub.ServerCalls.asyncUnaryCall(
            new MethodHandlers<
              fennelin.api.campus.v1.GetCourseGroupChatsRequest,
              fennelin.api.campus.v1.GetCourseGroupChatsResponse>(
                service, METHODID_GET_COURSE_GROUP_CHATS)))
        .addMethod(
          getGetRecommendedCourseGroupChatsMethod(),
          io.grpc.stub.ServerCalls.asyncUnaryCall(
            new MethodHandlers<
              fennelin.api.campus.v1.GetRecommendedCourseGroupChatsRequest,
              fennelin.api.campus.v1.GetRecommendedCourseGroupChatsResponse>(
                service, METHODID_GET_RECOMMENDED_COURSE_GROUP_CHATS)))
        .addMethod(
          getGetRecommendedCourseGroupChatsPageMethod(),
          io.grpc.stub.ServerCalls.asyncUnaryCall(
            new MethodHandlers<
              fennelin.api.campus.v1.GetRecommendedCourseGroupChatsPageRequest,
              fennelin.api.campus.v1.GetRecommendedCourseGroupChatsPageResponse>(
                service, METHODID_GET_RECOMMENDED_COURSE_GROUP_CHATS_PAGE)))
        .addMethod(
          getGetDiscoverSchoolGroupChatsMethod(),
          io.grpc.stub.ServerCalls.asyncUnaryCall(
            new MethodHandlers<
              fennelin.api.campus.v1.GetDiscoverSchoolGroupChatsRequest,
              fennelin.api.campus.v1.GetDiscoverSchoolGroupChatsResponse>(
                service, METHODID_GET_DISCOVER_SCHOOL_GROUP_CHATS)))
        .addMethod(
          getGetDiscoverCourseGroupChatsMethod(),
          io.grpc.stub.ServerCalls.asyncUnaryCall(
            new MethodHandlers<
              fennelin.api.campus.v1.GetDiscoverCourseGroupChatsRequest,
              fennelin.api.campus.v1.GetDiscoverCourseGroupChatsResponse>(
                service, METHODID_GET_DISCOVER_COURSE_GROUP_CHATS)))
        .addMethod(
          getGetRecommendedCampusGroupChatsMethod(),
          io.grpc.stub.ServerCalls.asyncUnaryCall(
            new MethodHandlers<
              fennelin.api.campus.v1.GetRecommendedCampusGroupChatsRequest,
              fennelin.api.campus.v1.GetRecommendedCampusGroupChatsResponse>(
                service, METHODID_GET_RECOMMENDED_CAMPUS_GROUP_CHATS)))
        .addMethod(
          getGetUserSchoolMethod(),
          io.grpc.stub.ServerCalls.asyncUnaryCall(
            new MethodHandlers<
              fennelin.api.campus.v1.GetUserSchoolRequest,
              fennelin.api.campus.v1.GetUserSchoolResponse>(
                service, METHODID_GET_USER_SCHOOL)))
        .addMethod(
          getSearchSchoolsMethod(),
          io.grpc.stub.ServerCalls.asyncUnaryCall(
            new MethodHandlers<
              fennelin.api.campus.v1.SearchSchoolsRequest,
              fennelin.api.campus.v1.SearchSchoolsResponse>(
                service, METHODID_SEARCH_SCHOOLS)))
        .addMethod(
          getAddMySchoolsMethod(),
          io.grpc.stub.ServerCalls.asyncUnaryCall(
            new MethodHandlers<
              fennelin.api.campus.v1.AddMySchoolsRequest,
              fennelin.api.campus.v1.AddMySchoolsResponse>(
                service, METHODID_ADD_MY_SCHOOLS)))
        .addMethod(
          getGetMySchoolsMethod(),
          io.grpc.stub.ServerCalls.asyncUnaryCall(
            new MethodHandlers<
              fennelin.api.campus.v1.GetMySchoolsRequest,
              fennelin.api.campus.v1.GetMySchoolsResponse>(
                service, METHODID_GET_MY_SCHOOLS)))
        .addMethod(
          getRemoveSchoolFromMySchoolsMethod(),
          io.grpc.stub.ServerCalls.asyncUnaryCall(
            new MethodHandlers<
              fennelin.api.campus.v1.RemoveSchoolFromMySchoolsRequest,
              fennelin.api.campus.v1.RemoveSchoolFromMySchoolsResponse>(
                service, METHODID_REMOVE_SCHOOL_FROM_MY_SCHOOLS)))
        .addMethod(
          getAdmissionLetterVerificationMethod(),
          io.grpc.stub.ServerCalls.asyncUnaryCall(
            new MethodHandlers<
              fennelin.api.campus.v1.AdmissionLetterVerificationRequest,
              fennelin.api.campus.v1.AdmissionLetterVerificationResponse>(
                service, METHODID_ADMISSION_LETTER_VERIFICATION)))
        .addMethod(
          getSearchCampusGroupChatsMethod(),
          io.grpc.stub.ServerCalls.asyncUnaryCall(
            new MethodHandlers<
              fennelin.api.campus.v1.SearchCampusGroupChatsRequest,
              fennelin.api.campus.v1.SearchCampusGroupChatsResponse>(
                service, METHODID_SEARCH_CAMPUS_GROUP_CHATS)))
        .addMethod(
          getGetMyCampusSettingsMethod(),
          io.grpc.stub.ServerCalls.asyncUnaryCall(
            new MethodHandlers<
              fennelin.api.campus.v1.GetMyCampusSettingsRequest,
              fennelin.api.campus.v1.GetMyCampusSettingsResponse>(
                service, METHODID_GET_MY_CAMPUS_SETTINGS)))
        .build();
  }

  /**
   * Cache for the service descriptor, null until first requested. Like the method fields, it is
   * written once, under the class lock.
   */
  private static volatile io.grpc.ServiceDescriptor serviceDescriptor;

  /**
   * Returns the descriptor that names SERVICE_NAME and all 25 methods, building it on first use
   * with the same double-checked locking as the method getters. bindService and outside callers
   * share this one instance.
   */
  public static io.grpc.ServiceDescriptor getServiceDescriptor() {
    // Reads the volatile field once into result, so the fast path costs a single read and returns
    // the value it checked.
    io.grpc.ServiceDescriptor result = serviceDescriptor;
    if (result == null) {
      // While this thread holds the class lock, each addMethod argument calls a method getter that
      // takes the same monitor again. Reentrancy lets those calls succeed, and a getter that still
      // finds null builds its descriptor within this call.
      synchronized (CampusServiceGrpc.class) {
        result = serviceDescriptor;
        if (result == null) {
          // The methods are listed in id order, 0 to 24. Because all 25 getters are called here,
          // every method descriptor also exists after the first successful call.
          serviceDescriptor = result = io.grpc.ServiceDescriptor.newBuilder(SERVICE_NAME)
              .addMethod(getGetCampusAuthMethod())
              .addMethod(getGetMyCoursesMethod())
              .addMethod(getSendEmailOTPMethod())
              .addMethod(getRegisterSubmitOTPMethod())
              .addMethod(getUpdateUserCoursesMethod())
              .addMethod(getCreateNewCourseMethod())
              .addMethod(getSearchCoursesMethod())
              .addMethod(getGetCampusUserTotalCountMethod())
              .addMethod(getGetSchoolByIDMethod())
              .addMethod(getGetCourseByIDMethod())
              .addMethod(getGetCourseByIDsMethod())
              .addMethod(getGetCourseGroupChatsMethod())
              .addMethod(getGetRecommendedCourseGroupChatsMethod())
              .addMethod(getGetRecommendedCourseGroupChatsPageMethod())
              .addMethod(getGetDiscoverSchoolGroupChatsMethod())
              .addMethod(getGetDiscoverCourseGroupChatsMethod())
              .addMethod(getGetRecommendedCampusGroupChatsMethod())
              .addMethod(getGetUserSchoolMethod())
              .addMethod(getSearchSchoolsMethod())
              .addMethod(getAddMySchoolsMethod())
              .addMethod(getGetMySchoolsMethod())
              .addMethod(getRemoveSchoolFromMySchoolsMethod())
              .addMethod(getAdmissionLetterVerificationMethod())
              .addMethod(getSearchCampusGroupChatsMethod())
              .addMethod(getGetMyCampusSettingsMethod())
              .build();
        }
      }
    }
    // Returns the local value. If building failed with an exception, the field stays null and a
    // later call retries.
    return result;
  }
}

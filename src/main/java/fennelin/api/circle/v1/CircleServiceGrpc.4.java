package fennelin.api.circle.v1;
import io.grpc.MethodDescriptor;

/**
 * Holds one lazily built gRPC method descriptor for each call of the
 * fennelin.api.circle.v1.CircleService service. Every getter uses the same double-checked pattern,
 * the UNARY type and the protobuf-lite marshallers, so a change to one getter's shape should be
 * made in all of them.
 */
public final class CircleServiceGrpc {

  /**
   * The field must stay volatile because the unlocked read in the getter relies on it to see a
   * fully built descriptor, never a reference published before construction finished. It stays
   * null until the first call to its getter.
   */
  private static volatile io.grpc.MethodDescriptor<fennelin.api.circle.v1.GetPicturesUploadURLRequest,
      fennelin.api.circle.v1.GetPicturesUploadURLResponse> getGetPicturesUploadURLMethod;

  /**
   * Returns the descriptor for GetPicturesUploadURL and builds it on first use. Repeated calls
   * return the same instance, so callers may compare descriptors by reference.
   */
  public static io.grpc.MethodDescriptor<fennelin.api.circle.v1.GetPicturesUploadURLRequest,
      fennelin.api.circle.v1.GetPicturesUploadURLResponse> getGetPicturesUploadURLMethod() {
    // This local shadows the static field of the same name, which is why every access to the
    // static field in this method carries the class prefix. Dropping the prefix would silently
    // read or write the local instead.
    io.grpc.MethodDescriptor<fennelin.api.circle.v1.GetPicturesUploadURLRequest, fennelin.api.circle.v1.GetPicturesUploadURLResponse> getGetPicturesUploadURLMethod;
    // The fast path copies the volatile field into the local once and tests that copy, so after
    // the first build no lock is taken. Returning the local also avoids a second volatile read
    // that could differ from the one tested.
    if ((getGetPicturesUploadURLMethod = CircleServiceGrpc.getGetPicturesUploadURLMethod) == null) {
      // The lock is the class object, shared by every getter in this class. Concurrent first calls
      // to different methods briefly wait on each other, but only until each field is set.
      synchronized (CircleServiceGrpc.class) {
        // The null test is repeated under the lock because two threads can both pass the outer
        // test. Without this recheck, the later thread would build and publish a second
        // descriptor, replacing the one the first caller already holds.
        if ((getGetPicturesUploadURLMethod = CircleServiceGrpc.getGetPicturesUploadURLMethod) == null) {
          // The static field and the local are set in one chained assignment, so the instance this
          // call returns is exactly the one it published. generateFullMethodName joins service and
          // method with a slash, giving
          // "fennelin.api.circle.v1.CircleService/GetPicturesUploadURL". That string must match
          // the server's registration exactly, or calls fail as unimplemented. UNARY means one
          // request message and one response message. The default instances passed to
          // ProtoLiteUtils give each marshaller the message type it parses into.
          CircleServiceGrpc.getGetPicturesUploadURLMethod = getGetPicturesUploadURLMethod = 
              io.grpc.MethodDescriptor.<fennelin.api.circle.v1.GetPicturesUploadURLRequest, fennelin.api.circle.v1.GetPicturesUploadURLResponse>newBuilder()
              .setType(io.grpc.MethodDescriptor.MethodType.UNARY)
              .setFullMethodName(MethodDescriptor.generateFullMethodName("fennelin.api.circle.v1.CircleService", "GetPicturesUploadURL"))
              .setSampledToLocalTracing(true)
              .setRequestMarshaller(io.grpc.protobuf.lite.ProtoLiteUtils.marshaller(
                  fennelin.api.circle.v1.GetPicturesUploadURLRequest.getDefaultInstance()))
              .setResponseMarshaller(io.grpc.protobuf.lite.ProtoLiteUtils.marshaller(
                  fennelin.api.circle.v1.GetPicturesUploadURLResponse.getDefaultInstance()))
              .build();
        }
      }
    }
    // Never null here: either the outer read found a built descriptor, or this thread found or
    // built one while holding the lock.
    return getGetPicturesUploadURLMethod;
  }

  /**
   * Cache for the GetPicturesURL descriptor. It is kept apart from the upload-URL one because the
   * request and response types differ.
   */
  private static volatile io.grpc.MethodDescriptor<fennelin.api.circle.v1.GetPicturesURLRequest,
      fennelin.api.circle.v1.GetPicturesURLResponse> getGetPicturesURLMethod;

  /**
   * Same lazy, lock-guarded build as above, with the full name ending in "/GetPicturesURL".
   */
  public static io.grpc.MethodDescriptor<fennelin.api.circle.v1.GetPicturesURLRequest,
      fennelin.api.circle.v1.GetPicturesURLResponse> getGetPicturesURLMethod() {
    io.grpc.MethodDescriptor<fennelin.api.circle.v1.GetPicturesURLRequest, fennelin.api.circle.v1.GetPicturesURLResponse> getGetPicturesURLMethod;
    if ((getGetPicturesURLMethod = CircleServiceGrpc.getGetPicturesURLMethod) == null) {
      synchronized (CircleServiceGrpc.class) {
        if ((getGetPicturesURLMethod = CircleServiceGrpc.getGetPicturesURLMethod) == null) {
          CircleServiceGrpc.getGetPicturesURLMethod = getGetPicturesURLMethod = 
              io.grpc.MethodDescriptor.<fennelin.api.circle.v1.GetPicturesURLRequest, fennelin.api.circle.v1.GetPicturesURLResponse>newBuilder()
              .setType(io.grpc.MethodDescriptor.MethodType.UNARY)
              .setFullMethodName(MethodDescriptor.generateFullMethodName("fennelin.api.circle.v1.CircleService", "GetPicturesURL"))
              .setSampledToLocalTracing(true)
              .setRequestMarshaller(io.grpc.protobuf.lite.ProtoLiteUtils.marshaller(
                  fennelin.api.circle.v1.GetPicturesURLRequest.getDefaultInstance()))
              .setResponseMarshaller(io.grpc.protobuf.lite.ProtoLiteUtils.marshaller(
                  fennelin.api.circle.v1.GetPicturesURLResponse.getDefaultInstance()))
              .build();
        }
      }
    }
    return getGetPicturesURLMethod;
  }

  /**
   * Cache for the UpdateReadNotificationTime descriptor. It stays null until first requested.
   */
  private static volatile io.grpc.MethodDescriptor<fennelin.api.circle.v1.UpdateReadNotificationTimeRequest,
      fennelin.api.circle.v1.UpdateReadNotificationTimeResponse> getUpdateReadNotificationTimeMethod;

  /**
   * Builds on first use. The method name string must stay spelled "UpdateReadNotificationTime" to
   * reach the server method.
   */
  public static io.grpc.MethodDescriptor<fennelin.api.circle.v1.UpdateReadNotificationTimeRequest,
      fennelin.api.circle.v1.UpdateReadNotificationTimeResponse> getUpdateReadNotificationTimeMethod() {
    io.grpc.MethodDescriptor<fennelin.api.circle.v1.UpdateReadNotificationTimeRequest, fennelin.api.circle.v1.UpdateReadNotificationTimeResponse> getUpdateReadNotificationTimeMethod;
    if ((getUpdateReadNotificationTimeMethod = CircleServiceGrpc.getUpdateReadNotificationTimeMethod) == null) {
      synchronized (CircleServiceGrpc.class) {
        if ((getUpdateReadNotificationTimeMethod = CircleServiceGrpc.getUpdateReadNotificationTimeMethod) == null) {
          CircleServiceGrpc.getUpdateReadNotificationTimeMethod = getUpdateReadNotificationTimeMethod = 
              io.grpc.MethodDescriptor.<fennelin.api.circle.v1.UpdateReadNotificationTimeRequest, fennelin.api.circle.v1.UpdateReadNotificationTimeResponse>newBuilder()
              .setType(io.grpc.MethodDescriptor.MethodType.UNARY)
              .setFullMethodName(MethodDescriptor.generateFullMethodName("fennelin.api.circle.v1.CircleService", "UpdateReadNotificationTime"))
              .setSampledToLocalTracing(true)
              .setRequestMarshaller(io.grpc.protobuf.lite.ProtoLiteUtils.marshaller(
                  fennelin.api.circle.v1.UpdateReadNotificationTimeRequest.getDefaultInstance()))
              .setResponseMarshaller(io.grpc.protobuf.lite.ProtoLiteUtils.marshaller(
                  fennelin.api.circle.v1.UpdateReadNotificationTimeResponse.getDefaultInstance()))
              .build();
        }
      }
    }
    return getUpdateReadNotificationTimeMethod;
  }

  private static volatile io.grpc.MethodDescriptor<fennelin.api.circle.v1.GetUnreadNotificationCountsRequest,
      fennelin.api.circle.v1.GetUnreadNotificationCountsResponse> getGetUnreadNotificationCountsMethod;

  /**
   * Returns the GetUnreadNotificationCounts descriptor. Its response marshaller is keyed to
   * GetUnreadNotificationCountsResponse, so the reply type cannot be changed here alone.
   */
  public static io.grpc.MethodDescriptor<fennelin.api.circle.v1.GetUnreadNotificationCountsRequest,
      fennelin.api.circle.v1.GetUnreadNotificationCountsResponse> getGetUnreadNotificationCountsMethod() {
    io.grpc.MethodDescriptor<fennelin.api.circle.v1.GetUnreadNotificationCountsRequest, fennelin.api.circle.v1.GetUnreadNotificationCountsResponse> getGetUnreadNotificationCountsMethod;
    if ((getGetUnreadNotificationCountsMethod = CircleServiceGrpc.getGetUnreadNotificationCountsMethod) == null) {
      synchronized (CircleServiceGrpc.class) {
        if ((getGetUnreadNotificationCountsMethod = CircleServiceGrpc.getGetUnreadNotificationCountsMethod) == null) {
          CircleServiceGrpc.getGetUnreadNotificationCountsMethod = getGetUnreadNotificationCountsMethod = 
              io.grpc.MethodDescriptor.<fennelin.api.circle.v1.GetUnreadNotificationCountsRequest, fennelin.api.circle.v1.GetUnreadNotificationCountsResponse>newBuilder()
              .setType(io.grpc.MethodDescriptor.MethodType.UNARY)
              .setFullMethodName(MethodDescriptor.generateFullMethodName("fennelin.api.circle.v1.CircleService", "GetUnreadNotificationCounts"))
              .setSampledToLocalTracing(true)
              .setRequestMarshaller(io.grpc.protobuf.lite.ProtoLiteUtils.marshaller(
                  fennelin.api.circle.v1.GetUnreadNotificationCountsRequest.getDefaultInstance()))
              .setResponseMarshaller(io.grpc.protobuf.lite.ProtoLiteUtils.marshaller(
                  fennelin.api.circle.v1.GetUnreadNotificationCountsResponse.getDefaultInstance()))
              .build();
        }
      }
    }
    return getGetUnreadNotificationCountsMethod;
  }

  private static volatile io.grpc.MethodDescriptor<fennelin.api.circle.v1.GetNotificationLikesRequest,
      fennelin.api.circle.v1.GetNotificationLikesResponse> getGetNotificationLikesMethod;

  /**
   * Returns the GetNotificationLikes descriptor, built once under the class lock.
   */
  public static io.grpc.MethodDescriptor<fennelin.api.circle.v1.GetNotificationLikesRequest,
      fennelin.api.circle.v1.GetNotificationLikesResponse> getGetNotificationLikesMethod() {
    io.grpc.MethodDescriptor<fennelin.api.circle.v1.GetNotificationLikesRequest, fennelin.api.circle.v1.GetNotificationLikesResponse> getGetNotificationLikesMethod;
    if ((getGetNotificationLikesMethod = CircleServiceGrpc.getGetNotificationLikesMethod) == null) {
      synchronized (CircleServiceGrpc.class) {
        if ((getGetNotificationLikesMethod = CircleServiceGrpc.getGetNotificationLikesMethod) == null) {
          CircleServiceGrpc.getGetNotificationLikesMethod = getGetNotificationLikesMethod = 
              io.grpc.MethodDescriptor.<fennelin.api.circle.v1.GetNotificationLikesRequest, fennelin.api.circle.v1.GetNotificationLikesResponse>newBuilder()
              .setType(io.grpc.MethodDescriptor.MethodType.UNARY)
              .setFullMethodName(MethodDescriptor.generateFullMethodName("fennelin.api.circle.v1.CircleService", "GetNotificationLikes"))
              .setSampledToLocalTracing(true)
              .setRequestMarshaller(io.grpc.protobuf.lite.ProtoLiteUtils.marshaller(
                  fennelin.api.circle.v1.GetNotificationLikesRequest.getDefaultInstance()))
              .setResponseMarshaller(io.grpc.protobuf.lite.ProtoLiteUtils.marshaller(
                  fennelin.api.circle.v1.GetNotificationLikesResponse.getDefaultInstance()))
              .build();
        }
      }
    }
    return getGetNotificationLikesMethod;
  }

  private static volatile io.grpc.MethodDescriptor<fennelin.api.circle.v1.GetNotificationCommentsRequest,
      fennelin.api.circle.v1.GetNotificationCommentsResponse> getGetNotificationCommentsMethod;

  /**
   * Returns the GetNotificationComments descriptor, built once under the class lock.
   */
  public static io.grpc.MethodDescriptor<fennelin.api.circle.v1.GetNotificationCommentsRequest,
      fennelin.api.circle.v1.GetNotificationCommentsResponse> getGetNotificationCommentsMethod() {
    io.grpc.MethodDescriptor<fennelin.api.circle.v1.GetNotificationCommentsRequest, fennelin.api.circle.v1.GetNotificationCommentsResponse> getGetNotificationCommentsMethod;
    if ((getGetNotificationCommentsMethod = CircleServiceGrpc.getGetNotificationCommentsMethod) == null) {
      synchronized (CircleServiceGrpc.class) {
        if ((getGetNotificationCommentsMethod = CircleServiceGrpc.getGetNotificationCommentsMethod) == null) {
          CircleServiceGrpc.getGetNotificationCommentsMethod = getGetNotificationCommentsMethod = 
              io.grpc.MethodDescriptor.<fennelin.api.circle.v1.GetNotificationCommentsRequest, fennelin.api.circle.v1.GetNotificationCommentsResponse>newBuilder()
              .setType(io.grpc.MethodDescriptor.MethodType.UNARY)
              .setFullMethodName(MethodDescriptor.generateFullMethodName("fennelin.api.circle.v1.CircleService", "GetNotificationComments"))
              .setSampledToLocalTracing(true)
              .setRequestMarshaller(io.grpc.protobuf.lite.ProtoLiteUtils.marshaller(
                  fennelin.api.circle.v1.GetNotificationCommentsRequest.getDefaultInstance()))
              .setResponseMarshaller(io.grpc.protobuf.lite.ProtoLiteUtils.marshaller(
                  fennelin.api.circle.v1.GetNotificationCommentsResponse.getDefaultInstance()))
              .build();
        }
      }
    }
    return getGetNotificationCommentsMethod;
  }

  private static volatile io.grpc.MethodDescriptor<fennelin.api.circle.v1.GetNotificationFollowersRequest,
      fennelin.api.circle.v1.GetNotificationFollowersResponse> getGetNotificationFollowersMethod;

  /**
   * Returns the GetNotificationFollowers descriptor, built once under the class lock.
   */
  public static io.grpc.MethodDescriptor<fennelin.api.circle.v1.GetNotificationFollowersRequest,
      fennelin.api.circle.v1.GetNotificationFollowersResponse> getGetNotificationFollowersMethod() {
    io.grpc.MethodDescriptor<fennelin.api.circle.v1.GetNotificationFollowersRequest, fennelin.api.circle.v1.GetNotificationFollowersResponse> getGetNotificationFollowersMethod;
    if ((getGetNotificationFollowersMethod = CircleServiceGrpc.getGetNotificationFollowersMethod) == null) {
      synchronized (CircleServiceGrpc.class) {
        if ((getGetNotificationFollowersMethod = CircleServiceGrpc.getGetNotificationFollowersMethod) == null) {
          CircleServiceGrpc.getGetNotificationFollowersMethod = getGetNotificationFollowersMethod = 
              io.grpc.MethodDescriptor.<fennelin.api.circle.v1.GetNotificationFollowersRequest, fennelin.api.circle.v1.GetNotificationFollowersResponse>newBuilder()
              .setType(io.grpc.MethodDescriptor.MethodType.UNARY)
              .setFullMethodName(MethodDescriptor.generateFullMethodName("fennelin.api.circle.v1.CircleService", "GetNotificationFollowers"))
              .setSampledToLocalTracing(true)
              .setRequestMarshaller(io.grpc.protobuf.lite.ProtoLiteUtils.marshaller(
                  fennelin.api.circle.v1.GetNotificationFollowersRequest.getDefaultInstance()))
              .setResponseMarshaller(io.grpc.protobuf.lite.ProtoLiteUtils.marshaller(
                  fennelin.api.circle.v1.GetNotificationFollowersResponse.getDefaultInstance()))
              .build();
        }
      }
    }
    return getGetNotificationFollowersMethod;
  }

  private static volatile io.grpc.MethodDescriptor<fennelin.api.circle.v1.ReportPostsShowRequest,
      fennelin.api.circle.v1.ReportPostsShowResponse> getReportPostsShowMethod;

  /**
   * Returns the ReportPostsShow descriptor. It is a separate call from ReportPostsView, with its
   * own message types and full name.
   */
  public static io.grpc.MethodDescriptor<fennelin.api.circle.v1.ReportPostsShowRequest,
      fennelin.api.circle.v1.ReportPostsShowResponse> getReportPostsShowMethod() {
    io.grpc.MethodDescriptor<fennelin.api.circle.v1.ReportPostsShowRequest, fennelin.api.circle.v1.ReportPostsShowResponse> getReportPostsShowMethod;
    if ((getReportPostsShowMethod = CircleServiceGrpc.getReportPostsShowMethod) == null) {
      synchronized (CircleServiceGrpc.class) {
        if ((getReportPostsShowMethod = CircleServiceGrpc.getReportPostsShowMethod) == null) {
          CircleServiceGrpc.getReportPostsShowMethod = getReportPostsShowMethod = 
              io.grpc.MethodDescriptor.<fennelin.api.circle.v1.ReportPostsShowRequest, fennelin.api.circle.v1.ReportPostsShowResponse>newBuilder()
              .setType(io.grpc.MethodDescriptor.MethodType.UNARY)
              .setFullMethodName(MethodDescriptor.generateFullMethodName("fennelin.api.circle.v1.CircleService", "ReportPostsShow"))
              .setSampledToLocalTracing(true)
              .setRequestMarshaller(io.grpc.protobuf.lite.ProtoLiteUtils.marshaller(
                  fennelin.api.circle.v1.ReportPostsShowRequest.getDefaultInstance()))
              .setResponseMarshaller(io.grpc.protobuf.lite.ProtoLiteUtils.marshaller(
                  fennelin.api.circle.v1.ReportPostsShowResponse.getDefaultInstance()))
              .build();
        }
      }
    }
    return getReportPostsShowMethod;
  }

  private static volatile io.grpc.MethodDescriptor<fennelin.api.circle.v1.ReportPostsViewRequest,
      fennelin.api.circle.v1.ReportPostsViewResponse> getReportPostsViewMethod;

  /**
   * Returns the ReportPostsView descriptor. Its full name ends in "/ReportPostsView".
   */
  public static io.grpc.MethodDescriptor<fennelin.api.circle.v1.ReportPostsViewRequest,
      fennelin.api.circle.v1.ReportPostsViewResponse> getReportPostsViewMethod() {
    io.grpc.MethodDescriptor<fennelin.api.circle.v1.ReportPostsViewRequest, fennelin.api.circle.v1.ReportPostsViewResponse> getReportPostsViewMethod;
    if ((getReportPostsViewMethod = CircleServiceGrpc.getReportPostsViewMethod) == null) {
      synchronized (CircleServiceGrpc.class) {
        if ((getReportPostsViewMethod = CircleServiceGrpc.getReportPostsViewMethod) == null) {
          CircleServiceGrpc.getReportPostsViewMethod = getReportPostsViewMethod = 
              io.grpc.MethodDescriptor.<fennelin.api.circle.v1.ReportPostsViewRequest, fennelin.api.circle.v1.ReportPostsViewResponse>newBuilder()
              .setType(io.grpc.MethodDescriptor.MethodType.UNARY)
              .setFullMethodName(MethodDescriptor.generateFullMethodName("fennelin.api.circle.v1.CircleService", "ReportPostsView"))
              .setSampledToLocalTracing(true)
              .setRequestMarshaller(io.grpc.protobuf.lite.ProtoLiteUtils.marshaller(
                  fennelin.api.circle.v1.ReportPostsViewRequest.getDefaultInstance()))
              .setResponseMarshaller(io.grpc.protobuf.lite.ProtoLiteUtils.marshaller(
                  fennelin.api.circle.v1.ReportPostsViewResponse.getDefaultInstance()))
              .build();
        }
      }
    }
    return getReportPostsViewMethod;
  }

  private static volatile io.grpc.MethodDescriptor<fennelin.api.circle.v1.GetReportPostReasonRequest,
      fennelin.api.circle.v1.GetReportPostReasonResponse> getGetReportPostReasonMethod;

  /**
   * Returns the GetReportPostReason descriptor, built once under the class lock.
   */
  public static io.grpc.MethodDescriptor<fennelin.api.circle.v1.GetReportPostReasonRequest,
      fennelin.api.circle.v1.GetReportPostReasonResponse> getGetReportPostReasonMethod() {
    io.grpc.MethodDescriptor<fennelin.api.circle.v1.GetReportPostReasonRequest, fennelin.api.circle.v1.GetReportPostReasonResponse> getGetReportPostReasonMethod;
    if ((getGetReportPostReasonMethod = CircleServiceGrpc.getGetReportPostReasonMethod) == null) {
      synchronized (CircleServiceGrpc.class) {
        if ((getGetReportPostReasonMethod = CircleServiceGrpc.getGetReportPostReasonMethod) == null) {
          CircleServiceGrpc.getGetReportPostReasonMethod = getGetReportPostReasonMethod = 
              io.grpc.MethodDescriptor.<fennelin.api.circle.v1.GetReportPostReasonRequest, fennelin.api.circle.v1.GetReportPostReasonResponse>newBuilder()
              .setType(io.grpc.MethodDescriptor.MethodType.UNARY)
              .setFullMethodName(MethodDescriptor.generateFullMethodName("fennelin.api.circle.v1.CircleService", "GetReportPostReason"))
              .setSampledToLocalTracing(true)
              .setRequestMarshaller(io.grpc.protobuf.lite.ProtoLiteUtils.marshaller(
                  fennelin.api.circle.v1.GetReportPostReasonRequest.getDefaultInstance()))
              .setResponseMarshaller(io.grpc.protobuf.lite.ProtoLiteUtils.marshaller(
                  fennelin.api.circle.v1.GetReportPostReasonResponse.getDefaultInstance()))
              .build();
        }
      }
    }
    return getGetReportPostReasonMethod;
  }

  private static volatile io.grpc.MethodDescriptor<fennelin.api.circle.v1.GetExploreTagsRequest,
      fennelin.api.circle.v1.GetExploreTagsResponse> getGetExploreTagsMethod;

  /**
   * Returns the GetExploreTags descriptor, built once under the class lock.
   */
  public static io.grpc.MethodDescriptor<fennelin.api.circle.v1.GetExploreTagsRequest,
      fennelin.api.circle.v1.GetExploreTagsResponse> getGetExploreTagsMethod() {
    io.grpc.MethodDescriptor<fennelin.api.circle.v1.GetExploreTagsRequest, fennelin.api.circle.v1.GetExploreTagsResponse> getGetExploreTagsMethod;
    if ((getGetExploreTagsMethod = CircleServiceGrpc.getGetExploreTagsMethod) == null) {
      synchronized (CircleServiceGrpc.class) {
        if ((getGetExploreTagsMethod = CircleServiceGrpc.getGetExploreTagsMethod) == null) {
          CircleServiceGrpc.getGetExploreTagsMethod = getGetExploreTagsMethod = 
              io.grpc.MethodDescriptor.<fennelin.api.circle.v1.GetExploreTagsRequest, fennelin.api.circle.v1.GetExploreTagsResponse>newBuilder()
              .setType(io.grpc.MethodDescriptor.MethodType.UNARY)
              .setFullMethodName(MethodDescriptor.generateFullMethodName("fennelin.api.circle.v1.CircleService", "GetExploreTags"))
              .setSampledToLocalTracing(true)
              .setRequestMarshaller(io.grpc.protobuf.lite.ProtoLiteUtils.marshaller(
                  fennelin.api.circle.v1.GetExploreTagsRequest.getDefaultInstance()))
              .setResponseMarshaller(io.grpc.protobuf.lite.ProtoLiteUtils.marshaller(
                  fennelin.api.circle.v1.GetExploreTagsResponse.getDefaultInstance()))
              .build();
        }
      }
    }
    return getGetExploreTagsMethod;
  }

  private static volatile io.grpc.MethodDescriptor<fennelin.api.circle.v1.GetUserCircleRequest,
      fennelin.api.circle.v1.GetUserCircleResponse> getGetUserCircleMethod;

  /**
   * Returns the GetUserCircle descriptor, built once under the class lock.
   */
  public static io.grpc.MethodDescriptor<fennelin.api.circle.v1.GetUserCircleRequest,
      fennelin.api.circle.v1.GetUserCircleResponse> getGetUserCircleMethod() {
    io.grpc.MethodDescriptor<fennelin.api.circle.v1.GetUserCircleRequest, fennelin.api.circle.v1.GetUserCircleResponse> getGetUserCircleMethod;
    if ((getGetUserCircleMethod = CircleServiceGrpc.getGetUserCircleMethod) == null) {
      synchronized (CircleServiceGrpc.class) {
        if ((getGetUserCircleMethod = CircleServiceGrpc.getGetUserCircleMethod) == null) {
          CircleServiceGrpc.getGetUserCircleMethod = getGetUserCircleMethod = 
              io.grpc.MethodDescriptor.<fennelin.api.circle.v1.GetUserCircleRequest, fennelin.api.circle.v1.GetUserCircleResponse>newBuilder()
              .setType(io.grpc.MethodDescriptor.MethodType.UNARY)
              .setFullMethodName(MethodDescriptor.generateFullMethodName("fennelin.api.circle.v1.CircleService", "GetUserCircle"))
              .setSampledToLocalTracing(true)
              .setRequestMarshaller(io.grpc.protobuf.lite.ProtoLiteUtils.marshaller(
                  fennelin.api.circle.v1.GetUserCircleRequest.getDefaultInstance()))
              .setResponseMarshaller(io.grpc.protobuf.lite.ProtoLiteUtils.marshaller(
                  fennelin.api.circle.v1.GetUserCircleResponse.getDefaultInstance()))
              .build();
        }
      }
    }
    return getGetUserCircleMethod;
  }

  private static volatile io.grpc.MethodDescriptor<fennelin.api.circle.v1.GetRecommendedCircleUserRequest,
      fennelin.api.circle.v1.GetRecommendedCircleUserResponse> getGetRecommendedCircleUserMethod;

  /**
   * Returns the GetRecommendedCircleUser descriptor. The method name is singular "User", and it
   * must match the server's registration exactly.
   */
  public static io.grpc.MethodDescriptor<fennelin.api.circle.v1.GetRecommendedCircleUserRequest,
      fennelin.api.circle.v1.GetRecommendedCircleUserResponse> getGetRecommendedCircleUserMethod() {
    io.grpc.MethodDescriptor<fennelin.api.circle.v1.GetRecommendedCircleUserRequest, fennelin.api.circle.v1.GetRecommendedCircleUserResponse> getGetRecommendedCircleUserMethod;
    if ((getGetRecommendedCircleUserMethod = CircleServiceGrpc.getGetRecommendedCircleUserMethod) == null) {
      synchronized (CircleServiceGrpc.class) {
        if ((getGetRecommendedCircleUserMethod = CircleServiceGrpc.getGetRecommendedCircleUserMethod) == null) {
          CircleServiceGrpc.getGetRecommendedCircleUserMethod = getGetRecommendedCircleUserMethod = 
              io.grpc.MethodDescriptor.<fennelin.api.circle.v1.GetRecommendedCircleUserRequest, fennelin.api.circle.v1.GetRecommendedCircleUserResponse>newBuilder()
              .setType(io.grpc.MethodDescriptor.MethodType.UNARY)
              .setFullMethodName(MethodDescriptor.generateFullMethodName("fennelin.api.circle.v1.CircleService", "GetRecommendedCircleUser"))
              .setSampledToLocalTracing(true)
              .setRequestMarshaller(io.grpc.protobuf.lite.ProtoLiteUtils.marshaller(
                  fennelin.api.circle.v1.GetRecommendedCircleUserRequest.getDefaultInstance()))
              .setResponseMarshaller(io.grpc.protobuf.lite.ProtoLiteUtils.marshaller(
                  fennelin.api.circle.v1.GetRecommendedCircleUserResponse.getDefaultInstance()))
              .build();
        }
      }
    }
    return getGetRecommendedCircleUserMethod;
  }

  private static volatile io.grpc.MethodDescriptor<fennelin.api.circle.v1.UnlockCircleRequest,
      fennelin.api.circle.v1.UnlockCircleResponse> getUnlockCircleMethod;

  /**
   * Returns the UnlockCircle descriptor. Like the others, it is UNARY and sampled to local
   * tracing.
   */
  public static io.grpc.MethodDescriptor<fennelin.api.circle.v1.UnlockCircleRequest,
      fennelin.api.circle.v1.UnlockCircleResponse> getUnlockCircleMethod() {
    io.grpc.MethodDescriptor<fennelin.api.circle.v1.UnlockCircleRequest, fennelin.api.circle.v1.UnlockCircleResponse> getUnlockCircleMethod;
    if ((getUnlockCircleMethod = CircleServiceGrpc.getUnlockCircleMethod) == null) {
      synchronized (CircleServiceGrpc.class) {
        if ((getUnlockCircleMethod = CircleServiceGrpc.getUnlockCircleMethod) == null) {
          CircleServiceGrpc.getUnlockCircleMethod = getUnlockCircleMethod = 
              io.grpc.MethodDescriptor.<fennelin.api.circle.v1.UnlockCircleRequest, fennelin.api.circle.v1.UnlockCircleResponse>newBuilder()
              .setType(io.grpc.MethodDescriptor.MethodType.UNARY)
              .setFullMethodName(MethodDescriptor.generateFullMethodName("fennelin.api.circle.v1.CircleService", "UnlockCircle"))
              .setSampledToLocalTracing(true)
              .setRequestMarshaller(io.grpc.protobuf.lite.ProtoLiteUtils.marshaller(
                  fennelin.api.circle.v1.UnlockCircleRequest.getDefaultInstance()))
              .setResponseMarshaller(io.grpc.protobuf.lite.ProtoLiteUtils.marshaller(
                  fennelin.api.circle.v1.UnlockCircleResponse.getDefaultInstance()))
              .build();
        }
      }
    }
    // Never null, for the same reason as every other getter here.
    return getUnlockCircleMethod;
  }

}

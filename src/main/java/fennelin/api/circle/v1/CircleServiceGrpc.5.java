package fennelin.api.circle.v1;

/**
 * Holds the CircleService call descriptors and the async stub factory. Each descriptor is created
 * on first use and then cached in a static volatile field. Every method here is unary and uses
 * protobuf-lite marshallers built from its message's default instance.
 */
public final class CircleServiceGrpc {

  // Static method descriptors that strictly reflect the proto.
  private static volatile io.grpc.MethodDescriptor<fennelin.api.circle.v1.GetPostsFromLocationRequest,
      fennelin.api.circle.v1.GetPostsFromLocationResponse> getGetPostsFromLocationMethod;

  /**
   * Descriptor for GetPostsFromLocation. generateFullMethodName joins the names with a slash,
   * giving "fennelin.api.circle.v1.CircleService/GetPostsFromLocation". That string must match the
   * server's service and method names exactly, or the server answers UNIMPLEMENTED.
   */
  public static io.grpc.MethodDescriptor<fennelin.api.circle.v1.GetPostsFromLocationRequest,
      fennelin.api.circle.v1.GetPostsFromLocationResponse> getGetPostsFromLocationMethod() {
    // Local copy of the cached descriptor. The return goes through this copy, not through a fresh
    // read of the static field.
    io.grpc.MethodDescriptor<fennelin.api.circle.v1.GetPostsFromLocationRequest, fennelin.api.circle.v1.GetPostsFromLocationResponse> getGetPostsFromLocationMethod;
    // Lock-free fast path. The field is volatile, so a non-null value seen here is a fully built
    // descriptor. The value is kept in the local so the field is read only once on this path.
    if ((getGetPostsFromLocationMethod = CircleServiceGrpc.getGetPostsFromLocationMethod) == null) {
      // Every descriptor accessor in this class locks on the same class object. At most one
      // descriptor is built at a time across the whole service, though contention only happens
      // before each field is first set.
      synchronized (CircleServiceGrpc.class) {
        // Second read, taken under the class lock. Another thread may have built and published the
        // descriptor between the first check and getting the lock. Reusing that value here keeps
        // one descriptor instance per method for as long as the class is loaded.
        if ((getGetPostsFromLocationMethod = CircleServiceGrpc.getGetPostsFromLocationMethod) == null) {
          // Assigns the field and the local in one statement. The volatile write happens only
          // after build() returns, so no thread can see a partly configured descriptor.
          CircleServiceGrpc.getGetPostsFromLocationMethod = getGetPostsFromLocationMethod =
              io.grpc.MethodDescriptor.<fennelin.api.circle.v1.GetPostsFromLocationRequest, fennelin.api.circle.v1.GetPostsFromLocationResponse>newBuilder()
              .setType(io.grpc.MethodDescriptor.MethodType.UNARY)
              .setFullMethodName(io.grpc.MethodDescriptor.generateFullMethodName("fennelin.api.circle.v1.CircleService", "GetPostsFromLocation"))
              .setSampledToLocalTracing(true)
              .setRequestMarshaller(io.grpc.protobuf.lite.ProtoLiteUtils.marshaller(
                  fennelin.api.circle.v1.GetPostsFromLocationRequest.getDefaultInstance()))
              .setResponseMarshaller(io.grpc.protobuf.lite.ProtoLiteUtils.marshaller(
                  fennelin.api.circle.v1.GetPostsFromLocationResponse.getDefaultInstance()))
              .build();
        }
      }
    }
    // Never null here: either the value read from the cache or the one just built.
    return getGetPostsFromLocationMethod;
  }

  /**
   * Same cache pattern as above: null until the accessor below first runs, then set once and never
   * replaced.
   */
  private static volatile io.grpc.MethodDescriptor<fennelin.api.circle.v1.GetVideoUploadURLRequest,
      fennelin.api.circle.v1.GetVideoUploadURLResponse> getGetVideoUploadURLMethod;

  /**
   * Descriptor for GetVideoUploadURL, sent as
   * "fennelin.api.circle.v1.CircleService/GetVideoUploadURL".
   */
  public static io.grpc.MethodDescriptor<fennelin.api.circle.v1.GetVideoUploadURLRequest,
      fennelin.api.circle.v1.GetVideoUploadURLResponse> getGetVideoUploadURLMethod() {
    io.grpc.MethodDescriptor<fennelin.api.circle.v1.GetVideoUploadURLRequest, fennelin.api.circle.v1.GetVideoUploadURLResponse> getGetVideoUploadURLMethod;
    if ((getGetVideoUploadURLMethod = CircleServiceGrpc.getGetVideoUploadURLMethod) == null) {
      synchronized (CircleServiceGrpc.class) {
        if ((getGetVideoUploadURLMethod = CircleServiceGrpc.getGetVideoUploadURLMethod) == null) {
          // The default instances passed to the marshallers serve as prototypes for parsing
          // replies and requests. Only the message type matters, not any field values.
          CircleServiceGrpc.getGetVideoUploadURLMethod = getGetVideoUploadURLMethod =
              io.grpc.MethodDescriptor.<fennelin.api.circle.v1.GetVideoUploadURLRequest, fennelin.api.circle.v1.GetVideoUploadURLResponse>newBuilder()
              .setType(io.grpc.MethodDescriptor.MethodType.UNARY)
              .setFullMethodName(io.grpc.MethodDescriptor.generateFullMethodName("fennelin.api.circle.v1.CircleService", "GetVideoUploadURL"))
              .setSampledToLocalTracing(true)
              .setRequestMarshaller(io.grpc.protobuf.lite.ProtoLiteUtils.marshaller(
                  fennelin.api.circle.v1.GetVideoUploadURLRequest.getDefaultInstance()))
              .setResponseMarshaller(io.grpc.protobuf.lite.ProtoLiteUtils.marshaller(
                  fennelin.api.circle.v1.GetVideoUploadURLResponse.getDefaultInstance()))
              .build();
        }
      }
    }
    return getGetVideoUploadURLMethod;
  }

  private static volatile io.grpc.MethodDescriptor<fennelin.api.circle.v1.CreateMultipartUploadRequest,
      fennelin.api.circle.v1.CreateMultipartUploadResponse> getCreateMultipartUploadMethod;

  /**
   * Descriptor for CreateMultipartUpload. Like the others it is unary: one request message in, one
   * response message out, with no streaming on either side.
   */
  public static io.grpc.MethodDescriptor<fennelin.api.circle.v1.CreateMultipartUploadRequest,
      fennelin.api.circle.v1.CreateMultipartUploadResponse> getCreateMultipartUploadMethod() {
    io.grpc.MethodDescriptor<fennelin.api.circle.v1.CreateMultipartUploadRequest, fennelin.api.circle.v1.CreateMultipartUploadResponse> getCreateMultipartUploadMethod;
    if ((getCreateMultipartUploadMethod = CircleServiceGrpc.getCreateMultipartUploadMethod) == null) {
      synchronized (CircleServiceGrpc.class) {
        if ((getCreateMultipartUploadMethod = CircleServiceGrpc.getCreateMultipartUploadMethod) == null) {
          // setSampledToLocalTracing(true) marks calls of this method for sampling by local
          // tracing. It does not change what is sent on the wire.
          CircleServiceGrpc.getCreateMultipartUploadMethod = getCreateMultipartUploadMethod =
              io.grpc.MethodDescriptor.<fennelin.api.circle.v1.CreateMultipartUploadRequest, fennelin.api.circle.v1.CreateMultipartUploadResponse>newBuilder()
              .setType(io.grpc.MethodDescriptor.MethodType.UNARY)
              .setFullMethodName(io.grpc.MethodDescriptor.generateFullMethodName("fennelin.api.circle.v1.CircleService", "CreateMultipartUpload"))
              .setSampledToLocalTracing(true)
              .setRequestMarshaller(io.grpc.protobuf.lite.ProtoLiteUtils.marshaller(
                  fennelin.api.circle.v1.CreateMultipartUploadRequest.getDefaultInstance()))
              .setResponseMarshaller(io.grpc.protobuf.lite.ProtoLiteUtils.marshaller(
                  fennelin.api.circle.v1.CreateMultipartUploadResponse.getDefaultInstance()))
              .build();
        }
      }
    }
    return getCreateMultipartUploadMethod;
  }

  private static volatile io.grpc.MethodDescriptor<fennelin.api.circle.v1.GetVideoPartUploadURLRequest,
      fennelin.api.circle.v1.GetVideoPartUploadURLResponse> getGetVideoPartUploadURLMethod;

  /**
   * Descriptor for GetVideoPartUploadURL. Its request and response types are fixed by the
   * marshallers below, and a mismatch with the server's types shows up only as a parse failure at
   * call time.
   */
  public static io.grpc.MethodDescriptor<fennelin.api.circle.v1.GetVideoPartUploadURLRequest,
      fennelin.api.circle.v1.GetVideoPartUploadURLResponse> getGetVideoPartUploadURLMethod() {
    io.grpc.MethodDescriptor<fennelin.api.circle.v1.GetVideoPartUploadURLRequest, fennelin.api.circle.v1.GetVideoPartUploadURLResponse> getGetVideoPartUploadURLMethod;
    if ((getGetVideoPartUploadURLMethod = CircleServiceGrpc.getGetVideoPartUploadURLMethod) == null) {
      synchronized (CircleServiceGrpc.class) {
        if ((getGetVideoPartUploadURLMethod = CircleServiceGrpc.getGetVideoPartUploadURLMethod) == null) {
          CircleServiceGrpc.getGetVideoPartUploadURLMethod = getGetVideoPartUploadURLMethod =
              io.grpc.MethodDescriptor.<fennelin.api.circle.v1.GetVideoPartUploadURLRequest, fennelin.api.circle.v1.GetVideoPartUploadURLResponse>newBuilder()
              .setType(io.grpc.MethodDescriptor.MethodType.UNARY)
              .setFullMethodName(io.grpc.MethodDescriptor.generateFullMethodName("fennelin.api.circle.v1.CircleService", "GetVideoPartUploadURL"))
              .setSampledToLocalTracing(true)
              .setRequestMarshaller(io.grpc.protobuf.lite.ProtoLiteUtils.marshaller(
                  fennelin.api.circle.v1.GetVideoPartUploadURLRequest.getDefaultInstance()))
              .setResponseMarshaller(io.grpc.protobuf.lite.ProtoLiteUtils.marshaller(
                  fennelin.api.circle.v1.GetVideoPartUploadURLResponse.getDefaultInstance()))
              .build();
        }
      }
    }
    return getGetVideoPartUploadURLMethod;
  }

  private static volatile io.grpc.MethodDescriptor<fennelin.api.circle.v1.CompleteVideoPartUploadRequest,
      fennelin.api.circle.v1.CompleteVideoPartUploadResponse> getCompleteVideoPartUploadMethod;

  /**
   * Descriptor for CompleteVideoPartUpload. The service name string is repeated in every builder.
   * Renaming the service means changing each copy, or the changed methods stop resolving on the
   * server.
   */
  public static io.grpc.MethodDescriptor<fennelin.api.circle.v1.CompleteVideoPartUploadRequest,
      fennelin.api.circle.v1.CompleteVideoPartUploadResponse> getCompleteVideoPartUploadMethod() {
    io.grpc.MethodDescriptor<fennelin.api.circle.v1.CompleteVideoPartUploadRequest, fennelin.api.circle.v1.CompleteVideoPartUploadResponse> getCompleteVideoPartUploadMethod;
    if ((getCompleteVideoPartUploadMethod = CircleServiceGrpc.getCompleteVideoPartUploadMethod) == null) {
      synchronized (CircleServiceGrpc.class) {
        if ((getCompleteVideoPartUploadMethod = CircleServiceGrpc.getCompleteVideoPartUploadMethod) == null) {
          CircleServiceGrpc.getCompleteVideoPartUploadMethod = getCompleteVideoPartUploadMethod =
              io.grpc.MethodDescriptor.<fennelin.api.circle.v1.CompleteVideoPartUploadRequest, fennelin.api.circle.v1.CompleteVideoPartUploadResponse>newBuilder()
              .setType(io.grpc.MethodDescriptor.MethodType.UNARY)
              .setFullMethodName(io.grpc.MethodDescriptor.generateFullMethodName("fennelin.api.circle.v1.CircleService", "CompleteVideoPartUpload"))
              .setSampledToLocalTracing(true)
              .setRequestMarshaller(io.grpc.protobuf.lite.ProtoLiteUtils.marshaller(
                  fennelin.api.circle.v1.CompleteVideoPartUploadRequest.getDefaultInstance()))
              .setResponseMarshaller(io.grpc.protobuf.lite.ProtoLiteUtils.marshaller(
                  fennelin.api.circle.v1.CompleteVideoPartUploadResponse.getDefaultInstance()))
              .build();
        }
      }
    }
    return getCompleteVideoPartUploadMethod;
  }

  private static volatile io.grpc.MethodDescriptor<fennelin.api.circle.v1.CreateVideoPostRequest,
      fennelin.api.circle.v1.CreateVideoPostResponse> getCreateVideoPostMethod;

  /**
   * Descriptor for CreateVideoPost, built with the same lazy, locked pattern as the rest.
   */
  public static io.grpc.MethodDescriptor<fennelin.api.circle.v1.CreateVideoPostRequest,
      fennelin.api.circle.v1.CreateVideoPostResponse> getCreateVideoPostMethod() {
    io.grpc.MethodDescriptor<fennelin.api.circle.v1.CreateVideoPostRequest, fennelin.api.circle.v1.CreateVideoPostResponse> getCreateVideoPostMethod;
    if ((getCreateVideoPostMethod = CircleServiceGrpc.getCreateVideoPostMethod) == null) {
      synchronized (CircleServiceGrpc.class) {
        if ((getCreateVideoPostMethod = CircleServiceGrpc.getCreateVideoPostMethod) == null) {
          CircleServiceGrpc.getCreateVideoPostMethod = getCreateVideoPostMethod =
              io.grpc.MethodDescriptor.<fennelin.api.circle.v1.CreateVideoPostRequest, fennelin.api.circle.v1.CreateVideoPostResponse>newBuilder()
              .setType(io.grpc.MethodDescriptor.MethodType.UNARY)
              .setFullMethodName(io.grpc.MethodDescriptor.generateFullMethodName("fennelin.api.circle.v1.CircleService", "CreateVideoPost"))
              .setSampledToLocalTracing(true)
              .setRequestMarshaller(io.grpc.protobuf.lite.ProtoLiteUtils.marshaller(
                  fennelin.api.circle.v1.CreateVideoPostRequest.getDefaultInstance()))
              .setResponseMarshaller(io.grpc.protobuf.lite.ProtoLiteUtils.marshaller(
                  fennelin.api.circle.v1.CreateVideoPostResponse.getDefaultInstance()))
              .build();
        }
      }
    }
    return getCreateVideoPostMethod;
  }

  private static volatile io.grpc.MethodDescriptor<fennelin.api.circle.v1.GetRecommendedVideoPostsRequest,
      fennelin.api.circle.v1.GetRecommendedVideoPostsResponse> getGetRecommendedVideoPostsMethod;

  /**
   * Descriptor for GetRecommendedVideoPosts.
   */
  public static io.grpc.MethodDescriptor<fennelin.api.circle.v1.GetRecommendedVideoPostsRequest,
      fennelin.api.circle.v1.GetRecommendedVideoPostsResponse> getGetRecommendedVideoPostsMethod() {
    io.grpc.MethodDescriptor<fennelin.api.circle.v1.GetRecommendedVideoPostsRequest, fennelin.api.circle.v1.GetRecommendedVideoPostsResponse> getGetRecommendedVideoPostsMethod;
    if ((getGetRecommendedVideoPostsMethod = CircleServiceGrpc.getGetRecommendedVideoPostsMethod) == null) {
      synchronized (CircleServiceGrpc.class) {
        if ((getGetRecommendedVideoPostsMethod = CircleServiceGrpc.getGetRecommendedVideoPostsMethod) == null) {
          CircleServiceGrpc.getGetRecommendedVideoPostsMethod = getGetRecommendedVideoPostsMethod =
              io.grpc.MethodDescriptor.<fennelin.api.circle.v1.GetRecommendedVideoPostsRequest, fennelin.api.circle.v1.GetRecommendedVideoPostsResponse>newBuilder()
              .setType(io.grpc.MethodDescriptor.MethodType.UNARY)
              .setFullMethodName(io.grpc.MethodDescriptor.generateFullMethodName("fennelin.api.circle.v1.CircleService", "GetRecommendedVideoPosts"))
              .setSampledToLocalTracing(true)
              .setRequestMarshaller(io.grpc.protobuf.lite.ProtoLiteUtils.marshaller(
                  fennelin.api.circle.v1.GetRecommendedVideoPostsRequest.getDefaultInstance()))
              .setResponseMarshaller(io.grpc.protobuf.lite.ProtoLiteUtils.marshaller(
                  fennelin.api.circle.v1.GetRecommendedVideoPostsResponse.getDefaultInstance()))
              .build();
        }
      }
    }
    return getGetRecommendedVideoPostsMethod;
  }

  private static volatile io.grpc.MethodDescriptor<fennelin.api.circle.v1.GetRecentPostUpdatedUserFromUserIDsRequest,
      fennelin.api.circle.v1.GetRecentPostUpdatedUserFromUserIDsResponse> getGetRecentPostUpdatedUserFromUserIDsMethod;

  /**
   * Descriptor for GetRecentPostUpdatedUserFromUserIDs. The method name string keeps the exact
   * casing of the service definition; the path is case-sensitive.
   */
  public static io.grpc.MethodDescriptor<fennelin.api.circle.v1.GetRecentPostUpdatedUserFromUserIDsRequest,
      fennelin.api.circle.v1.GetRecentPostUpdatedUserFromUserIDsResponse> getGetRecentPostUpdatedUserFromUserIDsMethod() {
    io.grpc.MethodDescriptor<fennelin.api.circle.v1.GetRecentPostUpdatedUserFromUserIDsRequest, fennelin.api.circle.v1.GetRecentPostUpdatedUserFromUserIDsResponse> getGetRecentPostUpdatedUserFromUserIDsMethod;
    if ((getGetRecentPostUpdatedUserFromUserIDsMethod = CircleServiceGrpc.getGetRecentPostUpdatedUserFromUserIDsMethod) == null) {
      synchronized (CircleServiceGrpc.class) {
        if ((getGetRecentPostUpdatedUserFromUserIDsMethod = CircleServiceGrpc.getGetRecentPostUpdatedUserFromUserIDsMethod) == null) {
          CircleServiceGrpc.getGetRecentPostUpdatedUserFromUserIDsMethod = getGetRecentPostUpdatedUserFromUserIDsMethod =
              io.grpc.MethodDescriptor.<fennelin.api.circle.v1.GetRecentPostUpdatedUserFromUserIDsRequest, fennelin.api.circle.v1.GetRecentPostUpdatedUserFromUserIDsResponse>newBuilder()
              .setType(io.grpc.MethodDescriptor.MethodType.UNARY)
              .setFullMethodName(io.grpc.MethodDescriptor.generateFullMethodName("fennelin.api.circle.v1.CircleService", "GetRecentPostUpdatedUserFromUserIDs"))
              .setSampledToLocalTracing(true)
              .setRequestMarshaller(io.grpc.protobuf.lite.ProtoLiteUtils.marshaller(
                  fennelin.api.circle.v1.GetRecentPostUpdatedUserFromUserIDsRequest.getDefaultInstance()))
              .setResponseMarshaller(io.grpc.protobuf.lite.ProtoLiteUtils.marshaller(
                  fennelin.api.circle.v1.GetRecentPostUpdatedUserFromUserIDsResponse.getDefaultInstance()))
              .build();
        }
      }
    }
    return getGetRecentPostUpdatedUserFromUserIDsMethod;
  }

  private static volatile io.grpc.MethodDescriptor<fennelin.api.circle.v1.GetCircleAccountRequest,
      fennelin.api.circle.v1.GetCircleAccountResponse> getGetCircleAccountMethod;

  /**
   * Descriptor for GetCircleAccount.
   */
  public static io.grpc.MethodDescriptor<fennelin.api.circle.v1.GetCircleAccountRequest,
      fennelin.api.circle.v1.GetCircleAccountResponse> getGetCircleAccountMethod() {
    io.grpc.MethodDescriptor<fennelin.api.circle.v1.GetCircleAccountRequest, fennelin.api.circle.v1.GetCircleAccountResponse> getGetCircleAccountMethod;
    if ((getGetCircleAccountMethod = CircleServiceGrpc.getGetCircleAccountMethod) == null) {
      synchronized (CircleServiceGrpc.class) {
        if ((getGetCircleAccountMethod = CircleServiceGrpc.getGetCircleAccountMethod) == null) {
          CircleServiceGrpc.getGetCircleAccountMethod = getGetCircleAccountMethod =
              io.grpc.MethodDescriptor.<fennelin.api.circle.v1.GetCircleAccountRequest, fennelin.api.circle.v1.GetCircleAccountResponse>newBuilder()
              .setType(io.grpc.MethodDescriptor.MethodType.UNARY)
              .setFullMethodName(io.grpc.MethodDescriptor.generateFullMethodName("fennelin.api.circle.v1.CircleService", "GetCircleAccount"))
              .setSampledToLocalTracing(true)
              .setRequestMarshaller(io.grpc.protobuf.lite.ProtoLiteUtils.marshaller(
                  fennelin.api.circle.v1.GetCircleAccountRequest.getDefaultInstance()))
              .setResponseMarshaller(io.grpc.protobuf.lite.ProtoLiteUtils.marshaller(
                  fennelin.api.circle.v1.GetCircleAccountResponse.getDefaultInstance()))
              .build();
        }
      }
    }
    return getGetCircleAccountMethod;
  }

  private static volatile io.grpc.MethodDescriptor<fennelin.api.circle.v1.GetCommentContextRequest,
      fennelin.api.circle.v1.GetCommentContextResponse> getGetCommentContextMethod;

  /**
   * Descriptor for GetCommentContext.
   */
  public static io.grpc.MethodDescriptor<fennelin.api.circle.v1.GetCommentContextRequest,
      fennelin.api.circle.v1.GetCommentContextResponse> getGetCommentContextMethod() {
    io.grpc.MethodDescriptor<fennelin.api.circle.v1.GetCommentContextRequest, fennelin.api.circle.v1.GetCommentContextResponse> getGetCommentContextMethod;
    if ((getGetCommentContextMethod = CircleServiceGrpc.getGetCommentContextMethod) == null) {
      synchronized (CircleServiceGrpc.class) {
        if ((getGetCommentContextMethod = CircleServiceGrpc.getGetCommentContextMethod) == null) {
          CircleServiceGrpc.getGetCommentContextMethod = getGetCommentContextMethod =
              io.grpc.MethodDescriptor.<fennelin.api.circle.v1.GetCommentContextRequest, fennelin.api.circle.v1.GetCommentContextResponse>newBuilder()
              .setType(io.grpc.MethodDescriptor.MethodType.UNARY)
              .setFullMethodName(io.grpc.MethodDescriptor.generateFullMethodName("fennelin.api.circle.v1.CircleService", "GetCommentContext"))
              .setSampledToLocalTracing(true)
              .setRequestMarshaller(io.grpc.protobuf.lite.ProtoLiteUtils.marshaller(
                  fennelin.api.circle.v1.GetCommentContextRequest.getDefaultInstance()))
              .setResponseMarshaller(io.grpc.protobuf.lite.ProtoLiteUtils.marshaller(
                  fennelin.api.circle.v1.GetCommentContextResponse.getDefaultInstance()))
              .build();
        }
      }
    }
    return getGetCommentContextMethod;
  }

  private static volatile io.grpc.MethodDescriptor<fennelin.api.circle.v1.JoinToWaitListRequest,
      fennelin.api.circle.v1.JoinToWaitListResponse> getJoinToWaitListMethod;

  /**
   * Descriptor for JoinToWaitList.
   */
  public static io.grpc.MethodDescriptor<fennelin.api.circle.v1.JoinToWaitListRequest,
      fennelin.api.circle.v1.JoinToWaitListResponse> getJoinToWaitListMethod() {
    io.grpc.MethodDescriptor<fennelin.api.circle.v1.JoinToWaitListRequest, fennelin.api.circle.v1.JoinToWaitListResponse> getJoinToWaitListMethod;
    if ((getJoinToWaitListMethod = CircleServiceGrpc.getJoinToWaitListMethod) == null) {
      synchronized (CircleServiceGrpc.class) {
        if ((getJoinToWaitListMethod = CircleServiceGrpc.getJoinToWaitListMethod) == null) {
          CircleServiceGrpc.getJoinToWaitListMethod = getJoinToWaitListMethod =
              io.grpc.MethodDescriptor.<fennelin.api.circle.v1.JoinToWaitListRequest, fennelin.api.circle.v1.JoinToWaitListResponse>newBuilder()
              .setType(io.grpc.MethodDescriptor.MethodType.UNARY)
              .setFullMethodName(io.grpc.MethodDescriptor.generateFullMethodName("fennelin.api.circle.v1.CircleService", "JoinToWaitList"))
              .setSampledToLocalTracing(true)
              .setRequestMarshaller(io.grpc.protobuf.lite.ProtoLiteUtils.marshaller(
                  fennelin.api.circle.v1.JoinToWaitListRequest.getDefaultInstance()))
              .setResponseMarshaller(io.grpc.protobuf.lite.ProtoLiteUtils.marshaller(
                  fennelin.api.circle.v1.JoinToWaitListResponse.getDefaultInstance()))
              .build();
        }
      }
    }
    return getJoinToWaitListMethod;
  }

  private static volatile io.grpc.MethodDescriptor<fennelin.api.circle.v1.CreatePostPictureTagRequest,
      fennelin.api.circle.v1.CreatePostPictureTagResponse> getCreatePostPictureTagMethod;

  /**
   * Descriptor for CreatePostPictureTag.
   */
  public static io.grpc.MethodDescriptor<fennelin.api.circle.v1.CreatePostPictureTagRequest,
      fennelin.api.circle.v1.CreatePostPictureTagResponse> getCreatePostPictureTagMethod() {
    io.grpc.MethodDescriptor<fennelin.api.circle.v1.CreatePostPictureTagRequest, fennelin.api.circle.v1.CreatePostPictureTagResponse> getCreatePostPictureTagMethod;
    if ((getCreatePostPictureTagMethod = CircleServiceGrpc.getCreatePostPictureTagMethod) == null) {
      synchronized (CircleServiceGrpc.class) {
        if ((getCreatePostPictureTagMethod = CircleServiceGrpc.getCreatePostPictureTagMethod) == null) {
          CircleServiceGrpc.getCreatePostPictureTagMethod = getCreatePostPictureTagMethod =
              io.grpc.MethodDescriptor.<fennelin.api.circle.v1.CreatePostPictureTagRequest, fennelin.api.circle.v1.CreatePostPictureTagResponse>newBuilder()
              .setType(io.grpc.MethodDescriptor.MethodType.UNARY)
              .setFullMethodName(io.grpc.MethodDescriptor.generateFullMethodName("fennelin.api.circle.v1.CircleService", "CreatePostPictureTag"))
              .setSampledToLocalTracing(true)
              .setRequestMarshaller(io.grpc.protobuf.lite.ProtoLiteUtils.marshaller(
                  fennelin.api.circle.v1.CreatePostPictureTagRequest.getDefaultInstance()))
              .setResponseMarshaller(io.grpc.protobuf.lite.ProtoLiteUtils.marshaller(
                  fennelin.api.circle.v1.CreatePostPictureTagResponse.getDefaultInstance()))
              .build();
        }
      }
    }
    return getCreatePostPictureTagMethod;
  }

  private static volatile io.grpc.MethodDescriptor<fennelin.api.circle.v1.SearchPostPictureTagsRequest,
      fennelin.api.circle.v1.SearchPostPictureTagsResponse> getSearchPostPictureTagsMethod;

  /**
   * Descriptor for SearchPostPictureTags. This is the last accessor. A new method needs its own
   * volatile field and accessor in the same shape, locking on the same class object.
   */
  public static io.grpc.MethodDescriptor<fennelin.api.circle.v1.SearchPostPictureTagsRequest,
      fennelin.api.circle.v1.SearchPostPictureTagsResponse> getSearchPostPictureTagsMethod() {
    io.grpc.MethodDescriptor<fennelin.api.circle.v1.SearchPostPictureTagsRequest, fennelin.api.circle.v1.SearchPostPictureTagsResponse> getSearchPostPictureTagsMethod;
    if ((getSearchPostPictureTagsMethod = CircleServiceGrpc.getSearchPostPictureTagsMethod) == null) {
      synchronized (CircleServiceGrpc.class) {
        if ((getSearchPostPictureTagsMethod = CircleServiceGrpc.getSearchPostPictureTagsMethod) == null) {
          CircleServiceGrpc.getSearchPostPictureTagsMethod = getSearchPostPictureTagsMethod =
              io.grpc.MethodDescriptor.<fennelin.api.circle.v1.SearchPostPictureTagsRequest, fennelin.api.circle.v1.SearchPostPictureTagsResponse>newBuilder()
              .setType(io.grpc.MethodDescriptor.MethodType.UNARY)
              .setFullMethodName(io.grpc.MethodDescriptor.generateFullMethodName("fennelin.api.circle.v1.CircleService", "SearchPostPictureTags"))
              .setSampledToLocalTracing(true)
              .setRequestMarshaller(io.grpc.protobuf.lite.ProtoLiteUtils.marshaller(
                  fennelin.api.circle.v1.SearchPostPictureTagsRequest.getDefaultInstance()))
              .setResponseMarshaller(io.grpc.protobuf.lite.ProtoLiteUtils.marshaller(
                  fennelin.api.circle.v1.SearchPostPictureTagsResponse.getDefaultInstance()))
              .build();
        }
      }
    }
    return getSearchPostPictureTagsMethod;
  }

  /**
   * Creates a new async stub that supports all call types for the service
   */
  public static CircleServiceStub newStub(io.grpc.Channel channel) {
    // AbstractStub uses this factory to create the first stub for a channel. Per-call settings are
    // applied later by deriving new stubs, not by changing the one made here.
    io.grpc.stub.AbstractStub.StubFactory<CircleServiceStub> factory =
      new io.grpc.stub.AbstractStub.StubFactory<CircleServiceStub>() {
        // Invoked by AbstractStub.newStub with the channel and the call options to start from.
        // Each call returns a new stub instance.
        @java.lang.Override
        public CircleServiceStub newStub(io.grpc.Channel channel, io.grpc.CallOptions callOptions) {
          return new CircleServiceStub(channel, callOptions);
        }
      };
    // Returns a stub bound to the given channel with default call options. Deadlines, metadata and
    // similar settings have to be layered on through the stub's with-methods before making calls.
    return CircleServiceStub.newStub(factory, channel);
  }

}

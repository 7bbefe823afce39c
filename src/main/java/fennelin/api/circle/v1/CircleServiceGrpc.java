package fennelin.api.circle.v1;

/**
 * Generated gRPC service class for the circle API. Holds the method id constants, the
 * service name, the cached method and service descriptor fields, and the accessors that
 * lazily build the unary method descriptors for the service.
 */
public final class CircleServiceGrpc {

  /**
   * Not instantiable; the class holds only static members.
   */
  private CircleServiceGrpc() {}

  /**
   * This is the prefix of every full method name built below. Client and server must use the same
   * value, or calls stop matching a registered method and fail. It must equal the package plus
   * service name declared for CircleService.
   */
  public static final String SERVICE_NAME = "fennelin.api.circle.v1.CircleService";

  /**
   * Method ids run from 0 to 60, one per RPC, with no gaps or repeats. A new method takes the next
   * free number (61) and keeps the sequence unique.
   */
  private static final int METHODID_GET_CURRENT_ACCOUNT = 0;
  private static final int METHODID_SEND_EMAIL_OTP = 1;
  private static final int METHODID_VERIFY_EMAIL_OTP = 2;
  private static final int METHODID_CREATE_NEW_ACCOUNT = 3;
  private static final int METHODID_UPDATE_ACCOUNT_INFO = 4;
  private static final int METHODID_GET_ACCOUNT_INFO = 5;
  private static final int METHODID_GET_ACCOUNT_STATS = 6;
  private static final int METHODID_GET_USERS_INVITED_BY_ME = 7;
  private static final int METHODID_GET_MY_INVITE_CODES = 8;
  private static final int METHODID_VALIDATE_INVITE_CODE = 9;
  private static final int METHODID_GET_UNLOCK_CIRCLE_TOTAL_COUNT = 10;
  private static final int METHODID_CREATE_NEW_POST = 11;
  private static final int METHODID_UPDATE_POST = 12;
  private static final int METHODID_DELETE_POST = 13;
  private static final int METHODID_GET_POST_DETAIL = 14;
  private static final int METHODID_GET_POSTS = 15;
  private static final int METHODID_GET_TOPIC_POSTS = 16;
  private static final int METHODID_GET_EXPLORE_POSTS = 17;
  private static final int METHODID_GET_FOLLOW_POSTS = 18;
  private static final int METHODID_CREATE_NEW_COMMENT = 19;
  private static final int METHODID_DELETE_COMMENT = 20;
  private static final int METHODID_GET_COMMENTS = 21;
  private static final int METHODID_CREATE_NEW_LIKE = 22;
  private static final int METHODID_CANCEL_LIKE = 23;
  private static final int METHODID_CREATE_NEW_TOPIC = 24;
  private static final int METHODID_SEARCH_TOPIC = 25;
  private static final int METHODID_GET_RECOMMENDED_TOPICS = 26;
  private static final int METHODID_FOLLOW = 27;
  private static final int METHODID_UN_FOLLOW = 28;
  private static final int METHODID_GET_FOLLOWINGS = 29;
  private static final int METHODID_GET_FOLLOWERS = 30;
  private static final int METHODID_ACCOUNT_FOLLOW_STATUS = 31;
  private static final int METHODID_REPORT_NOT_INTERESTED = 32;
  private static final int METHODID_REPORT_POST = 33;
  private static final int METHODID_GET_PICTURES_UPLOAD_URL = 34;
  private static final int METHODID_GET_PICTURES_URL = 35;
  private static final int METHODID_UPDATE_READ_NOTIFICATION_TIME = 36;
  private static final int METHODID_GET_UNREAD_NOTIFICATION_COUNTS = 37;
  private static final int METHODID_GET_NOTIFICATION_LIKES = 38;
  private static final int METHODID_GET_NOTIFICATION_COMMENTS = 39;
  private static final int METHODID_GET_NOTIFICATION_FOLLOWERS = 40;
  private static final int METHODID_REPORT_POSTS_SHOW = 41;
  private static final int METHODID_REPORT_POSTS_VIEW = 42;
  private static final int METHODID_GET_REPORT_POST_REASON = 43;
  private static final int METHODID_GET_EXPLORE_TAGS = 44;
  private static final int METHODID_GET_USER_CIRCLE = 45;
  private static final int METHODID_GET_RECOMMENDED_CIRCLE_USER = 46;
  private static final int METHODID_UNLOCK_CIRCLE = 47;
  private static final int METHODID_GET_RECENT_POST_UPDATED_USER_FROM_USER_IDS = 48;
  private static final int METHODID_CREATE_POST_PICTURE_TAG = 49;
  private static final int METHODID_SEARCH_POST_PICTURE_TAGS = 50;
  private static final int METHODID_GET_COMMENT_CONTEXT = 51;
  private static final int METHODID_GET_POSTS_FROM_LOCATION = 52;
  private static final int METHODID_GET_VIDEO_UPLOAD_URL = 53;
  private static final int METHODID_CREATE_MULTIPART_UPLOAD = 54;
  private static final int METHODID_GET_VIDEO_PART_UPLOAD_URL = 55;
  private static final int METHODID_COMPLETE_VIDEO_PART_UPLOAD = 56;
  private static final int METHODID_CREATE_VIDEO_POST = 57;
  private static final int METHODID_GET_RECOMMENDED_VIDEO_POSTS = 58;
  private static final int METHODID_GET_CIRCLE_ACCOUNT = 59;
  private static final int METHODID_JOIN_TO_WAIT_LIST = 60;

  // Static method descriptors that strictly reflect the proto.
  private static volatile io.grpc.MethodDescriptor<GetCurrentAccountRequest,
      GetCurrentAccountResponse> getGetCurrentAccountMethod;

  /**
   * Returns the shared unary descriptor for GetCurrentAccount, built on first use and reused after
   * that. The full method name is SERVICE_NAME, a slash, then the method, giving
   * "fennelin.api.circle.v1.CircleService/GetCurrentAccount". Both sides of a call must agree on
   * this string. Requests and responses use protobuf-lite marshallers made from each message's
   * default instance.
   */
  public static io.grpc.MethodDescriptor<GetCurrentAccountRequest,
      GetCurrentAccountResponse> getGetCurrentAccountMethod() {
    io.grpc.MethodDescriptor<GetCurrentAccountRequest, GetCurrentAccountResponse> getGetCurrentAccountMethod;
    // Read the volatile field once into a local so the common path, after the descriptor exists,
    // costs one volatile read and takes no lock.
    if ((getGetCurrentAccountMethod = CircleServiceGrpc.getGetCurrentAccountMethod) == null) {
      // Every accessor locks the same class object, so first calls to different methods queue
      // behind one another. This only happens once per method, until its field is set.
      synchronized (CircleServiceGrpc.class) {
        // Check again under the lock: two threads can both see null above, and without this second
        // check the later one would build a second descriptor and overwrite the first.
        if ((getGetCurrentAccountMethod = CircleServiceGrpc.getGetCurrentAccountMethod) == null) {
          // The static field is written only after build() returns, and because it is volatile,
          // any thread that later reads it non-null sees a fully built descriptor. The chained
          // assignment also fills the local, so the value returned below is the same instance that
          // was stored.
          CircleServiceGrpc.getGetCurrentAccountMethod = getGetCurrentAccountMethod =
              io.grpc.MethodDescriptor.<GetCurrentAccountRequest, GetCurrentAccountResponse>newBuilder()
              .setType(io.grpc.MethodDescriptor.MethodType.UNARY)
              .setFullMethodName(io.grpc.MethodDescriptor.generateFullMethodName(SERVICE_NAME, "GetCurrentAccount"))
              .setSampledToLocalTracing(true)
              .setRequestMarshaller(io.grpc.protobuf.lite.ProtoLiteUtils.marshaller(
                  GetCurrentAccountRequest.getDefaultInstance()))
              .setResponseMarshaller(io.grpc.protobuf.lite.ProtoLiteUtils.marshaller(
                  GetCurrentAccountResponse.getDefaultInstance()))
              .build();
        }
      }
    }
    // Never null here: the local holds either the value read non-null above or the descriptor just
    // built.
    return getGetCurrentAccountMethod;
  }

  private static volatile io.grpc.MethodDescriptor<SendEmailOTPRequest,
      SendEmailOTPResponse> getSendEmailOTPMethod;

  /**
   * Uses the same double-checked build as getGetCurrentAccountMethod. Only the message types and
   * the method name "SendEmailOTP" differ.
   */
  public static io.grpc.MethodDescriptor<SendEmailOTPRequest,
      SendEmailOTPResponse> getSendEmailOTPMethod() {
    io.grpc.MethodDescriptor<SendEmailOTPRequest, SendEmailOTPResponse> getSendEmailOTPMethod;
    if ((getSendEmailOTPMethod = CircleServiceGrpc.getSendEmailOTPMethod) == null) {
      synchronized (CircleServiceGrpc.class) {
        if ((getSendEmailOTPMethod = CircleServiceGrpc.getSendEmailOTPMethod) == null) {
          CircleServiceGrpc.getSendEmailOTPMethod = getSendEmailOTPMethod =
              io.grpc.MethodDescriptor.<SendEmailOTPRequest, SendEmailOTPResponse>newBuilder()
              .setType(io.grpc.MethodDescriptor.MethodType.UNARY)
              .setFullMethodName(io.grpc.MethodDescriptor.generateFullMethodName(SERVICE_NAME, "SendEmailOTP"))
              .setSampledToLocalTracing(true)
              .setRequestMarshaller(io.grpc.protobuf.lite.ProtoLiteUtils.marshaller(
                  SendEmailOTPRequest.getDefaultInstance()))
              .setResponseMarshaller(io.grpc.protobuf.lite.ProtoLiteUtils.marshaller(
                  SendEmailOTPResponse.getDefaultInstance()))
              .build();
        }
      }
    }
    return getSendEmailOTPMethod;
  }

  private static volatile io.grpc.MethodDescriptor<VerifyEmailOTPRequest,
      VerifyEmailOTPResponse> getVerifyEmailOTPMethod;

  /**
   * Uses the same double-checked build as getGetCurrentAccountMethod, with method name
   * "VerifyEmailOTP".
   */
  public static io.grpc.MethodDescriptor<VerifyEmailOTPRequest,
      VerifyEmailOTPResponse> getVerifyEmailOTPMethod() {
    io.grpc.MethodDescriptor<VerifyEmailOTPRequest, VerifyEmailOTPResponse> getVerifyEmailOTPMethod;
    if ((getVerifyEmailOTPMethod = CircleServiceGrpc.getVerifyEmailOTPMethod) == null) {
      synchronized (CircleServiceGrpc.class) {
        if ((getVerifyEmailOTPMethod = CircleServiceGrpc.getVerifyEmailOTPMethod) == null) {
          CircleServiceGrpc.getVerifyEmailOTPMethod = getVerifyEmailOTPMethod =
              io.grpc.MethodDescriptor.<VerifyEmailOTPRequest, VerifyEmailOTPResponse>newBuilder()
              .setType(io.grpc.MethodDescriptor.MethodType.UNARY)
              .setFullMethodName(io.grpc.MethodDescriptor.generateFullMethodName(SERVICE_NAME, "VerifyEmailOTP"))
              .setSampledToLocalTracing(true)
              .setRequestMarshaller(io.grpc.protobuf.lite.ProtoLiteUtils.marshaller(
                  VerifyEmailOTPRequest.getDefaultInstance()))
              .setResponseMarshaller(io.grpc.protobuf.lite.ProtoLiteUtils.marshaller(
                  VerifyEmailOTPResponse.getDefaultInstance()))
              .build();
        }
      }
    }
    return getVerifyEmailOTPMethod;
  }

  private static volatile io.grpc.MethodDescriptor<CreateNewAccountRequest,
      CreateNewAccountResponse> getCreateNewAccountMethod;

  /**
   * Uses the same double-checked build as getGetCurrentAccountMethod, with method name
   * "CreateNewAccount".
   */
  public static io.grpc.MethodDescriptor<CreateNewAccountRequest,
      CreateNewAccountResponse> getCreateNewAccountMethod() {
    io.grpc.MethodDescriptor<CreateNewAccountRequest, CreateNewAccountResponse> getCreateNewAccountMethod;
    if ((getCreateNewAccountMethod = CircleServiceGrpc.getCreateNewAccountMethod) == null) {
      synchronized (CircleServiceGrpc.class) {
        if ((getCreateNewAccountMethod = CircleServiceGrpc.getCreateNewAccountMethod) == null) {
          CircleServiceGrpc.getCreateNewAccountMethod = getCreateNewAccountMethod =
              io.grpc.MethodDescriptor.<CreateNewAccountRequest, CreateNewAccountResponse>newBuilder()
              .setType(io.grpc.MethodDescriptor.MethodType.UNARY)
              .setFullMethodName(io.grpc.MethodDescriptor.generateFullMethodName(SERVICE_NAME, "CreateNewAccount"))
              .setSampledToLocalTracing(true)
              .setRequestMarshaller(io.grpc.protobuf.lite.ProtoLiteUtils.marshaller(
                  CreateNewAccountRequest.getDefaultInstance()))
              .setResponseMarshaller(io.grpc.protobuf.lite.ProtoLiteUtils.marshaller(
                  CreateNewAccountResponse.getDefaultInstance()))
              .build();
        }
      }
    }
    return getCreateNewAccountMethod;
  }

  private static volatile io.grpc.MethodDescriptor<UpdateAccountInfoRequest,
      UpdateAccountInfoResponse> getUpdateAccountInfoMethod;

  /**
   * Uses the same double-checked build as getGetCurrentAccountMethod, with method name
   * "UpdateAccountInfo".
   */
  public static io.grpc.MethodDescriptor<UpdateAccountInfoRequest,
      UpdateAccountInfoResponse> getUpdateAccountInfoMethod() {
    io.grpc.MethodDescriptor<UpdateAccountInfoRequest, UpdateAccountInfoResponse> getUpdateAccountInfoMethod;
    if ((getUpdateAccountInfoMethod = CircleServiceGrpc.getUpdateAccountInfoMethod) == null) {
      synchronized (CircleServiceGrpc.class) {
        if ((getUpdateAccountInfoMethod = CircleServiceGrpc.getUpdateAccountInfoMethod) == null) {
          CircleServiceGrpc.getUpdateAccountInfoMethod = getUpdateAccountInfoMethod =
              io.grpc.MethodDescriptor.<UpdateAccountInfoRequest, UpdateAccountInfoResponse>newBuilder()
              .setType(io.grpc.MethodDescriptor.MethodType.UNARY)
              .setFullMethodName(io.grpc.MethodDescriptor.generateFullMethodName(SERVICE_NAME, "UpdateAccountInfo"))
              .setSampledToLocalTracing(true)
              .setRequestMarshaller(io.grpc.protobuf.lite.ProtoLiteUtils.marshaller(
                  UpdateAccountInfoRequest.getDefaultInstance()))
              .setResponseMarshaller(io.grpc.protobuf.lite.ProtoLiteUtils.marshaller(
                  UpdateAccountInfoResponse.getDefaultInstance()))
              .build();
        }
      }
    }
    return getUpdateAccountInfoMethod;
  }

  /**
   * These cache fields start null. Code that reads one directly, instead of through a method that
   * builds it under the class lock, can see null.
   */
  private static volatile io.grpc.MethodDescriptor<AccountFollowStatusRequest,
      AccountFollowStatusResponse> getAccountFollowStatusMethod;
  private static volatile io.grpc.MethodDescriptor<CancelLikeRequest,
      CancelLikeResponse> getCancelLikeMethod;
  private static volatile io.grpc.MethodDescriptor<CompleteVideoPartUploadRequest,
      CompleteVideoPartUploadResponse> getCompleteVideoPartUploadMethod;
  private static volatile io.grpc.MethodDescriptor<CreateMultipartUploadRequest,
      CreateMultipartUploadResponse> getCreateMultipartUploadMethod;
  private static volatile io.grpc.MethodDescriptor<CreateNewCommentRequest,
      CreateNewCommentResponse> getCreateNewCommentMethod;
  private static volatile io.grpc.MethodDescriptor<CreateNewLikeRequest,
      CreateNewLikeResponse> getCreateNewLikeMethod;
  private static volatile io.grpc.MethodDescriptor<CreateNewPostRequest,
      CreateNewPostResponse> getCreateNewPostMethod;
  private static volatile io.grpc.MethodDescriptor<CreateNewTopicRequest,
      CreateNewTopicResponse> getCreateNewTopicMethod;
  private static volatile io.grpc.MethodDescriptor<CreatePostPictureTagRequest,
      CreatePostPictureTagResponse> getCreatePostPictureTagMethod;
  private static volatile io.grpc.MethodDescriptor<CreateVideoPostRequest,
      CreateVideoPostResponse> getCreateVideoPostMethod;
  private static volatile io.grpc.MethodDescriptor<DeleteCommentRequest,
      DeleteCommentResponse> getDeleteCommentMethod;
  private static volatile io.grpc.MethodDescriptor<DeletePostRequest,
      DeletePostResponse> getDeletePostMethod;
  private static volatile io.grpc.MethodDescriptor<FollowRequest,
      FollowResponse> getFollowMethod;
  private static volatile io.grpc.MethodDescriptor<GetAccountInfoRequest,
      GetAccountInfoResponse> getGetAccountInfoMethod;
  private static volatile io.grpc.MethodDescriptor<GetAccountStatsRequest,
      GetAccountStatsResponse> getGetAccountStatsMethod;
  private static volatile io.grpc.MethodDescriptor<GetCircleAccountRequest,
      GetCircleAccountResponse> getGetCircleAccountMethod;
  private static volatile io.grpc.MethodDescriptor<GetCommentContextRequest,
      GetCommentContextResponse> getGetCommentContextMethod;
  private static volatile io.grpc.MethodDescriptor<GetCommentsRequest,
      GetCommentsResponse> getGetCommentsMethod;
  private static volatile io.grpc.MethodDescriptor<GetExplorePostsRequest,
      GetExplorePostsResponse> getGetExplorePostsMethod;
  private static volatile io.grpc.MethodDescriptor<GetExploreTagsRequest,
      GetExploreTagsResponse> getGetExploreTagsMethod;
  private static volatile io.grpc.MethodDescriptor<GetFollowPostsRequest,
      GetFollowPostsResponse> getGetFollowPostsMethod;
  private static volatile io.grpc.MethodDescriptor<GetFollowersRequest,
      GetFollowersResponse> getGetFollowersMethod;
  private static volatile io.grpc.MethodDescriptor<GetFollowingsRequest,
      GetFollowingsResponse> getGetFollowingsMethod;
  private static volatile io.grpc.MethodDescriptor<GetMyInviteCodesRequest,
      GetMyInviteCodesResponse> getGetMyInviteCodesMethod;
  private static volatile io.grpc.MethodDescriptor<GetNotificationCommentsRequest,
      GetNotificationCommentsResponse> getGetNotificationCommentsMethod;
  private static volatile io.grpc.MethodDescriptor<GetNotificationFollowersRequest,
      GetNotificationFollowersResponse> getGetNotificationFollowersMethod;
  private static volatile io.grpc.MethodDescriptor<GetNotificationLikesRequest,
      GetNotificationLikesResponse> getGetNotificationLikesMethod;
  private static volatile io.grpc.MethodDescriptor<GetPicturesURLRequest,
      GetPicturesURLResponse> getGetPicturesURLMethod;
  private static volatile io.grpc.MethodDescriptor<GetPicturesUploadURLRequest,
      GetPicturesUploadURLResponse> getGetPicturesUploadURLMethod;
  private static volatile io.grpc.MethodDescriptor<GetPostDetailRequest,
      GetPostDetailResponse> getGetPostDetailMethod;
  private static volatile io.grpc.MethodDescriptor<GetPostsFromLocationRequest,
      GetPostsFromLocationResponse> getGetPostsFromLocationMethod;
  private static volatile io.grpc.MethodDescriptor<GetPostsRequest,
      GetPostsResponse> getGetPostsMethod;
  private static volatile io.grpc.MethodDescriptor<GetRecentPostUpdatedUserFromUserIDsRequest,
      GetRecentPostUpdatedUserFromUserIDsResponse> getGetRecentPostUpdatedUserFromUserIDsMethod;
  private static volatile io.grpc.MethodDescriptor<GetRecommendedCircleUserRequest,
      GetRecommendedCircleUserResponse> getGetRecommendedCircleUserMethod;
  private static volatile io.grpc.MethodDescriptor<GetRecommendedTopicsRequest,
      GetRecommendedTopicsResponse> getGetRecommendedTopicsMethod;
  private static volatile io.grpc.MethodDescriptor<GetRecommendedVideoPostsRequest,
      GetRecommendedVideoPostsResponse> getGetRecommendedVideoPostsMethod;
  private static volatile io.grpc.MethodDescriptor<GetReportPostReasonRequest,
      GetReportPostReasonResponse> getGetReportPostReasonMethod;
  private static volatile io.grpc.MethodDescriptor<GetTopicPostsRequest,
      GetTopicPostsResponse> getGetTopicPostsMethod;
  private static volatile io.grpc.MethodDescriptor<GetUnlockCircleTotalCountRequest,
      GetUnlockCircleTotalCountResponse> getGetUnlockCircleTotalCountMethod;
  private static volatile io.grpc.MethodDescriptor<GetUnreadNotificationCountsRequest,
      GetUnreadNotificationCountsResponse> getGetUnreadNotificationCountsMethod;
  private static volatile io.grpc.MethodDescriptor<GetUserCircleRequest,
      GetUserCircleResponse> getGetUserCircleMethod;
  private static volatile io.grpc.MethodDescriptor<GetUsersInvitedByMeRequest,
      GetUsersInvitedByMeResponse> getGetUsersInvitedByMeMethod;
  private static volatile io.grpc.MethodDescriptor<GetVideoPartUploadURLRequest,
      GetVideoPartUploadURLResponse> getGetVideoPartUploadURLMethod;
  private static volatile io.grpc.MethodDescriptor<GetVideoUploadURLRequest,
      GetVideoUploadURLResponse> getGetVideoUploadURLMethod;
  private static volatile io.grpc.MethodDescriptor<JoinToWaitListRequest,
      JoinToWaitListResponse> getJoinToWaitListMethod;
  private static volatile io.grpc.MethodDescriptor<ReportNotInterestedRequest,
      ReportNotInterestedResponse> getReportNotInterestedMethod;
  private static volatile io.grpc.MethodDescriptor<ReportPostRequest,
      ReportPostResponse> getReportPostMethod;
  private static volatile io.grpc.MethodDescriptor<ReportPostsShowRequest,
      ReportPostsShowResponse> getReportPostsShowMethod;
  private static volatile io.grpc.MethodDescriptor<ReportPostsViewRequest,
      ReportPostsViewResponse> getReportPostsViewMethod;
  private static volatile io.grpc.MethodDescriptor<SearchPostPictureTagsRequest,
      SearchPostPictureTagsResponse> getSearchPostPictureTagsMethod;
  private static volatile io.grpc.MethodDescriptor<SearchTopicRequest,
      SearchTopicResponse> getSearchTopicMethod;
  private static volatile io.grpc.MethodDescriptor<UnFollowRequest,
      UnFollowResponse> getUnFollowMethod;
  private static volatile io.grpc.MethodDescriptor<UnlockCircleRequest,
      UnlockCircleResponse> getUnlockCircleMethod;
  private static volatile io.grpc.MethodDescriptor<UpdatePostRequest,
      UpdatePostResponse> getUpdatePostMethod;
  private static volatile io.grpc.MethodDescriptor<UpdateReadNotificationTimeRequest,
      UpdateReadNotificationTimeResponse> getUpdateReadNotificationTimeMethod;
  private static volatile io.grpc.MethodDescriptor<ValidateInviteCodeRequest,
      ValidateInviteCodeResponse> getValidateInviteCodeMethod;

  /**
   * Starts null. It is volatile so that once it is written, other threads see the fully built
   * object, as with the method descriptor fields.
   */
  private static volatile io.grpc.ServiceDescriptor serviceDescriptor;
}

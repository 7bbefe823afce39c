/*
 * Builds the client and server plumbing for a gRPC service with sixty-one calls, each unary: one
 * request message in and one response message out. Each call has a MethodDescriptor that is built
 * on first use and then cached; it fixes the call's wire name and its protobuf-lite marshallers.
 * getServiceDescriptor collects all sixty-one into one ServiceDescriptor. Clients call through
 * blocking, callback or future stubs that hand the cached descriptors to a Channel. On the server,
 * bindService pairs each descriptor with a MethodHandlers whose integer id selects the
 * CircleServiceImplBase method to run.
 */
package fennelin.api.circle.v1;

import static io.grpc.MethodDescriptor.generateFullMethodName;
import io.grpc.MethodDescriptor;
import io.grpc.MethodDescriptor.MethodType;
import io.grpc.protobuf.lite.ProtoLiteUtils;

/**
 * Generated gRPC service class for the circle API. Holds the method id constants, the
 * service name, the cached method and service descriptor fields, and the accessors that
 * lazily build the unary method descriptors for the service.
 */
public final class CircleServiceGrpc {

  /**
   * Private, so the holder class is never instantiated. Every member is static, and callers get
   * stubs from newStub, newBlockingStub or newFutureStub instead.
   */
  private CircleServiceGrpc() {}

  /**
   * Only the first five accessors, GetCurrentAccount through UpdateAccountInfo, build their full
   * names from this constant. The other accessors and getServiceDescriptor spell out the same text
   * as a literal. The ServiceDescriptor builder checks that every method's service part equals the
   * name it was given, so changing one copy without the others makes getServiceDescriptor throw.
   */
  public static final String SERVICE_NAME = "fennelin.api.circle.v1.CircleService";

  /**
   * Method ids run from 0 to 60 with no gaps. MethodHandlers.invoke switches on numeric literals,
   * and bindService passes numeric literals in the same order. Each constant's value must
   * therefore equal the case and handler number used for its call; for example, id 0 is case 0 and
   * the handler registered next to getGetCurrentAccountMethod().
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
  /**
   * Id 60 is the highest. A methodId above it, or below 0, reaches the default branch of
   * MethodHandlers.invoke and throws AssertionError.
   */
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
    // Reads the volatile field into a local once. After the descriptor exists, each later call
    // does only this one read and returns without entering the lock.
    io.grpc.MethodDescriptor<GetCurrentAccountRequest, GetCurrentAccountResponse> getGetCurrentAccountMethod;
    // Unlocked first check. Any non-null value seen here is a finished descriptor, because the
    // field is volatile and only ever receives the result of build().
    if ((getGetCurrentAccountMethod = CircleServiceGrpc.getGetCurrentAccountMethod) == null) {
      // Locks the class object. Every descriptor accessor and getServiceDescriptor use this same
      // monitor, so first-time builds across the whole class run one at a time.
      synchronized (CircleServiceGrpc.class) {
        // Second check, under the lock. A thread that blocked here while another thread built the
        // descriptor now finds it and returns that instance. Without this re-check, two callers
        // could end up holding different descriptor objects for the same method.
        if ((getGetCurrentAccountMethod = CircleServiceGrpc.getGetCurrentAccountMethod) == null) {
          // Evaluated right to left: the built descriptor is stored in the local, then in the
          // static field. If any builder step throws, neither is assigned, the field stays null
          // and the next call tries again. setSampledToLocalTracing(true) marks the method as one
          // whose calls may be sampled into local tracing.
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
    // Returns the local rather than re-reading the field, so the caller gets exactly the instance
    // this call read or made.
    return getGetCurrentAccountMethod;
  }

  /**
   * Null until getSendEmailOTPMethod first runs. Because the field is volatile, the write made
   * inside the lock is visible, with the finished descriptor, to threads that read the field
   * without locking.
   */
  private static volatile io.grpc.MethodDescriptor<SendEmailOTPRequest,
      SendEmailOTPResponse> getSendEmailOTPMethod;

  /**
   * Returns the single shared unary descriptor for SendEmailOTP, built on first use; its full name
   * is SERVICE_NAME + "/SendEmailOTP". It has method id 1: bindService registers it with handler
   * 1. The three client stubs and the default sendEmailOTP all use this same instance.
   */
  public static io.grpc.MethodDescriptor<SendEmailOTPRequest,
      SendEmailOTPResponse> getSendEmailOTPMethod() {
    // The local has the same name as the static field. That is why the field is always written as
    // CircleServiceGrpc.getSendEmailOTPMethod below; an unqualified name would mean the local.
    io.grpc.MethodDescriptor<SendEmailOTPRequest, SendEmailOTPResponse> getSendEmailOTPMethod;
    // Assigning inside the condition loads the field into the local and tests it in one step, so
    // the fast path costs a single volatile read.
    if ((getSendEmailOTPMethod = CircleServiceGrpc.getSendEmailOTPMethod) == null) {
      synchronized (CircleServiceGrpc.class) {
        // Re-read under the lock, because another thread may have published the descriptor between
        // the unlocked test and entering synchronized.
        if ((getSendEmailOTPMethod = CircleServiceGrpc.getSendEmailOTPMethod) == null) {
          // Each marshaller takes its message type from the default instance passed in, so
          // requests are written as SendEmailOTPRequest and responses are parsed as
          // SendEmailOTPResponse. The builder is typed by that pair, so a marshaller for any other
          // message does not compile.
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
    // Every call after the first returns this same object, so descriptors fetched at different
    // times compare equal with ==.
    return getSendEmailOTPMethod;
  }

  private static volatile io.grpc.MethodDescriptor<VerifyEmailOTPRequest,
      VerifyEmailOTPResponse> getVerifyEmailOTPMethod;

  /**
   * Shared unary descriptor for VerifyEmailOTP, method id 2, full name SERVICE_NAME +
   * "/VerifyEmailOTP". It goes through the same check, lock, re-check and publish steps as
   * getSendEmailOTPMethod.
   */
  public static io.grpc.MethodDescriptor<VerifyEmailOTPRequest,
      VerifyEmailOTPResponse> getVerifyEmailOTPMethod() {
    io.grpc.MethodDescriptor<VerifyEmailOTPRequest, VerifyEmailOTPResponse> getVerifyEmailOTPMethod;
    // Once the descriptor is published, no caller reaches the synchronized block again; only calls
    // racing the very first build ever wait.
    if ((getVerifyEmailOTPMethod = CircleServiceGrpc.getVerifyEmailOTPMethod) == null) {
      synchronized (CircleServiceGrpc.class) {
        if ((getVerifyEmailOTPMethod = CircleServiceGrpc.getVerifyEmailOTPMethod) == null) {
          // UNARY has to agree with how the method is served. bindService wraps handler 2 in
          // ServerCalls.asyncUnaryCall, whose handler expects the client to send exactly one
          // message, and the stubs call the method through unary ClientCalls helpers.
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
    // Never null here: either the field was already set on entry or this call set it.
    return getVerifyEmailOTPMethod;
  }

  private static volatile io.grpc.MethodDescriptor<CreateNewAccountRequest,
      CreateNewAccountResponse> getCreateNewAccountMethod;

  /**
   * Shared unary descriptor for CreateNewAccount, method id 3, full name SERVICE_NAME +
   * "/CreateNewAccount". It is the fourth entry in getServiceDescriptor and the fourth addMethod
   * in bindService.
   */
  public static io.grpc.MethodDescriptor<CreateNewAccountRequest,
      CreateNewAccountResponse> getCreateNewAccountMethod() {
    io.grpc.MethodDescriptor<CreateNewAccountRequest, CreateNewAccountResponse> getCreateNewAccountMethod;
    if ((getCreateNewAccountMethod = CircleServiceGrpc.getCreateNewAccountMethod) == null) {
      // Java monitors are reentrant. When getServiceDescriptor already holds this lock and calls
      // in, this block is entered at once instead of deadlocking.
      synchronized (CircleServiceGrpc.class) {
        if ((getCreateNewAccountMethod = CircleServiceGrpc.getCreateNewAccountMethod) == null) {
          // build() yields an immutable descriptor, so one instance can be shared by any number of
          // threads, stubs and calls at once.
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
    // Every caller receives this same instance.
    return getCreateNewAccountMethod;
  }

  private static volatile io.grpc.MethodDescriptor<UpdateAccountInfoRequest,
      UpdateAccountInfoResponse> getUpdateAccountInfoMethod;

  /**
   * Shared unary descriptor for UpdateAccountInfo, method id 4. It is the last of the five
   * accessors whose full name comes from the SERVICE_NAME constant rather than a literal, giving
   * SERVICE_NAME + "/UpdateAccountInfo".
   */
  public static io.grpc.MethodDescriptor<UpdateAccountInfoRequest,
      UpdateAccountInfoResponse> getUpdateAccountInfoMethod() {
    io.grpc.MethodDescriptor<UpdateAccountInfoRequest, UpdateAccountInfoResponse> getUpdateAccountInfoMethod;
    // Fast path first; the class lock is taken only while the field is still null.
    if ((getUpdateAccountInfoMethod = CircleServiceGrpc.getUpdateAccountInfoMethod) == null) {
      synchronized (CircleServiceGrpc.class) {
        if ((getUpdateAccountInfoMethod = CircleServiceGrpc.getUpdateAccountInfoMethod) == null) {
          // The method part of the name is case-sensitive. The server must register exactly
          // "UpdateAccountInfo"; a call named "updateAccountInfo" would be answered as
          // unimplemented.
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
   * Cache fields for the other fifty-six calls. Each starts null, is filled once by its accessor
   * while holding the CircleServiceGrpc.class lock, and is read without the lock afterwards.
   * volatile is what lets that unlocked read see the finished descriptor.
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
   * Cache for the whole-service descriptor, null until getServiceDescriptor first runs. After
   * that, the same instance goes to every caller, including each bindService call.
   */
  private static volatile io.grpc.ServiceDescriptor serviceDescriptor;

    /**
     * Accessor for GetAccountInfo, method id 5, the sixth entry in getServiceDescriptor. It uses
     * the same once-only lazy build as the accessors above, written as a separate read followed by
     * a separate write of the field.
     */
    public static MethodDescriptor<GetAccountInfoRequest,GetAccountInfoResponse>getGetAccountInfoMethod(){
        // One volatile read into a local that shadows the field, so the field itself is reached as
        // CircleServiceGrpc.getGetAccountInfoMethod.
        MethodDescriptor<GetAccountInfoRequest,GetAccountInfoResponse>getGetAccountInfoMethod=CircleServiceGrpc.getGetAccountInfoMethod;
        if(getGetAccountInfoMethod==null){
            // Reached only while the field is still null. Every accessor and getServiceDescriptor
            // share this monitor.
            synchronized(CircleServiceGrpc.class){
                // Re-read after acquiring the lock, so a descriptor another thread published in
                // the meantime is reused instead of rebuilt.
                getGetAccountInfoMethod=CircleServiceGrpc.getGetAccountInfoMethod;
                if(getGetAccountInfoMethod==null){
                    // The full name is the service name and method joined by a slash, e.g.
                    // "fennelin.api.circle.v1.CircleService/GetAccountInfo". It must match the
                    // name the server registers, or the call fails as unimplemented. Each
                    // marshaller takes the default instance as its prototype, which decides the
                    // message type the bytes are parsed into. Local tracing sampling is switched
                    // on for every method here.
                    getGetAccountInfoMethod=MethodDescriptor.<GetAccountInfoRequest,GetAccountInfoResponse>newBuilder()
                        .setType(MethodType.UNARY)
                        .setFullMethodName(generateFullMethodName("fennelin.api.circle.v1.CircleService","GetAccountInfo"))
                        .setSampledToLocalTracing(true)
                        .setRequestMarshaller(ProtoLiteUtils.marshaller(GetAccountInfoRequest.getDefaultInstance()))
                        .setResponseMarshaller(ProtoLiteUtils.marshaller(GetAccountInfoResponse.getDefaultInstance()))
                        .build();
                    // The field is written only after build() has returned, so no reader can see a
                    // half-built descriptor. If build throws, this line is skipped and the field
                    // stays null for a retry.
                    CircleServiceGrpc.getGetAccountInfoMethod=getGetAccountInfoMethod;
                }
            }
        }
        // Either the instance read on entry or the one just published.
        return getGetAccountInfoMethod;
    }

    /**
     * Accessor for GetAccountStats, method id 6, full name service name + "/GetAccountStats";
     * bindService pairs it with handler 6.
     */
    public static MethodDescriptor<GetAccountStatsRequest,GetAccountStatsResponse>getGetAccountStatsMethod(){
        MethodDescriptor<GetAccountStatsRequest,GetAccountStatsResponse>getGetAccountStatsMethod=CircleServiceGrpc.getGetAccountStatsMethod;
        if(getGetAccountStatsMethod==null){
            synchronized(CircleServiceGrpc.class){
                // Re-check under the lock, so two first-time callers still share one descriptor.
                getGetAccountStatsMethod=CircleServiceGrpc.getGetAccountStatsMethod;
                if(getGetAccountStatsMethod==null){
                    // Both generic arguments are given explicitly, so each chained setter is
                    // checked against GetAccountStatsRequest and GetAccountStatsResponse at
                    // compile time.
                    getGetAccountStatsMethod=MethodDescriptor.<GetAccountStatsRequest,GetAccountStatsResponse>newBuilder()
                        .setType(MethodType.UNARY)
                        .setFullMethodName(generateFullMethodName("fennelin.api.circle.v1.CircleService","GetAccountStats"))
                        .setSampledToLocalTracing(true)
                        .setRequestMarshaller(ProtoLiteUtils.marshaller(GetAccountStatsRequest.getDefaultInstance()))
                        .setResponseMarshaller(ProtoLiteUtils.marshaller(GetAccountStatsResponse.getDefaultInstance()))
                        .build();
                    // Published after construction completes; later unlocked reads find this exact
                    // instance.
                    CircleServiceGrpc.getGetAccountStatsMethod=getGetAccountStatsMethod;
                }
            }
        }
        return getGetAccountStatsMethod;
    }

    /**
     * Accessor for GetUsersInvitedByMe, method id 7. The blocking, callback and future stubs each
     * fetch it here on every call, which costs one volatile read once it exists.
     */
    public static MethodDescriptor<GetUsersInvitedByMeRequest,GetUsersInvitedByMeResponse>getGetUsersInvitedByMeMethod(){
        MethodDescriptor<GetUsersInvitedByMeRequest,GetUsersInvitedByMeResponse>getGetUsersInvitedByMeMethod=CircleServiceGrpc.getGetUsersInvitedByMeMethod;
        if(getGetUsersInvitedByMeMethod==null){
            synchronized(CircleServiceGrpc.class){
                getGetUsersInvitedByMeMethod=CircleServiceGrpc.getGetUsersInvitedByMeMethod;
                if(getGetUsersInvitedByMeMethod==null){
                    // generateFullMethodName only null-checks and joins its two arguments with a
                    // slash, so a typo in this literal service name is not caught here. It
                    // surfaces when getServiceDescriptor validates names or when the server
                    // rejects the call.
                    getGetUsersInvitedByMeMethod=MethodDescriptor.<GetUsersInvitedByMeRequest,GetUsersInvitedByMeResponse>newBuilder()
                        .setType(MethodType.UNARY)
                        .setFullMethodName(generateFullMethodName("fennelin.api.circle.v1.CircleService","GetUsersInvitedByMe"))
                        .setSampledToLocalTracing(true)
                        .setRequestMarshaller(ProtoLiteUtils.marshaller(GetUsersInvitedByMeRequest.getDefaultInstance()))
                        .setResponseMarshaller(ProtoLiteUtils.marshaller(GetUsersInvitedByMeResponse.getDefaultInstance()))
                        .build();
                    // Assigned only when build() succeeds.
                    CircleServiceGrpc.getGetUsersInvitedByMeMethod=getGetUsersInvitedByMeMethod;
                }
            }
        }
        return getGetUsersInvitedByMeMethod;
    }

    /**
     * Accessor for GetMyInviteCodes, method id 8, full name service name + "/GetMyInviteCodes".
     */
    public static MethodDescriptor<GetMyInviteCodesRequest,GetMyInviteCodesResponse>getGetMyInviteCodesMethod(){
        MethodDescriptor<GetMyInviteCodesRequest,GetMyInviteCodesResponse>getGetMyInviteCodesMethod=CircleServiceGrpc.getGetMyInviteCodesMethod;
        if(getGetMyInviteCodesMethod==null){
            // Taken only while the cache is empty. First builds of different descriptors queue on
            // this one monitor rather than running in parallel.
            synchronized(CircleServiceGrpc.class){
                getGetMyInviteCodesMethod=CircleServiceGrpc.getGetMyInviteCodesMethod;
                if(getGetMyInviteCodesMethod==null){
                    // The response marshaller uses GetMyInviteCodesResponse's default instance as
                    // its prototype, and the parser that decodes replies comes from that
                    // prototype.
                    getGetMyInviteCodesMethod=MethodDescriptor.<GetMyInviteCodesRequest,GetMyInviteCodesResponse>newBuilder()
                        .setType(MethodType.UNARY)
                        .setFullMethodName(generateFullMethodName("fennelin.api.circle.v1.CircleService","GetMyInviteCodes"))
                        .setSampledToLocalTracing(true)
                        .setRequestMarshaller(ProtoLiteUtils.marshaller(GetMyInviteCodesRequest.getDefaultInstance()))
                        .setResponseMarshaller(ProtoLiteUtils.marshaller(GetMyInviteCodesResponse.getDefaultInstance()))
                        .build();
                    CircleServiceGrpc.getGetMyInviteCodesMethod=getGetMyInviteCodesMethod;
                }
            }
        }
        return getGetMyInviteCodesMethod;
    }

    /**
     * Accessor for ValidateInviteCode, method id 9. bindService registers it with handler 9, whose
     * switch case casts the request to ValidateInviteCodeRequest.
     */
    public static MethodDescriptor<ValidateInviteCodeRequest,ValidateInviteCodeResponse>getValidateInviteCodeMethod(){
        MethodDescriptor<ValidateInviteCodeRequest,ValidateInviteCodeResponse>getValidateInviteCodeMethod=CircleServiceGrpc.getValidateInviteCodeMethod;
        if(getValidateInviteCodeMethod==null){
            synchronized(CircleServiceGrpc.class){
                // Repeats the read under the lock, so the result of a concurrent first caller is
                // reused.
                getValidateInviteCodeMethod=CircleServiceGrpc.getValidateInviteCodeMethod;
                if(getValidateInviteCodeMethod==null){
                     // The request marshaller serializes ValidateInviteCodeRequest on the client
                     // and parses it on the server, so both ends must build it from the same
                     // message type.
                     getValidateInviteCodeMethod=MethodDescriptor.<ValidateInviteCodeRequest,ValidateInviteCodeResponse>newBuilder()
                        .setType(MethodType.UNARY)
                        .setFullMethodName(generateFullMethodName("fennelin.api.circle.v1.CircleService","ValidateInviteCode"))
                        .setSampledToLocalTracing(true)
                        .setRequestMarshaller(ProtoLiteUtils.marshaller(ValidateInviteCodeRequest.getDefaultInstance()))
                        .setResponseMarshaller(ProtoLiteUtils.marshaller(ValidateInviteCodeResponse.getDefaultInstance()))
                        .build();
                    CircleServiceGrpc.getValidateInviteCodeMethod=getValidateInviteCodeMethod;
                }
            }
        }
        return getValidateInviteCodeMethod;
    }

    /**
     * Accessor for GetUnlockCircleTotalCount, method id 10, full name service name +
     * "/GetUnlockCircleTotalCount".
     */
    public static MethodDescriptor<GetUnlockCircleTotalCountRequest,GetUnlockCircleTotalCountResponse> getGetUnlockCircleTotalCountMethod(){
        MethodDescriptor<GetUnlockCircleTotalCountRequest,GetUnlockCircleTotalCountResponse>getGetUnlockCircleTotalCountMethod=CircleServiceGrpc.getGetUnlockCircleTotalCountMethod;
        if(getGetUnlockCircleTotalCountMethod==null){
            synchronized(CircleServiceGrpc.class){
                getGetUnlockCircleTotalCountMethod=CircleServiceGrpc.getGetUnlockCircleTotalCountMethod;
                if(getGetUnlockCircleTotalCountMethod==null){
                    // Local tracing sampling is switched on here just as in every other accessor,
                    // so this method is not set apart from the rest.
                    getGetUnlockCircleTotalCountMethod=MethodDescriptor.<GetUnlockCircleTotalCountRequest,GetUnlockCircleTotalCountResponse>newBuilder()
                        .setType(MethodType.UNARY)
                        .setFullMethodName(generateFullMethodName("fennelin.api.circle.v1.CircleService","GetUnlockCircleTotalCount"))
                        .setSampledToLocalTracing(true)
                        .setRequestMarshaller(ProtoLiteUtils.marshaller(GetUnlockCircleTotalCountRequest.getDefaultInstance()))
                        .setResponseMarshaller(ProtoLiteUtils.marshaller(GetUnlockCircleTotalCountResponse.getDefaultInstance()))
                        .build();
                    // Publishes the finished descriptor; any thread that later reads the volatile
                    // field sees it fully configured.
                    CircleServiceGrpc.getGetUnlockCircleTotalCountMethod=getGetUnlockCircleTotalCountMethod;
                }
            }
        }
        return getGetUnlockCircleTotalCountMethod;
    }

    /**
     * Accessor for CreateNewPost, method id 11, the first of the post calls in
     * getServiceDescriptor order.
     */
    public static MethodDescriptor<CreateNewPostRequest,CreateNewPostResponse> getCreateNewPostMethod(){
        MethodDescriptor<CreateNewPostRequest,CreateNewPostResponse>getCreateNewPostMethod=CircleServiceGrpc.getCreateNewPostMethod;
        if(getCreateNewPostMethod==null){
            // Entered only while the descriptor is missing; after that, the method returns from
            // the unlocked check.
            synchronized(CircleServiceGrpc.class){
                getCreateNewPostMethod=CircleServiceGrpc.getCreateNewPostMethod;
                if(getCreateNewPostMethod==null){
                    // Registered in bindService as a unary method. The client stubs use it with
                    // blockingUnaryCall, asyncUnaryCall and futureUnaryCall, each of which sends
                    // one request and expects one response.
                    getCreateNewPostMethod=MethodDescriptor.<CreateNewPostRequest,CreateNewPostResponse>newBuilder()
                        .setType(MethodType.UNARY)
                        .setFullMethodName(generateFullMethodName("fennelin.api.circle.v1.CircleService","CreateNewPost"))
                        .setSampledToLocalTracing(true)
                        .setRequestMarshaller(ProtoLiteUtils.marshaller(CreateNewPostRequest.getDefaultInstance()))
                        .setResponseMarshaller(ProtoLiteUtils.marshaller(CreateNewPostResponse.getDefaultInstance()))
                        .build();
                    CircleServiceGrpc.getCreateNewPostMethod=getCreateNewPostMethod;
                }
            }
        }
        return getCreateNewPostMethod;
    }

    /**
     * Accessor for UpdatePost, method id 12, full name service name + "/UpdatePost".
     */
    public static MethodDescriptor<UpdatePostRequest,UpdatePostResponse>getUpdatePostMethod(){
        MethodDescriptor<UpdatePostRequest,UpdatePostResponse>getUpdatePostMethod=CircleServiceGrpc.getUpdatePostMethod;
        if(getUpdatePostMethod==null){
            synchronized(CircleServiceGrpc.class){
                getUpdatePostMethod=CircleServiceGrpc.getUpdatePostMethod;
                if(getUpdatePostMethod==null){
                    // On the client, the response marshaller parses the returned bytes into
                    // UpdatePostResponse. On the server, it serializes whatever the handler passes
                    // to onNext.
                    getUpdatePostMethod=MethodDescriptor.<UpdatePostRequest,UpdatePostResponse>newBuilder()
                        .setType(MethodType.UNARY)
                        .setFullMethodName(generateFullMethodName("fennelin.api.circle.v1.CircleService","UpdatePost"))
                        .setSampledToLocalTracing(true)
                        .setRequestMarshaller(ProtoLiteUtils.marshaller(UpdatePostRequest.getDefaultInstance()))
                        .setResponseMarshaller(ProtoLiteUtils.marshaller(UpdatePostResponse.getDefaultInstance()))
                        .build();
                    CircleServiceGrpc.getUpdatePostMethod=getUpdatePostMethod;
                }
            }
        }
        return getUpdatePostMethod;
    }

    /**
     * Accessor for DeletePost, method id 13.
     */
    public static MethodDescriptor<DeletePostRequest,DeletePostResponse>getDeletePostMethod(){
        MethodDescriptor<DeletePostRequest,DeletePostResponse>getDeletePostMethod=CircleServiceGrpc.getDeletePostMethod;
        if(getDeletePostMethod==null){
            // synchronized is reentrant, so getServiceDescriptor, which already holds this
            // monitor, can call this accessor without blocking on itself.
            synchronized(CircleServiceGrpc.class){
                getDeletePostMethod=CircleServiceGrpc.getDeletePostMethod;
                if(getDeletePostMethod==null){
                    // If the server registered this method under any other name, a DeletePost call
                    // made with this descriptor would end with status UNIMPLEMENTED.
                    getDeletePostMethod=MethodDescriptor.<DeletePostRequest,DeletePostResponse>newBuilder()
                        .setType(MethodType.UNARY)
                        .setFullMethodName(generateFullMethodName("fennelin.api.circle.v1.CircleService","DeletePost"))
                        .setSampledToLocalTracing(true)
                        .setRequestMarshaller(ProtoLiteUtils.marshaller(DeletePostRequest.getDefaultInstance()))
                        .setResponseMarshaller(ProtoLiteUtils.marshaller(DeletePostResponse.getDefaultInstance()))
                        .build();
                    CircleServiceGrpc.getDeletePostMethod=getDeletePostMethod;
                }
            }
        }
        return getDeletePostMethod;
    }

    /**
     * Accessor for GetPostDetail, method id 14. The instance getServiceDescriptor stores and the
     * one bindService passes must be the same object.
     */
    public static MethodDescriptor<GetPostDetailRequest,GetPostDetailResponse> getGetPostDetailMethod(){
        MethodDescriptor<GetPostDetailRequest,GetPostDetailResponse>getGetPostDetailMethod=CircleServiceGrpc.getGetPostDetailMethod;
        if(getGetPostDetailMethod==null){
            synchronized(CircleServiceGrpc.class){
                // Second read under the lock. Without it, a thread that waited here would build a
                // second instance, and bindService could then hand over a descriptor other than
                // the one the service descriptor holds.
                getGetPostDetailMethod=CircleServiceGrpc.getGetPostDetailMethod;
                if(getGetPostDetailMethod==null){
                    // Passes default instances, not classes, to ProtoLiteUtils.marshaller. The
                    // instance supplies the parser that decodes GetPostDetailRequest and
                    // GetPostDetailResponse.
                    getGetPostDetailMethod=MethodDescriptor.<GetPostDetailRequest,GetPostDetailResponse>newBuilder()
                        .setType(MethodType.UNARY)
                        .setFullMethodName(generateFullMethodName("fennelin.api.circle.v1.CircleService","GetPostDetail"))
                        .setSampledToLocalTracing(true)
                        .setRequestMarshaller(ProtoLiteUtils.marshaller(GetPostDetailRequest.getDefaultInstance()))
                        .setResponseMarshaller(ProtoLiteUtils.marshaller(GetPostDetailResponse.getDefaultInstance()))
                        .build();
                    CircleServiceGrpc.getGetPostDetailMethod=getGetPostDetailMethod;
                }
            }
        }
        return getGetPostDetailMethod;
    }

    /**
     * Accessor for GetPosts, method id 15, full name service name + "/GetPosts". Names are matched
     * whole, so this never resolves to "/GetPostsFromLocation" despite the shared prefix.
     */
    public static MethodDescriptor<GetPostsRequest,GetPostsResponse>getGetPostsMethod(){
        MethodDescriptor<GetPostsRequest,GetPostsResponse>getGetPostsMethod=CircleServiceGrpc.getGetPostsMethod;
        if(getGetPostsMethod==null){
            synchronized(CircleServiceGrpc.class){
                getGetPostsMethod=CircleServiceGrpc.getGetPostsMethod;
                if(getGetPostsMethod==null){
                    // A failure anywhere in this builder chain propagates out of the accessor and
                    // leaves the cache field null.
                    getGetPostsMethod=MethodDescriptor.<GetPostsRequest,GetPostsResponse>newBuilder()
                        .setType(MethodType.UNARY)
                        .setFullMethodName(generateFullMethodName("fennelin.api.circle.v1.CircleService","GetPosts"))
                        .setSampledToLocalTracing(true)
                        .setRequestMarshaller(ProtoLiteUtils.marshaller(GetPostsRequest.getDefaultInstance()))
                        .setResponseMarshaller(ProtoLiteUtils.marshaller(GetPostsResponse.getDefaultInstance()))
                        .build();
                    CircleServiceGrpc.getGetPostsMethod=getGetPostsMethod;
                }
            }
        }
        return getGetPostsMethod;
    }

    /**
     * Accessor for GetTopicPosts, method id 16.
     */
    public static MethodDescriptor<GetTopicPostsRequest,GetTopicPostsResponse>getGetTopicPostsMethod(){
        MethodDescriptor<GetTopicPostsRequest,GetTopicPostsResponse>getGetTopicPostsMethod=CircleServiceGrpc.getGetTopicPostsMethod;
        if(getGetTopicPostsMethod==null){
            synchronized(CircleServiceGrpc.class){
                getGetTopicPostsMethod=CircleServiceGrpc.getGetTopicPostsMethod;
                if(getGetTopicPostsMethod==null){
                    // The descriptor holds no per-call state. Deadlines and metadata come from
                    // each stub's call options, so one cached instance serves every call.
                    getGetTopicPostsMethod=MethodDescriptor.<GetTopicPostsRequest,GetTopicPostsResponse>newBuilder()
                        .setType(MethodType.UNARY)
                        .setFullMethodName(generateFullMethodName("fennelin.api.circle.v1.CircleService","GetTopicPosts"))
                        .setSampledToLocalTracing(true)
                        .setRequestMarshaller(ProtoLiteUtils.marshaller(GetTopicPostsRequest.getDefaultInstance()))
                        .setResponseMarshaller(ProtoLiteUtils.marshaller(GetTopicPostsResponse.getDefaultInstance()))
                        .build();
                    CircleServiceGrpc.getGetTopicPostsMethod=getGetTopicPostsMethod;
                }
            }
        }
        return getGetTopicPostsMethod;
    }

    /**
     * Accessor for GetExplorePosts, method id 17, full name service name + "/GetExplorePosts".
     */
    public static MethodDescriptor<GetExplorePostsRequest,GetExplorePostsResponse>getGetExplorePostsMethod(){
        MethodDescriptor<GetExplorePostsRequest,GetExplorePostsResponse>getGetExplorePostsMethod=CircleServiceGrpc.getGetExplorePostsMethod;
        if(getGetExplorePostsMethod==null){
            synchronized(CircleServiceGrpc.class){
                // Reads the field again now that the lock is held.
                getGetExplorePostsMethod=CircleServiceGrpc.getGetExplorePostsMethod;
                if(getGetExplorePostsMethod==null){
                    // Building once and caching keeps the descriptor's identity stable. The server
                    // definition built in bindService checks that each bound descriptor is the
                    // very instance held in the service descriptor.
                    getGetExplorePostsMethod=MethodDescriptor.<GetExplorePostsRequest,GetExplorePostsResponse>newBuilder()
                        .setType(MethodType.UNARY)
                        .setFullMethodName(generateFullMethodName("fennelin.api.circle.v1.CircleService","GetExplorePosts"))
                        .setSampledToLocalTracing(true)
                        .setRequestMarshaller(ProtoLiteUtils.marshaller(GetExplorePostsRequest.getDefaultInstance()))
                        .setResponseMarshaller(ProtoLiteUtils.marshaller(GetExplorePostsResponse.getDefaultInstance()))
                        .build();
                    CircleServiceGrpc.getGetExplorePostsMethod=getGetExplorePostsMethod;
                }
            }
        }
        return getGetExplorePostsMethod;
    }

    /**
     * Accessor for GetFollowPosts, method id 18, the last accessor written in the separate
     * read-then-assign style.
     */
    public static MethodDescriptor<GetFollowPostsRequest,GetFollowPostsResponse>getGetFollowPostsMethod(){
        MethodDescriptor<GetFollowPostsRequest,GetFollowPostsResponse>getGetFollowPostsMethod=CircleServiceGrpc.getGetFollowPostsMethod;
        if(getGetFollowPostsMethod==null){
            synchronized(CircleServiceGrpc.class){
                getGetFollowPostsMethod=CircleServiceGrpc.getGetFollowPostsMethod;
                if(getGetFollowPostsMethod==null){
                    // The marshallers come from protobuf-lite and decode into the lite message
                    // classes these default instances belong to.
                    getGetFollowPostsMethod=MethodDescriptor.<GetFollowPostsRequest,GetFollowPostsResponse>newBuilder()
                        .setType(MethodType.UNARY)
                        .setFullMethodName(generateFullMethodName("fennelin.api.circle.v1.CircleService","GetFollowPosts"))
                        .setSampledToLocalTracing(true)
                        .setRequestMarshaller(ProtoLiteUtils.marshaller(GetFollowPostsRequest.getDefaultInstance()))
                        .setResponseMarshaller(ProtoLiteUtils.marshaller(GetFollowPostsResponse.getDefaultInstance()))
                        .build();
                    CircleServiceGrpc.getGetFollowPostsMethod=getGetFollowPostsMethod;
                }
            }
        }
        return getGetFollowPostsMethod;
    }

    /**
     * Accessor for CreateNewComment, method id 19. Here the local is named method, so the bare
     * name getCreateNewCommentMethod in the body refers to the static field; the steps are the
     * same as in the accessors above.
     */
    public static MethodDescriptor<CreateNewCommentRequest, CreateNewCommentResponse> getCreateNewCommentMethod() {
        // A single volatile read; once the descriptor is cached, this is the whole cost of the
        // call.
        MethodDescriptor<CreateNewCommentRequest, CreateNewCommentResponse> method = getCreateNewCommentMethod;
        if (method == null) {
            synchronized (CircleServiceGrpc.class) {
                // Re-read under the lock, so a thread that waited here picks up the instance
                // another thread has just built.
                method = getCreateNewCommentMethod;
                if (method == null) {
                    // The full name joins service and method with a slash, giving
                    // "fennelin.api.circle.v1.CircleService/CreateNewComment". It must match the
                    // server's service and method names exactly, or the server rejects the call as
                    // unimplemented. UNARY means one request message and one response message. The
                    // marshallers use the protobuf lite runtime, and the default instances supply
                    // the parsers for decoding.
                    method = MethodDescriptor.<CreateNewCommentRequest, CreateNewCommentResponse>newBuilder().setType(MethodDescriptor.MethodType.UNARY).setFullMethodName(MethodDescriptor.generateFullMethodName("fennelin.api.circle.v1.CircleService", "CreateNewComment")).setSampledToLocalTracing(true).setRequestMarshaller(ProtoLiteUtils.marshaller(CreateNewCommentRequest.getDefaultInstance())).setResponseMarshaller(ProtoLiteUtils.marshaller(CreateNewCommentResponse.getDefaultInstance())).build();
                    // Set only after build() returns, so other threads see either null or a
                    // complete descriptor.
                    getCreateNewCommentMethod = method;
                }
            }
        }
        return method;
    }

    /**
     * Accessor for DeleteComment, method id 20, full name service name + "/DeleteComment".
     */
    public static MethodDescriptor<DeleteCommentRequest, DeleteCommentResponse> getDeleteCommentMethod() {
        MethodDescriptor<DeleteCommentRequest, DeleteCommentResponse> method = getDeleteCommentMethod;
        if (method == null) {
            synchronized (CircleServiceGrpc.class) {
                // Re-read under the lock before building.
                method = getDeleteCommentMethod;
                if (method == null) {
                    method = MethodDescriptor.<DeleteCommentRequest, DeleteCommentResponse>newBuilder().setType(MethodDescriptor.MethodType.UNARY).setFullMethodName(MethodDescriptor.generateFullMethodName("fennelin.api.circle.v1.CircleService", "DeleteComment")).setSampledToLocalTracing(true).setRequestMarshaller(ProtoLiteUtils.marshaller(DeleteCommentRequest.getDefaultInstance())).setResponseMarshaller(ProtoLiteUtils.marshaller(DeleteCommentResponse.getDefaultInstance())).build();
                    // If the builder on the line above throws, this assignment never runs and the
                    // field stays null, so the next call retries the build.
                    getDeleteCommentMethod = method;
                }
            }
        }
        return method;
    }

    /**
     * Accessor for GetComments, method id 21; the callback stub's getComments fetches it on every
     * call.
     */
    public static MethodDescriptor<GetCommentsRequest, GetCommentsResponse> getGetCommentsMethod() {
        MethodDescriptor<GetCommentsRequest, GetCommentsResponse> method = getGetCommentsMethod;
        if (method == null) {
            synchronized (CircleServiceGrpc.class) {
                method = getGetCommentsMethod;
                if (method == null) {
                    // Names are matched exactly: the server answers this call only if it
                    // registered SERVICE_NAME + "/GetComments" with the same spelling and case.
                    method = MethodDescriptor.<GetCommentsRequest, GetCommentsResponse>newBuilder().setType(MethodDescriptor.MethodType.UNARY).setFullMethodName(MethodDescriptor.generateFullMethodName("fennelin.api.circle.v1.CircleService", "GetComments")).setSampledToLocalTracing(true).setRequestMarshaller(ProtoLiteUtils.marshaller(GetCommentsRequest.getDefaultInstance())).setResponseMarshaller(ProtoLiteUtils.marshaller(GetCommentsResponse.getDefaultInstance())).build();
                    getGetCommentsMethod = method;
                }
            }
        }
        return method;
    }

    /**
     * Accessor for CreateNewLike, method id 22.
     */
    public static MethodDescriptor<CreateNewLikeRequest, CreateNewLikeResponse> getCreateNewLikeMethod() {
        MethodDescriptor<CreateNewLikeRequest, CreateNewLikeResponse> method = getCreateNewLikeMethod;
        if (method == null) {
            synchronized (CircleServiceGrpc.class) {
                method = getCreateNewLikeMethod;
                if (method == null) {
                    // The server decodes the bytes it receives for this call with the request
                    // marshaller built from CreateNewLikeRequest's default instance.
                    method = MethodDescriptor.<CreateNewLikeRequest, CreateNewLikeResponse>newBuilder().setType(MethodDescriptor.MethodType.UNARY).setFullMethodName(MethodDescriptor.generateFullMethodName("fennelin.api.circle.v1.CircleService", "CreateNewLike")).setSampledToLocalTracing(true).setRequestMarshaller(ProtoLiteUtils.marshaller(CreateNewLikeRequest.getDefaultInstance())).setResponseMarshaller(ProtoLiteUtils.marshaller(CreateNewLikeResponse.getDefaultInstance())).build();
                    getCreateNewLikeMethod = method;
                }
            }
        }
        return method;
    }

    /**
     * Accessor for CancelLike, method id 23, full name service name + "/CancelLike".
     */
    public static MethodDescriptor<CancelLikeRequest, CancelLikeResponse> getCancelLikeMethod() {
        MethodDescriptor<CancelLikeRequest, CancelLikeResponse> method = getCancelLikeMethod;
        if (method == null) {
            // Shared class monitor, contended only while descriptors are first being built.
            synchronized (CircleServiceGrpc.class) {
                method = getCancelLikeMethod;
                if (method == null) {
                    method = MethodDescriptor.<CancelLikeRequest, CancelLikeResponse>newBuilder().setType(MethodDescriptor.MethodType.UNARY).setFullMethodName(MethodDescriptor.generateFullMethodName("fennelin.api.circle.v1.CircleService", "CancelLike")).setSampledToLocalTracing(true).setRequestMarshaller(ProtoLiteUtils.marshaller(CancelLikeRequest.getDefaultInstance())).setResponseMarshaller(ProtoLiteUtils.marshaller(CancelLikeResponse.getDefaultInstance())).build();
                    getCancelLikeMethod = method;
                }
            }
        }
        return method;
    }

    /**
     * Accessor for CreateNewTopic, method id 24.
     */
    public static MethodDescriptor<CreateNewTopicRequest, CreateNewTopicResponse> getCreateNewTopicMethod() {
        MethodDescriptor<CreateNewTopicRequest, CreateNewTopicResponse> method = getCreateNewTopicMethod;
        if (method == null) {
            synchronized (CircleServiceGrpc.class) {
                method = getCreateNewTopicMethod;
                if (method == null) {
                    // Built once. Because the descriptor is immutable, the three stubs and the
                    // server registration share it without copying.
                    method = MethodDescriptor.<CreateNewTopicRequest, CreateNewTopicResponse>newBuilder().setType(MethodDescriptor.MethodType.UNARY).setFullMethodName(MethodDescriptor.generateFullMethodName("fennelin.api.circle.v1.CircleService", "CreateNewTopic")).setSampledToLocalTracing(true).setRequestMarshaller(ProtoLiteUtils.marshaller(CreateNewTopicRequest.getDefaultInstance())).setResponseMarshaller(ProtoLiteUtils.marshaller(CreateNewTopicResponse.getDefaultInstance())).build();
                    getCreateNewTopicMethod = method;
                }
            }
        }
        return method;
    }

    /**
     * Accessor for SearchTopic, method id 25, full name service name + "/SearchTopic".
     */
    public static MethodDescriptor<SearchTopicRequest, SearchTopicResponse> getSearchTopicMethod() {
        MethodDescriptor<SearchTopicRequest, SearchTopicResponse> method = getSearchTopicMethod;
        if (method == null) {
            synchronized (CircleServiceGrpc.class) {
                // Another thread may have finished the build while this one waited for the lock.
                method = getSearchTopicMethod;
                if (method == null) {
                    method = MethodDescriptor.<SearchTopicRequest, SearchTopicResponse>newBuilder().setType(MethodDescriptor.MethodType.UNARY).setFullMethodName(MethodDescriptor.generateFullMethodName("fennelin.api.circle.v1.CircleService", "SearchTopic")).setSampledToLocalTracing(true).setRequestMarshaller(ProtoLiteUtils.marshaller(SearchTopicRequest.getDefaultInstance())).setResponseMarshaller(ProtoLiteUtils.marshaller(SearchTopicResponse.getDefaultInstance())).build();
                    getSearchTopicMethod = method;
                }
            }
        }
        return method;
    }

    /**
     * Accessor for GetRecommendedTopics, method id 26.
     */
    public static MethodDescriptor<GetRecommendedTopicsRequest, GetRecommendedTopicsResponse> getGetRecommendedTopicsMethod() {
        MethodDescriptor<GetRecommendedTopicsRequest, GetRecommendedTopicsResponse> method = getGetRecommendedTopicsMethod;
        if (method == null) {
            synchronized (CircleServiceGrpc.class) {
                method = getGetRecommendedTopicsMethod;
                if (method == null) {
                    // The default instances are the messages' shared empty instances. The
                    // marshallers use them only to obtain parsers and never send them as values.
                    method = MethodDescriptor.<GetRecommendedTopicsRequest, GetRecommendedTopicsResponse>newBuilder().setType(MethodDescriptor.MethodType.UNARY).setFullMethodName(MethodDescriptor.generateFullMethodName("fennelin.api.circle.v1.CircleService", "GetRecommendedTopics")).setSampledToLocalTracing(true).setRequestMarshaller(ProtoLiteUtils.marshaller(GetRecommendedTopicsRequest.getDefaultInstance())).setResponseMarshaller(ProtoLiteUtils.marshaller(GetRecommendedTopicsResponse.getDefaultInstance())).build();
                    getGetRecommendedTopicsMethod = method;
                }
            }
        }
        return method;
    }

    /**
     * Accessor for Follow, method id 27, full name service name + "/Follow"; a one-word name is
     * joined the same way.
     */
    public static MethodDescriptor<FollowRequest, FollowResponse> getFollowMethod() {
        MethodDescriptor<FollowRequest, FollowResponse> method = getFollowMethod;
        if (method == null) {
            synchronized (CircleServiceGrpc.class) {
                // Re-check under the lock keeps a single Follow descriptor even when first calls
                // race.
                method = getFollowMethod;
                if (method == null) {
                    method = MethodDescriptor.<FollowRequest, FollowResponse>newBuilder().setType(MethodDescriptor.MethodType.UNARY).setFullMethodName(MethodDescriptor.generateFullMethodName("fennelin.api.circle.v1.CircleService", "Follow")).setSampledToLocalTracing(true).setRequestMarshaller(ProtoLiteUtils.marshaller(FollowRequest.getDefaultInstance())).setResponseMarshaller(ProtoLiteUtils.marshaller(FollowResponse.getDefaultInstance())).build();
                    getFollowMethod = method;
                }
            }
        }
        return method;
    }

    /**
     * Accessor for UnFollow, method id 28. The capital F is part of the wire name SERVICE_NAME +
     * "/UnFollow"; a server registering "Unfollow" would not match.
     */
    public static MethodDescriptor<UnFollowRequest, UnFollowResponse> getUnFollowMethod() {
        MethodDescriptor<UnFollowRequest, UnFollowResponse> method = getUnFollowMethod;
        if (method == null) {
            synchronized (CircleServiceGrpc.class) {
                method = getUnFollowMethod;
                if (method == null) {
                    method = MethodDescriptor.<UnFollowRequest, UnFollowResponse>newBuilder().setType(MethodDescriptor.MethodType.UNARY).setFullMethodName(MethodDescriptor.generateFullMethodName("fennelin.api.circle.v1.CircleService", "UnFollow")).setSampledToLocalTracing(true).setRequestMarshaller(ProtoLiteUtils.marshaller(UnFollowRequest.getDefaultInstance())).setResponseMarshaller(ProtoLiteUtils.marshaller(UnFollowResponse.getDefaultInstance())).build();
                    getUnFollowMethod = method;
                }
            }
        }
        return method;
    }

    /**
     * Accessor for GetFollowings, method id 29.
     */
    public static MethodDescriptor<GetFollowingsRequest, GetFollowingsResponse> getGetFollowingsMethod() {
        MethodDescriptor<GetFollowingsRequest, GetFollowingsResponse> method = getGetFollowingsMethod;
        if (method == null) {
            synchronized (CircleServiceGrpc.class) {
                method = getGetFollowingsMethod;
                if (method == null) {
                    // Matching is exact, so "/GetFollowings" and "/GetFollowers" (id 30) never
                    // resolve to each other despite their shared prefix.
                    method = MethodDescriptor.<GetFollowingsRequest, GetFollowingsResponse>newBuilder().setType(MethodDescriptor.MethodType.UNARY).setFullMethodName(MethodDescriptor.generateFullMethodName("fennelin.api.circle.v1.CircleService", "GetFollowings")).setSampledToLocalTracing(true).setRequestMarshaller(ProtoLiteUtils.marshaller(GetFollowingsRequest.getDefaultInstance())).setResponseMarshaller(ProtoLiteUtils.marshaller(GetFollowingsResponse.getDefaultInstance())).build();
                    getGetFollowingsMethod = method;
                }
            }
        }
        return method;
    }

    /**
     * Accessor for GetFollowers, method id 30, full name service name + "/GetFollowers".
     */
    public static MethodDescriptor<GetFollowersRequest, GetFollowersResponse> getGetFollowersMethod() {
        MethodDescriptor<GetFollowersRequest, GetFollowersResponse> method = getGetFollowersMethod;
        if (method == null) {
            synchronized (CircleServiceGrpc.class) {
                // Re-read under the lock.
                method = getGetFollowersMethod;
                if (method == null) {
                    method = MethodDescriptor.<GetFollowersRequest, GetFollowersResponse>newBuilder().setType(MethodDescriptor.MethodType.UNARY).setFullMethodName(MethodDescriptor.generateFullMethodName("fennelin.api.circle.v1.CircleService", "GetFollowers")).setSampledToLocalTracing(true).setRequestMarshaller(ProtoLiteUtils.marshaller(GetFollowersRequest.getDefaultInstance())).setResponseMarshaller(ProtoLiteUtils.marshaller(GetFollowersResponse.getDefaultInstance())).build();
                    getGetFollowersMethod = method;
                }
            }
        }
        return method;
    }

    /**
     * Accessor for AccountFollowStatus, method id 31. Its default server method replies
     * UNIMPLEMENTED until a subclass overrides accountFollowStatus.
     */
    public static MethodDescriptor<AccountFollowStatusRequest, AccountFollowStatusResponse> getAccountFollowStatusMethod() {
        MethodDescriptor<AccountFollowStatusRequest, AccountFollowStatusResponse> method = getAccountFollowStatusMethod;
        if (method == null) {
            synchronized (CircleServiceGrpc.class) {
                method = getAccountFollowStatusMethod;
                if (method == null) {
                    method = MethodDescriptor.<AccountFollowStatusRequest, AccountFollowStatusResponse>newBuilder().setType(MethodDescriptor.MethodType.UNARY).setFullMethodName(MethodDescriptor.generateFullMethodName("fennelin.api.circle.v1.CircleService", "AccountFollowStatus")).setSampledToLocalTracing(true).setRequestMarshaller(ProtoLiteUtils.marshaller(AccountFollowStatusRequest.getDefaultInstance())).setResponseMarshaller(ProtoLiteUtils.marshaller(AccountFollowStatusResponse.getDefaultInstance())).build();
                    // Published only after a successful build.
                    getAccountFollowStatusMethod = method;
                }
            }
        }
        return method;
    }

    /**
     * Accessor for ReportNotInterested, method id 32, full name service name +
     * "/ReportNotInterested".
     */
    public static MethodDescriptor<ReportNotInterestedRequest, ReportNotInterestedResponse> getReportNotInterestedMethod() {
        MethodDescriptor<ReportNotInterestedRequest, ReportNotInterestedResponse> method = getReportNotInterestedMethod;
        if (method == null) {
            synchronized (CircleServiceGrpc.class) {
                // A descriptor published while this thread waited is reused here.
                method = getReportNotInterestedMethod;
                if (method == null) {
                    method = MethodDescriptor.<ReportNotInterestedRequest, ReportNotInterestedResponse>newBuilder().setType(MethodDescriptor.MethodType.UNARY).setFullMethodName(MethodDescriptor.generateFullMethodName("fennelin.api.circle.v1.CircleService", "ReportNotInterested")).setSampledToLocalTracing(true).setRequestMarshaller(ProtoLiteUtils.marshaller(ReportNotInterestedRequest.getDefaultInstance())).setResponseMarshaller(ProtoLiteUtils.marshaller(ReportNotInterestedResponse.getDefaultInstance())).build();
                    getReportNotInterestedMethod = method;
                }
            }
        }
        return method;
    }

    /**
     * Accessor for ReportPost, method id 33, the last of the accessors whose local is named
     * method.
     */
    public static MethodDescriptor<ReportPostRequest, ReportPostResponse> getReportPostMethod() {
        MethodDescriptor<ReportPostRequest, ReportPostResponse> method = getReportPostMethod;
        if (method == null) {
            synchronized (CircleServiceGrpc.class) {
                method = getReportPostMethod;
                if (method == null) {
                    method = MethodDescriptor.<ReportPostRequest, ReportPostResponse>newBuilder().setType(MethodDescriptor.MethodType.UNARY).setFullMethodName(MethodDescriptor.generateFullMethodName("fennelin.api.circle.v1.CircleService", "ReportPost")).setSampledToLocalTracing(true).setRequestMarshaller(ProtoLiteUtils.marshaller(ReportPostRequest.getDefaultInstance())).setResponseMarshaller(ProtoLiteUtils.marshaller(ReportPostResponse.getDefaultInstance())).build();
                    // A builder that throws leaves this line unreached and the field null.
                    getReportPostMethod = method;
                }
            }
        }
        return method;
    }

  /**
   * Accessor for GetPicturesUploadURL, method id 34. It returns to the style that reads the field
   * inside the if condition, and bindService registers it with handler 34.
   */
  public static io.grpc.MethodDescriptor<fennelin.api.circle.v1.GetPicturesUploadURLRequest,
      fennelin.api.circle.v1.GetPicturesUploadURLResponse> getGetPicturesUploadURLMethod() {
    // The local has the same name as the field, hence the CircleServiceGrpc. qualifier on every
    // field access below.
    io.grpc.MethodDescriptor<fennelin.api.circle.v1.GetPicturesUploadURLRequest, fennelin.api.circle.v1.GetPicturesUploadURLResponse> getGetPicturesUploadURLMethod;
    if ((getGetPicturesUploadURLMethod = CircleServiceGrpc.getGetPicturesUploadURLMethod) == null) {
      // Entered only while the field is null; the monitor is shared with every other accessor.
      synchronized (CircleServiceGrpc.class) {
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
    return getGetPicturesUploadURLMethod;
  }

  /**
   * Accessor for GetPicturesURL, method id 35. The upper-case "URL" is part of the wire name
   * SERVICE_NAME + "/GetPicturesURL"; a server registering "GetPicturesUrl" would not match.
   */
  public static io.grpc.MethodDescriptor<fennelin.api.circle.v1.GetPicturesURLRequest,
      fennelin.api.circle.v1.GetPicturesURLResponse> getGetPicturesURLMethod() {
    io.grpc.MethodDescriptor<fennelin.api.circle.v1.GetPicturesURLRequest, fennelin.api.circle.v1.GetPicturesURLResponse> getGetPicturesURLMethod;
    if ((getGetPicturesURLMethod = CircleServiceGrpc.getGetPicturesURLMethod) == null) {
      synchronized (CircleServiceGrpc.class) {
        // Re-checking under the lock keeps one instance per method even when several threads make
        // their first call at the same time.
        if ((getGetPicturesURLMethod = CircleServiceGrpc.getGetPicturesURLMethod) == null) {
          // If building throws, the chained assignment is skipped and the field stays null for the
          // next attempt.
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
   * Accessor for UpdateReadNotificationTime, method id 36, full name service name +
   * "/UpdateReadNotificationTime".
   */
  public static io.grpc.MethodDescriptor<fennelin.api.circle.v1.UpdateReadNotificationTimeRequest,
      fennelin.api.circle.v1.UpdateReadNotificationTimeResponse> getUpdateReadNotificationTimeMethod() {
    io.grpc.MethodDescriptor<fennelin.api.circle.v1.UpdateReadNotificationTimeRequest, fennelin.api.circle.v1.UpdateReadNotificationTimeResponse> getUpdateReadNotificationTimeMethod;
    if ((getUpdateReadNotificationTimeMethod = CircleServiceGrpc.getUpdateReadNotificationTimeMethod) == null) {
      synchronized (CircleServiceGrpc.class) {
        if ((getUpdateReadNotificationTimeMethod = CircleServiceGrpc.getUpdateReadNotificationTimeMethod) == null) {
          // The request marshaller writes UpdateReadNotificationTimeRequest. The server's copy of
          // the same descriptor parses it back with the parser taken from the default instance.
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

  /**
   * Accessor for GetUnreadNotificationCounts, method id 37.
   */
  public static io.grpc.MethodDescriptor<fennelin.api.circle.v1.GetUnreadNotificationCountsRequest,
      fennelin.api.circle.v1.GetUnreadNotificationCountsResponse> getGetUnreadNotificationCountsMethod() {
    io.grpc.MethodDescriptor<fennelin.api.circle.v1.GetUnreadNotificationCountsRequest, fennelin.api.circle.v1.GetUnreadNotificationCountsResponse> getGetUnreadNotificationCountsMethod;
    // The unlocked read and null test happen in one expression; this is the usual path once the
    // descriptor exists.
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

  /**
   * Accessor for GetNotificationLikes, method id 38, full name service name +
   * "/GetNotificationLikes".
   */
  public static io.grpc.MethodDescriptor<fennelin.api.circle.v1.GetNotificationLikesRequest,
      fennelin.api.circle.v1.GetNotificationLikesResponse> getGetNotificationLikesMethod() {
    io.grpc.MethodDescriptor<fennelin.api.circle.v1.GetNotificationLikesRequest, fennelin.api.circle.v1.GetNotificationLikesResponse> getGetNotificationLikesMethod;
    if ((getGetNotificationLikesMethod = CircleServiceGrpc.getGetNotificationLikesMethod) == null) {
      synchronized (CircleServiceGrpc.class) {
        if ((getGetNotificationLikesMethod = CircleServiceGrpc.getGetNotificationLikesMethod) == null) {
          // The full name is built from a literal, not from SERVICE_NAME, so renaming the service
          // means changing this text as well.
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

  /**
   * Accessor for GetNotificationComments, method id 39.
   */
  public static io.grpc.MethodDescriptor<fennelin.api.circle.v1.GetNotificationCommentsRequest,
      fennelin.api.circle.v1.GetNotificationCommentsResponse> getGetNotificationCommentsMethod() {
    io.grpc.MethodDescriptor<fennelin.api.circle.v1.GetNotificationCommentsRequest, fennelin.api.circle.v1.GetNotificationCommentsResponse> getGetNotificationCommentsMethod;
    if ((getGetNotificationCommentsMethod = CircleServiceGrpc.getGetNotificationCommentsMethod) == null) {
      synchronized (CircleServiceGrpc.class) {
        if ((getGetNotificationCommentsMethod = CircleServiceGrpc.getGetNotificationCommentsMethod) == null) {
          // UNARY matters on the server: bindService wraps handler 39 in
          // ServerCalls.asyncUnaryCall, which accepts only methods where the client sends a single
          // message.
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

  /**
   * Accessor for GetNotificationFollowers, method id 40, full name service name +
   * "/GetNotificationFollowers".
   */
  public static io.grpc.MethodDescriptor<fennelin.api.circle.v1.GetNotificationFollowersRequest,
      fennelin.api.circle.v1.GetNotificationFollowersResponse> getGetNotificationFollowersMethod() {
    io.grpc.MethodDescriptor<fennelin.api.circle.v1.GetNotificationFollowersRequest, fennelin.api.circle.v1.GetNotificationFollowersResponse> getGetNotificationFollowersMethod;
    if ((getGetNotificationFollowersMethod = CircleServiceGrpc.getGetNotificationFollowersMethod) == null) {
      synchronized (CircleServiceGrpc.class) {
        if ((getGetNotificationFollowersMethod = CircleServiceGrpc.getGetNotificationFollowersMethod) == null) {
          // Response bytes are parsed into GetNotificationFollowersResponse by the marshaller
          // built from its default instance.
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

  /**
   * Accessor for ReportPostsShow, method id 41, full name service name + "/ReportPostsShow".
   */
  public static io.grpc.MethodDescriptor<fennelin.api.circle.v1.ReportPostsShowRequest,
      fennelin.api.circle.v1.ReportPostsShowResponse> getReportPostsShowMethod() {
    io.grpc.MethodDescriptor<fennelin.api.circle.v1.ReportPostsShowRequest, fennelin.api.circle.v1.ReportPostsShowResponse> getReportPostsShowMethod;
    if ((getReportPostsShowMethod = CircleServiceGrpc.getReportPostsShowMethod) == null) {
      // The shared class monitor serializes first-time builds with every other accessor.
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

  /**
   * Accessor for ReportPostsView, method id 42.
   */
  public static io.grpc.MethodDescriptor<fennelin.api.circle.v1.ReportPostsViewRequest,
      fennelin.api.circle.v1.ReportPostsViewResponse> getReportPostsViewMethod() {
    io.grpc.MethodDescriptor<fennelin.api.circle.v1.ReportPostsViewRequest, fennelin.api.circle.v1.ReportPostsViewResponse> getReportPostsViewMethod;
    if ((getReportPostsViewMethod = CircleServiceGrpc.getReportPostsViewMethod) == null) {
      synchronized (CircleServiceGrpc.class) {
        // Re-check under the lock before building.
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

  /**
   * Accessor for GetReportPostReason, method id 43, full name service name +
   * "/GetReportPostReason".
   */
  public static io.grpc.MethodDescriptor<fennelin.api.circle.v1.GetReportPostReasonRequest,
      fennelin.api.circle.v1.GetReportPostReasonResponse> getGetReportPostReasonMethod() {
    io.grpc.MethodDescriptor<fennelin.api.circle.v1.GetReportPostReasonRequest, fennelin.api.circle.v1.GetReportPostReasonResponse> getGetReportPostReasonMethod;
    if ((getGetReportPostReasonMethod = CircleServiceGrpc.getGetReportPostReasonMethod) == null) {
      synchronized (CircleServiceGrpc.class) {
        if ((getGetReportPostReasonMethod = CircleServiceGrpc.getGetReportPostReasonMethod) == null) {
          // The finished descriptor is immutable, so once published it can be handed to any
          // thread.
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

  /**
   * Accessor for GetExploreTags, method id 44.
   */
  public static io.grpc.MethodDescriptor<fennelin.api.circle.v1.GetExploreTagsRequest,
      fennelin.api.circle.v1.GetExploreTagsResponse> getGetExploreTagsMethod() {
    io.grpc.MethodDescriptor<fennelin.api.circle.v1.GetExploreTagsRequest, fennelin.api.circle.v1.GetExploreTagsResponse> getGetExploreTagsMethod;
    if ((getGetExploreTagsMethod = CircleServiceGrpc.getGetExploreTagsMethod) == null) {
      synchronized (CircleServiceGrpc.class) {
        if ((getGetExploreTagsMethod = CircleServiceGrpc.getGetExploreTagsMethod) == null) {
          // Fetching the cached descriptor is one field read, which is why the stubs call this
          // accessor on every RPC instead of holding their own copy.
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

  /**
   * Accessor for GetUserCircle, method id 45, full name service name + "/GetUserCircle".
   */
  public static io.grpc.MethodDescriptor<fennelin.api.circle.v1.GetUserCircleRequest,
      fennelin.api.circle.v1.GetUserCircleResponse> getGetUserCircleMethod() {
    io.grpc.MethodDescriptor<fennelin.api.circle.v1.GetUserCircleRequest, fennelin.api.circle.v1.GetUserCircleResponse> getGetUserCircleMethod;
    if ((getGetUserCircleMethod = CircleServiceGrpc.getGetUserCircleMethod) == null) {
      synchronized (CircleServiceGrpc.class) {
        // Another thread's build, finished while this one waited, is picked up here.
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

  /**
   * Accessor for GetRecommendedCircleUser, method id 46.
   */
  public static io.grpc.MethodDescriptor<fennelin.api.circle.v1.GetRecommendedCircleUserRequest,
      fennelin.api.circle.v1.GetRecommendedCircleUserResponse> getGetRecommendedCircleUserMethod() {
    io.grpc.MethodDescriptor<fennelin.api.circle.v1.GetRecommendedCircleUserRequest, fennelin.api.circle.v1.GetRecommendedCircleUserResponse> getGetRecommendedCircleUserMethod;
    if ((getGetRecommendedCircleUserMethod = CircleServiceGrpc.getGetRecommendedCircleUserMethod) == null) {
      synchronized (CircleServiceGrpc.class) {
        if ((getGetRecommendedCircleUserMethod = CircleServiceGrpc.getGetRecommendedCircleUserMethod) == null) {
          // The request marshaller takes its type from GetRecommendedCircleUserRequest's default
          // instance, and the response marshaller from GetRecommendedCircleUserResponse's.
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

  /**
   * Accessor for UnlockCircle, method id 47, full name service name + "/UnlockCircle".
   */
  public static io.grpc.MethodDescriptor<fennelin.api.circle.v1.UnlockCircleRequest,
      fennelin.api.circle.v1.UnlockCircleResponse> getUnlockCircleMethod() {
    io.grpc.MethodDescriptor<fennelin.api.circle.v1.UnlockCircleRequest, fennelin.api.circle.v1.UnlockCircleResponse> getUnlockCircleMethod;
    if ((getUnlockCircleMethod = CircleServiceGrpc.getUnlockCircleMethod) == null) {
      synchronized (CircleServiceGrpc.class) {
        if ((getUnlockCircleMethod = CircleServiceGrpc.getUnlockCircleMethod) == null) {
          // If building throws, the field stays null and the exception reaches the caller, whether
          // that is a stub method, getServiceDescriptor or bindService.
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
    return getUnlockCircleMethod;
  }

  /**
   * Descriptor for GetPostsFromLocation. generateFullMethodName joins the names with a slash,
   * giving "fennelin.api.circle.v1.CircleService/GetPostsFromLocation". That string must match the
   * server's service and method names exactly, or the server answers UNIMPLEMENTED.
   */
  public static io.grpc.MethodDescriptor<fennelin.api.circle.v1.GetPostsFromLocationRequest,
      fennelin.api.circle.v1.GetPostsFromLocationResponse> getGetPostsFromLocationMethod() {
    // Method id 52; bindService registers this descriptor with handler 52, whose switch case casts
    // to GetPostsFromLocationRequest. The local shadows the field of the same name.
    io.grpc.MethodDescriptor<fennelin.api.circle.v1.GetPostsFromLocationRequest, fennelin.api.circle.v1.GetPostsFromLocationResponse> getGetPostsFromLocationMethod;
    if ((getGetPostsFromLocationMethod = CircleServiceGrpc.getGetPostsFromLocationMethod) == null) {
      synchronized (CircleServiceGrpc.class) {
        if ((getGetPostsFromLocationMethod = CircleServiceGrpc.getGetPostsFromLocationMethod) == null) {
          // Publishes to the field and the local together; a builder that throws leaves both unset
          // and the field null.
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
    return getGetPostsFromLocationMethod;
  }

  /**
   * Descriptor for GetVideoUploadURL, sent as
   * "fennelin.api.circle.v1.CircleService/GetVideoUploadURL".
   */
  public static io.grpc.MethodDescriptor<fennelin.api.circle.v1.GetVideoUploadURLRequest,
      fennelin.api.circle.v1.GetVideoUploadURLResponse> getGetVideoUploadURLMethod() {
    // Method id 53, registered with handler 53 in bindService. The local shadows the field, which
    // is why field accesses are qualified.
    io.grpc.MethodDescriptor<fennelin.api.circle.v1.GetVideoUploadURLRequest, fennelin.api.circle.v1.GetVideoUploadURLResponse> getGetVideoUploadURLMethod;
    if ((getGetVideoUploadURLMethod = CircleServiceGrpc.getGetVideoUploadURLMethod) == null) {
      synchronized (CircleServiceGrpc.class) {
        if ((getGetVideoUploadURLMethod = CircleServiceGrpc.getGetVideoUploadURLMethod) == null) {
          // The default instances fix the types the two marshallers handle:
          // GetVideoUploadURLRequest is written out and GetVideoUploadURLResponse is parsed back.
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

  /**
   * Accessor for CreateMultipartUpload, method id 54, full name service name +
   * "/CreateMultipartUpload".
   */
  public static io.grpc.MethodDescriptor<fennelin.api.circle.v1.CreateMultipartUploadRequest,
      fennelin.api.circle.v1.CreateMultipartUploadResponse> getCreateMultipartUploadMethod() {
    io.grpc.MethodDescriptor<fennelin.api.circle.v1.CreateMultipartUploadRequest, fennelin.api.circle.v1.CreateMultipartUploadResponse> getCreateMultipartUploadMethod;
    if ((getCreateMultipartUploadMethod = CircleServiceGrpc.getCreateMultipartUploadMethod) == null) {
      synchronized (CircleServiceGrpc.class) {
        // Re-check under the lock.
        if ((getCreateMultipartUploadMethod = CircleServiceGrpc.getCreateMultipartUploadMethod) == null) {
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

  /**
   * Accessor for GetVideoPartUploadURL, method id 55.
   */
  public static io.grpc.MethodDescriptor<fennelin.api.circle.v1.GetVideoPartUploadURLRequest,
      fennelin.api.circle.v1.GetVideoPartUploadURLResponse> getGetVideoPartUploadURLMethod() {
    io.grpc.MethodDescriptor<fennelin.api.circle.v1.GetVideoPartUploadURLRequest, fennelin.api.circle.v1.GetVideoPartUploadURLResponse> getGetVideoPartUploadURLMethod;
    if ((getGetVideoPartUploadURLMethod = CircleServiceGrpc.getGetVideoPartUploadURLMethod) == null) {
      synchronized (CircleServiceGrpc.class) {
        if ((getGetVideoPartUploadURLMethod = CircleServiceGrpc.getGetVideoPartUploadURLMethod) == null) {
          // The method part "GetVideoPartUploadURL" is matched exactly, upper-case "URL" included.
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

  /**
   * Accessor for CompleteVideoPartUpload, method id 56, full name service name +
   * "/CompleteVideoPartUpload".
   */
  public static io.grpc.MethodDescriptor<fennelin.api.circle.v1.CompleteVideoPartUploadRequest,
      fennelin.api.circle.v1.CompleteVideoPartUploadResponse> getCompleteVideoPartUploadMethod() {
    io.grpc.MethodDescriptor<fennelin.api.circle.v1.CompleteVideoPartUploadRequest, fennelin.api.circle.v1.CompleteVideoPartUploadResponse> getCompleteVideoPartUploadMethod;
    if ((getCompleteVideoPartUploadMethod = CircleServiceGrpc.getCompleteVideoPartUploadMethod) == null) {
      synchronized (CircleServiceGrpc.class) {
        if ((getCompleteVideoPartUploadMethod = CircleServiceGrpc.getCompleteVideoPartUploadMethod) == null) {
          // Published only when every builder step succeeds.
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

  /**
   * Accessor for CreateVideoPost, method id 57. Its default server method, createVideoPost, is
   * declared near the top of CircleServiceImplBase.
   */
  public static io.grpc.MethodDescriptor<fennelin.api.circle.v1.CreateVideoPostRequest,
      fennelin.api.circle.v1.CreateVideoPostResponse> getCreateVideoPostMethod() {
    io.grpc.MethodDescriptor<fennelin.api.circle.v1.CreateVideoPostRequest, fennelin.api.circle.v1.CreateVideoPostResponse> getCreateVideoPostMethod;
    if ((getCreateVideoPostMethod = CircleServiceGrpc.getCreateVideoPostMethod) == null) {
      synchronized (CircleServiceGrpc.class) {
        if ((getCreateVideoPostMethod = CircleServiceGrpc.getCreateVideoPostMethod) == null) {
          // UNARY: one CreateVideoPostRequest in and one CreateVideoPostResponse out per call.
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

  /**
   * Accessor for GetRecommendedVideoPosts, method id 58.
   */
  public static io.grpc.MethodDescriptor<fennelin.api.circle.v1.GetRecommendedVideoPostsRequest,
      fennelin.api.circle.v1.GetRecommendedVideoPostsResponse> getGetRecommendedVideoPostsMethod() {
    io.grpc.MethodDescriptor<fennelin.api.circle.v1.GetRecommendedVideoPostsRequest, fennelin.api.circle.v1.GetRecommendedVideoPostsResponse> getGetRecommendedVideoPostsMethod;
    if ((getGetRecommendedVideoPostsMethod = CircleServiceGrpc.getGetRecommendedVideoPostsMethod) == null) {
      synchronized (CircleServiceGrpc.class) {
        if ((getGetRecommendedVideoPostsMethod = CircleServiceGrpc.getGetRecommendedVideoPostsMethod) == null) {
          // The literal service name must stay identical to SERVICE_NAME, or getServiceDescriptor
          // rejects this method.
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

  /**
   * Accessor for GetRecentPostUpdatedUserFromUserIDs, method id 48, even though it sits after the
   * accessors for ids 53 to 58. Source order has no effect; only the ids used in bindService and
   * in the switch count.
   */
  public static io.grpc.MethodDescriptor<fennelin.api.circle.v1.GetRecentPostUpdatedUserFromUserIDsRequest,
      fennelin.api.circle.v1.GetRecentPostUpdatedUserFromUserIDsResponse> getGetRecentPostUpdatedUserFromUserIDsMethod() {
    io.grpc.MethodDescriptor<fennelin.api.circle.v1.GetRecentPostUpdatedUserFromUserIDsRequest, fennelin.api.circle.v1.GetRecentPostUpdatedUserFromUserIDsResponse> getGetRecentPostUpdatedUserFromUserIDsMethod;
    if ((getGetRecentPostUpdatedUserFromUserIDsMethod = CircleServiceGrpc.getGetRecentPostUpdatedUserFromUserIDsMethod) == null) {
      synchronized (CircleServiceGrpc.class) {
        if ((getGetRecentPostUpdatedUserFromUserIDsMethod = CircleServiceGrpc.getGetRecentPostUpdatedUserFromUserIDsMethod) == null) {
          // The upper-case "IDs" is part of the wire name SERVICE_NAME +
          // "/GetRecentPostUpdatedUserFromUserIDs" and must match the server exactly.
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

  /**
   * Accessor for GetCircleAccount, method id 59, full name service name + "/GetCircleAccount".
   */
  public static io.grpc.MethodDescriptor<fennelin.api.circle.v1.GetCircleAccountRequest,
      fennelin.api.circle.v1.GetCircleAccountResponse> getGetCircleAccountMethod() {
    io.grpc.MethodDescriptor<fennelin.api.circle.v1.GetCircleAccountRequest, fennelin.api.circle.v1.GetCircleAccountResponse> getGetCircleAccountMethod;
    if ((getGetCircleAccountMethod = CircleServiceGrpc.getGetCircleAccountMethod) == null) {
      synchronized (CircleServiceGrpc.class) {
        if ((getGetCircleAccountMethod = CircleServiceGrpc.getGetCircleAccountMethod) == null) {
          // Chained publish: the field and the returned local hold the same reference.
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

  /**
   * Accessor for GetCommentContext, method id 51.
   */
  public static io.grpc.MethodDescriptor<fennelin.api.circle.v1.GetCommentContextRequest,
      fennelin.api.circle.v1.GetCommentContextResponse> getGetCommentContextMethod() {
    io.grpc.MethodDescriptor<fennelin.api.circle.v1.GetCommentContextRequest, fennelin.api.circle.v1.GetCommentContextResponse> getGetCommentContextMethod;
    if ((getGetCommentContextMethod = CircleServiceGrpc.getGetCommentContextMethod) == null) {
      synchronized (CircleServiceGrpc.class) {
        if ((getGetCommentContextMethod = CircleServiceGrpc.getGetCommentContextMethod) == null) {
          // Built under the class lock and published through the volatile field.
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

  /**
   * Accessor for JoinToWaitList, method id 60, the highest id and the last entry in both
   * getServiceDescriptor and bindService.
   */
  public static io.grpc.MethodDescriptor<fennelin.api.circle.v1.JoinToWaitListRequest,
      fennelin.api.circle.v1.JoinToWaitListResponse> getJoinToWaitListMethod() {
    io.grpc.MethodDescriptor<fennelin.api.circle.v1.JoinToWaitListRequest, fennelin.api.circle.v1.JoinToWaitListResponse> getJoinToWaitListMethod;
    if ((getJoinToWaitListMethod = CircleServiceGrpc.getJoinToWaitListMethod) == null) {
      synchronized (CircleServiceGrpc.class) {
        if ((getJoinToWaitListMethod = CircleServiceGrpc.getJoinToWaitListMethod) == null) {
          // JoinToWaitList's default server method is one of the four declared at the start of
          // CircleServiceImplBase.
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

  /**
   * Accessor for CreatePostPictureTag, method id 49.
   */
  public static io.grpc.MethodDescriptor<fennelin.api.circle.v1.CreatePostPictureTagRequest,
      fennelin.api.circle.v1.CreatePostPictureTagResponse> getCreatePostPictureTagMethod() {
    io.grpc.MethodDescriptor<fennelin.api.circle.v1.CreatePostPictureTagRequest, fennelin.api.circle.v1.CreatePostPictureTagResponse> getCreatePostPictureTagMethod;
    if ((getCreatePostPictureTagMethod = CircleServiceGrpc.getCreatePostPictureTagMethod) == null) {
      synchronized (CircleServiceGrpc.class) {
        if ((getCreatePostPictureTagMethod = CircleServiceGrpc.getCreatePostPictureTagMethod) == null) {
          // Wire name SERVICE_NAME + "/CreatePostPictureTag", built here from the literal.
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

  /**
   * Accessor for SearchPostPictureTags, method id 50, full name service name +
   * "/SearchPostPictureTags".
   */
  public static io.grpc.MethodDescriptor<fennelin.api.circle.v1.SearchPostPictureTagsRequest,
      fennelin.api.circle.v1.SearchPostPictureTagsResponse> getSearchPostPictureTagsMethod() {
    io.grpc.MethodDescriptor<fennelin.api.circle.v1.SearchPostPictureTagsRequest, fennelin.api.circle.v1.SearchPostPictureTagsResponse> getSearchPostPictureTagsMethod;
    if ((getSearchPostPictureTagsMethod = CircleServiceGrpc.getSearchPostPictureTagsMethod) == null) {
      synchronized (CircleServiceGrpc.class) {
        if ((getSearchPostPictureTagsMethod = CircleServiceGrpc.getSearchPostPictureTagsMethod) == null) {
          // Last accessor in the source; the same lazy, once-only build as all the others.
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
    // Wraps the private CircleServiceStub constructor in a StubFactory so AbstractStub.newStub can
    // make the first stub for this channel with starting call options. Later copies, such as those
    // made by withDeadline, go through CircleServiceStub.build instead.
    io.grpc.stub.AbstractStub.StubFactory<CircleServiceStub> factory =
      new io.grpc.stub.AbstractStub.StubFactory<CircleServiceStub>() {
        @java.lang.Override
        public CircleServiceStub newStub(io.grpc.Channel channel, io.grpc.CallOptions callOptions) {
          // Stubs are immutable, so changing options always produces a new stub rather than
          // altering this one.
          return new CircleServiceStub(channel, callOptions);
        }
      };
    // A fresh anonymous factory is made on each call and nothing is cached. Each call returns an
    // independent stub that shares only the channel.
    return CircleServiceStub.newStub(factory, channel);
  }

    /**
     * Creates a new blocking-style stub for the service.
     */
    public static CircleServiceBlockingStub newBlockingStub(
            io.grpc.Channel channel) {
        // The same factory pattern for the blocking stub, whose methods hold the calling thread
        // until a response or an error status arrives.
        return CircleServiceBlockingStub.newStub(new io.grpc.stub.AbstractStub.StubFactory<CircleServiceBlockingStub>() {
            @Override
            public CircleServiceBlockingStub newStub(io.grpc.Channel channel, io.grpc.CallOptions callOptions) {
                // The only route, besides build, to the private blocking-stub constructor.
                return new CircleServiceBlockingStub(channel, callOptions);
            }
        }, channel);
    }

    /**
     * Creates a new future-style stub for the service.
     */
    public static CircleServiceFutureStub newFutureStub(
            io.grpc.Channel channel) {
        // The same factory pattern for the future stub, whose methods return a ListenableFuture at
        // once.
        return CircleServiceFutureStub.newStub(new io.grpc.stub.AbstractStub.StubFactory<CircleServiceFutureStub>() {
            @Override
            public CircleServiceFutureStub newStub(io.grpc.Channel channel, io.grpc.CallOptions callOptions) {
                // The only route, besides build, to the private future-stub constructor.
                return new CircleServiceFutureStub(channel, callOptions);
            }
        }, channel);
    }

    /**
     * Builds, once, the ServiceDescriptor listing all sixty-one method descriptors under the
     * service name, and returns the cached copy afterwards. bindService starts from this
     * descriptor, which tells the server which full names the service answers.
     */
    public static io.grpc.ServiceDescriptor getServiceDescriptor() {
        // One volatile read on the fast path, the same pattern as the method accessors.
        io.grpc.ServiceDescriptor result = serviceDescriptor;
        if (result == null) {
            synchronized (CircleServiceGrpc.class) {
                // Re-read under the lock so that only one ServiceDescriptor is ever published.
                result = serviceDescriptor;
                if (result == null) {
                    // Holds the class lock while calling every accessor; those accessors lock the
                    // same monitor, which works because monitors are reentrant. The builder
                    // rejects a method whose service part differs from the name given here, and
                    // any full name that appears twice. Adding a call therefore means adding
                    // exactly one addMethod with a matching name. The list follows method-id
                    // order, 0 through 60.
                    serviceDescriptor = result = io.grpc.ServiceDescriptor.newBuilder("fennelin.api.circle.v1.CircleService")
                            .addMethod(getGetCurrentAccountMethod())
                            .addMethod(getSendEmailOTPMethod())
                            .addMethod(getVerifyEmailOTPMethod())
                            .addMethod(getCreateNewAccountMethod())
                            .addMethod(getUpdateAccountInfoMethod())
                            .addMethod(getGetAccountInfoMethod())
                            .addMethod(getGetAccountStatsMethod())
                            .addMethod(getGetUsersInvitedByMeMethod())
                            .addMethod(getGetMyInviteCodesMethod())
                            .addMethod(getValidateInviteCodeMethod())
                            .addMethod(getGetUnlockCircleTotalCountMethod())
                            .addMethod(getCreateNewPostMethod())
                            .addMethod(getUpdatePostMethod())
                            .addMethod(getDeletePostMethod())
                            .addMethod(getGetPostDetailMethod())
                            .addMethod(getGetPostsMethod())
                            .addMethod(getGetTopicPostsMethod())
                            .addMethod(getGetExplorePostsMethod())
                            .addMethod(getGetFollowPostsMethod())
                            .addMethod(getCreateNewCommentMethod())
                            .addMethod(getDeleteCommentMethod())
                            .addMethod(getGetCommentsMethod())
                            .addMethod(getCreateNewLikeMethod())
                            .addMethod(getCancelLikeMethod())
                            .addMethod(getCreateNewTopicMethod())
                            .addMethod(getSearchTopicMethod())
                            .addMethod(getGetRecommendedTopicsMethod())
                            .addMethod(getFollowMethod())
                            .addMethod(getUnFollowMethod())
                            .addMethod(getGetFollowingsMethod())
                            .addMethod(getGetFollowersMethod())
                            .addMethod(getAccountFollowStatusMethod())
                            .addMethod(getReportNotInterestedMethod())
                            .addMethod(getReportPostMethod())
                            .addMethod(getGetPicturesUploadURLMethod())
                            .addMethod(getGetPicturesURLMethod())
                            .addMethod(getUpdateReadNotificationTimeMethod())
                            .addMethod(getGetUnreadNotificationCountsMethod())
                            .addMethod(getGetNotificationLikesMethod())
                            .addMethod(getGetNotificationCommentsMethod())
                            .addMethod(getGetNotificationFollowersMethod())
                            .addMethod(getReportPostsShowMethod())
                            .addMethod(getReportPostsViewMethod())
                            .addMethod(getGetReportPostReasonMethod())
                            .addMethod(getGetExploreTagsMethod())
                            .addMethod(getGetUserCircleMethod())
                            .addMethod(getGetRecommendedCircleUserMethod())
                            .addMethod(getUnlockCircleMethod())
                            .addMethod(getGetRecentPostUpdatedUserFromUserIDsMethod())
                            .addMethod(getCreatePostPictureTagMethod())
                            .addMethod(getSearchPostPictureTagsMethod())
                            .addMethod(getGetCommentContextMethod())
                            .addMethod(getGetPostsFromLocationMethod())
                            .addMethod(getGetVideoUploadURLMethod())
                            .addMethod(getCreateMultipartUploadMethod())
                            .addMethod(getGetVideoPartUploadURLMethod())
                            .addMethod(getCompleteVideoPartUploadMethod())
                            .addMethod(getCreateVideoPostMethod())
                            .addMethod(getGetRecommendedVideoPostsMethod())
                            .addMethod(getGetCircleAccountMethod())
                            .addMethod(getJoinToWaitListMethod())
                            .build();
                }
            }
        }
        // Every caller, including every bindService call, gets this same object.
        return result;
    }

    /**
     * Adapts a service implementation to gRPC's server call interfaces. There is one instance per
     * method, carrying the implementation and an integer id that picks the implementation method
     * to call. It implements all four call shapes, but bindService only ever wraps instances in
     * ServerCalls.asyncUnaryCall, so only the unary invoke is reached.
     */
    private static final class MethodHandlers<Req, Resp> implements
            io.grpc.stub.ServerCalls.UnaryMethod<Req, Resp>,
            io.grpc.stub.ServerCalls.ServerStreamingMethod<Req, Resp>,
            io.grpc.stub.ServerCalls.ClientStreamingMethod<Req, Resp>,
            io.grpc.stub.ServerCalls.BidiStreamingMethod<Req, Resp> {
        /**
         * The CircleServiceImplBase whose bindService created this handler. The field is final, so
         * a handler always forwards to that one object.
         */
        private final CircleServiceImplBase serviceImpl;
        /**
         * Must be 0 to 60 and must match the descriptor this handler is registered with in
         * bindService; nothing checks the two against each other.
         */
        private final int methodId;

        MethodHandlers(CircleServiceImplBase serviceImpl, int methodId) {
            this.serviceImpl = serviceImpl;
            this.methodId = methodId;
        }

        /**
         * Called once per incoming unary call, with the request already parsed by the descriptor's
         * request marshaller. It casts the request and observer to the pair for methodId and
         * forwards them. The casts are unchecked, so a handler registered under the wrong id fails
         * with ClassCastException on its first call. The implementation replies through the
         * observer.
         */
        @java.lang.SuppressWarnings("unchecked")
        @Override
        public void invoke(Req request, io.grpc.stub.StreamObserver<Resp> responseObserver) {
            // Each case must end with break; falling through would cast the same request to the
            // next case's type and throw ClassCastException.
            switch (methodId) {
                // Id 0, the handler bindService registers next to getGetCurrentAccountMethod().
                case 0:
                    serviceImpl.getCurrentAccount((fennelin.api.circle.v1.GetCurrentAccountRequest) request,
                            (io.grpc.stub.StreamObserver<fennelin.api.circle.v1.GetCurrentAccountResponse>) responseObserver);
                    break;
                // Id 1. Without the break above, a GetCurrentAccountRequest would reach this cast.
                case 1:
                    serviceImpl.sendEmailOTP((fennelin.api.circle.v1.SendEmailOTPRequest) request,
                            (io.grpc.stub.StreamObserver<fennelin.api.circle.v1.SendEmailOTPResponse>) responseObserver);
                    break;
                case 2:
                    serviceImpl.verifyEmailOTP((fennelin.api.circle.v1.VerifyEmailOTPRequest) request,
                            (io.grpc.stub.StreamObserver<fennelin.api.circle.v1.VerifyEmailOTPResponse>) responseObserver);
                    break;
                case 3:
                    serviceImpl.createNewAccount((fennelin.api.circle.v1.CreateNewAccountRequest) request,
                            (io.grpc.stub.StreamObserver<fennelin.api.circle.v1.CreateNewAccountResponse>) responseObserver);
                    break;
                case 4:
                    serviceImpl.updateAccountInfo((fennelin.api.circle.v1.UpdateAccountInfoRequest) request,
                            (io.grpc.stub.StreamObserver<fennelin.api.circle.v1.UpdateAccountInfoResponse>) responseObserver);
                    break;
                case 5:
                    serviceImpl.getAccountInfo((fennelin.api.circle.v1.GetAccountInfoRequest) request,
                            (io.grpc.stub.StreamObserver<fennelin.api.circle.v1.GetAccountInfoResponse>) responseObserver);
                    break;
                case 6:
                    serviceImpl.getAccountStats((fennelin.api.circle.v1.GetAccountStatsRequest) request,
                            (io.grpc.stub.StreamObserver<fennelin.api.circle.v1.GetAccountStatsResponse>) responseObserver);
                    break;
                case 7:
                    serviceImpl.getUsersInvitedByMe((fennelin.api.circle.v1.GetUsersInvitedByMeRequest) request,
                            (io.grpc.stub.StreamObserver<fennelin.api.circle.v1.GetUsersInvitedByMeResponse>) responseObserver);
                    break;
                case 8:
                    serviceImpl.getMyInviteCodes((fennelin.api.circle.v1.GetMyInviteCodesRequest) request,
                            (io.grpc.stub.StreamObserver<fennelin.api.circle.v1.GetMyInviteCodesResponse>) responseObserver);
                    break;
                case 9:
                    serviceImpl.validateInviteCode((fennelin.api.circle.v1.ValidateInviteCodeRequest) request,
                            (io.grpc.stub.StreamObserver<fennelin.api.circle.v1.ValidateInviteCodeResponse>) responseObserver);
                    break;
                case 10:
                    serviceImpl.getUnlockCircleTotalCount((fennelin.api.circle.v1.GetUnlockCircleTotalCountRequest) request,
                            (io.grpc.stub.StreamObserver<fennelin.api.circle.v1.GetUnlockCircleTotalCountResponse>) responseObserver);
                    break;
                // Id 11 starts the post calls. The request is already a parsed
                // CreateNewPostRequest, because the descriptor registered with this handler built
                // it.
                case 11:
                    serviceImpl.createNewPost((fennelin.api.circle.v1.CreateNewPostRequest) request,
                            (io.grpc.stub.StreamObserver<fennelin.api.circle.v1.CreateNewPostResponse>) responseObserver);
                    break;
                case 12:
                    serviceImpl.updatePost((fennelin.api.circle.v1.UpdatePostRequest) request,
                            (io.grpc.stub.StreamObserver<fennelin.api.circle.v1.UpdatePostResponse>) responseObserver);
                    break;
                case 13:
                    serviceImpl.deletePost((fennelin.api.circle.v1.DeletePostRequest) request,
                            (io.grpc.stub.StreamObserver<fennelin.api.circle.v1.DeletePostResponse>) responseObserver);
                    break;
                case 14:
                    serviceImpl.getPostDetail((fennelin.api.circle.v1.GetPostDetailRequest) request,
                            (io.grpc.stub.StreamObserver<fennelin.api.circle.v1.GetPostDetailResponse>) responseObserver);
                    break;
                case 15:
                    serviceImpl.getPosts((fennelin.api.circle.v1.GetPostsRequest) request,
                            (io.grpc.stub.StreamObserver<fennelin.api.circle.v1.GetPostsResponse>) responseObserver);
                    break;
                case 16:
                    serviceImpl.getTopicPosts((fennelin.api.circle.v1.GetTopicPostsRequest) request,
                            (io.grpc.stub.StreamObserver<fennelin.api.circle.v1.GetTopicPostsResponse>) responseObserver);
                    break;
                case 17:
                    serviceImpl.getExplorePosts((fennelin.api.circle.v1.GetExplorePostsRequest) request,
                            (io.grpc.stub.StreamObserver<fennelin.api.circle.v1.GetExplorePostsResponse>) responseObserver);
                    break;
                case 18:
                    serviceImpl.getFollowPosts((fennelin.api.circle.v1.GetFollowPostsRequest) request,
                            (io.grpc.stub.StreamObserver<fennelin.api.circle.v1.GetFollowPostsResponse>) responseObserver);
                    break;
                // Id 19, paired with the descriptor whose local is named method in
                // getCreateNewCommentMethod.
                case 19:
                    serviceImpl.createNewComment((fennelin.api.circle.v1.CreateNewCommentRequest) request,
                            (io.grpc.stub.StreamObserver<fennelin.api.circle.v1.CreateNewCommentResponse>) responseObserver);
                    break;
                case 20:
                    serviceImpl.deleteComment((fennelin.api.circle.v1.DeleteCommentRequest) request,
                            (io.grpc.stub.StreamObserver<fennelin.api.circle.v1.DeleteCommentResponse>) responseObserver);
                    break;
                case 21:
                    serviceImpl.getComments((fennelin.api.circle.v1.GetCommentsRequest) request,
                            (io.grpc.stub.StreamObserver<fennelin.api.circle.v1.GetCommentsResponse>) responseObserver);
                    break;
                // Id 22; createNewLike receives the observer it must complete with onNext and
                // onCompleted, or with onError.
                case 22:
                    serviceImpl.createNewLike((fennelin.api.circle.v1.CreateNewLikeRequest) request,
                            (io.grpc.stub.StreamObserver<fennelin.api.circle.v1.CreateNewLikeResponse>) responseObserver);
                    break;
                case 23:
                    serviceImpl.cancelLike((fennelin.api.circle.v1.CancelLikeRequest) request,
                            (io.grpc.stub.StreamObserver<fennelin.api.circle.v1.CancelLikeResponse>) responseObserver);
                    break;
                case 24:
                    serviceImpl.createNewTopic((fennelin.api.circle.v1.CreateNewTopicRequest) request,
                            (io.grpc.stub.StreamObserver<fennelin.api.circle.v1.CreateNewTopicResponse>) responseObserver);
                    break;
                case 25:
                    serviceImpl.searchTopic((fennelin.api.circle.v1.SearchTopicRequest) request,
                            (io.grpc.stub.StreamObserver<fennelin.api.circle.v1.SearchTopicResponse>) responseObserver);
                    break;
                case 26:
                    serviceImpl.getRecommendedTopics((fennelin.api.circle.v1.GetRecommendedTopicsRequest) request,
                            (io.grpc.stub.StreamObserver<fennelin.api.circle.v1.GetRecommendedTopicsResponse>) responseObserver);
                    break;
                // Id 27, the Follow call. The wire name is SERVICE_NAME + "/Follow", but dispatch
                // here goes by number only.
                case 27:
                    serviceImpl.follow((fennelin.api.circle.v1.FollowRequest) request,
                            (io.grpc.stub.StreamObserver<fennelin.api.circle.v1.FollowResponse>) responseObserver);
                    break;
                case 28:
                    serviceImpl.unFollow((fennelin.api.circle.v1.UnFollowRequest) request,
                            (io.grpc.stub.StreamObserver<fennelin.api.circle.v1.UnFollowResponse>) responseObserver);
                    break;
                case 29:
                    serviceImpl.getFollowings((fennelin.api.circle.v1.GetFollowingsRequest) request,
                            (io.grpc.stub.StreamObserver<fennelin.api.circle.v1.GetFollowingsResponse>) responseObserver);
                    break;
                case 30:
                    serviceImpl.getFollowers((fennelin.api.circle.v1.GetFollowersRequest) request,
                            (io.grpc.stub.StreamObserver<fennelin.api.circle.v1.GetFollowersResponse>) responseObserver);
                    break;
                case 31:
                    serviceImpl.accountFollowStatus((fennelin.api.circle.v1.AccountFollowStatusRequest) request,
                            (io.grpc.stub.StreamObserver<fennelin.api.circle.v1.AccountFollowStatusResponse>) responseObserver);
                    break;
                case 32:
                    serviceImpl.reportNotInterested((fennelin.api.circle.v1.ReportNotInterestedRequest) request,
                            (io.grpc.stub.StreamObserver<fennelin.api.circle.v1.ReportNotInterestedResponse>) responseObserver);
                    break;
                // Id 33, the last of the ids whose descriptors are built in the local-named-method
                // style.
                case 33:
                    serviceImpl.reportPost((fennelin.api.circle.v1.ReportPostRequest) request,
                            (io.grpc.stub.StreamObserver<fennelin.api.circle.v1.ReportPostResponse>) responseObserver);
                    break;
                // Id 34; the request type in this cast must match getGetPicturesUploadURLMethod's
                // request marshaller.
                case 34:
                    serviceImpl.getPicturesUploadURL((fennelin.api.circle.v1.GetPicturesUploadURLRequest) request,
                            (io.grpc.stub.StreamObserver<fennelin.api.circle.v1.GetPicturesUploadURLResponse>) responseObserver);
                    break;
                case 35:
                    serviceImpl.getPicturesURL((fennelin.api.circle.v1.GetPicturesURLRequest) request,
                            (io.grpc.stub.StreamObserver<fennelin.api.circle.v1.GetPicturesURLResponse>) responseObserver);
                    break;
                // Id 36; updateReadNotificationTime answers through the cast observer, which
                // accepts only UpdateReadNotificationTimeResponse.
                case 36:
                    serviceImpl.updateReadNotificationTime((fennelin.api.circle.v1.UpdateReadNotificationTimeRequest) request,
                            (io.grpc.stub.StreamObserver<fennelin.api.circle.v1.UpdateReadNotificationTimeResponse>) responseObserver);
                    break;
                case 37:
                    serviceImpl.getUnreadNotificationCounts((fennelin.api.circle.v1.GetUnreadNotificationCountsRequest) request,
                            (io.grpc.stub.StreamObserver<fennelin.api.circle.v1.GetUnreadNotificationCountsResponse>) responseObserver);
                    break;
                case 38:
                    serviceImpl.getNotificationLikes((fennelin.api.circle.v1.GetNotificationLikesRequest) request,
                            (io.grpc.stub.StreamObserver<fennelin.api.circle.v1.GetNotificationLikesResponse>) responseObserver);
                    break;
                case 39:
                    serviceImpl.getNotificationComments((fennelin.api.circle.v1.GetNotificationCommentsRequest) request,
                            (io.grpc.stub.StreamObserver<fennelin.api.circle.v1.GetNotificationCommentsResponse>) responseObserver);
                    break;
                case 40:
                    serviceImpl.getNotificationFollowers((fennelin.api.circle.v1.GetNotificationFollowersRequest) request,
                            (io.grpc.stub.StreamObserver<fennelin.api.circle.v1.GetNotificationFollowersResponse>) responseObserver);
                    break;
                // Id 41, registered in bindService beside getReportPostsShowMethod().
                case 41:
                    serviceImpl.reportPostsShow((fennelin.api.circle.v1.ReportPostsShowRequest) request,
                            (io.grpc.stub.StreamObserver<fennelin.api.circle.v1.ReportPostsShowResponse>) responseObserver);
                    break;
                case 42:
                    serviceImpl.reportPostsView((fennelin.api.circle.v1.ReportPostsViewRequest) request,
                            (io.grpc.stub.StreamObserver<fennelin.api.circle.v1.ReportPostsViewResponse>) responseObserver);
                    break;
                case 43:
                    serviceImpl.getReportPostReason((fennelin.api.circle.v1.GetReportPostReasonRequest) request,
                            (io.grpc.stub.StreamObserver<fennelin.api.circle.v1.GetReportPostReasonResponse>) responseObserver);
                    break;
                // Id 44; a subclass that does not override getExploreTags leaves this call
                // answered with UNIMPLEMENTED.
                case 44:
                    serviceImpl.getExploreTags((fennelin.api.circle.v1.GetExploreTagsRequest) request,
                            (io.grpc.stub.StreamObserver<fennelin.api.circle.v1.GetExploreTagsResponse>) responseObserver);
                    break;
                case 45:
                    serviceImpl.getUserCircle((fennelin.api.circle.v1.GetUserCircleRequest) request,
                            (io.grpc.stub.StreamObserver<fennelin.api.circle.v1.GetUserCircleResponse>) responseObserver);
                    break;
                case 46:
                    serviceImpl.getRecommendedCircleUser((fennelin.api.circle.v1.GetRecommendedCircleUserRequest) request,
                            (io.grpc.stub.StreamObserver<fennelin.api.circle.v1.GetRecommendedCircleUserResponse>) responseObserver);
                    break;
                // Id 47, paired with the UnlockCircle descriptor.
                case 47:
                    serviceImpl.unlockCircle((fennelin.api.circle.v1.UnlockCircleRequest) request,
                            (io.grpc.stub.StreamObserver<fennelin.api.circle.v1.UnlockCircleResponse>) responseObserver);
                    break;
                // Id 48, although its accessor sits near the end of the file; only the number
                // links the case to bindService.
                case 48:
                    serviceImpl.getRecentPostUpdatedUserFromUserIDs((fennelin.api.circle.v1.GetRecentPostUpdatedUserFromUserIDsRequest) request,
                            (io.grpc.stub.StreamObserver<fennelin.api.circle.v1.GetRecentPostUpdatedUserFromUserIDsResponse>) responseObserver);
                    break;
                case 49:
                    serviceImpl.createPostPictureTag((fennelin.api.circle.v1.CreatePostPictureTagRequest) request,
                            (io.grpc.stub.StreamObserver<fennelin.api.circle.v1.CreatePostPictureTagResponse>) responseObserver);
                    break;
                case 50:
                    serviceImpl.searchPostPictureTags((fennelin.api.circle.v1.SearchPostPictureTagsRequest) request,
                            (io.grpc.stub.StreamObserver<fennelin.api.circle.v1.SearchPostPictureTagsResponse>) responseObserver);
                    break;
                case 51:
                    serviceImpl.getCommentContext((fennelin.api.circle.v1.GetCommentContextRequest) request,
                            (io.grpc.stub.StreamObserver<fennelin.api.circle.v1.GetCommentContextResponse>) responseObserver);
                    break;
                // Id 52; the request arrives parsed as GetPostsFromLocationRequest.
                case 52:
                    serviceImpl.getPostsFromLocation((fennelin.api.circle.v1.GetPostsFromLocationRequest) request,
                            (io.grpc.stub.StreamObserver<fennelin.api.circle.v1.GetPostsFromLocationResponse>) responseObserver);
                    break;
                // Ids 53 to 56 dispatch the video upload calls, each as its own unary call.
                case 53:
                    serviceImpl.getVideoUploadURL((fennelin.api.circle.v1.GetVideoUploadURLRequest) request,
                            (io.grpc.stub.StreamObserver<fennelin.api.circle.v1.GetVideoUploadURLResponse>) responseObserver);
                    break;
                case 54:
                    serviceImpl.createMultipartUpload((fennelin.api.circle.v1.CreateMultipartUploadRequest) request,
                            (io.grpc.stub.StreamObserver<fennelin.api.circle.v1.CreateMultipartUploadResponse>) responseObserver);
                    break;
                case 55:
                    serviceImpl.getVideoPartUploadURL((fennelin.api.circle.v1.GetVideoPartUploadURLRequest) request,
                            (io.grpc.stub.StreamObserver<fennelin.api.circle.v1.GetVideoPartUploadURLResponse>) responseObserver);
                    break;
                case 56:
                    serviceImpl.completeVideoPartUpload((fennelin.api.circle.v1.CompleteVideoPartUploadRequest) request,
                            (io.grpc.stub.StreamObserver<fennelin.api.circle.v1.CompleteVideoPartUploadResponse>) responseObserver);
                    break;
                // Id 57; createVideoPost is one of the defaults declared at the top of
                // CircleServiceImplBase.
                case 57:
                    serviceImpl.createVideoPost((fennelin.api.circle.v1.CreateVideoPostRequest) request,
                            (io.grpc.stub.StreamObserver<fennelin.api.circle.v1.CreateVideoPostResponse>) responseObserver);
                    break;
                case 58:
                    serviceImpl.getRecommendedVideoPosts((fennelin.api.circle.v1.GetRecommendedVideoPostsRequest) request,
                            (io.grpc.stub.StreamObserver<fennelin.api.circle.v1.GetRecommendedVideoPostsResponse>) responseObserver);
                    break;
                case 59:
                    serviceImpl.getCircleAccount((fennelin.api.circle.v1.GetCircleAccountRequest) request,
                            (io.grpc.stub.StreamObserver<fennelin.api.circle.v1.GetCircleAccountResponse>) responseObserver);
                    break;
                // Id 60, the last case; any larger id falls to default.
                case 60:
                    serviceImpl.joinToWaitList((fennelin.api.circle.v1.JoinToWaitListRequest) request,
                            (io.grpc.stub.StreamObserver<fennelin.api.circle.v1.JoinToWaitListResponse>) responseObserver);
                    break;
                // Reached only for ids outside 0 to 60. Every id bindService passes has a case, so
                // reaching this branch means a handler was miswired, not that a client sent bad
                // input.
                default:
                    throw new AssertionError();
            }
        }

        /**
         * Entry point for client-streaming and bidirectional calls. No descriptor in this class is
         * streaming and bindService registers no streaming handlers, so the switch has only a
         * default branch and any call throws AssertionError.
         */
        @java.lang.SuppressWarnings("unchecked")
        @Override
        public io.grpc.stub.StreamObserver<Req> invoke(
                io.grpc.stub.StreamObserver<Resp> responseObserver) {
            // No case exists here, so every methodId lands on default.
            switch (methodId) {
                default:
                    throw new AssertionError();
            }
        }
    }

    /**
     * Client stub whose methods hold the calling thread until the server replies. Each method
     * passes the channel, the cached descriptor and this stub's call options to
     * ClientCalls.blockingUnaryCall. That returns the parsed response or throws
     * StatusRuntimeException carrying the failure status.
     */
    public static final class CircleServiceBlockingStub
            extends io.grpc.stub.AbstractBlockingStub<CircleServiceBlockingStub> {
        /**
         * Private; obtained through newBlockingStub, or as a modified copy through build.
         */
        private CircleServiceBlockingStub(io.grpc.Channel channel, io.grpc.CallOptions callOptions) {
            super(channel, callOptions);
        }

        /**
         * AbstractStub's with... methods, such as withDeadlineAfter, call build to make a copy
         * carrying new options; returning this subclass keeps the RPC methods available on the
         * copy.
         */
        @Override
        protected CircleServiceBlockingStub build(
                io.grpc.Channel channel, io.grpc.CallOptions callOptions) {
            return new CircleServiceBlockingStub(channel, callOptions);
        }

        /**
         * A server built on CircleServiceImplBase that leaves getCurrentAccount unoverridden makes
         * this throw StatusRuntimeException with status UNIMPLEMENTED.
         */
        public fennelin.api.circle.v1.GetCurrentAccountResponse getCurrentAccount(fennelin.api.circle.v1.GetCurrentAccountRequest request) {
            return io.grpc.stub.ClientCalls.blockingUnaryCall(
                    getChannel(), getGetCurrentAccountMethod(), getCallOptions(), request);
        }

        /**
         * Options come from this stub instance. A copy made with withDeadlineAfter carries its own
         * options, while the original is unchanged.
         */
        public fennelin.api.circle.v1.SendEmailOTPResponse sendEmailOTP(fennelin.api.circle.v1.SendEmailOTPRequest request) {
            return io.grpc.stub.ClientCalls.blockingUnaryCall(
                    getChannel(), getSendEmailOTPMethod(), getCallOptions(), request);
        }

        /**
         * Deadlines are absolute. On a stub made with withDeadlineAfter(5, SECONDS) at second 0, a
         * call started at second 3 has 2 seconds left, and one started at second 6 fails at once
         * with DEADLINE_EXCEEDED.
         */
        public fennelin.api.circle.v1.VerifyEmailOTPResponse verifyEmailOTP(fennelin.api.circle.v1.VerifyEmailOTPRequest request) {
            return io.grpc.stub.ClientCalls.blockingUnaryCall(
                    getChannel(), getVerifyEmailOTPMethod(), getCallOptions(), request);
        }

        /**
         * Returns the parsed CreateNewAccountResponse, never null; any non-OK status ends the call
         * with StatusRuntimeException instead.
         */
        public fennelin.api.circle.v1.CreateNewAccountResponse createNewAccount(fennelin.api.circle.v1.CreateNewAccountRequest request) {
            return io.grpc.stub.ClientCalls.blockingUnaryCall(
                    getChannel(), getCreateNewAccountMethod(), getCallOptions(), request);
        }

        /**
         * For a failed call, the status and trailers can be read from the thrown
         * StatusRuntimeException with getStatus and getTrailers.
         */
        public fennelin.api.circle.v1.UpdateAccountInfoResponse updateAccountInfo(fennelin.api.circle.v1.UpdateAccountInfoRequest request) {
            return io.grpc.stub.ClientCalls.blockingUnaryCall(
                    getChannel(), getUpdateAccountInfoMethod(), getCallOptions(), request);
        }

        /**
         * blockingUnaryCall creates and drives its own ClientCall, so there is nothing for the
         * caller to close afterwards.
         */
        public fennelin.api.circle.v1.GetAccountInfoResponse getAccountInfo(fennelin.api.circle.v1.GetAccountInfoRequest request) {
            return io.grpc.stub.ClientCalls.blockingUnaryCall(
                    getChannel(), getGetAccountInfoMethod(), getCallOptions(), request);
        }

        /**
         * The calling thread waits for the full round trip and the reply is handled on that same
         * thread.
         */
        public fennelin.api.circle.v1.GetAccountStatsResponse getAccountStats(fennelin.api.circle.v1.GetAccountStatsRequest request) {
            return io.grpc.stub.ClientCalls.blockingUnaryCall(
                    getChannel(), getGetAccountStatsMethod(), getCallOptions(), request);
        }

        /**
         * Each call fetches the cached descriptor with one volatile read; the very first call in
         * the process builds it on this thread.
         */
        public fennelin.api.circle.v1.GetUsersInvitedByMeResponse getUsersInvitedByMe(fennelin.api.circle.v1.GetUsersInvitedByMeRequest request) {
            return io.grpc.stub.ClientCalls.blockingUnaryCall(
                    getChannel(), getGetUsersInvitedByMeMethod(), getCallOptions(), request);
        }

        /**
         * A request with no fields set is still sent; protobuf-lite serializes it as an empty
         * message.
         */
        public fennelin.api.circle.v1.GetMyInviteCodesResponse getMyInviteCodes(fennelin.api.circle.v1.GetMyInviteCodesRequest request) {
            return io.grpc.stub.ClientCalls.blockingUnaryCall(
                    getChannel(), getGetMyInviteCodesMethod(), getCallOptions(), request);
        }

        /**
         * There is no partial result: the method returns only after the server closes the call
         * with OK and one response.
         */
        public fennelin.api.circle.v1.ValidateInviteCodeResponse validateInviteCode(fennelin.api.circle.v1.ValidateInviteCodeRequest request) {
            return io.grpc.stub.ClientCalls.blockingUnaryCall(
                    getChannel(), getValidateInviteCodeMethod(), getCallOptions(), request);
        }

        /**
         * Compression and per-call credentials set on a stub copy reach this call through
         * getCallOptions().
         */
        public fennelin.api.circle.v1.GetUnlockCircleTotalCountResponse getUnlockCircleTotalCount(fennelin.api.circle.v1.GetUnlockCircleTotalCountRequest request) {
            return io.grpc.stub.ClientCalls.blockingUnaryCall(
                    getChannel(), getGetUnlockCircleTotalCountMethod(), getCallOptions(), request);
        }

        /**
         * A call that times out throws DEADLINE_EXCEEDED even if the server later finishes the
         * work; that response never reaches this caller.
         */
        public fennelin.api.circle.v1.CreateNewPostResponse createNewPost(fennelin.api.circle.v1.CreateNewPostRequest request) {
            return io.grpc.stub.ClientCalls.blockingUnaryCall(
                    getChannel(), getCreateNewPostMethod(), getCallOptions(), request);
        }

        /**
         * On the server, this lands in updatePost of the service implementation through handler
         * 12.
         */
        public fennelin.api.circle.v1.UpdatePostResponse updatePost(fennelin.api.circle.v1.UpdatePostRequest request) {
            return io.grpc.stub.ClientCalls.blockingUnaryCall(
                    getChannel(), getUpdatePostMethod(), getCallOptions(), request);
        }

        /**
         * If no server is reachable, the call fails, usually with UNAVAILABLE, unless waitForReady
         * is set in the call options.
         */
        public fennelin.api.circle.v1.DeletePostResponse deletePost(fennelin.api.circle.v1.DeletePostRequest request) {
            return io.grpc.stub.ClientCalls.blockingUnaryCall(
                    getChannel(), getDeletePostMethod(), getCallOptions(), request);
        }

        /**
         * The server routes on the wire name SERVICE_NAME + "/GetPostDetail", not on the method
         * id.
         */
        public fennelin.api.circle.v1.GetPostDetailResponse getPostDetail(fennelin.api.circle.v1.GetPostDetailRequest request) {
            return io.grpc.stub.ClientCalls.blockingUnaryCall(
                    getChannel(), getGetPostDetailMethod(), getCallOptions(), request);
        }

        /**
         * The returned message is immutable; use toBuilder to derive a changed copy.
         */
        public fennelin.api.circle.v1.GetPostsResponse getPosts(fennelin.api.circle.v1.GetPostsRequest request) {
            return io.grpc.stub.ClientCalls.blockingUnaryCall(
                    getChannel(), getGetPostsMethod(), getCallOptions(), request);
        }

        /**
         * Interceptors on the channel, or added with withInterceptors, also run for this call,
         * because it starts on getChannel().
         */
        public fennelin.api.circle.v1.GetTopicPostsResponse getTopicPosts(fennelin.api.circle.v1.GetTopicPostsRequest request) {
            return io.grpc.stub.ClientCalls.blockingUnaryCall(
                    getChannel(), getGetTopicPostsMethod(), getCallOptions(), request);
        }

        /**
         * Blocking stubs can be shared across threads; concurrent calls through one stub each wait
         * for their own reply.
         */
        public fennelin.api.circle.v1.GetExplorePostsResponse getExplorePosts(fennelin.api.circle.v1.GetExplorePostsRequest request) {
            return io.grpc.stub.ClientCalls.blockingUnaryCall(
                    getChannel(), getGetExplorePostsMethod(), getCallOptions(), request);
        }

        /**
         * Only the response message is returned; reading the response headers needs an
         * interceptor.
         */
        public fennelin.api.circle.v1.GetFollowPostsResponse getFollowPosts(fennelin.api.circle.v1.GetFollowPostsRequest request) {
            return io.grpc.stub.ClientCalls.blockingUnaryCall(
                    getChannel(), getGetFollowPostsMethod(), getCallOptions(), request);
        }

        /**
         * Maps to handler 19 on the server; the default createNewComment replies UNIMPLEMENTED.
         */
        public fennelin.api.circle.v1.CreateNewCommentResponse createNewComment(fennelin.api.circle.v1.CreateNewCommentRequest request) {
            return io.grpc.stub.ClientCalls.blockingUnaryCall(
                    getChannel(), getCreateNewCommentMethod(), getCallOptions(), request);
        }

        /**
         * Uses the DeleteComment descriptor, which is built on first use if no earlier call has
         * built it.
         */
        public fennelin.api.circle.v1.DeleteCommentResponse deleteComment(fennelin.api.circle.v1.DeleteCommentRequest request) {
            return io.grpc.stub.ClientCalls.blockingUnaryCall(
                    getChannel(), getDeleteCommentMethod(), getCallOptions(), request);
        }

        /**
         * A status other than OK surfaces as StatusRuntimeException; the caller never receives a
         * half-filled GetCommentsResponse.
         */
        public fennelin.api.circle.v1.GetCommentsResponse getComments(fennelin.api.circle.v1.GetCommentsRequest request) {
            return io.grpc.stub.ClientCalls.blockingUnaryCall(
                    getChannel(), getGetCommentsMethod(), getCallOptions(), request);
        }

        /**
         * Each call is an independent RPC with its own ClientCall.
         */
        public fennelin.api.circle.v1.CreateNewLikeResponse createNewLike(fennelin.api.circle.v1.CreateNewLikeRequest request) {
            return io.grpc.stub.ClientCalls.blockingUnaryCall(
                    getChannel(), getCreateNewLikeMethod(), getCallOptions(), request);
        }

        /**
         * Wire name SERVICE_NAME + "/CancelLike"; dispatched to handler 23.
         */
        public fennelin.api.circle.v1.CancelLikeResponse cancelLike(fennelin.api.circle.v1.CancelLikeRequest request) {
            return io.grpc.stub.ClientCalls.blockingUnaryCall(
                    getChannel(), getCancelLikeMethod(), getCallOptions(), request);
        }

        /**
         * The call options of this stub instance apply, including any deadline set on the copy.
         */
        public fennelin.api.circle.v1.CreateNewTopicResponse createNewTopic(fennelin.api.circle.v1.CreateNewTopicRequest request) {
            return io.grpc.stub.ClientCalls.blockingUnaryCall(
                    getChannel(), getCreateNewTopicMethod(), getCallOptions(), request);
        }

        /**
         * Blocks until SearchTopicResponse arrives or the call fails.
         */
        public fennelin.api.circle.v1.SearchTopicResponse searchTopic(fennelin.api.circle.v1.SearchTopicRequest request) {
            return io.grpc.stub.ClientCalls.blockingUnaryCall(
                    getChannel(), getSearchTopicMethod(), getCallOptions(), request);
        }

        /**
         * The descriptor's response marshaller parses the reply into GetRecommendedTopicsResponse
         * before it is returned.
         */
        public fennelin.api.circle.v1.GetRecommendedTopicsResponse getRecommendedTopics(fennelin.api.circle.v1.GetRecommendedTopicsRequest request) {
            return io.grpc.stub.ClientCalls.blockingUnaryCall(
                    getChannel(), getGetRecommendedTopicsMethod(), getCallOptions(), request);
        }

        /**
         * Dispatched by the server to handler 27, follow.
         */
        public fennelin.api.circle.v1.FollowResponse follow(fennelin.api.circle.v1.FollowRequest request) {
            return io.grpc.stub.ClientCalls.blockingUnaryCall(
                    getChannel(), getFollowMethod(), getCallOptions(), request);
        }

        /**
         * Wire name SERVICE_NAME + "/UnFollow"; the capital F matters to the server.
         */
        public fennelin.api.circle.v1.UnFollowResponse unFollow(fennelin.api.circle.v1.UnFollowRequest request) {
            return io.grpc.stub.ClientCalls.blockingUnaryCall(
                    getChannel(), getUnFollowMethod(), getCallOptions(), request);
        }

        /**
         * Returns once the server completes; a cancelled context surfaces as
         * StatusRuntimeException with CANCELLED.
         */
        public fennelin.api.circle.v1.GetFollowingsResponse getFollowings(fennelin.api.circle.v1.GetFollowingsRequest request) {
            return io.grpc.stub.ClientCalls.blockingUnaryCall(
                    getChannel(), getGetFollowingsMethod(), getCallOptions(), request);
        }

        /**
         * Handler 30 on the server side.
         */
        public fennelin.api.circle.v1.GetFollowersResponse getFollowers(fennelin.api.circle.v1.GetFollowersRequest request) {
            return io.grpc.stub.ClientCalls.blockingUnaryCall(
                    getChannel(), getGetFollowersMethod(), getCallOptions(), request);
        }

        /**
         * Blocks for AccountFollowStatusResponse; a failure is thrown, not returned.
         */
        public fennelin.api.circle.v1.AccountFollowStatusResponse accountFollowStatus(fennelin.api.circle.v1.AccountFollowStatusRequest request) {
            return io.grpc.stub.ClientCalls.blockingUnaryCall(
                    getChannel(), getAccountFollowStatusMethod(), getCallOptions(), request);
        }

        /**
         * Maps to handler 32; the default reportNotInterested replies UNIMPLEMENTED.
         */
        public fennelin.api.circle.v1.ReportNotInterestedResponse reportNotInterested(fennelin.api.circle.v1.ReportNotInterestedRequest request) {
            return io.grpc.stub.ClientCalls.blockingUnaryCall(
                    getChannel(), getReportNotInterestedMethod(), getCallOptions(), request);
        }

        /**
         * Uses the ReportPost descriptor, method id 33.
         */
        public fennelin.api.circle.v1.ReportPostResponse reportPost(fennelin.api.circle.v1.ReportPostRequest request) {
            return io.grpc.stub.ClientCalls.blockingUnaryCall(
                    getChannel(), getReportPostMethod(), getCallOptions(), request);
        }

        /**
         * Blocks until GetPicturesUploadURLResponse is parsed, or throws StatusRuntimeException.
         */
        public fennelin.api.circle.v1.GetPicturesUploadURLResponse getPicturesUploadURL(fennelin.api.circle.v1.GetPicturesUploadURLRequest request) {
            return io.grpc.stub.ClientCalls.blockingUnaryCall(
                    getChannel(), getGetPicturesUploadURLMethod(), getCallOptions(), request);
        }

        /**
         * Wire name SERVICE_NAME + "/GetPicturesURL".
         */
        public fennelin.api.circle.v1.GetPicturesURLResponse getPicturesURL(fennelin.api.circle.v1.GetPicturesURLRequest request) {
            return io.grpc.stub.ClientCalls.blockingUnaryCall(
                    getChannel(), getGetPicturesURLMethod(), getCallOptions(), request);
        }

        /**
         * Handler 36 serves this call on the server.
         */
        public fennelin.api.circle.v1.UpdateReadNotificationTimeResponse updateReadNotificationTime(fennelin.api.circle.v1.UpdateReadNotificationTimeRequest request) {
            return io.grpc.stub.ClientCalls.blockingUnaryCall(
                    getChannel(), getUpdateReadNotificationTimeMethod(), getCallOptions(), request);
        }

        /**
         * A deadline carried in this stub's call options bounds the wait.
         */
        public fennelin.api.circle.v1.GetUnreadNotificationCountsResponse getUnreadNotificationCounts(fennelin.api.circle.v1.GetUnreadNotificationCountsRequest request) {
            return io.grpc.stub.ClientCalls.blockingUnaryCall(
                    getChannel(), getGetUnreadNotificationCountsMethod(), getCallOptions(), request);
        }

        /**
         * Dispatched to getNotificationLikes through handler 38.
         */
        public fennelin.api.circle.v1.GetNotificationLikesResponse getNotificationLikes(fennelin.api.circle.v1.GetNotificationLikesRequest request) {
            return io.grpc.stub.ClientCalls.blockingUnaryCall(
                    getChannel(), getGetNotificationLikesMethod(), getCallOptions(), request);
        }

        /**
         * Returns GetNotificationCommentsResponse, or throws with the server's status.
         */
        public fennelin.api.circle.v1.GetNotificationCommentsResponse getNotificationComments(fennelin.api.circle.v1.GetNotificationCommentsRequest request) {
            return io.grpc.stub.ClientCalls.blockingUnaryCall(
                    getChannel(), getGetNotificationCommentsMethod(), getCallOptions(), request);
        }

        /**
         * Handler 40 on the server side.
         */
        public fennelin.api.circle.v1.GetNotificationFollowersResponse getNotificationFollowers(fennelin.api.circle.v1.GetNotificationFollowersRequest request) {
            return io.grpc.stub.ClientCalls.blockingUnaryCall(
                    getChannel(), getGetNotificationFollowersMethod(), getCallOptions(), request);
        }

        /**
         * Blocks even when the caller has no use for the response; the async or future stub avoids
         * holding the thread.
         */
        public fennelin.api.circle.v1.ReportPostsShowResponse reportPostsShow(fennelin.api.circle.v1.ReportPostsShowRequest request) {
            return io.grpc.stub.ClientCalls.blockingUnaryCall(
                    getChannel(), getReportPostsShowMethod(), getCallOptions(), request);
        }

        /**
         * Uses the ReportPostsView descriptor, method id 42.
         */
        public fennelin.api.circle.v1.ReportPostsViewResponse reportPostsView(fennelin.api.circle.v1.ReportPostsViewRequest request) {
            return io.grpc.stub.ClientCalls.blockingUnaryCall(
                    getChannel(), getReportPostsViewMethod(), getCallOptions(), request);
        }

        /**
         * Handler 43 on the server side.
         */
        public fennelin.api.circle.v1.GetReportPostReasonResponse getReportPostReason(fennelin.api.circle.v1.GetReportPostReasonRequest request) {
            return io.grpc.stub.ClientCalls.blockingUnaryCall(
                    getChannel(), getGetReportPostReasonMethod(), getCallOptions(), request);
        }

        /**
         * Wire name SERVICE_NAME + "/GetExploreTags".
         */
        public fennelin.api.circle.v1.GetExploreTagsResponse getExploreTags(fennelin.api.circle.v1.GetExploreTagsRequest request) {
            return io.grpc.stub.ClientCalls.blockingUnaryCall(
                    getChannel(), getGetExploreTagsMethod(), getCallOptions(), request);
        }

        /**
         * Dispatched to getUserCircle through handler 45.
         */
        public fennelin.api.circle.v1.GetUserCircleResponse getUserCircle(fennelin.api.circle.v1.GetUserCircleRequest request) {
            return io.grpc.stub.ClientCalls.blockingUnaryCall(
                    getChannel(), getGetUserCircleMethod(), getCallOptions(), request);
        }

        /**
         * Blocks for GetRecommendedCircleUserResponse.
         */
        public fennelin.api.circle.v1.GetRecommendedCircleUserResponse getRecommendedCircleUser(fennelin.api.circle.v1.GetRecommendedCircleUserRequest request) {
            return io.grpc.stub.ClientCalls.blockingUnaryCall(
                    getChannel(), getGetRecommendedCircleUserMethod(), getCallOptions(), request);
        }

        /**
         * Handler 47; a default UnlockCircle implementation answers UNIMPLEMENTED.
         */
        public fennelin.api.circle.v1.UnlockCircleResponse unlockCircle(fennelin.api.circle.v1.UnlockCircleRequest request) {
            return io.grpc.stub.ClientCalls.blockingUnaryCall(
                    getChannel(), getUnlockCircleMethod(), getCallOptions(), request);
        }

        /**
         * Uses method id 48 even though its accessor is declared after those for ids 53 to 58.
         */
        public fennelin.api.circle.v1.GetRecentPostUpdatedUserFromUserIDsResponse getRecentPostUpdatedUserFromUserIDs(fennelin.api.circle.v1.GetRecentPostUpdatedUserFromUserIDsRequest request) {
            return io.grpc.stub.ClientCalls.blockingUnaryCall(
                    getChannel(), getGetRecentPostUpdatedUserFromUserIDsMethod(), getCallOptions(), request);
        }

        /**
         * Handler 49 on the server side.
         */
        public fennelin.api.circle.v1.CreatePostPictureTagResponse createPostPictureTag(fennelin.api.circle.v1.CreatePostPictureTagRequest request) {
            return io.grpc.stub.ClientCalls.blockingUnaryCall(
                    getChannel(), getCreatePostPictureTagMethod(), getCallOptions(), request);
        }

        /**
         * Wire name SERVICE_NAME + "/SearchPostPictureTags".
         */
        public fennelin.api.circle.v1.SearchPostPictureTagsResponse searchPostPictureTags(fennelin.api.circle.v1.SearchPostPictureTagsRequest request) {
            return io.grpc.stub.ClientCalls.blockingUnaryCall(
                    getChannel(), getSearchPostPictureTagsMethod(), getCallOptions(), request);
        }

        /**
         * Dispatched to getCommentContext through handler 51.
         */
        public fennelin.api.circle.v1.GetCommentContextResponse getCommentContext(fennelin.api.circle.v1.GetCommentContextRequest request) {
            return io.grpc.stub.ClientCalls.blockingUnaryCall(
                    getChannel(), getGetCommentContextMethod(), getCallOptions(), request);
        }

        /**
         * Handler 52; returns GetPostsFromLocationResponse.
         */
        public fennelin.api.circle.v1.GetPostsFromLocationResponse getPostsFromLocation(fennelin.api.circle.v1.GetPostsFromLocationRequest request) {
            return io.grpc.stub.ClientCalls.blockingUnaryCall(
                    getChannel(), getGetPostsFromLocationMethod(), getCallOptions(), request);
        }

        /**
         * Wire name SERVICE_NAME + "/GetVideoUploadURL", handler 53.
         */
        public fennelin.api.circle.v1.GetVideoUploadURLResponse getVideoUploadURL(fennelin.api.circle.v1.GetVideoUploadURLRequest request) {
            return io.grpc.stub.ClientCalls.blockingUnaryCall(
                    getChannel(), getGetVideoUploadURLMethod(), getCallOptions(), request);
        }

        /**
         * Each of the video upload calls is a separate unary RPC; this one is handler 54.
         */
        public fennelin.api.circle.v1.CreateMultipartUploadResponse createMultipartUpload(fennelin.api.circle.v1.CreateMultipartUploadRequest request) {
            return io.grpc.stub.ClientCalls.blockingUnaryCall(
                    getChannel(), getCreateMultipartUploadMethod(), getCallOptions(), request);
        }

        /**
         * Handler 55 on the server side.
         */
        public fennelin.api.circle.v1.GetVideoPartUploadURLResponse getVideoPartUploadURL(fennelin.api.circle.v1.GetVideoPartUploadURLRequest request) {
            return io.grpc.stub.ClientCalls.blockingUnaryCall(
                    getChannel(), getGetVideoPartUploadURLMethod(), getCallOptions(), request);
        }

        /**
         * Handler 56 on the server side.
         */
        public fennelin.api.circle.v1.CompleteVideoPartUploadResponse completeVideoPartUpload(fennelin.api.circle.v1.CompleteVideoPartUploadRequest request) {
            return io.grpc.stub.ClientCalls.blockingUnaryCall(
                    getChannel(), getCompleteVideoPartUploadMethod(), getCallOptions(), request);
        }

        /**
         * Handler 57; the default createVideoPost answers UNIMPLEMENTED.
         */
        public fennelin.api.circle.v1.CreateVideoPostResponse createVideoPost(fennelin.api.circle.v1.CreateVideoPostRequest request) {
            return io.grpc.stub.ClientCalls.blockingUnaryCall(
                    getChannel(), getCreateVideoPostMethod(), getCallOptions(), request);
        }

        /**
         * Handler 58 on the server side.
         */
        public fennelin.api.circle.v1.GetRecommendedVideoPostsResponse getRecommendedVideoPosts(fennelin.api.circle.v1.GetRecommendedVideoPostsRequest request) {
            return io.grpc.stub.ClientCalls.blockingUnaryCall(
                    getChannel(), getGetRecommendedVideoPostsMethod(), getCallOptions(), request);
        }

        /**
         * Handler 59 on the server side.
         */
        public fennelin.api.circle.v1.GetCircleAccountResponse getCircleAccount(fennelin.api.circle.v1.GetCircleAccountRequest request) {
            return io.grpc.stub.ClientCalls.blockingUnaryCall(
                    getChannel(), getGetCircleAccountMethod(), getCallOptions(), request);
        }

        /**
         * Handler 60, the highest id.
         */
        public fennelin.api.circle.v1.JoinToWaitListResponse joinToWaitList(fennelin.api.circle.v1.JoinToWaitListRequest request) {
            return io.grpc.stub.ClientCalls.blockingUnaryCall(
                    getChannel(), getJoinToWaitListMethod(), getCallOptions(), request);
        }
    }

  /**
   * A stub to allow clients to do asynchronous rpc calls to service CircleService.
   */
  public static final class CircleServiceStub extends io.grpc.stub.AbstractAsyncStub<CircleServiceStub> {
    /**
     * Private; callers get this stub from newStub, and copies with new options from build.
     */
    private CircleServiceStub(
        io.grpc.Channel channel, io.grpc.CallOptions callOptions) {
      super(channel, callOptions);
    }

    /**
     * Used by the with... methods to return a copy of the callback stub carrying changed options.
     */
    @java.lang.Override
    protected CircleServiceStub build(
        io.grpc.Channel channel, io.grpc.CallOptions callOptions) {
      return new CircleServiceStub(channel, callOptions);
    }

    /**
     * <pre>
     * account
     * </pre>
     */
    public void getCurrentAccount(GetCurrentAccountRequest request,
        io.grpc.stub.StreamObserver<GetCurrentAccountResponse> responseObserver) {
      // Returns at once. responseObserver later gets one onNext with GetCurrentAccountResponse
      // followed by onCompleted, or a single onError carrying the status.
      io.grpc.stub.ClientCalls.asyncUnaryCall(
          getChannel().newCall(getGetCurrentAccountMethod(), getCallOptions()), request, responseObserver);
    }

    /**
     * newCall makes a fresh ClientCall every time, because a ClientCall carries only one RPC.
     */
    public void sendEmailOTP(SendEmailOTPRequest request,
        io.grpc.stub.StreamObserver<SendEmailOTPResponse> responseObserver) {
      io.grpc.stub.ClientCalls.asyncUnaryCall(
          getChannel().newCall(getSendEmailOTPMethod(), getCallOptions()), request, responseObserver);
    }

    /**
     * Observer callbacks run on the channel's executor, not on the thread that called this method.
     */
    public void verifyEmailOTP(VerifyEmailOTPRequest request,
        io.grpc.stub.StreamObserver<VerifyEmailOTPResponse> responseObserver) {
      io.grpc.stub.ClientCalls.asyncUnaryCall(
          getChannel().newCall(getVerifyEmailOTPMethod(), getCallOptions()), request, responseObserver);
    }

    /**
     * Returning from this method does not mean the request has been sent or answered.
     */
    public void createNewAccount(CreateNewAccountRequest request,
        io.grpc.stub.StreamObserver<CreateNewAccountResponse> responseObserver) {
      io.grpc.stub.ClientCalls.asyncUnaryCall(
          getChannel().newCall(getCreateNewAccountMethod(), getCallOptions()), request, responseObserver);
    }

    /**
     * A deadline in this stub's options ends the call with onError(DEADLINE_EXCEEDED) if no reply
     * arrives in time.
     */
    public void updateAccountInfo(UpdateAccountInfoRequest request,
        io.grpc.stub.StreamObserver<UpdateAccountInfoResponse> responseObserver) {
      io.grpc.stub.ClientCalls.asyncUnaryCall(
          getChannel().newCall(getUpdateAccountInfoMethod(), getCallOptions()), request, responseObserver);
    }

    /**
     * The observer receives exactly one terminal callback, either onCompleted or onError.
     */
    public void getAccountInfo(GetAccountInfoRequest request,
        io.grpc.stub.StreamObserver<GetAccountInfoResponse> responseObserver) {
      io.grpc.stub.ClientCalls.asyncUnaryCall(
          getChannel().newCall(getGetAccountInfoMethod(), getCallOptions()), request, responseObserver);
    }

    /**
     * Errors are never thrown to the caller here; they arrive through onError.
     */
    public void getAccountStats(GetAccountStatsRequest request,
        io.grpc.stub.StreamObserver<GetAccountStatsResponse> responseObserver) {
      io.grpc.stub.ClientCalls.asyncUnaryCall(
          getChannel().newCall(getGetAccountStatsMethod(), getCallOptions()), request, responseObserver);
    }

    /**
     * The descriptor is fetched per call with one volatile read.
     */
    public void getUsersInvitedByMe(GetUsersInvitedByMeRequest request,
        io.grpc.stub.StreamObserver<GetUsersInvitedByMeResponse> responseObserver) {
      io.grpc.stub.ClientCalls.asyncUnaryCall(
          getChannel().newCall(getGetUsersInvitedByMeMethod(), getCallOptions()), request, responseObserver);
    }

    /**
     * Dispatched by the server to handler 8, getMyInviteCodes.
     */
    public void getMyInviteCodes(GetMyInviteCodesRequest request,
        io.grpc.stub.StreamObserver<GetMyInviteCodesResponse> responseObserver) {
      io.grpc.stub.ClientCalls.asyncUnaryCall(
          getChannel().newCall(getGetMyInviteCodesMethod(), getCallOptions()), request, responseObserver);
    }

    /**
     * Handler 9; onNext receives a parsed ValidateInviteCodeResponse.
     */
    public void validateInviteCode(ValidateInviteCodeRequest request,
        io.grpc.stub.StreamObserver<ValidateInviteCodeResponse> responseObserver) {
      io.grpc.stub.ClientCalls.asyncUnaryCall(
          getChannel().newCall(getValidateInviteCodeMethod(), getCallOptions()), request, responseObserver);
    }

    /**
     * Handler 10 on the server side.
     */
    public void getUnlockCircleTotalCount(GetUnlockCircleTotalCountRequest request,
        io.grpc.stub.StreamObserver<GetUnlockCircleTotalCountResponse> responseObserver) {
      io.grpc.stub.ClientCalls.asyncUnaryCall(
          getChannel().newCall(getGetUnlockCircleTotalCountMethod(), getCallOptions()), request, responseObserver);
    }

    /**
     * <pre>
     * post
     * </pre>
     */
    public void createNewPost(CreateNewPostRequest request,
        io.grpc.stub.StreamObserver<CreateNewPostResponse> responseObserver) {
      // Handler 11; the reply comes back through the observer on a channel thread.
      io.grpc.stub.ClientCalls.asyncUnaryCall(
          getChannel().newCall(getCreateNewPostMethod(), getCallOptions()), request, responseObserver);
    }

    public void updatePost(UpdatePostRequest request,
        io.grpc.stub.StreamObserver<UpdatePostResponse> responseObserver) {
      // Handler 12 on the server side.
      io.grpc.stub.ClientCalls.asyncUnaryCall(
          getChannel().newCall(getUpdatePostMethod(), getCallOptions()), request, responseObserver);
    }

    public void deletePost(DeletePostRequest request,
        io.grpc.stub.StreamObserver<DeletePostResponse> responseObserver) {
      // Handler 13; a server without an override answers onError with UNIMPLEMENTED.
      io.grpc.stub.ClientCalls.asyncUnaryCall(
          getChannel().newCall(getDeletePostMethod(), getCallOptions()), request, responseObserver);
    }

    public void getPostDetail(GetPostDetailRequest request,
        io.grpc.stub.StreamObserver<GetPostDetailResponse> responseObserver) {
      // Handler 14 on the server side.
      io.grpc.stub.ClientCalls.asyncUnaryCall(
          getChannel().newCall(getGetPostDetailMethod(), getCallOptions()), request, responseObserver);
    }

    public void getPosts(GetPostsRequest request,
        io.grpc.stub.StreamObserver<GetPostsResponse> responseObserver) {
      // Wire name SERVICE_NAME + "/GetPosts".
      io.grpc.stub.ClientCalls.asyncUnaryCall(
          getChannel().newCall(getGetPostsMethod(), getCallOptions()), request, responseObserver);
    }

    public void getTopicPosts(GetTopicPostsRequest request,
        io.grpc.stub.StreamObserver<GetTopicPostsResponse> responseObserver) {
      // Handler 16 on the server side.
      io.grpc.stub.ClientCalls.asyncUnaryCall(
          getChannel().newCall(getGetTopicPostsMethod(), getCallOptions()), request, responseObserver);
    }

    public void getExplorePosts(GetExplorePostsRequest request,
        io.grpc.stub.StreamObserver<GetExplorePostsResponse> responseObserver) {
      // Handler 17 on the server side.
      io.grpc.stub.ClientCalls.asyncUnaryCall(
          getChannel().newCall(getGetExplorePostsMethod(), getCallOptions()), request, responseObserver);
    }

    public void getFollowPosts(GetFollowPostsRequest request,
        io.grpc.stub.StreamObserver<GetFollowPostsResponse> responseObserver) {
      // Handler 18 on the server side.
      io.grpc.stub.ClientCalls.asyncUnaryCall(
          getChannel().newCall(getGetFollowPostsMethod(), getCallOptions()), request, responseObserver);
    }

    /**
     * <pre>
     * comment
     * </pre>
     */
    public void createNewComment(CreateNewCommentRequest request,
        io.grpc.stub.StreamObserver<CreateNewCommentResponse> responseObserver) {
      // Handler 19; the observer's onNext runs at most once.
      io.grpc.stub.ClientCalls.asyncUnaryCall(
          getChannel().newCall(getCreateNewCommentMethod(), getCallOptions()), request, responseObserver);
    }

    public void deleteComment(DeleteCommentRequest request,
        io.grpc.stub.StreamObserver<DeleteCommentResponse> responseObserver) {
      // Handler 20 on the server side.
      io.grpc.stub.ClientCalls.asyncUnaryCall(
          getChannel().newCall(getDeleteCommentMethod(), getCallOptions()), request, responseObserver);
    }

    public void getComments(GetCommentsRequest request,
        io.grpc.stub.StreamObserver<GetCommentsResponse> responseObserver) {
      // Handler 21 on the server side.
      io.grpc.stub.ClientCalls.asyncUnaryCall(
          getChannel().newCall(getGetCommentsMethod(), getCallOptions()), request, responseObserver);
    }

    /**
     * <pre>
     * like
     * </pre>
     */
    public void createNewLike(CreateNewLikeRequest request,
        io.grpc.stub.StreamObserver<CreateNewLikeResponse> responseObserver) {
      // Handler 22 on the server side.
      io.grpc.stub.ClientCalls.asyncUnaryCall(
          getChannel().newCall(getCreateNewLikeMethod(), getCallOptions()), request, responseObserver);
    }

    public void cancelLike(CancelLikeRequest request,
        io.grpc.stub.StreamObserver<CancelLikeResponse> responseObserver) {
      // Handler 23 on the server side.
      io.grpc.stub.ClientCalls.asyncUnaryCall(
          getChannel().newCall(getCancelLikeMethod(), getCallOptions()), request, responseObserver);
    }

    /**
     * <pre>
     * topic
     * </pre>
     */
    public void createNewTopic(CreateNewTopicRequest request,
        io.grpc.stub.StreamObserver<CreateNewTopicResponse> responseObserver) {
      // Handler 24 on the server side.
      io.grpc.stub.ClientCalls.asyncUnaryCall(
          getChannel().newCall(getCreateNewTopicMethod(), getCallOptions()), request, responseObserver);
    }

    public void searchTopic(SearchTopicRequest request,
        io.grpc.stub.StreamObserver<SearchTopicResponse> responseObserver) {
      // Handler 25 on the server side.
      io.grpc.stub.ClientCalls.asyncUnaryCall(
          getChannel().newCall(getSearchTopicMethod(), getCallOptions()), request, responseObserver);
    }

    public void getRecommendedTopics(GetRecommendedTopicsRequest request,
        io.grpc.stub.StreamObserver<GetRecommendedTopicsResponse> responseObserver) {
      // Handler 26 on the server side.
      io.grpc.stub.ClientCalls.asyncUnaryCall(
          getChannel().newCall(getGetRecommendedTopicsMethod(), getCallOptions()), request, responseObserver);
    }

    /**
     * <pre>
     * follow
     * </pre>
     */
    public void follow(FollowRequest request,
        io.grpc.stub.StreamObserver<FollowResponse> responseObserver) {
      // Handler 27; wire name SERVICE_NAME + "/Follow".
      io.grpc.stub.ClientCalls.asyncUnaryCall(
          getChannel().newCall(getFollowMethod(), getCallOptions()), request, responseObserver);
    }

    public void unFollow(UnFollowRequest request,
        io.grpc.stub.StreamObserver<UnFollowResponse> responseObserver) {
      // Handler 28 on the server side.
      io.grpc.stub.ClientCalls.asyncUnaryCall(
          getChannel().newCall(getUnFollowMethod(), getCallOptions()), request, responseObserver);
    }

    public void getFollowings(GetFollowingsRequest request,
        io.grpc.stub.StreamObserver<GetFollowingsResponse> responseObserver) {
      // Handler 29 on the server side.
      io.grpc.stub.ClientCalls.asyncUnaryCall(
          getChannel().newCall(getGetFollowingsMethod(), getCallOptions()), request, responseObserver);
    }

    public void getFollowers(GetFollowersRequest request,
        io.grpc.stub.StreamObserver<GetFollowersResponse> responseObserver) {
      // Handler 30 on the server side.
      io.grpc.stub.ClientCalls.asyncUnaryCall(
          getChannel().newCall(getGetFollowersMethod(), getCallOptions()), request, responseObserver);
    }

    public void accountFollowStatus(AccountFollowStatusRequest request,
        io.grpc.stub.StreamObserver<AccountFollowStatusResponse> responseObserver) {
      // Handler 31 on the server side.
      io.grpc.stub.ClientCalls.asyncUnaryCall(
          getChannel().newCall(getAccountFollowStatusMethod(), getCallOptions()), request, responseObserver);
    }

    /**
     * <pre>
     *  not interested
     * </pre>
     */
    public void reportNotInterested(ReportNotInterestedRequest request,
        io.grpc.stub.StreamObserver<ReportNotInterestedResponse> responseObserver) {
      // Handler 32 on the server side.
      io.grpc.stub.ClientCalls.asyncUnaryCall(
          getChannel().newCall(getReportNotInterestedMethod(), getCallOptions()), request, responseObserver);
    }

    /**
     * <pre>
     * report
     * </pre>
     */
    public void reportPost(ReportPostRequest request,
        io.grpc.stub.StreamObserver<ReportPostResponse> responseObserver) {
      // Handler 33 on the server side.
      io.grpc.stub.ClientCalls.asyncUnaryCall(
          getChannel().newCall(getReportPostMethod(), getCallOptions()), request, responseObserver);
    }

    /**
     * <pre>
     * upload / get pictures
     * </pre>
     */
    public void getPicturesUploadURL(GetPicturesUploadURLRequest request,
        io.grpc.stub.StreamObserver<GetPicturesUploadURLResponse> responseObserver) {
      // Handler 34 on the server side.
      io.grpc.stub.ClientCalls.asyncUnaryCall(
          getChannel().newCall(getGetPicturesUploadURLMethod(), getCallOptions()), request, responseObserver);
    }

    public void getPicturesURL(GetPicturesURLRequest request,
        io.grpc.stub.StreamObserver<GetPicturesURLResponse> responseObserver) {
      // Handler 35 on the server side.
      io.grpc.stub.ClientCalls.asyncUnaryCall(
          getChannel().newCall(getGetPicturesURLMethod(), getCallOptions()), request, responseObserver);
    }

    /**
     * <pre>
     * notification
     * </pre>
     */
    public void updateReadNotificationTime(UpdateReadNotificationTimeRequest request,
        io.grpc.stub.StreamObserver<UpdateReadNotificationTimeResponse> responseObserver) {
      // Handler 36 on the server side.
      io.grpc.stub.ClientCalls.asyncUnaryCall(
          getChannel().newCall(getUpdateReadNotificationTimeMethod(), getCallOptions()), request, responseObserver);
    }

    public void getUnreadNotificationCounts(GetUnreadNotificationCountsRequest request,
        io.grpc.stub.StreamObserver<GetUnreadNotificationCountsResponse> responseObserver) {
      // Handler 37 on the server side.
      io.grpc.stub.ClientCalls.asyncUnaryCall(
          getChannel().newCall(getGetUnreadNotificationCountsMethod(), getCallOptions()), request, responseObserver);
    }

    public void getNotificationLikes(GetNotificationLikesRequest request,
        io.grpc.stub.StreamObserver<GetNotificationLikesResponse> responseObserver) {
      // Handler 38 on the server side.
      io.grpc.stub.ClientCalls.asyncUnaryCall(
          getChannel().newCall(getGetNotificationLikesMethod(), getCallOptions()), request, responseObserver);
    }

    public void getNotificationComments(GetNotificationCommentsRequest request,
        io.grpc.stub.StreamObserver<GetNotificationCommentsResponse> responseObserver) {
      // Handler 39 on the server side.
      io.grpc.stub.ClientCalls.asyncUnaryCall(
          getChannel().newCall(getGetNotificationCommentsMethod(), getCallOptions()), request, responseObserver);
    }

    public void getNotificationFollowers(GetNotificationFollowersRequest request,
        io.grpc.stub.StreamObserver<GetNotificationFollowersResponse> responseObserver) {
      // Handler 40 on the server side.
      io.grpc.stub.ClientCalls.asyncUnaryCall(
          getChannel().newCall(getGetNotificationFollowersMethod(), getCallOptions()), request, responseObserver);
    }

    /**
     * <pre>
     * report posts event
     * </pre>
     */
    public void reportPostsShow(ReportPostsShowRequest request,
        io.grpc.stub.StreamObserver<ReportPostsShowResponse> responseObserver) {
      // Handler 41 on the server side.
      io.grpc.stub.ClientCalls.asyncUnaryCall(
          getChannel().newCall(getReportPostsShowMethod(), getCallOptions()), request, responseObserver);
    }

    public void reportPostsView(ReportPostsViewRequest request,
        io.grpc.stub.StreamObserver<ReportPostsViewResponse> responseObserver) {
      // Handler 42 on the server side.
      io.grpc.stub.ClientCalls.asyncUnaryCall(
          getChannel().newCall(getReportPostsViewMethod(), getCallOptions()), request, responseObserver);
    }

    /**
     * <pre>
     * report reason
     * </pre>
     */
    public void getReportPostReason(GetReportPostReasonRequest request,
        io.grpc.stub.StreamObserver<GetReportPostReasonResponse> responseObserver) {
      // Handler 43 on the server side.
      io.grpc.stub.ClientCalls.asyncUnaryCall(
          getChannel().newCall(getGetReportPostReasonMethod(), getCallOptions()), request, responseObserver);
    }

    /**
     * <pre>
     * explore tags
     * </pre>
     */
    public void getExploreTags(GetExploreTagsRequest request,
        io.grpc.stub.StreamObserver<GetExploreTagsResponse> responseObserver) {
      // Handler 44 on the server side.
      io.grpc.stub.ClientCalls.asyncUnaryCall(
          getChannel().newCall(getGetExploreTagsMethod(), getCallOptions()), request, responseObserver);
    }

    /**
     * <pre>
     * circle
     * </pre>
     */
    public void getUserCircle(GetUserCircleRequest request,
        io.grpc.stub.StreamObserver<GetUserCircleResponse> responseObserver) {
      // Handler 45 on the server side.
      io.grpc.stub.ClientCalls.asyncUnaryCall(
          getChannel().newCall(getGetUserCircleMethod(), getCallOptions()), request, responseObserver);
    }

    public void getRecommendedCircleUser(GetRecommendedCircleUserRequest request,
        io.grpc.stub.StreamObserver<GetRecommendedCircleUserResponse> responseObserver) {
      // Handler 46 on the server side.
      io.grpc.stub.ClientCalls.asyncUnaryCall(
          getChannel().newCall(getGetRecommendedCircleUserMethod(), getCallOptions()), request, responseObserver);
    }

    public void unlockCircle(UnlockCircleRequest request,
        io.grpc.stub.StreamObserver<UnlockCircleResponse> responseObserver) {
      // Handler 47 on the server side.
      io.grpc.stub.ClientCalls.asyncUnaryCall(
          getChannel().newCall(getUnlockCircleMethod(), getCallOptions()), request, responseObserver);
    }

    public void getRecentPostUpdatedUserFromUserIDs(GetRecentPostUpdatedUserFromUserIDsRequest request,
        io.grpc.stub.StreamObserver<GetRecentPostUpdatedUserFromUserIDsResponse> responseObserver) {
      // Handler 48 on the server side.
      io.grpc.stub.ClientCalls.asyncUnaryCall(
          getChannel().newCall(getGetRecentPostUpdatedUserFromUserIDsMethod(), getCallOptions()), request, responseObserver);
    }

    /**
     * <pre>
     * tag
     * </pre>
     */
    public void createPostPictureTag(CreatePostPictureTagRequest request,
        io.grpc.stub.StreamObserver<CreatePostPictureTagResponse> responseObserver) {
      // Handler 49 on the server side.
      io.grpc.stub.ClientCalls.asyncUnaryCall(
          getChannel().newCall(getCreatePostPictureTagMethod(), getCallOptions()), request, responseObserver);
    }

    public void searchPostPictureTags(SearchPostPictureTagsRequest request,
        io.grpc.stub.StreamObserver<SearchPostPictureTagsResponse> responseObserver) {
      // Handler 50 on the server side.
      io.grpc.stub.ClientCalls.asyncUnaryCall(
          getChannel().newCall(getSearchPostPictureTagsMethod(), getCallOptions()), request, responseObserver);
    }

    /**
     * <pre>
     * comment context
     * </pre>
     */
    public void getCommentContext(GetCommentContextRequest request,
        io.grpc.stub.StreamObserver<GetCommentContextResponse> responseObserver) {
      // Handler 51 on the server side.
      io.grpc.stub.ClientCalls.asyncUnaryCall(
          getChannel().newCall(getGetCommentContextMethod(), getCallOptions()), request, responseObserver);
    }

    /**
     * <pre>
     * location
     * </pre>
     */
    public void getPostsFromLocation(GetPostsFromLocationRequest request,
        io.grpc.stub.StreamObserver<GetPostsFromLocationResponse> responseObserver) {
      // Handler 52 on the server side.
      io.grpc.stub.ClientCalls.asyncUnaryCall(
          getChannel().newCall(getGetPostsFromLocationMethod(), getCallOptions()), request, responseObserver);
    }

    /**
     * <pre>
     * video
     * </pre>
     */
    public void getVideoUploadURL(GetVideoUploadURLRequest request,
        io.grpc.stub.StreamObserver<GetVideoUploadURLResponse> responseObserver) {
      // Handler 53; a separate unary call from the other video upload steps.
      io.grpc.stub.ClientCalls.asyncUnaryCall(
          getChannel().newCall(getGetVideoUploadURLMethod(), getCallOptions()), request, responseObserver);
    }

    public void createMultipartUpload(CreateMultipartUploadRequest request,
        io.grpc.stub.StreamObserver<CreateMultipartUploadResponse> responseObserver) {
      // Handler 54 on the server side.
      io.grpc.stub.ClientCalls.asyncUnaryCall(
          getChannel().newCall(getCreateMultipartUploadMethod(), getCallOptions()), request, responseObserver);
    }

    public void getVideoPartUploadURL(GetVideoPartUploadURLRequest request,
        io.grpc.stub.StreamObserver<GetVideoPartUploadURLResponse> responseObserver) {
      // Handler 55 on the server side.
      io.grpc.stub.ClientCalls.asyncUnaryCall(
          getChannel().newCall(getGetVideoPartUploadURLMethod(), getCallOptions()), request, responseObserver);
    }

    public void completeVideoPartUpload(CompleteVideoPartUploadRequest request,
        io.grpc.stub.StreamObserver<CompleteVideoPartUploadResponse> responseObserver) {
      // Handler 56 on the server side.
      io.grpc.stub.ClientCalls.asyncUnaryCall(
          getChannel().newCall(getCompleteVideoPartUploadMethod(), getCallOptions()), request, responseObserver);
    }

    public void createVideoPost(CreateVideoPostRequest request,
        io.grpc.stub.StreamObserver<CreateVideoPostResponse> responseObserver) {
      // Handler 57 on the server side.
      io.grpc.stub.ClientCalls.asyncUnaryCall(
          getChannel().newCall(getCreateVideoPostMethod(), getCallOptions()), request, responseObserver);
    }

    /**
     * <pre>
     *  Recommended Video Posts
     * </pre>
     */
    public void getRecommendedVideoPosts(GetRecommendedVideoPostsRequest request,
        io.grpc.stub.StreamObserver<GetRecommendedVideoPostsResponse> responseObserver) {
      // Handler 58 on the server side.
      io.grpc.stub.ClientCalls.asyncUnaryCall(
          getChannel().newCall(getGetRecommendedVideoPostsMethod(), getCallOptions()), request, responseObserver);
    }

    /**
     * <pre>
     * check account in circle
     * </pre>
     */
    public void getCircleAccount(GetCircleAccountRequest request,
        io.grpc.stub.StreamObserver<GetCircleAccountResponse> responseObserver) {
      // Handler 59 on the server side.
      io.grpc.stub.ClientCalls.asyncUnaryCall(
          getChannel().newCall(getGetCircleAccountMethod(), getCallOptions()), request, responseObserver);
    }

    /**
     * <pre>
     * Waitlist
     * </pre>
     */
    public void joinToWaitList(JoinToWaitListRequest request,
        io.grpc.stub.StreamObserver<JoinToWaitListResponse> responseObserver) {
      // Handler 60, the highest id.
      io.grpc.stub.ClientCalls.asyncUnaryCall(
          getChannel().newCall(getJoinToWaitListMethod(), getCallOptions()), request, responseObserver);
    }
  }

  /**
   * <pre>
   * CircleService defines the API for managing circle accounts, posts, comments, likes, topics, follows, notifications, and reports.
   * 
   * This service provides functionalities including account creation, email verification, post CRUD operations,
   * comment handling, like management, topic operations, follow relationships, media upload, notifications, and content reporting.
   * </pre>
   */
  public static abstract class CircleServiceImplBase implements io.grpc.BindableService {

    /**
     * Default for id 57. It ignores the request and answers UNIMPLEMENTED through
     * responseObserver; a subclass overrides it to serve CreateVideoPost.
     */
    public void createVideoPost(CreateVideoPostRequest request,
        io.grpc.stub.StreamObserver<CreateVideoPostResponse> responseObserver) {
      // The status description names the full method, for example "Method " + SERVICE_NAME +
      // "/CreateVideoPost is unimplemented".
      io.grpc.stub.ServerCalls.asyncUnimplementedUnaryCall(getCreateVideoPostMethod(), responseObserver);
    }

    /**
     * Default for id 58, replying UNIMPLEMENTED until it is overridden.
     */
    public void getRecommendedVideoPosts(GetRecommendedVideoPostsRequest request,
        io.grpc.stub.StreamObserver<GetRecommendedVideoPostsResponse> responseObserver) {
      // Only terminates the observer with an error; no response message is sent.
      io.grpc.stub.ServerCalls.asyncUnimplementedUnaryCall(getGetRecommendedVideoPostsMethod(), responseObserver);
    }

    /**
     * Default for id 59, replying UNIMPLEMENTED until it is overridden.
     */
    public void getCircleAccount(GetCircleAccountRequest request,
        io.grpc.stub.StreamObserver<GetCircleAccountResponse> responseObserver) {
      // The request is not read.
      io.grpc.stub.ServerCalls.asyncUnimplementedUnaryCall(getGetCircleAccountMethod(), responseObserver);
    }

    /**
     * Default for id 60, replying UNIMPLEMENTED until it is overridden.
     */
    public void joinToWaitList(JoinToWaitListRequest request,
        io.grpc.stub.StreamObserver<JoinToWaitListResponse> responseObserver) {
      // Completes the call with an error status on the observer.
      io.grpc.stub.ServerCalls.asyncUnimplementedUnaryCall(getJoinToWaitListMethod(), responseObserver);
    }

    // Each handler's number is the method id it dispatches on.
    @java.lang.Override public final io.grpc.ServerServiceDefinition bindService() {
      // Builds the server-side definition from getServiceDescriptor(). The method is final, so
      // subclasses override the per-call methods rather than this wiring. On build(),
      // ServerServiceDefinition's builder checks that every descriptor in the service has exactly
      // one handler and that each bound descriptor is the same instance the service descriptor
      // holds, which the cached accessors provide.
      return io.grpc.ServerServiceDefinition.builder(getServiceDescriptor())
          .addMethod(
            getGetCurrentAccountMethod(),
            io.grpc.stub.ServerCalls.asyncUnaryCall(
              new MethodHandlers<>(this, 0)))
          .addMethod(
            getSendEmailOTPMethod(),
            io.grpc.stub.ServerCalls.asyncUnaryCall(
              new MethodHandlers<>(this, 1)))
          .addMethod(
            getVerifyEmailOTPMethod(),
            io.grpc.stub.ServerCalls.asyncUnaryCall(
              new MethodHandlers<>(this, 2)))
          .addMethod(
            getCreateNewAccountMethod(),
            io.grpc.stub.ServerCalls.asyncUnaryCall(
              new MethodHandlers<>(this, 3)))
          .addMethod(
            getUpdateAccountInfoMethod(),
            io.grpc.stub.ServerCalls.asyncUnaryCall(
              new MethodHandlers<>(this, 4)))
          .addMethod(
            getGetAccountInfoMethod(),
            io.grpc.stub.ServerCalls.asyncUnaryCall(
              new MethodHandlers<>(this, 5)))
          .addMethod(
            getGetAccountStatsMethod(),
            io.grpc.stub.ServerCalls.asyncUnaryCall(
              new MethodHandlers<>(this, 6)))
          .addMethod(
            getGetUsersInvitedByMeMethod(),
            io.grpc.stub.ServerCalls.asyncUnaryCall(
              new MethodHandlers<>(this, 7)))
          .addMethod(
            getGetMyInviteCodesMethod(),
            io.grpc.stub.ServerCalls.asyncUnaryCall(
              new MethodHandlers<>(this, 8)))
          .addMethod(
            getValidateInviteCodeMethod(),
            io.grpc.stub.ServerCalls.asyncUnaryCall(
              new MethodHandlers<>(this, 9)))
          .addMethod(
            getGetUnlockCircleTotalCountMethod(),
            io.grpc.stub.ServerCalls.asyncUnaryCall(
              new MethodHandlers<>(this, 10)))
          .addMethod(
            getCreateNewPostMethod(),
            io.grpc.stub.ServerCalls.asyncUnaryCall(
              new MethodHandlers<>(this, 11)))
          .addMethod(
            getUpdatePostMethod(),
            io.grpc.stub.ServerCalls.asyncUnaryCall(
              new MethodHandlers<>(this, 12)))
          .addMethod(
            getDeletePostMethod(),
            io.grpc.stub.ServerCalls.asyncUnaryCall(
              new MethodHandlers<>(this, 13)))
          .addMethod(
            getGetPostDetailMethod(),
            io.grpc.stub.ServerCalls.asyncUnaryCall(
              new MethodHandlers<>(this, 14)))
          .addMethod(
            getGetPostsMethod(),
            io.grpc.stub.ServerCalls.asyncUnaryCall(
              new MethodHandlers<>(this, 15)))
          .addMethod(
            getGetTopicPostsMethod(),
            io.grpc.stub.ServerCalls.asyncUnaryCall(
              new MethodHandlers<>(this, 16)))
          .addMethod(
            getGetExplorePostsMethod(),
            io.grpc.stub.ServerCalls.asyncUnaryCall(
              new MethodHandlers<>(this, 17)))
          .addMethod(
            getGetFollowPostsMethod(),
            io.grpc.stub.ServerCalls.asyncUnaryCall(
              new MethodHandlers<>(this, 18)))
          .addMethod(
            getCreateNewCommentMethod(),
            io.grpc.stub.ServerCalls.asyncUnaryCall(
              new MethodHandlers<>(this, 19)))
          .addMethod(
            getDeleteCommentMethod(),
            io.grpc.stub.ServerCalls.asyncUnaryCall(
              new MethodHandlers<>(this, 20)))
          .addMethod(
            getGetCommentsMethod(),
            io.grpc.stub.ServerCalls.asyncUnaryCall(
              new MethodHandlers<>(this, 21)))
          .addMethod(
            getCreateNewLikeMethod(),
            io.grpc.stub.ServerCalls.asyncUnaryCall(
              new MethodHandlers<>(this, 22)))
          .addMethod(
            getCancelLikeMethod(),
            io.grpc.stub.ServerCalls.asyncUnaryCall(
              new MethodHandlers<>(this, 23)))
          .addMethod(
            getCreateNewTopicMethod(),
            io.grpc.stub.ServerCalls.asyncUnaryCall(
              new MethodHandlers<>(this, 24)))
          .addMethod(
            getSearchTopicMethod(),
            io.grpc.stub.ServerCalls.asyncUnaryCall(
              new MethodHandlers<>(this, 25)))
          .addMethod(
            getGetRecommendedTopicsMethod(),
            io.grpc.stub.ServerCalls.asyncUnaryCall(
              new MethodHandlers<>(this, 26)))
          .addMethod(
            getFollowMethod(),
            io.grpc.stub.ServerCalls.asyncUnaryCall(
              new MethodHandlers<>(this, 27)))
          .addMethod(
            getUnFollowMethod(),
            io.grpc.stub.ServerCalls.asyncUnaryCall(
              new MethodHandlers<>(this, 28)))
          .addMethod(
            getGetFollowingsMethod(),
            io.grpc.stub.ServerCalls.asyncUnaryCall(
              new MethodHandlers<>(this, 29)))
          .addMethod(
            getGetFollowersMethod(),
            io.grpc.stub.ServerCalls.asyncUnaryCall(
              new MethodHandlers<>(this, 30)))
          .addMethod(
            getAccountFollowStatusMethod(),
            io.grpc.stub.ServerCalls.asyncUnaryCall(
              new MethodHandlers<>(this, 31)))
          .addMethod(
            getReportNotInterestedMethod(),
            io.grpc.stub.ServerCalls.asyncUnaryCall(
              new MethodHandlers<>(this, 32)))
          .addMethod(
            getReportPostMethod(),
            io.grpc.stub.ServerCalls.asyncUnaryCall(
              new MethodHandlers<>(this, 33)))
          .addMethod(
            getGetPicturesUploadURLMethod(),
            io.grpc.stub.ServerCalls.asyncUnaryCall(
              new MethodHandlers<>(this, 34)))
          .addMethod(
            getGetPicturesURLMethod(),
            io.grpc.stub.ServerCalls.asyncUnaryCall(
              new MethodHandlers<>(this, 35)))
          .addMethod(
            getUpdateReadNotificationTimeMethod(),
            io.grpc.stub.ServerCalls.asyncUnaryCall(
              new MethodHandlers<>(this, 36)))
          .addMethod(
            getGetUnreadNotificationCountsMethod(),
            io.grpc.stub.ServerCalls.asyncUnaryCall(
              new MethodHandlers<>(this, 37)))
          .addMethod(
            getGetNotificationLikesMethod(),
            io.grpc.stub.ServerCalls.asyncUnaryCall(
              new MethodHandlers<>(this, 38)))
          .addMethod(
            getGetNotificationCommentsMethod(),
            io.grpc.stub.ServerCalls.asyncUnaryCall(
              new MethodHandlers<>(this, 39)))
          .addMethod(
            getGetNotificationFollowersMethod(),
            io.grpc.stub.ServerCalls.asyncUnaryCall(
              new MethodHandlers<>(this, 40)))
          .addMethod(
            getReportPostsShowMethod(),
            io.grpc.stub.ServerCalls.asyncUnaryCall(
              new MethodHandlers<>(this, 41)))
          .addMethod(
            getReportPostsViewMethod(),
            io.grpc.stub.ServerCalls.asyncUnaryCall(
              new MethodHandlers<>(this, 42)))
          .addMethod(
            getGetReportPostReasonMethod(),
            io.grpc.stub.ServerCalls.asyncUnaryCall(
              new MethodHandlers<>(this, 43)))
          .addMethod(
            getGetExploreTagsMethod(),
            io.grpc.stub.ServerCalls.asyncUnaryCall(
              new MethodHandlers<>(this, 44)))
          .addMethod(
            getGetUserCircleMethod(),
            io.grpc.stub.ServerCalls.asyncUnaryCall(
              new MethodHandlers<>(this, 45)))
          .addMethod(
            getGetRecommendedCircleUserMethod(),
            io.grpc.stub.ServerCalls.asyncUnaryCall(
              new MethodHandlers<>(this, 46)))
          .addMethod(
            getUnlockCircleMethod(),
            io.grpc.stub.ServerCalls.asyncUnaryCall(
              new MethodHandlers<>(this, 47)))
          .addMethod(
            getGetRecentPostUpdatedUserFromUserIDsMethod(),
            io.grpc.stub.ServerCalls.asyncUnaryCall(
              new MethodHandlers<>(this, 48)))
          .addMethod(
            getCreatePostPictureTagMethod(),
            io.grpc.stub.ServerCalls.asyncUnaryCall(
              new MethodHandlers<>(this, 49)))
          .addMethod(
            getSearchPostPictureTagsMethod(),
            io.grpc.stub.ServerCalls.asyncUnaryCall(
              new MethodHandlers<>(this, 50)))
          .addMethod(
            getGetCommentContextMethod(),
            io.grpc.stub.ServerCalls.asyncUnaryCall(
              new MethodHandlers<>(this, 51)))
          .addMethod(
            getGetPostsFromLocationMethod(),
            io.grpc.stub.ServerCalls.asyncUnaryCall(
              new MethodHandlers<>(this, 52)))
          .addMethod(
            getGetVideoUploadURLMethod(),
            io.grpc.stub.ServerCalls.asyncUnaryCall(
              new MethodHandlers<>(this, 53)))
          .addMethod(
            getCreateMultipartUploadMethod(),
            io.grpc.stub.ServerCalls.asyncUnaryCall(
              new MethodHandlers<>(this, 54)))
          .addMethod(
            getGetVideoPartUploadURLMethod(),
            io.grpc.stub.ServerCalls.asyncUnaryCall(
              new MethodHandlers<>(this, 55)))
          .addMethod(
            getCompleteVideoPartUploadMethod(),
            io.grpc.stub.ServerCalls.asyncUnaryCall(
              new MethodHandlers<>(this, 56)))
          .addMethod(
            getCreateVideoPostMethod(),
            io.grpc.stub.ServerCalls.asyncUnaryCall(
              new MethodHandlers<>(this, 57)))
          .addMethod(
            getGetRecommendedVideoPostsMethod(),
            io.grpc.stub.ServerCalls.asyncUnaryCall(
              new MethodHandlers<>(this, 58)))
          .addMethod(
            getGetCircleAccountMethod(),
            io.grpc.stub.ServerCalls.asyncUnaryCall(
              new MethodHandlers<>(this, 59)))
          .addMethod(
            getJoinToWaitListMethod(),
            io.grpc.stub.ServerCalls.asyncUnaryCall(
              new MethodHandlers<>(this, 60)))
          .build();
    }

    /**
     */
    public void getCurrentAccount(fennelin.api.circle.v1.GetCurrentAccountRequest request,
        io.grpc.stub.StreamObserver<fennelin.api.circle.v1.GetCurrentAccountResponse> responseObserver) {
      // Default for id 0; answers UNIMPLEMENTED, naming SERVICE_NAME + "/GetCurrentAccount", until
      // a subclass overrides it.
      io.grpc.stub.ServerCalls.asyncUnimplementedUnaryCall(getGetCurrentAccountMethod(), responseObserver);
    }

    /**
     */
    public void sendEmailOTP(fennelin.api.circle.v1.SendEmailOTPRequest request,
        io.grpc.stub.StreamObserver<fennelin.api.circle.v1.SendEmailOTPResponse> responseObserver) {
      // Default for id 1; the request is ignored.
      io.grpc.stub.ServerCalls.asyncUnimplementedUnaryCall(getSendEmailOTPMethod(), responseObserver);
    }

    /**
     */
    public void verifyEmailOTP(fennelin.api.circle.v1.VerifyEmailOTPRequest request,
        io.grpc.stub.StreamObserver<fennelin.api.circle.v1.VerifyEmailOTPResponse> responseObserver) {
      // Default for id 2; only an onError reaches the client.
      io.grpc.stub.ServerCalls.asyncUnimplementedUnaryCall(getVerifyEmailOTPMethod(), responseObserver);
    }

    /**
     */
    public void createNewAccount(fennelin.api.circle.v1.CreateNewAccountRequest request,
        io.grpc.stub.StreamObserver<fennelin.api.circle.v1.CreateNewAccountResponse> responseObserver) {
      // Default for id 3; an override must call onNext then onCompleted, or onError.
      io.grpc.stub.ServerCalls.asyncUnimplementedUnaryCall(getCreateNewAccountMethod(), responseObserver);
    }

    /**
     */
    public void updateAccountInfo(fennelin.api.circle.v1.UpdateAccountInfoRequest request,
        io.grpc.stub.StreamObserver<fennelin.api.circle.v1.UpdateAccountInfoResponse> responseObserver) {
      // Default for id 4, answering UNIMPLEMENTED.
      io.grpc.stub.ServerCalls.asyncUnimplementedUnaryCall(getUpdateAccountInfoMethod(), responseObserver);
    }

    /**
     */
    public void getAccountInfo(fennelin.api.circle.v1.GetAccountInfoRequest request,
        io.grpc.stub.StreamObserver<fennelin.api.circle.v1.GetAccountInfoResponse> responseObserver) {
      // Default for id 5, answering UNIMPLEMENTED.
      io.grpc.stub.ServerCalls.asyncUnimplementedUnaryCall(getGetAccountInfoMethod(), responseObserver);
    }

    /**
     */
    public void getAccountStats(fennelin.api.circle.v1.GetAccountStatsRequest request,
        io.grpc.stub.StreamObserver<fennelin.api.circle.v1.GetAccountStatsResponse> responseObserver) {
      // Default for id 6, answering UNIMPLEMENTED.
      io.grpc.stub.ServerCalls.asyncUnimplementedUnaryCall(getGetAccountStatsMethod(), responseObserver);
    }

    /**
     */
    public void getUsersInvitedByMe(fennelin.api.circle.v1.GetUsersInvitedByMeRequest request,
        io.grpc.stub.StreamObserver<fennelin.api.circle.v1.GetUsersInvitedByMeResponse> responseObserver) {
      // Default for id 7, answering UNIMPLEMENTED.
      io.grpc.stub.ServerCalls.asyncUnimplementedUnaryCall(getGetUsersInvitedByMeMethod(), responseObserver);
    }

    /**
     */
    public void getMyInviteCodes(fennelin.api.circle.v1.GetMyInviteCodesRequest request,
        io.grpc.stub.StreamObserver<fennelin.api.circle.v1.GetMyInviteCodesResponse> responseObserver) {
      // Default for id 8, answering UNIMPLEMENTED.
      io.grpc.stub.ServerCalls.asyncUnimplementedUnaryCall(getGetMyInviteCodesMethod(), responseObserver);
    }

    /**
     */
    public void validateInviteCode(fennelin.api.circle.v1.ValidateInviteCodeRequest request,
        io.grpc.stub.StreamObserver<fennelin.api.circle.v1.ValidateInviteCodeResponse> responseObserver) {
      // Default for id 9, answering UNIMPLEMENTED.
      io.grpc.stub.ServerCalls.asyncUnimplementedUnaryCall(getValidateInviteCodeMethod(), responseObserver);
    }

    /**
     */
    public void getUnlockCircleTotalCount(fennelin.api.circle.v1.GetUnlockCircleTotalCountRequest request,
        io.grpc.stub.StreamObserver<fennelin.api.circle.v1.GetUnlockCircleTotalCountResponse> responseObserver) {
      // Default for id 10, answering UNIMPLEMENTED.
      io.grpc.stub.ServerCalls.asyncUnimplementedUnaryCall(getGetUnlockCircleTotalCountMethod(), responseObserver);
    }

    /**
     */
    public void createNewPost(fennelin.api.circle.v1.CreateNewPostRequest request,
        io.grpc.stub.StreamObserver<fennelin.api.circle.v1.CreateNewPostResponse> responseObserver) {
      // Default for id 11, answering UNIMPLEMENTED.
      io.grpc.stub.ServerCalls.asyncUnimplementedUnaryCall(getCreateNewPostMethod(), responseObserver);
    }

    /**
     */
    public void updatePost(fennelin.api.circle.v1.UpdatePostRequest request,
        io.grpc.stub.StreamObserver<fennelin.api.circle.v1.UpdatePostResponse> responseObserver) {
      // Default for id 12, answering UNIMPLEMENTED.
      io.grpc.stub.ServerCalls.asyncUnimplementedUnaryCall(getUpdatePostMethod(), responseObserver);
    }

    /**
     */
    public void deletePost(fennelin.api.circle.v1.DeletePostRequest request,
        io.grpc.stub.StreamObserver<fennelin.api.circle.v1.DeletePostResponse> responseObserver) {
      // Default for id 13, answering UNIMPLEMENTED.
      io.grpc.stub.ServerCalls.asyncUnimplementedUnaryCall(getDeletePostMethod(), responseObserver);
    }

    /**
     */
    public void getPostDetail(fennelin.api.circle.v1.GetPostDetailRequest request,
        io.grpc.stub.StreamObserver<fennelin.api.circle.v1.GetPostDetailResponse> responseObserver) {
      // Default for id 14, answering UNIMPLEMENTED.
      io.grpc.stub.ServerCalls.asyncUnimplementedUnaryCall(getGetPostDetailMethod(), responseObserver);
    }

    /**
     */
    public void getPosts(fennelin.api.circle.v1.GetPostsRequest request,
        io.grpc.stub.StreamObserver<fennelin.api.circle.v1.GetPostsResponse> responseObserver) {
      // Default for id 15, answering UNIMPLEMENTED.
      io.grpc.stub.ServerCalls.asyncUnimplementedUnaryCall(getGetPostsMethod(), responseObserver);
    }

    /**
     */
    public void getTopicPosts(fennelin.api.circle.v1.GetTopicPostsRequest request,
        io.grpc.stub.StreamObserver<fennelin.api.circle.v1.GetTopicPostsResponse> responseObserver) {
      // Default for id 16, answering UNIMPLEMENTED.
      io.grpc.stub.ServerCalls.asyncUnimplementedUnaryCall(getGetTopicPostsMethod(), responseObserver);
    }

    /**
     */
    public void getExplorePosts(fennelin.api.circle.v1.GetExplorePostsRequest request,
        io.grpc.stub.StreamObserver<fennelin.api.circle.v1.GetExplorePostsResponse> responseObserver) {
      // Default for id 17, answering UNIMPLEMENTED.
      io.grpc.stub.ServerCalls.asyncUnimplementedUnaryCall(getGetExplorePostsMethod(), responseObserver);
    }

    /**
     */
    public void getFollowPosts(fennelin.api.circle.v1.GetFollowPostsRequest request,
        io.grpc.stub.StreamObserver<fennelin.api.circle.v1.GetFollowPostsResponse> responseObserver) {
      // Default for id 18, answering UNIMPLEMENTED.
      io.grpc.stub.ServerCalls.asyncUnimplementedUnaryCall(getGetFollowPostsMethod(), responseObserver);
    }

    /**
     */
    public void createNewComment(fennelin.api.circle.v1.CreateNewCommentRequest request,
        io.grpc.stub.StreamObserver<fennelin.api.circle.v1.CreateNewCommentResponse> responseObserver) {
      // Default for id 19, answering UNIMPLEMENTED.
      io.grpc.stub.ServerCalls.asyncUnimplementedUnaryCall(getCreateNewCommentMethod(), responseObserver);
    }

    /**
     */
    public void deleteComment(fennelin.api.circle.v1.DeleteCommentRequest request,
        io.grpc.stub.StreamObserver<fennelin.api.circle.v1.DeleteCommentResponse> responseObserver) {
      // Default for id 20, answering UNIMPLEMENTED.
      io.grpc.stub.ServerCalls.asyncUnimplementedUnaryCall(getDeleteCommentMethod(), responseObserver);
    }

    /**
     */
    public void getComments(fennelin.api.circle.v1.GetCommentsRequest request,
        io.grpc.stub.StreamObserver<fennelin.api.circle.v1.GetCommentsResponse> responseObserver) {
      // Default for id 21, answering UNIMPLEMENTED.
      io.grpc.stub.ServerCalls.asyncUnimplementedUnaryCall(getGetCommentsMethod(), responseObserver);
    }

    /**
     */
    public void createNewLike(fennelin.api.circle.v1.CreateNewLikeRequest request,
        io.grpc.stub.StreamObserver<fennelin.api.circle.v1.CreateNewLikeResponse> responseObserver) {
      // Default for id 22, answering UNIMPLEMENTED.
      io.grpc.stub.ServerCalls.asyncUnimplementedUnaryCall(getCreateNewLikeMethod(), responseObserver);
    }

    /**
     */
    public void cancelLike(fennelin.api.circle.v1.CancelLikeRequest request,
        io.grpc.stub.StreamObserver<fennelin.api.circle.v1.CancelLikeResponse> responseObserver) {
      // Default for id 23, answering UNIMPLEMENTED.
      io.grpc.stub.ServerCalls.asyncUnimplementedUnaryCall(getCancelLikeMethod(), responseObserver);
    }

    /**
     */
    public void createNewTopic(fennelin.api.circle.v1.CreateNewTopicRequest request,
        io.grpc.stub.StreamObserver<fennelin.api.circle.v1.CreateNewTopicResponse> responseObserver) {
      // Default for id 24, answering UNIMPLEMENTED.
      io.grpc.stub.ServerCalls.asyncUnimplementedUnaryCall(getCreateNewTopicMethod(), responseObserver);
    }

    /**
     */
    public void searchTopic(fennelin.api.circle.v1.SearchTopicRequest request,
        io.grpc.stub.StreamObserver<fennelin.api.circle.v1.SearchTopicResponse> responseObserver) {
      // Default for id 25, answering UNIMPLEMENTED.
      io.grpc.stub.ServerCalls.asyncUnimplementedUnaryCall(getSearchTopicMethod(), responseObserver);
    }

    /**
     */
    public void getRecommendedTopics(fennelin.api.circle.v1.GetRecommendedTopicsRequest request,
        io.grpc.stub.StreamObserver<fennelin.api.circle.v1.GetRecommendedTopicsResponse> responseObserver) {
      // Default for id 26, answering UNIMPLEMENTED.
      io.grpc.stub.ServerCalls.asyncUnimplementedUnaryCall(getGetRecommendedTopicsMethod(), responseObserver);
    }

    /**
     */
    public void follow(fennelin.api.circle.v1.FollowRequest request,
        io.grpc.stub.StreamObserver<fennelin.api.circle.v1.FollowResponse> responseObserver) {
      // Default for id 27, answering UNIMPLEMENTED.
      io.grpc.stub.ServerCalls.asyncUnimplementedUnaryCall(getFollowMethod(), responseObserver);
    }

    /**
     */
    public void unFollow(fennelin.api.circle.v1.UnFollowRequest request,
        io.grpc.stub.StreamObserver<fennelin.api.circle.v1.UnFollowResponse> responseObserver) {
      // Default for id 28, answering UNIMPLEMENTED.
      io.grpc.stub.ServerCalls.asyncUnimplementedUnaryCall(getUnFollowMethod(), responseObserver);
    }

    /**
     */
    public void getFollowings(fennelin.api.circle.v1.GetFollowingsRequest request,
        io.grpc.stub.StreamObserver<fennelin.api.circle.v1.GetFollowingsResponse> responseObserver) {
      // Default for id 29, answering UNIMPLEMENTED.
      io.grpc.stub.ServerCalls.asyncUnimplementedUnaryCall(getGetFollowingsMethod(), responseObserver);
    }

    /**
     */
    public void getFollowers(fennelin.api.circle.v1.GetFollowersRequest request,
        io.grpc.stub.StreamObserver<fennelin.api.circle.v1.GetFollowersResponse> responseObserver) {
      // Default for id 30, answering UNIMPLEMENTED.
      io.grpc.stub.ServerCalls.asyncUnimplementedUnaryCall(getGetFollowersMethod(), responseObserver);
    }

    /**
     */
    public void accountFollowStatus(fennelin.api.circle.v1.AccountFollowStatusRequest request,
        io.grpc.stub.StreamObserver<fennelin.api.circle.v1.AccountFollowStatusResponse> responseObserver) {
      // Default for id 31, answering UNIMPLEMENTED.
      io.grpc.stub.ServerCalls.asyncUnimplementedUnaryCall(getAccountFollowStatusMethod(), responseObserver);
    }

    /**
     */
    public void reportNotInterested(fennelin.api.circle.v1.ReportNotInterestedRequest request,
        io.grpc.stub.StreamObserver<fennelin.api.circle.v1.ReportNotInterestedResponse> responseObserver) {
      // Default for id 32, answering UNIMPLEMENTED.
      io.grpc.stub.ServerCalls.asyncUnimplementedUnaryCall(getReportNotInterestedMethod(), responseObserver);
    }

    /**
     */
    public void reportPost(fennelin.api.circle.v1.ReportPostRequest request,
        io.grpc.stub.StreamObserver<fennelin.api.circle.v1.ReportPostResponse> responseObserver) {
      // Default for id 33, answering UNIMPLEMENTED.
      io.grpc.stub.ServerCalls.asyncUnimplementedUnaryCall(getReportPostMethod(), responseObserver);
    }

    /**
     */
    public void getPicturesUploadURL(fennelin.api.circle.v1.GetPicturesUploadURLRequest request,
        io.grpc.stub.StreamObserver<fennelin.api.circle.v1.GetPicturesUploadURLResponse> responseObserver) {
      // Default for id 34, answering UNIMPLEMENTED.
      io.grpc.stub.ServerCalls.asyncUnimplementedUnaryCall(getGetPicturesUploadURLMethod(), responseObserver);
    }

    /**
     */
    public void getPicturesURL(fennelin.api.circle.v1.GetPicturesURLRequest request,
        io.grpc.stub.StreamObserver<fennelin.api.circle.v1.GetPicturesURLResponse> responseObserver) {
      // Default for id 35, answering UNIMPLEMENTED.
      io.grpc.stub.ServerCalls.asyncUnimplementedUnaryCall(getGetPicturesURLMethod(), responseObserver);
    }

    /**
     */
    public void updateReadNotificationTime(fennelin.api.circle.v1.UpdateReadNotificationTimeRequest request,
        io.grpc.stub.StreamObserver<fennelin.api.circle.v1.UpdateReadNotificationTimeResponse> responseObserver) {
      // Default for id 36, answering UNIMPLEMENTED.
      io.grpc.stub.ServerCalls.asyncUnimplementedUnaryCall(getUpdateReadNotificationTimeMethod(), responseObserver);
    }

    /**
     */
    public void getUnreadNotificationCounts(fennelin.api.circle.v1.GetUnreadNotificationCountsRequest request,
        io.grpc.stub.StreamObserver<fennelin.api.circle.v1.GetUnreadNotificationCountsResponse> responseObserver) {
      // Default for id 37, answering UNIMPLEMENTED.
      io.grpc.stub.ServerCalls.asyncUnimplementedUnaryCall(getGetUnreadNotificationCountsMethod(), responseObserver);
    }

    /**
     */
    public void getNotificationLikes(fennelin.api.circle.v1.GetNotificationLikesRequest request,
        io.grpc.stub.StreamObserver<fennelin.api.circle.v1.GetNotificationLikesResponse> responseObserver) {
      // Default for id 38, answering UNIMPLEMENTED.
      io.grpc.stub.ServerCalls.asyncUnimplementedUnaryCall(getGetNotificationLikesMethod(), responseObserver);
    }

    /**
     */
    public void getNotificationComments(fennelin.api.circle.v1.GetNotificationCommentsRequest request,
        io.grpc.stub.StreamObserver<fennelin.api.circle.v1.GetNotificationCommentsResponse> responseObserver) {
      // Default for id 39, answering UNIMPLEMENTED.
      io.grpc.stub.ServerCalls.asyncUnimplementedUnaryCall(getGetNotificationCommentsMethod(), responseObserver);
    }

    /**
     */
    public void getNotificationFollowers(fennelin.api.circle.v1.GetNotificationFollowersRequest request,
        io.grpc.stub.StreamObserver<fennelin.api.circle.v1.GetNotificationFollowersResponse> responseObserver) {
      // Default for id 40, answering UNIMPLEMENTED.
      io.grpc.stub.ServerCalls.asyncUnimplementedUnaryCall(getGetNotificationFollowersMethod(), responseObserver);
    }

    /**
     */
    public void reportPostsShow(fennelin.api.circle.v1.ReportPostsShowRequest request,
        io.grpc.stub.StreamObserver<fennelin.api.circle.v1.ReportPostsShowResponse> responseObserver) {
      // Default for id 41, answering UNIMPLEMENTED.
      io.grpc.stub.ServerCalls.asyncUnimplementedUnaryCall(getReportPostsShowMethod(), responseObserver);
    }

    /**
     */
    public void reportPostsView(fennelin.api.circle.v1.ReportPostsViewRequest request,
        io.grpc.stub.StreamObserver<fennelin.api.circle.v1.ReportPostsViewResponse> responseObserver) {
      // Default for id 42, answering UNIMPLEMENTED.
      io.grpc.stub.ServerCalls.asyncUnimplementedUnaryCall(getReportPostsViewMethod(), responseObserver);
    }

    /**
     */
    public void getReportPostReason(fennelin.api.circle.v1.GetReportPostReasonRequest request,
        io.grpc.stub.StreamObserver<fennelin.api.circle.v1.GetReportPostReasonResponse> responseObserver) {
      // Default for id 43, answering UNIMPLEMENTED.
      io.grpc.stub.ServerCalls.asyncUnimplementedUnaryCall(getGetReportPostReasonMethod(), responseObserver);
    }

    /**
     */
    public void getExploreTags(fennelin.api.circle.v1.GetExploreTagsRequest request,
        io.grpc.stub.StreamObserver<fennelin.api.circle.v1.GetExploreTagsResponse> responseObserver) {
      // Default for id 44, answering UNIMPLEMENTED.
      io.grpc.stub.ServerCalls.asyncUnimplementedUnaryCall(getGetExploreTagsMethod(), responseObserver);
    }

    /**
     */
    public void getUserCircle(fennelin.api.circle.v1.GetUserCircleRequest request,
        io.grpc.stub.StreamObserver<fennelin.api.circle.v1.GetUserCircleResponse> responseObserver) {
      // Default for id 45, answering UNIMPLEMENTED.
      io.grpc.stub.ServerCalls.asyncUnimplementedUnaryCall(getGetUserCircleMethod(), responseObserver);
    }

    /**
     */
    public void getRecommendedCircleUser(fennelin.api.circle.v1.GetRecommendedCircleUserRequest request,
        io.grpc.stub.StreamObserver<fennelin.api.circle.v1.GetRecommendedCircleUserResponse> responseObserver) {
      // Default for id 46, answering UNIMPLEMENTED.
      io.grpc.stub.ServerCalls.asyncUnimplementedUnaryCall(getGetRecommendedCircleUserMethod(), responseObserver);
    }

    /**
     */
    public void unlockCircle(fennelin.api.circle.v1.UnlockCircleRequest request,
        io.grpc.stub.StreamObserver<fennelin.api.circle.v1.UnlockCircleResponse> responseObserver) {
      // Default for id 47, answering UNIMPLEMENTED.
      io.grpc.stub.ServerCalls.asyncUnimplementedUnaryCall(getUnlockCircleMethod(), responseObserver);
    }

    /**
     */
    public void getRecentPostUpdatedUserFromUserIDs(fennelin.api.circle.v1.GetRecentPostUpdatedUserFromUserIDsRequest request,
        io.grpc.stub.StreamObserver<fennelin.api.circle.v1.GetRecentPostUpdatedUserFromUserIDsResponse> responseObserver) {
      // Default for id 48, answering UNIMPLEMENTED.
      io.grpc.stub.ServerCalls.asyncUnimplementedUnaryCall(getGetRecentPostUpdatedUserFromUserIDsMethod(), responseObserver);
    }

    /**
     */
    public void createPostPictureTag(fennelin.api.circle.v1.CreatePostPictureTagRequest request,
        io.grpc.stub.StreamObserver<fennelin.api.circle.v1.CreatePostPictureTagResponse> responseObserver) {
      // Default for id 49, answering UNIMPLEMENTED.
      io.grpc.stub.ServerCalls.asyncUnimplementedUnaryCall(getCreatePostPictureTagMethod(), responseObserver);
    }

    /**
     */
    public void searchPostPictureTags(fennelin.api.circle.v1.SearchPostPictureTagsRequest request,
        io.grpc.stub.StreamObserver<fennelin.api.circle.v1.SearchPostPictureTagsResponse> responseObserver) {
      // Default for id 50, answering UNIMPLEMENTED.
      io.grpc.stub.ServerCalls.asyncUnimplementedUnaryCall(getSearchPostPictureTagsMethod(), responseObserver);
    }

    /**
     */
    public void getCommentContext(fennelin.api.circle.v1.GetCommentContextRequest request,
        io.grpc.stub.StreamObserver<fennelin.api.circle.v1.GetCommentContextResponse> responseObserver) {
      // Default for id 51, answering UNIMPLEMENTED.
      io.grpc.stub.ServerCalls.asyncUnimplementedUnaryCall(getGetCommentContextMethod(), responseObserver);
    }

    /**
     */
    public void getPostsFromLocation(fennelin.api.circle.v1.GetPostsFromLocationRequest request,
        io.grpc.stub.StreamObserver<fennelin.api.circle.v1.GetPostsFromLocationResponse> responseObserver) {
      // Default for id 52, answering UNIMPLEMENTED.
      io.grpc.stub.ServerCalls.asyncUnimplementedUnaryCall(getGetPostsFromLocationMethod(), responseObserver);
    }

    /**
     */
    public void getVideoUploadURL(fennelin.api.circle.v1.GetVideoUploadURLRequest request,
        io.grpc.stub.StreamObserver<fennelin.api.circle.v1.GetVideoUploadURLResponse> responseObserver) {
      // Default for id 53, answering UNIMPLEMENTED.
      io.grpc.stub.ServerCalls.asyncUnimplementedUnaryCall(getGetVideoUploadURLMethod(), responseObserver);
    }

    /**
     */
    public void createMultipartUpload(fennelin.api.circle.v1.CreateMultipartUploadRequest request,
        io.grpc.stub.StreamObserver<fennelin.api.circle.v1.CreateMultipartUploadResponse> responseObserver) {
      // Default for id 54, answering UNIMPLEMENTED.
      io.grpc.stub.ServerCalls.asyncUnimplementedUnaryCall(getCreateMultipartUploadMethod(), responseObserver);
    }

    /**
     */
    public void getVideoPartUploadURL(fennelin.api.circle.v1.GetVideoPartUploadURLRequest request,
        io.grpc.stub.StreamObserver<fennelin.api.circle.v1.GetVideoPartUploadURLResponse> responseObserver) {
      // Default for id 55, answering UNIMPLEMENTED.
      io.grpc.stub.ServerCalls.asyncUnimplementedUnaryCall(getGetVideoPartUploadURLMethod(), responseObserver);
    }

    /**
     */
    public void completeVideoPartUpload(fennelin.api.circle.v1.CompleteVideoPartUploadRequest request,
        io.grpc.stub.StreamObserver<fennelin.api.circle.v1.CompleteVideoPartUploadResponse> responseObserver) {
      // Default for id 56, the last in this group; ids 57 to 60 have their defaults at the top of
      // the class.
      io.grpc.stub.ServerCalls.asyncUnimplementedUnaryCall(getCompleteVideoPartUploadMethod(), responseObserver);
    }
  }

  /**
   */
  public static final class CircleServiceFutureStub extends io.grpc.stub.AbstractFutureStub<CircleServiceFutureStub> {
    /**
     * Private; callers get this stub from newFutureStub, and copies with new options from build.
     */
    private CircleServiceFutureStub(
        io.grpc.Channel channel, io.grpc.CallOptions callOptions) {
      super(channel, callOptions);
    }

    /**
     * Used by the with... methods to return a copy of the future stub carrying changed options.
     */
    @java.lang.Override
    protected CircleServiceFutureStub build(
        io.grpc.Channel channel, io.grpc.CallOptions callOptions) {
      return new CircleServiceFutureStub(channel, callOptions);
    }

    /**
     */
    public com.google.common.util.concurrent.ListenableFuture<fennelin.api.circle.v1.GetCurrentAccountResponse> getCurrentAccount(
        fennelin.api.circle.v1.GetCurrentAccountRequest request) {
      // Returns a ListenableFuture at once. It completes with GetCurrentAccountResponse, or fails
      // with StatusRuntimeException carrying the status.
      return io.grpc.stub.ClientCalls.futureUnaryCall(
          getChannel().newCall(getGetCurrentAccountMethod(), getCallOptions()), request);
    }

    /**
     */
    public com.google.common.util.concurrent.ListenableFuture<fennelin.api.circle.v1.SendEmailOTPResponse> sendEmailOTP(
        fennelin.api.circle.v1.SendEmailOTPRequest request) {
      // Cancelling the returned future cancels the RPC.
      return io.grpc.stub.ClientCalls.futureUnaryCall(
          getChannel().newCall(getSendEmailOTPMethod(), getCallOptions()), request);
    }

    /**
     */
    public com.google.common.util.concurrent.ListenableFuture<fennelin.api.circle.v1.VerifyEmailOTPResponse> verifyEmailOTP(
        fennelin.api.circle.v1.VerifyEmailOTPRequest request) {
      // Each call creates a new ClientCall, since one ClientCall carries a single RPC.
      return io.grpc.stub.ClientCalls.futureUnaryCall(
          getChannel().newCall(getVerifyEmailOTPMethod(), getCallOptions()), request);
    }

    /**
     */
    public com.google.common.util.concurrent.ListenableFuture<fennelin.api.circle.v1.CreateNewAccountResponse> createNewAccount(
        fennelin.api.circle.v1.CreateNewAccountRequest request) {
      // The future fails with DEADLINE_EXCEEDED if this stub's deadline passes before the reply
      // arrives.
      return io.grpc.stub.ClientCalls.futureUnaryCall(
          getChannel().newCall(getCreateNewAccountMethod(), getCallOptions()), request);
    }

    /**
     */
    public com.google.common.util.concurrent.ListenableFuture<fennelin.api.circle.v1.UpdateAccountInfoResponse> updateAccountInfo(
        fennelin.api.circle.v1.UpdateAccountInfoRequest request) {
      // Calling get() on the future blocks, like the blocking stub, while listeners run without
      // holding a thread.
      return io.grpc.stub.ClientCalls.futureUnaryCall(
          getChannel().newCall(getUpdateAccountInfoMethod(), getCallOptions()), request);
    }

    /**
     */
    public com.google.common.util.concurrent.ListenableFuture<fennelin.api.circle.v1.GetAccountInfoResponse> getAccountInfo(
        fennelin.api.circle.v1.GetAccountInfoRequest request) {
      // Handler 5 on the server side.
      return io.grpc.stub.ClientCalls.futureUnaryCall(
          getChannel().newCall(getGetAccountInfoMethod(), getCallOptions()), request);
    }

    /**
     */
    public com.google.common.util.concurrent.ListenableFuture<fennelin.api.circle.v1.GetAccountStatsResponse> getAccountStats(
        fennelin.api.circle.v1.GetAccountStatsRequest request) {
      // Handler 6 on the server side.
      return io.grpc.stub.ClientCalls.futureUnaryCall(
          getChannel().newCall(getGetAccountStatsMethod(), getCallOptions()), request);
    }

    /**
     */
    public com.google.common.util.concurrent.ListenableFuture<fennelin.api.circle.v1.GetUsersInvitedByMeResponse> getUsersInvitedByMe(
        fennelin.api.circle.v1.GetUsersInvitedByMeRequest request) {
      // Handler 7 on the server side.
      return io.grpc.stub.ClientCalls.futureUnaryCall(
          getChannel().newCall(getGetUsersInvitedByMeMethod(), getCallOptions()), request);
    }

    /**
     */
    public com.google.common.util.concurrent.ListenableFuture<fennelin.api.circle.v1.GetMyInviteCodesResponse> getMyInviteCodes(
        fennelin.api.circle.v1.GetMyInviteCodesRequest request) {
      // Handler 8 on the server side.
      return io.grpc.stub.ClientCalls.futureUnaryCall(
          getChannel().newCall(getGetMyInviteCodesMethod(), getCallOptions()), request);
    }

    /**
     */
    public com.google.common.util.concurrent.ListenableFuture<fennelin.api.circle.v1.ValidateInviteCodeResponse> validateInviteCode(
        fennelin.api.circle.v1.ValidateInviteCodeRequest request) {
      // Handler 9 on the server side.
      return io.grpc.stub.ClientCalls.futureUnaryCall(
          getChannel().newCall(getValidateInviteCodeMethod(), getCallOptions()), request);
    }

    /**
     */
    public com.google.common.util.concurrent.ListenableFuture<fennelin.api.circle.v1.GetUnlockCircleTotalCountResponse> getUnlockCircleTotalCount(
        fennelin.api.circle.v1.GetUnlockCircleTotalCountRequest request) {
      // Handler 10 on the server side.
      return io.grpc.stub.ClientCalls.futureUnaryCall(
          getChannel().newCall(getGetUnlockCircleTotalCountMethod(), getCallOptions()), request);
    }

    /**
     */
    public com.google.common.util.concurrent.ListenableFuture<fennelin.api.circle.v1.CreateNewPostResponse> createNewPost(
        fennelin.api.circle.v1.CreateNewPostRequest request) {
      // Handler 11 on the server side.
      return io.grpc.stub.ClientCalls.futureUnaryCall(
          getChannel().newCall(getCreateNewPostMethod(), getCallOptions()), request);
    }

    /**
     */
    public com.google.common.util.concurrent.ListenableFuture<fennelin.api.circle.v1.UpdatePostResponse> updatePost(
        fennelin.api.circle.v1.UpdatePostRequest request) {
      // Handler 12 on the server side.
      return io.grpc.stub.ClientCalls.futureUnaryCall(
          getChannel().newCall(getUpdatePostMethod(), getCallOptions()), request);
    }

    /**
     */
    public com.google.common.util.concurrent.ListenableFuture<fennelin.api.circle.v1.DeletePostResponse> deletePost(
        fennelin.api.circle.v1.DeletePostRequest request) {
      // Handler 13 on the server side.
      return io.grpc.stub.ClientCalls.futureUnaryCall(
          getChannel().newCall(getDeletePostMethod(), getCallOptions()), request);
    }

    /**
     */
    public com.google.common.util.concurrent.ListenableFuture<fennelin.api.circle.v1.GetPostDetailResponse> getPostDetail(
        fennelin.api.circle.v1.GetPostDetailRequest request) {
      // Handler 14 on the server side.
      return io.grpc.stub.ClientCalls.futureUnaryCall(
          getChannel().newCall(getGetPostDetailMethod(), getCallOptions()), request);
    }

    /**
     */
    public com.google.common.util.concurrent.ListenableFuture<fennelin.api.circle.v1.GetPostsResponse> getPosts(
        fennelin.api.circle.v1.GetPostsRequest request) {
      // Handler 15 on the server side.
      return io.grpc.stub.ClientCalls.futureUnaryCall(
          getChannel().newCall(getGetPostsMethod(), getCallOptions()), request);
    }

    /**
     */
    public com.google.common.util.concurrent.ListenableFuture<fennelin.api.circle.v1.GetTopicPostsResponse> getTopicPosts(
        fennelin.api.circle.v1.GetTopicPostsRequest request) {
      // Handler 16 on the server side.
      return io.grpc.stub.ClientCalls.futureUnaryCall(
          getChannel().newCall(getGetTopicPostsMethod(), getCallOptions()), request);
    }

    /**
     */
    public com.google.common.util.concurrent.ListenableFuture<fennelin.api.circle.v1.GetExplorePostsResponse> getExplorePosts(
        fennelin.api.circle.v1.GetExplorePostsRequest request) {
      // Handler 17 on the server side.
      return io.grpc.stub.ClientCalls.futureUnaryCall(
          getChannel().newCall(getGetExplorePostsMethod(), getCallOptions()), request);
    }

    /**
     */
    public com.google.common.util.concurrent.ListenableFuture<fennelin.api.circle.v1.GetFollowPostsResponse> getFollowPosts(
        fennelin.api.circle.v1.GetFollowPostsRequest request) {
      // Handler 18 on the server side.
      return io.grpc.stub.ClientCalls.futureUnaryCall(
          getChannel().newCall(getGetFollowPostsMethod(), getCallOptions()), request);
    }

    /**
     */
    public com.google.common.util.concurrent.ListenableFuture<fennelin.api.circle.v1.CreateNewCommentResponse> createNewComment(
        fennelin.api.circle.v1.CreateNewCommentRequest request) {
      // Handler 19 on the server side.
      return io.grpc.stub.ClientCalls.futureUnaryCall(
          getChannel().newCall(getCreateNewCommentMethod(), getCallOptions()), request);
    }

    /**
     */
    public com.google.common.util.concurrent.ListenableFuture<fennelin.api.circle.v1.DeleteCommentResponse> deleteComment(
        fennelin.api.circle.v1.DeleteCommentRequest request) {
      // Handler 20 on the server side.
      return io.grpc.stub.ClientCalls.futureUnaryCall(
          getChannel().newCall(getDeleteCommentMethod(), getCallOptions()), request);
    }

    /**
     */
    public com.google.common.util.concurrent.ListenableFuture<fennelin.api.circle.v1.GetCommentsResponse> getComments(
        fennelin.api.circle.v1.GetCommentsRequest request) {
      // Handler 21 on the server side.
      return io.grpc.stub.ClientCalls.futureUnaryCall(
          getChannel().newCall(getGetCommentsMethod(), getCallOptions()), request);
    }

    /**
     */
    public com.google.common.util.concurrent.ListenableFuture<fennelin.api.circle.v1.CreateNewLikeResponse> createNewLike(
        fennelin.api.circle.v1.CreateNewLikeRequest request) {
      // Handler 22 on the server side.
      return io.grpc.stub.ClientCalls.futureUnaryCall(
          getChannel().newCall(getCreateNewLikeMethod(), getCallOptions()), request);
    }

    /**
     */
    public com.google.common.util.concurrent.ListenableFuture<fennelin.api.circle.v1.CancelLikeResponse> cancelLike(
        fennelin.api.circle.v1.CancelLikeRequest request) {
      // Handler 23 on the server side.
      return io.grpc.stub.ClientCalls.futureUnaryCall(
          getChannel().newCall(getCancelLikeMethod(), getCallOptions()), request);
    }

    /**
     */
    public com.google.common.util.concurrent.ListenableFuture<fennelin.api.circle.v1.CreateNewTopicResponse> createNewTopic(
        fennelin.api.circle.v1.CreateNewTopicRequest request) {
      // Handler 24 on the server side.
      return io.grpc.stub.ClientCalls.futureUnaryCall(
          getChannel().newCall(getCreateNewTopicMethod(), getCallOptions()), request);
    }

    /**
     */
    public com.google.common.util.concurrent.ListenableFuture<fennelin.api.circle.v1.SearchTopicResponse> searchTopic(
        fennelin.api.circle.v1.SearchTopicRequest request) {
      // Handler 25 on the server side.
      return io.grpc.stub.ClientCalls.futureUnaryCall(
          getChannel().newCall(getSearchTopicMethod(), getCallOptions()), request);
    }

    /**
     */
    public com.google.common.util.concurrent.ListenableFuture<fennelin.api.circle.v1.GetRecommendedTopicsResponse> getRecommendedTopics(
        fennelin.api.circle.v1.GetRecommendedTopicsRequest request) {
      // Handler 26 on the server side.
      return io.grpc.stub.ClientCalls.futureUnaryCall(
          getChannel().newCall(getGetRecommendedTopicsMethod(), getCallOptions()), request);
    }

    /**
     */
    public com.google.common.util.concurrent.ListenableFuture<fennelin.api.circle.v1.FollowResponse> follow(
        fennelin.api.circle.v1.FollowRequest request) {
      // Handler 27 on the server side.
      return io.grpc.stub.ClientCalls.futureUnaryCall(
          getChannel().newCall(getFollowMethod(), getCallOptions()), request);
    }

    /**
     */
    public com.google.common.util.concurrent.ListenableFuture<fennelin.api.circle.v1.UnFollowResponse> unFollow(
        fennelin.api.circle.v1.UnFollowRequest request) {
      // Handler 28 on the server side.
      return io.grpc.stub.ClientCalls.futureUnaryCall(
          getChannel().newCall(getUnFollowMethod(), getCallOptions()), request);
    }

    /**
     */
    public com.google.common.util.concurrent.ListenableFuture<fennelin.api.circle.v1.GetFollowingsResponse> getFollowings(
        fennelin.api.circle.v1.GetFollowingsRequest request) {
      // Handler 29 on the server side.
      return io.grpc.stub.ClientCalls.futureUnaryCall(
          getChannel().newCall(getGetFollowingsMethod(), getCallOptions()), request);
    }

    /**
     */
    public com.google.common.util.concurrent.ListenableFuture<fennelin.api.circle.v1.GetFollowersResponse> getFollowers(
        fennelin.api.circle.v1.GetFollowersRequest request) {
      // Handler 30 on the server side.
      return io.grpc.stub.ClientCalls.futureUnaryCall(
          getChannel().newCall(getGetFollowersMethod(), getCallOptions()), request);
    }

    /**
     */
    public com.google.common.util.concurrent.ListenableFuture<fennelin.api.circle.v1.AccountFollowStatusResponse> accountFollowStatus(
        fennelin.api.circle.v1.AccountFollowStatusRequest request) {
      // Handler 31 on the server side.
      return io.grpc.stub.ClientCalls.futureUnaryCall(
          getChannel().newCall(getAccountFollowStatusMethod(), getCallOptions()), request);
    }

    /**
     */
    public com.google.common.util.concurrent.ListenableFuture<fennelin.api.circle.v1.ReportNotInterestedResponse> reportNotInterested(
        fennelin.api.circle.v1.ReportNotInterestedRequest request) {
      // Handler 32 on the server side.
      return io.grpc.stub.ClientCalls.futureUnaryCall(
          getChannel().newCall(getReportNotInterestedMethod(), getCallOptions()), request);
    }

    /**
     */
    public com.google.common.util.concurrent.ListenableFuture<fennelin.api.circle.v1.ReportPostResponse> reportPost(
        fennelin.api.circle.v1.ReportPostRequest request) {
      // Handler 33 on the server side.
      return io.grpc.stub.ClientCalls.futureUnaryCall(
          getChannel().newCall(getReportPostMethod(), getCallOptions()), request);
    }

    /**
     */
    public com.google.common.util.concurrent.ListenableFuture<fennelin.api.circle.v1.GetPicturesUploadURLResponse> getPicturesUploadURL(
        fennelin.api.circle.v1.GetPicturesUploadURLRequest request) {
      // Handler 34 on the server side.
      return io.grpc.stub.ClientCalls.futureUnaryCall(
          getChannel().newCall(getGetPicturesUploadURLMethod(), getCallOptions()), request);
    }

    /**
     */
    public com.google.common.util.concurrent.ListenableFuture<fennelin.api.circle.v1.GetPicturesURLResponse> getPicturesURL(
        fennelin.api.circle.v1.GetPicturesURLRequest request) {
      // Handler 35 on the server side.
      return io.grpc.stub.ClientCalls.futureUnaryCall(
          getChannel().newCall(getGetPicturesURLMethod(), getCallOptions()), request);
    }

    /**
     */
    public com.google.common.util.concurrent.ListenableFuture<fennelin.api.circle.v1.UpdateReadNotificationTimeResponse> updateReadNotificationTime(
        fennelin.api.circle.v1.UpdateReadNotificationTimeRequest request) {
      // Handler 36 on the server side.
      return io.grpc.stub.ClientCalls.futureUnaryCall(
          getChannel().newCall(getUpdateReadNotificationTimeMethod(), getCallOptions()), request);
    }

    /**
     */
    public com.google.common.util.concurrent.ListenableFuture<fennelin.api.circle.v1.GetUnreadNotificationCountsResponse> getUnreadNotificationCounts(
        fennelin.api.circle.v1.GetUnreadNotificationCountsRequest request) {
      // Handler 37 on the server side.
      return io.grpc.stub.ClientCalls.futureUnaryCall(
          getChannel().newCall(getGetUnreadNotificationCountsMethod(), getCallOptions()), request);
    }

    /**
     */
    public com.google.common.util.concurrent.ListenableFuture<fennelin.api.circle.v1.GetNotificationLikesResponse> getNotificationLikes(
        fennelin.api.circle.v1.GetNotificationLikesRequest request) {
      // Handler 38 on the server side.
      return io.grpc.stub.ClientCalls.futureUnaryCall(
          getChannel().newCall(getGetNotificationLikesMethod(), getCallOptions()), request);
    }

    /**
     */
    public com.google.common.util.concurrent.ListenableFuture<fennelin.api.circle.v1.GetNotificationCommentsResponse> getNotificationComments(
        fennelin.api.circle.v1.GetNotificationCommentsRequest request) {
      // Handler 39 on the server side.
      return io.grpc.stub.ClientCalls.futureUnaryCall(
          getChannel().newCall(getGetNotificationCommentsMethod(), getCallOptions()), request);
    }

    /**
     */
    public com.google.common.util.concurrent.ListenableFuture<fennelin.api.circle.v1.GetNotificationFollowersResponse> getNotificationFollowers(
        fennelin.api.circle.v1.GetNotificationFollowersRequest request) {
      // Handler 40 on the server side.
      return io.grpc.stub.ClientCalls.futureUnaryCall(
          getChannel().newCall(getGetNotificationFollowersMethod(), getCallOptions()), request);
    }

    /**
     */
    public com.google.common.util.concurrent.ListenableFuture<fennelin.api.circle.v1.ReportPostsShowResponse> reportPostsShow(
        fennelin.api.circle.v1.ReportPostsShowRequest request) {
      // Handler 41 on the server side.
      return io.grpc.stub.ClientCalls.futureUnaryCall(
          getChannel().newCall(getReportPostsShowMethod(), getCallOptions()), request);
    }

    /**
     */
    public com.google.common.util.concurrent.ListenableFuture<fennelin.api.circle.v1.ReportPostsViewResponse> reportPostsView(
        fennelin.api.circle.v1.ReportPostsViewRequest request) {
      // Handler 42 on the server side.
      return io.grpc.stub.ClientCalls.futureUnaryCall(
          getChannel().newCall(getReportPostsViewMethod(), getCallOptions()), request);
    }

    /**
     */
    public com.google.common.util.concurrent.ListenableFuture<fennelin.api.circle.v1.GetReportPostReasonResponse> getReportPostReason(
        fennelin.api.circle.v1.GetReportPostReasonRequest request) {
      // Handler 43 on the server side.
      return io.grpc.stub.ClientCalls.futureUnaryCall(
          getChannel().newCall(getGetReportPostReasonMethod(), getCallOptions()), request);
    }

    /**
     */
    public com.google.common.util.concurrent.ListenableFuture<fennelin.api.circle.v1.GetExploreTagsResponse> getExploreTags(
        fennelin.api.circle.v1.GetExploreTagsRequest request) {
      // Handler 44 on the server side.
      return io.grpc.stub.ClientCalls.futureUnaryCall(
          getChannel().newCall(getGetExploreTagsMethod(), getCallOptions()), request);
    }

    /**
     */
    public com.google.common.util.concurrent.ListenableFuture<fennelin.api.circle.v1.GetUserCircleResponse> getUserCircle(
        fennelin.api.circle.v1.GetUserCircleRequest request) {
      // Handler 45 on the server side.
      return io.grpc.stub.ClientCalls.futureUnaryCall(
          getChannel().newCall(getGetUserCircleMethod(), getCallOptions()), request);
    }

    /**
     */
    public com.google.common.util.concurrent.ListenableFuture<fennelin.api.circle.v1.GetRecommendedCircleUserResponse> getRecommendedCircleUser(
        fennelin.api.circle.v1.GetRecommendedCircleUserRequest request) {
      // Handler 46 on the server side.
      return io.grpc.stub.ClientCalls.futureUnaryCall(
          getChannel().newCall(getGetRecommendedCircleUserMethod(), getCallOptions()), request);
    }

    /**
     */
    public com.google.common.util.concurrent.ListenableFuture<fennelin.api.circle.v1.UnlockCircleResponse> unlockCircle(
        fennelin.api.circle.v1.UnlockCircleRequest request) {
      // Handler 47 on the server side.
      return io.grpc.stub.ClientCalls.futureUnaryCall(
          getChannel().newCall(getUnlockCircleMethod(), getCallOptions()), request);
    }

    /**
     */
    public com.google.common.util.concurrent.ListenableFuture<fennelin.api.circle.v1.GetRecentPostUpdatedUserFromUserIDsResponse> getRecentPostUpdatedUserFromUserIDs(
        fennelin.api.circle.v1.GetRecentPostUpdatedUserFromUserIDsRequest request) {
      // Handler 48 on the server side.
      return io.grpc.stub.ClientCalls.futureUnaryCall(
          getChannel().newCall(getGetRecentPostUpdatedUserFromUserIDsMethod(), getCallOptions()), request);
    }

    /**
     */
    public com.google.common.util.concurrent.ListenableFuture<fennelin.api.circle.v1.CreatePostPictureTagResponse> createPostPictureTag(
        fennelin.api.circle.v1.CreatePostPictureTagRequest request) {
      // Handler 49 on the server side.
      return io.grpc.stub.ClientCalls.futureUnaryCall(
          getChannel().newCall(getCreatePostPictureTagMethod(), getCallOptions()), request);
    }

    /**
     */
    public com.google.common.util.concurrent.ListenableFuture<fennelin.api.circle.v1.SearchPostPictureTagsResponse> searchPostPictureTags(
        fennelin.api.circle.v1.SearchPostPictureTagsRequest request) {
      // Handler 50 on the server side.
      return io.grpc.stub.ClientCalls.futureUnaryCall(
          getChannel().newCall(getSearchPostPictureTagsMethod(), getCallOptions()), request);
    }

    /**
     */
    public com.google.common.util.concurrent.ListenableFuture<fennelin.api.circle.v1.GetCommentContextResponse> getCommentContext(
        fennelin.api.circle.v1.GetCommentContextRequest request) {
      // Handler 51 on the server side.
      return io.grpc.stub.ClientCalls.futureUnaryCall(
          getChannel().newCall(getGetCommentContextMethod(), getCallOptions()), request);
    }

    /**
     */
    public com.google.common.util.concurrent.ListenableFuture<fennelin.api.circle.v1.GetPostsFromLocationResponse> getPostsFromLocation(
        fennelin.api.circle.v1.GetPostsFromLocationRequest request) {
      // Handler 52 on the server side.
      return io.grpc.stub.ClientCalls.futureUnaryCall(
          getChannel().newCall(getGetPostsFromLocationMethod(), getCallOptions()), request);
    }

    /**
     */
    public com.google.common.util.concurrent.ListenableFuture<fennelin.api.circle.v1.GetVideoUploadURLResponse> getVideoUploadURL(
        fennelin.api.circle.v1.GetVideoUploadURLRequest request) {
      // Handler 53 on the server side.
      return io.grpc.stub.ClientCalls.futureUnaryCall(
          getChannel().newCall(getGetVideoUploadURLMethod(), getCallOptions()), request);
    }

    /**
     */
    public com.google.common.util.concurrent.ListenableFuture<fennelin.api.circle.v1.CreateMultipartUploadResponse> createMultipartUpload(
        fennelin.api.circle.v1.CreateMultipartUploadRequest request) {
      // Handler 54 on the server side.
      return io.grpc.stub.ClientCalls.futureUnaryCall(
          getChannel().newCall(getCreateMultipartUploadMethod(), getCallOptions()), request);
    }

    /**
     */
    public com.google.common.util.concurrent.ListenableFuture<fennelin.api.circle.v1.GetVideoPartUploadURLResponse> getVideoPartUploadURL(
        fennelin.api.circle.v1.GetVideoPartUploadURLRequest request) {
      // Handler 55 on the server side.
      return io.grpc.stub.ClientCalls.futureUnaryCall(
          getChannel().newCall(getGetVideoPartUploadURLMethod(), getCallOptions()), request);
    }

    /**
     */
    public com.google.common.util.concurrent.ListenableFuture<fennelin.api.circle.v1.CompleteVideoPartUploadResponse> completeVideoPartUpload(
        fennelin.api.circle.v1.CompleteVideoPartUploadRequest request) {
      // Handler 56 on the server side.
      return io.grpc.stub.ClientCalls.futureUnaryCall(
          getChannel().newCall(getCompleteVideoPartUploadMethod(), getCallOptions()), request);
    }

    /**
     */
    public com.google.common.util.concurrent.ListenableFuture<fennelin.api.circle.v1.CreateVideoPostResponse> createVideoPost(
        fennelin.api.circle.v1.CreateVideoPostRequest request) {
      // Handler 57 on the server side.
      return io.grpc.stub.ClientCalls.futureUnaryCall(
          getChannel().newCall(getCreateVideoPostMethod(), getCallOptions()), request);
    }

    /**
     */
    public com.google.common.util.concurrent.ListenableFuture<fennelin.api.circle.v1.GetRecommendedVideoPostsResponse> getRecommendedVideoPosts(
        fennelin.api.circle.v1.GetRecommendedVideoPostsRequest request) {
      // Handler 58 on the server side.
      return io.grpc.stub.ClientCalls.futureUnaryCall(
          getChannel().newCall(getGetRecommendedVideoPostsMethod(), getCallOptions()), request);
    }

    /**
     */
    public com.google.common.util.concurrent.ListenableFuture<fennelin.api.circle.v1.GetCircleAccountResponse> getCircleAccount(
        fennelin.api.circle.v1.GetCircleAccountRequest request) {
      // Handler 59 on the server side.
      return io.grpc.stub.ClientCalls.futureUnaryCall(
          getChannel().newCall(getGetCircleAccountMethod(), getCallOptions()), request);
    }

    /**
     */
    public com.google.common.util.concurrent.ListenableFuture<fennelin.api.circle.v1.JoinToWaitListResponse> joinToWaitList(
        fennelin.api.circle.v1.JoinToWaitListRequest request) {
      // Handler 60, the highest id; the future fails with UNIMPLEMENTED if the server's
      // joinToWaitList is not overridden.
      return io.grpc.stub.ClientCalls.futureUnaryCall(
          getChannel().newCall(getJoinToWaitListMethod(), getCallOptions()), request);
    }
  }
}

package fennelin.api.circle.v1;

/**
 * CircleService defines the API for managing circle accounts, posts, comments, likes, topics, follows, notifications, and reports.
 * 
 * This service provides functionalities including account creation, email verification, post CRUD operations,
 * comment handling, like management, topic operations, follow relationships, media upload, notifications, and content reporting.
 */
public final class CircleServiceGrpc {

  /**
   * Each static field holds the descriptor of one RPC, typed by its request and response messages.
   * volatile makes a descriptor written by one thread fully visible to any thread that reads the
   * field afterwards, without locking on every read.
   */
  private static volatile io.grpc.MethodDescriptor<AccountFollowStatusRequest,
      AccountFollowStatusResponse> getAccountFollowStatusMethod;

  private static volatile io.grpc.MethodDescriptor<CancelLikeRequest,
      CancelLikeResponse> getCancelLikeMethod;

  /**
   * Descriptor of the call that completes a video part upload, registered as number 56. Its
   * request and response types must match what the handler for that number expects.
   */
  private static volatile io.grpc.MethodDescriptor<CompleteVideoPartUploadRequest,
      CompleteVideoPartUploadResponse> getCompleteVideoPartUploadMethod;

  /**
   * Descriptor of the call that starts a multipart upload; bindService registers it as number 54,
   * ahead of the part-URL and completion calls at 55 and 56.
   */
  private static volatile io.grpc.MethodDescriptor<CreateMultipartUploadRequest,
      CreateMultipartUploadResponse> getCreateMultipartUploadMethod;

  private static volatile io.grpc.MethodDescriptor<CreateNewAccountRequest,
      CreateNewAccountResponse> getCreateNewAccountMethod;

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

  /**
   * Descriptor for CreateVideoPost, registered as number 57; the same getter supplies the
   * descriptor for the unimplemented default below.
   */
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

  private static volatile io.grpc.MethodDescriptor<GetCurrentAccountRequest,
      GetCurrentAccountResponse> getGetCurrentAccountMethod;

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

  private static volatile io.grpc.MethodDescriptor<GetRecommendedCircleUserRequest,
      GetRecommendedCircleUserResponse> getGetRecommendedCircleUserMethod;

  private static volatile io.grpc.MethodDescriptor<GetRecommendedVideoPostsRequest,
      GetRecommendedVideoPostsResponse> getGetRecommendedVideoPostsMethod;

  /**
   * Descriptor of the last RPC in bindService, number 60. A new RPC needs its own field, a handler
   * method and the next free number.
   */
  private static volatile io.grpc.MethodDescriptor<JoinToWaitListRequest,
      JoinToWaitListResponse> getJoinToWaitListMethod;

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
     * The default replies with status UNIMPLEMENTED through the observer instead of throwing, so a
     * server that binds a subclass without overriding this method still answers the call. Override
     * it to serve CreateVideoPost; bindService already routes number 57 here.
     */
    public void createVideoPost(CreateVideoPostRequest request,
        io.grpc.stub.StreamObserver<CreateVideoPostResponse> responseObserver) {
      // The descriptor passed must be this RPC's own, because the UNIMPLEMENTED status text names
      // the method it was given.
      io.grpc.stub.ServerCalls.asyncUnimplementedUnaryCall(getCreateVideoPostMethod(), responseObserver);
    }

    /**
     * Same default for GetRecommendedVideoPosts, routed as number 58. An override must finish each
     * call exactly once, with onNext then onCompleted, or with onError.
     */
    public void getRecommendedVideoPosts(GetRecommendedVideoPostsRequest request,
        io.grpc.stub.StreamObserver<GetRecommendedVideoPostsResponse> responseObserver) {
      // Passing another RPC's descriptor would report the wrong method name to the caller.
      io.grpc.stub.ServerCalls.asyncUnimplementedUnaryCall(getGetRecommendedVideoPostsMethod(), responseObserver);
    }

    /**
     * Same default for GetCircleAccount, routed as number 59. An override that returns without
     * calling the observer leaves the client waiting until its deadline.
     */
    public void getCircleAccount(GetCircleAccountRequest request,
        io.grpc.stub.StreamObserver<GetCircleAccountResponse> responseObserver) {
      // Uses the GetCircleAccount descriptor so the error names this RPC.
      io.grpc.stub.ServerCalls.asyncUnimplementedUnaryCall(getGetCircleAccountMethod(), responseObserver);
    }

    /**
     * Same default for JoinToWaitList, routed as number 60. Nothing is done with the request,
     * which may be ignored by an override as well, but the observer must still be completed.
     */
    public void joinToWaitList(JoinToWaitListRequest request,
        io.grpc.stub.StreamObserver<JoinToWaitListResponse> responseObserver) {
      // Uses the JoinToWaitList descriptor so the error names this RPC.
      io.grpc.stub.ServerCalls.asyncUnimplementedUnaryCall(getJoinToWaitListMethod(), responseObserver);
    }

    // Each handler's number is the method id it dispatches on.
    @java.lang.Override public final io.grpc.ServerServiceDefinition bindService() {
      // Requests are routed by full method name, so the order of addMethod calls has no effect on
      // which RPC runs; the number passed to MethodHandlers only chooses the branch that calls the
      // matching method of this class. The numbers run from 0 to 60 with no gaps or repeats.
      // Reusing a number would send two RPCs to the same branch. build() throws
      // IllegalStateException if any method of the service descriptor is left unregistered, and
      // addMethod rejects a method name that is already registered.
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
  }

}

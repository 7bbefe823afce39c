package fennelin.api.circle.v1;
import io.grpc.MethodDescriptor;

/**
 * Holds the method descriptors for CircleService and the async stub that invokes them. All members
 * are static, so every stub and channel in the process shares one descriptor per method.
 */
public final class CircleServiceGrpc {

  /**
   * Volatile so that a descriptor assigned by one thread is seen fully built by every other thread
   * that reads the field. The type arguments must match the request and response classes the stub
   * method passes, or the call site will not compile.
   */
  private static volatile MethodDescriptor<GetCurrentAccountRequest,
      GetCurrentAccountResponse> getGetCurrentAccountMethod;

  private static volatile MethodDescriptor<CreateNewAccountRequest,
      CreateNewAccountResponse> getCreateNewAccountMethod;

  private static volatile MethodDescriptor<GetAccountInfoRequest,
      GetAccountInfoResponse> getGetAccountInfoMethod;

  private static volatile MethodDescriptor<GetAccountStatsRequest,
      GetAccountStatsResponse> getGetAccountStatsMethod;

  private static volatile MethodDescriptor<GetMyInviteCodesRequest,
      GetMyInviteCodesResponse> getGetMyInviteCodesMethod;

  private static volatile MethodDescriptor<CreateNewPostRequest,
      CreateNewPostResponse> getCreateNewPostMethod;

  private static volatile MethodDescriptor<DeletePostRequest,
      DeletePostResponse> getDeletePostMethod;

  private static volatile MethodDescriptor<GetPostDetailRequest,
      GetPostDetailResponse> getGetPostDetailMethod;

  private static volatile MethodDescriptor<GetPostsRequest,
      GetPostsResponse> getGetPostsMethod;

  private static volatile MethodDescriptor<GetExplorePostsRequest,
      GetExplorePostsResponse> getGetExplorePostsMethod;

  private static volatile MethodDescriptor<GetFollowPostsRequest,
      GetFollowPostsResponse> getGetFollowPostsMethod;

  private static volatile MethodDescriptor<CreateNewCommentRequest,
      CreateNewCommentResponse> getCreateNewCommentMethod;

  private static volatile MethodDescriptor<DeleteCommentRequest,
      DeleteCommentResponse> getDeleteCommentMethod;

  private static volatile MethodDescriptor<GetCommentsRequest,
      GetCommentsResponse> getGetCommentsMethod;

  private static volatile MethodDescriptor<CreateNewLikeRequest,
      CreateNewLikeResponse> getCreateNewLikeMethod;

  private static volatile MethodDescriptor<CancelLikeRequest,
      CancelLikeResponse> getCancelLikeMethod;

  private static volatile MethodDescriptor<CreateNewTopicRequest,
      CreateNewTopicResponse> getCreateNewTopicMethod;

  private static volatile MethodDescriptor<FollowRequest,
      FollowResponse> getFollowMethod;

  private static volatile MethodDescriptor<GetFollowingsRequest,
      GetFollowingsResponse> getGetFollowingsMethod;

  private static volatile MethodDescriptor<GetFollowersRequest,
      GetFollowersResponse> getGetFollowersMethod;

  private static volatile MethodDescriptor<AccountFollowStatusRequest,
      AccountFollowStatusResponse> getAccountFollowStatusMethod;

  private static volatile MethodDescriptor<GetPicturesUploadURLRequest,
      GetPicturesUploadURLResponse> getGetPicturesUploadURLMethod;

  private static volatile MethodDescriptor<GetPicturesURLRequest,
      GetPicturesURLResponse> getGetPicturesURLMethod;

  private static volatile MethodDescriptor<GetNotificationLikesRequest,
      GetNotificationLikesResponse> getGetNotificationLikesMethod;

  private static volatile MethodDescriptor<GetNotificationCommentsRequest,
      GetNotificationCommentsResponse> getGetNotificationCommentsMethod;

  private static volatile MethodDescriptor<GetNotificationFollowersRequest,
      GetNotificationFollowersResponse> getGetNotificationFollowersMethod;

  private static volatile MethodDescriptor<GetExploreTagsRequest,
      GetExploreTagsResponse> getGetExploreTagsMethod;

  private static volatile MethodDescriptor<GetRecommendedCircleUserRequest,
      GetRecommendedCircleUserResponse> getGetRecommendedCircleUserMethod;

  private static volatile MethodDescriptor<GetRecentPostUpdatedUserFromUserIDsRequest,
      GetRecentPostUpdatedUserFromUserIDsResponse> getGetRecentPostUpdatedUserFromUserIDsMethod;

  private static volatile MethodDescriptor<CreatePostPictureTagRequest,
      CreatePostPictureTagResponse> getCreatePostPictureTagMethod;

  private static volatile MethodDescriptor<GetCommentContextRequest,
      GetCommentContextResponse> getGetCommentContextMethod;

  private static volatile MethodDescriptor<GetPostsFromLocationRequest,
      GetPostsFromLocationResponse> getGetPostsFromLocationMethod;

  private static volatile MethodDescriptor<CreateMultipartUploadRequest,
      CreateMultipartUploadResponse> getCreateMultipartUploadMethod;

  private static volatile MethodDescriptor<CompleteVideoPartUploadRequest,
      CompleteVideoPartUploadResponse> getCompleteVideoPartUploadMethod;

  private static volatile MethodDescriptor<CreateVideoPostRequest,
      CreateVideoPostResponse> getCreateVideoPostMethod;

  private static volatile MethodDescriptor<GetCircleAccountRequest,
      GetCircleAccountResponse> getGetCircleAccountMethod;

  /**
   * A stub to allow clients to do asynchronous rpc calls to service CircleService.
   */
  public static final class CircleServiceStub extends io.grpc.stub.AbstractAsyncStub<CircleServiceStub> {
    /**
     * Private, so instances are made only here or through build. A stub never changes after
     * construction; each with-style adjustment yields a new stub.
     */
    private CircleServiceStub(
        io.grpc.Channel channel, io.grpc.CallOptions callOptions) {
      // The base class keeps the channel and call options. Every call below reads them back
      // through getChannel and getCallOptions.
      super(channel, callOptions);
    }

    /**
     * The inherited with-style methods, such as withDeadlineAfter or withCallCredentials, call
     * this with the adjusted options.
     */
    @java.lang.Override
    protected CircleServiceStub build(
        io.grpc.Channel channel, io.grpc.CallOptions callOptions) {
      // Must construct a fresh stub of this class from the given arguments. Returning this would
      // drop the new options, and returning another type would break the static type of a chained
      // call.
      return new CircleServiceStub(channel, callOptions);
    }

    /**
     * <pre>
     * account
     * </pre>
     */
    public void getCurrentAccount(GetCurrentAccountRequest request,
        io.grpc.stub.StreamObserver<GetCurrentAccountResponse> responseObserver) {
      // Returns before the server answers. The result arrives on responseObserver on a channel
      // executor thread: either one onNext followed by onCompleted, or a single onError carrying
      // the status. A callback that blocks holds up that thread.
      io.grpc.stub.ClientCalls.asyncUnaryCall(
          getChannel().newCall(getGetCurrentAccountMethod(), getCallOptions()), request, responseObserver);
    }

    /**
     * sendEmailOTP and verifyEmailOTP are separate calls, and the stub keeps nothing from the
     * first for the second. Whatever the verify request needs must be set on it by the caller.
     */
    public void sendEmailOTP(SendEmailOTPRequest request,
        io.grpc.stub.StreamObserver<SendEmailOTPResponse> responseObserver) {
      // A new ClientCall is made for each request because a call object serves one exchange only.
      // The options are read at that moment, so a stub made with withDeadlineAfter carries one
      // absolute deadline that every call issued through it shares.
      io.grpc.stub.ClientCalls.asyncUnaryCall(
          getChannel().newCall(getSendEmailOTPMethod(), getCallOptions()), request, responseObserver);
    }

    public void verifyEmailOTP(VerifyEmailOTPRequest request,
        io.grpc.stub.StreamObserver<VerifyEmailOTPResponse> responseObserver) {
      // To cancel any of these calls, pass a ClientResponseObserver. Its beforeStart receives the
      // call's request stream, whose cancel ends the call, and the observer then gets onError.
      io.grpc.stub.ClientCalls.asyncUnaryCall(
          getChannel().newCall(getVerifyEmailOTPMethod(), getCallOptions()), request, responseObserver);
    }

    public void createNewAccount(CreateNewAccountRequest request,
        io.grpc.stub.StreamObserver<CreateNewAccountResponse> responseObserver) {
      // Calls issued back to back are independent and may be handled in any order. A request that
      // relies on this one's effect should be sent from this observer's onCompleted.
      io.grpc.stub.ClientCalls.asyncUnaryCall(
          getChannel().newCall(getCreateNewAccountMethod(), getCallOptions()), request, responseObserver);
    }

    public void updateAccountInfo(UpdateAccountInfoRequest request,
        io.grpc.stub.StreamObserver<UpdateAccountInfoResponse> responseObserver) {
      io.grpc.stub.ClientCalls.asyncUnaryCall(
          getChannel().newCall(getUpdateAccountInfoMethod(), getCallOptions()), request, responseObserver);
    }

    public void getAccountInfo(GetAccountInfoRequest request,
        io.grpc.stub.StreamObserver<GetAccountInfoResponse> responseObserver) {
      io.grpc.stub.ClientCalls.asyncUnaryCall(
          getChannel().newCall(getGetAccountInfoMethod(), getCallOptions()), request, responseObserver);
    }

    public void getAccountStats(GetAccountStatsRequest request,
        io.grpc.stub.StreamObserver<GetAccountStatsResponse> responseObserver) {
      io.grpc.stub.ClientCalls.asyncUnaryCall(
          getChannel().newCall(getGetAccountStatsMethod(), getCallOptions()), request, responseObserver);
    }

    public void getUsersInvitedByMe(GetUsersInvitedByMeRequest request,
        io.grpc.stub.StreamObserver<GetUsersInvitedByMeResponse> responseObserver) {
      io.grpc.stub.ClientCalls.asyncUnaryCall(
          getChannel().newCall(getGetUsersInvitedByMeMethod(), getCallOptions()), request, responseObserver);
    }

    public void getMyInviteCodes(GetMyInviteCodesRequest request,
        io.grpc.stub.StreamObserver<GetMyInviteCodesResponse> responseObserver) {
      io.grpc.stub.ClientCalls.asyncUnaryCall(
          getChannel().newCall(getGetMyInviteCodesMethod(), getCallOptions()), request, responseObserver);
    }

    public void validateInviteCode(ValidateInviteCodeRequest request,
        io.grpc.stub.StreamObserver<ValidateInviteCodeResponse> responseObserver) {
      io.grpc.stub.ClientCalls.asyncUnaryCall(
          getChannel().newCall(getValidateInviteCodeMethod(), getCallOptions()), request, responseObserver);
    }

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
      // A getPosts sent right after this, without waiting for the observer, may be served before
      // the new post is stored.
      io.grpc.stub.ClientCalls.asyncUnaryCall(
          getChannel().newCall(getCreateNewPostMethod(), getCallOptions()), request, responseObserver);
    }

    public void updatePost(UpdatePostRequest request,
        io.grpc.stub.StreamObserver<UpdatePostResponse> responseObserver) {
      io.grpc.stub.ClientCalls.asyncUnaryCall(
          getChannel().newCall(getUpdatePostMethod(), getCallOptions()), request, responseObserver);
    }

    public void deletePost(DeletePostRequest request,
        io.grpc.stub.StreamObserver<DeletePostResponse> responseObserver) {
      // If this fails, the observer gets onError and onCompleted is not called. A caller that
      // removes the post from local state first must restore it on error.
      io.grpc.stub.ClientCalls.asyncUnaryCall(
          getChannel().newCall(getDeletePostMethod(), getCallOptions()), request, responseObserver);
    }

    public void getPostDetail(GetPostDetailRequest request,
        io.grpc.stub.StreamObserver<GetPostDetailResponse> responseObserver) {
      io.grpc.stub.ClientCalls.asyncUnaryCall(
          getChannel().newCall(getGetPostDetailMethod(), getCallOptions()), request, responseObserver);
    }

    public void getPosts(GetPostsRequest request,
        io.grpc.stub.StreamObserver<GetPostsResponse> responseObserver) {
      io.grpc.stub.ClientCalls.asyncUnaryCall(
          getChannel().newCall(getGetPostsMethod(), getCallOptions()), request, responseObserver);
    }

    public void getTopicPosts(GetTopicPostsRequest request,
        io.grpc.stub.StreamObserver<GetTopicPostsResponse> responseObserver) {
      io.grpc.stub.ClientCalls.asyncUnaryCall(
          getChannel().newCall(getGetTopicPostsMethod(), getCallOptions()), request, responseObserver);
    }

    public void getExplorePosts(GetExplorePostsRequest request,
        io.grpc.stub.StreamObserver<GetExplorePostsResponse> responseObserver) {
      io.grpc.stub.ClientCalls.asyncUnaryCall(
          getChannel().newCall(getGetExplorePostsMethod(), getCallOptions()), request, responseObserver);
    }

    public void getFollowPosts(GetFollowPostsRequest request,
        io.grpc.stub.StreamObserver<GetFollowPostsResponse> responseObserver) {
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
      io.grpc.stub.ClientCalls.asyncUnaryCall(
          getChannel().newCall(getCreateNewCommentMethod(), getCallOptions()), request, responseObserver);
    }

    public void deleteComment(DeleteCommentRequest request,
        io.grpc.stub.StreamObserver<DeleteCommentResponse> responseObserver) {
      io.grpc.stub.ClientCalls.asyncUnaryCall(
          getChannel().newCall(getDeleteCommentMethod(), getCallOptions()), request, responseObserver);
    }

    public void getComments(GetCommentsRequest request,
        io.grpc.stub.StreamObserver<GetCommentsResponse> responseObserver) {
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
      io.grpc.stub.ClientCalls.asyncUnaryCall(
          getChannel().newCall(getCreateNewLikeMethod(), getCallOptions()), request, responseObserver);
    }

    public void cancelLike(CancelLikeRequest request,
        io.grpc.stub.StreamObserver<CancelLikeResponse> responseObserver) {
      // A createNewLike and a cancelLike fired in quick succession may be handled in either order.
      // The final like state is known only after both observers have finished.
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
      io.grpc.stub.ClientCalls.asyncUnaryCall(
          getChannel().newCall(getCreateNewTopicMethod(), getCallOptions()), request, responseObserver);
    }

    public void searchTopic(SearchTopicRequest request,
        io.grpc.stub.StreamObserver<SearchTopicResponse> responseObserver) {
      io.grpc.stub.ClientCalls.asyncUnaryCall(
          getChannel().newCall(getSearchTopicMethod(), getCallOptions()), request, responseObserver);
    }

    public void getRecommendedTopics(GetRecommendedTopicsRequest request,
        io.grpc.stub.StreamObserver<GetRecommendedTopicsResponse> responseObserver) {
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
      io.grpc.stub.ClientCalls.asyncUnaryCall(
          getChannel().newCall(getFollowMethod(), getCallOptions()), request, responseObserver);
    }

    public void unFollow(UnFollowRequest request,
        io.grpc.stub.StreamObserver<UnFollowResponse> responseObserver) {
      // The same ordering rule applies here as for likes. Follow and unFollow for the same
      // account, sent without waiting, can leave either state.
      io.grpc.stub.ClientCalls.asyncUnaryCall(
          getChannel().newCall(getUnFollowMethod(), getCallOptions()), request, responseObserver);
    }

    public void getFollowings(GetFollowingsRequest request,
        io.grpc.stub.StreamObserver<GetFollowingsResponse> responseObserver) {
      io.grpc.stub.ClientCalls.asyncUnaryCall(
          getChannel().newCall(getGetFollowingsMethod(), getCallOptions()), request, responseObserver);
    }

    public void getFollowers(GetFollowersRequest request,
        io.grpc.stub.StreamObserver<GetFollowersResponse> responseObserver) {
      io.grpc.stub.ClientCalls.asyncUnaryCall(
          getChannel().newCall(getGetFollowersMethod(), getCallOptions()), request, responseObserver);
    }

    public void accountFollowStatus(AccountFollowStatusRequest request,
        io.grpc.stub.StreamObserver<AccountFollowStatusResponse> responseObserver) {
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
      io.grpc.stub.ClientCalls.asyncUnaryCall(
          getChannel().newCall(getGetPicturesUploadURLMethod(), getCallOptions()), request, responseObserver);
    }

    public void getPicturesURL(GetPicturesURLRequest request,
        io.grpc.stub.StreamObserver<GetPicturesURLResponse> responseObserver) {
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
      // Nothing ties this to getUnreadNotificationCounts. Counts fetched before this call
      // completes may still reflect the old read time.
      io.grpc.stub.ClientCalls.asyncUnaryCall(
          getChannel().newCall(getUpdateReadNotificationTimeMethod(), getCallOptions()), request, responseObserver);
    }

    public void getUnreadNotificationCounts(GetUnreadNotificationCountsRequest request,
        io.grpc.stub.StreamObserver<GetUnreadNotificationCountsResponse> responseObserver) {
      io.grpc.stub.ClientCalls.asyncUnaryCall(
          getChannel().newCall(getGetUnreadNotificationCountsMethod(), getCallOptions()), request, responseObserver);
    }

    public void getNotificationLikes(GetNotificationLikesRequest request,
        io.grpc.stub.StreamObserver<GetNotificationLikesResponse> responseObserver) {
      io.grpc.stub.ClientCalls.asyncUnaryCall(
          getChannel().newCall(getGetNotificationLikesMethod(), getCallOptions()), request, responseObserver);
    }

    public void getNotificationComments(GetNotificationCommentsRequest request,
        io.grpc.stub.StreamObserver<GetNotificationCommentsResponse> responseObserver) {
      io.grpc.stub.ClientCalls.asyncUnaryCall(
          getChannel().newCall(getGetNotificationCommentsMethod(), getCallOptions()), request, responseObserver);
    }

    public void getNotificationFollowers(GetNotificationFollowersRequest request,
        io.grpc.stub.StreamObserver<GetNotificationFollowersResponse> responseObserver) {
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
      // Sending many of these through one stub opens one call per request. Each keeps its own
      // deadline and outcome, and one failing does not affect the others.
      io.grpc.stub.ClientCalls.asyncUnaryCall(
          getChannel().newCall(getReportPostsShowMethod(), getCallOptions()), request, responseObserver);
    }

    public void reportPostsView(ReportPostsViewRequest request,
        io.grpc.stub.StreamObserver<ReportPostsViewResponse> responseObserver) {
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
      io.grpc.stub.ClientCalls.asyncUnaryCall(
          getChannel().newCall(getGetUserCircleMethod(), getCallOptions()), request, responseObserver);
    }

    public void getRecommendedCircleUser(GetRecommendedCircleUserRequest request,
        io.grpc.stub.StreamObserver<GetRecommendedCircleUserResponse> responseObserver) {
      io.grpc.stub.ClientCalls.asyncUnaryCall(
          getChannel().newCall(getGetRecommendedCircleUserMethod(), getCallOptions()), request, responseObserver);
    }

    public void unlockCircle(UnlockCircleRequest request,
        io.grpc.stub.StreamObserver<UnlockCircleResponse> responseObserver) {
      io.grpc.stub.ClientCalls.asyncUnaryCall(
          getChannel().newCall(getUnlockCircleMethod(), getCallOptions()), request, responseObserver);
    }

    public void getRecentPostUpdatedUserFromUserIDs(GetRecentPostUpdatedUserFromUserIDsRequest request,
        io.grpc.stub.StreamObserver<GetRecentPostUpdatedUserFromUserIDsResponse> responseObserver) {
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
      io.grpc.stub.ClientCalls.asyncUnaryCall(
          getChannel().newCall(getCreatePostPictureTagMethod(), getCallOptions()), request, responseObserver);
    }

    public void searchPostPictureTags(SearchPostPictureTagsRequest request,
        io.grpc.stub.StreamObserver<SearchPostPictureTagsResponse> responseObserver) {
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
      // The stub keeps no state between the video upload calls. Any value one response returns
      // that a later request needs must be copied into that request by the caller.
      io.grpc.stub.ClientCalls.asyncUnaryCall(
          getChannel().newCall(getGetVideoUploadURLMethod(), getCallOptions()), request, responseObserver);
    }

    public void createMultipartUpload(CreateMultipartUploadRequest request,
        io.grpc.stub.StreamObserver<CreateMultipartUploadResponse> responseObserver) {
      io.grpc.stub.ClientCalls.asyncUnaryCall(
          getChannel().newCall(getCreateMultipartUploadMethod(), getCallOptions()), request, responseObserver);
    }

    public void getVideoPartUploadURL(GetVideoPartUploadURLRequest request,
        io.grpc.stub.StreamObserver<GetVideoPartUploadURLResponse> responseObserver) {
      io.grpc.stub.ClientCalls.asyncUnaryCall(
          getChannel().newCall(getGetVideoPartUploadURLMethod(), getCallOptions()), request, responseObserver);
    }

    public void completeVideoPartUpload(CompleteVideoPartUploadRequest request,
        io.grpc.stub.StreamObserver<CompleteVideoPartUploadResponse> responseObserver) {
      // Each step of the upload is its own unary call with its own failure. An onError here means
      // the caller still holds the upload state, and it decides whether to retry this step.
      io.grpc.stub.ClientCalls.asyncUnaryCall(
          getChannel().newCall(getCompleteVideoPartUploadMethod(), getCallOptions()), request, responseObserver);
    }

    public void createVideoPost(CreateVideoPostRequest request,
        io.grpc.stub.StreamObserver<CreateVideoPostResponse> responseObserver) {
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
      // The result comes back only through the observer. A caller that needs it synchronously must
      // wait on it outside the executor thread, or the wait can stall the thread that would
      // deliver it.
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
      // Like every method here, this throws nothing for a server-side failure. Errors reach only
      // the observer, so a caller that ignores onError loses them silently.
      io.grpc.stub.ClientCalls.asyncUnaryCall(
          getChannel().newCall(getJoinToWaitListMethod(), getCallOptions()), request, responseObserver);
    }
  }
}

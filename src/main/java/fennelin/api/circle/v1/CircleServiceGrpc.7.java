package fennelin.api.circle.v1;

/**
 * Holds the client-side call plumbing for the circle service: a method descriptor per RPC and a
 * blocking stub that issues unary calls through those descriptors. All state here is static, so
 * one set of descriptors is shared by every stub in the process.
 */
public final class CircleServiceGrpc {

    /**
     * Each descriptor field is volatile so that once one thread stores a fully built descriptor,
     * every other thread reading the field without a lock sees that complete object. Without
     * volatile, a reader could see a stale null or a reference to an object whose fields are not
     * yet visible.
     */
    private static volatile io.grpc.MethodDescriptor<fennelin.api.circle.v1.GetCurrentAccountRequest,
            fennelin.api.circle.v1.GetCurrentAccountResponse> getGetCurrentAccountMethod;
    private static volatile io.grpc.MethodDescriptor<fennelin.api.circle.v1.CreateNewAccountRequest,
            fennelin.api.circle.v1.CreateNewAccountResponse> getCreateNewAccountMethod;
    private static volatile io.grpc.MethodDescriptor<fennelin.api.circle.v1.GetAccountInfoRequest,
            fennelin.api.circle.v1.GetAccountInfoResponse> getGetAccountInfoMethod;
    private static volatile io.grpc.MethodDescriptor<fennelin.api.circle.v1.GetAccountStatsRequest,
            fennelin.api.circle.v1.GetAccountStatsResponse> getGetAccountStatsMethod;
    private static volatile io.grpc.MethodDescriptor<fennelin.api.circle.v1.GetMyInviteCodesRequest,
            fennelin.api.circle.v1.GetMyInviteCodesResponse> getGetMyInviteCodesMethod;
    private static volatile io.grpc.MethodDescriptor<fennelin.api.circle.v1.CreateNewPostRequest,
            fennelin.api.circle.v1.CreateNewPostResponse> getCreateNewPostMethod;
    private static volatile io.grpc.MethodDescriptor<fennelin.api.circle.v1.DeletePostRequest,
            fennelin.api.circle.v1.DeletePostResponse> getDeletePostMethod;
    private static volatile io.grpc.MethodDescriptor<fennelin.api.circle.v1.GetPostDetailRequest,
            fennelin.api.circle.v1.GetPostDetailResponse> getGetPostDetailMethod;
    private static volatile io.grpc.MethodDescriptor<fennelin.api.circle.v1.GetPostsRequest,
            fennelin.api.circle.v1.GetPostsResponse> getGetPostsMethod;
    private static volatile io.grpc.MethodDescriptor<fennelin.api.circle.v1.GetExplorePostsRequest,
            fennelin.api.circle.v1.GetExplorePostsResponse> getGetExplorePostsMethod;
    private static volatile io.grpc.MethodDescriptor<fennelin.api.circle.v1.GetFollowPostsRequest,
            fennelin.api.circle.v1.GetFollowPostsResponse> getGetFollowPostsMethod;
    private static volatile io.grpc.MethodDescriptor<fennelin.api.circle.v1.CreateNewCommentRequest,
            fennelin.api.circle.v1.CreateNewCommentResponse> getCreateNewCommentMethod;
    private static volatile io.grpc.MethodDescriptor<fennelin.api.circle.v1.DeleteCommentRequest,
            fennelin.api.circle.v1.DeleteCommentResponse> getDeleteCommentMethod;
    private static volatile io.grpc.MethodDescriptor<fennelin.api.circle.v1.GetCommentsRequest,
            fennelin.api.circle.v1.GetCommentsResponse> getGetCommentsMethod;
    private static volatile io.grpc.MethodDescriptor<fennelin.api.circle.v1.CreateNewLikeRequest,
            fennelin.api.circle.v1.CreateNewLikeResponse> getCreateNewLikeMethod;
    private static volatile io.grpc.MethodDescriptor<fennelin.api.circle.v1.CancelLikeRequest,
            fennelin.api.circle.v1.CancelLikeResponse> getCancelLikeMethod;
    private static volatile io.grpc.MethodDescriptor<fennelin.api.circle.v1.CreateNewTopicRequest,
            fennelin.api.circle.v1.CreateNewTopicResponse> getCreateNewTopicMethod;
    private static volatile io.grpc.MethodDescriptor<fennelin.api.circle.v1.FollowRequest,
            fennelin.api.circle.v1.FollowResponse> getFollowMethod;
    private static volatile io.grpc.MethodDescriptor<fennelin.api.circle.v1.GetFollowingsRequest,
            fennelin.api.circle.v1.GetFollowingsResponse> getGetFollowingsMethod;
    private static volatile io.grpc.MethodDescriptor<fennelin.api.circle.v1.GetFollowersRequest,
            fennelin.api.circle.v1.GetFollowersResponse> getGetFollowersMethod;
    private static volatile io.grpc.MethodDescriptor<fennelin.api.circle.v1.AccountFollowStatusRequest,
            fennelin.api.circle.v1.AccountFollowStatusResponse> getAccountFollowStatusMethod;
    private static volatile io.grpc.MethodDescriptor<fennelin.api.circle.v1.GetPicturesUploadURLRequest,
            fennelin.api.circle.v1.GetPicturesUploadURLResponse> getGetPicturesUploadURLMethod;
    private static volatile io.grpc.MethodDescriptor<fennelin.api.circle.v1.GetPicturesURLRequest,
            fennelin.api.circle.v1.GetPicturesURLResponse> getGetPicturesURLMethod;
    private static volatile io.grpc.MethodDescriptor<fennelin.api.circle.v1.GetNotificationLikesRequest,
            fennelin.api.circle.v1.GetNotificationLikesResponse> getGetNotificationLikesMethod;
    private static volatile io.grpc.MethodDescriptor<fennelin.api.circle.v1.GetNotificationCommentsRequest,
            fennelin.api.circle.v1.GetNotificationCommentsResponse> getGetNotificationCommentsMethod;
    private static volatile io.grpc.MethodDescriptor<fennelin.api.circle.v1.GetNotificationFollowersRequest,
            fennelin.api.circle.v1.GetNotificationFollowersResponse> getGetNotificationFollowersMethod;
    private static volatile io.grpc.MethodDescriptor<fennelin.api.circle.v1.GetExploreTagsRequest,
            fennelin.api.circle.v1.GetExploreTagsResponse> getGetExploreTagsMethod;
    private static volatile io.grpc.MethodDescriptor<fennelin.api.circle.v1.GetRecommendedCircleUserRequest,
            fennelin.api.circle.v1.GetRecommendedCircleUserResponse> getGetRecommendedCircleUserMethod;
    private static volatile io.grpc.MethodDescriptor<fennelin.api.circle.v1.GetRecentPostUpdatedUserFromUserIDsRequest,
            fennelin.api.circle.v1.GetRecentPostUpdatedUserFromUserIDsResponse> getGetRecentPostUpdatedUserFromUserIDsMethod;
    private static volatile io.grpc.MethodDescriptor<fennelin.api.circle.v1.CreatePostPictureTagRequest,
            fennelin.api.circle.v1.CreatePostPictureTagResponse> getCreatePostPictureTagMethod;
    private static volatile io.grpc.MethodDescriptor<fennelin.api.circle.v1.GetCommentContextRequest,
            fennelin.api.circle.v1.GetCommentContextResponse> getGetCommentContextMethod;
    private static volatile io.grpc.MethodDescriptor<fennelin.api.circle.v1.GetPostsFromLocationRequest,
            fennelin.api.circle.v1.GetPostsFromLocationResponse> getGetPostsFromLocationMethod;
    private static volatile io.grpc.MethodDescriptor<fennelin.api.circle.v1.CreateMultipartUploadRequest,
            fennelin.api.circle.v1.CreateMultipartUploadResponse> getCreateMultipartUploadMethod;
    private static volatile io.grpc.MethodDescriptor<fennelin.api.circle.v1.CompleteVideoPartUploadRequest,
            fennelin.api.circle.v1.CompleteVideoPartUploadResponse> getCompleteVideoPartUploadMethod;
    private static volatile io.grpc.MethodDescriptor<fennelin.api.circle.v1.CreateVideoPostRequest,
            fennelin.api.circle.v1.CreateVideoPostResponse> getCreateVideoPostMethod;
    private static volatile io.grpc.MethodDescriptor<fennelin.api.circle.v1.GetCircleAccountRequest,
            fennelin.api.circle.v1.GetCircleAccountResponse> getGetCircleAccountMethod;

    /**
     * Synchronous client. Every method blocks the calling thread until the server answers or the
     * call fails. Channel and call options are fixed when the stub is built. Changing deadlines,
     * metadata or executors through the base class's with* methods yields a new stub and leaves
     * this one unchanged, so one instance can be shared across threads.
     */
    public static final class CircleServiceBlockingStub
            extends io.grpc.stub.AbstractBlockingStub<CircleServiceBlockingStub> {
        /**
         * Private, so instances only come from inside the outer class or from build. The stub does
         * not own the channel. Shutting the channel down is up to whoever created it, and it stops
         * every stub built on it.
         */
        private CircleServiceBlockingStub(io.grpc.Channel channel, io.grpc.CallOptions callOptions) {
            // The base class keeps both values; getChannel and getCallOptions in the call methods
            // read them back.
            super(channel, callOptions);
        }

        /**
         * The base stub's with* methods call this to make a copy carrying new options. It must
         * return this exact type so that chained calls like withDeadlineAfter(...).getPosts(...)
         * still reach the blocking methods.
         */
        @Override
        protected CircleServiceBlockingStub build(
                io.grpc.Channel channel, io.grpc.CallOptions callOptions) {
            // Using the options passed in, not this stub's own, is what makes a with* derivation
            // take effect. Reusing getCallOptions() here would silently drop the change.
            return new CircleServiceBlockingStub(channel, callOptions);
        }

        /**
         * Every method below has this shape: one request in, one response out, on the calling
         * thread. Channel and options are read at call time, so the stub's current call options
         * apply to each call. Failures surface as a StatusRuntimeException carrying the gRPC
         * status, not as a returned value. The caller must catch it or let it propagate.
         */
        public fennelin.api.circle.v1.GetCurrentAccountResponse getCurrentAccount(fennelin.api.circle.v1.GetCurrentAccountRequest request) {
            // If the call options carry no deadline, the call has no time limit of its own and can
            // hold the thread indefinitely. A deadline set with withDeadlineAfter is fixed when
            // the stub is derived, not when the call starts. Reusing an old derived stub can
            // therefore fail at once with DEADLINE_EXCEEDED.
            return io.grpc.stub.ClientCalls.blockingUnaryCall(
                    getChannel(), getGetCurrentAccountMethod(), getCallOptions(), request);
        }

        public fennelin.api.circle.v1.SendEmailOTPResponse sendEmailOTP(fennelin.api.circle.v1.SendEmailOTPRequest request) {
            return io.grpc.stub.ClientCalls.blockingUnaryCall(
                    getChannel(), getSendEmailOTPMethod(), getCallOptions(), request);
        }

        public fennelin.api.circle.v1.VerifyEmailOTPResponse verifyEmailOTP(fennelin.api.circle.v1.VerifyEmailOTPRequest request) {
            return io.grpc.stub.ClientCalls.blockingUnaryCall(
                    getChannel(), getVerifyEmailOTPMethod(), getCallOptions(), request);
        }

        /**
         * Each write-style call here, like createNewAccount, createNewPost or createNewComment, is
         * a single blocking round trip. A thrown status does not by itself show whether the server
         * applied the request. Callers that repeat a failed call need to allow for the first
         * attempt having taken effect.
         */
        public fennelin.api.circle.v1.CreateNewAccountResponse createNewAccount(fennelin.api.circle.v1.CreateNewAccountRequest request) {
            return io.grpc.stub.ClientCalls.blockingUnaryCall(
                    getChannel(), getCreateNewAccountMethod(), getCallOptions(), request);
        }

        public fennelin.api.circle.v1.UpdateAccountInfoResponse updateAccountInfo(fennelin.api.circle.v1.UpdateAccountInfoRequest request) {
            return io.grpc.stub.ClientCalls.blockingUnaryCall(
                    getChannel(), getUpdateAccountInfoMethod(), getCallOptions(), request);
        }

        public fennelin.api.circle.v1.GetAccountInfoResponse getAccountInfo(fennelin.api.circle.v1.GetAccountInfoRequest request) {
            return io.grpc.stub.ClientCalls.blockingUnaryCall(
                    getChannel(), getGetAccountInfoMethod(), getCallOptions(), request);
        }

        public fennelin.api.circle.v1.GetAccountStatsResponse getAccountStats(fennelin.api.circle.v1.GetAccountStatsRequest request) {
            return io.grpc.stub.ClientCalls.blockingUnaryCall(
                    getChannel(), getGetAccountStatsMethod(), getCallOptions(), request);
        }

        public fennelin.api.circle.v1.GetUsersInvitedByMeResponse getUsersInvitedByMe(fennelin.api.circle.v1.GetUsersInvitedByMeRequest request) {
            return io.grpc.stub.ClientCalls.blockingUnaryCall(
                    getChannel(), getGetUsersInvitedByMeMethod(), getCallOptions(), request);
        }

        public fennelin.api.circle.v1.GetMyInviteCodesResponse getMyInviteCodes(fennelin.api.circle.v1.GetMyInviteCodesRequest request) {
            return io.grpc.stub.ClientCalls.blockingUnaryCall(
                    getChannel(), getGetMyInviteCodesMethod(), getCallOptions(), request);
        }

        public fennelin.api.circle.v1.ValidateInviteCodeResponse validateInviteCode(fennelin.api.circle.v1.ValidateInviteCodeRequest request) {
            return io.grpc.stub.ClientCalls.blockingUnaryCall(
                    getChannel(), getValidateInviteCodeMethod(), getCallOptions(), request);
        }

        public fennelin.api.circle.v1.GetUnlockCircleTotalCountResponse getUnlockCircleTotalCount(fennelin.api.circle.v1.GetUnlockCircleTotalCountRequest request) {
            return io.grpc.stub.ClientCalls.blockingUnaryCall(
                    getChannel(), getGetUnlockCircleTotalCountMethod(), getCallOptions(), request);
        }

        public fennelin.api.circle.v1.CreateNewPostResponse createNewPost(fennelin.api.circle.v1.CreateNewPostRequest request) {
            return io.grpc.stub.ClientCalls.blockingUnaryCall(
                    getChannel(), getCreateNewPostMethod(), getCallOptions(), request);
        }

        public fennelin.api.circle.v1.UpdatePostResponse updatePost(fennelin.api.circle.v1.UpdatePostRequest request) {
            return io.grpc.stub.ClientCalls.blockingUnaryCall(
                    getChannel(), getUpdatePostMethod(), getCallOptions(), request);
        }

        public fennelin.api.circle.v1.DeletePostResponse deletePost(fennelin.api.circle.v1.DeletePostRequest request) {
            return io.grpc.stub.ClientCalls.blockingUnaryCall(
                    getChannel(), getDeletePostMethod(), getCallOptions(), request);
        }

        public fennelin.api.circle.v1.GetPostDetailResponse getPostDetail(fennelin.api.circle.v1.GetPostDetailRequest request) {
            return io.grpc.stub.ClientCalls.blockingUnaryCall(
                    getChannel(), getGetPostDetailMethod(), getCallOptions(), request);
        }

        public fennelin.api.circle.v1.GetPostsResponse getPosts(fennelin.api.circle.v1.GetPostsRequest request) {
            return io.grpc.stub.ClientCalls.blockingUnaryCall(
                    getChannel(), getGetPostsMethod(), getCallOptions(), request);
        }

        public fennelin.api.circle.v1.GetTopicPostsResponse getTopicPosts(fennelin.api.circle.v1.GetTopicPostsRequest request) {
            return io.grpc.stub.ClientCalls.blockingUnaryCall(
                    getChannel(), getGetTopicPostsMethod(), getCallOptions(), request);
        }

        public fennelin.api.circle.v1.GetExplorePostsResponse getExplorePosts(fennelin.api.circle.v1.GetExplorePostsRequest request) {
            return io.grpc.stub.ClientCalls.blockingUnaryCall(
                    getChannel(), getGetExplorePostsMethod(), getCallOptions(), request);
        }

        public fennelin.api.circle.v1.GetFollowPostsResponse getFollowPosts(fennelin.api.circle.v1.GetFollowPostsRequest request) {
            return io.grpc.stub.ClientCalls.blockingUnaryCall(
                    getChannel(), getGetFollowPostsMethod(), getCallOptions(), request);
        }

        public fennelin.api.circle.v1.CreateNewCommentResponse createNewComment(fennelin.api.circle.v1.CreateNewCommentRequest request) {
            return io.grpc.stub.ClientCalls.blockingUnaryCall(
                    getChannel(), getCreateNewCommentMethod(), getCallOptions(), request);
        }

        public fennelin.api.circle.v1.DeleteCommentResponse deleteComment(fennelin.api.circle.v1.DeleteCommentRequest request) {
            return io.grpc.stub.ClientCalls.blockingUnaryCall(
                    getChannel(), getDeleteCommentMethod(), getCallOptions(), request);
        }

        public fennelin.api.circle.v1.GetCommentsResponse getComments(fennelin.api.circle.v1.GetCommentsRequest request) {
            return io.grpc.stub.ClientCalls.blockingUnaryCall(
                    getChannel(), getGetCommentsMethod(), getCallOptions(), request);
        }

        /**
         * createNewLike and cancelLike are separate RPCs with separate request and response types.
         * Switching a like on or off means choosing the method, not setting a flag in one request.
         */
        public fennelin.api.circle.v1.CreateNewLikeResponse createNewLike(fennelin.api.circle.v1.CreateNewLikeRequest request) {
            return io.grpc.stub.ClientCalls.blockingUnaryCall(
                    getChannel(), getCreateNewLikeMethod(), getCallOptions(), request);
        }

        public fennelin.api.circle.v1.CancelLikeResponse cancelLike(fennelin.api.circle.v1.CancelLikeRequest request) {
            return io.grpc.stub.ClientCalls.blockingUnaryCall(
                    getChannel(), getCancelLikeMethod(), getCallOptions(), request);
        }

        public fennelin.api.circle.v1.CreateNewTopicResponse createNewTopic(fennelin.api.circle.v1.CreateNewTopicRequest request) {
            return io.grpc.stub.ClientCalls.blockingUnaryCall(
                    getChannel(), getCreateNewTopicMethod(), getCallOptions(), request);
        }

        public fennelin.api.circle.v1.SearchTopicResponse searchTopic(fennelin.api.circle.v1.SearchTopicRequest request) {
            return io.grpc.stub.ClientCalls.blockingUnaryCall(
                    getChannel(), getSearchTopicMethod(), getCallOptions(), request);
        }

        public fennelin.api.circle.v1.GetRecommendedTopicsResponse getRecommendedTopics(fennelin.api.circle.v1.GetRecommendedTopicsRequest request) {
            return io.grpc.stub.ClientCalls.blockingUnaryCall(
                    getChannel(), getGetRecommendedTopicsMethod(), getCallOptions(), request);
        }

        /**
         * follow and unFollow likewise go through separate descriptors. A caller toggling follow
         * state picks the method, and the two calls share no state in this stub.
         */
        public fennelin.api.circle.v1.FollowResponse follow(fennelin.api.circle.v1.FollowRequest request) {
            return io.grpc.stub.ClientCalls.blockingUnaryCall(
                    getChannel(), getFollowMethod(), getCallOptions(), request);
        }

        public fennelin.api.circle.v1.UnFollowResponse unFollow(fennelin.api.circle.v1.UnFollowRequest request) {
            return io.grpc.stub.ClientCalls.blockingUnaryCall(
                    getChannel(), getUnFollowMethod(), getCallOptions(), request);
        }

        public fennelin.api.circle.v1.GetFollowingsResponse getFollowings(fennelin.api.circle.v1.GetFollowingsRequest request) {
            return io.grpc.stub.ClientCalls.blockingUnaryCall(
                    getChannel(), getGetFollowingsMethod(), getCallOptions(), request);
        }

        public fennelin.api.circle.v1.GetFollowersResponse getFollowers(fennelin.api.circle.v1.GetFollowersRequest request) {
            return io.grpc.stub.ClientCalls.blockingUnaryCall(
                    getChannel(), getGetFollowersMethod(), getCallOptions(), request);
        }

        public fennelin.api.circle.v1.AccountFollowStatusResponse accountFollowStatus(fennelin.api.circle.v1.AccountFollowStatusRequest request) {
            return io.grpc.stub.ClientCalls.blockingUnaryCall(
                    getChannel(), getAccountFollowStatusMethod(), getCallOptions(), request);
        }

        public fennelin.api.circle.v1.ReportNotInterestedResponse reportNotInterested(fennelin.api.circle.v1.ReportNotInterestedRequest request) {
            return io.grpc.stub.ClientCalls.blockingUnaryCall(
                    getChannel(), getReportNotInterestedMethod(), getCallOptions(), request);
        }

        public fennelin.api.circle.v1.ReportPostResponse reportPost(fennelin.api.circle.v1.ReportPostRequest request) {
            return io.grpc.stub.ClientCalls.blockingUnaryCall(
                    getChannel(), getReportPostMethod(), getCallOptions(), request);
        }

        public fennelin.api.circle.v1.GetPicturesUploadURLResponse getPicturesUploadURL(fennelin.api.circle.v1.GetPicturesUploadURLRequest request) {
            return io.grpc.stub.ClientCalls.blockingUnaryCall(
                    getChannel(), getGetPicturesUploadURLMethod(), getCallOptions(), request);
        }

        public fennelin.api.circle.v1.GetPicturesURLResponse getPicturesURL(fennelin.api.circle.v1.GetPicturesURLRequest request) {
            return io.grpc.stub.ClientCalls.blockingUnaryCall(
                    getChannel(), getGetPicturesURLMethod(), getCallOptions(), request);
        }

        public fennelin.api.circle.v1.UpdateReadNotificationTimeResponse updateReadNotificationTime(fennelin.api.circle.v1.UpdateReadNotificationTimeRequest request) {
            return io.grpc.stub.ClientCalls.blockingUnaryCall(
                    getChannel(), getUpdateReadNotificationTimeMethod(), getCallOptions(), request);
        }

        public fennelin.api.circle.v1.GetUnreadNotificationCountsResponse getUnreadNotificationCounts(fennelin.api.circle.v1.GetUnreadNotificationCountsRequest request) {
            return io.grpc.stub.ClientCalls.blockingUnaryCall(
                    getChannel(), getGetUnreadNotificationCountsMethod(), getCallOptions(), request);
        }

        public fennelin.api.circle.v1.GetNotificationLikesResponse getNotificationLikes(fennelin.api.circle.v1.GetNotificationLikesRequest request) {
            return io.grpc.stub.ClientCalls.blockingUnaryCall(
                    getChannel(), getGetNotificationLikesMethod(), getCallOptions(), request);
        }

        public fennelin.api.circle.v1.GetNotificationCommentsResponse getNotificationComments(fennelin.api.circle.v1.GetNotificationCommentsRequest request) {
            return io.grpc.stub.ClientCalls.blockingUnaryCall(
                    getChannel(), getGetNotificationCommentsMethod(), getCallOptions(), request);
        }

        public fennelin.api.circle.v1.GetNotificationFollowersResponse getNotificationFollowers(fennelin.api.circle.v1.GetNotificationFollowersRequest request) {
            return io.grpc.stub.ClientCalls.blockingUnaryCall(
                    getChannel(), getGetNotificationFollowersMethod(), getCallOptions(), request);
        }

        public fennelin.api.circle.v1.ReportPostsShowResponse reportPostsShow(fennelin.api.circle.v1.ReportPostsShowRequest request) {
            return io.grpc.stub.ClientCalls.blockingUnaryCall(
                    getChannel(), getReportPostsShowMethod(), getCallOptions(), request);
        }

        public fennelin.api.circle.v1.ReportPostsViewResponse reportPostsView(fennelin.api.circle.v1.ReportPostsViewRequest request) {
            return io.grpc.stub.ClientCalls.blockingUnaryCall(
                    getChannel(), getReportPostsViewMethod(), getCallOptions(), request);
        }

        public fennelin.api.circle.v1.GetReportPostReasonResponse getReportPostReason(fennelin.api.circle.v1.GetReportPostReasonRequest request) {
            return io.grpc.stub.ClientCalls.blockingUnaryCall(
                    getChannel(), getGetReportPostReasonMethod(), getCallOptions(), request);
        }

        public fennelin.api.circle.v1.GetExploreTagsResponse getExploreTags(fennelin.api.circle.v1.GetExploreTagsRequest request) {
            return io.grpc.stub.ClientCalls.blockingUnaryCall(
                    getChannel(), getGetExploreTagsMethod(), getCallOptions(), request);
        }

        public fennelin.api.circle.v1.GetUserCircleResponse getUserCircle(fennelin.api.circle.v1.GetUserCircleRequest request) {
            return io.grpc.stub.ClientCalls.blockingUnaryCall(
                    getChannel(), getGetUserCircleMethod(), getCallOptions(), request);
        }

        public fennelin.api.circle.v1.GetRecommendedCircleUserResponse getRecommendedCircleUser(fennelin.api.circle.v1.GetRecommendedCircleUserRequest request) {
            return io.grpc.stub.ClientCalls.blockingUnaryCall(
                    getChannel(), getGetRecommendedCircleUserMethod(), getCallOptions(), request);
        }

        public fennelin.api.circle.v1.UnlockCircleResponse unlockCircle(fennelin.api.circle.v1.UnlockCircleRequest request) {
            return io.grpc.stub.ClientCalls.blockingUnaryCall(
                    getChannel(), getUnlockCircleMethod(), getCallOptions(), request);
        }

        public fennelin.api.circle.v1.GetRecentPostUpdatedUserFromUserIDsResponse getRecentPostUpdatedUserFromUserIDs(fennelin.api.circle.v1.GetRecentPostUpdatedUserFromUserIDsRequest request) {
            return io.grpc.stub.ClientCalls.blockingUnaryCall(
                    getChannel(), getGetRecentPostUpdatedUserFromUserIDsMethod(), getCallOptions(), request);
        }

        public fennelin.api.circle.v1.CreatePostPictureTagResponse createPostPictureTag(fennelin.api.circle.v1.CreatePostPictureTagRequest request) {
            return io.grpc.stub.ClientCalls.blockingUnaryCall(
                    getChannel(), getCreatePostPictureTagMethod(), getCallOptions(), request);
        }

        public fennelin.api.circle.v1.SearchPostPictureTagsResponse searchPostPictureTags(fennelin.api.circle.v1.SearchPostPictureTagsRequest request) {
            return io.grpc.stub.ClientCalls.blockingUnaryCall(
                    getChannel(), getSearchPostPictureTagsMethod(), getCallOptions(), request);
        }

        public fennelin.api.circle.v1.GetCommentContextResponse getCommentContext(fennelin.api.circle.v1.GetCommentContextRequest request) {
            return io.grpc.stub.ClientCalls.blockingUnaryCall(
                    getChannel(), getGetCommentContextMethod(), getCallOptions(), request);
        }

        public fennelin.api.circle.v1.GetPostsFromLocationResponse getPostsFromLocation(fennelin.api.circle.v1.GetPostsFromLocationRequest request) {
            return io.grpc.stub.ClientCalls.blockingUnaryCall(
                    getChannel(), getGetPostsFromLocationMethod(), getCallOptions(), request);
        }

        public fennelin.api.circle.v1.GetVideoUploadURLResponse getVideoUploadURL(fennelin.api.circle.v1.GetVideoUploadURLRequest request) {
            return io.grpc.stub.ClientCalls.blockingUnaryCall(
                    getChannel(), getGetVideoUploadURLMethod(), getCallOptions(), request);
        }

        /**
         * The multipart and video calls that follow, createMultipartUpload, getVideoPartUploadURL,
         * completeVideoPartUpload and createVideoPost, are independent blocking calls on this
         * stub. A failure in one does not undo any earlier one. Values that need to pass from one
         * step to the next travel only in the request and response messages the caller handles.
         */
        public fennelin.api.circle.v1.CreateMultipartUploadResponse createMultipartUpload(fennelin.api.circle.v1.CreateMultipartUploadRequest request) {
            return io.grpc.stub.ClientCalls.blockingUnaryCall(
                    getChannel(), getCreateMultipartUploadMethod(), getCallOptions(), request);
        }

        public fennelin.api.circle.v1.GetVideoPartUploadURLResponse getVideoPartUploadURL(fennelin.api.circle.v1.GetVideoPartUploadURLRequest request) {
            return io.grpc.stub.ClientCalls.blockingUnaryCall(
                    getChannel(), getGetVideoPartUploadURLMethod(), getCallOptions(), request);
        }

        public fennelin.api.circle.v1.CompleteVideoPartUploadResponse completeVideoPartUpload(fennelin.api.circle.v1.CompleteVideoPartUploadRequest request) {
            return io.grpc.stub.ClientCalls.blockingUnaryCall(
                    getChannel(), getCompleteVideoPartUploadMethod(), getCallOptions(), request);
        }

        public fennelin.api.circle.v1.CreateVideoPostResponse createVideoPost(fennelin.api.circle.v1.CreateVideoPostRequest request) {
            return io.grpc.stub.ClientCalls.blockingUnaryCall(
                    getChannel(), getCreateVideoPostMethod(), getCallOptions(), request);
        }

        public fennelin.api.circle.v1.GetRecommendedVideoPostsResponse getRecommendedVideoPosts(fennelin.api.circle.v1.GetRecommendedVideoPostsRequest request) {
            return io.grpc.stub.ClientCalls.blockingUnaryCall(
                    getChannel(), getGetRecommendedVideoPostsMethod(), getCallOptions(), request);
        }

        /**
         * getCircleAccount and getCurrentAccount use different descriptors and different message
         * types. Swapping one for the other changes which server method is invoked, not just how
         * the result is read.
         */
        public fennelin.api.circle.v1.GetCircleAccountResponse getCircleAccount(fennelin.api.circle.v1.GetCircleAccountRequest request) {
            return io.grpc.stub.ClientCalls.blockingUnaryCall(
                    getChannel(), getGetCircleAccountMethod(), getCallOptions(), request);
        }

        public fennelin.api.circle.v1.JoinToWaitListResponse joinToWaitList(fennelin.api.circle.v1.JoinToWaitListRequest request) {
            return io.grpc.stub.ClientCalls.blockingUnaryCall(
                    getChannel(), getJoinToWaitListMethod(), getCallOptions(), request);
        }
    }
}

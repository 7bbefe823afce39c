package fennelin.api.circle.v1;

import io.grpc.MethodDescriptor;

/**
 * Entry point for the CircleService gRPC service. It creates client stubs and builds the service
 * descriptor. Method descriptors and the service descriptor are created lazily and cached in the
 * static volatile fields below.
 */
public final class CircleServiceGrpc {
    /**
     * Each descriptor field stays null until its getter first runs and is then reused. The fields
     * are volatile so that a descriptor published by one thread is seen fully constructed by every
     * other thread.
     */
    private static volatile MethodDescriptor<AccountFollowStatusRequest, AccountFollowStatusResponse> getAccountFollowStatusMethod;
    private static volatile MethodDescriptor<CancelLikeRequest, CancelLikeResponse> getCancelLikeMethod;
    private static volatile MethodDescriptor<CompleteVideoPartUploadRequest, CompleteVideoPartUploadResponse> getCompleteVideoPartUploadMethod;
    private static volatile MethodDescriptor<CreateMultipartUploadRequest, CreateMultipartUploadResponse> getCreateMultipartUploadMethod;
    private static volatile MethodDescriptor<CreateNewAccountRequest, CreateNewAccountResponse> getCreateNewAccountMethod;
    private static volatile MethodDescriptor<CreateNewCommentRequest, CreateNewCommentResponse> getCreateNewCommentMethod;
    private static volatile MethodDescriptor<CreateNewLikeRequest, CreateNewLikeResponse> getCreateNewLikeMethod;
    private static volatile MethodDescriptor<CreateNewPostRequest, CreateNewPostResponse> getCreateNewPostMethod;
    private static volatile MethodDescriptor<CreateNewTopicRequest, CreateNewTopicResponse> getCreateNewTopicMethod;
    private static volatile MethodDescriptor<CreatePostPictureTagRequest, CreatePostPictureTagResponse> getCreatePostPictureTagMethod;
    private static volatile MethodDescriptor<CreateVideoPostRequest, CreateVideoPostResponse> getCreateVideoPostMethod;
    private static volatile MethodDescriptor<DeleteCommentRequest, DeleteCommentResponse> getDeleteCommentMethod;
    private static volatile MethodDescriptor<DeletePostRequest, DeletePostResponse> getDeletePostMethod;
    private static volatile MethodDescriptor<FollowRequest, FollowResponse> getFollowMethod;
    private static volatile MethodDescriptor<GetAccountInfoRequest, GetAccountInfoResponse> getGetAccountInfoMethod;
    private static volatile MethodDescriptor<GetAccountStatsRequest, GetAccountStatsResponse> getGetAccountStatsMethod;
    private static volatile MethodDescriptor<GetCircleAccountRequest, GetCircleAccountResponse> getGetCircleAccountMethod;
    private static volatile MethodDescriptor<GetCommentContextRequest, GetCommentContextResponse> getGetCommentContextMethod;
    private static volatile MethodDescriptor<GetCommentsRequest, GetCommentsResponse> getGetCommentsMethod;
    private static volatile MethodDescriptor<GetCurrentAccountRequest, GetCurrentAccountResponse> getGetCurrentAccountMethod;
    private static volatile MethodDescriptor<GetExplorePostsRequest, GetExplorePostsResponse> getGetExplorePostsMethod;
    private static volatile MethodDescriptor<GetExploreTagsRequest, GetExploreTagsResponse> getGetExploreTagsMethod;
    private static volatile MethodDescriptor<GetFollowPostsRequest, GetFollowPostsResponse> getGetFollowPostsMethod;
    private static volatile MethodDescriptor<GetFollowersRequest, GetFollowersResponse> getGetFollowersMethod;
    private static volatile MethodDescriptor<GetFollowingsRequest, GetFollowingsResponse> getGetFollowingsMethod;
    private static volatile MethodDescriptor<GetMyInviteCodesRequest, GetMyInviteCodesResponse> getGetMyInviteCodesMethod;
    private static volatile MethodDescriptor<GetNotificationCommentsRequest, GetNotificationCommentsResponse> getGetNotificationCommentsMethod;
    private static volatile MethodDescriptor<GetNotificationFollowersRequest, GetNotificationFollowersResponse> getGetNotificationFollowersMethod;
    private static volatile MethodDescriptor<GetNotificationLikesRequest, GetNotificationLikesResponse> getGetNotificationLikesMethod;
    private static volatile MethodDescriptor<GetPicturesURLRequest, GetPicturesURLResponse> getGetPicturesURLMethod;
    private static volatile MethodDescriptor<GetPicturesUploadURLRequest, GetPicturesUploadURLResponse> getGetPicturesUploadURLMethod;
    private static volatile MethodDescriptor<GetPostDetailRequest, GetPostDetailResponse> getGetPostDetailMethod;
    private static volatile MethodDescriptor<GetPostsFromLocationRequest, GetPostsFromLocationResponse> getGetPostsFromLocationMethod;
    private static volatile MethodDescriptor<GetPostsRequest, GetPostsResponse> getGetPostsMethod;
    private static volatile MethodDescriptor<GetRecentPostUpdatedUserFromUserIDsRequest, GetRecentPostUpdatedUserFromUserIDsResponse> getGetRecentPostUpdatedUserFromUserIDsMethod;
    private static volatile MethodDescriptor<GetRecommendedCircleUserRequest, GetRecommendedCircleUserResponse> getGetRecommendedCircleUserMethod;
    /**
     * Cached result of getServiceDescriptor(). It is null until the first call and is written at
     * most once, under the class lock.
     */
    private static volatile io.grpc.ServiceDescriptor serviceDescriptor;

    /**
     * Creates a new blocking-style stub for the service.
     */
    public static CircleServiceBlockingStub newBlockingStub(
            io.grpc.Channel channel) {
        // The factory is the hook the stub base class calls to create the stub instance from the
        // channel and the call options it chooses. Here it is invoked with the default call
        // options, and the stub is bound to the channel passed in.
        return CircleServiceBlockingStub.newStub(new io.grpc.stub.AbstractStub.StubFactory<CircleServiceBlockingStub>() {
            @Override
            public CircleServiceBlockingStub newStub(io.grpc.Channel channel, io.grpc.CallOptions callOptions) {
                return new CircleServiceBlockingStub(channel, callOptions);
            }
        }, channel);
    }

    /**
     * Creates a new future-style stub for the service.
     */
    public static CircleServiceFutureStub newFutureStub(
            io.grpc.Channel channel) {
        // Same construction as the blocking stub, except that calls on this stub return futures
        // instead of blocking the calling thread.
        return CircleServiceFutureStub.newStub(new io.grpc.stub.AbstractStub.StubFactory<CircleServiceFutureStub>() {
            @Override
            public CircleServiceFutureStub newStub(io.grpc.Channel channel, io.grpc.CallOptions callOptions) {
                return new CircleServiceFutureStub(channel, callOptions);
            }
        }, channel);
    }

    /**
     * Builds the descriptor for all 61 methods of the service on the first call and returns the
     * same instance afterwards. It can be called from any thread.
     */
    public static io.grpc.ServiceDescriptor getServiceDescriptor() {
        // Reads the volatile field once into a local. Once the descriptor exists, the fast path
        // costs a single volatile read and takes no lock.
        io.grpc.ServiceDescriptor result = serviceDescriptor;
        if (result == null) {
            // The lock is taken only while the descriptor is still missing. Threads that arrive
            // concurrently on the first call wait here instead of each building their own copy.
            synchronized (CircleServiceGrpc.class) {
                // Checks again under the lock. Another thread may have built and stored the
                // descriptor between the unlocked check and acquiring the lock, and this keeps the
                // write to at most one.
                result = serviceDescriptor;
                if (result == null) {
                    // build() runs to completion before the chained assignment writes the volatile
                    // field, so no reader can see a partly built descriptor. The service name must
                    // match the service part of every added method's full name. gRPC's builder
                    // rejects a method from another service, and it also rejects a duplicate
                    // method. The order of addMethod calls matches the case numbers in
                    // MethodHandlers.invoke, from 0 for getCurrentAccount to 60 for
                    // joinToWaitList. When adding or removing a method, keep both lists in the
                    // same order so a mismatch stays easy to spot.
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
        // Returns the local rather than re-reading the field. On every path the local already
        // holds the value that was either read or just written.
        return result;
    }

    /**
     * Server-side adapter that routes a call for one method to the matching method of
     * CircleServiceImplBase. It implements all four gRPC server call shapes so that a single class
     * can back any method. The shapes differ only in which invoke overload gRPC calls.
     */
    private static final class MethodHandlers<Req, Resp> implements
            io.grpc.stub.ServerCalls.UnaryMethod<Req, Resp>,
            io.grpc.stub.ServerCalls.ServerStreamingMethod<Req, Resp>,
            io.grpc.stub.ServerCalls.ClientStreamingMethod<Req, Resp>,
            io.grpc.stub.ServerCalls.BidiStreamingMethod<Req, Resp> {
        private final CircleServiceImplBase serviceImpl;
        /**
         * Selects the case in invoke. Valid values are 0 to 60, one per method in the order used
         * by getServiceDescriptor(). The value is fixed per instance, so each method gets its own
         * handler object.
         */
        private final int methodId;

        MethodHandlers(CircleServiceImplBase serviceImpl, int methodId) {
            this.serviceImpl = serviceImpl;
            this.methodId = methodId;
        }

        /**
         * The casts cannot be checked at compile time because Req and Resp are erased. They are
         * correct only when methodId names the same method as the descriptor this handler serves.
         * With a mismatched id, the request object is handed to the wrong service method, and the
         * cast fails with ClassCastException at run time.
         */
        @java.lang.SuppressWarnings("unchecked")
        @Override
        public void invoke(Req request, io.grpc.stub.StreamObserver<Resp> responseObserver) {
            // Two-argument form is used for unary and server-streaming calls. The request has
            // already arrived in full, and responses are written to responseObserver by the
            // service method. Each case only forwards; it returns nothing and does not complete
            // the observer itself.
            switch (methodId) {
                // Case numbers must stay in step with the addMethod order and with the ids
                // handlers are created with. Renumbering one side alone sends calls to the wrong
                // method.
                case 0:
                    serviceImpl.getCurrentAccount((fennelin.api.circle.v1.GetCurrentAccountRequest) request,
                            (io.grpc.stub.StreamObserver<fennelin.api.circle.v1.GetCurrentAccountResponse>) responseObserver);
                    break;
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
                case 33:
                    serviceImpl.reportPost((fennelin.api.circle.v1.ReportPostRequest) request,
                            (io.grpc.stub.StreamObserver<fennelin.api.circle.v1.ReportPostResponse>) responseObserver);
                    break;
                case 34:
                    serviceImpl.getPicturesUploadURL((fennelin.api.circle.v1.GetPicturesUploadURLRequest) request,
                            (io.grpc.stub.StreamObserver<fennelin.api.circle.v1.GetPicturesUploadURLResponse>) responseObserver);
                    break;
                case 35:
                    serviceImpl.getPicturesURL((fennelin.api.circle.v1.GetPicturesURLRequest) request,
                            (io.grpc.stub.StreamObserver<fennelin.api.circle.v1.GetPicturesURLResponse>) responseObserver);
                    break;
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
                case 47:
                    serviceImpl.unlockCircle((fennelin.api.circle.v1.UnlockCircleRequest) request,
                            (io.grpc.stub.StreamObserver<fennelin.api.circle.v1.UnlockCircleResponse>) responseObserver);
                    break;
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
                case 52:
                    serviceImpl.getPostsFromLocation((fennelin.api.circle.v1.GetPostsFromLocationRequest) request,
                            (io.grpc.stub.StreamObserver<fennelin.api.circle.v1.GetPostsFromLocationResponse>) responseObserver);
                    break;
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
                case 60:
                    serviceImpl.joinToWaitList((fennelin.api.circle.v1.JoinToWaitListRequest) request,
                            (io.grpc.stub.StreamObserver<fennelin.api.circle.v1.JoinToWaitListResponse>) responseObserver);
                    break;
                // An id outside 0 to 60 means a handler was created with an id no method has. That
                // is treated as a broken invariant rather than a client error, hence
                // AssertionError instead of a gRPC status.
                default:
                    throw new AssertionError();
            }
        }

        /**
         * One-argument form is used for client-streaming and bidirectional calls. It must return
         * the observer that will receive the incoming request messages.
         */
        @java.lang.SuppressWarnings("unchecked")
        @Override
        public io.grpc.stub.StreamObserver<Req> invoke(
                io.grpc.stub.StreamObserver<Resp> responseObserver) {
            // This switch lists no id, so every methodId reaches default and throws
            // AssertionError. A method dispatched through this overload needs its own case that
            // returns the service's request observer.
            switch (methodId) {
                default:
                    throw new AssertionError();
            }
        }
    }
}

package fennelin.api.circle.v1;

import io.grpc.MethodDescriptor;
import io.grpc.protobuf.lite.ProtoLiteUtils;

/**
 * Holds the cached gRPC method descriptors for the CircleService RPCs and the lazily built
 * getters that create them.
 */
public final class CircleServiceGrpc {
    /**
     * All fifteen fields stay null until their getter first runs. They must stay volatile: the
     * getters read them outside the lock, and volatile ensures a thread that sees a non-null
     * reference also sees the fully built descriptor.
     */
    private static volatile MethodDescriptor<AccountFollowStatusRequest, AccountFollowStatusResponse> getAccountFollowStatusMethod;
    private static volatile MethodDescriptor<CancelLikeRequest, CancelLikeResponse> getCancelLikeMethod;
    private static volatile MethodDescriptor<CreateNewCommentRequest, CreateNewCommentResponse> getCreateNewCommentMethod;
    private static volatile MethodDescriptor<CreateNewLikeRequest, CreateNewLikeResponse> getCreateNewLikeMethod;
    private static volatile MethodDescriptor<CreateNewTopicRequest, CreateNewTopicResponse> getCreateNewTopicMethod;
    private static volatile MethodDescriptor<DeleteCommentRequest, DeleteCommentResponse> getDeleteCommentMethod;
    private static volatile MethodDescriptor<FollowRequest, FollowResponse> getFollowMethod;
    private static volatile MethodDescriptor<GetCommentsRequest, GetCommentsResponse> getGetCommentsMethod;
    private static volatile MethodDescriptor<GetFollowersRequest, GetFollowersResponse> getGetFollowersMethod;
    private static volatile MethodDescriptor<GetFollowingsRequest, GetFollowingsResponse> getGetFollowingsMethod;
    private static volatile MethodDescriptor<GetRecommendedTopicsRequest, GetRecommendedTopicsResponse> getGetRecommendedTopicsMethod;
    private static volatile MethodDescriptor<ReportNotInterestedRequest, ReportNotInterestedResponse> getReportNotInterestedMethod;
    private static volatile MethodDescriptor<ReportPostRequest, ReportPostResponse> getReportPostMethod;
    private static volatile MethodDescriptor<SearchTopicRequest, SearchTopicResponse> getSearchTopicMethod;
    private static volatile MethodDescriptor<UnFollowRequest, UnFollowResponse> getUnFollowMethod;

    /**
     * Builds the descriptor once, on first use, and returns that same instance on every later call
     * from any thread. All getters lock on CircleServiceGrpc.class, so first-time builds of
     * different RPCs wait on each other; after that, calls only do a volatile read.
     */
    public static MethodDescriptor<CreateNewCommentRequest, CreateNewCommentResponse> getCreateNewCommentMethod() {
        // The volatile field is read once into a local, so the fast path costs a single volatile
        // read and the value checked is the value returned.
        MethodDescriptor<CreateNewCommentRequest, CreateNewCommentResponse> method = getCreateNewCommentMethod;
        if (method == null) {
            // The shared class monitor is taken only while the field is still null. Later calls
            // skip locking entirely.
            synchronized (CircleServiceGrpc.class) {
                // Read again under the lock, because another thread may have finished the build
                // while this one waited. Without this second check, two descriptors could be built
                // and callers could get different instances.
                method = getCreateNewCommentMethod;
                if (method == null) {
                    // The full name joins service and method with a slash, giving
                    // "fennelin.api.circle.v1.CircleService/CreateNewComment". It must match the
                    // server's service and method names exactly, or the server rejects the call as
                    // unimplemented. UNARY means one request message and one response message. The
                    // marshallers use the protobuf lite runtime, and the default instances supply
                    // the parsers for decoding.
                    method = MethodDescriptor.<CreateNewCommentRequest, CreateNewCommentResponse>newBuilder().setType(MethodDescriptor.MethodType.UNARY).setFullMethodName(MethodDescriptor.generateFullMethodName("fennelin.api.circle.v1.CircleService", "CreateNewComment")).setSampledToLocalTracing(true).setRequestMarshaller(ProtoLiteUtils.marshaller(CreateNewCommentRequest.getDefaultInstance())).setResponseMarshaller(ProtoLiteUtils.marshaller(CreateNewCommentResponse.getDefaultInstance())).build();
                    // The field is assigned only after build() returns, so other threads never see
                    // a descriptor that is still being built.
                    getCreateNewCommentMethod = method;
                }
            }
        }
        // Returns the built instance, or the one another thread stored first, so callers can rely
        // on reference identity.
        return method;
    }

    /**
     * Same one-time build as getCreateNewCommentMethod. The method name "DeleteComment" must match
     * the server.
     */
    public static MethodDescriptor<DeleteCommentRequest, DeleteCommentResponse> getDeleteCommentMethod() {
        MethodDescriptor<DeleteCommentRequest, DeleteCommentResponse> method = getDeleteCommentMethod;
        if (method == null) {
            synchronized (CircleServiceGrpc.class) {
                method = getDeleteCommentMethod;
                if (method == null) {
                    method = MethodDescriptor.<DeleteCommentRequest, DeleteCommentResponse>newBuilder().setType(MethodDescriptor.MethodType.UNARY).setFullMethodName(MethodDescriptor.generateFullMethodName("fennelin.api.circle.v1.CircleService", "DeleteComment")).setSampledToLocalTracing(true).setRequestMarshaller(ProtoLiteUtils.marshaller(DeleteCommentRequest.getDefaultInstance())).setResponseMarshaller(ProtoLiteUtils.marshaller(DeleteCommentResponse.getDefaultInstance())).build();
                    getDeleteCommentMethod = method;
                }
            }
        }
        return method;
    }

    /**
     * Same one-time build as getCreateNewCommentMethod. The method name "GetComments" must match
     * the server.
     */
    public static MethodDescriptor<GetCommentsRequest, GetCommentsResponse> getGetCommentsMethod() {
        MethodDescriptor<GetCommentsRequest, GetCommentsResponse> method = getGetCommentsMethod;
        if (method == null) {
            synchronized (CircleServiceGrpc.class) {
                method = getGetCommentsMethod;
                if (method == null) {
                    method = MethodDescriptor.<GetCommentsRequest, GetCommentsResponse>newBuilder().setType(MethodDescriptor.MethodType.UNARY).setFullMethodName(MethodDescriptor.generateFullMethodName("fennelin.api.circle.v1.CircleService", "GetComments")).setSampledToLocalTracing(true).setRequestMarshaller(ProtoLiteUtils.marshaller(GetCommentsRequest.getDefaultInstance())).setResponseMarshaller(ProtoLiteUtils.marshaller(GetCommentsResponse.getDefaultInstance())).build();
                    getGetCommentsMethod = method;
                }
            }
        }
        return method;
    }

    /**
     * Same one-time build as getCreateNewCommentMethod. The method name "CreateNewLike" must match
     * the server.
     */
    public static MethodDescriptor<CreateNewLikeRequest, CreateNewLikeResponse> getCreateNewLikeMethod() {
        MethodDescriptor<CreateNewLikeRequest, CreateNewLikeResponse> method = getCreateNewLikeMethod;
        if (method == null) {
            synchronized (CircleServiceGrpc.class) {
                method = getCreateNewLikeMethod;
                if (method == null) {
                    method = MethodDescriptor.<CreateNewLikeRequest, CreateNewLikeResponse>newBuilder().setType(MethodDescriptor.MethodType.UNARY).setFullMethodName(MethodDescriptor.generateFullMethodName("fennelin.api.circle.v1.CircleService", "CreateNewLike")).setSampledToLocalTracing(true).setRequestMarshaller(ProtoLiteUtils.marshaller(CreateNewLikeRequest.getDefaultInstance())).setResponseMarshaller(ProtoLiteUtils.marshaller(CreateNewLikeResponse.getDefaultInstance())).build();
                    getCreateNewLikeMethod = method;
                }
            }
        }
        return method;
    }

    /**
     * Same one-time build as getCreateNewCommentMethod. The method name "CancelLike" must match
     * the server.
     */
    public static MethodDescriptor<CancelLikeRequest, CancelLikeResponse> getCancelLikeMethod() {
        MethodDescriptor<CancelLikeRequest, CancelLikeResponse> method = getCancelLikeMethod;
        if (method == null) {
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
     * Same one-time build as getCreateNewCommentMethod. The method name "CreateNewTopic" must
     * match the server.
     */
    public static MethodDescriptor<CreateNewTopicRequest, CreateNewTopicResponse> getCreateNewTopicMethod() {
        MethodDescriptor<CreateNewTopicRequest, CreateNewTopicResponse> method = getCreateNewTopicMethod;
        if (method == null) {
            synchronized (CircleServiceGrpc.class) {
                method = getCreateNewTopicMethod;
                if (method == null) {
                    method = MethodDescriptor.<CreateNewTopicRequest, CreateNewTopicResponse>newBuilder().setType(MethodDescriptor.MethodType.UNARY).setFullMethodName(MethodDescriptor.generateFullMethodName("fennelin.api.circle.v1.CircleService", "CreateNewTopic")).setSampledToLocalTracing(true).setRequestMarshaller(ProtoLiteUtils.marshaller(CreateNewTopicRequest.getDefaultInstance())).setResponseMarshaller(ProtoLiteUtils.marshaller(CreateNewTopicResponse.getDefaultInstance())).build();
                    getCreateNewTopicMethod = method;
                }
            }
        }
        return method;
    }

    /**
     * Same one-time build as getCreateNewCommentMethod. The method name "SearchTopic" must match
     * the server.
     */
    public static MethodDescriptor<SearchTopicRequest, SearchTopicResponse> getSearchTopicMethod() {
        MethodDescriptor<SearchTopicRequest, SearchTopicResponse> method = getSearchTopicMethod;
        if (method == null) {
            synchronized (CircleServiceGrpc.class) {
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
     * Same one-time build as getCreateNewCommentMethod. The method name "GetRecommendedTopics"
     * must match the server.
     */
    public static MethodDescriptor<GetRecommendedTopicsRequest, GetRecommendedTopicsResponse> getGetRecommendedTopicsMethod() {
        MethodDescriptor<GetRecommendedTopicsRequest, GetRecommendedTopicsResponse> method = getGetRecommendedTopicsMethod;
        if (method == null) {
            synchronized (CircleServiceGrpc.class) {
                method = getGetRecommendedTopicsMethod;
                if (method == null) {
                    method = MethodDescriptor.<GetRecommendedTopicsRequest, GetRecommendedTopicsResponse>newBuilder().setType(MethodDescriptor.MethodType.UNARY).setFullMethodName(MethodDescriptor.generateFullMethodName("fennelin.api.circle.v1.CircleService", "GetRecommendedTopics")).setSampledToLocalTracing(true).setRequestMarshaller(ProtoLiteUtils.marshaller(GetRecommendedTopicsRequest.getDefaultInstance())).setResponseMarshaller(ProtoLiteUtils.marshaller(GetRecommendedTopicsResponse.getDefaultInstance())).build();
                    getGetRecommendedTopicsMethod = method;
                }
            }
        }
        return method;
    }

    /**
     * Same one-time build as getCreateNewCommentMethod. The method name "Follow" must match the
     * server.
     */
    public static MethodDescriptor<FollowRequest, FollowResponse> getFollowMethod() {
        MethodDescriptor<FollowRequest, FollowResponse> method = getFollowMethod;
        if (method == null) {
            synchronized (CircleServiceGrpc.class) {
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
     * Same one-time build as getCreateNewCommentMethod. The method name "UnFollow" must match the
     * server, including its capital F.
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
     * Same one-time build as getCreateNewCommentMethod. The method name "GetFollowings" must match
     * the server.
     */
    public static MethodDescriptor<GetFollowingsRequest, GetFollowingsResponse> getGetFollowingsMethod() {
        MethodDescriptor<GetFollowingsRequest, GetFollowingsResponse> method = getGetFollowingsMethod;
        if (method == null) {
            synchronized (CircleServiceGrpc.class) {
                method = getGetFollowingsMethod;
                if (method == null) {
                    method = MethodDescriptor.<GetFollowingsRequest, GetFollowingsResponse>newBuilder().setType(MethodDescriptor.MethodType.UNARY).setFullMethodName(MethodDescriptor.generateFullMethodName("fennelin.api.circle.v1.CircleService", "GetFollowings")).setSampledToLocalTracing(true).setRequestMarshaller(ProtoLiteUtils.marshaller(GetFollowingsRequest.getDefaultInstance())).setResponseMarshaller(ProtoLiteUtils.marshaller(GetFollowingsResponse.getDefaultInstance())).build();
                    getGetFollowingsMethod = method;
                }
            }
        }
        return method;
    }

    /**
     * Same one-time build as getCreateNewCommentMethod. The method name "GetFollowers" must match
     * the server.
     */
    public static MethodDescriptor<GetFollowersRequest, GetFollowersResponse> getGetFollowersMethod() {
        MethodDescriptor<GetFollowersRequest, GetFollowersResponse> method = getGetFollowersMethod;
        if (method == null) {
            synchronized (CircleServiceGrpc.class) {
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
     * Same one-time build as getCreateNewCommentMethod. The method name "AccountFollowStatus" must
     * match the server.
     */
    public static MethodDescriptor<AccountFollowStatusRequest, AccountFollowStatusResponse> getAccountFollowStatusMethod() {
        MethodDescriptor<AccountFollowStatusRequest, AccountFollowStatusResponse> method = getAccountFollowStatusMethod;
        if (method == null) {
            synchronized (CircleServiceGrpc.class) {
                method = getAccountFollowStatusMethod;
                if (method == null) {
                    method = MethodDescriptor.<AccountFollowStatusRequest, AccountFollowStatusResponse>newBuilder().setType(MethodDescriptor.MethodType.UNARY).setFullMethodName(MethodDescriptor.generateFullMethodName("fennelin.api.circle.v1.CircleService", "AccountFollowStatus")).setSampledToLocalTracing(true).setRequestMarshaller(ProtoLiteUtils.marshaller(AccountFollowStatusRequest.getDefaultInstance())).setResponseMarshaller(ProtoLiteUtils.marshaller(AccountFollowStatusResponse.getDefaultInstance())).build();
                    getAccountFollowStatusMethod = method;
                }
            }
        }
        return method;
    }

    /**
     * Same one-time build as getCreateNewCommentMethod. The method name "ReportNotInterested" must
     * match the server.
     */
    public static MethodDescriptor<ReportNotInterestedRequest, ReportNotInterestedResponse> getReportNotInterestedMethod() {
        MethodDescriptor<ReportNotInterestedRequest, ReportNotInterestedResponse> method = getReportNotInterestedMethod;
        if (method == null) {
            synchronized (CircleServiceGrpc.class) {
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
     * Same one-time build as getCreateNewCommentMethod. The method name "ReportPost" must match
     * the server.
     */
    public static MethodDescriptor<ReportPostRequest, ReportPostResponse> getReportPostMethod() {
        MethodDescriptor<ReportPostRequest, ReportPostResponse> method = getReportPostMethod;
        if (method == null) {
            synchronized (CircleServiceGrpc.class) {
                method = getReportPostMethod;
                if (method == null) {
                    method = MethodDescriptor.<ReportPostRequest, ReportPostResponse>newBuilder().setType(MethodDescriptor.MethodType.UNARY).setFullMethodName(MethodDescriptor.generateFullMethodName("fennelin.api.circle.v1.CircleService", "ReportPost")).setSampledToLocalTracing(true).setRequestMarshaller(ProtoLiteUtils.marshaller(ReportPostRequest.getDefaultInstance())).setResponseMarshaller(ProtoLiteUtils.marshaller(ReportPostResponse.getDefaultInstance())).build();
                    getReportPostMethod = method;
                }
            }
        }
        return method;
    }
}

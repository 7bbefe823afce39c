package fennelin.api.circle.v1;
import static io.grpc.MethodDescriptor.generateFullMethodName;

import io.grpc.MethodDescriptor;
import io.grpc.MethodDescriptor.MethodType;
import io.grpc.protobuf.lite.ProtoLiteUtils;

/**
 * Holds one lazily built unary method descriptor per CircleService call. Every getter follows the
 * same pattern, so a change to one (marshaller kind, tracing flag, service name) belongs in all of
 * them. All getters lock the same class object, so first-time builds of different descriptors wait
 * on each other, and on any other code that synchronizes on this class.
 */
public final class CircleServiceGrpc {

//<editor-fold defaultstate="folded" desc="Get account info method.">

    private static volatile MethodDescriptor<GetAccountInfoRequest,GetAccountInfoResponse> getGetAccountInfoMethod;

    /**
     * Once the field is set it is never reassigned, so every call after the first returns the same
     * instance and never takes the lock.
     */
    public static MethodDescriptor<GetAccountInfoRequest,GetAccountInfoResponse>getGetAccountInfoMethod(){
        // Reads the volatile field into a local once. The fast path then costs a single volatile
        // read, and the value checked is the value returned even if another thread publishes in
        // between.
        MethodDescriptor<GetAccountInfoRequest,GetAccountInfoResponse>getGetAccountInfoMethod=CircleServiceGrpc.getGetAccountInfoMethod;
        // Null only until some thread has finished the first build.
        if(getGetAccountInfoMethod==null){
            synchronized(CircleServiceGrpc.class){
                // Re-read under the lock. Another thread may have built and published the
                // descriptor while this one waited, and building again would hand out two
                // different instances.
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
                    // Assign only after build() returns, so no thread can see a partly built
                    // descriptor. The volatile write makes the finished object visible to readers
                    // that skip the lock.
                    CircleServiceGrpc.getGetAccountInfoMethod=getGetAccountInfoMethod;
                }
            }
        }
        // Never null here: the value was either read as non-null or just built.
        return getGetAccountInfoMethod;
    }

//</editor-fold>

//<editor-fold defaultstate="folded" desc="Get account stats method.">

    private static volatile MethodDescriptor<GetAccountStatsRequest,GetAccountStatsResponse>getGetAccountStatsMethod;

    /**
     * Same double-checked build as the account info getter. The full name ends in
     * "/GetAccountStats".
     */
    public static MethodDescriptor<GetAccountStatsRequest,GetAccountStatsResponse>getGetAccountStatsMethod(){
        MethodDescriptor<GetAccountStatsRequest,GetAccountStatsResponse>getGetAccountStatsMethod=CircleServiceGrpc.getGetAccountStatsMethod;
        if(getGetAccountStatsMethod==null){
            synchronized(CircleServiceGrpc.class){
                getGetAccountStatsMethod=CircleServiceGrpc.getGetAccountStatsMethod;
                // Second check under the lock keeps a single instance when threads race on the
                // first call.
                if(getGetAccountStatsMethod==null){
                    getGetAccountStatsMethod=MethodDescriptor.<GetAccountStatsRequest,GetAccountStatsResponse>newBuilder()
                        .setType(MethodType.UNARY)
                        .setFullMethodName(generateFullMethodName("fennelin.api.circle.v1.CircleService","GetAccountStats"))
                        .setSampledToLocalTracing(true)
                        .setRequestMarshaller(ProtoLiteUtils.marshaller(GetAccountStatsRequest.getDefaultInstance()))
                        .setResponseMarshaller(ProtoLiteUtils.marshaller(GetAccountStatsResponse.getDefaultInstance()))
                        .build();
                    // Publish last, after build() has returned.
                    CircleServiceGrpc.getGetAccountStatsMethod=getGetAccountStatsMethod;
                }
            }
        }
        return getGetAccountStatsMethod;
    }

//</editor-fold>

//<editor-fold defaultstate="folded" desc="Get users invited by me method.">

    private static volatile MethodDescriptor<GetUsersInvitedByMeRequest,GetUsersInvitedByMeResponse>getGetUsersInvitedByMeMethod;

    /**
     * Same pattern. The full name ends in "/GetUsersInvitedByMe", and the request and response
     * types must stay paired with that name.
     */
    public static MethodDescriptor<GetUsersInvitedByMeRequest,GetUsersInvitedByMeResponse>getGetUsersInvitedByMeMethod(){
        MethodDescriptor<GetUsersInvitedByMeRequest,GetUsersInvitedByMeResponse>getGetUsersInvitedByMeMethod=CircleServiceGrpc.getGetUsersInvitedByMeMethod;
        if(getGetUsersInvitedByMeMethod==null){
            synchronized(CircleServiceGrpc.class){
                getGetUsersInvitedByMeMethod=CircleServiceGrpc.getGetUsersInvitedByMeMethod;
                // Second check under the lock, for threads that queued while another built.
                if(getGetUsersInvitedByMeMethod==null){
                    getGetUsersInvitedByMeMethod=MethodDescriptor.<GetUsersInvitedByMeRequest,GetUsersInvitedByMeResponse>newBuilder()
                        .setType(MethodType.UNARY)
                        .setFullMethodName(generateFullMethodName("fennelin.api.circle.v1.CircleService","GetUsersInvitedByMe"))
                        .setSampledToLocalTracing(true)
                        .setRequestMarshaller(ProtoLiteUtils.marshaller(GetUsersInvitedByMeRequest.getDefaultInstance()))
                        .setResponseMarshaller(ProtoLiteUtils.marshaller(GetUsersInvitedByMeResponse.getDefaultInstance()))
                        .build();
                    CircleServiceGrpc.getGetUsersInvitedByMeMethod=getGetUsersInvitedByMeMethod;
                }
            }
        }
        return getGetUsersInvitedByMeMethod;
    }

//</editor-fold>

//<editor-fold defaultstate="folded" desc="Get my invite codes method.">

    private static volatile MethodDescriptor<GetMyInviteCodesRequest,GetMyInviteCodesResponse>getGetMyInviteCodesMethod;

    /**
     * Same pattern. The full name ends in "/GetMyInviteCodes".
     */
    public static MethodDescriptor<GetMyInviteCodesRequest,GetMyInviteCodesResponse>getGetMyInviteCodesMethod(){
        MethodDescriptor<GetMyInviteCodesRequest,GetMyInviteCodesResponse>getGetMyInviteCodesMethod=CircleServiceGrpc.getGetMyInviteCodesMethod;
        if(getGetMyInviteCodesMethod==null){
            synchronized(CircleServiceGrpc.class){
                getGetMyInviteCodesMethod=CircleServiceGrpc.getGetMyInviteCodesMethod;
                if(getGetMyInviteCodesMethod==null){
                    getGetMyInviteCodesMethod=MethodDescriptor.<GetMyInviteCodesRequest,GetMyInviteCodesResponse>newBuilder()
                        .setType(MethodType.UNARY)
                        .setFullMethodName(generateFullMethodName("fennelin.api.circle.v1.CircleService","GetMyInviteCodes"))
                        .setSampledToLocalTracing(true)
                        .setRequestMarshaller(ProtoLiteUtils.marshaller(GetMyInviteCodesRequest.getDefaultInstance()))
                        .setResponseMarshaller(ProtoLiteUtils.marshaller(GetMyInviteCodesResponse.getDefaultInstance()))
                        .build();
                    // Publish only the finished descriptor.
                    CircleServiceGrpc.getGetMyInviteCodesMethod=getGetMyInviteCodesMethod;
                }
            }
        }
        return getGetMyInviteCodesMethod;
    }

//</editor-fold>

//<editor-fold defaultstate="folded" desc="Validate invite code method.">

    private static volatile MethodDescriptor<ValidateInviteCodeRequest,ValidateInviteCodeResponse>getValidateInviteCodeMethod;

    /**
     * Same pattern. The full name ends in "/ValidateInviteCode".
     */
    public static MethodDescriptor<ValidateInviteCodeRequest,ValidateInviteCodeResponse>getValidateInviteCodeMethod(){
        MethodDescriptor<ValidateInviteCodeRequest,ValidateInviteCodeResponse>getValidateInviteCodeMethod=CircleServiceGrpc.getValidateInviteCodeMethod;
        if(getValidateInviteCodeMethod==null){
            synchronized(CircleServiceGrpc.class){
                getValidateInviteCodeMethod=CircleServiceGrpc.getValidateInviteCodeMethod;
                // Re-check under the lock so concurrent first callers share one instance.
                if(getValidateInviteCodeMethod==null){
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

//</editor-fold>

//<editor-fold defaultstate="folded" desc="Get unlock circle total count method.">

    private static volatile MethodDescriptor<GetUnlockCircleTotalCountRequest,GetUnlockCircleTotalCountResponse>getGetUnlockCircleTotalCountMethod;

    /**
     * Same pattern. The full name ends in "/GetUnlockCircleTotalCount".
     */
    public static MethodDescriptor<GetUnlockCircleTotalCountRequest,GetUnlockCircleTotalCountResponse> getGetUnlockCircleTotalCountMethod(){
        MethodDescriptor<GetUnlockCircleTotalCountRequest,GetUnlockCircleTotalCountResponse>getGetUnlockCircleTotalCountMethod=CircleServiceGrpc.getGetUnlockCircleTotalCountMethod;
        if(getGetUnlockCircleTotalCountMethod==null){
            synchronized(CircleServiceGrpc.class){
                getGetUnlockCircleTotalCountMethod=CircleServiceGrpc.getGetUnlockCircleTotalCountMethod;
                if(getGetUnlockCircleTotalCountMethod==null){
                    getGetUnlockCircleTotalCountMethod=MethodDescriptor.<GetUnlockCircleTotalCountRequest,GetUnlockCircleTotalCountResponse>newBuilder()
                        .setType(MethodType.UNARY)
                        .setFullMethodName(generateFullMethodName("fennelin.api.circle.v1.CircleService","GetUnlockCircleTotalCount"))
                        .setSampledToLocalTracing(true)
                        .setRequestMarshaller(ProtoLiteUtils.marshaller(GetUnlockCircleTotalCountRequest.getDefaultInstance()))
                        .setResponseMarshaller(ProtoLiteUtils.marshaller(GetUnlockCircleTotalCountResponse.getDefaultInstance()))
                        .build();
                    // Publish only after build() completes.
                    CircleServiceGrpc.getGetUnlockCircleTotalCountMethod=getGetUnlockCircleTotalCountMethod;
                }
            }
        }
        return getGetUnlockCircleTotalCountMethod;
    }

//</editor-fold>

//<editor-fold defaultstate="folded" desc="Create new post method.">

    private static volatile MethodDescriptor<CreateNewPostRequest,CreateNewPostResponse>getCreateNewPostMethod;

    /**
     * Same pattern. The full name ends in "/CreateNewPost". Like every method here it is unary:
     * one request, one response.
     */
    public static MethodDescriptor<CreateNewPostRequest,CreateNewPostResponse> getCreateNewPostMethod(){
        MethodDescriptor<CreateNewPostRequest,CreateNewPostResponse>getCreateNewPostMethod=CircleServiceGrpc.getCreateNewPostMethod;
        if(getCreateNewPostMethod==null){
            synchronized(CircleServiceGrpc.class){
                getCreateNewPostMethod=CircleServiceGrpc.getCreateNewPostMethod;
                // Second check under the lock avoids a duplicate build.
                if(getCreateNewPostMethod==null){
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

//</editor-fold>

//<editor-fold defaultstate="folded" desc="Update post method.">

    private static volatile MethodDescriptor<UpdatePostRequest,UpdatePostResponse>getUpdatePostMethod;

    /**
     * Same pattern. The full name ends in "/UpdatePost".
     */
    public static MethodDescriptor<UpdatePostRequest,UpdatePostResponse>getUpdatePostMethod(){
        MethodDescriptor<UpdatePostRequest,UpdatePostResponse>getUpdatePostMethod=CircleServiceGrpc.getUpdatePostMethod;
        if(getUpdatePostMethod==null){
            synchronized(CircleServiceGrpc.class){
                getUpdatePostMethod=CircleServiceGrpc.getUpdatePostMethod;
                if(getUpdatePostMethod==null){
                    getUpdatePostMethod=MethodDescriptor.<UpdatePostRequest,UpdatePostResponse>newBuilder()
                        .setType(MethodType.UNARY)
                        .setFullMethodName(generateFullMethodName("fennelin.api.circle.v1.CircleService","UpdatePost"))
                        .setSampledToLocalTracing(true)
                        .setRequestMarshaller(ProtoLiteUtils.marshaller(UpdatePostRequest.getDefaultInstance()))
                        .setResponseMarshaller(ProtoLiteUtils.marshaller(UpdatePostResponse.getDefaultInstance()))
                        .build();
                    // Publish only after build() completes.
                    CircleServiceGrpc.getUpdatePostMethod=getUpdatePostMethod;
                }
            }
        }
        return getUpdatePostMethod;
    }

//</editor-fold>

//<editor-fold defaultstate="folded" desc="Delete post method.">

    private static volatile MethodDescriptor<DeletePostRequest,DeletePostResponse>getDeletePostMethod;

    /**
     * Same pattern. The full name ends in "/DeletePost".
     */
    public static MethodDescriptor<DeletePostRequest,DeletePostResponse>getDeletePostMethod(){
        MethodDescriptor<DeletePostRequest,DeletePostResponse>getDeletePostMethod=CircleServiceGrpc.getDeletePostMethod;
        if(getDeletePostMethod==null){
            synchronized(CircleServiceGrpc.class){
                getDeletePostMethod=CircleServiceGrpc.getDeletePostMethod;
                // Re-check under the lock, for threads that waited on it.
                if(getDeletePostMethod==null){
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

//</editor-fold>

//<editor-fold defaultstate="folded" desc="Get post detail method.">

    private static volatile MethodDescriptor<GetPostDetailRequest,GetPostDetailResponse>getGetPostDetailMethod;

    /**
     * Same pattern. The full name ends in "/GetPostDetail".
     */
    public static MethodDescriptor<GetPostDetailRequest,GetPostDetailResponse> getGetPostDetailMethod(){
        MethodDescriptor<GetPostDetailRequest,GetPostDetailResponse>getGetPostDetailMethod=CircleServiceGrpc.getGetPostDetailMethod;
        if(getGetPostDetailMethod==null){
            synchronized(CircleServiceGrpc.class){
                getGetPostDetailMethod=CircleServiceGrpc.getGetPostDetailMethod;
                if(getGetPostDetailMethod==null){
                    getGetPostDetailMethod=MethodDescriptor.<GetPostDetailRequest,GetPostDetailResponse>newBuilder()
                        .setType(MethodType.UNARY)
                        .setFullMethodName(generateFullMethodName("fennelin.api.circle.v1.CircleService","GetPostDetail"))
                        .setSampledToLocalTracing(true)
                        .setRequestMarshaller(ProtoLiteUtils.marshaller(GetPostDetailRequest.getDefaultInstance()))
                        .setResponseMarshaller(ProtoLiteUtils.marshaller(GetPostDetailResponse.getDefaultInstance()))
                        .build();
                    // Publish only after build() completes.
                    CircleServiceGrpc.getGetPostDetailMethod=getGetPostDetailMethod;
                }
            }
        }
        return getGetPostDetailMethod;
    }

//</editor-fold>

//<editor-fold defaultstate="folded" desc="Get posts method.">

    private static volatile MethodDescriptor<GetPostsRequest,GetPostsResponse>getGetPostsMethod;

    /**
     * Same pattern. The full name ends in "/GetPosts". Renaming the method string breaks calls
     * unless the server is renamed too.
     */
    public static MethodDescriptor<GetPostsRequest,GetPostsResponse>getGetPostsMethod(){
        MethodDescriptor<GetPostsRequest,GetPostsResponse>getGetPostsMethod=CircleServiceGrpc.getGetPostsMethod;
        if(getGetPostsMethod==null){
            synchronized(CircleServiceGrpc.class){
                getGetPostsMethod=CircleServiceGrpc.getGetPostsMethod;
                // Second check under the lock keeps one instance.
                if(getGetPostsMethod==null){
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

//</editor-fold>

//<editor-fold defaultstate="folded" desc="Get topic posts method.">

    private static volatile MethodDescriptor<GetTopicPostsRequest,GetTopicPostsResponse>getGetTopicPostsMethod;

    /**
     * Same pattern. The full name ends in "/GetTopicPosts".
     */
    public static MethodDescriptor<GetTopicPostsRequest,GetTopicPostsResponse>getGetTopicPostsMethod(){
        MethodDescriptor<GetTopicPostsRequest,GetTopicPostsResponse>getGetTopicPostsMethod=CircleServiceGrpc.getGetTopicPostsMethod;
        if(getGetTopicPostsMethod==null){
            synchronized(CircleServiceGrpc.class){
                getGetTopicPostsMethod=CircleServiceGrpc.getGetTopicPostsMethod;
                if(getGetTopicPostsMethod==null){
                    getGetTopicPostsMethod=MethodDescriptor.<GetTopicPostsRequest,GetTopicPostsResponse>newBuilder()
                        .setType(MethodType.UNARY)
                        .setFullMethodName(generateFullMethodName("fennelin.api.circle.v1.CircleService","GetTopicPosts"))
                        .setSampledToLocalTracing(true)
                        .setRequestMarshaller(ProtoLiteUtils.marshaller(GetTopicPostsRequest.getDefaultInstance()))
                        .setResponseMarshaller(ProtoLiteUtils.marshaller(GetTopicPostsResponse.getDefaultInstance()))
                        .build();
                    // Publish only after build() completes.
                    CircleServiceGrpc.getGetTopicPostsMethod=getGetTopicPostsMethod;
                }
            }
        }
        return getGetTopicPostsMethod;
    }

//</editor-fold>

//<editor-fold defaultstate="folded" desc="Get explore posts method.">

    private static volatile MethodDescriptor<GetExplorePostsRequest,GetExplorePostsResponse> getGetExplorePostsMethod;

    /**
     * Same pattern. The full name ends in "/GetExplorePosts".
     */
    public static MethodDescriptor<GetExplorePostsRequest,GetExplorePostsResponse>getGetExplorePostsMethod(){
        MethodDescriptor<GetExplorePostsRequest,GetExplorePostsResponse>getGetExplorePostsMethod=CircleServiceGrpc.getGetExplorePostsMethod;
        if(getGetExplorePostsMethod==null){
            synchronized(CircleServiceGrpc.class){
                getGetExplorePostsMethod=CircleServiceGrpc.getGetExplorePostsMethod;
                // Re-check under the lock before building.
                if(getGetExplorePostsMethod==null){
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

//</editor-fold>

//<editor-fold defaultstate="folded" desc="Get follow posts method.">

    private static volatile MethodDescriptor<GetFollowPostsRequest,GetFollowPostsResponse>getGetFollowPostsMethod;

    /**
     * Same pattern. The full name ends in "/GetFollowPosts".
     */
    public static MethodDescriptor<GetFollowPostsRequest,GetFollowPostsResponse>getGetFollowPostsMethod(){
        MethodDescriptor<GetFollowPostsRequest,GetFollowPostsResponse>getGetFollowPostsMethod=CircleServiceGrpc.getGetFollowPostsMethod;
        if(getGetFollowPostsMethod==null){
            synchronized(CircleServiceGrpc.class){
                getGetFollowPostsMethod=CircleServiceGrpc.getGetFollowPostsMethod;
                if(getGetFollowPostsMethod==null){
                    getGetFollowPostsMethod=MethodDescriptor.<GetFollowPostsRequest,GetFollowPostsResponse>newBuilder()
                        .setType(MethodType.UNARY)
                        .setFullMethodName(generateFullMethodName("fennelin.api.circle.v1.CircleService","GetFollowPosts"))
                        .setSampledToLocalTracing(true)
                        .setRequestMarshaller(ProtoLiteUtils.marshaller(GetFollowPostsRequest.getDefaultInstance()))
                        .setResponseMarshaller(ProtoLiteUtils.marshaller(GetFollowPostsResponse.getDefaultInstance()))
                        .build();
                    // Publish only after build() completes.
                    CircleServiceGrpc.getGetFollowPostsMethod=getGetFollowPostsMethod;
                }
            }
        }
        return getGetFollowPostsMethod;
    }

//</editor-fold>

}

/*
 * Runs the detail screen of one circle post and turns each user action into a single gRPC call to
 * the circle service. Each public method opens a new SSL channel and calls the service through a
 * stub. The StreamObserver callbacks feed an RxJava emitter, the stream goes through
 * RxHelper.singleModeThread and is bound to the view's lifecycle, and the subscriber pushes
 * results to the view. Between calls the presenter holds the loaded post, the user's like state,
 * the follow relationship and the comment paging tokens. Like and follow changes redraw the view
 * before the server answers and restore it on failure. Follow toggling works only after the
 * relationship is known, and each comment page depends on the tokens saved from the previous
 * response.
 */
package com.obrino.fennelin.ui.circle.detail

import android.util.Log

import androidx.lifecycle.LifecycleOwner

import com.blankj.utilcode.util.LogUtils
import com.fennelin.sdk.utils.KVCacheManager
import com.netease.nim.uikit.loop.EventHelper
import com.obrino.fennelin.ChannelUtil
import com.obrino.fennelin.base.BaseActivity
import com.obrino.fennelin.database.utils.bindToLifecycle
import com.obrino.fennelin.grpc.GRPCUtils
import com.obrino.fennelin.mvp.BasePresenterImpl
import com.obrino.fennelin.netmodule.RxHelper
import com.obrino.fennelin.track.MixTrack

import io.grpc.stub.StreamObserver
import io.reactivex.Observable
import io.reactivex.ObservableOnSubscribe
import io.reactivex.functions.Consumer

import java.util.ArrayList

import fennelin.api.circle.v1.AccountFollowStatusRequest
import fennelin.api.circle.v1.AccountFollowStatusResponse
import fennelin.api.circle.v1.AccountInfo
import fennelin.api.circle.v1.CancelLikeRequest
import fennelin.api.circle.v1.CancelLikeResponse
import fennelin.api.circle.v1.CircleServiceGrpc
import fennelin.api.circle.v1.CreateNewCommentRequest
import fennelin.api.circle.v1.CreateNewCommentResponse
import fennelin.api.circle.v1.CreateNewLikeRequest
import fennelin.api.circle.v1.CreateNewLikeResponse
import fennelin.api.circle.v1.DeleteCommentRequest
import fennelin.api.circle.v1.DeleteCommentResponse
import fennelin.api.circle.v1.DeletePostRequest
import fennelin.api.circle.v1.DeletePostResponse
import fennelin.api.circle.v1.FollowRequest
import fennelin.api.circle.v1.FollowResponse
import fennelin.api.circle.v1.GetCommentsRequest
import fennelin.api.circle.v1.GetCommentsResponse
import fennelin.api.circle.v1.GetPostDetailRequest
import fennelin.api.circle.v1.GetPostDetailResponse
import fennelin.api.circle.v1.LikeTypeEnum
import fennelin.api.circle.v1.Lvl1Comment
import fennelin.api.circle.v1.Lvl2ReplyComment
import fennelin.api.circle.v1.Picture
import fennelin.api.circle.v1.PostDetail
import fennelin.api.circle.v1.PostView
import fennelin.api.circle.v1.ReportNotInterestedRequest
import fennelin.api.circle.v1.ReportNotInterestedResponse
import fennelin.api.circle.v1.ReportPostsViewRequest
import fennelin.api.circle.v1.ReportPostsViewResponse
import fennelin.api.circle.v1.ResourceStatusEnum
import fennelin.api.circle.v1.UnFollowRequest
import fennelin.api.circle.v1.UnFollowResponse
import fennelin.api.common.paging.v1.PagingRequest

import org.greenrobot.eventbus.EventBus
import org.json.JSONObject

class PublicCircleDetailPresenter(view : PublicCircleDetailContract.View) : BasePresenterImpl<PublicCircleDetailContract.View>(view), PublicCircleDetailContract.Presenter {
    /**
     * The post from the last getPostDetail response that contained one; it is assigned only there.
     */
    private var data: PostDetail? = null
    /**
     * Local like state of the post. It starts from the server's didILike, and setLike and
     * praiseOrCancel change it; praiseOrCancel compares against it to skip repeated requests.
     */
    private var likeThisPost: Boolean = false
    /**
     * Whether the current user follows the author, as last set from a status response or a
     * successful follow/unfollow; switchFollowStatus reads it to pick follow or unfollow.
     */
    private var amIFollowing: Boolean = false
    /**
     * Becomes true once a follow status has arrived; until then switchFollowStatus returns at
     * once, so the toggle never acts on the default false.
     */
    private var getFollowStatus: Boolean = false
    /**
     * Whether the author follows the current user; it is only passed to the view and
     * follow/unfollow never changes it.
     */
    private var amIFollowed: Boolean = false
    /**
     * Starts true so the first getComments call runs; it turns false when a response carries no
     * next page token, and after that getComments returns immediately.
     */
    private var hasNextPage: Boolean = true
    /**
     * Both tokens are copied from the last comments response; while pageToken is null or empty,
     * the next request asks for the first page.
     */
    var pageToken: String? = null
    var nextPageToken : String? = null
    /**
     * Passed to onCommentsLoaded and reset to false after every successful load; nothing in this
     * class sets it to true.
     */
    private var isRefresh : Boolean = false
    /**
     * Stops getComments from starting overlapping requests; it is set before a request and cleared
     * on success or on a gRPC error.
     */
    var isLoadingComments : Boolean = false
    /**
     * The post id given to the last getComments call that passed the guards.
     */
    private var postId : String = ""

    /**
     * Lets the caller set the like state that praiseOrCancel compares against, for example when
     * the screen already knows it before the detail loads.
     */
    fun setLike(likeThisPost: Boolean) {
        this.likeThisPost = likeThisPost
    }

    /**
     * Returns the last known follow state; before any status arrives this is the default false.
     */
    override fun getFollowing(): Boolean {
        return this.amIFollowing
    }

    /**
     * Fetches one post. When the response has a post, it stores the post and the post's like
     * state. The whole response always goes to bindData, even when it has no post, and failures go
     * to showError.
     */
    override fun getPostDetail(postId: String) {
        // The block runs on subscription, so each call opens its own channel, and the callbacks
        // shut it down once the call ends.
        Observable.create(ObservableOnSubscribe<GetPostDetailResponse> {
            val channel = ChannelUtil.getSSLChannel()
            val stub = CircleServiceGrpc.newStub(channel)
            GRPCUtils.withCallOptions(stub)
            stub.getPostDetail(GetPostDetailRequest.newBuilder()
                    .setPostId(postId).build(), object : StreamObserver<GetPostDetailResponse> {
                // A gRPC failure is forwarded to the emitter, so the error consumer below receives
                // it.
                override fun onError(t: Throwable?) {
                    if (t != null) {
                        it.onError(t)
                    }
                    if(!channel.isShutdown){
                        channel.shutdown()
                    }
                }

                override fun onCompleted() {
                    if(!channel.isShutdown){
                        channel.shutdown()
                    }
                }

                // RxJava does not accept null items, so only non-null responses are emitted.
                override fun onNext(value: GetPostDetailResponse?) {
                    if (value != null) {
                        it.onNext(value)
                    }
                }

            })
        }).compose(RxHelper.singleModeThread()).`as`(bindToLifecycle(view?.obtainContext() as LifecycleOwner))
                .subscribe(Consumer {
                    // hasPost is the protobuf presence check for the post field; without it, the
                    // stored post and like state keep their previous values.
                    if (it.hasPost()) {
                        data = it.post
                        // A missing post leaves the like state as false.
                        this.likeThisPost = data?.didILike ?: false
                    }

                    view?.bindData(it)

                }, Consumer {
                    view?.showError(it.message)

                })


    }

    override fun loadMoreData() {

    }

    /**
     * Reports a user (targetUser true) or a post as not interesting. Any response counts as
     * success and calls notInterestedReported, and a failure shows its message.
     */
    override fun notInterested(targetId: String, targetUser: Boolean) {
        Observable.create(ObservableOnSubscribe<Boolean> {
            val channel = ChannelUtil.getSSLChannel()
            val stub = CircleServiceGrpc.newStub(channel)
            GRPCUtils.withCallOptions(stub)
            // The two request variants differ only in the type, user or post.
            stub.reportNotInterested(if (targetUser) ReportNotInterestedRequest.newBuilder()
                    .setTargetId(targetId).setType(ReportNotInterestedRequest.TypeEnum.TYPE_ENUM_USER).build()
            else ReportNotInterestedRequest.newBuilder()
                    .setTargetId(targetId).setType(ReportNotInterestedRequest.TypeEnum.TYPE_ENUM_POST).build(),
                    object : StreamObserver<ReportNotInterestedResponse> {
                        override fun onError(t: Throwable?) {
                            if (t != null)
                                it.onError(t)
                            channel.shutdown()
                        }

                        override fun onCompleted() {
                            channel.shutdown()
                        }

                        override fun onNext(value: ReportNotInterestedResponse?) {
                            it.onNext(true)
                        }

                    })
        }).compose(RxHelper.singleModeThread()).`as`(bindToLifecycle(view?.obtainContext() as LifecycleOwner))
                .subscribe(Consumer {

                    view?.notInterestedReported()

                }, Consumer {

                    view?.showError(it.message)
                })


    }

    override fun refreshData() {
    }

    /**
     * Likes (praise true) or unlikes a post (typePost true) or a comment. For posts, a request
     * that matches the current like state is dropped, e.g. likeThisPost true and praise true
     * returns with no call. Comments have no local state, so their requests always go out.
     */
    override fun praiseOrCancel(praise: Boolean, targetId: String, typePost: Boolean, recommendationId: String?) {
        if (typePost) {
            if (praise == this.likeThisPost) {
                return
            }
        }
        // From here on the post's like state differs from praise, so the flip below is a real
        // change.
        if (typePost) {
            // The post's like state and the view change before the request is sent. They are set
            // back if the request fails.
            this.likeThisPost = praise
            view?.updatePraiseStatus(praise)
        }
        Observable.create(ObservableOnSubscribe<Boolean> {
            val channel = ChannelUtil.getSSLChannel()
            val stub = CircleServiceGrpc.newStub(channel)
            GRPCUtils.withCallOptions(stub)
            if (praise) {
                if (typePost) {
                    // The like event is uploaded when the like request is built, before the server
                    // answers, and only for posts.
                    val event_params = JSONObject()
                    event_params.put("circle_post_id", targetId)
                    MixTrack.getInstance().eventUpload("circle_liked", event_params)
                }
                // Likes created here are always tagged with the post-detail page; the type follows
                // typePost.
                val request = CreateNewLikeRequest.newBuilder()
                        .setType(if (typePost) LikeTypeEnum.LIKE_TYPE_ENUM_POST else LikeTypeEnum.LIKE_TYPE_ENUM_COMMENT)
                        .setTargetId(targetId).setPage(CreateNewLikeRequest.Page.PAGE_POST_DETAIL)
                // The recommendation id is added only when one was given and is non-empty.
                if (!recommendationId.isNullOrEmpty()) {
                    request.setRecommendationId(recommendationId)
                    LogUtils.e("CreateNewLikeRequest -> recommendationId = [${recommendationId}]")
                }
                stub.createNewLike(request.build(),
                        object : StreamObserver<CreateNewLikeResponse> {
                            override fun onError(t: Throwable?) {
                                if (t != null) {
                                    it.onError(t)
                                }
                                channel.shutdown()
                            }

                            override fun onCompleted() {
                                channel.shutdown()
                            }

                            override fun onNext(value: CreateNewLikeResponse?) {
                                it.onNext(true)
                            }

                        })
            } else {
                // Unliking sends only the type and the target, with no page or recommendation id.
                stub.cancelLike(CancelLikeRequest.newBuilder()
                        .setType(if (typePost) LikeTypeEnum.LIKE_TYPE_ENUM_POST else LikeTypeEnum.LIKE_TYPE_ENUM_COMMENT)
                        .setTargetId(targetId).build(), object : StreamObserver<CancelLikeResponse> {
                    override fun onNext(value: CancelLikeResponse?) {
                        it.onNext(false)
                    }

                    override fun onError(t: Throwable?) {
                        if (t != null) {
                            it.onError(t)
                        }
                        channel.shutdown()
                    }

                    override fun onCompleted() {
                        channel.shutdown()
                    }


                })
            }

        }).compose(RxHelper.singleModeThread()).`as`(bindToLifecycle(view?.obtainContext() as LifecycleOwner))
                .subscribe(Consumer {
                    // On success, two events let other screens that show likes or posts refresh;
                    // the emitted true/false value is not used.
                    EventBus.getDefault().post(EventHelper.create(EventHelper.EVENT_ME_CIRCLE_POST_LIKE))
                    EventBus.getDefault().post(EventHelper.create(EventHelper.EVENT_ME_CIRCLE_POST_CHANGE))
                }, Consumer {
                    // On failure for a post, the state returns to !praise, which was the state
                    // before the call. Example: state false, praise true sets true early, and a
                    // failure sets it back to false.
                    if (typePost) {
                        this.likeThisPost = !praise
                        view?.updatePraiseStatus(!praise)
                    }
                })

    }

    /**
     * Queries the relationship between the current user and targetId. A response stores both
     * flags, marks the status as known and redraws the view. A failed query only shuts down the
     * channel, so state stays unchanged and switchFollowStatus stays disabled.
     */
    override fun getFollowStatus(targetId: String) {
        Observable.create(ObservableOnSubscribe<AccountFollowStatusResponse> {
            val channel = ChannelUtil.getSSLChannel()
            val stub = CircleServiceGrpc.newStub(channel)
            GRPCUtils.withCallOptions(stub)
            stub.accountFollowStatus(AccountFollowStatusRequest.newBuilder()
                    .setCircleUserId(targetId)
                    .build(), object : StreamObserver<AccountFollowStatusResponse> {
                override fun onError(t: Throwable?) {
                    channel.shutdown()
                }

                override fun onCompleted() {
                    channel.shutdown()
                }

                override fun onNext(value: AccountFollowStatusResponse?) {
                    if (value != null) {
                        it.onNext(value)
                    }
                }

            })
        }).compose(RxHelper.singleModeThread()).`as`(bindToLifecycle(view?.obtainContext() as LifecycleOwner))
                .subscribe(Consumer {
                    getFollowStatus = true
                    amIFollowing = it.amIAFollowing
                    amIFollowed = it.amIFollowed
                    view?.showFollowedStatus(amIFollowing, amIFollowed)
                })
    }

    /**
     * [FollowStatus 已经查询到的关系]
     */
    override fun setFollowStatus(it : AccountFollowStatusResponse) {
        // Applies a status that was already fetched elsewhere, in the same way as
        // getFollowStatus's success path, which also makes switchFollowStatus usable.
        getFollowStatus = true
        amIFollowing = it.amIAFollowing
        amIFollowed = it.amIFollowed
        view?.showFollowedStatus(amIFollowing, amIFollowed)
    }

    /**
     * Follows the user id when not following and unfollows otherwise. It needs a known follow
     * status first.
     */
    override fun switchFollowStatus(id: String) {
        if (!getFollowStatus) {
            return
        }
        // The view shows the flipped state at once, while amIFollowing itself changes only after
        // the server confirms.
        view?.showFollowedStatus(!amIFollowing, amIFollowed)
        Observable.create(ObservableOnSubscribe<Boolean> {
            val channel = ChannelUtil.getSSLChannel()
            val stub = CircleServiceGrpc.newStub(channel)
            GRPCUtils.withCallOptions(stub)
            // amIFollowing is read when the block runs, so it still holds the state before the
            // toggle and picks follow or unfollow.
            if (!amIFollowing) {
                val event_params = JSONObject()
                event_params.put("circle_user_id", id)
                // The follow event is uploaded when the follow request is sent, before the outcome
                // is known.
                MixTrack.getInstance().eventUpload("circle_followed", event_params)
                stub.follow(FollowRequest.newBuilder()
                        .setCircleUserId(id)
                        .build(), object : StreamObserver<FollowResponse> {
                    override fun onError(t: Throwable?) {
                        if (t != null) {
                            it.onError(t)
                        }
                        channel.shutdown()
                    }

                    override fun onCompleted() {
                        channel.shutdown()
                    }

                    override fun onNext(value: FollowResponse?) {
                        // Follow emits true and unfollow emits false, which is the new value of
                        // amIFollowing.
                        it.onNext(true)
                    }

                })
            } else {
                stub.unFollow(UnFollowRequest.newBuilder()
                        .setCircleUserId(id)
                        .build(), object : StreamObserver<UnFollowResponse> {
                    override fun onError(t: Throwable?) {
                        if (t != null) {
                            it.onError(t)
                        }
                        channel.shutdown()
                    }

                    override fun onCompleted() {
                        channel.shutdown()
                    }

                    override fun onNext(value: UnFollowResponse?) {
                        it.onNext(false)
                    }
                })
            }
        }).compose(RxHelper.singleModeThread()).`as`(bindToLifecycle(view?.obtainContext() as LifecycleOwner))
                .subscribe(Consumer {

                    // Stores the confirmed state and redraws with it.
                    amIFollowing = it
                    view?.showFollowedStatus(amIFollowing, amIFollowed)
                }, Consumer {
                    // On failure the view is redrawn with the unchanged amIFollowing, which undoes
                    // the early flip done before the request.
                    view?.showFollowedStatus(amIFollowing, amIFollowed)
                })

    }

    /**
     * Loads the next page of up to 30 top-level comments for a post. Calls return at once when no
     * page is left or a load is running.
     */
    override fun getComments(id: String) : Unit {
        if (!hasNextPage) {
            return
        }
        if (isLoadingComments){
            return
        }else{
            isLoadingComments = true
        }

        // Remembers the post whose comments are being paged; the tokens are not reset here, so
        // paging another post continues with the old tokens.
        this.postId = id
        // Start time used to log how long the call takes.
        var start_call = System.currentTimeMillis()
        Observable.create(ObservableOnSubscribe<GetCommentsResponse> {
            val channel = ChannelUtil.getSSLChannel()
            val stub = CircleServiceGrpc.newStub(channel)
            GRPCUtils.withCallOptions(stub)
            // With no saved page token the request asks for the first page; otherwise it sends
            // both saved tokens back.
            val request = if (pageToken.isNullOrEmpty()){
                PagingRequest.newBuilder()
                        .setPageSize(30)
                        .build()
            }else{
                PagingRequest.newBuilder()
                        .setPageToken(pageToken)
                        .setNextPageToken(nextPageToken)
                        .setPageSize(30)
                        .build()
            }
            stub.getComments(GetCommentsRequest.newBuilder()
                    .setPostId(id)
                    .setPagingRequest(request)
                    .build(),
                    object : StreamObserver<GetCommentsResponse> {
                        // A failure only clears the loading flag so a later call can try again;
                        // the error is not forwarded, and the view gets no callback.
                        override fun onError(t: Throwable?) {
                            isLoadingComments = false
                            channel.shutdown()
                        }

                        override fun onCompleted() {
                            channel.shutdown()
                        }

                        override fun onNext(value: GetCommentsResponse?) {
                            if (value != null) {
                                it.onNext(value)
                            }
                        }

                    })
            //end of get comments
        }).compose(RxHelper.singleModeThread())
                .`as`(bindToLifecycle(view?.obtainContext() as LifecycleOwner))
                .subscribe(Consumer {
                    // Logs the time from the request start to the delivered response.
                    val cost = System.currentTimeMillis()
                    Log.e(TAG, "getComments: cost[${cost - start_call}ms]")
                    val list = it.commentsList
                    val paging_info = it.pagingResponse
                    // Saves the tokens that the next getComments call will send.
                    pageToken = paging_info.pageToken
                    nextPageToken = paging_info.nextPageToken

                    // Gives the view its own mutable list, because protobuf repeated-field lists
                    // cannot be modified.
                    val clear_data = ArrayList<Lvl1Comment>()
                    clear_data.addAll(list)

                    // An empty or missing next token ends paging. Example: nextPageToken "" makes
                    // hasNextPage false, and later calls return early.
                    hasNextPage = !nextPageToken.isNullOrEmpty()
                    view?.onCommentsLoaded(clear_data, hasNextPage, isRefresh)
                    isRefresh = false
                    isLoadingComments = false
                })
    }

    /**
     * Posts a top-level comment when replayTo is null or empty, and a reply to that comment id
     * otherwise. The comment event is uploaded before the request, whatever the outcome.
     */
    override fun createNewComment(postId: String, replayTo: String?, content: String, replyToUser: AccountInfo?, isReplyToLv2: Boolean, recommendationId: String?) {
        val event_params = JSONObject()
        event_params.put("circle_post_id", postId)
        MixTrack.getInstance().eventUpload("circle_commented", event_params)
        Observable.create(ObservableOnSubscribe<CreateNewCommentResponse> {
            val channel = ChannelUtil.getSSLChannel()
            val stub = CircleServiceGrpc.newStub(channel)
            GRPCUtils.withCallOptions(stub)
            val request = CreateNewCommentRequest.newBuilder()
                    .setContent(content)
                    .setPage(CreateNewCommentRequest.Page.PAGE_POST_DETAIL)
                    .setPostId(postId)
            // The reply target id is set only for replies; its absence makes the comment top
            // level.
            if (!replayTo.isNullOrEmpty()){
                request.setReplyToCommentId(replayTo)
            }
            // The recommendation id is added only when one was given and is non-empty.
            if (!recommendationId.isNullOrEmpty()) {
                LogUtils.e("createNewComment -> recommendationId = [${recommendationId}]")
                request.setRecommendationId(recommendationId)
            }
            stub.createNewComment(request.build(), object : StreamObserver<CreateNewCommentResponse> {
                // A failure shows a tip and is not forwarded, so the draft is kept and nothing is
                // inserted into the list.
                override fun onError(t: Throwable?) {
                    channel.shutdown()
                    if (t != null) {
                        view?.showTips("Comment failed")
                    }
                }

                override fun onCompleted() {
                    channel.shutdown()
                }

                override fun onNext(value: CreateNewCommentResponse?) {
                    if (value != null) {
                        it.onNext(value)
                    }
                }
            })
        }).compose(RxHelper.singleModeThread()).`as`(bindToLifecycle(view?.obtainContext() as LifecycleOwner))
                .subscribe(Consumer {
                    //更新评论草稿(本地移除)
                    CommentDraft.removeDraft(postId, replayTo)

                    // Builds a local copy of the new comment from the server's id and creation
                    // time and the cached account info, so the view can insert it without
                    // reloading. It starts with no likes and a normal status.
                    val circle_info = KVCacheManager.getCircleAccountInfo()
                    // The same test as the request (an empty replayTo) decides whether a level-1
                    // comment or a level-2 reply is built.
                    val live_data = if (replayTo.isNullOrEmpty()) {
                        Lvl1Comment.newBuilder()
                                .setCommentId(it.commentId)
                                .setDidILike(false)
                                .setLikesCount(0)
                                .setContent(content)
                                .setCreatedTime(it.createdTime)
                                .setStatus(ResourceStatusEnum.RESOURCE_STATUS_ENUM_NORMAL)
                                .setUser(AccountInfo.newBuilder()
                                        .setCircleUserId(circle_info.circle_user_id)
                                        .setLoopUserId(KVCacheManager.getLoginResult().id)
                                        .setName(circle_info.name)
                                        .setProfilePicture(
                                                Picture.newBuilder()
                                                        .setOriginalWidth(circle_info.profile_picture.width)
                                                        .setOriginalHeight(circle_info.profile_picture.height)
                                                        .setId(circle_info.profile_picture.id)
                                                        .build()
                                        )
                                )
                                .build()
                    } else {
                        Lvl2ReplyComment.newBuilder()
                                .setCommentId(it.commentId)
                                .setStatus(ResourceStatusEnum.RESOURCE_STATUS_ENUM_NORMAL)
                                .setContent(content)
                                .setDidILike(false)
                                .setLikesCount(0)
                                .setCreatedTime(it.createdTime)
                                .setReplyTo(if (isReplyToLv2) {
                                    // When replying to a level-2 comment, the reply target is kept
                                    // as given.
                                    replyToUser
                                } else {
                                    // For a reply to a level-1 comment, replyToUser must be
                                    // non-null; its copy has the circle user id cleared.
                                    replyToUser!!.toBuilder().setCircleUserId("").build()
                                })
                                .setUser(AccountInfo.newBuilder()
                                        .setCircleUserId(circle_info.circle_user_id)
                                        .setName(circle_info.name)
                                        .setLoopUserId(KVCacheManager.getLoginResult().id)
                                        .setProfilePicture(
                                                Picture.newBuilder()
                                                        .setOriginalWidth(circle_info.profile_picture.width)
                                                        .setOriginalHeight(circle_info.profile_picture.height)
                                                        .setId(circle_info.profile_picture.id)
                                                        .build()
                                        )
                                )
                                .build()
                    }
                    // The cast matches the branch that built live_data, because both use the same
                    // replayTo test.
                    if (replayTo.isNullOrEmpty()) {
                        view?.insertLv1Comment(live_data as Lvl1Comment)
                    } else {
                        view?.insertLv2Comment(live_data as Lvl2ReplyComment)
                    }
                })


    }

    /**
     * Sends a delete request for one comment; the response and any failure are not passed on, so
     * the view is not updated here.
     */
    override fun deleteComment(id: String) {
        Observable.create(ObservableOnSubscribe<DeleteCommentResponse> {
            val channel = ChannelUtil.getSSLChannel()
            val stub = CircleServiceGrpc.newStub(channel)
            GRPCUtils.withCallOptions(stub)
            stub.deleteComment(DeleteCommentRequest.newBuilder()
                    .setCommentId(id)
                    .build(), object : StreamObserver<DeleteCommentResponse> {
                override fun onError(t: Throwable?) {
                    channel.shutdown()
                }

                override fun onCompleted() {
                    channel.shutdown()
                }

                override fun onNext(value: DeleteCommentResponse?) {
                    if (value != null) {
                        it.onNext(value)
                    }
                }

            })
        }).compose(RxHelper.singleModeThread()).`as`(bindToLifecycle(view?.obtainContext() as LifecycleOwner))
                .subscribe(Consumer {
                })
    }

    /**
     * Deletes a post and shows the loading view when the view is a BaseActivity; the loading view
     * is dismissed on both success and failure.
     */
    override fun deletePost(postId: String) {
        (view as? BaseActivity)?.showLoadingView()
        Observable.create(ObservableOnSubscribe<DeletePostResponse> {
            val channel = ChannelUtil.getSSLChannel()
            val stub = CircleServiceGrpc.newStub(channel)
            GRPCUtils.withCallOptions(stub)
            stub.deletePost(DeletePostRequest.newBuilder().setPostId(postId).build(), object : StreamObserver<DeletePostResponse> {
                override fun onError(t: Throwable?) {
                    if (t != null) {
                        it.onError(t)
                    }
                    channel.shutdown()
                }

                override fun onCompleted() {
                    channel.shutdown()
                }

                override fun onNext(value: DeletePostResponse?) {
                    if (value != null) {
                        it.onNext(value)
                    }
                }

            })
        }).compose(RxHelper.singleModeThread()).`as`(bindToLifecycle(view?.obtainContext() as LifecycleOwner)).subscribe(Consumer {
            (view as? BaseActivity)?.dismissLoadingView()
            // Other screens get change and like events so they drop the post, and then the view is
            // told the deletion succeeded.
            EventBus.getDefault().post(EventHelper.create(EventHelper.EVENT_ME_CIRCLE_POST_CHANGE))
            EventBus.getDefault().post(EventHelper.create(EventHelper.EVENT_ME_CIRCLE_POST_LIKE))
            view?.deletePostSuccess()
        }, Consumer {
            (view as? BaseActivity)?.dismissLoadingView()
            // On failure the loading view has already been dismissed, and the error message is
            // shown.
            view?.showError(it.message)
        })
    }

    /**
     * Reports one post view record to the server; the response and any failure are ignored.
     */
    override fun reportPostsView(postView: PostView) {
        Observable.create(ObservableOnSubscribe<ReportPostsViewResponse> {
            val channel = ChannelUtil.getSSLChannel()
            val stub = CircleServiceGrpc.newStub(channel)
            GRPCUtils.withCallOptions(stub)
            stub.reportPostsView(ReportPostsViewRequest.newBuilder().addViews(postView).build(), object : StreamObserver<ReportPostsViewResponse> {
                override fun onError(t: Throwable?) {
                    channel.shutdown()
                }

                override fun onCompleted() {
                    channel.shutdown()
                }

                override fun onNext(value: ReportPostsViewResponse?) {
                    if (value != null) {
                        it.onNext(value)
                    }
                }

            })
        }).compose(RxHelper.singleModeThread()).`as`(bindToLifecycle(view?.obtainContext() as LifecycleOwner))
                .subscribe(Consumer {
                })
    }
}

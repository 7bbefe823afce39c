/*
 * Runs the network work behind the notification lists: three paged lists (likes, comments and
 * followers), follow and unfollow, posting a comment, liking and unliking a target, and recording
 * when notifications were last read. Every method follows one pattern. An Rx Observable's
 * subscribe block opens a fresh SSL channel from ChannelUtil, makes one asynchronous
 * CircleServiceGrpc call, and relays each non-null response or the error to the emitter, shutting
 * the channel when the call ends. The chain then passes through RxHelper.singleModeThread and
 * bindToLifecycle on the given context, and results land in view callbacks. No state is kept
 * between calls; each one builds and drops its own channel and stub.
 */
package com.obrino.fennelin.mvp.presenter

import android.content.Context

import androidx.lifecycle.LifecycleOwner

import com.lxj.xpopup.impl.LoadingPopupView
import com.obrino.fennelin.ChannelUtil
import com.obrino.fennelin.database.utils.bindToLifecycle
import com.obrino.fennelin.grpc.GRPCUtils
import com.obrino.fennelin.mvp.BasePresenterImpl
import com.obrino.fennelin.mvp.contract.LikesListContract
import com.obrino.fennelin.netmodule.RxHelper
import com.obrino.fennelin.track.MixTrack

import io.grpc.stub.StreamObserver
import io.reactivex.Observable
import io.reactivex.ObservableEmitter
import io.reactivex.ObservableOnSubscribe
import io.reactivex.functions.Consumer

import fennelin.api.circle.v1.CancelLikeRequest
import fennelin.api.circle.v1.CancelLikeResponse
import fennelin.api.circle.v1.CircleServiceGrpc
import fennelin.api.circle.v1.CreateNewCommentRequest
import fennelin.api.circle.v1.CreateNewCommentResponse
import fennelin.api.circle.v1.CreateNewLikeRequest
import fennelin.api.circle.v1.CreateNewLikeResponse
import fennelin.api.circle.v1.FollowRequest
import fennelin.api.circle.v1.FollowResponse
import fennelin.api.circle.v1.GetNotificationCommentsRequest
import fennelin.api.circle.v1.GetNotificationCommentsResponse
import fennelin.api.circle.v1.GetNotificationFollowersRequest
import fennelin.api.circle.v1.GetNotificationFollowersResponse
import fennelin.api.circle.v1.GetNotificationLikesRequest
import fennelin.api.circle.v1.GetNotificationLikesResponse
import fennelin.api.circle.v1.LikeTypeEnum
import fennelin.api.circle.v1.UnFollowRequest
import fennelin.api.circle.v1.UnFollowResponse
import fennelin.api.circle.v1.UpdateReadNotificationTimeRequest
import fennelin.api.circle.v1.UpdateReadNotificationTimeResponse
import fennelin.api.common.paging.v1.PagingRequest

import org.json.JSONObject

/**
 * Implements LikesListContract.Presenter; the view given here is held by BasePresenterImpl and
 * read through the nullable `view`, so every result callback below is skipped when it is null.
 */
class LikesListPresenter(view: LikesListContract.View) :
        BasePresenterImpl<LikesListContract.View>(view), LikesListContract.Presenter {

    /**
     * Requests one page of like notifications and hands a response without its error field set to
     * getNotificationLikesSuccess; the loading popup is dismissed on success and on failure.
     */
    override fun getNotificationLikes(
            mContext: Context,
            pageToken: String,
            nextToken: String,
            pageSize: Int,
            loading: LoadingPopupView,
            isShowLoading: Boolean
    ) {
        // Nothing inside this block runs until the chain is subscribed at the end of the method,
        // so the channel is opened per subscription, not on entry. The context is cast to
        // LifecycleOwner while the chain is built; a context that is not one throws
        // ClassCastException before any request is sent.
        Observable.create(object : ObservableOnSubscribe<GetNotificationLikesResponse> {
            override fun subscribe(emitter: ObservableEmitter<GetNotificationLikesResponse>) {
                // A new channel is created for this one request; it is owned by this call and shut
                // down only from the observer callbacks below.
                val sslChannel = ChannelUtil.getSSLChannel()
                // newStub yields the asynchronous stub, so the call returns at once and results
                // arrive later through the StreamObserver.
                val notificationLikesStub = CircleServiceGrpc.newStub(sslChannel)
                // pageToken, nextToken and pageSize are copied into the PagingRequest unchanged;
                // none is checked for empty or zero here.
                val pageRequest =
                        PagingRequest.newBuilder().setNextPageToken(nextToken).setPageSize(pageSize)
                                .setPageToken(pageToken).build()
                val notificationLikeRequest =
                        GetNotificationLikesRequest.newBuilder().setPagingRequest(pageRequest).build()
                // The request goes out on the channel opened above, which must stay open until
                // onError or onCompleted closes it.
                notificationLikesStub.getNotificationLikes(notificationLikeRequest,
                        object : StreamObserver<GetNotificationLikesResponse> {
                            // Each response is forwarded as it arrives; a null value is dropped
                            // because an RxJava emitter does not accept nulls.
                            override fun onNext(value: GetNotificationLikesResponse?) {
                                if (value != null) {
                                    emitter.onNext(value)
                                }
                            }

                            // The error is passed on first so the subscriber's error path runs,
                            // then the channel is closed; a null throwable only closes the channel
                            // and sends no terminal event.
                            override fun onError(t: Throwable?) {
                                t?.let {
                                    emitter.onError(t)
                                }
                                // The isShutdown check skips shutdown when the channel is already
                                // closing.
                                if (!sslChannel.isShutdown) {
                                    sslChannel.shutdown()
                                }
                            }

                            // Only closes the channel; the emitter is not completed here, so the
                            // subscriber never receives onComplete from this chain.
                            override fun onCompleted() {
                                if (!sslChannel.isShutdown) {
                                    sslChannel.shutdown()
                                }
                            }


                        })
            }

        })
                .compose(RxHelper.singleModeThread())
                .`as`(bindToLifecycle(mContext as LifecycleOwner))
                .subscribe(object : Consumer<GetNotificationLikesResponse> {
                    // Any response dismisses the popup, but only one whose error field is unset
                    // reaches the view; a response carrying an error field is dropped without
                    // telling the view.
                    override fun accept(t: GetNotificationLikesResponse) {
                        loading.dismiss()
                        if (!t.hasError()) {
                            view?.getNotificationLikesSuccess(t)
                        }
                    }
                }, object : Consumer<Throwable> {
                    // A failure only dismisses the popup; the view is not told and nothing is
                    // retried.
                    override fun accept(t: Throwable) {
                        loading.dismiss()
                    }

                })
    }

    /**
     * Same flow as getNotificationLikes for comment notifications: the same paging values, the
     * same per-call channel, and responses with the error field set are dropped after the popup is
     * dismissed.
     */
    override fun getNotificationComments(
            mContext: Context,
            pageToken: String,
            nextToken: String,
            pageSize: Int,
            loading: LoadingPopupView,
            isShowLoading: Boolean
    ) {
        Observable.create(object : ObservableOnSubscribe<GetNotificationCommentsResponse> {
            override fun subscribe(emitter: ObservableEmitter<GetNotificationCommentsResponse>) {
                val sslChannel = ChannelUtil.getSSLChannel()
                val notificationCommentsStub = CircleServiceGrpc.newStub(sslChannel)
                val pageRequest =
                        PagingRequest.newBuilder().setNextPageToken(nextToken).setPageSize(pageSize)
                                .setPageToken(pageToken).build()
                val notificationCommentsRequest =
                        GetNotificationCommentsRequest.newBuilder().setPagingRequest(pageRequest).build()
                notificationCommentsStub.getNotificationComments(notificationCommentsRequest,
                        object : StreamObserver<GetNotificationCommentsResponse> {
                            override fun onNext(value: GetNotificationCommentsResponse?) {
                                if (value != null) {
                                    emitter.onNext(value)
                                }
                            }

                            override fun onError(t: Throwable?) {
                                t?.let {
                                    emitter.onError(t)
                                }
                                if (!sslChannel.isShutdown) {
                                    sslChannel.shutdown()
                                }
                            }

                            override fun onCompleted() {
                                if (!sslChannel.isShutdown) {
                                    sslChannel.shutdown()
                                }
                            }


                        })
            }

        })
                .compose(RxHelper.singleModeThread())
                .`as`(bindToLifecycle(mContext as LifecycleOwner))
                .subscribe(object : Consumer<GetNotificationCommentsResponse> {
                    override fun accept(t: GetNotificationCommentsResponse) {
                        loading.dismiss()
                        if (!t.hasError()) {
                            view?.getNotificationCommentsSuccess(t)
                        }
                    }
                }, object : Consumer<Throwable> {
                    override fun accept(t: Throwable) {
                        loading.dismiss()
                    }

                })
    }

    /**
     * Same flow again for follower notifications; the paging values pass straight into
     * GetNotificationFollowersRequest, and an error-free response reaches
     * getNotificationFollowersSuccess.
     */
    override fun getNotificationFollowers(
            mContext: Context,
            pageToken: String,
            nextToken: String,
            pageSize: Int,
            loading: LoadingPopupView,
            isShowLoading: Boolean
    ) {
        Observable.create(object : ObservableOnSubscribe<GetNotificationFollowersResponse> {
            override fun subscribe(emitter: ObservableEmitter<GetNotificationFollowersResponse>) {
                val sslChannel = ChannelUtil.getSSLChannel()
                val notificationFollowersStub = CircleServiceGrpc.newStub(sslChannel)
                val pageRequest =
                        PagingRequest.newBuilder().setNextPageToken(nextToken).setPageSize(pageSize)
                                .setPageToken(pageToken).build()
                val notificationFollowersRequest =
                        GetNotificationFollowersRequest.newBuilder().setPagingRequest(pageRequest).build()
                notificationFollowersStub.getNotificationFollowers(notificationFollowersRequest,
                        object : StreamObserver<GetNotificationFollowersResponse> {
                            override fun onNext(value: GetNotificationFollowersResponse?) {
                                if (value != null) {
                                    emitter.onNext(value)
                                }
                            }

                            override fun onError(t: Throwable?) {
                                t?.let {
                                    emitter.onError(t)
                                }
                                if (!sslChannel.isShutdown) {
                                    sslChannel.shutdown()
                                }
                            }

                            override fun onCompleted() {
                                if (!sslChannel.isShutdown) {
                                    sslChannel.shutdown()
                                }
                            }


                        })
            }

        })
                .compose(RxHelper.singleModeThread())
                .`as`(bindToLifecycle(mContext as LifecycleOwner))
                .subscribe(object : Consumer<GetNotificationFollowersResponse> {
                    override fun accept(t: GetNotificationFollowersResponse) {
                        loading.dismiss()
                        if (!t.hasError()) {
                            view?.getNotificationFollowersSuccess(t)
                        }
                    }
                }, object : Consumer<Throwable> {
                    override fun accept(t: Throwable) {
                        loading.dismiss()
                    }

                })
    }

    /**
     * Follows the user given by circleUserId and reports the result to followSuccess or, on
     * failure, to showError.
     */
    override fun follow(
            mContext: Context,
            circleUserId: String,
            loading: LoadingPopupView
    ) {
        // The analytics event is built and uploaded before the request exists, so it is sent
        // whether or not the follow succeeds, and even if the context cast further down throws.
        val mJsonObject = JSONObject()
        mJsonObject.put("circle_user_id", circleUserId)
        MixTrack.getInstance().eventUpload("circle_followed", mJsonObject)
        Observable.create(object : ObservableOnSubscribe<FollowResponse> {
            override fun subscribe(emitter: ObservableEmitter<FollowResponse>) {
                val sslChannel = ChannelUtil.getSSLChannel()
                val followersStub = CircleServiceGrpc.newStub(sslChannel)
                // circleUserId is the only field set on the request; it is not checked for empty.
                val followRequest = FollowRequest.newBuilder().setCircleUserId(circleUserId).build()
                followersStub.follow(followRequest, object : StreamObserver<FollowResponse> {
                    override fun onNext(value: FollowResponse?) {
                        if (value != null) {
                            emitter.onNext(value)
                        }
                    }

                    override fun onError(t: Throwable?) {
                        t?.let {
                            emitter.onError(t)
                        }
                        if (!sslChannel.isShutdown) {
                            sslChannel.shutdown()
                        }
                    }

                    override fun onCompleted() {
                        if (!sslChannel.isShutdown) {
                            sslChannel.shutdown()
                        }
                    }


                })
            }

        })
                .compose(RxHelper.singleModeThread())
                .`as`(bindToLifecycle(mContext as LifecycleOwner))
                .subscribe(object : Consumer<FollowResponse> {
                    override fun accept(t: FollowResponse) {
                        // The response is passed on without checking an error field, unlike the
                        // three list methods.
                        view?.followSuccess(t)

                    }
                }, object : Consumer<Throwable> {
                    // t.message can be null; showError receives it as it is.
                    override fun accept(t: Throwable) {
                        view?.showError(t.message)
                    }

                })
    }

    /**
     * Mirrors follow with UnFollowRequest and unFollowSuccess, but uploads no analytics event;
     * errors likewise go to showError.
     */
    override fun unFollow(
            mContext: Context,
            circleUserId: String,
            loading: LoadingPopupView
    ) {
        Observable.create(object : ObservableOnSubscribe<UnFollowResponse> {
            override fun subscribe(emitter: ObservableEmitter<UnFollowResponse>) {
                val sslChannel = ChannelUtil.getSSLChannel()
                val followersStub = CircleServiceGrpc.newStub(sslChannel)
                val followRequest = UnFollowRequest.newBuilder().setCircleUserId(circleUserId).build()
                followersStub.unFollow(followRequest, object : StreamObserver<UnFollowResponse> {
                    override fun onNext(value: UnFollowResponse?) {
                        if (value != null) {
                            emitter.onNext(value)
                        }
                    }

                    override fun onError(t: Throwable?) {
                        t?.let {
                            emitter.onError(t)
                        }
                        if (!sslChannel.isShutdown) {
                            sslChannel.shutdown()
                        }
                    }

                    override fun onCompleted() {
                        if (!sslChannel.isShutdown) {
                            sslChannel.shutdown()
                        }
                    }


                })
            }

        })
                .compose(RxHelper.singleModeThread())
                .`as`(bindToLifecycle(mContext as LifecycleOwner))
                .subscribe(object : Consumer<UnFollowResponse> {
                    override fun accept(t: UnFollowResponse) {
                        view?.unFollowSuccess(t)
                    }
                }, object : Consumer<Throwable> {
                    override fun accept(t: Throwable) {
                        view?.showError(t.message)
                    }

                })
    }

    /**
     * Posts content as a comment on postId, replying to replyId, and reports to
     * createNewCommentSuccess or showError; no loading popup is involved.
     */
    override fun createNewComment(
            mContext: Context,
            postId: String,
            replyId: String,
            content: String
    ) {
        // The tracking event is keyed by the post id and uploaded before the request runs, so it
        // is sent regardless of outcome.
        val mJsonObject = JSONObject()
        mJsonObject.put("circle_post_id", postId)
        MixTrack.getInstance().eventUpload("circle_commented", mJsonObject)
        Observable.create(object : ObservableOnSubscribe<CreateNewCommentResponse> {
            override fun subscribe(emitter: ObservableEmitter<CreateNewCommentResponse>) {
                // Same per-call channel as the other methods; it is closed only from the callbacks
                // further down.
                val mChannel = ChannelUtil.getSSLChannel()
                val mCreateCommentsStub = CircleServiceGrpc.newStub(mChannel);
                // This call is made on the stub before the request is built. The stub that sends
                // the request below is the one it returns.
                val mCallStub = GRPCUtils.withCallOptions(mCreateCommentsStub)
                // Of all the requests in this class, only this one goes through the stub returned
                // by GRPCUtils.withCallOptions; the others use the plain stub. The page field is
                // set to the notification-comments value.
                val mRequest =
                        CreateNewCommentRequest.newBuilder().setPostId(postId)
                                .setReplyToCommentId(replyId)
                                .setContent(content)
                                .setPage(CreateNewCommentRequest.Page.PAGE_NOTIFICATION_COMMENTS)
                                .build()
                // The observer has the same shape as elsewhere: non-null responses are forwarded,
                // errors are forwarded before mChannel is closed, and completion only closes
                // mChannel.
                mCallStub.createNewComment(mRequest,
                        object : StreamObserver<CreateNewCommentResponse> {
                            override fun onNext(value: CreateNewCommentResponse?) {
                                if (value != null) {
                                    emitter.onNext(value)
                                }
                            }

                            override fun onError(t: Throwable?) {
                                t?.let {
                                    emitter.onError(t)
                                }
                                if (!mChannel.isShutdown) {
                                    mChannel.shutdown()
                                }
                            }

                            override fun onCompleted() {
                                if (!mChannel.isShutdown) {
                                    mChannel.shutdown()
                                }
                            }


                        }

                )
            }

        })
                .compose(RxHelper.singleModeThread())
                .`as`(bindToLifecycle(mContext as LifecycleOwner))
                .subscribe(object : Consumer<CreateNewCommentResponse> {
                    override fun accept(t: CreateNewCommentResponse) {
                        view?.createNewCommentSuccess(t)
                    }
                }, object : Consumer<Throwable> {
                    override fun accept(t: Throwable) {
                        view?.showError(t.message)
                    }

                })
    }

    /**
     * Likes the target identified by tagId, of the kind given by likeType, and hands the response
     * to createNewLikeRequestSuccess; the popup is dismissed on both outcomes.
     */
    override fun createNewLikeRequest(
            mContext: Context,
            likeType: LikeTypeEnum,
            tagId: String,
            loading: LoadingPopupView
    ) {
        // Only post likes are tracked; a like of any other LikeTypeEnum value sends the request
        // without an analytics event.
        if (likeType == LikeTypeEnum.LIKE_TYPE_ENUM_POST) {
            val mJsonObject = JSONObject()
            mJsonObject.put("circle_post_id", tagId)
            MixTrack.getInstance().eventUpload("circle_liked", mJsonObject)
        }
        Observable.create(object : ObservableOnSubscribe<CreateNewLikeResponse> {
            override fun subscribe(emitter: ObservableEmitter<CreateNewLikeResponse>) {
                val mChannel = ChannelUtil.getSSLChannel()
                val mCreateLikesStub = CircleServiceGrpc.newStub(mChannel);
                // tagId is sent as the target id, and the page field takes the same
                // notification-comments value that createNewComment uses.
                val mRequest =
                        CreateNewLikeRequest.newBuilder().setType(likeType).setTargetId(tagId)
                                .setPage(CreateNewLikeRequest.Page.PAGE_NOTIFICATION_COMMENTS)
                                .build()
                mCreateLikesStub.createNewLike(mRequest,
                        object : StreamObserver<CreateNewLikeResponse> {
                            override fun onNext(value: CreateNewLikeResponse?) {
                                if (value != null) {
                                    emitter.onNext(value)
                                }
                            }

                            override fun onError(t: Throwable?) {
                                t?.let {
                                    emitter.onError(t)
                                }
                                if (!mChannel.isShutdown) {
                                    mChannel.shutdown()
                                }
                            }

                            override fun onCompleted() {
                                if (!mChannel.isShutdown) {
                                    mChannel.shutdown()
                                }
                            }


                        }

                )
            }

        })
                .compose(RxHelper.singleModeThread())
                .`as`(bindToLifecycle(mContext as LifecycleOwner))
                .subscribe(object : Consumer<CreateNewLikeResponse> {
                    // The popup is dismissed before the view callback, and the response is passed
                    // on without any error-field check.
                    override fun accept(t: CreateNewLikeResponse) {
                        loading.dismiss()
                        view?.createNewLikeRequestSuccess(t)
                    }
                }, object : Consumer<Throwable> {
                    // A failure only dismisses the popup; the view is not notified.
                    override fun accept(t: Throwable) {
                        loading.dismiss()
                    }

                })
    }

    /**
     * Removes a like from the target given by likeType and tagId. Unlike createNewLikeRequest, it
     * sets no page and uploads no event.
     */
    override fun cancelLike(
            mContext: Context,
            likeType: LikeTypeEnum,
            tagId: String,
            loading: LoadingPopupView
    ) {
        Observable.create(object : ObservableOnSubscribe<CancelLikeResponse> {
            override fun subscribe(emitter: ObservableEmitter<CancelLikeResponse>) {
                val mChannel = ChannelUtil.getSSLChannel()
                val mCreateLikesStub = CircleServiceGrpc.newStub(mChannel);
                // Only type and target id are set; the same tagId used to like a target is what
                // identifies it here.
                val mRequest =
                        CancelLikeRequest.newBuilder().setType(likeType).setTargetId(tagId)
                                .build()
                mCreateLikesStub.cancelLike(mRequest,
                        object : StreamObserver<CancelLikeResponse> {
                            override fun onNext(value: CancelLikeResponse?) {
                                if (value != null) {
                                    emitter.onNext(value)
                                }
                            }

                            override fun onError(t: Throwable?) {
                                t?.let {
                                    emitter.onError(t)
                                }
                                if (!mChannel.isShutdown) {
                                    mChannel.shutdown()
                                }
                            }

                            override fun onCompleted() {
                                if (!mChannel.isShutdown) {
                                    mChannel.shutdown()
                                }
                            }


                        }

                )
            }

        })
                .compose(RxHelper.singleModeThread())
                .`as`(bindToLifecycle(mContext as LifecycleOwner))
                .subscribe(object : Consumer<CancelLikeResponse> {
                    // The popup is dismissed first, then the response goes to cancelLikeSuccess
                    // with no error-field check.
                    override fun accept(t: CancelLikeResponse) {
                        loading.dismiss()
                        view?.cancelLikeSuccess(t)
                    }
                }, object : Consumer<Throwable> {
                    // A failure only dismisses the popup, leaving the view unaware.
                    override fun accept(t: Throwable) {
                        loading.dismiss()
                    }

                })
    }

    /**
     * Records the last time notifications of the given type were read. There is no popup, and the
     * view hears only of success.
     */
    override fun updateReadNotificationTime(
            mContext: Context,
            type: UpdateReadNotificationTimeRequest.TypeEnum,
            time: Long
    ) {
        Observable.create(object : ObservableOnSubscribe<UpdateReadNotificationTimeResponse> {
            override fun subscribe(emitter: ObservableEmitter<UpdateReadNotificationTimeResponse>) {
                val mChannel = ChannelUtil.getSSLChannel()
                val mCreateLikesStub = CircleServiceGrpc.newStub(mChannel);
                // time goes into lastReadTime unchanged, with no conversion or range check, so
                // zero or negative values are sent as given.
                val mRequest =
                        UpdateReadNotificationTimeRequest.newBuilder().setType(type).setLastReadTime(time)
                                .build()
                mCreateLikesStub.updateReadNotificationTime(mRequest,
                        object : StreamObserver<UpdateReadNotificationTimeResponse> {
                            override fun onNext(value: UpdateReadNotificationTimeResponse?) {
                                if (value != null) {
                                    emitter.onNext(value)
                                }
                            }

                            override fun onError(t: Throwable?) {
                                t?.let {
                                    emitter.onError(t)
                                }
                                if (!mChannel.isShutdown) {
                                    mChannel.shutdown()
                                }
                            }

                            override fun onCompleted() {
                                if (!mChannel.isShutdown) {
                                    mChannel.shutdown()
                                }
                            }


                        }

                )
            }

        })
                .compose(RxHelper.singleModeThread())
                .`as`(bindToLifecycle(mContext as LifecycleOwner))
                .subscribe(object : Consumer<UpdateReadNotificationTimeResponse> {
                    // The success callback receives the response as is; nothing else on screen
                    // changes here.
                    override fun accept(t: UpdateReadNotificationTimeResponse) {
                        view?.updateReadNotificationTimeSuccess(t)
                    }
                }, object : Consumer<Throwable> {
                    // Errors are swallowed here. Supplying this empty consumer keeps RxJava from
                    // routing them to its global error handler, and the caller gets no sign of
                    // failure.
                    override fun accept(t: Throwable) {
                    }

                })
    }
}

/*
 * Backs a circle user profile screen by turning each presenter request into one gRPC call on
 * CircleServiceGrpc and passing the result to the contract's View. Every method follows the same
 * path. Observable.create opens a fresh SSL channel and issues an async stub call. Its observer
 * forwards the response or error into the emitter and shuts that channel down on error or
 * completion. The observable is then composed with RxHelper.singleModeThread, bound to the
 * caller's lifecycle, and subscribed with a success consumer and an error consumer. These dismiss
 * any loading popup and call view methods through a nullable reference, so callbacks are skipped
 * while the view is null.
 */
package com.obrino.fennelin.mvp.presenter

import android.content.Context

import androidx.lifecycle.LifecycleOwner

import com.lxj.xpopup.impl.LoadingPopupView
import com.netease.nim.uikit.loop.EventHelper
import com.obrino.fennelin.ChannelUtil
import com.obrino.fennelin.ErrorBean
import com.obrino.fennelin.database.utils.bindToLifecycle
import com.obrino.fennelin.grpcerror.CircleError
import com.obrino.fennelin.mvp.BasePresenterImpl
import com.obrino.fennelin.mvp.contract.CirclePeopleDeatailContract
import com.obrino.fennelin.netmodule.RxHelper
import com.obrino.fennelin.track.MixTrack

import io.grpc.stub.StreamObserver
import io.reactivex.Observable
import io.reactivex.functions.Consumer

import fennelin.api.circle.v1.AccountFollowStatusRequest
import fennelin.api.circle.v1.AccountFollowStatusResponse
import fennelin.api.circle.v1.CancelLikeRequest
import fennelin.api.circle.v1.CancelLikeResponse
import fennelin.api.circle.v1.CircleServiceGrpc
import fennelin.api.circle.v1.CreateNewLikeRequest
import fennelin.api.circle.v1.CreateNewLikeResponse
import fennelin.api.circle.v1.FollowRequest
import fennelin.api.circle.v1.FollowResponse
import fennelin.api.circle.v1.GetAccountInfoRequest
import fennelin.api.circle.v1.GetAccountInfoResponse
import fennelin.api.circle.v1.GetAccountStatsRequest
import fennelin.api.circle.v1.GetAccountStatsResponse
import fennelin.api.circle.v1.GetPostsRequest
import fennelin.api.circle.v1.GetPostsResponse
import fennelin.api.circle.v1.LikeTypeEnum
import fennelin.api.circle.v1.ReportNotInterestedRequest
import fennelin.api.circle.v1.ReportNotInterestedResponse
import fennelin.api.circle.v1.ReportPostRequest
import fennelin.api.circle.v1.ReportPostResponse
import fennelin.api.circle.v1.UnFollowRequest
import fennelin.api.circle.v1.UnFollowResponse
import fennelin.api.circle.v1.UpdateAccountBio
import fennelin.api.circle.v1.UpdateAccountInfoRequest
import fennelin.api.circle.v1.UpdateAccountInfoResponse
import fennelin.api.common.paging.v1.PagingRequest

import org.greenrobot.eventbus.EventBus
import org.json.JSONObject

/**
 * Keeps no state of its own beyond the view handed to BasePresenterImpl; each call builds its own
 * channel and stub, so calls can overlap without sharing a connection.
 */
class CirclePeopleDetailPresenter(view: CirclePeopleDeatailContract.View) : BasePresenterImpl<CirclePeopleDeatailContract.View>(view),CirclePeopleDeatailContract.Presenter  {

    /**
     * Fetches one account's profile by circle user id; the loading popup is dismissed on both
     * success and failure but is never shown by this method.
     */
    override fun getAccountInfo(mContext: Context, userId: String,loading: LoadingPopupView){
        // This block runs again for every subscription, opening a new channel that is owned by
        // this call alone and closed by the observer below.
        var observable: Observable<GetAccountInfoResponse> = Observable.create({
            var channel = ChannelUtil.getSSLChannel()
            CircleServiceGrpc.newStub(channel).getAccountInfo(GetAccountInfoRequest.newBuilder()
                .setCircleUserId(userId)
                .build(),object : StreamObserver<GetAccountInfoResponse> {
                override fun onNext(response: GetAccountInfoResponse?) {
                    if (response != null) {
                        // Null responses are dropped so the emitter never receives null, which
                        // RxJava 2 rejects with a NullPointerException.
                        it.onNext(response)
                    }
                }

                // A null throwable is not forwarded, but the channel is still shut down either
                // way.
                override fun onError(throwable: Throwable?) {
                    if (throwable != null) {
                        it.onError(throwable)
                    }
                    // The isShutdown check leaves an already closed channel alone; without a
                    // shutdown on this path and in onCompleted, each call would leave its channel
                    // open.
                    if (!channel.isShutdown) {
                        channel.shutdown()
                    }
                }

                override fun onCompleted() {
                    if (!channel.isShutdown) {
                        channel.shutdown()
                    }
                }
            })
        })
        // Casting mContext to LifecycleOwner throws ClassCastException when the caller passes a
        // Context that does not implement it, such as an application context.
        observable.compose(RxHelper.singleModeThread())
            .`as`((mContext as LifecycleOwner).bindToLifecycle())
            .subscribe(Consumer {
                loading.dismiss()
                view?.getAccountInfoSuccess(it)

            }, Consumer{
                loading.dismiss()
                // Internal server errors are not shown to the user
                if (it.message.isNullOrEmpty()||!it.message!!.contains("UNKNOWN: Internal Server Error")){
                    view?.showError(it.message)
                }
            })
    }
    /**
     * Sends only the bio, wrapped in an UpdateAccountBio and merged into the request; the response
     * is discarded and the view hears of neither success nor failure, only the loading popup is
     * dismissed.
     */
    override fun updateAccountInfo(mContext: Context, bio: String,loading: LoadingPopupView){
        var observable: Observable<UpdateAccountInfoResponse> = Observable.create({
            var channel = ChannelUtil.getSSLChannel()
            var stub = CircleServiceGrpc.newStub(channel)
            var accountBio = UpdateAccountBio.newBuilder()
                .setUserBio(bio)
                .build()
            stub.updateAccountInfo(UpdateAccountInfoRequest.newBuilder()
                .mergeUserBio(accountBio)
                .build(),object : StreamObserver<UpdateAccountInfoResponse> {
                override fun onNext(response: UpdateAccountInfoResponse?) {
                    if (response != null) {
                        it.onNext(response)
                    }
                }

                override fun onError(throwable: Throwable?) {
                    if (throwable != null) {
                        it.onError(throwable)
                    }
                    if (!channel.isShutdown) {
                        channel.shutdown()
                    }
                }

                override fun onCompleted() {
                    if (!channel.isShutdown) {
                        channel.shutdown()
                    }
                }
            })
        })
        // Both consumers do the same thing, so the caller cannot tell a saved bio from a failed
        // one through this presenter.
        observable.compose(RxHelper.singleModeThread())
            .`as`((mContext as LifecycleOwner).bindToLifecycle())
            .subscribe(Consumer {
                loading.dismiss()

            }, Consumer{
                loading.dismiss()
            })
    }
    /**
     * Requests one page of posts for a user and post type; both tokens are passed through
     * unchanged, so paging state is kept by the caller, and no loading popup is involved.
     */
    override fun getPosts(mContext: Context, type: GetPostsRequest.TypeEnum, circleUserId: String, pageSize: Int, pageToken: String, nextToken: String){
        var observable: Observable<GetPostsResponse> = Observable.create({
            var channel = ChannelUtil.getSSLChannel()
            var stub = CircleServiceGrpc.newStub(channel)
            // PagingRequest bundles the page size with both tokens; protobuf string setters throw
            // NullPointerException on null, which the non-null String parameters already prevent.
            var pagingRequest = PagingRequest.newBuilder()
                .setPageSize(pageSize)
                .setNextPageToken(nextToken)
                .setPageToken(pageToken)
                .build()
            stub.getPosts(GetPostsRequest.newBuilder()
                .setCircleUserId(circleUserId)
                .setType(type)
                .setPagingRequest(pagingRequest)
                .build(),object : StreamObserver<GetPostsResponse> {
                override fun onNext(response: GetPostsResponse?) {
                    if (response != null) {
                        it.onNext(response)
                    }
                }

                override fun onError(throwable: Throwable?) {
                    if (throwable != null) {
                        it.onError(throwable)
                    }
                    if (!channel.isShutdown) {
                        channel.shutdown()
                    }
                }

                override fun onCompleted() {
                    if (!channel.isShutdown) {
                        channel.shutdown()
                    }
                }
            })
        })
        observable.compose(RxHelper.singleModeThread())
            .`as`((mContext as LifecycleOwner).bindToLifecycle())
            .subscribe(Consumer {
                // A call that ends normally can still carry an application error in the response
                // body; hasError separates that case from a transport failure, which arrives in
                // the error consumer instead.
                if (it.hasError()) {
                    // Only the first error detail is converted by CircleError.dealError, so a body
                    // error must carry at least one detail; getDetails(0) on an empty list throws
                    // IndexOutOfBoundsException.
                    view?.getPostsError(CircleError.dealError(it.error.getDetails(0)))
                } else {
                    view?.getPostsSuccess(it)
                }
            }, Consumer {
                // Transport and status failures are wrapped as ErrorBean with code -1 and the
                // throwable's message, so the view handles both failure kinds through
                // getPostsError.
                view?.getPostsError(ErrorBean(-1, it.message))
            })
    }
    /**
     * Same flow as getAccountInfo without a loading popup; the stats response goes straight to
     * getAccountStatsSuccess.
     */
    override fun getAccountStats(mContext: Context, circleUserId: String){
        var observable: Observable<GetAccountStatsResponse> = Observable.create({
            var channel = ChannelUtil.getSSLChannel()
            CircleServiceGrpc.newStub(channel).getAccountStats(GetAccountStatsRequest.newBuilder()
                .setCircleUserId(circleUserId)
                .build(),object : StreamObserver<GetAccountStatsResponse> {
                override fun onNext(response: GetAccountStatsResponse?) {
                    if (response != null) {
                        it.onNext(response)
                    }
                }

                override fun onError(throwable: Throwable?) {
                    if (throwable != null) {
                        it.onError(throwable)
                    }
                    if (!channel.isShutdown) {
                        channel.shutdown()
                    }
                }

                override fun onCompleted() {
                    if (!channel.isShutdown) {
                        channel.shutdown()
                    }
                }
            })
        })
        observable.compose(RxHelper.singleModeThread())
            .`as`((mContext as LifecycleOwner).bindToLifecycle())
            .subscribe(Consumer {
                view?.getAccountStatsSuccess(it)

            }, Consumer{
                // Uses the same filter as getAccountInfo: messages containing the internal error
                // text are hidden, everything else, including a null message, is shown.
                if (it.message.isNullOrEmpty()||!it.message!!.contains("UNKNOWN: Internal Server Error")){
                    view?.showError(it.message)
                }
            })
    }
    /**
     * Unlike the profile and stats calls, every failure message is passed to showError, including
     * the internal server error text.
     */
    override fun accountFollowStatus(mContext: Context, circleUserId: String){
        var observable: Observable<AccountFollowStatusResponse> = Observable.create({
            var channel = ChannelUtil.getSSLChannel()
            CircleServiceGrpc.newStub(channel).accountFollowStatus(AccountFollowStatusRequest.newBuilder()
                .setCircleUserId(circleUserId)
                .build(),object : StreamObserver<AccountFollowStatusResponse> {
                override fun onNext(response: AccountFollowStatusResponse?) {
                    if (response != null) {
                        it.onNext(response)
                    }
                }

                override fun onError(throwable: Throwable?) {
                    if (throwable != null) {
                        it.onError(throwable)
                    }
                    if (!channel.isShutdown) {
                        channel.shutdown()
                    }
                }

                override fun onCompleted() {
                    if (!channel.isShutdown) {
                        channel.shutdown()
                    }
                }
            })
        })
        observable.compose(RxHelper.singleModeThread())
            .`as`((mContext as LifecycleOwner).bindToLifecycle())
            .subscribe(Consumer {
                view?.accountFollowStatusSuccess(it)

            }, Consumer{
                view?.showError(it.message)
            })
    }
    /**
     * The analytics event is uploaded before the observable is even built, so it is recorded even
     * when the follow call later fails.
     */
    override fun follow(mContext: Context, circleUserId: String,loading: LoadingPopupView){
        var json = JSONObject()
        json.put("circle_user_id",circleUserId)
        MixTrack.getInstance().eventUpload("circle_followed", json)
        var observable: Observable<FollowResponse> = Observable.create({
            var channel = ChannelUtil.getSSLChannel()
            CircleServiceGrpc.newStub(channel).follow(FollowRequest.newBuilder()
                .setCircleUserId(circleUserId)
                .build(),object : StreamObserver<FollowResponse> {
                override fun onNext(response: FollowResponse?) {
                    if (response != null) {
                        it.onNext(response)
                    }
                }

                override fun onError(throwable: Throwable?) {
                    if (throwable != null) {
                        it.onError(throwable)
                    }
                    if (!channel.isShutdown) {
                        channel.shutdown()
                    }
                }

                override fun onCompleted() {
                    if (!channel.isShutdown) {
                        channel.shutdown()
                    }
                }
            })
        })
        observable.compose(RxHelper.singleModeThread())
            .`as`((mContext as LifecycleOwner).bindToLifecycle())
            .subscribe(Consumer {
                // Success and failure go to followSuccess and showError; this method does not
                // dismiss any popup itself.
                view?.followSuccess(it)

            }, Consumer{
                view?.showError(it.message)
            })
    }
    /**
     * Mirrors follow but uploads no analytics event; the result goes to unFollowSuccess and any
     * failure message to showError.
     */
    override fun unFollow(mContext: Context, circleUserId: String,loading: LoadingPopupView){
        var observable: Observable<UnFollowResponse> = Observable.create({
            var channel = ChannelUtil.getSSLChannel()
            CircleServiceGrpc.newStub(channel).unFollow(UnFollowRequest.newBuilder()
                .setCircleUserId(circleUserId)
                .build(),object : StreamObserver<UnFollowResponse> {
                override fun onNext(response: UnFollowResponse?) {
                    if (response != null) {
                        it.onNext(response)
                    }
                }

                override fun onError(throwable: Throwable?) {
                    if (throwable != null) {
                        it.onError(throwable)
                    }
                    if (!channel.isShutdown) {
                        channel.shutdown()
                    }
                }

                override fun onCompleted() {
                    if (!channel.isShutdown) {
                        channel.shutdown()
                    }
                }
            })
        })
        observable.compose(RxHelper.singleModeThread())
            .`as`((mContext as LifecycleOwner).bindToLifecycle())
            .subscribe(Consumer {
                view?.unFollowSuccess(it)
            }, Consumer{
                view?.showError(it.message)
            })
    }
    /**
     * Likes the target identified by tagId; the request always tags its source page as
     * PAGE_USER_PROFILE_POSTS, whatever likeType is.
     */
    override fun createNewLikeRequest(mContext: Context, likeType: LikeTypeEnum,  tagId: String,loading: LoadingPopupView){
        // Only post likes are tracked: a like with any other LikeTypeEnum value skips the
        // circle_liked upload but still sends the request.
        if (likeType==LikeTypeEnum.LIKE_TYPE_ENUM_POST){
            var json = JSONObject()
            json.put("circle_post_id",tagId)
            MixTrack.getInstance().eventUpload("circle_liked", json)
        }
        var observable: Observable<CreateNewLikeResponse> = Observable.create({
            var channel = ChannelUtil.getSSLChannel()
            CircleServiceGrpc.newStub(channel).createNewLike(CreateNewLikeRequest.newBuilder()
                .setType(likeType)
                .setTargetId(tagId)
                .setPage(CreateNewLikeRequest.Page.PAGE_USER_PROFILE_POSTS)
                .build(),object : StreamObserver<CreateNewLikeResponse> {
                override fun onNext(response: CreateNewLikeResponse?) {
                    if (response != null) {
                        it.onNext(response)
                    }
                }

                override fun onError(throwable: Throwable?) {
                    if (throwable != null) {
                        it.onError(throwable)
                    }
                    if (!channel.isShutdown) {
                        channel.shutdown()
                    }
                }

                override fun onCompleted() {
                    if (!channel.isShutdown) {
                        channel.shutdown()
                    }
                }
            })
        })
        observable.compose(RxHelper.singleModeThread())
            .`as`((mContext as LifecycleOwner).bindToLifecycle())
            .subscribe(Consumer {
                // The two EventHelper events go to the default EventBus only on success and before
                // the popup closes and the view is notified; a failure just dismisses the popup.
                EventBus.getDefault().post(EventHelper.create(548))
                EventBus.getDefault().post(EventHelper.create(547))
                loading.dismiss()
                view?.createNewLikeRequestSuccess(it)
            }, Consumer{
                loading.dismiss()
            })
    }

    /**
     * Undoes a like by the same type and target id; unlike createNewLikeRequest it sets no page
     * and uploads no analytics event, but posts the same two events on success.
     */
    override fun cancelLike(mContext: Context, likeType: LikeTypeEnum, tagId: String,loading: LoadingPopupView){
        var observable: Observable<CancelLikeResponse> = Observable.create({
            var channel = ChannelUtil.getSSLChannel()
            CircleServiceGrpc.newStub(channel).cancelLike(CancelLikeRequest.newBuilder()
                .setType(likeType)
                .setTargetId(tagId)
                .build(),object : StreamObserver<CancelLikeResponse> {
                override fun onNext(response: CancelLikeResponse?) {
                    if (response != null) {
                        it.onNext(response)
                    }
                }

                override fun onError(throwable: Throwable?) {
                    if (throwable != null) {
                        it.onError(throwable)
                    }
                    if (!channel.isShutdown) {
                        channel.shutdown()
                    }
                }

                override fun onCompleted() {
                    if (!channel.isShutdown) {
                        channel.shutdown()
                    }
                }
            })
        })
        observable.compose(RxHelper.singleModeThread())
            .`as`((mContext as LifecycleOwner).bindToLifecycle())
            .subscribe(Consumer {
                EventBus.getDefault().post(EventHelper.create(548))
                EventBus.getDefault().post(EventHelper.create(547))
                loading.dismiss()
                view?.cancelLikeSuccess(it)
            }, Consumer{
                loading.dismiss()
            })
    }
    /**
     * Marks a target as not interesting. Success goes to reportNotInterestedSuccess. The empty
     * error consumer swallows failures: RxJava does not route them to its global error handler,
     * and the view gets no callback.
     */
    override fun reportNotInterested(mContext: Context, type: ReportNotInterestedRequest.TypeEnum, targetId: String){
        var observable: Observable<ReportNotInterestedResponse> = Observable.create({
            var channel = ChannelUtil.getSSLChannel()
            CircleServiceGrpc.newStub(channel).reportNotInterested(ReportNotInterestedRequest.newBuilder()
                .setTargetId(targetId)
                .setType(type)
                .build(),object : StreamObserver<ReportNotInterestedResponse> {
                override fun onNext(response: ReportNotInterestedResponse?) {
                    if (response != null) {
                        it.onNext(response)
                    }
                }

                override fun onError(throwable: Throwable?) {
                    if (throwable != null) {
                        it.onError(throwable)
                    }
                    if (!channel.isShutdown) {
                        channel.shutdown()
                    }
                }

                override fun onCompleted() {
                    if (!channel.isShutdown) {
                        channel.shutdown()
                    }
                }
            })
        })
        observable.compose(RxHelper.singleModeThread())
            .`as`((mContext as LifecycleOwner).bindToLifecycle())
            .subscribe(Consumer {
                view?.reportNotInterestedSuccess(it)
            }, Consumer{
            })
    }

    /**
     * Reports a target with its reason ids, a free-text note and a type; an empty reason list adds
     * no ids, and the request is still sent.
     */
    override fun reportPost(mContext: Context, type: ReportPostRequest.TypeEnum,
                            targetId: String, reason: List<String>, userNote: String) {
        var observable: Observable<ReportPostResponse> = Observable.create({
            var channel = ChannelUtil.getSSLChannel()
            CircleServiceGrpc.newStub(channel).reportPost(
                ReportPostRequest.newBuilder()
                    .addAllReasonIds(reason)
                    .setTargetId(targetId)
                    .setUserNote(userNote)
                    .setType(type).build(),object : StreamObserver<ReportPostResponse> {
                    override fun onNext(response: ReportPostResponse?) {
                        if (response != null) {
                            it.onNext(response)
                        }
                    }

                    override fun onError(throwable: Throwable?) {
                        if (throwable != null) {
                            it.onError(throwable)
                        }
                        if (!channel.isShutdown) {
                            channel.shutdown()
                        }
                    }

                    override fun onCompleted() {
                        if (!channel.isShutdown) {
                            channel.shutdown()
                        }
                    }
                })
        })
        // Success is passed to reportPostSuccess; as with reportNotInterested, the empty error
        // consumer means the view receives nothing on failure.
        observable.compose(RxHelper.singleModeThread())
            .`as`((mContext as LifecycleOwner).bindToLifecycle())
            .subscribe(Consumer {
                view?.reportPostSuccess(it)
            }, Consumer{

            })
    }
}

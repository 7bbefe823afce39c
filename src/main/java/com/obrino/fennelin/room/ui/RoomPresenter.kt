/*
 * Presenter for a room screen that turns view requests into server calls and reports the results
 * back to the view. Most methods wrap a call in an RxJava Observable, apply
 * RxHelper.singleModeThread(), bind it to the lifecycle and subscribe with lambdas or named
 * consumers. The accept-speaker and destroy-room calls are written inline against the gRPC stub,
 * while the other Observable calls get their work from separate OnSubscribe classes. Speaker
 * requests are fetched page by page into one shared list and one stored Disposable, so
 * getAllSpeakerRequest has to start each run to reset them. Some actions also upload tracking
 * events through MixTrack.
 */
package com.obrino.fennelin.room.ui

import android.util.Log
import com.obrino.fennelin.ChannelUtil
import com.obrino.fennelin.grpc.GRPCUtils
import com.obrino.fennelin.grpcerror.GrpcErrorHandler
import com.obrino.fennelin.mvp.BasePresenterImpl
import com.obrino.fennelin.netmodule.ApiNetManager
import com.obrino.fennelin.netmodule.NetObserver
import com.obrino.fennelin.netmodule.RxHelper
import com.obrino.fennelin.track.MixTrack
import io.grpc.stub.StreamObserver
import io.reactivex.Observable
import io.reactivex.ObservableEmitter
import io.reactivex.ObservableOnSubscribe
import io.reactivex.disposables.Disposable
import io.reactivex.functions.Consumer
import fennelin.api.room.v1.AcceptSpeakerRequestFromWaitlistRequest
import fennelin.api.room.v1.AcceptSpeakerRequestFromWaitlistResponse
import fennelin.api.room.v1.DestroyRoomRequest
import fennelin.api.room.v1.DestroyRoomResponse
import fennelin.api.room.v1.RoomServiceGrpc
import fennelin.api.room.v1.SpeakerRequest
import org.json.JSONObject

/**
 * View callbacks use safe calls, so a result that arrives while the view is null is dropped
 * without any error.
 */
class RoomPresenter(view: RoomContract.View) : BasePresenterImpl<RoomContract.View>(view), RoomContract.Presenter {

    /**
     * Collects the requests from every page of one getAllSpeakerRequest run. Only
     * getAllSpeakerRequest clears it, and it is passed itself, not a copy, to
     * onGetSpeakerRequestRemote.
     */
    private val remoteSpeakerRequest: ArrayList<SpeakerRequest> by lazy {
        ArrayList<SpeakerRequest>()
    }

    override fun getPublicRoomInfo(
        roomId: String
    ) {
        Observable.create(PublicRoomInfoSubscriber(roomId))
            .compose(RxHelper.singleModeThread())
            .`as`(bindToLifecycle())
            .subscribe(Consumer {
                view?.onGetPublicRoomInfo(it.room)
            }, Consumer {
                // A failure with a null message is reported to the view as an empty string.
                view?.onGetPublicRoomInfoFail(it.message ?: "")
            })
    }

    override fun getSpeakers(roomId: String) {
        Observable.create(SpeakersSubscriber(roomId))
            .compose(RxHelper.singleModeThread())
            .`as`(bindToLifecycle())
            .subscribe(Consumer {
                view?.onGetSpeakers(it)
            }, Consumer {
                view?.onGetSpeakersFail(it.message ?: "")
            })
    }

    override fun getAudience(roomId: String) {
        Observable.create(GetAudienceOnSubscribe(roomId))
            .compose(RxHelper.singleModeThread())
            .`as`(bindToLifecycle())
            .subscribe(Consumer {
                view?.onGetAudience(it)
            }, Consumer {
                view?.onGetAudienceFail(it.message ?: "")
            })
    }

    override fun getMemberById(roomId: String, targetId: String) {
        Observable.create(GetMemberByIdOnSubscribe(roomId, targetId))
            .compose(RxHelper.singleModeThread())
            .`as`(bindToLifecycle())
            .subscribe(Consumer {
                // No error consumer is given here, so a failed lookup produces no failure callback
                // to the view.
                view?.onGetMember(it.member)
            })
    }

    /**
     * The result handling lives in InviteSpeakerConsumer, which is passed as it is rather than
     * built per call, and the same holds for the other bare consumer names below.
     */
    override fun inviteSpeaker(roomId: String, targetId: String) {
        Observable.create(InviteSpeakerSubscriber(roomId, targetId))
            .compose(RxHelper.singleModeThread())
            .`as`(bindToLifecycle())
            .subscribe(InviteSpeakerConsumer)
    }

    override fun moveToAudience(roomId: String, targetId: String) {
        Observable.create(MoveToAudienceSubscriber(roomId, targetId))
            .compose(RxHelper.singleModeThread())
            .`as`(bindToLifecycle())
            .subscribe(MoveToAudienceConsumer)
    }

    override fun muteMember(
        roomId: String,
        targetId: String,
        seq_num: Long,
        mute: Boolean
    ) {
        // MuteMemberOnSubscribe takes targetId last, unlike this method's own parameter order.
        Observable.create(MuteMemberOnSubscribe(roomId,seq_num,mute,targetId))
            .compose(RxHelper.singleModeThread())
            .`as`(bindToLifecycle())
            .subscribe(Consumer {
                // Reports the targetId and mute flag that were requested, not values read from the
                // response.
                view?.onMuteMemberResult(targetId, mute)
            })
    }

    override fun assignModerator(roomId: String, targetId: String) {

        // The tracking event is sent before the request runs, so it is recorded even if assigning
        // the moderator fails.
        val params=JSONObject()
        params.put("room_id",roomId)
        MixTrack.getInstance().eventUpload("room_moderator_set",params)


        Observable.create(AssignModeratorOnSubscribe(roomId,targetId))
            .compose(RxHelper.singleModeThread())
            .`as`(bindToLifecycle())
            .subscribe(AssignModeratorConsumer)
    }

    override fun applyForSpeaker(roomId: String) {
        Observable.create(ApplyForSpeakerOnSubscribe(roomId))
            .compose(RxHelper.singleModeThread())
            .`as`(bindToLifecycle())
            .subscribe(ApplyForSpeakerConsumer)
    }

    override fun ignoreSpeaker(roomId: String, targetId: String) {
        Observable.create(IgnoreSpeakerSubscriber(roomId,targetId))
            .compose(RxHelper.singleModeThread())
            .`as`(bindToLifecycle())
            .subscribe(IgnoreSpeakerConsumer)
    }

    override fun acceptSpeaker(roomId: String, targetId: String) {

        // The room_speaker_set event is uploaded before the call, while room_request_approved is
        // uploaded only after it succeeds.
        val params=JSONObject()
        params.put("room_id",roomId)
        MixTrack.getInstance().eventUpload("room_speaker_set",params)

        Observable.create(object :
            ObservableOnSubscribe<AcceptSpeakerRequestFromWaitlistResponse> {
            override fun subscribe(emitter: ObservableEmitter<AcceptSpeakerRequestFromWaitlistResponse>) {
                // A new SSL channel is opened for each call and shut down in onError or
                // onCompleted.
                val channel = ChannelUtil.getSSLChannel()
                val stub = RoomServiceGrpc.newStub(channel)
                GRPCUtils.withCallOptions(stub)
                stub.acceptSpeakerRequestFromWaitlist(
                    AcceptSpeakerRequestFromWaitlistRequest.newBuilder().setRoomId(roomId).setTargetId(
                        targetId)
                        .build(),
                    object : StreamObserver<AcceptSpeakerRequestFromWaitlistResponse> {
                        override fun onNext(value: AcceptSpeakerRequestFromWaitlistResponse?) {
                            // A null response is ignored and emits nothing.
                            if (value == null) return
                            // An error carried inside a successful response is turned into a
                            // message by GrpcErrorHandler from the first detail entry, then
                            // emitted as an Rx error.
                            if (value.hasError()) {
                                val errorBean =
                                    GrpcErrorHandler.handle(value.error.getDetails(0))
                                emitter.onError(Throwable(errorBean.errorMessage))
                            } else {
                                emitter.onNext(value)
                            }
                        }

                        // Transport failures keep only the message, falling back to "error". The
                        // channel is shut down after the error has been emitted.
                        override fun onError(t: Throwable?) {
                            val errorMsg = t?.message ?: "error"
                            emitter.onError(Throwable(errorMsg))
                            channel.shutdown()
                        }

                        // Only closes the channel. emitter.onComplete is not called, so the
                        // Observable does not complete from here.
                        override fun onCompleted() {
                            channel.shutdown()
                        }
                    })
            }
        })
            .compose(RxHelper.singleModeThread())
            .`as`(bindToLifecycle())
            .subscribe(Consumer<AcceptSpeakerRequestFromWaitlistResponse> {
                // On success only the approval event is logged. The view gets no success callback.
                val params=JSONObject()
                params.put("room_id",roomId)
                MixTrack.getInstance().eventUpload("room_request_approved",params)
            }, Consumer<Throwable> {
                view?.showError(it.message)
            })
    }



    /**
     * Holds the subscription of the most recent page request, so a new full fetch can cancel a
     * chain that is still running.
     */
    private var disposable: Disposable? = null
    override fun getAllSpeakerRequest(roomId: String) {
        // Disposing before clearing stops a pending page from an earlier run from being added to
        // the newly cleared list.
        disposable?.dispose()
        remoteSpeakerRequest.clear()
        fetchSpeakerRequest(roomId, null, null)
    }

    // Loads page after page until the next page token is empty, then hands the whole list to the view
    private fun fetchSpeakerRequest(roomId: String, pageToken: String? = null, nextToken: String? = null) {
        FetchSpeakerRequestOnSubscribe(roomId, pageToken, nextToken).apply {
            // Every page reassigns the field, so only the latest page's subscription can be
            // cancelled.
            disposable = Observable.create(this)
                .compose(RxHelper.singleModeThread())
                .`as`(bindToLifecycle())
                .subscribe(Consumer {
                    // Logs the count of each page at error level.
                    Log.e("RoomActivityReq", "fetchSpeakerRequest: count in page -> ${it.requestsCount}")
                    val pagingResponse = it.pagingResponse
                    remoteSpeakerRequest.addAll(it.requestsList)
                    // Example: a first page of 20 requests with a non-empty next token triggers
                    // another fetch. A second page of 5 with an empty next token then delivers all
                    // 25 requests to the view in a single call.
                    if (pagingResponse.nextPageToken.isNotEmpty()) {
                        // Both the current page token and the next page token from the response
                        // are passed on to the next request.
                        fetchSpeakerRequest(roomId, pagingResponse.pageToken, pagingResponse.nextPageToken)
                    } else {
                        // The view is called once per full run, after the last page, and it is not
                        // called if any page fails.
                        view?.onGetSpeakerRequestRemote(remoteSpeakerRequest)
                    }
                })
        }
    }

    override fun acceptSpeakerInvite(roomId: String) {
        // Success and failure are handled by two separate named consumers.
        Observable.create(AcceptSpeakerInviteOnSubscribe(roomId))
            .compose(RxHelper.singleModeThread())
            .`as`(bindToLifecycle())
            .subscribe(
                AcceptSpeakerInviteConsumer, AcceptSpeakerInviteErrorConsumer
            )
    }

    override fun updateRoom(roomId: String, name: String) {
        // UpdateRoomConsumer is built with the requested roomId and name, so it can act on those
        // values.
        Observable.create(UpdateRoomOnSubscribe(roomId, name))
            .compose(RxHelper.singleModeThread())
            .`as`(bindToLifecycle())
            .subscribe(UpdateRoomConsumer(roomId, name))
    }

    override fun getShareLink(roomId: String) {
        Observable.create(ShareLinkSubscriber(roomId))
            .compose(RxHelper.singleModeThread())
            .`as`(bindToLifecycle())
            .subscribe(Consumer {
                view?.onGetLink(it.link)
            })
    }

    override fun queryUser(targetId: String) {
        // Goes through ApiNetManager instead of gRPC. NetObserver takes a success lambda and a
        // failure lambda, and the failure value is passed straight to showError.
        ApiNetManager.getFriendInfo(targetId)
            .compose(RxHelper.singleModeThread())
            .`as`(bindToLifecycle())
            .subscribe(NetObserver({
                view?.onQueryUserInfo(it)
            })
            {
                view?.showError(it)
            })
    }

    override fun destroyRoom(roomId: String) {
        // Follows the same gRPC pattern as acceptSpeaker: one channel per call, response errors
        // and transport errors become Rx errors, and the channel closes on error or completion.
        Observable.create(ObservableOnSubscribe<DestroyRoomResponse> { emitter ->
            val channel = ChannelUtil.getSSLChannel()
            val stub = RoomServiceGrpc.newStub(channel)
            GRPCUtils.withCallOptions(stub)
            stub.destroyRoom(
                DestroyRoomRequest.newBuilder().setRoomId(roomId).build(),
                object : StreamObserver<DestroyRoomResponse> {
                    override fun onNext(value: DestroyRoomResponse?) {
                        if (value == null) return
                        if (value.hasError()) {
                            // Converts the first error detail into a message and emits it as an Rx
                            // error.
                            emitter.onError(Throwable(GrpcErrorHandler.handle(value.error.getDetails(0)).errorMessage))
                        } else {
                            emitter.onNext(value)
                        }
                    }

                    override fun onError(t: Throwable?) {
                        emitter.onError(Throwable(t?.message ?: "error"))
                        channel.shutdown()
                    }

                    override fun onCompleted() {
                        channel.shutdown()
                    }
                })
        })
            .compose(RxHelper.singleModeThread())
            .`as`(bindToLifecycle())
            .subscribe({ view?.onRoomDestroyed() }, { view?.showError(it.message) })
    }

}

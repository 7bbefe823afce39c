/*
 * Loads the public room list page by page over gRPC, refreshes one room's details and sends join
 * requests, passing each outcome to CampusLoungeContract.View. Each request wraps a one-off
 * asynchronous gRPC call in an RxJava Observable.create block: it opens an SSL channel, builds a
 * stub and forwards replies to the emitter, shutting the channel down when the call completes or
 * fails. The observable is then composed with RxHelper.singleModeThread and bound through
 * bindToLifecycle to the view's context, which must be a LifecycleOwner for the cast to succeed.
 * Paging state in pageToken and nextPageToken is shared across fetchRoomList calls, and the
 * disposable of the latest updateRoomData call is kept so interruptUpdateRoomData can cancel it.
 */
package com.obrino.fennelin.discover.presenter

import androidx.lifecycle.LifecycleOwner

import com.obrino.fennelin.ChannelUtil
import com.obrino.fennelin.database.utils.bindToLifecycle
import com.obrino.fennelin.grpc.GRPCUtils
import com.obrino.fennelin.grpcerror.GrpcErrorHandler
import com.obrino.fennelin.mvp.BasePresenterImpl
import com.obrino.fennelin.netmodule.RxHelper
import com.obrino.fennelin.utils.ClickUtils

import io.grpc.stub.StreamObserver
import io.reactivex.Observable
import io.reactivex.disposables.Disposable
import io.reactivex.functions.Consumer

import fennelin.api.common.paging.v1.PagingRequest
import fennelin.api.room.v1.GetPublicRoomInfoRequest
import fennelin.api.room.v1.GetPublicRoomInfoResponse
import fennelin.api.room.v1.GetRoomsRequest
import fennelin.api.room.v1.GetRoomsResponse
import fennelin.api.room.v1.JoinRoomRequest
import fennelin.api.room.v1.JoinRoomResponse
import fennelin.api.room.v1.RoomServiceGrpc
import fennelin.api.room.v1.RoomType

class CampusLoungePresenter(view: CampusLoungeContract.View) : BasePresenterImpl<CampusLoungeContract.View>(view),
    CampusLoungeContract.Presenter {

    /**
     * Cursor of the last page that reported a following page; kept across fetchRoomList calls and
     * cleared only by a refresh.
     */
    private var pageToken: String = ""
    private var nextPageToken: String = ""
    /**
     * Disposable of the most recent updateRoomData call; each new call overwrites it, so
     * interruptUpdateRoomData reaches only the latest one.
     */
    private var subscribe: Disposable? = null

    /**
     * refresh decides both which tokens are sent and which view callback gets the page; the
     * subscriber captures it, so each call reports through the callback that matches its own flag.
     */
    override fun fetchRoomList(refresh: Boolean) {
        if (refresh) {
            pageToken = ""
            nextPageToken = ""
        }

        Observable.create<GetRoomsResponse> { emitter ->
            val channel = ChannelUtil.getSSLChannel()
            val roomStub =
                RoomServiceGrpc.newStub(channel)
            GRPCUtils.withCallOptions(roomStub)

            // Without a page token the first page is requested
            var pagingReq = PagingRequest.newBuilder()
                .setPageSize(30)
                .build()
            // Once a page has been stored, both tokens are sent back. Example: a refresh sends
            // only pageSize 30; if that reply carries a non-empty nextPageToken, the next
            // non-refresh call sends the reply's pageToken and nextPageToken with pageSize 30.
            if (!pageToken.isEmpty()) {
                pagingReq = PagingRequest.newBuilder()
                    .setPageToken(pageToken)
                    .setNextPageToken(nextPageToken)
                    .setPageSize(30)
                    .build()
            }

            // Asks only for ROOM_TYPE_PUBLIC rooms; the reply arrives asynchronously on the
            // StreamObserver below.
            roomStub.getRooms(
                GetRoomsRequest.newBuilder()
                    .setType(RoomType.ROOM_TYPE_PUBLIC)
                    .setPagingRequest(pagingReq)
                    .build(),
                object : StreamObserver<GetRoomsResponse> {
                    override fun onNext(value: GetRoomsResponse?) {
                        value?.let {
                            // A reply can carry an application error inside a normal response; its
                            // first error detail is turned into a message by GrpcErrorHandler and
                            // emitted as an Observable error, so the success path never sees that
                            // reply.
                            if (it.hasError()) {
                                val errMsg = GrpcErrorHandler.handle(it.error.getDetails(0)).errorMessage
                                emitter.onError(Throwable(errMsg))
                                return
                            }

                            emitter.onNext(it)
                        }
                    }

                    override fun onError(t: Throwable?) {
                        // The transport Throwable is replaced, so onFetchRoomListFail receives the
                        // literal message error rather than the gRPC cause.
                        emitter.onError(Throwable("error"))
                        channel.shutdown()
                    }

                    override fun onCompleted() {
                        channel.shutdown()
                    }

                })
        }.compose(RxHelper.singleModeThread()).`as`(bindToLifecycle(view?.obtainContext() as LifecycleOwner))
            .subscribe(object : Consumer<GetRoomsResponse> {
                override fun accept(response: GetRoomsResponse) {
                    val paging = response.pagingResponse
                    val npt = paging.nextPageToken
                    // Tokens advance only when the server reports another page; on the last page
                    // they keep their earlier values and hasMore becomes false.
                    if (npt.isNotEmpty()) {
                        pageToken = paging.pageToken
                        nextPageToken = npt
                    }

                    if (refresh) {
                        view?.onRefreshSucceed(
                            ArrayList(response.roomsList),
                            npt.isNotEmpty()
                        )

                        // The total room count is pushed only on refresh, never on load-more
                        // pages.
                        view?.updateRoomCount(response.roomCount.toLong())
                    } else {
                        view?.onLoadMoreSucceed(
                            ArrayList(response.roomsList),
                            npt.isNotEmpty()
                        )
                    }
                }
            }, object : Consumer<Throwable> {
                override fun accept(throwable: Throwable) {
                    // Falls back to unknown when the throwable carries no message.
                    view?.onFetchRoomListFail(throwable.message ?: "unknown")
                }
            })
    }

    override fun interruptUpdateRoomData() {
        // Does nothing if updateRoomData has never run; otherwise disposes its latest
        // subscription, so a late reply no longer reaches onUpdateRoomData.
        subscribe?.dispose()
    }

    override fun updateRoomData(roomId: String) {
        subscribe = Observable.create<GetPublicRoomInfoResponse> { emitter ->
            val channel = ChannelUtil.getSSLChannel()
            val roomStub =
                RoomServiceGrpc.newStub(channel)
            GRPCUtils.withCallOptions(roomStub)

            // Fetches one room by id; the reply is forwarded unchanged and filtered in the
            // subscriber.
            roomStub.getPublicRoomInfo(
                GetPublicRoomInfoRequest.newBuilder().setRoomId(roomId).build(),
                object : StreamObserver<GetPublicRoomInfoResponse> {
                    override fun onNext(value: GetPublicRoomInfoResponse?) {
                        value?.let {
                            emitter.onNext(it)
                        }
                    }

                    override fun onError(t: Throwable?) {
                        emitter.onError(Throwable("error"))
                        channel.shutdown()
                    }

                    override fun onCompleted() {
                        channel.shutdown()
                    }

                })
        }.compose(RxHelper.singleModeThread()).`as`(bindToLifecycle(view?.obtainContext() as LifecycleOwner))
            .subscribe(object : Consumer<GetPublicRoomInfoResponse> {
                override fun accept(response: GetPublicRoomInfoResponse) {
                    // Replies that carry an error are dropped silently; the view is keyed by the
                    // room id taken from the reply, not by the requested roomId.
                    if (!response.hasError()) {
                        view?.onUpdateRoomData(
                            response.room.roomId,
                            response.room
                        )
                    }
                }
            }, object : Consumer<Throwable> {
                // Failures are swallowed, so the view is not told when a single-room refresh
                // fails.
                override fun accept(throwable: Throwable) {
                }
            })
    }

    override fun joinRoom(roomId: String) {
        // Returns without sending anything when ClickUtils.isFastDoubleClick reports true, so a
        // repeated tap does not issue a second join request.
        if (ClickUtils.isFastDoubleClick()) {
            return
        }

        Observable.create<JoinRoomResponse> { emitter ->
            val channel = ChannelUtil.getSSLChannel()
            val roomStub =
                RoomServiceGrpc.newStub(channel)
            GRPCUtils.withCallOptions(roomStub)
            // The request is tagged SOURCE_RECOMMENDED_PUBLIC_ROOMS; the server reply, including
            // any error it holds, goes to the view unchanged.
            roomStub.joinRoom(JoinRoomRequest.newBuilder()
                .setSource(JoinRoomRequest.Source.SOURCE_RECOMMENDED_PUBLIC_ROOMS)
                .setRoomId(roomId)
                .build(),
                object :
                    StreamObserver<JoinRoomResponse> {
                    override fun onNext(value: JoinRoomResponse?) {
                        value?.let {
                            emitter.onNext(it)
                        }
                    }

                    override fun onError(t: Throwable?) {
                        emitter.onError(Throwable("error"))
                        channel.shutdown()
                    }

                    override fun onCompleted() {
                        channel.shutdown()
                    }

                })
        }.compose(RxHelper.singleModeThread()).`as`(bindToLifecycle(view?.obtainContext() as LifecycleOwner))
            .subscribe(object : Consumer<JoinRoomResponse> {
                override fun accept(response: JoinRoomResponse) {
                    // The roomId argument, not a field of the reply, identifies the room to the
                    // view.
                    view?.onRequestJoinResult(
                        roomId,
                        response
                    )
                }
            }, object : Consumer<Throwable> {
                // Transport failures are swallowed, so a join request that fails this way produces
                // no view callback at all.
                override fun accept(throwable: Throwable) {
                }
            })
    }

}

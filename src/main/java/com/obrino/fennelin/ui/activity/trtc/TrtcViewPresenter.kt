/*
 * Sends the call-room requests of a video call screen and reports each result to the contract view
 * through matching success and fail methods. Each call-room method builds one CallService gRPC
 * request, wraps the async stub in an RxJava Observable, and runs it through
 * RxHelper.singleModeThread and a lifecycle binding before subscribing. Every gRPC call gets its
 * own SSL channel from ChannelUtil, which the stub observer shuts down when the call ends with an
 * error or completion. No state is kept between calls: callId is passed in each time, and results
 * go only to the view or an optional callback. Friend lookups use ApiNetManager and NetObserver
 * instead of gRPC, fill the given name and avatar views, and then notify the view.
 */
package com.obrino.fennelin.ui.activity.trtc

import android.content.Context
import android.widget.ImageView
import android.widget.TextView
import androidx.lifecycle.LifecycleOwner
import com.blankj.utilcode.util.LogUtils
import com.obrino.fennelin.ChannelUtil
import com.obrino.fennelin.ErrorBean
import com.obrino.fennelin.database.model.FriendsModel
import com.obrino.fennelin.database.utils.bindToLifecycle
import com.obrino.fennelin.grpcerror.TrtcError
import com.obrino.fennelin.mvp.BasePresenterImpl
import com.obrino.fennelin.netmodule.ApiNetManager
import com.obrino.fennelin.netmodule.NetObserver
import com.obrino.fennelin.netmodule.RetryWithDelay
import com.obrino.fennelin.netmodule.RxHelper
import com.obrino.fennelin.utils.loadUserAvatar
import io.grpc.stub.StreamObserver
import io.reactivex.Observable
import fennelin.api.call.v1.CallOrigin
import fennelin.api.call.v1.CallServiceGrpc
import fennelin.api.call.v1.CreateCallRequest
import fennelin.api.call.v1.CreateCallResponse
import fennelin.api.call.v1.DialType
import fennelin.api.call.v1.DissolveRoomRequest
import fennelin.api.call.v1.DissolveRoomResponse
import fennelin.api.call.v1.EventRequest
import fennelin.api.call.v1.EventResponse
import fennelin.api.call.v1.GenUserSigRequest
import fennelin.api.call.v1.GenUserSigResponse
import fennelin.api.call.v1.InviteRequest
import fennelin.api.call.v1.InviteResponse
import fennelin.api.call.v1.JoinRequest
import fennelin.api.call.v1.JoinResponse
import fennelin.api.call.v1.KickRequest
import fennelin.api.call.v1.KickResponse
import fennelin.api.call.v1.Member
import fennelin.api.call.v1.OpenQueryRequest
import fennelin.api.call.v1.OpenQueryResponse
import fennelin.api.call.v1.QueryRequest
import fennelin.api.call.v1.QueryResponse

/**
 * Trtc视频操作相关
 */
class TrtcViewPresenter(view: TrtcViewContract.View) : BasePresenterImpl<TrtcViewContract.View>(view), TrtcViewContract.Presenter {


    //创建房间
    override fun createRoom(mContext: Context, roomName: String, type: DialType, callOrigin: CallOrigin, groupId: String?) {
        // Each request wraps an async gRPC call in an Observable. A new SSL channel is opened for
        // the call, and the stub observer shuts it down when the call ends by either route.
        // mContext must implement LifecycleOwner, or the cast in the lifecycle binding throws
        // ClassCastException. Protobuf string setters reject null, so a null groupId is sent as
        // the empty string.
        Observable.create<CreateCallResponse> { e ->
            val mChannel = ChannelUtil.getSSLChannel()
            // createCall returns at once, and the response arrives later on the StreamObserver
            // below, which forwards it into the Rx emitter e; that is how the async stub becomes a
            // normal Observable.
            CallServiceGrpc.newStub(mChannel).createCall(CreateCallRequest.newBuilder()
                    .setRoomName(roomName)
                    .setDialType(type)
                    .setCallOrigin(callOrigin)
                    .setAffiliatedSessionId(groupId ?: "")
                    .build(), object : StreamObserver<CreateCallResponse> {
                override fun onNext(value: CreateCallResponse?) {
                    // A null response is dropped rather than emitted, because RxJava 2 emitters
                    // throw on null values.
                    value?.let { e.onNext(it) }
                }

                override fun onError(t: Throwable?) {
                    // A non-null throwable reaches the subscriber's error handler before the
                    // channel is closed; a null one is not forwarded, but the channel is still
                    // shut down.
                    t?.let { e.onError(it) }
                    if (!mChannel.isShutdown) {
                        mChannel.shutdown()
                    }
                }

                // Completion only closes the channel; the emitter is not completed here, so
                // subscribers act on the onNext value alone.
                override fun onCompleted() {
                    if (!mChannel.isShutdown) {
                        mChannel.shutdown()
                    }
                }
            })
        }.compose(RxHelper.singleModeThread())
                .`as`(bindToLifecycle(mContext as LifecycleOwner))
                .subscribe({
                    // The view is nullable here, so nothing is delivered if the presenter holds no
                    // view when the response arrives.
                    view?.createRoomSuccess(it)
                }, {
                    // The raw Throwable from gRPC is passed on as is, so the view gets no
                    // ErrorBean conversion for this request.
                    view?.createRoomFail(it)
                })

    }


    //状态变更上报
    override fun uploadStatusChage(mContext: Context, callId: String, type: EventRequest.Type, fromType: String) {
        // The channel and stub are created on each subscription, inside the subscribe lambda, and
        // the observer below closes that same channel.
        Observable.create<EventResponse> { e ->
            val channel = ChannelUtil.getSSLChannel()
            // retryWhen below resubscribes after a failure, and each resubscription runs this
            // lambda again. Every attempt therefore gets a fresh channel and a fresh EventRequest,
            // and a channel shut down by a failed attempt is never reused.
            val stub = CallServiceGrpc.newStub(channel)
            // fromType is not sent to the server. It is only echoed back to the view on success,
            // so the caller can tell which flow triggered the report.
            val request = EventRequest.newBuilder().setCallId(callId).setType(type).build()
            stub.event(request, object : StreamObserver<EventResponse> {
                override fun onNext(value: EventResponse?) {
                    value?.let {
                        e.onNext(it)
                    }
                }

                override fun onError(t: Throwable?) {
                    t?.let {
                        e.onError(it)
                    }
                    // The channel is closed even when the call fails, so each retry starts from a
                    // new connection and does not depend on the old one.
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
        }.compose(RxHelper.singleModeThread())
                .retryWhen(RetryWithDelay(3, 1000))//重复发送3次
                .`as`(bindToLifecycle(mContext as LifecycleOwner))
                .subscribe({
                    view?.uploadStatusChageSuccess(it, fromType)
                }, {
                    // Reached only once retryWhen stops retrying and passes the error downstream.
                    view?.uploadStatusChageFail(it)
                })

    }

    //获取userSig
    override fun getTrtcUserSig(mContext: Context, callId: String) {
        // Unlike uploadStatusChage, the channel and stub are created as soon as this method runs,
        // before anything subscribes, and the Observable captures them. The remaining gRPC methods
        // in this class follow the same pattern.
        val channel = ChannelUtil.getSSLChannel()
        val stub = CallServiceGrpc.newStub(channel)
        Observable.create<GenUserSigResponse> { e ->
            val request = GenUserSigRequest.newBuilder().setCallId(callId).build()

            stub.genUserSig(request, object : StreamObserver<GenUserSigResponse> {
                override fun onNext(value: GenUserSigResponse?) {
                    value?.let {
                        e.onNext(it)
                    }
                }

                override fun onError(t: Throwable?) {
                    t?.let {
                        e.onError(it)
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

        }.compose(RxHelper.singleModeThread())
                .`as`(bindToLifecycle(mContext as LifecycleOwner))
                .subscribe({
                    // A response can carry an error field even though the gRPC call itself
                    // succeeded. Such a response goes to the fail path, and TrtcError.dealError
                    // turns the first detail entry of that error into the view's error.
                    if (it.hasError()){
                        view?.getTrtcUserSigFail(TrtcError.dealError(it.error.getDetails(0)))
                    }else{
                        view?.getTrtcUserSigSuccess(it)
                    }
                }, {
                    // Transport failures carry no server error, so they are reported as an
                    // ErrorBean with code -1 and the throwable's message, which can be null.
                    view?.getTrtcUserSigFail(ErrorBean(-1, it.message))
                })
    }

    //踢人
    override fun kickTrtcRoom(mContext: Context, callId: String, removeNum: List<String>) {
        val channel = ChannelUtil.getSSLChannel()
        val stub = CallServiceGrpc.newStub(channel)
        // addAllRoomMemberUserIds copies every id in removeNum into the request in list order.
        // With an empty list, the request names no member.
        Observable.create<KickResponse> { e ->
            val request = KickRequest.newBuilder().setCallId(callId).addAllRoomMemberUserIds(removeNum).build()
            stub.kick(request, object : StreamObserver<KickResponse> {
                override fun onNext(value: KickResponse?) {
                    value?.let { e.onNext(it) }
                }

                override fun onError(t: Throwable?) {
                    t?.let { e.onError(it) }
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
        }.compose(RxHelper.singleModeThread())
                .`as`(bindToLifecycle(mContext as LifecycleOwner))
                .subscribe({
                    // removeNum is handed back with the response, so the view can update the same
                    // members it asked to remove.
                    view?.kickTrtcRoomSuccess(it, removeNum)
                }, {
                    // Failures reach the view as the raw Throwable, without the user ids that were
                    // meant to be removed.
                    view?.kickTrtcRoomFail(it)
                })

    }

    //解散房间
    //处理通话邀请：接听或拒绝，都作为状态变更上报
    fun handleInviting(toImId: String?, groupId: String?, accept: Boolean, callId: String?, invitorId: String?) {
        // The invitation is reported only when the view is itself a Context; otherwise the method
        // returns without sending anything. That Context must also be a LifecycleOwner, because
        // uploadStatusChage casts it.
        val context = view as? Context ?: return
        // accept true maps to TYPE_ANSWER and false to TYPE_REJECT. For example, a declined invite
        // sends TYPE_REJECT for callId.
        val type = if (accept) EventRequest.Type.TYPE_ANSWER else EventRequest.Type.TYPE_REJECT
        // A null callId returns before any request is built. fromType is left empty, so
        // uploadStatusChageSuccess gets no caller tag for this flow.
        uploadStatusChage(context, callId ?: return, type, "")
    }

    /**
     * Sends a DissolveRoomRequest for callId on its own channel and follows the same emitter and
     * shutdown steps as the other requests.
     */
    override fun dissolutionTrtcRoom(mContext: Context, callId: String) {
        val channel = ChannelUtil.getSSLChannel()
        val stub = CallServiceGrpc.newStub(channel)
        Observable.create<DissolveRoomResponse> { e ->
            val request = DissolveRoomRequest.newBuilder().setCallId(callId).build()
            stub.dissolveRoom(request, object : StreamObserver<DissolveRoomResponse> {
                override fun onNext(value: DissolveRoomResponse?) {
                    value?.let { e.onNext(it) }
                }

                override fun onError(t: Throwable?) {
                    t?.let { e.onError(it) }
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
        }.compose(RxHelper.singleModeThread())
                .`as`(bindToLifecycle(mContext as LifecycleOwner))
                .subscribe({
                    //TODO 未处理
                }, {
                    //TODO 未处理
                })

    }

    //获取视频通话用户列表
    override fun getTrtcUserList(mContext: Context, callId: String) {
        val channel = ChannelUtil.getSSLChannel()
        val stub = CallServiceGrpc.newStub(channel)
        // The QueryRequest carries only callId, and the QueryResponse is passed to the view
        // unchanged.
        Observable.create<QueryResponse> { e ->
            val request = QueryRequest.newBuilder().setCallId(callId).build()
            stub.query(request, object : StreamObserver<QueryResponse> {
                override fun onNext(value: QueryResponse?) {
                    value?.let { e.onNext(it) }
                }

                override fun onError(t: Throwable?) {
                    t?.let { e.onError(it) }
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
        }.compose(RxHelper.singleModeThread())
                .`as`(bindToLifecycle(mContext as LifecycleOwner))
                .subscribe({
                    view?.getTrtcUserListSuccess(it)
                }, {
                    view?.getTrtcUserListFail(it)
                })

    }

    //查询视频通话信息
    override fun getTrtcRoomInfo(mContext: Context, callId: String) {
        val channel = ChannelUtil.getSSLChannel()
        val stub = CallServiceGrpc.newStub(channel)

        // OpenQueryRequest also carries only callId. Its response goes to a separate pair of view
        // methods from the one getTrtcUserList uses.
        Observable.create<OpenQueryResponse> { e ->
            val request = OpenQueryRequest.newBuilder().setCallId(callId).build()
            stub.openQuery(request, object : StreamObserver<OpenQueryResponse> {
                override fun onNext(value: OpenQueryResponse?) {
                    value?.let { e.onNext(it) }
                }

                override fun onError(t: Throwable?) {
                    t?.let { e.onError(it) }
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
        }.compose(RxHelper.singleModeThread())
                .`as`(bindToLifecycle(mContext as LifecycleOwner))
                .subscribe({
                    view?.getTrtcRoomInfoSuccess(it)
                }, {
                    view?.getTrtcRoomInfoFail(it)
                })

    }

    //邀请加入模式
    override fun inviteJoinTrtcRoom(mContext: Context, callId: String, memberList: List<Member>) {
        val channel = ChannelUtil.getSSLChannel()
        val stub = CallServiceGrpc.newStub(channel)
        // Each Member in memberList becomes one invite target, in the order given.
        Observable.create<InviteResponse> { e ->
            val request = InviteRequest.newBuilder().setCallId(callId).addAllTargets(memberList).build()
            stub.invite(request, object : StreamObserver<InviteResponse> {
                override fun onNext(value: InviteResponse?) {
                    value?.let { e.onNext(it) }
                }

                override fun onError(t: Throwable?) {
                    t?.let { e.onError(it) }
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
        }.compose(RxHelper.singleModeThread())
                .`as`(bindToLifecycle(mContext as LifecycleOwner))
                .subscribe({
                    view?.inviteJoinTrtcRoomSuccess(it)
                }, {
                    // On failure, the view gets the raw Throwable from the invite call.
                    view?.inviteJoinTrtcRoomFial(it)
                })

    }

    //链接加入模式
    override fun joinTrtcRoomByLink(mContext: Context, callId: String, linkCode: String) {
        // This method uses the no-argument lifecycle binding, so mContext is never cast and need
        // not be a LifecycleOwner here.
        val channel = ChannelUtil.getSSLChannel()
        val stub = CallServiceGrpc.newStub(channel)

        Observable.create<JoinResponse> { e ->
            val request = JoinRequest.newBuilder().setCallId(callId).setLinkCode(linkCode).build()
            // Both callId and linkCode go into the JoinRequest, and the response is passed to the
            // view unchanged.
            stub.join(request, object : StreamObserver<JoinResponse> {
                override fun onNext(value: JoinResponse?) {
                    value?.let { e.onNext(it) }
                }

                override fun onError(t: Throwable?) {
                    t?.let { e.onError(it) }
                    if (!channel.isShutdown) {
                        channel.shutdown()
                    }
                }

                override fun onCompleted() {
                    channel.shutdown()
                }
            })
        }
                .compose(RxHelper.singleModeThread())
                .`as`(bindToLifecycle())
                .subscribe({
                    view?.joinTrtcRoomByLinkSuccess(it)
                }, {
                    view?.joinTrtcRoomByLinkFail(it)
                })
    }




    /**
     * 获取好友信息
     *
     * @param targetId
     */
    override fun getFriendInfo(mContext: Context, targetId: String, tvName: TextView, ivHead: ImageView, point: String,callback: ((FriendsModel) -> Unit)?): FriendsModel? {
        var infoBean: FriendsModel? = null
        // The friend lookup uses the REST-style ApiNetManager path with NetObserver, not a gRPC
        // channel, so there is no channel to close here.
        ApiNetManager
                .getFriendInfo(targetId)
                .compose(RxHelper.singleModeThread())
                .`as`(bindToLifecycle())
                .subscribe(NetObserver({
                    infoBean = it
                    // friendsId is copied from the nested user's id before the model reaches the
                    // view or the callback, so both see it already set.
                    it.friendsId = it.user.id
                    LogUtils.i(it)
                    // The name and avatar are written to the passed-in views first. Then
                    // handleFriendInfo gets the model with point unchanged, and the optional
                    // callback runs last.
                    tvName?.text = it.user.nickname
                    loadUserAvatar(mContext, ivHead, it.user.profilePic)


                    view?.handleFriendInfo(it,point)

                    callback?.invoke(it)
                }, {
                    // On failure, only showError runs; the callback is not invoked and the
                    // passed-in views keep their current content.
                    infoBean = null
                    view?.showError(it)
                }))
        return infoBean
    }

    /**
     * Makes the same friend request as getFriendInfo but touches no views. The result goes only to
     * callback, so a null callback makes a successful lookup do nothing.
     */
    override fun getFriendInfoCallback(mContext: Context, targetId: String, callback: ((FriendsModel) -> Unit)?) {
        ApiNetManager
                .getFriendInfo(targetId)
                .compose(RxHelper.singleModeThread())
                .`as`(bindToLifecycle())
                .subscribe(NetObserver({
                    callback?.invoke(it)
                }, {
                    // Errors go to the view's generic showError, as in getFriendInfo, with no call
                    // to the callback.
                    view?.showError(it)
                }))

    }


}

/*
 * Creates a group chat over gRPC: createGroupChat wraps one asynchronous stub call in an
 * Observable, and its StreamObserver forwards the response, error or completion into the emitter.
 * The stream is bound to the caller's lifecycle and ends in createGroupChatSuccess or showError on
 * the view.
 */
package com.obrino.fennelin.discover.presenter

import android.content.Context
import androidx.lifecycle.LifecycleOwner
import com.obrino.fennelin.ChannelUtil
import com.obrino.fennelin.database.model.FriendsModel
import com.obrino.fennelin.database.utils.bindToLifecycle
import com.obrino.fennelin.discover.activity.addphonecontact.CreateCampusGroupContract
import com.obrino.fennelin.grpc.GRPCUtils
import com.obrino.fennelin.mvp.BasePresenterImpl
import com.obrino.fennelin.netmodule.RxHelper
import io.grpc.stub.StreamObserver
import io.reactivex.Observable
import fennelin.api.chat.v1.ChatServiceGrpc
import fennelin.api.chat.v1.CreateGroupChatRequest
import fennelin.api.chat.v1.CreateGroupChatResponse

class CreateCampusGroupPresenter(view: CreateCampusGroupContract.View) :
        BasePresenterImpl<CreateCampusGroupContract.View>(view),
        CreateCampusGroupContract.Presenter {
    /**
     * mContext must be a LifecycleOwner, because it is cast to one to bind the subscription; any
     * other Context throws ClassCastException when the chain is built.
     */
    override fun createGroupChat(mContext: Context, groupName: String,
                                 courseId: String, schoolId: String, members: ArrayList<FriendsModel>,
                                 type: CreateGroupChatRequest.TypeEnum) {
        Observable.create<CreateGroupChatResponse> {
            // Each subscription opens its own channel, and that channel is shut down in onError or
            // onCompleted.
            val channel = ChannelUtil.getSSLChannel()
            val campusService = ChatServiceGrpc.newStub(channel)
            GRPCUtils.withCallOptions(campusService)
            val builder = CreateGroupChatRequest.newBuilder()
            builder.type = type
            builder.courseId = courseId
            builder.schoolId = schoolId
            builder.groupChatName = groupName
            // With an empty list no member ids are sent; with three friends, three ids are added
            // in list order.
            if (members.isNotEmpty()) {
                builder.addAllMemberUserIds(members.map { it.friendsId })
            }
            campusService.createGroupChat(
                    builder.build(),
                    object : StreamObserver<CreateGroupChatResponse> {
                        override fun onNext(value: CreateGroupChatResponse?) {
                            // RxJava 2 emitters reject null, so a null response becomes the
                            // default instance instead of failing the stream.
                            it.onNext(value
                                    ?: CreateGroupChatResponse.getDefaultInstance())
                        }

                        // Errors are passed on after the channel is shut down, so a failed call
                        // reaches showError.
                        override fun onError(t: Throwable?) {
                            channel.shutdown()
                            // tryOnError drops the error quietly when the subscriber is already
                            // disposed, for example after the lifecycle has ended.
                            it.tryOnError(t ?: IllegalStateException("createGroupChat failed"))
                        }

                        override fun onCompleted() {
                            channel.shutdown()
                            it.onComplete()
                        }

                    })
        }.compose(RxHelper.singleModeThread())
                .`as`((mContext as LifecycleOwner).bindToLifecycle())
                .subscribe({
                    view?.createGroupChatSuccess(it)
                }, {
                    view?.showError(it.message)
                })
    }


}

/*
 * Fetches recommended group chats for one school as an Rx Observable that emits a single
 * (schoolId, response) pair. Each subscription opens its own SSL channel and async stub, and that
 * channel is shut down when the call fails or completes.
 */
package com.obrino.fennelin.discover

import com.obrino.fennelin.ChannelUtil
import com.obrino.fennelin.grpc.GRPCUtils

import io.grpc.stub.StreamObserver
import io.reactivex.ObservableEmitter
import io.reactivex.ObservableOnSubscribe

import fennelin.api.campus.v1.CampusServiceGrpc
import fennelin.api.campus.v1.GetRecommendedCampusGroupChatsRequest
import fennelin.api.campus.v1.GetRecommendedCampusGroupChatsResponse

class FetchGroupsOnSubscribe(private val schoolId: String) : ObservableOnSubscribe<Pair<String, GetRecommendedCampusGroupChatsResponse>> {
    override fun subscribe(emitter: ObservableEmitter<Pair<String, GetRecommendedCampusGroupChatsResponse>>) {


        val channel = ChannelUtil.getSSLChannel()
        val stub = GRPCUtils.withCallOptions(CampusServiceGrpc.newStub(channel))

        stub.getRecommendedCampusGroupChats(GetRecommendedCampusGroupChatsRequest.newBuilder().setSchoolId(schoolId).build(), object : StreamObserver<GetRecommendedCampusGroupChatsResponse> {
            override fun onNext(value: GetRecommendedCampusGroupChatsResponse?) {
                // Only a non-null response is emitted, followed at once by completion; the school
                // id in the pair lets merged results be matched to rows.
                value?.run {
                    emitter.onNext(Pair(schoolId, this))
                    emitter.onComplete()
                }
            }

            override fun onError(t: Throwable?) {
                // Only the message is kept, with "error" when absent; the original exception type
                // and stack trace are dropped.
                emitter.onError(Throwable(t?.message ?: "error"))
                channel.shutdown()
            }

            override fun onCompleted() {
                channel.shutdown()
            }

        })
    }
}

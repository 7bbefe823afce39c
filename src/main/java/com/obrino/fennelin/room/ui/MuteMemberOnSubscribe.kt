/*
 * Each subscription starts one mute-member call. It opens a new SSL channel and room-service stub,
 * then sends a request holding the room id, sequence number and a nested mute flag with its target
 * id. MuteMemberObserver gets both the emitter and the channel, so it can report the reply and
 * shut the channel.
 */
package com.obrino.fennelin.room.ui

import com.obrino.fennelin.ChannelUtil
import com.obrino.fennelin.grpc.GRPCUtils

import io.reactivex.ObservableEmitter
import io.reactivex.ObservableOnSubscribe

import fennelin.api.room.v1.MuteMember
import fennelin.api.room.v1.MuteMemberRequest
import fennelin.api.room.v1.MuteMemberResponse
import fennelin.api.room.v1.RoomServiceGrpc

class MuteMemberOnSubscribe(
    val roomId: String,
    val seqNum: Long,
    val mute: Boolean,
    val targetId: String
) : ObservableOnSubscribe<MuteMemberResponse> {
    override fun subscribe(emitter: ObservableEmitter<MuteMemberResponse>) {
        // A fresh channel is opened per call, and it is closed by the observer rather than here.
        val channel = ChannelUtil.getSSLChannel()
        val stub = RoomServiceGrpc.newStub(channel)
        GRPCUtils.withCallOptions(stub)
        stub.muteMember(
            MuteMemberRequest.newBuilder()
                .setRoomId(roomId)
                .setSeqNum(seqNum)
                .setMuteMember(
                    MuteMember.newBuilder()
                        .setMute(mute)
                        .setTargetId(targetId)
                        .build()
                ).build(),
            MuteMemberObserver(emitter, channel)
        )
    }
}

/*
 * For each update response it receives, reports a room_topic_changed tracking event. The room id
 * and name in that event come from construction, not from the response.
 */
package com.obrino.fennelin.room.ui

import com.obrino.fennelin.track.MixTrack

import io.reactivex.functions.Consumer

import fennelin.api.room.v1.UpdateRoomResponse

import org.json.JSONObject

class UpdateRoomConsumer(val roomId: String, val name: String) :
    Consumer<UpdateRoomResponse> {
    override fun accept(t: UpdateRoomResponse) {
        val json = JSONObject().apply {
            put("room_id", roomId)
            put("room_topic", name)
        }
        MixTrack.getInstance().eventUpload(
            "room_topic_changed",
            json
        )
    }

}

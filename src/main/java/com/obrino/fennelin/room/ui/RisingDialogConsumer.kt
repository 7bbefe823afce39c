/*
 * Builds a fresh RoomApplicationDialog for each list of speaker applications, links its callbacks
 * to the activity's speakerRequestMap and presenter, and shows it. The new dialog replaces
 * whatever activity.applicationDialog held before. Removing an entry drops its token from the map
 * and, if it was not agreed, tells the presenter to ignore that speaker. Agreeing marks the stored
 * application as agreed before asking the presenter to accept it.
 */
package com.obrino.fennelin.room.ui

import android.os.Handler
import android.widget.LinearLayout
import com.netease.nim.uikit.loop.EventHelper
import com.obrino.fennelin.R
import com.obrino.fennelin.dialog.RoomApplicationDialog
import com.obrino.fennelin.room.model.SpeakerApplication
import com.obrino.fennelin.track.MixTrack
import io.reactivex.functions.Consumer
import org.greenrobot.eventbus.EventBus
import org.json.JSONObject

class RisingDialogConsumer<T>(private val activity: RoomActivity) : Consumer<ArrayList<SpeakerApplication>> {

    override fun accept(items: ArrayList<SpeakerApplication>) {
        activity.applicationDialog = RoomApplicationDialog()
        activity.applicationDialog?.data = items
        // Runs on both refusal and acceptance; only a refusal (agree false) sends ignoreSpeaker.
        activity.applicationDialog?.removeCallback = { token, agree ->
            if (activity.speakerRequestMap.containsKey(token)) {
                activity.speakerRequestMap.remove(token)
            }
            if (!agree) {
                activity.mPresenter.ignoreSpeaker(activity.roomId, token)
            }
        }
        activity.applicationDialog?.agreeCallBack = {
            if (activity.speakerRequestMap.containsKey(it)) {
                // The map lookup can return null, so the agree flag is set only on an entry that
                // is actually stored.
                val speakerApplication = activity.speakerRequestMap[it]
                if (speakerApplication != null) {
                    speakerApplication.agree = true
                }
            }
            activity.mPresenter.acceptSpeaker(activity.roomId, it)
        }
        activity.applicationDialog?.dismissCallback = {
            // Keeps applicationDialogShown in step with the dialog, so the notification click only
            // dismisses a shown one.
            activity.applicationDialogShown = false
        }
        // Clicks floating_btn first and only then posts JUMP_TO_USER with the token, after 1000
        // ms, through a Handler bound to the calling thread's Looper.
        activity.applicationDialog?.viewProfileCallBack = { token ->
            activity.findViewById<LinearLayout>(R.id.floating_btn).performClick()
            val json = JSONObject()
            json.put("room_profile_view_from", "raise_hand")
            MixTrack.getInstance().eventUpload("profile_viewed",json)
            val handle = Handler()
            // show the user's profile once the floating window is up
            handle.postDelayed(Runnable {
                EventBus.getDefault()
                    .post(EventHelper.create(EventHelper.JUMP_TO_USER, token))
            }, 1000L)
        }

        // The tag passed to show is the empty string.
        activity.applicationDialog?.show(activity.supportFragmentManager, "")
        // Set after show(), so a show that throws leaves applicationDialogShown false.
        activity.applicationDialogShown = true
    }
}

/*
 * Bottom dialog that shows a room member's card and offers role actions chosen by comparing the
 * viewer's role and id with the target's. The caller sets data, userRole, targetRole, targetId and
 * userId before the dialog is shown, because init reads them and they are lateinit; callBack and
 * mute are optional. init fills the profile views, makes the allowed buttons visible and wires
 * each button to a CallBack method. Every action button dismisses the dialog, and the host
 * performs the actual change.
 */
package com.obrino.fennelin.dialog

import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import com.fennelin.sdk.widget.dialog.BaseDialogFragment
import com.obrino.fennelin.R
import com.obrino.fennelin.database.model.FriendsModel
import com.obrino.fennelin.ext.gone
import com.obrino.fennelin.ext.visible
import com.obrino.fennelin.utils.loadUserAvatar

import fennelin.api.room.v1.Role

class RoomMemberDialog : BaseDialogFragment() {

    /**
     * Only notifies the host. The dialog never changes roles or mute state itself.
     */
    interface CallBack {
        fun viewProfile()
        fun setModerator()
        fun setSpeaker()
        fun setAudience()
        fun mute(newState: Boolean)
    }

    lateinit var data: FriendsModel
    lateinit var userRole: Role
    lateinit var targetRole: Role
    lateinit var targetId: String
    lateinit var userId: String

    var callBack: CallBack? = null
    /**
     * Current mute state of the target. It picks the button label, and its negation is what
     * CallBack.mute receives.
     */
    var mute: Boolean = false


    override fun init(v: View, savedInstanceState: Bundle?) {
        setVerticalFull(false)
        setDimAmount(0.5f)
        setWindowAnimationId(R.style.BottomDialogAnim)

        loadUserAvatar(requireContext(), v.findViewById(R.id.portrait_iv), data.user.profilePic, R.drawable.icon_default_avatar_changed)
        v.findViewById<TextView>(R.id.name_tv).text = data.user.nickname

        // Matched ignoring case, so "Male" shows ic_male; any value other than male or female
        // hides the icon.
        var gender = data.user.gender

        if (gender.equals("male", true)) {
            v.findViewById<ImageView>(R.id.gender_iv).setImageResource(R.drawable.ic_male)
        } else if (gender.equals("female", true)) {
            v.findViewById<ImageView>(R.id.gender_iv).setImageResource(R.drawable.ic_female)
        } else {
            v.findViewById<ImageView>(R.id.gender_iv).gone()
        }

        // A null or empty school or bio hides its view rather than leaving a blank line.
        if (data.user.schoolShortName.isNullOrEmpty()) {
            v.findViewById<TextView>(R.id.college_tv).gone()
        } else {
            v.findViewById<TextView>(R.id.college_tv).text = data.user.schoolShortName
        }

        if (data.user.userBio.isNullOrEmpty()) {
            v.findViewById<TextView>(R.id.bio_tv).gone()
        } else {
            v.findViewById<TextView>(R.id.bio_tv).text = data.user.userBio
        }

        //marked moderator
        if (targetRole == Role.ROLE_MODERATOR) {
            v.findViewById<LinearLayout>(R.id.mark_layout).visible()
        } else {
            v.findViewById<LinearLayout>(R.id.mark_layout).gone()
        }

        //manage member
        if (userRole == Role.ROLE_MODERATOR) {
            //target is mod
            if (targetRole == Role.ROLE_MODERATOR) {
                //you can remove mod to audi
                v.findViewById<FrameLayout>(R.id.set_audience_btn).visible()
            }
            //target is speaker
            else if (targetRole == Role.ROLE_SPEAKER) {
                //you can set mod
                v.findViewById<FrameLayout>(R.id.set_moderator_btn).visible()
                //you can remove speaker to audience
                v.findViewById<FrameLayout>(R.id.set_audience_btn).visible()
                //you can mute
                v.findViewById<FrameLayout>(R.id.set_mute_btn).visible()
                // The label reflects the current state. For example, mute = true shows "Unmute",
                // and a click sends mute(false).
                v.findViewById<TextView>(R.id.mute_tv).text = if (mute) "Unmute" else "Mute"

            } else {
                //you can add speaker
                v.findViewById<FrameLayout>(R.id.set_speaker_btn).visible()
            }
        } else {
            //you can quit by yourself
            if (userRole == Role.ROLE_SPEAKER && userId == targetId) {
                // A non-moderator gets no management buttons, except a speaker viewing their own
                // card, who can step down to audience.
                v.findViewById<FrameLayout>(R.id.set_audience_btn).visible()
            }
        }

        // The profile button is forced visible first, then hidden when the card is the viewer's
        // own.
        v.findViewById<FrameLayout>(R.id.view_btn).visible()
        if(userId == targetId){
            v.findViewById<FrameLayout>(R.id.view_btn).gone()
        }

        v.findViewById<FrameLayout>(R.id.cancel_btn).setOnClickListener {
            dismiss()
        }
        // This dismisses before calling back, while the role buttons call back first and then
        // dismiss.
        v.findViewById<FrameLayout>(R.id.view_btn).setOnClickListener {
            dismiss()
            callBack?.viewProfile()
        }
        v.findViewById<FrameLayout>(R.id.set_moderator_btn).setOnClickListener {
            callBack?.setModerator()
            dismiss()
        }
        v.findViewById<FrameLayout>(R.id.set_speaker_btn).setOnClickListener {
            callBack?.setSpeaker()
            dismiss()
        }
        v.findViewById<FrameLayout>(R.id.set_audience_btn).setOnClickListener {
            callBack?.setAudience()
            dismiss()
        }
        v.findViewById<FrameLayout>(R.id.set_mute_btn).setOnClickListener {
            // Sends the requested new state, not the current one.
            callBack?.mute(!mute)
            dismiss()
        }

    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume so the window stays anchored at the bottom, matching
        // BottomDialogAnim.
        dialog?.window?.setGravity(Gravity.BOTTOM)
    }

    override fun getLayoutId(): Int = R.layout.dialog_room_member
}

/*
 * Shows a pre-join screen for a call. It reads the host, call id, invitation code, video flag and
 * room name from the launching intent. It then asks the presenter for the host's profile and the
 * room details, and fills the header from their callbacks. The mic and speaker toggles only change
 * local flags and icons. The join button passes those flags, the group id from the room query and
 * the logged-in user's id, avatar and nickname to TrtcViewRoomActivity.startCallByCard, then
 * closes this screen.
 */
package com.obrino.fennelin.ui.activity.trtc

import android.os.Bundle
import android.view.View

import androidx.core.content.ContextCompat

import com.blankj.utilcode.util.BarUtils
import com.fennelin.sdk.utils.KVCacheManager
import com.obrino.fennelin.R
import com.obrino.fennelin.database.model.FriendsModel
import com.obrino.fennelin.localmodel.TrtcUserInfoBean
import com.obrino.fennelin.mvp.BaseMvpActivity
import com.obrino.fennelin.utils.loadUserAvatar
import com.obrino.fennelin.utils.ToastUtil

import kotlinx.android.synthetic.main.activity_join_meeting.*

import fennelin.api.call.v1.OpenQueryResponse

class JoinMeetingActivity : BaseMvpActivity<JoinMeetingContract.View, JoinMeetingPresenter>(), View.OnClickListener,
        JoinMeetingContract.View {

    /**
     * Set from the room query's affiliatedSessionId. Until that callback arrives it keeps its
     * initial value, and that is what join passes if tapped earlier.
     */
    var groupId = ""
    private lateinit var host: String
    private lateinit var callId: String
    private lateinit var linkCode: String

    private var isMuteMic: Boolean = false   // 麦克风状态
    private var isHandsFree: Boolean = true  // 扬声器状态
    /**
     * Read from the "isVideo" extra with 2 as the fallback, and passed unchanged to the call
     * screen.
     */
    private var isVideo: Int = 2
    private var roomName: String = ""

    override var mPresenter: JoinMeetingPresenter = JoinMeetingPresenter(this)

    override fun initView(savedInstanceState: Bundle?) {
        super.initView(savedInstanceState)
        BarUtils.setStatusBarColor(this, ContextCompat.getColor(this, R.color.black_21252c))
        this.host = intent.getStringExtra("call_host") ?: ""
        this.callId = intent.getStringExtra("call_id") ?: ""
        this.linkCode = intent.getStringExtra("call_invitationCode") ?: ""
        this.isVideo = intent.getIntExtra("isVideo",2)
        this.roomName = intent.getStringExtra("room_name") ?: ""
        // Both requests start here and answer asynchronously through handleFriendInfo and
        // getTrtcRoomInfoSuccess/Fail, so the host and member-count labels fill in after the view
        // is already shown.
        mPresenter.getFriendInfo(this, host)
        mPresenter.getTrtcRoomInfo(this, callId)

        tv_meeting_des.text = roomName

        initListener()
    }

    private fun initListener() {
        iv_close.setOnClickListener(this)
        tv_join_meeting.setOnClickListener(this)
        iv_mute_join.setOnClickListener(this)
        iv_handsfree_join.setOnClickListener(this)
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.iv_close -> {
                finish()
            }
            R.id.tv_join_meeting -> {
                var myInfo: TrtcUserInfoBean
                val loginResult = KVCacheManager.getLoginResult()
                myInfo = TrtcUserInfoBean(
                    loginResult?.id,
                    loginResult!!.profilePic,
                    loginResult.nickname
                )
                TrtcViewRoomActivity.startCallByCard(this, myInfo, groupId, callId, host, linkCode, isMuteMic, isHandsFree, isVideo, roomName)
                finish()
            }
            R.id.iv_mute_join -> {
                // The flag flips first, then the icon and toast follow the new state: tapping
                // while unmuted shows trtc_mute_selector_close and Mute_On.
                isMuteMic = !isMuteMic
                if (isMuteMic) {
                    iv_mute_join.setBackgroundResource(R.drawable.trtc_mute_selector_close)
                } else {
                    iv_mute_join.setBackgroundResource(R.drawable.trtc_mute_selector)
                }
                val string = if (isMuteMic) {
                    getString(R.string.Mute_On)
                } else {
                    getString(R.string.Mute_Off)
                }
                ToastUtil.showInBottomTwo(this, string)
            }
            R.id.iv_handsfree_join -> {
                // Unlike the mute toggle, the icon is chosen from the old state before flipping.
                // From the initial true it shows trtc_handsfree_selector, then the flag becomes
                // false and the handset toast appears.
                if (isHandsFree) {
                    iv_handsfree_join.setBackgroundResource(R.drawable.trtc_handsfree_selector)
                } else {
                    iv_handsfree_join.setBackgroundResource(R.drawable.icon_speaker_open)
                }
                isHandsFree = !isHandsFree
                val string = if (isHandsFree) {
                    getString(R.string.trtccalling_toast_use_speaker)
                } else {
                    getString(R.string.trtccalling_toast_use_handset)
                }
                ToastUtil.showInBottomTwo(this, string)
            }
        }
    }

    override fun handleFriendInfo(model: FriendsModel) {
        val name = "Host: ${model.user.nickname}"
        tv_meeting_host.text = name
        loadUserAvatar(this, rci_meeting_head, model.user.profilePic)
    }

    override fun getLayoutId() = R.layout.activity_join_meeting

    override fun getTrtcRoomInfoSuccess(value: OpenQueryResponse) {
        tv_meeting_people.text = "${value.roomDetail.memberNum} peoples in the meeting"
        this.groupId = value.roomDetail.affiliatedSessionId
    }

    override fun getTrtcRoomInfoFail(error: Throwable) {
        TODO("Not yet implemented")
    }
}

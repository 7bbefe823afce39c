package com.obrino.fennelin.ui.activity.trtc

import android.view.View
import android.view.View.GONE
import android.view.View.VISIBLE
import com.obrino.fennelin.R
import com.obrino.fennelin.database.model.FriendsModel
import com.obrino.fennelin.grpcerror.TrtcError
import com.obrino.fennelin.localmodel.MemberInMeeting
import com.obrino.fennelin.localmodel.TrtcUserInfoBean
import com.obrino.fennelin.mvp.BaseMvpActivity
import com.obrino.fennelin.ui.activity.trtc.floating.FloatingWindowHost
import com.obrino.fennelin.utils.toast
import com.tencent.liteav.trtccalling.model.MyTRTCCalling
import com.tencent.liteav.trtccalling.ui.GenerateTestUserSig
import com.tencent.liteav.trtccalling.ui.videocall.videolayout.TRTCVideoLayout
import com.tencent.liteav.trtccalling.ui.videocall.videolayout.TRTCVideoLayoutManager
import java.io.Serializable
import kotlinx.android.synthetic.main.activity_my_trtc_view_room.*
import fennelin.api.call.v1.CallServiceError
import fennelin.api.call.v1.InviteResponse
import fennelin.api.call.v1.JoinResponse
import fennelin.api.call.v1.KickResponse

class TrtcViewRoomActivity : BaseMvpActivity<TrtcViewContract.View, TrtcViewPresenter>(),
    TrtcViewContract.View, View.OnClickListener, FloatingWindowHost,
    TrtcBigDialog.DealTrtcViewListener,
    GridViewPagerAdapter.VideoClickListener {

    private var mVideoLayout: TRTCVideoLayout? = null
    private var cameraIsOpen = false

    var mSelfModel: TrtcUserInfoBean? = null
    var mTRTCCalling: MyTRTCCalling? = null
    val mLayoutEntityList: MutableList<TRTCVideoLayoutManager.TRTCLayoutEntity> =
        ArrayList()
    var mLayoutEntityMap: HashMap<String, TRTCVideoLayoutManager.TRTCLayoutEntity>? = null
    lateinit var listData: ArrayList<MemberInMeeting>
    var isClick = false
    lateinit var callId: String
    var isUpdata = false
    var mAdapter: GridViewPagerAdapter? = null
    var isVideo = 0
    lateinit var mainViewId: String
    lateinit var localStatus: Map<String, String>
    private lateinit var serverStatus: Map<String, String>
    private lateinit var LEFT: String
    private lateinit var CALLING: String
    private lateinit var REJECTED: String
    private lateinit var IN_ROOM: String
    lateinit var IN: String
    lateinit var OUT: String

    override fun getLayoutId(): Int {
        return R.layout.activity_my_trtc_view_room
    }

    override fun handleFriendInfo(model: FriendsModel, point: String) {
        // point selects which label to fill. Only "getInfoType" also starts the time count.
        if (point == "getInfoType") {
            tv_room_creater.text = "Video conference initiated by " + model.user.nickname
            showTimeCount()
        }

        when (point) {
            "first" -> {
                tv_trtc_host.text = "Host: " + model.user.nickname
            }
        }

        when (point) {
            "host" -> {
                // isVideo 2 means a video meeting; any other value gives the voice title.
                if (isVideo == 2) //视频通话
                    tv_trtc_name.text = "${model.user.nickname}'s Video Meeting"
                else
                    tv_trtc_name.text = "${model.user.nickname}'s Voice Meeting"
            }
        }
    }

    override fun joinTrtcRoomByLinkSuccess(value: JoinResponse) {
        // Only the first error detail is read, so an error response needs at least one detail.
        if (value.hasError()) {
            val error = TrtcError.dealError(value.error.getDetails(0)).errorMessage
            toast(this@TrtcViewRoomActivity, error, "hint")
            stopCameraAndFinish()
        } else {
            mTRTCCalling!!.enterRoom(
                2, mSelfModel?.userId,
                Integer.parseInt(value.roomId), GenerateTestUserSig.getSDKAppId(),
                value.sig, value.privateMapKey
            )
        }

    }

    override fun getTrtcRoomInfoFail(error: Throwable) {

    }

    override fun getTrtcUserListFail(error: Throwable) {

    }

    override fun joinTrtcRoomByLinkFail(error: Throwable) {
    }

    override fun kickTrtcRoomSuccess(value: KickResponse, removeNum: List<String>) {
        if (value.hasError()) {
            val error = TrtcError.dealError(value.error.getDetails(0)).errorMessage
            toast(this@TrtcViewRoomActivity, error, "hint")
        } else {
            // Each kicked id is removed from listData, from the layout list and from the map, so
            // all three stay in step.
            for (id in removeNum) {
                removeUser(id)
                (listData as MutableCollection<MemberInMeeting?>).remove(findMemberInMeetingInfo(id))

                if (mLayoutEntityMap?.get(id) != null) {
                    mLayoutEntityList.remove((mLayoutEntityMap?.get(id))!!)

                    mLayoutEntityMap?.remove(id)

                    // Closes the camera before reopening it on the current self tile, then clears
                    // the pager so the adapter rebuilds its pages from the shorter list.
                    mTRTCCalling!!.closeCamera()
                    mTRTCCalling!!.openCamera(
                        cameraIsOpen, findCloudViewView(mSelfModel!!.userId)?.videoView
                    )
                    vp_view.removeAllViews()
                    mAdapter?.notifyDataSetChanged()
                    setIndicator()
                }

                // Runs for every id, including ids that had no video tile.
                updataPeopleCount()
            }
        }

    }

    override fun kickTrtcRoomFail(error: Throwable) {
    }


    override fun inviteJoinTrtcRoomSuccess(value: InviteResponse) {
        if (value.hasError()) {
            val errorResponse = value.error
            if (errorResponse.detailsCount > 0) {
                val e = errorResponse.getDetails(0)
                // Only a detail whose type URL names CallServiceError is parsed; any other detail
                // type is skipped.
                if ("type.googleapis.com/fennelin.api.call.v1.CallServiceError" == e.typeUrl) {
                    val callServiceError = CallServiceError.parser().parseFrom(e.value)
                }
            }
        } else {
            // Cleared before the user list is fetched again after a successful invite.
            isUpdata = false
            mPresenter.getTrtcUserList(this, callId)
        }
    }

    override fun inviteJoinTrtcRoomFial(error: Throwable) {
    }

    /**
     * Stores the tile and user so switchLayoutState can later restore this tile.
     */
    override fun onVideoClickListener(userId: String, mLayout: TRTCVideoLayout) {
        //进入单人模式
        mVideoLayout = mLayout
        mainViewId = userId
        if (!isClick) {
            // isClick is set inside the posted block, so the flag changes just before the relayout
            // it requests.
            mLayout.post {
                isClick = true
                mLayout.requestLayout()
            }
            iv_back.visibility = View.VISIBLE
        }
    }

    /**
     * Hides the back button, posts the tile restore and resets the adapter's item state.
     */
    override fun onVideoDoubleClickListener(userId: String, mLayout: TRTCVideoLayout) {
        iv_back.visibility = View.GONE
        switchLayoutState()
        mAdapter?.setItemStatus(false)
    }

    internal fun switchLayoutState() {
        mVideoLayout?.let {
            it.post {
                isClick = false
                it.requestLayout()
            }
        }
    }

    fun showCallingView() {
    }

    override fun uploadStatusChageFail(error: Throwable) {
    }


    /**
     * Combines the local and server status for one user into its tile and member status. Each
     * check matches a different server value, so at most one branch runs. If none matches, such as
     * no server status with local null or OUT, the status text, banner and member status keep
     * their previous values.
     */
    internal fun refreshUi(userId: String, layout: TRTCVideoLayout) {
        val localInfo = localStatus[userId]
        val serverInfo = serverStatus[userId]
        // Reset first so only the Leave branches below show ivDown.
        layout.ivDown.visibility = GONE
        val memberInMeeting = findMemberInMeetingInfo(userId)
        if ((localInfo == OUT)) {

        }
        if ((localInfo == IN) && (serverInfo == null)) {
            layout.callStatusTv.text = ""
            layout.llCallStatus.visibility = GONE
            // A local IN hides the status banner and sets 31, whatever the server reports, except
            // REJECTED and LEFT.
            memberInMeeting?.status = 31
        }
        if ((serverInfo == REJECTED) &&
            (localInfo == null || localInfo == OUT)

        ) {
            layout.callStatusTv.text = getString(R.string.Declined)
            layout.llCallStatus.visibility = View.VISIBLE
            memberInMeeting?.status = 33
        }
        if ((serverInfo == REJECTED) &&
            (localInfo == IN)

        ) {
            layout.callStatusTv.text = getString(R.string.Declined)
            layout.llCallStatus.visibility = View.VISIBLE
            memberInMeeting?.status = 33
        }
        if ((serverInfo == IN_ROOM)
            && (localInfo == null || localInfo == OUT)
        ) {
            layout.callStatusTv.text = getString(R.string.Leave)
            layout.llCallStatus.visibility = VISIBLE
            layout.ivDown.visibility = VISIBLE
            layout.setVideoAvailable(false)
            layout.ivSilence.visibility = GONE
            memberInMeeting?.status = 32
        }

        if ((serverInfo == IN_ROOM)
            && (localInfo == IN)
        ) {
            layout.callStatusTv.text = ""
            layout.llCallStatus.visibility = GONE
            memberInMeeting?.status = 31
        }
        if ((serverInfo == LEFT)
            && (
                    localInfo == null || localInfo == OUT)
        ) {
            layout.callStatusTv.text = getString(R.string.Leave)
            layout.llCallStatus.visibility = View.VISIBLE
            layout.ivDown.visibility = VISIBLE
            layout.ivSilence.visibility = GONE
            layout.setVideoAvailable(false)
            memberInMeeting?.status = 32
        }
        if ((serverInfo == LEFT)
            && (localInfo == IN)
        ) {
            layout.callStatusTv.text = getString(R.string.Leave)
            layout.llCallStatus.visibility = View.VISIBLE
            layout.ivDown.visibility = VISIBLE
            layout.setVideoAvailable(false)
            layout.ivSilence.visibility = GONE
            memberInMeeting?.status = 32
        }
        if ((serverInfo == CALLING) && (localInfo == null || localInfo == OUT)) {
            layout.callStatusTv.text = getString(R.string.Calling)
            layout.llCallStatus.visibility = View.VISIBLE
            memberInMeeting?.status = 32
        }
        if ((serverInfo == CALLING) && (localInfo == IN)) {
            layout.callStatusTv.text = ""
            layout.llCallStatus.visibility = View.GONE
            memberInMeeting?.status = 31
        }
        // Pushes the changed status to the member list only when the user is in listData.
        if (memberInMeeting != null) {
            updateUser(memberInMeeting)
        }
        layout?.setTestStatus(
            layout.userNameTv.text.toString(),
            serverInfo,
            localInfo,
            localInfo
        )
    }


    private class IntentParams(var mUserInfos: List<TrtcUserInfoBean>) : Serializable
}

/*
 * Shows a meeting's participant list and turns participant actions into EventBus messages.
 * initData reads the members and flags from the intent and registers for events. The adapter is
 * built only after the list has been laid out, and later add, update and remove events are applied
 * to it. Mute, call and kick actions are posted as events rather than carried out here. Adding
 * members opens SelectMemberActivity, and the picked members come back through onActivityResult,
 * which posts them on the bus.
 */
package com.obrino.fennelin.ui.activity.trtc.participant

import android.annotation.SuppressLint
import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.view.View

import androidx.recyclerview.widget.LinearLayoutManager

import com.fennelin.sdk.AppConstants
import com.netease.nim.uikit.loop.EventHelper
import com.netease.nim.uikit.loop.EventMessage
import com.obrino.fennelin.R
import com.obrino.fennelin.ext.gone
import com.obrino.fennelin.localmodel.MemberInMeeting
import com.obrino.fennelin.localmodel.MemberInTeam
import com.obrino.fennelin.mvp.BaseMvpActivity
import com.obrino.fennelin.ui.activity.trtc.selector.SelectMemberActivity
import com.obrino.fennelin.utils.code.StatusBarUtil

import kotlinx.android.synthetic.main.activity_participant.*

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * Passes itself twice into ParticipantAdapter's constructor, and as a MeetingEditMenuHost it
 * receives the participant actions and turns them into EventBus posts or a member picker.
 */
class ParticipantActivity :
    BaseMvpActivity<ParticipantContract.View, ParticipantContract.Presenter>(),
    ParticipantContract.View, View.OnClickListener,
    MeetingEditMenuHost {
    /**
     * Built with this activity as its view, and it adds nothing beyond BasePresenterImpl.
     */
    override var mPresenter: ParticipantContract.Presenter = ParticipantPresenter(this)

    private lateinit var adapter: ParticipantAdapter
    /**
     * Replaced by the intent's list in initData, then handed to the adapter through setList once
     * the adapter exists.
     */
    private var userData = ArrayList<MemberInMeeting>()
    private var editable = false
    /**
     * Request code for the member picker, and onActivityResult acts only on results carrying it.
     */
    private val REQUEST_ADD = 1
    /**
     * Null only until initData runs, which stores an empty string when the extra is absent, so
     * performAddParticipant can start the picker from then on.
     */
    private var teamId: String? = null
    private var hostId: String = ""

    /**
     * Read from the intent and passed to the adapter together with editable and hostId.
     */
    private var within20 = false

    override fun getLayoutId(): Int {
        return R.layout.activity_participant
    }

    override fun initView(savedInstanceState: Bundle?) {
        configTitle()
        configAdapter()
    }

    @SuppressLint("RestrictedApi")
    private fun configTitle() {
        StatusBarUtil.darkMode(this, true)
        tv_title.text = getString(R.string.participants)
        iv_back.setOnClickListener(this)
        iv_right_image.gone()
    }

    private fun configAdapter() {
        // the adapter needs the list height, so build it once the list is laid out
        listv.post {
            // The posted block reads within20, editable and hostId when it runs, not when
            // configAdapter is called, so values set by initData before layout reach the adapter.
            listv.layoutManager = LinearLayoutManager(this)
            adapter = ParticipantAdapter(this, java.util.ArrayList<MemberInMeeting>(),listv.height, this,  within20, editable, hostId)
            listv.adapter = adapter
            // The adapter starts with an empty list and receives the members here.
            adapter.setList(userData)
        }
    }

    override fun initData() {
        within20 = intent.getBooleanExtra(AppConstants.MEMBER_WITHIN20, false)
        editable = intent.getBooleanExtra(AppConstants.EDITABLE, false)
        // The cast is unchecked because of generic erasure, and it assumes the extra holds a list
        // of MemberInMeeting.
        val data = intent.getSerializableExtra("data") as ArrayList<MemberInMeeting>
        userData = data
        teamId = intent.getStringExtra(AppConstants.TEAM_ID) ?: ""
        hostId = intent.getStringExtra("host_id") ?: ""
        // Starts event delivery to onMemberEditResult, and the matching unregister in onDestroy
        // stops the bus from keeping this activity after it is destroyed.
        EventBus.getDefault().register(this)
    }

    override fun onDestroy() {
        EventBus.getDefault().unregister(this)
        super.onDestroy()
    }

    /**
     * Delivered on the main thread because every branch changes the adapter. REMOVE_USER and
     * REMOVE_USERS remove by id, REMOVE_ALL_USERS clears the list, and ADD_UPDATE_USER and
     * ADD_UPDATE_USERS update members. Other keys are ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMemberEditResult(model: EventMessage) {
        // Events can arrive before the posted adapter setup has run, so the handler posts itself
        // to the list again and the event is applied after setup instead of being lost.
        if (!::adapter.isInitialized) {
            listv.post { onMemberEditResult(model) }
            return
        }
        when (model.key) {
            EventHelper.REMOVE_USER -> {
                // The value is converted to the user id with toString.
                removeUser(model.value.toString())
            }
            EventHelper.REMOVE_USERS -> {
                // These casts assume the sender put the matching type under each key, and a
                // different type throws ClassCastException.
                removeUsers(model.value as ArrayList<String>)
            }

            EventHelper.REMOVE_ALL_USERS -> {
                removeAllUsers()
            }

            EventHelper.ADD_UPDATE_USER -> {
                updateUser(model.value as MemberInMeeting)
            }
            EventHelper.ADD_UPDATE_USERS -> {
                updateUsers(model.value as ArrayList<MemberInMeeting>)
            }

            else -> {}
        }
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            com.luck.picture.lib.R.id.iv_back -> {
                finish()
            }
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // Only a successful REQUEST_ADD result that carries data is handled. The chosen members
        // are forwarded under ADD_PARTICIPANT.
        if (requestCode == REQUEST_ADD && resultCode == RESULT_OK && data != null) {
            // The picker returns team members, not meeting members, under the key app_data.
            val memberList = data.getSerializableExtra(
                "app_data"
            ) as ArrayList<MemberInTeam>
            // onMemberEditResult has no branch for ADD_PARTICIPANT, so this activity ignores its
            // own post.
            EventBus.getDefault().post(EventHelper.create(EventHelper.ADD_PARTICIPANT, memberList))
        }
        super.onActivityResult(requestCode, resultCode, data)
    }

    override fun performMuteSomeone(mute: Boolean, member: MemberInMeeting) {
        // MUTE mutes one member and UNMUTE unmutes them.
        if (mute) {
            EventBus.getDefault().post(EventHelper.create(EventHelper.MUTE, member))
        } else {
            EventBus.getDefault().post(EventHelper.create(EventHelper.UNMUTE, member))
        }
    }

    override fun muteAll(mute: Boolean) {
        // MUTE_ALL mutes everyone and UNMUTE_ALL unmutes everyone.
        if (mute) {
            EventBus.getDefault().post(EventHelper.create(EventHelper.MUTE_ALL))
        } else {
            EventBus.getDefault().post(EventHelper.create(EventHelper.UNMUTE_ALL))
        }
    }

    /**
     * CALL calls one member and CALL_ALL calls everyone.
     */
    override fun performCallSomeone(member: MemberInMeeting) {
        EventBus.getDefault().post(EventHelper.create(EventHelper.CALL, member))
    }

    override fun performCallAll() {
        EventBus.getDefault().post(EventHelper.create(EventHelper.CALL_ALL))
    }

    override fun performCopyLink() {
        Log.e(TAG, "performCopyLink: ")
    }

    override fun performAddParticipant(filter: List<String>) {
        Log.e(TAG, "performAddParticipant: ")
        // filter is passed to the picker as an array, and the picker's result returns to
        // onActivityResult under REQUEST_ADD; nothing starts while teamId is still null.
        teamId?.let { SelectMemberActivity.start(this, it, filter.toTypedArray(), REQUEST_ADD) }
    }

    override fun kick(member: MemberInMeeting) {
        EventBus.getDefault().post(EventHelper.create(EventHelper.KICK_PARTICIPANT, member))
    }

    /**
     * These helpers forward to the adapter and rely on onMemberEditResult having made sure it is
     * initialized.
     */
    private fun updateUser(member: MemberInMeeting) {
        adapter.updateUser(member)
    }

    private fun updateUsers(list: java.util.ArrayList<MemberInMeeting>) {
        adapter.updateUsers(list)
    }

    private fun removeUser(userId: String) {
        adapter.removeUser(userId)
    }

    private fun removeUsers(users: java.util.ArrayList<String>) {
        adapter.removeUsers(users)
    }

    private fun removeAllUsers() {
        adapter.removeAllUsers()
    }
}

/*
 * Shows a contact's profile screen from a parcelled FriendsModel and an optional group id, both
 * read from the arguments that newInstance builds. initView reads them and runs updateUI, which
 * hides or fills fields for the user's own profile, an official account or anyone else. It then
 * adds a group-management panel when the target is still in the group, hides the social media
 * section and wires the click listener. Deleting a friend goes through ContactPresenter, which
 * answers through deleteFriendSuccess. The span between onResume and onPause is saved as a
 * tracking report.
 */
package com.obrino.fennelin.discover.fragment

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import androidx.core.view.isVisible
import androidx.lifecycle.Lifecycle
import com.afollestad.materialdialogs.MaterialDialog
import com.blankj.utilcode.util.GsonUtils
import com.fennelin.sdk.utils.KVCacheManager
import com.netease.nim.uikit.api.NimUIKit
import com.netease.nim.uikit.business.session.helper.TrackHelper
import com.netease.nim.uikit.cache.contact.ContactManager
import com.netease.nim.uikit.loop.CommonUtils
import com.netease.nim.uikit.loop.EventHelper
import com.obrino.fennelin.R
import com.obrino.fennelin.database.model.FriendsModel
import com.obrino.fennelin.database.updateContact
import com.obrino.fennelin.discover.activity.SetAliasActivity
import com.obrino.fennelin.discover.presenter.ContactContract
import com.obrino.fennelin.discover.presenter.ContactPresenter
import com.obrino.fennelin.im.activity.invitgroup.helper.GroupManageHelper
import com.obrino.fennelin.mvp.BaseMvpFragment
import com.obrino.fennelin.netmodule.model.contact.FriendListModel
import com.obrino.fennelin.netmodule.model.contact.FriendsRequestWrapModel
import com.obrino.fennelin.netmodule.model.contact.SearchUserResultModel
import com.obrino.fennelin.netmodule.model.contact.SendFriendRequestModel
import com.obrino.fennelin.netmodule.model.profile.PersonalSocialMediaModel
import com.uber.autodispose.AutoDispose
import com.uber.autodispose.android.lifecycle.AndroidLifecycleScopeProvider
import kotlinx.android.synthetic.main.fragment_friend_detail.view.*
import fennelin.api.track.v1.DurationEvent
import fennelin.api.track.v1.Report
import org.greenrobot.eventbus.EventBus
import rx_activity_result2.RxActivityResult

class FriendDetailFragment : BaseMvpFragment<ContactContract.View, ContactPresenter>(), View.OnClickListener, ContactContract.View {

    /**
     * Set only in initView from the "app_data" argument, so clicks and presenter callbacks that
     * read it must not run before initView.
     */
    private lateinit var friendsModel: FriendsModel
    /**
     * Holds an empty string when the argument is absent. updateGroupInfoDisplay stops only on
     * null, so the empty id is still looked up.
     */
    private var groupId = ""
    /**
     * Written in onResume and read in onPause, so each report covers the last visible period only.
     */
    private var startTime: Long = 0
    private var endTime: Long = 0
    override var mPresenter: ContactPresenter = ContactPresenter(this)
    /**
     * Resolved from the cached user info on first use, which is the self check in updateUI.
     */
    private val mineId: String by lazy {
        KVCacheManager.getUserInfo().id
    }
    private var targetId: String = ""
    /**
     * Stays null when the social media JSON is null or empty.
     */
    private var mSocialMediaModel: PersonalSocialMediaModel? = null

    private var groupInfoView: View? = null

    override fun initView() {
        arguments?.apply {
            // Throws when the argument is missing; newInstance always puts it.
            friendsModel = getParcelable("app_data")!!
            groupId = getString("group_id") ?: ""
            targetId = friendsModel.user.id
            // On the user's own profile the JSON comes from cached user info instead of the friend
            // model.
            val jsonString = if (targetId == KVCacheManager.getUserInfo().id) {
                KVCacheManager.getUserInfo().socialMedia
            } else {
                friendsModel.user.socialMedia
            }
            if (!jsonString.isNullOrEmpty()) {
                mSocialMediaModel = GsonUtils.fromJson(jsonString, PersonalSocialMediaModel::class.java)
            }
            // These calls use requireView(), so initView must run after the fragment's view
            // exists.
            updateUI(friendsModel)
            updateGroupInfoDisplay(groupId)

            renderSocialMedia()
        }
        addListener()
    }

    private fun updateGroupInfoDisplay(groupId: String?) {
        if (groupId == null) return
        // The panel is added only when the target has a team member record and is still in the
        // team.
        val teamMember = NimUIKit.getTeamProvider().getTeamMember(groupId, targetId)
        if (teamMember != null && teamMember.isInTeam) {
            // Because a root is passed, inflate attaches the layout and returns that root. So
            // groupInfoView and the helper both get flContainer4 itself.
            LayoutInflater.from(requireContext()).inflate(R.layout.layout_group_joined_info, requireView().flContainer4).apply {
                groupInfoView = this
                GroupManageHelper(this).setupGroupManage(this@FriendDetailFragment, this@FriendDetailFragment, groupId, targetId)
            }
        }


    }

    private fun renderSocialMedia() {
        val socialMediaLayout = requireView().mClSocialMedia
        // The section is always hidden, whatever was parsed into mSocialMediaModel.
        socialMediaLayout.visibility = View.GONE
    }

    private fun addListener() {
        with(requireView()) {
            bt_message.setOnClickListener(this@FriendDetailFragment)
            tv_alias.setOnClickListener(this@FriendDetailFragment)
            bt_delete.setOnClickListener(this@FriendDetailFragment)
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // Only RESULT_OK with request code 1000 empties and hides the group panel; every other
        // result goes to the superclass.
        if (resultCode == Activity.RESULT_OK && requestCode == 1000) {
            requireView().flContainer4?.let {
                it.removeAllViews()
            }
            groupInfoView?.isVisible = false
        } else {
            super.onActivityResult(requestCode, resultCode, data)
        }
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.bt_message -> {
                NimUIKit.startP2PSession(requireView().bt_message.context, targetId, false)
            }
            R.id.tv_alias -> {
                // Sends the alias shown now as "app_data" and the target id as "page_data".
                val intent = Intent(requireView().tv_alias_display.context, SetAliasActivity::class.java).apply {
                    putExtra("app_data", requireView().tv_alias_display.text.toString())
                    putExtra("page_data", targetId)
                }
                RxActivityResult.on(this)
                    .startIntent(intent)
                    .map { it.data() }
                    .`as`(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(lifecycle, Lifecycle.Event.ON_DESTROY)))
                    .subscribe(
                        {

                            // A null result intent leaves the alias unchanged.
                            if (it == null) return@subscribe
                            val remark = it.getStringExtra("result_data")
                            // A missing remark becomes an empty string. When friend is null
                            // nothing is stored, but the display is still refreshed from
                            // getIndexField.
                            friendsModel.friend?.remarks = remark ?: ""
                            requireView().tv_alias_display.text = friendsModel.getIndexField()
                            // Persists the changed model, then posts it on EventBus so other
                            // subscribers can refresh the contact.
                            updateContact(this, friendsModel)
                            EventBus.getDefault().post(friendsModel)
                        }, {})
            }
            R.id.bt_delete -> {
                // v is non-null here because its id matched a branch.
                MaterialDialog(v!!.context)
                    .message(text = "This person will no longer be able to contact you or see your circle.")
                    .positiveButton(R.string.delete) {
                        it.dismiss()
                        // The dialog closes before the request; success arrives later in
                        // deleteFriendSuccess.
                        mPresenter.deleteFriend(targetId)
                    }
                    .negativeButton(R.string.app_cancel)
                    .show()
            }
        }
    }

    /**
     * The remaining contract callbacks have no work on this screen.
     */
    override fun replyFriendSuccess() {
    }

    override fun deleteFriendSuccess() {
        // Posts event code 311 with the friend's id, drops the friend from ContactManager's cache,
        // then finishes the host activity.
        EventBus.getDefault().post(EventHelper.create(311, friendsModel.friendsId))
        ContactManager.removeFriend(friendsModel.friendsId)
        activity?.finish()
    }

    override fun handleSearchResult(searchResults: List<SearchUserResultModel>) {}

    override fun handleFriendInfo(model: FriendsModel) {}

    override fun handleRequestList(requestList: FriendsRequestWrapModel) {}

    override fun handleFriendList(friendList: FriendListModel) {}

    override fun getLayoutId(): Int {
        return R.layout.fragment_friend_detail
    }

    override fun onResume() {
        super.onResume()
        // Starts a new timing span each time the screen becomes visible.
        startTime = System.currentTimeMillis()
    }

    override fun onPause() {
        endTime = System.currentTimeMillis()
        // Builds a "user_profile_screen" duration event tagged with the target id and wraps it in
        // a Report for TrackHelper.saveLoginList.
        val durationEvent: DurationEvent = DurationEvent.newBuilder()
            .setDurationName("user_profile_screen")
            .setStartTime(startTime)
            .setEndTime(endTime)
            .putMeta("target_user_id", targetId).build()

        val report: Report = Report.newBuilder()
            .setDurationEvent(durationEvent)
            .build()
        TrackHelper.saveLoginList(report)

        super.onPause()
    }

    companion object {
        /**
         * A null groupId is stored as null; initView turns it into an empty string.
         */
        fun newInstance(model: FriendsModel, groupId: String?): FriendDetailFragment {
            val fragment = FriendDetailFragment()
            val bundle = Bundle()
            bundle.putParcelable("app_data", model)
            bundle.putString("group_id", groupId)
            fragment.arguments = bundle
            return fragment
        }
    }

    private fun updateUI(model: FriendsModel) {
        // Own profile: the source, alias and delete controls are hidden.
        if (model.user.id == mineId) {
            requireView().tv_source.visibility = View.GONE
            requireView().tv_source_from.visibility = View.GONE
            requireView().tv_alias_display.visibility = View.GONE
            requireView().tv_alias.visibility = View.GONE
            requireView().bt_delete.visibility = View.GONE
        } else if (CommonUtils.isOfficialAccount(model.user.id)) {
            requireView().tv_source.visibility = View.GONE
            requireView().tv_source_from.visibility = View.GONE
            requireView().tv_alias_display.visibility = View.GONE
            requireView().tv_alias.visibility = View.GONE
            requireView().bt_delete.visibility = View.GONE
            requireView().divider_2.visibility = View.GONE
            requireView().bt_message.visibility = View.GONE
        } else {
            // A null friend makes toString() yield the text "null", and that text is what
            // getSourceFromType receives.
            requireView().tv_source_from.text = SendFriendRequestModel.getSourceFromType(model.friend?.source.toString())
            // The alias text is replaced only when remarks are non-empty; otherwise the layout's
            // own text stays.
            if (!TextUtils.isEmpty(model.friend?.remarks)) {
                requireView().tv_alias_display.text = model.friend?.remarks
            }
        }
    }
}

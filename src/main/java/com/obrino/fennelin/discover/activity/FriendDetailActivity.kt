/*
 * Shows the profile screen for one user whose id arrives in the "app_data" extra. It first reads
 * the locally stored record through queryFriendById and fills in the school, gender/id and social
 * rows. It then puts either a FriendDetailFragment (when the record has a friend relation) or a
 * FriendRequestFragment (when opened as a friend request) into fl_container, or otherwise shows
 * the add-friend button. Once that local callback runs, it asks the presenter for fresh data.
 * handleFriendInfo then rebinds the same rows and may swap the fragment. The flags haveTitle and
 * needsToRefreshTitle decide whether that later result rewrites the header and the stored contact.
 */
package com.obrino.fennelin.discover.activity

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Rect
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.widget.AppCompatButton
import com.blankj.utilcode.util.GsonUtils
import com.blankj.utilcode.util.LogUtils
import com.jakewharton.rxbinding3.view.clicks
import com.fennelin.sdk.utils.JsonUtil
import com.fennelin.sdk.utils.KVCacheManager
import com.fennelin.sdk.view.RCImageView
import com.netease.nim.uikit.api.NimUIKit
import com.netease.nim.uikit.impl.cache.NimUserInfoCache
import com.netease.nim.uikit.loop.CommonUtils
import com.obrino.fennelin.AppPreviewActivity
import com.obrino.fennelin.R
import com.obrino.fennelin.database.model.ContactUserModel
import com.obrino.fennelin.database.model.FriendRequestResultModel
import com.obrino.fennelin.database.model.FriendsModel
import com.obrino.fennelin.database.queryFriendById
import com.obrino.fennelin.database.queryFriendRequestById
import com.obrino.fennelin.database.updateContact
import com.obrino.fennelin.database.updateFriendNickName
import com.obrino.fennelin.database.utils.bindToLifecycle
import com.obrino.fennelin.discover.fragment.FriendDetailFragment
import com.obrino.fennelin.discover.fragment.FriendRequestFragment
import com.obrino.fennelin.discover.presenter.ContactContract
import com.obrino.fennelin.discover.presenter.ContactPresenter
import com.obrino.fennelin.ext.gone
import com.obrino.fennelin.ext.visible
import com.obrino.fennelin.im.activity.invitgroup.helper.GroupManageHelper
import com.obrino.fennelin.mvp.BaseMvpActivity
import com.obrino.fennelin.netmodule.model.contact.FriendListModel
import com.obrino.fennelin.netmodule.model.contact.FriendsRequestWrapModel
import com.obrino.fennelin.netmodule.model.contact.SearchUserResultModel
import com.obrino.fennelin.netmodule.model.login.UserInfoModel
import com.obrino.fennelin.netmodule.model.other.ImageRequestModel
import com.obrino.fennelin.netmodule.model.profile.PersonalSocialMediaModel
import com.obrino.fennelin.ui.activity.profile.FriendSocialMediaActivity
import com.obrino.fennelin.utils.floating.FloatWindowManager
import com.obrino.fennelin.utils.loadUserAvatar
import com.teltatro.imagepreview.DefaultThumbInfo
import com.teltatro.imagepreview.PreviewBuilder
import io.reactivex.Observable
import fennelin.api.file.v1.GetDownloadURLRequest
import java.util.concurrent.TimeUnit

/**
 * Acts as the ContactContract.View for its own presenter; of the view callbacks, only
 * handleFriendInfo and showError do any work here.
 */
class FriendDetailActivity : BaseMvpActivity<ContactContract.View, ContactPresenter>(),
    ContactContract.View {
    /**
     * The presenter is built with this activity as its view as soon as the activity object is
     * constructed, before initView runs.
     */
    override var mPresenter: ContactPresenter = ContactPresenter(this)

    /**
     * Assigned each time a record with a friend relation arrives, whether from the local lookup or
     * from the server.
     */
    private lateinit var friendModel: FriendsModel
    /**
     * Becomes true once updateGroupInfoDisplay runs with a non-null group id, even when the user
     * turns out not to be a team member; onActivityResult uses it to choose between hiding the
     * group panel and forwarding to the fragment.
     */
    private var groupInfo: Boolean = false

    /**
     * Read from the "page_data" extra; when true, the screen shows a friend request instead of the
     * add-friend button.
     */
    private var isFriendRequest = false
    private var friendDetailFragment: FriendDetailFragment? = null
    private var friendRequestFragment: FriendRequestFragment? = null
    private lateinit var friendRequestModel: FriendRequestResultModel
    /**
     * Read from "app_data"; it stays an empty string if the extra is missing, and every lookup
     * below uses it.
     */
    private var targetId: String = ""
    /**
     * Only updateTitle(FriendsModel) sets this; the request-title overload leaves it false.
     */
    private var haveTitle = false
    /**
     * Defaults to "1" through the shorter start overloads, can be replaced by the loaded request's
     * source, and is passed on when an add request is sent.
     */
    private var sourceType: String = ""

    /**
     * Only the five-argument start overload puts this extra, so it is null for every other launch.
     */
    private var groupId: String? = null

    private var isShowImageWatcher = false

    /**
     * Set only on paths where the user is not yet a friend; the add button's click handler does
     * nothing until it is initialized.
     */
    private lateinit var contactUserModel: ContactUserModel
    /**
     * Holds the raw profilePic string, which the avatar click parses as JSON into an
     * ImageRequestModel; the preview opens only when that parse yields an object.
     */
    private var avatarUrl: String = ""
    /**
     * Set when a local record exists, so that handleFriendInfo rewrites the title and the stored
     * contact even though a title was already shown; it is cleared after that one refresh.
     */
    private var needsToRefreshTitle = false
    /**
     * Loaded on first use, which happens only when the shown profile is the current account's own.
     */
    private val userInfoModel: UserInfoModel by lazy { KVCacheManager.getUserInfo() }

    /**
     * Reads every extra before starting the lookup, because the lookup callback and the click
     * handlers depend on targetId, groupId and sourceType.
     */
    override fun initView(savedInstanceState: Bundle?) {
        setStatusBarColor(R.color.white)
        isFriendRequest = intent.getBooleanExtra("page_data", false)
        sourceType = intent.getStringExtra(EXTRA_SOURCE_TYPE) ?: ""
        targetId = intent.getStringExtra("app_data") ?: ""
        groupId = intent.getStringExtra(EXTRA_GROUP_ID)

        // The callback's model may be null; the bind helpers hide their rows when a field is null
        // or empty.
        queryFriendById(this, targetId) { friendsModel ->
            bindSchoolData(friendsModel?.user?.schoolName)
            bindDataGenderAndID(friendsModel?.user?.userId, friendsModel?.user?.gender)
            friendsModel?.let { bindDataSocial(it) }
            // A local record with a friend relation shows the friend detail fragment; commitNow
            // attaches it at once, so a later replace from handleFriendInfo swaps this exact
            // instance.
            if (friendsModel != null && friendsModel.friend != null) {
                needsToRefreshTitle = true
                findViewById<AppCompatButton>(R.id.bt_addFriend).visibility = View.GONE
                friendModel = friendsModel
                updateTitle(friendModel)
                friendDetailFragment = FriendDetailFragment.newInstance(friendModel, groupId)
                supportFragmentManager.beginTransaction()
                    .replace(com.luck.picture.lib.R.id.fl_container, friendDetailFragment!!)
                    .commitNow()
            } else {
                // This path covers a missing record and a record without a friend relation; only
                // an existing record marks the title for refresh.
                if (friendsModel != null)
                    needsToRefreshTitle = true
                //是朋友申请详情
                if (friendsModel == null && isFriendRequest) {
                    // With no local record, it loads the stored request; its title is shown only
                    // if no friend title was set, and the null check keeps a second callback from
                    // adding the fragment again.
                    queryFriendRequestById(this, targetId) { friendRequestResultModel ->
                        if (friendRequestResultModel != null) {
                            friendRequestModel = friendRequestResultModel;
                            // The request's apply.source replaces the launch value, so any later
                            // add request carries the source of this request.
                            sourceType = friendRequestResultModel.apply.source.toString()
                            if (!haveTitle) updateTitle(friendRequestModel)
                            if (friendRequestFragment == null) {
                                friendRequestFragment = FriendRequestFragment.newInstance(friendRequestModel);
                                //替换Fragment
                                supportFragmentManager.beginTransaction()
                                    .replace(
                                        com.luck.picture.lib.R.id.fl_container,
                                        friendRequestFragment!!
                                    )
                                    .commitNow()
                            }
                        }
                    }
                }
                // The record exists but there is no friendship, so the header comes from the
                // record; a request launch then shows the request fragment, and any other launch
                // shows the add button.
                if (friendsModel != null) {
                    findViewById<AppCompatButton>(R.id.bt_addFriend).visibility = View.GONE
                    friendModel = friendsModel
                    updateTitle(friendModel)
                    if (isFriendRequest) {
                        queryFriendRequestById(this, targetId) { friendRequestResultModel ->
                            if (friendRequestResultModel != null) {
                                friendRequestModel = friendRequestResultModel;
                                if (friendRequestFragment == null) {
                                    friendRequestFragment =
                                        FriendRequestFragment.newInstance(friendRequestModel);
                                    //替换Fragment
                                    supportFragmentManager.beginTransaction()
                                        .replace(
                                            com.luck.picture.lib.R.id.fl_container,
                                            friendRequestFragment!!
                                        )
                                        .commitNow()
                                }
                            }
                        }
                    } else {
                        // Setting contactUserModel here is what lets the add button's click go
                        // through; the group panel appears only when a group id was passed.
                        findViewById<AppCompatButton>(R.id.bt_addFriend).visibility = View.VISIBLE
                        contactUserModel = friendsModel.user
                        updateGroupInfoDisplay(groupId)
                    }
                } else {
                    // With no local record, the header comes from the NIM user cache; if the cache
                    // has no entry, nothing is shown until the server result arrives.
                    val userInfo = NimUserInfoCache.getInstance().getUserInfo(targetId)
                    userInfo?.let {
                        updateTitleBg(userInfo.name, it.signature, it.avatar)
                        //非朋友详情
                        if (!isFriendRequest) {
                            //显示按钮
                            val addFriendButton = findViewById<AppCompatButton>(R.id.bt_addFriend)
                            addFriendButton.visibility = View.VISIBLE
                            updateGroupInfoDisplay(groupId)
                        }
                    }
                }
            }
            // Asks the server for this user after the local pass; handleFriendInfo receives a
            // FriendsModel and rebinds the screen from it.
            mPresenter.getFriendInfo(targetId)
        }


        // Listeners are attached right away, independent of the lookup callback; the add button's
        // guard covers taps made before data is loaded.
        addListener()
    }

    /**
     * A null or empty school name hides the whole college row.
     */
    private fun bindSchoolData(schoolName: String?) {
        if (schoolName.isNullOrEmpty()) {
            findViewById<LinearLayout>(R.id.college_layout).gone()
        } else {
            findViewById<LinearLayout>(R.id.college_layout).visible()
            findViewById<TextView>(R.id.college_tv).text = schoolName
        }
    }

    /**
     * Hides the gender/id row for a missing id or an official account; otherwise it shows the id
     * and the gender icon.
     */
    private fun bindDataGenderAndID(userId: String?, gender: String?) {
        if (userId.isNullOrEmpty()) {
            findViewById<LinearLayout>(R.id.gender_id_layout).gone()
            return
        }
        if (CommonUtils.isOfficialAccount(userId)) {
            findViewById<LinearLayout>(R.id.gender_id_layout).gone()
        } else {
            findViewById<LinearLayout>(R.id.gender_id_layout).visible()
            bindDataGender(gender)
            findViewById<TextView>(R.id.identify_tv).text = userId
        }

    }


    /**
     * Any non-empty value other than exactly "Male" gets the female icon; for example, "male" in
     * lower case shows ic_female.
     */
    private fun bindDataGender(gender: String?) {
        if (gender.isNullOrEmpty()) {
            findViewById<ImageView>(R.id.gender_iv).gone()
        } else {
            findViewById<ImageView>(R.id.gender_iv).visible()
            if ("Male" == gender) findViewById<ImageView>(R.id.gender_iv)
                .setImageResource(R.drawable.ic_male)
            else
                findViewById<ImageView>(R.id.gender_iv).setImageResource(R.drawable.ic_female)
        }
    }

    /**
     * On the viewer's own profile, the social icons come from the cached account. Another user's
     * icons are revealed only when there is a friend relation, a non-empty friendsId and revers is
     * true; in every other case they show the lock images.
     */
    private fun bindDataSocial(friendsModel: FriendsModel) {
        val userInfo = if (targetId == KVCacheManager.getUserInfo().id) {
            KVCacheManager.getUserInfo().socialMedia
        } else {
            friendsModel.user.socialMedia
        }
        if (targetId == KVCacheManager.getUserInfo().id) {
            bindSocialImageRes(userInfo)
        } else {
            if (friendsModel.friend != null && !friendsModel.friendsId.isNullOrEmpty()) {
                if (friendsModel.revers)
                    bindSocialImageRes(userInfo)
                else {
                    findViewById<ImageView>(R.id.git_iv).setImageResource(R.drawable.git_lock)
                    findViewById<ImageView>(R.id.ins_iv).setImageResource(R.drawable.ins_lock)
                    findViewById<ImageView>(R.id.linkin_iv).setImageResource(R.drawable.linkin_lock)
                    findViewById<ImageView>(R.id.twe_iv).setImageResource(R.drawable.twe_lock)
                }
            } else {
                findViewById<ImageView>(R.id.git_iv).setImageResource(R.drawable.git_lock)
                findViewById<ImageView>(R.id.ins_iv).setImageResource(R.drawable.ins_lock)
                findViewById<ImageView>(R.id.linkin_iv).setImageResource(R.drawable.linkin_lock)
                findViewById<ImageView>(R.id.twe_iv).setImageResource(R.drawable.twe_lock)
            }
        }
    }

    /**
     * A null or empty JSON string disables all four icons and attaches no click handler. Otherwise
     * each icon is enabled when its field in PersonalSocialMediaModel is non-empty, and tapping
     * the row opens FriendSocialMediaActivity. Only the first tap in each 800 ms window counts,
     * and the subscription is tied to the activity lifecycle.
     */
    private fun bindSocialImageRes(userInfo: String?) {
        if (userInfo.isNullOrEmpty()) {
            findViewById<ImageView>(R.id.git_iv).setImageResource(R.drawable.git_disable)
            findViewById<ImageView>(R.id.ins_iv).setImageResource(R.drawable.ins_disable)
            findViewById<ImageView>(R.id.linkin_iv).setImageResource(R.drawable.linkin_disable)
            findViewById<ImageView>(R.id.twe_iv).setImageResource(R.drawable.twe_disable)
        } else {
            val model = GsonUtils.fromJson(userInfo, PersonalSocialMediaModel::class.java)
            findViewById<ImageView>(R.id.git_iv).setImageResource(if (!model.gitHub.isNullOrEmpty()) R.drawable.git_enable else R.drawable.git_disable)
            findViewById<ImageView>(R.id.ins_iv).setImageResource(if (!model.instagram.isNullOrEmpty()) R.drawable.ins_enable else R.drawable.ins_disable)
            findViewById<ImageView>(R.id.linkin_iv).setImageResource(if (!model.linkedin.isNullOrEmpty()) R.drawable.linkin_enable else R.drawable.linkin_disable)
            findViewById<ImageView>(R.id.twe_iv).setImageResource(if (!model.twitter.isNullOrEmpty()) R.drawable.twe_enable else R.drawable.twe_disable)
            findViewById<LinearLayout>(R.id.social_layout)
                .clicks()
                .throttleFirst(800L, TimeUnit.MILLISECONDS)
                .`as`(bindToLifecycle())
                .subscribe {
                    FriendSocialMediaActivity.launch(this, model)
                }
        }
    }

    /**
     * The joined-group panel is inflated into flContainer3 only when the team provider returns a
     * member for this group who is still in the team.
     */
    private fun updateGroupInfoDisplay(groupId: String?) {
        if (groupId == null) return
        groupInfo = true
        val teamMember =
            NimUIKit.getTeamProvider().getTeamMember(groupId, targetId)
        if (teamMember != null && teamMember.isInTeam) {
            val groupInfoView = LayoutInflater.from(this)
                .inflate(R.layout.layout_group_joined_info, findViewById<FrameLayout>(R.id.flContainer3))
            GroupManageHelper(groupInfoView).setupGroupManage(
                this,
                this,
                groupId,
                targetId
            )

        }
    }

    /**
     * Fills the header from NIM cache data; a blank name (including one made only of spaces)
     * becomes "Unname", and an empty avatar leaves the current image in place.
     */
    private fun updateTitleBg(name: String?, signature: String?, avatar: String?) {
        findViewById<TextView>(R.id.name_tv).text = if (name.isNullOrBlank()) "Unname" else name
        if (signature.isNullOrEmpty()) findViewById<TextView>(R.id.bio_tv).gone() else {
            findViewById<TextView>(R.id.bio_tv).visible()
            findViewById<TextView>(R.id.bio_tv).text = signature
        }
        if (!TextUtils.isEmpty(avatar)) {
            this.loadUserAvatar(findViewById(R.id.iv_avatar), avatar!!)
        }
    }

    /**
     * Only request code 1000 with RESULT_OK is handled here. When the group panel was set up,
     * ll_group_info is hidden; otherwise the result goes to the friend detail fragment, if there
     * is one. super is called in every case.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        if (requestCode == 1000) {
            if (resultCode == Activity.RESULT_OK) {
                if (groupInfo) {
                    findViewById<View>(R.id.ll_group_info)?.visibility = View.GONE //隐藏这个群管理布局
                } else {
                    friendDetailFragment?.onActivityResult(requestCode, resultCode, data)
                }
            }
        }
        super.onActivityResult(requestCode, resultCode, data)
    }

    private fun addListener() {
        findViewById<ImageView>(R.id.iv_back).setOnClickListener { finish() }
        findViewById<RCImageView>(R.id.iv_avatar).setOnClickListener {
            // avatarUrl is empty until a title is set, so taps made earlier depend on how
            // getObjectFromJson treats an empty string.
            val item = JsonUtil.getObjectFromJson(avatarUrl, ImageRequestModel::class.java)
            if (item != null) {
                val rect = Rect()
                findViewById<RCImageView>(R.id.iv_avatar).getGlobalVisibleRect(rect)
                // This static field is set before the preview starts so that AppPreviewActivity
                // asks for the original profile picture file type.
                AppPreviewActivity.fileType = GetDownloadURLRequest.FileType.FILE_TYPE_USER_PROFILE_PICTURE_ORIGINAL
                // Opens a one-item preview that starts from the avatar's on-screen rectangle, at
                // index 0, with single fling enabled.
                PreviewBuilder.from(this@FriendDetailActivity)
                    .setData(
                        arrayListOf(
                            DefaultThumbInfo(
                                item.id,
                                rect,
                                null,
                                true
                            )
                        )
                    )
                    .to(AppPreviewActivity::class.java)
                    .setCurrentIndex(0)
                    .setSingleFling(true)
                    .start()
            }
        }
        findViewById<AppCompatButton>(R.id.bt_addFriend).setOnClickListener {
            if (!::contactUserModel.isInitialized) {
                return@setOnClickListener
            }
            RequestAddFriendActivity.startActivity(
                this@FriendDetailActivity,
                contactUserModel,
                groupId,
                sourceType
            )
        }
    }

    /**
     * Copies user.id into friendsId so that bindDataSocial's friendsId check and updateTitle's
     * own-account comparison work on the server model.
     */
    override fun handleFriendInfo(friendsModel: FriendsModel) {
        friendsModel.friendsId = friendsModel.user.id
        bindSchoolData(friendsModel.user?.schoolName)
        bindDataGenderAndID(friendsModel.user?.userId, friendsModel.user?.gender)
        bindDataSocial(friendsModel)
        // For a friend, the title and the stored contact are updated only if no title exists yet
        // or the local record flagged a refresh. A new FriendDetailFragment built from the server
        // model then replaces whatever is in the container.
        if (friendsModel.friend?.id != null) {
            findViewById<AppCompatButton>(R.id.bt_addFriend).visibility = View.GONE
            friendModel = friendsModel
            if (!haveTitle || needsToRefreshTitle) {
                updateContact(this, friendsModel)
                needsToRefreshTitle = false
                updateTitle(friendsModel)
            }
            //替换Fragment
            supportFragmentManager.beginTransaction()
                .replace(
                    com.luck.picture.lib.R.id.fl_container,
                    FriendDetailFragment.newInstance(friendsModel, groupId)
                        .also { friendDetailFragment = it }
                )
                .commitNow()
        } else {
            // For a non-friend, a null nickname or userId is replaced with "" before the model is
            // passed to the add-request screen.
            contactUserModel = friendsModel.user
            if (contactUserModel!!.nickname == null) {
                contactUserModel!!.nickname = ""
            }
            if (contactUserModel!!.userId == null) {
                contactUserModel!!.userId = ""
            }
            if (!haveTitle) updateTitle(friendsModel)
            val bt_addFriend = findViewById<AppCompatButton>(R.id.bt_addFriend)
            // The button stays hidden if the local pass already showed a friend fragment; for
            // example, a local friend record with no server friendship still hides it.
            if (!isFriendRequest && friendDetailFragment == null) {
                bt_addFriend.visibility = View.VISIBLE
            } else {
                bt_addFriend.visibility = View.GONE
            }
        }
    }

    /**
     * This screen ignores the list, reply, request-list, search and delete callbacks.
     */
    override fun handleFriendList(friendList: FriendListModel) {
    }

    override fun replyFriendSuccess() {
    }

    override fun handleRequestList(requestList: FriendsRequestWrapModel) {
    }

    /**
     * Errors are only logged; the screen keeps whatever the local pass showed.
     */
    override fun showError(error: String?) {
        LogUtils.e(error)
    }

    override fun handleSearchResult(searchResults: List<SearchUserResultModel>) {
    }

    override fun deleteFriendSuccess() {
    }

    /**
     * Marks the title as set and saves the nickname through updateFriendNickName. It also keeps
     * profilePic for the avatar preview and toggles the official-account badge.
     */
    private fun updateTitle(model: FriendsModel) {
        haveTitle = true
        updateFriendNickName(model.friendsId, model.user.nickname, this)
        this.avatarUrl = model.user.profilePic ?: ""
        if (CommonUtils.isOfficialAccount(model.user.id)) {
            findViewById<TextView>(R.id.tv_official_account).visibility = View.VISIBLE
        } else {
            findViewById<TextView>(R.id.tv_official_account).visibility = View.GONE
        }
        // When the record is the logged-in NIM account, the header uses the cached own profile
        // instead of the record's copy.
        if (model.friendsId == NimUIKit.userId) {
            setSignAndAvatar(
                userInfoModel.nickName,
                userInfoModel.userBio,
                userInfoModel.profilePic
            )
        } else {
            setSignAndAvatar(model.user.nickname, model.user.userBio, model.user.profilePic)
        }
    }

    /**
     * Unlike updateTitleBg, an empty avatar here resets the image to the default drawable, and a
     * name made only of spaces is shown as it is.
     */
    private fun setSignAndAvatar(name: String?, signature: String?, avatar: String?) {
        findViewById<TextView>(R.id.name_tv).text = if (name.isNullOrEmpty()) "Unname" else name
        if (signature.isNullOrEmpty()) findViewById<TextView>(R.id.bio_tv).gone() else {
            findViewById<TextView>(R.id.bio_tv).visible()
            findViewById<TextView>(R.id.bio_tv).text = signature
        }
        if (TextUtils.isEmpty(avatar)) {
            findViewById<RCImageView>(R.id.iv_avatar).setImageResource(R.drawable.chat_icon_default_avatar_changed)//默认头像
        } else {
            this.loadUserAvatar(findViewById(R.id.iv_avatar), avatar!!)
        }
    }

    /**
     * Does not set haveTitle, so a later friend result from the server still rewrites the header;
     * profilePic is passed to loadUserAvatar without an emptiness check.
     */
    private fun updateTitle(model: FriendRequestResultModel) {
        this.avatarUrl = model.user.profilePic ?: ""
        findViewById<TextView>(R.id.name_tv).text =
            if (model.user.nickname.isNullOrEmpty()) "Unname" else model.user.nickname
        if (model.user.userBio.isNullOrEmpty()) findViewById<TextView>(R.id.bio_tv).gone() else {
            findViewById<TextView>(R.id.bio_tv).visible()
            findViewById<TextView>(R.id.bio_tv).text = model.user.userBio
        }
        this.loadUserAvatar(findViewById(R.id.iv_avatar), model.user.profilePic)
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_friend_detail
    }

    /**
     * When isShowImageWatcher is true, the floating window is hidden 200 ms after resume; the
     * delayed call is dropped with the lifecycle.
     */
    override fun onResume() {
        super.onResume()

        //是否是显示浮窗模式  如果是的话隐藏浮窗
        if (isShowImageWatcher) {
            Observable.just(1).delay(200, TimeUnit.MILLISECONDS)
                .`as`(bindToLifecycle())
                .subscribe {
                    FloatWindowManager.getInstance().hideWindow()
                }

        }
    }

    /**
     * The start overloads put the same extra keys that initView reads, with "app_data" for the id
     * and "page_data" for the request flag.
     */
    companion object {

        const val EXTRA_SOURCE_TYPE = "source_type"
        const val EXTRA_GROUP_ID = "group_id"
        /**
         * Opens a plain profile: not a friend request, with source type "1" and no group.
         */
        fun start(context: Context, account: String) {
            start(context, account, false)
        }

        fun start(context: Context, id: String, isFriendRequest: Boolean) {
            start(context, id, isFriendRequest, "1")
        }

        /**
         * This overload adds no group id, so the group panel never appears.
         */
        fun start(context: Context, id: String, isFriendRequest: Boolean, sourceType: String) {
            val intent = Intent(context, FriendDetailActivity::class.java)
            intent.putExtra("app_data", id)
            intent.putExtra("page_data", isFriendRequest)
            intent.putExtra(EXTRA_SOURCE_TYPE, sourceType)
            context.startActivity(intent)
        }

        /**
         * The only overload that passes a group id, which enables the joined-group panel and is
         * forwarded with add requests.
         */
        fun start(
            context: Context,
            id: String,
            groupId: String?,
            isFriendRequest: Boolean,
            sourceType: String
        ) {
            val intent = Intent(context, FriendDetailActivity::class.java)
            intent.putExtra("app_data", id)
            intent.putExtra("page_data", isFriendRequest)
            intent.putExtra(EXTRA_SOURCE_TYPE, sourceType)
            intent.putExtra(EXTRA_GROUP_ID, groupId)
            context.startActivity(intent)
        }
    }
}

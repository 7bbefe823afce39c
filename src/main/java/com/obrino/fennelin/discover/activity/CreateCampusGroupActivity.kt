/*
 * Lets the user create a group chat of one of two kinds: a course chat, which needs a chosen
 * course, or a school chat, which needs none. initData reads the intent extras and loads the
 * current user, from cache or network, which builds the member strip through refreshList. initView
 * reads school_id, a lateinit set only in initData, so initData has to run first. Picker results
 * replace the selection, and the submit button hands name, course, school, members and type to the
 * presenter. The presenter then calls back either createGroupChatSuccess or showError.
 */
package com.obrino.fennelin.discover.activity

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.KeyEvent
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.Group
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.fennelin.sdk.utils.KVCacheManager
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.impl.LoadingPopupView
import com.netease.nim.uikit.api.NimUIKit
import com.netease.nim.uikit.loop.EventHelper
import com.netease.nim.uikit.loop.EventMessage
import com.netease.nimlib.sdk.NIMClient
import com.netease.nimlib.sdk.msg.MessageBuilder
import com.netease.nimlib.sdk.msg.MsgService
import com.netease.nimlib.sdk.msg.constant.MsgStatusEnum
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum
import com.netease.nimlib.sdk.msg.model.CustomMessageConfig
import com.obrino.fennelin.R
import com.obrino.fennelin.database.model.FriendsModel
import com.obrino.fennelin.database.utils.bindToLifecycle
import com.obrino.fennelin.discover.activity.addphonecontact.CreateCampusGroupContract
import com.obrino.fennelin.discover.cache.SchoolCourseCache
import com.obrino.fennelin.discover.presenter.CreateCampusGroupPresenter
import com.obrino.fennelin.ext.gone
import com.obrino.fennelin.ext.visible
import com.obrino.fennelin.im.activity.MembersEditActivity
import com.obrino.fennelin.im.activity.SelectNewChatActivity
import com.obrino.fennelin.localmodel.CreateCourseBean
import com.obrino.fennelin.mvp.BaseMvpActivity
import com.obrino.fennelin.netmodule.ApiNetManager
import com.obrino.fennelin.netmodule.NetObserver
import com.obrino.fennelin.netmodule.RxHelper
import com.obrino.fennelin.netmodule.model.im.TeamMemberListModel
import com.obrino.fennelin.netmodule.model.login.UserInfoModel
import com.obrino.fennelin.track.MixTrack
import com.obrino.fennelin.ui.adapter.BaseRecyclerAdapter
import com.obrino.fennelin.ui.adapter.im.TeamMemberAdapter
import com.obrino.fennelin.utils.code.StatusBarUtil
import com.obrino.fennelin.utils.toast
import fennelin.api.chat.v1.CreateGroupChatRequest
import fennelin.api.chat.v1.CreateGroupChatResponse
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class CreateCampusGroupActivity :
    BaseMvpActivity<CreateCampusGroupContract.View, CreateCampusGroupPresenter>(),
    CreateCampusGroupContract.View, View.OnClickListener {

    /**
     * A nonzero value makes initView switch the screen to a school chat by clicking that option.
     */
    private var defaultType = 0
    /**
     * Decides how a successful creation is reported: 0 posts event 294 on the EventBus, any other
     * value sets RESULT_OK for the caller.
     */
    private var fromType = 0
    /**
     * Set only in initData, and "" when the extra is absent; it is passed to the course list and
     * to the presenter.
     */
    private lateinit var school_id: String
    /**
     * The current user, shown first in the member strip when not null.
     */
    private var userInfo: UserInfoModel? = null

    /**
     * Built on members2Show itself, so code that changes that list must call notifyDataChange for
     * the strip to redraw.
     */
    private val adapter: TeamMemberAdapter by lazy {
        TeamMemberAdapter(members2Show, 1001)
    }
    /**
     * Rows of the member strip in this order: the user, at most four selected friends as type 0,
     * the add entry (type 1), then the remove entry (type 2) only while members is not empty.
     */
    private val members2Show by lazy {
        ArrayList<TeamMemberListModel>()
    }
    /**
     * The full selection sent to the presenter; members2Show shows only part of it.
     */
    private val members by lazy {
        ArrayList<FriendsModel>()
    }

    /**
     * These request codes route results in onActivityResult.
     */
    private val REQUEST_ADD = 1
    private val REQUEST_REMOVE = 2
    private val SELECT_COURSE = 3

    /**
     * An empty courseName keeps submit disabled while the course type is selected.
     */
    private var courseId = ""
    private var courseName = ""
    private var courseCode = ""
    /**
     * The type starts as course, matching the class chat option that initView gates on courseName.
     */
    private var createType = CreateGroupChatRequest.TypeEnum.TYPE_ENUM_COURSE
    /**
     * Shown on submit and dismissed by createGroupChatSuccess or showError; back press can also
     * dismiss it.
     */
    private val loadingPopup: LoadingPopupView by lazy {
        XPopup.Builder(this)
            .hasShadowBg(false)
            .dismissOnTouchOutside(false)
            .dismissOnBackPressed(true)
            .asLoading("Loading...")
    }

    override var mPresenter: CreateCampusGroupPresenter = CreateCampusGroupPresenter(this)

    /**
     * Registers for EventBus here, and onDestroy unregisters.
     */
    override fun initView(savedInstanceState: Bundle?) {
        StatusBarUtil.darkMode(this, true)
        EventBus.getDefault().register(this)
        configAdapter()
        initListener()
        // The type starts as course, so submit stays dimmed and unclickable until a course name
        // exists, for example one passed in the intent.
        if (courseName.isEmpty()) {
            findViewById<TextView>(R.id.tv_right_text).isClickable = false
            findViewById<TextView>(R.id.tv_right_text).alpha = 0.3f
        } else {
            findViewById<TextView>(R.id.tv_right_text).isClickable = true
            findViewById<TextView>(R.id.tv_right_text).alpha = 1f
            findViewById<TextView>(R.id.tv_course).text = courseName
        }
        findViewById<TextView>(R.id.tv_berkeley).tag = school_id
        SchoolCourseCache.getInstance().displaySchoolName(findViewById(R.id.tv_berkeley), school_id, this)
        // performClick runs the ll_school_chat branch of onClick, which sets TYPE_ENUM_SCHOOL and
        // enables submit whatever courseName holds.
        if (defaultType != 0) {
            findViewById<LinearLayout>(R.id.ll_school_chat).performClick()
        }
        MixTrack.getInstance().eventUpload("create_chat_clicked");
    }

    private fun initListener() {
        findViewById<ImageView>(R.id.iv_back).setOnClickListener(this)
        findViewById<TextView>(R.id.tv_right_text).setOnClickListener(this)
        findViewById<LinearLayout>(R.id.ll_class_chat).setOnClickListener(this)
        findViewById<LinearLayout>(R.id.ll_school_chat).setOnClickListener(this)
        findViewById<LinearLayout>(R.id.ll_course).setOnClickListener(this)

        findViewById<EditText>(R.id.et_chat_name).setOnEditorActionListener(object :
            TextView.OnEditorActionListener {
            // Consumes hardware Enter key events so they do nothing in the name field; actions
            // with a null event, such as soft keyboard actions, return false and get default
            // handling.
            override fun onEditorAction(v: TextView?, actionId: Int, event: KeyEvent?): Boolean {
                if (event != null && event.keyCode == KeyEvent.KEYCODE_ENTER)
                    return true
                return false
            }

        })
    }

    /**
     * Missing string extras become "" and missing ints 0; getUserInfo then builds the first strip.
     */
    override fun initData() {
        courseName = intent.getStringExtra("course_name") ?: ""
        courseCode = intent.getStringExtra("course_code") ?: ""
        courseId = intent.getStringExtra("course_id") ?: ""
        fromType = intent.getIntExtra("from_type", 0)
        defaultType = intent.getIntExtra("defaultType", 0)
        school_id = intent.getStringExtra("school_id") ?: ""
        getUserInfo()
    }

    /**
     * Shows the strip horizontally; tapping a type 0 row does nothing, since only types 1 and 2
     * are handled.
     */
    private fun configAdapter() {
        findViewById<RecyclerView>(R.id.rv_members).layoutManager =
            LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false)
        findViewById<RecyclerView>(R.id.rv_members).adapter = adapter
        adapter.setOnItemClickListener(object : BaseRecyclerAdapter.OnItemClickListener {
            override fun onItemClick(v: View, position: Int) {
                (adapter.getItem(position) as TeamMemberListModel).also {
                    when (it.type) {
                        1 -> {
                            // Sends the ids of the whole current selection, not only the rows
                            // shown, to the friend picker.
                            val ids = ArrayList<String>()
                            members.forEach {
                                ids.add(it.friendsId)
                            }
                            SelectNewChatActivity.startForResult(
                                this@CreateCampusGroupActivity,
                                ids.toTypedArray(),
                                REQUEST_ADD
                            )
                        }
                        2 -> {
                            // The remove screen gets the full members list under "DATA" and
                            // returns its edited list under the same key.
                            startActivityForResult(
                                Intent(
                                    this@CreateCampusGroupActivity,
                                    MembersEditActivity::class.java
                                )
                                    .putParcelableArrayListExtra("DATA", members), REQUEST_REMOVE
                            )
                        }
                    }
                }
            }

            override fun onItemLongClick(v: View, position: Int) {

            }

        })
    }

    /**
     * The label counts the user as well, so 3 selected friends show as 4 members.
     */
    private fun notifyDataChange() {
        adapter.notifyDataSetChanged()
        findViewById<TextView>(R.id.tv_members_babel).text =
            getString(R.string.group_members, members.size + 1)
    }

    /**
     * Both picker results replace the whole selection through refreshList; a result without a list
     * clears it.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        if (resultCode == Activity.RESULT_OK) {
            if (data != null) {
                if (requestCode == REQUEST_ADD) {
                    refreshList(data.getParcelableArrayListExtra<FriendsModel>("RESULT_DATA"))
                } else if (requestCode == REQUEST_REMOVE) {
                    refreshList(data.getParcelableArrayListExtra<FriendsModel>("DATA"))
                } else if (requestCode == SELECT_COURSE) {
                    // Setting the course also enables submit, because a course chat then has what
                    // it needs.
                    val bean = data.getSerializableExtra("select_course") as CreateCourseBean
                    findViewById<TextView>(R.id.tv_course).text = bean.name
                    courseCode = bean.code
                    courseId = bean.id
                    courseName = bean.name
                    findViewById<TextView>(R.id.tv_right_text).isClickable = true
                    findViewById<TextView>(R.id.tv_right_text).alpha = 1f
                }
            }
        }
        super.onActivityResult(requestCode, resultCode, data)
    }

    /**
     * Rebuilds both lists from scratch on every call, so callers pass the complete new selection,
     * or null to clear it.
     */
    private fun refreshList(newSelected: ArrayList<FriendsModel>?) {
        members.apply {
            clear()
            if (!newSelected.isNullOrEmpty()) {
                addAll(newSelected)
            }
        }
        members2Show.apply {
            clear()
            handleUserInfo(userInfo)
            add(TeamMemberListModel("", "", 1))
            if (members.size > 0) {
                add(TeamMemberListModel("", "", 2))
            }
            // Show at most four selected members, placed before the add/remove entries
            for (index in 0 until if (members.size >= 4) 4 else members.size) {
                members[index].let {
                    // Inserting at size - 2 keeps the add and remove entries last; with six
                    // members and a user, [U, A, R] grows to [U, m0, m1, m2, m3, A, R].
                    add(this.size - 2, TeamMemberListModel(it.friendsId, "", 0))
                }
            }
        }
        notifyDataChange()
    }

    /**
     * Puts the user at index 0 unless a row with that id already exists; refreshList clears the
     * list just before calling it, so a non-null user is always added there.
     */
    private fun handleUserInfo(it: UserInfoModel?) {
        it ?: return
        members2Show.firstOrNull { member ->
            member.id == it.id
        }.apply {
            if (this == null) {
                members2Show.add(
                    0, TeamMemberListModel(it.id, null, 0)
                )
            }
        }
    }

    /**
     * Reads the cached user first and goes to the network only on a miss; either way
     * refreshList(null) builds the strip with no members selected.
     */
    private fun getUserInfo() {
        userInfo = KVCacheManager.decodeParcelable(
            "key_user_data", UserInfoModel::class.java
        )
        if (userInfo == null) {
            ApiNetManager.getUserInfo()
                .compose(RxHelper.singleModeThread())
                .`as`(bindToLifecycle())
                .subscribe(NetObserver({
                    userInfo = it
                    refreshList(null)
                }) {
                    // Without a user the screen shows the error and closes.
                    toast(it, "hint")
                    finish()
                })
        } else {
            refreshList(null)
        }
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.iv_back -> finish()
            R.id.tv_right_text -> {
                // Submit disables itself until createGroupChatSuccess or showError enables it
                // again, so one tap sends only one request.
                findViewById<TextView>(R.id.tv_right_text).isClickable = false
                loadingPopup.show()
                var chatName: String =
                    findViewById<EditText>(R.id.et_chat_name).getText().toString()
                // The trimmed name may be empty; it is passed on as is.
                chatName = chatName.trim()
                mPresenter.createGroupChat(this, chatName, courseId, school_id, members, createType)
            }
            // Switches to a course chat: shows the course row and gates submit on courseName
            // again, as initView does.
            R.id.ll_class_chat -> {
                findViewById<LinearLayout>(R.id.ll_class_chat).setBackgroundResource(R.drawable.icon_campus_checked)
                findViewById<LinearLayout>(R.id.ll_school_chat).setBackgroundResource(R.drawable.icon_campus_nur)
                findViewById<TextView>(R.id.tv_class_chat).setTextColor(
                    ContextCompat.getColor(
                        this,
                        R.color.btn_checked
                    )
                )
                findViewById<TextView>(R.id.tv_class_chat_des).setTextColor(
                    ContextCompat.getColor(
                        this,
                        R.color.btn_checked
                    )
                )
                findViewById<TextView>(R.id.tv_school_chat).setTextColor(
                    ContextCompat.getColor(
                        this,
                        R.color.black_1c1c1e
                    )
                )
                findViewById<TextView>(R.id.tv_school_chat_des).setTextColor(
                    ContextCompat.getColor(
                        this,
                        R.color.gray_91
                    )
                )
                findViewById<Group>(R.id.g_course).visible()
                createType = CreateGroupChatRequest.TypeEnum.TYPE_ENUM_COURSE
                if (courseName.isEmpty()) {
                    findViewById<TextView>(R.id.tv_right_text).isClickable = false
                    findViewById<TextView>(R.id.tv_right_text).alpha = 0.3f
                } else {
                    findViewById<TextView>(R.id.tv_right_text).isClickable = true
                    findViewById<TextView>(R.id.tv_right_text).alpha = 1f
                }
            }
            // Switches to a school chat: hides the course row and always enables submit, since no
            // course is needed; the chosen course fields stay set.
            R.id.ll_school_chat -> {
                findViewById<LinearLayout>(R.id.ll_school_chat).setBackgroundResource(R.drawable.icon_campus_checked)
                findViewById<LinearLayout>(R.id.ll_class_chat).setBackgroundResource(R.drawable.icon_campus_nur)
                findViewById<TextView>(R.id.tv_school_chat).setTextColor(
                    ContextCompat.getColor(
                        this,
                        R.color.btn_checked
                    )
                )
                findViewById<TextView>(R.id.tv_school_chat_des).setTextColor(
                    ContextCompat.getColor(
                        this,
                        R.color.btn_checked
                    )
                )
                findViewById<TextView>(R.id.tv_class_chat).setTextColor(
                    ContextCompat.getColor(
                        this,
                        R.color.black_1c1c1e
                    )
                )
                findViewById<TextView>(R.id.tv_class_chat_des).setTextColor(
                    ContextCompat.getColor(
                        this,
                        R.color.gray_91
                    )
                )
                findViewById<Group>(R.id.g_course).gone()
                createType = CreateGroupChatRequest.TypeEnum.TYPE_ENUM_SCHOOL
                findViewById<TextView>(R.id.tv_right_text).isClickable = true
                findViewById<TextView>(R.id.tv_right_text).alpha = 1f
            }
            R.id.ll_course -> {
                // The result comes back as SELECT_COURSE with a CreateCourseBean under
                // "select_course".
                var intent = Intent(this, CourseListActivity::class.java)
                intent.putExtra("from_type", 1)
                intent.putExtra("school_id", school_id)
                startActivityForResult(intent, SELECT_COURSE)
            }
        }
    }

    /**
     * Runs on the main thread and closes this screen when an event with key 512 arrives.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessage(model: EventMessage) {
        if (model.key == 512) {
            finish()
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_create_campus_group
    }

    override fun onDestroy() {
        EventBus.getDefault().unregister(this)
        super.onDestroy()
    }

    /**
     * Always closes the loading popup and enables submit; only a response without error and with a
     * non-empty groupId goes on to open the chat and finish. Otherwise the screen stays open.
     */
    override fun createGroupChatSuccess(value: CreateGroupChatResponse) {
        loadingPopup.dismiss()
        findViewById<TextView>(R.id.tv_right_text).isClickable = true
        if (!value.hasError()) {
            findViewById<TextView>(R.id.tv_right_text).isClickable = true
            value.groupId?.let {
                if (it.isNotEmpty()) {
                    NimUIKit.startTeamSession(this, it, false);
                    // Makes an empty recent contact for the new team at the current time.
                    NIMClient.getService(MsgService::class.java).createEmptyRecentContact(
                        it,
                        SessionTypeEnum.Team,
                        0,
                        System.currentTimeMillis(),
                        true
                    )
                    // A group created without other members gets a local tip message
                    if (members.isEmpty()) {
                        val msg = MessageBuilder.createTipMessage(it, SessionTypeEnum.Team)
                        val remoteMap = hashMapOf<String, Any>().apply {
                            put("content", "You Created a Group chat")
                        }
                        msg.remoteExtension = remoteMap
                        // The local tip is saved as already sent and does not add to the unread
                        // count.
                        val config = CustomMessageConfig()
                        config.enableUnreadCount = false
                        msg.config = config
                        msg.status = MsgStatusEnum.success
                        NIMClient.getService(MsgService::class.java).saveMessageToLocalEx(
                            msg,
                            false,
                            System.currentTimeMillis()
                        )
                    }
                    // Reports creation by fromType, as set in initData, before closing.
                    if (fromType == 0) {
                        EventBus.getDefault().post(EventHelper.create(294))
                    } else {
                        setResult(Activity.RESULT_OK)
                    }
                    finish()
                }
            }
        }
    }

    override
    /**
     * Also closes the loading popup and enables submit, so the user can try again.
     */
    fun showError(error: String?) {
        super.showError(error)
        loadingPopup.dismiss()
        findViewById<TextView>(R.id.tv_right_text).isClickable = true
    }
}

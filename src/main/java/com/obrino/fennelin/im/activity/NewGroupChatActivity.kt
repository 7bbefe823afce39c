/*
 * Lets the user create a group chat: they choose a type (private, school or world), can enter a
 * name, pick friends, and submit everything in one gRPC CreateGroupChat call. initData reads the
 * launch extras, then builds the member strip from the cached or fetched user. Every onResume
 * reloads the verified schools, which decides how the school row looks and whether confirm is
 * enabled for the school type. Click handlers and activity results change the shared state
 * (curGroupType, curMySchool, members), and each change is redrawn through
 * setSelectedGroupChatTypeUI, setSelectedSchoolData or refreshList. On success the screen opens
 * the new team session and finishes.
 */
package com.obrino.fennelin.im.activity

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.text.Html
import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.appcompat.widget.AppCompatEditText
import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.fennelin.sdk.utils.KVCacheManager
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.impl.LoadingPopupView
import com.netease.nim.uikit.api.NimUIKit
import com.netease.nim.uikit.loop.EventHelper
import com.netease.nimlib.sdk.NIMClient
import com.netease.nimlib.sdk.msg.MessageBuilder
import com.netease.nimlib.sdk.msg.MsgService
import com.netease.nimlib.sdk.msg.constant.MsgStatusEnum
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum
import com.netease.nimlib.sdk.msg.model.CustomMessageConfig
import com.obrino.fennelin.ChannelUtil
import com.obrino.fennelin.R
import com.obrino.fennelin.base.BaseActivity
import com.obrino.fennelin.database.model.FriendsModel
import com.obrino.fennelin.database.utils.bindToLifecycle
import com.obrino.fennelin.grpc.GRPCUtils
import com.obrino.fennelin.netmodule.ApiNetManager
import com.obrino.fennelin.netmodule.NetObserver
import com.obrino.fennelin.netmodule.RxHelper
import com.obrino.fennelin.netmodule.model.im.TeamMemberListModel
import com.obrino.fennelin.netmodule.model.login.UserInfoModel
import com.obrino.fennelin.netmodule.utils.ToastUtils
import com.obrino.fennelin.school.ui.SchoolManageActivity
import com.obrino.fennelin.school.view.GroupChatCreateSelectSchoolDialog
import com.obrino.fennelin.track.MixTrack
import com.obrino.fennelin.ui.adapter.BaseRecyclerAdapter
import com.obrino.fennelin.ui.adapter.im.TeamMemberAdapter
import com.obrino.fennelin.utils.code.StatusBarUtil
import com.obrino.fennelin.utils.toast

import io.grpc.stub.StreamObserver
import io.reactivex.Observable
import io.reactivex.ObservableOnSubscribe

import fennelin.api.campus.v1.CampusServiceGrpc
import fennelin.api.campus.v1.GetMySchoolsRequest
import fennelin.api.campus.v1.GetMySchoolsResponse
import fennelin.api.campus.v1.UserSchool
import fennelin.api.chat.v1.ChatServiceGrpc
import fennelin.api.chat.v1.CreateGroupChatRequest
import fennelin.api.chat.v1.CreateGroupChatResponse
import fennelin.api.errors.v1.GlobalError
import fennelin.api.v1.rpc.Status

import org.greenrobot.eventbus.EventBus
import org.json.JSONObject

class NewGroupChatActivity : BaseActivity(), View.OnClickListener {
    /**
     * Read from the key-value cache, or fetched when the cache has nothing. While it is null,
     * handleUserInfo leaves the creator's own tile out of the strip.
     */
    private var userInfo: UserInfoModel? = null
    /**
     * Built over the members2Show list itself, so refreshList rebuilds that list in place and then
     * calls notifyDataChange to redraw.
     */
    private val adapter by lazy { TeamMemberAdapter(members2Show, 1001) }
    /**
     * Request codes for the friend picker and the member editor, matched in onActivityResult.
     */
    private val REQUEST_ADD = 1
    private val REQUEST_REMOVE = 2
    /**
     * Friends chosen so far. They feed the exclusion IDs sent to the picker, the list sent to the
     * editor and the member IDs in the create request. The creator is never stored here.
     */
    private val members by lazy { arrayListOf<FriendsModel>() }
    /**
     * Rows shown in the strip. Type 0 is a person, type 1 is the add tile and type 2 is the remove
     * tile. refreshList derives this list from members and userInfo.
     */
    private val members2Show by lazy { arrayListOf<TeamMemberListModel>() }
    /**
     * Shown from the moment the create request starts. Both subscriber callbacks in
     * createGroupGrpc dismiss it.
     */
    private val loadingPopup: LoadingPopupView by lazy {
        XPopup.Builder(this)
            .hasShadowBg(false)
            .dismissOnTouchOutside(false)
            .dismissOnBackPressed(true)
            .asLoading("Loading...")
    }

    //1-school, 2-world
    private var from = 0
    /**
     * UNSPECIFIED is treated as a private group, both in the UI selection and in the "private"
     * analytics label. It stays the value when from is neither 1 nor 2.
     */
    private var curGroupType = CreateGroupChatRequest.TypeEnum.TYPE_ENUM_UNSPECIFIED
    /**
     * The verified school a school group is tied to. While it is null in school mode, confirm
     * stays disabled. It also supplies schoolId in the request.
     */
    private var curMySchool: UserSchool? = null
    /**
     * Optional preferred school from the launch extras. requestMySchools selects it when it
     * appears among the verified schools and otherwise falls back to the first one.
     */
    private var defaultSchoolId: String? = null

    override fun getLayoutId(): Int {
        return R.layout.activity_new_group_chat
    }

    companion object {
        /**
         * from is 1 to preselect school and 2 to preselect world, as mapped in initData. Any other
         * value opens in private mode.
         */
        fun startActivity(context: BaseActivity, from: Int, defaultSchoolId: String? = null) {
            val intent = Intent(context, NewGroupChatActivity::class.java)
            val bundle = Bundle()
            bundle.putInt("from", from)
            bundle.putString("defaultSchoolId", defaultSchoolId)
            intent.putExtras(bundle)
            context.startActivity(intent)
        }
    }

    override fun initData() {
        super.initData()
        from = intent.getIntExtra("from", 0)
        defaultSchoolId = intent.getStringExtra("defaultSchoolId")
        // Loads the user first, so the strip shows the creator before any friends are picked.
        getUserInfo()
        if (from == 1) {
            curGroupType = CreateGroupChatRequest.TypeEnum.TYPE_ENUM_SCHOOL
        } else if (from == 2) {
            curGroupType = CreateGroupChatRequest.TypeEnum.TYPE_ENUM_PUBLIC
        }
        // Runs before the schools have loaded. When the screen opens in school mode, curMySchool
        // is still null, so confirm starts disabled until requestMySchools selects a school.
        setSelectedGroupChatTypeUI()

        MixTrack.instance.eventUpload("create_chat_clicked")
    }

    /**
     * On the cache path the strip is built right away. On the network path a failure shows a toast
     * and closes the screen, because nothing can be drawn without the user.
     */
    private fun getUserInfo() {
        userInfo = KVCacheManager.decodeParcelable("key_user_data", UserInfoModel::class.java)
        if (userInfo == null) {
            ApiNetManager.getUserInfo().compose(RxHelper.singleModeThread())
                .`as`(bindToLifecycle())
                .subscribe(NetObserver({
                    userInfo = it
                    refreshList(null)
                }, {
                    toast(this, it, "hint")
                    finish()
                }))

        } else {
            refreshList(null)
        }
    }

    /**
     * Hides the verify prompts and the selected-school row until requestMySchools calls
     * setSelectedSchoolData with real data.
     */
    override fun initView(savedInstanceState: Bundle?) {
        super.initView(savedInstanceState)
        StatusBarUtil.darkMode(this, true);
        registerClickListener()
        configAdapter()
        findViewById<TextView>(R.id.tvVerifyNow).visibility = View.GONE
        findViewById<TextView>(R.id.tvVerifyNowTip).visibility = View.GONE
        findViewById<RelativeLayout>(R.id.rlSelectedSchool).visibility = View.GONE

        //底部提示文案
        initBottomTipsView()

    }

    private fun initBottomTipsView() {
        findViewById<TextView>(R.id.tvTipFirst).text =
            Html.fromHtml("Up to <strong><font color='#1C1C1E'>5000 members</font></strong> in a single group chat")
        findViewById<TextView>(R.id.tvTipSecond).text =
            Html.fromHtml("<strong><font color='#1C1C1E'>Admin control</font></strong> and <strong><font color='#1C1C1E'>spam prevention</font></strong> for large chats")
        findViewById<TextView>(R.id.tvTipThird).text =
            Html.fromHtml("Chat on all platforms: <strong><font color='#1C1C1E'>Android, iOS and Desktop</font></strong>")
        findViewById<TextView>(R.id.tvTipFourth).text =
            Html.fromHtml("Keep everyone on the same page with <strong><font color='#1C1C1E'>Group Notice</font></strong>")
    }


    /**
     * Has two states. With no verified school it shows the verify prompt and makes it clickable.
     * With a school it shows the school card and hides the prompt.
     */
    private fun setSelectedSchoolData() {
        if (curMySchool == null) {
            findViewById<TextView>(R.id.tvVerifyNow).visibility = View.VISIBLE
            findViewById<TextView>(R.id.tvVerifyNowTip).visibility = View.VISIBLE
            findViewById<RelativeLayout>(R.id.rlSelectedSchool).visibility = View.GONE

            findViewById<TextView>(R.id.tvVerifyNow).setOnClickListener(this)

        } else {
            findViewById<TextView>(R.id.tvVerifyNow).visibility = View.GONE
            findViewById<TextView>(R.id.tvVerifyNowTip).visibility = View.GONE
            findViewById<RelativeLayout>(R.id.rlSelectedSchool).visibility = View.VISIBLE
            // The card opens the school picker only when there are at least two verified schools
            // to choose from. With one school, its listener is cleared and the arrow is hidden.
            if (mySchoolList.size > 1) {
                findViewById<RelativeLayout>(R.id.rlSelectedSchool).setOnClickListener(this)
                findViewById<ImageView>(R.id.ivCollegeMore).visibility = View.VISIBLE
            } else {
                findViewById<ImageView>(R.id.ivCollegeMore).visibility = View.GONE
                findViewById<RelativeLayout>(R.id.rlSelectedSchool).setOnClickListener(null)
            }

            // The avatar shows the school name's first character in uppercase, so "oxford" shows
            // "O".
            findViewById<TextView>(R.id.tvFirstLetter).text =
                curMySchool!!.school.name[0].uppercaseChar().toString()
            findViewById<TextView>(R.id.tvCollegeName).text = curMySchool!!.school.name
            // The country line is shown only when the school has a country, so the card does not
            // reserve an empty line.
            if (!TextUtils.isEmpty(curMySchool!!.school.country)) {
                findViewById<TextView>(R.id.tvCountry).visibility = View.VISIBLE
                findViewById<TextView>(R.id.tvCountry).text = curMySchool!!.school.country

            } else {
                findViewById<TextView>(R.id.tvCountry).visibility = View.GONE
            }
        }
    }

    private fun registerClickListener() {
        findViewById<ImageView>(R.id.back_tv).setOnClickListener(this)
        findViewById<AppCompatTextView>(R.id.confirm).setOnClickListener(this)
        findViewById<RelativeLayout>(R.id.rlChatPrivate).setOnClickListener(this)
        findViewById<RelativeLayout>(R.id.rlChatSchool).setOnClickListener(this)
        findViewById<RelativeLayout>(R.id.rlChatWorld).setOnClickListener(this)
    }

    /**
     * Sets up a horizontal strip. A click is routed by the row's type: type 1 opens the friend
     * picker, type 2 opens the member editor, and person rows (type 0) do nothing.
     */
    private fun configAdapter() {
        findViewById<RecyclerView>(R.id.listv).layoutManager =
            LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false)
        findViewById<RecyclerView>(R.id.listv).overScrollMode = RecyclerView.OVER_SCROLL_NEVER;
        findViewById<RecyclerView>(R.id.listv).adapter = adapter
        adapter.setOnItemClickListener(object : BaseRecyclerAdapter.OnItemClickListener {
            override fun onItemClick(v: View?, position: Int) {
                val t = (adapter.getItem(position) as TeamMemberListModel).type
                if (t == 1) {
                    // Passes the IDs of friends already in members to the picker. The picked
                    // result comes back under REQUEST_ADD.
                    val existIds = ArrayList<String>()
                    members.forEach {
                        existIds.add(it.friendsId)
                    }
                    SelectNewChatActivity.startForResult(
                        this@NewGroupChatActivity,
                        existIds.toTypedArray(),
                        REQUEST_ADD
                    )
                } else if (t == 2) {
                    // Sends the full members list under "DATA". The edited list returns under the
                    // same key with REQUEST_REMOVE.
                    startActivityForResult(
                        Intent(
                            this@NewGroupChatActivity,
                            MembersEditActivity::class.java
                        ).putParcelableArrayListExtra("DATA", members),
                        REQUEST_REMOVE
                    )
                }
            }

            override fun onItemLongClick(v: View?, pos: Int) {

            }

        })
    }

    /**
     * The count adds one for the creator. With three friends picked, the group_members string is
     * formatted with 4.
     */
    private fun notifyDataChange() {
        adapter.notifyDataSetChanged()
        findViewById<TextView>(R.id.count_tv).text =
            getString(R.string.group_members, (members.size + 1))
    }


    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.back_tv -> {
                finish()
            }

            R.id.confirm -> {
                createGroupGrpc()
            }

            R.id.rlChatPrivate -> {
                curGroupType = CreateGroupChatRequest.TypeEnum.TYPE_ENUM_UNSPECIFIED
                setSelectedGroupChatTypeUI()
            }

            R.id.rlChatSchool -> {
                curGroupType = CreateGroupChatRequest.TypeEnum.TYPE_ENUM_SCHOOL
                setSelectedGroupChatTypeUI()
            }

            // This row is visible only once a school is selected, so confirm is already enabled.
            // Picking another school only replaces curMySchool and redraws the card.
            R.id.rlSelectedSchool -> {
                val dialog = GroupChatCreateSelectSchoolDialog(this, mySchoolList)
                dialog.selectListener = {
                    curMySchool = it
                    setSelectedSchoolData()
                }
                dialog.show()

            }

            // No result is awaited here. Coming back triggers onResume, which reloads the schools
            // so a newly verified one appears.
            R.id.tvVerifyNow -> {
                val intent = Intent(this, SchoolManageActivity::class.java)
                startActivity(intent)
            }

            R.id.rlChatWorld -> {
                curGroupType = CreateGroupChatRequest.TypeEnum.TYPE_ENUM_PUBLIC
                setSelectedGroupChatTypeUI()
            }
        }
    }

    /**
     * Clears all three options, then selects only the current one. Confirm is enabled in every
     * mode except school mode with no school. Example: tapping School with curMySchool null
     * selects School, shows rlMySchool and disables confirm.
     */
    private fun setSelectedGroupChatTypeUI() {
        findViewById<AppCompatTextView>(R.id.confirm).isEnabled = true
        findViewById<RelativeLayout>(R.id.rlChatPrivate).isSelected = false
        findViewById<ImageView>(R.id.ivChatPrivate).isSelected = false

        findViewById<RelativeLayout>(R.id.rlChatSchool).isSelected = false
        findViewById<ImageView>(R.id.ivChatSchool).isSelected = false

        findViewById<RelativeLayout>(R.id.rlChatWorld).isSelected = false
        findViewById<ImageView>(R.id.ivChatWorld).isSelected = false

        when (curGroupType) {
            CreateGroupChatRequest.TypeEnum.TYPE_ENUM_UNSPECIFIED -> {
                findViewById<RelativeLayout>(R.id.rlChatPrivate).isSelected = true
                findViewById<ImageView>(R.id.ivChatPrivate).isSelected = true

                findViewById<RelativeLayout>(R.id.rlMySchool).visibility = View.GONE
            }
            CreateGroupChatRequest.TypeEnum.TYPE_ENUM_SCHOOL -> {
                findViewById<RelativeLayout>(R.id.rlChatSchool).isSelected = true
                findViewById<ImageView>(R.id.ivChatSchool).isSelected = true

                findViewById<RelativeLayout>(R.id.rlMySchool).visibility = View.VISIBLE
                findViewById<AppCompatTextView>(R.id.confirm).isEnabled = curMySchool != null
            }
            CreateGroupChatRequest.TypeEnum.TYPE_ENUM_PUBLIC -> {
                findViewById<RelativeLayout>(R.id.rlChatWorld).isSelected = true
                findViewById<ImageView>(R.id.ivChatWorld).isSelected = true
                findViewById<RelativeLayout>(R.id.rlMySchool).visibility = View.GONE


            }
            else -> {}
        }


    }

    /**
     * Blocks a second create while one is running. Both subscriber callbacks reset it.
     */
    private var sending = false
    /**
     * Builds the request from the current state: the type, the optional trimmed name, the friend
     * IDs and, for school groups, the school ID. The async gRPC result is bridged into an
     * Observable so it can be bound to the activity lifecycle.
     */
    private fun createGroupGrpc() {
        if (sending) {
            return
        }
        sending = true
        loadingPopup.show()
        Observable.create(ObservableOnSubscribe<CreateGroupChatResponse> { emitter ->
            val channel = ChannelUtil.getSSLChannel()
            val stub = ChatServiceGrpc.newStub(channel)
            GRPCUtils.withCallOptions(stub)
            val requestBuilder = CreateGroupChatRequest.newBuilder()
                .setType(curGroupType)
            val content = findViewById<AppCompatEditText>(R.id.input_et).text.toString().trim()
            // A name that is blank after trimming is not set, which leaves the proto field at its
            // default.
            if (content.isNotEmpty()) {
                requestBuilder.groupChatName = content
            }
            if (members.isNotEmpty()) {
                val ids = ArrayList<String>(members.size)
                members.forEach {
                    ids.add(it.friendsId)
                }
                requestBuilder.addAllMemberUserIds(ids)
            }
            // schoolId is sent only for school groups. Other types leave it unset.
            if (curGroupType == CreateGroupChatRequest.TypeEnum.TYPE_ENUM_SCHOOL) {
                requestBuilder.schoolId = curMySchool?.school?.id
            }

            stub.createGroupChat(requestBuilder.build(), object :
                StreamObserver<CreateGroupChatResponse> {
                override fun onNext(value: CreateGroupChatResponse?) {
                    // A null response becomes the empty default instance, so the subscriber always
                    // gets a non-null response.
                    emitter.onNext(value ?: CreateGroupChatResponse.getDefaultInstance())
                }

                // A transport failure is sent as an empty response, not as an error. The success
                // callback then sees no groupId and no error details, so it only dismisses loading
                // without a toast.
                override fun onError(t: Throwable?) {
                    channel.shutdown()
                    emitter.onNext(CreateGroupChatResponse.getDefaultInstance())
                }

                override fun onCompleted() {
                    // The channel is shut down on either terminal callback, so each create opens
                    // and closes its own channel.
                    channel.shutdown()
                }

            })
        })
            .compose(RxHelper.singleModeThread())
            .`as`(bindToLifecycle())
            .subscribe({
                sending = false
                loadingPopup.dismiss()
                val error: Status? = it.error
                // Success is judged only by a non-empty groupId. A response carrying both a
                // groupId and an error still counts as created.
                if (!it.groupId.isNullOrEmpty()) {
                    val jsonObject = JSONObject()
                    jsonObject.put("group_id", it.groupId)
                    // The analytics label matches the UI: UNSPECIFIED maps to "private", and any
                    // other enum value maps to "general".
                    val groupType = when (curGroupType) {
                        CreateGroupChatRequest.TypeEnum.TYPE_ENUM_UNSPECIFIED -> "private"
                        CreateGroupChatRequest.TypeEnum.TYPE_ENUM_SCHOOL -> "school"
                        CreateGroupChatRequest.TypeEnum.TYPE_ENUM_PUBLIC -> "world"
                        else -> "general"
                    }
                    jsonObject.put("group_type", groupType)
                    MixTrack.instance.eventUpload("group_created", jsonObject)

                    // Posts JOIN_GROUP_SUCCEED on the default EventBus before opening the new
                    // session.
                    EventBus.getDefault().post(
                        EventHelper.create(
                            EventHelper.JOIN_GROUP_SUCCEED
                        )
                    )
                    NimUIKit.startTeamSession(this, it.groupId, false)

                    // Adds an empty recent-contact entry for the team, timestamped now, so the
                    // group shows in the recent list even before it has any messages.
                    NIMClient.getService(MsgService::class.java)
                        .createEmptyRecentContact(
                            it.groupId,
                            SessionTypeEnum.Team,
                            0,
                            System.currentTimeMillis(),
                            true
                        )
                    // When no friends were invited, a local tip message is saved so the new chat
                    // is not empty. Unread counting is turned off and the status is set to
                    // success, so the tip neither adds to the unread badge nor shows as pending.
                    if (members.size == 0) {
                        //add a tip msg
                        val message = MessageBuilder.createTipMessage(
                            it.groupId,
                            SessionTypeEnum.Team
                        )
                        val map: MutableMap<String, Any> = HashMap(1)
                        map["content"] = "You Created a Group chat"
                        message.remoteExtension = map
                        val messageConfig = CustomMessageConfig()
                        messageConfig.enableUnreadCount = false
                        message.config = messageConfig
                        message.status = MsgStatusEnum.success
                        NIMClient.getService(MsgService::class.java)
                            .saveMessageToLocalEx(message, false, System.currentTimeMillis())
                    }

                    // Closes this screen after the team session has been started, so back from the
                    // chat does not return to the create form.
                    finish()
                } else if (error != null && error.detailsCount > 0) {
                    val any = error.getDetails(0)
                    if ("type.googleapis.com/fennelin.api.errors.v1.GlobalError" == any.typeUrl) {
                        val e = GlobalError.parser().parseFrom(any.value)
                        val message = e.message
                        toast(this, message, "hint")
                    }
                }

            }, {
                loadingPopup.dismiss()
                sending = false
            })

    }

    /**
     * Both results replace members with the returned list. A cancelled result, or missing data,
     * leaves the current selection untouched.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        if (resultCode == Activity.RESULT_OK && data != null) {
            if (requestCode == REQUEST_ADD) {
                refreshList(data.getParcelableArrayListExtra("RESULT_DATA"))
            } else if (requestCode == REQUEST_REMOVE) {
                refreshList(data.getParcelableArrayListExtra("DATA"))
            }
        }
        super.onActivityResult(requestCode, resultCode, data)
    }


    /**
     * Rebuilds members2Show from scratch. Example with members A..E: self gives [me]; then [me,
     * add]; then [me, add, remove]. Each friend is inserted at size-2, giving [me, A, add,
     * remove], then [me, A, B, add, remove], and so on until D. E is counted but not shown. With
     * no members the result is [me, add].
     */
    private fun refreshList(newSelected: ArrayList<FriendsModel>?) {
        members.clear()
        if (!newSelected.isNullOrEmpty()) {
            members.addAll(newSelected)
        }
        members2Show.clear()
        handleUserInfo(userInfo) // add myself
        members2Show.add(TeamMemberListModel("", "", 1)) // add
        if (members.size > 0) {
            // The remove tile is added only when there is someone to remove. Because of that,
            // size-2 always lands just before the add tile while the loop runs.
            members2Show.add(TeamMemberListModel("", "", 2)) //remove
        }
        // Shows at most four friends. The full count still appears in count_tv.
        for (i in 0 until if (members.size < 4) members.size else 4) {
            val m = members[i]
            members2Show.add(
                members2Show.size - 2,
                TeamMemberListModel(m.friendsId, "", 0)
            ) // member
        }
        notifyDataChange()
    }

    /**
     * Inserts the creator at index 0 when no row has the same id. Because refreshList clears the
     * list first, this always makes the creator the first row.
     */
    private fun handleUserInfo(info: UserInfoModel?) {
        if (info == null) return
        val find = members2Show.firstOrNull {
            it.id == info.id
        }
        if (find == null) {
            members2Show.add(0, TeamMemberListModel(info.id, null, 0))
        }

    }

    /**
     * Holds only the schools whose status is verified. Its size decides whether the school card
     * opens the picker dialog.
     */
    private var mySchoolList = mutableListOf<UserSchool>()
    /**
     * Fetches the user's schools and keeps only the verified ones. It selects defaultSchoolId when
     * present, otherwise the first one, then redraws. A null onNext is skipped, and a failure
     * reaches the error callback as a Throwable carrying the original message, or "error" when
     * there is none.
     */
    private fun requestMySchools() {
        Observable.create(ObservableOnSubscribe<GetMySchoolsResponse> { emitter ->
            val channel = ChannelUtil.getSSLChannel()
            val stub = CampusServiceGrpc.newStub(channel)
            GRPCUtils.withCallOptions(stub)
            stub.getMySchools(GetMySchoolsRequest.newBuilder().build(), object :
                StreamObserver<GetMySchoolsResponse> {
                override fun onNext(value: GetMySchoolsResponse?) {
                    if (value != null) {
                        emitter.onNext(value)
                    }
                }

                override fun onError(t: Throwable?) {
                    emitter.onError(Throwable(t?.message ?: "error"))
                    channel.shutdown()
                }

                override fun onCompleted() {
                    channel.shutdown()
                }

            })
        })
            .compose(RxHelper.singleModeThread())
            .`as`(bindToLifecycle())
            .subscribe({
                mySchoolList.clear()
                it.schoolsList.forEach { schoolItem ->
                    if (schoolItem.status == UserSchool.VerifyStatus.VERIFY_STATUS_VERIFIED) {
                        mySchoolList.add(schoolItem)
                    }
                }
                if (mySchoolList.isNotEmpty()) {
                    curMySchool = mySchoolList.firstOrNull { schoolItem ->
                        schoolItem.school.id == defaultSchoolId
                    } ?: mySchoolList[0]
                }
                // Redraws both the card and the type selection, so confirm in school mode reflects
                // whether a school now exists.
                setSelectedSchoolData()
                setSelectedGroupChatTypeUI()

            }, {
                ToastUtils.showError(it.message)
            })
    }

    /**
     * Reloads on every resume, including the return from SchoolManageActivity, which picks up
     * schools verified there.
     */
    override fun onResume() {
        super.onResume()
        requestMySchools()
    }

}

/*
 * Screen for composing a friend request to one target user and sending it. initView reads the
 * request type, group id and target model from the intent, prefills the note, then wires the
 * listeners. The send button builds a SendFriendRequestModel and passes it to the presenter, and
 * the outcome arrives through the view callbacks showMessage and showError. A success finishes the
 * screen with RESULT_OK. A soft-keyboard listener registered in initListener and removed in
 * onDestroy slides the scroll view so the remark field stays above the keyboard.
 */
package com.obrino.fennelin.discover.activity

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Parcelable
import android.text.InputType
import android.text.TextUtils
import android.view.View

import androidx.core.content.ContextCompat

import com.afollestad.materialdialogs.MaterialDialog
import com.blankj.utilcode.util.BarUtils
import com.blankj.utilcode.util.KeyboardUtils
import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.ScreenUtils
import com.blankj.utilcode.util.Utils
import com.jakewharton.rxbinding3.widget.textChanges
import com.fennelin.sdk.utils.KVCacheManager
import com.netease.nim.uikit.business.team.helper.TeamHelper
import com.netease.nim.uikit.impl.cache.NimUserInfoCache
import com.netease.nim.uikit.loop.ChatEventModel
import com.obrino.fennelin.R
import com.obrino.fennelin.database.model.ContactUserModel
import com.obrino.fennelin.database.model.FriendsModel
import com.obrino.fennelin.database.utils.bindToLifecycle
import com.obrino.fennelin.discover.presenter.ContactContract
import com.obrino.fennelin.discover.presenter.ContactPresenter
import com.obrino.fennelin.mvp.BaseMvpActivity
import com.obrino.fennelin.netmodule.model.contact.FriendListModel
import com.obrino.fennelin.netmodule.model.contact.FriendsRequestWrapModel
import com.obrino.fennelin.netmodule.model.contact.ScanContactResultModel
import com.obrino.fennelin.netmodule.model.contact.SearchUserResultModel
import com.obrino.fennelin.netmodule.model.contact.SendFriendRequestModel
import com.obrino.fennelin.track.MixTrack
import com.obrino.fennelin.utils.getDp
import com.obrino.fennelin.utils.toast

import kotlinx.android.synthetic.main.activity_request_add_friend.*

import org.greenrobot.eventbus.EventBus
import org.json.JSONObject

/**
 * 添加好友页
 */
class RequestAddFriendActivity : BaseMvpActivity<ContactContract.View, ContactPresenter>(), KeyboardUtils.OnSoftInputChangedListener, ContactContract.View {

    /**
     * Holds the "group_id" extra. It becomes "" when the extra is absent; a non-empty value adds
     * the team name to the note and is sent as the request's source name.
     */
    private var groupId :String?=null
    //目标id
    private var targetId = ""
    //好友来源
    private var requestType: String = "1"

    /**
     * The presenter is built with this activity as its view, so its results come back through the
     * ContactContract.View overrides below.
     */
    override var mPresenter: ContactPresenter = ContactPresenter(this)

    override fun initView(savedInstanceState: Bundle?) {
        setStatusBarColor(R.color.white)
        // The "1" default is always overwritten here. A missing extra gives "", which matches no
        // listed case and lands in the else branch of updateUI.
        requestType = intent.getStringExtra("page_data") ?: ""
        groupId = intent.getStringExtra("group_id") ?: ""
        updateUI()
        initListener()
    }

    private fun updateUI() {
        LogUtils.i("friend request Type===>${requestType}")

        // This can be null, for example when the screen is opened through the
        // ScanContactResultModel overload, which stores its model under "data" instead.
        val model = intent.getParcelableExtra<ContactUserModel>("app_data")
        tv_title.text = "Sending Friend Request"
        tv_title.setTextColor(ContextCompat.getColor(Utils.getApp(), R.color.white))
        // Every branch sets targetId and a prefilled note. Only "13" falls back to a scan result,
        // and the else branch ignores groupId and leaves the cursor at the start.
        when (requestType) {
            "1",
            "3",
            "4",
            "5",
            "6",
            "7",
            "11",
            "12" -> {
                if (null != model) {
                    targetId = model.id
                    val userModel = KVCacheManager.getUserInfo()
                    if (TextUtils.isEmpty(groupId)){
                        // The cached user info is force-unwrapped, so a missing cached user throws
                        // here.
                        et_note.setText("Hi, I am ${userModel!!.nickName}")
                    }else{
                        val teamName = TeamHelper.getTeamName(groupId)
                        et_note.setText("Hi, I am ${userModel!!.nickName} from $teamName")
                    }

                    // Moves the cursor to the end of the prefilled text so typing appends to the
                    // greeting.
                    et_note.setSelection(et_note.text?.length ?: 0)
                }
            }
            "13" -> {
                if (null != model) {
                    targetId = model.id
                    val userModel = KVCacheManager.getUserInfo()
                    if (TextUtils.isEmpty(groupId)){
                        et_note.setText("Hi, I am ${userModel!!.nickName}")
                    }else{
                        val teamName = TeamHelper.getTeamName(groupId)
                        et_note.setText("Hi, I am ${userModel!!.nickName} from $teamName")
                    }

                    et_note.setSelection(et_note.text?.length ?: 0)
                } else {
                    // The safe cast yields null for any other parcelable type. In that case
                    // targetId stays "" and the note stays empty.
                    val data = intent.getParcelableExtra<Parcelable>("data") as? ScanContactResultModel
                    data?.let {
                        targetId = data.id
                        val userInfo = KVCacheManager.getUserInfo()
                        et_note.setText("Hi, I am ${userInfo!!.nickName}")
                        et_note.setSelection(et_note.text?.length ?: 0)
                    }
                }

            }

            else -> {
                // Covers every unlisted type, including "9" and "10", which showMessage treats
                // specially.
                if (null != model) {
                    targetId = model.id
                    val userModel = KVCacheManager.getUserInfo()
                    et_note.setText("Hi, I am ${userModel!!.nickName}")
                }
            }
        }
    }

    private fun initListener() {
        try {

            // Registration is wrapped in try, so a failure is only logged and the screen still
            // works without the keyboard offset.
            KeyboardUtils.registerSoftInputChangedListener(this, this)
        } catch (e: Exception) {


            LogUtils.e("RequestAddFriendActivity", e.message)
        }

        // Sets the remark field to single-line text that capitalises the first letter of each
        // sentence.
        et_remark.inputType = InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_FLAG_CAP_SENTENCES
        //输入框字符数变化
        et_note.textChanges().`as`(bindToLifecycle(this))
                .subscribe {
                    // Shows the current note length against 80; for example, a 12-character note
                    // reads "12/80". No limit is enforced in this code.
                    tv_count.text = "${it.length}/80"
                }

        //发送好友请求
        bt_send.setOnClickListener(object : View.OnClickListener {
            override fun onClick(it: View?) {
                var note = et_note.text.toString().trim()
                if (TextUtils.isEmpty(note)) {
                    note = ""
                }

                val remark = et_remark.text.toString()
                // A blank remark falls back to the target's name from the NIM user cache. If the
                // cache has no entry for targetId, the mark name becomes "".
                val markName = if (TextUtils.isEmpty(remark.trim())) {
                    var userName = ""
                    if (NimUserInfoCache.getInstance().getUserInfo(targetId) != null) {
                        val userInfo = NimUserInfoCache.getInstance().getUserInfo(targetId)
                        userName = userInfo.name
                    }
                    userName
                } else {
                    et_remark.text.toString().trim()
                }
                // The request type doubles as the source id, and the source name comes from the
                // group's team name.
                val sourcesId = requestType
                val sourceName = TeamHelper.getTeamName(groupId)
                mPresenter.sendFriendRequest(targetId, SendFriendRequestModel(note, markName, sourcesId,sourceName))
                // The analytics event is uploaded as soon as the request is dispatched, before its
                // result is known.
                MixTrack.getInstance().eventUpload("friend_request_sent", JSONObject().apply {
                    put("friend_source", requestType)
                })
            }
        })
//        关闭页面
        iv_back.setOnClickListener(object : View.OnClickListener {
            override fun onClick(it: View?) {
                finish()
            }
        })
//        介绍
        iv_question_mark.setOnClickListener(object : View.OnClickListener {
            override fun onClick(it: View?) {
                // Opens a one-button help dialog that explains friend requests.
                val build = MaterialDialog(this@RequestAddFriendActivity).apply {
                    message(R.string.str_send_friend_request)
                    positiveButton(null, "OK")
                }
                build.show()
            }
        })
    }


    /**
     * Success path. It posts an event for some types, shows a toast, returns RESULT_OK and closes
     * the screen.
     */
    override fun showMessage(message: String) {
        // Only types "9" and "10" notify chat listeners, passing the target's id.
        if (requestType == "10" || requestType == "9") {
            EventBus.getDefault().post(ChatEventModel("send_recommendation_request", targetId))
        }
        toast(this, getString(R.string.send_request_success), "success")
        // Lets callers that used startActivityForResult detect that the request was sent.
        setResult(Activity.RESULT_OK)
        finish()
    }

    override fun showError(error: String?) {
        // An error equal to the string "3003" is shown as the user-not-found hint.
        if (error == "${3003}") {
            toast(this, getString(R.string.user_not_existent), "hint")
        } else {
            // Matches the error text against the localized unsupported-add-way string and shows a
            // dialog instead of a toast.
            if (Utils.getApp().getString(R.string.error_add_way_unsupported) == error) {
                showMaterialDialog()
            } else {
                LogUtils.e("error:${error}")
                // A null or empty error is only logged, without a toast.
                if (!TextUtils.isEmpty(error)) {
                    toast(this, error!!, "hint")
                }
            }
        }

    }

    private fun showMaterialDialog() {
        val build = MaterialDialog(this).apply {
            message(R.string.error_add_way_unsupported)
            positiveButton(R.string.str_ok)
        }
        build.show()
    }

    /**
     * A height of 0 means the keyboard is hidden, so the scroll view is reset to its resting
     * position.
     */
    override fun onSoftInputChanged(height: Int) {

        if (height != 0) {
            if (et_remark.isFocused) {
                var statusBarHeightOnNavEnabled = 0
                if (BarUtils.isNavBarVisible(this)) {
                    statusBarHeightOnNavEnabled = BarUtils.getStatusBarHeight()
                }
                // Computes the offset that puts sc_view's bottom just above the keyboard, 20dp and
                // the send button's height. For example, with a 2000px screen, an 800px keyboard,
                // 60px for 20dp, a 120px button and a 60px status bar, the target bottom is 960. A
                // bottom of 1500 then gives -540, which moves the view up by 540px.
                val bottomOffsetForKeyBoard = -(sc_view.bottom - (ScreenUtils.getScreenHeight() - height - getDp(20) - bt_send.height - statusBarHeightOnNavEnabled))

                translateAnimation(bottomOffsetForKeyBoard.toFloat())
            } else {
                // With the keyboard showing for the note field, the view stays unshifted.
                translateAnimation(0F)
            }

        } else {
            translateAnimation(0F)
        }
    }


    private fun translateAnimation(bottomOffset: Float) {
        sc_view.animate().translationY(bottomOffset).setDuration(200).start()
    }

    override fun onDestroy() {
        try {

            // The listener is removed before super.onDestroy, and any failure here is only logged.
            KeyboardUtils.unregisterSoftInputChangedListener(window)
        } catch (e: Exception) {
            LogUtils.e("RequestAddFriendActivity", e.message)
        }
        super.onDestroy()
    }

    companion object {

        /**
         * Without a group id, "group_id" is absent and the note carries no team name.
         */
        fun startActivity(context: Context, model: ContactUserModel?, requestType: String) {
            val intent = Intent(context, RequestAddFriendActivity::class.java)
            intent.putExtra("page_data", requestType)
            intent.putExtra("app_data", model)
            context.startActivity(intent)
        }

        fun startActivity(context: Context, model: ContactUserModel?,groupId:String?, requestType: String) {
            val intent = Intent(context, RequestAddFriendActivity::class.java)
            intent.putExtra("page_data", requestType)
            intent.putExtra("app_data", model)
            intent.putExtra("group_id", groupId)
            context.startActivity(intent)
        }
        /**
         * This is the only launcher whose caller receives the RESULT_OK set in showMessage.
         */
        fun startActivityForResult(activity : Activity, model: ContactUserModel?,groupId:String?, requestType: String,requestCode:Int) {
            val intent = Intent(activity, RequestAddFriendActivity::class.java)
            intent.putExtra("page_data", requestType)
            intent.putExtra("app_data", model)
            intent.putExtra("group_id", groupId)
            activity.startActivityForResult(intent,requestCode)
        }


        /**
         * Stores the scan result under "data", which updateUI reads only for type "13" when no
         * "app_data" model is present.
         */
        fun startActivity(context: Context, model: ScanContactResultModel?, requestType: String) {
            val intent = Intent(context, RequestAddFriendActivity::class.java)
            intent.putExtra("page_data", requestType)
            intent.putExtra("data", model)
            context.startActivity(intent)
        }
    }

    override fun getLayoutId(): Int = R.layout.activity_request_add_friend

    /**
     * The remaining contract callbacks are left empty because this screen only sends requests.
     */
    override fun handleFriendList(friendList: FriendListModel) {

    }

    override fun deleteFriendSuccess() {

    }

    override fun replyFriendSuccess() {

    }

    override fun handleFriendInfo(model: FriendsModel) {

    }

    override fun handleSearchResult(searchResults: List<SearchUserResultModel>) {

    }

    override fun handleRequestList(requestList: FriendsRequestWrapModel) {

    }
}

package com.obrino.fennelin.discover.activity.profile

import android.app.Activity
import android.content.Intent
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import androidx.core.content.ContextCompat
import com.afollestad.materialdialogs.MaterialDialog
import com.fennelin.sdk.utils.JsonUtil
import com.fennelin.sdk.utils.KVCacheManager
import com.fennelin.sdk.widget.dialog.DialogTools
import com.netease.nim.uikit.loop.EventHelper
import com.obrino.fennelin.App
import com.obrino.fennelin.R
import com.obrino.fennelin.database.updateContact
import com.obrino.fennelin.database.model.FriendRequestResultModel
import com.obrino.fennelin.database.utils.bindToLifecycle
import com.obrino.fennelin.discover.activity.SetAliasActivity
import com.obrino.fennelin.ext.gone
import com.obrino.fennelin.ext.visible
import com.obrino.fennelin.netmodule.model.contact.RequestMessageModel
import com.obrino.fennelin.netmodule.model.contact.SendFriendRequestModel
import com.obrino.fennelin.ui.activity.profile.PersonalDetailActivity
import com.obrino.fennelin.utils.colorSpan
import com.obrino.fennelin.utils.format2String
import com.obrino.fennelin.utils.toDateMills
import com.obrino.fennelin.utils.toast
import com.obrino.fennelin.widget.dialog.FriendRequestReplayDialogFragment
import io.reactivex.functions.Consumer
import io.reactivex.functions.Function
import kotlinx.android.synthetic.main.item_msg_text.view.*
import org.greenrobot.eventbus.EventBus
import rx_activity_result2.Result
import rx_activity_result2.RxActivityResult
import java.util.Date
import java.util.concurrent.TimeUnit
import kotlin.ranges.IntRange

class NewFriendDetailActivity {

    private var mDialog: FriendRequestReplayDialogFragment? = null

    private var replyContent = ""

    private var showMore: Boolean = false

    private fun bindFunctionBtn() {
        // These listeners are cleared on each call so that a rebinding never keeps a handler from
        // the earlier mode.
        btn_chat.setOnClickListener(null)
        btn_delete.setOnClickListener(null)
        btn_add.setOnClickListener(null)

        // On your own profile, every action button is hidden and no listener is attached.
        if (App.instance.user().id == data.user.id) {
            btn_delete.gone()
            btn_chat.gone()
            btn_add.gone()
            return
        }

        btn_delete.visible()

        if (funcTypeAddFriend) {
            btn_chat.gone()
            btn_add.visible()

            btn_add.setOnClickListener {
                mPresenter.addFriend(targetId, "")
            }
        } else {
            btn_chat.visible()
            btn_add.gone()
            // Delete stays hidden in chat mode even though its listener is still set below.
            btn_delete.gone()

            btn_chat.setOnClickListener {
                RECChat(this, data.user.id)
            }

        }

        btn_delete.setOnClickListener(DeleteClickListener())
    }

    private inner class RequestModelHandler : (FriendRequestResultModel?) -> Unit {

        override fun invoke(model: FriendRequestResultModel?) {
            if (model != null) {
                requestData = model
                request_layout.visible()
                // Today's date is formatted and parsed back, so currentDate is local midnight
                // today. The window is 2 days = 172,800,000 ms before that midnight, not before
                // the current time.
                val currentDate = Date().format2String("yyyy-MM-dd").toDateMills("yyyy-MM-dd")
                // The source row shows only for requests sent by the other user that are not yet
                // approved and fall inside that window.
                if (mineId != requestData.apply.fromUserId && requestData.apply.status != "approved" &&
                        currentDate - requestData.apply.applyTime < TimeUnit.DAYS.toMillis(1) * 2) {
                    request_source.visible()
                    val sourceType = requestData.apply.source.toString()
                    val fromText = SendFriendRequestModel.getRequestTextFromType(sourceType, requestData.apply.sourceGroupName)
                    // Source type "6" is shown as its own text, without the "From " prefix.
                    request_source_from.text = if ("6" != sourceType) "From $fromText" else fromText

                    // Inside this window the buttons switch to chat mode, unless the profile is
                    // the logged-in user's own.
                    if (data.user.id != KVCacheManager.getLoginResult().id) {
                        funcTypeAddFriend = false
                        // bindFunctionBtn can run more than once, which is why it clears the old
                        // listeners first.
                        bindFunctionBtn()
                    }
                }

                // With no message history, the function returns early, so reply_tv never gets a
                // click listener.
                if (TextUtils.isEmpty(requestData.apply.msg)) return

                val messages = JsonUtil.getListFromJson(requestData.apply.msg
                        ?: "", RequestMessageModel::class.java)?.reversed()
                for (subModel in messages.orEmpty()) {
                    val view = LayoutInflater.from(App.instance).inflate(R.layout.item_msg_text, null)
                    if (subModel.from_user_id != mineId) {
                        // The colored range is the nickname length + 2 for ": ". For example,
                        // "Ann" gives 0..5.
                        view.tv.colorSpan(requestData.user.nickname + ": " + subModel.content,
                                IntRange(0, requestData.user.nickname.length + 2),
                                ContextCompat.getColor(App.instance, R.color.comment_text_color))
                    } else {
                        // Here the offset is 8: six for "Reply " and two for ": ". For "Ann" this
                        // gives 0..11.
                        view.tv.colorSpan("Reply " + requestData.user.nickname + ": " + subModel.content,
                                IntRange(0, requestData.user.nickname.length + 8),
                                ContextCompat.getColor(App.instance, R.color.comment_text_color))
                    }
                    ll_container.addView(view)
                }

                reply_tv.setOnClickListener(ReplyClickListener())
            }
        }

        private inner class ReplyClickListener : View.OnClickListener {

            override fun onClick(p0: View?) {
                // Each click builds a new dialog and replaces the mDialog reference.
                mDialog = FriendRequestReplayDialogFragment.newInstance("@${requestData.user.nickname}")
                mDialog?.let { DialogTools.showDialogAllowingStateLoss(supportFragmentManager, "tag", it) }
                mDialog?.onSendMessageListener = object : FriendRequestReplayDialogFragment.OnSendMessageListener {
                    override fun onSendMessage(msg: String) {
                        replyContent = msg
                        // An empty reply shows a hint and sends nothing.
                        if (TextUtils.isEmpty(replyContent)) {
                            this@NewFriendDetailActivity.toast("Reply cannot be empty", "hint")
                            return
                        }
                        mPresenter.replyFriendRequest(requestData.apply.id, msg)
                    }
                }
            }
        }
    }

    private inner class BioRunnable : Runnable {

        override fun run() {
            // 判断是否显示“查看更多”
            if (bio_tv.shouldShowViewMore()) {
                more_tv.visible()
                more_tv.setOnClickListener(MoreClickListener())
            } else {
                more_tv.gone()
            }
        }

        private inner class MoreClickListener : View.OnClickListener {

            override fun onClick(p0: View?) {
                if (!showMore) {
                    more_tv.text = "Less"
                    bio_tv.maxLines = Int.MAX_VALUE // 显示全部
                } else {
                    more_tv.text = "View More"
                    // When collapsed, the bio is limited to 8 lines. The flag below flips after
                    // the text is updated.
                    bio_tv.maxLines = 8 // 显示 8 行
                }
                showMore = !showMore
            }
        }
    }

    private inner class DeleteClickListener : View.OnClickListener {
        override fun onClick(p0: View?) {
            this@NewFriendDetailActivity.let {
                val err = MaterialDialog(this@NewFriendDetailActivity)
                err.message(text = "This person will no longer be able to contact you or see your circle.")
                err.positiveButton(R.string.delete, click = DeleteConfirmCallback())
                err.negativeButton(R.string.app_cancel)
                err.show()
            }
        }

        private inner class DeleteConfirmCallback : (MaterialDialog) -> Unit {
            override fun invoke(dialog: MaterialDialog) {
                // The dialog closes before the delete request goes out.
                dialog.dismiss()
                mPresenter.deleteFriend(targetId)
            }

        }
    }

    private inner class AliasClickListener : View.OnClickListener {
        override fun onClick(p0: View?) {

            val str = tv_alias_display.text.toString()
            val intent = Intent(tv_alias_display.context, SetAliasActivity::class.java)
            intent.putExtra("app_data", str)
            intent.putExtra("page_data", targetId)
            this@NewFriendDetailActivity.let {
                RxActivityResult.on(it)
                        .startIntent(intent)
                        .map(AliasResultMapper())
                        .`as`(it.bindToLifecycle<Any>())
                        .subscribe(AliasResultConsumer())
            }
        }

        private inner class AliasResultMapper : Function<rx_activity_result2.Result<NewFriendDetailActivity>, Intent> {
            override fun apply(result: rx_activity_result2.Result<NewFriendDetailActivity>): Intent {
                return result.data()
            }
        }

        private inner class AliasResultConsumer : Consumer<Intent?> {
            override fun accept(intent: Intent?) {
                // A cancelled or empty result leaves the alias untouched.
                if (intent == null)
                    return


                val nickEdit = intent.getStringExtra("result_data")
                // A missing extra clears the remark to an empty string instead of leaving it null.
                data.friend?.remarks = nickEdit ?: ""

                // The display reads indexField after the remark changes, not the raw input.
                tv_alias_display.text = data.indexField
                this@NewFriendDetailActivity.updateContact(data)
                // The updated contact is saved locally, then broadcast to subscribers.
                EventBus.getDefault().post(data)
            }

        }
    }


    private inner class SelfAccountClickListener : View.OnClickListener {
        override fun onClick(p0: View?) {
            this@NewFriendDetailActivity.let {
                RxActivityResult.on(it)
                        .startIntent(Intent(it, PersonalDetailActivity::class.java))
                        .`as`(it.bindToLifecycle<Any>())
                        .subscribe(SelfAccountResultConsumer())
            }


        }

        private inner class SelfAccountResultConsumer : Consumer<Result<NewFriendDetailActivity>> {
            override fun accept(result: Result<NewFriendDetailActivity>?) {
                // Only RESULT_OK triggers a reload. A null result is skipped as well.
                if (result?.resultCode() != Activity.RESULT_OK) {
                    return
                }

                mPresenter.fetchDataFromLocalDB(targetId)
                EventBus.getDefault().post(EventHelper.create(515))
            }

        }
    }

}

/*
 * Shows a list of recommended users, with a header item of search, scan and share actions, and
 * sends row taps back to the screen that owns the list. Each RecommendationModel's itemType picks
 * the holder and layout. User rows fill name, id, avatar, gender icon and friend-state label, then
 * pass delete and add taps to onItemClickCallback as an action constant plus position. The adapter
 * is also the view for mPresenter, so contact and link results come back through its override
 * methods. The share link is stored in loopLinkAddress and read by the share buttons; mContext
 * must be a LifecycleOwner, and the search and scan actions also use it as an Activity.
 */
package com.obrino.fennelin.discover.adapter

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.text.TextUtils
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.RelativeLayout

import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat
import androidx.lifecycle.LifecycleOwner

import com.afollestad.materialdialogs.MaterialDialog
import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.PermissionUtils
import com.blankj.utilcode.util.Utils
import com.github.ybq.android.spinkit.style.Circle
import com.jakewharton.rxbinding3.view.clicks
import com.fennelin.sdk.utils.KVCacheManager
import com.netease.nim.uikit.api.NimUIKit
import com.netease.nim.uikit.business.recent.holder.AddPhoneContactError
import com.netease.nim.uikit.business.recent.holder.IAddPhoneContactPresenter
import com.netease.nim.uikit.business.recent.holder.IAddPhoneContactView
import com.netease.nim.uikit.business.recent.holder.NewAddPhoneContactPresenter
import com.netease.nim.uikit.business.session.helper.TrackHelper
import com.netease.nim.uikit.common.util.CheckPackageState
import com.netease.nim.uikit.loop.ChatEventModel
import com.obrino.fennelin.App
import com.obrino.fennelin.R
import com.obrino.fennelin.database.model.ContactUserModel
import com.obrino.fennelin.database.model.contact.RecommendationModel
import com.obrino.fennelin.database.utils.bindToLifecycle
import com.obrino.fennelin.discover.activity.AddContactSearchActivity
import com.obrino.fennelin.discover.activity.RequestAddFriendActivity
import com.obrino.fennelin.discover.activity.profile.NewFriendDetailActivity
import com.obrino.fennelin.netmodule.model.contact.PhoneContactModel
import com.obrino.fennelin.ui.activity.ScanActivity
import com.obrino.fennelin.ui.adapter.BaseRecyclerAdapter
import com.obrino.fennelin.ui.adapter.DataRecyclerViewHolder
import com.obrino.fennelin.utils.loadUserAvatar
import com.obrino.fennelin.utils.toast
import com.obrino.fennelin.widget.text.DiscoverCountdownTextView

import java.util.concurrent.TimeUnit

import kotlinx.android.synthetic.main.activity_new_add_friends.view.iv_bg
import kotlinx.android.synthetic.main.item_new_discover_people.view.*

import fennelin.api.track.v1.InstantEvent
import fennelin.api.track.v1.Report

import org.greenrobot.eventbus.EventBus

/**
 * onItemClickCallback gets (action, position), where action is ACTION_TYPE_DELETE or
 * ACTION_TYPE_ADD. Every click subscription casts mContext or the item context to LifecycleOwner,
 * so a context without a lifecycle fails at the first bind.
 */
class RecommendUserAdapter(
    val mContext: Context,
    dataList: MutableList<RecommendationModel>,
    private val onItemClickCallback: (Int, Int) -> Unit,
) :
    BaseRecyclerAdapter<DataRecyclerViewHolder<RecommendationModel>, RecommendationModel>(dataList),
    IAddPhoneContactView {

    /**
     * These values are the first argument passed to onItemClickCallback.
     */
    companion object {
        const val ACTION_TYPE_DELETE = 0
        const val ACTION_TYPE_ADD = 1
    }

    /**
     * Stays null until takeLoopLink parses a combined string with exactly two parts; the share
     * actions read it through linkOrLookUp.
     */
    var loopLinkAddress: String? = null

    /**
     * The view type is the model's own itemType, so the data must use the same values that
     * onRealCreateViewHolder switches on.
     */
    override fun getRealItemViewType(position: Int): Int {
        return getItem(position).itemType
    }

    override fun onRealCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): DataRecyclerViewHolder<RecommendationModel> {
        // Type 0 is a user row and type 3 is the header. Type 4 and any other value both use
        // RecommendUserEmptyVH, each with its own layout.
        return when (viewType) {
            0 -> {
                RecommendationVH(
                    parent = parent,
                    layoutId = R.layout.item_new_discover_people
                )
            }
            3 -> {
                AddFriendTopItemVH(
                    parent = parent,
                    layoutId = R.layout.activity_new_add_friends
                )
            }
            4 -> {
                RecommendUserEmptyVH(
                    parent = parent,
                    layoutId = R.layout.activity_new_add_post_friends
                )
            }
            else -> {
                RecommendUserEmptyVH(
                    parent = parent,
                    layoutId = R.layout.item_empty_discover_layout
                )
            }
        }
    }

    /**
     * Dispatches on holder class. User rows also get itemCount so they can pick a rounded
     * background, the header gets its position, and other holders get only the model.
     */
    override fun onRealBindViewHolder(
        holder: DataRecyclerViewHolder<RecommendationModel>,
        position: Int
    ) {
        if (holder is RecommendationVH) {
            // The lambda's position parameter shadows the outer one, so the callback receives the
            // position that showViewContent captured at bind time.
            holder.showViewContent(getItem(position), position, itemCount) { action, position ->
                onItemClickCallback(action, position)
            }
        } else if (holder is AddFriendTopItemVH) {
            holder.showViewContent(getItem(position), position)
        } else {
            holder.showViewContent(getItem(position))
        }
    }

    /**
     * Loaded contacts are not stored or added to the list here; the callback only writes a log
     * line.
     */
    override fun onFetchContactsSuccess(items: List<PhoneContactModel>, isLocalCache: Boolean) {
        LogUtils.e("laile")
    }

    override fun onFetchContactsFailure(error: AddPhoneContactError) {
        LogUtils.e("RecommendUserAdapter", error.message)
    }

    /**
     * Built with this adapter as its view, so presenter results arrive through the
     * IAddPhoneContactView overrides. As a property it is set at construction, before any bind can
     * call it.
     */
    private val mPresenter: IAddPhoneContactPresenter =
        NewAddPhoneContactPresenter(this)

    inner class RecommendationVH(
        parent: ViewGroup,
        layoutId: Int
    ) : DataRecyclerViewHolder<RecommendationModel>(parent, layoutId) {

        // Created on first use and kept per holder, so rebinding a recycled holder reuses the same
        // spinner.
        private val circleDrawable: Circle by lazy { setupCircleDrawable() }

        private fun setupCircleDrawable(): Circle {
            return Circle().apply {
                // The spinner is drawn at 55 by 55 pixels in the add color.
                setBounds(0, 0, 55, 55)
                setColor(ContextCompat.getColor(Utils.getApp(), R.color.request_normal_color))
            }
        }

        // A null model changes nothing, so the holder keeps whatever a previous bind showed.
        fun showViewContent(
            t: RecommendationModel?,
            position: Int,
            totalCount: Int,
            clickAction: (Int, Int) -> Unit
        ) {
            t?.let {
                // A null or empty nickname is shown as "Unname".
                var userName = it.user.nickname
                if (userName.isNullOrEmpty()) {
                    userName = "Unname"
                }
                itemView.tv_name.text = userName
                itemView.tv_loop_id.text = it.user.userId
                // An empty profilePic shows the default avatar; otherwise loadUserAvatar loads the
                // URL into the view.
                if (TextUtils.isEmpty(it.user.profilePic)) {
                    itemView.iv_avatar.setImageResource(R.drawable.chat_icon_default_avatar_changed)
                } else {
                    if (TextUtils.isEmpty(it.user.profilePic)) {
                        itemView.iv_avatar.setImageResource(R.drawable.chat_icon_default_avatar_changed)
                    } else {
                        loadUserAvatar(context, itemView.iv_avatar, it.user.profilePic)
                    }
                }
                setBackground(totalCount, position)
                setGender(it)
                setFriendStatus(it)
                // Contact membership takes priority over the friend count. The count is capped for
                // display: 45 gives "30+ Friends on FenneLin" and 12 gives "12 Friends on
                // FenneLin". Zero clears the text so a recycled holder does not keep the old line.
                if (it.if_contact) {
                    itemView.tv_intro.text = "IN YOUR CONTACT"
                } else if (it.friend_count != 0) {
                    val count = if (it.friend_count > 30) "30+" else it.friend_count.toString()
                    itemView.tv_intro.text = count + " Friends on FenneLin"
                } else {
                    itemView.tv_intro.text = ""

                }

                // Listeners are set again on every bind so they capture this row's id and
                // position.
                addClickEvent(it.user.id, it.if_contact, clickAction, position)
                addLongClickEvent(it)
            }
        }

        // The check compares the visible label with the literals "SENT" and "ADDED", so it only
        // holds while R.string.str_sent and str_added display exactly that text. Any other label
        // opens the friend request screen with this user's data.
        private fun addLongClickEvent(model: RecommendationModel) {
            itemView.tv_status.setOnLongClickListener {
                val status = itemView.mTvRegisterState.text.toString()
                if (status != "SENT" && status != "ADDED") {
                    RequestAddFriendActivity.startActivity(
                        context,
                        ContactUserModel(
                            model.user.id,
                            model.user.userId,
                            model.user.nickname,
                            null,
                            model.user.profilePic,
                            null,
                            null,
                            false,
                            null,
                            "","","",""
                        ), "10"
                    )
                }


                // Returning true consumes the long press, so no click follows it.
                true
            }
        }


        private fun setFriendStatus(model: RecommendationModel) {
            // Each known status sets the label, its color and the icon. An unknown status changes
            // none of them, leaving a recycled holder's previous state.
            when (model.status) {
                "non_friend" -> {
                    itemView.mTvRegisterState.text = Utils.getApp().getString(R.string.str_add)
                    itemView.mTvRegisterState.setTextColor(
                        ContextCompat.getColor(
                            Utils.getApp(),
                            R.color.request_normal_color
                        )
                    )
                    itemView.mIvRegisterState.setImageResource(R.drawable.icon_friend_request_add)
                }

                "request_sent" -> {
                    itemView.mTvRegisterState.text = Utils.getApp().getString(R.string.str_sent)
                    itemView.mTvRegisterState.setTextColor(
                        ContextCompat.getColor(
                            Utils.getApp(),
                            R.color.request_sent_color
                        )
                    )
                    itemView.mIvRegisterState.setImageResource(R.drawable.icon_friend_request_sent)
                    // The sent and added states stop the spinner that "request_sending" may have
                    // started.
                    circleDrawable.stop()
                }

                "added" -> {
                    itemView.mTvRegisterState.text = Utils.getApp().getString(R.string.str_added)
                    itemView.mTvRegisterState.setTextColor(
                        ContextCompat.getColor(
                            Utils.getApp(),
                            R.color.request_sent_color
                        )
                    )
                    itemView.mIvRegisterState.setImageResource(R.drawable.icon_friend_request_sent)
                    circleDrawable.stop()
                }

                "request_sending" -> {
                    // While sending, the label still reads Add, and the icon is replaced by the
                    // animated circle.
                    itemView.mTvRegisterState.text = Utils.getApp().getString(R.string.str_add)
                    itemView.mTvRegisterState.setTextColor(
                        ContextCompat.getColor(
                            Utils.getApp(),
                            R.color.request_normal_color
                        )
                    )
                    itemView.mIvRegisterState.setImageDrawable(circleDrawable)
                    circleDrawable.start()
                }
            }
        }


        // Each stream keeps only the first click in any 500 ms window and is disposed with the
        // lifecycle of mContext.
        private fun addClickEvent(
            targetId: String,
            ifInContact: Boolean,
            clickAction: (Int, Int) -> Unit,
            position: Int
        ) {
            // Delete taps report ACTION_TYPE_DELETE with the bind position; stream errors are only
            // logged.
            itemView.iv_delete.clicks().throttleFirst(500, TimeUnit.MILLISECONDS)
                .`as`((this@RecommendUserAdapter.mContext as LifecycleOwner).bindToLifecycle()).subscribe({
                    clickAction(ACTION_TYPE_DELETE, position)
                }, { e -> LogUtils.e("删除好友推荐失败==>${e.message}") })

            itemView.tv_status.clicks().throttleFirst(500, TimeUnit.MILLISECONDS)
                .`as`((this@RecommendUserAdapter.mContext as LifecycleOwner).bindToLifecycle()).subscribe {
                    // ADDED opens the friend profile and SENT does nothing. Any other label
                    // reports ACTION_TYPE_ADD, including "request_sending", whose label is also
                    // Add.
                    val status = itemView.mTvRegisterState.text.toString()
                    if (status == "ADDED") {
                        NewFriendDetailActivity.start(context,targetId,false,"10")
                    } else if (status != "SENT") {
                        clickAction(ACTION_TYPE_ADD, position)
                    }

                }
            // A tap anywhere on the row opens the profile, with source "10" for contacts and "9"
            // otherwise.
            itemView.clicks().throttleFirst(500, TimeUnit.MILLISECONDS)
                .`as`((mContext as LifecycleOwner).bindToLifecycle()).subscribe {
                    val source = if(ifInContact) "10" else "9"
                    NewFriendDetailActivity.start(mContext, targetId, false,source)
                }
        }

        private fun setGender(model: RecommendationModel) {
            // translateGender returns -1 to clear the end icon, 0 for the female icon and 1 for
            // the male icon. Any other value keeps the icon from the previous bind.
            when (model.user.translateGender()) {
                -1 -> {
                    itemView.tv_name.setCompoundDrawablesWithIntrinsicBounds(
                        null,
                        null,
                        null,
                        null
                    )
                }
                0 -> {
                    itemView.tv_name.setCompoundDrawablesWithIntrinsicBounds(
                        null,
                        null,
                        itemView.context.getDrawable(R.drawable.icon_user_female),
                        null
                    )
                }
                1 -> {
                    itemView.tv_name.setCompoundDrawablesWithIntrinsicBounds(
                        null,
                        null,
                        itemView.context.getDrawable(R.drawable.icon_user_male),
                        null
                    )
                }
            }
        }

        // The single-item case is checked first so a lone row does not get the top shape. With 5
        // items, position 0 is top, 4 is bottom and 1 to 3 are middle.
        private fun setBackground(totalCount: Int, position: Int) {
            when {
                totalCount == 1 -> {
                    itemView.root_view.setBackgroundResource(R.drawable.bg_item_contact_single_select)
                }
                position == 0 -> {
                    itemView.root_view.setBackgroundResource(R.drawable.bg_item_contact_top_select)
                }
                position == totalCount - 1 -> {
                    itemView.root_view.setBackgroundResource(R.drawable.bg_item_contact_bottom_select)
                }
                else -> {
                    itemView.root_view.setBackgroundResource(R.drawable.bg_item_contact_middle_select)
                }
            }
        }


    }

    /**
     * Header item with the refresh countdown, search box, scan button and share buttons.
     */
    inner class AddFriendTopItemVH(
        parent: ViewGroup,
        layoutId: Int
    ) : DataRecyclerViewHolder<RecommendationModel>(parent, layoutId) {

        /**
         * Each bind restarts the countdown from the refresh time stored for the current user. It
         * also sets the listeners again, asks the presenter for contacts and resolves the share
         * link.
         */
        override fun showViewContent(t: RecommendationModel?, position: Int) {
            t?.let {
                val refreshTime = KVCacheManager.decodeLong(
                    "key_discover_refresh_${NimUIKit.userId}"
                )
                itemView.findViewById<DiscoverCountdownTextView>(R.id.tv_countdown)
                    .startCountDown(refreshTime)
                // Full width, with adjustViewBounds letting the height follow the image's aspect
                // ratio.
                itemView.iv_bg.apply {
                    val params = layoutParams
                    params.width = ViewGroup.LayoutParams.MATCH_PARENT
                    params.height = ViewGroup.LayoutParams.WRAP_CONTENT
                    layoutParams = params
                    adjustViewBounds = true
                }
                addClickEvent()
                mPresenter.fetchContacts(mContext)
                parseAddresses()
            }
        }


        private fun addClickEvent() {
            // The search box's screen position is passed as "x" and "y" extras. The transition is
            // disabled, which needs the context to be an Activity.
            itemView.findViewById<AppCompatTextView>(R.id.et_search).clicks()
                .`as`((context as LifecycleOwner).bindToLifecycle())
                .subscribe {
                    val intent = Intent(context, AddContactSearchActivity::class.java)
                    val location = IntArray(2)
                    itemView.findViewById<AppCompatTextView>(R.id.et_search)
                        .getLocationOnScreen(location)

                    intent.putExtra("x", location[0])
                    intent.putExtra("y", location[1])
                    context.startActivity(intent)
                    (context as Activity).overridePendingTransition(0, 0)

                }

            itemView.findViewById<FrameLayout>(R.id.fl_scan_code).clicks()
                .`as`((context as LifecycleOwner).bindToLifecycle()).subscribe {
                    // Scanning is refused with a toast while a call is active; otherwise the
                    // camera permission flow runs.
                    if (App.instance.getIsCalling()) {
                        val hint = itemView.context.getString(R.string.In_the_call)
                        toast(hint, "hint")
                    } else {
                        requestPermission()
                    }
                }

            itemView.findViewById<RelativeLayout>(R.id.ll_copy_link_app).clicks()
                .`as`((context as LifecycleOwner).bindToLifecycle()).subscribe {
                    setTrackInfo("share_copyLink_click", "Addfriend")
                    // The shared text is the share string, a newline, then the link. While
                    // loopLinkAddress is still null, nothing is copied (see linkOrLookUp).
                    val link = linkOrLookUp() ?: return@subscribe
                    val content = StringBuilder(mContext.getString(R.string.share_content_new)).append(
                        "\n"
                    ).append(link).toString()
                    EventBus.getDefault().post(ChatEventModel("copy_personal_link", content))
                }

            // "smsto:" with no number opens a messaging app, with only the body filled in.
            itemView.findViewById<RelativeLayout>(R.id.ll_message_app).clicks()
                .`as`((context as LifecycleOwner).bindToLifecycle()).subscribe {
                    setTrackInfo("share_message_click", "Addfriend")
                    val link = linkOrLookUp() ?: return@subscribe
                    val message = StringBuilder(mContext.getString(R.string.share_content_new)).append(
                        "\n"
                    ).append(link).toString()
                    val uri: Uri =
                        Uri.parse("smsto:")
                    val intent = Intent(Intent.ACTION_SENDTO, uri)
                    intent.putExtra("sms_body", message)
                    mContext.startActivity(intent)
                }

            // The tap is tracked either way, but sharing only happens when the named package is
            // installed; otherwise nothing else occurs.
            itemView.findViewById<RelativeLayout>(R.id.ll_whatsapp).clicks()
                .`as`((context as LifecycleOwner).bindToLifecycle()).subscribe {
                    setTrackInfo("share_whatsapp_click", "Addfriend")
                    if (CheckPackageState.isAvilible(mContext, "com.whatsapp")) {
                        val link = linkOrLookUp() ?: return@subscribe
                        val message = StringBuilder(mContext.getString(R.string.share_content_new)).append(
                            "\n"
                        ).append(link)
                        val intent = Intent()
                        intent.action = Intent.ACTION_SEND
                        intent.putExtra(Intent.EXTRA_TEXT, message.toString())
                        intent.type = "text/plain"
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                        intent.setPackage("com.whatsapp")
                        mContext.startActivity(intent)
                    }
                }

            // Other apps are reached through the system chooser in handleShare.
            itemView.findViewById<LinearLayout>(R.id.ll_share_more).clicks()
                .`as`((context as LifecycleOwner).bindToLifecycle()).subscribe {
                    setTrackInfo("share_otherapps_click", "Addfriend")
                    handleShare()
                }

        }

        /**
         * Builds an InstantEvent with the given name, the current time and a "source" meta value.
         * It wraps the event in a Report and hands it to TrackHelper.saveLoginList.
         */
        private fun setTrackInfo(name: String,value:String) {
            val event = InstantEvent.newBuilder().apply {
                eventName = name
                eventTime = System.currentTimeMillis()
                putMeta("source", value)
            }.build()
            val report = Report.newBuilder().apply {
                instantEvent = event
            }.build()
            TrackHelper.saveLoginList(report)
        }

        /**
         * The subject carries only the share string, while the text adds a newline and the link.
         * The chooser lets the user pick the target app.
         */
        private fun handleShare() {
            val link = linkOrLookUp() ?: return
            val sendIntent: Intent = Intent().apply {
                action = Intent.ACTION_SEND
                type = "text/plain"
                flags = Intent.FLAG_ACTIVITY_NEW_DOCUMENT
            }
            val shareTitle = "Share link!"
            val content = StringBuilder(mContext.getString(R.string.share_content_new))
                .append("\n")
                .append(link).toString()
            sendIntent.putExtra(Intent.EXTRA_SUBJECT, mContext.getString(R.string.share_content_new))
            sendIntent.putExtra(Intent.EXTRA_TEXT, content)
            val shareIntent = Intent.createChooser(sendIntent, shareTitle)

            mContext.startActivity(shareIntent)
        }

        /**
         * Granting opens ScanActivity. If the permission is denied forever, a dialog offers the
         * app settings screen; a plain denial shows nothing.
         */
        private fun requestPermission() {
            PermissionUtils.permission("CAMERA")
                .callback(object : PermissionUtils.FullCallback {
                    override fun onGranted(permissionsGranted: MutableList<String>) {
                        context.startActivity(
                            Intent(
                                context, ScanActivity::class.java
                            )
                        )
                    }

                    override fun onDenied(
                        permissionsDeniedForever: MutableList<String>,
                        permissionsDenied: MutableList<String>
                    ) {

                        if (permissionsDeniedForever.isNotEmpty()) {
                            MaterialDialog(context).show {
                                message(R.string.str_camera_permission)
                                positiveButton(text = "Setting") {
                                    it.dismiss()
                                    PermissionUtils.launchAppDetailsSettings()
                                }
                                negativeButton(text = "Cancel")
                            }
                        }
                    }

                }).request()
        }

    }

    // The share link, or null while it is unknown; then it is looked up again and the tap does
    // nothing.
    private fun linkOrLookUp(): String? {
        val link = loopLinkAddress
        if (link == null) parseAddresses()
        return link
    }

    /**
     * A cached "key_link_address" value is parsed at once, while an empty cache asks the
     * presenter, whose answer arrives later in getQrCodeAndLoopLinkOK. In both cases
     * loopLinkAddress is set for the next tap, not the one already running.
     */
    private fun parseAddresses() {
        val linkCombine = KVCacheManager.decodeString("key_link_address")
        if (TextUtils.isEmpty(linkCombine)) {
            mPresenter.getQrCodeAndLoopLink(mContext)
        } else {
            takeLoopLink(linkCombine.orEmpty())
        }
    }

    /**
     * 获取二维码和分享链接后回调此函数
     */
    override fun getQrCodeAndLoopLinkOK(linkCombine: String) {
        // The link arrives in the cached "url,,url" form.
        takeLoopLink(linkCombine)
    }

    /**
     * Splits the "url,,url" form on ",," and keeps the second part only when there are exactly two
     * parts, so "a,,b" sets loopLinkAddress to "b"; any other count leaves loopLinkAddress as it was.
     */
    private fun takeLoopLink(linkCombine: String) {
        // An empty string splits into one part, so it leaves the link unchanged.
        val addresses = linkCombine.split(",,")
        if (addresses.size == 2) {
            loopLinkAddress = addresses[1]
        }
    }
    override fun onSendFriendRequestSuccess(phoneContactModel: PhoneContactModel) {
        TODO("Not yet implemented")
    }

    override fun onSendFriendRequestFailure(error: AddPhoneContactError.MessageError) {
        TODO("Not yet implemented")
    }

}

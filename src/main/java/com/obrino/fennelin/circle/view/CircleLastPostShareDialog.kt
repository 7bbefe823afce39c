/*
 * Shows a bottom dialog previewing the user's last published circle post above a list of recent
 * chat contacts, and sends that post as a custom message to whichever contact's Share button is
 * tapped. showDialog reads the post from CircleCache, and init then builds the list adapter, fills
 * the preview, queries recent contacts and fetches the campus setting, in that order. Two pieces
 * of state link these steps: sharedList holds the contact ids already shared to, which keeps rows
 * showing "Shared" when they are rebound, and circleSchoolConfigShow decides whether share puts
 * the school name into the message. Dismissing the dialog clears the cached post.
 */
package com.obrino.fennelin.circle.view

import android.animation.Animator
import android.content.Context
import android.content.DialogInterface
import android.graphics.Color
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.blankj.utilcode.util.LogUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.fennelin.sdk.view.RCImageView
import com.fennelin.sdk.widget.dialog.BaseDialogFragment
import com.netease.nim.uikit.api.NimUIKit
import com.netease.nim.uikit.business.recent.ChatUtils
import com.netease.nim.uikit.business.session.attachment.CirclePostShareAttachment
import com.netease.nim.uikit.business.session.emoji.MoonUtil
import com.netease.nim.uikit.business.team.helper.TeamHelper
import com.netease.nim.uikit.common.ui.imageview.HeadImageView
import com.netease.nim.uikit.group.GroupHeaderHelper
import com.netease.nim.uikit.impl.cache.NimUserInfoCache
import com.netease.nim.uikit.loop.CommonUtils
import com.netease.nimlib.sdk.NIMClient
import com.netease.nimlib.sdk.RequestCallbackWrapper
import com.netease.nimlib.sdk.ResponseCode
import com.netease.nimlib.sdk.msg.MessageBuilder
import com.netease.nimlib.sdk.msg.MsgService
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum
import com.netease.nimlib.sdk.msg.model.RecentContact
import com.obrino.fennelin.ErrorBean
import com.obrino.fennelin.R
import com.obrino.fennelin.circle.bean.CircleLastPostBean
import com.obrino.fennelin.circle.cache.CircleCache
import com.obrino.fennelin.database.utils.bindToLifecycle
import com.obrino.fennelin.netmodule.model.share.ShareContentModel
import com.obrino.fennelin.netmodule.model.share.ShareObjectModel
import com.obrino.fennelin.ui.activity.share.ForwardContentImpl
import com.obrino.fennelin.ui.activity.share.OnShareResultListener
import com.obrino.fennelin.ui.fragment.circle.CircleImageHelper
import com.obrino.fennelin.utils.common.http.CampusRequest
import com.obrino.fennelin.utils.loadUserAvatar
import com.obrino.fennelin.utils.common.http.base.OnResultCallBack
import com.uber.autodispose.SingleSubscribeProxy

import fennelin.api.campus.v1.GetMyCampusSettingsRequest
import fennelin.api.campus.v1.GetMyCampusSettingsResponse
import fennelin.api.circle.v1.GetPicturesURLRequest
import fennelin.api.circle.v1.PictureCategory
import fennelin.api.circle.v1.PictureFormat

import org.json.JSONObject

import java.lang.ref.WeakReference

//分享最后一条圈子动态
class CircleLastPostShareDialog(
    val ownerContext: Context,
    private val lastPublishPost: CircleLastPostBean
) : BaseDialogFragment(), View.OnClickListener {
    /**
     * Assigned in initView; the recent-contact callback calls setNewData on it, so initView must
     * run before getRecentContact.
     */
    private lateinit var adapter: BaseQuickAdapter<RecentContact, BaseViewHolder>
    /**
     * Contact ids shared to since the list was last loaded; convert reads it to disable the
     * button, and it is cleared whenever new contact data arrives.
     */
    private val sharedList = mutableListOf<String>()
    /**
     * Starts as true, so a share made before the campus settings reply arrives, or after that
     * request fails, still includes the school name.
     */
    private var circleSchoolConfigShow = true

    /**
     * Window setup runs first, then the adapter is created before any async call can deliver
     * contacts into it.
     */
    override fun init(v: View, savedInstanceState: Bundle?) {
        setVerticalFull(true)
        setDimAmount(0.5f)
        setWindowAnimationId(R.style.BottomDialogAnim)
        // Taps outside do not close the dialog; the tvClose button, handled in onClick, does.
        setCanCancelOutside(false)
        initView(v)
        initData(v)
        getRecentContact()
        requestCircleSchoolConfigShow()
    }

    override fun getLayoutId(): Int {
        return R.layout.dialog_circle_post_share
    }

    private fun initView(view: View) {
        view.findViewById<TextView>(R.id.tvClose).setOnClickListener(this)
        view.findViewById<RecyclerView>(R.id.rvRecentContact).layoutManager =
            LinearLayoutManager(context)

        adapter = object :
            BaseQuickAdapter<RecentContact, BaseViewHolder>(R.layout.list_item_circle_post_share_dialog) {
            // Binds one recent contact: P2P rows show the user's avatar and name and load a
            // message preview asynchronously, while other session types show the team avatar, name
            // and member count.
            override fun convert(helper: BaseViewHolder, recent: RecentContact) {
                val headImageView = helper.getView<HeadImageView>(R.id.hivHeadImg)
                // 会话头像
                headImageView.setImageResource(R.drawable.chat_icon_default_avatar_changed)
                // 消息内容
                val messageContent = helper.getView<TextView>(R.id.tvMessageContent)
                // Clearing the text and tagging the view with this contact lets asyncShowMsg
                // discard a late result once the recycled view has been rebound to another
                // contact.
                messageContent.text = ""
                messageContent.tag = recent
                if (recent.sessionType === SessionTypeEnum.P2P) {
                    // 个人头像
                    val userInfo =
                        NimUserInfoCache.getInstance().getUserInfo(recent.contactId)
                    // If the user is not in NimUserInfoCache, the name is blank and the default
                    // avatar set above stays.
                    if (userInfo != null) {
                        loadUserAvatar(headImageView.context, headImageView, userInfo.avatar)
                        helper.setText(R.id.tvAutherName, userInfo.name)
                    } else {
                        helper.setText(R.id.tvAutherName, "")
                    }

                    // Placeholder text shown until asyncShowMsg replaces it.
                    helper.setText(R.id.tvMessageContent, "Your recent contact")

                    // 最近消息内容
                    val hasDraft =
                        recent.extension != null && recent.extension["draftMsg"] is String

                    // A draft counts only when extension["draftMsg"] is a non-empty String; an
                    // empty draft falls back to the last message, the same as having no draft.
                    if (hasDraft) {
                        val draftContent = recent.extension["draftMsg"] as String
                        if (!TextUtils.isEmpty(draftContent)) {//如果有草稿消息
                            asyncShowMsg(messageContent, recent, true, draftContent)
                        } else {
                            asyncShowMsg(messageContent, recent, false, "")
                        }
                    } else {
                        asyncShowMsg(messageContent, recent, false, "")
                    }
                } else {
                    // 群头像和名字
                    GroupHeaderHelper.load(
                        headImageView.context,
                        recent.contactId,
                        headImageView,
                        R.drawable.chat_icon_group_avatar_default,
                        R.drawable.chat_icon_default_avatar_changed
                    )
                    val teamName = TeamHelper.getTeamName(recent.contactId)
                    helper.setText(R.id.tvAutherName, teamName)
                    val team = NimUIKit.getTeamProvider().getTeamById(recent.contactId)
                    // If the team is not found, the content line stays empty from the reset above.
                    if (team != null) {
                        messageContent.text = team.memberCount.toString() + " People"
                    }
                }


                val tvShare = helper.getView<TextView>(R.id.tvShare)
                // Rebinding after a share keeps the button disabled and labelled "Shared" because
                // the contact id is still in sharedList.
                if (sharedList.contains(recent.contactId)) {
                    tvShare.isEnabled = false
                    tvShare.text = "Shared"
                } else {
                    tvShare.isEnabled = true
                    tvShare.text = "Share"
                }
                helper.addOnClickListener(R.id.tvShare)
            }
        }
        adapter.setEmptyView(
            R.layout.item_circle_last_post_share_no_recent_data,
            view.findViewById<RecyclerView>(R.id.rvRecentContact)
        )
        view.findViewById<RecyclerView>(R.id.rvRecentContact).adapter = adapter
        // On a Share tap, the contact is marked shared and the button disabled at once, so a
        // second tap cannot send again, and the spinner animation and the send then start
        // together.
        adapter.onItemChildClickListener =
            BaseQuickAdapter.OnItemChildClickListener { adapter, clickedView, position ->
                val recentContact: RecentContact = adapter.getItem(position) as RecentContact
                sharedList.add(recentContact.contactId)
                val tvShare = clickedView as TextView
                tvShare.isEnabled = false
                // Fetches the loading icon inside the tapped row at this position.
                val ivProgressBar = adapter.getViewByPosition(
                    view.findViewById<RecyclerView>(R.id.rvRecentContact),
                    position, R.id.ivLoading
                ) as ImageView

                // A 700 ms spin hides the button text while it runs and sets "Shared" when it
                // ends; this timing does not depend on when or whether the forward finishes.
                ivProgressBar.animate().rotation(360f)
                    .setDuration(700L).setListener(object :
                        Animator.AnimatorListener {
                        override fun onAnimationStart(p0: Animator) {
                            ivProgressBar.visibility = View.VISIBLE
                            tvShare.text = ""
                        }

                        override fun onAnimationEnd(p0: Animator) {
                            ivProgressBar.visibility = View.GONE
                            tvShare.text = "Shared"
                        }

                        override fun onAnimationCancel(p0: Animator) {

                        }

                        override fun onAnimationRepeat(p0: Animator) {

                        }

                    })


                share(recentContact)
            }


    }

    /**
     * Loads the contact's last-message text through ChatUtils and writes it into the row, or
     * writes the draft instead when hasDraft is true.
     */
    private fun asyncShowMsg(
        view: TextView,
        recent: RecentContact,
        hasDraft: Boolean,
        draftContent: String
    ) {

        // Held weakly so the pending subscription does not keep the row view alive.
        val textViewWeakReference = WeakReference(view)

        val fetchMessageDetailObservable = ChatUtils.fetchMessageDescObservable(recent)

        // The subscription is tied to ownerContext's lifecycle, so ownerContext must be a
        // LifecycleOwner or the cast throws.
        fetchMessageDetailObservable.`as`<SingleSubscribeProxy<CharSequence>>((ownerContext as LifecycleOwner).bindToLifecycle())
            .subscribe { value ->
                val textView = textViewWeakReference.get()

                // Writes only if the view still exists and its tag is still this same contact
                // object; otherwise the row now shows another contact.
                if (textView != null && textView.tag === recent) {
                    // With a draft the text becomes "[Draft] " plus the draft, ignoring the
                    // fetched value; without one it is the fetched description. MoonUtil then
                    // processes emoji and tags using white and 0.15f.
                    textView.text =
                        MoonUtil.identifyRecentVHFaceExpressionAndTagsSyns(
                            textView.context, (if (hasDraft) "[Draft] " else "") + if (hasDraft) draftContent else value,
                            Color.WHITE, 0.15f
                        )
                }
            }
    }

    /**
     * Copies the cached post's fields into a CirclePostShareAttachment, wraps it in one custom
     * message for this single contact, and forwards it as type "forward_circle_post".
     */
    private fun share(recentContact: RecentContact) {
        val shareInfo = CirclePostShareAttachment("")
        shareInfo.postId = lastPublishPost.post_id
        shareInfo.postPic = lastPublishPost.post_picture_info//图片信息
        shareInfo.title = subContent(lastPublishPost.post_title)//标题
        shareInfo.content = subContent(lastPublishPost.post_content)//内容
        shareInfo.userId = lastPublishPost.user_loop_id//ID
        shareInfo.circleNick = lastPublishPost.circle_nickname//nickName昵称
        shareInfo.portrait = lastPublishPost.circle_avatar//头像
        // The school name is blanked when the campus setting says not to display the school.
        shareInfo.schoolName = if (circleSchoolConfigShow) lastPublishPost.circle_school_name else ""//学校名称

        val shareObjectModels = mutableListOf(
            ShareObjectModel(recentContact.contactId, recentContact.sessionType)
        )
        val msgList = mutableListOf(
            MessageBuilder.createCustomMessage(
                recentContact.contactId, recentContact
                    .sessionType, shareInfo
            )
        )

        val shareContentModel = ShareContentModel(
            "forward_circle_post",//此处为type
            "",
            "",
            shareObjectModels,
            null,
            msgList,
            1
        )

        // The result listener is empty, so success or failure changes nothing in the dialog.
        forwardContentImpl.normalForward(
            shareContentModel,
            object : OnShareResultListener {
                override fun onShareResult(result: Boolean) {
                }
            }, ""
        )
    }

    /**
     * Strings longer than 55 characters are cut to their first 48 plus "...", for example 60
     * characters become 51. Strings of 55 or fewer are returned unchanged.
     */
    private fun subContent(c: String): String {
        if (c.length > 55) {
            return c.substring(0..47) + "..."
        }
        return c
    }

    /**
     * Created on first use, which is a Share tap while the dialog is attached, so requireContext
     * has a context.
     */
    private val forwardContentImpl: ForwardContentImpl by lazy {
        ForwardContentImpl(requireContext())
    }


    /**
     * Fills the post preview: requests a 200x200 WebP post picture and a 100x100 WebP avatar
     * through CircleImageHelper, and shows title, content and school only when they are non-empty.
     */
    private fun initData(view: View) {
        val pictureDesc = GetPicturesURLRequest.PictureDesc.newBuilder()
            .setId(lastPublishPost.post_picture_id)
            .setWidth(200)
            .setHeight(200)
            .setCategory(PictureCategory.PICTURE_CATEGORY_COLLEGE_CIRCLE_POST)
            .setFormat(PictureFormat.PICTURE_FORMAT_WEBP).build()
        // Before the request, the image view's tag is set to the same picture id the request uses.
        view.findViewById<RCImageView>(R.id.rcivCirclePostPicture).tag = lastPublishPost.post_picture_id
        CircleImageHelper.getPicturesURL(ownerContext, pictureDesc, view.findViewById<RCImageView>(R.id.rcivCirclePostPicture))

        view.findViewById<TextView>(R.id.tvCirclePostTitle).text = lastPublishPost.post_title
        view.findViewById<TextView>(R.id.tvCirclePostTitle).visibility = if (TextUtils.isEmpty(lastPublishPost.post_title)) View.GONE else View.VISIBLE
        view.findViewById<TextView>(R.id.tvCirclePostContent).text = lastPublishPost.post_content
        view.findViewById<TextView>(R.id.tvCirclePostContent).visibility = if (TextUtils.isEmpty(lastPublishPost.post_content)) View.GONE else View.VISIBLE

        // circle_avatar is parsed as JSON and its "id_p" field is used as the avatar picture id;
        // JSONObject throws if the string is not JSON or the key is absent.
        val headPictureDesc = GetPicturesURLRequest.PictureDesc.newBuilder()
            .setId(JSONObject(lastPublishPost.circle_avatar).getString("id_p"))
            .setCategory(PictureCategory.PICTURE_CATEGORY_COLLEGE_CIRCLE_PROFILE)
            .setWidth(100)
            .setHeight(100)
            .setFormat(PictureFormat.PICTURE_FORMAT_WEBP)
            .build()
        view.findViewById<RCImageView>(R.id.rcivCircleHeadImg).tag =  JSONObject(lastPublishPost.circle_avatar).getString("id_p")

        CircleImageHelper.getPicturesURL(
            ownerContext,
            headPictureDesc,
            view.findViewById<RCImageView>(R.id.rcivCircleHeadImg)
        )
        view.findViewById<TextView>(R.id.tvCircleName).text = lastPublishPost.circle_nickname

        // The preview shows the school whenever it is non-empty, whatever the campus setting; only
        // the shared message honours that setting.
        if (!TextUtils.isEmpty(lastPublishPost.circle_school_name)) {
            view.findViewById<TextView>(R.id.tvCircleCollege).visibility = View.VISIBLE
            view.findViewById<TextView>(R.id.tvCircleCollege).text = lastPublishPost.circle_school_name
        } else {
            view.findViewById<TextView>(R.id.tvCircleCollege).visibility = View.GONE
        }

    }

    /**
     * Asks the NIM message service for recent contacts; the list is replaced only on a successful,
     * non-empty result, otherwise the adapter keeps its empty view.
     */
    private fun getRecentContact() {
        NIMClient.getService(MsgService::class.java)
            .queryRecentContacts()
            .setCallback(object : RequestCallbackWrapper<List<RecentContact>>() {
                override fun onResult(
                    code: Int,
                    t: List<RecentContact>?,
                    exception: Throwable?
                ) {
                    if (code == ResponseCode.RES_SUCCESS.toInt()) {
                        if (!t.isNullOrEmpty()) {
                            val value =  t.toMutableList()

                            // 过滤官方账号
                            val iterator = value.iterator()
                            // Official accounts are removed through the iterator so the list can
                            // shrink while it is being walked.
                            while (iterator.hasNext()){
                                val next = iterator.next()
                                if (CommonUtils.isOfficialAccount(next.contactId)) {
                                    iterator.remove()
                                }
                            }
                            // Cleared together with the new data so no stale shared marks apply to
                            // the reloaded rows.
                            sharedList.clear()
                            adapter.setNewData(value)
                        }
                    }
                }
            })
    }

    /**
     * Reads the user's campus settings and stores displaySchool; a null response or an error
     * leaves the current value unchanged.
     */
    private fun requestCircleSchoolConfigShow() {
        val request = GetMyCampusSettingsRequest.newBuilder().build()
        CampusRequest.getStub()
            .getMyCampusSettings(request, object : OnResultCallBack<GetMyCampusSettingsResponse>(
                ownerContext as LifecycleOwner
            ) {
                override fun onSuccess(response: GetMyCampusSettingsResponse?) {
                    response?.let {
                        circleSchoolConfigShow = it.settings.displaySchool
                    }
                }

                override fun onError(errorBean: ErrorBean) {
                }
            })
    }

    override fun onClick(v: View) {
        if (v.id == R.id.tvClose) {
            dismiss()
        }
    }

    /**
     * Clearing the cached post means a later showDialog call shows nothing until a new post is
     * cached.
     */
    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        CircleCache.setLastPublishPost(null)
    }

    companion object {
        /**
         * Does nothing when no last post is cached; otherwise it shows the dialog with the
         * activity as ownerContext, which satisfies the LifecycleOwner casts.
         */
        fun showDialog(context: FragmentActivity) {
            val lastPublishPost = CircleCache.getLastPublishPost()
            LogUtils.dTag("LCLog.showCircleLastPostShareDialog", "shareInfo：${lastPublishPost}")
            if (lastPublishPost != null) {
                CircleLastPostShareDialog(context, lastPublishPost).show(
                    context.supportFragmentManager,
                    null
                )
            }
        }
    }
}

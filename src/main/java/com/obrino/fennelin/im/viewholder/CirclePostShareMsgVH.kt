/*
 * Renders a chat message that shares a circle post, and opens that post when the message is
 * tapped. inflateContentView looks up the card's views once and shifts the comment container.
 * bindContentView then fills those views from the CirclePostShareAttachment, fetching picture URLs
 * asynchronously for the post image and the author portrait. It also stores the post id that
 * onItemClick relies on: after a double-click guard and an account-status check, requestPost
 * fetches the post detail over gRPC and either opens the detail screen or shows an "unavailable"
 * dialog.
 */
package com.obrino.fennelin.im.viewholder

import android.content.Intent
import android.view.View
import android.widget.LinearLayout
import android.widget.Space
import android.widget.TextView
import com.afollestad.materialdialogs.MaterialDialog
import com.blankj.utilcode.util.SizeUtils
import com.bumptech.glide.Glide
import com.fennelin.sdk.view.RCImageView
import com.netease.nim.uikit.business.session.activity.BaseMessageActivity
import com.netease.nim.uikit.business.session.attachment.CirclePostShareAttachment
import com.netease.nim.uikit.business.session.viewholder.MsgViewHolderBase
import com.netease.nim.uikit.common.ui.recyclerview.adapter.BaseMultiItemFetchLoadAdapter
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum
import com.obrino.fennelin.ChannelUtil
import com.obrino.fennelin.R
import com.obrino.fennelin.circle.utils.CircleUtils
import com.obrino.fennelin.ext.gone
import com.obrino.fennelin.ext.visible
import com.obrino.fennelin.grpc.GRPCUtils
import com.obrino.fennelin.netmodule.RxHelper
import com.obrino.fennelin.ui.circle.detail.PublicCircleDetailActivity
import com.obrino.fennelin.ui.fragment.circle.CircleImageHelper
import com.obrino.fennelin.utils.ClickUtils
import io.grpc.stub.StreamObserver
import io.reactivex.Observable
import io.reactivex.disposables.Disposable
import fennelin.api.circle.v1.CircleServiceGrpc
import fennelin.api.circle.v1.GetPicturesURLRequest
import fennelin.api.circle.v1.GetPostDetailRequest
import fennelin.api.circle.v1.GetPostDetailResponse
import fennelin.api.circle.v1.PictureCategory
import fennelin.api.circle.v1.PictureFormat
import fennelin.api.circle.v1.ResourceStatusEnum
import org.json.JSONObject

class CirclePostShareMsgVH (adapter: BaseMultiItemFetchLoadAdapter<*, *>) : MsgViewHolderBase(adapter){
    private val TAG = "CirclePostShareMsgVH"
    private lateinit var rootView: View
    private lateinit var portrait_iv: RCImageView
    private lateinit var pic_iv: RCImageView
    private lateinit var title_tv : TextView
    private lateinit var content_tv : TextView
    private lateinit var circle_user : TextView
    private lateinit var circle_university : TextView
    private lateinit var extra_margin : Space

    /**
     * Set on every bind and read by requestPost, so a tap can only be handled after
     * bindContentView has run for this holder.
     */
    private lateinit var postId: String
    /**
     * Holds the picture id of the most recent bind, so a URL callback that arrives after this
     * recycled holder was rebound can tell it is stale.
     */
    private var boundPicId: String? = null

    override fun inflateContentView() {
        rootView = findViewById(R.id.root_view)
        portrait_iv = findViewById(R.id.circle_portrait)
        pic_iv = findViewById(R.id.pic_iv)
        title_tv = findViewById(R.id.title_tv)
        content_tv = findViewById(R.id.content_tv)
        circle_user = findViewById(R.id.circle_user)
        circle_university = findViewById(R.id.circle_university)

        extra_margin = findViewById(R.id.extra_margin)
        // Pull the comment container up by 21dp
        val params = commentContainer.layoutParams as LinearLayout.LayoutParams
        // dp2px converts for the device density, so the overlap is 21dp on any screen.
        params.topMargin = -SizeUtils.dp2px(21F)
        commentContainer.layoutParams = params
    }

    override fun bindContentView() {
        val attachment = message.attachment as CirclePostShareAttachment
        // A missing post id becomes an empty string, which requestPost still sends as-is.
        postId = attachment.postId ?: ""

        val pic_field = attachment.postPic
        // Both resets must happen before the new load starts: clearing pic_iv drops the previous
        // message's image or pending Glide request, and nulling boundPicId invalidates its
        // outstanding URL callback.
        boundPicId = null
        Glide.with(context).clear(pic_iv)
        if(!pic_field.isNullOrEmpty()) {
            try {
                // postPic holds a JSON object whose "id_p" field is the picture id. A parse error
                // or missing key skips loading and leaves pic_iv empty.
                val picId = JSONObject(pic_field).getString("id_p")
                boundPicId = picId
                val desc = GetPicturesURLRequest.PictureDesc.newBuilder()
                    .setId(picId)
                    .setCategory(PictureCategory.PICTURE_CATEGORY_COLLEGE_CIRCLE_POST)
                    .setWidth(500)
                    .setHeight(500)
                    .setFormat(PictureFormat.PICTURE_FORMAT_WEBP)
                    .build()
                CircleImageHelper.getPicturesURL(context, desc) {url ->
                    if (boundPicId == picId) {
                        Glide.with(context).load(url).into(pic_iv)
                    }
                }
            }catch (e:Exception){

            }
        }

        val potrait_field = attachment.portrait
        if(!potrait_field.isNullOrEmpty()){
            try {
                // Portrait uses the same "id_p" parsing as the post picture but requests a 100x100
                // profile-category WebP. Parse errors are silently ignored, and this callback has
                // no stale-bind check.
                val picId = JSONObject(potrait_field).getString("id_p")
                val desc = GetPicturesURLRequest.PictureDesc.newBuilder()
                    .setId(picId)
                    .setCategory(PictureCategory.PICTURE_CATEGORY_COLLEGE_CIRCLE_PROFILE)
                    .setWidth(100)
                    .setHeight(100)
                    .setFormat(PictureFormat.PICTURE_FORMAT_WEBP)
                    .build()
                CircleImageHelper.getPicturesURL(context, desc) {url ->
                    Glide.with(context).load(url).into(portrait_iv)
                }
            }catch (e:Exception){
            }
        }

        val title = attachment.title
        val content = attachment.content
        // Three layouts: neither text hides both views and the spacer; both texts show each in its
        // own view; exactly one text goes into title_tv. For example, with title null and content
        // "hi", title_tv shows "hi" and content_tv is hidden.
        if(title.isNullOrEmpty()&&content.isNullOrEmpty()) {
            gone(title_tv)
            gone(content_tv)
            gone(extra_margin)
        }else if(!title.isNullOrEmpty()&&!content.isNullOrEmpty()){
            visible(title_tv)
            title_tv.text = attachment.title
            visible(content_tv)
            content_tv.text = attachment.content
            visible(extra_margin)
        }else{
            visible(title_tv)
            title_tv.text = if(title.isNullOrEmpty()) content else title
            gone(content_tv)
            visible(extra_margin)
        }

        circle_user.text = attachment.circleNick
        val university = attachment.schoolName
        // Without a school name, the university line is hidden rather than left blank.
        if(university.isNullOrEmpty()){
            gone(circle_university)
        }else{
            visible(circle_university)
            circle_university.text = university
        }
    }

    override fun onItemClick() {
        // Rapid repeated taps are ignored, so only one detail request starts per burst.
        if(ClickUtils.isFastDoubleClick()){
            return
        }

        // A true result from the account check stops the tap here. The cast assumes the holder is
        // shown inside a BaseMessageActivity and throws otherwise.
        if(CircleUtils.checkCircleAccountStatus(context as BaseMessageActivity)){
            return
        }

        requestPost()
    }

    private var disposable: Disposable? = null
    private fun requestPost() {
        // Cancels any earlier request still in flight, so an older response cannot trigger a
        // second navigation or dialog.
        disposable?.dispose()
        disposable = Observable.create<GetPostDetailResponse> { emitter ->
            val channel = ChannelUtil.getSSLChannel()
            val stub = CircleServiceGrpc.newStub(channel)
            GRPCUtils.withCallOptions(stub)
            stub.getPostDetail(GetPostDetailRequest.newBuilder().setPostId(postId).build(), object :
                StreamObserver<GetPostDetailResponse> {
                override fun onNext(value: GetPostDetailResponse?) {
                    // Null responses are skipped, so the subscriber only ever receives a real
                    // post.
                    if(value!=null){
                        emitter.onNext(value)
                    }
                }

                override fun onError(t: Throwable?) {
                    if(t!=null) {
                        emitter.onError(t)
                    }
                    // The channel is closed after an error as well as on completion, so a failed
                    // call does not leave it open.
                    if (!channel.isShutdown) {
                        channel.shutdown()
                    }
                }

                override fun onCompleted() {
                    if (!channel.isShutdown) {
                        channel.shutdown()
                    }
                }
            })
        }
            .compose(RxHelper.singleModeThread())
            .subscribe({response ->
                val post = response.post
                // Only a post with normal status opens the detail screen; any other status falls
                // through to the dialog.
                if(post.status == ResourceStatusEnum.RESOURCE_STATUS_ENUM_NORMAL) {
                    (context as BaseMessageActivity).startActivity(
                        Intent(context, PublicCircleDetailActivity::class.java).putExtra("data2", postId)
                            .putExtra("page_token", "")
                            .putExtra(
                                "source_type",
                                if (message.sessionType == SessionTypeEnum.Team) 9 else 10
                            )
                            .putExtra("entry_point_id", message.sessionId)
                            .putExtra(
                                "entry_point",
                                if (message.sessionType == SessionTypeEnum.Team) 9 else 10
                            )
                    )
                }else{
                    // The OK button has no action of its own; the dialog only informs the user.
                    MaterialDialog(context).apply {

                        message(text = "Post is no longer available")
                        positiveButton(text = "OK"){

                        }
                    }.show()
                }
            }, { e ->
                MaterialDialog(context).apply {
                    // Any request failure, whether network or server error, shows the same message
                    // as a post that exists but is not normal.
                    message(text = "Post is no longer available")

                    positiveButton(text = "OK") {

                    }
                }.show()
            })
    }

    override fun getDisplayAnimationView(): View {
        // rootView is assigned in inflateContentView, so the base class must not call this before
        // inflation.
        return rootView
    }

    override fun forceSetBackground(): Boolean {
        return true
    }

    override fun getContentResId(): Int {
        // This layout must contain every view id looked up in inflateContentView, or those
        // findViewById calls fail.
        return R.layout.item_chat_circle_post_share
    }
}

/*
 * Shows a user's circle posts as fixed-width grid cards, where an entry whose postId is "draft"
 * becomes a card for local drafts instead of a post. convert binds each card, and for real posts
 * it sizes the image and resolves its URL through CircleImageHelper, saving the URL in imageUrlMap
 * for the click handler. Tapping a card opens either the drafts screen or the post detail. Tapping
 * the praise icon updates the icon, count and list item right away, then sends the cancel or
 * create like request. A successful request posts an EventBus event chosen by source.
 */
package com.obrino.fennelin.me.adapter

import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.blankj.utilcode.util.ScreenUtils
import com.blankj.utilcode.util.SizeUtils
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.google.gson.Gson
import com.fennelin.sdk.view.RCImageView
import com.netease.nim.uikit.loop.EventHelper
import com.obrino.fennelin.R
import com.obrino.fennelin.base.BaseActivity
import com.obrino.fennelin.track.MixTrack
import com.obrino.fennelin.ui.circle.detail.PublicCircleDetailActivity
import com.obrino.fennelin.ui.circle.detail.PublicCircleDetailAnimatorHelper
import com.obrino.fennelin.ui.fragment.circle.CircleImageHelper
import com.obrino.fennelin.ui.fragment.circle.LocalDraftsActivity
import com.obrino.fennelin.utils.getZip
import com.obrino.fennelin.utils.PortraitLoader
import com.obrino.fennelin.utils.common.http.CircleRequest
import com.obrino.fennelin.utils.common.http.base.OnResultCallBack

import org.greenrobot.eventbus.EventBus
import org.json.JSONObject

import fennelin.api.circle.v1.CancelLikeRequest
import fennelin.api.circle.v1.CancelLikeResponse
import fennelin.api.circle.v1.CreateNewLikeRequest
import fennelin.api.circle.v1.CreateNewLikeResponse
import fennelin.api.circle.v1.GetPicturesURLRequest
import fennelin.api.circle.v1.LikeTypeEnum
import fennelin.api.circle.v1.PictureCategory
import fennelin.api.circle.v1.PictureFormat
import fennelin.api.circle.v1.PostInfo
import fennelin.api.circle.v1.PostView

class CirclePostListAdapter(activity: BaseActivity, recyclerView: RecyclerView, var source: Int) :
    BaseQuickAdapter<PostInfo, BaseViewHolder>(R.layout.list_item_circle_post_list) {
    /**
     * Card width is half the screen after 24dp of total spacing, e.g. a 1080px screen at density 3
     * gives (1080 - 72) / 2 = 504px.
     */
    private val width: Int = (ScreenUtils.getScreenWidth() - SizeUtils.dp2px(24f)) / 2
    /**
     * Fixed height used only for the draft card.
     */
    private val height: Int = SizeUtils.dp2px(110f)
    /**
     * Filled by the URL callback in convert and read by the item click; a post whose URL has not
     * arrived yet has no entry, so the detail screen gets a null "url".
     */
    private val imageUrlMap: MutableMap<String, String?> = LinkedHashMap()
    private val placeHolder: ColorDrawable by lazy {
        ColorDrawable(Color.parseColor("#f5f5f5"))
    }

    override fun convert(helper: BaseViewHolder, item: PostInfo) {
        val rciCircle = helper.getView<RCImageView>(R.id.rci_circle)
        // The draft card is a sentinel PostInfo that is recognised only by this postId.
        val flag = item.postId == "draft"
        if (flag) {
            val lp = rciCircle.layoutParams
            lp.width = width
            lp.height = height
            rciCircle.layoutParams = lp

            // For the draft card the picture id itself is given to Glide as the load source, while
            // real posts resolve their id through CircleImageHelper.
            Glide.with(mContext)
                    .load(item.picture.id)
                    .placeholder(placeHolder)
                    .override(width, height)
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .error(R.drawable.drawable_image_default)
                    .into(rciCircle)

            val linearLayoutCompat = helper.getView<LinearLayout>(R.id.rlDraft)
            // The draft overlay takes the image's layout params so both layers have the same width
            // and height.
            val lpd = rciCircle.layoutParams
            lpd.width = width
            lpd.height = height
            linearLayoutCompat.layoutParams = lpd

        // On the draft sentinel, likesCount holds the draft count, and the label is singular only
        // when it is exactly 1.
        if (item.likesCount == 1L){
            helper.setText(R.id.tvDraftCount,item.likesCount.toString() + " Post WIP")
        }else{
            helper.setText(R.id.tvDraftCount,item.likesCount.toString() + " Posts WIP")
        }
            // BaseViewHolder.setGone shows the view when passed true and hides it when passed
            // false, so the draft overlay shows and the post-only views hide.
            helper.setGone(R.id.rlDraft, true)
            helper.setGone(R.id.rl_circle_user, false)
            helper.setGone(R.id.tvViewCount, false)
            helper.setGone(R.id.tvPostTitle, false)
            helper.setGone(R.id.tvPostContent, false)
        } else {
            helper.setGone(R.id.rlDraft, false)
            helper.setGone(R.id.rl_circle_user, true)
            helper.setGone(R.id.tvViewCount, true)
            // Views are recycled, so the old image is cleared to gray and the tag is set to the
            // picture this view now shows before the async load starts.
            rciCircle.setImageResource(R.color.gray_f5f5f5)
            rciCircle.tag = item.picture.id
            val height = setImageViewHeight(rciCircle,
                item.picture.originalWidth,
                item.picture.originalHeight)
            // Asks for the picture at the height just applied to the view, in WEBP format.
            val pictureDesc =
                GetPicturesURLRequest.PictureDesc.newBuilder().setId(item.picture.id)
                    .setHeight(height)
                    .setCategory(PictureCategory.PICTURE_CATEGORY_COLLEGE_CIRCLE_POST)
                    .setFormat(PictureFormat.PICTURE_FORMAT_WEBP).build()
            CircleImageHelper.getPicturesURL(mContext, pictureDesc, rciCircle, { url ->
                this.imageUrlMap[item.picture.id] = url
            })
            helper.setText(R.id.tvViewCount, getZip(item.totalViewCount).toString())
            if (!item.title.isNullOrEmpty()) {
                helper.setText(R.id.tvPostTitle, item.title)
                helper.setGone(R.id.tvPostTitle, true)
            } else {
                helper.setGone(R.id.tvPostTitle, false)
            }
            if (!item.content.isNullOrEmpty()) {
                helper.setText(R.id.tvPostContent, item.content)
                helper.setGone(R.id.tvPostContent, true)
            } else {
                helper.setGone(R.id.tvPostContent, false)
            }

            val rciCircleUser = helper.getView<RCImageView>(R.id.rci_circle_user_head)
            rciCircleUser.setImageResource(R.color.gray_f5f5f5)
            rciCircleUser.tag = item.author.loopUserId
            PortraitLoader.load(item.author.loopUserId, rciCircleUser, mContext)

            val ivPraise = helper.getView<ImageView>(R.id.ivPraise)
            if (item.didILike) { //点赞
                ivPraise.setImageResource(R.drawable.icon_praise)
            } else {
                ivPraise.setImageResource(R.drawable.icon_no_praise)
            }
            // Registers the praise icon so its taps reach the child click listener in init rather
            // than the item click.
            helper.addOnClickListener(R.id.ivPraise)

            // Zero likes shows an empty label instead of a count.
            helper.setText(
                R.id.tvPraiseCount,
                if (item.likesCount > 0) getZip(item.likesCount).toString() else ""
            )
            helper.setText(R.id.tv_public_circle_name, item.author.name)
            val tvCollege = helper.getView<TextView>(R.id.tvCollege)
            // Visibility is reset first because a recycled view may have been hidden by an earlier
            // post.
            tvCollege.visibility = View.VISIBLE
            if (!item.author.school.schoolShortName.isNullOrEmpty()) {
                tvCollege.text = item.author.school.schoolShortName
            } else if (!item.author.school.schoolName.isNullOrEmpty()) {
                tvCollege.text = item.author.school.schoolName
            } else {
                tvCollege.visibility = View.GONE
            }
        }

    }

    /**
     * Width is always the card width, and the height follows the picture's aspect ratio clamped
     * between 3:4 and 4:3. With width 504: 1920x1080 (ratio 1.78) gives 378, 1080x1920 (0.56)
     * gives 672, 1000x900 (1.11) gives 453, and a square gives 504. A zero height with a nonzero
     * width gives an infinite ratio and so 378, and a zero width with a nonzero height gives 672.
     */
    private fun setImageViewHeight(imageView: ImageView, width: Int, height: Int): Int {
        var imageHeight: Int
        if (width == height) {
            imageHeight = this.width
        } else {
            val ratio: Float = width.toFloat() / height.toFloat()
            if (ratio >= 4f / 3) {
                imageHeight = (this.width / (4f / 3)).toInt()
            } else if (ratio < 3f / 4) {
                imageHeight = (this.width / (3f / 4)).toInt()
            } else {
                imageHeight = (this.width / ratio).toInt()
            }
        }
        val lp = imageView.layoutParams
        lp.width = this.width
        lp.height = imageHeight
        imageView.layoutParams = lp
        return imageHeight
    }

    /**
     * The listeners are set up once here, and they use the constructor's activity and
     * recyclerView.
     */
    init {
        //点击打开帖子详情或草稿箱
        setOnItemClickListener { adapter1: BaseQuickAdapter<out Any, out BaseViewHolder?>?, _: View?, position: Int ->
            val postInfo = adapter1!!.getItem(position) as PostInfo
            // The draft sentinel opens the local drafts list, not a post.
            if (postInfo.postId == "draft") {
                activity.startActivity(Intent(activity, LocalDraftsActivity::class.java))
            } else {
                val intent = Intent(activity, PublicCircleDetailActivity::class.java)
                intent.putExtra("url", imageUrlMap[postInfo.picture.id])
                intent.putExtra("data", Gson().toJson(postInfo))
                // The post is passed to the detail screen as Gson JSON, together with a fixed
                // entry-point number and an entry_point of 5 for source 0 and 6 for any other
                // source.
                intent.putExtra("source_type", PostView.EntryPoint.ENTRY_POINT_USER_PROFILE_POSTS.number)
                intent.putExtra("entry_point", if(source == 0) 5 else 6)
                activity.startActivity(intent)
            }
        }

        //点击赞数据
        setOnItemChildClickListener { adapter: BaseQuickAdapter<out Any, out BaseViewHolder?>?, view: View?, position: Int ->
            if (view!!.id != R.id.ivPraise) {
                return@setOnItemChildClickListener
            }
            val postInfo = adapter!!.getItem(position) as PostInfo
            val iv_praise = adapter.getViewByPosition(recyclerView, position, R.id.ivPraise)
            val tvPraiseCount = adapter.getViewByPosition(recyclerView, position, R.id.tvPraiseCount)
            if (postInfo.didILike) {
                // Nothing changes unless the animation helper returns true.
                if (PublicCircleDetailAnimatorHelper.performPraiseAnimation(postInfo.didILike, iv_praise as ImageView, false)) {
                    iv_praise.setImageResource(R.drawable.icon_no_praise)
                    (tvPraiseCount as TextView).text = if (postInfo.likesCount - 1 > 0) getZip((postInfo.likesCount - 1)).toString() else ""
                    // PostInfo is rebuilt through toBuilder and stored back in data, so a later
                    // rebind shows the new like state; the views are updated directly here without
                    // a notify call.
                    val newPostInfo: PostInfo = postInfo.toBuilder().setDidILike(false).setLikesCount(postInfo.likesCount - 1).build()
                    data[position] = newPostInfo
                    requestCancelLike(postInfo.postId, position)
                }
            } else {
                if (PublicCircleDetailAnimatorHelper.performPraiseAnimation(postInfo.didILike, iv_praise as ImageView, false)) {
                    iv_praise.setImageResource(R.drawable.icon_praise)
                    (tvPraiseCount as TextView).text = getZip((postInfo.likesCount + 1)).toString()
                    val newPostInfo: PostInfo = postInfo.toBuilder().setDidILike(true).setLikesCount(postInfo.likesCount + 1).build()
                    data[position] = newPostInfo
                    requestNewLike(postInfo.postId)
                }
            }
        }
    }

    private fun requestCancelLike(id: String, position: Int) {
        val request = CancelLikeRequest.newBuilder().setType(LikeTypeEnum.LIKE_TYPE_ENUM_POST).setTargetId(id).build()
        CircleRequest.getStub().cancelLike(request, object : OnResultCallBack<CancelLikeResponse?>(activity) {
            override fun onSuccess(value: CancelLikeResponse?) {
                refreshUI()
                // For source 1, the post is removed from the list once the unlike succeeds. It is
                // found again by postId because the list may have shifted since the tap.
                if (source == 1) {
                    val index = data.indexOfFirst { it.postId == id }
                    if (index >= 0) {
                        remove(index)
                    }
                }
            }
        })
    }

    private fun requestNewLike(id: String) {
        val json = JSONObject()
        json.put("circle_post_id", id)
        // The tracking event is sent before the request, so it is recorded even if the like later
        // fails.
        MixTrack.getInstance().eventUpload("circle_liked", json)
        val request = CreateNewLikeRequest.newBuilder().setType(LikeTypeEnum.LIKE_TYPE_ENUM_POST).setTargetId(id).setPage(CreateNewLikeRequest.Page.PAGE_USER_PROFILE_POSTS).build()
        CircleRequest.getStub().createNewLike(request, object : OnResultCallBack<CreateNewLikeResponse?>(activity) {
            override fun onSuccess(value: CreateNewLikeResponse?) {
                refreshUI()
            }
        })
    }

    /**
     * Tells other screens about the like change with an EventHelper event picked by source; any
     * source other than 0 or 1 posts nothing.
     */
    private fun refreshUI() {
        if (source == 0) {
            EventBus.getDefault().post(EventHelper.create(548))
        } else if (source == 1) {
            EventBus.getDefault().post(EventHelper.create(547))
        }
    }

    /**
     * Keeps the constructor's activity for the request callbacks, which run after construction has
     * finished.
     */
    private var activity: BaseActivity = activity

}

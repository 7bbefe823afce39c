/*
 * Binds a list of posts into grid cards: a draft card when the post id is "draft", otherwise a
 * post card with title/content, author, school, praise state, an optional view count and a picture
 * sized from its original aspect ratio. Praise count and liked flag live in two maps keyed by
 * adapter position. Each bind seeds them, updatePraiseCount and updateIsPraise change them, and
 * insertIndexPraise shifts them when a post is added at the head. Those update methods also
 * rewrite the post in data and in PostDetailCache. Callers register click, long-click and praise
 * callbacks through the setters; each callback is read when the gesture happens.
 */
package com.obrino.fennelin.ui.fragment.circle

import android.annotation.SuppressLint
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Group
import androidx.recyclerview.widget.RecyclerView

import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.ScreenUtils
import com.blankj.utilcode.util.SizeUtils
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.fennelin.sdk.utils.KVCacheManager
import com.fennelin.sdk.view.RCImageView
import com.obrino.fennelin.R
import com.obrino.fennelin.ext.gone
import com.obrino.fennelin.ext.visible
import com.obrino.fennelin.track.MixTrack
import com.obrino.fennelin.ui.circle.detail.PostDetailCache
import com.obrino.fennelin.ui.circle.explore.ExploreTracer
import com.obrino.fennelin.utils.ClickUtils
import com.obrino.fennelin.utils.getZip
import com.obrino.fennelin.utils.PortraitLoader

import fennelin.api.circle.v1.GetPicturesURLRequest
import fennelin.api.circle.v1.Picture
import fennelin.api.circle.v1.PictureCategory
import fennelin.api.circle.v1.PictureFormat
import fennelin.api.circle.v1.PostInfo

import org.json.JSONObject

class PuclicCircleAdapter(
    val mContext:Context,
    var data: MutableList<PostInfo>,
    var isExplore:Boolean = false,
    var showViewCount:Boolean = false) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Receives the center icon view, the post at the holder's current adapter position, that
     * position, and the icon's on-screen x and y.
     */
    private var itemLongClick: ((View,PostInfo,Int,Int,Int) -> Unit)? = null
    /**
     * Receives a view, the praise-count text, the post, its bound position and the picture URL
     * (empty for draft cards).
     */
    private var itemCircleClick: ((View,TextView,PostInfo,Int,String) -> Unit)? = null
    /**
     * Receives the praise icon, the count text, the position's current liked flag, the post and
     * its bound position.
     */
    private var itemPraiseClick: ((View,TextView,Boolean,PostInfo,Int) -> Unit)? = null

    /**
     * Sent as "collegecircle_tag_index" with the show event; it is read only when isExplore is
     * true.
     */
    var tagIndex = 0
    /**
     * Lazy, so it is read from KVCacheManager once, on the first explore bind, and then reused;
     * the long-click handler reads the id afresh instead.
     */
    private val circleUserId: String by lazy { KVCacheManager.circleAccountInfo.circle_user_id }


    fun setOnItemLongClick(action: (View,PostInfo,Int,Int,Int) -> Unit){
        itemLongClick = action
    }

    fun setOnItemCircleClick(action: (View,TextView,PostInfo,Int,String) -> Unit){
        itemCircleClick = action
    }

    fun setOnItemPraiseClick(action: (View,TextView,Boolean,PostInfo,Int) -> Unit){
        itemPraiseClick = action
    }

    /**
     * Keyed by position, not post id, so inserting at the head needs insertIndexPraise to keep
     * entries aligned; draft positions never get an entry.
     */
    private var priaseCount: MutableMap<Int, Long> = mutableMapOf()
    /**
     * Same keying as priaseCount; the praise click reads it at click time, so updateIsPraise is
     * seen without a rebind.
     */
    private var isPraiseList: MutableMap<Int, Boolean> = mutableMapOf()

    /**
     * Looks up every child view once per inflated item of item_public_circle.
     */
    class PublicCircleHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        var ivPic: RCImageView = itemView.findViewById(R.id.rci_circle)
        var tvDes: TextView = itemView.findViewById(R.id.tv_circle_des)
        var content_tv: TextView = itemView.findViewById(R.id.content_tv)
        var ivHead: RCImageView = itemView.findViewById(R.id.rci_public_circle_head)
        var tvName: TextView = itemView.findViewById(R.id.tv_public_circle_name)
        var ivPraise: ImageView = itemView.findViewById(R.id.iv_praise)
        var praise_layout: LinearLayout = itemView.findViewById(R.id.praise_layout)
        var tvCount: TextView = itemView.findViewById(R.id.tv_praise_count)
        var ivCenter: ImageView = itemView.findViewById(R.id.iv_center)
        var clCircle: ConstraintLayout = itemView.findViewById(R.id.cl_circle)
        var llDraft: LinearLayout = itemView.findViewById(R.id.ll_post_draft)
        var tvDragtCount: TextView = itemView.findViewById(R.id.tv_draft_count)
        var gCircle: Group = itemView.findViewById(R.id.g_public_circle)
        var ivMore: ImageView = itemView.findViewById(R.id.iv_more_pic)
        val view_count: LinearLayout = itemView.findViewById(R.id.view_count)
        val view_count_tv: TextView = itemView.findViewById(R.id.view_count_tv)
        val tvCollege: TextView = itemView.findViewById(R.id.college_tv)
    }

    /**
     * viewType is ignored; every row uses the same layout and holder.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view =
            LayoutInflater.from(mContext).inflate(R.layout.item_public_circle, parent, false)
        return PublicCircleHolder(view)
    }

    /**
     * Runs on every bind, including rebinds after scrolling, so listeners and sizes are reset each
     * time a holder is reused.
     */
    @SuppressLint("SetTextI18n")
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is PublicCircleHolder) {
            // Indexes by the position parameter, as the tracking and the click callbacks below do.
            val info: PostInfo = data[position]
            // Runs before the draft check, so draft cards are traced and reported too, and a post
            // is reported again each time it is rebound.
            if (isExplore){
                ExploreTracer.insert(info.postId,position)
                val params = JSONObject()
                params.put("post_id",info.postId)
                params.put("circle_user_id",circleUserId)
                params.put("collegecircle_tag_index", tagIndex)
                LogUtils.e("circle_post_show","post_id[${info.postId}]","circle_user_id[${circleUserId}]","tagIndex[${tagIndex}]")
                MixTrack.instance.eventUpload("circle_post_show",params)
            }
            //是否是帖子草稿
            if (info.postId == "draft") {
                // Usable width is the screen width minus 24dp, and each card takes half; for
                // example, a 1080px screen at density 3 gives dis = 1080 - 72 = 1008 and a card
                // 504px wide.
                val dis = (ScreenUtils.getScreenWidth() - SizeUtils.dp2px(24f))
                val params = holder.ivPic.layoutParams
                params.width = dis / 2
                params.height = SizeUtils.dp2px(110f)
                holder.ivPic.layoutParams = params

                val params1 = holder.llDraft.layoutParams
                params1.width = dis / 2
                params1.height = SizeUtils.dp2px(110f)
                holder.llDraft.layoutParams = params1
                // For a draft card likesCount holds the number of drafts; exactly 1 picks the
                // singular string, any other value the plural one.
                if (info.likesCount == 1L) {
                    holder.tvDragtCount.text =
                        mContext.getString(R.string.post_wip, info.likesCount)
                } else {
                    holder.tvDragtCount.text =
                        mContext.getString(R.string.posts_wip, info.likesCount)
                }
                holder.llDraft.visibility = View.VISIBLE
                holder.gCircle.visibility = View.GONE
                holder.tvDes.visibility = View.GONE
                holder.content_tv.gone()
                // The draft picture is loaded straight from the picture id, with size override dis
                // by 110dp, not through the URL lookup used for posts.
                Glide.with(mContext).load(info.picture.id).override(dis,SizeUtils.dp2px(110f))
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .error(R.drawable.drawable_image_default)
                    .into(holder.ivPic)
                // The draft click passes an empty URL because no URL lookup runs for drafts.
                holder.itemView.setOnClickListener {
                    itemCircleClick?.invoke(holder.ivPic,holder.tvCount,info,position,"")
                }
                // The view count stays hidden on drafts whatever showViewCount is.
                holder.view_count.gone()
            } else {
                holder.llDraft.visibility = View.GONE
                holder.gCircle.visibility = View.VISIBLE
                // Registers the post and its author with PostDetailCache on every bind.
                PostDetailCache.insertPost(info.postId)
                PostDetailCache.insertFollowStatus(info.author.circleUserId)
                // Reseeded from the post on every bind, so the non-null assertions below hold for
                // this position. updatePraiseCount and updateIsPraise keep the post up to date.
                priaseCount[position] = info.likesCount
                isPraiseList[position] = info.didILike
                // Non-empty texts fill the views in order: an empty title with content "hi" puts
                // "hi" in tvDes and hides content_tv.
                val mContentViews = arrayOf(holder.tvDes, holder.content_tv)
                val mContent = arrayOf(info.title, info.content).filterNot {
                    it.isNullOrEmpty()
                }
                repeat(mContentViews.size){
                    if (it>mContent.size-1){
                        mContentViews[it].gone()
                    }else{
                        mContentViews[it].visible()
                        mContentViews[it].text = mContent[it]
                    }
                }
                holder.tvName.text = info.author.name
                holder.tvCollege.visibility = View.VISIBLE
                // Prefers the short school name, then the full name, and hides the line when both
                // are null or empty.
                val collegeShortName = info.author.school.schoolShortName
                val collegeName = info.author.school.schoolName
                if (collegeShortName.isNullOrEmpty().not()){
                    holder.tvCollege.text = collegeShortName
                }else if (collegeName.isNullOrEmpty().not()){
                    holder.tvCollege.text = collegeName
                }else{
                    holder.tvCollege.visibility = View.GONE
                }
                // Counts above zero are shown as formatted by getZip; zero or less gives an empty
                // label.
                val priaseNum = priaseCount[position]
                if (priaseNum!! > 0) {
                    holder.tvCount.text = getZip(priaseNum).toString()
                } else {
                    holder.tvCount.text = ""
                }
                if (isPraiseList[position]!!) {
                    holder.ivPraise.setImageResource(R.drawable.icon_praise)
                } else {
                    holder.ivPraise.setImageResource(R.drawable.icon_no_praise)
                }
                if (showViewCount){
                    holder.view_count.visible()
                    holder.view_count_tv.text = getZip(info.totalViewCount).toString()
                }else{
                    holder.view_count.gone()
                }
                //图片动态尺寸处理

                val dis = (ScreenUtils.getScreenWidth() - SizeUtils.dp2px(24f))



                // Width is always dis / 2. Square originals get an equal height. Otherwise the
                // ratio is clamped to 3:4..4:3, and height = width / ratio. With width 504, a
                // 1600x900 picture is clamped to 4:3, giving 378; a 600x800 picture is exactly
                // 3:4, which is not below the bound, giving 672. If both sides are 0 the picture
                // counts as square. If only the height is 0, the ratio is infinite and clamps to
                // 4:3; if only the width is 0, it clamps to 3:4.
                val params = holder.ivPic.layoutParams
                var aspectRatio = 0f
                if (info.picture.originalWidth == info.picture.originalHeight) {
                    params.width = dis / 2
                    params.height = dis / 2
                } else {
                    // 宽高比限制在 3:4 到 4:3 之间
                    if (info.picture.originalWidth.toFloat() / info.picture.originalHeight.toFloat() >= 4 / 3f) {
                        params.width = dis / 2
                        aspectRatio = (params.width / (4 / 3f))
                    } else if (info.picture.originalWidth.toFloat() / info.picture.originalHeight.toFloat() < 3 / 4f) {
                        params.width = dis / 2
                        aspectRatio = (params.width / (3 / 4f))
                    } else {
                        params.width = dis / 2
                        aspectRatio = (params.width / (info.picture.originalWidth.toFloat() / info.picture.originalHeight.toFloat()))
                    }
                    params.height = aspectRatio.toInt()
                }
                holder.ivPic.layoutParams = params

                var postImageUrl = ""
                // The request asks for a WebP at the card's computed height, so the URL depends on
                // the layout size above.
                val imageParams = GetPicturesURLRequest.PictureDesc.newBuilder()
                    .setId(info.picture.id)
                    .setHeight(params.height)
                    .setCategory(PictureCategory.PICTURE_CATEGORY_COLLEGE_CIRCLE_POST)
                    .setFormat(PictureFormat.PICTURE_FORMAT_WEBP)
                    .build()
                holder.ivPic.tag = info.picture.id
                // Shows the gray placeholder first, so a reused holder does not keep the previous
                // post's picture while the URL lookup runs.
                holder.ivPic.setImageResource(R.color.gray_f5f5f5)
                holder.ivPic.tag = info.picture.id
                // postImageUrl is captured by the click listener below, so a click passes whatever
                // the callback has stored by then, or an empty string before it runs.
                CircleImageHelper.getPicturesURL(mContext, imageParams,holder.ivPic){
                    postImageUrl = it
                }

                // Shows the default avatar and tags the view with the author id before
                // PortraitLoader replaces the image.
                Glide.with(mContext).load(R.drawable.drawable_circle_image_default).into(holder.ivHead)
                holder.ivHead.tag = info.author.loopUserId
                val uid = info.author.loopUserId
                PortraitLoader.load(uid,holder.ivHead,mContext)
                // Uses the bound position, so the map entry and callback position are those from
                // the last bind.
                holder.praise_layout.setOnClickListener{
                    itemPraiseClick?.invoke(holder.ivPraise,holder.tvCount,isPraiseList[position]!!,info,position)
                }

                // Ignores long presses on the user's own posts, comparing against the id read now.
                // It uses adapterPosition and data[pos] so it follows moved items. It returns true
                // even when no callback runs.
                holder.clCircle.setOnLongClickListener {
                    val uid =
                        KVCacheManager.circleAccountInfo.circle_user_id
                    if (uid != info.author.circleUserId) {
                        val locations = IntArray(2)
                        holder.ivCenter.getLocationOnScreen(locations)
                        val x = locations[0]
                        val y = locations[1]
                        val pos = holder.adapterPosition
                        if (pos != RecyclerView.NO_POSITION) {
                            itemLongClick?.invoke(holder.ivCenter, data[pos], pos, x, y)
                        }
                    }
                    true
                }

                // Clicks that ClickUtils.isFastDoubleClick reports as too quick are dropped.
                holder.itemView.setOnClickListener {
                    if (!ClickUtils.isFastDoubleClick()){
                        itemCircleClick?.invoke(holder.ivPraise,holder.tvCount,info,position,postImageUrl)
                    }
                }
            }
        }
    }
    override fun getItemCount(): Int {
        return data.size
    }

    //刷新指定位置信息
    fun updatePraiseCount(count: Long, position: Int) {
        // Updates the map, replaces the post in data with a rebuilt copy, and mirrors the count
        // into the PostDetailCache entry when one exists. It does not notify the adapter. Any
        // exception, such as a position outside data, is discarded after whatever steps already
        // ran.
        try {
            priaseCount[position] = count
            data[position] = data[position].toBuilder().setLikesCount(count).build()
            val postId = this.data[position].postId
            val post = PostDetailCache.getPostDetail(postId)
            if (post != null) {
                val updatePost = post.toBuilder().setLikesCount(count).build()
                PostDetailCache.updatePost(postId, updatePost)
            }
        } catch (e: Exception) {
        }
    }

    fun updateIsPraise(isTrue: Boolean, postion: Int) {
        // Same steps as updatePraiseCount, applied to the liked flag.
        try {
            isPraiseList[postion] = isTrue
            data[postion] = data[postion].toBuilder().setDidILike(isTrue).build()
            val postId = this.data[postion].postId
            val post = PostDetailCache.getPostDetail(postId)
            if (post != null) {
                val updatePost = post.toBuilder().setDidILike(isTrue).build()
                PostDetailCache.updatePost(postId, updatePost)
            }
        } catch (e: Exception) {
        }
    }

    /**
     * Needs an entry for the position; a draft position or one never bound throws
     * NullPointerException.
     */
    fun getPraiseCount(position: Int) = priaseCount[position]!!

    fun clearCount() {
        // Entries come back when each regular post is bound again.
        isPraiseList.clear()
        priaseCount.clear()
    }

    // 在头部插入一项，已有的点赞状态整体后移一位
    fun insertIndexPraise() {
        // Expects data to already hold the new head item. Position 0 gets false/0, and each i from
        // 1 to data.size takes the old i - 1; old {0:true, 1:false} with data.size 3 becomes
        // {0:false, 1:true, 2:false}. Old keys at or beyond data.size are dropped.
        val newIsPraiseList = mutableMapOf<Int, Boolean>()
        val newPriaseCount = mutableMapOf<Int, Long>()
        val size = data.size
        for (i in 0..size) {
            if (i == 0) {
                newIsPraiseList[0] = false
                newPriaseCount[0] = 0
            } else {
                if (isPraiseList[i - 1] != null)
                    newIsPraiseList[i] = isPraiseList[i - 1]!!
                if (priaseCount[i - 1] != null)
                    newPriaseCount[i] = priaseCount[i - 1]!!
            }
        }
        // The old maps are emptied before the fields are pointed at the new ones.
        isPraiseList.clear()
        priaseCount.clear()
        isPraiseList = newIsPraiseList
        priaseCount = newPriaseCount
    }

}

/*
 * Drives a post detail list in which each row is a PublicCircleDetail whose viewType picks its
 * holder: 0 is the image pager, 1 the text content, 2 the comment editor, 3 a first-level comment
 * and 4 the ending row. setContent places the three post rows first, and setComment and
 * insertNewLv1Comment then add comments after them, so comments start at index 3. Each holder
 * fills its views and sends taps to the CoolInteractivityListener. The holders share the block
 * flag, the two show-more caches and replyPosition, which a tap on a comment or reply sets and
 * insertNewLv2Comment later reads. Invitation links found in the post text are resolved through
 * the network and the lifecycle of the view's context.
 */
package com.obrino.fennelin.ui.circle.detail

import android.animation.Animator
import android.graphics.Bitmap
import android.graphics.Color
import android.text.SpannableString
import android.text.Spanned
import android.text.TextUtils
import android.text.method.LinkMovementMethod
import android.text.style.UnderlineSpan
import android.util.Patterns
import android.view.GestureDetector
import android.view.Gravity
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2

import com.airbnb.lottie.LottieAnimationView
import com.basephoto.photos.utils.String.StringUtils
import com.blankj.utilcode.util.ScreenUtils
import com.bumptech.glide.Glide
import com.netease.nim.uikit.business.session.helper.UrlClickableSpan
import com.netease.nim.uikit.loop.JumpHelper
import com.obrino.fennelin.App
import com.obrino.fennelin.R
import com.obrino.fennelin.circle.view.sticker.StickerView
import com.obrino.fennelin.circle.view.sticker.TextSticker
import com.obrino.fennelin.database.utils.bindToLifecycle
import com.obrino.fennelin.discover.activity.NewDiscoverHelper
import com.obrino.fennelin.ext.gone
import com.obrino.fennelin.ext.invisible
import com.obrino.fennelin.ext.visible
import com.obrino.fennelin.localmodel.PublicCircleDetail
import com.obrino.fennelin.netmodule.ApiNetManager
import com.obrino.fennelin.netmodule.RxHelper
import com.obrino.fennelin.netmodule.LoadingNetObserver
import com.obrino.fennelin.netmodule.model.login.PublicCircleUserModel
import com.obrino.fennelin.ui.activity.BrowserActivity
import com.obrino.fennelin.ui.adapter.BaseRecyclerAdapter
import com.obrino.fennelin.ui.adapter.DataRecyclerViewHolder
import com.obrino.fennelin.utils.formatAgoStyleForWeChatWithTime
import com.obrino.fennelin.utils.getZip
import com.obrino.fennelin.utils.PortraitLoader

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

import java.util.ArrayList
import java.util.HashMap

import kotlinx.android.synthetic.main.detail_comment_editor.view.*
import kotlinx.android.synthetic.main.detail_comment_item.view.*
import kotlinx.android.synthetic.main.detail_content_media.view.*
import kotlinx.android.synthetic.main.detail_content_text.view.*

import fennelin.api.circle.v1.AccountInfo
import fennelin.api.circle.v1.Lvl1Comment
import fennelin.api.circle.v1.Lvl2ReplyComment
import fennelin.api.circle.v1.PostDetail
import fennelin.api.circle.v1.PostPictureTag
import fennelin.api.circle.v1.ResourceStatusEnum

class PublicCircleDetailAdapter : BaseRecyclerAdapter<DataRecyclerViewHolder<PublicCircleDetail>, PublicCircleDetail> {

  /**
   * Receives every user action from the holders; each call goes through ?. so taps do nothing
   * while it is null.
   */
  internal var uiListener: CoolInteractivityListener? = null

  var fm: FragmentManager
  var firstImageUrl: String
  var authorUserId: String
  var imageHeightInScreen: Int
  /**
   * While true, comment like taps and the double tap on a picture are ignored; set through
   * blockClickEvent.
   */
  internal var block = false
  internal var draggedIv: ImageView? = null
  /**
   * True from animation start until end or cancel, so performScaleStar does not stack a second
   * star animation.
   */
  internal var praiseAnimating = false
  /**
   * Resolved on first use from the App singleton; the holders compare its loop_user_id and
   * circle_user_id against comment authors and the post author.
   */
  internal val currentUserInfo: PublicCircleUserModel by lazy { App.getInstance().publicCircleUserInfo }
  internal val red: Int by lazy { Color.RED }
  internal val black: Int by lazy { Color.BLACK }
  /**
   * Keyed by comment id: null means the comment text has not been measured yet, true means it is
   * cut off at four lines and false means it fits.
   */
  internal val showMoreCache: HashMap<String, Boolean> by lazy { HashMap<String, Boolean>() }
  /**
   * Keyed by comment id; true once the user has expanded a cut-off comment, so the full text stays
   * shown when the row is bound again.
   */
  internal val moreOpenCache: HashMap<String, Boolean> by lazy { HashMap<String, Boolean>() }
  // position of the comment that a new reply is added to
  internal var replyPosition: Int
  /**
   * Read once in the constructor; configStickerView uses it as the width available to landscape
   * and square pictures.
   */
  internal val screenWidth: Int
  /**
   * Drawable resource ids for thumbnail backgrounds: gray for unselected thumbnails, blue for the
   * thumbnail of the current page.
   */
  internal val grayBg: Int
  internal val blueBg: Int

  /**
   * Starts with an empty list; rows appear only through setContent, setComment and the insert
   * methods. replyPosition begins at -1 and is set when a comment or reply is tapped.
   */
  constructor(fm: FragmentManager, firstImageUrl: String, authorUserId: String, imageHeightInScreen: Int) : super(ArrayList<PublicCircleDetail>()) {
    this.fm = fm
    this.firstImageUrl = firstImageUrl
    this.authorUserId = authorUserId
    this.imageHeightInScreen = imageHeightInScreen
    replyPosition = -1
    screenWidth = ScreenUtils.getScreenWidth()
    grayBg = R.drawable.radius_d8d8d8
    blueBg = R.drawable.blue_solid_19_radius_bg
  }

  /**
   * Binds one first-level comment (viewType 3, or any type without its own holder) with up to
   * three nested replies, like and delete actions, and a four-line limit with a "more" toggle.
   */
  inner class CommentHolder(parent: ViewGroup) : DataRecyclerViewHolder<PublicCircleDetail>(parent, R.layout.detail_comment_item) {
    internal val adapter: PublicCircleDetailAdapter get() = this@PublicCircleDetailAdapter

    override fun showViewContent(t: PublicCircleDetail?, position: Int) {
      if (t != null) {
        // The row content must be a Lvl1Comment; the cast throws for any other content.
        val comment = t.content as Lvl1Comment
        itemView.comment_name.setText(comment.user.name)
        PublicCircleCommentHelper.bindAuthorTab(itemView.author_tv, comment.user, authorUserId)
        itemView.portrait_iv.setImageResource(R.drawable.drawable_circle_image_default)
        itemView.portrait_iv.setTag(comment.user.loopUserId)
        PortraitLoader.load(comment.user.loopUserId, itemView.portrait_iv, context)
        itemView.portrait_iv.setOnClickListener {
          uiListener?.onClickPortrait(comment.user.loopUserId)
        }
        // A fresh nested adapter is built on every bind; when there are no replies the layout
        // manager is cleared instead.
        val list = comment.lvl2ReplyList
        if (list.isNotEmpty()) {
          itemView.inner_comments.setLayoutManager(LinearLayoutManager(context))
          // Only the first three replies are shown inline; for example, with 5 replies subList(0,
          // 3) is shown and view_more opens the full thread through onClickViewMore.
          if (list.size > 3) {
            itemView.view_more.visible()
            itemView.view_more.setOnClickListener {
              uiListener?.onClickViewMore(comment, position)
            }
          } else {
            itemView.view_more.gone()
          }
          // 2 is View.OVER_SCROLL_NEVER, so the nested list shows no overscroll glow.
          itemView.inner_comments.setOverScrollMode(2)
          val adapter: BaseRecyclerAdapter<DataRecyclerViewHolder<Lvl2ReplyComment>, Lvl2ReplyComment> = object : BaseRecyclerAdapter<DataRecyclerViewHolder<Lvl2ReplyComment>, Lvl2ReplyComment>(if (list.size <= 3) list else list.subList(0, 3)) {

            override fun getRealItemViewType(index: Int): Int {
              return 0
            }

            override fun onRealCreateViewHolder(parent: ViewGroup, viewType: Int): DataRecyclerViewHolder<Lvl2ReplyComment> {
              return object : DataRecyclerViewHolder<Lvl2ReplyComment>(parent, R.layout.detail_comment_item_lv2) {
                override fun showViewContent(reply: Lvl2ReplyComment?, index: Int) {
                  if (reply != null) {
                    itemView.findViewById<TextView>(R.id.comment_name)?.text = reply.user.name
                    itemView.findViewById<TextView>(R.id.comment_content)?.text = PublicCircleCommentHelper.buildContent(reply.content, reply.createdTime)
                    itemView.setOnClickListener {
                      // Stores the outer comment's row position rather than the reply's index,
                      // because insertNewLv2Comment adds the new reply to that first-level
                      // comment.
                      replyPosition = position
                      uiListener?.replyComment(comment.commentId, reply.user, true)
                    }
                  }
                }
              }
            }

            override fun onRealBindViewHolder(viewHolder: DataRecyclerViewHolder<Lvl2ReplyComment>?, index: Int) {
              viewHolder?.showViewContent(getItem(index), index)
            }
          }
          itemView.inner_comments.setAdapter(adapter)
        } else {
          itemView.inner_comments.setLayoutManager(null)
          itemView.view_more.gone()
        }
        // Only normal comments get like, reply and long-press delete; deleted and blocked comments
        // have those actions turned off, and any other status leaves the views as they are.
        when (comment.status) {
          ResourceStatusEnum.RESOURCE_STATUS_ENUM_NORMAL -> {
            itemView.comment_like.visible()
            itemView.comment_content.setTextColor(black)
            itemView.content_container_out.setOnLongClickListener {
              // The delete request is sent only when the comment's author is the current user,
              // matched by loop user id; the long press is consumed either way.
              if (comment.user.loopUserId == currentUserInfo.loop_user_id) {
                uiListener?.deleteComment(comment.commentId)
              }
              true
            }
            // The limit is applied before the text is set so that the ellipsis check below
            // measures a four-line layout.
            itemView.comment_content.setMaxLines(4)
            itemView.comment_content.setText(PublicCircleCommentHelper.buildContent(comment.content, comment.createdTime))
            itemView.content_container_out.setOnClickListener {
              replyPosition = position
              uiListener?.replyComment(comment.commentId, comment.user, false)
            }
            if (comment.didAuthorLike) {
              itemView.author_like.visible()
            } else {
              itemView.author_like.gone()
            }
            // The first bind cannot know whether the text is cut off, so the check is posted until
            // after layout, then the result is cached and the row is rebound to show or hide
            // "more".
            if (showMoreCache[comment.commentId] == null) {
              itemView.comment_content.post {
                // the text is cut off when its last visible line is ellipsized
                val layout = itemView.comment_content.layout
                showMoreCache[comment.commentId] = layout != null && layout.lineCount > 0 && layout.getEllipsisCount(layout.lineCount - 1) > 0
                notifyItemChanged(position)
              }
            } else if (showMoreCache[comment.commentId] as Boolean) {
              if (true == moreOpenCache[comment.commentId]) {
                itemView.comment_content.setMaxLines(2147483647)
                itemView.more.gone()
              } else {
                itemView.more.visible()
                itemView.more.setOnClickListener {
                  moreOpenCache[comment.commentId] = true
                  itemView.comment_content.setMaxLines(2147483647)
                  itemView.more.gone()
                }
              }
            } else {
              itemView.more.gone()
            }
            val count = comment.likesCount
            // The icon reflects the current user's own like; a count of 0 hides the number but
            // keeps its space, because invisible is used rather than gone.
            itemView.comment_like_iv.setImageResource(if (comment.didILike) R.drawable.detail_like else R.drawable.detail_dislike)
            if (count > 0) {
              itemView.comment_like_count.visible()
              itemView.comment_like_count.setText(getZip(count))
            } else {
              itemView.comment_like_count.invisible()
            }
            itemView.comment_like.setOnClickListener {
              // The requested state is the opposite of the current one: a liked comment sends
              // false and an unliked one sends true.
              if (!block) {
                uiListener?.onPraiseComment(!comment.didILike, comment.commentId)
              }
            }
          }
          // Deleted comments stay in the list with a red placeholder so their replies stay
          // visible; notifyDelete removes them only when no normal reply is left.
          ResourceStatusEnum.RESOURCE_STATUS_ENUM_DELETED -> {
            itemView.comment_content.setText("Comment deleted")
            itemView.comment_content.setTextColor(red)
            itemView.more.gone()
            itemView.comment_like.gone()
            itemView.author_like.gone()
            itemView.content_container_out.setOnClickListener(null)
            itemView.content_container_out.setOnLongClickListener(null)
          }
          ResourceStatusEnum.RESOURCE_STATUS_ENUM_BLOCKED -> {
            itemView.comment_content.setText("STATUS_BLOCKED")
            itemView.more.gone()
            itemView.comment_like.gone()
            itemView.author_like.gone()
            itemView.content_container_out.setOnClickListener(null)
            itemView.content_container_out.setOnLongClickListener(null)
          }
          else -> {
          }
        }
      }
    }
  }

  /**
   * Adds one text sticker for a picture tag, posted to the view's queue so it runs after
   * configStickerView has set the sticker view's size and a layout pass has happened.
   */
  private fun addStickerView(stickerView: StickerView, t: PostPictureTag) {
    stickerView.post {
      val sticker = TextSticker(stickerView.context)
      sticker.setText(t.text)
      sticker.resizeText()
      stickerView.addSticker(sticker)
    }
  }

  /**
   * Binds the post text (viewType 1): place, title, body with clickable URLs, first topic, posting
   * or edit time and the dislike button.
   */
  inner class ContentHolder(parent: ViewGroup) : DataRecyclerViewHolder<PublicCircleDetail>(parent, R.layout.detail_content_text) {
    internal val adapter: PublicCircleDetailAdapter get() = this@PublicCircleDetailAdapter

    override fun showViewContent(t: PublicCircleDetail?, position: Int) {
      if (t != null) {
        val data = t.content as PostDetail
        val content = data.content
        if (data.hasPlace()) {
          itemView.location_layout.visible()
          itemView.location_tv.setText(data.place.name)
          itemView.location_layout.setOnClickListener {
            uiListener?.landmarkClick(data.place.id)
          }
        } else {
          itemView.location_layout.gone()
        }
        // A null or empty body hides the text view; otherwise each web URL found in it becomes
        // clickable and underlined.
        if (null != content && !content.isEmpty()) {
          // ClickableSpan taps reach the span only when the TextView has LinkMovementMethod set.
          itemView.content.setMovementMethod(LinkMovementMethod.getInstance())
          val ss = SpannableString(content)
          // Patterns.WEB_URL finds URLs with or without a scheme, so a link can reach onUrlClick
          // without "http".
          val matcher = Patterns.WEB_URL.matcher(content)
          while (matcher.find()) {
            val start = matcher.start()
            val end = matcher.end()
            val subContent = matcher.group()
            // Text typed at either edge of a matched URL is not pulled into the span.
            ss.setSpan(UrlClickableSpan(subContent, black, { url: String -> onUrlClick(itemView.content, url) }), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            ss.setSpan(UnderlineSpan(), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
          }
          itemView.content.setText(ss)
        } else {
          itemView.content.gone()
        }
        val title = data.title
        if (null != title && !title.isEmpty()) {
          itemView.title.setText(title)
        } else {
          itemView.title.gone()
        }
        // Only the first topic is shown and sent on tap, even when the post has several.
        if (data.topicsCount > 0) {
          itemView.topic_tv.setText(data.topicsList[0].topicName)
          itemView.topic_layout.setOnClickListener {
            val topic = data.topicsList[0]
            uiListener?.topicClick(topic.topicId, topic.topicName, topic.totalPosts)
          }
        } else {
          itemView.topic_layout.gone()
        }
        // An edit time later than the creation time switches the label to "Last edited" with the
        // edit time.
        if (data.lastUpdateTime > data.createdTime) {
          itemView.time_tv.setText("Last edited " + formatAgoStyleForWeChatWithTime(data.lastUpdateTime))
        } else {
          itemView.time_tv.setText(formatAgoStyleForWeChatWithTime(data.createdTime))
        }
        // The post author is compared by circle user id; viewers other than the author get the
        // dislike action, and the author does not see the button.
        if (authorUserId != currentUserInfo.circle_user_id) {
          itemView.dislike_btn.setOnClickListener {
            uiListener?.dislike()
          }
        } else {
          itemView.dislike_btn.gone()
        }
      }
    }
  }

  /**
   * Binds the editor row (viewType 2) with the current user's portrait, the comment total and the
   * entry point for a new top-level comment.
   */
  inner class EditorHolder(parent: ViewGroup) : DataRecyclerViewHolder<PublicCircleDetail>(parent, R.layout.detail_comment_editor) {
    internal val adapter: PublicCircleDetailAdapter get() = this@PublicCircleDetailAdapter

    override fun showViewContent(t: PublicCircleDetail?, position: Int) {
      if (t != null) {
        itemView.user_portrait.setTag(currentUserInfo.loop_user_id)
        PortraitLoader.load(currentUserInfo.loop_user_id, itemView.user_portrait, context)
        itemView.user_portrait.setOnClickListener {
          uiListener?.onClickPortrait(currentUserInfo.loop_user_id)
        }
        val totalComments = (t.content as PostDetail).totalComments
        if (totalComments > 0) {
          itemView.count_tv.visible()
          // The noun follows the count: 1 gives "Total 1 Comment" and 3 gives "Total 3 Comments".
          itemView.count_tv.setText("Total " + totalComments + ' '.toString() + (if (totalComments > 1L) "Comments" else "Comment"))
        } else {
          itemView.count_tv.gone()
        }
        itemView.item_edit.setOnClickListener {
          uiListener?.replyPost()
        }
      }
    }
  }

  /**
   * Binds nothing; it only inflates the ending layout that setComment appends once the last page
   * has been loaded.
   */
  inner class EndingHolder(parent: ViewGroup) : DataRecyclerViewHolder<PublicCircleDetail>(parent, R.layout.detail_circle_ending) {

    override fun showViewContent(t: PublicCircleDetail?, position: Int) {

    }
  }

  /**
   * Callbacks the host screen implements; the holders call them for taps, double taps, replies,
   * likes, deletion and opening topics, places and profiles.
   */
  interface CoolInteractivityListener {
    fun dislike()

    fun doubleClick()

    fun onFirstImageLoaded()

    fun deleteComment(commentId: String)

    fun showTips(content: String)

    fun topicClick(id: String, name: String, count: Long)

    fun landmarkClick(id: String)

    fun dragStart(width: Int, height: Int, bitmap: Bitmap)

    fun dragging(event: MotionEvent)

    fun release(iv: View)

    fun replyPost()

    fun replyComment(targetId: String, replyToUser: AccountInfo, isReplyToLv2: Boolean)

    fun onPraiseComment(praise: Boolean, commentId: String)

    fun onClickViewMore(data: Lvl1Comment, position: Int)

    fun onClickPortrait(userId: String)
  }

  /**
   * Binds the picture area (viewType 0): a horizontal ViewPager2 of pictures with tag stickers, a
   * thumbnail strip, a page indicator and a double-tap star animation.
   */
  inner class ImagePagerHolder(parent: ViewGroup) : DataRecyclerViewHolder<PublicCircleDetail>(parent, R.layout.detail_content_media) {
    internal val adapter: PublicCircleDetailAdapter get() = this@PublicCircleDetailAdapter

    override fun showViewContent(t: PublicCircleDetail?, position: Int) {
      if (t != null) {
        val data = t.content as PostDetail
        val size = data.picturesList.size
        val pager = itemView.vp
        (pager.getChildAt(0) as RecyclerView).setOverScrollMode(2)
        // Every post uses the same fixed pager height, imageHeightInScreen, and configStickerView
        // sizes the stickers to match it.
        val params: LinearLayout.LayoutParams = itemView.pager_container.layoutParams as LinearLayout.LayoutParams
        params.height = imageHeightInScreen
        itemView.pager_container.setLayoutParams(params)
        if (size > 0) {
          // Thumbnail strip adapter; selected holds the page index whose thumbnail gets the blue
          // background and is updated from the page callback.
          val innerAdapter = object : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
            var selected = 0

            override fun getItemCount(): Int = size

            override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
              val thumb = ImageView(parent.context)
              // Thumbnails are square, each side the strip's own height.
              thumb.layoutParams = RecyclerView.LayoutParams(parent.height, parent.height)
              thumb.scaleType = ImageView.ScaleType.CENTER_CROP
              return object : RecyclerView.ViewHolder(thumb) {}
            }

            override fun onBindViewHolder(holder: RecyclerView.ViewHolder, index: Int) {
              val thumb = holder.itemView as ImageView
              thumb.setBackgroundResource(if (index == selected) blueBg else grayBg)
              Glide.with(thumb).load(data.picturesList[index].url).into(thumb)
              thumb.setOnClickListener { pager.currentItem = index }
            }
          }
          // With 5 pictures the limit is 4, so every page stays attached instead of being rebuilt
          // while swiping.
          if (size > 1) {
            pager.setOffscreenPageLimit(size - 1)
          }
          val star = itemView.star
          val pagerAdapter = object : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

            override fun getItemCount(): Int = size

            override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
              val page = FrameLayout(parent.context)
              page.layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
              page.addView(ImageView(parent.context), FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT))
              // Each page stacks the picture and a centered sticker view; onBindViewHolder reads
              // them back as child 0 and child 1, so that order must stay the same.
              page.addView(StickerView(parent.context), FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER))
              return object : RecyclerView.ViewHolder(page) {}
            }

            override fun onBindViewHolder(holder: RecyclerView.ViewHolder, index: Int) {
              val page = holder.itemView as FrameLayout
              val image = page.getChildAt(0) as ImageView
              val sticker = page.getChildAt(1) as StickerView
              val picture = data.picturesList[index]
              Glide.with(image).load(picture.url).into(image)
              configStickerView(sticker, picture.width, picture.height, data, index)
              // onFirstImageLoaded is called when page 0 is bound, before Glide has finished
              // loading its picture.
              if (index == 0) {
                uiListener?.onFirstImageLoaded()
              }
              val detector = GestureDetector(page.context, object : GestureDetector.SimpleOnGestureListener() {
                // Returning true from onDown lets the detector keep receiving the rest of the
                // gesture, which double-tap detection needs.
                override fun onDown(e: MotionEvent): Boolean = true

                override fun onDoubleTap(e: MotionEvent): Boolean {
                  if (!block) {
                    performScaleStar(star)
                    uiListener?.doubleClick()
                  }
                  return true
                }
              })
              // The listener returns whatever the detector returns, and onDown always returns
              // true, so every touch on a page goes to the detector.
              page.setOnTouchListener { _, event -> detector.onTouchEvent(event) }
            }
          }
          pager.setAdapter(pagerAdapter)
          // Keeps the strip and the indicator in step with the pager: for page 2 of 5 the second
          // thumbnail turns blue, the strip scrolls to it and the text reads "3/5".
          pager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(page: Int) {
              innerAdapter.selected = page
              innerAdapter.notifyDataSetChanged()
              itemView.inner_list.scrollToPosition(page)
              itemView.indicator_tv.setText("${page + 1}/" + size)
            }
          })
          val layoutManager = LinearLayoutManager(context)
          layoutManager.orientation = LinearLayoutManager.HORIZONTAL
          itemView.inner_list.setLayoutManager(layoutManager)
          itemView.inner_list.setAdapter(innerAdapter)
          // The strip is shown only for two or more pictures; otherwise extra_margin takes its
          // place.
          if (size > 1) {
            itemView.inner_list.visible()
            itemView.extra_margin.gone()
          } else {
            itemView.inner_list.gone()
            itemView.extra_margin.visible()
          }
        } else {
          pager.setAdapter(null)
          itemView.inner_list.gone()
          itemView.extra_margin.visible()
        }
        // The indicator starts at "1/size" and is hidden when there is at most one picture.
        if (size <= 1) {
          itemView.indicator_tv.gone()
        }
        itemView.indicator_tv.setText("1/" + size)
      }
    }

    /**
     * Sizes the sticker overlay to the area the picture fills and adds the first tag whose
     * pictureId matches the picture at this position.
     */
    internal fun configStickerView(stickerView: StickerView, imageWidth: Int, imageHeight: Int, data: PostDetail, position: Int) {
      val layoutParams = stickerView.getLayoutParams()
      // Portrait pictures fill the pager height and landscape or square ones fill the screen
      // width. With imageHeightInScreen 800, a 1000x2000 picture gives 400x800; with screenWidth
      // 1080, a 2000x1000 picture gives 1080x540.
      layoutParams.width = if (imageWidth < imageHeight) (imageHeightInScreen * (imageWidth.toFloat() / imageHeight.toFloat())).toInt() else screenWidth
      layoutParams.height = if (imageWidth < imageHeight) imageHeightInScreen else (screenWidth / (imageWidth.toFloat() / imageHeight.toFloat())).toInt()
      stickerView.setLayoutParams(layoutParams)
      stickerView.setLocked(true)
      stickerView.removeAllStickers()
      // Locked so the stickers cannot be edited; old stickers are cleared first because the page
      // view is reused for other pictures.
      for (postPictureTag in data.tagsList) {
        if (postPictureTag.pictureId == data.picturesList[position].id) {
          addStickerView(stickerView, postPictureTag)
          break
        }
      }
    }
  }

  fun getUiListener(): CoolInteractivityListener? {
    return uiListener
  }

  fun setUiListener(uiListener: CoolInteractivityListener?) {
    this.uiListener = uiListener
  }

  /**
   * Finds the first editor row (viewType 2), replaces its PostDetail with a builder copy carrying
   * the new total and rebinds that row; without an editor row nothing changes.
   */
  fun updateCommentsCount(newCount: Long) {
    var pos = -1
    for (i in getList().indices) {
      if (getList().get(i).viewType == 2) {
        pos = i
        break
      }
    }
    if (pos != -1) {
      getList().get(pos).content = ((getList().get(pos).content as PostDetail).toBuilder()
          .setTotalComments(newCount).build())
      notifyItemChanged(pos)
    }
  }

  /**
   * Replaces the comment at a list position, for example after the full reply thread has been
   * loaded, and rebinds that row.
   */
  fun updateCommentItem(position: Int, item: Lvl1Comment) {
    getList().get(position).content = item
    notifyItemChanged(position)
  }

  /**
   * Ensures one row each of viewType 0, 1 and 2 carrying the post. Missing rows are inserted at 0
   * and 1, and the editor is appended, so on an empty list they end at indices 0, 1 and 2;
   * existing rows are replaced in place.
   */
  fun setContent(detail: PostDetail) {
    var posContent = -1
    for (i in getList().indices) {
      if (getList().get(i).viewType == 0) {
        posContent = i
        break
      }
    }
    if (posContent == -1) {
      (getList() as MutableList<PublicCircleDetail>).add(0, PublicCircleDetail(0, detail))
      notifyItemInserted(0)
    } else {
      getList().set(posContent, PublicCircleDetail(0, detail))
      notifyItemChanged(posContent)
    }
    var posLocation = -1
    for (i in getList().indices) {
      if (getList().get(i).viewType == 1) {
        posLocation = i
        break
      }
    }
    // Inserting at 1 assumes the list already holds at least one row, which the step above
    // guarantees.
    if (posLocation == -1) {
      (getList() as MutableList<PublicCircleDetail>).add(1, PublicCircleDetail(1, detail))
      notifyItemInserted(1)
    } else {
      getList().set(posLocation, PublicCircleDetail(1, detail))
      notifyItemChanged(posLocation)
    }
    var posEditor = -1
    for (i in getList().indices) {
      if (getList().get(i).viewType == 2) {
        posEditor = i
        break
      }
    }
    if (posEditor == -1) {
      (getList() as MutableList<PublicCircleDetail>).add(PublicCircleDetail(2, detail))
      notifyItemInserted(getList().size - 1)
    } else {
      getList().set(posEditor, PublicCircleDetail(2, detail))
      notifyItemChanged(posEditor)
    }
  }

  /**
   * Appends a page of comment rows; a refresh first removes old comment and ending rows, and the
   * last page also gets an ending row.
   */
  fun setComment(dataList: ArrayList<PublicCircleDetail>, hasNextPage: Boolean, isRefresh: Boolean) {
    if (isRefresh) {
      // each earlier removal shifts the remaining indices left by one
      getList().indices.filter {
        // Example: for types [0,1,2,3,3,4] the matches are [3,4,5] and each removal goes to index
        // 3 (3-0, 4-1, 5-2), leaving [0,1,2].
        getList().get(it).viewType == 4 || getList().get(it).viewType == 3
      }.forEachIndexed { removed, index -> getList().removeAt(index - removed); notifyItemRemoved(index - removed) }
    }
    val size = dataList.size
    // The range starts where the new rows begin; for example, 3 post rows plus 10 comments gives a
    // start of 3 and a count of 10.
    if (hasNextPage) {
      (getList() as MutableList<PublicCircleDetail>).addAll(dataList)
      notifyItemRangeInserted(getList().size - size, size)
    } else {
      (getList() as MutableList<PublicCircleDetail>).addAll(dataList)
      (getList() as MutableList<PublicCircleDetail>).add(PublicCircleDetail(4, ""))
      // The ending row is counted too, so 10 comments give a start of 3 and a count of 11.
      notifyItemRangeInserted(getList().size - size - 1, size + 1)
    }
  }

  /**
   * Puts the new comment at index 3, directly after the editor, so it is shown first. Every row
   * from 3 to the end is then rebound, because the click listeners hold the positions they were
   * bound with.
   */
  fun insertNewLv1Comment(newLvl1Comment: Lvl1Comment) {
    (getList() as MutableList<PublicCircleDetail>).add(3, PublicCircleDetail(3, newLvl1Comment))
    notifyItemRangeChanged(3, getList().size - 3)
  }

  /**
   * Appends the reply to the comment at replyPosition, which must have been set by a tap on that
   * comment or one of its replies, then rebinds all comment rows so the inline replies refresh.
   */
  fun insertNewLv2Comment(newLv2Comment: Lvl2ReplyComment) {
    getList().get(replyPosition).content = ((getList().get(replyPosition).content as Lvl1Comment).toBuilder().addLvl2Reply(newLv2Comment).build())
    notifyItemRangeChanged(3, getList().size - 3)
  }

  /**
   * Removes deleted first-level comments with no normal reply, using the same index shift as
   * setComment. For example, a deleted comment whose two replies are both deleted is removed,
   * while one with a normal reply stays.
   */
  fun notifyDelete() {
    // deleted comments without any visible reply are removed
    getList().indices.filter { it: Int ->
      (getList().get(it).content is Lvl1Comment) && (getList().get(it).content as Lvl1Comment).status === ResourceStatusEnum.RESOURCE_STATUS_ENUM_DELETED && if ((getList().get(it).content as Lvl1Comment).lvl2ReplyCount > 0) (getList().get(it).content as Lvl1Comment).lvl2ReplyOrBuilderList.count { it.status === ResourceStatusEnum.RESOURCE_STATUS_ENUM_NORMAL } <= 0 else true
    }.forEachIndexed { removed, index -> getList().removeAt(index - removed) }
    // The whole list is rebound because removals can happen at several positions.
    notifyDataSetChanged()
  }

  /**
   * The row's own viewType is what onRealCreateViewHolder switches on.
   */
  override fun getRealItemViewType(position: Int): Int {
    return getItem(position).viewType
  }

  override fun onRealCreateViewHolder(parent: ViewGroup, viewType: Int): DataRecyclerViewHolder<PublicCircleDetail> {
    return when (viewType) {
      0 -> {
        ImagePagerHolder(parent)
      }
      1 -> {
        ContentHolder(parent)
      }
      2 -> {
        EditorHolder(parent)
      }
      4 -> {
        EndingHolder(parent)
      }
      else -> {
        // Any type other than 0, 1, 2 and 4, including 3, becomes a comment row, and its bind
        // casts the content to Lvl1Comment.
        CommentHolder(parent)
      }
    }
  }

  override fun onRealBindViewHolder(viewHolder: DataRecyclerViewHolder<PublicCircleDetail>?, position: Int) {
    viewHolder?.showViewContent(getItem(position), position)
  }

  /**
   * Shows draggedIv again when it is set; does nothing while it is null.
   */
  fun resetDraggedIv() {
    draggedIv?.visible()
  }

  /**
   * Turns off, or turns back on, the comment like taps and the picture double tap.
   */
  fun blockClickEvent(block: Boolean) {
    this.block = block
  }

  /**
   * Shows the star and plays it once; the end callback resets the flag, removes every listener on
   * the star and hides it.
   */
  internal fun performScaleStar(star: LottieAnimationView) {
    if (praiseAnimating) {
      return
    }
    star.visible()
    star.addAnimatorListener(object : Animator.AnimatorListener {
      override fun onAnimationStart(animation: Animator) {
        praiseAnimating = true
      }

      override fun onAnimationEnd(animation: Animator) {
        praiseAnimating = false
        star.removeAllAnimatorListeners()
        star.gone()
      }

      override fun onAnimationCancel(animation: Animator) {
        praiseAnimating = false
      }

      override fun onAnimationRepeat(animation: Animator) {
      }
    })
    star.playAnimation()
  }

  /**
   * Opens URLs from post text: links containing the excluded join path are ignored, ordinary links
   * open in BrowserActivity, and invitation links are resolved by the first character of their
   * last path segment.
   */
  internal fun onUrlClick(textView: TextView, subUrl: String) {
    if (!subUrl.contains("groupme.com/join_group")) {
      if (!TextUtils.isEmpty(subUrl as CharSequence)) {
        // Invitation links are accepted with no scheme, with http or with https.
        if (!subUrl.startsWith("fennelin.us/invitation") && !subUrl.startsWith("http://fennelin.us/invitation") && !subUrl.startsWith("https://fennelin.us/invitation")) {
          BrowserActivity.startActivity(App.getInstance(), subUrl)
        } else {
          // The segment prefix picks the action. "0" looks up a user with the prefix removed
          // ("0abc" gives "abc"), "1" looks up a group the same way, "2" joins a room with the
          // code unchanged, and any other prefix does nothing.
          val code = StringUtils.getLastPathSegment(subUrl)
          if (code.startsWith("0")) {
            getLinkUserInfo(textView, code.replaceFirst("0".toRegex(), ""))
          } else if (code.startsWith("1")) {
            NewDiscoverHelper.getGroupByLink(textView.getContext(), code.replaceFirst("1".toRegex(), ""), 0, null, null, null, null, { })
          } else if (code.startsWith("2")) {
            JumpHelper.joinRoomByLink(code, textView.getContext())
          }
        }
      }
    }
  }

  /**
   * Requests the user behind an invitation code. The text view's context must be a LifecycleOwner,
   * or the cast throws, and the subscription is bound to that lifecycle until ON_STOP.
   */
  private fun getLinkUserInfo(textView: TextView, code: String) {
    // The result goes to a LoadingNetObserver built with the same context and two handlers made
    // from the text view, OpenLinkedProfile and ShowLinkError.
    ApiNetManager.getLinkUserInfo(code).compose(RxHelper.singleModeThread()).`as`(bindToLifecycle(textView.getContext() as LifecycleOwner, Lifecycle.Event.ON_STOP)).subscribe(LoadingNetObserver(textView.getContext(), true, false, OpenLinkedProfile(textView), ShowLinkError(textView)))
  }
}

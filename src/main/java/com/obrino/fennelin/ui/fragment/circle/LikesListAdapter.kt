/*
 * Renders one of three notification lists (likes, new followers or comments) in a RecyclerView,
 * with the row layout chosen from notificationType for the whole adapter rather than per item.
 * onBindViewHolder fills each row from the matching bean inside a CircleNotificationEntity. It
 * tints rows whose notificationTime is later than lastReadTime and routes taps to callbacks that
 * the host registers through the setter methods. Per-row state lives in maps keyed by adapter
 * position: picture URLs that arrive asynchronously, the liked flag of comment rows and the follow
 * flag of follower rows. A bind fills a key only when it is missing, so the host keeps the maps
 * current through setIsPraise, setIsFollowing and clearUrl.
 */
package com.obrino.fennelin.ui.fragment.circle

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Group
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide
import com.fennelin.sdk.utils.KVCacheManager
import com.fennelin.sdk.view.RCImageView
import com.netease.nim.uikit.common.util.sys.TimeUtil
import com.obrino.fennelin.R
import com.obrino.fennelin.ext.gone
import com.obrino.fennelin.ext.visible
import com.obrino.fennelin.utils.formatAgoStyleForWeChat
import com.obrino.fennelin.utils.PortraitLoader

import fennelin.api.circle.v1.GetPicturesURLRequest
import fennelin.api.circle.v1.NotificationPostTypeEnum
import fennelin.api.circle.v1.PictureCategory
import fennelin.api.circle.v1.PictureFormat
import fennelin.api.circle.v1.ResourceStatusEnum

/**
 * data is a MutableList the host owns and can change before notifying the adapter.
 * notificationType fixes the row kind for every position. Binding does not read unreuadCount;
 * clearUnreuadCount resets it to 0.
 */
class LikesListAdapter(val mContext: Context, val notificationType: Int, val data: MutableList<CircleNotificationEntity>, var unreuadCount: Int) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * View-type codes returned by getItemViewType and tested in onCreateViewHolder; they equal the
     * notificationType values 0, 1 and 2 that select them.
     */
    private val NOTIFICATION_LIKES = 0
    private val NOTIFICATION_FOLLOWERS = 1
    private val NOTIFICATION_COMMENTS = 2
    private val LAST_INFO = 3
    /**
     * Liked state of each comment row, keyed by position. It is seeded from comment.didILike on
     * the first bind, then changed by the praise icon or by setIsPraise, so later binds ignore the
     * server value.
     */
    private var praiseList = mutableMapOf<Int, Boolean>()
    private var isFollow: Boolean = false
    /**
     * Follow state of each follower row, keyed by position. It is seeded from follow.amIAFollowing
     * on the first bind and afterwards changed by setIsFollowing. getIsFollowing reads it for the
     * follow button.
     */
    private var isFollowList = mutableMapOf<Int, Boolean>()
    private var amIAFollowing: Boolean = false
    private var amIFollowed: Boolean = false
    /**
     * Picture URL per position, written by the CircleImageHelper callback. A stored non-empty URL
     * is kept until clearUrl. Picture taps and long presses do nothing while the entry is missing.
     */
    private var imageUrlList = mutableMapOf<Int, String>()
    /**
     * Row callbacks stay null until the host registers them. Every call site uses a null-safe
     * invoke, so an unregistered action does nothing.
     */
    private var itemHeadClick: ((ImageView, CircleNotificationEntity, Int, String) -> Unit)? = null
    private var itemPostClick: ((ImageView, CircleNotificationEntity, Int, String) -> Unit)? = null
    private var itemFollowClick: ((View, CircleNotificationEntity, Boolean, Int) -> Unit)? = null
    private var itemReplyClick: ((View, CircleNotificationEntity, Int) -> Unit)? = null
    private var itemLongClick: ((ImageView, Boolean, CircleNotificationEntity, Int, String) -> Unit)? = null
    private var itemNotificationClick: ((ImageView, Boolean, CircleNotificationEntity, Int, String) -> Unit)? = null
    private var itemPraiseClick: ((View, Boolean, CircleNotificationEntity, Int) -> Unit)? = null

    /**
     * Fired by tapping a comments row whose post is not deleted. It receives the praise icon, the
     * stored liked flag, the entity, the position and the stored URL or an empty string.
     */
    fun setOnItemNotificationClick(action: (ImageView, Boolean, CircleNotificationEntity, Int, String) -> Unit) {
        this.itemNotificationClick = action
    }

    /**
     * Used by avatar taps in all three row kinds. The string is the stored picture URL for that
     * position, or empty when none has arrived.
     */
    fun setOnItemHeadClick(action: (ImageView, CircleNotificationEntity, Int, String) -> Unit) {
        this.itemHeadClick = action
    }

    /**
     * Fired from the picture in likes and comments rows, but only after a URL is stored for the
     * position.
     */
    fun setOnItemPostClick(action: (ImageView, CircleNotificationEntity, Int, String) -> Unit) {
        this.itemPostClick = action
    }

    /**
     * Fired by a long press on a comments row whose post is not deleted, once a URL is stored. It
     * receives the praise icon and the stored liked flag.
     */
    fun setOnItemLongClick(action: (ImageView, Boolean, CircleNotificationEntity, Int, String) -> Unit) {
        this.itemLongClick = action
    }

    /**
     * Receives the follow button, the entity, the stored follow flag as it was before the tap, and
     * the position. The adapter does not flip that flag itself; setIsFollowing does.
     */
    fun setOnItemFollowClick(action: (View, CircleNotificationEntity, Boolean, Int) -> Unit) {
        this.itemFollowClick = action
    }


    /**
     * Fired by the reply button, which is wired only on comments rows whose post is not deleted.
     */
    fun setOnItemReplyClick(action: (View, CircleNotificationEntity, Int) -> Unit) {
        this.itemReplyClick = action
    }

    /**
     * Fired after the praise tap has already flipped praiseList and swapped the icon, so the
     * Boolean it receives is the new state.
     */
    fun setOnItemPraiseClick(action: (View, Boolean, CircleNotificationEntity, Int) -> Unit) {
        this.itemPraiseClick = action
    }

    /**
     * Maps a view-type code to a layout and holder. Any code other than likes or followers
     * inflates the comments layout.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val viewHolder: RecyclerView.ViewHolder
        if (viewType == NOTIFICATION_LIKES) {
            val view = LayoutInflater.from(mContext).inflate(R.layout.item_likes, parent, false)
            viewHolder = LikesHolder(view)
        } else if (viewType == NOTIFICATION_FOLLOWERS) {
            val view = LayoutInflater.from(mContext).inflate(R.layout.item_new_followers, parent, false)
            viewHolder = NewFollowersHolder(view)
        } else {
            val view = LayoutInflater.from(mContext).inflate(R.layout.item_comments, parent, false)
            viewHolder = CommentsHolder(view)
        }
        return viewHolder
    }

    /**
     * Branches on the holder class rather than on viewType. Each branch returns early for a
     * placeholder entity (ifNull) and for an end-of-list entity with an empty id, showing only
     * tvLast. Holders are recycled, so each branch sets the visibility, text and colors it may
     * have changed on an earlier bind.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is LikesHolder) {
            // A placeholder entity shows the notification_null text with "likes" as its format
            // argument and skips the rest of the row.
            if (data[position].ifNull) {
                holder.tvLast.text = mContext.getString(R.string.notification_null, "likes")
                holder.tvLast.visibility = View.VISIBLE
                return
            }
            holder.tvLast.visibility = View.GONE

            val likesBean = data[position].likesBean
            // A like newer than the last read time counts as unread. For example, notificationTime
            // 1500 against lastReadTime 1000 gives the blue background; equal times give gray.
            if (likesBean.notificationTime > data[position].lastReadTime) {
                holder.clLikes.setBackgroundColor(ContextCompat.getColor(mContext, R.color.blue_f2f8ff))
            } else {
                holder.clLikes.setBackgroundColor(ContextCompat.getColor(mContext, R.color.gray_fefefe))
            }

            // An entity without a post id marks the end of the list, so the row shows only the
            // list_end text.
            if (likesBean.post.postId.isNullOrEmpty()) {
                holder.tvLast.text = mContext.getString(R.string.list_end)
                holder.tvLast.visibility = View.VISIBLE
                return
            }
            holder.tvLast.visibility = View.GONE

            // The default image replaces whatever the recycled view showed. The tag is set to the
            // current loopUserId before PortraitLoader.load is called for that user.
            Glide.with(mContext).load(R.drawable.drawable_circle_image_default).into(holder.ivHead)
            holder.ivHead.tag = likesBean.user.loopUserId
            PortraitLoader.load(likesBean.user.loopUserId, holder.ivHead, mContext)
            //点击头像
            holder.ivHead.setOnClickListener {
                itemHeadClick?.invoke(holder.ivHead, data[position], position, imageUrlList[position]?:"")
            }

            //点击图片
            holder.ivPic.setOnClickListener {
                // Taps made before the picture URL has been stored are ignored.
                val url = imageUrlList[position]
                if (url != null) {
                    itemPostClick?.invoke(holder.ivPic, data[position], position, url)
                }
            }

            holder.tvName.text = likesBean.user.name


            if (likesBean.amIAFollowing) {
                holder.tvFollowing.visibility = View.VISIBLE
            } else {
                holder.tvFollowing.visibility = View.GONE
            }

            // A deleted post shows only the deleted label and hides the liked text group, the
            // quote box and the picture. The else branch makes all four visible again because a
            // recycled row may have hidden them.
            if (likesBean.post.status == ResourceStatusEnum.RESOURCE_STATUS_ENUM_DELETED) {
                holder.tvDelete.visible()
                holder.gLikes.gone()
                holder.llComment.gone()
                holder.ivPic.gone()
            } else {
                holder.tvDelete.gone()
                holder.gLikes.visible()
                holder.llComment.visible()
                holder.ivPic.visible()


                if (likesBean.type == NotificationPostTypeEnum.NOTIFICATION_POST_TYPE_ENUM_POST) {
                    holder.tvDes.text = mContext.getString(R.string.liked_post)
                } else {
                    holder.tvDes.text = mContext.getString(R.string.liked_comment)
                }
                // The quote box shows the first-level comment when it exists with content,
                // otherwise the second-level one. For example, an lvl1Comment with empty content
                // makes the row show lvl2Comment's text or its deleted label.
                if (!likesBean.hasLvl1Comment() && !likesBean.hasLvl2Comment()) {
                    holder.llComment.gone()
                } else {
                    if (likesBean.hasLvl1Comment() && !likesBean.lvl1Comment?.content.isNullOrEmpty()) {
                        // A deleted quoted comment shows the comment_deleted text in orange. The
                        // gray branch restores the normal color on recycled rows.
                        if (likesBean.lvl1Comment.status == ResourceStatusEnum.RESOURCE_STATUS_ENUM_DELETED) {
                            holder.tvComment.text = mContext.getString(R.string.comment_deleted)
                            holder.tvComment.setTextColor(ContextCompat.getColor(mContext, R.color.orange_ed3333))
                        } else {
                            holder.tvComment.text = likesBean.lvl1Comment.content
                            holder.tvComment.setTextColor(ContextCompat.getColor(mContext, R.color.gray_91))
                        }
                    } else {
                        if (likesBean.lvl2Comment.status == ResourceStatusEnum.RESOURCE_STATUS_ENUM_DELETED) {
                            holder.tvComment.text = mContext.getString(R.string.comment_deleted)
                            holder.tvComment.setTextColor(ContextCompat.getColor(mContext, R.color.orange_ed3333))
                        } else {
                            holder.tvComment.text = likesBean.lvl2Comment.content
                            holder.tvComment.setTextColor(ContextCompat.getColor(mContext, R.color.gray_91))
                        }
                    }

                }
            }



            if (likesBean.amIAFollowing) {
                holder.tvFollowing.visibility = View.VISIBLE
                holder.tvFollowing.text = mContext.getString(R.string.detail_following)
            } else {
                if (likesBean.user.circleUserId == KVCacheManager.getCircleAccountInfo().circle_user_id) {
                    holder.tvFollowing.visibility = View.VISIBLE
                    holder.tvFollowing.text = mContext.getString(R.string.commment_author)
                } else {
                    holder.tvFollowing.visibility = View.GONE
                }
            }

            holder.tvTime.text = likesBean.notificationTime.formatAgoStyleForWeChat()


            // Requests the post picture at height 200 in WebP format. The ImageView tag is set to
            // the picture id before the request is made.
            val picDesc = GetPicturesURLRequest.PictureDesc.newBuilder()
                    .setId(likesBean.post.picture.id)
                    .setHeight(200)
                    .setCategory(PictureCategory.PICTURE_CATEGORY_COLLEGE_CIRCLE_POST)
                    .setFormat(PictureFormat.PICTURE_FORMAT_WEBP)
                    .build()
            holder.ivPic.tag = likesBean.post.picture.id
            // The callback stores the URL only when this position has none or an empty one, so a
            // URL saved by an earlier bind of the same position is kept.
            CircleImageHelper.getPicturesURL(mContext, picDesc, holder.ivPic) {
                if (imageUrlList[position].isNullOrEmpty()) {
                    imageUrlList[position] = it
                }
            }
        }

        if (holder is NewFollowersHolder) {
            // A placeholder entity shows the notification_null text with "new followers" as its
            // argument.
            if (data[position].ifNull) {
                holder.tvLast.text = mContext.getString(R.string.notification_null, "new followers")
                holder.tvLast.visibility = View.VISIBLE
                return
            }
            holder.tvLast.visibility = View.GONE
            val followerBean = data[position].followerBean
            if (followerBean.notificationTime > data[position].lastReadTime) {
                holder.clFollow.setBackgroundColor(ContextCompat.getColor(mContext, R.color.blue_f2f8ff))
            } else {
                holder.clFollow.setBackgroundColor(ContextCompat.getColor(mContext, R.color.gray_fefefe))
            }

            // A follower without a circleUserId ends the list: tvLast is shown with its existing
            // text and the rest of the row is skipped.
            if (followerBean.user.circleUserId.isNullOrEmpty()) {
                holder.tvLast.visibility = View.VISIBLE
                return
            }
            holder.tvLast.visibility = View.GONE
            Glide.with(mContext).load(R.drawable.drawable_circle_image_default).into(holder.ivHead)
            holder.ivHead.tag = followerBean.user.loopUserId
            PortraitLoader.load(followerBean.user.loopUserId, holder.ivHead, mContext)

            holder.ivHead.setOnClickListener {
                itemHeadClick?.invoke(holder.ivHead, data[position], position, imageUrlList[position]?:"")
            }


            holder.tvName.text = followerBean.user.name
            holder.tvTime.text = TimeUtil.getTimeShowString(followerBean.notificationTime, false)

            // getOrPut seeds the flag from follow.amIAFollowing only on a position's first bind,
            // so a value from setIsFollowing takes precedence over the server value. A true flag
            // shows the gray outlined button: the mutual icon with the following text when
            // amIFollowed is set, otherwise the red heart with the followed text. A false flag
            // shows the blue follow button.
            if (isFollowList.getOrPut(position) { followerBean.user.follow.amIAFollowing }) {
                if (isFollowList[position] == null) {
                    isFollowList[position] = true
                }


                if (followerBean.user.follow.amIFollowed) {
                    holder.llFollower.setBackgroundResource(R.drawable.gray_radius_stroke_16_bg)
                    holder.ivFollower.setBackgroundResource(R.drawable.icon_mutual_concern)
                    holder.tvFollower.text = mContext.getString(R.string.detail_following)
                    holder.tvFollower.setTextColor(ContextCompat.getColor(mContext, R.color.black_1c1c1e))
                } else {
                    holder.llFollower.setBackgroundResource(R.drawable.gray_radius_stroke_16_bg)
                    holder.ivFollower.setBackgroundResource(R.drawable.icon_heart_red)
                    holder.tvFollower.text = mContext.getString(R.string.followed)
                    holder.tvFollower.setTextColor(ContextCompat.getColor(mContext, R.color.black_1c1c1e))
                }

            } else {
                if (isFollowList[position] == null) {
                    isFollowList[position] = false
                }

                holder.llFollower.setBackgroundResource(R.drawable.blue_f4f9ff_solid_19_radius_bg)
                holder.ivFollower.setBackgroundResource(R.drawable.icon_detail_follow_blue)
                holder.tvFollower.text = mContext.getString(R.string.follow)
                holder.tvFollower.setTextColor(ContextCompat.getColor(mContext, R.color.mine_color_bg))
            }



            holder.tvTime.text = followerBean.notificationTime.formatAgoStyleForWeChat()

            amIAFollowing = followerBean.user.follow.amIAFollowing
            amIFollowed = followerBean.user.follow.amIFollowed
            holder.llFollower.setOnClickListener {

                // Passes the flag stored before the tap. The button's look changes only after
                // setIsFollowing updates the map and this position is bound again.
                itemFollowClick?.invoke(holder.llFollower, data[position], getIsFollowing(position), position)


            }

        }

        if (holder is CommentsHolder) {


            // A placeholder entity shows the notification_null text with "comments" as its
            // argument.
            if (data[position].ifNull) {
                holder.tvLast.text = mContext.getString(R.string.notification_null, "comments")
                holder.tvLast.visibility = View.VISIBLE
                return
            }
            holder.tvLast.visibility = View.GONE

            val commentBean = data[position].commentBean

            // A comment without a post id ends the list; only tvLast is shown.
            if (commentBean.post.postId.isNullOrEmpty()) {
                holder.tvLast.visibility = View.VISIBLE
                return
            }
            holder.tvLast.visibility = View.GONE

            // Seeded only when the position has no entry, so a flip from the praise icon or
            // setIsPraise survives rebinds. Seeding happens before the deleted-post check, so
            // every bound comments position has an entry when the click handlers read it with !!.
            if (!praiseList.containsKey(position)) {
                praiseList[position] = commentBean.comment.didILike
            }

            Glide.with(mContext).load(R.drawable.drawable_circle_image_default).into(holder.ivHead)
            holder.ivHead.tag = commentBean.user.loopUserId
            PortraitLoader.load(commentBean.user.loopUserId, holder.ivHead, mContext)


            val picDesc = GetPicturesURLRequest.PictureDesc.newBuilder()
                    .setId(commentBean.post.picture.id)
                    .setHeight(200)
                    .setCategory(PictureCategory.PICTURE_CATEGORY_COLLEGE_CIRCLE_POST)
                    .setFormat(PictureFormat.PICTURE_FORMAT_WEBP)
                    .build()
            holder.ivPic.tag = commentBean.post.picture.id
            CircleImageHelper.getPicturesURL(mContext, picDesc, holder.ivPic) {
                if (imageUrlList[position].isNullOrEmpty()) {
                    imageUrlList[position] = it
                }
            }

            holder.tvName.text = commentBean.user.name
            // Same label rule as likes rows: following first, then the author tag for the current
            // account, otherwise hidden.
            if (commentBean.amIAFollowing) {
                holder.tvFollowing.visibility = View.VISIBLE
                holder.tvFollowing.text = mContext.getString(R.string.detail_following)
            } else {
                if (commentBean.user.circleUserId == KVCacheManager.getCircleAccountInfo().circle_user_id) {
                    holder.tvFollowing.visibility = View.VISIBLE
                    holder.tvFollowing.text = mContext.getString(R.string.commment_author)
                } else {
                    holder.tvFollowing.visibility = View.GONE
                }
            }




            // userId holds the circleUserId of the comment this notification answers. It stays
            // empty for comments on a post and chooses between replied_you and added_a_comment.
            var userId = ""
            // A deleted post hides the content, quote, picture and reply/praise bar. It also
            // clears the row, long-press and avatar listeners so a recycled row cannot fire
            // callbacks for this entity.
            if (commentBean.post.status == ResourceStatusEnum.RESOURCE_STATUS_ENUM_DELETED) {
                holder.gComment.visibility = View.GONE
                holder.llComment.visibility = View.GONE
                holder.tvDelete.visibility = View.VISIBLE
                holder.ivPic.visibility = View.GONE
                holder.llBottom.gone()
                holder.itemView.setOnClickListener(null)
                holder.itemView.setOnLongClickListener(null)
                holder.ivHead.setOnClickListener(null)
            } else {
                holder.gComment.visibility = View.VISIBLE
                holder.llComment.visibility = View.VISIBLE
                holder.tvDelete.visibility = View.GONE
                holder.ivPic.visibility = View.VISIBLE
                holder.llBottom.visible()

                val myId = KVCacheManager.getCircleAccountInfo().circle_user_id
                // A comment on a post reads commented_on_your_post. Otherwise userId comes from
                // lvl1Comment when it has a commentId, else from lvl2Comment, and is compared with
                // my id: equal gives replied_you, anything else gives added_a_comment.
                if (commentBean.type == NotificationPostTypeEnum.NOTIFICATION_POST_TYPE_ENUM_POST) {
                    holder.tvDes.text = mContext.getString(R.string.commented_on_your_post)
                    userId = ""
                } else {
                    userId = if (!commentBean.lvl1Comment?.commentId.isNullOrEmpty()) {
                        commentBean.lvl1Comment.user.circleUserId
                    } else {
                        commentBean.lvl2Comment.user.circleUserId
                    }

                    if (myId == userId) {
                        holder.tvDes.text = mContext.getString(R.string.replied_you)
                    } else {
                        holder.tvDes.text = mContext.getString(R.string.added_a_comment)
                    }
                }

                // A deleted notifying comment shows the orange deleted text and hides both the
                // reply/praise bar and the quote box.
                if (commentBean.comment.status == ResourceStatusEnum.RESOURCE_STATUS_ENUM_DELETED) {
                    holder.tvComment.text = mContext.getString(R.string.comment_deleted)
                    holder.tvComment.setTextColor(ContextCompat.getColor(mContext, R.color.orange_ed3333))
                    holder.llBottom.gone()
                    holder.llComment.gone()
                } else {
                    holder.tvComment.text = commentBean.comment.content
                    holder.tvComment.setTextColor(ContextCompat.getColor(mContext, R.color.black_1c1c1e))

                    holder.llBottom.visible()
                    // The quote box is hidden when neither quoted comment has a commentId.
                    // Otherwise it shows lvl1Comment first, else lvl2Comment. A deleted quoted
                    // comment also hides the reply/praise bar.
                    if (commentBean.lvl1Comment?.commentId.isNullOrEmpty() && commentBean.lvl2Comment?.commentId.isNullOrEmpty()) {
                        holder.llComment.visibility = View.GONE
                    } else {
                        if (!commentBean.lvl1Comment?.commentId.isNullOrEmpty()) {
                            //是一级评论

                            holder.llComment.visibility = View.VISIBLE
                            if (commentBean.lvl1Comment.status == ResourceStatusEnum.RESOURCE_STATUS_ENUM_DELETED) {
                                holder.tvCommentTwo.text = mContext.getString(R.string.comment_deleted)
                                holder.tvCommentTwo.setTextColor(ContextCompat.getColor(mContext, R.color.orange_ed3333))
                                holder.llBottom.gone()
                            } else {
                                // When the quoted comment is mine, the author name is dropped and
                                // the quote shows only its content. For example, another author
                                // named N with content hi shows "N: hi".
                                val name = if (myId == userId) {
                                    ""
                                } else {
                                    commentBean.lvl1Comment.user.name
                                }
                                if (name.isNullOrEmpty()) {
                                    holder.tvCommentTwo.text = "${commentBean.lvl1Comment?.content}"
                                } else {
                                    holder.tvCommentTwo.text = "$name: ${commentBean.lvl1Comment?.content}"
                                }
                                holder.tvCommentTwo.setTextColor(ContextCompat.getColor(mContext, R.color.gray_91))
                                holder.llBottom.visible()
                            }
                        } else if (!commentBean.lvl2Comment?.commentId.isNullOrEmpty()) {
                            //是二级评论
                            holder.llComment.visibility = View.VISIBLE

                            if (commentBean.lvl2Comment.status == ResourceStatusEnum.RESOURCE_STATUS_ENUM_DELETED) {
                                holder.tvCommentTwo.text = mContext.getString(R.string.comment_deleted)
                                holder.tvCommentTwo.setTextColor(ContextCompat.getColor(mContext, R.color.orange_ed3333))
                                holder.llBottom.gone()
                            } else {
                                // Same naming rule as the first-level quote. Here lvl1Comment had
                                // no commentId, so userId was taken from lvl2Comment.
                                val name = if (myId == userId) {
                                    ""
                                } else {
                                    commentBean.lvl2Comment.user.name
                                }
                                if (name.isNullOrEmpty()) {
                                    holder.tvCommentTwo.text = "${commentBean.lvl2Comment?.content}"
                                } else {
                                    holder.tvCommentTwo.text = "$name: ${commentBean.lvl2Comment?.content}"
                                }
                                holder.tvCommentTwo.setTextColor(ContextCompat.getColor(mContext, R.color.gray_91))
                                holder.llBottom.visible()
                            }
                        }
                    }
                }


                // Once a position has been bound, the icon follows the stored flag rather than
                // didILike.
                if (praiseList[position] == true) {
                    holder.ivPraise.setImageResource(R.drawable.icon_praise)
                } else {
                    holder.ivPraise.setImageResource(R.drawable.icon_no_praise_bold)
                }
                holder.tvTime.text = commentBean.notificationTime.formatAgoStyleForWeChat()

                holder.tvReply.setOnClickListener {
                    itemReplyClick?.invoke(holder.tvReply, data[position], position)
                }
                // Flips the stored flag and the icon right away, then passes the new value on. For
                // example, a stored true becomes false and itemPraiseClick receives false.
                holder.ivPraise.setOnClickListener {
                    var praise = praiseList[position]!!
                    if (praise) {
                        holder.ivPraise.setImageResource(R.drawable.icon_no_praise_bold)
                        praise = false
                        praiseList[position] = praise
                    } else {
                        holder.ivPraise.setImageResource(R.drawable.icon_praise)
                        praise = true
                        praiseList[position] = praise
                    }
                    itemPraiseClick?.invoke(holder.ivPraise, praiseList[position]!!, data[position], position)

                }
                // Unread rows also get blue backgrounds on the reply and praise buttons, the
                // divider and the label. Read rows get the gray and light-blue set, which resets
                // recycled rows.
                if (commentBean.notificationTime > data[position].lastReadTime) {
                    holder.clComment.setBackgroundColor(ContextCompat.getColor(mContext, R.color.blue_f2f8ff))
                    holder.tvReply.setBackgroundResource(R.drawable.blue_solid_15_radius)
                    holder.ivPraise.setBackgroundResource(R.drawable.blue_solid_15_radius)
                    holder.ivLine.setBackgroundResource(R.drawable.blue_d9eaff_eee_solid_2_radius)
                    holder.tvFollowing.setBackgroundResource(R.drawable.blue_20007aff_solid_4_dp)
                } else {
                    holder.clComment.setBackgroundColor(ContextCompat.getColor(mContext, R.color.gray_fefefe))
                    holder.tvReply.setBackgroundResource(R.drawable.gray_solid_15_radius)
                    holder.ivPraise.setBackgroundResource(R.drawable.gray_solid_15_radius)
                    holder.ivLine.setBackgroundResource(R.drawable.gray_eee_solid_2_radius)
                    holder.tvFollowing.setBackgroundResource(R.drawable.blue_e5f1ff_solid_4_dp)
                }


                //点击item
                holder.itemView.setOnClickListener {
                    // Passes the praise icon rather than the row view, together with the stored
                    // liked flag and the URL or an empty string.
                    itemNotificationClick?.invoke(holder.ivPraise, praiseList[position]!!, data[position], position, imageUrlList[position]?:"")
                }


                //点击头像
                holder.ivHead.setOnClickListener {
                    itemHeadClick?.invoke(holder.ivHead, data[position], position, imageUrlList[position]?:"")
                }


                //点击图片
                holder.ivPic.setOnClickListener {
                    val url = imageUrlList[position]
                    if (url != null) {
                        itemPostClick?.invoke(holder.ivPic, data[position], position, url)
                    }
                }


                //长按
                holder.itemView.setOnLongClickListener {
                    if (commentBean.post.status != ResourceStatusEnum.RESOURCE_STATUS_ENUM_DELETED) {
                        val url = imageUrlList[position]
                        if (url != null) {
                            itemLongClick?.invoke(holder.ivPraise, praiseList[position]!!, data[position], position, url)
                        }
                    }
                    true
                }
            }

        }

    }


    /**
     * Overwrites the liked flag for a position. The icon changes only when that position is bound
     * again or the praise icon is tapped.
     */
    fun setIsPraise(position: Int, isTrue: Boolean) {
        praiseList[position] = isTrue
    }


    /**
     * Stores the follow flag used by the next bind and the next follow tap. The button is not
     * redrawn here.
     */
    fun setIsFollowing(isTrue: Boolean, position: Int) {
        isFollowList[position] = isTrue
    }

    /**
     * Positions never bound or set report false.
     */
    fun getIsFollowing(postion: Int): Boolean {
        return isFollowList[postion] ?: false
    }


    /**
     * Drops every stored picture URL, so the next bind of each position keeps whatever URL its new
     * request returns. praiseList and isFollowList are left as they are.
     */
    fun clearUrl() {
        imageUrlList.clear()
    }

    override fun getItemCount(): Int {
        return data.size
    }

    /**
     * Every position gets the same view type, derived only from notificationType: 0 gives likes, 1
     * gives followers, and 2 or any other value gives comments.
     */
    override fun getItemViewType(position: Int): Int {
        return when (notificationType) {
            0 -> {
                //like
                NOTIFICATION_LIKES
            }
            1 -> {
                //follower
                NOTIFICATION_FOLLOWERS
            }
            2 -> {
                //comments
                NOTIFICATION_COMMENTS
            }
            else -> {
                NOTIFICATION_COMMENTS
            }
        }
    }

    /**
     * View references for a likes row, looked up once when the holder is created and reused on
     * every bind.
     */
    class LikesHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        var ivHead = itemView.findViewById<RCImageView>(R.id.rci_likes_head)
        var tvName = itemView.findViewById<TextView>(R.id.tv_likes_name)
        var tvFollowing = itemView.findViewById<TextView>(R.id.tv_like_following)
        var tvTime = itemView.findViewById<TextView>(R.id.tv_likes_time)
        var tvDes = itemView.findViewById<TextView>(R.id.tv_likes_des)
        var ivPic = itemView.findViewById<RCImageView>(R.id.rci_like_pic)
        var llComment = itemView.findViewById<LinearLayout>(R.id.ll_like_comment)
        var tvComment = itemView.findViewById<TextView>(R.id.tv_like_comment)
        var clLikes = itemView.findViewById<ConstraintLayout>(R.id.cl_likes)
        var tvLast = itemView.findViewById<TextView>(R.id.tv_last)
        var tvDelete = itemView.findViewById<TextView>(R.id.tv_like_post_delete)
        var gLikes = itemView.findViewById<Group>(R.id.g_likes)

    }

    /**
     * View references for a new-follower row; the follow button is built from llFollower,
     * ivFollower and tvFollower.
     */
    class NewFollowersHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        var ivHead = itemView.findViewById<RCImageView>(R.id.rci_new_followers_head)
        var tvName = itemView.findViewById<TextView>(R.id.tv_new_followers_name)
        var tvTime = itemView.findViewById<TextView>(R.id.tv_follow_time)
        var llFollower = itemView.findViewById<LinearLayout>(R.id.ll_followers_bg)
        var ivFollower = itemView.findViewById<ImageView>(R.id.iv_follow_bg)
        var tvFollower = itemView.findViewById<TextView>(R.id.tv_follow_state)
        var clFollow = itemView.findViewById<ConstraintLayout>(R.id.cl_followers)
        var tvLast = itemView.findViewById<TextView>(R.id.tv_follow_last)
    }

    /**
     * View references for a comments row; llBottom holds the reply and praise controls that
     * binding hides for deleted content.
     */
    class CommentsHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        var ivHead = itemView.findViewById<RCImageView>(R.id.rci_comment_head)
        var tvName = itemView.findViewById<TextView>(R.id.tv_comment_name)
        var tvTime = itemView.findViewById<TextView>(R.id.tv_comment_time)
        var tvDes = itemView.findViewById<TextView>(R.id.tv_comment_des)
        var tvComment = itemView.findViewById<TextView>(R.id.tv_comments_comment_one)
        var tvFollowing = itemView.findViewById<TextView>(R.id.tv_comment_following)
        var tvCommentTwo = itemView.findViewById<TextView>(R.id.tv_comments_comment)
        var tvReply = itemView.findViewById<TextView>(R.id.tv_comments_reply)
        var ivPraise = itemView.findViewById<ImageView>(R.id.iv_comment_praise)
        var ivPic = itemView.findViewById<RCImageView>(R.id.rci_comment_pic)
        var gComment = itemView.findViewById<Group>(R.id.g_comment)
        var tvDelete = itemView.findViewById<TextView>(R.id.tv_comment_post_delete)
        var llComment = itemView.findViewById<LinearLayout>(R.id.ll_comments_comment)
        var clComment = itemView.findViewById<ConstraintLayout>(R.id.cl_comments)
        var tvLast = itemView.findViewById<TextView>(R.id.tv_comment_last)
        var llBottom = itemView.findViewById<LinearLayout>(R.id.ll_comments_bottom)
        var ivLine = itemView.findViewById<ImageView>(R.id.iv_line)

    }

    class LastHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

    }

    fun clearUnreuadCount() {
        unreuadCount = 0
    }


}

/*
 * Renders a list of saved chat records, one row per ChatRecordsContentMap, followed by a single
 * footer row that binds nothing. Each record bind clears the row's content_layout and fills the
 * shared header: avatar, nickname, time and separator line. It then chooses a sub-layout by the
 * attachment's type string, casts the attachment to the matching class and inflates that layout
 * into the container. Taps are forwarded to a ClickListener that must be set with setListener
 * before any tap arrives; circle post taps go through an Rx stream whose subscription is kept in
 * disposable. handleContent adds link and mention styling to the bodies of text and reply records.
 */
package com.obrino.fennelin.im.adapter

import android.app.Activity
import android.text.Annotation
import android.text.Spannable
import android.text.SpannableString
import android.text.TextUtils
import android.text.style.ForegroundColorSpan
import android.text.style.UnderlineSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.Space
import android.widget.TextView

import androidx.annotation.LayoutRes
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView

import com.android.example.text.styling.roundedbg.RoundedBgTextView
import com.blankj.utilcode.util.ClipboardUtils
import com.blankj.utilcode.util.Utils
import com.bumptech.glide.Glide
import com.fennelin.sdk.view.RCImageView
import com.netease.nim.uikit.business.session.attachment.CirclePostShareAttachment
import com.netease.nim.uikit.business.session.attachment.CustomFileAttachment
import com.netease.nim.uikit.business.session.attachment.CustomVideoAttachment
import com.netease.nim.uikit.business.session.attachment.ImageAttachment
import com.netease.nim.uikit.business.session.attachment.LocationAttachment
import com.netease.nim.uikit.business.session.attachment.MessageAttachment
import com.netease.nim.uikit.business.session.attachment.PasterAttachment
import com.netease.nim.uikit.business.session.attachment.ReplyMessageAttachment
import com.netease.nim.uikit.business.session.attachment.ShareLinkAttachment
import com.netease.nim.uikit.business.session.emoji.MoonUtil
import com.netease.nim.uikit.business.uinfo.UserInfoHelper
import com.netease.nim.uikit.common.util.sys.TimeUtil
import com.obrino.fennelin.R
import com.obrino.fennelin.ext.gone
import com.obrino.fennelin.ext.visible
import com.obrino.fennelin.imageLoader.ImageLoaderHelper
import com.obrino.fennelin.netmodule.RxHelper
import com.obrino.fennelin.netmodule.model.im.ChatRecordsContentMap
import com.obrino.fennelin.netmodule.model.im.CustomAttachment
import com.obrino.fennelin.ui.adapter.DataRecyclerViewHolder
import com.obrino.fennelin.ui.fragment.circle.CircleImageHelper
import com.obrino.fennelin.utils.ImageSizeCalculator
import com.obrino.fennelin.utils.loadLinkMessageIcon
import com.obrino.fennelin.utils.loadUserAvatar
import com.sunfusheng.GlideImageView

import io.reactivex.Observable
import io.reactivex.disposables.Disposable

import java.util.Date
import java.util.Locale
import java.util.regex.Pattern

import kotlinx.android.synthetic.main.item_chat_records_details.view.*

import fennelin.api.circle.v1.GetPicturesURLRequest
import fennelin.api.circle.v1.PictureCategory
import fennelin.api.circle.v1.PictureFormat
import fennelin.api.file.v1.GetDownloadURLRequest

import org.json.JSONObject

import pl.droidsonroids.gif.GifDrawable
import pl.droidsonroids.gif.GifImageView

const val TYPE_NORMAL = 11 //普通消息类型

const val TYPE_FOOTER = 12 //底部Footer类型


/** The click listener set on adapter with setListener. */
internal fun getListener(adapter: ChatRecordAdapter): ChatRecordAdapter.ClickListener = adapter.listener

class ChatRecordAdapter(
    val activity: Activity,
    val sessionId: String,
    var dataList: List<ChatRecordsContentMap>,
    var fromTeam: Boolean
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Created once, on the first bind that formats a time, and kept for the adapter's whole life.
     * It only serves the same-year check, so the year shown is judged against the moment of that
     * first bind.
     */
    private val today: Date by lazy { Date() }

    /**
     * Holds the subscription from the latest requestPost call. Each new call disposes the previous
     * one first, so at most one circle post delivery is pending.
     */
    private var disposable: Disposable? = null
    /**
     * Read only inside click handlers and the requestPost subscriber, so setListener must be
     * called before the first tap. Reading it earlier throws UninitializedPropertyAccessException.
     */
    internal lateinit var listener: ClickListener

    fun setListener(listener: ClickListener) {
        this.listener = listener
    }

    /**
     * Callbacks for taps inside a record row; the image, video and reply-picture variants also
     * pass the tapped ImageView.
     */
    interface ClickListener {

        /**
         * position is the adapter position of the record, which equals its index in dataList
         * because the footer always sits last.
         */
        fun imageListener(attachment: ImageAttachment, picView: ImageView, position: Int)

        fun videoListener(attachment: CustomVideoAttachment, picView: ImageView)

        /**
         * Receives the whole attachment for taps on a row's content area, on "view all" of long
         * text and reply records, on location cards and, through requestPost, on circle post
         * shares.
         */
        fun clickListener(attachment: CustomAttachment)

        fun replyPicListener(attachment: ReplyMessageAttachment, picView: ImageView)
   }

   /**
    * Any view type other than NORMAL_VIEW gets the footer holder, and getItemViewType only returns
    * the two values of ItemViewType.
    */
   override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
       return if (viewType == ItemViewType.NORMAL_VIEW)
           ChatRecordVH(parent, R.layout.item_chat_records_details)
       else FooterVH(parent, R.layout.item_empty_footer_view)
   }

   /**
    * Same values as TYPE_NORMAL and TYPE_FOOTER declared at the top of the file.
    */
   private object ItemViewType {
       const val NORMAL_VIEW = 11

       const val FOOTER_VIEW = 12
   }

   // one extra slot for the footer
   override fun getItemCount() = dataList.size + 1

   /**
    * The last position is always the footer. With an empty dataList the item count is 1 and
    * position 0 is the footer, so dataList is never indexed.
    */
   override fun getItemViewType(position: Int): Int {
       return if (position == itemCount - 1) ItemViewType.FOOTER_VIEW else ItemViewType.NORMAL_VIEW
   }

   /**
    * Footer holders are left unbound. For record rows, position is a direct index into dataList,
    * which is valid because the footer takes the last slot.
    */
   override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
       if (holder is ChatRecordVH) {
           holder.showViewContent(dataList[position], position)
       }
   }

   /**
    * Holder for one record row; its itemView comes from item_chat_records_details and its
    * content_layout is refilled on every bind.
    */
   inner class ChatRecordVH(parent: ViewGroup, @LayoutRes layoutId: Int) :
       DataRecyclerViewHolder<ChatRecordsContentMap>(parent, layoutId) {

       /** The adapter that made this holder; the click listener classes read it. */
       val adapter: ChatRecordAdapter? get() = this@ChatRecordAdapter

       /**
        * A null record leaves the row as it was last bound. Otherwise the header fields are set
        * first, and then each branch of the when adds one content view chosen by attachment.type.
        */
       override fun showViewContent(t: ChatRecordsContentMap?, position: Int) {
           if (t != null) {
               // Holders are recycled, so without this the previous record's content view would
               // stay, and the new one would stack beneath it.
               itemView.content_layout.removeAllViews()
               // the avatar is shown only on the first of consecutive records from the same sender
               if (position == 0 || t.avatar != dataList[position - 1].avatar) {
                   itemView.iv_avatar.visibility = View.VISIBLE
                   itemView.iv_avatar.loadUserAvatar(t.avatar)
               } else {
                   itemView.iv_avatar.visibility = View.GONE
               }
               // The separator is hidden only on the final record, which is the row just above the
               // footer.
               if (position == dataList.size - 1) {
                   itemView.last_line.visibility = View.GONE
               } else {
                   itemView.last_line.visibility = View.VISIBLE
               }
               itemView.tv_name.text = t.nickname

               // Keeps the first ten characters as whole seconds and scales them back to
               // milliseconds. For example, "1234567890123" becomes 1234567890000, dropping the
               // sub-second part. The string must hold at least ten digit characters, or substring
               // or toLong throws.
               var date = t.timestamp.substring(0, 10).toLong() * 1000
               // A record from the same calendar year as today shows month, day and time only;
               // records from other years add the four-digit year.
               itemView.tv_time.text = if (TimeUtil.isSameYear(Date(date), today)) {
                   TimeUtil.getDateTimeString(date, "MMM d, h:mm aa")
               } else {
                   TimeUtil.getDateTimeString(date, "MMM d, yyyy, h:mm aa")
               }

               // A tap on the content area reports the record's attachment. Child views that set
               // their own listener take their taps instead.
               itemView.content_layout.setOnClickListener {
                   listener.clickListener(t.attachment)
               }

               // The type string must match the attachment's class, because each branch casts with
               // as and a mismatch throws ClassCastException. Any type not listed shows the
               // unsupported layout.
               when (t.attachment.type) {
                   "text" -> {
                       val layoutInflater = LayoutInflater.from(itemView.context)
                       // Inflated without attaching so that the container's layout params apply.
                       // addView at the end of the branch attaches it.
                       val contentView = layoutInflater.inflate(
                           R.layout.item_record_pure_text_layout,
                           itemView.content_layout,
                           false
                       )
                       val tvText = contentView.findViewById<TextView>(R.id.tv_text)
                       val attachment = t.attachment as MessageAttachment
                       val content = attachment.content
                       contentView.findViewById<View>(R.id.tv_view_all)
                           .setOnClickListener {
                               listener.clickListener(attachment)
                           }
                       val flLongText = contentView.findViewById<View>(R.id.fl_long_text)
                       // The long-text strip appears only for messages that carry a non-empty
                       // longMsgId. Its "view all" button reports the same attachment.
                       flLongText.visibility = if (attachment.longMsgId.isNullOrEmpty()) {
                           View.GONE
                       } else {
                           View.VISIBLE
                       }
                       // Emoji are turned into spans first. handleContent then finds links and
                       // mentions in the raw content and applies spans at the same offsets, so
                       // both strings must share character positions.
                       val spannableString =
                           MoonUtil.identifyFaceExpression(Utils.getApp(), content, 0, 0.15f)[0] as SpannableString
                       val span = handleContent(spannableString, content)
                       tvText.text = span

                       itemView.content_layout.addView(contentView)
                   }
                   "image" -> {
                       val layoutInflater = LayoutInflater.from(itemView.context)
                       val contentView = layoutInflater.inflate(
                           R.layout.item_record_image_layout, itemView.content_layout, false
                       )

                       val attachment = t.attachment as ImageAttachment

                       val ivImage = contentView.findViewById<RCImageView>(R.id.iv_image)
                       val imageId = attachment.imageId
                       // Without an imageId, the frame is added at its inflated size with no image
                       // and no tap handler.
                       if (imageId != null) {
                           // The size comes from the stored width, height and GIF flag. It is
                           // written into the view's layout params before loading, so the row
                           // already has its final size while the placeholder shows.
                           val size = ImageSizeCalculator.calculateChatImgSize(
                               attachment.width, attachment.height,
                               attachment.isGif
                           )
                           val height = size.height
                           val width = size.width
                           ivImage.layoutParams.width = width
                           ivImage.layoutParams.height = height
                           ivImage.setImageResource(R.drawable.bg_placeholder_image)
                           ImageLoaderHelper.loadImage(
                               context,
                               ivImage,
                               imageId,
                               GetDownloadURLRequest.FileType.FILE_TYPE_IMAGE_MESSAGE_COMPRESSED
                           )
                           ivImage.setOnClickListener {
                               listener.imageListener(attachment, ivImage, position)
                           }
                       }
                       itemView.content_layout.addView(contentView)
                   }
                   "file" -> {
                       val layoutInflater = LayoutInflater.from(itemView.context)
                       val contentView = layoutInflater.inflate(
                           R.layout.item_record_file_layout, itemView.content_layout, false
                       )

                       val attachment = t.attachment as CustomFileAttachment

                       val icon = contentView.findViewById<ImageView>(R.id.iv_file_type)
                       val fileName = contentView.findViewById<TextView>(R.id.tv_file_name)
                       val fileSize = contentView.findViewById<TextView>(R.id.tv_file_size)
                       val textView = contentView.findViewById<TextView>(R.id.tv_file_text)
                       // Trims leading and trailing characters at or below the space code and then
                       // lowercases, so " Report.PDF " matches ".pdf". A null fileName throws
                       // here.
                       val reg = attachment.fileName!!.trim { it <= ' ' }.lowercase(Locale.getDefault())
                       textView.visibility = View.GONE
                       // ".doc" and ".docx" are distinct suffixes, so the order of these checks
                       // does not change the result; each pair maps to the same icon.
                       if (reg.endsWith(".zip")) {
                           icon.setImageResource(R.drawable.icon_chat_file_zip)
                       } else if (reg.endsWith(".pdf")) {
                           icon.setImageResource(R.drawable.icon_chat_file_pdf)
                       } else if (reg.endsWith(".doc")) {
                           icon.setImageResource(R.drawable.icon_chat_file_word)
                       } else if (reg.endsWith(".docx")) {
                           icon.setImageResource(R.drawable.icon_chat_file_word)
                       } else if (reg.endsWith(".xls")) {
                           icon.setImageResource(R.drawable.icon_chat_file_xls)
                       } else if (reg.endsWith(".xlsx")) {
                           icon.setImageResource(R.drawable.icon_chat_file_xls)
                       } else if (reg.endsWith(".ppt")) {
                           icon.setImageResource(R.drawable.icon_chat_file_ppt)
                       } else if (reg.endsWith(".pptx")) {
                           icon.setImageResource(R.drawable.icon_chat_file_ppt)
                       } else if (reg.endsWith(".txt")) {
                           icon.setImageResource(R.drawable.icon_chat_file_text)
                       } else {
                           // unknown type: coloured icon with the first letter of the name
                           textView.visibility = View.VISIBLE
                           // The colour comes from the first character's code modulo 4. For
                           // example, a name starting with 'a' (code 97) gives 97 % 4 = 1 and
                           // icon_chat_file_2. This uses the untrimmed name, so a leading space
                           // decides the colour, and an empty name throws.
                           icon.setImageResource(getIcon(attachment.fileName!!.toCharArray()[0].code))
                           // The overlaid letter is the name's first character, uppercased, drawn
                           // over the coloured icon.
                           textView.text = attachment.fileName!!.uppercase(Locale.getDefault()).substring(0, 1)
                       }

                       fileName.text = attachment.fileName

                       // Formatted by sizeConver; a null fileSize throws there.
                       fileSize.text = sizeConver(attachment.fileSize)

                       itemView.content_layout.addView(contentView)
                   }
                   "paster" -> {
                       val layoutInflater = LayoutInflater.from(itemView.context)
                       val contentView = layoutInflater.inflate(
                           R.layout.item_record_paster_layout, itemView.content_layout, false
                       )

                       val attachment = t.attachment as PasterAttachment

                       val iv_sticker = contentView.findViewById<GifImageView>(R.id.iv_sticker)
                       val smallIcon = contentView.findViewById<ImageView>(R.id.iv_small_sticker)
                       // The pasterName "smallZan" shows the small static icon. Any other name
                       // plays the GIF that the layout already set on iv_sticker.
                       if (attachment.pasterName == "smallZan") {
                           smallIcon.visibility = View.VISIBLE
                           iv_sticker.visibility = View.GONE
                       } else {
                           smallIcon.visibility = View.GONE
                           iv_sticker.visibility = View.VISIBLE
                           // The cast requires the layout to give iv_sticker a GIF drawable.
                           // loopCount 0 makes it loop without end, and a speed of 0.5 plays it at
                           // half rate.
                           val gifFromResource = iv_sticker.drawable as GifDrawable
                           gifFromResource.loopCount = 0
                           gifFromResource.setSpeed(0.5f)
                           gifFromResource.start()
                       }

                       itemView.content_layout.addView(contentView)
                   }
                   "link" -> {
                       val layoutInflater = LayoutInflater.from(itemView.context)
                       val contentView = layoutInflater.inflate(
                           R.layout.item_record_link_layout, itemView.content_layout, false
                       )

                       val attachment = t.attachment as ShareLinkAttachment

                       val ivAvatar = contentView.findViewById<ImageView>(R.id.iv_avatar)
                       val tvSingleBio = contentView.findViewById<TextView>(R.id.tv_single_bio)
                       val tvTitle = contentView.findViewById<TextView>(R.id.tv_title)
                       val tvBio = contentView.findViewById<TextView>(R.id.tv_bio)
                       val tvHttp = contentView.findViewById<TextView>(R.id.tv_link_http)
                       val ivCopy = contentView.findViewById<View>(R.id.iv_copy_link)

                       // The safe call lets the layout lack a copy button; when the button is
                       // present, it copies linkUrl.
                       ivCopy?.setOnClickListener {
                           ClipboardUtils.copyText(attachment.linkUrl)
                       }
                       // Without a title, a single line shows the subtitle, or the URL if the
                       // subtitle is empty too. With a title, the title line and the bio line are
                       // shown instead.
                       if (TextUtils.isEmpty(attachment.title)) {
                           tvSingleBio.text = if (TextUtils.isEmpty(attachment.subTitle)) {
                               attachment.linkUrl
                           } else {
                               attachment.subTitle
                           }
                           tvSingleBio.visibility = View.VISIBLE
                           tvBio.visibility = View.GONE
                           tvTitle.visibility = View.GONE
                       } else {
                           tvTitle.text = attachment.title
                           tvSingleBio.visibility = View.GONE
                           tvBio.visibility = View.VISIBLE
                           tvTitle.visibility = View.VISIBLE
                       }

                       // Set on both paths, although the bio view stays hidden when there is no
                       // title.
                       if (TextUtils.isEmpty(attachment.subTitle)) {
                           tvBio.text = attachment.linkUrl
                       } else {
                           tvBio.text = attachment.subTitle
                       }
                       tvHttp?.text = attachment.linkUrl
                       loadLinkMessageIcon(
                           itemView.context,
                           ivAvatar,
                           attachment.linkIcon,
                           R.drawable.icon_share_link
                       )

                       itemView.content_layout.addView(contentView)
                   }
                   "location" -> {
                       val layoutInflater = LayoutInflater.from(itemView.context)
                       // Reuses the link card layout. Only the title, icon and bio are filled, so
                       // the single-bio line, URL line and copy button keep whatever the layout
                       // defines.
                       val contentView = layoutInflater.inflate(
                           R.layout.item_record_link_layout, itemView.content_layout, false
                       )

                       val tvTitle = contentView.findViewById<TextView>(R.id.tv_title)
                       val ivAvatar = contentView.findViewById<ImageView>(R.id.iv_avatar)
                       val tvBio = contentView.findViewById<TextView>(R.id.tv_bio)

                       val attachment = t.attachment as LocationAttachment

                       ImageLoaderHelper.loadImage(
                           context,
                           ivAvatar,
                           attachment.fileId,
                           GetDownloadURLRequest.FileType.FILE_TYPE_USER_PROFILE_PICTURE_COMPRESSED_MEDIAN,
                           R.drawable.icon_forward_location
                       )

                       tvTitle.text = attachment.title
                       tvBio.text = attachment.subtitle

                       itemView.content_layout.addView(contentView)

                       // The card's own listener reports the same attachment that the content area
                       // would.
                       contentView.setOnClickListener {
                           listener.clickListener(t.attachment)
                       }
                   }
                   "video" -> {
                       val layoutInflater = LayoutInflater.from(itemView.context)
                       val contentView = layoutInflater.inflate(
                           R.layout.item_record_video_layout, itemView.content_layout, false
                       )
                       val imageView = contentView.findViewById<RCImageView>(R.id.iv_video)
                       val tv = contentView.findViewById<TextView>(R.id.tv_duration)

                       val attachment = t.attachment as CustomVideoAttachment
                       // Shows the stored duration followed by "s", so 12 becomes "12s".
                       tv.text = "${attachment.duration}s"

                       ImageLoaderHelper.loadImage(
                           imageView.context,
                           imageView,
                           attachment.thumbnailImgId,
                           GetDownloadURLRequest.FileType.FILE_TYPE_IMAGE_MESSAGE_COMPRESSED,
                           R.drawable.placeholder_bg
                       )
                       // The whole card takes the tap and passes the thumbnail view along with the
                       // attachment.
                       contentView.setOnClickListener {
                           listener.videoListener(attachment, imageView)
                       }
                       itemView.content_layout.addView(contentView)
                   }
                   "reply" -> {
                       val layoutInflater = LayoutInflater.from(itemView.context)
                       val contentView = layoutInflater.inflate(
                           R.layout.item_record_reply_layout,
                           itemView.content_layout,
                           false
                       )
                       val textView = contentView.findViewById<RoundedBgTextView>(R.id.tv_text)
                       val username = contentView.findViewById<TextView>(R.id.tv_reply_name)
                       val content = contentView.findViewById<TextView>(R.id.tv_reply_content)
                       val iv = contentView.findViewById<GlideImageView>(R.id.iv_reply_picture)
                       val space = contentView.findViewById<Space>(R.id.space1)
                       val text = contentView.findViewById<View>(R.id.tv_view_all)

                       val attachment = t.attachment as ReplyMessageAttachment

                       text.setOnClickListener {
                           listener.clickListener(attachment)
                       }
                       val relativeLayout = contentView.findViewById<View>(R.id.fl_long_text)
                       // Same long-message rule as text records: the strip shows only when
                       // longMsgId is non-empty.
                       relativeLayout.visibility = if (attachment.longMsgId.isNullOrEmpty()) {
                           View.GONE
                       } else {
                           View.VISIBLE
                       }

                       // The quoted message's type chooses the preview. "image" shows a thumbnail
                       // of replyFileId with its spacer, "text" shows replyContent, and any other
                       // type shows neither.
                       if (attachment.replyType == "image") {
                           iv.visibility = View.VISIBLE
                           space.visibility = View.VISIBLE
                           ImageLoaderHelper.getGlideAppBitmap(
                               context,
                               attachment.replyFileId,
                               GetDownloadURLRequest.FileType.FILE_TYPE_IMAGE_MESSAGE_COMPRESSED
                           ).into(iv)
                       } else {
                           iv.visibility = View.GONE
                           space.visibility = View.GONE
                       }

                       if (attachment.replyType == "text") {
                           content.visibility = View.VISIBLE
                           content.text = attachment.replyContent
                       } else {
                           content.visibility = View.GONE
                       }

                       // The reply's own text goes through the same emoji, then link and mention
                       // styling as a plain text record.
                       val spannableString =
                           MoonUtil.identifyFaceExpression(itemView.context, attachment.content, 0)
                       val charSequence = handleContent(spannableString, attachment.content)
                       textView.text = charSequence
                       UserInfoHelper.displayName(username, attachment.replyUserId)
                       // Set even when the thumbnail is hidden; a view marked GONE receives no
                       // taps.
                       iv.setOnClickListener {
                           listener.replyPicListener(attachment, iv)
                       }
                       itemView.content_layout.addView(contentView)
                   }
                   "collegeCircleShare" -> {
                       val layoutInflater = LayoutInflater.from(itemView.context)
                       val contentView = layoutInflater.inflate(
                           R.layout.item_chat_circle_post_share,
                           itemView.content_layout,
                           false
                       )

                       val portrait = contentView.findViewById<RCImageView>(R.id.circle_portrait)
                       val pic = contentView.findViewById<RCImageView>(R.id.pic_iv)
                       val title = contentView.findViewById<TextView>(R.id.title_tv)
                       val message = contentView.findViewById<TextView>(R.id.content_tv)
                       val user = contentView.findViewById<TextView>(R.id.circle_user)
                       val university = contentView.findViewById<TextView>(R.id.circle_university)
                       val extraMargin = contentView.findViewById<Space>(R.id.extra_margin)

                       val attachment = t.attachment as CirclePostShareAttachment

                       // postPic is a JSON string whose "id_p" field names the picture. A 500 by
                       // 500 WEBP URL is requested, and Glide loads it when the callback returns.
                       // Malformed JSON, a missing field or a request call that throws is
                       // swallowed, and the image stays empty.
                       val postPic = attachment.postPic
                       if (!postPic.isNullOrEmpty()) {
                           try {
                               val idP = JSONObject(postPic).getString("id_p")
                               val desc = GetPicturesURLRequest.PictureDesc.newBuilder()
                                   .setId(idP)
                                   .setCategory(PictureCategory.PICTURE_CATEGORY_COLLEGE_CIRCLE_POST)
                                   .setWidth(500)
                                   .setHeight(500)
                                   .setFormat(PictureFormat.PICTURE_FORMAT_WEBP)
                                   .build()
                               try {
                                   CircleImageHelper.getPicturesURL(
                                       context,
                                       desc
                                   ) { url ->
                                       Glide.with(pic).load(url).into(pic)
                                   }
                               } catch (e: Exception) { }
                           } catch (e: Exception) {
                           }
                       }
                       val portraitStr = attachment.portrait
                       // Same scheme for the author portrait, requested at 100 by 100 under the
                       // profile category.
                       if (!portraitStr.isNullOrEmpty()) {
                           try {
                               val idP = JSONObject(portraitStr).getString("id_p")
                               val desc = GetPicturesURLRequest.PictureDesc.newBuilder()
                                   .setId(idP)
                                   .setCategory(PictureCategory.PICTURE_CATEGORY_COLLEGE_CIRCLE_PROFILE)
                                   .setWidth(100)
                                   .setHeight(100)
                                   .setFormat(PictureFormat.PICTURE_FORMAT_WEBP)
                                   .build()

                               CircleImageHelper.getPicturesURL(
                                   context,
                                   desc
                               ) { url ->
                                   Glide.with(portrait).load(url).into(portrait)
                               }
                           } catch (e: Exception) {
                           }
                       }

                       // From here to the end of this branch, t is the post title and shadows the
                       // record t.
                       val t = attachment.title
                       val m = attachment.content
                       // If both are empty, the title, message and spacer are hidden. If both are
                       // present, each gets its own view. If exactly one is present, it goes in
                       // the title view and the message is hidden; for example, no title with
                       // content "hi" shows "hi" as the title.
                       if ((t.isNullOrEmpty() && m.isNullOrEmpty()) || (!t.isNullOrEmpty() && !m.isNullOrEmpty())) {
                           if (t.isNullOrEmpty() && m.isNullOrEmpty()) {
                               title.gone()
                               message.gone()
                               extraMargin.gone()
                           } else if (!t.isNullOrEmpty() && !m.isNullOrEmpty()) {
                               title.visible()
                               title.text = attachment.title
                               message.visible()
                               message.text = attachment.content
                               extraMargin.visible()
                           }
                       } else {
                           title.visible()
                           title.text = if (t.isNullOrEmpty()) {
                               m
                           } else {
                               t
                           }
                           message.gone()
                           extraMargin.visible()
                       }

                       user.text = attachment.circleNick
                       val schoolName = attachment.schoolName
                       // The school line is shown only when schoolName is non-empty.
                       if (schoolName.isNullOrEmpty()) {
                           university.gone()
                       } else {
                           university.visible()
                           university.text = schoolName
                       }

                       itemView.content_layout.addView(contentView)
                       // Goes through requestPost, unlike the other cards, which call the listener
                       // directly.
                       contentView.setOnClickListener {
                           requestPost(attachment)
                       }
                   }
                   else -> {
                       // Unrecognised types get a placeholder layout, so the row still has
                       // content.
                       val layoutInflater = LayoutInflater.from(itemView.context)
                       val contentView = layoutInflater.inflate(
                           R.layout.item_record_unsupported_layout,
                           itemView.content_layout,
                           false
                       )

                       itemView.content_layout.addView(contentView)
                   }
               }
           }
       }

       /**
        * Matches a mention wrapped in U+2004 characters. The lazy .*? stops at the nearest closing
        * character, so two mentions on one line match separately.
        */
       private val regex_at = "[\u2004]@.*?[\u2004]"

       private val regex_http = "(http|https):/\\/([\\w.]+\\/?)\\S*"

       /**
        * Adds spans to spannableString in place and returns the same object. Link matches get the
        * register_black colour and an underline over the whole match. Mention matches get an
        * Annotation with key "key" and value "rounded", plus white text, over the inner range
        * only.
        */
       private fun handleContent(spannableString: SpannableString, messageConstant: String): SpannableString {
           val span = spannableString
           val content = messageConstant

           // These contains checks skip compiling a Pattern when no match is possible.
           if (content.contains("http://") || content.contains("https://")) {
               val patternHttp = Pattern.compile(regex_http)
               val mHttp = patternHttp.matcher(content)
               while (mHttp.find()) {
                   val start = mHttp.start()
                   val end = mHttp.end()
                   val httpSpan = ForegroundColorSpan(ContextCompat.getColor(context, R.color.register_black))
                   span.setSpan(httpSpan, start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)

                   val underlineSpan = UnderlineSpan()
                   span.setSpan(underlineSpan, start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
               }
           }
           if (content.contains("@")) {
               val patternAt = Pattern.compile(regex_at)
               val mAt = patternAt.matcher(content)
               while (mAt.find()) {
                   val start = mAt.start()
                   val end = mAt.end()
                   val color: Int = ContextCompat.getColor(context, R.color.white)
                   // mentions are wrapped in separator chars; only the inner text is styled
                   span.setSpan(Annotation("key", "rounded"), start + 1, end - 1,
                       Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
                   span.setSpan(ForegroundColorSpan(color), start + 1, end - 1,
                       Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
               }
           }
           return span
       }

       /**
        * Maps any non-negative code to one of four drawables by remainder, so the same first
        * character always gets the same icon.
        */
       private fun getIcon(i: Int): Int {
           val m = i % 4
           return when (m) {
               0 -> {
                   R.drawable.icon_chat_file_1
               }
               1 -> {
                   R.drawable.icon_chat_file_2
               }
               2 -> {
                   R.drawable.icon_chat_file_3
               }
               else -> {
                   R.drawable.icon_chat_file_4
               }
           }
       }

       /**
        * Divides by 1000 to get kilobytes and, above 500, divides again to show megabytes. For
        * example, 750000 gives 750, then 0.75 and "0.75M"; 300000 gives "300.00KB". Two decimals
        * are formatted in the default locale, so the decimal mark may be a comma. A null size
        * throws.
        */
       private fun sizeConver(size: Double?): String {
           val value = size!! / 1000
           return if (value > 500) {
               "${String.format("%.2f", value / 1000)}M"
           } else {
               "${String.format("%.2f", value)}KB"
           }
       }

       /**
        * Wraps the attachment in a one-item Observable composed with RxHelper.singleModeThread and
        * hands it to clickListener in the subscriber; errors are only printed. Disposing the prior
        * subscription first means a quick second tap replaces a delivery that has not yet
        * happened.
        */
       fun requestPost(data: CirclePostShareAttachment) {
           disposable?.dispose()

           disposable = Observable.create<CirclePostShareAttachment> { emitter ->
               emitter.onNext(data)
               emitter.onComplete()
           }
               .compose(RxHelper.singleModeThread())
               .subscribe({ listener.clickListener(it) }, { it.printStackTrace() })
       }
   }

   /**
    * Footer holder; nothing is bound to it.
    */
   inner class FooterVH(parent: ViewGroup, @LayoutRes layoutId: Int) :
       DataRecyclerViewHolder<Any>(parent, layoutId)
}

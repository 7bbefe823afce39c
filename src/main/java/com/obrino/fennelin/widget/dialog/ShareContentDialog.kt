/*
 * Shows a confirmation sheet for sharing or forwarding content to one or more chat sessions. The
 * sheet has a row of recipient avatars, a preview chosen by the share type, and a text box for an
 * extra message with an emoji panel. The model travels through the argument bundle written by
 * instance and read back in init. init derives the mime type and loop-link flag that
 * displayViewByType uses to pick the preview. addListener then wires cancel, send, the emoji
 * button, a soft-keyboard listener, a text watcher and the back key, and onDestroy unregisters the
 * keyboard listener through the saved window.
 */
package com.obrino.fennelin.widget.dialog

import android.app.Activity
import android.content.Context
import android.net.Uri
import android.os.Bundle
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.util.Log
import android.view.Gravity
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.Space
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.fragment.app.DialogFragment

import com.blankj.utilcode.util.KeyboardUtils
import com.blankj.utilcode.util.ScreenUtils
import com.blankj.utilcode.util.Utils
import com.fennelin.sdk.entity.MimeType
import com.fennelin.sdk.view.RCImageView
import com.fennelin.sdk.widget.dialog.BaseDialogFragment
import com.obrino.fennelin.R
import com.netease.nim.uikit.business.session.activity.BaseMessageActivity
import com.netease.nim.uikit.business.session.attachment.CustomFileAttachment
import com.netease.nim.uikit.business.session.attachment.CustomVideoAttachment
import com.netease.nim.uikit.business.session.attachment.ImageAttachment
import com.netease.nim.uikit.business.session.attachment.LocationAttachment
import com.netease.nim.uikit.business.session.attachment.MessageAttachment
import com.netease.nim.uikit.business.session.attachment.ShareLinkAttachment
import com.netease.nim.uikit.business.session.emoji.IEmoticonSelectedListener
import com.netease.nim.uikit.business.session.emoji.MoonUtil
import com.netease.nim.uikit.business.session.emoji.NewEmoticonPickerView
import com.netease.nim.uikit.business.team.helper.TeamHelper
import com.netease.nim.uikit.business.uinfo.UserInfoHelper
import com.netease.nim.uikit.common.ui.imageview.HeadImageView
import com.netease.nim.uikit.common.util.string.StringUtil
import com.netease.nim.uikit.group.GroupHeaderHelper
import com.netease.nim.uikit.impl.NimUIKitImpl
import com.netease.nim.uikit.loop.CommonUtils
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum
import com.obrino.fennelin.imageLoader.GlideApp
import com.obrino.fennelin.imageLoader.ImageLoaderHelper
import com.obrino.fennelin.netmodule.model.share.ShareContentModel
import com.obrino.fennelin.netmodule.model.share.ShareObjectModel
import com.obrino.fennelin.utils.dp
import com.obrino.fennelin.utils.getScreenWidth
import com.obrino.fennelin.utils.hideKeyboard
import com.obrino.fennelin.utils.loadImageFromPath
import com.obrino.fennelin.utils.loadLinkMessageIcon
import com.obrino.fennelin.utils.loadLocalFile
import com.obrino.fennelin.utils.code.EfficientUtil
import com.obrino.fennelin.widget.MaterialEditText

import java.io.File

import fennelin.api.file.v1.GetDownloadURLRequest

/**
 * Acts as the emoji picker's listener, so emoji taps, the picker's delete button and sticker taps
 * all come back into this dialog.
 */
class ShareContentDialog : BaseDialogFragment(), IEmoticonSelectedListener {
    private lateinit var emojiPicker: NewEmoticonPickerView
    private lateinit var shareView: ViewGroup
    private lateinit var etContent: MaterialEditText

    private var shareContentModel: ShareContentModel? = null

    private var onShareContentListener: OnShareContentListener? = null

    /**
     * Window of the host Activity, kept so onDestroy can unregister the same soft-keyboard
     * listener that addListener registered on it.
     */
    private var window: Window? = null
    /**
     * Zero means not yet set; the first emoji-button tap fills it with 330dp.
     */
    private var moveDistance = 0f
    /**
     * Zero until the keyboard first opens, then 80dp; the share view is lifted by this amount
     * while the keyboard is showing.
     */
    private var moveDistanceKeyboard = 0f

    private lateinit var ivEmoji: ImageView
    /**
     * Handed over by the emoji picker through onChangeBtnState; the text watcher switches its
     * image to grey when the text is empty and to the normal image otherwise.
     */
    private lateinit var ivDelete: ImageView
    /**
     * Set in onAttach and cleared in onDestroy; the non-null assertions on it below assume the
     * dialog is still attached.
     */
    private var mContext: Context? = null

    /**
     * True when the share type is the loop-link type; this selects the title-only text preview in
     * displayViewByType.
     */
    private var isLoopLink = false

    /**
     * Mime type whose string form equals the share type, or null when none matches; null together
     * with isLoopLink false means a forwarded chat message.
     */
    private var mMimeType: MimeType? = null

    /**
     * Receives the dialog itself along with the typed text, so the receiver can decide when to
     * dismiss it; the send button does not dismiss the dialog on its own.
     */
    interface OnShareContentListener {
        fun onShareContent(dialog: DialogFragment, content: String)
    }

    /**
     * Keeps the context because the keyboard setup casts it to Activity to reach its window, so
     * the dialog must be attached to an Activity.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)
        this.mContext = context
    }

    companion object {
        /**
         * Stores the model under the same bundle key that init reads back, so the model survives
         * fragment re-creation together with the arguments.
         */
        fun instance(model: ShareContentModel): ShareContentDialog {
            val shareContentDialog = ShareContentDialog()
            val args = Bundle()
            args.putSerializable("app_data", model)
            shareContentDialog.arguments = args
            return shareContentDialog
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.dialog_share_to_new
    }

    override fun init(v: View, savedInstanceState: Bundle?) {

        // The cast to a nullable type yields null when no arguments were set; every later use goes
        // through safe calls or explicit null checks.
        shareContentModel = arguments?.getSerializable("app_data") as ShareContentModel?
        val shareType = shareContentModel?.shareType
        // Compares each known mime type's string form with the share type; forward and loop-link
        // types match none, which leaves the field null.
        mMimeType = MimeType.ofAll().firstOrNull { mimeType ->
            mimeType.toString() == shareType
        }
        isLoopLink = shareType == ShareContentModel.SHARE_TYPE_LOOP_LINK
        val flContainer = v.findViewById<FrameLayout>(R.id.fl_container)
        // Counts how many 45dp avatar slots fit between 32dp margins on each side; for example, a
        // screen 334dp wide gives (334 − 64) / 45 = 6 slots.
        val maxCount = (getScreenWidth() - 32.dp * 2) / 45.dp

        val llContainer = v.findViewById<LinearLayout>(R.id.ll_container)
        val tvTitle = v.findViewById<TextView>(R.id.tv_title)
        emojiPicker = v.findViewById(R.id.emoticon_picker_view)
        shareView = v.findViewById(R.id.constraint_layout)
        etContent = v.findViewById(R.id.et_content)
        ivEmoji = v.findViewById(R.id.iv_emoji)
        emojiPicker.addListener(this)
        // Only forwardable content gets the emoji button, the extra right padding that keeps text
        // clear of that button, and the "Forward to" title.
        if (shareContentModel != null && shareContentModel!!.ifAbleToForward()) {
            ivEmoji.visibility = View.VISIBLE
            etContent.setExtraPaddingRight(25.dp)
            tvTitle.text = "Forward to"
        } else {
            etContent.setPaddings(0, 0, 0, 0)
            ivEmoji.visibility = View.GONE
            tvTitle.text = "Share to"
        }
        shareContentModel?.shareTo?.let {
            val size = it.size
            // With 6 slots and 10 recipients, indices 0–4 get avatars, index 5 shows "+5" (10 − 6
            // + 1), and indices 6–9 add nothing, so the row never grows past the slot count.
            it.forEachIndexed { index, shareObjectModel ->
                // 头像放不下时，最后一个位置显示剩余数量
                if (size <= maxCount) {
                    addAvatarView(shareObjectModel, llContainer)
                } else if (index < maxCount - 1) {
                    addAvatarView(shareObjectModel, llContainer)
                } else if (index == maxCount - 1) {
                    val moreView = LayoutInflater.from(Utils.getApp()).inflate(R.layout.item_share_content_avatar_more, null)
                    // The count includes the recipient whose slot this badge takes over, which is
                    // why one is added back.
                    moreView.findViewById<TextView>(R.id.tv_count).text = ("+" + (size - maxCount + 1))
                    llContainer.addView(moreView)
                }
            }
        }
        // displayViewByType returns true only for "forward_video" without a thumbnail id. In that
        // case no preview is shown, but the rest of setup still runs.
        displayViewByType(flContainer)
        // Full width, full height, no dismissal on outside taps, and a 0.7 dim are applied after
        // the preview views are in place.
        setHorizontalFull(true)
        setVerticalFull(true)
        setCanCancelOutside(false)
        setDimAmount(0.7f)
        // Runs last, after all the lateinit views above are assigned, because the listeners read
        // them.
        addListener(v, emojiPicker, shareView)
    }


    /**
     * Wires every interactive part of the dialog; the keyboard, text and back-key listeners are
     * set up only when the host window is available.
     */
    private fun addListener(v: View, emojiPicker: NewEmoticonPickerView, shareView: ViewGroup) {
        v.findViewById<TextView>(R.id.tv_cancel).setOnClickListener {
            dismiss()
        }
        v.findViewById<TextView>(R.id.tv_send).setOnClickListener {
            // Sends the raw text of the input box; emoji inserted by the picker are part of that
            // text.
            onShareContentListener?.onShareContent(this@ShareContentDialog, etContent.text.toString())
        }

        // 表情选择
        ivEmoji.setOnClickListener {
            // The keyboard is hidden before the panel opens, so the keyboard and the emoji panel
            // are not shown at the same time.
            hideKeyboard(ivEmoji)
            if (moveDistance == 0f) {
                moveDistance = 330.dp.toFloat()
            }
            // The button's selected state is the single flag for whether the emoji panel is open;
            // isShowEmoji and the keyboard listener both read it.
            if (ivEmoji.isSelected) {
                ivEmoji.isSelected = false
                emojiPicker.visibility = View.GONE
            } else {
                ivEmoji.isSelected = true
                emojiPicker.visibility = View.VISIBLE
                emojiPicker.show()
            }
        }

        // 键盘监听
        window = (mContext as Activity).window
        window?.let {
            try {
                // The callback receives the keyboard height, where zero means the keyboard closed;
                // failures during registration are logged and the rest of the setup still runs.
                KeyboardUtils.registerSoftInputChangedListener(it) { height ->
                    if (height == 0) {
                        // On close, the sheet drops back to its resting position, and the picker
                        // stays visible only if the emoji button is selected.
                        shareView.animate().translationY(0f).start()
                        if (!ivEmoji.isSelected) {
                            emojiPicker.visibility = View.GONE
                        }
                    } else {
                        // On open, the emoji panel is closed and deselected so it never overlaps
                        // the keyboard, then the sheet is lifted by 80dp.
                        if (moveDistanceKeyboard == 0f) {
                            moveDistanceKeyboard = 80.dp.toFloat()
                        }
                        if (ivEmoji.isSelected) {
                            ivEmoji.isSelected = false
                            emojiPicker.visibility = View.GONE
                        }
                        emojiPicker.visibility = View.GONE
                        shareView.animate().translationY(-moveDistanceKeyboard).start()
                    }
                }
            } catch (e: Exception) {
                // An exception without a message is logged as an empty string.
                Log.e("ShareContentDialog", e.message ?: "")
            }

            // 表情替换并限制长度
            etContent.addTextChangedListener(object : TextWatcher {
                // Remember the range inserted by the latest edit, so afterTextChanged converts
                // emoji only within that range.
                private var start = 0
                private var count = 0


                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
                }

                // The last parameter is the number of characters just inserted, starting at start.
                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, after: Int) {
                    this.start = start
                    this.count = after
                }

                override fun afterTextChanged(s: Editable?) {
                    // Turns emoji codes in the freshly inserted range into emoji images before the
                    // length check runs.
                    MoonUtil.replaceEmoticons(Utils.getApp(), s, start, count)
                    var selEndIndex: Int = etContent.selectionEnd
                    // 删减文本时避免再次触发本监听
                    etContent.removeTextChangedListener(this)
                    // Deletes one character just before the cursor per pass until the counted
                    // length is within the UIKit limit; for example, a paste that goes 3 over the
                    // limit loses the 3 characters before the cursor, and the cursor moves back 3.
                    // The loop also stops at the start of the text.
                    while (StringUtil.counterChars(s.toString()) > NimUIKitImpl.getOptions().maxInputTextLength && selEndIndex > 0) {
                        s?.delete(selEndIndex - 1, selEndIndex)
                        selEndIndex--
                    }
                    // Places the cursor where the trimming ended, and only then re-attaches the
                    // watcher so later edits are checked again.
                    etContent.setSelection(selEndIndex)
                    etContent.addTextChangedListener(this)
                    // Switches the delete button of the emoji panel to grey when the box is empty.
                    if (s?.length == 0) {
                        ivDelete.setImageResource(R.drawable.delete_gray_3x)
                    } else {
                        ivDelete.setImageResource(R.drawable.delete_3x)
                    }
                }
            })

            // Back closes the emoji panel first and consumes the key; when the panel is closed,
            // back falls through to normal dialog handling.
            dialog?.setOnKeyListener { dialog, keyCode, event ->
                if (keyCode == KeyEvent.KEYCODE_BACK && isShowEmoji()) {
                    hideEmojiPanel()
                    return@setOnKeyListener true
                }
                return@setOnKeyListener false
            }
        }
    }

    /**
     * Inserts the picked emoji at the cursor, replacing any selected text, or acts as backspace
     * for the picker's delete key.
     */
    override fun onEmojiSelected(key: String) {
        val mEditable = etContent.text
        mEditable?.let {
            // The picker's delete key is sent as a key-down DEL event, so the edit box deletes
            // exactly as a keyboard backspace would.
            if (key == "/DEL") {
                etContent.dispatchKeyEvent(KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL))
            } else {
                // A negative selection start is clamped to 0 so the emoji goes at the beginning.
                var startSelection = etContent.selectionStart
                var endSelection = etContent.selectionEnd
                if (startSelection < 0) {
                    startSelection = 0
                }
                if (startSelection >= 0) {
                    // endSelection becomes the length of the selection; for example, a selection
                    // 3..7 gives 4, so replace(3, 7, key) overwrites the selected text.
                    endSelection -= startSelection
                } else {
                    endSelection = 0
                }
                it.replace(startSelection, startSelection + endSelection, key)
                // Records the emoji in the recently used list kept by the message screen.
                BaseMessageActivity.addLatelyEmoji(key)
            }
        }
    }

    /**
     * The picker reports its delete button here; a null argument leaves any earlier button in
     * place.
     */
    override fun onChangeBtnState(delete: ImageView?) {
        delete?.let {
            ivDelete = it
        }
    }

    /**
     * Stickers are not added to the share message.
     */
    override fun onStickerSelected(categoryName: String?, stickerName: String?) {}

    /**
     * Adds one preview view to the container for forwarded messages, loop links and mime-typed
     * media; all forward previews describe only the first forwarded message.
     */
    private fun displayViewByType(flContainer: FrameLayout): Boolean {
        // 无mimeType且不是loop链接：转发消息等其他分享
        if (!isLoopLink && mMimeType == null) {
            // A share type that matches none of these cases adds no preview, and the method still
            // returns false.
            when (shareContentModel?.shareType) {
                ShareContentModel.SHARE_TYPE_FORWARD_TEXT -> {
                    val shareLoopTextView = LayoutInflater.from(Utils.getApp()).inflate(R.layout.share_loop_text, null)
                    val spaceRight = shareLoopTextView.findViewById<Space>(R.id.space_right)
                    spaceRight.visibility = View.VISIBLE

                    val spaceLeft = shareLoopTextView.findViewById<Space>(R.id.space_left)
                    spaceLeft.visibility = View.VISIBLE

                    val tvText = shareLoopTextView.findViewById<TextView>(R.id.tv_text)
                    // The text comes from the first message's attachment content unless the
                    // session id is non-empty and belongs to an official account, in which case
                    // the message body is used.
                    tvText.text = if (TextUtils.isEmpty(shareContentModel?.forwardMessage?.get(0)?.sessionId) || !CommonUtils.isOfficialAccount(shareContentModel?.forwardMessage?.get(0)?.sessionId)) {
                        (shareContentModel?.forwardMessage?.get(0)?.attachment as MessageAttachment).content
                    } else {
                        shareContentModel?.forwardMessage?.get(0)?.content.toString()
                    }
                    tvText.maxLines = 2
                    tvText.background = ContextCompat.getDrawable(mContext!!, R.drawable.light_grey_14_radius_bg)

                    flContainer.addView(shareLoopTextView)
                }
                ShareContentModel.SHARE_TYPE_FORWARD_PASTER -> {
                    val pasterView = LayoutInflater.from(Utils.getApp()).inflate(R.layout.item_share_content_image, null)
                    val photo = pasterView.findViewById<RCImageView>(R.id.iv_photo)
                    val sticker = pasterView.findViewById<ImageView>(R.id.iv_sticker)
                    photo.visibility = View.GONE
                    sticker.visibility = View.VISIBLE
                    sticker.setImageResource(R.drawable.high_praise)
                    flContainer.addView(pasterView)
                }
                ShareContentModel.SHARE_TYPE_FORWARD_IMAGE -> {
                    val photoView = LayoutInflater.from(Utils.getApp()).inflate(R.layout.item_share_content_image, null)
                    val photo = photoView.findViewById<RCImageView>(R.id.iv_photo)
                    // Image loading tries, in order: a local path for ids starting with "local",
                    // then a "local_path" entry in the message's local extension if that file
                    // exists, then a compressed download by image id.
                    val attachment = shareContentModel?.forwardMessage?.get(0)?.attachment
                    val imageAttachment = attachment as? ImageAttachment
                    val message = shareContentModel?.forwardMessage?.get(0)
                    val localExtension = message?.localExtension
                    // GIFs from PC take the lower branch, which loads by id with a transparent
                    // placeholder instead of a plain bitmap load.
                    if (imageAttachment == null || !imageAttachment.isGifFromPC) {
                        if (imageAttachment?.imageId?.startsWith("local") == true) {
                            photo.loadImageFromPath(imageAttachment.localPath ?: "", false)
                        } else if (localExtension != null && localExtension.containsKey("local_path")) {
                            // The extension value is cast straight to String; a value of another
                            // type would throw here.
                            val localPath = localExtension["local_path"] as String
                            val localFile = File(localPath)
                            if (localFile.exists()) {
                                ImageLoaderHelper.loadImage(mContext!!, photo, Uri.fromFile(localFile))
                            } else {
                                // The local file named in the extension is gone, so the compressed
                                // copy is fetched by image id instead.
                                ImageLoaderHelper.getGlideAppBitmap(mContext!!, imageAttachment!!.imageId ?: "",
                                    GetDownloadURLRequest.FileType.FILE_TYPE_IMAGE_MESSAGE_COMPRESSED)
                                    .into(photo)
                            }
                        } else {
                            ImageLoaderHelper.getGlideAppBitmap(mContext!!, imageAttachment!!.imageId ?: "",
                                GetDownloadURLRequest.FileType.FILE_TYPE_IMAGE_MESSAGE_COMPRESSED)
                                .into(photo)
                        }
                    } else {
                        // Same order as above for PC GIFs: an existing local file first, otherwise
                        // the compressed image by id.
                        if (localExtension != null && localExtension.containsKey("local_path")) {
                            val localPath = localExtension["local_path"] as String
                            val localFile = File(localPath)
                            if (localFile.exists()) {
                                ImageLoaderHelper.loadImage(mContext!!, photo, Uri.fromFile(localFile))
                            } else {
                                ImageLoaderHelper.loadImage(mContext!!,
                                    photo,
                                    imageAttachment.imageId ?: "",
                                    GetDownloadURLRequest.FileType.FILE_TYPE_IMAGE_MESSAGE_COMPRESSED,
                                    R.drawable.place_holder_transparent)
                            }
                        } else {
                            ImageLoaderHelper.loadImage(mContext!!,
                                photo,
                                imageAttachment.imageId ?: "",
                                GetDownloadURLRequest.FileType.FILE_TYPE_IMAGE_MESSAGE_COMPRESSED,
                                R.drawable.place_holder_transparent)
                        }
                    }
                    flContainer.addView(photoView)
                }
                ShareContentModel.SHARE_TYPE_FORWARD_LINK -> {
                    // 链接消息转发
                    val linkAttachment = shareContentModel?.forwardMessage?.get(0)?.attachment as ShareLinkAttachment?

                    val title = linkAttachment?.title ?: ""
                    // The description line shows the subtitle, or the link URL when the subtitle
                    // is empty.
                    val url = linkAttachment?.linkUrl
                    val linkView = LayoutInflater.from(Utils.getApp()).inflate(R.layout.item_share_content_text, null)
                    val ivAvatar = linkView.findViewById<RCImageView>(R.id.iv_avatar)
                    // The link icon falls back to the default link drawable when the icon is
                    // missing or fails to load.
                    loadLinkMessageIcon(linkView.context, ivAvatar, linkAttachment?.linkIcon
                        ?: "", R.drawable.icon_share_link)
                    val tvTitle = linkView.findViewById<TextView>(R.id.tv_title)
                    val tvDesc = linkView.findViewById<TextView>(R.id.tv_desc)
                    tvTitle.text = title
                    tvDesc.text = if (TextUtils.isEmpty(linkAttachment?.subTitle)) url else linkAttachment?.subTitle ?: ""
                    flContainer.addView(linkView)
                }
                ShareContentModel.SHARE_TYPE_FORWARD_LOCATION -> {
                    // Missing title or subtitle fields show as empty text rather than null.
                    val locationAttachment = shareContentModel?.forwardMessage?.get(0)?.attachment as LocationAttachment?
                    // 地址分享
                    val locationView = LayoutInflater.from(Utils.getApp()).inflate(R.layout.item_forward_location, null)
                    locationView.findViewById<ImageView>(R.id.iv_avatar).setImageResource(R.drawable.icon_forward_location)
                    locationView.findViewById<TextView>(R.id.tv_title).text = (locationAttachment?.title ?: "")
                    locationView.findViewById<TextView>(R.id.tv_subtitle).text = locationAttachment?.subtitle ?: ""
                    flContainer.addView(locationView)
                }
                ShareContentModel.SHARE_TYPE_FORWARD_FILE -> {
                    // 文件分享
                    val fileView = LayoutInflater.from(Utils.getApp()).inflate(R.layout.item_forward_file, null)
                    // Only the file name is shown; size and type are not part of this preview.
                    val fileAttachment = shareContentModel?.forwardMessage?.get(0)?.attachment as CustomFileAttachment?
                    fileView.findViewById<TextView>(R.id.tv_title).text = fileAttachment?.fileName ?: ""
                    flContainer.addView(fileView)
                }
                ShareContentModel.SHARE_TYPE_FORWARD_VIDEO -> {
                    val videoView = LayoutInflater.from(Utils.getApp()).inflate(R.layout.item_share_content_video, null)
                    val ivVideo = videoView.findViewById<RCImageView>(R.id.iv_video)
                    val videoAttachment = shareContentModel?.forwardMessage?.get(0)?.attachment as CustomVideoAttachment?
                    val context = videoView.context
                    val thumbnailImgId = videoAttachment?.thumbnailImgId
                    // Without a thumbnail id, no preview is added.
                    if (thumbnailImgId != null) {
                        // The thumbnail is loaded by id as a compressed image, with a placeholder
                        // background while it loads.
                        ImageLoaderHelper.loadImage(context, ivVideo, thumbnailImgId, GetDownloadURLRequest.FileType.FILE_TYPE_IMAGE_MESSAGE_COMPRESSED, R.drawable.placeholder_bg)
                        flContainer.addView(videoView)
                    } else return true
                }
                // Combined forwards and message packs share one layout and title;
                // getCombineForwardText chooses the wording from the forward type.
                ShareContentModel.SHARE_TYPE_FORWARD_COMBINE -> {
                    val combineForwardView = LayoutInflater.from(Utils.getApp()).inflate(R.layout.item_forward_combine, null)
                    combineForwardView.findViewById<ImageView>(R.id.iv_avatar).setImageResource(R.drawable.icon_forward_messages)
                    combineForwardView.findViewById<TextView>(R.id.tv_title).text = getCombineForwardText()
                    flContainer.addView(combineForwardView)
                }
                ShareContentModel.SHARE_TYPE_MESSAGE_PACK -> {
                    val messagePackView = LayoutInflater.from(Utils.getApp()).inflate(R.layout.item_forward_combine, null)
                    messagePackView.findViewById<ImageView>(R.id.iv_avatar).setImageResource(R.drawable.icon_forward_messages)
                    messagePackView.findViewById<TextView>(R.id.tv_title).text = getCombineForwardText()
                    flContainer.addView(messagePackView)
                }
                // Forwarded posts and calendar invites show a fixed icon and fixed title, not
                // details from the message.
                ShareContentModel.SHARE_TYPE_FORWARD_POST -> {
                    val circlePostView = LayoutInflater.from(Utils.getApp()).inflate(R.layout.item_forward_combine, null)
                    circlePostView.findViewById<ImageView>(R.id.iv_avatar).setImageResource(R.drawable.ic_forward_post_circle)
                    circlePostView.findViewById<TextView>(R.id.tv_title).text = "College Circle"
                    flContainer.addView(circlePostView)
                }
                ShareContentModel.SHARE_TYPE_FORWARD_CALENDAR -> {
                    val circlePostView = LayoutInflater.from(Utils.getApp()).inflate(R.layout.item_forward_combine, null)
                    circlePostView.findViewById<ImageView>(R.id.iv_avatar).setImageResource(R.drawable.icon_forward_calendar)
                    circlePostView.findViewById<TextView>(R.id.tv_title).text = "[Calendar Invitation]"
                    flContainer.addView(circlePostView)
                }
            }

        } else if (isLoopLink) {
            // Loop links show only the share title, in a grey rounded bubble of at most two lines.
            val shareTitle = shareContentModel?.shareTitle
            val shareLoopTextView = LayoutInflater.from(Utils.getApp()).inflate(R.layout.share_loop_text, null)
            val spaceRight = shareLoopTextView.findViewById<Space>(R.id.space_right)
            spaceRight.visibility = View.VISIBLE

            val spaceLeft = shareLoopTextView.findViewById<Space>(R.id.space_left)
            spaceLeft.visibility = View.VISIBLE

            val tvText = shareLoopTextView.findViewById<TextView>(R.id.tv_text)
            tvText.text = shareTitle
            tvText.maxLines = 2
            tvText.background = ContextCompat.getDrawable(mContext!!, R.drawable.light_grey_14_radius_bg)

            flContainer.addView(shareLoopTextView)
        } else {
            // Text, image and video previews all read the first entry of the media list; a mime
            // type outside these three adds no preview.
            mMimeType?.also {
                if (it.isText()) {
                    // 链接分享
                    val linkView = LayoutInflater.from(Utils.getApp()).inflate(R.layout.item_share_content_text, null)
                    val tvTitle = linkView.findViewById<TextView>(R.id.tv_title)
                    val ivAvatar = linkView.findViewById<ImageView>(R.id.iv_avatar)
                    val tvDesc = linkView.findViewById<TextView>(R.id.tv_desc)
                    tvTitle.text = shareContentModel?.shareTitle
                    tvDesc.text = shareContentModel?.shareUrl
                    flContainer.addView(linkView)
                    // The link icon is loaded only when the first media entry carries a non-empty
                    // icon; otherwise the layout's default image stays.
                    shareContentModel?.media?.let { list ->
                        list[0]?.linkInfo?.let { info ->
                            if (!TextUtils.isEmpty(info.icon)) {
                                ImageLoaderHelper.loadImage(linkView.context, ivAvatar, Uri.parse(info.icon), R.drawable.icon_share_link)
                            }
                        }
                    }

                } else if (it.isImage()) {
                    // 图片分享
                    val photoView = LayoutInflater.from(Utils.getApp()).inflate(R.layout.item_share_content_image, null)
                    val ivPhoto = photoView.findViewById<RCImageView>(R.id.iv_photo)
                    // Reads the image's width and height from the file at the first media path, as
                    // a two-element result.
                    val size = shareContentModel?.media?.let { EfficientUtil.getWidthandHeight(it[0].path, false) }!!
                    val width = size[0]
                    val height = size[1]
                    // Small images are shown whole without upscaling, large ones are cropped to
                    // fill; for example, an 800×600 image on a 1080×2340 screen is centred inside,
                    // while a 4000×3000 one is cropped.
                    if (width < ScreenUtils.getScreenWidth() && height < ScreenUtils.getScreenHeight()) {
                        ivPhoto.scaleType = ImageView.ScaleType.CENTER_INSIDE
                    } else {
                        ivPhoto.scaleType = ImageView.ScaleType.CENTER_CROP
                    }
                    // Glide loads the same local path that was measured above.
                    GlideApp.with(ivPhoto)
                        .load(shareContentModel?.media!![0].path)
                        .into(ivPhoto)
                    flContainer.addView(photoView)
                } else if (it.isVideo()) {
                    // 视频分享
                    val videoView = LayoutInflater.from(Utils.getApp()).inflate(R.layout.item_share_content_video, null)
                    val ivVideo = videoView.findViewById<RCImageView>(R.id.iv_video)
                    // A video preview is a frame loaded from the local video file.
                    loadLocalFile(ivVideo, shareContentModel?.media!![0].path, false)
                    flContainer.addView(videoView)
                }
            }

        }
        // Every path except the video case without a thumbnail ends here with false.
        return false
    }

    /**
     * Builds the title for combined forwards and message packs from the first forwarded message
     * and the forward type.
     */
    private fun getCombineForwardText(): CharSequence {

        // A combined forward names its source chat: the team name for team sessions, otherwise the
        // other user's display name. Any other forward type counts the messages instead.
        return if (shareContentModel != null && shareContentModel?.forwardType == ShareContentModel.TYPE_COMBINE_FORWARD) {
            if (shareContentModel?.forwardMessage?.get(0) == null) {
                "[Combined Forward] Chat Records"
            } else {
                if (SessionTypeEnum.Team == shareContentModel?.forwardMessage?.get(0)?.sessionType) {
                    "[Combined Forward] Chat Records of ${TeamHelper.getTeamName(shareContentModel?.forwardMessage?.get(0)?.sessionId)}"
                } else {
                    "[Combined Forward] Chat Records of ${UserInfoHelper.getUserDisplayName(shareContentModel?.forwardMessage?.get(0)?.sessionId)}"
                }
            }
        } else {
            "A total of ${shareContentModel?.forwardMessage?.size} messages"
        }
    }

    /**
     * Adds one avatar to the recipient row; single-user sessions use the user's avatar, and any
     * other session type loads a group header image.
     */
    private fun addAvatarView(value: ShareObjectModel, llContainer: LinearLayout) {
        val avatarView = LayoutInflater.from(mContext).inflate(R.layout.item_share_content_avatar, null)
        val ivAvatar = avatarView.findViewById<HeadImageView>(R.id.iv_avatar)
        // Tags the view with the session id, so the avatar can be checked against the session it
        // belongs to.
        ivAvatar.setTag(R.id.image_id, value.shareId)
        if (value.sessionType == SessionTypeEnum.P2P) {
            UserInfoHelper.displayNameAndAvatar(ivAvatar, null, value.shareId)
        } else {
            // The two drawables are the default group avatar and the one used after the avatar
            // changes.
            GroupHeaderHelper.load(mContext!!, value.shareId, ivAvatar, R.drawable.chat_icon_group_avatar_default, R.drawable.chat_icon_default_avatar_changed)
        }
        llContainer.addView(avatarView)
    }

    /**
     * Variant of addAvatarView that also fills a name label: the display name for single users, or
     * the session title for other session types.
     */
    private fun addSingleAvatar(value: ShareObjectModel, llContainer: LinearLayout) {
        val avatarView = LayoutInflater.from(mContext).inflate(R.layout.item_share_content_avatar_single, null)
        val ivAvatar = avatarView.findViewById<HeadImageView>(R.id.iv_avatar)
        val tvName = avatarView.findViewById<TextView>(R.id.tv_name)
        ivAvatar.setTag(R.id.image_id, value.shareId)
        if (value.sessionType == SessionTypeEnum.P2P) {
            UserInfoHelper.displayNameAndAvatar(ivAvatar, tvName, value.shareId)
        } else {
            GroupHeaderHelper.load(mContext!!, value.shareId, ivAvatar, R.drawable.chat_icon_group_avatar_default, R.drawable.chat_icon_default_avatar_changed)
            UserInfoHelper.setUserTitleName(mContext, null, tvName, value.shareId, value.sessionType)
        }
        // Aligns the row to the start, so a single avatar with its name sits on the left instead
        // of being centred.
        llContainer.gravity = Gravity.START
        llContainer.addView(avatarView)
    }

    /**
     * Must be called before the user taps send; until then, the send button does nothing.
     */
    fun setOnShareContentDialog(listener: OnShareContentListener) {
        onShareContentListener = listener
    }


    /**
     * Unregisters the keyboard listener on the same window it was registered on, before the base
     * class tears down and the context reference is dropped.
     */
    override fun onDestroy() {
        window?.let {
            try {
                KeyboardUtils.unregisterSoftInputChangedListener(it)
            } catch (e: Exception) {
                Log.e("ShareContentDialog", e.message ?: "")
            }
        }
        super.onDestroy()
        mContext = null
    }

    /**
     * Reports whether the emoji panel is open, based on the emoji button's selected state.
     */
    fun isShowEmoji(): Boolean {
        return ivEmoji.isSelected
    }

    /**
     * Closes the emoji panel and moves the sheet back to its resting position, keeping the button
     * state in step with the panel.
     */
    fun hideEmojiPanel() {
        ivEmoji.isSelected = false
        shareView.animate().translationY(0f).start()
        emojiPicker.visibility = View.GONE
    }
}

/*
 * Shows a chat message carrying a ShareLinkAttachment as a fixed-width card with a title, an
 * optional description, the URL and a link icon. bindContentView stores the attachment's URL in
 * linkUrl. The copy button's listener and onItemClick both read that field, so they act on
 * whatever message was bound last. When the attachment is null, binding changes nothing.
 */
package com.obrino.fennelin.im.viewholder

import android.graphics.Typeface
import android.text.TextUtils
import android.util.TypedValue
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.blankj.utilcode.util.ScreenUtils
import com.blankj.utilcode.util.SizeUtils
import com.blankj.utilcode.util.Utils
import com.luck.picture.lib.R
import com.netease.nim.uikit.business.session.attachment.ShareLinkAttachment
import com.netease.nim.uikit.business.session.viewholder.MsgViewHolderBase
import com.netease.nim.uikit.common.ui.imageview.HeadImageView
import com.netease.nim.uikit.common.ui.recyclerview.adapter.BaseMultiItemFetchLoadAdapter
import com.obrino.fennelin.netmodule.utils.ToastUtils
import com.obrino.fennelin.ui.activity.BrowserActivity
import com.obrino.fennelin.utils.copyToClipboard
import com.obrino.fennelin.utils.loadLinkMessageIcon

class ShareLinkVH(adapter: BaseMultiItemFetchLoadAdapter<*, *>) : MsgViewHolderBase(adapter) {
    private var ivAvatar: HeadImageView? = null
    private var tvTitle: TextView? = null
    private var tvBioInfo: TextView? = null
    private var mLinkHttp: TextView? = null
    private var mLinkCopy: View? = null
    private lateinit var rootView: View
    /**
     * Empty until a message is bound; both the copy action and the click action read it.
     */
    private var linkUrl = ""


    override fun inflateContentView() {
        rootView = findViewById(com.obrino.fennelin.R.id.root_view)
        tvTitle = findViewById(com.obrino.fennelin.R.id.tv_title)
        // This id is resolved through the picture library's R class, while every other id uses the
        // app's R.
        ivAvatar = findViewById(R.id.iv_avatar)
        tvBioInfo = findViewById(com.obrino.fennelin.R.id.tv_bio_info)
        mLinkHttp = findViewById(com.obrino.fennelin.R.id.tv_link_http)
        mLinkCopy = findViewById(com.obrino.fennelin.R.id.iv_copy_link)
        // Copies the current linkUrl and shows a success toast; the toast is not conditioned on
        // the copy result.
        mLinkCopy?.setOnClickListener {
            copyToClipboard(linkUrl)
            ToastUtils.showShortNormal(
                    0,
                    Utils.getApp().getString(com.obrino.fennelin.R.string.str_copy_success),
                    "success"
            )
        }
    }

    override fun getContentResId(): Int {
        return com.obrino.fennelin.R.layout.item_share_vh_layout
    }

    override fun getDisplayAnimationView(): View {
        return rootView
    }

    override fun bindContentView() {
        val attachment = message.attachment as ShareLinkAttachment?
        if (attachment != null) {
            linkUrl = attachment.linkUrl
            // With no title, the subtitle goes into the title view as 13sp normal grey text and
            // the description line is hidden. Otherwise the title is bold 15sp, and the
            // description shows the subtitle. If the subtitle is empty, it shows the title again.
            // For example, title "A\nB" with an empty subtitle shows "AB" in both views.
            if (TextUtils.isEmpty(attachment.title)) {
                tvTitle?.text = attachment.subTitle
                tvBioInfo?.visibility = View.GONE
                tvTitle?.setTextColor(ContextCompat.getColor(Utils.getApp(), com.obrino.fennelin.R.color.text_777777))
                tvTitle?.typeface = Typeface.defaultFromStyle(Typeface.NORMAL)
                tvTitle?.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13f)
            } else {
                if (TextUtils.isEmpty(attachment.subTitle)) {
                    tvBioInfo?.text = attachment.title.replace("\n", "")
                } else {
                    tvBioInfo?.text = attachment.subTitle
                }
                tvBioInfo?.visibility = View.VISIBLE
                tvTitle?.text = attachment.title.replace("\n", "")
                tvTitle?.setTextColor(
                        ContextCompat.getColor(
                                Utils.getApp(),
                                com.obrino.fennelin.R.color.register_black
                        )
                )
                tvTitle?.typeface = Typeface.defaultFromStyle(Typeface.BOLD)
                tvTitle?.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15f)
            }
            mLinkHttp?.text = linkUrl
            // The non-null assertion throws if iv_avatar is missing from the layout;
            // icon_share_link is passed alongside the attachment's icon.
            loadLinkMessageIcon(context, ivAvatar!!, attachment.linkIcon, com.obrino.fennelin.R.drawable.icon_share_link)
            val lp = rootView.layoutParams
            // The card width is set to 70% of the screen width, so a 1080px screen gives 756px.
            lp.width = (ScreenUtils.getScreenWidth() * 0.7f).toInt()
            rootView.layoutParams = lp
            // The cast throws unless the comment container sits in a LinearLayout; the negative
            // 21dp top margin pulls it up over the card's bottom edge.
            val paramsBack = commentContainer.layoutParams as LinearLayout.LayoutParams
            paramsBack.topMargin = -SizeUtils.dp2px(21f)
            commentContainer.layoutParams = paramsBack
        }
    }

    /**
     * Both background hooks return 0, for the left side and the right side alike.
     */
    override fun leftBackground(): Int {
        return 0
    }

    override fun rightBackground(): Int {
        return 0
    }

    /**
     * A message with no link ignores taps instead of opening an empty URL.
     */
    override fun onItemClick() {
        if (TextUtils.isEmpty(linkUrl)) return
        BrowserActivity.startActivity(context, linkUrl)
    }

}

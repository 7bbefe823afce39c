/*
 * Shows a location message as a card with title, subtitle and thumbnail, and opens a map of its
 * coordinates on tap. inflateContentView caches the attachment and thumbnail view, fills the texts
 * and sizes the card. bindContentView and onItemClick rely on those cached fields. The thumbnail
 * comes from a file path in the message's local extension when that file exists on disk, otherwise
 * from the attachment's file id.
 */
package com.obrino.fennelin.im.viewholder

import android.text.TextUtils
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import com.blankj.utilcode.util.ScreenUtils
import com.blankj.utilcode.util.SizeUtils
import com.fennelin.sdk.view.RCImageView
import com.netease.nim.uikit.business.session.attachment.LocationAttachment
import com.netease.nim.uikit.business.session.viewholder.MsgViewHolderBase
import com.netease.nim.uikit.common.ui.recyclerview.adapter.BaseMultiItemFetchLoadAdapter
import com.obrino.fennelin.R
import com.obrino.fennelin.imageLoader.ImageLoaderHelper
import com.obrino.fennelin.maps.ui.watch.WatchLocationActivity
import com.obrino.fennelin.utils.getLocationOptions
import com.obrino.fennelin.utils.loadImageFromPath
import fennelin.api.file.v1.GetDownloadURLRequest
import java.io.File

class LocationVH(adapter: BaseMultiItemFetchLoadAdapter<*,*>) : MsgViewHolderBase(adapter) {
    private lateinit var rootView: View
    /**
     * Set in inflateContentView; if it is null, loadFromFileId and onItemClick do nothing.
     */
    private var attachment: LocationAttachment? = null
    private var ivThumbnail : RCImageView? = null

    override fun getContentResId(): Int {
        return R.layout.item_location_layout
    }

    override fun inflateContentView() {
        attachment = message.attachment as LocationAttachment?

        rootView = findViewById(R.id.root_view)
        ivThumbnail = findViewById(R.id.iv_thumb)

        findViewById<TextView>(com.luck.picture.lib.R.id.tv_title)?.text = attachment?.title ?: ""
        findViewById<TextView>(R.id.tv_subtitle)?.text = attachment?.subtitle ?: ""

        val params = rootView.layoutParams
        // The card is 70% of the screen width, so a 1080 px screen gives 756 px.
        params.width = (ScreenUtils.getScreenWidth() * 0.7f).toInt()
        rootView.layoutParams = params

        val contentParam = commentContainer.layoutParams as LinearLayout.LayoutParams
        // A negative top margin shifts the comment container up by 21 dp.
        contentParam.topMargin = -SizeUtils.dp2px(21f)
        commentContainer.layoutParams = contentParam

    }

    override fun bindContentView() {

        // Each of the three fallbacks below ends in loadFromFileId: no extension, no "local_path"
        // key, or no file at that path.
        val localExtension = message.localExtension
        if (localExtension==null){
            loadFromFileId()
            return
        }
        if (!localExtension.containsKey("local_path")){
            loadFromFileId()
            return
        }
        val filePath = localExtension["local_path"] as String

        if (File(filePath).exists()){//如果本地资源存在
            ivThumbnail?.let {
                    loadImageFromPath(it, filePath, getLocationOptions())
                }
        }else{
            loadFromFileId()
        }

    }

    private fun loadFromFileId() {
        // A null or empty file id skips loading entirely; the !! below is reached only after this
        // check.
        if (!TextUtils.isEmpty(attachment?.fileId)) {
            ivThumbnail?.let {

                ImageLoaderHelper.loadImage(context,
                    it,
                    attachment!!.fileId,
                    GetDownloadURLRequest.FileType.FILE_TYPE_IMAGE_MESSAGE_COMPRESSED,
                    R.drawable.chat_icon_location_bg)
            }
        }
    }

    override fun forceSetBackground(): Boolean {
        contentContainer.setBackgroundResource(R.drawable.white_solid_12_radius_bg)
        return true
    }

    override fun onItemClick() {
        attachment?.let {
            var title = it.title
            var subtitle = it.subtitle
            // If the title or subtitle is missing, a tap does nothing.
            if (title == null || subtitle==null){
                //位置无效
            }else{
                //跳转到地图查看
                WatchLocationActivity.Launcher.launch(
                    context,
                    it.latitude,
                    it.longitude,
                    title!!,
                    subtitle!!,
                    it.isSnapMsg,
                )
            }

        }
    }
}

/*
 * Binds one chat record map to its share-link attachment so that a view tap can act on both. The
 * map is the receiver of the copyToClipboard extension, and the attachment supplies the URL.
 */
package com.obrino.fennelin.im.adapter

import android.view.View
import com.blankj.utilcode.util.Utils
import com.netease.nim.uikit.business.session.attachment.ShareLinkAttachment
import com.obrino.fennelin.R
import com.obrino.fennelin.netmodule.model.im.ChatRecordsContentMap
import com.obrino.fennelin.netmodule.utils.ToastUtils
import com.obrino.fennelin.utils.copyToClipboard

/**
 * Copies the shared link's URL to the clipboard and shows a confirmation toast.
 */
internal class ShareLinkCopyListener(
    private val map: ChatRecordsContentMap,
    private val shareLinkAttachment: ShareLinkAttachment
) : View.OnClickListener {

    /**
     * The toast text comes from the application context via Utils.getApp(), not from the tapped
     * view. The 0 and "success" arguments go to ToastUtils as they stand.
     */
    override fun onClick(v: View) {
        map.copyToClipboard(shareLinkAttachment.linkUrl)
        ToastUtils.showShortNormal(
            0,
            Utils.getApp().getString(R.string.str_copy_success),
            "success"
        )
    }
}

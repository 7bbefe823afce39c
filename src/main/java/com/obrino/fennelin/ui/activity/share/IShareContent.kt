/*
 * Contract for sharing an image, a link or a video: each method takes an optional
 * ShareContentModel plus content text and reports a true or false outcome to the given listener.
 */
package com.obrino.fennelin.ui.activity.share

import com.obrino.fennelin.netmodule.model.share.ShareContentModel

interface IShareContent {

    fun doShareImage(shareContentModel: ShareContentModel?,
                     content: String,
                     resultListener: OnShareResultListener)

    fun doShareLink(shareContentModel: ShareContentModel?,
                    content: String,
                    resultListener: OnShareResultListener)

    fun doShareVideo(shareContentModel: ShareContentModel?,
                     content: String,
                     resultListener: OnShareResultListener)

}
